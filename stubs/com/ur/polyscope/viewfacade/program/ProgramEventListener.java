// Stand-in for the host GUI's program event listener.
package com.ur.polyscope.viewfacade.program;

import java.io.File;

public interface ProgramEventListener {
    void handleProgramEvent(ProgramEventType type);

    void handleProgramEvent(ProgramEventType type, IProgramRootNode programRootNode);

    void handleProgramEvent(ProgramEventType type, File programFile);
}
