/*
 * Loads each staging producttbl row whose interface_sts is 1 into this list and imports it into
 * the item master through producttblext.importdata. It then sets that row's interface_sts to 2.
 * Rows are processed in list order, and each one is closed right after its own import.
 */
package interfacing.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

import utils.CodeException;

public class producttblextcol extends ArrayList<producttblext>{
    /**
     * Working element that fillme fills; initdata swaps in a new one for each row.
     */
    producttblext data = new producttblext();
    String squery="";
    DbBean db;
    public producttblextcol(){
        db= appsettinghandler.getDb();
    }
    

    public void insert() {
       data=new producttblext();  
    }

    public producttblext getData() {
        return data;
    }
    public void setData(producttblext data) {
        this.data=data;
    }
    /**
     * Fills only the id, code, name, quantities, groups and entrydate; the status and put-date
     * fields stay null.
     */
    private Boolean fillme(ResultSet rs) throws SQLException{       
         data.setid(rs.getInt("id")); 
         data.setitemCode(rs.getString("itemCode")); 
         data.setitemName(rs.getString("itemName")); 
         data.setinnerQty(rs.getDouble("innerQty")); 
         data.setpalletQty(rs.getDouble("palletQty")); 
         data.setgroup1(rs.getString("group1")); 
         data.setgroup2(rs.getString("group2")); 
         data.setgroup3(rs.getString("group3")); 
         data.setgroup4(rs.getString("group4")); 
         data.setgroup5(rs.getString("group5")); 
         data.setgroup6(rs.getString("group6")); 
         data.setgroup7(rs.getString("group7")); 
         data.setentrydate(rs.getString("entrydate"));         
         return true;
    }
     /**
      * Appends to the list without clearing it; SQL errors go to the caller.
      */
     public void initdata() throws SQLException{
        squery="select * from "+appsettinghandler.getstaging_db()+".producttbl where interface_sts=1";
        ResultSet rs=db.executeQuery(squery);
        while (rs.next()){
            data=new producttblext();
            if(fillme(rs)){
                this.add(data);
            }
        }
    }
    public Integer find(Integer id){
        int i=0;
        for(i=0;i<this.size();i++){
            if(this.get(i).getid().equals(id))
              return i;
        }
        return -1;
    }
    public Boolean delete(int row){
        producttblext o=this.get(row);
        try {
            return o.delete();
        } catch (CodeException ex) {
            Logger.getLogger(producttblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
 
    
    /**
     * An SQLException from loading or from closing a row is logged and ends the loop, so later
     * rows keep status 1 for the next run.
     */
    public void importdata(){
        try {
            initdata();
            for(int i=0;i<this.size();i++){
                producttblext o=this.get(i);
                if(o.importdata()){
                    o.close_interface_sts();
                }
            }  
        } catch (SQLException ex) {
            Logger.getLogger(producttblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
   
    
}
