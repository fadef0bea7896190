// Stand-in for the host GUI's collection helpers.
package com.ur.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {
    public static <T> List<T> filter(Iterable<? extends T> items, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T each : items) {
            if (predicate.test(each)) {
                result.add(each);
            }
        }
        return result;
    }
}
