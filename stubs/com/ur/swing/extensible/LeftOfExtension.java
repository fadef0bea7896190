package com.ur.swing.extensible;

// Stand-in for the host GUI's extension point left of a view.
import javax.swing.JComponent;

public interface LeftOfExtension {
    JComponent create();
}
