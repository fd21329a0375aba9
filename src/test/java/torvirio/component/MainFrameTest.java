/*
 * Tests MainFrame through one shared window built once after a fresh database. setUp adds three
 * employees to the common database: clerk, who may only read Business Partners; locked1, who is
 * locked; and outsider, who has no access to the company. logInAs logs off, fills the login frame
 * and presses the toolbar's Execute button, so refusals and menu visibility follow the user's
 * path. Because the window and its login state are shared, several tests call
 * TestSupport.mainFrame to reset it before or after they run. Toolbar buttons are found by
 * tooltip.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.TestSupport.edt;
import static torvirio.TestSupport.menuItem;

import java.awt.Component;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.component.sistemracking.SR_CounterFrm;
import torvirio.utils.GlobalUtils;

/** The main window: login and its refusals, log off, menus by access, toolbar dispatch. */
class MainFrameTest {

    static MainFrame mf;

    @BeforeAll
    static void setUp() throws Exception {
        TestSupport.freshDb();
        mf = TestSupport.mainFrame();
        // Employees and access rows live in the common database, not the company database that
        // getDb returns.
        Connection c = appsettinghandler.getDbInsysCommon().getConnection();
        // clerk: may read Business Partners only; locked1: locked; outsider: no access to the company
        for (String[] u : new String[][] {{"clerk", "N", "Y"}, {"locked1", "Y", "Y"}, {"outsider", "N", "N"}}) {
            // Code and name are both the user name and the password is 'pw' for all three; Locked
            // comes from u[1], so only locked1 gets 'Y'.
            sql(c, "insert into employee (EmplCode, EmplName, Pass, Locked, ObjType, Admin) values (?, ?, 'pw', ?, 0, 'N')", u[0], u[0], u[1]);
            // AccessCtrl comes from u[2]: outsider gets 'N' for company 1, which the login refuses
            // with a "no access" message.
            sql(c, "insert into companyaccess (emplcode, dbid, AccessCtrl) values (?, 1, ?)", u[0], u[2]);
        }
        // With '1000' MasterCustomer stays visible for the clerk, while AddrType with '0000' is
        // hidden, as itemIsHiddenWithoutReadAccess checks.
        sql(c, "insert into accesscontrol (emplcode, moduleid, accessctrl) select 'clerk', ModuleID, '1000' from module where ModuleCode = ?", "MasterCustomer");
        sql(c, "insert into accesscontrol (emplcode, moduleid, accessctrl) select 'clerk', ModuleID, '0000' from module where ModuleCode = ?", "AddrType");
    }

    /**
     * Binds each argument as a string to the placeholders in order, so the argument count must
     * match the number of question marks.
     */
    static void sql(Connection c, String sql, String... args) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Finds the JToolBar by class in the content pane and returns the first JButton whose tooltip
     * matches exactly; otherwise the test fails.
     */
    static JButton toolbar(String tooltip) {
        for (Component c : ((javax.swing.JToolBar) TestSupport.named(mf.getContentPane(), null, javax.swing.JToolBar.class)).getComponents()) {
            if (c instanceof JButton && tooltip.equals(((JButton) c).getToolTipText())) {
                return (JButton) c;
            }
        }
        throw new AssertionError("no toolbar button " + tooltip);
    }

    /** Logs off, types the values into FrmLogin and presses the toolbar's Confirm, as a user does. */
    static void logInAs(String user, String pass) throws Exception {
        edt(() -> {
            // Logging off first brings back the login frame, so each call starts the same way even
            // when someone is logged in.
            mf.dologoff();
            ((JTextField) TestSupport.named(mf.ofrmlogin, "txtUser", null)).setText(user);
            ((JPasswordField) TestSupport.named(mf.ofrmlogin, "txtPassword", null)).setText(pass);
            ((JComboBox<?>) TestSupport.named(mf.ofrmlogin, "cboCompany", null)).setSelectedIndex(0);
        });
        // Reads off earlier messages so the caller sees only those produced by this login.
        TestSupport.messages();
        edt(() -> toolbar("Execute").doClick());
    }

    /**
     * Access control hides items rather than removing them, so both presence and visibility are
     * checked.
     */
    static boolean shown(String name) {
        JMenuItem i = menuItem(name);
        return i != null && i.isVisible();
    }

    @Test
    void adminLogsInThroughConfirmOnTheLoginFrame() throws Exception {
        logInAs("admin", "admin");
        assertEquals("admin", mf.getEmployee().getEmplCode());
        assertEquals("admin", GlobalUtils.userid);
        // Logging into the company at index 0 switches the company database to torvirio.
        assertEquals("torvirio", appsettinghandler.getDatabaseName());
        assertFalse(appsettinghandler.getDb().getConnection().isClosed());
        assertFalse(mf.ofrmlogin.isVisible());
        assertTrue(shown("MasterCustomer"));
        assertTrue(shown("ReportSelector"));
        assertEquals("Log Off", menuItem("LogOut").getText());
        assertTrue(TestSupport.messages().isEmpty());
    }

    @Test
    void refusalsShowAMessageAndLogNobodyIn() throws Exception {
        // Each row holds user, password and text expected in the single message; a wrong password
        // and an unknown user both give the same message.
        String[][] cases = {
            {"", "admin", "user name"},
            {"admin", "wrong", "Wrong user name or password"},
            {"nobody", "admin", "Wrong user name or password"},
            {"locked1", "pw", "locked"},
            {"outsider", "pw", "no access"},
        };
        for (String[] c : cases) {
            logInAs(c[0], c[1]);
            List<String> msgs = TestSupport.messages();
            assertEquals(1, msgs.size(), c[0] + " " + msgs);
            assertTrue(msgs.get(0).contains(c[2]), msgs.get(0));
            assertEquals("", mf.getEmployee().getEmplCode());
            assertTrue(mf.ofrmlogin.isShowing());
            assertFalse(shown("MasterCustomer"));
        }
        // Resets the shared window, which the loop leaves logged out.
        TestSupport.mainFrame();
    }

    @Test
    void logOffShowsTheLoginAgainAndHidesTheMenus() throws Exception {
        mf = TestSupport.mainFrame();
        edt(() -> menuItem("AddrType").doClick());
        edt(() -> menuItem("LogOut").doClick());
        // After log off only the login frame remains; the AddrType form opened just before has
        // been closed.
        JInternalFrame[] frames = mf.jDesktopPane1.getAllFrames();
        assertEquals(1, frames.length);
        assertSame(mf.ofrmlogin, frames[0]);
        assertTrue(mf.ofrmlogin.isShowing());
        assertEquals("", mf.getEmployee().getEmplCode());
        assertFalse(shown("MasterCustomer"));
        assertTrue(shown("Exit"));
        assertEquals("Log In", menuItem("LogOut").getText());
        // Log off also drops the company database connection.
        assertFalse(appsettinghandler.getDb().getOnconnect());
        TestSupport.mainFrame();
    }

    @Test
    void aCompanySavedInMasterCompanyIsInTheLoginListAfterLogOff() throws Exception {
        mf = TestSupport.mainFrame();
        edt(() -> menuItem("FrmCompany").doClick());
        FrmCompany f = (FrmCompany) mf.jDesktopPane1.getSelectedFrame();
        edt(() -> toolbar("New").doClick());
        edt(() -> {
            // New appends an empty row; the last row is filled with code, name and database name.
            int r = f.model.getRowCount() - 1;
            f.model.setValueAt("CO2", r, 0);
            f.model.setValueAt("Second Company", r, 1);
            f.model.setValueAt("torvirio2", r, 2);
        });
        TestSupport.messages();
        edt(() -> toolbar("Save").doClick());
        assertEquals(List.of("Data saved"), TestSupport.messages());
        edt(() -> menuItem("LogOut").doClick());
        JComboBox<?> companies = (JComboBox<?>) TestSupport.named(mf.ofrmlogin, "cboCompany", null);
        // The login list is rebuilt on log off, so the saved company appears as the second item.
        assertEquals(2, companies.getItemCount());
        assertEquals("Second Company", companies.getItemAt(1));
        TestSupport.mainFrame();
    }

    @Test
    void toolbarSaveReachesANavigatorForm() throws Exception {
        mf = TestSupport.mainFrame();
        edt(() -> menuItem("SR_CounterFrm").doClick());
        assertTrue(mf.jDesktopPane1.getSelectedFrame() instanceof SR_CounterFrm);
        // Set before Save because SR_CounterFrm asks a question before saving.
        TestSupport.answer(null);
        TestSupport.messages();
        edt(() -> toolbar("Save").doClick());
        // SR_CounterFrm.saveData asks first; the closed question cancels the save
        assertEquals(List.of("save this data", "Save data canceled"), TestSupport.messages());
    }

    @Test
    void toolbarSaveReachesAnOldFormThroughItsTitleBranch() throws Exception {
        mf = TestSupport.mainFrame();
        edt(() -> menuItem("AddrType").doClick());
        edt(() -> toolbar("New").doClick());
        edt(() -> {
            // mf.frmatype is the AddrType form the menu opened; its private fields are reached
            // through text().
            text(mf.frmatype, "addrtypecode").setText("T9");
            text(mf.frmatype, "description").setText("Test address type");
        });
        edt(() -> toolbar("Save").doClick());
        try (PreparedStatement ps = appsettinghandler.getDb().getConnection()
                .prepareStatement("select dscription from addrtype where addrTypeCode = 'T9'");
                ResultSet rs = ps.executeQuery()) {
            assertTrue(rs.next());
            assertEquals("Test address type", rs.getString(1));
        }
    }

    /**
     * Reads a private field declared on the form's own class; a missing field fails the test, and
     * a field that is not a JTextField throws ClassCastException.
     */
    static JTextField text(Object form, String field) {
        try {
            Field f = form.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (JTextField) f.get(form);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    @Test
    void itemIsHiddenWithoutReadAccess() throws Exception {
        // Logs in with the clerk account and password from setUp.
        logInAs("clerk", "pw");
        assertEquals("clerk", mf.getEmployee().getEmplCode());
        assertTrue(shown("MasterCustomer"));
        assertFalse(shown("AddrType"));
        // The item still exists; only its visibility depends on the clerk's access.
        assertNotNull(menuItem("AddrType"));
        TestSupport.mainFrame();
    }
}
