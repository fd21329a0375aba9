package torvirio.objectclasses.armodule.ar_girostockopname;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

/**
 * One detail line of a giro stock-opname. The defaults (lineStatus "O", status "0", backupSts "N",
 * objType 99) are what a new line carries until it is loaded or set.
 */
public class ar_girostockopnamedetail1 {
    
    private Integer docEntry;
    private Integer lineNum;
    private String lineStatus = "O";
    private Integer docNum;
    private String bankCode;
    private String docDate;
    private String checkNum;
    private String checkDate;
    private Integer chckAmount;
    private Integer chckUsedAmount;
    private String status = "0";
    private String note;
    private String auditDate;
    private String auditUser;
    private Integer objType = 99;
    private String backupSts = "N";
    
    DbBean db = new DbBean();
    Integer istatus = 0;
    
    /**
     * Reads only the columns the table stores. bankCode, docDate, checkNum, checkDate and the
     * amounts are left as they were.
     */
    private Boolean FillMe(ResultSet rs){
        
        Boolean result = false;
        
        try{
            this.setDocEntry(rs.getInt("docEntry"));
            this.setLineNum(rs.getInt("lineNum"));
            this.setLineStatus(rs.getString("lineStatus"));
            this.setDocNum(rs.getInt("docNum"));
            this.setStatus(rs.getString("status"));
            this.setNote(rs.getString("note"));
            this.setAuditDate(rs.getString("auditDate"));
            this.setAuditUser(rs.getString("auditUser"));
            this.setObjType(rs.getInt("objType"));
            this.setBackupSts(rs.getString("backupSts"));
            
            result = true;
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * Marks this line for creation. istatus is only set here and not read in this class.
     */
    public Boolean Insert(){
        //istatus merekam jika nantinya data akan di create atau update
        this.istatus = 1;
        return true;
    }
    
    //function to see what data will be showed
    public Boolean InitData(Integer Key1){
        Boolean istatus = false;
        String sQuery = "";
        ResultSet rs = null;
        
        try{
            db.connect();
            
            sQuery = "select * from giro_stockopnamedetail1 where "
                    + "docentry="+Key1;
            
            if(sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                
                if(rs!=null){
                    while(rs.next()){
                        FillMe(rs);
                    }
                istatus = true;
                }
            }
            db.close();
        } catch(ClassNotFoundException ex){
            ex.printStackTrace();
        } catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return istatus;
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
     * @return the lineNum
     */
    public Integer getLineNum() {
        return lineNum;
    }

    /**
     * @param lineNum the lineNum to set
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * @return the lineStatus
     */
    public String getLineStatus() {
        return lineStatus;
    }

    /**
     * @param lineStatus the lineStatus to set
     */
    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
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
     * @return the bankCode
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode the bankCode to set
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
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
     * @return the checkNum
     */
    public String getCheckNum() {
        return checkNum;
    }

    /**
     * @param checkNum the checkNum to set
     */
    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * @return the checkDate
     */
    public String getCheckDate() {
        return checkDate;
    }

    /**
     * @param checkDate the checkDate to set
     */
    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * @return the chckAmount
     */
    public Integer getChckAmount() {
        return chckAmount;
    }

    /**
     * @param chckAmount the chckAmount to set
     */
    public void setChckAmount(Integer chckAmount) {
        this.chckAmount = chckAmount;
    }

    /**
     * @return the chckUsedAmount
     */
    public Integer getChckUsedAmount() {
        return chckUsedAmount;
    }

    /**
     * @param chckUsedAmount the chckUsedAmount to set
     */
    public void setChckUsedAmount(Integer chckUsedAmount) {
        this.chckUsedAmount = chckUsedAmount;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the note
     */
    public String getNote() {
        return note;
    }

    /**
     * @param note the note to set
     */
    public void setNote(String note) {
        this.note = note;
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
    
}
