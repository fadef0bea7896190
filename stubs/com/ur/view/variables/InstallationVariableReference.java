// Stand-in for the host GUI's reference to an installation variable.
package com.ur.view.variables;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.view.variables.core.Variable;

public class InstallationVariableReference extends Variable {
    public InstallationVariableReference(String name, Object value) {
        super(name, value);
    }

    public boolean isPoseOrJointVector() {
        return getValue() instanceof Pose || getValue() instanceof JointPositionVector;
    }
}
