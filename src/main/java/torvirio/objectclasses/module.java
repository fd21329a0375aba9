/*
 * Represents one row of the module table, identified by a numeric ModuleID and a ModuleCode, and
 * keeps the accesscontrol table in step with it. All statements go through one DbInsysCommon
 * handle taken from appsettinghandler, with no per-call connect or close. initData and the move
 * methods select one row and copy it through fillMe; the moves order by ModuleID relative to the
 * current ID. Update checks for an existing row, then either inserts a new module with the next ID
 * plus access rows for every employee, or rewrites the existing row.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbInsysCommon;

public class module {
    
    /**
     * Starts at 0, so MoveNext on a fresh object loads the lowest ID above 0.
     */
    private Integer ModuleID = new Integer(0);
    /**
     * String fields start empty rather than null, so until they are assigned they reach the SQL in
     * Update as empty literals instead of the text null.
     */
    private String ModuleCode = "";
    private String Dscription = "";
    private Integer ObjType = new Integer(0);
    private String AuditDate = "0000-00-00";
    private String AuditUser = "";
    private String ReadPath = "";
    private String WritePath = "";
    private String ReadFmt = "";
    private String WriteFmt = "";
    private String ServerIp = ""; 
    private String DBName = "";
    private String Uid = "";
    private String Pwd = "";  
    /**
     * Every query of this object goes through this handle; this class never opens or closes it.
     */
    DbInsysCommon db = appsettinghandler.getDbInsysCommon();
    /**
     * Forces the INSERT branch of Update; cleared only after a committed insert.
     */
    private Boolean insertSts = false;    
    Main m = new Main();
    

    /**
     * Copies all fourteen columns of the current row through the setters, so the cursor must
     * already be on a row. On a read error, the fields set before it keep their new values and
     * false is returned.
     */
    public Boolean fillMe(ResultSet rs){
        Boolean bresult = false;
        try{
            setModuleID(rs.getInt("ModuleID"));
            setModuleCode(rs.getString("ModuleCode"));
            setDscription(rs.getString("Dscription"));
            setObjType(rs.getInt("ObjType"));
            setAuditDate(rs.getString("AuditDate"));
            setAuditUser(rs.getString("AuditUser"));
            setReadPath(rs.getString("ReadPath"));
            setWritePath(rs.getString("WritePath"));
            setReadFmt(rs.getString("ReadFmt"));
            setWriteFmt(rs.getString("WriteFmt"));
            setServerIp(rs.getString("ServerIp"));
            setDBName(rs.getString("DBName"));
            setUid(rs.getString("Uid"));
            setPwd(rs.getString("Pwd"));
            bresult = true;
        }catch(SQLException ex){
            Logger.getLogger(module.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }
    /**
     * Initialize Data By Key1=ModuleID or Key2=ModuleCode 
     * If Key2 is an empty string the Key1 is used
     * @param Key1: ModuleID
     * @param Key2: ModuleCode
     */
    public Boolean initData(String Key1, String Key2){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            // Key2 must not be null, since equalsIgnoreCase is called on it. An empty Key2 selects
            // by ModuleID as a quoted literal, e.g. initData("3", "") matches ModuleID 3, while
            // initData("", "INV") matches ModuleCode INV.
            if(Key2.equalsIgnoreCase("")){
               sQuery = "select ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                       + " \tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                       + "  from module where ModuleID='"
                       + esc(Key1) + "'";
                   
            }else{
                sQuery = "select ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                 + " \tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                 + "  from module where ModuleCode='"
                 + esc(Key2) + "'";
            };
            rs = db.executeQuery(sQuery);
            // Only the first matching row is copied. With no match, the fields keep their previous
            // values and false is returned.
            if(rs.next()){
                if(fillMe(rs)){
                    bresult = true;
                }
            }            
        }catch(SQLException ex){
            Logger.getLogger(module.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }
    
    /**
     * Loads the row with the smallest ModuleID.
     */
    public Boolean moveFirst(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            sQuery = "select ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                 + " \tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                 + "  from module order by ModuleID limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                if(fillMe(rs)){
                    bresult = true;
                }
               
            }
            
            
        }catch(SQLException ex){
            Logger.getLogger(module.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }
    
    /**
     * Selects the largest ModuleID below the current one. With IDs 2, 5 and 9 and 5 loaded, this
     * loads 2. At 2 it returns false and the fields stay unchanged.
     */
    public Boolean MovePrevious(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            sQuery = "select ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                 + " \tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                 + "  from module where ModuleID<"+ getModuleID()+ " order by ModuleID desc limit 1";
            rs = db.executeQuery(sQuery);
            
            if(rs.next()){
                if(fillMe(rs)){
                    bresult = true;
                }
               
            }
            
            
        }catch(SQLException ex){
            Logger.getLogger(module.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }
    
    /**
     * Selects the smallest ModuleID above the current one: from 5 it loads 9, and at 9 it returns
     * false.
     */
    public Boolean MoveNext(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            sQuery = "select ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                 + " \tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                 + "  from module where ModuleID>"+ getModuleID()+ " order by ModuleID limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                if(fillMe(rs)){
                    bresult = true;
                }
               
            }            
        }catch(SQLException ex){
            Logger.getLogger(module.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }
    
    /**
     * Loads the row with the largest ModuleID.
     */
    public Boolean MoveLast(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            sQuery = "select ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                 + " \tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                 + "  from module order by ModuleID desc limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                if(fillMe(rs)){
                    
                    bresult = true;
                }
               
            }            
        }catch(SQLException ex){
            Logger.getLogger(module.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }
    /**
     * @return the ModuleID
     */
    public Integer getModuleID() {
        return ModuleID;
    }

    /**
     * @param ModuleID the ModuleID to set
     */
    public void setModuleID(Integer ModuleID) {
        this.ModuleID = ModuleID;
    }

    /**
     * @return the ModuleCode
     */
    public String getModuleCode() {
        return ModuleCode;
    }

    /**
     * @param ModuleCode the ModuleCode to set
     */
    public void setModuleCode(String ModuleCode) {
        this.ModuleCode = ModuleCode;
    }

    /**
     * @return the Dscription
     */
    public String getDscription() {
        return Dscription;
    }

    /**
     * @param Dscription the Dscription to set
     */
    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    /**
     * @return the ObjType
     */
    public Integer getObjType() {
        return ObjType;
    }

    /**
     * @param ObjType the ObjType to set
     */
    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
    }

    /**
     * @return the AuditDate
     */
    public String getAuditDate() {
        return AuditDate;
    }

    /**
     * @param AuditDate the AuditDate to set
     */
    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    /**
     * @return the AuditUser
     */
    public String getAuditUser() {
        return AuditUser;
    }

    /**
     * @param AuditUser the AuditUser to set
     */
    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    /**
     * @return the ReadPath
     */
    public String getReadPath() {
        return ReadPath;
    }

    /**
     * @param ReadPath the ReadPath to set
     */
    public void setReadPath(String ReadPath) {
        this.ReadPath = ReadPath;
    }

    /**
     * @return the WritePath
     */
    public String getWritePath() {
        return WritePath;
    }

    /**
     * @param WritePath the WritePath to set
     */
    public void setWritePath(String WritePath) {
        this.WritePath = WritePath;
    }

    /**
     * @return the ReadFmt
     */
    public String getReadFmt() {
        return ReadFmt;
    }

    /**
     * @param ReadFmt the ReadFmt to set
     */
    public void setReadFmt(String ReadFmt) {
        this.ReadFmt = ReadFmt;
    }

    /**
     * @return the WriteFmt
     */
    public String getWriteFmt() {
        return WriteFmt;
    }

    /**
     * @param WriteFmt the WriteFmt to set
     */
    public void setWriteFmt(String WriteFmt) {
        this.WriteFmt = WriteFmt;
    }

    /**
     * @return the ServerIp
     */
    public String getServerIp() {
        return ServerIp;
    }

    /**
     * @param ServerIp the ServerIp to set
     */
    public void setServerIp(String ServerIp) {
        this.ServerIp = ServerIp;
    }

    /**
     * @return the DBName
     */
    public String getDBName() {
        return DBName;
    }

    /**
     * @param DBName the DBName to set
     */
    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    /**
     * @return the Uid
     */
    public String getUid() {
        return Uid;
    }

    /**
     * @param Uid the Uid to set
     */
    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    /**
     * @return the Pwd
     */
    public String getPwd() {
        return Pwd;
    }

    /**
     * @param Pwd the Pwd to set
     */
    public void setPwd(String Pwd) {
        this.Pwd = Pwd;
    }

    /**
     * Marks the object for insertion, so the next Update inserts even if a row with this ID or
     * code already exists.
     */
    public void Insert(){
        insertSts = true;
    }

    /**
     * Doubles backslashes and single quotes so a value can sit inside a single-quoted SQL literal,
     * e.g. it's becomes it''s. Null is returned as null.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Removes the module row and its accesscontrol rows by ModuleID in one transaction, committed
     * after both deletes run. Errors are printed, not returned.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.BeginTransaction();
            sQuery = "Delete from module where moduleid='"
                    + this.ModuleID + "'";
            db.execute(sQuery);
            sQuery = "Delete from accesscontrol where moduleid='"
                    + this.ModuleID + "'";
            db.execute(sQuery);
            db.CommitTransaction();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        ResultSet ors = null;
        try {
            // Both audit fields are stamped from Main before the existence check, so they are
            // written on insert and on update alike.
            AuditDate = m.getAuditDate();
            AuditUser = m.getUsrLogOnInfo().getEmplCode();
            // A separate instance does the lookup so this object's fields are not overwritten by
            // the row it finds. The row counts as missing only when neither the ID nor the code
            // matches, and only then is insertSts set. A match by either leaves any earlier Insert
            // request in place, or otherwise leads to the UPDATE branch.
            module m_module = new module();
                if (m_module.initData(String.valueOf(this.ModuleID), "")!=true
                        && m_module.initData("",this.ModuleCode)!=true){
                    insertSts = true;
                }
            if (insertSts) {
                // The new ID is the current maximum plus one, e.g. a maximum of 7 gives 8. An
                // empty table gives a null maximum that getInt reads as 0, so the first module
                // gets 1.
                sQuery = "select max(moduleId) as maxid from module";
                ors = db.executeQuery(sQuery);
                if (ors.next()) {
                    ModuleID = ors.getInt("maxid");
                    ModuleID++;
                } else {
                    ModuleID = 1;
                }
                // The module row and its access rows are written in one transaction, so they are
                // committed together.
                db.BeginTransaction();
                sQuery = "Insert into module (ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser, "
                        + "\tReadPath, WritePath, ReadFmt, WriteFmt, ServerIp, DBName, Uid, Pwd "
                        + ") values ('"
                        + ModuleID + "','"
                        + esc(ModuleCode) + "','"
                        + esc(Dscription) + "','"
                        + ObjType + "','"
                        + esc(AuditDate) + "','"
                        + esc(AuditUser) + "','"
                        + esc(ReadPath) + "','"
                        + esc(WritePath) + "','"
                        + esc(ReadFmt) + "','"
                        + esc(WriteFmt) + "','"
                        + esc(ServerIp) + "','"
                        + esc(DBName) + "','"
                        + esc(Uid) + "','"
                        + esc(Pwd) + "')";
                db.execute(sQuery);
                // Gives every employee an accesscontrol row for the new module with AccessCtrl
                // '0000' and the same audit values as the module row.
                sQuery = "Insert into accesscontrol (EmplCode, ModuleId, AccessCtrl, AuditDate, AuditUser) "
                        + "select"
                        + " \tEmplCode, '" + ModuleID + "' as ModuleId, '0000' as AccessCtrl, '" + esc(AuditDate) + "' as AuditDate, '" + esc(AuditUser) + "' as AuditUser from employee";
                db.execute(sQuery);
                db.CommitTransaction();
                // Reset only after the commit, so a failed insert leaves the flag set for the next
                // call.
                insertSts = false;
            } else {
                // Rewrites every column except ModuleID, selecting the row by the current
                // ModuleID. This branch runs without a transaction.
                sQuery = "update module set "
                        + "ModuleCode ='" + esc(ModuleCode) + "', "
                        + "Dscription ='" + esc(Dscription) + "', "
                        + "ObjType ='" + ObjType + "', "
                        + "AuditDate ='" + esc(AuditDate) + "', "
                        + "AuditUser ='" + esc(AuditUser) + "', "
                        + "ReadPath ='" + esc(ReadPath) + "', "
                        + "WritePath ='" + esc(WritePath) + "', "
                        + "ReadFmt ='" + esc(ReadFmt) + "', "
                        + "WriteFmt ='" + esc(WriteFmt) + "', "
                        + "ServerIp ='" + esc(ServerIp) + "', "
                        + "DBName ='" + esc(DBName) + "', "
                        + "Uid ='" + esc(Uid) + "', "
                        + "Pwd ='" + esc(Pwd) + "'"
                        + " where moduleid=" + ModuleID;

                db.execute(sQuery);
            }
            status = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Fills gaps in accesscontrol: for each employee and module pair that has no row yet, it
     * inserts one with AccessCtrl '1111' and the database's current time as the audit date. Pairs
     * that already have a row, whatever its access value, are left unchanged, so a second call
     * inserts nothing new.
     */
    public void creategroupdetail() {
        Boolean status = false;
        ResultSet ors = null;
        try {
            AuditUser = m.getUsrLogOnInfo().getEmplCode();
            String squery = "INSERT INTO accesscontrol (emplcode,moduleid,accessctrl,auditdate,audituser) \n "
                    + "SELECT  \n "
                    + "e.emplcode,m.moduleid,'1111',NOW(),'007' \n "
                    + "FROM employee e, module m \n "
                    + "WHERE NOT EXISTS \n "
                    + "(SELECT accessctrl FROM accesscontrol WHERE emplcode=e.EmplCode AND moduleid=m.ModuleID)";
            db.execute(squery);
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

}
