package rotary;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * Reads stock data for one position through a stored procedure and keeps how full it is as a whole
 * percentage.
 */
class sr_vposition {
     DbBean db = appsettinghandler.getDb();
     private int capacity =100;
      sr_vposition(){
          
}
     /**
      * Returns false when no row comes back, InnerMax is zero or SQL fails; capacity then keeps its previous value,
      * 100 before any successful call.
      */
     boolean initdata(String whscode, String level_code, String location_code){
         
        String sql="{call sr_vposition_getinfo(?,?,?)}";
        
        try{
            
            // The statement and result set are closed on exit; the shared connection stays open.
            try(CallableStatement cs=db.getConnection().prepareCall(sql)){
            cs.setString(1, whscode);
            cs.setString(2, level_code);
            cs.setString(3, location_code);
            try(ResultSet rs=cs.executeQuery()){
            if(!rs.next()){
               return false; 
            }
            int max=rs.getInt("InnerMax");
            int onhand=rs.getInt("onhand");
            // Integer percentage, truncated: 7 on hand of 30 gives 700/30 = 23. A zero InnerMax
            // returns false and keeps the previous capacity.
            if(max==0){
               return false;
            }
            capacity= (onhand*100)/max;
            return true;
            }
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(sr_vposition.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        
      }

    int getcapacity() {
        return capacity;
    }
        
    
}
