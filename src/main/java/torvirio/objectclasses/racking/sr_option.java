/*
 * Holds one row of the sr_option table as a mutable record and moves it to and from the database
 * through string-built SQL. initdata or initdatahidex load a row by company id, while movefirst,
 * movenext, moveprevius and movelast step through rows in id order, each copying the found row
 * into the fields through fillme. The id field is the cursor for stepping and the only key for
 * update and delete, so a row must be loaded or inserted before those calls. insert only sets a
 * flag, and the next update call then inserts instead of updating.
 */
package torvirio.objectclasses.racking;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.common_function.common_functioncls;
import torvirio.jdbc.DbBean;

public class sr_option {

    /**
     * Zero until a row is loaded or inserted; movenext and moveprevius compare against it, and
     * update and delete select their row by it.
     */
    private Integer id = 0;
    private String cmpnyID = "";
    /**
     * The starting values N, Y and Y are what the getters return before any row is loaded; fillme
     * replaces them with whatever the columns hold, null included.
     */
    private String isCheckBatchNo = "N";
    private String isConfirmBatchNo = "Y";
    private String isConfirmBatchNoQuestion = "Y";
    private String batchnoDefault = "";
    private String expireDateDefault = "";
    /**
     * fillme never reads this column and neither SQL statement in update writes it, so it changes
     * only through its setter.
     */
    private String ownerCodeDefault = "";
    private String isLogisticProvider = "";
    private String isWhsDC = "";
    private String auto_putaway_on_receive = "N";
    private String auto_picking_on_outgoing = "N";
    common_functioncls cf = new common_functioncls();
    /**
     * Used by update to convert expireDateDefault with getMySQLDateFormate.
     */
    Main m = new Main();
    /**
     * Set by insert and cleared by update after a successful insert; it decides which statement
     * update runs.
     */
    Boolean binsert = false;

    /**
     * Copies the current row of rs into the fields. It always returns true and lets any
     * SQLException, such as one for a missing column, reach the caller; ownerCodeDefault is left
     * as it was.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        this.id = rs.getInt("id");
        this.cmpnyID = rs.getString("cmpnyID");
        this.isCheckBatchNo = rs.getString("isCheckBatchNo");
        this.isConfirmBatchNo = rs.getString("isConfirmBatchNo");
        this.isConfirmBatchNoQuestion = rs.getString("isConfirmBatchNoQuestion");
        this.batchnoDefault = rs.getString("batchnoDefault");
        this.expireDateDefault = rs.getString("expireDateDefault");

        this.isLogisticProvider = rs.getString("isLogisticProvider");
        this.isWhsDC = rs.getString("isWhsDC");
        this.auto_putaway_on_receive = rs.getString("auto_putaway_on_receive");
        this.auto_picking_on_outgoing = rs.getString("auto_picking_on_outgoing");
        return true;
    }

    /**
     * Loads the first row for company key1, or the first row of the whole table when key1 is
     * empty, in whatever order the database returns without an ORDER BY. Returns false and leaves
     * the fields unchanged when no row matches; a null key1 throws NullPointerException at
     * equalsIgnoreCase, and query errors propagate as SQLException.
     */
    public Boolean initdata(String key1) throws SQLException {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs;
        String squery = "";
        if (key1.equalsIgnoreCase("")) {
            squery = "select * from sr_option";
        } else {
            // The company id passes through escapeSql before it goes inside the quotes, so it's
            // becomes it''s.
            squery = "select * from sr_option where cmpnyid='" + escapeSql(key1) + "'";
        }

        rs = db.executeQuery(squery);
        if (rs.next()) {
            if (fillme(rs)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same lookup as initdata, but a SQLException is logged at SEVERE and reported as
     * false, so callers cannot tell a query error from a missing row.
     */
    public Boolean initdatahidex(String key1) {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs;
        String squery = "";
        if (key1.equalsIgnoreCase("")) {
            squery = "select * from sr_option";
        } else {
            squery = "select * from sr_option where cmpnyid='" + escapeSql(key1) + "'";
        }
        try {
            rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * limit 0,1 keeps only the row with the lowest id.
     */
    public Boolean movefirst() {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs;
        String squery = "";
        squery = "select * from sr_option order by id limit 0,1";
        try {
            rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Steps to the row with the next higher id than the one held; because fillme replaces id,
     * repeated calls walk forward. With ids 3, 7 and 9 and id 7 held, the first call loads 9, and
     * the second returns false with id still 9. An instance never loaded has id 0, so this then
     * loads the lowest id above 0.
     */
    public Boolean movenext() {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs;
        String squery = "";
        squery = "select * from sr_option where id>" + this.id + " order by id limit 0,1";
        try {
            rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Mirror of movenext: sorting descending picks the highest id below the current one, so from 7
     * it loads 3.
     */
    public Boolean moveprevius() {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs;
        String squery = "";
        squery = "select * from sr_option where id<" + this.id + " order by id desc limit 0,1";
        try {
            rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Sorting by id descending makes the single kept row the one with the highest id.
     */
    public Boolean movelast() {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs;
        String squery = "";
        squery = "select * from sr_option order by id desc limit 0,1";
        try {
            rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Writes the fields back. It inserts a new row when insert was called since the last insert,
     * and otherwise updates the row whose id matches the id field. Returns true on success, or
     * false after logging a SQLException.
     */
    public Boolean update() {
        DbBean db = appsettinghandler.getDb();
        String squery = "";
        // expireDateDefault is overwritten with the converted date before either statement runs,
        // so after update the getter returns the converted form rather than the value that was
        // set.
        this.expireDateDefault = m.getMySQLDateFormate(this.expireDateDefault);
        try {
            // binsert is cleared after the insert, so a later update() on this instance updates
            // the inserted row instead of inserting another one.
            if (this.binsert == true) {
                //data insert
                squery = "INSERT INTO sr_option(cmpnyID, isCheckBatchNo, isConfirmBatchNo, isConfirmBatchNoQuestion, "
                        + "batchnoDefault,expireDateDefault,isLogisticProvider,isWhsDC) "
                        + "VALUES('" + escapeSql(this.cmpnyID) + "', '" + escapeSql(this.isCheckBatchNo) + "', '" + escapeSql(this.isConfirmBatchNo) + "', "
                        + "'" + escapeSql(this.isConfirmBatchNoQuestion) + "', '" + escapeSql(this.batchnoDefault) + "','" + escapeSql(this.expireDateDefault) + "', "
                        + "'" + escapeSql(this.isLogisticProvider) + "', '" + escapeSql(this.isWhsDC) + "')";
                // Neither id, ownerCodeDefault nor the two auto_ flags are written on insert, so
                // the new row gets the database defaults for them; the id field is then reloaded
                // from the newest row.
                db.execute(squery);
                this.binsert = false;
                ResultSet rs = db.executeQuery("select id from sr_option order by id desc limit 0,1");
                if (rs.next()) {
                    this.id = rs.getInt("id");
                }
                return true;
            }
            // Only the eight listed columns are written, so ownerCodeDefault and the auto_ flags
            // keep their stored values. The row is picked by id alone, which means cmpnyID itself
            // can be changed here.
            squery = "UPDATE sr_option SET cmpnyID='" + escapeSql(this.cmpnyID) + "', isCheckBatchNo='" + escapeSql(this.isCheckBatchNo) + "', "
                    + "isConfirmBatchNo='" + escapeSql(this.isConfirmBatchNo) + "', isConfirmBatchNoQuestion='" + escapeSql(this.isConfirmBatchNoQuestion) + "', "
                    + "batchnoDefault='" + escapeSql(this.batchnoDefault) + "', expireDateDefault='" + escapeSql(this.expireDateDefault) + "', isLogisticProvider='" + escapeSql(this.isLogisticProvider) + "', isWhsDC='" + escapeSql(this.isWhsDC) + "' WHERE id=" + this.id + "";

            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Deletes the row matching id but leaves every field, id included, as it was in memory.
     */
    public Boolean delete() {
        DbBean db = appsettinghandler.getDb();
        String squery = "";
        try {
            squery = "DELETE FROM sr_option WHERE id=" + this.id + "";
            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_option.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Only sets the flag; nothing reaches the database until update is called.
     */
    public void insert() {
        this.binsert = true;
    }

    /**
     * Doubles each backslash and each single quote so the value can sit inside a quoted SQL
     * string. null comes back as null, and concatenating it puts the text null between the quotes.
     */
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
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
     * @return the cmpnyID
     */
    public String getCmpnyID() {
        return cmpnyID;
    }

    /**
     * @param cmpnyID the cmpnyID to set
     */
    public void setCmpnyID(String cmpnyID) {
        this.cmpnyID = cmpnyID;
    }

    /**
     * @return the isCheckBatchNo
     */
    public String getIsCheckBatchNo() {
        return isCheckBatchNo;
    }

    /**
     * @param isCheckBatchNo the isCheckBatchNo to set
     */
    public void setIsCheckBatchNo(String isCheckBatchNo) {
        this.isCheckBatchNo = isCheckBatchNo;
    }

    /**
     * @return the isConfirmBatchNo
     */
    public String getIsConfirmBatchNo() {
        return isConfirmBatchNo;
    }

    /**
     * @param isConfirmBatchNo the isConfirmBatchNo to set
     */
    public void setIsConfirmBatchNo(String isConfirmBatchNo) {
        this.isConfirmBatchNo = isConfirmBatchNo;
    }

    /**
     * @return the isConfirmBatchNoQuestion
     */
    public String getIsConfirmBatchNoQuestion() {
        return isConfirmBatchNoQuestion;
    }

    /**
     * @param isConfirmBatchNoQuestion the isConfirmBatchNoQuestion to set
     */
    public void setIsConfirmBatchNoQuestion(String isConfirmBatchNoQuestion) {
        this.isConfirmBatchNoQuestion = isConfirmBatchNoQuestion;
    }

    /**
     * @return the batchnoDefault
     */
    public String getBatchnoDefault() {
        return batchnoDefault;
    }

    /**
     * @param batchnoDefault the batchnoDefault to set
     */
    public void setBatchnoDefault(String batchnoDefault) {
        this.batchnoDefault = batchnoDefault;
    }

    /**
     * @return the expireDateDefault
     */
    public String getExpireDateDefault() {
        return expireDateDefault;
    }

    /**
     * @param expireDateDefault the expireDateDefault to set
     */
    public void setExpireDateDefault(String expireDateDefault) {
        this.expireDateDefault = expireDateDefault;
    }

    /**
     * @return the ownerCodeDefault
     */
    public String getOwnerCodeDefault() {
        return ownerCodeDefault;
    }

    /**
     * @param ownerCodeDefault the ownerCodeDefault to set
     */
    public void setOwnerCodeDefault(String ownerCodeDefault) {
        this.ownerCodeDefault = ownerCodeDefault;
    }

    public String getIsLogisticProvider() {
        return isLogisticProvider;
    }

    public void setIsLogisticProvider(String isLogisticProvider) {
        this.isLogisticProvider = isLogisticProvider;
    }

    public String getIsWhsDC() {
        return isWhsDC;
    }

    public void setIsWhsDC(String isWhsDC) {
        this.isWhsDC = isWhsDC;
    }

    public String getAuto_putaway_on_receive() {
        return auto_putaway_on_receive;
    }

    public void setAuto_putaway_on_receive(String auto_putaway_on_receive) {
        this.auto_putaway_on_receive = auto_putaway_on_receive;
    }

    public String getAuto_picking_on_outgoing() {
        return auto_picking_on_outgoing;
    }

    public void setAuto_picking_on_outgoing(String auto_picking_on_outgoing) {
        this.auto_picking_on_outgoing = auto_picking_on_outgoing;
    }

}
