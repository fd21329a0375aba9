/*
 * Exercises the stock transaction forms: put-away, picking, transfer between racks and batch
 * adjustment. Most tests build a form on the event thread, call newData, add lines with addLine
 * and save, then check stock in sr_itemlocate through stock. A second instance of the same form
 * reloads the document by navigation, confirms it with execute and prints it. Confirmation tests
 * start the open of a modal dialog through DialogDriver.later, wait for the dialog, drive it with
 * key, mouse and focus events sent straight to its listeners, and hide it so the blocked call can
 * finish. Two tests call racklistcol.InitDataWithRack directly.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.q;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.component.WmsJobs;
import torvirio.objectclasses.racking.bufferingmb.sr_transoutext;
import torvirio.objectclasses.racking.listofrack.racklistcol;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;

/** The SR transaction forms, used as their menu items open them (lazy new, then the toolbar calls). */
public class SrTransactionFormsTest {

    @BeforeEach
    void setUp() {
        TestSupport.freshDb();
        // Unlike the master forms tests, no main frame is built; the forms are created directly
        // after a login.
        TestSupport.login();
        TestSupport.answer(JOptionPane.YES_OPTION);
        TestSupport.messages();
    }

    /**
     * Reads stock of warehouse 001 only. It returns -1 when the rack has no row for the item,
     * which is not the same as a row holding 0.
     */
    public static double stock(String rack, String item) {
        // The rack and item are passed as parameters for the ? placeholders rather than pasted
        // into the SQL.
        String v = q("select piecesamt from sr_itemlocate where whscode='001' and rackno=? and itemcode=?", rack, item);
        return v == null ? -1 : Double.parseDouble(v);
    }

    @Test
    void putAwayIsSavedReloadedConfirmedAndPrinted() throws Exception {
        // The whole test runs in one event-thread call, so the forms are created, driven and
        // checked there.
        edt(() -> {
            SR_TransInFrm f = new SR_TransInFrm();
            f.newData();
            // The arguments are warehouse, item, rack and pieces; the saved line keeps 60 pieces
            // and the rack ends at 60 of ITM003.
            f.addLine("001", "ITM003", "A-01-02", 60d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            assertEquals("60", q("select cast(ttlpcsqty as signed) from sr_transindetail1 where itemcode='ITM003' and rackno='A-01-02'"));
            assertEquals(60d, stock("A-01-02", "ITM003"));

            // A new form holds none of f's state, so moveLast reloads the saved document from the
            // database, with the item description filled in.
            SR_TransInFrm g = new SR_TransInFrm();
            g.moveLast();
            assertEquals(1, g.model.getRowCount());
            assertEquals("ITM003", g.model.getValueAt(0, SR_TransInFrm.COL_ITEM));
            assertEquals("Cooking oil 1L", g.model.getValueAt(0, SR_TransInFrm.COL_DESC));
            // execute sets the document status to C, and printData leaves a one-page report in
            // jasperPrint.
            g.execute();
            assertEquals("C", q("select docstatus from sr_transin"));
            g.printData();
            assertNotNull(g.jasperPrint);
            assertEquals(1, g.jasperPrint.getPages().size());
        });
    }

    @Test
    void putAwayKeepsTheQuoteTypedInItsDescription() throws Exception {
        edt(() -> {
            SR_TransInFrm f = new SR_TransInFrm();
            f.newData();
            ((javax.swing.JTextField) WmsJobs.f(f, "dscription")).setText("Tom's pallet");
            f.addLine("001", "ITM003", "A-01-02", 6d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            assertEquals("Tom's pallet", q("select dscription from sr_transin"));
            ((javax.swing.JTextField) WmsJobs.f(f, "dscription")).setText("Tom's second pallet");
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            assertEquals("Tom's second pallet", q("select dscription from sr_transin"));
        });
    }

    /** A reference type typed with a quote is saved, and the same reference is not put away twice. */
    @Test
    void putAwayKeepsTheQuoteTypedInItsReferenceType() throws Exception {
        edt(() -> {
            // Two put-aways with the same reference type and number are saved in turn.
            for (int i = 0; i < 2; i++) {
                SR_TransInFrm f = new SR_TransInFrm();
                f.newData();
                ((JComboBox<?>) WmsJobs.f(f, "reffType")).setSelectedItem("Supplier's Return");
                ((javax.swing.JTextField) WmsJobs.f(f, "reffNo")).setText("5");
                f.addLine("001", "ITM003", "A-01-02", 6d);
                f.saveData();
                assertTrue(TestSupport.messages().contains("Data saved"));
            }
            // Only one document with that reference is stored, and the rack holds 6 pieces, not
            // 12, so the second pass added no stock.
            assertEquals("1 Supplier's Return 5", q("select concat(count(*),' ',refftype,' ',reffno) from sr_transin"));
            assertEquals(6d, stock("A-01-02", "ITM003"));
        });
    }

    @Test
    void putAwayOnUnknownRackIsRefused() throws Exception {
        edt(() -> {
            SR_TransInFrm f = new SR_TransInFrm();
            f.newData();
            // An unknown rack stops the whole save, so no header row is written either.
            f.addLine("001", "ITM003", "X-99", 5d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Rack X-99 cannot be found in warehouse 001, save data canceled"));
            assertEquals("0", q("select count(*) from sr_transin"));
        });
    }

    @Test
    void pickingTakesStockOffTheRackAndNeverMoreThanItHolds() throws Exception {
        edt(() -> {
            SR_TransOutFrm f = new SR_TransOutFrm();
            f.newData();
            // B-01-01 held 24 of ITM001, so taking 10 leaves 14. B-01-02 holds 48 of ITM002, so
            // the request for 100 is cut to 48, and the save message names the shortfall.
            f.addLine("001", "ITM001", "B-01-01", 10d);
            f.addLine("001", "ITM002", "B-01-02", 100d);
            f.saveData();
            List<String> msg = TestSupport.messages();
            assertTrue(msg.stream().anyMatch(s -> s.startsWith("Data saved") && s.contains("Rack B-01-02 holds only 48 of item ITM002")), msg.toString());
            assertEquals(14d, stock("B-01-01", "ITM001"));
            assertEquals("48", q("select cast(ttlpcsqty as signed) from sr_transoutdetail1 where itemcode='ITM002'"));

            SR_TransOutFrm g = new SR_TransOutFrm();
            g.moveFirst();
            assertEquals(2, g.model.getRowCount());
            g.printData();
            assertEquals(1, g.jasperPrint.getPages().size());
        });
    }

    /**
     * A manual picking (stored with reference "0") saved and browsed to from a fully picked issue:
     * no stale statement is run, and its own Confirm closes it (no reference, nothing to fall short of).
     */
    @Test
    void manualPickingIsSavedAndBrowsedWithoutSqlErrors() throws Exception {
        // Collects every record logged under sr_transout's logger during the test.
        List<LogRecord> logged = new ArrayList<>();
        Handler h = new Handler() {
            public void publish(LogRecord r) { logged.add(r); }
            public void flush() { }
            public void close() { }
        };
        Logger log = Logger.getLogger(sr_transout.class.getName());
        log.addHandler(h);
        try {
            // Prepares an issue that is already fully picked before the manual picking is added.
            ConfirmProcessFormsTest.pickedIssue(10d);
            edt(() -> {
                SR_TransOutFrm f = new SR_TransOutFrm();
                f.newData();
                ((JComboBox<?>) WmsJobs.f(f, "reffType")).setSelectedItem("Manual Picking");
                f.addLine("001", "ITM001", "B-01-01", 6d);
                f.addLine("001", "ITM001", "A-01-01", 24d);
                f.saveData();
                assertTrue(TestSupport.messages().contains("Data saved"));
                // B-01-01 starts at 24, loses 10 to the picked issue and 6 to this picking: 24 -
                // 10 - 6 = 8. A-01-01 loses 24 and ends at 216.
                assertEquals(8d, stock("B-01-01", "ITM001"));
                assertEquals(216d, stock("A-01-01", "ITM001"));

                SR_TransOutFrm g = new SR_TransOutFrm();
                g.moveFirst();
                g.moveLast();
                assertEquals("Manual Picking", ((JComboBox<?>) WmsJobs.f(g, "reffType")).getSelectedItem());
                // Confirming a manual picking reports Document confirmed and sets docstatus C; it
                // has no reference to fall short of.
                g.execute();
                assertTrue(TestSupport.messages().contains("Document confirmed"));
                assertEquals("C", q("select docstatus from sr_transout where refftype='Manual Picking'"));
            });
            // Any logged record fails this, even one without a throwable, because its null
            // getThrown still makes the list non-empty.
            assertEquals(List.of(), logged.stream().map(LogRecord::getThrown).toList());
        } finally {
            // The handler is removed even on failure, so later tests do not feed this list.
            log.removeHandler(h);
        }
    }

    /** A picking line without a rack, asked for batch LOT'7, is taken from the rack that holds that batch. */
    @Test
    void pickingOfABatchWithAQuoteTakesItFromTheRackHoldingIt() throws Exception {
        // Puts 12 of batch LOT'7 on C-01-02 and empties the NOBATCH batch there, so only LOT'7 can
        // serve the request.
        ConfirmProcessFormsTest.sql("insert into sr_itembatchlist (whscode,rackno,itemcode,batchno,piecesamt,expiredate) values ('001','C-01-02','ITM001','LOT''7',12,'2030-01-01')");
        ConfirmProcessFormsTest.sql("update sr_itembatchlist set piecesamt=0 where rackno='C-01-02' and itemcode='ITM001' and batchno='NOBATCH'");
        edt(() -> {
            SR_TransOutFrm f = new SR_TransOutFrm();
            f.newData();
            // An empty rack lets the save choose the rack from the requested batch.
            f.addLine("001", "ITM001", "", 5d);
            sr_transoutdetail2 batch = new sr_transoutdetail2();
            batch.setBatchNo("LOT'7");
            batch.setTtlPcsQty(5d);
            // The batch request is attached to the first line's getDetail1 list before the save.
            f.lines.get(0).getDetail1().add(batch);
            f.saveData();
            List<String> msg = TestSupport.messages();
            assertTrue(msg.contains("Data saved"), msg.toString());
            assertEquals("C-01-02", q("select rackno from sr_transoutdetail1 where itemcode='ITM001'"));
            // C-01-02 ends at 7, and B-01-01 keeps its 24, so nothing was taken from another rack.
            assertEquals(7d, stock("C-01-02", "ITM001"));
            assertEquals(24d, stock("B-01-01", "ITM001"));
        });
    }

    /** The batch lookup of a picking line of 5 x ITM001 of a batch on rack C-01-02 of 001; it succeeds. */
    private static racklistcol racksOfBatchOnC0102(String batch) throws Exception {
        // Builds a 5-piece picking detail for ITM001 on rack C-01-02 of 001 with the given batch;
        // the assertion requires the lookup to return true.
        sr_transoutdetail2 od = new sr_transoutdetail2();
        od.setWhsCode("001");
        od.setRackNo("C-01-02");
        od.setItemCode("ITM001");
        od.setBatchNo(batch);
        od.setTtlPcsQty(5d);
        racklistcol racks = new racklistcol();
        assertTrue(racks.InitDataWithRack(appsettinghandler.getDb(), od));
        return racks;
    }

    /**
     * The batch lookup of a picking line on a given rack (racklistcol.InitDataWithRack; no form
     * calls it today): a batch with a quote that the rack lacks is added to it once, and found
     * the next time.
     */
    @Test
    void batchWithAQuoteIsAddedToTheRackOnce() throws Exception {
        // LOT'8 is not on the rack beforehand, so the lookup creates it. One row appears in
        // sr_itembatchlist and one in sr_batchlist, both with the quote kept.
        racklistcol racks = racksOfBatchOnC0102("LOT'8");
        assertEquals("LOT'8", racks.get(0).getBatchno());
        String count = "select count(*) from sr_itembatchlist where rackno='C-01-02' and itemcode='ITM001' and batchno='LOT''8'";
        assertEquals("1", q(count));
        assertEquals("1", q("select count(*) from sr_batchlist where itemcode='ITM001' and batchno='LOT''8'"));
    }

    @Test
    void batchWithAQuoteOnTheRackIsFoundNotAddedAgain() throws Exception {
        // With LOT'7 already holding 12 on C-01-02, the lookup returns that single row, and the
        // row count stays 1.
        ConfirmProcessFormsTest.sql("insert into sr_itembatchlist (whscode,rackno,itemcode,batchno,piecesamt,expiredate) values ('001','C-01-02','ITM001','LOT''7',12,'2030-01-01')");
        racklistcol racks = racksOfBatchOnC0102("LOT'7");
        assertEquals(1, racks.size());
        assertEquals(12d, racks.get(0).getPiecesamt());
        assertEquals("1", q("select count(*) from sr_itembatchlist where rackno='C-01-02' and itemcode='ITM001' and batchno='LOT''7'"));
    }

    @Test
    void pickingFromARackWithoutTheItemIsRefused() throws Exception {
        edt(() -> {
            SR_TransOutFrm f = new SR_TransOutFrm();
            f.newData();
            // B-01-01 holds no ITM003, so the save is refused and no header is stored.
            f.addLine("001", "ITM003", "B-01-01", 1d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Rack B-01-01 does not hold item ITM003, save data canceled"));
            assertEquals("0", q("select count(*) from sr_transout"));
        });
    }

    @Test
    void transferMovesStockBetweenRacks() throws Exception {
        edt(() -> {
            SR_TransTranferFrm f = new SR_TransTranferFrm();
            f.newData();
            // The two rack arguments are the source, then the target; 24 pieces leave A-01-01 (240
            // to 216) and arrive on A-01-03.
            f.addLine("001", "ITM001", "A-01-01", "A-01-03", 24d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            assertEquals(216d, stock("A-01-01", "ITM001"));
            assertEquals(24d, stock("A-01-03", "ITM001"));
            assertEquals("24", q("select cast(ttlpcsqty as signed) from sr_transtransferdetail1"), "the line keeps what was moved");
            // The saved transfer has an out-document number above zero.
            assertTrue(Integer.parseInt(q("select docnumout from sr_transtransfer")) > 0);

            SR_TransTranferFrm g = new SR_TransTranferFrm();
            g.moveFirst();
            // The reloaded line keeps the target rack in COL_RACKTO.
            assertEquals("A-01-03", g.model.getValueAt(0, SR_TransTranferFrm.COL_RACKTO));
            g.execute();
            assertEquals("C", q("select docstatus from sr_transtransfer"));
            g.printData();
            assertEquals(1, g.jasperPrint.getPages().size());
        });
    }

    @Test
    void transferOfLoosePiecesKeepsWholeInnersAndPiecesApart() throws Exception {
        edt(() -> {
            SR_TransTranferFrm f = new SR_TransTranferFrm();
            f.newData();
            // 30 pieces with 12 an inner: 2 inners and 6 pieces
            f.addLine("001", "ITM001", "A-01-01", "A-01-03", 30d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            // The split must satisfy 2 x 12 + 6 = 30, stored as baseinrqty 2 and basepcsqty 6.
            assertEquals("2 6", q("select concat(baseinrqty,' ',basepcsqty) from sr_transtransferdetail1"));
        });
    }

    @Test
    void batchAdjustmentChangesTheBatchOnTheRack() throws Exception {
        edt(() -> {
            sr_transadjustbatchlistfrm f = new sr_transadjustbatchlistfrm();
            f.newData();
            f.addLine("001", "ITM001", "B-01-01", "NOBATCH", "I", 10d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            String batch = "select cast(piecesamt as signed) from sr_itembatchlist where rackno='B-01-01' and itemcode='ITM001' and batchno='NOBATCH'";
            assertEquals("34", q(batch));

            sr_transadjustbatchlistfrm g = new sr_transadjustbatchlistfrm();
            g.moveFirst();
            // Re-saving as D with 5 undoes the earlier +10 before applying -5: 34 - 10 - 5 = 19.
            g.model.setValueAt("D", 0, sr_transadjustbatchlistfrm.COL_TYPE);
            g.model.setValueAt(5d, 0, sr_transadjustbatchlistfrm.COL_QTY);
            g.saveData();
            assertEquals("19", q(batch));
            g.execute();
            assertEquals("C", q("select docstatus from sr_transadjustbatchlist"));
            g.printData();
            assertEquals(1, g.jasperPrint.getPages().size());
        });
    }

    @Test
    void decreasingMoreThanTheBatchHoldsIsRefused() throws Exception {
        edt(() -> {
            sr_transadjustbatchlistfrm f = new sr_transadjustbatchlistfrm();
            f.newData();
            // 49 exceeds the 48 the batch holds, so the decrease is refused and no document is
            // stored.
            f.addLine("001", "ITM002", "B-01-02", "NOBATCH", "D", 49d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Batch NOBATCH on rack B-01-02 holds only 48 of item ITM002, save data canceled"));
            assertEquals("0", q("select count(*) from sr_transadjustbatchlist"));
        });
    }

    /** Types text into a grid cell as a user does: select it, edit it, press Enter. */
    private static void type(JTable t, int row, int col, String text) {
        // The cell is selected and put in edit mode, its editor text is set, and stopCellEditing
        // commits the value to the model so the grid's listeners run as for a user. The editor
        // must be a text component.
        t.changeSelection(row, col, false, false);
        t.editCellAt(row, col);
        ((JTextComponent) t.getEditorComponent()).setText(text);
        t.getCellEditor().stopCellEditing();
    }

    /** Types text into the dialog's scan field and releases Enter on it. */
    private static void scan(JDialog d, String text) {
        JTextField f = WmsJobs.f(d, "jTextField2");
        f.setText(text);
        // The Enter release goes straight to each key listener of the field, so the dialog reacts
        // before this method returns.
        KeyEvent e = new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : f.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    /** Clicks a row of the grid. */
    private static void click(JTable t, int row) {
        t.changeSelection(row, 0, false, false);
        // The click point is 5 pixels into the row at x = 5, with a click count of 1. The row is
        // selected first, so listeners reading the selection see it.
        MouseEvent e = new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, t.getRowHeight() * row + 5, 1, false);
        for (MouseListener l : t.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }

    /** The confirmation form's open of a document, waiting in its dialog (openDialog). */
    private CompletableFuture<Void> opening;

    /**
     * Enters the document number in the confirmation form, as a user does, and returns its dialog;
     * the open waits in the dialog until it is hidden (closeDialog).
     */
    private JDialog openDialog(ConfirmProcessFrame c, Class<? extends JDialog> type, String docnum) {
        // The watcher for the dialog type is registered before the document number is entered, so
        // the dialog cannot open unseen.
        CompletableFuture<JDialog> shown = DialogDriver.next(type);
        // enterdocnum does not return while the modal dialog is open, so it runs through
        // DialogDriver.later.
        opening = DialogDriver.later(() -> {
            c.jTextField1.setText(docnum);
            c.enterdocnum();
        });
        return DialogDriver.await(shown);
    }

    private void closeDialog(JDialog d) {
        // Hiding the dialog lets the blocked enterdocnum return, and done waits for it.
        edt(() -> d.setVisible(false));
        DialogDriver.done(opening);
    }

    /** In Transaction Confirmation: a quantity edited in the stock-in dialog before an item is scanned there is saved by its Confirm. */
    @Test
    void putAwayQuantityEditedBeforeAnItemScanIsSavedByTheConfirmDialog() throws Exception {
        edt(() -> {
            SR_TransInFrm f = new SR_TransInFrm();
            f.newData();
            f.addLine("001", "ITM003", "A-01-02", 60d);
            f.addLine("001", "ITM001", "A-01-03", 24d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
        });
        // A one-element array lets the event-thread lambda hand the form back to the test thread.
        ConfirmTransIn[] c = new ConfirmTransIn[1];
        edt(() -> c[0] = new ConfirmTransIn());
        JDialog d = openDialog(c[0], popstockin.class, q("select docnum from sr_transin"));
        edt(() -> {
            // Column 7 of the first line (ITM003) is set to 50 before ITM001 is scanned. The
            // confirmed document keeps 50, and the rack gets 50, not 60.
            type(WmsJobs.f(d, "jTable1"), 0, 7, "50");
            scan(d, "ITM001");
            DialogDriver.button(d, "Confirm (Alt+C)").doClick();
            assertTrue(((popstockin) d).getIsconfirm());
        });
        closeDialog(d);
        assertEquals("C", q("select docstatus from sr_transin"));
        assertEquals("50", q("select cast(ttlpcsqty as signed) from sr_transindetail1 where itemcode='ITM003'"));
        assertEquals(50d, stock("A-01-02", "ITM003"));
    }

    /**
     * Out Transaction Confirmation: with an item scanned in the stock-out dialog, a batch edited on
     * the one line shown is that line's batch, and Confirm then shows the line whose batches fall
     * short of it.
     */
    @Test
    void pickingBatchEditedOnAScannedLineGoesToThatLine() throws Exception {
        // Turns on batch checking, so Confirm compares each line's batches with its request.
        ConfirmProcessFormsTest.sql("update sr_option set isCheckBatchNo='Y'");
        edt(() -> {
            SR_TransOutFrm f = new SR_TransOutFrm();
            f.newData();
            f.addLine("001", "ITM001", "B-01-01", 10d);
            f.addLine("001", "ITM002", "B-01-02", 12d);
            // Each line gets one NOBATCH batch equal to its request (10 and 12), so the totals
            // match before the edit.
            for (int i = 0; i < 2; i++) {
                sr_transoutdetail2 batch = new sr_transoutdetail2();
                batch.setBatchNo("NOBATCH");
                batch.setTtlPcsQty(i == 0 ? 10d : 12d);
                f.lines.get(i).getDetail1().add(batch);
            }
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
        });
        ConfirmTransOut[] c = new ConfirmTransOut[1];
        edt(() -> c[0] = new ConfirmTransOut());
        JDialog d = openDialog(c[0], popstockout.class, q("select docnum from sr_transout"));
        edt(() -> {
            JTable lines = WmsJobs.f(d, "jTable1");
            JTable batches = WmsJobs.f(d, "jTable2");
            // The scan filters the line grid to the ITM002 line, which is then clicked to show its
            // batch.
            scan(d, "ITM002");
            assertEquals(1, lines.getRowCount());
            click(lines, 0);
            assertEquals(12, ((Number) batches.getValueAt(0, 5)).intValue());
            type(batches, 0, 5, "7");
            sr_transoutext o = WmsJobs.f(d, "o");
            // The edit lands on the second line's batch (12 becomes 7), and the first line keeps
            // 10.
            assertEquals(10d, o.getDetail1().get(0).gettotalbatchpcsqty());
            assertEquals(7d, o.getDetail1().get(1).gettotalbatchpcsqty());
            TestSupport.messages();
            DialogDriver.button(d, "Confirm (Alt+C)").doClick();
            // 7 against a request of 12 fails the check. The grid shows both lines again with
            // ITM002 selected, and the dialog is not confirmed.
            assertTrue(TestSupport.messages().contains("Batch total qty not the same with total request, please adjust your entry or click replace to continue"));
            assertEquals(2, lines.getRowCount());
            assertEquals("ITM002", lines.getValueAt(lines.getSelectedRow(), 1));
            assertFalse(((popstockout) d).getIsconfirm());
        });
        closeDialog(d);
    }

    /**
     * SR In Transaction: Save in a line's batch dialog, with the batches adding up to the line, is
     * reported as saved; a row added by Insert and deleted before it is edited goes first.
     */
    @Test
    void putAwayBatchDialogSavedWithMatchingTotalsIsConfirmed() throws Exception {
        // A one-element array lets the lambda publish the form to the test thread.
        SR_TransInFrm[] f = new SR_TransInFrm[1];
        edt(() -> {
            f[0] = new SR_TransInFrm();
            f[0].newData();
            f[0].addLine("001", "ITM003", "A-01-02", 6d);
        });
        JDialog[] dialog = new JDialog[1];
        CompletableFuture<Void> batch = openBatchDialog(f[0], dialog);
        JDialog d = dialog[0];
        edt(() -> {
            JTable t = WmsJobs.f(d, "jTable1");
            // The grid gets a focus-gained event first, as a user's click into it would give,
            // before the cells are typed.
            FocusEvent e = new FocusEvent(t, FocusEvent.FOCUS_GAINED);
            for (FocusListener l : t.getFocusListeners()) {
                l.focusGained(e);
            }
            // Batch LOT1 with 6 pieces matches the 6 on the line, so Save accepts it.
            type(t, 0, 0, "LOT1");
            type(t, 0, 5, "6");
            // Insert adds a row and Delete removes it before it is edited, leaving the grid at one
            // row.
            for (int code : new int[] {KeyEvent.VK_INSERT, KeyEvent.VK_DELETE}) {
                KeyEvent k = new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener l : t.getKeyListeners()) {
                    l.keyPressed(k);
                }
            }
            assertEquals(1, t.getRowCount());
            DialogDriver.button(d, "Save").doClick();
        });
        DialogDriver.done(batch);
        // Save with matching totals hides the dialog, confirms it and leaves the line with one
        // batch.
        assertFalse(d.isVisible());
        assertTrue(((sr_transinfrmdetail) d).getIsconfirm());
        assertEquals(1, f[0].lines.get(0).getDetail1().size());
    }

    /**
     * SR In Transaction batch dialog of a saved line: a batch edited, then the grid filtered by the
     * other batch number and that batch edited, saves both edits to their own batches.
     */
    @Test
    void putAwayBatchEditedOnAFilteredBatchGridGoesToThatBatch() throws Exception {
        SR_TransInFrm[] f = new SR_TransInFrm[1];
        edt(() -> {
            SR_TransInFrm n = new SR_TransInFrm();
            n.newData();
            n.addLine("001", "ITM003", "A-01-02", 10d);
            // Two batches of 4 and 6 make up the line's 10 pieces.
            for (int i = 1; i <= 2; i++) {
                sr_transindetail2 batch = new sr_transindetail2();
                batch.setBatchNo("LOT" + i);
                batch.setTtlPcsQty(i == 1 ? 4d : 6d);
                n.lines.get(0).getDetail1().add(batch);
            }
            n.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            // A new form loads the saved document with moveLast, so the dialog works on stored
            // batches.
            f[0] = new SR_TransInFrm();
            f[0].moveLast();
        });
        JDialog[] dialog = new JDialog[1];
        CompletableFuture<Void> batch = openBatchDialog(f[0], dialog);
        JDialog d = dialog[0];
        edt(() -> {
            JTable t = WmsJobs.f(d, "jTable1");
            // The batch grid's row order is not assumed: the row holding LOT1 is chosen.
            type(t, "LOT1".equals(t.getValueAt(0, 0)) ? 0 : 1, 5, "3");
            // Scanning LOT2 filters the grid to one row, so row 0 is now LOT2.
            scan(d, "LOT2");
            assertEquals(1, t.getRowCount());
            type(t, 0, 5, "7");
            DialogDriver.button(d, "Save").doClick();
            // The dialog is hidden here after Save, so the Batch click waiting in
            // DialogDriver.later can return.
            d.setVisible(false);
        });
        DialogDriver.done(batch);
        assertTrue(((sr_transinfrmdetail) d).getIsconfirm(), TestSupport.messages().toString());
        edt(() -> {
            f[0].saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
        });
        // Batches sorted by number: LOT1 holds 3 and LOT2 holds 7, each edit on its own batch.
        assertEquals("LOT1 3,LOT2 7", q("select group_concat(batchno,' ',cast(ttlpcsqty as signed) order by batchno) from sr_transindetail2"));
    }

    /**
     * Selects line 0 of f and presses its Batch button; the dialog goes into dialog[0], and the
     * returned click ends when the dialog closes.
     */
    private static CompletableFuture<Void> openBatchDialog(SR_TransInFrm f, JDialog[] dialog) {
        edt(() -> ((JTable) WmsJobs.f(f, "jTable1")).changeSelection(0, 0, false, false));
        CompletableFuture<JDialog> shown = DialogDriver.next(sr_transinfrmdetail.class);
        // The click does not return while the dialog is open, so it runs through
        // DialogDriver.later; the caller waits on the returned future once the dialog is hidden.
        CompletableFuture<Void> batch = DialogDriver.later(() -> ((javax.swing.AbstractButton) WmsJobs.f(f, "bBatch")).doClick());
        dialog[0] = DialogDriver.await(shown);
        return batch;
    }
}
