// Stand-in for the host GUI's program edits: inserting and deleting nodes in the program tree.
package com.ur.view.domain.program.services;

import gui.program.ProgramNode;
import javax.swing.tree.MutableTreeNode;

public class EditProgramService {
    public void deleteNode(ProgramNode node) {
        node.removeFromParent();
    }

    public void insertNodeBefore(ProgramNode node, ProgramNode reference) {
        MutableTreeNode parent = (MutableTreeNode) reference.getParent();
        parent.insert(node, parent.getIndex(reference));
    }

    public void insertNodeAfter(ProgramNode node, ProgramNode reference) {
        MutableTreeNode parent = (MutableTreeNode) reference.getParent();
        parent.insert(node, parent.getIndex(reference) + 1);
    }
}
