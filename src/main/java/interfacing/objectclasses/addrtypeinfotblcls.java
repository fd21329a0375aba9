/*
 * Serializable holder for one address-type row: a code and its description, each read and written
 * through a plain getter and setter.
 */
package interfacing.objectclasses;

import java.io.Serializable;

public class addrtypeinfotblcls implements Serializable{

     private  String addrTypeCode;
     private  String dscription;


      public String getaddrTypeCode() {
        return addrTypeCode;
    }

    public void setaddrTypeCode(String addrTypeCode) {
        this.addrTypeCode= addrTypeCode;
    }
    
    public String getdscription() {
        return dscription;
    }

    public void setdscription(String dscription) {
        this.dscription= dscription;
    }
    
}
