package torvirio.component;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;

/** Shared steps of the form tests: menu items, toolbar buttons, form fields, SQL. */
public final class WmsJobs {

    private WmsJobs() {
    }

    public static void edt(Runnable r) {
        // invokeAndWait cannot be called on the EDT itself, so there the task runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception ex) {
            // Errors thrown by the task, assertion failures included, arrive here wrapped in an
            // InvocationTargetException.
            throw new IllegalStateException(ex);
        }
    }

    /** Logs in (fresh main window) and opens the form of the named menu item; returns the selected frame. */
    public static JInternalFrame open(String menuName) {
        MainFrame mf = TestSupport.mainFrame();
        edt(() -> {
            for (int i = 0; i < mf.getJMenuBar().getMenuCount(); i++) {
                JMenuItem it = item(mf.getJMenuBar().getMenu(i), menuName);
                if (it != null) {
                    it.doClick();
                    return;
                }
            }
            // When called off the EDT, this surfaces wrapped in an IllegalStateException.
            throw new AssertionError("no menu item " + menuName);
        });
        // The form opened by the menu is taken to be the selected internal frame.
        return mf.jDesktopPane1.getSelectedFrame();
    }

    /**
     * Searches depth-first by component name (not by label) through submenus. The first match
     * wins, and null means no match.
     */
    static JMenuItem item(JMenu menu, String name) {
        for (Component c : menu.getMenuComponents()) {
            // A JMenu is also a JMenuItem, so a submenu with a matching name is returned itself.
            if (c instanceof JMenuItem && name.equals(c.getName())) {
                return (JMenuItem) c;
            }
            if (c instanceof JMenu) {
                JMenuItem found = item((JMenu) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the main window's toolbar button with this tooltip (Save, New, Execute, ...). */
    public static void toolbar(String tooltip) {
        MainFrame mf = new torvirio.Main().getMainFrame();
        edt(() -> {
            // Matches the first toolbar under the content pane, and the button's tooltip exactly.
            for (Component c : ((javax.swing.JToolBar) TestSupport.named(mf.getContentPane(), null, javax.swing.JToolBar.class)).getComponents()) {
                if (c instanceof JButton && tooltip.equals(((JButton) c).getToolTipText())) {
                    ((JButton) c).doClick();
                    return;
                }
            }
            throw new AssertionError("no toolbar button " + tooltip);
        });
    }

    /** A field of the form (private ones too). */
    @SuppressWarnings("unchecked")
    public static <T> T f(Object form, String name) {
        // Walks up the superclasses so fields declared by a parent form are found too; a subclass
        // field shadows one of the same name above it.
        for (Class<?> c = form.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field fl = c.getDeclaredField(name);
                fl.setAccessible(true);
                return (T) fl.get(form);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Calls a method of the form (private ones too) on the EDT. */
    public static Object call(Object form, String name, Object... args) {
        Object[] result = new Object[1];
        edt(() -> {
            // Only methods declared by the form's own class are searched, matched by name and
            // parameter count. Among overloads with the same count, the one taken follows the
            // unspecified order of getDeclaredMethods.
            for (java.lang.reflect.Method m : form.getClass().getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        result[0] = m.invoke(form, args);
                        return;
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
            throw new AssertionError("no method " + name);
        });
        return result[0];
    }

    /** The first column of the first row, as a String (null when there is no row). */
    public static String q(String sql, Object... args) {
        try (PreparedStatement ps = appsettinghandler.getDb().getConnection().prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                // Parameters are bound in order, starting at index 1.
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static void sql(String sql, Object... args) {
        try (PreparedStatement ps = appsettinghandler.getDb().getConnection().prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ps.executeUpdate();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The server's open connections. */
    public static int connections() {
        // This count includes the test's own connection.
        return Integer.parseInt(q("select count(*) from information_schema.processlist"));
    }

    /**
     * True once the server holds at most {@code open} connections, waiting up to 3 s: a closed
     * connection, or one a background job holds for a moment, leaves the server's list a little later.
     */
    public static boolean connectionsFallTo(int open) {
        return waitUntil(() -> connections() <= open);
    }

    /** True once done holds, asking every 100 ms for up to 3 s. */
    public static boolean waitUntil(java.util.function.BooleanSupplier done) {
        // 30 checks at 100 ms intervals make 3 s, and the condition is checked once more after the
        // last sleep.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // The interrupt flag is restored; every later sleep then returns at once, so the
                // remaining checks run without a pause.
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Closes report viewer windows (JasperViewer) a job opened; returns their titles. */
    public static java.util.List<String> closeViewers() {
        java.util.List<String> titles = new java.util.ArrayList<>();
        edt(() -> {
            for (Frame fr : Frame.getFrames()) {
                // Matched by class name and only among frames that are showing.
                if (fr.isShowing() && fr.getClass().getName().contains("JasperViewer")) {
                    titles.add(fr.getTitle());
                    fr.dispose();
                }
            }
        });
        return titles;
    }
}
