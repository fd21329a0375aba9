/*
 * Keeps one sales invoice header in memory, loads it from the invoice table (joined to customer
 * data), and writes it back in a single transaction together with its lines and everything those
 * lines post to orders, deliveries, stock, customer balances and the ar_invoiceh history. A caller
 * loads with InitData, or prepares a new invoice with Insert, then saves with doUpdate or removes
 * with doDelete. The public status field carries the mode from Insert to doUpdate. The db bean and
 * the sQuery text are shared by the save and delete methods and the three private line helpers.
 * The helpers run on the caller's db so their statements join its open transaction, and each one
 * rolls that transaction back on a SQL error. GrandTotal recomputes the header amounts from the
 * in-memory lines after they are posted.
 */
package torvirio.objectclasses.invoice;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.closingarentry.closingar;

/**
 * Mutable header whose fields mirror the invoice table's columns. One instance carries the mode
 * flag, the line collection and the database bean across calls, so it should serve one invoice at
 * a time.
 */
public class invoice {
    /**
     * docEntry is the row key used by every UPDATE and DELETE here. docNum is the number that
     * payments and ar_invoiceh refer to, and doDelete looks the invoice up by it.
     */
    private Integer docEntry;
    private Integer docNum;
    private String printed = "N";//Y N
    private String docStatus = "O";//O C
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
     * Amount fields start at zero rather than null, so a new invoice that was never loaded writes
     * 0.0 into the SQL text instead of null.
     */
    private Double taxPercent = new Double(0);
    private Double totalAmount = new Double(0);
    private Double discAmount = new Double(0);
    private Double bfrTaxAmount = new Double(0);
    private Double taxAmount = new Double(0);
    private Double aftTaxAmount = new Double(0);
    /**
     * GrandTotal sets this. It comes from the tax percentage when that is positive, and otherwise
     * from the after-discount total alone.
     */
    private Double taxReport = new Double(0);
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    /**
     * Defaults to N for a new invoice. fillme replaces it with the stored value.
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
     * Has a getter but no setter. It changes only when fillme copies a row, and the edit path of
     * doUpdate never writes it back.
     */
    private Integer objType = 30;
    private String termCode;
    private Double payment = new Double(0);
    private String auditDate;
    private String auditUser;
    private String backupSts = "N";
    /**
     * Both have getters only. InitData's join supplies seriPajak from
     * custoptsettdetail1.optDtlCode where optionalcode is '99', and fillme copies both values.
     * Each stays an empty string until a row is loaded.
     */
    private String seriPajak="";
    private String taxInSameMonth="";
    /**
     * Line collection for this invoice. During a save, each line's docEntry field is read as a row
     * state code rather than as a key: doUpdate and GrandTotal branch on its value.
     */
    private invoicedetail1col detail1 = new invoicedetail1col();
    /**
     * Shared bean. InitData, doUpdate and doDelete connect it, and the line helpers receive it as
     * a parameter so their statements run in the caller's transaction.
     */
    public DbBean db = new DbBean();
    /**
     * Helper used for date conversion, year and month extraction, number conversion and the
     * logged-on employee code.
     */
    public Main m = new Main();
    
    
    /**
     * Save mode. Insert sets it to 1 so the next doUpdate inserts a new header, and a committed
     * add resets it to 0. Several methods declare a local status that hides this field and leaves
     * it untouched.
     */
    public Integer status=0;
    /**
     * Scratch SQL text shared by doUpdate, doDelete and the line helpers. Each of them assigns it
     * before executing, so no statement depends on the text left over from an earlier call.
     */
    private String sQuery = "";
    
    public String getSeriPajak() {
        return seriPajak;
    }

    public String getTaxInSameMonth() {
        return taxInSameMonth;
    }
    public invoice() {
        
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

    public invoicedetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(invoicedetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Copies one row with InitData's column list into the fields. Returns true when every read
     * succeeds. If any read throws, it prints the error and returns false, and fields assigned
     * before the failing column keep their new values.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            // JDBC getInt and getDouble return 0 for an SQL NULL, so a missing key or amount
            // arrives as 0 or 0.0. getString returns null instead.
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
            objType = rs.getInt("objType");
            termCode = rs.getString("termCode");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");
            // Both columns come from the left-joined tables, so an invoice without a matching
            // customer or option row gets null here.
            seriPajak = rs.getString("seriPajak");
            taxInSameMonth = rs.getString("taxInSameMonth");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads one invoice and its lines. A non-empty Key2 selects by docnum. Otherwise a non-empty
     * Key1 selects by docentry, and when both are empty the query has no WHERE clause, so the
     * first row returned is loaded. A null key counts as non-empty and becomes the text null in
     * the filter. Returns true only when a row was found and copied.
     */
    public Boolean InitData(String Key1,String Key2) {
        // This local status hides the field, so loading never changes the save mode set by Insert
        // or doUpdate.
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                if ("".equals(Key2)) {
                    if ("".equals(Key1)) {
                        // The left outer joins keep invoices that have no customer row or no
                        // option '99' row. Columns taken from those tables then read as null.
                        sQuery = "SELECT docEntry, docNum, printed, docStatus, docDate, docDueDate, invoice.whsCode, invoice.priceCode, invoice.custmrCode, shipToCode, billToCode, invoice.slPrsnCode, invoice.clctrCode, taxPercent, totalAmount, discAmount, bfrTaxAmount, taxAmount, aftTaxAmount, invoice.pkpSts, npwpNo, npwpDate, receiptNo, discSumP1, discSumP2, discSumP3, paidToDate, ref1, ref2, comments, invoice.objType, invoice.termCode, payment, invoice.auditDate, invoice.auditUser, invoice.backupSts, taxReport "
                                + ", TaxInSameMonth,optDtlCode as  seriPajak "
                                + "FROM invoice "
                                + "left outer join customer on customer.custmrcode=invoice.custmrcode "
                                + "left outer join custoptsettdetail1 on ownerCode=invoice.custmrcode and optionalcode='99' ";
                    }else {
                        sQuery = "SELECT docEntry, docNum, printed, docStatus, docDate, docDueDate, invoice.whsCode, invoice.priceCode, invoice.custmrCode, shipToCode, billToCode, invoice.slPrsnCode, invoice.clctrCode, taxPercent, totalAmount, discAmount, bfrTaxAmount, taxAmount, aftTaxAmount, invoice.pkpSts, npwpNo, npwpDate, receiptNo, discSumP1, discSumP2, discSumP3, paidToDate, ref1, ref2, comments, invoice.objType, invoice.termCode, payment, invoice.auditDate, invoice.auditUser, invoice.backupSts, taxReport "
                                + ", TaxInSameMonth,optDtlCode as  seriPajak "
                                + "FROM invoice "
                                + "left outer join customer on customer.custmrcode=invoice.custmrcode "
                                + "left outer join custoptsettdetail1 on ownerCode=invoice.custmrcode and optionalcode='99' "
                                + "where docentry='" + sqlStr(Key1)+"'";
                    }                                         
                }else{
                    sQuery = "SELECT docEntry, docNum, printed, docStatus, docDate, docDueDate, invoice.whsCode, invoice.priceCode, invoice.custmrCode, shipToCode, billToCode, invoice.slPrsnCode, invoice.clctrCode, taxPercent, totalAmount, discAmount, bfrTaxAmount, taxAmount, aftTaxAmount, invoice.pkpSts, npwpNo, npwpDate, receiptNo, discSumP1, discSumP2, discSumP3, paidToDate, ref1, ref2, comments, invoice.objType, invoice.termCode, payment, invoice.auditDate, invoice.auditUser, invoice.backupSts, taxReport "
                            + ", TaxInSameMonth,optDtlCode as  seriPajak "
                            + "FROM invoice "
                            + "left outer join customer on customer.custmrcode=invoice.custmrcode "
                            + "left outer join custoptsettdetail1 on ownerCode=invoice.custmrcode and optionalcode='99' "
                            + "where docnum='" + sqlStr(Key2)+"'";
                }
                    
                // Only the first matching row is used. Any further rows with the same key are
                // ignored.
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    // Lines are loaded only after the header copy succeeds, because they are
                    // fetched by the docEntry that fillme has just set.
                    if (fillme(rs)) {
                        // A fresh collection replaces the old one, so lines from an invoice loaded
                        // earlier on this instance are not carried over.
                        setDetail1(new invoicedetail1col());
                        getDetail1().InitData(getDocEntry());
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            // close runs whether or not the query failed, but it is skipped when connect itself
            // throws.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Prepares the instance for a new invoice without touching the database, and always returns
     * true. Status 1 routes the next doUpdate to its add path, and the line list is emptied.
     * Header fields from an earlier load are not cleared, so a positive docNum left over would be
     * reused.
     */
    public Boolean Insert(){
        status = 1;
        setDetail1(new invoicedetail1col());
        return true;
    }

    /**
     * Reports whether any ar_paymententrydetail3 row carries this docNum, and shows a dialog when
     * one does. It uses its own DbBean, so it runs outside any transaction open on db. A connect
     * or query failure is printed and reported as false, which lets the caller go on.
     */
    private Boolean isNextDocExist() {
        Boolean status=false;
        DbBean db=new DbBean();
        ResultSet rs=null;
        
        try{
            db.connect();
            // docNum is concatenated unquoted. A null docNum gives docnum=null, which matches no
            // row.
            String sQuery="select * from `ar_paymententrydetail3` where docnum="+getDocNum();
            rs=db.executeQuery(sQuery);
            if(rs.next()){
                JOptionPane.showMessageDialog(null, "Cannot Update Invoice if Payment Exists exist");
                status=true;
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
     * Recomputes the header totals from the in-memory lines and writes totalAmount, taxReport, the
     * three discount sums, discAmount, bfrTaxAmount, taxAmount and aftTaxAmount. Each line's gross
     * comes from quantity times price, not from its stored lineTotal. Callers must run it after
     * the lines are final and write the results to the invoice row themselves.
     */
    private void GrandTotal(){
        double ttlbdisc=0;
        double ttladisc=0;
        double ttldiscp1=0;
        double ttldiscp2=0;
        double ttldiscp3=0;
        double ttlvatsum=0;

        double linetotal=0;
        double discp1=0;
        double discp2=0;
        double discp3=0;
        double ttldisc=0;
        int row=0;        

        // Every row is summed, whatever its state code, except those the test below skips. That
        // includes lines loaded unchanged by InitData.
        int rowCount = this.detail1.size();

        for (row = 0; row < rowCount; row++) {

            // rows marked 3 are deleted lines
            if (!detail1.get(row).getDocEntry().equals(3)) {

                // Example: quantity 2 at price 50000 gives linetotal 100000. discPrcnt1 of 10 then
                // gives 10000, and discPrcnt2 of 5 gives 5000. Both are taken from the
                // undiscounted line total, so the discounts do not compound.
                linetotal = detail1.get(row).getQuantity() * detail1.get(row).getPrice();
                ttlbdisc += linetotal;
                discp1 = linetotal * (detail1.get(row).getDiscPrcnt1()/100);
                ttldiscp1 += discp1;
                discp2 = linetotal * (detail1.get(row).getDiscPrcnt2()/100);
                ttldiscp2 += discp2;
                if (detail1.get(row).getDiscPrcnt3()>0) {
                    discp3 = linetotal * 1;
                    ttldiscp3 += discp3;
                }
                
            }
        }
        // Continuing the one-row example: ttldisc is 15000 and ttladisc is 85000.
        ttldisc=ttldiscp1+ttldiscp2+ttldiscp3;
        ttladisc=ttlbdisc-ttldisc;
        // With taxPercent 10, ttlvatsum is 8500 and taxReport is 8500. With a zero or negative
        // taxPercent, taxReport becomes round(85000 / 1.1 / 10) = 7727, while ttlvatsum stays 0.
        // In that case taxAmount is 0 and aftTaxAmount equals bfrTaxAmount.
        if (getTaxPercent()>0) {
            ttlvatsum=ttladisc*getTaxPercent()/100;    
            ttlvatsum=Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);
        } else {
            double vat=(ttladisc/1.1)/10;
            vat=Math.round(vat);
            setTaxReport(vat);
        }
        
        // totalAmount keeps the unrounded gross. Every other amount below is rounded to a whole
        // number.
        setTotalAmount(ttlbdisc);

        // Math.round of a double returns a long, with halves rounded up. ttlvatsum is already
        // whole, so g equals e plus f; in the example, 85000 + 8500 = 93500.
        Long a=Math.round(ttldiscp1);
        Long b=Math.round(ttldiscp2);
        Long c=Math.round(ttldiscp3);
        Long d=Math.round(ttldisc);
        Long e=Math.round(ttladisc);
        Long f=Math.round(ttlvatsum);
        Long g=Math.round(ttladisc+ttlvatsum);
  
        // Each rounded value becomes a Double again through its decimal text and m.CNomor before
        // it is stored in the field.
        setDiscSumP1(m.CNomor(a.toString()));
        setDiscSumP2(m.CNomor(b.toString()));
        setDiscSumP3(m.CNomor(c.toString()));
        setDiscAmount(m.CNomor(d.toString()));
        setBfrTaxAmount(m.CNomor(e.toString()));
        setTaxAmount(m.CNomor(f.toString()));
        setAftTaxAmount(m.CNomor(g.toString()));
    } 
    
    /**
     * Saves the invoice. With status 1 it inserts a new header and its lines; otherwise it edits
     * the stored invoice, provided no payment refers to it. Both paths post the lines, rebuild the
     * totals with GrandTotal, move DNotesBal and refresh the ar_invoiceh row inside one
     * transaction on db. Returns true only when at least one line helper succeeded. A closed
     * period, an existing payment or an error returns false.
     */
    public Boolean doUpdate() {
        Boolean result = false;

        ResultSet rs = null;
        try {
            
            //CEK CLOSING PERIODE
             Integer iYop=m.getYear(docDate);
             // Yop and Mop are taken from docDate before the date is converted below, so they
             // follow the caller's date format. They key both the closing check and the
             // ar_invoiceh row.
             Integer iMop=m.getMonth(docDate);

             // If a closingar record exists for the period and its closed flag is Y, the save
             // stops before connecting or writing anything. A period with no record counts as
             // open.
             closingar oclosing=new closingar();
             //get periode yang dituju
             if(oclosing.InitData(iYop.toString(), iMop.toString())){
                 
                 //cek apakah close
                if(oclosing.getClosed().equalsIgnoreCase("Y")){
                    JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                    return false;
                }
             }
            // The fields are overwritten with the converted values, so after this call they hold
            // the database form. npwpDate is always replaced by the conversion of an empty string,
            // and the audit fields by the current date and the logged-on employee code.
            docDate=m.getMySQLDateFormate(docDate);
            docDueDate=m.getMySQLDateFormate(docDueDate);
            npwpDate=m.getMySQLDateFormate("");
            auditDate=m.getMySQLDateFormate(m.getCurrentDate());
            auditUser=m.getUsrLogOnInfo().getEmplCode();
            db.connect();
            // Status 1, which only Insert sets, selects the add path. Any other value edits.
            if(status.equals(1)){
                //add new
                db.BeginTransaction();
                // The new docEntry is one more than the current maximum. On an empty table MAX
                // returns NULL, getInt reads it as 0, and the first invoice gets 1. The read runs
                // inside the transaction just begun on db.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `invoice`");
                if (rs != null) {
                    rs.next();
                    docEntry = rs.getInt("docentry") + 1;
                    rs = db.executeQuery("SELECT InvDocNum as docnum from preference");
                    if (rs != null) {
                        rs.next();
                        // docNum must be non-null here because it is unboxed. A positive number
                        // set by the caller is kept. A value of 0 takes the next number from
                        // preference.InvDocNum and writes that number back; for example, InvDocNum
                        // 120 gives docNum 121 and stores 121.
                        if (docNum>0) {
                            docNum=docNum;
                        }else{
                            docNum = rs.getInt("Docnum");
                            docNum=docNum+1;
                            sQuery = "Update `preference` set `invDocNum`="+docNum+",`backupSts`='N'";
                            db.execute(sQuery);
                        }
                        
                        // The header is first written with whatever totals the caller holds. The
                        // UPDATE after the line loop replaces them with GrandTotal's figures, so
                        // lines can be posted against an existing docEntry.
                        sQuery = "INSERT INTO `invoice` ("
                                + " `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , `whsCode` , `priceCode` , "
                                + "`custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` , `taxPercent` , `totalAmount` , "
                                + "`discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` ,`taxReport`, `pkpSts` , `npwpNo` , `npwpDate` , `receiptNo` , "
                                + "`discSumP1` , `discSumP2` , `discSumP3` , `paidToDate` , `ref1` , `ref2` , `comments` , `objType` , `termCode` , "
                                + "`auditDate` , `auditUser` , `backupSts` "
                                + ")"
                                + "VALUES ('"
                                + "" + docEntry + "','" + docNum + "', '" + sqlStr(printed) + "', 'O', "//docstatus selalu isi O diawal
                                + "'" + sqlStr(docDate) + "', '" + sqlStr(docDueDate) + "', '" + sqlStr(whsCode) + "', '" + sqlStr(priceCode) + "', "
                                + "'" + sqlStr(custmrCode) + "', '" + sqlStr(shipToCode) + "', '" + sqlStr(billToCode) + "', '" + sqlStr(slPrsnCode) + "', '" + sqlStr(clctrCode) + "', '" + taxPercent + "', '" + totalAmount + "', "
                                + "'" + discAmount + "', '" + bfrTaxAmount + "', '" + taxAmount + "', '" + aftTaxAmount + "','" + taxReport + "', '" + sqlStr(pkpSts) + "', "
                                + "'" + sqlStr(npwpNo) + "', '" + sqlStr(npwpDate) + "', '" + sqlStr(receiptNo) + "', '" + discSumP1 + "', '" + discSumP2 + "', '" + discSumP3 + "', "
                                + "'" + paidToDate + "', '" + sqlStr(ref1) + "', '" + sqlStr(ref2) + "', '" + sqlStr(comments) + "', '" + objType + "', "
                                + "'" + sqlStr(termCode) + "', '" + sqlStr(auditDate) + "' , '" + sqlStr(auditUser) + "', '" + sqlStr(backupSts) + "')";
                        db.execute(sQuery);
                        
                        // result becomes true if any detail insert reports success. insertDetail1
                        // returns false after an error that rolled the transaction back, and the
                        // save stops there. With no lines, result stays false even though the header was
                        // committed.
                        Integer i = 0;
                        for (i = 0; i < detail1.size(); i++) {
                            if(insertDetail1(db, detail1.get(i)))
                                result = true;
                            else
                                return false;
                        }
                       // Runs after the lines are posted and reads the in-memory detail1, not the
                       // rows just inserted.
                       GrandTotal();
                        
                        sQuery = "UPDATE `invoice` set `totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',"
                                + "`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',"
                                + "`taxReport`='" + taxReport + "',"
                                + "`discSumP1`='"+discSumP1+"',`discSumP2`='"+discSumP2+"',`discSumP3`='"+discSumP3+"' " 
                                + " where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);
                        
                        // The customer's DNotesBal grows by the recomputed aftTaxAmount. In the
                        // worked GrandTotal example that is 93500.
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlStr(custmrCode) + "'";
                        db.execute(sQuery);

                            // Deleting before inserting leaves a single ar_invoiceh row for this
                            // year, month and docNum, even when the invoice was already filed.
                            sQuery="Delete from ar_invoiceh "
                                    + " where Yop="+iYop+" and Mop="+iMop+" and docnum="+docNum;
                            db.execute(sQuery);   
                            // The history row is copied from the invoice row just written, so it
                            // must follow the totals UPDATE.
                            sQuery="Insert into `ar_invoiceh` (Yop, Mop, Docnum, OrderNo,Custmrcode,DocDate, DocDueDate, SlPrsnCode, ClctrCode, BgnBalance,DocTotal, Payment, EndBalance, BackUpSts) ";
                            // BgnBalance and Payment start at 0, and EndBalance is aftTaxAmount.
                            // DocTotal is aftTaxAmount only when docdate falls in Yop and Mop, and
                            // 0 otherwise. OrderNo is the distinct basedocnum of the lines of the
                            // delivery whose docnum equals this invoice's docNum, so that subquery
                            // must return at most one value.
                            sQuery=sQuery+ "select "+iYop+","+iMop+", Docnum, (select distinct basedocnum from delivery d, deliverydetail1 dd where d.docentry=dd.docentry and d.docnum="+docNum+")  as OrderNo,"
                                    + "Custmrcode,DocDate, DocDueDate, SlPrsnCode, ClctrCode, 0 as BgnBalance,case when year(docdate)="+iYop+" and month(docdate)="+iMop+" then aftTaxAmount else 0 end as DocTotal, 0 as Payment, aftTaxAmount as EndBalance, 'N' as BackUpSts "
                                    + "from `invoice` where docnum="+docNum;
                            db.execute(sQuery);
                        
                    }
                }
                // After the commit, status returns to 0, so calling doUpdate again on this
                // instance edits the invoice instead of inserting it a second time.
                db.CommitTransaction();
                status = 0;
            }else{
                //edit
                if(!isNextDocExist()){
                    // isNextDocExist has already shown its own dialog and skipped this branch when
                    // a payment exists. This query repeats the same check on the shared db.
                    sQuery="select * from ar_paymententrydetail3 where docnum="+docNum;
                    ResultSet ors= db.executeQuery(sQuery);
                    if (!ors.next()) {

                        // The stored row is read inside the transaction so that its old total and
                        // customer can be reversed. A missing row makes rs.next() false, and the
                        // getDouble that follows throws, which sends control to the rollback.
                        db.BeginTransaction();
                        rs = db.executeQuery("SELECT * From `invoice` where docentry='" + docEntry + "'");
                        if (rs != null) {
                            rs.next();
                            // The old total and customer are kept because the header UPDATE below
                            // overwrites both columns. DNotesBal is moved from the old customer
                            // only after the lines are posted.
                            Double oldAftTax = rs.getDouble("aftTaxAmount");
                            String oldCustmr = rs.getString("custmrCode");
                            // Balance is reduced on the stored customer by the stored total. The
                            // matching addition further down uses the in-memory aftTaxAmount as it
                            // stands before GrandTotal runs.
                            sQuery = "UPDATE `customer` SET `Balance`=`Balance`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `custmrCode`='" + sqlStr(rs.getString("custmrCode")) + "'";
                            db.execute(sQuery);

                            // Rewrites every editable header column from the fields, keyed by
                            // docEntry. docEntry, docNum and objType are not in the list and stay
                            // as stored.
                            sQuery="UPDATE `invoice` set "
                                    + "`printed`='"+sqlStr(printed)+"',`docStatus`='"+sqlStr(docStatus)+"',`docDate`='"+sqlStr(docDate)+"',`docDueDate`='"+sqlStr(docDueDate)+"',`whsCode`='"+sqlStr(whsCode)+"',"
                                    + "`priceCode`='"+sqlStr(priceCode)+"',`custmrCode`='"+sqlStr(custmrCode)+"',`shipToCode`='"+sqlStr(shipToCode)+"',`billToCode`='"+sqlStr(billToCode)+"',`slPrsnCode`='"+sqlStr(slPrsnCode)+"',"
                                    + "`clctrCode`='"+sqlStr(clctrCode)+"',`taxPercent`='"+taxPercent+"',`totalAmount`='"+totalAmount+"',`discAmount`='"+discAmount+"',`bfrTaxAmount`='"+bfrTaxAmount+"',"
                                    + "`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"',`taxReport`='"+taxReport+"',`pkpSts`='"+sqlStr(pkpSts)+"',`npwpNo`='"+sqlStr(npwpNo)+"',`npwpDate`='"+sqlStr(npwpDate)+"',"
                                    + "`receiptNo`='"+sqlStr(receiptNo)+"',`discSumP1`='"+discSumP1+"',`discSumP2`='"+discSumP2+"',`discSumP3`='"+discSumP3+"',`paidToDate`='"+paidToDate+"',`ref1`='"+sqlStr(ref1)+"',"
                                    + "`ref2`='"+sqlStr(ref2)+"',`comments`='"+sqlStr(comments)+"',`termCode`='"+sqlStr(termCode)+"',`auditDate`='"+sqlStr(auditDate)+"',`auditUser`='"+sqlStr(auditUser)+"',`backupSts`='"+sqlStr(backupSts)+"' "
                                    + "where `docEntry`=" + this.docEntry + "";
                            db.execute(sQuery);
                                    
                            sQuery = "UPDATE `customer` SET `Balance`=`Balance`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlStr(custmrCode) + "'";
                            db.execute(sQuery);

                            Integer i = 0, dtlsts = 0;//dtlsts==docstatus
                            // Each line's docEntry field is a state code here: 1 inserts the line,
                            // 2 updates it, 3 deletes it, and any other value leaves the stored
                            // line untouched. Lines are handled in list order on db, so all of
                            // them share one transaction.
                            for (i = 0; i <= detail1.size() - 1; i++) {
                                dtlsts = detail1.get(i).getDocEntry();
                                System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                                switch (dtlsts) {
                                    case 1:
                                        if (insertDetail1(db, detail1.get(i))) {
                                            result = true;
                                        } else {
                                            // The helper has already rolled back, so returning
                                            // here leaves nothing pending, and later lines are not
                                            // processed.
                                            return false;
                                        }
                                        break;
                                    case 2:
                                        if (updateDetail1(db, detail1.get(i))) {
                                            result = true;
                                        } else {
                                            return false;
                                        }
                                        break;
                                    case 3:
                                        if (deleteDetail1(db, detail1.get(i))) {
                                            result = true;
                                        } else {
                                            return false;
                                        }
                                        break;

                                    default:

                                        break;
                                }

                            }

                            // Totals are rebuilt from the in-memory list, so unchanged lines (for
                            // example state 0 from InitData) still count, while state 3 lines do
                            // not.
                            GrandTotal();
                            sQuery = "UPDATE `invoice` set `totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',"
                                + "`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',"
                                + "`taxReport`='" + taxReport + "',"
                                + "`discSumP1`='"+discSumP1+"',`discSumP2`='"+discSumP2+"',`discSumP3`='"+discSumP3+"' " 
                                + " where `docEntry`=" + docEntry + "";
                            db.execute(sQuery);
                            // Example: stored total 93500 for customer C1 and new total 110000 for
                            // C2 lowers C1 by 93500 and raises C2 by 110000. When the customer is
                            // the same, the net change is +16500.
                            sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + oldAftTax + ",`backupSts`='N' WHERE `custmrCode`='" + sqlStr(oldCustmr) + "'";
                            db.execute(sQuery);
                            sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlStr(custmrCode) + "'";
                            db.execute(sQuery);
                            
                            
                            // Same delete-then-insert refresh as the add path. It is keyed by the
                            // Yop and Mop taken from the edited docDate.
                            sQuery="Delete from ar_invoiceh "
                                    + " where Yop="+iYop+" and Mop="+iMop+" and docnum="+docNum;
                            db.execute(sQuery);   
                            sQuery="Insert into `ar_invoiceh` (Yop, Mop, Docnum, OrderNo,Custmrcode,DocDate, DocDueDate, SlPrsnCode, ClctrCode, BgnBalance,DocTotal, Payment, EndBalance, BackUpSts) ";
                            sQuery=sQuery+ "select "+iYop+","+iMop+", Docnum, (select distinct basedocnum from delivery d, deliverydetail1 dd where d.docentry=dd.docentry and d.docnum="+docNum+")  as OrderNo,"
                                    + "Custmrcode,DocDate, DocDueDate, SlPrsnCode, ClctrCode, 0 as BgnBalance,case when year(docdate)="+iYop+" and month(docdate)="+iMop+" then aftTaxAmount else 0 end as DocTotal, 0 as Payment, aftTaxAmount as EndBalance, 'N' as BackUpSts "
                                    + "from `invoice` where docnum="+docNum;
                            db.execute(sQuery);

                        }

                        db.CommitTransaction();

                    }else{
                        JOptionPane.showMessageDialog(null,"Ilegal Procedure, Update Invoice Canceled. This Invoice already have payment");
                    }
                    // Reached whether or not the edit was committed, except when isNextDocExist
                    // found a payment.
                    status=0;
                }
            }

        } catch (SQLException ex) {
            // Only SQL errors trigger a rollback. A ClassNotFoundException is just printed, and no
            // rollback is attempted for it.
            db.RollBackTransaction();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();

        }

        return result;
    }
    
    /**
     * Deletes the loaded invoice, provided no payment refers to it, it is still open and its
     * period is not closed. Each stored line is reversed against orders, deliveries, stock and
     * customer balances and then removed. After that, DNotesBal is reduced and the ar_invoiceh row
     * and the header are deleted, all in one transaction on db. docNum and docEntry must belong to
     * the same invoice, as InitData leaves them. Returns true only after the commit.
     */
    public Boolean doDelete(){
        Boolean status=false;
        // dbb is a second bean that holds the line cursor while db runs the per-line reads and
        // writes, so iterating and updating use separate beans.
        DbBean dbb=new DbBean();
        ResultSet rsl = null;
        ResultSet rs = null;
        
        if(isNextDocExist()){
            return false;
        }else{    
        
            try {
                dbb.connect();
                db.connect();
                
                sQuery="select * from ar_paymententrydetail3 where docnum="+docNum;
                
                ResultSet ors=db.executeQuery(sQuery);
                if(!ors.next()){
                    // Only an open invoice with this docNum qualifies, and limit 0,1 lets the loop
                    // body run at most once. A closed or missing invoice returns false without a
                    // dialog.
                    sQuery = "select * from `invoice` where docnum="+docNum+" and docstatus='O' limit 0,1";
                    rsl = db.executeQuery(sQuery);
                    while (rsl.next()) {
                         //CEK CLOSING PERIODE
                         Integer iYop=m.getYear(rsl.getString("docDate"));
                         // The closing check uses the stored docDate, not the field. A closed
                         // period returns false before the transaction begins.
                         Integer iMop=m.getMonth(rsl.getString("docDate"));

                         closingar oclosing=new closingar();
                         //get periode yang dituju
                         if(oclosing.InitData(iYop.toString(), iMop.toString())){
                             //cek apakah close
                            if(oclosing.getClosed().equalsIgnoreCase("Y")){
                                JOptionPane.showMessageDialog(null, "Cannot Update data on Closed AR Periode,Save data Canceled");
                                return false;
                            }
                         }
                        // rsl is reassigned to the line cursor. Once the inner loop drains it, the
                        // outer while ends, so the body cannot repeat. Lines are selected by the
                        // docEntry field, not by the row found via docNum.
                        sQuery = "Select * from `invoicedetail1` where docentry=" + docEntry+"";
                        rsl = dbb.executeQuery(sQuery);
                        // The transaction begins after the line cursor is opened on dbb, so that
                        // read sits outside it.
                        db.BeginTransaction();

                        while (rsl.next()) {
                            Integer linenum=rsl.getInt("linenum")  ;
                            // Each line is read again on db to get its stored values, because the
                            // dbb cursor is used only for linenum.
                            sQuery="Select * from `invoicedetail1` where docentry="+docEntry+" and linenum="+linenum;
                              
                              rs = db.executeQuery(sQuery);
                              if (rs != null ) {
                                  rs.next();

                                  Integer BaseTypeBef=rs.getInt("basetype");
                                  String IsItemBnsBef=rs.getString("isitembns");
                                  Double LineTotalBef=rs.getDouble("linetotal");
                                  Integer BaseEntryBef=rs.getInt("baseentry");
                                  Double baseOpnqty=rs.getDouble("baseopnqty");
                                  Double QuantityBef=rs.getDouble("quantity");
                                  Integer BaseLineBef=rs.getInt("baseline");
                                  String WhsCodeBef=rs.getString("whscode");
                                  String ItemCodeBef=rs.getString("itemcode");
                  
                                  // For baseType 27 this mirrors insertDetail1. Non-bonus lines
                                  // (isitembns N) take lineTotal times 1.1 off the order's
                                  // PaidToDate and add it back to OrdersBal. IsCommited and OnHand
                                  // regain the quantity, and the order line reopens with its
                                  // OpenQty and OpenSum restored.
                                  if(BaseTypeBef.equals(27)){

                                      if(IsItemBnsBef.equals("N")){
                                        sQuery="UPDATE `order` SET PaidToDate=PaidToDate-("+LineTotalBef+"*1.1),BackupSts='N' WHERE DocEntry="+BaseEntryBef;
                                        db.execute(sQuery);

                                        sQuery="UPDATE `customer` SET OrdersBal=OrdersBal+("+LineTotalBef+"*1.1),BackupSts='N' Where custmrcode='"+sqlStr(getCustmrCode())+"'";
                                        db.execute(sQuery);

                                      }
                                      sQuery="UPDATE `inventory` SET IsCommited=IsCommited+"+QuantityBef+",OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                                      db.execute(sQuery);

                                      sQuery="UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",OpenSum=OpenSum+"+LineTotalBef+",BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                                      db.execute(sQuery);

                                     ResultSet rscon = null;
                                     // The order status is then derived from its lines: O if any
                                     // line is still O, C otherwise. The line just reopened is O,
                                     // so the order ends up O.
                                     sQuery="Select linestatus from `orderdetail1` where linestatus='O' and docentry="+BaseEntryBef;
                                      rscon= db.executeQuery(sQuery);
                                      if(rscon.next()){
                                          sQuery="Update `order` set docstatus='O' where docentry="+BaseEntryBef;
                                          db.execute(sQuery);
                                      }else{
                                          sQuery="Update `order` set docstatus='C' where docentry="+BaseEntryBef;
                                          db.execute(sQuery);
                                      }

                                  }

                                  // This test is separate from the one above. Its else branch runs
                                  // for every baseType other than 28 and returns the quantity to
                                  // OnHand.
                                  if(BaseTypeBef.equals(28)){
                                    if(IsItemBnsBef.equals("N")){

                                      // Example: lineTotal 100000 lowers the delivery's PaidToDate
                                      // by 110000 and raises the customer's DNotesBal by 110000.
                                      sQuery="UPDATE `delivery` SET PaidToDate=PaidToDate-("+LineTotalBef+"*1.1),BackupSts='N' WHERE DocEntry="+BaseEntryBef;
                                      db.execute(sQuery);

                                      sQuery="UPDATE `customer` SET DNotesBal=DNotesBal+("+LineTotalBef+"*1.1),BackupSts='N' where custmrcode='"+sqlStr(getCustmrCode())+"'";
                                      db.execute(sQuery);
                                    }
                                    // For baseType 28, Consig regains the quantity instead of
                                    // IsCommited and OnHand.
                                    sQuery="UPDATE `inventory` SET Consig=Consig+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                                      db.execute(sQuery);

                                      sQuery="UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",OpenSum=OpenSum+"+LineTotalBef+",BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                                      db.execute(sQuery);

                                     ResultSet rscon = null;
                                     sQuery="Select linestatus from `deliverydetail1` where linestatus='O' and docentry="+BaseEntryBef;
                                      rscon= db.executeQuery(sQuery);
                                      if(rscon.next()){
                                          sQuery="Update `delivery` set docstatus='O' where docentry="+BaseEntryBef;
                                          db.execute(sQuery);
                                      }else{
                                          sQuery="Update `delivery` set docstatus='C' where docentry="+BaseEntryBef;
                                          db.execute(sQuery);
                                      }


                                  }else{
                                      sQuery="UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                                      db.execute(sQuery);
                                  }                            
                                  
                                  // The line row is deleted only after its effects are reversed,
                                  // because those values were read from it.
                                  sQuery="Delete from `invoicedetail1` where docentry="+docEntry+" and linenum="+linenum;
                                  db.execute(sQuery);
                              }                            
                        }    
                        // Must run before the header is deleted, because both subqueries read the
                        // invoice row. The stored aftTaxAmount and custmrCode are used, not the
                        // fields.
                        sQuery="UPDATE `customer` SET `DNotesBal`=`DNotesBal`-(SELECT `aftTaxAmount` FROM `invoice` WHERE `docentry`="+getDocEntry()+"),`backupSts`='N' WHERE `custmrCode`=(SELECT `custmrCode` FROM `invoice` WHERE `docentry`="+getDocEntry()+")";
                        db.execute(sQuery);
                        // The ar_invoiceh row is matched by the year and month of the stored
                        // docDate, again read before the header goes.
                        sQuery="Delete from ar_invoiceh where docnum="+docNum+" and Yop=(SELECT year(`docDate`) FROM `invoice` WHERE `docentry`="+getDocEntry()+") and Mop=(SELECT month(`docDate`) FROM `invoice` WHERE `docentry`="+getDocEntry()+")";
                        db.execute(sQuery);
                        // The header is deleted last, after every statement that reads it.
                        sQuery="Delete from `invoice` where docentry="+getDocEntry();
                        db.execute(sQuery);

                        db.CommitTransaction();
                        dbb.close();
                        status=true;
                    }
                }else{
                    JOptionPane.showMessageDialog(null,"Ilegal Procedure, Delete Invoice Canceled. This Invoice already have payment");
                }
                dbb.close();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                // SQL errors roll back db's transaction, and the local status stays false.
                db.RollBackTransaction();
                ex.printStackTrace();
            }  
        }
        
        return status;
    }

    /**
     * Inserts one detail line under this invoice's docEntry and posts its effect on stock and on
     * the base document. It must run inside the caller's transaction on the same db. A
     * SQLException rolls that whole transaction back, and the method then returns false.
     */
    private Boolean insertDetail1(DbBean db, invoicedetail1 od) {
          Boolean status = false;
          ResultSet rs = null;
          try {
                // The new line number is one above the invoice's highest. With no lines, MAX
                // returns NULL, which reads as 0, so the first line gets 1. od.getLineNum() is not
                // used for the stored number.
                rs = db.executeQuery("SELECT max(linenum) as linenum From `invoicedetail1` where docentry=" + docEntry + "");
                if (rs != null) {
                    rs.next();
                Integer iLinenum = 0;
                  iLinenum = rs.getInt("linenum");
                  iLinenum++;

                  // The line's warehouse must exist. If rs.next() finds no row, reading
                  // CheckOnhand throws and the catch rolls back.
                  sQuery="Select  checkOnHand from warehouse where whsCode='"+sqlStr(od.getWhsCode())+"'";
                  rs = db.executeQuery(sQuery);

                  if(rs!=null){
                      rs.next();
                      String CheckOnhand=rs.getString("CheckOnhand");
                          sQuery = "INSERT INTO `invoicedetail1`"
                                  + " (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,"
                                  + "`itemCode`,`quantity`,`openQty`,`cost`,`priceCode`,`price`,`discPrcnt1`,`discPrcnt2`,"
                                  + "`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,"
                                  + "`baseOpnQty`,`objType`,`pickQty`,`backupSts`)"
                                  + "VALUES ('" + docEntry + "','" + iLinenum + "','" + sqlStr(od.getBaseRef()) + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + sqlStr(od.getLineStatus()) + "',"
                                  + "'" + sqlStr(od.getItemCode()) + "','" + od.getQuantity() + "','" + od.getOpenQty() + "','" + od.getCost() + "','" + sqlStr(od.getPriceCode()) + "',"
                                  + "'" + od.getPrice() + "','" + od.getDiscPrcnt1() + "','" + od.getDiscPrcnt2() + "',"
                                  + "'" + od.getDiscPrcnt3() + "','" + sqlStr(od.getIsItemBns()) + "','" + od.getLineTotal() + "','" + sqlStr(od.getWhsCode()) + "',"
                                  + "'" + sqlStr(od.getBaseDocNum()) + "','" + od.getVisOrder() + "','" + od.getBaseQty() + "',"
                                  + "'" + od.getBaseOpnQty() + "','" + od.getObjType() + "','" + od.getPickQty() + "','" + sqlStr(od.getBackupSts()) + "')";
                          
                        
                        // Apart from docEntry and lineNum, the row's values are copied from od as
                        // given, including lineStatus and openQty.
                        db.execute(sQuery);
                      // baseType 27 posts against the order tables. The test for 28 that follows
                      // is separate, and its else branch lowers OnHand for every base type other
                      // than 28.
                      if(od.getBaseType().equals(27)){
                        if(od.getIsItemBns().equals("N")){
                          // Example: a non-bonus line with lineTotal 100000 raises the order's
                          // PaidToDate by 110000 and lowers the customer's OrdersBal by 110000.
                          // Bonus lines skip both updates.
                          sQuery="UPDATE `order` SET PaidToDate=PaidToDate+("+od.getLineTotal()+"*1.1),BackupSts='N' WHERE DocEntry="+od.getBaseEntry();
                          db.execute(sQuery);

                          sQuery="UPDATE `customer` SET OrdersBal=OrdersBal-("+od.getLineTotal()+"*1.1),BackupSts='N' Where custmrcode='"+sqlStr(getCustmrCode())+"'";
                          db.execute(sQuery);
                        }

                        sQuery="UPDATE `inventory` SET IsCommited=IsCommited-"+od.getQuantity()+",OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+sqlStr(od.getWhsCode())+"' AND ItemCode='"+sqlStr(od.getItemCode())+"'";
                        db.execute(sQuery);

                        // Double.equals compares exact values. baseOpnQty 10 with quantity 10
                        // closes the order line with OpenQty and OpenSum at 0. Quantity 4 leaves
                        // it open, with OpenQty lowered by 4 and OpenSum by lineTotal.
                        if(od.getBaseOpnQty().equals(od.getQuantity())){
                          sQuery="UPDATE `orderdetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                        }else{
                          sQuery="UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-"+od.getQuantity()+",OpenSum=OpenSum-"+od.getLineTotal()+",BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                        }
                        db.execute(sQuery);
                         ResultSet rscon = null;
                         // The order's status is recomputed from all of its lines after the
                         // change: O while any line is O, C otherwise.
                         sQuery="Select linestatus from `orderdetail1` where linestatus='O' and docentry="+od.getBaseEntry();
                          rscon= db.executeQuery(sQuery);
                          if(rscon.next()){
                              sQuery="Update `order` set docstatus='O' where docentry="+od.getBaseEntry();
                              db.execute(sQuery);
                          }else{
                              sQuery="Update `order` set docstatus='C' where docentry="+od.getBaseEntry();
                              db.execute(sQuery);
                          }
                      }
                    if(od.getBaseType().equals(28)){
                        if(od.getIsItemBns().equals("N")){
                          sQuery="UPDATE `delivery` SET PaidToDate=PaidToDate+("+od.getLineTotal()+"*1.1),BackupSts='N' WHERE DocEntry="+od.getBaseEntry();
                          db.execute(sQuery);

                          sQuery="UPDATE `customer` SET DNotesBal=DNotesBal-("+od.getLineTotal()+"*1.1),BackupSts='N' where custmrcode='"+sqlStr(getCustmrCode())+"'";
                          db.execute(sQuery);
                        }

                        // baseType 28 lowers Consig rather than IsCommited and OnHand.
                        sQuery="UPDATE `inventory` SET Consig=Consig-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+sqlStr(od.getWhsCode())+"' AND ItemCode='"+sqlStr(od.getItemCode())+"'";
                        db.execute(sQuery);


                        // Same exact-equality test as for orders, this time closing or reducing
                        // the delivery line.
                        if(od.getBaseOpnQty().equals(od.getQuantity())){
                          sQuery="UPDATE `deliverydetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                        }else{
                          sQuery="UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty-"+od.getQuantity()+",OpenSum=OpenSum-"+od.getLineTotal()+",BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                        }
                        db.execute(sQuery);

                      ResultSet rscon = null;
                      sQuery="Select linestatus from `deliverydetail1` where linestatus='O' and docentry="+od.getBaseEntry();
                      rscon= db.executeQuery(sQuery);
                      if(rscon.next()){
                          sQuery="Update `delivery` set docstatus='O' where docentry="+od.getBaseEntry();
                          db.execute(sQuery);
                      }else{
                          sQuery="Update `delivery` set docstatus='C' where docentry="+od.getBaseEntry();
                          db.execute(sQuery);
                      }
                    }else{
                        sQuery="UPDATE `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+sqlStr(od.getWhsCode())+"' AND ItemCode='"+sqlStr(od.getItemCode())+"'";
                           db.execute(sQuery);
                    }
                  }
              }
          } catch (SQLException ex) {
              // Rolling back here ends the caller's whole transaction, so doUpdate must stop as
              // soon as this method returns false.
              db.RollBackTransaction();
                ex.printStackTrace();
                return false;
            }
        status=true;
        return status;
    }

    /**
     * Replaces one stored line, looked up by this docEntry and od.getLineNum(). It reverses the
     * stored line's effects as deleteDetail1 does, rewrites the row from od, then applies od's
     * effects as insertDetail1 does, so the base document, quantity or warehouse may change. A
     * line that is not found is left alone and still returns true.
     */
    private Boolean updateDetail1(DbBean db, invoicedetail1 od) {
        Boolean status=false;
        ResultSet rs=null;
        sQuery="Select * from `invoicedetail1` where docentry="+docEntry+" and linenum="+od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);

              if (rs.next()) {

                  // The stored values are captured before the row is overwritten, because the
                  // reversal needs the old base, quantity, warehouse and item.
                  Integer BaseTypeBef=rs.getInt("basetype");
                  String IsItemBnsBef=rs.getString("isitembns");
                  Double LineTotalBef=rs.getDouble("linetotal");
                  Integer BaseEntryBef=rs.getInt("baseentry");
                  Double baseOpnqty=rs.getDouble("baseopnqty");
                  Double QuantityBef=rs.getDouble("quantity");
                  Integer BaseLineBef=rs.getInt("baseline");
                  String WhsCodeBef=rs.getString("whscode");
                  String ItemCodeBef=rs.getString("itemcode");

                  String CheckOnhand="";
                                  
                      if(BaseTypeBef.equals(27)){
                        if(IsItemBnsBef.equals("N")){
                          sQuery="UPDATE `order` SET PaidToDate=PaidToDate-("+LineTotalBef+"*1.1),BackupSts='N' WHERE DocEntry="+BaseEntryBef;
                          db.execute(sQuery);

                          // Customer balances use the invoice's current custmrCode for both the
                          // reversal and the new posting.
                          sQuery="UPDATE `customer` SET OrdersBal=OrdersBal+("+LineTotalBef+"*1.1),BackupSts='N' Where custmrcode='"+sqlStr(getCustmrCode())+"'";
                          db.execute(sQuery);

                        }

                        sQuery="UPDATE `inventory` SET IsCommited=IsCommited+"+QuantityBef+",OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                        db.execute(sQuery);

                        // Reopening uses the old base entry and line. Moving a line to another
                        // base document therefore restores the old one before the new one is
                        // reduced.
                        sQuery="UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",OpenSum=OpenSum+"+LineTotalBef+",BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                        db.execute(sQuery);

                       ResultSet rscon = null;
                       sQuery="Select linestatus from `orderdetail1` where linestatus='O' and docentry="+BaseEntryBef;
                        rscon= db.executeQuery(sQuery);
                        if(rscon.next()){
                            sQuery="Update `order` set docstatus='O' where docentry="+BaseEntryBef;
                            db.execute(sQuery);
                        }else{
                            sQuery="Update `order` set docstatus='C' where docentry="+BaseEntryBef;
                            db.execute(sQuery);
                        }
                      }

                      if(BaseTypeBef.equals(28)){
                        if(IsItemBnsBef.equals("N")){

                          sQuery="UPDATE `delivery` SET PaidToDate=PaidToDate-("+LineTotalBef+"*1.1),BackupSts='N' WHERE DocEntry="+BaseEntryBef;
                          db.execute(sQuery);

                          sQuery="UPDATE `customer` SET DNotesBal=DNotesBal+("+LineTotalBef+"*1.1),BackupSts='N' where custmrcode='"+sqlStr(getCustmrCode())+"'";
                          db.execute(sQuery);
                        }
                        sQuery="UPDATE `inventory` SET Consig=Consig+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                        db.execute(sQuery);

                        sQuery="UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",OpenSum=OpenSum+"+LineTotalBef+",BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                        db.execute(sQuery);

                       ResultSet rscon = null;
                       sQuery="Select linestatus from `deliverydetail1` where linestatus='O' and docentry="+BaseEntryBef;
                        rscon= db.executeQuery(sQuery);
                        if(rscon.next()){
                            sQuery="Update `delivery` set docstatus='O' where docentry="+BaseEntryBef;
                            db.execute(sQuery);
                        }else{
                            sQuery="Update `delivery` set docstatus='C' where docentry="+BaseEntryBef;
                            db.execute(sQuery);
                        }

                      }else{
                          // This else pairs with the old baseType 28 test and returns the old
                          // quantity to OnHand for any other old base type.
                          sQuery="UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                          db.execute(sQuery);
                      }
                      
                                    //query update detail
                    sQuery="UPDATE `invoicedetail1` set"
                        + "`baseRef`='"+sqlStr(od.getBaseRef())+"',`baseType`='"+od.getBaseType()+"',`baseEntry`='"+od.getBaseEntry()+"',`baseLine`='"+od.getBaseLine()+"',"
                        + "`lineStatus`='"+sqlStr(od.getLineStatus())+"',`itemCode`='"+sqlStr(od.getItemCode())+"',`quantity`='"+od.getQuantity()+"',`openQty`='"+od.getOpenQty()+"',"
                        + "`cost`='"+od.getCost()+"',`priceCode`='"+sqlStr(od.getPriceCode())+"',`price`='"+od.getPrice()+"',`discPrcnt1`='"+od.getDiscPrcnt1()+"',`discPrcnt2`='"+od.getDiscPrcnt2()+"',"
                        + "`discPrcnt3`='"+od.getDiscPrcnt3()+"',`isItemBns`='"+sqlStr(od.getIsItemBns())+"',`lineTotal`='"+od.getLineTotal()+"',`whsCode`='"+sqlStr(od.getWhsCode())+"',"
                        + "`baseDocNum`='"+sqlStr(od.getBaseDocNum())+"',`visOrder`='"+od.getVisOrder()+"',`baseQty`='"+od.getBaseQty()+"',`baseOpnQty`='"+od.getBaseOpnQty()+"',"
                        + "`objType`='"+od.getObjType()+"',`pickQty`='"+od.getPickQty()+"',`backupSts`='"+sqlStr(od.getBackupSts())+"' "
                        + "Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+"";
                    // docEntry and lineNum act as the key and are not changed by this UPDATE.
                    db.execute(sQuery);
               // From here on, od's new values are posted exactly as insertDetail1 posts a new
               // line.
               if(od.getBaseType().equals(27)){
                   if(od.getIsItemBns().equals("N")){
                     sQuery="UPDATE `order` SET PaidToDate=PaidToDate+("+od.getLineTotal()+"*1.1),BackupSts='N' WHERE DocEntry="+od.getBaseEntry();
                     db.execute(sQuery);

                     sQuery="UPDATE `customer` SET OrdersBal=OrdersBal-("+od.getLineTotal()+"*1.1),BackupSts='N' Where custmrcode='"+sqlStr(getCustmrCode())+"'";
                     db.execute(sQuery);
                   }

                   sQuery="UPDATE `inventory` SET IsCommited=IsCommited-"+od.getQuantity()+",OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+sqlStr(od.getWhsCode())+"' AND ItemCode='"+sqlStr(od.getItemCode())+"'";
                    db.execute(sQuery);


                   // The closing test compares od's new quantity with od's baseOpnQty, not with
                   // the stored values.
                   if(od.getBaseOpnQty().equals(od.getQuantity())){
                     sQuery="UPDATE `orderdetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                   }else{
                     sQuery="UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-"+od.getQuantity()+",OpenSum=OpenSum-"+od.getLineTotal()+",BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                   }
                   db.execute(sQuery);
                   
                   ResultSet rscon = null;
                    sQuery="Select linestatus from `orderdetail1` where linestatus='O' and docentry="+od.getBaseEntry();
                     rscon= db.executeQuery(sQuery);
                     if(rscon.next()){
                         sQuery="Update `order` set docstatus='O' where docentry="+od.getBaseEntry();
                         db.execute(sQuery);
                     }else{
                         sQuery="Update `order` set docstatus='C' where docentry="+od.getBaseEntry();
                         db.execute(sQuery);
                     }
                 }
               if(od.getBaseType().equals(28)){
                    if(od.getIsItemBns().equals("N")){
                      sQuery="UPDATE `delivery` SET PaidToDate=PaidToDate+("+od.getLineTotal()+"*1.1),BackupSts='N' WHERE DocEntry="+od.getBaseEntry();
                      db.execute(sQuery);

                      sQuery="UPDATE `customer` SET DNotesBal=DNotesBal-("+od.getLineTotal()+"*1.1),BackupSts='N' where custmrcode='"+sqlStr(getCustmrCode())+"'";
                      db.execute(sQuery);

                    }

                    sQuery="UPDATE `inventory` SET Consig=Consig-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+sqlStr(od.getWhsCode())+"' AND ItemCode='"+sqlStr(od.getItemCode())+"'";
                    db.execute(sQuery);


                    if(od.getBaseOpnQty().equals(od.getQuantity())){
                      sQuery="UPDATE `deliverydetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                    }else{
                      sQuery="UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty-"+od.getQuantity()+",OpenSum=OpenSum-"+od.getLineTotal()+",BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
                    }
                    db.execute(sQuery);

                   ResultSet rscon = null;
                    sQuery="Select linestatus from `deliverydetail1` where linestatus='O' and docentry="+od.getBaseEntry();
                      rscon= db.executeQuery(sQuery);
                      if(rscon.next()){
                          sQuery="Update `delivery` set docstatus='O' where docentry="+od.getBaseEntry();
                          db.execute(sQuery);
                      }else{
                          sQuery="Update `delivery` set docstatus='C' where docentry="+od.getBaseEntry();
                          db.execute(sQuery);
                      }
                }else{
                    // This else belongs to the new baseType 28 test and lowers OnHand for any
                    // other new base type.
                    sQuery="UPDATE `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+sqlStr(od.getWhsCode())+"' AND ItemCode='"+sqlStr(od.getItemCode())+"'";
                    db.execute(sQuery);
                }
            }
                
        } catch (SQLException ex) {
            // A SQL error rolls back everything db has done in the caller's transaction, not just
            // this line.
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;   
    }      
    
    /**
     * Removes one stored line after undoing what it posted: PaidToDate and the customer balance
     * for non-bonus lines, inventory quantities, and the base line's open amounts and status. The
     * stored row supplies every value, and od only gives the line number. A missing line changes
     * nothing and returns true.
     */
    private Boolean deleteDetail1(DbBean db, invoicedetail1 od) {
        Boolean status=false;
        ResultSet rs=null;
        sQuery="Select * from `invoicedetail1` where docentry="+docEntry+" and linenum="+od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);

            if (rs.next()) {

                Integer BaseTypeBef=rs.getInt("basetype");
                String IsItemBnsBef=rs.getString("isitembns");
                Double LineTotalBef=rs.getDouble("linetotal");
                Integer BaseEntryBef=rs.getInt("baseentry");
                Double baseOpnqty=rs.getDouble("baseopnqty");
                Double QuantityBef=rs.getDouble("quantity");
                Integer BaseLineBef=rs.getInt("baseline");
                String WhsCodeBef=rs.getString("whscode");
                String ItemCodeBef=rs.getString("itemcode");

                String CheckOnhand="";
                  
                        // Same reversal as in doDelete, here for one line inside the caller's
                        // transaction.
                        if(BaseTypeBef.equals(27)){
                          if(IsItemBnsBef.equals("N")){
                            sQuery="UPDATE `order` SET PaidToDate=PaidToDate-("+LineTotalBef+"*1.1),BackupSts='N' WHERE DocEntry="+BaseEntryBef;
                            db.execute(sQuery);

                            sQuery="UPDATE `customer` SET OrdersBal=OrdersBal+("+LineTotalBef+"*1.1),BackupSts='N' Where custmrcode='"+sqlStr(getCustmrCode())+"'";
                            db.execute(sQuery);

                          }

                          sQuery="UPDATE `inventory` SET IsCommited=IsCommited+"+QuantityBef+",OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                          db.execute(sQuery);

                          sQuery="UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",OpenSum=OpenSum+"+LineTotalBef+",BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                          db.execute(sQuery);

                         ResultSet rscon = null;
                         sQuery="Select linestatus from `orderdetail1` where linestatus='O' and docentry="+BaseEntryBef;
                          rscon= db.executeQuery(sQuery);
                          // The line just reopened makes this test true, so the order returns to
                          // O.
                          if(rscon.next()){
                              sQuery="Update `order` set docstatus='O' where docentry="+BaseEntryBef;
                              db.execute(sQuery);
                          }else{
                              sQuery="Update `order` set docstatus='C' where docentry="+BaseEntryBef;
                              db.execute(sQuery);
                          }
                        }

                        if(BaseTypeBef.equals(28)){
                          if(IsItemBnsBef.equals("N")){

                            sQuery="UPDATE `delivery` SET PaidToDate=PaidToDate-("+LineTotalBef+"*1.1),BackupSts='N' WHERE DocEntry="+BaseEntryBef;
                            db.execute(sQuery);

                            sQuery="UPDATE `customer` SET DNotesBal=DNotesBal+("+LineTotalBef+"*1.1),BackupSts='N' where custmrcode='"+sqlStr(getCustmrCode())+"'";
                            db.execute(sQuery);
                          }
                          sQuery="UPDATE `inventory` SET Consig=Consig+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                          db.execute(sQuery);

                          sQuery="UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",OpenSum=OpenSum+"+LineTotalBef+",BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                          db.execute(sQuery);

                         ResultSet rscon = null;
                         sQuery="Select linestatus from `deliverydetail1` where linestatus='O' and docentry="+BaseEntryBef;
                            rscon= db.executeQuery(sQuery);
                            if(rscon.next()){
                                sQuery="Update `delivery` set docstatus='O' where docentry="+BaseEntryBef;
                                db.execute(sQuery);
                            }else{
                                sQuery="Update `delivery` set docstatus='C' where docentry="+BaseEntryBef;
                                db.execute(sQuery);
                            }


                        }else{
                            // Runs for any base type other than 28 and returns the quantity to
                            // OnHand.
                            sQuery="UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+sqlStr(WhsCodeBef)+"' AND ItemCode='"+sqlStr(ItemCodeBef)+"'";
                            db.execute(sQuery);
                        }
                        
                        // The row is deleted last because the reversal above read its values from
                        // it.
                        sQuery = "Delete from `invoicedetail1` where docentry=" + docEntry+" and linenum="+od.getLineNum();
                        db.execute(sQuery);
            }
                
        } catch (SQLException ex) {
            // A rollback here also discards the header changes doUpdate made earlier in the same
            // transaction.
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status; 
    }      
   
    /**
     * Prepares a value for a single-quoted SQL literal. Backslashes are doubled, then each single
     * quote is doubled, so a\b'c becomes a\\b''c. Non-strings go through toString. A null value
     * returns null, which string concatenation writes as the text null between the quotes.
     */
    private static String sqlStr(Object value) {
        if (value == null) {
            return null;
        }
        return value.toString().replace("\\", "\\\\").replace("'", "''");
    }

    public Double getTaxReport() {
        return taxReport;
    }

    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }    
}
