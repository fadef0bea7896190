/*
 * Shared base for relative waypoint move tab strategies. It selects only waypoints of relative
 * type and holds the from position captured during a visit. Leaving the tab discards that
 * position.
 */
package com.ur.program.waypoint.externalapi;

import com.ur.polyscope.move.MoveTabPointStrategy;
import com.ur.polyscope.move.Position;
import com.ur.polyscope.visualizer.J3DComponent;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;

import gui.program.position.WaypointNode;

public abstract class RelativeWaypointMoveTabStrategy implements MoveTabPointStrategy {
  /**
   * Package-visible, so subclasses set it in onEnter and read it in setPosition. A null value
   * means no start pose was captured.
   */
  Position fromPosition = null;

  public boolean useStrategy ( final Object o ) {
    if ( o instanceof WaypointNode &&
         ((WaypointNode) o).getType() == PositionNodeType.RELATIVE ) {
      return true;
    }
    return false;
  }

  /**
   * Clearing here stops a pose captured for one waypoint from being applied on a later visit.
   */
  public void onExit() { fromPosition = null; }
  public boolean hasVisualComponent () { return false; }
  public J3DComponent getComponent() { return null; }

}
