// Stand-in for the host GUI's number field modes.
package com.ur.swing.number;

public enum Mode { AllNumbers, PositiveNumbers }
