package com.ur.program.waypoint.infrastructure;

import gui.commandpanels.MoveCard;

/**
 * MoveCard subclass adding no members; all behaviour is inherited unchanged.
 */
public class G3MoveCard extends MoveCard {
}
