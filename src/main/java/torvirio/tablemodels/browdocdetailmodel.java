/*
 * Table model that creates its own eight columns in display order, from "#" at index 0 to
 * "linenum" at index 7. Users can edit only column 0.
 */
package torvirio.tablemodels;

import javax.swing.table.DefaultTableModel;

public class browdocdetailmodel extends DefaultTableModel {
 public browdocdetailmodel(){
    this.addColumn("#");
    this.addColumn("Document No.");
    this.addColumn("Item No.");
    this.addColumn("Item Description");
    this.addColumn("Quantity");
    this.addColumn("Price");
    this.addColumn("Total (LC)");
    this.addColumn("linenum");
    }
@Override
public boolean isCellEditable(int row, int column) {
Boolean result=false;
switch (column) {
case 0:
result=true;
break;
}
 return result;
}
}
