/*
 * Exercises product records through producttblext and the rack-reset stored procedure through the
 * shared DbBean. Each test runs freshDb and then login first. The product tests build rows with
 * the product helper, save them with update and reload them by item code or id. The reset test
 * empties two item locations with plain SQL, calls the procedure once per item and reads the
 * results back with count.
 */
package torvirio.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import interfacing.objectclasses.producttblext;
import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import utils.CodeException;

/** The stored procedures of db/04_procedures.sql through the classes that call them. */
class StagingProcedureTest {

    @BeforeEach
    void setUp() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
    }

    /**
     * Builds an unsaved product. insert() is called before any setter, and the pallet quantity is
     * derived as twenty inners, so inner 12 gives pallet 240. Groups 3 to 7 are empty strings and
     * both status flags are "0". The caller must call update() to save the row.
     */
    private static producttblext product(String code, String name, double inner) throws CodeException {
        producttblext p = new producttblext();
        p.insert();
        p.setitemCode(code);
        p.setitemName(name);
        p.setinnerQty(inner);
        p.setpalletQty(inner * 20);
        p.setgroup1("AQ");
        p.setgroup2("DRK");
        p.setgroup3("");
        p.setgroup4("");
        p.setgroup5("");
        p.setgroup6("");
        p.setgroup7("");
        p.setputWmsSts("0");
        p.setputHisSts("0");
        return p;
    }

    @Test
    void productInsertGetUpdateDelete() throws Exception {
        assertTrue(product("TST01", "Test product", 12).update());

        producttblext q = new producttblext();
        // initdata takes the item code here and the id as text further down, so the same method
        // finds a product either way.
        assertTrue(q.initdata("TST01"));
        assertEquals("Test product", q.getitemName());
        assertEquals(12.0, q.getinnerQty());
        assertEquals("DRK", q.getgroup2());
        // The id is set by the save; the test only requires it to be positive.
        assertTrue(q.getid() > 0);

        q.setitemName("Renamed");
        assertTrue(q.update());
        producttblext r = new producttblext();
        assertTrue(r.initdata(String.valueOf(q.getid())));
        assertEquals("Renamed", r.getitemName());

        assertTrue(r.delete());
        // After delete, a lookup by the code returns false rather than throwing.
        assertFalse(new producttblext().initdata("TST01"));
    }

    @Test
    void productNavigationFollowsTheIdOrder() throws Exception {
        // Saved in this order so that TST01, TST02 and TST03 get rising ids, the order navigation
        // follows.
        product("TST01", "First", 6).update();
        product("TST02", "Second", 6).update();
        product("TST03", "Third", 6).update();

        producttblext p = new producttblext();
        assertTrue(p.initdata("TST02"));
        assertTrue(p.moveNext());
        assertEquals("TST03", p.getitemCode());
        // Past the last row moveNext returns false instead of wrapping round.
        assertFalse(p.moveNext());
        assertTrue(p.moveFirst());
        // moveFirst landing on TST01 requires that setup leaves no product with a lower id than
        // these three.
        assertEquals("TST01", p.getitemCode());
        // movePrevious at the first row returns false in the same way.
        assertFalse(p.movePrevious());
        assertTrue(p.moveLast());
        assertEquals("TST03", p.getitemCode());
    }

    @Test
    void resetReleasesEmptiedRacksButKeepsPermanentOnes() throws Exception {
        var db = appsettinghandler.getDb();
        // pallet rack A-01-01 (not permanent) and pick face B-01-02 (permanent) are emptied
        db.execute("update sr_itemlocate set piecesamt=0, innercount=0, pieces=0 where whscode='001' "
                + "and ((rackno='A-01-01' and itemcode='ITM001') or (rackno='B-01-02' and itemcode='ITM002'))");
        // The procedure works per item code within warehouse 001, so each emptied location needs
        // the call for its own item.
        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('001','ITM001')");
        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('001','ITM002')");

        // The emptied, non-permanent A-01-01 loses its sr_itemlocate row. The emptied B-01-02
        // keeps its row, and so does the untouched B-01-01.
        assertEquals(0, count("select count(*) from sr_itemlocate where whscode='001' and rackno='A-01-01'"));
        // count() returns column 1 of the first row, so here it reads the rack's innercount, not a
        // row count. It also needs the sr_locate row for A-01-01 to still exist.
        assertEquals(0, count("select innercount from sr_locate where whscode='001' and rackno='A-01-01'"));
        assertEquals(1, count("select count(*) from sr_itemlocate where whscode='001' and rackno='B-01-01'"));
        assertEquals(1, count("select count(*) from sr_itemlocate where whscode='001' and rackno='B-01-02'"));
    }

    /**
     * Fails the test when the query gives no row; otherwise returns the first column of the first
     * row as an int.
     */
    private static int count(String sql) throws Exception {
        ResultSet rs = appsettinghandler.getDb().executeQuery(sql);
        assertTrue(rs.next());
        return rs.getInt(1);
    }
}
