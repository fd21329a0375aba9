/*
 * Holds one taxnoregdetail2 row: docEntry, lineNum, docNum, and the row's "status" column in sts.
 * InitData selects by docentry and passes each row to FillMe, which overwrites the same fields.
 * With several rows the last row's values remain; with none, the fields keep their previous
 * values. Insert only sets the status counter to 1 and returns true, without touching the
 * database.
 */
package torvirio.objectclasses.taxnoreg;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class taxnoregdetail2 {

    private Integer docEntry = new Integer(0);
    private Integer lineNum = new Integer(0);
    private Integer docNum = new Integer(0);
    /**
     * Holds the string from the "status" column, kept apart from the Integer status field below.
     */
    private String sts = "";
    DbBean db = new DbBean();
    /**
     * Set to 1 by Insert. The local Boolean status in FillMe and InitData shadows it, so they
     * never change it.
     */
    Integer status = 0;

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            setDocEntry(rs.getInt("docEntry"));
            setLineNum(rs.getInt("lineNum"));
            setDocNum(rs.getInt("docNum"));
            // The database column is named status, but its value goes into sts.
            setSts(rs.getString("status"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            // Key1 is concatenated unquoted; null gives "docentry=null".
            sQuery = "Select * from taxnoregdetail2 where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {

                        FillMe(rs);
                    }
                    // True whenever a result set came back, even with zero rows.
                    status = true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Runs on every path, including after a caught exception.
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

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
     * @return the sts
     */
    public String getSts() {
        return sts;
    }

    /**
     * @param sts the sts to set
     */
    public void setSts(String sts) {
        this.sts = sts;
    }

}
