// Stand-in for the host GUI's position that waypoints can share.
package com.ur.polyscope.move;

import com.ur.monitor.model.Pose;

public interface PositionReference {
    boolean isUndefined();

    Pose getToolPosition();
}
