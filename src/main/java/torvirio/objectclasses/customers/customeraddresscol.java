/*
 * Loads the addresses of one owner with object type 13 into this list, one customeraddress per
 * row, and searches the list by address code. InitData clears the list and, for each row, puts a
 * fresh object into the ca field, lets FillMe copy the row into it and appends it when the copy
 * succeeds. The ca field is the shared working element: FillMe writes into whatever it holds, and
 * Insert swaps in a new blank one without adding it to the list.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.jdbc.DbBean;

public class customeraddresscol extends ArrayList<customeraddress>{

   /**
    * Starts as a blank element so getCa has an object to return before any load.
    */
   private customeraddress ca = new customeraddress();
   DbBean db = new DbBean();

   /**
    * Fills the current ca from the row. Each address gets an empty phonecol as Detail1 and line
    * status 0, since no phone rows are read here. addrtypename is null when the left outer join
    * finds no matching addrtype.
    */
   private Boolean FillMe(ResultSet rs){
      Boolean status=false;
      try {
         
         this.getCa().setObjType(rs.getInt("objType"));
         this.getCa().setOwnerCode(rs.getString("ownerCode"));
         this.getCa().setAddrCode(rs.getString("addrCode"));
         this.getCa().setAddrTypeCode(rs.getString("addrTypeCode"));
         this.getCa().setDscription(rs.getString("dscription"));
         this.getCa().setAddress(rs.getString("address"));
         this.getCa().setCity(rs.getString("city"));
         this.getCa().setState(rs.getString("state"));
         this.getCa().setZipCode(rs.getString("zipCode"));
         this.getCa().setCntctPrsn(rs.getString("cntctPrsn"));
         this.getCa().setAddrTypeName(rs.getString("addrtypename"));

         this.getCa().setDetail1(new phonecol());
         this.getCa().setLinests(0);
         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
    return status;
    }
    /**
     * Key1 is the owner code. An empty Key2 loads all of its addresses ordered by address code;
     * otherwise only those of address type Key2 are loaded. Returns true whenever the query yields
     * a result set, even with zero rows, and false when an exception is caught.
     */
    public Boolean InitData(String Key1, String Key2){
      Boolean status=false;
      String sQuery="";
      Object[] params;
      ResultSet rs = null;
      
      try {
         db.connect();

         if ("".equals(Key2)) {
            sQuery = "Select t.dscription as addrtypename,a.* from address a left outer join addrtype t on a.addrTypeCode=t.addrTypeCode where a.objtype=13 and ownerCode=? order by addrcode";
            params = new Object[] {Key1};
         } else {
            sQuery="Select t.dscription as addrtypename,a.* from address a left outer join addrtype t on a.addrTypeCode=t.addrTypeCode where a.objtype=13 and ownerCode=? and a.addrTypeCode=?";
            params = new Object[] {Key1, Key2};
         }

         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery, params);
            if (rs !=null) {
               int i = 0;
               // Clearing first makes a reload replace the previous contents instead of appending
               // to them.
               clear();
               while (rs.next() ) {
                  // A new object per row is needed because add stores the reference; reusing one
                  // object would make every entry the same address.
                  setCa(new customeraddress());
                  if (this.FillMe(rs))
                     this.add(getCa());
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
   * Linear scan that returns the first index whose address code equals addrCode, or -1 when none
   * does. Objects.equals lets a null code match a null argument. For example, codes [A, B]
   * searched for "B" give 1.
   */
  public Integer Find(String addrCode){
    Integer i=0;
    Integer ipos=-1;
    for (i=0;i<=this.size()-1;i++){
      if (Objects.equals(this.get(i).getAddrCode(), addrCode)) {
         ipos=i;
         break;
      }
    }
    System.out.println("ketemu at:"+(ipos));
    return (ipos);
  }

   /**
    * @return the ca
    */
   public customeraddress getCa() {
      return ca;
   }

   /**
    * @param ca the ca to set
    */
   public void setCa(customeraddress ca) {
      this.ca = ca;
   }
   /**
    * Replaces the working element with a blank one, which stays out of the list until a caller
    * adds it.
    */
   public void Insert(){
      ca = new customeraddress();
   }
}
