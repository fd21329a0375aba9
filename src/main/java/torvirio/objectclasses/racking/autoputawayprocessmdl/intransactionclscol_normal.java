/*
 * Loads open put-away source documents into this list as intransactioncls rows. initdata unions
 * purchase receipts, sales returns, goods receipts and goods transfers whose racksts is 'O',
 * filtered by an inclusive date range, an optional customer code and, except for purchase
 * receipts, an optional area code; each row is copied by fillme. InitData instead lists goods
 * receipts for one date and warehouse whose ref2 starts with 'S/A' and copies a shorter field set
 * with fillmeshort. Both methods share the field ca as the row being filled, so each loop assigns
 * a fresh object before filling and adding it.
 */
package torvirio.objectclasses.racking.autoputawayprocessmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

public class intransactionclscol_normal extends ArrayList<intransactioncls> {
    /**
     * Row currently being filled; both fill helpers write into whatever object this points to, so
     * it has to be replaced before each fill or the previously added row would be overwritten.
     */
    intransactioncls ca = new intransactioncls();
    /**
     * Connection taken once from appsettinghandler when the list is built and used by both load
     * methods.
     */
    private DbBean db = appsettinghandler.getDb();
    /**
     * Copies the eight columns of initdata's outer select into ca, mapping ttlqty to totalqty and
     * ref2 to reference; returns TRUE whenever it completes, while a missing column throws
     * SQLException instead.
     */
    private Boolean fillme(ResultSet rs) throws SQLException{
        //fetch value here
        ca.setDocnum(rs.getInt("docnum"));
        ca.setDocdate(rs.getString("docdate"));
        ca.setCustmrcode(rs.getString("custmrcode"));
        ca.setCustmrname(rs.getString("custmrname"));
        ca.setAreaname(rs.getString("areaname"));
        ca.setModule(rs.getString("module"));
        ca.setTotalqty(rs.getInt("ttlqty"));
        ca.setReference(rs.getString("ref2"));
        return Boolean.TRUE;
        
    }
    /**
     * Copies only docnum, docdate, custmrcode and ref2 into ca, the subset InitData relies on.
     */
    private Boolean fillmeshort(ResultSet rs) throws SQLException{
        //fetch value here
        ca.setDocnum(rs.getInt("docnum"));
        ca.setDocdate(rs.getString("docdate"));
        ca.setCustmrcode(rs.getString("custmrcode"));
        ca.setReference(rs.getString("ref2"));
        return Boolean.TRUE;
        
    }
    /**
     * Doubles each backslash and each single quote so the value can sit inside a single-quoted SQL
     * literal, e.g. O'Ne\x becomes O''Ne\\x; null is returned as null, which string concatenation
     * then writes as the text null.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    /**
     * An empty custmrcode or area turns its filter off: with custmrcode '' the case yields
     * d.custmrcode, so the test becomes d.custmrcode=d.custmrcode, and ('' = '' or ...) is true
     * for every row. The purchase receipt branch has no area test and reports blank areacode and
     * areaname.
     */
    public Boolean initdata(String area,String datefr,String dateto,String custmrcode,Boolean inclpro){
        String squery = "";
        ResultSet rs = null;
        area = escapeLiteral(area);
        datefr = escapeLiteral(datefr);
        dateto = escapeLiteral(dateto);
        custmrcode = escapeLiteral(custmrcode);
        try {
            //ambil source data nya saja
             squery = "" +
                     "select module,docnum,docdate,custmrcode,custmrname,areacode,areaname,ref2,ttlqty " +
                     "from (" +
                     "select 'Purchase Receive' as module,docnum,d.docdate,d.custmrcode,suppname as custmrname,'' as areacode, '' as areaname,ref2,sum(quantity) as ttlqty " +
                     "from purchasereceive d inner join purchasereceivedetail1 dd on d.docentry=dd.docentry " +
                     "left join supplier c on c.suppcode=d.custmrcode " +
                     "where d.docdate between '" + datefr + "' and '" + dateto + "' " + 
                     "and d.custmrcode =case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end " +
                     "and racksts='O' group by docnum,d.docdate,d.custmrcode,suppname,areaname,ref2 " +
                    
                    //sales return
            "union all " +
                    "select 'Sales Return' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ref2,sum(quantity) as ttlqty " +
                    "from `return` d inner join returndetail1 dd on d.docentry=dd.docentry left join customer c on c.custmrcode=d.custmrcode "
                    +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "where d.docdate between '" + datefr + "' and '" + dateto + "' " + 
                    "and d.custmrcode =case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end " +
                    "and ('" + area + "'='' or cs.optdtlcode='" + area + "') " +
                    "and racksts='O' group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ref2 " +
                    
                    //incoming transaction
            "union all " +
                    "select 'Incoming Transaction' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ref2,sum(quantity) as ttlqty " +
                    "from goodsreceipt d inner join goodsreceiptdetail1 dd on d.docentry=dd.docentry left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "where d.docdate between '" + datefr + "' and '" + dateto + "' " + 
                    "and d.custmrcode =case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end " +
                    "and ('" + area + "'='' or cs.optdtlcode='" + area + "') " +
                    "and racksts='O' group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ref2 " +
                    
                    //interwarehouse transaction
            "union all " +
                    "select 'Interwarehouse Transaction' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ref2,sum(quantity) as ttlqty " +
                    "from goodstransfer d inner join goodstransferdetail1 dd on d.docentry=dd.docentry left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "where d.docdate between '" + datefr + "' and '" + dateto + "' " +
                    "and d.custmrcode =case when '" + custmrcode + "'='' then d.custmrcode else '" + custmrcode + "' end " +
                    "and ('" + area + "'='' or cs.optdtlcode='" + area + "') " +
                    "and racksts='O' group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ref2 " +
                    ") as x " +
                    "group by module,docnum" ;
            // The outer group by module,docnum leaves one row per document and source; each inner
            // branch has already summed its detail quantities into ttlqty.
            rs = db.executeQuery(squery);
            while (rs.next()) {
                // A new object per row is required because fillme writes into the shared ca, which
                // was just added to the list on the previous pass.
                ca = new intransactioncls();
                if (fillme(rs)) {
                    this.add(ca);
                }
            }
            // TRUE only when the list is non-empty after the loop; an empty result, or an
            // SQLException that is logged at SEVERE, ends in FALSE.
            if (this.size() > 0) {
                return Boolean.TRUE;
            }

        } catch (SQLException ex) {
            Logger.getLogger(intransactionclscol_normal.class.getName()).log(Level.SEVERE, null, ex);
        }
        return Boolean.FALSE;
    }

    /**
     * The date is first normalised to yyyy-MM-dd by GlobalUtils.formatDate, then matched exactly
     * on docdate; like 'S/A%' keeps references beginning with S/A, and grouping by warehouse and
     * document collapses detail lines into one row per document.
     */
    public boolean InitData(String docdate, String whscode) {
        docdate = escapeLiteral(GlobalUtils.formatDate(docdate, "yyyy-MM-dd"));
        whscode = escapeLiteral(whscode);
        try {
            ResultSet rs = this.db.executeQuery("SELECT gd.whscode,docnum,docdate,custmrcode,ref2,cfmsts  from goodsreceipt g inner join goodsreceiptdetail1 gd on g.docentry=gd.docentry where docdate='" + docdate + "' and gd.whscode='" + whscode + "' and ref2 like 'S/A%'group by gd.whscode,docnum,docdate,custmrcode,ref2");
            while (rs.next()) {
                this.ca = new intransactioncls();
                if (fillmeshort(rs)) {
                    this.add(this.ca);
                }
            } 
            // An empty list gives false, as does an SQLException after it is logged.
            if (this.size() <= 0) {
                return false;
            }
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactionclscol_normal.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
