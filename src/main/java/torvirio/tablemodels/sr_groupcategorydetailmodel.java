package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

/**
 * Lines of a group category: only the category code (column 0) can be edited.
 */
public class sr_groupcategorydetailmodel extends DefaultTableModel {
    @Override
    public boolean isCellEditable(int row, int col) {
        // The other columns are read-only on every line.
        return col == 0;
    }
}
