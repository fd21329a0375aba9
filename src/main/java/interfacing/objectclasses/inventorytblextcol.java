/*
 * Holds rows of the inventorytbl table as a list of inventorytblext records and loads current
 * inventory into the staging database. The field data is a shared scratch record. initdata and
 * exportdata replace it with a fresh object before each row, and fillme writes into whatever it
 * holds at that moment, so fillme must only run after that replacement. find and delete work on
 * rows already in the list. exportdata checks stockdate_exists first and skips the whole load when
 * staging already has rows for the audit date.
 */
package interfacing.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.inventory;
import torvirio.objectclasses.items.inventorycol;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class inventorytblextcol extends ArrayList<inventorytblext> {

    /**
     * Both initdata and exportdata swap in a new record per row, so getData returns whichever
     * record was used last; insert resets it to an empty one.
     */
    inventorytblext data = new inventorytblext();
    String squery = "";
    DbBean db = appsettinghandler.getDb();
    Integer id;
    public void insert(){
        data = new inventorytblext();
    }
    public inventorytblext getData(){
        return data;
    }
    public void setData(inventorytblext data){
        this.data = data;
    }

    /**
     * Copies eleven columns of the current row into data and returns true unless a column read
     * throws, so the add check in initdata passes for every row read.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        data.setid(rs.getInt("id"));
        data.setstockDate(rs.getString("stockDate"));
        data.setitemCode(rs.getString("itemCode"));
        data.setwhsCode(rs.getString("whsCode"));
        data.setonHand(rs.getDouble("onHand"));
        data.setonHandHis(rs.getDouble("onHandHis"));
        data.setputHisSts(rs.getString("putHisSts"));
        data.setputWmsSts(rs.getString("putWmsSts"));
        data.setputHisDate(rs.getString("putHisDate"));
        data.setputWmsDate(rs.getString("putWmsDate"));
        data.setentrydate(rs.getString("entrydate"));
        return true;
    }

    public void initdata() throws SQLException {
        // The id field is concatenated into the SQL; if it was never assigned, the text reads
        // id=null, which matches no rows.
        squery = "select * from inventorytbl where id="+id;
        ResultSet rs = db.executeQuery(squery);
        while (rs.next()) {
            // A new record per row keeps earlier list entries from being overwritten by the next
            // fillme.
            data = new inventorytblext();
            if (this.fillme(rs)) {
                this.add(data);
            }
        }
    }

    /**
     * Linear scan using equals on ids; with ids 5 and 9 in the list, find(9) returns 1 and find(7)
     * returns -1.
     */
    public Integer find(Integer id) {
        int i = 0;
        for (i = 0; i < this.size(); i++) {
            if (this.get(i).getid().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Calls the record's own delete but leaves it in this list; a CodeException is logged and
     * reported as false.
     */
    public Boolean delete(int row) {
        inventorytblext o = this.get(row);
        try {
            return o.delete();
        } catch (CodeException ex) {
            Logger.getLogger(inventorytblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    // exports the inventory into the staging table once per audit date
    public void exportdata(){
        int i=0;
        try {
            if (!stockdate_exists()){
                // The whole staging table is emptied, not just the audit date, so only this run's
                // rows remain.
                db.execute("truncate table "+appsettinghandler.getstaging_db()+".inventorytbl");
                inventorycol oi = new inventorycol();
                // When InitData fails, the truncated staging table stays empty and no status
                // update runs.
                if (oi.InitData()){
                    for (i=0;i<oi.size();i++){
                        inventory o = oi.get(i);
                        data = new inventorytblext();
                        data.exportdata(o);
                    }
                    // The date uses the same yyyy-MM-dd text as stockdate_exists, so the rows
                    // marked here are exactly the ones that block the next run.
                    db.execute("update "+appsettinghandler.getstaging_db()+".inventorytbl set putwmssts=1 "
                            + "where stockdate='"+GlobalUtils.formatDate(GlobalUtils.getAuditDate(), "yyyy-MM-dd")+"'");
                }
            }
        } catch (CodeException ex) {
            Logger.getLogger(inventorytblextcol.class.getName()).log(Level.SEVERE, null, ex);
            // Both checked exceptions are logged, then rethrown wrapped in a RuntimeException, so
            // callers need no throws clause.
            throw new RuntimeException(ex);
        } catch (SQLException ex) {
            Logger.getLogger(inventorytblextcol.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }
    /**
     * Returns true as soon as one row has stockdate equal to the formatted audit date; the
     * ResultSet is advanced only once.
     */
    private boolean stockdate_exists() throws SQLException{
        ResultSet rs = db.executeQuery("select * from "+appsettinghandler.getstaging_db()+".inventorytbl where stockdate='"+
                GlobalUtils.formatDate(GlobalUtils.getAuditDate(), "yyyy-MM-dd")+"'");
        if (rs.next()){
            return true;
        }
        return false;
    }
}
