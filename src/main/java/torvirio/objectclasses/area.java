/*
 * Holds one row of the area table in fields and moves it to and from the database through its own
 * DbBean, connecting and closing around each query or command. InitData and the four Move methods
 * each run a single select and pass only its first row to fillme, which copies the columns into
 * the fields. Insert merely sets a flag, so the next Update writes an insert instead of an update
 * and then clears the flag. The Move methods step through rows in areaCode order, starting from
 * the areaCode currently held.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class area {
    private String areaCode;
    private String dscription;
    /**
     * Default type number written on insert; fillme overwrites it from the row, and there is no
     * setter.
     */
    private Integer objType = 18;
    private String auditUser;
    private String auditDate;
    private String backupSts;
    /**
     * Set by Insert and cleared only after the insert statement runs; if that statement throws,
     * the flag stays true and the next Update tries the insert again.
     */
    private Boolean insertSts = false;
    /**
     * Each instance owns its DbBean; every database method below connects it and closes it around
     * its own statement.
     */
    DbBean db = new DbBean();
    Main m = new Main();

    /**
     * Reads the six columns by name from the row rs is already positioned on, so the caller must
     * have called next. On a missing column it returns false, and fields assigned before the
     * failure keep their new values.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.areaCode = rs.getString("areaCode");
            this.dscription = rs.getString("dscription");
            this.objType = rs.getInt("objType");
            this.auditUser = rs.getString("auditUser");
            this.auditDate = rs.getString("auditDate");
            this.backupSts = rs.getString("backupSts");

            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                // An empty key selects the whole table and keeps whichever row the database
                // returns first. A null key takes the else branch, where esc returns null and the
                // concatenation produces the text null.
                if ("".equals(Key1)) {
                    sQuery = "Select * from area";
                } else {
                    sQuery = "Select * from area where areaCode='" + esc(Key1) + "'";
                }

                rs = db.executeQuery(sQuery);
                // Only the first row is read; with no row status stays false and the fields keep
                // their previous values.
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Still reached when the query fails, because the inner catch handles that; skipped
            // only when connect itself throws.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Only marks the object; nothing reaches the database until Update.
     */
    public void Insert() {
        this.insertSts = true;
    }

    /**
     * Doubles backslashes and single quotes for use inside a quoted SQL literal, e.g. O'Hara
     * becomes O''Hara; null is returned unchanged.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Deletes the row whose areaCode equals the field; errors are printed and not reported to the
     * caller.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.connect();
            sQuery = "Delete from area where areaCode='" + areaCode + "'";
            db.execute(sQuery);
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * auditUser is always overwritten with the logged-on user, so a value given to setAuditUser is
     * replaced, while auditDate is written as set or loaded. Returns true once the statement and
     * close have run without throwing.
     */
    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            if (this.insertSts) {
                // objType goes in as a quoted value, and backupSts is set to N on both insert and
                // update.
                sQuery = "Insert into area (areaCode, dscription, objType, auditUser, auditDate, backupSts) values ('" + esc(areaCode) + "','" + esc(dscription) + "','" + objType + "','" + esc(auditUser) + "','" + esc(auditDate) + "','N')";
                db.execute(sQuery);
                this.insertSts = false;
            } else {
                // The update keeps areaCode and objType and matches by areaCode; if no row
                // matches, nothing changes and status is still true.
                sQuery = "update area set dscription='"+esc(dscription)+"', auditDate='"+esc(auditDate)+"', auditUser='"+esc(auditUser)+"',backupSts='N' where areaCode='"+esc(areaCode)+"'";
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
     * Loads the row with the smallest areaCode; limit 0,1 keeps at most one row.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from area order by areaCode asc limit 0,1";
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
     * Finds the nearest smaller areaCode by sorting descending and taking one row. With codes A1,
     * A2 and A3 and A2 held, it loads A1; at A1 it returns false and the fields stay unchanged.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from area where areaCode <'" + areaCode + "' order by areaCode desc limit 0,1";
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
     * Mirror of MovePrevious: loads the nearest larger areaCode, or returns false at the last row.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from area where areaCode>'" + areaCode + "' order by areaCode asc limit 0,1";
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
     * Loads the row with the largest areaCode by sorting descending and taking one.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from area order by areaCode desc limit 0,1";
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * Read-only: the value comes from the field default or from fillme.
     */
    public Integer getObjType() {
        return objType;
    }

 

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
}
