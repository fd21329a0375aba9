/*
 * Holds one ar_paymententrydetail3 row and reads and writes it directly. InitData, fillme and the
 * Move methods load a row into the fields. InitData needs docEntry and baseLine set first, since
 * they form its filter. Insert only raises insertSts, so the next Update sends an INSERT and
 * clears the flag, and later Update calls send an UPDATE matched on docEntry and lineNum. Each
 * database method connects through db at the start and closes it at the end of its try block.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ar_paymententrydetail3 {

    private Integer docEntry;
    private Integer baseLine;
    private Integer lineNum;
    private Integer docNum;
    /**
     * docTotal, baseType, baseEntry and baseDocnum start at 0 or empty text, while the other
     * fields stay null until set or loaded. A null Integer is concatenated into SQL as the text
     * null.
     */
    private Integer docTotal = new Integer(0);
    private String entryTypeCode;
    private Integer payTotal;
    private Integer baseType = new Integer(0);
    private Integer baseEntry = new Integer(0);
    private String baseDocnum = "";
    private String auditDate;
    private String auditUser;
    private String backupSts;
    private Integer pickAmount;
    /**
     * Chooses between INSERT and UPDATE in Update. Insert sets it, and it is cleared only after
     * the INSERT statement executes.
     */
    private Boolean insertSts = false;
    torvirio.jdbc.DbBean db = new torvirio.jdbc.DbBean();

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public Integer getDocTotal() {
        return docTotal;
    }

    public void setDocTotal(Integer docTotal) {
        this.docTotal = docTotal;
    }

    public String getEntryTypeCode() {
        return entryTypeCode;
    }

    public void setEntryTypeCode(String entryTypeCode) {
        this.entryTypeCode = entryTypeCode;
    }

    public Integer getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(Integer payTotal) {
        this.payTotal = payTotal;
    }

    public Integer getBaseType() {
        return baseType;
    }

    public void setBaseType(Integer baseType) {
        this.baseType = baseType;
    }

    public Integer getBaseEntry() {
        return baseEntry;
    }

    public void setBaseEntry(Integer baseEntry) {
        this.baseEntry = baseEntry;
    }

    public String getBaseDocnum() {
        return baseDocnum;
    }

    public void setBaseDocnum(String baseDocnum) {
        this.baseDocnum = baseDocnum;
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

    public Integer getPickAmount() {
        return pickAmount;
    }

    public void setPickAmount(Integer pickAmount) {
        this.pickAmount = pickAmount;
    }

    /**
     * Copies the row the result set is positioned on, so the caller must call rs.next() first.
     * Returns true, or false if a column read throws. getInt gives 0 for a SQL NULL and getString
     * gives null.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            docEntry = rs.getInt("docEntry");
            lineNum = rs.getInt("lineNum");
            docNum = rs.getInt("docNum");
            docTotal = rs.getInt("docTotal");
            entryTypeCode = rs.getString("entryTypeCode");
            payTotal = rs.getInt("payTotal");
            baseType = rs.getInt("baseType");
            baseEntry = rs.getInt("baseEntry");
            baseDocnum = rs.getString("baseDocnum");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");
            pickAmount = rs.getInt("pickAmount");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean InitData(String Key1) {
        Boolean status = false;
        java.sql.ResultSet rs = null;
        String sQuery = "";
        try {
            db.connect();
            try {
                // With no Key1, every line under docEntry and baseLine matches and only the first
                // row returned is loaded. With Key1 the match is narrowed to that line. Example:
                // docEntry 5, baseLine 2 and Key1 "3" give where docentry=5 and baseline=2 and
                // linenum=3.
                if (Key1 == null) {
                    sQuery = "Select * from ar_paymententrydetail3 where docentry=" + docEntry + " and baseline=" + baseLine;
                } else {
                    sQuery = "Select * from ar_paymententrydetail3 where docentry=" + docEntry + " and baseline=" + baseLine + " and linenum=" + Key1;
                }
                rs = db.executeQuery(sQuery);
                // Short-circuits, so fillme runs only when a row exists. With no row, status stays
                // false and the fields keep their earlier values.
                if ((rs.next()) && (fillme(rs))) {
                    status = true;
                }
            } catch (SQLException ex) {
                // This inner catch lets db.close still run when the query or the row read throws.
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Only marks the object for insertion. Nothing is written until Update is called.
     */
    public void Insert() {
        insertSts = true;
    }

    /**
     * Doubles backslashes and single quotes so the text fits inside a quoted MySQL literal. For
     * example it's becomes it''s and a\b becomes a\\b. null passes through and ends up in the
     * statement as the word null.
     */
    private String sqlText(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public void Delete() {
        String sQuery = "";
        try {
            db.connect();
            // Removes every row carrying this docEntry, whatever its baseLine or lineNum.
            sQuery = "Delete from ar_paymententrydetail3 where docEntry='" + docEntry + "'";
            db.execute(sQuery);
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        try {
            db.connect();
            // The flag is cleared after execute, so if the INSERT throws, the flag stays set and
            // the next Update tries the INSERT again.
            if (insertSts) {
                sQuery = "Insert into ar_paymententrydetail3 (docEntry,lineNum,docNum,docTotal,entryTypeCode,payTotal,"
                        + "baseType,baseEntry,baseDocnum,auditDate,auditUser,backupSts,pickAmount) values ('" + docEntry + "','" + lineNum + "','" + docNum + "','" + docTotal + "','" + sqlText(entryTypeCode) + "','"
                        + payTotal + "','" + baseType + "','" + baseEntry + "','" + sqlText(baseDocnum) + "','" + sqlText(auditDate) + "','" + sqlText(auditUser) + "','" + sqlText(backupSts) + "','" + pickAmount + "')";
                db.execute(sQuery);
                insertSts = false;
            } else {
                // The SET list leaves docEntry and lineNum untouched, since the WHERE clause uses
                // them to pick the row.
                sQuery = "update ar_paymententrydetail3 set docNum='" + docNum + "',docTotal='" + docTotal + "',entryTypeCode='" + sqlText(entryTypeCode) + "',payTotal='" + payTotal + "',"
                        + "baseType='" + baseType + "',baseEntry='" + baseEntry + "',baseDocnum='" + sqlText(baseDocnum) + "',auditDate='" + sqlText(auditDate) + "',auditUser='" + sqlText(auditUser) + "',"
                        + "backupSts='" + sqlText(backupSts) + "',pickAmount='" + pickAmount + "' where docEntry=" + docEntry + " and docEntry=" + docEntry + " and linenum=" + lineNum;
                db.execute(sQuery);
            }
            db.close();
            // Set only when connect, execute and close all finish without an exception.
            status = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        try {
            db.connect();
            try {
                // Loads the row with the lowest docEntry. limit 0,1 takes one row starting at
                // offset 0.
                sQuery = "Select * from ar_paymententrydetail3 order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if ((rs.next()) && (fillme(rs))) {
                    status = true;
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        try {
            db.connect();
            try {
                // Loads a row with the largest docEntry below the one held. Rows sharing a
                // docEntry are passed as a group, and which of them is loaded is not fixed by the
                // ordering. At the start, status is false and the fields stay as they were.
                sQuery = "Select * from ar_paymententrydetail3 where docEntry <'" + docEntry + "' order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if ((rs.next()) && (fillme(rs))) {
                    status = true;
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        try {
            db.connect();
            try {
                // The mirror of MovePrevious: it takes the smallest docEntry above the current one
                // and returns false past the end.
                sQuery = "Select * from ar_paymententrydetail3 where docEntry>'" + docEntry + "' order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if ((rs.next()) && (fillme(rs))) {
                    status = true;
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        try {
            db.connect();
            try {
                // Loads a row with the highest docEntry. Among several lines sharing it, the one
                // returned is not fixed by the ordering.
                sQuery = "Select * from ar_paymententrydetail3 order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if ((rs.next()) && (fillme(rs))) {
                    status = true;
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * fillme does not read baseLine, so its value comes from this setter or the collection loader.
     * InitData filters on it.
     */
    public Integer getBaseLine() {
        return baseLine;
    }

    public void setBaseLine(Integer baseLine) {
        this.baseLine = baseLine;
    }

}
