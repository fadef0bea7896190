/*
 * NewPatternCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure;

import gui.commandpanels.wizards.NewPatternCard;

public class G5NewPatternCard extends NewPatternCard {
}
