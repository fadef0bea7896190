// Stand-in for the host GUI's Timer card, which each variant fills.
package gui.commandpanels;

import gui.program.ProgramNode;

public abstract class TimerCard extends CommandPanel<ProgramNode> {
}
