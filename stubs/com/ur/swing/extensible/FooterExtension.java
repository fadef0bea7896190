package com.ur.swing.extensible;

// Stand-in for the host GUI's footer extension point.
import javax.swing.JComponent;

public interface FooterExtension {
    JComponent createFooter();
}
