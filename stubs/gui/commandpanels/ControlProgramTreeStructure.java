// Stand-in for the host GUI's program tree: the node last made visible.
package gui.commandpanels;

import gui.program.ProgramNode;
import javax.inject.Singleton;

@Singleton
public class ControlProgramTreeStructure {
    private ProgramNode visibleNode;

    public void makeVisible(ProgramNode node) {
        visibleNode = node;
    }

    public ProgramNode getVisibleNode() {
        return visibleNode;
    }
}
