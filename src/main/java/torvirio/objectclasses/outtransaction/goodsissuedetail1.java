/*
 * Holds one goods-issue line's values and its batch rows in private fields behind getters and
 * setters. setItemDesc writes the same text to both itemDesc and dscription, so getDscription
 * reflects the last item description set. batchInfo is a raw list, stored and returned as given.
 * Insert sets only the package-private status flag to 1 and leaves docEntry unchanged, whereas the
 * incoming-transaction line's Insert also sets docEntry.
 */
package torvirio.objectclasses.outtransaction;

import java.util.ArrayList;

/**
 * One line of a goods issue (table goodsissuedetail1).
 * BatchInfo holds the line's batch rows as a raw list, because both an sr_transindetail2col and an
 * sr_transoutdetail2col are handed through it; null until a batch list is set.
 */
public class goodsissuedetail1 {
    /**
     * Numbers start at 0 and text at the empty string; visOrder also has a 0 default here, so
     * getVisOrder is non-null on a new line.
     */
    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String baseRef = "";
    private Integer baseType = 0;
    private Integer baseEntry = 0;
    private Integer baseLine = 0;
    /**
     * lineStatus "O", and isItemBns and backupSts "N", are only starting values; the setters store
     * any string, including null.
     */
    private String lineStatus = "O";
    private String itemCode = "";
    private String dscription = "";
    /**
     * itemDesc has no getter here; its value is read through getDscription, which setItemDesc
     * keeps equal to it.
     */
    private String itemDesc = "";
    private Double quantity = 0.0;
    private Double openQty = 0.0;
    private Double cost = 0.0;
    private Double price = 0.0;
    private String isItemBns = "N";
    private Double lineTotal = 0.0;
    private String whsCode = "";
    private Integer baseDocNum = 0;
    private Integer visOrder = 0;
    private Double baseQty = 0.0;
    private Double baseOpnQty = 0.0;
    private Integer objType = 0;
    private Double pickQty = 0.0;
    private String backupSts = "N";
    private String backOrdr = "";
    private String pickStatus = "";
    private Integer pickIdNo = 0;
    private String racklinests = "";
    private Double realqty = 0.0;
    /**
     * batchNo, expiredDate and expireddatetxt are plain text; the date strings are not parsed or
     * checked against each other.
     */
    private String batchNo = "";
    private String expiredDate = "";
    private String expireddatetxt = "";
    /**
     * Null until setBatchInfo runs, so getBatchInfo callers must handle null. Being raw, it takes
     * lists of either batch collection type without a cast.
     */
    private ArrayList batchInfo;

    /**
     * Package-private, so classes in the outtransaction package can read or reset it directly.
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

    public void setItemDesc(String itemDesc) {
        // Both assignments take the same reference; for example, setItemDesc("Bolt M6") makes
        // getDscription return "Bolt M6", and there is no separate setter for dscription.
        this.itemDesc = itemDesc;
        this.dscription = itemDesc;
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

    public String getBackOrdr() {
        return backOrdr;
    }

    public void setBackOrdr(String backOrdr) {
        this.backOrdr = backOrdr;
    }

    public String getPickStatus() {
        return pickStatus;
    }

    public void setPickStatus(String pickStatus) {
        this.pickStatus = pickStatus;
    }

    public Integer getPickIdNo() {
        return pickIdNo;
    }

    public void setPickIdNo(Integer pickIdNo) {
        this.pickIdNo = pickIdNo;
    }

    public String getRacklinests() {
        return racklinests;
    }

    public void setRacklinests(String racklinests) {
        this.racklinests = racklinests;
    }

    public Double getRealqty() {
        return realqty;
    }

    public void setRealqty(Double realqty) {
        this.realqty = realqty;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Spelled setBatchno, unlike getBatchNo; calls must use this exact name.
     */
    public void setBatchno(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpireddate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * Stored apart from expiredDate; setting one does not update the other.
     */
    public void setExpireddatetxt(String expireddatetxt) {
        this.expireddatetxt = expireddatetxt;
    }

    /**
     * Returns the held list itself, so edits a caller makes change this line's rows.
     */
    public ArrayList getBatchInfo() {
        return batchInfo;
    }

    public void setBatchInfo(ArrayList batchInfo) {
        // Keeps the caller's list by reference, with no copy and no type check.
        this.batchInfo = batchInfo;
    }

    /** Marks the line as new, as the header classes' Insert does; the flag is kept, not stored. */
    public Boolean Insert() {
        status = 1;
        // Always true; no path returns false.
        return true;
    }
}
