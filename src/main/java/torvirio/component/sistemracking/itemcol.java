/*
 * Holds items in an ArrayList filled from the sp_barcode_print_mp_get stored procedure over an
 * item code range, and offers two helpers for the item_print table. One helper inserts a prepared
 * list of value rows, and the other deletes every row for a given audit user. All three go through
 * the DbBean taken from appsettinghandler when the list is created.
 */
package torvirio.component.sistemracking;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.item;

public class itemcol extends ArrayList<item> {
        public  DbBean db = appsettinghandler.getDb();
      public itemcol(){
}
      /**
       * Appends one item per result row, with its code and name, without clearing what the list
       * already held. True therefore means the list is non-empty afterwards, counting items from
       * earlier calls, and an SQLException is logged and yields false.
       */
      public Boolean initdata(String itemcodefr,String itemcodeto){
         try (CallableStatement cs = db.getConnection().prepareCall("{call sp_barcode_print_mp_get(?,?)}")) {
          ResultSet rs;
           cs.setString(1, itemcodefr);
           cs.setString(2, itemcodeto);
           rs = cs.executeQuery();
                
                while (rs.next()) {
                   item item1;
                    item1 = new item();
                        
                        item1.setItemCode(rs.getString("itemcode"));
                        item1.setDscription(rs.getString("itemname"));
                        
                        this.add(item1);
                    }
                    if (this.size()>0){return true;}
            } catch (SQLException ex) {
                           
                Logger.getLogger(itemcol.class.getName()).log(Level.SEVERE, null, ex);
            }
         return false;
      }
       // selecteditem is a ready-made values list, e.g. "(...),(...)"
       void addtoitemprint(String selecteditem) throws SQLException{
           // Throws SQLException to the caller; each tuple must give itemcode, audituser and
           // auditdate in that order.
           db.execute("insert into item_print(itemcode,audituser,auditdate) values "+selecteditem);
       }

    boolean emptyitemprint(String emplCode) throws SQLException {
           // The bound parameter removes every row whose audituser equals emplCode; the method
           // returns true whenever no exception was thrown.
           PreparedStatement ps = db.getConnection().prepareStatement("delete from item_print where audituser=?");
           ps.setString(1, emplCode);
           ps.execute();
           ps.close();
           return true;
    }
}
