package gui.commandpanels;

// Stand-in for the host GUI's Empty card, which each variant fills.
import gui.program.ProgramNode;

public abstract class EmptyCard extends CommandPanel<ProgramNode> {
}
