// Stand-in for the host GUI's robot mode dialogs.
package com.ur.polyscope.viewfacade.monitor;

import com.google.inject.ImplementedBy;
import com.ur.util.logging.Log;
import com.ur.view.constants.dev.RobotMode;

@ImplementedBy(RobotModeListenerFacade.Default.class)
public interface RobotModeListenerFacade {
    void informUserOfBadRobotState(RobotMode robotMode, Object listener);

    boolean isShowingStartupScreens();

    boolean isShowingADialog();

    class Default implements RobotModeListenerFacade {
        public void informUserOfBadRobotState(RobotMode robotMode, Object listener) {
            Log.info("The robot is not running: " + robotMode);
        }

        public boolean isShowingStartupScreens() {
            return false;
        }

        public boolean isShowingADialog() {
            return false;
        }
    }
}
