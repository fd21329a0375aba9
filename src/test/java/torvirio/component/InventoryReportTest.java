package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.component.sistemracking.InventoryReportFormsTest;

/** Report/Form > Inventory Report > "Inventory Report": the inventory rows of a warehouse. */
class InventoryReportTest {

    @Test
    void inventoryReportListsTheItemsOfTheWarehouse() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        InventoryReport f = new InventoryReport();
        InventoryReportFormsTest.set(f, "whsCode", "001");
        f.execute();
        String t = InventoryReportFormsTest.text(f.jasperPrint);
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer) {
                w.dispose();
            }
        }
        assertTrue(t.contains("001 | Main Warehouse | ITM001 | Mineral water 600ml | 270 | 0 | 0 | 270"), t);
        assertFalse(t.contains("Second Warehouse"), t);
    }
}
