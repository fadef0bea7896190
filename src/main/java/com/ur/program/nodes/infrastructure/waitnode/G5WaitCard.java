/*
 * Wait node command card that, on each update, replaces its content with the injected
 * WaitNodeViewPart bound to the node's type, filling the whole card.
 */
package com.ur.program.nodes.infrastructure.waitnode;

import gui.commandpanels.WaitCard;
import gui.program.WaitNode;

import java.awt.BorderLayout;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the view part bound under the node's Type.
 */
public class G5WaitCard extends WaitCard {
  private final Map<WaitNode.Type, WaitNodeViewPart> viewParts;

  @Inject
  G5WaitCard(Map<WaitNode.Type, WaitNodeViewPart> viewParts) {
    this.viewParts = viewParts;
    setLayout(new BorderLayout());
  }

  protected void updateCard() {
    // Clearing first keeps at most one part shown; a type with no bound part leaves the card
    // empty.
    removeAll();
    WaitNodeViewPart viewPart = viewParts.get(((WaitNode) node).getType());
    if (viewPart != null) {
      add(viewPart, BorderLayout.CENTER);
    }
    revalidate();
    repaint();
  }
}
