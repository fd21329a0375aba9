/*
 * Maps one row of the itemoptdetail1 table onto public fields and bean accessors, and writes rows
 * back. Each row is joined with descriptions from itemoptsett and itemoptionalinfo.
 * InitData(String) runs the joined select, either unfiltered or filtered by owner code, and loads
 * the first row through fillme. doimport uses a fresh instance to check whether a row with the
 * same owner and optional code exists, stores the answer in insert, then calls doUpdate to insert
 * or update. All database access goes through the DbBean that each instance takes from
 * appsettinghandler when it is created.
 */
package torvirio.objectclasses.items;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itemoptdetail1 {
         public String optionalCode="";
         public String ownerCode="";
         public Integer objType=0;
         public String optDtlCode="";
         private String dscriptionioi;
         private String dscriptionios;
         DbBean db=appsettinghandler.getDb();
         /**
          * Set by doimport just before doUpdate reads it; true means no matching row was found, so
          * doUpdate inserts instead of updating.
          */
         private boolean insert;
         /**
          * Copies six columns from the current row of rs; the two description columns come from
          * the aliases in InitData's select. If any read throws, it prints the trace and returns
          * false, and fields assigned before the failing column keep their new values.
          */
         public Boolean fillme(ResultSet rs)
    {
        Boolean result=false;
        try {
                optionalCode=rs.getString("optionalcode");
                ownerCode=rs.getString("ownerCode");
                objType=rs.getInt("objType");
                optDtlCode=rs.getString("optDtlCode");
                dscriptionioi=rs.getString("dscriptionioi");
                dscriptionios=rs.getString("dscriptionios");
                result=true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        return result;
    }
    public Boolean InitData(String Key1)
    {
        Boolean status=false;
        
        String sQuery="";
        ResultSet rs=null;
        try 
        {
             if(Key1=="")
            {
                // Without a key the select has no filter, so the object takes whichever row the
                // database returns first.
                sQuery="Select ioi.dscription as dscriptionioi,ios.dscription as dscriptionios,i.* from itemoptdetail1 i " +
                        "left outer join itemoptsett ios on ios.optionalcode=i.optionalcode "+
                        "left outer join itemoptionalinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode "+
                        ""  ;               
            }
            else
            {
                 sQuery="Select ioi.dscription as dscriptionioi,ios.dscription as dscriptionios,i.* from itemoptdetail1 i " +
                        "left outer join itemoptsett ios on ios.optionalcode=i.optionalcode "+
                        "left outer join itemoptionalinfo ioi on ioi.optionalcode=i.optionalcode and ioi.optdtlcode=i.optdtlcode where ownerCode=?";
            }
             
                rs=Key1=="" ? db.executeQuery(sQuery) : db.executeQuery(sQuery, Key1);
                // Only the first row is read; with no rows, status stays false and the fields keep
                // their previous values.
                if(rs.next())
                {
                    if(fillme(rs))
                        status=true;
                }
            
        }
        catch (SQLException ex) {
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

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public Integer getObjType() {
        return objType;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    public String getOptDtlCode() {
        return optDtlCode;
    }

    public void setOptDtlCode(String optDtlCode) {
        this.optDtlCode = optDtlCode;
    }

    public String getDscriptionioi() {
        return dscriptionioi;
    }

    public void setDscriptionioi(String dscriptionioi) {
        this.dscriptionioi = dscriptionioi;
    }

    public String getDscriptionios() {
        return dscriptionios;
    }

    public void setDscriptionios(String dscriptionios) {
        this.dscriptionios = dscriptionios;
    }

    public boolean doimport() {
         itemoptdetail1 ifind=new itemoptdetail1();
         // An empty optionalCode stops the import whatever ownerCode holds; an empty ownerCode
         // alone does not.
         if(ownerCode.length()==0 && optionalCode.length()==0)
              return false;
        if(optionalCode.length()==0)
            return false;
        // Example: for owner A and optional X with a stored row, the lookup returns true, insert
        // becomes false, and doUpdate rewrites optdtlcode.
        insert=!ifind.InitData(this.ownerCode,this.optionalCode);
        return doUpdate();
    }

    private boolean InitData(String ownerCode, String optionalCode) 
    {
        
      try 
      {
          // True as soon as one row matches; an SQLException is logged and reported as not found,
          // which makes doimport choose insert.
          ResultSet rs=db.executeQuery("select * from itemoptdetail1 where ownercode=? and optionalCode=?", ownerCode, optionalCode);
           if(!rs.next())
              return false;
           return true;
      } catch (SQLException ex) {
          Logger.getLogger(itemoptdetail1.class.getName()).log(Level.SEVERE, null, ex);
          return false;
      }
    }

    private static String esc(String s)
    {
        // Doubles backslashes and single quotes so each value fits inside the quoted literals of
        // doUpdate's update string; for example, O'Neil becomes O''Neil.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    private boolean doUpdate() {
      try {
          if(insert)
              try (PreparedStatement ps = db.getConnection().prepareStatement("insert into itemoptdetail1 (ownercode,optionalcode,objtype,optdtlcode) values (?,?,?,?)")) {
                  ps.setString(1, this.ownerCode);
                  ps.setString(2, this.optionalCode);
                  // objType is an Integer, so it is bound with setObject.
                  ps.setObject(3, this.objType);
                  ps.setString(4, this.optDtlCode);
                  ps.executeUpdate();
              }
          else
              db.execute("update itemoptdetail1 set optdtlcode='"+esc(this.optDtlCode)+"' where ownercode='"+esc(this.ownerCode)+"' and optionalCode='"+esc(this.optionalCode)+"'");
          // True means the statement ran without an SQLException, not that any row changed.
          return true;
      } catch (SQLException ex) {
          Logger.getLogger(itemoptdetail1.class.getName()).log(Level.SEVERE, null, ex);
      }
     return false;
    }

}
