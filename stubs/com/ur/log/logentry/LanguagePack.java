// Stand-in for the host GUI's English texts of controller message keys; an unknown key comes back as itself.
package com.ur.log.logentry;

import java.util.Map;

public class LanguagePack {
    private static final Map<String, String> TEXTS = Map.of(
            "PROGRAM_XXX_STARTED", "Program XXX started",
            "PROGRAM_XXX_RESUMED", "Program XXX resumed",
            "PROGRAM_XXX_STOPPED", "Program XXX stopped",
            "PROGRAM_XXX_PAUSED", "Program XXX paused",
            "POWERDOWN_REQUEST", "Power down requested");

    public static String getControllerKeyText(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
