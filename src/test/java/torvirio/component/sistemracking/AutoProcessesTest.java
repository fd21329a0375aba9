/*
 * Tests the Auto PutAway and Auto Picking forms and the console autorun pass against documents
 * inserted with plain SQL. Receipts use object type 36 and issues use 37, which are the base types
 * the queries later filter on. The form tests follow one sequence: insert the pending document,
 * press jButton1 to list it, press jButton5, queue a YES or NO answer, run the toolbar's Execute,
 * and then clear the answer. Results are read from the summed pieces in sr_transindetail1 and
 * sr_transoutdetail1, from racksts, from the print-queue tables and from the report viewers closed
 * by closeViewers. The two "Run Auto" tests poll the timer-driven tick with waitUntil and untick
 * it before they end so it stops running.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.*;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import autorun.autorunmode;
import torvirio.TestSupport;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.goodsissueext;
import torvirio.objectclasses.racking.bufferingmb.orderext;
import torvirio.objectclasses.racking.bufferingmb.purchasereturnextcls;
import torvirio.objectclasses.racking.bufferingmb.sr_returnprocesslogcls;

/** Auto PutAway, Auto Compile Picking Process and the console autorun tick. */
class AutoProcessesTest {

    @BeforeEach
    void fresh() {
        // Every test starts from a fresh database with no queued dialog answer.
        TestSupport.freshDb();
        TestSupport.answer(null);
    }

    /** A goods receipt of 24 ITM003 into 001, dated today, not yet racked. */
    static void pendingReceipt() {
        // Object type 36 is the base type that the console test later sums on, and 'GR-REF' is the
        // value the Reference column shows; the line total is 24 × 15500 = 372000.
        sql("insert into goodsreceipt (docentry, docnum, docdate, docduedate, custmrcode, ref2, objtype, docstatus) values (1, 1, curdate(), curdate(), 'S0001', 'GR-REF', 36, 'O')");
        sql("insert into goodsreceiptdetail1 (docentry, linenum, itemcode, quantity, openqty, price, linetotal, whscode, visorder, objtype) values (1, 1, 'ITM003', 24, 24, 15500, 372000, '001', 1, 36)");
    }

    /** An outgoing transaction of 24 ITM001 from 001 to C0001, dated today, not yet picked. */
    static void pendingIssue() {
        // Object type 37 matches the basetype=37 filters on the picking details; the line total is
        // 24 × 3500 = 84000.
        sql("insert into goodsissue (docentry, docnum, docdate, docduedate, custmrcode, objtype, docstatus) values (1, 1, curdate(), curdate(), 'C0001', 37, 'O')");
        sql("insert into goodsissuedetail1 (docentry, linenum, itemcode, quantity, openqty, price, linetotal, whscode, visorder, objtype) values (1, 1, 'ITM001', 24, 24, 3500, 84000, '001', 1, 37)");
    }

    static void click(Object form, String button) {
        // doClick runs on the Swing thread, so any handler it triggers sees the form in a
        // consistent state.
        edt(() -> ((JButton) f(form, button)).doClick());
    }

    @Test
    void autoPutAwayCompilesTheSelectedReceipt() {
        // The form is opened before the receipt exists, so the receipt can only appear through the
        // search that jButton1 runs.
        AutoPutAwayProcess_normal f = (AutoPutAwayProcess_normal) open("AutoPutAwayProcess_normal");
        pendingReceipt();
        click(f, "jButton1");
        DefaultTableModel model = f(f, "model");
        assertEquals(1, model.getRowCount());
        assertEquals("Incoming Transaction", model.getValueAt(0, 7));
        // The Customer column joins the partner's code and name with a hyphen.
        assertEquals("S0001-PT Pemasok Utama", model.getValueAt(0, 3), "Customer column");
        assertEquals("GR-REF", model.getValueAt(0, 5), "Reference column");
        click(f, "jButton5");
        // Printing is switched off so this run opens no report viewer.
        edt(() -> ((JCheckBox) f(f, "chckprint")).setSelected(false));
        // Messages are drained first so the list checked below holds only the confirmation prompt
        // and the completion notice.
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Execute");
        TestSupport.answer(null);
        assertEquals(List.of("System will start to run Auto Put Away Process, Continue?", "Auto Compile Put Away Process Completed"), TestSupport.messages());
        // In a fresh database the first put-away gets number 1, and the grid reports it in column
        // 8.
        assertEquals("1", String.valueOf(model.getValueAt(0, 8)), "put-away number in the status column");
        assertEquals("24", q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where itemcode='ITM003'"));
        // After compiling, the receipt's racksts becomes 'C'.
        assertEquals("C", q("select racksts from goodsreceipt"));
    }

    @Test
    void autoPutAwayListsAReceiptOfAPartnerWithNoArea() {
        AutoPutAwayProcess_normal f = (AutoPutAwayProcess_normal) open("AutoPutAwayProcess_normal");
        // Deletes S0001's area setting (optional code '00'); the receipt must still be listed
        // without it.
        sql("delete from custoptsettdetail1 where ownercode='S0001' and optionalcode='00'");
        pendingReceipt();
        click(f, "jButton1");
        assertEquals(1, ((DefaultTableModel) f(f, "model")).getRowCount(), "no area asked for, so the receipt is listed");
    }

    @Test
    void autoPutAwayPrintsWhatItCompiled() {
        AutoPutAwayProcess_normal f = (AutoPutAwayProcess_normal) open("AutoPutAwayProcess_normal");
        pendingReceipt();
        // Print is on and preview is off; the run should then queue the put-away for print and
        // show one viewer.
        edt(() -> {
            ((JCheckBox) f(f, "chckprint")).setSelected(true);
            ((JCheckBox) f(f, "chckpreview")).setSelected(false);
        });
        click(f, "jButton1");
        click(f, "jButton5");
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Execute");
        TestSupport.answer(null);
        // The print queue holds put-away 1 for the admin user.
        assertEquals("1", q("select docnum from sr_transin_print where audituser='admin'"));
        assertEquals(1, closeViewers().size(), "sr_01G shown");
    }

    @Test
    void autoPutAwayCanceledLeavesTheReceiptOpen() {
        AutoPutAwayProcess_normal f = (AutoPutAwayProcess_normal) open("AutoPutAwayProcess_normal");
        pendingReceipt();
        click(f, "jButton1");
        click(f, "jButton5");
        TestSupport.messages();
        // NO declines the run, so no put-away should be made.
        TestSupport.answer(JOptionPane.NO_OPTION);
        toolbar("Execute");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Auto Put Away Process Canceled"));
        // Racksts stays 'O', so the receipt is still pending.
        assertEquals("O", q("select racksts from goodsreceipt"));
    }

    @Test
    void autoPickingCompilesTheOutgoingTransaction() {
        AutoPickingProcess f = (AutoPickingProcess) open("AutoPickingProcess");
        pendingIssue();
        edt(() -> {
            ((JTextField) f(f, "jTextField3")).setText("001");
            ((JCheckBox) f(f, "chckpreview")).setSelected(false);
        });
        click(f, "jButton1");
        DefaultTableModel model = f(f, "model");
        assertEquals(1, model.getRowCount());
        assertEquals("Outgoing Transaction", model.getValueAt(0, 7));
        click(f, "jButton5");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Execute");
        TestSupport.answer(null);
        TestSupport.messages();
        // All 24 pieces of the issue are picked against base type 37.
        assertEquals("24", q("select cast(sum(ttlpcsqty) as signed) from sr_transoutdetail1 where itemcode='ITM001' and basetype=37"));
        // the picking of the issue (a let-down from the pallet rack to the pick face comes first)
        assertEquals(q("select h.docnum from sr_transout h join sr_transoutdetail1 d on d.docentry=h.docentry where d.basetype=37"),
                String.valueOf(model.getValueAt(0, 8)));
        // At least one viewer is required rather than exactly one.
        assertTrue(closeViewers().size() >= 1, "picking list (sr_02) shown");
    }

    /** The print after a run queues the picking the run made, not a document that a listed issue held before. */
    @Test
    void autoPickingPrintsOnlyThePickingItMade() {
        AutoPickingProcess f = (AutoPickingProcess) open("AutoPickingProcess");
        pendingIssue();
        // Picking 50 already exists for reference '2', and issue 2 below points to it through
        // docnumout, so both issues are listed.
        sql("insert into sr_transout (docentry, docnum, docdate, refftype, reffno) values (50, 50, curdate(), 'Outgoing Transaction', '2')");
        sql("insert into goodsissue (docentry, docnum, docdate, docduedate, custmrcode, objtype, docstatus, docnumout) values (2, 2, curdate(), curdate(), 'C0001', 37, 'O', 50)");
        sql("insert into goodsissuedetail1 (docentry, linenum, itemcode, quantity, openqty, price, linetotal, whscode, visorder, objtype) values (2, 1, 'ITM002', 12, 12, 4500, 54000, '001', 1, 37)");
        edt(() -> {
            ((JTextField) f(f, "jTextField3")).setText("001");
            ((JCheckBox) f(f, "chckpreview")).setSelected(false);
        });
        click(f, "jButton1");
        // Both the new issue and the one already picked appear in the grid.
        assertEquals(2, ((DefaultTableModel) f(f, "model")).getRowCount());
        click(f, "jButton5");
        TestSupport.answer(JOptionPane.YES_OPTION);
        toolbar("Execute");
        TestSupport.answer(null);
        closeViewers();
        // The print queue must hold only the docnum of this run's basetype-37 picking; a queued
        // picking 50 would also appear in the group_concat.
        assertEquals(q("select h.docnum from sr_transout h join sr_transoutdetail1 d on d.docentry=h.docentry where d.basetype=37"),
                q("select group_concat(docnum) from sr_transout_print where audituser='admin'"));
        assertEquals("0", q("select prntcounter from sr_transout where docnum=50"), "the older document is not counted as printed again");
    }

    @Test
    void autoPickingCanceled() {
        AutoPickingProcess f = (AutoPickingProcess) open("AutoPickingProcess");
        pendingIssue();
        edt(() -> ((JTextField) f(f, "jTextField3")).setText("001"));
        click(f, "jButton1");
        click(f, "jButton5");
        TestSupport.messages();
        TestSupport.answer(JOptionPane.NO_OPTION);
        toolbar("Execute");
        TestSupport.answer(null);
        assertTrue(TestSupport.messages().contains("Auto Picking Process Canceled"));
        // A canceled run creates no sr_transout header at all.
        assertEquals("0", q("select count(*) from sr_transout"));
    }

    /** Run Auto's tick picks the pending issue and changes the grid on the Swing thread only. */
    @Test
    void autoPickingRunAutoTickChangesTheGridOnTheSwingThread() {
        AutoPickingProcess f = (AutoPickingProcess) open("AutoPickingProcess");
        pendingIssue();
        DefaultTableModel model = f(f, "model");
        // A copy-on-write list is used because the listener may add to it from a timer thread
        // while the test thread reads it.
        List<String> offEdt = new java.util.concurrent.CopyOnWriteArrayList<>();
        edt(() -> {
            ((JTextField) f(f, "jTextField3")).setText("001");
            ((JCheckBox) f(f, "chckpreview")).setSelected(false);
            // The listener records the thread name of any model change made off the Swing thread;
            // an empty list afterwards means every change happened on the Swing thread.
            model.addTableModelListener(e -> {
                if (!javax.swing.SwingUtilities.isEventDispatchThread()) {
                    offEdt.add(Thread.currentThread().getName());
                }
            });
            ((JCheckBox) f(f, "chckauto")).doClick();
        });
        // Polls until a basetype-37 picking detail exists, which shows the tick has run.
        boolean picked = waitUntil(() -> !"0".equals(q("select count(*) from sr_transoutdetail1 where basetype=37")));
        // Unticking stops the timer before the assertions, so it cannot keep running into later
        // tests.
        edt(() -> ((JCheckBox) f(f, "chckauto")).doClick());
        assertTrue(picked, "the tick picked the issue");
        assertEquals(List.of(), offEdt, "grid changed off the Swing thread");
        assertTrue(closeViewers().size() >= 1, "picking list (sr_02) shown");
    }

    /** Run Auto's tick stops when it is unticked or the frame is closed, and runs again when ticked or reopened. */
    @Test
    void autoPickingRunAutoTickStopsWhenUntickedOrClosed() throws Exception {
        AutoPickingProcess f = (AutoPickingProcess) open("AutoPickingProcess");
        JCheckBox auto = f(f, "chckauto");
        JLabel last = f(f, "jLabel15");
        edt(() -> {
            ((JTextField) f(f, "jTextField3")).setText("001");
            // The label is cleared before ticking, so a non-empty label can only come from a run
            // made after this point.
            last.setText("");
            auto.doClick();
        });
        assertTrue(waitUntil(() -> !last.getText().isEmpty()), "ticked: runs");
        edt(() -> auto.doClick());
        assertFalse(ticksWithin(last), "unticked: no run");
        edt(() -> auto.doClick());
        assertTrue(waitUntil(() -> !last.getText().isEmpty()), "ticked again: runs");
        // Closing the frame has to stop the tick, which ticksWithin then checks.
        edt(() -> f.doDefaultCloseAction());
        assertFalse(ticksWithin(last), "closed: no run");
        // The frame is reopened from its menu item; the checkbox is expected to still be ticked,
        // so the tick resumes.
        edt(() -> TestSupport.menuItem("AutoPickingProcess").doClick());
        assertTrue(waitUntil(() -> !last.getText().isEmpty()), "reopened, still ticked: runs");
        // Unticks at the end so no run outlives the test.
        edt(() -> auto.doClick());
    }

    /** Whether the tick's "Last Run" label is set again within 1.5 s, once a tick underway has ended. */
    private static boolean ticksWithin(JLabel last) throws InterruptedException {
        // The first sleep lets a run already underway finish before the label is cleared; the
        // label is then checked after a second 1.5 s wait.
        Thread.sleep(1500);
        edt(() -> last.setText(""));
        Thread.sleep(1500);
        return !last.getText().isEmpty();
    }

    @Test
    void consoleTickCompilesPendingDocumentsOnlyWhenSwitchedOn() {
        // Login comes first because the console path runs without any form.
        TestSupport.login();
        pendingReceipt();
        pendingIssue();
        // runonce returns how many documents it compiled; the seed leaves both switches off, so
        // the count is 0.
        assertEquals(0, new autorunmode().runonce(), "both switches off in the seed");
        sql("update sr_option set auto_putaway_on_receive='Y', auto_picking_on_outgoing='Y'");
        // With both switches on, the receipt and the issue give a count of 2.
        assertEquals(2, new autorunmode().runonce());
        assertEquals("C", q("select racksts from goodsreceipt"));
        assertEquals("24", q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where basetype=36"));
        assertEquals("24", q("select cast(sum(ttlpcsqty) as signed) from sr_transoutdetail1 where basetype=37"));
        // A second pass finds nothing, because both documents are now compiled.
        assertEquals(0, new autorunmode().runonce(), "nothing left pending");
    }

    /**
     * The buffer return process's log of a sales order's purchase return and of that return's
     * goods issue: the base server, database and account without its password, and the user code
     * of the one who ran it.
     */
    @Test
    void returnProcessLogKeepsNoPasswordAndAUserCodeWithAQuote() {
        // The user code carries an apostrophe, so the log insert must cope with a quote.
        TestSupport.login().setEmplCode("O'NEIL");
        DbBean mb = new DbBean();
        orderext order = new orderext(mb);
        order.setDocEntry(5);
        purchasereturnextcls ret = new purchasereturnextcls(mb);
        ret.setDocEntry(7);
        goodsissueext issue = new goodsissueext(mb);
        issue.setDocEntry(9);
        // The log is built from the order, and each insertlog call writes one row linking a
        // document to its base.
        sr_returnprocesslogcls log = new sr_returnprocesslogcls(order);
        log.insertlog(ret, order);
        log.insertlog(issue, ret);
        // Ordered by objtype, the rows read: order 27/5 to return 33/7, then return 33/7 to issue
        // 35/9, each with the quoted user code.
        assertEquals("torvirio 27 5 33 7 O'NEIL,torvirio 33 7 35 9 O'NEIL", q("select group_concat(concat_ws(' ', basedbname,"
                + " basetype, baseentry, objtype, docentry, audituser) order by objtype) from sr_returnprocesslog"));
        // No row may store a non-empty base password.
        assertEquals("0", q("select count(*) from sr_returnprocesslog where basepwd<>''"));
    }
}
