/*
 * Builds a per-entry-type payment summary for one batch. InitData runs one joined, grouped query
 * and turns each result row into a new ar_paymententrydetail4 element. Each element is held in ca
 * and appended to the list, so ca ends on the last row.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ar_paymententrydetail4col extends ArrayList<ar_paymententrydetail4>{
    private ar_paymententrydetail4 ca=new ar_paymententrydetail4();
    torvirio.jdbc.DbBean db = new torvirio.jdbc.DbBean();
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            // JDBC matches column labels without regard to case, so batchEntry and totalPay find
            // p.batchentry and the totalpay alias.
            getCa().setBatchEntry(rs.getInt("batchEntry"));
            getCa().setEntryTypeCode(rs.getString("entryTypeCode"));
            getCa().setDscription(rs.getString("dscription"));
            getCa().setTotalPay(rs.getDouble("totalPay"));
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
            // Join path: the batch p links to detail1 through batchentry = bacthentry, detail1 to
            // detail2 through docentry, detail2 to detail3 through docentry with d3.baseline =
            // d2.linenum, and detail3 to ar_entrytypestatus through entryTypeCode. Detail3 lines
            // with no matching entry type drop out of the join. Example: two lines of type X
            // paying 100 and 50 give one row for X with totalpay 150.
            sQuery="select p.batchentry,d3.entryTypeCode,dscription,sum(paytotal) as totalpay from ar_paymententrydetail3 d3, ar_paymententrydetail2 d2, "
                    + "ar_paymententrydetail1 d1, ar_paymententry p,ar_entrytypestatus s where d3.docentry=d2.docentry and d3.baseline=d2.linenum and "
                    + "d2.docentry=d1.docentry and d1.bacthentry=p.batchentry and d3.entryTypeCode=s.entryTypeCode  and p.batchentry=" + 
                      Key1 + " group by p.batchentry,d3.entryTypeCode,dscription";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    // Each group becomes one element, added after any already in the list.
                    while (rs.next()) {
                        this.setCa(new ar_paymententrydetail4());
                        FillMe(rs);
                        this.add(this.getCa());
                    }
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
    
    public ar_paymententrydetail4 getCa() {
        return ca;
    }

    public void setCa(ar_paymententrydetail4 ca) {
        this.ca = ca;
    }
}
