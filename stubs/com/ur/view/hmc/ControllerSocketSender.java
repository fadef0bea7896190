// Stand-in for the controller connection's sender: each command shows in one log line and moves the robot state.
package com.ur.view.hmc;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.Pose;
import com.ur.util.logging.Log;

public class ControllerSocketSender {
    public static void sendPlayProgram() {
        send("play", true);
    }

    public static void sendPauseProgram() {
        send("pause", false);
    }

    public static void sendStopProgram() {
        send("stop", false);
    }

    private static void send(String command, boolean running) {
        Log.info("controller <- " + command);
        RobotState.getLatestRobotState().programRunning = running;
    }

    public static void sendSetTCPTransform(Pose offset) {
        Log.info("controller <- set_tcp " + offset);
    }

    public static void sendUserValue(int requestId, String value) {
        Log.info("controller <- user value " + requestId + " " + value);
    }
}
