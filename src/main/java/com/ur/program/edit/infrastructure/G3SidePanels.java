/*
 * A SidePlaceholders implementation with no members or behaviour of its own.
 */
package com.ur.program.edit.infrastructure;

import gui.tree.SidePlaceholders;

public class G3SidePanels implements SidePlaceholders {
}
