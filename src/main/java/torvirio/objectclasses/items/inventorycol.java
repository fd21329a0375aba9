/*
 * Builds a list of inventory rows for one item or for the whole table, queried through the db
 * taken from appsettinghandler. Each InitData variant runs its query, then for every row puts a
 * fresh inventory in ca, fills it through FillMe and appends it. Find then looks up entries by
 * warehouse code. Loading appends to the existing elements, so a second load without clear()
 * leaves duplicates.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class inventorycol extends ArrayList<inventory> 
{

    /**
     * Holds the element being filled. FillMe writes into whatever ca refers to, so it must be
     * replaced with a new inventory before each row, or earlier list entries would be overwritten.
     */
    private inventory ca =  new inventory();
    DbBean db = appsettinghandler.getDb();
 

    /**
     * Method untuk fill object dari dbresult
     */
    private Boolean FillMe(ResultSet rs)
    {
        // Copies the same columns as inventory.fillme, but through setters on ca. An SQL error
        // returns false after the columns read so far have been set.
        Boolean status=false;
        try {
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setConsig(rs.getDouble("consig"));
            getCa().setCounted(rs.getDouble("counted") );
            getCa().setIsCommited(rs.getDouble("isCommited"));
            getCa().setItemCode(rs.getString("itemCode"));
            getCa().setLocation(rs.getString("location"));
            getCa().setLocked(rs.getString("locked"));
            getCa().setMaxStock(rs.getDouble("maxStock")); 
            getCa().setMinOrder(rs.getDouble("minOrder")); 
            getCa().setMinStock(rs.getDouble("minStock")); 
            getCa().setOnHand(rs.getDouble("onHand")); 
            getCa().setOnOrder(rs.getDouble("onOrder"));
            getCa().setReOrderQty(rs.getDouble("reOrderQty")); 
            getCa().setTrackDate(rs.getString("trackDate"));
            getCa().setWasCounted(rs.getString("wasCounted"));
            getCa().setWhsCode(rs.getString("whsCode"));
            getCa().setAv_qty(rs.getDouble("av_qty"));
            getCa().setDscription(rs.getString("dscription"));

            status=true;
             
        } catch (SQLException xe) {
            xe.printStackTrace();
        }
        return status;
    }

    /**
     * method untuk mencari data , pakai sm dengan yang mana saja
     * @param Key1 : Nilai data yang akan dicari
     */
    public Boolean InitData(String Key1,String Key2)
    {
        // An empty Key2 returns every warehouse row for item Key1, ordered by warehouse code;
        // otherwise at most the one matching item-warehouse row is returned.
        Boolean status=false;
        String sQuery="";
        ResultSet rs = null;

        try
        {
            //Mencari Data  
            if("".equals(Key2))
            {
                // av_qty is computed in the query as onHand minus isCommited; for example, 10 on
                // hand and 3 committed give 7.
                sQuery = "Select w.dscription,i.*,(onHand - isCommited) AS av_qty from inventory i "
                        + "left outer join warehouse w on w.whscode=i.whscode "
                        + "where itemCode='"+quote(Key1)+"' order by whsCode";           
            }
            else
            {
                sQuery = "Select w.dscription,i.*,(onHand - isCommited) AS av_qty from inventory i "
                        + "left outer join warehouse w on w.whscode=i.whscode "
                        + "where itemCode='"+quote(Key1)+"' and whsCode='"+quote(Key2)+"'";
            }
           
            if (sQuery.trim() != "")
            {
                rs = db.executeQuery(sQuery);
                if (rs != null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        // A new inventory for each row keeps the element added on the previous
                        // pass from being overwritten.
                        setCa(new inventory());
                        FillMe(rs); //Panggil method fillme untuk fill nilai ke object
                        add(getCa()); //add objek ke list 
                    }
                    // Zero matching rows leave the list unchanged and still return true, since
                    // status depends only on getting a result set back.
                    status=true;

                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } 

        return status;
    }
    
    public Integer Find(String inv)
    {
        Integer i = 0;
        Integer ipos=-1;

            // Linear scan comparing whsCode case-insensitively and returning the first matching
            // index or -1. For example, with codes 01 and WH2, Find("wh2") gives 1. A null
            // argument matches nothing, and an element whose whsCode is null throws
            // NullPointerException.
            for (i = 0; i <= this.size() - 1; i++)
            {
                if (this.get(i).getWhsCode().equalsIgnoreCase(inv)) {
                    ipos = i;
                    break;
                }

            }
            System.out.println("ketemu at:"+ipos);

        return ipos;
    }


    private static String quote(String s) {
        // Backslashes are doubled first, then single quotes are doubled; null passes through
        // unchanged.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public inventory getCa() {
        return ca;
    }

    public void setCa(inventory ca) {
        this.ca = ca;
    }

     public boolean InitData() 
     {
        Boolean status=false;
        String sQuery="";
        ResultSet rs = null;

        try
        {
            //Mencari Data  
            sQuery = "Select w.dscription,i.*,(onHand - isCommited) AS av_qty from inventory i "
                    + "left outer join warehouse w on w.whscode=i.whscode "
                    + "order by i.whscode,i.itemcode";           
            
            if (sQuery.trim() != "")
            {
                // Loads every inventory row with no filter, ordered by warehouse then item, with
                // the same av_qty calculation, appending to the list.
                rs = db.executeQuery(sQuery);
                if (rs != null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        setCa(new inventory());
                        FillMe(rs); //Panggil method fillme untuk fill nilai ke object
                        add(getCa()); //add objek ke list 
                    }
                    status=true;

                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        } 

        return status;
      }
}
