/*
 * Loads one employee's module permissions into this list and answers lookups on them. InitData
 * queries the access rows left-joined with the module table, so each row gets a module code and
 * description. FillMe copies the columns into the shared ca record and decodes the four-character
 * access string into read, insert, update and delete flags. The two Find methods return either the
 * position of a module id or the record for a module code.
 */
package torvirio.objectclasses.employeemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbInsysCommon;

public class accesscontrolcol extends ArrayList<accesscontrol> {
    private accesscontrol ca=new accesscontrol();
    /**
     * Obtained from appsettinghandler when the object is built; InitData neither connects nor
     * closes it.
     */
    DbInsysCommon db =appsettinghandler.getDbInsysCommon();
    public accesscontrolcol(){
       
    }
  
  
    /**
     * AccessCtrl must be non-null and at least four characters long. A null value throws
     * NullPointerException, and a shorter value throws StringIndexOutOfBoundsException. Neither is
     * a SQLException, so both escape InitData. For example, "1010" sets read and update and leaves
     * insert and delete false.
     */
    private Boolean FillMe(ResultSet rs){
         Boolean status=false;
         try {
                getCa().setEmplCode(rs.getString("emplcode"));
                getCa().setModuleId(rs.getInt("ModuleId"));
                getCa().setModuleCode(rs.getString("ModuleCode"));
                getCa().setDscription(rs.getString("Dscription"));
                getCa().setAccessCtrl(rs.getString("AccessCtrl"));
                getCa().setAuditUser(rs.getString("AuditUser"));
                getCa().setAuditDate(rs.getString("Auditdate"));
                // AccessCtrl holds one flag per position: read, insert, update, delete
                String readAccess=rs.getString("AccessCtrl").substring(0,1);
                String insertAccess=rs.getString("AccessCtrl").substring(1,2);
                String updateAccess=rs.getString("AccessCtrl").substring(2,3);
                String deleteAccess=rs.getString("AccessCtrl").substring(3,4);
          
                // Only the character "1" turns a flag on; any other character keeps the default
                // false.
                if (readAccess.equals("1"))
                getCa().setReadAccess(true);
                if (insertAccess.equals("1"))
                getCa().setInsertAccess(true);
                if (updateAccess.equals("1"))
                getCa().setUpdateAccess(true);
                if (deleteAccess.equals("1"))
                getCa().setDeleteAccess(true);
          status=true;
         } catch (SQLException ex) {
             ex.printStackTrace();
         }
         return status;
      }
  
    /**
     * Key1 is escaped by doubling backslashes and single quotes before it goes inside the quoted
     * literal, so O'Neil becomes O''Neil. A null Key1 turns into the text 'null'. Returns true
     * when a result set comes back, even an empty one, and false after a SQLException.
     */
    public Boolean InitData(String Key1){
         Boolean status=false;
         String sQuery="";
         ResultSet rs=null;
          try {
           
          sQuery = "Select EmplCode,a.ModuleId,ModuleCode,AccessCtrl,a.AuditDate,a.AuditUser,AccessCtrl,Dscription from `accesscontrol` a left outer join `module` o on a.moduleid=o.moduleid "
                  + "where EmplCode='" + (Key1 == null ? null : Key1.replace("\\", "\\\\").replace("'", "''")) + "'";
            if(sQuery.trim()!=""){
              rs= db.executeQuery(sQuery);
              if (rs!=null) {
                int i=0;
                while (rs.next()) {
                    // A fresh record per row is needed because FillMe fills ca in place.
                    setCa(new accesscontrol());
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
             * Despite the parameter name, this matches ModuleId. It returns the first matching
             * index or -1 and prints the result.
             */
            public Integer Find(Integer Linenum){
           Integer i=0;Integer ipos=-1;
           for(i=0;i<=(this.size() - 1);i++){
            if(this.get(i).getModuleId().equals(Linenum)){
             ipos=i;
             break;
            }
           }
           System.out.println("ketemu at:" + ipos );
    
    return ipos; 
    } 
    public accesscontrol getCa() {
        return ca;
    }

    public void setCa(accesscontrol ca) {
        this.ca = ca;
    }
  
    /**
     * Starts a new empty working record without adding it to the list.
     */
    public void Insert(){
     this.ca=new accesscontrol();
    
    }
    /**
     * Case-insensitive match on module code that returns the first matching record itself. When
     * nothing matches, it returns a new record whose flags are all false, so callers get no access
     * instead of null.
     */
    public accesscontrol Find(String classname){
           Integer i=0;Integer ipos=-1;
           for(i=0;i<=(this.size() - 1);i++){
            // A row with a null ModuleCode is skipped here.
            if(this.get(i).getModuleCode()!=null && this.get(i).getModuleCode().equalsIgnoreCase(classname)){
                return this.get(i);
            }
           }
    
    return new accesscontrol(); 
    }
  
}
