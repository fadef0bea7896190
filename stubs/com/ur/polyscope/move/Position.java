// Stand-in for the host GUI's taught position: joint angles and the tool pose they give.
package com.ur.polyscope.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;

public class Position {
    private final JointPositionVector joints;
    private final Pose pose;

    public Position(JointPositionVector joints, Pose pose) {
        this.joints = joints;
        this.pose = pose;
    }

    public JointPositionVector getJointPositionVector() {
        return joints;
    }

    public Pose getPose() {
        return pose;
    }
}
