package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Item optional grid: only Optional Detail (column 2, filled by the F5 picker) can be edited.
 */
public class itemoptmodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // Every other column, on every row, stays read-only.
        switch (col) {
            case 2: return true;
            default: return false;
        }
    }
}
