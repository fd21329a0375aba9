/*
 * Loads, navigates and saves one group-category header row together with its list of category
 * detail lines. Each loader (InitData and the four move methods) runs a one-row query, copies the
 * columns through fillme, then replaces detail1 with a new collection loaded for the new docEntry.
 * insert() only sets the status flag and clears the lines, so the row is written by the next
 * update(). That call either inserts the header and all lines, or updates the header and applies
 * each line by its action code. The detail helpers read this object's docEntry, GrpCatgryCode,
 * audit fields and shared sQuery, so update() sets the audit values before calling them.
 */
package torvirio.objectclasses.racking.sr_groupcategory;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.dataset;

public class sr_groupcategory implements dataset {

    /**
     * Primary key. It is assigned as MAX(docentry)+1 on the first save and is then the WHERE key
     * for every later update, delete, detail helper and move step.
     */
    private Integer docEntry;

    private String GrpCatgryCode;

    private String Dscription;

    private Integer PathNo;

    private String auditDate;

    private String auditUser;

    /**
     * Lines of this header. Each load replaces the whole collection rather than clearing it, so
     * lines of the previous record never carry over.
     */
    private sr_groupcategorydetail1col detail1 = new sr_groupcategorydetail1col();

    /**
     * Table and key names used to build the navigation queries in the move methods.
     */
    String _TABLENAME_ = "sr_groupcategory", _KEY_ = "docentry";
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();

    /**
     * Save mode. After insert() it is 1 and the next update() inserts; otherwise it is 0. It
     * returns to 0 after each save that does not throw.
     */
    private Integer status = 0;
    /**
     * Holds the last SQL text built; the detail helpers overwrite it too.
     */
    private String sQuery = "";

    public sr_groupcategory() {
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public String getGrpCatgryCode() {
        return GrpCatgryCode;
    }

    public void setGrpCatgryCode(String GrpCatgryCode) {
        this.GrpCatgryCode = GrpCatgryCode;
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

    public sr_groupcategorydetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_groupcategorydetail1col detail1) {
        this.detail1 = detail1;
    }

    @Override
    public Boolean fillme(ResultSet rs) {

        Boolean result = false;
        try {
            docEntry = rs.getInt("docEntry");
            GrpCatgryCode = rs.getString("GrpCatgryCode");
            Dscription = rs.getString("Dscription");
            PathNo = rs.getInt("PathNo");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Key2 (group category code) takes priority over Key1 (docentry); with both empty every row is
     * selected and only the first one returned is loaded. A null key is not equal to "" and so
     * counts as non-empty. Returns true only when a row was found and filled.
     */
    public Boolean InitData(String Key1, String Key2) {

        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from `sr_groupcategory`";
                } else {
                    sQuery = "Select * from `sr_groupcategory` where docentry='" + sqlText(Key1) + "'";
                }
            } else {
                sQuery = "Select * from `sr_groupcategory` where GrpCatgryCode='" + sqlText(Key2) + "'";
            }

            rs = db.executeQuery(sQuery);
            // Only the first matching row is used, even when several rows share the code.
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new sr_groupcategorydetail1col());
                    getDetail1().InitData(getDocEntry());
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
        status = 1;
        setDetail1(new sr_groupcategorydetail1col());
        return true;
    }

    @Override
    public Boolean update() {

        Boolean result = false;
        ResultSet rs = null;
        try {

            // Audit values are stamped before either branch because both the header SQL and the
            // detail SQL write them.
            auditDate = m.getAuditDate();
            auditUser = m.getUsrLogOnInfo().getEmplCode();

            if (status.equals(1)) {

                db.BeginTransaction();
                // With MAX(docentry)=7 the new header gets 8; on an empty table MAX is NULL,
                // getInt returns 0 and the first key is 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `sr_groupcategory`");
                if (rs != null) {
                    rs.next();
                    docEntry = rs.getInt("docentry") + 1;

                    // The header insert runs only when this query returns a result set; its value
                    // is not read here.
                    rs = db.executeQuery("SELECT ordrDocnum as Docnum from `preference`");
                    if (rs != null) {
                        rs.next();

                        sQuery = "INSERT INTO `sr_groupcategory` ( `docentry`,`GrpCatgryCode`,`Dscription`,`PathNo`, `auditDate` , `auditUser` )"
                                + "VALUES"
                                + " ('" + docEntry + "','" + sqlText(GrpCatgryCode) + "', '" + sqlText(Dscription) + "', '" + PathNo + "', '" + sqlText(auditDate) + "' , '" + sqlText(auditUser) + "')";

                        db.execute(sQuery);
                        result = true;
                        // Each line goes through insertDetail1, which numbers from the stored
                        // maximum, so a new header's lines get 1, 2, 3 in list order. A failed
                        // line makes the method return false.
                        for (Integer i = 0; i < detail1.size(); i++) {
                            if (!insertDetail1(db, detail1.get(i))) {
                                result = false;
                            }
                        }
                    }

                }
                db.CommitTransaction();
                // Back to 0 so a repeated update() on this object takes the update branch.
                status = 0;

            } else {
                db.BeginTransaction();
                rs = db.executeQuery("SELECT * From `sr_groupcategory` where docentry='" + docEntry + "'");

                if (rs != null) {
                    rs.next();
                    // Only Dscription and PathNo are written here; the header's GrpCatgryCode is
                    // not changed, although the detail helpers copy it onto each line they write.
                    sQuery = "UPDATE `sr_groupcategory` set `Dscription`='" + sqlText(Dscription) + "',`PathNo`='" + PathNo + "' where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    result = true;
                    Integer dtlsts = 0;
                    // The line's docEntry field selects the action: 0 or 2 updates the stored line
                    // by LineNum, 1 inserts it under a new line number, and 3 deletes it; any
                    // other value skips the line.
                    for (Integer i = 0; i <= detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {

                            case 0:
                                if (!updateDetail1(db, detail1.get(i))) {
                                    result = false;
                                }
                                break;
                            case 1: //insert detail1
                                if (!insertDetail1(db, detail1.get(i))) {
                                    result = false;
                                }
                                break;
                            case 2: //Update
                                if (!updateDetail1(db, detail1.get(i))) {
                                    result = false;
                                }
                                break;
                            case 3:
                                if (!deleteDetail1(db, detail1.get(i))) {
                                    result = false;
                                }
                                break;
                        }

                    }
                }

                // Commits only while result is still true; one failed line action sends the
                // transaction to rollback instead.
                if (result) {
                    db.CommitTransaction();
                } else {
                    db.RollBackTransaction();
                }
                status = 0;
            }

        } catch (SQLException ex) {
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
            sQuery = "select * from `sr_groupcategory` where docentry=" + docEntry;
            ResultSet rs2 = db.executeQuery(sQuery);
            while (rs2.next()) {
                sQuery = "Select * from `sr_groupcategorydetail` where docentry=" + docEntry;
                rsl = db.executeQuery(sQuery);
                db.BeginTransaction();
                // Each line is re-read by linenum before its delete, so a line already gone is
                // skipped.
                while (rsl.next()) {
                    sQuery = "Select * from `sr_groupcategorydetail` where docentry=" + docEntry
                            + " and linenum=" + rsl.getInt("linenum");
                    rs = db.executeQuery(sQuery);
                    if (rs.next()) {
                        sQuery = "Delete from sr_groupcategorydetail WHERE DocEntry=+" + docEntry + " and LineNum=" + rsl.getInt("linenum");
                        db.execute(sQuery);
                    }
                }
                sQuery = "Delete from sr_groupcategory WHERE DocEntry=" + docEntry;
                db.execute(sQuery);
                db.CommitTransaction();
                status = true;
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return (status);
    }

    /**
     * Appends one line under the current docEntry with the next line number: if the highest stored
     * LineNum is 4 the new line gets 5, and with no lines getInt returns 0 so numbering starts at
     * 1. The line's own LineNum is ignored, and the header's group code and audit values are
     * written with it. On SQLException it rolls back the caller's transaction and returns false.
     */
    private Boolean insertDetail1(DbBean db, sr_groupcategorydetail1 od) {

        Boolean status = false;

        ResultSet rs = null;

        try {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_groupcategorydetail` where docentry=" + docEntry + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;
                sQuery = "INSERT INTO `sr_groupcategorydetail` (`docEntry`,`lineNum`,`GrpCatgryCode`,`CatgryCode`,`AuditDate`,`AuditUser`)"
                        + "VALUES"
                        + " ('" + docEntry + "','" + iLinenum + "','" + sqlText(GrpCatgryCode) + "','" + sqlText(od.getCatgryCode()) + "','" + sqlText(auditDate) + "','" + sqlText(auditUser) + "')";
                db.execute(sQuery);
            }

        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;

        return status;
    }

    /**
     * Rewrites the stored line that matches docEntry and the line's LineNum, using the line's
     * category code plus the header's group code and audit values. On SQLException it rolls back
     * and returns false.
     */
    private Boolean updateDetail1(DbBean db, sr_groupcategorydetail1 od) {
        Boolean status = false;

        ResultSet rs = null;

        sQuery = "Select * from `sr_groupcategorydetail` where docentry=" + docEntry
                + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();
                sQuery = "UPDATE `sr_groupcategorydetail` set`GrpCatgryCode`='" + sqlText(GrpCatgryCode) + "',`CatgryCode`='" + sqlText(od.getCatgryCode()) + "',"
                        + "`AuditDate`='" + sqlText(auditDate) + "',`AuditUser`='" + sqlText(auditUser) + "' Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
        }
        status = true;
        return status;
    }

    /**
     * Prepares a value for use between single quotes: backslashes are doubled and each quote
     * becomes two, so a'b becomes a''b. Through String.valueOf, a null value becomes the text
     * null.
     */
    private static String sqlText(String value) {
        String text = String.valueOf((Object) value);
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Deletes the stored line with docEntry and the line's LineNum. The preceding select only has
     * to return a result set, whether or not a row matches.
     */
    private Boolean deleteDetail1(DbBean db, sr_groupcategorydetail1 od) {
        Boolean status = false;

        ResultSet rs = null;
        sQuery = "Select * from `sr_groupcategorydetail` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                sQuery = "DELETE FROM `sr_groupcategorydetail`  Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
            return false;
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
            sQuery = "Select * from " + _TABLENAME_ + " order by " + _KEY_ + " limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new sr_groupcategorydetail1col());
                    getDetail1().InitData(getDocEntry());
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
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + "<'" + docEntry + "' order by " + _KEY_ + " desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new sr_groupcategorydetail1col());
                    getDetail1().InitData(getDocEntry());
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
            sQuery = "Select * from " + _TABLENAME_ + " where " + _KEY_ + ">'" + docEntry + "' order by " + _KEY_ + " asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new sr_groupcategorydetail1col());
                    getDetail1().InitData(getDocEntry());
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
            sQuery = "Select * from " + _TABLENAME_ + " order by " + _KEY_ + " desc limit 0,1";

            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new sr_groupcategorydetail1col());
                    getDetail1().InitData(getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

}
