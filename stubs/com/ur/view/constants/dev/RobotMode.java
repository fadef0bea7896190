package com.ur.view.constants.dev;

// Stand-in for the controller's robot modes.
public enum RobotMode { POWER_OFF, IDLE, RUNNING }
