// Stand-in for the host GUI's combo box model of variables.
package gui.swing.renderers;

import com.ur.view.variables.core.Variable;
import java.util.Collection;
import javax.swing.DefaultComboBoxModel;

public class VariableComboBoxModel extends DefaultComboBoxModel<Object> {
    public void addVariables(Collection<? extends Variable> variables) {
        for (Variable each : variables) {
            addElement(each);
        }
    }

    public void selectVariable(Variable variable) {
        setSelectedItem(variable);
    }
}
