/*
 * Checks two things through Product Information. First, a product's rack and batch rows open the
 * rack form and the batch form on that rack or batch. Second, a decimal price typed into the price
 * grid is saved. Mouse clicks are simulated by calling the components' mouse listeners directly,
 * and each opened form is found as the main desktop's selected frame.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;

/** Product Information opens the rack and the batch of a product it shows. */
class ProductLinksTest {

    @BeforeEach
    void fresh() {
        TestSupport.freshDb();
        TestSupport.answer(null);
    }

    static void mouse(Component c, int id, int clicks) {
        // The event goes straight to the component's own listeners rather than through the event
        // queue. MOUSE_PRESSED goes to mousePressed; every other id goes to mouseClicked.
        MouseEvent e = new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, clicks, false);
        for (MouseListener l : c.getMouseListeners()) {
            if (id == MouseEvent.MOUSE_PRESSED) {
                l.mousePressed(e);
            } else {
                l.mouseClicked(e);
            }
        }
    }

    @Test
    void rackAndBatchOpenFromTheProduct() {
        SR_ProductFrm f = (SR_ProductFrm) open("SR_ProductFrm");
        JTable inventory = f(f, "jTable1");
        JTable racks = f(f, "jTable2");
        JTable batches = f(f, "jTable3");
        edt(() -> {
            JTextField code = f(f, "prodCode");
            code.setText("ITM001");
            // Enter in the code field loads ITM001 into the form's tables.
            DialogDriver.key(code, KeyEvent.VK_ENTER);
        });
        edt(() -> {
            for (int r = 0; r < inventory.getRowCount(); r++) {
                // This selects the inventory row of warehouse 001; the press that follows fills
                // the rack table for that row.
                if ("001".equals(String.valueOf(inventory.getValueAt(r, 0)))) {
                    inventory.changeSelection(r, 0, false, false);
                }
            }
            mouse(inventory, MouseEvent.MOUSE_PRESSED, 1);
        });
        assertEquals(3, racks.getRowCount(), "ITM001 lies on three racks of 001");
        edt(() -> {
            racks.changeSelection(1, 0, false, false);
            // A two-click event on rack row 1 opens the rack form on that rack and on warehouse
            // 001.
            mouse(racks, MouseEvent.MOUSE_CLICKED, 2);
        });
        sr_locationfrm loc = (sr_locationfrm) ((javax.swing.JDesktopPane) f(new torvirio.Main().getMainFrame(), "jDesktopPane1")).getSelectedFrame();
        assertEquals(racks.getValueAt(1, 0), ((JTextField) f(loc, "txtRackNo")).getText());
        assertEquals("001", ((JTextField) f(loc, "txtWhsCode")).getText());

        edt(() -> {
            JTabbedPane tabs = f(f, "jTabbedPane1");
            // Index 3 is the batch tab, and the click on the tab pane is what fills the batch
            // table.
            tabs.setSelectedIndex(3);
            mouse(tabs, MouseEvent.MOUSE_CLICKED, 1);
        });
        assertEquals("NOBATCH", batches.getValueAt(0, 0));
        edt(() -> {
            batches.changeSelection(0, 0, false, false);
            mouse(batches, MouseEvent.MOUSE_CLICKED, 2);
        });
        SR_BatchListFrm b = (SR_BatchListFrm) ((javax.swing.JDesktopPane) f(new torvirio.Main().getMainFrame(), "jDesktopPane1")).getSelectedFrame();
        assertEquals("ITM001", ((JTextField) f(b, "txtItemCode")).getText());
        assertEquals("NOBATCH", ((JTextField) f(b, "txtBatchNo")).getText());
        // No message may have been raised along the way.
        assertEquals(java.util.List.of(), TestSupport.messages());
    }

    /** A price with decimals typed into the Price Information grid is taken and saved. */
    @Test
    void decimalPriceIsSaved() {
        SR_ProductFrm f = (SR_ProductFrm) open("SR_ProductFrm");
        JTable prices = f(f, "jTable7");
        edt(() -> {
            JTextField code = f(f, "prodCode");
            code.setText("ITM001");
            DialogDriver.key(code, KeyEvent.VK_ENTER);
        });
        boolean[] taken = new boolean[1];
        edt(() -> {
            // Column 2 of row 0 is edited through the table's own editor, as typing would be.
            // stopCellEditing returns false if the editor rejects the text, so a refused decimal
            // shows as taken false.
            prices.changeSelection(0, 2, false, false);
            prices.editCellAt(0, 2);
            ((JTextField) prices.getEditorComponent()).setText("3750.5");
            taken[0] = prices.getCellEditor().stopCellEditing();
        });
        assertTrue(taken[0], "the price editor takes 3750.5");
        toolbar("Save");
        // Row 0 of the price grid is price list HJP, and the stored price must keep its .5.
        assertEquals(3750.5, Double.parseDouble(q("select price from itemprice where itemcode='ITM001' and pricecode='HJP'")));
    }
}
