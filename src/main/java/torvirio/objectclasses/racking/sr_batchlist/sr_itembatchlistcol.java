/*
 * Loads lists of sr_itembatchlist rows, with each loader filtering on a different set of keys.
 * initdata() uses the warehouse, item and batch of the sr_batchlistdetail1 passed to the
 * constructor. initdataByItemLocate() uses the warehouse, rack and item of the sr_itemlocate
 * passed to the constructor. The three-argument initdata takes explicit values, and InitData takes
 * a transfer-out detail line. Each loader runs one query, creates a fresh element for every result
 * row, fills it through fillme and appends it. The list is never cleared, so repeated loads
 * accumulate rows.
 */
package torvirio.objectclasses.racking.sr_batchlist;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocate;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;

public class sr_itembatchlistcol extends ArrayList <sr_itembatchlist>{
     
    /**
     * The current element that fillme writes into. Each loader replaces it with a new object
     * before every row; otherwise every appended entry would be the same instance holding the last
     * row's values.
     */
    sr_itembatchlist o=new sr_itembatchlist();
    DbBean db = appsettinghandler.getDb();
    /**
     * Supplies the keys for initdata(). It is null unless the matching constructor was used, and
     * in that case initdata() throws NullPointerException.
     */
    sr_batchlistdetail1 srbatchlistd1;
    /**
     * Supplies the keys for initdataByItemLocate(). It is null unless the matching constructor was
     * used.
     */
    sr_itemlocate sritemlocate;
    
    public sr_itembatchlistcol() {
        
    }

    public sr_itembatchlistcol(sr_batchlistdetail1 srbatchlistd1) {
        this.srbatchlistd1 = srbatchlistd1;
    }

    public sr_itembatchlistcol(sr_itemlocate sritemlocate) {
        this.sritemlocate = sritemlocate;
    }

    /**
     * Writes the row into o rather than a new object. It also reads the itemname and racktypecode
     * columns, so every query that feeds it must select them, either through the joins or as
     * empty-string aliases.
     */
    public Boolean fillme(ResultSet rs) throws SQLException {
        
        o.setId(rs.getInt("id"));
        o.setRackNo(rs.getString("RackNo"));
        o.setWhsCode(rs.getString("WhsCode"));
        o.setItemCode(rs.getString("ItemCode"));
        o.setBatchNo(rs.getString("BatchNo"));
        o.setExpireDate(rs.getString("ExpireDate"));
        o.setActive(rs.getString("Active"));
        o.setInnerCount(rs.getInt("InnerCount"));
        o.setPieces(rs.getInt("Pieces"));
        o.setPiecesAmt(rs.getDouble("PiecesAmt"));
        o.setLastInDate(rs.getString("LastInDate"));
        o.setLastOutDate(rs.getString("LastOutDate"));
        o.setLastAdjDate(rs.getString("LastAdjDate"));
        o.setAuditDate(rs.getString("AuditDate"));
        o.setAuditUser(rs.getString("AuditUser"));
        o.setOnhand(rs.getInt("onhand"));
        o.setIncommit(rs.getString("incommit"));
        o.setItemname(rs.getString("itemname"));
        o.setRacktypecode(rs.getString("racktypecode"));
        
        return true;
    }
    
    public Boolean initdata(){
        // The left joins keep batch rows that have no item or sr_locate match, and their itemname
        // or racktypecode is then null. There is no rack filter, so every rack holding this batch
        // is listed.
        String squery = "select l.racktypecode,i.dscription as itemname, s.* \n"
                + " from sr_itembatchlist s left outer join item i on s.itemcode=i.itemcode \n"
                + " left join sr_locate l on l.whscode=s.whscode and l.rackno=s.rackno \n"
                + " where s.whscode='"+ quoteEsc(srbatchlistd1.getWhscode()) +"' and \n"
                + " s.itemcode='"+ quoteEsc(srbatchlistd1.getSrbatchlist().getItemCode()) +"' \n"
                + " and s.batchno='"+ quoteEsc(srbatchlistd1.getSrbatchlist().getBatchNo()) +"'";
        
        try {
            ResultSet rs=db.executeQuery(squery);
            while (rs.next()){
                o=new sr_itembatchlist();
                if (fillme(rs)){
                
                add(o);
                }
            }
            
            // Returns true even when no row matched; only a query failure yields false.
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_batchlistdetail1col.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
        
    }
    
    /**
     * Same query shape as initdata(), but filtered by rack instead of batch, so it lists each
     * batch row of the item on that rack.
     */
    public Boolean initdata(String whscode,String rackno,String itemcode){
        String squery = "select l.racktypecode,i.dscription as itemname, s.* \n"
                + " from sr_itembatchlist s left outer join item i on s.itemcode=i.itemcode \n"
                + " left join sr_locate l on l.whscode=s.whscode and l.rackno=s.rackno \n"
                + " where s.whscode='"+ quoteEsc(whscode) +"' and \n"
                + " s.itemcode='"+ quoteEsc(itemcode) +"' \n"
                + " and s.rackno='"+ quoteEsc(rackno) +"'";
        
        try {
            ResultSet rs=db.executeQuery(squery);
            while (rs.next()){
                o=new sr_itembatchlist();
                if (fillme(rs)){
                
                add(o);
                }
            }
            
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_batchlistdetail1col.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
        
    }
    
    
    /**
     * Same escaping as in sr_itembatchlist: backslashes are doubled, then single quotes are
     * doubled, and null passes through.
     */
    private static String quoteEsc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Needs the sr_itemlocate constructor; returns true even when no row matched.
     */
    public Boolean initdataByItemLocate(){
        String squery = "select l.racktypecode,i.dscription as itemname, s.* \n"
                + " from sr_itembatchlist s left outer join item i on s.itemcode=i.itemcode \n"
                + " left join sr_locate l on l.whscode=s.whscode and l.rackno=s.rackno \n"
                + " where s.whscode='"+ quoteEsc(sritemlocate.getWhscode()) +"' and \n"
                + " s.rackno='"+ quoteEsc(sritemlocate.getRackNo()) +"' and \n"
                + " s.itemcode='"+ quoteEsc(sritemlocate.getItemCode()) +"' ";
                
        
        try {
            ResultSet rs=db.executeQuery(squery);
            while (rs.next()){
                o=new sr_itembatchlist();
                if (fillme(rs)){
                
                add(o);
                }
            }
            
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_batchlistdetail1col.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
        
    }

    
    public boolean InitData(DbBean db,sr_transoutdetail2 od){
        // Uses the DbBean passed in rather than the field. It keeps only rows with PiecesAmt above
        // zero, ordered by ExpireDate ascending so the earliest-expiring batch comes first. It
        // selects empty strings for the two joined columns that fillme expects.
        String squery = "select ''as racktypecode,'' as itemname,sr_itembatchlist.* from sr_itembatchlist where whscode='"+ quoteEsc(od.getWhsCode()) +"' and rackno='"+ quoteEsc(od.getRackNo()) +"' and itemcode='"+ quoteEsc(od.getItemCode()) +"' and PiecesAmt>0 order by sr_itembatchlist.ExpireDate";
        
        try {
             ResultSet rs = db.executeQuery(squery);
             while (rs.next()){
                 o = new sr_itembatchlist();
                if (fillme(rs)){
                    add(o);
                } 
             }
             // Counts entries already in the list too, so a list holding two rows returns true
             // even if this query found none.
             if (this.size()<=0){
                 return false;
             }
             return true;
            
        } catch (SQLException ex) {
            Logger.getLogger(sr_itembatchlistcol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        
    }
}
