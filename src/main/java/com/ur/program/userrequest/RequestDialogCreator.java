package com.ur.program.userrequest;

/**
 * Asks the user for a value.
 */
public interface RequestDialogCreator {
  /**
   * Returns the text the user typed, or null when the user cancelled.
   */
  String askForValue(String prompt, boolean warning);
}
