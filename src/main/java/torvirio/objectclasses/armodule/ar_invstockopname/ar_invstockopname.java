/*
 * Holds one inv_stockopname header row with its detail lines and reads, writes and deletes them in
 * the database. InitData loads a header by docentry or docnum and then its detail lines. Insert
 * switches the object into insert mode with an empty detail list. doUpdate then either inserts a
 * new header with freshly numbered docentry and docNum plus all detail lines, or rewrites the
 * existing header and applies a per-line insert, update or delete. The status field carries insert
 * mode from Insert to doUpdate, and doDelete removes the details and then the header in one
 * transaction.
 */
package torvirio.objectclasses.armodule.ar_invstockopname;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_invstockopname {
    private Integer DocEntry;
    private Integer DocNum;
    private String DocDate;
    private String CustmrCodeFr;
    private String CustmrCodeTo;
    private String DocDueDateFr;
    private String DocDueDateTo;
    private Integer DocNumFr;
    private Integer DocNumTo;
    private String OptionalCode;
    private String OptDetailCodeFr;
    private String OptDetailCodeTo;
    private String Ref1;
    private String Ref2;
    private String Comments;
    private String TransDate;
    private String AuditDate;
    private String AuditUser;
    /**
     * Defaults for an object built fresh rather than loaded; fillme overwrites both.
     */
    private Integer ObjType=99;
    private String BackupSts="N";

    DbBean db=new DbBean();
    Main m=new Main();

    /**
     * Insert-mode flag: 1 after Insert, so the next doUpdate inserts; any other value makes
     * doUpdate rewrite the row matching DocEntry. doUpdate resets it to 0 after a commit.
     */
    Integer status=0;
    /**
     * Last SQL text built by the save and delete methods; shared between them, so it only ever
     * holds the most recent statement.
     */
    String sQuery;
 
    /**
     * Detail lines; null until Insert or a successful InitData creates the list, and doUpdate
     * iterates it, so one of those must run first.
     */
    private ar_invstockopnamedetail1col detail1;
        
	
    /**
     * Copies the current row into the header fields; integer columns that are SQL NULL come back
     * as 0 through getInt. Returns false if a column read throws, leaving the fields read before
     * it already overwritten.
     */
    public Boolean fillme(ResultSet rs){
        Boolean result = false;
        try {
            DocEntry = rs.getInt("docEntry");
            DocNum=rs.getInt("docNum");
            DocDate=rs.getString("docdate");
            CustmrCodeFr=rs.getString("custmrCodeFr");
            CustmrCodeTo=rs.getString("custmrCodeTo");
            DocDueDateFr=rs.getString("docDueDateFr"); 
            DocDueDateTo=rs.getString("docDueDateTo"); 
            DocNumFr=rs.getInt("docNumFr");
            DocNumTo=rs.getInt("docNumTo");
            OptionalCode=rs.getString("optionalCode");
            OptDetailCodeFr=rs.getString("optDetailCodeFr");
            OptDetailCodeTo=rs.getString("optDetailCodeTo");
            Ref1=rs.getString("ref1");
            Ref2=rs.getString("ref2");
            Comments=rs.getString("comments");
            TransDate=rs.getString("transDate");
            AuditDate=rs.getString("auditDate");
            AuditUser=rs.getString("auditUser");
            ObjType=rs.getInt("objType");
            BackupSts=rs.getString("backupSts");
            result=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * Only sets insert mode and a new empty detail list; header fields keep whatever values they
     * had, and nothing reaches the database until doUpdate.
     */
    public Boolean Insert(){
         status=1;
         setDetail1(new ar_invstockopnamedetail1col());
         return true;
    }	
        
    /**
     * Key2, when not blank, picks the row by docnum and wins over Key1; otherwise Key1 picks by
     * docentry, and with both blank the first row returned from the table is taken. E.g. ("7","")
     * selects docentry=7, ("7","15") selects docnum=15. Key text goes into the SQL unquoted, so it
     * must be numeric. The local status shadows the insert-mode field, so loading leaves that mode
     * untouched.
     */
    public Boolean InitData(String Key1,String Key2) {
       Boolean status = false;
       ResultSet rs=null;
       String sQuery="";
       try {
               db.connect();
               try {
                    if("".equals(Key2)){
                         if("".equals(Key1)){
                          sQuery="select * from inv_stockopname";  
                         }else{
                         sQuery="select * from inv_stockopname where docentry="+Key1+""; 
                         }
                    }else{
                     sQuery="select * from inv_stockopname where docnum="+Key2+"";
                    }
                    rs=db.executeQuery(sQuery);
                    // Only the first matching row is used; the detail lines are then loaded by the
                    // DocEntry that fillme has just read, and true is returned only when both
                    // steps got this far.
                    if(rs.next() && fillme(rs)){   
                         setDetail1(new ar_invstockopnamedetail1col());
                         getDetail1().InitData(getDocEntry()); 
                         status = true;
                    }
                } catch (SQLException ex) {
                ex.printStackTrace();
                }
       db.close();
       } catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
       } catch(SQLException ex){
            ex.printStackTrace();
        }
       return status;
    }	
    
    
    /**
     * Converts the header dates with getMySQLDateFormate on the fields themselves, so after the
     * call they hold the converted form, and stamps the audit date and the logged-on employee
     * code. Returns true after a commit; false when an SQL or driver error occurs.
     */
    public Boolean doUpdate() {
         Boolean result=false;
         ResultSet rs=null;
        
        try {
            DocDate=m.getMySQLDateFormate(DocDate);
            TransDate=m.getMySQLDateFormate(TransDate);
            AuditDate=m.getMySQLDateFormate(m.getCurrentDate());
            AuditUser=m.getUsrLogOnInfo().getEmplCode();
            
            db.connect();
            // Insert path: the new keys are read inside the transaction on the same connection
            // that then writes the header and every detail line.
            if(status.equals(1)){
                db.BeginTransaction();
                rs=db.executeQuery("SELECT MAX(docentry) as docentry from `inv_stockopname`");
                if(rs!=null){
                    rs.next();
                    // New docentry is the current maximum plus one, e.g. 41 gives 42; on an empty
                    // table MAX is NULL, getInt gives 0, so the first header gets 1.
                    DocEntry=rs.getInt("docentry")+1;
                    rs=db.executeQuery("SELECT max(`DocNum`) as Docnum from `inv_stockopname`");
                    if(rs!=null){
                        rs.next();
                        // docNum is numbered the same way, independently of docentry, so the two
                        // can differ.
                        DocNum=rs.getInt("Docnum");
                        DocNum++;
                        sQuery="INSERT INTO `inv_stockopname` ( `docentry`,"
                            + "`docNum`,`docdate`,`custmrCodeFr`,"
                            + "`custmrCodeTo`,`docDueDateFr`,"
                            + "`docDueDateTo`,`docNumFr`,`docNumTo`,"
                            + "`optionalCode`,`optDetailCodeFr`,`optDetailCodeTo`,`ref1`,`ref2`,"
                            + "`comments`,`transDate`,`auditDate`,`auditUser`,`objType`,`backupSts`) "
                            + "VALUES ('"+DocEntry+"','"+DocNum+"','"+DocDate+"','"+CustmrCodeFr+"',"
                            + "'"+CustmrCodeTo+"','"+DocDueDateFr+"','"+DocDueDateTo+"','"+DocNumFr+"',"
                            + "'"+DocNumTo+"','"+OptionalCode+"','"+OptDetailCodeFr+"','"+OptDetailCodeTo+"',"
                            + "'"+Ref1+"','"+Ref2+"','"+Comments+"','"+TransDate+"','"+AuditDate+"',"
                            + "'"+AuditUser+"','"+ObjType+"','"+BackupSts+"')";
                        db.execute(sQuery);
                        Integer i;
                        // Every detail line is inserted here regardless of its action code;
                        // insertDetail1 assigns the line numbers under the new DocEntry.
                        for(i=0;i<detail1.size();i++){
                            if(insertDetail1(db,detail1.get(i))){
                            }
                        }
                    }   // end of rs if
                }   // end of rs if
                result=true;
                db.CommitTransaction();
                status=0;
            }else{  //else of if insert
                // Update path: the header row matching DocEntry is rewritten, then each detail
                // line is handled according to its code.
                db.BeginTransaction();
                // The existing row is read first, but the update below runs whether or not it
                // exists; an unknown DocEntry updates no rows.
                rs=db.executeQuery("SELECT * From `inv_stockopname` where docentry='"+DocEntry+"'");
                if(rs!=null){
                    rs.next();
                sQuery="UPDATE `inv_stockopname` "
                + "set `docNum`='"+DocNum+"',`docdate`='"+DocDate+"',`custmrCodeFr`='"+CustmrCodeFr+"'"
                + ",`custmrCodeTo`='"+CustmrCodeTo+"',`docDueDateFr`='"+DocDueDateFr+"',`docDueDateTo`='"+DocDueDateTo+"'"
                + ",`docNumFr`='"+DocNumFr+"',`docNumTo`='"+DocNumTo+"',`optionalCode`='"+OptionalCode+"',`optDetailCodeFr`='"+OptDetailCodeFr+"'"
                + ",`optDetailCodeTo`='"+OptDetailCodeTo+"',`ref1`='"+Ref1+"',`ref2`='"+Ref2+"',`comments`='"+Comments+"'"
                + ",`transDate`='"+TransDate+"',`auditdate`='"+AuditDate+"',`auditUser`='"+AuditUser+"',`objType`='"+ObjType+"',`backupSts`='"+BackupSts+"'"
                + " where `docEntry`="+DocEntry+"";
                db.execute(sQuery);
                Integer i;
                Integer dtlsts=0;
                System.out.println("isi detail: "+detail1.size());
                for(i=0;i<=detail1.size()-1;i++){
                   // The detail's DocEntry value is read here as its action code: 1 inserts, 2
                   // updates, 3 deletes the line, and any other value leaves it alone. E.g. codes
                   // 2, 0, 3 update the first line, skip the second and delete the third.
                   dtlsts=detail1.get(i).getDocEntry();
                   System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                   switch(dtlsts){
                       case 1:
                          if(insertDetail1(db,detail1.get(i))){
                            result=true;  
                          }
                          break;
                      case 2:
                         if(updateDetail1(db,detail1.get(i))){
                            result=true;  
                          } 
                         break;
                      case 3:
                         if(deleteDetail1(db,detail1.get(i))){
                            result=true;  
                          }
                         break;
                   }
                };
                  // end of rs if
              }
                db.CommitTransaction();
                result=true;
                status=0;
            }
           db.close();
        }catch(SQLException ex){
        // Rollback covers the header and all detail statements, since they share this connection's
        // transaction.
        db.RollBackTransaction();
        ex.printStackTrace();
        }catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
     return result;
    }
    
    /**
     * Deletes the detail rows and then the header for DocEntry inside one transaction on db, while
     * dbb only reads the detail rows. When DocEntry has no detail rows the loop never runs and
     * only the header is deleted. Returns true after the commit, false on an error.
     */
    public Boolean doDelete(){
        Boolean status=false;
        DbBean dbb=new DbBean();
        ResultSet rsl=null;
        ResultSet rs=null;
        try {
            dbb.connect();
            db.connect();
            sQuery="Select * from `inv_stockopnamedetail1` where docEntry="+DocEntry;
            rsl=dbb.executeQuery(sQuery);
            db.BeginTransaction();
            while(rsl.next()){
                sQuery="Delete from `inv_stockopnamedetail1` where docentry="+DocEntry;
                db.execute(sQuery);
            }
            sQuery="Delete from `inv_stockopname` where docentry="+DocEntry;
            db.execute(sQuery);
            db.CommitTransaction();
            dbb.close();
            db.close();
            status=true;
            }  catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                db.RollBackTransaction();
                ex.printStackTrace();
            }
            return status;
        } 
    
    /**
     * Inserts one detail line under the current DocEntry, which must already hold the header's
     * key. Only lineStatus, docNum and backupSts come from od; the line number is computed here
     * and od's own lineNum is not used. It also overwrites the header's AuditDate and AuditUser
     * fields with the current date and a fixed user name.
     */
    private Boolean insertDetail1(DbBean db,ar_invstockopnamedetail1 od){
        Boolean status=false;
        ResultSet rs=null;
        AuditDate=m.getMySQLDateFormate(m.getCurrentDate());
        AuditUser="admin";
        try{
            rs=db.executeQuery("SELECT max(linenum) as linenum From `inv_stockopnamedetail1` where docentry="+DocEntry);
                if(rs!=null){
                    rs.next();
                    Integer iLinenum=0;
                    iLinenum=rs.getInt("linenum");
                    iLinenum++;
                    System.out.println("linestatus: "+od.getLineStatus());
                sQuery="INSERT INTO `inv_stockopnamedetail1` "
                + "(`docEntry`,`lineNum`,`lineStatus`,`docNum`,`auditDate`,`auditUser`,`backupSts`)"
                + "values "
                + "('"+DocEntry+"','"+iLinenum+"','"+od.getLineStatus()+"','"+od.getDocNum()+"','"+AuditDate+"',"
                + "'"+AuditUser+"','"+od.getBackupSts()+"')";
                db.execute(sQuery);
                }
     }catch(SQLException ex){
        db.RollBackTransaction();
        ex.printStackTrace();
      }
      status=true;
     return status;
    }
  
    /**
     * Rewrites the detail row matched by DocEntry and od's lineNum, taking docNum, status and note
     * from od, while lineStatus and backupSts get fixed values. Like insertDetail1 it also stamps
     * the header's audit fields and reconverts the header dates.
     */
    private Boolean updateDetail1(DbBean db,ar_invstockopnamedetail1 od){
        DocDate=m.getMySQLDateFormate(DocDate);
        TransDate=m.getMySQLDateFormate(TransDate);
        AuditDate=m.getMySQLDateFormate(m.getCurrentDate());
        AuditUser="admin";
        Boolean status=false;
        ResultSet rs=null;
        System.out.println("Update detail");
        try{
          String Query="Select * from inv_stockopnamedetail1 where docentry="+DocEntry+" and linenum="+od.getLineNum();
          rs=db.executeQuery(Query);
          System.out.println("ResultSet: "+rs);
          if(rs!=null){
              rs.next();
              sQuery="update inv_stockopnamedetail1 set "
              + "lineStatus='O', "
              + "docNum='"+od.getDocNum()+"', "
              + "status='"+od.getStatus()+"', "
              + "note='"+od.getNote()+"', "    
              + "auditDate='"+AuditDate+"', "
              + "auditUser='"+AuditUser+"', "
              + "backupSts='N' "
              + "where docEntry="+DocEntry+" and lineNum="+od.getLineNum();
              db.execute(sQuery);
             }
           }catch(SQLException ex){
           db.RollBackTransaction();
           ex.printStackTrace();
           }
       status=true;
       return status;
    }
    
     
    
    /**
     * Deletes the single detail row matched by DocEntry and od's lineNum; the header row is not
     * touched.
     */
    private Boolean deleteDetail1(DbBean db,ar_invstockopnamedetail1 od){
       Boolean status=false;
       ResultSet rs=null;
       sQuery="Select * from `inv_stockopnamedetail1` where docentry="+DocEntry+" and linenum="+od.getLineNum();
       try{
           sQuery="DELETE FROM `inv_stockopnamedetail1`  Where `docEntry`="+DocEntry+" and `lineNum`="+od.getLineNum()+"";
           db.execute(sQuery);
       }catch(SQLException ex){
           db.RollBackTransaction();
           ex.printStackTrace();
       }
       status=true;
       return status;
    }

    public Integer getDocEntry() {
        return DocEntry;
    }

    public void setDocEntry(Integer DocEntry) {
        this.DocEntry = DocEntry;
    }

    public Integer getDocNum() {
        return DocNum;
    }

    public void setDocNum(Integer DocNum) {
        this.DocNum = DocNum;
    }

    public String getDocDate() {
        return DocDate;
    }

    public void setDocDate(String DocDate) {
        this.DocDate = DocDate;
    }

    public String getCustmrCodeFr() {
        return CustmrCodeFr;
    }

    public void setCustmrCodeFr(String CustmrCodeFr) {
        this.CustmrCodeFr = CustmrCodeFr;
    }

    public String getCustmrCodeTo() {
        return CustmrCodeTo;
    }

    public void setCustmrCodeTo(String CustmrCodeTo) {
        this.CustmrCodeTo = CustmrCodeTo;
    }

    public String getDocDueDateFr() {
        return DocDueDateFr;
    }

    public void setDocDueDateFr(String DocDueDateFr) {
        this.DocDueDateFr = DocDueDateFr;
    }

    public String getDocDueDateTo() {
        return DocDueDateTo;
    }

    public void setDocDueDateTo(String DocDueDateTo) {
        this.DocDueDateTo = DocDueDateTo;
    }

    public Integer getDocNumFr() {
        return DocNumFr;
    }

    public void setDocNumFr(Integer DocNumFr) {
        this.DocNumFr = DocNumFr;
    }

    public Integer getDocNumTo() {
        return DocNumTo;
    }

    public void setDocNumTo(Integer DocNumTo) {
        this.DocNumTo = DocNumTo;
    }

    public String getOptionalCode() {
        return OptionalCode;
    }

    public void setOptionalCode(String OptionalCode) {
        this.OptionalCode = OptionalCode;
    }

    public String getOptDetailCodeFr() {
        return OptDetailCodeFr;
    }

    public void setOptDetailCodeFr(String OptDetailCodeFr) {
        this.OptDetailCodeFr = OptDetailCodeFr;
    }

    public String getOptDetailCodeTo() {
        return OptDetailCodeTo;
    }

    public void setOptDetailCodeTo(String OptDetailCodeTo) {
        this.OptDetailCodeTo = OptDetailCodeTo;
    }

    public String getRef1() {
        return Ref1;
    }

    public void setRef1(String Ref1) {
        this.Ref1 = Ref1;
    }

    public String getRef2() {
        return Ref2;
    }

    public void setRef2(String Ref2) {
        this.Ref2 = Ref2;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getTransDate() {
        return TransDate;
    }

    public void setTransDate(String TransDate) {
        this.TransDate = TransDate;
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

   
    public Integer getObjType() {
        return ObjType;
    }

    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
    }

    public String getBackupSts() {
        return BackupSts;
    }

    public void setBackupSts(String BackupSts) {
        this.BackupSts = BackupSts;
    }

    /**
     * Returns the list itself, so lines callers add or change in it are what doUpdate saves.
     */
    public ar_invstockopnamedetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(ar_invstockopnamedetail1col detail1) {
        this.detail1 = detail1;
    }
    
}
