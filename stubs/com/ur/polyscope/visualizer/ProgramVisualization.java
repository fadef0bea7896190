// Stand-in for the renderer's program path drawing.
package com.ur.polyscope.visualizer;

public class ProgramVisualization {
    public ProgramVisualization(RobotCanvas3D canvas) {
    }

    public void clearVisualization() {
    }
}
