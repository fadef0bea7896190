// Stand-in for the host GUI's G5 position: joints, TCP offset and the calibration that gives their tool pose.
package gui.program.position;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.polyscope.move.Position;
import gui.program.KinematicsCalibration;

public class MeasuredPosition extends Position {
    public MeasuredPosition(JointPositionVector joints, Pose tcpOffset, KinematicsCalibration calibration) {
        super(joints, calibration.toolPose(joints, tcpOffset));
    }
}
