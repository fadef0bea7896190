/*
 * Drives the move tab for every position node that is not relative. Confirming a move writes the
 * robot's current state and kinematic flags into the node. On entry, target markers are hidden,
 * the OK/Cancel panel is shown, and the robot model is switched to the TCP chosen by the node's
 * motion-defining node. The controller is told about that TCP as well. This strategy keeps no
 * state and shows no shadow or 3D component.
 */
package com.ur.program.waypoint.externalapi;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.move.JointPaintStrategy;
import com.ur.polyscope.move.MoveTabPanel;
import com.ur.polyscope.move.MoveTabPointStrategy;
import com.ur.polyscope.move.MoveTabRobotModel;
import com.ur.polyscope.move.viewfacade.MoveMotionDefiningNode;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.polyscope.visualizer.J3DComponent;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.view.hmc.ControllerSocketSender;
import com.ur.view.hmc.KinematicsControllerRPC;

import gui.program.position.PositionNode;

import javax.inject.Inject;

public class PositionNodeMoveTabStrategy
  implements MoveTabPointStrategy {

  private final KinematicsControllerRPC rpc;

  @Inject
  public PositionNodeMoveTabStrategy ( final KinematicsControllerRPC rpc ) {
    this.rpc = rpc;
  }

    /**
     * Relative nodes are left to the relative waypoint strategies, which match exactly the
     * complementary case.
     */
    public boolean useStrategy ( final Object o ) {
        if ( o instanceof PositionNode &&
            ((PositionNode) o).getType() != PositionNodeType.RELATIVE ) {
          return true;
        }
        return false;
    }

    /**
     * Stores the full robot state, then the kinematic flags read from the controller at the moment
     * of confirmation.
     */
    @CompoundProgramChange
    public void setPosition ( final Object o, final RobotState robotState ) {
      ((PositionNode) o).setPositionFrom( robotState );
      ((PositionNode) o).setKinematicFlags(rpc.getKinematicFlags());
    }

    public void onEnter ( final Object o, final JointPaintStrategy jps, final MoveTabPanel mtp ) {
      jps.hideTargetPositions();
      mtp.showOkCancelPanel();

      final MoveMotionDefiningNode mmdn = ((PositionNode) o).getMotionDefiningNode();

      // Each link of the chain is checked, so a node without a motion-defining node or a
      // resolvable TCP keeps whatever TCP is currently displayed.
      if ( mmdn != null &&
           mmdn.getTcpReference() != null &&
           mmdn.getTcpReference().dereference() != null ) {
        final MoveTabRobotModel mtrm = mtp.getRobotModel();
        mtrm.setDisplayedTCP ( mmdn.getTcpReference().dereference() );
        // Sends the offset of the TCP just set on the model, so the controller and the displayed
        // model agree.
        ControllerSocketSender.sendSetTCPTransform( mtrm.getDisplayedTCP().getOffset() );
      }
    }

    public void onExit () {}

    public boolean hasVisualComponent () { return false; }
    public J3DComponent getComponent () { return null; }
    public JointPositionVector getShadowJPV ( final Object o ) { return null; }
}
