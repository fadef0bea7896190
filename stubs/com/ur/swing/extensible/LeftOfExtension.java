// Stand-in for the host GUI's extension point left of a view.
package com.ur.swing.extensible;

import javax.swing.JComponent;

public interface LeftOfExtension {
    JComponent create();
}
