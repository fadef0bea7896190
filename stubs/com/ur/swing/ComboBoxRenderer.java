// Stand-in for the host GUI's combo box renderer that shows each item by a strategy's text.
package com.ur.swing;

import java.awt.Component;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ComboBoxRenderer {
    public interface RenderingStrategy {
        String getText(Object value);
    }

    public static void bindRenderer(JComboBox box, RenderingStrategy strategy) {
        box.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
                return super.getListCellRendererComponent(list, strategy.getText(value), index, selected, focused);
            }
        });
    }
}
