package torvirio.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import torvirio.common_function.appsettinghandler;
import torvirio.utils.GlobalUtils;

/**
 * Connection to the company database (MySQL dialect), the sibling of DbInsysCommon. The shared
 * instance is appsettinghandler.getDb(); object classes also make their own. The constructor only
 * copies the settings; connect() opens the connection. execute() records every statement in
 * sqlcommandlogs for the replication module; executewolog() does not. A transaction ends with the
 * connection back in auto-commit mode and still open, so the shared instance stays usable.
 */
public class DbBean {

    public String driver = "";
    public String url = "";
    public String username = "";
    public String password = "";
    public String serverip = "";
    public String dbname = "";
    protected String port = "";

    private Connection connection;
    private Boolean beginTransaction = false;

    public DbBean() {
        serverip = appsettinghandler.getServerIP();
        port = appsettinghandler.getPort();
        dbname = appsettinghandler.getDatabaseName();
        username = appsettinghandler.getUsername();
        password = appsettinghandler.getPassword();
        buildUrl();
    }

    private void buildUrl() {
        driver = "com.mysql.cj.jdbc.Driver";
        url = "jdbc:mysql://" + serverip + (port.isEmpty() ? "" : ":" + port) + "/" + dbname
                + "?characterEncoding=UTF8&serverTimezone=UTC&zeroDateTimeBehavior=CONVERT_TO_NULL&jdbcCompliantTruncation=false";
    }

    /** Points the bean at another server and database (before connect). */
    public void setRedirect(String serverip, String dbname) {
        this.serverip = serverip;
        this.dbname = dbname;
        buildUrl();
    }

    public void connect() throws SQLException, ClassNotFoundException {
        Class.forName(driver);
        connection = DriverManager.getConnection(url, username, password);
        beginTransaction = false;
    }

    public void close() throws SQLException {
        beginTransaction = false;
        if (connection != null) {
            connection.close();
        }
    }

    /** Opens the connection when it was never opened or has been closed. */
    private void ensureConnected() throws SQLException {
        if (!getOnconnect()) {
            try {
                connect();
            } catch (ClassNotFoundException ex) {
                throw new SQLException(ex);
            }
        }
    }

    /** Runs the statement and records it in sqlcommandlogs (cmdsql with ' written as ^). */
    public boolean execute(String query) throws SQLException {
        ensureConnected();
        int cmdid = 1;
        try (Statement st = connection.createStatement();
                ResultSet rs = st.executeQuery("select max(cmdid) as cmdid from sqlcommandlogs")) {
            if (rs.next()) {
                cmdid = rs.getInt("cmdid") + 1;
            }
        }
        System.out.println(query);
        try (Statement st = connection.createStatement()) {
            st.execute(query);
            String audituser = GlobalUtils.churuf(GlobalUtils.userid);
            String sQuery = "insert into sqlcommandlogs (cmdid,cmdsql,cmdsyncsts,auditdate,audituser) values ("
                    + cmdid + ",'" + query.replace("\\", "\\\\").replace("'", "^") + "','N','"
                    + GlobalUtils.getAuditDate() + "','" + audituser.replace("'", "^") + "')";
            st.execute(sQuery);
        }
        return true;
    }

    /** Runs the statement without the sqlcommandlogs record. */
    public boolean executewolog(String query) throws SQLException {
        ensureConnected();
        System.out.println(query);
        try (Statement st = connection.createStatement()) {
            st.execute(query);
        }
        return true;
    }

    /**
     * Opens the connection when it was never opened or has been closed, and, outside a
     * transaction, when it has died.
     */
    private void ensureLive() throws SQLException {
        ensureConnected();
        if (!beginTransaction && !isconnected()) {
            try {
                connect();
            } catch (ClassNotFoundException ex) {
                throw new SQLException(ex);
            }
        }
    }

    /**
     * Runs a query on a statement of its own, so result sets of earlier queries stay open. A dead
     * connection is opened again first.
     */
    public ResultSet executeQuery(String query) throws SQLException {
        ensureLive();
        System.out.println(query);
        Statement st = connection.createStatement();
        st.closeOnCompletion();
        return st.executeQuery(query);
    }

    /** As executeQuery(String), with the values bound to the query's ? parameters in order. */
    public ResultSet executeQuery(String query, Object... params) throws SQLException {
        ensureLive();
        System.out.println(query);
        PreparedStatement ps = connection.prepareStatement(query);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        ps.closeOnCompletion();
        return ps.executeQuery();
    }

    /** Runs "call sp_...(...)" and returns the procedure's first result set (null if none). */
    public ResultSet executesp(String callSql) throws SQLException {
        ensureConnected();
        System.out.println(callSql);
        Statement st = connection.createStatement();
        if (st.execute(callSql)) {
            st.closeOnCompletion();
            return st.getResultSet();
        }
        st.close();
        return null;
    }

    private boolean isconnected() {
        try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery("select 1")) {
            return true;
        } catch (SQLException ex) {
            System.out.println("System disconnected from " + serverip);
            return false;
        }
    }

    /** The open connection (opened again when it was closed, e.g. by a log off). */
    public Connection getConnection() {
        try {
            ensureConnected();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return connection;
    }

    /** True while the connection is open. */
    public Boolean getOnconnect() {
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException ex) {
            return false;
        }
    }

    private static boolean usetran() {
        String u = appsettinghandler.getUsetran();
        return u.equalsIgnoreCase("") || u.equalsIgnoreCase("true");
    }

    public Boolean BeginTransaction() {
        if (usetran()) {
            try {
                ensureConnected();
                connection.setAutoCommit(false);
                beginTransaction = true;
                System.out.println("Transaction Begin");
                return true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public Boolean CommitTransaction() {
        if (usetran() && beginTransaction) {
            try {
                connection.commit();
                System.out.println("Transaction Committed");
                return true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            } finally {
                endTransaction();
            }
        }
        return false;
    }

    public Boolean RollBackTransaction() {
        if (usetran() && beginTransaction) {
            try {
                connection.rollback();
                System.out.println("Transaction rolled back");
                return true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            } finally {
                endTransaction();
            }
        }
        return false;
    }

    private void endTransaction() {
        beginTransaction = false;
        try {
            if (getOnconnect()) {
                connection.setAutoCommit(true);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
}
