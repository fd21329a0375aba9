package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Racks of one warehouse (SR_LocateFrm). Columns 10 to 14 are Y/N flags shown as check boxes;
 * the last column holds the line state (0 stored, 1 new, 2 changed, 3 deleted) and the rack
 * number (column 0) can be typed only on a new line.
 */
public class sr_locatemodel extends DefaultTableModel {
    @Override
    public Class<?> getColumnClass(int col) {
        // Reporting Boolean lets JTable draw the Y/N flags in columns 10 to 14 as check boxes.
        if (col >= 10 && col <= 14) {
            return Boolean.class;
        }
        return Object.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // The state column can never be typed into, so only the form sets whether a line is new,
        // changed or deleted.
        if (col == getColumnCount() - 1) {
            return false;
        }
        if (col == 0) {
            // The state is compared as text, so both "1" and the Integer 1 mark a new line.
            return "1".equals(String.valueOf(getValueAt(row, getColumnCount() - 1)));
        }
        return true;
    }
}
