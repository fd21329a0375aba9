/*
 * Holds one transfer detail line with source and target rack and warehouse fields, and quantities
 * split into pallets, inners and loose pieces. InitData queries the detail table joined to item
 * descriptions, and FillMe copies each fetched row into the fields. recalculateqty rebuilds the
 * pallet, inner and piece split from the total piece count, and gettotalfromdetail rebuilds it
 * from the rows in detail1. storebatchinfo and clearbatchinfo pass this line to each detail1 row's
 * update. The sr_transtransferdetail1col list creates one instance per fetched row and replaces
 * detail1 with a collection keyed by that row's docEntry and lineNum.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transtransferdetail1 {

    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String RackNo = "";
    private String Rackto = "";
    private Integer baseType = 0;
    private Integer baseEntry = 0;
    private Integer baseLine = 0;
    private String lineStatus = "O";
    private String itemCode;
    /**
     * Only InrQty and PltQty get initializers here, so TtlPcsQty starts null until it is set or
     * loaded, and recalculateqty needs it set first.
     */
    private Double TtlPcsQty, InrQty = new Double(0.00), PltQty = new Double(0.00);
    private Double PcsQty = new Double(0.00);
    private String whsCode, whsCodeTo;
    private Double BaseInrQty = new Double(0.00);
    private Double BasePcsQty = new Double(0.00);
    private Double BaseTtlPcsQty = new Double(0.00);
    private Integer objType = 27;
    private Double pickQty = new Double(0.00);
    private String backupSts = "N";
    /**
     * Working remainder for recalculateqty; after a recalculation it holds the same loose-piece
     * count as PcsQty.
     */
    private Double sisapcs = new Double(0);
    private Double EstInnerQty = new Double(0);
    private Double EstPcsQty = new Double(0);
    /**
     * All four factors start at 0. recalculateqty reads only Uom4, as pieces per pallet, and Uom2,
     * as pieces per inner.
     */
    private Double Uom1 = new Double(0);
    private Double Uom2 = new Double(0);
    private Double Uom3 = new Double(0);
    private Double Uom4 = new Double(0);
    private String exRackNo = "";
    private String inRackNo = "";
    private String exRackTypeCode = "";
    private String inRackTypeCode = "";
    private String exRackTypeCodeTo = "";
    private String inRackTypeCodeTo = "";
    private String dscription = "";
    /**
     * Each instance fetches its own DbBean from the settings handler when it is constructed, and
     * InitData queries through it.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Only Insert sets this Integer field; FillMe and InitData declare local Boolean variables of
     * the same name that shadow it.
     */
    Integer status = 0;

    public sr_transtransferdetail2col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_transtransferdetail2col detail1) {
        this.detail1 = detail1;
    }
    /**
     * Field initializers run in textual order, so docEntry and lineNum are already 0 here and the
     * starting collection is keyed (0, 0). Later setDocEntry or setLineNum calls do not rebuild
     * it, so it only matches the loaded line after setDetail1 replaces it.
     */
    private sr_transtransferdetail2col detail1 = new sr_transtransferdetail2col(docEntry, lineNum);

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
     * Returns true when every column is read, or false after printing the trace, with the fields
     * assigned so far kept. JDBC getInt and getDouble give 0 for SQL NULL. RackTo, PltQty, the Uom
     * factors and the rack type codes are not read here, so they keep their current values.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            docEntry = rs.getInt("docEntry");
            lineNum = rs.getInt("lineNum");
            RackNo = rs.getString("RackNo");
            baseType = rs.getInt("baseType");
            baseEntry = rs.getInt("baseEntry");
            baseLine = rs.getInt("baseLine");
            lineStatus = rs.getString("lineStatus");
            itemCode = rs.getString("itemCode");
            TtlPcsQty = rs.getDouble("TtlPcsQty");
            InrQty = rs.getDouble("InrQty");
            PcsQty = rs.getDouble("PcsQty");
            whsCode = rs.getString("whsCode");
            BaseInrQty = rs.getDouble("BaseInrQty");
            BasePcsQty = rs.getDouble("BasePcsQty");
            BaseTtlPcsQty = rs.getDouble("BaseTtlPcsQty");
            objType = rs.getInt("objType");
            pickQty = rs.getDouble("pickQty");
            backupSts = rs.getString("backupSts");
            setWhsCodeTo(rs.getString("whsCodeto"));
            setDscription(rs.getString("Dscription"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    //read data
    public Boolean InitData(Integer Key1) {
        // Loads the fields from the rows matching docEntry Key1.
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select i.Dscription,d.* from sr_transtransferdetail1 d"
                    + " left outer join item i on i.itemcode=d.itemcode"
                    + " where docentry=" + Key1;

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    // Every row overwrites the same fields, and the query has no ORDER BY, so the
                    // object ends up holding whichever row comes last. FillMe's result is ignored.
                    while (rs.next()) {
                        FillMe(rs);
                    }
                    // True whenever a result set comes back, even with no rows, in which case the
                    // fields keep their previous values.
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;

    }

    /**
     * Splits TtlPcsQty into whole pallets, whole inners and leftover pieces, and always returns
     * true. Example: TtlPcsQty 250, Uom4 100 and Uom2 12 give PltQty floor(2.5) = 2, remainder 50,
     * InrQty floor(50/12) = 4, and PcsQty 250 - 200 - 48 = 2. Uom2 and Uom4 need nonzero values
     * first because they default to 0.
     */
    public Boolean recalculateqty() {
        //calculate
        PltQty = Math.floor(TtlPcsQty / Uom4);
        sisapcs = TtlPcsQty - (PltQty * Uom4);
        InrQty = Math.floor(sisapcs / Uom2);
        sisapcs = TtlPcsQty - (PltQty * Uom4) - (InrQty * Uom2);
        PcsQty = sisapcs;
        return true;
    }

    /**
     * Calls update on each detail1 row in list order, passing this line. An SQLException from any
     * row stops the loop and propagates, with the earlier rows already updated. Returns false
     * regardless of the outcome.
     */
    public Boolean storebatchinfo() throws SQLException {
        for (int i = 0; i < detail1.size(); i++) {
            detail1.get(i).update(this);
        }

        return false;
    }

    public Boolean clearbatchinfo() throws SQLException {
        for (int i = 0; i < detail1.size(); i++) {
            // The docEntry change stays on the in-memory detail1 rows after the loop.
            detail1.get(i).setDocEntry(3);
            detail1.get(i).update(this);
        }

        return false;
    }

    //get total item from batch detail
    public void gettotalfromdetail() {
        // Replaces PltQty, InrQty and PcsQty with sums over the detail1 rows, leaving TtlPcsQty
        // unchanged; an empty collection sets all three to 0. For example, rows (1, 2, 5) and (0,
        // 3, 4) give 1 pallet, 5 inners and 9 pieces.
        Double ttlplt = new Double(0);
        Double ttlinr = new Double(0);
        Double ttlpcs = new Double(0);
        for (int i = 0; i < detail1.size(); i++) {
            ttlplt = ttlplt + detail1.get(i).getPltQty();
            ttlinr = ttlinr + detail1.get(i).getInrQty();
            ttlpcs = ttlpcs + detail1.get(i).getPcsQty();
        }

        PltQty = ttlplt;
        InrQty = ttlinr;
        PcsQty = ttlpcs;
    }

    /**
     * Only sets the status field to 1 and reports true; nothing is written to the database.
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

    public String getRackto() {
        return Rackto;
    }

    public void setRackto(String Rackto) {
        this.Rackto = Rackto;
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

    public String getExRackTypeCodeTo() {
        return exRackTypeCodeTo;
    }

    public void setExRackTypeCodeTo(String exRackTypeCodeTo) {
        this.exRackTypeCodeTo = exRackTypeCodeTo;
    }

    public String getInRackTypeCodeTo() {
        return inRackTypeCodeTo;
    }

    public void setInRackTypeCodeTo(String inRackTypeCodeTo) {
        this.inRackTypeCodeTo = inRackTypeCodeTo;
    }

    public String getWhsCodeTo() {
        return whsCodeTo;
    }

    public void setWhsCodeTo(String whsCodeTo) {
        this.whsCodeTo = whsCodeTo;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    public Double getPltQty() {
        return PltQty;
    }

    public void setPltQty(Double PltQty) {
        this.PltQty = PltQty;
    }

    public Double getUom4() {
        return Uom4;
    }

    public void setUom4(Double Uom4) {
        this.Uom4 = Uom4;
    }
}
