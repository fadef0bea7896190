// Stand-in for the host GUI's predicate.
package com.ur.util;

public interface Predicate<T> {
    boolean test(T t);
}
