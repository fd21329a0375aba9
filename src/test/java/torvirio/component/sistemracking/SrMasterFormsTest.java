/*
 * Drives the racking master forms through the running main frame. Each test opens a form from its
 * Master menu item or an open_ method of the main frame, then fills fields found by component
 * name. It calls the toolbar methods (newData, saveData, the move methods, delete) on the event
 * thread and checks both the messages the form reports and the rows left in the database. shown
 * finds the visible frame of a type on the desktop, and c finds a component by name at any depth.
 * setUp runs before every test: it resets the database, builds the main frame and sets YES_OPTION
 * as the answer.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.menuItem;
import static torvirio.TestSupport.q;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;
import torvirio.component.BrowseData;
import torvirio.component.MainFrame;
import torvirio.component.WmsJobs;

/** The racking master forms of the Master menu, driven as the toolbar drives them. */
class SrMasterFormsTest {

    /**
     * Main frame built in setUp; shown searches the desktop pane inside its content pane.
     */
    MainFrame mf;

    @BeforeEach
    void setUp() {
        TestSupport.freshDb();
        mf = TestSupport.mainFrame();
        TestSupport.answer(JOptionPane.YES_OPTION);
        TestSupport.messages();
    }

    /** Clicks the Master menu item with the given name and returns the form it shows. */
    <T extends JInternalFrame> T open(String menuName, Class<T> type) throws Exception {
        // The assertion fails both when no item has that name and when the item is hidden.
        JMenuItem item = menuItem(menuName);
        assertTrue(item != null && item.isVisible(), menuName + " is shown");
        // The click runs on the event thread through edt, and only then is the desktop searched
        // for the form it showed.
        edt(item::doClick);
        return shown(type);
    }

    <T extends JInternalFrame> T shown(Class<T> type) {
        // The cast relies on named returning the JDesktopPane under the content pane; the name
        // argument is null and the class alone selects it.
        JDesktopPane desk = (JDesktopPane) TestSupport.named(mf.getContentPane(), null, JDesktopPane.class);
        // The first visible frame of the type, in getAllFrames order, is returned; hidden frames
        // of that type are skipped.
        for (JInternalFrame f : desk.getAllFrames()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        // No visible frame of the type fails the test with the type's simple name.
        throw new AssertionError(type.getSimpleName() + " is not on the desktop");
    }

    /**
     * The cast is unchecked: the caller's target type decides it, so a component of another type
     * fails later at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    static <T extends Component> T c(Container root, String name) {
        // Depth-first, pre-order: a child whose name matches is returned before its own children
        // are searched, so with duplicate names the first one met wins. Unnamed children never
        // match because name.equals(null) is false.
        for (Component child : root.getComponents()) {
            if (name.equals(child.getName())) {
                return (T) child;
            }
            if (child instanceof Container) {
                Component found = c((Container) child, name);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        // Null when nothing under root has the name; set and text then fail on the dereference.
        return null;
    }

    /**
     * The text is set on the event thread, as a user's typing would be, so listeners on the field
     * run there.
     */
    static void set(Container f, String name, String text) {
        edt(() -> ((JTextComponent) c(f, name)).setText(text));
    }

    static String text(Container f, String name) {
        return ((JTextComponent) c(f, name)).getText();
    }

    @Test
    void areaIsSavedNavigatedAndDeleted() throws Exception {
        SR_AreaFrm f = open("SR_AreaFrm", SR_AreaFrm.class);
        // newData clears the form for a new record before the fields are typed into.
        edt(f::newData);
        set(f, "txtCode", "C");
        set(f, "txtDscription", "Cold store");
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("Cold store", q("select dscription from sr_area where sr_areacode='C'"));

        // g is the same form as f, so the navigation below also sees the record just saved.
        SR_AreaFrm g = f;
        // With C added after the existing areas, the order is A, B, C: moveFirst shows A, moveNext
        // shows B (Picking area), moveLast shows C and movePrevious goes back to B.
        edt(g::moveFirst);
        assertEquals("A", text(g, "txtCode"));
        edt(g::moveNext);
        assertEquals("Picking area", text(g, "txtDscription"));
        edt(g::moveLast);
        assertEquals("C", text(g, "txtCode"));
        edt(g::movePrevious);
        assertEquals("B", text(g, "txtCode"));
        // Moving back to C first makes delete remove only the new row, which the count below
        // confirms.
        edt(g::moveLast);
        edt(g::delete);
        assertTrue(TestSupport.messages().contains("Data deleted"));
        assertEquals("0", q("select count(*) from sr_area where sr_areacode='C'"));
    }

    @Test
    void areaWithAnApostropheInItsNameIsSaved() throws Exception {
        SR_AreaFrm f = open("SR_AreaFrm", SR_AreaFrm.class);
        edt(f::newData);
        set(f, "txtCode", "D");
        set(f, "txtDscription", "Baker's dock");
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        // The stored description still holds the apostrophe, so the quote reached the database as
        // typed.
        assertEquals("Baker's dock", q("select dscription from sr_area where sr_areacode='D'"));
    }

    @Test
    void areaWithEmptyOrDuplicateCodeIsRefused() throws Exception {
        SR_AreaFrm f = open("SR_AreaFrm", SR_AreaFrm.class);
        edt(f::newData);
        // Saving straight after newData leaves the code empty, which is refused before the
        // duplicate check.
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Area Code is empty"));
        set(f, "txtCode", "A");
        set(f, "txtDscription", "Other");
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Area Code already exists"));
        // The existing area A keeps its description, so the refused save wrote nothing.
        assertEquals("Pallet storage", q("select dscription from sr_area where sr_areacode='A'"));
    }

    @Test
    void rackTypeIsSavedAndEdited() throws Exception {
        SR_RackTypeFrm f = open("SR_RackTypeFrm", SR_RackTypeFrm.class);
        edt(f::newData);
        set(f, "txtCode", "04");
        set(f, "txtDscription", "Floor");
        edt(f::saveData);
        SR_RackTypeFrm g = f;
        // The new type 04 is last in the navigation order; editing it after loading it updates
        // that row's description.
        edt(g::moveLast);
        assertEquals("04", text(g, "txtCode"));
        set(g, "txtDscription", "Floor stack");
        edt(g::saveData);
        assertEquals("Floor stack", q("select dscription from sr_racktype where sr_racktypecode='04'"));
    }

    @Test
    void categoryWithLinesIsSavedReloadedAndEdited() throws Exception {
        SR_CategoryFrm f = open("SR_CategoryFrm", SR_CategoryFrm.class);
        edt(f::newData);
        set(f, "txtCode", "OIL");
        set(f, "txtDscription", "Oils");
        set(f, "txtPathNo", "3");
        set(f, "txtPriority", "4");
        // A category header with no detail rows is refused with the message below.
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Save data canceled,please entry some detail"));
        // A detail row is added straight to the table model. Column 3 is left empty here and reads
        // Bimoli brand after the reload, so it is filled from the code in column 2.
        edt(() -> f.model.addRow(new Object[]{"01", "", "BM", "", false, 0, 1}));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));

        SR_CategoryFrm g = f;
        edt(g::moveLast);
        assertEquals("OIL", text(g, "txtCode"));
        assertEquals("4", text(g, "txtPriority"));
        assertEquals(1, g.model.getRowCount());
        assertEquals("Bimoli brand", g.model.getValueAt(0, 3));
        // The flag in column 4 is saved as allowgroup Y and column 6 is set to 2. The count below
        // stays 1, so the second save does not duplicate the line.
        edt(() -> g.model.setValueAt(true, 0, 4));
        edt(() -> g.model.setValueAt(2, 0, 6));
        edt(g::saveData);
        assertEquals("Y", q("select allowgroup from sr_categorydetail where catgrycode='OIL'"));
        assertEquals("1", q("select count(*) from sr_categorydetail where catgrycode='OIL'"));

        // A new record with code DRK, which already exists, is refused; the count of DRK headers
        // stays 1.
        edt(g::newData);
        set(g, "txtCode", "DRK");
        edt(() -> g.model.addRow(new Object[]{"02", "", "DRK", "", false, 0, 1}));
        edt(g::saveData);
        assertTrue(TestSupport.messages().contains("Category Code already exists"));
        assertEquals("1", q("select count(*) from sr_category where catgrycode='DRK'"));
    }

    @Test
    void counterIsSavedThenFoundAndPickedThroughItsBrowse() throws Exception {
        SR_CounterFrm f = open("SR_CounterFrm", SR_CounterFrm.class);
        edt(f::newData);
        set(f, "Vendor", "CT1");
        edt(() -> ((JTextComponent) WmsJobs.f(f, "Name")).setText("Counter one"));
        edt(() -> f.model.addRow(new Object[]{"01", "", "RT", "", false, 0, 1}));
        edt(f::saveData);
        assertEquals("Counter one", q("select dscription from sr_counter where catgrycode='CT1'"));

        // the "..." browse lists the counters; Search filters them; Select loads the picked one
        CompletableFuture<JDialog> next = DialogDriver.next(d -> d instanceof BrowseData);
        // The click runs through DialogDriver.later because it does not return while the dialog is
        // open.
        CompletableFuture<Void> act = DialogDriver.later(() -> ((AbstractButton) WmsJobs.f(f, "bCustomer")).doClick());
        JDialog d = DialogDriver.await(next);
        // The block drives the open dialog: the first row is CT1, the search text CT filters the
        // list to one row, and doSelect is called by name on the picked row.
        DialogDriver.finish(d, () -> {
            JTable t = DialogDriver.find(d, JTable.class);
            assertEquals("CT1", t.getValueAt(0, 0));
            ((JTextComponent) WmsJobs.f(d, "txtsearch")).setText("CT");
            ((AbstractButton) WmsJobs.f(d, "btnsearch")).doClick();
            assertEquals(1, t.getRowCount());
            t.setRowSelectionInterval(0, 0);
            WmsJobs.call(d, "doSelect");
        });
        // Waits for the click to return once the dialog has closed; the form then holds the picked
        // counter, its name and its reloaded line (RT shown as Retail).
        DialogDriver.done(act);
        assertEquals("CT1", text(f, "Vendor"));
        assertEquals("Counter one", ((JTextComponent) WmsJobs.f(f, "Name")).getText());
        assertEquals("Retail", f.model.getValueAt(0, 3));
    }

    @Test
    void groupCategoryIsSavedWithKnownCategoriesOnly() throws Exception {
        SR_GroupCategoryFrm f = open("SR_GroupCategoryFrm", SR_GroupCategoryFrm.class);
        edt(f::newData);
        set(f, "txtCode", "FB");
        set(f, "txtDscription", "Food and beverage");
        // A detail row with the unknown category XXX makes the whole save fail with Category XXX
        // not found.
        edt(() -> f.model.addRow(new Object[]{"XXX", null, null, null, 0, 1}));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Category XXX not found"));
        // Replacing XXX with DRK and adding FOD gives two known categories, and the save goes
        // through.
        edt(() -> f.model.setValueAt("DRK", 0, 0));
        edt(() -> f.model.addRow(new Object[]{"FOD", null, null, null, 0, 1}));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));

        SR_GroupCategoryFrm g = f;
        // The existing group DRK comes before FB, so moveFirst and moveLast tell the two apart.
        edt(g::moveFirst);
        assertEquals("DRK", text(g, "txtCode"));
        edt(g::moveLast);
        assertEquals("FB", text(g, "txtCode"));
        assertEquals(2, g.model.getRowCount());
        // The reloaded second row carries the description Food for FOD in column 1.
        assertEquals("Food", g.model.getValueAt(1, 1));
        edt(g::delete);
        assertEquals("0", q("select count(*) from sr_groupcategorydetail where grpcatgrycode='FB'"));
        // Deleting FB removes its detail rows and its header; the two groups that existed before
        // remain.
        assertEquals("2", q("select count(*) from sr_groupcategory"));
    }

    @Test
    void racksOfAWarehouseAreAddedEditedAndDeleted() throws Exception {
        SR_LocateFrm f = open("SR_LocateFrm", SR_LocateFrm.class);
        // Warehouse 001 starts with ten racks, one per grid row.
        edt(f::moveFirst);
        assertEquals("001", text(f, "txtWhsCode"));
        assertEquals(10, f.model.getRowCount());
        // newData appends an empty row at the end of the grid, which is why the new rack's row
        // index is getRowCount() - 1.
        edt(f::newData);
        int row = f.model.getRowCount() - 1;
        edt(() -> f.model.setValueAt("A-01-01", row, 0));
        edt(f::saveData);
        // A rack number already in warehouse 001 is refused before any other check.
        assertTrue(TestSupport.messages().contains("Rack No A-01-01 already exists in warehouse 001"));
        edt(() -> f.model.setValueAt("D-01-01", row, 0));
        edt(() -> f.model.setValueAt("New pallet", row, 1));
        edt(() -> f.model.setValueAt("A", row, 2));
        edt(() -> f.model.setValueAt("DRK", row, 3));
        edt(() -> f.model.setValueAt("01", row, 4));
        // Column 12 is stored as allowpick Y. Column 14 set as well makes a second virtual rack in
        // 001, which is refused until column 14 is cleared again.
        edt(() -> f.model.setValueAt(true, row, 12));
        edt(() -> f.model.setValueAt(true, row, 14));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Warehouse 001 keeps a single virtual rack"));
        edt(() -> f.model.setValueAt(false, row, 14));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("Y", q("select allowpick from sr_locate where whscode='001' and rackno='D-01-01'"));
        // One row more than the ten the warehouse started with.
        assertEquals(11, f.model.getRowCount());

        JTable t = c(f, "jTable1");
        edt(() -> {
            // Row indexes are looked up again after each save, because the grid is reloaded and a
            // rack's row may move.
            int irow = rowOf(f, "D-01-01");
            f.model.setValueAt("Pallet D", irow, 1);
            f.model.setValueAt(2, irow, SR_LocateFrm.COL_STATUS);
            f.saveData();
        });
        assertEquals("Pallet D", q("select dscription from sr_locate where whscode='001' and rackno='D-01-01'"));

        edt(() -> {
            int irow = rowOf(f, "A-01-01");
            t.setRowSelectionInterval(irow, irow);
            f.delete();
        });
        // A-01-01 holds stock, so delete refuses it; D-01-01 has none and is removed, taking the
        // grid back to ten rows.
        assertTrue(TestSupport.messages().contains("Rack A-01-01 still holds stock, it can not be deleted"));
        edt(() -> {
            int irow = rowOf(f, "D-01-01");
            t.setRowSelectionInterval(irow, irow);
            f.delete();
        });
        assertEquals("0", q("select count(*) from sr_locate where rackno='D-01-01'"));
        assertEquals(10, f.model.getRowCount());
    }

    @Test
    void rackWithAnApostropheInItsDescriptionIsSavedAndCopied() throws Exception {
        SR_LocateFrm f = open("SR_LocateFrm", SR_LocateFrm.class);
        edt(f::moveFirst);
        edt(() -> {
            int irow = rowOf(f, "Z1.1");
            f.model.setValueAt("Baker's overflow", irow, 1);
            f.model.setValueAt(2, irow, SR_LocateFrm.COL_STATUS);
            f.saveData();
        });
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("Baker's overflow", q("select dscription from sr_locate where whscode='001' and rackno='Z1.1'"));

        JTable t = c(f, "jTable1");
        // Z1.2 is set as the answer, which the copy takes as the target rack number.
        TestSupport.answer("Z1.2");
        edt(() -> {
            int irow = rowOf(f, "Z1.1");
            t.setRowSelectionInterval(irow, irow);
            ((AbstractButton) c(f, "bCopy")).doClick();
        });
        assertTrue(TestSupport.messages().contains("Rack Z1.1 copied to Z1.2"));
        // The copy appends " Copied" to the source description. The item locations of the source
        // rack are copied too, as the ITM002 count shows.
        assertEquals("Baker's overflow Copied", q("select dscription from sr_locate where whscode='001' and rackno='Z1.2'"));
        assertEquals("1", q("select count(*) from sr_itemlocate where whscode='001' and rackno='Z1.2' and itemcode='ITM002'"));
    }

    /**
     * Linear scan of column 0; -1 when the rack is absent, and callers then fail on that row
     * index.
     */
    static int rowOf(SR_LocateFrm f, String rack) {
        for (int i = 0; i < f.model.getRowCount(); i++) {
            if (rack.equals(f.model.getValueAt(i, 0))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void locationOpensOnTheRackAskedForAndSavesANewRack() throws Exception {
        // open_sr_location opens the location form on rack B-01-01 of warehouse 001, with the
        // warehouse and area names and the rack's single stock row (ITM001, 24 in column 5).
        edt(() -> mf.open_sr_location("001", "B-01-01"));
        sr_locationfrm f = shown(sr_locationfrm.class);
        assertEquals("B-01-01", text(f, "txtRackNo"));
        assertEquals("Main Warehouse", text(f, "txtWhsName"));
        assertEquals("Picking area", text(f, "txtAreaName"));
        assertEquals(1, f.model.getRowCount());
        assertEquals("ITM001", f.model.getValueAt(0, 0));
        assertEquals(24, f.model.getValueAt(0, 5));

        edt(f::newData);
        set(f, "txtRackNo", "E-01");
        set(f, "txtAreaCode", "Q");
        // Unknown area Q is refused. With area B, a virtual rack is refused because 001 already
        // has one, so the box is cleared before the save that succeeds.
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Area Q not found"));
        set(f, "txtAreaCode", "B");
        edt(() -> ((JCheckBox) c(f, "chkVirtual")).setSelected(true));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Warehouse 001 already has a virtual rack"));
        edt(() -> ((JCheckBox) c(f, "chkVirtual")).setSelected(false));
        set(f, "txtRackTypeCode", "03");
        set(f, "txtInnerMax", "50");
        edt(() -> ((JCheckBox) c(f, "chkAllowput")).setSelected(true));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        // innermax is cast to a whole decimal, so the returned text is 50 and not 50 with a
        // fraction part.
        assertEquals("50", q("select cast(innermax as decimal(10,0)) from sr_locate where whscode='001' and rackno='E-01'"));
        assertEquals("Y", q("select allowput from sr_locate where whscode='001' and rackno='E-01'"));

        set(f, "txtDscription", "Loose E");
        edt(f::saveData);
        assertEquals("Loose E", q("select dscription from sr_locate where whscode='001' and rackno='E-01'"));
        // After the description edit is saved, delete removes the rack E-01 shown on the form.
        edt(f::delete);
        assertEquals("0", q("select count(*) from sr_locate where rackno='E-01'"));
    }

    @Test
    void lastRackIsTheLastRackOfTheLastWarehouse() throws Exception {
        edt(() -> mf.open_sr_location("001", "B-01-01"));
        sr_locationfrm f = shown(sr_locationfrm.class);
        // moveLast crosses warehouses: it ends on the last rack, V-03, of the last warehouse, 003,
        // not on the last rack of 001.
        edt(f::moveLast);
        assertEquals("003", text(f, "txtWhsCode"));
        assertEquals("V-03", text(f, "txtRackNo"));
    }

    @Test
    void batchNoWithAQuoteIsSaved() throws Exception {
        edt(() -> mf.open_sr_batchlist("ITM002", "NOBATCH"));
        SR_BatchListFrm f = shown(SR_BatchListFrm.class);
        edt(f::newData);
        set(f, "txtItemCode", "ITM003");
        set(f, "txtBatchNo", "LOT'7");
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("LOT'7", text(f, "txtBatchNo"));
        // Inside the SQL literal the quote is doubled, matching the stored LOT'7.
        assertEquals("1", q("select count(*) from sr_batchlist where itemcode='ITM003' and batchno='LOT''7'"));
    }

    @Test
    void batchOpensOnTheBatchAskedForAndANewBatchIsSaved() throws Exception {
        edt(() -> mf.open_sr_batchlist("ITM002", "NOBATCH"));
        SR_BatchListFrm f = shown(SR_BatchListFrm.class);
        assertEquals("Instant noodles", text(f, "txtItemName"));
        // The form opened on ITM002's NOBATCH shows three rack rows, the first on B-01-02; that
        // stock blocks the delete.
        assertEquals(3, f.model.getRowCount());
        assertEquals("B-01-02", f.model.getValueAt(0, 1));
        edt(f::delete);
        assertTrue(TestSupport.messages().contains("Batch NOBATCH still has stock in racks, it can not be deleted"));

        // Three refused saves in turn (unknown item, existing batch, empty batch number); their
        // messages are checked together below.
        edt(f::newData);
        set(f, "txtItemCode", "ITM999");
        set(f, "txtBatchNo", "B2027");
        edt(f::saveData);
        set(f, "txtItemCode", "ITM002");
        set(f, "txtBatchNo", "NOBATCH");
        edt(f::saveData);
        set(f, "txtItemCode", "ITM003");
        set(f, "txtBatchNo", "");
        edt(f::saveData);
        List<String> msgs = TestSupport.messages();
        assertTrue(msgs.contains("Item ITM999 not found"));
        assertTrue(msgs.contains("Batch No NOBATCH already exists for item ITM002"));
        assertTrue(msgs.contains("Batch No is empty"));
        set(f, "txtBatchNo", "B2027");
        set(f, "txtDscription", "Oil lot");
        // The date is set as month/day/year and is stored as year-month-day.
        edt(() -> ((org.kazao.calendar.KazaoCalendarDate) c(f, "dtExpireDate")).setDate("12/31/2027"));
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("2027-12-31", q("select expiredate from sr_batchlist where itemcode='ITM003' and batchno='B2027'"));

        // A second batch form opened from the menu reaches the new batch with moveLast and deletes
        // it.
        SR_BatchListFrm g = open("SR_BatchListFrm", SR_BatchListFrm.class);
        edt(g::moveLast);
        assertEquals("B2027", text(g, "txtBatchNo"));
        edt(g::delete);
        assertEquals("0", q("select count(*) from sr_batchlist where batchno='B2027'"));
    }

    @Test
    void optionRowOfTheCompanyIsEdited() throws Exception {
        SR_OptionFrm f = open("SR_OptionFrm", SR_OptionFrm.class);
        // The single option row belongs to company TRV, and its default expiry date is shown as
        // month/day/year.
        edt(f::moveFirst);
        assertEquals("TRV", text(f, "txtCmpnyID"));
        assertEquals("12/31/2099", text(f, "txtExpireDateDefault"));
        edt(() -> ((JCheckBox) c(f, "chkCheckBatchNo")).setSelected(true));
        set(f, "txtBatchnoDefault", "DEF");
        set(f, "txtExpireDateDefault", "01/31/2030");
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Data saved"));
        assertEquals("Y", q("select ischeckbatchno from sr_option where cmpnyid='TRV'"));
        assertEquals("2030-01-31", q("select expiredatedefault from sr_option where cmpnyid='TRV'"));

        // A new record saved straight after newData still targets TRV, so it is refused and
        // sr_option keeps one row.
        edt(f::newData);
        edt(f::saveData);
        assertTrue(TestSupport.messages().contains("Option of company TRV already exists"));
        assertEquals("1", q("select count(*) from sr_option"));
    }
}
