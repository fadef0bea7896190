// Stand-in for the host GUI's pose editor: an edit the user makes goes to the listener it was shown with.
package com.ur.polyscope.move.poseeditor;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import gui.commandpanels.IEditPoseListener;
import gui.program.position.WaypointNode;
import javax.inject.Singleton;

@Singleton
public class PoseEditorPanel {
    private Listener listener;

    public interface Listener {
        void poseEdited(Pose pose, JointPositionVector joints);
    }

    public void show(WaypointNode node, Listener listener, IEditPoseListener editPoseListener) {
        this.listener = listener;
    }

    public void edit(Pose pose, JointPositionVector joints) {
        listener.poseEdited(pose, joints);
    }
}
