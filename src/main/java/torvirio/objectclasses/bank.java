/*
 * Keeps one bank row in fields and syncs it with the bank table through its own DbBean, which each
 * method connects before its statement and closes after it. InitData and the four Move methods
 * each select rows and hand only the first to fillme, which copies the columns into the fields.
 * Calling Insert before Update turns that next Update into an insert, after which Update goes back
 * to writing updates. The Move methods walk the table in bankCode order, starting from the
 * bankCode currently held.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class bank {

    private String bankCode;
    private String bankName;
    /**
     * Default type number written on insert; fillme replaces it with the stored value, and there
     * is no setter.
     */
    private Integer objType = 23;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    /**
     * Turned on by Insert and off only after the insert statement has run, so a failed insert is
     * retried by the next Update.
     */
    private Boolean insertSts = false;
    /**
     * A separate DbBean per instance; every database method connects and closes it around its
     * statement.
     */
    DbBean db = new DbBean();
    Main m = new Main();

    /**
     * Copies the six named columns from the current row of rs, which the caller must already have
     * advanced with next. A missing column makes it return false, leaving fields set before the
     * failure changed.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.bankCode = rs.getString("bankCode");
            this.bankName = rs.getString("bankName");
            this.objType = rs.getInt("objType");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");

            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                // An empty key selects every bank and keeps the first row returned; a null key
                // goes through quote, which returns null, so the query compares bankCode with the
                // text null.
                if ("".equals(Key1)) {
                    sQuery = "Select * from bank";
                } else {
                    sQuery = "Select * from bank where bankCode='" + quote(Key1) + "'";
                }

                rs = db.executeQuery(sQuery);

                // Reads one row at most; with none status stays false and the fields keep their
                // old values.
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Runs even if the query failed, since the inner catch absorbs that; skipped only if
            // connect throws.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
            return status;
    }

    /**
     * Only sets the flag; the row is written by the next Update.
     */
    public void Insert() {
        this.insertSts = true;
    }

    /**
     * Removes the row matching the current bankCode; errors are printed, not returned.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.connect();
            sQuery = "Delete from bank where bankCode='" + quote(bankCode) + "'";
            db.execute(sQuery);
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true once the statement and close complete without throwing, whether or not a row
     * was affected.
     */
    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        // Always replaces auditUser with the logged-on user, overriding any setAuditUser value;
        // auditDate is used as set or loaded.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            if (this.insertSts) {
                // objType is sent quoted, and backupSts is reset to N on insert and on update.
                sQuery = "Insert into bank (bankCode, bankName, objType, auditUser, auditDate, backupSts) values ('" + quote(bankCode) + "','" + quote(bankName) + "','" + objType + "','" + quote(auditUser) + "','" + quote(auditDate) + "','N')";
                db.execute(sQuery);
                this.insertSts = false;
            } else {
                // Leaves bankCode and objType unchanged and finds the row by bankCode; no matching
                // row means nothing changes, yet status becomes true.
                sQuery = "update bank set bankName='" + quote(bankName) + "', auditDate='" + quote(auditDate) + "', auditUser='" + quote(auditUser) + "',backupSts='N' where bankCode='" + quote(bankCode) + "'";
                db.execute(sQuery);
            }
            db.close();

            status = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal, e.g.
     * O'Brien becomes O''Brien; null stays null.
     */
    private static String quote(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * No setter: the value is the field default or whatever fillme loaded.
     */
    public Integer getObjType() {
        return objType;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * Loads the bank with the smallest bankCode; limit 0,1 returns at most one row.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from bank order by bankCode asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Takes the first row below the current bankCode in descending order, i.e. the nearest smaller
     * one. With codes B1, B2 and B3 and B2 held, it loads B1; at B1 it returns false and keeps the
     * fields.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from bank where bankcode <'" + bankCode + "' order by bankCode desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Counterpart of MovePrevious: the nearest larger bankCode, or false when already at the last.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from bank where bankcode>'" + bankCode + "' order by bankCode asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the bank with the largest bankCode.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from bank order by bankCode desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
}
