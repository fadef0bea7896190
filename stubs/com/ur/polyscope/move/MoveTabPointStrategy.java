// Stand-in for the host GUI's move tab extension point: how a kind of node is taught.
package com.ur.polyscope.move;

import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.visualizer.J3DComponent;

public interface MoveTabPointStrategy {
    boolean useStrategy(Object o);

    void setPosition(Object o, RobotState robotState);

    void onEnter(Object o, JointPaintStrategy jointPaintStrategy, MoveTabPanel moveTabPanel);

    void onExit();

    boolean hasVisualComponent();

    J3DComponent getComponent();

    JointPositionVector getShadowJPV(Object o);
}
