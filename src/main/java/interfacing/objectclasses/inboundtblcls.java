/*
 * Serializable bean holding one inbound staging row: warehouse, document number and type, item,
 * ordered and real quantities, partner code, interface status, entry date and the base type, entry
 * and line references. Every field starts as null, and the accessors store and return values with
 * no checks. inboundtblext extends it with database loading and saving, and inboundtblextcol
 * groups these rows into transactions by document number.
 */
package interfacing.objectclasses;

import java.io.Serializable;

public class inboundtblcls implements Serializable {

    private Integer id;
    private String whsCode;
    /**
     * Rows sharing this value are grouped into one transaction by inboundtblextcol, and
     * setinterface_sts_all uses it together with docType to update a whole document.
     */
    private String docNum;
    private Integer docType;
    private String itemCode;
    /**
     * This quantity becomes the detail line quantity in inboundtblextcol; realQty is not read
     * there.
     */
    private Integer orderQty;
    private Integer realQty;
    private String bpcustmrCode;
    /**
     * Held as text, though the staging queries compare it numerically: 1 marks a pending row and 2
     * one that inboundtblextcol has closed.
     */
    private String interface_sts;
    private String entryDate;
    /**
     * The three base fields are loaded with getInt, so they read 0 rather than null after a load;
     * the insert procedure call does not send them, while update and delete do.
     */
    private Integer baseType;
    private Integer baseEntry;
    private Integer baseLine;

    public Integer getid() {
        return id;
    }

    public void setid(Integer id) {
        this.id = id;
    }

    public String getwhsCode() {
        return whsCode;
    }

    public void setwhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    public String getdocNum() {
        return docNum;
    }

    public void setdocNum(String docNum) {
        this.docNum = docNum;
    }

    public Integer getdocType() {
        return docType;
    }

    public void setdocType(Integer docType) {
        this.docType = docType;
    }

    public String getitemCode() {
        return itemCode;
    }

    public void setitemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getorderQty() {
        return orderQty;
    }

    public void setorderQty(Integer orderQty) {
        this.orderQty = orderQty;
    }

    public Integer getrealQty() {
        return realQty;
    }

    public void setrealQty(Integer realQty) {
        this.realQty = realQty;
    }

    public String getbpcustmrCode() {
        return bpcustmrCode;
    }

    public void setbpcustmrCode(String bpcustmrCode) {
        this.bpcustmrCode = bpcustmrCode;
    }

    public String getinterface_sts() {
        return interface_sts;
    }

    public void setinterface_sts(String interface_sts) {
        this.interface_sts = interface_sts;
    }

    public String getentryDate() {
        return entryDate;
    }

    public void setentryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public Integer getbaseType() {
        return baseType;
    }

    public void setbaseType(Integer baseType) {
        this.baseType = baseType;
    }

    public Integer getbaseEntry() {
        return baseEntry;
    }

    public void setbaseEntry(Integer baseEntry) {
        this.baseEntry = baseEntry;
    }

    public Integer getbaseLine() {
        return baseLine;
    }

    public void setbaseLine(Integer baseLine) {
        this.baseLine = baseLine;
    }
}
