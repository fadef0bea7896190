// Stand-in for the host GUI's hook that hands a robot message consumer the robot state it may edit.
package com.ur.view.polyscope.controllerinterface.robotmessage;

import com.ur.monitor.RobotState;

public interface EditRobotState {
    void initialize(RobotState robotState);
}
