package com.ur.swing.validation;

// Stand-in for the host GUI's input check.
public interface ValidationStrategy {
    boolean isValid(double value);
}
