// Stand-in for the host GUI's view context: texts, fonts and widget builders.
package com.ur.swing;

import com.google.inject.ImplementedBy;
import javax.swing.JPanel;

@ImplementedBy(com.ur.view.gui.impl.SwingViewContext.class)
public interface ViewContext {
    <T> T getTextResource(Class<T> type);

    WidgetFactory createWidgetFactory();

    FormBuilder createFormBuilder();

    ToolbarBuilder createToolBarBuilder(JPanel panel);

    URFontFactory getFontFactory();
}
