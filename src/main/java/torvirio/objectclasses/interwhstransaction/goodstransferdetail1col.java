/*
 * Loads the detail lines of one goods transfer document from the database into a list of
 * goodstransferdetail1 objects, and finds lines by line number. Each loader runs one query. For
 * every row it puts a fresh object in the shared field ca, lets FillMe copy the columns into it,
 * and appends it, so after loading ca points at the last row added.
 */
package torvirio.objectclasses.interwhstransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class goodstransferdetail1col extends ArrayList<goodstransferdetail1> {

   /**
    * Working object that FillMe writes into; the loaders replace it before each row, so no two
    * rows share an instance.
    */
   private goodstransferdetail1 ca = new goodstransferdetail1();
   /**
    * Taken from the application settings once, when the list is created.
    */
   DbBean db = appsettinghandler.getDb();

   /**
    * Copies one row's columns into ca. If a column read fails, it prints the trace and returns
    * false with ca partly filled; the loaders ignore this result and still append the object.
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
         this.getCa().setLineStatus(rs.getString("lineStatus"));
         this.getCa().setItemCode(rs.getString("itemCode"));
         this.getCa().setItemName(rs.getString("itemName"));
         this.getCa().setQuantity(rs.getDouble("quantity"));
         this.getCa().setOpenQty(rs.getDouble("openQty"));
         this.getCa().setCost(rs.getDouble("cost"));
         this.getCa().setPrice(rs.getDouble("price"));
         this.getCa().setIsItemBns(rs.getString("isItemBns"));
         this.getCa().setLineTotal(rs.getDouble("lineTotal"));
         this.getCa().setFrWhsCode(rs.getString("frwhsCode"));
         this.getCa().setToWhsCode(rs.getString("toWhsCode"));
         this.getCa().setBaseDocNum(rs.getInt("baseDocNum"));
         this.getCa().setVisOrder(rs.getInt("visOrder"));
         this.getCa().setBackOrdr(rs.getString("backOrdr"));
         this.getCa().setPickIdNo(rs.getInt("pickIdNo"));
         this.getCa().setPickStatus(rs.getString("pickStatus"));
         this.getCa().setBaseQty(rs.getDouble("baseQty"));
         this.getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
         this.getCa().setObjType(rs.getInt("objType"));
         this.getCa().setPickQty(rs.getDouble("pickQty"));
         this.getCa().setBackupSts(rs.getString("backupSts"));
         this.getCa().setRacklinests(rs.getString("racklinests"));
         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();

      }
      return status;
   }

   /**
    * Appends, without clearing the list, every line whose docentry equals Key1, named from the
    * item table; the left join keeps lines with no item row. Returns true when a result set came
    * back, even an empty one.
    */
   public Boolean InitData(Integer Key1) {
      Boolean status = false;
      String sQuery = "";
      ResultSet rs = null;
      try {
         sQuery = "Select i.dscription as itemname,g.* from `goodstransferdetail1` g left join item i on g.itemcode=i.itemcode where docentry=" + Key1;
         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
               int i = 0;
               while (rs.next()) {
                  this.setCa(new goodstransferdetail1());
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
    * Like InitData, plus realqty: the sum of ttlpcsqty over sr_transoutdetail1 rows with basetype
    * 34 pointing at this document and line, or 0 when none match; rows of 5 and 7 give 12.
    */
   public Boolean InitDataRealisasi(Integer Key1) {
      Boolean status = false;
      String sQuery = "";
      ResultSet rs = null;
      try {
         sQuery = "Select ifnull((select sum(ttlpcsqty) from sr_transoutdetail1 where basetype=34 and baseentry=dd.docentry and baseline=dd.linenum),0) as realqty,i.dscription as itemname,dd.* from `goodstransferdetail1` dd left join item i on dd.itemcode=i.itemcode where dd.docentry=" + Key1;
         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
               int i = 0;
               while (rs.next()) {
                  this.setCa(new goodstransferdetail1());
                  this.FillMe(rs);
                  // Set after FillMe because only this query selects realqty.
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
    * Linear scan that returns the index of the first line whose line number equals Linenum, or -1.
    * A null Linenum never matches, every stored line needs a non-null line number, and the result
    * is printed to standard output.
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
   public goodstransferdetail1 getCa() {
      return ca;
   }

   /**
    * @param ca the ca to set
    */
   public void setCa(goodstransferdetail1 ca) {
      this.ca = ca;
   }

   /**
    * Gives ca a new empty object without adding it to the list; the caller fills it through getCa
    * and adds it.
    */
   public void Insert() {
      this.ca = new goodstransferdetail1();
   }
}
