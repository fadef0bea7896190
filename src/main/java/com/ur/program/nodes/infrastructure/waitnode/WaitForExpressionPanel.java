package com.ur.program.nodes.infrastructure.waitnode;

/**
 * An empty WaitNodeViewPart; it adds no members to the inherited JPanel.
 */
public class WaitForExpressionPanel extends WaitNodeViewPart {
}
