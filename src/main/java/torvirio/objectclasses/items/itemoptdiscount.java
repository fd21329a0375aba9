/*
 * Represents a single itemoptdisc row, keyed by optional code, detail code and discount code, that
 * loads, saves, deletes and steps through the table on its own DbBean. Each database method
 * connects and closes that bean itself, and Delete and Update wrap their statement in a
 * transaction. fillme copies the current result row into the fields and is used by every load and
 * navigation method. Insert only marks the object as new, so the next Update writes an INSERT and
 * later ones an UPDATE.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class itemoptdiscount {

    private String optionalCode;
    private String optDtlCode;
    private Integer objType;
    private String discCode;
    private Double discount;
    private String auditDate;
    private String auditUser;
    /**
     * Private connection object per instance, not the one appsettinghandler shares.
     */
    DbBean db = new DbBean();
    Boolean insertSts = false;
    Main m = new Main();
    Integer status = 0;
    private List<itemoptdiscount> idisc=new ArrayList<itemoptdiscount>();

    /**
     * Overwrites every field from the row rs currently points at; if a column read fails it
     * returns false, and the fields assigned before the failure keep their new values.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {


            optionalCode = rs.getString("optionalCode");
            optDtlCode = rs.getString("optDtlCode");
            objType = rs.getInt("objType");
            discCode = rs.getString("discCode");
            discount = rs.getDouble("discount");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public Boolean InitData(String Key1, String Key2,String Key3) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();

            try {

                sQuery = "Select * from itemoptdisc where discCode='" + esc(Key1) + "' and optionalCode='"+esc(Key2)+"' and optDtlCode='"+esc(Key3)+"'";

                rs = db.executeQuery(sQuery);
                // The first matching row is loaded into this object. Each further row overwrites
                // the fields again and adds this same instance to idisc, so the object ends with
                // the last row's values and idisc holds repeated references to it. Status is true
                // only when at least one row was found and read.
                if (rs.next()) 
                {
                    if (fillme(rs)) 
                    {
                        while (rs.next()) 
                        {
                            fillme(rs);
                            idisc.add(this);
                            
                        }
                        status = true;
                    }
                }

            } catch (SQLException ex) {
                ex.printStackTrace();
            }

            // Reached even after a query failure, since the inner catch handles the SQLException.
            db.close();

        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Writes nothing; the flag makes the next Update issue an INSERT instead of an UPDATE.
     */
    public void Insert() {
        insertSts = true;
    }

    public void Delete() {
        String sQuery = "";

        try {
            db.connect();
            db.BeginTransaction();
            // Keys only on optionalCode and discCode, so every row of that pair is deleted
            // whatever its optDtlCode.
            sQuery = "Delete from itemoptdisc where optionalCode='" + esc(optionalCode) + "' and discCode='" + esc(discCode) + "'";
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

    public Boolean Update() {
        Boolean result = false;
        String sQuery = "";


        try {
            db.connect();
            db.BeginTransaction();
            // The audit date is refreshed on the object in both branches, but only the INSERT
            // writes it to the table.
            auditDate = m.getCurrentDate();
            if (insertSts) {
                sQuery = "Insert into itemoptdisc (optionalCode,optDtlCode,objType,discCode,discount,auditDate,auditUser) values ('" + esc(optionalCode) + "','" + esc(optDtlCode) + "','"+objType+"','" + esc(discCode) + "','" + discount + "','" + auditDate + "','" + auditUser + "')";

                db.execute(sQuery);

            // Cleared only after the INSERT ran; if execute throws, the flag stays set and the
            // next Update tries the insert again.
            insertSts=false;
            } else {
                // Matches on all three key columns, so a row with the same optional and discount
                // code but another optDtlCode is left alone.
                sQuery = "update itemoptdisc set discount='" + discount + "' , objType='" + objType + "' where optDtlCode='" + esc(optDtlCode) + "' and optionalCode='" + esc(optionalCode) + "' and discCode='" + esc(discCode) + "'";

                db.execute(sQuery);
            }
            db.CommitTransaction();
            db.close();
            status = 0;
            result = true;
        } catch (ClassNotFoundException ex) {
            // A ClassNotFoundException is not rolled back; result stays false in both catch paths.
            ex.printStackTrace();

        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Works on a connection the caller passes in and never connects, commits or closes it. The row
     * read by the first query is not used. The UPDATE takes optionalCode and optDtlCode from this
     * object, and discount, audit user and discount code from ip, with the current date in MySQL
     * format. Returns true even when a SQLException was caught and the connection rolled back.
     */
    private Boolean updateDetail2(DbBean db, itemoptdiscount ip) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery;
        Main m = new Main();
        String auditDate = m.getMySQLDateFormate(m.getCurrentDate());

        sQuery = "Select * from `itemoptdisc` where optDtlCode='" + optDtlCode + "'";
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {

                rs.next();

                sQuery = "UPDATE `itemoptdisc` set `discount`=" + ip.getDiscount() + ", "
                        + "`auditDate`='" + auditDate + "',"
                        + "`auditUser`='" + ip.getAuditUser() + "', "
                        + "Where `optionalCode`='" + optionalCode + "' and `optDtlCode`='" + optDtlCode + "' "
                        + "and `discCode`='" + ip.getDiscCode() + "'";

                db.execute(sQuery);
            }

        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();

            try {

                // Rows are ordered by optionalCode alone and limit 0,1 keeps only the first, so
                // the database decides which of several rows sharing the smallest code is loaded.
                sQuery = "Select * from itemoptdisc order by optionalCode limit 0,1";

                rs = db.executeQuery(sQuery);
                if (rs.next()) 
                {
                    if (fillme(rs)) 
                    {
                        status = true;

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

    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();

            try {

                // Steps to the nearest strictly smaller optionalCode, skipping rows that share the
                // current code. With codes A, B, B, C, the move from C lands on one B row and the
                // next move from B goes to A. With no smaller code, status stays false and the
                // fields keep their values.
                sQuery = "Select * from itemoptdisc where optionalCode<'" + esc(optionalCode) + "' order by optionalCode desc limit 0,1";

                rs = db.executeQuery(sQuery);
                if (rs.next()) 
                {
                    if (fillme(rs)) 
                    {
                        status = true;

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

    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();

            try {

                // The mirror of MovePrevious: it moves to the nearest strictly larger optionalCode
                // and returns false at the end of the table without changing the fields.
                sQuery = "Select * from itemoptdisc where optionalCode>'" + esc(optionalCode) + "' order by optionalCode asc limit 0,1";

                rs = db.executeQuery(sQuery);
                if (rs.next()) 
                {
                    if (fillme(rs)) 
                    {
                        status = true;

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

    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            db.connect();

            try {

                // Descending order puts the largest optionalCode first.
                sQuery = "Select * from itemoptdisc order by optionalCode desc limit 0,1";

                rs = db.executeQuery(sQuery);
                if (rs.next()) 
                {
                    if (fillme(rs)) 
                    {
                        status = true;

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

    public String getOptionalCode() {
        return optionalCode;
    }

    public void setOptionalCode(String optionalCode) {
        this.optionalCode = optionalCode;
    }

    public String getOptDtlCode() {
        return optDtlCode;
    }

    public void setOptDtlCode(String optDtlCode) {
        this.optDtlCode = optDtlCode;
    }

    public Integer getObjType() {
        return objType;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    public String getDiscCode() {
        return discCode;
    }

    public void setDiscCode(String discCode) {
        this.discCode = discCode;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
}
