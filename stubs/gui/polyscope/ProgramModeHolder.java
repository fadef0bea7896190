// Stand-in for the host GUI's program mode, told to its listeners through the event manager.
package gui.polyscope;

import com.ur.util.event.EventManager;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramModeHolder {
    private final EventManager eventManager;
    private ProgramMode mode = ProgramMode.Unknown;

    @Inject
    ProgramModeHolder(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void setMode(ProgramMode newMode) {
        mode = newMode;
        eventManager.fire(ProgramModeListener.class, l -> l.changedMode(newMode));
    }

    public ProgramMode getMode() {
        return mode;
    }

    public enum ProgramMode { Unknown, Normal, Calibration }

    public interface ProgramModeListener {
        void changedMode(ProgramMode newMode);
    }
}
