/*
 * Tests two batch screens: the inter-warehouse export, which writes a fixed-width text file for
 * each ticked transfer and creates a receipt and a goods issue for it, and the auto-compile
 * screen, which turns a receipt into a sales confirmation. The database is prepared once for the
 * whole class, so each test sets up the rows it depends on, such as the supplier's reqpo flag.
 * Documents are built either through the object classes (supplier, order, purchase,
 * receivingentry, delivery) and saved with doUpdate, or through the forms via WmsJobs. The screens
 * are driven by calling their button handlers by name and by reading their fields by name.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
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
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.exportdata.exportInterWarehouseforsemblogprocol;
import torvirio.objectclasses.items.supplier;
import torvirio.objectclasses.purchase.purchase;
import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.objectclasses.salesorder.order;

/** Export Interwarehouse Transaction For Semblog and Auto Compile Receiving Entry to Sales Confirmation. */
public class AutoCompileAndInterWarehouseExportTest {

    /**
     * freshDb runs once for the class, so the second test sees what the first one saved.
     */
    @BeforeAll
    static void setUp() {
        TestSupport.freshDb();
        TestSupport.login();
        TestSupport.messages();
    }

    @AfterEach
    void noAnswer() {
        // Clearing the preset answer keeps one left by a failing test from answering the next
        // test's dialogs.
        TestSupport.answer(null);
    }

    /** The transfer of IncomingTransactionTest.newTransfer, saved (racking on); returns its number. */
    static int newTransfer() {
        // The transfer form is filled as IncomingTransactionTest does with "002"; Yes answers the
        // save confirmation and is cleared right after.
        IncomingTransactionTest.newTransfer("002");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        TestSupport.answer(null);
        // The highest goodstransfer number is taken as the transfer just saved.
        return Integer.parseInt(q("select max(docnum) from goodstransfer"));
    }

    @Test
    void interWarehouseExportWritesTheSupplierFile() throws Exception {
        // S0001 as seeded (the other test makes it order by purchase order, which skips the receipt's put-away)
        WmsJobs.sql("update supplier set reqpo = '' where suppcode = 'S0001'");
        // The reqpo update runs first, so this test does not depend on which test ran before it.
        int docnum = newTransfer();
        // The file is written to a new temporary directory, typed into jTextArea1.
        File dir = Files.createTempDirectory("iw-export").toFile();
        JInternalFrame exp = WmsJobs.open("ExpInterWarehouseTranForSemblog");
        edt(() -> ((JTextComponent) f(exp, "jTextArea1")).setText(dir.getPath()));
        // Calling the button handler with a null event loads the transfer list into jTable1.
        call(exp, "jButton1ActionPerformed", (Object) null);
        JTable grid = f(exp, "jTable1");
        // Column 1 holds the document number; column 0 is the tick box set next.
        assertEquals(String.valueOf(docnum), grid.getValueAt(0, 1).toString());
        edt(() -> grid.setValueAt(true, 0, 0));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Execute");
        String cmpny = q("select cmpnyid from preference");
        // The file name is the transfer number, the supplier and the company id; for example,
        // transfer 5 gives "5S0001" followed by cmpnyid and ".txt".
        List<String> lines = Files.readAllLines(new File(dir, docnum + "S0001" + cmpny + ".txt").toPath());
        // There is one line per transfer line, here 24 and 12 pieces, and the file's lines are the
        // failure message.
        assertEquals(2, lines.size(), String.join("\n", lines));
        // customer id (30), object type 34 + doc number (10), date (8), BP item (15), 0, pieces, pieces
        assertEquals("34" + docnum, lines.get(0).substring(30, 40).trim());
        // Characters 40 to 48 hold today's date as yyyyMMdd, taken from the database clock.
        assertEquals(q("select date_format(curdate(), '%Y%m%d')"), lines.get(0).substring(40, 48));
        // The last 10 characters hold the pieces, right-aligned: 24 on the first line and 12 on
        // the second.
        assertEquals("24", lines.get(0).substring(lines.get(0).length() - 10).trim());
        assertEquals("12", lines.get(1).substring(lines.get(1).length() - 10).trim());
        // the rows carry the transfer's own total: its lines' 24 x 3500 + 12 x 18000 plus 10% tax
        exportInterWarehouseforsemblogprocol rows = f(exp, "oexportInterWarehouseforsemblogprocol");
        // 24 x 3500 = 84000 and 12 x 18000 = 216000 give 300000; adding 10% tax gives 330000.
        assertEquals(330000d, rows.get(0).getDocTotal(), 0.001);
        // "Instantly create receing entry and outgoing" (ticked as the form opens): a receipt of the lines
        // into 001 and a goods issue of it to the fixed customer, numbered in the status column
        String re = q("select docnum from purchasereceive where comments = ?", "Base On TRNo:" + docnum);
        assertEquals("ITM001 24,ITM003 12", q("select group_concat(concat(d.itemcode, ' ', round(d.quantity)) order by d.linenum)"
                + " from purchasereceive h join purchasereceivedetail1 d on d.docentry = h.docentry where h.docnum = ?", re));
        // The goods issue carries the receipt number in ref2 and the customer code 9000001000 with
        // the same two lines.
        assertEquals("9000001000 ITM001 24,ITM003 12", q("select concat(min(h.custmrcode), ' ', group_concat(concat(d.itemcode, ' ', round(d.quantity)) order by d.linenum))"
                + " from goodsissue h join goodsissuedetail1 d on d.docentry = h.docentry where h.ref2 = ?", re));
        // Column 8 reports both documents as "RE:<receipt>/OT:<issue>".
        assertEquals("RE:" + re + "/OT:" + q("select docnum from goodsissue where ref2 = ?", re), grid.getValueAt(0, 8));
    }

    /** Supplier S0001 orders by purchase order (a sales order's createPO needs it). */
    static void supplierRequiresPurchaseOrders() {
        // InitData loads S0001 and doUpdate stores reqpo Y; createPO in
        // salesOrderWithPurchaseOrder needs it.
        supplier s = new supplier();
        assertTrue(s.InitData("S0001"));
        s.setReqpo("Y");
        assertTrue(s.doUpdate());
    }

    /** Sales order for C0001 of 24 x ITM001 and 10 x ITM002; returns the purchase order createPO made of it. */
    static purchase salesOrderWithPurchaseOrder() {
        // Main supplies today's date, used as both document and due date.
        String today = new Main().getCurrentDate();
        order so = new order();
        so.Insert();
        so.setDocNum(0);
        so.setDocDate(today);
        so.setDocDueDate(today);
        so.setWhsCode("001");
        so.setPriceCode("HJP");
        so.setCustmrCode("C0001");
        so.setShipToCode("S01");
        so.setBillToCode("B01");
        so.setSlPrsnCode("SL01");
        so.setTaxPercent(10d);
        so.setNpwpNo("");
        so.setReceiptNo("N");
        so.setRef1("");
        so.setRef2("");
        so.setComments("");
        so.setTermCode("C30");
        // Each line is item, quantity and price, and its line total is their product: 24 x 3500 =
        // 84000 and 10 x 3000 = 30000.
        String[][] lines = {{"ITM001", "24", "3500"}, {"ITM002", "10", "3000"}};
        for (int i = 0; i < lines.length; i++) {
            // Each detail line is started with Insert, filled through getCa() and appended with
            // add.
            so.getDetail1().Insert();
            so.getDetail1().getCa().setDocEntry(1);
            so.getDetail1().getCa().setLineNum(i + 1);
            so.getDetail1().getCa().setItemCode(lines[i][0]);
            so.getDetail1().getCa().setQuantity(Double.valueOf(lines[i][1]));
            so.getDetail1().getCa().setOpenQty(Double.valueOf(lines[i][1]));
            so.getDetail1().getCa().setPrice(Double.valueOf(lines[i][2]));
            so.getDetail1().getCa().setLineTotal(Double.valueOf(lines[i][1]) * Double.valueOf(lines[i][2]));
            so.getDetail1().getCa().setWhsCode("001");
            so.getDetail1().getCa().setVisOrder(i + 1);
            so.getDetail1().add(so.getDetail1().getCa());
        }
        assertTrue(so.doUpdate());
        // The order is reloaded by its docentry, so createPO works from the saved document.
        assertTrue(so.InitData(so.getDocEntry().toString(), ""));
        assertTrue(so.createPO());
        purchase po = new purchase();
        // The purchase order is found by ref2, which holds the sales order's number.
        assertTrue(po.InitData(q("select docentry from purchaseorder where ref2 = ?", so.getDocNum()), ""));
        return po;
    }

    /** Receipt number docnum from S0001 of 20 x ITM001 and 8 x ITM002 against the purchase order's lines. */
    static void receiptOf(purchase po, int docnum) {
        String today = new Main().getCurrentDate();
        receivingentry r = new receivingentry();
        r.Insert();
        r.setDocNum(docnum);
        r.setDocDate(today);
        r.setDocDueDate(today);
        r.setWhsCode("001");
        r.setPriceCode("HPD");
        r.setCustmrCode("S0001");
        r.setTaxPercent(10d);
        r.setNpwpNo("");
        r.setReceiptNo("N");
        r.setRef1("");
        // The receipt's ref2 carries the purchase order number.
        r.setRef2(po.getDocNum().toString());
        r.setComments("");
        r.setTermCode("C30");
        // Less than ordered is received, 20 of 24 and 8 of 10, so the later delivery can be told
        // apart from the order quantities.
        double[] received = {20, 8};
        for (int i = 0; i < 2; i++) {
            var pl = po.getDetail1().get(i);
            r.getDetail1().Insert();
            r.getDetail1().getCa().setDocEntry(1);
            r.getDetail1().getCa().setLineNum(i + 1);
            // Base type, entry, line and docnum tie each receipt line to its purchase order line.
            r.getDetail1().getCa().setBaseType(po.getObjType());
            r.getDetail1().getCa().setBaseEntry(po.getDocEntry());
            r.getDetail1().getCa().setBaseLine(pl.getLineNum());
            r.getDetail1().getCa().setBaseDocNum(po.getDocNum());
            r.getDetail1().getCa().setBaseQty(pl.getQuantity());
            r.getDetail1().getCa().setBaseOpnQty(pl.getOpenQty());
            r.getDetail1().getCa().setItemCode(pl.getItemCode());
            r.getDetail1().getCa().setQuantity(received[i]);
            r.getDetail1().getCa().setOpenQty(received[i]);
            r.getDetail1().getCa().setPrice(pl.getPrice());
            // For example, 20 x 3500 = 70000 on the first line.
            r.getDetail1().getCa().setLineTotal(received[i] * pl.getPrice());
            r.getDetail1().getCa().setWhsCode("001");
            r.getDetail1().getCa().setVisOrder(i + 1);
            r.getDetail1().add(r.getDetail1().getCa());
        }
        assertTrue(r.doUpdate());
    }

    /** A sales confirmation numbered docnum (12 x ITM001), its out transaction confirmed. */
    static void confirmedSalesConfirmation(int docnum) {
        String today = new Main().getCurrentDate();
        delivery d = new delivery();
        d.Insert();
        d.setDocNum(docnum);
        d.setDocDate(today);
        d.setDocDueDate(today);
        d.setWhsCode("001");
        d.setPriceCode("HJP");
        d.setCustmrCode("C0001");
        d.setShipToCode("S01");
        d.setBillToCode("B01");
        d.setTaxPercent(10d);
        d.setNpwpNo("");
        d.setReceiptNo("N");
        d.setRef1("");
        d.setRef2("");
        d.setComments("");
        d.setTermCode("C30");
        d.getDetail1().Insert();
        d.getDetail1().getCa().setDocEntry(1);
        d.getDetail1().getCa().setLineNum(1);
        d.getDetail1().getCa().setItemCode("ITM001");
        d.getDetail1().getCa().setQuantity(12d);
        d.getDetail1().getCa().setPrice(3500d);
        d.getDetail1().getCa().setLineTotal(12d * 3500);
        d.getDetail1().getCa().setWhsCode("001");
        d.getDetail1().getCa().setVisOrder(1);
        d.getDetail1().add(d.getDetail1().getCa());
        assertTrue(d.doUpdate());
        // the delivery class makes its out transaction unpicked (picking is a later process, and
        // confirmMe needs it fully picked): only its confirmed status is set here
        WmsJobs.sql("update sr_transout set docstatus = 'C' where refftype = 'Sales Confirmation' and reffno = ?", docnum);
    }

    @Test
    void autoCompileMakesADeliveryOfTheReceivedQuantities() {
        // the receipt list shows a receipt whose number a confirmed sales confirmation's out transaction carries
        confirmedSalesConfirmation(9001);
        supplierRequiresPurchaseOrders();
        purchase po = salesOrderWithPurchaseOrder();
        receiptOf(po, 9001);
        JInternalFrame auto = WmsJobs.open("AutoPRTOSC");
        // The open connection count is taken before listing, and connectionsFallTo checks the list
        // returns to it.
        int open = WmsJobs.connections();
        call(auto, "jButton1ActionPerformed", (Object) null);
        assertTrue(WmsJobs.connectionsFallTo(open), "the receipt list leaves no connection open");
        JTable grid = f(auto, "jTable1");
        // Only receipt 9001 qualifies.
        assertEquals(1, grid.getRowCount());
        assertEquals("9001", grid.getValueAt(0, 1).toString());
        edt(() -> grid.setValueAt(true, 0, 0));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Execute");
        // Column 8 holds the number of the delivery that Execute made.
        String made = (String) grid.getValueAt(0, 8);
        // That delivery is found by its number together with a comment beginning "Base on Order No
        // ".
        String entry = q("select docentry from delivery where docnum = ? and comments like 'Base on Order No %'", made);
        String order = q("select docentry from `order`");
        // The delivery lines carry the received quantities 20 and 8, not the ordered 24 and 10,
        // and point to the sales order through baseentry.
        assertEquals("ITM001 20 " + order + ",ITM002 8 " + order, q("select group_concat(concat(itemcode, ' ', round(quantity), ' ', baseentry)"
                + " order by linenum) from deliverydetail1 where docentry = ?", entry));
    }
}
