/*
 * Drives the purchase order, purchase return, sales confirmation, sales return and invoice forms
 * through their menu items as a user would: New, a party code plus Enter, lines typed into the
 * grid, Save with a preset Yes, reload through the number picker, and Delete. Results are checked
 * with SQL on header and detail tables, on customer balances, and on warehouse and rack stock.
 * Dialogs that need another answer are driven through DialogDriver in a fixed order: next is
 * registered before the action that opens the dialog, later runs that blocking action, await
 * returns the dialog, press clicks a button, and done waits for the action to finish.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** The ERP documents (purchase order/return, sales confirmation/return, invoice) from their menu items. */
class ErpDocumentsTest {

    @AfterEach
    void noAnswer() {
        // Clearing the preset answer keeps it from answering a later test's dialogs.
        TestSupport.answer(null);
    }

    /**
     * New, party by Enter, one line typed into the grid, Save (confirmed), reload through the
     * number picker, Delete: the document's job as its menu item offers it.
     */
    private static JInternalFrame enterSaveReloadDelete(String menu, String party, String header, String detail) {
        JInternalFrame f = ErpForms.open(menu);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", party);
        // Enter in the Vendor field looks the party up and fills the dependent fields;
        // aPurchaseOrdersSupplierFills checks one of them.
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        ErpForms.text(f, "whscode", "001");
        JTable t = WmsJobs.f(f, "jTable1");
        // Insert is pressed only when the grid has no row yet, so a form that starts with an empty
        // line does not get two.
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, KeyEvent.VK_INSERT);
        }
        // Column 0 takes the item code and column 2 the quantity.
        ErpForms.cell(t, 0, 0, "ITM001");
        ErpForms.cell(t, 0, 2, "10");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        // The header and detail tables are read without a filter, so each must hold only this
        // document.
        String num = WmsJobs.q("select docnum from " + header);
        assertEquals("ITM001", WmsJobs.q("select itemcode from " + detail));
        WmsJobs.toolbar("New");
        // After New, the number picker reloads the saved document, whose party and first item are
        // then compared.
        ErpForms.pick(f, "bNumber", num);
        assertEquals(party, ErpForms.text(f, "Vendor"));
        assertEquals("ITM001", ErpForms.at(t, 0, 0));
        WmsJobs.toolbar("Delete");
        // the sales documents are cancelled (status B), the purchase ones removed
        assertEquals("0", WmsJobs.q("select count(*) from " + header + " where docstatus<>'B'"));
        return f;
    }

    @Test
    void purchaseOrder() {
        enterSaveReloadDelete("PurchaseOrder", "S0001", "purchaseorder", "purchaseorderdetail1");
    }

    @Test
    void aPurchaseOrderKeepsTheQuotesTypedInItsReferenceAndRemarks() {
        JInternalFrame f = ErpForms.open("PurchaseOrder");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", "S0001");
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        ErpForms.text(f, "whscode", "001");
        ErpForms.text(f, "VendorRef", "Tom's PO");
        ErpForms.text(f, "Remarks", "Tom's van");
        JTable t = WmsJobs.f(f, "jTable1");
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, KeyEvent.VK_INSERT);
        }
        ErpForms.cell(t, 0, 0, "ITM001");
        ErpForms.cell(t, 0, 2, "10");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        // Reference and remarks must come back exactly as typed, apostrophes included, joined by
        // "|".
        assertEquals("Tom's PO|Tom's van", WmsJobs.q("select concat(ref2, '|', comments) from purchaseorder"));
    }

    @Test
    void aPurchaseOrdersSupplierFillsThePurchaseManagerAndLeavesNoConnectionOpen() {
        JInternalFrame f = ErpForms.open("PurchaseOrder");
        WmsJobs.toolbar("New");
        // Connections are counted after New and before the supplier lookup, so only the lookup's
        // connections are measured.
        int before = WmsJobs.connections();
        ErpForms.text(f, "Vendor", "S0001");
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        assertEquals("Budi", ErpForms.text(f, "PurchMngr"));
        assertTrue(WmsJobs.connectionsFallTo(before));
        // NewData leaves the form empty, as a save would.
        WmsJobs.call(f, "NewData"); // an empty new document for the next test, as a save leaves it
    }

    @Test
    void purchaseReturn() {
        enterSaveReloadDelete("PurchaseReturn", "S0001", "purchasereturn", "purchasereturndetail1");
    }

    @Test
    void salesConfirmation() {
        enterSaveReloadDelete("Delivery", "C0001", "delivery", "deliverydetail1");
    }

    /**
     * A sales confirmation taken from a sales order (its "Sales Order" button) keeps the order's
     * due date; its delete gives the order's amount (line total * 1.1) back to the customer's
     * order balance that its save took.
     */
    @Test
    void aSalesConfirmationOnASalesOrderKeepsItsDueDateAndItsDeleteRestoresTheOrderBalance() {
        JInternalFrame f = ErpForms.open("Delivery");
        // Order 9001 is due in 30 days with 24 x 1000 = 24000; the customer's ordersbal of 26400
        // is 24000 x 1.1.
        WmsJobs.sql("insert into `order` (docentry, docnum, docstatus, docdate, docduedate, custmrcode, shiptocode, slprsncode, termcode, whscode, pricecode, objtype, totalamount, bfrtaxamount, afttaxamount)"
                + " values (1, 9001, 'O', curdate(), curdate() + interval 30 day, 'C0001', 'B01', 'SL01', 'C30', '001', 'HJP', 27, 24000, 24000, 24000)");
        WmsJobs.sql("insert into orderdetail1 (docentry, linenum, itemcode, quantity, openqty, price, linetotal, linestatus, whscode, pricecode, isitembns, objtype)"
                + " values (1, 1, 'ITM001', 24, 24, 1000, 24000, 'O', '001', 'HJP', 'N', 27)");
        WmsJobs.sql("update customer set ordersbal=26400 where custmrcode='C0001'");
        TestSupport.answer(JOptionPane.NO_OPTION);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", "C0001");
        // The dialogs are registered before jButton6 (the Sales Order button) is clicked through
        // later, because the click blocks until they close.
        var docs = torvirio.DialogDriver.next(BrowseDocuments.class);
        var order = torvirio.DialogDriver.later(() -> ErpForms.click(f, "jButton6"));
        BrowseDocuments bd = (BrowseDocuments) torvirio.DialogDriver.await(docs);
        // The details dialog is registered before Select opens it; Done closes it, and done then
        // waits for the click to finish.
        var lines = torvirio.DialogDriver.next(BrowseDocumentDetails.class);
        WmsJobs.edt(() -> bd.jTable1.changeSelection(0, 0, false, false));
        torvirio.DialogDriver.press(bd, "Select");
        torvirio.DialogDriver.press(torvirio.DialogDriver.await(lines), "Done");
        torvirio.DialogDriver.done(order);
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        // A 1 shows the due date equals the order's, and 24 is the copied quantity.
        assertEquals("1 24", WmsJobs.q("select concat(docduedate = curdate() + interval 30 day, ' ', cast(quantity as signed)) from delivery, deliverydetail1"));
        // The save takes 26400 off the customer's order balance, leaving 0.
        assertEquals("0", WmsJobs.q("select cast(ordersbal as signed) from customer where custmrcode='C0001'"));
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bNumber", WmsJobs.q("select docnum from delivery"));
        WmsJobs.toolbar("Delete");
        // The delete puts back 26400 and reopens the order line's 24 pieces.
        assertEquals("26400 24", WmsJobs.q("select concat(cast(ordersbal as signed), ' ', cast(openqty as signed)) from customer, orderdetail1 where custmrcode='C0001'"));
    }

    @Test
    void salesReturn() {
        enterSaveReloadDelete("SalesReturn", "C0001", "`return`", "returndetail1");
    }

    /**
     * New, party by Enter, ITM001 24 and ITM002 24 typed into the grid, Save: with racking on each
     * line keeps what its picking took (one inner from each pick face), warehouse and rack stock
     * move by it once. Returns the lines as "item quantity", in line order.
     */
    private static String savePicked(String menu, String party, String detail) {
        typeAndSave(ErpForms.open(menu), party);
        assertEquals("B-01-01 1 24,B-01-02 2 24", WmsJobs.q("select group_concat(concat(rackno,' ',baseline,' ',cast(ttlpcsqty as signed))"
                + " order by linenum) from sr_transoutdetail1"));
        // Afterwards B-01-01 holds 0 pieces and B-01-02 holds 24.
        assertEquals("0 24", WmsJobs.q("select concat(cast(sum(case when rackno='B-01-01' then piecesamt end) as signed),' ',"
                + "cast(sum(case when rackno='B-01-02' then piecesamt end) as signed)) from sr_itemlocate"));
        // Warehouse 001 ends at 252 for ITM001 and 78 for ITM002; stock moved twice would give
        // other figures.
        assertEquals("252 78", WmsJobs.q("select concat(cast(sum(case when itemcode='ITM001' then onhand end) as signed),' ',"
                + "cast(sum(case when itemcode='ITM002' then onhand end) as signed)) from inventory where whscode='001'"));
        return WmsJobs.q("select group_concat(concat(itemcode,' ',cast(quantity as signed)) order by linenum) from " + detail);
    }

    /** New, party by Enter, warehouse 001, ITM001 24 and ITM002 24 typed into the grid, Save (confirmed). */
    static void typeAndSave(JInternalFrame f, String party) {
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", party);
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        ErpForms.text(f, "whscode", "001");
        JTable t = WmsJobs.f(f, "jTable1");
        String[] items = {"ITM001", "ITM002"};
        for (int i = 0; i < items.length; i++) {
            // A row is inserted only when the grid has no row i yet.
            if (ErpForms.rows(t) <= i) {
                ErpForms.key(t, KeyEvent.VK_INSERT);
            }
            ErpForms.cell(t, i, 0, items[i]);
            ErpForms.cell(t, i, 2, "24");
        }
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
    }

    @Test
    void purchaseReturnKeepsWhatItsPickingMoved() {
        assertEquals("ITM001 24,ITM002 24", savePicked("PurchaseReturn", "S0001", "purchasereturndetail1"));
    }

    @Test
    void salesConfirmationKeepsWhatItsPickingMoved() {
        assertEquals("ITM001 24,ITM002 24", savePicked("Delivery", "C0001", "deliverydetail1"));
        assertEquals("156000", WmsJobs.q("select cast(totalamount as signed) from delivery"));
    }

    @Test
    void salesReturnGoesToTheReturnWarehouseWithItsQuantities() {
        JInternalFrame f = ErpForms.open("SalesReturn");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", "C0001");
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        // the first warehouse of type 1 (seed: 003, the return warehouse)
        assertEquals("003", ErpForms.text(f, "whscode"));
        JTable t = WmsJobs.f(f, "jTable1");
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, KeyEvent.VK_INSERT);
        }
        ErpForms.cell(t, 0, 0, "ITM001");
        ErpForms.cell(t, 0, 2, "12");
        ErpForms.key(t, KeyEvent.VK_INSERT);
        ErpForms.cell(t, 1, 0, "ITM002");
        ErpForms.cell(t, 1, 2, "24");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("003", WmsJobs.q("select whscode from `return`"));
        assertEquals("12,24", WmsJobs.q("select group_concat(cast(quantity as signed) order by linenum) from returndetail1"));
        // Stock in 003, ordered by item code, is 12 of ITM001 and 24 of ITM002; ITM003 is left out
        // of the check.
        assertEquals("12,24", WmsJobs.q("select group_concat(cast(onhand as signed) order by itemcode) from inventory where whscode='003' and itemcode<>'ITM003'"));
    }

    @Test
    void aSalesReturnSavedAgainKeepsItsLineTotalsAndTheCustomerBalance() {
        JInternalFrame f = ErpForms.open("SalesReturn");
        typeAndSave(f, "C0001");
        // The balance after the first save is kept; saving the reloaded document unchanged must
        // leave it the same, and no line may have a total of 0.
        String bal = WmsJobs.q("select cast(dnotesbal as signed) from customer where custmrcode='C0001'");
        assertEquals("0", WmsJobs.q("select count(*) from returndetail1 where linetotal=0"));
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bNumber", WmsJobs.q("select docnum from `return`"));
        WmsJobs.toolbar("Save");
        assertEquals(bal, WmsJobs.q("select cast(dnotesbal as signed) from customer where custmrcode='C0001'"));
    }

    /**
     * A customer whose discount code has no row for the item (a code made after the item) gets no
     * discount on the line, not the item's discount of another code.
     */
    @Test
    void aSalesReturnLineHasNoDiscountWhereTheCustomersCodeHasNone() {
        JInternalFrame f = ErpForms.open("SalesReturn");
        // D02 is new, so itemdiscount has no row for it, while D01 gets 5% on ITM001; the line
        // must still carry 0 discount percent and the header 0 discount amount.
        WmsJobs.sql("insert into discount (disccode, dscription) values ('D02', 'Wholesale discount')");
        WmsJobs.sql("update customer set disccode='D02' where custmrcode='C0001'");
        WmsJobs.sql("update itemdiscount set discount=5 where itemcode='ITM001' and disccode='D01'");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", "C0001");
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        JTable t = WmsJobs.f(f, "jTable1");
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, KeyEvent.VK_INSERT);
        }
        ErpForms.cell(t, 0, 0, "ITM001");
        ErpForms.cell(t, 0, 2, "12");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("0 0", WmsJobs.q("select concat(cast(d.discprcnt1 as signed), ' ', cast(r.discamount as signed)) from `return` r, returndetail1 d"));
    }

    /**
     * Saved with two lines, reloaded, its second line deleted (Delete key on its item code), saved:
     * the key opens no editor, and the totals keep the first line, on the form and in the saved
     * document.
     */
    private static void deleteTheSecondLine(String menu, String header, String detail) {
        JInternalFrame f = ErpForms.open(menu);
        typeAndSave(f, "C0001");
        // The first line's total is kept, then the second line is removed; both the form's
        // TotalBfDiscount, with commas removed, and the saved totalamount must equal it.
        String first = WmsJobs.q("select cast(linetotal as signed) from " + detail + " where itemcode='ITM001'");
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bNumber", WmsJobs.q("select docnum from " + header));
        JTable t = WmsJobs.f(f, "jTable1");
        WmsJobs.edt(() -> {
            // Row 1, column 0 is the second line's item code cell; the table takes focus, and
            // waitUntil holds until it owns the focus so the key reaches it.
            t.changeSelection(1, 0, false, false);
            t.requestFocusInWindow();
        });
        WmsJobs.waitUntil(t::isFocusOwner);
        ErpForms.key(t, KeyEvent.VK_DELETE);
        assertFalse(t.isEditing(), "the Delete key opened the item code's editor");
        assertEquals(first, ErpForms.text(f, "TotalBfDiscount").replace(",", ""));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals(first, WmsJobs.q("select cast(totalamount as signed) from " + header));
    }

    @Test
    void anInvoiceKeepsTheTotalsOfTheLinesAboveADeletedLine() {
        deleteTheSecondLine("InvoicingProcess", "invoice", "invoicedetail1");
    }

    @Test
    void aSalesReturnKeepsTheTotalsOfTheLinesAboveADeletedLine() {
        deleteTheSecondLine("SalesReturn", "`return`", "returndetail1");
    }

    @Test
    void invoice() {
        enterSaveReloadDelete("InvoicingProcess", "C0001", "invoice", "invoicedetail1");
    }

    /** Saved, saved again unchanged, then deleted: the customer's balance and the AR summary end as they began. */
    @Test
    void anInvoiceSavedAgainThenDeletedLeavesTheCustomerBalanceAsItWas() {
        JInternalFrame f = ErpForms.open("InvoicingProcess");
        String bal = "select cast(dnotesbal as signed) from customer where custmrcode='C0001'";
        String before = WmsJobs.q(bal);
        typeAndSave(f, "C0001");
        String saved = WmsJobs.q(bal);
        // The first save raises the balance by exactly the invoice's afttaxamount, computed as a
        // long difference.
        assertEquals(WmsJobs.q("select cast(afttaxamount as signed) from invoice"), String.valueOf(Long.parseLong(saved) - Long.parseLong(before)));
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bNumber", WmsJobs.q("select docnum from invoice"));
        WmsJobs.toolbar("Save");
        // Saving the reloaded invoice unchanged must not raise the balance again.
        assertEquals(saved, WmsJobs.q(bal));
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bNumber", WmsJobs.q("select docnum from invoice"));
        WmsJobs.toolbar("Delete");
        assertEquals("0", WmsJobs.q("select count(*) from invoice"));
        // The delete returns the balance to its starting value and leaves no ar_invoiceh row.
        assertEquals(before, WmsJobs.q(bal));
        assertEquals("0", WmsJobs.q("select count(*) from ar_invoiceh"));
    }

    @Test
    void aDocumentWithoutItsPartyIsNotSaved() {
        JInternalFrame po = ErpForms.open("PurchaseOrder");
        // The preset Yes stays in force for both saves in this test.
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        WmsJobs.toolbar("Save");
        // an empty supplier code looks up the first supplier, so the empty purchase manager stops it
        assertTrue(TestSupport.messages().contains("Salesman cannot be found,Save data canceled"));
        JInternalFrame dlv = WmsJobs.open("Delivery");
        WmsJobs.toolbar("New");
        // NOBODY matches no customer, so the save is refused with the message checked next.
        ErpForms.text(dlv, "Vendor", "NOBODY");
        WmsJobs.toolbar("Save");
        assertTrue(TestSupport.messages().contains("Customer cannot be found,Save data canceled"));
        // Neither refused save wrote a header.
        assertEquals("0", WmsJobs.q("select (select count(*) from purchaseorder) + (select count(*) from delivery)"));
    }

    @Test
    void anInvoiceBeyondNoCreditIsOnlySavedWhenConfirmed() {
        JInternalFrame f = ErpForms.open("InvoicingProcess");
        // A credit limit of 0 puts any invoice amount beyond it.
        WmsJobs.sql("update customer set credlimit=0 where custmrcode='C0001'");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", "C0001");
        ErpForms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        JTable t = WmsJobs.f(f, "jTable1");
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, KeyEvent.VK_INSERT);
        }
        ErpForms.cell(t, 0, 0, "ITM002");
        ErpForms.cell(t, 0, 2, "3");
        TestSupport.answer(JOptionPane.YES_OPTION);
        // yes to "save this data", no to the credit limit question
        var credit = torvirio.DialogDriver.next(d -> d.getTitle().equals("Credit Limit Not Available"));
        var save = torvirio.DialogDriver.later(() -> WmsJobs.toolbar("Save"));
        javax.swing.JDialog d = torvirio.DialogDriver.await(credit);
        torvirio.DialogDriver.press(d, "No");
        torvirio.DialogDriver.done(save);
        assertTrue(TestSupport.messages().contains("Credit Limit Not Available,Save data canceled"));
        assertEquals("0", WmsJobs.q("select count(*) from invoice"));
    }
}
