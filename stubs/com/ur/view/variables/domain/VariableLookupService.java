// Stand-in for the host GUI's variables of the program and installation.
package com.ur.view.variables.domain;

import com.ur.view.variables.core.Variable;
import com.ur.view.variables.core.VariableSet;
import javax.inject.Singleton;

@Singleton
public class VariableLookupService {
    private final VariableSet variables = new VariableSet();

    public void add(Variable variable) {
        variables.add(variable);
    }

    public VariableSet getAllProgramAndInstallationVariables() {
        VariableSet copy = new VariableSet();
        copy.addAll(variables);
        return copy;
    }
}
