/*
 * Keeps one stock-opname header with its detail lines and moves it between these fields and the
 * `stockopname` and `stockopnamedetail1` tables by building SQL strings. InitData loads a header
 * by docentry or docnum through fillme and then loads its detail collection. Insert marks the
 * object as new, and doUpdate then either inserts the header with new keys plus every detail, or
 * rewrites the header and applies each detail's change code, all in one transaction on the shared
 * db field. doDelete removes the detail rows and then the header. The status field carries the
 * new-document mark from Insert to doUpdate.
 */
package torvirio.objectclasses.stockopname;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class stockopname {
	 
	private Integer docEntry;
	private Integer docNum;
	private String docDate;
	private String whsCode;
	private String optCode;
	private String optDtlCodeFr;
	private String optDtlCodeTo;
	private String ref1;
	private String ref2;
	private String comments;
	private String transDate;
	private String auditdate;
	private String auditUser;
	/**
	 * Defaults to 99 and is written to the objType column on insert and update unless set or
	 * replaced by fillme.
	 */
	private Integer objType=99;
	private String backupSts="N";
	/**
	 * Stays null until InitData or Insert creates it; doUpdate calls size() on it, so one of them
	 * must run first.
	 */
	private stockopnamedetail1col detail1;
	
	/**
	 * Shared connection used by InitData, doUpdate and doDelete and handed to the detail helpers,
	 * so detail writes run inside the caller's transaction.
	 */
	DbBean db = new DbBean();
	Main m = new Main();
	/**
	 * The value 1, set only by Insert, makes the next doUpdate insert; any other value makes it
	 * update, and a successful doUpdate resets it to 0. InitData and doDelete declare a local
	 * Boolean of the same name instead.
	 */
	Integer status=0;
	/**
	 * Reused by doUpdate, doDelete and the detail helpers, so after a helper runs it holds that
	 * helper's last statement; InitData uses a local one.
	 */
	String sQuery = "";

	/**
	 * Doubles backslashes and single quotes, so it's becomes it''s and a\b becomes a\\b; null
	 * stays null and is then concatenated as the text null. Dates, numbers and backupSts are
	 * concatenated without it.
	 */
	private static String esc(String s) {
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}
	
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
	public String getWhsCode() {
		return whsCode;
	}
	public void setWhsCode(String whsCode) {
		this.whsCode = whsCode;
	}
	public String getOptCode() {
		return optCode;
	}
	public void setOptCode(String optCode) {
		this.optCode = optCode;
	}
	public String getOptDtlCodeFr() {
		return optDtlCodeFr;
	}
	public void setOptDtlCodeFr(String optDtlCodeFr) {
		this.optDtlCodeFr = optDtlCodeFr;
	}
	public String getOptDtlCodeTo() {
		return optDtlCodeTo;
	}
	public void setOptDtlCodeTo(String optDtlCodeTo) {
		this.optDtlCodeTo = optDtlCodeTo;
	}
	public String getRef1() {
		return ref1;
	}
	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}
	public String getRef2() {
		return ref2;
	}
	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getTransDate() {
		return transDate;
	}
	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}
	public String getAuditdate() {
		return auditdate;
	}
	public void setAuditdate(String auditdate) {
		this.auditdate = auditdate;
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
	
	public stockopnamedetail1col getDetail1() {
		return detail1;
	}
	public void setDetail1(stockopnamedetail1col detail1) {
		this.detail1 = detail1;
	}
	/**
	 * Reads the row the ResultSet already points at, so the caller must call next() first. getInt
	 * gives 0 for SQL NULL; if any column read fails, fields read so far keep their new values and
	 * false is returned.
	 */
	public Boolean fillme(ResultSet rs) {
		Boolean result = false;
        try {
            this.docEntry =rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.docDate = (rs.getString("docDate"));
            this.whsCode =(rs.getString("whsCode"));
            this.optCode =(rs.getString("optionalCode"));
            this.optDtlCodeFr =(rs.getString("optDetailCodeFr"));
            this.optDtlCodeTo =(rs.getString("optDetailCodeTo"));
            this.ref1 = rs.getString("ref1");
            this.ref2 = rs.getString("ref2");
            this.comments = rs.getString("comments");
            this.transDate = (rs.getString("transDate"));
            this.auditdate = (rs.getString("auditdate"));
            this.auditUser = (rs.getString("auditUser"));
            this.objType = rs.getInt("objType");
            this.backupSts = rs.getString("backupSts");
            result=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
		return result;
	}
	/**
	 * A non-empty Key2 selects by docnum and wins over Key1; with Key2 empty, Key1 selects by
	 * docentry, e.g. Key1 "5" gives where docentry=5; both empty select the whole table. Keys are
	 * placed unquoted, and only the first row is used. Returns true only when a row was found,
	 * filled and its details loaded.
	 */
	public Boolean InitData(String Key1,String Key2){
		Boolean status = false;
		ResultSet rs = null;
		String sQuery = "";
		try {
			db.connect();
			try {
				if ("".equals(Key2)) {
					if("".equals(Key1)) 
						sQuery ="Select * from stockopname";
					else
						sQuery ="Select * from `stockopname` where docentry="+Key1 +"";
				} else
					sQuery ="Select * from `stockopname` where docnum="+Key2+"";
				rs = db.executeQuery(sQuery);
				 
				if (rs.next() && fillme(rs)){
					this.setDetail1(new stockopnamedetail1col());
					this.getDetail1().InitData(this.getDocEntry());
					status = true;
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			// Runs after the inner catch, so the connection closes even when the query or row read
			// fails; it is skipped only if connect itself throws.
			db.close();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}
	/**
	 * Sets the insert mark and an empty detail collection for the caller to fill before doUpdate;
	 * always returns true.
	 */
	public Boolean Insert(){
		status=1; // flag untuk insert
		this.setDetail1(new stockopnamedetail1col());
		return true;
	}
	public Boolean doUpdate(){
		Boolean result = false;
		 ResultSet rs = null;
		 try {
			 	this.docDate =m.getMySQLDateFormate(this.docDate);
				this.transDate =m.getMySQLDateFormate(this.transDate);
				// Audit date and user are stamped on every save, the user taken from the logged-on
				// employee.
				this.auditdate =m.getMySQLDateFormate(m.getCurrentDate());
				this.auditUser =m.getUsrLogOnInfo().getEmplCode();
				db.connect();
				if(status.equals(1)){ // flag : insert
					db.BeginTransaction();
					// New keys are the current maximum plus one; on an empty table MAX gives NULL,
					// getInt turns it into 0, so the first docentry is 1, and a maximum of 41
					// gives 42. docNum is derived the same way.
					rs = db.executeQuery("SELECT MAX(docentry) as docentry from `stockopname`");
					if(rs!=null) {
						rs.next();
						this.docEntry=rs.getInt("docentry")+1;
						rs = db.executeQuery("SELECT max(`DocNum`) as Docnum from `stockopname`");
						if(rs!=null){
							rs.next();
							 this.docNum = rs.getInt("Docnum") ;
							 this.docNum++;
							sQuery="INSERT INTO `stockopname` ";
							sQuery +="( `docentry`,`docNum`,`docdate`,`whsCode`,`optionalCode`,`optDetailCodeFr`,`optDetailCodeTo`,`ref1`,`ref2`,`comments`,`transDate`,`auditUser`,`objType`,`backupSts`) VALUES (";
							sQuery +="'"+this.docEntry+"',";
							sQuery +="'"+this.docNum+"',";
							sQuery +="'"+this.docDate+"',";
							sQuery +="'"+esc(this.whsCode)+"',";
							sQuery +="'"+esc(this.optCode)+"',";
							sQuery +="'"+esc(this.optDtlCodeFr)+"',";
							sQuery +="'"+esc(this.optDtlCodeTo)+"',";
							sQuery +="'"+esc(this.ref1)+"',";
							sQuery +="'"+esc(this.ref2)+"',";
							sQuery +="'"+esc(this.comments)+"',";
							sQuery +="'"+this.transDate+"',";
							sQuery +="'"+esc(this.auditUser)+"',";
							sQuery +="'"+this.objType+"',";
							sQuery +="'"+this.backupSts+"'";
							sQuery +=")";
							db.execute(sQuery);
							Integer i=0;
							// Each detail is inserted in turn; a false result is turned into an
							// exception so the catch below rolls back the header too.
							for(i = 0;i<this.detail1.size();i++){
								if(!insertDetail1(db,this.detail1.get(i))){
									throw new SQLException("stockopnamedetail1 insert failed");
							  						
								}
							}
						}
					}
					result = true;
					db.CommitTransaction();
					status=0; /// gak dipakai lagi..udah selesai...
				}
			 else{ /// udpate posting
				 db.BeginTransaction();
				rs  = db.executeQuery("SELECT * From `stockopname` where docentry='" + this.docEntry + "'");
				
				if(rs!=null){
					rs.next();
				
					sQuery = "UPDATE `stockopname` ";
					sQuery += "set ";
					sQuery += "`docNum`='"+this.docNum+"',";
					sQuery += "`docdate`='"+this.docDate+"',";
					sQuery += "`whsCode`='"+esc(this.whsCode)+"',";
					sQuery += "`optionalCode`='"+esc(this.optCode)+"',";
					sQuery += "`optDetailCodeFr`='"+esc(this.optDtlCodeFr)+"',";
					sQuery += "`optDetailCodeTo`='"+esc(this.optDtlCodeTo)+"',";
					sQuery += "`ref1`='"+esc(this.ref1)+"',";
					sQuery += "`ref2`='"+esc(this.ref2)+"',";
					sQuery += "`comments`='"+esc(this.comments)+"',";
					sQuery += "`transDate`='"+this.transDate+"',";
					sQuery += "`auditdate`='"+this.auditdate+"',";
					sQuery += "`auditUser`='"+esc(this.auditUser)+"',";
					sQuery += "`objType`='"+this.objType+"',";
					sQuery += "`backupSts`='"+this.backupSts+"'";
					sQuery += " where ";
					// The row is found by docEntry alone; docNum is rewritten from the field like
					// the other columns.
					sQuery += "`docEntry`="+this.docEntry+"";
					db.execute(sQuery);
					Integer i=0;
					Integer dtlsts=0;
					System.out.println("isi detail: "+this.detail1.size());
					// Each detail's getDocEntry value serves as its change code; values other than
					// 1, 2 or 3, such as 0, fall through the switch and nothing is written for
					// that line.
					for(i=0;i<=this.detail1.size()-1;i++){
						dtlsts=this.detail1.get(i).getDocEntry();
						System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
						// Switching on an Integer unboxes it, so the code must not be null or a
						// NullPointerException escapes both catches.
						switch(dtlsts){
						case 1: // add
							if(!insertDetail1(db, this.detail1.get(i))) throw new SQLException("stockopnamedetail1 insert failed");
							
							break;
						case 2: // update
							if(!updateDetail1(db, this.detail1.get(i))) throw new SQLException("stockopnamedetail1 update failed");
						
							break;
						case 3: // delete
							if(!deleteDetail1(db, this.detail1.get(i))) throw new SQLException("stockopnamedetail1 delete failed");
							
							break;
						}
					
					}
				}
				
				db.CommitTransaction();
				result=true;
				status = 0;
			 }
		} catch (SQLException ex) {
			// Any SQL failure, including a thrown detail failure, rolls back the whole document
			// and leaves result false and status unchanged.
			db.RollBackTransaction();
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		 return result;
	}
	/**
	 * A second DbBean reads the detail rows while db runs the deletes. The loop repeats one
	 * statement that deletes every line of the document, so the first pass removes them all and
	 * later passes match none; with no detail rows only the header is deleted.
	 */
	public Boolean doDelete(){
		Boolean status =false;
		DbBean dbb = new DbBean() ;
		ResultSet rsl=null,rs=null;
		try {
			
			dbb.connect();
			db.connect();
			sQuery = "Select * from `stockopnamedetail1` where docEntry="+this.docEntry;
			 rsl = dbb.executeQuery(sQuery);
			db.BeginTransaction();
			while(rsl.next()){
				
				sQuery="Delete from `stockopnamedetail1` where docentry="+this.docEntry;
				
				db.execute(sQuery);

			}
			sQuery = "Delete from `stockopname` where docentry="+this.docEntry;

			db.execute(sQuery);
			 
			db.CommitTransaction();
			dbb.close();
			status=true;
			
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
		}
		return status;	 
	}
	/**
	 * The new lineNum is the document's current maximum plus one, ignoring the detail's own
	 * lineNum: with no lines yet NULL becomes 0 and then 1, and three inserts in a row get 1, 2
	 * and 3 because each one sees the previous. Also reformats the header's date fields and sets
	 * its auditUser to admin.
	 */
	private Boolean insertDetail1(DbBean db,stockopnamedetail1 od){
		Boolean status = false;
		 ResultSet rs = null;
		 
		this.docDate =m.getMySQLDateFormate(docDate);
		this.transDate=m.getMySQLDateFormate(transDate);
		this.auditdate=m.getMySQLDateFormate(m.getCurrentDate());
		this.auditUser="admin";
		 
		try {
			rs = db.executeQuery("SELECT max(linenum) as linenum From `stockopnamedetail1` where docentry="+this.docEntry+"");
			if(rs!=null){
				rs.next();
				Integer iLinenum = 0; 
				iLinenum=rs.getInt("linenum");
				iLinenum++;
				sQuery = "INSERT INTO `stockopnamedetail1` ";
				sQuery+="(`docEntry`,`lineNum`,`lineStatus`,`itemCode`,`onHand`,`boxAmount`,`innerAmount`,`piecesAmount`,`counted` ,`auditDate`,`auditUser`,`backupSts`)";
				sQuery+="values ";
				sQuery+= "('"+this.docEntry+"',";
				sQuery+= "'"+iLinenum+"',";
				sQuery+= "'"+od.getLineStatus()+"',";
				sQuery+= "'"+esc(od.getItemCode())+"',";
				sQuery+= "'"+od.getOnHand()+"',";
				sQuery+= "'"+od.getBoxAmount()+"',";
				sQuery+= "'"+od.getInnerAmount()+"',";
				sQuery+= "'"+od.getPiecesAmount()+"',";
				sQuery+= "'"+od.getCounted()+"',";
				sQuery+= "'"+this.auditdate+"',";
				sQuery+= "'"+this.auditUser+"',";
				sQuery+= "'"+od.getBackupSts()+"'";
				sQuery+= ")";
				db.execute(sQuery);
			}
			
		
		} catch (SQLException ex) {
			// Rolls back here and returns false; doUpdate then throws and rolls back again in its
			// own catch.
			db.RollBackTransaction();
			ex.printStackTrace();
			return false;
		}
		status=true;
		return status;
		
	}
	/**
	 * Matches the row by docEntry and the detail's lineNum; lineStatus is always written as O and
	 * backupSts as N whatever the detail holds, and the numeric columns are written unquoted.
	 */
	private Boolean updateDetail1(DbBean db,stockopnamedetail1 od){
		this.docDate =m.getMySQLDateFormate(this.docDate);
		this.transDate =m.getMySQLDateFormate(transDate);
		this.auditdate =m.getMySQLDateFormate(m.getCurrentDate());
		this.auditUser="admin";
		Boolean status =false;
		ResultSet rs = null;
		System.out.println("Update detail");
		try{
			String Query = "Select * from stockopnamedetail1 where docentry="+this.docEntry+" and linenum="+od.getLineNum();
			rs = db.executeQuery(Query);
			System.out.println("ResultSet: "+ rs);
			if(rs!= null){
				rs.next();
				System.out.println(	"itemCode: "+od.getItemCode()+
									"\nonHand: "+od.getOnHand()+
									"\nboxAmount: "+od.getBoxAmount()+
									"\ninnerAmount: "+od.getInnerAmount()+
									"\npiecesAmount: "+od.getPiecesAmount()
									);
				sQuery = "update stockopnamedetail1 set "
						+ "lineStatus='O', "
						+ "itemCode='"+esc(od.getItemCode())+"',"
						+ " onHand="+od.getOnHand()+","
						+ " boxAmount="+od.getBoxAmount()+","
						+ " innerAmount="+od.getInnerAmount()+","
						+ " piecesAmount="+od.getPiecesAmount()+","
						+ " counted="+od.getCounted()+","
						+ " auditDate='"+auditdate+"',"
						+ " auditUser='"+auditUser+"',"
						+ " backupSts='N'"
						+ " where docEntry="+this.docEntry+" and lineNum="+od.getLineNum();
				db.execute(sQuery);
			}
		}catch(SQLException ex){
			db.RollBackTransaction();
			ex.printStackTrace();
			return false;
		}
		status = true ;
		return status;
	}
	private Boolean deleteDetail1(DbBean db,stockopnamedetail1 od){
		Boolean status =false;
		ResultSet rs = null;
		
		sQuery ="Select * from `stockopnamedetail1` where docentry="+this.docEntry+" and linenum="+od.getLineNum();
		try {
				
				// Removes only the one line named by the detail's lineNum; remaining lines keep
				// their numbers, so later inserts continue from the highest one left.
				sQuery="DELETE FROM `stockopnamedetail1`  Where `docEntry`="+this.docEntry+" and `lineNum`="+od.getLineNum()+"";
				db.execute(sQuery);
		} catch (SQLException ex) {
			db.RollBackTransaction();
			ex.printStackTrace();
			return false;
		}
		status=true;
		return status;
	}
	 
}
