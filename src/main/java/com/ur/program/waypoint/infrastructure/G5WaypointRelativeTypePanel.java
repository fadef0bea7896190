/*
 * Shows and edits a waypoint whose motion is the difference between a "from" and a "to" joint
 * position. enter() takes the node, refreshes the link view, enables each move button only when
 * its position is defined, and shows the distance and the angle in degrees. The four button
 * actions share the node stored by enter(), so enter() must run before any button is pressed. The
 * set actions record which end is being taught and open the move tab. The move actions open the
 * auto-move tab unless the robot is already there. main shows the panel in a plain frame with
 * minimal services.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.i18n.impl.TextResourceImpl;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.move.MoveTab;
import com.ur.polyscope.move.automove.AutoMoveTab;
import com.ur.polyscope.viewfacade.monitor.RobotModeListenerFacade;
import com.ur.polyscope.viewfacade.monitor.RobotRequirement;
import com.ur.polyscope.viewfacade.monitor.RunningRobotRequirement;
import com.ur.program.internal.ImageResource;
import com.ur.program.internal.TextResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.FormBuilder;
import com.ur.swing.SwingWidgetFactory;
import com.ur.swing.URFontFactory;
import com.ur.swing.URFontFactoryImpl;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.swing.units.Units;
import com.ur.util.swing.HTML;
import com.ur.view.constants.dev.RobotMode;
import com.ur.view.gui.impl.SwingViewContext;
import com.ur.view.help.HelpIdAssignerImpl;

import gui.installation.DummyNamingService;
import gui.installation.services.ProgramLookupServiceImpl;
import gui.program.position.MeasuredWaypointNode;
import gui.program.validation.impl.WaypointNodeValidationStrategyProviderImpl;
import gui.tools.URDialogCreator;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

public class G5WaypointRelativeTypePanel extends CardPanel {
	private final LinkWaypointView linkWaypointView;
	private final ViewContext viewContext;
	/**
	 * Formats with exactly one decimal digit, e.g. 60.0 or 1234.5, with no grouping separators.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("###0.0");
	/**
	 * Holds the node passed to the latest enter() call; it stays null until then, and every action
	 * reads it.
	 */
	private MeasuredWaypointNode waypointNode = null;
	private JLabel distanceLabel;
	private JLabel angleLabel;
	private JButton moveToFromPosButton;
	private JButton moveToToPosButton;
	private JButton setFromPosButton;
	private JButton setToPosButton;

	@Inject
	public G5WaypointRelativeTypePanel(final ViewContext viewContext, HelpIdAssigner helpIdAssigner, LinkWaypointView linkWaypointView, RunningRobotRequirement robotRequirement) {
		this.linkWaypointView = linkWaypointView;
		this.viewContext = viewContext;
		TextResource textResource = viewContext.getTextResource(TextResource.class);
		WidgetFactory widgetFactory = viewContext.createWidgetFactory();

		// This initial text is shown only until enter() replaces it with measured or undefined
		// values.
		distanceLabel = new JLabel(HTML.html(HTML.h1("100 mm")));
		angleLabel = new JLabel(HTML.html(HTML.h1("60 deg")));
		JPanel distancePanel =  widgetFactory.createTitleValuePair(textResource.distance(), distanceLabel);
		JPanel anglePanel =  widgetFactory.createTitleValuePair(textResource.angle(), angleLabel);
		distancePanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
		anglePanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
		
		JLabel description = new JLabel(textResource.relativeMotionGivenByTheDifferenceBetweenFromAndToPositions());
		description.setFont(viewContext.getFontFactory().getRelativeFont(URFontFactory.Size.SMALL));
		
		// Each button takes its label and behaviour from its action, and each action checks the
		// robot requirement before doing anything.
		setFromPosButton = widgetFactory.createButton(new SetFromPositionAction(textResource, robotRequirement));
		setToPosButton   = widgetFactory.createButton(new SetToPositionAction(textResource, robotRequirement));
		
		moveToFromPosButton = widgetFactory.createButton(new MoveTo_FromPositionAction(textResource, robotRequirement));
		moveToToPosButton   = widgetFactory.createButton(new MoveTo_ToPositionAction(textResource, robotRequirement));
		
		// Each end() closes a row. The from controls take two columns on the left, a spacer
		// follows, and the to controls take two columns on the right, so each button sits under
		// its label. The distance and angle panels span two rows beside them.
		viewContext.createFormBuilder()
		.spacer()
			.component(linkWaypointView, FormBuilder.PanelConstraints.SPAN_3_COLUMNS)
			.spacer(2)
		.end().end()
		
		.component(description, FormBuilder.PanelConstraints.SPAN_5_COLUMNS)
		.component(distancePanel, FormBuilder.PanelConstraints.SPAN_2_ROWS).end()
		
		.label(textResource.fromPointDot(), FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
		.spacer()
		.label(textResource.toPointDot(), FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
		.end()
		
		.component(setFromPosButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
		.spacer()
		.component(setToPosButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
		.end()
		.spacer(5)
		.component(anglePanel, FormBuilder.PanelConstraints.SPAN_2_ROWS).end()
		
		.component(moveToFromPosButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
		.spacer()
		.component(moveToToPosButton, FormBuilder.PanelConstraints.SPAN_2_COLUMNS)
		.end()
		.groupColumns(1, 3, 5)
		.setOnPanel(this);

		// Links this panel to the relative-waypoint help page.
		helpIdAssigner.assignHelpId(this, "gui:command_waypoint_relative");
	}

	@Override
	public void enter(Object o) {
		TextResource textResource = viewContext.getTextResource(TextResource.class);
		// The argument must be a MeasuredWaypointNode; any other type throws ClassCastException
		// here.
		waypointNode = (MeasuredWaypointNode) o;
		linkWaypointView.update(waypointNode);
		// A move button is enabled only when its vector exists and is defined. The from side
		// checks the relative-from vector and the to side checks the node's own joint vector.
		if(waypointNode.getRelativeFromJointPositionVector() == null  || waypointNode.getRelativeFromJointPositionVector().isUndefined()){
			moveToFromPosButton.setEnabled(false);
		} else {
			moveToFromPosButton.setEnabled(true);
		}
		if(waypointNode.getJointPositionVector() == null  || waypointNode.getJointPositionVector().isUndefined()){
			moveToToPosButton.setEnabled(false);
		} else {
			moveToToPosButton.setEnabled(true);
		}
		
		// A NaN distance means the two points can't be measured yet, so both labels show undefined
		// text and no angle is read.
		double distance = waypointNode.getDistanceBetweenPoints();
		if(Double.isNaN(distance)){
			distanceLabel.setText(textResource.distanceIsUndefined());
			angleLabel.setText(textResource.angleIsUndefined());
		} else {
			double angleRad = waypointNode.getAngleBetweenPoints();
			// Converts radians to degrees before formatting, e.g. 0.5236 rad * 180 / pi gives
			// 30.0.
			String measuredAngleBetweenPoints = decimalFormat.format(angleRad * 180.0 / Math.PI);
			// The distance is given in metres and converted through Units, then shown with the
			// millimetre unit text.
			distanceLabel.setText(HTML.html(HTML.h1(Units.convert_from_m(distance) + " " + Units.getText().unitMm())));
			angleLabel.setText(HTML.html(HTML.h1(measuredAngleBetweenPoints + " " + Units.getText().unitDegrees())));
		}
	}

	/**
	 * Moves the robot to the to position, the node's actual joint vector.
	 */
	private class MoveTo_ToPositionAction extends AbstractActionDefinition {
		private final RunningRobotRequirement robotRequirement;
		
		MoveTo_ToPositionAction(TextResource text, RunningRobotRequirement robotRequirement) {
			this.robotRequirement = robotRequirement;
			putValue(Action.NAME, text.moveRobotHere());
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// Continues only when the requirement check returns true; otherwise nothing else
			// happens here.
			if (robotRequirement.checkAndInformBadState()) {
				JointPositionVector currentPosition = RobotState.getLatestRobotState().jointPosition;
				// Positions within 0.005 of each other count as equal. In that case the robot is
				// treated as already there and a message is shown instead of opening auto-move.
				if (!currentPosition.epsilonEquals(waypointNode.getActualJointPositionVector(), 0.005)) {
					// Stacking the current card lets the auto-move tab return here, and the target
					// vector tells it where to move.
					stackCurrentCardAndSwitchTo(AutoMoveTab.class, waypointNode.getActualJointPositionVector());
				} else {
					URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class).robotIsAlreadAtThisWaypoint());
				}
			}
		}
	}
	
	/**
	 * Mirrors the to action but targets the actual from vector.
	 */
	private class MoveTo_FromPositionAction extends AbstractActionDefinition {
		private final RunningRobotRequirement robotRequirement;
		
		MoveTo_FromPositionAction(TextResource text, RunningRobotRequirement robotRequirement) {
			this.robotRequirement = robotRequirement;
			putValue(Action.NAME, text.moveRobotHere());
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			if (robotRequirement.checkAndInformBadState()) {
				JointPositionVector currentPosition = RobotState.getLatestRobotState().jointPosition;
				// Uses the same 0.005 tolerance as the to action, so both ends act the same near
				// the target.
				if (!currentPosition.epsilonEquals(waypointNode.getActualFromJointPositionVector(), 0.005) ) {
					stackCurrentCardAndSwitchTo(AutoMoveTab.class, waypointNode.getActualFromJointPositionVector());
				} else {
					URDialogCreator.showMessageDialog(viewContext.getTextResource(TextResource.class).robotIsAlreadAtThisWaypoint());
				}
			}
		}		
	}
	
	/**
	 * Starts teaching the from position by handing the node to the move tab.
	 */
	private class SetFromPositionAction extends AbstractActionDefinition {
		private final RobotRequirement robotRequirement;
		
		SetFromPositionAction(TextResource text, RobotRequirement robotRequirement) {
			this.robotRequirement = robotRequirement;
			putValue(Action.NAME, text.setThisPoint());
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			if (robotRequirement.checkAndInformBadState()) {
				// The flag is set before the switch so that the move tab, through the node, stores
				// the taught position as the from end; true selects from.
				waypointNode.isGettingFromPosition = true;
				stackCurrentCardAndSwitchTo(MoveTab.class, waypointNode);
			}
		}		
	}
	/**
	 * Starts teaching the to position through the same move tab.
	 */
	private class SetToPositionAction extends AbstractActionDefinition {
		private final RobotRequirement robotRequirement;
		
		SetToPositionAction(TextResource text, RobotRequirement robotRequirement) {
			this.robotRequirement = robotRequirement;
			putValue(Action.NAME, text.setThisPoint());
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			if (robotRequirement.checkAndInformBadState()) {
				// False makes the same move tab flow store the taught position as the to end.
				waypointNode.isGettingFromPosition = false;		
				stackCurrentCardAndSwitchTo(MoveTab.class, waypointNode);
			}
		}		
	}	

	/**
	 * Shows the panel in a window, using only an English text setup and simple service objects.
	 */
	public static void main(String[] args) throws UnsupportedLookAndFeelException {
        com.ur.view.gui.ViewContext viewContext = new SwingViewContext(new URFontFactoryImpl(), new SwingWidgetFactory(),
                new Builder() {
                    @Override
                    public <T> T get(Class<T> aClass) {
                        if (aClass == com.ur.i18n.TextResource.class) {
                            return (T) new TextResourceImpl(Locale.ENGLISH);
                        }if (aClass == com.ur.program.internal.TextResource.class) {
                            return (T) new com.ur.program.internal.impl.TextResourceImpl(Locale.ENGLISH);
                        }
                        return null;
                    }

                    @Override
                    public <T> Set<T> getExtensions(Class<T> aClass) {
                        return null;
                    }

                    @Override
                    public void inject(Object o) {

                    }
                });

        // The robot mode facade reports no startup screens and no open dialog, and informing the
        // user does nothing.
        G5WaypointRelativeTypePanel panel = new G5WaypointRelativeTypePanel(viewContext, new HelpIdAssignerImpl(),
				new LinkWaypointView(viewContext, new ImageResource(), new DummyNamingService(), new WaypointNodeValidationStrategyProviderImpl(null, null, null), new ProgramLookupServiceImpl(), null), new RunningRobotRequirement(new RobotModeListenerFacade(){

			@Override
			public void informUserOfBadRobotState(RobotMode robotMode, Object listener) {

			}

			@Override
			public boolean isShowingStartupScreens() {
				return false;
			}

			@Override
			public boolean isShowingADialog() {
				return false;
			}
		}));
        // The look and feel is set before the frame is built and shown.
        UIManager.setLookAndFeel(new G5LookAndFeel(viewContext.getFontFactory()));
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // A fixed 712 by 250 size gives the panel's layout enough room.
        frame.setSize(712, 250);
        frame.setLayout(new BorderLayout());
        frame.add(panel, BorderLayout.CENTER);
        frame.setVisible(true);

    }

}
