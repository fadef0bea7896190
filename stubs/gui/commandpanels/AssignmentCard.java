package gui.commandpanels;

// Stand-in for the host GUI's Assignment card, which each variant fills.
import gui.program.ProgramNode;

public abstract class AssignmentCard extends CommandPanel<ProgramNode> {
}
