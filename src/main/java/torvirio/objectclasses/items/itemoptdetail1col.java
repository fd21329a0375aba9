/*
 * Loads the optional-detail rows owned by one owner code into the list itself, one itemoptdetail1
 * per row. Each row gets two descriptions from left outer joins: dscriptionios from itemoptsett,
 * matched on optionalcode, and dscriptionioi from itemoptionalinfo, matched on both optionalcode
 * and optdtlcode. The shared DbBean from appsettinghandler is used without connecting or closing
 * it here. Find looks up a loaded entry by optional code and owner code together.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itemoptdetail1col extends ArrayList<itemoptdetail1>
{

        private itemoptdetail1 ca=new itemoptdetail1();
        DbBean db=appsettinghandler.getDb();
         private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try {
                getCa().setObjType(rs.getInt("objType"));
                getCa().setOptDtlCode(rs.getString("optDtlCode"));
                getCa().setOptionalCode(rs.getString("optionalCode"));
                getCa().setOwnerCode(rs.getString("ownerCode"));
                getCa().setDscriptionioi(rs.getString("dscriptionioi"));
                getCa().setDscriptionios(rs.getString("dscriptionios"));
                status=true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        return status;
    }
    public Boolean InitData(String Key1,String Key2)
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs = null;
        try
        {
            
                // An empty Key2 returns all rows of owner Key1 sorted by optionalCode; a non-empty
                // Key2 narrows to that optDtlCode and leaves the order to the database.
                if("".equals(Key2))
                    sQuery="Select ioi.dscription as dscriptionioi,ios.dscription as dscriptionios,i.* from itemoptdetail1 i " +
                        "left outer join itemoptsett ios on ios.optionalcode=i.optionalcode "+
                        "left outer join itemoptionalinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode "+
                        "where ownerCode='"+esc(Key1)+"' order by optionalCode";
                else
                    sQuery="Select ioi.dscription as dscriptionioi,ios.dscription as dscriptionios,i.* from itemoptdetail1 i " +
                        "left outer join itemoptsett ios on ios.optionalcode=i.optionalcode "+
                        "left outer join itemoptionalinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode "+
                        "where ownerCode='"+esc(Key1)+"' and optDtlCode='"+esc(Key2)+"'";
               
                if (sQuery.trim() != "") {
                    rs = db.executeQuery(sQuery);
                    // A null result set leaves status false and the list untouched.
                    if (rs == null) {
                    } else {
                        int i = 0;
                        while (rs.next()) {

                            setCa(new itemoptdetail1());
                            FillMe(rs);
                            add(getCa());
                        }
                        status = true;
                    }
                }
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Doubles backslashes and single quotes so a value stays inside its quoted SQL literal, e.g.
     * AB'1 becomes AB''1; null is returned as null.
     */
    private static String esc(String s)
    {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
  public Integer Find(String optCode,String ownerCode)
    {
        Integer i=0,ipos=-1;
        for(i=0;i<=size()-1;i++)
        {
            // Both codes must match, ignoring case; the first hit ends the loop and its index is
            // returned, or -1 if none matches.
            if (get(i).getOptionalCode().equalsIgnoreCase(optCode) &&  get(i).getOwnerCode().equalsIgnoreCase(ownerCode))
            {
                ipos=i;
                i=size()-1;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }
    public itemoptdetail1 getCa() {
        return ca;
    }

    public void setCa(itemoptdetail1 ca) {
        this.ca = ca;
    }

}
