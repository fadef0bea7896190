package com.ur.swing.number;

// Stand-in for the host GUI's number field modes.
public enum Mode { AllNumbers, PositiveNumbers }
