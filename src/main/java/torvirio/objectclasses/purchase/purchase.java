/*
 * Holds one purchase order header with its detail lines and saves it through SQL strings run on
 * the DbBean from appsettinghandler. InitData loads a header, joined with supplier and preference
 * data, and then its lines. Insert puts the object into new-document mode so that the next
 * doUpdate inserts instead of updating. doUpdate, doDelete and the private detail helpers keep
 * three other things in step with the order: the supplier's ordersBal, inventory OnOrder per item
 * and warehouse, and the open quantity and status of any base lines that the order's lines point
 * at. exportToText writes the loaded order to a tab-separated file, one row per line, through the
 * shared out writer.
 */
package torvirio.objectclasses.purchase;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

public class purchase {

    /**
     * Key of the header row, and every detail statement filters on it. In insert mode doUpdate
     * assigns it as MAX(docentry)+1, so it means nothing until InitData or doUpdate sets it.
     */
    private Integer docEntry;
    /**
     * In insert mode doUpdate unboxes this with equals(0), so a caller must set it before saving.
     * A value of 0 asks for the next number from preference.poDocNUm.
     */
    private Integer docNum;
    private String printed = "N";
    /**
     * The insert statement always writes 'O' whatever this holds. Only the update path writes this
     * field.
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
     * GrandTotal charges tax only when this is above zero. Otherwise the tax amount stays 0 and
     * the after-tax amount equals the before-tax amount.
     */
    private Double taxPercent = 0.0;
    /**
     * After GrandTotal this is the plain sum of quantity times price over the lines it counts.
     * Unlike the other totals it is not rounded.
     */
    private Double totalAmount = 0.0;
    private Double discAmount = 0.0;
    private Double bfrTaxAmount = 0.0;
    private Double taxAmount = 0.0;
    private Double aftTaxAmount = 0.0;
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    /**
     * fillme reads this column, but neither the insert nor the update statement writes it back.
     */
    private String receiptNo = "N";
    private Double discSumP1 = 0.0;
    private Double discSumP2 = 0.0;
    private Double discSumP3 = 0.0;
    private Double paidToDate = 0.0;
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * There is no setter. Only fillme changes this value; the insert writes it and the header
     * update leaves the stored value alone.
     */
    private Integer objType = 31;

    private String termCode;
    private Double payment = 0.0;
    //Audit
    private String auditDate;
    private String auditUser;
    private String backupSts = "N";
    //Company info
    private String CmpnyID;
    private String CustmrName;
    private String Address;
    private String AddrCode;
    private String ShipToAddr;
    private String serverNMDest;
    /**
     * Each line's getDocEntry value is read as a row-state flag: doUpdate maps 1, 2 and 3 to
     * insert, update and delete, and GrandTotal leaves out lines flagged 3.
     */
    private purchasedetail1col detail1 = new purchasedetail1col();
    /**
     * CreateFile opens this writer, SetData writes to it, and exportToText flushes and closes it,
     * so those three calls must run in that order.
     */
    BufferedWriter out = null;
    /**
     * Fetched once when the object is built. InitData hands the same instance to the detail
     * collection it creates.
     */
    public DbBean db = appsettinghandler.getDb();
    public Main m = new Main();
    /**
     * A value of 1, set by Insert, sends doUpdate down the insert path. Any other value takes the
     * update path, and doUpdate resets it to 0 after commit. Several methods declare a local
     * Boolean status that hides this field.
     */
    public Integer status = 0;
    /**
     * A scratch buffer shared by the methods here. Each statement overwrites it, so after a call
     * it holds the last SQL text built.
     */
    private String sQuery = "";

    /**
     * Doubles each backslash and each single quote, so ab'c becomes ab''c and a\b becomes a\\b,
     * and the value can sit inside a quoted SQL literal. String.valueOf turns null into the text
     * "null".
     */
    private static String sqlText(Object v) {
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }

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

    public purchasedetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(purchasedetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Copies one joined row into the fields and returns true only if every column read succeeds.
     * Under JDBC, a NULL numeric column reads as 0 or 0.0. If a column is missing, the fields read
     * before it stay set, the stack trace is printed and false is returned.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            setDocEntry(rs.getInt("docEntry"));
            setDocNum(rs.getInt("docNum"));
            setprinted(rs.getString("printed"));
            setDocStatus(rs.getString("docStatus"));
            setDocDate(rs.getString("docDate"));
            setDocDueDate(rs.getString("docDueDate"));
            setWhsCode(rs.getString("whsCode"));
            setPriceCode(rs.getString("priceCode"));
            setCustmrCode(rs.getString("custmrCode"));
            setShipToCode(rs.getString("shipToCode"));
            setBillToCode(rs.getString("billToCode"));
            setSlPrsnCode(rs.getString("slPrsnCode"));
            setClctrCode(rs.getString("clctrCode"));
            setTaxPercent(rs.getDouble("taxPercent"));
            setTotalAmount(rs.getDouble("totalAmount"));
            setDiscAmount(rs.getDouble("discAmount"));
            setBfrTaxAmount(rs.getDouble("bfrTaxAmount"));
            setTaxAmount(rs.getDouble("taxAmount"));
            setAftTaxAmount(rs.getDouble("aftTaxAmount"));
            setPkpSts(rs.getString("pkpSts"));
            setNpwpNo(rs.getString("npwpNo"));
            setNpwpDate(rs.getString("npwpDate"));
            setReceiptNo(rs.getString("receiptNo"));
            setDiscSumP1(rs.getDouble("discSumP1"));
            setDiscSumP2(rs.getDouble("discSumP2"));
            setDiscSumP3(rs.getDouble("discSumP3"));
            setPaidToDate(rs.getDouble("paidToDate"));
            setRef1(rs.getString("ref1"));
            setRef2(rs.getString("ref2"));
            setComments(rs.getString("comments"));
            objType = rs.getInt("objType");
            setTermCode(rs.getString("termCode"));
            setPayment(rs.getDouble("payment"));
            setAuditDate(rs.getString("auditDate"));
            setAuditUser(rs.getString("auditUser"));
            setBackupSts(rs.getString("backupSts"));
            // The cmpnyid, cmpnyName, Address and serverNMDest names match the aliases and joined
            // columns in InitData's query. A row read from any other query needs the same columns.
            CmpnyID = rs.getString("cmpnyid");
            CustmrName = rs.getString("cmpnyName");
            Address = rs.getString("Address");
            // AddrCode is fixed at "000" and ShipToAddr copies Address, so the export always shows
            // the same address in both columns.
            AddrCode = "000";
            ShipToAddr = Address;
            serverNMDest = rs.getString("serverNMDest");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }


        return result;
    }

    /**
     * Key2, when not empty, takes precedence and selects by docnum. Otherwise a non-empty Key1
     * selects by docentry. When both are empty there is no filter and the first row returned is
     * loaded. Returns true only when a row was found, filled and its lines requested.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    // The left join keeps the order when no supplier matches, and cmpnyid and
                    // serverNMDest are then NULL. The cross join with preference adds the company
                    // name and address to every row.
                    sQuery = "Select s.bpcustmrcode as cmpnyid,s.serverNMDest,p.cmpnyName,p.address,po.* from purchaseorder po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p";
                } else {
                    sQuery = "Select s.bpcustmrcode as cmpnyid,s.serverNMDest,p.cmpnyName,p.address,po.* from purchaseorder po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select s.bpcustmrcode as cmpnyid,s.serverNMDest,p.cmpnyName,p.address,po.* from purchaseorder po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docnum=" + Key2 + "";
            }
            // Only the first row is used. The && means a failed fillme skips loading the lines.
            rs = db.executeQuery(sQuery);
            if (rs.next() && fillme(rs)) {
                // Replaces the current line collection with a new one bound to the same db, then
                // asks it to InitData with the docEntry just read.
                setDetail1(new purchasedetail1col(db));
                getDetail1().InitData(getDocEntry());
                status = true;
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;

    }

    /**
     * Puts the object into insert mode and clears the lines with an empty collection. It always
     * returns true, and nothing is written until doUpdate.
     */
    public Boolean Insert() {
        status = 1;
        setDetail1(new purchasedetail1col());

        return true;
    }

    /**
     * Returns true, after showing a dialog, when any row of purchasereceivedetail1 has this
     * docEntry as its baseentry. doDelete uses that to refuse deletion. A query failure is printed
     * and counts as false.
     */
    private Boolean isNextDocExist() {
        Boolean status = false;
        ResultSet rs = null;
        try {
            String sQuery = "select * from `purchasereceivedetail1` where baseentry=" + getDocEntry();
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Purchase Order if Receiving Entry Exists exist");
                status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Recomputes the header totals from the in-memory lines after doUpdate has written them. The
     * totals are stored through m.CNomor, which gets the rounded values as strings, and doUpdate
     * then writes them to the header row.
     */
    private void GrandTotal() {
        double ttlbdisc = 0.0;
        double ttladisc = 0.0;
        double ttldiscp1 = 0.0;
        double ttldiscp2 = 0.0;
        double ttldiscp3 = 0.0;
        double ttlvatsum = 0.0;
        double linetotal = 0.0;
        double discp1 = 0.0;
        double discp2 = 0.0;
        double discp3 = 0.0;
        double ttldisc = 0.0;


        int row = 0;
        int rowCount = detail1.size();
        for (row = 0; row < rowCount; row++) {
            // Lines flagged 3 for deletion are left out, so a removed line no longer counts in the
            // totals.
            if (!detail1.get(row).getDocEntry().equals(3)) {
                // Both percentage discounts are taken from the same undiscounted line total, not
                // one after the other. Quantity 2 at price 50 gives 100; 10% and 5% give 10 and 5,
                // so the line is discounted by 15.
                linetotal = detail1.get(row).getQuantity() * detail1.get(row).getPrice();
                ttlbdisc = ttlbdisc + linetotal;
                discp1 = linetotal * (detail1.get(row).getDiscPrcnt1() / 100);
                ttldiscp1 = ttldiscp1 + discp1;
                discp2 = linetotal * (detail1.get(row).getDiscPrcnt2() / 100);
                ttldiscp2 = ttldiscp2 + discp2;
                if (detail1.get(row).getDiscPrcnt3() > 0) {
                    discp3 = linetotal * (100 / 100);
                    ttldiscp3 = ttldiscp3 + discp3;
                }
            }
        }

        // Continuing the example with no third discount: ttldisc is 15 and ttladisc is 85. With
        // taxPercent 10 the tax is 8.5, and Math.round makes it 9.
        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;
        if (getTaxPercent() > 0) {
            ttlvatsum = ttladisc * getTaxPercent() / 100;
            ttlvatsum = Math.round(ttlvatsum);
        } else {
            double vat = ttladisc / 1.1 / 10;
            vat = Math.round(vat);
        }

        setTotalAmount(ttlbdisc);

        // Math.round rounds halves up, so 8.5 becomes 9. The after-tax figure is rounded from the
        // unrounded sum: round(85 + 9) gives 94.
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
     * Saves the header and lines in one transaction. The path depends on the status field: 1
     * inserts a new order, and any other value updates the stored one. Returns true once any
     * detail helper has returned true, so an order with no lines returns false even though its
     * header was written.
     */
    public Boolean doUpdate() {

        Boolean result = false;
        ResultSet rs = null;
        try {

            // Dates are normalised to yyyy-MM-dd before any SQL is built. The audit fields are set
            // to the current date and the logged-on employee on every save.
            docDate = GlobalUtils.formatDate(docDate, "yyyy-MM-dd");
            docDueDate = GlobalUtils.formatDate(docDueDate, "yyyy-MM-dd");
            npwpDate = GlobalUtils.formatDate("", "yyyy-MM-dd");
            auditDate = GlobalUtils.formatDate(m.getCurrentDate(), "yyyy-MM-dd");
            auditUser = m.getUsrLogOnInfo().getEmplCode();
            Integer i = 0;
            Integer dtlsts = 0;
            if (status.equals(1)) {
                db.BeginTransaction();
                // On an empty table MAX gives NULL, which getInt reads as 0, so the first order
                // gets docEntry 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `purchaseorder`");

                if (rs != null) {
                    rs.next();
                    docEntry = rs.getInt("docentry") + 1;
                    // The number is taken from preference.poDocNUm plus one and written back
                    // inside the same transaction. A stored counter of 41 gives this order 42 and
                    // leaves 42 in preference.
                    if (this.docNum.equals(0)) {
                        rs = db.executeQuery("SELECT poDocNUm as Docnum from `preference`");
                        if (rs != null) {
                            rs.next();
                            if (this.docNum > 0) {
                                this.docNum = this.docNum;
                            } else {
                                this.docNum = rs.getInt("Docnum");
                                this.docNum++;
                                sQuery = "Update `preference` set `poDocNUm`=" + this.docNum + ",`backupSts`='N'";
                                db.execute(sQuery);
                            }

                        }
                    }
                    // The header is written with whatever totals the object holds now. GrandTotal
                    // replaces them a few steps later, once the lines are in.
                    sQuery = "INSERT INTO `purchaseorder` ( `docentry`,"
                            + "`docNum` ,"
                            + " `printed` ,"
                            + " `docStatus` ,"
                            + " `docDate` ,"
                            + "`docDueDate` ,"
                            + " `whsCode` ,"
                            + " `priceCode` ,"
                            + " `custmrCode` ,"
                            + " `slPrsnCode` ,"
                            + " `clctrCode` ,"
                            + "`taxPercent` ,"
                            + " `totalAmount` ,"
                            + " `discAmount` ,"
                            + " `bfrTaxAmount` ,"
                            + " `taxAmount` ,"
                            + " `aftTaxAmount` ,"
                            + " `pkpSts` ,"
                            + " `npwpNo` ,"
                            + " `npwpDate` ,"
                            + " `discSumP1` ,"
                            + " `discSumP2` ,"
                            + "`discSumP3` ,"
                            + " `paidToDate` ,"
                            + " `ref1` ,"
                            + " `ref2` ,"
                            + " `comments` ,"
                            + " `objType` ,"
                            + " `termCode` ,"
                            + " `payment` ,"
                            + " `auditDate` ,"
                            + " `auditUser` ,"
                            + " `backupSts` "
                            + ")VALUES ("
                            + "'" + docEntry + "',"
                            + "'" + this.docNum + "',"
                            + " '" + printed + "', "
                            + "'O', "
                            + "'" + docDate + "', "
                            + "'" + docDueDate + "', "
                            + "'" + whsCode + "', "
                            + "'" + priceCode + "', "
                            + "'" + sqlText(custmrCode) + "', "
                            + "'" + slPrsnCode + "', "
                            + "'" + clctrCode + "', "
                            + "'" + taxPercent + "', "
                            + "'" + totalAmount + "', "
                            + "'" + discAmount + "', "
                            + "'" + bfrTaxAmount + "', "
                            + "'" + taxAmount + "', "
                            + "'" + aftTaxAmount + "', "
                            + "'" + pkpSts + "', "
                            + "'" + npwpNo + "', "
                            + "'" + npwpDate + "', "
                            + "'" + discSumP1 + "', "
                            + "'" + discSumP2 + "', "
                            + "'" + discSumP3 + "', "
                            + "'" + paidToDate + "', "
                            + "'" + sqlText(ref1) + "', "
                            + "'" + sqlText(ref2) + "', "
                            + "'" + sqlText(comments) + "', "
                            + "'" + objType + "', "
                            + "'" + termCode + "', "
                            + "'" + payment + "',"
                            + "'" + auditDate + "' , "
                            + "'" + auditUser + "', "
                            + "'" + backupSts + "')";
                    db.execute(sQuery);
                    i = 0;
                    // Every line goes through insertDetail1 whatever its flag, because on a new
                    // order none of its lines are stored yet.
                    for (i = 0; i < detail1.size(); i++) {
                        if (insertDetail1(db, detail1.get(i))) {
                            result = true;
                        }
                    }
                    // GrandTotal must run after the lines are written, and the header is then
                    // updated with the recomputed amounts.
                    GrandTotal();
                    sQuery = "UPDATE `purchaseorder` set "
                            + "`totalAmount`='" + totalAmount + "',"
                            + "`discAmount`='" + discAmount + "',"
                            + "`bfrTaxAmount`='" + bfrTaxAmount + "',"
                            + "`taxAmount`='" + taxAmount + "',"
                            + "`aftTaxAmount`='" + aftTaxAmount + "',"
                            + "`discSumP1`='" + discSumP1 + "',"
                            + "`discSumP2`='" + discSumP2 + "',"
                            + "`discSumP3`='" + discSumP3 + "'  where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    // Adds this order's after-tax amount to the supplier's ordersBal and marks the
                    // supplier for backup.
                    sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `suppCode`='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
                }
                // status goes back to 0, so a later doUpdate on this object updates instead of
                // inserting again.
                db.CommitTransaction();
                status = 0;
            } else {
                db.BeginTransaction();
                // Reads the stored header first, because the old supplier and old after-tax amount
                // are needed to reverse the balance before anything is overwritten.
                rs = db.executeQuery("SELECT * From `purchaseorder` where docentry='" + docEntry + "'");
                if (rs != null) {
                    rs.next();
                    // The old amount is taken from the supplier saved on the row, so when the
                    // order's supplier changes, the old supplier's balance goes down and the new
                    // one's goes up.
                    sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `suppCode`='" + sqlText(rs.getString("custmrCode")) + "'";
                    db.execute(sQuery);
                    // docNum and objType are not part of this update, so the stored values stay as
                    // they are.
                    sQuery = "UPDATE `purchaseorder` set "
                            + "`printed`='" + printed + "',"
                            + "`docStatus`='" + docStatus + "',"
                            + "`docDate`='" + docDate + "',"
                            + "`docDueDate`='" + docDueDate + "',"
                            + "`whsCode`='" + whsCode + "',"
                            + "`priceCode`='" + priceCode + "',"
                            + "`custmrCode`='" + sqlText(custmrCode) + "',"
                            + "`slPrsnCode`='" + slPrsnCode + "',"
                            + "`clctrCode`='" + clctrCode + "',"
                            + "`taxPercent`='" + taxPercent + "',"
                            + "`totalAmount`='" + totalAmount + "',"
                            + "`discAmount`='" + discAmount + "',"
                            + "`bfrTaxAmount`='" + bfrTaxAmount + "',"
                            + "`taxAmount`='" + taxAmount + "',"
                            + "`aftTaxAmount`='" + aftTaxAmount + "',"
                            + "`pkpSts`='" + pkpSts + "',"
                            + "`npwpNo`='" + npwpNo + "',"
                            + "`npwpDate`='" + npwpDate + "',"
                            + "`discSumP1`='" + discSumP1 + "',"
                            + "`discSumP2`='" + discSumP2 + "',"
                            + "`discSumP3`='" + discSumP3 + "',"
                            + "`paidToDate`='" + paidToDate + "',"
                            + "`ref1`='" + sqlText(ref1) + "',"
                            + "`ref2`='" + sqlText(ref2) + "',"
                            + "`comments`='" + sqlText(comments) + "',"
                            + "`termCode`='" + termCode + "',"
                            + "`payment`='" + payment + "',"
                            + "`auditDate`='" + auditDate + "',"
                            + "`auditUser`='" + auditUser + "',"
                            + "`backupSts`='" + backupSts + "' where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `suppCode`='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
                    // Each line is handled by its flag, and lines with any flag other than 1, 2 or
                    // 3 are not touched. Stored lines that are missing from the collection are
                    // left in place.
                    for (i = 0; i <= detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getDocEntry();
                        // Writes each line's flag and index to standard output.
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            case 1://Insert
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2://Update
                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3://Delete
                                if (deleteDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                        }
                    }
                    // The totals are recomputed from the lines as they now stand, with flagged
                    // deletions left out, and then written to the header.
                    GrandTotal();
                    sQuery = "UPDATE `purchaseorder` set "
                            + "`totalAmount`='" + totalAmount + "',"
                            + "`discAmount`='" + discAmount + "',"
                            + "`bfrTaxAmount`='" + bfrTaxAmount + "',"
                            + "`taxAmount`='" + taxAmount + "',"
                            + "`aftTaxAmount`='" + aftTaxAmount + "',"
                            + "`discSumP1`='" + discSumP1 + "',"
                            + "`discSumP2`='" + discSumP2 + "',"
                            + "`discSumP3`='" + discSumP3 + "'  where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `suppCode`='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
                }
                db.CommitTransaction();
                status = 0;
            }


        } catch (SQLException ex) {
            // Rolls back on a SQL failure and leaves the status field unchanged, so calling
            // doUpdate again takes the same branch.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes the order unless a receiving row refers to it. For each in-memory line it undoes the
     * line's effect on its base line and on inventory, then removes the line, and finally removes
     * the header and commits. Returns true only when every statement succeeded.
     */
    public Boolean doDelete() {
        Boolean status = false;
        if (isNextDocExist()) {
            return false;
        }
        try {
            int i = 0;
            // Works from the values held in memory, not from the stored rows, so the collection
            // should be the one loaded by InitData.
            for (i = 0; i < getDetail1().size(); i++) {
                purchasedetail1 od = getDetail1().get(i);
                Integer BaseTypeBef = od.getBaseType();
                String LineStatusBef = od.getIsItemBns();
                Double LineTotalBef = od.getLineTotal();
                Integer BaseEntryBef = od.getBaseEntry();
                Double BaseOpnQtyBef = od.getBaseOpnQty();
                Double QuantityBef = od.getQuantity();
                Integer BaseLineBef = od.getBaseLine();
                String WhsCodeBef = od.getWhsCode();
                String ItemCodeBef = od.getItemCode();

                // For a line whose baseType is 31, the base line gets back the quantity this line
                // took. If the line had taken all of it, the base line is reopened with OpenQty
                // equal to its full Quantity. Otherwise quantity and amount are added back: base
                // OpenQty 6 plus a quantity of 4 gives 10 again.
                if (BaseTypeBef.equals(31)) {
                    if (BaseOpnQtyBef.equals(QuantityBef)) {
                        sQuery = "Update `purchaseorderdetail1` SET LineStatus='O',OpenQty=Quantity,OpenSum=LineTotal,BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;
                    // The base document's docstatus becomes 'O' if any of its lines is still open,
                    // and 'C' if none is. The same check follows every change to a base line in
                    // this class.
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }
                // Takes this line's quantity off OnOrder for the item and warehouse it was ordered
                // into.
                sQuery = "update `inventory` SET OnOrder=OnOrder-" + QuantityBef + ",BackupSts='N' WHERE ItemCode='" + ItemCodeBef + "' AND WhsCode='" + WhsCodeBef + "'";
                db.execute(sQuery);

                sQuery = "Delete from `purchaseorderdetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
                db.execute(sQuery);

            }
            // The header is deleted only after every line has been handled inside the loop.
            sQuery = "Delete from `purchaseorder` where docentry=" + docEntry;
            db.execute(sQuery);
            db.CommitTransaction();
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Writes one new line under the current docEntry, then takes its quantity from the base line,
     * if it has one, and adds it to inventory OnOrder. docEntry must already be set, which
     * doUpdate does before calling this.
     */
    private Boolean insertDetail1(DbBean db, purchasedetail1 od) {
        Boolean status = false;

        ResultSet rs = null;
        try {
            // The new line number is the highest stored one plus one, and on a header with no
            // lines the NULL maximum reads as 0, giving 1. Lines inserted one after another in the
            // same transaction therefore number 1, 2, 3 and on.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `purchaseorderdetail1` where docentry=" + docEntry + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;
                // A new line starts with all of its quantity open.
                od.setOpenQty(od.getQuantity());
                sQuery = "INSERT INTO `purchaseorderdetail1` (`docEntry`,"
                        + "`lineNum`,"
                        + "`baseRef`,"
                        + "`baseType`,"
                        + "`baseEntry`,"
                        + "`baseLine`,"
                        + "`lineStatus`,"
                        + "`itemCode`,"
                        + "`quantity`,"
                        + "`openQty`,"
                        + "`cost`,"
                        + "`price`,"
                        + "`discPrcnt1`,"
                        + "`discPrcnt2`,"
                        + "`discPrcnt3`,"
                        + "`isItemBns`,"
                        + "`lineTotal`,"
                        + "`whsCode`,"
                        + "`baseDocNum`,"
                        + "`visOrder`,"
                        + "`baseQty`,"
                        + "`baseOpnQty`,"
                        + "`objType`,"
                        + "`pickQty`,"
                        + "`backupSts`)"
                        + "VALUES ("
                        + "'" + docEntry + "',"
                        + "'" + iLinenum + "',"
                        + "'" + od.getBaseRef() + "',"
                        + "'" + od.getBaseType() + "',"
                        + "'" + od.getBaseEntry() + "',"
                        + "'" + od.getBaseLine() + "',"
                        + "'" + od.getLineStatus() + "',"
                        + "'" + od.getItemCode() + "',"
                        + "'" + od.getQuantity() + "',"
                        + "'" + od.getOpenQty() + "',"
                        + "'" + od.getCost() + "',"
                        + "'" + od.getPrice() + "',"
                        + "'" + od.getDiscPrcnt1() + "',"
                        + "'" + od.getDiscPrcnt2() + "',"
                        + "'" + od.getDiscPrcnt3() + "',"
                        + "'" + od.getIsItemBns() + "',"
                        + "'" + od.getLineTotal() + "',"
                        + "'" + od.getWhsCode() + "',"
                        + "'" + od.getBaseDocNum() + "',"
                        + "'" + od.getVisOrder() + "',"
                        + "'" + od.getBaseQty() + "',"
                        + "'" + od.getBaseOpnQty() + "',"
                        + "'" + od.getObjType() + "',"
                        + "'" + od.getPickQty() + "',"
                        + "'" + od.getBackupSts() + "')";
                db.execute(sQuery);
                // When the line takes from a base line with baseType 31, the base line is closed
                // with nothing open if this quantity equals the base's open quantity. Otherwise
                // the quantity and amount are subtracted: base open 10 minus a quantity of 4
                // leaves 6. Double.equals compares the values exactly.
                if (od.getBaseType().equals(31)) {
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "Update `purchaseorderdetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // Adds the ordered quantity to OnOrder for the line's item and warehouse.
                sQuery = "update `inventory` SET OnOrder=OnOrder+" + od.getQuantity() + ",BackupSts='N' WHERE ItemCode='" + od.getItemCode() + "' AND WhsCode='" + od.getWhsCode() + "'";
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
     * Changes one stored line in three steps: undo the stored line's effects, overwrite the row,
     * then apply the new values' effects. The undo must come first, because the stored row is the
     * only record of the old quantity, base line, item and warehouse.
     */
    private Boolean updateDetail1(DbBean db, purchasedetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        // The row is matched by docEntry and the line's line number, so od.getLineNum must name a
        // stored line.
        sQuery = "Select * from `purchaseorderdetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();

                Integer BaseTypeBef = rs.getInt("basetype");
                String LineStatusBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                // Reverses the stored line's hold on its base line, using the same rule as
                // doDelete: a line that had taken all of the base quantity reopens it in full, and
                // otherwise quantity and amount are added back.
                if (BaseTypeBef.equals(31)) {
                    if (BaseOpnQtyBef.equals(QuantityBef)) {
                        sQuery = "Update `purchaseorderdetail1` SET LineStatus='O',OpenQty=Quantity,OpenSum=LineTotal,BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                // Removes the old quantity from the old item and warehouse. If the item or
                // warehouse changed, the right OnOrder row is still adjusted.
                sQuery = "update `inventory` SET OnOrder=OnOrder-" + QuantityBef + ",BackupSts='N' WHERE ItemCode='" + ItemCodeBef + "' AND WhsCode='" + WhsCodeBef + "'";
                db.execute(sQuery);

                // Writes the new values. openQty is taken from the line object as it is; it is not
                // reset the way insertDetail1 resets it.
                sQuery = "UPDATE `purchaseorderdetail1` set"
                        + "`baseRef`='" + od.getBaseRef() + "',"
                        + "`baseType`='" + od.getBaseType() + "',"
                        + "`baseEntry`='" + od.getBaseEntry() + "',"
                        + "`baseLine`='" + od.getBaseLine() + "',"
                        + "`lineStatus`='" + od.getLineStatus() + "',"
                        + "`itemCode`='" + od.getItemCode() + "',"
                        + "`quantity`='" + od.getQuantity() + "',"
                        + "`openQty`='" + od.getOpenQty() + "',"
                        + "`cost`='" + od.getCost() + "',"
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
                        + "`backupSts`='" + od.getBackupSts() + "' Where `docEntry`=" + docEntry
                        + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);
                // Applies the new values to the base line, possibly a different one, by the same
                // rule as insertDetail1.
                if (od.getBaseType().equals(31)) {
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "Update `purchaseorderdetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // Adds the new quantity to OnOrder under the new item and warehouse.
                sQuery = "update `inventory` SET OnOrder=OnOrder+" + od.getQuantity() + ",BackupSts='N' WHERE ItemCode='" + od.getItemCode() + "' AND WhsCode='" + od.getWhsCode() + "'";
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
     * Removes one stored line after reading it back, undoing its hold on the base line and its
     * OnOrder quantity with the stored values, not the in-memory ones.
     */
    private Boolean deleteDetail1(DbBean db, purchasedetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `purchaseorderdetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String LineStatusBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                if (BaseTypeBef.equals(31)) {
                    if (BaseOpnQtyBef.equals(QuantityBef)) {
                        sQuery = "Update `purchaseorderdetail1` SET LineStatus='O',OpenQty=Quantity,OpenSum=LineTotal,BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorderdetail1` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                sQuery = "update `inventory` SET OnOrder=OnOrder-" + QuantityBef + ",BackupSts='N' WHERE ItemCode='" + ItemCodeBef + "' AND WhsCode='" + WhsCodeBef + "'";
                db.execute(sQuery);

                // The row is deleted only after its stored values have been used to reverse its
                // effects.
                sQuery = "DELETE FROM `purchaseorderdetail1`  Where `docEntry`=" + docEntry
                        + " and `lineNum`=" + od.getLineNum() + "";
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
     * Marks the header as exported by setting expsts to 'Y'. result is never set to true, so the
     * method returns false on every path, and exportToText does not check the value.
     */
    public Boolean updatestatusexport() {
        Boolean result = false;
        try {
            sQuery = "Update purchaseorder set expsts='Y' where docentry=" + this.getDocEntry();
            db.execute(sQuery);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the order to a temporary file under sFilePath/temp, marks the header as exported and
     * moves the file into sFilePath with m.MoveFile. Returns true once the file was created and
     * its rows written, even if the flush, close or move later fails.
     */
    public Boolean exportToText(String sFilePath, Boolean usedUCode) {
        Boolean status = false;
        System.out.println("sFilePath=this.getServerNMDest():" + this.getServerNMDest());
        // A blank path falls back to serverNMDest, which fillme took from the supplier joined to
        // the order.
        if (sFilePath.trim().equalsIgnoreCase("")) {
            sFilePath = this.getServerNMDest();
        }
        // The file name is built from docNum and company ID: a path of /out, docNum 12 and company
        // C1 give /out/temp/12_C1.txt. SetData runs only if CreateFile succeeded.
        if (CreateFile(sFilePath + "/temp/" + this.getDocNum() + "_" + getCmpnyID() + ".txt") && SetData(usedUCode)) {
            try {
                // The buffer is flushed before the export flag is set, and the file is closed
                // before it is moved.
                out.flush();
                updatestatusexport();
                out.close();
                m.MoveFile(sFilePath + "/temp/" + this.getDocNum() + "_" + getCmpnyID() + ".txt", sFilePath);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            status = true;
        }
        return status;
    }

    /**
     * Opens the shared writer, replacing any existing file at that path, and writes the heading
     * line. The heading has 39 tab-separated names ending in a tab, in the same order as the
     * values SetData writes.
     */
    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try {
            out = new BufferedWriter(new FileWriter(sFilePath));
            String sFields = "CmpnyID\tDocnum\tDocdate\tDocDueDate\twhscode\t"
                    + "PriceCode\tCustmrCode\tCustmrName\tAddress\t"
                    + "AddrCode\tShipToAddr\tSlPrsnCode\tClctrCode\t"
                    + "VatPercent\tVatSum\tDiscSumP1\tDiscSumP2\t"
                    + "DiscSumP3\tDocTotal\t"
                    + "TermCode\tRef1\tRef2\t"
                    + "ObjType\tDocentry\tLineNum\tQuantity\t"
                    + "ItemCode\tDscription\tOpenQty\t"
                    + "Cost\tPrice\tDiscPrcnt1\t"
                    + "DiscPrcnt2\tDiscPrcnt3\tIsItemBns\t"
                    + "LineTotal\tPickQty\tWhsCode\tShipdate\t";

            out.write(sFields);
            out.newLine();
            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Chooses which code goes in the ItemCode column: the line's universal code when usedUCode is
     * true, otherwise its item code.
     */
    private String getItemForExport(String itemcode, String uncode, Boolean usedUCode) {
        String result = itemcode;
        if (usedUCode) {
            result = uncode;
        }
        return result;
    }

    /**
     * Writes one row for each line, with the header fields repeated on every row. An order without
     * lines still returns true, which leaves a file holding only the heading.
     */
    private Boolean SetData(Boolean usedUCode) {
        Boolean status = false;

        try {
            Integer iarr = new Integer(0);
            if (detail1.size() > 0) {

                for (iarr = 0; iarr < detail1.size(); iarr++) {
                    // By position, VatPercent gets taxPercent, VatSum gets taxAmount, DocTotal
                    // gets aftTaxAmount and Shipdate gets docDate. Null fields come out as the
                    // text "null", and a tab inside any value would shift the columns after it.
                    String sValue = getCmpnyID() + "\t"
                            + getDocNum() + "\t"
                            + getDocDate() + "\t"
                            + getDocDueDate() + "\t"
                            + getWhsCode() + "\t"
                            + getPriceCode() + "\t"
                            + getCustmrCode() + "\t"
                            + getCustmrName() + "\t"
                            + getAddress() + "\t"
                            + getAddrCode() + "\t"
                            + getShipToAddr() + "\t"
                            + getSlPrsnCode() + "\t"
                            + getClctrCode() + "\t"
                            + getTaxPercent() + "\t"
                            + getTaxAmount() + "\t"
                            + getDiscSumP1() + "\t"
                            + getDiscSumP2() + "\t"
                            + getDiscSumP3() + "\t"
                            + getAftTaxAmount() + "\t"
                            + getTermCode() + "\t"
                            + getRef1() + "\t"
                            + getRef2() + "\t"
                            + detail1.get(iarr).getObjType() + "\t"
                            + detail1.get(iarr).getDocEntry() + "\t"
                            + detail1.get(iarr).getLineNum() + "\t"
                            + detail1.get(iarr).getQuantity() + "\t"
                            + getItemForExport(detail1.get(iarr).getItemCode(), detail1.get(iarr).getUniversalCode(), usedUCode) + "\t"
                            + detail1.get(iarr).getDscription() + "\t"
                            + detail1.get(iarr).getOpenQty() + "\t"
                            + detail1.get(iarr).getCost() + "\t"
                            + detail1.get(iarr).getPrice() + "\t"
                            + detail1.get(iarr).getDiscPrcnt1() + "\t"
                            + detail1.get(iarr).getDiscPrcnt2() + "\t"
                            + detail1.get(iarr).getDiscPrcnt3() + "\t"
                            + detail1.get(iarr).getIsItemBns() + "\t"
                            + detail1.get(iarr).getLineTotal() + "\t"
                            + detail1.get(iarr).getPickQty() + "\t"
                            + detail1.get(iarr).getWhsCode() + "\t"
                            + getDocDate() + "\t";
                    out.write(sValue);
                    out.newLine();
                }

            }


            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public String getCmpnyID() {
        return CmpnyID;
    }

    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
    }

    public String getCustmrName() {
        return CustmrName;
    }

    public void setCustmrName(String CustmrName) {
        this.CustmrName = CustmrName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddrCode() {
        return AddrCode;
    }

    public void setAddrCode(String AddrCode) {
        this.AddrCode = AddrCode;
    }

    public String getShipToAddr() {
        return ShipToAddr;
    }

    public void setShipToAddr(String ShipToAddr) {
        this.ShipToAddr = ShipToAddr;
    }

    public String getServerNMDest() {
        return serverNMDest;
    }

    public void setServerNMDest(String serverNMDest) {
        this.serverNMDest = serverNMDest;
    }
}
