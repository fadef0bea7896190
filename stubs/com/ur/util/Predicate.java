package com.ur.util;

// Stand-in for the host GUI's predicate.
public interface Predicate<T> {
    boolean test(T t);
}
