package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.component.sistemracking.SrTransactionFormsTest;

/**
 * Outgoing Transaction, used as its menu item opens it. Racking is on in the seed, so the save
 * picks the issue off the racks; the pick face B-01-02 gives whole inners, at least two (48).
 */
class OutTransactionTest {

    @BeforeEach
    void setUp() {
        TestSupport.freshDb();
        TestSupport.login();
        TestSupport.answer(JOptionPane.YES_OPTION);
        TestSupport.messages();
    }

    @Test
    void goodsIssueIsSavedWithItsPickingListAndPrinted() throws Exception {
        TestSupport.edt(() -> {
            OutTransaction f = new OutTransaction();
            f.newData();
            f.Vendor.setText("C0001");
            f.whscode.setText("001");
            f.addLine("ITM002", 48d);
            assertEquals(3000d, (Double) f.model.getValueAt(0, OutTransaction.COL_PRICE));
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            assertEquals("48", TestSupport.q("select cast(quantity as signed) from goodsissuedetail1 where itemcode='ITM002'"));
            assertEquals(0d, SrTransactionFormsTest.stock("B-01-02", "ITM002"));
            String picking = TestSupport.q("select docnumout from goodsissue");
            assertEquals(picking, TestSupport.q("select docnum from sr_transout where refftype='Outgoing Transaction'"));

            OutTransaction g = new OutTransaction();
            g.moveFirst();
            assertEquals(1, g.model.getRowCount());
            assertEquals("ITM002", g.model.getValueAt(0, OutTransaction.COL_ITEM));
            g.printData();
            assertEquals(1, g.jasperPrint.getPages().size());
        });
    }

    @Test
    void unknownCustomerIsRefused() throws Exception {
        TestSupport.edt(() -> {
            OutTransaction f = new OutTransaction();
            f.newData();
            f.Vendor.setText("NOBODY");
            f.whscode.setText("001");
            f.addLine("ITM002", 1d);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Customer cannot be found,Save data canceled"));
            assertEquals("0", TestSupport.q("select count(*) from goodsissue"));
        });
    }
}
