/*
 * Loads rows of custoptsettdetail1 for one owner code, optionally narrowed to one detail code,
 * into this list, each row joined with its option and option-detail descriptions. InitData
 * connects, picks one of two queries, and for each result row puts a fresh item in the shared ca
 * slot, lets FillMe copy the columns into it, then appends it. Find then scans the loaded items by
 * optional code and owner code.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class custoptsettdetail1col  extends ArrayList<custoptsettdetail1>{
    
    /**
     * Scratch item that FillMe writes into; InitData replaces it before each row so items already
     * added are not overwritten.
     */
    private custoptsettdetail1 ca = new custoptsettdetail1();
    
    DbBean db = new DbBean();
    
    /**
     * Copies one row's columns into the current ca and returns true, or false if a column read
     * throws. Owner code is set to "0" for every row rather than read from the result set.
     */
    private Boolean FillMe(ResultSet rs)
    {
        
        Boolean status = false;
        try {
            
            getCa().setObjType(rs.getInt("objType"));
            getCa().setOptDtlCode(rs.getString("optDtlCode"));
            getCa().setOptionalCode(rs.getString("optionalCode"));
            getCa().setOwnerCode("0");
            getCa().setDscriptionioi(rs.getString("dscriptionioi"));
            getCa().setDscriptionios(rs.getString("dscriptionios"));

            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public Boolean InitData(String Key1, String Key2)
    {
        Boolean status = false;
        String sQuery = "";
        Object[] params;
        ResultSet rs = null;

        try {
            db.connect();
                // An empty Key2 lists all detail rows for the owner sorted by optional code; any
                // other value, null included, filters on that detail code too. The left outer
                // joins keep rows with no matching description, and the case expressions turn
                // those into empty strings.
                if ("".equals(Key2)) {
                    sQuery = "Select case when ioi.dscription is null then '' else ioi.dscription end as dscriptionioi," +
                            "case when ios.dscription is null then '' else ios.dscription end as dscriptionios," +
                            "i.* from custoptsettdetail1 i "+
                            "left outer join custoptsett ios on ios.optionalcode=i.optionalcode "+
                            "left outer join custoptinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode" +
                            " where ownerCode=? order by optionalCode";
                    params = new Object[] {Key1};
                } else {
                    sQuery = "Select case when ioi.dscription is null then '' else ioi.dscription end as dscriptionioi," +
                            "case when ios.dscription is null then '' else ios.dscription end as dscriptionios," +
                            "i.* from custoptsettdetail1 i "+
                            "left outer join custoptsett ios on ios.optionalcode=i.optionalcode "+
                            "left outer join custoptinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode" +
                            " where ownerCode=? and optDtlCode=?";
                    params = new Object[] {Key1, Key2};
                }
                
                if (sQuery.trim() != "") {
                    rs = db.executeQuery(sQuery, params);
                    // Status becomes true whenever a result set comes back, even with zero rows;
                    // rows are appended without clearing the list, so a second InitData call keeps
                    // the earlier items.
                    if (rs != null) {
                        int i = 0;
                        while (rs.next()) {
                            setCa(new custoptsettdetail1());
                            FillMe(rs);
                            this.add(getCa());
                            }

                        status = true;
                    }
                }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public Integer Find(String optCode, String custCode) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            // custCode must be non-null. Because FillMe stores "0" as owner code, items loaded by
            // InitData match only when custCode trims to "0"; the first match wins and -1 means
            // none.
            if (this.get(i).getOptionalCode().equalsIgnoreCase(optCode) && this.get(i).getOwnerCode().trim().equalsIgnoreCase(custCode.trim())) {
                 ipos = i;
                 break;
            } 
        }
        
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public custoptsettdetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(custoptsettdetail1 ca) {
        this.ca = ca;
    }
}
