// Stand-in for the host GUI's Set card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class SetCard extends CommandPanel<ProgramNode> {
}
