package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;
import torvirio.component.pointofsales.PointOfSalesDiscountSettingDetail;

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
        JInternalFrame f = H1Forms.open("PointOfSalesEntry");
        // a discount setting of the counter customer's code D01 for two pieces of ITM002
        WmsJobs.sql("insert into discountsettingdetail1 (docentry, linenum, itemcode, disccode, pricecode, ttlpcsqty, discount, startdate, enddate, unlimited)"
                + " values (1, 1, 'ITM002', 'D01', 'HJP', 2, 5, curdate(), curdate(), 'Y')");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        cell(t, 0, 0, "ITM002");
        cell(t, 0, 2, "2");
        assertEquals("5,700", H1Forms.text(f, "total"));
        var payment = DialogDriver.next(POSEntryPayment.class);
        var pay = DialogDriver.later(() -> ((javax.swing.AbstractButton) WmsJobs.f(f, "jButton8")).doClick());
        JDialog d = DialogDriver.await(payment);
        JTable p = ((POSEntryPayment) d).getDetail();
        cell(p, 0, 2, "5700");
        DialogDriver.press(d, "Save Payment");
        DialogDriver.done(pay);
        assertEquals("ITM002 5", WmsJobs.q("select concat(itemcode, ' ', cast(discprcnt1 as int)) from consignmentdetail1"));
        assertEquals("5700", WmsJobs.q("select cast(paytotal as int) from consignmentdetail2"));
        String num = WmsJobs.q("select docnum from consignment");
        H1Forms.pick(f, "bNumber", num);
        assertEquals("ITM002", H1Forms.at(t, 0, 0));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Delete");
        assertEquals("0", WmsJobs.q("select count(*) from consignment where docstatus<>'B'"));
    }

    @Test
    void discountSettingIsSavedWithTheDetailDialogReloadedAndDeleted() {
        JInternalFrame f = H1Forms.open("PointOfSalesDiscountSetting");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        H1Forms.text(f, "txtDiscount", "D01");
        H1Forms.text(f, "Vendor", "HJP");
        JTable t = WmsJobs.f(f, "jTable1");
        if (H1Forms.rows(t) == 0) {
            H1Forms.key(t, java.awt.event.KeyEvent.VK_INSERT);
        }
        cell(t, 0, 0, "ITM001");
        var detail = DialogDriver.next(PointOfSalesDiscountSettingDetail.class);
        var convert = DialogDriver.later(() -> DialogDriver.key(t, java.awt.event.KeyEvent.VK_F7));
        JDialog d = DialogDriver.await(detail);
        DialogDriver.edt(() -> {
            ((javax.swing.JTextField) WmsJobs.f(d, "txtquantity")).setText("12");
            ((javax.swing.JTextField) WmsJobs.f(d, "txtdiscount")).setText("5");
        });
        DialogDriver.press(d, "OK");
        DialogDriver.done(convert);
        assertEquals("5", String.valueOf(H1Forms.at(t, 0, 4)));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("ITM001 12 5", WmsJobs.q("select concat(itemcode,' ',cast(ttlpcsqty as int),' ',cast(discount as int)) from discountsettingdetail1"));
        String num = WmsJobs.q("select docnum from discountsetting");
        H1Forms.pick(f, "bNumber", num);
        assertEquals("D01", H1Forms.text(f, "txtDiscount"));
        WmsJobs.toolbar("Delete");
        assertEquals("B", WmsJobs.q("select docstatus from discountsetting"));
        assertEquals("", H1Forms.text(f, "Number"));
    }
}
