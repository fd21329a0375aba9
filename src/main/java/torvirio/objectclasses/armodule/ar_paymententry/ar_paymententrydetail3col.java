/*
 * Loads the ar_paymententrydetail3 lines under one docentry and baseline into this list and finds
 * elements by lineNum. For each result row InitData puts a new element in ca, fills it through
 * FillMe, which copies every column including baseLine, and appends it. ca therefore ends on the
 * last row loaded.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

public class ar_paymententrydetail3col  extends ArrayList<ar_paymententrydetail3>{
    /**
     * Working element filled by FillMe. It must be replaced before each row, or the list would
     * hold one shared object many times.
     */
    private ar_paymententrydetail3 ca=new ar_paymententrydetail3();
    torvirio.jdbc.DbBean db = new torvirio.jdbc.DbBean();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setBaseLine(rs.getInt("baseLine"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setDocTotal(rs.getInt("docTotal"));
            getCa().setEntryTypeCode(rs.getString("entryTypeCode"));
            getCa().setPayTotal(rs.getInt("payTotal"));
            getCa().setBaseType(rs.getInt("baseType"));
            getCa().setBaseEntry(rs.getInt("baseEntry"));
            getCa().setBaseDocnum(rs.getString("baseDocnum"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setPickAmount(rs.getInt("pickAmount"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }


    public Boolean InitData(Integer Key1,Integer Key2) {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        try {
            db.connect();
            sQuery = "Select * from `ar_paymententrydetail3` where docentry="+Key1 + " and baseline="+Key2;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    // Rows are appended after any elements already present. The result of FillMe
                    // is not checked.
                    while (rs.next()) {
                        this.setCa(new ar_paymententrydetail3());
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    // True after the walk even when nothing matched. It stays false only on a
                    // caught exception.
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
        // Objects.equals keeps the comparison null-safe, so an element with a null lineNum simply
        // does not match. Returns the first matching index, or -1.
        for (i=0;i<=this.size()-1;i++) {
            if (Objects.equals(this.get(i).getLineNum(), docEntry)){
                ipos=i;
                break;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

    public ar_paymententrydetail3 getCa() {
        return ca;
    }

    public void setCa(ar_paymententrydetail3 ca) {
        this.ca = ca;
    }

    public void Insert() {
        ca=new ar_paymententrydetail3();
    }

}
