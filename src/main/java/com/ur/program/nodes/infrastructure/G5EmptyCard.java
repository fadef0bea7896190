/*
 * EmptyCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure;

import gui.commandpanels.EmptyCard;

public class G5EmptyCard extends EmptyCard {
}
