// Stand-in for the host GUI's header extension point.
package com.ur.swing.extensible;

import javax.swing.JComponent;

public interface HeaderExtension {
    JComponent createHeader();
}
