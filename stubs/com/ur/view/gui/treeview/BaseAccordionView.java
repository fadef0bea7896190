// Stand-in for the host GUI's accordion: titled sections one under another.
package com.ur.view.gui.treeview;

import com.ur.swing.WidgetFactory;
import com.ur.view.gui.ViewContext;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class BaseAccordionView extends JPanel {
    protected final WidgetFactory factory;

    public BaseAccordionView(ViewContext viewContext) {
        factory = viewContext.createWidgetFactory();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    protected JComponent addSection(String title, JPanel content) {
        content.setBorder(BorderFactory.createTitledBorder(title));
        add(content);
        return content;
    }

    protected AbstractButton decorateButton(AbstractButton button) {
        button.setHorizontalAlignment(SwingConstants.LEFT);
        return button;
    }
}
