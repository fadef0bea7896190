// Stand-in for the host GUI's view context as the program module's views take it.
package com.ur.view.gui;

import com.google.inject.ImplementedBy;

@ImplementedBy(com.ur.view.gui.impl.SwingViewContext.class)
public interface ViewContext extends com.ur.swing.ViewContext {
}
