// Stand-in for the host GUI's help topic assignment.
package com.ur.view.help;

import com.ur.swing.help.HelpIdAssigner;
import javax.swing.JComponent;

public class HelpIdAssignerImpl implements HelpIdAssigner {
    public void assignHelpId(JComponent component, String helpId) {
        HelpLoader.assignHelpId(component, helpId);
    }
}
