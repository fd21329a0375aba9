/*
 * Drives the export forms end to end against one database that is reset once for the whole class,
 * so documents from earlier tests stay in place for later ones. Each export test first builds a
 * source document, either through the purchase object class or by typing into the Sales
 * Confirmation form. It then opens the export frame, points its output area at a new temp
 * directory, filters by supplier code and runs the form's search handler. Finally it ticks the
 * first grid row and presses the toolbar's Execute with a YES answer queued. The checks read
 * fixed-width slices of the written text file, the grid's status column and, for the sales
 * confirmation, the receipt and goods issue the export creates.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static torvirio.component.WmsJobs.call;
import static torvirio.component.WmsJobs.edt;
import static torvirio.component.WmsJobs.f;
import static torvirio.component.WmsJobs.q;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.Main;
import torvirio.TestSupport;
import torvirio.objectclasses.purchase.purchase;

/** The Semblog text exports (purchase order, sales confirmation, inter-warehouse transfer). */
public class SemblogExportTest {

    @BeforeAll
    static void setUp() {
        // The database is reset before login, and the message list is drained afterwards so that
        // no later assertion sees dialogs raised during login.
        TestSupport.freshDb();
        TestSupport.login();
        TestSupport.messages();
    }

    @AfterEach
    void noAnswer() {
        // Clears any queued dialog answer so that a YES left over from one test cannot confirm a
        // prompt in the next.
        TestSupport.answer(null);
    }

    private static void text(Object form, String field, String value) {
        // The component is cast to JTextComponent, so the named field must be a text field or text
        // area; the change is made inside edt rather than on the test thread.
        edt(() -> ((JTextComponent) f(form, field)).setText(value));
    }

    /** A purchase order of 30 x ITM001 and 5 x ITM002 from S0001, saved by the purchase class. */
    static int newPurchaseOrder() {
        // The order's number is set to 0 and read back only after doUpdate, so the value returned
        // is whatever the save assigned.
        Main m = new Main();
        purchase po = new purchase();
        po.Insert();
        po.setDocNum(0);
        po.setDocDate(m.getCurrentDate());
        po.setDocDueDate(m.getCurrentDate());
        po.setWhsCode("001");
        po.setPriceCode("HPD");
        po.setCustmrCode("S0001");
        po.setTaxPercent(10d);
        po.setNpwpNo("");
        po.setReceiptNo("N");
        po.setRef1("");
        po.setRef2("");
        po.setComments("");
        po.setTermCode("C30");
        // Each row is item, quantity and price; the line totals computed below are 30 × 2800 =
        // 84000 and 5 × 2400 = 12000.
        String[][] lines = {{"ITM001", "30", "2800"}, {"ITM002", "5", "2400"}};
        for (int i = 0; i < lines.length; i++) {
            // Insert prepares the detail's current record (getCa), which is filled and then
            // appended with add; this sequence repeats once per line.
            po.getDetail1().Insert();
            po.getDetail1().getCa().setDocEntry(1);
            po.getDetail1().getCa().setLineNum(i + 1);
            po.getDetail1().getCa().setItemCode(lines[i][0]);
            po.getDetail1().getCa().setQuantity(Double.valueOf(lines[i][1]));
            po.getDetail1().getCa().setPrice(Double.valueOf(lines[i][2]));
            po.getDetail1().getCa().setLineTotal(Double.valueOf(lines[i][1]) * Double.valueOf(lines[i][2]));
            po.getDetail1().getCa().setWhsCode("001");
            po.getDetail1().getCa().setVisOrder(i + 1);
            po.getDetail1().add(po.getDetail1().getCa());
        }
        // A failed save fails the test here, before any export runs against a missing order.
        assertEquals(true, po.doUpdate());
        return po.getDocNum();
    }

    @Test
    void purchaseOrderExportWritesOneFilePerSupplier() throws Exception {
        int docnum = newPurchaseOrder();
        File dir = Files.createTempDirectory("po-export").toFile();
        JInternalFrame exp = WmsJobs.open("ExpPurchaseOrderForSemblog");
        // The output directory goes into the text area, so the export writes into this test's own
        // temp folder.
        text(exp, "jTextArea1", dir.getPath());
        text(exp, "jTextField4", "S0001");
        // The search button's handler is called directly with a null event instead of clicking the
        // button.
        call(exp, "jButton1ActionPerformed", (Object) null);
        JTable grid = f(exp, "jTable1");
        // The new order is expected as the first row, with its document number in column 1.
        assertEquals(String.valueOf(docnum), grid.getValueAt(0, 1).toString());
        edt(() -> grid.setValueAt(true, 0, 0));
        // YES is queued before Execute so the export's confirmation prompt is answered.
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Execute");
        // The file name is the document number followed by the supplier code and a fixed suffix,
        // for example 1S0001TRV.txt for document 1.
        File out = new File(dir, docnum + "S0001TRV.txt");
        List<String> lines = Files.readAllLines(out.toPath());
        // There is one output line per order line, so the two detail lines give two lines; the
        // file's content is the failure message.
        assertEquals(2, lines.size(), String.join("\n", lines));
        // pieces only: customer id (30), object type 27 + doc number (10), date (8), BP item (15), 0, pieces, pieces
        assertEquals("27" + docnum, lines.get(0).substring(30, 40).trim());
        assertEquals(q("select date_format(curdate(), '%Y%m%d')"), lines.get(0).substring(40, 48));
        // The last 10 characters hold the pieces: 30 on the first line and 5 on the second.
        assertEquals("30", lines.get(0).substring(lines.get(0).length() - 10).trim());
        assertEquals("5", lines.get(1).substring(lines.get(1).length() - 10).trim());
        assertEquals("Completed", grid.getValueAt(0, 8));
    }

    @Test
    void purchaseOrderFilterFindsASupplierCodeWithAnApostrophe() {
        // The supplier code is bound as a parameter, while the quote in the supplier name is
        // doubled inside the SQL literal.
        WmsJobs.sql("insert into supplier (suppcode, suppname, locked, priceCode, termCode, whscode) values (?, 'O''Neil Trading', 'N', 'HPD', 'C30', '001')", "O'NEIL");
        // The order is inserted directly with docstatus 'O', so it appears in the export list
        // without any save logic running.
        WmsJobs.sql("insert into purchaseorder (docentry, docnum, Docdate, DocDueDate, custmrcode, whsCode, TermCode, docstatus)"
                + " values (9101, 9101, curdate(), curdate(), ?, '001', 'C30', 'O')", "O'NEIL");
        WmsJobs.sql("insert into purchaseorderdetail1 (docentry, LineNum, itemcode, Quantity, OpenQty, price, lineTotal, whscode, linestatus, visOrder)"
                + " values (9101, 1, 'ITM003', 6, 6, 15500, 93000, '001', 'O', 1)");
        JInternalFrame exp = WmsJobs.open("ExpPurchaseOrderForSemblog");
        // The filter is typed with the raw apostrophe; exactly one row must come back for the
        // search to have matched this code.
        text(exp, "jTextField4", "O'NEIL");
        call(exp, "jButton1ActionPerformed", (Object) null);
        JTable grid = f(exp, "jTable1");
        assertEquals(1, grid.getRowCount());
        assertEquals("9101", String.valueOf(grid.getValueAt(0, 1)));
    }

    /**
     * A sales confirmation of 24 x ITM001 to C0001, entered in the Sales Confirmation form opened
     * from its menu item (its ship-to is the customer's first address, which the export joins).
     */
    static int newDelivery() {
        // Enter on Vendor is pressed after the code is typed so the form loads the customer before
        // the warehouse and lines are filled in.
        JInternalFrame f = WmsJobs.open("Delivery");
        WmsJobs.toolbar("New");
        ErpForms.text(f, "Vendor", "C0001");
        ErpForms.key(f(f, "Vendor"), java.awt.event.KeyEvent.VK_ENTER);
        ErpForms.text(f, "whscode", "001");
        JTable t = f(f, "jTable1");
        // Insert adds a first row only when the grid is empty; column 0 of that row takes the item
        // and column 2 the quantity.
        if (ErpForms.rows(t) == 0) {
            ErpForms.key(t, java.awt.event.KeyEvent.VK_INSERT);
        }
        ErpForms.cell(t, 0, 0, "ITM001");
        ErpForms.cell(t, 0, 2, "24");
        // YES answers any prompts raised during Save; the answer is then cleared so it cannot
        // reach later dialogs.
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        TestSupport.answer(null);
        // Confirms that the newest delivery's line was saved with 24 pieces before its number is
        // returned.
        assertEquals("24", q("select cast(quantity as signed) from deliverydetail1 d join delivery h on h.docentry=d.docentry"
                + " order by h.docentry desc limit 1"));
        // The highest docnum is taken as the document just saved.
        return Integer.parseInt(q("select max(docnum) from delivery"));
    }

    @Test
    void salesConfirmationExportWritesTheSupplierFile() throws Exception {
        int docnum = newDelivery();
        File dir = Files.createTempDirectory("sc-export").toFile();
        JInternalFrame exp = WmsJobs.open("ExpSalesConfirmationForSemblog");
        text(exp, "jTextArea1", dir.getPath());
        // This form's supplier filter is jTextField2, whereas the purchase-order form uses
        // jTextField4.
        text(exp, "jTextField2", "S0001");
        call(exp, "jButton1ActionPerformed", (Object) null);
        JTable grid = f(exp, "jTable1");
        assertEquals(String.valueOf(docnum), grid.getValueAt(0, 1).toString());
        edt(() -> grid.setValueAt(true, 0, 0));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Execute");
        // one file per supplier: doc number + supplier + company id; fixed-width: customer id (30),
        // object type 28 + doc number (10), date (8), BP item (15), inner, pieces, total (10 each)
        List<String> lines = Files.readAllLines(new File(dir, docnum + "S0001TRV.txt").toPath());
        // One line is expected because the confirmation has a single line.
        assertEquals(1, lines.size(), String.join("\n", lines));
        String today = q("select date_format(curdate(), '%Y%m%d')");
        assertEquals("28" + docnum, lines.get(0).substring(30, 40).trim());
        assertEquals(today, lines.get(0).substring(40, 48));
        assertEquals("24", lines.get(0).substring(lines.get(0).length() - 10).trim());
        assertEquals("completed", grid.getValueAt(0, 8));
        // "Instantly create receing entry and outgoing" (ticked as the form opens): a receipt of the line
        // into 001 and a goods issue of it to the fixed customer, priced at the receipt's price code (HPD)
        String re = q("select docnum from purchasereceive where comments = ?", "Base On SCNo:" + docnum);
        assertEquals("ITM001 24", q("select group_concat(concat(d.itemcode, ' ', round(d.quantity)))"
                + " from purchasereceive h join purchasereceivedetail1 d on d.docentry = h.docentry where h.docnum = ?", re));
        // The goods issue is linked to that receipt through ref2, which holds the receipt's
        // docnum; the expected string is the customer, warehouse, item and rounded price.
        assertEquals("9000001000 001 ITM001 2800", q("select concat(min(h.custmrcode), ' ', min(h.whscode), ' ', group_concat(concat(d.itemcode, ' ', round(d.price))))"
                + " from goodsissue h join goodsissuedetail1 d on d.docentry = h.docentry where h.ref2 = ?", re));
    }
}
