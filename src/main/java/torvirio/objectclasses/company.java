/*
 * Loads one row of the company table into this object's fields and moves from it to neighbouring
 * rows in DBId order. initData picks a row by DBId or by company code. The four move methods each
 * run a one-row query relative to the DBId currently held, and every path hands the row to fillMe.
 * Each lookup connects the db helper, runs its query and closes the helper, returning true only
 * when a row was found and copied. When nothing matches, the fields keep their previous values, so
 * the object still describes the last record it reached.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbInsysCommon;

public class company {
    /**
     * Starts at 0, so MoveNext on a fresh object finds the lowest dbid above 0, and MovePrevious
     * finds only dbids below 0.
     */
    private Integer DBId=new Integer(0);
    private String CmpnyId="";
    private String CmpnyName="";
    private String database_name="";
    private String CrtdDate= "0000-00-00";
    /**
     * Each instance has its own helper, which every query method connects before its query and
     * closes after it.
     */
    DbInsysCommon db= new DbInsysCommon();

/**
 * The caller must already have moved the cursor onto a row with next(). The method copies four
 * columns by name. JDBC getInt gives 0 for a SQL NULL dbid. If one column fails, the fields read
 * before it keep their new values and false is returned. database_name is not read here.
 */
public Boolean fillMe(ResultSet rs) {
 Boolean bresult=false;
        try {
            DBId=rs.getInt("DBId");
            CmpnyId=rs.getString("CmpnyId");
            CmpnyName=rs.getString("CmpnyName");
            CrtdDate=rs.getString("CrtdDate");
            bresult=true;
        } catch (SQLException ex) {
            Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
        }
  return bresult;
}

/**
 * An empty Key2 means a lookup by dbid using Key1. Any other Key2 looks up cmpnyid and ignores
 * Key1. Key2 must not be null, because equalsIgnoreCase is called on it. Only the first returned
 * row is loaded.
 */
public Boolean initData(String Key1,String Key2){
    Boolean bresult=false;
    String sQuery="";
    ResultSet rs=null;
    try {
        db.connect();
        if (Key2.equalsIgnoreCase("")) {
            sQuery = "select DBId, CmpnyId, CmpnyName, CrtdDate  from company where dbid='" + sqlLiteral(Key1) + "'";
        } else {
            sQuery = "select DBId, CmpnyId, CmpnyName, CrtdDate  from company where cmpnyid='" + sqlLiteral(Key2) + "'";
        }
        rs=db.executeQuery(sQuery);
        if (rs.next()){

            if (fillMe(rs)) bresult=true;
        }
        db.close();
    } catch (SQLException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    }
    return bresult;

}
/**
 * Doubles every backslash and single quote so the value can sit inside a quoted SQL literal: it's
 * becomes it''s and a\b becomes a\\b. A null input comes back as null.
 */
private static String sqlLiteral(String s) {
    return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
}
public Boolean moveFirst(){
    Boolean bresult=false;
    String sQuery="";
    ResultSet rs=null;
    try {
        db.connect();
        sQuery="select DBId, CmpnyId, CmpnyName, CrtdDate  from company order by dbid limit 1";
        rs=db.executeQuery(sQuery);
        if (rs.next()){
            if (fillMe(rs)) bresult=true;
        }
        db.close();
    } catch (SQLException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    }
    return bresult;

}
public Boolean MovePrevious(){
    Boolean bresult=false;
    String sQuery="";
    ResultSet rs=null;
    try {
        db.connect();
        // Takes the nearest smaller dbid. With rows 3, 7 and 9 and current DBId 7, this loads 3.
        // At 3 it returns false and stays put.
        sQuery="select DBId, CmpnyId, CmpnyName, CrtdDate  from company where dbid<"+this.DBId+" order by dbid desc limit 1";
        rs=db.executeQuery(sQuery);
        if (rs.next()){
            if (fillMe(rs)) bresult=true;
        }
        db.close();
    } catch (SQLException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    }
    return bresult;
}
public Boolean MoveNext(){
    Boolean bresult=false;
    String sQuery="";
    ResultSet rs=null;
    try {
        db.connect();
        // With rows 3, 7 and 9 and current DBId 7, this loads 9. At 9 it returns false.
        sQuery="select DBId, CmpnyId, CmpnyName, CrtdDate  from company where dbid>"+this.DBId+" order by dbid limit 1";
        rs=db.executeQuery(sQuery);
        if (rs.next()){
            if (fillMe(rs)) bresult=true;
        }
        db.close();
    } catch (SQLException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    }
    return bresult;
}
public Boolean MoveLast(){
    Boolean bresult=false;
    String sQuery="";
    ResultSet rs=null;
    try {
        db.connect();
        sQuery="select DBId, CmpnyId, CmpnyName, CrtdDate  from company order by dbid desc limit 1";
        rs=db.executeQuery(sQuery);
        if (rs.next()){
            if (fillMe(rs)) bresult=true;
        }
        db.close();
    } catch (SQLException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    } catch (ClassNotFoundException ex) {
        Logger.getLogger(company.class.getName()).log(Level.SEVERE, null, ex);
    }
    return bresult;
}
    public Integer getDBId() {
        return DBId;
    }

    public void setDBId(Integer DBId) {
        this.DBId = DBId;
    }

    public String getCmpnyId() {
        return CmpnyId;
    }

    public void setCmpnyId(String CmpnyId) {
        this.CmpnyId = CmpnyId;
    }

    public String getCmpnyName() {
        return CmpnyName;
    }

    public void setCmpnyName(String CmpnyName) {
        this.CmpnyName = CmpnyName;
    }

    public String getCrtdDate() {
        return CrtdDate;
    }

    public void setCrtdDate(String CrtdDate) {
        this.CrtdDate = CrtdDate;
    }

    /**
     * fillMe here never fills this value. Only the setter, which companycol's loader uses, gives
     * it a value.
     */
    public String getDatabase_name()
    {
        return database_name;
    }

    public void setDatabase_name(String database_name)
    {
        this.database_name = database_name;
    }

    
}
