/*
 * An empty WaitNodeViewPart; it adds no members to the inherited JPanel.
 */
package com.ur.program.nodes.infrastructure.waitnode;

public class NoWaitPanel extends WaitNodeViewPart {
}
