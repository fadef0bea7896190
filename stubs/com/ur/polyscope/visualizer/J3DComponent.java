package com.ur.polyscope.visualizer;

// Stand-in for the renderer's 3D component.
public interface J3DComponent {
}
