package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Item supplier grid: Priority and Active (columns 2 and 3) can be edited.
 */
public class itemsuppliermodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Columns 0 and 1, and any from 4 on, are read-only.
        switch (col) {
            case 2: return true;
            case 3: return true;
            default: return false;
        }
    }
}
