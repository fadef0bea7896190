// Stand-in for the host GUI's actions that add a node to the program, each named by its node.
package com.ur.view.actions;

import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.ProgramModule;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.Action;

public class AddNodeActionFactory {
    /**
     * In this stub each action only logs its name when performed and adds no node to the program.
     */
    static Action action(String name) {
        return new AbstractAction(name) {
            public void actionPerformed(ActionEvent e) {
                Log.info("action: " + name);
            }
        };
    }

    public Action createAddMoveNodeAction() { return action("Move"); }
    public Action createAddWaypointNodeAction() { return action("Waypoint"); }
    public Action createAddWaitNodeAction() { return action("Wait"); }
    public Action createAddSetNodeAction() { return action("Set"); }
    public Action createAddPopupNodeAction() { return action("Popup"); }
    public Action createAddHaltNodeAction() { return action("Halt"); }
    public Action createAddCommentNodeAction() { return action("Comment"); }
    public Action createAddFolderNodeAction() { return action("Folder"); }
    public Action createAddLoopNodeAction() { return action("Loop"); }
    public Action createAddSubProgramNodeAction() { return action("SubProgram"); }
    public Action createAddAssignmentNodeAction() { return action("Assignment"); }
    public Action createAddIfNodeAction() { return action("If"); }
    public Action createAddScriptNodeAction() { return action("Script"); }
    public Action createAddEventNodeAction() { return action("Event"); }
    public Action createAddThreadNodeAction() { return action("Thread"); }
    public Action createAddSwitchNodeAction() { return action("Switch"); }
    public Action createAddTimerNodeAction() { return action("Timer"); }
    public Action createAddPalletNodeAction() { return action("Pallet"); }
    public Action createAddSeekNodeAction() { return action("Seek"); }
    public Action createAddForceNodeAction() { return action("Force"); }

    public Action createAddContributedProgramNodeFactoryAction(ProgramModule.ContributableProgramNodeFactory factory) {
        return action(factory.getTitle());
    }
}
