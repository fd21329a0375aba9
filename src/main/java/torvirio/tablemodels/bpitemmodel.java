/*
 * Table model allowing edits only in columns 0 and 2 for every row; all other columns are
 * read-only.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class bpitemmodel extends DefaultTableModel {
 @Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            case 0: return true;
              case 2: return true;
            default:
                return false;
        }
    }
}
