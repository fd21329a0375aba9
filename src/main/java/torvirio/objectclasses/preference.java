/*
 * Reads the first row of the preference table into nine string fields and exposes them through
 * getters. InitData picks a DbBean in this order: the one passed in, the one taken at
 * construction, or a fresh one from appsettinghandler. It runs the query and hands the row to
 * fillme, which reads each column through str. Call InitData before reading any getter; until it
 * succeeds, every getter returns "".
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/** The one-row company settings table preference (company database). Getters never give null. */
public class preference {

    private String CmpnyID = "";
    private String CmpnyName = "";
    private String Address = "";
    private String Useracking = "";
    private String HaveDepo = "";
    private String Seri1 = "";
    private String TaxDt1Month = "";
    private String Poscustmrcode = "";
    private String Custmrcode = "";

    /**
     * Taken once when the object is built and may be null, which InitData checks before querying.
     */
    DbBean db = appsettinghandler.getDb();

    /**
     * A SQL null and an SQLException, such as a column label the row lacks, both give "", so one
     * bad column never aborts the load. JDBC column labels are case insensitive, so the mixed
     * casing of "cmpnyName" and "CmpnyID" still matches.
     */
    private static String str(ResultSet rs, String col) {
        try {
            String v = rs.getString(col);
            return v == null ? "" : v;
        } catch (SQLException ex) {
            return "";
        }
    }

    /**
     * Overwrites all nine fields from the current row and always returns true; a column that
     * cannot be read resets its field to "" instead of keeping an earlier value.
     */
    private Boolean fillme(ResultSet rs) {
        CmpnyID = str(rs, "CmpnyID");
        CmpnyName = str(rs, "cmpnyName");
        Address = str(rs, "address");
        Useracking = str(rs, "Useracking");
        HaveDepo = str(rs, "HaveDepo");
        Seri1 = str(rs, "Seri1");
        TaxDt1Month = str(rs, "TaxDt1Month");
        Poscustmrcode = str(rs, "Poscustmrcode");
        Custmrcode = str(rs, "custmrcode");
        return true;
    }

    /** Loads the preference row of the given company database (a document saved into it). */
    public Boolean InitData(DbBean db) {
        // Replaces the stored handle, so later calls to the no-argument InitData also read this
        // database.
        this.db = db;
        return InitData();
    }

    /** Loads the preference row; false when there is none or the database cannot be read. */
    public Boolean InitData() {
        if (db == null) {
            db = appsettinghandler.getDb();
        }
        if (db == null) {
            return false;
        }
        try {
            // Only the first row is read; with no ORDER BY, the database decides which row that is
            // when the table holds several.
            ResultSet rs = db.executeQuery("select * from preference limit 1");
            if (rs != null && rs.next()) {
                return fillme(rs);
            }
        } catch (SQLException ex) {
            // The error is logged and swallowed: the caller only sees false, and the fields keep
            // what they held before.
            Logger.getLogger(preference.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public String getCmpnyID() {
        return CmpnyID;
    }

    public String getCmpnyName() {
        return CmpnyName;
    }

    public String getAddress() {
        return Address;
    }

    public String getUseracking() {
        return Useracking;
    }

    public String getHaveDepo() {
        return HaveDepo;
    }

    public String getSeri1() {
        return Seri1;
    }

    public String getTaxDt1Month() {
        return TaxDt1Month;
    }

    public String getPoscustmrcode() {
        return Poscustmrcode;
    }

    public String getCustmrcode() {
        return Custmrcode;
    }
}
