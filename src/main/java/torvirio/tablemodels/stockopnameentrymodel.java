package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Stock opname worksheet: RackNo, Itemcode, Qty. Inner, Qty. Pcs and Total Pcs (columns 0, 1, 6, 7, 8) can be edited.
 */
public class stockopnameentrymodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Columns 2 to 5, and any column from 9 on, are read-only on every row.
        switch (col) {
            case 0: return true;
            case 1: return true;
            case 6: return true;
            case 7: return true;
            case 8: return true;
            default: return false;
        }
    }
}
