/*
 * Keeps one goods-issue document (a header plus a collection of detail lines) in memory, loads it
 * from the goodsissue table joined to customer and price, and writes it back through the shared
 * DbBean. Every loader runs one query and hands the first row to fillme, which also reloads the
 * lines. doUpdate inserts a new document when status is 1 (set by Insert) and otherwise updates
 * the stored one. Both paths adjust the customer's goodsissuesBal and each item's inventory
 * OnHand, then recompute the header amounts with GrandTotal. When racking is on and the preference
 * enables it, doUpdate first queues a rack replenishment transfer; on insert it also creates an
 * outgoing rack transaction whose real quantities replace the line quantities.
 */
package torvirio.objectclasses.outtransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.itemprice;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.autorefill.autorefillcol;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transtransfermdl.replanishmentdatacol;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.utils.GlobalUtils;

public class goodsissue {
    public Integer docEntry;
    public Integer docNum = 0;
    /**
     * Stored as given on update. The insert path always writes docStatus as 'O', whatever this
     * holds.
     */
    public String printed = "N";
    public String docStatus = "O";
    public String docDate;   	 
    public String docDueDate;    
    public String whsCode;
    public String priceCode;
    public String custmrCode;
    public String shipToCode; 
    /**
     * The three amount fields after taxPercent are overwritten by GrandTotal during doUpdate.
     * taxPercent itself is only read, and a value of zero or less yields zero tax.
     */
    public Double taxPercent = new Double("0.0");
    public Double bfrTaxAmount = new Double("0.0");
    public Double taxAmount = new Double("0.0");
    public Double aftTaxAmount = new Double("0.0");
    public String ref1;
    public String ref2;
    public String comments;
    /**
     * Copied into every outgoing rack line as its base type, so rack lines can be traced back to
     * this kind of document.
     */
    public Integer objType = 35;
    public String auditDate; 
    public String auditUser;  
    public String tranType;
    public String backupSts = "N";
    /**
     * docnumout and docentryout are filled from the outgoing rack transaction when createTransOut
     * succeeds, and are then written onto the stored header.
     */
    public Integer docnumout=new Integer(0);
    public Integer  docentryout=new Integer(0);
    // false when the caller makes the rack side itself (Adjustment Nol Process): no let-down or picking
    public Boolean racking=true;
    
    /**
     * Lines of this document; fillme, InitDataRealisasi and Insert each replace it with a fresh
     * collection, so references held by callers go stale after a reload.
     */
    private goodsissuedetail1col detail1 = new goodsissuedetail1col();
    
    /**
     * Loaded again at the start of every doUpdate; its useracking flag ("Y", compared
     * case-insensitively) decides whether the rack steps run.
     */
    preference p= new preference();
    
    /**
     * Every query, statement and transaction step in this class goes through this one DbBean, and
     * createTransOut passes it on to the rack transaction it builds.
     */
    public DbBean db = appsettinghandler.getDb();
    public Main m = new Main();
    /**
     * 1 makes the next doUpdate take the insert path; any other value takes the update path. Each
     * successful commit sets it back to 0.
     */
    public Integer status = 0;  
    /**
     * Shared buffer for SQL text; the line helpers overwrite it, so doUpdate rebuilds it before
     * each statement rather than reusing an earlier value.
     */
    private String sQuery = "";

    /**
     * Doubles backslashes and single quotes so that the text can sit inside a quoted SQL literal,
     * e.g. O'Brien becomes O''Brien. A null value becomes the text "null", because String.valueOf
     * is used.
     */
    private static String sqlText(Object v) {
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }
    private warehouse o_warehouse;
    /**
     * Read from the stored row by fillme and exposed through getracksts; nothing in this class
     * writes it back.
     */
    private String racksts="O";
    /**
     * When true, updateDetail1 skips the warehouse checkOnHand flag and keeps each line's quantity
     * as given.
     */
    private boolean confirm_mode=false;
    private String CustmrName="";
    private String PriceDscription="";
    itemprice ip = new itemprice();
    private String discCode;
       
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

    public Double getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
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

    public goodsissuedetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(goodsissuedetail1col detail1) {
        this.detail1 = detail1;
    }
    
    
    /**
     * Copies one joined row into the header fields and then reloads the lines for the docEntry
     * just read; docEntry must be assigned first, because the line load uses it. On any
     * SQLException the trace is printed and false is returned. Fields read before the failure keep
     * their new values.
     */
    public Boolean fillme(ResultSet rs){
            Boolean result = false;  
            try {   
                    // getInt and getDouble return 0 for SQL NULL, so a missing number shows up as
                    // zero here, not as null.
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
                    taxPercent = rs.getDouble("taxPercent");
                    bfrTaxAmount = rs.getDouble("bfrTaxAmount");
                    taxAmount = rs.getDouble("taxAmount");
                    aftTaxAmount = rs.getDouble("aftTaxAmount");
                    ref1 = rs.getString("ref1");
                    ref2 = rs.getString("ref2");
                    comments = rs.getString("comments");
                    objType = rs.getInt("objType");
                    tranType = rs.getString("tranType");
                    auditDate = rs.getString("auditDate");
                    auditUser = rs.getString("auditUser");
                    backupSts = rs.getString("backupSts");
                    docnumout=rs.getInt("docnumout");
                    docentryout=rs.getInt("docentryout");
                    racksts=rs.getString("racksts");
                    // CustmrName, PriceDscription and discCode come from the joined customer and
                    // price tables. They are null when the LEFT JOIN finds no match.
                    CustmrName=rs.getString("Custmrname");
                    PriceDscription=rs.getString("PriceDscription");
                    discCode=rs.getString("discCode");
                    setDetail1(new goodsissuedetail1col());
                    getDetail1().InitData(getDocEntry());
                    result = true;
            } catch (SQLException ex) {
            ex.printStackTrace();
            }
            return result;
    }    
    
    /**
     * Chooses the filter by which key is non-empty. Key2 wins and selects by docnum; otherwise
     * Key1 selects by docentry; if both are empty, the unfiltered query runs and the first row the
     * database returns is loaded. Keys are placed into the SQL unquoted, so they must be numeric
     * text. Returns true only when a row was found and fillme succeeded.
     */
    public Boolean InitData(String Key1, String Key2){
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {  
                if ("".equals(Key2)){
                    if ("".equals(Key1)){
                        sQuery = "SELECT c.disccode,p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode ";
                    }else{
                        sQuery = "SELECT c.disccode,p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  where docentry="+Key1+"";
                    }               
                }else{
                sQuery = "SELECT c.disccode,p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  where docnum="+Key2+"";
                }               
                rs = db.executeQuery(sQuery);
                // The && stops at an empty result, so fillme never runs against a cursor that has
                // no current row.
                if (rs.next() && fillme(rs)){
                    status = true;
                }
        } catch (SQLException ex) {	
                    ex.printStackTrace();
        }
    return status;
    }
    
    
     /**
      * Same key rules as InitData, but its query does not select c.disccode. After fillme has
      * loaded the normal lines, they are replaced by the collection's InitDataRealisasi load for
      * the same docEntry.
      */
     public Boolean InitDataRealisasi(String Key1, String Key2){
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {  
                if ("".equals(Key2)){
                    if ("".equals(Key1)){
                        sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode ";
                    }else{
                        sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  where docentry="+Key1+"";
                    }               
                }else{
                sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  where docnum="+Key2+"";
                }               
                rs = db.executeQuery(sQuery);
                if (rs.next() && fillme(rs)){
                    setDetail1(new goodsissuedetail1col());
                    getDetail1().InitDataRealisasi(getDocEntry());
                    status = true;
                }
        } catch (SQLException ex) {	
                    ex.printStackTrace();
        }
    return status;
    }
    
    
    /**
     * Only prepares the object for a new document: it sets status to 1 and empties the lines.
     * Nothing reaches the database until doUpdate.
     */
    public Boolean Insert(){
        status = 1;
        setDetail1(new goodsissuedetail1col());
        return true;
    }    
    private void GrandTotal(){         
        double ttlbdisc = 0;   
        double ttladisc = 0; 
        double ttldiscp1=0;
        double ttldiscp2=0;
        double ttldiscp3=0;
        double ttlvatsum = 0;   
        double linetotal = 0;
        double discp1=0;
        double discp2=0;
        double discp3=0;
        double ttldisc=0;
        int          row = 0;
        int          rowCount = detail1.size();
        for (row = 0; row < rowCount; row++){
            // Lines whose state marker is 3 are about to be deleted by doUpdate, so they are left
            // out of the totals. A document whose lines are all marked 3 therefore totals 0.
            if (!detail1.get(row).getDocEntry().equals(3)){
                linetotal = detail1.get(row).getQuantity() * detail1.get(row).getPrice();
                ttlbdisc = ttlbdisc + linetotal;
            }
        }    
        ttldisc=ttldiscp1+ttldiscp2+ttldiscp3;
        ttladisc = ttlbdisc-ttldisc; 
        
        // When taxPercent is zero or negative, ttlvatsum stays 0 and the after-tax amount equals
        // the before-tax amount.
        if (getTaxPercent() > 0){
            ttlvatsum =  ttladisc * getTaxPercent() / 100;    
            ttlvatsum =  Math.round(ttlvatsum);                         
        } else {
            double vat = ((ttladisc/1.1)/10);
            vat =  Math.round(vat);  
        }
        Long a = 0L,b=0L,c=0L,d = 0L, e = 0L, f = 0L, g = 0L; 
        a=Math.round(ttldiscp1);
        b=Math.round(ttldiscp2);
        c=Math.round(ttldiscp3);
        d=Math.round(ttldisc);
        e=Math.round(ttladisc);
        f=Math.round(ttlvatsum);
        g=Math.round(ttladisc+ttlvatsum);
        
        // The amounts are rounded to whole numbers and passed as their Long text, so fractional
        // parts never reach the header.
        setBfrTaxAmount(m.CNomor(e.toString()));
        setTaxAmount(m.CNomor(f.toString())); 
        setAftTaxAmount(m.CNomor(g.toString()));         
    }
    /**
     * Collects the items whose stock in rack types 02 and 03 is below the requested line quantity,
     * then asks setdataforreplanishment for a let-down transfer. An item is checked only at its
     * first line: later lines with the same item code are found by Find and skipped, not added up.
     * Returns true only when a transfer was saved.
     */
    private Boolean checkforreplanishment()throws SQLException{
         Boolean bresult=false;  
         Integer i=new Integer(0);
         autorefillcol oauto=new autorefillcol();
         for(i=0; i < detail1.size(); i++) {
              oauto.Insert();
              oauto.getCa().setItemcode(detail1.get(i).getItemCode());
              oauto.getCa().setWhscode(detail1.get(i).getWhsCode());
              oauto.getCa().setQtyreq(detail1.get(i).getQuantity());
              // Find is called before the candidate is added, so it searches only the items
              // already collected; -1 means this item code has not been collected yet.
              Integer ifind=oauto.Find(oauto.getCa().getItemcode());
              if(ifind==-1){
                 oauto.getCa().setQtyav(AvailableQty(oauto.getCa().getWhscode(),oauto.getCa().getItemcode()));
                 // Example: a line needs 10 pieces while AvailableQty reports 4, so the item is
                 // collected. With 12 available it is not.
                 if(oauto.getCa().getQtyav() < oauto.getCa().getQtyreq())
                    oauto.add(oauto.getCa());
              }
         }
         if(oauto.size() > 0){
             String itemcodeforprocess="";
             for(i=0;i<oauto.size();i++){
                itemcodeforprocess=itemcodeforprocess + "'" + sqlText(oauto.get(i).getItemcode()) + "',";
             }
             // Builds a list such as 'A','B' for an SQL IN clause; the trailing comma is cut off,
             // and this only runs when at least one item was collected.
             itemcodeforprocess=itemcodeforprocess.substring(0, itemcodeforprocess.length()-1);
             // The warehouse of the first collected item is used for the whole list, so all
             // candidates are treated as being in that warehouse.
             if(setdataforreplanishment(oauto.get(0).getWhscode(),itemcodeforprocess,"Let Down Process")){
                bresult=true;
             }
         }
         return bresult;
    }
    /**
     * Maps the reference type to a rack type code ("Let Down Process" to 02, "Spliting Process" to
     * 03) and loads replenishment rows for the given items through replanishmentdatacol. It writes
     * one sr_transtransfer with a line per row, moving the row's inner quantity into that row's
     * rack. Any other reference type, or no rows, leaves the result false.
     */
    private Boolean setdataforreplanishment(String whscode,String itemcodeforprocess,String refftype){
        String racktypecode="";
        Boolean result = false;
        if(refftype.equalsIgnoreCase("Let Down Process")){
            racktypecode="02";
        }
        if(refftype.equalsIgnoreCase("Spliting Process")){
            racktypecode="03";
        }
        if(racktypecode!=""){
            replanishmentdatacol orep=new replanishmentdatacol();
            if(orep.InitData(whscode,racktypecode,itemcodeforprocess)){
                if(orep.size() > 0){
                     // Each transfer gets its own new object, header and numbering; setDocNum(0)
                     // is left for the transfer's doUpdate to resolve.
                     sr_transtransfer otransfer = new sr_transtransfer(null);
                     otransfer.Insert();
                     otransfer.setDocNum(0);
                     otransfer.setDocDate(m.getConvertMySQLDate(getDocDate()));
                     otransfer.setreffNo(getDocNum().toString());
                     otransfer.setreffType("Let Down Process");
                     otransfer.setproc_Type("1");
                     otransfer.setdscription(getComments());
                    Integer ilinenum=0;
                    // Line numbers run from 1 in row order. The source rack stays empty and the
                    // target rack comes from the replenishment row, inside a single warehouse.
                    for(Integer irow=0;irow<orep.size();irow++){
                        ilinenum=ilinenum+1;
                        otransfer.getDetail1().Insert();
                        
                        otransfer.getDetail1().getCa().setDocEntry(1);
                        otransfer.getDetail1().getCa().setLineNum(ilinenum);
                        otransfer.getDetail1().getCa().setItemCode(orep.get(irow).getItemcode());
                        otransfer.getDetail1().getCa().setRackNo("");
                        otransfer.getDetail1().getCa().setRackto(orep.get(irow).getRackno());
                        otransfer.getDetail1().getCa().setTtlPcsQty(orep.get(irow).getInnerqty());
                        otransfer.getDetail1().getCa().setInrQty(orep.get(irow).getInnerqty());
                        otransfer.getDetail1().getCa().setPcsQty(0d);
                        otransfer.getDetail1().getCa().setWhsCode(whscode);
                        otransfer.getDetail1().getCa().setWhsCodeTo(whscode);
                        
                        // reffType was set to Let Down Process a few lines above, so this branch
                        // is the one taken and each line gets inner rack type 01.
                        if(otransfer.getreffType().equalsIgnoreCase("Let Down Process"))
                            otransfer.getDetail1().getCa().setInRackTypeCode("01");
                        else if(otransfer.getreffType().equalsIgnoreCase("Spliting Process"))
                            otransfer.getDetail1().getCa().setInRackTypeCode("02");
                        otransfer.getDetail1().add(otransfer.getDetail1().getCa());
                    }
                    // The transfer is saved only when it has lines, and the method reports true
                    // only if that save succeeds.
                    if(otransfer.getDetail1().size()> 0 ){
                        if(otransfer.doUpdate())
                            result=true;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Sums piecesamt over item locations whose rack in sr_locate has type 02 or 03, in the given
     * warehouse, for one item. When no location matches, SUM gives SQL NULL and getDouble turns it
     * into 0.
     */
    private Double AvailableQty(String whscode ,String itemcode)throws SQLException{
        Double result=new Double(0);
        String sQuery = "";
        ResultSet rs = null;
        sQuery = "select sum(piecesamt) as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('02','03') and sil.whscode='"+whscode+"' and itemcode in ('"+itemcode+"')";
        rs = db.executeQuery(sQuery);
        if(rs.next()){
            result=rs.getDouble("avqty");
        }
        return result;
    }
    /**
     * Saves the document in one transaction and returns whether the save got through. Audit
     * fields, the customer's price code and the replenishment check are handled before the
     * transaction opens. The insert path then numbers the header, inserts it, books the customer
     * balance, optionally creates the outgoing rack transaction, inserts the lines and rewrites
     * the totals. The update path reverses the old balance, rewrites the header, books the new
     * balance and applies each line by its state. On SQLException everything is rolled back and
     * the current result is returned.
     */
    public Boolean doUpdate(){ 
        Boolean result = false;
        ResultSet rs = null;
        try {
            ///-- Convert Date Format
            docDate = GlobalUtils.formatDate(docDate, "yyyy-MM-dd");
            docDueDate = GlobalUtils.formatDate(docDueDate, "yyyy-MM-dd");
            
            // The audit date and user are replaced on every save, so values set by a caller are
            // not kept.
            auditDate=   m.getMySQLDateFormate(m.getCurrentDate());
            auditUser=m.getUsrLogOnInfo().getEmplCode();
            // When the customer code is found, the customer's price code replaces whatever
            // priceCode the caller set.
            customer c=new customer();
            if(c.InitData(custmrCode)){
                priceCode=c.getPriceCode();
            }
            p.InitData();
            // The replenishment transfer is created before BeginTransaction below, so a later
            // rollback of this document does not undo it.
            if(racking && p.getUseracking().equalsIgnoreCase("Y")){
                checkforreplanishment();
            }
            // Loaded from the first line's warehouse only; nothing is loaded when there are no
            // lines.
            if(detail1.size()>0){
                o_warehouse=new warehouse();
                o_warehouse.InitData(detail1.get(0).getWhsCode());
            }
            if (status.equals(1)){ 
                    db.BeginTransaction();
                    // The new docEntry is one above the highest stored one; on an empty table MAX
                    // gives NULL, getInt gives 0 and the first entry becomes 1.
                    rs = db.executeQuery("SELECT MAX(docentry) as docentry from `goodsissue`") ;
                    if (rs != null) {
                        rs.next(); 
                        docEntry = rs.getInt("docentry") + 1;
                        rs = db.executeQuery("SELECT gIssDocNum as Docnum from `preference`") ;
                        if (rs != null) {
                            rs.next(); 
                            // A positive docNum set by the caller is kept and leaves the
                            // preference counter unchanged. Otherwise the counter gIssDocNum is
                            // read, incremented and written back, e.g. 120 gives this document 121
                            // and stores 121.
                            if (docNum>0) {
                                docNum = docNum;
                            } else {
                                docNum = rs.getInt("Docnum");
                                docNum ++;
                                sQuery = "Update `preference` set `gIssDocNum`="+docNum+",`backupSts`='N'";
                                db.execute(sQuery);
                            }   
                            
                    //-- Insert Goods Issue Header
                    sQuery = 
                        "INSERT INTO `goodsissue` "
                            + "( "
                                + "docEntry,"
                                + "docNum,"
                                + "printed,"
                                + "docStatus,"
                                + "docDate,"
                                + "docDueDate,"
                                + "whsCode,"
                                + "priceCode,"
                                + "custmrCode,"
                                + "ShipToCode,"
                                + "TaxPercent,"
                                + "BfrTaxAmount,"
                                + "TaxAmount,"
                                + "AftTaxAmount,"
                                + "ref1,"
                                + "ref2,"
                                + "comments,"
                                + "objType,"
                                + "auditDate,"
                                + "auditUser,"
                                + "TranType,"
                                + "backupSts"
                        
                            + ")"
                        + "VALUES "
                            + "("
                                + "'"+docEntry+"',"
                                + "'"+docNum+"',"
                                + "'"+printed+"',"        
                                + "'O',"           
                                + "'"+docDate+"',"
                                + "'"+docDueDate+"',"
                                + "'"+whsCode+"',"
                                + "'"+priceCode+"',"
                                + "'"+custmrCode+"',"
                                + "'"+shipToCode+"',"
                                + "'"+taxPercent+"',"
                                + "'"+bfrTaxAmount+"',"
                                + "'"+taxAmount+"',"
                                + "'"+aftTaxAmount+"',"
                                + "'"+sqlText(ref1)+"',"
                                + "'"+sqlText(ref2)+"',"
                                + "'"+sqlText(comments)+"',"
                                + "'"+objType+"',"
                                + "'"+auditDate+"' ,"
                                + "'"+auditUser+"',"
                                + "'"+tranType+"',"
                                + "'"+backupSts+"'"
                            + ")"
                    ;                   
                    db.execute(sQuery); 
                            
                            //-- Customer Balance Update
                            sQuery = "UPDATE `customer` SET `goodsissuesBal`=`goodsissuesBal`+"+aftTaxAmount+",`backupSts`='N' WHERE `custmrCode`='"+custmrCode+"'";                    
                            // This adds aftTaxAmount as it stands before GrandTotal recomputes it
                            // further down, so it is the amount the caller supplied.
                            db.execute(sQuery);
                            // The rack step runs before any line is inserted; createTransOut may
                            // replace each line's quantity and line total with the rack's real
                            // quantity, and those values are what the line inserts below store.
                            if(racking && p.getUseracking().equalsIgnoreCase("Y")){
                                if(createTransOut(db)){
                                    // Links the header to the outgoing rack document just created.
                                    sQuery="Update goodsissue set docnumout="+docnumout+", docentryout="+docentryout+" where docentry="+docEntry;
                                    db.execute(sQuery); 
                                    result=true;
                                }
                                else
                                    result=false;
                            }
                            else result = true; 
                            
        //-- Insert Goods Issue Detail1
                            for(Integer i=0;i<detail1.size();i++) {
                                if(getDetail1().get(i).getPrice().equals(0) && ip.InitData(getDetail1().get(i).getItemCode(),getPriceCode())){
                                    getDetail1().get(i).setPrice(ip.getPrice());
                                }
                                // result also becomes true when any line insert reports success,
                                // which can override a false left by the rack step.
                                if (insertDetail1(db,detail1.get(i))){
                                    result = true;
                                }    
                            }
                            // Totals are computed after the line inserts, because insertDetail1
                            // may lower a line's quantity. The header amounts are then rewritten.
                            GrandTotal();
                            sQuery = "UPDATE `goodsissue` set `bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"'  where `docEntry`="+docEntry+"";
                            db.execute(sQuery);
                        }
                    }
                    // Commits even when the MAX query returned no ResultSet, in which case nothing
                    // was written.
                    db.CommitTransaction(); 
                    status = 0;     
            } else {
                db.BeginTransaction();
                
                    // Reads the stored header so that the balance change below uses the old
                    // customer and old amount, not the edited ones.
                    rs = db.executeQuery("SELECT * From `goodsissue` where docentry='"+docEntry+"'") ;
                    if (rs != null) {
                        rs.next(); 
                        
                        //-- Take the old amount off the previous customer's balance
                        sQuery = "UPDATE `customer` SET `goodsissuesBal`=`goodsissuesBal`-"+rs.getDouble("aftTaxAmount")+",`backupSts`='N' WHERE `custmrCode`='"+rs.getString("custmrCode")+"'";
                        db.execute(sQuery);
                        // The old amount is taken off before the new one is added, so a change of
                        // customer works: the old customer goes down by 500 and the new one up by
                        // 700 when the amounts are 500 and 700.
                        sQuery = 
                        "UPDATE `goodsissue` set "
                        + "`printed`='"+printed+"',"
                        + "`docStatus`='"+docStatus+"',"
                        + "`docDate`='"+docDate+"',"
                        + "`docDueDate`='"+docDueDate+"',"
                        + "`whsCode`='"+whsCode+"',"
                        + "`priceCode`='"+priceCode+"',"
                        + "`custmrCode`='"+custmrCode+"',"
                        + "`shipToCode`='"+shipToCode+"',"
                        + "`taxPercent`='"+taxPercent+"',"
                        + "`bfrTaxAmount`='"+bfrTaxAmount+"',"
                        + "`taxAmount`='"+taxAmount+"',"
                        + "`aftTaxAmount`='"+aftTaxAmount+"',"
                        + "`ref1`='"+sqlText(ref1)+"',"
                        + "`ref2`='"+sqlText(ref2)+"',"
                        + "`comments`='"+sqlText(comments)+"',"
                        + "`auditDate`=now(),"
                        + "`auditUser`='"+auditUser+"',"
                        + "`TranType`='"+tranType+"',"
                        + "`backupSts`='"+backupSts+"'"
                        
                        + " where `docEntry`="+docEntry+"" ;
                    db.execute(sQuery);
                    // result is set as soon as the header statement runs, whatever happens to the
                    // lines.
                    result = true;
                        
                        // Uses aftTaxAmount as held before GrandTotal runs below, so it is the
                        // amount from the caller or the last load.
                        sQuery = "UPDATE `customer` SET `goodsissuesBal`=`goodsissuesBal`+"+aftTaxAmount+",`backupSts`='N' WHERE `custmrCode`='"+custmrCode+"'";
                        db.execute(sQuery); 
                        
                        //-- Apply detail changes; the line's docEntry holds its state (1 insert, 2 update, 3 delete)
                        Integer dtlsts=0;
                        // Each line's docEntry is read as its state; lines with any value other
                        // than 1, 2 or 3 are skipped by the switch.
                        for(Integer i=0;i<=detail1.size()-1;i++) {
                            dtlsts=detail1.get(i).getDocEntry();
                            // Console trace of each line's state and position.
                            System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                            if(getDetail1().get(i).getPrice().equals(0) && ip.InitData(getDetail1().get(i).getItemCode(),getPriceCode())){
                                getDetail1().get(i).setPrice(ip.getPrice());
                            }
                            switch (dtlsts){
                                case 1: if (insertDetail1(db,detail1.get(i))){
                                            result = true;
                                        }  
                                break;
                                case 2: if (updateDetail1(db,detail1.get(i))){
                                            result = true;
                                        }  
                                break;
                                case 3: if (deleteDetail1(db,detail1.get(i))){
                                            result = true;
                                        }                                  
                                break;
                            } 
                        }
                        // Totals are recomputed after the line changes, leaving out lines marked
                        // 3, and written to the header together with cfmsts 'O'.
                        GrandTotal();
                        sQuery = "UPDATE `goodsissue` set `cfmsts`='O',`bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"'  where `docEntry`="+docEntry+"";
                        db.execute(sQuery);
                    }
                    db.CommitTransaction(); 
                    status = 0;     
            }
        } catch (SQLException ex) {
        // Undoes everything since BeginTransaction; the caller gets the result value reached
        // before the failure.
        db.RollBackTransaction();
        ex.printStackTrace();
        }       
        return result;
    }
    /**
     * Builds one outgoing rack transaction line per detail line, each pointing back to this
     * document and line, with the line quantity as the total pieces asked for. All line quantities
     * and totals are then set to 0 and the rack transaction is saved. If the save succeeds, each
     * matched line takes the rack's real quantity and is repriced. If it fails, the lines stay at
     * zero and false is returned.
     */
    private Boolean createTransOut(DbBean db){
        Boolean bstatus=false;
        sr_transout  trout=new sr_transout(db) ;
        trout.Insert();
        trout.setDocNum(0);
        trout.setDocDate(m.getConvertMySQLDate(docDate));
        trout.setDocStatus(this.getDocStatus());
        trout.setdscription("Base on Outgoing Transaction no:"+this.getDocNum().toString());
        trout.setreffNo(this.getDocNum().toString());
        trout.setreffType("Outgoing Transaction");
        trout.setproc_Type("1");
        // The new rack document stores this document's docEntry as its base, which the insert path
        // has already assigned at this point.
        trout.setBaseEntryProcess(this.getDocEntry());
        trout.setAuditDate(this.getAuditDate());
        trout.setAuditUser(this.getAuditUser());
        for(Integer i=0;i<=this.detail1.size()-1;i++) {
            trout.getDetail1().Insert();
            trout.getDetail1().getCa().setDocEntry(1);
            trout.getDetail1().getCa().setBaseType(this.getObjType());
            trout.getDetail1().getCa().setBaseEntry(this.getDocEntry());
            trout.getDetail1().getCa().setBaseLine(this.getDetail1().get(i).getLineNum());
            trout.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
            trout.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
            trout.getDetail1().getCa().setRackNo("");
            trout.getDetail1().getCa().setInrQty(0d);
            trout.getDetail1().getCa().setPcsQty(0d);
            trout.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getQuantity());
            trout.getDetail1().getCa().setBaseInrQty(0d);
            trout.getDetail1().getCa().setBasePcsQty(0d);
            trout.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getQuantity());
            // Every line uses external rack type 01, and rack numbers and inner/piece split
            // quantities are left empty or zero.
            trout.getDetail1().getCa().setExRackTypeCode("01");
            trout.getDetail1().add(trout.getDetail1().getCa());
        }
        // Zeroing happens before the save, so a line with no matching rack line ends with quantity
        // 0 and line total 0.
        for(Integer i=0;i<=this.detail1.size()-1;i++) {
            detail1.get(i).setQuantity(0d);
            detail1.get(i).setLineTotal(0d);
        }
        // false is passed to doUpdate here; the DbBean was supplied to the rack transaction when
        // it was constructed above.
        if(trout.doUpdate(false)){
            setDocnumout(trout.getDocNum());
            setDocentryout(trout.getDocEntry());
            for(Integer i=0;i<=trout.getDetail1().size()-1;i++) {
                // Matches rack lines to detail lines by the base line number they carry; a
                // negative result means no detail line matches and the rack line is ignored.
                Integer ifind=getDetail1().Find(trout.getDetail1().get(i).getBaseLine());
                if(ifind >= 0){
                    // Example: a line asked for 10 at price 500, and the rack reports 7, so
                    // quantity becomes 7 and lineTotal 3500.
                    detail1.get(ifind).setQuantity(trout.getDetail1().get(i).getRealQty());
                    detail1.get(ifind).setLineTotal(detail1.get(ifind).getQuantity() * detail1.get(ifind).getPrice());
                }
            }
            bstatus=true;
        }
        return bstatus; 
    }
    /**
     * Deletes the stored document line by line: each line's quantity is returned to inventory
     * OnHand for its warehouse and item before its row is removed, and then the header row is
     * deleted. The in-memory line values are used, so they must match what was stored.
     */
    public Boolean doDelete(){
        Boolean status = false;
        try {
                       
            for (int i = 0; i < detail1.size(); i++) {
                goodsissuedetail1 o = detail1.get(i);
                Integer BaseTypeBef = o.getBaseType();
                Double LineTotalBef = o.getLineTotal();
                Integer BaseEntryBef = o.getBaseEntry();
                Double BaseOpenQtyBef = o.getBaseOpnQty();
                Double QuantityBef = o.getQuantity();
                Integer BaseLineBef = o.getBaseLine();
                String WhsCodeBef = o.getWhsCode();
                String ItemCodeBef = o.getItemCode();
                    
                sQuery  = "UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+WhsCodeBef+"' AND ItemCode='"+ItemCodeBef+"'";
                                    db.execute(sQuery);
                
                sQuery = "Delete from `goodsissuedetail1` where docentry="+docEntry+" and linenum="+o.getLineNum();
                db.execute(sQuery);     
            }
            // The header is removed only after all of its lines, so no line row is left pointing
            // at a missing header when the loop completes.
            sQuery = "Delete from `goodsissue` where docentry="+docEntry;
            db.execute(sQuery);
                    
            // A failure part-way through triggers a rollback and returns false.
            db.CommitTransaction();
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
		return status;
    }
    /**
     * Appends one line to the stored document: it numbers the line, sets its pick and open
     * quantities from checkonhand and the warehouse flag, inserts the row and then lowers OnHand
     * by the final quantity. Each numeric value is written as quoted text.
     */
    private Boolean insertDetail1(DbBean db, goodsissuedetail1 od){
        Boolean status = false;
        ResultSet rs = null;
        try {
            // The line number is one above the highest stored for this docEntry. The first line
            // gets 1, because MAX over no rows is NULL and getInt turns that into 0.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `goodsissuedetail1` where docentry="+docEntry+"") ;
            if (rs != null) {
                    rs.next(); 
                    Integer  iLinenum = 0;
                    iLinenum = rs.getInt("linenum");
                    iLinenum = iLinenum+1;
                    od.setLineNum(iLinenum);
                    // openQty starts as the requested quantity; the warehouse branch below may
                    // replace it.
                    od.setOpenQty(od.getQuantity());
                    sQuery = "Select  checkOnHand from warehouse where whsCode='"+od.getWhsCode()+"'";              
                    rs = db.executeQuery(sQuery);
                    if (rs != null) {
                        rs.next(); 
                        String CheckOnhand = rs.getString("CheckOnhand");
                        Integer bQty = 0;
                        // With the warehouse flag Y, the value from checkonhand becomes pickQty,
                        // quantity and openQty, so the line can be stored with less than was asked
                        // for. Any other flag keeps quantity and only records pickQty.
                        if (CheckOnhand.equalsIgnoreCase("Y")){
                            od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                            od.setQuantity(od.getPickQty());
                            od.setOpenQty(od.getPickQty());                
                        }
                        else  {
                            od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                            od.setOpenQty(od.getQuantity());
                        }
                    }
            // A blank expiry date is replaced before the insert. The stored date is parsed in the
            // database with the pattern %d %M %Y.
            if(GlobalUtils.churuf(od.getExpiredDate()).equalsIgnoreCase(""))
                od.setExpireddate("0000-00-00");
            sQuery =
            "INSERT INTO `goodsissuedetail1` "
            + "(docEntry,"
            + "lineNum,"
            + "baseRef,"
            + "baseType,"
            + "baseEntry,"
            + "baseLine,"
            + "lineStatus,"
            + "itemCode,"
            + "quantity,"
            + "openQty,"
            + "cost,"
            + "price,"
            + "isItemBns,"
            + "lineTotal,"
            + "whsCode,"
            + "baseDocNum,"
            + "visOrder,"
            + "backOrdr,"
            + "pickStatus,"
            + "pickIdNo,"
            + "baseQty,"
            + "baseOpnQty,"
            + "objType,"
            + "pickQty,"
            + "backupSts,"
            + "batchno,"
            + "expireddate"
            + ")VALUES ("
            + "'"+ docEntry +"',"
            + "'"+ iLinenum +"',"
            + "'"+ od.getBaseRef() +"',"
            + "'"+ od.getBaseType() +"',"
            + "'"+ od.getBaseEntry() +"',"
            + "'"+ od.getBaseLine() +"',"
            + "'"+ od.getLineStatus() +"',"
            + "'"+ od.getItemCode() +"',"
            + "'"+ od.getQuantity() +"',"
            + "'"+ od.getOpenQty() +"',"
            + "'"+ od.getCost() +"',"
            + "'"+ od.getPrice() +"',"
            + "'"+ od.getIsItemBns() +"',"
            + "'"+ od.getLineTotal() +"',"
            + "'"+ od.getWhsCode() +"',"
            + "'"+ od.getBaseDocNum() +"',"
            + "'"+ od.getVisOrder() +"',"
            + "'"+ od.getBackOrdr() +"',"
            + "'"+ od.getPickStatus() +"',"
            + "'"+ od.getPickIdNo() +"',"
            + "'"+ od.getBaseQty() +"',"
            + "'"+ od.getBaseOpnQty() +"',"
            + "'"+ od.getObjType() +"',"
            + "'"+ od.getPickQty() +"',"
            + "'"+ od.getBackupSts() +"',"
            + "'"+ od.getBatchNo() +"',"
            + "str_to_date('" + od.getExpiredDate() + "','%d %M %Y')"
            + ")";
                    db.execute(sQuery);
                    status = true;
                    // Stock is lowered by the quantity after the warehouse adjustment, so OnHand
                    // drops by what the line actually stores.
                    sQuery  = "UPDATE `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+od.getWhsCode()+"' AND ItemCode='"+od.getItemCode()+"'";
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
     * Replaces one stored line and moves its stock effect. It reads the stored line, returns the
     * old quantity to the old warehouse and item, and recomputes pick and open quantities. It then
     * writes every column and takes the new quantity out of the line's current warehouse and item.
     * Example: stored 5, new 8, same item, so OnHand gets +5 and then -8, a net -3.
     */
    private Boolean updateDetail1(DbBean db, goodsissuedetail1 od){
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `goodsissuedetail1` where docentry="+docEntry+" and linenum="+ od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next(); 
                Integer BaseTypeBef = rs.getInt("basetype");
                String Isitembnsbef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpenQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                
                    // Uses the stored warehouse and item, so a line moved to another warehouse or
                    // item restocks the place it was taken from.
                    sQuery  = "UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+WhsCodeBef+"' AND ItemCode='"+ItemCodeBef+"'";
                
                db.execute(sQuery);
                 
                sQuery = "Select  checkOnHand from warehouse where whsCode='"+od.getWhsCode()+"'";                
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    // In confirm mode the warehouse flag is ignored and quantity stays as given,
                    // with only pickQty coming from checkonhand.
                    if(confirm_mode){
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setOpenQty(od.getQuantity());
                    }
                    else{
                    rs.next(); 
                    String CheckOnhand = rs.getString("CheckOnhand");
                    Integer bQty = 0;
                    // Same rule as insertDetail1: flag Y puts the checkonhand value into quantity
                    // and openQty as well as pickQty.
                    if (CheckOnhand.equalsIgnoreCase("Y")){
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setQuantity(od.getPickQty());
                        od.setOpenQty(od.getPickQty()); 
                    }
                    else {
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setOpenQty(od.getQuantity());  
                    }  
                    }
                 
                    sQuery = 
                        "UPDATE `goodsissuedetail1` set"
                        + "`baseRef`='"+od.getBaseRef()+"',"
                        + "`baseType`='"+od.getBaseType()+"',"
                        + "`baseEntry`='"+od.getBaseEntry()+"',"
                        + "`baseLine`='"+od.getBaseLine()+"',"
                        + "`lineStatus`='"+od.getLineStatus()+"',"
                        + "`itemCode`='"+od.getItemCode()+"',"
                        + "`quantity`='"+od.getQuantity()+"',"
                        + "`openQty`='"+od.getOpenQty()+"',"
                        + "`cost`='"+od.getCost()+"',"
                        + "`price`='"+od.getPrice()+"',"
                        + "`isItemBns`='"+od.getIsItemBns()+"',"
                        + "`lineTotal`='"+od.getLineTotal()+"',"
                        + "`whsCode`='"+od.getWhsCode()+"',"
                        + "`baseDocNum`='"+od.getBaseDocNum()+"',"
                        + "`visOrder`='"+od.getVisOrder()+"',"
                        + "`baseQty`='"+od.getBaseQty()+"',"
                        + "`baseOpnQty`='"+od.getBaseOpnQty()+"',"
                        + "`backOrdr`='"+od.getBackOrdr()+"',"
                        + "`pickStatus`='"+od.getPickStatus()+"',"
                        + "`pickIdNo`='"+od.getPickIdNo()+"',"
                        + "`objType`='"+od.getObjType()+"',"
                        + "`pickQty`='"+od.getPickQty()+"',"
                        + "`backupSts`='"+od.getBackupSts()+"',"
                        + "`batchno`='"+od.getBatchNo()+"',"
                        + "`expireddate`=str_to_date('" + od.getExpiredDate() + "','%d %M %Y')"
                    
                            
                        + " Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+""
               ;
            db.execute(sQuery);
            // Runs after the row is rewritten and uses the adjusted quantity, so OnHand drops by
            // what the line now stores.
            sQuery   = "UPDATE `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE WhsCode='"+od.getWhsCode()+"' AND ItemCode='"+od.getItemCode()+"'";
                                    db.execute(sQuery);
                   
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
     * Removes one stored line and puts its stored quantity back into inventory for the stored
     * warehouse and item. Values come from the database row, so edits made to the in-memory line
     * before deletion do not change the restock amount.
     */
    private Boolean deleteDetail1(DbBean db, goodsissuedetail1 od){
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `goodsissuedetail1` where docentry="+docEntry+" and linenum="+ od.getLineNum();
        try {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    rs.next(); 
                    Integer BaseTypeBef = rs.getInt("basetype");
                    String Isitembnsbef = rs.getString("isitembns");

                    Double LineTotalBef = rs.getDouble("linetotal");
                    Integer BaseEntryBef = rs.getInt("baseentry");
                    Double BaseOpenQtyBef = rs.getDouble("baseopnqty");
                    Double QuantityBef = rs.getDouble("quantity");
                    Integer BaseLineBef = rs.getInt("baseline");
                    String WhsCodeBef = rs.getString("whscode");
                    String ItemCodeBef = rs.getString("itemcode");

                        sQuery = 
                        "DELETE FROM `goodsissuedetail1`  Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+""  		
                       ;
                    db.execute(sQuery);
                    
                    // The restock runs after the delete in the same transaction, so a failure
                    // rolls both back together.
                    sQuery  = "UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE WhsCode='"+WhsCodeBef+"' AND ItemCode='"+ItemCodeBef+"'";
                                    db.execute(sQuery);
                }
            } catch (SQLException ex) {
                db.RollBackTransaction();
                ex.printStackTrace();
            }
        status = true; 
        return status;
    }
    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public Integer getDocnumout() {
        return docnumout;
    }

    public void setDocnumout(Integer docnumout) {
        this.docnumout = docnumout;
    }

    public Integer getDocentryout() {
        return docentryout;
    }

    public void setDocentryout(Integer docentryout) {
        this.docentryout = docentryout;
    }
    
    /**
     * Loads the document with the lowest docnum; false when the table is empty or the row cannot
     * be read. This query does not select c.disccode.
     */
    public boolean movefirst() {
        try {
            sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  order by docnum limit 0,1 ";
            ResultSet rs = db.executeQuery(sQuery);
            if (!rs.next() || !fillme(rs)) {
                    return false;
            }
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(goodsissue.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Loads the document with the highest docnum below the current docNum. From the lowest
     * document nothing is found and false is returned, leaving the current fields unchanged.
     */
    public boolean movePrevious() {
        try {
                sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  where docnum<"+docNum+" order by docnum desc limit 0,1";
                ResultSet rs = db.executeQuery(sQuery);
                if (!rs.next() || !fillme(rs)) {
                    return false;
                }
                return true;
        } catch (SQLException ex) {
            Logger.getLogger(goodsissue.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Loads the document with the lowest docnum above the current docNum. On a new object docNum
     * is 0, so this finds the lowest-numbered document.
     */
    public boolean moveNext() {
        try {
                sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  where docnum>"+docNum+" order by docnum limit 0,1";
                ResultSet rs = db.executeQuery(sQuery);
                if (!rs.next() || !fillme(rs)) {
                    return false;
                }
                return true;
        } catch (SQLException ex) {
            Logger.getLogger(goodsissue.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Loads the document with the highest docnum; false when the table is empty.
     */
    public boolean moveLast() {
        try {
                sQuery = "SELECT p.dscription PriceDscription,c.custmrName,g.* FROM goodsissue g LEFT JOIN customer c ON g.custmrcode=c.custmrcode LEFT JOIN price p ON p.pricecode=g.pricecode  order by docnum desc limit 0,1";
                ResultSet rs = db.executeQuery(sQuery);
                if (!rs.next() || !fillme(rs)) {
                    return false;
                }
                return true;
        } catch (SQLException ex) {
            Logger.getLogger(goodsissue.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    public String getracksts() {
        return racksts;
    }
    /**
     * Set before doUpdate to make updateDetail1 keep the given quantities instead of applying the
     * warehouse flag.
     */
    public void setconfirm_mode(boolean b){
        confirm_mode=b;
    } 
    public String getCustmrName() {
        return CustmrName;
    }

    public String getPriceDscription() {
        return PriceDscription;
    }
    
    /**
     * Marks every line with state 3 and saves. When status is not 1, the update path deletes each
     * stored line and restocks its quantity, and GrandTotal skips all marked lines, so the header
     * amounts become 0.
     */
    public void removedetail(){
        for (goodsissuedetail1 od : getDetail1()) {
            od.setDocEntry(3);
        }
        doUpdate();
    }
    /**
     * Saves the document with the same rules as doUpdate; status decides insert or update.
     */
    public boolean doimport(){
        return doUpdate();
    }

    public String getDiscCode() {
        return discCode;
    }

    public void setDiscCode(String discCode) {
        this.discCode = discCode;
    }
    
    /**
     * Finds the first document whose ref2 equals refnumber, passing it to the query as a separate
     * argument, and loads it by docentry through InitData. Returns false when none matches or a
     * query fails.
     */
    public boolean InitDatabyref2(String refnumber){
        try {
            ResultSet rs = db.executeQuery("select docentry from goodsissue where ref2=?", refnumber);
            if(rs.next()){
                return InitData(rs.getString("docentry"), "");
            }
        } catch (SQLException ex) {
            Logger.getLogger(goodsissue.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return false;
    }
    
}
