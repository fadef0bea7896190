package com.ur.program;

import gui.installation.services.ProgramLookupService;
import gui.main.OnStartup;

import javax.inject.Inject;

/**
 * Makes a new empty program at startup when none is loaded.
 */
public class CreateProgramOnStartup implements OnStartup {

  private final ProgramLookupService programLookupService;

  @Inject
  CreateProgramOnStartup(ProgramLookupService programLookupService) {
    this.programLookupService = programLookupService;
  }

  public void onStartup() {
    if (programLookupService.getProgramRootNode() == null) {
      programLookupService.newProgram();
    }
  }
}
