/*
 * Holds one payment-detail line (a row of ar_paymententrydetail2) together with its child payment
 * items, and saves them to the database with SQL built from strings through DbBean. Callers load a
 * row with InitData or the Move methods, or fill the fields through setters and call Insert first
 * to mark the line as new. Update then writes the line and runs each child in detail1 through
 * insertDetail1, updateDetail1 or deleteDetail1 inside one transaction. Each child helper changes
 * running totals: paidtodate on the detail tables and on invoice, the monthly ar_invoiceh summary
 * with its per-entry-type breakdown, and the giro used amount. A helper stops the save when the AR
 * period is closed or the giro has already cleared. Delete reverses the monthly effects of every
 * stored child item before it removes the line.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.armodule.ar_entrytypestatus;
import torvirio.objectclasses.armodule.ar_giroregistration;
import torvirio.objectclasses.closingarentry.closingar;

/**
 * One instance is one line, keyed by docEntry plus lineNum. Every database method opens the shared
 * db connection itself and closes it again, so callers never manage the connection.
 */
public class ar_paymententrydetail2 {

    /**
     * Written to the baseentry column on insert and on update. fillme loads it back from the
     * baseEntry column.
     */
    private Integer baseEntry;
    private Integer baseLineNum;
    private Integer docEntry;
    private Integer lineNum;
    private Integer docNum;
    private String docDate;
    private String docDueDate;
    /**
     * Loaded by fillme and written on insert. The update branch of Update does not write it, so a
     * changed value here is lost on a later save.
     */
    private Integer origDocTotal;
    /**
     * Written as text inside quotes in both the insert and the update statement.
     */
    private Integer docTotal;
    private String note;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    /**
     * fillme does not read this column, so it changes only through setPaidToDate. The database
     * value is changed directly by SQL arithmetic in the child helpers.
     */
    private Integer paidToDate;
    /**
     * The child items that Update walks in index order. The docEntry field of each item is used as
     * an action code, not as a key. The insert SQL takes its key from this line instead.
     */
    private ar_paymententrydetail3col detail1 = new ar_paymententrydetail3col();
    /**
     * Chooses between the INSERT and the UPDATE branch in Update. Insert sets it, and it is
     * cleared again once Update has committed.
     */
    private Boolean insertSts = false;
    /**
     * One DbBean shared by every method of this instance. The child helpers get it as a parameter,
     * so their statements run inside the transaction that Update began.
     */
    DbBean db = new DbBean();
    /**
     * Used only to turn the batch register date into a MySQL date string and to pull the year and
     * month out of it.
     */
    Main m = new Main();

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getDocDueDate() {
        return docDueDate;
    }

    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    public Integer getOrigDocTotal() {
        return origDocTotal;
    }

    public void setOrigDocTotal(Integer origDocTotal) {
        this.origDocTotal = origDocTotal;
    }

    public Integer getDocTotal() {
        return docTotal;
    }

    public void setDocTotal(Integer docTotal) {
        this.docTotal = docTotal;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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
     * Copies the columns of the row under the cursor into the fields. The caller must already have
     * moved the cursor with next. getInt gives 0 for a SQL NULL, so a null number column arrives
     * as 0, not as null. On SQLException it prints the trace and returns false, and any fields set
     * before the failing column keep their new values. paidToDate and detail1 are not touched.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
            // Column names are matched by the ResultSet without regard to case. That is why
            // baseEntry here matches the lower-case baseentry used in the INSERT.
            this.baseEntry = rs.getInt("baseEntry");
            this.baseLineNum = rs.getInt("baseLineNum");
            this.docEntry = rs.getInt("docEntry");
            this.lineNum = rs.getInt("lineNum");
            this.docNum = rs.getInt("docNum");
            this.docDate = rs.getString("docDate");
            this.docDueDate = rs.getString("docDueDate");
            this.origDocTotal = rs.getInt("origDocTotal");
            this.docTotal = rs.getInt("docTotal");
            this.note = rs.getString("note");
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
     * Loads the first matching row into this object and returns true only when a row existed and
     * fillme succeeded. When no row matches, the fields keep their old values and the result is
     * false. A SQLException from the query is caught by the inner handler, so db.close still runs.
     * A failure to connect skips the close.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                // An empty key reads the whole table with no ORDER BY, so which row becomes
                // current is up to the database.
                if ("".equals(Key1)) {
                    sQuery = "Select * from ar_paymententrydetail2";
                } else {
                    sQuery = "Select * from ar_paymententrydetail2 where docEntry='" + Key1 + "'";
                }
                rs = db.executeQuery(sQuery);
                // The && stops fillme from running when next finds no row. A missing key therefore
                // leaves the object unchanged.
                if (rs.next() && fillme(rs)) {
                    status = true;
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Closed on every path past connect, because the inner try catches query errors before
            // this point.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Insert menyatakan bahwa status transaksi adalah insert bukan update
     */
    public void Insert() {
        // Only this flag changes. No SQL runs until Update is called.
        this.insertSts = true;
    }

    /**
     * Doubles each backslash and each single quote so the text can sit inside a quoted SQL
     * literal; for example O'Brien becomes O''Brien and a\b becomes a\\b. Only note goes through
     * it. A null note stays null and the concatenation writes the word null into the quotes.
     */
    private String escapeSql(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Undoes this line's effect on the monthly AR summary and on giro used amounts, then deletes
     * the line, all in one transaction. It walks every ar_paymententrydetail3 row that has this
     * docEntry. It returns false with a rollback when a giro item has cleared or the period is
     * closed, and true after the commit. A database error rolls back and returns false.
     */
    public boolean Delete() {
        Boolean result = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            

            // Begun before anything is read, so every summary change made in the loop is undone
            // when a later row fails a check.
            db.BeginTransaction();
            sQuery = "select * from ar_paymententrydetail3 where docentry=" + this.docEntry;
            rs = db.executeQuery(sQuery);
            // Each detail3 row is handled alone. An early abort returns before commit, so rows
            // that were already adjusted are rolled back as well.
            while (rs.next()) {
                Integer payTotal = rs.getInt("paytotal");
                Integer baseentry = rs.getInt("baseentry");
                String entrytypecode = rs.getString("entrytypecode");
                Integer ilinenum = rs.getInt("linenum");
                String EntryTypeCode = rs.getString("EntryTypeCode");
                // Entry type 03 is the giro type throughout this class. A giro in status C has
                // cleared, and its payment may no longer be removed. When the giro registration
                // cannot be loaded, the check is skipped and the delete goes on.
                if (entrytypecode.equalsIgnoreCase("03")) {
                    ar_giroregistration argiro = new ar_giroregistration();
                    if (argiro.InitData(baseentry.toString(), "0") == true) {
                        if (argiro.getChckStatus().equalsIgnoreCase("C")) {
                            JOptionPane.showMessageDialog(null, "This payment use giro that already clearance, delete canceled");
                            db.RollBackTransaction();
                            return false;
                        }

                    }
                }

                ResultSet rss = null;
                // Gets the register date of the payment batch by joining detail2 to detail1 on
                // docentry, then detail1 to ar_paymententry on the batch entry. If the join finds
                // no row, this item's monthly summary is left as it is.
                sQuery = "Select registerDate from ar_paymententrydetail2 d2 "
                        + "inner join ar_paymententrydetail1 d1 on d2.docentry=d1.docentry "
                        + " inner join ar_paymententry d on d.batchEntry=d1.bacthEntry "
                        + " where d2.docentry=" + this.docEntry + " and d2.linenum=" + ilinenum;
                rss = db.executeQuery(sQuery);
                if (rss.next()) {
                    // The placeholder is overwritten at once. The date string is converted before
                    // the year and month are pulled out of it.
                    String paydate = "0000-00-00";
                    paydate = m.getConvertMySQLDate(rss.getString("registerDate"));
                    // The year and month of the register date choose the ar_invoiceh row (Yop,
                    // Mop) that this payment was booked into.
                    Integer iYop = m.getYear(paydate);
                    Integer iMop = m.getMonth(paydate);




                    closingar oclosing = new closingar();
                    // A month with no closing record counts as open. Only a record whose closed
                    // flag is Y blocks the change.
                    if (oclosing.InitData(iYop.toString(), iMop.toString()) == true) {
                        if (oclosing.getClosed().equalsIgnoreCase("Y")) {
                            JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                            db.RollBackTransaction();
                            return false;
                        }
                    }

                    // Takes the item's pay total off the month's payment for this line's invoice
                    // number.
                    sQuery = "Update ar_invoiceh set payment=payment-" + payTotal + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);
                    // Must run after the payment update, because it reads the new payment value.
                    // With bgnbalance 0, doctotal 1000 and payment cut from 600 to 400, the end
                    // balance becomes 1000-400 = 600. With bgnbalance 800 it would be 800-400 =
                    // 400.
                    sQuery = "Update ar_invoiceh set endbalance=case when bgnbalance=0 then doctotal-payment else bgnbalance-payment end where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);


                    // Gives the amount back to the giro so its used amount no longer counts this
                    // payment.
                    if (entrytypecode.equalsIgnoreCase("03")) {
                        sQuery = "Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt-" + payTotal + " where docentry=" + baseentry;
                        db.execute(sQuery);
                    }

                    // Drops that month's breakdown row for this entry type and invoice. Nothing is
                    // inserted in its place here.
                    sQuery = "delete from ar_invoicehdetail1 where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum() + " and EntryTypeCode='" + EntryTypeCode + "'";
                    db.execute(sQuery);

                }
            }

            

            
            // Matches on docEntry alone, so every line that shares this docEntry is removed,
            // whatever its lineNum.
            sQuery = "Delete from ar_paymententrydetail2 where docEntry='" + this.docEntry + "'";
            db.execute(sQuery);
            // Commit comes only after every detail3 row has passed its checks and been reversed.
            db.CommitTransaction();

            

            db.close();
            result = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            // Undoes the partial changes made before a database error. The method then returns
            // false.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Saves the line and its children. When Insert was called, it inserts the line row; otherwise
     * it updates the row matched by docEntry and lineNum. It then runs each child's action in one
     * transaction. A child that returns false rolls everything back and makes this method return
     * false at once. It returns true when the commit succeeds, even with no children. It returns
     * false on a database or driver-loading error.
     */
    public Boolean Update() {
        Boolean status = false;

        String sQuery = "";
        
        try {
            db.connect();
            if (this.insertSts == true) {
                //insert header
                db.BeginTransaction();
                // Every value is written as a quoted literal, numbers included, and only note is
                // escaped. The header's docDate is used here, and its audit fields are later
                // copied onto new child items.
                sQuery = "Insert into ar_paymententrydetail2 (baseentry,baselineNum,docEntry,lineNum,docNum,docDate,docDueDate,origDocTotal,docTotal,note,auditDate,auditUser,backupSts"
                        + ")values ('" + this.baseEntry + "','" + this.baseLineNum + "','" + this.docEntry + "','" + this.lineNum + "','" + this.docNum + "','" + docDate + "','"
                        + this.docDueDate + "','" + this.origDocTotal + "','" + this.docTotal + "','" + escapeSql(this.note) + "','" + this.auditDate + "','" + this.auditUser + "','" + this.backupSts + "')";
                db.execute(sQuery);
                //end insert
                //insert detail1


                Integer i = new Integer(0);
                Integer dtlsts = new Integer(0);
                System.out.println("banyak array;" + detail1.size());

                // size()-1 with <= covers the same indexes as i < size(). An empty collection runs
                // no iterations and still commits the line insert.
                for (i = 0; i <= (detail1.size() - 1); i++) {
                    // docEntry of a detail item carries its state: 1 insert, 2 update, 3 delete
                    dtlsts = detail1.get(i).getDocEntry();
                    // The switch unboxes the Integer, so an item whose docEntry is null throws
                    // NullPointerException. Codes other than 1, 2 and 3 are skipped without any
                    // action.
                    switch (dtlsts) {
                        case 1:
                            // insertDetail1 gives the new item the next free line number under
                            // this line and books its payment.
                            if (this.insertDetail1(db, detail1.get(i)) == true) {
                                status = true;
                            } else {
                                db.RollBackTransaction();
                                return false;
                            }
                            break;
                        case 2:
                            // updateDetail1 reverses the stored amounts of the item, then books
                            // the values it holds now.
                            if (this.updateDetail1(db, detail1.get(i)) == true) {
                                status = true;
                            } else {
                                db.RollBackTransaction();
                                return false;
                            }
                            break;
                        case 3:
                            // deleteDetail1 reverses the stored amounts and removes the item's
                            // row.
                            if (this.deleteDetail1(db, detail1.get(i)) == true) {
                                status = true;
                            } else {
                                db.RollBackTransaction();
                                return false;
                            }
                            break;
                    }
                    //end case
                }
                //end loop				
                //end insert detail1
                db.CommitTransaction();
                // Cleared only after a commit. A later Update call then takes the update branch
                // instead of inserting the same key again.
                this.insertSts = false;


            } else {
                // The line update and all child actions share this transaction, so one failing
                // child also undoes the line update.
                db.BeginTransaction();

                // Changes the base references, docNum, docTotal, note and the audit and backup
                // fields. docDate, docDueDate and origDocTotal are not written, and the row is
                // matched by docEntry and lineNum.
                sQuery = "update ar_paymententrydetail2 set baseentry=" + this.baseEntry + ",baselinenum=" + this.baseLineNum + ",docNum='" + this.docNum + "',docTotal='" + this.docTotal + "',note='" + escapeSql(this.note) + "',auditDate='" + this.auditDate + "',auditUser='" + this.auditUser + "',backupSts='" + this.backupSts + "'"
                        + " where docEntry=" + this.docEntry + " and docEntry=" + this.docEntry + " and linenum=" + this.lineNum;
                db.execute(sQuery);
                Integer i = new Integer(0);
                Integer dtlsts = new Integer(0);
                System.out.println("banyak array;" + detail1.size());

                // Same dispatch as in the insert branch. The debug print shows the index, the
                // item's line number and its action code.
                for (i = 0; i < (detail1.size()); i++) {
                    // docEntry of a detail item carries its state: 1 insert, 2 update, 3 delete
                    dtlsts = detail1.get(i).getDocEntry();
                    System.out.println("array:" + i + ",line:" + detail1.get(i).getLineNum() + ",dtlsts" + dtlsts);
                    switch (dtlsts) {
                        case 1:
                            if (this.insertDetail1(db, detail1.get(i)) == true) {
                                status = true;

                            } else {
                                db.RollBackTransaction();
                                return false;

                            }
                            break;
                        case 2:
                            if (this.updateDetail1(db, detail1.get(i)) == true) {
                                status = true;

                            } else {
                                db.RollBackTransaction();
                                return false;

                            }
                            break;
                        case 3:
                            if (this.deleteDetail1(db, detail1.get(i)) == true) {
                                status = true;

                            } else {
                                db.RollBackTransaction();
                                return false;

                            }
                            break;
                    }
                    //end case
                }
                //end loop				
                status = true;
                // Cleared before the commit in this branch. Because the flag was already false
                // here, the order has no effect.
                this.insertSts = false;
                db.CommitTransaction();
            }
            db.close();
            // Reached only when no child failed, because each failure returns earlier. The
            // per-child status values are overwritten here.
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
     * Takes an amount off paidtodate on this line, on its detail1 row and, when the entry type's
     * autoProcess is 1, on the invoice with this docNum. For entry type 03 it adds the same amount
     * back to the giro used amount. payMe does the same with every sign flipped. The lookup runs
     * on a separate DbBean, while the updates go through the db passed in so they join its
     * transaction.
     */
    private Boolean unPayMe(DbBean db, Integer payamount, String paysts) {
        String sQuery = "";
        Boolean status = false;
        ResultSet rs = null;
        DbBean dbb = new DbBean();
        ar_entrytypestatus ar_entsts = new ar_entrytypestatus();

        try {
            dbb.connect();
            sQuery = "select distinct bacthEntry from ar_paymententrydetail1 d1,"
                    + " ar_paymententrydetail2 d2 where d1.docentry=d2.docentry and d1.docentry=1";
            rs = dbb.executeQuery(sQuery);
            // executeQuery is checked for null, but the result of next is not. With no row, getInt
            // throws, which is caught as a SQLException and gives false.
            if (rs != null) {
                rs.next();
                Integer ibacthEntry = new Integer(0);
                ibacthEntry = rs.getInt("bacthEntry");
                //update paidToDate detail2
                sQuery = "Update ar_paymententrydetail2 set paidtodate=paidtodate-" + payamount
                        + " where docentry=" + this.getDocEntry() + " and linenum=" + this.getLineNum();
                // Statements go through the db parameter, so the caller's commit or rollback
                // covers them.
                db.execute(sQuery);
                //update paidToDate detail1
                sQuery = "Update ar_paymententrydetail1 set paidtodate=paidtodate-" + payamount
                        + " where docentry=" + this.getDocEntry();

                db.execute(sQuery);
                // The entry type must be loadable for the invoice and giro steps to run. An
                // unknown code skips both and still returns true.
                if (ar_entsts.InitData(paysts)) {
                    if (ar_entsts.getAutoProcess().equals(1)) {
                        sQuery = "Update invoice set paidtodate=paidtodate-" + payamount + " where docnum=" + this.getDocNum();
                        db.execute(sQuery);
                    }
                    if (paysts.equals("03")) {
                        sQuery = "update ar_giroregistration set chckusedamnt=chckusedamnt+" + payamount
                                + " where docnum=" + this.getDocNum();
                        db.execute(sQuery);
                    }
                }
                dbb.close();
                status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Mirror of unPayMe. Each paidtodate gets the amount added, and for entry type 03 the giro
     * used amount is reduced. Running both with the same arguments brings every changed column
     * back to its start value.
     */
    private Boolean payMe(DbBean db, Integer payamount, String paysts) {
        String sQuery = "";
        Boolean status = false;
        ResultSet rs = null;
        DbBean dbb = new DbBean();
        ar_entrytypestatus ar_entsts = new ar_entrytypestatus();

        try {
            dbb.connect();
            sQuery = "select distinct bacthEntry from ar_paymententrydetail1 d1,"
                    + " ar_paymententrydetail2 d2 where d1.docentry=d2.docentry and d1.docentry=1";
            rs = dbb.executeQuery(sQuery);
            // Same lookup and error handling as in unPayMe. Only the signs of the updates below
            // differ.
            if (rs != null) {
                rs.next();
                Integer ibacthEntry = new Integer(0);
                ibacthEntry = rs.getInt("bacthEntry");
                //update paidToDate detail2
                sQuery = "Update ar_paymententrydetail2 set paidtodate=paidtodate+" + payamount
                        + " where docentry=" + this.getDocEntry() + " and linenum=" + this.getLineNum();
                db.execute(sQuery);
                //update paidToDate detail1
                sQuery = "Update ar_paymententrydetail1 set paidtodate=paidtodate+" + payamount
                        + " where docentry=" + this.getDocEntry();
                db.execute(sQuery);
                if (ar_entsts.InitData(paysts)) {
                    if (ar_entsts.getAutoProcess().equals(1)) {
                        sQuery = "Update invoice set paidtodate=paidtodate+" + payamount + " where docnum=" + this.getDocNum();
                        db.execute(sQuery);
                    }
                    if (paysts.equals("03")) {
                        sQuery = "update ar_giroregistration set chckusedamnt=chckusedamnt-" + payamount
                                + " where docnum=" + this.getDocNum();
                        db.execute(sQuery);
                    }
                }
                dbb.close();
                status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Adds one new child item under this line. It first checks that the entry type exists, and for
     * type 03 that the giro registration exists. On either failure it shows a message and returns
     * false, which makes Update roll back. It gives the item the next line number and inserts it,
     * books it into the monthly summary when the batch register date is found, then adds it to
     * paidtodate and to the invoice totals.
     */
    private Boolean insertDetail1(DbBean db, ar_paymententrydetail3 od) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
                        



        // These checks run before any SQL, so a bad code stops the save without writing.
        ar_entrytypestatus oent = new ar_entrytypestatus();
        if (oent.InitData(od.getEntryTypeCode()) == false) {
            JOptionPane.showMessageDialog(null, "Selected Entry Type Code cannot be found, Save Canceled");
            return false;
        }

        if (od.getEntryTypeCode().equalsIgnoreCase("03")) {
            ar_giroregistration ogiro = new ar_giroregistration();

            if (ogiro.InitData(od.getBaseEntry().toString(), "") == false) {
                JOptionPane.showMessageDialog(null, "Selected Giro Registration cannot be found, Save Canceled");
                return false;
            }

        }



        try {

            // Line numbers count per line: MAX runs over the rows with this docEntry and this
            // baseline. Existing 1 and 2 give 3. With no rows, MAX is NULL, getInt reads 0 and the
            // first item gets 1.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `ar_paymententrydetail3` where docentry=" + this.docEntry + " and baseline=" + od.getBaseLine());
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum = iLinenum + 1;
                od.setLineNum(iLinenum);
                // The new item starts with backup status N and carries the header's audit user and
                // date. Its pick amount starts equal to its pay total.
                od.setBackupSts("N");
                od.setAuditDate(this.getAuditDate());
                od.setAuditUser(this.getAuditUser());
                od.setPickAmount(od.getPayTotal());
                //insert detail
                System.out.println("docentry=" + this.docEntry + ",linenum=" + od.getLineNum());
                // docEntry is taken from this line, not from the item, because the item's own
                // docEntry holds the action code 1.
                sQuery = "Insert into ar_paymententrydetail3 (docEntry,baseline,lineNum,docNum,docTotal,entryTypeCode,payTotal,"
                        + "baseType,baseEntry,baseDocnum,auditDate,auditUser,backupSts,pickAmount"
                        + ")values ('" + this.getDocEntry() + "','" + od.getBaseLine() + "','" + od.getLineNum() + "','" + od.getDocNum() + "','"
                        + od.getDocTotal() + "','" + od.getEntryTypeCode() + "','" + od.getPayTotal() + "','" + od.getBaseType() + "','"
                        + od.getBaseEntry() + "','" + od.getBaseDocnum() + "','"
                        + od.getAuditDate() + "','" + od.getAuditUser() + "','" + od.getBackupSts() + "','" + od.getPickAmount() + "')";
                db.execute(sQuery);
                ResultSet rss = null;
                sQuery = "Select registerDate from ar_paymententrydetail2 d2 "
                        + "inner join ar_paymententrydetail1 d1 on d2.docentry=d1.docentry "
                        + " inner join ar_paymententry d on d.batchEntry=d1.bacthEntry "
                        + " where d2.docentry=" + this.getDocEntry() + " and d2.linenum=" + this.getLineNum();
                // The register date of the batch picks the month to book into. With no batch row,
                // the whole summary and giro block is skipped, and only the paidtodate updates
                // below run.
                rss = db.executeQuery(sQuery);
                if (rss.next()) {
                    String paydate = "0000-00-00";
                    paydate = m.getConvertMySQLDate(rss.getString("registerDate"));
                    Integer iYop = m.getYear(paydate);
                    Integer iMop = m.getMonth(paydate);

                    closingar oclosing = new closingar();
                    // A closed period stops the save after the item row has been inserted. The
                    // rollback removes that row again.
                    if (oclosing.InitData(iYop.toString(), iMop.toString()) == true) {
                        if (oclosing.getClosed().equalsIgnoreCase("Y")) {
                            JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                            db.RollBackTransaction();
                            return false;
                        }

                    }

                    
                    Integer bYop = 0;
                    Integer bMop = 0;
                    Long BgnBalance = new Long(0);  // end balance on the previous month



                    // Finds the month before the payment month to carry its balance forward: month
                    // 1 of year Y gives month 12 of year Y-1, and month 5 gives month 4 of the
                    // same year.
                    if (iMop.equals(1)) {
                        bYop = iYop - 1;
                        bMop = 12;
                    } else {
                        bYop = iYop;
                        bMop = iMop - 1;
                    }

                    ResultSet ors_arinvoicehb = null;
                    sQuery = "select * from ar_invoiceh  where Yop=" + bYop + " and Mop=" + bMop + " and docnum=" + this.docNum;
                    ors_arinvoicehb = db.executeQuery(sQuery);
                    // The previous month's end balance becomes this month's begin balance. Without
                    // a summary row for that month, the invoice's after-tax amount is used
                    // instead. If neither exists, the balance stays 0.
                    if (ors_arinvoicehb.next()) {
                        BgnBalance = ors_arinvoicehb.getLong("endbalance");
                    } else {


                        sQuery = "select aftTaxAmount from invoice where docnum=" + this.docNum;
                        ResultSet ors_invoice = db.executeQuery(sQuery);
                        if (ors_invoice.next()) {
                            BgnBalance = ors_invoice.getLong("aftTaxAmount");
                        }
                    }

                    // end balance on the previous month


                    ResultSet ors_arinvoiceh = null;
                    sQuery = "select * from ar_invoiceh  where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.docNum;
                    ors_arinvoiceh = db.executeQuery(sQuery);
                    // A summary row for this invoice and month is created only the first time a
                    // payment lands in that month. Later payments update the existing row.
                    if (ors_arinvoiceh.next() == false) {

                        // Copies the invoice header into a new summary row. OrderNo comes from the
                        // base document number on the linked delivery. DocTotal is the after-tax
                        // amount only when the invoice date falls in this month, and 0 otherwise.
                        // Payment starts at 0, and EndBalance is set again by the updates below.
                        sQuery = "Insert into `ar_invoiceh` (Yop, Mop, Docnum, OrderNo,Custmrcode,DocDate, DocDueDate,"
                                + " SlPrsnCode, ClctrCode, BgnBalance,DocTotal, Payment, EndBalance, BackUpSts) "
                                + " select " + iYop + "," + iMop + ", Docnum,"
                                + " (select distinct basedocnum from delivery d, deliverydetail1 dd"
                                + " where d.docentry=dd.docentry and d.docnum=" + this.docNum + ") as OrderNo,"
                                + "Custmrcode,DocDate, DocDueDate, SlPrsnCode, ClctrCode,"
                                + BgnBalance + " as BgnBalance,"
                                + "case when year(docdate)=" + iYop + " and month(docdate)=" + iMop + " then aftTaxAmount else 0 end as DocTotal,"
                                + " 0 as Payment, aftTaxAmount as EndBalance, 'N' as BackUpSts from `torvirio`.`invoice` "
                                + "where docnum=" + this.docNum;

                        db.execute(sQuery);
                    }
                    // end create monthly invoice report


                    // start update ar_invoiceh


                    sQuery = "Update ar_invoiceh set payment=payment+" + od.getPayTotal() + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);
                    // Runs after the payment increase and reads it. For a first-month row with
                    // bgnbalance 0, doctotal 1000 and payment 0+300, the end balance is 700. For a
                    // carried row with bgnbalance 800 and payment 300, it is 500.
                    sQuery = "Update ar_invoiceh set endbalance=case when bgnbalance=0 then doctotal-payment else bgnbalance-payment end where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);
                    //delete entrytypecode
                    sQuery = "delete from ar_invoicehdetail1 where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum() + " and EntryTypeCode='" + od.getEntryTypeCode() + "'";
                    db.execute(sQuery);

                    //insert entrytypecode
                    sQuery = "insert into ar_invoicehdetail1 (Yop, Mop, Docnum, EntryTypeCode, PayTotal)"
                            + " select " + iYop + "," + iMop + ", ar_paymententrydetail3.Docnum, EntryTypeCode, PayTotal from "
                            + " ar_paymententrydetail3,ar_paymententrydetail2,ar_paymententrydetail1,ar_paymententry "
                            + " where "
                            + " ar_paymententrydetail3.docEntry=ar_paymententrydetail2.docEntry and ar_paymententrydetail3.baseline=ar_paymententrydetail2.lineNum and ar_paymententrydetail3.entrytypecode<>'03' and"
                            + " ar_paymententrydetail2.docEntry=ar_paymententrydetail1.docEntry "
                            + " and ar_paymententrydetail1.bacthEntry=ar_paymententry.batchEntry and ar_paymententrydetail2.docentry=" + this.getDocEntry() + " and ar_paymententrydetail2.linenum=" + this.getLineNum();
                    db.execute(sQuery);
                    //update giro used amount
                    if (od.getEntryTypeCode().equalsIgnoreCase("03")) {
                        sQuery = "Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt+" + od.getPayTotal() + " where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }
                //update paidToDate detail2
                sQuery = "Update ar_paymententrydetail2 set paidtodate=paidtodate+" + od.getPayTotal()
                        + " where docentry=" + this.getDocEntry() + " and linenum=" + od.getBaseLine();
                db.execute(sQuery);
                //update paidToDate detail1
                sQuery = "Update ar_paymententrydetail1 set paidtodate=paidtodate+" + od.getPayTotal()
                        + " where docentry=" + this.getDocEntry();

                db.execute(sQuery);
                //update di table invoice
                ar_entrytypestatus ar_entsts = new ar_entrytypestatus();
                // When the entry type cannot be loaded, the invoice and giro steps are skipped and
                // the item is still saved.
                if (ar_entsts.InitData(od.getEntryTypeCode())) {

                    // Only entry types with autoProcess 1 pass the payment on to the invoice's
                    // paidtodate.
                    if (ar_entsts.getAutoProcess().equals(1)) {

                        sQuery = "Update invoice set paidtodate=paidtodate+" + od.getPayTotal() + " where docnum=" + od.getDocNum();
                        db.execute(sQuery);
                    }
                    if (od.getEntryTypeCode().equals("03")) {
                        sQuery = "update ar_giroregistration set chckusedamnt=chckusedamnt-" + od.getPayTotal()
                                + " where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }




                status = true;
            }
        } catch (SQLException ex) {

            // Rolls back the caller's transaction on a database error. The method then returns
            // false, and Update calls rollback again.
            db.RollBackTransaction();
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Replaces a stored child item by reversing the amounts its stored row booked, then booking
     * the values the item holds now. The stored row is found by this line's docEntry and lineNum
     * (as baseline) and the item's line number. Entry type and giro checks run first, as in
     * insertDetail1. A cleared giro or a closed period shows a message, rolls back and returns
     * false.
     */
    private Boolean updateDetail1(DbBean db, ar_paymententrydetail3 od) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        ar_entrytypestatus oent = new ar_entrytypestatus();
        if (oent.InitData(od.getEntryTypeCode()) == false) {
            JOptionPane.showMessageDialog(null, "Selected Entry Type Code cannot be found, Save Canceled");
            return false;
        }


        if (od.getEntryTypeCode().equalsIgnoreCase("03")) {
            ar_giroregistration ogiro = new ar_giroregistration();

            if (ogiro.InitData(od.getBaseEntry().toString(), "") == false) {
                JOptionPane.showMessageDialog(null, "Selected Giro Registration cannot be found, Save Canceled");
                return false;
            }


        }

        //unpay part
        sQuery = "Select * from `ar_paymententrydetail3` where docentry=" + this.getDocEntry() + " and baseline=" + this.getLineNum() + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer payTotal = rs.getInt("paytotal");
                Integer docnum = rs.getInt("docnum");
                Integer baseentry = rs.getInt("baseentry");
                Integer baseline = rs.getInt("baseline");
                String entrytypecode = rs.getString("entrytypecode");

                // The clearance check uses the stored entry type. A cleared giro blocks any change
                // to the item.
                if (entrytypecode.equalsIgnoreCase("03")) {
                    ar_giroregistration argiro = new ar_giroregistration();
                    if (argiro.InitData(baseentry.toString(), "") == true) {
                        if (argiro.getChckStatus().equalsIgnoreCase("C")) {
                            JOptionPane.showMessageDialog(null, "This payment use giro that already clearance, delete canceled");
                            db.RollBackTransaction();
                            return false;
                        }


                    }
                }

                ResultSet rss = null;
                sQuery = "Select registerDate from ar_paymententrydetail2 d2 "
                        + "inner join ar_paymententrydetail1 d1 on d2.docentry=d1.docentry "
                        + " inner join ar_paymententry d on d.batchEntry=d1.bacthEntry "
                        + " where d2.docentry=" + this.getDocEntry() + " and d2.linenum=" + this.getLineNum();
                rss = db.executeQuery(sQuery);
                // The whole reverse-and-book block needs the batch register date. Without it, only
                // the final paidtodate additions run.
                if (rss.next()) {
                    String paydate = "0000-00-00";
                    paydate = m.getConvertMySQLDate(rss.getString("registerDate"));
                    Integer iYop = m.getYear(paydate);
                    Integer iMop = m.getMonth(paydate);

                    closingar oclosing = new closingar();
                    if (oclosing.InitData(iYop.toString(), iMop.toString()) == true) {
                        if (oclosing.getClosed().equalsIgnoreCase("Y")) {
                            JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                            db.RollBackTransaction();
                            return false;
                        }

                    }

                    

                    // Takes the old pay total off the detail2 row named by the stored baseline,
                    // and off detail1 for this docEntry.
                    sQuery = "Update ar_paymententrydetail2 set paidtodate=paidtodate-" + payTotal
                            + " where docentry=" + this.getDocEntry() + " and linenum=" + baseline;
                    db.execute(sQuery);
                    //update paidToDate detail1
                    sQuery = "Update ar_paymententrydetail1 set paidtodate=paidtodate-" + payTotal
                            + " where docentry=" + this.getDocEntry();

                    db.execute(sQuery);
                    //update di table invoice
                    ar_entrytypestatus ar_entsts = new ar_entrytypestatus();
                    // The autoProcess check uses the entry type now on od, while the amount and
                    // invoice number come from the stored row.
                    if (ar_entsts.InitData(od.getEntryTypeCode())) {

                        if (ar_entsts.getAutoProcess().equals(1)) {

                            sQuery = "Update invoice set paidtodate=paidtodate-" + payTotal + " where docnum=" + docnum;
                            db.execute(sQuery);
                        }
                        if (od.getEntryTypeCode().equals("03")) {
                            sQuery = "update ar_giroregistration set chckusedamnt=chckusedamnt+" + payTotal
                                    + " where docentry=" + baseentry;
                            db.execute(sQuery);
                        }
                    }
                    // update tabel invoiceh per month

                    sQuery = "Update ar_invoiceh set payment=payment-" + payTotal + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);
                    sQuery = "Update ar_invoiceh set endbalance=case when bgnbalance=0 then doctotal-payment else bgnbalance-payment end where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);

                    if (entrytypecode.equalsIgnoreCase("03")) {
                        sQuery = "Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt-" + payTotal + " where docentry=" + baseentry;
                        db.execute(sQuery);
                    }

                    //end update tabel invoiceh per month
                    // end unpay part
                    //pay part
                    //update detail3

                    sQuery = "update ar_paymententrydetail3 set docNum='" + od.getDocNum() + "',docTotal='" + od.getDocTotal() + "',"
                            + "entryTypeCode='" + od.getEntryTypeCode() + "',payTotal='" + od.getPayTotal() + "',baseType='" + od.getBaseType() + "',"
                            + "baseEntry='" + od.getBaseEntry() + "',baseDocnum='" + od.getBaseDocnum() + "',"
                            + "auditDate='" + od.getAuditDate() + "',auditUser='" + od.getAuditUser() + "',backupSts='" + od.getBackupSts() + "',pickAmount='" + od.getPickAmount() + "'"
                            + " where docentry=" + this.getDocEntry() + " and baseline=" + this.getLineNum() + " and linenum=" + od.getLineNum();
                    db.execute(sQuery);

                    /// start update tabel invoiceh per bulan

                    sQuery = "Update ar_invoiceh set payment=payment+" + od.getPayTotal() + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();

                    db.execute(sQuery);
                    sQuery = "Update ar_invoiceh set endbalance=case when bgnbalance=0 then doctotal-payment else bgnbalance-payment end where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);
                    //delete entrytypecode
                    sQuery = "delete from ar_invoicehdetail1 where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum() + " and EntryTypeCode='" + od.getEntryTypeCode() + "'";
                    db.execute(sQuery);

                    //insert entrytypecode
                    sQuery = "insert into ar_invoicehdetail1 (Yop, Mop, Docnum, EntryTypeCode, PayTotal)"
                            + " select " + iYop + "," + iMop + ", ar_paymententrydetail3.Docnum, EntryTypeCode, PayTotal from "
                            + " ar_paymententrydetail3,ar_paymententrydetail2,ar_paymententrydetail1,ar_paymententry "
                            + " where "
                            + " ar_paymententrydetail3.docEntry=ar_paymententrydetail2.docEntry and ar_paymententrydetail3.baseline=ar_paymententrydetail2.lineNum and ar_paymententrydetail3.entrytypecode<>'03' and"
                            + " ar_paymententrydetail2.docEntry=ar_paymententrydetail1.docEntry "
                            + " and ar_paymententrydetail1.bacthEntry=ar_paymententry.batchEntry and ar_paymententrydetail2.docentry=" + this.getDocEntry() + " and ar_paymententrydetail2.linenum=" + this.getLineNum();
                    db.execute(sQuery);



                    if (od.getEntryTypeCode().equalsIgnoreCase("03")) {
                        sQuery = "Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt+" + od.getPayTotal() + " where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }

                    //end update tabel invoiceh per bulan

                }
                //update paidToDate detail2
                sQuery = "Update ar_paymententrydetail2 set paidtodate=paidtodate+" + od.getPayTotal()
                        + " where docentry=" + this.getDocEntry() + " and linenum=" + od.getBaseLine();
                db.execute(sQuery);
                //update paidToDate detail1
                sQuery = "Update ar_paymententrydetail1 set paidtodate=paidtodate+" + od.getPayTotal()
                        + " where docentry=" + this.getDocEntry();

                db.execute(sQuery);
                //update di table invoice
                ar_entrytypestatus ar_entsts = new ar_entrytypestatus();
                if (ar_entsts.InitData(od.getEntryTypeCode())) {

                    if (ar_entsts.getAutoProcess().equals(1)) {

                        sQuery = "Update invoice set paidtodate=paidtodate+" + od.getPayTotal() + " where docnum=" + od.getDocNum();
                        db.execute(sQuery);
                    }
                    if (od.getEntryTypeCode().equals("03")) {
                        sQuery = "update ar_giroregistration set chckusedamnt=chckusedamnt-" + od.getPayTotal()
                                + " where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }




                //end pay part
                status = true;
            }
        } catch (SQLException ex) {

            db.RollBackTransaction();
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Removes one stored child item after reversing the amounts it booked. A cleared giro or a
     * closed period rolls back and returns false. It returns true only when the batch register
     * date is found. Without it nothing is changed and the false result makes Update roll back.
     */
    private Boolean deleteDetail1(DbBean db, ar_paymententrydetail3 od) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        //unpay part
        sQuery = "Select * from `ar_paymententrydetail3` where docentry=" + this.getDocEntry() + " and baseline=" + this.getLineNum() + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer payTotal = rs.getInt("paytotal");
                Integer docnum = rs.getInt("docnum");
                Integer baseentry = rs.getInt("baseentry");
                Integer baseline = rs.getInt("baseline");
                String entrytypecode = rs.getString("entrytypecode");

                // The giro type and entry come from the stored row. A giro in status C means the
                // payment cannot be removed.
                if (entrytypecode.equalsIgnoreCase("03")) {
                    ar_giroregistration argiro = new ar_giroregistration();
                    if (argiro.InitData(baseentry.toString(), "") == true) {
                        if (argiro.getChckStatus().equalsIgnoreCase("C")) {
                            JOptionPane.showMessageDialog(null, "This payment use giro that already clearance, delete canceled");
                            db.RollBackTransaction();
                            return false;
                        }


                    }
                }


                sQuery = "Select registerDate from ar_paymententrydetail2 d2 "
                        + "inner join ar_paymententrydetail1 d1 on d2.docentry=d1.docentry "
                        + " inner join ar_paymententry d on d.batchEntry=d1.bacthEntry "
                        + " where d2.docentry=" + this.getDocEntry() + " and d2.linenum=" + this.getLineNum();

                ResultSet rss = null;
                rss = db.executeQuery(sQuery);
                if (rss.next()) {
                    String paydate = "0000-00-00";
                    paydate = m.getConvertMySQLDate(rss.getString("registerDate"));
                    Integer iYop = m.getYear(paydate);
                    Integer iMop = m.getMonth(paydate);



                    closingar oclosing = new closingar();
                    if (oclosing.InitData(iYop.toString(), iMop.toString()) == true) {
                        if (oclosing.getClosed().equalsIgnoreCase("Y")) {
                            JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                            db.RollBackTransaction();
                            return false;
                        }

                    }

                    
                    // Takes the stored pay total off the detail2 row named by the stored baseline
                    // and off detail1. The invoice's paidtodate also drops when autoProcess of
                    // od's entry type is 1.
                    sQuery = "Update ar_paymententrydetail2 set paidtodate=paidtodate-" + payTotal
                            + " where docentry=" + this.getDocEntry() + " and linenum=" + baseline;
                    db.execute(sQuery);
                    //update paidToDate detail1
                    sQuery = "Update ar_paymententrydetail1 set paidtodate=paidtodate-" + payTotal
                            + " where docentry=" + this.getDocEntry();

                    db.execute(sQuery);
                    //update di table invoice
                    ar_entrytypestatus ar_entsts = new ar_entrytypestatus();
                    if (ar_entsts.InitData(od.getEntryTypeCode())) {

                        if (ar_entsts.getAutoProcess().equals(1)) {

                            sQuery = "Update invoice set paidtodate=paidtodate-" + payTotal + " where docnum=" + docnum;
                            db.execute(sQuery);
                        }
                        if (od.getEntryTypeCode().equals("03")) {
                            sQuery = "update ar_giroregistration set chckusedamnt=chckusedamnt+" + payTotal
                                    + " where docentry=" + baseentry;
                            db.execute(sQuery);
                        }
                    }
                    // update tabel invoiceh per bulan

                    sQuery = "Update ar_invoiceh set payment=payment-" + payTotal + " where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);
                    sQuery = "Update ar_invoiceh set endbalance=case when bgnbalance=0 then doctotal-payment else bgnbalance-payment end where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum();
                    db.execute(sQuery);

                    if (entrytypecode.equalsIgnoreCase("03")) {
                        sQuery = "Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt-" + payTotal + " where docentry=" + baseentry;
                        db.execute(sQuery);
                    }

                    //end update tabel invoiceh per bulan
                    //delete detail
                    sQuery = "delete from `ar_paymententrydetail3` where docentry=" + this.getDocEntry()
                            + " and baseline=" + this.getLineNum() + " and linenum=" + od.getLineNum();
                    db.execute(sQuery);

                    //delete entrytypecode
                    sQuery = "delete from ar_invoicehdetail1 where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + this.getDocNum() + " and EntryTypeCode='" + od.getEntryTypeCode() + "'";
                    db.execute(sQuery);
                    status = true;
                }
            }
        } catch (SQLException ex) {

            db.RollBackTransaction();
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Loads the line with the lowest docEntry. It returns false and leaves the fields as they are
     * when the table is empty.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail2 order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next() && fillme(rs)) {
                    status = true;
                    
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
     * Moves to the nearest lower docEntry: with the current docEntry at 10 and rows 4, 7 and 12,
     * it loads 7. Only docEntry is compared, so other lines that share the current docEntry are
     * skipped. It returns false at the first row.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail2 where docEntry <'"
                        + this.docEntry + "' order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next() && fillme(rs)) {
                    status = true;
                    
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
     * Moves to the nearest higher docEntry, ascending with limit 1: from 7 with rows 4, 10 and 12
     * it loads 10. It returns false when no higher value exists.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail2 where docEntry>'"
                        + this.docEntry + "' order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next() && fillme(rs)) {
                    status = true;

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
     * Loads the line with the highest docEntry. When several lines share that value, the database
     * chooses among them.
     */
    public Boolean MoveLast() {
        Boolean status = false;

        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail2 order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next() && fillme(rs)) {
                    status = true;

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

    public ar_paymententrydetail3col getDetail1() {
        return detail1;
    }

    /**
     * Replaces the whole child collection that Update will process. The items need their action
     * codes set in docEntry before Update is called.
     */
    public void setDetail1(ar_paymententrydetail3col detail1) {
        this.detail1 = detail1;
    }

    public Integer getPaidToDate() {
        return paidToDate;
    }

    public void setPaidToDate(Integer paidToDate) {
        this.paidToDate = paidToDate;
    }

    public Integer getBaseEntry() {
        return baseEntry;
    }

    public void setBaseEntry(Integer baseEntry) {
        this.baseEntry = baseEntry;
    }

    public Integer getBaseLineNum() {
        return baseLineNum;
    }

    public void setBaseLineNum(Integer baseLineNum) {
        this.baseLineNum = baseLineNum;
    }
}
