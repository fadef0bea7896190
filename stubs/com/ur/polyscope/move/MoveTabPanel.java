package com.ur.polyscope.move;

// Stand-in for the host GUI's move tab as a strategy sees it.
public interface MoveTabPanel {
    void showOkCancelPanel();

    MoveTabRobotModel getRobotModel();
}
