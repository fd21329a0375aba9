/*
 * Holds one replenishment detail line: document and line keys, rack, base document reference,
 * item, warehouse, quantities and status flags, with defaults set at construction. InitData
 * selects from orderdetail1 by docentry and hands every row to FillMe. FillMe overwrites the
 * fields, so after several rows the object holds the last one. The estimate and Uom fields are
 * only reachable through setters, and Insert just sets the status field to 1 without touching the
 * database.
 */
package torvirio.objectclasses.racking.sr_replanishment;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_replanishmentdetail1 {

    /**
     * docEntry, lineNum, itemCode, whsCode and TtlPcsQty have no default, so their getters return
     * null until a setter or InitData fills them.
     */
    private Integer docEntry;
    private Integer lineNum;
    private String RackNo = "";
    private Integer baseType = 0;
    private Integer baseEntry = 0;
    private Integer baseLine = 0;
    /**
     * New lines start open as O; FillMe replaces this with the stored value, which may be null.
     */
    private String lineStatus = "O";
    private String itemCode;
    private Double TtlPcsQty;
    private Double InrQty = new Double(0.0);
    private Double PcsQty = new Double(0.0);
    private String whsCode;
    private Double BaseInrQty = new Double(0.0);
    private Double BasePcsQty = new Double(0.0);
    private Double BaseTtlPcsQty = new Double(0.0);
    /**
     * Default of 27 until FillMe reads objType from the row.
     */
    private Integer objType = 27;
    private Double pickQty = new Double(0.0);
    private String backupSts = "N";
    /**
     * sisapcs, EstInnerQty, EstPcsQty and Uom1 to Uom3 are never read by FillMe, so they stay 0.0
     * unless a caller sets them.
     */
    private Double  sisapcs= new Double(0.0); 
    private Double  EstInnerQty= new Double(0.0); 
    private Double  EstPcsQty= new Double(0.0); 
    private Double  Uom1= new Double(0.0); 
    private Double  Uom2= new Double(0.0); 
    private Double  Uom3= new Double(0.0); 

    DbBean db = appsettinghandler.getDb();
    /**
     * Set to 1 by Insert; the local status variables in FillMe and InitData shadow it and never
     * change it.
     */
    Integer status = 0;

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
     * Overwrites the fields from the current row by column label; SQL NULL arrives as 0 or 0.0 in
     * numeric columns and as null in text columns. On an SQLException the columns already read
     * stay overwritten, the rest keep their previous values, and false is returned.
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
            backupSts= rs.getString("backupSts");
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();

        }
        return status;
    }

    public Boolean InitData(Integer Key1 ) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
                sQuery = "Select * from orderdetail1 where docentry=" + Key1 + "";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    Boolean filled = true;
                    while (rs.next()) {
                        // FillMe is called before the && so every row is still read after a
                        // failure; written the other way round, the short circuit would skip
                        // FillMe once filled turned false.
                        filled = this.FillMe(rs) && filled;
                    }
                    // Returns true even when nothing matched, and in that case the fields keep
                    // their defaults. Returns false if any row could not be read.
                    status = filled;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

   

    /**
     * Writes nothing; it only marks the status field as 1 and always returns true.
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

   
    
    
    
    

}
