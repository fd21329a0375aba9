/*
 * Holds one goods receipt from the goodsreceipt table together with its detail lines, and loads,
 * pages through, saves and deletes it through one shared DbBean. Loading goes through InitData,
 * InitDatabyref2 or the move methods, and each of them ends in fillme, which copies the header
 * columns and reloads the lines. To save a new document, call Insert first so that status is 1;
 * otherwise doUpdate rewrites the stored row. Both save paths write the header and lines in one
 * transaction, adjust linked delivery rows and inventory for each line, and then recompute the tax
 * totals in GrandTotal. With racking on, a new receipt also creates a rack put-away transaction,
 * and the quantities it places become the line quantities.
 */
package torvirio.objectclasses.intransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.itemprice;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.utils.GlobalUtils;

/**
 * Fields are public and are read and written directly as well as through the accessors. The sQuery
 * text and the helper objects p, ip and m are shared by every method of one instance.
 */
public class intransaction {

    /**
     * Internal key of the header row. It stays null until fillme loads it or doUpdate's insert
     * path assigns MAX(docentry)+1.
     */
    public Integer docEntry;
    /**
     * A value of 0 makes doUpdate's insert path draw the next number from preference.gRcvDocNum. A
     * positive value is kept as given.
     */
    public Integer docNum = 0;
    public String printed = "N";
    /**
     * The insert path always writes 'O' for docStatus, whatever this field holds. The update path
     * writes the field.
     */
    public String docStatus = "O";
    /**
     * Both dates default to today's date from GlobalUtils. doUpdate reformats them to yyyy-MM-dd
     * before they go into SQL.
     */
    public String docDate = GlobalUtils.getCurrentDate();
    public String docDueDate = GlobalUtils.getCurrentDate();
    /**
     * doUpdate overwrites this with the customer's price code when the customer is found. It is
     * also the key used to fill zero prices from itemprice.
     */
    public String priceCode;
    /**
     * Written to the header as it stands; nothing in this class computes it from the lines.
     */
    public Double docTotal = new Double(0);
    //PPN
    public Double taxPercent = new Double(0);
    /**
     * These three hold GrandTotal's results and are written to the header columns of the same
     * names.
     */
    public double taxAmount = 0;
    public Double bfrTaxAmount;
    public Double aftTaxAmount;
    public String custmrCode;
    public String shipToCode;
    public String ref1;
    public String ref2;
    public String comments;
    /**
     * Used as the baseType of every rack line that createTransIn builds. fillme replaces it with
     * the stored value.
     */
    public Integer objType = 36;
    public String auditDate;
    public String auditUser;
    public String tranType;
    public String backupSts = "N";
    /**
     * Starts out built on a null db; fillme and Insert replace it with a collection on this.db. In
     * the update path, each line's docEntry serves as a state flag: 1 inserts the line, 2 updates
     * it, 3 deletes it.
     */
    public intransactiondetailcol detail1 = new intransactiondetailcol(null);
    /**
     * Keys of the rack transaction made by createTransIn, stored on the header. They stay 0 when
     * no rack transaction was made.
     */
    public Integer docnumin = new Integer(0);
    public Integer docentryin = new Integer(0);
    // false when the caller makes the rack side itself (Adjustment Nol Process): no put-away
    public Boolean racking = true;
    /**
     * Reloaded in doUpdate's insert path to read the useracking setting.
     */
    preference p = new preference();
    /**
     * One connection used by every query in this class. It is also handed to the detail
     * collection, the detail helpers and the rack transaction.
     */
    public DbBean db = appsettinghandler.getDb();
    /**
     * Supplies the logged-on user, today's date, the number conversion in GrandTotal and the
     * on-hand check in updateDetail1.
     */
    public Main m = new Main();
    /**
     * A value of 1, set by Insert, selects doUpdate's insert path. doUpdate sets it back to 0 only
     * after a commit.
     */
    public Integer status = 0;
    /**
     * Scratch text that most methods reuse for the statement being built. Each assignment replaces
     * the previous text.
     */
    private String sQuery = "";

    //racking status
    private String racksts = "O";

    /**
     * One price lookup reused for every line whose price needs filling. Each InitData call reloads
     * it.
     */
    itemprice ip = new itemprice();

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

    public String getprinted() {
        return printed;
    }

    public void setprinted(String printed) {
        this.printed = printed;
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

    public String getDocDueDate() {
        return docDueDate;
    }

    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getCustmrCode() {
        return custmrCode;
    }

    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    public String getShipToCode() {
        return shipToCode;
    }

    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getObjType() {
        return objType;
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

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * Copies the row under the cursor of rs into the header fields without moving the cursor, then
     * loads the lines for the new docEntry. Returns false only when reading a column throws. A SQL
     * NULL in an integer column arrives as 0 through getInt.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.docEntry = rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.printed = rs.getString("printed");
            this.docStatus = rs.getString("docStatus");
            this.docDate = rs.getString("docDate");
            this.docDueDate = rs.getString("docDueDate");
            this.priceCode = rs.getString("priceCode");
            this.docTotal = rs.getDouble("docTotal");
            this.custmrCode = rs.getString("custmrCode");
            this.shipToCode = rs.getString("shipToCode");
            this.ref1 = rs.getString("ref1");
            this.ref2 = rs.getString("ref2");
            this.comments = rs.getString("comments");
            this.objType = rs.getInt("objType");
            this.tranType = rs.getString("tranType");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");

            this.docnumin = rs.getInt("docnumin");
            this.docentryin = rs.getInt("docentryin");
            this.racksts = rs.getString("racksts");

            // A fresh collection is built so that lines from a previously loaded document are
            // dropped rather than mixed in.
            this.setDetail1(new intransactiondetailcol(this.db));
            this.getDetail1().InitData(this.getDocEntry());
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * A non-empty Key2 selects by docnum; otherwise a non-empty Key1 selects by docentry. With
     * both keys empty, every receipt is selected and only the first row returned is loaded. For
     * example, InitData("7", "") loads docentry 7 and InitData("", "1005") loads docnum 1005. Keys
     * go into the SQL unquoted, so they must be numeric text. Returns false when no row matches.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        // This local shadows the sQuery field, so loading leaves the shared text untouched.
        String sQuery = "";

        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from goodsreceipt";
                } else {
                    sQuery = "Select * from `goodsreceipt` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `goodsreceipt` where docnum=" + Key2 + "";
            }

            rs = this.db.executeQuery(sQuery);

            if (rs.next()) {
                if (this.fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the header row the same way as InitData, then swaps the lines fillme loaded for those
     * returned by the collection's InitDataRealisasi for the same docEntry.
     */
    public Boolean InitDataRealisasi(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from goodsreceipt";
                } else {
                    sQuery = "Select * from `goodsreceipt` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `goodsreceipt` where docnum=" + Key2 + "";
            }

            rs = this.db.executeQuery(sQuery);

            if (rs.next()) {
                if (this.fillme(rs)) {
                    // The ordinary lines that fillme has just loaded are discarded here.
                    this.setDetail1(new intransactiondetailcol(this.db));
                    this.getDetail1().InitDataRealisasi(this.getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    

    /**
     * Prepares a new document. Status 1 sends the next doUpdate down its insert path, and the
     * empty collection is filled by the caller before saving. Header fields keep whatever values
     * they already hold.
     */
    public Boolean Insert() {
        this.status = 1;
        this.setDetail1(new intransactiondetailcol(this.db));
        return true;
    }

    //PPN
    private void GrandTotal() {
        double ttlbdisc = 0;
        double ttladisc = 0;
        double ttldiscp1 = 0;
        double ttldiscp2 = 0;
        double ttldiscp3 = 0;
        double ttlvatsum = 0;
        double linetotal = 0;
        double discp1 = 0;
        double discp2 = 0;
        double discp3 = 0;
        double ttldisc = 0;

        int row = 0;
        int rowCount = this.detail1.size();

        for (row = 0; row < rowCount; row++) {
            // docEntry 3 marks a line deleted in the update path, so it must not count toward the
            // totals written after the save.
            if (!this.detail1.get(row).getDocEntry().equals(3)) {
                linetotal = this.detail1.get(row).getQuantity() * this.detail1.get(row).getPrice();
                ttlbdisc = ttlbdisc + linetotal;
            }
        }

        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;
        //tax percentage taken from preference
        if (this.getTaxPercent() > 0) {
            ttlvatsum = (ttladisc * this.getTaxPercent()) / 100;
            ttlvatsum = Math.round(ttlvatsum);
        } else {
            double vat = (ttladisc / 1.1) / 10;
            vat = Math.round(vat);
        }

        Long dp1 = Long.valueOf(Math.round(ttldiscp1));
        Long dp2 = Long.valueOf(Math.round(ttldiscp2));
        Long dp3 = Long.valueOf(Math.round(ttldiscp3));

        Long ttd = Long.valueOf(Math.round(ttldisc));

        Long e = Math.round(ttladisc);

        Long f = Math.round(ttlvatsum);

        Long g = Math.round(ttladisc + ttlvatsum);

        this.setBfrTaxAmount(this.m.CNomor(e.toString()));
        this.setTaxAmount(this.m.CNomor(f.toString()));
        this.setAftTaxAmount(this.m.CNomor(g.toString()));
    }

    /**
     * Looks for a receipt with this customer code and ref2. When one is found, it copies that
     * receipt's docnum into this.docNum as a side effect and returns true. Returns false when
     * nothing matches or the query throws.
     */
    public Boolean isrefexists(String custmrcode, String reffno) {
        ResultSet rs = null;
        String squery = "select docnum from goodsreceipt where custmrcode='" + sqlText(custmrcode) + "' and ref2='" + sqlText(reffno) + "'";
        try {
            rs = db.executeQuery(squery);
            if (rs.next()) {
                this.docNum = rs.getInt("docnum");
                return true;
            }

        } catch (SQLException ex) {
            Logger.getLogger(intransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Doubles every backslash and every single quote so the value can sit inside a single-quoted
     * SQL literal; for example, it's becomes it''s. A null value is returned as null, which the
     * callers' concatenation writes as the text null.
     */
    private static String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Saves the document in one transaction. Status 1 (after Insert) takes the insert path; any
     * other status takes the update path. A SQLException rolls back and returns false. A detail
     * helper returns false only after it has rolled back; this method then returns false at once,
     * without committing and with status unchanged. On success status goes back to 0, so a second
     * call takes the update path.
     */
    public Boolean doUpdate() {
        Boolean result = false;

        ResultSet rs = null;
        this.auditUser = this.m.getUsrLogOnInfo().getEmplCode();
        try {
            // Dates are normalised to yyyy-MM-dd before being concatenated into the SQL below.
            // auditDate becomes today's date from m.
            this.docDate = GlobalUtils.formatDate(this.docDate, "yyyy-MM-dd");
            this.docDueDate = GlobalUtils.formatDate(this.docDueDate, "yyyy-MM-dd");
            this.auditDate = GlobalUtils.formatDate(this.m.getCurrentDate(), "yyyy-MM-dd");
            this.auditUser = this.m.getUsrLogOnInfo().getEmplCode();

            //Customer Price Code
            customer c = new customer();
            // The customer's price code replaces any value set by the caller. When the customer is
            // not found, priceCode keeps its current value.
            if (c.InitData(this.custmrCode)) {
                this.priceCode = c.getPriceCode();
            }

            if (status.equals(1)) {
                this.db.BeginTransaction();
                // MAX over the table always yields one row. On an empty table the value is NULL,
                // which getInt reads as 0, so the first receipt gets docEntry 1.
                rs = this.db.executeQuery("SELECT MAX(docentry) as docentry from `goodsreceipt`");
                if (rs.next()) {
                    //Insert
                    this.docEntry = rs.getInt("docentry");
                    this.docEntry += 1;

                    rs = this.db.executeQuery("SELECT gRcvDocNum as Docnum from `preference`");

                    if (rs != null) {
                        rs.next();

                        // A positive docNum set by the caller is kept and the counter is left
                        // alone. Otherwise the counter is read, incremented and written back; for
                        // example, gRcvDocNum 41 gives docNum 42 and stores 42.
                        if (this.docNum > 0) {
                            this.docNum = this.docNum;
                        } else {
                            this.docNum = rs.getInt("Docnum");
                            this.docNum++;
                            sQuery = "Update `preference` set `gRcvDocNum`=" + this.docNum + ",`backupSts`='N'";
                            this.db.execute(sQuery);
                        }

                        // Free-text fields go through sqlText. Codes, dates and numbers are
                        // concatenated as they stand.
                        sQuery = "INSERT INTO `goodsreceipt` ( docEntry,"
                                + "docNum,"
                                + "docStatus,"
                                + "docDate,"
                                + "docDueDate,"
                                + "printed,"
                                + "priceCode,"
                                + "custmrCode,"
                                + "shipToCode,"
                                + "docTotal,"
                                + "ref1,"
                                + "ref2,"
                                + "comments,"
                                + "objType,"
                                + "auditDate,"
                                + "auditUser,"
                                + "TranType,"
                                + "backupSts"
                                + ")VALUES ('" + this.docEntry + "',"
                                + "'" + this.docNum + "', "
                                + " 'O', "
                                + "'" + this.docDate + "', "
                                + "'" + this.docDueDate + "', "
                                + "'" + this.printed + "',"
                                + "'" + this.priceCode + "', "
                                + "'" + this.custmrCode + "', "
                                + "'" + this.shipToCode + "', "
                                + " " + this.docTotal + ","
                                + "'" + sqlText(this.ref1) + "', "
                                + "'" + sqlText(this.ref2) + "', "
                                + "'" + sqlText(this.comments) + "', "
                                + "'" + this.objType + "',"
                                + "'" + this.auditDate + "' ,"
                                + " '" + this.auditUser + "', "
                                + "'" + this.tranType + "',"
                                + "'" + this.backupSts + "'"
                                + ")";
                        this.db.execute(sQuery);
                        
                         p.InitData(this.db);
                        // Put-away runs only when the racking field is true and the useracking
                        // preference is Y in any case. Otherwise the save goes on without a rack
                        // transaction.
                        if (racking && p.getUseracking().equalsIgnoreCase("Y")){

                        // Runs before the lines are inserted. createTransIn rewrites each line's
                        // quantity to what was actually placed, and insertDetail1 then stores
                        // those quantities and books them into inventory. The exception thrown on
                        // failure reaches the catch, which calls RollBackTransaction for the whole
                        // save.
                        if (this.createTransIn(this.db)) {
                            sQuery = "Update `goodsreceipt` set docnumin=" + this.docnumin + ", docentryin=" + this.docentryin + " where docentry=" + this.docEntry;
                            db.execute(sQuery);
                            result = true;
                        } else {
                            throw new SQLException("Rack transaction in could not be created");
                        }
                        } else {
                            result = true;
                            
                        }

                        Integer i = 0;
                        for (i = 0; i < this.getDetail1().size(); i++) {
                            // A line whose price tests equal to 0 takes the itemprice price for
                            // its item and this priceCode, when such a price is found. Other lines
                            // keep their price.
                            if (this.getDetail1().get(i).getPrice().equals(0) && ip.InitData(this.getDetail1().get(i).getItemCode(), priceCode)) {
                                this.getDetail1().get(i).setPrice(ip.getPrice());
                            }

                            // insertDetail1 numbers, stores and books each line. If it fails, the
                            // method returns before CommitTransaction is reached.
                            if (this.insertDetail1(this.db, this.getDetail1().get(i))) {
                                result = true;
                            } else {
                                return false;
                            }
                        }

                        // Totals are computed only after every line is stored, from the in-memory
                        // lines with any prices filled above.
                        this.GrandTotal();

                        // Writes the computed totals onto the header and sets cfmsts to 'O'.
                        sQuery = "UPDATE `goodsreceipt` set `cfmsts`='O',`bfrTaxAmount`='" + this.bfrTaxAmount + "',"
                                + "`taxAmount`='" + this.taxAmount + "',`aftTaxAmount`='" + this.aftTaxAmount + "' "
                                + " where `docEntry`=" + this.docEntry + "";
                        this.db.execute(sQuery);

                    }
                }

                // status is reset only after the commit, so a save that fails leaves it at 1.
                this.db.CommitTransaction();
                this.status = 0;

            } else {
                //Update
                this.db.BeginTransaction();
                // Update path: the header row is rewritten from the fields, then each line is
                // handled according to the state flag in its docEntry.
                rs = this.db.executeQuery("SELECT * From `goodsreceipt` where docentry='" + this.docEntry + "'");

                if (rs != null) {
                    rs.next();
                    // Here auditDate comes from the database's now(), not from the value formatted
                    // above.
                    sQuery = "UPDATE `goodsreceipt` set "
                            + "`printed`='" + this.printed + "', "
                            + "`docStatus`='" + this.docStatus + "', "
                            + "`docDate`='" + this.docDate + "', "
                            + "`docDueDate`='" + this.docDueDate + "', "
                            + "`docTotal`=" + this.docTotal + ", "
                            + "`priceCode`='" + this.priceCode + "', "
                            + "`custmrCode`='" + this.custmrCode + "', "
                            + "`shipToCode`='" + this.shipToCode + "', "
                            + "`ref1`='" + sqlText(this.ref1) + "', "
                            + "`ref2`='" + sqlText(this.ref2) + "', "
                            + "`comments`='" + sqlText(this.comments) + "', "
                            + "`TranType`='" + this.tranType + "', "
                            + "`auditDate`=now(), "
                            + "`auditUser`='" + this.auditUser + "', "
                            + "`backupSts`='" + this.backupSts + "' "
                            + " where `docEntry`=" + this.docEntry + "";

                    this.db.execute(sQuery);

                    Integer i = 0;
                    Integer dtlsts = 0;

                    // 1 inserts a new line, 2 rewrites a stored line and 3 deletes it. Any other
                    // value leaves the line untouched in the database, although it still counts in
                    // GrandTotal.
                    for (i = 0; i <= this.getDetail1().size() - 1; i++) {
                        dtlsts = this.getDetail1().get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        if (this.getDetail1().get(i).getPrice().equals(0) && ip.InitData(this.getDetail1().get(i).getItemCode(), priceCode)) {
                            this.getDetail1().get(i).setPrice(ip.getPrice());
                        }

                        switch (dtlsts) {
                            case 1:
                                if (this.insertDetail1(this.db, this.getDetail1().get(i))) {
                                    result = true;
                                } else {
                                    return false;
                                }

                                break;
                            case 2:
                                if (this.updateDetail1(this.db, this.getDetail1().get(i))) {
                                    result = true;
                                } else {
                                    return false;
                                }
                                break;
                            case 3:
                                if (this.deleteDetail1(this.db, this.getDetail1().get(i))) {
                                    result = true;
                                } else {
                                    return false;
                                }
                                break;
                        }
                    }

                    // GrandTotal skips lines flagged 3, so the stored totals cover only the lines
                    // that remain.
                    this.GrandTotal();

                    sQuery = "UPDATE `goodsreceipt` set `cfmsts`='O',`bfrTaxAmount`='" + this.bfrTaxAmount + "',"
                            + "`taxAmount`='" + this.taxAmount + "',`aftTaxAmount`='" + this.aftTaxAmount + "' "
                            + " where `docEntry`=" + this.docEntry + "";
                    this.db.execute(sQuery);

                }
                this.db.CommitTransaction();
                this.status = 0;
            }
        } catch (SQLException ex) {
            this.db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a rack put-away transaction (sr_transin) on the given db for this receipt, with one
     * rack line per detail line. Each rack line is linked back through objType, docEntry and the
     * line's lineNum, carries the line quantity as the total pieces to place, and has no rack
     * number. Afterwards it records the rack transaction's keys and sets each line's quantity to
     * the quantity actually placed. Returns false only when trin.doUpdate fails and its ttlqty is
     * not positive.
     */
    private Boolean createTransIn(DbBean db) {
        Boolean bstatus = false;
        sr_transin trin = new sr_transin(db);
        trin.Insert();
        trin.setDocNum(0);
        trin.setDocDate(m.getConvertMySQLDate(docDate));
        trin.setDocStatus(this.getDocStatus());
        trin.setdscription("Base on Incoming Transaction no:" + this.getDocNum().toString());
        trin.setreffNo(this.getDocNum().toString());
        trin.setreffType("Incoming Transaction");
        trin.setproc_Type("1");
        trin.setBaseEntryProcess(this.getDocEntry());
        trin.setAuditDate(this.getAuditDate());
        trin.setAuditUser(this.getAuditUser());
        Integer i = 0;
        for (i = 0; i <= this.detail1.size() - 1; i++) {
            // Insert prepares the collection's current item (getCa). That item is filled field by
            // field and then appended with add.
            trin.getDetail1().Insert();
            trin.getDetail1().getCa().setDocEntry(1);
            trin.getDetail1().getCa().setBaseType(this.getObjType());
            trin.getDetail1().getCa().setBaseEntry(this.getDocEntry());
            trin.getDetail1().getCa().setBaseLine(this.getDetail1().get(i).getLineNum());
            trin.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
            trin.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
            trin.getDetail1().getCa().setRackNo("");
            trin.getDetail1().getCa().setInrQty(new Double(0));
            trin.getDetail1().getCa().setPcsQty(new Double(0));
            // Only the total piece counts carry the receipt quantity. The inner and piece
            // quantities start at 0 on both the current and base sides.
            trin.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getQuantity());
            trin.getDetail1().getCa().setBaseInrQty(new Double(0));
            trin.getDetail1().getCa().setBasePcsQty(new Double(0));
            trin.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getQuantity());
            trin.getDetail1().getCa().setExRackTypeCode("02");
            trin.getDetail1().add(trin.getDetail1().getCa());
        }

        //Set quantity to 0
        i = 0;
        // Every line is zeroed first, so a line the rack transaction does not report back is
        // inserted with quantity 0.
        for (i = 0; i <= this.detail1.size() - 1; i++) {
            this.detail1.get(i).setQuantity(new Double(0));
            this.detail1.get(i).setLineTotal(new Double(0));
        }

        // doUpdate also reports false when the last pieces of a line find no rack; what it did
        // put away (ttlqty) still stands, and the lines take that quantity
        if (trin.doUpdate() || trin.getTtlqty() > 0) {
            // doUpdate writes these keys onto the header right after this method returns true.
            this.setDocnumin(trin.getDocNum());
            this.setDocentryin(trin.getDocEntry());

            i = 0;
            for (i = 0; i <= trin.getDetail1().size() - 1; i++) {
                // Find is given the rack line's baseLine, which came from a local lineNum. A
                // negative result means no local line matched. For example, a line with quantity
                // 10 of which 7 found racks ends with quantity 7.
                Integer ifind = this.getDetail1().Find(trin.getDetail1().get(i).getBaseLine());
                if (ifind >= 0) {
                    this.detail1.get(ifind).setQuantity(trin.getDetail1().get(i).getRealQty());
                }
            }
            bstatus = true;
        }
        return bstatus;
    }

    /**
     * Deletes the whole receipt in one transaction, first undoing each line's effects. For a line
     * based on a delivery (baseType 28), PaidToDate drops by lineTotal × 1.1, the delivery line
     * reopens with its OpenQty raised by the line quantity, and the delivery reopens. Inventory
     * moves the quantity back from OnHand to Consig. Works from the lines held in detail1, so the
     * document must be loaded first.
     */
    public Boolean doDelete() {
        Boolean status = false;
        ResultSet rsl = null;
        ResultSet rs = null;
        try {
            this.db.BeginTransaction();

            int i = 0;
            for (i = 0; i < this.detail1.size(); i++) {
                intransactiondetail1 id = this.getDetail1().get(i);

                //id detail sebelum dihapus
                Integer BaseTypeBef = id.getBaseType();
                Double LineTotalBef = id.getLineTotal();
                Integer BaseEntryBef = id.getBaseEntry();
                Double BaseOpnQtyBef = id.getBaseOpnQty();
                Double QuantityBef = id.getQuantity();
                Integer BaseLineBef = id.getBaseLine();
                String WhsCodeBef = id.getWhsCode();
                String ItemCodeBef = id.getItemCode();

                if (BaseTypeBef.equals(28)) {
                    // For example, a line total of 1000 takes 1100 off PaidToDate, the reverse of
                    // the addition made when the line was inserted.
                    sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                    this.db.execute(sQuery);

                    sQuery = "UPDATE `deliverydetail1` SET "
                            + " Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                            + " AND LineNum=" + BaseLineBef;
                    this.db.execute(sQuery);

                    sQuery = "Update `delivery` set docstatus='O' where docentry=" + BaseEntryBef;
                    this.db.execute(sQuery);

                }

                // Reverses insertDetail1's booking: a quantity of 5 adds 5 to Consig and removes 5
                // from OnHand for the line's warehouse and item.
                sQuery = "UPDATE `inventory` SET "
                        + " Consig=Consig+" + QuantityBef + ",OnHand=OnHand-" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + WhsCodeBef + "' "
                        + "AND ItemCode='" + ItemCodeBef + "'";

                this.db.execute(sQuery);

                sQuery = "delete from goodsreceiptdetail1 WHERE DocEntry=" + this.docEntry + " and LineNum=" + id.getLineNum();
                this.db.execute(sQuery);

            }
            sQuery = "delete from `goodsreceipt`  WHERE DocEntry=" + this.docEntry;
            this.db.execute(sQuery);

            this.db.CommitTransaction();
            status = true;
        } catch (SQLException ex) {
            this.db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Numbers the line one past the highest stored lineNum of this document; on the first line MAX
     * is NULL, which reads as 0, giving 1. Then it sets openQty to the quantity, defaults visOrder
     * to the lineNum and inserts the row. Returns false after calling RollBackTransaction when any
     * statement throws.
     */
    private Boolean insertDetail1(DbBean db, intransactiondetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `goodsreceiptdetail1` where docentry=" + this.docEntry + "");
            if (rs != null) {
                rs.next();

                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;

                od.setLineNum(iLinenum);
                od.setOpenQty(od.getQuantity());
                if (od.getVisOrder() == null) {
                    od.setVisOrder(od.getLineNum());
                }
                // lineTotal is always recomputed here, replacing any value on the line; for
                // example, price 1500 and quantity 2 give 3000.
                od.lineTotal = (od.price * od.quantity);

                sQuery = "INSERT INTO `goodsreceiptdetail1` ("
                        + "`docEntry`,"
                        + "`lineNum`,"
                        + "`baseRef`,"
                        + "`baseType`,"
                        + "`baseEntry`,"
                        + "`baseLine`,"
                        + "`itemCode`,"
                        + "`quantity`,"
                        + "`openQty`,"
                        + "`cost`,"
                        + "`price`,"
                        + "`lineTotal`,"
                        + "`whsCode`,"
                        + "`visOrder`,"
                        + "`baseQty`,"
                        + "`baseOpnQty`,"
                        + "`objType`,"
                        + "`pickQty`,"
                        + "`pickIdNo`,"
                        + "`backupSts`"
                        + ")VALUES ("
                        + "'" + this.docEntry + "',"
                        + "'" + iLinenum + "',"
                        + "'" + od.getBaseRef() + "',"
                        + "'" + od.getBaseType() + "',"
                        + "'" + od.getBaseEntry() + "',"
                        + "'" + od.getBaseLine() + "',"
                        + "'" + od.getItemCode() + "',"
                        + "'" + od.getQuantity() + "',"
                        + "'" + od.getOpenQty() + "',"
                        + "'" + od.getCost() + "',"
                        + "'" + od.getPrice() + "',"
                        + "'" + od.getLineTotal() + "',"
                        + "'" + od.getWhsCode() + "',"
                        + "'" + od.getVisOrder() + "',"
                        + "'" + od.getBaseQty() + "',"
                        + "'" + od.getBaseOpnQty() + "',"
                        + "'" + od.getObjType() + "',"
                        + "'" + od.getPickQty() + "',"
                        + "'" + od.getPickIdNo() + "',"
                        + "'" + od.getBackupSts() + "'"
                        + ")";
                db.execute(sQuery);

                //Update DeliveryNote
                if (od.getBaseType().equals(28)) {
                    sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1)"
                            + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                    db.execute(sQuery);

                    // When the line receives exactly the delivery line's open quantity, that line
                    // is closed with OpenQty 0. Otherwise OpenQty drops by the quantity; for
                    // example, receiving 5 of 8 open lowers it by 5 and leaves the line open.
                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `deliverydetail1` SET OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N'"
                                + " WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }

                    // The delivery header is closed only when none of its lines is still open
                    // after this change, and is set open otherwise.
                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `deliverydetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `delivery` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `delivery` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                // Receiving moves the quantity from consignment to stock: a quantity of 5 lowers
                // Consig by 5 and raises OnHand by 5 for the line's warehouse and item.
                sQuery = "UPDATE inventory SET "
                        + "Consig=Consig-" + od.getQuantity() + ","
                        + "OnHand=OnHand+" + od.getQuantity() + ","
                        + "BackupSts='N'"
                        + " WHERE WhsCode='" + od.getWhsCode() + "' AND ItemCode='" + od.getItemCode() + "'";
                db.execute(sQuery);

                sQuery = "UPDATE `item` SET Consig=Consig+" + od.getQuantity() + ",BackupSts='N' WHERE itemCode='" + od.getItemCode() + "'";

            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Rewrites a stored line in five steps. It reads the stored row by docEntry and lineNum and,
     * under the quantity and warehouse test below, undoes that row's delivery and inventory
     * effects. Then it fills pickQty and openQty, writes the new values, and books the new
     * delivery and inventory effects. Returns false after calling RollBackTransaction when a
     * statement throws.
     */
    private Boolean updateDetail1(DbBean db, intransactiondetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        sQuery = "Select * from `goodsreceiptdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        try {

            rs = db.executeQuery(sQuery);

            if (rs != null) {
                rs.next();

                //id detail sebelum dihapus
                Integer BaseTypeBef = rs.getInt("basetype");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");

                // The CheckOnhand flag of the stored warehouse's type decides below whether
                // openQty follows pickQty. When no row is found the flag stays empty, which counts
                // as not Y.
                String CheckOnhand = "";
                sQuery = "Select  W.CheckOnhand from warehousetype as wt, "
                        + "warehouse as W where wt.whstype=W.whstype and W.whscode='" + WhsCodeBef + "'";
                rs = db.executeQuery(sQuery);
                if (rs.next()) {
                    CheckOnhand = rs.getString("CheckOnhand");
                }
                if ((od.getQuantity() != QuantityBef) || (od.getWhsCode() != WhsCodeBef)) {
                    // Same reversal as doDelete: PaidToDate drops by the old lineTotal × 1.1, the
                    // delivery line reopens with OpenQty raised by the old quantity, and the
                    // delivery reopens.
                    if (BaseTypeBef.equals(28)) {
                        sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);

                        sQuery = "UPDATE `deliverydetail1` SET "
                                + " Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                                + " AND LineNum=" + BaseLineBef;
                        db.execute(sQuery);

                        sQuery = "Update `delivery` set docstatus='O' where docentry=" + BaseEntryBef;
                        db.execute(sQuery);

                    }

                    sQuery = "UPDATE `inventory` SET "
                            + " Consig=Consig+" + QuantityBef + ",OnHand=OnHand-" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + WhsCodeBef + "' "
                            + "AND ItemCode='" + ItemCodeBef + "'";

                    db.execute(sQuery);
                }

                //check new itemcode
                Integer baseqty = new Integer(0);
                // pickQty comes from m.checkonhand for the new warehouse, item and quantity in
                // both branches. Only when CheckOnhand is Y does openQty follow pickQty; otherwise
                // openQty is the full quantity.
                if (CheckOnhand.equalsIgnoreCase("Y")) {
                    od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                    od.setOpenQty(od.getPickQty());
                } else {
                    od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                    od.setOpenQty(od.getQuantity());
                }
                // lineTotal is written as the line holds it; unlike insertDetail1, this method
                // does not recompute it.
                sQuery = "UPDATE `goodsreceiptdetail1` set"
                        + "`baseRef`='" + od.getBaseRef() + "',"
                        + "`baseType`='" + od.getBaseType() + "',"
                        + "`baseEntry`='" + od.getBaseEntry() + "',"
                        + "`baseLine`='" + od.getBaseLine() + "',"
                        + "`itemCode`='" + od.getItemCode() + "',"
                        + "`quantity`='" + od.getQuantity() + "',"
                        + "`openQty`='" + od.getOpenQty() + "',"
                        + "`cost`='" + od.getCost() + "',"
                        + "`price`='" + od.getPrice() + "',"
                        + "`lineTotal`='" + od.getLineTotal() + "',"
                        + "`whscode`='" + od.getWhsCode() + "',"
                        + "`visOrder`='" + od.getVisOrder() + "',"
                        + "`baseQty`='" + od.getBaseQty() + "',"
                        + "`baseOpnQty`='" + od.getBaseOpnQty() + "',"
                        + "`objType`='" + od.getObjType() + "',"
                        + "`pickQty`='" + od.getPickQty() + "',"
                        + "`pickIdNo`='" + od.getPickIdNo() + "',"
                        + "`backupSts`='" + od.getBackupSts() + "'"
                        + " Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);

                //Update DeliveryNote
                if (od.getBaseType().equals(28)) {
                    sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1)"
                            + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                    db.execute(sQuery);

                    if (od.getBaseOpnQty().equals(od.getQuantity())) {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    } else {
                        sQuery = "UPDATE `deliverydetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N'"
                                + " WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                        db.execute(sQuery);
                    }

                    ResultSet rscon = null;
                    sQuery = "Select linestatus from `deliverydetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                    rscon = db.executeQuery(sQuery);
                    if (rscon.next()) {
                        sQuery = "Update `delivery` set docstatus='O' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    } else {
                        sQuery = "Update `delivery` set docstatus='C' where docentry=" + od.getBaseEntry();
                        db.execute(sQuery);
                    }
                }

                //update inventory
                sQuery = "UPDATE inventory SET "
                        + "Consig=Consig-" + od.getQuantity() + ","
                        + "OnHand=OnHand+" + od.getQuantity() + ","
                        + "BackupSts='N'"
                        + " WHERE WhsCode='" + od.getWhsCode() + "' AND ItemCode='" + od.getItemCode() + "'";
                // Books the new quantity into inventory for the new warehouse and item, moving it
                // from Consig to OnHand.
                db.execute(sQuery);

            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Removes one line. It undoes the line's delivery effects using the values od holds,
     * recomputes the delivery header status, deletes the row and moves the quantity back from
     * OnHand to Consig. Returns false after calling RollBackTransaction on any SQLException.
     */
    private Boolean deleteDetail1(DbBean db, intransactiondetail1 od) {
        Boolean status = false;
        try {

            //id detail sebelum dihapus
            Integer BaseTypeBef = od.getBaseType();
            Double LineTotalBef = od.getLineTotal();
            Integer BaseEntryBef = od.getBaseEntry();
            Double BaseOpnQtyBef = od.getBaseOpnQty();
            Double QuantityBef = od.getQuantity();
            Integer BaseLineBef = od.getBaseLine();
            String WhsCodeBef = od.getWhsCode();
            String ItemCodeBef = od.getItemCode();

            //+++++++++++++++++++++++++++++++++ WAREEHOUSE +++++++++++++++++++++++++++++++//
            String CheckOnhand = "";
            sQuery = "Select  W.CheckOnhand from warehousetype as wt, "
                    + "warehouse as W where wt.whstype=W.whstype and W.whscode='" + WhsCodeBef + "'";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                CheckOnhand = rs.getString("CheckOnhand");
            }
            //+++++++++++++++++++++++++++++++++ WAREEHOUSE +++++++++++++++++++++++++++++++//


            //delivery note
            if (BaseTypeBef.equals(28)) {
                sQuery = "UPDATE `delivery` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                db.execute(sQuery);
                sQuery = "UPDATE `deliverydetail1` SET "
                        + " Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef
                        + " AND LineNum=" + BaseLineBef;
                db.execute(sQuery);

                ResultSet rscon = null;
                sQuery = "Select linestatus from `deliverydetail1` where linestatus='O' and docentry=" + BaseEntryBef;
                // The delivery line was just set to 'O', so this lookup normally finds an open
                // line and the delivery is reopened.
                rscon = db.executeQuery(sQuery);
                if (rscon.next()) {
                    sQuery = "Update `delivery` set docstatus='O' where docentry=" + BaseEntryBef;
                    db.execute(sQuery);
                } else {
                    sQuery = "Update `delivery` set docstatus='C' where docentry=" + BaseEntryBef;
                    db.execute(sQuery);
                }
            }

            //delete this one
            sQuery = "delete from `goodsreceiptdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
            db.execute(sQuery);

            //update inventory
            sQuery = "UPDATE `inventory` SET "
                    + (" Consig=Consig+") + QuantityBef + ",OnHand=OnHand-" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + WhsCodeBef + "' "
                    + "AND ItemCode='" + ItemCodeBef + "'";
            // The inverse of insertDetail1's booking, applied with the warehouse and item held on
            // od.
            db.execute(sQuery);
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    public Double getDocTotal() {
        return docTotal;
    }

    public void setDocTotal(Double docTotal) {
        this.docTotal = docTotal;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public intransactiondetailcol getDetail1() {
        return detail1;
    }

    public void setDetail1(intransactiondetailcol detail1) {
        this.detail1 = detail1;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getBfrTaxAmount() {
        return bfrTaxAmount;
    }

    public void setBfrTaxAmount(Double bfrTaxAmount) {
        this.bfrTaxAmount = bfrTaxAmount;
    }

    public Double getAftTaxAmount() {
        return aftTaxAmount;
    }

    public void setAftTaxAmount(Double aftTaxAmount) {
        this.aftTaxAmount = aftTaxAmount;
    }

    public Integer getDocnumin() {
        return docnumin;
    }

    public void setDocnumin(Integer docnumin) {
        this.docnumin = docnumin;
    }

    public Integer getDocentryin() {
        return docentryin;
    }

    public void setDocentryin(Integer docentryin) {
        this.docentryin = docentryin;
    }

    /**
     * Loads the receipt with the lowest docnum. Returns false when the table is empty or the query
     * throws, and leaves the fields as they were.
     */
    public boolean movefirst() {
        try {
            sQuery = "select * from goodsreceipt order by docnum limit 0,1 ";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {
                    return true;
                }

            }

        } catch (SQLException ex) {
            Logger.getLogger(intransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Loads the receipt with the highest docnum below the current one; from 1005 it finds 1004, or
     * the nearest lower number if 1004 is missing. At the first receipt nothing matches, false is
     * returned and the current document is kept.
     */
    public boolean movePrevious() {
        try {
            sQuery = "select * from goodsreceipt where docnum<" + this.docNum + " order by docnum desc limit 0,1";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {
                    return true;
                }

            }

        } catch (SQLException ex) {
            Logger.getLogger(intransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Loads the receipt with the lowest docnum above the current one. At the last receipt nothing
     * matches, false is returned and the current document is kept.
     */
    public boolean moveNext() {
        try {
            sQuery = "select * from goodsreceipt where docnum>" + this.docNum + " order by docnum limit 0,1";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {
                    return true;
                }

            }

        } catch (SQLException ex) {
            Logger.getLogger(intransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Loads the receipt with the highest docnum; returns false on an empty table or a failed
     * query.
     */
    public boolean moveLast() {
        try {
            sQuery = "select * from goodsreceipt order by docnum desc limit 0,1";
            ResultSet rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {
                    return true;
                }

            }

        } catch (SQLException ex) {
            Logger.getLogger(intransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Rack status as read by fillme. It stays 'O' for a document not loaded from the table.
     */
    public String getracksts() {
        return this.racksts;
    }

    /**
     * Saves through doUpdate with whatever status is set, so a new imported document needs Insert
     * called first.
     */
    public boolean doimport() {
        return this.doUpdate();
    }

    /**
     * Flags every line for deletion (docEntry 3) and saves. In the update path (status 0), each
     * line is deleted with its delivery and inventory effects undone, GrandTotal skips them all,
     * and the header row stays. doUpdate's result is discarded.
     */
    public void removedetail() {
        for (intransactiondetail1 od : this.getDetail1()) {
            od.setDocEntry(3);
        }

        this.doUpdate();

    }

    /**
     * Finds the docentry of the first receipt whose ref2 matches, escaping the reference with
     * sqlText, and loads it through InitData. Returns false when no receipt has that reference.
     */
    public boolean InitDatabyref2(String refnumber) {
        try {
            ResultSet rs = db.executeQuery("select docentry from goodsreceipt where ref2='" + sqlText(refnumber) + "'");

            if (rs.next()) {
                return (this.InitData(rs.getString("docentry"), ""));
            }

        } catch (SQLException ex) {
            Logger.getLogger(intransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
