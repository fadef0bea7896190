/*
 * Drives the move tab for relative waypoints using measured positions. Each recorded pose combines
 * joint angles, the TCP offset transform and the latest kinematics calibration. onEnter may
 * capture a start pose into the inherited fromPosition field, and setPosition stores that pose
 * together with the target. The shadow joint vector is taken from the node's actual from position.
 */
package com.ur.program.waypoint.externalapi;

import com.ur.lang.react.Recipe;
import com.ur.monitor.RobotState;
import com.ur.monitor.Source;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.move.JointPaintStrategy;
import com.ur.polyscope.move.MoveTabPanel;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.view.hmc.KinematicsControllerRPC;

import gui.program.KinematicsCalibration;
import gui.program.position.MeasuredPosition;
import gui.program.position.MeasuredWaypointNode;
import gui.program.position.PositionNode;
import gui.program.position.WaypointNode;

import javax.inject.Inject;
import javax.inject.Provider;

public class G5RelativeWaypointMoveTabStrategy extends RelativeWaypointMoveTabStrategy {

    private final Provider<KinematicsCalibration> calibrationProvider;
    private final KinematicsControllerRPC rpc;

    @Inject
    public G5RelativeWaypointMoveTabStrategy ( @Source ( KinematicsCalibration.class ) final Recipe<KinematicsCalibration> calibrationRecipe,
                                               final KinematicsControllerRPC rpc ) {
        // The provider is queried each time a MeasuredPosition is built, so every capture uses the
        // calibration current at that moment.
        this.calibrationProvider = calibrationRecipe.lastProvider();
        this.rpc = rpc;
    }

    @CompoundProgramChange
    public void setPosition ( final Object o, final RobotState robotState ) {
      PositionNode pn = (PositionNode) o;
      // Accepts any PositionNode, but a from position is only applied to a WaypointNode and only
      // if onEnter captured one.
      if ( pn instanceof WaypointNode && fromPosition != null ) {
        ((WaypointNode)pn).setRelativeFromPosition(fromPosition);
      }
      // Reads the TCP offset from the given robot state, not from the latest snapshot.
      pn.setPosition(new MeasuredPosition(robotState.jointPosition, robotState.tcpOffset.getTransform3D(), calibrationProvider.get()));
      pn.setKinematicFlags(rpc.getKinematicFlags());
    }

    public void onEnter ( final Object o,
                          final JointPaintStrategy jps,
                          final MoveTabPanel mtp ) {

    // Captures the live pose with the current calibration only when the node has no defined from
    // joint vector. This keeps an existing start point intact.
    if (((WaypointNode)o).isGettingFromPosition()) {
        jps.hideTargetPositions();
    } else {
        JointPositionVector shaddow = ((WaypointNode)o).getRelativeFromJointPositionVector();
        if (shaddow.isUndefined()) {
            RobotState robotState = RobotState.getLatestRobotState();
            fromPosition = new MeasuredPosition(robotState.jointPosition, robotState.tcpOffset.getTransform3D(),
                    calibrationProvider.get());
        }
    }
    mtp.showOkCancelPanel();

  }

  /**
   * Same rule as the legacy variant, but it reads the actual from joint vector of a
   * MeasuredWaypointNode and falls back to the live joint position when that vector is undefined.
   */
  public JointPositionVector getShadowJPV ( final Object o ) {

      if (((MeasuredWaypointNode)o).isGettingFromPosition()) {
          return null;
      } else {
          JointPositionVector result = ((MeasuredWaypointNode) o).getActualFromJointPositionVector();
          if (result.isUndefined()) {
              RobotState robotState = RobotState.getLatestRobotState();
              result = robotState.jointPosition;
          }
          return result;
      }
  }
}
