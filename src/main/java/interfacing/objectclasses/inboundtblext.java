/*
 * Active-record wrapper over one inbound staging row that reads it with a plain select or the
 * sp_inboundtbl_get procedure and writes it through procedures in staging_db. insert only sets a
 * flag, so the next update calls the insert procedure, and every other update calls the update
 * procedure; the flag is cleared after a successful write. Navigation passes the current id and a
 * mode number to sp_inboundtbl_get and refills this object from the first row returned. Values are
 * concatenated into SQL text with strings passed through esc; read failures are logged and return
 * false, while write failures are rethrown as CodeException.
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

public class inboundtblext extends inboundtblcls implements NavigatorObjectInt{

   /**
    * Chooses between the insert and update procedures in update; reset to false after a successful
    * update or delete.
    */
   Boolean insertsts=false;
   DbBean db = appsettinghandler.getDb();
   String squery="";
    public inboundtblext() {
    }

    @Override
    public void insert() throws CodeException {
        insertsts=true;
    }

    @Override
    public Boolean update() throws CodeException {
         if(insertsts){
               // The insert call omits the base fields and the user id; numbers are quoted but not
               // escaped, and a null field is sent as the text 'null'.
               squery= "call staging_db.sp_inboundtbl_insert( '"+esc(this.getwhsCode())+"', '"+esc(this.getdocNum())+"', '"+this.getdocType()+"', '"+esc(this.getitemCode())+"', '"+this.getorderQty()+"', '"+this.getrealQty()+"', '"+esc(this.getbpcustmrCode())+"', '"+esc(this.getinterface_sts())+"' )"; }
          else{
              // The update call sends every field plus GlobalUtils.userid, each as a quoted
              // literal.
              squery= "call staging_db.sp_inboundtbl_update( '"+esc(this.getwhsCode())+"', '"+esc(this.getdocNum())+"', '"+this.getdocType()+"', '"+esc(this.getitemCode())+"', '"+this.getorderQty()+"', '"+this.getrealQty()+"', '"+esc(this.getbpcustmrCode())+"', '"+esc(this.getinterface_sts())+"', '"+this.getbaseType()+"', '"+this.getbaseEntry()+"', '"+this.getbaseLine()+"', '"+esc(GlobalUtils.userid)+"')";
          }
         try {
             // The flag is cleared only after execute succeeds, so a failed insert leaves it set
             // and a retry calls the insert procedure again.
             db.execute(squery);insertsts=false;
             return true;
         } catch (SQLException ex) {throw new CodeException(ex.getMessage());}
    }

    @Override
    public Boolean delete() throws CodeException {
          // Sends the same argument list as the update call, including the current user id.
          squery= "call staging_db.sp_inboundtbl_delete( '"+esc(this.getwhsCode())+"', '"+esc(this.getdocNum())+"', '"+this.getdocType()+"', '"+esc(this.getitemCode())+"', '"+this.getorderQty()+"', '"+this.getrealQty()+"', '"+esc(this.getbpcustmrCode())+"', '"+esc(this.getinterface_sts())+"', '"+this.getbaseType()+"', '"+this.getbaseEntry()+"', '"+this.getbaseLine()+"', '"+esc(GlobalUtils.userid)+"')";
           try {
               db.execute(squery);insertsts=false;
               return true;
           } catch (SQLException ex) {throw new CodeException(ex.getMessage());}
    }

    @Override
    public Boolean initdata() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
       public Boolean initdata(Integer id ) throws CodeException{
          // Uses the unqualified table name, so it reads inboundtbl from the connection's default
          // schema, unlike the staging_db calls elsewhere.
          squery= "select * from inboundtbl where id='"+id+"'";
           
           try {
               ResultSet rs =db.executeQuery(squery);
               while(rs.next()){
                   // fillme always returns true, so the first row loads and true is returned; with
                   // no row the fields stay as they were and false is returned.
                   if(fillme(rs)){return true;}
               }
           } catch (SQLException ex) {Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);}
           return false;
      } 
       public Boolean initdata(String id ) throws CodeException{
           // Mode 0 looks the row up by the given id string.
           squery = "CALL sp_inboundtbl_get('"+esc(id)+"', 0)";
           try {
               ResultSet rs =db.executeQuery(squery);
               while(rs.next()){
                   if(fillme(rs)){return true;}
               }
           } catch (SQLException ex) {Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);}
           return false;
      }  
        private String esc(Object v){
            // Doubles backslashes and then single quotes, so a'b\c becomes a''b\\c; String.valueOf
            // turns null into the text null.
            return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
        }
        private Boolean fillme(ResultSet rs) throws SQLException{
            // getInt yields 0 for SQL NULL, so the numeric fields are never null after a load.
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
                   // Navigation sends the current id with mode 1; previous, next and last send 2,
                   // 3 and 4, and the object is refilled only if a row comes back.
                   squery = "CALL sp_inboundtbl_get('"+this.getid()+"', 1)";
                   try {
                        ResultSet rs = db.executeQuery(squery);
                        while(rs.next()){
                            if(fillme(rs)){return true;}
                        }
                    } catch (SQLException ex) {Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);}
                    return false;
    }

    @Override
    public Boolean movePrevious() throws CodeException {
            squery = "CALL sp_inboundtbl_get('"+getid()+"', 2)";try {ResultSet rs =db.executeQuery(squery);
            while(rs.next()){if(fillme(rs)){return true;}}
            } catch (SQLException ex) {Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);}
            return false;
     }

    @Override
    public Boolean moveNext() throws CodeException {
            squery = "CALL sp_inboundtbl_get('"+this.getid()+"', 3)";
            try {ResultSet rs =db.executeQuery(squery);
            while(rs.next()){if(fillme(rs)){return true;}}
            } catch (SQLException ex) {Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);}
            return false;
    }

    @Override
    public Boolean moveLast() throws CodeException {
          squery = "CALL sp_inboundtbl_get('"+getid()+"', 4)";
          try {ResultSet rs =db.executeQuery(squery);
                     while(rs.next()){if(fillme(rs)){return true;}}
            } catch (SQLException ex) {Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);}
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
     // Reloads through the Integer overload, a plain select by id, and returns false if that row
     // no longer exists.
     if(initdata(this.getid())){return true;}
     return false;
    }

    /**
     * Sets the status on every staging row with this docType and docNum; the value goes into the
     * SQL unquoted, so it must be a valid SQL literal, and errors are only logged.
     */
    void setinterface_sts_all(String interface_sts) {
       try {
           db.execute("update staging_db.inboundtbl set interface_sts="+interface_sts+" where doctype="+this.getdocType()+" and docNum='"+esc(this.getdocNum())+"'");
       } catch (SQLException ex) {
           Logger.getLogger(inboundtblext.class.getName()).log(Level.SEVERE, null, ex);
       }
    }
    
   
}
