/*
 * Lists the items whose picked piece totals differ between the two pick documents named in a
 * buffer return log. initdata sums TtlPcsQty per item for document getWMSSAIPICKNO as qtysai and
 * for document getWMSMBPICKNO as qtymb, unions the two, and keeps only items whose sums differ.
 * Each result row is copied by fillme into a fresh ca and added.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class comparepicksaimbclscol extends ArrayList<comparepicksaimbcls> {

    comparepicksaimbcls ca;
    sr_bufferreturnlogtabelcls olog;

    /**
     * The log must be non-null before initdata runs, since the query reads both document numbers
     * from it.
     */
    public comparepicksaimbclscol(sr_bufferreturnlogtabelcls olog) {
        this.olog = olog;
    }

    /**
     * Writes into ca, which is null until initdata assigns it, so calling this directly first
     * throws NullPointerException.
     */
    public Boolean fillme(ResultSet rs) throws SQLException {
        //fetch value here
        ca.setItemcode(rs.getString("itemcode"));
        ca.setItemname(rs.getString("itemname"));
        ca.setQtysai(rs.getInt("qtysai"));
        ca.setQtymb(rs.getInt("qtymb"));
        return Boolean.TRUE;
        
    }

    public Boolean initdata() {
        DbBean db = appsettinghandler.getDb();

        String squery;
            // Example: an item with 10 pieces in the first document and 8 in the second gives
            // union rows (10,0) and (0,8), summed to qtysai 10 and qtymb 8, and is kept; equal
            // totals are dropped by HAVING. An item in only one document gets 0 for the other, and
            // the left join leaves itemname null when the item table has no match.
            squery = "" + 
        "" + 
        "SELECT x.itemcode,i.dscription as itemname,SUM(mb) as qtymb,SUM(sai) as qtysai " + 
        "FROM (" + 
        "" + 
        "SELECT itemcode,SUM(TtlPcsQty) sai,0 AS mb FROM wms.sr_transout g " + 
        "INNER JOIN wms.sr_transoutdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSSAIPICKNO() + " " + 
        "GROUP BY itemcode " + 
        "" + 
        "UNION ALL " + 
        "" + 
        "SELECT itemcode,0 sai,SUM(TtlPcsQty) mb FROM wms.sr_transout g " + 
        "INNER JOIN wms.sr_transoutdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSMBPICKNO() + " " + 
        "GROUP BY itemcode " + 
        "" + 
        ") AS x " + 
        "left join item i on i.itemcode=x.itemcode " + 
        "GROUP BY x.itemcode,i.dscription " + 
        "HAVING SUM(mb)<>SUM(sai)"
                ;
            // Returns true even when no differences are found; false means only that an
            // SQLException occurred and was logged.
            try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                ca = new comparepicksaimbcls();
                if (fillme(rs)) {
                    this.add(ca);
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(comparepicksaimbclscol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }
}
