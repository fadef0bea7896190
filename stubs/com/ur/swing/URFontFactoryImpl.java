// Stand-in for the host GUI's fonts: the dialog font at a size for each step.
package com.ur.swing;

import java.awt.Font;

public class URFontFactoryImpl implements URFontFactory {
    public Font getRelativeFont(Style style, Size size) {
        int points = size == Size.SMALL ? 12 : size == Size.MEDIUM ? 16 : 60;
        return new Font(Font.DIALOG, style == Style.BOLD ? Font.BOLD : Font.PLAIN, points);
    }

    public Font getRelativeFont(Size size) {
        return getRelativeFont(Style.PLAIN, size);
    }
}
