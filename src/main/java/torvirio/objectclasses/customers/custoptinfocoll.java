/*
 * Loads every custoptinfo row for one optionalCode into this list, one new custoptinfo per row,
 * each marked with status 0 so that custoptsett.Update leaves it alone unless its marker is
 * changed.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class custoptinfocoll extends ArrayList<custoptinfo>{
     /**
      * Working reference: initdata points it at a fresh object for each row before fillme writes
      * into it.
      */
     custoptinfo data = new custoptinfo();
     DbBean db = appsettinghandler.getDb();
     private String optionalCode;
     
     public custoptinfocoll(String optionalCode){
         this.optionalCode = optionalCode;
     }
     
     /**
      * Returns true only when at least one row was added; a null code becomes the text null
      * through String.valueOf.
      */
     public Boolean initdata() {

        String sQuery = "Select * from custoptinfo where optionalcode='" + String.valueOf(optionalCode).replace("'", "''") +"'";
        try {
            ResultSet rs = db.executeQuery(sQuery);
            while (rs.next()) {
                data = new custoptinfo();
                if (fillme(rs)) {
                    this.add(data);
                }
            }
            if (this.size() > 0) {
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(custoptinfocoll.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
     
    private boolean fillme(ResultSet rs) throws SQLException {
        data.setOptionalCode(rs.getString("optionalCode"));
        data.setOptDtlCode(rs.getString("OptDtlCode"));
        data.setDscription(rs.getString("Dscription"));
        // objType is not read here, so loaded lines keep custoptinfo's default of 0.
        data.setstatus(0);
        return true;
    }
}
