/*
 * Table model allowing edits only in columns 5 and 6 for every row; the rest are read-only.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class clearancemodel extends DefaultTableModel {
@Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            case 5: return true;
             case 6: return true;
            default:
                return false;
        }
    }
}
