// Stand-in for the robot's kinematics calibration (a device): the tool pose is the one the controller last reported.
package gui.program;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;

public class KinematicsCalibration {
    public Pose toolPose(JointPositionVector joints, Pose tcpOffset) {
        return RobotState.getLatestRobotState().tool;
    }
}
