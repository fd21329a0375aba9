/*
 * Loads the detail-2 lines of one payment registration into this list and lets callers find one by
 * position. InitData runs one query per document entry. For each row it swaps a fresh element into
 * the shared ca slot, has FillMe copy the columns into it, and then appends it. getCa, setCa and
 * Insert expose that same slot.
 */
package torvirio.objectclasses.armodule.ar_paymentregist;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class  ar_paymentregistdetail2col extends ArrayList<ar_paymentregistdetail2>{
    /**
     * Current element. FillMe writes into whatever this holds, so it must be replaced before each
     * row or the object already added to the list would be overwritten.
     */
    private ar_paymentregistdetail2 ca = new ar_paymentregistdetail2();
    DbBean db = new DbBean();
    Main m  = new Main();
    
    /**
     * Copies one row's columns into ca, passing the two date columns through Main's MySQL date
     * conversion. On an SQLException the fields already set stay as they are and false is
     * returned.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try{
            ca.setDocEntry(rs.getInt("docEntry"));
            ca.setLineNum(rs.getInt("lineNum"));
            ca.setDocNum(rs.getInt("docNum"));
            ca.setDocDate(m.getConvertMySQLDate(rs.getString("docDate")));
            ca.setDocDueDate(m.getConvertMySQLDate(rs.getString("docDueDate")));
            ca.setOrigDocTotal(rs.getInt("origDocTotal"));
            ca.setDocTotal(rs.getInt("docTotal"));
            ca.setNote(rs.getString("note"));
            ca.setAuditDate(rs.getString("auditDate"));
            ca.setAuditUser(rs.getString("auditUser"));
            ca.setBackupSts(rs.getString("backupSts"));
            status=true;
        } catch(SQLException ex){ex.printStackTrace();}
        return status;
    }
    
    /**
     * Existing elements are kept, so calling this twice for the same key appends every line again.
     * Returns true once a result set was obtained, even if it had no rows.
     */
    public Boolean InitData(Integer Key1)
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs =null;
        try {
            //buka koneksi
            db.connect();
                sQuery="Select * from `ar_paymentregistdetail2` where docentry="+Key1;
            
            if (sQuery.trim() !="")
            {
                rs=db.executeQuery(sQuery);
                if (rs != null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        setCa(new ar_paymentregistdetail2());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status=true;
                }
            }
            db.close();
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }
    
    /**
     * Matches on each element's line number, not its document entry, and returns the first index
     * found. An empty list or no match gives -1.
     */
    public Integer Find(Integer docEntry){
        Integer i=0;
        Integer ipos =-1;
        for (i=0;i<=this.size()-1;i=i+1){
            if(this.get(i).getLineNum()==docEntry){
                ipos=i;
                break;
            } else ipos=-1;
        }
        
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

    public ar_paymentregistdetail2 getCa() {
        return ca;
    }

    public void setCa(ar_paymentregistdetail2 ca) {
        this.ca = ca;
    }
    
    /**
     * Only resets the slot to a blank element; nothing is added to the list.
     */
    public void Insert()
    {
        ca = new ar_paymentregistdetail2();
    }
}
