// Stand-in for the host GUI's balloon messages, shown with BalloonTip and closed by any click.
package com.ur.swing;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JLabel;
import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.EdgedBalloonStyle;

public class DisplayMessageFactory {
    public static BalloonTip informCloseAnyClick(JComponent attachedTo, String text, BalloonTip.AttachLocation location, Dimension size, Runnable onClose) {
        JLabel label = new JLabel("<html>" + text + "</html>");
        label.setPreferredSize(size);
        BalloonTip tip = new BalloonTip(attachedTo, label, new EdgedBalloonStyle(java.awt.Color.WHITE, java.awt.Color.GRAY),
                BalloonTip.Orientation.LEFT_ABOVE, location, 10, 10, false);
        label.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                tip.closeBalloon();
                if (onClose != null) {
                    onClose.run();
                }
            }
        });
        return tip;
    }
}
