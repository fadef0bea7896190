/*
 * Tests the waypoint naming rules applied by NamingStrategyProvider, and how MoveTab picks a
 * strategy and writes the robot state's joints into waypoints. waypoint creates nodes through the
 * injector's EntityFactory with a name, a type and a position from at, where the first joint and x
 * both equal one number. The latest RobotState supplies the joints that the move tab teaches;
 * tearDown resets it and the variant property.
 */
package com.ur.program.waypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.injection.GuiceBuilder;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.polyscope.move.MoveTab;
import com.ur.polyscope.move.Position;
import com.ur.polyscope.move.viewfacade.MoveTCP;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.program.Components;
import com.ur.program.waypoint.externalapi.G3RelativeWaypointMoveTabStrategy;
import com.ur.program.waypoint.externalapi.G5RelativeWaypointMoveTabStrategy;
import com.ur.program.waypoint.externalapi.PositionNodeMoveTabStrategy;

import gui.installation.naming.NamingStrategyProvider;
import gui.main.MainPanel;
import gui.program.EntityFactory;
import gui.program.MotionDefiningNode;
import gui.program.position.PositionNode;
import gui.program.position.WaypointNode;

import org.junit.After;
import org.junit.Test;

public class WaypointNamingAndMoveTabTest {
  private final RobotState robotState = RobotState.getLatestRobotState();
  private GuiceBuilder builder;

  @After
  public void resetVariant() {
    System.clearProperty("ur.variant");
    // Restores a fixed joint position so vectors set by the relative test do not reach other
    // tests.
    robotState.jointPosition = new JointPositionVector(0, -1.57, 1.57, -1.57, -1.57, 0);
  }

  /**
   * Only the first joint and x vary, so at(1) and at(0.9) are 0.1 apart, and at(0) and at(0.9) are
   * 0.9 apart.
   */
  static Position at(double x) {
    return new Position(new JointPositionVector(x, 0, 0, 0, 0, 0), new Pose(x, 0, 0, 0, 0, 0));
  }

  private WaypointNode waypoint(String name, PositionNodeType type, double x) {
    WaypointNode waypoint = builder.get(EntityFactory.class).createWaypointNode();
    waypoint.setName(name);
    waypoint.setType(type);
    waypoint.setPosition(at(x));
    return waypoint;
  }

  @Test
  public void renamingRefusesTakenNamesAndLinksToTheClosestSameNamedWaypoint() {
    builder = Components.build("G3");
    NamingStrategyProvider naming = builder.get(NamingStrategyProvider.class);
    WaypointNode near = waypoint("A", PositionNodeType.FIXED, 1);
    waypoint("A", PositionNodeType.FIXED, 0);
    WaypointNode relative = waypoint("R", PositionNodeType.RELATIVE, 5);
    waypoint("R", PositionNodeType.RELATIVE, 6);
    WaypointNode wp = waypoint("C", PositionNodeType.FIXED, 0.9);

    // A space in the new name becomes an underscore.
    naming.setName(wp, "my point");
    assertEquals("my_point", wp.getName());
    // "R" is held by two relative waypoints, and the fixed waypoint's rename to it is refused,
    // leaving the old name.
    naming.setName(wp, "R");
    assertEquals("my_point", wp.getName());
    // Renaming a waypoint to its own name, while another waypoint also holds that name, gives it
    // the suffixed "R_1".
    naming.setName(relative, "R");
    assertEquals("R_1", relative.getName());

    // Two fixed waypoints are named "A", at x = 1 and x = 0. The waypoint at 0.9 takes the name
    // and links to the closer one at 1 (0.1 away versus 0.9), and its joints then equal that
    // waypoint's joints exactly.
    naming.setName(wp, "A");
    assertEquals("A", wp.getName());
    assertTrue(wp.isLinkedTo(near));
    assertTrue(wp.getJointPositionVector().epsilonEquals(near.getJointPositionVector(), 0));
  }

  @Test
  public void variableWaypointsBlankAndDefaultNamesChangeNothingAndG5ReservesScriptNames() {
    builder = Components.build("G5");
    NamingStrategyProvider naming = builder.get(NamingStrategyProvider.class);
    WaypointNode variable = waypoint("V", PositionNodeType.VARIABLE, 0);
    // A variable waypoint keeps its name whatever is requested.
    naming.setName(variable, "W");
    assertEquals("V", variable.getName());
    WaypointNode wp = waypoint("C", PositionNodeType.FIXED, 0);
    // A blank name and the default name both leave "C" unchanged.
    naming.setName(wp, "  ");
    naming.setName(wp, WaypointNode.DEFAULT_NAME);
    assertEquals("C", wp.getName());

    // With a waypoint named "E_to_p" present, G5 refuses "E"; setName returns false and the old
    // name stays.
    waypoint("E_to_p", PositionNodeType.FIXED, 1);
    assertFalse(naming.setName(wp, "E"));
    assertEquals("C", wp.getName());
  }

  @Test
  public void theMoveTabTeachesAFixedWaypointFromTheRobotStateWithItsMoveNodesTcp() {
    builder = Components.build("G5");
    MotionDefiningNode move = new MotionDefiningNode();
    // A TCP offset 0.1 along z is set on the move node; the move tab is expected to display this
    // exact object.
    MoveTCP tcp = new MoveTCP(new Pose(0, 0, 0.1, 0, 0, 0));
    move.setTcp(tcp);
    WaypointNode wp = waypoint("A", PositionNodeType.FIXED, 0);
    move.add(wp);

    // For a fixed waypoint, switching to the move tab selects the position-node strategy, hides
    // targets and shows the move node's TCP. ok then writes the robot state's joints into the
    // waypoint.
    builder.get(MainPanel.class).stackCurrentCardAndSwitchTo(MoveTab.class, wp);
    MoveTab moveTab = builder.get(MoveTab.class);
    assertEquals(PositionNodeMoveTabStrategy.class, moveTab.getStrategy().getClass());
    assertTrue(moveTab.areTargetsHidden());
    assertSame(tcp, moveTab.getRobotModel().getDisplayedTCP());
    moveTab.ok();
    assertTrue(wp.getJointPositionVector().epsilonEquals(robotState.jointPosition, 0));
    PositionNode point = new PositionNode();
    move.add(point);
    // A plain PositionNode under the same move node is taught the same way.
    moveTab.enter(point);
    moveTab.ok();
    assertTrue(point.getPosition().getJointPositionVector().epsilonEquals(robotState.jointPosition, 0));

    wp.setType(PositionNodeType.RELATIVE);
    // Once the waypoint is relative, the position-node strategy no longer accepts it.
    assertFalse(moveTab.getStrategy().useStrategy(wp));
  }

  @Test
  public void theRelativeStrategiesCaptureAnUndefinedFromPositionOnEnterAndSetBothOnOk() {
    for (String variant : new String[] {"G3", "G5"}) {
      builder = Components.build(variant);
      MoveTab moveTab = builder.get(MoveTab.class);
      // The robot is at all-ones when the tab is entered and at all-twos at ok. Entering a
      // relative waypoint with no from-position captures the current joints as its from-position.
      // ok sets the waypoint to twos, keeps ones as the from-position and shows ones as the
      // shadow.
      WaypointNode wp = waypoint("R", PositionNodeType.RELATIVE, 0);
      robotState.jointPosition = new JointPositionVector(1, 1, 1, 1, 1, 1);
      moveTab.enter(wp);
      assertEquals(variant.equals("G3") ? G3RelativeWaypointMoveTabStrategy.class : G5RelativeWaypointMoveTabStrategy.class, moveTab.getStrategy().getClass());
      assertFalse(moveTab.areTargetsHidden());
      robotState.jointPosition = new JointPositionVector(2, 2, 2, 2, 2, 2);
      moveTab.ok();
      assertTrue(wp.getRelativeFromJointPositionVector().epsilonEquals(new JointPositionVector(1, 1, 1, 1, 1, 1), 0));
      assertTrue(wp.getJointPositionVector().epsilonEquals(robotState.jointPosition, 0));
      assertTrue(moveTab.getStrategy().getShadowJPV(wp).epsilonEquals(new JointPositionVector(1, 1, 1, 1, 1, 1), 0));

      // With isGettingFromPosition set, entering hides targets and shows no shadow, and ok writes
      // the robot's current joints (all-threes) into the from-position instead.
      wp.isGettingFromPosition = true;
      moveTab.enter(wp);
      assertTrue(moveTab.areTargetsHidden());
      assertNull(moveTab.getStrategy().getShadowJPV(wp));
      robotState.jointPosition = new JointPositionVector(3, 3, 3, 3, 3, 3);
      moveTab.ok();
      assertTrue(wp.getRelativeFromJointPositionVector().epsilonEquals(robotState.jointPosition, 0));
    }
  }
}
