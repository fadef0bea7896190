/*
 * Swing editor card that shows and edits one waypoint node of the program tree. The constructor
 * builds the layout in initComponents and fills a flippable panel with the fixed, variable and
 * relative type panels. updateCard merges repeated refresh requests into a single queued
 * updateLater call. updateLater copies the node's position type, blend settings and name state
 * into the widgets, and enables or disables the add and remove buttons. User actions on the type
 * combo box, stop/blend radio buttons, blend radius field and buttons write back to the node or
 * change the program through EditProgramService. The card also acts as a Provider that returns the
 * waypoint it is currently editing.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.domain.services.NamingService;
import com.ur.i18n.CommandNamesResource;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.program.internal.TextResource;
import com.ur.swing.FlipManager;
import com.ur.swing.FormBuilder;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.g3.URRadioButton;
import com.ur.swing.number.Mode;
import com.ur.swing.number.NumberField;
import com.ur.swing.units.Units;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.util.logging.Log;
import com.ur.view.domain.program.services.EditProgramService;
import com.ur.view.gui.ViewContext;
import com.ur.view.help.HelpLoader;

import gui.commandpanels.WaypointCard;
import gui.program.CircleMoveNode;
import gui.program.EntityFactory;
import gui.program.IgnoreProgramChanges;
import gui.program.MotionDefiningNode;
import gui.program.ProgramNode;
import gui.program.position.WaypointNode;
import gui.program.validation.WaypointNodeValidationStrategyProvider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

/**
 * Implements Provider so the card itself can hand out its current node; get() just casts getNode()
 * to WaypointNode.
 */
public class G3WaypointCard extends WaypointCard
  implements Provider<WaypointNode>
{
  /**
   * Width in pixels of the strut that indents the blend radius field, so the field lines up under
   * the radio button labels rather than under their icons.
   */
  public static final int RADIO_BUTTON_ICON_WIDTH = 24;
  private final EntityFactory entityFactory;
  private final NamingService namingService;
  private final ViewContext viewContext;
  private final AdvancedPositionOptionsPanel advancedPositionOptionsPanel;
  final EditProgramService editProgramService;
  /**
   * True while no refresh is queued; updateCard clears it when it posts a refresh, so repeated
   * calls before the event queue runs add only one updateLater.
   */
  private boolean needToUpdate = true;


  // ==============================================
  // Variable definitions
  // ==============================================

  private JComboBox  waypointTypeComboBox;
  private FlippablePanel waypointTypePanel;
  private ButtonGroup stopOrBlendButtonGroup;
  private URRadioButton    stopRadioButton;
  private URRadioButton    blendRadioButton;
  private NumberField blendRadiusField;
  private JButton        addWaypointAfterButton;
  private JButton        addWaypointBeforeButton;
  private JButton        removeWaypointButton;

  /**
   * initComponents must run first, because the lines after it use waypointTypePanel,
   * waypointTypeComboBox and blendRadiusField, which it creates; calling them earlier would throw
   * a NullPointerException.
   */
  @Inject
  G3WaypointCard(EntityFactory entityFactory, NamingService namingService, ViewContext viewContext, EditProgramService editProgramService, AdvancedPositionOptionsPanel advancedPositionOptionsPanel, G3WaypointFixedTypePanel fixedTypePanel, WaypointVariableTypePanel waypointVariableTypePanel, G3WaypointRelativeTypePanel waypointRelativeTypePanel, WaypointNodeValidationStrategyProvider validationStrategyProvider)
  {
    this.entityFactory = entityFactory;
    this.namingService = namingService;
    this.viewContext = viewContext;
    this.advancedPositionOptionsPanel = advancedPositionOptionsPanel;
    this.editProgramService = editProgramService;

    initComponents();

    // The three type panels are registered as cards, and updatePositionType later selects one of
    // them by its class.
    waypointTypePanel.addCardPanel(fixedTypePanel);
    waypointTypePanel.addCardPanel(waypointVariableTypePanel);
    waypointTypePanel.addCardPanel(waypointRelativeTypePanel);
    waypointTypePanel.setCardParent(this);
    waypointTypeComboBox.setModel(new PositionTypeModel());
    waypointTypeComboBox.setName(WaypointCard.SELECT_WAYPOINT_TYPE);


    // Only positive numbers can be entered, and the provider's blend radius validator flags values
    // it rejects as errors.
    blendRadiusField.setMode(Mode.PositiveNumbers);
    blendRadiusField.setErrorValidationStrategy(new ValidationStrategy[] { validationStrategyProvider.getBlendRadiusValidator() });
    // Committing the field hands its text to the superclass parseBlendValue, which takes the field
    // as its argument.
    blendRadiusField.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        parseBlendValue();
      }
    });
    // Ties this card to its help topic id.
    HelpLoader.assignHelpId(this, "gui:command_waypoint");
  }

  /**
   * The advanced options panel gets the same flip manager as the card.
   */
  @Override
  public void setFlipManager(FlipManager flipManager)
  {
    super.setFlipManager(flipManager);
    advancedPositionOptionsPanel.setFlipManager(flipManager);
  }

  /**
   * Returns early when the waypoint has no motion defining node, because updateBlendFields calls
   * getMotionType() on that node and would otherwise fail.
   */
  protected void updateCard() 
  {
    if(((WaypointNode)node).getMotionDefiningNode() == null)
    {
      return;
    }
    
    // If we need to update then post an invokeLater, and reset the flag.
    // Additional changes added to the event queue will not invoke the update method due to the flag use.
    // When the event is handled the flag is set back to true, so later changes post a new update.
    if(needToUpdate)
    {
      needToUpdate = false;
      // The refresh runs later on the Swing event thread, after the events already queued, so a
      // burst of node changes produces one refresh.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // The flag is set back before the refresh runs, so changes made during or after this
          // refresh can queue another one.
          needToUpdate = true;            
          updateLater();
        }
      });
    }
  }

  /**
   * Performs the actual card update. Will not be invoked directly but
   * through invokeLater() from updateCard()
   */
  private void updateLater()
  {
    this.updatePositionType();
    this.updateBlendFields();

    // The type can only be changed when at most one entity has this waypoint's name, or when the
    // waypoint is VARIABLE; for example, two waypoints both named the same give a size of 2 and a
    // disabled box unless this one is VARIABLE.
    waypointTypeComboBox.setEnabled(namingService.getEntitiesWithName(((WaypointNode)getNode()).getName()).size() <= 1 ||
      ((WaypointNode)getNode()).getType() == PositionNodeType.VARIABLE);

    // Must follow updatePositionType, which exits the old child and switches the panel, so the
    // newly chosen child is the one that is entered.
    waypointTypePanel.enterActiveChild(this.node);
    advancedPositionOptionsPanel.enter(this.node);

    // The same flag drives all three buttons, so inserting next to the waypoint and deleting it
    // are blocked together.
    boolean wpButtonsEnabled = isWaypointManipulationAllowed();
    addWaypointBeforeButton.setEnabled(wpButtonsEnabled);
    addWaypointAfterButton.setEnabled(wpButtonsEnabled);
    removeWaypointButton.setEnabled(wpButtonsEnabled);
  }

  /**
   * Returns false if the current waypoint is contained in a circular move.
   */
  private boolean isWaypointManipulationAllowed()
  {
    // A missing node or a node with no parent counts as allowed; only a parent of type
    // CircleMoveNode blocks editing.
    WaypointNode node = (WaypointNode)getNode();
    if (node == null)
    {
      return true;
    }
    TreeNode parent = node.getParent();
    if (parent == null)
    {
      return true;
    }
    return !(parent instanceof CircleMoveNode);
  }

  private void parseBlendValue()
  {
    super.parseBlendValue(blendRadiusField);
  }

  private void updatePositionType()
  {
    PositionNodeType type = ((WaypointNode)this.node).getType();

    // The current child is exited before the switch, so the old panel is left before another one
    // is entered by updateLater.
    this.waypointTypePanel.exitActiveChild();

    switch (type)
    {
    // UNDEFINED is shown as FIXED, with the fixed panel; only the widgets change here, not the
    // node's type.
    case UNDEFINED:
    case FIXED:
      waypointTypeComboBox.setSelectedItem(PositionNodeType.FIXED);
      this.waypointTypePanel.switchTo(G3WaypointFixedTypePanel.class, this.node);
      break;

    case RELATIVE:
      this.waypointTypeComboBox.setSelectedItem(type);
      this.waypointTypePanel.switchTo(G3WaypointRelativeTypePanel.class, this.node);
      break;

    case VARIABLE:
      this.waypointTypeComboBox.setSelectedItem(type);
      this.waypointTypePanel.switchTo(WaypointVariableTypePanel.class, this.node);
      break;

    default:
      // For any other type the combo box and panel keep their earlier state, but the active child
      // has already been exited.
      Log.error("WaypointCard.updatePositionType() Error: Unhandled positionType: " + type);
      break;
    }
  }

  /**
   * Copies the node's blend settings into the radio buttons and field, then sets labels that
   * depend on the motion type.
   */
  public void updateBlendFields()
  {
    TextResource resource = this.viewContext.getTextResource(TextResource.class);
    ((WaypointNode)this.node).setBlendRadiusToMaximumAllowed();
    // Stop is shown as selected when the node uses the shared blend parameter, and blend when it
    // does not, so the two buttons never disagree.
    this.stopRadioButton.setSelected(((WaypointNode)this.node).isUseSharedBlendParameter());
    this.blendRadioButton.setSelected(!((WaypointNode)this.node).isUseSharedBlendParameter());
    // The node keeps the radius in metres; Units.convert_from_m produces the text for the field,
    // whose unit label is set to millimetres in initComponents.
    this.blendRadiusField.setText(Units.convert_from_m(((WaypointNode)this.node).getBlendRadius()));
    // The radius can only be edited while blend is chosen.
    this.blendRadiusField.setEnabled(this.blendRadioButton.isSelected());

    MotionDefiningNode.MotionType motionType = ((WaypointNode)this.node).getMotionDefiningNode().getMotionType();

    // Under a PROCESS_MOVE the first button means using the shared process blend radius; under any
    // other motion it means stopping at the point.
    if (motionType == MotionDefiningNode.MotionType.PROCESS_MOVE)
    {
      this.stopRadioButton.setText(resource.useSharedProcessBlendRadius());
      this.blendRadioButton.setText(resource.blendWithRadius());
    }
    else
    {
      this.stopRadioButton.setText(resource.stopAtThisPoint());
      this.blendRadioButton.setText(resource.blendWithRadius());
    }

    ((WaypointNode)getNode()).getProgramRootNode().update();
  }

  /**
   * Stop sets stop point and shared blend to true, and blend sets both to false. If neither button
   * is selected only an error is logged, but the fields are still refreshed from the node.
   */
  @CompoundProgramChange
  void updateStoppointChoice()
  {
    if (this.stopRadioButton.isSelected())
    {
      ((WaypointNode)this.node).setStopPoint(true);
      ((WaypointNode)this.node).setUseSharedBlendParameter(true);
    }
    else if (this.blendRadioButton.isSelected())
    {
      ((WaypointNode)this.node).setStopPoint(false);
      ((WaypointNode)this.node).setUseSharedBlendParameter(false);
    }
    else
    {
      Log.error("neither blend or stop selected");
    }
    updateBlendFields();
  }

  @IgnoreProgramChanges
  final ProgramNode createNewWaypointNode()
  {

    // The name comes from the naming service, built from the default waypoint name and unique
    // among WaypointNode names.
    WaypointNode newWaypoint = this.entityFactory.createWaypointNode();
    String uniqueName = this.namingService.makeUniqueName(WaypointNode.class, WaypointNode.DEFAULT_NAME);
    newWaypoint.setName(uniqueName);
    return newWaypoint;
  }

  /**
   * Keeps name registration in step with the type. Choosing VARIABLE removes the node's name from
   * the naming service. Leaving VARIABLE sets the new type first, then gives the node a fresh
   * unique name and registers it. For example, going from VARIABLE to FIXED runs the second
   * branch, so the final check finds the types equal and does not set the type again.
   */
  @CompoundProgramChange
  private void waypointTypeComboBoxActionPerformed(ActionEvent evt)
  {
    PositionNodeType type = (PositionNodeType)this.waypointTypeComboBox.getSelectedItem();

    if (type == PositionNodeType.VARIABLE)
    {
      this.namingService.deregisterNamedEntity((NamedEntity)this.node);
      Log.info("Deregistering name of WaypointNode");
    }
    else if ((((WaypointNode)this.node).getType() == PositionNodeType.VARIABLE) && (((WaypointNode)this.node).getType() != type))
    {
      Log.info("Generating unique name for WaypointNode");
      ((WaypointNode)this.node).setType(type);
      String uniqueName = this.namingService.makeUniqueName(WaypointNode.class, WaypointNode.DEFAULT_NAME);
      ((WaypointNode)this.node).setName(uniqueName);
      this.namingService.registerNamedEntity((NamedEntity)this.node);
    }

    // Covers every other change, such as FIXED to RELATIVE, and the switch to VARIABLE after its
    // name has been removed.
    if (type != ((WaypointNode)this.node).getType())
    {
      ((WaypointNode)this.node).setType(type);
    }
  }

  private void blendRadiusFieldActionPerformed(ActionEvent evt)
  {
    parseBlendValue();
  }

  private void removeWaypointButtonActionPerformed(ActionEvent evt)
  { 
    // Deletion goes through the edit service, which is given this card's node.
    this.editProgramService.deleteNode(this.node);
  }

  private void stopRadioButtonActionPerformed(ActionEvent evt)
  {
    // Both radio buttons run the same handler, which checks which one is now selected.
    updateStoppointChoice();
  }

  private void blendRadioButtonActionPerformed(ActionEvent evt)
  {
    updateStoppointChoice();
  }

  @Override
  public WaypointNode get()
  {
    // Cast without a check, so it assumes the card is only given waypoint nodes.
    return (WaypointNode)getNode();
  }

  private void initComponents()
  {
    TextResource resource = this.viewContext.getTextResource(TextResource.class);

    // Every widget is created here, before the form builder places them.
    this.stopOrBlendButtonGroup = new ButtonGroup();
    this.waypointTypeComboBox = new JComboBox();
    this.blendRadiusField = new NumberField();
    this.stopRadioButton = new URRadioButton();
    this.blendRadioButton = new URRadioButton();
    this.waypointTypePanel = new FlippablePanel();
    // Indent the blend radius field by the width of a radio button icon
    Box horizontalBox = Box.createHorizontalBox();
    // The strut comes before the field inside the box, so the field is pushed right by
    // RADIO_BUTTON_ICON_WIDTH.
    horizontalBox.add(Box.createHorizontalStrut(RADIO_BUTTON_ICON_WIDTH));
    horizontalBox.add(this.blendRadiusField);
    this.removeWaypointButton = new JButton();
    this.addWaypointBeforeButton = new JButton();
    this.addWaypointAfterButton = new JButton();

    // The card's component name, WaypointCard, is set separately from the combo box name used in
    // the constructor.
    setName("WaypointCard");

    CommandNamesResource commands = this.viewContext.getTextResource(CommandNamesResource.class);

    // Rows are added in call order, top to bottom: the header with the type box, the type panel,
    // advanced options, the two radio buttons, the indented blend field, then the insert and
    // remove buttons. setOnPanel then installs the result on this card.
    this.viewContext.createFormBuilder()
      .headerLabel(commands.Waypoint(), FormBuilder.PanelConstraints.SPAN_3_COLUMNS)
      .component(this.waypointTypeComboBox)
      .end()
      .component(this.waypointTypePanel, FormBuilder.PanelConstraints.SPAN_4_COLUMNS, FormBuilder.PanelConstraints.SPAN_10_ROWS)
      .end(10)
      .end()
      .spacer(2)
      .component(this.advancedPositionOptionsPanel, FormBuilder.PanelConstraints.SPAN_2_COLUMNS, FormBuilder.PanelConstraints.SPAN_4_ROWS, FormBuilder.PanelConstraints.INDENT)
      .end()
      .component(this.stopRadioButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS, FormBuilder.PanelConstraints.INDENT)
      .end()
      .component(this.blendRadioButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS, FormBuilder.PanelConstraints.INDENT)
      .end()
      .component(horizontalBox, FormBuilder.PanelConstraints.INDENT)
      .end()
      .component(this.addWaypointBeforeButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS, FormBuilder.PanelConstraints.BUTTON_ROW)
      .end()
      .component(this.addWaypointAfterButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS, FormBuilder.PanelConstraints.BUTTON_ROW)
      .component(this.removeWaypointButton, FormBuilder.PanelConstraints.INDENT, FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
      .end()
      .setOnPanel(this);

    // --------------------------------------------------------------------------
    // Position Type Panel
    // --------------------------------------------------------------------------

    this.advancedPositionOptionsPanel.setBorder(BorderFactory.createTitledBorder(resource.advancedOptions()));

    this.waypointTypeComboBox.setModel(new PositionTypeModel());
    // The renderer gets the text resource so it can label each position type.
    this.waypointTypeComboBox.setRenderer(new PositionTypeCellRenderer(resource));
    this.waypointTypeComboBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        G3WaypointCard.this.waypointTypeComboBoxActionPerformed(evt);
      }
    });
    // --------------------------------------------------------------------------
    // Blend Parameter Panel
    // --------------------------------------------------------------------------

    this.stopRadioButton.setText(resource.stopAtThisPoint());

    this.blendRadioButton.setText(resource.blendWithRadius());

    this.blendRadiusField.setUnit(Units.getText().unitMm());
    this.blendRadiusField.setHorizontalAlignment(SwingConstants.TRAILING);
    // Placeholder text that updateBlendFields replaces with the node's radius on the first
    // refresh.
    this.blendRadiusField.setText("100.00");
    this.blendRadiusField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        G3WaypointCard.this.blendRadiusFieldActionPerformed(evt);
      }
    });
    // Both radio buttons are in one group, so selecting one clears the other.
    this.stopOrBlendButtonGroup.add(this.stopRadioButton);
    this.stopRadioButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        G3WaypointCard.this.stopRadioButtonActionPerformed(evt);
      }
    });
    this.stopOrBlendButtonGroup.add(this.blendRadioButton);
    this.blendRadioButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        G3WaypointCard.this.blendRadioButtonActionPerformed(evt);
      }
    });
    // --------------------------------------------------------------------------
    // Edit Panel
    // --------------------------------------------------------------------------

    this.removeWaypointButton.setText(resource.removeThisWaypoint());
    // Centres the button's text horizontally.
    this.removeWaypointButton.setHorizontalTextPosition(SwingConstants.CENTER);
    this.removeWaypointButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        G3WaypointCard.this.removeWaypointButtonActionPerformed(evt);
      }
    });
    this.addWaypointBeforeButton.setText(resource.addWaypointBefore());
    this.addWaypointBeforeButton.addActionListener(new ActionListener()
    {
      
      // Makes a new uniquely named waypoint and inserts it before the node on this card; the
      // handler that follows does the same but inserts after it.
      @Override
      @CompoundProgramChange
      public void actionPerformed(ActionEvent evt)
      {
        ProgramNode node = createNewWaypointNode();
        editProgramService.insertNodeBefore(node, G3WaypointCard.this.node);
      }
    });
    this.addWaypointAfterButton.setText(resource.addWaypointAfter());
    this.addWaypointAfterButton.addActionListener(new ActionListener()
    {
      
      @Override
      @CompoundProgramChange
      public void actionPerformed(ActionEvent evt)
      {
        ProgramNode node = createNewWaypointNode();
        editProgramService.insertNodeAfter(node, G3WaypointCard.this.node);
      }
    });
  }
}
