package com.ur.program;

import com.ur.injection.GuiceBuilder;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Builds the host's injector, finds the components a user would see, and waits for the Swing thread.
 */
public class Components {

  /**
   * The host's injector for a variant, built through ServiceBinderImpl.
   */
  public static GuiceBuilder build(String variant) {
    System.setProperty("ur.variant", variant);
    return (GuiceBuilder) GuiceBuilder.build(new ServiceBinderImpl());
  }

  public static void flush() throws Exception {
    SwingUtilities.invokeAndWait(() -> { });
  }

  /**
   * The components of a type, in the order they were added, whose name is text or whose shown text
   * contains it; every one of that type when text is null.
   */
  public static <T extends Component> List<T> find(Container container, Class<T> type, String text) {
    List<T> found = new ArrayList<>();
    for (Component each : container.getComponents()) {
      String shown = each instanceof AbstractButton ? ((AbstractButton) each).getText() : each instanceof JLabel ? ((JLabel) each).getText() : null;
      if (type.isInstance(each) && (text == null || text.equals(each.getName()) || shown != null && shown.contains(text))) {
        found.add(type.cast(each));
      }
      if (each instanceof Container) {
        found.addAll(find((Container) each, type, text));
      }
    }
    return found;
  }
}
