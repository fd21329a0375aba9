/*
 * Holds one header row of the ar_paymententry table and the two detail objects that belong to it,
 * and moves that record between memory and the database. Reading goes through InitData or the four
 * Move methods, each of which maps the row with fillme and then rebuilds detail1 and detail2 for
 * the loaded batchEntry. Saving is a two-step protocol: Insert only marks the object as new, and
 * the next Update either inserts a row under a fresh batchEntry or rewrites the existing row.
 * Delete walks the detail tables, reverses the payment amounts on invoices and giros, and removes
 * rows from the innermost table outward within one transaction on the shared db connection.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.armodule.ar_giroregistration;
import torvirio.objectclasses.closingarentry.closingar;
import torvirio.objectclasses.collector;

public class ar_paymententry {

    /**
     * Written by both Update statements, but fillme never reads it back, so after a load it keeps
     * whatever value was set earlier or stays null.
     */
    private Integer baseType;
    private Integer baseBatch;
    private Integer batchEntry;
    private Integer registerNo;
    /**
     * Default status for a record that has not been loaded; fillme overwrites it with the stored
     * value.
     */
    private String registerSts = "O";
    /**
     * After fillme this holds the value converted by getConvertMySQLDate; Update converts it back
     * with getMySQLDateFormate before writing, and that converted value stays in the field
     * afterwards even when the save fails.
     */
    private String registerDate;
    private String clctrCode;
    private String ref;
    private String comments;
    private Integer registerAmount;
    private String auditDate;
    private String auditUser;
    /**
     * Default object type for new records; a load replaces it with the column value.
     */
    private Integer objType = 99;
    /**
     * Update always forces this back to "N" before saving, so any value set by a caller is not
     * what gets stored.
     */
    private String backupSts = "N";
    private Main m = new Main();
    /**
     * Built while batchEntry is still null, since field initializers run before any setter;
     * InitData, the Move methods and Insert all replace it with an instance made for the current
     * batchEntry.
     */
    private ar_paymententrydetail1 detail1 = new ar_paymententrydetail1(batchEntry);
    private ar_paymententrydetail4col detail2 = new ar_paymententrydetail4col();
    /**
     * Set only by Insert and cleared only after Update commits a new row, so it decides whether
     * Update issues an INSERT or an UPDATE.
     */
    private Boolean insertSts = false;
    /**
     * Shared by every method; each public method connects it at the start and closes it on its
     * normal path, and Delete uses it as the only connection that writes inside the transaction.
     */
    DbBean db = new DbBean();

    public Integer getBatchEntry() {
        return batchEntry;
    }

    public void setBatchEntry(Integer batchEntry) {
        this.batchEntry = batchEntry;
    }

    public Integer getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(Integer registerNo) {
        this.registerNo = registerNo;
    }

    public String getRegisterSts() {
        return registerSts;
    }

    public void setRegisterSts(String registerSts) {
        this.registerSts = registerSts;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getClctrCode() {
        return clctrCode;
    }

    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getRegisterAmount() {
        return registerAmount;
    }

    public void setRegisterAmount(Integer registerAmount) {
        this.registerAmount = registerAmount;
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

    public Integer getObjType() {
        return objType;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * Copies one row into the fields, converting both date columns for display. Returns true only
     * when every column was read; if a read throws, the fields set before it keep their new values
     * and the rest keep their old ones. The row's baseType column is not read.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.setBaseBatch(rs.getInt("basebatch"));
            this.setBatchEntry(rs.getInt("batchEntry"));
            this.setRegisterNo(rs.getInt("registerNo"));
            this.setRegisterSts(rs.getString("registerSts"));
            this.setRegisterDate(m.getConvertMySQLDate(rs.getString("registerDate")));
            this.setClctrCode(rs.getString("clctrCode"));
            this.setRef(rs.getString("ref"));
            this.setComments(rs.getString("comments"));
            this.setRegisterAmount(rs.getInt("registerAmount"));
            this.setAuditDate(m.getConvertMySQLDate(rs.getString("auditDate")));
            this.setAuditUser(rs.getString("auditUser"));
            this.setObjType(rs.getInt("objType"));
            this.setBackupSts(rs.getString("backupSts"));

            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * An empty key selects the whole table and takes whichever row comes first; any other key is
     * matched against batchEntry as a quoted literal. Returns true only when a row was found and
     * mapped, after which both detail objects are rebuilt for that batch. When no row matches, the
     * fields and details are left as they were.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();

            try {
                if ("".equals(Key1)) {
                    sQuery = "Select * from ar_paymententry";
                } else {
                    sQuery = "Select * from ar_paymententry where batchEntry='" + Key1 + "'";
                }
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (this.fillme(rs) == true) {
                        // The detail objects are rebuilt only after fillme has set batchEntry, so
                        // they load the children of the row just read rather than of the previous
                        // record.
                        this.detail1 = new ar_paymententrydetail1(this.batchEntry);
                        // The result of loading detail1 does not affect status; a header with no
                        // detail rows still counts as loaded.
                        if (detail1.InitData(batchEntry.toString()) == true) {
                        }

                        this.detail2 = new ar_paymententrydetail4col();
                        detail2.InitData(batchEntry);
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
     * Touches no database. It only switches the next Update to insert mode and gives the record
     * empty detail objects, so callers must set the header fields and then call Update to create
     * the row.
     */
    public void Insert() {
        insertSts = true;
        setDetail1(new ar_paymententrydetail1(batchEntry));
        setDetail2(new ar_paymententrydetail4col());
    }

    /**
     * Reverses and removes a whole payment batch. Every detail1 row of the batch leads to its
     * detail2 rows, and each of those leads to the detail3 lines whose baseline matches. For each
     * detail3 line it undoes the invoice and giro effects and then deletes that line. After that
     * it deletes the detail2 row, then the detail1 row, and finally the header. Returns true only
     * after the commit.
     */
    public Boolean Delete() {
        Boolean status = false;
        // Each nesting level reads through its own DbBean, so an inner query never runs on the
        // connection whose result set an outer loop is still walking. Those reads sit outside the
        // transaction that db opens.
        DbBean dbb = new DbBean();
        DbBean dbbb = new DbBean();
        DbBean dbbbb = new DbBean();
        DbBean dbbbbb = new DbBean();
        DbBean dbbbbbb = new DbBean();
        DbBean dbbbbbbb = new DbBean();
        ResultSet rs = null, rss = null, rsss = null, rssss = null;
        String sQuery = "";
        
        try {

            db.connect();
            dbb.connect();
            dbbb.connect();
            dbbbb.connect();
            dbbbbb.connect();
            dbbbbbb.connect();
            dbbbbbbb.connect();
            // Only statements run through db belong to this transaction. The rollbacks below
            // therefore undo only the updates and deletes made so far, never the reads.
            db.BeginTransaction();
            //TRAVEL INTO (Docentry) FROM PAYMENTENTRYDETAIL1 THEN
            sQuery = "select * from ar_paymententrydetail1 where bacthentry=" + this.getBatchEntry();
            rs = dbb.executeQuery(sQuery);

            while (rs.next()) {
                Integer docEntry = rs.getInt("docentry");
                //travel into getLineNum from PAYMENTENTRYDETAIL2
                sQuery = "select * from ar_paymententrydetail2 where docentry=" + docEntry;
                rss = dbbb.executeQuery(sQuery);
                while (rss.next()) {
                    Integer lineNum = rss.getInt("linenum");
                    sQuery = "select * from ar_paymententrydetail2 where docentry=" + docEntry + " and linenum=" + lineNum;
                    rsss = dbbbb.executeQuery(sQuery);
                    while (rsss.next()){
                         rsss.next();
                         sQuery = "select * from ar_paymententrydetail3 where docentry=" + docEntry + " and baseline=" + lineNum;
                         rssss = dbbbbb.executeQuery(sQuery);
                         while (rssss.next()) {
                            Integer ilinenum = rssss.getInt("linenum");
                            Integer docNum = rssss.getInt("docnum");
                            String EntryTypeCode = rssss.getString("EntryTypeCode");
                            Integer baseentry = rssss.getInt("baseentry");
                            // Entry type "03" is a giro payment. If the giro it is based on
                            // already has check status "C", the whole delete is rolled back and
                            // false is returned before anything is committed.
                            if (EntryTypeCode.equalsIgnoreCase("03")) {
                                ar_giroregistration argiro = new ar_giroregistration();
                                if (argiro.InitData(baseentry.toString(), "")) {
                                    if (argiro.getChckStatus().equalsIgnoreCase("C")) {
                                        JOptionPane.showMessageDialog(null, "This payment use giro that already clearance, delete canceled");
                                        db.RollBackTransaction();
                                        return false;
                                    }
                                }
                            }
                            Integer payTotal = rssss.getInt("payTotal");

                            //checking AR closing of the payment period
                            ResultSet rsssss = null;

                            // Looks up the header register date of the payment line, which fixes
                            // the AR period (year and month of payment) that the invoice
                            // adjustments below are keyed on.
                            sQuery = "Select registerDate from ar_paymententrydetail2 d2 "
                                    + "inner join ar_paymententrydetail1 d1 on d2.docentry=d1.docentry "
                                    + " inner join ar_paymententry d on d.batchEntry=d1.bacthEntry "
                                    + " where d2.docentry=" + docEntry + " and d2.linenum=" + ilinenum;
                            rsssss = dbbbbbb.executeQuery(sQuery);
                            if (rsssss.next()) {
                                String paydate = m.getConvertMySQLDate(rsssss.getString("registerDate"));
                                Integer iYop = m.getYear(paydate);
                                Integer iMop = m.getMonth(paydate);
                                closingar oclosing = new closingar();
                                // When that period's closing record is flagged "Y", nothing in the
                                // batch may change, so the transaction is rolled back. The other
                                // connections are left as they are.
                                if (oclosing.InitData(iYop.toString(), iMop.toString())) {
                                    if (oclosing.getClosed().equalsIgnoreCase("Y")) {
                                        //CLOSED AR FUNCTIONS ARE RUN ON YEAR AND MOP. IF A CLOSING AR ON THE YEAR AND MOP WAS RUNED. FURTHER FUNCTIONS 
                                        //ON THE SAME YEAR AND MOP ARE NOT ALLOWED. BUT FUNCTIONS ON A DIFFERENT  YEAR AND MOP ARE ALLOWED
                                        JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                                        db.RollBackTransaction();
                                        return false;
                                    }
                                }
                                // Takes this line's amount back off the period invoice's payment.
                                // For example, a payment of 600 with payTotal 200 becomes 400.
                                sQuery = "Update ar_invoiceh set payment=payment-" + payTotal
                                        + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + docNum;

                                db.execute(sQuery);

                                // Recomputes the end balance from the new payment. It counts from
                                // doctotal when there is no beginning balance and from bgnbalance
                                // otherwise. Continuing the example, doctotal 1000 with bgnbalance
                                // 0 gives an endbalance of 1000 - 400 = 600.
                                sQuery = "Update ar_invoiceh set endbalance=case when bgnbalance=0 then doctotal-payment else bgnbalance-payment end "
                                        + " where Yop=" + iYop + " and Mop=" + iMop
                                        + " and docnum=" + docNum;

                                db.execute(sQuery);
                                // Removes the period invoice's detail rows of this entry type for
                                // the invoice number.
                                sQuery = "delete from ar_invoicehdetail1 "
                                        + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + docNum
                                        + " and EntryTypeCode='" + EntryTypeCode + "'";

                                db.execute(sQuery);
                            }

                            // Non-giro payments always reduce the invoice's paidtodate by the line
                            // amount.
                            if (!EntryTypeCode.equalsIgnoreCase("03")) {
                                //reduce the paid amount of the invoice
                                sQuery = "Update invoice set paidtodate=paidtodate-" + payTotal + " where docnum=" + docNum;
                                db.execute(sQuery);
                            } else {
                                //giro payment: reduce the paid amount only when the giro is cleared
                                ResultSet rssssss = null;
                                // For a giro, the invoice's paidtodate is reduced only when the
                                // matching giro registration found through the check number has
                                // status "C".
                                sQuery = "select chckstatus,checkdate,cleardate from ar_paymententrydetail3 d3, ar_giroregistration g where d3.basedocnum=g.checknum and EntryTypeCode='03' and d3.docnum=" + docNum;
                                rssssss = dbbbbbbb.executeQuery(sQuery);
                                if (rssssss.next()) {
                                    String chckstatus = rssssss.getString("chckstatus"), checkdate = rssssss.getString("checkdate"), cleardate = rssssss.getString("cleardate");
                                    if (chckstatus.equals("C")) {
                                        sQuery = "Update invoice set paidtodate=paidtodate-" + payTotal + " where docnum=" + docNum;
                                        db.execute(sQuery);
                                    }
                                }

                            }
                            // A giro line also gives its amount back to the giro's used amount, so
                            // the giro can be applied again.
                            if (EntryTypeCode.equalsIgnoreCase("03")) {
                                sQuery = "Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt-" + payTotal + " where docentry=" + baseentry;
                                db.execute(sQuery);
                            }
                            // The line is deleted only after its amounts have been reversed, and
                            // this happens inside the same transaction, so a rollback restores
                            // both.
                            sQuery = "Delete from ar_paymententrydetail3 where docentry=" + docEntry + " and baseline=" + lineNum + " and linenum=" + ilinenum;
                            db.execute(sQuery);
                        }
                        
                    }
                        //after travel into details3 then delete data details 2
                        sQuery = "Delete from ar_paymententrydetail2 where docentry=" + docEntry + " and linenum=" + lineNum;
                        db.execute(sQuery);
                    }
                    //delete data at details1
                    sQuery = "Delete from ar_paymententrydetail1 where bacthentry=" + this.getBatchEntry() + " and docEntry=" + docEntry + "";
                    db.execute(sQuery);

                }
                //delete data on PAYMENTENTRY
                sQuery = "Delete from ar_paymententry where batchEntry='" + this.getBatchEntry() + "'";
                db.execute(sQuery);
                // The commit and the closing of all seven connections happen only on this path. An
                // exception skips them, and after a SQLException only the transaction on db is
                // rolled back.
                db.CommitTransaction();
                db.close();
                dbb.close();
                dbbb.close();
                dbbbb.close();
                dbbbbb.close();
                dbbbbbb.close();
                dbbbbbbb.close();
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
     * Saves the header only; detail1 and detail2 are not written here. The save is refused with a
     * message, touching nothing, when the collector code cannot be loaded. Before connecting, it
     * converts registerDate to database format and stamps the audit date, the logged-on user's
     * employee code and backupSts "N". Returns true only after a commit.
     */
    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        collector ocol = new collector();
        if (ocol.InitData(this.getClctrCode()) == false) {
            JOptionPane.showMessageDialog(null, "Selected Collector cannot be found,Save data Cancel");
            return false;
        }

        ResultSet rs = null;
        this.setRegisterDate(m.getMySQLDateFormate(this.registerDate));
        this.setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
        this.setAuditUser(m.getUsrLogOnInfo().getEmplCode());
        this.setBackupSts("N");
        try {
            db.connect();
            System.out.println("insertSts:" + insertSts);
            if (insertSts == true) {
                db.BeginTransaction();

                // The new key is the current maximum plus one, and registerNo is given the same
                // number. For example, a maximum of 41 gives 42. On an empty table MAX returns SQL
                // NULL, which getInt reads as 0, so the first batch becomes 1.
                rs = db.executeQuery("SELECT MAX(batchEntry) as docentry from `ar_paymententry`");
                if (rs != null) {
                    rs.next();
                    this.batchEntry = rs.getInt("docentry") + 1;
                    this.registerNo = this.batchEntry;
                    // Every value is written as a quoted literal, and only ref and comments go
                    // through escapeSql. A null field is concatenated as the text "null".
                    sQuery = "Insert into ar_paymententry (basetype,basebatch,batchEntry,registerNo,registerSts,registerDate,clctrCode,ref,comments,registerAmount,auditDate,auditUser,objType,backupSts) "
                            + "values "
                            + "('" + this.getBaseType() + "','" + this.getBaseBatch() + "','" + this.getBatchEntry() + "','" + this.getRegisterNo() + "','" + this.getRegisterSts() + "',"
                            + "'" + this.getRegisterDate() + "','" + this.getClctrCode() + "','" + escapeSql(this.getRef()) + "','" + escapeSql(this.getComments()) + "',"
                            + "'" + this.getRegisterAmount() + "','" + this.getAuditDate() + "','" + this.getAuditUser() + "','" + this.getObjType() + "','" + this.getBackupSts() + "')";

                    db.execute(sQuery);

                    db.CommitTransaction();
                    status = true;
                    // Cleared only after the commit. If the insert fails, the object stays in
                    // insert mode and the next Update tries again with a freshly computed key.
                    insertSts = false;
                }
            } else {
                db.BeginTransaction();
                // Rewrites every stored column except batchEntry itself, matching the row on
                // batchEntry. If no row has that key, nothing changes and status is still true.
                sQuery = "update ar_paymententry set "
                        + "basetype='" + this.getBaseType() + "'"
                        + ",basebatch='" + this.getBaseBatch() + "'"
                        + ",registerNo='" + this.getRegisterNo() + "'"
                        + ",registerSts='" + this.getRegisterSts() + "'"
                        + ",registerDate='" + this.getRegisterDate() + "'"
                        + ",clctrCode='" + this.getClctrCode() + "'"
                        + ",ref='" + escapeSql(this.getRef()) + "'"
                        + ",comments='" + escapeSql(this.getComments()) + "'"
                        + ",registerAmount='" + this.getRegisterAmount() + "'"
                        + ",auditDate='" + this.getAuditDate() + "'"
                        + ",auditUser='" + this.getAuditUser() + "'"
                        + ",objType='" + this.getObjType() + "'"
                        + ",backupSts='" + this.getBackupSts() + "'"
                        + " where batchEntry=" + this.getBatchEntry() + " and batchEntry=" + this.getBatchEntry();

                db.execute(sQuery);
                db.CommitTransaction();
                status = true;

            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Doubles backslashes and then single quotes so the text stays inside one quoted SQL literal.
     * For example, O'Neil\x becomes O''Neil\\x. A null input returns null.
     */
    private String escapeSql(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Works on the caller's connection and transaction rather than on the shared db. The delete
     * runs whenever the select returns a result set, whether or not a row was found. A
     * SQLException rolls back the caller's transaction.
     */
    private Boolean deleteDetail1(DbBean db, ar_paymententrydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        sQuery = "Select * from `ar_paymententrydetail1` where bacthEntry=" + od.getBacthEntry() + " and docentry=" + od.getDocEntry();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                sQuery = "delete from `ar_paymententrydetail1` where bacthEntry=" + od.getBacthEntry() + " and docentry=" + od.getDocEntry();
                db.execute(sQuery);
                status = true;
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the record with the smallest batchEntry. On an empty table it returns false and leaves
     * the current fields and details unchanged.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();

            try {
                sQuery = "Select * from ar_paymententry order by batchEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (this.fillme(rs) == true) {
                        this.detail1 = new ar_paymententrydetail1(this.batchEntry);
                        if (detail1.InitData(batchEntry.toString()) == true) {
                        }

                        this.detail2 = new ar_paymententrydetail4col();
                        detail2.InitData(batchEntry);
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
     * Loads the closest record with a lower batchEntry. With batches 3, 7 and 9 and the current
     * one at 7, this loads 3; at 3 it returns false and keeps the current record.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();

            try {
                sQuery = "Select * from ar_paymententry where batchEntry <'" + this.getBatchEntry() + "' order by batchEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (this.fillme(rs) == true) {
                        this.detail1 = new ar_paymententrydetail1(this.batchEntry);
                        if (detail1.InitData(batchEntry.toString()) == true) {
                        }

                        this.detail2 = new ar_paymententrydetail4col();
                        detail2.InitData(batchEntry);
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
     * Loads the closest record with a higher batchEntry. With batches 3, 7 and 9 and the current
     * one at 7, this loads 9; at 9 it returns false and nothing changes.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();

            try {
                sQuery = "Select * from ar_paymententry where batchEntry>'" + this.getBatchEntry() + "' order by batchEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (this.fillme(rs) == true) {
                        this.detail1 = new ar_paymententrydetail1(this.batchEntry);
                        if (detail1.InitData(batchEntry.toString()) == true) {
                        }

                        this.detail2 = new ar_paymententrydetail4col();
                        detail2.InitData(batchEntry);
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
     * Loads the record with the largest batchEntry, which after an insert is the one just created,
     * because new keys are MAX plus one.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();

            try {
                sQuery = "Select * from ar_paymententry order by batchEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (this.fillme(rs) == true) {
                        this.detail1 = new ar_paymententrydetail1(this.batchEntry);
                        if (detail1.InitData(batchEntry.toString()) == true) {
                        }

                        this.detail2 = new ar_paymententrydetail4col();
                        detail2.InitData(batchEntry);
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
     * Returns whichever detail1 instance the latest load or Insert installed, so a caller keeping
     * an older reference will not see a later reload.
     */
    public ar_paymententrydetail1 getDetail1() {
        return detail1;
    }

    public void setDetail1(ar_paymententrydetail1 detail1) {
        this.detail1 = detail1;
    }

    /**
     * Same as getDetail1: this is replaced on each load and on Insert.
     */
    public ar_paymententrydetail4col getDetail2() {
        return detail2;
    }

    public void setDetail2(ar_paymententrydetail4col detail2) {
        this.detail2 = detail2;
    }

    public Integer getBaseBatch() {
        return baseBatch;
    }

    public void setBaseBatch(Integer baseBatch) {
        this.baseBatch = baseBatch;
    }

    public Integer getBaseType() {
        return baseType;
    }

    public void setBaseType(Integer baseType) {
        this.baseType = baseType;
    }

}
