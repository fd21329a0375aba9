/*
 * Runs the MySQL statement show processlist through the shared DbBean and keeps each reported
 * server thread as a showprocesslistcls element of this list. fillme copies one result row into
 * the ca field, and initdata creates a fresh ca per row and decides where it goes. find locates an
 * element by thread id, and clearselection resets the selected flag of every element.
 */
package torvirio.objectclasses.utilitymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class showprocesslistclscol extends ArrayList<showprocesslistcls> {
    private showprocesslistcls ca=new showprocesslistcls();
    DbBean db = appsettinghandler.getDb();
    private Boolean fillme(ResultSet rs) throws SQLException{
       this.ca.setId(rs.getInt("id"));
       this.ca.setUser(rs.getString("user"));
       this.ca.setHost(rs.getString("host"));
       // Null db and info become empty strings; initdata relies on info being non-null when it
       // calls equalsIgnoreCase on it.
       if(rs.getString("db")==null)  this.ca.setDb(""); else this.ca.setDb(rs.getString("db"));
       this.ca.setCommand(rs.getString("command"));
       this.ca.setTime(rs.getInt("time"));
       this.ca.setState(rs.getString("state"));
       if(rs.getString("info")==null)this.ca.setInfor(""); else this.ca.setInfor(rs.getString("info"));
        
       return true;
    }
    /**
     * Not cleared before loading, so repeated calls append. If several rows carry that statement
     * text, only the last one read is kept and added. Returns true when the list ends non-empty;
     * an SQLException is logged and gives false.
     */
    public Boolean initdata(){
        ResultSet rs=null;
        String squery="";
        try {
            squery=  "show processlist";
            
        rs=db.executeQuery(squery);
         // the process running this query itself is added last
         showprocesslistcls ocalast=null;
         while(rs.next()){
             this.ca=new showprocesslistcls();
             if(fillme(rs)==true){
                  // Matching ignores case, so the row whose info is exactly that statement text in
                  // any letter case is held aside.
                  if(!this.ca.getInfor().equalsIgnoreCase("show processlist"))
                      this.add(ca);
                  else
                      ocalast=this.ca;
             }
         }
         if(ocalast!=null)this.add(ocalast);
         if(this.size()>0) return true;
        } catch (SQLException ex) {
            Logger.getLogger(showprocesslistclscol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    /**
     * Returns the first index whose id equals key1 by value, or -1 if none does.
     */
    public Integer find(Integer key1){
       int i=0;
       for(i=0;i<this.size();i++){
           if(this.get(i).getId().equals(key1)){
               return i;
           }
           
       }
       return -1;
   }
   /**
    * Every element is set unselected; an empty list does nothing.
    */
   public void clearselection(){
       int i=0;
       for(i=0;i<this.size();i++){
           this.get(i).setSelected(false);
       }
   }

    /**
     * @return the ca
     */
    public showprocesslistcls getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(showprocesslistcls ca) {
        this.ca = ca;
    }

}
