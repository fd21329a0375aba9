package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Statement;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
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

/** The Report/Form > Inventory Report forms: each runs its own execute() on the seed data. */
public class InventoryReportFormsTest {

    @BeforeAll
    static void setUp() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        // ITM001 in warehouse 001: 24 received on 2024-03-01, 10 issued on 2024-03-05
        try (Statement st = appsettinghandler.getDb().getConnection().createStatement()) {
            st.execute("insert into goodsreceipt (docentry, docnum, docdate, whscode, docStatus) values (1, 5001, '2024-03-01', '001', 'C')");
            st.execute("insert into goodsreceiptdetail1 (docentry, linenum, itemcode, whscode, quantity) values (1, 0, 'ITM001', '001', 24)");
            st.execute("insert into goodsissue (docentry, docnum, docdate, whsCode, docStatus) values (1, 7001, '2024-03-05', '001', 'C')");
            st.execute("insert into goodsissuedetail1 (docentry, linenum, itemcode, whscode, quantity) values (1, 0, 'ITM001', '001', 10)");
        }
        TestSupport.messages();
    }

    @AfterEach
    void closeViewers() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer) {
                w.dispose();
            }
        }
    }

    /** Every text the filled report shows, one " | " after each. */
    public static String text(JasperPrint jp) {
        assertTrue(jp.getPages().size() > 0, "the report has no pages");
        StringBuilder sb = new StringBuilder();
        for (JRPrintPage page : jp.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    sb.append(((JRPrintText) e).getFullText()).append(" | ");
                }
            }
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T c(Container root, String name) {
        Component found = find(root, name);
        if (found == null) {
            throw new AssertionError("no component " + name);
        }
        return (T) found;
    }

    private static Component find(Container root, String name) {
        for (Component child : root.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fills the named fields: text fields take the text, date fields MM/dd/yyyy. */
    public static void set(Container f, String... nameValue) throws Exception {
        for (int i = 0; i < nameValue.length; i += 2) {
            Component comp = c(f, nameValue[i]);
            if (comp instanceof KazaoCalendarDate) {
                ((KazaoCalendarDate) comp).setDate(nameValue[i + 1]);
            } else {
                ((JTextComponent) comp).setText(nameValue[i + 1]);
            }
        }
    }

    @Test
    void skuByRackListsTheRacksOfTheRangeAndNeedsAWarehouse() throws Exception {
        SR_StockCard f = new SR_StockCard();
        f.execute();
        assertEquals(List.of("Warehouse Code is empty"), TestSupport.messages());
        assertNull(f.jasperPrint);
        set(f, "whsCode", "001", "rackNoFr", "B", "rackNoTo", "B-99");
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("B-01-02 | ITM002 | Instant noodles | NOBATCH | 2099-12-31 | 2 | 0 | 48"), t);
        assertFalse(t.contains("A-01-01"), t);
    }

    @Test
    void stockCardListsTheMovementsWithTheBalanceAndNeedsAnItem() throws Exception {
        StokRpt f = new StokRpt();
        set(f, "whsCode", "001");
        f.execute();
        assertEquals(List.of("Item Code is empty"), TestSupport.messages());
        set(f, "itemCode", "ITM001", "date1", "03/04/2024");
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("2024-03-01 | Incoming | 5,001 | Mineral water 600ml | 24 | 0 | 24"), t);
        assertFalse(t.contains("Outgoing"), t);
        set(f, "date1", "12/31/2024");
        f.execute();
        assertTrue(text(f.jasperPrint).contains("2024-03-05 | Outgoing | 7,001 | Mineral water 600ml | 0 | 10 | 14"));
    }

    @Test
    void itemByLocationShowsTheRacksOfAnItem() throws Exception {
        SR_RptItemByLocation f = new SR_RptItemByLocation();
        set(f, "itemCodeFr", "ITM002", "itemCodeTo", "ITM002");
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("001 | ITM002 | Instant noodles | B-01-02 | B | FOD | 02 | Y | 2 | 0 | 48"), t);
        assertFalse(t.contains("ITM001"), t);
    }

    @Test
    void stockMutationShowsOpeningInOutAndClosingAndRefusesAReversedPeriod() throws Exception {
        frmmutasi_stock_wms f = new frmmutasi_stock_wms();
        set(f, "whsCode", "001", "dateFr", "03/02/2024", "dateTo", "03/31/2024");
        f.execute();
        String t = text(f.jasperPrint);
        // on hand 270 now; in the period 10 went out
        assertTrue(t.contains("ITM001 | Mineral water 600ml | 280 | 0 | 10 | 270"), t);
        assertTrue(t.contains("ITM002 | Instant noodles | 48 | 0 | 0 | 48"), t);
        set(f, "dateFr", "04/01/2024");
        f.jasperPrint = null;
        f.execute();
        assertEquals(List.of("From Date is after To Date"), TestSupport.messages());
        assertNull(f.jasperPrint);
    }

    @Test
    void agingBatchReportsShowTheBatchesPerItemAndPerRack() throws Exception {
        frmAgingBatchReport f = new frmAgingBatchReport();
        set(f, "whsCode", "001", "date1", "12/31/2098");
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("ITM001 | Mineral water 600ml | NOBATCH | Default batch"), t);
        assertTrue(t.contains("2099-12-31 |"), t);
        assertTrue(t.contains("| 0 | 270 |") || t.contains("| 1 | 270 |"), t);

        frmAgingBatchDetailReport d = new frmAgingBatchDetailReport();
        set(d, "itemCodeFr", "ITM001", "itemCodeTo", "ITM001", "date1", "12/31/2098");
        d.execute();
        t = text(d.jasperPrint);
        assertTrue(t.contains("001 | A-01-01 | ITM001 | Mineral water 600ml | NOBATCH"), t);
        assertTrue(t.contains("001 | B-01-01 | ITM001"), t);
        assertFalse(t.contains("ITM002"), t);
    }

    @Test
    void itemPriceListShowsThePricesOfOnePriceList() throws Exception {
        frmRptItemPriceList f = new frmRptItemPriceList();
        set(f, "priceCode", "HPD");
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("ITM001 | Mineral water 600ml | HPD | Purchase price | 2,800 | 2020-01-01 | 2099-12-31"), t);
        assertFalse(t.contains("3,500"), t);
    }

    @Test
    void quantityStockShowsOnHandInInnersAndPieces() throws Exception {
        frmRptquantitystockreport f = new frmRptquantitystockreport();
        set(f, "whsCode", "001", "itemCodeFr", "ITM001", "itemCodeTo", "ITM001");
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("ITM001 | Mineral water 600ml | 001 | 12 | 22 | 6 | 270"), t);
        assertFalse(t.contains("ITM002"), t);
    }

    @Test
    void barcodePrintStagesAndPrintsOnlyTheTickedItems() throws Exception {
        frmbarcode_print f = new frmbarcode_print();
        f.execute();
        assertEquals(List.of("No item is ticked to print"), TestSupport.messages());
        set(f, "itemCodeFr", "ITM001", "itemCodeTo", "ITM002");
        ((AbstractButton) c(f, "btnLoad")).doClick();
        JTable table = c(f, "tblItems");
        assertEquals(2, table.getRowCount());
        table.setValueAt(Boolean.FALSE, 1, 0);
        f.execute();
        String t = text(f.jasperPrint);
        assertTrue(t.contains("ITM001 | Mineral water 600ml | 8990001000011"), t);
        assertFalse(t.contains("ITM002"), t);
    }
}
