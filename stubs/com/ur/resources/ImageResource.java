// Stand-in for the host GUI's icons: blank placeholders.
package com.ur.resources;

import java.awt.image.BufferedImage;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageResource {
    public static Icon blank(int width, int height) {
        return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    public static Icon formWarning() {
        return blank(16, 16);
    }
}
