package com.ur.program.waypoint.infrastructure;

import gui.commandpanels.PositionCard;

/**
 * PositionCard subclass adding no members; all behaviour is inherited unchanged.
 */
public class G5PositionCard extends PositionCard {
}
