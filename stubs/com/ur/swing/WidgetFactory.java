// Stand-in for the host GUI's widget factory.
package com.ur.swing;

import com.google.inject.ImplementedBy;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

@ImplementedBy(SwingWidgetFactory.class)
public interface WidgetFactory {
    JPanel verticalPanel();

    JButton createButton(Action action);

    JPanel createTitleValuePair(String title, JLabel value);
}
