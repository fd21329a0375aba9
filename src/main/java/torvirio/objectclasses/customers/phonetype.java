/*
 * Maps one row of the phonetype table, a code and a description, onto this object and reads,
 * writes and browses that table by code. Each database method opens the shared DbBean, runs one
 * statement and closes it again. The loaded values stay in phonetypeCode and dscription, so later
 * calls act on the current record. Insert only sets a flag, and the next Update then runs an
 * INSERT instead of an UPDATE keyed on the code. The Move methods step through the codes in sorted
 * order, and MovePrevious and MoveNext start from the code currently held.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class phonetype {
        private String phonetypeCode;
	private String dscription;
	
       /**
        * Set by Insert and cleared by Update once the INSERT has run; while it is true, Update
        * inserts rather than updates.
        */
       Boolean insertSts=false;
       DbBean db = new DbBean(); 
        
    /**
     * Copies code and description from the current row of rs; returns false if a column read
     * throws, and in that case the fields may be only partly set.
     */
    public Boolean fillme(ResultSet rs){
        Boolean result=false;
                try{
                        phonetypeCode=rs.getString("phonetypeCode");
                        dscription=rs.getString("dscription");
                        result=true;
                    }
                    catch (SQLException ex) {
                             ex.printStackTrace();                 
                    }
                return result;        
            }
        
        /**
         * Doubles backslashes and single quotes for use inside a quoted SQL literal; null passes
         * through as null, which string concatenation then writes as the text null.
         */
        private static String esc(String s) {
            return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
        }
        
        /**
         * An empty Key1 loads the first row the database returns from the whole table; any other
         * value loads the row with that code. Returns true only if a row was found and read.
         */
        public Boolean InitData(String Key1) {
                    Boolean status = false;
                    ResultSet rs = null;
                    String sQuery = "";
                    try{
                        db.connect();
                        // The inner catch lets db.close still run after a query failure; a failure
                        // in connect falls to the outer catches and skips close.
                        try{
                             if ("".equals(Key1)) {
                                 sQuery = "Select * from phonetype";
                             } else {
                                 sQuery = "Select * from phonetype where phonetypeCode='" + esc(Key1) + "'";
                             }
                             rs = db.executeQuery(sQuery);
                             // Only the first row is read; with no match the fields keep their
                             // previous values and status stays false.
                             if(rs.next()){
                                 if(fillme(rs))
                                    status=true;
                             }
                         }catch (SQLException ex) {
                             ex.printStackTrace();
                         }
                         db.close();
                    }catch (ClassNotFoundException ex) {
                            ex.printStackTrace();
                    } catch (SQLException ex) {
                         ex.printStackTrace();
                    }
                          
                    return status;    
         }
        
        /**
         * Does no database work; it only marks the object so the next Update inserts.
         */
        public void Insert()
        {
            insertSts=true;
        }
        
        /**
         * Removes the row whose code equals the phonetypeCode currently held; the in-memory fields
         * are left unchanged, and failures are only printed.
         */
        public void Delete()
        {
            String sQuery="";
            try{
                      db.connect();
                      sQuery="Delete from phonetype where phonetypeCode='" + phonetypeCode + "'";
                      db.execute(sQuery);
                      db.close();
            }catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
            } catch (SQLException ex) {
                      ex.printStackTrace();
            }        
        }
        
        /**
         * Writes the current fields back to the table. Returns true once the statement and close
         * ran without an exception, whether or not any row was affected.
         */
        public Boolean Update() {
            Boolean status=false;
             String sQuery="";     
             try {
                db.connect();
                 if(insertSts){
                     sQuery= "Insert into phonetype (phonetypeCode, dscription) values ('" + 
                               esc(phonetypeCode) + "','" +
                               esc(dscription) +"')";
                     db.execute(sQuery);
                     insertSts=false;
                 }else{
                     sQuery= "update phonetype set dscription='" + esc(dscription) +"' where phonetypeCode='" + esc(phonetypeCode) + "'";
                     db.execute(sQuery);                     
                 }
                 db.close();
                 status=true;
             } catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
             } catch (SQLException ex) {
                   ex.printStackTrace();
                }
            return status;
         }
         
         public Boolean MoveFirst(){
             Boolean status=false;
            String sQuery = "";
            ResultSet rs = null;
            try{
                    db.connect();
                    try{
                           // In limit 0,1 the offset is 0 and the count is 1, so only the lowest
                           // code is loaded.
                           sQuery = "Select * from phonetype order by phonetypeCode limit 0,1";
                           rs = db.executeQuery(sQuery);
                           if(rs.next()){
                               if(fillme(rs))
                                   status=true;
                           }
                    }catch (SQLException ex) {
                          ex.printStackTrace();
                    }
                    db.close();
            } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
            }catch (SQLException ex) {
                       ex.printStackTrace();}
            return status;
          }
         
        public Boolean MovePrevious(){
             Boolean status=false;
            String sQuery = "";
            ResultSet rs = null;
            try{
                    db.connect();
                    try{
                           // Picks the largest code below the current one; e.g. with codes 01, 02
                           // and 03 and 02 held, it loads 01. At the first code no row is found,
                           // status is false and the current record stays.
                           sQuery = "Select * from phonetype where phonetypeCode<'" + phonetypeCode + "' order by phonetypeCode desc limit 0,1";
                           rs = db.executeQuery(sQuery);
                           if(rs.next()){
                               if(fillme(rs))
                                   status=true;
                           }
                    }catch (SQLException ex) {
                          ex.printStackTrace();
                    }
                    db.close();
            } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
             }catch (SQLException ex) {
                       ex.printStackTrace();}
             return status;
         }
          
        public Boolean MoveNext(){
             Boolean status=false;
            String sQuery = "";
            ResultSet rs = null;
            try{
                    db.connect();
                    try{
                           // Picks the smallest code above the current one; at the last code
                           // nothing is found and the fields stay unchanged.
                           sQuery = "Select * from phonetype where phonetypeCode>'" + phonetypeCode + "' order by phonetypeCode asc limit 0,1";
                           rs = db.executeQuery(sQuery);
                           if(rs.next()){
                               if(fillme(rs))
                                   status=true;
                           }
                    }catch (SQLException ex) {
                          ex.printStackTrace();
                    }
                    db.close();
            } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
            }catch (SQLException ex) {
                       ex.printStackTrace();}
            return status;
            }

        public Boolean MoveLast(){
             Boolean status=false;
            String sQuery = "";
            ResultSet rs = null;
            try{
                    db.connect();
                    try{
                           // Descending order with limit 0,1 returns the highest code.
                           sQuery = "Select * from phonetype order by phonetypeCode desc limit 0,1";
                           rs = db.executeQuery(sQuery);
                           if(rs.next()){
                               if(fillme(rs))
                                   status=true;
                           }
                    }catch (SQLException ex) {
                          ex.printStackTrace();
                    }
                    db.close();
            } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
            }catch (SQLException ex) {
                       ex.printStackTrace();}
            return status;
            }

    public String getphonetypeCode() {
        return phonetypeCode;
    }

    public void setphonetypeCode(String phonetypeCode) {
        this.phonetypeCode = phonetypeCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }     
}
