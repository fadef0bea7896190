package com.ur.polyscope.visualizer.appearance;

// Stand-in for the renderer's robot appearance.
public class PositionRobotAppearance {
}
