// Stand-in for the host GUI's Program card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class ProgramCard extends CommandPanel<ProgramNode> {
}
