/*
 * List of autorefillcls rows with a shared field ca that holds the current row, plus lookup of a
 * row by item code. InitData runs its query through the given DbBean only when the query text is
 * non-blank, adds one row per result via ca and reports true once a non-null result set has been
 * read.
 */
package torvirio.objectclasses.racking.autorefill;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1col;

public class autorefillcol extends ArrayList<autorefillcls> {

    private autorefillcls ca = new autorefillcls();
    Main m = new Main();

    private Boolean FillMe(ResultSet rs) {
        //fetch value here
        return Boolean.FALSE;
    }

    public Boolean InitData(DbBean db,sr_transoutdetail1col od) throws SQLException {
        Boolean status = Boolean.FALSE;
        String sQuery = "";
        ResultSet rs = null;
        sQuery = "";
        // A blank query leaves status FALSE and never touches the database.
        if (!sQuery.trim().equals("")) {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                int i = 0;
                while (rs.next()) {
                    setCa(new autorefillcls());
                    FillMe(rs);
                    add(getCa());
                }
                status = true;
            }
        }
        return status;
    }

    /**
     * Linear scan returning the index of the first row whose item code matches ignoring case, or
     * -1; e.g. for rows A1 and b2, Find("B2") gives 1. The found position is also printed to
     * standard output.
     */
    public Integer Find(String ItemCode) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i < size(); i++) {
            if (get(i).getItemcode().equalsIgnoreCase(ItemCode)) {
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
    public autorefillcls getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(autorefillcls ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with a fresh empty row without adding it to the list.
     */
    public void Insert() {
        ca = new autorefillcls();
    }
}
