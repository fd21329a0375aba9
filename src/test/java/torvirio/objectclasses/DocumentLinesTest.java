/*
 * Saves document headers with their line lists and reads them back. Goods issues and incoming
 * transactions go through doUpdate and InitData. The incoming test also adds put-away batch rows
 * by plain SQL, then loads the document through intransactionext and getbatchinfo. The last test
 * needs no database and checks that a delivery line turns outgoing batch rows into incoming ones.
 * All tests share one setup that switches racking off in preference.
 */
package torvirio.objectclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.objectclasses.racking.bufferingmb.intransactionext;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2col;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2col;

/** Document line records saved and read back through their header and line-list classes. */
class DocumentLinesTest {

    /** Racking off: the lines are stored as given (with racking on, put-away and picking set the quantities). */
    @BeforeAll
    static void db() throws SQLException {
        TestSupport.freshDb();
        TestSupport.login();
        sql("update preference set Useracking='N'");
    }

    /**
     * Binds each value to the ? placeholders in order, since JDBC indexes start at 1, and returns
     * the number of rows changed. Try-with-resources closes the statement even when executeUpdate
     * throws.
     */
    private static int sql(String statement, Object... values) throws SQLException {
        try (PreparedStatement ps = appsettinghandler.getDb().getConnection().prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            return ps.executeUpdate();
        }
    }

    /**
     * Builds one line in warehouse 001 whose VisOrder equals its line number. LineTotal is derived
     * as qty * price, so 12 at 3000 gives 36000.
     */
    private static goodsissuedetail1 issueLine(int lineNum, String item, double qty, double price) {
        goodsissuedetail1 od = new goodsissuedetail1();
        od.setDocEntry(1);
        od.setLineNum(lineNum);
        od.setItemCode(item);
        od.setQuantity(qty);
        od.setPrice(price);
        od.setLineTotal(qty * price);
        od.setWhsCode("001");
        od.setVisOrder(lineNum);
        return od;
    }

    @Test
    void goodsIssueLinesAreSavedAndLoadedBack() {
        goodsissue o = new goodsissue();
        // Insert() is called before the setters, and the dates below are given as MM/dd/yyyy.
        o.Insert();
        o.setDocNum(0);
        o.setDocDate("01/15/2024");
        o.setDocDueDate("01/15/2024");
        o.setCustmrCode("C0001");
        o.setWhsCode("001");
        o.setShipToCode("");
        o.setTranType("1");
        o.setComments("two lines");
        o.getDetail1().add(issueLine(1, "ITM001", 24, 3500));
        o.getDetail1().add(issueLine(2, "ITM002", 12, 3000));
        assertTrue(o.doUpdate());

        goodsissue back = new goodsissue();
        // Reloads by the entry that doUpdate gave o, passed as text; the second argument is left
        // empty.
        assertTrue(back.InitData(o.getDocEntry().toString(), ""));
        assertEquals("C0001", back.getCustmrCode());
        assertEquals(2, back.getDetail1().size());
        // Find takes a line number and returns the list index for get, so lines are matched by
        // LineNum, not by their position in the reloaded list.
        goodsissuedetail1 l1 = back.getDetail1().get(back.getDetail1().Find(1));
        assertEquals("ITM001", l1.getItemCode());
        assertEquals(24.0, l1.getQuantity());
        assertEquals(3500.0, l1.getPrice());
        assertEquals("001", l1.getWhsCode());
        goodsissuedetail1 l2 = back.getDetail1().get(back.getDetail1().Find(2));
        assertEquals("ITM002", l2.getItemCode());
        // 36000 is 12 * 3000 as set in issueLine, so the stored total comes back unchanged.
        assertEquals(36000.0, l2.getLineTotal());
    }

    @Test
    void incomingLinesGetTheBatchesOfTheirPutAway() throws SQLException {
        intransaction o = new intransaction();
        o.Insert();
        o.setDocNum(0);
        o.setDocDate("01/16/2024");
        o.setDocDueDate("01/16/2024");
        o.setCustmrCode("S0001");
        o.setTranType("1");
        for (int i = 1; i <= 2; i++) {
            intransactiondetail1 od = new intransactiondetail1();
            od.setDocEntry(1);
            od.setLineNum(i);
            od.setItemCode(i == 1 ? "ITM001" : "ITM003");
            od.setQuantity(i == 1 ? 48.0 : 6.0);
            od.setPrice(1000.0);
            od.setWhsCode("001");
            o.getDetail1().add(od);
        }
        assertTrue(o.doUpdate());
        // the racking put-away of the ITM001 line (line 1) into two batches, as sr_transin stores it
        sql("insert into sr_transindetail1 (docentry, linenum, basetype, baseentry, baseline, itemcode, whscode,"
                + " rackno, ttlpcsqty) values (1, 1, ?, ?, 1, 'ITM001', '001', 'A-01-01', 48)", o.getObjType(), o.getDocEntry());
        sql("insert into sr_transindetail2 (docentry, linenum, baseline, itemcode, whscode, rackno, batchno, expiredate,"
                + " ttlpcsqty) values (1, 1, 1, 'ITM001', '001', 'A-01-01', 'B-LATE', '2026-06-30', 30),"
                + " (1, 2, 1, 'ITM001', '001', 'A-01-01', 'B-EARLY', '2025-03-31', 18)");

        // the MB buffer reads only lines whose item has a universal code (the seed's bpitem of partner 00SMB00)
        intransactionext oin = new intransactionext(appsettinghandler.getDb());
        // getbatchinfo is called after InitData, once the lines are loaded to attach batches to.
        assertTrue(oin.InitData(o.getDocEntry().toString(), ""));
        oin.getbatchinfo();
        intransactiondetail1 water = null;
        intransactiondetail1 oil = null;
        // Lines are told apart by item code, not by order; any line other than ITM001 is taken as
        // the ITM003 one.
        for (intransactiondetail1 d : oin.getDetail1()) {
            if (d.getItemCode().equals("ITM001")) {
                water = d;
            } else {
                oil = d;
            }
        }
        sr_transindetail2col batches = (sr_transindetail2col) water.getBatchInfo();
        assertEquals(2, batches.size());
        // B-EARLY expires 2025-03-31, before B-LATE's 2026-06-30, so it comes first although it
        // was inserted second; index 1 is then B-LATE with 30.
        assertEquals("B-EARLY", batches.get(0).getBatchNo(), "ordered by expiry");
        assertEquals(30.0, batches.get(1).getTtlPcsQty());
        assertEquals("U-ITM001", water.getUniversalcode());
        // The ITM003 line has no put-away rows, so its batch list is empty rather than null.
        assertEquals(0, ((sr_transindetail2col) oil.getBatchInfo()).size());
    }

    @Test
    void deliveryLineTakesOutBatchesAsInBatches() {
        // The outgoing list is built with null arguments and filled by hand.
        sr_transoutdetail2col out = new sr_transoutdetail2col(null, null);
        sr_transoutdetail2 b = new sr_transoutdetail2();
        b.setBatchNo("B1");
        b.setExpireDate("2025-12-31");
        b.setTtlPcsQty(12.0);
        out.add(b);

        deliverydetail1 d = new deliverydetail1();
        // setBatchInfo takes the outgoing list, yet getBatchInfo returns an incoming
        // sr_transindetail2col. Batch number, expiry and quantity carry over, as the checks on its
        // single row show.
        d.setBatchInfo(out);
        sr_transindetail2col in = d.getBatchInfo();
        assertEquals(1, in.size());
        assertEquals("B1", in.get(0).getBatchNo());
        assertEquals("2025-12-31", in.get(0).getExpireDate());
        assertEquals(12.0, in.get(0).getTtlPcsQty());
    }
}
