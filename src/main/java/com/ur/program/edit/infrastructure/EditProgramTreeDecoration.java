/*
 * Does all its work in the constructor: on injection it adds the search post-renderer to the
 * program tree cells and colors the tree. It gives the panel a 5 px matte border on every side and
 * the tree view one on the left and right only, and sets the tree width to 390.
 */
package com.ur.program.edit.infrastructure;

import com.ur.program.search.SearchPostRenderer;
import com.ur.swing.g5.G5LookAndFeel;

import gui.polyscope.program.ProgramPanel;

import javax.inject.Inject;
import javax.swing.BorderFactory;

/**
 * Applies the search renderer, background, borders and width to the program tree.
 */
public class EditProgramTreeDecoration
{
    @Inject
    public EditProgramTreeDecoration(ProgramPanel programPanel, SearchPostRenderer singleCellRenderer)
    {
        programPanel.appendPostTreeCellRenderer(singleCellRenderer);
        programPanel.setTreeBackground(G5LookAndFeel.EDIT_PROGRAM_TREE);
        programPanel.setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, G5LookAndFeel.BETWEEN_CARD_COLOR));
        programPanel.getTreeView().setBorder(BorderFactory.createMatteBorder(0, 5, 0, 5, G5LookAndFeel.BETWEEN_CARD_COLOR));
        programPanel.resizeProgramTreeToWidth(390);
    }
}
