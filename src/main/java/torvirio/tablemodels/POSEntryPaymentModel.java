package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * POS payment lines: Ammount, Card No, Code and Card Holder (columns 2, 3, 4, 6) can be edited.
 */
public class POSEntryPaymentModel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Columns 0, 1 and 5, and every column from 7 on, are read-only on every row.
        switch (col) {
            case 2: return true;
            case 3: return true;
            case 4: return true;
            case 6: return true;
            default: return false;
        }
    }
}
