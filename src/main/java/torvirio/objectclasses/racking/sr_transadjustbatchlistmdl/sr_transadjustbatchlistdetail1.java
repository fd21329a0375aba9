/*
 * Holds one line of a batch adjustment document from table sr_transadjustbatchlistdetail1,
 * together with its quantities and the header passed to the constructor. InitData loads a single
 * line by docentry and linenum, joining the item description and the rack type code, and FillMe
 * copies the columns into the fields. recalculateqty splits TtlPcsQty into PltQty, InrQty and
 * PcsQty using Uom4 and Uom2, and reverse rebuilds TtlPcsQty from those three. Many fields are
 * never read from the database and keep their defaults until a setter changes them.
 */
package torvirio.objectclasses.racking.sr_transadjustbatchlistmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transadjustbatchlistdetail1 {
	private Integer docEntry=0;
	private Integer lineNum=0;
	private String RackNo="";
	private String Batchno="";
        private Integer baseType=0;
	private Integer baseEntry=0;
	private Integer baseLine=0;
	/**
	 * Defaults to "O" until FillMe loads lineStatus.
	 */
	private String lineStatus="O";
	private String itemCode;
        /**
         * Defaults to "D"; getEntrytypename reports "D" in any case as Decrease and every other
         * value as Increase.
         */
        private String entrytype="D";
        public sr_transadjustbatchlist getHeader() {
        return header;
    }
	/**
	 * Unlike the other Double fields this starts null, so recalculateqty before a load or
	 * setTtlPcsQty throws NullPointerException on unboxing.
	 */
	private Double TtlPcsQty;
	private Double PltQty = new Double(0);
	private Double InrQty = new Double(0);
	private Double PcsQty = new Double(0);
	private String whsCode;
	private Double BaseInrQty = new Double(0);
	private Double BasePcsQty = new Double(0);
	private Double BaseTtlPcsQty = new Double(0);
	/**
	 * Defaults to 27; FillMe does not load it.
	 */
	private Integer objType = 27;
	private Double pickQty = new Double(0);
	private String backupSts="N";
        private Integer letdownby=new Integer(0);
        /**
         * Kept as a string; FillMe does not load it, so it stays "0000-00-00" unless set.
         */
        private String receivedate="0000-00-00";
	/**
	 * Scratch remainder inside recalculateqty; after recalculateqty or reverse it equals
	 * TtlPcsQty.
	 */
	private Double sisapcs=new Double(0);	
	private Double EstInnerQty = new Double(0);
	private Double EstPcsQty = new Double(0);	
	private Double Uom1 = new Double(0);
	private Double Uom2 = new Double(0);
	private Double Uom3 = new Double(0);
	private Double Uom4 = new Double(0);
	private String exRackNo="";
	private String inRackNo="";
	private String exRackTypeCode="";
	private String inRackTypeCode="";
	private String replSts="";
	private Double RealQty = new Double(0);	
  private Double TtlPcsQtyNotCommit = new Double(0);
  private Double TtlPcsQtyCommit = new Double(0);
  private String InCommit="N";
  private String multiprod="";
  private String allowpick="";
  private Double ctrlpicking=new Double(0);
  private Double reorderqty=new Double(0);
  private String Permanent="";
	private String dscription="";
	private String RackTypeCode="";
	private Double Uom = new Double(0);
	private String racked="";
	private String usectrlpicking="N";
        private Integer noloop=new Integer(0);
        private Boolean foradjustment=false;
        private Integer israckexists=new Integer(0);
        public String getReffType() {
        return reffType;
    }

    public void setReffType(String reffType) {
        this.reffType = reffType;
    }
      /**
       * Only setReffType changes it; FillMe does not load it.
       */
      String reffType="";
	/**
	 * Taken from appsettinghandler when the object is built and used by InitData.
	 */
	DbBean db=appsettinghandler.getDb();
    /**
     * Reference passed to the constructor, possibly null, and returned by getHeader.
     */
    sr_transadjustbatchlist header;
	Integer status=0;
	public sr_transadjustbatchlistdetail1(sr_transadjustbatchlist header) {
		this.header=header;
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
	/**
	 * Setting the total does not update PltQty, InrQty or PcsQty; recalculateqty does that.
	 */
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
	 * Needs every named column in the result set; InitData's d.* provides them, with racktypecode
	 * and dscription from its outer joins, which are null when no match is found. getInt and
	 * getDouble give 0 for SQL NULL. If a read throws, fields before it are already overwritten,
	 * later ones keep old values, and false is returned.
	 */
	private Boolean FillMe(ResultSet rs)
	   { 
	    Boolean status=false; 
	    try
	    {
	 	   docEntry=rs.getInt("docEntry");
	       lineNum=rs.getInt("lineNum");
	       RackNo=rs.getString("RackNo");
	       baseType=rs.getInt("baseType");
	       baseEntry=rs.getInt("baseEntry");
	       baseLine=rs.getInt("baseLine");
	       lineStatus=rs.getString("lineStatus");
	       itemCode=rs.getString("itemCode");
               entrytype=rs.getString("entrytype");
	       TtlPcsQty=rs.getDouble("TtlPcsQty");	       	       
	       setPltQty(rs.getDouble("PltQty"));	       
	       InrQty=rs.getDouble("InrQty");
	       PcsQty=rs.getDouble("PcsQty");
               whsCode=rs.getString("whsCode");
               Batchno=rs.getString("batchno");
	       BaseInrQty=rs.getDouble("BaseInrQty");
	       BasePcsQty=rs.getDouble("BasePcsQty");
	       BaseTtlPcsQty=rs.getDouble("BaseTtlPcsQty");
	       pickQty=rs.getDouble("pickQty");
                // Only Uom2 and Uom4 are loaded, the two divisors recalculateqty uses; Uom1, Uom3
                // and Uom keep their defaults.
                Uom2=rs.getDouble("Uom2");
                Uom4=rs.getDouble("Uom4");		            
                dscription=rs.getString("dscription");
		RackTypeCode=rs.getString("RackTypeCode");                
	       status=true; 
	    } 
	    catch(SQLException ex){ ex.printStackTrace(); }
	    return status;
	   }

    /**
     * Worked example with TtlPcsQty 130, Uom4 48 and Uom2 12: PltQty is floor(130/48)=2 and the
     * remainder is 130-96=34. InrQty is floor(34/12)=2, and PcsQty is 34-24=10. These are double
     * divisions, so a zero Uom4 or Uom2 yields Infinity or NaN rather than an exception.
     */
    public Boolean recalculateqty()
	{	
		PltQty = Math.floor(TtlPcsQty/Uom4);
		sisapcs = TtlPcsQty - (PltQty*Uom4);
		InrQty  = Math.floor(sisapcs/Uom2);
		sisapcs = TtlPcsQty - (PltQty*Uom4) - (InrQty*Uom2);
		PcsQty = sisapcs;
                // Leaves sisapcs holding the total rather than the last remainder.
                sisapcs=TtlPcsQty;
		return true;
	}

	/**
	 * Inverse of recalculateqty: with the example above, 2*48 + 2*12 + 10 gives back 130. PcsQty
	 * is added as is, so a value of Uom2 or more is folded into the total without being regrouped.
	 */
	public Boolean reverse()
	{
		TtlPcsQty = (PltQty*Uom4) + (InrQty*Uom2) + PcsQty;
                sisapcs=TtlPcsQty;
		return true;
	}


	/*===========================
	 ,Return : Boolean
	 ,Parameter(s) : Docentry, linenum: the line to load
	 ,Purpose : to initiate value from database
	 ,Function/Sub Proc Used : none
	===============================*/ 
	public Boolean InitData(Integer Docentry,Integer linenum)
	{ 
	 Boolean status=false; 
	 String sQuery="";
	 ResultSet rs=null; 
	 try
	 {
	 	// Docentry and linenum are concatenated as numbers, so a null argument becomes the text
	 	// "null" in the query. The item join supplies dscription by itemcode, and sr_locate
	 	// supplies racktypecode by whscode and rackno.
	 	sQuery="Select sl.racktypecode,i.dscription,d.* from sr_transadjustbatchlistdetail1 d left outer join item i on i.itemcode=d.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry="+Docentry+" and linenum="+linenum;
	 if(sQuery.trim()!="")
	 { 
	  rs = db.executeQuery(sQuery); 
	  if(rs!=null){ 
            // Each matching row overwrites the fields, so the last one wins; with no match the
            // fields keep their previous values.
            while(rs.next()){
    	    FillMe(rs); 
            }
	     // True whenever executeQuery returned a result set, even if no line was found.
	     status=true; 
	    } 
     } 
} 
	    catch(SQLException ex){ ex.printStackTrace(); } 
	    return status;
	}

	/**
	 * Only sets status to 1 and returns true; nothing is written to the database.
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

/**
 * Uom4 is the first divisor in recalculateqty and the PltQty multiplier in reverse.
 */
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
public Integer getNoloop() {
		return noloop;
	}
public void setNoloop(Integer noloop) {
		this.noloop = noloop;
	}
public Double getPltQty() {
        return PltQty;
    }

    /**
     * Changing PltQty, InrQty or PcsQty leaves TtlPcsQty unchanged until reverse is called.
     */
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
public String getUsectrlpicking() {
		return usectrlpicking;
	}
public void setUsectrlpicking(String usectrlpicking) {
		this.usectrlpicking = usectrlpicking;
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
    public Integer getIsrackexists() {
        return israckexists;
    }

    public void setIsrackexists(Integer israckexists) {
        this.israckexists = israckexists;
    }
    public String getBatchno() {
        return Batchno;
    }

    public void setBatchno(String Batchno) {
        this.Batchno = Batchno;
    }
    public String getEntrytype() {
        return entrytype;
    }

    public void setEntrytype(String entrytype) {
        this.entrytype = entrytype;
    }
    /**
     * Throws NullPointerException when entrytype is null, which FillMe sets when the column is SQL
     * NULL.
     */
    public String getEntrytypename() {
        String name="Increase";
        if(entrytype.equalsIgnoreCase("D"))
            name="Decrease";
        return name;
    }
}
