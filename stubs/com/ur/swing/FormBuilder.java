// Stand-in for the host GUI's form layout: adds the components in order, a row until end().
package com.ur.swing;

import java.awt.Component;
import java.awt.FlowLayout;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormBuilder {
    public enum PanelConstraints { INDENT, BUTTON_ROW, SPAN_2_COLUMNS, SPAN_3_COLUMNS, SPAN_4_COLUMNS, SPAN_5_COLUMNS, SPAN_2_ROWS, SPAN_4_ROWS, SPAN_5_ROWS, SPAN_10_ROWS }

    private final JPanel panel = new JPanel();
    private JPanel row;

    public FormBuilder() {
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    }

    public FormBuilder component(Component component, PanelConstraints... constraints) {
        if (row == null) {
            row = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.add(row);
        }
        row.add(component);
        return this;
    }

    public FormBuilder headerLabel(String text, PanelConstraints... constraints) {
        return component(new JLabel(text), constraints);
    }

    public FormBuilder label(String text, PanelConstraints... constraints) {
        return component(new JLabel(text), constraints);
    }

    public FormBuilder spacer() {
        return this;
    }

    public FormBuilder spacer(int count) {
        return this;
    }

    public FormBuilder end() {
        row = null;
        return this;
    }

    public FormBuilder end(int rows) {
        return end();
    }

    public FormBuilder groupColumns(int... columns) {
        return this;
    }

    public JPanel getPanel() {
        return panel;
    }

    public void setOnPanel(JPanel target) {
        target.setLayout(new java.awt.BorderLayout());
        target.add(panel);
    }
}
