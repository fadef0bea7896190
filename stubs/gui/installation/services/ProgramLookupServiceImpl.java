// Stand-in for the host GUI's program loading: makes the program of a file and announces it.
package gui.installation.services;

import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.polyscope.viewfacade.program.ProgramEventType;
import com.ur.domain.Settings;
import com.ur.util.event.EventManager;
import gui.polyscope.DashBoard;
import gui.program.ProgramRootNode;
import java.io.File;
import java.io.IOException;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramLookupServiceImpl implements ProgramLookupService {
    @Inject
    private EventManager eventManager = new EventManager();

    public ProgramRootNode getProgramRootNode() {
        return DashBoard.getProgram();
    }

    public boolean loadWithoutKinematicChecking(File file) throws IOException {
        if (!file.isFile() || !file.canRead()) {
            throw new IOException("Not a readable program file: " + file);
        }
        setProgram(new ProgramRootNode(file));
        eventManager.fire(ProgramEventListener.class, l -> l.handleProgramEvent(ProgramEventType.POST_NEW_INSTALLATION));
        return true;
    }

    public void newProgram() {
        setProgram(new ProgramRootNode(new File(Settings.getProgramDir(), "<unnamed>")));
    }

    private void setProgram(ProgramRootNode program) {
        DashBoard.setProgram(program);
        eventManager.fire(ProgramEventListener.class, l -> l.handleProgramEvent(ProgramEventType.POST_LOAD, program));
    }
}
