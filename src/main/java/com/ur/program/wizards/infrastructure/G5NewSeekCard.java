package com.ur.program.wizards.infrastructure;

import com.ur.view.gui.ViewContext;

import gui.commandpanels.ControlProgramTreeStructure;
import gui.program.EntityFactory;

import javax.inject.Inject;

/**
 * The G5 seek wizard card, stacking and destacking as the G3 one does.
 */
public class G5NewSeekCard extends G3NewSeekCard {

    @Inject
    G5NewSeekCard(EntityFactory entityFactory, ControlProgramTreeStructure controlProgramTreeStructure, ViewContext viewContext) {
        super(entityFactory, controlProgramTreeStructure, viewContext);
    }
}
