/*
 * Holds one outlettype row and reads, navigates and writes it through the DbBean. InitData and the
 * Move methods each run a one-row query and pass the result to fillme. The Move methods start from
 * the current outletType, so a row must be loaded or outletType set first. Insert flags the next
 * Update to add a row; otherwise Update rewrites the row matching outletType, taking auditDate
 * from the field rather than from the database clock.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class outlettype
{
    private String outletType;
    private String dscription; 
    /**
     * Defaults to 16 and is sent with every insert. fillme replaces it, and there is no setter.
     */
    private Integer objType = 16;
    private String auditUser;
    private String auditDate;
    private String backupSts;
    
    // system specific properties
    Boolean insertSts = false; 
  
    // Objects
      
    DbBean db = new DbBean(); 
    Main m = new Main();
    
     /**
      * Copies the six columns of the current row into the fields; getInt turns an SQL NULL objType
      * into 0. On a read failure it returns false, and fields already read keep their new values.
      */
     public Boolean fillme(ResultSet rs)
     {
         Boolean result = false;
         try
         {
              outletType = rs.getString("outletType");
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
      * Returns true when a row is found and copied. With an empty key every row is selected and
      * the first one returned is used, with no order given; otherwise the escaped key is matched
      * exactly. db.close() still runs after a failed query because the inner catch absorbs the
      * exception.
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
                    {
                        sQuery = "Select * from outlettype";
                    }
                    else
                    {
                        sQuery = "Select * from outlettype where outletType='"+escape(Key1)+"'";
                    }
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
     * Removes the row whose key equals the outletType field. The caller gets no result, and an
     * exception is only printed.
     */
    public void Delete()
    {
           String sQuery = "";

           try
           {
                db.connect();

                sQuery = "Delete from outlettype where outletType='"+escape(outletType)+"'";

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
     * Returns true when the statement runs without an exception; it does not check how many rows
     * changed.
     */
    public Boolean Update()
    {
        Boolean status = false;

        String sQuery = ""; 

        // Replaces auditUser before the SQL is built, so setAuditUSer has no effect on what gets
        // written.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
     
        try
        {
                db.connect();

                if (insertSts)
                {
                   // On insert, auditDate is set by NOW() and backupSts to 'N'. objType is sent
                   // quoted.
                   sQuery = "Insert into outlettype (outletType, dscription, objType, auditUser, auditDate, backupSts) values ('"+escape(outletType)+"','"+escape(dscription)+"','"+objType+"','"+escape(auditUser)+"',NOW(),'N')";
                   db.execute(sQuery);

                   // Reset only after execute succeeds, so after a failed insert the flag stays
                   // set for the next Update.
                   insertSts = false;

                }
                else
                {
                   // auditDate here is the field's value, as loaded by fillme or given to
                   // setAuditDate, not NOW(). A null field is written as the quoted text null.
                   sQuery = "update outlettype set dscription='"+escape(dscription)+"', auditDate='"+escape(auditDate)+"', auditUser='"+escape(auditUser)+"',backupSts='N' where outletType='"+escape(outletType)+"'";    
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
     * Loads the row with the lowest outletType, returning false on an empty table.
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

                        sQuery = "Select * from outlettype order by outletType asc limit 0,1";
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
     * Steps to the largest outletType below the current one. With keys K1, K2, K3 and K2 loaded,
     * it loads K1. At K1 no row matches, so it returns false and the fields are unchanged.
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
                            sQuery = "Select * from outlettype where outletType<'"+escape(outletType)+"' order by outletType desc limit 0,1";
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
     * Steps to the smallest outletType above the current one. At the last key it returns false and
     * keeps the current values.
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
                            sQuery = "Select * from outlettype where outletType>'"+escape(outletType)+"' order by outletType asc limit 0,1";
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
     * Loads the row with the highest outletType by sorting descending and keeping one row.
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

                            sQuery = "Select * from outlettype order by outletType desc limit 0,1";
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
        // Doubles backslashes and single quotes so the text stays inside its quoted SQL literal,
        // e.g. x'y becomes x''y. Null passes through unchanged.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getOutletType() {
        return outletType;
    }

    public void setOutletType(String outletType) {
        this.outletType = outletType;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * No setter: objType changes only when fillme reads a row.
     */
    public Integer getObjType() {
        return objType;
    }

    public String getAuditUSer() {
        return auditUser;
    }

    public void setAuditUSer(String auditUSer) {
        this.auditUser = auditUSer;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
    
}
