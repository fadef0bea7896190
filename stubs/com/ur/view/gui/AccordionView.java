// Stand-in for the host GUI's marker of an accordion view.
package com.ur.view.gui;

public interface AccordionView {
}
