/*
 * Answers the dashboard command registered as "stop" by asking ProgramStateService to stop, and
 * replies "Stopped" on success.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;

import gui.program.services.ProgramStateService;

import javax.inject.Inject;

public class StopAction extends DashBoardAction.Base
{
    private final ProgramStateService programStateService;

    @Inject
    public StopAction(ProgramStateService programStateService)
    {
        super("stop");
        this.programStateService = programStateService;
    }

    @Override
    public String execute(String input)
    {
        // The input text is not read; a false from stop() gives the failure reply.
        if(!programStateService.stop())
            return "Failed to execute: stop";

        return "Stopped";
    }
}
