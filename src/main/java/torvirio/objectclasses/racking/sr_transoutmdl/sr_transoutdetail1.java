/*
 * Represents one line of a transfer-out document that belongs to an sr_transout header. It holds a
 * rack, an item and a quantity, kept both as total pieces and as whole pallets, whole inners and
 * loose pieces. recalculateqty splits TtlPcsQty into those parts using Uom4 and Uom2. reverse and
 * gettotalfromdetail rebuild TtlPcsQty from the parts. Each line owns an sr_transoutdetail2col of
 * sub-rows, whose quantities can be summed back into the line and which storebatchinfo and
 * clearbatchinfo write through update. InitData reads rows of the sr_transoutdetail1 table into
 * this object through FillMe.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transoutdetail1 {

    /**
     * docEntry and lineNum are the line's keys from the table; sr_transoutdetail1col resets
     * docEntry to 0 after it loads the sub-rows.
     */
    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String RackNo = "";
    private String itemCode; 
    private Double TtlPcsQty;
    private Double PltQty = new Double(0.0);
    private Double InrQty = new Double(0.0);
    private Double PcsQty = new Double(0.0);
    /**
     * FillMe overwrites this from the objType column, so the default only stays on lines not read
     * from the database.
     */
    private Integer objType = 27;
    private Double pickQty=new Double(0.0);
    
    
    
    private Integer letdownby=new Integer(0);
   
         
 
    
    private Double EstInnerQty = new Double(0.0);
    private Double EstPcsQty = new Double(0.0);

    /**
     * recalculateqty and reverse use this as the number of pieces in one pallet.
     */
    private Double Uom4 = new Double(0.0);
                      
    private String dscription="";
    private String RackTypeCode="";
    
    private Double Uom = new Double(0.0);
 
    private Integer noloop=new Integer(0);
     /**
      * Set to 1 by sr_transoutdetail1col when sr_itemlocate holds this item at this warehouse and
      * rack, and to 0 otherwise; FillMe in this class does not set it.
      */
     private Integer israckexists=new Integer(0);
     
    /**
     * Insert sets this to 1 to mark a line that has not been read from the database.
     */
    private Integer status = 0;
    sr_transout header;

    public sr_transout getHeader() {
        return header;
    }
            
    /**
     * Field initializers run before this body, so the sub-row collection is created for docEntry 0
     * and lineNum 0, not for the line's real keys. sr_transoutdetail1col.initdetail2 later
     * replaces it with one keyed by the loaded values. It must exist before setTtlPcsQty is
     * called.
     */
    public sr_transoutdetail1(sr_transout header) {
        this.header=header;
        detail1=new sr_transoutdetail2col(docEntry,lineNum);
    }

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

    public String getRackNo() {
        return RackNo;
    }

    public void setRackNo(String RackNo) {
        this.RackNo = RackNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Double getTtlPcsQty() {
        return TtlPcsQty;
    }

    public void setTtlPcsQty(Double TtlPcsQty) {
        this.TtlPcsQty = TtlPcsQty;
        // This also pushes the new total into the sub-row collection, so it throws
        // NullPointerException if setDetail1 stored null. FillMe, reverse and gettotalfromdetail
        // assign the field directly and skip this sync.
        detail1.syncqty(TtlPcsQty);
        
    }

    public Double getInrQty() {
        return InrQty;
    }

    public void setInrQty(Double InrQty) {
        this.InrQty = InrQty;
    }

    public Double getPcsQty() {
        return PcsQty;
    }

    public void setPcsQty(Double PcsQty) {
        this.PcsQty = PcsQty;
    }

 

   
 
    public Integer getObjType() {
        return objType;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }

  
    public Double getPickQty() {
        return pickQty;
    }

    public void setPickQty(Double pickQty) {
        this.pickQty = pickQty;
    }

 


 

    
    /**
     * Copies one result-set row into this object, expecting the d.* columns plus dscription and
     * RackTypeCode from the joins. It returns true only when every read succeeds. On an
     * SQLException, the fields read before the failing column keep their new values and the rest
     * keep their old ones.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {
            this.docEntry = rs.getInt("docEntry");
            this.lineNum = rs.getInt("lineNum");
            this.RackNo = rs.getString("RackNo");
            this.baseType = rs.getInt("baseType");
            this.baseEntry = rs.getInt("baseEntry");
            this.baseLine = rs.getInt("baseLine");
            this.lineStatus = rs.getString("lineStatus");
            this.itemCode = rs.getString("itemCode");
            this.TtlPcsQty = rs.getDouble("TtlPcsQty");
            this.setPltQty(rs.getDouble("PltQty"));
            this.InrQty = rs.getDouble("InrQty");
            this.PcsQty = rs.getDouble("PcsQty");
            this.whsCode = rs.getString("whsCode");
            this.BaseInrQty = rs.getDouble("BaseInrQty");
            this.BasePcsQty = rs.getDouble("BasePcsQty");
            this.BaseTtlPcsQty = rs.getDouble("BaseTtlPcsQty");
            this.objType = rs.getInt("objType");
            this.pickQty=rs.getDouble("pickQty");
            this.backupSts = rs.getString("backupSts");
            this.Uom2=rs.getDouble("Uom2");  
            this.Uom4=rs.getDouble("Uom4");
            
            this.letdownby=rs.getInt("letdownby");
            this.dscription=rs.getString("dscription");
            this.RackTypeCode=rs.getString("RackTypeCode");

            status = true;
      
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    




     /**
      * Splits TtlPcsQty into whole pallets, whole inners and leftover pieces, using sisapcs as the
      * running remainder. Example: TtlPcsQty 130, Uom4 48 and Uom2 12 give PltQty floor(130/48)=2
      * and a remainder of 34, then InrQty floor(34/12)=2 and PcsQty 130-96-24=10. It always
      * returns true; a null TtlPcsQty throws NullPointerException on unboxing.
      */
     public Boolean recalculateqty() {
        
            // With Uom4 at 0 no pallets are counted. With Uom2 at 0 the division gives Infinity
            // or NaN for InrQty rather than throwing, and that value then carries into the
            // remaining steps.
            PltQty=Uom4 == 0 ? 0.0 : Math.floor(TtlPcsQty / Uom4); 
            sisapcs = TtlPcsQty-(PltQty*Uom4);
            
            InrQty = Math.floor(sisapcs / Uom2);
            // The remainder is recomputed from the total instead of from the earlier remainder;
            // both give the same leftover pieces.
            sisapcs = TtlPcsQty-(PltQty*Uom4)-(InrQty*Uom2);
            PcsQty =sisapcs;
            
            // Resets the scratch value to the total, so getSisapcs reports the full quantity once
            // the split is done.
            sisapcs=this.TtlPcsQty;
        
     return true;
     }
     
     
     
     
     /**
      * Inverse of recalculateqty: the split of 2 pallets, 2 inners and 10 pieces with Uom4 48 and
      * Uom2 12 gives 96+24+10=130. The total is assigned directly, so detail1.syncqty is not
      * called. It always returns true.
      */
     public Boolean reverse(){
        TtlPcsQty = (PltQty * Uom4) + (InrQty * Uom2)+PcsQty;
        sisapcs=this.TtlPcsQty;
        
        return true;
     }
     
     
     
     
    /**
     * Loads the sr_transoutdetail1 rows whose docentry equals Key1, joined with item for
     * dscription and with sr_locate for RackTypeCode. Every row goes through FillMe on this same
     * object, so when there are several rows the last one read is what remains. It returns true
     * whenever a result set comes back, even an empty one, and false on a null result or an
     * SQLException.
     */
    public Boolean InitData(Integer Key1) {
     Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        
        try {
         
            sQuery = "Select "
            + "sl.racktypecode,i.dscription,d.* from sr_transoutdetail1 d "
                    + "left outer join item i on i.itemcode=d.itemcode "
            + "left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry=" + Key1;

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {
                        this.FillMe(rs);
                    }
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    
    }
    
     /**
      * Calls update on every sub-row in order, passing this line. An exception from update stops
      * the loop and reaches the caller. It returns false when it completes.
      */
     public Boolean storebatchinfo() throws SQLException {
        
      int i=0;
      for(i=0;i<this.detail1.size();i++){
          this.detail1.get(i).update(this);
      }
      return false;
       
    }
    
  
    
   
     /**
      * Works like storebatchinfo, but first sets each sub-row's docEntry to 3 and then updates it.
      * It returns false when it completes.
      */
     public Boolean clearbatchinfo() throws SQLException {
        
      int i=0;
      for(i=0;i<this.detail1.size();i++){
          this.detail1.get(i).setDocEntry(3);
          this.detail1.get(i).update(this);
      }
      return false;
       
    }
    
    
    
    /**
     * Replaces this line's split with the sums of the sub-rows' pallet, inner and piece
     * quantities, then calls reverse so that TtlPcsQty matches the new split. Example: sub-rows
     * (1,0,5) and (0,2,3) with Uom4 48 and Uom2 12 give 1 pallet, 2 inners and 8 pieces, for a
     * total of 48+24+8=80. With no sub-rows, all three parts become 0 and so does the total.
     */
    public void gettotalfromdetail(){
       Double ttlplt =new Double(0.0);
       Double ttlinr =new Double(0.0);
       Double ttlpcs=new Double(0.0); 
        
       for(int i=0;i<detail1.size();i++){
         
           ttlplt=ttlplt+ detail1.get(i).getPltQty();
           ttlinr=ttlinr+ detail1.get(i).getInrQty();
           ttlpcs=ttlpcs+ detail1.get(i).getPcsQty();
       }
      this.PltQty= ttlplt;
      this.InrQty=ttlinr;
      this.PcsQty=ttlpcs;
      reverse();
    }
    
    /**
     * Sums the sub-rows' TtlPcsQty without changing this line. It returns 0 when there are no
     * sub-rows.
     */
    public Double gettotalbatchpcsqty(){
        int i=0;
        double total=0;
        for(i=0;i<this.detail1.size();i++){
            total=total+this.detail1.get(i).getTtlPcsQty();
        }
        return total;
    }
    
    
    /**
     * Only marks the line as new by setting status to 1; nothing is written to the database, and
     * it always returns true.
     */
    public Boolean Insert() {
    
        this.status = 1;
        return true;
    }
 
    
    /**
     * Scratch remainder for recalculateqty; both recalculateqty and reverse leave it equal to
     * TtlPcsQty.
     */
    private Double sisapcs = new Double(0.0);
 
  
    public Double getSisapcs() {
        return sisapcs;
    }

    public void setSisapcs(Double sisapcs) {
        this.sisapcs = sisapcs;
    }

 

    public Double getEstInnerQty() {
        return EstInnerQty;
    }

    public void setEstInnerQty(Double EstInnerQty) {
        this.EstInnerQty = EstInnerQty;
    }

    public Double getEstPcsQty() {
        return EstPcsQty;
    }

    public void setEstPcsQty(Double EstPcsQty) {
        this.EstPcsQty = EstPcsQty;
    }

    private Double Uom1 = new Double(0.0);
    /**
     * recalculateqty and reverse use this as the number of pieces in one inner.
     */
    private Double Uom2 = new Double(0.0);
    private Double Uom3 = new Double(0.0);

    public Double getUom1() {
        return Uom1;
    }

    public void setUom1(Double Uom1) {
        this.Uom1 = Uom1;
    }

    public Double getUom2() {
        return Uom2;
    }

    public void setUom2(Double Uom2) {
        this.Uom2 = Uom2;
    }

    public Double getUom3() {
        return Uom3;
    }

    public void setUom3(Double Uom3) {
        this.Uom3 = Uom3;
    }

 
 
 
  
    private String exRackNo = "";
    private String inRackNo = "";
    private String exRackTypeCode = "";

 
  

    private String inRackTypeCode = "";
    private String replSts = "";
    private Double RealQty = new Double(0.0);

    public String getExRackNo() {
        return exRackNo;
    }

    public void setExRackNo(String exRackNo) {
        this.exRackNo = exRackNo;
    }

    public String getInRackNo() {
        return inRackNo;
    }

    public void setInRackNo(String inRackNo) {
        this.inRackNo = inRackNo;
    }

    public String getExRackTypeCode() {
        return exRackTypeCode;
    }

    public void setExRackTypeCode(String exRackTypeCode) {
        this.exRackTypeCode = exRackTypeCode;
    }

    public String getInRackTypeCode() {
        return inRackTypeCode;
    }

    public void setInRackTypeCode(String inRackTypeCode) {
        this.inRackTypeCode = inRackTypeCode;
    }

    public String getReplSts() {
        return replSts;
    }

    public void setReplSts(String replSts) {
        this.replSts = replSts;
    }

    public Double getRealQty() {
        return RealQty;
    }

    public void setRealQty(Double RealQty) {
        this.RealQty = RealQty;
    }

   

    private Double TtlPcsQtyNotCommit = new Double(0.0);
    private Double TtlPcsQtyCommit = new Double(0.0);
    private String InCommit = "N";

    public Double getTtlPcsQtyNotCommit() {
        return TtlPcsQtyNotCommit;
    }

    public void setTtlPcsQtyNotCommit(Double TtlPcsQtyNotCommit) {
        this.TtlPcsQtyNotCommit = TtlPcsQtyNotCommit;
    }

    public Double getTtlPcsQtyCommit() {
        return TtlPcsQtyCommit;
    }

    public void setTtlPcsQtyCommit(Double TtlPcsQtyCommit) {
        this.TtlPcsQtyCommit = TtlPcsQtyCommit;
    }

    public String getInCommit() {
        return InCommit;
    }

    public void setInCommit(String InCommit) {
        this.InCommit = InCommit;
    }

 

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

 

   
    private String multiprod="";
    private String allowpick="";
    private Double ctrlpicking=new Double(0.0);
    private Double reorderqty=new Double(0.0);
    
    public String getMultiprod() {
        return multiprod;
    }

 

    public void setMultiprod(String multiprod) {
        this.multiprod = multiprod;
    }

    public String getAllowpick() {
        return allowpick;
    }

    public void setAllowpick(String allowpick) {
        this.allowpick = allowpick;
    }

    public Double getCtrlpicking() {
        return ctrlpicking;
    }

    public void setCtrlpicking(Double ctrlpicking) {
        this.ctrlpicking = ctrlpicking;
    }

    public Double getReorderqty() {
        return reorderqty;
    }

    public void setReorderqty(Double reorderqty) {
        this.reorderqty = reorderqty;
    }

  
  private String Permanent="";

    public String getPermanent() {
        return Permanent;
    }

    public void setPermanent(String Permanent) {
        this.Permanent = Permanent;
    }

    

 

    public Double getUom4() {
        return Uom4;
    }

    public void setUom4(Double Uom4) {
        this.Uom4 = Uom4;
    }

    public Double getUom() {
        return Uom;
    }

    public void setUom(Double Uom) {
        this.Uom = Uom;
    }

    public String getRacked() {
        return racked;
    }

    public void setRacked(String racked) {
        this.racked = racked;
    }

    
    
 
    private String racked="";

    public Integer getNoloop() {
        return noloop;
    }

    public void setNoloop(Integer noloop) {
        this.noloop = noloop;
    }
    
    
    

    
    public Double getPltQty() {
        return PltQty;
    }

    public void setPltQty(Double PltQty) {
        this.PltQty = PltQty;
    }

    
  

 

    public Integer getLetdownby() {
        return letdownby;
    }

    public void setLetdownby(Integer letdownby) {
        this.letdownby = letdownby;
    }

 

    public String getRackTypeCode() {
        return RackTypeCode;
    }

    public void setRackTypeCode(String RackTypeCode) {
        this.RackTypeCode = RackTypeCode;
    }

       
    private String usectrlpicking="N";

    public String getUsectrlpicking() {
        return usectrlpicking;
    }

    public void setUsectrlpicking(String usectrlpicking) {
        this.usectrlpicking = usectrlpicking;
    }

    

   

    /**
     * @return the foradjustment
     */
    public Boolean getForadjustment() {
        return foradjustment;
    }

    /**
     * @param foradjustment the foradjustment to set
     */
    public void setForadjustment(Boolean foradjustment) {
        this.foradjustment = foradjustment;
    }

   

   

   

 
    
    private Boolean foradjustment = false;

  

   

 

    

  

       
     private Integer baseType = 0;
     private Integer baseEntry = 0;
     private Integer baseLine = 0;
    
    public Integer getBaseType() {
        return baseType;
    }

    public void setBaseType(Integer baseType) {
        this.baseType = baseType;
    }

    public Integer getBaseEntry() {
        return baseEntry;
    }

    public void setBaseEntry(Integer baseEntry) {
        this.baseEntry = baseEntry;
    }

    public Integer getBaseLine() {
        return baseLine;
    }

    public void setBaseLine(Integer baseLine) {
        this.baseLine = baseLine;
    }

 

    private String lineStatus = "O";

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

   
    private String whsCode;
    private Double BaseInrQty = new Double(0.0);
    private Double BasePcsQty = new Double(0.0);
    private Double BaseTtlPcsQty = new Double(0.0);
    private String receivedate="0000-00-00";
 
 

   
  
 

   
 private String backupSts="N";

    public String getReceivedate() {
        return receivedate;
    }

    public void setReceivedate(String receivedate) {
        this.receivedate = receivedate;
    }
 public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

 

    public Integer getIsrackexists() {
        return israckexists;
    }

    public void setIsrackexists(Integer israckexists) {
        this.israckexists = israckexists;
    }

    
    
    
    public String getWhsCode() {
        return whsCode;
    }

    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    public Double getBaseInrQty() {
        return BaseInrQty;
    }

    public void setBaseInrQty(Double BaseInrQty) {
        this.BaseInrQty = BaseInrQty;
    }

    public Double getBasePcsQty() {
        return BasePcsQty;
    }

    public void setBasePcsQty(Double BasePcsQty) {
        this.BasePcsQty = BasePcsQty;
    }

    public Double getBaseTtlPcsQty() {
        return BaseTtlPcsQty;
    }

    public void setBaseTtlPcsQty(Double BaseTtlPcsQty) {
        this.BaseTtlPcsQty = BaseTtlPcsQty;
    }

    /**
     * @return the detail1
     */
    public sr_transoutdetail2col getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(sr_transoutdetail2col detail1) {
        this.detail1 = detail1;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @return the itemCodeName
     */
    public String getItemCodeName() {
        return itemCodeName;
    }

    /**
     * @param itemCodeName the itemCodeName to set
     */
    public void setItemCodeName(String itemCodeName) {
        this.itemCodeName = itemCodeName;
    }
    
 public String getReffType() {
        return reffType;
    }

    public void setReffType(String reffType) {
        this.reffType = reffType;
    }
    
    

    private String itemCodeName;
    String reffType="";

 
    /**
     * Has no initializer, so the constructor's assignment is its first value. setTtlPcsQty,
     * storebatchinfo, clearbatchinfo, gettotalfromdetail and gettotalbatchpcsqty all dereference
     * it, so it must not be set to null.
     */
    private sr_transoutdetail2col detail1;
    
      /**
       * Obtained from appsettinghandler when the object is built, before the constructor body
       * runs; InitData sends its query through it.
       */
      DbBean db = appsettinghandler.getDb();

   
    
}
