// Stand-in for the host GUI's log: one line on standard error each.
package com.ur.util.logging;

public class Log {
    public static void info(String message) {
        System.err.println("INFO " + message);
    }

    public static void error(String message) {
        System.err.println("ERROR " + message);
    }

    public static void error(String message, Throwable t) {
        error(message + ": " + t);
    }
}
