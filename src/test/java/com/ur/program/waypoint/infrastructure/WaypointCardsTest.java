/*
 * Drives WaypointCard for G3 and G5 through MainPanel, using a waypoint under a move node under a
 * program root. show builds the injector, adds the waypoint and switches to its card, and the
 * other helpers rely on the fields it sets. typePanel reads the active child of the card's
 * flippable panel, which is the panel for the waypoint's type; click presses the first matching
 * button in that panel and flushes. The tests cover switching type panels, stop and blend, adding
 * and removing waypoints, setting, editing and moving on fixed and relative panels, and the
 * variable panel. reset restores robot mode RUNNING and a fixed joint position.
 */
package com.ur.program.waypoint.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ur.program.Components.find;
import static com.ur.program.Components.flush;

import com.ur.domain.services.NamingService;
import com.ur.injection.GuiceBuilder;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.polyscope.move.MoveTab;
import com.ur.polyscope.move.Position;
import com.ur.polyscope.move.automove.AutoMoveTab;
import com.ur.polyscope.move.poseeditor.PoseEditorPanel;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.program.Components;
import com.ur.swing.CardPanel;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.number.NumberField;
import com.ur.view.constants.dev.RobotMode;
import com.ur.view.variables.InstallationVariableReference;
import com.ur.view.variables.core.Variable;
import com.ur.view.variables.domain.VariableLookupService;

import gui.commandpanels.WaypointCard;
import gui.main.MainPanel;
import gui.program.CircleMoveNode;
import gui.program.EntityFactory;
import gui.program.MotionDefiningNode;
import gui.program.ProgramRootNode;
import gui.program.position.WaypointNode;
import gui.program.services.GeomFeatureVariable;
import gui.tools.URDialogCreator;

import java.awt.Container;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class WaypointCardsTest {
  private final RobotState robotState = RobotState.getLatestRobotState();
  private GuiceBuilder builder;
  private MainPanel mainPanel;
  private MotionDefiningNode move;

  /**
   * Must run before the other helpers: it assigns builder, mainPanel and move, which back,
   * typePanel and click then use. position may be null for an undefined or variable waypoint.
   */
  private WaypointNode show(String variant, PositionNodeType type, Position position) throws Exception {
    builder = Components.build(variant);
    mainPanel = builder.get(MainPanel.class);
    move = new MotionDefiningNode();
    new ProgramRootNode(new File("p.urp")).add(move);
    WaypointNode wp = builder.get(EntityFactory.class).createWaypointNode();
    wp.setType(type);
    wp.setPosition(position);
    move.add(wp);
    mainPanel.switchTo(WaypointCard.class, wp);
    // Flushed before returning so the card shown by switchTo can be read right away.
    flush();
    return wp;
  }

  @After
  public void reset() {
    System.clearProperty("ur.variant");
    robotState.robotMode = RobotMode.RUNNING;
    robotState.jointPosition = new JointPositionVector(0, -1.57, 1.57, -1.57, -1.57, 0);
  }

  static Position at(double x) {
    return new Position(new JointPositionVector(x, 0, 0, 0, 0, 0), new Pose(x, 0, 0, 0, 0, 0));
  }

  /**
   * Returns to the waypoint card after an action has switched to another card.
   */
  private void back(WaypointNode wp) throws Exception {
    mainPanel.switchTo(WaypointCard.class, wp);
    flush();
  }

  private CardPanel typePanel() {
    return find((Container) mainPanel.getCurrentCard(), FlippablePanel.class, null).get(0).getActiveChild();
  }

  private void click(String text) throws Exception {
    find(typePanel(), AbstractButton.class, text).get(0).doClick();
    flush();
  }

  @Test
  public void theG3CardShowsThePanelOfTheTypeChosenInItsCombo() throws Exception {
    // An undefined waypoint with no position shows the G3 fixed panel, with "Move robot here"
    // disabled.
    WaypointNode wp = show("G3", PositionNodeType.UNDEFINED, null);
    assertEquals(G3WaypointFixedTypePanel.class, typePanel().getClass());
    assertFalse(find(typePanel(), AbstractButton.class, WaypointCard.MOVE_ROBOT_HERE).get(0).isEnabled());
    JComboBox combo = find((Container) mainPanel.getCurrentCard(), JComboBox.class, WaypointCard.SELECT_WAYPOINT_TYPE).get(0);
    NamingService naming = builder.get(NamingService.class);

    combo.setSelectedItem(PositionNodeType.RELATIVE);
    flush();
    assertEquals(G3WaypointRelativeTypePanel.class, typePanel().getClass());
    // While the type is VARIABLE, the naming service has no entities under the waypoint's name.
    combo.setSelectedItem(PositionNodeType.VARIABLE);
    flush();
    assertEquals(WaypointVariableTypePanel.class, typePanel().getClass());
    assertTrue(naming.getEntitiesWithName(wp.getName()).isEmpty());
    // Switching back to FIXED names the waypoint "Waypoint_1" and registers exactly one entity
    // under it.
    combo.setSelectedItem(PositionNodeType.FIXED);
    flush();
    assertEquals(PositionNodeType.FIXED, wp.getType());
    assertEquals("Waypoint_1", wp.getName());
    assertEquals(1, naming.getEntitiesWithName("Waypoint_1").size());
  }

  @Test
  public void theG3CardSetsStopOrBlendAndAddsAndRemovesWaypointsOutsideACircleMove() throws Exception {
    WaypointNode wp = show("G3", PositionNodeType.FIXED, at(0));
    Container card = (Container) mainPanel.getCurrentCard();
    // Choosing blend clears the stop flag and enables the radius field. The field's 20 is stored
    // as 0.02, so 20 entered gives 0.02 held.
    find(card, AbstractButton.class, "Blend with radius").get(0).doClick();
    assertFalse(wp.isStopPoint());
    NumberField radius = find(card, NumberField.class, null).get(0);
    assertTrue(radius.isEnabled());
    radius.setText("20");
    radius.postActionEvent();
    assertEquals(0.02, wp.getBlendRadius(), 1e-9);
    // Choosing stop sets the stop flag and switches back to the shared blend parameter.
    find(card, AbstractButton.class, "Stop at this point").get(0).doClick();
    assertTrue(wp.isStopPoint() && wp.isUseSharedBlendParameter());

    // Adding one waypoint before and one after gives three children with wp in the middle, and the
    // one after is named "Waypoint_2". Removing this waypoint leaves two children.
    find(card, AbstractButton.class, "Add waypoint before").get(0).doClick();
    find(card, AbstractButton.class, "Add waypoint after").get(0).doClick();
    assertEquals(3, move.getChildCount());
    assertSame(wp, move.getChildAt(1));
    assertEquals("Waypoint_2", ((WaypointNode) move.getChildAt(2)).getName());
    find(card, AbstractButton.class, "Remove this waypoint").get(0).doClick();
    assertEquals(2, move.getChildCount());

    // Inside a circle move, both adding before and removing are disabled.
    CircleMoveNode circle = new CircleMoveNode();
    move.add(circle);
    circle.add(wp);
    mainPanel.switchTo(WaypointCard.class, wp);
    flush();
    card = (Container) mainPanel.getCurrentCard();
    assertFalse(find(card, AbstractButton.class, "Add waypoint before").get(0).isEnabled());
    assertFalse(find(card, AbstractButton.class, "Remove this waypoint").get(0).isEnabled());
  }

  @Test
  public void theG5CardShowsTheG5PanelOfTheNodesType() throws Exception {
    WaypointNode wp = show("G5", PositionNodeType.FIXED, at(0));
    assertEquals(G5WaypointFixedTypePanel.class, typePanel().getClass());
    // G5 swaps the type panel as soon as setType runs; no flush is needed before the check.
    wp.setType(PositionNodeType.RELATIVE);
    assertEquals(G5WaypointRelativeTypePanel.class, typePanel().getClass());
    wp.setType(PositionNodeType.VARIABLE);
    assertEquals(WaypointVariableTypePanel.class, typePanel().getClass());
  }

  @Test
  public void fixedPanelsSetTheWaypointEditItsPoseAndMoveTheRobotThere() throws Exception {
    for (String variant : new String[] {"G3", "G5"}) {
      WaypointNode wp = show(variant, PositionNodeType.FIXED, at(0.5));
      // In IDLE mode, "Set this waypoint" stays on a WaypointCard subclass; variant is the failure
      // message here. In RUNNING mode it opens the move tab, and ok writes the robot's joints into
      // the waypoint.
      robotState.robotMode = RobotMode.IDLE;
      click("Set this waypoint");
      assertSame(variant, WaypointCard.class, mainPanel.getCurrentCard().getClass().getSuperclass());
      robotState.robotMode = RobotMode.RUNNING;
      click("Set this waypoint");
      assertEquals(MoveTab.class, mainPanel.getCurrentCard().getClass());
      ((MoveTab) mainPanel.getCurrentCard()).ok();
      assertTrue(wp.getJointPositionVector().epsilonEquals(robotState.jointPosition, 0));

      back(wp);
      click("Move robot here");
      // The robot's joints now equal the waypoint's, so moving there only shows this message.
      assertEquals("The robot is already at this waypoint.", URDialogCreator.getLastMessage());

      click("Edit pose");
      // Editing through the pose editor to x = 0.3 updates the waypoint's pose.
      builder.get(PoseEditorPanel.class).edit(new Pose(0.3, 0, 0, 0, 0, 0), new JointPositionVector(0.3, 0, 0, 0, 0, 0));
      assertEquals(new Pose(0.3, 0, 0, 0, 0, 0).toString(), wp.getPose().toString());
      back(wp);
      // With the node's default motion type, the auto-move target is the waypoint's joint vector;
      // with MOVE_L it is the pose object itself.
      click("Move robot here");
      assertTrue(((JointPositionVector) builder.get(AutoMoveTab.class).getTarget()).epsilonEquals(wp.getJointPositionVector(), 0));
      move.setMotionType(MotionDefiningNode.MotionType.MOVE_L);
      back(wp);
      click("Move robot here");
      assertSame(wp.getPose(), builder.get(AutoMoveTab.class).getTarget());
    }
  }

  @Test
  public void theG5FixedPanelShowsADefinedWaypointWithoutJointsAsUnreachable() throws Exception {
    // A pose with an empty joint vector counts as defined but unreachable: moving and editing are
    // disabled and a visible icon label is shown.
    show("G5", PositionNodeType.FIXED, new Position(new JointPositionVector(), new Pose(0.3, 0, 0, 0, 0, 0)));
    assertFalse(find(typePanel(), AbstractButton.class, "Move robot here").get(0).isEnabled());
    assertFalse(find(typePanel(), AbstractButton.class, "Edit pose").get(0).isEnabled());
    assertTrue(find(typePanel(), JLabel.class, null).stream().anyMatch(l -> l.getIcon() != null && l.isVisible()));
  }

  @Test
  public void relativePanelsShowDistanceAndAngleAndSetAndMoveToEachPoint() throws Exception {
    for (String variant : new String[] {"G3", "G5"}) {
      // The waypoint is at x = 0.1. Until a from-position exists, the distance reads undefined and
      // the first "Move robot here" is disabled.
      WaypointNode wp = show(variant, PositionNodeType.RELATIVE, at(0.1));
      assertEquals(1, find(typePanel(), JLabel.class, "Distance is undefined").size());
      assertFalse(find(typePanel(), AbstractButton.class, "Move robot here").get(0).isEnabled());
      // The from-position is at the origin rotated π/3 about z, so the labels read 0.1 m as "100.0
      // mm" and π/3 as "60.0 °".
      wp.setRelativeFromPosition(new Position(new JointPositionVector(0, 0, 0, 0, 0, 0), new Pose(0, 0, 0, 0, 0, Math.PI / 3)));
      flush();
      assertEquals(1, find(typePanel(), JLabel.class, "100.0 mm").size());
      assertEquals(1, find(typePanel(), JLabel.class, "60.0 °").size());

      // The first "Set this point" teaches the from-point: it sets isGettingFromPosition and opens
      // the move tab. The second, at index 1, teaches the waypoint itself and clears the flag.
      click("Set this point");
      assertTrue(wp.isGettingFromPosition);
      assertEquals(MoveTab.class, mainPanel.getCurrentCard().getClass());
      back(wp);
      find(typePanel(), AbstractButton.class, "Set this point").get(1).doClick();
      assertFalse(wp.isGettingFromPosition);
      back(wp);
      // The second "Move robot here" targets the waypoint's joints and the first targets the
      // from-position's joints.
      find(typePanel(), AbstractButton.class, "Move robot here").get(1).doClick();
      assertTrue(((JointPositionVector) builder.get(AutoMoveTab.class).getTarget()).epsilonEquals(wp.getJointPositionVector(), 0));
      back(wp);
      click("Move robot here");
      assertTrue(((JointPositionVector) builder.get(AutoMoveTab.class).getTarget()).epsilonEquals(wp.getRelativeFromJointPositionVector(), 0));
    }
  }

  @Test
  public void theVariablePanelListsDefinedVariablesStoresTheChoiceAndWarnsForANonPose() throws Exception {
    // The lookup holds a pose, an undefined variable, an installation number, and a feature built
    // on an undefined plane. The combo lists only the placeholder, the pose and the number, which
    // is three items.
    VariableLookupService variables = new VariableLookupService();
    Variable pose = new Variable("pose", new Pose(0, 0, 0, 0, 0, 0));
    InstallationVariableReference number = new InstallationVariableReference("number", 3);
    variables.add(pose);
    variables.add(new Variable("undefined", null));
    variables.add(number);
    variables.add(new GeomFeatureVariable("feature", 1, new Variable("plane", null)));
    show("G3", PositionNodeType.VARIABLE, null);
    // show is called only to build the injector; the panel under test is built here with this
    // lookup service and entered with a new waypoint.
    WaypointVariableTypePanel panel = new WaypointVariableTypePanel(builder.get(com.ur.view.gui.ViewContext.class), variables);
    WaypointNode wp = builder.get(EntityFactory.class).createWaypointNode();
    panel.enter(wp);
    JComboBox combo = find(panel, JComboBox.class, WaypointVariableTypePanel.VARIABLE_SELECTOR).get(0);
    assertEquals(3, combo.getItemCount());
    assertEquals("<variable>", combo.getItemAt(0));
    JLabel warning = find(panel, JLabel.class, "Not a valid pose").get(0);
    // Choosing the number stores it on the waypoint and shows the warning; choosing the pose hides
    // it; the placeholder at index 0 clears the waypoint's variable to null.
    combo.setSelectedItem(number);
    assertSame(number, wp.getVariable());
    assertTrue(warning.isVisible());
    combo.setSelectedItem(pose);
    assertFalse(warning.isVisible());
    combo.setSelectedIndex(0);
    assertNull(wp.getVariable());
  }
}
