// Stand-in for the host GUI's plain Swing widgets.
package com.ur.swing;

import java.awt.BorderLayout;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SwingWidgetFactory implements WidgetFactory {
    public JPanel verticalPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        return panel;
    }

    public JButton createButton(Action action) {
        return new JButton(action);
    }

    public JPanel createTitleValuePair(String title, JLabel value) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(title), BorderLayout.NORTH);
        panel.add(value, BorderLayout.CENTER);
        return panel;
    }
}
