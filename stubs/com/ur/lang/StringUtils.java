package com.ur.lang;

// Stand-in for the host GUI's string helpers.
public class StringUtils {
    public static boolean isNullOrOnlyWhitespace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
