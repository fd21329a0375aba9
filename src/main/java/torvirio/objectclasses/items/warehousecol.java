/*
 * Builds a list of warehouse objects from query rows. Each InitData call runs one query, creates a
 * fresh warehouse per row, fills it through FillMe and appends it. InitData() lists every
 * warehouse and records the database's current year and month, while InitData(company) lists only
 * warehouses joined through warehouseowners whose cmpnyid matches. Find returns a list position by
 * code.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class warehousecol extends ArrayList<warehouse> {
	/**
	 * FillMe writes into whatever object this holds, so a new one is swapped in before each row;
	 * otherwise every list entry would be the same object.
	 */
	private warehouse ca = new warehouse();
	DbBean db = appsettinghandler.getDb();
        private int last_yop;
        private int last_mop;
        private int current_yop;
        private int current_mop;

        /**
         * objType is not read, so listed warehouses keep the default 22. Returns false on an
         * SQLException, and earlier fields stay set.
         */
        private Boolean FillMe(ResultSet rs){
		Boolean status = false;
		try {
                        getCa().setWhsCode(rs.getString("whscode"));
                        getCa().setDescription(rs.getString("dscription"));
                        getCa().setLocked(rs.getString("locked"));
                        getCa().setWhsType(rs.getString("whsType"));
                        getCa().setCheckOnHand(rs.getString("checkOnHand"));
                        getCa().setAuditDate(rs.getString("auditDate"));
                        getCa().setAuditUser(rs.getString("auditUser"));
                        getCa().setBackupSts(rs.getString("backupSts"));
                        getCa().setbpwhscode(rs.getString("bpwhscode"));

			status = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return status;
	}
	
	/**
	 * Connects first, then appends every warehouse in whsCode order. The list is not cleared, so a
	 * second call adds every row again. whsType holds the warehousetype dscription, or null when
	 * no type matches, and bpwhscode is always empty.
	 */
	public Boolean InitData() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			sQuery = "select year(now()) as tahun_cur,month(now()) as bulan_cur,0 tahun_last,0 bulan_last,"
                                + "whsCode, w.dscription, wt.dscription as whsType, locked, w.checkOnHand, w.objType, w.auditDate, w.auditUser, w.backupSts,"
                                + "'' as bpwhscode "
                                + "  from "
                                + "  `warehouse` w left outer join `warehousetype` wt on  wt.whstype=w.whstype "
                                + " order by whscode";

			if (sQuery.trim() != "") {
				rs = db.executeQuery(sQuery);
				if (rs != null) {
                                        int i=0;
					while(rs.next()) {
						setCa(new warehouse());
						FillMe(rs);
                                                // Both last values come back as 0 from the query, so
                                                // they fall back to the current ones; for example,
                                                // in month 7 last_mop becomes 7. They keep only the
                                                // last row's values and stay 0 when the table is
                                                // empty.
                                                last_yop=rs.getInt("tahun_last");
						last_mop=rs.getInt("bulan_last");
                                                current_mop=rs.getInt("bulan_cur");
                                                current_yop=rs.getInt("tahun_cur");
						if(last_mop==0){last_mop=current_mop;}
						if(last_yop==0){last_yop=current_yop;}
						
						// Appended even when FillMe returned false.
						add(getCa());
					}
					status = true;
				}
			}
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}

        /**
         * Returns the index of the first entry whose code matches ignoring case, or -1 when none
         * matches or whscode is null.
         */
        public Integer Find(String whscode)
        {
            Integer i=0;
            Integer ipos=-1;
            for(i=0;i<=this.size()-1;i++)
            {
                if(get(i).getWhsCode().equalsIgnoreCase(whscode))
                {
                    ipos=i;
                    break;
                }
            }
                System.out.println("ketemu at:"+ipos);
            return ipos;
        }

    /**
     * @return the ca
     */
    public warehouse getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(warehouse ca) {
        this.ca = ca;
    }

    /**
     * The select names wt.dscription as whsType before w.*, and getString returns the first
     * matching column, so whsType gets the type description. Rows FillMe cannot read are skipped.
     * The size check counts entries from earlier calls as well, and any SQLException returns false
     * but keeps the rows already added.
     */
    public boolean InitData(String company) {
        try {
            String squery="select wt.dscription as whsType, w.*, wo.bpwhscode " +
                    " from warehouse w " +
                    "inner join warehouseowners wo on w.whsCode=wo.whscode " +
                    "left outer join `warehousetype` wt on w.whstype=wt.whstype where cmpnyid='"+escapeSql(company)+"'";
            ResultSet rs=db.executeQuery(squery);
            while(rs.next())
            {
                ca=new warehouse();
                if(FillMe(rs))
                add(ca);
            }
            if(this.size()<=0) return false;
            else return true;
            
        } catch (SQLException ex) {
            Logger.getLogger(warehousecol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * @return the last_yop
     */
    public Integer getlast_yop() {
        return last_yop;
    }

    /**
     * @return the last_mop
     */
    public Integer getlast_mop() {
        return last_mop;
    }

    public int getcurrent_yop() {
        return current_yop;
    }

    public int getcurrent_mop() {
        return current_mop;
    }

    public void setlast_yop(int last_yop) {
        this.last_yop = last_yop;
    }

    public void setlast_mop(int last_mop) {
        this.last_mop = last_mop;
    }

    /**
     * Uses the same quoting as warehouse.escapeSql, and null becomes the text null.
     */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }
        
        
}
