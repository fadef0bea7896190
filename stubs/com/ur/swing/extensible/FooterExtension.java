// Stand-in for the host GUI's footer extension point.
package com.ur.swing.extensible;

import javax.swing.JComponent;

public interface FooterExtension {
    JComponent createFooter();
}
