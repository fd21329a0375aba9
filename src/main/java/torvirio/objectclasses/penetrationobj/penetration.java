/*
 * Keeps one penetration document, a header with date, reference, comments and audit fields plus a
 * penetrationdetail1col of lines, and moves it to and from the penetration and penetrationdetail1
 * tables. InitData finds a header row, copies it through fillme and loads its lines. Insert
 * switches the object into insert mode, and doUpdate then writes, inside one transaction on the
 * shared db, either a new header with all its lines or an updated header with a per-line insert,
 * update or delete. doDelete removes the lines and then the header. The status field carries the
 * insert-or-update choice from Insert to doUpdate, and sQuery is shared scratch text for the
 * statements.
 */
package torvirio.objectclasses.penetrationobj;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class penetration {
	
	private Integer docEntry; 
	private Integer docNum;	
	private String docDate;	
	private String reference; 
	private String comments; 
	private String auditDate;	
	private String auditUser;
	/**
	 * Lines of this document; InitData and Insert each replace this with a new collection.
	 */
	private penetrationdetail1col detail1 = new penetrationdetail1col();
	
	
	/**
	 * One connection object serves the header statements and, passed as a parameter, the line
	 * helpers, so their writes join the transaction that doUpdate opens.
	 */
	DbBean db = new DbBean();
	/**
	 * Supplies the date conversion and the logged-on user for doUpdate.
	 */
	Main m = new Main();
	/**
	 * Insert sets this to 1 so the next doUpdate inserts; doUpdate sets it back to 0 after commit,
	 * and any other value leads to the update path.
	 */
	private Integer status = 0;
	private String sQuery = "";

	public Integer getDocEntry() {
		return docEntry;
	}

	public void setDocEntry(Integer docEntry) {
		this.docEntry = docEntry;
	}

	public Integer getDocNum() {
		return docNum;
	}

	public void setDocNum(Integer docNum) {
		this.docNum = docNum;
	}

	public String getDocDate() {
		return docDate;
	}

	public void setDocDate(String docDate) {
		this.docDate = docDate;
	}

	public String getreference() {
		return reference;
	}

	public void setreference(String reference) {
		this.reference = reference;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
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

	public penetrationdetail1col getDetail1() {
		return detail1;
	}

	public void setDetail1(penetrationdetail1col detail1) {
		this.detail1 = detail1;
	}
        /**
         * Copies the header columns of the current row; it returns false and leaves the later
         * fields unchanged when a column cannot be read.
         */
        public Boolean fillme(ResultSet rs){
            	Boolean result = false;

		try {        
                        this.docEntry = rs.getInt("docEntry"); 
                        this.docNum = rs.getInt("docNum");	
                        this.docDate = rs.getString("docDate");	
                        this.reference = rs.getString("reference");
                        this.comments = rs.getString("comments");
                        this.auditDate = rs.getString("auditDate");	
                        this.auditUser = rs.getString("auditUser");
                        result = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return result;
        }
	
	public Boolean InitData(String Key1,String Key2) {
		Boolean status = false;
		ResultSet rs = null;
		String sQuery = "";
		try {
			db.connect();
			try { 
				// A non-empty Key2 wins and selects by docnum. Otherwise a non-empty Key1 selects
				// by docentry, and with both empty the whole table is queried but only its first
				// row is loaded. For example, ("7","") reads docentry 7 and ("7","15") reads
				// docnum 15.
				if("".equals(Key2)){
					if("".equals(Key1)){
						sQuery =  "Select * from `penetration`";	
					}else{			
						sQuery =  "Select * from `penetration` where docentry="+Key1+"";			
					}
				}else{
					sQuery =  "Select * from `penetration` where docnum="+Key2+"";
				}
				rs = db.executeQuery(sQuery);
				// Only the first matching row is used; when no row matches, status stays false and
				// the object keeps its previous values.
				if(rs.next()){
					if(this.fillme(rs)){
						this.setDetail1(new penetrationdetail1col());
						// Lines are loaded through the collection's own connection, after fillme
						// has set docEntry.
						this.getDetail1().InitData(this.getDocEntry());
						status = true;
					}                                    
                }
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			// Runs after the query block whether or not that block failed; a
			// ClassNotFoundException from connect skips it.
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return status;
	}
	
	
	/**
	 * Prepares a new document by setting insert mode and starting an empty line collection; header
	 * fields are left as they are, so docNum and the rest must be set before doUpdate.
	 */
	public Boolean Insert(){
		status = 1;
		this.setDetail1(new penetrationdetail1col());
		return true;
	}
	
	/**
	 * Doubles backslashes and single quotes so the value can sit inside a single-quoted SQL
	 * literal; null stays null, and concatenation then writes the text null between the quotes.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public Boolean doUpdate()  {
		Boolean result = false;
		ResultSet rs = null;
		try {
			// The date text is converted by Main before it is written, and the audit date and user
			// are refreshed on every save, whether insert or update.
			this.docDate = m.getMySQLDateFormate(this.docDate);	
			this.auditDate = m.getMySQLDateFormate(m.getCurrentDate());
			this.auditUser = m.getUsrLogOnInfo().getEmplCode();

			db.connect();
			
			if(status.equals(1)){
				//insert
				db.BeginTransaction();
				// The new docEntry is the current maximum plus one; on an empty table MAX gives
				// NULL, getInt reads it as 0, and the first document gets 1.
				rs = db.executeQuery("SELECT MAX(docentry) as docentry from `penetration`");
				if(rs != null){
					rs.next();
					this.docEntry = rs.getInt("docentry") + 1;	
					rs = db.executeQuery("SELECT penetDocNum as docnum from `preference`");
					if(rs != null){
						rs.next();
						// A positive docNum set by the caller is kept. Otherwise the next number
						// comes from penetDocNum in preference, which is raised and written back:
						// a stored 41 gives this document 42 and leaves 42 in preference. docNum
						// must not be null here, because it is unboxed for the comparison.
						if(this.docNum>0){
							this.docNum = this.docNum;
						}else{
							this.docNum = rs.getInt("Docnum");
							this.docNum++;
							sQuery = "Update `preference` set `penetDocNum`="+this.docNum
									+ ",`backupSts`='N'";
							db.execute(sQuery);
						}
						sQuery = "INSERT INTO `penetration` ( `docentry`,`docNum` ,`docDate`,`reference` , `comments`"
								+ " , `auditDate` , `auditUser`)"
								+ "VALUES ('"+this.docEntry+"','"+this.docNum+"', '"+escapeSql(this.docDate)+"', '"+escapeSql(this.reference)+"', '"+escapeSql(this.comments)+"'"
								+ ", '"+escapeSql(this.auditDate)+"' , '"+escapeSql(this.auditUser)+"')";
						System.out.println(sQuery);
						db.execute(sQuery);
						Integer i = 0;
						// result turns true once any line write returns true, so saving a document
						// with no lines returns false even though the header was inserted and
						// committed.
						for(i = 0; i < this.detail1.size(); i++){
							if(this.insertDetail1(db,this.detail1.get(i))){
								result = true;
							}
						}
					}
				}
				db.CommitTransaction();
				status = 0;
			}else { 	
				db.BeginTransaction();
				rs = db.executeQuery("SELECT * From `penetration` where docentry='"+this.docEntry+"'");
				if(rs != null){
					rs.next(); 
					// The update rewrites only the date, reference, comments and audit fields and
					// sets backupsts to 'N'; docNum keeps its stored value.
					sQuery = "UPDATE `penetration` set `docDate`='"+escapeSql(this.docDate)+"',`reference`="
							+ "'"+escapeSql(this.reference)+"',`comments`='"+escapeSql(comments)+"',`auditDate`='"+escapeSql(this.auditDate)+"',`auditUser`="
							+ "'"+escapeSql(this.auditUser)+"',`backupsts`='N'  where `docEntry`="+this.docEntry+"";
					System.out.println(sQuery);
					db.execute(sQuery);
					Integer i = 0; Integer dtlsts = 0;
					for(i = 0; i <= this.detail1.size()-1; i++){
						// Each line's docEntry value picks the action below; a value other than 1,
						// 2 or 3 leaves that line unchanged in the table.
						dtlsts = this.detail1.get(i).getDocEntry();
						System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
						
						switch(dtlsts) {
							case 1:	//insert
								if(this.insertDetail1(db, this.detail1.get(i))){
									result = true;
								}
								break;
							case 2:	//update
								if(this.updateDetail1(db, this.detail1.get(i))){
									result = true;
								}
								break;
							case 3:	//delete
								if(this.deleteDetail1(db, this.detail1.get(i))){
									result = true;
								}
								break;
						}
					}
				}
				db.CommitTransaction();
				status = 0;
			}
		} catch (SQLException ex) {
			// Any SQLException rolls back every statement since BeginTransaction; status keeps its
			// value, so a failed insert stays in insert mode for the next doUpdate.
			db.RollBackTransaction();
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	public Boolean doDelete(){
		Boolean status = false;
		// A second DbBean reads the list of line numbers while the deletes run on db inside the
		// transaction.
		DbBean dbb = new DbBean();
		ResultSet rsl = null;	
		ResultSet rs = null;
		System.out.println("Delete penetration entry");
		try {
			dbb.connect();
			db.connect();
			sQuery = "Select * from `penetrationdetail1` where docentry="+this.docEntry;
			rsl = dbb.executeQuery(sQuery);
			db.BeginTransaction();
			while(rsl.next()) {
				sQuery = "Select * from `penetrationdetail1` where docentry="+this.docEntry+" and linenum="+rsl.getInt("linenum");
				rs = db.executeQuery(sQuery);
				if(rs != null){
					rs.next();
					// Each line is deleted by docentry and linenum; the header is deleted only
					// after the loop.
					sQuery = "Delete from `penetrationdetail1` where docentry="+this.docEntry+" and linenum="+rsl.getInt("linenum");
					db.execute(sQuery);
				}
			}
			sQuery = "Delete from `penetration`  WHERE DocEntry="+this.docEntry;
			db.execute(sQuery);
			db.CommitTransaction();
			dbb.close();
			// True is reached only after the commit; on an SQLException the rollback runs and
			// false is returned.
			status = true;
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {					
			db.RollBackTransaction();
			ex.printStackTrace();
		}
		return status;
	}
	
	
	private Boolean insertDetail1(DbBean db, penetrationdetail1 od){	
		Boolean status = false;	
		ResultSet rs = null;
                try {
                        rs = db.executeQuery("SELECT max(linenum) as linenum From `penetrationdetail1` where docentry="
                                        +this.docEntry+"");
                        if(rs != null){
                                rs.next();
                                Integer iLinenum = 0;
                                iLinenum = rs.getInt("linenum");
                                iLinenum++;

                                sQuery = "INSERT INTO `penetrationdetail1` (docEntry, lineNum, itemCode, toAnalyze, comments, visOrder, backupSts)"
				+ "VALUES ('"+this.docEntry+"','"+iLinenum+"','"+escapeSql(od.getItemCode())+"','"
                                +escapeSql(od.gettoAnalyze())+"','"+escapeSql(od.getcomments())+"','"+od.getVisOrder()+"',"
				+ "'"+escapeSql(od.getBackupSts())+"')"; 
                                db.execute(sQuery);		
                        }
                } catch (SQLException ex) {
                        // Rolls back the transaction shared with doUpdate.
                        db.RollBackTransaction();
                        ex.printStackTrace();
                }
		status = true;
		return status;
	}
		
	/**
	 * Rewrites the item code, toAnalyze, comments, visOrder and backupSts of the stored line that
	 * matches this docEntry and the line's lineNum; lineNum itself never changes.
	 */
	private Boolean updateDetail1(DbBean db, penetrationdetail1 od){	
		Boolean status = false;
		ResultSet rs = null;
		sQuery = "Select * from `penetrationdetail1` where docentry="+this.docEntry+""
				+ " and linenum="+od.getLineNum();
		try {
			rs = db.executeQuery(sQuery); 
			if(rs != null){
				rs.next();
				sQuery = "UPDATE `penetrationdetail1` set`itemCode`='"+escapeSql(od.getItemCode())+"',`toAnalyze`="
						+ "'"+escapeSql(od.gettoAnalyze())+"',`comments`='"+escapeSql(od.getcomments())+"',`visOrder`="
						+ "'"+od.getVisOrder()+"',`backupSts`='"+escapeSql(od.getBackupSts())+"' "
				+ "Where `docEntry`="+this.docEntry+" and `lineNum`="+od.getLineNum()+"";
                db.execute(sQuery);
                }
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		} 
		status = true;
		return status;
	}
        /**
         * Removes the stored line with this docEntry and the given line's lineNum; a lineNum with
         * no stored line deletes nothing.
         */
        private Boolean deleteDetail1(DbBean db, penetrationdetail1 od){	
		Boolean status = false;
		ResultSet rs = null;
		sQuery = "Select * from `penetrationdetail1` where docentry="+this.docEntry+""
				+ " and linenum="+od.getLineNum();
		try {
			rs = db.executeQuery(sQuery); 
			if(rs != null){
				rs.next();				
				sQuery = "DELETE FROM `penetrationdetail1`  Where `docEntry`="+this.docEntry
				+ " and `lineNum`="+od.getLineNum()+"";
                                db.execute(sQuery);
                }
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		} 
		status = true;
		return status;
	}	
}
