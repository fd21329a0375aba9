package torvirio.common_function;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Cell renderer that paints even rows in one colour and odd rows in the other (text colour). */
public class RenderWarnaWarni extends DefaultTableCellRenderer {

    private final Color even;
    private final Color odd;

    public RenderWarnaWarni(Color even, Color odd) {
        this.even = even;
        this.odd = odd;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells keep the selection colours set by the superclass; only unselected cells
        // get the alternating text colour.
        if (!isSelected) {
            // The row is the view index, so after sorting the colours follow the displayed order,
            // not the model order.
            c.setForeground(row % 2 == 0 ? even : odd);
        }
        return c;
    }
}
