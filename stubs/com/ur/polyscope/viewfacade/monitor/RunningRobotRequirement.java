// Stand-in for the host GUI's check that the robot is running; tells the user when it is not.
package com.ur.polyscope.viewfacade.monitor;

import com.ur.monitor.RobotState;
import javax.inject.Inject;

public class RunningRobotRequirement implements RobotRequirement {
    private final RobotModeListenerFacade facade;

    @Inject
    public RunningRobotRequirement(RobotModeListenerFacade facade) {
        this.facade = facade;
    }

    public boolean checkAndInformBadState() {
        RobotState state = RobotState.getLatestRobotState();
        if (state.robotMode != com.ur.view.constants.dev.RobotMode.RUNNING) {
            facade.informUserOfBadRobotState(state.robotMode, this);
            return false;
        }
        return true;
    }
}
