/*
 * Table model in which no cell can be edited, whatever the row or column.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class bdmodel extends DefaultTableModel {
  @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }
}
