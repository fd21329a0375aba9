package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Stock opname lines: Itemcode, Box, Inner and Pieces (columns 0, 3, 4, 5) can be edited.
 */
public class stockopnamemodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Columns 1 and 2, and any column from 6 on, are read-only on every row.
        switch (col) {
            case 0: return true;
            case 3: return true;
            case 4: return true;
            case 5: return true;
            default: return false;
        }
    }
}
