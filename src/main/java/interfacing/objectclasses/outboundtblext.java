/*
 * Writes and reads outbound document lines through stored procedures on a shared DbBean, using an
 * insert flag: insert() marks the object, the next update() calls the insert procedure instead of
 * the update procedure, and a successful statement clears the mark. After writing, update()
 * reloads the record through refresh, so the fields then reflect the stored row for the current
 * id. String fields and the user id pass through esc before concatenation, and the readers copy
 * the first returned row into the inherited fields via fillme.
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

public class outboundtblext extends outboundtblcls implements NavigatorObjectInt {

    /**
     * Set by insert() and cleared only after a write succeeds; if the write throws, it stays true
     * and the next update() inserts again.
     */
    Boolean insertsts = false;
    DbBean db = appsettinghandler.getDb();
    String squery="";
    @Override
    public void insert() throws CodeException {
        insertsts=true;
    }

    @Override
    public Boolean update() throws CodeException {
        if (insertsts){
        // Both procedures take the same twelve arguments in this order, with the current user id
        // last; neither the id nor entryDate is sent.
        squery = "call sp_outboundtbl_insert( '"+
                esc(getwhsCode())+"', '"+
                esc(getdocNum())+"', '"+
                getdocType()+"', '"+
                esc(getitemCode())+"', '"+
                getorderQty()+"', '"+
                getrealQty()+"', '"+
                esc(getbpcustmrCode())+"', '"+
                esc(getinterface_sts())+"', '"+
                getbaseType()+"', '"+
                getbaseEntry()+"', '"+
                getbaseLine()+"', '"+
                esc(GlobalUtils.userid)+"')";
        }else{
            squery = "call sp_outboundtbl_update( '"
                +esc(getwhsCode())+ "', '"
                +esc(getdocNum())+ "', '"
                +getdocType()+ "', '"
                +esc(getitemCode())+ "', '"
                +getorderQty()+ "', '"
                +getrealQty()+ "', '"
                +esc(getbpcustmrCode())+ "', '"
                +esc(getinterface_sts())+ "', '"
                +getbaseType()+ "', '"
                +getbaseEntry()+ "', '"
                +getbaseLine()+ "', '"
                +esc(GlobalUtils.userid)+"')";
        }
        try {
            db.execute(squery);
            // The reload's result is ignored, so update() returns true even when no row is found
            // for the current id; the reload also runs before insertsts is cleared.
            refresh();
            insertsts=false;
            return true;
        } catch (SQLException ex) {
            // update() and delete() either return true or throw a CodeException carrying only the
            // SQL message.
            throw new CodeException(ex.getMessage());
        }
    }

    @Override
    public Boolean delete() throws CodeException {
                 // Passes the same twelve values as update() rather than the row id.
                 squery = "call sp_outboundtbl_delete( '"
                +esc(getwhsCode())+ "', '"
                +esc(getdocNum())+ "', '"
                +getdocType()+ "', '"
                +esc(getitemCode())+ "', '"
                +getorderQty()+ "', '"
                +getrealQty()+ "', '"
                +esc(getbpcustmrCode())+ "', '"
                +esc(getinterface_sts())+ "', '"
                +getbaseType()+ "', '"
                +getbaseEntry()+ "', '"
                +getbaseLine()+ "', '"
                +esc(GlobalUtils.userid)+"')";
        try {
            db.execute(squery);
            insertsts=false;
        // a successful delete is reported to the caller as true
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
        // Plain SELECT on outboundtbl with the integer id concatenated inside quotes; unlike the
        // inventory class, no staging schema prefix is added.
        squery = "select * from outboundtbl where id='"+id+"'";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(outboundtblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public Boolean initdata(String id) throws CodeException {
        // The id is handed to executeQuery as a separate argument for the ? placeholder instead of
        // being concatenated into the text.
        squery = "CALL sp_outboundtbl_get(?, 0)";
        try {
            ResultSet rs = db.executeQuery(squery, id);
            // fillme always returns true, so only the first row is loaded; an empty result or a
            // logged SQLException yields false.
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(outboundtblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    private String esc(Object v) {
        // String.valueOf turns null into the text null, so a null field is sent as 'null';
        // otherwise backslashes and single quotes are doubled, e.g. it's becomes it''s, and
        // non-string values such as Integer are accepted too.
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Reads thirteen columns, including entryDate, which the write procedures never receive; it
     * always returns true.
     */
    private Boolean fillme(ResultSet rs) throws SQLException{
         setid(rs.getInt("id"));
                setwhsCode(rs.getString("whsCode"));
                setdocNum(rs.getString("docNum"));
                setdocType(rs.getInt("docType"));
                setitemCode(rs.getString("itemCode"));
                setorderQty(rs.getInt("orderQty"));
                setrealQty(rs.getInt("realQty"));
                setbpcustmrCode(rs.getString("bpcustmrCode"));
                setinterface_sts(rs.getString("interface_sts"));
                setentryDate(rs.getString("entryDate"));
                setbaseType(rs.getInt("baseType"));
                setbaseEntry(rs.getInt("baseEntry"));
                setbaseLine(rs.getInt("baseLine"));
                return true;
    }
    
    @Override
    public Boolean moveFirst() throws CodeException {
        // Sends 1 with the current id and loads the first returned row; an empty result leaves the
        // fields unchanged and returns false.
        squery = "CALL sp_outboundtbl_get('"+getid()+"', 1)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(outboundtblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean movePrevious() throws CodeException {
        // Same flow as moveFirst, with 2 as the second procedure argument.
        squery = "CALL sp_outboundtbl_get('"+getid()+"', 2)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(outboundtblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean moveNext() throws CodeException {
        // Same flow as moveFirst, with 3 as the second procedure argument.
        squery = "CALL sp_outboundtbl_get('"+getid()+"', 3)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(outboundtblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean moveLast() throws CodeException {
        // Same flow as moveFirst, with 4 as the second procedure argument.
        squery = "CALL sp_outboundtbl_get('"+getid()+"', 4)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()){
                if (this.fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(outboundtblext.class.getName()).log(Level.SEVERE, null, ex);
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
       // Reloads by the current id through the initdata overload matching getid's type; it also
       // runs after each successful update().
       if (initdata(getid())){
           return true;
       }
        return false;
    }

}
