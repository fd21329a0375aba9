/*
 * Checks the date and number conversions of GlobalUtils without a database. formatDate reads
 * MM/dd/yyyy or yyyy-MM-dd input, with or without a trailing time, and writes the pattern asked
 * for. Numbers are checked as round trips, parsing formatnumber output back through toDbl and
 * toInt.
 */
package torvirio.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GlobalUtilsTest {

    @Test
    void formatDateReadsCalendarDatabaseAndClockFormats() {
        assertEquals("2024-03-07", GlobalUtils.formatDate("03/07/2024", "yyyy-MM-dd"));
        assertEquals("2024-03-07", GlobalUtils.formatDate("03/07/2024 01:02:03", "yyyy-MM-dd"));
        assertEquals("03/07/2024", GlobalUtils.formatDate("2024-03-07", "MM/dd/yyyy"));
        assertEquals("03/07/2024", GlobalUtils.formatDate("2024-03-07 23:59:00", "MM/dd/yyyy"));
    }

    @Test
    void formatDateGivesBlankForBlankZeroOrBadDates() {
        assertEquals("", GlobalUtils.formatDate("", "yyyy-MM-dd"));
        assertEquals("", GlobalUtils.formatDate(null, "yyyy-MM-dd"));
        assertEquals("", GlobalUtils.formatDate("0000-00-00", "MM/dd/yyyy"));
        // Month 13, day 45 must give blank rather than roll over into a later date.
        assertEquals("", GlobalUtils.formatDate("13/45/2024", "yyyy-MM-dd"));
    }

    @Test
    void numbersReadBackWhatFormatnumberShows() {
        assertEquals("1,234,567.25", GlobalUtils.formatnumber(1234567.25));
        assertEquals(1234567.25, GlobalUtils.toDbl(GlobalUtils.formatnumber(1234567.25)));
        assertEquals(12345, GlobalUtils.toInt(GlobalUtils.formatnumber(12345)));
        // Text that is no number gives 0 instead of throwing, and toDbl gives 0 for null.
        assertEquals(0, GlobalUtils.toInt("abc"));
        assertEquals(0d, GlobalUtils.toDbl(null));
    }
}
