/*
 * ForceCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.force.infrastructure;

import gui.commandpanels.ForceCard;

public class G3ForceCard extends ForceCard {
}
