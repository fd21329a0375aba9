/*
 * Fills this racklistcol collection with rack rows for one transfer-out detail line, building one
 * racklist per row of a rack query. The rows are sorted by a computed rank and then by receive
 * date. InitDataWithRack builds the query from the line's rack, item and warehouse, runs it on the
 * given db, and reports whether the collection holds anything afterwards.
 */
package torvirio.objectclasses.racking.bufferingmb.extended;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.listofrack.racklist;
import torvirio.objectclasses.racking.listofrack.racklistcol;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;

public class racklistcolybpass extends racklistcol {

    @Override
    public Boolean InitDataWithRack(DbBean db, sr_transoutdetail1 od) throws SQLException {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs=null;
        // "urutan" ranks the rack by rack type and whether the item is already located there
        String rackNo = sqlText(od.getRackNo());
        String itemCode = sqlText(od.getItemCode());
        String whsCode = sqlText(od.getWhsCode());
        // The rank is text, so it sorts as a string: '0' < '1' < '11' < '12' < '2'. Within type
        // 01, a multi-product non-permanent rack gets '11', a rack holding the item with piecesamt
        // above 0 gets '1', one merely listing the item gets '11', and any other gets '12'. Types
        // 02 and 03 follow the same pattern with their own codes. The left outer join keeps a rack
        // with no location row for the item, and ifnull then gives piecesamt 0 and incommit N.
        sQuery = "select case when '" + rackNo + "'=l.rackno then '0' else "
                + "case when racktypecode='01' then "
                + "        case when multiprod='Y' and permanent='N' then '11' else "
                + "        case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode='" + itemCode + "' and piecesamt>0) then '1'  else "
                + "        case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode='" + itemCode + "') then '11' else '12' end end end "
                + "else case when racktypecode='02' then "
                + "        case when multiprod='Y' and permanent='N' then '23' else "
                + "        case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode='" + itemCode + "' and piecesamt>0) then '2'  else "
                + "        case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode='" + itemCode + "') then '21' else '22' end end end "
                + "else case when racktypecode='03' then "
                + "        case when multiprod='Y' and permanent='N' then '33' else "
                + "        case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode='" + itemCode + "' and piecesamt>0) then '3'  else "
                + "        case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode='" + itemCode + "') then '33' else '32' end end end "
                + "end end end end as urutan, "
                + "reorderqty,l.ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,'Y' as racked,pathno,sil.rackno,l.innermax,ifnull(piecesamt,0) as piecesamt,ifnull(incommit,'N') as incommit,permanent,`virtual`,l.ctrlputaway,l.minctrlpicking, '' as GrpCatgryCode,'' as catgrycode,0 as catgrypath,0 as priority,'N' as allowgroup,receivedate from sr_locate l left outer join sr_itemlocate sil on sil.whscode=l.whscode and sil.rackno=l.rackno and sil.itemcode='" + itemCode + "' where l.whscode='" + whsCode + "' and l.rackno='" + rackNo + "' order by urutan,receivedate";

        if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                int i = 0;
                while (rs.next()) {
                    // Each row gets a fresh racklist set as the current element. FillMe then reads
                    // the row into it, and that element is appended to this collection.
                    this.setCa(new racklist());
                    FillMe(rs);
                    this.add(this.getCa());
                }
                // Status becomes true only if the collection holds at least one entry once the
                // loop ends.
                if (this.size() > 0) {
                    status = true;
                }
            }
        }


        return status;
    }

    /**
     * Doubles backslashes and single quotes before a value is placed in quotes, so R'1 becomes
     * R''1. A null value becomes the text null.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }
}
