/*
 * Holds one row of the bpitem table joined with its item description, and loads it from the
 * database. InitData picks one of three parameterized queries depending on which keys are given.
 * It runs the query through this object's DbBean and hands each returned row to FillMe, which
 * copies the columns into the fields through the setters. The getters then expose the loaded
 * values, so InitData must run before they return database data.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class bpitem {
   private String CustmrCode;
   private String BPItem;
   private String ItemCode;
   private Integer ObjType;
   private String AuditDate;
   private String AuditUser;
   private String BackupSts;
   private String dscription;

   /**
    * Connection helper held by this object; InitData calls connect before querying and close after
    * the rows have been read.
    */
   DbBean db = new DbBean();
   Main m = new Main();
   /**
    * @return the CustmrCode
    */
   public String getCustmrCode() {
      return CustmrCode;
   }

   /**
    * @param CustmrCode the CustmrCode to set
    */
   public void setCustmrCode(String CustmrCode) {
      this.CustmrCode = CustmrCode;
   }

   /**
    * @return the BPItem
    */
   public String getBPItem() {
      return BPItem;
   }

   /**
    * @param BPItem the BPItem to set
    */
   public void setBPItem(String BPItem) {
      this.BPItem = BPItem;
   }

   /**
    * @return the ItemCode
    */
   public String getItemCode() {
      return ItemCode;
   }

   /**
    * @param ItemCode the ItemCode to set
    */
   public void setItemCode(String ItemCode) {
      this.ItemCode = ItemCode;
   }

   /**
    * @return the ObjType
    */
   public Integer getObjType() {
      return ObjType;
   }

   /**
    * @param ObjType the ObjType to set
    */
   public void setObjType(Integer ObjType) {
      this.ObjType = ObjType;
   }

   /**
    * @return the AuditDate
    */
   public String getAuditDate() {
      return AuditDate;
   }

   /**
    * @param AuditDate the AuditDate to set
    */
   public void setAuditDate(String AuditDate) {
      this.AuditDate = AuditDate;
   }

   /**
    * @return the AuditUser
    */
   public String getAuditUser() {
      return AuditUser;
   }

   /**
    * @param AuditUser the AuditUser to set
    */
   public void setAuditUser(String AuditUser) {
      this.AuditUser = AuditUser;
   }

   /**
    * @return the BackupSts
    */
   public String getBackupSts() {
      return BackupSts;
   }

   /**
    * @param BackupSts the BackupSts to set
    */
   public void setBackupSts(String BackupSts) {
      this.BackupSts = BackupSts;
   }
  
   /**
    * Copies the current row's columns into the fields and returns true. On an SQLException it
    * prints the trace and returns false, and any fields set before the failing column keep their
    * new values. ObjType comes from getInt, so a SQL NULL becomes 0.
    */
   private Boolean FillMe(ResultSet rs){
      Boolean status=false;
      try {
         this.setCustmrCode(rs.getString ("CustmrCode"));
         this.setBPItem(rs.getString("BPItem"));
         this.setItemCode(rs.getString("ItemCode"));
         this.setObjType(rs.getInt("ObjType"));
         this.setAuditDate(rs.getString("AuditDate"));
         this.setAuditUser(rs.getString("AuditUser"));
         this.setBackupSts(rs.getString("BackupSts"));
         this.setDscription(rs.getString("dscription"));
         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
    return status;
    }    
    /**
     * Key1 is always the customer code. A non-empty Key3 selects by item code. Otherwise the Key2
     * check picks either all rows of the customer ordered by item code or the row whose bpitem
     * matches Key2. Returns true only when at least one row was read, and false when no row
     * matched or an exception was caught.
     */
    public Boolean InitData(String Key1, String Key2, String Key3){
      Boolean status=false;     
      String sQuery="";
      Object[] params;
      ResultSet rs = null;      
      try {
         db.connect();

         // For example, InitData("C01", "X", "I05") ignores Key2 and binds C01 and I05 to the
         // item-code query.
         if ("".equals(Key3)) {
            if (Key2 == "") {
               sQuery = "Select i.dscription,b.* from bpitem b inner join item i on b.itemcode=i.itemcode where custmrcode=? order by itemcode";
               params = new Object[] {Key1};
            }
            else {               
               sQuery = "Select i.dscription,b.* from bpitem b inner join item i on b.itemcode=i.itemcode where custmrcode=? and bpitem=?";
               params = new Object[] {Key1, Key2};
            }
         }
         else {
            sQuery = "Select i.dscription,b.* from bpitem b inner join item i on b.itemcode=i.itemcode where custmrcode=? and b.itemcode=?";
            params = new Object[] {Key1, Key3};
         }         
         if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery, params);
            if (rs != null) {
               // Each row overwrites the same fields, so with several matches the object keeps the
               // last row. In the customer-only query that is the last item code in the database's
               // ordering.
               while (rs.next() ) {
                  this.FillMe(rs);
                  status=true;
               }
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
   
    
}
