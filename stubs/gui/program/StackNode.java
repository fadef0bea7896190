// Stand-in for the host GUI's stacking node: the seek wizard's card until its type is chosen, then the seek card.
package gui.program;

import gui.commandpanels.wizards.NewSeekCard;
import gui.commandpanels.wizards.SeekCard;

public class StackNode extends ProgramNode {
    public enum Type { STACK, DESTACK }

    private Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Class<?> getCardClass() {
        return type == null ? NewSeekCard.class : SeekCard.class;
    }
}
