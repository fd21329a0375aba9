/*
 * Builds a list of purchase return headers for a browse screen, one entry per return, with the
 * quantity summed over its detail lines. initdata runs one filtered, grouped query, and each row
 * is mapped into a new purchasereturn through the shared ca field. Each entry is also given this
 * collection's DbBean.
 */
package torvirio.objectclasses.purchasereturn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;

public class purchasereturncol extends ArrayList<purchasereturn>{
    /**
     * Current element that fillme fills; initdata replaces it before every row.
     */
    purchasereturn ca = new purchasereturn();
  
    
      
    DbBean db = null;

    public purchasereturncol(DbBean db) {
        this.db = db;
    }
        
  
    /**
     * The summed quantity column ttlqty is stored through setBfrTaxAmount. The method always
     * returns true, and a read error propagates as SQLException to initdata.
     */
    private  Boolean fillme(ResultSet rs) throws SQLException{
                ca.setDocEntry(rs.getInt("docentry"));
                ca.setDocNum(rs.getInt("docnum"));
                ca.setCustmrCode(rs.getString("custmrcode"));
                ca.setCustmrName(rs.getString("custmrname"));
                ca.setDocDate(rs.getString("docdate"));
                ca.setRef2(rs.getString("ref2"));
                ca.setDocStatus(rs.getString("docstatus"));
                ca.setBfrTaxAmount(rs.getDouble("ttlqty"));
                ca.setDb(db);
            return true;
    }
    
    /**
     * Doubles backslashes and single quotes so the value stays inside a quoted SQL literal, e.g.
     * a\b'c becomes a\\b''c. Null stays null.
     */
    private static String sqlText(String s){
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * An empty string for a date or supplier turns that filter off, because the CASE then compares
     * the column with itself. Pass an empty string, not null: null is written as the text null and
     * becomes a real filter value. bshowall 0 keeps only rows whose tolsts is 'N'; any other value
     * keeps all rows. The list is appended to, not cleared.
     */
    public Boolean initdata(Integer bshowall,String fromdocdate, String todocdate,String suppcode){
       
       
       ResultSet rs = null;
       String squery = "";
       
       try {

             // The inner joins drop returns that have no detail lines or whose custmrcode has no
             // matching supplier. Grouping then collapses the detail rows to one row per return,
             // ordered by docnum.
             rs = db.executeQuery("select s.suppname as custmrname,pret.docentry,docnum,docdate,custmrcode,ref2,docstatus,sum(quantity) as ttlqty from purchasereturn pret "+
                    "inner join purchasereturndetail1 prd on pret.docentry=prd.docentry "+  
                    "inner join supplier s on s.suppcode=pret.custmrcode "+
                    "where tolsts=case when '"+bshowall+"'=0 then 'N' else tolsts end and docdate between case when '"+sqlText(fromdocdate)+"'='' then docdate else '"+sqlText(fromdocdate)+"' end "+
                    "and case when '"+sqlText(todocdate)+"'='' then docdate else '"+sqlText(todocdate)+"' end " +
                    "and custmrcode=case when '"+sqlText(suppcode)+"'='' then custmrcode else '"+sqlText(suppcode)+"' end "+
                    "group by s.suppname,pret.docentry,docnum,docdate,custmrcode,ref2,docstatus "+
                    "order by docnum" 
           
                    );
            
            while(rs.next()){
                ca = new purchasereturn();
                // fillme never returns false, so every fetched row is added.
                if(fillme(rs) == true){
                    add(ca);
                }
            }
            
        // Also true when no rows matched.
        return true;
        
       } catch (SQLException ex) {
            Logger.getLogger(purchasereturncol.class.getName()).log(Level.SEVERE, null, ex);
       
            return false;
       }
    }
}
