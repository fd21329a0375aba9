/*
 * Holds one paymentterm record and reads, navigates and writes it through the DbBean returned by
 * appsettinghandler.getDb(). No method here calls connect or close on db, so the DbBean must
 * already be usable when these methods run. InitData and the Move methods loop over every returned
 * row through FillMe, so the fields end up holding the last row read. Insert flags the next Update
 * to add a row instead of changing one.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class paymentterm
{
    private String TermCode;
    private String Dscription;
    private Double CredLimit;
    private Integer DueDay;
    private Integer ObjType = 24;
    private String AuditDate;
    private String AuditUser;
    private String BackupSts;
    
    // system specific properties
    private Boolean insertSts = false; 
    
    // Objects
    public DbBean db = appsettinghandler.getDb(); 
       
    Main m;
    
    public paymentterm()
    {
        m = new Main();
    }

    /**
     * Copies eight columns of the current row. getDouble and getInt turn an SQL NULL into 0.0 for
     * CredLimit and 0 for DueDay and ObjType. Returns false if a read throws, and fields read
     * before the failure keep their new values.
     */
    private Boolean FillMe(ResultSet rs)
    {
       Boolean status = false;

       try
       {
           TermCode = rs.getString("TermCode");  
           Dscription = rs.getString("Dscription");  
           CredLimit = rs.getDouble("CredLimit");
           DueDay = rs.getInt("DueDay");
           ObjType = rs.getInt("ObjType");
           AuditDate = rs.getString("AuditDate");
           AuditUser = rs.getString("AuditUser");
           BackupSts = rs.getString("BackupSts");
           status = true;
       }
       catch (SQLException ex)
       {
            ex.printStackTrace();   
       }
       return status;
   }

   /**
    * Returns true if any row was copied. With an empty key all terms are read in termcode order,
    * and FillMe runs for each row, so the last term is what remains loaded. With a key, the fields
    * hold the last matching row.
    */
   public Boolean InitData(String Key1)
   {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;


       // Set before the query. FillMe replaces it when a row is found; if none is, this value
       // stays.
       AuditUser = m.getUsrLogOnInfo().getEmplCode();


       try
       {

            if ("".equals(Key1))
                sQuery = "Select * from paymentterm order by termcode";
            else
                sQuery = "Select * from paymentterm where termcode='"+escape(Key1)+"' order by termcode";


            if (sQuery.trim() != "")
            {
               rs = db.executeQuery(sQuery);

               // If executeQuery returns null, no row is read and the method returns false.
               if (rs != null)
               {         
                   while (rs.next())
                   {
                      if (FillMe(rs))
                      {
                         status = true;
                      }
                   } 
               }   
            } 

       }
       catch (SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
  }

   public Boolean MoveFirst()
   {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;




       try
       {

           sQuery = "Select * from paymentterm order by termcode asc limit 0,1";


           if (sQuery.trim() != "")
           {
              rs = db.executeQuery(sQuery);

              if (rs != null)
              {         
                  while (rs.next())
                  {
                     if (FillMe(rs))
                     {
                        status = true;
                     }
                  } 
              }   
           } 

       }
       catch (SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
   }

   /**
    * Finds the largest termcode below the current TermCode. With terms T1, T2, T3 and T2 loaded,
    * it loads T1. From T1 it returns false and keeps T1.
    */
   public Boolean MovePrevious()
   {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;


       try
       {

           sQuery = "Select * from paymentterm where termcode <'"+escape(TermCode)+"' order by termcode desc limit 0,1";


           if (sQuery.trim() != "")
           {
              rs = db.executeQuery(sQuery);

              if (rs != null)
              {         
                  while (rs.next())
                  {
                     if (FillMe(rs))
                     {
                        status = true;
                     }
                  } 
              }   
           } 

       }
       catch (SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
   }


   /**
    * Finds the smallest termcode above TermCode, and returns false at the last term with the
    * fields unchanged.
    */
   public Boolean MoveNext()
   {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;


       try
       {

           sQuery = "Select * from paymentterm where termcode >'"+escape(TermCode)+"' order by termcode asc limit 0,1";


           if (sQuery.trim() != "")
           {
              rs = db.executeQuery(sQuery);

              if (rs != null)
              {         
                  while (rs.next())
                  {
                     if (FillMe(rs))
                     {
                        status = true;
                     }
                  } 
              }   
           } 

       }
       catch (SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
   }

   /**
    * Loads the term with the largest termcode, or returns false when the table is empty.
    */
   public Boolean MoveLast()
   {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;


       try
       {

           sQuery = "Select * from paymentterm order by termcode desc limit 0,1";


           if (sQuery.trim() != "")
           {
              rs = db.executeQuery(sQuery);

              if (rs != null)
              {         
                  while (rs.next())
                  {
                     if (FillMe(rs))
                     {
                        status = true;
                     }
                  } 
              }   
           } 

       }
       catch (SQLException ex)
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
    * Deletes by the current TermCode field. An exception is printed and not reported to the
    * caller.
    */
   public void Delete()
   {
       String sQuery = "";

       try
       {

           sQuery = "Delete from paymentterm where termCode='"+escape(TermCode)+"'";

           db.execute(sQuery);

       }
       catch (SQLException ex)
       {
           ex.printStackTrace();
       }
   }

   /**
    * Returns true when the statement runs without throwing, regardless of how many rows it
    * touched.
    */
   public Boolean Update()
   {
       Boolean status = false;

       String sQuery = "";

       ResultSet rs = null;

       // Overrides AuditUser, so values given to setAuditUser are not written.
       AuditUser = m.getUsrLogOnInfo().getEmplCode();


       try
       {

           if (insertSts == true)
           {

               // AuditDate is written from the field, not from a database clock. CredLimit, DueDay
               // and ObjType are concatenated as quoted text, e.g. a limit of 1500.0 becomes
               // '1500.0'.
               sQuery = "Insert into paymentterm (termCode, dscription, credLimit, dueDay, objType, auditDate, auditUser, backupSts) values ('"+escape(TermCode)+"','"+escape(Dscription)+"','"+CredLimit+"','"+DueDay+"','"+ObjType+"','"+escape(AuditDate)+"','"+escape(AuditUser)+"','N')";
               db.execute(sQuery);

               // Cleared only after execute returns, so a failed insert leaves the flag set and
               // the next Update retries the insert.
               insertSts = false;
           }
           else
           {
               // termCode selects the row and is not changed. ObjType is not part of this update.
               sQuery = "update paymentterm set dscription='"+escape(Dscription)+"', credLimit='"+CredLimit+"', dueDay='"+DueDay+"', auditDate='"+escape(AuditDate)+"', auditUser='"+escape(AuditUser)+"',backupSts='N' where termCode='"+escape(TermCode)+"'"; 
               db.execute(sQuery);
           } 

           status = true;

       }
       catch (SQLException ex)
       {
           ex.printStackTrace();
       }
       return status;
   }

    private static String escape(String value)
    {
        // Doubles backslashes and single quotes so values stay inside their quoted SQL literals,
        // e.g. x'y becomes x''y. Null stays null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String TermCode) {
        this.TermCode = TermCode;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    public Double getCredLimit() {
        return CredLimit;
    }

    public void setCredLimit(Double CredLimit) {
        this.CredLimit = CredLimit;
    }

    public Integer getDueDay() {
        return DueDay;
    }

    public void setDueDay(Integer DueDay) {
        this.DueDay = DueDay;
    }

    /**
     * Read-only: ObjType starts at 24 and changes only through FillMe.
     */
    public Integer getObjType() {
        return ObjType;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    public String getBackupSts() {
        return BackupSts;
    }

    public void setBackupSts(String BackupSts) {
        this.BackupSts = BackupSts;
    }
   
}
