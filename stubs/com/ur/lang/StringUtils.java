// Stand-in for the host GUI's string helpers.
package com.ur.lang;

public class StringUtils {
    public static boolean isNullOrOnlyWhitespace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
