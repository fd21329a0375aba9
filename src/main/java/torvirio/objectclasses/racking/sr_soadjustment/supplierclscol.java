/*
 * Loads distinct supplier codes for a set of entry documents into this list, one suppliercls per
 * code, and reports whether the list holds anything afterwards. Each method runs one query that
 * sums detail quantities per warehouse and item across the given documents, joins them to
 * inventory and to each item's active priority-1 supplier, then reads the supplier codes. The
 * sdocnum string is placed verbatim inside the SQL IN (...) list, so it must already be a
 * comma-separated list in SQL form. The list is never cleared, so repeated calls add to earlier
 * results.
 */
package torvirio.objectclasses.racking.sr_soadjustment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class supplierclscol extends ArrayList<suppliercls>  {
    /**
     * Replaced on every row read, so after a load it refers to the last element added, or stays a
     * blank object if no rows came back.
     */
    suppliercls ca=new suppliercls();

    public Boolean inidatareceipt( String sdocnum) {

 DbBean db = appsettinghandler.getDb();

 ResultSet rs = null;
 // Only items whose inventory onhand is negative and that have an active priority-1 supplier
 // contribute; the outer DISTINCT reduces these to one row per supplier.
 String squery="select distinct suppcode from (select its.suppcode,x.whscode,x.itemcode,onhand,quantity from " +
               "(select sod.whscode,itemcode,sum(basettlpcsqty) as quantity from sr_soentry so " +
               "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry and so.docnum in(" + sdocnum +
               ") group by sod.whscode,itemcode) as x " +
               "inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode " +
               "inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' where i.onhand<0 order by its.suppcode,x.itemcode) as y";

 try {
     rs = db.executeQuery(squery);
     while (rs.next()) {
         ca= new suppliercls();
         ca.setSuppcode(rs.getString("suppcode"));
         this.add(ca);
     }

     // Counts elements from earlier calls too: if a previous call added two suppliers and this
     // query returns none, the result is still true.
     if (this.size()>0 )  return true;

 } catch (SQLException ex) {
     // The error is logged and the method returns false, but rows added before the failure remain
     // in the list.
     Logger.getLogger(supplierclscol.class.getName()).log(Level.SEVERE, null, ex);
 }


 return false;
 }

public Boolean inidatareceiptsaldoawal( String sdocnum) {

 DbBean db = appsettinghandler.getDb();

 ResultSet rs = null;
 // Unlike inidatareceipt, this sums ttlpcsqty, keeps only lines with ttlpcsqty above zero and
 // applies no onhand filter.
 String squery="select distinct suppcode from (select its.suppcode,x.whscode,x.itemcode,onhand,quantity from "+
               "(select sod.whscode,itemcode,sum(ttlpcsqty) as quantity from sr_soentry so " +
               "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry and so.docnum in ("  + sdocnum +
               ") where ttlpcsqty>0 group by sod.whscode,itemcode) as x "+
               "inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode "+
               "inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' order by its.suppcode,x.itemcode) as y";



 try {
     rs = db.executeQuery(squery);
     while (rs.next()) {
         ca= new suppliercls();
         ca.setSuppcode(rs.getString("suppcode"));
         this.add(ca);
     }

     if (this.size()>0 )  return true;

 } catch (SQLException ex) {
     Logger.getLogger(supplierclscol.class.getName()).log(Level.SEVERE, null, ex);
 }


 return false;
 }    

    public Boolean inidatagoodsissue( String sdocnum) {

 DbBean db = appsettinghandler.getDb();

 ResultSet rs = null;
 // Keeps items with positive onhand; items with onhand exactly zero are left out here and in
 // inidatareceipt.
 String squery="select distinct suppcode from (select its.suppcode,x.whscode,x.itemcode,onhand,quantity from "+
               "(select sod.whscode,itemcode,sum(basettlpcsqty) as quantity from sr_soentry so " +
               "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry and so.docnum in ("  + sdocnum +
               ") group by sod.whscode,itemcode) as x "+
               "inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode "+
               "inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' where i.onhand>0 order by its.suppcode,x.itemcode) as y";



 try {
     rs = db.executeQuery(squery);
     while (rs.next()) {
         ca= new suppliercls();
         ca.setSuppcode(rs.getString("suppcode"));
         this.add(ca);
     }

     if (this.size()>0 )  return true;

 } catch (SQLException ex) {
     Logger.getLogger(supplierclscol.class.getName()).log(Level.SEVERE, null, ex);
 }


 return false;
 }

}
