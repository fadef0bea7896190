package com.ur.polyscope.viewfacade.program;

// Stand-in for the host GUI's view of a program root.
public interface IProgramRootNode {
    String getName();
}
