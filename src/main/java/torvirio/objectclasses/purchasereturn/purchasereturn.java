/*
 * Loads, saves, deletes and exports purchase-return documents. Each document is a header row in
 * purchasereturn, with lines held in a returndetail1col collection and stored in
 * purchasereturndetail1. An InitData variant, or Insert for a new document, must run first,
 * because they create detail1, which most other methods read. doUpdate writes the header, the
 * lines and the recomputed totals inside one transaction, and every line write also moves
 * inventory OnHand, the open quantity and status of the purchase-receive line it came from, and
 * the supplier's ordersBal. When the preference flag Useracking is Y, saving also requests rack
 * replenishment and posts a transfer-out whose real quantities become the saved line quantities;
 * exportToText writes the loaded document as a tab-separated text file.
 */
package torvirio.objectclasses.purchasereturn;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.autorefill.autorefillcol;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transtransfermdl.replanishmentdatacol;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.utils.GlobalUtils;

/**
 * Holds one purchase-return document: the fields mirror purchasereturn columns, plus display
 * values joined from the supplier and preference tables. An instance only refers to a stored row
 * once docEntry is set, either by an InitData call or by the insert branch of doUpdate.
 */
public class purchasereturn {
private Integer docEntry; 
private Integer docNum; 
private String printed="N"; 
/**
 * The insert statement in doUpdate writes the literal 'O' whatever this holds; only the update
 * branch stores this field.
 */
private String docStatus="O";
private String docDate; 
private String docDueDate; 
private String whsCode; 
private String priceCode; 
private String custmrCode; 
private String shipToCode; 
private String billToCode; 
private String slPrsnCode; 
private String clctrCode=""; 
/**
 * Amounts start at 0 so a new header can be inserted before any lines exist; doUpdate overwrites
 * the totals once GrandTotal has run over the saved lines.
 */
private Double taxPercent=new Double(0); 
private Double totalAmount=new Double(0); 
private Double discAmount=new Double(0); 
private Double bfrTaxAmount=new Double(0); 
private Double taxAmount=new Double(0); 
private Double aftTaxAmount=new Double(0); 
private String pkpSts=""; 
private String npwpNo=""; 
private String npwpDate="0000-00-00"; 
private String receiptNo="N"; 
private Double discSumP1=new Double(0); 
private Double discSumP2=new Double(0); 
private Double discSumP3=new Double(0); 
private Double paidToDate=new Double(0); 
private String ref1; 
private String ref2; 
private String comments; 
/**
 * Document type code, with no setter: fillme overwrites it from the row, and createTransOut passes
 * it as the BaseType of every transfer-out line.
 */
private Integer objType=33; 
private String termCode; 
private Double payment=new Double(0); 
private String auditDate; 
private String auditUser; 
private String backupSts="N";
/**
 * Number and entry of the transfer-out created by createTransOut; both stay 0 when racking is off
 * and are written to the header only after the transfer-out saves.
 */
private Integer docnumout=new Integer(0);
private Integer docentryout=new Integer(0);
/**
 * Export-only values set by fillme: CmpnyID and serverNMDest come from the joined supplier row,
 * CustmrName and Address from the preference row, AddrCode is fixed and ShipToAddr copies Address.
 */
private String CmpnyID;
private String CustmrName;
private String Address;
private String AddrCode;
private String ShipToAddr;
private String serverNMDest;
/**
 * Stays null until InitData, InitDataRedirect, InitDataRealisasi or Insert creates it; GrandTotal,
 * doUpdate, doDelete, SetData and setDb all dereference it.
 */
private returndetail1col detail1 = null;
    /**
     * Opened by CreateFile, written by SetData, then flushed and closed by exportToText, so the
     * three must run in that order on one instance.
     */
    BufferedWriter out = null;
    /**
     * Reloaded at the start of every doUpdate so the Useracking flag is read fresh for each save.
     */
    preference p=new preference(); 
/**
 * Connection shared with detail1 and with every helper write; a transaction begun in doUpdate
 * covers all statements sent through it until commit or rollback.
 */
public DbBean db=appsettinghandler.getDb();
public Main m=new Main();
    /**
     * A value of 1, set by Insert, sends doUpdate down its insert branch; any other value updates
     * the existing docEntry. doUpdate resets it to 0 after commit, so a second save of the same
     * object updates.
     */
    public Integer status=0;
    /**
     * Shared statement buffer: doUpdate and the detail helpers all assign it, so each statement is
     * built right before it is executed.
     */
    private String sQuery="";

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
    public returndetail1col getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(returndetail1col detail1) {
        this.detail1 = detail1;
    }

 /**
  * Copies one purchasereturn row, with its joined columns, into the fields; the caller must
  * already have moved rs onto a row. Under JDBC, numeric getters read SQL NULL as 0 and string
  * getters return null. Returns false only when a column read throws, for example on a column name
  * the query did not select.
  */
 public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
                    this.docEntry=rs.getInt("docEntry");
                    this.docNum=rs.getInt("docNum");
                    this.printed=rs.getString("printed");
                    this.docStatus =rs.getString("docStatus");
                    this.docDate=rs.getString("docDate");
                    this.docDueDate=rs.getString("docDueDate");
                    this.whsCode=rs.getString("whsCode");
                    this.priceCode=rs.getString("priceCode");
                    this.custmrCode=rs.getString("custmrCode");
                    this.shipToCode=rs.getString("shipToCode");
                    this.billToCode=rs.getString("billToCode");
                    this.slPrsnCode=rs.getString("slPrsnCode");
                    this.clctrCode=rs.getString("clctrCode");
                    this.taxPercent=rs.getDouble("taxPercent");
                    this.totalAmount=rs.getDouble("totalAmount");
                    this.discAmount=rs.getDouble("discAmount");
                    this.bfrTaxAmount=rs.getDouble("bfrTaxAmount");
                    this.taxAmount=rs.getDouble("taxAmount");
                    this.aftTaxAmount=rs.getDouble("aftTaxAmount");
                    this.pkpSts=rs.getString("pkpSts");
                    this.npwpNo=rs.getString("npwpNo");
                    this.npwpDate=rs.getString("npwpDate");
                    this.receiptNo=rs.getString("receiptNo");
                    this.discSumP1=rs.getDouble("discSumP1");
                    this.discSumP2=rs.getDouble("discSumP2");
                    this.discSumP3=rs.getDouble("discSumP3");
                    this.paidToDate=rs.getDouble("paidToDate");
                    this.ref1=rs.getString("ref1");
                    this.ref2=rs.getString("ref2");
                    this.comments=rs.getString("comments");
                    this.objType=rs.getInt("objType");
                    this.termCode=rs.getString("termCode");
                    this.payment=rs.getDouble("payment");
                    this.auditDate=rs.getString("auditDate");
                    this.auditUser=rs.getString("auditUser");
                    this.backupSts=rs.getString("backupSts");
                    this.docnumout=rs.getInt("docnumout");
                    this.docentryout=rs.getInt("docentryout");
                  // cmpnyid and serverNMDest come from the left-joined supplier, so both are null
                  // when custmrCode matches no suppcode.
                  this.CmpnyID=rs.getString("cmpnyid");
                  // cmpnyName and Address are the preference table's own columns from the cross
                  // join, not the supplier's.
                  this.CustmrName=rs.getString("cmpnyName");
                  this.Address=rs.getString("Address");
                  // AddrCode is a fixed value and ShipToAddr mirrors Address; both exist only to
                  // fill the export row.
                  this.AddrCode="000";
                  this.ShipToAddr=this.Address;
               this.serverNMDest=rs.getString("serverNMDest");    
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return result;
    }

/**
 * Loads the header and its lines. The three statements differ only in their filter (none, docentry
 * from Key1, or docnum from Key2), and only the first row returned is used. The preference table
 * is cross-joined, so each extra preference row repeats every document row. Returns true only when
 * a row was found and read, and only then is detail1 replaced.
 */
public Boolean InitData(String Key1,String Key2) {
        Boolean status = false;

        ResultSet rs = null;
        String sQuery = "";
    try {
       if(Key2=="") {
           if(Key1=="") {
                sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p";
           } else {
                sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docentry='"+sqlText(Key1)+"'";
            }
       } else {
        sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docnum='"+sqlText(Key2)+"'";
        }
         // The keys are escaped by sqlText and quoted, so a key such as 12 is compared as '12'
         // against the column.
         rs = db.executeQuery(sQuery);
        
        if (rs.next()) {
            if (fillme(rs)==true) {
           // A new collection bound to the same db replaces any earlier lines, and is then filled
           // by the docEntry that fillme just read.
           setDetail1(new returndetail1col(db));
           getDetail1().InitData(getDocEntry());
           status = true;
            }
        }
       } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
/**
 * Performs the same header lookup as InitData. The difference is the explicit detail1.setDB(db)
 * call before the lines load, which binds the collection to this object's current connection.
 */
public Boolean InitDataRedirect(String Key1,String Key2) {
        Boolean status = false;

        ResultSet rs = null;
        String sQuery = "";
    try {
       if(Key2=="") {
           if(Key1=="") {
                sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p";
           } else {
                sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docentry='"+sqlText(Key1)+"'";
            }
       } else {
        sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docnum='"+sqlText(Key2)+"'";
        }
         rs = db.executeQuery(sQuery);
        
        if (rs.next()) {
            if (fillme(rs)==true) {
           setDetail1(new returndetail1col(db));
           detail1.setDB(db);
           getDetail1().InitData(getDocEntry());
           status = true;
            }
        }
       } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }    
    /**
     * Sets one column of this document's header row. field goes into the statement as written, as
     * a column name, while value is quoted through sqlText; docEntry must already be loaded. Logs
     * the error and returns false when the statement fails.
     */
    public Boolean closeme(String field,String value) {
         String squery = "update purchasereturn set " + field + "='" + sqlText(value) + "' where docentry=" + docEntry;
        try {
            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(purchasereturn.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
/**
 * Performs the same header lookup as InitData, but loads the lines through the collection's
 * InitDataRealisasi instead of its InitData.
 */
public Boolean InitDataRealisasi(String Key1,String Key2) {
        Boolean status = false;

        ResultSet rs = null;
        String sQuery = "";
    try {
       if(Key2=="") {
           if(Key1=="") {
                sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p";
           } else {
                sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docentry='"+sqlText(Key1)+"'";
            }
       } else {
        sQuery="Select s.bpcustmrcode as cmpnyid,s.databaseNMDest as serverNMDest,p.cmpnyName,p.address,po.* from purchasereturn po left outer join supplier s on po.custmrCode=s.suppcode cross join preference p where docnum='"+sqlText(Key2)+"'";
        }
         rs = db.executeQuery(sQuery);
        
        if (rs.next()) {
            if (fillme(rs)==true) {
           setDetail1(new returndetail1col(db));
           getDetail1().InitDataRealisasi(getDocEntry());
           status = true;
            }
        }
       } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }    

/**
 * Prepares a new document: status 1 routes the next doUpdate to its insert branch, and the caller
 * fills the empty line collection bound to db. docEntry and docNum are only assigned later, by
 * doUpdate.
 */
public Boolean Insert() {
    status=1;
    setDetail1(new returndetail1col(db));
    return true;
}

/**
 * Recomputes the header totals from detail1. Each line contributes quantity × price, less the P1
 * and P2 percentage discounts on that line total, and tax is then taken on the discounted sum.
 * Example: quantity 2, price 100, DiscPrcnt1 10 and DiscPrcnt2 5 give a line total of 200, P1 20
 * and P2 10, so the discount is 30 and the before-tax amount 170. With TaxPercent 10 the tax is 17
 * and the after-tax amount 187.
 */
private void GrandTotal() {
    double ttlbdisc=0; // TOTAL SUM BEFORE DISCOUNT
    double ttladisc=0; // TOTAL SUM AFTER DISCOUNT
    double ttldiscp1=0; // TOTAL DISC SUM P1
    double ttldiscp2=0; // TOTAL DISC SUM P2
    double ttldiscp3=0; // TOTAL DISC SUM P3
    double ttlvatsum=0; // TOTAL VAT SUM
    // Local Variabel
        double linetotal=0; // LINE TOTAL PER DETAIL
        double discp1=0; // TEMP DISC P1
        double discp2=0; // TEMP DISC P2
        double discp3=0; // TEMP DISC P3
        double ttldisc=0; // TOTAL DISC
        int row=0; // COUNT ROW

   int rowCount=detail1.size();
    for(row=0; row < rowCount ; row++ ) {
       // A DocEntry of 3 marks a line that doUpdate's update branch deletes, so such lines are
       // left out of the totals.
       if(detail1.get(row).getDocEntry().equals(3)==false) {
                linetotal=detail1.get(row).getQuantity()*detail1.get(row).getPrice();
                ttlbdisc+=linetotal;
                discp1=linetotal*(detail1.get(row).getDiscPrcnt1()/100);
                ttldiscp1+=discp1;
                discp2=linetotal*(detail1.get(row).getDiscPrcnt2()/100);
                ttldiscp2+=discp2;
                if(detail1.get(row).getDiscPrcnt3() > 0) {
                    discp3=linetotal*1.0;
                    ttldiscp3+=discp3;
                }
           }
        }
     // GENERATE TOTAL DISC / TOTAL AFTER DISC / TOTAL VAT
        ttldisc=ttldiscp1+ttldiscp2+ttldiscp3;
        ttladisc=ttlbdisc-ttldisc;
  // Tax is only taken when TaxPercent is positive; otherwise ttlvatsum stays 0 and the after-tax
  // amount equals the before-tax amount.
  if(getTaxPercent()>0) {
       ttlvatsum=(ttladisc*getTaxPercent()/100);
       ttlvatsum=Math.round(ttlvatsum);
  } else {
       double vat = (ttladisc / 1.1) / 10;
       vat = Math.round(vat);
  }
       // TotalAmount keeps the unrounded gross sum. Every other total is rounded with Math.round
       // and set through m.CNomor from its text form.
       setTotalAmount(ttlbdisc);
       Long a=Math.round(ttldiscp1);
       Long b=Math.round(ttldiscp2);
       Long c=Math.round(ttldiscp3);
       Long d=Math.round(ttldisc);
       Long e=Math.round(ttladisc);
       Long f=Math.round(ttlvatsum);
       // g rounds the unrounded sum, so it can differ from e + f: before-tax 0.6 and tax 0.6 round
       // to 1 and 1, but their sum 1.2 rounds to 1.
       Long g=Math.round(ttladisc+ttlvatsum);
           setDiscSumP1(m.CNomor(a.toString()));
           setDiscSumP2(m.CNomor(b.toString()));
           setDiscSumP3(m.CNomor(c.toString()));
           setDiscAmount(m.CNomor(d.toString()));
           setBfrTaxAmount(m.CNomor(e.toString()));
           setTaxAmount(m.CNomor(f.toString()));
           setAftTaxAmount(m.CNomor(g.toString()));
}
    
    /**
     * Lists each item whose requested quantity exceeds its stock in rack types 02 and 03 of its
     * warehouse, then has setdataforreplanishment build one Let Down transfer for all of them.
     * Returns true only when that transfer was saved; doUpdate discards the result.
     */
    private Boolean checkforreplanishment() throws SQLException {
        Boolean bresult=false;
     Integer i=new Integer(0);
     autorefillcol oauto=new autorefillcol();

    for(i=0;i<detail1.size();i++) {
          oauto.Insert();
          oauto.getCa().setItemcode(detail1.get(i).getItemCode());
          oauto.getCa().setWhscode(detail1.get(i).getWhsCode());
          oauto.getCa().setQtyreq(detail1.get(i).getQuantity());
          // Find skips lines whose item is already listed, so each item appears once, tested with
          // the quantity of the first line found short.
          Integer ifind=oauto.Find(oauto.getCa().getItemcode());
          if(ifind==-1) {
              // A line is listed only when it is short; for example, 3 available against 5
              // requested adds it, and 5 against 5 does not.
              oauto.getCa().setQtyav(AvailableQty(oauto.getCa().getWhscode(),oauto.getCa().getItemcode()));
              if(oauto.getCa().getQtyav()<oauto.getCa().getQtyreq()) {
                oauto.add(oauto.getCa());
              }
          }
    }
     String itemcodeforprocess="";
    if(oauto.size() > 0) {
    for(i=0;i<oauto.size();i++) {
            itemcodeforprocess+="'"+sqlText(oauto.get(i).getItemcode())+"',";
    }
    // Drops the trailing comma, so 'A','B', becomes 'A','B'. The warehouse of the first listed
    // item is then used for every item.
    itemcodeforprocess=itemcodeforprocess.substring(0,itemcodeforprocess.length()-1);
    if(setdataforreplanishment(oauto.get(0).getWhscode(),itemcodeforprocess,"Let Down Process")) {
        bresult=true;
    }
   }
    return bresult;
    }

    /**
     * Maps the label to a rack type: Let Down Process gives 02, Spliting Process gives 03, and any
     * other label leaves it empty, so nothing is done. It then loads replenishment rows for the
     * items and saves them as one transfer that refers to this return's docNum. Returns true only
     * when the transfer has lines and its doUpdate succeeds.
     */
    private Boolean setdataforreplanishment(String whscode, String itemcodeforprocess,String refftype) {
    String racktypecode="";
    Boolean result=false;
    if(refftype.equalsIgnoreCase("Let Down Process")) {
        racktypecode="02";
    }
    if(refftype.equalsIgnoreCase("Spliting Process")) {
        racktypecode="03";
    }
    if(racktypecode!="") {
            replanishmentdatacol orep=new replanishmentdatacol();
            // The transfer is built only when loading succeeded and returned at least one row.
            if(orep.InitData(whscode, racktypecode, itemcodeforprocess)==true && orep.size() > 0) {
                    sr_transtransfer otransfer=new sr_transtransfer(null);
                    otransfer.Insert();
                    otransfer.setDocNum(0);
                    otransfer.setDocDate(m.getConvertMySQLDate(this.getDocDate()));
                    otransfer.setreffNo(this.getDocNum().toString());
                    // reffType is always Let Down Process here, so the branch below gives every
                    // line the in-rack type 01.
                    otransfer.setreffType("Let Down Process");
                    otransfer.setproc_Type("1");
                    otransfer.setdscription(this.getComments());
                    Integer irow=new Integer(0);
                    Integer ilinenum=new Integer(0);

                        // Adds one transfer line per replenishment row, numbered from 1, that
                        // moves the row's inner quantity into that row's rack with no source rack,
                        // within a single warehouse.
                        for(irow=0;irow<orep.size();irow++) {
                            ilinenum++;
                            otransfer.getDetail1().Insert();
                            otransfer.getDetail1().getCa().setDocEntry(1);
                            otransfer.getDetail1().getCa().setLineNum(ilinenum);
                            otransfer.getDetail1().getCa().setItemCode(orep.get(irow).getItemcode());
                            otransfer.getDetail1().getCa().setRackNo("");
                            otransfer.getDetail1().getCa().setRackto(orep.get(irow).getRackno());
                            otransfer.getDetail1().getCa().setTtlPcsQty(orep.get(irow).getInnerqty());
                            otransfer.getDetail1().getCa().setInrQty(orep.get(irow).getInnerqty());
                            otransfer.getDetail1().getCa().setPcsQty(new Double(0.0));
                            otransfer.getDetail1().getCa().setWhsCode(whscode);
                            otransfer.getDetail1().getCa().setWhsCodeTo(whscode);
                            if(otransfer.getreffType().equalsIgnoreCase("Let Down Process")) {
                            otransfer.getDetail1().getCa().setInRackTypeCode("01");
                            } else if(otransfer.getreffType().equalsIgnoreCase("Spliting Process")) {
                            otransfer.getDetail1().getCa().setInRackTypeCode("02");
                            }
                            otransfer.getDetail1().add(otransfer.getDetail1().getCa());                      
                        }
                    if(otransfer.getDetail1().size()>0) {
                          if(otransfer.doUpdate()) {
                                result=true;
                        }
                    }
            }
        }
     return result;
    }

    /**
     * Sums piecesamt for the item across locations in the warehouse whose rack type is 02 or 03.
     * SUM over no rows yields NULL, which getDouble reads as 0, so an item with no such stock
     * reports 0. itemcode is one code, quoted as a single IN entry.
     */
    private Double AvailableQty(String whscode, String itemcode) throws SQLException {
    Double result=new Double(0.0);
    String sQuery="";
    ResultSet rs=null;
        sQuery="select sum(piecesamt) as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('02','03') and sil.whscode='"+sqlText(whscode)+"' and itemcode in ('"+sqlText(itemcode)+"')";
        rs=db.executeQuery(sQuery);
        if(rs.next()) {
            result=rs.getDouble("avqty");
        }
        return result;
    }

/**
 * Saves the document in one transaction, choosing insert or update by status. Dates are normalised
 * and the audit fields refreshed before any statement runs. An SQLException anywhere in the try
 * rolls the transaction back.
 */
public Boolean doUpdate() {

    Boolean result = false;
    ResultSet rs = null;

try {

        // The text dates are reformatted to yyyy-MM-dd so they can be embedded directly in the
        // statements below.
        this.docDate=GlobalUtils.formatDate(this.docDate, "yyyy-MM-dd");
        this.docDueDate=GlobalUtils.formatDate(this.docDueDate, "yyyy-MM-dd");
        this.npwpDate=m.getMySQLDateFormate("");
        this.auditDate = GlobalUtils.formatDate(m.getCurrentDate(), "yyyy-MM-dd");
        // The audit user is the employee code of whoever is logged on in m.
        this.auditUser = m.getUsrLogOnInfo().getEmplCode();

        
               p.InitData();
        // Replenishment is requested before the transaction begins, so it is not undone by a later
        // rollback of this save.
        if (p.getUseracking().equalsIgnoreCase("Y")) {
            checkforreplanishment();
        }            
        
 if(status.equals(1)) {
   db.BeginTransaction();
    // The new docEntry is the current maximum plus one. On an empty table MAX gives NULL, which
    // reads as 0, so the first document gets 1.
    rs = db.executeQuery("SELECT MAX(docentry) as docentry from `purchasereturn`");
        if (rs != null) {
            rs.next();
            this.docEntry = rs.getInt("docentry") + 1;
            rs = db.executeQuery("SELECT pRtrDocNum as Docnum from `preference`");
            if (rs != null) {
                rs.next();
                // A docNum the caller already set is kept. Otherwise the counter pRtrDocNum in
                // preference is read, incremented and written back: a counter of 41 gives docNum
                // 42 and stores 42.
                if(this.docNum>0) {
                    this.docNum=this.docNum;
                } else {
                this.docNum = rs.getInt("Docnum");
                this.docNum++;
                sQuery = "Update `preference` set `pRtrDocNum`=" + docNum + ",`backupSts`='N'";
                db.execute(sQuery);
                }


// The header goes in first with the totals as they stand. They are overwritten after the lines are
// inserted, because insertDetail1 can change each line's quantity.
sQuery = "INSERT INTO `purchasereturn` ( `docentry`,`docNum` , `printed` ,"
+ " `docStatus` , `docDate` ,"
+ " `docDueDate` , `whsCode` , "
+ "`priceCode` , `custmrCode` , "
+ "`shipToCode` , `billToCode` ,"
+ " `slPrsnCode` , `clctrCode` ,"
+ " `taxPercent` , `totalAmount` ,"
+ " `discAmount` , `bfrTaxAmount` ,"
+ " `taxAmount` , `aftTaxAmount` ,"
+ " `pkpSts` , `npwpNo` ,"
+ " `npwpDate` , `receiptNo` ,"
+ " `discSumP1` , `discSumP2` ,"
+ " `discSumP3` , `paidToDate` ,"
+ " `ref1` , `ref2` ,"
+ " `comments` , `objType` ,"
+ " `termCode` , `payment` ,`auditDate` , "
+ "`auditUser` , `backupSts` )"
+ "VALUES ('" + docEntry + "','"+docNum+"',"
+ " '" + sqlText(printed) + "', 'O', '" + sqlText(docDate) + "',"
+ " '" + sqlText(docDueDate) + "', '" + sqlText(whsCode) + "',"
+ " '" + sqlText(priceCode) + "', '" + sqlText(custmrCode) + "',"
+ " '" + sqlText(shipToCode) + "', '" + sqlText(billToCode) + "',"
+ " '" + sqlText(slPrsnCode) + "', '" + sqlText(clctrCode) + "',"
+ " '" + taxPercent + "', '" + totalAmount + "',"
+ " '" + discAmount + "', '" + bfrTaxAmount + "',"
+ " '" + taxAmount + "', '" + aftTaxAmount + "',"
+ " '" + sqlText(pkpSts) + "', '" + sqlText(npwpNo) + "',"
+ " '" + sqlText(npwpDate) + "', '" + sqlText(receiptNo) + "',"
+ " '" + discSumP1 + "', '" + discSumP2 + "',"
+ " '" + discSumP3 + "', '" + paidToDate + "',"
+ " '" + sqlText(ref1) + "', '" + sqlText(ref2) + "',"
+ " '" + sqlText(comments) + "', '" + objType + "',"
+ " '" + sqlText(termCode) + "', '" + payment + "',"
+ "'"+sqlText(auditDate)+"' , "
+ "'"+sqlText(auditUser)+"', '"+sqlText(backupSts)+"')";

  db.execute(sQuery);

        // With racking on, the transfer-out is posted before the lines are inserted.
        // createTransOut replaces each line's quantity with what was really taken out, and
        // insertDetail1 then works from those quantities.
        if (p.getUseracking().equalsIgnoreCase("Y")) {
if (createTransOut(db)) {
    // Links the header to the transfer-out that was just created.
    sQuery = "Update purchasereturn set docnumout="+this.docnumout+", docentryout="+this.docentryout+" where docentry="+this.docEntry;
    db.execute(sQuery);
         result = true;  
} else {
result=false;    
}
        } else {
result=true;    
        }

    Integer i=new Integer(0); 
    // On a new document every line is inserted, whatever value its DocEntry state field holds.
    for(i=0;i<detail1.size();i++) { 
        if(insertDetail1(db, detail1.get(i))) {
          result=true;
        }
    }

        // Totals are recomputed from the quantities the line inserts settled on, then written over
        // the header's first values.
        this.GrandTotal();

sQuery="UPDATE `purchasereturn` set `totalAmount`='"+totalAmount+"',`discAmount`='"+discAmount+"',"
 + "`bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"',"
 + "`discSumP1`='"+discSumP1+"',`discSumP2`='"+discSumP2+"',`discSumP3`='"+discSumP3+"'  where `docEntry`="
 + docEntry + "";

   db.execute(sQuery);

   // The supplier's ordersBal grows by the document's after-tax total.
   sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+"+aftTaxAmount+",`backupSts`='N' WHERE `suppCode`='"+sqlText(custmrCode)+"'";
   db.execute(sQuery);


    db.CommitTransaction();
   result = true;
   status=0;
            }
        }
        
    } else {
        
        
        
   // Update branch: the stored header row is read first so that its old after-tax total can be
   // taken off the supplier's ordersBal before the new figures apply. For example, a stored 187
   // and a new 150 move the balance by -187, then +150.
   db.BeginTransaction();
        rs = db.executeQuery("SELECT * From `purchasereturn` where docentry='"+this.docEntry+"'");
        if (rs != null) {
            rs.next();
   
   sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`-"+rs.getDouble("aftTaxAmount")+",`backupSts`='N' WHERE `suppCode`='"+sqlText(rs.getString("custmrCode"))+"'";
   db.execute(sQuery);
            
            
            
         // Header fields are rewritten from this object; here auditDate comes from the database
         // clock through now(), not from the value formatted above.
         sQuery = "UPDATE `purchasereturn` set `printed`='"+sqlText(printed)+"',`docStatus`='"+sqlText(docStatus)+"',`docDate`='"+sqlText(docDate)+"',`docDueDate`='"+sqlText(docDueDate)+"',`whsCode`='"+sqlText(whsCode)+"',`priceCode`='"+sqlText(priceCode)+"',`custmrCode`='"+sqlText(custmrCode)+"',`shipToCode`='"+sqlText(shipToCode)+"',`billToCode`='"+sqlText(billToCode)+"',`slPrsnCode`='"+sqlText(slPrsnCode)+"',`clctrCode`='"+sqlText(clctrCode)+"',`taxPercent`='"+taxPercent+"',`totalAmount`='"+totalAmount+"',`discAmount`='"+discAmount+"',`bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"',`pkpSts`='"+sqlText(pkpSts)+"',`npwpNo`='"+sqlText(npwpNo)+"',`npwpDate`='"+sqlText(npwpDate)+"',`receiptNo`='"+sqlText(receiptNo)+"',`discSumP1`='"+discSumP1+"',`discSumP2`='"+discSumP2+"',`discSumP3`='"+discSumP3+"',`paidToDate`='"+paidToDate+"',`ref1`='"+sqlText(ref1)+"',`ref2`='"+sqlText(ref2)+"',`comments`='"+sqlText(comments)+"',`termCode`='"+sqlText(termCode)+"',`payment`='"+payment+"',`auditDate`=now(),`auditUser`='"+sqlText(auditUser)+"',`backupSts`='"+sqlText(backupSts)+"' where `docEntry`="
 + docEntry + "";


   db.execute(sQuery);

    //detail   
    Integer i=new Integer(0);
    Integer dtlsts=new Integer(0);
    // Each line's DocEntry field carries its edit state rather than the header key: 1 inserts, 2
    // updates and 3 deletes, and any other value leaves the line untouched.
    for(i=0;i<=detail1.size()-1;i++) { 
       dtlsts=detail1.get(i).getDocEntry();
       // Prints each line's state code and index to standard output while the lines are processed.
       System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
        switch(dtlsts) {
        case 1:
            if(insertDetail1(db, detail1.get(i))) {
                  result=true;
                }
    
        break;
            case 2:
                if(updateDetail1(db, detail1.get(i))) {
                  result=true;
                }        
            break;
            case 3:
                if(deleteDetail1(db, detail1.get(i))) {
                  result=true;
                }                
            break;
        }
            
        
    } 
        
  // Totals are recomputed after the line changes, as on insert, and cfmsts is reset to O in the
  // same statement.
  this.GrandTotal();

sQuery="UPDATE `purchasereturn` set `cfmsts`='O',`totalAmount`='"+totalAmount+"',`discAmount`='"+discAmount+"',"
 + "`bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"',"
 + "`discSumP1`='"+discSumP1+"',`discSumP2`='"+discSumP2+"',`discSumP3`='"+discSumP3+"'  where `docEntry`="
 + docEntry + "";

  db.execute(sQuery);

  // Adds the new after-tax total back to the supplier's ordersBal, which pairs with the
  // subtraction of the old total above.
  sQuery = "UPDATE `supplier` SET `ordersBal`=`ordersBal`+"+aftTaxAmount+",`backupSts`='N' WHERE `suppCode`='"+sqlText(custmrCode)+"'";
    db.execute(sQuery);
   }
    
    db.CommitTransaction();
   // Resetting status makes any later save of this object take the update branch.
   status=0;
    }        
      

        } catch (SQLException ex) {
             // Undoes every statement since BeginTransaction, including the line helpers'
             // inventory and receive-line changes.
             db.RollBackTransaction();
        ex.printStackTrace();
        }

        return result;
    }

/**
 * Posts a transfer-out for every line of this return. Each transfer line refers back to the return
 * by type, entry and line number, and takes the line's quantity as total pieces out of rack type
 * 01. The line quantities and totals here are zeroed first. After a successful save, each line
 * gets the real quantity the transfer-out reports for its matching line, and unmatched lines stay
 * at 0. Returns true only when the transfer-out saved.
 */
private Boolean createTransOut(DbBean db) {
    Boolean bstatus=false;
    sr_transout trout=new sr_transout(db);
            trout.Insert();
            trout.setDocNum(0);
            trout.setDocDate(m.getConvertMySQLDate(docDate));
            trout.setDocStatus(this.getDocStatus());
            trout.setdscription("Base on Purchase Return no:"+this.getDocNum().toString());
            trout.setreffNo(this.getDocNum().toString());
            trout.setreffType("Purchase Return");
            trout.setproc_Type("1");
            trout.setBaseEntryProcess(this.getDocEntry());
            trout.setAuditDate(this.getAuditDate());
            trout.setAuditUser(this.getAuditUser());
            Integer i=new Integer(0);  
            

        for(i=0;i<=detail1.size()-1;i++) {  
            trout.getDetail1().Insert();   
            trout.getDetail1().getCa().setDocEntry(1);
            trout.getDetail1().getCa().setBaseType(this.getObjType());
            trout.getDetail1().getCa().setBaseEntry(this.getDocEntry());
            // BaseLine carries this line's lineNum; the quantities are later matched back through
            // getDetail1().Find with that value.
            trout.getDetail1().getCa().setBaseLine(this.getDetail1().get(i).getLineNum());
            trout.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
            trout.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
            trout.getDetail1().getCa().setRackNo("");
            trout.getDetail1().getCa().setInrQty(new Double(0.0));
            trout.getDetail1().getCa().setPcsQty(new Double(0.0));
            trout.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getQuantity());
            trout.getDetail1().getCa().setBaseInrQty(new Double(0.0));
            trout.getDetail1().getCa().setBasePcsQty(new Double(0.0));
            trout.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getQuantity());
            trout.getDetail1().getCa().setExRackTypeCode("01");
            trout.getDetail1().add(trout.getDetail1().getCa());
        }
        
   // Until the transfer-out reports what it really took, the return lines count as taking nothing.
   for(i=0;i<=detail1.size()-1;i++) {  
          this.getDetail1().get(i).setQuantity(new Double(0.0));
          this.getDetail1().get(i).setLineTotal(new Double(0.0));
   }         

        if(trout.doUpdate(false)) {
            setDocnumout(trout.getDocNum());
            setDocentryout(trout.getDocEntry());
 for(i=0;i<=trout.getDetail1().size()-1;i++) {
       // A negative Find result means no return line matched, and that line keeps quantity 0.
       Integer ifind=getDetail1().Find(trout.getDetail1().get(i).getBaseLine());
        if(ifind>=0){
            detail1.get(ifind).setQuantity(trout.getDetail1().get(i).getRealQty());
        }
 }
  bstatus=true;

        }
    return bstatus;
    }

    /**
     * Removes the document. For each loaded line it returns the quantity to inventory OnHand,
     * credits and reopens the purchase-receive line it came from, and deletes the stored line; it
     * then deletes the header and commits. Quantities come from the lines in memory, so detail1
     * must hold what was saved, for example as loaded by InitData.
     */
    public Boolean doDelete() {
        
        Boolean status=false;
        try {

int i;
for(i=0;i<detail1.size();i++) {
    returndetail1 o=detail1.get(i);
    Integer BaseTypeBef=o.getBaseType();
    o.getIsItemBns();
    o.getLineTotal();
    Integer BaseEntryBef=o.getBaseEntry();
    o.getBaseOpnQty();
    Double QuantityBef=o.getQuantity();
    Integer BaseLineBef=o.getBaseLine();
    String WhsCodeBef=o.getWhsCode();
    String ItemCodeBef=o.getItemCode();        


    sQuery = "update `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE ItemCode='" + sqlText(ItemCodeBef) + "' AND WhsCode='" + sqlText(WhsCodeBef) + "'";
    db.execute(sQuery);

    // Base type 32 marks a line created from a purchase-receive line. That line gets the quantity
    // back as open and is reopened; the receive header is then set to O if any of its lines is
    // open, and to C otherwise.
    if(BaseTypeBef.equals(32)) {
        sQuery="update `purchasereceivedetail1` SET linestatus='O',OpenQty=OpenQty+"+QuantityBef+",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef + "";
       	db.execute(sQuery);

 ResultSet rsrtr=null;
   sQuery="Select linestatus from `purchasereceivedetail1` where linestatus='O' and docentry="+BaseEntryBef;
    rsrtr=db.executeQuery(sQuery);
    if(rsrtr.next()) {
    sQuery="Update `purchasereceive` set docstatus='O' where docentry="+BaseEntryBef;
    db.execute(sQuery);
    } else {
    sQuery="Update `purchasereceive` set docstatus='C' where docentry="+BaseEntryBef;
    db.execute(sQuery);
    }

    }
 // Rows are deleted by this docEntry and each line's lineNum, so the loaded line numbers must
 // match the stored ones.
 sQuery="Delete from `purchasereturndetail1` where docentry="+docEntry+" and linenum="+o.getLineNum();
        db.execute(sQuery);
}
       sQuery="Delete from `purchasereturn` where docentry="+docEntry;
        db.execute(sQuery);

   db.CommitTransaction();
   status=true;
            
        } catch (SQLException ex) {
             db.RollBackTransaction();
        ex.printStackTrace();
        }

        return status;
}

    /**
     * Stores one new line under this docEntry and applies its stock effects. The line number is
     * the current maximum plus one, which is 1 for the first line because a NULL maximum reads as
     * 0. The quantity is replaced by what m.checkonhand returns for the requested amount, and that
     * quantity is taken off inventory OnHand. The line number, quantity, open quantity, pick
     * quantity and line total of the passed object are all changed.
     */
    private Boolean insertDetail1(DbBean db,returndetail1 od) {
 Boolean status=false;
 ResultSet rs=null;
      try {
          rs = db.executeQuery("SELECT max(linenum) as linenum From `purchasereturndetail1` where docentry="+this.docEntry+"");
           if(rs!=null) {
               rs.next();
               Integer iLinenum=new Integer(0);
               iLinenum=rs.getInt("linenum");
               iLinenum++;
               od.setLineNum(iLinenum);
               od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
               od.setQuantity(od.getPickQty()); // SET QTY = PICKQTY / REAL QTY
               od.setOpenQty(od.getPickQty());
               // The line total is recomputed from the settled quantity, so a request of 5 at
               // price 10 that settles at 3 stores 30.
               od.setLineTotal(od.getQuantity()*od.getPrice());
 sQuery = "update `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='" + sqlText(od.getItemCode()) + "' AND WhsCode='" + sqlText(od.getWhsCode()) + "'";
 db.execute(sQuery);

     if(od.getBaseType().equals(32)) {

          // A line that takes exactly the open quantity of its receive line closes that line with
          // OpenQty 0. Otherwise OpenQty is reduced, so open 10 less a return of 4 leaves 6.
          // Double.equals compares the exact values.
          if(od.getBaseOpnQty().equals(od.getQuantity())) {
        sQuery="update purchasereceivedetail1 SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine() + "";
       	db.execute(sQuery);
          } else {
        sQuery="update purchasereceivedetail1 SET OpenQty=OpenQty-"+od.getQuantity()+",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine() + "";
       	db.execute(sQuery);        
          }

 ResultSet rsrtr=null;
   // The receive header stays open while any of its lines is still open, and closes once none are.
   sQuery="Select linestatus from `purchasereceivedetail1` where linestatus='O' and docentry="+od.getBaseEntry();
    rsrtr=db.executeQuery(sQuery);
    if(rsrtr.next()) {
    sQuery="Update `purchasereceive` set docstatus='O' where docentry="+od.getBaseEntry();
    db.execute(sQuery);
    } else {
    sQuery="Update `purchasereceive` set docstatus='C' where docentry="+od.getBaseEntry();
    db.execute(sQuery);
    }

     }
 sQuery="INSERT INTO `purchasereturndetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)VALUES ('"+this.docEntry+"','"+iLinenum+"','"+sqlText(od.getBaseRef())+"','"+od.getBaseType()+"','"+od.getBaseEntry()+"','"+od.getBaseLine()+"','"+sqlText(od.getLineStatus())+"','"+sqlText(od.getItemCode())+"','"+od.getQuantity()+"','"+od.getOpenQty()+"','"+od.getCost()+"','"+od.getPrice()+"','"+od.getDiscPrcnt1()+"','"+od.getDiscPrcnt2()+"','"+od.getDiscPrcnt3()+"','"+sqlText(od.getIsItemBns())+"','"+od.getLineTotal()+"','"+sqlText(od.getWhsCode())+"','"+sqlText(od.getBaseDocNum())+"','"+od.getVisOrder()+"','"+od.getBaseQty()+"','"+od.getBaseOpnQty()+"','"+od.getObjType()+"','"+od.getPickQty()+"','"+sqlText(od.getBackupSts())+"')";
    db.execute(sQuery);          
           }            
      } catch (SQLException ex) {
             // A failure here rolls back the transaction that doUpdate opened, undoing the whole
             // save rather than just this line.
             db.RollBackTransaction();
        ex.printStackTrace();
        }
      status=true;
    return status;
    }

    /**
     * Reverses the stored line's effects, then applies the edited line. OnHand gets the old
     * quantity back and loses the new one, and the receive line is credited the old quantity and
     * debited the new. For example, an old quantity of 5 and a new one of 3 leave OnHand 2 higher
     * than before. Unlike insertDetail1, this keeps the entered quantity and only recomputes
     * pickQty.
     */
    private Boolean updateDetail1(DbBean db, returndetail1 od) {
        Boolean status=false;
        ResultSet rs=null;
        // The stored row, not the edited object, supplies the old quantity and base reference,
        // because the edit may have changed both.
        sQuery="Select * from `purchasereturndetail1` where docentry="+this.docEntry+" and linenum="+od.getLineNum();
        try {
            rs=db.executeQuery(sQuery);
        if(rs!=null) {
            rs.next();

    Integer BaseTypeBef=rs.getInt("basetype");
    rs.getString("isitembns");
    rs.getDouble("linetotal");
    Integer BaseEntryBef=rs.getInt("baseentry");
    rs.getDouble("baseopnqty");
    Double QuantityBef=rs.getDouble("quantity");
    Integer BaseLineBef=rs.getInt("baseline");
    String WhsCodeBef=rs.getString("whscode");
    String ItemCodeBef=rs.getString("itemcode");

    sQuery = "update `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE ItemCode='" + sqlText(ItemCodeBef) + "' AND WhsCode='" + sqlText(WhsCodeBef) + "'";
    db.execute(sQuery);

    if(BaseTypeBef.equals(32)) {
        sQuery="update purchasereceivedetail1 SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef + "";
       	db.execute(sQuery);

 ResultSet rsrtr=null;
   sQuery="Select linestatus from `purchasereceivedetail1` where linestatus='O' and docentry="+BaseEntryBef;
    rsrtr=db.executeQuery(sQuery);
    if(rsrtr.next()) {
    sQuery="Update `purchasereceive` set docstatus='O' where docentry="+BaseEntryBef;
    db.execute(sQuery);
    } else {
    sQuery="Update `purchasereceive` set docstatus='C' where docentry="+BaseEntryBef;
    db.execute(sQuery);
    }

    }

               // pickQty is recomputed from the entered quantity, while openQty and lineTotal
               // follow that entered quantity.
               od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
               od.setOpenQty(od.getQuantity());
               od.setLineTotal(od.getQuantity()*od.getPrice());

     sQuery="UPDATE `purchasereturndetail1` set`baseRef`='"+sqlText(od.getBaseRef())+"',`baseType`='"+od.getBaseType()+"',`baseEntry`='"+od.getBaseEntry()+"',`baseLine`='"+od.getBaseLine()+"',`lineStatus`='"+sqlText(od.getLineStatus())+"',`itemCode`='"+sqlText(od.getItemCode())+"',`quantity`='"+od.getQuantity()+"',`openQty`='"+od.getOpenQty()+"',`cost`='"+od.getCost()+"',`price`='"+od.getPrice()+"',`discPrcnt1`='"+od.getDiscPrcnt1()+"',`discPrcnt2`='"+od.getDiscPrcnt2()+"',`discPrcnt3`='"+od.getDiscPrcnt3()+"',`isItemBns`='"+sqlText(od.getIsItemBns())+"',`lineTotal`='"+od.getLineTotal()+"',`whsCode`='"+sqlText(od.getWhsCode())+"',`baseDocNum`='"+sqlText(od.getBaseDocNum())+"',`visOrder`='"+od.getVisOrder()+"',`baseQty`='"+od.getBaseQty()+"',`baseOpnQty`='"+od.getBaseOpnQty()+"',`objType`='"+od.getObjType()+"',`pickQty`='"+od.getPickQty()+"',`backupSts`='"+sqlText(od.getBackupSts())+"' Where `docEntry`="+this.docEntry+" and `lineNum`="+od.getLineNum()+""; 
     db.execute(sQuery);        

 sQuery = "update `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='" + sqlText(od.getItemCode()) + "' AND WhsCode='" + sqlText(od.getWhsCode()) + "'";
 db.execute(sQuery);

     if(od.getBaseType().equals(32)) {

          if(od.getBaseOpnQty().equals(od.getQuantity())) {
        sQuery="update purchasereceivedetail1 SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine() + "";
       	db.execute(sQuery);
          } else {
        // Unlike insertDetail1, this branch also sets the line back to O, because the reversal
        // above had reopened it.
        sQuery="update purchasereceivedetail1 SET LineStatus='O',OpenQty=OpenQty-"+od.getQuantity()+",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine() + "";
       	db.execute(sQuery);        
          }
          
 ResultSet rsrtr=null;
   sQuery="Select linestatus from `purchasereceivedetail1` where linestatus='O' and docentry="+od.getBaseEntry();
    rsrtr=db.executeQuery(sQuery);
    if(rsrtr.next()) {
    sQuery="Update `purchasereceive` set docstatus='O' where docentry="+od.getBaseEntry();
    db.execute(sQuery);
    } else {
    sQuery="Update `purchasereceive` set docstatus='C' where docentry="+od.getBaseEntry();
    db.execute(sQuery);
    }

     }

    }
         } catch (SQLException ex) {
             db.RollBackTransaction();
        ex.printStackTrace();
        }
        status=true;
        return status;
    }

    /**
     * Reverses the stored line's stock and receive-line effects, as the first half of
     * updateDetail1 does, then deletes the row. The row is found by this docEntry and the object's
     * lineNum.
     */
    private Boolean deleteDetail1(DbBean db, returndetail1 od) {
  Boolean status=false;
  ResultSet rs=null;
  sQuery="Select * from `purchasereturndetail1` where docentry="+this.docEntry+" and linenum="+od.getLineNum();

        try {
        rs=db.executeQuery(sQuery);
        if(rs!=null) {
            rs.next();


    Integer BaseTypeBef=rs.getInt("basetype");
    rs.getString("isitembns");
    rs.getDouble("linetotal");
    Integer BaseEntryBef=rs.getInt("baseentry");
    rs.getDouble("baseopnqty");
    Double QuantityBef=rs.getDouble("quantity");
    Integer BaseLineBef=rs.getInt("baseline");
    String WhsCodeBef=rs.getString("whscode");
    String ItemCodeBef=rs.getString("itemcode");


    sQuery = "update `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE ItemCode='" + sqlText(ItemCodeBef) + "' AND WhsCode='" + sqlText(WhsCodeBef) + "'";
    db.execute(sQuery);

    if(BaseTypeBef.equals(32)) {
        sQuery="update `purchasereceivedetail1` SET LineStatus='O',OpenQty=OpenQty+"+QuantityBef+",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef + "";
       	db.execute(sQuery);

 ResultSet rsrtr=null;
   sQuery="Select linestatus from `purchasereceivedetail1` where linestatus='O' and docentry="+BaseEntryBef;
    rsrtr=db.executeQuery(sQuery);
    if(rsrtr.next()) {
    sQuery="Update `purchasereceive` set docstatus='O' where docentry="+BaseEntryBef;
    db.execute(sQuery);
    } else {
    sQuery="Update `purchasereceive` set docstatus='C' where docentry="+BaseEntryBef;
    db.execute(sQuery);
    }

    }

 // Delete Detail
 sQuery="DELETE FROM `purchasereturndetail1`  Where `docEntry`="+this.docEntry+" and `lineNum`="+od.getLineNum()+"";
 db.execute(sQuery);

    }
         } catch (SQLException ex) {
             db.RollBackTransaction();
        ex.printStackTrace();
        }
        status=true;

       return status;
    }

    /**
     * Marks the header as exported by setting expsts to Y for this docEntry.
     */
    public Boolean updatestatusexport() {
    Boolean result=false;
    try {
        sQuery="Update purchasereturn set expsts='Y' where docentry="+this.getDocEntry();
        db.execute(sQuery);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;    
    }

    /**
     * Writes the column header and one row per line into the file under the temp folder, marks the
     * document exported, closes the file and passes it to m.MoveFile with the target directory.
     * For example, docNum 42 and CmpnyID ABC give 42_ABC.txt. A blank path falls back to
     * serverNMDest, read from the supplier. Returns true once the rows were written, even if
     * flushing, closing or moving then throws.
     */
    public Boolean exportToText(String sFilePath,Boolean usedUCode) {
        Boolean status = false;
        System.out.println("sFilePath=this.getServerNMDest():"+this.getServerNMDest());
        if(sFilePath.trim().equalsIgnoreCase("")) {
           sFilePath =  this.getServerNMDest();
        }
        if (CreateFile(sFilePath + "/temp/" + this.getDocNum() + "_" + this.getCmpnyID()+ ".txt")) {
            if (SetData(usedUCode)) {
              try {
                  // The rows are flushed before the document is marked exported and the file is
                  // closed and moved.
                  out.flush();
                  this.updatestatusexport();

                   out.close();
                   m.MoveFile(sFilePath + "/temp/" + this.getDocNum() + "_" + this.getCmpnyID() + ".txt",sFilePath);

              } catch (IOException ex) {
                    ex.printStackTrace();
              }
                status = true;
            }
        }
        return status;
    }

    /**
     * Opens the file, replacing any file already there, and writes 39 tab-terminated column names;
     * SetData must write its values in this exact order. Returns false if the file cannot be
     * opened, for example when the temp folder does not exist.
     */
    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
    try {
                    out = new BufferedWriter(new FileWriter(sFilePath));
                    String sFields="CmpnyID\t"+
                                   "Docnum\t"+
                                   "Docdate\t"+
                                   "DocDueDate\t"+
                                   "whscode\t"+
                                   "PriceCode\t"+
                                   "CustmrCode\t"+
                                   "CustmrName\t"+
                                   "Address\t"+
                                   "AddrCode\t"+
                                   "ShipToAddr\t"+
                                   "SlPrsnCode\t"+
                                   "ClctrCode\t"+
                                   "VatPercent\t"+
                                   "VatSum\t"+
                                   "DiscSumP1\t"+
                                   "DiscSumP2\t"+
                                   "DiscSumP3\t"+
                                   "DocTotal\t"+
                                   "TermCode\t"+
                                   "Ref1\t"+
                                   "Ref2\t"+
                                   "ObjType\t"+
                                   "Docentry\t"+
                                   "LineNum\t"+
                                   "Quantity\t"+
                                   "ItemCode\t"+
                                   "Dscription\t"+
                                   "OpenQty\t"+
                                   "Cost\t"+
                                   "Price\t"+
                                   "DiscPrcnt1\t"+
                                   "DiscPrcnt2\t"+
                                   "DiscPrcnt3\t"+
                                   "IsItemBns\t"+
                                   "LineTotal\t"+
                                   "PickQty\t"+
                                   "WhsCode\t"+
                                   "Shipdate\t";

                  out.write(sFields);
                  out.newLine();
                  status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

/**
 * Chooses what goes in the ItemCode column: the universal code when usedUCode is true, otherwise
 * the item code.
 */
private String getItemForExport(String itemcode,String uncode,Boolean usedUCode) {
     String result=itemcode;
     if(usedUCode) {
      result=uncode;
     }
    return result;
}

/**
 * Escapes a value for a single-quoted SQL literal by doubling backslashes and single quotes, so
 * it's becomes it''s. String.valueOf turns null into the text null, so a null field is stored as
 * that word.
 */
private static String sqlText(Object value) {
    return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
}

    /**
     * Writes one tab-separated row per line and repeats the header values on every row. VatSum
     * carries taxAmount, DocTotal carries aftTaxAmount, and Shipdate carries the document date.
     * With no lines, only the column header ends up in the file, and true is still returned.
     */
    private Boolean SetData(Boolean usedUCode) {
        Boolean status = false;


    try {
            Integer iarr=new Integer(0);
            if(detail1.size()>0) {
                for(iarr=0;iarr<detail1.size();iarr++) {
                // Values are written as their plain string form, so a null field appears as null
                // and a Double such as 170.0 keeps its decimal point.
                String sValue= this.getCmpnyID()+"\t"+
                         this.getDocNum()+"\t"+
                         this.getDocDate()+"\t"+
                         this.getDocDueDate()+"\t"+
                         this.getWhsCode()+"\t"+ 
                         this.getPriceCode()+"\t"+
                         this.getCustmrCode()+"\t"+
                         this.getCustmrName()+"\t"+
                         this.getAddress()+"\t"+
                         this.getAddrCode()+"\t"+
                         this.getShipToAddr()+"\t"+
                         this.getSlPrsnCode()+"\t"+
                         this.getClctrCode()+"\t"+
                         this.getTaxPercent()+"\t"+
                         this.getTaxAmount()+"\t"+
                         this.getDiscSumP1()+"\t"+
                         this.getDiscSumP2()+"\t"+
                         this.getDiscSumP3()+"\t"+
                         this.getAftTaxAmount()+"\t"+
                         this.getTermCode()+"\t"+
                         this.getRef1()+"\t"+
                         this.getRef2()+"\t"+
                         this.detail1.get(iarr).getObjType()+"\t"+
                         this.detail1.get(iarr).getDocEntry()+"\t"+
                         this.detail1.get(iarr).getLineNum()+"\t"+
                         this.detail1.get(iarr).getQuantity()+"\t"+
                         this.getItemForExport(this.detail1.get(iarr).getItemCode(),this.detail1.get(iarr).getUniversalCode(),usedUCode)+"\t"+
                         this.detail1.get(iarr).getDscription()+"\t"+
                         this.detail1.get(iarr).getOpenQty()+"\t"+
                         this.detail1.get(iarr).getCost()+"\t"+
                         this.detail1.get(iarr).getPrice()+"\t"+
                         this.detail1.get(iarr).getDiscPrcnt1()+"\t"+
                         this.detail1.get(iarr).getDiscPrcnt2()+"\t"+
                         this.detail1.get(iarr).getDiscPrcnt3()+"\t"+
                         this.detail1.get(iarr).getIsItemBns()+"\t"+
                         this.detail1.get(iarr).getLineTotal()+"\t"+
                         this.detail1.get(iarr).getPickQty()+"\t"+
                         this.detail1.get(iarr).getWhsCode()+"\t"+
                         this.getDocDate()+"\t";           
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

    /**
     * @return the docnumout
     */
    public Integer getDocnumout() {
        return docnumout;
    }

    /**
     * @param docnumout the docnumout to set
     */
    public void setDocnumout(Integer docnumout) {
        this.docnumout = docnumout;
    }

    /**
     * @return the docentryout
     */
    public Integer getDocentryout() {
        return docentryout;
    }

    /**
     * @param docentryout the docentryout to set
     */
    public void setDocentryout(Integer docentryout) {
        this.docentryout = docentryout;
    }

    /**
     * @return the CmpnyID
     */
    public String getCmpnyID() {
        return CmpnyID;
    }

    /**
     * @param CmpnyID the CmpnyID to set
     */
    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
    }

    /**
     * @return the CustmrName
     */
    public String getCustmrName() {
        return CustmrName;
    }

    /**
     * @param CustmrName the CustmrName to set
     */
    public void setCustmrName(String CustmrName) {
        this.CustmrName = CustmrName;
    }

    /**
     * @return the Address
     */
    public String getAddress() {
        return Address;
    }

    /**
     * @param Address the Address to set
     */
    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * @return the AddrCode
     */
    public String getAddrCode() {
        return AddrCode;
    }

    /**
     * @param AddrCode the AddrCode to set
     */
    public void setAddrCode(String AddrCode) {
        this.AddrCode = AddrCode;
    }

    /**
     * @return the ShipToAddr
     */
    public String getShipToAddr() {
        return ShipToAddr;
    }

    /**
     * @param ShipToAddr the ShipToAddr to set
     */
    public void setShipToAddr(String ShipToAddr) {
        this.ShipToAddr = ShipToAddr;
    }

    /**
     * @return the serverNMDest
     */
    public String getServerNMDest() {
        return serverNMDest;
    }

    /**
     * @param serverNMDest the serverNMDest to set
     */
    public void setServerNMDest(String serverNMDest) {
        this.serverNMDest = serverNMDest;
    }    

    /**
     * @param db the db to set
     */
    public void setDb(DbBean db) {
        // Rebinds this object and its line collection to another connection; detail1 must already
        // exist, or this throws.
        this.db = db;
        detail1.setDB(db);
    }
}
