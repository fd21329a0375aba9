/*
 * Recomputes rack-level and batch-level stock figures for one warehouse and period, entirely
 * through SQL statements run on the shared DbBean. doUpdate rebuilds sr_rackbalance for a year and
 * month from the previous month's balance plus that month's in and out documents. With the batch
 * option on, it also posts paired automatic adjustments and rebuilds the batch balances.
 * UpdateOnHandInv pushes a period's rack balance into sr_itemlocate and sr_locate and, with the
 * batch option on, reconciles the default batch against it, while updatebatch re-totals
 * sr_batchlist from sr_itembatchlist. Warehouse codes and user codes pass through esc before being
 * spliced into SQL text. Within each method, later statements read rows that earlier ones wrote,
 * so their order must be kept.
 */
package torvirio.objectclasses.racking;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * Every public method runs its own fixed sequence of statements through the fields below and
 * reports the outcome as a Boolean, which is false after a caught SQLException.
 */
public class sr_updateonhand {

    /**
     * The body is empty, but the field initializers still run on construction, so building an
     * instance already creates a Main, reads the logged-on employee code and obtains the
     * connection wrapper.
     */
    public sr_updateonhand() {
    }
    Calendar c = new GregorianCalendar();
    int y = c.get(Calendar.YEAR);
    int mm = c.get(Calendar.WEEK_OF_YEAR);
    /**
     * Connection wrapper shared by every method; all statements and every BeginTransaction,
     * CommitTransaction and RollBackTransaction call go through this one object.
     */
    DbBean db = appsettinghandler.getDb();
    torvirio.Main m = new torvirio.Main();
    /**
     * Employee code captured once, when the object is built, so a long-lived instance keeps
     * stamping the user who was logged on at that moment; the audit columns written by doUpdate's
     * queries read this field through this.auditUser.
     */
    String auditUser = m.getUsrLogOnInfo().getEmplCode();
    /**
     * Option wrapper whose getIsCheckBatchNo flag decides whether the batch steps run; each method
     * that reads the flag calls initdata("") on it first.
     */
    sr_option so = new sr_option();

    /**
     * Prepares a value for a single-quoted SQL literal by doubling backslashes first and then
     * single quotes, so a'b\c becomes a''b\\c. A null input returns null, and string concatenation
     * then writes the four letters null between the quotes.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies itemstockbalance.onHand into inventory.onhand for one warehouse and period inside a
     * transaction. It returns true only when the probe query gave a non-null ResultSet and the
     * update and commit raised no SQLException.
     */
    public Boolean UpdateOnHandInvOld(Integer year, Integer month, String whscode) {

        Boolean result = false;

        ResultSet rs = null;
        String sQuery = "";
        try {
            db.BeginTransaction();



            // The warehouse code is bound as a parameter here, while year and month are
            // concatenated as numbers; LIMIT 0,1 asks for at most one row because only the probe
            // matters.
            rs = db.executeQuery("select whsCode, yop, mop from itemstockbalance where yop="
                    + year + " and mop=" + month + " and whsCode=? LIMIT 0,1", whscode);
            // Only a null ResultSet skips the update; the cursor is never advanced, so the
            // presence of an actual row is not examined at this point.
            if (rs != null) {

                //update onhand inv
                sQuery = "update inventory,itemstockbalance set inventory.onhand=itemstockbalance.onHand "
                        + " where inventory.whsCode=itemstockbalance.whsCode and inventory.itemCode=itemstockbalance.itemCode and yop="
                        + year + " and mop=" + month + " and inventory.whsCode='" + esc(whscode) + "'";

                // The multi-table update joins on warehouse and item code for the given period, so
                // inventory rows with no matching itemstockbalance row keep their previous onhand.
                db.execute(sQuery);

                // end of update onhand



                result = true;

            }
            // The commit is reached on both the updated and the skipped path, so the transaction
            // begun above is always closed when no exception occurs.
            db.CommitTransaction();

        } catch (SQLException ex) {
            ex.printStackTrace();
            // After the rollback the method falls through and returns the false it started with.
            db.RollBackTransaction();
        }





        return result;


    }

    /**
     * Refreshes sr_itemlocate and sr_locate counts from the period's sr_rackbalance. When the
     * batch option is on, it then brings the default batch in sr_itembatchlist and
     * sr_itembatchlistbalance in line with sr_itemlocate and posts the difference as an automatic
     * adjustment document. The whole sequence runs in one transaction and returns true after a
     * successful commit.
     */
    public Boolean UpdateOnHandInv(Integer year, Integer month, String whscode) {

        Boolean result = false;

        ResultSet rs = null;
        String sQuery = "";

        try {
            // Must precede the getIsCheckBatchNo read further down so that the flag reflects the
            // current option row.
            so.initdata("");
            db.BeginTransaction();


            // Seeds sr_itemlocate with each rack and item pair that has a non-zero sr_rackbalance
            // total for the period but no locate row yet. The new row copies the quantities and
            // sets onhand 0 and incommit Y. This statement has no warehouse filter, so it covers
            // every warehouse's balance for the period.
            sQuery = "insert into sr_itemlocate "
                    + "(RackNo, WhsCode, ItemCode, InnerCount,  Pieces, PiecesAmt, LastInDate, LastOutDate, "
                    + " LastAdjDate, AuditDate, AuditUser, onhand,  incommit) "
                    + "select a.RackNo, a.WhsCode, a.ItemCode, a.InnerCount, a.Pieces, a.PiecesAmt, now() as LastInDate,  now() as LastOutDate, now() as LastAdjDate, now() as AuditDate, '" + esc(auditUser) + "' as uditUser,  0 as onhand, 'Y' as incommit "
                    + "from sr_rackbalance a where a.yop =" + year + " and a.mop=" + month + " and a.piecesamt<>0  and not exists "
                    + "(select * from sr_itemlocate where whscode=a.whscode and rackno=a.rackno and itemcode=a.itemcode)";
            db.execute(sQuery);

            // Clears the quantities of every sr_itemlocate row in all warehouses, so a pair with
            // no rack balance for the period ends at zero after the refill below instead of
            // keeping stale counts.
            sQuery = "update  sr_itemlocate set InnerCount=0,Pieces=0, PiecesAmt=0";

            db.execute(sQuery);


            // Rewrites the counts from the rack balance according to the rack's letdownby. With
            // letdownby 1, InnerCount is palletqty plus 1 when any inners or pieces remain:
            // palletqty 3, innercount 2 and pieces 0 give 4. With letdownby 2, InnerCount is the
            // inner count. With letdownby 3, InnerCount takes the whole PiecesAmt and Pieces
            // becomes 0: 50 pieces give InnerCount 50 and Pieces 0. Any other value gives
            // InnerCount 0.
            sQuery = "update sr_itemlocate a , "
                    + "( select b.yop, b.mop,b.RackNo, b.WhsCode, b.ItemCode, a.racktypecode,i.uom2,i.uom4,"
                    + " case when a.letdownby=1 then b.palletqty+case when b.innercount+b.pieces>0 then 1 else 0 end else "
                    + " case when a.letdownby=2 then b.innercount else "
                    + " case when a.letdownby=3 then b.PiecesAmt else 0 end "
                    + "end end as InnerCount, "
                    + " case when a.letdownby=3 then 0 else b.Pieces end  as Pieces, "
                    + " b.PiecesAmt from sr_rackbalance b "
                    + " left join sr_locate a on a.whscode=b.whscode and a.rackno=b.rackno "
                    + " left join item i on b.itemcode=i.itemcode"
                    + " where b.yop=" + year + " and b.mop=" + month + " "
                    + ") as b "
                    + "set "
                    + "	a.InnerCount=b.InnerCount,a.Pieces=b.pieces, a.PiecesAmt=b.piecesamt "
                    + "where "
                    + "	a.whscode=b.whscode and a.rackno=b.rackno and a.itemcode=b.itemcode "
                    + "        and b.yop=" + year + " and b.mop=" + month + "";

            // A rack without an sr_locate row yields a null letdownby, so none of the CASE
            // branches match: InnerCount becomes 0 and Pieces keeps b.Pieces.
            db.execute(sQuery);

            // Reset first so that racks holding no sr_itemlocate rows end at zero rather than
            // keeping an old count.
            sQuery = "update sr_locate set innercount=0 ";

            db.execute(sQuery);

            // Sums the item counts per rack back into sr_locate; for letdownby 2 each item with
            // loose pieces adds one more inner. Two items with innercount 4 and 2 and pieces 3 and
            // 0 give (4+1)+2 = 7.
            sQuery = "update sr_locate a ,  "
                    + "( "
                    + " select a.whscode,a.rackno,sum(a.innercount) as innercount from "
                    + " ( "
                    + "	select a.whscode,a.rackno,a.itemcode, "
                    + "	case when b.letdownby=2 then a.innercount+case when a.pieces>0 then 1 else 0 end else a.innercount end as innercount "
                    + "        from sr_itemlocate a "
                    + "        left join sr_locate b on a.whscode=b.whscode and a.rackno=b.rackno "
                    + " )  as a group by a.whscode,a.rackno "
                    + ") as b set a.innercount=b.InnerCount where a.whscode=b.whscode and a.rackno=b.rackno; ";

            db.execute(sQuery);

            // equalsIgnoreCase accepts Y or y. Every batch statement except the final sr_batchlist
            // insert also requires YEAR(NOW()) and MONTH(NOW()) to equal the arguments, so for a
            // past period those statements match no rows even though they run.
            if (so.getIsCheckBatchNo().equalsIgnoreCase("Y")) {

                // adjustment auto
                sQuery = "INSERT INTO sr_transadjustbatchlistdetail1 ( "
                        + "	baseType, baseEntry, baseLine, docEntry, lineNum, lineStatus, itemCode, WhsCode, RackNo, "
                        + "	batchNo, expireDate,  Active, entrytype, InrQty, PcsQty, TtlPcsQty, BaseInrQty, BasePcsQty, BaseTtlPcsQty, "
                        + "        TtlPcsQtyNotCommit, TtlPcsQtyCommit,  InCommit, PltQty, PickQty, uom2, uom4, receiveDate ) "
                        + "	SELECT  "
                        + "             0 AS baseType,  "
                        + "             0 AS baseEntry,  "
                        + "             0 AS baseLine,  "
                        + "             @docEntry AS docEntry, "
                        + "             @brs:=@brs+1 AS lineNum,   "
                        + "             'C' AS lineStatus,   "
                        + "             z.itemCode,   "
                        + "             z.WhsCode,   "
                        + "             z.RackNo,   "
                        + "             (SELECT batchnoDefault FROM sr_option LIMIT 1) AS batchNo,  "
                        + "             sb.expireDate,sb.Active,IF(z.ttlpcsbgnqty<0,'D','I') AS entrytype,ABS(z.inrbgnqty) AS InrQty,ABS(z.pcsbgnqty) AS PcsQty,  "
                        + "             ABS(z.ttlpcsbgnqty) AS TtlPcsQty, "
                        + "             z.inrbgnqty AS BaseInrQty, "
                        + "             z.pcsbgnqty AS BasePcsQty, "
                        + "             z.ttlpcsbgnqty AS BaseTtlPcsQty,  "
                        + "             0 AS TtlPcsQtyNotCommit,  "
                        + "             0 AS TtlPcsQtyCommit, "
                        + "             'N' AS InCommit,  "
                        + "             ABS(palletqty) AS PltQty,"
                        + "             0 AS PickQty,  "
                        + "             uom2,  "
                        + "             uom4,  "
                        + "             NOW() AS receiveDate  "
                        + "     FROM ( "
                        + "             SELECT a.yop, a.mop, a.RackNo, a.WhsCode, a.ItemCode, a.BatchNo, "
                        + "                     IF(ABS(a.ttlpcsbgnqty)>=i.uom4,FLOOR(a.ttlpcsbgnqty/i.uom4),0) AS palletqty, "
                        + "                     IF(MOD(ABS(a.ttlpcsbgnqty),i.uom4)>=i.uom2,FLOOR(a.ttlpcsbgnqty/i.uom2),0) AS inrbgnqty, "
                        + "                     MOD(a.ttlpcsbgnqty,i.uom2) AS pcsbgnqty,a.ttlpcsbgnqty,i.uom2,i.uom4 "
                        + "             FROM ( "
                        + "                     SELECT  yop, mop, RackNo, WhsCode, ItemCode, (SELECT batchnoDefault FROM sr_option LIMIT 1) AS batchno,  "
                        + "                             SUM(palletqty) AS palletqty ,SUM(inrbgnqty) AS inrbgnqty,  "
                        + "                             SUM(pcsbgnqty) AS pcsbgnqty, SUM(ttlpcsbgnqty) AS ttlpcsbgnqty "
                        + "                     FROM "
                        + "                     (SELECT  yop, mop, RackNo, WhsCode, ItemCode, "
                        + "                             0 AS palletqty ,(InnerCount) AS inrbgnqty,  Pieces AS pcsbgnqty, "
                        + "                             (PiecesAmt)*-1 AS ttlpcsbgnqty "
                        + "                             FROM sr_itembatchlistbalance WHERE yop=" + year + " AND mop=" + month + " AND whscode='" + esc(whscode) + "'  "
                        + "                             UNION ALL "
                        + "                             SELECT " + year + " AS yop, " + month + " AS mop,RackNo, WhsCode, ItemCode,0 AS palletqty, 0 AS inrbgnqty,PiecesAmt AS pcsbgnqty,PiecesAmt AS ttlpcsbgnqty "
                        + "                             FROM sr_itemlocate WHERE whscode='" + esc(whscode) + "'  )  AS a  "
                        + "                     GROUP BY yop, mop, RackNo, WhsCode, ItemCode HAVING SUM(ttlpcsbgnqty)<>0 ) AS a "
                        + "             INNER JOIN item i ON i.itemcode=a.itemcode "
                        + "             WHERE a.ttlpcsbgnqty<>0 AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month
                        + " ) AS z "
                        + "             LEFT JOIN sr_batchlist sb ON (SELECT batchnoDefault FROM sr_option LIMIT 1) =sb.batchno AND z.itemcode=sb.itemcode, "
                        + "             (SELECT @docEntry:=IF(COUNT(docentry)=0,0,MAX(docentry))+1 ,@brs:=0 FROM sr_transadjustbatchlistdetail1) AS a ";

                // Posts one adjustment line per rack and item whose sr_itemlocate PiecesAmt
                // differs from the summed default-batch balance; the balance is negated so that
                // the grouped sum is the difference. The sign picks entrytype D or I, quantity
                // columns hold absolute values and the Base columns keep the sign. With total 15,
                // uom4 24 and uom2 6: 15 < 24 gives palletqty 0, MOD(15,24) = 15 >= 6 gives inners
                // FLOOR(15/6) = 2, and pieces are MOD(15,6) = 3.
                db.execute(sQuery);

                // The lines just inserted carry @docEntry, the previous maximum plus one, or 1 on
                // an empty table because COUNT is then 0. Lines are numbered 1, 2, 3 through @brs,
                // so MAX(docentry) here names that new document and the header takes the next
                // docNum from preferencedetail1.
                sQuery = "INSERT INTO sr_transadjustbatchlist (docEntry, docNum, "
                        + "	docDate, docStatus, dscription, reffNo, reffType, proc_Type, baseEntryProcess, TranType,  auditDate,  "
                        + "	auditUser, expsts,  prntcounter, lastprint, registerdate ) "
                        + "	SELECT (SELECT MAX(docentry) FROM sr_transadjustbatchlistdetail1) AS docEntry,  "
                        + "		(SELECT docNum+1 FROM preferencedetail1 WHERE modul='sr_transadjustbatchl') AS docnum,  "
                        + "		NOW() AS docDate, 'O' AS docStatus, 'Adjustment Plus Minus' AS dscription, "
                        + "		NULL AS reffNo, 'Auto Adjustment' AS reffType, "
                        + "		1 AS proc_Type, 0 AS baseEntryProcess,  1 AS TranType, NOW() AS auditDate, '" + esc(auditUser) + "' AS auditUser, 'N' AS expsts,"
                        + "		0 AS prntcounter, NULL AS  lastprint,"
                        + "		NULL AS registerdate  "
                        + "	 FROM  preference WHERE IF(IFNULL((SELECT linestatus FROM sr_transadjustbatchlistdetail1  WHERE linestatus='C' LIMIT 1 ),'')='C',TRUE,FALSE)"
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + " ";
                // The header is written only while some line with status C exists anywhere in the
                // detail table, so a run that posted no lines adds no header.
                db.execute(sQuery);

                sQuery = "UPDATE preferencedetail1 SET docnum=docnum+1 WHERE modul='sr_transadjustbatchl' AND "
                        + " IF(IFNULL((SELECT linestatus FROM sr_transadjustbatchlistdetail1 WHERE linestatus='C' LIMIT 1 ),'')='C',TRUE,FALSE)"
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + " ";

                // Advances the document counter under the same C-line condition, keeping the
                // counter in step with the docNum the header just used; it must run before the
                // lines are flipped below.
                db.execute(sQuery);

                sQuery = " UPDATE sr_transadjustbatchlistdetail1 AS a "
                        + " ,(SELECT MAX(docentry)  AS docentry FROM sr_transadjustbatchlist) AS b "
                        + " SET a.lineStatus='O' WHERE a.docentry=b.docentry "
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + " ";

                // Marks the new document's lines open. This has to come last because the two
                // statements above detect pending work by looking for C lines.
                db.execute(sQuery);

                //end adjustment auto 


                // adjustment auto

                sQuery = "INSERT  INTO sr_itembatchlist  "
                        + "	(RackNo, WhsCode, ItemCode, BatchNo, ExpireDate, Active, InnerCount, Pieces,  "
                        + "	PiecesAmt, LastInDate, LastOutDate, LastAdjDate, AuditDate, AuditUser, onhand, incommit ) "
                        + "	 SELECT IFNULL(RackNo,(SELECT batchnoDefault FROM sr_option LIMIT 1)) AS RackNo, WhsCode, ItemCode, BatchNo, NOW() AS ExpireDate, 'Y' AS Active, 0 AS InnerCount, 0 AS Pieces, 0 AS PiecesAmt, "
                        + "	NOW() AS LastInDate,  NOW() AS LastOutDate,  NULL AS LastAdjDate, NOW() AS AuditDate, '" + esc(auditUser) + "' AS AuditUser, 0 AS onhand, 'N' incommit "
                        + "	  FROM  ( "
                        + "	SELECT  yop, mop, RackNo, WhsCode, ItemCode, (SELECT batchnoDefault FROM sr_option LIMIT 1) AS batchno,  "
                        + "		SUM(palletqty) AS palletqty ,SUM(inrbgnqty) AS InnerCount,  "
                        + "		SUM(pcsbgnqty) AS Pieces, SUM(ttlpcsbgnqty) AS PiecesAmt "
                        + "	FROM "
                        + "	(SELECT  yop, mop, RackNo, WhsCode, ItemCode, "
                        + "		0 AS palletqty ,SUM(InnerCount) AS inrbgnqty,  SUM(Pieces) AS pcsbgnqty, "
                        + "		SUM(PiecesAmt)*-1 AS ttlpcsbgnqty "
                        + "		FROM sr_itembatchlistbalance WHERE yop=" + year + " AND mop=" + month + " AND whscode='" + esc(whscode) + "'  "
                        + "		GROUP BY  yop, mop, RackNo, WhsCode, ItemCode "
                        + "		UNION ALL "
                        + "		SELECT " + year + " AS yop, " + month + " AS mop,RackNo, WhsCode, ItemCode,0 AS palletqty, 0 AS inrbgnqty,PiecesAmt AS pcsbgnqty,PiecesAmt AS ttlpcsbgnqty "
                        + "		FROM sr_itemlocate WHERE whscode='" + esc(whscode) + "'  )  AS a  "
                        + "	WHERE NOT EXISTS "
                        + "	(SELECT * FROM sr_itembatchlist z WHERE a.WhsCode=z.WhsCode AND a.RackNo=z.RackNo AND "
                        + " a.ItemCode=z.ItemCode AND (SELECT batchnoDefault FROM sr_option LIMIT 1)=z.batchno) "
                        + "	GROUP BY yop, mop, RackNo, WhsCode, ItemCode HAVING SUM(ttlpcsbgnqty)<>0 ) AS a "
                        + " WHERE YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + " ";

                // Creates zero-quantity default-batch rows in sr_itembatchlist for rack and item
                // pairs with a non-zero difference and no such row yet. A null RackNo is replaced
                // by the default batch value. The NOT EXISTS test is applied to each union row
                // before grouping.
                db.execute(sQuery);

                sQuery = "UPDATE sr_itembatchlist c , ( "
                        + "	SELECT  yop, mop, RackNo, WhsCode, ItemCode, CAST((SELECT batchnoDefault FROM sr_option LIMIT 1) AS CHAR(20)) AS batchno,  "
                        + "	SUM(palletqty) AS palletqty ,SUM(inrbgnqty) AS InnerCount,  "
                        + "	SUM(pcsbgnqty) AS Pieces, SUM(ttlpcsbgnqty) AS PiecesAmt "
                        + "	FROM  "
                        + "	(SELECT  yop, mop, RackNo, WhsCode, ItemCode,  "
                        + "	0 AS palletqty ,SUM(InnerCount) AS inrbgnqty, SUM(Pieces) AS pcsbgnqty,  "
                        + "	SUM(PiecesAmt)*-1 AS ttlpcsbgnqty "
                        + "	FROM sr_itembatchlistbalance WHERE yop=" + year + " AND mop=" + month + " AND whscode='" + esc(whscode) + "'  "
                        + "	GROUP BY  yop, mop, RackNo, WhsCode, ItemCode "
                        + "	UNION ALL "
                        + "	SELECT " + year + " AS yop, " + month + " AS mop,RackNo, WhsCode, ItemCode,0 AS palletqty, 0 AS inrbgnqty,PiecesAmt AS pcsbgnqty,PiecesAmt AS ttlpcsbgnqty "
                        + "	FROM sr_itemlocate WHERE whscode='" + esc(whscode) + "'  )  AS a  "
                        + "	GROUP BY yop, mop, RackNo, WhsCode, ItemCode HAVING SUM(ttlpcsbgnqty)<>0 "
                        + ") AS b SET c.PiecesAmt=c.PiecesAmt+b.PiecesAmt WHERE c.WhsCode=b.WhsCode AND c.RackNo=b.RackNo AND "
                        + " c.ItemCode=b.ItemCode AND c.batchno=b.batchno "
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + "";

                // Adds the same difference to PiecesAmt of the default-batch row; a newly inserted
                // row starts at 0 and so ends equal to the difference. With sr_itemlocate at 40
                // and batch balance at 30, PiecesAmt rises by 10. InnerCount and Pieces are left
                // unchanged, and the CAST makes the option's batch number comparable with
                // c.batchno as text.
                db.execute(sQuery);


                sQuery = "INSERT INTO sr_itembatchlistbalance (yop, mop, RackNo, WhsCode, ItemCode, BatchNo, palletqty, "
                        + "	InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser) "
                        + "	SELECT " + year + " AS yop, " + month + " AS mop, a.RackNo, a.WhsCode, a.ItemCode, a.BatchNo, "
                        + "		IF(ABS(a.PiecesAmt)>=i.uom4,FLOOR(a.PiecesAmt/i.uom4),0) AS palletqty, "
                        + "		IF(MOD(ABS(a.PiecesAmt),i.uom4)>=i.uom2,FLOOR(a.PiecesAmt/i.uom2),0) AS InnerCount, "
                        + "		MOD(a.PiecesAmt,i.uom2) AS Pieces,a.PiecesAmt AS PiecesAmt, NOW() AS AuditDate, '" + esc(auditUser) + "' AS AuditUser "
                        + "	FROM sr_itembatchlist a "
                        + "	INNER JOIN item i ON a.itemcode=i.itemCode WHERE NOT EXISTS (SELECT * FROM sr_itembatchlistbalance WHERE a.whscode=WhsCode AND a.RackNo=RackNo AND a.ItemCode=ItemCode AND a.BatchNo=BatchNo AND yop=" + year + " AND mop=" + month + ") "
                        + " AND a.whscode='" + esc(whscode) + "' AND a.PiecesAmt<>0 "
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + "";

                // Creates period balance rows for list rows in this warehouse that have non-zero
                // PiecesAmt and no balance row yet, splitting PiecesAmt with the same pallet,
                // inner and piece formulas as above.
                db.execute(sQuery);

                sQuery = "UPDATE sr_itembatchlistbalance a ,  ("
                        + " SELECT " + year + " AS yop, " + month + " AS mop, RackNo, WhsCode, ItemCode, BatchNo, ExpireDate, Active, InnerCount, Pieces, PiecesAmt, LastInDate, LastOutDate,  LastAdjDate, AuditDate, AuditUser, onhand, incommit "
                        + "	FROM sr_itembatchlist WHERE  "
                        + " whscode='" + esc(whscode) + "'  "
                        + ") b "
                        + " SET a.InnerCount=b.InnerCount, a.Pieces=b.Pieces, a.PiecesAmt=b.PiecesAmt WHERE a.yop=" + year + " "
                        + " AND a.mop=" + month + " AND a.whscode='" + esc(whscode) + "' and a.RackNo=b.RackNo AND a.ItemCode=b.ItemCode AND a.BatchNo=b.BatchNo "
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + "";

                // Copies InnerCount, Pieces and PiecesAmt from every sr_itembatchlist row of the
                // warehouse onto the matching balance row. The subquery's yop and mop are the
                // constants, so the period match rests on a.yop and a.mop.
                db.execute(sQuery);

                //end -- adjustment auto ---

                //insert batch list

                sQuery = "INSERT INTO sr_batchlist  ( BatchNo, ExpireDate, Active, Dscription, ItemCode, InnerCount, Pieces, PiecesAmt, AuditDate,  "
                        + " AuditUser ) SELECT   BatchNo, NOW() AS ExpireDate, 'Y' AS Active, 'Auto Process' AS Dscription, ItemCode,  "
                        + " SUM(InnerCount) AS InnerCount, SUM(Pieces) AS Pieces, SUM(PiecesAmt) AS PiecesAmt, NOW() AS AuditDate,  '" + esc(auditUser) + "' AS AuditUser FROM ( "
                        + " SELECT RackNo, WhsCode, ItemCode, BatchNo, ExpireDate, Active, InnerCount,  "
                        + " Pieces, PiecesAmt, LastInDate, LastOutDate, LastAdjDate, AuditDate, AuditUser,  onhand, incommit   "
                        + " FROM   sr_itembatchlist "
                        + " WHERE whscode='" + esc(whscode) + "' "
                        + " AND NOT EXISTS (SELECT * FROM sr_batchlist WHERE BatchNo=sr_itembatchlist.BatchNo AND ItemCode=sr_itembatchlist.itemcode) "
                        + " ) AS a GROUP BY BatchNo , ItemCode ";

                // Adds an sr_batchlist row for each batch and item of this warehouse not yet
                // listed, with quantities summed over its racks. This statement carries no
                // current-month condition, so it runs for any period.
                db.execute(sQuery);

                //end insert batch list

            }

            db.CommitTransaction();




            // Success returns straight after the commit; result is only returned on the failure
            // path.
            return true;

        } catch (SQLException ex) {
            ex.printStackTrace();

            // The rollback follows the printed stack trace, and the method then returns false
            // below.
            db.RollBackTransaction();
        }





        return result;


    }

    /**
     * Overwrites the quantities of each sr_batchlist row with the totals of its batch and item
     * over all sr_itembatchlist rows in every warehouse, but only when the batch option is on. It
     * returns true only when that update ran.
     */
    public Boolean updatebatch() {
        // sr_batchlist rows with no sr_itembatchlist rows at all find no match in the join and
        // keep their current figures.
        String sQuery = "UPDATE sr_batchlist a , ( "
                + " SELECT "
                + " ItemCode, "
                + " BatchNo, "
                + " SUM(InnerCount) AS InnerCount, "
                + " SUM(Pieces) AS Pieces, "
                + " SUM(PiecesAmt) AS PiecesAmt "
                + " FROM "
                + "  sr_itembatchlist "
                + " GROUP BY "
                + " BatchNo , "
                + " ItemCode "
                + " ) AS b "
                + " SET a.InnerCount = b.InnerCount "
                + ",a.Pieces = b.Pieces "
                + ",a.PiecesAmt = b.PiecesAmt "
                + " WHERE a.ItemCode=b.ItemCode AND  a.BatchNo=b.BatchNo ";
        try {
            // No BeginTransaction is issued here, so the single update runs outside any
            // transaction started by this method.
            so.initdata("");
            if (so.getIsCheckBatchNo().equalsIgnoreCase("Y")) {
                db.execute(sQuery);
                // Returns false both when the flag is not Y and after a logged SQLException.
                return true;
            }
        } catch (SQLException ex) {
            // The exception is logged at SEVERE with a null message, and control then reaches the
            // false return.
            Logger.getLogger(sr_updateonhand.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Rebuilds the period's sr_rackbalance for one warehouse from the previous month's balance and
     * the month's in and out documents. With the batch option on, it posts automatic adjustments
     * that move negative non-default batch totals onto the default batch and rebuilds
     * sr_itembatchlistbalance and sr_itembatchlist for the period. Everything runs in one
     * transaction, and the method returns true after the commit.
     */
    public Boolean doUpdate(Integer year, Integer month, String whscode) {

        Boolean result = false;

        ResultSet rs = null;
        String sQuery = "";


        String auditUser = m.getUsrLogOnInfo().getEmplCode();

        try {
            so.initdata("");
            db.BeginTransaction();

            // Deletes only this warehouse and period, so re-running the method replaces the rows
            // instead of adding to them.
            sQuery = "delete from sr_rackbalance where whscode='" + esc(whscode) + "' and yop=" + year + " and mop=" + month + " ;";
            db.execute(sQuery);

            // The opening amount is the previous month's row, where month 1 reads month 12 of
            // year-1. sr_transindetail1 totals are added and sr_transoutdetail1 totals subtracted
            // for documents dated in the period. Only the summed piecesamt is used, and the outer
            // select recomputes pallets, inners and pieces from it. The insert has no column list,
            // so it depends on sr_rackbalance having exactly these eleven columns in this order.
            sQuery = "insert into sr_rackbalance "
                    + "select a.yop,a.mop,a.whscode,a.rackno,a.itemcode, "
                    + "case when sl.letdownby=1 and a.piecesamt>i.uom4  and i.uom4<>0 then floor(a.piecesamt/i.uom4) else 0 end as palletqty, "
                    + "case when sl.letdownby=1 and mod(a.piecesamt,i.uom4)>i.uom2 and i.uom4<>0 then floor(mod(a.piecesamt,i.uom4)/i.uom2) else "
                    + "case when sl.letdownby=2 and a.piecesamt>i.uom2 and i.uom2<>0 then floor(a.piecesamt/i.uom2) else "
                    + "case when i.uom2<>0 then floor(a.piecesamt/i.uom2) else 0 end end end  as innercount, "
                    + "case when i.uom2=0 then a.piecesamt else mod(a.piecesamt,i.uom2) end as pieces, "
                    + "a.piecesamt,now() as auditdate,'" + esc(this.auditUser) + "' as audituser from "
                    + "( "
                    + "select a.yop,a.mop,a.whscode,a.rackno,a.itemcode, "
                    + "sum(palletqty) as palletqty, sum(innercount) as innercount, sum(pieces) as pieces, "
                    + "sum(piecesamt) as piecesamt from (  "
                    + "select " + year + " as yop," + month + " as mop, whscode, rackno, itemcode, palletqty, "
                    + " innercount, pieces, "
                    + " piecesamt from  sr_rackbalance where yop=case when " + month + "=1 then " + year + "-1 else " + year + " end "
                    + " and mop=case when " + month + "=1 then 12 else " + month + "-1 end  "
                    + " and whscode='" + esc(whscode) + "'   "
                    + " union all  "
                    + " select year(a.docdate) as yop ,month(a.docdate) as mop, whscode, rackno,itemcode, "
                    + " sum(PltQty) as palletqty, "
                    + " sum(InrQty) as innercount, "
                    + " sum(PcsQty) as pieces, sum(TtlPcsQty) as piecesamt "
                    + " from  sr_transindetail1 b inner join sr_transin a on a.docentry=b.docentry "
                    + " where year(a.docdate)=" + year + " and month(a.docdate)=" + month + " and whscode='" + esc(whscode) + "' "
                    + " group by whscode, rackno,itemcode  "
                    + " union all "
                    + " select year(a.docdate) as yop ,month(a.docdate) as mop, whscode, rackno,itemcode, "
                    + " sum(PltQty*-1) as palletqty, "
                    + " sum(InrQty*-1) as innercount, "
                    + " sum(PcsQty*-1) as pieces, sum(TtlPcsQty*-1) as piecesamt "
                    + " from  sr_transoutdetail1 b inner join sr_transout a on a.docentry=b.docentry "
                    + " where year(a.docdate)=" + year + " and month(a.docdate)=" + month + " and whscode='" + esc(whscode) + "' "
                    + " group by whscode, rackno,itemcode   "
                    + ") as a "
                    + " group by a.yop,a.mop,a.whscode, a.rackno,a.itemcode "
                    + ") as a "
                    + ""
                    + "left join item i on a.itemcode=i.itemcode "
                    + "left join sr_locate sl on sl.whscode=a.whscode and sl.rackno=a.rackno  "
                    + "";


            // Split for letdownby 1 with piecesamt 110, uom4 48 and uom2 12: palletqty is
            // FLOOR(110/48) = 2, MOD(110,48) = 14 > 12 gives innercount FLOOR(14/12) = 1, and
            // pieces are MOD(110,12) = 2. When uom2 is 0, pieces take the whole amount and
            // innercount is 0.
            db.execute(sQuery);


            // Everything in this branch works on batch tables; the rack balance just written is
            // committed whether or not the flag is on.
            if (so.getIsCheckBatchNo().equalsIgnoreCase("Y")) {

                //adjustment out auto

                sQuery = "INSERT INTO sr_transadjustbatchlistdetail1 ( "
                        + "	baseType, baseEntry, baseLine, docEntry, lineNum, lineStatus, itemCode, WhsCode, RackNo, "
                        + "	batchNo, expireDate,  "
                        + " Active, entrytype, InrQty, PcsQty, TtlPcsQty, BaseInrQty, BasePcsQty, BaseTtlPcsQty, "
                        + "        TtlPcsQtyNotCommit, TtlPcsQtyCommit,  InCommit, PltQty, PickQty, uom2, uom4, receiveDate ) "
                        + "	SELECT  "
                        + "             0 AS baseType,  "
                        + "             0 AS baseEntry,  "
                        + "             0 AS baseLine,  "
                        + "             @docEntry AS docEntry, "
                        + "             @brs:=@brs+2 AS lineNum,   "
                        + "             'C' AS lineStatus,   "
                        + "             z.itemCode,   "
                        + "             z.WhsCode,   "
                        + "             z.RackNo,   "
                        + "             (SELECT batchnoDefault FROM sr_option LIMIT 1) AS batchNo,  "
                        + "             sb.expireDate,"
                        + "             sb.Active,'D' AS entrytype, "
                        + "             ABS(z.inrbgnqty) AS InrQty,"
                        + "             ABS(z.pcsbgnqty) AS PcsQty,  "
                        + "             ABS(z.ttlpcsbgnqty) AS TtlPcsQty, "
                        + "             z.inrbgnqty AS BaseInrQty, "
                        + "             z.pcsbgnqty AS BasePcsQty, "
                        + "             z.ttlpcsbgnqty AS BaseTtlPcsQty,  "
                        + "             0 AS TtlPcsQtyNotCommit,  "
                        + "             0 AS TtlPcsQtyCommit, "
                        + "             'N' AS InCommit,  "
                        + "             ABS(palletqty) AS PltQty,"
                        + "             0 AS PickQty,  "
                        + "             uom2,  "
                        + "             uom4,  "
                        + "             NOW() AS receiveDate  "
                        + "     FROM ( "
                        + "             SELECT a.yop, a.mop, a.RackNo, a.WhsCode, a.ItemCode, a.BatchNo, "
                        + "                     IF(ABS(a.ttlpcsbgnqty)>=i.uom4,FLOOR(a.ttlpcsbgnqty/i.uom4),0) AS palletqty, "
                        + "                     IF(MOD(ABS(a.ttlpcsbgnqty),i.uom4)>=i.uom2,FLOOR(a.ttlpcsbgnqty/i.uom2),0) AS inrbgnqty, "
                        + "                     MOD(a.ttlpcsbgnqty,i.uom2) AS pcsbgnqty,a.ttlpcsbgnqty,i.uom2,i.uom4 "
                        + "             FROM ( "
                        + "                     SELECT yop, mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "                     SUM(palletqty) AS palletqty , "
                        + "                     SUM(inrbgnqty) AS inrbgnqty, "
                        + "                     SUM(pcsbgnqty) AS pcsbgnqty,  "
                        + "                     SUM(ttlpcsbgnqty) AS ttlpcsbgnqty FROM ( "
                        + "                     SELECT " + year + " AS yop, " + month + " AS mop, RackNo, WhsCode, ItemCode, BatchNo,  "
                        + "                             0 AS palletqty ,InnerCount inrbgnqty, Pieces AS pcsbgnqty, PiecesAmt AS ttlpcsbgnqty "
                        + "                     FROM sr_itembatchlistbalance WHERE yop=IF(" + month + "=1," + year + "-1," + year + ") "
                        + "                     AND mop=IF(" + month + "=1,12," + month + "-1) AND whscode='" + esc(whscode) + "'  "
                        + "                     UNION ALL "
                        //other transaction
                        + "                     SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo,  "
                        + "                             0 AS palletqty ,InrQty AS inrinqty,PcsQty AS pcsinqty, TtlPcsQty AS ttlpcsinqty "
                        + "                     FROM sr_transindetail2 a1 "
                        + "                     INNER JOIN sr_transin a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "                     WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "                     UNION ALL "
                        + "                     SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "                     0 AS palletqty ,InrQty*-1 AS inroutqty,PcsQty*-1 AS pcsoutqty, TtlPcsQty*-1 AS ttlpcsoutqty  "
                        + "                     FROM sr_transoutdetail2 a1 "
                        + "                     INNER JOIN sr_transout a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "                     WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "                     UNION ALL "
                        + "                     SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "                     0 AS palletqty ,InrQty*IF(entrytype='D',-1,1) AS inroutqty,PcsQty*IF(entrytype='D',-1,1) AS pcsoutqty, "
                        + "                     TtlPcsQty*IF(entrytype='D',-1,1) AS ttlpcsoutqty  "
                        + "                     FROM sr_transadjustbatchlistdetail1 a1 "
                        + "                     INNER JOIN sr_transadjustbatchlist a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "                     WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "                     AND a1.linestatus='O' "
                        + " ) AS a GROUP BY yop, mop, RackNo, WhsCode, ItemCode, BatchNo ) AS a "
                        + " INNER JOIN item i ON i.itemcode=a.itemcode WHERE a.ttlpcsbgnqty<0 "
                        + " AND NOT a.batchno=(SELECT batchnoDefault FROM sr_option LIMIT 1) "
                        + ") AS z "
                        + "             LEFT JOIN sr_batchlist sb ON (SELECT batchnoDefault FROM sr_option LIMIT 1) =sb.batchno  "
                        + " AND z.itemcode=sb.itemcode, (SELECT @docEntry:=IF(COUNT(docentry)=0,0,MAX(docentry))+1 ,@brs:=-1 "
                        + "   FROM sr_transadjustbatchlistdetail1) AS a  ";
                // For each rack, item and non-default batch whose period total is negative, this
                // adds a D line on the default batch for the absolute quantities. The total
                // combines the previous month's batch balance, in and out detail2 quantities, and
                // open adjustment lines with D counted negative. @brs starts at -1 and steps by 2,
                // so these lines are numbered 1, 3, 5.
                db.execute(sQuery);



                //adjustment in auto

                sQuery = "INSERT INTO sr_transadjustbatchlistdetail1 ( "
                        + "	baseType, baseEntry, baseLine, docEntry, lineNum, lineStatus, itemCode, WhsCode, RackNo, "
                        + "	batchNo, expireDate, "
                        + " Active, entrytype, InrQty, PcsQty, TtlPcsQty, BaseInrQty, BasePcsQty, BaseTtlPcsQty, "
                        + "        TtlPcsQtyNotCommit, TtlPcsQtyCommit,  InCommit, PltQty, PickQty, uom2, uom4, receiveDate ) "
                        + "	SELECT  "
                        + "             0 AS baseType,  "
                        + "             0 AS baseEntry,  "
                        + "             0 AS baseLine,  "
                        + "             @docEntry AS docEntry, "
                        + "             @brs:=@brs+2 AS lineNum,   "
                        + "             'C' AS lineStatus,   "
                        + "             z.itemCode,   "
                        + "             z.WhsCode,   "
                        + "             z.RackNo,   "
                        + "             z.batchNo,  "
                        + "             sb.expireDate,sb.Active,'I' AS entrytype,ABS(z.inrbgnqty) AS InrQty,ABS(z.pcsbgnqty) AS PcsQty,  "
                        + "             ABS(z.ttlpcsbgnqty) AS TtlPcsQty, "
                        + "             z.inrbgnqty AS BaseInrQty, "
                        + "             z.pcsbgnqty AS BasePcsQty, "
                        + "             z.ttlpcsbgnqty AS BaseTtlPcsQty,  "
                        + "             0 AS TtlPcsQtyNotCommit,  "
                        + "             0 AS TtlPcsQtyCommit, "
                        + "             'N' AS InCommit,  "
                        + "             ABS(palletqty) AS PltQty,"
                        + "             0 AS PickQty,  "
                        + "             uom2,  "
                        + "             uom4,  "
                        + "             NOW() AS receiveDate  "
                        + "     FROM ( "
                        + "             SELECT a.yop, a.mop, a.RackNo, a.WhsCode, a.ItemCode, a.BatchNo, "
                        + "                     IF(ABS(a.ttlpcsbgnqty)>=i.uom4,FLOOR(a.ttlpcsbgnqty/i.uom4),0) AS palletqty, "
                        + "                     IF(MOD(ABS(a.ttlpcsbgnqty),i.uom4)>=i.uom2,FLOOR(a.ttlpcsbgnqty/i.uom2),0) AS inrbgnqty, "
                        + "                     MOD(a.ttlpcsbgnqty,i.uom2) AS pcsbgnqty,a.ttlpcsbgnqty,i.uom2,i.uom4 "
                        + "             FROM ( "
                        + "                     SELECT yop, mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "                     SUM(palletqty) AS palletqty , "
                        + "                     SUM(inrbgnqty) AS inrbgnqty, "
                        + "                     SUM(pcsbgnqty) AS pcsbgnqty,  "
                        + "                     SUM(ttlpcsbgnqty) AS ttlpcsbgnqty FROM ( "
                        + "                     SELECT " + year + " AS yop, " + month + " AS mop, RackNo, WhsCode, ItemCode, BatchNo,  "
                        + "                             0 AS palletqty ,InnerCount inrbgnqty, Pieces AS pcsbgnqty, PiecesAmt AS ttlpcsbgnqty "
                        + "                     FROM sr_itembatchlistbalance WHERE yop=IF(" + month + "=1," + year + "-1," + year + ") "
                        + "                     AND mop=IF(" + month + "=1,12," + month + "-1) AND whscode='" + esc(whscode) + "'  "
                        + "                     UNION ALL "
                        //other transaction
                        + "                     SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo,  "
                        + "                             0 AS palletqty ,InrQty AS inrinqty,PcsQty AS pcsinqty, TtlPcsQty AS ttlpcsinqty "
                        + "                     FROM sr_transindetail2 a1 "
                        + "                     INNER JOIN sr_transin a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "                     WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "                     UNION ALL "
                        + "                     SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "                     0 AS palletqty ,InrQty*-1 AS inroutqty,PcsQty*-1 AS pcsoutqty, TtlPcsQty*-1 AS ttlpcsoutqty  "
                        + "                     FROM sr_transoutdetail2 a1 "
                        + "                     INNER JOIN sr_transout a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "                     WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "                     UNION ALL "
                        + "                     SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "                     0 AS palletqty ,InrQty*IF(entrytype='D',-1,1) AS inroutqty,PcsQty*IF(entrytype='D',-1,1) AS pcsoutqty, "
                        + "                     TtlPcsQty*IF(entrytype='D',-1,1) AS ttlpcsoutqty  "
                        + "                     FROM sr_transadjustbatchlistdetail1 a1 "
                        + "                     INNER JOIN sr_transadjustbatchlist a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "                     WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "                     AND a1.linestatus='O' "
                        + " ) AS a GROUP BY yop, mop, RackNo, WhsCode, ItemCode, BatchNo ) AS a "
                        + " INNER JOIN item i ON i.itemcode=a.itemcode WHERE a.ttlpcsbgnqty<0 "
                        + " AND NOT a.batchno=(SELECT batchnoDefault FROM sr_option LIMIT 1) "
                        + ") AS z "
                        + "             LEFT JOIN sr_batchlist sb ON z.batchno =sb.batchno  "
                        + " AND z.itemcode=sb.itemcode, (SELECT @docEntry:=IF(COUNT(docentry)=0,0,MAX(docentry)) ,@brs:=0 "
                        + "   FROM sr_transadjustbatchlistdetail1) AS a  ";
                db.execute(sQuery);

                // for a past period the document is dated on the last day of that month
                sQuery = "INSERT INTO sr_transadjustbatchlist (docEntry, docNum, "
                        + "	docDate, docStatus, dscription, reffNo, reffType, proc_Type, baseEntryProcess, TranType,  auditDate,  "
                        + "	auditUser, expsts,  prntcounter, lastprint, registerdate ) "
                        + "	SELECT (SELECT MAX(docentry) FROM sr_transadjustbatchlistdetail1) AS docEntry,  "
                        + "		(SELECT docNum+1 FROM preferencedetail1 WHERE modul='sr_transadjustbatchl') AS docnum,  "
                        + "		IF(" + year + "*100+" + month + "<YEAR(NOW())*100+MONTH(NOW()), DATE_SUB(CAST(CONCAT(IF(" + month + "=12," + year + "+1," + year + "),'-',IF(" + month + "=12,1," + month + "+1),'-',1) AS DATE),INTERVAL 1 DAY),NOW()) AS docDate,  "
                        + "	    'O' AS docStatus, 'Adjustment Minus' AS dscription, "
                        + "		NULL AS reffNo, 'Auto Adjustment' AS reffType, "
                        + "		1 AS proc_Type, 0 AS baseEntryProcess,  1 AS TranType, NOW() AS auditDate, '" + esc(this.auditUser) + "' AS auditUser, 'N' AS expsts,"
                        + "		0 AS prntcounter, NULL AS  lastprint,"
                        + "		NULL AS registerdate  "
                        + "	 FROM  preference WHERE IF(IFNULL((SELECT linestatus FROM sr_transadjustbatchlistdetail1 WHERE linestatus='C' LIMIT 1 ),'')='C',TRUE,FALSE) ";

                // For month 12 the next-month start rolls over to month 1 of year+1, so one day
                // back is the last day of December. The header is only written while some C line
                // exists in the detail table.
                db.execute(sQuery);

                sQuery = "UPDATE preferencedetail1 SET docnum=docnum+1 WHERE modul='sr_transadjustbatchl' AND "
                        + " IF(IFNULL((SELECT linestatus FROM sr_transadjustbatchlistdetail1 WHERE linestatus='C' LIMIT 1 ),'')='C',TRUE,FALSE) ";

                // Bumps the document counter under the same C-line condition so that the next
                // header does not reuse this docNum.
                db.execute(sQuery);

                sQuery = " UPDATE sr_transadjustbatchlistdetail1 AS a "
                        + " ,(SELECT MAX(docentry)  AS docentry FROM sr_transadjustbatchlist) AS b "
                        + " SET a.lineStatus='O' WHERE a.docentry=b.docentry ";

                // Opens the new lines; from here on they count as linestatus O and feed the
                // balance rebuild below, since the header date falls inside the period.
                db.execute(sQuery);


                sQuery = "DELETE FROM sr_itembatchlistbalance WHERE yop=" + year + " AND mop=" + month + " AND whscode='" + esc(whscode) + "' ";
                // Clears the warehouse's batch balance for the period so that the insert below can
                // rebuild it from scratch.
                db.execute(sQuery);


                sQuery = "INSERT INTO sr_itembatchlistbalance  ( yop, mop, RackNo, WhsCode, ItemCode, BatchNo, palletqty, "
                        + "	InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser ) "
                        + "	SELECT a.yop, a.mop, a.RackNo, a.WhsCode, a.ItemCode, a.BatchNo, "
                        + "		IF(ABS(a.ttlpcsbgnqty)>=i.uom4,FLOOR(a.ttlpcsbgnqty/i.uom4),0) AS palletqty, "
                        + "		IF(MOD(ABS(a.ttlpcsbgnqty),i.uom4)>=i.uom2,FLOOR(a.ttlpcsbgnqty/i.uom2),0) AS InnerCount, "
                        + "		MOD(a.ttlpcsbgnqty,i.uom2) AS Pieces,a.ttlpcsbgnqty AS PiecesAmt, NOW() AS AuditDate, '" + esc(this.auditUser) + "' AS AuditUser FROM "
                        + "( "
                        + "	SELECT yop, mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "		SUM(palletqty) AS palletqty , "
                        + "		SUM(inrbgnqty) AS inrbgnqty, "
                        + "		SUM(pcsbgnqty) AS pcsbgnqty,  "
                        + "		SUM(ttlpcsbgnqty) AS ttlpcsbgnqty FROM ( "
                        + "		SELECT " + year + " AS yop, " + month + " AS mop, RackNo, WhsCode, ItemCode, BatchNo,  "
                        + "			0 AS palletqty ,InnerCount inrbgnqty, Pieces AS pcsbgnqty, PiecesAmt AS ttlpcsbgnqty "
                        + "		FROM sr_itembatchlistbalance WHERE yop=IF(" + month + "=1," + year + "-1," + year + ") AND mop=IF(" + month + "=1,12," + month + "-1) AND whscode='" + esc(whscode) + "'  "
                        + "		UNION ALL "
                        + //other transaction
                        "		SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, a2.RackNo, a2.WhsCode, a2.ItemCode, a2.BatchNo,  "
                        + "			0 AS palletqty ,a2.InrQty AS inrinqty,a2.PcsQty AS pcsinqty, a2.TtlPcsQty AS ttlpcsinqty "
                        + "		FROM sr_transindetail1 a1 "
                        + "		INNER JOIN sr_transin a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "		INNER JOIN sr_transindetail2 a2 ON a1.docentry=a2.docentry AND a1.linenum=a2.baseline "
                        + "		WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "		UNION ALL "
                        + "		SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, a2.RackNo, a2.WhsCode, a2.ItemCode, a2.BatchNo, "
                        + "			0 AS palletqty ,a2.InrQty*-1 AS inroutqty,a2.PcsQty*-1 AS pcsoutqty, a2.TtlPcsQty*-1 AS ttlpcsoutqty  "
                        + "		FROM sr_transoutdetail1 a1 "
                        + "		INNER JOIN sr_transout a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "' "
                        + "		INNER JOIN sr_transoutdetail2 a2 ON a1.docentry=a2.docentry AND a1.linenum=a2.baseline "
                        + "		WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "		UNION ALL "
                        + "		SELECT YEAR(a.docdate) AS yop, MONTH(a.docdate) AS mop, RackNo, WhsCode, ItemCode, BatchNo, "
                        + "			0 AS palletqty ,InrQty*IF(entrytype='D',-1,1) AS inroutqty,PcsQty*IF(entrytype='D',-1,1) AS pcsoutqty, "
                        + "			TtlPcsQty*IF(entrytype='D',-1,1) AS ttlpcsoutqty  "
                        + "		FROM sr_transadjustbatchlistdetail1 a1 "
                        + "		INNER JOIN sr_transadjustbatchlist a ON a.docentry=a1.docentry AND a1.whscode='" + esc(whscode) + "'  "
                        + "		WHERE YEAR(a.docdate)=" + year + " AND MONTH(a.docdate)=" + month + " "
                        + "		AND a1.linestatus='O' "
                        + " ) AS a GROUP BY yop, mop, RackNo, WhsCode, ItemCode, BatchNo ) AS a "
                        + " INNER JOIN item i ON i.itemcode=a.itemcode ";

                // Rebuilds each rack, item and batch balance as the previous month plus in, minus
                // out, plus open adjustments. Here in and out detail2 rows are reached through
                // detail1 by matching linenum to baseline, unlike the adjustment selection above,
                // which reads detail2 directly. Splits use the same uom4 and uom2 formulas.
                db.execute(sQuery);


                sQuery = "INSERT sr_itembatchlist (  RackNo, WhsCode, ItemCode, BatchNo, ExpireDate, Active, InnerCount, Pieces, PiecesAmt,  "
                        + "	LastInDate, LastOutDate, LastAdjDate, AuditDate, AuditUser, onhand, incommit )  "
                        + "	SELECT a.RackNo, a.WhsCode, a.ItemCode, IFNULL(a.batchno,(SELECT batchnoDefault FROM sr_option LIMIT 1)) AS BatchNo, IFNULL(ExpireDate,NOW()) AS ExpireDate, "
                        + " IFNULL(Active,'Y') AS Active, a.InnerCount, a.Pieces, a.PiecesAmt,  "
                        + "			NULL AS LastInDate, NULL AS LastOutDate,NULL AS LastAdjDate, "
                        + "			NOW() AS AuditDate, '" + esc(this.auditUser) + "' AS AuditUser, 0 AS onhand,'N' incommit  "
                        + "	FROM  "
                        + "	( SELECT a.* FROM sr_itembatchlistbalance a "
                        + "	 WHERE a.yop=" + year + " AND a.mop=" + month + " "
                        + "	 AND NOT EXISTS  (SELECT * FROM sr_itembatchlist WHERE "
                        + "	 whscode=a.whscode AND rackno=a.rackno AND itemcode=a.itemcode AND  "
                        + "	 batchno=IFNULL(a.batchno,(SELECT batchnoDefault FROM sr_option LIMIT 1))) "
                        + "	  ) AS a  "
                        + " LEFT JOIN sr_batchlist b ON a.batchno=b.batchno AND a.itemcode=b.itemcode";

                // Adds sr_itembatchlist rows for period balance rows lacking one. A null batch
                // becomes the default batch, and the expiry date and Active flag come from
                // sr_batchlist or fall back to NOW() and Y. This statement has no warehouse
                // filter.
                db.execute(sQuery);

                sQuery = "UPDATE sr_itembatchlist a , sr_itembatchlistbalance b "
                        + " SET a.InnerCount=b.InnerCount, a.Pieces=b.Pieces, a.PiecesAmt=b.PiecesAmt WHERE "
                        + " a.WhsCode=b.WhsCode AND a.RackNo=b.RackNo AND a.ItemCode=b.ItemCode AND "
                        + " a.BatchNo=b.BatchNo AND b.yop=" + year + " AND b.mop=" + month + " "
                        + " AND YEAR(NOW())=" + year + " AND MONTH(NOW())=" + month + "";

                // Copies the rebuilt balances into sr_itembatchlist, but only when the period is
                // the current calendar month on the database clock.
                db.execute(sQuery);
            }
            //adjustment in auto - end

            db.CommitTransaction();




            // Success returns straight after the commit; result only serves the failure path at
            // the end.
            return true;

        } catch (SQLException ex) {

            Logger.getLogger(sr_updateonhand.class
                    .getName()).log(Level.SEVERE, null, ex);
            // Rolled back after logging, so neither the rack balance nor any batch step of this
            // call stays in place.
            db.RollBackTransaction();
        }





        return result;


    }

    /**
     * Rebuilds sr_rackbalance for one warehouse and period from the previous month's balance and
     * the month's in and out document lines. It then replaces that warehouse's sr_itemlocate rows
     * with the new balance and re-totals sr_locate inner counts, all in one transaction.
     */
    public Boolean doUpdateOld(Integer year, Integer month, String whscode) {

        Boolean result = false;

        ResultSet rs = null;
        String sQuery = "";


        String auditUser = m.getUsrLogOnInfo().getEmplCode();

        try {
            db.BeginTransaction();


            // The warehouse code is bound as a parameter, while year and month are concatenated;
            // only a null result skips the rebuild.
            rs = db.executeQuery("select whsCode, yop, mop from itemstockbalance where yop="
                    + year + " and mop=" + month + " and whsCode=?", whscode);
            if (rs != null) {

                sQuery = "delete from sr_rackbalance where yop=" + year + " and mop=" + month + " and whscode='" + esc(whscode) + "'";
                // Removes the period's rows for this warehouse so that the insert below does not
                // duplicate them.
                db.execute(sQuery);

                // Every source row carries a sign multiplier pkali, 1 for the previous-period
                // balance and for sr_transin lines and -1 for sr_transout lines. Each quantity is
                // multiplied by it before summing per rack and item, so an opening 20 with 5 in
                // and 8 out gives 17. The descriptive columns in the inner selects are carried
                // along but not used in the totals.
                sQuery = "insert into sr_rackbalance (yop,mop,whscode,rackno,itemcode,innercount,pieces,piecesamt,auditdate,audituser)"
                        + " select " + year + " as yop," + month + " as mop, whscode, rackno, itemcode,sum(a1.inrqty*a1.pkali) as innercount,sum(a1.pcsqty*a1.pkali) as pieces,sum(a1.ttlpcsqty*a1.pkali) as piecesamt"
                        + ",now() as auditdate, '" + esc(auditUser) + "' as audituser "
                        + " from( "
                        + " select a.docnum,a.docdate,a.dscription,a.reffNo,a.refftype "
                        + ",a.whscode,a.rackno,a.itemcode,i.dscription as itemname "
                        + ",a.inrqty,a.pcsqty,a.ttlpcsqty,a.pkali,a.visorder,a.visorder2 from "
                        + " ( "
                        + " select "
                        + " 0 as docnum,now() as docdate,'Saldo Awal' as dscription,0 as reffNo,'Saldo Awal'  as refftype "
                        + " ,a.whscode,a.rackno,a.itemcode,sum(a.innercount) as inrqty "
                        + ",sum(a.pieces) as pcsqty,sum(a.piecesamt) as ttlpcsqty,1 as pkali "
                        + ",0 as visorder,1 as visorder2 "
                        + " from "
                        + "(select yop,mop,whscode,rackno,itemcode,sum(innercount) as innercount,sum(pieces) as pieces,sum(piecesamt) as piecesamt "
                        + "from( "
                        + "select yop,mop,whscode,rackno,itemcode,innercount,pieces,piecesamt from sr_rackbalance where whscode='" + esc(whscode) + "' and case when " + month + "=1 then " + year + "-1 else " + year + " end=yop and case when " + month + "=1 then 12 else " + month + "-1 end=mop"
                        + ") as a group by yop,mop,whscode,rackno,itemcode) as a "
                        + " group by a.whscode,a.rackno,a.itemcode "
                        + " union all "
                        + " select t.docnum,t.docdate,t.dscription,t.reffNo,t.refftype "
                        + " ,t1.whscode,t1.rackno,t1.itemcode,t1.inrqty,t1.pcsqty,t1.ttlpcsqty,1 as pkali "
                        + " ,1 as visorder,2 as visorder2 "
                        + " from sr_transin t inner join sr_transindetail1 t1 on t.docentry=t1.docentry "
                        + "where year(t.docdate)=" + year + " and month(t.docdate)=" + month + " and t1.whscode='" + esc(whscode) + "' "
                        + "union all select t.docnum,t.docdate,t.dscription,t.reffNo,t.refftype  "
                        + ",t1.whscode,t1.rackno,t1.itemcode "
                        + ",t1.inrqty,t1.pcsqty,t1.ttlpcsqty,-1 as pkali,2 as visorder,2 as visorder2 "
                        + "from sr_transout t inner join sr_transoutdetail1 t1 on t.docentry=t1.docentry "
                        + "where year(t.docdate)=" + year + " and month(t.docdate)=" + month + " and t1.whscode='" + esc(whscode) + "' "
                        + " ) as a left join item i on i.itemcode=a.itemcode "
                        + ") as a1 group by a1.whscode,a1.rackno,a1.itemcode ";
                db.execute(sQuery);

                sQuery = "delete from sr_itemlocate where whscode='" + esc(whscode) + "'";
                // All locate rows of the warehouse are dropped, so pairs missing from the new
                // period balance disappear rather than keeping old counts.
                db.execute(sQuery);

                sQuery = "insert into sr_itemlocate(RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,LastOutDate,LastAdjDate,AuditDate,AuditUser,onhand,incommit) select RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,null as LastInDate,null as LastOutDate,null as LastAdjDate,AuditDate,AuditUser,0 as onhand,null as incommit from sr_rackbalance where whscode='" + esc(whscode) + "' and yop=" + year + " and mop=" + month;
                // Repopulates locate rows straight from the balance just written, with null dates,
                // onhand 0 and a null incommit.
                db.execute(sQuery);

                sQuery = "update sr_locate sl,(select whscode,rackno,sum(innercount) as innercount from sr_itemlocate where whscode='" + esc(whscode) + "' group by whscode,rackno) si set sl.innercount=si.innercount where sl.whscode=si.whscode and sl.rackno=si.rackno and sl.whscode='" + esc(whscode) + "'";
                // Only racks that still have locate rows are updated; sr_locate rows for other
                // racks keep their previous innercount, because nothing resets them first.
                db.execute(sQuery);




            }

            // Set after the if, so the method reports true even when the probe returned null and
            // nothing was rebuilt.
            result = true;
            db.CommitTransaction();

        } catch (SQLException ex) {
            ex.printStackTrace();
            // The rollback follows the printed stack trace, and the method returns false.
            db.RollBackTransaction();
        }





        return result;


    }
}
