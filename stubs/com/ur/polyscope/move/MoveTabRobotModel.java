// Stand-in for the host GUI's move tab robot model: the TCP it shows.
package com.ur.polyscope.move;

import com.ur.polyscope.move.viewfacade.MoveTCP;

public class MoveTabRobotModel {
    private MoveTCP displayedTCP;

    public void setDisplayedTCP(MoveTCP tcp) {
        displayedTCP = tcp;
    }

    public MoveTCP getDisplayedTCP() {
        return displayedTCP;
    }
}
