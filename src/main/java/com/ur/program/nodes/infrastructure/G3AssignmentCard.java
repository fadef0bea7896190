/*
 * AssignmentCard subclass adding no members; all behaviour is inherited unchanged.
 */
package com.ur.program.nodes.infrastructure;

import gui.commandpanels.AssignmentCard;

public class G3AssignmentCard extends AssignmentCard {
}
