/*
 * Loads the ar_paymententrydetail1 rows of one batch into this list and finds elements by
 * docEntry. InitData queries on bacthEntry. For each result row it puts a new element in ca, fills
 * it through FillMe and appends it, so ca ends on the last row loaded. Find then searches the
 * loaded elements in list order.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ar_paymententrydetail1col extends ArrayList<ar_paymententrydetail1> {

    /**
     * FillMe writes into whatever ca holds, so InitData must give ca a new element before each
     * row. Otherwise every list entry would be the same object.
     */
    private ar_paymententrydetail1 ca = new ar_paymententrydetail1(0);
    torvirio.jdbc.DbBean db = new torvirio.jdbc.DbBean();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            // The column basebacth is read as spelled. getInt returns 0 for a SQL NULL, so a
            // missing number arrives as 0, not null.
            getCa().setbaseBatch(rs.getInt("basebacth"));
            getCa().setBaseEntry(rs.getInt("baseEntry"));
            getCa().setBacthEntry(rs.getInt("bacthEntry"));
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setCustmrCode(rs.getString("custmrCode"));
            getCa().setDocTotal(rs.getInt("docTotal"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setBackupSts(rs.getString("backupSts"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        try {
            db.connect();
            sQuery = "Select * from `ar_paymententrydetail1` where  bacthEntry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    // Rows are added after any elements already present, and the list is not
                    // cleared, so a second call with the same key repeats them. FillMe's result is
                    // not checked.
                    while (rs.next()) {
                        this.setCa(new ar_paymententrydetail1(0));
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    // True once the result set is walked, even when no row matched the key.
                    status = true;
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

    public Integer Find(Integer docEntry) {
        Integer i = 0, ipos = -1;
        // Returns the index of the first element whose docEntry equals the argument. Returns -1
        // when none match or the list is empty.
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getDocEntry().equals(docEntry)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public ar_paymententrydetail1 getCa() {
        return ca;
    }

    public void setCa(ar_paymententrydetail1 ca) {
        this.ca = ca;
    }

    public void Insert() {
        ca = new ar_paymententrydetail1(0);
    }
}
