// Stand-in for the host GUI's program or installation variable; no value means undefined.
package com.ur.view.variables.core;

public class Variable {
    private final String name;
    private final Object value;

    public Variable(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getDisplayName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public boolean isUndefined() {
        return value == null;
    }
}
