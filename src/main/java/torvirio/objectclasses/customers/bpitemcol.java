/*
 * Collects the bpitem rows of one customer, each joined with the item table so that it carries the
 * item's description. The bp field is a working slot: for every result row InitData puts a fresh
 * bpitem in it, FillMe fills it, and it is then appended. After loading, bp therefore refers to
 * the last row added. Find then searches the loaded list by item code or by bpitem value.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.jdbc.DbBean;

public class bpitemcol extends ArrayList<bpitem>{
   
   private bpitem bp = new bpitem();
   DbBean db = new DbBean();

   /**
    * custmrCode is set to "0" here, not read from the row.
    */
   private Boolean FillMe(ResultSet rs){
      Boolean status=false;
      try {
         
         getBp().setCustmrCode("0");
         getBp().setBPItem(rs.getString("bpItem"));
         getBp().setItemCode(rs.getString("itemCode"));
         getBp().setObjType(rs.getInt("objType"));
         getBp().setAuditDate(rs.getString("auditDate"));
         getBp().setAuditUser(rs.getString("auditUser"));
         getBp().setBackupSts(rs.getString("backupSts"));
         getBp().setDscription(rs.getString("dscription"));
         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
    return status;
    }
    /**
     * A non-empty Key3 filters by item code and takes precedence over Key2; otherwise a non-empty
     * Key2 filters by bpitem; otherwise all of Key1's rows are loaded, ordered by item code. Rows
     * are appended without clearing the list, and status is true even when no row matched.
     */
    public Boolean InitData(String Key1, String Key2, String Key3){
      Boolean status=false;
      String sQuery="";
      ResultSet rs = null;
      
      try {
         db.connect();
      
         if ("".equals(Key3)) {
            if ("".equals(Key2)) {
               sQuery = "Select i.dscription,b.* from bpitem b inner join item i on b.itemcode=i.itemcode where custmrcode='"+sqlText(Key1)+"' order by itemcode";
            }
            else {               
               sQuery = "Select i.dscription,b.* from bpitem b inner join item i on b.itemcode=i.itemcode where custmrcode='"+sqlText(Key1)+"' and bpitem='"+sqlText(Key2)+"'";         
            }
         }
         else {
            sQuery = "Select i.dscription,b.* from bpitem b inner join item i on b.itemcode=i.itemcode where custmrcode='"+sqlText(Key1)+"' and b.itemcode='"+sqlText(Key3)+"'";
         }

         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);

            if (rs !=null){
               int i = 0;
               while (rs.next() ) {
                  // A new object is needed for each row; reusing one would make every list entry
                  // the same instance holding the last row.
                  setBp(new bpitem());
                  this.FillMe(rs);
                  this.add(getBp());
               }
               status = true;
           }
         }
         db.close();
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      return status;
   }
  /**
   * An empty itemcode matches on bpitem1, anything else matches on item code. Returns the first
   * index found, or -1. With item codes [A, B], Find("B", "") returns 1.
   */
  public Integer Find(String itemcode, String bpitem1){
    Integer i=0;
    Integer ipos=-1;
    for (i=0;i<=this.size()-1;i++){
      if (itemcode.equals("")){
        if (Objects.equals(this.get(i).getBPItem(), bpitem1)) {
           ipos=i;
           break;
        }
      }
      else {
        if (Objects.equals(this.get(i).getItemCode(), itemcode)) {
           ipos=i;
           break;
        }
      }
    }
    System.out.println("ketemu at:"+(ipos));
    return (ipos);
  }

   /**
    * @return the bp
    */
   public bpitem getBp() {
      return bp;
   }

   /**
    * @param bp the bp to set
    */
   public void setBp(bpitem bp) {
      this.bp = bp;
   }
   /**
    * Resets only the working slot to an empty bpitem; nothing is added to the list.
    */
   public void Insert() {
     bp = new bpitem();
   }

   /**
    * Doubles single quotes only; backslashes pass through unchanged.
    */
   private static String sqlText(String s) {
     return s == null ? null : s.replace("'", "''");
   }



}
