/*
 * Loads the detail lines of one document from sr_transindetail1, in line number order, as a list
 * of sr_replanishmentdetail1. InitData runs the query on the shared DbBean and, per row, creates a
 * fresh working object ca, fills it with FillMe and appends it. Find locates a line by number.
 * FillMe sets only the fields up to BaseTtlPcsQty, so objType, pickQty, backupSts and the estimate
 * fields keep their constructor defaults.
 */
package torvirio.objectclasses.racking.sr_replanishment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_replanishmentdetail1col  extends ArrayList<sr_replanishmentdetail1> {
    /**
     * Working object that FillMe writes into; after loading it is the same object as the last list
     * entry.
     */
    private sr_replanishmentdetail1 ca = new sr_replanishmentdetail1();
    DbBean db = appsettinghandler.getDb();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
           getCa().setDocEntry(rs.getInt("docEntry"));
    	   getCa().setLineNum(rs.getInt("lineNum"));
    	   getCa().setRackNo(rs.getString("RackNo"));
    	   getCa().setBaseType(rs.getInt("baseType"));
    	   getCa().setBaseEntry(rs.getInt("baseEntry"));
    	   getCa().setBaseLine(rs.getInt("baseLine"));
    	   getCa().setLineStatus(rs.getString("lineStatus"));
    	   getCa().setItemCode(rs.getString("itemCode"));
    	   getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty"));
    	   getCa().setInrQty(rs.getDouble("InrQty"));
    	   getCa().setPcsQty(rs.getDouble("PcsQty"));
    	   getCa().setWhsCode(rs.getString("whsCode"));
    	   getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
    	   getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
    	   getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
           status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();

        }
        return status;
    }


    /**
     * Appends without clearing, returns true for any non-null result set, even an empty one, and
     * ignores FillMe's outcome.
     */
    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from `sr_transindetail1` where docentry=" + Key1 + " order by linenum";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A new object per row keeps elements distinct; reusing ca would add the
                        // last row several times.
                        this.setCa(new sr_replanishmentdetail1());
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

    /**
     * Integer.equals compares values, so line numbers above 127 still match, which == on boxed
     * Integers need not do; returns -1 when absent, and an element with a null lineNum throws.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; ++i) {
            if (this.get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }


   
    public sr_replanishmentdetail1 getCa() {
        return ca;
    }
    public void setCa(sr_replanishmentdetail1 ca) {
        this.ca = ca;
    }

    /**
     * Only resets ca; the list and the database are unchanged.
     */
    public void Insert() {
    	   ca = new sr_replanishmentdetail1();
    }
   
}
