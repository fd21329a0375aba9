/*
 * Drives four master forms through their toolbars as a user would: each test opens a form by name,
 * fills fields or grid cells through ErpForms, and presses toolbar buttons through
 * WmsJobs.toolbar. It checks the result both on screen and with SQL against the database. The
 * tests share one database, so a test that adds records usually deletes them again through the
 * form, and the null or count checks depend on that. Confirmations are answered ahead of time with
 * TestSupport.answer, set before the Save or Delete that asks.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** Address Type, Master Product, Tax Number Registration, Adjustment Transaction from their menu items. */
class ErpMasterFormsTest {

    @AfterEach
    void noAnswer() {
        // Clears the preset answer so that a YES_OPTION set in one test is not given to the
        // dialogs of the next.
        TestSupport.answer(null);
    }

    @Test
    void addressTypeIsEnteredNavigatedAndDeleted() {
        JInternalFrame f = ErpForms.open("AddrType");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "addrtypecode", "ZZ");
        ErpForms.text(f, "description", "Warehouse");
        WmsJobs.toolbar("Save");
        // The value is typed into "description" but read back from the dscription column. A query
        // that finds no row returns null, and the check after Delete relies on that.
        assertEquals("Warehouse", WmsJobs.q("select dscription from addrtype where addrtypecode='ZZ'"));
        WmsJobs.toolbar("Move First");
        // Keeps whichever code comes first so that, after ZZ is deleted, the form can be checked
        // to have gone back to it.
        String first = ErpForms.text(f, "addrtypecode");
        WmsJobs.toolbar("Move Last");
        assertEquals("ZZ", ErpForms.text(f, "addrtypecode"));
        // Previous then Next must land on ZZ again. This shows that ZZ is the last record and that
        // paging both ways keeps the same order.
        WmsJobs.toolbar("Move Previous");
        WmsJobs.toolbar("Move Next");
        assertEquals("ZZ", ErpForms.text(f, "addrtypecode"));
        WmsJobs.toolbar("Delete");
        assertNull(WmsJobs.q("select dscription from addrtype where addrtypecode='ZZ'"));
        // After Delete the form shows the first record again, the one kept before.
        assertEquals(first, ErpForms.text(f, "addrtypecode"));
    }

    @Test
    void masterProductIsEnteredNavigatedAndDeleted() {
        JInternalFrame f = ErpForms.open("MasterProduct");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "prodCode", "ITM009");
        ErpForms.text(f, "prodName", "Sugar 1kg");
        for (String n : new String[] {"height", "height1", "length", "length1", "width", "width1", "weight1", "weight2"}) {
            ErpForms.text(f, n, "1");
        }
        ErpForms.text(f, "pcs", "1");
        ErpForms.text(f, "inner", "12");
        ErpForms.text(f, "box", "24");
        WmsJobs.toolbar("Save");
        assertEquals("Sugar 1kg", WmsJobs.q("select dscription from item where itemcode='ITM009'"));
        WmsJobs.toolbar("Move Last");
        assertEquals("ITM009", ErpForms.text(f, "prodCode"));
        WmsJobs.toolbar("Move Previous");
        // ITM003 is the product just before ITM009 in the form's order, so the seed products end
        // at ITM003.
        assertEquals("ITM003", ErpForms.text(f, "prodCode"));
        WmsJobs.toolbar("Move Next");
        // Move Next returns to ITM009 before Delete, so the record removed is the new product.
        WmsJobs.toolbar("Delete");
        assertNull(WmsJobs.q("select dscription from item where itemcode='ITM009'"));
    }

    /** A product whose code holds an apostrophe is shown with its warehouse and discount lines once saved. */
    @Test
    void productCodeWithApostropheShowsItsLines() {
        JInternalFrame f = ErpForms.open("MasterProduct");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        // The apostrophe would close a single-quoted SQL literal. The checks below show that the
        // code survives Save and that the product's lines still load.
        ErpForms.text(f, "prodCode", "KID'S01");
        ErpForms.text(f, "prodName", "Soap");
        for (String n : new String[] {"height", "height1", "length", "length1", "width", "width1", "weight1", "weight2", "pcs", "inner", "box"}) {
            ErpForms.text(f, n, "1");
        }
        WmsJobs.toolbar("Save");
        assertEquals("KID'S01", ErpForms.text(f, "prodCode"));
        // jTable1 holds one line per warehouse, so its row count, as text, must equal the
        // warehouse count. jTable3 holds one line.
        assertEquals(WmsJobs.q("select count(*) from warehouse"), String.valueOf(ErpForms.rows(WmsJobs.f(f, "jTable1"))));
        assertEquals(1, ErpForms.rows(WmsJobs.f(f, "jTable3")));
    }

    /** A product's optional line stored without a detail code takes one typed into it. */
    @Test
    void productOptionalLineWithoutDetailCodeTakesOne() {
        JInternalFrame f = ErpForms.open("MasterProduct");
        // Clears the detail code of option 02 on ITM001 in the database before the form loads it,
        // which sets up the case under test.
        WmsJobs.sql("update itemoptdetail1 set optdtlcode=null where ownercode='ITM001' and optionalcode='02'");
        WmsJobs.toolbar("Move First");
        assertEquals("ITM001", ErpForms.text(f, "prodCode"));
        JTable t = WmsJobs.f(f, "jTable5");
        // Row 1 of jTable5 is option 02. Column 2 takes the detail code, and column 3 then shows
        // the name found for it: Drinks for DRK.
        assertEquals("02", ErpForms.at(t, 1, 0));
        ErpForms.cell(t, 1, 2, "DRK");
        assertEquals("Drinks", ErpForms.at(t, 1, 3));
        WmsJobs.toolbar("Save");
        assertEquals("DRK", WmsJobs.q("select optdtlcode from itemoptdetail1 where ownercode='ITM001' and optionalcode='02'"));
    }

    /** A register saved with only the blank line the focused grid gives is stored, without that line. */
    @Test
    void taxRegisterWithTheBlankFocusLineIsSaved() {
        JInternalFrame f = ErpForms.open("TaxNumReg");
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        // Focus arrives as a FOCUS_GAINED event dispatched on the event thread, and that event
        // adds the one blank line counted next.
        WmsJobs.edt(() -> t.dispatchEvent(new FocusEvent(t, FocusEvent.FOCUS_GAINED)));
        assertEquals(1, ErpForms.rows(t));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        // "1 0" means one header row in taxnoreg and no row in taxnoregdetail1. The blank line is
        // therefore dropped on save, and the check relies on taxnoreg starting empty.
        assertEquals("1 0", WmsJobs.q("select concat((select count(*) from taxnoreg), ' ', (select count(*) from taxnoregdetail1))"));
    }

    @Test
    void taxNumbersAreRegisteredReloadedAndDeleted() {
        JInternalFrame f = ErpForms.open("TaxNumReg");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "FromNo", "101");
        ErpForms.text(f, "ToNumber", "105");
        // Enter in ToNumber fills the grid with one line for each number from FromNo to ToNumber
        // inclusive, so 101 through 105 gives 5 lines.
        ErpForms.key(WmsJobs.f(f, "ToNumber"), KeyEvent.VK_ENTER);
        JTable t = WmsJobs.f(f, "jTable1");
        assertEquals(5, ErpForms.rows(t));
        // invoice 1 of C0001 (tax series 01, taxed in the invoice's month) takes the first number
        WmsJobs.sql("insert into invoice (docentry, docnum, docdate, docduedate, custmrcode) values (1, 1, '2024-03-04', '2024-04-03', 'C0001')");
        // Only the first line gets invoice 1 in column 1, yet all 5 lines are saved.
        ErpForms.cell(t, 0, 1, "1");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("5", WmsJobs.q("select count(*) from taxnoregdetail1"));
        assertEquals("00000101 1 2024-03-31 010001", WmsJobs.q("select concat_ws(' ', noseri, docnum, taxdate, kodeseri) from taxnoregdetail1 where linenum=1"));
        String num = WmsJobs.q("select docno from taxnoreg");
        WmsJobs.toolbar("New");
        // After New clears the form, the saved register is brought back by its docno through the
        // jButton3 picker. FromNo showing 101 proves the header was reloaded.
        ErpForms.pick(f, "jButton3", num);
        assertEquals("101", ErpForms.text(f, "FromNo"));
        WmsJobs.toolbar("Delete");
        assertNull(WmsJobs.q("select docno from taxnoreg"));
    }

    /** An invoice number typed into a line shows the invoice's customer code and name. */
    @Test
    void anInvoiceTypedIntoARegisterLineShowsItsCustomersName() {
        JInternalFrame f = ErpForms.open("TaxNumReg");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "FromNo", "101");
        ErpForms.text(f, "ToNumber", "101");
        ErpForms.key(WmsJobs.f(f, "ToNumber"), KeyEvent.VK_ENTER);
        WmsJobs.sql("insert into invoice (docentry, docnum, docdate, docduedate, custmrcode) values (1, 1, '2024-03-04', '2024-04-03', 'C0001')");
        JTable t = WmsJobs.f(f, "jTable1");
        ErpForms.cell(t, 0, 1, "1");
        // Columns 3 and 4 of the line hold the invoice customer's code and name.
        assertEquals("C0001 Toko Maju", ErpForms.at(t, 0, 3) + " " + ErpForms.at(t, 0, 4));
    }

    /** Saving a register and paging through the registers leaves no database connection open. */
    @Test
    void taxRegisterSaveAndPagingCloseTheirConnections() {
        JInternalFrame f = ErpForms.open("TaxNumReg");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "FromNo", "101");
        ErpForms.text(f, "ToNumber", "102");
        ErpForms.key(WmsJobs.f(f, "ToNumber"), KeyEvent.VK_ENTER);
        // The count is taken once the grid is filled. Save and two page moves must bring the
        // number of open connections back down to it.
        int open = WmsJobs.connections();
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        WmsJobs.toolbar("Move First");
        WmsJobs.toolbar("Move Last");
        assertTrue(WmsJobs.connectionsFallTo(open));
    }

    @Test
    void adjustmentIsSavedNavigatedAndDeleted() {
        JInternalFrame f = ErpForms.open("AdjTransaction");
        WmsJobs.toolbar("New");
        // a small residual balance (under 2,000) of this month's invoice, which the adjustment clears
        WmsJobs.sql("insert into ar_invoiceh (Yop, Mop, Docnum, Custmrcode, DocDate, DocDueDate, DocTotal, EndBalance)"
                + " values (year(curdate()), month(curdate()), 7, 'C0001', curdate(), curdate(), 100000, 1500)");
        // Pressing jButton3 puts the seeded invoice into jTable1, where its docnum 7 is read from
        // row 0, column 1.
        ErpForms.click(f, "jButton3");
        ErpForms.text(f, "jTextField1", "ADJ-01");
        ErpForms.text(f, "jTextField3", "Correction");
        assertEquals("7", String.valueOf(ErpForms.at(WmsJobs.f(f, "jTable1"), 0, 1)));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        assertEquals("K", WmsJobs.q("select artype from adjusmentar where docno='ADJ-01'"));
        // The detail line carries the 1500 balance as outstanding. The cast makes the stored value
        // compare as "1500".
        assertEquals("1500", WmsJobs.q("select cast(outstanding as int) from adjusmentardetail1"));
        WmsJobs.toolbar("Move First");
        assertEquals("ADJ-01", ErpForms.text(f, "jTextField1"));
        // Move First shows ADJ-01, the only adjustment, so Delete leaves adjusmentar empty for the
        // null check.
        WmsJobs.toolbar("Delete");
        assertNull(WmsJobs.q("select docno from adjusmentar"));
    }

    @Test
    void anAdjustmentSavedAgainIsUpdatedNotInsertedTwice() {
        JInternalFrame f = ErpForms.open("AdjTransaction");
        WmsJobs.toolbar("New");
        WmsJobs.sql("insert into ar_invoiceh (Yop, Mop, Docnum, Custmrcode, DocDate, DocDueDate, DocTotal, EndBalance)"
                + " values (year(curdate()), month(curdate()), 7, 'C0001', curdate(), curdate(), 100000, 1500)");
        ErpForms.click(f, "jButton3");
        ErpForms.text(f, "jTextField1", "ADJ-02");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        ErpForms.text(f, "jTextField3", "Corrected");
        // The second Save changes only jTextField3, so it must update the record. Both counts stay
        // at 1, and dscription holds the new text.
        WmsJobs.toolbar("Save");
        assertEquals("1 Corrected", WmsJobs.q("select concat(count(*),' ',max(dscription)) from adjusmentar"));
        assertEquals("1", WmsJobs.q("select count(*) from adjusmentardetail1"));
    }
}
