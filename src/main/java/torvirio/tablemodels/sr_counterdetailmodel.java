/*
 * Table model allowing edits only in columns 0, 2 and 4 for every row. Columns 1 and 3, and those
 * from 5 on, are read-only.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class sr_counterdetailmodel extends DefaultTableModel {
 @Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            case 0: return true;
            case 2: return true;
            case 4: return true;
            default:
                return false;
        }
    }

}
