/*
 * Reads and writes sr_soentry header rows together with their sr_soentrydetail1 lines, and holds
 * the rack-stock arithmetic used to place or pick an item's pieces across sr_locate and
 * sr_itemlocate. Loading goes through InitData, InitDataForAdjust or the move methods; each passes
 * one row to fillme, which copies the columns and reloads the line collection by docEntry. Saving
 * is split by the shared status field: Insert sets it to 1 so the next doUpdate allocates numbers
 * and inserts the header and every line, while any other value makes doUpdate rewrite the header
 * and act on each line by the code held in its docEntry. Every statement runs on the db field,
 * which is either the DbBean from appsettinghandler or one handed to the constructor. In the
 * second case the insert path leaves begin, commit and rollback to the caller.
 */
package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.listofrack.racklist;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.utils.GlobalUtils;

public class sr_soentry {

    private Integer docEntry;
    private Integer docNum;
    /**
     * Fresh objects start open. The insert path forces "O" again, confirmMe writes 'C' to the
     * table and OpenDocument writes 'O' back.
     */
    private String docStatus = "O";
    private String docDate;
    private String closingdate;
    private String employee;
    private String comments;
    /**
     * When this holds "2" after a save, doUpdate sets the preferencedetail1 status of module
     * sr_soentry back to 0, whether the save succeeded or not.
     */
    private String proc_Type = "1";
    private String reffNo;
    private String reffType;
    private String dscription;
    /**
     * Has no setter. It is replaced by fillme from the row and set to 27 by the insert path of
     * doUpdate, so the initial 70 is only seen on an object that is never loaded or saved.
     */
    private Integer TranType = 70;
    /**
     * Written unchanged into the baseEntryProcess column on insert and never touched by the update
     * path.
     */
    private Integer baseEntryProcess = new Integer(0);
    private String auditDate;
    private String auditUser;
    private String custmrcode;
    private String custmrname;
    private String areacode;
    private String areaname;
    private Integer docnumsplit = new Integer(0);
    private Integer docnumletdown = new Integer(0);
    /**
     * Default for objects never loaded; fillme replaces it with the stored objtype.
     */
    private Integer objtype = 103;
    private Double ttlqty = new Double(0);

    private Double minadj = new Double(0);
    private Double plusadj = new Double(0);
    private Integer docnummin = new Integer(0);
    private Integer docnumplus = new Integer(0);

    /**
     * The document's lines. fillme swaps in a new collection loaded by docEntry, InitDataForAdjust
     * refills it with InitDataMin lines, and doUpdate and doDelete walk it in index order.
     */
    private sr_soentrydetail1col detail1 = new sr_soentrydetail1col();
    /**
     * Filled only by InitDataForAdjust, through InitDataPlus. doUpdate and doDelete never read it,
     * so its lines are not saved by this class.
     */
    private sr_soentrydetail1col detail2 = new sr_soentrydetail1col();

    sr_transtransfer c = null;

    /**
     * Default connection, taken when the object is built. A non-null constructor argument replaces
     * it before any method runs.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Used only by doUpdate, to stamp auditDate and auditUser on every save.
     */
    Main m = new Main();
    /**
     * Save mode flag: 1 selects the insert branch of doUpdate and 0 the update branch. doUpdate
     * resets it to 0 only when no exception interrupts, so a failed insert leaves it at 1 and a
     * retry inserts again. setdetailbyrack also reads it to refuse a rack during an insert.
     */
    private Integer status = 0;
    /**
     * Shared scratch buffer that almost every helper overwrites. After any call it holds only the
     * last statement that call built.
     */
    private String sQuery = "";
    /**
     * True when the connection belongs to a caller. It then stops doUpdate's insert path and error
     * handling from beginning, committing or rolling back.
     */
    Boolean useparentdb = false;

    /**
     * A null argument keeps the default DbBean, so doUpdate manages its own transaction on insert.
     * A non-null one is shared, and its transaction stays with the caller.
     */
    public sr_soentry(DbBean parent_db) {
        if (parent_db != null) {
            db = parent_db;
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

    /**
     * Read-only from outside; the value comes from fillme or the insert path.
     */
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

    public sr_soentrydetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_soentrydetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Escapes text for a single-quoted SQL literal: backslashes are doubled first, then each quote
     * becomes two quotes, so a'b\c becomes a''b\\c. Through String.valueOf, a null value yields
     * the four letters null, so a null field is stored as that text rather than SQL NULL.
     */
    private static String sqlText(Object value) {
        String s = String.valueOf(value);
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies the cursor's current row into the fields; getInt gives 0 for a NULL column. It then
     * drops any lines in memory and loads the stored lines of the docEntry just read. It returns
     * false only when a column read throws, which may leave some fields updated and others not;
     * detail2 is left as it was.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.docEntry = rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.docStatus = rs.getString("docStatus");
            this.docDate = rs.getString("docDate");
            this.closingdate = rs.getString("closingDate");
            this.proc_Type = rs.getString("proc_Type");
            this.reffNo = rs.getString("reffNo");
            this.reffType = rs.getString("reffType");
            this.dscription = rs.getString("dscription");
            this.employee = rs.getString("employee");
            this.comments = rs.getString("comments");
            this.TranType = rs.getInt("TranType");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.objtype = rs.getInt("objtype");

            // Must come after docEntry is assigned above, because the lines are looked up by that
            // value.
            this.setDetail1(new sr_soentrydetail1col());
            this.getDetail1().InitData(this.getDocEntry());
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return (result);
    }

    /**
     * Picks the filter from the keys: a Key2 other than "" selects by docnum, otherwise a Key1
     * other than "" selects by docentry, and two "" keys select the whole table. Keys are spliced
     * in without quotes, so they must be numeric text. It returns true only when a row was found
     * and fillme succeeded.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from `sr_soentry`";
                } else {
                    sQuery = "Select * from `sr_soentry` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `sr_soentry` where docnum=" + Key2 + "";
            }
            // Only the first row of the result is used, which matters for the unfiltered query:
            // its order is left to the database.
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Uses the same key rules as InitData. After fillme it replaces the lines just loaded with two
     * separate sets, InitDataMin into detail1 and InitDataPlus into detail2, both keyed by the
     * loaded docEntry.
     */
    public Boolean InitDataForAdjust(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from `sr_soentry`";
                } else {
                    sQuery = "Select * from `sr_soentry` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `sr_soentry` where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new sr_soentrydetail1col());
                    this.getDetail1().InitDataMin(this.getDocEntry());
                    this.setDetail2(new sr_soentrydetail1col());
                    this.getDetail2().InitDataPlus(this.getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }


    /**
     * Closes this document. It then deletes, in every warehouse, each sr_itemlocate row with zero
     * piecesamt whose rack is marked permanent='N'. The two statements run one after the other
     * with no transaction here, so if the delete throws, the status change has already been sent
     * and the method returns false.
     */
    public Boolean confirmMe() {
        Boolean status = false;
        String sQuery = "";
        try {
            sQuery = "Update sr_soentry set docStatus='C' where docentry=" + this.docEntry;
            db.execute(sQuery);
            sQuery="delete sr_itemlocate from sr_itemlocate,sr_locate where sr_locate.WhsCode=sr_itemlocate.WhsCode and sr_locate.rackno=sr_itemlocate.rackno and sr_itemlocate.piecesamt=0 and permanent='N'";
            db.execute(sQuery);
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Writes nothing; it only switches the next doUpdate to the insert branch.
     */
    public Boolean Insert() {
        status = 1;
        return true;
    }

    /**
     * Sums stock of one item in one warehouse over racks whose type is in inracktypecode,
     * converting each row by letdownby: 1 multiplies by uom4, 2 by uom2, anything else by 1. For
     * example, piecesamt 3 with letdownby 2 and uom2 12 counts as 36. The type list is inserted
     * raw inside IN ( ), so the caller must pass it already quoted, and no matching rows gives 0.
     */
    private Double AvailableQty(String inracktypecode, String whscode, String itemcode) throws SQLException {
        Double result = new Double(0);
        String sQuery = "";
        ResultSet rs = null;
        sQuery = "select case when sum(piecesamt) is null then 0 else sum(piecesamt*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in (" + inracktypecode + ") and sil.whscode='" + whscode + "' and itemcode in ('" + itemcode + "') inner join item i on i.itemcode=sil.itemcode";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            result = rs.getDouble("avqty");
        }
        return result;
    }

    /**
     * Same item and warehouse filter, but only racks of type '02' and raw piecesamt with no unit
     * conversion; no rows gives 0.
     */
    private Double AvailableQtyPicking(String whscode, String itemcode) throws SQLException {
        Double result = new Double(0);
        String sQuery = "";
        ResultSet rs = null;
        sQuery = "select case when sum(piecesamt) is null then 0 else sum(piecesamt) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('02') and sil.whscode='" + whscode + "' and itemcode in ('" + itemcode + "')";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            result = rs.getDouble("avqty");
        }
        return result;
    }

    /**
     * Like AvailableQtyPicking but limited to racks of type '03', using the db field for the
     * query.
     */
    private Double AvailableQtyReceh(String whscode, String itemcode) throws SQLException {
        Double result = new Double(0);
        new DbBean();
        String sQuery = "";
        ResultSet rs = null;
        sQuery = "select case when sum(piecesamt) is null then 0 else sum(piecesamt) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('03') and sil.whscode='" + whscode + "' and itemcode in ('" + itemcode + "')";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            result = rs.getDouble("avqty");
        }
        return result;
    }

    /**
     * Sets the status of one module's preferencedetail1 row and stamps lastaccess with now(). It
     * returns false after logging when the statement throws.
     */
    public Boolean updatepreferencesdetailstatus(Integer status, String modul) {
        try {
            String squery = "update preferencedetail1 set status=" + status + ",lastaccess=now() where modul='" + modul + "'";
            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Runs on a newly built DbBean rather than the db field, so it does not see uncommitted
     * changes on that field's transaction. The query returns true when any preferencedetail1 row,
     * of any module, has status 1.
     */
    private Boolean isinprocess(String modul) {
        Boolean result = false;
        DbBean db = new DbBean();
        String squery = "";
        ResultSet rs = null;
        try {
            squery = "select status from preferencedetail1 where status=1";
            rs = db.executeQuery(squery);
            if (rs.next()) {
                if (rs.getInt("status") == 1) {
                    result = true;
                }
            }
            return result;
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * Bumps docNum until no sr_soentry row uses it, and it always returns false; the result that
     * matters is the new docNum. For example, starting at 10 with 10 and 11 taken, it probes 10,
     * 11 and 12 and leaves 12. Each taken number adds one recursion level.
     */
    private Boolean isdocnumexists(DbBean db) throws SQLException {
        ResultSet rs = null;
        rs = db.executeQuery("select docnum from sr_soentry where docnum=" + docNum);
        if (rs.next()) {
            docNum++;
            return isdocnumexists(db);
        } else {
            return false;
        }
    }

    /**
     * Same probing for docEntry: it raises the field past every consecutive taken value and always
     * returns false.
     */
    private Boolean isdocentryexists(DbBean db) throws SQLException {
        ResultSet rs = null;
        rs = db.executeQuery("select docentry from sr_soentry where docentry=" + docEntry);
        if (rs.next()) {
            docEntry++;
            return isdocentryexists(db);
        } else {
            return false;
        }
    }

    /**
     * Saves header and lines. It returns true on insert when at least one line exists, and on
     * update whenever the header lookup yields a result set. The insert path numbers the document,
     * inserts header and lines in one transaction it owns or the caller owns, then resets status.
     * The update path rewrites the header and then handles each line by its flag.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Both dates are normalised before either branch, but only the update path stores
            // docDate; the insert path uses now() for it.
            this.docDate = GlobalUtils.formatDate(this.docDate, "yyyy-MM-dd");
            this.closingdate = GlobalUtils.formatDate(this.closingdate, "yyyy-MM-dd");
            // Audit values are overwritten on every save, so anything set through setAuditDate or
            // setAuditUser beforehand is discarded.
            this.auditDate = m.getAuditDate();
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            if (status == 1) { //insert
                // With a caller's connection no transaction is begun here, so these statements
                // join whatever the caller has open.
                if (!useparentdb) {
                    db.BeginTransaction();
                }
                // MAX over an empty table still returns one row with NULL, which getInt reads as
                // 0. The first document therefore gets docentry 1 through the increment, not
                // through the else branch.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `sr_soentry`");
                if (rs.next()) {
                    docEntry = rs.getInt("docentry");
                    docEntry++;
                    isdocentryexists(db);
                } else {
                    docEntry = 1;
                }

                // Document numbers come from the module counter in preferencedetail1 plus one,
                // then move past any number already stored. With no counter row docNum starts at
                // 1, and the update below then matches no rows.
                rs = db.executeQuery("SELECT docnum as Docnum from `preferencedetail1` where modul='sr_soentry'");
                if (rs.next()) {
                    docNum = rs.getInt("Docnum");
                    docNum++;
                    isdocnumexists(db);
                } else {
                    docNum = 1;
                }
                // Writes the chosen number back as the counter; for example, counter 41 gives
                // docNum 42 and the counter becomes 42, so the next insert starts at 43.
                sQuery = "Update `preferencedetail1` set `docnum`=" + docNum + "  where modul='sr_soentry'";
                db.execute(sQuery);
                // Every inserted header is stored open with TranType 27, whatever the fields held
                // before.
                docStatus = "O";
                TranType = 27;

                // docDate and registerdate both take the database's now(); closingdate is stored
                // as the normalised text.
                sQuery = "INSERT INTO `sr_soentry` (docEntry,docNum,docDate,docStatus,dscription,reffNo,reffType,proc_Type,baseEntryProcess,TranType,registerdate,closingdate,employee,comments,auditDate,auditUser) VALUES ('"
                        + docEntry + "','"
                        + docNum + "',"
                        + "now(),'"
                        + sqlText(docStatus) + "','"
                        + sqlText(dscription) + "','"
                        + sqlText(reffNo) + "',"
                        + "'" + sqlText(reffType) + "','"
                        + sqlText(proc_Type) + "','"
                        + baseEntryProcess + "',"
                        + "'" + TranType + "',"
                        + "now(),"
                        + "'" + sqlText(closingdate) + "','"
                        + sqlText(employee) + "','"
                        + sqlText(comments) + "',"
                        + "'" + sqlText(auditDate) + "','"
                        + sqlText(auditUser) + "')";
                db.execute(sQuery);
                // insertDetail1 numbers each line after the current maximum for this docEntry, so
                // lines are numbered in collection order. It returns true or throws, and a throw
                // skips the commit and goes to rollback.
                int i = 0;
                for (i = 0; i < detail1.size(); i++) {
                    if (insertDetail1(db, detail1.get(i))) {
                        result = true;
                    }
                }
                if (!useparentdb) {
                    db.CommitTransaction();
                }
                // A header with no lines is still inserted and committed, but the method then
                // returns false.
                if (detail1.size() > 0) {
                    result = true;
                }

                // Switches the object to update mode so a second doUpdate rewrites rather than
                // duplicates.
                status = 0;


            } else {
                // The update runs whether or not the lookup found the row; for a missing docEntry
                // it simply changes nothing, and the call still returns true.
                rs = db.executeQuery("SELECT * From `sr_soentry` where docentry='" + this.docEntry + "'");
                if (rs != null) {
                    rs.next();
                    // docNum, TranType and baseEntryProcess are not in this SET list, so the
                    // update path never changes them.
                    sQuery = "UPDATE `sr_soentry` set "
                            + "`docStatus`='" + sqlText(docStatus) + "',"
                            + "`docDate`='" + sqlText(docDate) + "',"
                            + "`proc_Type`='" + sqlText(proc_Type) + "',"
                            + "`reffNo`='" + sqlText(reffNo) + "',"
                            + "`reffType`='" + sqlText(reffType) + "',"
                            + "`dscription`='" + sqlText(dscription) + "',"
                            + "`closingdate`='" + sqlText(closingdate) + "',"
                            + "`employee`='" + sqlText(employee) + "',"
                            + "`comments`='" + sqlText(comments) + "',"
                            + "`auditDate`='" + sqlText(auditDate) + "',"
                            + "`auditUser`='" + sqlText(auditUser) + "' "
                            + "where `docEntry`=" + this.docEntry + "";
                    db.execute(sQuery);

                    // Detail1...... 
                    Integer i = 0;
                    Integer dtlsts = 0;
                    for (i = 0; i <= detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        // Each line has its own BeginTransaction and CommitTransaction pair,
                        // issued even when useparentdb is true. The header update above is outside
                        // these pairs.
                        db.BeginTransaction();
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail1(db, detail1.get(i), true)) {

                                    result = true;
                                }

                                break;
                            default:
                                break;
                        }
                        db.CommitTransaction();
                    }
                    result = true;
                }
                status = 0;
            }
        } catch (SQLException ex) {
            // All three exception types roll back only a connection this object owns. status is
            // not reset here, so the object stays in whichever mode it was in.
            if (!useparentdb) {
                db.RollBackTransaction();
            }
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            if (!useparentdb) {
                db.RollBackTransaction();
            }
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            if (!useparentdb) {
                db.RollBackTransaction();
            }
            ex.printStackTrace();
        }
        // Runs after success and failure alike, so the module's preferencedetail1 status is
        // cleared even when the save threw.
        if (this.getproc_Type().equalsIgnoreCase("2")) {
            updatepreferencesdetailstatus(0, "sr_soentry");
        }

        return result;
    }

    /**
     * Reloads header and lines from the database first, so unsaved changes in memory are replaced
     * and only stored lines are deleted. It returns false when the record is not found or a
     * statement throws.
     */
    public Boolean doDelete() {
        Boolean status = false;
        if (InitData(this.docEntry.toString(), "")) {
            try {
                Integer i = 0;
                for (i = 0; i < detail1.size(); i++) {
                    // Marks the line as deleted in the same flag form that doUpdate uses.
                    detail1.get(i).setDocEntry(3);
                    db.BeginTransaction();
                    if (this.deleteDetail1(db, detail1.get(i), false)) {
                    }
                    db.CommitTransaction();
                }
                // The header delete runs after the per-line transactions and is not inside any of
                // them.
                sQuery = "delete from `sr_soentry`  WHERE DocEntry=" + docEntry;
                db.execute(sQuery);
                status = true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Fills unit sizes and derived quantities for one line from item and sr_itemlocate, and always
     * returns true. usectrlpicking is 'N' when the line's TtlPcsQty exceeds ttlctrl, and 'Y'
     * otherwise. ttlctrl is the sum, over pickable non-virtual stocked racks of the warehouse
     * (type '01' excluded), of ctrlpicking times the rack's unit. If no such rack exists the sum
     * is NULL, the comparison is unknown and the CASE falls to 'Y'. A missing item leaves od
     * unchanged.
     */
    private boolean setbase (DbBean db,sr_soentrydetail1 od) throws SQLException {
        Boolean hasdata=false;
        ResultSet rs=null;
        sQuery="select Uom1,Uom2,Uom3,Uom4,usectrlpicking from item "+
              ",(select case when "+od.getTtlPcsQty()+">ttlctrl then 'N' else 'Y' end as usectrlpicking from  "+
              "(select sum(piecesamt) as ttlqty, "+
              "sum(case when racktypecode='01' then 0 else ctrlpicking*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end end) as ttlctrl  "+
              "from sr_itemlocate sil  inner join sr_locate l on l.whscode=sil.whscode and l.rackno=sil.rackno and sil.itemcode='"+od.getItemCode()+"' and l.virtual='N' and piecesamt>0 and allowpick='Y' and l.whscode='"+od.getWhsCode()+"' "+
              "inner join item i on i.itemcode=sil.itemcode "+
              ") as x) as y "+
              "where itemcode='"+od.getItemCode()+"'";
            rs=db.executeQuery(sQuery);
        if (rs.next()) {
            Double Uom1=rs.getDouble("Uom1");
            Double Uom2=rs.getDouble("Uom2");
            Double Uom3=rs.getDouble("Uom3");
            Double Uom4=rs.getDouble("Uom4");
            od.setUsectrlpicking(rs.getString("usectrlpicking"));
            od.setUom1(Uom1);
            od.setUom2(Uom2);
            od.setUom3(Uom3);
            od.setUom4(Uom4);
            // Zero Uom2 or Uom4 becomes 1, so the divisions below and in setdetailbyrack treat
            // such an item as single pieces.
            if (od.getUom2()==0){
                od.setUom2(new Double(1));
            }
            if (od.getUom4()==0){
                od.setUom4(new Double(1));
            }
            Double baseinrqty=new Double(0);
            Double basepcsqty=new Double(0);
            Double estinnerqty=new Double(0);
            Double estpcsqty=new Double(0);
            // Splits BaseTtlPcsQty into whole inners of Uom2 plus loose pieces. For example, 30
            // with Uom2 12 gives 2 inners and 6 pieces, while 8 is below Uom2 and stays 0 inners
            // and 8 pieces.
            if (od.getBaseTtlPcsQty()>=od.getUom2()){
                if (od.getUom2()>0){
                baseinrqty=Math.floor(od.getBaseTtlPcsQty()/od.getUom2());
                } else {
                    baseinrqty=new Double(0);
                }
                basepcsqty=od.getBaseTtlPcsQty()-(baseinrqty*od.getUom2());
            } else {
                baseinrqty=new Double(0);
                basepcsqty=od.getBaseTtlPcsQty();
            }
            // Same split for TtlPcsQty into the estimate fields that setMax consumes.
            if (od.getTtlPcsQty()>=od.getUom2()){
                if (od.getUom2()>0){
                    estinnerqty=Math.floor(od.getTtlPcsQty()/od.getUom2());
                } else {
                    estinnerqty=new Double(0);
                }
                estpcsqty=od.getTtlPcsQty()-(estinnerqty*od.getUom2());
            } else {
                estinnerqty=new Double(0);
                estpcsqty=od.getTtlPcsQty();
            }
            od.setBaseInrQty(baseinrqty);
            od.setBasePcsQty(basepcsqty);
            od.setEstInnerQty(estinnerqty);
            od.setEstPcsQty(estpcsqty);
            // The remaining quantity starts at the full TtlPcsQty; setMax and setdetailbyrack
            // reduce it as racks are assigned.
            od.setSisapcs (od.getTtlPcsQty());
        }
        return true;
    }

    
    /**
     * Places the line's estimated inners (inInner true) or loose pieces (false) into one rack, and
     * always returns true. Without a rack number it takes the first type '01' rack with InnerCount
     * 0 in pathno order; otherwise it uses the named rack. The avsp column is the rack's
     * innercount, in inners or converted to pieces by Uom2. If no rack row is found, nothing is
     * placed and RackNo stays as it was.
     */
    private Boolean setMax(DbBean db,sr_soentrydetail1 od,Boolean inInner) throws SQLException{
        Double innermax=new Double(0);
        Double innercount=new Double(0);
        ResultSet rsrack=null;
                    if (inInner){
                    if (od.getRackNo().equals("")){
                        sQuery="select rackno,innermax,innercount as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='"+od.getWhsCode()+"' order by pathno";
                        rsrack=db.executeQuery(sQuery);
                    } else {
                        sQuery="select rackno,innermax,innercount as avsp from sr_locate where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"'";
                        rsrack=db.executeQuery(sQuery);

                    }
                    if (rsrack.next()){
                        innermax=rsrack.getDouble("avsp");
                        innercount=new Double(0.0);
                        od.setRackNo(rsrack.getString("rackno"));
                        // Takes everything still estimated when the rack's value exceeds it,
                        // otherwise only that value. For example, EstInnerQty 5 against avsp 3
                        // places 3 and leaves 2.
                        if (innermax>od.getEstInnerQty()){
                            innercount=od.getEstInnerQty();
                            od.setEstInnerQty(od.getEstInnerQty()-od.getEstInnerQty());
                        } else {
                            innercount=rsrack.getDouble("avsp");
                            od.setEstInnerQty(od.getEstInnerQty()-innercount);
                        } 
                    }

                    Double sisapcs=new Double(0);
                    // Removes the placed inners in pieces and adds back the estimated loose
                    // pieces. For example, Sisapcs 30, 2 inners of 12 and EstPcsQty 6 give 30 - 24
                    // + 6 = 12.
                    sisapcs=od.getSisapcs()-(innercount*od.getUom2())+od.getEstPcsQty();
                    od.setSisapcs(sisapcs);
                    od.setInrQty(innercount);
                    od.setPcsQty(new Double(0.0));

                } else {
                    if (od.getRackNo().equals("")){
                        sQuery="select rackno,innermax,(innercount) *"+od.getUom2()+" as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='"+od.getWhsCode()+"' order by pathno";
                        rsrack=db.executeQuery(sQuery);
                    } else {
                        sQuery="select rackno,innermax,(innercount) *"+od.getUom2()+" as avsp from sr_locate where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"'";
                        rsrack=db.executeQuery(sQuery);
                    }
                    if (rsrack.next()){
                        innermax=rsrack.getDouble("avsp");
                        innercount=new Double(0.0);
                        od.setRackNo(rsrack.getString("rackno"));
                        // Piece mode compares against avsp already multiplied by Uom2, so both
                        // sides are pieces; the placed amount is subtracted straight from Sisapcs.
                        if (innermax>od.getEstPcsQty()){
                            innercount=od.getEstPcsQty();
                            od.setEstPcsQty(od.getEstPcsQty()-innercount);
                        } else {
                            innercount=rsrack.getDouble("avsp");
                            od.setEstPcsQty(od.getEstPcsQty()-innercount);
                        }
                    }

                    Double sisapcs=new Double(0);
                    sisapcs=od.getSisapcs()-innercount;
                    od.setSisapcs(sisapcs);
                    od.setInrQty(new Double(0.0));
                    od.setPcsQty(innercount);
                }
        return true;
    }
    
    /**
     * Puts the line's quantity into sr_itemlocate and always returns true. Without a rack number
     * it looks for any stocked row of the item in the warehouse; with one, it looks for that
     * rack's row whatever its stock. A found row has InnerCount or Pieces raised by the amount
     * setMax placed. With no row, setMax picks a rack in inner mode and a new row is inserted.
     * Either way piecesamt is then rebuilt from inners and pieces. The auditDate and auditUser
     * fields must already be set, as doUpdate does.
     */
    private Boolean getrackno(DbBean db,sr_soentrydetail1 od,Boolean inInner) throws SQLException{
        Double ttlpcsqty=new Double(0);
        ResultSet rsitemlocation=null;

                    if (od.getRackNo().equals("")){
                    sQuery="select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemlocate il " +
                    "inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  " +
                    "and il.whscode='"+od.getWhsCode()+"' and il.itemcode='"+od.getItemCode()+"'and il.piecesamt>0";
            rsitemlocation = db.executeQuery(sQuery);
                    } else {
                           sQuery="select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemlocate il " +
                            "inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  " +
                            "and il.whscode='"+od.getWhsCode()+"' and il.itemcode='"+od.getItemCode()+"'and il.rackno='"+od.getRackNo()+"'";
                            rsitemlocation = db.executeQuery(sQuery);
                    }
                    if (rsitemlocation.next()){

                        od.setRackNo(rsitemlocation.getString("rackno"));
                        if (inInner){
                            if (setMax(db,od,true)){
                                sQuery="update sr_itemlocate set InnerCount=InnerCount+"+od.getInrQty()+" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
                                db.execute(sQuery);

                            }
                        } else {
                            if (setMax(db,od,false)){
                        sQuery="update sr_itemlocate set Pieces=Pieces+"+od.getPcsQty()+" where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
                        db.execute(sQuery);

                            }
                        }
                        // Rebuilds the stored total from its parts: innercount 2 and pieces 6 with
                        // Uom2 12 gives piecesamt 30.
                        sQuery="update sr_itemlocate set piecesamt=innercount*"+od.getUom2()+"+pieces  where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
                        db.execute(sQuery);
                        // Sets the rack's innercount to piecesamt divided by the item's uom2,
                        // raised to 1 when the result is a fraction below 1: 6/12 gives 1 and
                        // 30/12 gives 2.5. The CASE has no ELSE, so a zero ratio yields NULL.
                        sQuery="update sr_locate sl,sr_itemlocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  " +
                               "where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='"+od.getWhsCode()+"' and sl.rackno='"+od.getRackNo()+"'";
                        db.execute(sQuery);
                    } else {

                        if (od.getRackNo().equals("")){
                            od.setRackNo("");
                        }
                        if (setMax(db,od,true)){
                            // The new row starts with PiecesAmt 0 and LastInDate equal to the
                            // audit date; the following update replaces PiecesAmt with inners
                            // times Uom2 plus pieces.
                            sQuery="insert into sr_itemlocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) values "
                                  +"('"+od.getRackNo()+"','"+od.getWhsCode()+"','"+od.getItemCode()+"','"+od.getInrQty()+"','"+od.getPcsQty()+"','"
                                  +0+"','"+auditDate+"','"+auditDate+"','"+auditUser+"')";
                            db.execute(sQuery);
                            sQuery="update sr_itemlocate set piecesamt=innercount*"+od.getUom2()+"+pieces  where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
                            db.execute(sQuery);
                            sQuery="update sr_locate sl,sr_itemlocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  " +
                                   "where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='"+od.getWhsCode()+"' and sl.rackno='"+od.getRackNo()+"'";
                            db.execute(sQuery);
                        }
                    }
                    ttlpcsqty=od.getTtlPcsQty();
        return true;
    }

    /**
     * Sets od's rack to the first stocked rack of the item in the warehouse, in whatever order the
     * database returns, and reports whether one exists. With none it returns false and leaves
     * RackNo alone.
     */
    private Boolean getiteminrack(DbBean db,sr_soentrydetail1 od) throws SQLException{
            Boolean result=false;
            ResultSet rs=null;
            sQuery="select il.rackno,innermax,il.piecesamt from sr_itemlocate il "+
                    "inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno "+
                    "and il.whscode='"+od.getWhsCode()+"' and itemcode='"+od.getItemCode()+"' "+
                    "and il.piecesamt>0";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
                od.setRackNo(rs.getString("rackno"));
                result=true;
            }
        return result;
    }

    /**
     * Decides how much of the line to take from one candidate rack and fills od's quantity
     * breakdown. The rack's letdownby picks the unit: 1 means Uom4, 2 means Uom2 and anything else
     * Uom1. Allocation happens only when od has no rack yet; otherwise the current TtlPcsQty is
     * only re-split and labelled with the candidate rack. It returns false only when an insert
     * meets a rack below the minimum control-picking amount.
     */
    private Boolean setdetailbyrack(DbBean db,sr_soentrydetail1 od,racklist rsrack) throws SQLException{
                    Boolean result=false;
                    String RackTypeCode=rsrack.getRackTypeCode();
                    Double innermax=rsrack.getInnermax();
                    String racked=rsrack.getRacked();
                    Double InnerAv=rsrack.getPiecesamt();
                    String isInNotCommit=rsrack.getIncommit();
                    Double Uom= new Double(0);
                    od.setPickQty(InnerAv);
                    if (rsrack.getLetdownby().equals(1)){
                        Uom=od.getUom4();
                    } else if (rsrack.getLetdownby().equals(2)){
                        Uom=od.getUom2();
                    } else {
                        Uom=od.getUom1();
                    }

                    if (od.getRackNo().trim().equalsIgnoreCase("")){
                      od.setUom(Uom);
                      String onlyracktype="01";
                            od.setTtlPcsQtyCommit(new Double(0));
                            od.setTtlPcsQtyNotCommit(new Double(0));
                            od.setInCommit(isInNotCommit);
                            // Control picking applies only to reffType other than Rack Transfer
                            // and usectrlpicking Y. With matchctrl as whole units remaining, a
                            // value at least minctrlpicking but above ctrlpicking caps the request
                            // at ctrlpicking units. For example, Sisapcs 100, unit 12 and
                            // ctrlpicking 5 give matchctrl 8 and required 60.
                            Double required=od.getSisapcs();
                            Double matchctrl=Math.floor( od.getSisapcs()/od.getUom());
                            //preparetocheckpicking
                            System.out.println("reff Type:"+reffType);
                            if (!reffType.trim().equalsIgnoreCase("Rack Transfer")){
                            if (od.getUsectrlpicking().equalsIgnoreCase("Y")){
                            if (matchctrl>=rsrack.getMinctrlpicking()){
                                if (!(matchctrl<=rsrack.getCtrlpicking())){
                                    required=rsrack.getCtrlpicking() *od.getUom();
                                }
                            } else {
                                if (status==1){
                                    return false;
                                }
                            }
                            }
                            }
                            Double bolehambil=new Double(0);
                            // Takes the smaller of what the rack holds and what is required.
                            if (InnerAv<required){
                                bolehambil=InnerAv;
                            } else {
                                bolehambil=required;
                            }
                            // Both letdownby 1 and 2 round down here to whole Uom2 units. For
                            // example, 40 pieces with Uom2 12 give 3 inners and TtlPcsQty 36, and
                            // the remaining 4 stay in Sisapcs for the next rack.
                            if (rsrack.getLetdownby().equals(2) || rsrack.getLetdownby().equals(1)){
                                od.setUom(od.getUom2());
                                bolehambil=Math.floor(bolehambil/od.getUom());
                                od.setInrQty(bolehambil);
                                od.setPcsQty(new Double(0));
                                od.setTtlPcsQty(bolehambil*od.getUom());
                            } else {
                              od.setInrQty(new Double(0));
                              od.setPcsQty(bolehambil);
                              od.setTtlPcsQty(bolehambil);
                            }
                            od.setRackNo(rsrack.getRackno());
                            od.setLetdownby(rsrack.getLetdownby());
                            // Keeps the running totals consistent: what this rack supplies leaves
                            // Sisapcs and is added to RealQty.
                            od.setSisapcs(od.getSisapcs()-od.getTtlPcsQty());
                            od.setRealQty(od.getRealQty()+od.getTtlPcsQty());
                    }
                        Double ttlpieces=new Double(0);
                        Double ttlpiecesplt=new Double(0);
                        Double ttlpiecesinr=new Double(0);
                        Double ttlpiecesamt=new Double(0);
                        ttlpieces=od.getTtlPcsQty();
                        // Splits TtlPcsQty into pallets of Uom4 (only when Uom4 exceeds Uom2),
                        // inners of Uom2 and loose pieces; with Uom2 of 1 or less everything stays
                        // pieces. For example, 100 pieces with Uom4 48 and Uom2 12 give 2 pallets,
                        // 0 inners and 4 pieces.
                        if (od.getUom2()>1){
                            if (od.getUom4()>od.getUom2()){
                                ttlpiecesplt=Math.floor(ttlpieces/od.getUom4());
                                ttlpiecesinr=(ttlpieces-(ttlpiecesplt*od.getUom4()));
                                ttlpiecesinr=Math.floor(ttlpiecesinr/od.getUom2());
                            } else {
                                ttlpiecesinr=Math.floor(ttlpieces/od.getUom2());
                            }
                        }
                        ttlpiecesamt=ttlpieces-(ttlpiecesplt*od.getUom4())-(ttlpiecesinr*od.getUom2());
                        od.setPltQty(ttlpiecesplt);
                        od.setInrQty(ttlpiecesinr);
                        od.setPcsQty(ttlpiecesamt);
                        od.setRackNo(rsrack.getRackno());
                        od.setRacked(rsrack.getRacked());
                        od.setLetdownby(rsrack.getLetdownby());
                        result=true;
        return result;
    }

    /**
     * Builds the candidate rack list for a line: first the line's own rack (urutan 1), then every
     * other stocked rack of the item (urutan 3), ordered by urutan and then pathno. Both parts
     * keep only racks with stock, limited to InRackTypeCode when it is not '' and excluding
     * ExRackTypeCode. With an empty RackNo the first part looks for a rack numbered '' and the
     * second accepts every rack.
     */
    private String getQueryRack(sr_soentrydetail1 od){
        String sQuery="";
                            sQuery="select RackTypeCode,racked,pathno,rackno,innermax,piecesamt,incommit from "+
                                      "( select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,il.piecesamt,il.incommit from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode "+
                                      "and il.rackno=l.rackno and il.whscode='"+od.getWhsCode()+"' and itemcode='"+od.getItemCode()+"' and il.rackno='"+od.getRackNo()+"' "+
                                      "and il.piecesamt>0 and l.racktypecode=case when '"+od.getInRackTypeCode()+"'='' then l.racktypecode else '"+od.getInRackTypeCode()+"' end and l.racktypecode<>case when '"+od.getExRackTypeCode()+"'='' then '' else '"+od.getExRackTypeCode()+"' end union all "+
                                      "select RackTypeCode,3 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,il.piecesamt,il.incommit from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode "+
                                      "and il.rackno=l.rackno and il.whscode='"+od.getWhsCode()+"' and itemcode='"+od.getItemCode()+"' and case when '"+od.getRackNo()+"'='' then il.rackno=il.rackno else il.rackno<>'"+od.getRackNo()+"' end"+
                                      " and il.piecesamt>0 and l.racktypecode=case when '"+od.getInRackTypeCode()+"'='' then l.racktypecode else '"+od.getInRackTypeCode()+"' end and l.racktypecode<>case when '"+od.getExRackTypeCode()+"'='' then '' else '"+od.getExRackTypeCode()+"' end) as x "+
                                    " order by urutan,pathno";


        return sQuery;
    }

    /**
     * Re-splits one sr_itemlocate row by od's current Uom, then recounts the rack header, and
     * always returns true. With Uom 12 and piecesamt 30 the row becomes innercount 2 and pieces 6.
     * When Uom exceeds piecesamt, innercount becomes 0 and pieces is left unchanged.
     */
    private Boolean recalculaterack(DbBean db,sr_soentrydetail1 od,String WhsCodeBef,String ItemCodeBef,String RackNoBef) throws SQLException{
                    Boolean result=false;
                    sQuery="update sr_itemlocate , item set  LastInDate=now(),innercount= " +
                            " case when "+od.getUom()+"<=piecesamt then case when "+od.getUom()+">0 then floor(piecesamt/"+od.getUom()+") else 0 end else 0 end,  "+
                            " pieces=case when "+od.getUom()+"<=piecesamt then case when "+od.getUom()+">0 then piecesamt-(floor(piecesamt/"+od.getUom()+")*"+od.getUom()+") else piecesamt"+
                            " end else pieces end  "+
                            " where sr_itemlocate.itemcode=item.itemcode and whscode='"+WhsCodeBef+"' and rackno='"+RackNoBef+"' and sr_itemlocate.itemcode='"+ItemCodeBef+"'";
                            db.execute(sQuery);
                            //adjusting main header
                            sQuery="update sr_locate set innercount= (select case when innercount=0 then "+
                                         "         case when piecesamt>0 then 1 else 0 end "+
                                         " else "+
                                         "         case when piecesamt>0 then innercount+1 else innercount end end as innercount from ( "+
                                         "select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, sum(piecesamt- (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as "+
                                         "piecesamt from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno inner join item i on i.itemcode=sil.itemcode where sil.whscode='"+WhsCodeBef+"' and sil.rackno='"+RackNoBef+"' ) as x) "+
                                 " where whscode='"+WhsCodeBef+"' and rackno='"+RackNoBef+"'";
                            db.execute(sQuery);

                            result=true;
        return result;
    }


    /**
     * When the proc_Type check passes, this pushes a line's effect back to its source document.
     * cal is spliced in as the SQL operator, so "-" turns InrQty into InrQty minus InrQtyBef. Base
     * type 72 adjusts the matching sr_transtransferdetail1 line and its rack. Types 28, 33, 34, 35
     * and 44 close the line and header of the mapped table, and other types leave table empty and
     * change nothing. It always returns false.
     */
    private Boolean updaterefftrans(DbBean db,sr_soentrydetail1 od,String cal,Integer BaseTypeBef,Integer BaseEntryBef,Double BaseTtlPcsQtyBef,Double TtlPcsQtyBef,Double InrQtyBef,Double PcsQtyBef,Integer BaseLineBef,String WhsCodeBef,String ItemCodeBef,String RackNoBef) throws SQLException{
        String sQuery="";
        Boolean result=false;
        String table="";
        if (this.proc_Type=="2"){
            if (BaseTypeBef.equals(72)){
                sQuery="update sr_transtransferdetail1 set rackno='"+RackNoBef+"',InrQty=InrQty"+cal+InrQtyBef+",PcsQty=PcsQty"+cal+PcsQtyBef+",TtlPcsQty=TtlPcsQty"+cal+TtlPcsQtyBef;
                sQuery+=" where docentry="+BaseEntryBef+" and linenum="+BaseLineBef;
                db.execute(sQuery);
            } else {
                switch (BaseTypeBef){
                    case 28:
                        table="delivery";
                        break;
                    case 33:
                        table="purchasereturn";
                        break;
                    case 34:
                        table="goodstransfer";
                        break;
                    case 35:
                        table="goodsissue";
                        break;
                    case 44:
                        table="consignment";
                        break;
                }
                if (table!=""){
                sQuery="update "+table+"detail1 SET racklinests='C'," +
                                                                        "rackopnqty=0," +
                                                                        "BackupSts='N' " +
                                                                "WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                db.execute(sQuery);
                sQuery="Update `"+table+"` set rackSts='C' where docentry="+BaseEntryBef;
                db.execute(sQuery);

            }
            }
        }

        return result;

    }

    /**
     * Numbers the line as one above the highest stored linenum for this document; with no lines,
     * MAX is NULL, read as 0, so numbering starts at 1. od's docEntry is overwritten with the
     * header key, replacing any change flag. The line's batch data is stored after the insert, and
     * the method returns true unless a statement throws.
     */
    private Boolean insertDetail1(DbBean db, sr_soentrydetail1 od) throws SQLException, ClassNotFoundException {
        Boolean status = false;
        ResultSet rs = null;
        Integer iLinenum = 0;
        rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_soentrydetail1` where docentry=" + this.docEntry + "");
        if (rs.next()) {
            iLinenum = rs.getInt("linenum");
            iLinenum++;
        } else {
            iLinenum = 1;
        }
        od.setDocEntry(this.docEntry);
        od.setLineNum(iLinenum);

        sQuery = "Insert into sr_soentrydetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,Uom2,Uom4,letdownby,pickQty,InCommit)values ("
                + "'" + od.getDocEntry() + "',"
                + "'" + od.getLineNum() + "',"
                + "'" + sqlText(od.getRackNo()) + "',"
                + "'" + od.getBaseType() + "',"
                + "'" + od.getBaseEntry() + "',"
                + "'" + od.getBaseLine() + "',"
                + "'" + sqlText(od.getLineStatus()) + "',"
                + "'" + sqlText(od.getItemCode()) + "',"
                + "'" + od.getTtlPcsQty() + "',"
                + "'" + od.getPltQty() + "',"
                + "'" + od.getInrQty() + "',"
                + "'" + od.getPcsQty() + "',"
                + "'" + sqlText(od.getWhsCode()) + "',"
                + "'" + od.getBaseInrQty() + "',"
                + "'" + od.getBasePcsQty() + "',"
                + "'" + od.getBaseTtlPcsQty() + "',"
                + "'" + od.getTtlPcsQtyNotCommit() + "',"
                + "'" + od.getTtlPcsQtyCommit() + "',"
                + "'" + od.getUom2() + "',"
                + "'" + od.getUom4() + "',"
                + "'" + od.getLetdownby() + "',"
                + "'" + od.getPickQty() + "',"
                + "'" + sqlText(od.getInCommit()) + "')";
        db.execute(sQuery);
        od.storebatchinfo();
        status = true;
        return status;
    }

    /**
     * Rewrites a stored line when docEntry and lineNum match, and returns true even when no row
     * matched. Batch data is stored before the UPDATE runs. TtlPcsQtyNotCommit, TtlPcsQtyCommit
     * and InCommit are set only on insert and are not rewritten here.
     */
    private Boolean updateDetail1(DbBean db, sr_soentrydetail1 od) throws SQLException {
        Boolean status = false;
        ResultSet rs = null;
        ResultSet rsrack = null;
        Integer baseentryBef;
        Double TtlPcsQtyOld;
        Double InrQtyOld;
        Double PcsQtyOld;
        Integer BaseLineBef;
        String WhsCodeBef;
        String ItemCodeBef;
        Integer BaseTypeBef;
        String RackNoBef;
        baseentryBef = 0;
        sQuery = "Select * from `sr_soentrydetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        rs = db.executeQuery(sQuery);
        // The previous values read into these locals are not used by the UPDATE below, which takes
        // every column from od.
        if (rs.next()) {
            BaseTypeBef = rs.getInt("basetype");
            baseentryBef = rs.getInt("baseentry");
            TtlPcsQtyOld = rs.getDouble("BaseTtlPcsQty");
            TtlPcsQtyOld = rs.getDouble("TtlPcsQty");
            InrQtyOld = rs.getDouble("InrQty");
            PcsQtyOld = rs.getDouble("pcsqty");
            BaseLineBef = rs.getInt("baseline");
            WhsCodeBef = rs.getString("whscode");
            ItemCodeBef = rs.getString("itemcode");
            RackNoBef = rs.getString("rackno");

            od.setDocEntry(this.docEntry);

            sQuery = "Update sr_soentrydetail1 set "
                    + "RackNo='" + sqlText(od.getRackNo()) + "',"
                    + "baseType='" + od.getBaseType() + "',"
                    + "baseEntry='" + od.getBaseEntry() + "',"
                    + "baseLine='" + od.getBaseLine() + "',"
                    + "lineStatus='" + sqlText(od.getLineStatus()) + "',"
                    + "itemCode='" + sqlText(od.getItemCode()) + "',"
                    + "TtlPcsQty='" + od.getTtlPcsQty() + "',"
                    + "PltQty='" + od.getPltQty() + "',"
                    + "InrQty='" + od.getInrQty() + "',"
                    + "PcsQty='" + od.getPcsQty() + "',"
                    + "WhsCode='" + sqlText(od.getWhsCode()) + "',"
                    + "BaseInrQty='" + od.getBaseInrQty() + "',"
                    + "BasePcsQty='" + od.getBasePcsQty() + "',"
                    + "BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "',"
                    + "Uom2='" + od.getUom2() + "',"
                    + "Uom4='" + od.getUom4() + "',"
                    + "pickQty='" + od.getPickQty() + "',"
                    + "letdownby='" + od.getLetdownby() + "' "
                    + "Where docEntry=" + this.docEntry + " and lineNum=" + od.getLineNum() + "";
            od.storebatchinfo();
            db.execute(sQuery);
        }
        status = true;
        return status;
    }

    /**
     * Deletes one line and clears its batch data afterwards; the result is true unless a statement
     * throws.
     */
    private Boolean deleteDetail1(DbBean db, sr_soentrydetail1 od, Boolean delpermanent) throws SQLException {
        Boolean result = false;
        ResultSet rs = null;
        if (delpermanent) {
            sQuery = "DELETE FROM `sr_soentrydetail1`  Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
            db.execute(sQuery);
        } else {
            // The =+ reads as a unary plus on the number, so this branch deletes the same row as
            // the branch above.
            sQuery = "Delete from `sr_soentrydetail1`  WHERE DocEntry=+" + this.docEntry + " and LineNum=" + od.getLineNum();
            db.execute(sQuery);
        }
        od.clearbatchinfo();
        result = true;
        return result;
    }

    /**
     * Reopens the document on a newly built DbBean, separate from the db field and any transaction
     * open on it. It returns false after logging if the update throws.
     */
    public Boolean OpenDocument() {
        DbBean db = new DbBean();
        try {
            db.execute("Update sr_soentry set docstatus='O' where docentry=" + this.docEntry);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public Integer getBaseEntryProcess() {
        return baseEntryProcess;
    }

    public void setBaseEntryProcess(Integer baseEntryProcess) {
        this.baseEntryProcess = baseEntryProcess;
    }

    public sr_soentrydetail1col getDetail2() {
        return detail2;
    }

    public void setDetail2(sr_soentrydetail1col detail2) {
        this.detail2 = detail2;
    }

    public String getCustmrcode() {
        return custmrcode;
    }

    public void setCustmrcode(String custmrcode) {
        this.custmrcode = custmrcode;
    }

    public String getCustmrname() {
        return custmrname;
    }

    public void setCustmrname(String custmrname) {
        this.custmrname = custmrname;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Double getTtlqty() {
        return ttlqty;
    }

    public void setTtlqty(Double ttlqty) {
        this.ttlqty = ttlqty;
    }

    public Integer getDocnumsplit() {
        return docnumsplit;
    }

    public void setDocnumsplit(Integer docnumsplit) {
        this.docnumsplit = docnumsplit;
    }

    public Integer getDocnumletdown() {
        return docnumletdown;
    }

    public void setDocnumletdown(Integer docnumletdown) {
        this.docnumletdown = docnumletdown;
    }

    public String getClosingdate() {
        return closingdate;
    }

    public void setClosingdate(String closingdate) {
        this.closingdate = closingdate;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Double getMinadj() {
        return minadj;
    }

    public void setMinadj(Double minadj) {
        this.minadj = minadj;
    }

    public Double getPlusadj() {
        return plusadj;
    }

    public void setPlusadj(Double plusadj) {
        this.plusadj = plusadj;
    }

    public Integer getDocnummin() {
        return docnummin;
    }

    public void setDocnummin(Integer docnummin) {
        this.docnummin = docnummin;
    }

    public Integer getDocnumplus() {
        return docnumplus;
    }

    public void setDocnumplus(Integer docnumplus) {
        this.docnumplus = docnumplus;
    }

    public Integer getObjtype() {
        return objtype;
    }

    public void setObjtype(Integer objtype) {
        this.objtype = objtype;
    }

        /**
         * Loads the lowest docnum and its lines through fillme, returning false on an empty table
         * or error.
         */
        public boolean movefirst() {
        try {
            sQuery = "select * from sr_soentry order by docnum limit 0,1 ";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Steps to the largest docnum below the current one; at the first document, or with docNum
     * null, nothing matches and the object keeps its current values.
     */
    public boolean movePrevious() {
        try {
            sQuery = "select * from sr_soentry where docnum<" + this.docNum + " order by docnum desc limit 0,1";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Steps to the smallest docnum above the current one; at the last document it returns false
     * and changes nothing.
     */
    public boolean moveNext() {
        try {
            sQuery = "select * from sr_soentry where docnum>" + this.docNum + " order by docnum limit 0,1";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Loads the highest docnum and its lines, the mirror of movefirst.
     */
    public boolean moveLast() {
        try {
            sQuery = "select * from sr_soentry order by docnum desc limit 0,1";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_soentry.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
