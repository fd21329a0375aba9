/*
 * Loads the detail lines of one goods receipt document into a list of intransactiondetail1
 * objects, each joined to the fixed customer's bpitem code, and searches them by line number, base
 * line, item code or universal code. Loading follows the same pattern: ca gets a fresh object per
 * row, FillMe fills it, and the object is appended. Unlike intransactioncol, FillMe here stores 0
 * as the document entry and reads no batch or expiry, and InitData also brings the item
 * description.
 */
package torvirio.objectclasses.intransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class intransactiondetailcol extends ArrayList<intransactiondetail1> {

   /**
    * Current row object; it is replaced before each row and afterwards refers to the last line
    * added.
    */
   private intransactiondetail1 ca = new intransactiondetail1();
   /**
    * Must be set through the DbBean constructor before loading, or executeQuery throws a
    * NullPointerException.
    */
   DbBean db = null;

   public intransactiondetailcol(DbBean db) {
      this.db = db;
   }

   public intransactiondetailcol() {
   }

   private Boolean FillMe(ResultSet rs) {
      Boolean status = false;

      try {
         // The document entry is stored as 0 whatever the row holds, so lines loaded here do not
         // carry their parent document number.
         this.getCa().setDocEntry(0);
         this.getCa().setLineNum(rs.getInt("lineNum"));
         this.getCa().setBaseRef(rs.getString("baseRef"));
         this.getCa().setBaseType(rs.getInt("baseType"));
         this.getCa().setBaseEntry(rs.getInt("baseEntry"));
         this.getCa().setBaseLine(rs.getInt("baseLine"));
         this.getCa().setItemCode(rs.getString("itemCode"));
         this.getCa().setQuantity(rs.getDouble("quantity"));
         this.getCa().setOpenQty(rs.getDouble("openQty"));

         this.getCa().setCost(rs.getDouble("cost"));
         this.getCa().setPrice(rs.getDouble("price"));
         this.getCa().setLineTotal(rs.getDouble("lineTotal"));
         this.getCa().setWhsCode(rs.getString("whsCode"));
         this.getCa().setVisOrder(rs.getInt("visOrder"));
         this.getCa().setBaseQty(rs.getDouble("baseQty"));
         this.getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
         this.getCa().setPickIdNo(rs.getInt("pickIdNo"));
         this.getCa().setObjType(rs.getInt("objType"));
         this.getCa().setPickQty(rs.getDouble("pickQty"));
         this.getCa().setBackupSts(rs.getString("backupSts"));
         this.getCa().setRacklinests(rs.getString("racklinests"));
         // The bpitem code from the join becomes the universal code that findbyUniversalCode
         // searches.
         this.getCa().setUniversalcode(rs.getString("bpitem"));
         
         

         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();

      }
      return status;
   }

   /**
    * Appends the document's lines in visorder, without clearing the list. The inner join drops
    * lines with no bpitem row for the fixed customer, and the left join on item keeps lines with
    * no description, leaving itemDesc null. True means a result set came back, even an empty one.
    */
   public Boolean InitData(Integer Key1) {
      Boolean status = false;
      String sQuery = "";
      ResultSet rs = null;
      try {
         sQuery = "Select DATE_FORMAT(expiredDate,'%d %M %Y') as expdatetxt, i.dscription as itemdesc,b.bpitem,d.* from `goodsreceiptdetail1` d inner join bpitem b on b.itemcode=d.itemcode and b.custmrcode='00SMB00' left join item i on i.itemcode=d.itemcode where docentry=" + Key1+" order by visorder";
         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
               int i = 0;
               while (rs.next()) {
                  this.setCa(new intransactiondetail1());
                  this.FillMe(rs);
                  // Read after FillMe because only this query selects the description.
                  this.getCa().setItemDesc(rs.getString("itemDesc"));
                  this.add(this.getCa());
               }
               status = true;
            } 
         }
      } catch (SQLException ex) {
         ex.printStackTrace();

      }
      
      return status;
   }

   /**
    * Adds realqty, the total ttlpcsqty of sr_transindetail1 rows with basetype 36 for each line,
    * or 0 when there are none; rows of 10 and 4 give 14. Lines keep database order.
    */
   public Boolean InitDataRealisasi(Integer Key1) {
      Boolean status = false;
      String sQuery = "";
      ResultSet rs = null;
      try {
         sQuery = "Select b.bpitem,ifnull((select sum(ttlpcsqty) from sr_transindetail1 where basetype=36 and baseentry=dd.docentry and baseline=dd.linenum),0) as realqty,dd.* from `goodsreceiptdetail1` dd INNER JOIN bpitem b ON b.custmrcode='00SMB00' AND b.itemcode=dd.itemcode where docentry=" + Key1;
         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
               int i = 0;
               while (rs.next()) {
                  this.setCa(new intransactiondetail1());
                  this.FillMe(rs);
                  this.ca.setRealqty(rs.getDouble("realqty"));
                  this.add(this.getCa());
               }
               status = true;
            }
         }
      } catch (SQLException ex) {
         ex.printStackTrace();

      }
      return status;
   }

   /**
    * Returns the first index with line number Linenum or -1, and prints the position.
    */
   public Integer Find(Integer Linenum) {
      Integer i = 0;
      Integer ipos = -1;
      for (i = 0; i <= this.size() - 1; i++) {
         if (this.get(i).getLineNum().equals(Linenum)) {
            ipos = i;
            break;
         }
      }

      System.out.println("ketemu at:" + ipos);
      return ipos;
   }

   /**
    * @return the ca
    */
   public intransactiondetail1 getCa() {
      return ca;
   }

   /**
    * @param ca the ca to set
    */
   public void setCa(intransactiondetail1 ca) {
      this.ca = ca;
   }

   /**
    * Gives ca a new empty object that the caller must add itself.
    */
   public void Insert() {
      this.ca = new intransactiondetail1();
   }
   
   
    /**
     * Returns the first index whose base line equals lineNum, or -1.
     */
    public int findbybaseline(Integer lineNum){
       int i=0;
       for (i=0; i<this.size();i++){
          if (this.get(i).getBaseLine().equals(lineNum)){
             return i;
          }
       }
       return -1;
    }
    
    /**
     * Matches item codes without regard to case; stored item codes must be non-null.
     */
    public int findbyitemcode(String itemCode){
       int i=0;
       for (i=0; i<this.size();i++){
          if (this.get(i).getItemCode().equalsIgnoreCase(itemCode)){
             return i;
          }
       }
       return -1;
    }
    
    /**
     * Matches the universal code without regard to case; returns the first hit or -1.
     */
    public int findbyUniversalCode(String universalCode){
       int i=0;
       for (i=0; i<this.size();i++){
          if (this.get(i).getUniversalcode().equalsIgnoreCase(universalCode)){
             return i;
          }
       }
       return -1;
    }
}
