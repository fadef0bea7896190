// Stand-in for the controller's text keys of the program messages.
package com.ur.controllerinterface.i18n;

public interface ControllerTextResource {
    String programXxxStarted_key();

    String programXxxResumed_key();

    String programXxxStopped_key();

    String programXxxPaused_key();
}
