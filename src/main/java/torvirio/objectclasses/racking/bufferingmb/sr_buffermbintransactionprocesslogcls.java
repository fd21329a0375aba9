/*
 * Holds one row of the sr_buffermbintransactionprocesslog table, a set of integer document numbers
 * plus audit date and user, and reads or writes it through the shared DbBean with hand-built SQL.
 * insert() only arms a flag, so the following update() issues an INSERT and picks up the generated
 * id; any other update() rewrites the row keyed by id. The move*, initdata and initdatabyws*
 * lookups each run one SELECT and copy the first returned row into the fields through fillme.
 * repair opens extra MB and SAI connections, rebuilds or synchronizes the document chosen by the
 * selected module, and saves any newly assigned number back into this row with update().
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.extended.deliverybypass;
import torvirio.objectclasses.racking.bufferingmb.extended.sr_transoutbypass;
import torvirio.objectclasses.racking.dataset;
import torvirio.utils.GlobalUtils;

/**
 * Fields mirror the table's columns one to one; the column names in every SQL string below must
 * stay in step with them and with fillme.
 */
public class sr_buffermbintransactionprocesslogcls implements dataset {

    /**
     * Primary key, set by fillme or from LAST_INSERT_ID after an insert; it stays null on a fresh
     * object, and update, delete and the neighbour lookups embed getId() straight into their WHERE
     * clauses.
     */
    private Integer id;

    /**
     * Document numbers start at 0, and repair reads 0 as "no document recorded yet", for example
     * getMBINTRANDOCNUM().equals(0) before adopting a found document's number.
     */
    private Integer MBINTRANDOCNUM = 0;
    private Integer WMSMBPUTVTDOCNUM = 0;
    private Integer WMSMBPUTDOCNUM = 0;
    private Integer SAIPODOCNUM = 0;
    private Integer MBORDDOCNUM = 0;
    private Integer MBDLVDOCNUM = 0;
    private Integer WMSORDDOCNUM = 0;
    private Integer WMSDLVDOCNUM = 0;
    private Integer WMSMBPICKDOCNUM = 0;
    private Integer SAIPRECDOCNUM = 0;
    private Integer WMSSAIINTRANDOCNUM = 0;
    private Integer WMSSAIPUTDOCNUM = 0;
    private String AuditUser;
    private String AuditDate;
    String _TABLENAME_ = "sr_buffermbintransactionprocesslog";
    String _KEY_ = "id";
    /**
     * True only between insert() and the next update(); it decides whether update() writes an
     * INSERT or an UPDATE.
     */
    Boolean insertSts = false;
    /**
     * Connection taken once at construction and used for this table and for every document
     * repair() looks up by a WMS* number.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * update() reads the audit date and the logged-on user's employee code from this before each
     * write.
     */
    Main m = new Main();

    /**
     * Writes nothing and always returns false; the row is created by the update() call that must
     * follow.
     */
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
        // Audit fields are overwritten on every save, so values passed to setAuditDate or
        // setAuditUser are replaced here.
        AuditDate = m.getAuditDate();
        AuditUser = m.getUsrLogOnInfo().getEmplCode();

        try {
            if (insertSts) {
                // Every value is wrapped in quotes; the Integer fields are concatenated as they
                // are, and only the two audit strings go through escapeLiteral.
                sQuery = "Insert into " + _TABLENAME_ + "(WMSMBINTRANDOCNUM,MBINTRANDOCNUM,WMSMBPUTVTDOCNUM,WMSMBPUTDOCNUM,"
                        + "SAIPODOCNUM,MBORDDOCNUM,MBDLVDOCNUM,WMSORDDOCNUM,WMSDLVDOCNUM,WMSMBPICKDOCNUM,SAIPRECDOCNUM,"
                        + "WMSSAIINTRANDOCNUM,WMSSAIPUTDOCNUM,"
                        + "auditdate,audituser) values "
                        + "('" + WMSMBINTRANDOCNUM + "','" + MBINTRANDOCNUM + "','" + WMSMBPUTVTDOCNUM + "','" + WMSMBPUTDOCNUM + "','"
                        + SAIPODOCNUM + "','" + MBORDDOCNUM + "','" + MBDLVDOCNUM + "','" + WMSORDDOCNUM + "','"
                        + WMSDLVDOCNUM + "','" + WMSMBPICKDOCNUM + "','" + SAIPRECDOCNUM + "','"
                        + WMSSAIINTRANDOCNUM + "','" + WMSSAIPUTDOCNUM + "','"
                        + escapeLiteral(AuditDate) + "','" + escapeLiteral(AuditUser) + "')";
                db.execute(sQuery);
                // LAST_INSERT_ID() is a MySQL per-connection value, so it has to run on the same
                // db right after the INSERT to return this row's id.
                ResultSet rs = db.executeQuery("select LAST_INSERT_ID() as id");
                if (rs.next()) {
                    setId(rs.getInt("id"));
                }
                // Clearing the flag makes later update() calls rewrite the row just created
                // instead of inserting a duplicate.
                insertSts = false;
            } else {
                // The key is not quoted here, unlike delete and the lookups; with id 42 the clause
                // ends "where id=42".
                sQuery = "Update " + _TABLENAME_ + " set "
                        + "WMSMBINTRANDOCNUM='" + WMSMBINTRANDOCNUM + "', "
                        + "MBINTRANDOCNUM='" + MBINTRANDOCNUM + "', "
                        + "WMSMBPUTVTDOCNUM='" + WMSMBPUTVTDOCNUM + "', "
                        + "WMSMBPUTDOCNUM='" + WMSMBPUTDOCNUM + "', "
                        + "SAIPODOCNUM='" + SAIPODOCNUM + "', "
                        + "MBORDDOCNUM='" + MBORDDOCNUM + "', "
                        + "MBDLVDOCNUM='" + MBDLVDOCNUM + "', "
                        + "WMSORDDOCNUM='" + WMSORDDOCNUM + "', "
                        + "WMSDLVDOCNUM='" + WMSDLVDOCNUM + "', "
                        + "WMSMBPICKDOCNUM='" + WMSMBPICKDOCNUM + "', "
                        + "SAIPRECDOCNUM='" + SAIPRECDOCNUM + "', "
                        + "WMSSAIINTRANDOCNUM='" + WMSSAIINTRANDOCNUM + "', "
                        + "WMSSAIPUTDOCNUM='" + WMSSAIPUTDOCNUM + "', "
                        + "auditdate='" + escapeLiteral(AuditDate) + "', "
                        + "audituser='" + escapeLiteral(AuditUser)
                        + "' where " + _KEY_ + "=" + getId();
                db.execute(sQuery);
            }
            // Success only means no SQLException was thrown; the number of affected rows is not
            // checked.
            status = true;

        } catch (SQLException ex) {
            // SQL errors are printed and reported through the false return value rather than
            // rethrown.
            ex.printStackTrace();
        }

        return status;
    }

    @Override
    public Boolean delete() {
        Boolean result = false;
        String sQuery = "sr_buffermbintransactionprocesslog";
        try {
            // Removes the row whose key matches the in-memory id; the fields keep their values
            // afterwards.
            sQuery = "Delete from " + _TABLENAME_ + " where " + _KEY_ + "='" + getId() + "'";
            db.execute(sQuery);
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

// <editor-fold defaultstate="collapsed" desc="Main menu for navigation">
    @Override
    public Boolean movefirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            // MySQL "limit 0,1" means offset 0, one row, so this loads the row with the smallest
            // id.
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
            // Loads the nearest row with a smaller id; with rows 3, 5 and 9 and the current id 5
            // it loads 3. When none exists, rs.next() is false, the fields stay as they were and
            // false is returned, so callers can detect the first row.
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "<'" + getId() + "' order by " + _KEY_ + " desc limit 0,1";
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
            // Mirror of moveprevius: from id 5 in rows 3, 5, 9 it loads 9, and at the last row it
            // leaves the object unchanged and returns false.
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + ">'" + getId() + "' order by " + _KEY_ + " asc limit 0,1";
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
            // Descending order with one row loads the largest id.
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
// </editor-fold> 

    public Boolean initdata(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            // An empty key selects the whole table without ORDER BY and loads whichever row comes
            // first; a null key skips this branch because "".equals(null) is false.
            if ("".equals(Key1)) {
                sQuery = "Select * from " + _TABLENAME_;
            } else {
                // The key is escaped before quoting; a null key reaches escapeLiteral as null and
                // is concatenated as the text null.
                sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "='" + escapeLiteral(Key1) + "'";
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

    /**
     * Copies one already positioned row into the fields; callers must call rs.next() first. JDBC
     * getInt returns 0 for SQL NULL, so empty number columns read as 0, while getString leaves the
     * audit fields null.
     */
    @Override
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
            // If any column is missing, the SQLException stops the copy part way, leaving earlier
            // fields overwritten and returning false.
            id = rs.getInt("id");

            WMSMBINTRANDOCNUM = rs.getInt("WMSMBINTRANDOCNUM");
            MBINTRANDOCNUM = rs.getInt("MBINTRANDOCNUM");
            WMSMBPUTVTDOCNUM = rs.getInt("WMSMBPUTVTDOCNUM");
            WMSMBPUTDOCNUM = rs.getInt("WMSMBPUTDOCNUM");
            SAIPODOCNUM = rs.getInt("SAIPODOCNUM");
            MBORDDOCNUM = rs.getInt("MBORDDOCNUM");
            MBDLVDOCNUM = rs.getInt("MBDLVDOCNUM");
            WMSORDDOCNUM = rs.getInt("WMSORDDOCNUM");
            WMSDLVDOCNUM = rs.getInt("WMSDLVDOCNUM");
            WMSMBPICKDOCNUM = rs.getInt("WMSMBPICKDOCNUM");
            SAIPRECDOCNUM = rs.getInt("SAIPRECDOCNUM");
            WMSSAIINTRANDOCNUM = rs.getInt("WMSSAIINTRANDOCNUM");
            WMSSAIPUTDOCNUM = rs.getInt("WMSSAIPUTDOCNUM");

            AuditDate = rs.getString("auditdate");
            AuditUser = rs.getString("audituser");

            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Doubles backslashes and single quotes so a value stays inside its quoted SQL literal:
     * O'Brien\x becomes O''Brien\\x. Null passes through as null.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String Audituser) {
        this.AuditUser = Audituser;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String Auditdate) {
        this.AuditDate = Auditdate;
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
     * Package-private lookup that loads the first row whose wmssaipickno column equals docNum; a
     * null docNum gives "= null", which SQL matches to no row. Errors go to java.util.logging at
     * SEVERE instead of stdout.
     */
    boolean initdatabywmssaipickno(Integer docNum) {
        String squery = "select * from sr_buffermbintransactionprocesslog where wmssaipickno=" + docNum;
        try {
            ResultSet rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_buffermbintransactionprocesslogcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * @return the MBINTRANDOCNUM
     */
    public Integer getMBINTRANDOCNUM() {
        return MBINTRANDOCNUM;
    }

    /**
     * @param MBINTRANDOCNUM the MBINTRANDOCNUM to set
     */
    public void setMBINTRANDOCNUM(Integer MBINTRANDOCNUM) {
        this.MBINTRANDOCNUM = MBINTRANDOCNUM;
    }

    /**
     * @return the WMSMBPUTVTDOCNUM
     */
    public Integer getWMSMBPUTVTDOCNUM() {
        return WMSMBPUTVTDOCNUM;
    }

    /**
     * @param WMSMBPUTVTDOCNUM the WMSMBPUTVTDOCNUM to set
     */
    public void setWMSMBPUTVTDOCNUM(Integer WMSMBPUTVTDOCNUM) {
        this.WMSMBPUTVTDOCNUM = WMSMBPUTVTDOCNUM;
    }

    /**
     * @return the WMSMBPUTDOCNUM
     */
    public Integer getWMSMBPUTDOCNUM() {
        return WMSMBPUTDOCNUM;
    }

    /**
     * @param WMSMBPUTDOCNUM the WMSMBPUTDOCNUM to set
     */
    public void setWMSMBPUTDOCNUM(Integer WMSMBPUTDOCNUM) {
        this.WMSMBPUTDOCNUM = WMSMBPUTDOCNUM;
    }

    /**
     * @return the SAIPODOCNUM
     */
    public Integer getSAIPODOCNUM() {
        return SAIPODOCNUM;
    }

    /**
     * @param SAIPODOCNUM the SAIPODOCNUM to set
     */
    public void setSAIPODOCNUM(Integer SAIPODOCNUM) {
        this.SAIPODOCNUM = SAIPODOCNUM;
    }

    /**
     * @return the MBORDDOCNUM
     */
    public Integer getMBORDDOCNUM() {
        return MBORDDOCNUM;
    }

    /**
     * @param MBORDDOCNUM the MBORDDOCNUM to set
     */
    public void setMBORDDOCNUM(Integer MBORDDOCNUM) {
        this.MBORDDOCNUM = MBORDDOCNUM;
    }

    /**
     * @return the MBDLVDOCNUM
     */
    public Integer getMBDLVDOCNUM() {
        return MBDLVDOCNUM;
    }

    /**
     * @param MBDLVDOCNUM the MBDLVDOCNUM to set
     */
    public void setMBDLVDOCNUM(Integer MBDLVDOCNUM) {
        this.MBDLVDOCNUM = MBDLVDOCNUM;
    }

    /**
     * @return the WMSORDDOCNUM
     */
    public Integer getWMSORDDOCNUM() {
        return WMSORDDOCNUM;
    }

    /**
     * @param WMSORDDOCNUM the WMSORDDOCNUM to set
     */
    public void setWMSORDDOCNUM(Integer WMSORDDOCNUM) {
        this.WMSORDDOCNUM = WMSORDDOCNUM;
    }

    /**
     * @return the WMSDLVDOCNUM
     */
    public Integer getWMSDLVDOCNUM() {
        return WMSDLVDOCNUM;
    }

    /**
     * @param WMSDLVDOCNUM the WMSDLVDOCNUM to set
     */
    public void setWMSDLVDOCNUM(Integer WMSDLVDOCNUM) {
        this.WMSDLVDOCNUM = WMSDLVDOCNUM;
    }

    /**
     * @return the WMSMBPICKDOCNUM
     */
    public Integer getWMSMBPICKDOCNUM() {
        return WMSMBPICKDOCNUM;
    }

    /**
     * @param WMSMBPICKDOCNUM the WMSMBPICKDOCNUM to set
     */
    public void setWMSMBPICKDOCNUM(Integer WMSMBPICKDOCNUM) {
        this.WMSMBPICKDOCNUM = WMSMBPICKDOCNUM;
    }

    /**
     * @return the SAIPRECDOCNUM
     */
    public Integer getSAIPRECDOCNUM() {
        return SAIPRECDOCNUM;
    }

    /**
     * @param SAIPRECDOCNUM the SAIPRECDOCNUM to set
     */
    public void setSAIPRECDOCNUM(Integer SAIPRECDOCNUM) {
        this.SAIPRECDOCNUM = SAIPRECDOCNUM;
    }

    /**
     * @return the WMSSAIINTRANDOCNUM
     */
    public Integer getWMSSAIINTRANDOCNUM() {
        return WMSSAIINTRANDOCNUM;
    }

    /**
     * @param WMSSAIINTRANDOCNUM the WMSSAIINTRANDOCNUM to set
     */
    public void setWMSSAIINTRANDOCNUM(Integer WMSSAIINTRANDOCNUM) {
        this.WMSSAIINTRANDOCNUM = WMSSAIINTRANDOCNUM;
    }

    /**
     * @return the WMSSAIPUTDOCNUM
     */
    public Integer getWMSSAIPUTDOCNUM() {
        return WMSSAIPUTDOCNUM;
    }

    /**
     * @param WMSSAIPUTDOCNUM the WMSSAIPUTDOCNUM to set
     */
    public void setWMSSAIPUTDOCNUM(Integer WMSSAIPUTDOCNUM) {
        this.WMSSAIPUTDOCNUM = WMSSAIPUTDOCNUM;
    }

    /**
     * repair's MBINTRAN, WMSMBPUTVT and SAIPO branches all start by loading the document with this
     * number from db.
     */
    public void setWMSMBINTRANDOCNUM(Integer WMSMBINTRANDOCNUM) {
        this.WMSMBINTRANDOCNUM = WMSMBINTRANDOCNUM;
    }

    public Integer getWMSMBINTRANDOCNUM() {
        return WMSMBINTRANDOCNUM;
    }

    /**
     * Declared without the 0 default the other document numbers get, so it is null until
     * setWMSMBINTRANDOCNUM or fillme assigns it.
     */
    private Integer WMSMBINTRANDOCNUM;

    /**
     * Same pattern as initdatabywmssaipickno, matching on the WMSSAIPUTDOCNUM column of this
     * table.
     */
    public boolean initdatabywmsaiputno(Integer docNum) {
        String squery = "select * from " + _TABLENAME_ + " where WMSSAIPUTDOCNUM=" + docNum;
        try {
            ResultSet rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_buffermbintransactionprocesslogcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    // Repairs the documents of the selected module across the WMS, MB and SAI databases.
    public boolean repair(sr_bufferintransactionsettingtabelcls oset, Object selectedItem) {
        // Documents found by MB* numbers are read through dbmb and those found by SAI* numbers
        // through dbsai, both pointed at the host and database named in oset.
        dbbeanext dbmb = new dbbeanext(oset.getMBIP(), oset.getMBDB(), "sa", "<db-password>");
        dbbeanext dbsai = new dbbeanext(oset.getSAIIP(), oset.getSAIDB(), "sa", "<db-password>");
        dbmb.reconstructurl();
        dbsai.reconstructurl();
        try {
            dbmb.connect();
            dbsai.connect();

            // Shared helper given this log and both extra connections; the MBINTRAN, MBDLV,
            // WMSORD, WMSDLV and WMSMBPICK branches delegate their create or repair work to it.
            intransactionextcls oprocessbuffer = new intransactionextcls(this, dbmb, dbsai);

            intransactionext owms;

            // The selected item is converted to text and compared without case against each module
            // code; the codes are distinct, so at most one branch runs.
            String modultorepair = GlobalUtils.churuf(selectedItem);
            if (modultorepair.equalsIgnoreCase("WMSMBINTRAN")) {

            }
            if (modultorepair.equalsIgnoreCase("MBINTRAN")) {
                // Chain for this module: load the WMS document, find the MB customer, then repair,
                // find or create the MB document.
                owms = new intransactionext(db);
                if (owms.InitData("", GlobalUtils.churuf(getWMSMBINTRANDOCNUM()))) {
                    customerext objsup = new customerext(dbmb);
                    // The customer code is cut from index 3 to its trimmed length, so "ABC123  "
                    // gives "123". A code shorter than 3 characters throws
                    // StringIndexOutOfBoundsException, which neither catch clause handles.
                    if (objsup.InitData(owms.getCustmrCode().substring(3, owms.getCustmrCode().trim().length()))) {
                        intransactionext o = new intransactionext(dbmb);
                        // A stored MB number that loads is repaired in place; otherwise the MB
                        // document is searched by customer code and WMS document number before
                        // anything new is created.
                        if (o.InitData("", GlobalUtils.churuf(getMBINTRANDOCNUM()))) {
                            if (oprocessbuffer.repairgoodsreceiptmb(o, owms)) {
                                return true;
                            }
                        } else {
                            if (!o.InitDataByReff(objsup.getCustmrCode(), owms.getDocNum())) {
                                // The stored number, possibly 0, is passed to the creator, and
                                // whatever number the new document ends up with is written back to
                                // the log.
                                if (o.createDataintransaction(getMBINTRANDOCNUM(), objsup, o, owms)) {
                                    owms.closecfmsts();
                                    MBINTRANDOCNUM = o.getDocNum();
                                    update();
                                    return true;
                                }
                            } else {
                                if (oprocessbuffer.repairgoodsreceiptmb(o, owms)) {
                                    owms.closecfmsts();
                                    // A document found by reference is adopted only when no number
                                    // was recorded, so an existing nonzero number is never
                                    // replaced here.
                                    if (getMBINTRANDOCNUM().equals(0)) {
                                        MBINTRANDOCNUM = o.getDocNum();
                                        update();
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            if (modultorepair.equalsIgnoreCase("WMSMBPUTVT")) {
                intransactionext ogr = new intransactionext(db);
                if (ogr.InitData("", GlobalUtils.churuf(WMSMBINTRANDOCNUM))) {
                    // refillbatch runs on the WMS document before it is passed to createTransin.
                    ogr.refillbatch();
                    sr_transinext osrin = new sr_transinext(db);
                    // This branch only acts when the stored transin cannot be loaded; if it
                    // already exists nothing happens and the method ends with false.
                    if (!osrin.InitData("", GlobalUtils.churuf(getWMSMBPUTVTDOCNUM()))) {

                        if (WMSMBPUTVTDOCNUM > 0) {
                            // A positive stored number is reused for the recreated document, so
                            // the log needs no update; with 0 a new number is taken and saved.
                            if (osrin.createTransin(true, WMSMBPUTVTDOCNUM, osrin, ogr)) {
                                return true;
                            }
                        } else {
                            if (osrin.createTransin(true, 0, osrin, ogr)) {
                                WMSMBPUTVTDOCNUM = osrin.getDocNum();
                                update();
                                return true;
                            }
                        }
                    }
                }
            }

            if (modultorepair.equalsIgnoreCase("WMSMBPUT")) {

            }

            if (modultorepair.equalsIgnoreCase("SAIPO")) {
                intransactionext ogr = new intransactionext(db);
                if (ogr.InitData("", GlobalUtils.churuf(WMSMBINTRANDOCNUM))) {
                    sr_transinext oin = new sr_transinext(db);
                    // The PO is built from the loaded WMS document and transin together with the
                    // SAI supplier whose id comes from oset.getSAIPOCID().
                    if (oin.InitData("", GlobalUtils.churuf(getWMSMBPUTVTDOCNUM()))) {
                        oin.fillbuffersai();
                        supplierext osup = new supplierext(dbsai);
                        if (osup.InitData(oset.getSAIPOCID())) {
                            purchaseextcls opo = new purchaseextcls(dbsai);
                            if (getSAIPODOCNUM() > 0) {
                                if (opo.InitData("", GlobalUtils.churuf(getSAIPODOCNUM()))) {
                                    // An existing PO is rebuilt from the WMS document and then
                                    // saved with doUpdate.
                                    if (opo.repairdatapurchase(ogr)) {
                                        if (opo.doUpdate()) {
                                            return true;
                                        }
                                    }
                                } else {
                                    // The PO number is stored but no PO loads: a PO is built with
                                    // number 0 and the log is saved with SAIPODOCNUM as it was.
                                    if (opo.setdatapurchase(0, osup, opo, oin, ogr)) {
                                        update();
                                        return true;
                                    }
                                }
                            } else {
                                if (opo.setdatapurchase(0, osup, opo, oin, ogr)) {
                                    SAIPODOCNUM = opo.getDocNum();
                                    update();
                                    return true;
                                }
                            }
                        }
                    }
                }

            }

            if (modultorepair.equalsIgnoreCase("MBORD")) {
                purchaseextcls opo = new purchaseextcls(dbsai);
                if (opo.InitData("", GlobalUtils.churuf(getSAIPODOCNUM()))) {
                    orderext objord = new orderext(dbmb);
                    Boolean bexists = false;
                    // The MB order is looked up first by its stored number, then by reference:
                    // oset.getMBORDCID() with the PO number.
                    bexists = objord.InitData("", GlobalUtils.churuf(getMBORDDOCNUM()));

                    if (bexists == false) {
                        bexists = objord.InitdataByRef2(oset.getMBORDCID(), GlobalUtils.churuf(opo.getDocNum()));
                    }

                    if (bexists) {
                        // An order with no detail lines is refilled from the PO and saved, and
                        // otherwise its lines are synchronized with the PO. When neither lookup
                        // finds an order, nothing is created and the method returns false.
                        if (objord.getDetail1().size() == 0) {
                            customerext ocust = new customerext(dbmb);
                            if (ocust.InitData(oset.getMBORDCID())) {
                                if (objord.SetDataOrder(false, ocust, objord, opo)) {
                                    if (objord.doUpdate()) {
                                        return true;
                                    }
                                }
                            }
                        } else if (objord.syncronize(opo)) {
                            // The number of an order found only by reference is recorded when no
                            // number was stored.
                            if (getMBORDDOCNUM().equals(0)) {
                                MBORDDOCNUM = objord.getDocNum();
                                update();
                            }
                            return true;
                        }
                    }
                }
            }
            if (modultorepair.equalsIgnoreCase("MBDLV")) {
                orderext objord = new orderext(dbmb);
                if (objord.InitData("", GlobalUtils.churuf(getMBORDDOCNUM()))) {
                    // A stored MB delivery number of 0 selects creation, anything else selects
                    // repair of the order's confirmation through oprocessbuffer.
                    if (getMBDLVDOCNUM().equals(0)) {
                        if (oprocessbuffer.createconfirmationmb(objord, null, false)) {
                            return true;
                        }
                    } else {
                        if (oprocessbuffer.repairconfirmationmb(objord, null, false)) {
                            return true;
                        }
                    }
                }

            }

            if (modultorepair.equalsIgnoreCase("WMSORD")) {
                // The MB delivery is the source: with no WMS order number a WMS order is created
                // from it, otherwise the stored WMS order is synchronized with it.
                deliverybypass obj = new deliverybypass(dbmb);
                if (obj.InitData("", GlobalUtils.churuf(getMBDLVDOCNUM()))) {
                    if (getWMSORDDOCNUM().equals(0)) {
                        if (oprocessbuffer.createorderwms(obj, false)) {
                            return true;
                        }
                    } else {
                        orderext objord = new orderext(db);
                        if (objord.InitData("", GlobalUtils.churuf(WMSORDDOCNUM))) {
                            if (objord.syncronize(obj)) {
                                return true;
                            }
                        }
                    }
                }
            }

            if (modultorepair.equalsIgnoreCase("WMSDLV")) {
                orderext objord = new orderext(db);
                if (objord.InitData("", GlobalUtils.churuf(getWMSORDDOCNUM()))) {

                    // Same create-or-synchronize choice, one step further down the chain: the WMS
                    // order feeds the WMS delivery.
                    if (getWMSDLVDOCNUM().equals(0)) {
                        if (oprocessbuffer.createconfirmatiowms(objord, false)) {
                            return true;
                        }

                    } else {
                        deliveryext objdlv = new deliveryext(db);
                        if (objdlv.InitData("", GlobalUtils.churuf(getWMSDLVDOCNUM()))) {
                            if (objdlv.syncronize(objord)) {
                                return true;
                            }
                        }
                    }

                }

            }

            if (modultorepair.equalsIgnoreCase("WMSMBPICK")) {
                deliverybypass obj = new deliverybypass(db);
                // Needs both the WMS delivery and the transin to load before the pick document is
                // synchronized or created.
                if (obj.InitData("", GlobalUtils.churuf(getWMSDLVDOCNUM()))) {
                    sr_transinext o = new sr_transinext(db);
                    if (o.InitData("", GlobalUtils.churuf(getWMSMBPUTVTDOCNUM()))) {
                        oprocessbuffer.o = o;
                        sr_transoutbypass oout = new sr_transoutbypass();
                        // An existing pick document is synchronized and saved; when it cannot be
                        // loaded a new one is built by createtransoutbybuffer and its number
                        // recorded.
                        if (oout.InitData("", GlobalUtils.churuf(getWMSMBPICKDOCNUM()))) {
                            if (oout.syncronize(obj, o)) {
                                if (oout.doUpdate(false)) {
                                    return true;
                                }
                            }
                        } else {
                            if (oprocessbuffer.createtransoutbybuffer(obj, oout)) {
                                setWMSMBPICKDOCNUM(oout.getDocNum());
                                update();
                                return true;
                            }
                        }
                    }
                }
            }

            if (modultorepair.equalsIgnoreCase("SAIPREC")) {
                deliveryext objdlv = new deliveryext(dbmb);
                if (objdlv.InitData("", GlobalUtils.churuf(getMBDLVDOCNUM()))) {
                    receivingentryextcls oprc = new receivingentryextcls(dbsai);
                    if (oprc.InitData("", GlobalUtils.churuf(getSAIPRECDOCNUM()))) {
                        // A receiving entry that loads but has no detail lines is deleted instead
                        // of synchronized, and that counts as a successful repair.
                        if (oprc.getDetail1().size() == 0) {
                            if (oprc.doDelete()) {
                                return true;
                            }

                        } else {
                            if (oprc.syncronize(objdlv)) {
                                return true;
                            }
                        }
                    } else {
                        // When the stored number does not load, a new entry is built from the MB
                        // delivery and the SAI PO only if none is found by oset.getSAIPOCID() and
                        // the delivery number.
                        if (!oprc.InitDataByRef2(oset.getSAIPOCID(), objdlv.getDocNum())) {
                            purchaseextcls opo = new purchaseextcls(dbsai);
                            if (opo.InitData("", GlobalUtils.churuf(getSAIPODOCNUM()))) {
                                if (getSAIPRECDOCNUM() > 0) {
                                    // A positive stored number is reused when rebuilding; with 0
                                    // the new entry's number is saved into the log.
                                    if (oprc.setdatapurchasereceive(true, getSAIPRECDOCNUM(), oprc, objdlv, opo)) {
                                        if (oprc.doUpdate()) {
                                            return true;
                                        }
                                    }
                                } else {
                                    if (oprc.setdatapurchasereceive(true, 0, oprc, objdlv, opo)) {
                                        setSAIPRECDOCNUM(oprc.getDocNum());
                                        update();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (modultorepair.equalsIgnoreCase("WMSSAIINTRAN")) {

            }
            if (modultorepair.equalsIgnoreCase("WMSSAIPUT")) {

            }

            dbmb.close();
            dbsai.close();
        } catch (SQLException ex) {
            // SQL and ClassNotFoundException failures are logged at SEVERE and the method falls
            // through to return false.
            Logger.getLogger(sr_buffermbintransactionprocesslogcls.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(sr_buffermbintransactionprocesslogcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        // False covers a failed step, an unmatched module code and branches whose target already
        // exists, such as a transin that loads in WMSMBPUTVT.
        return false;
    }

}
