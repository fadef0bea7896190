// Stand-in for the renderer's robot appearance.
package com.ur.polyscope.visualizer.appearance;

public class PositionRobotAppearance {
}
