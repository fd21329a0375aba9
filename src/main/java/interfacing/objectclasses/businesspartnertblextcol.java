/*
 * Loads pending business-partner rows from the staging database's businesspartnertbl into this
 * list and pushes each one into the main system. importdata calls initdata first, then, only if
 * rows were found, positions one discount, price, salesman, paymentterm and warehouse object at
 * its first record and passes all five to every row's importdata. A row whose import returns true
 * has close_interface_sts called on it, so rows that fail stay pending for the next run. The data
 * field is a scratch record that is replaced for each row, and SQL errors during importdata are
 * logged rather than rethrown.
 */
package interfacing.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.discount;
import torvirio.objectclasses.items.price;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.salesman;

import utils.CodeException;

public class businesspartnertblextcol extends ArrayList<businesspartnertblext> {
    /**
     * Scratch record that fillme writes into; after initdata it is the last loaded row, and insert
     * swaps in an empty one.
     */
    businesspartnertblext data = new businesspartnertblext();
    String squery ="";
    DbBean db = appsettinghandler.getDb();
    
    public void insert(){
        data = new businesspartnertblext();
    } 
    public businesspartnertblext getData() {
        return data;
    }

    public void setData(businesspartnertblext data) {
        this.data = data;
    }
           /**
            * Copies columns by name into data and always returns true, so every fetched row is
            * added; a missing column name throws SQLException.
            */
           private Boolean fillme(ResultSet rs ) throws SQLException{
               data.setid(rs.getInt("id"));
               data.setbpCustmrCode(rs.getString("bpCustmrCode"));
               data.setbpCustmrName(rs.getString("bpCustmrName"));
               data.setaddress(rs.getString("address"));
               data.setcity(rs.getString("city"));
               data.setstate(rs.getString("state"));
               data.setzipCode(rs.getString("zipCode"));
               data.setcntctPrsn(rs.getString("cntctPrsn"));
               data.setwhsCode(rs.getString("whsCode"));
               data.setphone(rs.getString("phone"));
               data.setfaximale(rs.getString("faximale"));
               data.sethandPhone(rs.getString("handPhone"));
               data.setemail(rs.getString("email"));
               data.setbpCustmrType(rs.getString("bpCustmrType"));
               data.setinterface_sts(rs.getString("interface_sts"));
               data.setentrydate(rs.getString("entrydate"));
           return true;
           }
     
           public void initdata( ) throws SQLException{
           // The staging schema name comes from settings, and interface_sts=1 picks only pending
           // rows; rows are appended to whatever the list already holds.
           squery= "select * from "+appsettinghandler.getstaging_db()+".businesspartnertbl where interface_sts=1";
           ResultSet rs = db.executeQuery(squery);
           while(rs.next()){
               // A fresh object per row is needed because add stores the reference; reusing one
               // object would leave every entry pointing at the last row.
               data = new businesspartnertblext();
               if(fillme(rs)){
            add(data);}}
            }
           /**
            * Linear scan that returns the index of the first element with an equal id, or -1;
            * loaded ids come from getInt, so SQL NULL ids appear as 0.
            */
           public Integer find(Integer id )
    { int i=0;
         for ( i = 0; i < size(); i++) {
            if(get(i).getid().equals(id))
            {
                return i;
            }
        }
        return -1;
    }
        /**
         * Delegates to the record's own delete and leaves the list unchanged; a CodeException is
         * logged and gives false, and an out-of-range row throws IndexOutOfBoundsException.
         */
        public Boolean delete(int row){
        businesspartnertblext o = get(row);
        try {
            return o.delete();
        } catch (CodeException ex) {
            Logger.getLogger(businesspartnertblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
          public void importdata(){
                try {
                    initdata();
                    if(size()>0){
                        // The lookup objects are built once and shared by every row in this run
                        // rather than reloaded per partner.
                        discount d = new discount();d.MoveFirst();
                        price p= new price();p.MoveFirst();
                        salesman s= new salesman();s.MoveFirst();
                        paymentterm t= new paymentterm();t.MoveFirst();
                        warehouse w= new warehouse(false);w.MoveFirst();
                        for(int i=0;i<size();i++){
                           businesspartnertblext o = get(i);
                           // The status is closed only after a successful import, so a failed row
                           // keeps interface_sts=1 and is picked up again next time.
                           if( o.importdata(d, p, s, t,w)){
                               o.close_interface_sts();
                           }
                        }
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(businesspartnertblextcol.class.getName()).log(Level.SEVERE, null, ex);
                }
          }
}
