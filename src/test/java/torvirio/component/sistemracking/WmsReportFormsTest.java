/*
 * Creates three documents through the object classes with racking turned off: a receipt of 12
 * ITM003, an issue of 10 ITM001 and a transfer of 5 ITM002 from 001 to 002. It then turns racking
 * back on and tests each WMS report form against those documents and the seed. The forms' fields
 * are reached by reflection through their declared names, searched up the class chain, and are set
 * on the event dispatch thread. run clears the form's jasperPrint, presses the toolbar's Execute
 * and returns the report just filled. xls exports that report with JRXlsExporter and reads the
 * first sheet back with POI. The main frame and database are shared by all tests; one test changes
 * goodsissue.racksts and sets it back to O.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.menuItem;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.component.MainFrame;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.interwhstransaction.goodstransferdetail1;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;

/**
 * The WMS report forms: each opened from its menu item, run by the
 * toolbar's Execute, and its filled report checked against the seed and the three documents made
 * in setUp (a receipt of 12 ITM003, an issue of 10 ITM001, a transfer of 5 ITM002 from 001 to 002).
 */
class WmsReportFormsTest {

    static MainFrame mf;

    @BeforeAll
    static void setUp() throws Exception {
        TestSupport.freshDb();
        mf = TestSupport.mainFrame();
        // The issue and the transfer are both dated today, as MM/dd/yyyy text for their date
        // setters.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        // without racking: a receipt with racking takes only what the racks hold (none for ITM003)
        sql("update preference set Useracking='N'");
        intransaction gr = new intransaction();
        gr.Insert();
        gr.setDocNum(0);
        gr.setCustmrCode("S0001");
        gr.setTranType("1");
        intransactiondetail1 grl = new intransactiondetail1();
        grl.setDocEntry(1);
        grl.setLineNum(1);
        grl.setItemCode("ITM003");
        grl.setQuantity(12.0);
        grl.setWhsCode("001");
        gr.getDetail1().add(grl);
        assertTrue(gr.doUpdate());
        // Issue of 10 ITM001 from warehouse 001 to C0001 at price 1, so the line total is 10 × 1 =
        // 10.
        goodsissue gi = new goodsissue();
        gi.Insert();
        gi.setDocNum(0);
        gi.setDocDate(today);
        gi.setDocDueDate(today);
        gi.setCustmrCode("C0001");
        gi.setWhsCode("001");
        gi.setShipToCode("");
        gi.setTranType("1");
        goodsissuedetail1 gil = new goodsissuedetail1();
        gil.setDocEntry(1);
        gil.setLineNum(1);
        gil.setItemCode("ITM001");
        gil.setQuantity(10d);
        gil.setPrice(1d);
        gil.setLineTotal(10d);
        gil.setWhsCode("001");
        gi.getDetail1().add(gil);
        assertTrue(gi.doUpdate());
        // The from and to warehouses are set on both the header and the line: 5 ITM002 from 001 to
        // 002.
        goodstransfer gt = new goodstransfer();
        gt.Insert();
        gt.setDocNum(0);
        gt.setDocDate(today);
        gt.setDocDueDate(today);
        gt.setFrWhsCode("001");
        gt.setToWhsCode("002");
        gt.setTranType("1");
        goodstransferdetail1 gtl = new goodstransferdetail1();
        gtl.setDocEntry(1);
        gtl.setLineNum(1);
        gtl.setItemCode("ITM002");
        gtl.setQuantity(5d);
        gtl.setFrWhsCode("001");
        gtl.setToWhsCode("002");
        gt.getDetail1().add(gtl);
        assertTrue(gt.doUpdate());
        // Racking is set back to Y once the three documents are saved, so every report runs with
        // racking on.
        sql("update preference set Useracking='Y'");
        TestSupport.messages();
    }

    /**
     * Runs one statement on the application's own connection; try-with-resources closes the
     * statement but leaves the connection open.
     */
    static void sql(String s) throws Exception {
        try (Statement st = appsettinghandler.getDb().getConnection().createStatement()) {
            st.execute(s);
        }
    }

    @AfterEach
    void closeViewers() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer) {
                f.dispose();
            }
        }
    }

    /** Clicks the menu item of that name and returns the form it brought up. */
    static JInternalFrame open(String name) throws Exception {
        edt(() -> menuItem(name).doClick());
        JDesktopPane desk = (JDesktopPane) TestSupport.named(mf.getContentPane(), null, JDesktopPane.class);
        return desk.getSelectedFrame();
    }

    /**
     * Walks from the form's class up through its superclasses and returns the first field of that
     * name, whatever its access; a subclass field therefore hides a parent's field of the same
     * name, and AssertionError is thrown if no class declares it.
     */
    static Object field(Object form, String name) throws Exception {
        for (Class<?> c = form.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(form);
            } catch (NoSuchFieldException ex) {
                // look in the parent class
            }
        }
        throw new AssertionError("no field " + name);
    }

    static void type(Object form, String name, String text) throws Exception {
        // Throws ClassCastException if the named field is not a text field.
        JTextField t = (JTextField) field(form, name);
        edt(() -> t.setText(text));
    }

    static void tick(Object form, String name, boolean on) throws Exception {
        // AbstractButton covers both the check boxes and the radio buttons the tests tick.
        AbstractButton b = (AbstractButton) field(form, name);
        edt(() -> b.setSelected(on));
    }

    /** Presses the toolbar's Execute for the selected form and returns the report it filled. */
    static JasperPrint run(JInternalFrame form) throws Exception {
        // jasperPrint is set to null on the first class that declares it, so a run that fills
        // nothing fails assertNotNull instead of returning the report from the previous run.
        for (Class<?> c = form.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("jasperPrint");
                f.setAccessible(true);
                f.set(form, null);
                break;
            } catch (NoSuchFieldException ex) {
                // look in the parent class
            }
        }
        JToolBar bar = (JToolBar) TestSupport.named(mf.getContentPane(), null, JToolBar.class);
        for (Component c : bar.getComponents()) {
            if (c instanceof JButton && "Execute".equals(((JButton) c).getToolTipText())) {
                edt(() -> ((JButton) c).doClick());
                // The field is read right after the click, so the report must already be filled by
                // the time the click's handling returns.
                JasperPrint jp = (JasperPrint) field(form, "jasperPrint");
                assertNotNull(jp, "no report filled");
                assertFalse(jp.getPages().isEmpty());
                return jp;
            }
        }
        throw new AssertionError("no Execute button");
    }

    static List<String> texts(JasperPrint jp) {
        List<String> out = new ArrayList<>();
        for (JRPrintPage p : jp.getPages()) {
            for (JRPrintElement e : p.getElements()) {
                if (e instanceof JRPrintText) {
                    out.add(((JRPrintText) e).getFullText());
                }
            }
        }
        return out;
    }

    /** Saves the report as the viewer's XLS save does and returns the texts of its first sheet. */
    static List<String> xls(JasperPrint jp) throws Exception {
        // The temporary file is deleted when the JVM exits.
        File file = File.createTempFile("report-", ".xls");
        file.deleteOnExit();
        JRXlsExporter ex = new JRXlsExporter();
        ex.setExporterInput(new SimpleExporterInput(jp));
        ex.setExporterOutput(new SimpleOutputStreamExporterOutput(file));
        ex.exportReport();
        List<String> out = new ArrayList<>();
        try (HSSFWorkbook wb = new HSSFWorkbook(new java.io.FileInputStream(file))) {
            for (Row r : wb.getSheetAt(0)) {
                for (Cell c : r) {
                    // Cell.toString gives numeric cells as doubles, which is why the XLS checks
                    // expect "5.0", "12.0" and "10.0" rather than the report's "5", "12" and "10".
                    out.add(c.toString());
                }
            }
        }
        return out;
    }

    @Test
    void stockCardRunsFromTheSeedBalanceThroughTheIssue() throws Exception {
        JInternalFrame f = open("frmstock_card_wms");
        // With the item range limited to ITM001, the card runs from the opening 276 through the
        // outgoing 10 to 276 − 10 = 266, and no other item appears.
        type(f, "whsCode", "001");
        type(f, "itemCodeFr", "ITM001");
        type(f, "itemCodeTo", "ITM001");
        List<String> t = texts(run(f));
        assertTrue(t.containsAll(List.of("Stock Card", "Mineral water 600ml", "Opening balance", "276", "Outgoing", "10", "266")), t.toString());
        assertFalse(t.contains("Instant noodles"));
    }

    @Test
    void incomingReportSummaryAndByProduct() throws Exception {
        JInternalFrame f = open("frmgreceipt_wms");
        List<String> t = texts(run(f));
        assertTrue(t.containsAll(List.of("Incoming Report (Summary)", "S0001", "PT Pemasok Utama", "12")), t.toString());
        // The Detail option switches the same run to the by-product layout; with the customer From
        // set to T, the receipt's line from S0001 no longer shows.
        tick(f, "joptReport_type_Detail", true);
        t = texts(run(f));
        assertTrue(t.containsAll(List.of("Incoming Report (By Product)", "Cooking oil 1L", "12")), t.toString());
        type(f, "jtxtcustmrcodeFr", "T");
        assertFalse(texts(run(f)).contains("Cooking oil 1L"));
    }

    @Test
    void outgoingReportSummaryAndByProduct() throws Exception {
        JInternalFrame f = open("frmgissue_wms");
        List<String> t = texts(run(f));
        assertTrue(t.containsAll(List.of("Outgoing Report (Summary)", "C0001", "Toko Maju", "10")), t.toString());
        tick(f, "joptReport_type_Detail", true);
        t = texts(run(f));
        assertTrue(t.containsAll(List.of("Outgoing Report (By Product)", "Mineral water 600ml", "10")), t.toString());
    }

    @Test
    void interwarehouseReportAndItsXlsVariant() throws Exception {
        JInternalFrame f = open("frmgtransfer_wms");
        // To warehouse 002 selects the transfer; brand IM keeps ITM002 and brand AQ drops it, and
        // the Excel option is ticked before the XLS export is checked.
        type(f, "jtxtwhsCodeTo", "002");
        List<String> t = texts(run(f));
        assertTrue(t.containsAll(List.of("Interwarehouse Report", "001", "002", "Instant noodles", "5")), t.toString());
        tick(f, "jchckExcel", true);
        type(f, "jtxtBrandCode", "IM");
        List<String> x = xls(run(f));
        assertTrue(x.containsAll(List.of("Interwarehouse Report", "ITM002", "Instant noodles", "5.0")), x.toString());
        type(f, "jtxtBrandCode", "AQ");
        assertFalse(texts(run(f)).contains("ITM002"));
    }

    @Test
    void putAwayAndPickingStatusFilterByStatus() throws Exception {
        JInternalFrame in = open("frmincoming_putaway_sts");
        List<String> t = texts(run(in));
        // The receipt is listed as not put away, and it drops out once the first status option is
        // chosen.
        assertTrue(t.containsAll(List.of("Incoming Put Away Status Report", "Cooking oil 1L", "Not put away")), t.toString());
        tick(in, "joptputawaysts_1", true);
        assertFalse(texts(run(in)).contains("Cooking oil 1L"));

        // Marking every goods issue C makes the issue show as Picked under the first option and
        // disappear under the second; it is set back to O afterwards because the other tests share
        // the database.
        sql("update goodsissue set racksts='C'");
        JInternalFrame out = open("frmoutgoing_picking_sts");
        tick(out, "joptputawaysts_1", true);
        t = texts(run(out));
        assertTrue(t.containsAll(List.of("Outgoing Picking Status Report", "Mineral water 600ml", "Picked")), t.toString());
        tick(out, "joptputawaysts_2", true);
        assertFalse(texts(run(out)).contains("Mineral water 600ml"));
        sql("update goodsissue set racksts='O'");
    }

    @Test
    void incomingFormPrintsFormReportAndXls() throws Exception {
        JInternalFrame f = open("frmgreceipt_wms_form");
        // jRadioButton2 gives the form layout, whose header text begins with Document 1 and
        // includes S0001; jRadioButton1 gives the report layout, where brand BM keeps ITM003 and
        // brand AQ drops it.
        tick(f, "jRadioButton2", true);
        List<String> t = texts(run(f));
        assertTrue(t.containsAll(List.of("Form Penerimaan Barang", "Cooking oil 1L", "12")), t.toString());
        assertTrue(t.stream().anyMatch(s -> s.startsWith("Document 1 ") && s.contains("S0001")), t.toString());
        tick(f, "jRadioButton1", true);
        type(f, "jtxtBrandCode", "BM");
        t = texts(run(f));
        assertTrue(t.containsAll(List.of("Report Penerimaan Barang", "PT Pemasok Utama", "ITM003")), t.toString());
        tick(f, "jchckExcel", true);
        assertTrue(xls(run(f)).containsAll(List.of("Report Penerimaan Barang", "ITM003", "12.0")));
        type(f, "jtxtBrandCode", "AQ");
        assertFalse(texts(run(f)).contains("ITM003"));
    }

    @Test
    void outgoingFormPrintsFormReportAndXls() throws Exception {
        JInternalFrame f = open("frmgissue_wms_form");
        // The form's window title is checked before any run.
        assertEquals("Form Pengeluaran Barang", f.getTitle());
        tick(f, "jRadioButton2", true);
        List<String> t = texts(run(f));
        assertTrue(t.containsAll(List.of("Form Pengeluaran Barang", "Mineral water 600ml", "10")), t.toString());
        tick(f, "jRadioButton1", true);
        tick(f, "jchckExcel", true);
        assertTrue(xls(run(f)).containsAll(List.of("Report Pengeluaran Barang", "Toko Maju", "ITM001", "10.0")));
    }

    @Test
    void varianceInventoryAgainstRacks() throws Exception {
        JInternalFrame f = open("frmVarSIVsWms");
        // With 001 in the Vendor field, Instant noodles shows 97 against 102, a variance of 97 −
        // 102 = -5.
        type(f, "Vendor", "001");
        List<String> t = texts(run(f));
        // seed: every item's stock equals its racks; the receipt (12, not put away) and the issue
        // (10, not picked from a rack) make the two variances
        assertTrue(t.containsAll(List.of("Variance Stock Inventory vs WMS Report", "Instant noodles", "97", "102", "-5")), t.toString());
        // The second choice with jCheckBox1 ticked adds Cooking oil at 12 and the -10 variance,
        // plus a line of rack quantities; the third choice leaves Cooking oil out.
        edt(() -> ((JComboBox<?>) field(f, "jcmbYop")).setSelectedIndex(1));
        tick(f, "jCheckBox1", true);
        t = texts(run(f));
        assertTrue(t.containsAll(List.of("Cooking oil 1L", "12", "-10", "  A-01-01 = 240, B-01-01 = 24, C-01-02 = 12")), t.toString());
        edt(() -> ((JComboBox<?>) field(f, "jcmbYop")).setSelectedIndex(2));
        assertFalse(texts(run(f)).contains("Cooking oil 1L"));
    }
}
