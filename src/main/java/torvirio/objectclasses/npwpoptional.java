/*
 * Loads one npwpoptional row, chosen by optionalCode, into two string fields. InitData builds an
 * escaped query, runs it through the DbBean and passes the first matching row to fillme.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class npwpoptional
{
    private String optionalCode;
    private String dscription; 
    
    DbBean db = new DbBean(); 
    
     /**
      * Reads two columns of the current row into the fields. Returns false if a read throws, and
      * any field read before the failure keeps its new value.
      */
     public Boolean fillme(ResultSet rs)
     {
         Boolean result = false;
         try
         {
             optionalCode = rs.getString("optionalCode");
             dscription = rs.getString("dscription");
             result = true;
         }
         catch (SQLException ex)
         {
             ex.printStackTrace();
         }
         return result;
     }
    
     /**
      * Returns true only when a matching row exists and fillme succeeds. When no row matches, the
      * fields keep their old values.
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
                    sQuery = "Select * from npwpoptional where optionalCode='"+escape(Key1)+"'";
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
        // Doubles backslashes and single quotes so the value fits inside a quoted SQL literal,
        // e.g. it's becomes it''s. Null stays null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getOptionalCode() {
        return optionalCode;
    }

    public void setOptionalCode(String optionalCode) {
        this.optionalCode = optionalCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }
}
