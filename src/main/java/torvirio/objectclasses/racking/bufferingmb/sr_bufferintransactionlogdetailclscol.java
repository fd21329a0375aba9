/*
 * Builds a per-module summary of the documents named by one in-transit process log, and holds it
 * as a list of sr_bufferreturnlogdetailcls rows. The log given to the constructor supplies one
 * document number per module label. initdata runs a single query and passes each result row to
 * fillme, which copies it into the scratch field ca before the row is added. Each call to initdata
 * appends to the list without clearing it, so calling it twice on the same instance repeats every
 * row.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_bufferintransactionlogdetailclscol extends ArrayList<sr_bufferreturnlogdetailcls> {
    /**
     * Scratch row shared by initdata and fillme. initdata assigns a new object before each fillme
     * call, so every element added to the list is a separate instance.
     */
    sr_bufferreturnlogdetailcls ca;
    /**
     * Supplies the document numbers spliced into the query; it is fixed at construction.
     */
    sr_buffermbintransactionprocesslogcls olog;
    public sr_bufferintransactionlogdetailclscol(sr_buffermbintransactionprocesslogcls olog) {
        this.olog=olog;
    }
    /**
     * Copies the four aliased columns of the current row into ca. When a module has no matching
     * document, the numeric columns are SQL NULL and getInt yields 0, while the module name still
     * comes from the driving table. Always returns true.
     */
    private Boolean fillme(ResultSet rs) throws SQLException{
        ca.setModulname(rs.getString("module"));
        ca.setDocnum(rs.getInt("docnum"));
        ca.setTtlitem(rs.getInt("ttlitem"));
        ca.setTtlqty(rs.getInt("ttlqty"));
        return true;
    }
    public Boolean initdata(){
        DbBean db=appsettinghandler.getDb();
        // Each row of bufferintransactionprocessmodule is left-joined to a UNION ALL of per-module
        // aggregates, so every listed module yields a row even when its document number matches
        // nothing. Each branch counts detail lines as ttlitem and sums quantity, or ttlpcsqty for
        // sr_transin and sr_transout, as ttlqty. For example, an MBORD document with lines of 2, 5
        // and 1 gives ttlitem 3 and ttlqty 8. The label is cast to char(25) for the join, and rows
        // come back in urutan order.
        String squery="select modulename as module,docnum,ttlitem,ttlqty from bufferintransactionprocessmodule b left outer join "
                +"(Select 'WMSMBINTRAN' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from wms.goodsreceipt g "
                +"inner join wms.goodsreceiptdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSMBINTRANDOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'MBINTRAN' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from mb.goodsreceipt g "
                +"inner join mb.goodsreceiptdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getMBINTRANDOCNUM()+" "
                +"group by docnum "
                
                
                +"UNION ALL "
                +"Select 'WMSMBPUTVT' as module, docnum,count(linenum) as ttlitem, sum(ttlpcsqty) ttlqty "
                +"from wms.sr_transin g "
                +"inner join wms.sr_transindetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSMBPUTVTDOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'WMSMBPUT' as module, docnum,count(linenum) as ttlitem, sum(ttlpcsqty) ttlqty "
                +"from wms.sr_transin g "
                +"inner join wms.sr_transindetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSMBPUTDOCNUM()+" "
                +"group by docnum "
                
                +"UNION ALL "
                +"Select 'SAIPO' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from pst.purchaseorder g "
                +"inner join pst.purchaseorderdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getSAIPODOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'MBORD' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from mb.`order` g inner join mb.orderdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getMBORDDOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'MBDLV' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from mb.delivery g inner join mb.deliverydetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getMBDLVDOCNUM()+" "
                +"group by docnum " 
                +"UNION ALL "
                +"Select 'WMSORD' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty from wms.`order` g inner join wms.orderdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSORDDOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'WMSDLV' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty from wms.delivery g inner join wms.deliverydetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSDLVDOCNUM()+" "
                +"group by docnum " 
                +"UNION ALL "
                +"Select 'WMSMBPICK' as module, docnum,count(linenum) as ttlitem, sum(ttlpcsqty) ttlqty from wms.sr_transout g "
                +"inner join wms.sr_transoutdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSMBPICKDOCNUM()+" "
                +"group by docnum " 
                
                +"UNION ALL "
                +"Select 'SAIPREC' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from pst.purchasereceive g inner join pst.purchasereceivedetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getSAIPRECDOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'WMSSAIINTRAN' as module, docnum,count(linenum) as ttlitem, sum(quantity) ttlqty "
                +"from wms.goodsreceipt g "
                +"inner join wms.goodsreceiptdetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSSAIINTRANDOCNUM()+" "
                +"group by docnum "
                +"UNION ALL "
                +"Select 'WMSSAIPUT' as module, docnum,count(linenum) as ttlitem, sum(ttlpcsqty) ttlqty "
                +"from wms.sr_transin g "
                +"inner join wms.sr_transindetail1 gd on g.docentry=gd.docentry and g.docnum="+olog.getWMSSAIPUTDOCNUM()+" "
                +"group by docnum "
                +") as x on b.modulename=cast(x.module as char(25)) "
                +"order by urutan";
        try {
            ResultSet rs=db.executeQuery(squery);
            while (rs.next()) {
                ca=new sr_bufferreturnlogdetailcls();
                if (fillme(rs)){
                    this.add(ca);    
                }
            }
            // Returns true even when the query yields no rows. Returns false only when an
            // SQLException is caught and logged at SEVERE; any rows added before the failure stay
            // in the list.
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_bufferintransactionlogdetailclscol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }    
    }
}
