/*
 * Maps one check registration row of ar_giroregistration onto fields and saves, deletes and
 * browses it through DbBean, keyed by the numeric docEntry. InitData and the Move methods load a
 * row via fillme, setters edit the fields, and Update writes them back, as an INSERT when Insert
 * was called first or else as an UPDATE on docEntry. Before an INSERT, isNextDocExist rejects a
 * check number already registered for the same bank and tells the user in a dialog. Each database
 * method connects and closes on the shared db field, and errors surface only as printed stack
 * traces and a false result.
 */
package torvirio.objectclasses.armodule;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_giroregistration
{
private Integer docEntry;
private Integer docNum;
private String docDate;
private String docStatus;
private String bankCode;
private String checkNum;
private String checkDate;
private String clearDate;
private String chckStatus;
private Integer chckAmount;
private Integer chckUsedAmnt;
private String auditDate;
private String auditUser;
private Integer objType;
private String backupSts;
/**
 * Makes the next Update run an INSERT; cleared only once that INSERT has executed without an
 * exception.
 */
private Boolean insertSts=false;
DbBean db=new DbBean();
Main m=new Main();

    public Integer getDocEntry() {return docEntry;}
    public void setDocEntry(Integer docEntry) {this.docEntry = docEntry;}

    public Integer getDocNum() {return docNum;}
    public void setDocNum(Integer docNum) {this.docNum = docNum;}

    public String getDocDate() {return docDate;}
    public void setDocDate(String docDate) {this.docDate = docDate;}

    public String getDocStatus() {return docStatus;}
    public void setDocStatus(String docStatus) {this.docStatus = docStatus;}

    public String getBankCode() {return bankCode;}
    public void setBankCode(String bankCode) {this.bankCode = bankCode;}

    public String getCheckNum() {return checkNum;}
    public void setCheckNum(String checkNum) {this.checkNum = checkNum;}

    public String getCheckDate() {return checkDate;}
    public void setCheckDate(String checkDate) {this.checkDate = checkDate;}

    public String getClearDate() {return clearDate;}
    public void setClearDate(String clearDate) {this.clearDate = clearDate;}

    public String getChckStatus() {return chckStatus;}
    public void setChckStatus(String chckStatus) {this.chckStatus = chckStatus;}

    public Integer getChckAmount() {return chckAmount;}
    public void setChckAmount(Integer chckAmount) {this.chckAmount = chckAmount;}

    public Integer getChckUsedAmnt() {return chckUsedAmnt;}
    public void setChckUsedAmnt(Integer chckUsedAmnt) {this.chckUsedAmnt = chckUsedAmnt;}

    public String getAuditDate() {return auditDate;}
    public void setAuditDate(String auditDate) {this.auditDate = auditDate;}

    public String getAuditUser() {return auditUser;}
    public void setAuditUser(String auditUser) {this.auditUser = auditUser;}

    public Integer getObjType() {return objType;}
    public void setObjType(Integer objType) {this.objType = objType;}

    public String getBackupSts() {return backupSts;}
    public void setBackupSts(String backupSts) {this.backupSts = backupSts;}


    /**
     * Reads every column of the row rs is positioned on; the numeric fields come from getInt, so a
     * SQL NULL in docNum, chckAmount, chckUsedAmnt or objType arrives as 0, not null. Returns
     * false if any column read throws.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result=false;
        try
        {  docEntry=rs.getInt("docEntry");
           docNum=rs.getInt("docNum");
           docDate=rs.getString("docDate");
           docStatus=rs.getString("docStatus");
           bankCode=rs.getString("bankCode");
           checkNum=rs.getString("checkNum");
           checkDate=rs.getString("checkDate");
           clearDate=rs.getString("clearDate");
           chckStatus=rs.getString("chckStatus");
           chckAmount=rs.getInt("chckAmount");
           chckUsedAmnt=rs.getInt("chckUsedAmnt");
           auditDate=rs.getString("auditDate");
           auditUser=rs.getString("auditUser");
           objType=rs.getInt("objType");
           backupSts=rs.getString("backupSts");
            result=true;
        }catch(SQLException ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1,String Key2)
    {
  Boolean status=false;
  ResultSet rs=null;
  String sQuery="";
        try
        {
            db.connect();
            try
            {
                // Key2 decides the lookup: when empty, the row is found by docEntry equal to Key1;
                // otherwise by docNum equal to Key2, and Key1 is ignored. Both keys go unquoted
                // into the SQL, so non-numeric text fails the query, e.g. InitData("7","") loads
                // docEntry 7 while InitData("7","42") loads docNum 42.
                if("".equals(Key2))
                 {
                   sQuery="Select * from ar_giroregistration where docEntry="+Key1+"";
                 }
                else
                 {   
                   sQuery="Select * from ar_giroregistration where docNum="+Key2+"";
                 }
                rs=db.executeQuery(sQuery);                
                // Only the first match is loaded; if several rows share a docNum the rest are
                // skipped, and with no match the fields keep their old values.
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
        // Only marks the object; the row is written by the next Update.
        insertSts=true;
    }

    public void Delete()
    {
  String sQuery="";
            try
            { db.connect();
                // Deletes by the current docEntry field, so a record must be loaded first; the
                // fields keep their values afterwards.
                sQuery = "Delete from ar_giroregistration where docEntry='"+docEntry+"'";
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

    // True (after warning the user) when a registration with the same check number and bank already exists
    private boolean isNextDocExist(){
        Boolean status=false;
        ResultSet rs=null;
        // This local DbBean shadows the field, so the check runs on its own connection while
        // Update still holds the field's connection open.
        DbBean db=new DbBean();
        try {
            db.connect();
             // Matches checkNum and bankCode together, so the same check number at a different
             // bank passes. The record itself is not excluded, but this check runs only before
             // inserts.
             String sQuery="select * from ar_giroregistration where checkNum='"+checkNum+"' and bankCode='"+bankCode+"'";
             rs=db.executeQuery(sQuery);
             if(rs.next())
             {
                 JOptionPane.showMessageDialog(null,"Cannot Save Check Registration.\nData with similiar CheckNum and BankCode already Exists");
                status=true;

             }
             db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
           ex.printStackTrace();
        }
        return status;
    }

    public Boolean Update()
    {
        Boolean status=false;
        String sQuery="";
        // The audit user is always replaced by the logged-on employee code, discarding anything
        // set through setAuditUser; auditDate is written as the field holds it.
        auditUser=m.getUsrLogOnInfo().getEmplCode();
        try {
            db.connect();
            if(insertSts)
            {
               // A duplicate stops the save before any INSERT and insertSts stays true, so after
               // the check number or bank is changed the next Update retries the INSERT.
               if(isNextDocExist()) return false;
               // docEntry and docNum come from the caller and are written as given; nothing here
               // assigns or increments them.
               sQuery = "Insert into ar_giroregistration (docEntry,docNum,docDate,docStatus,bankCode,checkNum,checkDate,clearDate,chckStatus,chckAmount,chckUsedAmnt,auditDate,auditUser,objType,backupSts) values ('"+docEntry+"','"+docNum+"','"+docDate+"','"+docStatus+"','"+bankCode+"','"+checkNum+"','"+checkDate+"','"+clearDate+"','"+chckStatus+"','"+chckAmount+"','"+chckUsedAmnt+"','"+auditDate+"','"+auditUser+"','"+objType+"','"+backupSts+"')";
               db.execute(sQuery);
               insertSts=false;
            }
            else
            {
                // Every column except docEntry is rewritten from the fields, so the record should
                // be fully loaded first, e.g. through InitData, to keep columns the caller did not
                // edit. No duplicate check runs on this path.
                sQuery = "update ar_giroregistration set docNum='"+docNum+"',docDate='"+docDate+"',docStatus='"+docStatus+"',bankCode='"+bankCode+"',checkNum='"+checkNum+"',checkDate='"+checkDate+"',clearDate='"+clearDate+"',chckStatus='"+chckStatus+"',chckAmount='"+chckAmount+"',chckUsedAmnt='"+chckUsedAmnt+"',auditDate='"+auditDate+"',auditUser='"+auditUser+"',objType='"+objType+"',backupSts='"+backupSts+"' where docEntry="+docEntry+"";
                db.execute(sQuery);
            }            
            db.close();
            // Reached only when no exception was thrown; it does not confirm that a row was
            // changed.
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

                 // Browsing follows docEntry order, so the first record is the smallest entry
                 // number.
                 sQuery = "Select * from ar_giroregistration order by docEntry asc limit 0,1";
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
               // Browsing uses docEntry, not docNum or docDate: with docEntry 5 loaded this
               // fetches the largest docEntry below 5, and at the first record nothing matches, so
               // false is returned with the fields unchanged.
               sQuery="Select * from ar_giroregistration where docEntry <'"+docEntry+"' order by docEntry desc limit 0,1";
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
               // Fetches the smallest docEntry above the current one; after the last record the
               // query is empty and the fields stay put.
               sQuery="Select * from ar_giroregistration where docEntry>'"+docEntry+"' order by docEntry asc limit 0,1";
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

                 // Largest docEntry, the last record in browsing order.
                 sQuery = "Select * from ar_giroregistration order by docEntry desc limit 0,1";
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



}
