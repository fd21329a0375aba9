/*
 * Holds a list of npwp records for one owner code, optionally narrowed to one optional code, read
 * from the npwp table joined with npwpoptional for its description. InitData builds each element
 * by pointing ca at a new npwp, filling it with FillMe and appending it. Find then searches the
 * loaded list by optional code.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class npwpcol extends ArrayList<npwp>{
        
    /**
     * Scratch element that FillMe writes into. InitData replaces it before each row, so elements
     * already added are not overwritten.
     */
    private npwp ca = new npwp();

    public npwp getCa() {
        return ca;
    }

    public void setCa(npwp ca) {
        this.ca = ca;
    }

    DbBean db = new DbBean();

    
    public Boolean FillMe(ResultSet rs){
        Boolean status = false;
        try {
            getCa().setAddrCode(rs.getString("addrCode"));
            getCa().setNpwpDate(rs.getString  ("npwpDate"));
            getCa().setNpwpName(rs.getString  ("npwpName"));
            getCa().setNpwpNumber(rs.getString("npwpNumber"));
            getCa().setNpwpOptional(rs.getString("optionalCode"));
            getCa().setObjType(rs.getInt    ("objType"));
            // The owner code is set to "0" for every element rather than read from the row.
            getCa().setOwnerCode("0");
            getCa().setDscription(rs.getString("dscription"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
        
    }

    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            // Both keys are escaped before use and must be non-null, since equalsIgnoreCase is
            // then called on Key2.
            Key1 = sqlQuote(Key1);
            Key2 = sqlQuote(Key2);
                if (Key2.equalsIgnoreCase("")) {
                    sQuery = "Select o.dscription,n.* from npwp n left outer join npwpoptional o "
                            + "on n.optionalCode=o.optionalCode where ownerCode='"
                            + Key1 + "'";                    
                } else {
                    sQuery = "Select o.dscription,n.* from npwp n left outer join npwpoptional o "
                            + "on n.optionalCode=o.optionalCode where ownerCode='"
                            + Key1 + "' and n.optionalCode='"
                            + Key2 + "'";                    
                }
               if (sQuery.trim()!="") {
                   
                    rs = db.executeQuery(sQuery);
                    if (rs!=null) {
                        int i = 0;
                        // The list is not cleared first, so each call appends to the rows already
                        // held. status is true even when no row matched.
                        while (rs.next()) {
                            setCa(new npwp());
                            this.FillMe(rs);
                            add(getCa());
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

    private static String sqlQuote(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public void Insert(){
        ca=new npwp();
    }
    

    /**
     * Returns the index of the first element whose optional code equals optCode, ignoring case, or
     * -1 when none does, and prints that result to standard output. Each element it checks needs a
     * non-null optional code.
     */
    public Integer Find(String optCode){
        Integer i = 0;
        Integer ipos = -1;
        
        for (i=0; i<=size()-1; i++){
            if (get(i).getNpwpOptional().equalsIgnoreCase(optCode)==true){
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" +ipos);
        return ipos;
    };
        
}
