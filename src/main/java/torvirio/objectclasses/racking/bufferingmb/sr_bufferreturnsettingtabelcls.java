/*
 * Maps one row of the sr_bufferreturnsettingtabel table to an object and saves, deletes and
 * browses rows by the numeric id key. The browse methods (movefirst, moveprevius, movenext,
 * movelast) and initdata each run one SELECT and copy the first returned row into the fields
 * through fillme. fillme also rebuilds the attached log collection when retrievedetail is set.
 * Saving follows a two-step order: insert() only raises the insertSts flag, and the next update()
 * then writes an INSERT instead of an UPDATE and clears the flag. Every query is built as SQL
 * text, with string values passed through esc.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlog.sr_bufferreturnlogtabelclscol;
import torvirio.objectclasses.racking.dataset;

public class sr_bufferreturnsettingtabelcls implements dataset {

    /**
     * Passing false makes fillme skip loading the logs, so each row read costs one query instead
     * of two.
     */
    public sr_bufferreturnsettingtabelcls(boolean retrievedetail) {
        this.retrievedetail = retrievedetail;
    }

    /**
     * fillme replaces this collection on every row it reads, so a reference kept from an earlier
     * call still holds the previous row's logs.
     */
    public sr_bufferreturnlogtabelclscol getLogs() {
        return logs;
    }
    private Integer id;
    private String MBIP;
    private String MBDB;
    private String MBINTCID;
    private String SAIDB;
    private String SAIIP;
    private String SAIPORETCID;
    private String WMSMBINTCID;
    private String WMSSAIOUTCID;
    private String WMSMBPICKVT;
    private String WMSMBPUTVT;
    private String AuditUser;
    private String AuditDate;
    /**
     * Stays true when the no-argument constructor is used, so by default every row read also loads
     * its logs.
     */
    private boolean retrievedetail = true;
    sr_bufferreturnlogtabelclscol logs = new sr_bufferreturnlogtabelclscol();
    String _TABLENAME_ = "sr_bufferreturnsettingtabel";
    String _KEY_ = "id";
    /**
     * Set by insert() and cleared by a successful insert in update(); it decides which statement
     * update() builds.
     */
    Boolean insertSts = false;
    /**
     * Taken once when the object is built, and every query this object runs goes through it.
     */
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();

    public sr_bufferreturnsettingtabelcls() {
    }

    /**
     * Doubles each backslash and then each single quote so the value can sit inside a quoted SQL
     * literal, for example it's becomes it''s and a\b becomes a\\b; null is returned unchanged.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public Boolean insert() {
        // No statement is run here; the row is written only when update() is called afterwards.
        Boolean result = false;
        insertSts = true;
        return result;
    }

    @Override
    public Boolean update() {
        Boolean status = false;
        String sQuery = "";
        // The audit fields are refreshed from Main on every save, before either statement is
        // built.
        this.setAuditDate(m.getAuditDate());
        this.setAuditUser(m.getUsrLogOnInfo().getEmplCode());

        try {
            if (insertSts) {
                // The id column is not in the list, so the new row's key is not taken from this
                // object.
                sQuery = "Insert into " + _TABLENAME_ + "(MBIP,MBDB,MBINTCID,SAIIP,SAIDB,SAIPORETCID,WMSSAIOUTCID,WMSMBINTCID,WMSMBPICKVT,WMSMBPUTVT) values ('"
                        + esc(MBIP) + "','"
                        + esc(MBDB) + "','"
                        + esc(MBINTCID) + "','"
                        + esc(SAIIP) + "','"
                        + esc(SAIDB) + "','"
                        + esc(SAIPORETCID) + "','"
                        + esc(WMSSAIOUTCID) + "','"
                        + esc(WMSMBINTCID) + "','"
                        + esc(WMSMBPICKVT) + "','"
                        + esc(WMSMBPUTVT) + "')";
                db.execute(sQuery);
                // Cleared only after execute returns; if it throws, the flag stays set and the
                // next update() tries the INSERT again.
                insertSts = false;
            } else {
                // Writes all ten columns back, whether or not they changed, to the row whose key
                // equals the current id.
                sQuery = "Update " + _TABLENAME_ + " set "
                        + "MBIP='" + esc(MBIP) + "', "
                        + "MBDB='" + esc(MBDB) + "', "
                        + "MBINTCID='" + esc(MBINTCID) + "', "
                        + "SAIIP='" + esc(SAIIP) + "', "
                        + "SAIDB='" + esc(SAIDB) + "', "
                        + "SAIPORETCID='" + esc(SAIPORETCID) + "', "
                        + "WMSSAIOUTCID='" + esc(WMSSAIOUTCID) + "', "
                        + "WMSMBINTCID='" + esc(WMSMBINTCID) + "', "
                        + "WMSMBPICKVT='" + esc(WMSMBPICKVT) + "', "
                        + "WMSMBPUTVT='" + esc(WMSMBPUTVT) + "' "
                        + "where " + _KEY_ + "=" + id;
                db.execute(sQuery);
            }
            // Reached only when execute did not throw; a SQLException is printed and status stays
            // false.
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    @Override
    public Boolean delete() {
        Boolean result = false;
        String sQuery = "sr_bufferreturnsettingtabel";
        try {
            // Deletes by the current id, so a row must have been read or setId called first; the
            // fields keep their values afterwards.
            sQuery = "Delete from " + _TABLENAME_ + " where " + _KEY_ + "='" + id + "'";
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
            //First Entry
            sQuery = "Select * from " + _TABLENAME_ + " order by " + _KEY_ + " limit 0,1";
            rs = db.executeQuery(sQuery);
            // When the table is empty, fillme is not called, the fields keep their old values and
            // false is returned.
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
            // Picks the row with the largest id below the current one, for example ids 3, 5 and 9
            // with current id 5 give 3; at the lowest id no row matches and false is returned.
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "<'" + id + "' order by " + _KEY_ + " desc limit 0,1";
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
            // Picks the row with the smallest id above the current one, for example ids 3, 5 and 9
            // with current id 5 give 9.
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + ">'" + id + "' order by " + _KEY_ + " asc limit 0,1";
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
            // Sorting by id in descending order and keeping one row gives the row with the highest
            // id.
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

    public Boolean initdata(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            // An empty key selects the whole table without an ORDER BY, and only the first row the
            // database returns is used.
            if ("".equals(Key1)) {
                sQuery = "Select * from " + _TABLENAME_;
            } else {
                sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "='" + esc(Key1) + "'";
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

    @Override
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
            // Columns are read by name, so a rename in the table breaks this method; if a read
            // throws, the fields already copied keep their new values and false is returned.
            id = rs.getInt("id");
            MBIP = rs.getString("MBIP");
            MBDB = rs.getString("MBDB");
            MBINTCID = rs.getString("MBINTCID");
            SAIIP = rs.getString("SAIIP");
            SAIDB = rs.getString("SAIDB");
            SAIPORETCID = rs.getString("SAIPORETCID");

            WMSSAIOUTCID = rs.getString("WMSSAIOUTCID");
            WMSMBINTCID = rs.getString("WMSMBINTCID");
            WMSMBPICKVT = rs.getString("WMSMBPICKVT");
            WMSMBPUTVT = rs.getString("WMSMBPUTVT");
            // A fresh collection is made for each row so logs from the previous row never carry
            // over.
            logs = new sr_bufferreturnlogtabelclscol();
            if(retrievedetail){
                // initdata is called with no argument, so nothing from this row is passed to the
                // log collection.
                logs.initdata();
            }
            result = true;

        } catch (SQLException ex) {
            ex.printStackTrace();

        }

        return result;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return the MBIP
     */
    public String getMBIP() {
        return MBIP;
    }

    /**
     * @param MBIP the MBIP to set
     */
    public void setMBIP(String MBIP) {
        this.MBIP = MBIP;
    }

    /**
     * @return the MBDB
     */
    public String getMBDB() {
        return MBDB;
    }

    /**
     * @param MBDB the MBDB to set
     */
    public void setMBDB(String MBDB) {
        this.MBDB = MBDB;
    }

    /**
     * @return the MBINTCID
     */
    public String getMBINTCID() {
        return MBINTCID;
    }

    /**
     * @param MBINTCID the MBINTCID to set
     */
    public void setMBINTCID(String MBINTCID) {
        this.MBINTCID = MBINTCID;
    }

    /**
     * @return the SAIIP
     */
    public String getSAIIP() {
        return SAIIP;
    }

    /**
     * @param SAIIP the SAIIP to set
     */
    public void setSAIIP(String SAIIP) {
        this.SAIIP = SAIIP;
    }

    /**
     * @return the SAIDB
     */
    public String getSAIDB() {
        return SAIDB;
    }

    /**
     * @param SAIDB the SAIDB to set
     */
    public void setSAIDB(String SAIDB) {
        this.SAIDB = SAIDB;
    }

    /**
     * @return the SAIPORETCID
     */
    public String getSAIPORETCID() {
        return SAIPORETCID;
    }

    /**
     * @param SAIPORETCID the SAIPORETCID to set
     */
    public void setSAIPORETCID(String SAIPORETCID) {
        this.SAIPORETCID = SAIPORETCID;
    }

    /**
     * @return the WMSSAIOUTCID
     */
    public String getWMSSAIOUTCID() {
        return WMSSAIOUTCID;
    }

    /**
     * @param WMSSAIOUTCID the WMSSAIOUTCID to set
     */
    public void setWMSSAIOUTCID(String WMSSAIOUTCID) {
        this.WMSSAIOUTCID = WMSSAIOUTCID;
    }

    /**
     * @return the WMSMBINTCID
     */
    public String getWMSMBINTCID() {
        return WMSMBINTCID;
    }

    /**
     * @param WMSMBINTCID the WMSMBINTCID to set
     */
    public void setWMSMBINTCID(String WMSMBINTCID) {
        this.WMSMBINTCID = WMSMBINTCID;
    }

    /**
     * @return the WMSMBPICKVT
     */
    public String getWMSMBPICKVT() {
        return WMSMBPICKVT;
    }

    /**
     * @param WMSMBPICKVT the WMSMBPICKVT to set
     */
    public void setWMSMBPICKVT(String WMSMBPICKVT) {
        this.WMSMBPICKVT = WMSMBPICKVT;
    }

    /**
     * @return the WMSMBPUTVT
     */
    public String getWMSMBPUTVT() {
        return WMSMBPUTVT;
    }

    /**
     * @param WMSMBPUTVT the WMSMBPUTVT to set
     */
    public void setWMSMBPUTVT(String WMSMBPUTVT) {
        this.WMSMBPUTVT = WMSMBPUTVT;
    }

    /**
     * @return the Audituser
     */
    public String getAuditUser() {
        return AuditUser;
    }

    /**
     * @param Audituser the Audituser to set
     */
    public void setAuditUser(String Audituser) {
        this.AuditUser = Audituser;
    }

    /**
     * @return the Auditdate
     */
    public String getAuditDate() {
        return AuditDate;
    }

    /**
     * @param Auditdate the Auditdate to set
     */
    public void setAuditDate(String Auditdate) {
        // update() overwrites this with the value from Main on every call, so a value set here
        // beforehand does not survive a save.
        this.AuditDate = Auditdate;
    }
}
