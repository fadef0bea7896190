// Stand-in for the host GUI's Empty card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class EmptyCard extends CommandPanel<ProgramNode> {
}
