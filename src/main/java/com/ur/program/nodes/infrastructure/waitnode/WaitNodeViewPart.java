/*
 * Abstract JPanel base type for the parts G5WaitCard shows, one per wait type.
 */
package com.ur.program.nodes.infrastructure.waitnode;

import javax.swing.JPanel;

public abstract class WaitNodeViewPart extends JPanel {
}
