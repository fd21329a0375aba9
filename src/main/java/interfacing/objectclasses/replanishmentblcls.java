/*
 * Serializable bean for one replanishment row: an id, the replanish date, item and warehouse
 * codes, stock and order quantities as Double, and an interface status and entry date kept as
 * strings.
 */
package interfacing.objectclasses;

import java.io.Serializable;

/**
 * Plain holder with no logic; every getter returns its field unchanged and every field starts
 * null.
 */
public class replanishmentblcls implements Serializable  {
    private Integer id;
    /**
     * Dates are kept as text, so no format is checked when they are set.
     */
    private String replanishDate;
    private String itemCode;
    private String whsCode;
    /**
     * Quantities use Double rather than double, so a value never set stays null, and unboxing it
     * throws a NullPointerException.
     */
    private Double onHand;
    private Double minStock;
    private Double maxStock;
    private Double minOrder;
    private Double reOrderQty;
    private Double replanishQty;
    /**
     * Kept as a string here, while the staging queries in this package compare interface_sts with
     * the numbers 1 and 2.
     */
    private String interface_sts;
    private String entryDate;
    
     public Integer getid() {
        return this.id;
    }
    public void setid(Integer id) {
        this.id=id;
    }
    
    public String getreplanishDate() {
        return this.replanishDate;
    }
    public void setreplanishDate(String replanishDate) {
        this.replanishDate=replanishDate;
    }
    
    public String getitemCode() {
        return this.itemCode;
    }
    public void setitemCode(String itemCode) {
        this.itemCode=itemCode;
    }
    
    public String getwhsCode() {
        return this.whsCode;
    }
    public void setwhsCode(String whsCode) {
        this.whsCode=whsCode;
    }
    
    public Double getonHand() {
        return this.onHand;
    }
    public void setonHand(Double onHand) {
        this.onHand=onHand;
    }
    
    public Double getminStock() {
        return this.minStock;
    }
    public void setminStock(Double minStock) {
        this.minStock=minStock;
    }
    
    public Double getmaxStock() {
        return this.maxStock;
    }
    public void setmaxStock(Double maxStock) {
        this.maxStock=maxStock;
    }
    
    public Double getminOrder() {
        return this.minOrder;
    }
    public void setminOrder(Double minOrder) {
        this.minOrder=minOrder;
    }
    
    public Double getreOrderQty() {
        return this.reOrderQty;
    }
    public void setreOrderQty(Double reOrderQty) {
        this.reOrderQty=reOrderQty;
    }
    
    public Double getreplanishQty() {
        return this.replanishQty;
    }
    public void setreplanishQty(Double replanishQty) {
        this.replanishQty=replanishQty;
    }
    
    public String getinterface_sts() {
        return this.interface_sts;
    }
    public void setinterface_sts(String interface_sts) {
        this.interface_sts=interface_sts;
    }
    
    public String getentryDate() {
        return this.entryDate;
    }
    public void setentryDate(String entryDate) {
        this.entryDate=entryDate;
    }
    
   
      
}
