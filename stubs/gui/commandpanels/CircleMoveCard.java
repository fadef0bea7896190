package gui.commandpanels;

// Stand-in for the host GUI's CircleMove card, which each variant fills.
import gui.program.ProgramNode;

public abstract class CircleMoveCard extends CommandPanel<ProgramNode> {
}
