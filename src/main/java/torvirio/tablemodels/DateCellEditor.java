package torvirio.tablemodels;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

/**
 * Table cell editor that edits a cell through a single shared calendar date component, reused for
 * every cell.
 */
public class DateCellEditor extends AbstractCellEditor implements TableCellEditor{
    JComponent component = new KazaoCalendarDate();
    /**
     * The cell value must be a String; any other type throws ClassCastException. A value the
     * calendar rejects is logged, and a fresh calendar component is used for that cell instead.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
        //set value of cell
        try {
            ((KazaoCalendarDate)component).setDate((String)value);
        } catch (KazaoCalendarDateTimeException ex) {
             Logger.getLogger(DateCellEditor.class.getName()).log(Level.SEVERE, null, ex);
             component = new KazaoCalendarDate();
        }
        return component;
    }

    /**
     * Gives back the value from the calendar's getDate, not the original cell object.
     */
    @Override
    public Object getCellEditorValue() {
        return ((KazaoCalendarDate)component).getDate();
    }
}
