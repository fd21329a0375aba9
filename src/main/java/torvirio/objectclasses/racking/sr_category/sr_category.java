/*
 * Loads, creates, edits and deletes one sr_category header row together with its sr_categorydetail
 * lines, which are held in a sr_categorydetail1col list. InitData and the four move methods each
 * fill the header fields from the first matching row through fillme and then reload detail1 by the
 * header's docEntry. insert() only flags the object as new, so the next update() inserts a header
 * with the next docentry and all of its detail lines; without that flag, update() rewrites the
 * header and applies each detail line according to the edit code stored in its docEntry. Every
 * statement goes through the DbBean obtained from appsettinghandler, and update and delete wrap
 * their writes in its transaction calls.
 */
package torvirio.objectclasses.racking.sr_category;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.dataset;

public class sr_category implements dataset {

    private Integer docEntry;
    private String CatgryCode;
    private String Dscription;
    private Integer PathNo;
    private Integer Priority;
    private String auditDate;
    private String auditUser;
    /**
     * Detail lines owned by this header. Every successful load and every insert() replace the list
     * with a new object, so a reference taken earlier from getDetail1 no longer reflects the
     * header afterwards.
     */
    private sr_categorydetail1col detail1 = new sr_categorydetail1col();
    /**
     * Table name and key column, read only by the four move methods to build their navigation
     * queries.
     */
    String _TABLENAME_ = "sr_category";
    String _KEY_ = "docentry";
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();
    /**
     * Save mode: insert() sets it to 1 so the next update() takes the insert branch, and update()
     * puts it back to 0 once either branch finishes without an SQLException.
     */
    private Integer status = 0;
    /**
     * Holds the statement most recently built by update, delete or a detail helper; each of them
     * overwrites it before executing.
     */
    private String sQuery = "";

    public sr_category() {
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public String getCatgryCode() {
        return CatgryCode;
    }

    public void setCatgryCode(String CatgryCode) {
        this.CatgryCode = CatgryCode;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    public Integer getPathNo() {
        return PathNo;
    }

    public void setPathNo(Integer PathNo) {
        this.PathNo = PathNo;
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

    public sr_categorydetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_categorydetail1col detail1) {
        this.detail1 = detail1;
    }

    @Override
    public Boolean fillme(ResultSet rs) {
        // getInt turns a SQL NULL into 0, so docEntry, PathNo and Priority are never null after a
        // successful fill; if a column read throws, the fields read so far stay set and false is
        // returned.
        Boolean result = false;
        try {
            this.docEntry = rs.getInt("docEntry");
            this.CatgryCode = rs.getString("CatgryCode");
            this.Dscription = rs.getString("Dscription");
            this.PathNo = rs.getInt("PathNo");
            this.Priority = rs.getInt("Priority");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Key2 takes precedence: a non-empty code looks the row up by CatgryCode, otherwise a
     * non-empty Key1 looks it up by docentry, and with both empty the whole table is selected and
     * its first row is used. For example InitData("5", "") loads docentry 5, while InitData("5",
     * "RACK") ignores the 5. A null Key2 does not equal "", so it takes the CatgryCode branch.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from `sr_category`";
                } else {
                    sQuery = "Select * from `sr_category` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `sr_category` where CatgryCode='" + Key2 + "'";
            }

            rs = db.executeQuery(sQuery);
            // When no row matches, the fields and detail1 keep their previous values and false is
            // returned.
            if (rs.next()) {
                if (this.fillme(rs)) {

                    // The detail lines are reloaded only after a successful fill, so they belong
                    // to the docEntry that was just read.
                    detail1 = new sr_categorydetail1col();
                    detail1.InitData(getDocEntry());
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean insert() {
        // Nothing is written to the database here; the header and its lines are stored by the next
        // update().
        status = 1;
        detail1 = new sr_categorydetail1col();
        return true;
    }

    @Override
    public Boolean update() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // The audit stamp is taken before either branch, so the header and every detail line
            // written in this call share the same date and user.
            auditDate = m.getAuditDate();
            auditUser = m.getUsrLogOnInfo().getEmplCode();
            if (status == 1) {
                db.BeginTransaction();
                // The new key is max(docentry)+1. On an empty table MAX returns NULL, which getInt
                // reads as 0, so the first header gets docentry 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `sr_category`");
                if (rs != null) {
                    rs.next();
                    this.docEntry = rs.getInt("docentry") + 1;
                    rs = db.executeQuery("SELECT ordrDocnum as Docnum from `preference`");
                    if (rs != null) {
                        rs.next();
                        sQuery = "INSERT INTO `sr_category` ( `docentry`,`CatgryCode`,`Dscription`,`PathNo`, `Priority`, `auditDate` , `auditUser` )VALUES ('"
                                + this.docEntry + "','"
                                + this.CatgryCode + "', '"
                                + this.Dscription + "', '"
                                + this.PathNo + "', '"
                                + this.Priority + "', '"
                                + this.auditDate + "' , '"
                                + this.auditUser + "')";
                        db.execute(sQuery);
                        // result becomes true as soon as any detail insert reports success. With
                        // an empty detail list it stays false, even though the header row is still
                        // inserted and committed below.
                        for (Integer i = 0; i < detail1.size(); i++) {
                            if (insertDetail1(db, (detail1.get(i)))) {
                                result = true;
                            }
                        }
                    }

                }
                db.CommitTransaction();
                status = 0;

            } else {
                db.BeginTransaction();
                rs = db.executeQuery("SELECT * From `sr_category` where docentry='" + this.docEntry + "'");
                if (rs != null) {
                    rs.next();

                    // Only Dscription, PathNo and Priority are rewritten. The header's CatgryCode
                    // and audit columns keep the values they were given when the row was inserted.
                    sQuery = "UPDATE `sr_category` set `Dscription`='" + this.Dscription + "',`PathNo`='" + this.PathNo
                            + "',`Priority`='" + this.Priority
                            + "' where `docEntry`=" + docEntry + "";

                    db.execute(sQuery);

                    // the detail line's docEntry carries its edit state
                    int dtlsts = 0;
                    // Codes 0 and 2 update the line by its lineNum, 1 inserts it under the next
                    // line number, and 3 deletes it; any other value is skipped. A line whose
                    // docEntry is null throws NullPointerException when the value is unboxed, and
                    // the SQLException handler does not catch it.
                    for (Integer i = 0; i <= detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            case 0:

                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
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

                                if (deleteDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                        }

                    }

                }
                // The header change is kept only when at least one detail line carries code 0–3
                // and its helper reports success. Otherwise the whole transaction, including the
                // header UPDATE, is rolled back.
                if (result) {
                    db.CommitTransaction();
                } else {
                    db.RollBackTransaction();
                }
                status = 0;
            }

        } catch (SQLException ex) {
            // Rolls back everything the current transaction holds, both header and detail
            // statements.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public Boolean delete() {
        Boolean status = false;
        ResultSet rsl = null;
        ResultSet rs = null;

        try {
            // The body runs once for each header row with this docEntry. Every detail line is
            // deleted one at a time before the header itself, all inside one transaction.
            sQuery = "select * from `sr_category` where docentry=" + this.docEntry;
            ResultSet rs2 = db.executeQuery(sQuery);
            while (rs2.next()) {
                sQuery = "Select * from `sr_categorydetail` where docentry=" + this.docEntry;
                rsl = db.executeQuery(sQuery);

                db.BeginTransaction();

                while (rsl.next()) {
                    sQuery = "Select * from `sr_categorydetail` where docentry=" + this.docEntry + " and linenum=" + rsl.getInt("linenum");
                    rs = db.executeQuery(sQuery);
                    if (rs.next()) {
                        sQuery = "Delete from sr_categorydetail WHERE DocEntry=+" + this.docEntry + " and LineNum=" + rsl.getInt("linenum");
                        db.execute(sQuery);
                    }
                }
                // delete header
                sQuery = "Delete from sr_category WHERE DocEntry=" + this.docEntry;
                db.execute(sQuery);

                db.CommitTransaction();

                status = true;

            }

            // Also true when no header row matched, so a false result means only that an
            // SQLException occurred.
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    private Boolean insertDetail1(DbBean db, sr_categorydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_categorydetail` where docentry=" + this.docEntry + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;

                sQuery = "INSERT INTO `sr_categorydetail` (`docEntry`,`lineNum`,`CatgryCode`,`OptionalCode`,`OptDtlCode`,`allowgroup`, `AuditDate`,`AuditUser`)VALUES ('"
                        + this.docEntry + "','"
                        + iLinenum + "','"
                        + this.CatgryCode + "','"
                        + od.getOptionalCode() + "','"
                        + od.getOptDtlCode() + "','"
                        + od.getAllowgroup() + "','"
                        + this.auditDate + "','"
                        + this.auditUser + "')";

                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    private Boolean updateDetail1(DbBean db, sr_categorydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        // Rows are matched by the header's docEntry and the line's lineNum. The line's own
        // docEntry field serves only as its edit code and does not appear in the WHERE clause.
        sQuery = "Select * from `sr_categorydetail` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();

                // The header's CatgryCode and the current audit stamp are written onto the line
                // along with its own codes.
                sQuery = "UPDATE `sr_categorydetail` set"
                        + "`CatgryCode`='" + this.CatgryCode + "',"
                        + "`OptionalCode`='" + od.getOptionalCode() + "',"
                        + "`OptDtlCode`='" + od.getOptDtlCode() + "',"
                        + "`allowgroup`='" + od.getAllowgroup() + "',"
                        + "`AuditDate`='" + this.auditDate + "',"
                        + "`AuditUser`='" + this.auditUser + "'"
                        + " Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    private Boolean deleteDetail1(DbBean db, sr_categorydetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        // The line is matched the same way as in updateDetail1: by the header's docEntry and the
        // line's lineNum.
        sQuery = "Select * from `sr_categorydetail` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                sQuery = "DELETE FROM `sr_categorydetail` "
                        + " Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    @Override
    public Boolean movefirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // All four move methods follow one pattern: when no row is found, the current record
            // and its lines stay unchanged and false is returned, which marks the start or end of
            // the table.
            sQuery = "Select * from " + this._TABLENAME_ + " order by " + this._KEY_ + " limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {

                    detail1 = new sr_categorydetail1col();
                    detail1.InitData(getDocEntry());
                    status = true;

                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean moveprevius() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Descending order with limit 0,1 picks the nearest smaller key. With keys 1, 3 and 7
            // and the current record at 3, moveprevius loads 1 and movenext loads 7.
            sQuery = "Select * from " + this._TABLENAME_ + " where " + this._KEY_ + "<'" + this.docEntry + "' order by " + this._KEY_ + " desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {

                    detail1 = new sr_categorydetail1col();
                    detail1.InitData(getDocEntry());
                    status = true;

                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean movenext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from " + this._TABLENAME_ + " where " + this._KEY_ + ">'" + this.docEntry + "' order by " + this._KEY_ + " asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {
                    detail1 = new sr_categorydetail1col();
                    detail1.InitData(getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean movelast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Highest key, found by descending order; the mirror of movefirst.
            sQuery = "Select * from " + this._TABLENAME_ + " order by " + this._KEY_ + " desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)) {

                    detail1 = new sr_categorydetail1col();
                    detail1.InitData(getDocEntry());
                    status = true;

                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Integer getPriority() {
        return Priority;
    }

    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

}
