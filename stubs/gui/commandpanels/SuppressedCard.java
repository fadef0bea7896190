package gui.commandpanels;

// Stand-in for the host GUI's Suppressed card, which each variant fills.
import gui.program.ProgramNode;

public abstract class SuppressedCard extends CommandPanel<ProgramNode> {
}
