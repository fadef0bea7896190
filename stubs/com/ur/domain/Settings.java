// Stand-in for the host GUI's settings, read from system properties: ur.programDir, ur.development, ur.variant (G3 or G5).
package com.ur.domain;

public class Settings {
    public static String getProgramDir() {
        return System.getProperty("ur.programDir", System.getProperty("user.dir"));
    }

    public static boolean isRunningInDevelopmentMode() {
        return Boolean.getBoolean("ur.development");
    }

    public static boolean isG5() {
        return !"G3".equalsIgnoreCase(System.getProperty("ur.variant", "G5"));
    }
}
