/*
 * Wraps one product row with database access. insert arms a flag; update then calls the insert or
 * update stored procedure and reloads the row, and delete calls the delete procedure. The initdata
 * and move methods load a row by id or by navigation mode. importdata copies the row into an item
 * master record and its option details. Each procedure call is built as text, with esc applied to
 * the string values.
 */
package interfacing.objectclasses;

import classinterface.NavigatorObjectInt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.item;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class producttblext extends producttblcls implements NavigatorObjectInt {
    /**
     * True between insert and a successful update; chooses sp_producttbl_insert over
     * sp_producttbl_update.
     */
    Boolean insertsts=false;
    DbBean db;
    String squery="";
    public producttblext(){
        db= appsettinghandler.getDb();
    }

    @Override
    public void insert() throws CodeException {
        insertsts=true;
    }

    @Override
    public Boolean update() throws CodeException {
        // Both calls send the same sixteen values in the same order, ending with
        // GlobalUtils.userid; innerQty and palletQty are quoted without esc, so a null quantity is
        // sent as 'null'.
        if(insertsts){
            squery="call sp_producttbl_insert( '"+ esc(getitemCode()) +"', '"+ esc(getitemName()) +"', '"+ getinnerQty() +"', '"+ getpalletQty() +"', '"+ esc(getgroup1()) +"', '"+ esc(getgroup2()) +"', '"+ esc(getgroup3()) +"', '"+ esc(getgroup4()) +"', '"+ esc(getgroup5()) +"', '"+ esc(getgroup6()) +"', '"+ esc(getgroup7()) +"', '"+ esc(getputWmsSts()) +"', '"+ esc(getputHisSts()) +"', '"+ esc(getputWmsDate()) +"', '"+ esc(getputHisDate()) +"', '"+ esc(GlobalUtils.userid) +"')";
        }else{
            squery="call sp_producttbl_update( '"+ esc(getitemCode()) +"', '"+ esc(getitemName()) +"', '"+ getinnerQty() +"', '"+ getpalletQty() +"', '"+ esc(getgroup1()) +"', '"+ esc(getgroup2()) +"', '"+ esc(getgroup3()) +"', '"+ esc(getgroup4()) +"', '"+ esc(getgroup5()) +"', '"+ esc(getgroup6()) +"', '"+ esc(getgroup7()) +"', '"+ esc(getputWmsSts()) +"', '"+ esc(getputHisSts()) +"', '"+ esc(getputWmsDate()) +"', '"+ esc(getputHisDate()) +"', '"+ esc(GlobalUtils.userid) +"')";
        }
        try {
            db.execute(squery);
            // Reloads the row by id after the call and ignores the result; insertsts is cleared
            // only when execute did not throw, so a failed insert can be retried as an insert.
            refresh();
            insertsts=false;
            return true;
        } catch (SQLException ex) {
            // Database errors reach the caller as a CodeException that carries only the message.
            throw new CodeException(ex.getMessage());
        }
    }

    @Override
    public Boolean delete() throws CodeException {
        // Sends every field, not just the code, in the same argument order as update.
        squery="call sp_producttbl_delete( '"+ esc(getitemCode()) +"', '"+ esc(getitemName()) +"', '"+ getinnerQty() +"', '"+ getpalletQty() +"', '"+ esc(getgroup1()) +"', '"+ esc(getgroup2()) +"', '"+ esc(getgroup3()) +"', '"+ esc(getgroup4()) +"', '"+ esc(getgroup5()) +"', '"+ esc(getgroup6()) +"', '"+ esc(getgroup7()) +"', '"+ esc(getputWmsSts()) +"', '"+ esc(getputHisSts()) +"', '"+ esc(getputWmsDate()) +"', '"+ esc(getputHisDate()) +"', '"+ esc(GlobalUtils.userid) +"')";
        try {
            db.execute(squery);
            insertsts=false;
            return true;
        } catch (SQLException ex) {
            throw new CodeException(ex.getMessage());
        }
    }

    @Override
    public Boolean initdata()throws CodeException {
        // Only the Integer and String overloads load data.
        throw new UnsupportedOperationException("Not supported yet.");
    }

 
    /**
     * Reads producttbl in the current database, not the staging one; the first row found fills
     * this object and gives true, while no row or an SQL error gives false.
     */
    public Boolean initdata(Integer id) throws CodeException {
        squery="select * from producttbl where id='"+id+"'";
        try {
            ResultSet rs=db.executeQuery(squery);
            while (rs.next()){
                if(fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
       }
        return false;
    }
    public Boolean initdata(String id) throws CodeException {
        // Mode 0 of sp_producttbl_get looks up the given id; the move methods use modes 1 to 4
        // with the current id as the starting point.
        squery="CALL sp_producttbl_get('"+id+"', 0)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
     /**
      * Copies every column of the row into this object, including entrydate, which update and
      * delete never send; always returns true.
      */
     private Boolean fillme(ResultSet rs) throws SQLException{       
         setid(rs.getInt("id")); 
         setitemCode(rs.getString("itemCode")); 
         setitemName(rs.getString("itemName")); 
         setinnerQty(rs.getDouble("innerQty")); 
         setpalletQty(rs.getDouble("palletQty")); 
         setgroup1(rs.getString("group1")); 
         setgroup2(rs.getString("group2")); 
         setgroup3(rs.getString("group3")); 
         setgroup4(rs.getString("group4")); 
         setgroup5(rs.getString("group5")); 
         setgroup6(rs.getString("group6")); 
         setgroup7(rs.getString("group7")); 
         setputWmsSts(rs.getString("putWmsSts")); 
         setputHisSts(rs.getString("putHisSts")); 
         setentrydate(rs.getString("entrydate")); 
         setputWmsDate(rs.getString("putWmsDate")); 
         setputHisDate(rs.getString("putHisDate")); 
        return true;
    }

    @Override
    public Boolean moveFirst() throws CodeException {
        // moveFirst uses mode 1, movePrevious 2, moveNext 3 and moveLast 4, each passing the
        // current id. On success this object holds the new row; with no row it keeps its old
        // values and returns false.
        squery = "CALL sp_producttbl_get('" + getid() + "', 1)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean movePrevious() throws CodeException {
        squery = "CALL sp_producttbl_get('" + getid() + "', 2)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean moveNext() throws CodeException {
        squery = "CALL sp_producttbl_get('" + getid() + "', 3)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    @Override
    public Boolean moveLast() throws CodeException {
        squery = "CALL sp_producttbl_get('" + getid() + "', 4)";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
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

    /**
     * True only when the row for the current id is found again.
     */
    @Override
    public Boolean refresh() throws CodeException {
        if( initdata(getid())){
            return true;
        }
        return false;
    }
    /**
     * Loads the item with this code or starts a new one, then overwrites the description and unit
     * two from this row and resets sizes and weights to zero and dates to the audit date. It saves
     * the item and updates the option details. Returns true whatever doUpdate yields, so the
     * caller always goes on to close the staging row.
     */
    public Boolean importdata(){
        item itm=new item(false);
        if(!itm.InitData(getitemCode())) itm.Insert();
        itm.setItemCode(this.getitemCode());
        itm.setDscription(getitemName());
        itm.setCodeBars("");
        itm.setHeight(0.00);
        itm.setHeight1(0.00);
        itm.setLength(0.00);
        itm.setLength1(0.00);
        itm.setMnfctrCode("");
        // Units one and three are fixed at 1.00 and unit two takes innerQty, so an innerQty of 12
        // gives 1, 12, 1.
        itm.setUom1(1.00);
        itm.setUom2(getinnerQty());
        itm.setUom3(1.00);
        itm.setWeight1(0.00);
        itm.setWeight2(0.00);
        itm.setWidth(0.00);
        itm.setWidth1(0.00);
        itm.setlstPurDate(GlobalUtils.getAuditDate());
        itm.setlstSalDate(GlobalUtils.getAuditDate());
        itm.setregDate(GlobalUtils.getAuditDate());
        itm.setLocked("N");
        itm.setPurchItem("Y");
        itm.setSalesItem("Y");
        itm.setReturnItem("Y");
        itm.doUpdate();
        updateitemoptdetail(itm);
        return true;
    }
    /**
     * Doubles backslashes before doubling single quotes, so a\'b becomes a\\''b; a null value
     * becomes the text null through String.valueOf.
     */
    private static String esc(Object v){
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }
    /**
     * Marks this row as done in the staging producttbl by id; errors are thrown to the caller.
     */
    void close_interface_sts() throws SQLException{
        db.execute("update " + appsettinghandler.getstaging_db() + ".producttbl set interface_sts=2 where id="+this.getid()+"");
    }
    /**
     * Each of the seven statements sets one group code on the option row that has the matching
     * optional code for this item; an error stops the remaining statements and is only logged.
     */
    private void updateitemoptdetail(item itm){
        try {
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup1())+"' where optionalcode='01' and ownercode='"+esc(getitemCode())+"'");
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup2())+"' where optionalcode='02' and ownercode='"+esc(getitemCode())+"'");
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup3())+"' where optionalcode='03' and ownercode='"+esc(getitemCode())+"'");
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup4())+"' where optionalcode='04' and ownercode='"+esc(getitemCode())+"'");
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup5())+"' where optionalcode='05' and ownercode='"+esc(getitemCode())+"'");
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup6())+"' where optionalcode='06' and ownercode='"+esc(getitemCode())+"'");
            db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.getgroup7())+"' where optionalcode='07' and ownercode='"+esc(getitemCode())+"'");
        } catch (SQLException ex) {
            Logger.getLogger(producttblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
}
