package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Item warehouse grid: Min Stock, Max Stock, Min Order, ReOrder Qty and Locked (columns 7 to 11) can be edited.
 */
public class inventorymodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Columns 0 to 6, and any column from 12 on, are read-only whatever the row.
        switch (col) {
            case 7: return true;
            case 8: return true;
            case 9: return true;
            case 10: return true;
            case 11: return true;
            default: return false;
        }
    }
}
