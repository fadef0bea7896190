// Stand-in for the host GUI's Swing view context; texts come from the Builder.
package com.ur.view.gui.impl;

import com.ur.injection.Builder;
import com.ur.swing.FormBuilder;
import com.ur.swing.ToolbarBuilder;
import com.ur.swing.URFontFactory;
import com.ur.swing.WidgetFactory;
import com.ur.view.gui.ViewContext;
import javax.inject.Inject;
import javax.swing.JPanel;

public class SwingViewContext implements ViewContext {
    private final URFontFactory fontFactory;
    private final WidgetFactory widgetFactory;
    private final Builder builder;

    @Inject
    public SwingViewContext(URFontFactory fontFactory, WidgetFactory widgetFactory, Builder builder) {
        this.fontFactory = fontFactory;
        this.widgetFactory = widgetFactory;
        this.builder = builder;
    }

    public <T> T getTextResource(Class<T> type) {
        return builder.get(type);
    }

    public WidgetFactory createWidgetFactory() {
        return widgetFactory;
    }

    public FormBuilder createFormBuilder() {
        return new FormBuilder();
    }

    public ToolbarBuilder createToolBarBuilder(JPanel panel) {
        return new ToolbarBuilder(panel);
    }

    public URFontFactory getFontFactory() {
        return fontFactory;
    }
}
