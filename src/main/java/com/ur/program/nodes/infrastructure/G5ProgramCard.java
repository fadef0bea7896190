/*
 * ProgramCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure;

import gui.commandpanels.ProgramCard;

public class G5ProgramCard extends ProgramCard {
}
