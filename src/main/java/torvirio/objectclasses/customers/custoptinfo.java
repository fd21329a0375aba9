/*
 * Holds one custoptinfo row, a detail line keyed by optionalCode plus optDtlCode, and moves it
 * between the object and the database. InitData and the four Move methods each build a SELECT and
 * copy only the first returned row into the fields through fillme. They return whether a row was
 * found. Insert only raises a flag, so the next Update issues an INSERT instead of an UPDATE and
 * then clears the flag. Delete and Update run inside a DbBean transaction that is rolled back on
 * SQLException, and the status field is a per-line marker that custoptsett reads when it saves its
 * detail list.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class custoptinfo {
    
    private String optionalCode;
    private String optDtlCode;
    private Integer objType = 0;
    private String dscription;
    
    /**
     * Set by Insert and cleared by Update once the INSERT has run, so a new row needs Insert
     * before Update, and each Insert yields one INSERT.
     */
    Boolean insertSts = false;
    
    /**
     * Taken from appsettinghandler.getDb() when the object is built; every query and transaction
     * in this class goes through it.
     */
    DbBean db = appsettinghandler.getDb();
    
    /**
     * Line marker read by custoptsett.Update. A newly constructed object starts at 1 and is saved
     * as new there, while rows loaded by custoptinfocoll are set to 0 and are skipped unless a
     * caller changes the marker.
     */
    private Integer status = 1;
    
    public custoptinfo()
    {
        
    }
    
    /**
     * Doubles each backslash and then each single quote so a value can sit inside a quoted SQL
     * literal: O'Neil becomes O''Neil and a\b becomes a\\b. A null argument is returned as null.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Copies the four columns of the cursor's current row into the fields. On SQLException, any
     * fields already read keep their new values and false is returned.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;
        try {
            optionalCode = rs.getString("optionalCode");
            optDtlCode = rs.getString("optDtlCode");
            objType = rs.getInt("objType");
            dscription = rs.getString("dscription");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * When Key1 is the "" literal, the whole table is queried; otherwise Key1 filters optDtlCode,
     * and a non-empty Key2 also filters optionalCode. Key2 must not be null once Key1 is used,
     * because equalsIgnoreCase is called on it.
     */
    public Boolean InitData(String Key1, String Key2)
    {
        // This local flag shadows the status field, so the line marker is not touched here; the
        // same holds in the other methods below.
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        
        try {
                if (Key1 == "") {
                    sQuery = "Select * from custoptinfo";
                } else {
                    if (Key2.equalsIgnoreCase("")){
                        sQuery = "Select * from custoptinfo where optDtlCode='" + esc(Key1) + "'";
                    }else{
                        sQuery = "Select * from custoptinfo where optDtlCode='" + esc(Key1) + "' and optionalcode='"+esc(Key2)+"'";
                    }
                }
                rs = db.executeQuery(sQuery);
                // Only the first row is used even when several match, as happens with the
                // unfiltered query.
                if (rs.next()){	
                    if (fillme(rs)) {
                        status = true;
                    }
                }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public void Insert() {
        insertSts = true;
    }
    
    /**
     * Removes this line and its matching custoptsettdetail1 rows in one transaction, located by
     * the current optDtlCode and optionalCode, so those fields must identify the row before the
     * call.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.BeginTransaction();
            sQuery = "Delete from custoptinfo where optDtlCode='" + esc(this.optDtlCode) + "' and optionalCode='"+ esc(this.optionalCode)+"'";
            db.execute(sQuery);

            sQuery = "Delete from custoptsettdetail1 where optDtlCode='" + esc(this.optDtlCode) + "' and optionalCode='"+ esc(this.optionalCode)+"'";
            db.execute(sQuery);

            db.CommitTransaction();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }

    }
    
    /**
     * The UPDATE branch changes only dscription and objType and finds the row by both key fields,
     * so a changed key cannot be saved through it. Returns true only after the commit.
     */
    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        try {
            db.BeginTransaction();
            if (insertSts) {
                sQuery = "Insert into custoptinfo (optionalCode, dscription, optDtlCode, objType) values "+
                            "('"+esc(this.optionalCode)+"','"+esc(this.dscription)+"','"+esc(this.optDtlCode)+"','"+this.objType+"')";    
                db.execute(sQuery);
                // Cleared inside the try, so a failed INSERT leaves the flag set and the next
                // Update tries the INSERT again.
                insertSts = false;
            }else{
                sQuery = "update custoptinfo set dscription='"+esc(this.dscription)+"', objType='"+this.objType+"' "+
                            "where optDtlCode='"+esc(this.optDtlCode)+"' and optionalCode='"+esc(this.optionalCode)+"'";
                db.execute(sQuery);
            }

            db.CommitTransaction();
            status = true;

        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }

        return status;
    }
    
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptinfo order by optionalCode limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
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
     * Steps back in (optionalCode, optDtlCode) order from the values now in the fields. From (B,
     * k) it loads (B, j) if that exists, else the last line of the nearest lower code, such as (A,
     * z). At the start it returns false and leaves the fields unchanged.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptinfo where optionalCode<'" + esc(this.optionalCode) + "' or (optionalCode='" + esc(this.optionalCode) +
                        "' and optDtlCode<'" + esc(this.optDtlCode) +"') order by optionalCode desc, optDtlCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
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
     * Mirror of MovePrevious in ascending order: from (B, k) it goes to (B, m) if that exists,
     * else to the first line of the next optionalCode.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptinfo where optionalCode>'" + esc(this.optionalCode) + "' or (optionalCode='" + esc(this.optionalCode) +
                        "' and optDtlCode>'" + esc(this.optDtlCode) +"') order by optionalCode asc, optDtlCode asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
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
     * Orders by optionalCode only, so among lines sharing the highest code, which one comes back
     * is not fixed by this query.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptinfo order by optionalCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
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

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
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
    
    
        public void setstatus(Integer status) {
        this.status = status;
    }

    public int getstatus() {
        return status;
    }    
}
