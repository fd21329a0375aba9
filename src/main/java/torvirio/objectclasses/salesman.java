/*
 * Holds one salesman row and loads it, steps through the table, inserts, updates or deletes it by
 * slPrsnCode, with each call opening and closing a connection on the DbBean held in db. Reads take
 * the first row of a query and copy it into the fields through fillme. Insert only raises a flag,
 * so the next Update emits an INSERT; after a successful insert the flag drops and later Updates
 * emit UPDATE. Before writing, Update replaces auditUser with the code of the employee who is
 * logged on, read through Main.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class salesman {

	/**
	 * Starts as an empty string. On a new object MoveNext therefore loads the smallest non-empty
	 * code, and MovePrevious finds nothing.
	 */
	private String slPrsnCode = "";
    private String slPrsnName;
    private Double slAmount;
    /**
     * A new record starts at 19; fillme replaces it with the value from the row.
     */
    private Integer objType = 19;
    private String auditDate;
    private String auditUser;
    private String backupSts;
	private Boolean insertSts = false;

    DbBean db = new DbBean();
    /**
     * Only Update uses this, to read the logged-on employee's code.
     */
    Main m = new Main();

    /**
     * Copies each column into the fields and returns false if a read throws. getDouble and getInt
     * give 0 for SQL NULL, so a null slAmount reads back as 0.0 and not null.
     */
    public Boolean fillme(ResultSet rs) {
    	Boolean result = false;
    	try {
    		this.slPrsnCode = rs.getString("slPrsnCode");
    		this.slPrsnName = rs.getString("slPrsnName");
    		this.slAmount = rs.getDouble("slAmount");
    		this.objType = rs.getInt("objTYpe");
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
	    	// The inner catch lets db.close still run when the query or the row read fails.
	    	try {
				// An empty key loads whichever row the unordered full-table query returns first;
				// any other key, null included, is compared as quoted text.
				if ("".equals(Key1)) {
					sQuery = "Select * from salesman";
				} else {
					sQuery = "Select * from salesman where slPrsnCode='"+sqlText(Key1)+"'";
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
     * Only sets the flag that turns the next Update into an INSERT.
     */
    public void Insert() {
    	this.insertSts = true;
    }
    
    public void Delete() {
    	String sQuery = "";
    	try {
			db.connect();
			// Deletes by the slPrsnCode currently held, so load or set it first.
			sQuery = "Delete from salesman where slprsnCode='"+sqlText(this.slPrsnCode)+"'";
			db.execute(sQuery);
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
    }
    
    public Boolean Update() {
    	Boolean status = false;
    	String sQuery = "";
        // This runs before connecting, so auditUser is replaced even if the write then fails, and
        // a value passed to setAuditUser never reaches the table.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
    	try {
			db.connect();
			if (this.insertSts==true) {
				// Unlike the update below, this also writes objType. slAmount and objType go
				// inside quotes as Java text, so 1500.0 is written as '1500.0'. auditDate comes
				// from the field as set.
				sQuery = "Insert into salesman (slPrsnCode, slPrsnName, slAmount, objType, auditUser, auditDate, backupSts) values ('"+sqlText(this.slPrsnCode)+"','"+sqlText(this.slPrsnName)+"','"+this.slAmount+"','"+this.objType+"','"+sqlText(this.auditUser)+"','"+sqlText(this.auditDate)+"',"+"'N')";
				db.execute(sQuery);
				this.insertSts = false;
			} else {
				sQuery = "update salesman set slPrsnName='"+sqlText(this.slPrsnName)+"', slAmount='"+this.slAmount+"', auditDate='"+sqlText(this.auditDate)+"', auditUser='"+sqlText(this.auditUser)+"',backupSts='N'"+" where slPrsnCode='"+sqlText(this.slPrsnCode)+"'";
				db.execute(sQuery);
			}
			db.close();
			// True only when connect, the statement and close all finished without an exception.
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
					// Loads the smallest slPrsnCode.
					sQuery = "Select * from salesman order by slPrsnCode asc limit 0,1";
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
				// Loads the largest slPrsnCode below the current one. With S1, S2 and S3 and S2
				// loaded, this loads S1; from S1 it returns false.
				sQuery = "Select * from salesman where slPrsnCode<'"+sqlText(this.slPrsnCode)+"' order by slPrsnCode desc limit 0,1";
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
				// Loads the next code up. From S2 this loads S3; from the last code it returns
				// false and the fields stay as they were.
				sQuery = "Select * from salesman where slPrsnCode >'"+sqlText(this.slPrsnCode)+"' order by slPrsnCode asc limit 0,1";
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
				// Loads the largest slPrsnCode.
				sQuery = "Select * from salesman order by slPrsnCode desc limit 0,1";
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
	 * Doubles each backslash, then each single quote, so the value can sit inside quotes in the
	 * SQL text. For example, a'b becomes a''b.
	 */
	private static String sqlText(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	public String getSlPrsnCode() {
		return slPrsnCode;
	}

	public void setSlPrsnCode(String slPrsnCode) {
		this.slPrsnCode = slPrsnCode;
	}

	public String getSlPrsnName() {
		return slPrsnName;
	}

	public void setSlPrsnName(String slPrsnName) {
		this.slPrsnName = slPrsnName;
	}

	public Double getSlAmount() {
		return slAmount;
	}

	public void setSlAmount(Double slAmount) {
		this.slAmount = slAmount;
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
