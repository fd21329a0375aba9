/*
 * Drives the BrowseDocuments picker through PurchaseReturn's Receive button. Setup seeds two
 * receivings for supplier S0001, one open with one open line and one closed, then builds a new
 * PurchaseReturn on the event thread. Each test registers a DialogDriver.next future before
 * clicking and runs the click through later. The test thread can then await the modal picker, work
 * it, and join the click with DialogDriver.done once the picker closes.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static torvirio.DialogDriver.await;
import static torvirio.DialogDriver.edt;
import static torvirio.DialogDriver.later;
import static torvirio.DialogDriver.press;

import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;

/** The document picker, used through PurchaseReturn's "Receive" button. */
class BrowseDocumentsTest {

    PurchaseReturn f;

    @BeforeEach
    void setUp() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        // Makes JOptionPane questions answer NO, so building the form raises no blocking prompt.
        TestSupport.answer(JOptionPane.NO_OPTION);
        // two purchase receivings of the seeded supplier: 7001 open, 7002 closed
        appsettinghandler.getDb().execute("insert into purchasereceive (docentry, docnum, docstatus, docdate, docduedate, custmrcode, whscode, ref2, totalamount)"
                + " values (1, 7001, 'O', curdate(), curdate(), 'S0001', '001', 'SJ-1', 1200), (2, 7002, 'C', curdate(), curdate(), 'S0001', '001', 'SJ-2', 10)");
        // Only receiving 1 gets a detail line: 24 units at 50 each, matching the 1200 total on its
        // header.
        appsettinghandler.getDb().execute("insert into purchasereceivedetail1 (docentry, linenum, itemcode, quantity, openqty, price, linetotal, linestatus, whscode, isItemBns)"
                + " values (1, 0, 'ITM001', 24, 24, 50, 1200, 'O', '001', 'N')");
        // Reads off messages collected so far, so later checks start from an empty list.
        TestSupport.messages();
        edt(() -> {
            f = new PurchaseReturn();
            f.NewData();
        });
    }

    @Test
    void pickedReceivingIsHandedToThePurchaseReturn() throws Exception {
        // Vendor is a private field, reached by reflection to set the supplier the picker filters
        // on.
        java.lang.reflect.Field vendor = PurchaseReturn.class.getDeclaredField("Vendor");
        vendor.setAccessible(true);
        JTextField v = (JTextField) vendor.get(f);
        edt(() -> v.setText("S0001"));

        // Registered before the click so the picker is caught as soon as it opens.
        CompletableFuture<JDialog> c = DialogDriver.next(BrowseDocuments.class);
        CompletableFuture<Void> action = later(() -> DialogDriver.button(f, "Receive").doClick());
        BrowseDocuments bd = (BrowseDocuments) await(c);
        // only the open receiving of this supplier is listed
        assertEquals(1, bd.tmodel.getRowCount());
        assertEquals("7001", bd.tmodel.getValueAt(0, 0));
        assertEquals("SJ-1", bd.tmodel.getValueAt(0, 3));
        // the search key narrows the list
        search(bd, "70019");
        // "70019" matches no document number, so the list empties; "700" is a prefix of 7001, so
        // the row returns.
        assertEquals(0, bd.tmodel.getRowCount());
        search(bd, "700");
        assertEquals(1, bd.tmodel.getRowCount());

        // Selecting a document opens BrowseDocumentDetails, so its future must exist before Select
        // is pressed.
        CompletableFuture<JDialog> details = DialogDriver.next(BrowseDocumentDetails.class);
        edt(() -> bd.jTable1.changeSelection(0, 0, false, false));
        press(bd, "Select");
        assertEquals("7001", bd.getValue());
        JDialog bdd = await(details);
        press(bdd, "Done");
        DialogDriver.done(action);

        JTable t = DialogDriver.find(f, JTable.class);
        assertEquals(1, t.getRowCount());
        assertEquals("ITM001", t.getValueAt(0, 0));
        // Column 12 of the return's grid carries the source document number as the integer 7001,
        // while the picker showed it as a string.
        assertEquals(7001, t.getValueAt(0, 12));
    }

    /**
     * setText alone fires no key event, so each key listener's keyReleased is called directly to
     * make the picker run its search.
     */
    static void search(BrowseDocuments bd, String key) {
        edt(() -> {
            bd.txtsearch.setText(key);
            for (java.awt.event.KeyListener l : bd.txtsearch.getKeyListeners()) {
                l.keyReleased(new java.awt.event.KeyEvent(bd.txtsearch, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_0, '0'));
            }
        });
    }

    @Test
    void cancelledPickChangesNothing() {
        CompletableFuture<JDialog> c = DialogDriver.next(BrowseDocuments.class);
        CompletableFuture<Void> action = later(() -> DialogDriver.button(f, "Receive").doClick());
        BrowseDocuments bd = (BrowseDocuments) await(c);
        press(bd, "Cancel");
        DialogDriver.done(action);
        // After Cancel the picker's value is empty and no line reaches the return's grid.
        assertEquals("", bd.getValue());
        assertEquals(0, DialogDriver.find(f, JTable.class).getRowCount());
    }
}
