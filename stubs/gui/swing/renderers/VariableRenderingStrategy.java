// Stand-in for the host GUI's text of a variable in a list.
package gui.swing.renderers;

import com.ur.swing.ComboBoxRenderer;
import com.ur.view.variables.core.Variable;

public class VariableRenderingStrategy implements ComboBoxRenderer.RenderingStrategy {
    public String getText(Object value) {
        return value instanceof Variable ? ((Variable) value).getDisplayName() : String.valueOf(value);
    }
}
