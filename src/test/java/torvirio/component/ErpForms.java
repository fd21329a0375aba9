package torvirio.component;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import torvirio.TestSupport;

/** Shared steps of the ERP data-entry form tests: typing into fields and grid cells. */
final class ErpForms {

    private ErpForms() {
    }

    /** Fresh seed, main window logged in, the form opened from its menu item. */
    static JInternalFrame open(String menuName) {
        // Each form test starts on a fresh seed, so queries see only the rows that test wrote.
        TestSupport.freshDb();
        TestSupport.messages();
        return WmsJobs.open(menuName);
    }

    static void text(Object form, String field, String value) {
        WmsJobs.edt(() -> ((JTextComponent) WmsJobs.f(form, field)).setText(value));
    }

    static String text(Object form, String field) {
        // The one-element array carries the value out of the lambda. This works because edt waits
        // until the lambda has run.
        String[] v = new String[1];
        WmsJobs.edt(() -> v[0] = ((JTextComponent) WmsJobs.f(form, field)).getText());
        return v[0];
    }

    static void click(Object form, String button) {
        WmsJobs.edt(() -> ((AbstractButton) WmsJobs.f(form, button)).doClick());
    }

    /** A key pressed and released on the component (Insert adds a grid row, Enter moves on...). */
    static void key(java.awt.Component c, int code) {
        WmsJobs.edt(() -> {
            long now = System.currentTimeMillis();
            // Both press and release are sent, since a form may react to either.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, 0, code, KeyEvent.CHAR_UNDEFINED));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, 0, code, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /**
     * Types a value into a grid cell the way a user does: select, edit, stop editing. Waits up to
     * 3 s for the row first: a form adds its first row when the grid gains focus, a moment after New.
     */
    static void cell(JTable t, int row, int col, String value) {
        // Without this wait, typing right after New could address a row the grid has not added
        // yet.
        WmsJobs.waitUntil(() -> rows(t) > row);
        WmsJobs.edt(() -> {
            t.changeSelection(row, col, false, false);
            t.editCellAt(row, col);
            java.awt.Component ed = t.getEditorComponent();
            // A text editor is filled and committed through stopCellEditing, as typing would be.
            // Any other editor is cancelled and the value is written to the table directly. The
            // early return skips the commit, because editing has already ended.
            if (ed instanceof JTextComponent) {
                ((JTextComponent) ed).setText(value);
            } else {
                t.getCellEditor().cancelCellEditing();
                t.setValueAt(value, row, col);
                return;
            }
            t.getCellEditor().stopCellEditing();
        });
    }

    /**
     * Presses the form's button that opens a BrowseData/BrowseDocuments picker and picks the row
     * of the picker's table whose first column equals key (the picker's own doSelect).
     */
    static void pick(Object form, String button, String key) {
        // The watch is set before the click, and the click runs through later, because it does not
        // return while the picker is open.
        java.util.concurrent.CompletableFuture<javax.swing.JDialog> next = torvirio.DialogDriver
                .next(d -> d instanceof BrowseData || d instanceof BrowseDocuments);
        java.util.concurrent.CompletableFuture<Void> act = torvirio.DialogDriver
                .later(() -> ((AbstractButton) WmsJobs.f(form, button)).doClick());
        javax.swing.JDialog d = torvirio.DialogDriver.await(next);
        torvirio.DialogDriver.finish(d, () -> {
            JTable t = torvirio.DialogDriver.find(d, JTable.class);
            for (int r = 0; r < t.getRowCount(); r++) {
                // The first column is compared as text, since it may hold numbers as well as
                // strings.
                if (key.equals(String.valueOf(t.getValueAt(r, 0)))) {
                    t.setRowSelectionInterval(r, r);
                    // doSelect runs the picker's own selection path, the same one the user's
                    // choice takes.
                    WmsJobs.call(d, "doSelect");
                    return;
                }
            }
            // The picker is hidden before failing, so the blocked click returns and done does not
            // hang.
            d.setVisible(false);
            throw new AssertionError("no row " + key + " in the picker");
        });
        torvirio.DialogDriver.done(act);
    }

    static Object at(JTable t, int row, int col) {
        Object[] v = new Object[1];
        WmsJobs.edt(() -> v[0] = t.getValueAt(row, col));
        return v[0];
    }

    static int rows(JTable t) {
        int[] v = new int[1];
        WmsJobs.edt(() -> v[0] = t.getRowCount());
        return v[0];
    }
}
