/*
 * Swing action labelled with the editPose text; performing it calls handlePoseEdit on the listener
 * given at construction and ignores the event itself.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.program.internal.TextResource;
import com.ur.swing.AbstractActionDefinition;

import gui.commandpanels.IEditPoseListener;

import java.awt.event.ActionEvent;

/**
 * The "Edit pose" button's action: hands the edit to the listener.
 */
class EditPoseAction extends AbstractActionDefinition {
    private final IEditPoseListener listener;

    EditPoseAction(TextResource textResource, IEditPoseListener listener) {
        this.listener = listener;
        // NAME is the text a button built from this action shows.
        putValue(NAME, textResource.editPose());
    }

    public void actionPerformed(ActionEvent e) {
        listener.handlePoseEdit();
    }
}
