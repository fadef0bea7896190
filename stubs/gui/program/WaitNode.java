// Stand-in for the host GUI's wait node.
package gui.program;

public class WaitNode extends ProgramNode {
    public enum Type { NO_WAIT, TIMER_WAIT, EXPRESSION_WAIT }

    private Type type = Type.NO_WAIT;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
        fireChanged();
    }
}
