package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** Payment Registration Entry and Payment Entry from their menu items. */
class PaymentFormsTest {

    @AfterEach
    void noAnswer() {
        TestSupport.answer(null);
    }

    /** New batch with a collector, Save, reload through the batch picker, Delete. */
    private static JInternalFrame batch(String menu, String table) {
        JInternalFrame f = ErpForms.open(menu);
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "txtCollector", "XX");
        WmsJobs.toolbar("Save");
        assertTrue(TestSupport.messages().contains("Collector cannot be found,Save data canceled"));
        ErpForms.text(f, "txtCollector", "CL01");
        ErpForms.text(f, "txtRef", "Route 1");
        ErpForms.text(f, "txtBatchInvAmnt", "150000");
        WmsJobs.toolbar("Save");
        String batch = WmsJobs.q("select batchentry from " + table + " where ref='Route 1'");
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bBatchNo", batch);
        assertEquals("CL01", ErpForms.text(f, "txtCollector"));
        assertEquals("150,000", ErpForms.text(f, "txtBatchInvAmnt"));
        WmsJobs.toolbar("Delete");
        assertEquals("0", WmsJobs.q("select count(*) from " + table));
        return f;
    }

    @Test
    void paymentRegistration() {
        batch("PaymentRegEntry", "ar_paymentregist");
    }

    @Test
    void paymentEntry() {
        batch("PaymentRegAdv", "ar_paymententry");
    }

    /** A reference and remark with an apostrophe are saved as typed. */
    @Test
    void paymentEntrySavesAnApostrophe() {
        JInternalFrame f = ErpForms.open("PaymentRegAdv");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "txtCollector", "CL01");
        ErpForms.text(f, "txtRef", "O'Neil");
        ErpForms.text(f, "txtRemarks", "Tom's round");
        WmsJobs.toolbar("Save");
        assertEquals("O'Neil Tom's round", WmsJobs.q("select concat_ws(' ', ref, comments) from ar_paymententry"));
    }

    /**
     * A saved batch takes invoices 1 and 2 through its entry New and Save; a cash line on invoice 1
     * pays it: the invoice's open amount falls by the payment.
     */
    @Test
    void paymentEntryTakesInvoicesAndPaysThem() {
        JInternalFrame f = ErpForms.open("PaymentRegAdv");
        WmsJobs.sql("insert into invoice (docentry, docnum, docdate, docduedate, custmrcode, aftTaxAmount) values"
                + " (1, 1, curdate(), curdate(), 'C0001', 92400), (2, 2, curdate(), curdate(), 'C0001', 33000)");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        JTable invoices = WmsJobs.f(f, "jTable1");
        // no invoice is typed into a batch that is not saved yet
        assertFalse(invoices.isEnabled());
        ErpForms.text(f, "txtCollector", "CL01");
        WmsJobs.toolbar("Save");
        ErpForms.click(f, "btnNew");
        ErpForms.text(f, "txtCustCode", "C0001");
        ErpForms.key(WmsJobs.f(f, "txtCustCode"), KeyEvent.VK_ENTER);
        saveInvoices1And2(f, invoices);
        assertEquals("1 92400,2 33000", WmsJobs.q("select group_concat(concat_ws(' ', docnum, doctotal) order by linenum) from ar_paymententrydetail2"));
        WmsJobs.edt(() -> invoices.changeSelection(0, 0, false, false));
        WmsJobs.call(f, "jTable1MousePressed", (Object) null);
        ErpForms.click(f, "btnNew1");
        JTable payments = WmsJobs.f(f, "jTable2");
        ErpForms.cell(payments, 0, 0, "01");
        ErpForms.cell(payments, 0, 3, "50000");
        ErpForms.click(f, "btnSave1");
        assertEquals("50000", WmsJobs.q("select cast(paidtodate as int) from invoice where docnum=1"));
        assertEquals("42400", WmsJobs.q("select cast(endbalance as int) from ar_invoiceh where docnum=1"));
    }

    /** Invoices 1 and 2 typed into the entry line's grid (a row added where it has none yet), then the line saved. */
    private static void saveInvoices1And2(JInternalFrame f, JTable invoices) {
        if (ErpForms.rows(invoices) == 0) {
            ErpForms.key(invoices, KeyEvent.VK_INSERT);
        }
        ErpForms.cell(invoices, 0, 0, "1");
        ErpForms.key(invoices, KeyEvent.VK_INSERT);
        ErpForms.cell(invoices, 1, 0, "2");
        ErpForms.click(f, "btnSave");
    }

    /** A new entry of collector CL01, saved, and a new line for customer C0001: its invoice grid. */
    private static JTable newLineOfC0001(JInternalFrame f) {
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        ErpForms.text(f, "txtCollector", "CL01");
        WmsJobs.toolbar("Save");
        ErpForms.click(f, "btnNew");
        ErpForms.text(f, "txtCustCode", "C0001");
        ErpForms.key(WmsJobs.f(f, "txtCustCode"), KeyEvent.VK_ENTER);
        JTable invoices = WmsJobs.f(f, "jTable1");
        return invoices;
    }

    /**
     * A saved entry line with invoices 1 and 2: the note of invoice 1 edited in the grid and saved
     * again is stored, and the entry's total stays that of both invoices.
     */
    @Test
    void paymentEntryKeepsAnEditedInvoiceNote() {
        JInternalFrame f = ErpForms.open("PaymentRegAdv");
        WmsJobs.sql("insert into invoice (docentry, docnum, docdate, docduedate, custmrcode, aftTaxAmount) values"
                + " (1, 1, curdate(), curdate(), 'C0001', 92400), (2, 2, curdate(), curdate(), 'C0001', 33000)");
        JTable invoices = newLineOfC0001(f);
        saveInvoices1And2(f, invoices);
        ErpForms.cell(invoices, 0, 5, "Paid");
        ErpForms.click(f, "btnSave");
        assertEquals("Paid", WmsJobs.q("select note from ar_paymententrydetail2 where docnum=1"));
        assertEquals("125400", WmsJobs.q("select cast(doctotal as signed) from ar_paymententrydetail1"));
    }

    /** A registration entry takes an invoice whose open amount has a fraction, saved rounded, and a note with an apostrophe. */
    @Test
    void paymentRegistrationEntryTakesAnInvoiceWithAFraction() {
        JInternalFrame f = ErpForms.open("PaymentRegEntry");
        WmsJobs.sql("insert into invoice (docentry, docnum, docdate, docduedate, custmrcode, aftTaxAmount) values"
                + " (1, 1, curdate(), curdate(), 'C0001', 92400.5)");
        JTable invoices = newLineOfC0001(f);
        ErpForms.key(invoices, KeyEvent.VK_INSERT);
        int open = WmsJobs.connections();
        ErpForms.cell(invoices, ErpForms.rows(invoices) - 1, 0, "1");
        assertTrue(WmsJobs.connectionsFallTo(open), "loading the invoice leaves no connection open");
        ErpForms.cell(invoices, ErpForms.rows(invoices) - 1, 5, "Tom's");
        ErpForms.click(f, "btnSave");
        assertEquals("1 92401 Tom's", WmsJobs.q("select group_concat(concat_ws(' ', docnum, doctotal, note)) from ar_paymentregistdetail2"));
    }
}
