/*
 * Tests the branch and head-office exchange end to end through the export and import forms, and
 * loads the row classes behind them directly to check that they leave no connection open. One
 * database and login, set up in setUp, serve the whole class, so the rows each test inserts and
 * the forms it leaves open carry over to later tests. Tests therefore use their own fixed document
 * numbers. The text-file test writes to a temp directory, then points the head-office import at
 * that directory. The dbf tests write a one-line file with javadbf and pick its directory in the
 * real file chooser.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.call;
import static torvirio.component.WmsJobs.edt;
import static torvirio.component.WmsJobs.f;
import static torvirio.component.WmsJobs.q;
import static torvirio.component.WmsJobs.sql;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.Main;
import torvirio.TestSupport;
import torvirio.objectclasses.datacenter.dcExportStockmdl.dcExportStock;
import torvirio.objectclasses.datacenter.dcExportStockmdl.dcExportStockcol;
import torvirio.objectclasses.exportdata.exportdeliveryprocol;
import torvirio.objectclasses.exportdata.exportpoprocol;

/**
 * The head-office exchange: a sales confirmation exported to a text file is read back by the
 * branch as a purchase receipt; a replenishment order the head office sends as a dbf file is read
 * in as a sales order with its confirmation.
 */
public class HeadOfficeExportImportTest {

    @BeforeAll
    static void setUp() {
        // No test resets the database after this, so the rows they insert stay for the tests that
        // follow.
        TestSupport.freshDb();
        TestSupport.login();
        // the main supplier needs no purchase order (order.RequirePO reads supplier.reqpo)
        sql("update supplier set reqpo = 'N' where suppcode = 'S0001'");
        TestSupport.messages();
    }

    @AfterEach
    void noAnswer() {
        // Clears the queued answer so that a Yes left by one test does not reach another test's
        // dialogs.
        TestSupport.answer(null);
    }

    private static void text(Object form, String field, String value) {
        // Swing components are changed on the event thread, so the text is set inside edt.
        edt(() -> ((JTextComponent) f(form, field)).setText(value));
    }

    /** An open sales confirmation (delivery) of 12 x ITM001 to C0001, dated today. */
    private static Integer newDelivery() {
        // Inserts a header and one open line. Quantity 12 at 3500 gives a lineTotal of 42000, and
        // docstatus and linestatus O keep the document listable for export.
        sql("insert into delivery (docentry, docnum, docdate, DocDueDate, custmrcode, whsCode, pricecode, shiptocode, billToCode,"
                + " TermCode, taxPercent, ObjType, docstatus) values (1, 9001, curdate(), curdate(), 'C0001', '001', 'HJP', 'S01', 'B01', 'C30', 10, 15, 'O')");
        sql("insert into deliverydetail1 (docentry, LineNum, itemcode, quantity, OpenQty, priceCode, price, lineTotal, whscode,"
                + " linestatus, visOrder) values (1, 1, 'ITM001', 12, 12, 'HJP', 3500, 42000, '001', 'O', 1)");
        // Returns the docnum inserted above, which the export grid and file must carry.
        return 9001;
    }

    @Test
    void salesConfirmationTextFileComesBackAsPurchaseReceipt() throws Exception {
        Integer docnum = newDelivery();
        File dir = Files.createTempDirectory("sc-export").toFile();
        File file = new File(dir, "sc.txt");

        JInternalFrame exp = WmsJobs.open("ExpTransactionForExternal");
        edt(() -> {
            ((JComboBox<?>) f(exp, "jComboBox1")).setSelectedIndex(0); // sales confirmation
            ((JRadioButton) f(exp, "jRadioButton2")).setSelected(true); // text file
        });
        // dirPath is given the full file path, and the export writes sc.txt at that path.
        text(exp, "dirPath", file.getPath());
        // Runs the form's own listdata, which fills jTable1. Column 1 of the grid holds the
        // docnum.
        call(exp, "listdata");
        JTable grid = f(exp, "jTable1");
        assertEquals(docnum.toString(), grid.getValueAt(0, 1).toString());
        // Column 0 is the tick that selects the row for Execute.
        edt(() -> grid.setValueAt(true, 0, 0));
        // Queues Yes for the confirmation that Execute asks.
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Execute");
        String[] lines = Files.readAllLines(file.toPath()).toArray(new String[0]);
        // The file should hold one heading line and one data line, and its contents become the
        // failure message.
        assertEquals(2, lines.length, String.join("\n", lines));
        // Fields are tab-separated: index 1 holds the docnum and index 26 the item code.
        String[] row = lines[1].split("\t");
        assertEquals(docnum.toString(), row[1]);
        assertEquals("ITM001", row[26]);
        // Execute marks the exported row completed in column 8.
        assertEquals("completed", grid.getValueAt(0, 8));

        JInternalFrame imp = WmsJobs.open("ImportTransactionFromExternalHO");
        edt(() -> ((JComboBox<?>) f(imp, "jComboBox1")).setSelectedIndex(0)); // purchase receive
        // The warehouse is 001 and the supplier is S0001, which setUp freed from needing a
        // purchase order.
        text(imp, "jTextField1", "001");
        text(imp, "jTextField4", "S0001");
        // The import is given the directory rather than the file, and listfile lists what it finds
        // there.
        text(imp, "jTextArea1", dir.getPath());
        call(imp, "listfile");
        // Each step needs the one before: all files are ticked, ListAllDocuments reads them, and
        // selectall ticks every document.
        call(imp, "selectallfile", true);
        call(imp, "ListAllDocuments");
        call(imp, "selectall", true);
        WmsJobs.toolbar("Execute");
        // the receipt waits for put-away: its 12 pieces go to the rack plan (sr_transin) of warehouse 001
        assertEquals("S0001|001|" + docnum, q("select concat_ws('|', custmrcode, whsCode, ref2) from purchasereceive"));
        assertEquals("12", q("select cast(sum(d.TtlPcsQty) as signed) from sr_transin h join sr_transindetail1 d on d.docentry = h.docentry"
                + " where h.reffType = 'Purchase Receive' and d.itemCode = 'ITM001' and d.WhsCode = '001'"));
        // Column 8 of the import grid shows the number of the receipt whose ref2 is the exported
        // docnum.
        assertEquals(q("select docnum from purchasereceive where ref2 = ?", docnum.toString()),
                ((JTable) f(imp, "jTable1")).getValueAt(0, 8).toString());
    }

    @Test
    void purchaseOrderExportLoadsTheLinesOfABrand() {
        // Reuses the other test class's purchase order, whose ITM001 line must be the only one
        // found for AQ.
        int docnum = SemblogExportTest.newPurchaseOrder();
        exportpoprocol lines = new exportpoprocol();
        assertTrue(lines.InitData(0, String.valueOf(docnum), "AQ"));
        assertEquals(1, lines.size());
        assertEquals("ITM001", lines.get(0).getItemCode());
    }

    /** Loading a sales confirmation's lines for the export, as its Execute does, leaves no connection open. */
    @Test
    void salesConfirmationExportLinesLeaveNoConnectionOpen() {
        int open = WmsJobs.connections();
        for (int i = 0; i < 3; i++) {
            // Loads the lines of docnum 9001 three times, so one leaked connection per load would
            // stay above the baseline.
            assertTrue(new exportdeliveryprocol().InitData(0, "9001", ""));
        }
        assertTrue(WmsJobs.connectionsFallTo(open));
    }

    /** The replenishment import's look-up of an order by the head office's number leaves no connection open. */
    @Test
    void orderLookupByHeadOfficeNumberLeavesNoConnectionOpen() {
        // order is back-quoted because it is an SQL keyword. ref2 holds the head office's number
        // 4799, which maps to docnum 77.
        sql("insert into `order` (docentry, docnum, docdate, custmrcode, ref2, docstatus) values (901, 77, curdate(), 'C0001', '4799', 'O')");
        int open = WmsJobs.connections();
        Main m = new Main();
        for (int i = 0; i < 3; i++) {
            assertEquals(77, m.GetNoOrderByRef2("4799"));
            // getonhand is called in the same loop, so any connection it leaves open counts too.
            // Here it must give back 5.
            assertEquals(5d, m.getonhand("001", "ITM001", 5d));
        }
        assertTrue(WmsJobs.connectionsFallTo(open));
    }

    /** The data center's stock export counts no return quantity for the main and return warehouses' rows. */
    @Test
    void dataCenterStockExportCountsNoReturnForStockOutsideCanvasWarehouses() {
        // A stock balance row of 250 for ITM001 in warehouse 001, which getBMSQty must report.
        sql("insert into itemstockbalance (yop, mop, itemcode, whscode, onhand) values (2024, 2, 'ITM001', '001', 250)");
        dcExportStockcol rows = new dcExportStockcol();
        assertTrue(rows.InitData("03/15/2024"));
        // Takes ITM001's row from the collection and fails if it is missing.
        dcExportStock itm001 = rows.stream().filter(r -> "ITM001".equals(r.getItemcode())).findFirst().orElseThrow();
        assertEquals(250, itm001.getBMSQty());
        assertEquals(0, itm001.getReturnQty());
    }

    @Test
    void purchaseOrderExportLoadsTheLinesOfABrandWithAnApostrophe() {
        sql("insert into item (itemcode, dscription) values ('ITM904', 'Ground coffee')");
        // The option code is bound as a parameter, so its apostrophe needs no escaping in the SQL
        // text.
        sql("insert into itemoptdetail1 (ownercode, optionalcode, optdtlcode, objType) values ('ITM904', '01', ?, 4)", "L'OR");
        sql("insert into purchaseorder (docentry, docnum, Docdate, DocDueDate, custmrcode, whsCode, TermCode, docstatus)"
                + " values (9301, 9301, curdate(), curdate(), 'S0001', '001', 'C30', 'O')");
        // Order 9301 has one open line of 4 at 52000, for a total of 208000.
        sql("insert into purchaseorderdetail1 (docentry, LineNum, itemcode, Quantity, OpenQty, price, lineTotal, whscode, linestatus, visOrder)"
                + " values (9301, 1, 'ITM904', 4, 4, 52000, 208000, '001', 'O', 1)");
        exportpoprocol lines = new exportpoprocol();
        // The brand with the apostrophe is passed straight to InitData, which must still find the
        // line.
        assertTrue(lines.InitData(0, "9301", "L'OR"));
        assertEquals(1, lines.size());
        assertEquals("ITM904", lines.get(0).getItemCode());
    }

    @Test
    void purchaseReturnListFindsASupplierCodeWithAnApostrophe() {
        // The supplier code is bound as a parameter, while the quote in the name is doubled inside
        // the literal.
        sql("insert into supplier (suppcode, suppname, locked, priceCode, termCode, whscode) values (?, 'O''Neil Trading', 'N', 'HPD', 'C30', '001')", "O'NEIL");
        sql("insert into purchasereturn (docentry, docnum, DocDate, DocDueDate, custmrcode, whsCode, TermCode, docstatus, expsts)"
                + " values (9201, 9201, curdate(), curdate(), ?, '001', 'C30', 'O', 'N')", "O'NEIL");
        sql("insert into purchasereturndetail1 (docentry, LineNum, itemcode, Quantity, OpenQty, price, lineTotal, whscode, linestatus, visOrder)"
                + " values (9201, 1, 'ITM003', 2, 2, 15500, 31000, '001', 'O', 1)");
        JInternalFrame exp = WmsJobs.open("ExpTransactionForExternal");
        edt(() -> ((JComboBox<?>) f(exp, "jComboBox1")).setSelectedIndex(1)); // purchase return
        // The quoted code is typed into the filter before listdata builds the list.
        text(exp, "jTextField4", "O'NEIL");
        call(exp, "listdata");
        text(exp, "jTextField4", ""); // the form stays open for the next test that opens it
        JTable grid = f(exp, "jTable1");
        // Exactly one row, return 9201, matches the quoted supplier.
        assertEquals(1, grid.getRowCount());
        assertEquals("9201", String.valueOf(grid.getValueAt(0, 1)));
    }

    @Test
    void replenishmentDbfFileBecomesSalesOrderAndConfirmation() throws Exception {
        // Order number 4711, six of ITM002, imported with auto delivery.
        importReplenishmentDbf("4711", "ITM002", 6, true);
        assertEquals("C0001|6", q("select concat_ws('|', h.custmrcode, d.quantity + 0) from `order` h"
                + " join orderdetail1 d on d.docentry = h.docentry where h.ref2 = '4711' and d.itemcode = 'ITM002'"));
        // The delivery is tied to the order through its ref2, which holds the order's docnum.
        assertEquals("1", q("select count(*) from delivery where custmrcode = 'C0001' and ref2 = "
                + "(select docnum from `order` where ref2 = '4711')"));
    }

    /** A line whose item key (the customer's own code for it) has an apostrophe comes in as the item it maps to. */
    @Test
    void replenishmentItemKeyWithAnApostropheIsMappedToItsItem() throws Exception {
        // Maps C0001's own code to ITM003, with the quote doubled in the literal.
        sql("insert into bpitem (custmrCode, itemcode, bpitem, objType) values ('C0001', 'ITM003', 'KID''S-01', 2)");
        // Auto delivery is off here, so only the order is checked.
        importReplenishmentDbf("4712", "KID'S-01", 4, false);
        assertEquals("ITM003|4", q("select concat_ws('|', d.itemcode, d.quantity + 0) from `order` h"
                + " join orderdetail1 d on d.docentry = h.docentry where h.ref2 = '4712'"));
    }

    /**
     * Reads a replenishment dbf file of one line (order noreg, qty of item) in as a sales order of
     * C0001, picked in the file chooser as a user does; with autoDelivery its confirmation too.
     */
    private static void importReplenishmentDbf(String noreg, String item, int qty, boolean autoDelivery) throws Exception {
        File dir = Files.createTempDirectory("replenishment-dbf").toFile();
        writeOrderDbf(new File(dir, "order.dbf"), noreg, item, qty);

        JInternalFrame imp = WmsJobs.open("ImportTransactionFromExternalHOdbf");
        edt(() -> {
            ((JComboBox<?>) f(imp, "jComboBox1")).setSelectedIndex(3); // sales order
            ((JCheckBox) f(imp, "chkAutoDelivery")).setSelected(autoDelivery);
        });
        text(imp, "jTextField4", "C0001");
        // The chooser future is registered before the click, so the dialog the click opens is
        // caught.
        CompletableFuture<JDialog> chooser = DialogDriver.nextFileChooser();
        // The click runs through DialogDriver.later because the modal chooser it opens would block
        // until it is answered.
        CompletableFuture<Void> pick = DialogDriver.later(() -> ((javax.swing.JButton) f(imp, "jButton4")).doClick());
        DialogDriver.choose(DialogDriver.await(chooser), dir);
        // Waits for the button's action to finish once the directory has been chosen.
        DialogDriver.done(pick);
        // Same order as the text import: tick the files, read their documents, then tick every
        // document.
        call(imp, "selectallfile", true);
        call(imp, "ListAllDocuments");
        call(imp, "selectall", true);
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Execute");
    }

    /** The head office's replenishment file: the dbf layout replanishmentdbfcol reads. */
    private static void writeOrderDbf(File file, String noreg, String item, int qty) throws Exception {
        // Each entry gives a name, a dbf type (C for character, N for numeric) and a length, in
        // the field order used for the record below.
        String[][] f = {{"WILALANG", "C", "1"}, {"KOWILA", "C", "2"}, {"KORAYON", "C", "2"}, {"KODELANG", "C", "3"},
            {"KDALMTK", "C", "3"}, {"KODEPT", "C", "1"}, {"KDJAWA", "C", "1"}, {"KDPROP", "C", "2"}, {"NOREG", "C", "8"},
            {"TGLREG", "C", "10"}, {"KODEBRG", "C", "15"}, {"KODEMB", "C", "15"}, {"JUMLAH1", "N", "12"},
            {"JNS_PROD", "C", "3"}, {"INER", "N", "4"}, {"STSORDER", "C", "1"}, {"KDCETAKR", "N", "3"}, {"HJP", "N", "8"},
            {"HPD", "N", "8"}, {"HET", "N", "8"}, {"BERAT", "N", "12"}, {"VOLUME", "N", "15"}, {"KILO", "N", "12"},
            {"GRAM", "N", "12"}, {"KDPAB", "C", "2"}, {"VISORDER", "N", "4"}, {"ITEMBNS", "C", "1"}};
        DBFField[] fields = new DBFField[f.length];
        Object[] row = new Object[f.length];
        for (int i = 0; i < f.length; i++) {
            fields[i] = new DBFField();
            fields[i].setName(f[i][0]);
            fields[i].setDataType((byte) f[i][1].charAt(0));
            fields[i].setFieldLength(Integer.parseInt(f[i][2]));
            // Every field starts at zero, as the double 0 for numeric fields and the text 0 for
            // character fields, before the fields used are overwritten.
            row[i] = f[i][1].equals("N") ? (Object) 0d : "0";
        }
        // Index 8 is NOREG and 9 is TGLREG. Indexes 10 and 11, KODEBRG and KODEMB, both take the
        // item key. Index 12, JUMLAH1, takes the quantity as a double, and index 26, ITEMBNS,
        // takes N.
        row[8] = noreg;
        row[9] = "2024-03-04";
        row[10] = item;
        row[11] = item;
        row[12] = (double) qty;
        row[26] = "N";
        DBFWriter w = new DBFWriter();
        w.setFields(fields);
        w.addRecord(row);
        // try-with-resources closes the stream once the writer has written to it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            w.write(out);
        }
    }
}
