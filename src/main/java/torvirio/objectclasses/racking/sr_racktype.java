/*
 * Holds one row of the sr_racktype table, keyed by the text column SR_racktypeCode, and carries
 * out the dataset operations on it with string-built SQL. initdata loads a row by code and the
 * move methods step through rows in code order, each filling the fields through fillme. insert
 * flags the next update to run an INSERT. Errors are printed and reported as a false result rather
 * than thrown.
 */
package torvirio.objectclasses.racking;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_racktype implements dataset {

    private String SR_racktypeCode = "";
    private String Dscription = "";
    private String AuditDate = "";
    private String AuditUser = "";
    /**
     * The table and key names are joined into every statement, so all the queries follow these two
     * fields.
     */
    String _TABLENAME_ = "sr_racktype";
    String _KEY_ = "SR_racktypeCode";
    /**
     * Set by insert; update clears it only after the INSERT runs, so if that statement throws, the
     * next update tries the insert again.
     */
    Boolean insertSts = false;
    /**
     * Fetched once when the instance is built and reused by every query.
     */
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();

    public String getSR_racktypeCode() {
        return SR_racktypeCode;
    }

    public void setSR_racktypeCode(String SR_racktypeCode) {
        this.SR_racktypeCode = SR_racktypeCode;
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
        Boolean result = false;

        insertSts = true;

        return result;
    }

    @Override
    public Boolean update() {
        Boolean status = false;

        String sQuery = "";

        this.AuditDate = m.getAuditDate();
        this.AuditUser = m.getUsrLogOnInfo().getEmplCode();

        try {
            if (insertSts == true) {
                sQuery = "Insert into " + _TABLENAME_ + " (SR_racktypeCode, dscription,auditdate,audituser) values ('"
                        + escapeSql(this.SR_racktypeCode) + "','" + escapeSql(this.Dscription) + "',now(),'" + escapeSql(this.AuditUser) + "')";

                db.execute(sQuery);

                insertSts = false;
            } else {
                sQuery = "update " + _TABLENAME_ + " set dscription='" + escapeSql(this.Dscription) + "',auditdate=now(),audituser='"
                        + escapeSql(this.AuditUser) + "' where " + _KEY_ + "='" + escapeSql(this.SR_racktypeCode) + "'";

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
        String sQuery = "sr_racktype";
        try {
            sQuery = "Delete from " + _TABLENAME_ + " where " + _KEY_ + "='" + escapeSql(this.SR_racktypeCode) + "'";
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

            if (rs.next()) {
                if (fillme(rs)) {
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
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "<'" + escapeSql(this.SR_racktypeCode) + "' order by " + _KEY_ + " desc limit 0,1";

            rs = db.executeQuery(sQuery);

            if (rs.next()) {
                if (fillme(rs)) {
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
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + ">'" + escapeSql(this.SR_racktypeCode) + "' order by " + _KEY_ + " asc limit 0,1";

            rs = db.executeQuery(sQuery);

            if (rs.next()) {
                if (fillme(rs)) {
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
            sQuery = "Select * from " + _TABLENAME_ + " order by " + _KEY_ + " desc limit 0,1";

            rs = db.executeQuery(sQuery);

            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * An empty key loads the first row in whatever order the database returns. A null key is not
     * treated as empty: escapeSql passes it through, and the condition then compares against the
     * literal text null.
     */
    public Boolean initdata(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        try {
            if ("".equals(Key1)) {
                sQuery = "Select * from " + _TABLENAME_;
            } else {
                sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "='" + escapeSql(Key1) + "'";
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
        return status;
    }

    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
            this.SR_racktypeCode = rs.getString("SR_racktypeCode");
            this.Dscription = rs.getString("Dscription");

            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

}
