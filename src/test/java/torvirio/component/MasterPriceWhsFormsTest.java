/*
 * Exercises the Price, WhsLocation, CustOptSett and ItemOptSett forms by calling their record
 * methods on the event thread. The database is seeded and logged in once for the whole class. Each
 * test checks the validation messages and then reads saved rows back through
 * SystemMenuFormsTest.co. Any new code a test adds is deleted before the test ends, and clear
 * drains the message list before each test so assertions see only that test's messages. Price,
 * WhsLocation and ItemOptSett use capitalised methods, while CustOptSett uses lower-case ones.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;

/** The price, warehouse and optional setting forms of the Master menu, driven through their capitalised record methods. */
class MasterPriceWhsFormsTest {

    @BeforeAll
    static void load() {
        TestSupport.freshDb();
        TestSupport.login();
    }

    @BeforeEach
    void clear() {
        TestSupport.messages();
    }

    /**
     * Returns the single value as a string, or null when no row matches; for example, a count
     * comes back as "3".
     */
    static String co(String sql, Object... args) {
        return SystemMenuFormsTest.co(sql, args);
    }

    @Test
    void priceCodesSavedNavigatedAndDeleted() {
        TestSupport.edt(() -> {
            Price f = new Price();
            // Navigation follows code order: HJP, then HPD.
            f.MoveFirst();
            assertEquals("HJP", f.priceCode.getText());
            f.MoveNext();
            assertEquals("HPD", f.priceCode.getText());
            f.MovePrevious();
            assertEquals("HJP", f.priceCode.getText());
            f.NewData();
            // Three failing saves each add one message: empty code after NewData, duplicate HJP,
            // then a non-numeric factor. Nothing is written.
            f.SaveData();
            f.priceCode.setText("HJP");
            f.SaveData();
            f.priceCode.setText("GRS");
            f.factor.setText("abc");
            f.SaveData();
            assertEquals(List.of("Price code is empty", "Price code HJP already exists", "Factor must be a number"), TestSupport.messages());
            f.description.setText("Wholesale");
            f.factor.setText("0.9");
            // With a description and a numeric factor the save succeeds and GRS is inserted.
            f.SaveData();
            assertEquals("Wholesale", co("select dscription from price where priceCode='GRS'"));
            f.MoveLast();
            assertEquals("HPD", f.priceCode.getText());
            // GRS sorts before HJP, so it is now the first record.
            f.MoveFirst();
            assertEquals("GRS", f.priceCode.getText());
            f.description.setText("Grosir");
            f.SaveData();
            assertEquals("Grosir", co("select dscription from price where priceCode='GRS'"));
            // After deleting GRS the form shows the next record, HJP.
            f.Delete();
            assertNull(co("select priceCode from price where priceCode='GRS'"));
            assertEquals("HJP", f.priceCode.getText());
        });
    }

    @Test
    void priceCodeWithApostrophe() {
        TestSupport.edt(() -> {
            Price f = new Price();
            f.NewData();
            f.priceCode.setText("RTL");
            f.description.setText("Retailer's price");
            f.factor.setText("1");
            f.SaveData();
            assertEquals("Retailer's price", co("select dscription from price where priceCode='RTL'"));
            f.Delete();
            assertNull(co("select priceCode from price where priceCode='RTL'"));
        });
    }

    @Test
    void warehouseSavedReloadedAndDeleted() {
        TestSupport.edt(() -> {
            WhsLocation f = new WhsLocation();
            f.MoveFirst();
            assertEquals("001", f.whsCode.getText());
            assertTrue(f.model.getRowCount() > 0);
            // The grid holds rows for warehouse 001, and Delete is refused with a message instead
            // of removing it.
            f.Delete();
            assertEquals(List.of("Warehouse 001 still has rack locations"), TestSupport.messages());
            f.NewData();
            f.whsCode.setText("009");
            f.SaveData();
            assertEquals(List.of("Warehouse description is empty"), TestSupport.messages());
            f.description.setText("Transit");
            // Combo index 3 is stored as whstype "2", so stored codes differ from the combo's
            // indexes.
            f.whsType.setSelectedIndex(3);
            f.SaveData();
            assertEquals("Transit", co("select dscription from warehouse where whsCode='009'"));
            assertEquals("2", co("select whstype from warehouse where whsCode='009'"));
            // Saving a new warehouse also creates three inventory rows for it.
            assertEquals("3", co("select count(*) from inventory where whsCode='009'"));
            f.MoveLast();
            assertEquals("009", f.whsCode.getText());
            // The locked checkbox is stored as 'Y'.
            f.locked.setSelected(true);
            f.SaveData();
            assertEquals("Y", co("select locked from warehouse where whsCode='009'"));
            f.Delete();
            assertNull(co("select whsCode from warehouse where whsCode='009'"));
        });
    }

    @Test
    void partnerOptionalSettingWithValues() throws Exception {
        TestSupport.edt(() -> {
            CustOptSett f = new CustOptSett();
            f.newData();
            f.optionalCode.setText("01");
            f.saveData();
            // Code 01 already exists in the seed, so the save is refused.
            assertEquals(List.of("Optional code 01 already exists"), TestSupport.messages());
            f.optionalCode.setText("02");
            f.description.setText("Region");
            f.addLine("N", "North");
            f.addLine("", "South");
            f.saveData();
            assertEquals(List.of("Line 2 has no code"), TestSupport.messages());
            f.model.setValueAt("S", 1, 0);
            f.saveData();
            assertEquals("South", co("select dscription from custoptinfo where optionalcode='02' and optdtlcode='S'"));
            f.model.setValueAt("Northern", 0, 1);
            // After renaming row 0 and removing the S line, the save rewrites the lines, so S
            // disappears from custoptinfo.
            f.removeLine(1);
            f.saveData();
            assertEquals("Northern", co("select dscription from custoptinfo where optionalcode='02' and optdtlcode='N'"));
            assertNull(co("select optdtlcode from custoptinfo where optionalcode='02' and optdtlcode='S'"));
            // Records are in code order: 01, then 02.
            f.moveFirst();
            assertEquals("01", f.optionalCode.getText());
            f.moveNext();
            assertEquals("02", f.optionalCode.getText());
            f.delete();
            assertNull(co("select optionalCode from custoptsett where optionalCode='02'"));
        });
    }

    @Test
    void partnerOptionalSettingWithApostrophes() throws Exception {
        TestSupport.edt(() -> {
            CustOptSett f = new CustOptSett();
            f.newData();
            f.optionalCode.setText("03");
            f.description.setText("Owner's group");
            f.addLine("K", "Kid's store");
            f.saveData();
            assertEquals("Owner's group", co("select dscription from custoptsett where optionalCode='03'"));
            assertEquals("Kid's store", co("select dscription from custoptinfo where optionalcode='03' and optdtlcode='K'"));
            f.delete();
            assertNull(co("select optionalCode from custoptsett where optionalCode='03'"));
        });
    }

    @Test
    void itemOptionalSettingWithValues() throws Exception {
        TestSupport.edt(() -> {
            ItemOptSett f = new ItemOptSett();
            f.MoveFirst();
            assertEquals("01", f.optionalCode.getText());
            // The seed gives 01 three lines. Adding SS makes four, and removing row 2 leaves
            // three, which is the count checked after the save.
            assertEquals(3, f.model.getRowCount());
            f.addLine("SS", "Sosro brand", 4);
            f.model.setValueAt("Aqua", 0, 1);
            f.removeLine(2);
            f.SaveData();
            assertEquals("Sosro brand", co("select dscription from itemoptionalinfo where optionalCode='01' and optDtlCode='SS'"));
            // Row 0 holds code AQ, whose description was changed to Aqua.
            assertEquals("Aqua", co("select dscription from itemoptionalinfo where optionalCode='01' and optDtlCode='AQ'"));
            assertEquals("3", co("select count(*) from itemoptionalinfo where optionalCode='01'"));
            f.NewData();
            f.optionalCode.setText("08");
            f.description.setText("Size");
            f.addLine("L", "Large", 1);
            f.addLine("L", "Large again", 2);
            f.SaveData();
            // The second L line is refused; changing its code to M lets both lines save.
            assertEquals(List.of("Code L is used twice"), TestSupport.messages());
            f.model.setValueAt("M", 1, 0);
            f.SaveData();
            assertEquals("2", co("select count(*) from itemoptionalinfo where optionalCode='08'"));
            f.Delete();
            assertNull(co("select optionalCode from itemoptsett where optionalCode='08'"));
        });
    }

    @Test
    void itemOptionalSettingWithApostrophes() throws Exception {
        TestSupport.edt(() -> {
            ItemOptSett f = new ItemOptSett();
            f.NewData();
            f.optionalCode.setText("09");
            f.description.setText("Owner's size");
            f.addLine("K", "Kid's size", 1);
            f.SaveData();
            assertEquals("Owner's size", co("select dscription from itemoptsett where optionalCode='09'"));
            // A second save of the same record updates the line's description, apostrophe
            // included.
            f.model.setValueAt("Kids' size", 0, 1);
            f.SaveData();
            assertEquals("Kids' size", co("select dscription from itemoptionalinfo where optionalCode='09' and optDtlCode='K'"));
            f.Delete();
            assertNull(co("select optionalCode from itemoptsett where optionalCode='09'"));
        });
    }
}
