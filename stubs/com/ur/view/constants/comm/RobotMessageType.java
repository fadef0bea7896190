// Stand-in for the controller's robot message types.
package com.ur.view.constants.comm;

public enum RobotMessageType { KEY, REQUEST_VALUE }
