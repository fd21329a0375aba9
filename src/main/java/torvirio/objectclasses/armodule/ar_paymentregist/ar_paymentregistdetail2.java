/*
 * Holds one ar_paymentregistdetail2 row as fields, with its own load, navigation and save methods,
 * each opening and closing the db connection for that call. Values written by Update pass through
 * sqlVal, which quotes and escapes them or writes NULL. Insert only marks the next Update as an
 * insert; otherwise Update rewrites the row found by docEntry and linenum. Navigation orders by
 * docEntry alone, so rows sharing a docEntry cannot be stepped through one by one.
 * ar_paymentregistdetail1 uses these objects only through their getters and setters and writes the
 * rows itself.
 */
package torvirio.objectclasses.armodule.ar_paymentregist;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class ar_paymentregistdetail2 {
    
    private Integer docEntry;
    private Integer lineNum;
    private Integer docNum;
    private String docDate;
    private String docDueDate;
    private Integer origDocTotal;
    private Integer docTotal;
    private String note;
    private String auditDate;
    private String auditUser;
    private String backupSts;

    /**
     * Makes the next Update an insert; cleared only after the insert statement runs.
     */
    private Boolean insertSts = false;
    /**
     * Shared by all methods here; each connects and closes it for its own call.
     */
    DbBean db = new DbBean();
    
    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }
    public Integer getLineNum() {
        return lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }
    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }
    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }
    public String getDocDueDate() {
        return docDueDate;
    }

    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }
    
    public Integer getOrigDocTotal() {
        return origDocTotal;
    }

    public void setOrigDocTotal(Integer origDocTotal) {
        this.origDocTotal = origDocTotal;
    }

    public Integer getDocTotal() {
        return docTotal;
    }

    public void setDocTotal(Integer docTotal) {
        this.docTotal = docTotal;
    }
    
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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
    
    /**
     * Reads the current row by column name without moving the cursor; getInt turns SQL NULL into 0
     * for docEntry, lineNum, docNum and both totals.
     */
    public Boolean fillme(ResultSet rs){
        Boolean result = false;
        
        try{
            this.docEntry = rs.getInt("docEntry");
            this.lineNum = rs.getInt("lineNum");
            this.docNum = rs.getInt("docNum");
            this.docDate = rs.getString ("docDate");
            this.docDueDate = rs.getString("docDueDate");
            this.origDocTotal = rs.getInt("origDocTotal");
            this.docTotal = rs.getInt("docTotal");
            this.note = rs.getString ("note");
            this.auditDate =rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");
            result = true;
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * An empty Key1 reads the whole table and keeps the first row returned; otherwise it matches
     * docEntry. Only the first row is loaded even when a docEntry has several lines. A null Key1
     * becomes docEntry=NULL, which matches no row in SQL, so false is returned.
     */
    public Boolean InitData(String Key1){
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        
        try{
            db.connect();
            try{
                if("".equals(Key1)) {
                    sQuery = "Select * from ar_paymentregistdetail2";
                }else {
                    sQuery = "Select * from ar_paymentregistdetail2 where docEntry=" + sqlVal(Key1);
                }
                rs = db.executeQuery(sQuery);
                if(rs.next()){
                    if(fillme(rs)){
                        status = true;
                    }
                    
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Wraps a value in single quotes after doubling backslashes and quotes: 5 gives '5', O'Neil
     * gives 'O''Neil', and null gives an unquoted NULL so the column is set to SQL NULL.
     */
    private String sqlVal(Object v){
        if(v == null){
            return "NULL";
        }
        return "'" + v.toString().replace("\\", "\\\\").replace("'", "''") + "'";
    }
    
    /**
     * Affects only the next Update call; the fields, including docEntry and lineNum, must already
     * hold the new row's values.
     */
    public void Insert(){
        insertSts = true;
    }
    
    /**
     * Removes every line with this docEntry, not only the one at lineNum. Errors are printed and
     * nothing reports whether a row was removed.
     */
    public void Delete(){
        String sQuery = "";
        
        try{
            db.connect();
            sQuery = "Delete from ar_paymentregistdetail2 where docEntry='" + docEntry + "'";
            db.execute(sQuery);
            db.close();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns true once the statement has run and the connection is closed, even if the update
     * matched no row. On an error insertSts keeps its value, so the next call takes the same
     * branch.
     */
    public Boolean Update(){
        Boolean status = false;
        String sQuery = "";
        
        try{
            db.connect();
            if(insertSts){
                sQuery="Insert into ar_paymentregistdetail2 (docEntry,lineNum,docNum,docDate,docDueDate,origDocTotal,docTotal,note,auditDate,auditUser,backupSts)"+
                "values ("+sqlVal(docEntry)+","+sqlVal(lineNum)+","+sqlVal(docNum)+","+ sqlVal(docDate)+","+ sqlVal(docDueDate)+","+ sqlVal(origDocTotal)+","+
                sqlVal(docTotal)+","+ sqlVal(note)+","+sqlVal(auditDate)+","+ sqlVal(auditUser)+","+ sqlVal(backupSts)+")";
                db.execute(sQuery);
                
                insertSts = false;
            }else{
                sQuery = "update ar_paymentregistdetail2 " + 
                        "set docNum="+ sqlVal(docNum)+",docDate="+ sqlVal(docDate)+",docDueDate="+ sqlVal(docDueDate)+",origDocTotal="+sqlVal(origDocTotal)+
                        ",docTotal="+ sqlVal(docTotal)+",note="+ sqlVal(note)+",auditDate="+sqlVal(auditDate)+",auditUser="+ sqlVal(auditUser)+",backupSts="+ sqlVal(backupSts)+
                        " where docEntry=" + docEntry +
                        " and docEntry=" + docEntry +" and linenum=" + lineNum;
                db.execute(sQuery);
            }
            db.close();
            status = true;
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
        
    /**
     * Among rows sharing the lowest docEntry, which line is loaded is left to the database.
     */
    public Boolean MoveFirst(){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs=null;
        
        try{
            db.connect();
            try{
                sQuery = "Select * from ar_paymentregistdetail2 order by docEntry asc limit 0,1";
                rs=db.executeQuery(sQuery);
                if(rs.next()){
                    if(fillme(rs)){
                        status = true;
                    }            
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }

        return status;
    }
    
    /**
     * Compares docEntry only, so it jumps to a lower docEntry and skips other lines under the
     * current one.
     */
    public Boolean MovePrevious(){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs=null;
        
        try{
            db.connect();
            try{
                sQuery="Select * from ar_paymentregistdetail2 where docEntry <'" + docEntry + "' order by docEntry desc limit 0,1";
                rs=db.executeQuery(sQuery);
                if(rs.next()){
                    if(fillme(rs)){
                        status = true;
                    }             
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return status;
    }
    
    public Boolean MoveNext(){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        
        try{
            db.connect();
            try{
                sQuery = "Select * from ar_paymentregistdetail2 where docEntry>'" + docEntry + "' order by docEntry asc limit 0,1" ;
                rs = db.executeQuery(sQuery);
                if(rs.next()){
                    if(fillme(rs)){
                        status = true;
                    }
                    
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Loads a row with the highest docEntry; with an empty table the fields stay unchanged and
     * false is returned.
     */
    public Boolean MoveLast(){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        
        try{
            db.connect();
            try{
                sQuery = "Select * from ar_paymentregistdetail2 order by docEntry desc limit 0,1";
                rs=db.executeQuery(sQuery);
                if(rs.next()){
                    if(fillme(rs)){
                        status = true;
                    }        
                }
            }catch(SQLException ex){
                ex.printStackTrace();
            }
            db.close();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        return status;
    }
    
}
