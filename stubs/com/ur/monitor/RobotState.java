// Stand-in for the controller's latest robot state as the host GUI monitors it.
package com.ur.monitor;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.view.constants.dev.RobotMode;

public class RobotState {
    private static final RobotState LATEST = new RobotState();

    public volatile boolean programRunning;
    public RobotMode robotMode = RobotMode.RUNNING;
    public JointPositionVector jointPosition = new JointPositionVector(0, -1.57, 1.57, -1.57, -1.57, 0);
    public Pose tool = new Pose(0.1, -0.4, 0.4, 0, 3.14, 0);
    public Pose tcpOffset = new Pose(0, 0, 0, 0, 0, 0);
    private String currentProgramName;

    public static RobotState getLatestRobotState() {
        return LATEST;
    }

    public void setCurrentProgramName(String name) {
        currentProgramName = name;
    }

    public String getCurrentProgramName() {
        return currentProgramName;
    }
}
