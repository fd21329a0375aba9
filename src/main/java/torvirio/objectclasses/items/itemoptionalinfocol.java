/*
 * A list of itemoptionalinfo rows read from the itemoptionalinfo table for one optionalCode, one
 * optDtlCode or both. InitData connects its own DbBean, runs the SELECT and appends one new
 * element per result row. Each element is built in ca and filled by FillMe, so after a load ca
 * refers to the last element added. Find gives the index of an element by optDtlCode.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class itemoptionalinfocol extends ArrayList<itemoptionalinfo>{
    
    /**
     * Working element. InitData points it at each new row before adding it. Insert points it at a
     * blank object that is not added to the list.
     */
    private itemoptionalinfo ca;
    DbBean db;
    
    public itemoptionalinfocol(){
        ca = new itemoptionalinfo();
        // This DbBean belongs to the list and is connected and closed within each InitData call,
        // apart from the DbBean each element takes from appsettinghandler.
        db = new DbBean();
    }
    
    /**
     * Copies only four columns, so objType on every loaded element keeps the default of 6 set by
     * the itemoptionalinfo constructor, not the stored value.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status = false;
    
        try {
            getCa().setDscription(rs.getString("dscription"));
            getCa().setOptDtlCode(rs.getString("optDtlCode"));
            getCa().setOptionalCode(rs.getString("optionalCode"));
            getCa().setPriority(rs.getInt("priority"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    
        return status;
    }

    /**
     * The keys work as in itemoptionalinfo.InitData. Rows are appended without clearing the list,
     * so a second call adds duplicates. It returns true even when no row matches, and false if the
     * query throws.
     */
    public Boolean InitData (String Key1, String Key2) {
        Boolean status = false;
    
        String sQuery = "";
        ResultSet rs = null;
        try {
            
            db.connect();
            try {
                
                if ("".equals(Key1))
                    sQuery = "Select * from itemoptionalinfo where optionalCode='" + sqlText(Key2) + "'";
                else if (Key2.equalsIgnoreCase(""))
                    sQuery = "Select * from itemoptionalinfo where optDtlCode='" + sqlText(Key1) + "'";
                else
                    sQuery = "Select * from itemoptionalinfo where optDtlCode='" + sqlText(Key1) + "' and optionalCode='" + sqlText(Key2) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {
                        setCa(new itemoptionalinfo());
                        FillMe(rs);
                        add(getCa());
                    }
                }
                status = true;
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
     * Compares case-insensitively and stops at the first match, so with codes "a" and "B" a call
     * to Find("b") returns 1. An element whose optDtlCode is null throws NullPointerException when
     * it is reached.
     */
    public Integer Find(String optDtlCode ){
        //Return -1 if not found or the position if record is found
        Integer i = 0;
        Integer ipos = -1;
    
        for ( i=0; i<=size()-1;i++) {
            if (get(i).getOptDtlCode().equalsIgnoreCase(optDtlCode)) {
                ipos = i;
                break;
            }
        }
    
        System.out.println("ketemu at: " + ipos);
           
        return ipos;
    }

    /**
     * @return the ca
     */
    public itemoptionalinfo getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(itemoptionalinfo ca) {
        this.ca = ca;
    }

    /**
     * Doubles backslashes and single quotes for use inside a quoted SQL literal, and returns null
     * for null.
     */
    private static String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public void Insert(){
        ca = new itemoptionalinfo();
    
    }
    
    
}
