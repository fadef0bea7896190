package com.ur.program.edit.infrastructure;

import gui.main.MainPanel;

/**
 * Holds the main panel that program file actions switch cards on.
 */
public class ProgramFileAction {
  private static MainPanel flipManager;

  public static void setFlipManager(MainPanel mainPanel) {
    flipManager = mainPanel;
  }

  public static MainPanel getFlipManager() {
    return flipManager;
  }
}
