/*
 * Persists and reads one inventory row of a staging database by building stored-procedure and
 * SELECT strings and running them through a shared DbBean. Calling insert() or exportdata marks
 * the object, so the next update() runs the insert procedure; otherwise update() runs the update
 * procedure, and a successful statement clears that mark. The initdata overloads, refresh and the
 * four move methods copy the first returned row into the inherited fields through fillme. The
 * squery field is rewritten by each call and holds only the last statement built.
 */
package interfacing.objectclasses;

import classinterface.NavigatorObjectInt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.inventory;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class inventorytblext extends inventorytblcls implements NavigatorObjectInt {

    /**
     * Chooses between the insert and update procedures in update(); it becomes true through
     * insert() or exportdata and returns to false only after a statement succeeds.
     */
    Boolean insertsts = false;
    /**
     * Obtained from appsettinghandler when the object is constructed, so every call on this
     * instance uses that one DbBean.
     */
    DbBean db = appsettinghandler.getDb();
    String squery="";
    @Override
    public void insert() throws CodeException {
        insertsts=true;
    }

    @Override
    public Boolean update() throws CodeException {
        if (insertsts){
            // On the insert path the history, WMS and entry dates are all stamped with the audit
            // date before the call is built, so any values loaded earlier are overwritten.
            setputHisDate(GlobalUtils.getAuditDate());
            setputWmsDate(GlobalUtils.getAuditDate());
            setentrydate(GlobalUtils.getAuditDate());
        // Both procedures receive the same eleven values in the same order, starting with the id,
        // each wrapped in single quotes.
        squery = "call "+appsettinghandler.getstaging_db()+".sp_inventorytbl_insert( '"
                +getid()+"', '"
                +getstockDate()+"', '"
                +getitemCode()+"', '"
                +getwhsCode()+"', '"
                +getonHand()+"', '"
                +getonHandHis()+"', '"
                +getputHisSts()+"', '"
                +getputWmsSts()+"', '"
                +getputHisDate()+"', '"
                +getputWmsDate()+"', '"
                +getentrydate()+"' )";
        }else{
            squery = "call "+appsettinghandler.getstaging_db()+".sp_inventorytbl_update( '"
                +getid()+"', '"
                +getstockDate()+"', '"
                +getitemCode()+"', '"
                +getwhsCode()+"', '"
                +getonHand()+"', '"
                +getonHandHis()+"', '"
                +getputHisSts()+"', '"
                +getputWmsSts()+"', '"
                +getputHisDate()+"', '"
                +getputWmsDate()+"', '"
                +getentrydate()+"' )";
        }
        try {
            db.execute(squery);
            // The mark is cleared only after execute returns; if it throws, insertsts stays true
            // and a repeated update() runs the insert procedure again.
            insertsts=false;
            return true;
        } catch (SQLException ex) {
            // Only the SQLException message is kept, so update() either returns true or throws; it
            // never returns false.
            throw new CodeException(ex.getMessage());
        }
    }

    @Override
    public Boolean delete() throws CodeException {
         // Sends ten field values plus the escaped user id, without the row id; of these, only the
         // user id passes through esc.
         squery = "call sp_inventorytbl_delete( '"
                +getstockDate()+"', '"
                +getitemCode()+"', '"
                +getwhsCode()+"', '"
                +getonHand()+"', '"
                +getonHandHis()+"', '"
                +getputHisSts()+"', '"
                +getputWmsSts()+"', '"
                +getputHisDate()+"', '"
                +getputWmsDate()+"', '"
                +esc(GlobalUtils.userid)+"')";
        try {
            db.execute(squery);
            insertsts=false;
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
        // The integer id is concatenated inside quotes into a SELECT on the staging schema's
        // inventorytbl.
        squery = "select * from "+appsettinghandler.getstaging_db()+".inventorytbl where id='"+id+"'";
        try {
            ResultSet rs = db.executeQuery(squery);
            // fillme always returns true, so the loop loads the first row and returns; an empty
            // result falls through to false.
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            // A query failure is logged and reported as false rather than thrown.
            Logger.getLogger(inventorytblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public Boolean initdata(String id) throws CodeException {
        // Second procedure argument 0 with the given id; the move methods call the same procedure
        // with 1 to 4 and the current id.
        squery = "CALL sp_inventorytbl_get('"+id+"', 0)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(inventorytblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    private static String esc(String s) {
        // Doubles each backslash and each single quote so the value stays inside a quoted literal,
        // e.g. a'b\c becomes a''b\\c; null is returned unchanged.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies each column by label into the inherited setters; a missing column raises
     * SQLException, which the callers catch and log.
     */
    private Boolean fillme(ResultSet rs) throws SQLException{
         setid(rs.getInt("id"));
                setstockDate(rs.getString("stockDate"));
                setitemCode(rs.getString("itemCode"));
                setwhsCode(rs.getString("whsCode"));
                setonHand(rs.getDouble("onHand"));
                setonHandHis(rs.getDouble("onHandHis"));
                setputHisSts(rs.getString("putHisSts"));
                setputWmsSts(rs.getString("putWmsSts"));
                setputHisDate(rs.getString("putHisDate"));
                setputWmsDate(rs.getString("putWmsDate"));
                setentrydate(rs.getString("entrydate"));
                return true;
    }
    
    @Override
    public Boolean moveFirst() throws CodeException {
        // Sends 1 with the current id and replaces all fields with the first returned row; with no
        // row the fields stay as they were and false is returned.
        squery = "CALL sp_inventorytbl_get('"+getid()+"', 1)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(inventorytblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean movePrevious() throws CodeException {
        // Same flow as moveFirst, with 2 as the second procedure argument.
        squery = "CALL sp_inventorytbl_get('"+getid()+"', 2)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(inventorytblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean moveNext() throws CodeException {
        // Same flow as moveFirst, with 3 as the second procedure argument.
        squery = "CALL sp_inventorytbl_get('"+getid()+"', 3)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(inventorytblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean moveLast() throws CodeException {
        // Same flow as moveFirst, with 4 as the second procedure argument.
        squery = "CALL sp_inventorytbl_get('"+getid()+"', 4)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(inventorytblext.class.getName()).log(Level.SEVERE, null, ex);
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
       // Reloads this record by its current id through whichever initdata overload matches the
       // type getid returns.
       if (initdata(getid())){
           return true;
       }
        return false;
    }

     public Boolean exportdata(ResultSet rs) throws SQLException, CodeException {
     // Forces the insert path so update() writes a new row; id, onHandHis and the status fields
     // are not set here and keep whatever this object already holds.
     insertsts=true;
     // stockDate gets the audit date formatted as yyyy-MM-dd, while update() then stamps the other
     // three dates with the audit date as returned, unformatted.
     setstockDate(GlobalUtils.formatDate(GlobalUtils.getAuditDate(), "yyyy-MM-dd"));
     setitemCode(rs.getString("itemcode"));
     setwhsCode(rs.getString("whscode"));
     setonHand(rs.getDouble("onhand"));
     // Returns update()'s result, so success is true and any database error surfaces as a
     // CodeException.
     return update();
     }
     
       public Boolean exportdata(inventory o) throws CodeException{
      // Same sequence as the ResultSet overload, with item code, warehouse code and on-hand
      // quantity taken from the inventory object.
      insertsts=true;
     setstockDate(GlobalUtils.formatDate(GlobalUtils.getAuditDate(), "yyyy-MM-dd"));
     setitemCode(o.getItemCode());
     setwhsCode(o.getWhsCode());
     setonHand(o.getOnHand());
      return update();
       }
}
