package com.ur.swing.g3;

// Stand-in for the host GUI's G3 radio button.
import javax.swing.JRadioButton;

public class URRadioButton extends JRadioButton {
}
