/*
 * Cell renderer that colors a whole table row by the value in the model's last column for that
 * row: "3" gives red, "2" gives cyan and anything else white. Each call also prints that value and
 * a label to standard output.
 */
package torvirio.utils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RowColorRenderer_1 extends DefaultTableCellRenderer {

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
  {
    Component c = super.getTableCellRendererComponent(table, value, isSelected,hasFocus, row, column);
    // toString is called on the value, so that column must not hold null for any rendered row.
    String val = table.getModel().getValueAt(row, table.getModel().getColumnCount() - 1).toString();
     System.out.println(val);
    if (val.equals("3"))
    {
      c.setBackground(Color.RED);
      System.out.println("delete");
    }
    else if(val.equals("2"))
    {
    	c.setBackground(Color.CYAN);
    	System.out.println("edit");
    }
    else
    
    {
      // The renderer component is reused across cells, so the white background has to be set
      // explicitly or the previous cell's color would carry over.
      c.setBackground(Color.WHITE);
       System.out.println("no action");
    }
    return c;
  }

}
