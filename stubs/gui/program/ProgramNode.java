// Stand-in for the host GUI's program tree node; tells its listeners when it changes.
package gui.program;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramNode extends DefaultMutableTreeNode {
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public Class<?> getCardClass() {
        return null;
    }

    public ProgramRootNode getProgramRootNode() {
        return getRoot() instanceof ProgramRootNode ? (ProgramRootNode) getRoot() : null;
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    protected void fireChanged() {
        for (Runnable each : changeListeners) {
            each.run();
        }
    }
}
