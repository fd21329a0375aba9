/*
 * A list of category lines for one group category, filled from the detail table joined to the
 * category table so each line also carries that category's path number, priority and description.
 * ca is a working element: InitData replaces it with a new object per row, fills it and appends
 * it, so after loading it refers to the last line. Find locates a line by its line number.
 * InitData appends without clearing, which is why the header always builds a new list before
 * loading.
 */
package torvirio.objectclasses.racking.sr_groupcategory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_groupcategorydetail1col extends ArrayList<sr_groupcategorydetail1> {

    private sr_groupcategorydetail1 ca = new sr_groupcategorydetail1();
    DbBean db = appsettinghandler.getDb();

    /**
     * Writes the current row into ca only. The caller must create a new ca for each row, or every
     * list entry would be the same object.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {
            ca.setDocEntry(rs.getInt("docEntry"));
            ca.setLineNum(rs.getInt("lineNum"));
            ca.setCatgryCode(rs.getString("CatgryCode"));
            ca.setPathNo(rs.getInt("PathNo"));
            ca.setPriority(rs.getInt("Priority"));
            ca.setCategoryDesc(rs.getString("CategoryDesc"));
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
            // The left join keeps lines whose code has no match in sr_category; their path,
            // priority and description come back NULL and load as 0, 0 and null. Ordering by
            // linenum makes list order follow line numbers.
            sQuery = "select  "
                    + " scd.DocEntry, LineNum, GrpCatgryCode, scd.CatgryCode, ios.pathno, ios.priority,"
                    + "scd.AuditDate, scd.AuditUser "
                    + ",   ios.dscription as CategoryDesc   "
                    + "from sr_groupcategorydetail scd   "
                    + "left outer join sr_category ios on scd.CatgryCode=ios.CatgryCode   "
                    + "where scd.docentry=" + Key1 + " order by linenum";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;

                    while (rs.next()) {
                        ca = new sr_groupcategorydetail1();
                        FillMe(rs);
                        add(ca);
                    }
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Integer Find(Integer Linenum) {
        Integer ipos = -1;
        for (Integer i = 0; i <= (this.size() - 1); i++) {
            if (this.get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public sr_groupcategorydetail1 getCa() {
        return ca;
    }

    public void setCa(sr_groupcategorydetail1 ca) {
        this.ca = ca;
    }

    /**
     * Only replaces ca with a blank line; it does not add it to the list.
     */
    public void Insert() {

        ca = new sr_groupcategorydetail1();
    }
}
