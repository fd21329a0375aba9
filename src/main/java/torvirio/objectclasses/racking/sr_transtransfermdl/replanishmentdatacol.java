/*
 * Loads the rack locations in one warehouse that need restocking into this list, one
 * replanishmentdata per row of an SQL query. InitData and InitDataWithMin each choose one of three
 * query texts, depending on whether an item list is given and whether the target rack type is
 * "02". They bind the warehouse and rack type, then for every row put a fresh element in the
 * shared field ca, let FillMe copy the columns into it, and append it. Each row carries the
 * quantity to move (innerqty) and the rack type to take it from (fromracktypecode). Find looks up
 * a loaded element by item code, while getCa, setCa and Insert manage the current element.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * The list itself is the result. Neither load method clears it, so calling them twice on one
 * instance leaves both result sets in it, one after the other, and the same rack can then appear
 * twice.
 */
public class replanishmentdatacol extends ArrayList<replanishmentdata> {

    /**
     * The element currently being filled. Each row gets a new instance before FillMe writes to it,
     * so every list entry is a separate object; after a load this holds the last row added.
     */
    private replanishmentdata ca = new replanishmentdata();
    /**
     * The database wrapper is taken from appsettinghandler when the instance is built, and every
     * query in this class runs through it.
     */
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();

    /**
     * Copies ten named columns of the current row into ca. It returns true when all are read, and
     * false after printing the trace of an SQLException. The caller must already have moved rs
     * onto a row with next() and set a fresh ca. Every query text below selects exactly these
     * column names, so a change to any SELECT list must keep them.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setRackTypeCode(rs.getString("RackTypeCode"));
            getCa().setSr_areacode(rs.getString("sr_areacode"));
            getCa().setWhscode(rs.getString("whscode"));
            getCa().setItemcode(rs.getString("itemcode"));
            getCa().setRackno(rs.getString("rackno"));
            getCa().setDscription(rs.getString("dscription"));
            // The numeric columns are read with getDouble, which in JDBC yields 0.0 for SQL NULL.
            // In the "02" item-list queries innerqty is the raw uom4 value rather than the
            // computed figure.
            getCa().setInnermax(rs.getDouble("innermax"));
            getCa().setInnercount(rs.getDouble("innercount"));
            getCa().setInnerqty(rs.getDouble("innerqty"));
            getCa().setFromracktypecode(rs.getString("fromracktypecode"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            status = false;
        }
        return status;
    }

    /**
     * Returns true when the query ran and gave back a result set, even with zero rows. It returns
     * false on a null result or an SQLException. A null racktypecode or itemcodeforprocess throws
     * NullPointerException, which is not caught here.
     */
    public Boolean InitData(String whscode, String racktypecode, String itemcodeforprocess) {
        Boolean status = false;
        String sQuery = "";
        Object[] params = {};
        ResultSet rs = null;
        try {
            String fromracktype;
            // Source rack types for the IN lists below: "01" alone when the target is "02",
            // otherwise both "02" and "01". The value is spliced into the SQL text rather than
            // bound as a parameter.
            if (racktypecode.equalsIgnoreCase("02")) {
                fromracktype = "01";
            } else {
                fromracktype = "'02','01'";
            }

            // An empty item string takes this all-items branch, which also keeps only racks where
            // l.innercount minus the innercount of the rack's other items is at most innermin; a
            // NULL sum counts as 0. For example, 10 minus 7 gives 3, which passes when innermin is
            // 5. For innerqty, letdownby 1, 2 and 3 pick uom4, uom2 and uom1, with 0 read as 1.
            // The free space times that unit is rounded down to a multiple of uom2. With innermax
            // 10, innercount 4, uom4 5 and uom2 12: 6*5=30, 30/12=2.5, floor 2, 2*12=24.
            if (itemcodeforprocess.equalsIgnoreCase("")) {
                ////process all item if no specific item
                sQuery = "select RackTypeCode,sr_areacode,sl.whscode,sl.itemcode,sl.rackno,i.dscription,l.innermax,l.innercount, "
                        + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                        + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                        + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end as innerqty, "
                        + "case when exists(select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on  "
                        + "sl1.whscode=l1.whscode and sl1.rackno=l1.rackno and l1.racktypecode='02'  "
                        + "where sl1.itemcode=sl.itemcode and sl1.whscode=? and sl1.piecesamt>0) then '02' else '01' end as fromracktypecode "
                        + "from sr_itemlocate sl inner join sr_locate l on sl.whscode=l.whscode and sl.rackno=l.rackno "
                        + "inner join item i on i.itemcode=sl.itemcode where sl.whscode=? and l.racktypecode=?"
                        + " and l.allowput='Y' and l.virtual='N' and l.permanent='Y' and l.innercount-(select case when sum(innercount) is null then 0 else sum(innercount) end from sr_itemlocate sl3 where whscode=? and rackno=l.rackno and itemcode not in (sl.itemcode))<=l.innermin and "
                        + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                        + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                        + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end>0 "
                        + "and case when RackTypeCode='03' and exists (select sl2.rackno from sr_itemlocate sl2 inner join sr_locate l2 on sl2.whscode=l2.whscode and sl2.rackno=l2.rackno where "
                        + "sl2.whscode=? and l2.racktypecode in (" + fromracktype + ") and sl2.itemcode=sl.itemcode) "
                        + "then exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) "
                        + "else exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) end";
                // The seven placeholders in textual order are: the fromracktypecode subquery's
                // warehouse, the main warehouse, the target rack type, the sl3 warehouse, the sl2
                // warehouse, then the sl1 warehouse in the THEN and ELSE branches. Adding or
                // moving a ? in the text means reordering this array.
                params = new Object[]{whscode, whscode, racktypecode, whscode, whscode, whscode, whscode};

            } else {
                // With an item list and target "02", the quantity is one uom4 and the source is
                // fixed at '01'. No innermin test is applied, so a rack above its minimum still
                // qualifies when the rounded free-space figure is above 0. itemcodeforprocess goes
                // straight into IN (...), so it must already be valid SQL list text such as quoted
                // codes separated by commas.
                if (racktypecode.equalsIgnoreCase("02")) {
                    ////rack type 02 takes one uom4 unit from rack type 01
                    sQuery = "select RackTypeCode,sr_areacode,sl.whscode,sl.itemcode,sl.rackno,i.dscription,l.innermax,l.innercount, "
                            + "uom4 as innerqty, "
                            + "'01' as fromracktypecode "
                            + "from sr_itemlocate sl inner join sr_locate l on sl.whscode=l.whscode and sl.rackno=l.rackno "
                            + "inner join item i on i.itemcode=sl.itemcode where sl.itemcode in (" + itemcodeforprocess + ") and sl.whscode=? and l.racktypecode=?"
                            + " and l.allowput='Y' and l.virtual='N' and l.permanent='Y' and "
                            + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                            + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                            + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end>0 "
                            + "and case when RackTypeCode='03' and exists (select sl2.rackno from sr_itemlocate sl2 inner join sr_locate l2 on sl2.whscode=l2.whscode and sl2.rackno=l2.rackno where "
                            + "sl2.whscode=? and l2.racktypecode in (" + fromracktype + ") and sl2.itemcode=sl.itemcode) "
                            + "then exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) "
                            + "else exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) end";
                    // Five placeholders: the main warehouse, the rack type, the sl2 warehouse and
                    // the two sl1 warehouses.
                    params = new Object[]{whscode, racktypecode, whscode, whscode, whscode};
                } else {
                    // Other target types with an item list get the same computed innerqty and
                    // fromracktypecode as the all-items branch, but without the innermin test.
                    // fromracktypecode is '02' when the item has piecesamt>0 in some type-02 rack
                    // of the warehouse, otherwise '01'.
                    sQuery = "select RackTypeCode,sr_areacode,sl.whscode,sl.itemcode,sl.rackno,i.dscription,l.innermax,l.innercount, "
                            + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                            + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                            + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end as innerqty, "
                            + "case when exists(select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on  "
                            + "sl1.whscode=l1.whscode and sl1.rackno=l1.rackno and l1.racktypecode='02'  "
                            + "where sl1.itemcode=sl.itemcode and sl1.whscode=? and sl1.piecesamt>0) then '02' else '01' end as fromracktypecode "
                            + "from sr_itemlocate sl inner join sr_locate l on sl.whscode=l.whscode and sl.rackno=l.rackno "
                            + "inner join item i on i.itemcode=sl.itemcode where sl.itemcode in (" + itemcodeforprocess + ") and sl.whscode=? and l.racktypecode=?"
                            + " and l.allowput='Y' and l.virtual='N' and l.permanent='Y' and "
                            + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                            + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                            + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end>0 "
                            + "and case when RackTypeCode='03' and exists (select sl2.rackno from sr_itemlocate sl2 inner join sr_locate l2 on sl2.whscode=l2.whscode and sl2.rackno=l2.rackno where "
                            + "sl2.whscode=? and l2.racktypecode in (" + fromracktype + ") and sl2.itemcode=sl.itemcode) "
                            + "then exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) "
                            + "else exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) end";
                    // Six placeholders: the fromracktypecode subquery's warehouse, the main
                    // warehouse, the rack type, the sl2 warehouse and the two sl1 warehouses.
                    params = new Object[]{whscode, whscode, racktypecode, whscode, whscode, whscode};
                }
            }
            if (sQuery.trim() != "") {
                // Binds params to the ? marks in order; a null result leaves status false and adds
                // nothing.
                rs = db.executeQuery(sQuery, params);
                if (rs != null) {
                    int i = 0;
                    // The order per row matters: first a new element, then FillMe into it, then
                    // add. Reusing one object would make every list entry point at the last row
                    // read.
                    while (rs.next()) {
                        setCa(new replanishmentdata());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    // True as soon as a result set was read, so an empty list with true means no
                    // rack qualified.
                    status = true;
                }
            }

        } catch (SQLException ex) {
            // Only SQLException is caught; rows appended before the failure stay in the list.
            ex.printStackTrace();
            status = false;
        }
        return status;
    }

    ////only racks whose count is at or below their minimum
    public Boolean InitDataWithMin(String whscode, String racktypecode, String itemcodeforprocess) {
        // Same flow as InitData, except that every branch also requires the rack's own count to be
        // at or below innermin. The all-items branch's text and parameters are identical to
        // InitData's.
        Boolean status = false;
        String sQuery = "";
        Object[] params = {};
        ResultSet rs = null;
        try {
            String fromracktype;
            // Same source-type choice as in InitData: "01" alone for target "02", otherwise both
            // types.
            if (racktypecode.equalsIgnoreCase("02")) {
                fromracktype = "01";
            } else {
                fromracktype = "'02','01'";
            }

            if (itemcodeforprocess.equalsIgnoreCase("")) {
                ////process all item if no specific item
                sQuery = "select RackTypeCode,sr_areacode,sl.whscode,sl.itemcode,sl.rackno,i.dscription,innermax,l.innercount, "
                        + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                        + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                        + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end as innerqty, "
                        + "case when exists(select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on  "
                        + "sl1.whscode=l1.whscode and sl1.rackno=l1.rackno and l1.racktypecode='02'  "
                        + "where sl1.itemcode=sl.itemcode and sl1.whscode=? and sl1.piecesamt>0) then '02' else '01' end as fromracktypecode "
                        + "from sr_itemlocate sl inner join sr_locate l on sl.whscode=l.whscode and sl.rackno=l.rackno "
                        + "inner join item i on i.itemcode=sl.itemcode where sl.whscode=? and l.racktypecode=?"
                        + " and l.allowput='Y' and l.virtual='N' and l.permanent='Y' and l.innercount-(select case when sum(innercount) is null then 0 else sum(innercount) end from sr_itemlocate sl3 where whscode=? and rackno=l.rackno and itemcode not in (sl.itemcode))<=l.innermin and "
                        + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                        + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                        + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end>0 "
                        + "and case when RackTypeCode='03' and exists (select sl2.rackno from sr_itemlocate sl2 inner join sr_locate l2 on sl2.whscode=l2.whscode and sl2.rackno=l2.rackno where "
                        + "sl2.whscode=? and l2.racktypecode in (" + fromracktype + ") and sl2.itemcode=sl.itemcode) "
                        + "then exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) "
                        + "else exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) end";
                // Seven placeholders, in the same order as InitData's all-items branch.
                params = new Object[]{whscode, whscode, racktypecode, whscode, whscode, whscode, whscode};
            } else {
                // For target "02" with an item list, the innermin test subtracts only items not in
                // the whole itemcodeforprocess list. Take a rack with innercount 7 holding A (4)
                // and B (3), with 'A','B' listed: 7 minus 0 is compared with innermin, where the
                // all-items branch would use 4 for A.
                if (racktypecode.equalsIgnoreCase("02")) {
                    ////rack type 02 takes one uom4 unit from rack type 01
                    sQuery = "select RackTypeCode,sr_areacode,sl.whscode,sl.itemcode,sl.rackno,i.dscription,innermax,l.innercount, "
                            + "uom4 as innerqty, "
                            + "'01' as fromracktypecode "
                            + "from sr_itemlocate sl inner join sr_locate l on sl.whscode=l.whscode and sl.rackno=l.rackno "
                            + "inner join item i on i.itemcode=sl.itemcode where sl.itemcode in (" + itemcodeforprocess + ") and sl.whscode=? and l.racktypecode=?"
                            + " and l.allowput='Y' and l.virtual='N' and l.permanent='Y' and l.innercount-(select case when sum(innercount) is null then 0 else sum(innercount) end from sr_itemlocate sl3 where whscode=? and rackno=l.rackno and itemcode not in (" + itemcodeforprocess + "))<=l.innermin and "
                            + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                            + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                            + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end>0 "
                            + "and case when RackTypeCode='03' and exists (select sl2.rackno from sr_itemlocate sl2 inner join sr_locate l2 on sl2.whscode=l2.whscode and sl2.rackno=l2.rackno where "
                            + "sl2.whscode=? and l2.racktypecode in (" + fromracktype + ") and sl2.itemcode=sl.itemcode) "
                            + "then exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) "
                            + "else exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) end";
                    // Six placeholders: the main warehouse, the rack type, the sl3 warehouse, the
                    // sl2 warehouse and the two sl1 warehouses.
                    params = new Object[]{whscode, racktypecode, whscode, whscode, whscode, whscode};
                } else {
                    // Other target types with an item list: computed innerqty and source type,
                    // plus the innermin test that excludes listed items from the subtraction.
                    sQuery = "select RackTypeCode,sr_areacode,sl.whscode,sl.itemcode,sl.rackno,i.dscription,innermax,l.innercount, "
                            + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                            + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                            + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end as innerqty, "
                            + "case when exists(select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on  "
                            + "sl1.whscode=l1.whscode and sl1.rackno=l1.rackno and l1.racktypecode='02'  "
                            + "where sl1.itemcode=sl.itemcode and sl1.whscode=? and sl1.piecesamt>0) then '02' else '01' end as fromracktypecode "
                            + "from sr_itemlocate sl inner join sr_locate l on sl.whscode=l.whscode and sl.rackno=l.rackno "
                            + "inner join item i on i.itemcode=sl.itemcode where sl.itemcode in (" + itemcodeforprocess + ") and sl.whscode=? and l.racktypecode=?"
                            + " and l.allowput='Y' and l.virtual='N' and l.permanent='Y' and l.innercount-(select case when sum(innercount) is null then 0 else sum(innercount) end from sr_itemlocate sl3 where whscode=? and rackno=l.rackno and itemcode not in (" + itemcodeforprocess + "))<=l.innermin and "
                            + "floor(case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else "
                            + "case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else "
                            + "case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end /case when uom2=0 then 1 else uom2 end)* case when uom2=0 then 1 else uom2 end>0 "
                            + "and case when RackTypeCode='03' and exists (select sl2.rackno from sr_itemlocate sl2 inner join sr_locate l2 on sl2.whscode=l2.whscode and sl2.rackno=l2.rackno where "
                            + "sl2.whscode=? and l2.racktypecode in (" + fromracktype + ") and sl2.itemcode=sl.itemcode) "
                            + "then exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) "
                            + "else exists (select sl1.rackno from sr_itemlocate sl1 inner join sr_locate l1 on sl1.whscode=l1.whscode and sl1.rackno=l1.rackno where sl1.whscode=? and l1.racktypecode in (" + fromracktype + ") and sl1.itemcode=sl.itemcode and sl1.piecesamt>0) end";
                    // Seven placeholders: the fromracktypecode subquery's warehouse, the main
                    // warehouse, the rack type, the sl3 warehouse, the sl2 warehouse and the two
                    // sl1 warehouses.
                    params = new Object[]{whscode, whscode, racktypecode, whscode, whscode, whscode, whscode};
                }
            }
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery, params);
                if (rs != null) {
                    int i = 0;
                    // Same per-row order as in InitData: new element, fill, then append.
                    while (rs.next()) {
                        setCa(new replanishmentdata());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
            status = false;
        }
        return status;
    }

    /**
     * A linear scan that compares each element's item code with the decimal text of Linenum. It
     * returns the first matching index or -1 and prints that index to the console. For example,
     * 105 matches item code "105" but not "0105".
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0, ipos = -1;
        i = 0;
        while (i <= this.size() - 1) {
            if (this.get(i).getItemcode().equals(String.valueOf(Linenum))) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * After a load this returns the last appended element, or the empty initial one if no row came
     * back.
     */
    public replanishmentdata getCa() {

        return ca;
    }

    /**
     * Replaces the current element without touching the list; the load loops call this once per
     * row.
     */
    public void setCa(replanishmentdata ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with a new empty element but does not add it to the list, so entries already
     * added are unchanged.
     */
    public void Insert() {
        ca = new replanishmentdata();
    }
}
