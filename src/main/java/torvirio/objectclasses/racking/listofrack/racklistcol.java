/*
 * Loads candidate rack locations for one item from the rack and stock tables into an in-memory
 * list, both for taking stock out (picking) and for putting stock away. Each loader builds a
 * parameterized SQL query from an out- or in-transaction detail and runs it through DbBean. For
 * every row it puts a fresh racklist in the shared ca field, lets FillMe copy the columns into it,
 * and appends it. Row order comes entirely from the SQL: a computed string rank called urutan,
 * then receive date, expiry, fit size or path number. One loader also inserts missing batch rows
 * before it queries. Loaders append without clearing the list and return true whenever the list is
 * non-empty afterwards.
 */
package torvirio.objectclasses.racking.listofrack;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_batchlist.sr_batchlist;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.utils.GlobalUtils;

/**
 * A self-filling list of racklist rows; results are read with the normal ArrayList methods, or a
 * rack is located by number with Find.
 */
public class racklistcol extends ArrayList<racklist> {
    /**
     * Working row shared by FillMe and the loaders. Every loader points it at a new racklist
     * before FillMe writes into it, then adds that same object, so each list element is a separate
     * instance.
     */
    private racklist ca;
    Main m;

    public racklistcol() {
        // Starting with an empty row means getCa never returns null before the first load.
        this.ca = new racklist();
        this.m = new Main();
    }

    /**
     * Copies the current ResultSet row into ca without moving the cursor or adding to the list, so
     * callers must position rs and replace ca first. Every query here must expose all twenty
     * column aliases read below, which is why the pick queries select fixed values such as '' as
     * catgrycode and 0 as priority. On a missing column or another SQLException it prints the
     * trace and returns false, leaving ca partly filled.
     */
    public Boolean FillMe(ResultSet rs)

    {
        Boolean status = false;

        try {
            this.ca.setRackTypeCode(rs.getString("racktypecode"));
            this.ca.setRacked(rs.getString("racked"));
            this.ca.setPathno(rs.getString("pathno"));

            this.ca.setRackno(rs.getString("rackno"));
            // JDBC numeric getters return 0 for SQL NULL, so a missing capacity or amount arrives
            // as 0 rather than failing.
            this.ca.setInnermax(rs.getDouble("innermax"));
            this.ca.setPiecesamt(rs.getDouble("piecesamt"));
            this.ca.setIncommit(rs.getString("incommit"));
            this.ca.setLetdownby(rs.getInt("letdownby"));
            this.ca.setMultiprod(rs.getString("multiprod"));
            this.ca.setCtrlpicking(rs.getDouble("ctrlpicking"));
            this.ca.setReorderqty(rs.getDouble("reorderqty"));
            this.ca.setPermanent(rs.getString("permanent"));
            this.ca.setVirtual(rs.getString("virtual"));
            this.ca.setCtrlputaway(rs.getDouble("ctrlputaway"));
            this.ca.setMinctrlpicking(rs.getDouble("minctrlpicking"));

            this.ca.setCatgrycode(rs.getString("catgrycode"));
            this.ca.setGrpCatgryCode(rs.getString("GrpCatgryCode"));
            // Category path and priority come from left-joined category tables in the put-away
            // queries, so a rack with no category reads 0 for both.
            this.ca.setcatgrypath(rs.getInt("catgrypath"));
            this.ca.setPriority(rs.getInt("Priority"));
            this.ca.setAllowgroup(rs.getString("allowgroup"));

            // The receive date is kept as text, exactly as the driver formats it.
            ca.setReceivedate(rs.getString("receivedate"));

            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Finds pick candidates for an out-transaction header: racks in the warehouse that hold the
     * item with positive pieces. When any detail line names a batch, the result is narrowed to
     * racks that hold one of those batches.
     */
    public Boolean InitData(DbBean db, sr_transoutdetail1 od) throws SQLException {
        String batchno = "";
        ArrayList<Object> params = new ArrayList<Object>();

        String filter = "";

        if (od.getDetail1().size() > 0) {
            int i = 0;

            sr_option so = new sr_option();
            so.movefirst();
            for (i = 0; i < od.getDetail1().size(); i++) {
                sr_transoutdetail2 o = od.getDetail1().get(i);
                // Only lines whose cleaned batch number is non-empty add a placeholder and a
                // value. churuf is applied only for the test, so the raw batch number is the value
                // that gets bound.
                if (!GlobalUtils.churuf(o.getBatchNo()).equalsIgnoreCase("")) {
                    batchno = batchno + "?,";
                    params.add(o.getBatchNo());
                }
            }
            // Drops the trailing comma. For example, batches B1 and B2 build '?,?,', which becomes
            // '?,?'; with no batches, no filter is added at all.
            if (batchno.length() > 0) {
                batchno = batchno.substring(0, batchno.length() - 1);

                // Keeps a rack only if sr_itembatchlist holds one of the listed batches of this
                // item there. l and sil refer to the aliases of the main query, into which this
                // text is concatenated.
                filter = " and exists(select * from sr_itembatchlist where WhsCode=? and RackNo=l.rackno and itemcode=sil.ItemCode and batchno in (" + batchno + ")) ";
                // The warehouse goes in front of the batch values because its placeholder comes
                // before the in-list. For B1 and B2 the batch part becomes [whs, B1, B2].
                params.add(0, od.getWhsCode());
            }
        }

        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;

        // urutan is a string rank. It is '0' for the rack named on the detail; otherwise it is
        // chosen per racktypecode '01', '02' or '03' from whether the rack is a non-permanent
        // multi-product rack, whether it already holds the item with pieces, or whether it holds
        // the item at all. Other rack types get NULL. The ranks are strings, so they sort
        // character by character: '0' < '1' < '11' < '12' < '2'. Each filter of the form case when
        // ?='' then col else ? end is skipped when its value is empty; an empty exclusion code
        // compares against ''.
        sQuery = "select case when ?=sil.rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '11' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '33' else '32' end end end end end end end as urutan, reorderqty,l.ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,'Y' as racked,pathno,sil.rackno,l.innermax,piecesamt,incommit,permanent,`virtual`,l.ctrlputaway,l.minctrlpicking, '' as GrpCatgryCode,'' as catgrycode,0 as catgrypath,0 as priority,'N' as allowgroup from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno where piecesamt>0 and sil.whscode=? and itemcode=? and l.racktypecode=case when ?='' then l.racktypecode else ? end and l.racktypecode<>case when ?='' then '' else ? end and l.multiprod=case when ?='' then l.multiprod else ? end and l.Permanent=case when ?='' then l.Permanent else ? end and l.allowpick=case when ?='' then l.allowpick else ? end " + filter + "order by urutan,receivedate,pathno";
        // Nineteen values in placeholder order: the rack number, the item code six times for the
        // rank, warehouse and item for the where clause, then each of the five optional filters
        // twice. Inserting them at index 0 keeps them ahead of the batch-filter values, whose
        // placeholders come later. With B1 and B2 the list now holds 19 + 3 values.
        params.addAll(0, Arrays.asList(od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getItemCode(), od.getInRackTypeCode(), od.getInRackTypeCode(), od.getExRackTypeCode(), od.getExRackTypeCode(), od.getMultiprod(), od.getMultiprod(), od.getPermanent(), od.getPermanent(), od.getAllowpick(), od.getAllowpick()));

        // Wraps the query and left-joins each rack's earliest expiry among batches with positive
        // pieces. Racks with no such batch still appear, with a NULL ExpireDate. The final order
        // is rank, then that earliest expiry, then path number, which replaces the inner
        // receive-date ordering.
        sQuery = "select * from (" + sQuery + ") as x left join (select whscode,rackno,itemcode,min(ExpireDate) as ExpireDate from sr_itembatchlist where PiecesAmt>0 group by whscode,RackNo,itemcode) as y on ?=y.whscode and x.rackno=y.rackno and ?=y.itemcode order by x.urutan,y.ExpireDate,pathno";
        // These bind the outer join's warehouse and item placeholders, which come last in the SQL
        // text. That gives 24 values in the B1 and B2 example.
        Collections.addAll(params, od.getWhsCode(), od.getItemCode());

        if (sQuery.trim() != "") {

            // The values are passed as an array in the same order as the ? marks. A null result
            // set leaves status false and the list unchanged.
            rs = db.executeQuery(sQuery, params.toArray());
            if (rs != null) {
                int i = 0;

                // Each row gets its own racklist. setCa replaces the working row before FillMe
                // fills it; without that step every element would be the same object, holding the
                // last row.
                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    add(getCa());
                }

                // The check covers the whole list, so rows left from an earlier load also make the
                // result true.
                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }

    /**
     * Finds pick candidates for one detail line, returned one row per batch rather than per rack.
     * The same ranked rack query is joined to sr_itembatchlist, and each batch with positive
     * pieces becomes its own row.
     */
    public Boolean InitData(DbBean db, sr_transoutdetail2 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;

        String batchfilter = "";
        ArrayList<Object> params = new ArrayList<Object>();
        // A non-empty cleaned batch number limits the rows to that batch. Its value is added
        // first, and the nineteen rack-query values are then inserted in front of it. This matches
        // the ? order, because the batch filter follows the inner query. Batch B7 gives [19 rack
        // values, B7].
        if (!GlobalUtils.churuf(od.getBatchNo()).trim().equalsIgnoreCase("")) {
            batchfilter = " and batchno=? ";
            params.add(GlobalUtils.churuf(od.getBatchNo()));
        }

        // Uses the same ranking and filters as the header version, and also selects itemcode and
        // whscode so the outer query can join batches on them.
        sQuery = "select sil.itemcode,l.whscode, case when ?=sil.rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '11' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '33' else '32' end end end end end end end as urutan, reorderqty,l.ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,'Y' as racked,pathno,sil.rackno,l.innermax,piecesamt,incommit,permanent,`virtual`,l.ctrlputaway,l.minctrlpicking, '' as GrpCatgryCode,'' as catgrycode,0 as catgrypath,0 as priority,'N' as allowgroup from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno where piecesamt>0 and sil.whscode=? and itemcode=? and l.racktypecode=case when ?='' then l.racktypecode else ? end and l.racktypecode<>case when ?='' then '' else ? end and l.multiprod=case when ?='' then l.multiprod else ? end and l.Permanent=case when ?='' then l.Permanent else ? end and l.allowpick=case when ?='' then l.allowpick else ? end order by urutan,receivedate,pathno";
        params.addAll(0, Arrays.asList(od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getItemCode(), od.getInRackTypeCode(), od.getInRackTypeCode(), od.getExRackTypeCode(), od.getExRackTypeCode(), od.getMultiprod(), od.getMultiprod(), od.getPermanent(), od.getPermanent(), od.getAllowpick(), od.getAllowpick()));

        // The outer select takes piecesamt and incommit from the batch row instead of the rack,
        // and adds batchno and expiredate. Rows are ordered by expiry alone, so the rack rank has
        // no effect on their order here.
        sQuery = "select b.expiredate,b.batchno,urutan,reorderqty,ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,racked,pathno,x.rackno,innermax,b.piecesamt, b.incommit,permanent,`virtual`,ctrlputaway,minctrlpicking,GrpCatgryCode,catgrycode,catgrypath,priority,allowgroup from (" + sQuery + ") as x inner join sr_itembatchlist b on x.whscode=b.whscode and x.rackno=b.rackno and x.itemcode=b.itemcode where b.piecesamt>0 " + batchfilter + " order by b.expiredate ";
        if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery, params.toArray());
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    // FillMe leaves batch number and expiry untouched, so these two extra columns
                    // are set on the same working row after it runs and before the row is added.
                    this.ca.setBatchno(rs.getString("batchno"));
                    this.ca.setExpireddate(rs.getString("expiredate"));
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }


    /**
     * Loads only the rack named on the header for its item. It uses the same rank and columns but
     * no pieces, rack-type or flag filters, so a rack holding zero or negative pieces still comes
     * back. A row exists only if sr_itemlocate lists the item at that rack.
     */
    public Boolean InitDataWithRack(DbBean db, sr_transoutdetail1 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;

        // The rack bound to the rank is the same rack required by the where clause, so every
        // returned row ranks '0'.
        sQuery = "select case when ?=sil.rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '11' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '33' else '32' end end end end end end end as urutan, reorderqty,l.ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,'Y' as racked,pathno,sil.rackno,l.innermax,piecesamt,incommit,permanent,`virtual`,l.ctrlputaway,l.minctrlpicking, '' as GrpCatgryCode,'' as catgrycode,0 as catgrypath,0 as priority,'N' as allowgroup,receivedate from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno where sil.whscode=? and sil.rackno=? and sil.itemcode=? order by urutan,receivedate";

        if (sQuery.trim() != "") {
            // Ten values: the rack for the rank, the item six times, then warehouse, rack and item
            // for the where clause.
            rs = db.executeQuery(sQuery, od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getRackNo(), od.getItemCode());
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }

    /**
     * Returns true when sr_itembatchlist already has a row for this warehouse, rack, item and
     * batch. Only the first row is checked.
     */
    private Boolean isBatchExists(DbBean db, String whscode, String rackno, String itemcode, String batchno)
            throws SQLException {
        String squery = "Select 1 from sr_itembatchlist where whscode=? and rackno=? and itemcode=? and batchno=?";
        ResultSet rs = db.executeQuery(squery, whscode, rackno, itemcode, batchno);
        if (rs.next()) {
            return true;
        }
        return false;
    }

    /**
     * Loads the batch rows of one named rack and item, after first making sure the batch is
     * recorded there. The order of steps matters: the insert runs before the select, so a newly
     * added batch appears in the result.
     */
    public Boolean InitDataWithRack(DbBean db, sr_transoutdetail2 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;

        sr_option so = new sr_option();
        // The option object is initialised here because its default expiry date is read below if a
        // batch master row must be created.
        so.initdatahidex("");

        // When the batch is not yet recorded at this rack, a stock row is inserted holding the
        // detail's total pieces. A batch master row follows only if none exists for this item and
        // batch. Both inserts build SQL text, so the text values pass through esc.
        if (!isBatchExists(db, od.getWhsCode(), od.getRackNo(), od.getItemCode(), od.getBatchNo())) {
            // date(now()) stamps the last-in day and now() the audit time. A batch named O'B is
            // written as 'O''B'.
            sQuery = "insert into sr_itembatchlist (RackNo,WhsCode,ItemCode,BatchNo,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + esc(od.getRackNo()) + "','" + esc(od.getWhsCode()) + "','" + esc(od.getItemCode()) + "','" + esc(od.getBatchNo()) + "','" + od.getTtlPcsQty() + "',date(now()),now(),'test')";
            db.execute(sQuery);
            sr_batchlist sb = new sr_batchlist();
            // sb.InitData serves only as an existence test here. When it returns false, the master
            // is created with zero counts, Active 'Y' and the option's default expiry.
            if (!sb.InitData(od.getItemCode(), od.getBatchNo())) {
                sQuery = "INSERT INTO sr_batchlist(BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser)  VALUES('" + esc(od.getBatchNo()) + "', '" + so.getExpireDateDefault() + "', 'Y', '', '" + esc(od.getItemCode()) + "', 0, 0, 0, now(), 'auto')";
                db.execute(sQuery);
            }
        }

        String batchfilter = "";
        if (!od.getBatchNo().trim().equalsIgnoreCase("")) {
            batchfilter = " and batchno='" + od.getBatchNo() + "' ";
        }

        sQuery = "select sil.itemcode,l.whscode, case when ?=sil.rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '11' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and piecesamt>0) then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then '33' else '32' end end end end end end end as urutan, reorderqty,l.ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,'Y' as racked,pathno,sil.rackno,l.innermax,piecesamt,incommit,permanent,`virtual`,l.ctrlputaway,l.minctrlpicking, '' as GrpCatgryCode,'' as catgrycode,0 as catgrypath,0 as priority,'N' as allowgroup from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno where sil.whscode=? and sil.rackno=? and sil.itemcode=? order by urutan,receivedate";
        // Ten values matching the inner rack query. When there is a batch value, it is appended
        // after them because its placeholder sits in the outer query.
        ArrayList<Object> params = new ArrayList<Object>(Arrays.asList(od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getRackNo(), od.getItemCode()));

        // An empty batch number returns every batch at the rack with positive pieces. Otherwise
        // only the named batch is returned, whatever its pieces, which includes a row just
        // inserted with zero pieces. getBatchNo is dereferenced directly, so it must not be null.
        if (od.getBatchNo().equalsIgnoreCase("")) {
            sQuery = "select b.expiredate,b.batchno,urutan,reorderqty,ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,racked,pathno,x.rackno,innermax,b.piecesamt, b.incommit,permanent,`virtual`,ctrlputaway,minctrlpicking,GrpCatgryCode,catgrycode,catgrypath,priority,allowgroup from (" + sQuery + ") as x inner join sr_itembatchlist b on x.whscode=b.whscode and x.rackno=b.rackno and x.itemcode=b.itemcode where b.piecesamt>0 order by b.expiredate ";
        } else {
            sQuery = "select b.expiredate,b.batchno,urutan,reorderqty,ctrlpicking,multiprod,letdownby,receivedate,RackTypeCode,racked,pathno,x.rackno,innermax,b.piecesamt, b.incommit,permanent,`virtual`,ctrlputaway,minctrlpicking,GrpCatgryCode,catgrycode,catgrypath,priority,allowgroup from (" + sQuery + ") as x inner join sr_itembatchlist b on x.whscode=b.whscode and x.rackno=b.rackno and x.itemcode=b.itemcode where batchno=? order by b.expiredate ";
            params.add(od.getBatchNo());
        }

        if (sQuery.trim() != "") {
            rs = db.executeQuery(sQuery, params.toArray());
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    // FillMe does not touch batch number or expiry, so setting them before it
                    // gives the same row as setting them after.
                    this.ca.setBatchno(rs.getString("batchno"));
                    this.ca.setExpireddate(rs.getString("expiredate"));
                    FillMe(rs);
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }

    /**
     * Finds put-away candidates for an in-transaction header. Unlike the pick queries it starts
     * from sr_locate, so empty racks qualify, and it brings category data through left joins to
     * sr_category, sr_groupcategorydetail and sr_categorydetail. The header's virtual flag selects
     * one of two queries, which bind the same values but differ in capacity checks and sort order.
     */
    public Boolean InitDataIn(DbBean db, sr_transindetail1 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;
        Object[] params;

        // Virtual headers skip the free-space, non-negative-stock and size checks, and order only
        // by rank, rack type, put number and rack number.
        if (od.getVirtual().equalsIgnoreCase("Y")) {
            // The put rank differs from the pick rank. A permanent rack that already holds the
            // item ranks '1', '2' or '3'. A rack holding the item with innercount above zero ranks
            // '11', '21' or '31'. Non-permanent multi-product racks rank '13', '23' or '33', and
            // the rest rank '12', '22' or '32'. racked is 'Y' when the item has any row at the
            // rack, and piecesamt is the total across all items there. preference is joined with
            // no condition and supplies sr_optionalcode for matching the category detail.
            sQuery = "select case when ?=rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '13' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '31' else '32' end end end end end end end as urutan"
                     + ", case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then 'Y' else 'N' end as racked, multiprod,letdownby,receivedate,RackTypeCode,l.pathno,rackno,innermax"
                     + ", innercount,ctrlpicking,reorderqty,permanent,`virtual`,ctrlputaway,minctrlpicking, (select sum(piecesamt) from sr_itemlocate where whscode=l.whscode and rackno=l.rackno) as piecesamt"
                     + ", case when exists(select rackno from sr_itemlocate where incommit='N') then 'N' else 'Y' end incommit,ctrlpicking,reOrderQty, gd.GrpCatgryCode,c.catgrycode,c.pathno as catgrypath,c.priority,cd.allowgroup,receivedate from sr_locate l inner join preference p left outer join sr_category c on l.catgrycode=c.catgrycode"
                     + " left outer join sr_groupcategorydetail gd on gd.catgrycode=c.catgrycode left outer join sr_categorydetail cd on cd.docentry=c.docentry  and p.sr_optionalcode=cd.optionalcode where whscode=? and l.racktypecode=case when ?='' then l.racktypecode else ? end and l.racktypecode<>case when ?='' then '' else ? end and l.multiprod=case when ?='' then l.multiprod else ? end and l.Permanent=case when ?='' then l.Permanent else ? end and l.virtual=case when ?='' then l.virtual else ? end and l.allowput=case when ?='' then l.allowput else ? end and l.allowput='Y' order by urutan,racktypecode,putno,rackno";
            // Twenty-one values: the rack for the rank, the item seven times (six for the rank,
            // one for racked), the warehouse, then each of the six optional filters twice,
            // including virtual and allowput.
            params = new Object[]{od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getInRackTypeCode(), od.getInRackTypeCode(), od.getExRackTypeCode(), od.getExRackTypeCode(), od.getMultiprod(), od.getMultiprod(), od.getPermanent(), od.getPermanent(), od.getVirtual(), od.getVirtual(), od.getAllowput(), od.getAllowput()};

        } else {

            // sizeno measures how well the incoming quantity fits. Capacity is innermax times uom4
            // for type '01', uom2 for type '02', otherwise 1, minus sisapcs. An exact fit gives 0,
            // spare room gives the leftover, and a shortfall gives 1000000 plus its size. After
            // rank and type, the order is therefore exact fit, then tightest spare room, then
            // smallest shortfall. For innermax 10, uom4 12 and sisapcs 100 the result is 20; with
            // sisapcs 130 it is 1000010. The where clause keeps only racks with innermax above
            // innercount, innercount at least 0, and no item row with negative pieces.
            sQuery = "select case when ?=rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '13' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '31' else '32' end end end end end end end as urutan"
                     + ", case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then 'Y' else 'N' end as racked, multiprod,letdownby,receivedate,RackTypeCode,l.pathno,rackno,innermax"
                     + ", innercount,ctrlpicking,reorderqty,permanent,`virtual`,ctrlputaway,minctrlpicking, (select sum(piecesamt) from sr_itemlocate where whscode=l.whscode and rackno=l.rackno) as piecesamt"
                     + ", case when exists(select rackno from sr_itemlocate where incommit='N') then 'N' else 'Y' end incommit,ctrlpicking,reOrderQty, gd.GrpCatgryCode,c.catgrycode,c.pathno as catgrypath,c.priority,cd.allowgroup,case when (innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od.getUom2() + " else 1 end end)-" + od.getSisapcs() + "<0 then 1000000+abs((innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od.getUom2() + " else 1 end end)-" + od.getSisapcs() + ") else case when (innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od
                    .getUom2() + " else 1 end end)-" + od.getSisapcs() + "=0 then 0 else (innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od.getUom2() + " else 1 end end)-" + od
                    .getSisapcs() + " end end as sizeno,receivedate from sr_locate l inner join preference p left outer join sr_category c on l.catgrycode=c.catgrycode"
                     + " left outer join sr_groupcategorydetail gd on gd.catgrycode=c.catgrycode left outer join sr_categorydetail cd on cd.docentry=c.docentry  and p.sr_optionalcode=cd.optionalcode where whscode=? and innermax-innercount>0" + " and l.racktypecode=case when ?='' then l.racktypecode else ? end and l.racktypecode<>case when ?='' then '' else ? end and l.multiprod=case when ?='' then l.multiprod else ? end and l.Permanent=case when ?='' then l.Permanent else ? end and l.virtual=case when ?='' then l.virtual else ? end and l.allowput=case when ?='' then l.allowput else ? end and l.innercount>=0 and l.allowput='Y' and not exists (select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and PiecesAmt<0) order by urutan,racktypecode,sizeno,putno,rackno";
            // Same twenty-one values as the virtual branch; the size figures are written into the
            // SQL text, so they take no placeholders.
            params = new Object[]{od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getInRackTypeCode(), od.getInRackTypeCode(), od.getExRackTypeCode(), od.getExRackTypeCode(), od.getMultiprod(), od.getMultiprod(), od.getPermanent(), od.getPermanent(), od.getVirtual(), od.getVirtual(), od.getAllowput(), od.getAllowput()};
        }
        if (!sQuery.trim().equalsIgnoreCase("")) {
            // Prints the full query to standard output before it runs.
            System.out.println(sQuery);
            rs = db.executeQuery(sQuery, params);
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }

    /**
     * Per-line version of the put-away search. The virtual branch matches the header version. The
     * other branch reaches racks through the item's category setup instead of scanning every rack
     * in the warehouse.
     */
    public Boolean InitDataIn(DbBean db, sr_transindetail2 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;
        Object[] params;

        if (od.getVirtual().equalsIgnoreCase("Y")) {
            sQuery = "select case when ?=rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '13' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '31' else '32' end end end end end end end as urutan"
                     + ", case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then 'Y' else 'N' end as racked, multiprod,letdownby,receivedate,RackTypeCode,l.pathno,rackno,innermax"
                     + ", innercount,ctrlpicking,reorderqty,permanent,`virtual`,ctrlputaway,minctrlpicking, (select sum(piecesamt) from sr_itemlocate where whscode=l.whscode and rackno=l.rackno) as piecesamt"
                     + ", case when exists(select rackno from sr_itemlocate where incommit='N') then 'N' else 'Y' end incommit,ctrlpicking,reOrderQty, gd.GrpCatgryCode,c.catgrycode,c.pathno as catgrypath,c.priority,cd.allowgroup,receivedate from sr_locate l inner join preference p left outer join sr_category c on l.catgrycode=c.catgrycode"
                     + " left outer join sr_groupcategorydetail gd on gd.catgrycode=c.catgrycode left outer join sr_categorydetail cd on cd.docentry=c.docentry  and p.sr_optionalcode=cd.optionalcode where whscode=? and l.racktypecode=case when ?='' then l.racktypecode else ? end and l.racktypecode<>case when ?='' then '' else ? end and l.multiprod=case when ?='' then l.multiprod else ? end and l.Permanent=case when ?='' then l.Permanent else ? end and l.virtual=case when ?='' then l.virtual else ? end and l.allowput=case when ?='' then l.allowput else ? end and l.allowput='Y' order by urutan,racktypecode,putno,rackno";
            params = new Object[]{od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getInRackTypeCode(), od.getInRackTypeCode(), od.getExRackTypeCode(), od.getExRackTypeCode(), od.getMultiprod(), od.getMultiprod(), od.getPermanent(), od.getPermanent(), od.getVirtual(), od.getVirtual(), od.getAllowput(), od.getAllowput()};

        } else {

            // Starting from preference, the joins follow the item's option details (ownercode),
            // then their group category, the categories in that group, the category detail for the
            // preference's optional code, and finally the warehouse racks of those categories.
            // Although these are left joins, the where tests on l columns are not true when the
            // value is NULL, so only rows that reach an actual rack remain.
            sQuery = "select case when ?=rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '13' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '31' else '32' end end end end end end end as urutan"
                     + ", case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then 'Y' else 'N' end as racked, multiprod,letdownby,receivedate,RackTypeCode,l.pathno,rackno,innermax"
                     + ", innercount,ctrlpicking,reorderqty,permanent,`virtual`,ctrlputaway,minctrlpicking, (select sum(piecesamt) from sr_itemlocate where whscode=l.whscode and rackno=l.rackno) as piecesamt"
                     + ", case when exists(select rackno from sr_itemlocate where incommit='N') then 'N' else 'Y' end incommit,ctrlpicking,reOrderQty, gd.GrpCatgryCode,c.catgrycode,c.pathno as catgrypath,c.priority,cd.allowgroup,case when (innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od.getUom2() + " else 1 end end)-" + od.getSisapcs() + "<0 then 1000000+abs((innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od.getUom2() + " else 1 end end)-" + od.getSisapcs() + ") else case when (innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od
                    .getUom2() + " else 1 end end)-" + od.getSisapcs() + "=0 then 0 else (innermax*case when racktypecode='01' then " + od.getUom4() + " else case when racktypecode='02' then " + od.getUom2() + " else 1 end end)-" + od
                    .getSisapcs() + " end end as sizeno,receivedate FROM preference  \nLEFT JOIN itemoptdetail1 ON itemoptdetail1.optionalCode=preference.sr_optionalCode AND itemoptdetail1.ownercode IN (?) \nLEFT JOIN sr_groupcategory g ON g.GrpCatgryCode=itemoptdetail1.optDtlCode\nLEFT JOIN sr_groupcategorydetail gd ON gd.docentry=g.docentry \nLEFT JOIN sr_categorydetail cd ON cd.catgrycode=gd.catgrycode AND cd.optionalCode=itemoptdetail1.optionalCode \nLEFT JOIN sr_locate l ON l.CatgryCode=gd.catgrycode AND l.WhsCode=?\nLEFT JOIN sr_category c ON c.DocEntry=cd.DocEntry \n" + "where innermax-innercount>0 and l.racktypecode=case when ?='' then l.racktypecode else ? end and l.racktypecode<>case when ?='' then '' else ? end and l.multiprod=case when ?='' then l.multiprod else ? end and l.Permanent=case when ?='' then l.Permanent else ? end and l.virtual=case when ?='' then l.virtual else ? end and l.allowput=case when ?='' then l.allowput else ? end and l.innercount>=0 and l.allowput='Y' and not exists (select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and PiecesAmt<0) order by urutan,racktypecode,sizeno,putno,rackno";
            // Twenty-two values: as in the virtual branch, plus an extra item code for ownercode
            // IN (?) and the warehouse for the sr_locate join, both placed before the filter
            // pairs.
            params = new Object[]{od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getInRackTypeCode(), od.getInRackTypeCode(), od.getExRackTypeCode(), od.getExRackTypeCode(), od.getMultiprod(), od.getMultiprod(), od.getPermanent(), od.getPermanent(), od.getVirtual(), od.getVirtual(), od.getAllowput(), od.getAllowput()};
        }
        if (!sQuery.trim().equalsIgnoreCase("")) {
            rs = db.executeQuery(sQuery, params);
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }


    /**
     * Loads the one named rack in the warehouse for put-away. It uses the same rank and category
     * columns as InitDataIn but no filters, capacity checks or ordering. Because the query starts
     * from sr_locate, a rack with no item rows still comes back, with racked 'N'. Ten values bind:
     * the rack, the item seven times, the warehouse and the rack.
     */
    public Boolean InitDataInWithRack(DbBean db, sr_transindetail1 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;

        sQuery = "select case when ?=rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '13' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '31' else '32' end end end end end end end as urutan"
                 + ", case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then 'Y' else 'N' end as racked, multiprod,letdownby,receivedate,RackTypeCode,l.pathno,rackno,innermax"
                 + ", innercount,ctrlpicking,reorderqty,permanent,`virtual`,ctrlputaway,minctrlpicking, (select sum(piecesamt) from sr_itemlocate where whscode=l.whscode and rackno=l.rackno) as piecesamt"
                 + ", case when exists(select rackno from sr_itemlocate where incommit='N') then 'N' else 'Y' end incommit,ctrlpicking,reOrderQty, gd.GrpCatgryCode,c.catgrycode,c.pathno as catgrypath,c.priority,cd.allowgroup,receivedate from sr_locate l inner join preference p left outer join sr_category c on l.catgrycode=c.catgrycode"
                 + " left outer join sr_groupcategorydetail gd on gd.catgrycode=c.catgrycode left outer join sr_categorydetail cd on cd.docentry=c.docentry  and p.sr_optionalcode=cd.optionalcode and l.allowput='Y' where whscode=? and l.rackno=?";

        if (!sQuery.trim().equalsIgnoreCase("")) {
            rs = db.executeQuery(sQuery, od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getRackNo());
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }

    /**
     * Same query and binding as the header version, with the values taken from a detail line;
     * every row ranks '0' because the ranked rack is the selected rack.
     */
    public Boolean InitDataInWithRack(DbBean db, sr_transindetail2 od) throws SQLException {
        Boolean status = Boolean.valueOf(false);
        String sQuery = "";
        ResultSet rs = null;

        sQuery = "select case when ?=rackno then '0' else case when racktypecode='01' then         case when multiprod='Y' and permanent='N' then '13' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '1'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '11' else '12' end end end else case when racktypecode='02' then         case when multiprod='Y' and permanent='N' then '23' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '2'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '21' else '22' end end end else case when racktypecode='03' then         case when multiprod='Y' and permanent='N' then '33' else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=? and l.permanent='Y') then '3'  else         case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) and l.innercount>0 then '31' else '32' end end end end end end end as urutan"
                 + ", case when exists(select itemcode from sr_itemlocate where whscode=l.whscode and rackno=l.rackno and itemcode=?) then 'Y' else 'N' end as racked, multiprod,letdownby,receivedate,RackTypeCode,l.pathno,rackno,innermax"
                 + ", innercount,ctrlpicking,reorderqty,permanent,`virtual`,ctrlputaway,minctrlpicking, (select sum(piecesamt) from sr_itemlocate where whscode=l.whscode and rackno=l.rackno) as piecesamt"
                 + ", case when exists(select rackno from sr_itemlocate where incommit='N') then 'N' else 'Y' end incommit,ctrlpicking,reOrderQty, gd.GrpCatgryCode,c.catgrycode,c.pathno as catgrypath,c.priority,cd.allowgroup,receivedate from sr_locate l inner join preference p left outer join sr_category c on l.catgrycode=c.catgrycode"
                 + " left outer join sr_groupcategorydetail gd on gd.catgrycode=c.catgrycode left outer join sr_categorydetail cd on cd.docentry=c.docentry  and p.sr_optionalcode=cd.optionalcode and l.allowput='Y' where whscode=? and l.rackno=?";

        if (!sQuery.trim().equalsIgnoreCase("")) {
            rs = db.executeQuery(sQuery, od.getRackNo(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getItemCode(), od.getWhsCode(), od.getRackNo());
            if (rs != null) {
                int i = 0;

                while (rs.next()) {
                    setCa(new racklist());
                    FillMe(rs);
                    add(getCa());
                }

                if (size() > 0) {
                    status = Boolean.valueOf(true);
                }
            }
        }
        return status;
    }

    /**
     * Linear, case-sensitive search for the first element whose rack number equals the argument.
     * It returns that index or -1; for racks [A1, B2], searching B2 gives 1. The position found is
     * also printed to standard output.
     */
    public Integer Find(String Linenum) {
        Integer i = Integer.valueOf(0);
        Integer ipos = Integer.valueOf(-1);

        for (i = Integer.valueOf(0); i.intValue() <= size() - 1; i = Integer.valueOf(i.intValue() + 1)) {
            if (get(i.intValue()).getRackno().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * After a load this is the same object as the last element added; before any load it is the
     * empty row made by the constructor.
     */
    public racklist getCa() {
        return this.ca;
    }

    /**
     * Replacing the working row does not change any element already in the list.
     */
    public void setCa(racklist ca) {
        this.ca = ca;
    }

    /**
     * Starts a new, empty working row; it becomes part of the list only if someone adds it.
     */
    public void Insert() {
        this.ca = new racklist();
    }

    /**
     * Makes text fit inside a single-quoted SQL literal by doubling backslashes and then single
     * quotes; a\b'c becomes a\\b''c. A null input returns null, which string concatenation writes
     * as the word null inside the quotes.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
}
