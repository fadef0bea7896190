// Stand-in for the host GUI's null-safe equality helpers.
package com.ur.lang;

import java.util.Objects;

public class EqualsUtil {
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsOneOf(Object value, Object[] candidates) {
        for (Object each : candidates) {
            if (Objects.equals(value, each)) {
                return true;
            }
        }
        return false;
    }
}
