// Stand-in for the host GUI's move tab as a strategy sees it.
package com.ur.polyscope.move;

public interface MoveTabPanel {
    void showOkCancelPanel();

    MoveTabRobotModel getRobotModel();
}
