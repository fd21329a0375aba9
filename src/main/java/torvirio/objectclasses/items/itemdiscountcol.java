/*
 * Loads the discount rows of one item, optionally narrowed to one discount code, into the list
 * itself, one itemdiscount per row. Each row carries a description taken from the joined discount
 * table. Queries go through the DbBean handed out by appsettinghandler, which this class never
 * connects or closes. Find then locates a loaded entry by discount code.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itemdiscountcol extends ArrayList<itemdiscount> 
{
    /**
     * Scratch slot: InitData points it at a fresh object for each row, FillMe writes into whatever
     * it holds, and that same object is then added to the list.
     */
    private itemdiscount ca=new itemdiscount();
    DbBean db=appsettinghandler.getDb();
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try {
                getCa().setItemCode(rs.getString("itemCode"));
                getCa().setDiscCode(rs.getString("discCode"));
                getCa().setDiscount(rs.getDouble("discount"));
                getCa().setAuditDate(rs.getString("auditDate"));
                getCa().setAuditUser(rs.getString("auditUser"));
                getCa().setBackupSts(rs.getString("backupSts"));
                getCa().setDscription(rs.getString("dscription"));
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
            
                // An empty Key2 lists every discount of item Key1; otherwise only the matching
                // disccode is kept, e.g. Key1 A01 and Key2 D1 give ...where itemcode='A01' and
                // i.disccode='D1'. The left outer join leaves dscription null when no discount row
                // matches.
                if("".equals(Key2))
                    sQuery="Select d.dscription,i.* from itemdiscount i left outer join discount d on d.disccode=i.disccode where itemcode='"+esc(Key1)+"'";
                else
                    sQuery="Select d.dscription,i.* from itemdiscount i left outer join discount d on d.disccode=i.disccode where itemcode='"+esc(Key1)+"' and i.disccode='"+esc(Key2)+"'";
                if (sQuery.trim() != "") 
                {
                    rs = db.executeQuery(sQuery);
                    if (rs == null) {
                    } else {
                        int i = 0;
                        while (rs.next()) {
                            setCa(new itemdiscount());
                            FillMe(rs);
                            add(getCa());
                        }
                        // True once the query ran, even with zero rows; rows are appended to what
                        // the list already holds, so a second call adds to the first.
                        status = true;
                    }
                }
            
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    private static String esc(String s)
    {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    public Integer Find(String discCode)
    {
        Integer i=0,ipos=-1;
        // Setting i to the last index ends the loop after the first case-insensitive match, so the
        // lowest matching index is returned, or -1 if there is none.
        for(i=0;i<=size()-1;i++)
        {
            if (get(i).getDiscCode().equalsIgnoreCase(discCode))
            {
                ipos=i;
                i=size()-1;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }
    public itemdiscount getCa() {
        return ca;
    }

    public void setCa(itemdiscount ca) {
        this.ca = ca;
    }
}
