/*
 * Keeps one rack-level put-away line in sr_transindetail2, under a parent sr_transindetail1 line,
 * and adjusts the stock tables sr_itemlocate, sr_itembatchlist and sr_batchlist to match it.
 * update() is the entry point. It chooses insert, update or delete from lineNum and docEntry, and
 * every path first calls setbase() to load the item's unit sizes and seed the count of pieces
 * still to place (sisapcs). An insert without a rack walks the candidate racks from racklistcol.
 * setdetailbyrack() decides each rack's share and subtracts it from sisapcs, and what is left
 * spills into a virtual rack through one recursive call. Writes end with batch (and sometimes
 * rack) recalculation and a stored-procedure call keyed by warehouse and item.
 */
package torvirio.objectclasses.racking.sr_transinmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.listofrack.racklist;
import torvirio.objectclasses.racking.listofrack.racklistcol;
import torvirio.objectclasses.racking.sr_batchlist.sr_batchlist;
import torvirio.objectclasses.racking.sr_option;

public class sr_transindetail2 {

    /**
     * Besides the document key, update() reads this as its mode selector (3 deletes, 2 updates)
     * before deletedata and updatedata overwrite it with the parent line's doc entry.
     */
    private Integer docEntry = new Integer(0);
    /**
     * Zero marks a line not yet stored, and update() then inserts it; the insert paths replace it
     * with the document's highest existing linenum plus one.
     */
    private Integer lineNum = new Integer(0);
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
     * Total pieces on this line, and unlike the other quantities it has no default. It stays null
     * until it is set or loaded, and setbase, recalculateqty and reverse unbox it, so it must be
     * set before they run.
     */
    private Double TtlPcsQty;
    /**
     * PltQty, InrQty and PcsQty split TtlPcsQty into whole Uom4 groups, whole Uom2 groups and
     * loose pieces; recalculateqty and reverse convert between the two forms.
     */
    private Double PltQty = new Double(0);
    private Double InrQty = new Double(0);
    private Double PcsQty = new Double(0);
    private String whsCode;
    private Double BaseInrQty = new Double(0);
    private Double BasePcsQty = new Double(0);
    private Double BaseTtlPcsQty = new Double(0);
    private Integer objType = 27;
    private Double pickQty = new Double(0);
    private String backupSts = "N";
    private Integer letdownby = new Integer(0);
    private String receivedate = "0000-00-00";
    /**
     * Pieces still waiting for a rack. setbase seeds it with TtlPcsQty, and setdetailbyrack
     * subtracts each rack's allotment, which stops the distribution loop once it reaches zero.
     */
    private Double sisapcs = new Double(0);
    private Double EstInnerQty = new Double(0);
    private Double EstPcsQty = new Double(0);
    /**
     * The four unit sizes are read from the item table by setbase, which replaces a zero Uom1,
     * Uom2 or Uom4 with 1 and keeps Uom3 as read.
     */
    private Double Uom1 = new Double(0);
    private Double Uom2 = new Double(0);
    private Double Uom3 = new Double(0);
    private Double Uom4 = new Double(0);
    private String exRackNo = "";
    private String inRackNo = "";
    private String exRackTypeCode = "";
    private String inRackTypeCode = "";
    private Double RealQty = new Double(0);
    private String multiprod = "";
    private String allowpick = "";
    private Double ctrlpicking = new Double(0);
    private Double reorderqty = new Double(0);
    private String Permanent = "";
    private String virtual = "";
    private String dscription = "";
    private String RackTypeCode = "";
    /**
     * Divisor used by recalculaterack and recalculatebatch. setdetailbyrack picks it from the
     * rack's letdown setting and may switch it to Uom2.
     */
    private Double Uom = new Double(0);
    private String racked = "";
    private String allowput = "";
    /**
     * Counts calls to the insert paths on this object. The spill to a virtual rack after the rack
     * loop runs only while it is 1, so the recursive call, which raises it to 2, does not spill
     * again from that point.
     */
    private Integer noloop = new Integer(0);
    /**
     * Selects which SQL variant the two recalculation methods use; only the false variant also
     * stamps LastInDate.
     */
    private Boolean foradjustment = false;
    private String catgrycode = "";
    private String GrpCatgryCode = "";
    private Integer PathNo = new Integer(0);
    private Integer Priority = new Integer(0);
    /**
     * Running total of RealQty, increased once for every rack row written by the insert paths.
     */
    Double ttlqty = new Double(0);
    /**
     * Connection fetched from the application settings when the object is built; every query in
     * this class goes through it.
     */
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();
    /**
     * Set to 1 only by Insert(); the methods that declare a local Boolean named status hide this
     * field.
     */
    Integer status = 0;
    
    public Double getTtlqty() {
        return ttlqty;
    }

    public void setTtlqty(Double ttlqty) {
        this.ttlqty = ttlqty;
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
     * Copies the current row's columns into the fields and returns true only if every read
     * succeeds. A failing column read leaves the earlier fields already overwritten. Base type,
     * base entry and the Uom fields are not read here, and for SQL NULL, JDBC's getInt and
     * getDouble give 0.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            docEntry = rs.getInt("docEntry");
            lineNum = rs.getInt("lineNum");
            RackNo = rs.getString("RackNo");
            batchNo = rs.getString("batchNo");
            expireDate = rs.getString("expireDate");
            Active = rs.getString("Active");
            baseLine = rs.getInt("baseLine");
            lineStatus = rs.getString("lineStatus");
            itemCode = rs.getString("itemCode");
            TtlPcsQty = rs.getDouble("TtlPcsQty");
            PltQty = rs.getDouble("PltQty");
            InrQty = rs.getDouble("InrQty");
            PcsQty = rs.getDouble("PcsQty");
            whsCode = rs.getString("whsCode");
            BaseInrQty = rs.getDouble("BaseInrQty");
            BasePcsQty = rs.getDouble("BasePcsQty");
            BaseTtlPcsQty = rs.getDouble("BaseTtlPcsQty");
            dscription = rs.getString("dscription");
            RackTypeCode = rs.getString("RackTypeCode");
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Splits TtlPcsQty into pallets, inners and loose pieces. Example: 250 pieces with Uom4 100
     * and Uom2 12 gives PltQty 2, leaves 50, InrQty 4 and PcsQty 50-48=2, and sisapcs then goes
     * back to 250. Call it after setbase has replaced zero sizes with 1, because with the default
     * 0 sizes the double division gives Infinity or NaN.
     */
    public Boolean recalculateqty() {
        PltQty = Math.floor(TtlPcsQty / Uom4);
        sisapcs = TtlPcsQty - (PltQty * Uom4);
        InrQty = Math.floor(sisapcs / Uom2);
        sisapcs = TtlPcsQty - (PltQty * Uom4) - (InrQty * Uom2);
        PcsQty = sisapcs;
        sisapcs = TtlPcsQty;
        return true;
    }

    /**
     * Inverse of recalculateqty: 2 pallets of 100, 4 inners of 12 and 2 pieces rebuild TtlPcsQty
     * as 250, and sisapcs is reset to that total.
     */
    public Boolean reverse() {
        TtlPcsQty = (PltQty * Uom4) + (InrQty * Uom2) + PcsQty;
        sisapcs = TtlPcsQty;
        return true;
    }

    /**
     * Loads the stored line with this document, parent line and line number into this object. The
     * joins add the item description and the rack type code of the line's warehouse and rack. Only
     * the first row in expiry-date order is used, and the result is false when no row matches or
     * the query throws.
     */
    public Boolean InitData(Integer docentry, Integer baseline, Integer linenum) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select sl.racktypecode,i.dscription,d.* "
                    + "from `sr_transindetail2` d "
                    + "left outer join item i on d.itemcode=i.itemcode "
                    + "left outer join sr_locate sl on sl.whscode=d.whscode and sl.rackno=d.rackno "
                    + "where docentry=" + docentry + " and baseline=" + baseline + " and linenum=" + linenum + " order by expiredate";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null && rs.next()) {
                    if (FillMe(rs)) {
                        status = true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Marks the status field and returns true; no row is written here.
     */
    public Boolean Insert() {
        status = 1;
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
     * Entry point for saving this line against its parent od. When the expiry date, in MySQL form,
     * equals the configured default expiry and the batch number is not the configured default
     * batch, the expiry becomes the current date. The line is then routed to insert, delete or
     * update.
     */
    public Boolean update(sr_transindetail1 od) throws SQLException {
        System.out.println("docentry:" + docEntry);
        sr_option so = new sr_option();
        so.initdata("");
        if (m.getMySQLDateFormate(expireDate).equalsIgnoreCase(so.getExpireDateDefault())) {
            if(!batchNo.equalsIgnoreCase(so.getBatchnoDefault()))
                expireDate = m.getCurrentDate();
        }
        
        // A line number of 0 always means insert. Otherwise docEntry 3 deletes and 2 updates, and
        // any other value returns false without touching the database.
        if (lineNum == 0) {
            return insertdata(od);
        } else if (docEntry == 3) {
            return deletedata(od);
        } else if (docEntry == 2) {
            return updatedata(od);
        } else {
            return false;
        }

    }
    
    /**
     * Removes this line and takes its pieces back out of stock. obj holds the stored row, so the
     * subtraction uses the recorded quantity rather than any edited value on this object. The
     * lookup uses this object's baseLine, but the delete filters on od's line number as baseLine,
     * so the caller must keep the two equal.
     */
    private Boolean deletedata(sr_transindetail1 od) throws SQLException {
        sr_transindetail2 obj = new sr_transindetail2();
        String sQuery = "";
        docEntry = od.getDocEntry();
        if (obj.InitData(docEntry,baseLine, lineNum)) {
            // setbase reloads unit sizes and the split quantities for this object before od's
            // divisor is chosen.
            if (setbase()) {
                // od's divisor follows its letdown setting: 1 takes Uom4, 2 takes Uom2, and
                // anything else takes 1.
                if (od.getLetdownby().equals(1)) {
                    od.setUom(od.getUom4());
                } else if (od.getLetdownby().equals(2)) {
                    od.setUom(od.getUom2());
                } else {
                    od.setUom(new Double(1));
                }
                
                od.recalculateqty();
                
                //update sr_itembatchlist
                sQuery = "Update sr_itembatchlist set piecesamt=piecesamt-" + obj.getTtlPcsQty() + ",LastInDate=date(now()) where whscode='" + obj.getWhsCode() + "' and rackno='" + obj.getRackNo() + "' and itemcode='" + obj.getItemCode() + "' and batchno='" + obj.getBatchNo()+ "'";
                db.execute(sQuery);
                //update sr_batchlist
                recalculatebatch();

                sQuery = "delete from sr_transindetail2 "
                        + " Where docEntry=" + od.getDocEntry() + " and baseLine=" + od.getLineNum() + " and lineNum=" + lineNum + "";
                db.execute(sQuery);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * Replaces a stored line. The stored quantity is subtracted from sr_itembatchlist first, and
     * the row is then rewritten. The new quantity is added back last, so a changed rack or batch
     * moves pieces from the old row to the new one. Only sr_itembatchlist and sr_batchlist are
     * adjusted, not sr_itemlocate.
     */
    private Boolean updatedata(sr_transindetail1 od) throws SQLException {
        sr_transindetail2 obj = new sr_transindetail2();
        String sQuery = "";
        docEntry = od.getDocEntry();
        if (obj.InitData(docEntry,baseLine, lineNum)) {
            if (setbase()) {
                if (od.getLetdownby().equals(1)) {
                    od.setUom(od.getUom4());
                } else if (od.getLetdownby().equals(2)) {
                    od.setUom(od.getUom2());
                } else {
                    od.setUom(new Double(1));
                }
                
                // Dates containing a slash are converted to MySQL form before they are placed in
                // the SQL below.
                if (expireDate.contains("/")) {
                    expireDate = m.getMySQLDateFormate(expireDate);
                }
                
                od.recalculateqty();
                
                //update sr_itembatchlist
                sQuery = "Update sr_itembatchlist set piecesamt=piecesamt-" + obj.getTtlPcsQty() + ",LastInDate=date(now()) where whscode='" + obj.getWhsCode() + "' and rackno='" + obj.getRackNo() + "' and itemcode='" + obj.getItemCode() + "' and batchno='" + obj.getBatchNo() + "'";
                db.execute(sQuery);
                //update sr_batchlist
                recalculatebatch();
                
                // Creates a zero-count master row when this item and batch are not yet listed. The
                // roll-up in recalculatebatch only updates existing sr_batchlist rows, so without
                // this row the totals would have nowhere to go.
                sr_batchlist sb = new sr_batchlist();
                if(!sb.InitData(itemCode, batchNo)){
                    sQuery = "INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                            + " VALUES('" + sqlText(batchNo) + "', '" + expireDate + "', 'Y', '', '" + sqlText(itemCode) + "', 0, 0, 0, now(), 'auto')";
                    db.execute(sQuery);
                }
                
                // The rewrite takes rack, status, item, warehouse, base quantities and unit sizes
                // from od, and batch, expiry, Active and the piece split from this object.
                sQuery = "Update sr_transindetail2 set RackNo='" + od.getRackNo() + "',batchNo='" + batchNo + "',expireDate='" + expireDate + "',Active='" + Active + "',lineStatus='" + od.getLineStatus() + "',itemCode='" + od.getItemCode() + "',TtlPcsQty='" + TtlPcsQty + "',PltQty='" + PltQty + "',InrQty='" + InrQty + "',PcsQty='" + PcsQty + "',WhsCode='" + od.getWhsCode() + "',BaseInrQty='" + od.getBaseInrQty() + "',BasePcsQty='" + od.getBasePcsQty() + "',BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "',Uom2='" + od.getUom2() + "',Uom4='" + od.getUom4() + "' "
                        + "Where docEntry=" + od.getDocEntry() + " and baseLine=" + od.getLineNum() + " and lineNum=" + lineNum + "";
                db.execute(sQuery);

                // isBatchExists checks this object's warehouse, rack, item and batch. If that row
                // exists the new pieces are added to it; otherwise a row is created holding
                // exactly TtlPcsQty.
                if (!isBatchExists()) { 
                    sQuery = "insert into sr_itembatchlist (RackNo,WhsCode,ItemCode,BatchNo,expireDate,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + getRackNo() + "','" + od.getWhsCode() + "','" + od.getItemCode() + "','" + batchNo + "','" + expireDate + "','" + TtlPcsQty + "',date(now()),now(),'test')";
                    db.execute(sQuery);
                } else {
                    sQuery = "Update sr_itembatchlist set piecesamt=piecesamt+" + getTtlPcsQty() + ",LastInDate=date(now()) where whscode='" + getWhsCode() + "' and rackno='" + getRackNo() + "' and itemcode='" + getItemCode() + "' and batchno='" + batchNo + "'";
                    db.execute(sQuery);
                }
                
                // Runs a second time so the counts reflect the newly added pieces, not just the
                // subtraction done earlier.
                recalculatebatch();
                db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * A rack given on od takes the single-rack path. Otherwise pieces are spread over candidate
     * racks. od.getRackNo() must not be null, since it is trimmed before the check.
     */
    private Boolean insertdata(sr_transindetail1 od) throws SQLException {
        if (!od.getRackNo().trim().equalsIgnoreCase("")) {
            return insertdatawithrack(od);
        } else {
            Boolean status = false;
            ResultSet rs = null;
            ResultSet rsrack = null;
            Integer maxlinenum = 0;
            // Header values are copied from od, but TtlPcsQty is not. This object must already
            // hold the pieces to place, because setbase seeds sisapcs from it.
            setNoloop(getNoloop() + 1);
            docEntry = od.getDocEntry();
            baseLine = od.getLineNum();
            lineStatus = od.getLineStatus();
            itemCode = od.getItemCode();
            whsCode = od.getWhsCode();
            BaseInrQty = od.getBaseInrQty();
            BasePcsQty = od.getBasePcsQty();
            BaseTtlPcsQty = od.getBaseTtlPcsQty();
            Uom2 = od.getUom2();
            Uom4 = od.getUom4();
            receivedate = od.getReceivedate();
            allowput = od.getAllowput();
            virtual = od.getVirtual();
            if (setbase()) {
                racklistcol orack = new racklistcol();
                // racklistcol receives the connection and this line and fills itself with
                // candidate racks. A false result sends everything straight to a virtual rack in
                // the else branch.
                if (orack.InitDataIn(db, this)) {
                    Integer irow = new Integer(0);
                    irow = 0;
                    // distribute the remaining pieces over the candidate racks
                    while (irow < orack.size() && getSisapcs() > 0) {
                        // On success setdetailbyrack has rewritten this object for the rack:
                        // TtlPcsQty becomes the rack's share, the split quantities and RackNo are
                        // set, and sisapcs is reduced.
                        Boolean bcontinue = setdetailbyrack(orack.get(irow));
                        if (bcontinue) {
                            if (od.getTtlPcsQty() > 0) {
                                // The next line number is the parent line's highest linenum plus
                                // one. max() over no rows still returns one row holding NULL,
                                // which getInt reads as 0, so the first line becomes 1.
                                rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail2` where docentry=" + od.getDocEntry() + " and baseline=" + od.getLineNum());
                                if (rs.next()) {
                                    this.lineNum = rs.getInt("linenum");
                                    lineNum++;
                                } else {
                                    this.lineNum = 1;
                                }
                                // insertdetail1 may append a new parent line for this rack and
                                // renumber od, and the insert below then uses od's new line number
                                // as baseLine.
                                this.insertdetail1(od);
                                String sQuery = "";

                                // A missing expiry takes the configured default expiry together
                                // with the configured default batch number.
                                if(expireDate == null){
                                    sr_option o = new sr_option();
                                    if(o.initdata("")){
                                        expireDate = o.getExpireDateDefault();
                                        batchNo = o.getBatchnoDefault();
                                    }
                                }
                                
                                if (expireDate.contains("/")) {
                                    expireDate = m.getMySQLDateFormate(expireDate);
                                }
                                
                                sr_batchlist sb = new sr_batchlist();
                                if(!sb.InitData(itemCode, batchNo)){
                                    sQuery = "INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                                            + " VALUES('" + sqlText(batchNo) + "', '" + expireDate + "', 'Y', '', '" + sqlText(itemCode) + "', 0, 0, 0, now(), 'auto')";
                                    db.execute(sQuery);
                                }
                                
                                // Writes the line only if no row with this document, parent line
                                // and line number exists, so a repeat of the same key is skipped.
                                sr_transindetail2 objcheck = new sr_transindetail2();
                                if(!objcheck.InitData(od.getDocEntry(), od.getLineNum(), this.lineNum)){
                                    sQuery = "Insert into sr_transindetail2 (docEntry,lineNum,RackNo,batchNo,expireDate,Active,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4,receivedate)"
                                            + "values ('" + od.getDocEntry() + "','" + this.lineNum + "','" + getRackNo() + "','" + getBatchNo() + "','" + getExpireDate() + "','" + getActive() + "','" + od.getLineNum() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + getTtlPcsQty() + "','" + getPltQty() + "','" + getInrQty() + "','" + getPcsQty() + "','" + od.getWhsCode() + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getReceivedate() + "')";

                                    db.execute(sQuery);
                                }
                                
                                // The racked flag on the rack list entry decides whether the item
                                // gets a new rack balance row or an increment. Setting it to Y
                                // makes any later pass over the same entry increment instead of
                                // inserting again.
                                if (!orack.get(irow).getRacked().equalsIgnoreCase("Y")) {
                                    sQuery = "insert into sr_itemlocate (RackNo,WhsCode,ItemCode,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + getRackNo() + "','" + od.getWhsCode() + "','" + od.getItemCode() + "','" + getTtlPcsQty() + "',date(now()),now(),'test')";
                                    db.execute(sQuery);
                                    orack.get(irow).setRacked("Y");
                                } else {
                                    sQuery = "Update sr_itemlocate set piecesamt=piecesamt+" + getTtlPcsQty() + " where whscode='" + getWhsCode() + "' and rackno='" + getRackNo() + "' and itemcode='" + getItemCode() + "'";
                                    db.execute(sQuery);
                                }
                                // The batch-in-rack balance follows the same insert-or-add rule,
                                // keyed by this object's warehouse, rack, item and batch.
                                if (!isBatchExists()) {
                                    sQuery = "insert into sr_itembatchlist (RackNo,WhsCode,ItemCode,BatchNo,expireDate,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + getRackNo() + "','" + od.getWhsCode() + "','" + od.getItemCode() + "','" + batchNo + "','" + expireDate + "','" + TtlPcsQty + "',date(now()),now(),'test')";
                                    db.execute(sQuery);
                                    orack.get(irow).setRacked("Y");
                                } else {
                                    sQuery = "Update sr_itembatchlist set piecesamt=piecesamt+" + getTtlPcsQty() + ",LastInDate=date(now()) where whscode='" + getWhsCode() + "' and rackno='" + getRackNo() + "' and itemcode='" + getItemCode() + "' and batchno='" + batchNo + "'";
                                    db.execute(sQuery);
                                }

                                ttlqty += getRealQty();
                                // Recounts inners and pieces for the rack and the batch using the
                                // divisor chosen in setdetailbyrack.
                                recalculaterack();
                                recalculatebatch();
                                status = true;
                                // Lowers od's remaining pieces by this rack's share and mirrors
                                // the result into od.TtlPcsQty. The >0 check in the next pass and
                                // the spill below both read that value.
                                od.setSisapcs(od.getSisapcs() - TtlPcsQty);
                                od.setTtlPcsQty(od.getSisapcs());
                                od.setNoloop(noloop);
                                db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
                            }
                        }
                        irow++;
                    }
                    // leftover pieces on the first pass go to a virtual rack
                    if (od.getSisapcs() > 0 && noloop.equals(1)) {
                        // A leftover smaller than one inner (Uom2) sets od's rack type code to
                        // "03" before the spill.
                        if (od.getSisapcs() < od.getUom2()) {
                            od.setInRackTypeCode("03");
                        }
                        // Clearing the rack on both objects makes the recursive call take the
                        // auto-distribution path. The call runs on this same object, so noloop
                        // becomes 2 and that call does not spill again. Its result replaces
                        // status.
                        od.setRackNo("");
                        this.setRackNo("");
                        this.setTtlPcsQty(sisapcs);
                        od.setVirtual("Y");
                        od.setTtlPcsQty(od.getSisapcs());
                        status = this.insertdata(od);
                    }
                } else {
                    // With no candidate racks, the whole remainder goes straight to the
                    // virtual-rack retry. This branch has no noloop check.
                    if (od.getSisapcs() < od.getUom2()) {
                        od.setInRackTypeCode("03");
                    }
                    od.setRackNo("");
                    od.setVirtual("Y");
                    od.setTtlPcsQty(od.getSisapcs());
                    status = this.insertdata(od);
                }
            }
            // True when at least one rack row was written in this call, unless a recursive call's
            // result has replaced it.
            return status;
        }
    }
    
    /**
     * Places all of this line's pieces in the rack named on od, without the capacity split that
     * setdetailbyrack does. TtlPcsQty and the split quantities are written as this object holds
     * them. The method expects a non-null expiry, because unlike the auto path it has no default.
     * It adjusts sr_itembatchlist and sr_batchlist, not sr_itemlocate.
     */
    private Boolean insertdatawithrack(sr_transindetail1 od) throws SQLException {
        Boolean status = false;
        ResultSet rs = null;
        ResultSet rsrack = null;
        Integer maxlinenum = 0;
        setNoloop(getNoloop() + 1);
        RackNo = od.getRackNo();
        docEntry = od.getDocEntry();
        baseLine = od.getLineNum();
        lineStatus = od.getLineStatus();
        itemCode = od.getItemCode();
        whsCode = od.getWhsCode();
        BaseInrQty = od.getBaseInrQty();
        BasePcsQty = od.getBasePcsQty();
        BaseTtlPcsQty = od.getBaseTtlPcsQty();
        Uom2 = od.getUom2();
        Uom4 = od.getUom4();
        receivedate = od.getReceivedate();
        allowput = od.getAllowput();
        virtual = od.getVirtual();
        if (setbase()) {
            racklistcol orack = new racklistcol();
            // Proceeds only when racklistcol loads entries for the given rack; otherwise nothing
            // is written and the result is false.
            if (orack.InitDataInWithRack(db, this)) {
                Integer irow = new Integer(0);
                rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail2` where docentry=" + od.getDocEntry() + " and baseline=" + od.getLineNum());
                if (rs.next()) {
                    this.lineNum = rs.getInt("linenum");
                    lineNum++;
                } else {
                    this.lineNum = 1;
                }
                
                String sQuery = "";

                if (expireDate.contains("/")) {
                    expireDate = m.getMySQLDateFormate(expireDate);
                }
                
                sr_batchlist sb = new sr_batchlist();
                if(!sb.InitData(itemCode, batchNo)){
                    sQuery = "INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                            + " VALUES('" + sqlText(batchNo) + "', '" + expireDate + "', 'Y', '', '" + sqlText(itemCode) + "', 0, 0, 0, now(), 'auto')";
                    db.execute(sQuery);
                }
                
                sQuery = "Insert into sr_transindetail2 (docEntry,lineNum,RackNo,batchNo,expireDate,Active,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4,receivedate)"
                        + "values ('" + od.getDocEntry() + "','" + this.lineNum + "','" + sqlText(getRackNo()) + "','" + getBatchNo() + "','" + getExpireDate() + "','" + getActive() + "','" + od.getLineNum() + "','" + od.getLineStatus() + "','" + sqlText(od.getItemCode()) + "','" + getTtlPcsQty() + "','" + getPltQty() + "','" + getInrQty() + "','" + getPcsQty() + "','" + sqlText(od.getWhsCode()) + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getReceivedate() + "')";

                db.execute(sQuery);

                if (!isBatchExists()) {
                    // This insert leaves the expireDate column out, unlike the auto path. The
                    // first rack list entry (index 0) is marked as racked.
                    sQuery = "insert into sr_itembatchlist (RackNo,WhsCode,ItemCode,BatchNo,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + sqlText(getRackNo()) + "','" + sqlText(od.getWhsCode()) + "','" + sqlText(od.getItemCode()) + "','" + sqlText(batchNo) + "','" + TtlPcsQty + "',date(now()),now(),'test')";
                    db.execute(sQuery);
                    orack.get(irow).setRacked("Y");
                } else {
                    sQuery = "Update sr_itembatchlist set piecesamt=piecesamt+" + getTtlPcsQty() + ",LastInDate=date(now()) where whscode='" + sqlText(getWhsCode()) + "' and rackno='" + sqlText(getRackNo()) + "' and itemcode='" + sqlText(getItemCode()) + "' and batchno='" + sqlText(batchNo) + "'";
                    db.execute(sQuery);
                }

                ttlqty += getRealQty();
                recalculatebatch();
                status = true;
                db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + sqlText(od.getWhsCode()) + "','" + sqlText(od.getItemCode()) + "')");
            }
        }

        return status;
    }

    /**
     * Uses a parameterized query on this object's warehouse, rack, item and batch, and returns
     * true when any matching row exists.
     */
    private Boolean isBatchExists() throws SQLException { 
        String squery = "Select 1 from sr_itembatchlist where whscode=? and rackno=? and itemcode=? and batchno=?";
        ResultSet rs = db.executeQuery(squery, whsCode, RackNo, itemCode, batchNo);
        if(rs.next())
            return true;
        else
            return false;
    }
    
    /**
     * Doubles backslashes, then single quotes, so a value stays one string literal inside quotes.
     * For example, A'B\C becomes A''B\\C. A null input returns null, which string concatenation
     * writes as the text null.
     */
    private static String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Looks up a parent line with od's document, od's line number and this object's current rack.
     */
    private Boolean isdetail1exists(sr_transindetail1 od){
        sr_transindetail1 e = new sr_transindetail1();
        if (e.InitData(od.getDocEntry(), od.getLineNum(), this.getRackNo())) {
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Makes sure the parent table has a line for this rack. When none exists, a line is appended
     * at the document's highest linenum plus one, counted across the whole document, and od is
     * renumbered to it. That line is written with this object's quantities, and the source
     * document line is then closed through updaterefftrans.
     */
    private Boolean insertdetail1(sr_transindetail1 od) throws SQLException{
        if (!isdetail1exists(od)) {
            ResultSet rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail1` where docentry=" + this.docEntry + "");
            Integer iLinenum = new Integer(0);
            if (rs.next()) {
                iLinenum = rs.getInt("linenum");
                iLinenum++;
            } else {
                iLinenum = 1;
            }
            od.setLineNum(iLinenum);
            String sQuery = "Insert into sr_transindetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4,letdownby,receivedate)"
                    + "values ('" + od.getDocEntry() + "','" + od.getLineNum() + "','" + getRackNo() + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + getTtlPcsQty() + "','" + getPltQty() + "','" + getInrQty() + "','" + getPcsQty() + "','" + od.getWhsCode() + "','" + getBaseInrQty() + "','" + getBasePcsQty() + "','" + getBaseTtlPcsQty() + "','" + getUom2() + "','" + getUom4() + "','" + getLetdownby() + "','" + getReceivedate() + "')";
            db.execute(sQuery);

            this.updaterefftrans(od);
        } else {
            // Otherwise the pieces are added to the existing parent line and its split is
            // recomputed in SQL. The three updates must run in this order, because InrQty uses the
            // new PltQty and PcsQty uses both. Example: 250 pieces with uom4 100 and uom2 12 gives
            // 2, 4 and 2.
            String squery = "update sr_transindetail1 set TtlPcsQty=TtlPcsQty+" + this.TtlPcsQty + " where docentry=" + od.getDocEntry() + " and linenum=" + od.getLineNum();
            db.execute(squery);
            squery = "update sr_transindetail1 set PltQty=floor(TtlPcsQty/uom4) where docentry=" + od.getDocEntry() + " and linenum=" + od.getLineNum();
            db.execute(squery);
            squery = "update sr_transindetail1 set InrQty=floor((TtlPcsQty-(PltQty*uom4))/uom2) where docentry=" + od.getDocEntry() + " and linenum=" + od.getLineNum();
            db.execute(squery);
            squery = "update sr_transindetail1 set PcsQty=TtlPcsQty-(PltQty*uom4)-(InrQty*uom2) where docentry=" + od.getDocEntry() + " and linenum=" + od.getLineNum();
            db.execute(squery);
        }
        
        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
        return true;
    }
    
    // closes the rack status of the source document line
    private Boolean updaterefftrans(sr_transindetail1 od) throws SQLException {
        String sQuery = "";
        Boolean result = false;
        String table = "";
        // The base type chooses the source table prefix for the detail and header names built
        // below; any other base type leaves the prefix empty, and nothing is updated.
        switch (od.getBaseType()) {
            case 36:
                table = "goodsreceipt";
                break;
            case 34:
                table = "goodstransfer";
                break;
            case 29:
                table = "return";
                break;
            case 32:
                table = "purchasereceive";
                break;
            default:
                break;
        }

        if (table != "") {
            // Marks the source line's rack status closed with no open quantity.
            sQuery = "update " + table + "detail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
            db.execute(sQuery);

            // Closes the source header only when none of its detail lines still has an open rack
            // status.
            sQuery = "Update `" + table + "` set rackSts='C' where docentry=" + od.getBaseEntry() + " and not exists (select * from " + table + "detail1 where docentry=" + table + ".docentry and racklinests='O')";
            db.execute(sQuery);
        }
        return result;
    }
    
    /**
     * Recounts this item's balance in this rack with divisor Uom. Example: piecesamt 50 and Uom 12
     * give innercount 4 and pieces 2. When piecesamt is below Uom, innercount becomes 0 and pieces
     * keeps its old value. When Uom is 0, innercount is 0 and pieces becomes piecesamt. The join
     * with item limits the update to items that exist there.
     */
    private Boolean recalculaterack() throws SQLException {
        Boolean status = false;
        String sQuery = "";
        if (!getForadjustment()) {
            sQuery = "update sr_itemlocate , item set "
                    + " LastInDate=now()"
                    + ",innercount= " +
                    " case when " + Uom + "<=piecesamt then case when " + Uom + ">0 then floor(piecesamt/" + Uom + ") else 0 end else 0 end,  "
                    + " pieces=case when " + Uom + "<=piecesamt then case when " + Uom + ">0 then piecesamt-(floor(piecesamt/" + Uom + ")*" + Uom + ") else piecesamt end else pieces end  "
                    + " where sr_itemlocate.itemcode=item.itemcode and whscode='" + whsCode + "' and rackno='" + RackNo + "' and sr_itemlocate.itemcode='" + itemCode + "'";
        } else {
            sQuery = "update sr_itemlocate , item set"
                    + " innercount= " +
                    " case when " + this.getUom() + "<=piecesamt then case when " + this.getUom() + ">0 then floor(piecesamt/" + this.getUom() + ") else 0 end else 0 end,  "
                    + " pieces=case when " + this.getUom() + "<=piecesamt then case when " + this.getUom() + ">0 then piecesamt-(floor(piecesamt/" + this.getUom() + ")*" + this.getUom() + ") else piecesamt end else pieces end  "
                    + " where sr_itemlocate.itemcode=item.itemcode and whscode='" + whsCode + "' and rackno='" + RackNo + "' and sr_itemlocate.itemcode='" + itemCode + "'";
        }
        db.execute(sQuery);
        // Rebuilds the rack's total inner count from every item in it. Each item's pieces are
        // divided by the unit its rack letdown selects: 1 uses uom4, 2 uses uom2, anything else
        // uses 1. Any loose remainder counts as one more inner. Example: 3 whole inners plus 5
        // loose pieces give 4, and 0 inners with 5 loose pieces give 1.
        sQuery = "update sr_locate "
                + "set innercount= (select case when innercount=0 "
                + "then "
                + "         case when piecesamt>0 then 1 else 0 end "
                + " else "
                + "         case when piecesamt>0 then innercount+1 else innercount end "
                + "end as innercount from ("
                + " select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, sum(piecesamt-"
                + " (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *"
                + "case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt"
                + " from sr_itemlocate sil"
                + " inner join sr_locate l"
                + " on sil.whscode=l.whscode and sil.rackno=l.rackno"
                + " inner join item i"
                + " on i.itemcode=sil.itemcode"
                + " where sil.whscode='" + whsCode + "' and sil.rackno='" + RackNo + "'"
                + " ) as x) "
                + " where whscode='" + whsCode + "' and rackno='" + RackNo + "'";
        db.execute(sQuery);

        return true;
    }
    
    /**
     * Same recount for the batch-in-rack row of this warehouse, rack, item and batch. Here
     * piecesamt below Uom makes pieces equal piecesamt rather than keeping the old value. After
     * the recount, the batch totals across all racks are copied into sr_batchlist.
     */
    private Boolean recalculatebatch() throws SQLException {
        Boolean status = false;
        String sQuery = "";
        if (!getForadjustment()) {
            sQuery = "update sr_itembatchlist , item set "
                    + " LastInDate=now()"
                    + ",innercount= " +
                    " case when " + Uom + "<=piecesamt then case when " + Uom + ">0 then floor(piecesamt/" + Uom + ") else 0 end else 0 end,  "
                    + " pieces=case when " + Uom + "<=piecesamt then case when " + Uom + ">0 then piecesamt-(floor(piecesamt/" + Uom + ")*" + Uom + ") else piecesamt end else piecesamt end  "
                    + " where sr_itembatchlist.itemcode=item.itemcode and whscode='" + sqlText(whsCode) + "' and rackno='" + sqlText(RackNo) + "' and sr_itembatchlist.itemcode='" + sqlText(itemCode) + "' and sr_itembatchlist.batchno='" + sqlText(batchNo) + "'";
        } else {
            sQuery = "update sr_itembatchlist , item set"
                    + " innercount= " +
                    " case when " + this.getUom() + "<=piecesamt then case when " + this.getUom() + ">0 then floor(piecesamt/" + this.getUom() + ") else 0 end else 0 end,  "
                    + " pieces=case when " + this.getUom() + "<=piecesamt then case when " + this.getUom() + ">0 then piecesamt-(floor(piecesamt/" + this.getUom() + ")*" + this.getUom() + ") else piecesamt end else piecesamt end  "
                    + " where sr_itembatchlist.itemcode=item.itemcode and whscode='" + sqlText(whsCode) + "' and rackno='" + sqlText(RackNo) + "' and sr_itembatchlist.itemcode='" + sqlText(itemCode) + "' and sr_itembatchlist.batchno='" + sqlText(batchNo) + "'";
        }
        db.execute(sQuery);
         // Recomputes this batch row's inner count from its own pieces with the letdown-based
         // unit, counting a loose remainder as one more inner, as done for racks above.
         sQuery = "update sr_itembatchlist "
                + "set innercount= (select case when innercount=0 "
                + "then "
                + "         case when piecesamt>0 then 1 else 0 end "
                + " else "
                + "         case when piecesamt>0 then innercount+1 else innercount end "
                + "end as innercount from ("
                + " select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, sum(piecesamt-"
                + " (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *"
                + "case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt"
                + " from sr_itembatchlist sil"
                + " inner join sr_locate l"
                + " on sil.whscode=l.whscode and sil.rackno=l.rackno"
                + " inner join item i"
                + " on i.itemcode=sil.itemcode"
                + " where sil.whscode='" + sqlText(whsCode) + "' and sil.rackno='" + sqlText(RackNo) + "' and sil.batchno='" + sqlText(batchNo) + "' and sil.itemcode='" + sqlText(itemCode) + "'"
                + ") as x) "
                + " where whscode='" + sqlText(whsCode)+ "' and rackno='" + sqlText(RackNo) + "' and " +
                "batchno='" + sqlText(batchNo) + "' and itemcode='" + sqlText(itemCode) + "'";
        db.execute(sQuery);
        // Copies the sums over every rack for this item and batch into the master row. For
        // example, two racks holding 30 and 20 pieces give PiecesAmt 50. An item and batch with no
        // master row is left without one.
        sQuery = "update sr_batchlist,("
                + " select itemcode, batchno, sum(InnerCount) as InnerCount, sum(Pieces) as Pieces, sum(PiecesAmt) as PiecesAmt"
                + " from sr_itembatchlist"
                + " where itemcode='" + itemCode + "' and batchno='" + batchNo + "'"
                + " group by  itemcode,batchno) as x"
                + " set sr_batchlist.InnerCount=x.InnerCount, sr_batchlist.Pieces=x.Pieces, sr_batchlist.PiecesAmt=x.PiecesAmt "
                + "where  sr_batchlist.itemcode=x.itemcode and sr_batchlist.batchno=x.batchno";
        db.execute(sQuery);
        
        return true;
    }
    
    /**
     * Reads the item's category, group category, path and priority through the preference's
     * optional code. When several rows match, the last row read wins; when none match, the earlier
     * values (empty strings and 0 by default) stay.
     */
    private void setGroupingInfo() throws SQLException {
        String result = "";
        ResultSet rs = null;
        String squery = "select sr_groupcategory.GrpCatgryCode,sr_groupcategorydetail.catgrycode,sr_category.PathNo,sr_category.priority"
                + " from preference "
                + " left join itemoptdetail1 on itemoptdetail1.optionalCode=preference.sr_optionalCode  and itemoptdetail1.ownercode='" + this.itemCode + "'"
                + " inner join sr_categorydetail on sr_categorydetail.OptionalCode=itemoptdetail1.optionalCode and sr_categorydetail.OptDtlCode=itemoptdetail1.optDtlCode"
                + " inner join sr_category on sr_category.DocEntry=sr_categorydetail.DocEntry"
                + " inner join sr_groupcategorydetail on sr_groupcategorydetail.CatgryCode=sr_category.CatgryCode"
                + " inner join sr_groupcategory on sr_groupcategory.docentry=sr_groupcategorydetail.DocEntry";
        rs = db.executeQuery(squery);
        while (rs.next()) {
            this.setCatgrycode(rs.getString("catgrycode"));
            this.setGrpCatgryCode(rs.getString("GrpCatgryCode"));
            this.setPathNo(rs.getInt("PathNo"));
            this.setPriority(rs.getInt("Priority"));
        }
    }
    
    /**
     * Loads the item's unit sizes and derives the base and estimated splits from them. Zero Uom1,
     * Uom2 and Uom4 become 1 so the divisions here and later stay finite. The grouping info is
     * loaded before the sizes are stored. The method ends by seeding sisapcs with TtlPcsQty, so
     * TtlPcsQty must not be null.
     */
    private boolean setbase() throws SQLException {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "select Uom1,Uom2,Uom3,Uom4 from item where itemcode='" + itemCode + "'";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            Double Uom1 = rs.getDouble("Uom1");
            Double Uom2 = rs.getDouble("Uom2");
            Double Uom3 = rs.getDouble("Uom3");
            Double Uom4 = rs.getDouble("Uom4");
            setGroupingInfo();
            if (Uom1 == 0) {
                Uom1 = new Double(1);
            }
            if (Uom2 == 0) {
                Uom2 = new Double(1);
            }
            if (Uom4 == 0) {
                Uom4 = new Double(1);
            }
            this.setUom1(Uom1);
            this.setUom2(Uom2);
            this.setUom3(Uom3);
            this.setUom4(Uom4);

            Double baseinrqty = new Double(0);
            Double basepcsqty = new Double(0);
            Double estinnerqty = new Double(0);
            Double estpcsqty = new Double(0);

            // Splits the base total into whole inners and loose pieces. Example: 30 pieces with
            // Uom2 12 give BaseInrQty 2 and BasePcsQty 6. A total of 8, which is below 12, gives 0
            // inners and 8 pieces.
            if (this.getBaseTtlPcsQty() >= Uom2) {
                if (Uom2 > 0) {
                    baseinrqty = Math.floor(this.getBaseTtlPcsQty() / Uom2);
                    baseinrqty.intValue();
                    baseinrqty.shortValue();
                } else {
                    baseinrqty = new Double(0);
                }
                basepcsqty = this.getBaseTtlPcsQty() - (baseinrqty * Uom2);
            } else {
                baseinrqty = new Double(0);
                basepcsqty = this.getBaseTtlPcsQty();
            }
            
            // The same split applied to this line's own total produces the estimated inner and
            // piece counts.
            if (this.getTtlPcsQty() >= Uom2) {
                if (Uom2 > 0) {
                    estinnerqty = Math.floor(this.getTtlPcsQty() / Uom2);
                } else {
                    estinnerqty = new Double(0);
                }
                estpcsqty = this.getTtlPcsQty() - (estinnerqty * Uom2);
            } else {
                estinnerqty = new Double(0);
                estpcsqty = this.getTtlPcsQty();
            }

            this.setBaseInrQty(baseinrqty);
            this.setBasePcsQty(basepcsqty);
            this.setEstInnerQty(estinnerqty);
            this.setEstPcsQty(estpcsqty);
            this.setSisapcs(this.getTtlPcsQty());
            status = true;
        }
        return true;
    }

    // fills this line with the quantity that fits in the given rack; false when the rack cannot take it
    private Boolean setdetailbyrack(racklist rsrack) throws SQLException {
        Boolean required80percent = false;
        String type = rsrack.getRackTypeCode();
        Double InnerMax = rsrack.getInnermax();
        Double InnerCount = rsrack.getPiecesamt();
        String racked = rsrack.getRacked();
        Double Uom = new Double(0);
        Double required = this.getSisapcs();
        Double InnerAv = new Double(0);
        

        // The rack's letdown setting picks the unit to count in: 1 uses Uom4, 2 uses Uom2, and
        // anything else uses Uom1.
        if(rsrack.getLetdownby().equals(1))
            Uom = this.getUom4();
        else if(rsrack.getLetdownby().equals(2))
            Uom = this.getUom2();
        else 
            Uom = this.getUom1();
        
        // A physical rack (virtual N) that is not type "01" is refused unless it is already racked
        // for this item. A virtual rack's current content is treated as zero.
        if (rsrack.getVirtual().equalsIgnoreCase("N")) {
            if (!rsrack.getRackTypeCode().equalsIgnoreCase("01") && rsrack.getRacked().equalsIgnoreCase("N")) {
                return false;
            }
        } else {
            InnerCount = new Double(0);
        }
        
        // A type "01" rack is refused if it is physical and already holds pieces. Its capacity is
        // multiplied by Uom4. When it allows grouping, a null allowgroup is first read as N; a Y
        // requires a matching group category and an item priority at least the rack's.
        if (rsrack.getRackTypeCode().equalsIgnoreCase("01")) {
            if (rsrack.getPiecesamt() > 0 ) {
                if(rsrack.getVirtual().equalsIgnoreCase("N"))
                    return false;
            }
            InnerMax = InnerMax * this.getUom4();
            if(rsrack.getAllowgroup() == null){
                    rsrack.setAllowgroup("N");
            }
            if (rsrack.getAllowgroup().equalsIgnoreCase("Y")) {
                if (!this.getGrpCatgryCode().trim().equalsIgnoreCase(rsrack.getGrpCatgryCode().trim())) {
                    return false;
                }
                if (this.getPriority() < rsrack.getPriority()) {
                    return false;
                }
            }
        }
        this.setUom(Uom);

        // Physical racks size their room by the put-away control value. Zero or a negative value
        // leaves InnerAv at 0, and the check below then refuses the rack.
        if (rsrack.getVirtual().equalsIgnoreCase("N")) {
            if(rsrack.getCtrlputaway() > 0)
            {
                if (rsrack.getCtrlputaway() >= 1) {
                    // With a control of 1 or more, the remainder must fill at least that many
                    // whole units. Example: capacity 1000, empty rack, Uom 100, 250 pieces and
                    // control 1 give required floor(250/100)=2 and InnerAv 10.
                    if (Math.floor(this.getSisapcs() / this.getUom()) < rsrack.getCtrlputaway()) {
                        return false;
                    } else {
                        InnerAv = Math.floor(Math.floor(InnerMax / Uom) - Math.floor(InnerCount / Uom));
                        required = Math.floor(this.getSisapcs() / Uom);
                    }
                } else if (rsrack.getCtrlputaway() < 1) {
                    // A control between 0 and 1 counts in inners (Uom2). Example: Uom 100, Uom2 12
                    // and control 0.5 set a threshold of 50/12, about 4.17. 50 pieces give 4
                    // inners and are refused, while 60 give 5 and switch the divisor to 12.
                    InnerAv = Math.floor(InnerMax / this.getUom2()) - Math.floor(InnerCount / this.getUom2());
                    required = Math.floor(this.getSisapcs() / this.getUom2());
                    if (Math.floor(this.getSisapcs() / this.getUom2()) < ((rsrack.getCtrlputaway() * this.getUom()) / this.getUom2())) {
                        return false;
                    } else {
                        this.setUom(this.getUom2());
                        Uom = this.getUom2();
                    }
                }
            }
                
        }else{
            // For a virtual rack the capacity counts as units already, and because its content was
            // zeroed, InnerAv is simply floor(InnerMax).
            InnerAv = Math.floor(InnerMax - Math.floor(InnerCount / Uom));
            required = Math.floor(this.getSisapcs() / Uom);
        }

        // A rack without room for one whole unit is refused.
        if( InnerAv < 1){
            System.out.println("rackno:" + rsrack.getRackno() + "->InnerAv("+InnerAv+")<1");
            return false;
        }
        
        // The rack takes the smaller of the units needed and the units free, multiplied by the
        // unit size. Continuing the example: min(2, 10) × 100 gives 200 pieces.
        if (required <= InnerAv) {
            this.setTtlPcsQty(required * this.getUom());
        } else {
            this.setTtlPcsQty(InnerAv * this.getUom());
        }
        
        Double ttlpieces = new Double(0);
        Double ttlpiecesplt = new Double(0);
        Double ttlpiecesinr = new Double(0);
        Double ttlpiecesamt = new Double(0);
        ttlpieces = this.getTtlPcsQty();

        // When Uom2 is 1 or less, everything stays as loose pieces. Otherwise pallets come first
        // if Uom4 is larger than Uom2, and inners come from what is left. Example: 200 pieces with
        // 100 and 12 give 2 pallets, 0 inners and 0 pieces; 60 pieces give 0, 5 and 0.
        if (this.getUom2() > 1) {
            if (this.getUom4() > this.getUom2()) {
                ttlpiecesplt = Math.floor(ttlpieces / this.getUom4());
                ttlpiecesinr = ttlpieces - (ttlpiecesplt * this.getUom4());
                ttlpiecesinr = Math.floor(ttlpiecesinr / this.getUom2());
            } else {
                ttlpiecesinr = Math.floor(ttlpieces / this.getUom2());
            }
        }
        ttlpiecesamt = ttlpieces - (ttlpiecesplt * this.getUom4()) - (ttlpiecesinr * this.getUom2());
        this.setPltQty(ttlpiecesplt);
        this.setInrQty(ttlpiecesinr);
        this.setPcsQty(ttlpiecesamt);
        // Lowering sisapcs here is what ends the caller's loop once everything is placed.
        // Continuing the example, 250 − 200 leaves 50.
        this.setSisapcs(this.getSisapcs() - this.getTtlPcsQty());

        
        // Copying the rack's identity, racked flag and letdown setting points the SQL that follows
        // at this rack.
        this.setRackNo(rsrack.getRackno());
        this.setRacked(rsrack.getRacked());
        this.setLetdownby(rsrack.getLetdownby());
        return true;
    } 
}
