/*
 * SetCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure.setnode;

import gui.commandpanels.SetCard;

public class G3SetCard extends SetCard {
}
