// Stand-in for the host GUI's Position card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class PositionCard extends CommandPanel<ProgramNode> {
}
