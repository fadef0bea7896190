/*
 * Abstract JPanel base type for the parts G5SetCard shows, one per set type.
 */
package com.ur.program.nodes.infrastructure.setnode;

import javax.swing.JPanel;

public abstract class SetNodeViewPart extends JPanel {
}
