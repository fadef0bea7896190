// Stand-in for the host GUI's move node as the move tab sees it.
package com.ur.polyscope.move.viewfacade;

public interface MoveMotionDefiningNode {
    interface TcpReference {
        MoveTCP dereference();
    }

    TcpReference getTcpReference();
}
