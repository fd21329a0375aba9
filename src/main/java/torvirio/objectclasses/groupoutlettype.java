/*
 * Maps one groupoutlettype row, keyed by grpOltTypeCode, onto this object. It follows the same
 * pattern as groupoutlet: fillme copies six columns, and InitData and the move methods load one
 * row each. Insert() flags the next Update() to write an INSERT instead of an UPDATE. Each method
 * connects its DbBean, runs one statement and closes it. String values go through esc before being
 * placed in quoted literals.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class groupoutlettype {
private String grpOltTypeCode;
private String dscription;
/**
 * Defaults to 43, the value an insert writes. There is no setter, so only fillme changes it.
 */
private Integer objType = 43;
private String auditDate;
private String auditUser;
private String backupSts;


/**
 * Set by Insert() and cleared after a completed INSERT. While it is false, Update() runs an
 * UPDATE.
 */
Boolean insertSts=false;
DbBean db= new DbBean();

/**
 * Doubles backslashes and single quotes for use inside quoted literals, so a'b becomes a''b. A
 * null input stays null.
 */
private static String esc(String s) {
    return s==null ? null : s.replace("\\", "\\\\").replace("'", "''");
}

/**
 * Reads six columns from the row the cursor is already on. A failing column leaves the earlier
 * fields assigned and returns false.
 */
public Boolean fillme(ResultSet rs){
Boolean result=false;
try {
    grpOltTypeCode=rs.getString("grpOltTypeCode");
    dscription=rs.getString("dscription");
    objType=rs.getInt("objType");
    auditDate=rs.getString("auditDate");
    auditUser=rs.getString("auditUser");
    backupSts=rs.getString("backupSts");
    result=true;

} catch (SQLException ex) {
    ex.printStackTrace();
}
return result;

}

/**
 * An empty Key1 loads whichever row the unordered table query returns first. Any other value
 * matches that exact type code.
 */
public Boolean InitData(String Key1) {
       Boolean status=false;
       ResultSet rs=null;
       String sQuery="";

    try {
        db.connect();
        // The inner catch keeps query errors from skipping db.close(). The outer catches cover
        // connect and close.
        try {
           if ("".equals(Key1)) sQuery="Select * from groupoutlettype";
           else sQuery="Select * from groupoutlettype where grpOltTypeCode='"+esc(Key1)+"'";

           rs= db.executeQuery(sQuery);
           if (rs.next()){
           if (this.fillme(rs)) status=true;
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
 * Sets the flag only. Fill the fields, then call Update() to write the row.
 */
public void Insert() {
    insertSts=true;

}

/**
 * Deletes rows matching the current code and leaves the fields and flag as they were.
 */
public void Delete() {
 String sQuery="";

    try {
        db.connect();
        sQuery="Delete from groupoutlettype where grpOltTypeCode='"+esc(this.grpOltTypeCode)+"'";
        db.execute(sQuery);
        db.close();
    } catch (ClassNotFoundException ex) {
        ex.printStackTrace();
    } catch (SQLException ex) {
        ex.printStackTrace();
    }


}

/**
 * Returns true whenever the statement ran without throwing, including an UPDATE that matched
 * nothing.
 */
public Boolean Update() {
  Boolean status=false;
  String sQuery="";

    try {
        db.connect();

        if (insertSts==true){
          // auditDate comes from the server's NOW() and backupSts starts as 'N'.
          sQuery="Insert into groupoutlettype (grpOltTypeCode, dscription, objType, auditUser, auditDate, backupSts) " +
                  "values ('"+esc(this.grpOltTypeCode)+"','"+esc(this.dscription)+"','"+this.objType+"','"+esc(this.auditUser)+"',NOW(),'N')";
          db.execute(sQuery);
          // Cleared after execute succeeds, so a failed INSERT is tried again on the next
          // Update().
          insertSts=false;
        } else {
          // Leaves grpOltTypeCode and objType unchanged. backupSts goes back to 'N' on every save.
          sQuery="update groupoutlettype set dscription='"+esc(this.dscription)+"', " +
                  "auditDate='"+esc(this.auditDate)+"', " +
                  "auditUser='"+esc(this.auditUser)+"'," +
                  "backupSts='N' where grpOltTypeCode='"+esc(this.grpOltTypeCode)+"'";
          db.execute(sQuery);
        }

        db.close();

        status=true;

    } catch (ClassNotFoundException ex) {
        ex.printStackTrace();
    } catch (SQLException ex) {
        ex.printStackTrace();
    }

    return status;
}

public Boolean MoveFirst() {
    Boolean status=false;
    String sQuery="";
    ResultSet rs=null;

     try {
        db.connect();
        try {
            sQuery="Select * from groupoutlettype order by grpOltTypeCode asc limit 0,1";
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                    if (this.fillme(rs)) status=true;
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
    Boolean status=false;
    String sQuery="";
    ResultSet rs=null;

     try {
        db.connect();
        try {
            // Uses string order. From T2 with codes T1, T10 and T2, the previous row is T10. With
            // no smaller code, it returns false.
            sQuery="Select * from groupoutlettype where grpOltTypeCode<'"+esc(this.grpOltTypeCode)+"' order by grpOltTypeCode desc limit 0,1";
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                    if (this.fillme(rs)) status=true;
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
    Boolean status=false;
    String sQuery="";
    ResultSet rs=null;

     try {
        db.connect();
        try {
            // From T10 in that set, the next row is T2. At the largest code, it returns false and
            // the fields stay put.
            sQuery="Select * from groupoutlettype where grpOltTypeCode>'"+esc(this.grpOltTypeCode)+"' order by grpOltTypeCode asc limit 0,1";
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                    if (this.fillme(rs)) status=true;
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
    Boolean status=false;
    String sQuery="";
    ResultSet rs=null;

     try {
        db.connect();
        try {
            // Sorting descending with LIMIT 0,1 loads the largest code.
            sQuery="Select * from groupoutlettype order by grpOltTypeCode desc limit 0,1";
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                    if (this.fillme(rs)) status=true;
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

    public String getGrpOltTypeCode() {
        return grpOltTypeCode;
    }

    public void setGrpOltTypeCode(String grpOltTypeCode) {
        this.grpOltTypeCode = grpOltTypeCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    public Integer getObjType() {
        return objType;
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

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
}
