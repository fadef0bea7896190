/*
 * CircleMoveCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure;

import gui.commandpanels.CircleMoveCard;

public class G3CircleMoveCard extends CircleMoveCard {
}
