/*
 * Answers the dashboard command registered as "pause" by asking ProgramStateService to pause, and
 * turns its boolean result into one of two reply texts.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;

import gui.program.services.ProgramStateService;

import javax.inject.Inject;

public class PauseAction extends DashBoardAction.Base
{
    private final ProgramStateService programStateService;

    @Inject
    public PauseAction(ProgramStateService programStateService)
    {
        super("pause");
        this.programStateService = programStateService;
    }

    @Override
    public String execute(String input)
    {
        // The input text is not read; a false from pause() gives the failure reply.
        if(!programStateService.pause())
            return "Failed to execute: pause";

        return "Pausing program";
    }
}
