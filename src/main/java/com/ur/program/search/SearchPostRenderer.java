/*
 * Runs after a program tree cell is rendered: it compares the node's text with ProgramPanel's
 * current search text and restyles the rendered component in place, so the plain rendering stays
 * with the tree's own renderer.
 */
package com.ur.program.search;

import com.ur.swing.URFontFactory;

import gui.polyscope.program.ProgramPanel;

import java.awt.Color;

import javax.inject.Inject;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Marks the program tree cells that match the search text, with the SearchResults colour and font
 * size of the UIManager.
 */
public class SearchPostRenderer implements ProgramPanel.PostTreeCellRenderer
{
    private final ProgramPanel programPanel;
    private final URFontFactory fontFactory;

    @Inject
    public SearchPostRenderer(ProgramPanel programPanel, URFontFactory fontFactory)
    {
        this.programPanel = programPanel;
        this.fontFactory = fontFactory;
    }

    @Override
    public void postRender(JComponent rendered, Object node)
    {
        String searchText = programPanel.getSearchText();
        // Case-insensitive substring match on the node's String.valueOf text; an empty search text
        // matches nothing, while "move" matches a node printing as "MoveJ".
        boolean match = !searchText.isEmpty() && String.valueOf(node).toLowerCase().contains(searchText.toLowerCase());
        // Set on every call, matching or not, so the background is painted only behind matching
        // cells.
        rendered.setOpaque(match);
        if(match)
        {
            rendered.setBackground((Color) UIManager.get("SearchResults.color"));
            rendered.setFont(fontFactory.getRelativeFont(URFontFactory.Style.BOLD, (URFontFactory.Size) UIManager.get("SearchResults.fontSize")));
        }
        else
        {
            // A null font makes the component fall back to its parent's font, undoing the bold
            // font of an earlier match.
            rendered.setFont(null);
        }
    }
}
