/*
 * Maps one row of the sr_bufferreturnlogtabel table onto an object whose integer fields hold
 * linked document numbers. It also drives a chain of related documents across the dbmb connection
 * and the application database, writing each number it learns back into the row. The dataset
 * methods share the current id: movefirst, movelast, movenext and moveprevius choose a
 * neighbouring row by id and load it through fillme. update issues an INSERT or an UPDATE
 * depending on the insertSts flag that insert() sets. createwmsordertopick walks from incoming
 * transaction to delivery, order, delivery and picking, calling update after each new number so
 * progress is stored as it goes.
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
 * Every numeric column defaults to 0, and createwmsordertopick treats 0 as "no document linked
 * yet" when deciding whether to record a number.
 */
public class sr_bufferreturnlogtabelcls implements dataset {

    /**
     * Primary key. It is filled from last_insert_id() after an insert, or from the id column by
     * fillme, and navigation, delete and refresh all key off it.
     */
    private Integer id = 0;
    private Integer MBORDNO = 0;
    private Integer SAIPRETNO = 0;
    private Integer WMSSAIOUTNO = 0;
    private Integer WMSSAIPICKNO = 0;
    private Integer MBINTNO = 0;
    private Integer WMSMBINTNO = 0;
    private Integer WMSPUTNO = 0;
    private Integer MBDLVNO = 0;
    private Integer WMSORDNO = 0;
    private Integer WMSDLVNO = 0;
    private Integer WMSMBPICKNO = 0;
    /**
     * Both audit fields are overwritten from Main at the start of every update, so values given to
     * the setters are never what update writes.
     */
    private String AuditUser;
    private String AuditDate;
    /**
     * Concatenated into every query except initdataby, which spells the table name out directly.
     */
    String _TABLENAME_ = "sr_bufferreturnlogtabel", _KEY_ = "id";
    /**
     * Set by insert() and cleared by a successful INSERT in update(), so only the first update
     * after insert() creates a row.
     */
    Boolean insertSts = false;
    /**
     * Taken once when the object is built; all CRUD and navigation queries here go through it,
     * while createwmsordertopick fetches appsettinghandler.getDb() again for its application-side
     * objects.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Used only by update to supply the audit date and the logged-on employee code.
     */
    Main m = new Main();

    @Override
    public Boolean insert() {
        Boolean result = false;
        // No database work happens here; the row is written when update() is called next, and this
        // method itself returns false.
        insertSts = true;

        return result;
    }

    @Override
    public Boolean update() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs;
        // Audit data is refreshed on both the insert and update paths, before the SQL text is
        // built.
        AuditDate = m.getAuditDate();
        AuditUser = m.getUsrLogOnInfo().getEmplCode();
        try {
            if (insertSts) {
                // Each Integer is concatenated into a quoted literal, so a field holding null
                // would be written as the text null inside quotes.
                sQuery = "Insert into " + _TABLENAME_
                        + "(MBORDNO,SAIPRETNO,WMSSAIOUTNO,WMSSAIPICKNO,MBINTNO,WMSMBINTNO,WMSPUTNO,"
                        + "MBDLVNO,WMSORDNO,WMSDLVNO,WMSMBPICKNO,auditdate,audituser) values "
                        + "('" + MBORDNO + "','" + SAIPRETNO + "','" + WMSSAIOUTNO + "','" + WMSSAIPICKNO + "',"
                        + "'" + MBINTNO + "','" + WMSMBINTNO + "','" + WMSPUTNO + "',"
                        + "'" + MBDLVNO + "','" + WMSORDNO + "','" + WMSDLVNO + "','" + WMSMBPICKNO + "',"
                        + "'" + AuditDate + "','" + AuditUser + "')";
                db.execute(sQuery);
                // Reads the generated key back so later updates, navigation and delete target the
                // new row. In MySQL this value is per connection, so it must run on the same db
                // object that executed the INSERT.
                sQuery = "select last_insert_id() as lastid";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    setId(rs.getInt("lastid"));
                }
                // Only reached when the INSERT and key lookup did not throw; after a SQLException
                // the flag stays true and the next update tries the INSERT again.
                insertSts = false;
            } else {
                // Rewrites every column, including id with its own value, for the row matching the
                // current id; for example id 42 gives "... where id=42".
                sQuery = "Update " + _TABLENAME_ + " set "
                        + "id='" + id + "'" + ", "
                        + "MBORDNO='" + MBORDNO + "'" + ", "
                        + "SAIPRETNO='" + SAIPRETNO + "'" + ", "
                        + "WMSSAIOUTNO='" + WMSSAIOUTNO + "'" + ", "
                        + "WMSSAIPICKNO='" + WMSSAIPICKNO + "'" + ", "
                        + "MBINTNO='" + MBINTNO + "'" + ", "
                        + "WMSMBINTNO='" + WMSMBINTNO + "'" + ", "
                        + "WMSPUTNO='" + WMSPUTNO + "'" + ", "
                        + "MBDLVNO='" + MBDLVNO + "'" + ", "
                        + "WMSORDNO='" + WMSORDNO + "'" + ", "
                        + "WMSDLVNO='" + WMSDLVNO + "'" + ", "
                        + "WMSMBPICKNO='" + WMSMBPICKNO + "'" + ", "
                        + "auditdate='" + AuditDate + "'" + ", "
                        + "audituser='" + AuditUser + "'"
                        + " where " + _KEY_ + "=" + getId();
                db.execute(sQuery);
            }
            // True only when no SQLException was raised; other runtime exceptions are not caught
            // and propagate to the caller.
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    @Override
    public Boolean delete() {
        Boolean result = false;
        // The initial text is overwritten before use.
        String sQuery = "sr_bufferreturnlogtabel";
        try {
            // The fields keep their values after the row is deleted, so calling update afterwards
            // would target an id that no longer exists.
            sQuery = "Delete from " + _TABLENAME_ + " where " + _KEY_ + "='" + getId() + "'";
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

            // "limit 0,1" means offset 0, one row, so this loads the lowest id. On an empty table
            // it returns false and leaves the fields untouched.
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
            // Picks the largest id below the current one. With ids 3, 7 and 9 and the current id 7
            // it loads 3; at id 3 nothing matches, so it returns false and the object keeps row 3.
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
            // Mirror of moveprevius: the smallest id above the current one. From 7 it loads 9, and
            // from 9 it returns false.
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
            // Descending order with one row loads the highest id.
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
            // An empty key loads whichever row the unordered select returns first, which need not
            // be the lowest id. A null key skips this branch and becomes the text null through
            // String.valueOf in quoteLiteral.
            if ("".equals(Key1)) {
                sQuery = "Select * from " + _TABLENAME_;
            } else {
                // The key is escaped by quoteLiteral before it is placed between the quotes.
                sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "='" + quoteLiteral(Key1) + "'";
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
            this.id = rs.getInt("id");
            this.MBORDNO = rs.getInt("MBORDNO");
            this.SAIPRETNO = rs.getInt("SAIPRETNO");
            this.WMSSAIOUTNO = rs.getInt("WMSSAIOUTNO");
            this.WMSSAIPICKNO = rs.getInt("WMSSAIPICKNO");
            this.MBINTNO = rs.getInt("MBINTNO");
            this.WMSMBINTNO = rs.getInt("WMSMBINTNO");
            this.WMSPUTNO = rs.getInt("WMSPUTNO");
            this.MBDLVNO = rs.getInt("MBDLVNO");
            this.WMSORDNO = rs.getInt("WMSORDNO");
            this.WMSDLVNO = rs.getInt("WMSDLVNO");
            this.WMSMBPICKNO = rs.getInt("WMSMBPICKNO");
            this.AuditDate = rs.getString("auditdate");
            this.AuditUser = rs.getString("audituser");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String Audituser) {
        AuditUser = Audituser;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String Auditdate) {
        AuditDate = Auditdate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMBORDNO() {
        return MBORDNO;
    }

    public void setMBORDNO(Integer MBORDNO) {
        this.MBORDNO = MBORDNO;
    }

    public Integer getSAIPRETNO() {
        return SAIPRETNO;
    }

    public void setSAIPRETNO(Integer SAIPRETNO) {
        this.SAIPRETNO = SAIPRETNO;
    }

    public Integer getWMSSAIOUTNO() {
        return WMSSAIOUTNO;
    }

    public void setWMSSAIOUTNO(Integer WMSSAIOUTNO) {
        this.WMSSAIOUTNO = WMSSAIOUTNO;
    }

    public Integer getWMSSAIPICKNO() {
        return WMSSAIPICKNO;
    }

    public void setWMSSAIPICKNO(Integer WMSSAIPICKNO) {
        this.WMSSAIPICKNO = WMSSAIPICKNO;
    }

    public Integer getMBINTNO() {
        return MBINTNO;
    }

    public void setMBINTNO(Integer MBINTNO) {
        this.MBINTNO = MBINTNO;
    }

    public Integer getWMSMBINTNO() {
        return WMSMBINTNO;
    }

    public void setWMSMBINTNO(Integer WMSMBINTNO) {
        this.WMSMBINTNO = WMSMBINTNO;
    }

    public Integer getWMSPUTNO() {
        return WMSPUTNO;
    }

    public void setWMSPUTNO(Integer WMSPUTNO) {
        this.WMSPUTNO = WMSPUTNO;
    }

    public Integer getMBDLVNO() {
        return MBDLVNO;
    }

    public void setMBDLVNO(Integer MBDLVNO) {
        this.MBDLVNO = MBDLVNO;
    }

    public Integer getWMSORDNO() {
        return WMSORDNO;
    }

    public void setWMSORDNO(Integer WMSORDNO) {
        this.WMSORDNO = WMSORDNO;
    }

    public Integer getWMSDLVNO() {
        return WMSDLVNO;
    }

    public void setWMSDLVNO(Integer WMSDLVNO) {
        this.WMSDLVNO = WMSDLVNO;
    }

    public Integer getWMSMBPICKNO() {
        return WMSMBPICKNO;
    }

    public void setWMSMBPICKNO(Integer WMSMBPICKNO) {
        this.WMSMBPICKNO = WMSMBPICKNO;
    }

    /**
     * Doubles backslashes first, then single quotes, so O'Brien becomes O''Brien and a\b becomes
     * a\\b; the order stops the added quotes from being touched by the backslash step.
     */
    private static String quoteLiteral(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Trims the name and matches it case-insensitively against the fixed column list, returning
     * the canonical spelling; " mbordno " gives "MBORDNO", and an unknown or null name gives null.
     */
    private static String columnName(String name) {
        if (name == null) {
            return null;
        }
        String[] columns = {"id", "MBORDNO", "SAIPRETNO", "WMSSAIOUTNO", "WMSSAIPICKNO", "MBINTNO",
            "WMSMBINTNO", "WMSPUTNO", "MBDLVNO", "WMSORDNO", "WMSDLVNO", "WMSMBPICKNO", "auditdate", "audituser"};
        for (String column : columns) {
            if (column.equalsIgnoreCase(name.trim())) {
                return column;
            }
        }
        return null;
    }

    /**
     * Only names accepted by columnName reach the query, and an unknown field returns false
     * without querying. A null docNum produces "=null", which matches no rows in SQL. The newest
     * matching row is loaded because of the descending id order. Errors are logged through Logger
     * instead of printed.
     */
    boolean initdataby(String infield, Integer docNum) {
        String column = columnName(infield);
        if (column == null) {
            return false;
        }
        String squery = "select * from sr_bufferreturnlogtabel where " + column + "=" + docNum + " order by id desc";
        try {
            ResultSet rs = db.executeQuery(squery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_bufferreturnlogtabelcls.class.getName()).log(Level.SEVERE, null, ex);

        }
        return false;
    }

    /**
     * Covers the eleven document-number columns only: id and the audit fields are not reachable
     * here, and any unknown name returns 0. The name is trimmed and compared case-insensitively,
     * so "wmsordno " returns WMSORDNO; a null name throws at trim.
     */
    public Integer getPropertyValue(String columnname) {
        columnname = columnname.trim();
        if (columnname.equalsIgnoreCase("MBORDNO")) {
            return MBORDNO;
        }
        if (columnname.equalsIgnoreCase("SAIPRETNO")) {
            return SAIPRETNO;
        }
        if (columnname.equalsIgnoreCase("WMSSAIOUTNO")) {
            return WMSSAIOUTNO;
        }
        if (columnname.equalsIgnoreCase("WMSSAIPICKNO")) {
            return WMSSAIPICKNO;
        }
        if (columnname.equalsIgnoreCase("MBINTNO")) {
            return MBINTNO;
        }
        if (columnname.equalsIgnoreCase("WMSMBINTNO")) {
            return WMSMBINTNO;
        }
        if (columnname.equalsIgnoreCase("WMSPUTNO")) {
            return WMSPUTNO;
        }
        if (columnname.equalsIgnoreCase("MBDLVNO")) {
            return MBDLVNO;
        }
        if (columnname.equalsIgnoreCase("WMSORDNO")) {
            return WMSORDNO;
        }
        if (columnname.equalsIgnoreCase("WMSDLVNO")) {
            return WMSDLVNO;
        }
        if (columnname.equalsIgnoreCase("WMSMBPICKNO")) {
            return WMSMBPICKNO;
        }
        return 0;
    }

    // Creates or synchronizes the MB incoming transaction, MB delivery, WMS order,
    // WMS delivery and WMS picking for this log entry, storing each document number.
    public boolean createwmsordertopick(sr_bufferreturnsettingtabelcls oset, dbbeanext dbmb, dbbeanext dbsai) {

        // Both incoming-transaction objects share the same type, but objinmb works on dbmb and
        // objinwms on the application database.
        intransactionext objinmb = new intransactionext(dbmb);
        intransactionext objinwms = new intransactionext(appsettinghandler.getDb());
        customerext ocustmb = new customerext(dbmb);
        deliverybypass objdlvmb;
        // The first phase runs only when the customer from oset.getMBINTCID() loads on dbmb and
        // the application-side transaction for WMSMBINTNO loads.
        if (ocustmb.InitData(oset.getMBINTCID())) {
            if (objinwms.InitData("", GlobalUtils.churuf(WMSMBINTNO))) {
                if (objinmb.InitData("", GlobalUtils.churuf(MBINTNO))) {
                    // If the MB transaction loaded while the stored number is still 0, the loaded
                    // document number is saved so later calls take this branch directly.
                    if (MBINTNO == 0) {
                        this.setMBINTNO(objinmb.getDocNum());
                        update();
                    }
                    // Detail line counts are the only trigger for resyncing the MB transaction
                    // from the application-side one.
                    if (objinmb.getDetail1().size() != objinwms.getDetail1().size()) {
                        if (objinmb.syncronize(ocustmb, objinwms)) {
                            objinmb.doUpdate();
                        }
                    }
                } else {
                    // When the stored number doesn't load, the transaction is looked up by
                    // customer code with WMSMBINTNO as reference, and it is created only if that
                    // also fails.
                    if (objinmb.InitDataByReff(ocustmb.getCustmrCode(), WMSMBINTNO)) {
                        this.setMBINTNO(objinmb.getDocNum());
                        update();
                        if (objinmb.getDetail1().size() != objinwms.getDetail1().size()) {
                            if (objinmb.syncronize(ocustmb, objinwms)) {
                                objinmb.doUpdate();
                            }
                        }

                    } else {
                        if (objinmb.createDataintransaction(0, ocustmb, objinmb, objinwms)) {
                            // Both statuses are closed on a newly created transaction before its
                            // number is stored.
                            objinmb.closeexpsts();
                            objinmb.closetolsts();
                            this.setMBINTNO(objinmb.getDocNum());
                            update();
                        }
                    }
                }
            }
        }
        orderext objordmb;

        // A new object reloads by the MBINTNO that the first phase may just have stored; if it
        // still doesn't load, the whole rest of the method is skipped and true is still returned.
        objinmb = new intransactionext(dbmb);
        if (objinmb.InitData("", GlobalUtils.churuf(MBINTNO))) {
            objdlvmb = new deliverybypass(dbmb);
            objordmb = new orderext(dbmb);
            if (objordmb.InitData("", GlobalUtils.churuf(MBORDNO))) {
                // A delivery is created only when the MB order loads and no delivery yet loads for
                // MBDLVNO.
                if (!objdlvmb.InitData("", GlobalUtils.churuf(MBDLVNO))) {
                    if (objdlvmb.createdelivery(objordmb, objinmb)) {
                        this.setMBDLVNO(objdlvmb.getDocNum());
                        update();
                    }
                }
            }
            // Reloads by MBDLVNO, which now holds the number if the delivery was created just
            // above.
            if (objdlvmb.InitData("", GlobalUtils.churuf(MBDLVNO))) {
                if (MBDLVNO == 0) {
                    this.setMBDLVNO(objdlvmb.getDocNum());
                    update();
                }
                // Rows are cleared and the object refreshed before the order is compared, so the
                // count and total-quantity checks work on the refreshed state.
                objdlvmb.removeallrow();
                objdlvmb.refresh();
                if (objordmb.InitData("", GlobalUtils.churuf(MBORDNO))) {
                    if (objordmb.getDetail1().size() != objdlvmb.getDetail1().size() || objordmb.getttlqty() != objdlvmb.getttlqty()) {
                        if (objdlvmb.syncronize(objordmb, objinmb)) {
                            // The on-hand check is turned off only around this doUpdate and
                            // switched back on right after.
                            objdlvmb.disablecheckonhand(true);
                            objdlvmb.doUpdate();
                            objdlvmb.disablecheckonhand(false);
                            objdlvmb.refresh();
                        }
                    }
                }

                customerext objcust = new customerext(appsettinghandler.getDb());
                // The application-side customer code is "01." plus the trimmed MB delivery
                // customer code, so " C001 " is looked up as "01.C001".
                if (objcust.InitData("01." + objdlvmb.getCustmrCode().trim())) {
                    orderext objordwms = new orderext(appsettinghandler.getDb());
                    // The application-side order is found by its reference to the MB delivery
                    // number; otherwise the else branch creates one from that delivery.
                    if (objordwms.InitdataByRef2(objcust.getCustmrCode(), GlobalUtils.churuf(objdlvmb.getDocNum()))) {

                        if (WMSORDNO == 0) {
                            this.setWMSORDNO(objordwms.getDocNum());
                            update();
                        }
                        // This delivery object lives only inside this branch; its rows are cleared
                        // before the order's rows, and the order is then resynced when counts or
                        // total quantity differ.
                        deliverybypass objdlvwms = new deliverybypass(appsettinghandler.getDb());
                        if (objdlvwms.InitData("", GlobalUtils.churuf(WMSDLVNO))) {
                            objdlvwms.removeallrow();
                        }
                        objordwms.removeallrow();
                        objordwms.refresh();
                        if (objordwms.getDetail1().size() != objdlvmb.getDetail1().size() || objordwms.getttlqty() != objdlvmb.getttlqty()) {
                            if (objordwms.syncronize(objcust, objdlvmb)) {
                                objordwms.doUpdate();
                                objordwms.refresh();
                            }
                        }

                    } else {
                        if (objordwms.createorder(objcust, objdlvmb)) {
                            objordwms.closeexpsts();
                            this.setWMSORDNO(objordwms.getDocNum());
                            update();
                        }

                    }

                    // A fresh delivery object is looked up first by WMSDLVNO and then by the
                    // order, and it is created only when both lookups fail.
                    deliverybypass objdlvwms = new deliverybypass(appsettinghandler.getDb());
                    Boolean isexists = objdlvwms.InitData("", GlobalUtils.churuf(WMSDLVNO));
                    if (!isexists) {
                        isexists = objdlvwms.initdatabyorder(objordwms);
                    }
                    if (isexists) {
                        if (WMSDLVNO == 0) {
                            this.setWMSDLVNO(objdlvwms.getDocNum());
                            update();
                        }
                        if (objordwms.getDetail1().size() != objdlvwms.getDetail1().size()) {
                            // The delivery is resynced from the order when detail counts differ,
                            // using the same on-hand toggle as the MB delivery above.
                            if (objdlvwms.syncronize(objordwms, objinmb)) {
                                objdlvwms.disablecheckonhand(true);
                                objdlvwms.doUpdate();
                                objdlvwms.disablecheckonhand(false);
                                objdlvwms.refresh();
                            }
                        }
                    } else {
                        if (objdlvwms.createdelivery(objordwms)) {
                            objdlvwms.closeexpsts();
                            objdlvwms.closetolsts();
                            this.setWMSDLVNO(objdlvwms.getDocNum());
                            update();
                        }
                    }

                    // Picking is handled only when the transfer for WMSPUTNO loads; this method
                    // never assigns WMSPUTNO, so it must come from setWMSPUTNO or fillme
                    // beforehand.
                    sr_transinext objsi = new sr_transinext(null);
                    if (objsi.InitData("", GlobalUtils.churuf(WMSPUTNO))) {

                        sr_transoutbypass objso = new sr_transoutbypass();

                        // An existing picking found by delivery is cleared, refreshed and resynced
                        // when its line count differs; otherwise a new one is created, its number
                        // stored, and then confirmMe is called.
                        if (objso.initdatabydelivery(objdlvwms)) {
                            if (WMSMBPICKNO == 0) {
                                this.setWMSMBPICKNO(objso.getDocNum());
                                update();
                            }
                            objso.removeallrow();
                            objso.refresh();
                            if (objso.getDetail1().size() != objdlvwms.getDetail1().size()) {
                                if (objso.syncronize(objdlvwms, objsi)) {
                                    objso.doUpdate(true);
                                }
                            }
                        } else {
                            if (objso.createpicking(objdlvwms, objsi)) {
                                this.setWMSMBPICKNO(objso.getDocNum());
                                update();
                                objso.confirmMe();
                            }
                        }
                    }
                }
            }
        }
        // The result does not reflect which steps ran or succeeded; callers can only inspect the
        // stored numbers.
        return true;
    }

    /**
     * Reloads the row for the current id through initdata, discarding unsaved field changes.
     */
    public Boolean refresh() {
        return initdata(GlobalUtils.churuf(getId()));
    }

}
