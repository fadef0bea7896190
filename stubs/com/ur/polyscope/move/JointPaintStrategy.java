package com.ur.polyscope.move;

// Stand-in for the host GUI's move tab drawing of target positions.
public interface JointPaintStrategy {
    void hideTargetPositions();
}
