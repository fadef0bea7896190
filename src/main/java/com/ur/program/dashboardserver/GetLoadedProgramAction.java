/*
 * Dashboard action, built with the command text "get loaded program", that asks the program lookup
 * service for the current program root node and replies with its file, or with "No program loaded"
 * when the lookup returns null.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;

import gui.installation.services.ProgramLookupService;
import gui.program.ProgramRootNode;

import javax.inject.Inject;

public class GetLoadedProgramAction extends DashBoardAction.Base
{
    private final ProgramLookupService programLookupService;

    @Inject
    public GetLoadedProgramAction(ProgramLookupService programLookupService)
    {
        super("get loaded program");
        this.programLookupService = programLookupService;
    }

    @Override
    public String execute(String input)
    {
        ProgramRootNode program = programLookupService.getProgramRootNode();
        if(program == null)
            return "No program loaded";

        return "Loaded program: " + program.getFile();
    }
}
