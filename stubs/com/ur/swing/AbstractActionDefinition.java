package com.ur.swing;

// Stand-in for the host GUI's base of defined actions.
import javax.swing.AbstractAction;

public abstract class AbstractActionDefinition extends AbstractAction implements ActionDefinition {
}
