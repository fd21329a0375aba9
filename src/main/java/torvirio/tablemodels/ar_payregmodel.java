/*
 * Table model whose cells are editable only in columns 0 and 5, whatever the row; every other
 * column is read-only.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class ar_payregmodel extends DefaultTableModel{
    @Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            case 0: return true;
            case 5: return true;         
            default:
                return false;
        }
    }
}
