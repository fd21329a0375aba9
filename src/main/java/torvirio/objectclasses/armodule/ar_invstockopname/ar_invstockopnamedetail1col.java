/*
 * Loads the inv_stockopnamedetail1 lines of one header into this list and finds a line's position
 * by its line number. InitData reads every row for a docentry and copies each into a new detail
 * object through FillMe before adding it; Insert only prepares a fresh ca.
 */
package torvirio.objectclasses.armodule.ar_invstockopname;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class ar_invstockopnamedetail1col extends ArrayList<ar_invstockopnamedetail1>{
    
    /**
     * Row currently being filled; InitData replaces it before each row so the list elements stay
     * distinct objects.
     */
    private ar_invstockopnamedetail1 ca=new ar_invstockopnamedetail1();  
    DbBean db=new DbBean();
    
    private  Boolean FillMe(ResultSet rs){
        Boolean status=false;
        try{
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setLineStatus(rs.getString("lineStatus"));
            getCa().setObjType(rs.getInt("objType"));
            getCa().setStatus(rs.getString("status"));
            getCa().setNote(rs.getString("note"));
            status= true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
   /**
    * Returns true once the query ran, even with no rows. Key1 goes into the SQL unquoted, and rows
    * are appended to whatever the list already holds.
    */
   public Boolean InitData(Integer Key1) {
        Boolean status = false;
        ResultSet rs=null;
        try {
                db.connect();
                String sQuery="select * from inv_stockopnamedetail1 where docentry="+Key1;
                if(sQuery.trim() != ""){
                    rs = db.executeQuery(sQuery);
                    if(rs != null){
                        while(rs.next()){
                            setCa(new ar_invstockopnamedetail1());
                            FillMe(rs);
                            add(getCa());
                        }
                    status = true;
                    }
                }
                db.close();
           } catch (SQLException ex) {
                   ex.printStackTrace();
           
           }catch(ClassNotFoundException ex){
               ex.printStackTrace();
           }
        return status;
    }
    /**
     * Index of the first element whose lineNum equals Linenum, or -1 when none does or the list is
     * empty; the result is printed as well.
     */
    public Integer Find(Integer Linenum){
        Integer i;
        Integer ipos=-1;
        for(i=0;i<=size()-1;i++){
            if(get(i).getLineNum().equals(Linenum)){
                ipos=i;
                break;
            }
        }
        System.out.println("ketemu at: "+ipos);
        return ipos;
    }

    public ar_invstockopnamedetail1 getCa() {
        return ca;
    }

    public void setCa(ar_invstockopnamedetail1 ca) {
        this.ca = ca;
    }
    
    /**
     * Replaces ca with a blank object without adding it to the list.
     */
    public void Insert(){
        ca=new ar_invstockopnamedetail1();
    }
}
