// Stand-in for the host GUI's G5 look and feel: Metal, with the G5 colours.
package com.ur.swing.g5;

import com.ur.swing.URFontFactory;
import java.awt.Color;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class G5LookAndFeel extends MetalLookAndFeel {
    public static final Color ADD_NODE_STRUCTURE = new Color(0xE6, 0xE6, 0xE6);
    public static final Color BETWEEN_CARD_COLOR = new Color(0xCC, 0xCC, 0xCC);
    public static final Color DISABLED_BACKGROUND = new Color(0xF0, 0xF0, 0xF0);
    public static final Color EDIT_PROGRAM_TREE = Color.WHITE;
    public static final Color UNDEFINED_WARNING_COLOR = new Color(0xFF, 0xE0, 0x80);

    public G5LookAndFeel(URFontFactory fontFactory) {
    }
}
