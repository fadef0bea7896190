// Stand-in for the host GUI's dashboard server command interface.
package com.ur.dashboardserver;

public interface DashBoardAction {
    boolean canHandleMessage(String input);

    String execute(String input);

    abstract class Base implements DashBoardAction {
        private final String command;

        protected Base(String command) {
            this.command = command;
        }

        public boolean canHandleMessage(String input) {
            return command.equals(input.trim());
        }
    }
}
