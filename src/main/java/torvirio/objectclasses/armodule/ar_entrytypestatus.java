/*
 * Maps one row of the ar_entrytypestatus table onto fields and moves it between memory and the
 * database through DbBean, keyed by entryTypeCode. InitData or one of the Move methods loads a row
 * into the fields via fillme, setters change them, and Update writes them back as an UPDATE, or as
 * an INSERT when Insert was called first. The fields are the shared state: the navigation methods
 * read the current entryTypeCode to find the neighbouring row, so the object acts as a cursor over
 * the table ordered by that code. Each database method connects and closes on the shared db field
 * and reports failure only through its Boolean result and a printed stack trace.
 */
package torvirio.objectclasses.armodule;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_entrytypestatus
{
private String entryTypeCode;
private String dscription;
private String accType;
private String auditDate;
private String auditUser;
private Integer autoProcess;
/**
 * Makes the next Update call run an INSERT instead of an UPDATE; set by Insert and cleared only
 * after the INSERT statement runs without an exception.
 */
private Boolean insertSts=false;
DbBean db=new DbBean();
/**
 * Used only by Update, to read the logged-on user's employee code into auditUser.
 */
Main m=new Main();

    public String getEntryTypeCode() {return entryTypeCode;}
    public void setEntryTypeCode(String entryTypeCode) {this.entryTypeCode = entryTypeCode;}

    public String getDscription() {return dscription;}
    public void setDscription(String dscription) {this.dscription = dscription;}

    public String getAccType() {return accType;}
    public void setAccType(String accType) {this.accType = accType;}

    public String getAuditDate() {return auditDate;}
    public void setAuditDate(String auditDate) {this.auditDate = auditDate;}

    public String getAuditUser() {return auditUser;}
    public void setAuditUser(String auditUser) {this.auditUser = auditUser;}


    /**
     * Copies the current row of rs into the fields, so rs must already be positioned on a row by
     * next(). Returns false if a column read throws, and fields read before the failure keep their
     * new values. getInt yields 0 for a SQL NULL, so autoProcess is never null after a successful
     * fill.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result=false;
        try
        {  entryTypeCode=rs.getString("entryTypeCode");
           dscription=rs.getString("dscription");
           accType=rs.getString("accType");
           auditDate=rs.getString("auditDate");
           auditUser=rs.getString("auditUser");
           autoProcess=rs.getInt("autoProcess");
            result=true;
        }catch(SQLException ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1)
    {
  Boolean status=false;
  ResultSet rs=null;
  String sQuery="";
        try
        {
            db.connect();
            try
            {
                // An empty key selects the whole table with no ORDER BY, and only the first row
                // the database returns is loaded.
                if("".equals(Key1))
                 {
                   sQuery="Select * from ar_entrytypestatus";
                 }
                else
                 {   
                   sQuery="Select * from ar_entrytypestatus where entryTypeCode='"+sqlText(Key1)+"'";
                 }
                rs=db.executeQuery(sQuery);                
                // Only the first match is read; with no match the fields keep their previous
                // values and false is returned.
                if(rs.next())
                {
                if(fillme(rs))
                    status=true;
                }
            } catch(SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();
        } catch(ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch(SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    public void Insert()
    {
        // Only marks the object; nothing reaches the database until Update runs.
        insertSts=true;
    }

    /**
     * Doubles each backslash and each single quote so the value stays inside a single-quoted SQL
     * literal, e.g. O'Neil becomes O''Neil. A null passes through and is concatenated as the text
     * null.
     */
    private static String sqlText(String s)
    {
        return s==null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public void Delete()
    {
  String sQuery="";
            try
            { db.connect();
                // Removes the row matching the current entryTypeCode field, so a row must be
                // loaded or the code set first; the fields themselves keep their values.
                sQuery = "Delete from ar_entrytypestatus where entryTypeCode='"+entryTypeCode+"'";
               db.execute(sQuery);
               db.close();
            } catch(ClassNotFoundException ex)
            {
                ex.printStackTrace();
            } catch(SQLException ex)
            {
                ex.printStackTrace();
            }
    }

    public Boolean Update()
    {
        Boolean status=false;
        String sQuery="";
        // The audit user is overwritten from the logged-on session on every save, so a value set
        // through setAuditUser is discarded; auditDate is not touched here and is written as the
        // field holds it.
        auditUser=m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            if(insertSts)
            {
               sQuery = "Insert into ar_entrytypestatus (entryTypeCode,dscription,accType,auditDate,auditUser,autoProcess) values ('"+sqlText(entryTypeCode)+"','"+sqlText(dscription)+"','"+sqlText(accType)+"','"+sqlText(auditDate)+"','"+sqlText(auditUser)+"','"+autoProcess+"')";
               db.execute(sQuery);
               // Cleared only after the INSERT succeeds, so if the statement throws, the next
               // Update tries the INSERT again.
               insertSts=false;
            }
            else
            {
                // entryTypeCode is only the WHERE key here, so this path cannot change an existing
                // row's code; the returned status reflects only whether an exception was thrown,
                // not how many rows changed.
                sQuery = "update ar_entrytypestatus set dscription='"+sqlText(dscription)+"',accType='"+sqlText(accType)+"',auditDate='"+sqlText(auditDate)+"',auditUser='"+sqlText(auditUser)+"',autoProcess='"+autoProcess+"' where entryTypeCode='"+sqlText(entryTypeCode)+"'";
                db.execute(sQuery);
            }            
            db.close();
            status=true;
        } catch(ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch(SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveFirst()
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try
        {
            db.connect();
            try
            {

                 // limit 0,1 takes one row from offset 0; with ascending order that is the
                 // smallest code.
                 sQuery = "Select * from ar_entrytypestatus order by entryTypeCode asc limit 0,1";
                rs=db.executeQuery(sQuery);              
                if(rs.next())
                {
                    if(fillme(rs))
                        status=true;
                }

            } catch(SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();
        } catch(ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch(SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MovePrevious()
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try
        {
            db.connect();
            try
            {
               // Steps to the largest code below the current one. Codes compare as text, so with
               // codes 1, 9 and 10 the row before 10 is 1, not 9.
               sQuery="Select * from ar_entrytypestatus where entryTypeCode <'"+sqlText(entryTypeCode)+"' order by entryTypeCode desc limit 0,1";
              rs=db.executeQuery(sQuery);
               if(rs.next())
                {
                    if(fillme(rs))
                        status=true;
                }
            } catch(SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();
        } catch(ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch(SQLException ex)
        {
            ex.printStackTrace();
        }


        return status;
     }

    public Boolean MoveNext()
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try
        {
            db.connect();
            try
            {
               // Steps to the smallest code above the current one; at the last row nothing
               // matches, the fields stay unchanged and false signals the end.
               sQuery="Select * from ar_entrytypestatus where entryTypeCode>'"+sqlText(entryTypeCode)+"' order by entryTypeCode asc limit 0,1";
              rs=db.executeQuery(sQuery);
               if(rs.next())
                {
                    if(fillme(rs))
                        status=true;
                }
            } catch(SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();
        } catch(ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch(SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveLast()
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try
        {
            db.connect();
            try
            {

                 // Descending order with limit 0,1 yields the largest code.
                 sQuery = "Select * from ar_entrytypestatus order by entryTypeCode desc limit 0,1";
                rs=db.executeQuery(sQuery);              
                if(rs.next())
                {
                    if(fillme(rs))
                        status=true;
                }

            } catch(SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();
        } catch(ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch(SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * @return the autoProcess
     */
    public Integer getAutoProcess() {
        return autoProcess;
    }

    /**
     * @param autoProcess the autoProcess to set
     */
    public void setAutoProcess(Integer autoProcess) {
        this.autoProcess = autoProcess;
    }


}
