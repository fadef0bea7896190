// Stand-in for the host GUI's move tab: teaches the node it is entered with through the first strategy that takes it.
package com.ur.polyscope.move;

import com.ur.monitor.RobotState;
import com.ur.swing.CardPanel;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MoveTab extends CardPanel implements MoveTabPanel, JointPaintStrategy {
    private final Set<MoveTabPointStrategy> strategies;
    private final MoveTabRobotModel robotModel = new MoveTabRobotModel();
    private MoveTabPointStrategy strategy;
    private Object node;
    private boolean targetsHidden;

    @Inject
    MoveTab(Set<MoveTabPointStrategy> strategies) {
        this.strategies = strategies;
    }

    public void enter(Object o) {
        node = o;
        targetsHidden = false;
        strategy = strategies.stream().filter(each -> each.useStrategy(o)).findFirst().orElse(null);
        if (strategy != null) {
            strategy.onEnter(o, this, this);
        }
    }

    public void ok() {
        strategy.setPosition(node, RobotState.getLatestRobotState());
        strategy.onExit();
    }

    public MoveTabPointStrategy getStrategy() {
        return strategy;
    }

    public boolean areTargetsHidden() {
        return targetsHidden;
    }

    public void hideTargetPositions() {
        targetsHidden = true;
    }

    public void showOkCancelPanel() {
    }

    public MoveTabRobotModel getRobotModel() {
        return robotModel;
    }
}
