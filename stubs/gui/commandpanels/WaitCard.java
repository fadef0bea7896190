// Stand-in for the host GUI's Wait card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class WaitCard extends CommandPanel<ProgramNode> {
}
