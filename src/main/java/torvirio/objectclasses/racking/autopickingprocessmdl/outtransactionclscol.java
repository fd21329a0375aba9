/*
 * Loads outbound warehouse documents that are ready for rack picking into this list, with one
 * outtransactioncls per document. Each loader builds an SQL string from its filter arguments and
 * runs it through the shared DbBean. For every returned row it creates a fresh element in the ca
 * field, fills it through fillme and appends it. initdata unions five document tables filtered by
 * date range, customer, area and warehouse. initdatadeliveryonly reads only recent deliveries that
 * have no matching sr_transoutdetail1 line, and both loaders return true when the list holds at
 * least one element afterwards.
 */
package torvirio.objectclasses.racking.autopickingprocessmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * Rows are only appended and nothing here clears the list, so calling a loader twice on one
 * instance leaves both result sets in it.
 */
public class outtransactionclscol extends ArrayList<outtransactioncls>{
    /**
     * Scratch element that fillme writes into. The loaders replace it with a new instance before
     * each row; without that, every add would store the same object and all entries would show the
     * last row's values.
     */
    outtransactioncls ca = new outtransactioncls();
    
    /**
     * Fetched once when the list is constructed and used by both loaders.
     */
    DbBean db = appsettinghandler.getDb();
    
    /**
     * Copies the eight stored columns into ca; areacode, tradetype and tradetypename are selected
     * only for ordering and are not kept. It either returns true or throws, so the caller's check
     * adds every row read without an SQLException.
     */
    private Boolean fillme(ResultSet rs) throws SQLException{
       ca.setDocnum(rs.getInt("docnum"));
       ca.setDocdate(rs.getString("docdate"));
       ca.setCustmrcode(rs.getString("custmrcode"));
       ca.setCustmrname(rs.getString("custmrname"));
       ca.setAreaname(rs.getString("areaname"));
       ca.setModule(rs.getString("module"));
       // The column alias is ttlqty, the per-document sum of detail quantities computed in the
       // query.
       ca.setTotalqty(rs.getInt("ttlqty")); 
       ca.setDocnumout(rs.getInt("docnumout"));
       
       return true;
    }
    
    // Escapes a value placed inside a single-quoted SQL literal; null is kept as is.
    private static String escapeSql(String value) {
        // A null comes back as null, and string concatenation later turns it into the text null
        // inside the quotes, so it is compared as that literal rather than treated as an empty
        // filter.
        if (value == null) {
            return null;
        }
        // Example: a'b\c becomes a''b\\c, so the quote and backslash stay inside the surrounding
        // single-quoted literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Loads all five document kinds. An empty datefr, dateto, custmrcode or area disables that
     * filter through the CASE or OR test in each branch. whscode has no such fallback and must
     * match exactly. ViewType 1 keeps customers whose isauto is Y, 2 keeps N, and any other value
     * keeps both.
     */
    public Boolean initdata(String area,String datefr,String dateto,String custmrcode,Integer ViewType,String whscode) {
        String squery = "";
        ResultSet rs = null;
        String isAuto="";
        
        // Comparing the Integer with an int unboxes it, so a null ViewType throws
        // NullPointerException before any query runs. Example: ViewType 2 gives isauto in ('N') in
        // the outer query.
        if (ViewType == 1){
            isAuto ="'Y'";
        }else if(ViewType==2){
            isAuto="'N'";
        }else{
            isAuto = "'Y','N'";
        }
        
        // Every filter value is concatenated into a quoted literal in the query text, so each is
        // passed through escapeSql first.
        area = escapeSql(area);
        datefr = escapeSql(datefr);
        dateto = escapeSql(dateto);
        custmrcode = escapeSql(custmrcode);
        whscode = escapeSql(whscode);
        
        try {
            // Each branch joins a header table to its detail lines, attaches the area (option 00),
            // trade type (option 02) and option 88 settings, and sums quantity per document.
            // isauto is Y only when the option 88 code is 01, and racksts must be O or F. The
            // interwarehouse branch matches the warehouse against frwhscode instead of whscode.
            // Example: with datefr empty and dateto set, the date test becomes between d.docdate
            // and dateto, so only the upper bound applies. The outer query drops totals of zero or
            // less, applies the isAuto list, groups by module and docnum, and orders by area then
            // trade type.
            squery = "select module,docnum,docdate,custmrcode,custmrname,areacode,areaname,tradetype,tradetypename,ttlqty,docnumout from (" +
                    "select 'Purchase Return' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ct.optdtlcode as tradetype, " +
                    "cto.dscription as tradetypename, case when ct2.optdtlcode='01' then 'Y' else 'N' end as isauto, docnumout, sum(quantity) as ttlqty " +
                    "from purchasereturn d inner join purchasereturndetail1 dd on d.docentry=dd.docentry " +
                    "left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "left join custoptsettdetail1 ct on ct.ownercode=d.custmrcode and ct.optionalcode='02' " +
                    "left join custoptinfo cto on cto.optionalcode='02' and cto.optdtlcode=ct.optdtlcode  " +
                    "left join custoptsettdetail1 ct2 on ct2.ownercode=d.custmrcode and ct2.optionalcode='88' " +
                    "where d.docdate between case when '"+datefr+"'='' then d.docdate else '"+datefr+"' end  " +
                    "and case when '"+dateto+"'='' then d.docdate else '"+dateto+"' end  and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end" +
                    "  and ('"+area+"'='' or cs.optdtlcode='"+area+"') and dd.whscode='"+whscode+"' and racksts in ('O','F') group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ct2.optdtlcode " +
                    "union all " +
                     "select 'Consignment Entry' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ct.optdtlcode as tradetype, " +
                    "cto.dscription as tradetypename, case when ct2.optdtlcode='01' then 'Y' else 'N' end as isauto, docnumout, sum(quantity) as ttlqty " +
                    "from consignment d inner join consignmentdetail1 dd on d.docentry=dd.docentry " +
                    "left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "left join custoptsettdetail1 ct on ct.ownercode=d.custmrcode and ct.optionalcode='02' " +
                    "left join custoptinfo cto on cto.optionalcode='02' and cto.optdtlcode=ct.optdtlcode  " +
                    "left join custoptsettdetail1 ct2 on ct2.ownercode=d.custmrcode and ct2.optionalcode='88' " +
                    "where d.docdate between case when '"+datefr+"'='' then d.docdate else '"+datefr+"' end  " +
                    "and case when '"+dateto+"'='' then d.docdate else '"+dateto+"' end  and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end" +
                    "  and ('"+area+"'='' or cs.optdtlcode='"+area+"') and dd.whscode='"+whscode+"' and racksts in ('O','F') group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ct2.optdtlcode " +
                      "union all " +
                     "select 'Sales Confirmation' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ct.optdtlcode as tradetype, " +
                    "cto.dscription as tradetypename, case when ct2.optdtlcode='01' then 'Y' else 'N' end as isauto, docnumout, sum(quantity) as ttlqty " +
                    "from delivery d inner join deliverydetail1 dd on d.docentry=dd.docentry " +
                    "left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "left join custoptsettdetail1 ct on ct.ownercode=d.custmrcode and ct.optionalcode='02' " +
                    "left join custoptinfo cto on cto.optionalcode='02' and cto.optdtlcode=ct.optdtlcode  " +
                    "left join custoptsettdetail1 ct2 on ct2.ownercode=d.custmrcode and ct2.optionalcode='88' " +
                    "where d.docdate between case when '"+datefr+"'='' then d.docdate else '"+datefr+"' end  " +
                    "and case when '"+dateto+"'='' then d.docdate else '"+dateto+"' end  and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end" +
                    "  and ('"+area+"'='' or cs.optdtlcode='"+area+"') and dd.whscode='"+whscode+"' and racksts in ('O','F') group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ct2.optdtlcode " +
                    "union all " +
                    "select 'Outgoing Transaction' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ct.optdtlcode as tradetype, " +
                    "cto.dscription as tradetypename, case when ct2.optdtlcode='01' then 'Y' else 'N' end as isauto, docnumout, sum(quantity) as ttlqty " +
                    "from goodsissue d inner join goodsissuedetail1 dd on d.docentry=dd.docentry " +
                    "left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "left join custoptsettdetail1 ct on ct.ownercode=d.custmrcode and ct.optionalcode='02' " +
                    "left join custoptinfo cto on cto.optionalcode='02' and cto.optdtlcode=ct.optdtlcode  " +
                    "left join custoptsettdetail1 ct2 on ct2.ownercode=d.custmrcode and ct2.optionalcode='88' " +
                    "where d.docdate between case when '"+datefr+"'='' then d.docdate else '"+datefr+"' end  " +
                    "and case when '"+dateto+"'='' then d.docdate else '"+dateto+"' end  and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end" +
                    "  and ('"+area+"'='' or cs.optdtlcode='"+area+"') and dd.whscode='"+whscode+"' and racksts in ('O','F') group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ct2.optdtlcode " +
                    "union all " +
                     "select 'Interwarehouse Transaction' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ct.optdtlcode as tradetype, " +
                    "cto.dscription as tradetypename, case when ct2.optdtlcode='01' then 'Y' else 'N' end as isauto, docnumout, sum(quantity) as ttlqty " +
                    "from goodstransfer d inner join goodstransferdetail1 dd on d.docentry=dd.docentry " +
                    "left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "left join custoptsettdetail1 ct on ct.ownercode=d.custmrcode and ct.optionalcode='02' " +
                    "left join custoptinfo cto on cto.optionalcode='02' and cto.optdtlcode=ct.optdtlcode  " +
                    "left join custoptsettdetail1 ct2 on ct2.ownercode=d.custmrcode and ct2.optionalcode='88' " +
                    "where d.docdate between case when '"+datefr+"'='' then d.docdate else '"+datefr+"' end  " +
                    "and case when '"+dateto+"'='' then d.docdate else '"+dateto+"' end  and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end" +
                    "  and ('"+area+"'='' or cs.optdtlcode='"+area+"') and dd.frwhscode='"+whscode+"' and racksts in ('O','F') group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ct2.optdtlcode " +
                     
                   ") as x where ttlqty>0 and isauto in ("+isAuto+") group by module,docnum order by areacode,tradetype" ;
            
            // Rows arrive in area and trade type order and are appended in that order.
            rs = db.executeQuery(squery);
            while (rs.next()) {
                // A new element per row is needed because fillme writes into the shared ca field.
                ca = new outtransactioncls();
                if (fillme(rs)) {
                    this.add(ca);
                }
            }
            // True means the list is non-empty after loading, which also holds when earlier calls
            // had already filled it.
            if(this.size() > 0) return true;
            
        } catch (SQLException ex) {
            // A failing query or column read is logged and the method falls through to false, and
            // elements added before the failure stay in the list.
            Logger.getLogger(outtransactionclscol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    } 
    
    /**
     * Applies the same ViewType, customer, area and warehouse filters as initdata, but reads only
     * deliveries dated within the last 14 days of the database clock.
     */
    public Boolean initdatadeliveryonly(String area,String datefr,String dateto,String custmrcode,Integer ViewType,String whscode) {
        String squery = "";
        ResultSet rs = null;
        String isAuto="";
        
        if (ViewType == 1){
            isAuto ="'Y'";
        }else if(ViewType==2){
            isAuto="'N'";
        }else{
            isAuto = "'Y','N'";
        }
        
        // Customer, area and warehouse are the values concatenated into this query, so they are
        // escaped.
        area = escapeSql(area);
        custmrcode = escapeSql(custmrcode);
        whscode = escapeSql(whscode);
        
        try {
            // A delivery is skipped when any sr_transoutdetail1 line has basetype 28 and a
            // baseentry equal to its docentry. Example: with custmrcode and area both empty, only
            // the warehouse, rack status, 14-day, quantity and isAuto tests remain.
            squery = "select module,docnum,docdate,custmrcode,custmrname,areacode,areaname,tradetype,tradetypename,ttlqty,docnumout from (" +
                  
                     "select 'Sales Confirmation' as module,docnum,d.docdate,d.custmrcode,custmrname,cs.optdtlcode as areacode, co.dscription as areaname,ct.optdtlcode as tradetype, " +
                    "cto.dscription as tradetypename, case when ct2.optdtlcode='01' then 'Y' else 'N' end as isauto, docnumout, sum(quantity) as ttlqty " +
                    "from delivery d inner join deliverydetail1 dd on d.docentry=dd.docentry " +
                    "left join customer c on c.custmrcode=d.custmrcode " +
                    "left join custoptsettdetail1 cs on cs.ownercode=d.custmrcode and cs.optionalcode='00' " +
                    "left join custoptinfo co on co.optionalcode='00' and co.optdtlcode=cs.optdtlcode " +
                    "left join custoptsettdetail1 ct on ct.ownercode=d.custmrcode and ct.optionalcode='02' " +
                    "left join custoptinfo cto on cto.optionalcode='02' and cto.optdtlcode=ct.optdtlcode  " +
                    "left join custoptsettdetail1 ct2 on ct2.ownercode=d.custmrcode and ct2.optionalcode='88' " +
                    "where d.docdate >= date_sub(now(),interval 14 day) and d.custmrcode =case when '"+custmrcode+"'='' then d.custmrcode else '"+custmrcode+"' end" +
                    "  and ('"+area+"'='' or cs.optdtlcode='"+area+"') and dd.whscode='"+whscode+"' and racksts in ('O','F') " +
                    "and not exists (select distinct docentry from sr_transoutdetail1 where basetype=28 and baseentry=d.docentry) " +
                    "group by docnum,d.docdate,d.custmrcode,custmrname,areaname,ct2.optdtlcode " +
                     
                   ") as x where ttlqty>0 and isauto in ("+isAuto+") group by module,docnum order by areacode,tradetype" ;
            
            // Results are appended in area and trade type order, just as in initdata.
            rs = db.executeQuery(squery);
            while (rs.next()) {
                ca = new outtransactioncls();
                if (fillme(rs)) {
                    this.add(ca);
                }
            }
            // True only when the list holds at least one element after this call.
            if(this.size() > 0) return true;
            
        } catch (SQLException ex) {
            // Logged like initdata, and any elements already appended are kept when false is
            // returned.
            Logger.getLogger(outtransactionclscol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
}
