/*
 * Loads the line rows of one consignment from consignmentdetail1 into this list, copying each
 * column into a consignmentdetail1 through the working element ca. A second loader also attaches a
 * realised quantity, summed from the sr_transoutdetail1 rows that reference each line. It uses the
 * DbBean shared through appsettinghandler and neither connects nor closes it.
 */
package torvirio.objectclasses.Consignment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class consignmentdetail1col extends ArrayList<consignmentdetail1> {

    private consignmentdetail1 ca = new consignmentdetail1();
    DbBean db = appsettinghandler.getDb();

    /**
     * Copies every column into ca, so the caller must set a fresh ca first. If a column read
     * throws, it returns false with ca partly filled; both loaders ignore the result and still add
     * ca.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setBaseRef(rs.getString("baseRef"));
            getCa().setBaseType(rs.getInt("baseType"));
            getCa().setBaseEntry(rs.getInt("baseEntry"));
            getCa().setBaseLine(rs.getInt("baseLine"));
            getCa().setLineStatus(rs.getString("lineStatus"));
            getCa().setItemCode(rs.getString("itemCode"));
            getCa().setQuantity(rs.getDouble("quantity"));
            getCa().setOpenQty(rs.getDouble("openQty"));
            getCa().setCost(rs.getDouble("cost"));
            System.out.println("pricecode:" + rs.getString("priceCode"));
            getCa().setPriceCode(rs.getString("priceCode"));
            getCa().setPrice(rs.getDouble("price"));
            getCa().setDiscPrcnt1(rs.getDouble("discPrcnt1"));
            getCa().setDiscPrcnt2(rs.getDouble("discPrcnt2"));
            getCa().setDiscPrcnt3(rs.getDouble("discPrcnt3"));
            getCa().setIsItemBns(rs.getString("isItemBns"));
            getCa().setLineTotal(rs.getDouble("lineTotal"));
            getCa().setWhsCode(rs.getString("whsCode"));
            getCa().setBaseDocNum(rs.getInt("baseDocNum"));
            getCa().setVisOrder(rs.getInt("visOrder"));
            getCa().setBaseQty(rs.getDouble("baseQty"));
            getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
            getCa().setObjType(rs.getInt("objType"));
            getCa().setPickQty(rs.getDouble("pickQty"));
            getCa().setBackupSts(rs.getString("backupSts"));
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
            // The key is concatenated into the SQL, so a null Key1 produces "docentry=null".
            sQuery = "Select * from `consignmentdetail1` where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                // Status is true for any non-null ResultSet, even with zero rows, and rows are
                // appended without clearing the list.
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new consignmentdetail1());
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

    public Boolean InitDataRealisasi(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // realqty sums ttlpcsqty over trans-out rows with basetype 35 whose baseentry and
            // baseline equal this line's docentry and linenum, and ifnull gives 0 when there are
            // none. For example, rows of 4 and 6 for a line give 10.
            sQuery = "Select ifnull((select sum(ttlpcsqty) from sr_transoutdetail1 where "
                    + "basetype=35 and baseentry=dd.docentry and baseline=dd.linenum),0) as realqty,dd.* from `consignmentdetail1` dd where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new consignmentdetail1());
                        FillMe(rs);
                        // ca is the same object getCa returns, filled just before by FillMe.
                        ca.setRealqty(rs.getDouble("realqty"));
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
     * Matches on LineNum and returns the first matching index or -1, printing the position.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos.toString());
        return ipos;
    }

    public consignmentdetail1 getCa() {
        return ca;
    }

    public void setCa(consignmentdetail1 ca) {
        this.ca = ca;
    }

    /**
     * Only replaces the working element; the caller adds it to the list.
     */
    public void Insert() {
        ca = new consignmentdetail1();
    }
}
