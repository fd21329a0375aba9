package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Payment lines: Entry Type, Payment Amnt. and From Docnum (columns 0, 3, 4) can be edited.
 */
public class ar_paymodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // The row is ignored, so the same columns are editable on every line.
        switch (col) {
            case 0: return true;
            case 3: return true;
            case 4: return true;
            default: return false;
        }
    }
}
