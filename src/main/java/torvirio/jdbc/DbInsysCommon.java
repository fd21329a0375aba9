/*
 * Opens a JDBC connection whose driver class and URL the constructor picks from the database type
 * reported by Main and from appsettinghandler settings, then runs all work over one shared
 * Statement. connect must be called before execute or executeQuery, because both use the statement
 * field it creates. execute runs a command and then records it as a new row in sqlcommandlogs with
 * the next command id. executeQuery first probes the link and tries to reconnect if the probe
 * fails. The transaction methods switch autocommit off, then commit or roll back and close the
 * connection, gated by the use-transaction setting and the beginTransaction flag.
 */
package torvirio.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JInternalFrame;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;

public class DbInsysCommon extends JInternalFrame {

    /**
     * Set by BeginTransaction; CommitTransaction and RollBackTransaction act only while it is
     * true, and nothing in this class sets it back to false.
     */
    private Boolean beginTransaction = false;
    PreparedStatement stmt = null;
    /**
     * Supplies the database type, the logged-on user and the audit date used below.
     */
    Main m = new Main();
    /**
     * Driver and URL are filled in by the constructor and stay empty when the database type is not
     * 1, 2 or 3; connect then fails in Class.forName.
     */
    private String driver = "";
    private String url = "";
    /**
     * Credentials and port are read once, when the object is built, so later settings changes are
     * not seen by this instance.
     */
    private String username = appsettinghandler.getUsername();
    private String password = appsettinghandler.getPassword();
    private String port = appsettinghandler.getPort();
    private Connection connection;
    private Statement statement;

    public DbInsysCommon() {

        // Case 1 builds an Oracle thin URL on port 1521, case 2 a MySQL URL on the configured port
        // and getDatabaseNameIns, case 3 a SQL Server URL on getDatabaseName; port is used only in
        // case 2.
        switch (m.getDBType()) {
            case 1: {
                driver = "oracle.jdbc.driver.OracleDriver";
                url = "jdbc:oracle:thin@" + appsettinghandler.getServerIP() + ":1521:xe";
                break;
            }
            case 2: {
                driver = "com.mysql.cj.jdbc.Driver";
                url = "jdbc:mysql://" + appsettinghandler.getServerIP() + ":" + port + "/" + appsettinghandler.getDatabaseNameIns() + "?characterEncoding=UTF8&serverTimezone=UTC";
                break;
            }
            case 3: {
                driver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                url = "jdbc:sqlserver://" + appsettinghandler.getServerIP() + ";databaseName=" + appsettinghandler.getDatabaseName();
                break;
            }
        }

    }

    //This Open Database 
    public void connect() throws SQLException, ClassNotFoundException {
        // Loads the driver class by name so DriverManager can find it; throws
        // ClassNotFoundException if driver is empty or the class is not on the classpath.
        Class.forName(driver);
        connection = DriverManager.getConnection(url, username, password); //set the connection path to database
        // This single Statement is reused by execute, executeQuery and isconnected, so any
        // ResultSet handed out earlier is closed as soon as the statement runs another query.
        statement = connection.createStatement(); // call the create statement
    }

    //this will close Database
    public void close() throws SQLException {

        // Both fields must be set, so calling close without a prior connect throws
        // NullPointerException.
        statement.close();
        connection.close();

        // Clears this frame's cursor so it inherits its parent's cursor again.
        this.setCursor(null);
    }

    /**
     * Always returns true; failures reach the caller as SQLException. The next id is read before
     * the command runs, and the log row is written only after the command succeeds.
     */
    public boolean execute(String query) throws SQLException {
        ResultSet rs = null;
        Integer cmdid = 0;
        String sQuery = "select max(cmdid) as cmdid from sqlcommandlogs";
        rs = statement.executeQuery(sQuery);
        // max over an empty table gives one row holding SQL NULL, which getInt reads as 0, so the
        // first id is 1; for example a current max of 41 gives 42.
        if (rs.next()) {
            cmdid = rs.getInt("cmdid") + 1;
        } else {
            cmdid = 1;
        }
        System.out.println(query);

        statement.execute(query);
        String audituser = m.getUsrLogOnInfo().getEmplCode();
        String auditdate = m.getAuditDate();
        // record the executed command in sqlcommandlogs
        sQuery = "insert into sqlcommandlogs (cmdid,cmdsql,cmdsyncsts,auditdate,audituser) values (" + cmdid + ",'" + query.replace("'", "^") + "','N','" + auditdate + "','" + audituser + "')";
        // Single quotes in the logged command become ^ so the text fits inside the quoted literal,
        // e.g. where code='A1' is stored as where code=^A1^; each row starts with cmdsyncsts 'N'.
        System.out.println(sQuery);
        statement.execute(sQuery);
        return true;

    }

    /**
     * Probes the link with select 1. If that fails it tries to reconnect but still returns false,
     * so the current call gets nothing and only a later call can use the new connection.
     */
    private Boolean isconnected() {
        try {

            statement.executeQuery("select 1");

            return true;
        } catch (SQLException ex) {

            System.out.println("System disconnected from " + appsettinghandler.getServerIP());
            try {
                this.connect();
            } catch (SQLException ex1) {
                System.out.println("System disconnected from " + appsettinghandler.getServerIP());

            } catch (ClassNotFoundException ex1) {
                System.out.println("System disconnected from " + appsettinghandler.getServerIP());
            }
            return false;
        }
    }

    //this section is for executing the given querry and return a result set
    public ResultSet executeQuery(String query) throws SQLException {
        // Returns null instead of a ResultSet when the probe fails, so callers must check for null
        // before calling next.
        if (isconnected()) {
            {
                System.out.println(query);
                return statement.executeQuery(query);
            }

        }
        return null;
    }

    //get connection to be used in prepare statements
    public Connection getConnection() {
        // Null until connect or setConnection has run.
        return connection;
    }

    //this section is begin the Transaction 
    public Boolean BeginTransaction() {
        // Transactions are used when the use-transaction setting is empty or equals true in any
        // letter case; any other value makes each of the three transaction methods return false
        // without touching the connection.
        if (appsettinghandler.getUsetran().equalsIgnoreCase("") || appsettinghandler.getUsetran().equalsIgnoreCase("true")) {
            Boolean blnexecute = false;
            try {

                //Turns off autocommit mode. All changes to the database will actually alter the database onkly when    commmit is requested
                getConnection().setAutoCommit(false);
                System.out.println("Transcation Begin");
                //returns true if et had been successfil
                beginTransaction = true;
                return true;
            } catch (SQLException ex) {
                // On failure beginTransaction stays false, so a later commit or rollback does
                // nothing.
                ex.printStackTrace();
            }

        }
        return false;
    }

    //Commit section of the Transaction
    public Boolean CommitTransaction() {
        if (appsettinghandler.getUsetran().equalsIgnoreCase("") || appsettinghandler.getUsetran().equalsIgnoreCase("true")) {
            Boolean blnresult = false;
            // Without a prior successful BeginTransaction nothing is committed and false is
            // returned.
            if (beginTransaction) {
                try {
                    getConnection().commit();
                    
                    // The shared connection is closed after commit, so connect must run again
                    // before further statements.
                    getConnection().close();
                    System.out.println("Transcation Commited");
                    return true;
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            }
        }
        return false;
    }

    //this is the roll back section of the transaction
    public Boolean RollBackTransaction() {
        if (appsettinghandler.getUsetran().equalsIgnoreCase("") || appsettinghandler.getUsetran().equalsIgnoreCase("true")) {
            Boolean blnresult = false;
            if (beginTransaction) {
                try {
                    getConnection().rollback();
                    // As with commit, the connection is closed here and the object needs connect
                    // again before reuse.
                    getConnection().close();
                    System.out.println("Transcation rolled back");
                    return true;
                } catch (SQLException ex) {

                    ex.printStackTrace();
                }

            }
        }
        return false;
    }

    /**
     * Replaces the connection that the transaction methods act on; statement still belongs to the
     * connection made by connect.
     */
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

}
