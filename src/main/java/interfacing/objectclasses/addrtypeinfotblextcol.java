/*
 * Loads the rows of addrtypeinfotbl that match one id into this list. The constructor stores the
 * id, and initdata runs the query and adds a fresh addrtypeinfotblext for each row through fillme.
 * find and delete then work on list positions. The shared data field ends up holding the last row
 * loaded.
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

public class addrtypeinfotblextcol extends ArrayList<addrtypeinfotblext> {

    addrtypeinfotblext data = new addrtypeinfotblext();

    String squery = "";
    /**
     * The database handle is fetched once, when the collection is built, and reused by every
     * query.
     */
    DbBean db = appsettinghandler.getDb();

    Integer id;

    public void insert() {
        data = new addrtypeinfotblext();
    }

    public addrtypeinfotblextcol(Integer id) {
        this.id = id;

    }

    public addrtypeinfotblext getData() {
        return data;
    }

    public void setData(addrtypeinfotblext data) {

        this.data = data;
    }

    /**
     * Copies the two columns into the current data object. It always returns true, so every
     * fetched row is added.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {

        data.setaddrTypeCode(rs.getString("addrTypeCode"));
        data.setdscription(rs.getString("dscription"));
       
        return true;
    }

    public void initdata() throws SQLException {

        squery = "select * from addrtypeinfotbl where id=" + id;
        ResultSet rs = db.executeQuery(squery);

        while (rs.next()) {
            data = new addrtypeinfotblext();
            if (fillme(rs)) {
                add(data);
            }
        }

    }

    /**
     * Linear scan that returns the index of the first match, or -1 when nothing matches or the
     * list is empty.
     */
    public Integer find(Integer addrTypeCode) {
        int i = 0;

        for (i = 0; i < this.size(); i++) {
            if (this.get(i).getaddrTypeCode().equals(addrTypeCode)) {
                return i;
            }

        }
        return -1;

    }

    /**
     * Only the row's own delete is called, and the row stays in the list. A CodeException is
     * logged and turned into false.
     */
    public Boolean delete(int row) {

        addrtypeinfotblext o = get(row);
        try {
            return o.delete();
        } catch (CodeException ex) {
            Logger.getLogger(addrtypeinfotblextcol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

    }

  
}
