package com.ur.polyscope.visualizer;

// Stand-in for the renderer's robot view factory.
import com.ur.polyscope.visualizer.appearance.PositionRobotAppearance;

public class RobotCanvas3DFactory {
    public RobotCanvas3D build(PositionRobotAppearance appearance) {
        return new RobotCanvas3D();
    }
}
