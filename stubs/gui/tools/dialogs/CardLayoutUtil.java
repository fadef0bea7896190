// Stand-in for the host GUI's card layout helper.
package gui.tools.dialogs;

import java.awt.CardLayout;
import javax.swing.JPanel;

public class CardLayoutUtil {
    public static void flipToCard(JPanel panel, String name) {
        ((CardLayout) panel.getLayout()).show(panel, name);
    }
}
