/*
 * Holds one address type record (a code and a description) and keeps it in step with the database
 * through stored procedures named after addrtypeinfotbl. insert() only arms a flag, and the next
 * update() then calls the insert procedure instead of the update procedure, reloads the row
 * through refresh() and clears the flag. Each read method builds a query, copies the first
 * returned row into the inherited fields through fillme, and answers true, or false when no row
 * comes back or an SQLException is logged.
 */
package interfacing.objectclasses;

import classinterface.NavigatorObjectInt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class addrtypeinfotblext extends addrtypeinfotblcls implements NavigatorObjectInt {

    /**
     * True from insert() until the next successful update() or any delete(); it decides which
     * procedure update() calls.
     */
    Boolean insertsts = false;
    /**
     * Taken from appsettinghandler when the object is built and shared by every query this object
     * runs.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Each method overwrites this with the SQL it is about to run, so it holds the most recent
     * statement text.
     */
    String squery = "";

    @Override
    public void insert() throws CodeException {
        insertsts = true;
    }

      @Override
    public Boolean update() throws CodeException {

         // The flag is cleared only after execute succeeds, so if the insert procedure throws, the
         // next update() tries the insert again.
         if (insertsts) {

            squery = "call sp_addrtypeinfotbl_insert( '" + esc(getaddrTypeCode()) + "', '" + esc(getdscription()) + "', '" + esc(GlobalUtils.userid) + "')";
        } else {

            squery = "call sp_addrtypeinfotbl_update( '" + esc(getaddrTypeCode()) + "', '" + esc(getdscription()) + "', '" + esc(GlobalUtils.userid) + "')";
        }

        try {

            db.execute(squery);

            // Reloads the row by its code so the fields show what the procedure stored; the result
            // is ignored, so update() still returns true when no row is found.
            refresh();

            insertsts = false;

            return true;
        } catch (SQLException ex) {

            // Only the driver's message is kept; the SQLException is not attached as a cause.
            throw new CodeException(ex.getMessage());

        }

    }

    @Override
    public Boolean delete() throws CodeException {

        // Sends all three values; the row is not reloaded afterwards, so the fields keep their old
        // values.
        squery = "call sp_addrtypeinfotbl_delete( '" + esc(getaddrTypeCode()) + "', '" + esc(getdscription()) + "', '" + esc(GlobalUtils.userid) + "')";

        try {

            db.execute(squery);

            // Clears a pending insert so that a later update() calls the update procedure rather
            // than the insert procedure.
            insertsts = false;
            return true;
        } catch (SQLException ex) {

            throw new CodeException(ex.getMessage());

        }

    }

    @Override
    public Boolean initdata() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Boolean initdata(Integer id) throws CodeException {

        // The Integer becomes its decimal text, so an id of 7 gives where id='7'.
        squery = "select * from addrtypeinfotbl where id='" + id + "'";
                  ResultSet rs;
       
        try {
            rs = db.executeQuery(squery);
            // fillme always returns true, so only the first row is copied and any further rows are
            // ignored.
            while (rs.next()) {               
                if (fillme(rs)) {
                    return true;
                }
            }   
        } catch (SQLException ex) {
            // Failures are logged and reported as false rather than thrown, although the method
            // declares CodeException.
            Logger.getLogger(addrtypeinfotblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    public Boolean initdata(String addrTypeCode) throws CodeException {

        // Selector 0 with the escaped code; the move methods call the same procedure with 1 to 4.
        squery = "CALL sp_addrtypeinfotbl_get('" +esc(addrTypeCode)+ "', 0)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(addrtypeinfotblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }
    

    /**
     * Prepares a value for a single-quoted SQL literal by doubling each backslash and then each
     * quote, so O'Ne\x becomes O''Ne\\x. A null stays null, and string concatenation then writes
     * the text null between the quotes.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies only the code and description columns; any other inherited field keeps the value it
     * already had.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        setaddrTypeCode(rs.getString("addrTypeCode"));
        setdscription(rs.getString("dscription"));
        
        return true;
    }

    @Override
    public Boolean moveFirst() throws CodeException {

        // Navigation starts from the currently loaded code, and the move methods differ only in
        // the selector they pass; when no row comes back or an error is logged, the fields are
        // left unchanged.
        squery = "CALL sp_addrtypeinfotbl_get('" + getaddrTypeCode() + "', 1)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(addrtypeinfotblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    @Override
    public Boolean movePrevious() throws CodeException {

        squery = "CALL sp_addrtypeinfotbl_get('" + getaddrTypeCode() + "', 2)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(addrtypeinfotblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    @Override
    public Boolean moveNext() throws CodeException {

        squery = "CALL sp_addrtypeinfotbl_get('" + getaddrTypeCode() + "', 3)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(addrtypeinfotblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    @Override
    public Boolean moveLast() throws CodeException {

        squery = "CALL sp_addrtypeinfotbl_get('" + getaddrTypeCode() + "', 4)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(addrtypeinfotblext.class.getName()).log(Level.SEVERE, null, ex);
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
        // Looks the current code up again through initdata(String), using selector 0.
        if (initdata(getaddrTypeCode())) {
            return true;
        }
        return false;
}
}
