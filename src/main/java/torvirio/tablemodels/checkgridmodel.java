package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Grid whose columns from firstCheck to lastCheck hold Boolean check boxes and are the only
 * editable ones (rights and access flags in FrmEmployee and FrmOpenDocumenStatus). Any other
 * column is editable only when listed in editable.
 */
public class checkgridmodel extends DefaultTableModel {

    private final int firstCheck;
    private final int lastCheck;
    private final int[] editable;

    public checkgridmodel(String[] columns, int firstCheck, int lastCheck, int... editable) {
        // The model starts with no rows. The forms add the rows, and clear() removes them.
        super(columns, 0);
        this.firstCheck = firstCheck;
        this.lastCheck = lastCheck;
        this.editable = editable;
    }

    /**
     * Both bounds are inclusive: firstCheck 2 and lastCheck 5 make columns 2, 3, 4 and 5 check
     * boxes.
     */
    private boolean isCheck(int col) {
        return col >= firstCheck && col <= lastCheck;
    }

    @Override
    public Class<?> getColumnClass(int col) {
        // Returning Boolean makes JTable draw and edit these columns as check boxes.
        return isCheck(col) ? Boolean.class : Object.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        if (isCheck(col)) {
            return true;
        }
        // editable may be empty; then only the check columns can be edited.
        for (int c : editable) {
            if (c == col) {
                return true;
            }
        }
        return false;
    }

    /** True when the check box at row, col is ticked. */
    public boolean isChecked(int row, int col) {
        // Only a real Boolean.TRUE counts; the text "true" and null both give false.
        return Boolean.TRUE.equals(getValueAt(row, col));
    }

    public void clear() {
        setRowCount(0);
    }
}
