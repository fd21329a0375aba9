/*
 * Mirrors one business partner row of businesspartnertbl in memory and saves, removes, loads and
 * steps through it with stored procedures. It follows an insert-flag pattern: insert() arms a
 * flag, then update() calls the insert or update procedure, reloads through refresh() and clears
 * the flag. fillme copies every column of the first returned row, including the id that refresh()
 * and the move methods use as their key. importdata turns the loaded partner into a customer
 * record, using defaults and the codes of the passed discount, price, salesman, payment term and
 * warehouse objects, and then resets that customer's optional settings through updateoptionalinfo.
 */
package interfacing.objectclasses;

import classinterface.NavigatorObjectInt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.discount;
import torvirio.objectclasses.items.price;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.salesman;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class businesspartnertblext extends businesspartnertblcls implements NavigatorObjectInt {

    /**
     * True from insert() until the next successful update() or any delete(); it picks the
     * procedure update() calls.
     */
    Boolean insertsts = false;
    /**
     * Connection helper taken from appsettinghandler at construction and used by every statement
     * here, including close_interface_sts and updateoptionalinfo.
     */
    DbBean db = appsettinghandler.getDb();
    String squery = "";

    @Override
    public void insert() throws CodeException {
        insertsts = true;
    }

    @Override
    public Boolean update() throws CodeException {

        // The flag is cleared only after execute succeeds, so a failed insert is attempted again
        // on the next update().
        if (insertsts) {

            // Sends fourteen partner fields plus the current user id, each through sqlText; the
            // call is positional, so this order must match the procedure's parameter list.
            squery = "call sp_businesspartnertbl_insert( '" + sqlText(getbpCustmrCode()) + "', '" + sqlText(getbpCustmrName()) + "', '" + sqlText(getaddress()) + "', '" + sqlText(getcity()) + "', '" + sqlText(getstate()) + "', '" + sqlText(getzipCode()) + "', '" + sqlText(getcntctPrsn()) + "', '" + sqlText(getwhsCode()) + "', '" + sqlText(getphone()) + "', '" + sqlText(getfaximale()) + "', '" + sqlText(gethandPhone()) + "', '" + sqlText(getemail()) + "', '" + sqlText(getbpCustmrType()) + "', '" + sqlText(getinterface_sts()) + "', '" + sqlText(GlobalUtils.userid) + "')";
        } else {

            squery = "call sp_businesspartnertbl_update( '" + sqlText(getbpCustmrCode()) + "', '" + sqlText(getbpCustmrName()) + "', '" + sqlText(getaddress()) + "', '" + sqlText(getcity()) + "', '" + sqlText(getstate()) + "', '" + sqlText(getzipCode()) + "', '" + sqlText(getcntctPrsn()) + "', '" + sqlText(getwhsCode()) + "', '" + sqlText(getphone()) + "', '" + sqlText(getfaximale()) + "', '" + sqlText(gethandPhone()) + "', '" + sqlText(getemail()) + "', '" + sqlText(getbpCustmrType()) + "', '" + sqlText(getinterface_sts()) + "', '" + sqlText(GlobalUtils.userid) + "')";
        }

        try {

            db.execute(squery);

            // The reload result is ignored, so update() returns true even if no row is found
            // afterwards.
            refresh();

            insertsts = false;

            return true;
        } catch (SQLException ex) {

            throw new CodeException(ex.getMessage());

        }

    }

    @Override
    public Boolean delete() throws CodeException {

        // Sends the same fifteen arguments as insert and update; the fields are not cleared
        // afterwards.
        squery = "call sp_businesspartnertbl_delete( '" + sqlText(getbpCustmrCode()) + "', '" + sqlText(getbpCustmrName()) + "', '" + sqlText(getaddress()) + "', '" + sqlText(getcity()) + "', '" + sqlText(getstate()) + "', '" + sqlText(getzipCode()) + "', '" + sqlText(getcntctPrsn()) + "', '" + sqlText(getwhsCode()) + "', '" + sqlText(getphone()) + "', '" + sqlText(getfaximale()) + "', '" + sqlText(gethandPhone()) + "', '" + sqlText(getemail()) + "', '" + sqlText(getbpCustmrType()) + "', '" + sqlText(getinterface_sts()) + "', '" + sqlText(GlobalUtils.userid) + "')";

        try {

            db.execute(squery);

            // Clears a pending insert so that a later update() uses the update procedure.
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

        // The Integer is written as decimal text between quotes, so 12 gives where id='12'.
        squery = "select * from businesspartnertbl where id='" + id + "'";
                  ResultSet rs;
       
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {               
                // fillme always returns true, so only the first row is loaded.
                if (fillme(rs)) {
                    return true;
                }
            }   
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    
    public Boolean initdata(String id) throws CodeException {

        // The text key is escaped and sent with selector 0, which is the same procedure the move
        // methods call with 1 to 4.
        squery = "CALL sp_businesspartnertbl_get('" + sqlText(id) + "', 0)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }
    

    /**
     * Doubles each backslash and then each single quote so the value stays inside its quotes, so
     * A'B\C becomes A''B\\C. A null passes through and is then concatenated as the text null.
     */
    private static String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies sixteen columns, including id and entrydate, which the insert and update calls never
     * send.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        setid(rs.getInt("id"));
        setbpCustmrCode(rs.getString("bpCustmrCode"));
        setbpCustmrName(rs.getString("bpCustmrName"));
        setaddress(rs.getString("address"));
        setcity(rs.getString("city"));
        setstate(rs.getString("state"));
        setzipCode(rs.getString("zipCode"));
        setcntctPrsn(rs.getString("cntctPrsn"));
        setwhsCode(rs.getString("whsCode"));
        setphone(rs.getString("phone"));
        setfaximale(rs.getString("faximale"));
        sethandPhone(rs.getString("handPhone"));
        setemail(rs.getString("email"));
        setbpCustmrType(rs.getString("bpCustmrType"));
        setinterface_sts(rs.getString("interface_sts"));
        setentrydate(rs.getString("entrydate"));
        return true;
    }

    @Override
    public Boolean moveFirst() throws CodeException {

        // Navigation keys on the id loaded by fillme rather than on the code. If no row comes back
        // or an error is logged, the fields are left unchanged.
        squery = "CALL sp_businesspartnertbl_get('" + getid()+ "', 1)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    @Override
    public Boolean movePrevious() throws CodeException {

        squery = "CALL sp_businesspartnertbl_get('" + getid() + "', 2)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    @Override
    public Boolean moveNext() throws CodeException {

        squery = "CALL sp_businesspartnertbl_get('" + getid() + "', 3)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    @Override
    public Boolean moveLast() throws CodeException {

        squery = "CALL sp_businesspartnertbl_get('" + getid() + "', 4)";

        ResultSet rs;
        try {
            rs = db.executeQuery(squery);
            while (rs.next()) {
                
                if (fillme(rs)) {
                    return true;
                }

            }
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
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
        // The overload is picked by the static type of getid(); both overloads log SQL failures
        // and return false instead of throwing.
        if (initdata(getid())) {
            return true;
        }
        return false;
    }
    
    /**
     * Builds or updates a customer whose code equals this partner's code. It copies the code and
     * name, resets balances, limits and flags to fixed defaults, and takes the discount, price,
     * salesman, term and warehouse codes from the passed objects, none of which may be null. The
     * method returns true in every case that does not throw.
     */
    public Boolean importdata(discount d,price p,salesman s,paymentterm t,warehouse w){
        
        customer cust=new customer(false);
        
        // If a customer with the partner's code loads, nothing extra happens here; otherwise
        // cust.Insert() runs before the setters, and doUpdate() below saves either case.
        if(cust.InitData(this.getbpCustmrCode())){
            
        }else{
            cust.Insert();
        }
        
        
        // These defaults are applied to existing customers too, so every import resets the
        // balance, credit limit, notes and flags.
        cust.setBalance(0.00);
        cust.setCredLimit(0.00);
        // The customer code is the partner code, which is the ownercode that updateoptionalinfo
        // later matches.
        cust.setCustmrCode(getbpCustmrCode());
        cust.setCustmrName(getbpCustmrName());
        cust.setRegDate(GlobalUtils.getAuditDate());
        cust.setDNotesBal(0.0);
        cust.setOrdersBal(0.0);
        cust.setClctrCode("");
        cust.setDiscCode(d.getDiscCode());
        cust.setNotes("auto");
        cust.setPriceCode(p.getPriceCode());
        cust.setSlPrsnCode(s.getSlPrsnCode());
        cust.setTermCode(t.getTermCode());
        cust.setWhsCode(w.getWhsCode());
        cust.setCustmrcodeprn(getbpCustmrCode());
        cust.setIncTax("Y");
        cust.setLocked("N");
        cust.setTaxInSameMonth("Y");
        cust.setSalessts("Y");
        
        cust.doUpdate();
        
        // Optional settings are reset only when the saved customer can be loaded back by its code.
        if(cust.InitData(cust.getCustmrCode())){
               
            updateoptionalinfo();   
        }
        return true;
        
    }
    
    /**
     * Writes interface_sts=2 for the current id into businesspartnertbl of the staging database
     * named by appsettinghandler; the id is written without quotes, and any SQLException reaches
     * the caller.
     */
    void close_interface_sts() throws SQLException{
        db.execute("update "+appsettinghandler.getstaging_db()+".businesspartnertbl set interface_sts=2 where id="+getid());         
    }
    
        /**
         * For each option code in custoptsett, subquery a picks the optDtlCode from custoptinfo
         * that sorts first (ORDER BY with LIMIT 0,1), so detail codes B and A give A. X joins
         * these to this owner's custoptsettdetail1 rows, and the multi-table UPDATE writes each
         * one back; an option with no custoptinfo row receives NULL from the scalar subquery.
         * Errors are logged, not thrown, so importdata is not interrupted.
         */
        private void updateoptionalinfo() {

        // sets each optional setting of this customer to the first detail code of its option
        squery = "UPDATE custoptsettdetail1 , "
                + "(SELECT ownercode,o1.optionalcode,a.optdtlcode FROM custoptsettdetail1 o1 "
                + "INNER JOIN (SELECT optionalcode, (SELECT optDtlCode FROM custoptinfo WHERE optionalCode=o1.optionalCode ORDER BY optDtlCode LIMIT 0,1) AS optDtlCode FROM custoptsett o1) AS a "
                + "ON o1.optionalCode=a.optionalcode "
                + "where ownercode='"+sqlText(getbpCustmrCode())+"' ORDER BY ownercode,optionalcode "
                + ") X "
                + "SET custoptsettdetail1.optdtlcode=X.optdtlcode "
                + "WHERE custoptsettdetail1.ownerCode='"+sqlText(getbpCustmrCode())+"' and custoptsettdetail1.ownerCode=X.ownercode AND custoptsettdetail1.optionalCode=X.optionalcode";

        try {
            db.execute(squery);
        } catch (SQLException ex) {
            Logger.getLogger(businesspartnertblext.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
     
}
