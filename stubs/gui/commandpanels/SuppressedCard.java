// Stand-in for the host GUI's Suppressed card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class SuppressedCard extends CommandPanel<ProgramNode> {
}
