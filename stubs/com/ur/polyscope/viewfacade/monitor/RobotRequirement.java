package com.ur.polyscope.viewfacade.monitor;

// Stand-in for the host GUI's check of the robot before an action.
public interface RobotRequirement {
    boolean checkAndInformBadState();
}
