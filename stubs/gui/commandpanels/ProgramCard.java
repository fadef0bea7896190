package gui.commandpanels;

// Stand-in for the host GUI's Program card, which each variant fills.
import gui.program.ProgramNode;

public abstract class ProgramCard extends CommandPanel<ProgramNode> {
}
