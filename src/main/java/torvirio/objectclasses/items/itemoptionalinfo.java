/*
 * Holds one row of the itemoptionalinfo table, keyed by the pair optDtlCode and optionalCode, and
 * moves it between its fields and the database through the DbBean returned by appsettinghandler.
 * Reads (InitData and the Move methods) build a SELECT, take only the first row and copy its
 * columns in with fillme. Writes go through Update, which runs an INSERT if Insert was called
 * beforehand and otherwise an UPDATE keyed by the two codes. Delete removes the row and the
 * itemoptdetail1 rows with the same two codes in one transaction. None of these methods call
 * connect or close on db.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itemoptionalinfo {
    
    private String optionalCode;
    private String optDtlCode;
    private Integer objType;
    private String dscription;
    private Integer priority;
    
    /**
     * Set by Insert and cleared by Update once the INSERT has run; it is what makes Update choose
     * INSERT over UPDATE.
     */
    private Boolean insertSts = false;
    /**
     * Reset to 0 after a committed Update; no other method in this class reads or sets it.
     */
    private Integer status = 0;
    
    DbBean db;

    
    
    /**
     * objType starts at 6, so a row filled through setters and saved without fillme is stored with
     * objType 6.
     */
    public itemoptionalinfo(){
    
        objType = 6;
        
        db = appsettinghandler.getDb();
    
    }
    
    
    /**
     * Copies five columns from the row rs is already positioned on, so the caller must have called
     * next() first. getInt gives 0 for SQL NULL, so objType and priority become 0, never null. On
     * SQLException it returns false, and the fields set before the failing column keep their new
     * values.
     */
    public Boolean fillme(ResultSet rs){
        Boolean result = false;
    
        try {
            
            this.optionalCode = rs.getString("optionalCode");
            this.optDtlCode = rs.getString("optDtlCode");
            this.objType = rs.getInt("objType");
            this.dscription = rs.getString("dscription");
            this.priority = rs.getInt("priority");
            
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return result;
    }
    
    /**
     * Chooses the filter from which key is empty: InitData("", "A1") selects by optionalCode='A1',
     * InitData("D1", "") selects by optDtlCode='D1', and two non-empty keys select by both. A null
     * Key1 is not "" and falls through to Key2.equalsIgnoreCase, so a null Key2 there throws
     * NullPointerException, which is not caught. Only the first matching row is loaded.
     */
    public Boolean InitData(String Key1, String Key2){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            if ("".equals(Key1))
                sQuery = "Select * from itemoptionalinfo where optionalCode='" + esc(Key2) + "'";
            else if (Key2.equalsIgnoreCase(""))
                sQuery = "Select * from itemoptionalinfo where optDtlCode='" + esc(Key1) + "'";
            else
                sQuery = "Select * from itemoptionalinfo where optDtlCode='" + esc(Key1) + "' and optionalCode='" + esc(Key2) + "'";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme( rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    }
    
    /**
     * No SQL runs here. Update performs the INSERT later, using the values set on the fields in
     * the meantime.
     */
    public void Insert(){
       this.insertSts = true;
    
    }
    
    /**
     * Both deletes share one transaction, so either both tables lose the rows for this code pair
     * or, after a SQLException, neither does.
     */
    public void Delete(){
        String sQuery = "";
        try {
            db.BeginTransaction();
            //hapus di tabel itemoptionalinfo
            sQuery = "Delete from itemoptionalinfo where optDtlCode='" + this.optDtlCode + "' and optionalCode='" + this.optionalCode + "'";
            db.execute(sQuery);
            //hapus di tabel itemoptdetail1
            sQuery = "Delete from itemoptdetail1 where optDtlCode='" + this.optDtlCode + "' and optionalCode='" + this.optionalCode + "'";
            db.execute(sQuery);
            db.CommitTransaction();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }
    
    }

    /**
     * The INSERT writes all five columns, while the UPDATE changes only dscription, priority and
     * objType and uses the two codes as its key, so the codes of a saved row cannot be changed
     * here. It returns true only after the commit. On SQLException it rolls back and returns
     * false.
     */
    public Boolean Update(){
    
        Boolean result = false;
    
        ResultSet rs = null;
        try {
            db.BeginTransaction();
            if ( this.insertSts) {
                String sQuery = "Insert into itemoptionalinfo (optionalCode, dscription, optDtlCode, priority, objType) values ('" + esc(this.optionalCode) + "','" + esc(this.dscription) + "','" + esc(this.optDtlCode)  + "','"
                + this.priority + "','" + this.objType + "')";
                db.execute(sQuery);
                this.insertSts = false;
            }
            else {
                String sQuery = "update itemoptionalinfo set dscription='" + esc(this.dscription) + "' , priority='" + this.priority + "', objType='" + this.objType + "' where optDtlCode='" + esc(this.optDtlCode) + "' and optionalCode='" +esc(this.optionalCode) + "'";
                db.execute(sQuery);
            }

            db.CommitTransaction();
            this.status = 0;
            result = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
    
        return result;
    }

    /**
     * Backslashes are doubled and single quotes are doubled, so O'Neil\x becomes O''Neil\\x inside
     * the quoted literal. A null input returns null, and concatenating it yields 'null' in the
     * SQL.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }



/**
 * Uses the DbBean passed in rather than the field. It stamps the current date, formatted by Main,
 * and sets discount, auditDate and auditUser on the itemoptdisc row that matches both codes and
 * ip's discCode. status is set after the try block, so the method returns true even when a
 * SQLException was caught and rolled back.
 */
private Boolean updateDetail2(DbBean db, itemoptdiscount ip) {
                Boolean status = false;
                ResultSet rs = null;
                Main m = new Main();
                String auditDate = m.getMySQLDateFormate(m.getCurrentDate());

                String sQuery = "Select * from `itemoptdisc` where optDtlCode='" +this.optDtlCode + "'";

                try {
                    rs = db.executeQuery(sQuery);

                    if (rs != null) 
                    {
                        rs.next();
                        sQuery = "UPDATE `itemoptdisc` set `discount`=" + ip.getDiscount() 
                        + ", `auditDate`='" + auditDate + "',`auditUser`='" + ip.getAuditUser() + "' "
                                + "Where `optionalCode`='" + this.optionalCode+"' and "
                                + "`optDtlCode`='"+this.optDtlCode +"' and `discCode`='"+ip.getDiscCode()+ "'" ;
                        db.execute(sQuery);
                    }
                } 
                catch (SQLException ex) 
                {
                    db.RollBackTransaction();
                    ex.printStackTrace();
                }			
                status = true;
                return status;
            }



    /**
     * Loads the row with the lowest optionalCode and returns false, leaving the fields unchanged,
     * if the table is empty.
     */
    public Boolean MoveFirst(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            sQuery = "Select * from itemoptionalinfo order by optionalCode limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    
    }
    
    /**
     * Filters on optDtlCode below the current one but orders by optionalCode descending, so it
     * loads, among those rows, the one with the highest optionalCode. If none match, it returns
     * false and the fields stay as they were.
     */
    public Boolean MovePrevious(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            sQuery = "Select * from itemoptionalinfo where optDtlCode<'"+ this.optDtlCode + "' order by optionalCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    }

    /**
     * Filters on optDtlCode above the current one and orders by optionalCode ascending, so it
     * loads, among those rows, the one with the lowest optionalCode.
     */
    public Boolean MoveNext() {
        Boolean status = false;

        String sQuery = "";
        ResultSet rs = null;
        try {

            sQuery = "Select * from itemoptionalinfo where optDtlCode>'" + this.optDtlCode + "' order by optionalCode asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Same as MoveFirst, but it takes the row with the highest optionalCode.
     */
    public Boolean MoveLast(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            sQuery = "Select * from itemoptionalinfo order by optionalCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    }

    /**
     * @return the optionalCode
     */
    public String getOptionalCode() {
        return optionalCode;
    }

    /**
     * @param optionalCode the optionalCode to set
     */
    public void setOptionalCode(String optionalCode) {
        this.optionalCode = optionalCode;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @return the dscription
     */
    public String getDscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * @return the priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * @return the optDtlCode
     */
    public String getOptDtlCode() {
        return optDtlCode;
    }

    /**
     * @param optDtlCode the optDtlCode to set
     */
    public void setOptDtlCode(String optDtlCode) {
        this.optDtlCode = optDtlCode;
    }

    
}
