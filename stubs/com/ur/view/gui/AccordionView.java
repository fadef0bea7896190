package com.ur.view.gui;

// Stand-in for the host GUI's marker of an accordion view.
public interface AccordionView {
}
