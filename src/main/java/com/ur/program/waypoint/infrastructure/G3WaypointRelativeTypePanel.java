/*
 * Shows a relative waypoint, whose motion is the difference between a "from" and a "to" joint
 * position. It has distance and angle readouts and a set/move button pair for each end. enter()
 * stores the WaypointNode, enables each move button only when its end is defined, and fills in the
 * readouts; all button handlers then act on that stored node. The set buttons write the node's
 * isGettingFromPosition flag before opening MoveTab with the node. The move buttons open
 * AutoMoveTab with that end's joint vector unless the robot is already there.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.move.MoveTab;
import com.ur.polyscope.move.automove.AutoMoveTab;
import com.ur.program.internal.TextResource;
import com.ur.swing.CardPanel;
import com.ur.swing.units.Units;
import com.ur.util.logging.Log;
import com.ur.view.gui.ViewContext;
import com.ur.view.help.HelpLoader;

import gui.program.position.WaypointNode;
import gui.tools.URDialogCreator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This view represents a "Relative" type of waypoint
 */
public class G3WaypointRelativeTypePanel extends CardPanel {
    private final LinkWaypointView linkWaypointView;
    /**
     * One decimal place with no grouping; for example, an angle of 0.5236 rad becomes 30.0001
     * degrees and is shown as "30.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###0.0");
    
    /**
     * Kept across calls: an enter() argument that is not a WaypointNode leaves the previous node
     * in place.
     */
    private WaypointNode waypointNode = null;
    private final ViewContext viewContext;
    
    @Inject
    public G3WaypointRelativeTypePanel(LinkWaypointView linkWaypointView, ViewContext viewContext) {
        this.linkWaypointView = linkWaypointView;
        this.viewContext = viewContext;
        initComponents();
        assignHelpIds();
    }
    
    private void assignHelpIds() {
        HelpLoader.assignHelpId(this, "gui:command_waypoint_relative");
    }
    
    @Override
    public void enter(Object o) {
        TextResource resource = viewContext.getTextResource(TextResource.class);
        // Null or a foreign object skips the assignment, so only a panel that has never received a
        // node reaches the null branch below.
        if(o instanceof WaypointNode) {
            waypointNode = (WaypointNode)o;
        }
        // The link view is updated before the null check, so it also receives null when no node
        // was ever set.
        linkWaypointView.update(waypointNode);
        if(waypointNode == null) {
            Log.error("WaypointRelativeTypePanel.enter() Error: waypointNode is null");
            return;
        }
        // A from-position that is either missing or undefined disables its move button; each end
        // is checked on its own.
        if(waypointNode.getRelativeFromJointPositionVector()==null||
           waypointNode.getRelativeFromJointPositionVector().isUndefined()) {
            this.moveToFromPosButton.setEnabled(false);
        }
        else {
            this.moveToFromPosButton.setEnabled(true);
        }
        if(waypointNode.getJointPositionVector() == null||
           waypointNode.getJointPositionVector().isUndefined()) {
            this.moveToToPosButton.setEnabled(false);
        }
        else {
            this.moveToToPosButton.setEnabled(true);
        }
        // A NaN distance marks both readouts undefined; the angle is only converted and formatted
        // when the distance is a number.
        double distance =  waypointNode.getDistanceBetweenPoints();
        if(Double.isNaN(distance)) {
            distanceLabel.setText(resource.distanceIsUndefined());
            angleLabel.setText(resource.angleIsUndefined());
        }
        else {
            // The stored angle is in radians and is converted to degrees; for example, Math.PI/2
            // gives 90, shown as "90.0".
            String measuredAngleBetweePoints = this.decimalFormat.format((waypointNode.getAngleBetweenPoints() * 180 / Math.PI ));
            // The metre value is converted through Units.convert_from_m and labelled with the
            // millimetre unit text.
            distanceLabel.setText(resource.measuredDistance(Units.convert_from_m(distance), Units.getText().unitMm()));
            angleLabel.setText(resource.measuredAngle(measuredAngleBetweePoints, Units.getText().unitDegrees()));
        }
    }
    
    @Override
    public Object exit() {
        return super.exit();
    }
    private void initComponents() {
        TextResource resource = viewContext.getTextResource(TextResource.class);
        // Every component is created before the layout code below, which nests the panels and
        // fields declared at the end of the class.
        jPanel9 = new JPanel();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jPanel5 = new JPanel();
        distanceLabel = new JLabel();
        angleLabel = new JLabel();
        jPanel6 = new JPanel();
        jPanel1 = new JPanel();
        jPanel7 = new JPanel();
        setFromPosButton = new JButton();
        moveToFromPosButton = new JButton();
        jPanel2 = new JPanel();
        jPanel8 = new JPanel();
        setToPosButton = new JButton();
        moveToToPosButton = new JButton();
        this.setLayout(new BorderLayout());
        jPanel9.setLayout(new BorderLayout());
        // The 300-pixel strut after the link view keeps it pushed to the left of the row.
        JPanel linkPanel = new JPanel();
        linkPanel.setBorder(BorderFactory.createEmptyBorder(10,0,10,0));
        linkPanel.setLayout(new BoxLayout(linkPanel, BoxLayout.X_AXIS));
        linkPanel.add(linkWaypointView);
        linkPanel.add(Box.createHorizontalStrut(300));
        jLabel1.setText(resource.relativeMotionGivenByTheDifferenceBetweenFromAndToPositions());
        jLabel1.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.Y_AXIS));
        jPanel4.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel jPanel10 = new JPanel(new BorderLayout());
        jPanel10.add(linkPanel,BorderLayout.PAGE_START);
        jPanel10.add(jLabel1, BorderLayout.LINE_START);
        jPanel4.add(jPanel10, BorderLayout.LINE_START);
        jPanel9.add(jPanel4, BorderLayout.NORTH);
        jPanel3.setLayout(new BorderLayout(10, 0));
        jPanel5.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Four grid rows hold only two labels, so each label gets a quarter of the column height.
        jPanel5.setLayout(new GridLayout(4, 1, 10, 10));
        // Sample text that enter() replaces whenever it runs with a non-null node.
        distanceLabel.setText("100 mm");
        jPanel5.add(distanceLabel);
        angleLabel.setText("60 deg");
        jPanel5.add(angleLabel);
        jPanel3.add(jPanel5, BorderLayout.EAST);
        // Two equal columns: the "from" box on the left and the "to" box on the right.
        jPanel6.setLayout(new GridLayout(1, 2, 10, 0));
        jPanel1.setBorder(BorderFactory.createTitledBorder(resource.fromPoint()));
        jPanel7.setLayout(new GridLayout(2, 1, 10, 10));
        setFromPosButton.setText(resource.setThisPoint());
        setFromPosButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFromPosButtonActionPerformed(evt);
            }
        });
        jPanel7.add(setFromPosButton);
        moveToFromPosButton.setText(resource.moveRobotHere());
        moveToFromPosButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveToFromPosButtonActionPerformed(evt);
            }
        });
        jPanel7.add(moveToFromPosButton);
        jPanel1.add(jPanel7);
        jPanel6.add(jPanel1);
        jPanel2.setBorder(BorderFactory.createTitledBorder(resource.toPoint()));
        jPanel8.setLayout(new GridLayout(2, 1, 10, 10));
        setToPosButton.setText(resource.setThisPoint());
        setToPosButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setToPosButtonActionPerformed(evt);
            }
        });
        jPanel8.add(setToPosButton);
        moveToToPosButton.setText(resource.moveRobotHere());
        moveToToPosButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveToToPosButtonActionPerformed(evt);
            }
        });
        jPanel8.add(moveToToPosButton);
        jPanel2.add(jPanel8);
        jPanel6.add(jPanel2);
        jPanel3.add(jPanel6, BorderLayout.CENTER);
        jPanel9.add(jPanel3, BorderLayout.CENTER);
        add(jPanel9, BorderLayout.NORTH);
    }
    /**
     * Reads waypointNode without a null check, so it relies on an earlier enter() having stored a
     * node.
     */
    private void moveToToPosButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JointPositionVector currentPosition = RobotState.getLatestRobotState().jointPosition;
        // Moves are skipped when epsilonEquals finds the robot within 0.005 of the target joints;
        // the dialog is shown instead.
        if(!currentPosition.epsilonEquals(waypointNode.getJointPositionVector(), .005)) {
            stackCurrentCardAndSwitchTo(AutoMoveTab.class, waypointNode.getJointPositionVector());
        } else {
            URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class).robotIsAlreadAtThisWaypoint());
        }
    }
    private void setFromPosButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // True marks the "from" end as the one being set before MoveTab opens with the node.
        waypointNode.isGettingFromPosition = true;
        stackCurrentCardAndSwitchTo(MoveTab.class, waypointNode);
    }
    private void moveToFromPosButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JointPositionVector currentPosition = RobotState.getLatestRobotState().jointPosition;
        // Same test as the "to" button, but against the relative-from joint vector.
        if(!currentPosition.epsilonEquals(waypointNode.getRelativeFromJointPositionVector(), .005)) {
            stackCurrentCardAndSwitchTo(AutoMoveTab.class, waypointNode.getRelativeFromJointPositionVector());
        } else {
            URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class).robotIsAlreadAtThisWaypoint());
        }
    }
    private void setToPosButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // False marks the "to" end as the one being set.
        waypointNode.isGettingFromPosition = false;
        stackCurrentCardAndSwitchTo(MoveTab.class, waypointNode);
    }
    // Variables declaration - do not modify   
    private JLabel angleLabel;
    private JLabel distanceLabel;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    /**
     * The enabled state of both move buttons is set anew on each enter().
     */
    private JButton moveToFromPosButton;
    private JButton moveToToPosButton;
    private JButton setFromPosButton;
    private JButton setToPosButton;
    // End of variables declaration
}
