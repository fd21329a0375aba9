/*
 * Table model whose editable columns are 0, 2, 5, 6, 7, 15 and 16 for every row. Any other index,
 * including 8 through 14, is read-only.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class goodsreceiptmodel extends DefaultTableModel{
@Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            case 0: return true;
            case 2: return true;
            case 5: return true;
            case 6: return true;
            case 7: return true;

            case 15: return true;
            case 16: return true;
            default:
                return false;

        }
    }
}
