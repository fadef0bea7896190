// Stand-in for the host GUI's variable of a geometric feature, which stands for the feature's own variable.
package gui.program.services;

import com.ur.view.variables.core.Variable;

public class GeomFeatureVariable extends Variable {
    private final Variable feature;

    public GeomFeatureVariable(String name, Object value, Variable feature) {
        super(name, value);
        this.feature = feature;
    }

    public Variable dereference() {
        return feature;
    }
}
