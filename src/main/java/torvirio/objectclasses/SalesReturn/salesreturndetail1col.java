/*
 * Loads the sales-return detail rows of one document from the returndetail1 table into this list,
 * one salesreturndetail1 per row. Both loaders replace the shared ca field with a new object for
 * each row, fill it through FillMe and then append it. The realisation loader also sets a realised
 * quantity that the query adds up per line. Rows are appended, so running a loader twice without
 * clearing the list leaves each row in it twice.
 */
package torvirio.objectclasses.SalesReturn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class salesreturndetail1col extends ArrayList<salesreturndetail1> {

    /**
     * The working row that FillMe writes into. The loaders replace it before each row, so each
     * list element is a separate object.
     */
    private salesreturndetail1 ca = new salesreturndetail1();
    DbBean db = appsettinghandler.getDb();

    /**
     * Copies each column by name into ca. It returns true only when every read succeeds. On an
     * SQLException it prints the trace and returns false, leaving ca partly filled. The loaders
     * add the row whatever this returns.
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
            sQuery = "Select * from `returndetail1` where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new salesreturndetail1());
                        FillMe(rs);
                        add(getCa());

                    }
                    // Set as soon as a result set came back, so a document with zero detail rows
                    // still yields true with nothing added.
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
            // For each detail row, realqty sums ttlpcsqty over sr_transindetail1 rows with
            // basetype 29 whose baseentry and baseline point back to that row. If no rows match,
            // ifnull turns the missing sum into 0. For example, two matches with 4 and 6 give 10.
            sQuery = "Select ifnull((select sum(ttlpcsqty) from sr_transindetail1 where basetype=29 and baseentry=dd.docentry and baseline=dd.linenum),0) as realqty,dd.* from `returndetail1` dd where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new salesreturndetail1());
                        FillMe(rs);
                        // Set after FillMe, because FillMe does not read the realqty column.
                        ca.setRealqty(rs.getDouble("realqty"));
                        add(getCa());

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
     * A linear scan that returns the index of the first element whose line number equals Linenum,
     * or -1 if none matches. For line numbers [0, 2, 5], Find(5) returns 2.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size() - 1; i++) {

            if (get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos.toString());
        return ipos;
    }

    public salesreturndetail1 getCa() {
        return ca;
    }

    public void setCa(salesreturndetail1 ca) {
        this.ca = ca;
    }

    /**
     * Gives ca a fresh empty row without adding it to the list.
     */
    public void Insert() {

        ca = new salesreturndetail1();

    }
}
