package com.ur.polyscope.visualizer.viewfacade;

// Stand-in for the host GUI's kinds of position node.
public enum PositionNodeType { UNDEFINED, FIXED, RELATIVE, VARIABLE }
