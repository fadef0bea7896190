// Stand-in for the host GUI's set node.
package gui.program;

public class SetNode extends ProgramNode {
    public enum Type { NO_ACTION, SET_OUTPUT, INCREMENT_VARIABLE }

    private Type type = Type.NO_ACTION;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
        fireChanged();
    }
}
