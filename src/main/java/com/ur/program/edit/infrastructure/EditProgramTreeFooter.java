/*
 * Builds the footer of the EditProgramTree extension on each createFooter call: a toolbar of node
 * editing actions from EditProgramActionFactory, placed on a panel with the disabled background
 * color and wrapped in a vertical panel.
 */
package com.ur.program.edit.infrastructure;

import com.ur.swing.ToolbarBuilder;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.actions.EditProgramActionFactory;
import com.ur.view.gui.ViewContext;

import javax.inject.Inject;
import javax.swing.JComponent;
import javax.swing.JPanel;

@Extension("EditProgramTree")
public class EditProgramTreeFooter implements FooterExtension
{
    private final ViewContext context;
    private final EditProgramActionFactory factory;

    @Inject
    public EditProgramTreeFooter(ViewContext context, EditProgramActionFactory factory)
    {
        this.context = context;
        this.factory = factory;
    }

    @Override
    public JComponent createFooter()
    {

        // A new widget factory and panel are made on each call, so each returned footer is a
        // separate component tree.
        WidgetFactory widgetFactory = context.createWidgetFactory();

        JPanel panel = new JPanel();
        ToolbarBuilder toolBarBuilder = context.createToolBarBuilder(panel);

        toolBarBuilder.addSpacer()
                .add(factory.createMoveNodeUpAction())
                .add(factory.createMoveNodeDownAction())
                .add(factory.createUndoProgramAction())
                .add(factory.createRedoProgramAction())
                .add(factory.createCutProgramNodeAction())
                .add(factory.createCopyProgramNodeAction())
                .add(factory.createPasteProgramNodeAction())
                .add(factory.createDeleteProgramNodeAction())
                .add(factory.createSuppressProgramNodeAction())
                .addSpacer()
                .addSpacer();

        panel.setBackground(G5LookAndFeel.DISABLED_BACKGROUND);
        // The toolbar panel is wrapped in a vertical panel from the widget factory, and that
        // wrapper is what the footer extension returns.
        JPanel footer = widgetFactory.verticalPanel();
        footer.add(panel);
        return footer;
    }
}
