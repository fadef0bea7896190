/*
 * Shutdown hook that first pauses a running program, then resets the program mode to Unknown. It
 * then asks for unsaved program changes to be saved and returns that request's result as
 * canShutdown.
 */
package com.ur.program;

import com.ur.monitor.RobotState;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.view.hmc.ControllerSocketSender;
import com.ur.view.polyscope.persistence.program.ProgramRootNodePersistence;

import gui.main.OnShutdown;
import gui.polyscope.ProgramModeHolder;
import gui.program.ProgramRootNodeSave;

import javax.inject.Inject;

public class SaveProgramOnShutdown implements OnShutdown {

  private final FilePersistence filePersistence;
  private ProgramModeHolder programModeHolder;
  private ProgramRootNodeSave programRootNodeSave;

  @Inject
  private SaveProgramOnShutdown(FilePersistence filePersistence, ProgramModeHolder programModeHolder, ProgramRootNodeSave programRootNodeSave) {
    this.filePersistence = filePersistence;
    this.programModeHolder = programModeHolder;
    this.programRootNodeSave = programRootNodeSave;
  }

  public boolean canShutdown() {
    if (RobotState.getLatestRobotState().programRunning) {
      // The program is paused before the save request so that it is not still running while the
      // user decides.
      ControllerSocketSender.sendPauseProgram();
    }
    programModeHolder.setMode(ProgramModeHolder.ProgramMode.Unknown);
    return ProgramRootNodePersistence.requestToSaveUnsavedProgramChanges(filePersistence, programRootNodeSave);
  }
}
