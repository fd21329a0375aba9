/*
 * Drives the stock opname worksheet's filter dialog and batch dialog from a new SR_SOEntryFrm.
 * Both dialogs are modal, so each is opened from a later task while the test thread waits for it
 * through a dialog future. The test fills the dialog on the EDT and presses a button, then
 * completes the opening task through the future kept in action or f6. Confirmations are answered
 * No, except that the save test switches to Yes before saving.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.DialogDriver.await;
import static torvirio.DialogDriver.edt;
import static torvirio.DialogDriver.later;
import static torvirio.DialogDriver.press;

import java.awt.event.KeyEvent;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;

/** The stock opname worksheet's filter dialog (popsoentry) and batch dialog (sr_soentryfrmdetail), used through SR_SOEntryFrm. */
class SoEntryDialogsTest {

    SR_SOEntryFrm f;

    @BeforeEach
    void setUp() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        // No to every confirmation; the save test switches to Yes before the form's save.
        TestSupport.answer(JOptionPane.NO_OPTION);
        TestSupport.messages();
        edt(() -> {
            f = new SR_SOEntryFrm();
            try {
                f.newData();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    /** Presses "List Data" and answers the filter dialog with warehouse 001, category DRK..DRK (or Cancel). */
    CompletableFuture<Void> action;

    /**
     * The dialog future is taken before List Data is clicked, and the click runs as a later task
     * because the modal dialog blocks it until it closes. The task is kept in action so a caller
     * whose dialog stays open can close it and then pass action to done.
     */
    popsoentry listData(String whs, boolean ok) {
        CompletableFuture<JDialog> c = DialogDriver.next(popsoentry.class);
        action = later(() -> DialogDriver.button(f, "List Data").doClick());
        popsoentry p = (popsoentry) await(c);
        edt(() -> {
            p.txtwhscode.setText(whs);
            p.txtcategoryfr.setText("DRK");
            p.txtcategoryto.setText("DRK");
        });
        if (ok) {
            press(p, "OK");
            // A refused filter keeps the dialog open and the click pending, so done is left to the
            // caller, who must press Cancel first.
            if (!p.isShowing()) {
                DialogDriver.done(action);
            }
        }
        return p;
    }

    @Test
    void filterFillsTheWorksheetFromTheRacks() {
        listData("001", true);
        // Warehouse 001 with category DRK..DRK lists two rack lines: A-01-01 with 240 in column 7,
        // and B-01-01 with 24.
        assertEquals(2, f.model.getRowCount());
        assertEquals("A-01-01", f.model.getValueAt(0, 0));
        assertEquals("ITM001", f.model.getValueAt(0, 1));
        assertEquals("240", f.model.getValueAt(0, 7));
        assertEquals("B-01-01", f.model.getValueAt(1, 0));
        assertEquals("24", f.model.getValueAt(1, 7));

        // a cancelled filter leaves the worksheet alone
        popsoentry p = listData("002", false);
        press(p, "Cancel");
        DialogDriver.done(action);
        assertEquals(2, f.model.getRowCount());
    }

    @Test
    void filterWithoutWarehouseIsRefused() {
        // An empty warehouse makes OK refuse with a message; the dialog stays up and the worksheet
        // keeps 0 rows.
        popsoentry p = listData("", true);
        assertTrue(TestSupport.messages().contains("Warehouse must be filled"));
        assertTrue(p.isShowing());
        press(p, "Cancel");
        DialogDriver.done(action);
        assertEquals(0, f.model.getRowCount());
    }

    /** Lists warehouse 001 and presses F6 on the first worksheet line; returns its batch dialog. */
    CompletableFuture<Void> f6;

    /**
     * The F6 task stays pending while the batch dialog is shown, so each test must close the
     * dialog and then pass f6 to done.
     */
    sr_soentryfrmdetail batchesOfFirstLine() {
        listData("001", true);
        JTable t = DialogDriver.find(f, JTable.class);
        CompletableFuture<JDialog> c = DialogDriver.next(sr_soentryfrmdetail.class);
        f6 = later(() -> {
            t.changeSelection(0, 0, false, false);
            // Row 0, A-01-01 with 240, is selected first so that F6 opens the batch dialog for
            // that line.
            DialogDriver.key(t, KeyEvent.VK_F6);
        });
        return (sr_soentryfrmdetail) await(c);
    }

    @Test
    void batchesMustAddUpToTheCountedLineAndAreSaved() throws Exception {
        sr_soentryfrmdetail d = batchesOfFirstLine();
        edt(() -> {
            d.addrow();
            // Setting the model directly skips the cell editor, so checkdetail(0, 5) is called to
            // run what editing column 5 would run; the same is done after the 240 below.
            d.model.setValueAt("B1", 0, 0);
            d.model.setValueAt("200", 0, 5);
            d.checkdetail(0, 5);
        });
        press(d, "Save");
        // Save compares the batch total with the counted line: 200 against the line's 240 is
        // refused, and the dialog stays open.
        assertTrue(TestSupport.messages().contains("Total Batch Entry (200) is not equal to Total Pcs (240)"));
        assertTrue(d.isShowing());
        edt(() -> {
            d.model.setValueAt("240", 0, 5);
            d.checkdetail(0, 5);
        });
        // 240 pieces with 240 a pallet and 12 an inner: one pallet
        assertEquals(1d, d.model.getValueAt(0, 2));
        press(d, "Save");
        DialogDriver.done(f6);
        // A Save that is accepted leaves the dialog reporting itself confirmed.
        assertTrue(d.getIsconfirm());

        // Yes to the form's save confirmations from here on.
        TestSupport.answer(JOptionPane.YES_OPTION);
        edt(() -> {
            try {
                f.saveData();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        TestSupport.messages();
        // The batch is saved in sr_soentrydetail2 under the line's rack.
        assertEquals("B1", TestSupport.q("select batchno from sr_soentrydetail2 where rackno='A-01-01'"));
        assertEquals("240", TestSupport.q("select cast(ttlpcsqty as signed) from sr_soentrydetail2 where rackno='A-01-01'"));
    }

    @Test
    void aBatchWithoutExpiryDateDoesNotTakeTheDateOfTheBatchEditedBefore() {
        sr_soentryfrmdetail d = batchesOfFirstLine();
        edt(() -> {
            d.addrow();
            d.addrow();
            // Row 0 gets a date and row 1 none; both are then put through the cell editor in turn,
            // row 0 first.
            d.model.setValueAt("01/31/2030", 0, 1);
            d.model.setValueAt("", 1, 1);
            for (int row = 0; row < 2; row++) {
                d.jTable1.changeSelection(row, 1, false, false);
                d.jTable1.editCellAt(row, 1);
                d.jTable1.getCellEditor().stopCellEditing();
            }
        });
        // Row 1 must not keep the date committed for row 0 just before it.
        assertEquals("2030-01-31", d.o.getDetail1().get(0).getExpireDate());
        assertNotEquals("2030-01-31", d.o.getDetail1().get(1).getExpireDate());
        // Cancel closes the dialog so the pending F6 task can complete.
        press(d, "Cancel");
        DialogDriver.done(f6);
    }
}
