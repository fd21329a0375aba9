/*
 * Loads the companies one employee may use and checks access to a given company. The constructor
 * fetches the database handle from appsettinghandler. InitData queries the access rows joined with
 * the company table, and FillMe copies each row into a fresh record held in ca before it is
 * appended. Find locates a position by database id, and hasaccess checks a company id against the
 * loaded rows.
 */
package torvirio.objectclasses.employeemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbInsysCommon;

public class companyaccesscol extends ArrayList<companyaccess> {
    private companyaccess ca=new companyaccess();
    DbInsysCommon db ;
    public companyaccesscol(){
      // An appsettinghandler instance is created and discarded before the static getter is called.
      new appsettinghandler();
     db =appsettinghandler.getDbInsysCommon();
    }
  
  
    /**
     * Copies the current row into ca and returns false if a column read throws SQLException.
     */
    private Boolean FillMe(ResultSet rs){
         Boolean status=false;
         try {
          getCa().setEmplCode(rs.getString("emplcode"));
          getCa().setDBId(rs.getInt("dbid"));
          getCa().setCmpnyId(rs.getString("CmpnyId"));
          getCa().setCmpnyName(rs.getString("CmpnyName"));
          getCa().setAccessCtrl(rs.getString("AccessCtrl"));
          getCa().setAuditUser(rs.getString("AuditUser"));
          getCa().setAuditDate(rs.getString("Auditdate"));
          status=true;
         } catch (SQLException ex) {
             ex.printStackTrace();
         }
         return status;
      }
  
    /**
     * The inner join leaves out access rows whose dbid has no company. Key1 has its backslashes
     * and single quotes doubled before it goes into the literal. Rows are appended to the current
     * contents, and an empty result still returns true.
     */
    public Boolean InitData(String Key1){
         Boolean status=false;
         String sQuery="";
         ResultSet rs=null;
          try {
           
          sQuery = "Select emplcode,ca.dbid,c.CmpnyId,c.CmpnyName,AccessCtrl,ca.AuditUser,ca.Auditdate from `companyaccess` ca"
                  + " inner join `company` c on ca.dbid=c.dbid where EmplCode='" + (Key1 == null ? null : Key1.replace("\\", "\\\\").replace("'", "''")) + "'";
            if(sQuery.trim()!=""){
              rs= db.executeQuery(sQuery);
              if (rs!=null) {
                int i=0;
                while (rs.next()) {
                    setCa(new companyaccess());
                    FillMe(rs);
                    this.add(getCa());
                }
                status=true;
              }
          }
          } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
      
    }
            /**
             * Returns the index of the first record with this database id, or -1, and prints the
             * result.
             */
            public Integer Find(Integer Linenum){
           Integer i=0;Integer ipos=-1;
           for(i=0;i<=(this.size() - 1);i++){
            if(this.get(i).getDBId().equals(Linenum)){
             ipos=i;
             break;
            }
           }
           System.out.println("ketemu at:" + ipos );
    
    return ipos;
   
    } 
     
    public companyaccess getCa() {
        return ca;
    }

    public void setCa(companyaccess ca) {
        this.ca = ca;
    }
  
    public void Insert(){
     this.ca=new companyaccess();
    
    }
    /**
     * True when any row has the same company id, ignoring case, and an access value of "Y" in any
     * case. For example, a row ("ab", "y") makes hasaccess("AB") true. A null cmpnyId or a null
     * access value throws NullPointerException.
     */
    public boolean hasaccess(String cmpnyId){
        for(companyaccess o:this) {
            if(cmpnyId.equalsIgnoreCase(o.getCmpnyId()) && o.getAccessCtrl().equalsIgnoreCase("Y")) return true;
        }
        return false;
    }

  
}
