// Stand-in for the renderer's robot view: a plain panel that runs its queued tasks and keeps the joint angles shown.
package com.ur.polyscope.visualizer;

import com.ur.monitor.model.JointPositionVector;
import javax.swing.JPanel;

public class RobotCanvas3D extends JPanel {
    private JointPositionVector jointAngleVector;

    public void addQueue(Runnable task) {
        task.run();
    }

    public void setJointAngleVector(JointPositionVector jointAngleVector) {
        this.jointAngleVector = jointAngleVector;
    }

    public JointPositionVector getJointAngleVector() {
        return jointAngleVector;
    }

    public void setRobotAttached(boolean robotAttached) {
    }
}
