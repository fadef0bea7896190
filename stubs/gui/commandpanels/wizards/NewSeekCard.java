// Stand-in for the host GUI's seek wizard card, which each variant fills.
package gui.commandpanels.wizards;

import gui.commandpanels.CommandPanel;
import gui.program.StackNode;

public abstract class NewSeekCard extends CommandPanel<StackNode> {
}
