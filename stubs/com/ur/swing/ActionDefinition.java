package com.ur.swing;

// Stand-in for the host GUI's action roles.
public interface ActionDefinition {
    enum Function { PRIMARY, SECONDARY }
}
