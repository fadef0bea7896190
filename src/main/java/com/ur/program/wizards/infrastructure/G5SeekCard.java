/*
 * SeekCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.wizards.infrastructure;

import gui.commandpanels.wizards.SeekCard;

public class G5SeekCard extends SeekCard {
}
