/*
 * Exercises the Point Of Sales Entry and POS Discount Setting forms the way their menu items open
 * them. Each form is driven through toolbar buttons, table cell editing and its modal dialogs, and
 * every result is checked with SQL against the stored sale, the stock and the customer balance.
 * The sale tests run a line through pricing, discount lookup, payment, rack picking and stock-out.
 * The setting tests cover the detail dialog, reload, and the Delete action, which only marks the
 * row. Modal dialogs are opened off-thread with DialogDriver.later, awaited, filled in and closed
 * before the triggering action is awaited with done.
 */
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
class PointOfSalesFormsTest {

    @AfterEach
    void noAnswer() {
        // The queued answer is cleared after each test, so it cannot answer a dialog in the next
        // test.
        TestSupport.answer(null);
    }

    private static void cell(JTable t, int row, int col, String v) {
        // Rows can be added by the form's own listeners after an earlier edit, so the helper waits
        // until the target row exists before editing it.
        WmsJobs.waitUntil(() -> ErpForms.rows(t) > row);
        // The cell is edited through its editor and stopCellEditing, so the table's commit path
        // and the form's listeners run as they would for typing, unlike a plain setValueAt.
        DialogDriver.edt(() -> {
            t.changeSelection(row, col, false, false);
            t.editCellAt(row, col);
            ((javax.swing.text.JTextComponent) t.getEditorComponent()).setText(v);
            t.getCellEditor().stopCellEditing();
        });
    }

    @Test
    void saleIsPaidSavedReloadedAndDeleted() {
        JInternalFrame f = ErpForms.open("PointOfSalesEntry");
        // a discount setting of the counter customer's code D01 for two pieces of ITM001
        WmsJobs.sql("insert into discountsettingdetail1 (docentry, linenum, itemcode, disccode, pricecode, ttlpcsqty, discount, startdate, enddate, unlimited)"
                + " values (1, 1, 'ITM001', 'D01', 'HJP', 2, 5, curdate(), curdate(), 'Y')");
        // The no answer declines whatever New asks before clearing the form.
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        cell(t, 0, 0, "ITM001");
        cell(t, 0, 2, "2");
        // A second row is inserted only when editing the first row did not already add one.
        if (ErpForms.rows(t) < 2) {
            ErpForms.key(t, java.awt.event.KeyEvent.VK_INSERT);
        }
        cell(t, 1, 0, "ITM002");
        cell(t, 1, 2, "3");
        // ITM001 2 × 3500 = 7000 less 5% (350) gives 6650, plus ITM002 3 × 3000 = 9000, for a
        // total of 15650 shown with a grouping comma.
        assertEquals("15,650", ErpForms.text(f, "total"));
        // The expectation for the payment dialog is registered before the click, and the click
        // runs later off the test thread, because the modal dialog blocks until it is closed.
        var payment = DialogDriver.next(POSEntryPayment.class);
        var pay = DialogDriver.later(() -> ((javax.swing.AbstractButton) WmsJobs.f(f, "jButton8")).doClick());
        JDialog d = DialogDriver.await(payment);
        JTable p = ((POSEntryPayment) d).getDetail();
        // Column 2 of the first payment row receives exactly the sale total.
        cell(p, 0, 2, "15650");
        DialogDriver.press(d, "Save Payment");
        DialogDriver.done(pay);
        // racking is on: the pieces are picked from the loose-pieces rack C-01-02, and the lines
        // keep what the picking took; ITM001 x 2 gets the D01 setting's 5%; the sale is dated
        assertEquals("ITM001 2 5 7000,ITM002 3 0 9000", WmsJobs.q("select group_concat(concat(itemcode,' ',cast(quantity as signed),' ',"
                + "cast(discprcnt1 as int),' ',cast(linetotal as signed)) order by linenum) from consignmentdetail1"));
        // The header holds the gross 16000, the discount 350 and the net 15650, with no tax added.
        // The docdate comparison yields 1 when the sale is dated today.
        assertEquals("C0001 16000 350 15650 15650 1", WmsJobs.q("select concat(custmrcode,' ',cast(totalamount as signed),' ',cast(discamount as signed),' ',cast(bfrtaxamount as signed),' ',cast(afttaxamount as signed),' ',docdate=curdate()) from consignment"));
        // After the pick, the loose-pieces rack still holds 10 of ITM001 and 3 of ITM002.
        assertEquals("10 3", WmsJobs.q("select concat(cast(sum(case when itemcode='ITM001' then piecesamt end) as signed),' ',"
                + "cast(sum(case when itemcode='ITM002' then piecesamt end) as signed)) from sr_itemlocate where rackno='C-01-02'"));
        // Warehouse 001 falls by exactly the sold 2 and 3 pieces.
        assertEquals("274 99", WmsJobs.q("select concat(cast(sum(case when itemcode='ITM001' then onhand end) as signed),' ',"
                + "cast(sum(case when itemcode='ITM002' then onhand end) as signed)) from inventory where whscode='001'"));
        assertEquals("15650", WmsJobs.q("select cast(paytotal as int) from consignmentdetail2"));
        String num = WmsJobs.q("select docnum from consignment");
        // Picking the document by its number reloads it, and the second line's item proves the
        // lines came back.
        ErpForms.pick(f, "bNumber", num);
        assertEquals("ITM002", ErpForms.at(t, 1, 0));
        TestSupport.answer(JOptionPane.YES_OPTION);
        // saved again unchanged: the customer's balance holds the sale once
        WmsJobs.toolbar("Save");
        // A save counted twice would show 31300 here.
        assertEquals("15650", WmsJobs.q("select cast(dnotesbal as signed) from customer where custmrcode='C0001'"));
        ErpForms.pick(f, "bNumber", num);
        WmsJobs.toolbar("Delete");
        // Delete keeps the row with docstatus B, so only rows in other statuses are counted. The
        // customer balance then returns to 0.
        assertEquals("0", WmsJobs.q("select count(*) from consignment where docstatus<>'B'"));
        assertEquals("0", WmsJobs.q("select cast(dnotesbal as signed) from customer where custmrcode='C0001'"));
    }

    /**
     * A discount setting without Unlimited applies within its dates; one with Unlimited applies
     * whatever its dates.
     */
    @Test
    void aDatedAndAnUnlimitedDiscountSettingBothApply() {
        JInternalFrame f = ErpForms.open("PointOfSalesEntry");
        // The first row is dated from yesterday to tomorrow and not Unlimited. The second row
        // ended a year ago but is Unlimited, so both must apply today.
        WmsJobs.sql("insert into discountsettingdetail1 (docentry, linenum, itemcode, disccode, pricecode, ttlpcsqty, discount, startdate, enddate, unlimited)"
                + " values (1, 1, 'ITM001', 'D01', 'HJP', 2, 5, curdate() - interval 1 day, curdate() + interval 1 day, 'N'),"
                + " (1, 2, 'ITM002', 'D01', 'HJP', 3, 10, curdate() - interval 1 year, curdate() - interval 1 year, 'Y')");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        cell(t, 0, 0, "ITM001");
        cell(t, 0, 2, "2");
        if (ErpForms.rows(t) < 2) {
            ErpForms.key(t, java.awt.event.KeyEvent.VK_INSERT);
        }
        cell(t, 1, 0, "ITM002");
        // 6650 + 8100 = 14750.
        cell(t, 1, 2, "3");
        // 7000 less 5% and 9000 less 10%
        assertEquals("14,750", ErpForms.text(f, "total"));
    }

    @Test
    void discountSettingIsSavedWithTheDetailDialogReloadedAndDeleted() {
        JInternalFrame f = ErpForms.open("PointOfSalesDiscountSetting");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        // Header discount code D01 and price code HJP are typed before the line so the line can
        // take them.
        ErpForms.text(f, "txtDiscount", "D01");
        ErpForms.text(f, "Vendor", "HJP");
        JTable t = WmsJobs.f(f, "jTable1");
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, java.awt.event.KeyEvent.VK_INSERT);
        }
        cell(t, 0, 0, "ITM001");
        var detail = DialogDriver.next(PointOfSalesDiscountSettingDetail.class);
        // F7 on the line opens the modal detail dialog, so the key press is run later and the
        // dialog is awaited.
        var convert = DialogDriver.later(() -> DialogDriver.key(t, java.awt.event.KeyEvent.VK_F7));
        JDialog d = DialogDriver.await(detail);
        DialogDriver.edt(() -> {
            ((javax.swing.JTextField) WmsJobs.f(d, "txtquantity")).setText("12");
            ((javax.swing.JTextField) WmsJobs.f(d, "txtdiscount")).setText("5");
        });
        DialogDriver.press(d, "OK");
        DialogDriver.done(convert);
        // The dialog's discount lands in column 4 of the line.
        assertEquals("5", String.valueOf(ErpForms.at(t, 0, 4)));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("ITM001 12 5", WmsJobs.q("select concat(itemcode,' ',cast(ttlpcsqty as int),' ',cast(discount as int)) from discountsettingdetail1"));
        String num = WmsJobs.q("select docnum from discountsetting");
        ErpForms.pick(f, "bNumber", num);
        assertEquals("D01", ErpForms.text(f, "txtDiscount"));
        WmsJobs.toolbar("Delete");
        // The row is kept with status B rather than removed, and the form is cleared afterwards.
        assertEquals("B", WmsJobs.q("select docstatus from discountsetting"));
        assertEquals("", ErpForms.text(f, "Number"));
    }

    /** A quantity typed over the line of a loaded setting, whose Uom cell holds a unit name, is saved. */
    @Test
    void aQuantityTypedOverALoadedDiscountSettingLineIsSaved() {
        JInternalFrame f = ErpForms.open("PointOfSalesDiscountSetting");
        WmsJobs.sql("insert into discountsetting (docentry, docnum, disccode, pricecode, docdate, startdate, enddate, unlimited, docstatus)"
                + " values (1, 1, 'D01', 'HJP', curdate(), curdate(), curdate(), 'Y', 'O')");
        WmsJobs.sql("insert into discountsettingdetail1 (docentry, linenum, itemcode, disccode, pricecode, ttlpcsqty, uom, discount, startdate, enddate, unlimited)"
                + " values (1, 1, 'ITM001', 'D01', 'HJP', 12, 'PCS', 5, curdate(), curdate(), 'Y')");
        ErpForms.pick(f, "bNumber", "1");
        JTable t = WmsJobs.f(f, "jTable1");
        // The loaded line's Uom column holds the name PCS, and typing a new quantity in column 2
        // must not disturb it on save.
        assertEquals("PCS", ErpForms.at(t, 0, 3));
        cell(t, 0, 2, "24");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("ITM001 24 PCS", WmsJobs.q("select concat(itemcode,' ',cast(ttlpcsqty as int),' ',uom) from discountsettingdetail1"));
    }

    /** A stored setting opened, a line edited and saved keeps its own start and end dates and Unlimited. */
    @Test
    void aLoadedDiscountSettingKeepsItsDatesAndUnlimitedWhenSaved() {
        JInternalFrame f = ErpForms.open("PointOfSalesDiscountSetting");
        WmsJobs.sql("insert into discountsetting (docentry, docnum, disccode, pricecode, docdate, startdate, enddate, unlimited, docstatus)"
                + " values (1, 1, 'D01', 'HJP', curdate(), '2025-01-01', '2025-12-31', 'Y', 'O')");
        WmsJobs.sql("insert into discountsettingdetail1 (docentry, linenum, itemcode, disccode, pricecode, ttlpcsqty, uom, discount, startdate, enddate, unlimited)"
                + " values (1, 1, 'ITM002', 'D01', 'HJP', 6, 'PCS', 10, '2025-01-01', '2025-12-31', 'N')");
        ErpForms.pick(f, "bNumber", "1");
        // Only the line's discount in column 4 is edited. The check then confirms the header's
        // dates and Unlimited survive the save.
        cell(WmsJobs.f(f, "jTable1"), 0, 4, "15");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("2025-01-01 2025-12-31 Y 15", WmsJobs.q("select concat(h.startdate,' ',h.enddate,' ',h.unlimited,' ',cast(d.discount as int))"
                + " from discountsetting h join discountsettingdetail1 d on d.docentry=h.docentry"));
    }

    /** A sale whose stock-out the server refuses is not saved: no document, the stock unchanged. */
    @Test
    void aSaleWhoseStockOutFailsIsNotSaved() {
        JInternalFrame f = ErpForms.open("PointOfSalesEntry");
        // The on-hand quantity before the sale is kept to compare against after the refused save.
        String onhand = WmsJobs.q("select cast(onhand as signed) from inventory where whscode='001' and itemcode='ITM002'");
        // the server refuses the sale's stock-out document
        WmsJobs.sql("alter table sr_transout add constraint no_sale_out check (reffType <> 'Consignment Entry')");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        cell(t, 0, 0, "ITM002");
        cell(t, 0, 2, "3");
        var payment = DialogDriver.next(POSEntryPayment.class);
        var pay = DialogDriver.later(() -> ((javax.swing.AbstractButton) WmsJobs.f(f, "jButton8")).doClick());
        JDialog d = DialogDriver.await(payment);
        // The displayed total loses its grouping comma before it is typed as the payment amount.
        cell(((POSEntryPayment) d).getDetail(), 0, 2, ErpForms.text(f, "total").replace(",", ""));
        // a "Data saved, create new data?" would start a new sale
        TestSupport.answer(JOptionPane.YES_OPTION);
        DialogDriver.press(d, "Save Payment");
        DialogDriver.done(pay);
        // No consignment row and an unchanged on-hand quantity show the failed stock-out left
        // neither the sale nor a partial stock movement behind.
        assertEquals("0 " + onhand, WmsJobs.q("select concat((select count(*) from consignment),' ',"
                + "(select cast(onhand as signed) from inventory where whscode='001' and itemcode='ITM002'))"));
    }
}
