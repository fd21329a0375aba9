/*
 * Represents one header row of itemoptsett (optionalCode, dscription) together with its
 * itemoptionalinfo rows, which are held in detail1. Each read connects db, fills the header from
 * the first matching row and then loads detail1 for that optionalCode through the collection's own
 * connection. Update saves the header and its details in a single transaction. After Insert it
 * inserts the header, seeds itemoptdetail1 and inserts every detail. Otherwise it updates the
 * description and applies a per-row action read from each detail's optionalCode field. Delete
 * removes the header and its rows in itemoptdetail1 and itemoptionalinfo together.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class itemoptionalsett {
    
    private String optionalCode;
    private String dscription;
    
    /**
     * Set by Insert, but Update chooses between insert and update through status, not this flag.
     */
    private Boolean insertSts = false;
    /**
     * Stays null until InitData, a Move method or Insert assigns it. Update loops over it, so
     * calling Update before any of those throws NullPointerException.
     */
    private itemoptionalinfocol detail1;

    /**
     * A value of 1 means the header still has to be inserted, and 0 means it is saved. Insert sets
     * 1, a successful Update sets 0, and a failed detail insert puts it back to 1.
     */
    Integer status = 0;
    
    DbBean db;
    
    public itemoptionalsett(){
    
    db = new DbBean();
    }
    
    
    public Boolean fillme(ResultSet rs){
        Boolean result = false;
    
        try {
            this.optionalCode = rs.getString("optionalCode");
            this.dscription = rs.getString("dscription");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return result;
    }
    
    /**
     * An empty key loads the first header in optionalCode order, and any other key loads the exact
     * match. It returns true only if a header was found and the detail load succeeded. A header
     * with no detail rows still counts as success, because the collection's InitData returns true
     * for zero rows.
     */
    public Boolean InitData(String Key1){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            db.connect();
            try {
                
                if ("".equals(Key1))
                    sQuery = "Select * from itemoptsett order by optionalCode";
                else 
                    sQuery = "Select * from itemoptsett where optionalCode='" + sqlText(Key1) + "' order by optionalCode";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme( rs)) {
                        
                        setDetail1(new itemoptionalinfocol());
                        if (getDetail1().InitData("", optionalCode)){
                            status = true;
                        }
                            
                        
                        
                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    }
    
    /**
     * Leaves optionalCode and dscription as they are, so the caller sets them before Update.
     */
    public void Insert(){
        setDetail1(new itemoptionalinfocol());
        status = 1;
        insertSts = true;
    }
    
    /**
     * Deletes the header, then the itemoptdetail1 rows, then the itemoptionalinfo rows for this
     * optionalCode, all in one transaction. db.close is reached only when the commit succeeds.
     */
    public void Delete(){
        String sQuery = "";

        try {
            db.connect();
            db.BeginTransaction();
            sQuery = "Delete from itemoptsett where optionalCode='" + sqlText(this.optionalCode) + "'";
            db.execute(sQuery);
            sQuery = "Delete from  itemoptdetail1 where optionalCode='" + sqlText(this.optionalCode) + "'";
            db.execute(sQuery);
            sQuery = "Delete from itemoptionalinfo where optionalCode='" + sqlText(this.optionalCode) + "'";
            db.execute(sQuery);
            db.CommitTransaction();
            db.close();


        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }
    
    }

    /**
     * Returns true only when everything is committed. On SQLException it rolls back the header
     * change and all detail changes together and returns false.
     */
    public Boolean Update(){
        Boolean result = false;
        Integer i=0;
        Integer dtlsts = 0;
        ResultSet rs = null;
        String sQuery = "";

        try {
            db.connect();
            if (status.equals(1)) {
                db.BeginTransaction();
                sQuery = "Insert into itemoptsett (optionalCode, dscription) values ('" + sqlText(this.optionalCode) + "','" + sqlText(this.dscription) + "')";
                db.execute(sQuery);
                    // Adds one itemoptdetail1 row for each distinct ownerCode already in that
                    // table, tagged with the new code. If the existing rows hold owner codes O1
                    // and O2, it adds (new code, O1) and (new code, O2).
                    sQuery = "Insert into itemoptdetail1 (optionalCode, ownerCode) select distinct '" + sqlText(this.optionalCode) + "' as optionalCode, ownerCode from itemoptdetail1";
                    db.execute(sQuery);
                    status = 0;
                    result = true;

                //simpan records di detail1
                for (i = 0; i <= detail1.size() - 1; i++) {
                    if (insertDetail1(db, detail1.get(i))) {
                        result = true;
                    } else {
                        result = false;
                        status = 1;
                        throw new SQLException("Detail row could not be saved");
                    }
                }
                
                db.CommitTransaction();
                db.close();

            } else {
                db.BeginTransaction();

                rs = db.executeQuery("select * from itemoptsett where optionalCode='" + sqlText(this.optionalCode) + "'");
                if (rs != null) {
                    rs.next();
                    // In this branch only dscription changes on the header, and the WHERE clause
                    // keeps its code fixed.
                    sQuery = "update itemoptsett set dscription='" + sqlText(this.dscription) + "' where optionalCode='" + sqlText(this.optionalCode) + "'";
                    db.execute(sQuery);

                    for (i = 0; i <= detail1.size() - 1; i++) 
                    {
                        //Fill Action Status from added,updated and deleted rows
                        dtlsts = Integer.parseInt(detail1.get(i).getOptionalCode());
                        System.out.println("isi dtlsts add:" + dtlsts + " arr:" + i);

                        switch (dtlsts)
                        {
                            case 1:
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                } else {
                                    result = false;
                                    throw new SQLException("Detail row could not be saved");
                                }
                                break;
                            case 2:
                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                } else {
                                    result = false;
                                    throw new SQLException("Detail row could not be saved");
                                }
                                break;
                            case 3:
                                if (deleteDetail1(db, detail1.get(i))) {
                                    result = true;
                                } else {
                                    result = false;
                                    throw new SQLException("Detail row could not be deleted");
                                }
                                break;
                        }
                    }
                }
                
                db.CommitTransaction();
                db.close();
                // Reset only after the commit, so a failed update leaves status as it was.
                status = 0;
                result = true;

            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }
    
        return result;
    }
    
    /**
     * Inserts the row under the header's optionalCode, not the element's, because in Update that
     * field may hold an action number. objType and priority go through sqlText and are written as
     * text, for example '6'. It returns false only on SQLException.
     */
    private Boolean insertDetail1(DbBean db, itemoptionalinfo optinfo){
        Boolean status = false;
        ResultSet rs = null;
    
        try {
            
            rs = db.executeQuery("select optionalCode from itemoptionalinfo where optionalCode='" + sqlText(this.optionalCode) + "'");
            if (rs != null) {
                rs.next();
                
                String sQuery = "insert into itemoptionalinfo (optionalCode, optDtlCode, objType, dscription, priority) values('" + sqlText(this.optionalCode) + "', '" + sqlText(optinfo.getOptDtlCode()) + "', '" + sqlText(optinfo.getObjType()) + "', '" + sqlText(optinfo.getDscription()) + "', '" + sqlText(optinfo.getPriority()) + "')";
                db.execute(sQuery);
                
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
        
        status = true;
        return status;
    }
    
    /**
     * Changes only dscription and priority on the row matching the header code and the element's
     * optDtlCode, so objType keeps its stored value.
     */
    private Boolean updateDetail1(DbBean db, itemoptionalinfo optinfo) {
        Boolean status = false;
        ResultSet rs = null;
    
        try {
            String sQuery = "Select * from itemoptionalinfo where optionalCode='" + sqlText(this.optionalCode) + "'";
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                sQuery = "update itemoptionalinfo set dscription='" + sqlText(optinfo.getDscription()) + "', priority='" + optinfo.getPriority() + "' where optionalCode='" + sqlText(this.optionalCode) + "' and optDtlCode='" + sqlText(optinfo.getOptDtlCode()) + "'";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    
        status = true;
        return status;
    }
    
    /**
     * Removes the itemoptdetail1 rows first and then the itemoptionalinfo row, both keyed by the
     * header's code and the element's optDtlCode. Both statements run inside the transaction
     * Update opened.
     */
    private Boolean deleteDetail1(DbBean db, itemoptionalinfo optinfo){
        Boolean status = false;
        
        ResultSet rs = null;
        String sQuery = "select optionalCode, optDtlCode from itemoptionalinfo where optionalCode='" + sqlText(this.optionalCode) + "' and optDtlCode='" + sqlText(optinfo.getOptDtlCode()) + "'";
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                sQuery = "delete from itemoptdetail1 where optionalCode='" + sqlText(this.optionalCode) + "' and optDtlCode='" + sqlText(optinfo.getOptDtlCode()) + "'";
                db.execute(sQuery);
                
                sQuery = "delete from itemoptionalinfo where optionalCode='" + sqlText(this.optionalCode) + "' and optDtlCode='" + sqlText(optinfo.getOptDtlCode()) + "'";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    
        status = true;
        return status;
    }
    
    /**
     * Accepts any object by calling toString, so Integer 6 becomes "6". Backslashes and single
     * quotes are doubled, and null stays null.
     */
    private static String sqlText(Object value) {
        if (value == null)
            return null;
        return value.toString().replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Loads the header with the lowest optionalCode and rebuilds detail1 for it. If the table is
     * empty, it returns false and keeps the current header and detail1.
     */
    public Boolean MoveFirst(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            db.connect();
            try {
                
                sQuery = "Select * from itemoptsett order by optionalCode limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme( rs)) {
                        setDetail1(new itemoptionalinfocol());
                        if (getDetail1().InitData("", optionalCode)){
                            status = true;
                        }



                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    
    }
    
    /**
     * Needs the current optionalCode. It loads the nearest header below that code in sort order
     * and replaces detail1 only when such a header exists.
     */
    public Boolean MovePrevious(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            db.connect();
            try {
                
                sQuery = "Select * from itemoptsett where optionalCode<'" + sqlText(this.optionalCode) + "' order by optionalCode desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme( rs)) {
                        setDetail1(new itemoptionalinfocol());
                        if (getDetail1().InitData("", optionalCode)){
                            status = true;
                        }



                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    
    
    }
    
    /**
     * Loads the nearest header above the current optionalCode and reloads detail1 for it. It
     * returns false at the end of the table.
     */
    public Boolean MoveNext(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            db.connect();
            try {
                
                sQuery = "Select * from itemoptsett where optionalCode>'" + sqlText(this.optionalCode) + "' order by optionalCode asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme( rs)) {
                        setDetail1(new itemoptionalinfocol());
                        if (getDetail1().InitData("", optionalCode)){
                            status = true;
                        }



                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    
    }
    
    /**
     * Same as MoveFirst, but it takes the header with the highest optionalCode.
     */
    public Boolean MoveLast(){
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            db.connect();
            try {
                
                sQuery = "Select * from itemoptsett order by optionalCode desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    if (fillme( rs)) {
                        setDetail1(new itemoptionalinfocol());
                        if (getDetail1().InitData("", optionalCode)){
                            status = true;
                        }



                    }
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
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
     * @return the detail1
     */
    public itemoptionalinfocol getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(itemoptionalinfocol detail1) {
        this.detail1 = detail1;
    }

    
}
