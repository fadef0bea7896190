// Stand-in for the host GUI's Seek card, which each variant fills.
package gui.commandpanels.wizards;

import gui.commandpanels.CommandPanel;
import gui.program.ProgramNode;

public abstract class SeekCard extends CommandPanel<ProgramNode> {
}
