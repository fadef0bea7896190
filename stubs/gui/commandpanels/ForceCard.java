package gui.commandpanels;

// Stand-in for the host GUI's Force card, which each variant fills.
import gui.program.ProgramNode;

public abstract class ForceCard extends CommandPanel<ProgramNode> {
}
