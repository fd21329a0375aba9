/*
 * Edits and browses single rows of the sr_area table, keyed by SR_AreaCode, as an implementation
 * of dataset. insert only marks the object so that the next update writes an INSERT; otherwise
 * update issues an UPDATE by key, stamping the audit user taken from Main. The four move methods
 * and initdata load a neighbouring or chosen row into the same fields through fillme, and that key
 * becomes the basis for the next move, update or delete.
 */
package torvirio.objectclasses.racking;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_area implements dataset {

    /**
     * Fields start empty rather than null, so queries built before any load compare against an
     * empty key.
     */
    private String SR_AreaCode = "";
    private String Dscription = "";
    private String AuditDate = "";
    private String AuditUser = "";

    /**
     * Table and key names are reused by every query, so changing them here changes every
     * statement.
     */
    String _TABLENAME_ = "sr_area";
    String _KEY_ = "SR_AreaCode";

    /**
     * Set by insert and cleared only after a successful INSERT in update. If the INSERT throws, it
     * stays true, and the next update tries the INSERT again.
     */
    Boolean insertSts = false;

    DbBean db = appsettinghandler.getDb();
    /**
     * Supplies the audit date and the logged-on employee code used by update.
     */
    Main m = new Main();

    public String getSR_AreaCode() {
        return SR_AreaCode;
    }

    public void setSR_AreaCode(String SR_AreaCode) {
        this.SR_AreaCode = SR_AreaCode;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    @Override
    public Boolean insert() {
        // Touches no database and always returns false; the row is written by the following
        // update.
        Boolean result = false;
        insertSts = true;

        return result;
    }

    @Override
    public Boolean update() {
        Boolean status = false;
        String sQuery = "";
        // The SQL stores now() from the database clock, so AuditDate is kept only in this object.
        AuditDate = this.m.getAuditDate();
        AuditUser = this.m.getUsrLogOnInfo().getEmplCode();

        try {
            // Chooses INSERT or UPDATE from the flag set by insert. The UPDATE matches by the
            // current key, and status is true whenever execute does not throw, including when no
            // row had that key.
            if (insertSts == true) {
                sQuery = "Insert into " + _TABLENAME_ + " (SR_AreaCode, dscription,auditdate,audituser) values ('"
                        + sqlText(SR_AreaCode) + "','" + sqlText(Dscription) + "',now(),'" + sqlText(AuditUser) + "')";
                db.execute(sQuery);
                insertSts = false;
            } else {
                sQuery = "update " + _TABLENAME_ + " set dscription='" + sqlText(Dscription)
                        + "',auditdate=now(),audituser='" + sqlText(AuditUser) + "' where " + _KEY_ + "='" + sqlText(SR_AreaCode) + "'";
                db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    @Override
    public Boolean delete() {
        Boolean result = false;
        String sQuery = _TABLENAME_;

        try {
            sQuery = "Delete from " + _TABLENAME_ + " where " + _KEY_ + "='" + sqlText(SR_AreaCode) + "'";
            db.execute(sQuery);
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public Boolean movefirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from " + _TABLENAME_ + " order by " + _KEY_ + " limit 0,1";
            rs = db.executeQuery(sQuery);
            // limit 0,1 returns at most one row, so the loop fills the fields at most once. On an
            // empty table the fields are kept and the result is false.
            while (rs.next()) {
                if (fillme(rs) == true) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean moveprevius() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Keys are compared as strings. For example, with codes A1, A2 and B1 and current A2,
            // this loads A1. At the first code, no row matches, the current record is kept and the
            // result is false.
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "<'" + sqlText(SR_AreaCode) + "' order by " + _KEY_ + " desc limit 0,1";
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                if (fillme(rs) == true) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean movenext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Mirror of moveprevius: loads the smallest key greater than the current one, or keeps
            // the record and returns false at the last code.
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + ">'" + sqlText(SR_AreaCode) + "' order by " + _KEY_ + " asc limit 0,1";
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                if (fillme(rs) == true) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean movelast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Descending order with limit 0,1 picks the greatest key.
            sQuery = "Select * from " + _TABLENAME_ + " order by " + _KEY_ + " desc limit 0,1";
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                if (fillme(rs) == true) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean initdata(String Key1) {

        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        try {
            // An empty key selects the whole table. When no row matches, the fields are left as
            // they were and the result is false.
            if ("".equals(Key1)) {
                sQuery = "Select * from " + _TABLENAME_;
            } else {
                sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "='" + sqlText(Key1) + "'";
            }

            rs = db.executeQuery(sQuery);
            // only the first row is loaded
            if (rs.next() && fillme(rs)) {
                status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean fillme(ResultSet rs) {

        Boolean result = false;
        try {
            SR_AreaCode = rs.getString("SR_AreaCode");
            Dscription = rs.getString("Dscription");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Doubles backslashes and single quotes for a quoted SQL literal, e.g. it's becomes it''s.
     * Null stays null.
     */
    private String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

}
