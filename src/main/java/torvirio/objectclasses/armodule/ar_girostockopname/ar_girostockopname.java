/*
 * Holds one row of the giro_stockopname table and its collection of giro_stockopnamedetail1 lines,
 * and moves them between memory and the database through a DbBean. InitData reads a header by
 * docentry or docnum, then refills detail1 with that header's lines. Insert switches the object
 * into create mode with an empty detail list. doUpdate then either inserts a new header with the
 * next docentry and docnum plus every detail line, or updates the header and applies a per-line
 * add, update or delete, all inside one transaction. doDelete removes the lines and then the
 * header. The db connection and the sQuery field are shared with the private detail helpers, which
 * run inside the transaction the caller opened.
 */
package torvirio.objectclasses.armodule.ar_girostockopname;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * Field names mirror the table columns read in fillme and written in doUpdate, so a new column has
 * to be added to fillme, both SQL statements in doUpdate and a getter and setter pair.
 */
public class ar_girostockopname {
    
    private Integer docEntry;
    private Integer docNum;
    private String docDate;
    private String bankCodeFr;
    private String bankCodeTo;
    private String checkDateFr;
    private String checkDateTo;
    private Integer docNumFr;
    private Integer docNumTo;
    private String ref1;
    private String ref2;
    private String comments;
    private String transDate;
    private String auditDate;
    private String auditUser;
    /**
     * objType and backupSts start with these defaults so a record created through Insert saves
     * values for them even if no setter is called; fillme overwrites both with the stored row.
     */
    private Integer objType = 99;
    private String backupSts = "N";
    
    /**
     * One connection holder per instance. InitData, doUpdate and doDelete connect and close it,
     * and the detail helpers receive it as a parameter so their statements join the caller's open
     * transaction.
     */
    DbBean db = new DbBean();
    
    /**
     * Used for date conversion, the current date and the logged-on employee code written into the
     * audit fields.
     */
    Main m = new Main();
    Integer status = 0; /*0=init,1=create*/
    /**
     * Shared scratch text for statements; doUpdate and each helper overwrite it, so its value only
     * holds right after it is assigned.
     */
    String sQuery;
    /**
     * Stays null until Insert or a successful InitData assigns a collection, and doUpdate iterates
     * it, so one of those two must run before saving.
     */
    private ar_girostockopnamedetail1col detail1;
    
    /**
     * Copies the columns of the row the cursor is on into the fields, so the caller must already
     * have moved the cursor with next(). Integer columns go through getInt, which gives 0 for SQL
     * NULL. If a column read throws, the fields copied before it keep their new values and the
     * method returns false.
     */
    public Boolean fillme(ResultSet rs){
        
        Boolean result = false;
        
        try{
            this.docEntry = rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.docDate = rs.getString("docdate");
            this.bankCodeFr = rs.getString("bankCodeFr");
            this.bankCodeTo = rs.getString("bankCodeTo");
            this.checkDateFr = rs.getString("checkDateFr");
            this.checkDateTo = rs.getString("checkDateTo");
            this.docNumFr = rs.getInt("docNumFr");
            this.docNumTo = rs.getInt("docNumTo");
            this.ref1 = rs.getString("ref1");
            this.ref2 = rs.getString("ref2");
            this.comments = rs.getString("comments");
            this.transDate = rs.getString("transDate");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.objType = rs.getInt("objType");
            this.backupSts = rs.getString("backupSts");
            result = true;
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * Doubles each backslash and each single quote so the text can sit inside a quoted SQL
     * literal; for example a'b\c becomes a''b\\c. Null comes back as null, which the string
     * concatenation in the callers then writes as the text null between quotes.
     */
    private String escapeSql(String s){
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Puts the object in create mode so the next doUpdate takes the insert branch, and replaces
     * detail1 with an empty collection, dropping any lines that were loaded. It always returns
     * true.
     */
    public Boolean Insert(){
        this.status = 1;
        this.setDetail1(new ar_girostockopnamedetail1col());
        return true;
    }
    
     /**
      * A non-empty Key2 wins and selects by docnum; otherwise an empty Key1 selects the whole
      * table and a non-empty Key1 selects by docentry. Both keys are placed into the query
      * unquoted, so they must be numeric text. For example ("5","") reads docentry=5, ("5","12")
      * reads docnum=12 and ignores Key1, and ("","") loads whatever row comes first. The local
      * status hides the field, so loading never changes create or update mode.
      */
     public Boolean InitData(String Key1,String Key2){

        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        
        try{
            db.connect();
            
            try{
                if("".equals(Key2)){
                    
                    //if key is empty then will show all the data
                    if("".equals(Key1)){
                        sQuery = "select * from giro_stockopname";
                    } else {
                        sQuery = "select * from giro_stockopname where "
                                + "docentry=" + Key1 + "";
                    }
                    
                } else {
                    //traverse by docnum
                    sQuery = "select * from giro_stockopname where "
                            + "docnum=" + Key2 + "";
                }
                
                // Only the first row is used even when the query matches several.
                rs = db.executeQuery(sQuery);
                if(rs.next()){
                    if(fillme(rs)==true){
                        // A new collection is built before loading, so lines from an earlier
                        // InitData or Insert are not mixed in; the header's docEntry selects which
                        // lines are read.
                        this.setDetail1(new ar_girostockopnamedetail1col());
                        this.getDetail1().InitData(this.getDocEntry());
                        status = true;
                    }
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
            // The inner catch means close still runs after a failed query; it is skipped only when
            // connect or close throws.
            db.close();
        } catch(ClassNotFoundException ex){
            ex.printStackTrace();
        } catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Saves the object and returns true only once the transaction has been committed. The mode in
     * status decides the branch: 1 inserts a new header and all lines, anything else updates the
     * header and applies each line's pending action.
     */
    public Boolean doUpdate(){
        Boolean result = false;
        ResultSet rs = null;
        
        try{
            
            // docDate and transDate are converted in place before connecting, so the object keeps
            // the converted text even when the save later fails; the audit date and user are
            // always replaced with the current date and employee.
            this.docDate = m.getMySQLDateFormate(docDate);
            this.transDate = m.getMySQLDateFormate(transDate);
            this.auditDate= m.getMySQLDateFormate(m.getCurrentDate());
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            
            db.connect();
            
            if(status.equals(1)){
                // Everything from the key lookups through the detail inserts runs in one
                // transaction, so a failure in any line rolls back the header insert too.
                db.BeginTransaction();
                // The new docentry is the highest existing one plus one; on an empty table MAX
                // returns NULL, getInt reads it as 0, and the first header gets docentry 1. With
                // 41 as the current maximum, the new header becomes 42.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `giro_stockopname`");
                if(rs!=null){
                    rs.next();
                    this.docEntry = rs.getInt("docentry") + 1;
                    
                    rs = db.executeQuery("SELECT max(`DocNum`) as Docnum from `giro_stockopname`");
                    if(rs!=null){
                        rs.next();
                        // docNum is numbered the same way as docentry but independently, so the
                        // two can differ when rows have been deleted or docNum was changed by an
                        // update.
                        this.docNum = rs.getInt("Docnum");
                        this.docNum = this.docNum + 1;
                        
                        // Every value, numeric ones included, is written as a quoted literal; only
                        // ref1, ref2 and comments go through escapeSql.
                        sQuery = "INSERT INTO `giro_stockopname` ( "
                                + "`docentry`,"
                                + "`docNum`,"
                                + "`docdate`,"
                                + "`bankCodeFr`,"
                                + "`bankCodeTo`,"
                                + "`checkDateFr`,"
                                + "`checkDateTo`,"
                                + "`docNumFr`,"
                                + "`docNumTo`,"
                                + "`ref1`,"
                                + "`ref2`,"
                                + "`comments`,"
                                + "`transDate`,"
                                + "`auditDate`,"
                                + "`auditUser`,"
                                + "`objType`,"
                                + "`backupSts`"
                                + ") VALUES ("
                                + "'"+docEntry+"',"
                                + "'"+docNum+"',"
                                + "'"+docDate+"',"
                                + "'"+bankCodeFr+"',"
                                + "'"+bankCodeTo+"',"
                                + "'"+checkDateFr+"',"
                                + "'"+checkDateTo+"',"
                                + "'"+docNumFr+"',"
                                + "'"+docNumTo+"',"
                                + "'"+escapeSql(ref1)+"',"
                                + "'"+escapeSql(ref2)+"',"
                                + "'"+escapeSql(comments)+"',"
                                + "'"+transDate+"',"
                                + "'"+auditDate+"',"
                                + "'"+auditUser+"',"
                                + "'"+objType+"',"
                                + "'"+backupSts+"'"
                                +")";
                        
                        // The header row is inserted before any line, since each line is stored
                        // under the docEntry just assigned.
                        db.execute(sQuery);
                        
                        //get array of detail1
                        for(Integer i = 0;i<detail1.size();i++){
                            // Each line is inserted with a line number the helper computes,
                            // whatever lineNum the line holds. A false result is turned into an
                            // SQLException so control jumps to the outer catch, which rolls back
                            // and leaves result false.
                            if(insertDetail1(db,detail1.get(i)) != true){
                                throw new SQLException("detail1 insert failed");
                            }
                        }
                        
                    }
                }
                
                result = true;
                // The commit comes before status is reset, so the object only leaves create mode
                // after a successful save; a second doUpdate on the same object then takes the
                // update branch.
                db.CommitTransaction();
                status = 0;
            }else{
                
                //update
                db.BeginTransaction();
                
                // This read only serves as the null check below; the row's content is not used,
                // and the result of next() is not checked.
                rs = db.executeQuery("SELECT * From `giro_stockopname` where docentry='"+docEntry+"'");
                if(rs!=null){
                    rs.next();
                        // Rewrites every header column, matched by docEntry, including docNum, so
                        // the document number saved is whatever the field holds.
                        sQuery = "UPDATE `giro_stockopname` set "
                                + "`docNum`='"+ docNum + "',"
                                + "`docdate`='"+ docDate + "',"
                                + "`bankCodeFr`='"+ bankCodeFr + "',"
                                + "`bankCodeTo`='"+ bankCodeTo + "',"
                                + "`checkDateFr`='"+ checkDateFr + "',"
                                + "`checkDateTo`='"+ checkDateTo + "',"
                                + "`docNumFr`='"+ docNumFr + "',"
                                + "`docNumTo`='"+ docNumTo + "',"
                                + "`ref1`='"+ escapeSql(ref1) + "',"
                                + "`ref2`='"+ escapeSql(ref2) + "',"
                                + "`comments`='"+ escapeSql(comments) + "',"
                                + "`transDate`='"+ transDate + "',"
                                + "`auditdate`='"+ auditDate + "',"
                                + "`auditUser`='"+ auditUser + "',"
                                + "`objType`='"+ objType + "',"
                                + "`backupSts`='"+ backupSts + "' "
                                + "where `docEntry`="+ docEntry + ""; 
                        db.execute(sQuery);
                        
                //Get array of detail
                        Integer i = 0;
                        // Holds each line's pending action, read from that line's docEntry field;
                        // in this loop a line's docEntry carries the action code, while the
                        // helpers key rows by the header's docEntry.
                        Integer dtlsts = 0;
                        
                        System.out.println("isi detail: "+detail1.size());
                        
                        for(i=0;i<=detail1.size()-1;i++){//arraylist detail1
                            dtlsts = detail1.get(i).getDocEntry();
                            System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                            // 1 inserts the line with a new line number, 2 updates the row with
                            // the line's lineNum, 3 deletes that row, and any other value leaves
                            // the line untouched. For example lines marked 1, 3 and 0 give one
                            // insert, one delete and no change.
                            switch(dtlsts){
                                case 1: //add
                                    if(insertDetail1(db, detail1.get(i)) ==true){
                                        result = true;
                                    }else{
                                        // As in the insert branch, a failing helper becomes an
                                        // SQLException so the whole header and line change is
                                        // rolled back.
                                        throw new SQLException("detail1 insert failed");
                                    }
                                    break;
                                
                                case 2: //when update
                                    if(updateDetail1(db,detail1.get(i)) ==true){
                                        result = true;
                                    }else{
                                        throw new SQLException("detail1 update failed");
                                    }
                                    break;
                                case 3://delete
                                         if(deleteDetail1(db,detail1.get(i)) ==true){
                                             result = true;
                                         }else{
                                             throw new SQLException("detail1 delete failed");
                                         }
                                         break;
                            }
                        }
                        
                }
                // Commit and the switch back to mode 0 happen whether or not the header row was
                // found.
                db.CommitTransaction();
                result = true;
                status = 0;
            }
            db.close();
        }catch(SQLException ex){
            // Only SQL failures roll back; a ClassNotFoundException comes from connecting, before
            // any transaction starts, and is only printed.
            db.RollBackTransaction();
            ex.printStackTrace();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
      return result;  
    }
    
     //delete the detail lines and the header
        public Boolean doDelete(){
            
            // A second connection holder is used to read the detail rows, so its open result set
            // is not disturbed by the deletes executed on db.
            Boolean status = false;
            DbBean dbb = new DbBean();
            ResultSet rsl = null;
            ResultSet rs = null;
            
            try{
                dbb.connect();
                db.connect();
                
                sQuery = "Select * from `giro_stockopnamedetail1` where docEntry="+docEntry;
                rsl = dbb.executeQuery(sQuery);
                
                db.BeginTransaction();
                
                //delete all data from Detail1 by docEntry
                while(rsl.next()){
                    // Each pass runs the same statement, which removes every line of the header;
                    // passes after the first match no rows. With no detail rows the loop does not
                    // run and only the header delete follows.
                    sQuery = "Delete from `giro_stockopnamedetail1` "
                            +"where docentry=" +docEntry;
                    db.execute(sQuery);
                }
                
                //delete master data
                sQuery = "Delete from `giro_stockopname` "
                        +"where docentry=" +docEntry;
                // The header is removed after its lines, inside the same transaction, so a failure
                // leaves both in place.
                db.execute(sQuery);
                
                db.CommitTransaction();
                dbb.close();
                db.close();
                // True is returned only after the commit and both connections have closed.
                status = true;
            }catch(ClassNotFoundException ex){
                ex.printStackTrace();
            }catch(SQLException ex){
                db.RollBackTransaction();
                ex.printStackTrace();
            }
            return status;
        }
    
    //INSERT detail1
    private Boolean insertDetail1(DbBean db, ar_girostockopnamedetail1 od){
        Boolean status = false;
        ResultSet rs = null;
        // This overwrites the header's own audit fields, not the line's, and those header values
        // are what go into the line row.
        this.auditDate= m.getMySQLDateFormate(m.getCurrentDate());
        this.auditUser = m.getUsrLogOnInfo().getEmplCode();
        
        try{
            rs = db.executeQuery("SELECT max(linenum) as linenum "
                    + "From `giro_stockopnamedetail1` where docentry="+ docEntry);
            
            if(rs != null){
                rs.next();
                
                //initialize when the first time insert data
                Integer iLinenum = 0;
                
            //mencari linenum terbesar dari detail1- yg nantinya akan dipakai untuk row baru
                iLinenum = rs.getInt("linenum");
                iLinenum = iLinenum + 1;
            
            //insert detail1 baru ke dalam tabel
                    
                System.out.println("linestatus: "+od.getLineStatus());
                
                // lineStatus, docNum, status and backupSts are taken from the line, with only the
                // note escaped.
                sQuery = "INSERT INTO `giro_stockopnamedetail1` ("
                        + "`docEntry`,"
                        + "`lineNum`,"
                        + "`lineStatus`,"
                        + "`docNum`,"
                        + "`status`,"
                        + "`note`,"
                        + "`auditDate`,"
                        + "`auditUser`,"
                        + "`backupSts`"
                        + ")values ("
                        + "'"+docEntry+"',"
                        + "'"+iLinenum+"',"
                        + "'"+od.getLineStatus()+"',"
                        + "'"+od.getDocNum()+"',"
                        + "'"+od.getStatus()+"',"
                        + "'"+escapeSql(od.getNote())+"',"
                        + " '"+auditDate+"',"
                        + "'"+auditUser+"',"
                        + "'"+od.getBackupSts()+"'"
                        + ")";
                db.execute(sQuery);
            }
        }catch(SQLException ex){
            // The helper rolls back the caller's transaction itself before returning false, and
            // the caller then raises its own exception.
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        // True is returned whenever no SQLException occurred, which includes the case where
        // executeQuery returned null and nothing was inserted.
        status = true;
        return status;
    }
    
    //UPDATE detail1
    private Boolean updateDetail1(DbBean db, ar_girostockopnamedetail1 od){
        this.docDate = m.getMySQLDateFormate(docDate);
        this.transDate = m.getMySQLDateFormate(transDate);
        this.auditDate= m.getMySQLDateFormate(m.getCurrentDate());
        this.auditUser = m.getUsrLogOnInfo().getEmplCode();
        
        Boolean status = false;
        ResultSet rs = null;
        
        try{
            
            // The read only feeds the null check; the row itself is not used.
            String Query = "Select * from giro_stockopnamedetail1"
                    + " where docentry="+docEntry+" and linenum="+od.getLineNum();
            rs = db.executeQuery(Query);
            System.out.println("ResultSet: "+rs);
        
            if(rs != null){
                rs.next();
                //update detail
                sQuery = "update giro_stockopnamedetail1 set "
                        + "lineStatus='O', "
                        + "docNum='"+od.getDocNum()+"', "
                        + "status='"+od.getStatus()+"', "
                        + "note='"+escapeSql(od.getNote())+"', "
                        + "auditDate='"+auditDate+"', "
                        + "auditUser='"+auditUser+"', "
                        + "backupSts='N' "
                        + "where docEntry="+docEntry+" "
                        + "and lineNum="+od.getLineNum();
                db.execute(sQuery);
            }            
            
        }catch(SQLException ex){
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }
    
    //DELETE deatil1
    private Boolean deleteDetail1(DbBean db, ar_girostockopnamedetail1 od){
        Boolean status = false;
        ResultSet rs = null;
        
        sQuery = "Select * from `giro_stockopnamedetail1` "
                + "where docentry="+docEntry+" and linenum="+od.getLineNum();
        
        try{
            sQuery = "DELETE FROM `giro_stockopnamedetail1` "
                    + " Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+"";
            
            db.execute(sQuery);
        }catch(SQLException ex){
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * @return the docEntry
     */

    public Integer getDocEntry() {
        return docEntry;
    }

    /**
     * @param docEntry the docEntry to set
     */
    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    /**
     * @return the docNum
     */
    public Integer getDocNum() {
        return docNum;
    }

    /**
     * @param docNum the docNum to set
     */
    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    /**
     * @return the docDate
     */
    public String getDocDate() {
        return docDate;
    }

    /**
     * @param docDate the docDate to set
     */
    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    /**
     * @return the bankCodeFr
     */
    public String getBankCodeFr() {
        return bankCodeFr;
    }

    /**
     * @param bankCodeFr the bankCodeFr to set
     */
    public void setBankCodeFr(String bankCodeFr) {
        this.bankCodeFr = bankCodeFr;
    }

    /**
     * @return the bankCodeTo
     */
    public String getBankCodeTo() {
        return bankCodeTo;
    }

    /**
     * @param bankCodeTo the bankCodeTo to set
     */
    public void setBankCodeTo(String bankCodeTo) {
        this.bankCodeTo = bankCodeTo;
    }

    /**
     * @return the checkDateFr
     */
    public String getCheckDateFr() {
        return checkDateFr;
    }

    /**
     * @param checkDateFr the checkDateFr to set
     */
    public void setCheckDateFr(String checkDateFr) {
        this.checkDateFr = checkDateFr;
    }

    /**
     * @return the checkDateTo
     */
    public String getCheckDateTo() {
        return checkDateTo;
    }

    /**
     * @param checkDateTo the checkDateTo to set
     */
    public void setCheckDateTo(String checkDateTo) {
        this.checkDateTo = checkDateTo;
    }

    /**
     * @return the docNumFr
     */
    public Integer getDocNumFr() {
        return docNumFr;
    }

    /**
     * @param docNumFr the docNumFr to set
     */
    public void setDocNumFr(Integer docNumFr) {
        this.docNumFr = docNumFr;
    }

    /**
     * @return the docNumTo
     */
    public Integer getDocNumTo() {
        return docNumTo;
    }

    /**
     * @param docNumTo the docNumTo to set
     */
    public void setDocNumTo(Integer docNumTo) {
        this.docNumTo = docNumTo;
    }

    /**
     * @return the ref1
     */
    public String getRef1() {
        return ref1;
    }

    /**
     * @param ref1 the ref1 to set
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    /**
     * @return the ref2
     */
    public String getRef2() {
        return ref2;
    }

    /**
     * @param ref2 the ref2 to set
     */
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the transDate
     */
    public String getTransDate() {
        return transDate;
    }

    /**
     * @param transDate the transDate to set
     */
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    /**
     * @return the auditDate
     */
    public String getAuditDate() {
        return auditDate;
    }

    /**
     * @param auditDate the auditDate to set
     */
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * @return the auditUser
     */
    public String getAuditUser() {
        return auditUser;
    }

    /**
     * @param auditUser the auditUser to set
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return the backupSts
     */
    public String getBackupSts() {
        return backupSts;
    }

    /**
     * @param backupSts the backupSts to set
     */
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * @return the detail1
     */
    public ar_girostockopnamedetail1col getDetail1() {
        // Returns the collection itself, so lines added to or changed in it are what the next
        // doUpdate saves.
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(ar_girostockopnamedetail1col detail1) {
        this.detail1 = detail1;
    }
    
}
