/*
 * Loads, navigates and saves one ar_paymentregistdetail1 row inside the batch given by bacthEntry,
 * together with its child lines held in detail1. Each read (InitData and the four Move methods)
 * opens the shared db connection, copies the first matching row into the fields through fillme,
 * rebuilds detail1 for the loaded docEntry, and closes the connection. Update works from the
 * fields and detail1 as they stand: after Insert it adds a new header with the next docEntry plus
 * every detail line, otherwise it rewrites the header and applies each line's edit state. Delete
 * removes the child rows and then the header in one transaction.
 */
package torvirio.objectclasses.armodule.ar_paymentregist;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_paymentregistdetail1 {

    private Integer bacthEntry;
    private Integer docEntry;
    private String custmrCode;
    private Integer docTotal;
    private String auditDate;
    /**
     * Defaults to "Admin" until a setter or fillme overwrites it; Update and insertDetail1 copy it
     * into the audit columns.
     */
    private String auditUser = "Admin";
    private String backupSts;
    /**
     * Replaced by a fresh collection on every load and on Insert, so lines added by a caller
     * before those calls are dropped; Update walks it by index.
     */
    private ar_paymentregistdetail2col detail1 = new ar_paymentregistdetail2col();
    private Main m = new Main();
    /**
     * Chooses Update's branch; set by Insert and cleared only after a commit, so a failed insert
     * is tried as an insert again.
     */
    private Boolean insertSts = false;
    /**
     * Shared by every method here, and each method connects and closes it itself, so calls must
     * not overlap on one instance.
     */
    DbBean db = new DbBean();

    /**
     * Only the batch is set; every query in InitData, the Move methods and Update filters by it,
     * so it must be set before loading.
     */
    public ar_paymentregistdetail1(Integer iEntry) {
        bacthEntry = iEntry;
    }

    public Integer getBacthEntry() {
        return bacthEntry;
    }

    public void setBacthEntry(Integer bacthEntry) {
        this.bacthEntry = bacthEntry;
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public String getCustmrCode() {
        return custmrCode;
    }

    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    public Integer getDocTotal() {
        return docTotal;
    }

    public void setDocTotal(Integer docTotal) {
        this.docTotal = docTotal;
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

    /**
     * Reads the current row by column name without moving the cursor. getInt gives 0 for SQL NULL,
     * so a NULL docTotal becomes 0. On a SQLException the fields read so far stay overwritten and
     * false is returned.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
            this.bacthEntry = rs.getInt("bacthEntry");
            this.docEntry = rs.getInt("docEntry");
            this.custmrCode = rs.getString("custmrCode");
            this.docTotal = rs.getInt("docTotal");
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
     * An empty Key1 loads the first row the database returns for the batch, as there is no ORDER
     * BY; otherwise it matches docentry as well. Returns true only when a row was found and
     * filled; the result of loading detail1 is not checked. A null Key1 takes the second branch
     * and esc turns it into the text null.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        try {
            db.connect();
            try {
                if ("".equals(Key1)) {
                    sQuery = "Select * from ar_paymentregistdetail1 where bacthEntry=" + bacthEntry;
                } else {
                    sQuery = "Select * from ar_paymentregistdetail1 where bacthEntry=" + bacthEntry + " and docentry='" + esc(Key1) + "'";
                }
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        detail1 = new ar_paymentregistdetail2col();
                        if (detail1.InitData(docEntry)) {
                        }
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
     * Only switches the next Update to the insert path and empties the detail lines; header fields
     * from any earlier load remain and will be inserted unless the caller resets them.
     */
    public void Insert() {
        insertSts = true;
        detail1 = new ar_paymentregistdetail2col();
    }



    /**
     * Detail rows are read through the second connection dbb while the deletes run on db inside
     * one transaction, one statement per linenum. The header delete matches docEntry only, not
     * bacthEntry. Returns true only after the commit; a SQLException rolls db back and returns
     * false.
     */
    public Boolean Delete() {
        Boolean status = false;
        DbBean dbb = new DbBean();
        ResultSet rs = null;
        String sQuery = "";

        try {
            dbb.connect();
            db.connect();
            db.BeginTransaction();
            sQuery = "Select * from ar_paymentregistdetail2 where docentry=" + docEntry;
            rs = dbb.executeQuery(sQuery);
            while (rs.next()) {
                sQuery = "Delete from ar_paymentregistdetail2 where docentry=" + docEntry + " and linenum=" + rs.getString("linenum");
                db.execute(sQuery);
            }
            sQuery = "Delete from ar_paymentregistdetail1 where docEntry='" + getDocEntry() + "'";
            db.execute(sQuery);
            db.CommitTransaction();
            db.close();
            dbb.close();
            status = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * status turns true only when a detail line succeeds, so a commit with an empty detail1 still
     * returns false. Any SQLException, including the ones thrown for a failed line, rolls back the
     * whole transaction, header statement included.
     */
    public Boolean Update() {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            System.out.println("status=" + status);
            if (!insertSts) {
                db.BeginTransaction();
                // The update below runs whether or not this select found a row.
                sQuery = "Select * from `ar_paymentregistdetail1` where bacthentry=" + getBacthEntry() + " and docentry=" + getDocEntry();
                rs = db.executeQuery(sQuery);
                if(rs != null){
                        rs.next();
                        sQuery = "update ar_paymentregistdetail1 set custmrCode='" + esc(getCustmrCode()) + "',docTotal='" + docTotal + "',auditDate='" + esc(getAuditDate()) + "',auditUser='" + esc(getAuditUser()) + "',backupSts='" + esc(getBackupSts()) + "' where  bacthentry=" + getBacthEntry() + " and docEntry=" + getDocEntry();
                        db.execute(sQuery);

                        Integer dtlsts,i;
                        dtlsts = 0;
                        i = 0;
                        System.out.println("banyak array;" + detail1.size());
                        // Loops from index 0 to size - 1; with an empty collection the body never
                        // runs.
                        while (i <= detail1.size() - 1) {
                            // a detail line's docEntry holds its edit state: 1 insert, 2 update, 3 delete
                            dtlsts = detail1.get(i).getDocEntry();
                            // Values other than 1, 2 or 3 leave the line untouched, and a failed
                            // delete is not thrown, so the lines after it still run.
                            switch (dtlsts) {
                                case 1:
                                    if (insertDetail1(db, detail1.get(i))) {
                                        status = true;
                                    } else {
                                        // Throwing sends control to the outer catch, which rolls
                                        // back and returns false.
                                        throw new SQLException("detail insert failed");
                                    }
                                    break;
                                case 2:
                                    if (updateDetail1(db, detail1.get(i))) {
                                        status = true;
                                    } else {
                                        throw new SQLException("detail update failed");
                                    }
                                    break;
                                case 3:
                                    if (deleteDetail1(db, detail1.get(i))) {
                                        status = true;
                                    }
                                    break;
                            }
                            i += 1;
                        }
                    }
                    db.CommitTransaction();
                    insertSts = false;
            } else {
                db.BeginTransaction();
                // The next docEntry is the table-wide maximum plus one, not per batch: a maximum
                // of 41 gives 42, and an empty table gives NULL, which getInt reads as 0, so the
                // first entry is 1.
                rs = db.executeQuery("SELECT max(docentry) as linenum From `ar_paymentregistdetail1`");
                if(rs != null){
                    rs.next();
                    Integer iLinenum,i;
                    iLinenum = 0;
                    iLinenum = rs.getInt("linenum");
                    iLinenum += 1;
                    setDocEntry(iLinenum);
                    setAuditDate(getAuditDate());
                    setAuditUser(getAuditUser());
                    // A new header always starts with backupSts "N".
                    setBackupSts("N");
                    // auditDate is written from the database clock through NOW(), not from the
                    // field.
                    sQuery="Insert into ar_paymentregistdetail1 (bacthEntry,docEntry,custmrCode,docTotal,auditDate,auditUser,backupSts) values ('"+bacthEntry+"','"+ getDocEntry()+"','"+ esc(getCustmrCode())+"','"+ getDocTotal()+"',NOW(),'"+esc(getAuditUser())+"','"+ getBackupSts()+"')";
                    db.execute(sQuery);
                    i = 0;
                    // Every line is inserted here whatever edit state its docEntry holds, and
                    // insertDetail1 numbers it after the new header.
                    while (i<= detail1.size() - 1) {
                            if (insertDetail1(db, detail1.get(i))) {
                                    status = true;
                            } else {
                                    throw new SQLException("detail insert failed");
                            }
                            i += 1;
                    }
                    db.CommitTransaction();
                    insertSts = false;
                }
            }
        }catch(SQLException ex) {
            db.RollBackTransaction();
            status = false;
            ex.printStackTrace();
        }catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Doubles each backslash and each single quote: O'Brien becomes O''Brien and a\b becomes a\\b.
     * A null value becomes the text null.
     */
    private String esc(Object v) {
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }
    private Boolean insertDetail1(DbBean db, ar_paymentregistdetail2 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try{
            rs = db.executeQuery("SELECT max(linenum) as linenum From `ar_paymentregistdetail2` where docentry=" + docEntry);
            if(rs != null){
                rs.next();
                Integer iLinenum;
                iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum += 1;
                od.setLineNum(iLinenum);
                od.setDocDate(m.getMySQLDateFormate(od.getDocDate()));
                od.setDocDueDate(m.getMySQLDateFormate(od.getDocDueDate()));
                od.setBackupSts("N");
                // These audit values are stored in od, but the insert writes NOW() for auditDate.
                od.setAuditDate(getAuditDate());
                od.setAuditUser(getAuditUser());
                System.out.println("docentry=" + docEntry + ",linenum=" + od.getLineNum());
                sQuery = "Insert into ar_paymentregistdetail2 (docEntry,lineNum,docNum,docDate,docDueDate,origDocTotal,docTotal,note,auditDate,auditUser,backupSts)"+
                        "values ('"+docEntry+"','"+od.getLineNum()+"','"+esc(od.getDocNum())+"','"+ esc(od.getDocDate())+"','"+ esc(od.getDocDueDate())+"','"+od.getOrigDocTotal()+"','"+
                        od.getDocTotal()+"','"+esc(od.getNote())+"',NOW(),'"+ esc(od.getAuditUser())+"','"+esc(od.getBackupSts())+"')";
                db.execute(sQuery);
                status = true;
            }
        }catch(SQLException ex){
             db.RollBackTransaction();
             ex.printStackTrace();
        }
        return status;
    }
    /**
     * The select uses od's docEntry, while the update matches the header's docEntry and od's
     * lineNum. Returns true once the update runs, whether or not a row matched.
     */
    private Boolean updateDetail1(DbBean db, ar_paymentregistdetail2 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        sQuery = "Select * from `ar_paymentregistdetail2` where docentry=" + od.getDocEntry() +" and linenum=" + od.getLineNum();
        try{
            rs = db.executeQuery(sQuery);
            if(rs != null){
                rs.next();
                sQuery = "update ar_paymentregistdetail2 set docNum='"+ od.getDocNum()+"',docDate='"+ od.getDocDate()+"',docDueDate='"+ od.getDocDueDate()+"',origDocTotal='"+od.getOrigDocTotal()+"',docTotal='"+ od.getDocTotal()+"',note='"+ esc(od.getNote())+"',auditDate='"+od.getAuditDate()+"',auditUser='"+ esc(od.getAuditUser())+"',backupSts='"+ od.getBackupSts()+"' where docEntry=" + getDocEntry() +" and linenum=" + od.getLineNum();
                db.execute(sQuery);
                status = true;
               }
        }catch(SQLException ex){
             db.RollBackTransaction();
             ex.printStackTrace();
        }
        return status;
    }
    /**
     * Deletes the line with the header's docEntry and od's lineNum; returns true when the
     * statement runs, even if nothing matched.
     */
    private Boolean deleteDetail1(DbBean db, ar_paymentregistdetail2 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        sQuery = "Select * from `ar_paymentregistdetail2` where docEntry=" + getDocEntry() + " and linenum=" + od.getLineNum();
        try{
            rs = db.executeQuery(sQuery);
            if(rs != null){
                rs.next();
                sQuery = "delete from `ar_paymentregistdetail2` where docEntry=" + getDocEntry()+ " and linenum=" + od.getLineNum();
                db.execute(sQuery);
                status = true;
            }
        }catch(SQLException ex){
            db.RollBackTransaction();
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Loads the row with the smallest docEntry in the batch; with no rows, the fields and detail1
     * stay unchanged and false is returned.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymentregistdetail1 where bacthEntry=" + this.getBacthEntry() + " order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        detail1 = new ar_paymentregistdetail2col();
                        detail1.InitData(getDocEntry());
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
     * Loads the row with the largest docEntry below the current one in the same batch; at the
     * first row nothing changes and false is returned.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymentregistdetail1 where  bacthEntry=" + getBacthEntry() + " and docEntry <'" + docEntry + "' order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        detail1 = new ar_paymentregistdetail2col();
                        detail1.InitData(getDocEntry());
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
     * Loads the row with the smallest docEntry above the current one; at the last row nothing
     * changes and false is returned.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymentregistdetail1 where  bacthEntry=" + getBacthEntry() + " and docEntry>'" + docEntry + "' order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        detail1 = new ar_paymentregistdetail2col();
                        detail1.InitData(getDocEntry());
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
     * Loads the row with the largest docEntry in the batch, the same row the insert branch of
     * Update would number below.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymentregistdetail1 where  bacthEntry=" + getBacthEntry() + " order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme(rs)) {
                        detail1 = new ar_paymentregistdetail2col();
                        detail1.InitData(getDocEntry());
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
     * Returns the held collection itself, so lines a caller changes through it are what Update
     * writes.
     */
    public ar_paymentregistdetail2col getDetail1() {
        return detail1;
    }

    public void setDetail1(ar_paymentregistdetail2col detail1) {
        this.detail1 = detail1;
    }

}
