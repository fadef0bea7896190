/*
 * Pose editor listener bound to one waypoint: each edited pose is wrapped, with its joint
 * positions, in a new Position that is set on that waypoint.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.polyscope.move.Position;
import com.ur.polyscope.move.poseeditor.PoseEditorPanel;

import gui.program.position.WaypointNode;

/**
 * Puts a pose edited in the pose editor on its waypoint.
 */
class WaypointPoseEditorListener implements PoseEditorPanel.Listener {
    private final WaypointNode waypointNode;

    WaypointPoseEditorListener(WaypointNode waypointNode) {
        this.waypointNode = waypointNode;
    }

    public void poseEdited(Pose pose, JointPositionVector joints) {
        // Pose and joints are stored together in one new Position, replacing the waypoint's former
        // position.
        waypointNode.setPosition(new Position(joints, pose));
    }
}
