package com.ur.swing.extensible;

// Stand-in for the host GUI's header extension point.
import javax.swing.JComponent;

public interface HeaderExtension {
    JComponent createHeader();
}
