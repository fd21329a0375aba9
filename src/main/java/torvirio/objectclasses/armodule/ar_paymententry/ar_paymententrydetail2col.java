/*
 * Loads the ar_paymententrydetail2 lines whose docentry equals the key into this list and finds
 * elements by lineNum. InitData gives ca a new element for each result row, fills it through
 * FillMe and appends it, so ca ends on the last row. The two date columns pass through
 * getConvertMySQLDate on a Main instance before being stored. All other columns are copied as
 * read.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;

public class ar_paymententrydetail2col extends ArrayList<ar_paymententrydetail2> {

    /**
     * Working element. FillMe writes through getCa(), so InitData replaces ca before each row to
     * keep the list entries distinct.
     */
    private ar_paymententrydetail2 ca = new ar_paymententrydetail2();
    torvirio.jdbc.DbBean db = new torvirio.jdbc.DbBean();
    Main m = new Main();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setBaseEntry(rs.getInt("baseEntry"));
            getCa().setBaseLineNum(rs.getInt("baselineNum"));
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setDocNum(rs.getInt("docNum"));
            // Only docDate and docDueDate are converted. auditDate is kept as the raw string from
            // the database.
            getCa().setDocDate(m.getConvertMySQLDate(rs.getString("docDate")));
            getCa().setDocDueDate(m.getConvertMySQLDate(rs.getString("docDueDate")));
            // getInt gives 0 for a SQL NULL, so amounts such as origDocTotal and paidToDate are
            // never null after loading.
            getCa().setOrigDocTotal(rs.getInt("origDocTotal"));
            getCa().setDocTotal(rs.getInt("docTotal"));
            getCa().setNote(rs.getString("note"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setPaidToDate(rs.getInt("paidToDate"));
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
            sQuery = "Select * from `ar_paymententrydetail2` where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    // Appends to any existing elements without clearing them. A row whose FillMe
                    // fails is still added, holding the fields set before the failing column.
                    while (rs.next()) {
                        this.setCa(new ar_paymententrydetail2());
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    // Stays true even when no line has this docentry. It is false only when an
                    // exception is caught.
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
        // Compares the argument with each element's lineNum. Returns the first matching index, or
        // -1 if none match.
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(docEntry)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public ar_paymententrydetail2 getCa() {
        return ca;
    }

    public void setCa(ar_paymententrydetail2 ca) {
        this.ca = ca;
    }

    public void Insert() {
        ca = new ar_paymententrydetail2();
    }
}
