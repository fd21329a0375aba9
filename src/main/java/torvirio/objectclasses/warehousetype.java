/*
 * Maps one row of the warehousetype table onto fields and loads, saves, deletes and steps through
 * rows by building SQL strings and running them through a DbBean. Each database method opens and
 * closes its own connection. fillme copies one ResultSet row into the fields, and InitData and the
 * four Move methods each fetch at most one row and pass it to fillme. MovePrevious and MoveNext
 * step from the current whsType, so a key must be loaded or set first. Insert only raises a flag
 * that makes the next Update write an INSERT instead of an UPDATE. SQL and driver errors are
 * printed rather than thrown, and the Boolean methods report them as false.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class warehousetype {

    private String whsType;
    private String dscription;
    /**
     * Defaults to 25 and has no setter, so a record inserted without being loaded writes 25;
     * fillme overwrites it from the row.
     */
    private Integer objType = 25;
    private String auditDate;
    private String auditUser;
    private String altWhsType;
    private String backupSts;
    private String checkOnHand;
    /**
     * Set by Insert, read and cleared by Update; while true, Update inserts rather than updates.
     */
    private Boolean insertSts = false;
    DbBean db = new DbBean();
    /**
     * Used only by Update, to read the logged-on employee code.
     */
    Main m = new Main();

    /**
     * Escapes a value for use inside a single-quoted SQL literal.
     * A null value is passed through unchanged.
     */
    private static String esc(String value) {
        if (value == null) {
            return null;
        }
        // Example: O'Neil\ becomes O''Neil\\. Concatenating a null result writes the text null
        // between the quotes, not SQL NULL.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public Boolean fillme(ResultSet rs) {
        Boolean status = false;
        try {
            whsType = rs.getString("whsType");
            dscription = rs.getString("dscription");
            // Under JDBC, getInt returns 0 for SQL NULL, so objType becomes 0 rather than null.
            objType = rs.getInt("objType");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            altWhsType = rs.getString("altWhsType");
            backupSts = rs.getString("backupSts");
            checkOnHand = rs.getString("checkOnHand");
            // Reached only when all eight columns are read. If a read fails partway, the earlier
            // fields already hold the new row's values.
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                // An empty key reads the whole table and keeps whichever row comes first, since
                // there is no ORDER BY. A null key takes the else branch and matches the text
                // null.
                if ("".equals(Key1)) {
                    sQuery = "Select * from warehousetype";
                } else {
                    sQuery = "Select * from warehousetype where whsType='" + esc(Key1) + "'";
                }
                rs = db.executeQuery(sQuery);
                // Only the first row is used. With no row, the fields keep their old values and
                // false is returned.
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Query errors are caught by the inner block so the connection still closes. If
            // connect itself throws, close is skipped.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public void Insert() {
        // Writes nothing; it only marks the record so that the next Update issues an INSERT.
        insertSts = true;
    }

    public void Delete() {
        String sQuery = "";
        try {
            db.connect();
            // Deletes by the current whsType and leaves the fields as they are.
            sQuery = "Delete from warehousetype where whsType='" + esc(whsType) + "'";
            db.execute(sQuery);
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        // Overwrites auditUser before either statement, so a value given to setAuditUser is not
        // saved. auditDate is written as whatever the field holds.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            if (insertSts) {
                // objType is written as a quoted literal, and backupSts is always stored as 'N'.
                sQuery = "Insert into warehousetype (whsType, dscription, objType, altWhsType, checkOnHand,"
                        + "auditUser, auditDate, backupSts) values ('"
                        + esc(whsType) + "','"
                        + esc(dscription) + "','"
                        + objType + "','"
                        + esc(altWhsType) + "','"
                        + esc(checkOnHand) + "','"
                        + esc(auditUser) + "','"
                        + esc(auditDate) + "','N')";
                db.execute(sQuery);
                // Cleared only after the INSERT succeeds; if it fails the flag stays set, and the
                // next Update tries the insert again.
                insertSts = false;
            } else {
                // whsType appears only in the WHERE clause, so Update cannot change the key, and
                // objType is not written.
                sQuery = "update warehousetype set dscription='" + esc(dscription) + "'";
                sQuery = sQuery + ", auditDate='" + esc(auditDate) + "'";
                sQuery = sQuery + ", auditUser='" + esc(auditUser) + "'";
                sQuery = sQuery + ", altWhsType='" + esc(altWhsType) + "'";
                sQuery = sQuery + ", checkOnHand='" + esc(checkOnHand) + "'";
                sQuery = sQuery + ",backupSts='N' where whsType='" + esc(whsType) + "'";
                db.execute(sQuery);

            }
            db.close();
            // True only when both execute and close complete without throwing.
            status = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                // limit 0,1 takes an offset of 0 and a count of 1, so this fetches the row with
                // the smallest key.
                sQuery = "Select * from warehousetype order by whsType asc limit 0,1";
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

    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                // Fetches the largest key below the current one. With keys A, B, C and current B,
                // this loads A. At A no row matches, the fields stay put and false is returned.
                sQuery = "Select * from warehousetype where whsType<'" + esc(whsType) + "' order by whsType desc limit 0,1";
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

    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                // Fetches the smallest key above the current one. With keys A, B, C and current B,
                // this loads C; at C, false is returned.
                sQuery = "Select * from warehousetype where whsType>'" + esc(whsType) + "' order by whsType asc limit 0,1";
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

    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                // Descending order with one row gives the largest key.
                sQuery = "Select * from warehousetype order by whsType desc limit 0,1";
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
     * @return the whsType
     */
    public String getWhsType() {
        return whsType;
    }

    /**
     * @param whsType the whsType to set
     */
    public void setWhsType(String whsType) {
        this.whsType = whsType;
    }

    /**
     * @return the dscription
     */
    public String getDscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @return the auditDate
     */
    public String getAuditDate() {
        return auditDate;
    }

    /**
     * @param auditDate the auditDate to set
     */
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * @return the auditUser
     */
    public String getAuditUser() {
        return auditUser;
    }

    /**
     * @param auditUser the auditUser to set
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * @return the altWhsType
     */
    public String getAltWhsType() {
        return altWhsType;
    }

    /**
     * @param altWhsType the altWhsType to set
     */
    public void setAltWhsType(String altWhsType) {
        this.altWhsType = altWhsType;
    }

    /**
     * @return the backupSts
     */
    public String getBackupSts() {
        return backupSts;
    }

    /**
     * @param backupSts the backupSts to set
     */
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * @return the checkOnHand
     */
    public String getCheckOnHand() {
        return checkOnHand;
    }

    /**
     * @param checkOnHand the checkOnHand to set
     */
    public void setCheckOnHand(String checkOnHand) {
        this.checkOnHand = checkOnHand;
    }

}
