package torvirio;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.jdbc.DbInsysCommon;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.utils.GlobalUtils;

/**
 * Shared test helpers: a fresh database, the administrator's login as FrmLogin does it, form
 * actions run on the event thread, and a closer (on the event thread) that answers modal dialogs,
 * recording JOptionPane messages, so tests never hang.
 */
public final class TestSupport {

    /**
     * Used as both the seeded user id and its password in mainFrame().
     */
    public static final String ADMIN = "admin";
    public static final String COMPANY_DB = "torvirio";

    /**
     * Written by the closer on the event thread and read by the test thread; every access holds
     * its lock.
     */
    private static final List<String> MESSAGES = new ArrayList<>();
    /**
     * Volatile because the test thread sets it and the closer reads it on the event thread.
     */
    private static volatile Object answer;
    private static javax.swing.Timer closer;

    private TestSupport() {
    }

    static {
        // The closer starts as soon as any test touches this class.
        startCloser();
    }

    /**
     * Drops and re-creates insys, torvirio and staging_db from db/*.sql; call login() (or
     * mainFrame()) after. Report viewers and dialogs an earlier test left open are closed first.
     */
    public static void freshDb() {
        // Headless there are no windows to close; the main window is kept for mainFrame() to log
        // off and reuse.
        if (!GraphicsEnvironment.isHeadless()) {
            edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && !(w instanceof torvirio.component.MainFrame)) {
                        w.dispose();
                    }
                }
            });
        }
        try {
            // Both connections are released before the databases they point at are dropped.
            appsettinghandler.disconnectDB();
            if (appsettinghandler.getDbInsysCommon() != null && appsettinghandler.getDbInsysCommon().getConnection() != null) {
                appsettinghandler.getDbInsysCommon().getConnection().close();
            }
        } catch (SQLException ex) {
            // the connections are replaced by login() anyway
        }
        // With both cleared, mainFrame() reconnects the common database and login() installs new
        // connections.
        appsettinghandler.setDb(null);
        appsettinghandler.setDbInsysCommon(null);
        // Inline SQL runs against the mysql database (see mariadb), since these databases may not
        // exist yet.
        mariadb("DROP DATABASE IF EXISTS insys; DROP DATABASE IF EXISTS torvirio; DROP DATABASE IF EXISTS staging_db;"
                + " CREATE DATABASE insys DEFAULT CHARACTER SET utf8mb4; CREATE DATABASE torvirio DEFAULT CHARACTER SET utf8mb4;"
                + " CREATE DATABASE staging_db DEFAULT CHARACTER SET utf8mb4;", null);
        // Sorted by file name, so the name prefixes decide the load order; each script is read
        // from stdin with torvirio as default database. No db folder means nothing is loaded.
        File[] files = new File(System.getProperty("user.dir"), "db").listFiles((d, n) -> n.endsWith(".sql"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                mariadb(null, f);
            }
        }
    }

    /** Drops and re-creates the MB and SAI stand-ins mb and sai, as scripts/db.sh load does. */
    public static void freshMbSai() {
        mariadb("DROP DATABASE IF EXISTS mb; DROP DATABASE IF EXISTS sai; CREATE DATABASE mb DEFAULT CHARACTER SET utf8mb4;"
                + " CREATE DATABASE sai DEFAULT CHARACTER SET utf8mb4;", null);
        // The same company schema is loaded into both mb and sai before the shared stub data.
        File schema = new File(System.getProperty("user.dir"), "db/02_torvirio.sql");
        mariadb(null, schema, "mb");
        mariadb(null, schema, "sai");
        mariadb(null, new File(System.getProperty("user.dir"), "stubs/mb_sai.sql"));
    }

    private static void mariadb(String sql, File input) {
        mariadb(sql, input, COMPANY_DB);
    }

    private static void mariadb(String sql, File input, String database) {
        // --no-defaults keeps option files from changing host, user or database.
        List<String> cmd = new ArrayList<>(List.of("mariadb", "--no-defaults", "-h", appsettinghandler.getServerIP(),
                "-P", appsettinghandler.getPort(), "-u", appsettinghandler.getUsername(), "--database=" + database));
        cmd.add("-p" + appsettinghandler.getPassword());
        if (sql != null) {
            // The database option is second to last once the password is appended; inline SQL
            // replaces it with mysql.
            cmd.set(cmd.size() - 2, "--database=mysql");
            cmd.addAll(List.of("-e", sql));
        }
        // Errors are merged into the output, and the output is read to the end before waitFor, so
        // the child cannot block on a full pipe and the failure message carries its errors.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (input != null) {
            pb.redirectInput(input);
        }
        try {
            Process p = pb.start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A non-zero exit fails the test with the client's output and the script's path.
            if (p.waitFor() != 0) {
                throw new IllegalStateException("mariadb failed" + (input == null ? "" : " on " + input) + ": " + out);
            }
        } catch (IOException | InterruptedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Logs on as the seeded administrator to company database torvirio, as FrmLogin does after a
     * correct password: common DB, company DB name, company name, employee id, userid, the shared
     * DbBean, and the employee on the main window.
     */
    public static employee login() {
        // The common database must be connected before initData and companyName read from it, and
        // the company database name set before connectDB opens it.
        appsettinghandler.setDbInsysCommon(new DbInsysCommon());
        new appsettinghandler().connectDBInsysCommon();
        employee emp = new employee();
        if (!emp.initData(ADMIN)) {
            throw new IllegalStateException("seeded administrator " + ADMIN + " not found");
        }
        appsettinghandler.setDatabaseName(COMPANY_DB);
        appsettinghandler.setCmpnyname(companyName());
        appsettinghandler.setEmployeeid(emp.getEmplCode());
        GlobalUtils.userid = emp.getEmplCode();
        // The previous company connection is released before the DbBean is replaced.
        appsettinghandler.disconnectDB();
        appsettinghandler.setDb(new DbBean());
        appsettinghandler.connectDB();
        Main m = new Main();
        m.dosetEmployee(emp);
        m.setGlobal();
        return emp;
    }

    /**
     * Empty when no company row has this database name.
     */
    private static String companyName() {
        try (PreparedStatement ps = appsettinghandler.getDbInsysCommon().getConnection()
                .prepareStatement("select CmpnyName from company where database_name=?")) {
            ps.setString(1, COMPANY_DB);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : "";
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The JOptionPane messages (and titles of other modal dialogs) closed so far; clears them. */
    public static List<String> messages() {
        // Lets the closer handle a dialog shown just before this call, so its message is included.
        flushEdt();
        synchronized (MESSAGES) {
            // Copied and cleared under one lock, so each message is returned once.
            List<String> copy = new ArrayList<>(MESSAGES);
            MESSAGES.clear();
            return copy;
        }
    }

    /**
     * The value the closer picks in the option dialogs it closes from now on (e.g.
     * JOptionPane.YES_OPTION, or a String for input dialogs); null closes them unanswered.
     */
    public static void answer(Object value) {
        // Stays in effect until changed; tests set it back to null afterwards.
        answer = value;
    }

    private static void flushEdt() {
        if (!GraphicsEnvironment.isHeadless() && !SwingUtilities.isEventDispatchThread()) {
            try {
                // 150 ms gives the 100 ms closer timer a chance to fire; the empty step then waits
                // until events queued before it have run.
                Thread.sleep(150);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
            edt(() -> { });
        }
    }

    /** A form action; may throw what the form throws. */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Set once an action times out; while that task is unfinished every later call fails at once
     * instead of queueing behind it.
     */
    private static volatile FutureTask<Void> stuck;

    /**
     * Runs a form action on the event thread and waits for it, as the menu and the toolbar run
     * it: a modal dialog it opens pumps events there, where the closer answers it. Rethrows what
     * the action throws. If the event thread stays busy for 150 s the test fails with its stack
     * (and later calls fail at once) instead of hanging.
     */
    public static void edt(Step step) {
        // Already on the event thread: the step runs inline, since queueing it and waiting would
        // deadlock.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                step.run();
            } catch (Exception ex) {
                // Checked exceptions leave unwrapped; the throw keyword only satisfies the
                // compiler.
                throw TestSupport.<RuntimeException>rethrow(ex);
            }
            return;
        }
        if (stuck != null && !stuck.isDone()) {
            throw new AssertionError("the event thread is still stuck in an earlier action");
        }
        FutureTask<Void> task = new FutureTask<>(() -> {
            step.run();
            return null;
        });
        SwingUtilities.invokeLater(task);
        try {
            task.get(150, TimeUnit.SECONDS);
        } catch (ExecutionException ex) {
            // The cause is rethrown as is, so assertion failures and checked exceptions reach the
            // test unchanged.
            throw TestSupport.<RuntimeException>rethrow(ex.getCause());
        } catch (TimeoutException ex) {
            stuck = task;
            AssertionError e = new AssertionError("the event thread did not finish the action in 150 s");
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                // Each event-queue thread's stack is attached as a suppressed throwable, so the
                // report shows where it is blocked.
                if (t.getKey().getName().startsWith("AWT-EventQueue")) {
                    Throwable where = new Throwable("event thread " + t.getKey().getName());
                    where.setStackTrace(t.getValue());
                    e.addSuppressed(where);
                }
            }
            throw e;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // The cast is erased, so any Throwable is thrown without a checked declaration.
        throw (T) t;
    }

    /** The first column of the first row of a query on the company database (null when no row). */
    public static String q(String sql, Object... args) {
        // Arguments bind by position; the value is read as a string and is null when there is no
        // row or the column is null.
        try (PreparedStatement ps = appsettinghandler.getDb().getConnection().prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void startCloser() {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        SwingUtilities.invokeLater(() -> {
            // Created and started on the event thread; it fires there every 100 ms.
            closer = new javax.swing.Timer(100, e -> closeDialogs());
            closer.start();
        });
    }

    /**
     * Answers every shown modal dialog. A JOptionPane is only given its value: the pane hides its
     * dialog itself and the code that showed it disposes it; other modal dialogs are hidden and
     * disposed here. Runs on the event thread and never waits for another thread.
     */
    private static void closeDialogs() {
        for (Window w : Window.getWindows()) {
            // Non-modal dialogs are left alone, which DialogDriver relies on.
            if (!(w instanceof JDialog) || !w.isShowing() || !((JDialog) w).isModal()) {
                continue;
            }
            JDialog d = (JDialog) w;
            JOptionPane pane = findPane(d.getContentPane());
            // A dialog without a pane is recorded as its title in brackets.
            String text = pane != null ? String.valueOf(pane.getMessage()) : "[" + d.getTitle() + "]";
            synchronized (MESSAGES) {
                MESSAGES.add(text);
            }
            if (pane != null) {
                Object a = answer;
                // A String answers only input panes; other panes given a String, or null, are
                // closed with CLOSED_OPTION.
                if (a instanceof String && pane.getWantsInput()) {
                    pane.setInputValue(a);
                    pane.setValue(JOptionPane.OK_OPTION);
                } else {
                    pane.setValue(a == null || a instanceof String ? JOptionPane.CLOSED_OPTION : a);
                }
            }
            if (d.isShowing()) {
                d.setVisible(false);
                d.dispose();
            }
        }
    }

    private static JOptionPane findPane(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JOptionPane) {
                return (JOptionPane) child;
            }
            if (child instanceof java.awt.Container) {
                JOptionPane p = findPane((java.awt.Container) child);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * The program's main window, shown (under Xvfb) and logged in as the seeded administrator
     * through FrmLogin itself; whoever was logged in before is logged off first, which also
     * clears the desktop.
     */
    public static torvirio.component.MainFrame mainFrame() {
        // mainFrame() may be called without login(), so the common database is connected only when
        // none is set.
        if (appsettinghandler.getDbInsysCommon() == null) {
            appsettinghandler.setDbInsysCommon(new DbInsysCommon());
            new appsettinghandler().connectDBInsysCommon();
        }
        torvirio.component.MainFrame mf = new Main().getMainFrame();
        // Read before the UI steps, since the company combo is selected by this name.
        String company = companyName();
        javax.swing.JInternalFrame[] login = new javax.swing.JInternalFrame[1];
        try {
            edt(() -> mf.setVisible(true));
            // Polls up to 100 times, 100 ms apart, for FrmLogin on the desktop; if it never
            // appears login[0] stays null and named() fails with a NullPointerException.
            for (int i = 0; i < 100 && login[0] == null; i++) {
                Thread.sleep(100);
                edt(() -> {
                    javax.swing.JDesktopPane desk = (javax.swing.JDesktopPane) named(mf.getContentPane(), null, javax.swing.JDesktopPane.class);
                    for (javax.swing.JInternalFrame f : desk.getAllFrames()) {
                        if (f instanceof torvirio.component.FrmLogin) {
                            login[0] = f;
                        }
                    }
                });
            }
            edt(() -> {
                // An empty employee code means nobody is logged in; otherwise log off before
                // filling the form.
                if (!"".equals(mf.getEmployee().getEmplCode())) {
                    mf.dologoff();
                }
                ((javax.swing.JTextField) named(login[0], "txtUser", null)).setText(ADMIN);
                ((javax.swing.JPasswordField) named(login[0], "txtPassword", null)).setText(ADMIN);
                ((javax.swing.JComboBox<?>) named(login[0], "cboCompany", null)).setSelectedItem(company);
                ((javax.swing.JButton) named(login[0], "btnLogin", null)).doClick();
            });
        } catch (InterruptedException ex) {
            throw new IllegalStateException(ex);
        }
        // Checked after the click has run; the failure includes the closed messages, such as a
        // login error.
        if (!ADMIN.equals(mf.getEmployee().getEmplCode())) {
            throw new IllegalStateException("login as " + ADMIN + " failed: " + messages());
        }
        return mf;
    }

    /** The main window's menu item with this component name, at any menu depth (null when none). */
    public static javax.swing.JMenuItem menuItem(String name) {
        return menuItem(new Main().getMainFrame().getJMenuBar(), name);
    }

    /**
     * Depth-first over getSubElements, so submenus are reached through their popup; a JMenu is a
     * JMenuItem and matches by name too.
     */
    private static javax.swing.JMenuItem menuItem(javax.swing.MenuElement menu, String name) {
        for (javax.swing.MenuElement c : menu.getSubElements()) {
            if (c instanceof javax.swing.JMenuItem && name.equals(((javax.swing.JMenuItem) c).getName())) {
                return (javax.swing.JMenuItem) c;
            }
            javax.swing.JMenuItem found = menuItem(c, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first component under c with the given name (or, for a null name, of the given type). */
    public static java.awt.Component named(java.awt.Container c, String name, Class<?> type) {
        for (java.awt.Component child : c.getComponents()) {
            if (name != null ? name.equals(child.getName()) : type.isInstance(child)) {
                return child;
            }
            if (child instanceof java.awt.Container) {
                java.awt.Component found = named((java.awt.Container) child, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
