package org.kazao.calendar;

/** Stand-in for the Kazao calendar library: a date text that is not a valid date. */
public class KazaoCalendarDateTimeException extends Exception {

    public KazaoCalendarDateTimeException(String message) {
        super(message);
    }
}
