/*
 * Extends the inventory record with a buffer quantity and loads both in one query against the mb
 * schema. initdata maps the item through bpitem for a fixed customer code, then takes on-hand
 * stock from one warehouse and minstock from a buffer warehouse.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.objectclasses.items.inventory;

public class inventoryext extends inventory{
   /**
    * Stays 0 until initdata succeeds.
    */
   Double buffer=new Double(0);

    public Double getBuffer() {
        return buffer;
    }

    public void setBuffer(Double buffer) {
        this.buffer = buffer;
    }
    
    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }
    
    public Boolean initdata(String whscodebuffer,String whscode,String itemcode){
        // Each UNION ALL branch fills one column and puts 0 in the other, so GROUP BY merges them
        // into one row per item code. Example: onhand 8 in whscode and minstock 5 in whscodebuffer
        // give onhand 8 and buffer 5.
        String squery="SELECT itemcode,SUM(onhand) AS onhand,SUM(buffer) AS buffer FROM "+
                      "( SELECT i.itemcode,onhand,0 AS buffer FROM "+
                      "mb.inventory i INNER JOIN mb.bpitem b ON b.itemCode=i.itemCode AND b.custmrCode='00SMB00' "+
                      "AND i.whsCode='"+escapeSql(whscode)+"' AND b.bpItem='"+escapeSql(itemcode)+"' "+
                      "UNION ALL "+
                      "SELECT i.itemcode,0 onhand,minstock AS buffer FROM "+
                      "mb.inventory i INNER JOIN mb.bpitem b ON b.itemCode=i.itemCode AND b.custmrCode='00SMB00' "+
                      "AND i.whsCode='"+escapeSql(whscodebuffer)+"' AND b.bpItem='"+escapeSql(itemcode)+"' ) AS x "+
                      "GROUP BY itemcode";
        ResultSet rs;
            try {
                rs=db.executeQuery(squery);
                if (rs.next()) {
                    setOnHand(rs.getDouble("onhand"));
                    // A negative on-hand total is clamped, so -3 becomes 0.
                    if (getOnHand()<0) setOnHand(new Double(0));
                    setBuffer(rs.getDouble("buffer"));
                    return true;
                }
            } catch (SQLException ex) {
                Logger.getLogger(inventoryext.class.getName()).log(Level.SEVERE, null, ex);
            }
        return false;
    }
        
}
