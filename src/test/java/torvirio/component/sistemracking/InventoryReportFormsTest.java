/*
 * Opens each Inventory Report form through its menu item and fills its fields by component name.
 * It presses the toolbar's Execute and reads the filled JasperPrint from the form by reflection.
 * The report's text is then checked against the seed data plus one receipt and one issue, both
 * inserted once for the whole class. Tests that also check a refusal run Execute with a field left
 * empty and expect a null report and exactly one message. The database and main frame are shared
 * by every test; viewer frames are disposed after each.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.menuItem;

import java.awt.Component;
import java.awt.Frame;
import java.sql.Statement;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kazao.calendar.KazaoCalendarDate;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.component.MainFrame;

/**
 * Report/Form > Inventory Report: each form opened from its menu item, filled in, run by the
 * toolbar's Execute, and its filled report checked against the seed (plus two documents).
 */
class InventoryReportFormsTest {

    /**
     * Main frame shared by every test and built once in setUp; open and execute search its content
     * pane for the desktop and the toolbar.
     */
    static MainFrame mf;

    @BeforeAll
    static void setUp() throws Exception {
        // Done once per class, not per test, so every test reads the same data.
        TestSupport.freshDb();
        mf = TestSupport.mainFrame();
        // ITM001 in warehouse 001: 24 received on 2024-03-01, 10 issued on 2024-03-05
        try (Statement st = appsettinghandler.getDb().getConnection().createStatement()) {
            // Receipt 5001 brings 24 of ITM001 into 001 on 2024-03-01, and issue 7001 takes 10 out
            // on 2024-03-05. The stock card and stock mutation tests are worked from these two.
            st.execute("insert into goodsreceipt (docentry, docnum, docdate, whscode, docStatus) values (1, 5001, '2024-03-01', '001', 'C')");
            st.execute("insert into goodsreceiptdetail1 (docentry, linenum, itemcode, whscode, quantity) values (1, 0, 'ITM001', '001', 24)");
            st.execute("insert into goodsissue (docentry, docnum, docdate, whsCode, docStatus) values (1, 7001, '2024-03-05', '001', 'C')");
            st.execute("insert into goodsissuedetail1 (docentry, linenum, itemcode, whscode, quantity) values (1, 0, 'ITM001', '001', 10)");
        }
        TestSupport.messages();
    }

    @AfterEach
    void closeViewers() {
        // Any JasperViewer frame still open is disposed after each test so viewer windows do not
        // gather across the class.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer) {
                f.dispose();
            }
        }
    }

    /** Clicks the menu item of that name; the form it brought up, with the named fields filled. */
    static JInternalFrame open(String name, String... fieldValue) throws Exception {
        edt(() -> menuItem(name).doClick());
        JDesktopPane desk = (JDesktopPane) TestSupport.named(mf.getContentPane(), null, JDesktopPane.class);
        JInternalFrame f = desk.getSelectedFrame();
        // The selected frame must be of the class named like the menu item that was clicked.
        assertEquals(name, f.getClass().getSimpleName());
        set(f, fieldValue);
        return f;
    }

    /** Text fields take the text, date fields MM/dd/yyyy. */
    static void set(JInternalFrame f, String... fieldValue) {
        edt(() -> {
            // fieldValue alternates component name and value; an odd count reads past the end and
            // throws.
            for (int i = 0; i < fieldValue.length; i += 2) {
                Component c = TestSupport.named(f, fieldValue[i], null);
                // Date components take MM/dd/yyyy text through setDate; any other named component
                // is cast to a text component, and the cast fails otherwise.
                if (c instanceof KazaoCalendarDate) {
                    ((KazaoCalendarDate) c).setDate(fieldValue[i + 1]);
                } else {
                    ((JTextComponent) c).setText(fieldValue[i + 1]);
                }
            }
        });
    }

    /** Presses the toolbar's Execute for the selected form; the report it filled, or null. */
    static JasperPrint execute(JInternalFrame form) throws Exception {
        JToolBar bar = (JToolBar) TestSupport.named(mf.getContentPane(), null, JToolBar.class);
        for (Component c : bar.getComponents()) {
            // The button is found by its tooltip, not by a component name.
            if (c instanceof JButton && "Execute".equals(((JButton) c).getToolTipText())) {
                edt(() -> ((JButton) c).doClick());
                // The report is read from the form's private jasperPrint field as soon as the
                // click returns.
                java.lang.reflect.Field f = form.getClass().getDeclaredField("jasperPrint");
                f.setAccessible(true);
                JasperPrint jp = (JasperPrint) f.get(form);
                // Resetting the field to null means a later refused Execute leaves null here
                // instead of the previous report; refused relies on this.
                f.set(form, null);
                return jp;
            }
        }
        throw new AssertionError("no Execute button");
    }

    /** Every text of the filled report, each followed by " | ". */
    static String text(JasperPrint jp) {
        // An empty report fails here with its own message rather than at a less telling contains
        // check.
        assertFalse(jp.getPages().isEmpty(), "the report has no pages");
        StringBuilder sb = new StringBuilder();
        for (JRPrintPage page : jp.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    // Texts are joined in page and element order, so tests match runs of
                    // neighbouring cells, such as "a | b | c", as one substring.
                    sb.append(((JRPrintText) e).getFullText()).append(" | ");
                }
            }
        }
        return sb.toString();
    }

    static void refused(JInternalFrame f, String message) throws Exception {
        // The result is discarded so the list checked after Execute holds only what Execute
        // raised. The refusal must give exactly this message and no report.
        TestSupport.messages();
        assertNull(execute(f));
        assertEquals(List.of(message), TestSupport.messages());
    }

    @Test
    void skuByRackListsTheRacksOfTheRangeAndNeedsAWarehouse() throws Exception {
        JInternalFrame f = open("SR_StockCard");
        refused(f, "Warehouse Code is empty");
        set(f, "whsCode", "001", "rackNoFr", "B", "rackNoTo", "B-99");
        String t = text(execute(f));
        assertTrue(t.contains("B-01-02 | ITM002 | Instant noodles | NOBATCH | 2099-12-31 | 2 | 0 | 48"), t);
        assertFalse(t.contains("A-01-01"), t);
    }

    @Test
    void stockCardListsTheMovementsWithTheBalanceAndNeedsAnItem() throws Exception {
        JInternalFrame f = open("StokRpt", "whsCode", "001");
        refused(f, "Item Code is empty");
        set(f, "itemCode", "ITM001", "date1", "03/04/2024");
        String t = text(execute(f));
        assertTrue(t.contains("2024-03-01 | Incoming | 5001 | Mineral water 600ml | 24 | 0 | 24"), t);
        assertFalse(t.contains("Outgoing"), t);
        set(f, "date1", "12/31/2024");
        t = text(execute(f));
        assertTrue(t.contains("2024-03-05 | Outgoing | 7001 | Mineral water 600ml | 0 | 10 | 14"), t);
    }

    @Test
    void itemByLocationShowsTheRacksOfAnItem() throws Exception {
        JInternalFrame f = open("SR_RptItemByLocation", "itemCodeFr", "ITM002", "itemCodeTo", "ITM002");
        String t = text(execute(f));
        assertTrue(t.contains("001 | ITM002 | Instant noodles | B-01-02 | B | FOD | 02 | Y | 2 | 0 | 48"), t);
        assertFalse(t.contains("ITM001"), t);
    }

    @Test
    void stockMutationShowsOpeningInOutAndClosingAndRefusesAReversedPeriod() throws Exception {
        JInternalFrame f = open("frmmutasi_stock_wms", "whsCode", "001", "dateFr", "03/02/2024", "dateTo", "03/31/2024");
        String t = text(execute(f));
        // 276 on hand now; in the period 10 went out, so it opened with 286
        assertTrue(t.contains("ITM001 | Mineral water 600ml | 286 | 0 | 10 | 276"), t);
        assertTrue(t.contains("ITM002 | Instant noodles | 102 | 0 | 0 | 102"), t);
        set(f, "dateFr", "04/01/2024");
        // From 04/01/2024 lies after To 03/31/2024, so Execute is refused.
        refused(f, "From Date is after To Date");
    }

    @Test
    void agingBatchReportsShowTheBatchesPerItemAndPerRack() throws Exception {
        JInternalFrame f = open("frmAgingBatchReport", "whsCode", "001", "date1", "12/31/2098");
        String t = text(execute(f));
        // Age worked through: from date1 2098-12-31 to expiry 2099-12-31 is 365 days, and 276 is
        // ITM001's on-hand in 001.
        assertTrue(t.contains("ITM001 | Mineral water 600ml | NOBATCH | Default batch | "), t);
        assertTrue(t.contains(" | 2099-12-31 | "), t);
        assertTrue(t.contains(" | 365 | 276 | "), t);

        // The detail report splits ITM001 by rack: A-01-01 holds 240 of the 276, and B-01-01 is
        // listed too.
        f = open("frmAgingBatchDetailReport", "itemCodeFr", "ITM001", "itemCodeTo", "ITM001", "date1", "12/31/2098");
        t = text(execute(f));
        assertTrue(t.contains("001 | A-01-01 | ITM001 | Mineral water 600ml | NOBATCH | "), t);
        assertTrue(t.contains(" | 365 | 240 | "), t);
        assertTrue(t.contains("001 | B-01-01 | ITM001"), t);
        assertFalse(t.contains("ITM002"), t);
    }

    @Test
    void inventoryReportListsTheItemsOfTheWarehouse() throws Exception {
        JInternalFrame f = open("InventoryReport", "whsCode", "001");
        String t = text(execute(f));
        assertTrue(t.contains("001 | Main Warehouse | ITM001 | Mineral water 600ml | 276 | 0 | 0 | 276"), t);
        assertFalse(t.contains("Second Warehouse"), t);
    }

    @Test
    void itemPriceListShowsThePricesOfOnePriceList() throws Exception {
        // Only price list HPD is reported: its purchase price 2,800 appears, and 3,500 must not.
        JInternalFrame f = open("frmRptItemPriceList", "priceCode", "HPD");
        String t = text(execute(f));
        assertTrue(t.contains("ITM001 | Mineral water 600ml | HPD | Purchase price | 2,800 | 2020-01-01 | 2099-12-31"), t);
        assertFalse(t.contains("3,500"), t);
    }

    @Test
    void quantityStockShowsOnHandInInnersAndPieces() throws Exception {
        JInternalFrame f = open("frmRptquantitystockreport", "whsCode", "001", "itemCodeFr", "ITM001", "itemCodeTo", "ITM001");
        String t = text(execute(f));
        // Pieces worked through: 276 on hand at 12 per inner is 23 inners and 0 loose pieces,
        // since 23 × 12 = 276.
        assertTrue(t.contains("ITM001 | Mineral water 600ml | 001 | 12 | 23 | 0 | 276"), t);
        assertFalse(t.contains("ITM002"), t);
    }

    @Test
    void barcodePrintStagesAndPrintsOnlyTheTickedItems() throws Exception {
        JInternalFrame f = open("frmbarcode_print");
        // Nothing is loaded yet, so no item is ticked and Execute is refused.
        refused(f, "No item is ticked to print");
        set(f, "itemCodeFr", "ITM001", "itemCodeTo", "ITM002");
        edt(() -> ((AbstractButton) TestSupport.named(f, "btnLoad", null)).doClick());
        JTable table = (JTable) TestSupport.named(f, "tblItems", null);
        assertEquals(2, table.getRowCount());
        // Column 0 is the tick; clearing row 1, ITM002, leaves only ITM001 to print.
        edt(() -> table.setValueAt(Boolean.FALSE, 1, 0));
        String t = text(execute(f));
        assertTrue(t.contains("ITM001 | Mineral water 600ml | 8990001000011"), t);
        assertFalse(t.contains("ITM002"), t);
        // The ticked items are also staged in item_print under audituser admin, and group_concat
        // must give ITM001 alone.
        try (Statement st = appsettinghandler.getDb().getConnection().createStatement();
                java.sql.ResultSet rs = st.executeQuery("select group_concat(itemcode) from item_print where audituser='admin'")) {
            assertTrue(rs.next());
            assertEquals("ITM001", rs.getString(1));
        }
    }
}
