/*
 * Loads rows of the sr_transtransfer table into this list, optionally bounded by document date
 * and, unless every row is wanted, leaving out rows whose docStatus is 'C'. InitData builds and
 * runs the query through the shared DbBean. For each row it replaces the working record ca with a
 * new object, fills it through FillMe, then appends it. Find looks entries up by DocEntry, and
 * getCa returns whichever record was set, filled or created last.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transtransfercol extends ArrayList<sr_transtransfer> {

    /**
     * Working record that FillMe writes into and that Insert and setCa replace.
     */
    private sr_transtransfer ca = new sr_transtransfer(null);
    DbBean db = appsettinghandler.getDb();
    Main m = new Main();

    /**
     * Copies the current row's columns into ca. Returns false if a column read throws, leaving the
     * fields read before it already set.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setDocStatus(rs.getString("docStatus"));
            getCa().setDocDate(rs.getString("docDate"));
            getCa().setproc_Type(rs.getString("proc_Type"));
            getCa().setreffNo(rs.getString("reffNo"));
            getCa().setreffType(rs.getString("reffType"));
            getCa().setdscription(rs.getString("dscription"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            status = false;
        }
        return status;
    }

    public Boolean InitData(String fromdocdate, String todocdate, Boolean bshowall) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Empty dates stay empty, so the SQL CASE uses the row's own docdate for that bound
            // and the bound matches every row. With both dates empty, every row is selected.
            if (!fromdocdate.equalsIgnoreCase("")) {
                fromdocdate = m.getMySQLDateFormate(fromdocdate);
            }
            if (!todocdate.equalsIgnoreCase("")) {
                todocdate = m.getMySQLDateFormate(todocdate);
            }
            // When bshowall is false, the second query adds docstatus<>'C'.
            if (bshowall) {
                sQuery = "Select * from `sr_transtransfer` where docdate between case when '" + fromdocdate + "'='' then docdate else '" + fromdocdate + "' end and case when '" + todocdate + "'='' then docdate else '" + todocdate + "' end order by docnum";
            } else {
                sQuery = "Select * from `sr_transtransfer` where docdate between case when '" + fromdocdate + "'='' then docdate else '" + fromdocdate + "' end and case when '" + todocdate + "'='' then docdate else '" + todocdate + "' end and docstatus<>'C' order by docnum";
            }
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                // Status becomes true once a result set comes back, even when it holds no rows.
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A new object per row is needed; refilling one instance would add the
                        // same reference again and again.
                        setCa(new sr_transtransfer(null));
                        FillMe(rs);
                        this.add(getCa());
                    }
                    status = true;
                }
            }

        } catch (SQLException ex) {
            ex.printStackTrace();
            status = false;
        }
        return status;
    }

    /**
     * Linear scan comparing each entry's DocEntry with the argument, returning the first matching
     * index or -1. For entries with DocEntry 5 and 7, Find(7) returns 1.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0, ipos = -1;
        i = 0;
        while (i <= this.size() - 1) {
            if (this.get(i).getDocEntry().equals(Linenum)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public sr_transtransfer getCa() {

        return ca;
    }

    public void setCa(sr_transtransfer ca) {
        this.ca = ca;
    }

    /**
     * Starts a blank working record; it is not added to the list.
     */
    public void Insert() {
        ca = new sr_transtransfer(null);
    }
}
