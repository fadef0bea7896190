// Stand-in for the host GUI's input check.
package com.ur.swing.validation;

public interface ValidationStrategy {
    boolean isValid(double value);
}
