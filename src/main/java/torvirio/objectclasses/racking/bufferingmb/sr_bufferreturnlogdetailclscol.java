/*
 * Gathers, for one buffered return log, a row per process module with that module's document
 * number, line count and quantity total. The constructor keeps the log whose document numbers
 * drive the query. initdata runs one query on the application database and appends one detail per
 * result row, in the module table's urutan order. It fills each detail through fillme, which
 * writes into the shared detail field.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_bufferreturnlogdetailclscol extends ArrayList<sr_bufferreturnlogdetailcls> {

    /**
     * Row currently being filled; initdata assigns a new instance before each fillme call, so
     * fillme depends on that order.
     */
    sr_bufferreturnlogdetailcls detail;
    sr_bufferreturnlogtabelcls olog;

    public sr_bufferreturnlogdetailclscol(sr_bufferreturnlogtabelcls olog) {
        this.olog = olog;
    }

    /**
     * Always returns true. JDBC getInt yields 0 for SQL NULL, so a module whose document matched
     * nothing gets docnum, ttlitem and ttlqty of 0 rather than null.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        detail.setModulname(rs.getString("module"));
        detail.setDocnum(rs.getInt("docnum"));
        detail.setTtlitem(rs.getInt("ttlitem"));
        detail.setTtlqty(rs.getInt("ttlqty"));

        return true;
    }

    /**
     * The list is not cleared first, so a second call appends a second set of rows. False after an
     * SQLException, keeping any rows already added.
     */
    public Boolean initdata() {
        DbBean db = appsettinghandler.getDb();
        // The left join keeps every bufferreturnprocessmodule row even when its document is
        // absent. Each union branch tags one document with a module code, counts its detail lines
        // and sums its quantity, using TtlPcsQty for the two sr_transout branches and the
        // sr_transin branch. The cast lets the code match modulename. Example: if MBORD document
        // 100 has three lines with quantities 2, 5 and 1, the MBORD row reads docnum 100, ttlitem
        // 3, ttlqty 8.
        String squery = "select modulename as module,docnum,ttlitem,ttlqty from "
                + "bufferreturnprocessmodule b "
                + "left join (SELECT 'MBORD' as module,docnum,COUNT(linenum) as ttlitem,SUM(quantity) as ttlqty FROM mb.order g INNER JOIN mb.orderdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getMBORDNO() + " GROUP BY docnum UNION ALL "
                + " SELECT 'WMSSAIPICK' AS module,docnum,COUNT(linenum) as ttlitem,SUM(TtlPcsQty) ttlqty FROM wms.sr_transout g INNER JOIN wms.sr_transoutdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSSAIPICKNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'WMSSAIOUT' AS module,docnum,COUNT(linenum),SUM(quantity) FROM wms.goodsissue g INNER JOIN wms.goodsissuedetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSSAIOUTNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'SAIPRET' AS module,docnum,COUNT(linenum) as ttlitem,SUM(quantity) ttlqty FROM pst.purchasereturn g INNER JOIN pst.purchasereturndetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getSAIPRETNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'WMSMBINT',docnum,COUNT(linenum),SUM(quantity) FROM wms.goodsreceipt g INNER JOIN wms.goodsreceiptdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSMBINTNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'WMSPUT',docnum,COUNT(linenum),SUM(TtlPcsQty) FROM wms.sr_transin g INNER JOIN wms.sr_transindetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSPUTNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'MBINT',docnum,COUNT(linenum),SUM(quantity) FROM mb.goodsreceipt g INNER JOIN mb.goodsreceiptdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getMBINTNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'MBDLV',docnum,COUNT(linenum),SUM(quantity) FROM mb.delivery g INNER JOIN mb.deliverydetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getMBDLVNO() + " GROUP BY docnum UNION ALL  "
                + "SELECT 'WMSORD',docnum,COUNT(linenum),SUM(quantity) FROM wms.`order` g INNER JOIN wms.orderdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSORDNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'WMSDLV',docnum,COUNT(linenum),SUM(quantity) FROM wms.delivery g INNER JOIN wms.deliverydetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSDLVNO() + " GROUP BY docnum UNION ALL "
                + "SELECT 'WMSMBPICK',docnum,COUNT(linenum),SUM(TtlPcsQty) FROM wms.sr_transout g INNER JOIN wms.sr_transoutdetail1 gd ON g.docentry=gd.docentry AND g.docnum=" + olog.getWMSMBPICKNO() + " GROUP BY docnum) as x "
                + "on b.modulename=cast(x.module as char(25)) "
                + "order by urutan";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                detail = new sr_bufferreturnlogdetailcls();
                if (fillme(rs)) {
                    this.add(detail);
                }
            }
            // True once every row has been read, including when the query returns no rows.
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_bufferreturnlogdetailclscol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
