/*
 * Holds the detail lines of one category header in lineNum order, loaded by InitData with option
 * descriptions joined in from itemoptsett and itemoptionalinfo. The ca field is a working line:
 * for each row InitData points it at a new object, FillMe fills that object from the current row,
 * and the same object is appended. After loading, ca is therefore the last line in the list. Find
 * returns a line's position by its lineNum.
 */
package torvirio.objectclasses.racking.sr_category;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_categorydetail1col extends ArrayList<sr_categorydetail1> {

    private sr_categorydetail1 ca = new sr_categorydetail1();
    DbBean db = appsettinghandler.getDb();

    /**
     * OptDtlDesc is read from the alias OptDelDesc that InitData's query gives to
     * itemoptionalinfo's dscription, so the alias and this column name must change together.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setCatgryCode(rs.getString("CatgryCode"));
            getCa().setOptionalCode(rs.getString("OptionalCode"));
            getCa().setOptionalDesc(rs.getString("OptionalDesc"));
            getCa().setOptDtlCode(rs.getString("OptDtlCode"));
            getCa().setOptDtlDesc(rs.getString("OptDelDesc"));
            getCa().setAllowgroup(rs.getString("allowgroup"));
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
            // The left outer joins keep a line even when its codes have no description row, in
            // which case the descriptions come back null. Rows are ordered by linenum, so list
            // order follows line numbers. Existing entries are not cleared, so a second call on
            // the same list appends every line again.
            sQuery = "select  DocEntry, LineNum, CatgryCode, scd.OptionalCode, scd.OptDtlCode, AuditDate, AuditUser ,  ios.dscription as OptionalDesc,ioi.dscription as OptDelDesc,allowgroup  from sr_categorydetail scd  left outer join itemoptsett ios on scd.OptionalCode=ios.optionalCode  left outer join itemoptionalinfo ioi on ioi.optionalCode=scd.OptionalCode  and ioi.optDtlCode=scd.OptDtlCode  where docentry=" + Key1 + " order by linenum";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    for (int i = 0; rs.next(); i++) {
                        this.setCa(new sr_categorydetail1());
                        this.FillMe(rs);
                        this.add(this.getCa());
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
     * Returns the index of the first line whose lineNum equals Linenum, or -1 when there is none;
     * a line with a null lineNum throws NullPointerException.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public sr_categorydetail1 getCa() {
        return ca;
    }

    public void setCa(sr_categorydetail1 ca) {
        this.ca = ca;
    }

    /**
     * Replaces the working line with a new one carrying the default codes; the new line is not
     * added to the list.
     */
    public void Insert() {
        this.ca = new sr_categorydetail1();
    }
}
