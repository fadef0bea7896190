// Stand-in for the host GUI's form layout: a grid filled cell by cell, a row until end().
package com.ur.swing;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormBuilder {
    public enum PanelConstraints {
        INDENT(1, 1), BUTTON_ROW(1, 1), SPAN_2_COLUMNS(2, 1), SPAN_3_COLUMNS(3, 1), SPAN_4_COLUMNS(4, 1), SPAN_5_COLUMNS(5, 1),
        SPAN_2_ROWS(1, 2), SPAN_4_ROWS(1, 4), SPAN_5_ROWS(1, 5), SPAN_10_ROWS(1, 10);

        private final int columns;
        private final int rows;

        PanelConstraints(int columns, int rows) {
            this.columns = columns;
            this.rows = rows;
        }
    }

    private static final int INDENT_WIDTH = 20;

    private final GridBagLayout layout = new GridBagLayout();
    private final JPanel panel = new JPanel(layout);
    private int column;
    private int row;
    private int columns;
    private int[] groupedColumns = new int[0];

    public FormBuilder component(Component component, PanelConstraints... constraints) {
        GridBagConstraints cell = new GridBagConstraints(column, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
        for (PanelConstraints each : constraints) {
            cell.gridwidth = Math.max(cell.gridwidth, each.columns);
            cell.gridheight = Math.max(cell.gridheight, each.rows);
            if (each == PanelConstraints.INDENT) {
                cell.insets.left = INDENT_WIDTH;
            }
        }
        cell.fill = cell.gridheight > 1 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
        panel.add(component, cell);
        column += cell.gridwidth;
        columns = Math.max(columns, column);
        return this;
    }

    /**
     * In this stub a header label is a plain JLabel, made the same way as label().
     */
    public FormBuilder headerLabel(String text, PanelConstraints... constraints) {
        return component(new JLabel(text), constraints);
    }

    public FormBuilder label(String text, PanelConstraints... constraints) {
        return component(new JLabel(text), constraints);
    }

    public FormBuilder spacer() {
        return spacer(1);
    }

    public FormBuilder spacer(int count) {
        column += count;
        return this;
    }

    public FormBuilder end() {
        return end(1);
    }

    public FormBuilder end(int rows) {
        row += rows;
        column = 0;
        return this;
    }

    public FormBuilder groupColumns(int... columns) {
        groupedColumns = columns;
        return this;
    }

    public JPanel getPanel() {
        layout.columnWeights = new double[columns];
        Arrays.fill(layout.columnWeights, 1);
        if (groupedColumns.length > 0) {
            panel.setSize(panel.getPreferredSize());
            panel.doLayout();
            int[] widths = layout.getLayoutDimensions()[0];
            int width = 0;
            for (int each : groupedColumns) {
                width = Math.max(width, widths[each]);
            }
            layout.columnWidths = new int[widths.length];
            for (int each : groupedColumns) {
                layout.columnWidths[each] = width;
            }
        }
        return panel;
    }

    public void setOnPanel(JPanel target) {
        target.setLayout(new java.awt.BorderLayout());
        target.add(getPanel());
    }
}
