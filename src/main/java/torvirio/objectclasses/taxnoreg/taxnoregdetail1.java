package torvirio.objectclasses.taxnoreg;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

/**
 * One taxnoregdetail1 row held in fields; InitData loads it from the table keyed by docentry.
 */
public class taxnoregdetail1 {

    private Integer docEntry = new Integer(0);
    private Integer lineNum = new Integer(0);
    private String noseri = "";
    private Integer docNum = new Integer(0);
    private Integer objType = new Integer(0);
    private String NPWPNumber = "";
    private String taxDate = "";
    private String kodeSeri = "";
    private Integer kodeSts = new Integer(0);

    private String backupSts = "";
    DbBean db = new DbBean();
    Integer status = 0;

    /**
     * @return the backupSts
     */
    public String getBackupSts() {
        return backupSts;
    }

    /**
     * @param backupSts the backupSts to set
     */
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * Column names must match the result set labels; on SQLException fields set before the failing
     * column keep their new values and false is returned.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {

            // getInt returns 0 for SQL NULL, so a missing number reads as 0 rather than null.
            docEntry = rs.getInt("docEntry");
            lineNum = rs.getInt("lineNum");
            noseri = rs.getString("noseri");
            docNum = rs.getInt("docNum");
            objType = rs.getInt("objType");
            NPWPNumber = rs.getString("NPWPNumber");
            taxDate = rs.getString("taxDate");
            kodeSeri = rs.getString("kodeSeri");
            kodeSts = rs.getInt("kodeSts");

            backupSts = rs.getString("backupSts");
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * When several rows share the docentry, each overwrites the fields, so the object ends up
     * holding the last row. Zero rows leaves the defaults and still returns true.
     */
    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            // Key1 is concatenated directly; a null Key1 produces "docentry=null".
            sQuery = "Select * from taxnoregdetail1 where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {

                        FillMe(rs);
                    }
                    status = true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Only sets the status marker to 1; nothing is written to the database.
     */
    public Boolean Insert() {
        status = 1;
        return true;
    }

    /**
     * @return the docEntry
     */
    public Integer getDocEntry() {
        return docEntry;
    }

    /**
     * @param docEntry the docEntry to set
     */
    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    /**
     * @return the lineNum
     */
    public Integer getLineNum() {
        return lineNum;
    }

    /**
     * @param lineNum the lineNum to set
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * @return the noseri
     */
    public String getNoseri() {
        return noseri;
    }

    /**
     * @param noseri the noseri to set
     */
    public void setNoseri(String noseri) {
        this.noseri = noseri;
    }

    /**
     * @return the docNum
     */
    public Integer getDocNum() {
        return docNum;
    }

    /**
     * @param docNum the docNum to set
     */
    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return the NPWPNumber
     */
    public String getNPWPNumber() {
        return NPWPNumber;
    }

    /**
     * @param NPWPNumber the NPWPNumber to set
     */
    public void setNPWPNumber(String NPWPNumber) {
        this.NPWPNumber = NPWPNumber;
    }

    /**
     * @return the taxDate
     */
    public String getTaxDate() {
        return taxDate;
    }

    /**
     * @param taxDate the taxDate to set
     */
    public void setTaxDate(String taxDate) {
        this.taxDate = taxDate;
    }

    /**
     * @return the kodeSeri
     */
    public String getKodeSeri() {
        return kodeSeri;
    }

    /**
     * @param kodeSeri the kodeSeri to set
     */
    public void setKodeSeri(String kodeSeri) {
        this.kodeSeri = kodeSeri;
    }

    /**
     * @return the kodeSts
     */
    public Integer getKodeSts() {
        return kodeSts;
    }

    /**
     * @param kodeSts the kodeSts to set
     */
    public void setKodeSts(Integer kodeSts) {
        this.kodeSts = kodeSts;
    }

}
