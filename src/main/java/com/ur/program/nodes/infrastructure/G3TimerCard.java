/*
 * TimerCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure;

import gui.commandpanels.TimerCard;

public class G3TimerCard extends TimerCard {
}
