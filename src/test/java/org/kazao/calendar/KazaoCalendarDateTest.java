/*
 * Checks KazaoCalendarDate's date handling: a new instance holds today's date as MM/dd/yyyy,
 * setDate keeps only the date part of its input, and a rejected input throws without replacing the
 * stored date.
 */
package org.kazao.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class KazaoCalendarDateTest {

    @Test
    void startsAtTodayAndAcceptsADateWithOrWithoutTime() throws Exception {
        KazaoCalendarDate d = new KazaoCalendarDate();
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), d.getDate());
        // This is a leap day, so it must be accepted.
        d.setDate("02/29/2024");
        assertEquals("02/29/2024", d.getDate());
        // The time part is dropped.
        d.setDate("12/31/2023 11:59:58");
        assertEquals("12/31/2023", d.getDate());
    }

    @Test
    void refusesBadDatesAndKeepsTheLastOne() throws Exception {
        KazaoCalendarDate d = new KazaoCalendarDate();
        d.setDate("01/15/2024");
        // Each value fails for its own reason: a zero date, a 30 February, year-first order, an
        // empty string and month 13. The last argument labels the failing value.
        for (String bad : new String[] {"00/00/0000", "02/30/2023", "2024-01-15", "", "13/01/2024"}) {
            assertThrows(KazaoCalendarDateTimeException.class, () -> d.setDate(bad), bad);
        }
        assertEquals("01/15/2024", d.getDate());
    }
}
