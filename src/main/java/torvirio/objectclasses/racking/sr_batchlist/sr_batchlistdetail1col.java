/*
 * Builds a per-warehouse stock list for one batch of one item. initdata sums PiecesAmt from
 * sr_itembatchlist per warehouse, so rows of 3 and 5 pieces in one warehouse give one entry with
 * onhand 8. It makes one sr_batchlistdetail1 per warehouse, each tied to the same sr_batchlist.
 * Then initdetail asks each entry's detail to load its own data. The sr_batchlist passed to the
 * constructor supplies the batch and item filter.
 */
package torvirio.objectclasses.racking.sr_batchlist;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_batchlistdetail1col extends ArrayList<sr_batchlistdetail1> {
    sr_batchlistdetail1  o;
    DbBean db = appsettinghandler.getDb();
    sr_batchlist srbatchlist;
    public sr_batchlistdetail1col(sr_batchlist srbatchlist) {
        this.srbatchlist=srbatchlist;
    }
    public Boolean fillme(ResultSet rs) throws SQLException {
        o.setWhscode(rs.getString("whscode"));
        o.setWhsname(rs.getString("whsname"));
        o.setOnhand(rs.getInt("onhand"));
        return true;
    }
    public Boolean initdata() {
        // Backslashes and single quotes are doubled before the values go inside quotes, so ab'c
        // becomes ab''c. A null batch or item becomes the text null through String.valueOf.
        String squery = "select \n"
                + " sib.whscode, \n"
                + " w.dscription as whsname, \n"
                + " sum(PiecesAmt) as onhand \n "
                + "from sr_itembatchlist sib "
                + "inner join warehouse w on w.whscode=sib.whscode \n "
                + "where batchno='"+ String.valueOf(srbatchlist.getBatchNo()).replace("\\", "\\\\").replace("'", "''") +"' and itemcode='"+ String.valueOf(srbatchlist.getItemCode()).replace("\\", "\\\\").replace("'", "''") +"' \n"
                + " group by sib.whscode,w.dscription";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                o = new sr_batchlistdetail1(srbatchlist);
                
                if (fillme(rs))        
                    this.add(o);
            }
            // Runs only after every row is loaded, and is skipped when the query throws.
            initdetail();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_batchlistdetail1col.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    private Boolean initdetail(){
        int i = 0 ;
        for (i = 0; i< this.size(); i++){
            this.get(i).getDetail1().initdata();
        }
        return false;
    }
}
