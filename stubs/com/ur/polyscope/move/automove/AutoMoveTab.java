// Stand-in for the host GUI's auto move tab: the target (joints, or a pose for moveL) goes to the controller.
package com.ur.polyscope.move.automove;

import com.ur.swing.CardPanel;
import com.ur.util.logging.Log;
import javax.inject.Singleton;

@Singleton
public class AutoMoveTab extends CardPanel {
    private Object target;

    public void enter(Object target) {
        this.target = target;
        Log.info("controller <- move to " + target);
    }

    public Object getTarget() {
        return target;
    }
}
