/*
 * Answers the dashboard command registered as "play" by asking ProgramStateService to play, and
 * turns its boolean result into one of two reply texts.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;

import gui.program.services.ProgramStateService;

import javax.inject.Inject;

public class PlayAction extends DashBoardAction.Base
{
    private final ProgramStateService programStateService;

    @Inject
    public PlayAction(ProgramStateService programStateService)
    {
        super("play");
        this.programStateService = programStateService;
    }

    @Override
    public String execute(String input)
    {
        // The input text is not read; a false from play() gives the failure reply.
        if(!programStateService.play())
            return "Failed to execute: play";

        return "Starting program";
    }
}
