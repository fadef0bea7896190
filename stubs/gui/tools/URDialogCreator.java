// Stand-in for the host GUI's message dialogs; keeps the last message, and shows it where there is a screen.
package gui.tools;

import com.ur.util.logging.Log;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

public class URDialogCreator {
    private static String lastMessage;

    public static void showMessageDialog(String message) {
        lastMessage = message;
        Log.info("dialog: " + message);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(null, message);
        }
    }

    public static String getLastMessage() {
        return lastMessage;
    }
}
