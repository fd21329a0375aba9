/*
 * Keeps one ordercode row in memory and reads, navigates and writes it through the DbBean.
 * InitData and the Move methods run a one-row query, pass the row to fillme and return whether one
 * was found. The Move methods start from the current orderCode, so a row must be loaded or
 * orderCode set first. Insert only sets a flag, and the following Update turns it into an INSERT;
 * otherwise Update and Delete act on the row whose key matches orderCode. Every SQL value is
 * embedded as a quoted literal through escape.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ordercode
{
    private String orderCode;
    private String dscription; 
    /**
     * Defaults to 57 and is written with each insert. fillme replaces it with the stored value,
     * and no setter exists.
     */
    private Integer objType = 57;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    
    // system specific properties
    private Boolean insertSts = false; 
  
    // Objects
         
    DbBean db = new DbBean(); 
    Main m = new Main();
    
     /**
      * Copies six columns from the current row; getInt yields 0 for an SQL NULL objType. Returns
      * false if a read throws, and fields read before the failure stay updated.
      */
     public Boolean fillme(ResultSet rs)
     {
         Boolean result = false;
         try
         {
             orderCode = rs.getString("orderCode");
             dscription = rs.getString("dscription");
             objType = rs.getInt("objType");
             auditUser = rs.getString("auditUser");
             auditDate = rs.getString("auditDate");
             backupSts = rs.getString("backupSts");
             result = true;
         }
         catch (SQLException ex)
         {
             ex.printStackTrace();
         }
         return result;
     }
     
     /**
      * Returns true when a row is found and copied. An empty key selects the whole table and takes
      * the first row the database returns, since no ordering is given. A null key builds a match
      * against the text null. The inner catch lets db.close() still run after a failed query.
      */
     public Boolean InitData(String Key1)
    {
       Boolean status = false;

       ResultSet rs = null;

       String sQuery = "";

       try
       {
                db.connect();

                try
                {
                        if ("".equals(Key1))
                           sQuery = "Select * from ordercode";
                        else
                           sQuery = "Select * from ordercode where orderCode='"+escape(Key1)+"'";

                        rs = db.executeQuery(sQuery);

                        if (rs.next())
                        {       
                           if (fillme(rs))
                           {
                              status = true;
                           }
                        }
                }
                catch(SQLException ex)
                {
                    ex.printStackTrace();
                }

                db.close();
       }
       catch(ClassNotFoundException ex)
       {
           ex.printStackTrace();
       }
       catch(SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
    }
    
    // Next Update() inserts a new row instead of updating
    public void Insert()
    {
        insertSts = true;
    }
    
    /**
     * Deletes by the orderCode field, not by a parameter, so the row must be loaded or its key set
     * first. Nothing reports whether a row matched.
     */
    public void Delete()
    {
           String sQuery = "";

           try
           {
                db.connect();

                sQuery = "Delete from ordercode where orderCode='"+escape(orderCode)+"'";

                db.execute(sQuery);

                db.close();
           }
           catch(ClassNotFoundException ex)
           {
               ex.printStackTrace();
           }
           catch(SQLException ex)
           {
               ex.printStackTrace();
           }
    }
    
    /**
     * Returns true when the statement runs without an exception, whether or not any row was
     * affected.
     */
    public Boolean Update()
    {
        Boolean status = false;

        String sQuery = ""; 

        // auditUser is overwritten here, so a value given to setAuditUser never reaches the
        // database.
        auditUser = m.getUsrLogOnInfo().getEmplCode();

        try
        {
                db.connect();

                if (insertSts)
                {
                   // auditDate comes from the database's NOW() and backupSts is reset to 'N'.
                   // objType is quoted like the text values.
                   sQuery = "Insert into ordercode (orderCode, dscription, objType, auditUser, auditDate, backupSts) values ('"+escape(orderCode)+"','"+escape(dscription)+"','"+objType+"','"+escape(auditUser)+"',NOW(),'N')";
                   db.execute(sQuery);

                   // Cleared only after execute returns, so a failed insert leaves the flag set
                   // and the next Update tries the insert again.
                   insertSts = false;

                }
                else
                {
                   // Changes only dscription and the audit columns. objType is left as stored, and
                   // orderCode picks the row, so this statement cannot change the key.
                   sQuery = "update ordercode set dscription='"+escape(dscription)+"', auditDate=NOW(), auditUser='"+escape(auditUser)+"',backupSts='N' where orderCode='"+escape(orderCode)+"'";    
                   db.execute(sQuery);
                }


                db.close();

                status = true;
        }
        catch(ClassNotFoundException ex)
        {
            ex.printStackTrace();
        }
        catch(SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;

    }
    
    /**
     * Like InitData, each Move method calls db.close() once its query has run.
     */
    public Boolean MoveFirst()
    {
       Boolean status = false;
       String sQuery = "";

       ResultSet rs = null;

       try
       {
            db.connect();

            try
            {

                        sQuery = "Select * from ordercode order by orderCode asc limit 0,1";
                        rs = db.executeQuery(sQuery);
                        if (rs.next())
                        {  
                                if (fillme(rs))
                                {
                                    status = true;
                                }
                        }

            }
            catch(SQLException ex)
            {
              ex.printStackTrace();
            }

            db.close();
       }
       catch(ClassNotFoundException ex)
       {
           ex.printStackTrace();
       }
       catch(SQLException ex)
       {
           ex.printStackTrace();
       }

       return status;

    }
    
    /**
     * Loads the row with the largest orderCode below the current one. With keys A, B, C and B
     * loaded, it loads A. From A nothing matches, so it returns false and the fields still hold A.
     */
    public Boolean MovePrevious()
    {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;


       try
       {
                db.connect();

                try
                {
                            sQuery = "Select * from ordercode where orderCode<'"+escape(orderCode)+"' order by orderCode desc limit 0,1";
                            rs = db.executeQuery(sQuery);
                            if (rs.next())
                            {  
                                    if (fillme(rs))
                                    {
                                       status = true;
                                    }
                            }

                }
                catch(SQLException ex)
                {
                   ex.printStackTrace();
                }

                db.close();
       }
       catch(ClassNotFoundException ex)
       {
           ex.printStackTrace();
       }
       catch(SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
    }
    
    /**
     * Loads the smallest orderCode above the current one. From C in the keys A, B, C it returns
     * false and keeps C.
     */
    public Boolean MoveNext()
    {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;

       try
       {
                db.connect();

                try
                {
                            sQuery = "Select * from ordercode where orderCode>'"+escape(orderCode)+"' order by orderCode asc limit 0,1";
                            rs = db.executeQuery(sQuery);
                            if (rs.next())
                            {  
                                    if (fillme(rs))
                                    {
                                        status = true;
                                    }
                            }

                }
                catch(SQLException ex)
                {
                  ex.printStackTrace();
                }

                db.close();
       }
       catch(ClassNotFoundException ex)
       {
           ex.printStackTrace();
       }
       catch(SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
    }
    
    /**
     * Loads the row with the largest orderCode. limit 0,1 keeps only the first row of the
     * descending order.
     */
    public Boolean MoveLast()
    {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;


       try
       {
                db.connect();

                try
                {

                            sQuery = "Select * from ordercode order by orderCode desc limit 0,1";
                            rs = db.executeQuery(sQuery);
                            if (rs.next())
                            {  
                                    if (fillme(rs))
                                    {
                                        status = true;
                                    }
                            }

                }
                catch(SQLException ex)
                {
                  ex.printStackTrace();
                }

                db.close();
       }
       catch(ClassNotFoundException ex)
       {
           ex.printStackTrace();
       }
       catch(SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
    }
    
    private static String escape(String value)
    {
        // Doubles backslashes and single quotes for use inside a quoted SQL literal, e.g. a\b
        // becomes a\\b and x'y becomes x''y. Null stays null and is concatenated as the text null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }
    
    /**
     * Read-only: objType changes only through fillme.
     */
    public Integer getObjType() {
        return objType;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
    
}
