// Stand-in for the host GUI's Force card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class ForceCard extends CommandPanel<ProgramNode> {
}
