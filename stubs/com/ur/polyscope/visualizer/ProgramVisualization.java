package com.ur.polyscope.visualizer;

// Stand-in for the renderer's program path drawing.
public class ProgramVisualization {
    public ProgramVisualization(RobotCanvas3D canvas) {
    }

    public void clearVisualization() {
    }
}
