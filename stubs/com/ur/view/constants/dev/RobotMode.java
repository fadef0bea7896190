// Stand-in for the controller's robot modes.
package com.ur.view.constants.dev;

public enum RobotMode { POWER_OFF, IDLE, RUNNING }
