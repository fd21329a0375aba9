/*
 * Reads one custoptsettdetail1 row joined with the descriptions of its custoptsett header and its
 * custoptinfo line. InitData opens its own DbBean connection, runs the query, copies the first row
 * into the fields through fillme and closes the connection. The class has no write methods, so the
 * setters change only the in-memory fields.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class custoptsettdetail1 {
    
    
    private String optionalCode;
    private String ownerCode;
    private Integer objType;
    private String optDtlCode;
    private String dscriptionioi;
    private String dscriptionios;
    
    
    /**
     * A private DbBean created for each object, unlike the other classes here; InitData connects
     * and closes it on every call.
     */
    DbBean db = new DbBean();
    
    /**
     * The result set must carry the two aliased columns dscriptionioi and dscriptionios besides
     * the table's own columns, as the query in InitData provides.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;
        try {
            optionalCode = rs.getString("optionalCode");
            ownerCode = rs.getString("ownerCode");
            // getInt returns 0 for SQL NULL, so a missing objType reads as 0.
            objType = rs.getInt("objType");
            optDtlCode = rs.getString("optDtlCode");
            dscriptionioi = rs.getString("dscriptionioi");
            dscriptionios = rs.getString("dscriptionios");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    public Boolean InitData(String Key1)
    {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        
        try {
            // connect may throw ClassNotFoundException, which is caught below together with
            // SQLExceptions from connect or close.
            db.connect();
            // This inner catch handles query failures, so the close that follows still runs.
            try {
                if ("".equals(Key1)) {
                    // The left outer joins keep detail rows whose header or line is missing, and
                    // the CASE expressions turn the resulting null descriptions into empty
                    // strings. For example, a row with no matching custoptinfo line gets
                    // dscriptionioi = ''.
                    sQuery = "Select case when ioi.dscription is null then '' else ioi.dscription end as dscriptionioi," +
                            "case when ios.dscription is null then '' else ios.dscription end as dscriptionios," +
                            "i.* from custoptsettdetail1 i "+
                            "left outer join custoptsett ios on ios.optionalcode=i.optionalcode "+
                            "left outer join custoptinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode";
                } else {
                    // Same query filtered by ownerCode; a null Key1 becomes the text null through
                    // String.valueOf.
                    sQuery = "Select case when ioi.dscription is null then '' else ioi.dscription end as dscriptionioi," +
                            "case when ios.dscription is null then '' else ios.dscription end as dscriptionios," +
                            "i.* from custoptsettdetail1 i "+
                            "left outer join custoptsett ios on ios.optionalcode=i.optionalcode "+
                            "left outer join custoptinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode" +
                            " where ownerCode='" + String.valueOf(Key1).replace("'", "''") + "'";
                }
                rs = db.executeQuery(sQuery);
                // Only the first row is loaded, whichever optionalCode or optDtlCode it carries.
                if (rs.next()){	
                    if (fillme(rs)) {
                        status = true;
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * @return the optionalCode
     */
    public String getOptionalCode() {
        return optionalCode;
    }

    /**
     * @param optionalCode the optionalCode to set
     */
    public void setOptionalCode(String optionalCode) {
        this.optionalCode = optionalCode;
    }

    /**
     * @return the ownerCode
     */
    public String getOwnerCode() {
        return ownerCode;
    }

    /**
     * @param ownerCode the ownerCode to set
     */
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return the optDtlCode
     */
    public String getOptDtlCode() {
        return optDtlCode;
    }

    /**
     * @param optDtlCode the optDtlCode to set
     */
    public void setOptDtlCode(String optDtlCode) {
        this.optDtlCode = optDtlCode;
    }

    /**
     * @return the dscriptionioi
     */
    public String getDscriptionioi() {
        return dscriptionioi;
    }

    /**
     * @param dscriptionioi the dscriptionioi to set
     */
    public void setDscriptionioi(String dscriptionioi) {
        this.dscriptionioi = dscriptionioi;
    }

    /**
     * @return the dscriptionios
     */
    public String getDscriptionios() {
        return dscriptionios;
    }

    /**
     * @param dscriptionios the dscriptionios to set
     */
    public void setDscriptionios(String dscriptionios) {
        this.dscriptionios = dscriptionios;
    }
    
    
}
