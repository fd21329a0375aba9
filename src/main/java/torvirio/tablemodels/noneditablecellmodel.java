/*
 * Table model that refuses editing for every cell, since the switch has only its default branch,
 * which returns false.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class noneditablecellmodel extends DefaultTableModel{
@Override
    public boolean isCellEditable(int row, int col){
        switch (col) {
            default:
                return false;
        }
    }
}
