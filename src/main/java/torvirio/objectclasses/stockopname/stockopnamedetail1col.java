/*
 * Loads every stock-opname detail row of one document entry from the `stockopnamedetail1` table
 * into this list, one entity per row, and finds a row's position by its line number. InitData
 * connects through the DbBean, runs the query, and for each row replaces the shared `ca` entity
 * with a new one, fills it with FillMe and appends it. The connection is closed in the finally
 * block on both success and failure. getCa, setCa and Insert read or replace that same `ca` field,
 * so after a load it refers to the last row added.
 */
package torvirio.objectclasses.stockopname;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class stockopnamedetail1col extends ArrayList<stockopnamedetail1> {

    private stockopnamedetail1 ca = new stockopnamedetail1();
    DbBean db = new DbBean();

    /**
     * Copies all thirteen columns of the current result-set row into `ca`; on a read error it
     * prints the trace and returns false with `ca` partly filled.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry( rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setLineStatus( rs.getString("lineStatus"));
            getCa().setItemCode( rs.getString("itemCode"));
            getCa().setOnHand(rs.getInt("onHand"));
            getCa().setBoxAmount(rs.getInt("boxAmount"));
            getCa().setInnerAmount(rs.getInt("innerAmount"));
            getCa().setPiecesAmount(rs.getInt("piecesAmount"));
            getCa().setCounted(rs.getInt("counted"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setObjType(rs.getInt("objType"));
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
            sQuery = "Select * from `stockopnamedetail1` where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A new instance per row is needed because add stores the reference;
                        // refilling one object would leave every element pointing at the last row.
                        setCa(new stockopnamedetail1());
                        FillMe(rs);
                        add(getCa());
                    }//end of while

                    // Reached with zero rows too, so true means the query ran, not that anything
                    // was found.
                    status = true;
                }//end of if(if rs !=null)
            }//end of if (if sQuery isn't empty)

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
     * Linear scan for the first element whose lineNum equals the argument, else -1; with line
     * numbers 1, 2, 5 and Linenum 5 the result is 2.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;

        for (i = 0; i <= size() - 1; i++) {
            if (get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }//end of if
        }//end of for 
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public stockopnamedetail1 getCa() {
        return ca;
    }

    public void setCa(stockopnamedetail1 ca) {
        this.ca = ca;
    }

    /**
     * Gives `ca` a blank entity without adding it to the list.
     */
    public void Insert() {
        ca = new stockopnamedetail1();
    }
}//end of class
