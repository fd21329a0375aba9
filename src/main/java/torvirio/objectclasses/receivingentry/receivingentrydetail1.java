/*
 * Plain mutable state for a single receiving entry line, with getters and setters only. It holds
 * identifiers, base-document references, item and warehouse codes, quantities including realqty,
 * prices, three discount percents and an optional batch list. Every field but batchInfo begins
 * non-null at 0, 0.0, "", "O" or "N". Setters neither validate nor derive, so a field always holds
 * the last value given to it.
 */
package torvirio.objectclasses.receivingentry;

import java.util.ArrayList;

/**
 * One line of a receiving entry (table receivingentrydetail1).
 * BatchInfo holds the line's batch rows as a raw list, because both an sr_transindetail2col and an
 * sr_transoutdetail2col are handed through it; null until a batch list is set.
 */
public class receivingentrydetail1 {
    /**
     * All fields are wrapper types: a null passed to a setter is stored, and a caller unboxing
     * that getter's result gets a NullPointerException.
     */
    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String baseRef = "";
    private Integer baseType = 0;
    private Integer baseEntry = 0;
    private Integer baseLine = 0;
    /**
     * Initialised to "O"; setLineStatus takes any string without checking it.
     */
    private String lineStatus = "O";
    private String itemCode = "";
    private String dscription = "";
    /**
     * Setting quantity leaves openQty, baseQty, baseOpnQty, pickQty and realqty unchanged; no
     * relation among them is kept by this class.
     */
    private Double quantity = 0.0;
    private Double openQty = 0.0;
    private Double cost = 0.0;
    private Double price = 0.0;
    /**
     * Stored one by one; nothing here adds the three percents together or applies them to price or
     * lineTotal.
     */
    private Double discPrcnt1 = 0.0;
    private Double discPrcnt2 = 0.0;
    private Double discPrcnt3 = 0.0;
    private String isItemBns = "N";
    /**
     * Holds whatever was last set; it is not recalculated when quantity, price or the discounts
     * change.
     */
    private Double lineTotal = 0.0;
    private String whsCode = "";
    private Integer baseDocNum = 0;
    private Integer visOrder = 0;
    private Double baseQty = 0.0;
    private Double baseOpnQty = 0.0;
    private Integer objType = 0;
    private Double pickQty = 0.0;
    private String backupSts = "N";
    /**
     * An extra quantity with its own setter, independent of quantity; both default to 0.0 and
     * neither follows the other.
     */
    private Double realqty = 0.0;
    private String universalCode = "";
    /**
     * Raw ArrayList whose elements come back as Object and need a cast; null until a list is set.
     */
    private ArrayList batchInfo;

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

    public String getBaseRef() {
        return baseRef;
    }

    public void setBaseRef(String baseRef) {
        this.baseRef = baseRef;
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

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getOpenQty() {
        return openQty;
    }

    public void setOpenQty(Double openQty) {
        this.openQty = openQty;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDiscPrcnt1() {
        return discPrcnt1;
    }

    public void setDiscPrcnt1(Double discPrcnt1) {
        this.discPrcnt1 = discPrcnt1;
    }

    public Double getDiscPrcnt2() {
        return discPrcnt2;
    }

    public void setDiscPrcnt2(Double discPrcnt2) {
        this.discPrcnt2 = discPrcnt2;
    }

    public Double getDiscPrcnt3() {
        return discPrcnt3;
    }

    public void setDiscPrcnt3(Double discPrcnt3) {
        this.discPrcnt3 = discPrcnt3;
    }

    public String getIsItemBns() {
        return isItemBns;
    }

    public void setIsItemBns(String isItemBns) {
        this.isItemBns = isItemBns;
    }

    public Double getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(Double lineTotal) {
        this.lineTotal = lineTotal;
    }

    public String getWhsCode() {
        return whsCode;
    }

    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    public Integer getBaseDocNum() {
        return baseDocNum;
    }

    public void setBaseDocNum(Integer baseDocNum) {
        this.baseDocNum = baseDocNum;
    }

    public Integer getVisOrder() {
        return visOrder;
    }

    public void setVisOrder(Integer visOrder) {
        this.visOrder = visOrder;
    }

    public Double getBaseQty() {
        return baseQty;
    }

    public void setBaseQty(Double baseQty) {
        this.baseQty = baseQty;
    }

    public Double getBaseOpnQty() {
        return baseOpnQty;
    }

    public void setBaseOpnQty(Double baseOpnQty) {
        this.baseOpnQty = baseOpnQty;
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

    public Double getRealqty() {
        return realqty;
    }

    public void setRealqty(Double realqty) {
        this.realqty = realqty;
    }

    public String getUniversalCode() {
        return universalCode;
    }

    public void setUniversalCode(String universalCode) {
        this.universalCode = universalCode;
    }

    /**
     * Gives out the stored list itself rather than a copy, so changes through it alter this line's
     * batch rows; null before setBatchInfo.
     */
    public ArrayList getBatchInfo() {
        return batchInfo;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here; null clears the
     * field.
     */
    public void setBatchInfo(ArrayList batchInfo) {
        this.batchInfo = batchInfo;
    }
}
