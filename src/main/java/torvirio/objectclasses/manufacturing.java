/*
 * Maps one row of the manufacturing table, keyed by mnfctrCode, onto an object that can load, step
 * through, save and delete it. Each database method opens its own connection on the object's
 * DbBean and runs one SQL statement built by concatenation, with text values passed through
 * sqlEsc. The load and move methods all use fillme to copy the first returned row into the fields.
 * On no row or an error, the fields stay as they were and false is returned. Update picks INSERT
 * or UPDATE from the insertSts flag that Insert sets.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class manufacturing {

    /**
     * Primary key of the row. The move methods, Update and Delete all select by this value, so it
     * must hold a loaded or assigned code before they run.
     */
    private String mnfctrCode;
    private String dscription;
    /**
     * Defaults to 5 for a new record. With no setter, only fillme replaces it, and Update writes
     * it only in the INSERT branch.
     */
    private Integer objType = 5;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    /**
     * Set by Insert and cleared by Update after a successful INSERT; while false, Update issues an
     * UPDATE instead.
     */
    private Boolean insertSts = false;
    DbBean db = new DbBean();
    Main m = new Main();

    /**
     * Doubles backslashes and single quotes so a value can sit inside a single-quoted SQL literal,
     * e.g. O'Neil becomes O''Neil. Null is returned as null.
     */
    private static String sqlEsc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies the current row of rs into the fields, so the caller must already have moved the
     * cursor with next. If a column read throws, the fields copied before it keep their new values
     * and false is returned.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.mnfctrCode = rs.getString("mnfctrCode");
            this.dscription = rs.getString("dscription");
            this.objType = rs.getInt("objTYpe");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");
            result = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Loads the first row whose mnfctrCode equals Key1. An empty Key1 drops the WHERE clause and
     * loads whichever row the database returns first. Returns true only when a row was found and
     * copied.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                if ("".equals(Key1)) {
                    sQuery = "Select * from manufacturing";
                } else {
                    sQuery = "Select * from manufacturing where mnfctrCode='" + sqlEsc(Key1) + "'";
                }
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
     * Only marks the object as new; nothing is written until Update is called.
     */
    public void Insert() {
        insertSts = true;
    }

    /**
     * Removes the row whose mnfctrCode equals the current field. Errors are only printed, since
     * the method returns nothing.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.connect();
            sQuery = "Delete from manufacturing where mnfctrCode='" + sqlEsc(this.mnfctrCode) + "'";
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
        // The audit user is replaced by the logged-on employee code before either statement.
        // auditDate is not refreshed here and is written from whatever the field holds.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            // The INSERT stores backupSts as 'N'. insertSts is reset only after execute succeeds,
            // so a failed insert leaves the next Update inserting again.
            if (insertSts) {
                sQuery = "Insert into manufacturing (mnfctrCode, dscription, objType, auditUser, auditDate, backupSts) values ('"
                        + sqlEsc(mnfctrCode) + "','" + sqlEsc(dscription) + "','"
                        + objType + "','"
                        + sqlEsc(auditUser) + "','"
                        + sqlEsc(auditDate) + "','N')";
                db.execute(sQuery);
                insertSts = false;
            } else {
                // Leaves mnfctrCode and objType unchanged and resets backupSts to 'N'. If no row
                // has this code, nothing changes, but status still becomes true.
                sQuery = "update manufacturing set dscription='" + sqlEsc(dscription) + "', "
                        + "auditDate='" + sqlEsc(auditDate) + "', "
                        + "auditUser='" + sqlEsc(auditUser) + "',"
                        + "backupSts='N' where mnfctrCode='" + sqlEsc(mnfctrCode) + "'";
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
     * limit 0,1 takes one row starting at offset 0, here the lowest mnfctrCode.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from manufacturing order by mnfctrCode asc limit 0,1";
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
     * Loads the row whose code sorts just before the current one, compared as strings in the
     * database. With codes A01, A02 and B01 and B01 loaded, it loads A02. At A01 it finds nothing,
     * returns false and keeps A01.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from manufacturing where mnfctrCode<'" + sqlEsc(mnfctrCode) + "' order by mnfctrCode desc limit 0,1";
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
     * Same as MovePrevious but in ascending order: from A02 it loads B01, and from the last code
     * it returns false without changing the fields.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from manufacturing where mnfctrCode >'" + sqlEsc(mnfctrCode) + "' order by mnfctrCode asc limit 0,1";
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
                sQuery = "Select * from manufacturing order by mnfctrCode desc limit 0,1";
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
     * @return the mnfctrCode
     */
    public String getMnfctrCode() {
        return mnfctrCode;
    }

    /**
     * @param mnfctrCode the mnfctrCode to set
     */
    public void setMnfctrCode(String mnfctrCode) {
        this.mnfctrCode = mnfctrCode;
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
}
