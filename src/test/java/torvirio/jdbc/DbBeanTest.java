/*
 * Checks how DbBean logs and handles transactions on the shared connection from appsettinghandler.
 * execute writes each statement to sqlcommandlogs, executewolog does not, and a rollback undoes
 * both the statement and its log row. Setup runs once for the class, so each test compares counts
 * taken before and after rather than fixed totals.
 */
package torvirio.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;

class DbBeanTest {

    @BeforeAll
    static void db() {
        TestSupport.freshDb();
        TestSupport.login();
    }

    /**
     * Returns column 1 of the first row as text, or null when there is no row; counts therefore
     * come back as strings such as "0".
     */
    private static String one(DbBean db, String sql) throws SQLException {
        ResultSet rs = db.executeQuery(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    void executeRecordsTheStatementInSqlcommandlogs() throws Exception {
        DbBean db = appsettinghandler.getDb();
        // Counted first because the log may already hold rows from setup or from the other test.
        int before = Integer.parseInt(one(db, "select count(*) from sqlcommandlogs"));
        // The doubled quote escapes one quote in SQL. The logged text stores every single quote as
        // ^, so ' becomes ^ and '' becomes ^^, as the expected cmdsql shows.
        db.execute("insert into area (areaCode, dscription) values ('AR1', 'North ''wing''')");
        db.executewolog("insert into area (areaCode, dscription) values ('AR2', 'no log')");
        ResultSet rs = db.executeQuery("select cmdid, cmdsql, cmdsyncsts, audituser from sqlcommandlogs order by cmdid");
        int rows = 0;
        String last = null;
        while (rs.next()) {
            rows++;
            last = rs.getString("cmdsql") + "|" + rs.getString("cmdsyncsts") + "|" + rs.getString("audituser") + "|" + rs.getInt("cmdid");
        }
        // Only one new row, because the executewolog insert left no log entry.
        assertEquals(before + 1, rows);
        // The last cmdid equals the row count, which holds only if cmdid numbers the rows 1, 2, 3
        // without gaps. The row carries N in cmdsyncsts and the logged-in user admin.
        assertEquals("insert into area (areaCode, dscription) values (^AR1^, ^North ^^wing^^^)|N|admin|" + rows, last);
        assertEquals("North 'wing'", one(db, "select dscription from area where areaCode='AR1'"));
    }

    @Test
    void rollbackUndoesTheStatementAndItsLogAndKeepsTheConnection() throws Exception {
        DbBean db = appsettinghandler.getDb();
        String logs = one(db, "select count(*) from sqlcommandlogs");
        assertTrue(db.BeginTransaction());
        db.execute("insert into area (areaCode, dscription) values ('RB1', 'rolled back')");
        assertTrue(db.RollBackTransaction());
        // The rollback leaves the DbBean connected, so the same instance serves the queries that
        // follow.
        assertTrue(db.getOnconnect());
        assertEquals("0", one(db, "select count(*) from area where areaCode='RB1'"));
        assertEquals(logs, one(db, "select count(*) from sqlcommandlogs"));
        assertFalse(db.RollBackTransaction(), "no transaction is open any more");

        assertTrue(db.BeginTransaction());
        db.execute("insert into area (areaCode, dscription) values ('CM1', 'committed')");
        assertTrue(db.CommitTransaction());
        // After commit, autocommit is on again for the shared connection.
        assertTrue(db.getConnection().getAutoCommit());
        // The committed row is read through a new DbBean rather than the shared one.
        assertEquals("1", one(new DbBean(), "select count(*) from area where areaCode='CM1'"));
    }
}
