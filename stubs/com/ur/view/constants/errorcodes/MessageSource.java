package com.ur.view.constants.errorcodes;

// Stand-in for the controller's message sources.
public enum MessageSource { RTMACHINE, CONTROLLER }
