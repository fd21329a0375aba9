/*
 * Holds one row of preferencedetail1, chosen by module name, with its document number, status,
 * last access and customer code. initdata runs the query on the DbBean taken from
 * appsettinghandler when the object is created, and copies the first matching row into the fields
 * through fillme.
 */
package torvirio.objectclasses.racking;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class preferencedetail1 {
    
    private String modul;
    /**
     * Starts at 0, so the getter returns 0 rather than null before initdata succeeds.
     */
    private Integer docnum = new Integer(0);
    private Integer status = new Integer(0);
    private String lastaccess;
    private String custmrcode;
    
    /**
     * Captured once when the object is created; a different DbBean returned by appsettinghandler
     * later is not picked up.
     */
    DbBean db = appsettinghandler.getDb();

    public String getModul() {
        return modul;
    }

    public void setModul(String module) {
        this.modul = module;
    }

    public Integer getDocnum() {
        return docnum;
    }

    public void setDocnum(Integer docnum) {
        this.docnum = docnum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLastaccess() {
        return lastaccess;
    }

    public void setLastaccess(String lastaccess) {
        this.lastaccess = lastaccess;
    }

    public String getCustmrcode() {
        return custmrcode;
    }

    public void setCustmrcode(String custmrcode) {
        this.custmrcode = custmrcode;
    }
    
    /**
     * getInt gives 0 for a SQL NULL, so a missing docnum or status reads as 0.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
      modul = rs.getString("modul");
      docnum = rs.getInt("docnum");
      status = rs.getInt("status");
      lastaccess = rs.getString("lastaccess");
      custmrcode = rs.getString("custmrcode");
                
        return true;
    }
    
    /**
     * The parameter hides the modul field; the field changes only when a row is found. The method
     * returns false when no row matches, leaving all fields unchanged, or when the query throws.
     */
    public Boolean initdata(String modul) {

        String squery = "";
        ResultSet rs = null;
        
        squery = "select * from preferencedetail1 where modul='" + modul + "'";
        
        try {
            rs = db.executeQuery(squery);

            // Only the first matching row is used.
            if (rs.next() && fillme(rs)) {
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(preferencedetail1.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
}
