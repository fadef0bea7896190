// Stand-in for the host GUI's tool centre point: its offset from the flange.
package com.ur.polyscope.move.viewfacade;

import com.ur.monitor.model.Pose;

public class MoveTCP {
    private final Pose offset;

    public MoveTCP(Pose offset) {
        this.offset = offset;
    }

    public Pose getOffset() {
        return offset;
    }
}
