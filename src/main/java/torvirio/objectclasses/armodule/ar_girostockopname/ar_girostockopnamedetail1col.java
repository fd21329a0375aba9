/*
 * Loads every giro_stockopnamedetail1 row of one header into this list and finds entries by line
 * number. InitData creates a fresh element in ca for each row, fills it through FillMe and appends
 * it, so each list entry is its own object and ca ends up pointing at the last row read. Find
 * scans the list in order and returns the first index whose line number matches, or -1.
 */
package torvirio.objectclasses.armodule.ar_girostockopname;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class ar_girostockopnamedetail1col extends ArrayList<ar_girostockopnamedetail1>{
    
    /**
     * The element FillMe writes into; it is replaced before each row, so code holding an earlier
     * reference keeps that row's values.
     */
    private ar_girostockopnamedetail1 ca = new ar_girostockopnamedetail1();
    DbBean db = new DbBean();
    
    private Boolean FillMe(ResultSet rs){
        Boolean status = false;
        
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
            status = true;
        }catch(SQLException ex){
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Appends without clearing, so calling it twice on one collection lists each line twice. It
     * returns true whenever the query gives a result set, even one with no rows.
     */
    public Boolean InitData(Integer Key1){
        Boolean status = false;
        
        ResultSet rs = null;
        try{
            db.connect();
            String sQuery = "select * from giro_stockopnamedetail1 where docentry="+Key1;
            
            if(sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                if(rs!= null){
                    while (rs.next()){
                        // Without a new element per row, every list entry would be the same object
                        // and all would show the last row's values.
                        this.setCa(new ar_girostockopnamedetail1());
                        FillMe(rs);
                        this.add(getCa());
                    }
                status = true;
                }
            }
            db.close();
        }catch(SQLException ex){
            ex.printStackTrace();
        }catch(ClassNotFoundException ex){
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * @return the ca
     */
    public ar_girostockopnamedetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(ar_girostockopnamedetail1 ca) {
        this.ca = ca;
    }
    
    
     /**
      * Only replaces ca with a blank element; nothing is added to the list.
      */
     public void Insert(){
        this.setCa(new ar_girostockopnamedetail1());
    }
     
     //function to search linenum
    public Integer Find(Integer Linenum){
        // Linear search for the first entry with the given line number; with line numbers [1, 2,
        // 5], Find(5) returns 2 and Find(3) returns -1.
        Integer i = 0, ipos;
        ipos = -1; 
        
        //traverse data from array list
        for(i=0;i<=this.size()-1;i++){
            if(this.get(i).getLineNum().equals(Linenum)){
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at: "+ipos);
        return ipos;//-1 when not found
    }
}
