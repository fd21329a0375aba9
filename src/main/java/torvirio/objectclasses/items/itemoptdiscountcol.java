/*
 * Loads itemoptdisc rows for one discount code, optionally narrowed to one optional code, into the
 * list itself, one itemoptdiscount per row. Unlike the other item lists, it owns a new DbBean and
 * connects and closes it around the query. Find then locates a loaded row by detail code, and
 * Insert starts a fresh scratch record.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class itemoptdiscountcol extends ArrayList<itemoptdiscount> 
{
    /**
     * Scratch record written by FillMe; InitData replaces it for each row before adding it.
     */
    private itemoptdiscount ca=new itemoptdiscount();
    DbBean db=new DbBean();
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try {
                getCa().setOptionalCode(rs.getString("optionalCode"));
                getCa().setOptDtlCode(rs.getString("optDtlCode"));
                getCa().setObjType(rs.getInt("objType"));
                getCa().setDiscCode(rs.getString("discCode"));
                getCa().setDiscount(rs.getDouble("discount"));
                getCa().setAuditDate(rs.getString("auditDate"));
                getCa().setAuditUser(rs.getString("auditUser"));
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
            db.connect();
            // With Key2 empty every row of discount Key1 is returned, otherwise only those with
            // optionalCode Key2, e.g. Key1 D1 and Key2 OPT give ...where discCode='D1' and
            // optionalCode='OPT'. Rows are appended to any already loaded.
            if("".equals(Key2))
                sQuery="Select * from itemoptdisc where discCode='"+esc(Key1)+"'";
            else
               sQuery="Select * from itemoptdisc where discCode='"+esc(Key1)+"' and optionalCode='"+esc(Key2)+"'";
                if (sQuery.trim() != "") 
                {
                    rs = db.executeQuery(sQuery);
                    if (rs == null) {
                    } else {
                        int i = 0;
                        while (rs.next()) {

                            setCa(new itemoptdiscount());
                            FillMe(rs);
                            add(getCa());
                        }
                        status = true;
                    }
                }
            db.close();
        }
        catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    private static String esc(String s)
    {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    /**
     * Compares optDtlCode ignoring case and returns the first matching index, or -1.
     */
    public Integer Find(String optDtlCode)
    {
        Integer i=0,ipos=-1;
        for(i=0;i<=size()-1;i++)
        {
            if (get(i).getOptDtlCode().equalsIgnoreCase(optDtlCode))
            {
                ipos=i;
                i=size()-1;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }
    public itemoptdiscount getCa() {
        return ca;
    }

    public void setCa(itemoptdiscount ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with a new, empty record but does not add it to the list.
     */
    public void Insert() {
        ca=new itemoptdiscount();
    }
}
