/*
 * Holds one record of the connectionlist table (conid, emplcode, regdate) and can load it from the
 * database. initdata builds a query for the given id and runs it on the DbBean that each instance
 * takes from appsettinghandler. It hands the first row to fillme, which copies the three columns
 * into the fields, and getters and setters expose them. Until a row is loaded, the fields keep
 * their defaults of 0 and empty strings.
 */
package torvirio.objectclasses.utilitymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class connectioninfocls {
    private Integer conid=new Integer(0);
private String emplcode="";
private String regdate="";
/**
 * Fetched once per instance when it is constructed, so every query this object runs goes through
 * that bean.
 */
DbBean db = appsettinghandler.getDb();

/**
 * getInt gives 0 for an SQL NULL conid, as JDBC defines, and the result is boxed into the Integer
 * field.
 */
private Boolean fillme(ResultSet rs) throws SQLException{
    this.conid=rs.getInt("conid");
    this.emplcode=rs.getString("emplcode");
    this.regdate=rs.getString("regdate");
   
    return true;
}
/**
 * Returns true only when the query yields a row, for example initdata(7) fills the fields from the
 * row whose conid is 7. When no row comes back the fields stay untouched. An SQLException is
 * logged at SEVERE and gives false.
 */
public Boolean initdata(Integer conid){
     ResultSet rs=null;
    String squery="";            
         try {
            squery="select * from connectionlist where conid="+conid;
          
            rs=db.executeQuery(squery);
            // Only the first row is read, even if the query returns several.
            if(rs.next()){
                if(fillme(rs)==true){
                    return true;
                }
            }
          
         } catch (SQLException ex) {
             Logger.getLogger(connectioninfocls.class.getName()).log(Level.SEVERE, null, ex);
         }
         return false;
      
}
    /**
     * @return the conid
     */
    public Integer getConid() {
        return conid;
    }

    /**
     * @param conid the conid to set
     */
    public void setConid(Integer conid) {
        this.conid = conid;
    }

    /**
     * @return the emplcode
     */
    public String getEmplcode() {
        return emplcode;
    }

    /**
     * @param emplcode the emplcode to set
     */
    public void setEmplcode(String emplcode) {
        this.emplcode = emplcode;
    }

    /**
     * @return the regdate
     */
    public String getRegdate() {
        return regdate;
    }

    /**
     * @param regdate the regdate to set
     */
    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

}
