package org.kazao.calendar;

import javax.swing.JDialog;

/** Stand-in for the Kazao calendar dialog; the code only creates it. */
public class KazaoCalendarDialog extends JDialog {

    public KazaoCalendarDialog() {
        setTitle("Calendar");
        setModal(true);
    }
}
