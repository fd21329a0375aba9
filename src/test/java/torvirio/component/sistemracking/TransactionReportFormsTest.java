/*
 * Seeds one shared database once with one document of each SR transaction kind, a two-line stock
 * opname and a goods receipt, then checks each transaction and analytical report form against
 * those documents. Each test opens its form through the menu item of the same name and sets the
 * form's fields directly. It then presses the toolbar's Execute and reads every text element of
 * the JasperPrint the form keeps in its private jasperPrint field. Refusals are checked through
 * TestSupport.messages: confirm calls it before each click, and refused expects the next call to
 * return exactly one message. Every test uses the same main frame and database, and closeViewers
 * disposes the report windows after each test.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.menuItem;

import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.component.MainFrame;
import torvirio.component.ReceiptReportWMS;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentry;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail1;

/**
 * The transaction and analytical report forms of Report/Form: opened from their menu items, run by
 * the toolbar's Execute (or, for the two older forms without the report interface, by their own
 * execute), and the filled report checked against the documents made in setUp and the seed.
 */
class TransactionReportFormsTest {

    /**
     * The main window shared by every test; open and confirm search its content pane for the
     * desktop and the toolbar by type.
     */
    static MainFrame mf;

    @BeforeAll
    static void setUp() throws Exception {
        TestSupport.freshDb();
        mf = TestSupport.mainFrame();
        // Gives YES_OPTION as the answer to option dialogs, so the saves below go ahead without a
        // person answering.
        TestSupport.answer(JOptionPane.YES_OPTION);
        // one document of each kind, made by the SR transaction forms and the object classes
        edt(() -> {
            SR_TransInFrm in = new SR_TransInFrm();
            in.newData();
            in.addLine("001", "ITM003", "A-01-02", 60d);
            in.saveData();
            SR_TransOutFrm out = new SR_TransOutFrm();
            out.newData();
            out.addLine("001", "ITM002", "B-01-02", 100d);
            out.saveData();
            SR_TransTranferFrm tr = new SR_TransTranferFrm();
            tr.newData();
            tr.addLine("001", "ITM001", "A-01-01", "A-01-03", 24d);
            tr.saveData();
            sr_transadjustbatchlistfrm adj = new sr_transadjustbatchlistfrm();
            adj.newData();
            adj.addLine("001", "ITM001", "B-01-01", "NOBATCH", "I", 10d);
            adj.saveData();
        });
        // The stock opname document that SR_RptStockOpnameEntry prints as document 1 and
        // SR_RptCycleCount sums.
        sr_soentry so = new sr_soentry(null);
        so.Insert();
        so.setDocNum(0);
        so.setproc_Type("1");
        // Each row is rack, item, base quantity, counted quantity; for ITM001 the count of 210
        // against 216 gives the -6 variance, and the ITM002 row counts 0 against 0.
        String[][] lines = {{"A-01-01", "ITM001", "216", "210"}, {"B-01-02", "ITM002", "0", "0"}};
        for (String[] l : lines) {
            sr_soentrydetail1 d = new sr_soentrydetail1();
            d.setWhsCode("001");
            d.setRackNo(l[0]);
            d.setItemCode(l[1]);
            d.setBaseTtlPcsQty(Double.valueOf(l[2]));
            d.setTtlPcsQty(Double.valueOf(l[3]));
            so.getDetail1().add(d);
        }
        assertTrue(so.doUpdate());
        // A goods receipt of 12 ITM003 from S0001 into warehouse 001, the document the receipt
        // report lists.
        intransaction gr = new intransaction();
        gr.Insert();
        gr.setDocNum(0);
        gr.setCustmrCode("S0001");
        gr.setTranType("1");
        intransactiondetail1 gd = new intransactiondetail1();
        gd.setDocEntry(1);
        gd.setLineNum(1);
        gd.setItemCode("ITM003");
        gd.setQuantity(12.0);
        gd.setWhsCode("001");
        gr.getDetail1().add(gd);
        assertTrue(gr.doUpdate());
        // Takes the messages the saves raised and drops them.
        TestSupport.messages();
    }

    /**
     * Execute may open JasperViewer windows, which are top-level frames outside the desktop, so
     * each one still open is disposed here.
     */
    @AfterEach
    void closeViewers() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer) {
                f.dispose();
            }
        }
    }

    /** Clicks the menu item of that name and returns the form it brought up. */
    @SuppressWarnings("unchecked")
    static <T extends JInternalFrame> T open(String name) throws Exception {
        edt(() -> menuItem(name).doClick());
        // The form a menu item opened is the desktop's selected frame, and its simple class name
        // must equal the menu item name, so an item that opens a different form fails here.
        JDesktopPane desk = (JDesktopPane) TestSupport.named(mf.getContentPane(), null, JDesktopPane.class);
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        T f = (T) desk.getSelectedFrame();
        assertEquals(name, f.getClass().getSimpleName());
        return f;
    }

    /** Presses the toolbar's Execute (MainFrame's Confirm) for the selected form. */
    static void confirm() throws Exception {
        TestSupport.messages();
        JToolBar bar = (JToolBar) TestSupport.named(mf.getContentPane(), null, JToolBar.class);
        for (Component c : bar.getComponents()) {
            // The Execute button is found by its tooltip text; if no toolbar button has it, the
            // method throws AssertionError.
            if (c instanceof JButton && "Execute".equals(((JButton) c).getToolTipText())) {
                edt(() -> ((JButton) c).doClick());
                return;
            }
        }
        throw new AssertionError("no Execute button");
    }

    /** Every text of the report the form last filled (its jasperPrint field). */
    static List<String> texts(JInternalFrame form) throws Exception {
        // getDeclaredField looks only at the form's own class, so a form that inherits jasperPrint
        // fails here with NoSuchFieldException.
        java.lang.reflect.Field f = form.getClass().getDeclaredField("jasperPrint");
        f.setAccessible(true);
        JasperPrint jp = (JasperPrint) f.get(form);
        // The field keeps the last filled report, so after a refused Execute it still holds the
        // previous one; tests read it only after a run that succeeds.
        assertFalse(jp.getPages().isEmpty());
        List<String> out = new ArrayList<>();
        for (JRPrintPage p : jp.getPages()) {
            for (JRPrintElement e : p.getElements()) {
                if (e instanceof JRPrintText) {
                    // Numbers are compared as the report prints them, for example "60" rather than
                    // "60.0".
                    out.add(((JRPrintText) e).getFullText());
                }
            }
        }
        return out;
    }

    static void refused(String message) {
        assertEquals(List.of(message), TestSupport.messages());
    }

    @Test
    void putAwayFormReprintsTheDocumentsOfTheRange() throws Exception {
        SR_RptPutAwayForm f = open("SR_RptPutAwayForm");
        // With only From filled, document 1 is printed, and one print-log row for user admin is
        // written to sr_transin_print.
        f.docNumFr.setText("1");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Put Away Form", "Cooking oil 1L", "A-01-02", "60")), t.toString());
        assertEquals("1", TestSupport.q("select count(*) from sr_transin_print where audituser='admin'"));

        // The refusals come in this order: empty From, From 2 greater than To 1, a To of x, then
        // the range 7 to 9, in which no put-away document exists.
        f.docNumFr.setText("");
        confirm();
        refused("Please choose the document number");
        f.docNumFr.setText("2");
        f.docNumTo.setText("1");
        confirm();
        refused("From document number must not be greater than To document number");
        f.docNumFr.setText("7");
        f.docNumTo.setText("x");
        confirm();
        refused("Document number must be a number");
        f.docNumTo.setText("9");
        confirm();
        refused("No put away document from 7 to 9");
    }

    @Test
    void pickingListFormReprintsAndCountsThePrint() throws Exception {
        SR_RptPickingListForm f = open("SR_RptPickingListForm");
        f.docNumFr.setText("1");
        f.docNumTo.setText("1");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Picking List", "Instant noodles", "B-01-02", "48")), t.toString());
        // A single reprint of document 1 leaves its print counter at 1.
        assertEquals("1", TestSupport.q("select prntcounter from sr_transout where docnum=1"));
    }

    @Test
    void rackTransferFormPrintsEitherForm() throws Exception {
        SR_RptTransferForm f = open("SR_RptTransferForm");
        f.docNumFr.setText("1");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Rack Transfer Form", "Mineral water 600ml", "A-01-01", "A-01-03")), t.toString());
        // The same range printed again with the let-down option gives the other form title.
        f.rbLetDown.setSelected(true);
        confirm();
        assertTrue(texts(f).contains("Let Down / Splitting Form"));
    }

    @Test
    void serviceLevelShowsAskedAgainstPicked() throws Exception {
        SR_RptServiceLevelByDoc f = open("SR_RptServiceLevelByDoc");
        f.whsCode.setText("001");
        f.chkOption.setSelected(true);
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Service Level Pick Order", "100", "48", "48.00")), t.toString());

        // An unknown warehouse is refused; the warehouse is then cleared so the next run is
        // refused for the From date of 01/02/2099 instead.
        f.whsCode.setText("009");
        confirm();
        refused("Warehouse 009 cannot be found");
        f.whsCode.setText("");
        f.dateFr.setDate("01/02/2099");
        confirm();
        refused("From date must not be after To date");
    }

    @Test
    void pickOrderStatisticCountsTheDaysDocuments() throws Exception {
        SR_RptPickOrderStatistic f = open("SR_RptPickOrderStatistic");
        confirm();
        List<String> t = texts(f);
        // the picking document (100 asked, 48 picked) and the out document of the rack transfer (24, 24)
        assertTrue(t.containsAll(List.of("Pick Order Statistic Report", "2", "124", "72")), t.toString());
    }

    @Test
    void transferMonitoringFiltersByStatus() throws Exception {
        SR_RptTransferMonitoring f = open("SR_RptTransferMonitoring");
        // The rack transfer from A-01-01 to A-01-03 shows as Open, and no line for A-01-03 appears
        // once Closed is chosen.
        f.rbOpen.setSelected(true);
        confirm();
        List<String> t = texts(f);
        // 24 asked, and the line keeps the 24 the out and in documents moved
        assertTrue(t.containsAll(List.of("Transfer Monitoring Report", "Open", "Mineral water 600ml", "A-01-03", "24")), t.toString());
        f.rbClosed.setSelected(true);
        confirm();
        assertFalse(texts(f).contains("A-01-03"));
    }

    @Test
    void stockOpnameReportShowsTheVariance() throws Exception {
        SR_RptStockOpnameEntry f = open("SR_RptStockOpnameEntry");
        // Document 1 is the opname made in setUp, where 210 counted against 216 gives -6.
        f.docNum.setText("1");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Stock Opname Report", "Mineral water 600ml", "216", "210", "-6")), t.toString());
        f.docNum.setText("");
        confirm();
        refused("Please choose the document number");
    }

    @Test
    void cycleCountSumsTheCountsByItem() throws Exception {
        SR_RptCycleCount f = open("SR_RptCycleCount");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Cycle Count Report", "Mineral water 600ml", "Instant noodles", "-6", "0.00", "100.00")), t.toString());
        // With the option ticked, Instant noodles, whose opname line counts 0 against 0, is left
        // out, and Mineral water with its -6 stays.
        f.chkOption.setSelected(true);
        confirm();
        t = texts(f);
        assertTrue(t.contains("Mineral water 600ml"));
        assertFalse(t.contains("Instant noodles"));
    }

    @Test
    void adjustmentFormReportListsTheAdjustments() throws Exception {
        SR_RptAdjustmentForm f = open("SR_RptAdjustmentForm");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Adjustment Form Report", "NOBATCH", "Increase", "B-01-01", "10")), t.toString());
    }

    @Test
    void inventoryStatusComparesStockWithTheRacks() throws Exception {
        frmInvStsByProductRpt f = open("frmInvStsByProductRpt");
        // Warehouse 001 lists all three seeded items; a blank warehouse is refused.
        f.whsCode.setText("001");
        confirm();
        List<String> t = texts(f);
        assertTrue(t.containsAll(List.of("Inventory Status By Product Report", "Mineral water 600ml", "Instant noodles", "Cooking oil 1L")), t.toString());
        f.whsCode.setText("");
        confirm();
        refused("Please choose the warehouse");
    }

    @Test
    void receiptReportFormAndBatchInfoReport() throws Exception {
        ReceiptReportWMS r = open("ReceiptReportWMS");
        // ReceiptReportWMS and sr_batchno are run through their own execute on the event dispatch
        // thread rather than through the toolbar's Execute.
        edt(r::execute);
        List<String> t = texts(r);
        assertTrue(t.containsAll(List.of("Receipt Report", "S0001", "ITM003", "Cooking oil 1L")), t.toString());

        sr_batchno b = open("sr_batchno");
        edt(b::execute);
        t = texts(b);
        assertTrue(t.containsAll(List.of("Batch Number Report", "NOBATCH", "Instant noodles", "B-01-02", "48")), t.toString());
    }
}
