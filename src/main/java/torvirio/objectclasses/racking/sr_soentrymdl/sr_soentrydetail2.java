/*
 * Holds one rack-level line of a sales-order entry row, loaded from and written to the
 * sr_soentrydetail2 table through the DbBean taken from appsettinghandler. InitData runs a join
 * with item and sr_locate and passes each row to FillMe. update inserts, updates or deletes the
 * row addressed by a parent sr_soentrydetail1's docEntry and lineNum plus this object's own
 * lineNum. recalculateqty and reverse convert between a total piece count and a pallet/inner/piece
 * split using Uom4 and Uom2. update writes the quantity fields exactly as they stand and does no
 * recalculation of its own.
 */
package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_soentrydetail2 {

	private Integer docEntry=0;
	private Integer lineNum=0;
	private String RackNo="";
	private String batchNo="";
	private String expireDate="";
	private String Active="";
	private Integer baseType=0;
	private Integer baseEntry=0;
	private Integer baseLine=0;
	/**
	 * Defaults to "O" for a new line, but update writes the parent's line status rather than this
	 * field.
	 */
	private String lineStatus="O";
	private String itemCode;
	private Double TtlPcsQty=0.0;
	private Double PltQty=0.0;
	private Double InrQty=0.0;
	private Double PcsQty=0.0;
	private String whsCode;
	private Double BaseInrQty=0.0;
	private Double BasePcsQty=0.0;
	private Double BaseTtlPcsQty=0.0;
	private Integer objType=27;
	private Double pickQty=0.0;
	private String backupSts="N";
	private Integer letdownby = 0;
	private String receivedate = "0000-00-00";	
	/**
	 * Working value for recalculateqty; after recalculateqty, reverse or reversebase it holds the
	 * total piece count just used.
	 */
	private Double sisapcs=0.0;
	private Double EstInnerQty=0.0;
	private Double EstPcsQty=0.0;
	private Double Uom1=0.0;
	private Double Uom2=0.0;
	private Double Uom3=0.0;
	private Double Uom4 = 0.0;	
	private String exRackNo = "";
	private String inRackNo = "";	
	private String exRackTypeCode = "";
	private String inRackTypeCode = "";		
	private String replSts = "";
	private Double RealQty = 0.0;
	/**
	 * Unlike most quantity fields these two have no default and stay null until set.
	 */
	private Double TtlPcsQtyNotCommit;
	private Double TtlPcsQtyCommit;
	private String InCommit = "N";
	private String multiprod = "";
	private String allowpick = "";
	private Double ctrlpicking = 0.0;
	private Double reorderqty = 0.0;
	private String Permanent = "";
	private String dscription = "";	
	private String RackTypeCode="";
	private Double Uom = 0.0;
	private String racked = "";
	private String usectrlpicking = "N";	
	private Integer noloop = 0;
	private  Boolean foradjustment = false;	
	private Integer israckexists = 0;
	
	
	/**
	 * Resolved once per instance when the object is constructed, and shared by InitData and
	 * update.
	 */
	DbBean db = appsettinghandler.getDb();
	/**
	 * Set to 1 only by Insert; the local variables named status in FillMe and InitData shadow it.
	 */
	Integer status=0;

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
	 * Copies one result row into the fields and returns true only when every column read succeeds;
	 * on an SQLException it prints the trace and returns false, leaving the fields already copied
	 * in place. For SQL NULL, getInt and getDouble give 0 and getString gives null.
	 */
	private Boolean FillMe(ResultSet rs){
		Boolean status = false;
		try {
		
				docEntry = rs.getInt("docEntry");
				lineNum = rs.getInt("lineNum");
				RackNo = rs.getString("RackNo");
				batchNo=rs.getString("batchNo");
				expireDate =rs.getString("expireDate");
				Active=rs.getString("Active");
				baseType = rs.getInt("baseType");
				baseEntry = rs.getInt("baseEntry");
				baseLine = rs.getInt("baseLine");
				lineStatus = rs.getString("lineStatus");
				itemCode = rs.getString("itemCode");
				TtlPcsQty = rs.getDouble("TtlPcsQty");
				setPltQty(rs.getDouble("PltQty"));
				InrQty = rs.getDouble("InrQty");
				PcsQty = rs.getDouble("PcsQty");	
				whsCode = rs.getString("whsCode");
				BaseInrQty = rs.getDouble("BaseInrQty");
				BasePcsQty = rs.getDouble("BasePcsQty");
				BaseTtlPcsQty = rs.getDouble("BaseTtlPcsQty");
				objType = rs.getInt("objType");
				pickQty = rs.getDouble("pickQty");
				backupSts = rs.getString("backupSts");
				// Of the unit factors, only Uom2 and Uom4 are loaded; Uom1, Uom3 and Uom keep
				// their defaults.
				Uom2 = rs.getDouble("Uom2");
				Uom4 = rs.getDouble("Uom4");
				letdownby = rs.getInt("letdownby");
				// dscription and RackTypeCode come from the left-joined item and sr_locate tables,
				// so they are null when no match exists.
				dscription = rs.getString("dscription");
				RackTypeCode = rs.getString("RackTypeCode");
				status=true;
				
				
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
		
	}

	/**
	 * Splits TtlPcsQty into whole pallets of Uom4 pieces, then whole inners of Uom2 pieces, then
	 * loose pieces. Example: TtlPcsQty=250, Uom4=100, Uom2=12 gives PltQty=2 with 50 left over,
	 * InrQty=floor(50/12)=4 and PcsQty=50-48=2. In double arithmetic a Uom4 or Uom2 of 0 yields
	 * Infinity, or NaN when the dividend is also 0, instead of an exception.
	 */
	public Boolean recalculateqty(){
		PltQty= Math.floor(TtlPcsQty/Uom4);
		sisapcs = TtlPcsQty-(PltQty*Uom4);
		InrQty = Math.floor(sisapcs/Uom2);
		sisapcs=TtlPcsQty-(PltQty*Uom4)-(InrQty*Uom2);
		PcsQty = sisapcs;
		// Once the split is done, sisapcs is reset from the remainder to the full total.
		sisapcs=TtlPcsQty;
		return true;
	}
	
	/**
	 * Inverse of recalculateqty: with the example split 2, 4 and 2, it rebuilds 2*100+4*12+2=250.
	 */
	public Boolean reverse(){
		TtlPcsQty=(PltQty*Uom4)+(InrQty*Uom2)+PcsQty;
		sisapcs=TtlPcsQty;
		return true;
	}
	
	/**
	 * Same as reverse but for the base quantities, which have no pallet term, so Uom4 is not used.
	 */
	public Boolean reversebase(){
		BaseTtlPcsQty=(BaseInrQty*Uom2)+BasePcsQty;
		sisapcs=BaseTtlPcsQty;
		return true;
	}	
	
	/**
	 * Loads every detail row of document Key1 together with the rack type code and item
	 * description. Key1 is concatenated into the SQL as a number.
	 */
	public Boolean InitData(Integer Key1){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		
		try {
			
			sQuery = "Select sl.racktypecode,i.dscription,d.* from sr_soentrydetail2 d left outer join item i on i.itemcode=d.itemcode " +
					"left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno " +
					"where docentry="+Key1;
		
			if (sQuery.trim() != ""){
				rs=db.executeQuery(sQuery);
				if (rs!=null){
					// Each row overwrites the fields, so with several rows the object ends up
					// holding the last row returned.
					while (rs.next()){
						FillMe(rs);
					}
					// Reports true whenever a result set came back, even when it had no rows and
					// no field changed.
					status=true;
				}
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}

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

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getActive() {
		return Active;
	}

	public void setActive(String Active) {
		this.Active = Active;
	}

	/**
	 * Doubles backslashes and single quotes so a value can sit inside a quoted SQL literal, e.g.
	 * O'Brien becomes O''Brien. null passes through and is concatenated as the text null.
	 */
	private String esc(String s){
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Chooses the action from the state of this object: a lineNum of 0 inserts a new row,
	 * otherwise docEntry 3 deletes and docEntry 2 updates the row keyed by the parent's docEntry,
	 * the parent's lineNum as baseLine, and this lineNum. Any other docEntry value with a nonzero
	 * lineNum does nothing. Returns false in all cases.
	 */
	public Boolean update(sr_soentrydetail1 od) throws SQLException{
		System.out.println("docentry:"+docEntry);	
		if (this.lineNum == 0){
			// MAX without GROUP BY always returns one row; when no line exists yet, its NULL reads
			// as 0 through getInt, so the first line under a parent line is numbered 1.
			ResultSet rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_soentrydetail2` where docentry="+od.getDocEntry() + " and baseline="+od.getLineNum());
			if (rs.next()){
				this.lineNum = rs.getInt("linenum");
				this.lineNum++;
			}else{
				this.lineNum = 1;
			}
			
			// Rack, item, warehouse, line status and the unit factors come from the parent line,
			// while batch, expiry, Active and quantities come from this object. Every value,
			// numbers included, is written as a quoted literal, and doubles appear in
			// Double.toString form such as 250.0.
			String sQuery =
					"Insert into sr_soentrydetail2 " +
					"(docEntry,lineNum,RackNo,batchNo,expireDate,Active,baseLine,lineStatus,itemCode,TtlPcsQty," +
					"PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4)" +
					"values " +
					"('"+od.getDocEntry()+"',"+
					"'"+this.lineNum+"',"+
					"'"+esc(od.getRackNo())+"',"+
					"'"+esc(getBatchNo())+"',"+
					"'"+getExpireDate()+"',"+
					"'"+getActive()+"',"+
					"'"+od.getLineNum()+"',"+
					"'"+od.getLineStatus()+"',"+
					"'"+esc(od.getItemCode())+"',"+
					"'"+getTtlPcsQty()+"',"+
					"'"+getPltQty()+"',"+
					"'"+getInrQty()+"',"+
					"'"+getPcsQty()+"',"+
					"'"+od.getWhsCode()+"',"+
					"'"+getBaseInrQty()+"',"+
					"'"+getBasePcsQty()+"',"+
					"'"+getBaseTtlPcsQty()+"',"+
					"'"+od.getUom2()+"',"+
					"'"+od.getUom4()+"')";
			db.execute(sQuery);
		}else if (docEntry == 3){
			String sQuery =
				"delete from sr_soentrydetail2 " +
					" Where docEntry="+od.getDocEntry()+" and baseLine="+od.getLineNum()+" and lineNum="+this.lineNum+"";
			db.execute(sQuery);
		}else if (docEntry == 2){
			// Rewrites the same columns the insert sets, except the key columns docEntry, baseLine
			// and lineNum, which serve only to select the row.
			String sQuery =
					"Update sr_soentrydetail2 set RackNo='"+esc(od.getRackNo())+"',batchNo='"+esc(batchNo)+"',expireDate='"+expireDate+"',Active='"+Active+"',lineStatus='"+od.getLineStatus()+"',itemCode='"+esc(od.getItemCode())+"'," +
							"TtlPcsQty='"+TtlPcsQty+"',PltQty='"+PltQty+"',InrQty='"+InrQty+"',PcsQty='"+PcsQty+"',WhsCode='"+od.getWhsCode()+"'," +
							"BaseInrQty='"+getBaseInrQty()+"',BasePcsQty='"+getBasePcsQty()+"',BaseTtlPcsQty='"+getBaseTtlPcsQty()+"',Uom2='"+od.getUom2()+"'," +
							"Uom4='"+od.getUom4()+"' Where docEntry="+od.getDocEntry()+" and baseLine="+od.getLineNum()+" and lineNum="+this.lineNum+"";
			db.execute(sQuery);		
		}
		return false;
	}
	
}
