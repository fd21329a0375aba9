/*
 * Represents one address of an owner, keyed by ownerCode and addrTypeCode, and reads it joined
 * with addrtype so that the type's description arrives as addrtypename. InitData copies rows into
 * the fields. Delete and Update take the address type code as an argument instead of using the
 * field. Update chooses between INSERT and UPDATE with the insertSts flag set by Insert, but it
 * first asks exists(), which loads a second instance. A row already stored under the current
 * ownerCode and addrTypeCode field is therefore updated even after Insert was called.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class customeraddress {
   /**
    * Defaults to 13 for new objects and is overwritten by fillme from the objType column.
    */
   private Integer objType = 13;
   private String  ownerCode;
   private String  addrCode;
   private String  addrTypeCode;
   private String  dscription;
   private String  address;
   private String  city;
   private String  state;
   private String  zipCode;
   private String  cntctPrsn;

   private Integer linests;
   /**
    * Phone lines tied to this address; fillme replaces it with an empty collection and does not
    * load it.
    */
   private phonecol detail1 = new phonecol();
   private String AddrTypeName;

   Boolean insertSts = false;
   DbBean db = new DbBean();

   /**
    * Besides copying the columns, this sets linests to 0 and swaps in a fresh phonecol, so phone
    * lines from a previously loaded address do not carry over.
    */
   private Boolean fillme(ResultSet rs){
      Boolean status=false;
      try {
         setObjType(rs.getInt("objType"));
         setOwnerCode(rs.getString("ownerCode"));
         setAddrCode(rs.getString("addrCode"));
         setAddrTypeCode(rs.getString("addrTypeCode"));
         setDscription(rs.getString("dscription"));
         setAddress(rs.getString("address"));
         setCity(rs.getString("city"));
         setState(rs.getString("state"));
         setZipCode(rs.getString("zipCode"));
         setCntctPrsn(rs.getString("cntctPrsn"));
         setAddrTypeName(rs.getString("addrtypename"));
         setLinests(0);
         status = true;
         this.setDetail1(new phonecol());
      } catch (SQLException ex) {
          ex.printStackTrace();
      }
    return status;
    }
    /**
     * An empty Key2 (compared with equalsIgnoreCase, so Key2 must not be null) selects all
     * addresses of owner Key1; otherwise only the one with type Key2. Each row overwrites the
     * fields, so the object ends up holding the last row read. The outer join leaves addrtypename
     * null when no addrtype row matches. Status is true whenever the query ran, even with no rows,
     * and the fields are then left unchanged.
     */
    public Boolean InitData(String Key1, String Key2){
      Boolean status=false;
      String sQuery="";
      ResultSet rs = null;
      
      try {
         db.connect();

         if (Key2.equalsIgnoreCase(""))
            sQuery="select t.dscription as addrtypename,a.* from address a left outer join addrtype t on a.addrTypeCode=t.addrTypeCode where a.ownerCode='"+esc(Key1)+"'";
         else
           sQuery="Select t.dscription as addrtypename,a.* from address a left outer join addrtype t on a.addrTypeCode=t.addrTypeCode where a.ownerCode='"+esc(Key1)+"' and a.addrTypeCode='"+esc(Key2)+"'";

         if (sQuery.trim() != ""){
            rs = db.executeQuery(sQuery);
            if (rs !=null){
               while (rs.next() ) {
                  fillme(rs);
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
   public void Insert(){
      insertSts = true;
   }
   /**
    * Uses the ownerCode field with the type code passed in, so every row of that owner and type is
    * removed; errors are printed and no status is returned.
    */
   public void Delete(String Key1){
      String sQuery = "";
      try {
         db.connect();
         sQuery="Delete from address where ownerCode='"+esc(getOwnerCode())+"' and addrTypeCode='"+esc(Key1)+"'";
         db.execute(sQuery);
         db.close();
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
   }
   /**
    * exists() looks the row up by the addrTypeCode field, while both statements below use Key1 as
    * the type code. When exists() finds a row, insertSts is cleared and an UPDATE runs. The flag
    * is also cleared after a successful INSERT, and status is true once the statement and close
    * succeed.
    */
   public Boolean Update(String Key1){

      Boolean status=false;
      String sQuery = "";

      try {
         db.connect();
         if (this.exists())
            insertSts = false;

         if (insertSts) {            
             // objType is written as a quoted literal, so 13 becomes '13' in the SQL text.
             sQuery = "Insert into address (ownerCode, addrCode, addrTypeCode, dscription, objType, address, city,state, "+
                                            "zipCode, cntctPrsn) values ('"+
                                            esc(this.getOwnerCode()) + "','"+
                                            esc(this.getAddrCode()) + "','"+
                                            esc(Key1) + "','"+
                                            esc(this.getDscription()) + "','"+
                                            this.getObjType() + "','"+
                                            esc(this.getAddress()) + "','"+
                                            esc(this.getCity()) + "','"+
                                            esc(this.getState()) + "','"+
                                            esc(this.getZipCode()) + "','"+
                                            esc(this.getCntctPrsn());

                     // Closes both the last quoted value and the VALUES list.
                     sQuery += "')";
                     db.execute(sQuery); insertSts = false;
         }
         else {
             // Changes every non-key column including addrCode; ownerCode and the type code only
             // select the row and cannot be changed here.
             sQuery = "update address set "+
                     "dscription='"+esc(getDscription()) +"', " +
                     "objType='" + getObjType() + "', "+
                     "addrCode='" + esc(getAddrCode()) + "', "+
                     "zipCode='" + esc(getZipCode()) + "', "+
                     "address='" + esc(getAddress()) + "', "+
                     "city='" + esc(getCity()) + "', "+
                     "state='" + esc(getState()) + "', "+
                     "cntctPrsn='" + esc(this.getCntctPrsn()) + "' "+
                     "where ownerCode='"+esc(getOwnerCode()) + "' and "+
                     "addrTypeCode='" + esc(Key1) + "'";
                    db.execute(sQuery);
         }

         db.close();
         status = true;
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      return status;
    }
   /**
    * @return the objType
    */
   public Integer getObjType() {
      return objType;
   }

   /**
    * @param objType the objType to set
    */
   public void setObjType(Integer objType) {
      this.objType = objType;
   }

   /**
    * @return the ownerCode
    */
   public String getOwnerCode() {
      return ownerCode;
   }

   /**
    * @param ownerCode the ownerCode to set
    */
   public void setOwnerCode(String ownerCode) {
      this.ownerCode = ownerCode;
   }

   /**
    * @return the addrCode
    */
   public String getAddrCode() {
      return addrCode;
   }

   /**
    * @param addrCode the addrCode to set
    */
   public void setAddrCode(String addrCode) {
      this.addrCode = addrCode;
   }

   /**
    * @return the addrTypeCode
    */
   public String getAddrTypeCode() {
      return addrTypeCode;
   }

   /**
    * @param addrTypeCode the addrTypeCode to set
    */
   public void setAddrTypeCode(String addrTypeCode) {
      this.addrTypeCode = addrTypeCode;
   }

   /**
    * @return the dscription
    */
   public String getDscription() {
      return dscription;
   }

   /**
    * @param dscription the dscription to set
    */
   public void setDscription(String dscription) {
      this.dscription = dscription;
   }

   /**
    * @return the address
    */
   public String getAddress() {
      return address;
   }

   /**
    * @param address the address to set
    */
   public void setAddress(String address) {
      this.address = address;
   }

   /**
    * @return the city
    */
   public String getCity() {
      return city;
   }

   /**
    * @param city the city to set
    */
   public void setCity(String city) {
      this.city = city;
   }

   /**
    * @return the state
    */
   public String getState() {
      return state;
   }

   /**
    * @param state the state to set
    */
   public void setState(String state) {
      this.state = state;
   }

   /**
    * @return the zipCode
    */
   public String getZipCode() {
      return zipCode;
   }

   /**
    * @param zipCode the zipCode to set
    */
   public void setZipCode(String zipCode) {
      this.zipCode = zipCode;
   }

   /**
    * @return the CntctPrsn
    */
   public String getCntctPrsn() {
      return cntctPrsn;
   }

   /**
    * @param CntctPrsn the CntctPrsn to set
    */
   public void setCntctPrsn(String CntctPrsn) {
      this.cntctPrsn = CntctPrsn;
   }

   /**
    * @return the detail1
    */
   public phonecol getDetail1() {
      return this.detail1;
   }

   /**
    * @param detail1 the detail1 to set
    */
   public void setDetail1(phonecol detail1) {
      this.detail1 = detail1;
   }

   /**
    * @return the linests
    */
   public Integer getLineSts() {
      return linests;
   }

   /**
    * @param linests the linests to set
    */
   public void setLinests(Integer linests) {
      this.linests = linests;
   }

   /**
    * @return the AddrTypeName
    */
   public String getAddrTypeName() {
      return AddrTypeName;
   }

   /**
    * @param AddrTypeName the AddrTypeName to set
    */
   public void setAddrTypeName(String AddrTypeName) {
      this.AddrTypeName = AddrTypeName;
   }

   /**
    * Uses a fresh instance so this object's fields are not overwritten. InitData reports true even
    * when no row matched, so the non-null ownerCode check is what detects a stored row: the fresh
    * instance starts with a null ownerCode and gets one only if a row was read. With owner C001
    * and type B stored, the result is true; with no such row it is false.
    */
   private boolean exists(){
      customeraddress oca = new customeraddress();
      return(oca.InitData(this.ownerCode, this.addrTypeCode) && oca.getOwnerCode() != null);
   }

   /**
    * Same escaping as in addrtype: backslashes and single quotes are doubled, and null is returned
    * unchanged.
    */
   private static String esc(String s){
      return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
   }

}
