/*
 * Draws a table cell as a check box, ticked only when the cell value's text reads as true;
 * Boolean.TRUE, "true" and "TRUE" tick it, while null, "Y" or "1" leave it clear.
 */
package torvirio.tablemodels;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/** Shows a Boolean (or "true"/"false") cell as a centred check box. */
public class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {

    public CheckBoxRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
    }

    /**
     * One instance serves every cell, so each call resets colours and tick state, and the previous
     * cell's state never carries over.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        // Boolean.parseBoolean ignores case and returns false for anything but "true".
        setSelected(value != null && Boolean.parseBoolean(value.toString()));
        return this;
    }
}
