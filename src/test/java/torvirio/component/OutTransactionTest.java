/*
 * Drives the Outgoing Transaction form through its toolbar on a freshly seeded database, then
 * checks the stored rows with SQL. Each test starts from newIssueOf12Itm001, an unsaved issue of
 * one line. Saving it writes the goods issue and a rack picking document, which are linked through
 * docnumout, and lowers both rack stock and warehouse stock. Later steps reload, print, search or
 * refuse the issue.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.component.sistemracking.SrTransactionFormsTest;
import torvirio.objectclasses.outtransaction.goodsissue;

/**
 * Outgoing Transaction, used as its menu item opens it. Racking is on in the seed, so the save
 * picks the issue off the racks: whole inners from the pick faces B-01-01 and B-01-02.
 */
class OutTransactionTest {

    @BeforeEach
    void setUp() {
        // A fresh database and login per test keep the counts and stock figures below independent
        // of test order.
        TestSupport.freshDb();
        TestSupport.login();
        // The yes answer is queued before any dialog appears, so every confirmation raised during
        // the test is accepted without blocking.
        TestSupport.answer(JOptionPane.YES_OPTION);
        // The messages gathered so far are read and dropped, so later contains checks see only
        // what this test raised.
        TestSupport.messages();
    }

    /** Outgoing Transaction as its menu item opens it, with a new issue of 12 x ITM001 to C0001 from 001, not yet saved. */
    private static OutTransaction newIssueOf12Itm001() {
        OutTransaction f = (OutTransaction) WmsJobs.open("OutTransaction");
        // Another yes is queued after opening, so a question asked by New is also accepted.
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        // The header fields and the first line are set on the Swing event thread, where the form's
        // listeners run.
        TestSupport.edt(() -> {
            f.Vendor.setText("C0001");
            f.whscode.setText("001");
            f.addLine("ITM001", 12d);
        });
        return f;
    }

    @Test
    void goodsIssueStoresWhatItsPickingMovedAndIsPrinted() throws Exception {
        OutTransaction f = newIssueOf12Itm001();
        TestSupport.edt(() -> {
            f.addLine("ITM002", 24d);
            // Adding ITM002 fills its price from the item, so row index 1 already shows 3000
            // before Save.
            assertEquals(3000d, (Double) f.model.getValueAt(1, OutTransaction.COL_PRICE));
        });
        WmsJobs.toolbar("Save");
        assertTrue(TestSupport.messages().contains("Data saved"));
        // each line keeps what its picking took, and warehouse and rack stock move by it once
        assertEquals("ITM001 12 42000,ITM002 24 72000", TestSupport.q("select group_concat(concat(itemcode,' ',cast(quantity as signed),"
                + "' ',cast(linetotal as signed)) order by linenum) from goodsissuedetail1"));
        // There is one picking row per issue line: baseline carries the issue's line number, and
        // ttlpcsqty is what was taken from that rack.
        assertEquals("B-01-01 1 12,B-01-02 2 24", TestSupport.q("select group_concat(concat(rackno,' ',baseline,' ',cast(ttlpcsqty as signed))"
                + " order by linenum) from sr_transoutdetail1"));
        // These are the quantities left on each pick face after the pick, not the quantities
        // issued.
        assertEquals(12d, SrTransactionFormsTest.stock("B-01-01", "ITM001"));
        assertEquals(24d, SrTransactionFormsTest.stock("B-01-02", "ITM002"));
        // Warehouse 001 on-hand falls by exactly 12 and 24, so a sum counted twice would show
        // here.
        assertEquals("264 78", TestSupport.q("select concat(cast(sum(case when itemcode='ITM001' then onhand end) as signed),' ',"
                + "cast(sum(case when itemcode='ITM002' then onhand end) as signed)) from inventory where whscode='001'"));
        String picking = TestSupport.q("select docnumout from goodsissue");
        // The issue's docnumout must equal the docnum of the picking document whose refftype names
        // this form.
        assertEquals(picking, TestSupport.q("select docnum from sr_transout where refftype='Outgoing Transaction'"));

        TestSupport.edt(() -> {
            // A separate form instance proves the lines come back from the database, not from f's
            // table model.
            OutTransaction g = new OutTransaction();
            g.moveFirst();
            assertEquals(2, g.model.getRowCount());
            assertEquals(24d, g.model.getValueAt(1, OutTransaction.COL_QTY));
            // printData fills jasperPrint, and two lines fit on one page.
            g.printData();
            assertEquals(1, g.jasperPrint.getPages().size());
        });
        // a Purchase Return of 24 + 24 after it takes B-01-01's last inner and the loose pieces of C-01-02
        ErpDocumentsTest.typeAndSave(WmsJobs.open("PurchaseReturn"), "S0001");
        assertEquals("ITM001 24,ITM002 24", TestSupport.q("select group_concat(concat(itemcode,' ',cast(quantity as signed)) order by linenum) from purchasereturndetail1"));
    }

    @Test
    void aGoodsIssueKeepsTheQuotesTypedInItsReferenceAndRemarks() {
        OutTransaction f = newIssueOf12Itm001();
        ErpForms.text(f, "VendorRef", "Tom's SO");
        ErpForms.text(f, "Remarks", "Tom's van");
        WmsJobs.toolbar("Save");
        assertEquals("Tom's SO|Tom's van", TestSupport.q("select concat(ref2, '|', comments) from goodsissue"));
        // The messages from the first save are cleared, so the next check proves the second save
        // succeeded.
        TestSupport.messages();
        ErpForms.text(f, "Remarks", "Tom's second van");
        WmsJobs.toolbar("Save");
        assertTrue(TestSupport.messages().contains("Data saved"));
        // The query returns a single row, so the second save updated the same issue rather than
        // inserting another.
        assertEquals("Tom's SO|Tom's second van", TestSupport.q("select concat(ref2, '|', comments) from goodsissue"));
    }

    @Test
    void aGoodsIssueIsFoundByAReferenceWithAQuote() {
        OutTransaction f = newIssueOf12Itm001();
        ErpForms.text(f, "VendorRef", "Tom's SO");
        WmsJobs.toolbar("Save");
        goodsissue g = new goodsissue();
        // InitDatabyref2 returns true when an issue with that ref2 is found and loads it, so
        // getDocNum matches the stored docnum.
        assertTrue(g.InitDatabyref2("Tom's SO"));
        assertEquals(TestSupport.q("select docnum from goodsissue"), g.getDocNum().toString());
    }

    @Test
    void unknownCustomerIsRefused() throws Exception {
        // Everything runs on the event thread and calls saveData directly, so the refusal message
        // is already collected when it is checked.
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
