/*
 * Builds G3 or G5 injectors with Components.build and checks the program-editing views they
 * contribute. These are the add-node accordion, the footer toolbar and header, the tree background
 * and search highlight, the empty program made at startup, the seek wizard, and the set and wait
 * cards that swap their inner view when the node's type changes. Widgets are found with
 * Components.find by type and optional text. The variant property is cleared after each test.
 */
package com.ur.program.edit;

import static com.ur.program.Components.find;
import static com.ur.program.Components.flush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.injection.GuiceBuilder;
import com.ur.program.Components;
import com.ur.program.edit.infrastructure.AddNodeStructureView;
import com.ur.program.edit.infrastructure.EditProgramTreeHeader;
import com.ur.program.nodes.infrastructure.setnode.IncrementVariableViewPart;
import com.ur.program.nodes.infrastructure.setnode.NoActionViewPart;
import com.ur.program.nodes.infrastructure.waitnode.TimerWaitPanel;
import com.ur.program.nodes.infrastructure.waitnode.WaitForExpressionPanel;
import com.ur.program.wizards.infrastructure.G3SeekCard;
import com.ur.program.wizards.infrastructure.G5SeekCard;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.HeaderExtension;
import com.ur.swing.extensible.LeftOfExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.polyscope.module.ProgramContributionProvider;
import com.ur.view.polyscope.module.ProgramModule;

import gui.commandpanels.ControlProgramTreeStructure;
import gui.commandpanels.SetCard;
import gui.commandpanels.WaitCard;
import gui.commandpanels.wizards.NewSeekCard;
import gui.main.MainPanel;
import gui.main.OnStartup;
import gui.polyscope.DashBoard;
import gui.polyscope.ProgramModeHolder;
import gui.polyscope.program.ProgramPanel;
import gui.program.ProgramNode;
import gui.program.ProgramRootNode;
import gui.program.SetNode;
import gui.program.StackNode;
import gui.program.WaitNode;
import gui.tree.SidePlaceholders;

import java.awt.Color;
import java.awt.Container;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Test;

public class EditingViewsTest {
  private GuiceBuilder builder;

  @After
  public void resetVariant() {
    System.clearProperty("ur.variant");
  }

  /**
   * Collects button labels in the order find returns the buttons, so label-order assertions depend
   * on that order.
   */
  private static List<String> texts(Container container) {
    return find(container, AbstractButton.class, null).stream().map(AbstractButton::getText).collect(Collectors.toList());
  }

  /**
   * A stub contribution whose flags come from the arguments; only the title "Hidden" reports
   * non-user-insertable, so a single stub factory covers the hidden case too.
   */
  private static ProgramModule.ContributableProgramNodeFactory factory(String title, boolean deprecated, boolean thirdParty) {
    return new ProgramModule.ContributableProgramNodeFactory() {
      public String getTitle() {
        return title;
      }

      public boolean isDeprecated() {
        return deprecated;
      }

      public boolean isNonUserInsertable() {
        return title.equals("Hidden");
      }

      public boolean isThirdParty() {
        return thirdParty;
      }
    };
  }

  @Test
  public void theAddNodeAccordionHoldsTheActionsInOrderAndIsDisabledInCalibration() {
    builder = Components.build("G5");
    ProgramContributionProvider provider = builder.get(ProgramContributionProvider.class);
    // Registers a first-party Template, a deprecated third-party Old, a hidden third-party Hidden
    // and a third-party Gripper. Below, Template joins the third section after the built-ins,
    // Gripper alone fills the URCaps section, and Old and Hidden appear nowhere.
    provider.add(factory("Template", false, false));
    provider.add(factory("Old", true, true));
    provider.add(factory("Hidden", false, true));
    provider.add(factory("Gripper", false, true));
    LeftOfExtension leftOf = builder.getExtensions(LeftOfExtension.class).iterator().next();
    assertEquals(AddNodeStructureView.class, leftOf.getClass());
    // create returns a scroll pane whose viewport view is the extension itself.
    assertSame(leftOf, ((javax.swing.JScrollPane) leftOf.create()).getViewport().getView());
    // Sections are indexed in the order found: the first is the basic-nodes section and the fourth
    // the URCaps section.
    List<JPanel> sections = find((Container) leftOf, JPanel.class, null);
    assertEquals(AddNodeStructureView.BASIC_NODES_SECTION, sections.get(0).getName());
    assertEquals("[Move, Waypoint, Wait, Set, Popup, Halt, Comment, Folder]", texts(sections.get(0)).toString());
    assertEquals("[Loop, SubProgram, Assignment, If, Script, Event, Thread, Switch, Timer]", texts(sections.get(1)).toString());
    assertEquals("[Pallet, Seek, Force, Template]", texts(sections.get(2)).toString());
    assertEquals(AddNodeStructureView.URCAPS_NODES_SECTION, sections.get(3).getName());
    assertEquals("[Gripper]", texts(sections.get(3)).toString());

    ProgramModeHolder modeHolder = builder.get(ProgramModeHolder.class);
    // Calibration mode disables every button and Normal mode enables them all again, so the
    // accordion follows the mode holder's changes.
    modeHolder.setMode(ProgramModeHolder.ProgramMode.Calibration);
    assertTrue(find((Container) leftOf, AbstractButton.class, null).stream().noneMatch(AbstractButton::isEnabled));
    modeHolder.setMode(ProgramModeHolder.ProgramMode.Normal);
    assertTrue(find((Container) leftOf, AbstractButton.class, null).stream().allMatch(AbstractButton::isEnabled));
  }

  @Test
  public void eachVariantsFooterHoldsTheEditToolbarAndG5AddsTheHeader() {
    for (String variant : new String[] {"G3", "G5"}) {
      builder = Components.build(variant);
      FooterExtension footer = builder.getExtensions(FooterExtension.class).iterator().next();
      // Both variants give the same nine-button toolbar in this order.
      assertEquals("[Move up, Move down, Undo, Redo, Cut, Copy, Paste, Delete, Suppress]", texts(footer.createFooter()).toString());
      List<HeaderExtension> headers = List.copyOf(builder.getExtensions(HeaderExtension.class));
      // Only G5 contributes a header, and it is an EditProgramTreeHeader.
      assertEquals(variant.equals("G5") ? 1 : 0, headers.size());
      headers.forEach(each -> assertEquals(EditProgramTreeHeader.class, each.getClass()));
    }
  }

  @Test
  public void theG5SidePanelsDecorateTheTreeAndMarkSearchMatches() {
    builder = Components.build("G5");
    // The side panels are created before the program panel is read, since the test expects them to
    // set the tree background and search highlight asserted below.
    builder.get(SidePlaceholders.class);
    ProgramPanel programPanel = builder.get(ProgramPanel.class);
    JTree tree = programPanel.getTreeView();
    assertEquals(G5LookAndFeel.EDIT_PROGRAM_TREE, tree.getBackground());
    // "move" matches the node shown as "MoveJ" despite the case difference. That row's renderer
    // becomes opaque with a grey 0xB3 background and a bold 12-point font, while the non-matching
    // "Wait" row stays transparent and not bold.
    programPanel.setSearchText("move");
    JComponent match = (JComponent) tree.getCellRenderer().getTreeCellRendererComponent(tree, new ProgramNode() {
      public String toString() {
        return "MoveJ";
      }
    }, false, false, true, 0, false);
    assertTrue(match.isOpaque());
    assertEquals(new Color(0xB3, 0xB3, 0xB3), match.getBackground());
    assertEquals(12, match.getFont().getSize());
    assertTrue(match.getFont().isBold());
    JComponent other = (JComponent) tree.getCellRenderer().getTreeCellRendererComponent(tree, "Wait", false, false, true, 1, false);
    assertFalse(other.isOpaque());
    assertFalse(other.getFont().isBold());
  }

  @Test
  public void onlyG5CreatesAnEmptyProgramAtStartupWhenNoneIsLoaded() {
    builder = Components.build("G3");
    // G3 registers no startup action.
    assertTrue(builder.getExtensions(OnStartup.class).isEmpty());
    builder = Components.build("G5");
    ProgramRootNode loaded = new ProgramRootNode(new File("one.urp"));
    // With a program already loaded, startup leaves that same instance in place.
    DashBoard.setProgram(loaded);
    builder.getExtensions(OnStartup.class).forEach(OnStartup::onStartup);
    assertSame(loaded, DashBoard.getProgram());
    DashBoard.setProgram(null);
    // With none loaded, startup creates an unnamed program with no children.
    builder.getExtensions(OnStartup.class).forEach(OnStartup::onStartup);
    assertEquals("<unnamed>", DashBoard.getProgram().getName());
    assertEquals(0, DashBoard.getProgram().getChildCount());
  }

  @Test
  public void theSeekWizardsSetTheTypeSwitchToTheNodesCardAndRevealItsFirstChild() throws Exception {
    for (String variant : new String[] {"G3", "G5"}) {
      builder = Components.build(variant);
      MainPanel mainPanel = builder.get(MainPanel.class);
      StackNode node = new StackNode();
      // This node sits under a program root; the node created further down does not.
      new ProgramRootNode(new File("p.urp")).add(node);
      mainPanel.switchTo(NewSeekCard.class, node);
      // Choosing Destacking sets the node's type, replaces the wizard with the variant's seek card
      // and makes the node's first child the visible tree node.
      find((Container) mainPanel.getCurrentCard(), AbstractButton.class, "Destacking").get(0).doClick();
      assertEquals(StackNode.Type.DESTACK, node.getType());
      assertEquals(variant.equals("G3") ? G3SeekCard.class : G5SeekCard.class, mainPanel.getCurrentCard().getClass());
      assertSame(node.getFirstChild(), builder.get(ControlProgramTreeStructure.class).getVisibleNode());

      // For a node outside any program, Stacking still sets the type, but the visible node stays
      // at the earlier node's child.
      StackNode outside = new StackNode();
      mainPanel.switchTo(NewSeekCard.class, outside);
      find((Container) mainPanel.getCurrentCard(), AbstractButton.class, "Stacking").get(0).doClick();
      assertEquals(StackNode.Type.STACK, outside.getType());
      assertSame(node.getFirstChild(), builder.get(ControlProgramTreeStructure.class).getVisibleNode());
    }
  }

  @Test
  public void theG5SetAndWaitCardsShowTheViewPartOfTheNodesType() throws Exception {
    builder = Components.build("G5");
    MainPanel mainPanel = builder.get(MainPanel.class);
    SetNode set = new SetNode();
    mainPanel.switchTo(SetCard.class, set);
    // A new SetNode shows NoActionViewPart. Changing the type while the card is shown swaps the
    // part, and SET_OUTPUT leaves the card with no components at all.
    assertEquals(NoActionViewPart.class, ((Container) mainPanel.getCurrentCard()).getComponent(0).getClass());
    set.setType(SetNode.Type.INCREMENT_VARIABLE);
    assertEquals(IncrementVariableViewPart.class, ((Container) mainPanel.getCurrentCard()).getComponent(0).getClass());
    set.setType(SetNode.Type.SET_OUTPUT);
    assertEquals(0, ((Container) mainPanel.getCurrentCard()).getComponentCount());

    WaitNode wait = new WaitNode();
    wait.setType(WaitNode.Type.TIMER_WAIT);
    // The wait card likewise shows the timer panel and switches to the expression panel when the
    // node's type changes.
    mainPanel.switchTo(WaitCard.class, wait);
    assertEquals(TimerWaitPanel.class, ((Container) mainPanel.getCurrentCard()).getComponent(0).getClass());
    wait.setType(WaitNode.Type.EXPRESSION_WAIT);
    assertEquals(WaitForExpressionPanel.class, ((Container) mainPanel.getCurrentCard()).getComponent(0).getClass());
  }
}
