// Stand-in for the host GUI's check of the robot before an action.
package com.ur.polyscope.viewfacade.monitor;

public interface RobotRequirement {
    boolean checkAndInformBadState();
}
