/*
 * Opens the Business Partners and Counter Setting forms by name with the WmsJobs helpers, fills
 * their fields by field name and presses toolbar buttons as a user would. Before each Save,
 * TestSupport.answer pre-sets the reply the confirmation dialog gets, and it is set back to null
 * afterwards. Results are checked in the database with q, and messages with TestSupport.messages.
 * All tests share one fresh database, so tests that add rows delete them, in finally where the
 * assertions could fail first.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.component.MasterCustomer;

/** Business Partners and Counter Setting from their menu items. */
class WmsMasterFormsTest {

    @BeforeAll
    static void fresh() {
        // Built once for the class, so seeded partners such as C0001 and rows left by one test are
        // seen by the others.
        TestSupport.freshDb();
    }

    /**
     * Lets form actions that throw checked exceptions run through edt, rethrowing them wrapped so
     * the test fails instead of the exception being lost.
     */
    static void run(ThrowingRunnable r) {
        edt(() -> {
            try {
                r.run();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    interface ThrowingRunnable {
        /**
         * Allows method references such as f::newData and f::delete, which declare checked
         * exceptions.
         */
        void run() throws Exception;
    }

    static void text(Object form, String field, String value) {
        // Looks up the named field on the form and sets its text on the event thread.
        edt(() -> ((JTextField) f(form, field)).setText(value));
    }

    /** A new partner, not yet saved: its code and name, warehouse 001, price list HJP and terms C30. */
    private static void newPartner(MasterCustomer f, String code, String name) {
        // newData clears the form first so no values from a shown partner carry into the new one.
        run(f::newData);
        text(f, "CustCode", code);
        text(f, "CustName", name);
        text(f, "whsCode", "001");
        text(f, "priceCode", "HJP");
        text(f, "termCode", "C30");
    }

    /** Types a partner code and presses Enter in it, as a user shows a partner. */
    private static void typeCodeAndPressEnter(MasterCustomer f, String code) {
        text(f, "CustCode", code);
        edt(() -> {
            JTextField field = f(f, "CustCode");
            long now = System.currentTimeMillis();
            // Dispatching a real Enter key-press event runs the field's own key handling, which
            // loads the partner with that code.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, now, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
        });
    }

    @Test
    void businessPartnerIsAddedBrowsedAndDeleted() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        newPartner(f, "C0100", "Toko Baru");
        // Marks the partner as a customer, stored as ascustomer Y.
        edt(() -> ((JCheckBox) f(f, "chckCustomer")).setSelected(true));
        // Drains earlier messages so only the save's messages are checked.
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("Toko Baru", q("select custmrname from customer where custmrcode='C0100'"));
        assertEquals("Y", q("select ascustomer from customer where custmrcode='C0100'"));
        run(f::moveFirst);
        // Browsing order: the first code is 01.MB001, the last is S0001, and the one before the
        // last is the new C0100.
        assertEquals("01.MB001", ((JTextField) f(f, "CustCode")).getText());
        run(f::moveLast);
        assertEquals("S0001", ((JTextField) f(f, "CustCode")).getText());
        run(f::movePrevious);
        assertEquals("C0100", ((JTextField) f(f, "CustCode")).getText());
        run(f::delete);
        assertNull(q("select custmrcode from customer where custmrcode='C0100'"));
    }

    @Test
    void businessPartnerWithAnApostropheIsSavedWithItsAddressAndTaxNumbers() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        newPartner(f, "C0101", "Tom's Shop");
        DefaultTableModel addr = f(f, "addmodel");
        DefaultTableModel tax = f(f, "npwpmodel");
        edt(() -> {
            // Address rows have 15 columns: column 4 is the street line, and the last is a
            // row-state flag that these tests set to 1 for new rows.
            addr.addRow(new Object[] {"Bill to", null, null, "Head office", "St. Mary's Road 5", "Jakarta", "DKI", "10110",
                    null, null, null, null, "Tom", "B", 1});
            // Tax rows hold the number in column 1 and the optional code in the second-to-last
            // column.
            tax.addRow(new Object[] {"", "01.111", "Tom's Shop", "2024-01-05", null, "01", 1});
            tax.addRow(new Object[] {"", "02.222", "Tom's Shop", "2024-01-05", null, "02", 1});
        });
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        assertEquals("Tom's Shop", q("select custmrname from customer where custmrcode='C0101'"));
        assertEquals("St. Mary's Road 5", q("select address from address where ownercode='C0101'"));
        // the first tax number is edited; the second keeps its own
        text(f, "CustName", "Tom's Corner");
        edt(() -> {
            // The edited row is found by its optional code 01, not by position, since row order
            // after the save is not assumed.
            int row = "01".equals(tax.getValueAt(0, tax.getColumnCount() - 2)) ? 0 : 1;
            tax.setValueAt("01.999", row, 1);
            // Setting the row-state flag to 2 marks this row as edited, so the save updates it.
            tax.setValueAt(2, row, tax.getColumnCount() - 1);
        });
        toolbar("Save");
        TestSupport.answer(null);
        assertEquals("Tom's Corner", q("select custmrname from customer where custmrcode='C0101'"));
        // 01 now reads 01.999 and 02 keeps 02.222, ordered by optional code.
        assertEquals("01 01.999, 02 02.222", q("select group_concat(optionalcode, ' ', npwpnumber order by optionalcode separator ', ') from npwp where ownercode='C0101'"));
        run(f::delete);
    }

    /** A partner typed into its code lists each of its addresses once. */
    @Test
    void businessPartnerShowsEachAddressOnce() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        typeCodeAndPressEnter(f, "C0001");
        DefaultTableModel addr = f(f, "addmodel");
        // q returns text, so the row count is compared as a string to the number of type-13
        // addresses of C0001.
        assertEquals(q("select count(*) from address where ownercode='C0001' and objtype=13"), String.valueOf(addr.getRowCount()));
    }

    /** A partner's product line marked with Delete is deleted on save, and its addresses stay. */
    @Test
    void businessPartnerProductLineMarkedForDeletionIsDeleted() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        // One product line for C0001, so the products table shows exactly one row.
        sql("insert into bpitem (custmrCode, itemcode, bpitem, objType) values ('C0001', 'ITM001', 'P-001', 0)");
        try {
            typeCodeAndPressEnter(f, "C0001");
            JTable products = f(f, "jTable2");
            assertEquals(1, products.getRowCount());
            edt(() -> {
                products.changeSelection(0, 0, false, false);
                KeyEvent delete = new KeyEvent(products, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener l : products.getKeyListeners()) {
                    // The Delete key is sent straight to each of the table's key listeners after
                    // the first row is selected.
                    l.keyPressed(delete);
                }
            });
            // The Delete key sets the row-state flag in the last column to 3.
            assertEquals(3, products.getValueAt(0, products.getColumnCount() - 1));
            TestSupport.answer(JOptionPane.YES_OPTION);
            toolbar("Save");
            TestSupport.answer(null);
            // "0 2": the product line is gone and both seeded addresses of C0001 remain.
            assertEquals("0 2", q("select concat((select count(*) from bpitem where custmrcode='C0001'), ' ',"
                    + " (select count(*) from address where ownercode='C0001' and objtype=13))"));
        } finally {
            // Runs even if the save fails, so no product line stays for later tests.
            sql("delete from bpitem where custmrcode='C0001'");
        }
    }

    /** A partner whose code has an apostrophe is shown, typed into its code, with its address and optional lines. */
    @Test
    void businessPartnerWithAnApostropheInItsCodeShowsItsLines() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        // Seeds a partner whose code holds an apostrophe, with one address and one optional line.
        sql("insert into customer (custmrcode, custmrname, ascustomer, assupplier, locked, priceCode, termcode, whsCode,"
                + " incTax, taxInSameMonth, salessts, regDate, objType) values ('O''NEIL', 'O''Neil Store', 'Y', 'N', 'N',"
                + " 'HJP', 'C30', '001', 'N', 'N', 'N', curdate(), 2)");
        sql("insert into address (ownerCode, addrcode, addrTypeCode, dscription, Address, City, objtype)"
                + " values ('O''NEIL', 'B01', 'B', 'Head office', 'Jl. Baru 1', 'Bogor', 13)");
        sql("insert into custoptsettdetail1 (ownercode, optionalcode, optdtlcode, objType) values ('O''NEIL', '01', 'RT', 2)");
        try {
            typeCodeAndPressEnter(f, "O'NEIL");
            assertEquals("O'Neil Store", ((JTextField) f(f, "CustName")).getText());
            DefaultTableModel addr = f(f, "addmodel");
            DefaultTableModel opt = f(f, "optmodel");
            assertEquals(1, addr.getRowCount());
            // Column 4 of the address table and column 2 of the optional table show the seeded
            // values.
            assertEquals("Jl. Baru 1", addr.getValueAt(0, 4));
            assertEquals(1, opt.getRowCount());
            assertEquals("RT", opt.getValueAt(0, 2));
        } finally {
            // Removes all three seeded rows whatever the outcome.
            sql("delete from customer where custmrcode='O''NEIL'");
            sql("delete from address where ownercode='O''NEIL'");
            sql("delete from custoptsettdetail1 where ownercode='O''NEIL'");
        }
    }

    /** A new partner whose code has an apostrophe is saved with its address, edited and deleted. */
    @Test
    void businessPartnerWithAnApostropheInItsCodeIsSavedEditedAndDeleted() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        newPartner(f, "O'NEIL", "O'Neil Store");
        DefaultTableModel addr = f(f, "addmodel");
        edt(() -> addr.addRow(new Object[] {"Bill to", null, null, "Head office", "Jl. Baru 1", "Bogor", "", "",
                null, null, null, null, "Neil", "B", 1}));
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        assertEquals("O'Neil Store", q("select custmrname from customer where custmrcode='O''NEIL'"));
        assertEquals("Jl. Baru 1", q("select address from address where ownercode='O''NEIL'"));
        text(f, "CustName", "O'Neil Corner");
        toolbar("Save");
        TestSupport.answer(null);
        assertEquals("O'Neil Corner", q("select custmrname from customer where custmrcode='O''NEIL'"));
        run(f::delete);
        // A sum of 0 shows delete removed the partner, its address and any optional lines.
        assertEquals("0", q("select (select count(*) from customer where custmrcode='O''NEIL')"
                + " + (select count(*) from address where ownercode='O''NEIL')"
                + " + (select count(*) from custoptsettdetail1 where ownercode='O''NEIL')"));
    }

    /** A shown partner whose amount field holds no number is not saved with the fields copied before it. */
    @Test
    void businessPartnerWithANonNumericAmountIsNotSaved() {
        MasterCustomer f = (MasterCustomer) open("MasterCustomer");
        typeCodeAndPressEnter(f, "C0001");
        String name = q("select custmrname from customer where custmrcode='C0001'");
        text(f, "CustName", "Renamed");
        // TotalOrder gets text that is not a number.
        text(f, "TotalOrder", "many");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        assertFalse(TestSupport.messages().contains("Data saved"));
        // The name is unchanged, so no part of the edit reached the database.
        assertEquals(name, q("select custmrname from customer where custmrcode='C0001'"));
    }

    @Test
    void counterIsSavedWithItsLinesAndRefusedWithout() {
        SR_CounterFrm f = (SR_CounterFrm) open("SR_CounterFrm");
        run(f::newData);
        text(f, "Vendor", "CNT1");
        text(f, "Name", "Counter drinks");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        // Saving a counter with no detail lines is refused.
        assertTrue(TestSupport.messages().contains("Save data canceled,please entry some detail"));
        DefaultTableModel model = f(f, "model");
        edt(() -> model.addRow(new Object[] {"02", "Category", "DRK", "Drinks", false, 0, 1}));
        // Answering No at the confirmation cancels the save.
        TestSupport.answer(JOptionPane.NO_OPTION);
        toolbar("Save");
        assertTrue(TestSupport.messages().contains("Save data canceled"));
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        // Answering Yes saves the header with its name.
        assertEquals("Counter drinks", q("select dscription from sr_counter where catgrycode='CNT1'"));
        // The detail line is stored under the header's docentry.
        assertEquals("DRK", q("select d.optdtlcode from sr_counterdetail d join sr_counter h on h.docentry=d.docentry where h.catgrycode='CNT1'"));
        run(f::newData);
        text(f, "Vendor", "CNT1");
        // A second counter with the code CNT1 and a different line.
        edt(() -> model.addRow(new Object[] {"02", "Category", "FOD", "Food", false, 0, 1}));
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("counter Code already exists"));
        // The duplicate is refused, so only one counter exists.
        assertEquals("1", q("select count(*) from sr_counter"));
    }
}
