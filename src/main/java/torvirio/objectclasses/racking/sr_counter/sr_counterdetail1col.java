/*
 * Keeps the detail lines of one counter header as a list in line-number order. InitData runs a
 * query that joins each line to custoptsett and custoptinfo for its descriptions, fills the
 * scratch element ca through FillMe and appends it to the list. sr_counter builds a fresh
 * collection before every load, then reads and writes these elements in update(). Find maps a line
 * number back to a list position.
 */
package torvirio.objectclasses.racking.sr_counter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_counterdetail1col extends ArrayList<sr_counterdetail1> {

    /**
     * The element FillMe writes into. InitData replaces it before each row; without that, every
     * add would append the same object again.
     */
    private sr_counterdetail1 ca = new sr_counterdetail1();
    DbBean db = appsettinghandler.getDb();

    /**
     * Reads the description of the detail code from the alias OptDelDesc produced by the query in
     * InitData, so that alias and this name must stay in step.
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

    /**
     * Rows are appended without clearing the list, so a second call on the same collection
     * duplicates every line. Left joins keep lines whose codes match no option record, and their
     * descriptions stay null. True is returned for an empty result.
     */
    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "select  DocEntry, LineNum, CatgryCode, scd.OptionalCode, scd.OptDtlCode, AuditDate, AuditUser , "
                    + " ios.dscription as OptionalDesc,ioi.dscription as OptDelDesc,allowgroup  from sr_counterdetail scd "
                    + " left outer join custoptsett ios on scd.OptionalCode=ios.optionalCode "
                    + " left outer join custoptinfo ioi on ioi.optionalCode=scd.OptionalCode "
                    + " and ioi.optDtlCode=scd.OptDtlCode "
                    + " where docentry=" + Key1 + " order by linenum";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new sr_counterdetail1());
                        FillMe(rs);
                        this.add(getCa());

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
        Integer i = 0;
        Integer ipos = -1;

        {
            for (i = 0; i <= this.size() - 1; i++) {

                if (this.get(i).getLineNum().equals(Linenum)) {
                    ipos = i;
                    break;
                }

            }
        }

        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public sr_counterdetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_counterdetail1 ca) {
        this.ca = ca;
    }

    /**
     * Gives ca a fresh blank line without adding it to the list.
     */
    public void Insert() {
        ca = new sr_counterdetail1();
    }

}
