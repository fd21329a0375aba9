/*
 * Loads the detail rows of one document from the consignmentdetail2 table into this list and finds
 * a row by its line number. InitData drives the load: for each result row it points ca at a fresh
 * object, FillMe copies the columns into ca, and the object is appended. Insert and setCa also
 * replace ca, so ca is shared state holding whatever object was last filled or set.
 */
package torvirio.objectclasses.Consignment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class consignmentdetail2col extends ArrayList<consignmentdetail2>{

    /**
     * Working row that FillMe writes into; it is replaced before each row so that every list
     * element is a separate object rather than one object overwritten.
     */
    private consignmentdetail2 ca = new consignmentdetail2();
    DbBean db = new DbBean();

    private Boolean FillMe(ResultSet rs){
        Boolean status = false;
        try {    
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setEntryTypeCode(rs.getString("entryTypeCode"));
            getCa().setPayTotal(rs.getInt("payTotal"));
            getCa().setCardno(rs.getString("cardno"));
            getCa().setBankcode(rs.getString("bankcode"));
            getCa().setCardholder(rs.getString("cardholder"));
            getCa().setBackupSts(rs.getString("backupSts"));
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Rows are appended to whatever the list already holds, and status becomes true whenever the
     * query returns a result set, even one with no rows.
     */
    public Boolean InitData(Integer Key1){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            
            sQuery = "Select * from `consignmentdetail2` where docentry="+Key1;
            if (sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                if (rs != null){
                    int i = 0;
                    while (rs.next()){
                        
                        this.setCa(new consignmentdetail2());
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    status=true;
                }
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public Integer Find(Integer Linenum){
        Integer i=0,ipos=-1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(Linenum)){
                ipos = i;
                break;
            }
        } 
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public consignmentdetail2 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(consignmentdetail2 ca) {
        this.ca = ca;
    }
    
    public void Insert(){
        this.ca = new consignmentdetail2();
    }
    
}
