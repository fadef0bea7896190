package gui.program.services;

// Stand-in for the host GUI's program state: PLAYING, PAUSED or STOPPED for the loaded program, told to the controller.
import com.ur.monitor.model.ProgramInfo.ProgramState;
import com.ur.view.hmc.ControllerSocketSender;
import gui.installation.services.ProgramLookupService;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramStateService {
    private final ProgramLookupService lookupService;
    private ProgramState state = ProgramState.STOPPED;

    @Inject
    ProgramStateService(ProgramLookupService lookupService) {
        this.lookupService = lookupService;
    }

    public synchronized boolean play() {
        if (lookupService.getProgramRootNode() == null) {
            return false;
        }
        state = ProgramState.PLAYING;
        ControllerSocketSender.sendPlayProgram();
        return true;
    }

    public synchronized boolean pause() {
        if (lookupService.getProgramRootNode() == null) {
            return false;
        }
        state = ProgramState.PAUSED;
        ControllerSocketSender.sendPauseProgram();
        return true;
    }

    public synchronized boolean stop() {
        if (lookupService.getProgramRootNode() == null) {
            return false;
        }
        state = ProgramState.STOPPED;
        ControllerSocketSender.sendStopProgram();
        return true;
    }

    public synchronized ProgramState getState() {
        return state;
    }
}
