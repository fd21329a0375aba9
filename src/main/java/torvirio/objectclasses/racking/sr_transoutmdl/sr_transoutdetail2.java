/*
 * Models one batch-level line of an outbound rack transaction and writes it to the database,
 * spreading a piece count over rack batches and keeping the stock rows in step. update(od) is the
 * entry point. With lineNum 0 it hands off to insertdata, which first runs setbase to load units
 * and the remaining count, or to insertdatawithrack when od names a rack. Both walk the candidate
 * batch rows, insert one sr_transoutdetail2 row per batch taken, subtract that amount from
 * sr_itembatchlist and call recalculatebatch to refresh pack counts and sr_batchlist totals. The
 * field sisapcs carries the pieces still to allocate between these steps, and all SQL is built as
 * text on the shared DbBean.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.listofrack.racklist;
import torvirio.objectclasses.racking.sr_batchlist.sr_batchlist;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlistcol;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.utils.GlobalUtils;

/**
 * Quantities are held both as a total piece count (TtlPcsQty) and as three parts: PltQty counts
 * units of Uom4 pieces, InrQty counts units of Uom2 pieces, and PcsQty holds the loose pieces left
 * over. recalculateqty and reverse convert between the two forms.
 */
public class sr_transoutdetail2 {

	/**
	 * Document key of the line. update also reads this field as a mode: 3 removes the stored line
	 * and 2 rewrites it. insertdetail1 sets 1 on the new in-memory children it builds.
	 */
	private Integer docEntry=0;
	/**
	 * Line number within one document and parent line. A value of 0 tells update to create new
	 * rows, and the insert paths replace it with the next free number before each row they write.
	 */
	private Integer lineNum = 0;
	private String RackNo = "";
        private String batchNo = "";
        private String expireDate = "";
        private String Active = "";
	private Integer baseType = 0;
	private Integer baseEntry = 0;
	private Integer baseLine = 0;
	private String lineStatus = "O";
	private String itemCode;
	/**
	 * Left null until it is set or loaded, so calling recalculateqty or setbase on a fresh object
	 * fails when the null is unboxed.
	 */
	private Double TtlPcsQty;
	private Double PltQty = new Double(0);
	private Double InrQty = new Double(0);
	private Double PcsQty = new Double(0);
	private String whsCode;
	private Double BaseInrQty = new Double(0);
	private Double BasePcsQty = new Double(0);
	private Double BaseTtlPcsQty = new Double(0);
        private Integer objType=27;
        private Double pickQty=new Double(0);
        private String backupSts="N";
	/**
	 * Letdown mode copied from the chosen rack. setdetailbyrack picks the unit with it: 1 uses
	 * Uom4, 2 uses Uom2, and any other value uses Uom1.
	 */
	private Integer letdownby=new Integer(0);
        /**
         * Placeholder receive date. The insert paths fall back to this same text when the receive
         * date is null.
         */
        private String receivedate="0000-00-00";
        /**
         * Pieces still to allocate. setbase seeds it with TtlPcsQty and each allocation step
         * subtracts what it took. recalculateqty and reverse overwrite it with the line total.
         */
        private Double sisapcs=new Double(0);
        private Double EstInnerQty=new Double(0);
        private Double EstPcsQty=new Double(0);
        private Double Uom1=new Double(0);
        private Double Uom2=new Double(0);
        private Double Uom3=new Double(0);
        private Double Uom4=new Double(0);
        private String exRackNo="";
        private String inRackNo="";
        private String exRackTypeCode="";
        private String inRackTypeCode="";
        private String replSts="";
        /**
         * Running total of pieces taken across rack choices; setdetailbyrack and its bypass form
         * each add their take to it.
         */
        private Double RealQty=new Double(0);
        private Double TtlPcsQtyNotCommit;
	private Double TtlPcsQtyCommit;
        private String InCommit="N";
        private String multiprod="";
        private String allowpick="";
        private Double ctrlpicking=new Double(0);
        private Double reorderqty=new Double(0);
        private String Permanent="";
        private String dscription="";
        private String RackTypeCode="";
        /**
         * Pieces per letdown unit for the current rack, set by setdetailbyrack. recalculatebatch
         * and recalculaterack divide stock by it; when it is 0 they set innercount to 0 and copy
         * piecesamt into pieces.
         */
        private Double Uom=new Double(0);
        private String racked="";
        private String usectrlpicking="N";
        /**
         * Counts entries into insertdata and insertdatawithrack on this object, including the
         * re-entry insertdata makes through update after it creates a default batch row.
         */
        private Integer noloop=new Integer(0);
        /**
         * When true, the stock updates leave lastoutdate unchanged on sr_itembatchlist. On the
         * fixed-rack path they also leave ExpireDate unchanged.
         */
        private Boolean foradjustment=false;
        private Integer israckexists=new Integer(0);
        private Integer dbqty=new Integer(0);
        Double ttlqty=new Double(0);
    /**
     * Shared connection taken once in the constructor; every query in this class runs on it.
     */
    DbBean db;
    Main m;
    /**
     * Set to 1 by Insert. FillMe and InitData declare local variables of the same name, which hide
     * this field.
     */
    Integer status=0;
    private boolean isfromauto;
    

	public Double getTtlqty() {
		return ttlqty;
	}


	public void setTtlqty(Double ttlqty) {
		this.ttlqty = ttlqty;
	}


	/**
	 * Each instance takes the shared DbBean and creates its own Main. The docEntry 2 branch of
	 * update builds a second instance this way to read the stored copy of the line.
	 */
	public sr_transoutdetail2()
    {
        db = appsettinghandler.getDb();
        m = new Main();
        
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
	 * @return the PickQty
	 */
	public Double getPickQty() {
		return pickQty;
	}

	/**
	 * @param pickQty the PickQty to set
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
     * Copies one row of the InitData query into the fields. Columns not in that select, such as
     * baseType, baseEntry, Uom1 and Uom3, keep their previous values. A SQLException is printed
     * and false is returned, and any fields read before the failing column stay overwritten.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try 
        {
            docEntry = rs.getInt("docEntry");
            lineNum=rs.getInt("lineNum");
            RackNo=rs.getString("RackNo");
            batchNo=rs.getString("batchNo");
            expireDate=rs.getString("expireDate");
            Active=rs.getString("Active");
            baseLine=rs.getInt("baseLine");
            lineStatus=rs.getString("lineStatus");
            itemCode=rs.getString("itemCode");
            // getDouble turns a SQL NULL into 0, so a NULL quantity column loads as 0.0 rather
            // than null.
            TtlPcsQty=rs.getDouble("TtlPcsQty");
            setPltQty(rs.getDouble("PltQty"));
            InrQty=rs.getDouble("InrQty");
            PcsQty=rs.getDouble("PcsQty");
            whsCode=rs.getString("whsCode");
            BaseInrQty=rs.getDouble("BaseInrQty");
            BasePcsQty=rs.getDouble("BasePcsQty");
            BaseTtlPcsQty=rs.getDouble("BaseTtlPcsQty");

            pickQty=rs.getDouble("pickQty");
            Uom2=rs.getDouble("Uom2");
            Uom4=rs.getDouble("Uom4");
            dscription=rs.getString("dscription");
            RackTypeCode=rs.getString("RackTypeCode");
            status=true;
            
        }
        catch (SQLException ex) 
        {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Splits TtlPcsQty into whole Uom4 units, then whole Uom2 units, then leftover pieces, and
     * finally resets sisapcs to the total; a caller that needs the remaining count must save it
     * first, as insertdata does. Example: 130 pieces with Uom4 100 and Uom2 12 gives PltQty 1,
     * InrQty 2 and PcsQty 6. Uom2 and Uom4 must be non-zero here; setbase replaces zeros with 1
     * before insertdata calls this method.
     */
    public Boolean recalculateqty()
    {
        PltQty=Math.floor(TtlPcsQty/Uom4);
        sisapcs=TtlPcsQty-(PltQty*Uom4);
        InrQty=Math.floor(sisapcs/Uom2);
        sisapcs=TtlPcsQty-(PltQty*Uom4)-(InrQty*Uom2);
        PcsQty=sisapcs;
        sisapcs=TtlPcsQty;
        return true;
    }
    /**
     * Inverse of recalculateqty: rebuilds the total from the three parts, for example 1×100 + 2×12
     * + 6 = 130, and copies it into sisapcs.
     */
    public Boolean reverse()
    {
        TtlPcsQty=(PltQty*Uom4)+(InrQty*Uom2)+PcsQty;
        sisapcs=TtlPcsQty;
        return true;
    }
     /**
      * Loads the stored line identified by document, parent line and line number, adding the item
      * description and the rack type code through the outer joins. Each row goes through FillMe,
      * so with several matches the last one wins. The result is true whenever the query returned a
      * ResultSet, even one with no rows, in which case the fields stay unchanged.
      */
     public Boolean InitData(Integer docentry,Integer baseline,Integer linenum)
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs =null;
        try 
        {
            sQuery="Select sl.racktypecode,i.dscription,d.* from sr_transoutdetail2 d left outer join item i on i.itemcode=d.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry="+docentry+" and baseline="+baseline+" and linenum="+linenum;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {
                        FillMe(rs);
                    }
                    status = true;
                }
            }
        } 
        catch (SQLException ex) 
        {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Only sets status to 1 and reports success; no row is written here.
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
        public Integer getNoloop() {
		return noloop;
	}

	/**
	 * @param noloop the noloop to set
	 */
	public void setNoloop(Integer noloop) {
		this.noloop = noloop;
	}
         public Double getPltQty() {
		return PltQty;
	}

	/**
	 * @param PltQty the PltQty to set
	 */
	public void setPltQty(Double PltQty) {
		this.PltQty = PltQty;
	}
         public Integer getLetdownby() {
		return letdownby;
	}

	/**
	 * @param letdownby the letdownby to set
	 */
	public void setLetdownby(Integer letdownby) {
		this.letdownby = letdownby;
	}
         public String getRackTypeCode() {
		return RackTypeCode;
	}

	/**
	 * @param RackTypeCode the RackTypeCode to set
	 */
	public void setRackTypeCode(String RackTypeCode) {
		this.RackTypeCode = RackTypeCode;
	}
         public String getUsectrlpicking() {
		return usectrlpicking;
	}

	/**
	 * @param usectrlpicking the usectrlpicking to set
	 */
	public void setUsectrlpicking(String usectrlpicking) {
		this.usectrlpicking = usectrlpicking;
	}
        public Boolean getForadjustment() {
		return foradjustment;
	}

	/**
	 * @param foradjustment the foradjustment to set
	 */
	public void setForadjustment(Boolean foradjustment) {
		this.foradjustment = foradjustment;
	}
        public String getReceivedate() {
		return receivedate;
	}

	/**
	 * @param receivedate the receivedate to set
	 */
	public void setReceivedate(String receivedate) {
		this.receivedate = receivedate;
	}
        
         public Integer getIsrackexists() {
		return israckexists;
	}

	/**
	 * @param israckexists the israckexists to set
	 */
	public void setIsrackexists(Integer israckexists) {
		this.israckexists = israckexists;
	}

		/**
	 * @return the batchNo
	 */
	public String getBatchNo() {
		return batchNo;
	}

	/**
	 * @param batchNo the batchNo to set
	 */
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * @return the expireDate
	 */
	public String getExpireDate() {
		return expireDate;
	}

	/**
	 * @param expireDate the expireDate to set
	 */
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	/**
	 * @return the Active
	 */
	public String getActive() {
		return Active;
	}

	/**
	 * @param Active the Active to set
	 */
	public void setActive(String Active) {
		this.Active = Active;
	}
/**
 * lineNum is checked before docEntry, so a line with lineNum 0 always takes the insert path,
 * whatever docEntry holds. Otherwise docEntry 3 and 2 pick the remove and rewrite paths. Any other
 * combination returns false without touching the database, and so does a docEntry 2 line whose
 * stored copy can't be loaded.
 */
public Boolean update(sr_transoutdetail1 od) throws SQLException
{
    System.out.println("docentry:"+docEntry);
        if(lineNum == 0)
        {

        	// A blank rack on the parent line lets insertdata choose racks from the candidate
        	// batch rows; a named rack limits allocation to that rack through insertdatawithrack.
        	// The parent's rack must not be null, since trim is called on it.
        	if(od.getRackNo().trim().equalsIgnoreCase(""))
    		{
        		
    			return insertdata(od);
    			

    		}
	else
	{
                return insertdatawithrack(od);
    			

    		}

        }
        else if(docEntry==3)
        {
            // docEntry 3: give the picked pieces back to the batch and remove the line
            String sQuery="";
            // Both forms add the line's TtlPcsQty back to the matching warehouse, rack, item and
            // batch row. Outside adjustments the update also stamps lastoutdate.
            if (getForadjustment()==false)
            {
            sQuery="Update sr_itembatchlist set lastoutdate=now(),piecesamt=piecesamt+"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
            }
            else
            {
                sQuery="Update sr_itembatchlist set piecesamt=piecesamt+"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";

            }
                 db.execute(sQuery);
                  // Pack counts and batch totals are recomputed after the stock change so that
                  // they include the returned pieces.
                  recalculatebatch();
                 // The row is addressed with od's document key, and od's line number as baseLine,
                 // because this object's docEntry holds the mode 3 rather than the key.
                 sQuery="delete from sr_transoutdetail2  Where docEntry="+od.getDocEntry()+" and baseLine="+od.getLineNum()+" and lineNum="+lineNum+"";
                 db.execute(sQuery);
                 return true;
        }
        else if(docEntry==2)
        {
            // docEntry 2: give back the stored pieces, then take the new ones
            sr_transoutdetail2 od1=new sr_transoutdetail2();
            // A fresh instance loads the line as stored, so the old rack, batch and quantity can
            // be reversed before this object's new values are written.
            if (od1.InitData(od.getDocEntry(),od.getLineNum(),lineNum))
                {
                String sQuery="";
                    if (getForadjustment()==false)
                    {
                    sQuery="Update sr_itembatchlist set lastoutdate=now(),piecesamt=piecesamt+"+od1.getTtlPcsQty()+" where whscode='"+sqlText(od1.getWhsCode())+"' and rackno='"+sqlText(od1.getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(od1.getItemCode())+"' and batchno='"+sqlText(od1.batchNo)+"'";
                    }
                    else
                    {
                    sQuery="Update sr_itembatchlist set piecesamt=piecesamt+"+od1.getTtlPcsQty()+" where whscode='"+sqlText(od1.getWhsCode())+"' and rackno='"+sqlText(od1.getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(od1.getItemCode())+"' and batchno='"+sqlText(od1.batchNo)+"'";

                    }
                    db.execute(sQuery);
                     // The recalculation runs on od1 so that it targets the old rack and batch.
                     // od1's Uom is still 0 after InitData, so the first statement sets innercount
                     // to 0 and copies piecesamt into pieces. The letdown-based count then
                     // replaces innercount.
                     od1.recalculatebatch();

                    sr_batchlist sb =new sr_batchlist();
                    // A batch header with zero counts is created when the new item and batch pair
                    // has none. The sr_batchlist total update in recalculatebatch only changes
                    // existing headers, so this row must exist first.
                    if (!sb.InitData(itemCode,batchNo))
                    {
                        sQuery="INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                    + " VALUES('"+sqlText(batchNo)+"', '"+sqlText(expireDate)+"', 'Y', '', '"+sqlText(itemCode)+"', 0, 0, 0, now(), 'auto')";
                    db.execute(sQuery);

                    }
                    // Overwrites the stored row with this object's rack, batch and quantities and
                    // with od's item, warehouse and base figures. The old pieces were already
                    // given back above, so when rack and batch are unchanged the subtraction below
                    // leaves stock changed only by the difference. For example, old 30 and new 50
                    // gives +30 then -50, a net change of -20.
                    sQuery="Update sr_transoutdetail2 set RackNo='"+sqlText(getRackNo())+"',batchNo='"+sqlText(batchNo)+"',expireDate='"+sqlText(expireDate)+"',Active='"+sqlText(Active)+"',"
+ "lineStatus='"+sqlText(od.getLineStatus())+"',itemCode='"+sqlText(od.getItemCode())+"',TtlPcsQty='"+TtlPcsQty
+ "',PltQty='"+PltQty+"',InrQty='"+InrQty+"',PcsQty='"+PcsQty+"',WhsCode='"+sqlText(od.getWhsCode())+"',"
+ "BaseInrQty='"+od.getBaseInrQty()+"',BasePcsQty='"+od.getBasePcsQty()+"',"
+ "BaseTtlPcsQty='"+od.getBaseTtlPcsQty()+"',Uom2='"+od.getUom2()+"',Uom4='"+od.getUom4()+"' Where docEntry="+od.getDocEntry()+" and baseLine="+od.getLineNum()+" and lineNum="+lineNum+"";
                 db.execute(sQuery);
                 if (getForadjustment()==false)
                    {
                    sQuery="Update sr_itembatchlist set lastoutdate=now(),piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                    }
                    else
                    {
                    sQuery="Update sr_itembatchlist set piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";

                    }
                    db.execute(sQuery);
                     // Runs on this object, so the new rack and batch row gets fresh pack counts
                     // and its batch header fresh totals.
                     recalculatebatch();
            return true;
                }    
                
        }
       return false; 
}

	/**
	 * Spreads TtlPcsQty over the candidate batch rows that sr_itembatchlistcol loads for this
	 * object, writing one detail row and one stock decrement per batch taken. Returns true once at
	 * least one row was written; the result of the recursive update call for leftover pieces isn't
	 * used.
	 */
	private Boolean insertdata(sr_transoutdetail1 od) throws SQLException
	{
	String sQuery;
	Boolean result=false;
    	setNoloop(getNoloop()+1); 
        // Key, item, warehouse and base figures come from the parent line before setbase and the
        // candidate lookup run; the lookup receives this object.
        docEntry=od.getDocEntry(); 
        baseLine = od.getLineNum();
	lineStatus=od.getLineStatus();
	itemCode=od.getItemCode();
	whsCode=od.getWhsCode(); 
	BaseInrQty=od.getBaseInrQty();
	BasePcsQty= od.getBasePcsQty();
	BaseTtlPcsQty=od.getBaseTtlPcsQty(); 
	Uom2=od.getUom2();
	Uom4=od.getUom4();
	
	receivedate=od.getReceivedate();
        allowpick= od.getAllowpick();
    	Boolean retrec=false;
        // setbase loads the units and seeds sisapcs with TtlPcsQty. It returns true even when the
        // item isn't found, and in that case sisapcs keeps its earlier value.
        if (setbase())
        {   
        sr_itembatchlistcol orack=new sr_itembatchlistcol();
        if(orack.InitData(db,this))
        {
            Integer irow=new Integer(0);
            // The loop stops when the rows run out or nothing is left to allocate. Each pass takes
            // the smaller of the row's stock and the remaining count. With 50 left and rows
            // holding 30 and 40, the first pass takes 30 (20 left) and the second takes 20 (0
            // left).
            for(irow=0;irow<orack.size() && getSisapcs()>0;irow++)
            {
                sr_itembatchlist o=orack.get(irow);
                if (o.getPiecesAmt()<getSisapcs())
                {
                setTtlPcsQty(o.getPiecesAmt()); 
                }
                else
                {
                setTtlPcsQty(getSisapcs());
                }
                setSisapcs(getSisapcs()-getTtlPcsQty());
                // recalculateqty overwrites sisapcs with the line total, so the remaining count is
                // saved here and restored after the split. Without this step the loop would treat
                // the amount just taken as the remainder.
                Double left=getSisapcs();
                recalculateqty();
                setSisapcs(left);
                // MAX over no rows still returns one row, whose NULL reads as 0 through getInt, so
                // the first line becomes 1. Otherwise the new line is one above the highest for
                // this document and parent line.
                ResultSet rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail2` where docentry="+od.getDocEntry()+" and baseline="+od.getLineNum());
                if (rs.next())
                {
                   lineNum=rs.getInt("linenum");

                    lineNum++;
                }
                else
                lineNum=1; 
                // The parent's receive date is formatted as yyyy-MM-dd before it is written.
                setReceivedate(GlobalUtils.formatDate(od.getReceivedate(),"yyyy-MM-dd"));
                setRackNo(o.getRackNo());
                setBatchNo(o.getBatchNo());
                setExpireDate(o.getExpireDate());
                sr_batchlist sb =new sr_batchlist();
                // As in update, a missing item and batch header is created with zero counts before
                // stock totals are summed into it.
                if (!sb.InitData(itemCode,batchNo))
                {
                    sQuery="INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                + " VALUES('"+sqlText(batchNo)+"', '"+sqlText(expireDate)+"', 'Y', '', '"+sqlText(itemCode)+"', 0, 0, 0, now(), 'auto')";
                db.execute(sQuery);

                }
                
                // A null receive date is replaced with the placeholder text before the insert is
                // built.
                if (receivedate==null)
                {
                    receivedate= "0000-00-00";
                }
                 // Quantities are written as quoted text such as '30.0', and string values pass
                 // through sqlText. Item, warehouse, line status and base figures come from od;
                 // rack, batch and expiry come from the current stock row.
                 sQuery="Insert into sr_transoutdetail2 (docEntry,lineNum,RackNo,batchNo,expireDate,Active,baseLine,"
                    + "lineStatus,itemCode,"
                    + "TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,"
                    + "BaseInrQty,BasePcsQty,BaseTtlPcsQty,"
                    + "Uom2,"
                    + "Uom4,receivedate)"
                    + "values "
                    + "('"+od.getDocEntry()+"','"+lineNum+"','"
                    +sqlText(getRackNo())+"','"+sqlText(getBatchNo())+"','"+sqlText(getExpireDate())+"','"+sqlText(getActive())+"',"
                    + "'"+od.getLineNum()+"','"+sqlText(od.getLineStatus())+"','"+sqlText(od.getItemCode())+"',"
                    + "'"+getTtlPcsQty()+"','"+getPltQty()+"','"+getInrQty()+"','"+getPcsQty()+"','"+sqlText(od.getWhsCode())+"',"
                    + "'"+od.getBaseInrQty()+"','"+od.getBasePcsQty()+"','"+od.getBaseTtlPcsQty()+"',"
                    + "'"+od.getUom2()+"','"+od.getUom4()+"','"+sqlText(getReceivedate())+"')";
                db.execute(sQuery);
                // Takes the batch's share out of the stock row it came from. Outside adjustments
                // the update also stamps lastoutdate.
                if (getForadjustment()==false)
                   {
                   sQuery="Update sr_itembatchlist set lastoutdate=now(),piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                   }
                   else
                   {
                   sQuery="Update sr_itembatchlist set piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                   }
                db.execute(sQuery);
                recalculatebatch();
                result=true;
            }
             // Pieces still unallocated after all rows go into a new sr_itembatchlist row. It
             // carries the default batch and expiry from sr_option and the rack last assigned to
             // this object. Then lineNum is reset to 0 and update runs again with the leftover as
             // TtlPcsQty, so insertdata re-enters and setbase reseeds sisapcs. If sr_option has no
             // first record, the leftover is not allocated.
             if (getSisapcs()>0)
                {
                    sr_option opt=new sr_option();
                    if (opt.movefirst())
                    {
                        sr_itembatchlist o=new sr_itembatchlist();
                        o.insert();
                        o.setWhsCode(whsCode);
                        o.setRackNo(RackNo);
                        o.setItemCode(itemCode);
                        o.setBatchNo(opt.getBatchnoDefault());
                        o.setExpireDate(opt.getExpireDateDefault());
                        o.setPiecesAmt(getSisapcs()); 
                        o.update();
                        lineNum=0;
                        setTtlPcsQty(getSisapcs());
                        update(od);
                     }
                }

            }
        
        }    
    return result;
	}

/**
 * Same allocation as insertdata, but the rack is fixed to od's rack and setbase is not called.
 * sisapcs must therefore already hold the pieces to allocate; when it is 0 only the candidate
 * lookup runs. Returns false on every path.
 */
private Boolean insertdatawithrack(sr_transoutdetail1 od) throws SQLException
	{
	String sQuery;
    	setNoloop(getNoloop()+1); 
    RackNo=od.getRackNo();
        docEntry=od.getDocEntry(); 
        baseLine = od.getLineNum();
	lineStatus=od.getLineStatus();
	itemCode=od.getItemCode();
	whsCode=od.getWhsCode(); 
	BaseInrQty=od.getBaseInrQty();
	BasePcsQty= od.getBasePcsQty();
	BaseTtlPcsQty=od.getBaseTtlPcsQty(); 
	Uom2=od.getUom2();
	Uom4=od.getUom4();
	
	receivedate=od.getReceivedate();
        allowpick= od.getAllowpick();
    	Boolean retrec=false;
        sr_itembatchlist o = null;
        sr_itembatchlistcol orack=new sr_itembatchlistcol();
        if(orack.InitData(db,this))
        {
            Integer irow=new Integer(0);
            // The take for each row is the smaller of its stock and the remaining count. Since
            // recalculateqty isn't called here, sisapcs needs no saving.
            for(irow=0;irow<orack.size() && getSisapcs()>0;irow++)
            {
                o=orack.get(irow);
                if (o.getPiecesAmt()<getSisapcs())
                {
                setTtlPcsQty(o.getPiecesAmt()); 
                }
                else
                {
                setTtlPcsQty(getSisapcs());

                }
                setSisapcs(getSisapcs()-getTtlPcsQty());
                setBatchNo(o.getBatchNo());
                setExpireDate(o.getExpireDate());
                // Next line number for this document and parent line; an empty set reads as 0
                // through getInt, giving 1.
                ResultSet rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail2` where docentry="+od.getDocEntry()+" and baseline="+od.getLineNum());
                if (rs.next())
                {
                   lineNum=rs.getInt("linenum");

                    lineNum++;
                }
                else
                lineNum=1; 
                // The parent's receive date is used as given, without the formatting that
                // insertdata applies.
                setReceivedate(od.getReceivedate());
                if (getReceivedate()==null)
                {
                    setReceivedate("0000-00-00");
                }
                
                // Splits the take with od's units. Pallets are counted only when Uom4 > 0, and
                // inner packs only when the remainder reaches Uom2 and Uom2 > 0. Example: 130 with
                // Uom4 100 and Uom2 12 gives 1, 2 and 6. With Uom4 0 the same take gives 0
                // pallets, 10 inners and 10 pieces. With Uom2 0 the whole remainder stays as
                // pieces.
                Double pltqty=new Double(0.0);
                Double innerqty=new Double(0.0);
                Double pcsqty=new Double(0.0);
                Double hit=new Double(0.0);
                hit=getTtlPcsQty();
                if (od.getUom4()>0)
                {
                    if (hit>=od.getUom4())
                    {
                        pltqty=Math.floor(hit/od.getUom4());

                    }
                    hit=hit-(pltqty*od.getUom4());

                }
                 if (hit>=od.getUom2())
                {
                    if (od.getUom2()>0)
                    {
                        // getUom2 holds the same value as od.getUom2, since the field was copied
                        // from od at the start of the method.
                        innerqty=Math.floor(hit/getUom2());

                    }
                    hit=hit-(innerqty*getUom2());

                }
                 pcsqty=hit;
                 setPltQty(pltqty);
                 setInrQty(innerqty);
                 setPcsQty(pcsqty);
               

                sQuery="";

                sr_batchlist sb =new sr_batchlist();
                // When the batch header exists, its expiry date replaces the one from the stock
                // row. The non-adjustment stock update below then writes that date back onto the
                // sr_itembatchlist row.
                if (!sb.InitData(itemCode,batchNo))
                {
                    sQuery="INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                        + " VALUES('"+sqlText(batchNo)+"', '"+sqlText(expireDate)+"', 'Y', '', '"+sqlText(itemCode)+"', 0, 0, 0, now(), 'auto')";
                     db.execute(sQuery);

                }
                else
                {
                    expireDate=sb.getExpireDate();
                }
                 PltQty=GlobalUtils.toDbl(PltQty.toString());
                 InrQty=GlobalUtils.toDbl(InrQty.toString());
                 PcsQty=GlobalUtils.toDbl(PcsQty.toString());
                  sQuery="Insert into sr_transoutdetail2 (docEntry,lineNum,RackNo,batchNo,expireDate,Active,baseLine,"
                    + "lineStatus,itemCode,"
                    + "TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,"
                    + "BaseInrQty,BasePcsQty,BaseTtlPcsQty,"
                    + "Uom2,"
                    + "Uom4,receivedate)"
                    + "values "
                    + "('"+od.getDocEntry()+"','"+lineNum+"','"
                    +sqlText(getRackNo())+"','"+sqlText(getBatchNo())+"','"+sqlText(getExpireDate())+"','"+sqlText(getActive())+"',"
                    + "'"+od.getLineNum()+"','"+sqlText(od.getLineStatus())+"','"+sqlText(od.getItemCode())+"',"
                    + "'"+getTtlPcsQty()+"','"+getPltQty()+"','"+getInrQty()+"','"+getPcsQty()+"','"+sqlText(od.getWhsCode())+"',"
                    + "'"+od.getBaseInrQty()+"','"+od.getBasePcsQty()+"','"+od.getBaseTtlPcsQty()+"',"
                    + "'"+od.getUom2()+"','"+od.getUom4()+"','"+sqlText(getReceivedate())+"')";
                db.execute(sQuery);
                // Subtracts the take from the stock row of this rack and batch and then refreshes
                // its counts and the batch totals.
                if (getForadjustment()==false)
                   {
                   sQuery="Update sr_itembatchlist set lastoutdate=now(),ExpireDate='"+sqlText(expireDate)+"',piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                   }
                   else
                   {
                   sQuery="Update sr_itembatchlist set piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                   }
                   db.execute(sQuery);
                    recalculatebatch();
                
                
            }
            
        }
        // Leftover pieces go to a new default-batch stock row on od's rack; this also happens when
        // the candidate list couldn't be loaded. The row is booked out at once: a detail row is
        // inserted for the leftover and the same amount is subtracted from the new row, with no
        // second pass through update.
        if (getSisapcs()>0)
                {
                    sr_option opt=new sr_option();
                    if (opt.movefirst())
                    {
                        o=new sr_itembatchlist();
                        o.insert();
                        o.setWhsCode(whsCode);
                        o.setRackNo(RackNo);
                        o.setItemCode(itemCode);
                        o.setBatchNo(opt.getBatchnoDefault());
                        o.setExpireDate(opt.getExpireDateDefault());
                        o.setPiecesAmt(getSisapcs()); 
                        o.update();
                        // The batch and expiry for the insert and the stock update are read back
                        // from the new row.
                        batchNo=o.getBatchNo();
                        expireDate=o.getExpireDate();
                        
                      Double pltqty=new Double(0.0);
                      Double innerqty=new Double(0.0);
                      Double pcsqty=new Double(0.0);
                      Double hit=new Double(0.0);
                      // Same split as in the loop, applied to the leftover, which becomes the line
                      // total.
                      setTtlPcsQty(getSisapcs()); 
                      hit=getTtlPcsQty();
                      if (od.getUom4()>0)
                      {
                          if (hit>=od.getUom4())
                          {
                              pltqty=Math.floor(hit/od.getUom4());

                          }
                          hit=hit-(pltqty*od.getUom4());

                      }
                       if (hit>=od.getUom2())
                      {
                          if (od.getUom2()>0)
                          {
                              innerqty=Math.floor(hit/getUom2());

                          }
                          hit=hit-(innerqty*getUom2());

                      }
                       pcsqty=hit;
                       setPltQty(pltqty);
                       setInrQty(innerqty);
                       setPcsQty(pcsqty);
                      // Taken after the loop's inserts, so the leftover line gets a number above
                      // all of them.
                      ResultSet rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail2` where docentry="+od.getDocEntry()+" and baseline="+od.getLineNum());
                      if (rs.next())
                      {
                         lineNum=rs.getInt("linenum");

                          lineNum++;
                      }
                      else
                      lineNum=1; 
                      sQuery="Insert into sr_transoutdetail2 (docEntry,lineNum,RackNo,batchNo,expireDate,Active,baseLine,"
                          + "lineStatus,itemCode,"
                          + "TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,"
                          + "BaseInrQty,BasePcsQty,BaseTtlPcsQty,"
                          + "Uom2,"
                          + "Uom4,receivedate)"
                          + "values "
                          + "('"+od.getDocEntry()+"','"+lineNum+"','"
                          +sqlText(getRackNo())+"','"+sqlText(getBatchNo())+"','"+sqlText(getExpireDate())+"','"+sqlText(getActive())+"',"
                          + "'"+od.getLineNum()+"','"+sqlText(od.getLineStatus())+"','"+sqlText(od.getItemCode())+"',"
                          + "'"+getTtlPcsQty()+"','"+getPltQty()+"','"+getInrQty()+"','"+getPcsQty()+"','"+sqlText(od.getWhsCode())+"',"
                          + "'"+od.getBaseInrQty()+"','"+od.getBasePcsQty()+"','"+od.getBaseTtlPcsQty()+"',"
                          + "'"+od.getUom2()+"','"+od.getUom4()+"','"+sqlText(getReceivedate())+"')";
                      db.execute(sQuery); 

                      if (getForadjustment()==false)
                      {
                      sQuery="Update sr_itembatchlist set lastoutdate=now(),ExpireDate='"+sqlText(expireDate)+"',piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                      }
                      else
                      {
                      sQuery="Update sr_itembatchlist set piecesamt=piecesamt-"+getTtlPcsQty()+" where whscode='"+sqlText(getWhsCode())+"' and rackno='"+sqlText(getRackNo())+"' and sr_itembatchlist.itemcode='"+sqlText(getItemCode())+"' and batchno='"+sqlText(batchNo)+"'";
                      }
                      db.execute(sQuery);
                       recalculatebatch();

                     }
                }

    return false;
	}
    /**
     * Escapes a value for use inside single quotes: each backslash is doubled, then each single
     * quote, so it's becomes it''s. A null value comes back as null, which string concatenation
     * writes as the four letters null inside the quotes.
     */
    private static String sqlText(String value)
    {
        if (value == null)
        {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
/**
 * Refreshes the rack-level stock row for this warehouse, rack and item from its piecesamt, then
 * the rack's own innercount. With Uom 12 and piecesamt 30 the row gets innercount 2 and pieces 6.
 * When Uom exceeds piecesamt, innercount becomes 0 and pieces keeps its value. Returns true after
 * both statements.
 */
private Boolean recalculaterack() throws SQLException
    {
        Boolean result=false;
	String sQuery="update sr_itemlocate , item"
		+ " set "
		+ " LastInDate=now(),innercount="
		+"  case when "+getUom()+"<=piecesamt then"
		+" case when "+getUom()+">0"
		+" then floor(piecesamt/"+getUom()+") else 0 end else 0 end,"
		+"  pieces=case when "+getUom()+"<=piecesamt then"
		+" case when "+getUom()+">0"
		+" then piecesamt-(floor(piecesamt/"+getUom()+")*"+getUom()+") else piecesamt end else pieces end "
		+"  where sr_itemlocate.itemcode=item.itemcode and whscode='"+sqlText(whsCode)+"' and rackno='"+sqlText(RackNo)+"' and sr_itemlocate.itemcode='"+sqlText(itemCode)+"'";
						db.execute(sQuery);
						 // Across every item row on the rack, sums whole letdown units and the
						 // leftover pieces. The unit is uom4 when the rack's letdownby is 1, uom2
						 // when it is 2, and single pieces otherwise. A part unit then counts as
						 // one more: 2 units plus 6 pieces gives 3, 0 units plus 5 pieces gives 1,
						 // and 2 units with no leftover stays 2.
						 sQuery="update sr_locate set innercount= (select case when innercount=0 then "
						 +"         case when piecesamt>0 then 1 else 0 end "
						 +" else "
						 +"         case when piecesamt>0 then innercount+1 else innercount end end as innercount "
						+" from ( "
						+" select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, "
						+" sum(piecesamt- "
						+" (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt "
						+" from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno "
						+" inner join item i on i.itemcode=sil.itemcode "
						+" where sil.whscode='"+sqlText(whsCode)+"' and sil.rackno='"+sqlText(RackNo)+"' "
						+" ) as x) "
						 +" where whscode='"+sqlText(whsCode)+"' and rackno='"+sqlText(RackNo)+"'";
						db.execute(sQuery);
    return true;
    }
    /**
     * Refreshes the stock row for this warehouse, rack, item and batch, then rolls all stock rows
     * of the item and batch up into sr_batchlist. The three statements must run in this order.
     * innercount is first derived from Uom, then replaced by the letdown-based count, and only
     * then summed.
     */
    private Boolean recalculatebatch() throws SQLException
    {
        Boolean result=false;
	String sQuery="";
	// Outside adjustments the refresh also stamps LastOutDate; the counting logic is the same in
	// both forms.
	if (getForadjustment()==false)
	{
	 // With Uom 12 and piecesamt 30 this gives innercount 2 and pieces 6. When Uom is 0 or larger
	 // than piecesamt, innercount is 0 and pieces equals piecesamt.
	 sQuery="update sr_itembatchlist , item"
		+ " set "
		+ " LastOutDate=now(),innercount="
		+"  case when "+Uom+"<=piecesamt then"
		+" case when "+Uom+">0"
		+" then floor(piecesamt/"+Uom+") else 0 end else 0 end,"
		+"  pieces=case when "+Uom+"<=piecesamt then"
		+" case when "+Uom+">0"
		+" then piecesamt-(floor(piecesamt/"+Uom+")*"+Uom+") else piecesamt end else piecesamt end "
		+"  where sr_itembatchlist.itemcode=item.itemcode and whscode='"+sqlText(whsCode)+"' and rackno='"+sqlText(RackNo)+"' and sr_itembatchlist.itemcode='"+sqlText(itemCode)+"' and sr_itembatchlist.batchno='"+sqlText(batchNo)+"'";
	}
	else
	 {
	sQuery="update sr_itembatchlist , item"
		+ " set innercount="
		+"  case when "+getUom()+"<=piecesamt then"
		+" case when "+getUom()+">0"
		+" then floor(piecesamt/"+getUom()+") else 0 end else 0 end,"
		+"  pieces=case when "+getUom()+"<=piecesamt then"
		+" case when "+getUom()+">0"
		+" then piecesamt-(floor(piecesamt/"+getUom()+")*"+getUom()+") else piecesamt end else piecesamt end "
		+"  where sr_itembatchlist.itemcode=item.itemcode and whscode='"+sqlText(whsCode)+"' and rackno='"+sqlText(RackNo)+"' and sr_itembatchlist.itemcode='"+sqlText(itemCode)+"' and sr_itembatchlist.batchno='"+sqlText(batchNo)+"'";
			}
						db.execute(sQuery);
						 // innercount is rebuilt from the letdown unit of the row's rack, counting
						 // a part unit as one more, as in recalculaterack. With letdownby 2, uom2
						 // 12 and piecesamt 30 that gives 3.
						 sQuery="update sr_itembatchlist set innercount= (select case when innercount=0 then "
						 +"         case when piecesamt>0 then 1 else 0 end "
						 +" else "
						 +"         case when piecesamt>0 then innercount+1 else innercount end end as innercount "
						+" from ( "
						+" select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, "
						+" sum(piecesamt- "
						+" (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt "
						+" from sr_itembatchlist sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno "
						+" inner join item i on i.itemcode=sil.itemcode "
						+" where sil.whscode='"+sqlText(whsCode)+"' and sil.rackno='"+sqlText(RackNo)+"' and sil.batchno='"+sqlText(batchNo)+"' and sil.itemcode='"+sqlText(itemCode)+"'"
						+" ) as x) "
						 +" where whscode='"+sqlText(whsCode)+"' and rackno='"+sqlText(RackNo)+"' and batchno='"+sqlText(batchNo)+"' and itemcode='"+sqlText(itemCode)+"'";
						db.execute(sQuery);
                                                // sr_batchlist gets the sums of all stock rows for
                                                // the item and batch across every warehouse and
                                                // rack. A header that doesn't exist isn't created by
                                                // this update.
                                                sQuery="update sr_batchlist,"
                                                +" ( "
                                                +" select itemcode, batchno, sum(InnerCount) as InnerCount, "
                                                +" sum(Pieces) as Pieces, sum(PiecesAmt) as PiecesAmt from sr_itembatchlist where itemcode='"+sqlText(itemCode)
                                                +"' and batchno='"+sqlText(batchNo)+"' group by  itemcode,batchno) as x "
                                                +" set sr_batchlist.InnerCount=x.InnerCount, sr_batchlist.Pieces=x.Pieces, sr_batchlist.PiecesAmt=x.PiecesAmt "
                                                +" where  sr_batchlist.itemcode=x.itemcode and sr_batchlist.batchno=x.batchno ";
                                                db.execute(sQuery);

    return true;
    }
/**
 * Closes the source-document line this outbound line came from. The base type picks the table
 * family: 28 delivery, 33 purchasereturn, 34 goodstransfer, 35 goodsissue and 44 consignment; any
 * other value does nothing. Returns false on every path.
 */
private Boolean updaterefftrans(sr_transoutdetail1 od) throws SQLException
    {
    String sQuery="";
    Boolean result=false;
    String table="";
    switch(od.getBaseType())
            {
                case 28:
                   table="delivery";
                   break;
                case 33:
                    table="purchasereturn";
                   break;
                case 34:
                    table="goodstransfer";
                    break;
                case 35:
                    table="goodsissue";
                    break;
                case 44:
                    table="consignment";
                    break;
                default:
                   break;
            }
    if (table!="")
    {
    // The detail table is the family name plus detail1, for example deliverydetail1. The line is
    // closed, and its open rack quantity and backup status are reset.
    sQuery="update "+table+"detail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry="+od.getBaseEntry()+" AND LineNum="+od.getBaseLine();
    db.execute(sQuery);
    // Runs after the line update so the line just closed no longer counts as open. The header is
    // closed only when none of its lines remain open.
    sQuery="Update `"+table+"` set rackSts='C' where docentry="+od.getBaseEntry()+" and not exists (select * from "+table+"detail1 where docentry="+table+".docentry and racklinests='O')";
   db.execute(sQuery);
    }
    return result;
    }
/**
 * Records this allocation on the parent outbound line, either inserting a new sr_transoutdetail1
 * row or adding to an existing one, and mirrors it in the header's in-memory collections. Where to
 * search depends on od's status: status 1 searches the header's detail2 list, anything else its
 * detail1 list. Returns true on every path.
 */
private Boolean insertdetail1(sr_transoutdetail1 od) throws SQLException
    {
        sr_transout o=od.getHeader();
        sr_transoutdetail1 detail2=new sr_transoutdetail1(o);
        Boolean isdatanew=true;
        int ifind=-1;
          if (od.getStatus()==1)
          {
              ifind=o.getDetail2().Find(od.getRackNo(), od.getBaseLine());
          }
          else
          {
              ifind=o.getDetail1().Find(od.getRackNo(), od.getBaseLine());
              isdatanew=false;
          }
                if((ifind==-1))
                {

                 Integer iLinenum=0;
                 ResultSet rs;
                 // The next line number is taken over this object's docEntry, not od's, and is
                 // assigned to od before the insert. MAX over no rows reads as 0, giving 1.
                 rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry="+docEntry+"");
                 if (rs.next())
                 {
                    iLinenum=rs.getInt("linenum");
                     iLinenum++;
                 }
                    else
                    iLinenum=1; 
                 
                 
                 od.setDocEntry(docEntry);
                 od.setLineNum(iLinenum);
                                
                 String sQuery="Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,"
                    + "lineStatus,itemCode,"
                    + "TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,"
                    + "BaseInrQty,BasePcsQty,BaseTtlPcsQty,"
                    + "TtlPcsQtyNotCommit,"
                    + "TtlPcsQtyCommit,Uom2,Uom4,"
                    + "letdownby,pickQty,InCommit,receivedate)"
                    + "values "
                    + "('"+od.getDocEntry()+"','"+od.getLineNum()+"','"
                    +sqlText(getRackNo())+"','"+od.getBaseType()+"','"+od.getBaseEntry()+"',"
                    + "'"+od.getBaseLine()+"','"+sqlText(od.getLineStatus())+"','"+sqlText(od.getItemCode())+"',"
                    + "'"+getTtlPcsQty()+"','"+getPltQty()+"','"+getInrQty()+"','"+getPcsQty()+"','"+sqlText(od.getWhsCode())+"',"
                    + "'"+getBaseInrQty()+"','"+getBasePcsQty()+"','"+getBaseTtlPcsQty()+"',"
                    + "'"+getTtlPcsQtyNotCommit()+"',"
                    + "'"+getTtlPcsQtyCommit()+"',"
                    + "'"+getUom2()+"','"+getUom4()+"',"
                    + "'"+getLetdownby()+"','"+getPickQty()+"','"+sqlText(getInCommit())+"','"+sqlText(getReceivedate())+"')";
                 db.execute(sQuery);
                    // Closes the source line once the outbound line row exists.
                    updaterefftrans(od);
                   
                   
                    // A new entry is opened in the header's detail2 collection and filled from
                    // this allocation. Its base quantities are this allocation's inner, piece and
                    // total counts, not od's.
                    o.getDetail2().Insert();
                    detail2=o.getDetail2().getCa();
                    detail2.setDocEntry(1);
                    detail2.setBaseType(od.getBaseType());
                    detail2.setBaseEntry(od.getBaseEntry()); 
                    detail2.setBaseLine(od.getBaseLine());
                    detail2.setItemCode(getItemCode());
                    detail2.setWhsCode(getWhsCode());
                    detail2.setRackNo(getRackNo());
                    detail2.setInrQty(getInrQty());
                    detail2.setPcsQty(getPcsQty());
                    detail2.setTtlPcsQty(getTtlPcsQty());
                    detail2.setBaseInrQty(getInrQty());
                    detail2.setBasePcsQty(getPcsQty());
                    detail2.setBaseTtlPcsQty(getTtlPcsQty());
                    detail2.setExRackNo(od.getExRackNo());
                    detail2.setInRackNo(od.getInRackNo());
                    detail2.setExRackTypeCode(od.getExRackTypeCode());
                    detail2.setInRackTypeCode(od.getInRackTypeCode()); 
                   
                    
                }  
                else
                {
                     // Adds this allocation to the stored total and re-derives the parts in four
                     // statements, each reading the columns set before it. Example: 100 stored
                     // plus 30 gives 130; with uom4 100 and uom2 12 that makes PltQty 1, InrQty 2
                     // and PcsQty 6.
                     String squery="update sr_transoutdetail1 set TtlPcsQty=TtlPcsQty+"+TtlPcsQty+" where docentry="+od.getDocEntry()+" and linenum="+od.getLineNum();
                     db.execute(squery);
                     squery="update sr_transoutdetail1 set PltQty=floor(TtlPcsQty/uom4) where docentry="+od.getDocEntry()+" and linenum="+od.getLineNum();
                     db.execute(squery);
                     squery="update sr_transoutdetail1 set InrQty=floor((TtlPcsQty-(PltQty*uom4))/uom2) where docentry="+od.getDocEntry()+" and linenum="+od.getLineNum();
                     db.execute(squery);
                     squery="update sr_transoutdetail1 set PcsQty=TtlPcsQty-(PltQty*uom4)-(InrQty*uom2) where docentry="+od.getDocEntry()+" and linenum="+od.getLineNum();
                     db.execute(squery);
                     if (od.getStatus()==1)
                     {
                        detail2 = o.getDetail2().get(ifind);
                     }
                }
                // With status 1, a child line carrying this allocation's rack, batch and
                // quantities is added under the detail2 entry, and the entry is then added to the
                // header's detail2 list.
                if (od.getStatus()==1)
                {
                detail2.getDetail1().Insert();
		sr_transoutdetail2 outDetail1 = detail2.getDetail1().getCa();
		outDetail1.setDocEntry(1);
		outDetail1.setBaseType(getBaseType());
		outDetail1.setBaseEntry(getBaseEntry());
		outDetail1.setBaseLine(getBaseLine());   
		outDetail1.setItemCode(getItemCode());
		outDetail1.setWhsCode(getWhsCode());
		outDetail1.setRackNo(getRackNo());
                outDetail1.setBatchNo(getBatchNo());
                outDetail1.setExpireDate(getExpireDate());
		outDetail1.setInrQty(getInrQty());
		outDetail1.setPcsQty(getPcsQty());
		outDetail1.setTtlPcsQty(getTtlPcsQty());
		outDetail1.setBaseInrQty(getInrQty());
		outDetail1.setBasePcsQty(getPcsQty());
		outDetail1.setBaseTtlPcsQty(getTtlPcsQty());
		outDetail1.setExRackNo(getExRackNo());
		outDetail1.setInRackNo(getInRackNo());
		outDetail1.setExRackTypeCode(getExRackTypeCode());
		outDetail1.setInRackTypeCode(getInRackTypeCode());
		detail2.getDetail1().add(outDetail1);
		o.getDetail2().add(detail2);
                }
              
	return true;
    }

    /**
     * Loads Uom1 to Uom4 and usectrlpicking for the item, then derives the base and estimated
     * inner and piece splits and seeds sisapcs. The usectrlpicking subquery aggregates stock on
     * racks in this warehouse that hold the item with piecesamt above 0, virtual 'N' and allowpick
     * 'Y'. If the item row is missing, nothing changes; the method returns true either way.
     */
    private boolean setbase() throws SQLException
	{
	Boolean result=false;
	 ResultSet rs=null;
	String sQuery="select Uom1,Uom2,Uom3,Uom4,usectrlpicking from item "
                + ",(select case when "+getTtlPcsQty()+">ttlctrl then 'Y' else 'Y' end as usectrlpicking from " 
                + " (select sum(piecesamt) as ttlqty, sum(l.ctrlpicking*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end ) as ttlctrl  from sr_itemlocate sil " 
                + " inner join sr_locate l on l.whscode=sil.whscode and l.rackno=sil.rackno and sil.itemcode='"+sqlText(getItemCode())+"' and l.virtual='N' and piecesamt>0 and l.allowpick='Y' and l.whscode='"+sqlText(getWhsCode())+"'"
                + " inner join item i on i.itemcode=sil.itemcode " 
                + " ) as x) as y "
                + " where itemcode='"+sqlText(getItemCode())+"'"
            ;
	rs = db.executeQuery(sQuery);
	if (rs.next())
	{
	
	Double Uom1=rs.getDouble("Uom1");
	Double Uom2=rs.getDouble("Uom2");
	Double Uom3=rs.getDouble("Uom3");
	Double Uom4=rs.getDouble("Uom4");
	setUsectrlpicking(rs.getString("usectrlpicking"));
            setUom1(Uom1);
            setUom2(Uom2);
            setUom3(Uom3);
            setUom4(Uom4);
	
			// Zero units become 1 so that the later splits here and in recalculateqty never divide
			// by zero.
			if (getUom2()==0)
			{
				setUom2(new Double(1.0));
			}
			if (getUom4()==0)
			{
				setUom4(new Double(1.0));
			}
                        Double baseinrqty=new Double(0.0);
                        Double basepcsqty=new Double(0.0);
                        Double estinnerqty=new Double(0.0);
                        Double estpcsqty=new Double(0.0);

                        // Example with Uom2 12: BaseTtlPcsQty 30 gives BaseInrQty 2 and BasePcsQty
                        // 6, while 5 gives 0 and 5. TtlPcsQty is split the same way into
                        // EstInnerQty and EstPcsQty.
                        if (getBaseTtlPcsQty()>=getUom2())
                        {
                            if (getUom2()>0)
                            {
                                baseinrqty=Math.floor(getBaseTtlPcsQty()/getUom2());

                            }
                            else
                            {baseinrqty=new Double(0.0);
                            }
                            basepcsqty=getBaseTtlPcsQty()-(baseinrqty*getUom2());
                        }
                        else
                        {
                            baseinrqty=new Double(0.0);
                            basepcsqty=getBaseTtlPcsQty();
                        }
                        if (getTtlPcsQty()>=getUom2())
                        {
                            if (getUom2()>0)
                            {
                                estinnerqty=Math.floor(getTtlPcsQty()/getUom2());

                            }
                            else
                            {estinnerqty=new Double(0.0);
                            }
                            estpcsqty=getTtlPcsQty()-(estinnerqty*getUom2());
                        }
                        else
                        {
                            estinnerqty=new Double(0.0);
                            estpcsqty=getTtlPcsQty();
                        }
			setBaseInrQty(baseinrqty);
			setBasePcsQty(basepcsqty);
			setEstInnerQty(estinnerqty);
			setEstPcsQty(estpcsqty);
                        // sisapcs starts as the full line quantity, and the allocation loops count
                        // it down.
                        setSisapcs(getTtlPcsQty());
		
	 }
	return true;
	}
	/**
	 * Works out how much of the remaining count to take from one candidate rack. It fills this
	 * object with the take, its split and the rack's batch, expiry and letdown mode. Returns false
	 * when picking control applies and the remaining whole units fall below the rack's minimum;
	 * the take quantities and sisapcs are then unchanged. Otherwise returns true.
	 */
	private Boolean setdetailbyrack(sr_transoutdetail1 od,racklist rsrack) throws SQLException
	{
	Boolean result=false;

	String batchno=rsrack.getRackTypeCode();
	Boolean incommit=false;

	Double InnerMax=rsrack.getInnermax();
	String Racked=rsrack.getRacked();
	Double InnerAv = rsrack.getPiecesamt();
	String isInNotCommit=rsrack.getIncommit();
	Double Uom=new Double(0.0);
	setPickQty(InnerAv);
	// The unit follows the rack's letdown mode: 1 uses Uom4, 2 uses Uom2, and anything else uses
	// Uom1.
	if (rsrack.getLetdownby().equals(1))
	{
		Uom=getUom4();
	}
	else if (rsrack.getLetdownby().equals(2))
		{
		Uom=getUom2();
		}
		else {
                	    Uom=getUom1();}
	setUom(Uom);
        String onlyracktype= "01";
        setTtlPcsQtyCommit(new Double(0.0));
        setTtlPcsQtyNotCommit(new Double(0.0));
        setInCommit(isInNotCommit);
        Double required=getSisapcs();
        // Whole units still needed; for example, 130 pieces at 12 per unit is 10.
        Double matchctrl=Math.floor(getSisapcs()/getUom());
            System.out.println("reff Type:"+od.getReffType());
            // picking control limits how much may be taken from one rack, except for rack transfers
            if (!od.getReffType().trim().equalsIgnoreCase("Rack Transfer") && getUsectrlpicking().equalsIgnoreCase("Y"))
            {
                // If the needed units fall below the rack's minimum, the rack is rejected.
                // Otherwise the take is capped at ctrlpicking units: with 130 pieces, Uom 12 and
                // ctrlpicking 5, required becomes 60.
                if (!(matchctrl>=rsrack.getMinctrlpicking()))
                {
                    return false;
                }
                if (matchctrl<=rsrack.getCtrlpicking())
                {
                    if (required>(rsrack.getCtrlpicking()*getUom()))
                    {
                        required=(rsrack.getCtrlpicking()*getUom());
                    }
                }
                else
                {
                    required=(rsrack.getCtrlpicking()*getUom());
                }
            }
        Double bolehambil=new Double(0.0);
        // The take is the smaller of the rack's stock (InnerAv) and the requirement.
        if (InnerAv<required)
        {
            bolehambil=InnerAv;
        }
        else
        {
            bolehambil=required;
        }
        // For letdown modes 1 and 2 the take is rounded down to whole Uom2 packs, even in mode 1,
        // and Uom is switched to Uom2. So 60 stays 60, while 50 becomes 4 packs, or 48 pieces.
        // Other modes take loose pieces.
        if(rsrack.getLetdownby().equals(2) || rsrack.getLetdownby().equals(1))
        {
            setUom(getUom2());
            bolehambil=Math.floor((bolehambil/getUom()));
            setInrQty(bolehambil);
            setPcsQty(new Double(0.0));
            setTtlPcsQty(bolehambil*getUom());
        }
        else
        {
            setInrQty(new Double(0));
            setPcsQty(bolehambil);
            setTtlPcsQty(bolehambil);
        }

        setBatchNo(rsrack.getBatchno());
	setExpireDate(rsrack.getExpireddate());
        setRackNo(rsrack.getRackno());
	setLetdownby(rsrack.getLetdownby());
        // The remaining count drops by the take and RealQty adds it, so each later rack sees only
        // what is still needed.
        setSisapcs(getSisapcs()-getTtlPcsQty());
        setRealQty(getRealQty()+getTtlPcsQty()); 
        Double ttlpieces=new Double(0.0);
        Double ttlpiecesplt=new Double(0.0);
        Double ttlpiecesinr=new Double(0.0);
        Double ttlpiecesamt=new Double(0.0);
        ttlpieces=getTtlPcsQty();
        // Pallets are split off only when Uom2 is above 1 and Uom4 is above Uom2; with Uom2 of 1
        // or less everything stays as loose pieces. Example: 130 with Uom4 100 and Uom2 12 gives
        // 1, 2 and 6; with Uom4 12 and Uom2 12 it gives 0, 10 and 10.
        if (getUom2()>1)
        {
            if (getUom4()>getUom2())
            {
                ttlpiecesplt=Math.floor(ttlpieces/getUom4());
                ttlpiecesinr=ttlpieces-(ttlpiecesplt*getUom4());
                ttlpiecesinr=Math.floor(ttlpiecesinr/getUom2()); 
            }
            else
            {
                ttlpiecesinr=Math.floor(ttlpieces/getUom2()); 
            }
        }
        ttlpiecesamt=ttlpieces-(ttlpiecesplt*getUom4())-(ttlpiecesinr*getUom2());
        setPltQty(ttlpiecesplt);
        setInrQty(ttlpiecesinr);
        setPcsQty(ttlpiecesamt);
        
	setRackNo(rsrack.getRackno());
	
	setRacked(rsrack.getRacked());
	setLetdownby(rsrack.getLetdownby());
	return true;
	}
        public Integer getDbqty() {
		return dbqty;
	}

	/**
	 * @param dbqty the dbqty to set
	 */
	public void setDbqty(Integer dbqty) {
		this.dbqty = dbqty;
	}
        public void setisfromauto(boolean b)
        {
            isfromauto=b;
        }
        public boolean getisIsfromauto()
        {
           return isfromauto; 
        }
        /**
         * Same fill as setdetailbyrack, except that the whole remaining count is taken from this
         * rack regardless of its stock, minimum or control limit. sisapcs therefore ends at 0, and
         * the method returns true.
         */
        private Boolean setdetailbyrackbypass(sr_transoutdetail1 od,racklist rsrack) throws SQLException
	{
	Boolean result=false;

	String batchno=rsrack.getRackTypeCode();
	Boolean incommit=false;

	Double InnerMax=rsrack.getInnermax();
	String Racked=rsrack.getRacked();
	Double InnerAv = rsrack.getPiecesamt();
	String isInNotCommit=rsrack.getIncommit();
	Double Uom=new Double(0.0);
	setPickQty(InnerAv);
	if (rsrack.getLetdownby().equals(1))
	{
		Uom=getUom4();
	}
	else if (rsrack.getLetdownby().equals(2))
		{
		Uom=getUom2();
		}
		else {
                	    Uom=getUom1();}
	setUom(Uom);
        String onlyracktype= "01";
        setTtlPcsQtyCommit(new Double(0.0));
        setTtlPcsQtyNotCommit(new Double(0.0));
        setInCommit(isInNotCommit);
        Double required=getSisapcs(); 
        Double matchctrl=Math.floor(getSisapcs()/getUom());
        // bypass: take everything still required, regardless of the rack stock
        Double bolehambil=new Double(0.0);
        bolehambil=required;
            setInrQty(new Double(0));
            setPcsQty(bolehambil);
            setTtlPcsQty(bolehambil);

        setBatchNo(rsrack.getBatchno());
	setExpireDate(rsrack.getExpireddate());
        setRackNo(rsrack.getRackno());
	setLetdownby(rsrack.getLetdownby());
        setSisapcs(getSisapcs()-getTtlPcsQty());
        setRealQty(getRealQty()+getTtlPcsQty()); 
        Double ttlpieces=new Double(0.0);
        Double ttlpiecesplt=new Double(0.0);
        Double ttlpiecesinr=new Double(0.0);
        Double ttlpiecesamt=new Double(0.0);
        ttlpieces=getTtlPcsQty();
        // Same pallet, inner and piece split as in setdetailbyrack, applied to the full remaining
        // count.
        if (getUom2()>1)
        {
            if (getUom4()>getUom2())
            {
                ttlpiecesplt=Math.floor(ttlpieces/getUom4());
                ttlpiecesinr=ttlpieces-(ttlpiecesplt*getUom4());
                ttlpiecesinr=Math.floor(ttlpiecesinr/getUom2()); 
            }
            else
            {
                ttlpiecesinr=Math.floor(ttlpieces/getUom2()); 
            }
        }
        ttlpiecesamt=ttlpieces-(ttlpiecesplt*getUom4())-(ttlpiecesinr*getUom2());
        setPltQty(ttlpiecesplt);
        setInrQty(ttlpiecesinr);
        setPcsQty(ttlpiecesamt);
        
	setRackNo(rsrack.getRackno());
	
	setRacked(rsrack.getRacked());
	setLetdownby(rsrack.getLetdownby());
	return true;
	}
        /**
         * Adds an inbound line to the in-memory inbound document held by the outbound header. The
         * line carries this line's item, rack, quantities and batch, with the outbound header as
         * its base. The inbound header is set up only while it has no detail lines, so repeated
         * calls for one outbound document share one header. No query runs in this method.
         */
        private void createautoin(sr_transoutdetail1 o_outd)
        {
         sr_transin o=o_outd.getHeader().getO_in();
            sr_transout o_out=o_outd.getHeader();
            if (o.getDetail1().size()==0)
            {
                o.Insert();
                o.setDocNum(0);
                o.setDocDate(o_out.getDocDate());
                o.setreffNo(o_out.getDocNum().toString());
                o.setreffType("None");
                o.setproc_Type("1");
                o.setdscription("Auto Batch In Base On "+o_out.getDocNum());
            } 
            // Each detail created here gets docEntry 1 and lineNum 1, and its BaseLine is this
            // line's lineNum.
            sr_transindetail1 od=new sr_transindetail1(); 
		od.setDocEntry(1);
		od.setLineNum(1);
               
                od.setWhsCode(getWhsCode());
		od.setItemCode(getItemCode());
		od.setDscription("Auto Batch In");
	                      	
		od.setTtlPcsQty(getTtlPcsQty());
		od.setPltQty(getPltQty());
		od.setInrQty(getInrQty());
		od.setPcsQty(getPcsQty());
                od.setRackNo(getRackNo());
                od.setRackTypeCode(getRackTypeCode());
		od.setBaseType(o_out.getObjtype());
		od.setBaseEntry(o_out.getDocEntry());
		od.setBaseLine(getLineNum());
		od.setBaseInrQty(getInrQty());
		od.setBasePcsQty(getPcsQty());
		od.setBaseTtlPcsQty(getBaseTtlPcsQty());
		od.setUom2(getUom2());                
		od.setUom4(getUom4());
                // One batch child per inbound line, carrying this line's batch, expiry and split;
                // it is added to the line before the line is appended to the document.
                sr_transindetail2 od2=new sr_transindetail2();
                od2.setUom2(od.getUom2());                
		od2.setUom4(od.getUom4());
		
		od2.setBatchNo(getBatchNo());
                od2.setExpireDate(getExpireDate());
		od2.setPltQty(getPltQty());
		od2.setInrQty(getInrQty());
		od2.setPcsQty(getPcsQty());
		od2.setTtlPcsQty(getTtlPcsQty());
                od.getDetail1().add(od2);
                o.getDetail1().add(od);
            
        }
}
