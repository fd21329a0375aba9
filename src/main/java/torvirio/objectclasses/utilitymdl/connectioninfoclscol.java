/*
 * Loads every row of the connectionlist table, ordered by conid, into this list as
 * connectioninfocls objects, and finds entries by id. initdata walks the result set, building each
 * element in the ca field and passing it to fillme before adding it. After loading, ca therefore
 * points at the last element added.
 */
package torvirio.objectclasses.utilitymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class connectioninfoclscol extends ArrayList<connectioninfocls> {

    private connectioninfocls ca= null;
    DbBean db=appsettinghandler.getDb();

    private Boolean fillme(ResultSet rs) throws SQLException{

        this.ca.setConid(rs.getInt("conid"));
        this.ca.setEmplcode(rs.getString("emplcode"));
        this.ca.setRegdate(rs.getString("regdate"));
       return true;
    }
    /**
     * The list is not cleared first, so a second call appends the same rows again. True means the
     * list is non-empty afterwards.
     */
    public Boolean initdata(){
        String squery="";
        ResultSet rs=null;
        try{
            squery="select * from connectionlist order by conid";
            rs=db.executeQuery(squery);
            while(rs.next()){
                // A fresh object per row is needed because the list stores references; reusing one
                // object would make every entry show the last row.
                this.ca=new connectioninfocls();
                if(fillme(rs)==true){
                    this.add(ca);
                }
            }
            if(this.size()>0)return true;
        } catch (SQLException ex) {
            Logger.getLogger(connectioninfoclscol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    /**
     * Linear scan using equals, so Integer values match by value. It returns the first matching
     * index or -1; for example, conids [3, 5, 9] and findme(5) give 1.
     */
    public Integer findme(Integer conid){
        int i=0;
        for(i=0;i<this.size();i++){
            if(this.get(i).getConid().equals(conid)) return i;
        }
        return -1;
    }

    /**
     * @return the ca
     */
    public connectioninfocls getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(connectioninfocls ca) {
        this.ca = ca;
    }
}
