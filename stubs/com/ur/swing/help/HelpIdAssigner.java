// Stand-in for the host GUI's help topic assignment.
package com.ur.swing.help;

import com.google.inject.ImplementedBy;
import javax.swing.JComponent;

@ImplementedBy(com.ur.view.help.HelpIdAssignerImpl.class)
public interface HelpIdAssigner {
    void assignHelpId(JComponent component, String helpId);
}
