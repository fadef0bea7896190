/*
 * Drives the move tab for relative waypoints backed by the legacy position model. On entry it may
 * capture the robot's current pose into the shared fromPosition field. Accepting the move then
 * writes that start pose and the robot's state into the node. The base class clears the field on
 * exit. The shadow joint vector shows where the relative move starts.
 */
package com.ur.program.waypoint.externalapi;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.move.JointPaintStrategy;
import com.ur.polyscope.move.MoveTabPanel;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.view.hmc.KinematicsControllerRPC;

import gui.program.position.LegacyPosition;
import gui.program.position.LegacyWaypointNode;
import gui.program.position.WaypointNode;

import javax.inject.Inject;

public class G3RelativeWaypointMoveTabStrategy
  extends RelativeWaypointMoveTabStrategy {

  private final KinematicsControllerRPC rpc;

  @Inject
  public G3RelativeWaypointMoveTabStrategy ( final KinematicsControllerRPC rpc ) {
    this.rpc = rpc;
  }

   /**
    * Relies on onEnter having run first. A from position captured there is written before the
    * target position, and the controller's current kinematic flags are stored with the node.
    */
   @CompoundProgramChange
    public void setPosition ( final Object o, final RobotState robotState ) {
        if ( fromPosition != null ) {
            ((LegacyWaypointNode)o).setRelativeFromPosition(fromPosition);
        }
        ((LegacyWaypointNode) o).setPositionFrom( robotState );
        ((LegacyWaypointNode) o).setKinematicFlags(rpc.getKinematicFlags());
    }

    /**
     * When the node is picking its from position, target markers are hidden. Otherwise, if no from
     * position exists yet, the live robot pose is captured so that the later setPosition can
     * record it.
     */
    public void onEnter ( final Object o,
                          final JointPaintStrategy jps,
                          final MoveTabPanel mtp ) {

    if (((WaypointNode)o).isGettingFromPosition()) {
        jps.hideTargetPositions();
    } else {
        JointPositionVector shadow = ((WaypointNode)o).getRelativeFromJointPositionVector();
        if (shadow.isUndefined()) {
            RobotState robotState = RobotState.getLatestRobotState();
            fromPosition = new LegacyPosition(robotState.jointPosition, robotState.tool);
        }
    }

    mtp.showOkCancelPanel();

  }

  /**
   * Returns null while the from position is being picked. Otherwise it returns the stored from
   * joint vector, or the live joint position when that vector is undefined.
   */
  public JointPositionVector getShadowJPV ( final Object o ) {

      if (((WaypointNode)o).isGettingFromPosition()) {
          return null;
      } else {
          JointPositionVector result = ((WaypointNode)o).getRelativeFromJointPositionVector();
          if (result.isUndefined()) {
              RobotState robotState = RobotState.getLatestRobotState();
              result = robotState.jointPosition;
          }
          return result;
      }
  }
}
