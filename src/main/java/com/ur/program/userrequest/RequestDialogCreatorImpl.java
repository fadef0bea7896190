/*
 * Asks through a modal JOptionPane input dialog titled "Input", with the warning icon when warning
 * is set and the question icon otherwise.
 */
package com.ur.program.userrequest;

import javax.swing.JOptionPane;

public class RequestDialogCreatorImpl implements RequestDialogCreator {

  public String askForValue(String prompt, boolean warning) {
    return JOptionPane.showInputDialog(null, prompt, "Input", warning ? JOptionPane.WARNING_MESSAGE : JOptionPane.QUESTION_MESSAGE);
  }
}
