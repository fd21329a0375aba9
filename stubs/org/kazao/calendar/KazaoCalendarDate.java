package org.kazao.calendar;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Stand-in for the Kazao calendar date field (the library is in no registry): a text field for a
 * MM/dd/yyyy date, today by default, with a button that opens a month to pick a day from.
 * setDate accepts MM/dd/yyyy, also followed by a time ("MM/dd/yyyy hh:mm:ss"); anything else is
 * refused with KazaoCalendarDateTimeException and the field keeps its date.
 */
public class KazaoCalendarDate extends JComponent {

    public static final String FORMAT = "MM/dd/yyyy";

    private final JTextField text = new JTextField(10);
    private final JButton button = new JButton("...");
    private Date value;

    public KazaoCalendarDate() {
        setLayout(new BorderLayout());
        add(text, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
        button.setMargin(new java.awt.Insets(0, 2, 0, 2));
        button.setFocusable(false);
        button.addActionListener(e -> showMonth());
        value = new Date();
        text.setText(format(value));
    }

    private static String format(Date d) {
        return new SimpleDateFormat(FORMAT).format(d);
    }

    /** The date as MM/dd/yyyy, or null when the text is not one (leading date, optional time). */
    static Date parse(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        if (!t.matches("\\d{2}/\\d{2}/\\d{4}(\\s+\\d{1,2}:\\d{2}(:\\d{2})?(\\s*[AaPp][Mm])?)?")) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(FORMAT);
        f.setLenient(false);
        Date d = f.parse(t.substring(0, 10), new ParsePosition(0));
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.YEAR) < 1 ? null : d;
    }

    /** The date shown, MM/dd/yyyy; text typed that is no date gives the last valid date. */
    public String getDate() {
        Date d = parse(text.getText());
        if (d != null) {
            value = d;
        }
        return format(value);
    }

    public void setDate(String date) throws KazaoCalendarDateTimeException {
        Date d = parse(date);
        if (d == null) {
            throw new KazaoCalendarDateTimeException("Invalid date: " + date);
        }
        value = d;
        text.setText(format(d));
    }

    public void setDate(Date date) {
        if (date != null) {
            value = date;
            text.setText(format(date));
        }
    }

    public void setFontDate(Font font) {
        text.setFont(font);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        if (text != null) {
            text.setFont(font);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        text.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    private void showMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(getDate()));
        JPopupMenu popup = new JPopupMenu();
        fillMonth(popup, c);
        popup.show(this, 0, getHeight());
    }

    private void fillMonth(JPopupMenu popup, Calendar month) {
        popup.removeAll();
        JPanel head = new JPanel(new BorderLayout());
        JButton prev = new JButton("<");
        JButton next = new JButton(">");
        head.add(prev, BorderLayout.WEST);
        head.add(new JLabel(new SimpleDateFormat("MMMM yyyy").format(month.getTime()), SwingConstants.CENTER), BorderLayout.CENTER);
        head.add(next, BorderLayout.EAST);
        prev.addActionListener(e -> { month.add(Calendar.MONTH, -1); fillMonth(popup, month); });
        next.addActionListener(e -> { month.add(Calendar.MONTH, 1); fillMonth(popup, month); });
        JPanel days = new JPanel(new GridLayout(0, 7));
        for (String n : new String[] {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"}) {
            days.add(new JLabel(n, SwingConstants.CENTER));
        }
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(new JLabel());
        }
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= last; day++) {
            Calendar pick = (Calendar) c.clone();
            pick.set(Calendar.DAY_OF_MONTH, day);
            JButton b = new JButton(String.valueOf(day));
            b.setMargin(new java.awt.Insets(1, 1, 1, 1));
            b.addActionListener(e -> { setDate(pick.getTime()); popup.setVisible(false); });
            days.add(b);
        }
        popup.setLayout(new BorderLayout());
        popup.add(head, BorderLayout.NORTH);
        popup.add(days, BorderLayout.CENTER);
        popup.pack();
        popup.revalidate();
        popup.repaint();
    }
}
