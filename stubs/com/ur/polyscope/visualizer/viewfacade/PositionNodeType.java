// Stand-in for the host GUI's kinds of position node.
package com.ur.polyscope.visualizer.viewfacade;

public enum PositionNodeType { UNDEFINED, FIXED, RELATIVE, VARIABLE }
