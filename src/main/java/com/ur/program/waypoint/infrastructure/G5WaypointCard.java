/*
 * Command card for a waypoint node. Three injected type panels, fixed, variable and relative, are
 * added to one FlippablePanel at construction, and that panel fills the card. Each updateCard
 * switches the FlippablePanel to the panel for the node's current type and hands it the node.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.swing.flippable.FlippablePanel;

import gui.commandpanels.WaypointCard;
import gui.program.position.WaypointNode;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.inject.Inject;

/**
 * G5 command card for one waypoint node: shows the type panel of the node's type.
 */
public class G5WaypointCard extends WaypointCard
{
  /**
   * Size of the 3D robot image in the type panels.
   */
  public static final Dimension ROBOT_3D_IMAGE_SIZE = new Dimension(200, 190);
  private final FlippablePanel waypointTypePanel = new FlippablePanel();

  @Inject
  G5WaypointCard(G5WaypointFixedTypePanel fixedTypePanel, WaypointVariableTypePanel waypointVariableTypePanel, G5WaypointRelativeTypePanel waypointRelativeTypePanel)
  {
    waypointTypePanel.addCardPanel(fixedTypePanel);
    waypointTypePanel.addCardPanel(waypointVariableTypePanel);
    waypointTypePanel.addCardPanel(waypointRelativeTypePanel);
    waypointTypePanel.setCardParent(this);
    setLayout(new BorderLayout());
    add(waypointTypePanel, BorderLayout.CENTER);
  }

  protected void updateCard()
  {
    // RELATIVE and VARIABLE get their own panels; every other type, FIXED included, falls to the
    // default, so a FIXED node shows G5WaypointFixedTypePanel.
    switch (((WaypointNode)node).getType())
    {
    case RELATIVE:
      // The panel is chosen by its class, which is one of the three added in the constructor.
      waypointTypePanel.switchTo(G5WaypointRelativeTypePanel.class, node);
      break;

    case VARIABLE:
      waypointTypePanel.switchTo(WaypointVariableTypePanel.class, node);
      break;

    default:
      waypointTypePanel.switchTo(G5WaypointFixedTypePanel.class, node);
      break;
    }
  }
}
