// Stand-in for the host GUI's CircleMove card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class CircleMoveCard extends CommandPanel<ProgramNode> {
}
