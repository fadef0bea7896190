/*
 * Shows a fixed waypoint either as a 3D robot preview or as a "?" placeholder, chosen by whether
 * the node is undefined, with buttons to set the waypoint, edit its pose or move the robot to it.
 * enter() must run before any button is used, because it stores the WaypointNode that every
 * listener reads; exit() clears it and hides the canvas. Move requests open AutoMoveTab with
 * either the waypoint pose for a linear move or its joint vector. Set requests open MoveTab with
 * the node, through the card stack.
 */
package com.ur.program.waypoint.infrastructure;

import static com.ur.swing.FormBuilder.PanelConstraints.BUTTON_ROW;
import static com.ur.swing.FormBuilder.PanelConstraints.INDENT;
import static com.ur.swing.FormBuilder.PanelConstraints.SPAN_2_COLUMNS;
import static com.ur.swing.FormBuilder.PanelConstraints.SPAN_3_COLUMNS;
import static com.ur.swing.FormBuilder.PanelConstraints.SPAN_5_ROWS;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.move.MoveTab;
import com.ur.polyscope.move.automove.AutoMoveTab;
import com.ur.polyscope.move.poseeditor.PoseEditorPanel;
import com.ur.polyscope.viewfacade.monitor.RunningRobotRequirement;
import com.ur.polyscope.visualizer.ProgramVisualization;
import com.ur.polyscope.visualizer.RobotCanvas3D;
import com.ur.polyscope.visualizer.RobotCanvas3DFactory;
import com.ur.polyscope.visualizer.appearance.PositionRobotAppearance;
import com.ur.program.internal.TextResource;
import com.ur.swing.CardPanel;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.view.hmc.HMC;

import gui.commandpanels.IEditPoseListener;
import gui.commandpanels.WaypointCard;
import gui.program.position.WaypointNode;
import gui.tools.URDialogCreator;
import gui.tools.dialogs.CardLayoutUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This view represents a "Fixed" type of waypoint Lets the user set the waypoint to
 * current robot position. Perform a movej() or moveL() to this waypoint position.
 * also allows user to edit the pose or joint position of this waypoint.
 */
class G3WaypointFixedTypePanel extends CardPanel implements IEditPoseListener {
    /**
     * Card names for robotPanel's CardLayout; the same keys are used in add() and in flipToCard(),
     * so renaming one means renaming both uses.
     */
    private static final String DEFINED = "defined";
    private static final String UNDEFINED = "undefined";

    private final ViewContext viewContext;
    private PoseEditorPanel poseEditorPanel;
    private final LinkWaypointView linkWaypointView;
    private final RobotCanvas3DFactory robotCanvas3DFactory;
    //This is set whenever the View is presented using enter()
    private WaypointNode waypointNode;
    private JButton setWaypoint;
    private JButton editPose;
    private JButton moveRobotHereButton;
    private JPanel robotPanel;
    private final RunningRobotRequirement runningRobotRequirement;
    private RobotCanvas3D robotCanvas3D;
    private ProgramVisualization programVisualizer;

    @Inject
    G3WaypointFixedTypePanel(ViewContext viewContext, PoseEditorPanel poseEditorPanel,
        LinkWaypointView linkWaypointView, RobotCanvas3DFactory robotCanvas3DFactory,
        RunningRobotRequirement runningRobotRequirement) {
        this.viewContext = viewContext;
        this.poseEditorPanel = poseEditorPanel;
        this.linkWaypointView = linkWaypointView;
        this.robotCanvas3DFactory = robotCanvas3DFactory;
        this.runningRobotRequirement = runningRobotRequirement;
        // initComponents creates the buttons, so the setName call below must follow it or
        // moveRobotHereButton would still be null.
        initComponents(viewContext, linkWaypointView);
        moveRobotHereButton.setName(WaypointCard.MOVE_ROBOT_HERE);
    }

    @Override
    public void enter(Object o) {
        
        // There is no type or null check here: a non-WaypointNode argument throws
        // ClassCastException, and a null one fails at the getPositionReference() call below.
        waypointNode = (WaypointNode)o;
        linkWaypointView.update(waypointNode);
        waypointNode.getPositionReference();
        // A single isUndefined() result drives three things: the move button, the card shown
        // (preview or "?"), and canvas visibility.
        moveRobotHereButton.setEnabled(!waypointNode.isUndefined());
        CardLayoutUtil.flipToCard(robotPanel, waypointNode.isUndefined() ? UNDEFINED : DEFINED);
        robotCanvas3D.setVisible(!waypointNode.isUndefined());

        // The joint update is queued on the canvas rather than applied here; the null check inside
        // means a task that runs after exit() has cleared the node does nothing.
        robotCanvas3D.addQueue(new Runnable() {
            public void run() {
                if(waypointNode!= null) {
                    JointPositionVector jp=waypointNode.getActualJointPositionVector();
                    robotCanvas3D.setJointAngleVector(jp);
                    programVisualizer.clearVisualization();
                }
            }
        });

    }

    @Override
    public Object exit() {
        // The node is cleared so that queued canvas tasks and later button presses see null and
        // take their undefined or skip paths.
        robotCanvas3D.setVisible(false);
        waypointNode = null;
        return super.exit();
    }

    private void initComponents(ViewContext viewContext, LinkWaypointView linkWaypointView) {
        TextResource resource = viewContext.getTextResource(TextResource.class);
        moveRobotHereButton = new JButton(resource.moveRobotHere());
        moveRobotHereButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveRobotHereButtonActionPerformed(evt);
            }
        });

        setWaypoint = new JButton(resource.setThisWaypoint());
        setWaypoint.setName(WaypointCard.SET_WAYPOINT);
        setWaypoint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // MoveTab is opened only when the running-robot check returns true; the current
                // node is passed along as the card argument.
                if (runningRobotRequirement.checkAndInformBadState()) {
                    stackCurrentCardAndSwitchTo(MoveTab.class, waypointNode);
                }
            }
        });

        editPose = new JButton(resource.editPose());
        editPose.setName("changeThisWaypointButton");
        editPose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // This panel is passed as the IEditPoseListener, the same call handlePoseEdit()
                // makes.
                poseEditorPanel.show(waypointNode, new WaypointPoseEditorListener(waypointNode), G3WaypointFixedTypePanel.this);
                             
            }
        });
        // The canvas and its visualizer are created only here, and enter(), exit() and
        // handlePoseEdit() dereference them, so they must exist before any card switch.
        robotCanvas3D = robotCanvas3DFactory.build(new PositionRobotAppearance());
        programVisualizer = new ProgramVisualization(robotCanvas3D);

        JPanel robotCanvasPanel = new JPanel(new BorderLayout());
        robotCanvasPanel.add(robotCanvas3D, BorderLayout.CENTER);

        // CardLayout stacks the 3D preview and the "?" placeholder in one cell; enter() flips
        // between them by the DEFINED and UNDEFINED keys.
        robotPanel = new JPanel(new CardLayout());
        robotPanel.setBorder(BorderFactory.createEtchedBorder());
        robotPanel.add(robotCanvasPanel, DEFINED);
        robotPanel.add(new UndefinedImagePlaceHolder(), UNDEFINED);
        // Rows in order: the robot panel spanning 2 columns and 5 rows beside the link view, then
        // the set button, then the edit button, then the move button.
        viewContext.createFormBuilder()
            .component(robotPanel, SPAN_2_COLUMNS, SPAN_5_ROWS)
            .component(linkWaypointView, SPAN_3_COLUMNS, INDENT)
                .spacer().end()
            .end()
            .spacer(2)
            .component(setWaypoint, SPAN_3_COLUMNS, INDENT, BUTTON_ROW)
            .end()
            .spacer(2)
            .component(editPose, SPAN_3_COLUMNS, INDENT, BUTTON_ROW).end(2)
            .component(moveRobotHereButton, SPAN_2_COLUMNS)
        .end()
        .setOnPanel(this);
    }

    /**
     * The latest robot joint positions are read first; an unset or undefined node shows the
     * undefined-position message and starts no move.
     */
    private void moveRobotHereButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JointPositionVector currentPosition = new JointPositionVector(RobotState.getLatestRobotState().jointPosition);
        if(waypointNode != null && !waypointNode.isUndefined()) {
            JointPositionVector updatedJointPosition = waypointNode.getActualJointPositionVector();
            // When epsilonEquals judges the current and stored joints within 0.005, no move is
            // started and the user is told the robot is already there.
            if (currentPosition.epsilonEquals(updatedJointPosition, .005)) {
                URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class).robotIsAlreadAtThisWaypoint());
            } else {
                boolean performMoveL = shouldPerformAMoveL(currentPosition);
                // The target's type selects the move: the Cartesian pose when a linear move is
                // possible, otherwise the stored joint vector.
                stackCurrentCardAndSwitchTo(AutoMoveTab.class, performMoveL ? waypointNode.getPose() : updatedJointPosition);
            }
        }else {
            URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class).undefinedPosition());
        }

    }

    /**
     * Returns true only for a node with Cartesian motion that HMC reports reachable by moveL from
     * the current joints, given the waypoint's own joints; every other case yields false.
     */
    private boolean shouldPerformAMoveL(JointPositionVector currentPosition) {
        boolean performMoveL = false;
        // instanceof is false for null, so a cleared node gives false rather than throwing.
        if (waypointNode instanceof WaypointNode) {
            if (waypointNode.isCartesianMotion()) {
                performMoveL = new HMC().canBeReachByMoveL(waypointNode.getPose(), currentPosition, waypointNode.getActualJointPositionVector());
            }
        }
        return performMoveL;
    }

    @Override
    public void handlePoseEdit() {
        // The canvas is hidden before the pose editor opens; enter() shows it again for a defined
        // node.
        robotCanvas3D.setVisible(false);
        poseEditorPanel.show(waypointNode, new WaypointPoseEditorListener(waypointNode), G3WaypointFixedTypePanel.this); 
    }

    /**
     * Shown in place of the 3D preview for an undefined waypoint: a centered "?" in the huge bold
     * font.
     */
    private class UndefinedImagePlaceHolder extends JLabel {

        public UndefinedImagePlaceHolder() {
            super("?");
            setFont(viewContext.getFontFactory().getRelativeFont(URFontFactory.Style.BOLD, URFontFactory.Size.HUGE));
            setHorizontalAlignment(SwingConstants.CENTER);
            setAlignmentX(Component.LEFT_ALIGNMENT);
        }
    }
}
