/*
 * Presents a static choice between stacking and destacking for the current node. Each button has
 * entityFactory apply the matching StackNode type and adjust the nodes. It then switches to the
 * card class the node now reports. If the node has children and sits under a ProgramRootNode, its
 * first child is revealed in the program tree. updateCard does nothing because the card shows no
 * node-dependent data.
 */
package com.ur.program.wizards.infrastructure;

import com.ur.program.internal.TextResource;
import com.ur.resources.IllustrationImageResource;
import com.ur.util.swing.HTML;
import com.ur.view.gui.ViewContext;
import com.ur.view.help.HelpLoader;

import gui.commandpanels.ControlProgramTreeStructure;
import gui.commandpanels.wizards.NewSeekCard;
import gui.program.EntityFactory;
import gui.program.ProgramNode;
import gui.program.ProgramRootNode;
import gui.program.StackNode;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class G3NewSeekCard extends NewSeekCard {

    /**
     * Component name set on the destack button, so it can be located by name.
     */
    public static final String SEEK_DESTACK = "seek_destack.NewSeekCard";
    private final EntityFactory entityFactory;
    private final ControlProgramTreeStructure controlProgramTreeStructure;
    private final ViewContext viewContext;
    private JButton destackButton;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JButton stackButton;
    private JLabel titleLabel;

    @Inject
    G3NewSeekCard(EntityFactory entityFactory, ControlProgramTreeStructure controlProgramTreeStructure, ViewContext viewContext) {
        this.entityFactory = entityFactory;
        this.controlProgramTreeStructure = controlProgramTreeStructure;
        this.viewContext = viewContext;
        // The buttons must exist before help ids and the name are attached to them.
        initComponents();
        assignHelpIds();
        destackButton.setName(SEEK_DESTACK);
    }

    private void assignHelpIds() {
        HelpLoader.assignHelpId(this, "gui:command_seek");
        HelpLoader.assignHelpId(stackButton, "gui:command_stack");
        HelpLoader.assignHelpId(destackButton, "gui:command_destack");
    }

    protected void updateCard() {
        /**
         * No dynamic fields in this card
         */
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        TextResource resource = viewContext.getTextResource(TextResource.class);

        titleLabel = new JLabel();
        stackButton = new JButton();
        destackButton = new JButton();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();

        titleLabel.setText(resource.commandStackTypeSelect());

        stackButton.setText(resource.Stacking());
        stackButton.setHorizontalTextPosition(SwingConstants.LEADING);
        // This preferred width is overridden in the horizontal layout, which fixes the button at
        // 200 pixels wide; the 60-pixel height is also superseded by the 70 given in the vertical
        // group.
        stackButton.setPreferredSize(new Dimension(130, 60));
        stackButton.setVerticalTextPosition(SwingConstants.TOP);
        stackButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                stackButtonActionPerformed(evt);
            }
        });

        destackButton.setText(resource.Destacking());
        destackButton.setName(SEEK_DESTACK);

        destackButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                destackButtonActionPerformed(evt);
            }
        });

        jLabel1.setText(HTML.html(resource.pleaseSelectBetweenStackingAndDestacking()));

        jLabel3.setIcon(IllustrationImageResource.stack());

        jLabel4.setIcon(IllustrationImageResource.destack());

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Two columns sit side by side: the stack button with its picture indented 34 pixels, and
        // 49 pixels further right the destack button with its picture indented 82 pixels. The
        // title and instruction labels span the full width, and the trailing gap prefers 95 pixels
        // but may grow.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(stackButton, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addGap(34, 34, 34)
                .addComponent(jLabel3)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addComponent(destackButton, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addGap(82, 82, 82)
                .addComponent(jLabel4))))
                .addComponent(jLabel1)
                .addComponent(titleLabel))
                .addContainerGap(95, Short.MAX_VALUE))
                );
        // The button group is created non-resizable, and both buttons may grow without limit. Each
        // button is therefore stretched to the group's height, the larger of 70 and the destack
        // button's preferred height, so the two always match.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addGap(42, 42, 42)
                .addComponent(jLabel1)
                .addGap(42, 42, 42)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(destackButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(stackButton, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3)
                .addComponent(jLabel4))
                .addContainerGap(13, Short.MAX_VALUE))
                );
    }// </editor-fold>

    private void stackButtonActionPerformed(ActionEvent evt) {
        // Sets the type first, so the card class and children read in updateCardAndShowNewChildren
        // already reflect stacking.
        entityFactory.setTypeAndAdjustNodes(node, StackNode.Type.STACK);
        updateCardAndShowNewChildren();
    }

    private void destackButtonActionPerformed(ActionEvent evt) {
        // Same flow as stacking, with the destack type.
        entityFactory.setTypeAndAdjustNodes(node, StackNode.Type.DESTACK);
        updateCardAndShowNewChildren();
    }

    private void updateCardAndShowNewChildren() {
        // A failure while switching cards is only printed to standard error, and the method still
        // goes on to reveal the first child.
        try {
            switchTo(node.getCardClass(), node);
        } catch (Exception e) {
            System.err.println("Switching to something that was not a stacknode.");
        }
        // getFirstChild is only reached when at least one child exists.
        if (node.getChildCount() == 0) {
            return;
        }
        Object root = node.getRoot();
        Object firstChild = node.getFirstChild();
        // Reveals the first child only when the node is attached under a program root and the
        // child is a ProgramNode; otherwise the tree is left as it is.
        if (root instanceof ProgramRootNode && firstChild instanceof ProgramNode) {
            controlProgramTreeStructure.makeVisible((ProgramNode) firstChild);
        }
    }
}
