/*
 * Holds one rack location record as a mutable bean. It carries the rack's identifying codes,
 * code-and-description pairs for area, category and rack type, numeric picking and put-away
 * settings, audit fields and a nested sr_itemlocatecol detail object. Every field starts non-null:
 * an empty string, zero, "N" or a fresh detail object. Setters store what they are given, so a
 * null can replace a default. The only exceptions are batch number and receive date, which swap
 * null for a fixed string. Callers fill and read the fields in any order, since no method depends
 * on another.
 */
package torvirio.objectclasses.racking.sr_locatemdl;

import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;

public class sr_locate {

    /**
     * The boxed zero defaults mean getters return a usable value before any setter runs. Once a
     * caller passes null to a setter, that guarantee no longer holds.
     */
    private Integer docEntry = new Integer(0);
    private String RackNo = "";
    private String WhsCode = "";
    private String Dscription = "";

    /**
     * Each code field below is paired with a description field. The two are set independently, so
     * changing a code never refreshes its description.
     */
    private String SR_AreaCode = "";
    private String areaDscription = "";

    private String CatgryCode = "";
    private String catDscription = "";

    private String RackTypeCode = "";
    private String rackDscription = "";

    private Integer putNo = new Integer(0);
    private Integer PathNo = new Integer(0);;

    private String Permanent = "";
    /**
     * No setter checks that InnerMin stays at or below InnerMax, or that either value is
     * non-negative.
     */
    private Double InnerMax = new Double(0);
    private Double InnerMin = new Double(0);

    private Integer InnerCount = new Integer(0);
    private Integer LetDownBy = new Integer(0);

    private String AuditDate = "";
    private String AuditUser = "";

    private String multiprod = "";
    private String allowpick = "";
    private String batchno = "";
    private String receivedate = "";
    private Double ctrlpicking = new Double(0);
    private Double reorderqty = new Double(0);

    /**
     * virtual is the only flag with a non-empty default. A record that never calls setVirtual
     * reads "N", while the other flags read "".
     */
    private String virtual = "N";
    private Double ctrlputaway = new Double(0);
    private String allowput = "";
    private Double minctrlpicking = new Double(0);

    /**
     * Created eagerly, so getDetail1 returns a live object on a new record unless setDetail1 is
     * later given null.
     */
    private sr_itemlocatecol detail1 = new sr_itemlocatecol();

    public String getSR_AreaCode() {
        return SR_AreaCode;
    }

    public void setSR_AreaCode(String SR_AreaCode) {
        this.SR_AreaCode = SR_AreaCode;
    }

    public String getCatgryCode() {
        return CatgryCode;
    }

    public void setCatgryCode(String CatgryCode) {
        this.CatgryCode = CatgryCode;
    }

    public String getRackTypeCode() {
        return RackTypeCode;
    }

    public void setRackTypeCode(String RackTypeCode) {
        this.RackTypeCode = RackTypeCode;
    }

    public Integer getPutNo() {
        return putNo;
    }

    public void setPutNo(Integer putNo) {
        this.putNo = putNo;
    }

    public Integer getPathNo() {
        return PathNo;
    }

    public void setPathNo(Integer PathNo) {
        this.PathNo = PathNo;
    }

    public String getPermanent() {
        return Permanent;
    }

    public void setPermanent(String Permanent) {
        this.Permanent = Permanent;
    }

    public Double getInnerMax() {
        return InnerMax;
    }

    public void setInnerMax(Double InnerMax) {
        this.InnerMax = InnerMax;
    }

    public Double getInnerMin() {
        return InnerMin;
    }

    public void setInnerMin(Double InnerMin) {
        this.InnerMin = InnerMin;
    }

    public Integer getInnerCount() {
        return InnerCount;
    }

    public void setInnerCount(Integer InnerCount) {
        this.InnerCount = InnerCount;
    }

    public Integer getLetDownBy() {
        return LetDownBy;
    }

    public void setLetDownBy(Integer LetDownBy) {
        this.LetDownBy = LetDownBy;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    public String getRackNo() {
        return RackNo;
    }

    public void setRackNo(String RackNo) {
        this.RackNo = RackNo;
    }

    public String getWhsCode() {
        return WhsCode;
    }

    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public String getAreaDscription() {
        return areaDscription;
    }

    public void setAreaDscription(String areaDscription) {
        this.areaDscription = areaDscription;
    }

    public String getCatDscription() {
        return catDscription;
    }

    public void setCatDscription(String catDscription) {
        this.catDscription = catDscription;
    }

    public String getRackDscription() {
        return rackDscription;
    }

    public void setRackDscription(String rackDscription) {
        this.rackDscription = rackDscription;
    }

    /**
     * Returns the held reference itself. Changes made through it change this record's detail.
     */
    public sr_itemlocatecol getDetail1() {
        return detail1;
    }

    /**
     * Stores the caller's object by reference, so later changes on either side are shared.
     */
    public void setDetail1(sr_itemlocatecol detail1) {
        this.detail1 = detail1;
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

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        // Null is turned into "" so getBatchno never returns null. This matches the field's
        // starting value.
        if (batchno == null) {
            batchno = "";
        }
        this.batchno = batchno;
    }

    public String getReceivedate() {
        return receivedate;
    }

    public void setReceivedate(String receivedate) {
        // Null becomes "0000-00-00", not the field's starting value "". A record never given a
        // date reads "", but one given null reads "0000-00-00", so readers may see either string
        // where no date was supplied.
        if (receivedate == null) {
            receivedate = "0000-00-00";
        }
        this.receivedate = receivedate;
    }

    public Double getCtrlpicking() {
        return ctrlpicking;
    }

    /**
     * Stored as given. Nothing ties this value to minctrlpicking or ctrlputaway.
     */
    public void setCtrlpicking(Double ctrlpicking) {
        this.ctrlpicking = ctrlpicking;
    }

    public Double getReorderqty() {
        return reorderqty;
    }

    public void setReorderqty(Double reorderqty) {
        this.reorderqty = reorderqty;
    }

    public String getVirtual() {
        return virtual;
    }

    /**
     * Any string is accepted, including null, which replaces the "N" default.
     */
    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public Double getCtrlputaway() {
        return ctrlputaway;
    }

    public void setCtrlputaway(Double ctrlputaway) {
        this.ctrlputaway = ctrlputaway;
    }

    public String getAllowput() {
        return allowput;
    }

    public void setAllowput(String allowput) {
        this.allowput = allowput;
    }

    public Double getMinctrlpicking() {
        return minctrlpicking;
    }

    /**
     * Stored as given. There is no check that it stays at or below ctrlpicking.
     */
    public void setMinctrlpicking(Double minctrlpicking) {
        this.minctrlpicking = minctrlpicking;
    }

}
