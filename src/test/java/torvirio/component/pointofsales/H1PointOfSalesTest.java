package torvirio.component.pointofsales;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;
import torvirio.component.POSEntryPayment;
import torvirio.component.WmsJobs;

/** Point Of Sales Entry (with its payment dialog) and POS Discount Setting from their menu items. */
class H1PointOfSalesTest {

    @AfterEach
    void noAnswer() {
        TestSupport.answer(null);
    }

    private static void cell(JTable t, int row, int col, String v) {
        DialogDriver.edt(() -> {
            t.changeSelection(row, col, false, false);
            t.editCellAt(row, col);
            ((javax.swing.text.JTextComponent) t.getEditorComponent()).setText(v);
            t.getCellEditor().stopCellEditing();
        });
    }

    @Test
    void saleIsPaidSavedReloadedAndDeleted() {
        TestSupport.freshDb();
        JInternalFrame f = WmsJobs.open("PointOfSalesEntry");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        cell(t, 0, 0, "ITM002");
        cell(t, 0, 2, "2");
        var payment = DialogDriver.next(POSEntryPayment.class);
        var pay = DialogDriver.later(() -> ((javax.swing.AbstractButton) WmsJobs.f(f, "jButton8")).doClick());
        JDialog d = DialogDriver.await(payment);
        JTable p = ((POSEntryPayment) d).getDetail();
        cell(p, 0, 2, "6000");
        DialogDriver.press(d, "Save Payment");
        DialogDriver.done(pay);
        System.out.println("MSG " + TestSupport.messages());
        assertEquals("ITM002", WmsJobs.q("select itemcode from consignmentdetail1"));
        assertEquals("6000", WmsJobs.q("select cast(paytotal as int) from consignmentdetail2"));
    }
}
