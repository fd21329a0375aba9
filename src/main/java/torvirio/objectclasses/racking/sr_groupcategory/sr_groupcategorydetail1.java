/*
 * Holds one category line of a group category: its key pair, category code, path number, priority
 * and description. When the owning header saves, it reads each line's docEntry as an action code
 * (1 insert, 3 delete, 0 or 2 update), while lineNum picks the stored row. InitData reloads this
 * single object from a table by docentry.
 */
package torvirio.objectclasses.racking.sr_groupcategory;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_groupcategorydetail1 {

    private Integer docEntry;

    private Integer lineNum;

    /**
     * Starts as empty text, so a line whose code was never set writes an empty code rather than
     * null.
     */
    private String CatgryCode = "";

    private Integer PathNo;

    private Integer Priority;

    private String CategoryDesc;

    DbBean db = appsettinghandler.getDb();
    /**
     * Set to 1 by Insert(); no method of this class reads it.
     */
    Integer status = 0;

    public Integer getDocEntry() {

        return docEntry;
    }

    public void setDocEntry(Integer docEntry
    ) {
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

    public Integer getPathNo() {
        return PathNo;
    }

    public void setPathNo(Integer PathNo) {
        this.PathNo = PathNo;
    }

    public Integer getPriority() {
        return Priority;
    }

    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

    /**
     * Copies one row into this object without reading CategoryDesc; getInt gives 0 for SQL NULL
     * columns.
     */
    private Boolean FillMe(ResultSet rs) {

        Boolean status = false;

        try {

            this.docEntry = rs.getInt("docEntry");
            this.lineNum = rs.getInt("lineNum");
            this.CatgryCode = rs.getString("CatgryCode");
            this.PathNo = rs.getInt("PathNo");
            this.Priority = rs.getInt("Priority");

            status = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Each matching row is copied over the same fields, so only the last row remains. Returns true
     * whenever a result set comes back, even one with no rows, and false on SQLException.
     */
    public Boolean InitData(Integer Key1) {

        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            sQuery = "Select * from sr_groupcategorydetail1 where docentry=" + Key1;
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

    public Boolean Insert() {

        status = 1;
        return true;
    }

    public String getCategoryDesc() {
        return CategoryDesc;
    }

    public void setCategoryDesc(String CategoryDesc) {
        this.CategoryDesc = CategoryDesc;
    }
}
