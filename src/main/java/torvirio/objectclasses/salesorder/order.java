/*
 * Holds one sales order header and its detail lines in memory, and writes them to the `order` and
 * `orderdetail1` tables. It also keeps linked records in step: committed inventory, customer
 * balances, and the open quantities and statuses of the consignment, delivery, order and
 * purchase-order lines that a detail line is based on. A caller either loads an order with
 * InitData or starts one with Insert, sets fields and lines, then calls doUpdate, whose branch is
 * chosen by the status field. doUpdate, doDelete and the per-line helpers share the db connection
 * and the sQuery scratch string, and GrandTotal recomputes the header totals from the lines after
 * they are written. createPO and createConfirmation build follow-on purchase and delivery
 * documents from a saved order.
 */
package torvirio.objectclasses.salesorder;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.items.supplier;
import torvirio.objectclasses.purchase.purchase;
import torvirio.utils.GlobalUtils;

public class order {

    private Integer docEntry;
    private Integer docNum;
    /**
     * A new order starts unprinted ('N') and open ('O'); the insert branch of doUpdate sets both
     * values again, whatever a caller put here.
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
     * Numeric fields start at zero instead of null, so a new order's amounts appear as 0.0 in the
     * INSERT text until GrandTotal has set them.
     */
    private Double taxPercent = new Double(0);
    private Double totalAmount = new Double(0);
    private Double discAmount = new Double(0);
    private Double bfrTaxAmount = new Double(0);
    private Double taxAmount = new Double(0);
    private Double aftTaxAmount = new Double(0);
    /**
     * GrandTotal sets this in both tax branches; taxAmount, by contrast, stays zero when
     * taxPercent is not positive.
     */
    private Double taxReport = new Double(0);
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    /**
     * Defaults to "N"; setdatapo also gives new purchase orders "N".
     */
    private String receiptNo = "N";
    private Double discSumP1 = new Double(0);
    private Double discSumP2 = new Double(0);
    private Double discSumP3 = new Double(0);
    private Double paidToDate = new Double(0);
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * 27 is this document's type code. createPO and createConfirmation copy it into the base type
     * of the lines they build, and the detail helpers treat a base type of 27 as a line based on
     * another order.
     */
    private Integer objType = 27;
    private String termCode;
    private Double payment = new Double(0);
    private String auditDate;
    private String auditUser;
    private String backupSts = "N";
    private String expsts;
    private String tolsts;    
    /**
     * Collects the document number of each purchase order that createPO saves, each followed by a
     * comma, for example "15,16,".
     */
    private String PONumber = "";
    /**
     * The line collection. GrandTotal, doUpdate and doDelete read it, and InitData, Insert and
     * setdatapo replace it with a new one.
     */
    private orderdetail1col detail1 = new orderdetail1col();

    /**
     * The connection used by doUpdate, by doDelete and by the detail helpers that receive it; the
     * lookup methods (RequirePO, isAllReceived, createPO and others) open their own DbBean
     * instead.
     */
    public DbBean db = new DbBean();
    public Main m = new Main();

    /**
     * Insert sets this to 1, which makes the next doUpdate insert a new order; with 0 doUpdate
     * updates the stored row. Both branches of doUpdate set it back to 0.
     */
    public Integer status = 0;
    /**
     * A scratch string for SQL text, overwritten by nearly every method, including helpers called
     * in the middle of another method's work.
     */
    private String sQuery = "";

    public Integer getDocEntry() {
        return this.docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getDocNum() {
        return this.docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public String getprinted() {
        return this.printed;
    }

    public void setprinted(String printed) {
        this.printed = printed;
    }

    public String getDocStatus() {
        return this.docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public String getDocDate() {
        return this.docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getDocDueDate() {
        return this.docDueDate;
    }

    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    public String getWhsCode() {
        return this.whsCode;
    }

    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    public String getPriceCode() {
        return this.priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getCustmrCode() {
        return this.custmrCode;
    }

    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    public String getShipToCode() {
        return this.shipToCode;
    }

    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    public String getBillToCode() {
        return this.billToCode;
    }

    public void setBillToCode(String billToCode) {
        this.billToCode = billToCode;
    }

    public String getSlPrsnCode() {
        return this.slPrsnCode;
    }

    public void setSlPrsnCode(String slPrsnCode) {
        this.slPrsnCode = slPrsnCode;
    }

    public String getClctrCode() {
        return this.clctrCode;
    }

    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    public Double getTaxPercent() {
        return this.taxPercent;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public Double getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getDiscAmount() {
        return this.discAmount;
    }

    public void setDiscAmount(Double discAmount) {
        this.discAmount = discAmount;
    }

    public Double getBfrTaxAmount() {
        return this.bfrTaxAmount;
    }

    public void setBfrTaxAmount(Double bfrTaxAmount) {
        this.bfrTaxAmount = bfrTaxAmount;
    }

    public Double getTaxAmount() {
        return this.taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getAftTaxAmount() {
        return this.aftTaxAmount;
    }

    public void setAftTaxAmount(Double aftTaxAmount) {
        this.aftTaxAmount = aftTaxAmount;
    }

    public String getPkpSts() {
        return this.pkpSts;
    }

    public void setPkpSts(String pkpSts) {
        this.pkpSts = pkpSts;
    }

    public String getNpwpNo() {
        return this.npwpNo;
    }

    public void setNpwpNo(String npwpNo) {
        this.npwpNo = npwpNo;
    }

    public String getNpwpDate() {
        return this.npwpDate;
    }

    public void setNpwpDate(String npwpDate) {
        this.npwpDate = npwpDate;
    }

    public String getReceiptNo() {
        return this.receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public Double getDiscSumP1() {
        return this.discSumP1;
    }

    public void setDiscSumP1(Double discSumP1) {
        this.discSumP1 = discSumP1;
    }

    public Double getDiscSumP2() {
        return this.discSumP2;
    }

    public void setDiscSumP2(Double discSumP2) {
        this.discSumP2 = discSumP2;
    }

    public Double getDiscSumP3() {
        return this.discSumP3;
    }

    public void setDiscSumP3(Double discSumP3) {
        this.discSumP3 = discSumP3;
    }

    public Double getPaidToDate() {
        return this.paidToDate;
    }

    public void setPaidToDate(Double paidToDate) {
        this.paidToDate = paidToDate;
    }

    public String getRef1() {
        return this.ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return this.ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * There is no setter; objType changes only through fillme and the insert branch of doUpdate.
     */
    public Integer getObjType() {
        return this.objType;
    }

    public String getTermCode() {
        return this.termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public Double getPayment() {
        return this.payment;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
    }

    public String getAuditDate() {
        return this.auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return this.auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getBackupSts() {
        return this.backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    public orderdetail1col getDetail1() {
        return this.detail1;
    }

    public void setDetail1(orderdetail1col detail1) {
        this.detail1 = detail1;
    }

    public Boolean fillme(ResultSet rs) {
        // Copies every header column of the current result-set row into the fields; detail lines
        // and PONumber are not touched. If an SQLException occurs partway, the fields read so far
        // keep their new values and false is returned.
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
            this.taxReport = rs.getDouble("taxReport");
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
            this.expsts = rs.getString("expsts");
                this.tolsts = rs.getString("tolsts");
            result = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads a header by docentry (Key1) or docnum (Key2) and reads only the first row of the
     * result. It then reloads that order's lines into a fresh collection. It returns false when
     * nothing matches, when fillme fails, or when a database error has been printed.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            this.db.connect();
            try {
                if (Key2 == "") {
                    if (Key1 == "") {
                        sQuery = "Select * from `order`";
                    } else {
                        sQuery = "Select * from `order` where docentry=" + Key1 + "";
                    }
                } else {
                    sQuery = "Select * from `order` where docnum=" + Key2 + "";
                }
                rs = db.executeQuery(sQuery);

                // With no matching row the fields keep their previous values and status stays
                // false.
                if (rs.next()) {
                    if (fillme(rs)) {
                        // The collection is replaced before loading, so lines of an order loaded
                        // earlier do not remain in this object.
                        setDetail1(new orderdetail1col());
                        this.getDetail1().InitData(this.getDocEntry());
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
     * Switches the object to insert mode and empties its lines. Header fields keep whatever values
     * they already had, so a caller sets them after calling this.
     */
    public Boolean Insert() {
        this.status = 1;
        this.detail1 = new orderdetail1col();
        return true;
    }

    //Mengecek apakah Dokumen selanjutnya sudah ada, jika sudah maka tidak bisa mengubah baik data header/detail
    private Boolean isNextDocExist(orderdetail1 od) {
        // Looks on its own connection for any deliverydetail1 row whose base entry and base line
        // point to this order and the given line. Finding one shows a message dialog and returns
        // true; a database error is printed and gives false.
        Boolean status = false;
        DbBean db = new DbBean();
        ResultSet rs = null;

        try {
            db.connect();
            String sQuery = "select * from `deliverydetail1` where baseentry=" + this.docEntry + " and baseline=" + od.getLineNum() + "";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Sales Order if Sales Confirmation Entry Exists");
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
     * Recomputes the header totals from the in-memory lines. Each discount is taken from the
     * line's gross total (quantity × price), not from what remains after the previous discount.
     * Example: 10 × 1000 = 10000 with 10% and 5% gives 1000 + 500 = 1500 of discount and 8500
     * after discount; with taxPercent 10 the tax is 850 and the after-tax amount is 9350.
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
        int row = 0;

        int rowCount = detail1.size();
        for (row = 0; row < rowCount; row++) {
            // Lines whose docEntry holds the flag 3 are the ones doUpdate deletes, so they are
            // left out of the totals.
            if (!this.detail1.get(row).getDocEntry().equals(3)) {
                linetotal = (detail1.get(row).getQuantity() * detail1.get(row).getPrice());
                ttlbdisc = ttlbdisc + linetotal;
                discp1 = (linetotal * (detail1.get(row).getDiscPrcnt1() / 100));
                ttldiscp1 = ttldiscp1 + discp1;
                discp2 = (linetotal * (detail1.get(row).getDiscPrcnt2() / 100));
                ttldiscp2 = ttldiscp2 + discp2;
                // Any positive third discount percentage counts the whole line total as discount,
                // whatever the percentage is. A 10000 line therefore adds 10000 to ttldiscp3 and
                // nothing to the after-discount total.
                if (detail1.get(row).getDiscPrcnt3() > 0) {
                    discp3 = (linetotal * (100 / 100));
                    ttldiscp3 = ttldiscp3 + discp3;
                }                
            }
        }
        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;        
        // With a positive taxPercent, the rounded tax becomes taxReport here and taxAmount below.
        // Otherwise only taxReport is set, from the discounted total: 8500 / 1.1 / 10 ≈ 772.7,
        // rounded to 773. ttlvatsum then stays 0, so taxAmount is 0 and aftTaxAmount equals the
        // discounted total.
        if(this.getTaxPercent()>0){
            ttlvatsum = ttladisc*this.getTaxPercent()/100;
            ttlvatsum=Math.round(ttlvatsum);
            this.setTaxReport(ttlvatsum);
        }else{
            double vat = (ttladisc / 1.1)/10;
            vat = Math.round(vat);
            this.setTaxReport(vat);
        }
        
        // totalAmount keeps the unrounded gross sum before discounts; every other total below is
        // rounded first.
        this.setTotalAmount(ttlbdisc);

        // Each total is rounded to a whole number with Math.round and passed as text through
        // m.CNomor before it is stored.
        Long a = Math.round(ttldiscp1);
        Long b = Math.round(ttldiscp2);
        Long c = Math.round(ttldiscp3);
        Long d = Math.round(ttldisc);
        Long e = Math.round(ttladisc);
        Long f = Math.round(ttlvatsum);
        // ttlvatsum is already a whole number in both branches, so g always equals e + f.
        Long g = Math.round(ttladisc + ttlvatsum);

        this.setDiscSumP1(m.CNomor(a.toString()));
        this.setDiscSumP2(m.CNomor(b.toString()));
        this.setDiscSumP3(m.CNomor(c.toString()));
        this.setDiscAmount(m.CNomor(d.toString()));
        this.setBfrTaxAmount(m.CNomor(e.toString()));
        this.setTaxAmount(m.CNomor(f.toString()));
        this.setAftTaxAmount(m.CNomor(g.toString()));

    }

    /**
     * With a non-empty ref2, looks for an existing order from the same customer that carries the
     * same ref2. If one is found, this object is reloaded with that order through InitData, which
     * discards the caller's unsaved header and lines. InitData's result is returned, so doUpdate
     * reports success without inserting anything.
     */
    private Boolean duplicateReference() {
        Boolean result = false;
        if (!"".equals(this.getRef2())) {
            DbBean db = new DbBean();
            ResultSet rs = null;
            try {
                db.connect();
                // A null ref2 passes the emptiness test above and is concatenated here as the text
                // null.
                sQuery = "select docnum from `order` where custmrcode='" + this.getCustmrCode() + "' and ref2='" + this.getRef2() + "'";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    result = this.InitData("", rs.getString("docnum"));
                    return result;
                }
                db.close();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Saves the order in one transaction on db, inserting when status is 1 and updating otherwise.
     * It returns whether any detail line handler reported success.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Dates are converted to yyyy-MM-dd before any SQL is built. The audit date, and the
            // employee code from m.getUsrLogOnInfo() as audit user, are refreshed on every save.
            this.docDate = GlobalUtils.formatDate(docDate, "yyyy-MM-dd");
            this.docDueDate = GlobalUtils.formatDate(docDueDate, "yyyy-MM-dd");
            this.npwpDate = m.getMySQLDateFormate("");
            this.auditDate = m.getAuditDate();
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();

            db.connect();
            if (this.status.equals(1)) {
                // The duplicate check runs before the transaction opens; when it finds a match, no
                // transaction is started and nothing is written.
                if (duplicateReference()) {
                    return true;
                }
                db.BeginTransaction();
                // The new docEntry is the current maximum plus one. On an empty table MAX yields
                // SQL NULL, which getInt reads as 0, so the first order gets 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `order`");
                if (rs != null) {
                    rs.next();
                    this.docEntry = rs.getInt("docentry") + 1;

                    // The preference row holds the running sales order number; only its first row
                    // is read.
                    rs = db.executeQuery("SELECT ordrDocnum as Docnum from `preference`");
                    if (rs != null) {
                        rs.next();

                        // A docNum above zero that the caller set is kept. Otherwise the next
                        // number is the preference counter plus one, and it is written back: a
                        // counter of 120 gives this order 121 and stores 121.
                        if (this.docNum > 0) {
                            this.docNum = this.docNum;
                        } else {
                            this.docNum = rs.getInt("Docnum");

                            this.docNum++;

                            sQuery = "Update `preference` set `ordrDocnum`=" + this.docNum + ",`backupSts`='N'";
                            db.execute(sQuery);
                        }

                        // These statuses are forced for every new order. The INSERT below also
                        // writes 'O' literally for docStatus and 'Y' for expsts.
                        this.printed = "N";
                        this.docStatus = "O";
                        this.objType = 27;
                        this.backupSts = "N";

                        // The header is stored first with whatever totals the fields hold at this
                        // moment. They are overwritten below once GrandTotal has run over the
                        // lines.
                        sQuery = "INSERT INTO `order` ( `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , `whsCode` , `priceCode` , `custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` , `taxPercent` , `totalAmount` , `discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` ,`taxReport`, `pkpSts` , `npwpNo` , `npwpDate` , `receiptNo` , `discSumP1` , `discSumP2` , `discSumP3` , `paidToDate` , `ref1` , `ref2` , `comments` , `objType` , `termCode` , `payment` , `auditDate` , `auditUser` , `backupSts`,`expsts` )VALUES ('"
                                + this.docEntry + "','" + this.docNum + "', '" + this.printed + "', 'O', '" + this.docDate
                                + "', '" + this.docDueDate + "', '" + this.whsCode + "', '" + this.priceCode + "', '" + this.custmrCode
                                + "', '" + this.shipToCode + "', '" + this.billToCode + "', '" + this.slPrsnCode + "', '" + this.clctrCode
                                + "', '" + this.taxPercent + "', '" + this.totalAmount + "', '" + this.discAmount + "', '" + this.bfrTaxAmount
                                + "', '" + this.taxAmount + "', '" + this.aftTaxAmount + "','" + this.taxReport + "', '" + this.pkpSts
                                + "', '" + this.npwpNo + "', '" + this.npwpDate + "', '" + this.receiptNo + "', '" + this.discSumP1
                                + "', '" + this.discSumP2 + "', '" + this.discSumP3 + "', '" + this.paidToDate + "', '" + this.ref1
                                + "', '" + this.ref2 + "', '" + this.comments + "', '" + this.objType + "', '" + this.termCode
                                + "', '" + this.payment + "','" + this.auditDate + "' , '" + this.auditUser + "', '" + this.backupSts + "','Y')";
                        db.execute(sQuery);

                        Integer i = 0;

                        // Every line is inserted here whatever its row flag. result turns true if
                        // any insertDetail1 call returns true.
                        for (i = 0; i < this.detail1.size(); i++) {
                            if (insertDetail1(db, this.detail1.get(i))) {
                                result = true;
                            }
                        }

                        // Totals are recomputed from the in-memory lines only after the lines are
                        // written, and are then saved to the header row.
                        GrandTotal();

                        // Only the computed totals are rewritten; the other header columns keep
                        // what the INSERT stored.
                        sQuery = "UPDATE `order` set `totalAmount`='" + this.totalAmount
                                + "',`discAmount`='" + this.discAmount + "',`bfrTaxAmount`='" + this.bfrTaxAmount
                                + "',`taxAmount`='" + this.taxAmount + "',`aftTaxAmount`='" + this.aftTaxAmount
                                + "',`taxReport`='" + this.taxReport
                                + "',`discSumP1`='" + this.discSumP1 + "',`discSumP2`='" + this.discSumP2
                                + "',`discSumP3`='" + this.discSumP3 + "'  where `docEntry`=" + this.docEntry + "";
                        db.execute(sQuery);

                        // The customer's DNotesBal grows by the new order's after-tax amount.
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + this.aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + this.custmrCode + "'";
                        db.execute(sQuery);
                    }
                }
                // The insert branch commits whatever result is, so a new header with no lines is
                // kept even though false is returned.
                db.CommitTransaction();
                this.status = 0;
            } else {
                db.BeginTransaction();
                // The stored row is read before it is overwritten, so the old after-tax amount can
                // be taken off the ordersBal of the customer it was stored with.
                rs = db.executeQuery("SELECT * From `order` where docentry='" + this.docEntry + "'");
                if (rs != null) {
                    rs.next();
                    sQuery = "UPDATE `customer` SET `ordersBal`=`ordersBal`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `custmrCode`='" + rs.getString("custmrCode") + "'";
                    db.execute(sQuery);
                    // Overwrites the editable header columns from the fields; docNum, objType,
                    // expsts and tolsts are left as stored.
                    sQuery = "UPDATE `order` set `printed`='" + this.printed + "',`docStatus`='" + this.docStatus
                            + "',`docDate`='" + this.docDate + "',`docDueDate`='" + this.docDueDate
                            + "',`whsCode`='" + this.whsCode + "',`priceCode`='" + this.priceCode
                            + "',`custmrCode`='" + this.custmrCode + "',`shipToCode`='" + this.shipToCode
                            + "',`billToCode`='" + this.billToCode + "',`slPrsnCode`='" + this.slPrsnCode
                            + "',`clctrCode`='" + this.clctrCode + "',`taxPercent`='" + this.taxPercent
                            + "',`totalAmount`='" + this.totalAmount + "',`discAmount`='" + this.discAmount
                            + "',`bfrTaxAmount`='" + this.bfrTaxAmount + "',`taxAmount`='" + this.taxAmount
                            + "',`aftTaxAmount`='" + this.aftTaxAmount + "',`taxReport`='" + this.taxReport
                            + "',`pkpSts`='" + this.pkpSts + "',`npwpNo`='" + this.npwpNo + "',`npwpDate`='" + this.npwpDate
                            + "',`receiptNo`='" + this.receiptNo + "',`discSumP1`='" + this.discSumP1 + "',`discSumP2`='" + this.discSumP2
                            + "',`discSumP3`='" + this.discSumP3 + "',`paidToDate`='" + this.paidToDate + "',`ref1`='" + this.ref1
                            + "',`ref2`='" + this.ref2 + "',`comments`='" + this.comments + "',`termCode`='" + this.termCode
                            + "',`payment`='" + this.payment + "',`auditDate`='" + this.auditDate + "',`auditUser`='" + this.auditUser
                            + "',`backupSts`='" + this.backupSts
                            + "' where `docEntry`=" + this.docEntry + "";
                    db.execute(sQuery);

                    Integer i = 0;
                    Integer dtlsts = 0;

                    // In this collection a line's docEntry holds its row state, not a document
                    // number: 0 and 2 update the stored line, 1 inserts it and 3 deletes it. Any
                    // other value is skipped.
                    for (i = 0; i <= this.detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getDocEntry();

                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            case 0:
                                if (updateDetail1(db, this.detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 1:
                                if (insertDetail1(db, this.detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail1(db, this.detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail1(db, this.detail1.get(i))) {
                                    result = true;
                                }
                                break;
                        }
                    }
                    // GrandTotal skips lines flagged 3, so the header totals match the lines that
                    // remain after this loop.
                    GrandTotal();

                    sQuery = "UPDATE `order` set `totalAmount`='" + this.totalAmount
                            + "',`discAmount`='" + this.discAmount + "',`bfrTaxAmount`='" + this.bfrTaxAmount
                            + "',`taxAmount`='" + this.taxAmount + "',`aftTaxAmount`='" + this.aftTaxAmount
                            + "',`taxReport`='" + this.taxReport
                            + "',`discSumP1`='" + this.discSumP1 + "',`discSumP2`='" + this.discSumP2
                            + "',`discSumP3`='" + this.discSumP3 + "'  where `docEntry`=" + this.docEntry + "";
                    db.execute(sQuery);

                    // DNotesBal rises by the new after-tax amount, while ordersBal above was
                    // lowered by the stored one.
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + this.aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + this.custmrCode + "'";
                    db.execute(sQuery);
                }

                // The update commits only if at least one line handler returned true. With no
                // lines, the rollback also undoes the header update and both balance changes made
                // above.
                if (result) {
                    db.CommitTransaction();
                } else {
                    db.RollBackTransaction();
                }
                this.status = 0;
            }
        } catch (SQLException ex) {
            // An SQL error in either branch rolls back everything done on db since
            // BeginTransaction.
            db.RollBackTransaction();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Cancels the order. It reverses what each line did to inventory and base documents, then
     * marks the lines and the header 'B'. It works from the in-memory lines, not from rows reread
     * from the database, and commits on the shared db.
     */
    public Boolean doDelete() {
        Boolean status = false;
        // The delivery check is made for the first line. An empty collection makes get(0) throw
        // IndexOutOfBoundsException before any change is made.
        if (this.isNextDocExist(this.detail1.get(0))) {
            return false;
        }
        try {
            int i = 0;
            for (i = 0; i < this.detail1.size(); i++) {
                orderdetail1 od = detail1.get(i);

                Integer BaseTypeBef = od.getBaseType();
                String IsItemBnsBef = od.getIsItemBns();
                Double LineTotalBef = od.getLineTotal();
                Integer BaseEntryBef = od.getBaseEntry();
                Double BaseOpnQtyBef = od.getBaseOpnQty();
                Double QuantityBef = od.getQuantity();
                Integer BaseLineBef = od.getBaseLine();
                String WhsCodeBef = od.getWhsCode();
                String ItemCodeBef = od.getItemCode();

                // A line not based on type 44 releases its quantity from IsCommited in the
                // inventory row for the line's warehouse and item. A type-44 line instead gives
                // its quantity and value back to the consignment line it came from.
                if (BaseTypeBef != 44) {
                    sQuery = "UPDATE inventory SET IsCommited=IsCommited-"+ QuantityBef
                            +",BackupSts='N' WHERE WhsCode='" + WhsCodeBef + "' AND ItemCode='" + ItemCodeBef +"'";
                    this.db.execute(sQuery);
                } else {
                    // A non-bonus consignment line also takes line total × 1.1 off the
                    // consignment's PaidToDate; a 1000 line removes 1100.
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE consignment SET PaidToDate=PaidToDate-(" + LineTotalBef
                                + "*1.1),BackupSts='N' WHERE DocEntry=" + BaseEntryBef;
                        this.db.execute(sQuery);
                    }
                    
                    sQuery = "UPDATE consignmentdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                                + ",OpenSum=OpenSum+" + LineTotalBef
                                + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    this.db.execute(sQuery);
                    
                    // After the base line is reopened, the consignment header is set to 'O' if any
                    // of its lines is still open and to 'C' otherwise. The same status recompute
                    // follows every base-line change in this class.
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `consignmentdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `consignment` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `consignment` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                // A line based on another order reopens that order's line, and the
                // purchaseorderdetail1 line with the same docentry and linenum, adding back its
                // quantity and value.
                if (BaseTypeBef == 27) {
                    if (IsItemBnsBef == "N" ) {
                        sQuery = "UPDATE order SET PaidToDate=PaidToDate-(" + LineTotalBef
                                + "*1.1),BackupSts='N'WHERE DocEntry=" + BaseEntryBef;
                        this.db.execute(sQuery);
                    }
                    sQuery = "UPDATE orderdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                            + ",OpenSum=OpenSum+" + LineTotalBef
                            + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                            + " AND LineNum=" + BaseLineBef;
                    this.db.execute(sQuery);

                    sQuery = "UPDATE purchaseorderdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                                + ",OpenSum=OpenSum+" + LineTotalBef
                                + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                                + " AND LineNum=" + BaseLineBef;
                        this.db.execute(sQuery);
                    
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                // Each of this order's own lines is then marked 'B' with no open quantity.
                sQuery = "UPDATE orderdetail1 SET LineStatus='B',OpenQty=0,BackupSts='N' WHERE DocEntry=+" + this.docEntry + " and LineNum=" + od.getLineNum() + "";
                this.db.execute(sQuery);
            }

            // PaidToDate is set to the full after-tax amount, so the header shows nothing left
            // open.
            sQuery = "UPDATE `order` SET DocStatus='B',PaidToDate=aftTaxAmount,BackupSts='N' WHERE DocEntry=" + this.docEntry + "";
            this.db.execute(sQuery);

            this.db.CommitTransaction();
            status = true;
        } catch (SQLException ex) {
            this.db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Writes one line under this docEntry and applies its effects: base-line open quantities and
     * statuses, PaidToDate on the base header for non-bonus lines, and committed inventory. The
     * return value is true whenever the method completes, including after a caught SQLException
     * has rolled back db.
     */
    private Boolean insertDetail1(DbBean db, orderdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        Integer iLinenum;

        try {
            // Line numbers continue from the largest one stored for this order; with no lines yet,
            // NULL reads as 0 and the first line is 1. The line number already in od is not used
            // for the INSERT.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `orderdetail1` where docentry=" + this.docEntry + "");
            if (rs != null) {
                rs.next();
                iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;

                // openQty starts equal to quantity, and od keeps that value after the call.
                od.setOpenQty(od.getQuantity());

                sQuery = "INSERT INTO `orderdetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`,`priceCode`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)VALUES ('"
                        + this.docEntry + "','" + iLinenum + "','" + od.getBaseRef() + "','" + od.getBaseType()
                        + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus()
                        + "','" + od.getItemCode() + "','" + od.getQuantity() + "','" + od.getOpenQty()
                        + "','" + od.getCost() + "','" + od.getPriceCode() + "','" + od.getPrice() + "','" + od.getDiscPrcnt1()
                        + "','" + od.getDiscPrcnt2() + "','" + od.getDiscPrcnt3() + "','" + od.getIsItemBns() + "','" + od.getLineTotal()
                        + "','" + od.getWhsCode() + "','" + od.getBaseDocNum() + "','" + od.getVisOrder() + "','" + od.getBaseQty()
                        + "','" + od.getBaseOpnQty() + "','" + od.getObjType() + "','" + od.getPickQty()
                        + "','" + od.getBackupSts() + "')";
                db.execute(sQuery);

                // Type 44 marks a line based on a consignment line. Its PaidToDate grows by line
                // total × 1.1 for non-bonus lines; a 1000 line adds 1100.
                if (od.getBaseType().equals(44)) {
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `consignment` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    // When the line takes the consignment line's whole open quantity, that line is
                    // closed with nothing open. Otherwise quantity and line total are subtracted
                    // and it stays open: open 10 and ordered 4 leaves 6.
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `consignmentdetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `consignmentdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `consignmentdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `consignment` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `consignment` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // Type 52 marks a line based on a delivery line, and the delivery line and header
                // are handled the same way as for a consignment.
                if (od.getBaseType() == 52) {
                    if (od.getIsItemBns() == "N") {
                        sQuery = "UPDATE delivery\tSET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseQty() == od.getQuantity()) {
                        sQuery = "UPDATE deliverydetail1 SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE deliverydetail1 SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `deliverydetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `delivery` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `delivery` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // A line based on another order also changes the purchaseorderdetail1 rows whose
                // BaseEntry and BaseLine point to that order line, alongside the order line
                // itself.
                if (od.getBaseType() == 27) {
                    if (od.getIsItemBns() == "N") {
                        sQuery = "UPDATE `order` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N'\tWHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseQty() == od.getQuantity()) {
                        sQuery = "UPDATE `orderDetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                        
                        sQuery = "UPDATE `purchaseorderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE BaseEntry=" + od.getBaseEntry() + " AND BaseLine=" + od.getBaseLine();
                        db.execute(sQuery);
                        
                    } else {
                        sQuery = "UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                        sQuery = "UPDATE `purchaseorderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE BaseEntry=" + od.getBaseEntry() + " AND BaseLine=" + od.getBaseLine();
                        db.execute(sQuery);                        
                    }
                    ResultSet rscon = null;
                    // The purchaseorder status is taken from the purchaseorderdetail1 rows whose
                    // docentry equals the line's base entry.
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }                    
                }
                
                // A line not based on type 44 adds its quantity to IsCommited in the inventory row
                // for the header warehouse and the item; the line's own warehouse is not used
                // here.
                if (od.getBaseType() != 44) {
                    sQuery = "UPDATE `inventory` SET IsCommited=IsCommited+"+od.getQuantity()
                                +",BackupSts='N' WHERE WhsCode='"+this.whsCode+"' AND ItemCode='"+od.getItemCode()+"'";
                        db.execute(sQuery);
                    sQuery="UPDATE `item` SET IsCommited=IsCommited+"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='"+od.getItemCode()+"'";
                    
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
     * Replaces a stored line. It first reads the stored version and reverses its effects, then
     * writes the new values and applies their effects as insertDetail1 does. The reversal has to
     * come first because it needs the old quantity, total and base references that the UPDATE
     * overwrites. Like insertDetail1, it returns true once it completes.
     */
    private Boolean updateDetail1(DbBean db, orderdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;

        sQuery = "Select * from `orderdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum() + "";
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                // These values describe the line as stored before this edit; the od values further
                // down describe it after.
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");

                // Committed stock is released for the stored warehouse and item and added back
                // later for the new ones. A changed item or warehouse therefore moves the
                // commitment instead of adding to it.
                if (BaseTypeBef != 44) {
                    sQuery = "UPDATE `inventory` SET IsCommited=IsCommited-"+ QuantityBef +",BackupSts='N' WHERE WhsCode='"+WhsCodeBef+"' AND ItemCode='" + ItemCodeBef+"'";
                    db.execute(sQuery);
                } else {
                    if (rs.getString("isitembns") == "N") {
                        sQuery = "UPDATE consignment SET PaidToDate=PaidToDate-(" + LineTotalBef
                                + "*1.1),BackupSts='N' WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                    sQuery = "UPDATE consignmentdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `consignmentdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `consignment` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `consignment` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                if (BaseTypeBef == 27) {
                    if (IsItemBnsBef == "N") {
                        sQuery = "UPDATE [Order] SET PaidToDate=PaidToDate-(" + LineTotalBef
                                + "*1.1),BackupSts='N'WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                    
                    sQuery = "UPDATE orderdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                            + ",OpenSum=OpenSum+" + LineTotalBef
                            + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                            + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    sQuery = "UPDATE purchaseorderdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                            + ",OpenSum=OpenSum+" + LineTotalBef
                            + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                            + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                // Every line column except docEntry and lineNum is overwritten from od.
                sQuery = "UPDATE `orderdetail1` set`baseRef`='" + od.getBaseRef()
                        + "',`baseType`='" + od.getBaseType() + "',`baseEntry`='" + od.getBaseEntry()
                        + "',`baseLine`='" + od.getBaseLine() + "',`lineStatus`='" + od.getLineStatus()
                        + "',`itemCode`='" + od.getItemCode() + "',`quantity`='" + od.getQuantity()
                        + "',`openQty`='" + od.getOpenQty() + "',`cost`='" + od.getCost()
                        + "',`priceCode`='" + od.getPriceCode() + "',`price`='" + od.getPrice()
                        + "',`discPrcnt1`='" + od.getDiscPrcnt1() + "',`discPrcnt2`='" + od.getDiscPrcnt2()
                        + "',`discPrcnt3`='" + od.getDiscPrcnt3() + "',`isItemBns`='" + od.getIsItemBns()
                        + "',`lineTotal`='" + od.getLineTotal() + "',`whsCode`='" + od.getWhsCode()
                        + "',`baseDocNum`='" + od.getBaseDocNum() + "',`visOrder`='" + od.getVisOrder()
                        + "',`baseQty`='" + od.getBaseQty() + "',`baseOpnQty`='" + od.getBaseOpnQty()
                        + "',`objType`='" + od.getObjType() + "',`pickQty`='" + od.getPickQty()
                        + "',`backupSts`='" + od.getBackupSts()
                        + "' Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);

                // From here on, the new values are applied to the base documents in the same way
                // as in insertDetail1.
                if (od.getBaseType() == 44) {
                    if (od.getIsItemBns() == "N") {
                        sQuery = "UPDATE consignment SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseOpnQty() == od.getQuantity()) {
                        sQuery = "UPDATE consignmentdetail1 SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE consignmentdetail1 SET OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `consignmentdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `consignment` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `consignment` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                if (od.getBaseType() == 52) {
                    if (od.getIsItemBns() == "N") {
                        sQuery = "UPDATE delivery\tSET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseQty() == od.getQuantity()) {
                        sQuery = "UPDATE deliverydetail1 SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE deliverydetail1 SET OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `deliverydetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `delivery` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `delivery` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                if (od.getBaseType() == 27) {
                    if (od.getIsItemBns() == "N") {
                        sQuery = "UPDATE order SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N'\tWHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    if (od.getBaseQty() == od.getQuantity()) {
                        sQuery = "UPDATE orderdetail1 SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                        
                        sQuery = "UPDATE purchaseorderdetail1 SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE BaseEntry=" + od.getBaseEntry() + " AND BaseLine=" + od.getBaseLine();
                        db.execute(sQuery);
                        
                    } else {
                        sQuery = "UPDATE orderdetail1 SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                        
                        sQuery = "UPDATE purchaseorderdetail1 SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE BaseEntry=" + od.getBaseEntry() + " AND BaseLine=" + od.getBaseLine();
                        db.execute(sQuery);
                        
                        
                    }
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }

                }
                // Here committed stock uses the line's own warehouse, whereas insertDetail1 uses
                // the header warehouse.
                if (od.getBaseType() != 44) {
                    sQuery = "UPDATE `inventory` SET IsCommited=IsCommited+"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+od.getWhsCode()+"' AND ItemCode='"+od.getItemCode()+"'";
                    db.execute(sQuery);
                    sQuery="UPDATE `item` SET IsCommited=IsCommited+"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='"+od.getItemCode()+"'";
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
     * Reverses the stored line's effects in the same way as the first half of updateDetail1, then
     * deletes the row. It returns true once it completes, even after a caught error has rolled
     * back db.
     */
    private Boolean deleteDetail1(DbBean db, orderdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;

        sQuery = "Select * from `orderdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum() + "";
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                // The stored values are copied into locals before the DELETE below, because every
                // reversal step uses them.
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");

                if (BaseTypeBef != 44) {
                    sQuery = "UPDATE inventory SET IsCommited=IsCommited-"+ QuantityBef +",BackupSts='N' WHERE WhsCode='"+WhsCodeBef+"' AND ItemCode='" + ItemCodeBef+"'";
                    db.execute(sQuery);
                } else {
                    if (rs.getString("isitembns") == "N") {
                        sQuery = "UPDATE consignment SET PaidToDate=PaidToDate-(" + LineTotalBef
                                + "*1.1),BackupSts='N' WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                    sQuery = "UPDATE consignmentdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `consignmentdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `consignment` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `consignment` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                if (BaseTypeBef == 27) {
                    if (IsItemBnsBef == "N") {
                        sQuery = "UPDATE order SET PaidToDate=PaidToDate-(" + LineTotalBef
                                + "*1.1),BackupSts='N'WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                    sQuery = "UPDATE orderdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                            + ",OpenSum=OpenSum+" + LineTotalBef
                            + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                            + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    
                    sQuery = "UPDATE purchaseorderdetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef
                            + ",OpenSum=OpenSum+" + LineTotalBef
                            + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                            + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `purchaseorderdetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `purchaseorder` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchaseorder` set docstatus='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                }

                // Deleting last means the reversal queries above run while the line still exists.
                sQuery = "DELETE FROM `orderdetail1`  Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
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
     * Returns true when some line's item has an active, priority-1 item supplier whose supplier
     * row has reqpo 'Y' in any letter case. The query uses its own connection.
     */
    public Boolean RequirePO() {
        Boolean status = false;
        DbBean db = new DbBean();
        ResultSet rs = null;

        try {
            db.connect();
            // distinct collapses lines with the same supplier into a single row.
            sQuery = "select distinct its.suppcode,s.reqpo from `order` o inner join orderdetail1 od on o.docentry=od.docentry left outer join itemsupplier its on its.itemcode=od.itemcode and its.active='Y' and priority=1 left outer join supplier s on its.suppcode=s.suppcode where o.docentry=" + this.docEntry;
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                if (rs.getString("reqpo").equalsIgnoreCase("Y")) {
                    status = true;
                }
            }
            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Once every purchase order made from this order has been received, builds a delivery that
     * copies this order's header and has one line per order line. The delivery's ref2 holds this
     * order's docNum, and each line's quantity is the received quantity. result is true once the
     * delivery has been saved and reloaded by its docEntry; exportToText is then called with its
     * export path.
     */
    public Boolean createConfirmation() {
        Boolean result = false;
        DbBean db = null;
        ResultSet rs = null;

        // When isAllReceived is false, including when no purchase order exists, nothing is built
        // and false is returned.
        if (isAllReceived()) {
            db = new DbBean();
            try {
                db.connect();

                delivery o = new delivery();
                o.Insert();
                o.setDocNum(0);
                // Dates pass through m.getConvertMySQLDate before they are handed to the delivery.
                o.setDocDate(m.getConvertMySQLDate(this.getDocDate()));
                o.setDocDueDate(m.getConvertMySQLDate(this.getDocDueDate()));
                o.setWhsCode(this.getWhsCode());
                o.setPriceCode(this.getPriceCode());
                o.setCustmrCode(this.getCustmrCode());
                o.setShipToCode(this.getShipToCode());
                o.setBillToCode(this.getBillToCode());
                o.setSlPrsnCode(this.getSlPrsnCode());
                o.setClctrCode(this.getClctrCode());
                o.setTaxPercent(this.getTaxPercent());
                o.setTaxReport(this.getTaxReport());
                o.setTotalAmount(this.getTotalAmount());
                o.setDiscAmount(this.getDiscAmount());
                o.setBfrTaxAmount(this.getBfrTaxAmount());
                o.setTaxAmount(this.getTaxAmount());
                o.setAftTaxAmount(this.getAftTaxAmount());
                o.setPkpSts(this.getPkpSts());
                o.setNpwpNo(this.getNpwpNo());
                o.setNpwpDate(m.getConvertMySQLDate(this.getNpwpDate()));
                o.setReceiptNo(this.getReceiptNo());
                o.setDiscSumP1(this.getDiscSumP1());
                o.setDiscSumP2(this.getDiscSumP2());
                o.setDiscSumP3(this.getDiscSumP3());
                o.setRef1(this.getRef1());
                o.setRef2(this.getDocNum().toString());
                o.setComments("Base on Sales Order No:" + this.getDocNum());
                o.setTermCode(this.getTermCode());

                Integer irow = 0;
                Integer ilinenum = 0;
                ilinenum=0;
                
                irow=0;
                while (irow < this.detail1.size()) {
                    ilinenum=ilinenum+1;
                    o.getDetail1().Insert();
                    // 1 is the row flag that this class's own doUpdate treats as a line to insert.
                    o.getDetail1().getCa().setDocEntry(1);
                    o.getDetail1().getCa().setLineNum(ilinenum);
                    o.getDetail1().getCa().setBaseRef(this.getRef2());
                    o.getDetail1().getCa().setBaseType(this.getObjType());
                    o.getDetail1().getCa().setBaseEntry(this.getDocEntry());
                    // Base type, entry, line and docNum tie each delivery line back to this
                    // order's line, using objType 27.
                    o.getDetail1().getCa().setBaseLine(this.detail1.get(irow).getLineNum());
                    o.getDetail1().getCa().setBaseDocNum(this.getDocNum());
                    o.getDetail1().getCa().setBaseQty(this.detail1.get(irow).getQuantity());
                    o.getDetail1().getCa().setBaseOpnQty(this.detail1.get(irow).getOpenQty());
                    o.getDetail1().getCa().setItemCode(this.detail1.get(irow).getItemCode());
                    // The received quantity is read on this method's connection through
                    // getreceiveqty; a line with no receipt gets 0.
                    o.getDetail1().getCa().setQuantity(getreceiveqty(db,this.detail1.get(irow).getLineNum()));
                    o.getDetail1().getCa().setPriceCode(this.detail1.get(irow).getPriceCode());
                    o.getDetail1().getCa().setPrice(this.detail1.get(irow).getPrice());
                    o.getDetail1().getCa().setDiscPrcnt1(this.detail1.get(irow).getDiscPrcnt1());
                    o.getDetail1().getCa().setDiscPrcnt2(this.detail1.get(irow).getDiscPrcnt2());
                    o.getDetail1().getCa().setIsItemBns(this.detail1.get(irow).getIsItemBns());
                    o.getDetail1().getCa().setDiscPrcnt3(this.detail1.get(irow).getDiscPrcnt3());
                    o.getDetail1().getCa().setLineTotal(this.detail1.get(irow).getLineTotal());
                    o.getDetail1().getCa().setWhsCode(this.detail1.get(irow).getWhsCode());
                    // visOrder counts from 0 here, while setdatapo numbers purchase-order lines
                    // from 1.
                    o.getDetail1().getCa().setVisOrder(irow);

                    o.getDetail1().add(o.getDetail1().getCa());
                    irow++;
                }

                if (o.doUpdate()) {
                    if(o.InitData(o.getDocEntry().toString(), "")){
                        o.exportToText(o.getExportPath());                                
                        result = true;
                    }
                }

                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Follows an order line to the purchase-order line based on it, and then to a purchase-receive
     * line based on that one. It returns the first receive quantity found, or 0 when the chain
     * ends without a receive line. Only one row is read even if several receipts match.
     */
    private Double getreceiveqty(DbBean db,Integer linenum) throws SQLException{
        ResultSet rs=null;
        Double qty=new Double(0);
        
        this.sQuery="select od.docentry,od.linenum,od.itemcode,od.quantity as soqty,prd.quantity as prqty from orderdetail1 od inner join purchaseorderdetail1 pod on pod.baseentry=od.docentry and pod.baseline=od.linenum and od.docentry="+this.getDocEntry()+" and od.linenum="+linenum+" inner join purchasereceivedetail1 prd on prd.baseentry=pod.docentry and prd.baseline=pod.linenum";
        rs=db.executeQuery(this.sQuery);
        if(rs.next()){
            qty =rs.getDouble("prqty");
        }
        
        return qty;
    }
    
    private Boolean isAllReceived() {
        Boolean result = false;

        DbBean db = new DbBean();
        ResultSet rs = null;

        try {
            db.connect();

            // Finds each distinct purchase order that has lines based on this order.
            this.sQuery = "select distinct po.docentry from orderdetail1 od inner join purchaseorderdetail1 pod on pod.baseentry=od.docentry and pod.baseline=od.linenum and od.docentry="+this.getDocEntry()+" inner join purchaseorder po on po.docentry=pod.docentry ";
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                // Returns false as soon as one purchase order has no receipt. With no purchase
                // orders the loop never runs and result stays false, so two received orders give
                // true while none gives false.
                if (!isReceived(rs.getInt("docentry"))) {
                    db.close();
                    return false;
                }else{
                    result = true;
                }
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
     * True when any purchasereceivedetail1 row has this purchase order as its base entry; uses a
     * connection of its own.
     */
    private Boolean isReceived(Integer docentrypo) throws SQLException, ClassNotFoundException {
        Boolean result = false;
        ResultSet rs = null;
        DbBean db = new DbBean();
        db.connect();
        this.sQuery = "select * from purchasereceivedetail1 where baseentry=" + docentrypo;
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            return true;
        }
        db.close();
        return result;
    }

    /**
     * Makes one purchase order per distinct supplier that is the active priority-1 supplier of an
     * item on this order and has reqpo 'Y'. A purchase order is saved only when setdatapo finds
     * lines for it. Each saved and reloaded one marks this order's expsts 'Y' and appends its
     * docNum to PONumber. Since setdatapo replaces detail1, afterwards the object holds only the
     * lines loaded for the last supplier processed.
     */
    public Boolean createPO() {
        Boolean status = false;
        DbBean db = null;
        ResultSet rs = null;

        try {
            db = new DbBean();
            db.connect();

            sQuery = "select distinct its.suppcode from `order` o inner join orderdetail1 od on o.docentry=od.docentry left outer join itemsupplier its on its.itemcode=od.itemcode and its.active='Y' and priority=1 left outer join supplier s on its.suppcode=s.suppcode where o.docentry=" + this.docEntry + " and s.reqpo='Y'";
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                purchase po = new purchase();

                supplier sup = new supplier();
                // A supplier code that InitData cannot load is skipped without creating anything.
                if (sup.InitData(rs.getString("suppcode"))) {
                    // A supplier with no matching lines yields an empty purchase order, and it is
                    // not saved.
                    if (setdatapo(sup, po) && po.getDetail1().size() > 0) {
                        if (po.doUpdate()) {
                            if (po.InitData(po.getDocEntry().toString(), "")) {
                                updateStatusOrder();
                                // PONumber keeps what it held before, so a second call adds more
                                // numbers after the first ones.
                                this.PONumber = this.PONumber + po.getDocNum() + ",";
                                status = true;
                            }
                        }
                    }
                }
            }
            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Sets expsts to 'Y' on the stored order through a connection of its own, outside any
     * transaction on db. The return value is false in every case.
     */
    private Boolean updateStatusOrder() {
        Boolean result = false;
        DbBean db = null;

        try {
            db = new DbBean();
            db.connect();
            sQuery = "Update `order` set expsts='Y' where docentry=" + this.getDocEntry();
            db.execute(sQuery);
            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Fills a new purchase order for one supplier. The header comes from this order, with the
     * supplier's price code, the supplier code in the customer field, zero amounts and ref2 set to
     * this docNum. Lines come from InitDataForAutoPO for this order and supplier, which replaces
     * this object's detail1. The method returns true in every case, so the caller checks the line
     * count instead.
     */
    private Boolean setdatapo(supplier sup, purchase po) {
        Boolean result = false;
        po.Insert();
        po.setDocNum(0);
        po.setDocDate(m.getConvertMySQLDate(this.getDocDate()));
        po.setDocDueDate(m.getConvertMySQLDate(this.getDocDueDate()));
        po.setWhsCode(this.getWhsCode());
        po.setPriceCode(sup.getPriceCode());
        po.setCustmrCode(sup.getSuppCode());
        po.setSlPrsnCode(this.getSlPrsnCode());
        po.setTaxPercent(this.getTaxPercent());

        po.setTotalAmount(new Double(0));
        po.setTaxAmount(new Double(0));
        po.setAftTaxAmount(new Double(0));

        po.setNpwpNo("");
        // The purchase order's npwpDate is copied from the date it was given just above.
        po.setNpwpDate(po.getDocDate());
        po.setReceiptNo("N");

        po.setRef1(this.getRef1());
        po.setRef2(this.getDocNum().toString());
        po.setComments("Base On Sales Order " + this.getCustmrCode() + " No. " + this.getDocNum().toString());
        po.setTermCode(this.getTermCode());

        this.detail1 = new orderdetail1col();
        // When InitDataForAutoPO returns false, the purchase order has no lines and the new empty
        // detail1 stays on this object.
        if (this.detail1.InitDataForAutoPO(this.getDocEntry(), sup.getSuppCode())) {

            Integer i = new Integer(0);
            Integer ilinenum = new Integer(0);

            for (i = 0; i < this.detail1.size(); i++) {

                ilinenum = ilinenum + 1;
                po.getDetail1().Insert();
                po.getDetail1().getCa().setDocEntry(1);
                po.getDetail1().getCa().setLineNum(ilinenum);
                po.getDetail1().getCa().setBaseRef(this.getRef2());
                po.getDetail1().getCa().setBaseType(this.getObjType());
                po.getDetail1().getCa().setBaseEntry(this.getDocEntry());
                po.getDetail1().getCa().setBaseLine(this.detail1.get(i).getLineNum());
                po.getDetail1().getCa().setBaseDocNum(this.getDocNum());
                po.getDetail1().getCa().setBaseQty(this.detail1.get(i).getQuantity());
                po.getDetail1().getCa().setBaseOpnQty(this.detail1.get(i).getOpenQty());
                po.getDetail1().getCa().setItemCode(this.detail1.get(i).getItemCode());
                po.getDetail1().getCa().setQuantity(this.detail1.get(i).getQuantity());
                // Each line is priced with m.getProductPrice for the item and the supplier's price
                // code, instead of the sales price.
                po.getDetail1().getCa().setPrice(m.getProductPrice(this.detail1.get(i).getItemCode(), sup.getPriceCode()));
                po.getDetail1().getCa().setDiscPrcnt1(new Double(0));
                po.getDetail1().getCa().setDiscPrcnt2(new Double(0));
                po.getDetail1().getCa().setIsItemBns("N");
                po.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                // The line total is quantity × price with no discounts; 4 × 250 gives 1000.
                po.getDetail1().getCa().setLineTotal(po.getDetail1().getCa().getQuantity() * po.getDetail1().getCa().getPrice());
                po.getDetail1().getCa().setWhsCode(po.getWhsCode());
                po.getDetail1().getCa().setVisOrder(ilinenum);

                po.getDetail1().add(po.getDetail1().getCa());
            }
        }
        return true;
    }

    /**
     * @return the taxReport
     */
    public Double getTaxReport() {
        return taxReport;
    }

    /**
     * @param taxReport the taxReport to set
     */
    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }

    /**
     * @return the PONumber
     */
    public String getPONumber() {
        return PONumber;
    }

    /**
     * @param PONumber the PONumber to set
     */
    public void setPONumber(String PONumber) {
        this.PONumber = PONumber;
    }

    /**
     * @return the expsts
     */
    public String getExpsts() {
        return expsts;
    }

    /**
     * @param expsts the expsts to set
     */
    public void setExpsts(String expsts) {
        this.expsts = expsts;
    }

    /**
     * @return the tolsts
     */
    public String getTolsts() {
        return tolsts;
    }

    /**
     * @param tolsts the tolsts to set
     */
    public void setTolsts(String tolsts) {
        this.tolsts = tolsts;
    }

    
    
}
