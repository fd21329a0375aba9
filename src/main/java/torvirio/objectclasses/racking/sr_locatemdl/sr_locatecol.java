/*
 * Loads the rack locations of one warehouse from sr_locate, with area, category and rack type
 * descriptions taken from left-joined tables, and keeps them as a list of sr_locateabs. InitData
 * builds the query and runs it on the shared DbBean. For each row it swaps in a fresh working
 * object ca, lets FillMe copy the columns into it and appends it. Find searches the loaded list by
 * rack number, and Insert only resets ca.
 */
package torvirio.objectclasses.racking.sr_locatemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;

public class sr_locatecol  extends ArrayList<sr_locateabs> {
    /**
     * Working object that FillMe writes into; after InitData it is the same object as the last
     * list entry, so changes made through getCa also change that entry.
     */
    private sr_locateabs ca = new sr_locateabs();
    DbBean db = appsettinghandler.getDb();

    /**
     * Copies the current row into ca by column label, so each label must match a column or alias
     * in the InitData select, such as areaDscription for a.Dscription. If a read throws, the later
     * setters are skipped, ca stays partly filled and false is returned; JDBC gives 0 or 0.0 for
     * SQL NULL in the getInt and getDouble calls.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
           getCa().setRackNo(rs.getString("RackNo"));
    	   getCa().setWhsCode(rs.getString("WhsCode"));
    	   getCa().setDscription(rs.getString("Dscription"));
    	   getCa().setSR_AreaCode(rs.getString("SR_AreaCode"));
           getCa().setAreaDscription(rs.getString("areaDscription"));
           getCa().setCatgryCode(rs.getString("CatgryCode"));
           getCa().setCatDscription(rs.getString("CatDscription"));
           getCa().setRackTypeCode(rs.getString("RackTypeCode"));
           getCa().setRackDscription(rs.getString("RackDscription"));
    	   getCa().setPutNo(rs.getInt("putNo"));
    	   getCa().setPathNo(rs.getInt("PathNo"));
    	   getCa().setPermanent(rs.getString("Permanent"));
    	   getCa().setInnerMax(rs.getDouble("InnerMax"));
    	   getCa().setInnerMin(rs.getDouble("InnerMin"));
    	   getCa().setInnerCount(rs.getInt("InnerCount"));
    	   getCa().setLetDownBy(rs.getInt("LetDownBy"));
    	   getCa().setAuditDate(rs.getString("AuditDate"));
    	   getCa().setAuditUser(rs.getString("AuditUser"));
           getCa().setMultiprod(rs.getString("multiprod"));
           getCa().setAllowpick(rs.getString("allowpick"));
           getCa().setBatchno(rs.getString("batchno"));
           getCa().setReceivedate(rs.getString("receivedate"));
           getCa().setCtrlpicking(rs.getDouble("ctrlpicking"));
           getCa().setReorderqty(rs.getDouble("reorderqty"));
           getCa().setVirtual(rs.getString("virtual"));
           getCa().setCtrlputaway(rs.getDouble("ctrlputaway"));
           getCa().setAllowput(rs.getString("allowput"));
           getCa().setMinctrlpicking(rs.getDouble("minctrlpicking"));
    	   getCa().setDetail1(new sr_itemlocatecol());
           status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();

        }
        return status;
    }

    // Escapes a value for use inside a single-quoted SQL literal; null passes through.
    private static String sqlEscape(String value) {
        // Doubling backslashes matters where the server treats backslash as an escape in string
        // literals, as MySQL does by default: a\b becomes a\\b and it's becomes it''s.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }


    /**
     * Appends to whatever the list already holds, so a second call duplicates entries. Returns
     * true once a result set comes back, even with zero rows, and ignores FillMe's result; a null
     * rackno throws NullPointerException, which the catch does not handle.
     */
    public Boolean InitData(String whscode,String rackno) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
        	// An empty rack number selects every rack in the warehouse; otherwise the rackno
        	// filter narrows the result to matching racks.
        	if (rackno.equals("")) {
	            // virtual is quoted with backticks because it is a reserved word in MySQL.
	            sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l "+
	                    "left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode "+
	                    "left outer join sr_category c on c.CatgryCode=l.CatgryCode "+
	                    "left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode where whscode='"+sqlEscape(whscode)+"'";
        	}
        	else
			{
	            sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l "+
	                    "left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode "+
	                    "left outer join sr_category c on c.CatgryCode=l.CatgryCode "+
	                    "left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode where whscode='"+sqlEscape(whscode)+"' and rackno='"+sqlEscape(rackno)+"'";
			}
        	
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A fresh object per row is needed; reusing one would make every element
                        // the same object holding the last row.
                        this.setCa(new sr_locateabs());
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
     * Linear scan returning the first index whose rack number equals rackno, or -1; with racks A1
     * and B2 loaded, Find("B2") returns 1. An element with a null rack number throws at equals.
     */
    public Integer Find(String  rackno) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; ++i) {
            if (this.get(i).getRackNo().equals(rackno)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public sr_locateabs getCa() {
        return ca;
    }
    public void setCa(sr_locateabs ca) {
        this.ca = ca;
    }

    /**
     * Only replaces ca with a blank object; nothing is added to the list or written to the
     * database.
     */
    public void Insert() {
    	   ca = new sr_locateabs();
    }
   
    
}
