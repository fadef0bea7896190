// Stand-in for the host GUI's program persistence: offers unsaved changes of the loaded program to the save service.
package com.ur.view.polyscope.persistence.program;

import com.ur.polyscope.filemanager.FilePersistence;
import gui.polyscope.DashBoard;
import gui.polyscope.SaveProgramService;
import gui.program.ProgramRootNode;
import gui.program.ProgramRootNodeSave;

public class ProgramRootNodePersistence {
    private static SaveProgramService saveProgramService;

    public static void setSaveProgramService(SaveProgramService service) {
        saveProgramService = service;
    }

    public static SaveProgramService getSaveProgramService() {
        return saveProgramService;
    }

    public static boolean requestToSaveUnsavedProgramChanges(FilePersistence filePersistence, ProgramRootNodeSave save) {
        ProgramRootNode program = DashBoard.getProgram();
        return program == null || program.isSaved() || saveProgramService.saveUnsavedChanges(program);
    }
}
