/*
 * Singleton accordion panel of buttons that insert program nodes, annotated as an EditProgramTree
 * extension. The constructor fills three fixed sections from the action factory, then lets the
 * contribution provider add contributed node factories, which go either to the templates section
 * or to a URCaps section created on demand. A program-mode listener disables the buttons in
 * Calibration mode and enables them in any other mode, and each button recolors its text when its
 * enabled state changes. The view is wrapped once in a scroll pane, which create returns.
 */
package com.ur.program.edit.infrastructure;

import com.ur.program.internal.TextResource;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.LeftOfExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.view.actions.AddNodeActionFactory;
import com.ur.view.gui.AccordionView;
import com.ur.view.gui.ViewContext;
import com.ur.view.gui.treeview.BaseAccordionView;
import com.ur.view.polyscope.module.ProgramContributionProvider;
import com.ur.view.polyscope.module.ProgramModule;

import gui.polyscope.ProgramModeHolder;
import gui.polyscope.program.ProgramFactorySite;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

@Extension("EditProgramTree")
@ExtensionPoint("AddNodeStructure")
@Singleton
public class AddNodeStructureView extends BaseAccordionView implements LeftOfExtension, AccordionView
{

    /**
     * Built at the end of the constructor and returned by every create call, so all callers share
     * one scroll pane around this view.
     */
    private JScrollPane thisScroll = null;
    /**
     * Names set on the components returned by addSection, one per section.
     */
    public static final String BASIC_NODES_SECTION = "basicNodesSection." + AddNodeStructureView.class.getSimpleName();
    public static final String ADVANCED_NODES_SECTION = "advancedNodesSection." + AddNodeStructureView.class.getSimpleName();
    public static final String WIZARD_NODES_SECTION = "wizardNodesSection." + AddNodeStructureView.class.getSimpleName();
    public static final String URCAPS_NODES_SECTION = "uRCapsNodesSection." + AddNodeStructureView.class.getSimpleName();

    @Inject
    public AddNodeStructureView(TextResource text, ViewContext viewContext, AddNodeActionFactory actionFactory, ProgramContributionProvider provider, EventManager eventManager)
    {
        super(viewContext);

        // factory is inherited from BaseAccordionView; all four panels are created up front, but
        // urcap is added as a section only when needed.
        final JPanel basic = factory.verticalPanel();
        final JPanel advanced = factory.verticalPanel();
        final JPanel templates = factory.verticalPanel();
        final JPanel urcap = factory.verticalPanel();

        addSection(text.basicTab(), basic).setName(BASIC_NODES_SECTION);
        addSection(text.advancedTab(), advanced).setName(ADVANCED_NODES_SECTION);
        addSection(text.templatesTab(), templates).setName(WIZARD_NODES_SECTION);

        basic.add(setupButton(actionFactory.createAddMoveNodeAction()));
        basic.add(setupButton(actionFactory.createAddWaypointNodeAction()));
        basic.add(setupButton(actionFactory.createAddWaitNodeAction()));
        basic.add(setupButton(actionFactory.createAddSetNodeAction()));
        basic.add(setupButton(actionFactory.createAddPopupNodeAction()));
        basic.add(setupButton(actionFactory.createAddHaltNodeAction()));
        basic.add(setupButton(actionFactory.createAddCommentNodeAction()));
        basic.add(setupButton(actionFactory.createAddFolderNodeAction()));
        basic.setBackground(G5LookAndFeel.ADD_NODE_STRUCTURE);

        advanced.add(setupButton(actionFactory.createAddLoopNodeAction()));
        advanced.add(setupButton(actionFactory.createAddSubProgramNodeAction()));
        advanced.add(setupButton(actionFactory.createAddAssignmentNodeAction()));
        advanced.add(setupButton(actionFactory.createAddIfNodeAction()));
        advanced.add(setupButton(actionFactory.createAddScriptNodeAction()));
        advanced.add(setupButton(actionFactory.createAddEventNodeAction()));
        advanced.add(setupButton(actionFactory.createAddThreadNodeAction()));
        advanced.add(setupButton(actionFactory.createAddSwitchNodeAction()));
        advanced.add(setupButton(actionFactory.createAddTimerNodeAction()));
        advanced.setBackground(G5LookAndFeel.ADD_NODE_STRUCTURE);

        templates.add(setupButton(actionFactory.createAddPalletNodeAction()));
        templates.add(setupButton(actionFactory.createAddSeekNodeAction()));
        templates.add(setupButton(actionFactory.createAddForceNodeAction()));
        templates.setBackground(G5LookAndFeel.ADD_NODE_STRUCTURE);

        provider.contributeToProgramFactory(new ProgramFactorySite()
        {
            @Override
            public void addProgramNodeFactory(final ProgramModule.ContributableProgramNodeFactory each)
            {
                // Deprecated and non-user-insertable factories get no button.
                if(each.isDeprecated() || each.isNonUserInsertable())
                    return;

                Action contributedAction = actionFactory.createAddContributedProgramNodeFactoryAction(each);
                AbstractButton button = setupButton(contributedAction);
                if(each.isThirdParty())
                {
                    // urcap has no parent until addSection places it, so the URCaps section is
                    // added on the first third-party factory and reused afterwards; with none, the
                    // section never appears.
                    if(urcap.getParent() == null)
                        addSection("URCaps", urcap).setName(URCAPS_NODES_SECTION);
                    urcap.add(button);
                }
                else
                {
                    // Other contributions are appended after the fixed pallet, seek and force
                    // buttons.
                    templates.add(button);
                }
            }
        });
        // Colored even if the URCaps section is never added.
        urcap.setBackground(G5LookAndFeel.ADD_NODE_STRUCTURE);

        setBackground(G5LookAndFeel.ADD_NODE_STRUCTURE);

        eventManager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, new ProgramModeHolder.ProgramModeListener(){
            @Override
            public void changedMode(ProgramModeHolder.ProgramMode newMode)
            {
                // Calibration mode disables all four panels and their buttons; every other mode
                // enables them, including urcap even when it holds no buttons.
                if(newMode == ProgramModeHolder.ProgramMode.Calibration)
                    setAccordianEnabled(false);
                else
                    setAccordianEnabled(true);
            }

            private void setAccordianEnabled(boolean b)
            {
                setAllSubcomponentsEnabled(basic,b);
                setAllSubcomponentsEnabled(advanced,b);
                setAllSubcomponentsEnabled(templates,b);
                setAllSubcomponentsEnabled(urcap,b);
            }
            // Only direct children are changed, not components nested deeper; each change fires
            // the enabled listener that recolors button text.
            private void setAllSubcomponentsEnabled(JPanel panel, boolean b)
            {
                panel.setEnabled(b);
                for(Component component : panel.getComponents())
                {
                    component.setEnabled(b);
                }
            }
        });
        thisScroll = new JScrollPane(this);
        thisScroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        thisScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Set the preffered size so there is room in panel for scroll bar.
        thisScroll.getVerticalScrollBar().setPreferredSize(new Dimension(28, 0));
        // The horizontal bar gets the same 28 px thickness as the vertical one.
        thisScroll.getHorizontalScrollBar().setPreferredSize(new Dimension(0, 28));
        thisScroll.setWheelScrollingEnabled(true);
    }

    @Override
    public JComponent create()
    {
        return thisScroll;
    }

    private AbstractButton setupButton(Action action)
    {
        // decorateButton must return a JButton here, or the cast throws ClassCastException.
        JButton button = (JButton)decorateButton(factory.createButton(action));
        setEnabledListenerForHtmlButton(button);
        return button;
    }

    private void setEnabledListenerForHtmlButton(JButton btn)
    {
        btn.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Reacts only to enabled changes fired by buttons and ignores other properties.
                if((evt.getSource() instanceof AbstractButton) && "enabled".equals(evt.getPropertyName()))
                {
                    AbstractButton target = (AbstractButton) evt.getSource();
                    // Colors are read from the UIManager defaults on every change, so they follow
                    // the installed look and feel.
                    target.setForeground(target.isEnabled() ? (Color) UIManager.getDefaults().get("Button.foreground") : (Color) UIManager.getDefaults().get("Button.disabledText"));
                }
            }
        });
    }
}
