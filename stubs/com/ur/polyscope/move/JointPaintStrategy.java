// Stand-in for the host GUI's move tab drawing of target positions.
package com.ur.polyscope.move;

public interface JointPaintStrategy {
    void hideTargetPositions();
}
