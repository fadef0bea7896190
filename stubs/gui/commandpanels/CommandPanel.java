// Stand-in for the host GUI's command card: shows one program node and updates when that node changes.
package gui.commandpanels;

import com.ur.swing.CardPanel;
import gui.program.ProgramNode;

public class CommandPanel<T> extends CardPanel {
    protected T node;
    private final Runnable update = this::updateCard;

    protected CommandPanel() {
    }

    protected CommandPanel(Class<T> type) {
    }

    @SuppressWarnings("unchecked")
    public void enter(Object o) {
        setNode((T) o);
    }

    public Object exit() {
        listen(false);
        return null;
    }

    public T getNode() {
        return node;
    }

    public void setNode(T node) {
        listen(false);
        this.node = node;
        listen(true);
        updateCard();
    }

    private void listen(boolean on) {
        if (node instanceof ProgramNode) {
            ((ProgramNode) node).removeChangeListener(update);
            if (on) {
                ((ProgramNode) node).addChangeListener(update);
            }
        }
    }

    protected void updateCard() {
    }
}
