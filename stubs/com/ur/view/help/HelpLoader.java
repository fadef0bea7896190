package com.ur.view.help;

// Stand-in for the host GUI's help: the topic is kept on the component.
import javax.swing.JComponent;

public class HelpLoader {
    public static void assignHelpId(JComponent component, String helpId) {
        component.putClientProperty("helpId", helpId);
    }
}
