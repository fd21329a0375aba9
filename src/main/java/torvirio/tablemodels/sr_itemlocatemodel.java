/*
 * Table model in which no cell can be edited, for any row or column.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class sr_itemlocatemodel extends DefaultTableModel {
 @Override
    public boolean isCellEditable(int row, int col){
        return false;
}
}
