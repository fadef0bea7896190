// Stand-in for the host GUI's help: the topic is kept on the component.
package com.ur.view.help;

import javax.swing.JComponent;

public class HelpLoader {
    public static void assignHelpId(JComponent component, String helpId) {
        component.putClientProperty("helpId", helpId);
    }
}
