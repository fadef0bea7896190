/*
 * Shows one fixed waypoint inside a Swing card panel. On the left are a link view and buttons to
 * set the waypoint and edit its pose. On the right is a picture area that switches between a 3D
 * robot view, a "?" label and a warning-coloured label, with a "move robot here" button below it.
 * enter() takes a WaypointNode, works out whether it is defined and reachable, switches the
 * picture, enables or disables the buttons and queues the 3D update. exit() resets the picture and
 * drops the node. The actions stack another card (MoveTab or AutoMoveTab) and hand it either the
 * node or a move target.
 */
package com.ur.program.waypoint.infrastructure;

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
import com.ur.program.internal.ImageResource;
import com.ur.program.internal.TextResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.DisplayMessageFactory;
import com.ur.swing.FormBuilder;
import com.ur.swing.URFontFactory;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.gui.ViewContext;
import com.ur.view.hmc.HMC;

import gui.commandpanels.IEditPoseListener;
import gui.commandpanels.WaypointCard;
import gui.program.position.WaypointNode;
import gui.tools.URDialogCreator;
import gui.tools.dialogs.CardLayoutUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import net.java.balloontip.BalloonTip;

/**
 * Works as an IEditPoseListener through handlePoseEdit; the EditPoseAction built in initComponents
 * receives this panel as its listener.
 */
public class G5WaypointFixedTypePanel extends CardPanel implements IEditPoseListener {

    /**
     * Card names in imagePlaceholder's CardLayout; setupComponents picks exactly one of them for
     * each node it shows.
     */
    private static final String SHOW_POSE =  "DEFINED";
    private static final String UNDEFINED_POSE =  "UNDEFINED";
    private static final String UNREACHABLE_POSE =  "UNREACHABLE";

    /**
     * Built once in initComponents and added as the SHOW_POSE card; it is made visible only while
     * a defined waypoint is shown.
     */
    private RobotCanvas3D robotCanvas3D;
    private ProgramVisualization programVisualizer;
    /**
     * The node being shown: null before the first enter and after exit, and read by both move
     * actions and the pose editor.
     */
    private WaypointNode waypointNode;
    private JButton moveRobotHereButton;
    private final WidgetFactory widgetFactory;
    private final RunningRobotRequirement runningRobotRequirement;
    private final LinkWaypointView linkWaypointView;
    private final PoseEditorPanel poseEditorPanel;
    private final RobotCanvas3DFactory robotCanvas3DFactory;
    private final ViewContext viewContext;
    private JPanel imagePlaceholder;
    private JButton editPoseButton;
    private JLabel unreachableWaypointHelper;
    private final ImageResource imageResource;

    /**
     * widgetFactory, viewContext, imageResource and the other collaborators must be assigned
     * before initComponents runs, because it reads all of them to build the widgets.
     */
    @Inject
    G5WaypointFixedTypePanel(ViewContext viewContext, RunningRobotRequirement runningRobotRequirement,
                                    LinkWaypointView linkWaypointView, PoseEditorPanel poseEditorPanel,
                                    RobotCanvas3DFactory robotCanvas3DFactory, ImageResource imageResource ) {
        this.viewContext =  viewContext;
        this.widgetFactory = viewContext.createWidgetFactory();
        this.runningRobotRequirement = runningRobotRequirement;
        this.linkWaypointView = linkWaypointView;
        this.poseEditorPanel = poseEditorPanel;
        this.robotCanvas3DFactory = robotCanvas3DFactory;
        this.imageResource =  imageResource;
        initComponents();
    }

    /**
     * The argument must be a WaypointNode; the cast fails for any other type.
     */
    @Override
    public void enter(Object o){
        WaypointNode waypointNode = (WaypointNode)o;
        // The link view is refreshed on every enter, even when the same node is entered again and
        // the method returns early below.
        linkWaypointView.update(waypointNode);

        // Same node instance: the card, button states and canvas from the last setup are kept.
        // exit clears the field, so an enter after exit always runs the full setup.
        if (this.waypointNode == o){
            return;
        }
        this.waypointNode = waypointNode;


        boolean waypointIsDefined = waypointIsDefined();
        boolean waypointIsReachable = waypointIsReachable();

        setupComponents(waypointIsDefined, waypointIsReachable);

        // The canvas is shown only for defined waypoints; its update runs later through the canvas
        // queue, not on the calling thread.
        robotCanvas3D.setVisible(waypointIsDefined);
        if(robotCanvas3D.isVisible()){
            robotCanvas3D.addQueue(new Runnable() {
                @Override
                public void run() {
                    // Reads the outer field when the queued task runs, not at the moment it is
                    // queued. The robot is drawn attached only when a joint solution exists.
                    JointPositionVector actualJointPositionVector = G5WaypointFixedTypePanel.this.waypointNode.getActualJointPositionVector();
                    robotCanvas3D.setRobotAttached(!actualJointPositionVector.isUndefined());
                    robotCanvas3D.setJointAngleVector(actualJointPositionVector);
                    programVisualizer.clearVisualization();
                }
            });
        }
    }

    /**
     * Truth table: defined and reachable gives SHOW_POSE, with move and edit enabled. Undefined
     * gives UNDEFINED_POSE, with only edit enabled, whatever reachable says. Defined but
     * unreachable gives UNREACHABLE_POSE, with both buttons disabled and the "?" helper icon
     * shown.
     */
    private void setupComponents(boolean waypointIsDefined, boolean waypointIsReachable) {
        String robotImageSelector = SHOW_POSE;

        if(!waypointIsDefined){
            robotImageSelector = UNDEFINED_POSE;
        } else if (!waypointIsReachable){
            robotImageSelector = UNREACHABLE_POSE;
        }
        CardLayoutUtil.flipToCard(imagePlaceholder, robotImageSelector);

        moveRobotHereButton.setEnabled(waypointIsDefined && waypointIsReachable);
        editPoseButton.setEnabled(waypointIsReachable || !waypointIsDefined);
        unreachableWaypointHelper.setVisible(waypointIsDefined && !waypointIsReachable);
        imagePlaceholder.setBorder(BorderFactory.createLineBorder(G5LookAndFeel.BETWEEN_CARD_COLOR, 3));
    }

    /**
     * Defined means the node itself reports a pose, which is separate from having a joint solution
     * for it.
     */
    private boolean waypointIsDefined(){
        if(waypointNode.isUndefined()){
            return false;
        }
        return true;
    }

    /**
     * Reachable means the node's actual joint vector is defined; a defined pose can still have no
     * joint vector, and that is the unreachable case.
     */
    private boolean waypointIsReachable(){
        if (waypointNode.getActualJointPositionVector().isUndefined()){
            return false;
        }
        return true;
    }

    /**
     * Puts the panel back in its startup state: the undefined card, a hidden canvas and no node.
     * The next enter therefore always redoes the setup.
     */
    public Object exit(){
        CardLayoutUtil.flipToCard(imagePlaceholder, UNDEFINED_POSE);
        robotCanvas3D.setVisible(false);
        waypointNode = null;
        return super.exit();
    }

    /**
     * Lays out a horizontal box: a 75-wide strut, the button column, a 30-wide strut, the picture
     * column, and a trailing strut of 75 minus the helper column width.
     */
    private void initComponents(){
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        TextResource resource =  viewContext.getTextResource(TextResource.class);

        // The set-waypoint and edit-pose buttons go into a form; only editPoseButton is kept,
        // because setupComponents toggles it.
        JButton setWaypoint = widgetFactory.createButton(new SetPositionAction(resource));
        editPoseButton = widgetFactory.createButton(new EditPoseAction(resource, this));

        JPanel buttonsPanel = viewContext.createFormBuilder()
                .component(linkWaypointView)
                .end()
                .end()
                .component(setWaypoint, FormBuilder.PanelConstraints.BUTTON_ROW)
                .end()
                .end()
                .component(editPoseButton, FormBuilder.PanelConstraints.BUTTON_ROW)
                .end()
                .getPanel();

        // The helper column is the icon width plus a 2-pixel gap. For an icon 20 wide,
        // rightSpacerWidth is 22 and the trailing strut is 53, so the extra column is offset and
        // the total width stays 75+30+75 plus the content.
        Icon unreachableInfoIcon = imageResource.questionMark();
        int spacerWidth =  2;
        int rightSpacerWidth =  unreachableInfoIcon.getIconWidth() + spacerWidth;

        // The move button is exactly as wide as the picture. The spacer on its east side takes up
        // the helper column, so the button lines up under the image.
        Dimension moveButtonSize =  new Dimension(G5WaypointCard.ROBOT_3D_IMAGE_SIZE.width, 40);

        moveRobotHereButton = widgetFactory.createButton(new MoveRobotToWaypoint(resource, runningRobotRequirement));
        moveRobotHereButton.setMaximumSize(moveButtonSize);
        moveRobotHereButton.setMinimumSize(moveButtonSize);
        moveRobotHereButton.setPreferredSize(moveButtonSize);

        int moveButtonPanelWidth = G5WaypointCard.ROBOT_3D_IMAGE_SIZE.width + rightSpacerWidth;
        JPanel moveButtonPanel =  new JPanel();
        moveButtonPanel.setLayout(new BorderLayout());
        moveButtonPanel.add(moveRobotHereButton, BorderLayout.WEST);
        moveButtonPanel.setMaximumSize(new Dimension(moveButtonPanelWidth, 40));
        moveButtonPanel.setMinimumSize(new Dimension(moveButtonPanelWidth, 40));
        moveButtonPanel.setPreferredSize(new Dimension(moveButtonPanelWidth, 40));

        JPanel moveButtonSpacer = new JPanel();
        moveButtonSpacer.setSize(rightSpacerWidth, 40);
        moveButtonPanel.add(moveButtonSpacer, BorderLayout.EAST);

        // The canvas starts hidden with its visualization cleared; enter decides whether to show
        // it.
        robotCanvas3D = robotCanvas3DFactory.build(new PositionRobotAppearance());
        programVisualizer =  new ProgramVisualization(robotCanvas3D);
        programVisualizer.clearVisualization();
        robotCanvas3D.setVisible(false);
        robotCanvas3D.setPreferredSize(G5WaypointCard.ROBOT_3D_IMAGE_SIZE);
        robotCanvas3D.setMaximumSize(G5WaypointCard.ROBOT_3D_IMAGE_SIZE);

        imagePlaceholder = new JPanel(new CardLayout());
        imagePlaceholder.setBorder(BorderFactory.createLineBorder(G5LookAndFeel.BETWEEN_CARD_COLOR,3));
        imagePlaceholder.setPreferredSize(G5WaypointCard.ROBOT_3D_IMAGE_SIZE);
        imagePlaceholder.setMaximumSize(G5WaypointCard.ROBOT_3D_IMAGE_SIZE);
        // CardLayout shows the first card added at first, so the undefined "?" card is visible
        // until setupComponents flips it.
        imagePlaceholder.add(new ImagePlaceHolder(true, false, viewContext), UNDEFINED_POSE);
        imagePlaceholder.add(new ImagePlaceHolder(false, true, viewContext),  UNREACHABLE_POSE);
        imagePlaceholder.add(robotCanvas3D, SHOW_POSE);

        // The helper is as wide as the spacer column and as tall as the icon. It is anchored SOUTH
        // so it sits at the bottom edge of the picture, and the empty left border leaves the
        // 2-pixel gap.
        Dimension unreachableWaypointHelperSize =  new Dimension(rightSpacerWidth,unreachableInfoIcon.getIconHeight());
        unreachableWaypointHelper = new JLabel();
        unreachableWaypointHelper.setIcon(unreachableInfoIcon);
        unreachableWaypointHelper.setMaximumSize(unreachableWaypointHelperSize);
        unreachableWaypointHelper.setMinimumSize(unreachableWaypointHelperSize);
        unreachableWaypointHelper.setPreferredSize(unreachableWaypointHelperSize);
        // A click on the helper icon shows the unreachable-waypoint balloon message.
        unreachableWaypointHelper.addMouseListener(createMouseListener());
        JPanel unreachablePanel =  new JPanel();
        unreachablePanel.setLayout(new BorderLayout());
        unreachablePanel.setBorder(new EmptyBorder( 0,spacerWidth,0,0));
        unreachablePanel.setPreferredSize(unreachableWaypointHelperSize);
        unreachablePanel.setMaximumSize(unreachableWaypointHelperSize);
        unreachablePanel.setMinimumSize(unreachableWaypointHelperSize);
        unreachablePanel.add(unreachableWaypointHelper,BorderLayout.SOUTH);


        JPanel posePanel =  new JPanel();
        posePanel.setLayout(new BorderLayout());
        posePanel.add(imagePlaceholder, BorderLayout.CENTER);
        posePanel.add(unreachablePanel, BorderLayout.EAST);

        // The picture column has a fixed height of 250 and the same width as the move button
        // panel. The picture goes in its centre and the button below.
        JPanel rightSide = new JPanel(new BorderLayout(10,10));
        rightSide.setBorder(BorderFactory.createEmptyBorder(10,0,10,0));
        rightSide.setMaximumSize(new Dimension(moveButtonPanelWidth,250));
        rightSide.setMinimumSize(new Dimension(moveButtonPanelWidth,250));
        rightSide.setPreferredSize(new Dimension(moveButtonPanelWidth,250));
        rightSide.add(posePanel, BorderLayout.CENTER);
        rightSide.add(moveButtonPanel, BorderLayout.SOUTH);

        add(Box.createHorizontalStrut(75));
        add(buttonsPanel);
        add(Box.createHorizontalStrut(30));
        add(rightSide);
        add(Box.createHorizontalStrut(75 - rightSpacerWidth));
    }

    /**
     * Returns false when there is no node or the waypoint is not Cartesian. Otherwise HMC decides
     * whether the waypoint pose can be reached by a linear move from currentPosition to the node's
     * joint vector.
     */
    private boolean shouldPerformAMoveL(JointPositionVector currentPosition) {
        boolean performMoveL = false;

        if(waypointNode != null && waypointNode.isCartesianMotion()) {
            performMoveL = new HMC().canBeReachByMoveL(waypointNode.getPose(), currentPosition, waypointNode.getActualJointPositionVector());
        }
        return performMoveL;
    }

    /**
     * Hides the 3D canvas, then opens the pose editor for the current node, with a listener bound
     * to that node and this panel as the owner.
     */
    public void handlePoseEdit() {
        robotCanvas3D.setVisible(false);
        poseEditorPanel.show(waypointNode, new WaypointPoseEditorListener(waypointNode), this);
    }


    /**
     * Primary action. It stacks the MoveTab with the current node as its argument, but only when
     * the running-robot check passes; a failed check shows its own message and nothing else
     * happens.
     */
    private class SetPositionAction extends AbstractActionDefinition {
        SetPositionAction(TextResource textResource) {
            putValue(NAME, textResource.setThisWaypoint());
            putValue("Function", ActionDefinition.Function.PRIMARY);
            putValue("InternalName", WaypointCard.SET_WAYPOINT);
        }

        public void actionPerformed(ActionEvent e) {
            if (runningRobotRequirement.checkAndInformBadState()) {
                stackCurrentCardAndSwitchTo(MoveTab.class, waypointNode);
            }
        }
    }

    /**
     * The balloon attaches to the northwest of the helper icon at 100 by 100 and closes on any
     * click.
     */
    private MouseAdapter createMouseListener(){

        return new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                DisplayMessageFactory.informCloseAnyClick(unreachableWaypointHelper,
                        viewContext.getTextResource(TextResource.class).unreachableWaypointReset(),
                        BalloonTip.AttachLocation.NORTHWEST,
                        new Dimension(100, 100),
                        null);
            }
        };

    }

    /**
     * Keeps its own reference to the requirement, which hides the outer field of the same name;
     * both come from the same constructor argument.
     */
    private class MoveRobotToWaypoint extends AbstractActionDefinition {
        private final RunningRobotRequirement runningRobotRequirement;

        MoveRobotToWaypoint(TextResource textResource, RunningRobotRequirement runningRobotRequirement) {
            this.runningRobotRequirement = runningRobotRequirement;
            putValue(NAME, textResource.moveRobotHere());
            putValue("Function", ActionDefinition.Function.SECONDARY);
            putValue("InternalName", WaypointCard.MOVE_ROBOT_HERE);
        }

        public void actionPerformed(ActionEvent evt) {
            if (runningRobotRequirement.checkAndInformBadState()) {
                // The live joint positions come from the latest robot state snapshot at click
                // time.
                JointPositionVector currentPosition =  new JointPositionVector(RobotState.getLatestRobotState().jointPosition);
                JointPositionVector updatedJointPosition =  waypointNode.getActualJointPositionVector();

                // Within a 0.005 tolerance the robot counts as already at the waypoint, and only a
                // message dialog is shown.
                if(currentPosition.epsilonEquals(updatedJointPosition, 0.005)){
                    URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class)
                            .robotIsAlreadAtThisWaypoint() );
                } else {
                    // The AutoMoveTab target is the Cartesian pose when shouldPerformAMoveL allows
                    // a linear move, and otherwise the joint vector. For example, a Cartesian
                    // waypoint that HMC says is reachable by a linear move gets its pose.
                    boolean performMoveL = shouldPerformAMoveL(currentPosition);
                    stackCurrentCardAndSwitchTo(AutoMoveTab.class, performMoveL ? waypointNode.getPose() : updatedJointPosition);
                }
            }
        }
    }

    /**
     * Placeholder card label. The undefined flag wins over the unreachable flag. The unreachable
     * variant must be made opaque, because a JLabel is not opaque by default and would not paint
     * the warning background.
     */
    private static class ImagePlaceHolder extends JLabel {

        /**
         * Used only in the constructor, to get the font for the "?" text.
         */
        private ViewContext viewContext;
        ImagePlaceHolder(boolean isUndefined, boolean isUnreachable, ViewContext viewContext) {
            this.viewContext = viewContext;
            setHorizontalAlignment(SwingConstants.CENTER);
            setPreferredSize(G5WaypointCard.ROBOT_3D_IMAGE_SIZE);
            setMaximumSize(G5WaypointCard.ROBOT_3D_IMAGE_SIZE);
            setAlignmentX(Component.LEFT_ALIGNMENT);

            if (isUndefined){
                updateText("?");
                setFont(this.viewContext.getFontFactory().getRelativeFont(URFontFactory.Style.BOLD, URFontFactory.Size.HUGE));
            } else if (isUnreachable){
                setBackground(G5LookAndFeel.UNDEFINED_WARNING_COLOR);
                updateOpacity(true);
            }

        }

        private void updateText(String text) {
            setText(text);
        }

        private void updateOpacity(boolean opaque) {
            setOpaque(opaque);
        }
    }
}
