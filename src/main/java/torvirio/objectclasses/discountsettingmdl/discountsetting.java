/*
 * Represents one discount-setting document, a header plus a collection of detail lines, and writes
 * it to the database through its own DbBean. InitData loads a header chosen by docentry or docnum
 * and then its lines; Insert marks the object as new through the status field, and doUpdate then
 * either inserts a header with a generated docEntry and docNum or rewrites an existing one,
 * applying each line's pending action inside one transaction. Updating an existing document and
 * deleting are refused when an invoicedetail1 row has this docEntry as its base entry.
 * getDiscountSetting is a separate lookup of the discount for one item on a date.
 */
package torvirio.objectclasses.discountsettingmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;

public class discountsetting {

    private Integer docEntry;
    private Integer docNum;
    private String docDate;
    private String disccode;
    private String dscription;
    private String pricecode;
    private String startdate;
    private String enddate;
    private String unlimited;
    private String auditDate;
    private String auditUser;
    /**
     * Detail lines written by doUpdate; InitData and Insert each replace it with a new collection.
     */
    private discountsettingdetail1col detail1 = new discountsettingdetail1col();
    preference p = new preference();
    /**
     * InitData, doUpdate, doDelete and getDiscountSetting connect this instance, and doUpdate
     * hands it to the detail helpers; isNextDocExist opens its own, and doDelete adds a second one
     * for reads.
     */
    DbBean db = new DbBean();
    Main m = new Main();
    /**
     * 1 after Insert, meaning doUpdate must insert rather than update; doUpdate sets it back to 0
     * after committing.
     */
    private Integer status = 0;
    /**
     * Scratch SQL text shared by doUpdate, doDelete, getDiscountSetting and the detail helpers, so
     * each call overwrites it.
     */
    private String sQuery = "";

    public discountsettingdetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(discountsettingdetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Copies the header columns into the fields; on SQLException it returns false with the columns
     * read so far already stored.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            setDocEntry(rs.getInt("docEntry"));
            setDocNum(rs.getInt("docNum"));
            docDate = rs.getString("docdate");
            disccode = rs.getString("disccode");
            dscription = rs.getString("dscription");
            pricecode = rs.getString("pricecode");
            startdate = rs.getString("startdate");
            enddate = rs.getString("enddate");
            unlimited = rs.getString("unlimited");
            auditDate = rs.getString("auditdate");
            auditUser = rs.getString("audituser");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                // Key2 wins: a non-empty Key2 selects by docnum, otherwise a non-empty Key1
                // selects by docentry, and two empty keys select the whole table, of which only
                // the first row is used.
                if ("".equals(Key2)) {
                    if ("".equals(Key1)) {
                        sQuery =
                                "Select * from discountsetting";
                    } else {
                        sQuery =
                                "Select * from `discountsetting` where docentry=" + Key1 + "";
                    }
                } else {
                    sQuery =
                            "Select * from `discountsetting` where docnum=" + Key2 + "";
                }
                rs = db.executeQuery(sQuery);
                // Lines are loaded only when a header row was found and filled, into a fresh
                // collection keyed by the docEntry just read; status stays false otherwise.
                if (rs.next() && this.fillme(rs)) {
                    this.setDetail1(new discountsettingdetail1col());
                    this.getDetail1().InitData(getDocEntry());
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
     * Only flags the object as new and gives it an empty line collection; the header fields keep
     * whatever values they had, including a docNum that doUpdate will then keep.
     */
    public Boolean Insert() {
        status = 1;
        this.setDetail1(new discountsettingdetail1col());
        return true;
    }

    /**
     * Returns true, after showing a message dialog, when any invoicedetail1 row has this
     * document's docEntry as its base entry; the update branch of doUpdate and doDelete use it to
     * refuse changes.
     */
    private Boolean isNextDocExist() {
        Boolean status = false;
        DbBean db = new DbBean();
        ResultSet rs = null;
        try {
            db.connect();
            String sQuery = "select * from `invoicedetail1` where baseentry=" + getDocEntry();
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Sales Confirmation if Invoice exist");
                status = true;
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // The dates are converted in place, so after doUpdate the fields hold the converted
            // form rather than what the caller set; the audit fields get the current date and the
            // logged-on user's employee code.
            setDocDate(m.getMySQLDateFormate(getDocDate()));
            startdate = m.getMySQLDateFormate(startdate);
            enddate = m.getMySQLDateFormate(enddate);
            setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
            setAuditUser(m.getUsrLogOnInfo().getEmplCode());
            p.InitData();
            db.connect();
            if (status.equals(1)) {
                db.BeginTransaction();
                // New docEntry is the current maximum plus one, so 41 becomes 42; on an empty
                // table MAX is NULL, getInt reads it as 0 and the first document gets 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `discountsetting`");
                if (rs != null) {
                    rs.next();
                    setDocEntry(rs.getInt("docentry") + 1);

                    rs = db.executeQuery("SELECT discsettnum as Docnum from `preference`");
                    if (rs != null) {
                        rs.next();
                        // A docNum above zero is kept; otherwise the counter in preference is
                        // read, incremented and written back with backupSts N, so with discsettnum
                        // 17 the document gets 18 and the counter becomes 18.
                        if (getDocNum() > 0) {
                            setDocNum(getDocNum());
                        } else {
                            setDocNum(rs.getInt("Docnum"));
                            setDocNum(getDocNum() + 1);
                            sQuery = "Update `preference` set `discsettnum`=" + getDocNum() + ",`backupSts`='N'";
                            db.execute(sQuery);
                        }
                        // Text fields go through esc; the dates, numbers and unlimited flag are
                        // written as they stand.
                        sQuery =
                                "insert into discountsetting ( docEntry, docNum, docDate, disccode, dscription, pricecode, startdate, enddate, unlimited, auditDate, auditUser) VALUES ('" + docEntry + "','" + docNum + "','" + docDate + "','" + esc(disccode) + "','" + esc(dscription) + "','" + esc(pricecode) + "','" + startdate + "','" + enddate + "','" + unlimited + "','" + auditDate + "','" + auditUser + "')";
                        db.execute(sQuery);
                        Integer i = 0, dtlsts = 0;
                        // the detail line's docEntry carries its pending action
                        for (i = 0; i <= getDetail1().size() - 1; i++) {
                            dtlsts = getDetail1().get(i).getDocEntry();
                            System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                            switch (dtlsts) {
                                case 1:
                                    // For a new document only action 1 is handled; a failed line
                                    // insert makes the method return false at once, before the
                                    // commit below.
                                    if (insertDetail1(db, getDetail1().get(i))) {
                                        result = true;
                                    } else {
                                        return false;
                                    }
                                    break;
                            }
                        }
                    }
                }
                db.CommitTransaction();
                status = 0;
                return result;
            } else {
                // When an invoice refers to this document nothing is written, and the method falls
                // through to return false.
                if (!isNextDocExist()) {
                    db.BeginTransaction();
                    // The select only moves the cursor; the UPDATE below rewrites every header
                    // column, matched by docEntry.
                    rs = db.executeQuery("SELECT * From `discountsetting` where docentry='" + getDocEntry() + "'");
                    if (rs != null) {
                        rs.next();
                        sQuery = "UPDATE `discountsetting` " +
                                "set docEntry='" + docEntry + "'," +
                                "docNum='" + docNum + "'," +
                                "docDate='" + docDate + "'," +
                                "disccode='" + esc(disccode) + "'," +
                                "dscription='" + esc(dscription) + "'," +
                                "pricecode='" + esc(pricecode) + "'," +
                                "startdate='" + startdate + "'," +
                                "enddate='" + enddate + "'," +
                                "unlimited='" + unlimited + "'," +
                                "auditDate='" + auditDate + "',auditUser ='" + auditUser + "' " +
                                "where `docEntry`=" + getDocEntry() + "";
                        db.execute(sQuery);
                        Integer i = 0, dtlsts = 0;
                        // Action 1 inserts the line with a new line number, 2 rewrites it by
                        // lineNum and 3 deletes it by lineNum; any other value leaves the line
                        // alone, and result becomes true once any handled line reports success.
                        for (i = 0; i <= getDetail1().size() - 1; i++) {
                            dtlsts = getDetail1().get(i).getDocEntry();
                            System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                            switch (dtlsts) {
                                case 1:
                                    if (insertDetail1(db, getDetail1().get(i))) {
                                        result = true;
                                    } else {
                                        return false;
                                    }
                                    break;
                                case 2:
                                    if (updateDetail1(db, getDetail1().get(i))) {
                                        result = true;
                                    }
                                    break;
                                case 3:
                                    if (deleteDetail1(db, getDetail1().get(i))) {
                                        result = true;
                                    }
                                    break;
                            }
                        }
                    }
                    db.CommitTransaction();
                    status = 0;
                    return result;
                }
            }
        } catch (SQLException ex) {
            // An SQL failure rolls back what the transaction has done so far and returns result as
            // it stood, which can already be true.
            db.RollBackTransaction();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Rather than deleting rows, closes an open document with this docNum: each detail line gets
     * status B, zero open quantity and BackupSts N, and the header gets DocStatus B with
     * PaidToDate copied from aftTaxAmount.
     */
    public Boolean doDelete() {
        Boolean status = false;
        DbBean dbb = new DbBean();
        ResultSet rsl = null, rs = null;
        if (this.isNextDocExist()) {
            return false;
        } else {
            try {
                // dbb reads the header and lines while db runs the updates inside its transaction,
                // so the line cursor stays open while the updates run.
                dbb.connect();
                db.connect();
                sQuery = "select * from `discountsetting` where docnum=" + this.getDocNum() + " and docstatus='O' limit 0,1";
                rsl = dbb.executeQuery(sQuery);
                while (rsl.next()) {
                    sQuery = "Select * from `discountsettingdetail1` where docentry=" + getDocEntry();
                    rsl = dbb.executeQuery(sQuery);
                    while (rsl.next()) {
                        db.BeginTransaction();
                        sQuery = "Select * from `discountsettingdetail1` where docentry=" + getDocEntry() + " and linenum=" + rsl.getInt("linenum");
                        rs = db.executeQuery(sQuery);
                        if (rs.next()) {
                            sQuery = "UPDATE discountsettingdetail1 SET "
                                    + "LineStatus='B',"
                                    + "OpenQty=0,"
                                    + "BackupSts='N' "
                                    + "WHERE DocEntry=+" + getDocEntry() + " and LineNum=" + rsl.getInt("linenum");
                            System.out.println(sQuery);
                            db.execute(sQuery);
                        }
                    }
                    sQuery = "UPDATE discountsetting SET "
                            + "DocStatus='B',"
                            + "PaidToDate=aftTaxAmount,"
                            + "BackupSts='N' WHERE DocEntry=" + getDocEntry();
                    db.execute(sQuery);
                    db.CommitTransaction();
                    dbb.close();
                    status = true;
                }
                dbb.close();
                // Reaching here without an exception reports success, also when no open header
                // matched.
                status = true;
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                db.RollBackTransaction();
                ex.printStackTrace();
            }
        }
        return status;
    }

    private Boolean insertDetail1(DbBean db, discountsettingdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            // Next line number is the document's current maximum plus one; with no lines MAX is
            // NULL, read as 0, so the first line is 1.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `discountsettingdetail1` where docentry=" + this.getDocEntry() + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;
                // The line's own dates are converted in place before being written.
                od.setStartdate(m.getMySQLDateFormate(od.getStartdate()));
                od.setEnddate(m.getMySQLDateFormate(od.getEnddate()));
                sQuery =
                        "insert into `discountsettingdetail1` "
                        + "(docEntry, lineNum,itemcode, discount,disccode, pricecode, uom, TtlPcsQty, startdate, enddate, unlimited ) values ("
                        + this.getDocEntry() + ","
                        + iLinenum + ","
                        + "'" + od.getItemcode() + "',"
                        + "'" + od.getDiscount() + "',"
                        + "'" + od.getDisccode() + "','" + od.getPricecode() + "', '" + od.getUom() + "','" + od.getTtlPcsQty() + "','" + od.getStartdate() + "','" + od.getEnddate() + "','" + od.getUnlimited() + "')";
                db.execute(sQuery);
            }
            // True whenever no SQLException occurred, even if the result set was null and nothing
            // was inserted.
            status = true;
        } catch (SQLException ex) {
            // On failure the caller's transaction is rolled back here, and doUpdate then returns
            // false.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal, so
     * it's becomes it''s and a\b becomes a\\b; null passes through.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns the discount of the first detail line matching item, discount code, price code and
     * the exact total pieces quantity that is either unlimited (Y) or whose start and end dates
     * include the given date, converted to database format first; 0 when nothing matches or the
     * query fails.
     */
    public Double getDiscountSetting(String tanggal, String itemcode, String DiscCode, String Pricecode, Integer Quantity) {
        Double result= new Double(0);
        ResultSet rs=null;
        try {
            db.connect();
            tanggal = m.getMySQLDateFormate(tanggal);
            sQuery ="select discount from discountsettingdetail1 where "
                    + "itemcode='" + esc(itemcode) + "' and "
                    + "disccode='" + esc(DiscCode) + "' and "
                    + "pricecode='" + esc(Pricecode) + "' and "
                    + "ttlpcsqty=" + Quantity + " and "
                    + "(unlimited='Y' or '" + tanggal + "' between startdate and enddate)";
            rs=db.executeQuery(sQuery);
            if(rs.next()){
                result = rs.getDouble("discount");
            }
            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * Rewrites the line found by docEntry and lineNum only when that row exists, converting the
     * line's dates in place first; it returns true whether or not a row was found or an exception
     * was caught.
     */
    private Boolean updateDetail1(DbBean db, discountsettingdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `discountsettingdetail1` where docentry=" + this.getDocEntry() + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                od.setStartdate(m.getMySQLDateFormate(od.getStartdate()));
                od.setEnddate(m.getMySQLDateFormate(od.getEnddate()));
                sQuery = "Update discountsettingdetail1 set "
                        + "itemcode='" + od.getItemcode() + "',"
                        + "disccode='" + od.getDisccode() + "',"
                        + "pricecode='" + od.getPricecode() + "',"
                        + "uom='" + od.getUom() + "',"
                        + "TtlPcsQty='" + od.getTtlPcsQty() + "',"
                        + "discount='" + od.getDiscount() + "',"
                        + "startdate='" + od.getStartdate() + "',"
                        + "enddate='" + od.getEnddate() + "',"
                        + "unlimited='" + od.getUnlimited() + "' "
                        + "where docEntry=" + docEntry + " and lineNum=" + od.getLineNum();
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Deletes the line by docEntry and lineNum when the row exists; like updateDetail1 it returns
     * true in every case, after rolling back on SQLException.
     */
    private Boolean deleteDetail1(DbBean db, discountsettingdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `discountsettingdetail1` where docentry=" + this.getDocEntry() + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                sQuery = "DELETE FROM `discountsettingdetail1` "
                        + " Where `docEntry`=" + this.getDocEntry() + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * @return the docEntry
     */
    public Integer getDocEntry() {
        return docEntry;
    }

    /**
     * @param docEntry the docEntry to set
     */
    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    /**
     * @return the docNum
     */
    public Integer getDocNum() {
        return docNum;
    }

    /**
     * @param docNum the docNum to set
     */
    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    /**
     * @return the docDate
     */
    public String getDocDate() {
        return docDate;
    }

    /**
     * @param docDate the docDate to set
     */
    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    /**
     * @return the disccode
     */
    public String getDisccode() {
        return disccode;
    }

    /**
     * @param disccode the disccode to set
     */
    public void setDisccode(String disccode) {
        this.disccode = disccode;
    }

    /**
     * @return the dscription
     */
    public String getDscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * @return the pricecode
     */
    public String getPricecode() {
        return pricecode;
    }

    /**
     * @param pricecode the pricecode to set
     */
    public void setPricecode(String pricecode) {
        this.pricecode = pricecode;
    }

    /**
     * @return the startdate
     */
    public String getStartdate() {
        return startdate;
    }

    /**
     * @param startdate the startdate to set
     */
    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * @return the enddate
     */
    public String getEnddate() {
        return enddate;
    }

    /**
     * @param enddate the enddate to set
     */
    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * @return the unlimited
     */
    public String getUnlimited() {
        return unlimited;
    }

    /**
     * @param unlimited the unlimited to set
     */
    public void setUnlimited(String unlimited) {
        this.unlimited = unlimited;
    }

    /**
     * @return the auditDate
     */
    public String getAuditDate() {
        return auditDate;
    }

    /**
     * @param auditDate the auditDate to set
     */
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * @return the auditUser
     */
    public String getAuditUser() {
        return auditUser;
    }

    /**
     * @param auditUser the auditUser to set
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
}
