package com.ur.program.edit.infrastructure;

import gui.tree.SidePlaceholders;

import javax.inject.Inject;

/**
 * The G5 panels beside the program tree; making them decorates the tree.
 */
public class G5SidePanels implements SidePlaceholders {
  @Inject
  G5SidePanels(EditProgramTreeDecoration decoration) {
  }
}
