/*
 * Holds one credit memo header and its collection of detail lines. It loads a memo from the
 * `creditmemo` table and saves new, edited or removed memos back to the database, together with
 * the changes each save makes to the customer's balance and to the invoice or return lines that
 * each detail line is based on. A caller either loads a memo with InitData or starts a new one
 * with Insert, which sets the shared status field to 1, then fills the fields and lines and calls
 * doUpdate. doUpdate inserts when status is 1 and edits otherwise, hands lines to insertDetail1,
 * updateDetail1 or deleteDetail1, recomputes totals from the in-memory lines with GrandTotal and
 * writes them back onto the header. The line helpers receive the shared db object, and they,
 * doUpdate and doDelete all overwrite the shared sQuery field.
 */
package torvirio.objectclasses.CreditMemo;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * One instance carries both the header values and the pending line changes, and the save mode
 * lives in the status field, so the same object has to be used from Insert or InitData through to
 * doUpdate.
 */
public class creditmemo {

    /**
     * Internal key of the memo; the insert path replaces it with MAX(docentry)+1, and every detail
     * row is written under this value.
     */
    private Integer docEntry;
    /**
     * On insert, a positive value set before doUpdate is kept; otherwise the next number is taken
     * from the counter in the `preference` table.
     */
    private Integer docNum;
    private String printed = "N";
    /**
     * The insert statement writes the literal 'O' for docStatus instead of this field; only the
     * edit path writes the field's value.
     */
    private String docStatus = "O";
    private String docDate;
    private String docDueDate;
    private String whsCode;
    private String priceCode;
    private String custmrCode;
    private String shipToCode;
    private String billToCode;
    private String slPrsnCode;
    private String clctrCode;
    /**
     * This Double and the ones below start at 0.0 rather than null for a new memo; GrandTotal
     * overwrites the total, discount and tax fields on every save.
     */
    private Double taxPercent = new Double(0.0);
    private Double totalAmount = new Double(0.0);
    private Double discAmount = new Double(0.0);
    private Double bfrTaxAmount = new Double(0.0);
    private Double taxAmount = new Double(0.0);
    private Double aftTaxAmount = new Double(0.0);
    /**
     * Set by GrandTotal, either as percentage-based tax or as the tax part backed out of a
     * tax-inclusive amount, and written to the taxReport column.
     */
    private Double taxReport = new Double(0.0);
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    private String receiptNo = "N";
    private Double discSumP1 = new Double(0.0);
    private Double discSumP2 = new Double(0.0);
    private Double discSumP3 = new Double(0.0);
    private Double paidToDate = new Double(0.0);
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * Defaults to 37 and has no setter; fillme overwrites it from the loaded row, and the insert
     * writes it into the objType column.
     */
    private Integer objType = 37;
    private String termCode;
    private Double payment = new Double(0.0);
    private String auditDate;
    private String auditUser;
    private String backupSts = "N";
    /**
     * Each line's getDocEntry value is used by the edit path as a change marker (1 insert, 2 edit,
     * 3 delete), and GrandTotal leaves out rows marked 3.
     */
    private creditmemodetail1col detail1 = new creditmemodetail1col();
    /**
     * Shared DbBean used by InitData, doUpdate and doDelete and passed into the line helpers, so
     * their statements run on the same object that began the transaction.
     */
    DbBean db = new DbBean();
    /**
     * Main instance whose helpers doUpdate and GrandTotal call for the saved date strings, the
     * audit user code and the CNomor conversion of rounded totals.
     */
    Main m = new Main();
    /**
     * Save mode: Insert sets 1 so the next doUpdate inserts, and doUpdate resets it to 0 after
     * committing. Several methods declare a local named status that hides this field, so those
     * locals never change the mode.
     */
    private Integer status = 0;
    /**
     * Shared query text buffer; doUpdate, doDelete and the line helpers overwrite it, so its
     * content is only meaningful right after it is assigned.
     */
    private String sQuery = "";

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public String getprinted() {
        return printed;
    }

    public void setprinted(String printed) {
        this.printed = printed;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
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

    public String getWhsCode() {
        return whsCode;
    }

    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getCustmrCode() {
        return custmrCode;
    }

    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    public String getShipToCode() {
        return shipToCode;
    }

    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    public String getBillToCode() {
        return billToCode;
    }

    public void setBillToCode(String billToCode) {
        this.billToCode = billToCode;
    }

    public String getSlPrsnCode() {
        return slPrsnCode;
    }

    public void setSlPrsnCode(String slPrsnCode) {
        this.slPrsnCode = slPrsnCode;
    }

    public String getClctrCode() {
        return clctrCode;
    }

    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(Double discAmount) {
        this.discAmount = discAmount;
    }

    public Double getBfrTaxAmount() {
        return bfrTaxAmount;
    }

    public void setBfrTaxAmount(Double bfrTaxAmount) {
        this.bfrTaxAmount = bfrTaxAmount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getAftTaxAmount() {
        return aftTaxAmount;
    }

    public void setAftTaxAmount(Double aftTaxAmount) {
        this.aftTaxAmount = aftTaxAmount;
    }

    public String getPkpSts() {
        return pkpSts;
    }

    public void setPkpSts(String pkpSts) {
        this.pkpSts = pkpSts;
    }

    public String getNpwpNo() {
        return npwpNo;
    }

    public void setNpwpNo(String npwpNo) {
        this.npwpNo = npwpNo;
    }

    public String getNpwpDate() {
        return npwpDate;
    }

    public void setNpwpDate(String npwpDate) {
        this.npwpDate = npwpDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public Double getDiscSumP1() {
        return discSumP1;
    }

    public void setDiscSumP1(Double discSumP1) {
        this.discSumP1 = discSumP1;
    }

    public Double getDiscSumP2() {
        return discSumP2;
    }

    public void setDiscSumP2(Double discSumP2) {
        this.discSumP2 = discSumP2;
    }

    public Double getDiscSumP3() {
        return discSumP3;
    }

    public void setDiscSumP3(Double discSumP3) {
        this.discSumP3 = discSumP3;
    }

    public Double getPaidToDate() {
        return paidToDate;
    }

    public void setPaidToDate(Double paidToDate) {
        this.paidToDate = paidToDate;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getObjType() {
        return objType;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public Double getPayment() {
        return payment;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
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
     * Returns the field itself, so lines the caller adds or marks in it are exactly what the next
     * doUpdate saves.
     */
    public creditmemodetail1col getDetail1() {
        return detail1;
    }

    /**
     * InitData and Insert call this with a new collection to drop any lines held from earlier.
     */
    public void setDetail1(creditmemodetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * The caller must already have moved the cursor onto a row with next(); each field is copied
     * by column name. getInt and getDouble return 0 for SQL NULL, so numeric fields never come
     * back null. On SQLException it returns false, and the fields read before the failing column
     * have already been overwritten. The payment field is not read.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            docEntry = rs.getInt("docEntry");
            docNum = rs.getInt("docNum");
            printed = rs.getString("printed");
            docStatus = rs.getString("docStatus");
            docDate = rs.getString("docDate");
            docDueDate = rs.getString("docDueDate");
            whsCode = rs.getString("whsCode");
            priceCode = rs.getString("priceCode");
            custmrCode = rs.getString("custmrCode");
            shipToCode = rs.getString("shipToCode");
            billToCode = rs.getString("billToCode");
            slPrsnCode = rs.getString("slPrsnCode");
            clctrCode = rs.getString("clctrCode");
            taxPercent = rs.getDouble("taxPercent");
            totalAmount = rs.getDouble("totalAmount");
            discAmount = rs.getDouble("discAmount");
            bfrTaxAmount = rs.getDouble("bfrTaxAmount");
            taxAmount = rs.getDouble("taxAmount");
            aftTaxAmount = rs.getDouble("aftTaxAmount");
            taxReport = rs.getDouble("taxReport");
            pkpSts = rs.getString("pkpSts");
            npwpNo = rs.getString("npwpNo");
            npwpDate = rs.getString("npwpDate");
            receiptNo = rs.getString("receiptNo");
            discSumP1 = rs.getDouble("discSumP1");
            discSumP2 = rs.getDouble("discSumP2");
            discSumP3 = rs.getDouble("discSumP3");
            paidToDate = rs.getDouble("paidToDate");
            ref1 = rs.getString("ref1");
            ref2 = rs.getString("ref2");
            comments = rs.getString("comments");
            // The stored type replaces the 37 default, so a loaded memo keeps whatever type its
            // row holds.
            objType = rs.getInt("objType");
            termCode = rs.getString("termCode");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads one memo and then its lines. Key2 takes precedence and is matched against docnum;
     * otherwise Key1 is matched against docentry. Both keys are pasted into the SQL without
     * quotes, so they must be numeric text. Only the first returned row is used. Returns true only
     * when a row was found and filled and its lines were asked to load; no row, an SQLException or
     * a ClassNotFoundException gives false.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                if (Key2 == "") {
                    if (Key1 == "") {
                        sQuery = "Select * from order";
                    } else {
                        sQuery = "Select * from `creditmemo` where docentry=" + Key1 + "";
                    }
                } else {
                    sQuery = "Select * from `creditmemo` where docnum=" + Key2 + "";
                }
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    // A fresh line collection is created first so lines of a previously loaded
                    // memo do not carry over; the line load uses the docEntry that fillme has just
                    // set.
                    if (fillme(rs)) {
                        setDetail1(new creditmemodetail1col());
                        getDetail1().InitData(getDocEntry());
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
     * Starts a new memo in memory only, with no database access: status 1 sends the next doUpdate
     * down the insert path, and an empty line collection replaces any loaded lines. Header fields
     * are not reset, so values from an earlier loaded memo stay unless the caller overwrites them.
     * Always returns true.
     */
    public Boolean Insert() {
        status = 1;
        setDetail1(new creditmemodetail1col());
        return true;
    }

    /**
     * Doubles backslashes and single quotes so ref1, ref2 and comments can sit inside
     * single-quoted SQL literals, e.g. it's becomes it''s. A null input returns null, which string
     * concatenation then writes as the text null. Only these three fields go through it.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns true when a row in `ar_paymententrydetail3` with entryTypeCode '04' has this memo's
     * docEntry as its baseentry, and shows a message dialog first; doUpdate's edit path and
     * doDelete stop when it returns true. It uses a local DbBean rather than the shared db field.
     * A database or driver error returns false, which lets the change go ahead.
     */
    private Boolean isNextDocExist() {
        Boolean status = false;
        DbBean db = new DbBean();
        ResultSet rs = null;
        try {
            db.connect();
            String sQuery = "select * from `ar_paymententrydetail3` where entryTypeCode='04' and baseentry=" + this.getDocEntry();
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Credit Memo if AR Payment exist");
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

    /**
     * Recomputes the header totals from the in-memory detail1 collection, not from the database,
     * so it reflects whatever the collection holds at the moment of the call.
     */
    private void GrandTotal() {
        double ttlbdisc = 0;
        double ttladisc = 0;
        double ttldiscp1 = 0;
        double ttldiscp2 = 0;
        double ttldiscp3 = 0;
        double ttlvatsum = 0;
        double linetotal = 0;
        double discp1 = 0;
        double discp2 = 0;
        double discp3 = 0;
        double ttldisc = 0;
        // rowCount is read once before the loop.
        int row = 0, rowCount = detail1.size();

        for (row = 0; row < rowCount; row++) {
            // Rows marked 3 are being deleted in the edit path, so they add nothing to the totals.
            if (!detail1.get(row).getDocEntry().equals(3)) {
                //Grandtotal
                linetotal = detail1.get(row).getQuantity() * detail1.get(row).getPrice();
                ttlbdisc += linetotal;
                //discount p1
                discp1 = linetotal * (detail1.get(row).getDiscPrcnt1() / 100);
                ttldiscp1 += discp1;
                //discount p2
                discp2 = linetotal * (detail1.get(row).getDiscPrcnt2() / 100);
                ttldiscp2 += discp2;
                //discount p3
                if (detail1.get(row).getDiscPrcnt3() > 0) {
                    discp3 = linetotal * (1);
                    ttldiscp3 += discp3;
                }
            }
        }

        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        // After-discount amount equals the gross minus all three discount sums, e.g. 1000 - 100 -
        // 50 = 850.
        ttladisc = ttlbdisc - ttldisc;
        // With a tax percentage, tax is the after-discount amount times the percentage, rounded,
        // and becomes both taxReport and taxAmount: 850 at 10 gives 85. Without one, taxReport is
        // backed out of the amount as if it already included a tenth (1100 / 1.1 / 10 = 100),
        // while ttlvatsum stays 0, so taxAmount is 0 and aftTaxAmount equals bfrTaxAmount.
        if (getTaxPercent() > 0) {
            ttlvatsum = (ttladisc * getTaxPercent()) / 100;
            ttlvatsum = Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);
        } else {
            double vat = (ttladisc / 1.1) / 10;
            vat = Math.round(vat);
            setTaxReport(vat);
        }
        // totalAmount is the gross before discounts and is stored unrounded.
        setTotalAmount(ttlbdisc);

        // Each sum is rounded to a whole number, turned into text and passed through Main's CNomor
        // to get the stored Double. ttlvatsum is already whole, so g equals e plus f: 850 and 85
        // give 935.
        Long a = Math.round(ttldiscp1);
        Long b = Math.round(ttldiscp2);
        Long c = Math.round(ttldiscp3);
        Long d = Math.round(ttldisc);
        Long e = Math.round(ttladisc);
        Long f = Math.round(ttlvatsum);
        Long g = Math.round(ttladisc + ttlvatsum);

        setDiscSumP1(m.CNomor(a.toString()));
        setDiscSumP2(m.CNomor(b.toString()));
        setDiscSumP3(m.CNomor(c.toString()));
        setDiscAmount(m.CNomor(d.toString()));
        setBfrTaxAmount(m.CNomor(e.toString()));
        setTaxAmount(m.CNomor(f.toString()));
        setAftTaxAmount(m.CNomor(g.toString()));

    }

    /**
     * Saves the memo in one transaction and returns true only when at least one line helper
     * reported success, so a save with no lines returns false even after committing. Before either
     * path, the two dates go through getMySQLDateFormate, and the audit date and audit user are
     * refreshed.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {

            docDate = m.getMySQLDateFormate(docDate);
            docDueDate = m.getMySQLDateFormate(docDueDate);
            // npwpDate is replaced with the helper's result for an empty string on every save, so
            // a value set or loaded for it is not what gets written.
            npwpDate = m.getMySQLDateFormate("");
            auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            auditUser = m.getUsrLogOnInfo().getEmplCode();
            db.connect();
            // Status 1, set by Insert, selects the insert path; any other value edits the existing
            // row.
            if (status.equals(1)) {
                db.BeginTransaction();
                // The new docEntry is one above the current highest, e.g. 41 becomes 42. On an
                // empty table MAX yields NULL, getInt turns that into 0, and the first memo gets
                // 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `creditmemo`");
                if (rs.next()) {
                    docEntry = (rs.getInt("docentry") + 1);
                    rs = db.executeQuery("SELECT CrmmDocNum as Docnum from `preference`");
                    if (rs.next()) {
                        // A positive docNum set by the caller is kept and the counter is left
                        // alone; otherwise the counter is read, incremented and written back, e.g.
                        // a counter of 120 gives memo 121 and stores 121.
                        if (this.docNum > 0) {
                            docNum = this.docNum;
                        } else {
                            docNum = rs.getInt("Docnum");
                            docNum++;
                            sQuery = "Update `preference` set `crmmDocNum`=" + docNum + ",`backupSts`='N'";
                            db.execute(sQuery);
                        }

                        // The header is written with docStatus fixed at 'O'; ref1, ref2 and
                        // comments are escaped, and every other value is pasted in as quoted text.
                        sQuery = "INSERT INTO `creditmemo` ("
                                + " `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , `whsCode` ,"
                                + " `priceCode` , `custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` ,"
                                + " `taxPercent` , `totalAmount` , `discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` ,"
                                + "`taxReport`, `pkpSts` , `npwpNo` , `npwpDate` , `receiptNo` , `discSumP1` , `discSumP2` , `discSumP3` , "
                                + "`paidToDate` , `ref1` , `ref2` , `comments` , `objType` , `termCode` , `auditDate` , `auditUser` , `backupSts` )"
                                + "VALUES ('" + docEntry + "','" + docNum + "', '" + printed + "', 'O', '" + docDate + "', '" + docDueDate + "',"
                                + " '" + whsCode + "', '" + priceCode + "', '" + custmrCode + "', '" + shipToCode + "', '" + billToCode + "', "
                                + "'" + slPrsnCode + "', '" + clctrCode + "', '" + taxPercent + "', '" + totalAmount + "', '" + discAmount + "', "
                                + "'" + bfrTaxAmount + "', '" + taxAmount + "', '" + aftTaxAmount + "','" + taxReport + "',"
                                + " '" + pkpSts + "', '" + npwpNo + "', '" + npwpDate + "', '" + receiptNo + "', '" + discSumP1 + "', "
                                + "'" + discSumP2 + "', '" + discSumP3 + "', '" + paidToDate + "', '" + esc(ref1) + "', '" + esc(ref2) + "', "
                                + "'" + esc(comments) + "', '" + objType + "', '" + termCode + "', '" + auditDate + "' , '" + auditUser + "', '" + backupSts + "')";
                        db.execute(sQuery);
                        // DNotesBal is first lowered by aftTaxAmount as held before the totals are
                        // recomputed; after GrandTotal, the recomputed value is added back, so the
                        // net change is new minus old. For a new memo whose aftTaxAmount is still
                        // 0.0 and recomputes to 1100, the customer rises by 1100.
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + custmrCode + "'";
                        db.execute(sQuery);

                        Integer i = 0;
                        // The insert path passes every row to insertDetail1 whatever its marker,
                        // and result becomes true once any row succeeds.
                        for (i = 0; i < detail1.size(); i++) {
                            if (insertDetail1(db, detail1.get(i))) {
                                result = true;
                            }
                        }
                        //Update total (taken from child)
                        GrandTotal();
                        sQuery = "UPDATE `creditmemo` set `totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" + taxReport + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "'  where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + custmrCode + "'";
                        db.execute(sQuery);
                    }

                }

                // Resetting status to 0 means a second doUpdate on this object edits the memo
                // instead of inserting it again.
                db.CommitTransaction();
                status = 0;
            } else {
                // Edits are refused once an AR payment references the memo, and the method returns
                // false before any transaction begins.
                if (isNextDocExist()) {
                    return false;
                }
                db.BeginTransaction();
                // The stored row is read first so its aftTaxAmount can be added back to the
                // customer recorded on that row, which undoes the old memo even when custmrCode
                // has since changed.
                rs = db.executeQuery("SELECT * From `creditmemo` where docentry='" + docEntry + "'");
                if (rs != null) {
                    rs.next();
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `custmrCode`='" + rs.getString("custmrCode") + "'";
                    db.execute(sQuery);

                    // Every header column except docEntry, docNum and objType is overwritten with
                    // the current field values.
                    sQuery = "UPDATE `creditmemo` set `printed`='" + printed + "',`docStatus`='" + docStatus + "',`docDate`='" + docDate + "',`docDueDate`='" + docDueDate + "',`whsCode`='" + whsCode + "',`priceCode`='" + priceCode + "',`custmrCode`='" + custmrCode + "',`shipToCode`='" + shipToCode + "',`billToCode`='" + billToCode + "',`slPrsnCode`='" + slPrsnCode + "',`clctrCode`='" + clctrCode + "',`taxPercent`='" + taxPercent + "',`totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" + taxReport + "',`pkpSts`='" + pkpSts + "',`npwpNo`='" + npwpNo + "',`npwpDate`='" + npwpDate + "',`receiptNo`='" + receiptNo + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "',`paidToDate`='" + paidToDate + "',`ref1`='" + esc(ref1) + "',`ref2`='" + esc(ref2) + "',`comments`='" + esc(comments) + "',`termCode`='" + termCode + "',`auditDate`='" + auditDate + "',`auditUser`='" + auditUser + "',`backupSts`='" + backupSts + "' where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    // Next, DNotesBal is lowered by the current aftTaxAmount field, and after
                    // GrandTotal the recomputed amount is added. Example: stored 1100, field 1100,
                    // recomputed 1650 gives +1100, -1100, +1650, a net +1650 on the customer.
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + custmrCode + "'";
                    db.execute(sQuery);
                    Integer i = 0;
                    Integer dtlsts = 0;
                    // Each row is dispatched by the marker in getDocEntry: 1 goes to
                    // insertDetail1, 2 to updateDetail1, 3 to deleteDetail1, and any other value
                    // is left untouched.
                    for (i = 0; i <= detail1.size() - 1; i++) {

                        dtlsts = detail1.get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            //Status dataset 
                            case 1://isi status 1 untuk insert
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2://isi status 2 untuk edit
                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3://isi status 3 untuk delete
                                if (deleteDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    //Update total (taken from child)
                    GrandTotal();
                    sQuery = "UPDATE `creditmemo` set `totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" + taxReport + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "'  where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + custmrCode + "'";
                    db.execute(sQuery);
                }
                db.CommitTransaction();
                status = 0;
            }
            db.close();
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Removes the memo and its lines in one transaction, first undoing each line's effect on its
     * base document. It returns false at once when an AR payment references the memo, and it
     * returns true only after the commit.
     */
    public Boolean doDelete() {
        Boolean status = false;
        // dbb supplies the list of stored lines that the loop walks, while db runs each line's
        // reads and writes inside the transaction, so the loop's result set comes from a separate
        // object.
        DbBean dbb = new DbBean();
        ResultSet rsl = null;
        ResultSet rs = null;
        if (isNextDocExist()) {
            return false;
        }
        try {
            dbb.connect();
            db.connect();
            sQuery = "Select * from `creditmemodetail1` where docentry=" + docEntry;
            rsl = dbb.executeQuery(sQuery);
            db.BeginTransaction();
            while (rsl.next()) {
                // Each line is read again through db to get its base type, entry, line, quantity
                // and total.
                sQuery = "Select * from `creditmemodetail1` where docentry=" + docEntry + " and linenum=" + rsl.getInt("linenum");
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    rs.next();
                    Integer BaseTypeBef = rs.getInt("basetype");
                    String IsItemBnsBef = rs.getString("isitembns");
                    Double LineTotalBef = rs.getDouble("linetotal");
                    Integer BaseEntryBef = rs.getInt("baseentry");
                    rs.getDouble("baseopnqty");
                    Double QuantityBef = rs.getDouble("quantity");
                    Integer BaseLineBef = rs.getInt("baseline");

                    rs.getString("whscode");
                    rs.getString("itemcode");

                    // Invoice-based line: the invoice's PaidToDate drops by the line total times
                    // 1.1 (1000 becomes 1100), the line's quantity is added back to the invoice
                    // line's OpenQty, and both the line and the invoice are reopened. The bonus
                    // flag is not checked here.
                    if (BaseTypeBef.equals(30)) {//AR Invoice
                        sQuery = "UPDATE `invoice` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*" + 1.1 + ") WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                        sQuery = "UPDATE `invoicedetail1` SET "
                                + " Linestatus='O',"
                                + " OpenQty=OpenQty+" + QuantityBef + ", BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                        sQuery = "Update `invoice` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                    // Return-based line: PaidToDate drops only for non-bonus lines (isitembns
                    // 'N'), matching how insertDetail1 adds it only for those lines; the quantity
                    // is always returned and the return is reopened.
                    if (BaseTypeBef.equals(29)) {//AR Return
                        if (IsItemBnsBef.equalsIgnoreCase("N")) {
                            sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*" + 1.1 + "),BackupSts='N'"
                                    + "WHERE DocEntry=" + BaseEntryBef;

                            db.execute(sQuery);
                        }
                        sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' "
                                + "WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                        sQuery = "Update `return` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                // Each stored line is deleted only after its base-document effects have been
                // undone.
                sQuery = "delete from creditmemodetail1 WHERE DocEntry=+" + docEntry + " and LineNum=" + rsl.getInt("LineNum");
                db.execute(sQuery);
            }
            // This adjusts the customer's Balance column by the memo's aftTaxAmount field, while
            // doUpdate's adjustments go to DNotesBal.
            sQuery = "UPDATE `customer` SET Balance=Balance-" + aftTaxAmount + ",BackupSts='N' where custmrcode='" + custmrCode + "'";
            db.execute(sQuery);

            // The header goes last, after all its lines.
            sQuery = "delete from creditmemo WHERE DocEntry=" + docEntry;
            db.execute(sQuery);
            db.CommitTransaction();
            dbb.close();
            db.close();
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
     * Adds one line under the next free line number and applies it to its base document. Returns
     * true unless an SQLException occurs; in that case it calls RollBackTransaction itself and
     * returns false, and doUpdate's loop carries on with the remaining rows.
     */
    private Boolean insertDetail1(DbBean db, creditmemodetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            // Next line number is the highest for this docEntry plus one; with no lines MAX yields
            // NULL, getInt gives 0 and the first line is 1. od's own lineNum and marker are not
            // used, and the row is filed under this.docEntry.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `creditmemodetail1` where docentry=" + this.docEntry + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;
                sQuery = "INSERT INTO `creditmemodetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,"
                        + "`baseLine`,`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`,`priceCode`,`price`,"
                        + "`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,"
                        + "`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)"
                        + "VALUES ('" + this.docEntry + "','" + iLinenum + "','" + od.getBaseRef() + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "',"
                        + "'" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + od.getQuantity() + "',"
                        + "'" + od.getOpenQty() + "','" + od.getCost() + "','" + od.getPriceCode() + "','" + od.getPrice() + "','" + od.getDiscPrcnt1() + "',"
                        + "'" + od.getDiscPrcnt2() + "','" + od.getDiscPrcnt3() + "','" + od.getIsItemBns() + "','" + od.getLineTotal() + "','" + od.getWhsCode() + "',"
                        + "'" + od.getBaseDocNum() + "','" + od.getVisOrder() + "','" + od.getBaseQty() + "','" + od.getBaseOpnQty() + "','" + od.getObjType() + "',"
                        + "'" + od.getPickQty() + "','" + od.getBackupSts() + "')";
                db.execute(sQuery);

                //Update Tabel terikat  
                if (od.getBaseType().equals(30)) {//AR Invoice
                    // A non-bonus line adds its total times 1.1 to the invoice's PaidToDate, e.g.
                    // 1000 adds 1100.
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `invoice` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*" + 1.1 + "),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    System.out.println("Isi BaseOpnQty=" + od.getBaseOpnQty() + ", Isi Quantity=" + od.getQuantity());
                    // When the credited quantity equals what was still open on the base line
                    // (baseOpnQty), the invoice line closes with OpenQty 0; otherwise its OpenQty
                    // drops by the quantity and stays open, e.g. open 5, credit 2 leaves 3.
                    // Double.equals compares exactly, so 2.0 matches only 2.0.
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `invoicedetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `invoicedetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    //Check status closed... 
                    ResultSet rscon = null;
                    // The invoice is reopened if any of its lines is still open, and closed
                    // otherwise.
                    sQuery = "Select linestatus from `invoicedetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        // Buka
                        sQuery = "Update `invoice` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        //closed
                        sQuery = "Update `invoice` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // Return-based lines get the same treatment against `return` and `returndetail1`.
                if (od.getBaseType().equals(29)) {//AR Return
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate+(" + od.getLineTotal() + "*" + 1.1 + "),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `returndetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `returndetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    //Check status closed... 
                    ResultSet rsrtr = null;
                    // The return's status is recomputed from its open lines in the same way.
                    sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        // Buka
                        sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        //closed
                        sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Replaces a stored line: when the quantity or warehouse check fires, it reverses the stored
     * line's base-document effect, then rewrites the row found by od.getLineNum() and applies the
     * new values to the base document exactly as insertDetail1 does. On SQLException it calls
     * RollBackTransaction itself and returns false.
     */
    private Boolean updateDetail1(DbBean db, creditmemodetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        // The stored row is read before the rewrite because the reversal needs the old base type,
        // entry, line, quantity and total.
        sQuery = "Select * from `creditmemodetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");

                String WhsCodeBef = rs.getString("whscode");
                rs.getString("itemcode");

                if (od.getQuantity() != QuantityBef || od.getWhsCode() != WhsCodeBef) {
                    //Update Tabel terikat  
                    if (BaseTypeBef.equals(30)) {//AR Invoice
                        // Invoice reversal: PaidToDate drops by the old total times 1.1, the old
                        // quantity goes back into OpenQty, and the line and invoice reopen; the
                        // apply step below closes them again if needed.
                        sQuery = "UPDATE `invoice` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*" + 1.1 + ") WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                        sQuery = "UPDATE `invoicedetail1` SET "
                                + " Linestatus='O',"
                                + " OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                        sQuery = "Update `invoice` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                    if (BaseTypeBef.equals(29)) {//AR Return
                        // For a return, PaidToDate is reduced only when the stored line was not a
                        // bonus line.
                        if (IsItemBnsBef.equalsIgnoreCase("N")) {
                            sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*" + 1.1 + "),BackupSts='N'"
                                    + "WHERE DocEntry=" + BaseEntryBef;

                            db.execute(sQuery);
                        }
                        sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' "
                                + "WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                        sQuery = "Update `return` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                // Every column except docEntry and lineNum is overwritten from od.
                sQuery = "UPDATE `creditmemodetail1` set"
                        + "`baseRef`='" + od.getBaseRef() + "',"
                        + "`baseType`='" + od.getBaseType() + "',"
                        + "`baseEntry`='" + od.getBaseEntry() + "',"
                        + "`baseLine`='" + od.getBaseLine() + "',"
                        + "`lineStatus`='" + od.getLineStatus() + "',"
                        + "`itemCode`='" + od.getItemCode() + "',"
                        + "`quantity`='" + od.getQuantity() + "',"
                        + "`openQty`='" + od.getOpenQty() + "',"
                        + "`cost`='" + od.getCost() + "',"
                        + "`priceCode`='" + od.getPriceCode() + "',"
                        + "`price`='" + od.getPrice() + "',"
                        + "`discPrcnt1`='" + od.getDiscPrcnt1() + "',"
                        + "`discPrcnt2`='" + od.getDiscPrcnt2() + "',"
                        + "`discPrcnt3`='" + od.getDiscPrcnt3() + "',"
                        + "`isItemBns`='" + od.getIsItemBns() + "',"
                        + "`lineTotal`='" + od.getLineTotal() + "',"
                        + "`whsCode`='" + od.getWhsCode() + "',"
                        + "`baseDocNum`='" + od.getBaseDocNum() + "',"
                        + "`visOrder`='" + od.getVisOrder() + "',"
                        + "`baseQty`='" + od.getBaseQty() + "',"
                        + "`baseOpnQty`='" + od.getBaseOpnQty() + "',"
                        + "`objType`='" + od.getObjType() + "',"
                        + "`pickQty`='" + od.getPickQty() + "',"
                        + "`backupSts`='" + od.getBackupSts() + "'"
                        + " Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);

                //Update Tabel terikat 
                if (od.getBaseType().equals(30)) {//AR INVOICE
                    // The apply step matches insertDetail1. Example: stored quantity 3 on an
                    // invoice line with OpenQty 2 is reversed to 5; a new quantity of 4 with
                    // baseOpnQty 5 does not match, so OpenQty becomes 1 and the line stays open.
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `invoice` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*" + 1.1 + "),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    System.out.println("Isi BaseOpnQty=" + od.getBaseOpnQty() + ", Isi Quantity=" + od.getQuantity());
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `invoicedetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `invoicedetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }

                    //Check status closed... 
                    ResultSet rscon = null;
                    // The invoice ends 'O' if any line is still open, else 'C'.
                    sQuery = "Select linestatus from `invoicedetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        // Buka
                        sQuery = "Update `invoice` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        //closed
                        sQuery = "Update `invoice` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                if (od.getBaseType().equals(29)) {//AR Return
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate+(" + od.getLineTotal() + "*" + 1.1 + "),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `returndetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `returndetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    //Check status closed... 
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        // Buka
                        sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        //closed
                        sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Removes one stored line after reversing its base-document effect. The delete sits inside the
     * same quantity or warehouse check as the reversal, so the row is removed only when that check
     * fires; the method returns true whenever no SQLException occurs, whether or not a row was
     * removed.
     */
    private Boolean deleteDetail1(DbBean db, creditmemodetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `creditmemodetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");

                String WhsCodeBef = rs.getString("whscode");
                rs.getString("itemcode");

                if (od.getQuantity() != QuantityBef || od.getWhsCode() != WhsCodeBef) {
                    //Update Tabel terikat  
                    if (BaseTypeBef.equals(30)) {//AR Invoice
                        // Invoice reversal sets the invoice to 'O' directly, without rechecking
                        // its other lines.
                        sQuery = "UPDATE `invoice` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*" + 1.1 + ") WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                        sQuery = "UPDATE `invoicedetail1` SET "
                                + " Linestatus='O',"
                                + " OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                        sQuery = "Update `invoice` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                    if (BaseTypeBef.equals(29)) {//AR Return
                        if (IsItemBnsBef.equalsIgnoreCase("N")) {
                            sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*" + 1.1 + "),BackupSts='N'"
                                    + "WHERE DocEntry=" + BaseEntryBef;

                            db.execute(sQuery);
                        }
                        sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' "
                                + "WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);

                        //Check status closed... 
                        ResultSet rsrtr = null;
                        // The return's status is recomputed from its open lines, looked up by
                        // od.getBaseEntry(), after the quantity has been returned.
                        sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            // Buka
                            sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            //closed
                            sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }

                    // The row is deleted only after its base effects have been reversed.
                    sQuery = "DELETE FROM `creditmemodetail1`  Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                    db.execute(sQuery);
                }
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * GrandTotal sets this through setTaxReport, and both header writes in doUpdate store it.
     */
    public Double getTaxReport() {
        return taxReport;
    }

    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }
}
