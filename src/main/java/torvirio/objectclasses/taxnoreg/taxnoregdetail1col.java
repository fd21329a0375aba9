/*
 * Loads every taxnoregdetail1 row with a given docentry into this list and locates elements by
 * line number. InitData gives each row a new record in current, fills it through FillMe and
 * appends it. Find then scans the loaded list. Nothing clears the list, so a second InitData call
 * appends to the first result.
 */
package torvirio.objectclasses.taxnoreg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class taxnoregdetail1col extends ArrayList<taxnoregdetail1> {

    private taxnoregdetail1 current = new taxnoregdetail1();
    DbBean db = new DbBean();

    /**
     * Copies ten columns into current. A failing column read stops the copy, leaves the fields set
     * so far in place and returns false.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {

            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setNoseri(rs.getString("noseri"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setObjType(rs.getInt("objType"));
            getCa().setNPWPNumber(rs.getString("NPWPNumber"));
            getCa().setTaxDate(rs.getString("taxDate"));
            getCa().setKodeSeri(rs.getString("kodeSeri"));
            getCa().setKodeSts(rs.getInt("kodeSts"));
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
            db.connect();
            // Key1 is appended unquoted; a null Key1 produces "docentry=null".
            sQuery = "Select * from `taxnoregdetail1` where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new taxnoregdetail1());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    // Set once the loop ends, so a docentry with no rows still returns true.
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
     * Returns the index of the first element whose line number equals Linenum, or -1 when none
     * does. For line numbers [0, 1, 2] and Linenum 2 it returns 2. A null Linenum never matches,
     * because equals(null) is false.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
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
    public taxnoregdetail1 getCa() {
        return current;
    }

    /**
     * @param current the current to set
     */
    public void setCa(taxnoregdetail1 current) {
        this.current = current;

    }

    /**
     * Replaces current with a blank record; the list is not changed.
     */
    public void Insert() {
        current = new taxnoregdetail1();
    }
}
