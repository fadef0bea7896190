package com.ur.program;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.domain.Settings;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.polyscope.move.MoveTabPointStrategy;
import com.ur.program.dashboardserver.GetLoadedProgramAction;
import com.ur.program.dashboardserver.LoadProgramAction;
import com.ur.program.dashboardserver.PauseAction;
import com.ur.program.dashboardserver.PlayAction;
import com.ur.program.dashboardserver.ProgramRunningAction;
import com.ur.program.dashboardserver.ProgramStateAction;
import com.ur.program.dashboardserver.QueryProgramSavedAction;
import com.ur.program.dashboardserver.StopAction;
import com.ur.program.dashboardserver.TrackLoadTime;
import com.ur.program.edit.infrastructure.AddNodeStructureView;
import com.ur.program.edit.infrastructure.EditProgramTreeFooter;
import com.ur.program.edit.infrastructure.EditProgramTreeHeader;
import com.ur.program.edit.infrastructure.G3EditProgramTreeFooter;
import com.ur.program.edit.infrastructure.G3SidePanels;
import com.ur.program.edit.infrastructure.G3SuppressedCard;
import com.ur.program.edit.infrastructure.G5SidePanels;
import com.ur.program.edit.infrastructure.G5SuppressedCard;
import com.ur.program.edit.infrastructure.ProgramFileAction;
import com.ur.program.force.infrastructure.G3ForceCard;
import com.ur.program.force.infrastructure.G5ForceCard;
import com.ur.program.internal.TextResource;
import com.ur.program.internal.impl.TextResourceImpl;
import com.ur.program.nodes.infrastructure.G3AssignmentCard;
import com.ur.program.nodes.infrastructure.G3CircleMoveCard;
import com.ur.program.nodes.infrastructure.G3EmptyCard;
import com.ur.program.nodes.infrastructure.G3NewPatternCard;
import com.ur.program.nodes.infrastructure.G3TimerCard;
import com.ur.program.nodes.infrastructure.G5AssignmentCard;
import com.ur.program.nodes.infrastructure.G5CircleMoveCard;
import com.ur.program.nodes.infrastructure.G5EmptyCard;
import com.ur.program.nodes.infrastructure.G5NewPatternCard;
import com.ur.program.nodes.infrastructure.G5ProgramCard;
import com.ur.program.nodes.infrastructure.G5TimerCard;
import com.ur.program.nodes.infrastructure.setnode.G3SetCard;
import com.ur.program.nodes.infrastructure.setnode.G5SetCard;
import com.ur.program.nodes.infrastructure.setnode.IncrementVariableViewPart;
import com.ur.program.nodes.infrastructure.setnode.NoActionViewPart;
import com.ur.program.nodes.infrastructure.setnode.SetNodeViewPart;
import com.ur.program.nodes.infrastructure.waitnode.G3WaitCard;
import com.ur.program.nodes.infrastructure.waitnode.G5WaitCard;
import com.ur.program.nodes.infrastructure.waitnode.NoWaitPanel;
import com.ur.program.nodes.infrastructure.waitnode.TimerWaitPanel;
import com.ur.program.nodes.infrastructure.waitnode.WaitForExpressionPanel;
import com.ur.program.nodes.infrastructure.waitnode.WaitNodeViewPart;
import com.ur.program.userrequest.RequestDialogCreator;
import com.ur.program.userrequest.RequestDialogCreatorImpl;
import com.ur.program.userrequest.UserRequestMessageConsumer;
import com.ur.program.userrequest.UserValueRequest;
import com.ur.program.waypoint.domain.G5WaypointNamingStrategy;
import com.ur.program.waypoint.domain.WaypointNamingStrategy;
import com.ur.program.waypoint.externalapi.G3RelativeWaypointMoveTabStrategy;
import com.ur.program.waypoint.externalapi.G5RelativeWaypointMoveTabStrategy;
import com.ur.program.waypoint.externalapi.PositionNodeMoveTabStrategy;
import com.ur.program.waypoint.infrastructure.G3MoveCard;
import com.ur.program.waypoint.infrastructure.G3PositionCard;
import com.ur.program.waypoint.infrastructure.G3WaypointCard;
import com.ur.program.waypoint.infrastructure.G5MoveCard;
import com.ur.program.waypoint.infrastructure.G5PositionCard;
import com.ur.program.waypoint.infrastructure.G5WaypointCard;
import com.ur.program.wizards.infrastructure.G3NewSeekCard;
import com.ur.program.wizards.infrastructure.G3SeekCard;
import com.ur.program.wizards.infrastructure.G5NewSeekCard;
import com.ur.program.wizards.infrastructure.G5SeekCard;
import com.ur.swing.URFontFactory;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.HeaderExtension;
import com.ur.swing.extensible.LeftOfExtension;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.installation.LoadFileCompleted;
import com.ur.view.polyscope.persistence.program.ProgramRootNodePersistence;

import gui.commandpanels.AssignmentCard;
import gui.commandpanels.CircleMoveCard;
import gui.commandpanels.EmptyCard;
import gui.commandpanels.ForceCard;
import gui.commandpanels.MoveCard;
import gui.commandpanels.PositionCard;
import gui.commandpanels.ProgramCard;
import gui.commandpanels.SetCard;
import gui.commandpanels.SuppressedCard;
import gui.commandpanels.TimerCard;
import gui.commandpanels.WaitCard;
import gui.commandpanels.WaypointCard;
import gui.commandpanels.wizards.NewPatternCard;
import gui.commandpanels.wizards.NewSeekCard;
import gui.commandpanels.wizards.SeekCard;
import gui.installation.naming.NamingStrategyProvider;
import gui.main.MainPanel;
import gui.main.OnShutdown;
import gui.main.OnStartup;
import gui.polyscope.SaveProgramService;
import gui.polyscope.program.ProgramPanel;
import gui.polyscope.program.RightTabbedView;
import gui.program.SetNode;
import gui.program.WaitNode;
import gui.tree.SidePlaceholders;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * Sets up the bindings for this bundle in two phases. bind first applies the variant-specific
 * UIManager defaults and card bindings chosen by Settings.isG5, then the bindings shared by both
 * variants: shutdown hook, robot message consumers, dashboard actions, text resource and dialog
 * creator. load then fetches built instances from the Builder and hands them to static setters and
 * to the naming strategy provider. Static users such as ProgramFileAction and
 * ProgramRootNodePersistence therefore work only after load has run.
 */
public class ServiceBinderImpl implements ServicesBinder {
  /**
   * Applies the search UI defaults and binds each gui.commandpanels card type to its G3
   * implementation. Unlike bindG5, it binds no ProgramCard, header or left-of extension, OnStartup
   * hook, set or wait view parts, or WaypointNamingStrategy.
   */
  public static void bindG3(Binder binder) {
    // UIManager.put changes global Swing defaults, so only lookups made after this call see these
    // values; it has to run before the search components are created.
    UIManager.put("SearchResults.fontSize", URFontFactory.Size.SMALL);
    UIManager.put("SearchResults.color", new Color(0xB3, 0xB3, 0xB3));
    UIManager.put("SearchField.borderColor", new Color(0xB3, 0xB3, 0xB3));
    binder.bindClass(ProgramPanel.ProgramPanelContribution.class, ProgramPanel.G3ProgramPanelContribution.class);
    // An extension point can hold several contributions. MoveTabPointStrategy ends up with both
    // this G3 strategy and PositionNodeMoveTabStrategy, added later in bind.
    binder.bindToExtensionPoint(FooterExtension.class, G3EditProgramTreeFooter.class);
    binder.bindToExtensionPoint(MoveTabPointStrategy.class, G3RelativeWaypointMoveTabStrategy.class);
    binder.bindClass(SidePlaceholders.class, G3SidePanels.class);
    // Each card binding decides which concrete card is used for its gui.commandpanels type, so the
    // variant that bind picks fixes every card below.
    binder.bindClass(EmptyCard.class, G3EmptyCard.class);
    binder.bindClass(MoveCard.class, G3MoveCard.class);
    binder.bindClass(WaypointCard.class, G3WaypointCard.class);
    binder.bindClass(NewSeekCard.class, G3NewSeekCard.class);
    binder.bindClass(SeekCard.class, G3SeekCard.class);
    binder.bindClass(PositionCard.class, G3PositionCard.class);
    binder.bindClass(NewPatternCard.class, G3NewPatternCard.class);
    binder.bindClass(SetCard.class, G3SetCard.class);
    binder.bindClass(WaitCard.class, G3WaitCard.class);
    binder.bindClass(AssignmentCard.class, G3AssignmentCard.class);
    binder.bindClass(ForceCard.class, G3ForceCard.class);
    binder.bindClass(SuppressedCard.class, G3SuppressedCard.class);
    binder.bindClass(CircleMoveCard.class, G3CircleMoveCard.class);
    binder.bindClass(TimerCard.class, G3TimerCard.class);
  }

  /**
   * Applies the search UI defaults and the G5 bindings, which cover more than bindG3: a header,
   * left-of and footer extension for the program tree, a startup hook, per-type view parts for set
   * and wait nodes, and a waypoint naming strategy.
   */
  public static void bindG5(Binder binder) {
    UIManager.put("SearchResults.fontSize", URFontFactory.Size.SMALL);
    UIManager.put("SearchResults.color", new Color(0xB3, 0xB3, 0xB3));
    UIManager.put("SearchField.borderColor", new Color(0xB3, 0xB3, 0xB3));
    // Only the G5 path sets the search button border, here to an empty border.
    UIManager.put("SearchButton.border", BorderFactory.createEmptyBorder());
    binder.bindToExtensionPoint(FooterExtension.class, EditProgramTreeFooter.class);
    binder.bindToExtensionPoint(HeaderExtension.class, EditProgramTreeHeader.class);
    binder.bindToExtensionPoint(LeftOfExtension.class, AddNodeStructureView.class);
    binder.bindToExtensionPoint(MoveTabPointStrategy.class, G5RelativeWaypointMoveTabStrategy.class);
    binder.bindClass(ProgramPanel.ProgramPanelContribution.class, ProgramPanel.G5ProgramPanelContribution.class);
    // Only the G5 path registers CreateProgramOnStartup; the G3 path adds no startup hook here.
    binder.bindToExtensionPoint(OnStartup.class, CreateProgramOnStartup.class);
    binder.bindClass(SidePlaceholders.class, G5SidePanels.class);
    binder.bindClass(EmptyCard.class, G5EmptyCard.class);
    binder.bindClass(MoveCard.class, G5MoveCard.class);
    binder.bindClass(NewSeekCard.class, G5NewSeekCard.class);
    binder.bindClass(SeekCard.class, G5SeekCard.class);
    binder.bindClass(WaypointCard.class, G5WaypointCard.class);
    binder.bindClass(PositionCard.class, G5PositionCard.class);
    binder.bindClass(ProgramCard.class, G5ProgramCard.class);
    binder.bindClass(NewPatternCard.class, G5NewPatternCard.class);
    // Set node view parts are registered per SetNode.Type key. Only NO_ACTION and
    // INCREMENT_VARIABLE get a view part here.
    binder.bindKeyToExtensionPoint(SetNode.Type.NO_ACTION, SetNodeViewPart.class, NoActionViewPart.class);
    binder.bindKeyToExtensionPoint(SetNode.Type.INCREMENT_VARIABLE, SetNodeViewPart.class, IncrementVariableViewPart.class);
    binder.bindClass(SetCard.class, G5SetCard.class);
    // Wait node panels are keyed the same way, one per WaitNode.Type: timer, no wait and
    // expression.
    binder.bindKeyToExtensionPoint(WaitNode.Type.TIMER_WAIT, WaitNodeViewPart.class, TimerWaitPanel.class);
    binder.bindKeyToExtensionPoint(WaitNode.Type.NO_WAIT, WaitNodeViewPart.class, NoWaitPanel.class);
    binder.bindKeyToExtensionPoint(WaitNode.Type.EXPRESSION_WAIT, WaitNodeViewPart.class, WaitForExpressionPanel.class);
    binder.bindClass(WaitCard.class, G5WaitCard.class);
    binder.bindClass(AssignmentCard.class, G5AssignmentCard.class);
    binder.bindClass(ForceCard.class, G5ForceCard.class);
    binder.bindClass(SuppressedCard.class, G5SuppressedCard.class);
    binder.bindClass(CircleMoveCard.class, G5CircleMoveCard.class);
    // load later fetches WaypointNamingStrategy from the builder and adds it to the
    // NamingStrategyProvider.
    binder.bindClass(WaypointNamingStrategy.class, G5WaypointNamingStrategy.class);
    binder.bindClass(TimerCard.class, G5TimerCard.class);
  }

  /**
   * The variant bindings come first; the bindings after the if/else are the same for both
   * variants.
   */
  public void bind(Binder binder) {
    if (Settings.isG5()) {
      bindG5(binder);
    } else {
      bindG3(binder);
    }
    // Registers the hook that pauses a running program and requests a save before shutdown.
    binder.bindToExtensionPoint(OnShutdown.class, SaveProgramOnShutdown.class);
    // Two RobotMessageConsumer contributions share one extension point but use different keys: KEY
    // goes to ProgramMessageConsumer, and REQUEST_VALUE, below, goes to
    // UserRequestMessageConsumer.
    binder.bindKeyToExtensionPoint(RobotMessageType.KEY, RobotMessageConsumer.class, ProgramMessageConsumer.class);
    binder.bindClass(TextResource.class, TextResourceImpl.class);
    // DashBoardAction receives eight contributions in total from this method: play, stop, pause,
    // load, get loaded program, program state, saved query and running query.
    binder.bindToExtensionPoint(DashBoardAction.class, PlayAction.class);
    binder.bindToExtensionPoint(DashBoardAction.class, StopAction.class);
    binder.bindToExtensionPoint(DashBoardAction.class, PauseAction.class);
    if (Settings.isRunningInDevelopmentMode()) {
      // TrackLoadTime is registered for LoadFileCompleted only when running in development mode.
      binder.bindToExtensionPoint(LoadFileCompleted.class, TrackLoadTime.class);
    }
    binder.bindToExtensionPoint(DashBoardAction.class, LoadProgramAction.class);
    binder.bindToExtensionPoint(DashBoardAction.class, GetLoadedProgramAction.class);
    binder.bindToExtensionPoint(DashBoardAction.class, ProgramStateAction.class);
    binder.bindToExtensionPoint(DashBoardAction.class, QueryProgramSavedAction.class);
    binder.bindToExtensionPoint(DashBoardAction.class, ProgramRunningAction.class);
    // ProgramPanel is the class bound for RightTabbedView in both variants.
    binder.bindClass(RightTabbedView.class, ProgramPanel.class);
    binder.bindKeyToExtensionPoint(RobotMessageType.REQUEST_VALUE, RobotMessageConsumer.class, UserRequestMessageConsumer.class);
    binder.bindToExtensionPoint(MoveTabPointStrategy.class, PositionNodeMoveTabStrategy.class);
    binder.bindClass(RequestDialogCreator.class, RequestDialogCreatorImpl.class);
    // UserValueRequest is passed to requestStaticBinding rather than bound to an implementation
    // class like the other types here.
    binder.requestStaticBinding(UserValueRequest.class);
  }

  /**
   * Runs with a Builder that holds the bindings made in bind. It pushes built instances into
   * static setters, because those classes are not given them through injection.
   */
  public void load(Builder builder) {
    MainPanel flipManager = builder.get(MainPanel.class);
    // The MainPanel instance is what ProgramFileAction gets as its flip manager.
    ProgramFileAction.setFlipManager(flipManager);
    // ProgramRootNodePersistence keeps the save service statically; SaveProgramOnShutdown goes
    // through the same class when it requests a save.
    ProgramRootNodePersistence.setSaveProgramService(builder.get(SaveProgramService.class));
    NamingStrategyProvider namingStrategyProvider = builder.get(NamingStrategyProvider.class);
    // The waypoint naming strategy is added to the provider's strategies rather than replacing
    // them.
    namingStrategyProvider.add(builder.get(WaypointNamingStrategy.class));
  }
}
