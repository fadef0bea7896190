// Stand-in for the host GUI's program state: PLAYING, PAUSED or STOPPED for the loaded program, told to the controller.
package gui.program.services;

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

    public boolean play() {
        return change(ProgramState.PLAYING, ControllerSocketSender::sendPlayProgram);
    }

    public boolean pause() {
        return change(ProgramState.PAUSED, ControllerSocketSender::sendPauseProgram);
    }

    public boolean stop() {
        return change(ProgramState.STOPPED, ControllerSocketSender::sendStopProgram);
    }

    private synchronized boolean change(ProgramState newState, Runnable tellController) {
        if (lookupService.getProgramRootNode() == null) {
            return false;
        }
        state = newState;
        tellController.run();
        return true;
    }

    public synchronized ProgramState getState() {
        return state;
    }
}
