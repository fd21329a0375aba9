/*
 * Drives the Stock Opname Entry and Item Penetration Entry forms through their toolbar, fields and
 * grids as a user would, then checks the grid and the stockopname and penetration tables with
 * direct queries. Most stock opname tests start from newOpnameOfDrinksAndFood, which answers Yes,
 * fills the grouping, range and warehouse, and then lists the lines. The answer queued with
 * TestSupport.answer is cleared after each test.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.objectclasses.stockopname.stockopname;

/** Stock Opname Entry and Item Penetration Entry from their menu items. */
class ErpStockFormsTest {

    @AfterEach
    void noAnswer() {
        // Without this, a Yes queued by one test would still be waiting for the next test's
        // dialogs.
        TestSupport.answer(null);
    }

    /** A new stock opname of a warehouse by category (grouping 02), drinks to food, its lines listed, not yet saved. */
    private static void newOpnameOfDrinksAndFood(JInternalFrame f, String whscode) {
        // Queues Yes so that any confirmation New raises is answered without a user.
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        // Grouping 02 is picked through the bCustomer look-up, and the two VendorRef fields then
        // hold the start and end of the range.
        ErpForms.pick(f, "bCustomer", "02");
        ErpForms.text(f, "VendorRef", "DRK");
        ErpForms.text(f, "VendorRef1", "FOD");
        ErpForms.text(f, "whscode", whscode);
        // jButton6 is pressed last, after the grouping, range and warehouse it fills jTable1 from
        // have been set.
        ErpForms.click(f, "jButton6");
    }

    @Test
    void stockOpnameListsTheGroupingCountsAndIsReloadedAndDeleted() {
        JInternalFrame f = ErpForms.open("StockOpnameEntry");
        newOpnameOfDrinksAndFood(f, "001");
        JTable t = WmsJobs.f(f, "jTable1");
        // Three seeded items fall in the range in warehouse 001, with ITM001 in the first row.
        assertEquals(3, ErpForms.rows(t));
        assertEquals("ITM001", ErpForms.at(t, 0, 0));
        // Typing 271 in column 5 makes the grid recompute column 7, which must then read 5.
        ErpForms.cell(t, 0, 5, "271");
        assertEquals("5", String.valueOf(ErpForms.at(t, 0, 7)));
        WmsJobs.toolbar("Save");
        // The table holds only the one saved document, so this plain select gives its number.
        String num = WmsJobs.q("select docnum from stockopname");
        assertEquals("3", WmsJobs.q("select count(*) from stockopnamedetail1"));
        WmsJobs.toolbar("New");
        // Reloading through bNumber has to restore both the warehouse and all three lines.
        ErpForms.pick(f, "bNumber", num);
        assertEquals("001", ErpForms.text(f, "whscode"));
        assertEquals(3, ErpForms.rows(t));
        // Delete acts on the document just loaded, so the header table ends up empty.
        WmsJobs.toolbar("Delete");
        assertEquals("0", WmsJobs.q("select count(*) from stockopname"));
    }

    @Test
    void stockOpnameKeepsTheQuotesInItsTextsAndWarehouseCode() {
        JInternalFrame f = ErpForms.open("StockOpnameEntry");
        // Both the warehouse and its inventory rows are renamed, so the quoted code still finds
        // stock and still lists three lines. The quote is doubled inside the SQL literal.
        WmsJobs.sql("update warehouse set whscode='O''NEIL' where whscode='001'");
        WmsJobs.sql("update inventory set whscode='O''NEIL' where whscode='001'");
        newOpnameOfDrinksAndFood(f, "O'NEIL");
        ErpForms.text(f, "Vendor", "Tom's shelf count");
        ErpForms.text(f, "PurchMngr", "O'NEIL");
        WmsJobs.toolbar("Save");
        // Joining ref1, comments, whscode and the line count with | lets one comparison fail if
        // any quote is lost or doubled.
        assertEquals("Tom's shelf count|O'NEIL|O'NEIL|3", WmsJobs.q("select concat(ref1, '|', comments, '|', whscode, '|', (select count(*) from stockopnamedetail1)) from stockopname"));
        // A second Save of the loaded document must update it in place and keep the quote in the
        // new text.
        ErpForms.text(f, "Vendor", "Tom's second count");
        WmsJobs.toolbar("Save");
        assertEquals("Tom's second count|O'NEIL", WmsJobs.q("select concat(ref1, '|', comments) from stockopname"));
    }

    @Test
    void stockOpnameWithALineTheServerRefusesSavesNoLine() {
        JInternalFrame f = ErpForms.open("StockOpnameEntry");
        // the server refuses the second of the three lines (ITM002)
        WmsJobs.sql("alter table stockopnamedetail1 add constraint no_itm002 check (itemCode <> 'ITM002')");
        newOpnameOfDrinksAndFood(f, "001");
        WmsJobs.toolbar("Save");
        // Zero rows rather than two means the lines around the refused one are not kept either.
        assertEquals("0", WmsJobs.q("select count(*) from stockopnamedetail1"));
    }

    @Test
    void loadingAStockOpnameLeavesNoConnectionOpen() {
        ErpForms.open("StockOpnameEntry");
        // The header and one line are inserted directly, so InitData has a document 1 to load
        // without the form.
        WmsJobs.sql("insert into stockopname (docentry, docNum, docdate, transDate, whsCode) values (1, 1, curdate(), curdate(), '001')");
        WmsJobs.sql("insert into stockopnamedetail1 (docEntry, lineNum, itemCode, onHand) values (1, 1, 'ITM001', 5)");
        // This count taken before the loads is the baseline the count must return to.
        int open = WmsJobs.connections();
        // With three loads, one connection left open per load would keep the count above the
        // baseline.
        for (int i = 0; i < 3; i++) {
            assertTrue(new stockopname().InitData("", "1"));
        }
        assertTrue(WmsJobs.connectionsFallTo(open));
    }

    /** A stock opname line added with Insert to a stored count takes an item code and is saved with the others. */
    @Test
    void stockOpnameTakesALineAddedToAStoredCount() {
        JInternalFrame f = ErpForms.open("StockOpnameEntry");
        newOpnameOfDrinksAndFood(f, "001");
        WmsJobs.toolbar("Save");
        JTable t = WmsJobs.f(f, "jTable1");
        // Insert adds a fourth row, index 3, after the three stored lines.
        ErpForms.key(t, KeyEvent.VK_INSERT);
        ErpForms.cell(t, 3, 0, "ITM002");
        // Typing the code fills the description from the item.
        assertEquals("Instant noodles", ErpForms.at(t, 3, 1));
        WmsJobs.toolbar("Save");
        // Four rows after the second Save means the added line joined the three stored ones.
        assertEquals("4", WmsJobs.q("select count(*) from stockopnamedetail1"));
    }

    /** The listed lines of a new count are saved when the warehouse is picked again with its button. */
    @Test
    void stockOpnameKeepsItsListedLinesWhenTheWarehouseIsPicked() {
        JInternalFrame f = ErpForms.open("StockOpnameEntry");
        newOpnameOfDrinksAndFood(f, "001");
        // Picking the same warehouse again through bwhscode must not clear the listed grid.
        ErpForms.pick(f, "bwhscode", "001");
        WmsJobs.toolbar("Save");
        // group_concat ordered by item code turns all three stored lines into one string to
        // compare.
        assertEquals("ITM001,ITM002,ITM003", WmsJobs.q("select group_concat(itemcode order by itemcode) from stockopnamedetail1"));
    }

    /** An item penetration line that Enter on Analyze adds, given an item, is saved with Analyze checked. */
    @Test
    void itemPenetrationLineAddedWithEnterIsSaved() {
        JInternalFrame f = ErpForms.open("ItemPenetrationEntry");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        JTable t = WmsJobs.f(f, "jTable1");
        // The first row of a fresh document takes the item code.
        ErpForms.cell(t, 0, 0, "ITM002");
        // Insert adds a second row, row 1, which stays empty.
        ErpForms.key(t, KeyEvent.VK_INSERT);
        // Enter on the first line's Analyze moves to the last line's, which adds a line
        WmsJobs.edt(() -> t.changeSelection(0, 2, false, false));
        ErpForms.key(t, KeyEvent.VK_ENTER);
        // Row 2 is the line that Enter added.
        ErpForms.cell(t, 2, 0, "ITM003");
        WmsJobs.toolbar("Save");
        // Only two lines are stored, in linenum order and both with toanalyze Y, so the empty row
        // from Insert is not saved.
        assertEquals("ITM002 Y, ITM003 Y", WmsJobs.q("select group_concat(itemcode, ' ', toanalyze order by linenum separator ', ') from penetrationdetail1"));
    }

    @Test
    void itemPenetrationIsSavedReloadedAndDeleted() {
        JInternalFrame f = ErpForms.open("ItemPenetrationEntry");
        TestSupport.answer(JOptionPane.YES_OPTION);
        WmsJobs.toolbar("New");
        // This reference text is checked again after the reload.
        ErpForms.text(f, "VendorRef", "Promo May");
        JTable t = WmsJobs.f(f, "jTable1");
        ErpForms.cell(t, 0, 0, "ITM002");
        assertEquals("Instant noodles", ErpForms.at(t, 0, 1));
        WmsJobs.toolbar("Save");
        // With one saved document, the plain select gives its number.
        String num = WmsJobs.q("select docnum from penetration");
        assertEquals("ITM002", WmsJobs.q("select itemcode from penetrationdetail1"));
        WmsJobs.toolbar("New");
        ErpForms.pick(f, "bNumber", num);
        assertEquals("Promo May", ErpForms.text(f, "VendorRef"));
        WmsJobs.toolbar("Delete");
        assertEquals("0", WmsJobs.q("select count(*) from penetration"));
    }
}
