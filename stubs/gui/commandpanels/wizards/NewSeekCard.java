package gui.commandpanels.wizards;

// Stand-in for the host GUI's seek wizard card, which each variant fills.
import gui.commandpanels.CommandPanel;
import gui.program.StackNode;

public abstract class NewSeekCard extends CommandPanel<StackNode> {
}
