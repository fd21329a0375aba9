/*
 * Loads one item together with its partner code under a fixed customer code, its manufacturer
 * description, and the price and discount matching the given codes, then fills the inherited item
 * state from that row. The two loaders share one query shape and differ only in the join filter:
 * one keys on the partner code, the other on the item code. Each returns true only when a row
 * exists and fillme accepts it; an SQLException is printed and yields false.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.item;

public class itemext extends item {
    private String universalcode="";

    public itemext(DbBean db) {
        this.db = db;
    }

    // Escapes single quotes so the value stays inside its SQL string literal
    private static String sqlValue(String value) {
        // String.valueOf turns a null argument into the text null, so a null code is matched as
        // that literal text instead of throwing.
        return String.valueOf(value).replace("'", "''");
    }

    public Boolean InitData(String universalcode,String pricecode,String disccode) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery="";
        try {
            sQuery = "SELECT b.bpitem,ic.discount,ip.price,m.dscription AS mnfctrName,i.* "
                     + "FROM item i "
            + "INNER JOIN bpitem b ON b.custmrcode='00SMB00' AND b.itemcode=i.itemcode AND b.bpitem='"+sqlValue(universalcode)+"' "
            + "LEFT OUTER JOIN manufacturing m ON m.mnfctrCode=i.mnfctrCode "
                    + "LEFT OUTER JOIN itemprice ip ON ip.itemcode=i.itemcode AND ip.pricecode='"+sqlValue(pricecode)+"' "
                     + "LEFT OUTER JOIN itemdiscount ic ON ic.itemcode=i.itemcode AND ic.disccode='"+sqlValue(disccode)+"'";
            rs = db.executeQuery(sQuery);
            // Only the first row is used; any further matching rows are ignored.
            if(rs.next()){
                System.out.println(rs.getString("itemcode"));
                if(fillme(rs)){
                    this.universalcode=universalcode;
                    // Price and discount come from left joins, so a missing row gives SQL NULL,
                    // which getDouble reads as 0; an item with no price row ends up with price 0.
                    setDiscount(rs.getDouble("discount"));
                    setPrice(rs.getDouble("price"));
                    return true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;

    }
      public Boolean InitDatabyitemcode(String itemcode,String pricecode,String disccode) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery="";
        try {
            sQuery = "SELECT b.bpitem,ic.discount,ip.price,m.dscription AS mnfctrName,i.* "
                     + "FROM item i "
            + "INNER JOIN bpitem b ON b.custmrcode='00SMB00' AND b.itemcode=i.itemcode AND i.itemcode='"+sqlValue(itemcode)+"' "
            + "LEFT OUTER JOIN manufacturing m ON m.mnfctrCode=i.mnfctrCode "
                    + "LEFT OUTER JOIN itemprice ip ON ip.itemcode=i.itemcode AND ip.pricecode='"+sqlValue(pricecode)+"' "
                     + "LEFT OUTER JOIN itemdiscount ic ON ic.itemcode=i.itemcode AND ic.disccode='"+sqlValue(disccode)+"'";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                System.out.println(rs.getString("itemcode"));
                if(fillme(rs)){
                    // Unlike InitData, the partner code comes from the row, so it is the first one
                    // found for this item.
                    this.universalcode=rs.getString("bpitem");
                    setDiscount(rs.getDouble("discount"));
                    setPrice(rs.getDouble("price"));
                    return true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;

    }
public void setPrice(Double price) {
        super.setPrice(price);
    }
public void setDiscount(Double discount) {
        super.setDiscount(discount);
    }

    public String getUniversalcode() {
        return universalcode;
    }

    public void setUniversalcode(String universalcode) {
        this.universalcode = universalcode;
    }
}
