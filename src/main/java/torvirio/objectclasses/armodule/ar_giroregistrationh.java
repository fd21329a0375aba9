/*
 * Maps one row of the ar_giroregistrationh table onto an object with a getter and setter per
 * column, and loads, navigates, inserts, updates and deletes rows through a DbBean by building SQL
 * text. InitData and the four Move methods share one pattern: connect, run a query, copy the first
 * row into the fields via fillme, then close. The fields therefore act as a current record that
 * all methods read and write. Update issues an INSERT when Insert was called beforehand and an
 * UPDATE otherwise. Exceptions are printed; the Boolean methods report them as false instead of
 * throwing.
 */
package torvirio.objectclasses.armodule;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_giroregistrationh {
	
    /**
     * yop, mop and docEntry together form the key in the where clauses of InitData, Delete and
     * Update, while the Move methods order and filter on docEntry alone.
     */
    private Integer yop        ;
    private Integer mop        ;
    private Integer docEntry   ;
    private Integer docNum     ;
    private String  docDate    ;
    private String  docStatus  ;
    private String  bankCode   ;
    private String  checkNum   ;
    private String  checkDate  ;
    private String  clearDate  ;
    private String  chckStatus ;
    /**
     * fillme reads both amounts with getInt, so an SQL NULL in either column arrives here as 0
     * rather than null.
     */
    private Integer chckAmount ;
    private Integer chckUsedAmnt ;
    private String  auditDate  ;
    private String  auditUser  ;
    private Integer objType    ;
    private String  backupSts  ;
        
    /**
     * Set by Insert and checked by Update. It goes back to false only after the INSERT has
     * executed without an exception, so a failed insert leaves it true and the next Update tries
     * the INSERT again.
     */
    private Boolean insertSts  = false;

    /**
     * Each instance owns its own DbBean, and every database method connects and closes it within a
     * single call.
     */
    DbBean db                  = new DbBean();
    /**
     * Used only by Update, to read the employee code of the logged-on user.
     */
    Main main                  = new Main();
    
    public Integer getYop(){
        return yop;
    }
        
    public void setYop(Integer yop)
    {
        this.yop=yop;
    }
        
    public Integer getMop(){
        return mop;
    }
        
    public void setMop(Integer mop)
    {
        this.mop=mop;
    }
        
    public Integer getDocEntry(){
        return docEntry;
    }
        
    public void setDocEntry(Integer docEntry)
    {
        this.docEntry=docEntry;
    }
        
    public Integer getDocNum(){
        return docNum;
    }
        
    public void setDocNum(Integer docNum)
    {
        this.docNum=docNum;
    }
        
     public String getDocDate(){
        return docDate;
    }
        
    public void setDocDate(String docDate)
    {
        this.docDate=docDate;
    }
    
    public String getDocStatus(){
        return docStatus;
    }
        
    public void setDocStatus(String docStatus)
    {
        this.docStatus=docStatus;
    }
    
    public String getBankCode(){
        return bankCode;
    }
        
    public void setBankCode(String bankCode)
    {
        this.bankCode=bankCode;
    }
    
    public String getCheckNum(){
        return checkNum;
    }
        
    public void setCheckNum(String checkNum)
    {
        this.checkNum=checkNum;
    }
    
    public String getCheckDate(){
        return checkDate;
    }
        
    public void setCheckDate(String checkDate)
    {
        this.checkDate=checkDate;
    }
    
    public String getClearDate(){
        return clearDate;
    }
        
    public void setClearDate(String clearDate)
    {
        this.clearDate=clearDate;
    }
    
    public String getChckStatus(){
        return chckStatus;
    }
        
    public void setChckStatus(String chckStatus){
        this.chckStatus = chckStatus;
    }
    
    public Integer getChckAmount(){
        return chckAmount;
    }
        
    public void setChckAmount(Integer chckAmount)
    {
        this.chckAmount = chckAmount ;
    }
    
    public Integer getChckUsedAmnt(){
        return chckUsedAmnt;
    }
        
    public void setChckUsedAmnt(Integer chckUsedAmnt)
    {
        this.chckUsedAmnt = chckUsedAmnt ;
    }
    
    public String getAuditDate(){
        return auditDate;
    }
        
    public void setAuditDate(String auditDate)
    {
        this.auditDate=auditDate;
    }
        
    public String getAuditUser(){
        return auditUser;
    }
        
    public void setAuditUser(String auditUser)
    {
        this.auditUser =auditUser ;
    }
    
    public Integer getObjType()
    {
        return objType;
    }
        
    public void setObjType(Integer objType)
    {
        this.objType =objType ;
    }
    
    public String getBackupSts(){
        return backupSts;
    }
        
    public void setBackupSts(String backupSts)
    {
        this.backupSts=backupSts;
    }
        
    /**
     * Doubles every backslash and every single quote so a value can sit inside a single-quoted SQL
     * literal; for example O'Neil\a becomes O''Neil\\a. Null input is returned as null.
     */
    private String esc(String s)
    {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies each column by name into the matching field. Per JDBC, getInt turns NULL into 0,
     * while getString keeps null. Returns true only if every read succeeds. If a read throws, the
     * fields read before it have already been overwritten, yet the result is false.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;

        try{

            yop        = rs.getInt("yop");
            mop        = rs.getInt("mop");
            docEntry   = rs.getInt("docEntry");
            docNum     = rs.getInt("docNum");
            docDate    = rs.getString("docDate");
            docStatus  = rs.getString("docStatus");
            bankCode   = rs.getString("bankCode");
            checkNum   = rs.getString("checkNum");
            checkDate  = rs.getString("checkDate");
            clearDate  = rs.getString("clearDate");
            chckStatus = rs.getString("chckStatus");
            chckAmount = rs.getInt("chckAmount");
            chckUsedAmnt = rs.getInt("chckUsedAmnt");
            auditDate  = rs.getString("auditDate");
            auditUser  = rs.getString("auditUser");
            objType    = rs.getInt("objType");
            backupSts  = rs.getString("backupSts");

            result = true;
        
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * With an empty Key1, the query selects the whole table and keeps whichever row comes first.
     * Otherwise the filter uses the yop and mop fields already set on this object plus Key1 as
     * docEntry, so those setters must be called first. Example: yop 2, mop 5 and Key1 "17" give
     * where yop=2 and mop=5 and docEntry='17'.
     */
    public Boolean InitData(String Key1)
    {
        Boolean status     = false;
        ResultSet rs       = null;
        String    sQuery   = "";

        try{
                db.connect();
            try{

                if("".equals(Key1))
                    sQuery = "Select * from ar_giroregistrationh";
                else
                    sQuery = "Select * from ar_giroregistrationh where yop=" + yop + " and mop=" + mop + " and docEntry='" + esc(Key1) + "'";		

                rs = db.executeQuery(sQuery);

                // Only the first row is used. When no row matches, the fields keep their previous
                // values and the result stays false.
                if(rs.next())
                    if(fillme(rs))
                        status=true;
            
            }
            catch(SQLException ex){
                ex.printStackTrace();
            }
                // The inner catch swallows query errors, so the connection is still closed after a
                // failed query.
                db.close();
        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Does not touch the database; it only makes the next Update call issue an INSERT built from
     * the current fields.
     */
    public void Insert()
    {
        insertSts = true;
    }
    
    /**
     * Removes the row whose key matches the current yop, mop and docEntry fields. Nothing tells
     * the caller whether a row was deleted or an error occurred.
     */
    public void Delete(){
        String sQuery = "";

        try{
            db.connect();
					
            sQuery = "Delete from ar_giroregistrationh where yop=" + yop + " and mop=" + mop + " and docEntry='" + docEntry + "'";

            db.execute(sQuery);

            db.close();
                
        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes the current field values back either as a new row or over the row with the same key.
     * The result is true once the statement and the close have finished without an exception.
     */
    public Boolean Update(){
        Boolean status= false;
        String sQuery = "";
          
        // Runs before either statement is built, so any value passed to setAuditUser is replaced
        // by the logged-on user's code. auditDate is taken from the field unchanged.
        auditUser = main.getUsrLogOnInfo().getEmplCode();
        
        try{
            db.connect();
                
            if(insertSts)
            {
                sQuery = "Insert into ar_giroregistrationh (yop,mop,docEntry,docNum,docDate,docStatus,bankCode," + 
                         "checkNum,checkDate,clearDate,chckStatus,chckAmount,chckUsedAmnt,auditDate,auditUser,objType,backupSts) " + 
                         "values ('" + yop + "','" + mop + "','" + docEntry + "','" + docNum + "','" + 
                         esc(docDate) + "','" + esc(docStatus) + "','" + esc(bankCode) + "','" + esc(checkNum) + "','" + esc(checkDate) + "','" + 
                         esc(clearDate) + "','" + esc(chckStatus) + "','" + chckAmount + "','" + chckUsedAmnt + "','" + 
                         esc(auditDate) + "','" + esc(auditUser) + "','" + objType + "','" + esc(backupSts) + "')";

                db.execute(sQuery);
                // Clearing the flag after a successful insert means later Update calls on the same
                // object become UPDATEs of the row just written.
                insertSts = false;
            }
            else
            {
                // The key columns are not in the SET list. If yop, mop or docEntry is changed
                // through a setter, this statement targets the row with the new key instead of
                // rekeying the old one.
                sQuery = "update ar_giroregistrationh set docNum='"     + docNum + "',docDate='"   + esc(docDate) +
                         "',docStatus='" + esc(docStatus) + "',bankCode='"   + esc(bankCode) + "',checkNum='"   + esc(checkNum) + 
                         "',checkDate='" + esc(checkDate) + "',clearDate='"  + esc(clearDate) +
                         "',chckStatus='"   + esc(chckStatus) + "',chckAmount='"   + chckAmount + "',chckUsedAmnt='"   + chckUsedAmnt + 
                         "',auditDate='" + esc(auditDate) + "',auditUser='"  + esc(auditUser) +
                         "',objType='"   + objType + "',backupSts='"    + esc(backupSts) + 
                         "' where yop=" + yop + " and mop=" + mop + " and docEntry=" + docEntry + "";

                db.execute(sQuery);
            }

            db.close();
            // The number of affected rows is not checked, so an UPDATE that matches no row still
            // yields true.
            status= true;

        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex)			{
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Loads the row with the lowest docEntry across the whole table, whatever its yop and mop.
     * limit 0,1 means offset 0, at most one row.
     */
    public Boolean MoveFirst(){
        Boolean status     = false;
        String    sQuery   = "";
        ResultSet rs       = null;

        try{

            db.connect();
            try{

                sQuery = "Select * from ar_giroregistrationh order by docEntry asc limit 0,1";

                rs = db.executeQuery(sQuery);

                if(rs.next())
                    if(fillme(rs))
                        status=true;
            
            }
            catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    	
    /**
     * Loads the row with the greatest docEntry below the current one. From the first record no row
     * qualifies, so the result is false and the fields stay as they were.
     */
    public Boolean MovePrevious(){
        Boolean status     = false;
        String    sQuery   = "";
        ResultSet rs       = null;

        try{

            db.connect();
            try{

                sQuery = "Select * from ar_giroregistrationh where docEntry <'" + docEntry + 
                		 "' order by docEntry desc limit 0,1";

                rs = db.executeQuery(sQuery);

                if(rs.next())
                    if(fillme(rs))
                        status=true;
            
            }
            catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Loads the row with the smallest docEntry above the current one. Called on the last record it
     * returns false and leaves the current record in place.
     */
    public Boolean MoveNext(){
        Boolean status     = false;
        String    sQuery   = "";
        ResultSet rs       = null;

        try{

            db.connect();
            try{

                    sQuery = "Select * from ar_giroregistrationh where docEntry>'" + docEntry + 
                    		  "' order by docEntry asc limit 0,1";

                rs = db.executeQuery(sQuery);

                if(rs.next())
                    if(fillme(rs))
                        status=true;
            
            }
            catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Mirrors MoveFirst with descending order, so the row with the highest docEntry becomes the
     * current record.
     */
    public Boolean MoveLast(){
        Boolean status     = false;
        String    sQuery   = "";
        ResultSet rs       = null;

        try{

            db.connect();
            try{

                    sQuery = "Select * from ar_giroregistrationh order by docEntry desc limit 0,1";

                rs = db.executeQuery(sQuery);

                if(rs.next())
                    if(fillme(rs))
                        status=true;
            
            }
            catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
}
