/*
 * WaitCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure.waitnode;

import gui.commandpanels.WaitCard;

public class G3WaitCard extends WaitCard {
}
