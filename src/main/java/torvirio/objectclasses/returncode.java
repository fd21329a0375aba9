/*
 * Maps one row of the returncode table onto fields and walks the table in returnCode order, one
 * row per call. Each database method opens a connection on the DbBean held in db, builds a SQL
 * string with text values passed through sqlText, and closes the connection afterwards. InitData
 * and the four Move methods hand the first returned row to fillme, and a false result with no
 * matching row leaves the fields as they were. Writing takes two steps: Insert only sets a flag,
 * and the next Update uses it to choose between INSERT and UPDATE.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class returncode {

	private String returnCode;
    private String dscription;
    /**
     * A new record starts at 56; fillme replaces it with the stored value, and the INSERT writes
     * it into the objType column.
     */
    private Integer objType = 56;
    private String auditDate;
    private String auditUser;
    private String backupSts;
	/**
	 * Insert sets this and a successful INSERT clears it, so after a failed insert it stays true
	 * and the next Update tries the INSERT again.
	 */
	Boolean insertSts = false;
	
    DbBean db = new DbBean();
    
    /**
     * Copies each column of the current row into the fields and returns false if any read throws;
     * fields read before the failing column keep their new values. For an SQL NULL objType, getInt
     * gives 0.
     */
    public Boolean fillme(ResultSet rs) {
    	Boolean result = false;
    	try {
    		this.returnCode = rs.getString("returnCode");
    		this.dscription = rs.getString("dscription");
    		this.objType = rs.getInt("objType");
    		this.auditDate = rs.getString("auditDate");
    		this.auditUser = rs.getString("auditUser");
    		this.backupSts = rs.getString("backupSts");
    		result = true;
    	} catch (SQLException ex) {
    		ex.printStackTrace();
    	}
    	return result;
    }
    
    public Boolean InitData(String Key1) {
    	Boolean status = false;
    	ResultSet rs = null;
    	String sQuery = "";
    	try {
			db.connect();
	    	// The inner try keeps a failing query or row read from skipping db.close; only a
	    	// failing connect or close reaches the outer handlers.
	    	try {
				// An empty key selects the whole table with no ordering, so whichever row the
				// database returns first is loaded. A null key is not empty, and sqlText turns it
				// into the literal text null.
				if ("".equals(Key1)) {
					sQuery = "Select * from returncode";
				} else {
					sQuery = "Select * from returncode where returnCode='"+sqlText(Key1)+"'";
				}
	    		rs = db.executeQuery(sQuery);
	    		if (rs.next()) {
	    			if (fillme(rs) == true){
	    				status = true;
	    			}
	    		}
	    	} catch (SQLException ex) {
	    		ex.printStackTrace();
	    	}
	    	db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    	return status;
    }
    
    /**
     * Writes nothing; it only marks the object so the next Update issues an INSERT instead of an
     * UPDATE.
     */
    public void Insert() {
		this.insertSts = true;
    }

    public void Delete() {
    	String sQuery = "";
    	try {
			db.connect();
			// Deletes by the returnCode currently held in the field, so a row must be loaded or
			// the code set first.
			sQuery = "Delete from returncode where returnCode='"+sqlText(this.returnCode)+"'";
			db.execute(sQuery);
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    }
    
    /**
     * Returns true only when connect, the statement and close all finish without an exception.
     */
    public Boolean Update() {
    	Boolean status = false;
    	String sQuery = "";
    	try {
			db.connect();
			if (this.insertSts==true) {
				// The INSERT stamps auditDate with the database's NOW() instead of the auditDate
				// field, and sets backupSts to N.
				sQuery = "Insert into returncode (returnCode, dscription, objType, auditUser, auditDate, backupSts) values ('"+sqlText(this.returnCode)+"','"+sqlText(this.dscription)+"','"+this.objType+"','"+sqlText(this.auditUser)+"',NOW(),'N')";
				db.execute(sQuery);
				this.insertSts = false;
			} else {
				// The UPDATE writes the auditDate field as given, not the database time, resets
				// backupSts to N, and leaves returnCode and objType unchanged.
				sQuery = 
					"update returncode set " +
						"dscription='"+sqlText(this.dscription)+"', " +
						"auditDate='"+sqlText(this.auditDate)+"', " +
						"auditUser='"+sqlText(this.auditUser)+"'," +
						"backupSts='N'" +
					" where " +
						"returnCode='"+sqlText(this.returnCode)+"'";
				db.execute(sQuery);
			}
			db.close();
			status = true;
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    	return status;
    }
    
    public Boolean MoveFirst() {
    	Boolean status = false;
    	String sQuery = "";
 		ResultSet rs = null;
		try {
			db.connect();
			try {
					// limit 0,1 returns one row from offset 0, so this loads the smallest
					// returnCode.
					sQuery = "Select * from returncode order by returnCode asc limit 0,1";
		    		rs = db.executeQuery(sQuery);
		    		if (rs.next()) {
		    			if (fillme(rs) == true){
		    				status = true;
		    			}
		    		}
	    	} catch (SQLException ex) {
	    		ex.printStackTrace();
	    	}
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    	return status;
    }

    public Boolean MovePrevious() {
    	Boolean status = false;
    	String sQuery = "";
 		ResultSet rs = null;
		try {
			db.connect();
			try {
				// Loads the largest returnCode strictly below the current one. With codes A, C and
				// E and C loaded, this loads A; from A nothing matches, so it returns false.
				sQuery = "Select * from returncode where returnCode<'"+sqlText(this.returnCode)+"' order by returnCode desc limit 0,1";
	    		rs = db.executeQuery(sQuery);
	    		if (rs.next()) {
	    			if (fillme(rs) == true){
	    				status = true;
	    			}
	    		}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}    	return status;
    }

    public Boolean MoveNext() {
    	Boolean status = false;
    	String sQuery = "";
 		ResultSet rs = null;
		try {
			db.connect();
			try {
				// Loads the smallest returnCode strictly above the current one. From C this loads
				// E; from E it returns false and the fields stay on E.
				sQuery = "Select * from returncode where returnCode>'"+sqlText(this.returnCode)+"' order by returnCode asc limit 0,1";
	    		rs = db.executeQuery(sQuery);
	    		if (rs.next()) {
	    			if (fillme(rs) == true){
	    				status = true;
	    			}
	    		}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    	return status;
    }

    public Boolean MoveLast() {
    	Boolean status = false;
    	String sQuery = "";
 		ResultSet rs = null;
		try {
			db.connect();
			try {
				// Descending order with one row loads the largest returnCode.
				sQuery = "Select * from returncode order by returnCode desc limit 0,1";
	    		rs = db.executeQuery(sQuery);
	    		if (rs.next()) {
	    			if (fillme(rs) == true){
	    				status = true;
	    			}
	    		}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    	return status;
    }

	/**
	 * Builds the inside of a single-quoted SQL literal: backslashes are doubled first, then
	 * quotes, so it's\a becomes it''s\\a. A null argument becomes the text null.
	 */
	private static String sqlText(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getDscription() {
		return dscription;
	}

	public void setDscription(String dscription) {
		this.dscription = dscription;
	}

	public Integer getObjType() {
		return objType;
	}

	
	public String getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getBackupSts() {
		return backupSts;
	}

	public void setBackupSts(String backupSts) {
		this.backupSts = backupSts;
	}
}
