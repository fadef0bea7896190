// Stand-in for the host GUI's Move card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class MoveCard extends CommandPanel<ProgramNode> {
}
