/*
 * Set node command card that, on each update, replaces its content with the injected
 * SetNodeViewPart bound to the node's type, filling the whole card.
 */
package com.ur.program.nodes.infrastructure.setnode;

import gui.commandpanels.SetCard;
import gui.program.SetNode;

import java.awt.BorderLayout;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the view part bound under the node's Type.
 */
public class G5SetCard extends SetCard {
  private final Map<SetNode.Type, SetNodeViewPart> viewParts;

  @Inject
  G5SetCard(Map<SetNode.Type, SetNodeViewPart> viewParts) {
    this.viewParts = viewParts;
    setLayout(new BorderLayout());
  }

  protected void updateCard() {
    // Clearing first keeps at most one part shown; a type with no bound part leaves the card
    // empty.
    removeAll();
    SetNodeViewPart viewPart = viewParts.get(((SetNode) node).getType());
    if (viewPart != null) {
      add(viewPart, BorderLayout.CENTER);
    }
    revalidate();
    repaint();
  }
}
