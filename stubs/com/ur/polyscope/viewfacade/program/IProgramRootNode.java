// Stand-in for the host GUI's view of a program root.
package com.ur.polyscope.viewfacade.program;

public interface IProgramRootNode {
    String getName();
}
