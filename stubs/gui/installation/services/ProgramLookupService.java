// Stand-in for the host GUI's program loading service.
package gui.installation.services;

import com.google.inject.ImplementedBy;
import gui.program.ProgramRootNode;
import java.io.File;
import java.io.IOException;

@ImplementedBy(ProgramLookupServiceImpl.class)
public interface ProgramLookupService {
    ProgramRootNode getProgramRootNode();

    boolean loadWithoutKinematicChecking(File file) throws IOException;

    void newProgram();
}
