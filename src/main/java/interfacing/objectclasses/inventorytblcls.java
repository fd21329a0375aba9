/*
 * Serializable bean for one inventory row: stock date, item, warehouse, current and historical
 * on-hand quantities, and status and date pairs for history and WMS postings, plus an entry date.
 * The id starts at 0, both quantities at 0.0, the history status at empty text and the WMS status
 * at "0"; the remaining strings start as null, and the setters store any value, null included.
 */
package interfacing.objectclasses;

import java.io.Serializable;

public class inventorytblcls implements Serializable{
    private Integer id=0;
    private String stockDate;
    private String itemCode;
    private String whsCode;
    /**
     * Boxed zeros mean the on-hand getters return 0.0 rather than null until a setter stores null.
     */
    private Double onHand=new Double(0);
    private Double onHandHis=new Double(0);
    /**
     * The two statuses start differently, empty for history and "0" for WMS, so code testing
     * either one must allow for its own default.
     */
    private String putHisSts="";
    private String putWmsSts="0";
    private String putHisDate;
    private String putWmsDate;
    private String entrydate;


    public Integer getid() {
        return id;
    }

    public void setid(Integer id) {
        this.id = id;
    }

    public String getstockDate() {
        return stockDate;
    }

    public void setstockDate(String stockDate) {
        this.stockDate = stockDate;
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

    public Double getonHandHis() {
        return onHandHis;
    }

    public void setonHandHis(Double onHandHis) {
        this.onHandHis = onHandHis;
    }

    public String getputHisSts() {
        return putHisSts;
    }

    public void setputHisSts(String putHisSts) {
        this.putHisSts = putHisSts;
    }

    public String getputWmsSts() {
        return putWmsSts;
    }

    public void setputWmsSts(String putWmsSts) {
        this.putWmsSts = putWmsSts;
    }

    public String getputHisDate() {
        return putHisDate;
    }

    public void setputHisDate(String putHisDate) {
        this.putHisDate = putHisDate;
    }

    public String getputWmsDate() {
        return putWmsDate;
    }

    public void setputWmsDate(String putWmsDate) {
        this.putWmsDate = putWmsDate;
    }

    public String getentrydate() {
        return entrydate;
    }

    public void setentrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    
    
    
}
