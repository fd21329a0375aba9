/*
 * Loads the detail lines of one goods receipt document into a list of intransactiondetail1
 * objects, each paired with the bpitem code of a fixed customer, and looks lines up by line
 * number, base line, item code or that code. The loaders use the field ca as the current row: a
 * fresh object per row, filled by FillMe, then appended. The database helper has to come through
 * the DbBean constructor before any loader runs.
 */
package torvirio.objectclasses.intransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class intransactioncol extends ArrayList<intransactiondetail1> {

   private intransactiondetail1 ca = new intransactiondetail1();
   /**
    * Stays null under the no-argument constructor, so a loader then throws a NullPointerException
    * at executeQuery, which the SQLException handler does not catch.
    */
   DbBean db = null;

   public intransactioncol(DbBean db) {
      this.db = db;
   }

   public intransactioncol() {
   }

   /**
    * Copies one row into ca, storing bpitem as the universal code and the expiry date as text; on
    * a read error it prints the trace and returns false, which the loaders ignore.
    */
   private Boolean FillMe(ResultSet rs) {
      Boolean status = false;

      try {
         this.getCa().setDocEntry(rs.getInt("docEntry"));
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
         this.getCa().setUniversalcode(rs.getString("bpitem"));
         this.getCa().setBatchno(rs.getString("batchno"));
         this.getCa().setExpireddate(rs.getString("expireddate"));
         

         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();

      }
      return status;
   }

   /**
    * Appends the document's lines ordered by visorder, without clearing the list. The inner join
    * drops lines whose item has no bpitem row for the fixed customer and repeats a line once per
    * matching row. True means a result set came back, even an empty one.
    */
   public Boolean InitData(Integer Key1) {
      Boolean status = false;
      String sQuery = "";
      ResultSet rs = null;
      try {
         sQuery = "Select b.bpitem,d.* from `goodsreceiptdetail1` d inner join bpitem b on b.itemcode=d.itemcode and b.custmrcode='00SMB00' where docentry=" + Key1+" order by visorder";
         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
               int i = 0;
               while (rs.next()) {
                  this.setCa(new intransactiondetail1());
                  this.FillMe(rs);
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
    * Like InitData but unordered, and adds realqty: the sum of ttlpcsqty in sr_transindetail1 rows
    * with basetype 36 for this document and line, or 0 when there are none.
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
    * Returns the index of the first line numbered Linenum or -1, and prints that position.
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

   public void Insert() {
      this.ca = new intransactiondetail1();
   }
   
   
    /**
     * Returns the first index whose base line equals lineNum, or -1; unlike Find it prints
     * nothing.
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
     * Matches the item code without regard to case and returns the first hit or -1; every stored
     * line needs a non-null item code.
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
     * Runs the same case-insensitive search on the bpitem value that FillMe stored as the
     * universal code.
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
