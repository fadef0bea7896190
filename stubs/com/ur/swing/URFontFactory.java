// Stand-in for the host GUI's fonts.
package com.ur.swing;

import com.google.inject.ImplementedBy;
import java.awt.Font;

@ImplementedBy(URFontFactoryImpl.class)
public interface URFontFactory {
    enum Style { PLAIN, BOLD }

    enum Size { SMALL, MEDIUM, HUGE }

    Font getRelativeFont(Style style, Size size);

    Font getRelativeFont(Size size);
}
