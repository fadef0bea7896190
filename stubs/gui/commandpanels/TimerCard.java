package gui.commandpanels;

// Stand-in for the host GUI's Timer card, which each variant fills.
import gui.program.ProgramNode;

public abstract class TimerCard extends CommandPanel<ProgramNode> {
}
