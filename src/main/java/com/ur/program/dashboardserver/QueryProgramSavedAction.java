/*
 * Answers the "isProgramSaved" dashboard command with the loaded program's saved flag and its
 * name, or with just "false" when no program is loaded.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;

import gui.installation.services.ProgramLookupService;
import gui.program.ProgramRootNode;

import javax.inject.Inject;

public class QueryProgramSavedAction extends DashBoardAction.Base
{
    private final ProgramLookupService programLookupService;

    @Inject
    public QueryProgramSavedAction(ProgramLookupService programLookupService)
    {
        super("isProgramSaved");
        this.programLookupService = programLookupService;
    }

    @Override
    public String execute(String input)
    {
        ProgramRootNode program = programLookupService.getProgramRootNode();
        if(program == null)
            return "false";

        // Flag and name are joined by one space, so a saved program named "pick" gives "true
        // pick".
        return program.isSaved() + " " + program.getName();
    }
}
