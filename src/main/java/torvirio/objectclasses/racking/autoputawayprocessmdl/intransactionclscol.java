/*
 * Loads document lists from the database into an ArrayList of intransactionextcls. initdata unions
 * purchase receipts, sales returns, incoming and interwarehouse transactions within a date range
 * that are still open for racking (racksts='O'). InitData lists incoming transactions for one date
 * and warehouse. Both escape their text arguments with sqlText and build the query as a string.
 * Both also create a fresh item for each result row before adding it, appending to whatever the
 * list already holds.
 */
package torvirio.objectclasses.racking.autoputawayprocessmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.intransactionextcls;
import torvirio.utils.GlobalUtils;

public class intransactionclscol extends ArrayList<intransactionextcls>{
    /**
     * Scratch item the fill methods write into. It is replaced with a new object before every row;
     * without that, each add would append the same instance and every entry would show the last
     * row.
     */
    intransactionextcls ca = new intransactionextcls();
    private DbBean db = appsettinghandler.getDb();
    /**
     * Maps a full listing row, reading the summed quantity from ttlqty and storing ref2 as the
     * reference. It always returns true, so every row read is added.
     */
    private Boolean fillme(ResultSet rs)  throws SQLException{
        ca.setDocnum(rs.getInt("docnum"));
        ca.setDocdate(rs.getString("docdate"));
        ca.setCustmrcode(rs.getString("custmrcode"));
        ca.setCustmrname(rs.getString("custmrname"));
        ca.setAreaname(rs.getString("areaname"));
        ca.setModule(rs.getString("module"));
        ca.setTotalqty(rs.getInt("ttlqty"));
        ca.setReference(rs.getString("ref2"));
        return true;
    }    
    /**
     * Makes a value fit inside a single-quoted SQL literal by doubling backslashes, then single
     * quotes; for example a'b\c becomes a''b\\c. A null argument becomes the text null through
     * String.valueOf.
     */
    private static String sqlText(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }
    /**
     * Reads only the columns InitData selects; custmrname, areaname, module and totalqty are not
     * set here.
     */
    private Boolean fillmeshort(ResultSet rs)  throws SQLException{
        ca.setDocnum(rs.getInt("docnum"));
        ca.setDocdate(rs.getString("docdate"));
        ca.setCustmrcode(rs.getString("custmrcode"));
        ca.setReference(rs.getString("ref2"));
        ca.setcfmsts(rs.getString("cfmsts"));
        return true;
    }
    /**
     * Returns true only when the list holds items afterwards; no rows or a SQLException give
     * false. The between test includes both end dates. An empty custmrcode makes the CASE compare
     * the column with itself, which matches every document whose custmrcode is not null.
     */
    public Boolean initdata(String area,String datefr, String dateto, String custmrcode, Boolean inclpro){
        String squery = "";
        java.sql.ResultSet rs=null;
        area = sqlText(area);
        datefr = sqlText(datefr);
        dateto = sqlText(dateto);
        custmrcode = sqlText(custmrcode);
        try{
            // An empty area lists every partner, with or without an area. Purchase receipts have no
            // area filter. The outer query groups by module and docnum, so each document appears once.
            squery = "select module,docnum,docdate,custmrcode,custmrname,areacode,areaname,ref2,ttlqty"+
                " from ("+
                "select 'Purchase Receive' as module,docnum,d.docdate,d.custmrcode,suppname as custmrname,'' as areacode, '' as areaname,ref2,sum(quantity) as ttlqty"+
                " from purchasereceive d"+
                " inner join purchasereceivedetail1 dd on d.docentry=dd.docentry"+
                " left join supplier c on c.suppcode=d.custmrcode"+
                " where d.docdate between '"+datefr+"' and '"+dateto+"' and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end  and racksts='O'"+
                " group by docnum,d.docdate,d.custmrcode,suppname,areaname,ref2"+
                " union all"+
                " select 'Sales Return' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ref2,sum(quantity) as ttlqty"+
                " from `return` d"+
                " inner join returndetail1 dd on d.docentry=dd.docentry"+
                " left join customer c on c.custmrcode=d.custmrcode"+
                " left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00'"+
                " left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode"+
                " where d.docdate between '"+datefr+"' and '"+dateto+"' and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end  and ('"+area+"'='' or cs.optdtlcode='"+area+"')"+ " and racksts='O'"+
                " group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ref2"+
                " union all"+
                " select 'Incoming Transaction' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ref2,sum(quantity) as ttlqty"+
                " from goodsreceipt d"+
                " inner join goodsreceiptdetail1 dd on d.docentry=dd.docentry"+
                " left join customer c on c.custmrcode=d.custmrcode"+
                " left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00'"+
                " left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode"+
                " where d.docdate between '"+datefr+"' and '"+dateto+"' and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end  and ('"+area+"'='' or cs.optdtlcode='"+area+"')"+
                " and racksts='O'"+
                " group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ref2"+
                " union all"+
                " select 'Interwarehouse Transaction' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ref2,sum(quantity) as ttlqty"+
                " from goodstransfer d"+
                " inner join goodstransferdetail1 dd on d.docentry=dd.docentry"+
                " left join customer c on c.custmrcode=d.custmrcode"+
                " left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00'"+
                " left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode"+
                " where d.docdate between '"+datefr+"' and '"+dateto+"' and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end  and ('"+area+"'='' or cs.optdtlcode='"+area+"')"+
                " and racksts='O'"+
                " group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ref2"+
                " ) as x"+
                " group by module,docnum";
            rs=db.executeQuery(squery);
            while (rs.next()){
                ca = new intransactionextcls();
                if (fillme(rs)){
                    add(ca);
                }
            }
            if (size() > 0 ){
                return true;
            }
        }catch(SQLException ex){
            Logger.getLogger(intransactionclscol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
/**
 * Lists incoming transactions dated docdate, after GlobalUtils.formatDate turns it into
 * yyyy-MM-dd. Each must have a detail line in whscode and a ref2 starting with S/A. Grouping by
 * warehouse and document keeps one row per document. Returns true when the list holds any items
 * afterwards, including items from earlier calls.
 */
public boolean InitData(String docdate,String whscode){
        docdate = sqlText(GlobalUtils.formatDate( docdate, "yyyy-MM-dd"));
        whscode = sqlText(whscode);
        try{
                ResultSet rs=db.executeQuery("SELECT "
                        + "gd.whscode,docnum,docdate,custmrcode,ref2,cfmsts  from goodsreceipt g "
                        + "inner join goodsreceiptdetail1 gd on g.docentry=gd.docentry where docdate='"+docdate+"' and gd.whscode='"+whscode+"' and ref2 like 'S/A%'"
                        + "group by gd.whscode,docnum,docdate,custmrcode,ref2");
                while(rs.next()){
                    ca = new intransactionextcls();
                    if(fillmeshort(rs)){
                    add(ca);}
                }
                if (size()<=0){
                    return false;
                }else{
                    return true;
                }
        }catch(SQLException ex){
            Logger.getLogger(intransactionclscol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
