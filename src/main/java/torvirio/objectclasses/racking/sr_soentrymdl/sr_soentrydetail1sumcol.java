/*
 * A list of item code and on-hand pairs; initdatamin builds a supplier-code query and returns
 * false in every case.
 */
package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;

public class sr_soentrydetail1sumcol extends ArrayList<sr_soentrydetail1sum> {
    
    sr_soentrydetail1sum ca = new sr_soentrydetail1sum();

    
    public Boolean initdatamin(sr_soentry so,String suppcode)
    {
        appsettinghandler.getDb();
        ResultSet rs = null;
        String squery = "";
        
        // Sums BaseTtlPcsQty per warehouse and item for the document whose docnum equals so's
        // docEntry, keeps only positive totals, and matches them to active priority-1 suppliers.
        squery = "select distinct suppcode from (select its.suppcode,x.whscode,x.itemcode,onhand,quantity from (select sod.whscode,itemcode,sum(basettlpcsqty) as quantity from sr_soentry so inner join sr_soentrydetail1 sod on so.docentry=sod.docentry and so.docnum="+so.getDocEntry()+"group by sod.whscode,itemcode having sum(basettlpcsqty)>0) as x inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' order by its.suppcode,x.itemcode) as y";
        
        return false;
    }
}
