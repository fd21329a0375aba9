/*
 * Helpers that act on a JTable's column model: renderColumn installs an anonymous renderer on one
 * column, and setColumnWidth fixes a column's width.
 */
package torvirio.utils;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/** Column helpers for JTables: alignment and width (0 hides the column). */
public class CellAlignment {

    /** Right or centre aligns the column; centre wins when both are true. */
    public void renderColumn(int col, boolean right, boolean center, JTable t) {
        t.getColumnModel().getColumn(col).setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                // The alignment is set again on each call; when both flags are false, the
                // renderer's default alignment stays.
                if (right) {
                    setHorizontalAlignment(JLabel.RIGHT);
                }
                if (center) {
                    setHorizontalAlignment(JLabel.CENTER);
                }
                // The superclass call sets the cell text and the selection colours.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

    public void setColumnWidth(JTable t, int col, int width) {
        TableColumn c = t.getColumnModel().getColumn(col);
        // Zero minimum and maximum widths keep the user from dragging the hidden column open
        // again.
        if (width == 0) {
            c.setMinWidth(0);
            c.setMaxWidth(0);
        } else {
            // Only the maximum is lifted, so a column hidden earlier keeps its zero minimum and
            // can be widened again.
            c.setMaxWidth(Integer.MAX_VALUE);
        }
        // Both the preferred and the current width are set, so the change shows at once.
        c.setPreferredWidth(width);
        c.setWidth(width);
    }
}
