/*
 * List cell renderer that replaces each PositionNodeType with its text from TextResource before
 * the default rendering.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.program.internal.TextResource;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each waypoint type by its text.
 */
class PositionTypeCellRenderer extends DefaultListCellRenderer {
    private final TextResource resource;

    PositionTypeCellRenderer(TextResource resource) {
        this.resource = resource;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Compared by identity; any value that is not RELATIVE or VARIABLE, FIXED and null
        // included, gets the fixed text.
        String text = value == PositionNodeType.RELATIVE ? resource.relative()
                : value == PositionNodeType.VARIABLE ? resource.variable() : resource.fixed();
        // Passing the text in place of the value keeps the default look, as
        // DefaultListCellRenderer shows a String as it is.
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
