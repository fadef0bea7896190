/*
 * Answers the "programState" dashboard command with the state from ProgramStateService followed by
 * the loaded program's name, or with "STOPPED" when no program is loaded.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;

import gui.installation.services.ProgramLookupService;
import gui.program.ProgramRootNode;
import gui.program.services.ProgramStateService;

import javax.inject.Inject;

public class ProgramStateAction extends DashBoardAction.Base
{
    private final ProgramLookupService programLookupService;
    private final ProgramStateService programStateService;

    @Inject
    public ProgramStateAction(ProgramLookupService programLookupService, ProgramStateService programStateService)
    {
        super("programState");
        this.programLookupService = programLookupService;
        this.programStateService = programStateService;
    }

    @Override
    public String execute(String input)
    {
        ProgramRootNode program = programLookupService.getProgramRootNode();
        // Without a program root node there is no name to append, so the reply is "STOPPED" and
        // the state service is not asked.
        if(program == null)
            return "STOPPED";

        // State and name are joined by one space, so a state printing as S and a program named
        // "pick" give "S pick".
        return programStateService.getState() + " " + program.getName();
    }
}
