package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Stock opname confirmation: as stockopnameentrymodel, plus the confirm check box (column 10).
 */
public class stockopnameconfirmmodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Same columns as the entry model; column 9 stays read-only, and column 10 is the only
        // addition.
        switch (col) {
            case 0: return true;
            case 1: return true;
            case 6: return true;
            case 7: return true;
            case 8: return true;
            case 10: return true;
            default: return false;
        }
    }
}
