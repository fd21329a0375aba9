/*
 * Tests the System menu forms (users, modules, companies, preferences and the on-hand
 * recalculation) by building each form on the event thread, filling its fields or table models,
 * calling its save, delete or execute method, and then checking the rows left in the common
 * database through ins or the company database through co, plus the messages that TestSupport
 * captures. One fresh database and login serve the whole class, so state left by one test, such as
 * the renamed company or the edited preference, stays for the tests after it. Several checks rely
 * on seed data: the admin user, company TRV, modules Module and Price, item ITM003 and warehouse
 * 002.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.objectclasses.employeemdl.employee;

/** The System menu forms, created as their menu handlers create them. */
class SystemMenuFormsTest {

    /**
     * Runs once for the class, so every test shares this database and the admin login.
     */
    @BeforeAll
    static void load() {
        TestSupport.freshDb();
        TestSupport.login();
    }

    @BeforeEach
    void clear() {
        // Called for its effect on the captured message list; the exact-list assertions later, as
        // in userRefusals, expect to see only the messages raised after this call.
        TestSupport.messages();
    }

    /**
     * Binds args in order as JDBC parameters and returns the first column of the first row as a
     * String, or null when the query finds no row; an SQLException becomes an unchecked
     * IllegalStateException, so callers need not declare it.
     */
    static String q(Connection con, String sql, Object... args) {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                // JDBC parameter indexes start at 1, so args[0] goes to index 1, args[1] to index
                // 2, and so on.
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read; the null on no row is what the assertNull checks
                // after a delete depend on.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Each query against the common database first calls Module.reopenCommon and then reads
     * through that database's connection.
     */
    static String ins(String sql, Object... args) {
        Module.reopenCommon();
        return q(appsettinghandler.getDbInsysCommon().getConnection(), sql, args);
    }

    /**
     * Reads from the company database, where the stock tables checked by
     * onHandRecalculatedForAMonth live.
     */
    static String co(String sql, Object... args) {
        return q(appsettinghandler.getDb().getConnection(), sql, args);
    }

    /**
     * Runs literal SQL with no parameters, so the caller must build the values into the string; a
     * LocalDate appends as yyyy-MM-dd.
     */
    static void exec(String sql) throws SQLException {
        appsettinghandler.getDb().getConnection().createStatement().execute(sql);
    }

    /**
     * Returns the first row whose cell in col, passed through String.valueOf, equals value, or -1
     * when none does; a null cell compares as the text null.
     */
    static int row(javax.swing.table.TableModel t, int col, String value) {
        for (int r = 0; r < t.getRowCount(); r++) {
            if (value.equals(String.valueOf(t.getValueAt(r, col)))) return r;
        }
        return -1;
    }

    @Test
    void userSavedWithCompanyAndModuleAccessCanLogIn() throws Exception {
        TestSupport.edt(() -> {
            FrmEmployee f = new FrmEmployee();
            f.newData();
            f.txtEmplCode.setText("U1");
            f.txtEmplName.setText("User One");
            f.txtPass.setText("secret");
            // Column 2 of the company model is the access tick; only company TRV is ticked for the
            // new user.
            f.cmodel.setValueAt(true, row(f.cmodel, 0, "TRV"), 2);
            int r = row(f.amodel, 0, "Module");
            // Ticking columns 2 through 5 of the Module row is what the save turns into the access
            // string 1111; the Price row, left unticked, is stored as 0000.
            for (int c = 2; c <= 5; c++) f.amodel.setValueAt(true, r, c);
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));

            // The password is checked as stored text, exactly as typed.
            assertEquals("secret", ins("select Pass from employee where EmplCode='U1'"));
            assertEquals("Y", ins("select AccessCtrl from companyaccess where EmplCode='U1' and DBId=1"));
            assertEquals("1111", ins("select a.AccessCtrl from accesscontrol a join module m on a.ModuleId=m.ModuleID "
                    + "where a.EmplCode='U1' and m.ModuleCode='Module'"));
            assertEquals("0000", ins("select a.AccessCtrl from accesscontrol a join module m on a.ModuleId=m.ModuleID "
                    + "where a.EmplCode='U1' and m.ModuleCode='Price'"));
            // the checks the login makes
            employee e = new employee();
            // These employee calls are the checks the login makes, so passing them shows the saved
            // rows are enough to log in to TRV with module Module.
            assertTrue(e.initData("U1"));
            assertEquals("secret", e.getPass());
            assertTrue(e.EnterCompany("TRV"));
            assertTrue(e.EnterModule("Module"));
            assertFalse(e.EnterModule("Price"));
            // the form shows what it saved, and a second save of a change keeps it
            assertEquals(Boolean.TRUE, f.amodel.getValueAt(row(f.amodel, 0, "Module"), 2));
            f.amodel.setValueAt(true, row(f.amodel, 0, "Price"), 2);
            f.saveData();
            // A second save that ticks Price must keep the user loadable and grant Price, so the
            // save must update the existing rows rather than fail on them.
            assertTrue(new employee().initData("U1"));
            e = new employee();
            e.initData("U1");
            assertTrue(e.EnterModule("Price"));
        });
    }

    @Test
    void userWithAQuoteInItsCodeIsSavedFoundAndDeleted() throws Exception {
        TestSupport.edt(() -> {
            FrmEmployee f = new FrmEmployee();
            f.newData();
            f.txtEmplCode.setText("D'ARCY");
            f.txtEmplName.setText("Darcy");
            f.txtPass.setText("secret");
            f.saveData();
            assertTrue(TestSupport.messages().contains("Data saved"));
            // The apostrophe in the code must survive both the save and the lookup.
            assertTrue(new employee().initData("D'ARCY"));
            f.delete();
            // Both counts come back in one string, so 0 0 means the delete removed the user's
            // employee row and all of its accesscontrol rows; the code is bound as a parameter so
            // its quote cannot break the check query.
            assertEquals("0 0", ins("select concat((select count(*) from employee where EmplCode=?), ' ',"
                    + " (select count(*) from accesscontrol where EmplCode=?))", "D'ARCY", "D'ARCY"));
        });
    }

    @Test
    void userRefusals() throws Exception {
        TestSupport.edt(() -> {
            FrmEmployee f = new FrmEmployee();
            f.newData();
            f.txtEmplName.setText("Nobody");
            f.saveData();
            // An exact one-element list: an empty code stops the save with that single message.
            assertEquals(java.util.List.of("User code is empty"), TestSupport.messages());
            f.txtEmplCode.setText("admin");
            f.saveData();
            assertEquals(java.util.List.of("User code admin already exists"), TestSupport.messages());
            // Undo drops the unsaved entry; moveFirst then lands on admin, which the delete below
            // needs.
            f.undo();
            f.moveFirst();
            assertEquals("admin", f.txtEmplCode.getText());
            f.delete();
            // admin is the user logged on through TestSupport.login, so its delete is refused and
            // its row stays.
            assertEquals(java.util.List.of("The user logged on cannot be deleted"), TestSupport.messages());
            assertEquals("admin", ins("select EmplCode from employee where EmplCode='admin'"));
        });
    }

    @Test
    void moduleAddedGetsAnAccessRowPerUser() throws Exception {
        TestSupport.edt(() -> {
            Module f = new Module();
            f.newData();
            f.saveData();
            assertEquals(java.util.List.of("Module code is empty"), TestSupport.messages());
            f.txtModuleCode.setText("NewReport");
            f.txtDscription.setText("A new report");
            f.saveData();
            assertEquals("A new report", ins("select Dscription from module where ModuleCode='NewReport'"));
            // Saving a module adds an access row for existing users; admin's row starts with no
            // rights, 0000.
            assertEquals("0000", ins("select a.AccessCtrl from accesscontrol a join module m on a.ModuleId=m.ModuleID "
                    + "where a.EmplCode='admin' and m.ModuleCode='NewReport'"));
            // Once saved, the module code is locked against editing.
            assertFalse(f.txtModuleCode.isEditable());
            f.newData();
            f.txtModuleCode.setText("NewReport");
            f.saveData();
            assertTrue(TestSupport.messages().contains("Module code NewReport already exists"));
            f.undo();
            // moveLast must land on the module just added for the delete to remove it.
            f.moveLast();
            assertEquals("NewReport", f.txtModuleCode.getText());
            f.delete();
            assertNull(ins("select ModuleCode from module where ModuleCode='NewReport'"));
        });
    }

    @Test
    void moduleWithAQuoteInItsDescriptionIsSavedAndEdited() throws Exception {
        TestSupport.edt(() -> {
            Module f = new Module();
            f.newData();
            f.txtModuleCode.setText("QuoteReport");
            f.txtDscription.setText("Buyer's report");
            f.saveData();
            assertEquals("Buyer's report", ins("select Dscription from module where ModuleCode='QuoteReport'"));
            f.txtDscription.setText("Seller's report");
            f.saveData();
            assertEquals("Seller's report", ins("select Dscription from module where ModuleCode='QuoteReport'"));
            // Deleting the module leaves no QuoteReport row behind for the tests that follow.
            f.delete();
        });
    }

    @Test
    void companyEditedAndAdded() throws Exception {
        TestSupport.edt(() -> {
            FrmCompany f = new FrmCompany(new torvirio.Main().getMainFrame());
            int r = row(f.model, 0, "TRV");
            f.model.setValueAt("Torvirio Renamed", r, 1);
            f.saveData();
            assertEquals("Torvirio Renamed", ins("select CmpnyName from company where CmpnyId='TRV'"));
            // The renamed company is also the name the application settings now report.
            assertEquals("Torvirio Renamed", appsettinghandler.getCmpnyname());

            f.newData();
            // newData appends an empty row at the end of the model; n is its index.
            int n = f.model.getRowCount() - 1;
            f.saveData();
            assertTrue(TestSupport.messages().contains("Company id and name must be filled in"));
            f.model.setValueAt("TRV", n, 0);
            f.model.setValueAt("Copy", n, 1);
            f.saveData();
            // Reusing TRV is refused because company ids must be unique within the table.
            assertTrue(TestSupport.messages().contains("Company id TRV is used twice"));
            f.model.setValueAt("CO2", n, 0);
            f.model.setValueAt("torvirio2", n, 2);
            f.saveData();
            String dbid = ins("select DBId from company where CmpnyId='CO2'");
            // The new company's DBId is read back and bound, and admin gets access N to it.
            assertEquals("N", ins("select AccessCtrl from companyaccess where EmplCode='admin' and DBId=?", dbid));

            f.jTable1.setRowSelectionInterval(row(f.model, 0, "TRV"), row(f.model, 0, "TRV"));
            f.delete();
            // TRV is the company logged in to, so its delete is refused.
            assertTrue(TestSupport.messages().contains("The company in use cannot be deleted"));
            f.jTable1.setRowSelectionInterval(row(f.model, 0, "CO2"), row(f.model, 0, "CO2"));
            f.delete();
            assertNull(ins("select CmpnyId from company where CmpnyId='CO2'"));
        });
    }

    @Test
    void preferenceSavedAndReadBack() throws Exception {
        TestSupport.edt(() -> {
            Preference f = new Preference();
            f.ShowMe();
            assertEquals("TRV", f.txtCmpnyID.getText());
            // The default preference has this box ticked, as the seed data sets it.
            assertTrue(f.chkUseracking.isSelected());
            f.txtAddress.setText("Jl. Baru 2");
            f.chkHaveDepo.setSelected(true);
            int r = row(f.model, 0, "sr_transin");
            f.model.setValueAt("x", r, 1);
            f.saveData();
            // A non-numeric document number stops the whole save with this message.
            assertTrue(TestSupport.messages().contains("Document number of sr_transin must be a whole number"));
            f.model.setValueAt("41", r, 1);
            f.saveData();
            // A second form reads from the database, so it shows what the save stored, not what
            // the first form held in memory.
            Preference g = new Preference();
            g.ShowMe();
            assertEquals("Jl. Baru 2", g.txtAddress.getText());
            assertTrue(g.chkHaveDepo.isSelected());
            assertEquals("41", String.valueOf(g.model.getValueAt(row(g.model, 0, "sr_transin"), 1)));
            torvirio.objectclasses.preference p = new torvirio.objectclasses.preference();
            assertTrue(p.InitData());
            // The preference object reads the ticked depot box back as Y.
            assertEquals("Y", p.getHaveDepo());
        });
    }

    @Test
    void onHandRecalculatedForAMonth() throws Exception {
        TestSupport.edt(() -> {
            LocalDate d = LocalDate.now();
            // An open goods receipt dated today puts 15 of ITM003 into warehouse 002 for the
            // recalculation to count.
            exec("insert into goodsreceipt (docentry, docnum, docdate, docstatus) values (9001, 9001, '" + d + "', 'O')");
            exec("insert into goodsreceiptdetail1 (docentry, linenum, itemcode, whscode, quantity) values (9001, 0, 'ITM003', '002', 15)");
            UpdateOnHand f = new UpdateOnHand();
            f.execute();
            // Without a warehouse chosen, execute only asks for one.
            assertEquals(java.util.List.of("Choose a warehouse"), TestSupport.messages());
            f.cboWhsCode.setSelectedIndex(2);
            // The year spinner starts at the current year, the month that holds the receipt.
            assertEquals(d.getYear(), f.spnYear.getValue());
            f.execute();
            assertTrue(TestSupport.messages().get(0).startsWith("Balance of 002"));
            // Both the monthly balance for this year and month and the inventory row must show
            // 15.0; they are parsed as doubles because the columns come back with decimal places.
            assertEquals(15.0, Double.parseDouble(co("select onHand from itemstockbalance where whsCode='002' and itemCode='ITM003' "
                    + "and yop=? and mop=?", d.getYear(), d.getMonthValue())));
            assertEquals(15.0, Double.parseDouble(co("select OnHand from inventory where WhsCode='002' and ItemCode='ITM003'")));
        });
    }
}
