// Stand-in for the renderer's robot view factory.
package com.ur.polyscope.visualizer;

import com.ur.polyscope.visualizer.appearance.PositionRobotAppearance;

public class RobotCanvas3DFactory {
    public RobotCanvas3D build(PositionRobotAppearance appearance) {
        return new RobotCanvas3D();
    }
}
