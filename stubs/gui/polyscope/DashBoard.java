// Stand-in for the host GUI's dashboard: the loaded program and the program state the controller last reported.
package gui.polyscope;

import com.ur.monitor.model.ProgramInfo;
import gui.program.ProgramRootNode;

public class DashBoard {
    private static volatile ProgramRootNode program;

    public static ProgramRootNode getProgram() {
        return program;
    }

    public static void setProgram(ProgramRootNode loaded) {
        program = loaded;
    }

    public static class UserProgramStateHandler {
        private static volatile ProgramInfo.ProgramState state = ProgramInfo.ProgramState.STOPPED;

        public static void handleRobotMessage(ProgramInfo.ProgramState programState, String name) {
            state = programState;
        }

        public static ProgramInfo.ProgramState getState() {
            return state;
        }
    }
}
