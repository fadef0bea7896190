// Stand-in for the host GUI's toolbar layout: a button for each action, in order.
package com.ur.swing;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ToolbarBuilder {
    private final JPanel panel;

    public ToolbarBuilder(JPanel panel) {
        this.panel = panel;
    }

    public ToolbarBuilder add(Action action) {
        panel.add(new JButton(action));
        return this;
    }

    public ToolbarBuilder addSpacer() {
        panel.add(Box.createHorizontalGlue());
        return this;
    }
}
