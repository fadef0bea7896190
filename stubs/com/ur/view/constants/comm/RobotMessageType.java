package com.ur.view.constants.comm;

// Stand-in for the controller's robot message types.
public enum RobotMessageType { KEY, REQUEST_VALUE }
