/*
 * Records and cancels put-away documents that move stock onto warehouse racks, using the
 * sr_transIn header table, its sr_transindetail1 lines and the sr_itemLocate and sr_locate rack
 * tables. A caller loads a document with InitData, or starts a new one with Insert, then fills the
 * fields and the detail1 collection and calls doUpdate; doDelete reverses a whole document.
 * Placement happens in insertDetail1 and updateDetail1. Each walks an ordered list of candidate
 * racks, splits the quantity into whole inners (Uom2 pieces each) and loose pieces, and sends any
 * remainder to rack Z1.1. Every placement also adjusts the open rack quantity on the base document
 * the line came from. The sQuery field and the status flag are shared state between these calls,
 * and every text value is quoted through esc before it is joined into SQL.
 */
package torvirio.objectclasses.racking.sr_replanishment;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * Holds one header row of sr_transIn plus its detail lines. The same instance is used to load,
 * insert, update and cancel that document.
 */
public class sr_replanishment {
    private Integer docEntry;
    private Integer docNum;
    /**
     * Starts as 'O'. The insert path of doUpdate forces 'O' again, and doDelete only acts on
     * headers whose docstatus is 'O'.
     */
    private String docStatus = "O";
    private String docDate;
    /**
     * Default written on insert when the caller sets nothing else; the update path writes whatever
     * value is held.
     */
    private String proc_Type = "1";
    private String reffNo;
    private String reffType;
    private String dscription;
    /**
     * Replaced by the column value in fillme. The insert path of doUpdate overwrites it with 27
     * before writing, so the 70 default is never stored by this class.
     */
    private Integer TranType = 70;
    /**
     * Written only by the insert statement; fillme does not read it back from the row.
     */
    private Integer baseEntryProcess = new Integer(0);
    private String auditDate;
    private String auditUser;
    /**
     * Detail lines of the document. doUpdate iterates over them, while InitData and Insert replace
     * the collection with a fresh one.
     */
    private sr_replanishmentdetail1col detail1 = new sr_replanishmentdetail1col();

    /**
     * Private connection bean, used unless the constructor is given one to share.
     */
    DbBean db = new DbBean();
    /**
     * Supplies the MySQL date conversion, the audit timestamp and the logged-on user's employee
     * code used by doUpdate.
     */
    Main m = new Main();
    // Status 0 initial, 1 insert
    private Integer status = 0;
    /**
     * Scratch SQL text shared by every method. Helpers such as setbase overwrite it while a caller
     * is still building its own statements, so its value only holds until the next helper call.
     */
    private String sQuery = "";

    /**
     * True when the DbBean came from the constructor. Only the insert path of doUpdate and the
     * rollback in its catch block check it; its update path and doDelete begin and commit on db
     * either way.
     */
    Boolean useparentdb = false;

    /**
     * A null argument keeps the object's own DbBean. A non-null one is shared, and the insert path
     * of doUpdate then leaves transaction control to whoever owns it.
     */
    public sr_replanishment(DbBean db) {
        if (db != null) {
            this.db = db;
            useparentdb = true;
        }
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getproc_Type() {
        return proc_Type;
    }

    public void setproc_Type(String proc_Type) {
        this.proc_Type = proc_Type;
    }

    public String getreffNo() {
        return reffNo;
    }

    public void setreffNo(String reffNo) {
        this.reffNo = reffNo;
    }

    public String getreffType() {
        return reffType;
    }

    public void setreffType(String reffType) {
        this.reffType = reffType;
    }

    public String getdscription() {
        return dscription;
    }

    public void setdscription(String dscription) {
        this.dscription = dscription;
    }

    public Integer getTranType() {
        return TranType;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public sr_replanishmentdetail1col getDetail1() {
        return detail1;
    }

    /**
     * Replaces the whole detail collection. doUpdate reads it by index, so the lines must be fully
     * populated before doUpdate is called.
     */
    public void setDetail1(sr_replanishmentdetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Copies the header columns of the result set's current row into the fields. The caller must
     * already have moved the cursor with next(). On an SQLException the stack trace is printed and
     * false is returned, and any fields copied before the failure keep their new values.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            docEntry = rs.getInt("docEntry");
            docNum = rs.getInt("docNum");
            docStatus = rs.getString("docStatus");
            docDate = rs.getString("docDate");
            proc_Type = rs.getString("proc_Type");
            reffNo = rs.getString("reffNo");
            reffType = rs.getString("reffType");
            dscription = rs.getString("dscription");
            TranType = rs.getInt("TranType");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads one header and its detail lines. Key2 (docnum) takes precedence over Key1 (docentry),
     * and when both are empty the first row of the whole table is used. For example, InitData("5",
     * "") queries docentry='5', and InitData("5", "12") queries docnum='12'. Returns true only
     * when a row was found and copied.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from `sr_transIn`";
                } else {
                    sQuery = "Select * from `sr_transIn` where docentry='" + esc(Key1) + "'";
                }
            } else {
                sQuery = "Select * from `sr_transIn` where docnum='" + esc(Key2) + "'";
            }
            rs = db.executeQuery(sQuery);
            // Only the first matching row is used, even if docnum is not unique.
            if (rs.next()) {
                if (fillme(rs)) {
                    // A fresh collection is created before loading, so lines from a previously
                    // loaded document cannot remain. The lines are keyed by the docEntry that
                    // fillme has just read.
                    setDetail1(new sr_replanishmentdetail1col());
                    getDetail1().InitData(getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Arms the next doUpdate call to take the insert path and starts with an empty detail list.
     * Always returns true.
     */
    public Boolean Insert() {
        status = Integer.valueOf(1);
        setDetail1(new sr_replanishmentdetail1col());
        return true;
    }

    /**
     * Looks in deliverydetail1 for a row whose baseentry and baseline point at this document and
     * the given line. If one exists, it shows a dialog and returns true so the caller stops. The
     * query runs on a new DbBean, not on the db field used by the caller's transaction.
     */
    private Boolean isNextDocExist(sr_replanishmentdetail1 od) {
        Boolean status = false;
        DbBean db = new DbBean();
        ResultSet rs = null;
        try {
            String sQuery = "select * from `deliverydetail1` where baseentry=" + docEntry + " and baseline=" + od.getLineNum();
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Sales Order if Sales Confirmation Entry Exists");
                status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Saves the document. When status is 1 (set by Insert), it allocates numbers and inserts the
     * header and all lines. Otherwise it updates the header and applies each line's row state.
     * Returns true when the work was committed, or, on the insert path with a shared DbBean, when
     * at least one line was placed. Because the dates and the user are restamped first, every save
     * records the current audit data.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Converts the date into MySQL form before it is quoted into SQL on either path.
            docDate = m.getMySQLDateFormate(docDate);
            auditDate = m.getAuditDate();
            auditUser = m.getUsrLogOnInfo().getEmplCode();

            // Only an Insert() call sets status to 1; a loaded or fresh object takes the update
            // branch.
            if (status.equals(Integer.valueOf(1))) {

                // begin transaction for Insert
                if (!useparentdb) {
                    db.BeginTransaction();
                }
                // The next docEntry is the current maximum plus one; for example, a maximum of 41
                // gives 42. On an empty table MAX returns NULL, and getInt reads that as 0, so the
                // first document gets 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `sr_transIn`");
                if (rs != null) {
                    // An aggregate query always returns one row, so the result of next() is not
                    // checked.
                    rs.next();
                    docEntry = Integer.valueOf(rs.getInt("docentry") + 1);
                    rs = db.executeQuery("SELECT trinDocnum as Docnum from `preference`");
                    if (rs != null) {
                        rs.next();
                        // A positive docNum set by the caller is kept. Otherwise the trinDocnum
                        // counter in preference is read, incremented and written back, with
                        // backupSts set to 'N'. For example, a counter of 100 gives docNum 101 and
                        // stores 101.
                        if (docNum != null && docNum > 0) {
                            docNum = docNum;
                        } else {
                            docNum = rs.getInt("Docnum");
                            docNum++;
                            sQuery = "Update `preference` set `trinDocnum`=" + docNum + ",`backupSts`='N'";
                            db.execute(sQuery);
                        }
                        // New headers are always stored with status 'O' and TranType 27, whatever
                        // the fields held before.
                        docStatus = "O";
                        TranType = 27;
                        sQuery = "INSERT INTO `sr_transIn` (docEntry,docNum,docDate,docStatus,dscription,reffNo,reffType,proc_Type,baseEntryProcess,TranType,auditDate,auditUser) VALUES ('" + docEntry + "','" + docNum + "','" + esc(docDate) + "','" + esc(docStatus) + "','" + esc(dscription) + "','" + esc(reffNo) + "','" + esc(reffType) + "','" + esc(proc_Type) + "','" + baseEntryProcess + "','" + TranType + "','" + esc(auditDate) + "','" + esc(auditUser) + "')";
                        db.execute(sQuery);
                        Integer i = Integer.valueOf(0);
                        // result becomes true as soon as one line is inserted. insertDetail1
                        // returns true whenever it finishes without an exception, so a document
                        // with no detail lines leaves result false and, when this object owns the
                        // transaction, is rolled back.
                        for (i = Integer.valueOf(0); i < detail1.size(); i++) {
                            if (insertDetail1(db, detail1.get(i.intValue()))) {
                                result = true;
                            }
                        }
                        // The back-link from the base document uses only the first line's baseType
                        // and baseEntry. Base type 72 updates sr_transtransfer, 32 updates
                        // purchasereceive, 29 updates `return` and 36 updates goodsreceipt; other
                        // base types get no back-link.
                        if (detail1.size() > 0) {
                            if (detail1.get(0).getBaseType().equals(72)) {
                                sQuery = "Update sr_transtransfer set docentryin=" + docEntry + ",docnumin=" + docNum + " where docentry=" + detail1.get(0).getBaseEntry();
                                db.execute(sQuery);
                            }
                            if (detail1.get(0).getBaseType().equals(32)) {
                                sQuery = "Update purchasereceive set docentryin=" + docEntry + ",docnumin=" + docNum + " where docentry=" + detail1.get(0).getBaseEntry();
                                db.execute(sQuery);
                            }
                            if (detail1.get(0).getBaseType().equals(29)) {
                                sQuery = "Update `return` set docentryin=" + docEntry + ",docnumin=" + docNum + " where docentry=" + detail1.get(0).getBaseEntry();
                                db.execute(sQuery);
                            }
                            if (detail1.get(0).getBaseType().equals(36)) {
                                sQuery = "Update `goodsreceipt` set docentryin=" + docEntry + ",docnumin=" + docNum + " where docentry=" + detail1.get(0).getBaseEntry();
                                db.execute(sQuery);
                            }
                        }
                    }
                }
                // end transaction for Insert
                if (!useparentdb) {
                    // With its own DbBean, the insert is committed only if some line was placed.
                    // With a shared DbBean, nothing is committed or rolled back here.
                    if (result) {
                        db.CommitTransaction();
                    } else {
                        db.RollBackTransaction();
                    }
                }
            } else {
                // begin transaction for Update
                db.BeginTransaction();
                // The header is read but its contents are not used, and the update below runs
                // whether or not a row came back.
                rs = db.executeQuery("SELECT * From `sr_transIn` where docentry='" + docEntry + "'");
                if (rs != null) {
                    rs.next();
                    // Only the editable header columns and the audit stamp are rewritten; docNum,
                    // TranType and baseEntryProcess keep their stored values.
                    sQuery = "UPDATE `sr_transIn` set `docStatus`='" + esc(docStatus) + "',`docDate`='" + esc(docDate) + "',`proc_Type`='" + esc(proc_Type) + "',`reffNo`='" + esc(reffNo) + "',`reffType`='" + esc(reffType) + "',`dscription`='" + esc(dscription) + "',`auditDate`='" + esc(auditDate) + "',`auditUser`='" + esc(auditUser) + "' where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    // The update path counts as successful once the header is written, so it
                    // commits even when no line carries a row state.
                    result = true;

                    Integer i = Integer.valueOf(0);
                    Integer dtlsts = Integer.valueOf(0);

                    // the detail's docEntry carries its row state: 1 insert, 2 update, 3 delete
                    for (i = Integer.valueOf(0); i <= detail1.size() - 1; i++) {
                        // Lines whose state is anything other than 1, 2 or 3 fall through the
                        // switch untouched.
                        dtlsts = detail1.get(i).getDocEntry();
                        // Prints each line's state and index to standard output on every save.
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail1(db, detail1.get(i.intValue()))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail1(db, detail1.get(i.intValue()))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                // A line may only be deleted when no deliverydetail1 row refers to
                                // it. If one does, the whole update, including the header change
                                // and any earlier lines, is rolled back.
                                if (!isNextDocExist(detail1.get(i.intValue())).booleanValue()) {
                                    if (deleteDetail1(db, detail1.get(i.intValue()))) {
                                        result = true;
                                    }
                                } else {
                                    // rollback transaction
                                    db.RollBackTransaction();
                                    // Returns without resetting the status field; on this path it
                                    // already holds 0.
                                    return false;
                                }
                                break;
                        }
                    }
                }

                // end transaction for Update
                if (result) {
                    // On the update path, commit and rollback happen even when the DbBean is
                    // shared through the constructor.
                    db.CommitTransaction();
                } else {
                    db.RollBackTransaction();
                }
            }
            // Set status to initial
            status = 0;

            // status is reset before returning, so the next doUpdate on this object takes the
            // update path unless Insert is called again.
            return result;
        } catch (SQLException ex) {
            // RollBack Transaction
            if (!useparentdb) {
                // The status field is not reset here, so after a failed insert the next doUpdate
                // call takes the insert path again and allocates a new docEntry.
                db.RollBackTransaction();
            }
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Cancels the whole document. For each stored line it gives the quantity back to the base
     * document, takes it off the rack records, and marks the line 'B'; it then marks the header
     * 'B'. detail1 must hold at least one line, because the guard reads the first one.
     */
    public Boolean doDelete() {
        Boolean status = false;
        ResultSet rsl = null;
        ResultSet rs = null;
        //stop if a following document exists
        if (isNextDocExist(detail1.get(0))) {
            // Only the first detail line is checked against deliverydetail1 before anything is
            // changed.
            return false;
        }
        try {
            // Only a header that still has docstatus 'O' is cancelled, and limit 0,1 means the
            // loop runs at most once. When no such header exists, nothing is changed and the
            // method still returns true.
            sQuery = "select * from `sr_transIn` where docnum=" + docNum + " and docstatus='O' limit 0,1";
            ResultSet rs2 = db.executeQuery(sQuery);
            while (rs2.next()) {
                sQuery = "Select * from `sr_transindetail1` where docentry=" + docEntry;
                rsl = db.executeQuery(sQuery);
                // The transaction begins after the line list has been read, inside the loop body.
                db.BeginTransaction();
                while (rsl.next()) {
                    // Reads the full row for the current line number so that the values before
                    // cancellation can be reversed.
                    sQuery = "Select * from `sr_transindetail1` where docentry=" + docEntry + " and linenum=" + rsl.getInt("linenum");
                    rs = db.executeQuery(sQuery);
                    if (rs.next()) {

                        Integer BaseTypeBef = rs.getInt("basetype");
                        Integer BaseEntryBef = rs.getInt("baseentry");
                        Double BaseTtlPcsQtyBef = new Double(0);
                        BaseTtlPcsQtyBef = rs.getDouble("BaseTtlPcsQty");
                        Double TtlPcsQtyBef = rs.getDouble("TtlPcsQty");
                        Double InrQtyBef = rs.getDouble("InrQty");
                        Double PcsQtyBef = rs.getDouble("pcsqty");
                        Integer BaseLineBef = rs.getInt("baseline");
                        String WhsCodeBef = rs.getString("whscode");
                        String ItemCodeBef = rs.getString("itemcode");
                        String RackNoBef = rs.getString("rackno");

                        // For base type 32, the purchasereceivedetail1 line is set back to
                        // racklinests 'O' and its rackopnqty grows by the line total. For example,
                        // rackopnqty 6 plus a line of 24 pieces gives 30. The header rackSts is
                        // then 'O' if any line of that receipt is still 'O', and 'C' otherwise.
                        if (BaseTypeBef.equals(32)) {
                            //update racklinests
                            sQuery = "update purchasereceivedetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `purchasereceivedetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `purchasereceive` set rackSts='O' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `purchasereceive` set rackSts='C' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                        }

                        // Same reversal for base type 29, applied to returndetail1 and the
                        // `return` header.
                        if (BaseTypeBef.equals(29)) {
                            //update racklinests
                            sQuery = "update returndetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `returndetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `return` set rackSts='O' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `return` set rackSts='C' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                        }

                        // Same reversal for base type 36, applied to goodsreceiptdetail1 and the
                        // goodsreceipt header.
                        if (BaseTypeBef.equals(36)) {
                            //update racklinests
                            sQuery = "update goodsreceiptdetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `goodsreceiptdetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `goodsreceipt` set rackSts='O' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `goodsreceipt` set rackSts='C' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                        }

                        // Same reversal for base type 34, applied to goodstransferdetail1 and the
                        // goodstransfer header.
                        if (BaseTypeBef.equals(34)) {
                            //update racklinests
                            sQuery = "update goodstransferdetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `goodstransferdetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `goodstransfer` set rackSts='O' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `goodstransfer` set rackSts='C' where docentry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                        }

                        //update diterima
                        sQuery = "Update sr_itemLocate,item set innercount=innercount-" + InrQtyBef + ",pieces=pieces-" + PcsQtyBef + " where whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                        // Removes the line's inners and loose pieces from the item's record on the
                        // rack it was stored in.
                        db.execute(sQuery);

                        // Recomputes the total pieces on the rack; for example, 2 inners of 12
                        // plus 3 pieces gives 27.
                        sQuery = "update sr_itemLocate,item set piecesamt=innercount*Uom2+pieces  where sr_itemLocate.itemcode=item.itemcode and whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                        db.execute(sQuery);

                        // Splits the recomputed total back into whole inners and leftover pieces,
                        // so a negative or oversized pieces value after the subtraction is folded
                        // back into inners.
                        sQuery = "update sr_itemLocate , item set  innercount=case when uom2<=piecesamt then floor(piecesamt/uom2) else 0 end, pieces=case when uom2<=piecesamt then piecesamt-(floor(piecesamt/uom2)*uom2) else pieces end where sr_itemLocate.itemcode=item.itemcode and whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                        db.execute(sQuery);

                        // Sets the rack's inner count from the item's total:
                        // floor(piecesamt/uom2), rounded up to 1 when some pieces remain and 0
                        // when the rack is empty. For example, 5 pieces with uom2 12 gives 1, and
                        // 27 gives 2.
                        sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else floor(il.piecesamt/i.uom2) end else 0 end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(WhsCodeBef) + "' and sl.rackno='" + esc(RackNoBef) + "'";
                        db.execute(sQuery);

                        //update status
                        sQuery = "UPDATE `sr_transindetail1` SET LineStatus='B' WHERE DocEntry=+" + docEntry + " and LineNum=" + rsl.getInt("linenum");
                        // Each cancelled line gets LineStatus 'B'; the row itself is kept.
                        db.execute(sQuery);
                    }
                }
                //update status header
                sQuery = "UPDATE `sr_transIn` SET DocStatus='B' WHERE DocEntry=" + docEntry;
                // A 'B' header no longer matches the docstatus 'O' filter, so calling doDelete
                // again changes nothing.
                db.execute(sQuery);

                // The commit covers every line reversal and the header change made inside the
                // loop.
                db.CommitTransaction();
                status = true;
            }
            // Reached even when no open header matched, so the result is true in that case too.
            status = true;

        } catch (SQLException ex) {
            // rollback transaction
            db.RollBackTransaction();
            // After the rollback the method returns false unless the commit had already happened.
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Reads the item's Uom1 to Uom3 into the line, then splits both the base total and the line
     * total into whole inners plus leftover pieces. It also seeds sisapcs, the pieces still to
     * place, with the line total. For example, BaseTtlPcsQty 30 with Uom2 12 gives 2 inners and 6
     * pieces, and TtlPcsQty 25 gives an estimate of 2 inners and 1 piece. It returns true even
     * when no item row is found, in which case the line keeps its previous unit values.
     */
    private boolean setbase(DbBean db, sr_replanishmentdetail1 od) throws SQLException {
        Boolean result = false;
        ResultSet rs = null;
        sQuery = "select Uom1,Uom2,Uom3 from item where itemcode='" + esc(od.getItemCode()) + "'";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            Double Uom1 = rs.getDouble("Uom1");
            Double Uom2 = rs.getDouble("Uom2");
            Double Uom3 = rs.getDouble("Uom3");

            od.setUom1(Uom1);
            od.setUom2(Uom2);
            od.setUom3(Uom3);

            Double baseinrqty = new Double(0);
            Double basepcsqty = new Double(0);
            Double estinnerqty = new Double(0);
            Double estpcsqty = new Double(0);

            // A total below one inner stays entirely as loose pieces; for example, 8 with Uom2 12
            // gives 0 inners and 8 pieces.
            if (od.getBaseTtlPcsQty() >= Uom2) {
                baseinrqty = new Double(Math.floor(od.getBaseTtlPcsQty() / Uom2));
                baseinrqty.intValue();
                baseinrqty.shortValue();
                basepcsqty = new Double(od.getBaseTtlPcsQty() - ((baseinrqty) * Uom2));
            } else {
                baseinrqty = new Double(0);
                basepcsqty = new Double(od.getBaseTtlPcsQty());
            }

            if (od.getTtlPcsQty() >= Uom2) {
                estinnerqty = new Double(Math.floor(od.getTtlPcsQty() / Uom2));
                estpcsqty = new Double(od.getTtlPcsQty() - (estinnerqty * Uom2));
            } else {
                estinnerqty = new Double(0);
                estpcsqty = new Double(od.getTtlPcsQty());
            }

            od.setBaseInrQty(baseinrqty);
            od.setBasePcsQty(basepcsqty);
            od.setEstInnerQty(estinnerqty);
            od.setEstPcsQty(estpcsqty);
            // sisapcs is what the placement loops consume; each placement subtracts the pieces it
            // put on a rack.
            od.setSisapcs(od.getTtlPcsQty());
            result = true;
        }
        return true;
    }

    /**
     * Places part of a line on one rack, in inners when inInner is true and in loose pieces
     * otherwise. It records the chosen rack on the line and reduces the matching estimate and
     * sisapcs. With no rack given, it takes the first empty rack of type 01 by pathno; when no
     * rack is found, nothing is placed and the quantities become 0. Always returns true.
     */
    private Boolean setMax(DbBean db, sr_replanishmentdetail1 od, Boolean inInner) throws SQLException {
        ResultSet rsrack = null;

        Double innermax = new Double(0);
        Double innercount = new Double(0);

        if (inInner) {
            //cari rackno di sr_locate
            if (od.getRackNo().equals("")) {
                // avsp is the number of free inner slots on the rack.
                sQuery = "select rackno,innermax,innermax-innercount as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + esc(od.getWhsCode()) + "' order by pathno";
                rsrack = db.executeQuery(sQuery);
            } else {
                sQuery = "select rackno,innermax,innermax-innercount as avsp from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "'";
                rsrack = db.executeQuery(sQuery);
            }

            if (rsrack.next()) {
                innermax = rsrack.getDouble("avsp");
                innercount = new Double(0);

                od.setRackNo(rsrack.getString("rackno"));

                // If the free slots exceed the estimate, the whole estimate is placed; otherwise
                // as many inners as fit are placed. For example, avsp 5 and estimate 3 place 3 and
                // leave 0, while avsp 2 and estimate 3 place 2 and leave 1.
                if (innermax > od.getEstInnerQty()) {
                    //innermax > estinnerqty
                    innercount = od.getEstInnerQty();
                    od.setEstInnerQty(od.getEstInnerQty() - od.getEstInnerQty());
                } else {
                    //innermax <= estinnerqty
                    innercount = rsrack.getDouble("avsp");
                    od.setEstInnerQty(od.getEstInnerQty() - innercount);
                }
            }

            //update sisapcs

            Double sisapcs = new Double(0);

            // Subtracts the pieces placed as inners and adds back EstPcsQty. For example, sisapcs
            // 40, 3 inners of 12 and 4 estimated pieces give 40 - 36 + 4 = 8.
            sisapcs = od.getSisapcs() - (innercount * od.getUom2()) + od.getEstPcsQty();
            od.setSisapcs(sisapcs);

            //set for insert detail
            od.setInrQty(innercount);
            od.setPcsQty(new Double(0));
        } else {
            //cari rackno di sr_locate
            if (od.getRackNo().equals("")) {
                // In piece mode, avsp is the free space in pieces: free inner slots times Uom2.
                // For example, 3 free slots with Uom2 12 gives 36.
                sQuery = "select rackno,innermax,(innermax-innercount) *" + od.getUom2() + " as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + esc(od.getWhsCode()) + "' order by pathno";
                rsrack = db.executeQuery(sQuery);
            } else {
                sQuery = "select rackno,innermax,(innermax-innercount) *" + od.getUom2() + " as avsp from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "'";
                rsrack = db.executeQuery(sQuery);
            }

            if (rsrack.next()) {
                innermax = rsrack.getDouble("avsp");

                innercount = new Double(0);

                od.setRackNo(rsrack.getString("rackno"));

                // Places all estimated loose pieces when they fit; otherwise the rack's full free
                // space in pieces.
                if (innermax > od.getEstPcsQty()) {
                    //pcs > estpcsqty
                    innercount = od.getEstPcsQty();
                    od.setEstPcsQty(od.getEstPcsQty() - innercount);
                } else {
                    //pcs <= estpcsqty
                    innercount = rsrack.getDouble("avsp");
                    od.setEstPcsQty(od.getEstPcsQty() - innercount);

                }
            }
            //update sisapcs

            Double sisapcs = new Double(0);

            // In piece mode, the placed amount is already in pieces, so it is subtracted directly.
            sisapcs = od.getSisapcs() - (innercount);
            od.setSisapcs(sisapcs);

            //set for insert detail
            od.setInrQty(new Double(0));
            od.setPcsQty(innercount);
        }

        return true;
    }

    /**
     * Looks for an existing record of the item in the warehouse, on the given rack or on any rack
     * with free inner space. If one is found, it places the line there through setMax and adds the
     * result to that record. If none is found, it places through setMax in inner mode and inserts
     * a new sr_itemLocate record. It then refreshes piecesamt and the rack's inner count. Always
     * returns true.
     */
    private Boolean getrackno(DbBean db, sr_replanishmentdetail1 od, Boolean inInner) throws SQLException {
        Double ttlpcsqty = new Double(0);
        ResultSet rsitemlocation = null;
        //cari rackno di sr_itemLocate

        if (od.getRackNo().equals("")) {
            // With no rack given, only racks where the item still has free inner space qualify;
            // with a rack given, that rack qualifies whatever its free space.
            sQuery = "select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemLocate il inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  and il.whscode='" + esc(od.getWhsCode()) + "' and il.itemcode='" + esc(od.getItemCode()) + "'and l.innermax-il.innercount>0";
            rsitemlocation = db.executeQuery(sQuery);
        } else {
            sQuery = "select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemLocate il inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  and il.whscode='" + esc(od.getWhsCode()) + "' and il.itemcode='" + esc(od.getItemCode()) + "'and il.rackno='" + esc(od.getRackNo()) + "'";
            rsitemlocation = db.executeQuery(sQuery);
        }

        if (rsitemlocation.next()) {

            od.setRackNo(rsitemlocation.getString("rackno"));

            if (inInner) {

                if (setMax(db, od, true)) {
                    sQuery = "update sr_itemLocate set InnerCount=InnerCount+" + od.getInrQty() + " where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and itemcode='" + esc(od.getItemCode()) + "'";
                    db.execute(sQuery);
                }
            } else {

                if (setMax(db, od, false)) {
                    sQuery = "update sr_itemLocate set Pieces=Pieces+" + od.getPcsQty() + " where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and itemcode='" + esc(od.getItemCode()) + "'";
                    db.execute(sQuery);
                }
            }

            sQuery = "update sr_itemLocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and itemcode='" + esc(od.getItemCode()) + "'";
            db.execute(sQuery);

            // Unlike the rack update in insertDetail1, the ratio here is not floored, and because
            // the CASE has no ELSE it yields NULL when piecesamt is zero.
            sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(od.getWhsCode()) + "' and sl.rackno='" + esc(od.getRackNo()) + "'";
            db.execute(sQuery);
        } else {
            //Insert into sr_itemlocate
            if (od.getRackNo().equals("")) {
                od.setRackNo("");
            }

            if (setMax(db, od, true)) {

                // The record is inserted with piecesamt 0, and the next statement recomputes it
                // from the stored inners and pieces.
                sQuery = "insert into sr_itemLocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + esc(od.getRackNo()) + "','" + esc(od.getWhsCode()) + "','" + esc(od.getItemCode()) + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + 0 + "','" + esc(auditDate) + "','" + esc(auditDate) + "','" + esc(auditUser) + "')";
                db.execute(sQuery);

                sQuery = "update sr_itemLocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and itemcode='" + esc(od.getItemCode()) + "'";

                db.execute(sQuery);
                sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(od.getWhsCode()) + "' and sl.rackno='" + esc(od.getRackNo()) + "'";
                db.execute(sQuery);

            }
        }
        ttlpcsqty = od.getTtlPcsQty();

        return true;

    }

    /**
     * Sets the line's rack to a rack in its warehouse that already holds the item and still has
     * free inner slots. Returns false, leaving the rack unchanged, when there is none. With no
     * ORDER BY, which rack is chosen when several qualify depends on the database.
     */
    private Boolean getiteminrack(DbBean db, sr_replanishmentdetail1 od) throws SQLException {
        Boolean result = false;
        ResultSet rs = null;
        sQuery = "select il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and innermax-l.innercount>0";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            od.setRackNo(rs.getString("rackno"));
            result = true;
        }
        return result;
    }

    /**
     * Places one line on racks and writes one sr_transindetail1 row per rack used. It walks the
     * candidate racks while pieces remain, choosing for each rack how many inners or loose pieces
     * go there, updating the rack records and the base document, and finally sending any leftover
     * to Z1.1 through a recursive call. Example with 65 pieces and Uom2 12: rack A with 3 free
     * slots takes 36, rack B takes the remaining 2 inners (24), and rack C takes the last 5 loose
     * pieces.
     */
    private Boolean insertDetail1(DbBean db, sr_replanishmentdetail1 od) throws SQLException {
        Boolean status = false;
        ResultSet rs = null;
        ResultSet rsrack = null;
        Integer iLinenum = Integer.valueOf(0);

        if (setbase(db, od)) {
            //insert sr_itemLocate, update sr_locate
            // candidate racks, in order: the given rack already holding the item, the given empty rack,
            // other racks holding the item, other empty racks
            if (!od.getRackNo().equalsIgnoreCase("Z1.1")) {
                // When the line has no rack, the first two tiers match nothing and the CASE makes
                // tiers 3 and 4 accept every rack, so racks already holding the item come before
                // empty racks, each in pathno order. Empty racks qualify only if they hold no item
                // at all. The outer filter keeps Z1.1 out of this list.
                sQuery = " select RackTypeCode,racked,pathno,rackno,innermax,innercount from ("
                        + " select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and il.rackno='" + esc(od.getRackNo()) + "' and innermax-l.innercount>0"
                        + " union all"
                        + " select RackTypeCode,2 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and innermax-innercount>0 and not exists (select itemcode from sr_itemLocate where whscode='" + esc(od.getWhsCode()) + "' and rackno=sr_locate.rackno)"
                        + " union all"
                        + " select RackTypeCode,3 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and case when '" + esc(od.getRackNo()) + "'='' then il.rackno=il.rackno else il.rackno<>'" + esc(od.getRackNo()) + "' end and innermax-l.innercount>0"
                        + " union all"
                        + " select RackTypeCode,4 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and case when '" + esc(od.getRackNo()) + "'='' then rackno=rackno else rackno<>'" + esc(od.getRackNo()) + "' end and innermax-innercount>0 and not exists (select itemcode from sr_itemLocate where whscode='" + esc(od.getWhsCode()) + "' and rackno=sr_locate.rackno)"
                        + ") as x"
                        + " where rackno<>'Z1.1'"
                        + " order by urutan,pathno";
            } else {
                // For Z1.1, the only candidate is Z1.1 itself, as tier 1 when the item is already
                // stored there and tier 2 otherwise. Neither tier checks free space, so Z1.1
                // accepts any remainder.
                sQuery = " select RackTypeCode,racked,pathno,rackno,innermax,innercount from ("
                        + " select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and il.rackno='Z1.1'"
                        + " union all"
                        + " select RackTypeCode,2 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and rackno='Z1.1' and not exists (select itemcode from sr_itemLocate where whscode='" + esc(od.getWhsCode()) + "' and rackno='Z1.1' and itemcode='" + esc(od.getItemCode()) + "')"
                        + ") as x"
                + " order by urutan,pathno";
            }

            rsrack = db.executeQuery(sQuery);
            // The loop ends when the candidate racks run out or every piece has been placed,
            // whichever comes first.
            while (rsrack.next() && od.getSisapcs() > 0) {
                Double InnerAv = new Double(0);
                String racktype = rsrack.getString("RackTypeCode");
                Boolean bcontinue = false;
                od.setRackNo(rsrack.getString("rackno"));

                Double InnerMax = rsrack.getDouble("InnerMax");
                Double InnerCount = rsrack.getDouble("InnerCount");
                String racked = rsrack.getString("racked");

                InnerAv = InnerMax - InnerCount;

                String onlyracktype = "01";

                if (od.getBaseType().equals(null)) {
                    onlyracktype = racktype;
                } else {
                    onlyracktype = "01";
                }

                onlyracktype = racktype;

                if (!od.getRackNo().equalsIgnoreCase("Z1.1")) {

                    // Once less than one inner remains, the whole remainder goes onto the current
                    // rack as loose pieces without a space check. For example, sisapcs 8 with Uom2
                    // 12 puts 8 pieces here and ends the loop.
                    if (od.getSisapcs() < od.getUom2()) {
                        //insert sisapcs rack pertama yang ditemukan
                        od.setInrQty(new Double(0));
                        od.setPcsQty(od.getSisapcs());
                        od.setTtlPcsQty(od.getPcsQty());

                        od.setSisapcs(od.getSisapcs() - od.getPcsQty());
                        bcontinue = true;

                    } else {
                        // onlyracktype has just been set to racktype, so this test passes for
                        // every candidate.
                        if (racktype.equalsIgnoreCase(onlyracktype)) {

                            //reset pcs
                            od.setPcsQty(new Double(0));
                            //InnerQty max yang bisa disimpan/available
                            if (InnerAv >= od.getEstInnerQty()) {
                                //simpan seluruh estinnerqty
                                od.setInrQty(od.getEstInnerQty());
                                od.setEstInnerQty(new Double(0));
                            } else {
                                //simpan InnerQtyMax
                                od.setInrQty(InnerAv);
                                od.setEstInnerQty(od.getEstInnerQty() - od.getInrQty());
                            }

                            //update ttlpcsqty dan sisapcs
                            od.setTtlPcsQty(od.getInrQty() * od.getUom2());
                            // For example, InnerAv 3, EstInnerQty 5 and Uom2 12 place 3 inners (36
                            // pieces): sisapcs drops from 65 to 29 and EstInnerQty to 2.
                            od.setSisapcs(od.getSisapcs() - (od.getInrQty() * od.getUom2()));
                            bcontinue = true;
                        }
                    }
                } else {
                    //insert z1.1
                    //set pcsqty inrqty ttlpcsqty
                    od.setInrQty(od.getEstInnerQty());
                    // The recursive call re-runs setbase on a TtlPcsQty equal to the remainder, so
                    // EstInnerQty and EstPcsQty here split exactly that remainder, and all of it
                    // goes to Z1.1.
                    od.setPcsQty(od.getEstPcsQty());
                    od.setTtlPcsQty(od.getSisapcs());
                    od.setSisapcs(new Double(0));
                    bcontinue = true;
                }

                // bcontinue stays false only when no branch above chose a quantity for this rack;
                // such a rack writes nothing.
                if (bcontinue) {
                    //insert sr_transindetail1
                    rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail1` where docentry=" + docEntry + "");
                    // MAX always returns a row; for a document with no lines yet it is NULL,
                    // getInt reads 0, and numbering starts at 1. Each rack used gets its own new
                    // line number.
                    if (rs.next()) {
                        iLinenum = rs.getInt("linenum");
                        iLinenum++;
                    } else {
                        iLinenum = 1;
                    }
                    sQuery = "Insert into sr_transindetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty)values ('" + docEntry + "','" + iLinenum + "','" + esc(od.getRackNo()) + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + esc(od.getLineStatus()) + "','" + esc(od.getItemCode()) + "','" + od.getTtlPcsQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + esc(od.getWhsCode()) + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "')";
                    db.execute(sQuery);

                    // racked comes from the candidate tier. 'N' racks hold no record of the item
                    // yet, so one is inserted; 'Y' racks already hold one, which is increased.
                    if (!racked.equalsIgnoreCase("Y")) {
                        sQuery = "insert into sr_itemLocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + esc(od.getRackNo()) + "','" + esc(od.getWhsCode()) + "','" + esc(od.getItemCode()) + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + 0 + "','" + esc(auditDate) + "','" + esc(auditDate) + "','" + esc(auditUser) + "')";
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update sr_itemLocate,item set innercount=innercount+" + od.getInrQty() + ",pieces=pieces+" + od.getPcsQty() + " where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and sr_itemLocate.itemcode='" + esc(od.getItemCode()) + "'";
                        db.execute(sQuery);
                    }

                    //update kolom piecesamt
                    sQuery = "update sr_itemLocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and itemcode='" + esc(od.getItemCode()) + "'";
                    // Recomputes total pieces from the stored inners and pieces, using the line's
                    // Uom2 from setbase.
                    db.execute(sQuery);

                    // Re-splits piecesamt into whole inners plus leftover pieces. Example: 27 with
                    // Uom2 12 gives innercount 2, pieces 3. When piecesamt is below Uom2,
                    // innercount becomes 0 and pieces is left as it was.
                    sQuery = "update sr_itemLocate , item set  innercount=case when uom2<=piecesamt then floor(piecesamt/uom2) else 0 end, pieces=case when uom2<=piecesamt then piecesamt-(floor(piecesamt/uom2)*uom2) else pieces end where sr_itemLocate.itemcode=item.itemcode and whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and sr_itemLocate.itemcode='" + esc(od.getItemCode()) + "'";

                    db.execute(sQuery);

                    // Sets the rack's inner count to floor(piecesamt/uom2), with a minimum of 1
                    // while any piece remains and 0 when the rack is empty.
                    sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else floor(il.piecesamt/i.uom2) end else 0 end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(od.getWhsCode()) + "' and sl.rackno='" + esc(od.getRackNo()) + "'";
                    db.execute(sQuery);

                    // Runs once per rack used. When this placement's total equals the base line's
                    // total, the base line is set to racklinests 'C' with rackopnqty 0; otherwise
                    // rackopnqty drops by this placement. For example, a base of 30 with a
                    // placement of 24 leaves rackopnqty reduced by 24. The Double objects are
                    // compared for exact equality.
                    if (od.getBaseType().equals(32)) {
                        //update rack status of the base document
                        if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                            //close racklinests
                            sQuery = "update purchasereceivedetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "update purchasereceivedetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }

                        //update status header
                        ResultSet rsrtr = null;
                        // The base header stays 'O' while any of its lines is still 'O' and
                        // becomes 'C' once none is.
                        sQuery = "Select racklinests from `purchasereceivedetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            sQuery = "Update `purchasereceive` set rackSts='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `purchasereceive` set rackSts='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }

                    }

                    // Same base-line and header update for base type 29, applied to returndetail1
                    // and `return`.
                    if (od.getBaseType().equals(29)) {
                        //update rack status of the base document
                        if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                            //close racklinests
                            sQuery = "update returndetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "update returndetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }

                        //update status header
                        ResultSet rsrtr = null;
                        sQuery = "Select racklinests from `returndetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            sQuery = "Update `return` set rackSts='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `return` set rackSts='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }

                    // Same base-line and header update for base type 36, applied to
                    // goodsreceiptdetail1 and goodsreceipt.
                    if (od.getBaseType().equals(36)) {
                        //update rack status of the base document
                        if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                            //close racklinests
                            sQuery = "update goodsreceiptdetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "update goodsreceiptdetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }

                        //update status header
                        ResultSet rsrtr = null;
                        sQuery = "Select racklinests from `goodsreceiptdetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            sQuery = "Update `goodsreceipt` set rackSts='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `goodsreceipt` set rackSts='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }

                    // Same base-line and header update for base type 34, applied to
                    // goodstransferdetail1 and goodstransfer.
                    if (od.getBaseType().equals(34)) {
                        //update rack status of the base document
                        if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                            //close racklinests
                            sQuery = "update goodstransferdetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        } else {
                            sQuery = "update goodstransferdetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }

                        //update status header
                        ResultSet rsrtr = null;
                        sQuery = "Select racklinests from `goodstransferdetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next()) {
                            sQuery = "Update `goodstransfer` set rackSts='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update `goodstransfer` set rackSts='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }

                    // For base type 72, the transfer line records the rack used; when a line is
                    // spread over several racks, the last rack written stays.
                    if (od.getBaseType().equals(72)) {
                        //update rack status di sr_transtransfer
                        sQuery = "update sr_transtransferdetail1 set rackto='" + esc(od.getRackNo()) + "' where docentry=" + od.getBaseEntry() + " and linenum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }
                }
            }

            // Pieces left after every candidate rack are sent to Z1.1. The Z1.1 branch sets
            // sisapcs to 0, so one nested call normally completes the placement.
            if (od.getSisapcs() > 0) {
                //insert detail1 untuk sisapcs = Z1.1
                od.setRackNo("Z1.1");
                od.setTtlPcsQty(od.getSisapcs());
                insertDetail1(db, od);
            }

        }
        // Returns true whenever it finishes without an exception, whether or not anything was
        // placed.
        status = true;

        return status;
    }

    /**
     * Changes a stored line. It first reverses what the stored row did to the base document and
     * the rack records, then places the new quantities with the same rack search as insertDetail1.
     * The first rack used rewrites the existing row under its line number, and further racks get
     * new line numbers. If the stored row is missing, nothing changes and it still returns true.
     */
    private Boolean updateDetail1(DbBean db, sr_replanishmentdetail1 od) throws SQLException {
        Boolean status = false;
        ResultSet rs = null;
        ResultSet rsrack = null;
        Integer iLinenum = new Integer(0);
        sQuery = "Select * from `sr_transindetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        rs = db.executeQuery(sQuery);
        if (rs.next()) {

            // These values come from the stored row, so the reversal undoes what was actually
            // saved rather than what the caller now holds.
            Integer BaseTypeBef = rs.getInt("basetype");
            Integer BaseEntryBef = rs.getInt("baseentry");
            Double BaseTtlPcsQtyBef = new Double(0);
            BaseTtlPcsQtyBef = rs.getDouble("BaseTtlPcsQty");
            Double TtlPcsQtyBef = rs.getDouble("TtlPcsQty");
            Double InrQtyBef = rs.getDouble("InrQty");
            Double PcsQtyBef = rs.getDouble("pcsqty");
            Integer BaseLineBef = rs.getInt("baseline");
            String WhsCodeBef = rs.getString("whscode");
            String ItemCodeBef = rs.getString("itemcode");
            String RackNoBef = rs.getString("rackno");

            if (setbase(db, od)) {
                // Base type 32 gets back the old line total: racklinests is set to 'O', rackopnqty
                // grows by that total, and the header rackSts is recomputed.
                if (BaseTypeBef.equals(32)) {
                    //update racklinests
                    sQuery = "update purchasereceivedetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `purchasereceivedetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereceive` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereceive` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                // Same reversal for base type 29, applied to returndetail1 and `return`.
                if (BaseTypeBef.equals(29)) {
                    //update racklinests
                    sQuery = "update returndetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `returndetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `return` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `return` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                // Same reversal for base type 36, applied to goodsreceiptdetail1 and goodsreceipt.
                if (BaseTypeBef.equals(36)) {
                    //update racklinests
                    sQuery = "update goodsreceiptdetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `goodsreceiptdetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `goodsreceipt` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `goodsreceipt` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                // Same reversal for base type 34, applied to goodstransferdetail1 and
                // goodstransfer.
                if (BaseTypeBef.equals(34)) {
                    //update racklinests
                    sQuery = "update goodstransferdetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `goodstransferdetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `goodstransfer` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `goodstransfer` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                //update diterima
                sQuery = "Update sr_itemLocate,item set innercount=innercount-" + InrQtyBef + ",pieces=pieces-" + PcsQtyBef + " where whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                // Removes the old inners and pieces from the old rack's record of the old item.
                db.execute(sQuery);

                // Total pieces on the old rack are recomputed with Uom2 from the line's current
                // item, as read by setbase.
                sQuery = "update sr_itemLocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and itemcode='" + esc(ItemCodeBef) + "'";
                db.execute(sQuery);

                // Folds the old rack's total back into whole inners and leftover pieces.
                sQuery = "update sr_itemLocate , item set  innercount=case when uom2<=piecesamt then floor(piecesamt/uom2) else 0 end, pieces=case when uom2<=piecesamt then piecesamt-(floor(piecesamt/uom2)*uom2) else pieces end where sr_itemLocate.itemcode=item.itemcode and whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                db.execute(sQuery);

                // Refreshes the old rack's inner count with the same rounding used after a
                // placement.
                sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else floor(il.piecesamt/i.uom2) end else 0 end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(WhsCodeBef) + "' and sl.rackno='" + esc(RackNoBef) + "'";
                db.execute(sQuery);

                if(!od.getRackNo().equalsIgnoreCase("Z1.1")){
                    // Same tiered candidate list as insertDetail1, with the line's current rack
                    // tried first.
                    sQuery = " select RackTypeCode,racked,pathno,rackno,innermax,innercount from ("
                            + " select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and il.rackno='" + esc(od.getRackNo()) + "' and innermax-l.innercount>0"
                            + " union all"
                            + " select RackTypeCode,2 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and innermax-innercount>0 and not exists (select itemcode from sr_itemLocate where whscode='" + esc(od.getWhsCode()) + "' and rackno=sr_locate.rackno)"
                            + " union all"
                            + " select RackTypeCode,3 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and case when '" + esc(od.getRackNo()) + "'='' then il.rackno=il.rackno else il.rackno<>'" + esc(od.getRackNo()) + "' end and innermax-l.innercount>0"
                            + " union all"
                            + " select RackTypeCode,4 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and case when '" + esc(od.getRackNo()) + "'='' then rackno=rackno else rackno<>'" + esc(od.getRackNo()) + "' end and innermax-innercount>0 and not exists (select itemcode from sr_itemLocate where whscode='" + esc(od.getWhsCode()) + "' and rackno=sr_locate.rackno)"
                            + ") as x"
                            + " where rackno<>'Z1.1'"
                            + " order by urutan,pathno";
                }else{
                    sQuery = " select RackTypeCode,racked,pathno,rackno,innermax,innercount from ("
                        + " select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemLocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + esc(od.getWhsCode()) + "' and itemcode='" + esc(od.getItemCode()) + "' and il.rackno='Z1.1'"
                        + " union all"
                        + " select RackTypeCode,2 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + esc(od.getWhsCode()) + "' and rackno='Z1.1' and not exists (select itemcode from sr_itemLocate where whscode='" + esc(od.getWhsCode()) + "' and rackno='Z1.1' and itemcode='" + esc(od.getItemCode()) + "')"
                        + ") as x"
                        + " order by urutan,pathno";
                }

                // After the reversal above, the old rack's space has been freed, so it can appear
                // among the candidates.
                rsrack = db.executeQuery(sQuery);
                Integer iloop = new Integer(0);
                // iloop counts the racks visited; the first one decides whether the existing row
                // is rewritten.
                while (rsrack.next() && od.getSisapcs() > 0) {
                    iloop++;
                    String racktype = rsrack.getString("RackTypeCode");
                    Boolean bcontinue = false;

                    od.setRackNo(rsrack.getString("rackno"));

                    Double InnerAv = new Double(0);
                    Double InnerMax = rsrack.getDouble("InnerMax");
                    Double InnerCount = rsrack.getDouble("InnerCount");
                    String racked = rsrack.getString("racked");

                    InnerAv = InnerMax - InnerCount;

                    if (!od.getRackNo().equalsIgnoreCase("Z1.1")) {

                        // A remainder below one inner goes onto the current rack as loose pieces,
                        // the same rule as in insertDetail1.
                        if (od.getSisapcs() < od.getUom2()) {
                            //insert sisapcs rack pertama yang ditemukan
                            od.setInrQty(new Double(0));
                            od.setPcsQty(od.getSisapcs());
                            od.setTtlPcsQty(od.getPcsQty());

                            od.setSisapcs(od.getSisapcs() - od.getPcsQty());
                            bcontinue = true;

                        } else {
                            // the first rack reuses the existing line; further racks must be of type 01
                            if(iloop.equals(1)){
                                bcontinue = true;
                            }else{
                                if(racktype.equalsIgnoreCase("01")){
                                    bcontinue = true;
                                }
                            }

                            if(bcontinue){
                                //reset pcs
                                od.setPcsQty(new Double(0));
                                //InnerQty max yang bisa disimpan/available
                                if (InnerAv >= od.getEstInnerQty()) {
                                    //simpan seluruh estinnerqty
                                    od.setInrQty(od.getEstInnerQty());
                                    od.setEstInnerQty(new Double(0));
                                } else {
                                    //simpan InnerQtyMax
                                    od.setInrQty(InnerAv);
                                    od.setEstInnerQty(od.getEstInnerQty() - od.getInrQty());
                                }

                                //update ttlpcsqty dan sisapcs
                                od.setTtlPcsQty(od.getInrQty() * od.getUom2());
                                // For example, InnerAv 2, EstInnerQty 4 and Uom2 12 place 2 inners
                                // (24 pieces) here, leaving 2 inners for later racks.
                                od.setSisapcs(od.getSisapcs() - (od.getInrQty() * od.getUom2()));
                                bcontinue = true;
                            }
                        }

                    } else {
                        //insert z1.1
                        //set pcsqty inrqty ttlpcsqty
                        od.setInrQty(od.getEstInnerQty());
                        // Z1.1 takes all that remains, as in insertDetail1.
                        od.setPcsQty(od.getEstPcsQty());
                        od.setTtlPcsQty(od.getSisapcs());
                        od.setSisapcs(new Double(0));
                        bcontinue = true;
                    }

                    if (bcontinue) {
                        //insert sr_transindetail1
                        rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail1` where docentry=" + docEntry + "");
                        if (rs.next()) {
                            iLinenum = rs.getInt("linenum");
                            iLinenum++;
                        } else {
                            iLinenum = 1;
                        }

                        // Only the first rack rewrites the stored row, keyed by the line's own
                        // lineNum; the max-plus-one number read above is used only for the inserts
                        // that follow.
                        if(iloop.equals(1)){
                            sQuery = "Update sr_transindetail1 set RackNo='" + esc(od.getRackNo()) + "',baseType='" + od.getBaseType() + "',baseEntry='" + od.getBaseEntry() + "',baseLine='" + od.getBaseLine() + "',lineStatus='" + esc(od.getLineStatus()) + "',itemCode='" + esc(od.getItemCode()) + "',TtlPcsQty='" + od.getTtlPcsQty() + "',InrQty='" + od.getInrQty()+ "',PcsQty='" + od.getPcsQty()+ "',WhsCode='" + esc(od.getWhsCode()) + "',BaseInrQty='" + od.getBaseInrQty() + "',BasePcsQty='" + od.getBasePcsQty() + "',BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "' Where docEntry=" + docEntry + " and lineNum=" + od.getLineNum() + "";
                            db.execute(sQuery);
                        }else{
                            sQuery = "Insert into sr_transindetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty)values ('" + docEntry + "','" + iLinenum + "','" + esc(od.getRackNo()) + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + esc(od.getLineStatus()) + "','" + esc(od.getItemCode()) + "','" + od.getTtlPcsQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + esc(od.getWhsCode()) + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "')";
                            db.execute(sQuery);
                        }                            
                        

                        // Inserts a record for racks that do not yet hold the item, and increases
                        // the existing record otherwise.
                        if (!racked.equalsIgnoreCase("Y")) {
                            sQuery = "insert into sr_itemLocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + esc(od.getRackNo()) + "','" + esc(od.getWhsCode()) + "','" + esc(od.getItemCode()) + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + 0 + "','" + esc(auditDate) + "','" + esc(auditDate) + "','" + esc(auditUser) + "')";
                            db.execute(sQuery);
                        } else {
                            sQuery = "Update sr_itemLocate,item set innercount=innercount+" + od.getInrQty() + ",pieces=pieces+" + od.getPcsQty() + " where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and sr_itemLocate.itemcode='" + esc(od.getItemCode()) + "'";
                            db.execute(sQuery);
                        }

                        //update kolom piecesamt
                        sQuery = "update sr_itemLocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and itemcode='" + esc(od.getItemCode()) + "'";
                        // Recomputes total pieces on the newly used rack.
                        db.execute(sQuery);

                        sQuery = "update sr_itemLocate , item set  innercount=case when uom2<=piecesamt then floor(piecesamt/uom2) else 0 end, pieces=case when uom2<=piecesamt then piecesamt-(floor(piecesamt/uom2)*uom2) else pieces end where sr_itemLocate.itemcode=item.itemcode and whscode='" + esc(od.getWhsCode()) + "' and rackno='" + esc(od.getRackNo()) + "' and sr_itemLocate.itemcode='" + esc(od.getItemCode()) + "'";

                        db.execute(sQuery);

                        // Refreshes the new rack's inner count with the same rounding used
                        // elsewhere.
                        sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else floor(il.piecesamt/i.uom2) end else 0 end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(od.getWhsCode()) + "' and sl.rackno='" + esc(od.getRackNo()) + "'";
                        db.execute(sQuery);

                        // The base line is closed only when this placement's total equals its
                        // total; otherwise rackopnqty drops by the amount placed.
                        if (od.getBaseType().equals(32)) {
                            //update rack status of the base document
                            if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                                //close racklinests
                                sQuery = "update purchasereceivedetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            } else {
                                sQuery = "update purchasereceivedetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            }

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `purchasereceivedetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `purchasereceive` set rackSts='O' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `purchasereceive` set rackSts='C' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            }

                        }

                        // Same base-line and header update for base type 29 in returndetail1 and
                        // `return`.
                        if (od.getBaseType().equals(29)) {
                            //update rack status of the base document
                            if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                                //close racklinests
                                sQuery = "update returndetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            } else {
                                sQuery = "update returndetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            }

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `returndetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `return` set rackSts='O' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `return` set rackSts='C' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            }
                        }

                        // Same base-line and header update for base type 36 in goodsreceiptdetail1
                        // and goodsreceipt.
                        if (od.getBaseType().equals(36)) {
                            //update rack status of the base document
                            if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                                //close racklinests
                                sQuery = "update goodsreceiptdetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            } else {
                                sQuery = "update goodsreceiptdetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            }

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `goodsreceiptdetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `goodsreceipt` set rackSts='O' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `goodsreceipt` set rackSts='C' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            }
                        }

                        // Same base-line and header update for base type 34 in
                        // goodstransferdetail1 and goodstransfer. Unlike insertDetail1, this
                        // method writes no rack back to a base type 72 transfer line.
                        if (od.getBaseType().equals(34)) {
                            //update rack status of the base document
                            if (od.getBaseTtlPcsQty().equals(od.getTtlPcsQty())) {
                                //close racklinests
                                sQuery = "update goodstransferdetail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            } else {
                                sQuery = "update goodstransferdetail1 SET rackopnqty=rackopnqty-" + od.getTtlPcsQty() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                                db.execute(sQuery);
                            }

                            //update status header
                            ResultSet rsrtr = null;
                            sQuery = "Select racklinests from `goodstransferdetail1` where racklinests='O' and docentry=" + od.getBaseEntry();
                            rsrtr = db.executeQuery(sQuery);
                            if (rsrtr.next()) {
                                sQuery = "Update `goodstransfer` set rackSts='O' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            } else {
                                sQuery = "Update `goodstransfer` set rackSts='C' where docentry=" + od.getBaseEntry();
                                db.execute(sQuery);
                            }
                        }

                    }
                }

                // The leftover goes to Z1.1 through insertDetail1, which always writes a new line
                // rather than rewriting the current one.
                if (od.getSisapcs() > 0) {
                    //insert detail1 untuk sisapcs = Z1.1
                    od.setRackNo("Z1.1");
                    od.setTtlPcsQty(od.getSisapcs());
                    insertDetail1(db, od);
                }

            }

        }

        // Returns true whether or not the stored row was found.
        status = true;

        return status;
    }

    /**
     * Removes one stored line. It gives the old quantity back to the base document, takes it off
     * the rack record, and deletes the sr_transindetail1 row. Returns true only when the row
     * existed.
     */
    private Boolean deleteDetail1(DbBean db, sr_replanishmentdetail1 od) throws SQLException {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `sr_transindetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        rs = db.executeQuery(sQuery);
        if (rs.next()) {

            Integer BaseTypeBef = rs.getInt("basetype");
            Integer BaseEntryBef = rs.getInt("baseentry");
            Double BaseTtlPcsQtyBef = new Double(0);
            BaseTtlPcsQtyBef = rs.getDouble("BaseTtlPcsQty");
            Double TtlPcsQtyBef = rs.getDouble("TtlPcsQty");
            Double InrQtyBef = rs.getDouble("InrQty");
            Double PcsQtyBef = rs.getDouble("pcsqty");
            Integer BaseLineBef = rs.getInt("baseline");
            String WhsCodeBef = rs.getString("whscode");
            String ItemCodeBef = rs.getString("itemcode");
            String RackNoBef = rs.getString("rackno");

            // setbase only loads the Uom values used by the rack recomputation below; the line's
            // quantities are not placed again.
            if (setbase(db, od)) {
                // The base line is set back to 'O' and its rackopnqty grows by the deleted line's
                // total; the header rackSts is then recomputed.
                if (BaseTypeBef.equals(32)) {
                    //update racklinests
                    sQuery = "update purchasereceivedetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `purchasereceivedetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `purchasereceive` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `purchasereceive` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                // Same reversal for base type 29, applied to returndetail1 and `return`.
                if (BaseTypeBef.equals(29)) {
                    //update racklinests
                    sQuery = "update returndetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `returndetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `return` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `return` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                // Same reversal for base type 36, applied to goodsreceiptdetail1 and goodsreceipt.
                if (BaseTypeBef.equals(36)) {
                    //update racklinests
                    sQuery = "update goodsreceiptdetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `goodsreceiptdetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `goodsreceipt` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `goodsreceipt` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                // Same reversal for base type 34, applied to goodstransferdetail1 and
                // goodstransfer.
                if (BaseTypeBef.equals(34)) {
                    //update racklinests
                    sQuery = "update goodstransferdetail1 SET racklinests='O',rackopnqty=rackopnqty+" + (TtlPcsQtyBef) + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);

                    //update status header
                    ResultSet rsrtr = null;
                    sQuery = "Select racklinests from `goodstransferdetail1` where racklinests='O' and docentry=" + BaseEntryBef;
                    rsrtr = db.executeQuery(sQuery);
                    if (rsrtr.next()) {
                        sQuery = "Update `goodstransfer` set rackSts='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `goodstransfer` set rackSts='C' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }

                }

                //update diterima
                sQuery = "Update sr_itemLocate,item set innercount=innercount-" + InrQtyBef + ",pieces=pieces-" + PcsQtyBef + " where whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                // Takes the deleted line's inners and pieces off its rack record before that
                // record is recomputed.
                db.execute(sQuery);

                sQuery = "update sr_itemLocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and itemcode='" + esc(ItemCodeBef) + "'";
                db.execute(sQuery);

                // Folds the rack total back into whole inners and leftover pieces after the
                // subtraction.
                sQuery = "update sr_itemLocate , item set  innercount=case when uom2<=piecesamt then floor(piecesamt/uom2) else 0 end, pieces=case when uom2<=piecesamt then piecesamt-(floor(piecesamt/uom2)*uom2) else pieces end where sr_itemLocate.itemcode=item.itemcode and whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemLocate.itemcode='" + esc(ItemCodeBef) + "'";
                db.execute(sQuery);

                // Refreshes the rack's inner count, which drops to 0 once the item's total on that
                // rack reaches zero.
                sQuery = "update sr_locate sl,sr_itemLocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else floor(il.piecesamt/i.uom2) end else 0 end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + esc(WhsCodeBef) + "' and sl.rackno='" + esc(RackNoBef) + "'";
                db.execute(sQuery);

                //delete detail from sr_transindetail1
                sQuery = "DELETE FROM `sr_transindetail1`  Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                // Unlike doDelete, which keeps cancelled rows marked 'B', this removes the row
                // itself.
                db.execute(sQuery);

            }

            status = true;

        }
        return status;
    }

    /**
     * @return the baseEntryProcess
     */
    public Integer getBaseEntryProcess() {
        // Returns the value that the insert path of doUpdate writes into the baseEntryProcess
        // column.
        return baseEntryProcess;
    }

    /**
     * @param baseEntryProcess the baseEntryProcess to set
     */
    public void setBaseEntryProcess(Integer baseEntryProcess) {
        this.baseEntryProcess = baseEntryProcess;
    }

    /**
     * Quotes a value for use inside a single-quoted SQL string literal.
     */
    private static String esc(Object value) {
        // Every value goes through String.valueOf, so numbers pass unchanged and null becomes the
        // text null. Backslashes are doubled and single quotes are doubled; for example, it's
        // becomes it''s and a\b becomes a\\b.
        String s = String.valueOf(value);
        return s.replace("\\", "\\\\").replace("'", "''");
    }

}
