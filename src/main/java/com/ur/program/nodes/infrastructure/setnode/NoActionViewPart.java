/*
 * An empty SetNodeViewPart; it adds no members to the inherited JPanel.
 */
package com.ur.program.nodes.infrastructure.setnode;

public class NoActionViewPart extends SetNodeViewPart {
}
