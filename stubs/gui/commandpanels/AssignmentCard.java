// Stand-in for the host GUI's Assignment card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class AssignmentCard extends CommandPanel<ProgramNode> {
}
