package gui.commandpanels;

// Stand-in for the host GUI's Move card, which each variant fills.
import gui.program.ProgramNode;

public abstract class MoveCard extends CommandPanel<ProgramNode> {
}
