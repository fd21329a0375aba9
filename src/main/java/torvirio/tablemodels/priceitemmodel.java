package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Item price grid: only Price (column 2) can be edited.
 */
public class priceitemmodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Every other column, on every row, is read-only.
        switch (col) {
            case 2: return true;
            default: return false;
        }
    }
}
