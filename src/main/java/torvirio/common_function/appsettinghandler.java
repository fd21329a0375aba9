package torvirio.common_function;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Properties;

import torvirio.jdbc.DbBean;
import torvirio.jdbc.DbInsysCommon;

/**
 * Application settings and the shared connections. The settings come from the file
 * torvirio.properties in the application folder: the system property torvirio.home when it is
 * set, else the working folder. The file is read once, on first use; every getter returns "" for
 * a missing key and never throws.
 */
public class appsettinghandler {

    public static final String SETTINGS_FILE = "torvirio.properties";

    private static Properties props;
    private static String appPath = "";
    private static String databaseName;
    private static String cmpnyname = "";
    private static String employeeid = "";
    private static DbBean db;
    private static DbInsysCommon dbInsysCommon;

    public appsettinghandler() {
    }

    /** Reads the settings file now (again); returns false when it is missing or unreadable. */
    public static synchronized boolean load() {
        // Replacing props before reading means a failed read leaves an empty set, so every getter
        // then returns "" and never a stale value.
        props = new Properties();
        // A reload also drops any name set by setDatabaseName, so the file value applies again.
        databaseName = null;
        String home = System.getProperty("torvirio.home");
        if (home == null || home.trim().isEmpty()) {
            home = System.getProperty("user.dir");
        }
        appPath = new File(home).getAbsolutePath();
        File f = new File(appPath, SETTINGS_FILE);
        try (InputStream in = new FileInputStream(f)) {
            props.load(in);
            return true;
        } catch (IOException ex) {
            System.out.println("Settings file not read: " + f + " (" + ex.getMessage() + ")");
            return false;
        }
    }

    /**
     * Loads lazily on first use. Synchronized on the class, like load, so two threads cannot both
     * load or read a half-filled set.
     */
    private static synchronized String get(String key) {
        if (props == null) {
            load();
        }
        String v = props.getProperty(key);
        return v == null ? "" : v.trim();
    }

    // ---- instance steps used by Main.main ----

    /** Locates the application folder; true when it holds the settings file. */
    public boolean getAppDir() {
        // Re-reads the file on every call, which also clears a database name set earlier.
        load();
        return new File(appPath, SETTINGS_FILE).isFile();
    }

    /** Checks that the connection settings are present. */
    public boolean InitConnection() {
        // Only the server and the common database name are checked; port, user and password may
        // still be empty.
        return !getServerIP().isEmpty() && !getDatabaseNameIns().isEmpty();
    }

    public boolean getconsolmode() {
        // Any value other than "true" in any case, including a missing key, gives false.
        return get("consolmode").equalsIgnoreCase("true");
    }

    public String getdefaultdb() {
        return get("defaultdb");
    }

    /** Connects the common-database bean set with setDbInsysCommon. */
    public void connectDBInsysCommon() {
        try {
            // Does nothing when no bean was set; connection failures are only printed, never
            // thrown to the caller.
            if (dbInsysCommon != null) {
                dbInsysCommon.connect();
            }
        } catch (SQLException | ClassNotFoundException ex) {
            System.out.println("Cannot connect to " + getDatabaseNameIns() + " at " + getServerIP() + ":" + getPort() + ": " + ex.getMessage());
        }
    }

    // ---- shared connections ----

    public static DbBean getDb() {
        return db;
    }

    public static void setDb(DbBean newdb) {
        db = newdb;
    }

    public static void connectDB() {
        try {
            // No-op until setDb has been called; failures are printed and swallowed, so callers
            // cannot tell whether the connection is up.
            if (db != null) {
                db.connect();
            }
        } catch (SQLException | ClassNotFoundException ex) {
            System.out.println("Cannot connect to " + getDatabaseName() + " at " + getServerIP() + ":" + getPort() + ": " + ex.getMessage());
        }
    }

    public static void disconnectDB() {
        try {
            if (db != null) {
                db.close();
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }

    public static DbInsysCommon getDbInsysCommon() {
        return dbInsysCommon;
    }

    public static void setDbInsysCommon(DbInsysCommon newdb) {
        dbInsysCommon = newdb;
    }

    // ---- settings ----

    public static String getServerIP() {
        return get("ServerIP");
    }

    public static String getPort() {
        return get("Port");
    }

    public static String getUsername() {
        return get("Username");
    }

    public static String getPassword() {
        return get("Password");
    }

    /** The company database: from the file until login (or console mode) sets it. */
    public static String getDatabaseName() {
        // The file value is fetched first so that a first call still triggers the load. A set
        // override wins even when it is "".
        String v = get("DatabaseName");
        synchronized (appsettinghandler.class) {
            return databaseName != null ? databaseName : v;
        }
    }

    public static synchronized void setDatabaseName(String name) {
        // Loading first is needed because load resets databaseName; a later lazy load in get would
        // otherwise wipe the name set here.
        if (props == null) {
            load();
        }
        // null is stored as "", and "" still overrides the file value.
        databaseName = name == null ? "" : name;
    }

    public static String getDatabaseNameIns() {
        return get("DatabaseNameIns");
    }

    public static String getUsetran() {
        return get("usetran");
    }

    public static String getstaging_db() {
        return get("staging_db");
    }

    public static boolean isUderdevelopment() {
        return get("underdevelopment").equalsIgnoreCase("true");
    }

    /** The application folder; AppPath in the file overrides it. */
    public static String getAppPath() {
        String v = get("AppPath");
        // A missing or empty AppPath falls back to the folder that load resolved.
        return v.isEmpty() ? appPath : v;
    }

    public static String getCmpnyname() {
        return cmpnyname;
    }

    public static void setCmpnyname(String name) {
        // null is stored as "", so getCmpnyname never returns null.
        cmpnyname = name == null ? "" : name;
    }

    public static String getEmployeeid() {
        return employeeid;
    }

    public static void setEmployeeid(String id) {
        employeeid = id == null ? "" : id;
    }
}
