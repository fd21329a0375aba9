package torvirio.utils;

import java.awt.Cursor;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;

/**
 * Static helpers shared by the forms and object classes (static versions of Main's helpers).
 * Numbers are shown with ',' grouping and '.' decimals whatever the default locale.
 */
public class GlobalUtils {

    /** The logged-on employee code (set at login); audit user of logs and interfacing calls. */
    public static String userid = "";

    /**
     * These are shared predefined cursors for marking busy and idle work on the forms.
     */
    public static Cursor HOURGLASSCURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    public static Cursor NORMALCURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

    /** Date patterns formatDate reads, tried in this order. */
    private static final String[] DATE_INPUTS = {
        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy hh:mm:ss", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy"
    };

    /** null gives "", anything else its toString(). */
    public static String churuf(Object o) {
        return o == null ? "" : o.toString();
    }

    /** The simple class name of a canonical name: a.b.Form gives Form. */
    public static String getlast_class_accessed(String canonicalName) {
        if (canonicalName == null) {
            return "";
        }
        // With no '.', lastIndexOf gives -1, so the whole name is returned.
        return canonicalName.substring(canonicalName.lastIndexOf('.') + 1);
    }

    /**
     * Reformats a date given as yyyy-MM-dd[ HH:mm:ss] (database) or MM/dd/yyyy[ hh:mm:ss]
     * (calendar field, Main.getCurrentDate) into outPattern. Blank, zero or unreadable input gives
     * "".
     */
    public static String formatDate(String date, String outPattern) {
        Date d = parseDate(date);
        // Each call builds its own formatter, because SimpleDateFormat keeps parse state and
        // cannot be shared across threads.
        return d == null ? "" : new SimpleDateFormat(outPattern).format(d);
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        String s = date.trim();
        // All-zero dates mean no date and are turned away before any pattern is tried.
        if (s.isEmpty() || s.startsWith("0000-00-00") || s.startsWith("00/00/0000")) {
            return null;
        }
        // Patterns are tried in order. An hour of 13 or more fails the 12-hour hh pattern and is
        // read by the HH pattern after it.
        for (String p : DATE_INPUTS) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            // With lenient parsing off, 13/45/2024 is rejected instead of rolling on into a later
            // date.
            f.setLenient(false);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = f.parse(s, pos);
            // The whole text must be consumed: "2024-02-01 10:00" matches no pattern in full and
            // gives "".
            if (d != null && pos.getIndex() == s.length()) {
                return d;
            }
        }
        return null;
    }

    private static DecimalFormat numberFormat() {
        // This allows up to six decimals and drops trailing zeros: 1234.5 gives "1,234.5", and
        // 0.1234567 gives "0.123457".
        return new DecimalFormat("#,##0.######", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /** 1234.5 gives "1,234.5"; null gives "0". */
    public static String formatnumber(Number n) {
        return numberFormat().format(n == null ? 0 : n);
    }

    public static String formatnumber(Double n) {
        // The cast is needed; without it this call would pick this same overload and recurse
        // forever.
        return formatnumber((Number) n);
    }

    public static String formatnumber(Integer n) {
        return formatnumber((Number) n);
    }

    /** Reads a number as formatnumber shows it ("1,234"); text that is not a number gives 0. */
    public static Integer toInt(String s) {
        // Rounding is half up: "1,234.5" gives 1235 and "-2.5" gives -2.
        return (int) Math.round(toDbl(s));
    }

    /** Reads a number as formatnumber shows it ("1,234.5"); text that is not a number gives 0. */
    public static Double toDbl(String s) {
        if (s == null) {
            return 0d;
        }
        try {
            // Every ',' is dropped wherever it stands, so "1,2,3" reads as 123. Blank text gives
            // 0, and exponent forms such as "1e3" are read too.
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException ex) {
            return 0d;
        }
    }

    /** Same as Main.CNomorInt: text that is not a whole number gives 0. */
    public static Integer CNomorInt(String str) {
        // Nothing is trimmed or ungrouped: " 12" and "1,234" give 0. Null gives 0 as well, since
        // parseInt throws NumberFormatException for it.
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getAuditDate() {
        // This uses a 24-hour clock, in the shape the first pattern of parseDate reads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Now as MM/dd/yyyy hh:mm:ss, as Main.getCurrentDate. */
    public static String getCurrentDate() {
        // hh is a 12-hour clock with no AM/PM marker, so 14:05 is written as 02:05.
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").format(new Date());
    }

    /** The MM/dd/yyyy date "days" after the given MM/dd/yyyy date ("" if it does not parse). */
    public static String getDocDueDate(String date, Integer days) {
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Calendar cal = Calendar.getInstance();
            // f is lenient and ignores text after the date: "02/30/2024" rolls on to March 1, and
            // "01/02/2024 10:00:00" counts from 01/02/2024.
            cal.setTime(f.parse(date));
            // Calendar.add carries over months and years: 12/30/2024 plus 5 days gives 01/04/2025;
            // negative days go back.
            cal.add(Calendar.DATE, days == null ? 0 : days);
            return f.format(cal.getTime());
        } catch (ParseException | NullPointerException ex) {
            return "";
        }
    }

    /** Selects the cell and scrolls the table to it; -1 does nothing. */
    public static void selectCellTable(JTable table, int row, int col) {
        // A null table, a negative index or an index past the end is ignored, instead of throwing
        // from setRowSelectionInterval.
        if (table == null || row < 0 || col < 0 || row >= table.getRowCount() || col >= table.getColumnCount()) {
            return;
        }
        table.setRowSelectionInterval(row, row);
        table.setColumnSelectionInterval(col, col);
        table.scrollRectToVisible(table.getCellRect(row, col, true));
    }
}
