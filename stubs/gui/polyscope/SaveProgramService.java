// Stand-in for the host GUI's save service: it saves the program and answers whether it was saved.
package gui.polyscope;

import gui.program.ProgramRootNode;
import javax.inject.Singleton;

@Singleton
public class SaveProgramService {
    public boolean saveUnsavedChanges(ProgramRootNode program) {
        program.setSaved(true);
        return true;
    }
}
