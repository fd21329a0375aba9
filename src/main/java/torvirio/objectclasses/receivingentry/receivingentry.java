/*
 * Loads, saves and deletes one purchase receipt header stored in purchasereceive, together with
 * its line collection, and keeps inventory, purchase order lines and the supplier's ordersBal in
 * step. InitData or InitDataRealisasi read a header and then its lines, while Insert marks the
 * object as new so that the next doUpdate inserts instead of updating. doUpdate runs inside one
 * database transaction: it writes the header, may route line quantities through a rack transfer-in
 * document, applies each line through insertDetail1, updateDetail1 or deleteDetail1, recomputes
 * totals with GrandTotal and adjusts the supplier balance. The status field, the shared db
 * connection and the line collection are the state these steps share, and the sQuery field is
 * reused as scratch text by most methods.
 */
package torvirio.objectclasses.receivingentry;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.salesorder.order;
import torvirio.utils.GlobalUtils;

/**
 * Holds one receipt header. Amounts are Double and codes and dates are String, matching the
 * columns that fillme reads back and that doUpdate writes as SQL literals.
 */
public class receivingentry {

    private Integer docEntry;
    private Integer docNum;
    /**
     * Defaults for a new receipt are not printed and open, but doUpdate always inserts the header
     * with docStatus 'O' whatever this field holds.
     */
    private String printed = "N";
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
     * The zero defaults keep GrandTotal, which unboxes getTaxPercent(), and the SQL text from
     * meeting null before a record is loaded.
     */
    private Double taxPercent = new Double(0);
    private Double totalAmount = new Double(0);
    private Double discAmount = new Double(0);
    private Double bfrTaxAmount = new Double(0);
    private Double taxAmount = new Double(0);
    private Double aftTaxAmount = new Double(0);
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    private String receiptNo = "N";
    private Double discSumP1 = new Double(0);
    private Double discSumP2 = new Double(0);
    private Double discSumP3 = new Double(0);
    private Double paidToDate = new Double(0);
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * Object type of this document. createTransIn passes it as the base type of each rack line. It
     * has no setter, so only fillme overwrites the default.
     */
    private Integer objType = 32;
    private String termCode;
    private Double payment = new Double(0);
    private String auditDate;
    private String auditUser;
    private String backupSts = "N";
    /**
     * Number and entry of the rack transfer-in document made by createTransIn. Both stay 0 until
     * one exists, and doUpdate writes them onto the header row.
     */
    private Integer docnumin = new Integer(0);
    private Integer docentryin = new Integer(0);
    private String suppName;
    private String reqpo;
    /**
     * Line collection, built here with no connection. InitData, InitDataRealisasi and Insert
     * replace it with one bound to db. doUpdate reads each line's docEntry as a row-state flag: 1
     * inserts, 2 updates, 3 deletes.
     */
    private receivingentrydetail1col detail1 = new receivingentrydetail1col(null);
    sr_transin transin = null;
    preference p  = new preference();

    /**
     * Connection shared by every query in this class except createSC, which opens its own DbBean.
     */
    public DbBean db = appsettinghandler.getDb();
    public Main m = new Main();
    /**
     * Set to 1 by Insert so that the next doUpdate creates a new record. doUpdate resets it to 0
     * after committing, so later saves on the same object update instead.
     */
    public Integer status = 0;

    /**
     * Scratch SQL text shared by most methods. Each one overwrites it before use, so its value
     * between calls means nothing.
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

    public receivingentrydetail1col getDetail1() {
        return detail1;
    }
    public void setDetail1(receivingentrydetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Copies one purchasereceive row, joined with the supplier columns suppName and reqpo, into
     * the fields. Numeric columns that are SQL NULL come back as 0 from getInt and getDouble.
     * Returns false only when reading a column throws, and then every field before the failing
     * column has already been overwritten.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {

            this.docEntry = rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.printed = rs.getString("printed");
            this.docStatus = rs.getString("docStatus");
            this.docDate = rs.getString("docDate");
            this.docDueDate = rs.getString("docDueDate");
            this.whsCode = rs.getString("whsCode");
            this.priceCode = rs.getString("priceCode");
            this.custmrCode = rs.getString("custmrCode");
            this.shipToCode = rs.getString("shipToCode");
            this.billToCode = rs.getString("billToCode");
            this.slPrsnCode = rs.getString("slPrsnCode");
            this.clctrCode = rs.getString("clctrCode");
            this.taxPercent = rs.getDouble("taxPercent");
            this.totalAmount = rs.getDouble("totalAmount");
            this.discAmount = rs.getDouble("discAmount");
            this.bfrTaxAmount = rs.getDouble("bfrTaxAmount");
            this.taxAmount = rs.getDouble("taxAmount");
            this.aftTaxAmount = rs.getDouble("aftTaxAmount");
            this.pkpSts = rs.getString("pkpSts");
            this.npwpNo = rs.getString("npwpNo");
            this.npwpDate = rs.getString("npwpDate");
            this.receiptNo = rs.getString("receiptNo");
            this.discSumP1 = rs.getDouble("discSumP1");
            this.discSumP2 = rs.getDouble("discSumP2");
            this.discSumP3 = rs.getDouble("discSumP3");
            this.paidToDate = rs.getDouble("paidToDate");
            this.ref1 = rs.getString("ref1");
            this.ref2 = rs.getString("ref2");
            this.comments = rs.getString("comments");
            this.objType = rs.getInt("objType");
            this.termCode = rs.getString("termCode");
            this.payment = rs.getDouble("payment");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");
            this.docnumin = rs.getInt("docnumin");
            this.docentryin = rs.getInt("docentryin");
            this.suppName = rs.getString("suppName");
            this.reqpo=rs.getString("reqpo");
            result = true;

        } catch (SQLException ex) {
             ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads one header and its lines. Key2, a document number, wins over Key1, a document entry.
     * With both empty there is no filter and the first row returned is taken. For example
     * InitData("12", "") filters on docentry=12, while InitData("12", "7") filters on docnum=7.
     * Returns true only if a row was found and copied.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select s.suppName,s.reqpo,pr.* from purchasereceive pr left outer join supplier s on pr.custmrcode=s.suppcode";
                } else {
                    sQuery = "Select s.suppName,s.reqpo,pr.* from `purchasereceive` pr left outer join supplier s on pr.custmrcode=s.suppcode where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select s.suppName,s.reqpo,pr.* from `purchasereceive` pr left outer join supplier s on pr.custmrcode=s.suppcode where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            // Only the first matching row is used.
            if (rs.next()) {
                if (fillme(rs)) {
                    // Lines are loaded only after fillme, so getDocEntry holds the loaded entry. A
                    // fresh collection bound to db replaces any earlier lines.
                    this.setDetail1(new receivingentrydetail1col(db));
                    this.getDetail1().InitData(this.getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Same header lookup and key precedence as InitData. The only difference is that lines are
     * loaded through the collection's InitDataRealisasi.
     */
    public Boolean InitDataRealisasi(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select s.suppName,s.reqpo,pr.* from purchasereceive pr left outer join supplier s on pr.custmrcode=s.suppcode";
                } else {
                    sQuery = "Select s.suppName,s.reqpo,pr.* from `purchasereceive` pr left outer join supplier s on pr.custmrcode=s.suppcode where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select s.suppName,s.reqpo,pr.* from `purchasereceive` pr left outer join supplier s on pr.custmrcode=s.suppcode where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new receivingentrydetail1col(db));
                    this.getDetail1().InitDataRealisasi(this.getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Prepares the object for a new receipt. status 1 sends the next doUpdate down its insert
     * branch, and the line collection is replaced with an empty one bound to db. Header fields
     * keep whatever values they held, so callers set them afterwards.
     */
    public Boolean Insert() {
        status = 1;
        this.setDetail1(new receivingentrydetail1col(db));
        return true;
    }
    /**
     * Returns true, after showing a message dialog, when any purchase return line names this
     * receipt's entry as its base entry. doUpdate on an existing record and doDelete both stop
     * when it does. A query error is printed and counts as no return found.
     */
    private Boolean isNextDocExist() {
        Boolean status = false;
        ResultSet rs = null;
        try {
            String sQuery = "select * from `purchasereturndetail1` where baseentry=" + this.getDocEntry();
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Receiving Entry if Purchase Return Exists exist");
                status = true;
            }
        } catch (SQLException ex) {
             ex.printStackTrace();
        }
        return status;
    }

    /**
     * Recomputes the header amounts from the in-memory lines. Each line's gross total is quantity
     * times price, and discounts 1 and 2 are percentages of that gross. Example with two kept
     * lines of 10 at 1000, discount 1 at 10 percent and taxPercent 10: gross 20000, discount 2000,
     * after discount 18000, tax 1800, after tax 19800.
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

        int i = 0;
        int rowCount = 0;

        rowCount = detail1.size();
        for (i = 0; i < rowCount; i++) {
            // A line's getDocEntry holds its row-state flag, so lines flagged 3 for deletion in
            // this save add nothing to the totals.
            if (!(detail1.get(i).getDocEntry().equals(3))) {
                linetotal = detail1.get(i).getQuantity() * detail1.get(i).getPrice();
                ttlbdisc = ttlbdisc + linetotal;

                discp1 = linetotal * (detail1.get(i).getDiscPrcnt1() / 100);
                ttldiscp1 = ttldiscp1 + discp1;

                discp2 = linetotal * (detail1.get(i).getDiscPrcnt2() / 100);
                ttldiscp2 = ttldiscp2 + discp2;

                if (detail1.get(i).getDiscPrcnt3() > 0) {
                    discp3 = linetotal * (1);
                    ttldiscp3 = ttldiscp3 + discp3;
                }
            }
        }

        // The total discount is the sum of the three discount sums, and the after-discount amount
        // is gross minus that total.
        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;

        // Tax is computed only when taxPercent is positive, and it is rounded to a whole number.
        // Otherwise ttlvatsum stays 0, so taxAmount becomes 0 and the after-tax amount equals the
        // after-discount amount.
        if (getTaxPercent() > 0) {
            ttlvatsum = ttladisc * getTaxPercent() / 100;
            ttlvatsum = (double) Math.round(ttlvatsum);
        } else {
            double vat;
            vat = ttladisc / 1.1 / 10;
            vat = (double) Math.round(vat);
        }

        // totalAmount keeps the unrounded gross sum. The other amounts are rounded to whole
        // numbers by Math.round before they are stored.
        this.setTotalAmount(ttlbdisc);
        Long a = Math.round(ttldiscp1);
        Long b = Math.round(ttldiscp2);
        Long c = Math.round(ttldiscp3);
        Long d = Math.round(ttldisc);
        Long e = Math.round(ttladisc);
        Long f = Math.round(ttlvatsum);
        // The after-tax value rounds the unrounded after-discount amount plus the already rounded
        // tax. For example 18000.4 plus 1800 gives 19800.
        Long g = Math.round(ttladisc + ttlvatsum);

        // Each rounded value is turned into text and passed through m.CNomor to produce the Double
        // stored in the matching field.
        this.setDiscSumP1(m.CNomor(a.toString()));
        this.setDiscSumP2(m.CNomor(b.toString()));
        this.setDiscSumP3(m.CNomor(c.toString()));
        this.setDiscAmount(m.CNomor(d.toString()));
        this.setBfrTaxAmount(m.CNomor(e.toString()));
        this.setTaxAmount(m.CNomor(f.toString()));
        this.setAftTaxAmount(m.CNomor(g.toString()));
    }

    /**
     * Reports whether the header's supplier has reqpo 'Y', compared case-insensitively, and
     * doUpdate skips the rack transfer-in step when it does. An unknown supplier code gives false.
     * The parameter shadows the db field, so the caller decides which connection runs the query.
     */
    private Boolean bypassracking(DbBean db) throws SQLException{
        Boolean result=false;
        ResultSet rs= null;
        sQuery = "select * from supplier where suppcode='"+getCustmrCode()+"'";
        rs = db.executeQuery(sQuery);
        if(rs.next()){
            if(rs.getString("reqpo").equalsIgnoreCase("Y")){
                return true;
            }
        }
        return result;
    }


    /**
     * Saves the header and its lines in one transaction, choosing insert or update from status. A
     * SQLException rolls the transaction back and is printed. docNum must be non-null before a new
     * save, because it is compared with 0.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Dates are normalised to yyyy-MM-dd before they go into SQL text. The audit date and
            // user come from the current session.
            docDate = GlobalUtils.formatDate(docDate, "yyyy-MM-dd");
            docDueDate = GlobalUtils.formatDate(docDueDate, "yyyy-MM-dd");
            npwpDate = m.getMySQLDateFormate("");
            auditDate = m.getAuditDate() ;
            auditUser = m.getUsrLogOnInfo().getEmplCode();
            // status 1 is set by Insert. Any other value takes the update branch for the existing
            // docEntry.
            if (status.equals(1)) {
                db.BeginTransaction();
                // The new entry is one more than the highest existing docentry. On an empty table
                // MAX gives NULL, getInt reads it as 0, and the first entry is 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `purchasereceive`");
                if (rs != null) {
                    rs.next();
                    docEntry = (rs.getInt("docentry")) + 1;
                    // A docNum of 0 asks for the next number from the preference counter
                    // pRcvDocNum, which is incremented and written back in the same transaction. A
                    // nonzero docNum is used as given. For example a counter at 41 gives docNum 42
                    // and stores 42.
                    if (this.docNum.equals(0)) {
                        rs = db.executeQuery("SELECT pRcvDocNum as Docnum from `preference`");
                        if (rs != null) {
                            rs.next();
                            if (this.docNum > 0) {
                                this.docNum = this.docNum;

                            } else {
                                this.docNum = rs.getInt("Docnum");
                                this.docNum++;
                                sQuery = "Update `preference` set `pRcvDocNum`=" + this.docNum + ",`backupSts`='N'";
                                db.execute(sQuery);
                            }
                        }
                    }

                    // The header is inserted first with the totals as they stand. They are
                    // rewritten once the lines have been applied.
                    sQuery = "INSERT INTO `purchasereceive` "
                            + "( `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , `whsCode` , `priceCode` , `custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` , `taxPercent` , `totalAmount` , `discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` , `pkpSts` , `npwpNo` , `npwpDate` , `receiptNo` , `discSumP1` , `discSumP2` , `discSumP3` , `paidToDate` , `ref1` , `ref2` , `comments` , `objType` , `termCode` , `payment` , `auditDate` , `auditUser` , `backupSts` )"
                            + "VALUES "
                            + "('" + docEntry + "','" + docNum + "', '" + printed + "', 'O', '" + docDate + "', '" + docDueDate + "', '" + whsCode + "', '" + priceCode + "', '" + custmrCode + "', '" + shipToCode + "', '" + billToCode + "', '" + slPrsnCode + "', '" + clctrCode + "', '" + taxPercent + "', '" + totalAmount + "', '" + discAmount + "', '" + bfrTaxAmount + "', '" + taxAmount + "', '" + aftTaxAmount + "', '" + pkpSts + "', '" + npwpNo + "', '" + npwpDate + "', '" + receiptNo + "', '" + discSumP1 + "', '" + discSumP2 + "', '" + discSumP3 + "', '" + paidToDate + "', '" + ref1 + "', '" + ref2 + "', '" + comments + "', '" + objType + "', '" + termCode + "', '" + payment + "','" + auditDate + "' , '" + auditUser + "', '" + backupSts + "')";
                    db.execute(sQuery);
                    // Rack handling is skipped for suppliers with reqpo 'Y'. Otherwise it runs
                    // only when the preference flag getUseracking is 'Y'. On success the
                    // transfer-in number and entry are written onto this header.
                    if(!bypassracking(db)){
                        p.InitData(db);
                        if(p.getUseracking().equalsIgnoreCase("Y")){
                            if(createTransIn(db)){
                                sQuery = "Update purchasereceive set docnumin=" + this.docnumin + ", docentryin=" + this.docentryin + " where docentry=" + this.docEntry;
                                db.execute(sQuery);
                                result = true;
                            }else{
                                result=false;
                            }
                        }else{
                            result=true;
                        }
                    }

                    // Lines are inserted after createTransIn because that call resets each line's
                    // quantity from the getRealQty of its matching rack line. A line it does not
                    // match, or every line if the rack save fails, is inserted with quantity 0.
                    Integer i = 0;
                    for (i = 0; i < detail1.size(); i++) {
                        if (insertDetail1(db, detail1.get(i))) {
                            result = true;
                        }
                    }
                    // Totals are recomputed from the inserted lines and written back, and then the
                    // after-tax amount is added to the supplier's ordersBal.
                    GrandTotal();
                    sQuery = "UPDATE `purchasereceive` set `totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "'  where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);

                    sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `suppCode`='" + custmrCode + "'";
                    db.execute(sQuery);
                }
                db.CommitTransaction();
                result = true;
                // status goes back to 0, so a second doUpdate on the same object updates this
                // record instead of inserting another.
                status = 0;
            } else {
                // Existing record: the save is refused when a purchase return is based on it. The
                // stored row is read first so the old after-tax amount can be taken off the old
                // supplier's balance before anything changes. This keeps ordersBal right even when
                // the supplier code is edited.
                if (!isNextDocExist()) {
                    db.BeginTransaction();
                    rs = db.executeQuery("SELECT * From `purchasereceive` where docentry='" + docEntry + "'");
                    if (rs != null) {
                        rs.next();
                        sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `suppcode`='" + rs.getString("custmrCode") + "'";
                        db.execute(sQuery);
                        // Every header field is rewritten from the object. auditDate here comes
                        // from the database's now() and not from the field.
                        sQuery = "UPDATE `purchasereceive` set `printed`='" + printed + "',`docStatus`='" + docStatus + "',`docDate`='" + docDate + "',`docDueDate`='" + docDueDate + "',`whsCode`='" + whsCode + "',`priceCode`='" + priceCode + "',`custmrCode`='" + custmrCode + "',`shipToCode`='" + shipToCode + "',`billToCode`='" + billToCode + "',`slPrsnCode`='" + slPrsnCode + "',`clctrCode`='" + clctrCode + "',`taxPercent`='" + taxPercent + "',`totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`pkpSts`='" + pkpSts + "',`npwpNo`='" + npwpNo + "',`npwpDate`='" + npwpDate + "',`receiptNo`='" + receiptNo + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "',`paidToDate`='" + paidToDate + "',`ref1`='" + ref1 + "',`ref2`='" + ref2 + "',`comments`='" + comments + "',`termCode`='" + termCode + "',`payment`='" + payment + "',`auditDate`=now(),`auditUser`='" + auditUser + "',`backupSts`='" + backupSts + "' where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);

                        Integer i = 0;
                        Integer dtlsts = 0;
                        // Each line is applied by its flag: 1 inserts, 2 updates, 3 deletes, and
                        // any other value leaves the line untouched. result turns true only when
                        // at least one line carries flag 1, 2 or 3.
                        for (i = 0; i <= detail1.size() - 1; i++) {
                            dtlsts = detail1.get(i).getDocEntry();
                            System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                             switch (dtlsts) {
                                     case 1:
                                         if(insertDetail1(db, detail1.get(i))){
                                             result = true;
                                         }
                                         break;
                                     case 2:
                                         if(updateDetail1(db, detail1.get(i))){
                                             result = true;
                                         }
                                         break;
                                     case 3:
                                         if(deleteDetail1(db, detail1.get(i))){
                                             result=true;
                                         }
                             }
                        }
                        // Totals are recomputed after the line changes, cfmsts is reset to 'O',
                        // and the new after-tax amount is added to the current supplier's
                        // ordersBal. Together with the earlier subtraction this is a
                        // reverse-then-apply update: an old total of 500 and a new one of 800 move
                        // the balance by -500 and then +800.
                        GrandTotal();
                        sQuery = "UPDATE `purchasereceive` set `cfmsts`='O',`totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "'  where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);

                        sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `suppCode`='" + custmrCode + "'";
                        db.execute(sQuery);
                    }
                    db.CommitTransaction();
                    status = 0;
                } else {
                    result = false;
                }
            }
        } catch (SQLException ex) {
            // Rolling back undoes everything since BeginTransaction, including the header insert
            // and the document-number counter change.
            db.RollBackTransaction();
             ex.printStackTrace();
        }
        return result;
    }

    /**
     * Builds and saves a rack transfer-in document for this receipt, with one rack line per
     * receiving line, and returns true only when it saves. The transfer-in header copies this
     * receipt's date, status and audit data and refers to its number and entry as the base
     * process.
     */
    private Boolean createTransIn(DbBean db) throws SQLException {
          Boolean bstatus = false;

          Integer i = 0;

          sr_transin trin = new sr_transin(db);
          trin.Insert();
          trin.setDocNum(0);
          trin.setDocDate(m.getConvertMySQLDate(this.docDate));
          trin.setDocStatus(this.getDocStatus());
          trin.setdscription("Base on Purchase Receive no:" + this.getDocNum().toString());
          trin.setreffNo(this.getDocNum().toString());

          trin.setreffType("Purchase Receive");
          trin.setproc_Type("1");
          trin.setBaseEntryProcess(this.getDocEntry());
          trin.setAuditDate(this.getAuditDate());
          trin.setAuditUser(this.getAuditUser());
          // Each rack line points back to its receiving line through base type objType, base entry
          // docEntry and base line lineNum. It carries the full receiving quantity as its total
          // pieces, with an empty rack number and zero inner and piece quantities.
          for (i = 0; i <= detail1.size() - 1; i++) {

                  trin.getDetail1().Insert();
                  trin.getDetail1().getCa().setDocEntry(1);
                  trin.getDetail1().getCa().setBaseType(this.getObjType());
                  trin.getDetail1().getCa().setBaseEntry(this.getDocEntry());
                  trin.getDetail1().getCa().setBaseLine(this.getDetail1().get(i).getLineNum());
                  trin.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
                  trin.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
                  trin.getDetail1().getCa().setRackNo("");
                  trin.getDetail1().getCa().setInrQty(new Double(0));
                  trin.getDetail1().getCa().setPcsQty(new Double(0));
                  trin.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getQuantity());
                  trin.getDetail1().getCa().setBaseInrQty(new Double(0));
                  trin.getDetail1().getCa().setBasePcsQty(new Double(0));
                  trin.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getQuantity());
                  trin.getDetail1().getCa().setExRackTypeCode("02");

                  trin.getDetail1().add(trin.getDetail1().getCa());
          }
          // Receiving quantities and line totals are zeroed before the rack document is saved.
          // Only lines matched afterwards get a quantity back, and insertDetail1 later recomputes
          // lineTotal from that quantity.
          for (i = 0; i <= detail1.size() - 1; i++) {
              detail1.get(i).setQuantity(new Double(0));
              detail1.get(i).setLineTotal(new Double(0));
          }

          // On success the transfer-in number and entry are kept so that doUpdate can store them
          // on the header.
          if (trin.doUpdate()) {
          this.setDocnumin(trin.getDocNum());
          this.setDocentryin(trin.getDocEntry());

          for (i = 0; i <= trin.getDetail1().size() - 1; i++) {
              Integer ifind = this.getDetail1().Find(trin.getDetail1().get(i).getBaseLine());
              if (ifind >= 0) {
                          this.detail1.get(ifind).setQuantity(trin.getDetail1().get(i).getRealQty());
              }
          }
          bstatus = true;
      }
      return bstatus;
    }


    /**
     * Removes the receipt and its lines after undoing each line's effect on inventory and on its
     * base purchase order line. It is refused when a purchase return is based on this receipt. It
     * works from the lines held in memory, so they need to be loaded first, for example by
     * InitData.
     */
    public Boolean doDelete() {

        Boolean status = false;

        if (isNextDocExist()) {
            return false;
        }
        try {
            receivingentrydetail1 od;
            Integer BaseTypeBef;
            Integer BaseEntryBef;
            Double QuantityBef;
            Double LineTotalBef;
            Integer BaseLineBef;
            String ItemCodeBef;
            String WhsCodeBef;
            String IsItemBns;
            Double BaseOpnQty;
            int i = 0;
            for (i = 0; i < detail1.size(); i++) {
                od = this.getDetail1().get(i);
                BaseTypeBef = od.getBaseType();
                IsItemBns = od.getIsItemBns();
                LineTotalBef = od.getLineTotal();
                BaseEntryBef = od.getBaseEntry();
                BaseOpnQty = od.getBaseOpnQty();
                QuantityBef = od.getQuantity();
                BaseLineBef = od.getBaseLine();
                WhsCodeBef = od.getWhsCode();
                ItemCodeBef = od.getItemCode();
                // Reverses the receipt for this line: on-hand stock drops by the quantity and the
                // on-order amount rises by it. For example quantity 5 takes OnHand from 20 to 15
                // and OnOrder from 0 to 5.
                sQuery = "update `inventory` SET OnHand=OnHand-" + QuantityBef + ", OnOrder=OnOrder+" + QuantityBef + ",BackupSts='N' WHERE ItemCode='" + ItemCodeBef + "' AND WhsCode='" + WhsCodeBef + "'";
                db.execute(sQuery);
                // Base type 31 lines reopen their purchase order line with the quantity added
                // back. The order header is then marked 'O' if any of its lines is open, otherwise
                // 'C'.
                if (BaseTypeBef.equals(31)) {
                    sQuery = "update `purchaseorderdetail1` SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N'WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                // For base type 33 lines, the purchase return header's status is recomputed from
                // whether any of its lines is open.
                if (BaseTypeBef.equals(33)) {
                    sQuery = "update `purchasereturndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchasereturndetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereturn` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereturn` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                // Each line row is deleted as soon as it is processed, and the header row is
                // deleted last, before the commit.
                sQuery = "Delete from `purchasereceivedetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
                db.execute(sQuery);
            }
            sQuery = "Delete from `purchasereceive` where docentry=" + docEntry;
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
     * Adds one line to purchasereceivedetail1 and posts it to inventory and to its base document,
     * using the header's docEntry, which must already be set. The line number is one more than the
     * largest one stored for this entry, so a document's first line gets 1 because MAX over no
     * rows reads as 0. Returns true in every case, and a query failure is printed after rolling
     * back.
     */
    private Boolean insertDetail1(DbBean db, receivingentrydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `purchasereceivedetail1` where docentry=" + docEntry + "");
            if (rs != null) {
                rs.next();

                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;
                od.setLineNum(iLinenum);
                // openQty starts equal to quantity, and lineTotal is recalculated as quantity
                // times price with no discount applied, whatever the caller set.
                od.setOpenQty(od.getQuantity());
                od.setLineTotal(od.getQuantity() * od.getPrice());
                sQuery = "INSERT INTO `purchasereceivedetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)"
                        + "VALUES ('" + docEntry + "','" + iLinenum + "','" + od.getBaseRef() + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + od.getQuantity() + "','" + od.getOpenQty() + "','" + od.getCost() + "','" + od.getPrice() + "','" + od.getDiscPrcnt1() + "','" + od.getDiscPrcnt2() + "','" + od.getDiscPrcnt3() + "','" + od.getIsItemBns() + "','" + od.getLineTotal() + "','" + od.getWhsCode() + "','" + od.getBaseDocNum() + "','" + od.getVisOrder() + "','" + od.getBaseQty() + "','" + od.getBaseOpnQty() + "','" + od.getObjType() + "','" + od.getPickQty() + "','" + od.getBackupSts() + "')";
                db.execute(sQuery);

                // Receiving moves the quantity from on-order to on-hand for the item in the line's
                // warehouse.
                sQuery = "update `inventory` SET OnHand=OnHand+" + od.getQuantity() + ", OnOrder=OnOrder-" + od.getQuantity() + ",BackupSts='N' WHERE ItemCode='" + od.getItemCode() + "' AND WhsCode='" + od.getWhsCode() + "'";
                db.execute(sQuery);

                // Base type 31 lines draw down their purchase order line, and exact equality of
                // the Double values picks the case. Receiving 5 against an open 5 closes the line
                // with OpenQty 0, while receiving 3 against 5 leaves it open and subtracts 3.
                if (od.getBaseType().equals(31)) {
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "update `purchaseorderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N'WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;

                    // The order header status follows its lines: 'O' while any line is still open,
                    // 'C' once none is.
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // For base type 33 lines, a quantity equal to the base open quantity closes the
                // purchase return line with OpenQty 0. The return header's status is then
                // recomputed from its open lines.
                if (od.getBaseType().equals(33)) {
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "update `purchasereturndetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchasereturndetail1 SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                    }
                    ResultSet rsrtr = null;

                    sQuery = "Select linestatus from `purchasereturndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereturn` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereturn` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }
            }

        } catch (SQLException ex) {
            db.RollBackTransaction();
             ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Replaces a stored line with the in-memory version. It first undoes the stored line's
     * effects, read back by docEntry and lineNum, and then applies the new values as insertDetail1
     * does. Undoing first matters: changing quantity 3 to 5 lowers OnHand by 3 and then raises it
     * by 5, a net change of 2. Returns true in every case.
     */
    private Boolean updateDetail1(DbBean db, receivingentrydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        Integer BaseTypeBef;
        String IsItemBns;
        Double LineTotalBef;
        Integer BaseEntryBef;
        Double BaseOpnQty;
        Double QuantityBef;
        Integer BaseLineBef;
        String ItemCodeBef;
        String WhsCodeBef;
        // Old values come from the database, not the object, because the object already holds the
        // edited values.
        sQuery = "Select * from `purchasereceivedetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();

                BaseTypeBef = rs.getInt("basetype");
                IsItemBns = rs.getString("isitembns");
                LineTotalBef = rs.getDouble("linetotal");
                BaseEntryBef = rs.getInt("baseentry");
                BaseOpnQty = rs.getDouble("baseopnqty");
                QuantityBef = rs.getDouble("quantity");
                BaseLineBef = rs.getInt("baseline");
                WhsCodeBef = rs.getString("whscode");
                ItemCodeBef = rs.getString("itemcode");

                sQuery = "update `inventory` SET OnHand=OnHand-" + QuantityBef + ", OnOrder=OnOrder+" + QuantityBef + ",BackupSts='N' WHERE ItemCode='" + ItemCodeBef + "' AND WhsCode='" + WhsCodeBef + "'";
                db.execute(sQuery);

                // The stored quantity is added back to the base purchase order line and the order
                // status is recomputed before the new quantity is drawn down again below.
                if (BaseTypeBef.equals(31)) {
                    sQuery = "update `purchaseorderdetail1` SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N'WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                if (BaseTypeBef.equals(33)) {
                    sQuery = "update `purchasereturndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchasereturndetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereturn` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereturn` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                // lineTotal is recomputed as quantity times price before the row is rewritten.
                // openQty is written as the line holds it, whereas insertDetail1 resets it to
                // quantity.
                od.setLineTotal(od.getQuantity() * od.getPrice());
                sQuery = "UPDATE `purchasereceivedetail1` set`baseRef`='" + od.getBaseRef() + "',`baseType`='" + od.getBaseType() + "',`baseEntry`='" + od.getBaseEntry() + "',`baseLine`='" + od.getBaseLine() + "',`lineStatus`='" + od.getLineStatus() + "',`itemCode`='" + od.getItemCode() + "',`quantity`='" + od.getQuantity() + "',`openQty`='" + od.getOpenQty() + "',`cost`='" + od.getCost() + "',`price`='" + od.getPrice() + "',`discPrcnt1`='" + od.getDiscPrcnt1() + "',`discPrcnt2`='" + od.getDiscPrcnt2() + "',`discPrcnt3`='" + od.getDiscPrcnt3() + "',`isItemBns`='" + od.getIsItemBns() + "',`lineTotal`='" + od.getLineTotal() + "',`whsCode`='" + od.getWhsCode() + "',`baseDocNum`='" + od.getBaseDocNum() + "',`visOrder`='" + od.getVisOrder() + "',`baseQty`='" + od.getBaseQty() + "',`baseOpnQty`='" + od.getBaseOpnQty() + "',`objType`='" + od.getObjType() + "',`pickQty`='" + od.getPickQty() + "',`backupSts`='" + od.getBackupSts() + "' "
                        + "Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);

                // Applies the new quantity to the new item and warehouse. A line moved to another
                // warehouse has just been taken out of the old one by the reversal above and is
                // now put into the new one.
                sQuery = "update `inventory` SET OnHand=OnHand+" + od.getQuantity() + ", OnOrder=OnOrder-" + od.getQuantity() + ",BackupSts='N' WHERE ItemCode='" + od.getItemCode() + "' AND WhsCode='" + od.getWhsCode() + "'";
                db.execute(sQuery);

                // The new quantity then draws down the base purchase order line, closing it when
                // it equals the base open quantity, and the order status is recomputed.
                if (od.getBaseType().equals(31)) {
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "update `purchaseorderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchaseorderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N'WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rsrtr = null;

                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // For base type 33, an equal quantity closes the purchase return line, and the
                // return header's status is recomputed from its open lines.
                if (od.getBaseType().equals(33)) {
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "update `purchasereturndetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "update `purchasereturndetail1 SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                    }
                    ResultSet rsrtr = null;

                    sQuery = "Select linestatus from `purchasereturndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereturn` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereturn` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
             ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Undoes one stored line's effect on inventory and on its base document using the values
     * stored in the database, then deletes the row. Returns true in every case.
     */
    private Boolean deleteDetail1(DbBean db, receivingentrydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        Integer BaseTypeBef;
        String IsItemBns;
        Double LineTotalBef;
        Integer BaseEntryBef;
        Double BaseOpnQty;
        Double QuantityBef;
        Integer BaseLineBef;
        String ItemCodeBef;
        String WhsCodeBef;
        // The stored row is found by the header's docEntry and the object's lineNum, so the object
        // must carry the line number it was loaded with.
        sQuery = "Select * from `purchasereceivedetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();

                BaseTypeBef = rs.getInt("basetype");
                IsItemBns = rs.getString("isitembns");
                LineTotalBef = rs.getDouble("linetotal");
                BaseEntryBef = rs.getInt("baseentry");
                BaseOpnQty = rs.getDouble("baseopnqty");
                QuantityBef = rs.getDouble("quantity");
                BaseLineBef = rs.getInt("baseline");
                WhsCodeBef = rs.getString("whscode");
                ItemCodeBef = rs.getString("itemcode");

                sQuery = "update `inventory` SET OnHand=OnHand-" + QuantityBef + ", OnOrder=OnOrder+" + QuantityBef + ",BackupSts='N' WHERE ItemCode='" + ItemCodeBef + "' AND WhsCode='" + WhsCodeBef + "'";
                db.execute(sQuery);

                // Base type 31 lines reopen their purchase order line with the stored quantity
                // added back, and the order header status is recomputed from its open lines.
                if (BaseTypeBef.equals(31)) {
                    sQuery = "update `purchaseorderdetail1` SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N'WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }
                if (BaseTypeBef.equals(33)) {
                    sQuery = "update `purchasereturndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    ResultSet rsrtr = null;
                    sQuery = "Select linestatus from `purchasereturndetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereturn` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereturn` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                // The row is deleted only after its effects are reversed, because the reversal
                // reads the stored quantity and codes.
                sQuery = "DELETE FROM `purchasereceivedetail1`  Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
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
     * Finds the sales-side order behind this receipt and asks it to create its confirmation. The
     * first receiving line's base entry names a purchase order, and that order's lines with base
     * type 27 give the order entry, of which only the first is used. Returns true only when the
     * order loads and createConfirmation succeeds. The line collection must not be empty, because
     * its first line is read.
     */
    public Boolean createSC() {
        Boolean result=false;
        // A separate DbBean is opened here instead of the shared db field, so this lookup runs
        // outside any transaction that doUpdate holds open.
        DbBean db = new DbBean();
        ResultSet rs=null;
        try {
            sQuery ="select distinct baseentry from purchaseorderdetail1 where basetype=27 and docentry="+detail1.get(0).getBaseEntry();
            rs=db.executeQuery(sQuery);
            if(rs.next()){
                order o = new order();
                Integer docentryso=rs.getInt("baseentry");
                if(o.InitData(docentryso.toString(), "")){
                    if(o.createConfirmation()){
                        result=true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Integer getDocnumin() {
        return docnumin;
    }

    public void setDocnumin(Integer docnumin) {
        this.docnumin = docnumin;
    }

    public Integer getDocentryin() {
        return docentryin;
    }

    public void setDocentryin(Integer docentryin) {
        this.docentryin = docentryin;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getReqpo() {
        return reqpo;
    }

    public void setReqpo(String reqpo) {
        this.reqpo = reqpo;
    }

}
