/*
 * Holds one sales-return header with its line collection and reads and writes them in the `return`
 * and `returndetail1` tables, keeping delivery documents, inventory and the customer balance in
 * step. InitData and InitDataRealisasi pick one header row, copy it through fillme and then load
 * the lines into a new collection. Insert() sets status to 1 so that the next doUpdate inserts a
 * new header; otherwise doUpdate rewrites the stored header and handles each line by the marker
 * held in its docEntry. Each line write adjusts delivery, delivery-line and inventory rows, and
 * GrandTotal recomputes the header totals from the lines before they are written back. doDelete
 * cancels an open return, and every write runs inside a transaction on the shared db.
 */
package torvirio.objectclasses.SalesReturn;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;

public class salesreturn {

    //AddFieldHere
    private Integer docEntry, docNum;
    /**
     * printed and docStatus start as "N" and "O" for a new document. The insert statement in
     * doUpdate writes 'O' for docStatus whatever this field holds.
     */
    private String printed = "N", docStatus = "O",docDate, docDueDate, whsCode,priceCode,  custmrCode, shipToCode, billToCode,
                    slPrsnCode, clctrCode;
    /**
     * All amounts start at 0.00, so a new document concatenates 0.0 into SQL instead of the text
     * null. GrandTotal overwrites every amount except taxPercent.
     */
    private Double taxPercent = 0.00, totalAmount = 0.00, discAmount = 0.00,
            bfrTaxAmount = 0.00, taxAmount = 0.00, aftTaxAmount = 0.00,taxReport=0.00;
    private String pkpSts, npwpNo, npwpDate, receiptNo = "N";
    /**
     * The three discount sums are written by GrandTotal as whole numbers, one for each discount
     * column of the lines.
     */
    private Double discSumP1 = 0.00, discSumP2 = 0.00, discSumP3 = 0.00, paidToDate = 0.00;
    private String ref1, ref2, comments;
    /**
     * Starts at 29 and has no setter; only fillme replaces it. createTransIn passes it as the base
     * type of every transfer-in line.
     */
    private Integer objType = 29;
    private String termCode;
    private Double payment = 0.00;
    private String auditDate, auditUser,backupSts="N";
    /**
     * Filled after createTransIn from the saved transfer-in document, then written to the `return`
     * row so the header points at that document.
     */
    private Integer docnumin=0,docentryin=0;
    /**
     * The lines of this return. doUpdate and GrandTotal read each line's docEntry as a change
     * marker, not as a key: 1 is a new line, 2 a changed line and 3 a line to remove.
     */
    private salesreturndetail1col detail1 = new salesreturndetail1col();

    //end AddFieldHere
    preference p=new preference();
    /**
     * The connection used for header queries and for BeginTransaction, CommitTransaction and
     * RollBackTransaction. The line helpers receive it as a parameter so their statements run in
     * the same transaction.
     */
    public DbBean db = appsettinghandler.getDb();
    /**
     * Helper used for date conversion, the current date, the logged-on employee and, through
     * CNomor, turning rounded totals back into Double values.
     */
    public Main m = new Main();
    /**
     * 1 makes the next doUpdate take the insert path, and any other value makes it take the update
     * path. doUpdate resets it to 0 after a successful commit.
     */
    public Integer status = 0;
    /**
     * Shared scratch text for each statement. The line helpers and doDelete overwrite it, so after
     * any call it only holds the last statement built.
     */
    private String sQuery = "";

    //SetGet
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
     * @return the printed
     */
    public String getprinted() {
        return printed;
    }

    /**
     * @param printed the printed to set
     */
    public void setprinted(String printed) {
        this.printed = printed;
    }

    /**
     * @return the docStatus
     */
    public String getDocStatus() {
        return docStatus;
    }

    /**
     * @param docStatus the docStatus to set
     */
    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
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
     * @return the docDueDate
     */
    public String getDocDueDate() {
        return docDueDate;
    }

    /**
     * @param docDueDate the docDueDate to set
     */
    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    /**
     * @return the whsCode
     */
    public String getWhsCode() {
        return whsCode;
    }

    /**
     * @param whsCode the whsCode to set
     */
    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    /**
     * @return the priceCode
     */
    public String getPriceCode() {
        return priceCode;
    }

    /**
     * @param priceCode the priceCode to set
     */
    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    /**
     * @return the custmrCode
     */
    public String getCustmrCode() {
        return custmrCode;
    }

    /**
     * @param custmrCode the custmrCode to set
     */
    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    /**
     * @return the shipToCode
     */
    public String getShipToCode() {
        return shipToCode;
    }

    /**
     * @param shipToCode the shipToCode to set
     */
    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    /**
     * @return the billToCode
     */
    public String getBillToCode() {
        return billToCode;
    }

    /**
     * @param billToCode the billToCode to set
     */
    public void setBillToCode(String billToCode) {
        this.billToCode = billToCode;
    }

    /**
     * @return the slPrsnCode
     */
    public String getSlPrsnCode() {
        return slPrsnCode;
    }

    /**
     * @param slPrsnCode the slPrsnCode to set
     */
    public void setSlPrsnCode(String slPrsnCode) {
        this.slPrsnCode = slPrsnCode;
    }

    /**
     * @return the clctrCode
     */
    public String getClctrCode() {
        return clctrCode;
    }

    /**
     * @param clctrCode the clctrCode to set
     */
    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    /**
     * @return the taxPercent
     */
    public Double getTaxPercent() {
        return taxPercent;
    }

    /**
     * @param taxPercent the taxPercent to set
     */
    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    /**
     * @return the totalAmount
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param totalAmount the totalAmount to set
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @return the discAmount
     */
    public Double getDiscAmount() {
        return discAmount;
    }

    /**
     * @param discAmount the discAmount to set
     */
    public void setDiscAmount(Double discAmount) {
        this.discAmount = discAmount;
    }

    /**
     * @return the bfrTaxAmount
     */
    public Double getBfrTaxAmount() {
        return bfrTaxAmount;
    }

    /**
     * @param bfrTaxAmount the bfrTaxAmount to set
     */
    public void setBfrTaxAmount(Double bfrTaxAmount) {
        this.bfrTaxAmount = bfrTaxAmount;
    }

    /**
     * @return the taxAmount
     */
    public Double getTaxAmount() {
        return taxAmount;
    }

    /**
     * @param taxAmount the taxAmount to set
     */
    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * @return the aftTaxAmount
     */
    public Double getAftTaxAmount() {
        return aftTaxAmount;
    }

    /**
     * @param aftTaxAmount the aftTaxAmount to set
     */
    public void setAftTaxAmount(Double aftTaxAmount) {
        this.aftTaxAmount = aftTaxAmount;
    }

    /**
     * @return the pkpSts
     */
    public String getPkpSts() {
        return pkpSts;
    }

    /**
     * @param pkpSts the pkpSts to set
     */
    public void setPkpSts(String pkpSts) {
        this.pkpSts = pkpSts;
    }

    /**
     * @return the npwpNo
     */
    public String getNpwpNo() {
        return npwpNo;
    }

    /**
     * @param npwpNo the npwpNo to set
     */
    public void setNpwpNo(String npwpNo) {
        this.npwpNo = npwpNo;
    }

    /**
     * @return the npwpDate
     */
    public String getNpwpDate() {
        return npwpDate;
    }

    /**
     * @param npwpDate the npwpDate to set
     */
    public void setNpwpDate(String npwpDate) {
        this.npwpDate = npwpDate;
    }

    /**
     * @return the receiptNo
     */
    public String getReceiptNo() {
        return receiptNo;
    }

    /**
     * @param receiptNo the receiptNo to set
     */
    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    /**
     * @return the discSumP1
     */
    public Double getDiscSumP1() {
        return discSumP1;
    }

    /**
     * @param discSumP1 the discSumP1 to set
     */
    public void setDiscSumP1(Double discSumP1) {
        this.discSumP1 = discSumP1;
    }

    /**
     * @return the discSumP2
     */
    public Double getDiscSumP2() {
        return discSumP2;
    }

    /**
     * @param discSumP2 the discSumP2 to set
     */
    public void setDiscSumP2(Double discSumP2) {
        this.discSumP2 = discSumP2;
    }

    /**
     * @return the discSumP3
     */
    public Double getDiscSumP3() {
        return discSumP3;
    }

    /**
     * @param discSumP3 the discSumP3 to set
     */
    public void setDiscSumP3(Double discSumP3) {
        this.discSumP3 = discSumP3;
    }

    /**
     * @return the paidToDate
     */
    public Double getPaidToDate() {
        return paidToDate;
    }

    /**
     * @param paidToDate the paidToDate to set
     */
    public void setPaidToDate(Double paidToDate) {
        this.paidToDate = paidToDate;
    }

    /**
     * @return the ref1
     */
    public String getRef1() {
        return ref1;
    }

    /**
     * @param ref1 the ref1 to set
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    /**
     * @return the ref2
     */
    public String getRef2() {
        return ref2;
    }

    /**
     * @param ref2 the ref2 to set
     */
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

  

    /**
     * @return the termCode
     */
    public String getTermCode() {
        return termCode;
    }

    /**
     * @param termCode the termCode to set
     */
    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    /**
     * @return the payment
     */
    public Double getPayment() {
        return payment;
    }

    /**
     * @param payment the payment to set
     */
    public void setPayment(Double payment) {
        this.payment = payment;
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

    /**
     * @return the backupSts
     */
    public String getBackupSts() {
        return backupSts;
    }

    /**
     * @param backupSts the backupSts to set
     */
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * @return the detail1
     */
    public salesreturndetail1col getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(salesreturndetail1col detail1) {
        this.detail1 = detail1;
    }
//End SetGet

    public Boolean fillme(ResultSet rs) {
        // Copies the row at the current cursor position, so the caller must already have called
        // rs.next(). JDBC getInt and getDouble give 0 for SQL NULL. If a column is missing, the
        // SQLException is printed and false returned, with the fields read before it already
        // changed.
        Boolean result = false;
        try {

            //AddOrEditThisLine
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
            // Replaces the default 29 with the stored type.
            objType = rs.getInt("objType");
            termCode = rs.getString("termCode");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");
            // Reads the transfer-in links stored by the insert path of doUpdate.
            docnumin = rs.getInt("docnumin");
            docentryin = rs.getInt("docentryin");
            result = true;
            
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1, String Key2) {
        // Local result, separate from the status field that steers doUpdate.
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            // A non-empty Key2 wins and selects by docnum; otherwise a non-empty Key1 selects by
            // docentry. When both are empty the whole table is read and only its first row is
            // used. For example, InitData("", "15") queries docnum='15'. A null key is not treated
            // as empty; sqlText turns it into the text null.
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from `return`";
                } else {
                    sQuery = "Select * from `return` where docentry='" + sqlText(Key1) + "'";
                }
            } else {
                sQuery = "Select * from `return` where docnum='" + sqlText(Key2) + "'";
            }
            rs = db.executeQuery(sQuery);
            // No matching row leaves status false and keeps the previous header and lines.
            if (rs.next()) {
                if (fillme(rs)) {
                    
                    // A new collection is set first, so lines from an earlier load do not stay
                    // attached to this header.
                    setDetail1(new salesreturndetail1col());
                    // Lines are loaded by the docEntry just read, so a lookup by docnum still
                    // finds its lines by entry.
                    getDetail1().InitData(getDocEntry());

                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public Boolean InitDataRealisasi(String Key1, String Key2) {
        // Picks the header exactly as InitData does. The only difference is that the lines are
        // loaded through the collection's InitDataRealisasi.
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from `return`";
                } else {
                    sQuery = "Select * from `return` where docentry='" + sqlText(Key1) + "'";
                }
            } else {
                sQuery = "Select * from `return` where docnum='" + sqlText(Key2) + "'";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new salesreturndetail1col());
                    getDetail1().InitDataRealisasi(getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean Insert() {
        // Must be called before lines are added, because it replaces detail1 with an empty
        // collection. status 1 sends the next doUpdate down the insert path, which assigns new
        // keys.
        status = 1;
        setDetail1(new salesreturndetail1col());
        return true;
    }

    private Boolean isNextDocExist(salesreturndetail1 od){
        // Returns true, and shows a message dialog, when any creditmemodetail1 row has this
        // return's docEntry as base entry and this line's lineNum as base line. It queries through
        // its own new DbBean instead of the shared db field. An SQLException is printed and gives
        // false.
        Boolean status=false;
        DbBean db=new DbBean();
        ResultSet rs=null;
        try {
            String sQuery="select * from `creditmemodetail1` where baseentry="+docEntry+" and baseline="+od.getLineNum();
            rs=db.executeQuery(sQuery);
            if(rs.next())
            {
                JOptionPane.showMessageDialog(null, "Cannot Update Sales Return if Credit Memo exist");
                status=true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    private void GrandTotal() {
        // Rebuilds the header totals from the lines. For each counted line the gross value is
        // quantity times price. The first and second discounts are percentages of that same gross
        // value, not of each other's remainder. Example: quantity 2, price 100, discounts 10 and 5
        // give a gross of 200, discounts of 20 and 10, and a net of 170.
        double ttlbdisc = 0.00, ttladisc = 0.00, ttldiscp1 = 0.00, ttldiscp2 = 0.00, ttldiscp3 = 0.00,
            ttlvatsum = 0.00, linetotal = 0.00, discp1 = 0.00, discp2 = 0.00, discp3 = 0.00, ttldisc = 0.00;
        int row = 0, rowCount = detail1.size();
        for (row = 0; row < rowCount; row++) {
            // Lines marked 3 are removed in the same doUpdate, so they are left out of every
            // total.
            if(!detail1.get(row).getDocEntry().equals(3)){
                linetotal = detail1.get(row).getQuantity()* detail1.get(row).getPrice();
                ttlbdisc += linetotal;
              
                discp1 = linetotal * (detail1.get(row).getDiscPrcnt1()/ 100);
                ttldiscp1 += discp1;

                discp2 = linetotal * (detail1.get(row).getDiscPrcnt2() / 100);
                ttldiscp2 += discp2;
                 
                // The third discount is not a percentage: any positive value makes the whole gross
                // value of the line a discount. A line with quantity 1, price 50 and discount 3 of
                // 1 adds 50 to ttldiscp3, so its net is 0.
                if (detail1.get(row).getDiscPrcnt3() > 0) {
                    discp3 = linetotal * 1;
                    ttldiscp3 += discp3;
                }
            }

        }
        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;
                // With a tax rate, VAT is the net times the rate, rounded to a whole number, and
                // it also becomes taxReport. Example: net 170 at 10 gives 17, so aftTaxAmount is
                // 187.
                if(getTaxPercent()>0)
        {
            ttlvatsum = (ttladisc) * getTaxPercent() / 100;
            ttlvatsum=Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);
        }
        else{
            // Without a tax rate, taxReport is the net divided by 1.1 and then by 10, rounded.
            // ttlvatsum stays 0, so taxAmount is 0 and aftTaxAmount equals the net. Example: net
            // 170 gives 170/1.1 = 154.545…, then 15.45…, rounded to 15.
            double vat=ttladisc/1.1;
            vat=vat/10;
            vat=Math.round(vat);
            setTaxReport(vat);
        }
        // totalAmount keeps the unrounded gross sum, while every other total below is rounded to a
        // whole number.
        setTotalAmount(ttlbdisc);
        // Each total goes through Math.round, then through its string into m.CNomor, which gives
        // the Double that is stored.
        Long a=Math.round(ttldiscp1);
        Long b=Math.round(ttldiscp2);
        Long c=Math.round(ttldiscp3);
        Long d=Math.round(ttldisc);
        Long e=Math.round(ttladisc);
        Long f=Math.round(ttlvatsum);
        Long g=Math.round(ttladisc  +ttlvatsum);
        setDiscSumP1(m.CNomor(a.toString()));
        setDiscSumP2(m.CNomor(b.toString()));
        setDiscSumP3(m.CNomor(c.toString()));
        setDiscAmount(m.CNomor(d.toString()));
        setBfrTaxAmount(m.CNomor(e.toString()));
        setTaxAmount(m.CNomor(f.toString()));
        setAftTaxAmount(m.CNomor(g.toString()));
    }

    public Boolean doUpdate() {
        // Saves the header and lines in one transaction, choosing insert or update by the status
        // field. It returns false when a line helper fails (the helper has already rolled back) or
        // when a credit memo blocks a line change.
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Dates are turned into MySQL format before being concatenated, so the fields hold the
            // converted text after this call.
            docDate = m.getMySQLDateFormate(docDate);
            docDueDate = m.getMySQLDateFormate(docDueDate);
            // npwpDate is always overwritten from an empty input, so a value set by the caller is
            // not saved.
            npwpDate = m.getMySQLDateFormate("");
            auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            // The audit user is always the logged-on employee, not a value set on the object.
            auditUser=m.getUsrLogOnInfo().getEmplCode();

            if (status.equals(1)) {
                db.BeginTransaction();
               // The new docEntry is MAX(docentry)+1, read inside the transaction. On an empty
               // table MAX is NULL and getInt gives 0, so the first return gets docEntry 1.
               rs= db.executeQuery("SELECT MAX(docentry) as docentry from `return`");
               if(rs!=null)
               {
               rs.next();
                docEntry=rs.getInt("docentry");
                docEntry=docEntry+1;
                rs=db.executeQuery("SELECT rtrnDocNum as Docnum from `preference`");
                if(rs!=null)
                {rs.next();
                // A positive docNum supplied by the caller is kept and the preference counter is
                // left alone. Otherwise the counter is incremented and written back: a stored
                // rtrnDocNum of 41 gives docNum 42 and stores 42.
                if(docNum>0)
                {
                    docNum=docNum;
                }
                else
                {
                    docNum=rs.getInt("Docnum");
                    docNum++;
                    sQuery="Update `preference` set `rtrnDocNum`="+docNum+",`backupSts`='N'";db.execute(sQuery);
                }
                
                   
                // The header is inserted with the amounts held at this moment. They are replaced
                // after the lines are written, when GrandTotal has recomputed them.
                sQuery = "INSERT INTO `return` ( `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , `whsCode` , `priceCode` , `custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` , `taxPercent` , `totalAmount` , `discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` ,`taxReport`, `pkpSts` , `npwpNo` , `npwpDate` , `receiptNo` , `discSumP1` , `discSumP2` , `discSumP3` , `paidToDate` , `ref1` , `ref2` , `comments` , `objType` , `termCode` , `auditDate` , `auditUser` , `backupSts` )"
                + "VALUES ('"+ docEntry +"','"+docNum+"', '" + sqlText(printed) + "', 'O', '" + sqlText(docDate) + "', '" + sqlText(docDueDate) + "', '" + sqlText(whsCode) + "', "
                        + "'" + sqlText(priceCode) + "', '" + sqlText(custmrCode) + "', '" + sqlText(shipToCode) + "', '" + sqlText(billToCode) + "', '" + sqlText(slPrsnCode) + "', '" + sqlText(clctrCode) + "', "
                        + "'" + taxPercent + "', '" + totalAmount + "', '" + discAmount + "', '" + bfrTaxAmount + "', '" + taxAmount + "', '" + aftTaxAmount + "','"+taxReport+"', '" + sqlText(pkpSts) + "', "
                        + "'" + sqlText(npwpNo) + "', '" + sqlText(npwpDate) + "', '" + sqlText(receiptNo) + "', '" + discSumP1 + "', '" + discSumP2 + "', '" + discSumP3 + "', '" + paidToDate + "', "
                        + "'" + sqlText(ref1) + "', '" + sqlText(ref2) + "', '" + sqlText(comments) + "', '" + objType + "', '" + sqlText(termCode) + "', '" + sqlText(auditDate) + "' , '" + sqlText(auditUser) + "', "
                +"'"+ sqlText(backupSts) +"')";
                db.execute(sQuery);
                
                // The customer balance first loses the after-tax amount as entered, and gains the
                // recomputed amount once the lines are saved. The net change is recomputed minus
                // entered: entered 0 and recomputed 187 gives +187.
                sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(custmrCode) + "'";
                db.execute(sQuery);

                p.InitData();
                // With rack use set to "Y", the transfer-in is created before any line is
                // inserted. createTransIn replaces each line's quantity and line total with the
                // realised values, and those values are what insertDetail1 then stores.
                if(p.getUseracking().equalsIgnoreCase("Y"))
                {
                    if(createTransIn(db)){
                        // Links the header to the transfer-in that createTransIn recorded in
                        // docnumin and docentryin.
                        sQuery = "Update `return` set docnumin="+docnumin+", docentryin="+docentryin+" where docentry="+docEntry;
                        db.execute(sQuery);
                        result=true;
                    }
                    else
                    {
                        // A failed transfer-in undoes the header insert and the counter update.
                        // status stays 1, so a later call tries the insert again.
                        db.RollBackTransaction();
                        return false;
                    }
                }
                else
                {
                    result=true;
                }
                
                // Each line gets its line number from insertDetail1. A failed insert has already
                // rolled back inside the helper, so the method only returns false.
                for (Integer i = 0; i <   detail1.size(); i++) {
                    if(insertDetail1(db, detail1.get(i)))
                    {
                        result=true;
                    }
                    else
                    {
                        return false;
                    }
                }
                // Totals are computed after the lines are written, so they reflect any quantities
                // changed by createTransIn.
                GrandTotal();
                sQuery = "UPDATE `return` set `totalAmount`='" + totalAmount
                            + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount
                            + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" + taxReport 
                            + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "' "
                        + " where `docEntry`=" + docEntry + "";
                db.execute(sQuery);
                sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(custmrCode) + "'";
                db.execute(sQuery);
               }}
                // After the commit, status 0 makes later calls on this object update the same
                // document.
                db.CommitTransaction();
                result = true;
                status = 0;
            } else {
                db.BeginTransaction();
                // Reads the stored header so the old after-tax amount can first be taken off the
                // customer balance. The amount as entered is added here, so the drop below leaves
                // only the recomputed amount applied.
                rs=db.executeQuery("SELECT * From `return` where docentry='"+docEntry+"'");
                if(rs!=null)
                {rs.next();
                   
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(rs.getString("custmrCode")) + "'";
                    db.execute(sQuery);
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
                    
                   
                
                // Rewrites every editable header column from the fields. docStatus comes from the
                // field here, and auditDate is set by the database's now(), not by the converted
                // auditDate field. docNum and objType are not rewritten.
                sQuery = "UPDATE `return` set `printed`='" + sqlText(printed) + "',`docStatus`='" 
                + sqlText(docStatus) + "',`docDate`='" + sqlText(docDate) + "',`docDueDate`='" 
                + sqlText(docDueDate) + "',`whsCode`='" + sqlText(whsCode) + "',`priceCode`='" 
                + sqlText(priceCode) + "',`custmrCode`='" + sqlText(custmrCode) + "',`shipToCode`='" 
                + sqlText(shipToCode) + "',`billToCode`='" + sqlText(billToCode) + "',`slPrsnCode`='" 
                + sqlText(slPrsnCode) + "',`clctrCode`='" + sqlText(clctrCode) + "',`taxPercent`='" 
                + taxPercent + "',`totalAmount`='" + totalAmount + "',`discAmount`='" 
                + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" 
                + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" 
                + taxReport +"',`pkpSts`='" + sqlText(pkpSts) + "',`npwpNo`='" 
                + sqlText(npwpNo) + "',`npwpDate`='" + sqlText(npwpDate) + "',`receiptNo`='" 
                + sqlText(receiptNo) + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" 
                + discSumP2 + "',`discSumP3`='" + discSumP3 + "',`paidToDate`='" 
                + paidToDate + "',`ref1`='" + sqlText(ref1) + "',`ref2`='" 
                + sqlText(ref2) + "',`comments`='" + sqlText(comments) +"',`termCode`='" 
                + sqlText(termCode) + "',`auditDate`=now(),`auditUser`='" + sqlText(auditUser)+"',`backupSts`='"+ sqlText(backupSts) + "'"
                + " where `docEntry`=" + docEntry + "";
                db.execute(sQuery);
                                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
                // Lines are handled one by one by marker: 1 inserts, 2 rewrites, 3 deletes. Any
                // other value, for example an unchanged line, falls to default and is left
                // untouched.
                Integer i= 0,dtlsts=0;
                for (i= 0; i <=  detail1.size()-1; i++) {
                    dtlsts=detail1.get(i).getDocEntry();
                System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                    switch(dtlsts){
                        case 1: 
                            if(insertDetail1(db, detail1.get(i)))
                            {
                                result=true;
                            }
                            else
                            {
                                return false;
                            }
                        break;
                        case 2:
                                   // A changed line that a credit memo refers to is refused, and
                                   // the whole transaction, including the header rewrite above, is
                                   // rolled back.
                                   if(isNextDocExist(detail1.get(i)).equals(false))
                                    {
                                        if(updateDetail1(db, detail1.get(i)))
                                        {
                                            result=true;
                                        }
                                        else
                                        {
                                            // updateDetail1 has already rolled back when it
                                            // returns false.
                                            return false;
                                        }
                                    }
                                    else
                                    {
                                        db.RollBackTransaction();
                                        return false;
                                    }
                        break;
                        case 3:
                                // A removal is refused in the same way as a change. The break sits
                                // inside the success branch, and the else branch returns, so
                                // control never falls into default.
                                if(isNextDocExist(detail1.get(i)).equals(false))
                                    {
                                        if(deleteDetail1(db, detail1.get(i)))
                                        {
                                            result=true;
                                        }
                                        else
                                        {
                                            // deleteDetail1 has already rolled back when it
                                            // returns false.
                                            return false;
                                        }
                                        break;
                                    }     
                                    else
                                    {
                                        db.RollBackTransaction();
                                        return false;
                                    }
                       default: ;
                       
                    }
                    
                    
                }
                
                    // Recomputes the totals with the lines marked 3 left out, then writes them
                    // along with cfmsts set to 'O'.
                    GrandTotal();
                    sQuery = "UPDATE `return` set `cfmsts`='O',`totalAmount`='" + totalAmount
                        + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount
                        + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" + taxReport 
                        + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3 + "' "
                    + " where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    // Adds the recomputed amount. Across this path the net balance change is the
                    // new amount minus the stored one: stored 187, entered 187 and recomputed 200
                    // give −187 +187 −187 +200 = +13.
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
               }
                // Commit and reset status as on the insert path.
                db.CommitTransaction();
                result = true;
                status = 0;
            }
        } catch (SQLException ex) {
            // Any SQLException before the commit undoes all statements of this call.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Builds and saves a transfer-in document with one line per return line, each carrying the
     * full return quantity as its total piece quantity. Each return line's quantity and line total
     * are zeroed first. After a successful save, each line found by base line gets the
     * transfer-in's realised quantity back, with its line total scaled to that quantity. A return
     * line that is not matched keeps quantity 0. Returns false if the transfer-in save fails.
     */
    private Boolean createTransIn(DbBean db)
    {
        Boolean bstatus=false;
        // The transfer-in is given the same DbBean, so its statements go through the connection
        // that holds the open transaction.
        sr_transin trin=new sr_transin(db);
        trin.Insert();
        trin.setDocNum(0);
        trin.setDocDate(m.getConvertMySQLDate(docDate));
        trin.setDocStatus(getDocStatus());
        trin.setdscription("Base on Sales Return no:"+getDocNum().toString());
        trin.setreffNo(getDocNum().toString());
        trin.setreffType("Sales Return");
        trin.setproc_Type("1");
        trin.setBaseEntryProcess(getDocEntry());
        trin.setAuditDate(getAuditDate());
        trin.setAuditUser(getAuditUser());
        for(Integer i=0;i<=detail1.size()-1;i++)
        {
            trin.getDetail1().Insert();
            // Each transfer-in line is given docEntry 1, the same value that this class's doUpdate
            // treats as a new line.
            trin.getDetail1().getCa().setDocEntry(1);
            trin.getDetail1().getCa().setBaseType(getObjType());
            trin.getDetail1().getCa().setBaseEntry(getDocEntry());
            trin.getDetail1().getCa().setBaseLine(getDetail1().get(i).getLineNum());
            trin.getDetail1().getCa().setItemCode(getDetail1().get(i).getItemCode());
            trin.getDetail1().getCa().setWhsCode(getDetail1().get(i).getWhsCode());
            trin.getDetail1().getCa().setRackNo("");
                trin.getDetail1().getCa().setInrQty(0.00);
                trin.getDetail1().getCa().setPcsQty(0.00);
                // Only the total piece quantity carries the return quantity; the inner and piece
                // quantities are left at 0.
                trin.getDetail1().getCa().setTtlPcsQty(getDetail1().get(i).getQuantity());
                trin.getDetail1().getCa().setBaseInrQty(0.00);
                trin.getDetail1().getCa().setBasePcsQty(0.00);
                trin.getDetail1().getCa().setBaseTtlPcsQty(getDetail1().get(i).getQuantity());
                trin.getDetail1().getCa().setExRackTypeCode("02");
            trin.getDetail1().add(trin.getDetail1().getCa());
        }
        
        // The arrays keep each line's quantity and line total by detail1 index, so the scaling
        // after the save can use the values from before the zeroing.
        Double[] qtyBef = new Double[detail1.size()];
        Double[] totalBef = new Double[detail1.size()];
        for(Integer i=0;i<=detail1.size()-1;i++)
        {
            qtyBef[i] = detail1.get(i).getQuantity();
            totalBef[i] = detail1.get(i).getLineTotal();
            detail1.get(i).setQuantity(0.00);
            detail1.get(i).setLineTotal(0.00);
        }
        
        // Runs after the zeroing, so the return lines hold 0 while the transfer-in is saved.
        if(trin.doUpdate())
        {
            setDocnumin(trin.getDocNum());
            setDocentryin(trin.getDocEntry());
            for(Integer i=0;i<=trin.getDetail1().size()-1;i++)
            {
                // Matches a transfer-in line back to the return line with the same line number. A
                // negative result skips the line, which keeps quantity 0.
                Integer ifind=getDetail1().Find(trin.getDetail1().get(i).getBaseLine());
                if(ifind>=0){
                    detail1.get(ifind).setQuantity(trin.getDetail1().get(i).getRealQty());
                    // Scales the old total by realised over original quantity, and skips the
                    // division when the original quantity was 0. Example: original 10 at total 500
                    // with 6 realised gives 500 × 6 / 10 = 300.
                    if(qtyBef[ifind]!=0){
                        detail1.get(ifind).setLineTotal(totalBef[ifind]*detail1.get(ifind).getQuantity()/qtyBef[ifind]);
                    }
                }
            }
            bstatus=true;
        }
        return bstatus;
    }
    /**
     * Cancels the open return with this docNum. Every stored line's effect on the delivery and on
     * inventory is reversed, each line and the header are marked 'B', and the unpaid part is taken
     * off the customer balance. Nothing is cancelled if a credit memo refers to any line in
     * detail1. Returns true even when no open document with this docNum
     * exists.
     */
    public Boolean doDelete() {
        Boolean status = false;
        ResultSet rsl = null;
        ResultSet rs = null;
        // The credit-memo check covers the lines in memory, so the object must have been loaded
        // first. It runs before any statement, so a refusal changes nothing.
        for (Integer i = 0; i < detail1.size(); i++) {
            if(isNextDocExist(detail1.get(i)))
            {
                return false;
            }
        }
        try {
            // Looks up the open header by docNum, but everything below uses the docEntry, amounts
            // and customer held in the fields.
            sQuery = "select * from `return` where docnum=" + docNum + " and docstatus='O' limit 0,1";
            rsl = db.executeQuery(sQuery);
            while (rsl.next()) {
                sQuery = "Select * from `returndetail1` where docentry=" + docEntry;
                // Reusing rsl for the line query means the outer loop ends once the inner loop has
                // used up all the lines.
                rsl = db.executeQuery(sQuery);
                db.BeginTransaction();
                while (rsl.next()) {

                    // Reads each stored line again to get the values that were applied when it was
                    // saved.
                    sQuery = "Select * from `returndetail1` where docentry=" + docEntry + " and linenum=" + rsl.getInt("linenum");
                    rs = db.executeQuery(sQuery);
                    if (rs != null) {
                        rs.next();
                        Integer BaseTypeBef = rs.getInt("basetype");
                        String IsItemBnsBef = rs.getString("isitembns");
                        Double LineTotalBef = rs.getDouble("linetotal");
                        Integer BaseEntryBef = rs.getInt("baseentry");
                        Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                        Double QuantityBef = rs.getDouble("quantity");
                        Integer BaseLineBef = rs.getInt("baseline");
                        String WhsCodeBef = rs.getString("whscode");
                        String ItemCodeBef = rs.getString("itemcode");

                        // For a line based on a delivery, the delivery's PaidToDate loses the line
                        // total times 1.1, and the delivery line gets back its quantity and is
                        // reopened. Example: a line total of 100 removes 110.
                        if (BaseTypeBef.equals(28)) {
                            sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                            db.execute(sQuery);
                            sQuery = "UPDATE `deliverydetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                            sQuery = "Update `delivery` set docstatus='O' where docentry=" + BaseEntryBef;
                            db.execute(sQuery);
                        }
                            // Reverses insertDetail1's stock move: Consig goes up and OnHand goes
                            // down by the stored quantity.
                            sQuery = "UPDATE `inventory` SET  Consig=Consig+" + QuantityBef + ",OnHand=OnHand-" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                            db.execute(sQuery);
                          
                            sQuery = "UPDATE returndetail1 SET LineStatus='B',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=+" + docEntry+" and LineNum="+rsl.getInt("LineNum");
                            db.execute(sQuery);
                    }

                }
                    // Removes only the unpaid part from the balance. Example: aftTaxAmount 187
                    // with 50 paid lowers DNotesBal by 137.
                    sQuery = "UPDATE `customer`SET DNotesBal=DNotesBal-(" + aftTaxAmount + "-" + paidToDate + ") where custmrcode='" + sqlText(custmrCode) + "'";
                    db.execute(sQuery);
                
                // Setting PaidToDate to aftTaxAmount leaves no open amount on the cancelled
                // header.
                sQuery = "UPDATE `return` SET DocStatus='B',PaidToDate=aftTaxAmount,BackupSts='N' WHERE DocEntry=" + docEntry;
                db.execute(sQuery);
                db.CommitTransaction();
                status = true;
            }
            status = true;
        } catch (SQLException ex) {
            // An SQLException undoes every statement since BeginTransaction and returns false.
            db.RollBackTransaction();
            ex.printStackTrace();

        }
        return status;
    }

     /**
      * Inserts one line and applies its effects. For a line based on a delivery (base type 28),
      * these are the delivery's PaidToDate, the delivery line's open quantity and status, and the
      * delivery header status. For every line, quantity moves from Consig to OnHand in inventory.
      * Returns false after an SQLException, once the transaction is rolled back.
      */
     private Boolean insertDetail1(DbBean db, salesreturndetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            // The line number is the stored maximum plus one, and it overwrites whatever lineNum
            // the line held. When the document has no lines yet, MAX is NULL and getInt gives 0,
            // so the first line gets 1.
            rs=db.executeQuery("SELECT max(linenum) as linenum From `returndetail1` where docentry=" + docEntry + "");
            if(rs!=null)
            {rs.next();
            Integer iLinenum=0;
            iLinenum=rs.getInt("linenum");
            iLinenum++;
        od.setLineNum(iLinenum);
        // A newly stored line is fully open.
        od.setOpenQty(od.getQuantity());
        sQuery="INSERT INTO `returndetail1` (" +
                "`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`," +
                "`priceCode`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`," +
                "`objType`,`pickQty`,`backupSts`" +
                ")" +
                "VALUES ('"+docEntry+"','"+iLinenum+"','"+sqlText(od.getBaseRef())+"','"+od.getBaseType()+"'," +
                "'"+od.getBaseEntry()+"','"+od.getBaseLine()+"','"+sqlText(od.getLineStatus())+"','"+sqlText(od.getItemCode())+"','"+od.getQuantity()+"'," +
                "'"+od.getOpenQty()+"','"+od.getCost()+"','"+sqlText(od.getPriceCode())+"','"+od.getPrice()+"','"+od.getDiscPrcnt1()+"','"+od.getDiscPrcnt2()+"'," +
                "'"+od.getDiscPrcnt3()+"','"+sqlText(od.getIsItemBns())+"','"+od.getLineTotal()+"','"+sqlText(od.getWhsCode())+"'," +
                "'"+sqlText(od.getBaseDocNum())+"','"+od.getVisOrder()+"','"+od.getBaseQty()+"','"+od.getBaseOpnQty()+"'," +
                "'"+od.getObjType()+"','"+od.getPickQty()+"','"+sqlText(od.getBackupSts())+"')";
                                db.execute(sQuery);
                if (od.getBaseType().equals(28)) {
                    // Only lines that are not bonus items ("N") add to the delivery's PaidToDate,
                    // as the line total times 1.1. Example: 100 adds 110.
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                    System.out.println("Isi BaseOpnQty="+od.getBaseOpnQty()+", Isi Quantity="+od.getQuantity());
                    // When the return quantity equals the delivery line's open quantity, that line
                    // is closed at OpenQty 0; otherwise its OpenQty drops by the quantity.
                    // Double.equals compares exactly: 5.0 against 5.0 closes the line, while 4.0
                    // against 5.0 lowers OpenQty by 4.
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    
                    ResultSet rscon=null;
                    // The delivery header stays 'O' while any of its lines is open and becomes 'C'
                    // otherwise.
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
                    // Every line moves its quantity from Consig to OnHand for its warehouse and
                    // item, whatever its base type.
                    sQuery = "UPDATE inventory SET Consig=Consig-" + od.getQuantity() 
                            + ",OnHand=OnHand+" + od.getQuantity()+",BackupSts='N' WHERE WhsCode='" 
                            + sqlText(od.getWhsCode()) + "' AND ItemCode='" + sqlText(od.getItemCode()) + "'";
                    db.execute(sQuery);
            }
        } catch (SQLException ex) {
            // The rollback here undoes the whole caller transaction, so doUpdate only has to
            // return false.
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Rewrites one stored line. If its quantity or warehouse changed, the old effects on the
     * delivery and on inventory are reversed. The new effects are then applied the same way as
     * insertDetail1. Returns false after an SQLException, once the transaction is rolled back.
     */
    private Boolean updateDetail1(DbBean db, salesreturndetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        // Reads the stored line before it is overwritten, so the old effects can be reversed with
        // the values that were applied.
        sQuery = "Select * from `returndetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                
                String CheckOnhand = "";
                sQuery = "Select  wt.CheckOnhand from warehousetype as wt, warehouse as w where wt.whstype=w.whstype and w.whscode='" + sqlText(WhsCodeBef) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    rs.next();
                    CheckOnhand = rs.getString("CheckOnhand");
                }
                if (od.getQuantity()!=QuantityBef || od.getWhsCode()!=WhsCodeBef ) {
                    // Reversal matches doDelete for a delivery-based line: PaidToDate loses the
                    // old line total times 1.1, and the delivery line regains its quantity and is
                    // reopened.
                    if (BaseTypeBef.equals(28)) {
                        sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                        sQuery = "UPDATE `deliverydetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);
                        sQuery = "Update `delivery` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                        // Reverses the old stock move in the old warehouse, so a change of
                        // warehouse undoes the stock there before the new warehouse is credited
                        // below.
                        sQuery = "UPDATE `inventory` SET  Consig=Consig+" + QuantityBef + ",OnHand=OnHand-" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                        db.execute(sQuery);

                }
                // The rewritten line is fully open again at its new quantity.
                od.setOpenQty(od.getQuantity());
                    // Keyed by docEntry and the line's existing lineNum; unlike insertDetail1, the
                    // line number does not change.
                    sQuery = "UPDATE `returndetail1` set`baseRef`='" + sqlText(od.getBaseRef())
                        + "',`baseType`='" + od.getBaseType() + "',`baseEntry`='" + od.getBaseEntry() + "',`baseLine`='" + od.getBaseLine()
                        + "',`lineStatus`='" + sqlText(od.getLineStatus()) + "',`itemCode`='" + sqlText(od.getItemCode()) + "',`quantity`='" + od.getQuantity() 
                        + "',`openQty`='" + od.getOpenQty() + "',`cost`='" + od.getCost() + "',`priceCode`='" + sqlText(od.getPriceCode()) 
                        + "',`price`='" + od.getPrice() + "',`discPrcnt1`='" + od.getDiscPrcnt1() + "',`discPrcnt2`='" + od.getDiscPrcnt2() 
                        + "',`discPrcnt3`='" + od.getDiscPrcnt3() + "',`isItemBns`='" + sqlText(od.getIsItemBns()) + "',`lineTotal`='" + od.getLineTotal() 
                        + "',`whsCode`='" + sqlText(od.getWhsCode()) + "',`baseDocNum`='" + sqlText(od.getBaseDocNum()) + "',`visOrder`='" + od.getVisOrder() 
                        + "',`baseQty`='" + od.getBaseQty() + "',`baseOpnQty`='" + od.getBaseOpnQty()
                        + "',`objType`='" + od.getObjType()+ "',`pickQty`='" + od.getPickQty() + "',`backupSts`='" + sqlText(od.getBackupSts())
                        +"' Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+"";
                        db.execute(sQuery);
                // The new effects follow the same rules as insertDetail1: PaidToDate for non-bonus
                // lines, close or reduce the delivery line, then the delivery status.
                if (od.getBaseType().equals(28)) {
                    if (od.getIsItemBns().equalsIgnoreCase("N")) {
                        sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                     System.out.println("Isi BaseOpnQty="+od.getBaseOpnQty()+", Isi Quantity="+od.getQuantity());
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                    
                    ResultSet rscon=null;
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
                    // Credits the new quantity to OnHand and takes it from Consig in the new
                    // warehouse.
                    sQuery = "UPDATE inventory SET Consig=Consig-" + od.getQuantity() + ",OnHand=OnHand+" + od.getQuantity()+",BackupSts='N' WHERE WhsCode='" + sqlText(od.getWhsCode()) + "' AND ItemCode='" + sqlText(od.getItemCode()) + "'";
                    db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Reverses a stored line's effects on the delivery and on inventory, then deletes the row.
     * CheckOnhand is read here but does not control the inventory reversal. Returns false after
     * an SQLException, once the transaction is rolled back.
     */
    private Boolean deleteDetail1(DbBean db, salesreturndetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        // The reversal uses the stored row, not the values on od, so it undoes exactly what was
        // applied.
        sQuery = "Select * from `returndetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                
                String CheckOnhand = "";
                sQuery = "Select  CheckOnhand from warehouse where whscode='" + sqlText(WhsCodeBef) + "'";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    CheckOnhand = rs.getString("CheckOnhand");
                }

                // For a delivery-based line, the delivery's PaidToDate loses the line total times
                // 1.1, and the delivery line is reopened with its quantity restored.
                if (BaseTypeBef.equals(28)) {
                    sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                    db.execute(sQuery);
                    sQuery = "UPDATE `deliverydetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    sQuery = "Update `delivery` set docstatus='O' where docentry=" + BaseEntryBef;
                    db.execute(sQuery);
                }
                
                        sQuery = "UPDATE `inventory` SET  Consig=Consig+" + QuantityBef + ",OnHand=OnHand-" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                        db.execute(sQuery);
                        // The row is deleted only after its effects have been reversed. The other
                        // lines keep their numbers, and the next insert takes the maximum plus
                        // one.
                        sQuery = "Delete from `returndetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
                        db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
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
     * @return the docnumin
     */
    public Integer getDocnumin() {
        return docnumin;
    }

    /**
     * @param docnumin the docnumin to set
     */
    public void setDocnumin(Integer docnumin) {
        this.docnumin = docnumin;
    }

    /**
     * @return the docentryin
     */
    public Integer getDocentryin() {
        return docentryin;
    }

    /**
     * @param docentryin the docentryin to set
     */
    public void setDocentryin(Integer docentryin) {
        this.docentryin = docentryin;
    }

    /**
     * Turns any value into text for a single-quoted SQL literal. Backslashes are doubled and
     * single quotes are doubled: a\b becomes a\\b, and it's becomes it''s. A null value becomes
     * the text null through String.valueOf.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }
     
}
