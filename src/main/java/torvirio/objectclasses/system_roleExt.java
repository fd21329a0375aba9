/*
 * Gives a role record database behaviour. Reads load a system_role row into the inherited fields,
 * writes go through stored procedures, and both use the DbInsysCommon from appsettinghandler with
 * no connect or close in this class. The read methods copy the first row of their query through
 * fillme, and the navigation methods step by roleid from the value held now. insert only sets a
 * flag; update then calls the insert or update procedure and reloads the row through refresh.
 * Failed writes surface as CodeException, while read errors are logged and reported as false.
 */
package torvirio.objectclasses;

import classinterface.NavigatorObjectInt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbInsysCommon;

import utils.CodeException;
import utils.GlobalUtils;

public class system_roleExt extends system_role implements NavigatorObjectInt{
/**
 * True between insert and the next successful update; fillme and undo also clear it.
 */
Boolean insertsts=false;
DbInsysCommon db=appsettinghandler.getDbInsysCommon();
/**
 * Each method overwrites this with the statement it is about to run.
 */
String squery="";
    @Override
    public void insert() throws CodeException {
        insertsts = true;
    }

    @Override
    public Boolean update() throws CodeException {
        // The flag decides which procedure runs. Both receive roleid, description and active as
        // quoted text, and roleid is passed without escaping.
        if (insertsts) {
            squery = "call sp_insert_system_role( '" + this.getroleid() + "', '" + sqlText(this.getDescription())+ "', '" + sqlText(this.getactive())+"')";
        } else {
            squery="call sp_update_system_role( '" + this.getroleid() + "', '" + sqlText(this.getDescription())+ "', '" + sqlText(this.getactive()) + "')";
        }
        
        try {
            
            db.execute(squery);  
           // The result of refresh is ignored, so update returns true once the procedure has run,
           // even if the reload finds no row. If execute throws, insertsts stays true and the next
           // update retries the insert.
           refresh();           
            insertsts = false;
            return true;
        } catch (SQLException ex) {
            throw new CodeException(ex.getMessage());
        }
        
    }

    @Override
    public Boolean delete() throws CodeException {
        // Passes GlobalUtils.userid to the delete procedure along with the role's fields.
        squery = "call sp_delete_roleid( '"+this.getroleid()+"', '"+sqlText(this.getDescription())+"', '"+sqlText(this.getactive())+"', '"+sqlText(GlobalUtils.userid)+"')";
        try {
            db.execute(squery);
            insertsts = false;
            // Even after the call succeeds this throws CodeException with message Data deleted, so
            // callers see success as that exception and a database error as one carrying the
            // driver's message. The method never returns a value.
            throw new CodeException("Data deleted");
        } catch (SQLException ex) {
            throw new CodeException(ex.getMessage());
        }
    }
@Override
    public Boolean initdata() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Loads the role whose roleid equals key. Returns false when no row matches or when an SQL
     * error was logged.
     */
    public Boolean initdata(String key1) throws CodeException {
        squery="select * from system_role where roleid='"+sqlText(key1)+"'";
        try {
            ResultSet rs=db.executeQuery(squery);
            
            // fillme always returns true, so the loop stops at the first row.
            while(rs.next()){
                if(fillme(rs))                  
                    return true;                
            }
        } catch (SQLException ex) {
            Logger.getLogger(system_roleExt.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return false;
    }

    /**
     * Reads the dscription column into description. Clearing insertsts makes a loaded row count as
     * existing, so the next update calls the update procedure.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        this.setroleid(rs.getInt("roleid"));
        this.setDescription(rs.getString("dscription"));
        this.setactive(rs.getString("active"));
        this.setcreatedate(rs.getDate("createdate"));
        this.setauditdate(rs.getDate("auditdate"));
        this.setaudituser(rs.getString("audituser"));
        insertsts=false;
        return true;
    }
   /**
    * Loads the lowest roleid; on an empty table it returns false.
    */
   @Override
    public Boolean moveFirst() throws CodeException {
       squery="select * from system_role order by roleid limit 0,1";
        try {
            ResultSet rs=db.executeQuery(squery);
            
            while(rs.next()){
                if(fillme(rs))                  
                    return true;                
            }
        } catch (SQLException ex) {
            Logger.getLogger(system_roleExt.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false; 
    }

    /**
     * Loads the largest roleid below the current one. With ids 1, 3 and 5 and 3 loaded, this loads
     * 1; from 1 it returns false and the fields stay as they were.
     */
    @Override
    public Boolean movePrevious() throws CodeException {
        squery="select * from system_role where roleid<'"+this.getroleid()+"' order by roleid desc limit 0,1";
        try {
            ResultSet rs=db.executeQuery(squery);
            
            while(rs.next()){
                if(fillme(rs))                  
                    return true;                
            }
        } catch (SQLException ex) {
            Logger.getLogger(system_roleExt.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false; 
    }

    /**
     * Loads the smallest roleid above the current one. From 3 this loads 5.
     */
    @Override
    public Boolean moveNext() throws CodeException {
         squery="select * from system_role where roleid>'"+this.getroleid()+"' order by roleid limit 0,1";
        try {
            ResultSet rs=db.executeQuery(squery);
            
            while(rs.next()){
                if(fillme(rs))                  
                    return true;                
            }
        } catch (SQLException ex) {
            Logger.getLogger(system_roleExt.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false; 
    }

    /**
     * Loads the highest roleid.
     */
    @Override
    public Boolean moveLast() throws CodeException {
       squery="select * from system_role order by roleid desc limit 0,1";
        try {
            ResultSet rs=db.executeQuery(squery);
            
            while(rs.next()){
                if(fillme(rs))                  
                    return true;                
            }
        } catch (SQLException ex) {
            Logger.getLogger(system_roleExt.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false; 
    }

    @Override
    public String getTable() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getClassName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean importCsv() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean exportCsv() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean importText() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean exportText() {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Boolean refresh() throws CodeException {
         // Reloads the row with the roleid held now, passing it through GlobalUtils.churuf to form
         // the string key initdata takes.
         if(initdata(GlobalUtils.churuf(getroleid())))
                return true;            
            return false;
    }

    /**
     * Drops a pending insert so the next update calls the update procedure; field values are left
     * as they are.
     */
    public void undo() {
       insertsts=false;
    }

    /**
     * Doubles backslashes, then single quotes, for use inside a quoted literal. For example, x'y
     * becomes x''y, and null becomes the text null.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    
   
    
}
