/*
 * Keeps one collector row in fields and syncs it with the collector table through its own DbBean,
 * opened and closed inside every database method. InitData and the four Move methods run a select
 * and give only its first row to fillme, which copies each column into the matching field. A call
 * to Insert makes the next Update issue an insert and then clear the flag, so later Updates write
 * updates again. The Move methods traverse collectors in clctrCode order, starting from the
 * clctrCode currently held.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class collector {

    private String clctrCode;
    private String clctrName;
    /**
     * Default type number written on insert; fillme replaces it from the row, and there is no
     * setter.
     */
    private Integer objType = 20;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    /**
     * Set by Insert and cleared only after the insert statement runs, so if the insert throws, the
     * next Update attempts it again.
     */
    private Boolean insertSts = false;
    /**
     * Each instance has its own DbBean, which every database method connects and closes around its
     * work.
     */
    DbBean db = new DbBean();
    Main m = new Main();

    /**
     * Copies six columns by name from the row rs currently points at, so next must already have
     * returned true. It returns false on a missing column, with fields read before that point
     * already changed.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.clctrCode = rs.getString("clctrCode");
            this.clctrName = rs.getString("clctrName");
            // JDBC column labels are matched case-insensitively, so objTYpe reads the same column
            // as objType.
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

    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                // An empty key selects all collectors and takes the first row returned. A null key
                // uses esc, which returns null, so the query compares clctrCode with the text
                // null.
                if ("".equals(Key1)) {
                    sQuery = "Select * from collector";
                } else {
                    sQuery = "Select * from collector where clctrCode='" + esc(Key1) + "'";
                }

                rs = db.executeQuery(sQuery);
                // Only one row is consumed; with none, status stays false and the fields are
                // unchanged.
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Reached whether or not the query succeeded, since the inner catch handles query
            // errors; skipped only when connect throws.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Doubles backslashes and single quotes for a quoted SQL literal, e.g. D'Souza becomes
     * D''Souza; returns null for null.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Only flags the object; the database is written on the next Update.
     */
    public void Insert() {
        this.insertSts = true;
    }

    /**
     * Deletes the row matching the current clctrCode; exceptions are printed and the caller gets
     * no result.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.connect();
            sQuery = "Delete from collector where clctrCode='" + esc(clctrCode) + "'";
            db.execute(sQuery);
            db.close();  
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns true once the statement and close finish without throwing, even if no row was
     * touched.
     */
    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        // The logged-on user always replaces auditUser before writing; auditDate keeps whatever
        // was set or loaded.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            if (this.insertSts) {
                // objType is written quoted, and backupSts is forced to N on insert as on update.
                sQuery = "Insert into collector (clctrCode, clctrName, objType, auditUser, auditDate, backupSts) values ('" + esc(clctrCode) + "','" + esc(clctrName) + "','" + objType + "','" + esc(auditUser) + "','" + esc(auditDate) + "','N')";
                db.execute(sQuery);
                this.insertSts = false;
            } else {
                // clctrCode and objType are not changed; the row is found by clctrCode, and a
                // missing row still yields true.
                sQuery = "update collector set clctrName='" + esc(clctrName) + "',auditDate='" + esc(auditDate) + "', auditUser='" + esc(auditUser) + "',backupSts='N' where clctrCode='" + esc(clctrCode) + "'";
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
     * Loads the collector with the smallest clctrCode; limit 0,1 caps the result at one row.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from collector order by clctrCode asc limit 0,1";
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
     * Selects codes below the current one in descending order and keeps the first, i.e. the
     * nearest smaller code. With C1, C2 and C3 and C2 held, it loads C1; at C1 it returns false
     * and leaves the fields alone.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from collector where clctrCode<'" + esc(clctrCode) + "' order by clctrCode desc limit 0,1";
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
     * Reverse of MovePrevious: loads the nearest larger clctrCode, or returns false at the last
     * collector.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from collector where clctrCode >'" + esc(clctrCode) + "' order by clctrCode asc limit 0,1";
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
     * Loads the collector with the largest clctrCode.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from collector order by clctrCode desc limit 0,1";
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

    public String getClctrCode() {
        return clctrCode;
    }

    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    public String getClctrName() {
        return clctrName;
    }

    public void setClctrName(String clctrName) {
        this.clctrName = clctrName;
    }

    /**
     * Read-only; it holds the default until fillme loads a stored value.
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
}
