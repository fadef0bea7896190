// Stand-in for the renderer's 3D component.
package com.ur.polyscope.visualizer;

public interface J3DComponent {
}
