package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Tax number register: Invoice No, Tax Date, NPWPNo, Kode Seri and Kode Status (columns 1, 2, 5, 6, 7) can be edited.
 */
public class taxnoregmodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Columns 0, 3 and 4, and any column from 8 on, are read-only on every row.
        switch (col) {
            case 1: return true;
            case 2: return true;
            case 5: return true;
            case 6: return true;
            case 7: return true;
            default: return false;
        }
    }
}
