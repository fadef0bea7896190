// Stand-in for the host GUI's shutdown: asks each OnShutdown extension, and shuts down when all agree.
package com.ur.view.action;

import gui.main.OnShutdown;
import com.ur.util.logging.Log;
import java.awt.event.ActionEvent;
import java.util.Set;
import javax.inject.Inject;
import javax.swing.AbstractAction;

public class ShutdownAction extends AbstractAction {
    private final Set<OnShutdown> onShutdown;

    @Inject
    ShutdownAction(Set<OnShutdown> onShutdown) {
        this.onShutdown = onShutdown;
    }

    public void actionPerformed(ActionEvent e) {
        for (OnShutdown each : onShutdown) {
            if (!each.canShutdown()) {
                Log.info("Shutdown cancelled");
                return;
            }
        }
        Log.info("Shutting down");
    }
}
