package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * One line of a sales-order racking entry, loaded from table sr_soentrydetail1. It carries the
 * batch lines for this line in detail1, and it can convert between a total piece count and a
 * pallet, inner and piece split.
 */
public class sr_soentrydetail1 {

    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String RackNo = "";
    private Integer baseType = 0;
    private Integer baseEntry = 0;
    private Integer baseLine = 0;
    /**
     * New lines start with status "O" until they are set or loaded otherwise.
     */
    private String lineStatus = "O";
    private String itemCode;
    private Double TtlPcsQty = new Double(0);
    private Double PltQty = new Double(0);
    private Double InrQty = new Double(0);
    private Double PcsQty =new Double(0);
    private String whsCode;
    private Double BaseInrQty =new Double(0);
    private Double BasePcsQty = new Double(0);
    private Double BaseTtlPcsQty = new Double(0);
    /**
     * Defaults to 27. FillMe overwrites it with the stored objType.
     */
    private Integer objType = 27;
    private Double pickQty =  new Double(0);
    /**
     * Defaults to "N" and is overwritten on load.
     */
    private String backupSts = "N";
    private Integer letdownby= new Integer(0);
    private Double sisapcs = new Double(0);

    public sr_soentrydetail2col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_soentrydetail2col detail1) {
        this.detail1 = detail1;
    }
    private Double EstInnerQty=new Double(0);
    private Double EstPcsQty =new Double(0);
    private Double Uom1 = new Double(0);
    private Double Uom2 =new Double(0);
    private Double Uom3 =new Double(0);
    private Double Uom4 =new Double(0);
    
    private String exRackNo ="";
    private String inRackNo ="";
    private String exRackTypeCode = "";
    private String inRackTypeCode="";
    private String replSts="";
    private Double RealQty = new Double(0);
    
    /**
     * These two totals and InCommit are filled only by the collection loader. The single-row
     * FillMe does not read them.
     */
    private Double TtlPcsQtyNotCommit = new Double(0);
    private Double TtlPcsQtyCommit = new Double(0);
    private String InCommit = "N";
    private String multiprod="";
    
    
    private String allowpick="";
    private Double ctrlpicking = new Double(0);
    private Double reorderqty = new Double(0);
    private String Permanent ="";
    private String dscription="";
    private String RackTypeCode = "";
    private Double Uom = new Double(0);
    private String racked ="";
    private String usectrlpicking = "N";
    
    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    private Integer noloop = new Integer(0);
    
    /**
     * Always non-null after construction. It is replaced, not merged, by setDetail1.
     */
    sr_soentrydetail2col detail1;
    
    /**
     * Used only by InitData. confirmme gets its own handle from appsettinghandler instead.
     */
    DbBean db = new DbBean();
    Integer status =0;
    
    /**
     * detail1 is built here with the default docEntry 0 and lineNum 0. After the real keys are
     * known it has to be replaced, as the collection's initdetail2 does, or it keeps pointing at
     * keys 0/0.
     */
    public sr_soentrydetail1()
    {
        detail1 = new sr_soentrydetail2col(docEntry,lineNum);
    }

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
     * @return the lineNum
     */
    public Integer getLineNum() {
        return lineNum;
    }

    /**
     * @param lineNum the lineNum to set
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * @return the RackNo
     */
    public String getRackNo() {
        return RackNo;
    }

    /**
     * @param RackNo the RackNo to set
     */
    public void setRackNo(String RackNo) {
        this.RackNo = RackNo;
    }

    /**
     * @return the baseType
     */
    public Integer getBaseType() {
        return baseType;
    }

    /**
     * @param baseType the baseType to set
     */
    public void setBaseType(Integer baseType) {
        this.baseType = baseType;
    }

    /**
     * @return the baseEntry
     */
    public Integer getBaseEntry() {
        return baseEntry;
    }

    /**
     * @param baseEntry the baseEntry to set
     */
    public void setBaseEntry(Integer baseEntry) {
        this.baseEntry = baseEntry;
    }

    /**
     * @return the baseLine
     */
    public Integer getBaseLine() {
        return baseLine;
    }

    /**
     * @param baseLine the baseLine to set
     */
    public void setBaseLine(Integer baseLine) {
        this.baseLine = baseLine;
    }

    /**
     * @return the lineStatus
     */
    public String getLineStatus() {
        return lineStatus;
    }

    /**
     * @param lineStatus the lineStatus to set
     */
    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    /**
     * @return the itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode the itemCode to set
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return the TtlPcsQty
     */
    public Double getTtlPcsQty() {
        return TtlPcsQty;
    }

    /**
     * @param TtlPcsQty the TtlPcsQty to set
     */
    public void setTtlPcsQty(Double TtlPcsQty) {
        this.TtlPcsQty = TtlPcsQty;
    }

    /**
     * @return the InrQty
     */
    public Double getInrQty() {
        return InrQty;
    }

    /**
     * @param InrQty the InrQty to set
     */
    public void setInrQty(Double InrQty) {
        this.InrQty = InrQty;
    }

    /**
     * @return the PcsQty
     */
    public Double getPcsQty() {
        return PcsQty;
    }

    /**
     * @param PcsQty the PcsQty to set
     */
    public void setPcsQty(Double PcsQty) {
        this.PcsQty = PcsQty;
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
     * @return the BaseInrQty
     */
    public Double getBaseInrQty() {
        return BaseInrQty;
    }

    /**
     * @param BaseInrQty the BaseInrQty to set
     */
    public void setBaseInrQty(Double BaseInrQty) {
        this.BaseInrQty = BaseInrQty;
    }

    /**
     * @return the BasePcsQty
     */
    public Double getBasePcsQty() {
        return BasePcsQty;
    }

    /**
     * @param BasePcsQty the BasePcsQty to set
     */
    public void setBasePcsQty(Double BasePcsQty) {
        this.BasePcsQty = BasePcsQty;
    }

    /**
     * @return the BaseTtlPcsQty
     */
    public Double getBaseTtlPcsQty() {
        return BaseTtlPcsQty;
    }

    /**
     * @param BaseTtlPcsQty the BaseTtlPcsQty to set
     */
    public void setBaseTtlPcsQty(Double BaseTtlPcsQty) {
        this.BaseTtlPcsQty = BaseTtlPcsQty;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return the pickQty
     */
    public Double getPickQty() {
        return pickQty;
    }

    /**
     * @param pickQty the pickQty to set
     */
    public void setPickQty(Double pickQty) {
        this.pickQty = pickQty;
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
     * Copies one result-set row into this object. For SQL NULL, getInt and getDouble give 0.
     * Columns not read here, such as Uom1, Uom3 and the commit totals, keep their current values.
     * If a column is missing, the fields before it are already set and false is returned.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status = false;
        try {
                this.docEntry=rs.getInt("docEntry");
                this.lineNum=rs.getInt("lineNum");
                this.RackNo=rs.getString("RackNo");
                this.baseType=rs.getInt("baseType");
                this.baseEntry=rs.getInt("baseEntry");
                this.baseLine=rs.getInt("baseLine");
                this.lineStatus=rs.getString("lineStatus");
                this.itemCode=rs.getString("itemCode");
                this.TtlPcsQty=rs.getDouble("TtlPcsQty");
                this.setPltQty(rs.getDouble("PltQty"));
                this.InrQty=rs.getDouble("InrQty");
                this.PcsQty=rs.getDouble("PcsQty");
                this.whsCode=rs.getString("whsCode");
                this.BaseInrQty=rs.getDouble("BaseInrQty");
                this.BasePcsQty=rs.getDouble("BasePcsQty");
                this.BaseTtlPcsQty=rs.getDouble("BaseTtlPcsQty");
                this.objType=rs.getInt("objType");
                this.pickQty=rs.getDouble("pickQty");
                this.backupSts=rs.getString("backupSts");
                this.Uom2=rs.getDouble("Uom2");
                this.Uom4=rs.getDouble("Uom4");
                this.letdownby = rs.getInt("letdownby");
                this.dscription = rs.getString("dscription");
                this.RackTypeCode = rs.getString("RackTypeCode");
                status=true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        return status;
    }
    /**
     * Splits TtlPcsQty into whole pallets (Uom4 pieces each), whole inners (Uom2 pieces each) and
     * leftover pieces. Example: TtlPcsQty 250, Uom4 100, Uom2 12 gives PltQty 2, InrQty 4, PcsQty
     * 2. Uom4 and Uom2 must be non-zero for a finite split.
     */
    public Boolean recalculateqty()
    {
        PltQty = Math.floor(TtlPcsQty/Uom4);
        // These are the pieces left after whole pallets, for example 250 - 2*100 = 50. Only this
        // remainder is divided into inners.
        sisapcs = TtlPcsQty - (PltQty*Uom4);
        InrQty = Math.floor(sisapcs/Uom2);
        // This recomputes from the total instead of reusing sisapcs, so PcsQty is what remains
        // after pallets and inners: 250 - 200 - 48 = 2.
        sisapcs = TtlPcsQty - (PltQty*Uom4) - (InrQty * Uom2);
        PcsQty = sisapcs;
        // Afterwards sisapcs holds the full total again and no longer the remainder.
        sisapcs = TtlPcsQty;        
        return true;
    }
    
    /**
     * This is the inverse of recalculateqty. It rebuilds the total from the split, for example
     * 2*100 + 4*12 + 2 = 250. PcsQty is added as it is, so a value above Uom2 is kept and not
     * normalised.
     */
    public Boolean reverse()
    {
        TtlPcsQty = (PltQty*Uom4) + (InrQty* Uom2) + PcsQty;
        sisapcs = TtlPcsQty;
        return true;
    }
    

    /**
     * Loads the detail rows of document Key1 into this one object. Each row overwrites the
     * previous one, so the last row returned wins. The result is true even when no rows match, and
     * false only when the query gives null or throws.
     */
    public Boolean InitData(Integer Key1)
    {
        Boolean status = false;
        String sQuery="";
        ResultSet rs = null;

        try {
            // Key1 is concatenated into the SQL text. A null Key1 becomes the literal "null". The
            // left joins keep rows with no item or location match, and dscription and RackTypeCode
            // are then null.
            sQuery= "Select sl.racktypecode,i.dscription,d.* from sr_soentrydetail1 d left outer join item i on i.itemcode=d.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry="+Key1;
            if (sQuery.trim()!="")
            {
                rs=db.executeQuery(sQuery);
                if (rs!=null)
                {
                    while (rs.next())
                    {
                        FillMe(rs);
                    }
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Writes the incommit flag for this docEntry and lineNum only: 'Y' when b is true, 'N'
     * otherwise. It does not change the InCommit field in memory. It returns false on every path,
     * and SQL errors are logged, not thrown.
     */
    public Boolean confirmme(Boolean b)
    {
        DbBean db = appsettinghandler.getDb();
        
        try {
            // b is compared by unboxing, so passing null throws NullPointerException.
            if (b==true)
            {
                db.execute ("update sr_soentrydetail1 set incommit='Y' where docentry="+this.docEntry+" and linenum="+this.lineNum);
            }
            else
            {
                db.execute ("update sr_soentrydetail1 set incommit='N' where docentry="+this.docEntry+" and linenum="+this.lineNum);
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentrydetail1.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return false;
        
    }
    
    /**
     * Asks every batch line to update itself with this line as context. It returns false on every
     * path. An SQLException from a child stops the loop and leaves the earlier children already
     * updated.
     */
    public Boolean storebatchinfo() throws SQLException
    {
        int i=0;
        for (i=0;i<detail1.size();i++)
        {
            detail1.get(i).update(this);
        }
        return false;
    }
    /**
     * Every batch line has its docEntry set to 3 before it is updated, so the rows are written
     * under docEntry 3 and not under this line's document.
     */
    public Boolean clearbatchinfo() throws SQLException
    {
        int i=0;
        for (i=0;i<detail1.size();i++)
        {
            detail1.get(i).setDocEntry(3);
            detail1.get(i).update(this);
        }
        return false;
    }
    
    /**
     * Replaces all four quantities with the sums over the batch lines. With no batch lines they
     * all become 0. sisapcs is not touched.
     */
    public void gettotalfromdetail()
    {
        Double ttlplt = new Double(0);
        Double ttlinr = new Double(0);
        Double ttlpcs = new Double(0);
        Double ttlpcsamt = new Double(0);
        for(int i=0;i<detail1.size();i++)
        {
            ttlplt = ttlplt+detail1.get(i).getPltQty();
            ttlinr = ttlinr+detail1.get(i).getInrQty();
            ttlpcs = ttlpcs+detail1.get(i).getPcsQty();
            ttlpcsamt = ttlpcsamt+detail1.get(i).getTtlPcsQty();
        }
        PltQty = ttlplt;
        InrQty = ttlinr;
        PcsQty = ttlpcs;
        TtlPcsQty = ttlpcsamt;
    }

    /**
     * Only sets status to 1 and returns true. Nothing is written to the database.
     */
    public Boolean Insert()
    {
        
        status=1;
        return true;
    }

    /**
     * @return the sisapcs
     */
    public Double getSisapcs() {
        return sisapcs;
    }

    /**
     * @param sisapcs the sisapcs to set
     */
    public void setSisapcs(Double sisapcs) {
        this.sisapcs = sisapcs;
    }

    /**
     * @return the EstInnerQty
     */
    public Double getEstInnerQty() {
        return EstInnerQty;
    }

    /**
     * @param EstInnerQty the EstInnerQty to set
     */
    public void setEstInnerQty(Double EstInnerQty) {
        this.EstInnerQty = EstInnerQty;
    }

    /**
     * @return the EstPcsQty
     */
    public Double getEstPcsQty() {
        return EstPcsQty;
    }

    /**
     * @param EstPcsQty the EstPcsQty to set
     */
    public void setEstPcsQty(Double EstPcsQty) {
        this.EstPcsQty = EstPcsQty;
    }

    /**
     * @return the Uom1
     */
    public Double getUom1() {
        return Uom1;
    }

    /**
     * @param Uom1 the Uom1 to set
     */
    public void setUom1(Double Uom1) {
        this.Uom1 = Uom1;
    }

    /**
     * @return the Uom2
     */
    public Double getUom2() {
        return Uom2;
    }

    /**
     * @param Uom2 the Uom2 to set
     */
    public void setUom2(Double Uom2) {
        this.Uom2 = Uom2;
    }

    /**
     * @return the Uom3
     */
    public Double getUom3() {
        return Uom3;
    }

    /**
     * @param Uom3 the Uom3 to set
     */
    public void setUom3(Double Uom3) {
        this.Uom3 = Uom3;
    }

    /**
     * @return the exRackNo
     */
    public String getExRackNo() {
        return exRackNo;
    }

    /**
     * @param exRackNo the exRackNo to set
     */
    public void setExRackNo(String exRackNo) {
        this.exRackNo = exRackNo;
    }

    /**
     * @return the inRackNo
     */
    public String getInRackNo() {
        return inRackNo;
    }

    /**
     * @param inRackNo the inRackNo to set
     */
    public void setInRackNo(String inRackNo) {
        this.inRackNo = inRackNo;
    }

    /**
     * @return the exRackTypeCode
     */
    public String getExRackTypeCode() {
        return exRackTypeCode;
    }

    /**
     * @param exRackTypeCode the exRackTypeCode to set
     */
    public void setExRackTypeCode(String exRackTypeCode) {
        this.exRackTypeCode = exRackTypeCode;
    }

    /**
     * @return the inRackTypeCode
     */
    public String getInRackTypeCode() {
        return inRackTypeCode;
    }

    /**
     * @param inRackTypeCode the inRackTypeCode to set
     */
    public void setInRackTypeCode(String inRackTypeCode) {
        this.inRackTypeCode = inRackTypeCode;
    }

    /**
     * @return the replSts
     */
    public String getReplSts() {
        return replSts;
    }

    /**
     * @param replSts the replSts to set
     */
    public void setReplSts(String replSts) {
        this.replSts = replSts;
    }

    /**
     * @return the RealQty
     */
    public Double getRealQty() {
        return RealQty;
    }

    /**
     * @param RealQty the RealQty to set
     */
    public void setRealQty(Double RealQty) {
        this.RealQty = RealQty;
    }

    /**
     * @return the TtlPcsQtyNotCommit
     */
    public Double getTtlPcsQtyNotCommit() {
        return TtlPcsQtyNotCommit;
    }

    /**
     * @param TtlPcsQtyNotCommit the TtlPcsQtyNotCommit to set
     */
    public void setTtlPcsQtyNotCommit(Double TtlPcsQtyNotCommit) {
        this.TtlPcsQtyNotCommit = TtlPcsQtyNotCommit;
    }

    /**
     * @return the TtlPcsQtyCommit
     */
    public Double getTtlPcsQtyCommit() {
        return TtlPcsQtyCommit;
    }

    /**
     * @param TtlPcsQtyCommit the TtlPcsQtyCommit to set
     */
    public void setTtlPcsQtyCommit(Double TtlPcsQtyCommit) {
        this.TtlPcsQtyCommit = TtlPcsQtyCommit;
    }

    /**
     * @return the InCommit
     */
    public String getInCommit() {
        return InCommit;
    }

    /**
     * @param InCommit the InCommit to set
     */
    public void setInCommit(String InCommit) {
        this.InCommit = InCommit;
    }

    /**
     * @return the dscription
     */
    public String getDscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * @return the multiprod
     */
    public String getMultiprod() {
        return multiprod;
    }

    /**
     * @param multiprod the multiprod to set
     */
    public void setMultiprod(String multiprod) {
        this.multiprod = multiprod;
    }

    /**
     * @return the allowpick
     */
    public String getAllowpick() {
        return allowpick;
    }

    /**
     * @param allowpick the allowpick to set
     */
    public void setAllowpick(String allowpick) {
        this.allowpick = allowpick;
    }

    /**
     * @return the ctrlpicking
     */
    public Double getCtrlpicking() {
        return ctrlpicking;
    }

    /**
     * @param ctrlpicking the ctrlpicking to set
     */
    public void setCtrlpicking(Double ctrlpicking) {
        this.ctrlpicking = ctrlpicking;
    }

    /**
     * @return the reorderqty
     */
    public Double getReorderqty() {
        return reorderqty;
    }

    /**
     * @param reorderqty the reorderqty to set
     */
    public void setReorderqty(Double reorderqty) {
        this.reorderqty = reorderqty;
    }

    /**
     * @return the Permanent
     */
    public String getPermanent() {
        return Permanent;
    }

    /**
     * @param Permanent the Permanent to set
     */
    public void setPermanent(String Permanent) {
        this.Permanent = Permanent;
    }

    /**
     * @return the Uom4
     */
    public Double getUom4() {
        return Uom4;
    }

    /**
     * @param Uom4 the Uom4 to set
     */
    public void setUom4(Double Uom4) {
        this.Uom4 = Uom4;
    }

    /**
     * @return the Uom
     */
    public Double getUom() {
        return Uom;
    }

    /**
     * @param Uom the Uom to set
     */
    public void setUom(Double Uom) {
        this.Uom = Uom;
    }

    /**
     * @return the racked
     */
    public String getRacked() {
        return racked;
    }

    /**
     * @param racked the racked to set
     */
    public void setRacked(String racked) {
        this.racked = racked;
    }

    /**
     * @return the noloop
     */
    public Integer getNoloop() {
        return noloop;
    }

    /**
     * @param noloop the noloop to set
     */
    public void setNoloop(Integer noloop) {
        this.noloop = noloop;
    }

    /**
     * @return the PltQty
     */
    public Double getPltQty() {
        return PltQty;
    }

    /**
     * @param PltQty the PltQty to set
     */
    public void setPltQty(Double PltQty) {
        this.PltQty = PltQty;
    }

    /**
     * @return the letdownby
     */
    public Integer getLetdownby() {
        return letdownby;
    }

    /**
     * @param letdownby the letdownby to set
     */
    public void setLetdownby(Integer letdownby) {
        this.letdownby = letdownby;
    }

    /**
     * @return the RackTypeCode
     */
    public String getRackTypeCode() {
        return RackTypeCode;
    }

    /**
     * @param RackTypeCode the RackTypeCode to set
     */
    public void setRackTypeCode(String RackTypeCode) {
        this.RackTypeCode = RackTypeCode;
    }

    /**
 * @return the usectrlpicking
 */
public String getUsectrlpicking() {
    return usectrlpicking;
}

/**
 * @param usectrlpicking the usectrlpicking to set
 */
public void setUsectrlpicking(String usectrlpicking) {
    this.usectrlpicking = usectrlpicking;
}
    private boolean detailupdated = false;

    /**
     * The flag is only stored. Nothing in this class reads it.
     */
    public void setdetailupdated(boolean b)
    {
      detailupdated = b;
    }
}
