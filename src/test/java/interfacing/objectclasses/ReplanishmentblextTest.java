/*
 * Exercises the staging records against a freshly built database, in the order the forms use:
 * insert() first, then the setters, then update() to save. The replenishment test expects its
 * table to hold only the two rows it adds, since it navigates from the first row to the last.
 */
package interfacing.objectclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** The staging records as Frmreplanishmentbl / Frmstockopnametbl drive them: insert, setters, update. */
class ReplanishmentblextTest {

    /**
     * Runs once for the class, so both tests share the same database and login.
     */
    @BeforeAll
    static void db() {
        TestSupport.freshDb();
        TestSupport.login();
    }

    private static replanishmentblext add(String item, double qty) throws Exception {
        replanishmentblext o = new replanishmentblext();
        o.insert();
        // An id of 0 lets the table assign the key; the check after the two add() calls relies on
        // the later row getting a larger id.
        o.setid(0);
        o.setreplanishDate("2024-02-01");
        o.setitemCode(item);
        o.setwhsCode("001");
        o.setonHand(5.0);
        o.setminStock(10.0);
        o.setmaxStock(100.0);
        o.setminOrder(12.0);
        o.setreOrderQty(24.0);
        o.setreplanishQty(qty);
        o.setinterface_sts("0");
        // An empty entry date is passed here, yet the reload check expects it to be filled, so the
        // record sets it when saving.
        o.setentryDate("");
        assertTrue(o.update());
        return o;
    }

    @Test
    void stagingRecordIsSavedChangedNavigatedAndDeleted() throws Exception {
        replanishmentblext first = add("ITM001", 96);
        replanishmentblext second = add("ITM002", 48);
        assertTrue(second.getid() > first.getid(), "the table gives the id");

        replanishmentblext o = new replanishmentblext();
        assertTrue(o.initdata(String.valueOf(first.getid())));
        assertEquals("ITM001", o.getitemCode());
        assertEquals("2024-02-01", o.getreplanishDate());
        assertEquals(96.0, o.getreplanishQty());
        assertEquals(24.0, o.getreOrderQty());
        assertTrue(o.getentryDate() != null && !o.getentryDate().isEmpty(), "entry date set on insert");

        o.setreplanishQty(120.0);
        assertTrue(o.update());
        assertTrue(o.moveNext());
        assertEquals("ITM002", o.getitemCode());
        // ITM002 was added last, so moving past it has to fail.
        assertFalse(o.moveNext(), "no row after the last");
        assertTrue(o.moveFirst());
        // Reading 120 on the first row shows that update() changed the existing row in place and
        // did not add a third one.
        assertEquals(120.0, o.getreplanishQty(), "the update changed the row, not added one");

        assertTrue(o.delete());
        assertTrue(o.moveNext());
        assertEquals(second.getid(), o.getid());
        // After the delete, the second row is the only one left, so nothing comes before it.
        assertFalse(o.movePrevious(), "the deleted row is gone");
    }

    @Test
    void stockCountRecordRoundTrip() throws Exception {
        stockopnametblext o = new stockopnametblext();
        o.insert();
        o.setsoDate("02/03/2024");
        o.setsoDocNum("SO-1");
        o.setitemCode("ITM001");
        o.setwhsCode("001");
        o.setonHand(270.0);
        o.setonSO(268.0);
        o.setvarQty(-2.0);
        o.setgetSts("N");
        assertTrue(o.update());

        stockopnametblext back = new stockopnametblext();
        assertTrue(back.initdata(o.getid()));
        // A date given as MM/dd/yyyy comes back in database order: 02/03/2024 reads as 2024-02-03.
        assertEquals("2024-02-03", back.getsoDate());
        assertEquals(-2.0, back.getvarQty());
        assertEquals("N", back.getgetSts());
        // getDate was never set, so it must come back as null.
        assertEquals(null, back.getgetDate());
    }
}
