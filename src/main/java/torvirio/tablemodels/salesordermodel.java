/*
 * Table model whose editable columns are 0, 2, 5, 6 and 7 for every row. Columns 1, 3 and 4, and
 * any past 7, are read-only.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class salesordermodel extends DefaultTableModel{
 @Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            case 0: return true;
            case 2: return true;            
            case 5: return true;
            case 6: return true;
            case 7: return true;

            default:
                return false;
        }
    }

}
