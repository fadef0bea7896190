/*
 * Header extension for the "EditProgramTree" extension point that returns a new, empty JPanel on
 * every createHeader call.
 */
package com.ur.program.edit.infrastructure;

import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.HeaderExtension;

import javax.swing.JComponent;
import javax.swing.JPanel;

@Extension("EditProgramTree")
public class EditProgramTreeHeader implements HeaderExtension
{
    @Override
    public JComponent createHeader()
    {
        return new JPanel();
    }
}
