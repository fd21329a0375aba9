package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** Payment Registration Entry and Payment Entry from their menu items. */
class H1PaymentFormsTest {

    @AfterEach
    void noAnswer() {
        TestSupport.answer(null);
    }

    /** New batch with a collector, Save, reload through the batch picker, Delete. */
    private static JInternalFrame batch(String menu, String table) {
        JInternalFrame f = H1Forms.open(menu);
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        H1Forms.text(f, "txtCollector", "XX");
        WmsJobs.toolbar("Save");
        assertTrue(TestSupport.messages().contains("Collector cannot be found,Save data canceled"));
        H1Forms.text(f, "txtCollector", "CL01");
        H1Forms.text(f, "txtRef", "Route 1");
        H1Forms.text(f, "txtBatchInvAmnt", "150000");
        WmsJobs.toolbar("Save");
        String batch = WmsJobs.q("select batchentry from " + table + " where ref='Route 1'");
        WmsJobs.toolbar("New");
        H1Forms.pick(f, "bBatchNo", batch);
        assertEquals("CL01", H1Forms.text(f, "txtCollector"));
        assertEquals("150,000", H1Forms.text(f, "txtBatchInvAmnt"));
        WmsJobs.toolbar("Delete");
        assertEquals("0", WmsJobs.q("select count(*) from " + table));
        return f;
    }

    @Test
    void paymentRegistration() {
        batch("PaymentRegEntry", "ar_paymentregist");
    }

    @Test
    void paymentEntry() {
        batch("PaymentRegAdv", "ar_paymententry");
    }
}
