/*
 * Removes every row of a given DefaultTableModel.
 */
package torvirio.utils;

import javax.swing.table.DefaultTableModel;

public class ClearTable_1{
	/**
	 * Declared void, so this is an ordinary method rather than a constructor. Rows are removed
	 * from the last index down, so each index stays in range.
	 */
	public void ClearTable(DefaultTableModel tableModel){
		
		int row=tableModel.getRowCount();
		while(row>0){
			row--;
		    tableModel.removeRow(row);
	       }
		
	}

}
