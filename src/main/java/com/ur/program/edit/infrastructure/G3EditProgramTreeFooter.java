/*
 * Footer extension for the "EditProgramTree" extension point that adds nothing of its own: it
 * passes the injected ViewContext and EditProgramActionFactory straight to EditProgramTreeFooter.
 */
package com.ur.program.edit.infrastructure;

import com.ur.swing.extensible.Extension;
import com.ur.view.actions.EditProgramActionFactory;
import com.ur.view.gui.ViewContext;

import javax.inject.Inject;

/**
 * The G3 footer: the same edit toolbar as G5.
 */
@Extension("EditProgramTree")
public class G3EditProgramTreeFooter extends EditProgramTreeFooter
{
    @Inject
    public G3EditProgramTreeFooter(ViewContext context, EditProgramActionFactory factory)
    {
        super(context, factory);
    }
}
