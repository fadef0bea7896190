// Stand-in for the controller's message sources.
package com.ur.view.constants.errorcodes;

public enum MessageSource { RTMACHINE, CONTROLLER }
