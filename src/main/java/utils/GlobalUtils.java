package utils;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;

/** The same helpers as torvirio.utils.GlobalUtils (one shared userid), plus spreadsheet cells. */
public class GlobalUtils extends torvirio.utils.GlobalUtils {

    /** The cell's text as shown; a missing cell gives "". */
    public static String churuf(Cell c) {
        // DataFormatter renders the value with the cell's own number or date format.
        return c == null ? "" : new DataFormatter().formatCellValue(c);
    }
}
