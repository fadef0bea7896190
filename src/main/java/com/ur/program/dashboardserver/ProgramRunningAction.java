/*
 * Answers the "running" dashboard command with the programRunning flag of the latest robot state,
 * for example "Program running: true"; the input is ignored.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.monitor.RobotState;

public class ProgramRunningAction extends DashBoardAction.Base
{
    public ProgramRunningAction()
    {
        super("running");
    }

    @Override
    public String execute(String input)
    {
        return "Program running: " + RobotState.getLatestRobotState().programRunning;
    }
}
