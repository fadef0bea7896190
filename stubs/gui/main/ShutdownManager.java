// Stand-in for the host GUI's shutdown manager.
package gui.main;

import com.ur.util.logging.Log;

public class ShutdownManager {
    public static class ForceShutdown implements Runnable {
        public void run() {
            Log.info("Forced shutdown");
        }
    }
}
