/*
 * Loads the discount detail rows of one document into this list and looks them up by line number.
 * InitData opens the database connection, queries the detail rows joined with their item
 * descriptions, and closes the connection in a finally block. For each row it creates a fresh
 * record in the shared ca field, FillMe copies the columns into it, and the record is appended.
 * Find then scans the loaded list for a line number.
 */
package torvirio.objectclasses.discountsettingmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class discountsettingdetail1col extends ArrayList<discountsettingdetail1> {
    /**
     * Working record that FillMe writes into. Because FillMe always fills whatever ca points to,
     * ca must be replaced before each row; otherwise one object would be added repeatedly and
     * overwritten.
     */
    private discountsettingdetail1 ca=new discountsettingdetail1();
    DbBean db = new DbBean(); 
    public discountsettingdetail1col(){
     
    }
  
  
    /**
     * Reads every column of the current row into ca. If any read throws, it returns false and
     * leaves ca partly filled.
     */
    private Boolean FillMe(ResultSet rs){
         Boolean status=false;
         try {
          getCa().setDocEntry(rs.getInt("docEntry"));
          getCa().setLineNum(rs.getInt("lineNum"));
          getCa().setItemcode(rs.getString("itemcode"));
          getCa().setDisccode(rs.getString("disccode"));
       getCa().setPricecode(rs.getString("pricecode"));
          getCa().setUom(rs.getString("uom"));
          getCa().setTtlPcsQty(rs.getDouble("ttlpcsqty"));
          getCa().setStartdate(rs.getString("startdate"));
          getCa().setEnddate(rs.getString("enddate"));
          getCa().setUnlimited(rs.getString("unlimited"));
          getCa().setDiscount(rs.getDouble("discount"));
          getCa().setDscription(rs.getString("dscription"));
          status=true;
         } catch (SQLException ex) {
             ex.printStackTrace();
         }
         return status;
      }
  
    /**
     * Returns true once the query yields a result set, even with zero rows, and false after an
     * exception. Rows are appended to the existing contents, which are not cleared. Key1 is
     * appended to the SQL text unquoted.
     */
    public Boolean InitData(Integer Key1){
         Boolean status=false;
         String sQuery="";
         ResultSet rs=null;
          try {
           // The connection is opened here on every call and closed when done.
           db.connect();
          sQuery = "Select i.dscription,dd.* from `discountsettingdetail1` dd left outer join item i on dd.itemcode=i.itemcode where docentry="  +  Key1 ;
         
            if(sQuery.trim()!=""){
              rs= db.executeQuery(sQuery);
              if (rs!=null) {
                int i=0;
                while (rs.next()) {
                    // The new record must exist before FillMe, which fills ca rather than a
                    // parameter.
                    setCa(new discountsettingdetail1());
                    FillMe(rs);
                    this.add(getCa());
                }
                status=true;
              }
          }
          } catch (ClassNotFoundException ex) {
              ex.printStackTrace();
          
           } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Runs on success and on failure, so each call that opened the connection also closes
            // it.
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
      
    }
            /**
             * Linear scan that returns the index of the first record with the given line number,
             * or -1. For example, line numbers [5, 7] searched for 7 give 1. The result is also
             * printed to standard output.
             */
            public Integer Find(Integer Linenum){
           Integer i=0;Integer ipos=-1;
           for(i=0;i<=(this.size() - 1);i++){
            if(this.get(i).getLineNum().equals(Linenum)){
             ipos=i;
             break;
            }
           }
           System.out.println("ketemu at:" + ipos );
    
    return ipos;
   
    } 
     
    public discountsettingdetail1 getCa() {
        return ca;
    }

    public void setCa(discountsettingdetail1 ca) {
        this.ca = ca;
    }
  
    /**
     * Starts a new empty working record without adding it to the list.
     */
    public void Insert(){
     this.ca=new discountsettingdetail1();
    
    }
      
  }
