package gui.commandpanels.wizards;

// Stand-in for the host GUI's NewPattern card, which each variant fills.
import gui.commandpanels.CommandPanel;
import gui.program.ProgramNode;

public abstract class NewPatternCard extends CommandPanel<ProgramNode> {
}
