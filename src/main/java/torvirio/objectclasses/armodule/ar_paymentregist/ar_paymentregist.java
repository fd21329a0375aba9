/*
 * Holds one row of the ar_paymentregist table in memory, along with its ar_paymentregistdetail1
 * child lines, and moves that row to and from the database. InitData and the Move methods query a
 * row and copy it into the fields through fillme. Insert only marks the object, so the next Update
 * adds a new row with the next batchEntry; otherwise Update rewrites the existing row. Delete
 * removes detail2 rows, then detail1 rows, then the header, all inside one transaction on the
 * shared db bean. Each public database method connects db and closes it itself.
 */
package torvirio.objectclasses.armodule.ar_paymentregist;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_paymentregist {

	private Main m = new Main();
	private Integer batchEntry = 0;
	private Integer registerNo = 0;
	private String registerSts = "O";
	/**
	 * Filled with the current date when the object is built; fillme and Update convert this field
	 * between the display format and the MySQL format.
	 */
	private String registerDate = m.getCurrentDate();
	private String clctrCode = "";
	private String ref = "";
	private String comments = "";
	private Integer registerAmount = 0;
	private String auditDate = "";
	private String auditUser = "";
	private Integer objType = 99;
	private String backupSts = "N";

	/**
	 * Field initializers run in order, so this detail is built with batchEntry still 0; InitData
	 * and Insert replace it once the real key is known.
	 */
	private ar_paymentregistdetail1 detail1 = new ar_paymentregistdetail1(
			batchEntry);

	/**
	 * Set by Insert and read by Update to choose between INSERT and UPDATE; cleared only after an
	 * insert commits.
	 */
	private Boolean insertSts = false;
	/**
	 * Shared by every database method; each one connects it at the start and closes it at the end
	 * of its own call.
	 */
	DbBean db = new DbBean();
	public Integer getBatchEntry() {
		return batchEntry;
	}

	public void setBatchEntry(Integer batchEntry) {
		this.batchEntry = batchEntry;
	}

	public Integer getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(Integer registerNo) {
		this.registerNo = registerNo;
	}

	public String getRegisterSts() {
		return registerSts;
	}

	public void setRegisterSts(String registerSts) {
		this.registerSts = registerSts;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getClctrCode() {
		return clctrCode;
	}

	public void setClctrCode(String clctrCode) {
		this.clctrCode = clctrCode;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Integer getRegisterAmount() {
		return registerAmount;
	}

	public void setRegisterAmount(Integer registerAmount) {
		this.registerAmount = registerAmount;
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

	public Integer getObjType() {
		return objType;
	}

	public void setObjType(Integer objType) {
		this.objType = objType;
	}

	public String getBackupSts() {
		return backupSts;
	}

	public void setBackupSts(String backupSts) {
		this.backupSts = backupSts;
	}

	/**
	 * Copies columns by name and passes both date columns through getConvertMySQLDate. Under JDBC
	 * rules getInt returns 0 for SQL NULL. If a read throws, the method returns false, and any
	 * fields set before the failing column keep their new values.
	 */
	public Boolean fillme(ResultSet rs) {
		Boolean result = false;
		try {
			this.setBatchEntry(rs.getInt("batchEntry"));
			this.setRegisterNo(rs.getInt("registerNo"));
			this.setRegisterSts(rs.getString("registerSts"));
			this.setRegisterDate(m.getConvertMySQLDate(rs
					.getString("registerDate")));
			this.setClctrCode(rs.getString("clctrCode"));
			this.setRef(rs.getString("ref"));
			this.setComments(rs.getString("comments"));
			this.setRegisterAmount(rs.getInt("registerAmount"));
			this.setAuditDate(m.getConvertMySQLDate(rs.getString("auditDate")));
			this.setAuditUser(rs.getString("auditUser"));
			this.setObjType(rs.getInt("objType"));
			this.setBackupSts(rs.getString("backupSts"));
			result = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * An empty key selects the whole table and loads whichever row comes back first. Status is
	 * true only if a row was found and filled; the result of loading the detail lines is ignored.
	 */
	public Boolean InitData(String Key1) {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			try {
				if ("".equals(Key1)) {
					sQuery = "Select * from ar_paymentregist";
				} else {
					sQuery = "Select * from ar_paymentregist where batchEntry='"
							+ sqlText(Key1) + "'";
				}
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) {
						// The detail is rebuilt with the batchEntry just read, so its lines belong
						// to the loaded header.
						this.detail1 = new ar_paymentregistdetail1(batchEntry);
						if (detail1.InitData(this.batchEntry.toString())) {
						}
						status = true;
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			// Inner SQL errors are caught above, so the connection is still closed after a failed
			// query.
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}

	/**
	 * Nothing is written here; the row is created on the next Update call.
	 */
	public void Insert() {
		this.insertSts = true;
		this.setDetail1(new ar_paymentregistdetail1(batchEntry));

	}

	/**
	 * Three beans are used so the outer and inner result sets stay open while deletes run on db,
	 * and only db carries the transaction. Children are removed before parents: the detail2 lines
	 * of each detail1 row, then that detail1 row, and last the header.
	 */
	public Boolean Delete() {
		Boolean status = false;
		DbBean dbb = new DbBean();
		DbBean dbbb = new DbBean();
		ResultSet rs = null;
		ResultSet rss = null;
		String sQuery = "";
		try {
			db.connect();
			dbb.connect();
			dbbb.connect();
			db.BeginTransaction();

			sQuery = "select * from ar_paymentregistdetail1 where bacthentry="
					+ this.getBatchEntry();
			rs = dbb.executeQuery(sQuery);
			while (rs.next()) {
				Integer docEntry = rs.getInt("docentry");
				sQuery = "select * from ar_paymentregistdetail2 where docentry="
						+ docEntry;
				rss = dbbb.executeQuery(sQuery);
				while (rss.next()) {
					Integer lineNum = rss.getInt("linenum");
					sQuery = "Delete from ar_paymentregistdetail2 where docentry="
							+ docEntry + " and linenum=" + lineNum;
					db.execute(sQuery);
				}
				sQuery = "Delete from ar_paymentregistdetail1 where bacthentry="
						+ this.getBatchEntry()
						+ " and docEntry="
						+ docEntry
						+ "";
				db.execute(sQuery);
			}
			// The header row goes last, after all its detail rows have been deleted in the same
			// transaction.
			sQuery = "Delete from ar_paymentregist where batchEntry='"
					+ this.getBatchEntry() + "'";
			db.execute(sQuery);
			db.CommitTransaction();
			db.close();
			dbb.close();
			dbbb.close();
			status = true;
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		}
		return status;
	}

	/**
	 * Before either branch, this converts registerDate, stamps the audit date and user, and resets
	 * backupSts to "N". On insert the key comes from MAX(batchEntry)+1; for example, with a
	 * maximum of 41 the new row gets batchEntry 42 and registerNo 42. On an empty table MAX is
	 * NULL, getInt gives 0, and the first row gets 1.
	 */
	public Boolean Update() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		this.setRegisterDate(m.getMySQLDateFormate(this.registerDate));
		this.setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
		this.setAuditUser(m.getUsrLogOnInfo().getEmplCode());
		this.setBackupSts("N");

		try {
			db.connect();
			System.out.println("insertSts:" + this.insertSts);
			if (this.insertSts) {
				db.BeginTransaction();
				rs = db.executeQuery("SELECT MAX(batchEntry) as docentry from `ar_paymentregist`");
				if (rs != null) {
					rs.next();
					this.batchEntry = rs.getInt("docentry") + 1;
					setRegisterNo(this.batchEntry);
					sQuery = "Insert into ar_paymentregist (batchEntry,registerNo,registerSts,registerDate,clctrCode,ref,comments,registerAmount,auditDate,auditUser,objType,backupSts) values ('"
							+ this.getBatchEntry()
							+ "','"
							+ this.getRegisterNo()
							+ "','"
							+ sqlText(this.getRegisterSts())
							+ "','"
							+ sqlText(this.getRegisterDate())
							+ "','"
							+ sqlText(this.getClctrCode())
							+ "','"
							+ sqlText(this.getRef())
							+ "','"
							+ sqlText(this.getComments())
							+ "','"
							+ this.getRegisterAmount()
							+ "','"
							+ sqlText(this.getAuditDate())
							+ "','"
							+ sqlText(this.getAuditUser())
							+ "','"
							+ this.getObjType()
							+ "','"
							+ sqlText(this.getBackupSts())
							+ "')";
					db.execute(sQuery);
					db.CommitTransaction();
					status = true;
					// Cleared so that later Update calls on this object rewrite the row just
					// inserted.
					this.insertSts = false;
				}
			} else {
				db.BeginTransaction();
				// Rewrites every column except the key, matched on batchEntry; the WHERE clause
				// repeats the same condition twice.
				sQuery = "update ar_paymentregist set registerNo='"
						+ this.getRegisterNo() + "',registerSts='"
						+ sqlText(this.getRegisterSts()) + "',registerDate='"
						+ sqlText(this.getRegisterDate()) + "',clctrCode='"
						+ sqlText(this.getClctrCode()) + "',ref='" + sqlText(this.getRef())
						+ "',comments='" + sqlText(this.getComments())
						+ "',registerAmount='" + this.getRegisterAmount()
						+ "',auditDate='" + sqlText(this.getAuditDate())
						+ "',auditUser='" + sqlText(this.getAuditUser()) + "',objType='"
						+ this.getObjType() + "',backupSts='"
						+ sqlText(this.getBackupSts()) + "' where batchEntry="
						+ this.getBatchEntry() + " and batchEntry="
						+ this.getBatchEntry();
				db.execute(sQuery);

				db.CommitTransaction();
				status = true;
			}
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		}
		return status;
	}

	/**
	 * Doubles backslashes and single quotes so the text stays inside a quoted SQL literal; for
	 * example, O'Brien becomes O''Brien. A null input returns null, which string concatenation
	 * writes into the query as the text null.
	 */
	private static String sqlText(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Works on the caller's connection and transaction. It runs a select and then deletes the one
	 * detail1 row matching the given key pair. It returns true once the delete has run, and rolls
	 * back the caller's transaction if SQL fails.
	 */
	private Boolean deleteDetail1(DbBean db, ar_paymentregistdetail1 od) {
		Boolean status = false;
		ResultSet rs = null;
		String sQuery = "";
		sQuery = "Select * from `ar_paymentregistdetail1` where bacthEntry="
				+ od.getBacthEntry() + " and docentry=" + od.getDocEntry();
		try {
			rs = db.executeQuery(sQuery);
			if (rs != null) {
				rs.next();
				sQuery = "delete from `ar_paymentregistdetail1` where bacthEntry="
						+ od.getBacthEntry()
						+ " and docentry="
						+ od.getDocEntry();
				db.execute(sQuery);
				status = true;
			}
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		}

		return status;
	}

	/**
	 * The Move methods close the connection when done but do not reload detail1, so the detail stays
	 * that of the previously loaded record.
	 */
	public Boolean MoveFirst() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			try {
				sQuery = "Select * from ar_paymentregist order by batchEntry asc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) {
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
	 * Loads the nearest row with a smaller batchEntry; for example, with rows 40, 41 and 45 and a
	 * current value of 42, it loads 41. If there is no such row, it returns false and leaves the
	 * fields unchanged.
	 */
	public Boolean MovePrevious() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			try {
				sQuery = "Select * from ar_paymentregist where batchEntry <'"
						+ this.getBatchEntry()
						+ "' order by batchEntry desc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) {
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
	 * Loads the nearest row with a larger batchEntry; with the same rows, a current value of 42
	 * moves to 45. At the last row it returns false and nothing changes.
	 */
	public Boolean MoveNext() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			try {
				sQuery = "Select * from ar_paymentregist where batchEntry>'"
						+ this.getBatchEntry()
						+ "' order by batchEntry asc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) {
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
	 * Loads the row with the highest batchEntry; on an empty table it returns false and leaves the
	 * fields unchanged.
	 */
	public Boolean MoveLast() {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			try {
				sQuery = "Select * from ar_paymentregist order by batchEntry desc limit 0,1";
				rs = db.executeQuery(sQuery);
				if (rs.next()) {
					if (fillme(rs)) {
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
	 * Returns the detail set last by InitData, Insert or setDetail1; the Move methods do not
	 * change it.
	 */
	public ar_paymentregistdetail1 getDetail1() {
		return detail1;
	}

	public void setDetail1(ar_paymentregistdetail1 detail1) {
		this.detail1 = detail1;
	}

}
