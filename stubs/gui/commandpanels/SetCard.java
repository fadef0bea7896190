package gui.commandpanels;

// Stand-in for the host GUI's Set card, which each variant fills.
import gui.program.ProgramNode;

public abstract class SetCard extends CommandPanel<ProgramNode> {
}
