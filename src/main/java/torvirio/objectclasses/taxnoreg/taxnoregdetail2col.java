/*
 * Loads every taxnoregdetail2 row with a given docentry into this list, one new record per row,
 * and finds elements by line number. InitData puts each row into current, fills it via FillMe and
 * appends it. Find scans what was loaded. The list is never cleared, so repeated loads accumulate.
 */
package torvirio.objectclasses.taxnoreg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class taxnoregdetail2col extends ArrayList<taxnoregdetail2> {

    /**
     * The record FillMe writes into; InitData replaces it before each row.
     */
    private taxnoregdetail2 current = new taxnoregdetail2();
    DbBean db = new DbBean();

    /**
     * Reads four columns; the "status" column lands in sts. On a failed read, earlier fields stay
     * set and false is returned.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setSts(rs.getString("status"));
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
            sQuery = "Select * from `taxnoregdetail2` where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // Each row needs its own object, or every list element would reference the
                        // last row.
                        setCa(new taxnoregdetail2());
                        FillMe(rs);
                        this.add(getCa());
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
     * Linear search that returns the first index with a matching line number, or -1. For example,
     * [5, 7] with Linenum 7 gives 1. The index is printed on each call.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos=-1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals( Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    
    /**
     * @return the current
     */
    public taxnoregdetail2 getCa() {
        return current;
    }

    /**
     * @param current the current to set
     */
    public void setCa(taxnoregdetail2 current) {
        this.current = current;

    }

    /**
     * Resets current to a blank record without adding it to the list.
     */
    public void Insert() {
        current = new taxnoregdetail2();
    }
}
