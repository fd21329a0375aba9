/*
 * Holds one row of the staging stock count table as plain fields with a getter and setter each,
 * serializable and with no database access of its own. The extending record class fills these
 * fields from a query and writes them back.
 */
package interfacing.objectclasses;

import java.io.Serializable;

/**
 * One row of the staging table stockopnametbl: a stock count (stock opname) result per item and
 * warehouse, with the on-hand and counted quantities and the put/get interface flags and dates.
 * Accessors are named get/set plus the column name, as in the other staging records.
 */
public class stockopnametblcls implements Serializable {
    /**
     * 0 until a row is loaded or an insert returns its generated id.
     */
    private Integer id = 0;
    /**
     * The date fields soDate, putDate, getDate and entrydate hold text and start as null, while
     * the other text fields start as "".
     */
    private String soDate;
    private String soDocNum = "";
    private String itemCode = "";
    private String whsCode = "";
    /**
     * Quantities start at 0.0, so a new record saves zeros unless the form sets them.
     */
    private Double onHand = 0.0;
    private Double onSO = 0.0;
    private Double varQty = 0.0;
    private String putSts = "";
    private String putDate;
    private String getSts = "";
    private String getDate;
    /**
     * Spelled entrydate here, in lowercase, and the extending class uses the same spelling as its
     * column name.
     */
    private String entrydate;

    public Integer getid() {
        return id;
    }

    public void setid(Integer id) {
        this.id = id;
    }

    public String getsoDate() {
        return soDate;
    }

    public void setsoDate(String soDate) {
        this.soDate = soDate;
    }

    public String getsoDocNum() {
        return soDocNum;
    }

    public void setsoDocNum(String soDocNum) {
        this.soDocNum = soDocNum;
    }

    public String getitemCode() {
        return itemCode;
    }

    public void setitemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getwhsCode() {
        return whsCode;
    }

    public void setwhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    public Double getonHand() {
        return onHand;
    }

    public void setonHand(Double onHand) {
        this.onHand = onHand;
    }

    public Double getonSO() {
        return onSO;
    }

    public void setonSO(Double onSO) {
        this.onSO = onSO;
    }

    public Double getvarQty() {
        return varQty;
    }

    public void setvarQty(Double varQty) {
        this.varQty = varQty;
    }

    public String getputSts() {
        return putSts;
    }

    public void setputSts(String putSts) {
        this.putSts = putSts;
    }

    public String getputDate() {
        return putDate;
    }

    public void setputDate(String putDate) {
        this.putDate = putDate;
    }

    public String getgetSts() {
        return getSts;
    }

    public void setgetSts(String getSts) {
        this.getSts = getSts;
    }

    public String getgetDate() {
        return getDate;
    }

    public void setgetDate(String getDate) {
        this.getDate = getDate;
    }

    public String getentrydate() {
        return entrydate;
    }

    public void setentrydate(String entrydate) {
        this.entrydate = entrydate;
    }
}
