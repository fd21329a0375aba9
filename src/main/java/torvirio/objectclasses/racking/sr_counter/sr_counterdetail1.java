/*
 * Holds one counter detail line: its header docEntry and lineNum, category, option codes, the
 * allowgroup flag, and two descriptions that only the collection's join fills in. Inside
 * sr_counter.update the docEntry field is read as an action code rather than a key.
 */
package torvirio.objectclasses.racking.sr_counter;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_counterdetail1 {

    private Integer docEntry;
    private Integer lineNum;
    /**
     * New lines start with an empty category, OptionalCode "O" and allowgroup "N" until a loader
     * or setter replaces them.
     */
    private String CatgryCode="";
    private String OptionalCode="O";
    private String OptDtlCode;
	private String allowgroup="N";
    private String OptionalDesc;
    private String OptDtlDesc;
    
    
    DbBean db = appsettinghandler.getDb();
    Integer status = 0;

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

    public String getCatgryCode() {
        return CatgryCode;
    }

    public void setCatgryCode(String CatgryCode) {
        this.CatgryCode = CatgryCode;
    }

    public String getOptionalCode() {
        return OptionalCode;
    }

    public void setOptionalCode(String OptionalCode) {
        this.OptionalCode = OptionalCode;
    }

    public String getOptDtlCode() {
        return OptDtlCode;
    }

    public void setOptDtlCode(String OptDtlCode) {
        this.OptDtlCode = OptDtlCode;
    }

    /**
     * Reads only the key, category and code columns; allowgroup and the descriptions keep their
     * previous values.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            docEntry = rs.getInt("docEntry");
            lineNum = rs.getInt("lineNum");
            CatgryCode = rs.getString("CatgryCode");
            OptionalCode = rs.getString("OptionalCode");
            OptDtlCode = rs.getString("OptDtlCode");

            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Reads the table sr_counterdetail1 rather than sr_counterdetail, which the collection uses.
     * Each row overwrites the same fields, so the object ends holding the last row, and true is
     * returned even when there are no rows.
     */
    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from sr_counterdetail1 where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {
                        FillMe(rs);
                    }
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Only sets status to 1; nothing is written to the database.
     */
    public Boolean Insert() {

        status = 1;

        return true;
    }

    public String getOptionalDesc() {
        return OptionalDesc;
    }

    public void setOptionalDesc(String OptionalDesc) {
        this.OptionalDesc = OptionalDesc;
    }

    public String getOptDtlDesc() {
        return OptDtlDesc;
    }

    public void setOptDtlDesc(String OptDtlDesc) {
        this.OptDtlDesc = OptDtlDesc;
    }

    public String getAllowgroup() {
        return allowgroup;
    }

    public void setAllowgroup(String allowgroup) {
        this.allowgroup = allowgroup;
    }



}
