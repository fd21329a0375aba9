/*
 * Runs the confirmation, compile and replenishment forms through their menu items on a logged-in
 * MainFrame and fires them with the toolbar's Execute. Source documents are built either through
 * the object classes, with the Useracking preference switched to 'N' while they save and back to
 * 'Y' afterwards, or by typing into their forms. The tests tick rows in each form's model and then
 * check docstatus, print status and rack stock in sr_itemlocate. setUp replaces the shared static
 * mf before every test; open and execute both search mf's content pane, and the YES answer queued
 * there stays in force throughout each test.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.menuItem;
import static torvirio.TestSupport.q;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.text.JTextComponent;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.component.MainFrame;
import torvirio.component.WmsJobs;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transtransfermdl.replanishmentdatacol;
import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.objectclasses.receivingentry.receivingentrydetail1;

/**
 * The confirmation and compile processes, opened from their menu items on the logged-in main
 * window and run by the toolbar's Execute: document status and rack stock as the object classes
 * leave them, and the refusals they make.
 */
class ConfirmProcessFormsTest {

    /**
     * Rebuilt in every setUp; open and execute locate the desktop and the toolbar through it.
     */
    static MainFrame mf;

    /** A fresh database, then the main window logged in again (freshDb drops the connections). */
    @BeforeEach
    void setUp() {
        TestSupport.freshDb();
        mf = TestSupport.mainFrame();
        // This YES is never cleared within a test, so every prompt raised during the test is
        // accepted.
        TestSupport.answer(JOptionPane.YES_OPTION);
        // the customer's area (optional code '00'), which the out-document lists join on
        sql("insert into custoptinfo (optionalcode, optdtlcode, dscription) select '00', 'JKT', 'Jakarta' from dual"
                + " where not exists (select 1 from custoptinfo where optionalcode='00')");
        sql("insert into custoptsettdetail1 (ownercode, optionalcode, optdtlcode, objType) select 'C0001', '00', 'JKT', 2"
                + " from dual where not exists (select 1 from custoptsettdetail1 where optionalcode='00')");
        // Drains messages left over from login and setup.
        TestSupport.messages();
    }

    static void sql(String statement) {
        // Runs the statement unparameterized on appsettinghandler's DbBean; any SQLException is
        // rethrown unchecked so callers and lambdas need no throws clause.
        try {
            appsettinghandlerDb().execute(statement);
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static torvirio.jdbc.DbBean appsettinghandlerDb() {
        return torvirio.common_function.appsettinghandler.getDb();
    }

    static double stock(String rack, String item) {
        String v = q("select piecesamt from sr_itemlocate where whscode='001' and rackno=? and itemcode=?", rack, item);
        // Returns -1 when the rack holds no row for the item, so an absent location is
        // distinguished from a stock of 0.
        return v == null ? -1 : Double.parseDouble(v);
    }

    @SuppressWarnings("unchecked")
    static <T extends JInternalFrame> T open(String name) throws Exception {
        // The menu item is clicked on the Swing thread, and the desktop's selected frame is taken
        // as the form it opened.
        edt(() -> menuItem(name).doClick());
        JDesktopPane desk = (JDesktopPane) TestSupport.named(mf.getContentPane(), null, JDesktopPane.class);
        T f = (T) desk.getSelectedFrame();
        // The form's class simple name must equal the menu item's name, which catches a wrong
        // frame being selected.
        assertEquals(name, f.getClass().getSimpleName());
        return f;
    }

    /** Presses the toolbar's Execute (MainFrame's Confirm) and returns the messages shown. */
    static List<String> execute() throws Exception {
        // Drains messages first, so the returned list holds only what this Execute showed.
        TestSupport.messages();
        JToolBar bar = (JToolBar) TestSupport.named(mf.getContentPane(), null, JToolBar.class);
        for (Component c : bar.getComponents()) {
            // The button is found by its tooltip text, not by its position on the toolbar.
            if (c instanceof JButton && "Execute".equals(((JButton) c).getToolTipText())) {
                edt(() -> ((JButton) c).doClick());
                return TestSupport.messages();
            }
        }
        // Reached only when no toolbar button has the Execute tooltip.
        throw new AssertionError("no Execute button");
    }

    static void tick(ConfirmProcessFrame f, int row) throws Exception {
        // Sets the tick column to true in the model, on the Swing thread.
        edt(() -> f.model.setValueAt(true, row, ConfirmProcessFrame.COL_TICK));
    }

    /** A goods issue of 10 x ITM001 for C0001 and its picking from pick face B-01-01. */
    static sr_transout pickedIssue(double picked) {
        // Racking is off only while the issue saves; the issue's picking is then the sr_transout
        // built below.
        sql("update preference set Useracking='N'");
        goodsissue gi = new goodsissue();
        gi.Insert();
        gi.setDocNum(0);
        gi.setDocDate("01/15/2024");
        gi.setDocDueDate("01/15/2024");
        gi.setCustmrCode("C0001");
        gi.setWhsCode("001");
        gi.setShipToCode("");
        gi.setTranType("1");
        goodsissuedetail1 gd = new goodsissuedetail1();
        gd.setDocEntry(1);
        gd.setLineNum(1);
        gd.setItemCode("ITM001");
        // The issue line is 10 × 1 = 10.
        gd.setQuantity(10d);
        gd.setPrice(1d);
        gd.setLineTotal(10d);
        gd.setWhsCode("001");
        gi.getDetail1().add(gd);
        assertTrue(gi.doUpdate());
        sql("update preference set Useracking='Y'");

        sr_transout o = new sr_transout();
        o.Insert();
        o.setDocNum(0);
        o.setproc_Type("1");
        o.setDocDate("01/15/2024");
        o.setreffType("Outgoing Transaction");
        // The reference number is the issue's document number, and the base type, entry and line
        // point to its single line.
        o.setreffNo(gi.getDocNum().toString());
        o.setdscription("");
        sr_transoutdetail1 od = new sr_transoutdetail1(o);
        od.setDocEntry(1);
        od.setBaseType(gi.getObjType());
        od.setBaseEntry(gi.getDocEntry());
        od.setBaseLine(1);
        od.setWhsCode("001");
        od.setItemCode("ITM001");
        od.setRackNo("B-01-01");
        // A picked value under the issue's 10 leaves the picking short of full.
        od.setTtlPcsQty(picked);
        od.setBaseTtlPcsQty(picked);
        od.setUom2(12d);
        od.setUom4(240d);
        o.getDetail1().add(od);
        // The picking's save must succeed before the test uses it.
        assertTrue(o.doUpdate(false));
        return o;
    }

    @Test
    void inConfirmationClosesTheTickedPutAway() throws Exception {
        edt(() -> {
            SR_TransInFrm in = new SR_TransInFrm();
            in.newData();
            // Puts 60 pieces of ITM003 on A-01-02; the assertion below shows the stock is already
            // there before any confirmation.
            in.addLine("001", "ITM003", "A-01-02", 60d);
            in.saveData();
        });
        assertEquals(60d, stock("A-01-02", "ITM003"));

        ConfirmTransIn f = open("ConfirmTransIn");
        assertEquals(1, f.model.getRowCount());
        assertEquals(1, f.model.getValueAt(0, ConfirmProcessFrame.COL_DOCNUM));
        tick(f, 0);
        // The confirmation message reports the number of ticked documents it closed.
        assertTrue(execute().contains("1 document(s) confirmed"));
        assertEquals("C", q("select docstatus from sr_transin"));
        // Confirming sets incommit to 'Y' on the rack row while the amount stays at 60.
        assertEquals("Y", q("select incommit from sr_itemlocate where rackno='A-01-02' and itemcode='ITM003'"));
        assertEquals(60d, stock("A-01-02", "ITM003"));
        assertEquals(ConfirmProcessFrame.CONFIRMED, f.model.getValueAt(0, ConfirmProcessFrame.COL_STATUS));

        // A second Execute confirms nothing and instead prompts for a selection.
        assertTrue(execute().contains("Please select the documents to confirm"), "nothing ticked, nothing done");
        edt(f::showdocuments);
        // After a refresh the closed put-away no longer appears in the list.
        assertEquals(0, f.model.getRowCount(), "a closed put-away leaves the list");
    }

    @Test
    void outConfirmationRefusesAPickingBelowFullServiceLevel() throws Exception {
        pickedIssue(6d);
        // Saving a picking of 6 takes the face to 18, so it held 18 + 6 = 24 before.
        assertEquals(18d, stock("B-01-01", "ITM001"));
        ConfirmTransOut f = open("ConfirmTransOut");
        assertEquals(1, f.model.getRowCount());
        tick(f, 0);
        List<String> msg = execute();
        // Six pieces picked out of ten is below full service level, so the count is 0 and the
        // message names the shortfall.
        assertTrue(msg.stream().anyMatch(s -> s.startsWith("0 document(s) confirmed") && s.contains("% is under 100%")), msg.toString());
        assertEquals("O", q("select docstatus from sr_transout"));
        // The refused picking stays open and the stock is left unchanged.
        assertEquals(18d, stock("B-01-01", "ITM001"));
    }

    @Test
    void outConfirmationClosesAFullyPickedIssue() throws Exception {
        pickedIssue(10d);
        ConfirmTransOut f = open("ConfirmTransOut");
        tick(f, 0);
        assertTrue(execute().contains("1 document(s) confirmed"));
        assertEquals("C", q("select docstatus from sr_transout"));
        // A full picking of 10 leaves 24 − 10 = 14 on the face.
        assertEquals(14d, stock("B-01-01", "ITM001"));
    }

    /** A picking typed in SR Out Transaction with no reference (stored as reference 0) is confirmed. */
    @Test
    void outConfirmationClosesAManualPickingWithNoReference() throws Exception {
        SR_TransOutFrm p = open("SR_TransOutFrm");
        WmsJobs.toolbar("New");
        edt(() -> p.addLine("001", "ITM001", "B-01-01", 12d));
        WmsJobs.toolbar("Save");
        // A manual picking is saved open, with reference number 0.
        assertEquals("O 0", q("select concat(docstatus, ' ', reffno) from sr_transout"));
        ConfirmTransOut f = open("ConfirmTransOut");
        tick(f, 0);
        assertTrue(execute().contains("1 document(s) confirmed"));
        assertEquals("C", q("select docstatus from sr_transout"));
        // 24 − 12 = 12 is left on the face.
        assertEquals(12d, stock("B-01-01", "ITM001"));
    }

    /** A Sales Confirmation typed in its form (C0001, one line) and saved: racking picks it at once. */
    static void typedSalesConfirmation(String itemcode, String qty) throws Exception {
        JInternalFrame f = open("Delivery");
        WmsJobs.toolbar("New");
        edt(() -> {
            JTextComponent v = WmsJobs.f(f, "Vendor");
            v.setText("C0001");
            // The Enter key event goes straight to the field, so the customer loads exactly as it
            // would from the keyboard.
            v.dispatchEvent(new KeyEvent(v, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
            ((JTextComponent) WmsJobs.f(f, "whscode")).setText("001");
            JTable t = WmsJobs.f(f, "jTable1");
            if (t.getRowCount() == 0) {
                t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED));
            }
            // Column 0 takes the item and column 2 the quantity; stopCellEditing commits each
            // value before the next cell is edited.
            for (int col : new int[]{0, 2}) {
                t.changeSelection(0, col, false, false);
                t.editCellAt(0, col);
                ((JTextComponent) t.getEditorComponent()).setText(col == 0 ? itemcode : qty);
                t.getCellEditor().stopCellEditing();
            }
        });
        WmsJobs.toolbar("Save");
    }

    @Test
    void outConfirmationClosesTheFullPickingOfATypedSalesConfirmationAndRefusesAShortOne() throws Exception {
        typedSalesConfirmation("ITM001", "24");
        typedSalesConfirmation("ITM002", "120");
        // The first confirmation takes all 24 pieces of ITM001, leaving the face empty.
        assertEquals(0d, stock("B-01-01", "ITM001"));
        // Z1.1 is let down to the pick face first; the picking then takes all there is: 96 + 6 loose pieces
        assertEquals("102", q("select cast(sum(ttlpcsqty) as signed) from sr_transout o join sr_transoutdetail1 d on o.docentry=d.docentry"
                + " where reffno='2' and itemcode='ITM002'"));
        ConfirmTransOut f = open("ConfirmTransOut");
        assertEquals(2, f.model.getRowCount());
        tick(f, 0);
        tick(f, 1);
        List<String> msg = execute();
        // The second picking is 102 of 120, which gives 85%, so only the first confirmation is
        // closed.
        assertTrue(msg.stream().anyMatch(s -> s.startsWith("1 document(s) confirmed") && s.contains("Service level 85% is under 100%")), msg.toString());
        assertEquals("C", q("select docstatus from sr_transout where reffno='1'"));
        assertEquals("O", q("select docstatus from sr_transout where reffno='2'"));
    }

    @Test
    void printedConfirmationByDocumentNumber() throws Exception {
        sr_transout o = pickedIssue(10d);
        ConfirmPrintedTransOut f = open("ConfirmPrintedTransOut");
        assertEquals(1, f.model.getRowCount());

        // A number that is not in the list is refused with a message.
        edt(() -> { f.jTextField1.setText("99"); f.enterdocnum(); });
        assertTrue(TestSupport.messages().contains("Out Transaction 99 is not in the list of printed documents to confirm"));

        edt(() -> { f.jTextField1.setText(o.getDocNum().toString()); f.enterdocnum(); });
        // Entering the real number confirms only the print status, leaving the document itself
        // open.
        assertEquals("C", q("select prnstatus from sr_transout"));
        assertEquals("O", q("select docstatus from sr_transout"), "only the print is confirmed");
        assertEquals(ConfirmProcessFrame.CONFIRMED, f.model.getValueAt(0, ConfirmProcessFrame.COL_STATUS));
        edt(f::showdocuments);
        // After a refresh the print-confirmed document is gone from the list.
        assertEquals(0, f.model.getRowCount());
    }

    @Test
    void transferConfirmationClosesTheTransferAndItsDocuments() throws Exception {
        edt(() -> {
            SR_TransTranferFrm tr = new SR_TransTranferFrm();
            tr.newData();
            tr.addLine("001", "ITM001", "A-01-01", "A-01-03", 24d);
            tr.saveData();
        });
        ConfirmTransTransfer f = open("ConfirmTransTransfer");
        assertEquals(1, f.model.getRowCount());
        tick(f, 0);
        assertTrue(execute().contains("1 document(s) confirmed"));
        assertEquals("C", q("select docstatus from sr_transtransfer"));
        // Confirming the transfer also closes the out and in documents it produced.
        assertEquals("C", q("select docstatus from sr_transout"));
        assertEquals("C", q("select docstatus from sr_transin"));
        // Moving 24 pieces off A-01-01 leaves 216, so it held 240 before.
        assertEquals(216d, stock("A-01-01", "ITM001"));
        assertEquals(24d, stock("A-01-03", "ITM001"));

        edt(() -> { f.jTextField1.setText(q("select docnum from sr_transtransfer")); f.enterdocnum(); });
        // Entering an already closed transfer is refused.
        assertTrue(TestSupport.messages().stream().anyMatch(s -> s.endsWith("Document is already closed")));
    }

    @Test
    void autoPutAwayCompilesAPurchaseReceiveIntoAPutAway() throws Exception {
        sql("update preference set Useracking='N'");
        receivingentry re = new receivingentry();
        re.Insert();
        re.setDocNum(0);
        re.setDocDate("01/15/2024");
        re.setDocDueDate("01/15/2024");
        re.setCustmrCode("S0001");
        re.setWhsCode("001");
        receivingentrydetail1 rd = new receivingentrydetail1();
        rd.setDocEntry(1);
        rd.setLineNum(1);
        rd.setItemCode("ITM003");
        rd.setQuantity(12d);
        rd.setPrice(1d);
        rd.setLineTotal(12d);
        rd.setWhsCode("001");
        re.getDetail1().add(rd);
        assertTrue(re.doUpdate());
        sql("update preference set Useracking='Y'");
        // Opens the receive's rack status so the auto put-away lists it as pending.
        sql("update purchasereceive set racksts='O'");

        AutoPutAwayProcess f = open("AutoPutAwayProcess");
        edt(() -> {
            // The date is set earlier than the receive's date so the search range includes it.
            f.kazaoCalendarDate1.setDate(new java.util.GregorianCalendar(2024, 0, 1).getTime());
            f.jButton1.doClick();
        });
        assertEquals(1, f.model.getRowCount());
        assertEquals("Purchase Receive", f.model.getValueAt(0, 7));
        edt(() -> { f.model.setValueAt(true, 0, 0); f.chckpreview.setSelected(false); });
        assertTrue(execute().contains("Auto Compile Put Away Process Completed"));
        // The run printed one page through sr_01G, with preview off.
        assertEquals(1, f.jasperPrint.getPages().size(), "put-away printed with sr_01G");
        assertEquals("C", q("select racksts from purchasereceive"));
        assertEquals("Purchase Receive", q("select refftype from sr_transin"));
        // Column 8 shows the number of the put-away that was created.
        assertEquals(q("select docnum from sr_transin"), String.valueOf(f.model.getValueAt(0, 8)));
        assertEquals("12", q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where itemcode='ITM003'"));
    }

    @Test
    void replanishmentLetsDownAPalletToThePickFace() throws Exception {
        // jTextField1 is the warehouse, combo index 0 selects the filter, and jButton1 loads the
        // list.
        SR_ReplanishmentProcess f = open("SR_ReplanishmentProcess");
        edt(() -> {
            f.jTextField1.setText("001");
            f.jComboBox1.setSelectedIndex(0);
            f.jButton1.doClick();
        });
        assertEquals(3, f.model.getRowCount(), "pick faces B-01-01, B-01-02 and the empty B-01-03 of ITM003");
        assertEquals("ITM001", f.model.getValueAt(0, SR_ReplanishmentProcess.COL_ITEM));
        assertEquals("B-01-01", f.model.getValueAt(0, 3));

        // without the seed's pallet of ITM002 on Z1.1, the pick face B-01-02 has no let-down source
        torvirio.component.WmsJobs.sql("delete from sr_itemlocate where rackno='Z1.1' and itemcode='ITM002'");
        edt(() -> f.model.setValueAt(true, 1, 0));
        // The ITM002 row has no pallet to let down from, so no transfer is created.
        assertTrue(execute().stream().anyMatch(s -> s.startsWith("No replanishment transfer was created")),
                "ITM002 has no pallet stock to let down");
        assertEquals("0", q("select count(*) from sr_transtransfer"));

        // Only the ITM001 row is ticked now, with print turned on.
        edt(() -> { f.model.setValueAt(false, 1, 0); f.model.setValueAt(true, 0, 0); f.chckprint.setSelected(true); });
        List<String> msg = execute();
        assertTrue(msg.contains("Replanishment Process Completed, Transfer Transaction 1"), msg.toString());
        assertEquals("Let Down Process", q("select refftype from sr_transtransfer"));
        assertEquals("Transfer 1", f.model.getValueAt(0, SR_ReplanishmentProcess.COL_STATUS));
        // The whole pallet of 240 pieces leaves A-01-01, so no row remains there.
        assertEquals("0", q("select count(*) from sr_itemlocate where rackno='A-01-01'"), "the pallet is emptied");
        // The face gets 24 + 240 = 264 pieces.
        assertEquals(264d, stock("B-01-01", "ITM001"));
        assertEquals(1, f.jasperPrint.getPages().size());
    }

    /**
     * The racks a let-down refills (all, and only those at their minimum) are found in a warehouse
     * whose code, as typed in the form, holds a quote; the items come quoted as the callers build them.
     */
    @Test
    void replanishmentFindsTheRacksOfAWarehouseWhoseCodeHasAQuote() throws Exception {
        for (String table : new String[]{"sr_locate", "sr_itemlocate"}) {
            // The quote is doubled inside the SQL literal, so the stored code carries a single
            // apostrophe.
            sql("update " + table + " set whscode='O''NEIL' where whscode='001'");
        }
        replanishmentdatacol all = new replanishmentdatacol();
        // The warehouse code is passed with its raw quote, while the item list arrives already
        // quoted.
        assertTrue(all.InitData("O'NEIL", "02", "'ITM001'"));
        assertEquals("B-01-01 01", all.get(0).getRackno() + " " + all.get(0).getFromracktypecode());
        replanishmentdatacol min = new replanishmentdatacol();
        // The minimum-only search still finds one rack.
        assertTrue(min.InitDataWithMin("O'NEIL", "02", "'ITM001'"));
        assertEquals(1, min.size());
    }

    /** Replanishment Process, typed for a warehouse whose code holds a quote, makes its let-down transfer. */
    @Test
    void replanishmentLetsDownAPalletInAWarehouseWhoseCodeHasAQuote() throws Exception {
        // The warehouse table is renamed too, so the form can find the renamed warehouse.
        for (String table : new String[]{"warehouse", "sr_locate", "sr_itemlocate", "sr_itembatchlist"}) {
            sql("update " + table + " set whscode='O''NEIL' where whscode='001'");
        }
        SR_ReplanishmentProcess f = open("SR_ReplanishmentProcess");
        edt(() -> {
            f.jTextField1.setText("O'NEIL");
            f.jComboBox1.setSelectedIndex(0);
            f.jButton1.doClick();
            f.model.setValueAt(true, 0, 0);
        });
        assertEquals("ITM001", f.model.getValueAt(0, SR_ReplanishmentProcess.COL_ITEM));
        List<String> msg = execute();
        assertTrue(msg.contains("Replanishment Process Completed, Transfer Transaction 1"), msg.toString());
        assertEquals("Transfer 1", f.model.getValueAt(0, SR_ReplanishmentProcess.COL_STATUS));
        // The let-down reaches B-01-01 with 24 + 240 = 264 pieces, just as it does in warehouse
        // 001.
        assertEquals("264", q("select cast(piecesamt as signed) from sr_itemlocate where whscode='O''NEIL' and rackno='B-01-01'"));
    }
}
