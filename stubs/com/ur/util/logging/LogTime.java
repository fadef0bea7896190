// Stand-in for the host GUI's timing log.
package com.ur.util.logging;

public class LogTime {
    private static final java.util.Map<String, Long> STARTS = new java.util.HashMap<>();

    public static synchronized void startLog(String name) {
        STARTS.put(name, System.currentTimeMillis());
    }

    public static synchronized void stopLog(String name) {
        Long start = STARTS.remove(name);
        if (start != null) {
            Log.info(name + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
