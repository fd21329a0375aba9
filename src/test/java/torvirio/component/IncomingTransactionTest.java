/*
 * Drives the Incoming Transaction and Inter Warehouse Transaction forms from their menu items,
 * then checks the stored documents, rack put-aways and stock with direct queries. A fresh database
 * before each test means document numbers start at 1 and stock is as seeded. newReceipt and
 * newTransfer open a form, start a new document and set the partner. line appends a grid row by
 * calling the form's ShowItem, CalLineTotal and GrandTotal in that order, and last reloads the
 * newest receipt. Tests switch racking and auto put-away through the preference and sr_option rows
 * to choose the put-away path a save takes. autoCompilePutAway and documents serve the Auto
 * Compile PutAway tests, which compare documents across the torvirio, mb and sai databases.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.*;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.kazao.calendar.KazaoCalendarDate;

import torvirio.TestSupport;

/** Incoming Transaction (goods receipt) and Inter Warehouse Transaction from their menu items. */
class IncomingTransactionTest {

    @BeforeEach
    void fresh() {
        TestSupport.freshDb();
        TestSupport.answer(null);
    }

    static void line(Object form, String item, int qty) {
        DefaultTableModel model = f(form, "model");
        // Every model change and form call runs in one event-thread task, in the order the form's
        // handlers need.
        edt(() -> {
            // The new row starts empty, with one cell for each column.
            model.addRow(new Object[model.getColumnCount()]);
            int r = model.getRowCount() - 1;
            // The last column is a row marker. This helper sets 1 on the rows it adds, while the
            // edit tests set 2 on a changed stored row and 3 on the row they delete.
            model.setValueAt(1, r, model.getColumnCount() - 1);
            model.setValueAt(item, r, 0);
            // ShowItem fills the row from the item code, so it runs before the quantity and total
            // are set.
            call(form, "ShowItem", item, r);
            model.setValueAt(qty, r, 2);
            // Column 2 holds the quantity, and column 4 the line total that CalLineTotal works out
            // for the row.
            model.setValueAt(call(form, "CalLineTotal", r, 2), r, 4);
            // The document totals are refreshed after every added line.
            call(form, "GrandTotal");
        });
    }

    static InTransaction newReceipt(String partner) {
        InTransaction f = (InTransaction) open("InTransaction");
        edt(() -> {
            try {
                // newData throws a checked exception, which is rethrown unchecked because the
                // lambda cannot throw it.
                f.newData();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            ((JTextField) f(f, "Vendor")).setText(partner);
            // ShowCustomer fills the partner's defaults, which is how the first test finds
            // warehouse 001 for S0001.
            f.ShowCustomer(partner);
        });
        return f;
    }

    @Test
    void goodsReceiptIsSavedWithItsLines() {
        InTransaction f = newReceipt("S0001");
        assertEquals("001", ((JTextField) f(f, "whscode")).getText());
        line(f, "ITM003", 24);
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        // The answer is cleared right after Save, so no later dialog in the test gets Yes.
        TestSupport.answer(null);
        List<String> msgs = TestSupport.messages();
        // The collected messages become the failure text.
        assertTrue(msgs.contains("Data saved\nCreate new data?"), msgs.toString());
        assertEquals("", ((JTextField) f(f, "Number")).getText(), "a new receipt was started");
        // The single stored receipt belongs to S0001.
        assertEquals("S0001", q("select custmrcode from goodsreceipt"));
        assertEquals("ITM003", q("select itemcode from goodsreceiptdetail1 where whscode='001'"));
        // with racking on, the receipt is put away as it is saved: on the racks the put-away finds
        assertEquals("24", q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where itemcode='ITM003'"));
        // A-01-02 is the rack the put-away chooses for ITM003 in 001 from the seeded racks.
        assertEquals("A-01-02", q("select rackno from sr_transindetail1 where itemcode='ITM003'"));
        edt(() -> {
            try {
                f.moveLast();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // The first receipt saved in the fresh database is number 1.
        assertEquals("1", ((JTextField) f(f, "Number")).getText());
        assertEquals(1, ((DefaultTableModel) f(f, "model")).getRowCount(), "the saved lines load back");
    }

    @Test
    void receiptWithAutoPutAwayCreatesAndPrintsThePutAway() {
        InTransaction f = newReceipt("S0001");
        // racking off: the receipt stays open for racking, and the option puts it away after the save
        sql("update preference set Useracking='N'");
        sql("update sr_option set auto_putaway_on_receive='Y'");
        line(f, "ITM003", 12);
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        TestSupport.messages();
        // refftype records which kind of document the put-away came from.
        assertEquals("Incoming Transaction", q("select refftype from sr_transin"));
        assertEquals("12", q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where itemcode='ITM003'"));
        // Only a non-empty rack number counts as a rack found.
        assertNotNull(q("select rackno from sr_transindetail1 where itemcode='ITM003' and rackno<>''"), "a rack was found");
        // The print table holds the put-away's lines and is joined to its header by docnum.
        assertEquals(List.of("ITM003"), List.of(q("select itemcode from sr_transin_print p join sr_transin h on h.docnum=p.docnum join sr_transindetail1 d on d.docentry=h.docentry")));
        assertEquals(1, closeViewers().size(), "sr_01 shown");
    }

    @Test
    void saveRefusesUnknownPartnerAndEmptyLines() {
        InTransaction f = newReceipt("S0001");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        // The first Save, with no lines, is refused.
        assertTrue(TestSupport.messages().contains("Harap Masukan Detail transaksi,Save data canceled"));
        line(f, "ITM001", 5);
        // The partner code NOBODY is unknown, which gives the second refusal.
        edt(() -> ((JTextField) f(f, "Vendor")).setText("NOBODY"));
        toolbar("Save");
        assertTrue(TestSupport.messages().contains("Customer cannot be found,Save data canceled"));
        edt(() -> {
            ((JTextField) f(f, "Vendor")).setText("S0001");
            ((JTextField) f(f, "whscode")).setText("999");
        });
        toolbar("Save");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Warehouse cannot be found,Save data canceled"));
        // None of the three attempts stored a receipt.
        assertEquals("0", q("select count(*) from goodsreceipt"));
    }

    /** Inter Warehouse Transaction from its menu item: C0001, 001 to toWhs, 24 x ITM001 and 12 x ITM003, not saved. */
    static InterWhsTransaction newTransfer(String toWhs) {
        InterWhsTransaction f = (InterWhsTransaction) open("InterWhsTransaction");
        edt(() -> {
            try {
                f.newData();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            ((JTextField) f(f, "Vendor")).setText("C0001");
            // ShowCustomer runs before the warehouses are set, so the fromwhs and whscode typed
            // after it are the ones kept.
            f.ShowCustomer("C0001");
            ((JTextField) f(f, "fromwhs")).setText("001");
            ((JTextField) f(f, "whscode")).setText(toWhs);
        });
        // The lines are added after the warehouses have been set.
        line(f, "ITM001", 24);
        line(f, "ITM003", 12);
        return f;
    }

    @Test
    void interWarehouseTransferIsSavedAndRefusesAnUnknownWarehouse() {
        InterWhsTransaction f = newTransfer("999");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        assertTrue(TestSupport.messages().contains("Warehouse cannot be found,Save data canceled"));
        // The warehouse is changed to 002 and the form saved again, with the queued Yes still in
        // place.
        edt(() -> ((JTextField) f(f, "whscode")).setText("002"));
        toolbar("Save");
        TestSupport.answer(null);
        List<String> msgs = TestSupport.messages();
        assertTrue(msgs.contains("Data saved\nCreate new data?"), msgs.toString());
        assertEquals("C0001", q("select custmrcode from goodstransfer"));
        // with racking on, the transfer is picked from the racks of 001 and put away on those of 002 as it
        // is saved: the lines keep what was moved, and the stock of both warehouses moves by it
        String moved = "ITM001 24,ITM003 12";
        // The line totals are 24 x 3500 = 84000 and 12 x 18000 = 216000.
        assertEquals("ITM001 24 84000,ITM003 12 216000", q("select group_concat(itemcode, ' ', cast(quantity as signed), ' ', cast(linetotal as signed) order by linenum) from goodstransferdetail1 where frwhscode='001' and towhscode='002'"));
        assertEquals(moved, q("select group_concat(itemcode, ' ', cast(ttlpcsqty as signed) order by linenum) from sr_transoutdetail1"));
        assertEquals(moved, q("select group_concat(itemcode, ' ', cast(ttlpcsqty as signed) order by linenum) from sr_transindetail1 where whscode='002'"));
        // Warehouse 002 holds only what was moved.
        assertEquals(moved, q("select group_concat(itemcode, ' ', cast(onhand as signed) order by itemcode) from inventory where whscode='002' and onhand<>0"));
        // Stock in 001 falls from the seeded 276 and 24 to 276 - 24 = 252 for ITM001 and 24 - 12 =
        // 12 for ITM003.
        assertEquals("ITM001 252,ITM003 12", q("select group_concat(itemcode, ' ', cast(onhand as signed) order by itemcode) from inventory where whscode='001' and itemcode<>'ITM002'"));
    }

    @Test
    void aReceiptEditedAfterItsSaveStoresItsNewTotal() {
        InTransaction f = newReceipt("S0001");
        // Racking is off, so this save creates no put-away.
        sql("update preference set Useracking='N'");
        line(f, "ITM003", 24);
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        DefaultTableModel model = f(f, "model");
        edt(() -> {
            try {
                f.moveLast();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            // Row 0's quantity goes from 24 to 12, and its marker is set to 2, before its total
            // and the document totals are recomputed.
            model.setValueAt(12, 0, 2);
            model.setValueAt(2, 0, model.getColumnCount() - 1);
            model.setValueAt(call(f, "CalLineTotal", 0, 2), 0, 4);
            call(f, "GrandTotal");
        });
        toolbar("Save");
        TestSupport.answer(null);
        TestSupport.messages();
        assertEquals("12", q("select cast(quantity as signed) from goodsreceiptdetail1"));
        // The stored document total must equal the after-tax amount recomputed after the edit.
        assertEquals(q("select cast(afttaxamount as signed) from goodsreceipt"), q("select cast(doctotal as signed) from goodsreceipt"));
    }

    /** Loads the last receipt back, as the toolbar's Last button does. */
    static void last(InTransaction f) {
        edt(() -> {
            try {
                f.moveLast();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    @Test
    void aReceiptKeepsTheQuotesTypedInItsReferenceAndRemarks() {
        InTransaction f = newReceipt("S0001");
        edt(() -> {
            ((JTextField) f(f, "VendorRef")).setText("Tom's PO");
            ((javax.swing.JTextArea) f(f, "Remarks")).setText("Tom's van");
        });
        line(f, "ITM003", 24);
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        // ref2 stores the VendorRef text and comments stores the Remarks.
        assertEquals("Tom's PO|Tom's van", q("select concat(ref2, '|', comments) from goodsreceipt"));
        // The receipt is loaded back so that the next Save updates it.
        last(f);
        edt(() -> ((javax.swing.JTextArea) f(f, "Remarks")).setText("Tom's second van"));
        toolbar("Save");
        TestSupport.answer(null);
        assertEquals("Tom's PO|Tom's second van", q("select concat(ref2, '|', comments) from goodsreceipt"));
    }

    /**
     * 7 x ITM003 (inners of 6) to 002, whose racks take whole inners only: one inner is put away
     * and the piece left over finds no rack. The receipt keeps what was put away.
     */
    @Test
    void aReceiptPutAwayInPartIsSavedWithWhatWasPutAway() {
        InTransaction f = newReceipt("S0001");
        // Warehouse 002 is set after ShowCustomer has filled its default.
        edt(() -> ((JTextField) f(f, "whscode")).setText("002"));
        line(f, "ITM003", 7);
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Data saved\nCreate new data?"));
        // Of 7 pieces in inners of 6, 6 are put away and 1 is left.
        assertEquals("6", q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where itemcode='ITM003'"));
        // Both the receipt line and 002's stock are 6, not 7.
        assertEquals("6 6", q("select concat(cast(d.quantity as signed), ' ', cast(i.onhand as signed)) from goodsreceiptdetail1 d"
                + " join inventory i on i.itemcode=d.itemcode and i.whscode=d.whscode"));
        // The receipt's docentryin points to the header of its put-away.
        assertEquals(q("select docentry from sr_transin"), q("select docentryin from goodsreceipt"));
    }

    /**
     * In a warehouse that does not check on-hand, ITM003 24 and ITM001 12 received, then ITM003
     * edited to 12 and ITM001 deleted: the stock moves by what the receipt now holds.
     */
    @Test
    void aReceiptEditedInAWarehouseThatDoesNotCheckOnHandMovesStockByTheChange() {
        InTransaction f = newReceipt("S0001");
        sql("update warehouse set checkonhand='N' where whscode='001'");
        String before = q("select group_concat(concat(itemcode, ' ', cast(onhand as signed)) order by itemcode) from inventory where whscode='001' and itemcode<>'ITM002'");
        // These are the seeded stock levels in 001 before the receipt.
        assertEquals("ITM001 276,ITM003 24", before);
        line(f, "ITM003", 24);
        line(f, "ITM001", 12);
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        last(f);
        DefaultTableModel model = f(f, "model");
        edt(() -> {
            int st = model.getColumnCount() - 1;
            model.setValueAt(12, 0, 2);
            // st is the marker column. Row 0, ITM003, is edited and marked 2, and row 1, ITM001,
            // is marked 3.
            model.setValueAt(2, 0, st);
            model.setValueAt(call(f, "CalLineTotal", 0, 2), 0, 4);
            model.setValueAt(3, 1, st);
            call(f, "GrandTotal");
        });
        toolbar("Save");
        TestSupport.answer(null);
        // Only ITM003 12 is still stored.
        assertEquals("ITM003 12", q("select group_concat(concat(itemcode, ' ', cast(quantity as signed))) from goodsreceiptdetail1"));
        // ITM003 goes from 24 + 24 = 48 to 48 - 12 = 36 after the edit. ITM001 goes up by 12 and
        // back down, ending at 276.
        assertEquals("ITM001 276,ITM003 36", q("select group_concat(concat(itemcode, ' ', cast(onhand as signed)) order by itemcode) from inventory where whscode='001' and itemcode<>'ITM002'"));
    }

    @Test
    void aTransferKeepsTheQuoteTypedInItsRemarks() {
        InterWhsTransaction f = newTransfer("002");
        edt(() -> ((javax.swing.JTextArea) f(f, "Remarks")).setText("Tom's move"));
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        assertEquals("Tom's move", q("select comments from goodstransfer"));
    }

    /** A stored transfer loaded back shows the total of its lines. */
    @Test
    void aStoredTransferLoadsBackWithItsTotal() {
        InterWhsTransaction f = newTransfer("002");
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        TestSupport.messages();
        edt(() -> {
            try {
                f.moveLast();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // 84000 + 216000 = 300000, shown with a grouping comma.
        assertEquals("300,000", ((JTextField) f(f, "total")).getText());
    }

    /**
     * A transfer priced HPD and due on 12/31/2030, not C0001's HJP and 30 days, keeps both when it
     * is loaded back and saved again.
     */
    @Test
    void aStoredTransferKeepsItsPriceCodeAndDueDateWhenSavedAgain() {
        InterWhsTransaction f = newTransfer("002");
        edt(() -> {
            ((JTextField) f(f, "Price")).setText("HPD");
            try {
                ((KazaoCalendarDate) f(f, "valdate")).setDate("12/31/2030");
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        // These values differ from the partner's defaults, so they can only come from the form.
        assertEquals("HPD 2030-12-31", q("select concat(pricecode, ' ', docduedate) from goodstransfer"));
        edt(() -> {
            try {
                f.moveLast();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // Saved again, unchanged after the reload, and both values must survive.
        toolbar("Save");
        TestSupport.answer(null);
        TestSupport.messages();
        assertEquals("HPD 2030-12-31", q("select concat(pricecode, ' ', docduedate) from goodstransfer"));
    }

    @Test
    void excelImportFillsTheReceiptThatIsThenSaved() throws Exception {
        // the button reads .xlsx (utils.xlsxreader): two heading rows, then item, name, unit, -, quantity, ...
        java.io.File x = java.io.File.createTempFile("receipt", ".xlsx");
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
                java.io.OutputStream out = new java.io.FileOutputStream(x)) {
            org.apache.poi.ss.usermodel.Sheet sh = wb.createSheet();
            // Rows 0 and 1 are the headings. Each data row gives item, name, unit, a blank, then
            // the quantity as text.
            String[][] rows = {{"Receipt"}, {"Item", "Name", "Unit", "", "Qty", "", "", ""},
                {"ITM003", "x", "PCS", "", "24", "", "", ""}, {"ITM001", "x", "CAR", "", "2", "", "", ""}};
            for (int r = 0; r < rows.length; r++) {
                org.apache.poi.ss.usermodel.Row row = sh.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            wb.write(out);
        }
        InTransaction f = newReceipt("S0001");
        // The chooser future is registered before the click, so the dialog the click opens is
        // caught.
        java.util.concurrent.CompletableFuture<javax.swing.JDialog> fc = torvirio.DialogDriver.nextFileChooser();
        // The button is found by its label, and the click runs later because the modal chooser
        // would block.
        java.util.concurrent.CompletableFuture<Void> action = torvirio.DialogDriver.later(() -> torvirio.DialogDriver.button(f, "Import from Excel").doClick());
        torvirio.DialogDriver.choose(torvirio.DialogDriver.await(fc), x);
        torvirio.DialogDriver.done(action);
        DefaultTableModel model = f(f, "model");
        assertEquals(2, model.getRowCount(), "the two heading rows are skipped");
        assertEquals("ITM003", model.getValueAt(0, 0));
        assertEquals("24", String.valueOf(model.getValueAt(0, 2)));
        // Row 1 came from ITM001 in unit CAR with quantity 2, and the grid holds it in pieces.
        assertEquals("24", String.valueOf(model.getValueAt(1, 2)), "2 cartons of 12");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Data saved\nCreate new data?"));
        assertEquals("ITM001:24,ITM003:24", q("select group_concat(concat(itemcode,':',cast(quantity as signed)) order by itemcode) from goodsreceiptdetail1"));
        x.delete();
    }

    /**
     * A receipt of qty x ITM003 from partner saved with racking off, then put away by Auto Compile
     * PutAway Process (Filter Document, tick it, Execute, Yes), whose chain connects to the MB and
     * SAI stand-ins through the settings row; returns the form's list.
     */
    static DefaultTableModel autoCompilePutAway(String partner, int qty) {
        InTransaction f = newReceipt(partner);
        // Racking is off for the save, so the receipt stays open for put-away, then it is turned
        // back on for the process that puts it away.
        sql("update preference set Useracking='N'");
        line(f, "ITM003", qty);
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Save");
        sql("update preference set Useracking='Y'");
        Object p = open("AutoPutAwayProcess");
        DefaultTableModel model = f(p, "model");
        edt(() -> {
            ((javax.swing.JButton) f(p, "jButton1")).doClick();
            model.setValueAt(true, 0, 0);
            ((javax.swing.JCheckBox) f(p, "chckprint")).setSelected(false);
        });
        TestSupport.messages();
        toolbar("Execute");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Auto Compile Put Away Process Completed"));
        return model;
    }

    /** Case (a) of the MB buffer put-away: a partner outside the MB list gets a plain put-away. */
    @Test
    void autoCompilePutAwayPutsAReceiptAwayThroughTheBufferChain() {
        DefaultTableModel model = autoCompilePutAway("C0001", 24);
        // racksts C marks the receipt as put away.
        assertEquals("C", q("select racksts from goodsreceipt"));
        assertEquals("A-01-02", q("select rackno from sr_transindetail1 where itemcode='ITM003' and ttlpcsqty=24"));
        // Column 8 of the process list shows the docnum of the put-away.
        assertEquals(q("select docnum from sr_transin"), String.valueOf(model.getValueAt(0, 8)));
        // The log row records document 1 for both the receipt and the virtual put-away.
        assertEquals("1 1", q("select concat(WMSMBINTRANDOCNUM, ' ', WMSMBPUTVTDOCNUM) from sr_buffermbintransactionprocesslog"));
    }

    /** Lines of a database's receipts, purchases, orders and deliveries: table docnum partner quantity x price. */
    static String documents(String db) {
        java.util.StringJoiner s = new java.util.StringJoiner(", ");
        for (String t : new String[] {"goodsreceipt", "purchaseorder", "purchasereceive", "order", "delivery"}) {
            // t is bound as a parameter for the label, and also spliced into the table names, with
            // the header back-quoted because order is a keyword. db picks the database.
            String l = q("select group_concat(concat(?, ' ', h.docnum, ' ', h.custmrcode, ' ', cast(d.quantity as signed), 'x', cast(d.price as signed))"
                    + " order by h.docnum separator ', ') from " + db + ".`" + t + "` h join " + db + "." + t + "detail1 d on d.docentry=h.docentry", t);
            // A table with no lines gives null from group_concat and is left out.
            if (l != null) {
                s.add(l);
            }
        }
        return s.toString();
    }

    /**
     * Case (b): 130 x ITM003 (pallet 120) from the MB partner. MB's buffer (200 in BUF, none on hand)
     * takes one pallet, picked off the virtual rack and put away in WMS; the rest (10) is sold on:
     * SAI's purchase order and receipt, MB's receipt, order and delivery, WMS's order, delivery and
     * the SAI-side receipt, each priced from its database's price list.
     */
    @Test
    void autoCompilePutAwaySplitsAnMbReceiptBetweenMbsBufferAndSai() {
        // Resets the mb and sai databases that this chain writes to.
        TestSupport.freshMbSai();
        DefaultTableModel model = autoCompilePutAway("01.MB001", 130);
        assertEquals("C", q("select racksts from goodsreceipt where docnum=1"));
        // 120 is one pallet, taken out of MB's buffer.
        assertEquals("C 120", q("select concat(docstatus, ' ', cast(ttlpcsqty as signed)) from sr_transout h join sr_transoutdetail1 d on d.docentry=h.docentry where dscription='Out Buffer MB P/A1'"));
        // The pallet put away in WMS is the put-away listed in the process grid, and the remaining
        // 130 - 120 = 10 are sold on.
        assertEquals(model.getValueAt(0, 8) + " 120", q("select concat(docnum, ' ', cast(ttlpcsqty as signed)) from sr_transin h join sr_transindetail1 d on d.docentry=h.docentry where dscription='In Buffer MB P/A1'"));
        // Each database prices its documents from its own price list, so the same 10 pieces appear
        // at 15500, 18000, 15000 and 17500.
        assertEquals("goodsreceipt 1 01.MB001 130x15500, goodsreceipt 2 02.MB001 10x15500, order 1 01.SAI001 10x18000, delivery 1 01.SAI001 10x18000", documents("torvirio"));
        assertEquals("goodsreceipt 1 MB001 130x15000, order 1 SAI001 10x17500, delivery 1 SAI001 10x17500", documents("mb"));
        assertEquals("purchaseorder 1 MB001 10x17500, purchasereceive 1 MB001 10x17500", documents("sai"));
        // WMS MB receipt, MB receipt, virtual and MB put-aways, SAI order, MB order and delivery, WMS
        // order and delivery, the delivery's pick, SAI receipt, WMS SAI-side receipt and its put-away
        assertEquals("1 1 1 2 1 1 1 1 1 2 1 2 4", q("select concat_ws(' ', WMSMBINTRANDOCNUM, MBINTRANDOCNUM, WMSMBPUTVTDOCNUM, WMSMBPUTDOCNUM,"
                + " SAIPODOCNUM, MBORDDOCNUM, MBDLVDOCNUM, WMSORDDOCNUM, WMSDLVDOCNUM, WMSMBPICKDOCNUM, SAIPRECDOCNUM, WMSSAIINTRANDOCNUM,"
                + " WMSSAIPUTDOCNUM) from sr_buffermbintransactionprocesslog"));
        assertEquals("C", q("select docstatus from sr_transout where docnum=2"), "the delivery's pick is confirmed");
    }
}
