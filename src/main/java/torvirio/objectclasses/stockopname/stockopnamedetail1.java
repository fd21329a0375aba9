/*
 * Represents one line of a stock count document and can load it from the stockopnamedetail1 table.
 * Fields start at defaults (status "O", all quantities 0, backup status "N") until InitData opens
 * the db connection, reads every row for a document entry through FillMe, and closes the
 * connection in a finally block. Because each row is written into this same object, the fields end
 * up holding the last row read. Insert only sets the status flag and does no database work.
 */
package torvirio.objectclasses.stockopname;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class stockopnamedetail1{
	private Integer docEntry;
	private Integer lineNum;
	private String lineStatus="O";

	private String itemCode;
	private Integer onHand=0;
	private Integer boxAmount=0;
	private Integer innerAmount=0;
	private Integer piecesAmount=0;
	private Integer counted=0;
	private String auditDate;
	private String auditUser;
	private Integer objType;
	private String backupSts="N";
	
	/**
	 * Per-object connection holder that InitData opens and closes around each load.
	 */
	DbBean db = new DbBean();
	/**
	 * Instance flag set to 1 by Insert; the local status variables in FillMe and InitData are
	 * separate and hide it.
	 */
	Integer status=0;
	public Integer getDocEntry() {
		return docEntry;
	}
	public void setDocEntry(Integer docEntry) {
		this.docEntry = docEntry;
	}
	public Integer getLineNum() {
		return lineNum;
	}
	public void setLineNum(Integer lineNum) {
		this.lineNum = lineNum;
	}
	public String getLineStatus() {
		return lineStatus;
	}
	public void setLineStatus(String lineStatus) {
		this.lineStatus = lineStatus;
	}
	public String getItemCode() {
		return itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public Integer getOnHand() {
		return onHand;
	}
	public void setOnHand(Integer onHand) {
		this.onHand = onHand;
	}
	public Integer getBoxAmount() {
		return boxAmount;
	}
	public void setBoxAmount(Integer boxAmount) {
		this.boxAmount = boxAmount;
	}
	public Integer getInnerAmount() {
		return innerAmount;
	}
	public void setInnerAmount(Integer innerAmount) {
		this.innerAmount = innerAmount;
	}
	public Integer getPiecesAmount() {
		return piecesAmount;
	}
	public void setPiecesAmount(Integer piecesAmount) {
		this.piecesAmount = piecesAmount;
	}
	public Integer getCounted() {
		return counted;
	}
	public void setCounted(Integer counted) {
		this.counted = counted;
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
	 * Overwrites every field from the current result row, and returns false if a column read
	 * throws. SQL NULL integers become 0 through getInt. Null strings replace the lineStatus and
	 * backupSts defaults with null.
	 */
	private Boolean FillMe(ResultSet rs) {
		Boolean status = false;
		try {
			this.docEntry = rs.getInt("docEntry");
			this.lineNum = rs.getInt("lineNum");
			this.lineStatus = rs.getString("lineStatus");
			this.itemCode = rs.getString("itemCode");
			this.onHand = rs.getInt("onHand");
			this.boxAmount = rs.getInt("boxAmount");
			this.innerAmount = rs.getInt("innerAmount");
			this.piecesAmount = rs.getInt("piecesAmount");
			this.counted = rs.getInt("counted");
			this.auditDate = rs.getString("auditDate");
			this.auditUser = rs.getString("auditUser");
			this.objType = rs.getInt("objType");
			this.backupSts = rs.getString("backupSts");
			status = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}	
		return status;
	}
	/**
	 * Returns true when the query produces a result set, including one with no rows, in which case
	 * the fields keep their previous values. Returns false on a missing driver class, an SQL error
	 * or a null result set.
	 */
	public Boolean InitData(Integer Key1){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			// connect can throw ClassNotFoundException, which is why that catch exists.
			db.connect();
			sQuery = "Select * from stockopnamedetail1 where docentry="+Key1;
			if(sQuery.trim() != ""){
				rs  = db.executeQuery(sQuery);
				if(rs != null){
					while(rs.next()){
						this.FillMe(rs);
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
	 * Marks the object for insertion through the status field and always returns true; nothing is
	 * written to the database here.
	 */
	public Boolean Insert(){
		status=1; // flag untuk insert
		return true;
	}
	 
}
