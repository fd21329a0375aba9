/*
 * Serializable bean for one business-partner record. It holds an Integer id and fifteen String
 * fields covering partner code and name, address, contact details, warehouse code, partner type,
 * an interface status and an entry date. Each field has a getter and a setter that only read or
 * assign it, with no checks, so null and empty values pass through unchanged.
 */
package interfacing.objectclasses;

import java.io.Serializable;

public class businesspartnertblcls implements Serializable{
  
     /**
      * Integer rather than int, so the id stays null until it is set.
      */
     private  Integer id;
     private  String bpCustmrCode;
     private  String bpCustmrName;
     private  String address;
     private  String city;
     private  String state;
     /**
      * Kept as a String, so leading zeros and letters survive as given.
      */
     private  String zipCode;
     private  String cntctPrsn;
     private  String whsCode;
     /**
      * Phone numbers are Strings, so spaces, plus signs and leading zeros are kept exactly as
      * supplied.
      */
     private  String phone;
     private  String faximale;
     private  String handPhone;
     private  String email;
     private  String bpCustmrType;
     /**
      * Free text, with no set of allowed values checked here.
      */
     private  String interface_sts;
     /**
      * The date is a String, so no format or parsing is enforced, and callers must agree on the
      * layout.
      */
     private  String entrydate;
    
    /**
     * Accessor names are get or set plus the field name exactly as written, such as
     * getbpCustmrCode, so callers must use that spelling.
     */
    public Integer getid() {
        return id;
    }

    public void setid(Integer id) {
        this.id=id;
    }
      public String getbpCustmrCode() {
        return bpCustmrCode;
    }

    public void setbpCustmrCode(String bpCustmrCode) {
        this.bpCustmrCode=bpCustmrCode;
    }
    
     public String getbpCustmrName() {
        return bpCustmrName;
    }

    public void setbpCustmrName(String bpCustmrName) {
        this.bpCustmrName=bpCustmrName;
    }
    
     public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address=address;
    }
    
    public String getcity() {
        return city;
    }

    public void setcity(String city) {
        this.city=city;
    }
    
     public String getstate() {
        return state;
    }

    public void setstate(String state) {
        this.state=state;
    }
    
    
     public String getzipCode() {
        return zipCode;
    }

    public void setzipCode(String zipCode) {
        this.zipCode=zipCode;
    }
    
     public String getcntctPrsn() {
        return cntctPrsn;
    }

    public void setcntctPrsn(String cntctPrsn) {
        this.cntctPrsn=cntctPrsn;
    }
    
    public String getwhsCode() {
        return whsCode;
    }

    public void setwhsCode(String whsCode) {
        this.whsCode=whsCode;
    }
    
     public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone=phone;
    }
    
     public String getfaximale() {
        return faximale;
    }

    public void setfaximale(String faximale) {
        this.faximale=faximale;
    }
    
    public String gethandPhone() {
        return handPhone;
    }

    public void sethandPhone(String handPhone) {
        this.handPhone=handPhone;
    }
    
     public String getemail() {
        return email;
    }

    public void setemail(String email) {
        this.email=email;
    }
    
     public String getbpCustmrType() {
        return bpCustmrType;
    }

    public void setbpCustmrType(String bpCustmrType) {
        this.bpCustmrType=bpCustmrType;
    }
    
     public String getinterface_sts() {
        return interface_sts;
    }

    public void setinterface_sts(String interface_sts) {
        this.interface_sts=interface_sts;
    }
    
     public String getentrydate() {
        return entrydate;
    }

    public void setentrydate(String entrydate) {
        this.entrydate=entrydate;
    }
    
}
