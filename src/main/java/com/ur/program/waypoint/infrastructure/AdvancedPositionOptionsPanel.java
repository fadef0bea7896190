package com.ur.program.waypoint.infrastructure;

import com.ur.swing.CardPanel;

/**
 * The waypoint card's advanced position options, entered with the card's node.
 */
public class AdvancedPositionOptionsPanel extends CardPanel {
}
