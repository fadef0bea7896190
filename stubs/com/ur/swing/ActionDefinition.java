// Stand-in for the host GUI's action roles.
package com.ur.swing;

public interface ActionDefinition {
    enum Function { PRIMARY, SECONDARY }
}
