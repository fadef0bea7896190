// Stand-in for the host GUI's program tree edit actions, each named by what it does.
package com.ur.view.actions;

import javax.swing.Action;

/**
 * In this stub each action only logs its name when performed and changes nothing in the program
 * tree.
 */
public class EditProgramActionFactory {
    public Action createMoveNodeUpAction() { return AddNodeActionFactory.action("Move up"); }
    public Action createMoveNodeDownAction() { return AddNodeActionFactory.action("Move down"); }
    public Action createUndoProgramAction() { return AddNodeActionFactory.action("Undo"); }
    public Action createRedoProgramAction() { return AddNodeActionFactory.action("Redo"); }
    public Action createCutProgramNodeAction() { return AddNodeActionFactory.action("Cut"); }
    public Action createCopyProgramNodeAction() { return AddNodeActionFactory.action("Copy"); }
    public Action createPasteProgramNodeAction() { return AddNodeActionFactory.action("Paste"); }
    public Action createDeleteProgramNodeAction() { return AddNodeActionFactory.action("Delete"); }
    public Action createSuppressProgramNodeAction() { return AddNodeActionFactory.action("Suppress"); }
}
