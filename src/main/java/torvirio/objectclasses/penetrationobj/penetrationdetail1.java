/*
 * Holds one detail line of a penetration document, with its item code, toAnalyze text, comments
 * and display order, and a loader that reads lines from penetrationdetail1 through its own DbBean.
 * InitData opens the connection, feeds each row of the chosen document to FillMe and closes the
 * connection in a finally block. After it runs, the object holds the values of the last row read.
 */
package torvirio.objectclasses.penetrationobj;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class penetrationdetail1 {

		/**
		 * penetration.doUpdate reads this value as the line's change action: 1 inserts, 2 updates
		 * and 3 deletes.
		 */
		private Integer docEntry;
		private Integer lineNum;
		private String itemCode;
		private String toAnalyze; 
		private String comments;
		private Integer visOrder;
		/**
		 * New lines start with backupSts "N"; FillMe replaces it with the stored value.
		 */
		private String backupSts = "N";
		
		DbBean db = new DbBean();
		Integer status = 0;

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

		public String getItemCode() {
			return itemCode;
		}

		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}

		public String gettoAnalyze() {
			return toAnalyze;
		}

		public void settoAnalyze(String toAnalyze) {
			this.toAnalyze = toAnalyze;
		}

		public String getcomments() {
			return comments;
		}

		public void setcomments(String comments) {
			this.comments = comments;
		}

		public Integer getVisOrder() {
			return visOrder;
		}

		public void setVisOrder(Integer visOrder) {
			this.visOrder = visOrder;
		}

		public String getBackupSts() {
			return backupSts;
		}

		public void setBackupSts(String backupSts) {
			this.backupSts = backupSts;
		}
		
		private Boolean FillMe(ResultSet rs){
			Boolean status = false;
			try {
				this.docEntry = rs.getInt("docEntry");
				this.lineNum = rs.getInt("lineNum");
				this.itemCode = rs.getString("itemCode");
				this.toAnalyze  = rs.getString("toAnalyze");
				this.comments  = rs.getString("comments");
				// getInt returns 0 for a NULL column, so docEntry, lineNum and visOrder are never
				// null after a successful fill.
				this.visOrder  = rs.getInt("visOrder");
				this.backupSts  = rs.getString("backupSts");		
				status = true;
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			return status;
		}
		public Boolean InitData(Integer Key1){
			Boolean status = false;
			String sQuery = "";
			ResultSet rs = null;
			try {
				db.connect();
				sQuery = "Select * from penetrationdetail1 where docentry="+Key1;
				if(sQuery.trim() != ""){
					rs = db.executeQuery(sQuery);
					if(rs != null){
							// Every row overwrites the same fields, so a document with three lines
							// leaves the values of whichever row came last; with no rows the
							// fields stay unchanged and status is still true.
							while (rs.next()){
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
		
		public Boolean Insert(){
			this.status = 1;
			return true;
		}
}
