/*
 * Combo box model of the three position types in the order FIXED, RELATIVE, VARIABLE; the model
 * selects the first, FIXED, at construction.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;

import javax.swing.DefaultComboBoxModel;

/**
 * The waypoint types a user can choose.
 */
class PositionTypeModel extends DefaultComboBoxModel<PositionNodeType> {

    PositionTypeModel() {
        super(new PositionNodeType[] {PositionNodeType.FIXED, PositionNodeType.RELATIVE, PositionNodeType.VARIABLE});
    }
}
