/*
 * Holds one line of a transfer-in record, keyed by document entry, line number and rack number,
 * along with many rack and item attributes that live only in memory. InitData reads one row from
 * the sr_transindetail1 table through the shared DbBean, and FillMe copies the stored columns into
 * the fields. The quantity is kept both as a total piece count and as pallets, inners and loose
 * pieces, and recalculateqty and reverse convert between the two forms using Uom4 and Uom2. Each
 * line owns a sr_transindetail2col of sub-rows: gettotalfromdetail folds their pallet, inner and
 * piece sums back into this line, and storebatchinfo and clearbatchinfo push changes out to them.
 */
package torvirio.objectclasses.racking.sr_transinmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_option;

public class sr_transindetail1 {
   /**
    * The 0 default matters because the detail1 initializer below reads docEntry and lineNum, and
    * field initializers run in declaration order.
    */
   private Integer docEntry=0;
   private Integer lineNum=0;
   private String RackNo="";
   private Integer baseType=0;
   private Integer baseEntry=0;
   private Integer baseLine=0;
   private String lineStatus="O";
   private String itemCode;
   /**
    * There is no initializer, so TtlPcsQty is null until it is set or loaded, and recalculateqty
    * would throw NullPointerException when it unboxes it on a fresh instance.
    */
   private Double TtlPcsQty;
   private Double PltQty=new Double(0);
   private Double InrQty=new Double(0);
   private Double PcsQty=new Double(0);
   private String whsCode;
   private Double BaseInrQty=new Double(0);
   private Double BasePcsQty=new Double(0);
   private Double BaseTtlPcsQty=new Double(0);
   private Integer objType=27;
   private Double pickQty=new Double(0);
   private String backupSts="N";
   private Integer letdownby=new Integer(0);
   private String receivedate="0000-00-00";
   private Double sisapcs=new Double(0);
   private Double EstInnerQty=new Double(0);
   private Double EstPcsQty=new Double(0);
   /**
    * Uom1 to Uom4 start at 0 and FillMe does not load them. Only Uom2 and Uom4 take part in the
    * quantity math, so they must be set before recalculateqty, reverse or gettotalfromdetail can
    * give finite numbers.
    */
   private Double Uom1=new Double(0);
   private Double Uom2=new Double(0);
   private Double Uom3=new Double(0);
   private Double Uom4=new Double(0);
   private String exRackNo="";
   private String inRackNo="";
   private String exRackTypeCode="";
   private String inRackTypeCode="";
   /**
    * Currentonhand, buffermb and buffersai have no initializer, so their getters return null until
    * the matching setter runs.
    */
   private Double Currentonhand;
   private Double buffermb;
   private Double buffersai;

   private Double RealQty=new Double(0);
   private String multiprod="";
   private String allowpick="";
   private Double ctrlpicking=new Double(0);
   private Double reorderqty=new Double(0);
   private String Permanent="";
   private String virtual="";
   private String dscription="";
   private String RackTypeCode="";
   private Double Uom=new Double(0);
   private String racked="";
   private String allowput="";
   private Integer noloop=new Integer(0);
   private Boolean foradjustment=false;
   private String catgrycode="";
   private String GrpCatgryCode="";
   private Integer PathNo=new Integer(0);
   private Integer Priority=new Integer(0);
   private sr_option so=null;
   
    /**
     * Each instance takes its DbBean from appsettinghandler at construction, and InitData runs its
     * query through it.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * A package-visible flag that Insert sets to 1; nothing else in this class reads it.
     */
    Integer status=0;
   
   /**
    * Built with docEntry 0 and lineNum 0, because only those earlier initializers have run at this
    * point. A collection tied to the real keys has to be supplied through setDetail1, as the line
    * collection's initdetail2 does.
    */
   private sr_transindetail2col detail1=new sr_transindetail2col(docEntry, lineNum);
 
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

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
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

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
       /**
        * Copies the stored columns of the current row into the fields and returns true, or returns
        * false if any column read throws SQLException. Fields read before the failure keep their
        * new values. Per JDBC, a SQL NULL comes back as 0 from getInt and getDouble. Unit sizes,
        * description and rack type are not read here, so they keep whatever they held before.
        */
       private Boolean FillMe(ResultSet rs){
        Boolean status=false;
        try {
            docEntry=rs.getInt("docEntry");
            lineNum=rs.getInt("lineNum");
            RackNo=rs.getString("RackNo");
            baseType=rs.getInt("baseType");
            baseEntry=rs.getInt("baseEntry");
            baseLine=rs.getInt("baseLine");
            lineStatus=rs.getString("lineStatus");
            itemCode=rs.getString("itemCode");
            TtlPcsQty=rs.getDouble("TtlPcsQty");
            PltQty=rs.getDouble("PltQty");
            InrQty=rs.getDouble("InrQty");
            PcsQty=rs.getDouble("PcsQty");
            whsCode=rs.getString("whsCode");
            BaseInrQty=rs.getDouble("BaseInrQty");
            BasePcsQty=rs.getDouble("BasePcsQty");
            BaseTtlPcsQty=rs.getDouble("BaseTtlPcsQty");
            pickQty=rs.getDouble("pickQty");
            
            status=true;
        } catch (SQLException ex) {
         ex.printStackTrace();
        }
   
        return status;
    }
       /**
        * Splits TtlPcsQty into whole pallets of Uom4 pieces, whole inners of Uom2 pieces and the
        * leftover pieces, then sets sisapcs back to the total. Example: TtlPcsQty 250, Uom4 100
        * and Uom2 12 give PltQty floor(2.5)=2, a remainder of 50, InrQty floor(50/12)=4, PcsQty
        * 250-200-48=2 and sisapcs 250. If Uom4 or Uom2 is 0, the division yields Infinity and the
        * results become Infinity or NaN. It always returns true.
        */
       public Boolean recalculateqty(){
           //recalculate qty
           this.PltQty=Math.floor(TtlPcsQty/Uom4);
           this.sisapcs=this.TtlPcsQty-(PltQty*Uom4);
           this.InrQty=Math.floor(sisapcs/Uom2);
           this.sisapcs=TtlPcsQty-(PltQty*Uom4)-(InrQty*Uom2);
           this.PcsQty=sisapcs;
           this.sisapcs=TtlPcsQty;
           return true;
       }

/**
 * Does the inverse of recalculateqty, rebuilding the total from the split (for example 2*100 +
 * 4*12 + 2 = 250) and copying it into sisapcs. Any null quantity or unit field throws on unboxing.
 */
public Boolean reverse(){
    this.TtlPcsQty=this.PltQty*this.Uom4+this.InrQty*this.Uom2+this.PcsQty;
    this.sisapcs=this.TtlPcsQty;
    return true;
    }
    /**
     * Loads the single row that matches document entry, line number and rack number. Status is
     * true only when such a row exists and FillMe succeeds, and only the first matching row is
     * used. On SQLException it prints the trace and returns false.
     */
    public Boolean InitData(Integer Key1,Integer linenum,String rackno) {
        
        Boolean status = false;
        String sQuery="";
        ResultSet rs=null;
        try {
            // Key1 and linenum are concatenated as numbers, while rackno goes through sqlText so
            // that quotes inside it stay part of the literal. By Java string concatenation, a null
            // rackno becomes the text null inside the quotes.
            sQuery = "Select * from sr_transindetail1 where docentry=" + Key1 + " and linenum=" + linenum + " and rackno='"+sqlText(rackno)+"'";
            
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs.next() && FillMe(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
         ex.printStackTrace();
        }
        
        return status;
    }
    /**
     * Doubles each backslash and each single quote so the value can sit inside a single-quoted SQL
     * literal; for example R'1 becomes R''1. Null input returns null.
     */
    private static String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
/**
 * Copies this line's rack number onto every sub-row and calls update on each one, passing this
 * line. It returns false whatever happens, and an SQLException from update stops the loop and
 * propagates.
 */
public Boolean storebatchinfo() throws SQLException{
       int i=0;
        for (i=0;i<detail1.size();i++){
          detail1.get(i).setRackNo(this.getRackNo());
            detail1.get(i).update(this);
        }
        return false;
    }
/**
 * Sets the document entry of every sub-row to 3, then calls update on it with this line. Like
 * storebatchinfo, it returns false and lets SQLException propagate.
 */
public Boolean clearbatchinfo() throws SQLException{
       int i=0;
        for (i=0;i<detail1.size();i++){
           detail1.get(i).setDocEntry(3);
            detail1.get(i).update(this);
        }
        return false;
    }
/**
 * Replaces this line's pallet, inner and piece quantities with their sums over detail1, then calls
 * reverse so that TtlPcsQty and sisapcs match the new split. With an empty detail1, all three and
 * the total become 0.
 */
public void gettotalfromdetail(){
Double ttlplt=new Double(0);       
Double ttlinr=new Double(0);
Double ttlpcs=new Double(0);
for (int i=0;i<detail1.size();i++){
    ttlplt=ttlplt+detail1.get(i).getPltQty();
    ttlinr=ttlinr+detail1.get(i).getInrQty();
    ttlpcs=ttlpcs+detail1.get(i).getPcsQty();
}
PltQty=ttlplt;
InrQty=ttlinr;
PcsQty=ttlpcs;
this.reverse();
}

/**
 * Only sets status to 1 and returns true; no database call is made here.
 */
public Boolean Insert(){
 status=1; 
 return true;
}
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

    public Double getRealQty() {
        return RealQty;
    }

    public void setRealQty(Double RealQty) {
        this.RealQty = RealQty;
    }

    public Integer getNoloop() {
        return noloop;
    }

    public void setNoloop(Integer noloop) {
        this.noloop = noloop;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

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

    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public String getRackTypeCode() {
        return RackTypeCode;
    }

    public void setRackTypeCode(String RackTypeCode) {
        this.RackTypeCode = RackTypeCode;
    }

    public String getAllowput() {
        return allowput;
    }

    public void setAllowput(String allowput) {
        this.allowput = allowput;
    }

    public String getCatgrycode() {
        return catgrycode;
    }

    public void setCatgrycode(String catgrycode) {
        this.catgrycode = catgrycode;
    }

    public String getGrpCatgryCode() {
        return GrpCatgryCode;
    }

    public void setGrpCatgryCode(String GrpCatgryCode) {
        this.GrpCatgryCode = GrpCatgryCode;
    }

    public Integer getPathNo() {
        return PathNo;
    }

    public void setPathNo(Integer PathNo) {
        this.PathNo = PathNo;
    }

    public Integer getPriority() {
        return Priority;
    }

    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

    public Boolean getForadjustment() {
        return foradjustment;
    }

    public void setForadjustment(Boolean foradjustment) {
        this.foradjustment = foradjustment;
    }

    public String getReceivedate() {
        return receivedate;
    }

    public void setReceivedate(String receivedate) {
        this.receivedate = receivedate;
    }

    public sr_transindetail2col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_transindetail2col detail1) {
        this.detail1 = detail1;
    }

    public sr_option getSo() {
        return so;
    }

    public void setSo(sr_option so) {
        this.so = so;
    }

    /**
     * Stores its argument in Currentonhand. Despite the parameter name, the pickQty field is left
     * unchanged.
     */
    public void setCurrentonhand(Double pickQty) {
        Currentonhand=pickQty;
    }
    public Double getCurrentonhand(){
        return Currentonhand;
    }
    public void setbuffermb(Double buffermb){
        this.buffermb=buffermb;
    }
    public void setbuffersai(Double sisauntuksai){
        this.buffersai=sisauntuksai;
    }
    public Double getbuffermb(){
        return this.buffermb;
    }
    public Double getbuffersai(){
        return this.buffersai;
    }
}
