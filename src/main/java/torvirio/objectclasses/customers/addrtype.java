/*
 * Holds one row of the addrtype table (a code and its description) and moves between rows in code
 * order. Every database method opens a DbBean connection, runs one statement, and closes it again,
 * so no cursor is kept between calls. The reads copy the first result row into the fields through
 * fillme, and MovePrevious and MoveNext use the current addrTypeCode as their starting point.
 * Insert only raises a flag, so creating a row takes Insert, then the setters, then Update. Errors
 * are printed and show up as a false return.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class addrtype {
   private String addrTypeCode;
   private String dscription;
   
   /**
    * Set by Insert, then read and cleared by Update to choose between an INSERT and an UPDATE
    * statement.
    */
   Boolean insertSts = false;
   DbBean db = new DbBean();

   /**
    * Copies the two columns of the current row into the fields and returns false if a read throws.
    * In that case addrTypeCode may already hold the new value while dscription keeps the old one.
    */
   public Boolean fillme(ResultSet rs){
      Boolean result=false;
      try {
         addrTypeCode = rs.getString("addrTypeCode");
         dscription = rs.getString("dscription");
         result=true;
      } catch (SQLException ex) {
          ex.printStackTrace();
      }
      return result;
   }

   /**
    * Doubles backslashes and single quotes before a value is placed inside quotes in SQL text, so
    * O'Neil becomes O''Neil and a\b becomes a\\b; null is returned unchanged.
    */
   private static String esc(String s) {
      return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
   }

   /**
    * The first branch reads the whole table and the second reads the row with code Key1; in both,
    * only the first row returned is loaded. Returns true only when a row was found and copied.
    */
   public Boolean InitData(String Key1){
      Boolean status=false;
      ResultSet rs = null;
      String sQuery="";
      try {
         db.connect();
         // The inner try catches query failures, so the connection is still closed when
         // executeQuery or next throws.
         try {
            if (Key1=="") {
               sQuery="Select * from addrtype";
            }
            else {
               sQuery="Select * from addrtype where addrTypeCode='"+esc(Key1)+"'";
            }
            rs=db.executeQuery(sQuery);
            // With no matching row, the fields keep their previous values and the result stays
            // false.
            if (rs.next()) { if (fillme(rs))status=true; }
         } catch (SQLException ex) {
            ex.printStackTrace();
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
    * Deletes by the current addrTypeCode field, so the object must have been loaded or given a
    * code first; no status is returned.
    */
   public void Delete(){
      String sQuery = "";
      try {
         db.connect();   
         sQuery="Delete from addrtype where addrTypeCode='"+esc(addrTypeCode)+"'";
         db.execute(sQuery);
         db.close();
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
   }
   /**
    * Returns true once the statement ran and the connection closed without an exception. insertSts
    * is cleared only after a successful INSERT, so after a failed insert the next Update tries an
    * INSERT again.
    */
   public Boolean Update(){

      Boolean status=false;
      String sQuery = "";

      try {
         db.connect();
         if (insertSts) {            
             sQuery = "Insert into addrtype (addrTypeCode, dscription) values ('"+
                     esc(addrTypeCode) + "','"+
                     esc(dscription) +"')";
                     db.execute(sQuery); insertSts = false;
         }
         else {
             sQuery = "update addrtype set "+
                     "dscription='"+esc(dscription)+"' where "+
                     "addrTypeCode='"+esc(addrTypeCode)+"'";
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

   public Boolean MoveFirst(){
      Boolean status=false;
      String sQuery="";
      ResultSet rs=null;
      try {
        db.connect();
        try {
           // MySQL-style LIMIT offset,count: 0,1 takes only the lowest code.
           sQuery="Select * from addrtype order by addrTypeCode limit 0,1";
           rs=db.executeQuery(sQuery);
           if (rs.next()) {if (fillme(rs)) status=true;}
        } catch (SQLException ex) {
           ex.printStackTrace();
        }
        db.close();
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      return status;
   }

   public Boolean MovePrevious(){
      Boolean status=false;
      String sQuery="";
      ResultSet rs=null;
      try {
        db.connect();
        try {
           // A strict less-than with descending order gives the nearest lower code: with codes A,
           // B, C and B current, A is loaded. At the first code nothing matches, so the method
           // returns false and the object stays put.
           sQuery = "Select * from addrtype where addrTypeCode<'"+esc(addrTypeCode)+"' order by addrTypeCode desc limit 0,1";
           rs=db.executeQuery(sQuery);
           if (rs.next()) {if (fillme(rs)) status=true;}
        } catch (SQLException ex) {
           ex.printStackTrace();
        }
        db.close();
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      return status;
   }
   public Boolean MoveNext(){
      Boolean status=false;
      String sQuery="";
      ResultSet rs=null;
      try {
        db.connect();
        try {
           // The mirror of MovePrevious: with B current, C is loaded, and at the last code the
           // method returns false.
           sQuery = "Select * from addrtype where addrTypeCode>'"+esc(addrTypeCode)+"' order by addrTypeCode asc limit 0,1";
           rs=db.executeQuery(sQuery);
           if (rs.next()) {if (fillme(rs)) status=true;}
        } catch (SQLException ex) {
           ex.printStackTrace();
        }
        db.close();
      } catch (ClassNotFoundException ex) {
         ex.printStackTrace();
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      return status;
   }
   public Boolean MoveLast(){
      Boolean status=false;
      String sQuery="";
      ResultSet rs=null;
      try {
        db.connect();
        try {
           // The descending order puts the highest code first.
           sQuery="Select * from addrtype order by addrTypeCode desc limit 0,1";
           rs=db.executeQuery(sQuery);
           if (rs.next()) {if (fillme(rs)) status=true;}
        } catch (SQLException ex) {
           ex.printStackTrace();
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

}
