// Stand-in for the host GUI's G3 radio button.
package com.ur.swing.g3;

import javax.swing.JRadioButton;

public class URRadioButton extends JRadioButton {
}
