/*
 * Loads into this list the batch records for the warehouse, rack and item of one outbound detail
 * row. InitData builds the query from escaped literals, maps each result row through fillme into
 * the shared field data, and reports whether the list holds anything.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_batchlist.sr_batchlist;

public class sr_batchlistcol extends ArrayList<sr_batchlist>{
    sr_batchlist data;
    public  boolean InitData(DbBean db,
        sr_transoutdetail2 detail2) {
          // A null field comes back null from quote, so the query compares with the text 'null'.
          String squery="select * from sr_batchlist where whscode='"+quote(detail2.getWhsCode())+"' "+
                  "and rackno='"+quote(detail2.getRackNo())+"' and itemcode='"+quote(detail2.getItemCode())+"'";
          try {
            ResultSet rs=db.executeQuery(squery);
            while(rs.next()){
                data=new sr_batchlist();
                if (fillme(rs)){
                    this.add(data);
                }
            }                      
            // Returns false both for an empty result and, below, on an SQL error; rows loaded
            // earlier also count toward true.
            if (this.size()<=0)
                return false;
            else
                return true;
          } catch (SQLException ex) {
            Logger.getLogger(sr_batchlistcol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
          }
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String quote(String value) {
       if (value == null) {
           return null;
       }
       // Example: O'B\x becomes O''B\\x.
       return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Expects data to be a fresh instance already; it always returns true, and read errors
     * propagate to InitData's catch.
     */
    private boolean fillme(ResultSet rs) throws SQLException {
       data.setid(rs.getInt("id"));
       data.setBatchNo(rs.getString("BatchNo"));
       data.setExpireDate(rs.getString("ExpireDate"));
       data.setActive(rs.getString("Active"));
       data.setDscription(rs.getString("Dscription"));

       data.setItemCode(rs.getString("ItemCode"));
       data.setInnerCount(rs.getInt("InnerCount"));
       data.setPieces(rs.getInt("Pieces"));
       data.setPiecesAmt(rs.getInt("PiecesAmt"));
       data.setAuditDate(rs.getString("AuditDate"));
       data.setAuditUser(rs.getString("AuditUser"));
       
       return true;
    }
}
