package gui.commandpanels;

// Stand-in for the host GUI's Position card, which each variant fills.
import gui.program.ProgramNode;

public abstract class PositionCard extends CommandPanel<ProgramNode> {
}
