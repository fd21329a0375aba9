/*
 * Serializable bean holding one product row: an id, item code and name, inner and pallet
 * quantities as Double, seven group codes, two status texts and three dates kept as strings.
 */
package interfacing.objectclasses;

import java.io.Serializable;

/**
 * Every field starts null and getters return it unchanged, so callers must expect null for any
 * value not yet set.
 */
public class producttblcls implements Serializable  {
    private Integer id;
    private String itemCode;
    private String itemName;
    /**
     * producttblext.importdata copies this into the item's second unit of measure.
     */
    private Double innerQty;
    private Double palletQty;
    /**
     * producttblext writes group1 to group7 to itemoptdetail1 rows with optional codes 01 to 07,
     * in the same order.
     */
    private String group1;
    private String group2;
    private String group3;
    private String group4;
    private String group5;
    private String group6;
    private String group7;
    /**
     * The status and put-date texts are passed as quoted strings to the insert, update and delete
     * procedures in producttblext; entrydate is only read from rows and is never sent.
     */
    private String putWmsSts;
    private String putHisSts;
    private String entrydate;
    private String putWmsDate;
    private String putHisDate;
    
     public Integer getid() {
        return this.id;
    }
    public void setid(Integer id) {
        this.id=id;
    }
    
    public String getitemCode() {
        return this.itemCode;
    }
    public void setitemCode(String itemCode) {
        this.itemCode=itemCode;
    }
    
    public String getitemName() {
        return this.itemName;
    }
    public void setitemName(String itemName) {
        this.itemName=itemName;
    }
    
    /**
     * Boxed Double, so an unset quantity stays null rather than zero.
     */
    public Double getinnerQty() {
        return this.innerQty;
    }
    public void setinnerQty(Double innerQty) {
        this.innerQty=innerQty;
    }
    
    public Double getpalletQty() {
        return this.palletQty;
    }
    public void setpalletQty(Double palletQty) {
        this.palletQty=palletQty;
    }
    
    public String getgroup1() {
        return this.group1;
    }
    public void setgroup1(String group1) {
        this.group1=group1;
    }
    
    public String getgroup2() {
        return this.group2;
    }
    public void setgroup2(String group2) {
        this.group2=group2;
    }
    
    public String getgroup3() {
        return this.group3;
    }
    public void setgroup3(String group3) {
        this.group3=group3;
    }
    
    public String getgroup4() {
        return this.group4;
    }
    public void setgroup4(String group4) {
        this.group4=group4;
    }
    
    public String getgroup5() {
        return this.group5;
    }
    public void setgroup5(String group5) {
        this.group5=group5;
    }
    
    public String getgroup6() {
        return this.group6;
    }
    public void setgroup6(String group6) {
        this.group6=group6;
    }
    
    public String getgroup7() {
        return this.group7;
    }
    public void setgroup7(String group7) {
        this.group7=group7;
    }
    
    public String getputWmsSts() {
        return this.putWmsSts;
    }
    public void setputWmsSts(String putWmsSts) {
        this.putWmsSts=putWmsSts;
    }
    
    public String getputHisSts() {
        return this.putHisSts;
    }
    public void setputHisSts(String putHisSts) {
        this.putHisSts=putHisSts;
    }
    
    public String getentrydate() {
        return this.entrydate;
    }
    public void setentrydate(String entrydate) {
        this.entrydate=entrydate;
    } 
    
    public String getputWmsDate() {
        return this.putWmsDate;
    }
    public void setputWmsDate(String putWmsDate) {
        this.putWmsDate=putWmsDate;
    } 
    
    public String getputHisDate() {
        return this.putHisDate;
    }
    public void setputHisDate(String putHisDate) {
        this.putHisDate=putHisDate;
    }
     
}
