package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Stock opname entry lines: RackNo, Itemcode, Qty. Inner, Qty. Pcs and Total Pcs
 * (columns 0, 1, 5, 6, 7) can be edited, unless the model is built read-only.
 */
public class sr_soentrymodel extends DefaultTableModel {
    private final boolean readonly;

    /** @param readonly true makes every cell read-only */
    public sr_soentrymodel(boolean readonly) {
        // This is fixed at construction; a model cannot later switch between read-only and
        // editable.
        this.readonly = readonly;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // This check comes first, so read-only wins over the column list below.
        if (readonly) {
            return false;
        }
        switch (col) {
            case 0: case 1: case 5: case 6: case 7: return true;
            default: return false;
        }
    }
}
