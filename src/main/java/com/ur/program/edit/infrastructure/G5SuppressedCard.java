/*
 * SuppressedCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.edit.infrastructure;

import gui.commandpanels.SuppressedCard;

public class G5SuppressedCard extends SuppressedCard {
}
