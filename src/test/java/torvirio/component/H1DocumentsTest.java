package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** The ERP documents (purchase order/return, sales confirmation/return, invoice) from their menu items. */
class H1DocumentsTest {

    @AfterEach
    void noAnswer() {
        TestSupport.answer(null);
    }

    /**
     * New, party by Enter, one line typed into the grid, Save (confirmed), reload through the
     * number picker, Delete: the document's job as its menu item offers it.
     */
    private static JInternalFrame enterSaveReloadDelete(String menu, String party, String header, String detail) {
        JInternalFrame f = H1Forms.open(menu);
        WmsJobs.toolbar("New");
        H1Forms.text(f, "Vendor", party);
        H1Forms.key(WmsJobs.f(f, "Vendor"), KeyEvent.VK_ENTER);
        H1Forms.text(f, "whscode", "001");
        JTable t = WmsJobs.f(f, "jTable1");
        if (H1Forms.rows(t) == 0) {
            H1Forms.key(t, KeyEvent.VK_INSERT);
        }
        H1Forms.cell(t, 0, 0, "ITM001");
        H1Forms.cell(t, 0, 2, "10");
        System.out.println("ROW " + H1Forms.at(t, 0, 0) + " " + H1Forms.at(t, 0, 2) + " " + H1Forms.at(t, 0, 3) + " " + H1Forms.at(t, 0, 4) + " rows " + H1Forms.rows(t));
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("Save");
        System.out.println("MSG " + TestSupport.messages());
        String num = WmsJobs.q("select docnum from " + header);
        assertEquals("ITM001", WmsJobs.q("select itemcode from " + detail));
        System.out.println("QTY " + WmsJobs.q("select quantity from " + detail) + " OUT " + WmsJobs.q("select concat(h.refftype,':',sum(d.ttlpcsqty)) from sr_transout h join sr_transoutdetail1 d on d.docentry=h.docentry group by h.refftype")
            + " IN " + WmsJobs.q("select concat(h.refftype,':',sum(d.ttlpcsqty)) from sr_transin h join sr_transindetail1 d on d.docentry=h.docentry group by h.refftype"));
        WmsJobs.toolbar("New");
        H1Forms.pick(f, "bNumber", num);
        assertEquals(party, H1Forms.text(f, "Vendor"));
        assertEquals("ITM001", H1Forms.at(t, 0, 0));
        WmsJobs.toolbar("Delete");
        System.out.println("MSG " + TestSupport.messages());
        // the sales documents are cancelled (status B), the purchase ones removed
        assertEquals("0", WmsJobs.q("select count(*) from " + header + " where docstatus<>'B'"));
        return f;
    }

    @Test
    void purchaseOrder() {
        enterSaveReloadDelete("PurchaseOrder", "S0001", "purchaseorder", "purchaseorderdetail1");
    }

    @Test
    void purchaseReturn() {
        enterSaveReloadDelete("PurchaseReturn", "S0001", "purchasereturn", "purchasereturndetail1");
    }

    @Test
    void salesConfirmation() {
        enterSaveReloadDelete("Delivery", "C0001", "delivery", "deliverydetail1");
    }

    @Test
    void salesReturn() {
        enterSaveReloadDelete("SalesReturn", "C0001", "`return`", "returndetail1");
    }

    @Test
    void invoice() {
        enterSaveReloadDelete("InvoicingProcess", "C0001", "invoice", "invoicedetail1");
    }
}
