/*
 * Keeps one employee record in memory, loaded from the employee table by code or by stepping
 * through rows in EmplCode order. It also holds two detail collections for that code, one of
 * company access rows and one of module access rows. Every load path runs fillMe on the result row
 * and then rebuilds both collections through their InitData. Update writes changes back in one
 * transaction: the header row first, then the detail rows, then a commit and a reload of both
 * collections. Insert sets a flag so the next Update inserts instead of updating and seeds access
 * rows for every company and module.
 */
package torvirio.objectclasses.employeemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbInsysCommon;
import torvirio.objectclasses.company;
import torvirio.objectclasses.module;

public class employee {
    /**
     * Text fields start as empty strings, so Insert followed by Update without any setters writes
     * empty values. fillMe may later set them to null, because JDBC getString returns null for an
     * SQL NULL.
     */
    private String EmplCode = "",
                EmplName = "",
                Pass = "",
                Locked = "",
                AuditDate = "",
                AuditUser = "",
                Admin = "";
    private Integer ObjType = new Integer(0);
    
    /**
     * Company access rows for EmplCode. The collection is replaced on each load, on Insert and
     * after a committed Update, so rows never carry over from one employee to another.
     */
    private companyaccesscol detail1 = new companyaccesscol();
    /**
     * Module access rows for EmplCode, replaced at the same points as detail1.
     */
    private accesscontrolcol detail2 = new accesscontrolcol();
    
    /**
     * Database helper fetched once when the object is built; every query and transaction in this
     * class goes through it.
     */
    DbInsysCommon db = appsettinghandler.getDbInsysCommon();
    
    /**
     * Set by Insert and cleared by Update once its insert statements have run; it decides whether
     * Update inserts or updates.
     */
    Boolean insertSts = false;
    
    Main m = new Main();
    
    /**
     * Copies the eight selected columns of the current row into the fields by column name, so any
     * query feeding it must select all of them. It does not move the cursor, so callers call next
     * first. Returns false when a column read throws, and fields read before the failing one keep
     * their new values.
     */
    public Boolean fillMe(ResultSet rs){
        Boolean bresult = false;
        try{
            EmplCode = rs.getString("EmplCode");
            EmplName = rs.getString("EmplName");
            Pass = rs.getString("Pass");
            Locked = rs.getString("Locked");
            ObjType = rs.getInt("ObjType");
            AuditDate = rs.getString("AuditDate");
            AuditUser = rs.getString("AuditUser");
            Admin = rs.getString("Admin");
            
            bresult = true;
        }catch(final SQLException ex){
            ex.printStackTrace();
        }
        return bresult;
    }

    /**
     * Loads the employee whose code matches key1 and rebuilds both access collections only when
     * that row is read. When no row matches, the fields and collections stay as they were and the
     * result is false.
     */
    public Boolean initData(String key1){
        Boolean bresult = false;
        ResultSet rs = null;
        String sQuery = "";
        try{
            // The key goes through esc, so a quote inside the code is doubled instead of ending
            // the string literal.
            sQuery = "select " +
                "EmplCode, " +
                "EmplName, " +
                "Pass, " +
                "Locked, " +
                "ObjType, " +
                "AuditDate, " +
                "AuditUser, " +
                "Admin from employee where emplcode='" + esc(key1) + "'";
            rs = db.executeQuery(sQuery);
            // Only the first matching row is read.
            if (rs.next()){
                    if (fillMe(rs)){
                        detail1 = new companyaccesscol();
                        detail2 = new accesscontrolcol();
                        this.detail1.InitData(this.EmplCode);
                        this.detail2.InitData(this.EmplCode);
                        bresult = true;
                    }
                }
        }catch(final SQLException ex){
            ex.printStackTrace();
        }
        return bresult;
    }
    
    /**
     * Grants entry when some company access row has a matching company id, compared ignoring case,
     * and an AccessCtrl of exactly "Y"; a lowercase "y" does not count. With an empty collection,
     * as after Insert, the result is false.
     */
    public Boolean EnterCompany(String cmpnyid){
        Boolean bresult = false;
        Integer i = new Integer(0);
        new company();
        for (i = 0; i < detail1.size(); i++) {
            if (detail1.get(i).getCmpnyId().equalsIgnoreCase(cmpnyid)){
                if (detail1.get(i).getAccessCtrl().equals("Y")){
                    return true;
                }
            }
        }
        return bresult;
        
    }
    /**
     * Grants entry only when a row with the same module code, ignoring case, has read access;
     * insert, update and delete rights are not consulted. Returns false when no row matches.
     */
    public Boolean EnterModule(String ModuleId){
        Boolean bresult = false;
        Integer i = new Integer(0);
        new module();
        
        for (i = 0; i < detail2.size(); i++) {
            if (detail2.get(i).getModuleCode().equalsIgnoreCase(ModuleId)){
                if (detail2.get(i).getReadAccess()){
                    return true;
                }
            }
        }
        return bresult;
        
    }
    
    /**
     * Starts a new record without touching the database. The fields are not cleared, so values
     * from a previously loaded employee remain until their setters are called.
     */
    public void Insert(){
        insertSts = true;
        detail1 = new companyaccesscol();
        detail2 = new accesscontrolcol();
    }
    
    /**
     * Removes the header row and both access tables' rows for the current EmplCode in one
     * transaction. When a statement throws, the trace is printed and the commit is not reached.
     * The in-memory fields are left as they were.
     */
    public void Delete(){
        String sQuery = "";
        try {
            db.BeginTransaction();
            sQuery = "Delete from employee where emplcode='" + esc(EmplCode) + "'";
            db.execute(sQuery);
            sQuery = "Delete from companyaccess where emplcode='" + esc(EmplCode) + "'";
            db.execute(sQuery);
            sQuery = "Delete from accesscontrol where emplcode='" + esc(EmplCode) + "'";
            db.execute(sQuery);
            db.CommitTransaction();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Returns true only after the commit and the reload have run. Any SQLException, including the
     * ones raised below for a failed detail row, rolls the transaction back and returns false.
     */
    public Boolean Update(){
            Boolean status = false;
            String sQuery = "";
            AuditUser = m.getUsrLogOnInfo().getEmplCode();
            try {
            AuditUser = m.getUsrLogOnInfo().getEmplCode();
            // The audit stamp is taken before the transaction begins, so the header and every
            // detail row written in this call share one date and one user.
            AuditDate = m.getAuditDate();
            
            db.BeginTransaction();
            if (insertSts){
                // Admin is written as 'N' on insert whatever the field holds. Locked, ObjType,
                // AuditDate and AuditUser go in without esc.
                sQuery =
                "Insert into employee (" +
                "EmplCode, " +
                "EmplName, " +
                "Pass, " +
                "Locked, " +
                "ObjType, " +
                "AuditDate, " +
                "AuditUser, " +
                "Admin) " +
                "values " +
                "('" +
                esc(EmplCode) + "','" +
                esc(EmplName) + "','" +
                esc(Pass) + "','" +
                Locked + "','" +
                ObjType + "','" +
                AuditDate + "','" +
                AuditUser + "','N')";
                db.execute(sQuery);
                // grant rows for every company and module, initially without access
                sQuery = "insert into `companyaccess` (EmplCode, DBId, AccessCtrl, AuditDate, AuditUser) " +
                "select " +
                "\t'" + esc(this.EmplCode) + "' as EmplCode, " +
                "DBId, " +
                "'N' as AccessCtrl, " +
                "'" + this.AuditDate + "' as AuditDate, " +
                "'" + this.AuditUser + "' as AuditUser " +
                "from company";
                db.execute(sQuery);
                // '0000' grants no read, insert, update or delete right, in the digit order that
                // updateDetail2 writes.
                sQuery = "Insert into accesscontrol (EmplCode, ModuleId, AccessCtrl, AuditDate, AuditUser) "+
                "select " +
                "\t'" + esc(this.EmplCode) + "' as EmplCode, " +
                "ModuleId, " +
                "'0000' as AccessCtrl, " +
                "'" + this.AuditDate + "', " +
                "'" + this.AuditUser + "'  " +
                "from module";   
                db.execute(sQuery);
                // The flag is cleared inside the transaction, before the commit. If a later step
                // fails and rolls back, the flag stays false and the next Update runs the update
                // branch.
                insertSts = false;
            }else{
                // Unlike the insert branch, this writes Admin from the field.
                sQuery="update employee set " +
                "EmplName='" + esc(EmplName) + "', " +
                "pass='" + esc(Pass) + "', " +
                "locked='" + Locked + "', " +
                "auditDate='" + AuditDate + "', " +
                "auditUser='" + AuditUser + "'," +
                "Admin='" + Admin + "'" +
                "where EmplCode='" + esc(EmplCode) + "'";
                db.execute(sQuery);
            }
            Integer i = new Integer(0);
            // Only rows whose getEmplCode returns "2", compared ignoring case, are written; all
            // others are skipped. After an Insert the collection is empty, so this loop does
            // nothing and the seeded rows stay as inserted.
            for (i = 0; i < detail1.size(); i++) {
                if (detail1.get(i).getEmplCode().equalsIgnoreCase("2")){
                    if (!updateDetail1(db, detail1.get(i))){
                        // Turning a false result into an exception sends control to the catch,
                        // which also rolls back the header change.
                        throw new SQLException("companyaccess update failed");
                    }
                }
            }
            
            i = new Integer(0);
            for (i = 0; i < detail2.size(); i++) {
                if (detail2.get(i).getEmplCode().equalsIgnoreCase("2")){
                    if (!updateDetail2(db, detail2.get(i))){
                        throw new SQLException("accesscontrol update failed");
                    }
                }
            }
            
            // The commit is reached only after every flagged detail row has been written.
            db.CommitTransaction();
            
            // Reloading replaces the edited collections with what is now stored. Callers must call
            // getDetail1 and getDetail2 again rather than keep the old references.
            detail1 = new companyaccesscol();
            detail2 = new accesscontrolcol();
            this.detail1.InitData(this.EmplCode);
            this.detail2.InitData(this.EmplCode);
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Sets AccessCtrl and the audit stamp for one company row of the current employee, matched by
     * DBId, which is placed unquoted in the SQL. It uses the AuditDate and AuditUser that Update
     * has already stamped. Returns false and prints the trace when the statement throws.
     */
    private Boolean updateDetail1(DbInsysCommon db, companyaccess od){
        Boolean bresult = false;
        String sQuery = "";
        
        try {
            sQuery = "update companyaccess set accessctrl='" + od.getAccessCtrl() + "'," +
                "auditdate='" + AuditDate + "'," +
                "audituser='" + AuditUser + "' " +
                "where dbid=" + od.getDBId() + " " +
                "and emplcode='" + esc(EmplCode) + "'";
                db.execute(sQuery);
                bresult = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return bresult;
    }
    
    /**
     * Builds the four-digit flag from the row's booleans and stores it with the audit stamp for
     * the matching module, with ModuleId placed unquoted. For example, with read and update
     * granted and insert and delete not, the flag is "1" + "0" + "1" + "0" = "1010".
     */
    private Boolean updateDetail2(DbInsysCommon db, accesscontrol od){
        Boolean bresult = false;
        String sQuery = "";
        String saccessctrl = "0000";
        String sRead = "0";
        String sAdd = "0";
        String sDelete = "0";
        String sUpdate = "0";
        try {
            // access flags are stored as read/insert/update/delete digits, as accesscontrolcol reads them
            if (od.getReadAccess()){sRead = "1";}
            if (od.getInsertAccess()){sAdd = "1";}
            if (od.getDeleteAccess()){sDelete = "1";}
            if (od.getUpdateAccess()){sUpdate = "1";}
            saccessctrl = sRead + sAdd + sUpdate + sDelete;
            sQuery = "update accesscontrol set accessctrl='" + saccessctrl + "'," +
                "auditdate='" + AuditDate + "'," +
                "audituser='" + AuditUser  + "' " +
                "where moduleid=" + od.getModuleId() + " " +
                "and emplcode='" + esc(EmplCode) + "'";
                db.execute(sQuery);
                bresult = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return bresult;
    }
    
    /**
     * Doubles each backslash, then each single quote: a'b becomes a''b and a\b becomes a\\b. A
     * null value passes through as null.
     */
    private String esc(String s){
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Loads the row with the smallest EmplCode and rebuilds both collections. With an empty table
     * it returns false and leaves the state unchanged.
     */
    public Boolean moveFirst(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "select " +
                    "EmplCode, " +
                    "EmplName, " +
                    "Pass, " +
                    "Locked, " +
                    "ObjType, " +
                    "AuditDate, " +
                    "AuditUser, " +
                    "Admin " +
                    "from employee " +
                    "order by EmplCode limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                    if (this.fillMe(rs)){
                        detail1 = new companyaccesscol();
                        detail2 = new accesscontrolcol();
                        this.detail1.InitData(this.EmplCode);
                        this.detail2.InitData(this.EmplCode);
                        bresult = true;
                    }
            }
        } catch (SQLException ex) {
            Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }

    /**
     * Steps to the nearest code below the current one in string order, so "10" comes before "9".
     * At the first record no row is found, the result is false and the current record stays
     * loaded.
     */
    public Boolean MovePrevious(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "select " +
                    "EmplCode, " +
                    "EmplName, " +
                    "Pass, " +
                    "Locked, " +
                    "ObjType, " +
                    "AuditDate, " +
                    "AuditUser, " +
                    "Admin " +
                    "from employee " +
                    "where EmplCode<'" + this.EmplCode +"' " +
                    "order by EmplCode desc limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                    if (this.fillMe(rs)){
                        detail1 = new companyaccesscol();
                        detail2 = new accesscontrolcol();
                        this.detail1.InitData(this.EmplCode);
                        this.detail2.InitData(this.EmplCode);
                        bresult = true;
                    }
            }
        } catch (SQLException ex) {
            Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }

    /**
     * Mirror of MovePrevious: it steps to the nearest code above the current one and returns false
     * at the last record.
     */
    public Boolean MoveNext(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "select " +
                    "EmplCode, " +
                    "EmplName, " +
                    "Pass, " +
                    "Locked, " +
                    "ObjType, " +
                    "AuditDate, " +
                    "AuditUser, " +
                    "Admin " +
                    "from employee " +
                    "where EmplCode>'" + this.EmplCode +"' " +
                    "order by EmplCode limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                    if (this.fillMe(rs)){
                        detail1 = new companyaccesscol();
                        detail2 = new accesscontrolcol();
                        this.detail1.InitData(this.EmplCode);
                        this.detail2.InitData(this.EmplCode);
                        bresult = true;
                    }
            }
        } catch (SQLException ex) {
            Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }

    /**
     * Counterpart of moveFirst: it loads the row with the largest EmplCode.
     */
    public Boolean MoveLast(){
        Boolean bresult = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "select " +
                    "EmplCode, " +
                    "EmplName, " +
                    "Pass, " +
                    "Locked, " +
                    "ObjType, " +
                    "AuditDate, " +
                    "AuditUser, " +
                    "Admin " +
                    "from employee " +
                    "order by EmplCode desc limit 1";
            rs = db.executeQuery(sQuery);
            if(rs.next()){
                    if (this.fillMe(rs)){
                        detail1 = new companyaccesscol();
                        detail2 = new accesscontrolcol();
                        this.detail1.InitData(this.EmplCode);
                        this.detail2.InitData(this.EmplCode);
                        bresult = true;
                    }
            }
        } catch (SQLException ex) {
            Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
        }
        return bresult;
    }

    public String getEmplCode() {
        return EmplCode;
    }

    public void setEmplCode(String EmplCode) {
        this.EmplCode = EmplCode;
    }

    public String getEmplName() {
        return EmplName;
    }

    public void setEmplName(String EmplName) {
        this.EmplName = EmplName;
    }

    public String getPass() {
        return Pass;
    }

    public void setPass(String Pass) {
        this.Pass = Pass;
    }

    public String getLocked() {
        return Locked;
    }

    public void setLocked(String Locked) {
        this.Locked = Locked;
    }

    public Integer getObjType() {
        return ObjType;
    }

    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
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
    
    public String getAdmin() {
        return Admin;
    }

    public void setAdmin(String Admin) {
        this.Admin = Admin;
    }

    /**
     * Returns the field itself, so edits to its rows are what the next Update reads when it writes
     * the flagged detail rows.
     */
    public companyaccesscol getDetail1() {
        return detail1;
    }

    /**
     * The next Update uses a collection set here. A later load, Insert or committed Update
     * replaces it.
     */
    public void setDetail1(companyaccesscol detail1) {
        this.detail1 = detail1;
    }

    public accesscontrolcol getDetail2() {
        return detail2;
    }

    public void setDetail2(accesscontrolcol detail2) {
        this.detail2 = detail2;
    }
}
