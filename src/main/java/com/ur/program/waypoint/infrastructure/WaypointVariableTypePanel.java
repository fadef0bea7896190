/*
 * Shows a card where the user picks a variable as the target position of a waypoint node.
 * updateCard rebuilds the combo box from all program and installation variables, keeps only the
 * defined ones, and selects either the placeholder entry or the node's current variable. When the
 * combo box fires an action, the selection is written back to the node and the warning label is
 * recomputed. The warning appears only for an installation variable reference that is neither a
 * pose nor a joint vector.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.program.internal.TextResource;
import com.ur.resources.ImageResource;
import com.ur.swing.ComboBoxRenderer;
import com.ur.util.CollectionUtils;
import com.ur.util.Predicate;
import com.ur.util.logging.Log;
import com.ur.view.gui.ViewContext;
import com.ur.view.help.HelpLoader;
import com.ur.view.variables.InstallationVariableReference;
import com.ur.view.variables.core.Variable;
import com.ur.view.variables.core.VariableSet;
import com.ur.view.variables.domain.VariableLookupService;

import gui.commandpanels.CommandPanel;
import gui.program.position.WaypointNode;
import gui.program.services.GeomFeatureVariable;
import gui.swing.renderers.VariableComboBoxModel;
import gui.swing.renderers.VariableRenderingStrategy;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.inject.Inject;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WaypointVariableTypePanel extends CommandPanel<WaypointNode> {

    /**
     * Component name given to the combo box in the constructor, so it can be located by name.
     */
    public static final String VARIABLE_SELECTOR = "variableSelector.WaypointVariableTypePanel";
    private final ViewContext viewContext;
    private final VariableLookupService lookupService;

    private JPanel jPanel3;
    private JPanel jPanel6;
    private JLabel moveRobotHere;
    private JLabel useVariable;
    private JComboBox variableSelectorComboBox;
    private JLabel warningLabel;

    @Inject
    public WaypointVariableTypePanel(ViewContext viewContext, VariableLookupService lookupService) {
        super(WaypointNode.class);
        this.viewContext = viewContext;
        this.lookupService = lookupService;
        // initComponents creates every label and the combo box, so it must run before setName and
        // finalizeComponents dereference them.
        initComponents();
        variableSelectorComboBox.setName(VARIABLE_SELECTOR);
        finalizeComponents();
    }

    private void finalizeComponents() {
        TextResource resource = viewContext.getTextResource(TextResource.class);
        HelpLoader.assignHelpId(this, "gui:command_waypoint_variable");
        ComboBoxRenderer.bindRenderer(variableSelectorComboBox, new VariableRenderingStrategy());
        warningLabel.setIcon(ImageResource.formWarning());
        warningLabel.setText(resource.notAValidPose());
        // Stays hidden until updateWarningLabel finds a selection that needs it.
        warningLabel.setVisible(false);
        moveRobotHere.setText(resource.moveTheRobotToAVariablePosition());
        useVariable.setText(resource.useVariable());
    }

    protected void updateCard() {
        VariableSet variables = lookupService.getAllProgramAndInstallationVariables();

        // A fresh model is built on every refresh, with the placeholder always at index 0.
        // Selecting that entry stores null on the node unless the placeholder is itself a
        // Variable, because the listener only keeps Variable instances.
        VariableComboBoxModel comboBoxModel = new VariableComboBoxModel();
        comboBoxModel.addElement(viewContext.getTextResource(TextResource.class).placeholderVariable());
        comboBoxModel.addVariables(getDefinedVariables(variables));
        if (node.getVariable() == null) {
            comboBoxModel.setSelectedItem(comboBoxModel.getElementAt(0));
        } else {
            comboBoxModel.selectVariable(node.getVariable());
        }
        variableSelectorComboBox.setModel(comboBoxModel);

        // The warning is read from the combo box selection, so it has to be recomputed after the
        // new model is installed.
        updateWarningLabel();
    }

    private void updateWarningLabel() {
        Object selectedItem = variableSelectorComboBox.getSelectedItem();
        // Only installation variable references are checked; any other selection, including the
        // placeholder, hides the warning.
        if (selectedItem instanceof InstallationVariableReference) {
            boolean isPoseOrJointVector = ((InstallationVariableReference) selectedItem).isPoseOrJointVector();
            warningLabel.setVisible(! isPoseOrJointVector);
        } else {
            warningLabel.setVisible(false);
        }
    }

    /**
     * Keeps a geometric feature variable only if both it and the variable it dereferences to are
     * defined. For example, a feature whose target is undefined is dropped even though the feature
     * itself is defined. Every other variable is kept when it is not undefined.
     */
    public Collection<? extends Variable> getDefinedVariables(Iterable<Variable> variables) {
        return CollectionUtils.filter(variables, new Predicate<Variable>() {
            @Override
            public boolean test(Variable variable) {
                if (variable instanceof GeomFeatureVariable) {
                    GeomFeatureVariable geomFeatureVariable = (GeomFeatureVariable) variable;
                    return !geomFeatureVariable.isUndefined() && !geomFeatureVariable.dereference().isUndefined();
                }
                return !variable.isUndefined();
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        TextResource resource = viewContext.getTextResource(TextResource.class);
        jPanel3 = new JPanel();
        moveRobotHere = new JLabel();
        jPanel6 = new JPanel();
        useVariable = new JLabel();
        variableSelectorComboBox = new JComboBox();
        warningLabel = new JLabel();

        setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel3.setLayout(new GridLayout(3, 1));

        moveRobotHere.setText(resource.moveTheRobotToAVariablePosition());
        jPanel3.add(moveRobotHere);

        jPanel6.setLayout(new FlowLayout(FlowLayout.RIGHT));

        useVariable.setText(resource.useVariable());
        jPanel6.add(useVariable);

        variableSelectorComboBox.setPreferredSize(new Dimension(180, 30));
        variableSelectorComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                variableSelectorComboBoxActionPerformed(evt);
            }
        });
        jPanel6.add(variableSelectorComboBox);

        jPanel3.add(jPanel6);

        add(jPanel3);

        warningLabel.setText(resource.notAValidPose());
        add(warningLabel);
    }// </editor-fold>

    private void variableSelectorComboBoxActionPerformed(ActionEvent evt) {
        // The listener can fire while no node is bound, for example during model changes; it logs
        // the case and leaves everything unchanged.
        if (node == null) {
            Log.error("WaypointVariableTypePanel.variableSelectorComboBoxActionPerformed() Error: waypointNode is null");
            return;
        }
        Object selectedItem = variableSelectorComboBox.getSelectedItem();
        // Any selection that is not a Variable clears the node's variable rather than storing the
        // raw item.
        node.setVariable(selectedItem instanceof Variable ? (Variable) selectedItem : null);
        updateWarningLabel();
    }

}
