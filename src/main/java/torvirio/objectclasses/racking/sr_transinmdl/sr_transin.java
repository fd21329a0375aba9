/*
 * Records rack put-away documents: a header row in sr_transin, its lines in sr_transindetail1, and
 * the stock they place in sr_itemlocate and sr_locate. A caller fills the header and detail1,
 * calls Insert() to mark the next save as new, and then calls doUpdate(). doUpdate numbers the
 * document and writes the header, then sends each line either to its named rack or through a
 * search of candidate racks that splits the quantity across them. Each placed line updates rack
 * counts, closes the matching line of its base document and stores batch data. confirmMe closes
 * the document, and the move methods step through headers by docnum. Helper methods share the
 * sQuery field and the db connection, which may belong to a caller that owns the transaction.
 */
package torvirio.objectclasses.racking.sr_transinmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.SalesReturn.salesreturn;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.racking.listofrack.racklist;
import torvirio.objectclasses.racking.listofrack.racklistcol;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocate;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.utils.GlobalUtils;

/**
 * One instance both holds a document and runs all of its SQL. Fields that doUpdate sets, such as
 * docEntry, auditDate and auditUser, are read later by the detail helpers it calls, so those
 * helpers depend on doUpdate running first.
 */
public class sr_transin {
	private Integer docEntry;
	/**
	 * Zero means "not yet numbered": the insert path of doUpdate then takes the next number from
	 * preferencedetail1. Any other value is written exactly as given.
	 */
	private Integer docNum=0;
	/**
	 * The insert path of doUpdate forces this to "O". closestatus sets it to 'C' in the table and
	 * OpenDocument sets it back to 'O'; neither call changes this field in memory.
	 */
	private String docStatus="O";
        private String docDate;
        private String proc_Type = "1";
        private String reffNo;
        private String reffType;
        private String dscription;
        /**
         * fillme overwrites this with the stored value, and the insert path of doUpdate writes 27
         * in its place.
         */
        private Integer TranType=70;
        private Integer baseEntryProcess=new Integer(0);
	private String auditDate;
	private String auditUser;
	private Integer objtype=101;
	/**
	 * Running total of placed quantity, increased by each line insert or update in this object.
	 * Only setTtlqty resets it.
	 */
	private Double ttlqty=new Double(0);
	/**
	 * fillme replaces this with a fresh collection loaded from the database for the current
	 * docEntry.
	 */
	private sr_transindetail1col detail1=new sr_transindetail1col();
	public DbBean db = appsettinghandler.getDb();
	public Main m=new Main();
	/**
	 * A value of 1 makes the next doUpdate insert a new document, and any other value makes it
	 * update one. Insert() sets 1 and a successful insert sets it back to 0.
	 */
	public Integer status=0;
	/**
	 * Scratch buffer that many helpers share. Nested calls such as recalculaterack overwrite it,
	 * so each method builds a query and runs it at once before calling anything else.
	 */
	private String sQuery="";
	/**
	 * Cleared by closestatus when its SQL fails; confirmMe returns its value.
	 */
	private Boolean closeok=true;
	/**
	 * When true, a caller supplied the DbBean and owns the transaction. doUpdate and doDelete then
	 * skip their own begin, commit and rollback, so their work joins the caller's transaction.
	 */
	Boolean useparentdb=false;
	/**
	 * Reloaded by doUpdate before every save. insertDetail1 reads its batch-check flag and the
	 * default batch number and expiry date from it.
	 */
	sr_option so=new sr_option();
	public sr_transin(){
	}
	/**
	 * A null argument keeps the application-wide connection, and this object then manages its own
	 * transactions.
	 */
	public sr_transin(DbBean dbinput){
		if(dbinput!=null){
			db=dbinput;
			useparentdb=true;
		}
	}
	public Integer getDocEntry() 
	{
		return docEntry;
	}
	public void setDocEntry(Integer docEntry) 
	{
		this.docEntry = docEntry;
	}
	public Integer getDocNum() 
	{
		return docNum;
	}
	public void setDocNum(Integer docNum) 
	{
		this.docNum = docNum;
	}
	public String getDocStatus() 
	{
		return docStatus;
	}
	public void setDocStatus(String docStatus) 
	{
		this.docStatus = docStatus;
	}
	public String getDocDate() 
	{
		return docDate;
	}
	public void setDocDate(String docDate) 
	{
		this.docDate = docDate;
	}
	public String getproc_Type()
	{
	    return proc_Type;
	}		
	public void setproc_Type(String proc_Type)
	{
	    this.proc_Type = proc_Type;
	}
	public String getreffNo()
	{
	    return reffNo;
	}		
	public void setreffNo(String reffNo)
	{
	    this.reffNo = reffNo;
	}
	public String getreffType()
	{
	    return reffType;
	}		
	public void setreffType(String reffType)
	{
	    this.reffType = reffType;
	}
	public String getdscription()
	{
	    return dscription;
	}		
	public void setdscription(String dscription)
	{
	    this.dscription = dscription;
	}
	public Integer getTranType()
	{
	    return TranType;
	}		
	public String getAuditDate() {
		return auditDate;
	}
	public void setAuditDate(String date) {
		this.auditDate = date;
	}
        public String getAuditUser() 
	{
		return auditUser;
	}
	public void setAuditUser(String value) {
		this.auditUser = value;
	}
	public sr_transindetail1col getDetail1() {
		return detail1;
	}
	public void setDetail1(sr_transindetail1col detail1) {
		this.detail1 = detail1;
	}
	/**
	 * Copies one sr_transin row into the fields and then reloads detail1 for the new docEntry. The
	 * result is false only on an SQLException; fields assigned before the failure keep their new
	 * values. baseEntryProcess is not read from the row.
	 */
	public Boolean fillme(ResultSet rs){
		Boolean result=false;
		try {
			this.docEntry=rs.getInt("docEntry");
			this.docNum=rs.getInt("docNum");
			this.docStatus=rs.getString("docStatus");
			this.docDate=rs.getString("docDate");
			this.proc_Type=rs.getString("proc_Type");
			this.reffNo=rs.getString("reffNo");
                        this.reffType=rs.getString("reffType");
			this.dscription=rs.getString("dscription");
                        this.TranType=rs.getInt("TranType");
			this.auditDate=rs.getString("auditDate");
			this.auditUser=rs.getString("auditUser");
			this.objtype=rs.getInt("objtype");
			this.setDetail1(new sr_transindetail1col());
			// Must follow the docEntry assignment, because the detail load is keyed by that value.
			this.getDetail1().InitData(this.getDocEntry());
			result=true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return result;
	}
	/**
	 * Chooses the filter from the keys. A non-blank Key2 selects by docnum and takes priority.
	 * Otherwise a non-blank Key1 selects by docentry, and with both blank every header matches.
	 * Example: InitData("5","") loads docentry 5, and InitData("","12") loads docnum 12. Only the
	 * first row returned fills the object.
	 */
	public Boolean InitData(String Key1,String Key2){
		 Boolean status=false;
            ResultSet rs=null;
           String sQuery="";
           try{
		   if (Key2==""){
                        if (Key1==""){
                            sQuery="Select * from `sr_transin`";
                        }
                        else{
			    sQuery="Select * from `sr_transin` where docentry="+Key1+"";
                        }
		   }
		   else{
			   sQuery="Select * from `sr_transin` where docnum="+Key2+"";
		   }
		    rs=db.executeQuery(sQuery);
		   if (rs.next()){
		 		if(this.fillme(rs)){
		 			status=true;
		 		}
		   }
           }
           catch(SQLException ex){
	    	   ex.printStackTrace();
           }
           return status;
	}
    /**
     * Picks the source document from the base type and base entry of the first line: 29 loads
     * salesreturn, 32 receivingentry and 36 intransaction. It reloads that document's realisation
     * data, copies each line's realqty into its quantity and saves it. It returns true only when
     * that save succeeds, and false for an empty detail list, any other base type or a failed
     * load.
     */
    private Boolean updaterealisasireffdoc(){
        if(detail1.size()==0)return false;
		switch (detail1.get(0).getBaseType()) {
		case 29:
			salesreturn pr=new salesreturn();
			if(pr.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(),"")){
				int i=0;
				// Dates come back in display form and are converted with getConvertMySQLDate
				// before the save writes them.
				pr.setDocDate(m.getConvertMySQLDate(pr.getDocDate()));
                pr.setDocDueDate(m.getConvertMySQLDate(pr.getDocDueDate()));
				for(i=0;i<pr.getDetail1().size();i++){
					// Sets 2 on each source line, the same marker that this class's doUpdate reads
					// as "update this line".
					pr.getDetail1().get(i).setDocEntry(2);
					pr.getDetail1().get(i).setQuantity(pr.getDetail1().get(i).getRealqty());
				}

	        	if(pr.doUpdate()==true){
		           	return true;	
	        	}
			}
			break;
		case 32:
			receivingentry re=new receivingentry();
			if(re.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(),"")){
				int i=0;
				re.setDocDate(m.getConvertMySQLDate(re.getDocDate()));
                re.setDocDueDate(m.getConvertMySQLDate(re.getDocDueDate()));
				for(i=0;i<re.getDetail1().size();i++){
					re.getDetail1().get(i).setDocEntry(2);
					re.getDetail1().get(i).setQuantity(re.getDetail1().get(i).getRealqty());
				}
	        	if(re.doUpdate()==true){
		           	return true;	
	        	}
			}
			break;
		case 36:
			intransaction gi=new intransaction();
			if(gi.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(),"")){
				int i=0;
				gi.setDocDate(m.getConvertMySQLDate(gi.getDocDate()));
                gi.setDocDueDate(m.getConvertMySQLDate(gi.getDocDueDate()));
				for(i=0;i<gi.getDetail1().size();i++){
					gi.getDetail1().get(i).setDocEntry(2);
					gi.getDetail1().get(i).setQuantity(gi.getDetail1().get(i).getRealqty());
				}
	        	if(gi.doUpdate()==true){
		           	return true;	
	        	}
			}
			break;
		}
		return false;
	}
	/**
	 * A blank reffNo means there is no source document, so only the close step runs. Otherwise the
	 * source realisation is saved and, for goods receipts, its cfmsts is reopened before the
	 * close. The return value comes only from closestatus. A null reffNo would throw before any
	 * SQL runs.
	 */
	public Boolean confirmMe(){
		Boolean result=false;
		String sQuery="";
		
		Boolean updatereff=false;
                
                
                    if (this.reffNo.trim().equalsIgnoreCase(""))                
                    {
                        updatereff=true;
                    }
                    else
                    {
                        updatereff=this.updaterealisasireffdoc();
                        this.close_cfmsts_ref();
                    }      
                
                // Reset before the call so that a failure left over from an earlier confirm does
                // not decide this result.
                closeok=true;
                this.closestatus();
                result=closeok;
		return result;
	}
	/**
	 * Sets this header to complete, with expsts 'Y' and the logged-on user, and then refreshes
	 * sr_itemlocate.incommit for every warehouse and rack pair that any sr_transin line uses. A
	 * rack gets 'Y' only when every line on it belongs to a 'C' document. Example: one line from a
	 * closed document and one from an open document give notcommit 1, so the rack gets 'N'.
	 */
	public void closestatus(){
		try {
			//change status menjadi complete
				sQuery="update sr_transin set docstatus='C',expsts='Y',auditdate=now(),audituser='"+m.getUsrLogOnInfo().getEmplCode()+"' where docentry="+docEntry;
				db.execute(sQuery);
				// This second statement is not limited to the current document. It recounts lines
				// across all sr_transin documents, so closing one document can change the flags of
				// racks that other documents use.
				sQuery="update sr_itemlocate, (select whscode,rackno,sum(incommit) as commit,sum(notcommit) as notcommit from ( "+
						"select whscode,rackno, case when docstatus='C' then 1 else 0 end as incommit, "+
						"case when docstatus='C' then 0 else 1 end as notcommit from  sr_transin sr inner join sr_transindetail1 srd on sr.docentry=srd.docentry )" +
						" as x group by whscode,rackno) as y set incommit=case when notcommit=0 then 'Y' else 'N' end " +
						" where y.whscode=sr_itemlocate.WhsCode and y.rackno=sr_itemlocate.RackNo";
				db.execute(sQuery);
		} catch (SQLException ex) {
			closeok=false;
			ex.printStackTrace();
		}
	}
	/**
	 * Doubles backslashes before quotes so that the backslashes added for quotes are not doubled
	 * again. Null passes through as null. Example: a'b\c becomes a''b\\c.
	 */
	private String esc(String s){
		return s==null?null:s.replace("\\","\\\\").replace("'","''");
	}
	/**
	 * Writes no SQL. It only sets status so that the next doUpdate takes the insert path.
	 */
	public Boolean Insert(){
		this.status=1;
		return true;
	
	}
        /**
         * Looks for deliverydetail1 rows whose base is this document's line. When one exists it
         * shows a blocking dialog and returns true; an SQL error prints the stack trace and
         * returns false.
         */
        private Boolean isNextDocExist(sr_transindetail1 od){
            Boolean status=false;
            ResultSet rs=null;
            try{
                String sQuery="select * from `deliverydetail1` where baseentry="+this.docEntry+" and baseline="+od.getLineNum();
                rs=db.executeQuery(sQuery);
                if (rs.next()){
                    JOptionPane.showMessageDialog(null, "Cannot Update Sales Order if Sales Confirmation Entry Exists");
                    status=true;
                }
            }
            catch(SQLException ex)
            {
                ex.printStackTrace();
            }
            return status;
        }
	/**
	 * Increases docNum until no header uses it, calling itself once for each number already taken.
	 * The answer is left in docNum and the return value is always false. Example: with 10 and 11
	 * taken, a start of 10 ends at 12.
	 */
	private Boolean isdocnumexists(DbBean db)throws SQLException{
		ResultSet rs=null;
		rs=db.executeQuery("select docnum from sr_transin where docnum="+this.docNum);
		if(rs.next())
		{
			this.docNum++;
			return isdocnumexists(db);
		}
		else{
			return false;
		}
	}
	/**
	 * Same scan as for docNum but on docEntry, so that a MAX+1 value already used is moved past.
	 * The result is left in docEntry.
	 */
	private Boolean isdocentryexists(DbBean db)throws SQLException{
		ResultSet rs=null;
		rs=db.executeQuery("select docnum from sr_transin where docentry="+this.docEntry);
		if(rs.next())
		{
			this.docEntry++;
			return isdocentryexists(db);
		}
		else{
			return false;
		}
	}

	/**
	 * Uses a bound query, so reffType and reffNo go in unescaped. The single placeholder inside IN
	 * matches exactly one value. On a match the existing document is loaded into this object,
	 * replacing its fields and detail1, and true is returned.
	 */
	public Boolean isreffnoexists()throws SQLException,ClassNotFoundException{
		Boolean result=false;
		ResultSet rs=null;
		String squery="";
		squery="select docentry from sr_transin where refftype=? and reffno in (?)"; 
		rs=db.executeQuery(squery, this.reffType, this.reffNo);
		if(rs.next()){
		    this.InitData(rs.getString("docentry"), "");
		    result=true;
		}
		return result;
	}

	/**
	 * Saves the document. With status 1 it inserts: duplicate check, numbering, header insert, and
	 * then insertDetail1 for every line. Otherwise it updates the header and applies each line's
	 * action code. An SQLException rolls back only an owned transaction and returns false.
	 */
	public Boolean doUpdate()
	{
		Boolean result=false;
		ResultSet rs=null;
        try {
                    // Normalised for the update path. The insert path writes now() for docDate and
                    // does not use this value.
                    docDate=GlobalUtils.formatDate(docDate, "yyyy-MM-dd");
                    auditDate=m.getAuditDate();
                    auditUser=m.getUsrLogOnInfo().getEmplCode();
                    // Loaded before any line is saved, because insertDetail1 reads batch defaults
                    // from it.
                    so.initdata("");

                    if(status.equals(1)){
                        // Requires at least one line, since get(0) runs first. When the first line
                        // is not an adjustment and reffNo is set, an existing document with the
                        // same reference is loaded and returned as true, and nothing is inserted.
                        if(detail1.get(0).getForadjustment()==false   && this.reffNo.trim().equalsIgnoreCase("")==false){
                         Boolean isexists=this.isreffnoexists();
                         if(isexists){
                             return isexists;
                         }
                     }
                     // Begins only after the duplicate check, so that check's read runs outside
                     // the transaction.
                     if(useparentdb==false)db.BeginTransaction();                            
                        
        	            // An aggregate always returns one row. On an empty table MAX is NULL,
        	            // getInt yields 0 and docEntry becomes 1. Example: a stored maximum of 41
        	            // gives 42, and isdocentryexists then moves past any gap already used.
        	            rs=db.executeQuery("SELECT MAX(docentry) as docentry from `sr_transin`");
        	            if(rs.next())
        	            {
        	               docEntry=rs.getInt("docentry");
        	               docEntry++;
        	               isdocentryexists(db);
        	            }else{
        	            	docEntry=1;
        	            }	
                        // Runs only when docNum is 0, so inside this block docNum starts at or
                        // below a non-negative counter. Example: a counter of 100 gives docNum
                        // 101, which is checked for reuse and written back as the new counter. A
                        // caller-set docNum skips this block and leaves the counter unchanged.
                        if (docNum.equals(0))
                        {
                            int lastdocnum=0;
                            rs=db.executeQuery("SELECT docnum as Docnum from `preferencedetail1` where modul='sr_transin'");
                            if (rs.next()){
                                lastdocnum=rs.getInt("Docnum");
                            }
                            if(docNum<=lastdocnum){docNum=lastdocnum;docNum++;isdocnumexists(db);}
                            sQuery="Update `preferencedetail1` set `docnum`="+docNum+"  where modul='sr_transin'";
                            db.execute(sQuery);
                        }
                        // New documents are always stored open with TranType 27. docDate and
                        // registerdate both take the database clock.
                        docStatus="O";
                        TranType=27;
                        sQuery="INSERT INTO `sr_transin` (docEntry,docNum,docDate,docStatus,dscription,reffNo,reffType,proc_Type,baseEntryProcess,TranType,registerdate,auditDate,auditUser) " +
                                    "VALUES ('" + docEntry +"','" + docNum + "',now(),'"  + docStatus + "','" + esc(dscription) + "','" + esc(reffNo) + "','" + esc(reffType) 
                                    + "','"+ proc_Type + "','"+  baseEntryProcess + "','" +  TranType + "',now(),'" + auditDate +"','" + auditUser + "')";
                        db.execute(sQuery);
                        Integer i=0;
                        // result becomes true if any line insert reports success. A document whose
                        // lines all fail still commits its header.
                        for(i=0;i<detail1.size();i++){
                                    // The four listed reference types all set allowput 'Y' and
                                    // virtual 'N'. Any other reffType keeps the line's own flags.
                                    if (reffType.trim().equalsIgnoreCase("Purchase Receive"))
                                    {
                                        detail1.get(i).setAllowput("Y");
                                        detail1.get(i).setVirtual("N");
                                    }
                                    if (reffType.trim().equalsIgnoreCase("Sales Return"))
                                    {
                                        detail1.get(i).setAllowput("Y");
                                        detail1.get(i).setVirtual("N");
                                    }
                                    if (reffType.trim().equalsIgnoreCase("Incoming Transaction"))
                                    {
                                        detail1.get(i).setAllowput("Y");
                                        detail1.get(i).setVirtual("N");
                                    }
                                    if (reffType.trim().equalsIgnoreCase("Interwarehouse Transaction"))
                                    {
                                        detail1.get(i).setAllowput("Y");
                                        detail1.get(i).setVirtual("N");
                                    }
                                     // sisapcs is the quantity still to place. Rack allocation
                                     // lowers it rack by rack, so it must start at the full line
                                     // total.
                                     detail1.get(i).setSisapcs(detail1.get(i).getTtlPcsQty());
                                     if(insertDetail1(db,detail1.get(i)))
                                         result=true;
                        }
                        // Cleared before the commit so that a later doUpdate on the same object
                        // updates the document instead of inserting it again.
                        this.status=0;
                        if(useparentdb==false)db.CommitTransaction();                             
                    }
                    else{
                        if(useparentdb==false)db.BeginTransaction();        
               	        sQuery="UPDATE `sr_transin` set `docStatus`='" + docStatus + "',`docDate`='" + docDate + "',`proc_Type`='" + proc_Type 
	                    	+ "',`reffNo`='" + esc(reffNo) + "',`reffType`='" + esc(reffType) + "',`dscription`='" + esc(dscription) + "',`auditDate`='" + auditDate + "',`auditUser`='" + auditUser + "' where `docEntry`=" + docEntry  + "";
                        db.execute(sQuery);
                        // Set once the header update succeeds, so the update path returns true
                        // even when no line action reports success.
                        result=true;
                        Integer i=0;
                        Integer dtlsts=0;
	                     for(i=0;i<detail1.size();i++){
                                if (this.reffType.trim().equalsIgnoreCase("Purchase Receive"))
                                {
                                    detail1.get(i).setAllowput("Y");
                                    detail1.get(i).setVirtual("N");
                                }
                                if (this.reffType.trim().equalsIgnoreCase("Sales Return"))
                                {
                                    detail1.get(i).setAllowput("Y");
                                    detail1.get(i).setVirtual("N");
                                }
                                if (this.reffType.trim().equalsIgnoreCase("Incoming Transaction"))
                                {
                                    detail1.get(i).setAllowput("Y");
                                    detail1.get(i).setVirtual("N");
                                }
                                if (this.reffType.trim().equalsIgnoreCase("Interwarehouse Transaction"))
                                {
                                    detail1.get(i).setAllowput("Y");
                                    detail1.get(i).setVirtual("N");
                                }
                            	   detail1.get(i).setSisapcs(detail1.get(i).getTtlPcsQty());
	                            	// The detail's docEntry field carries an action code here: 1
	                            	// inserts, 2 rewrites the line at its rack, 3 deletes the row
	                            	// permanently, and any other value leaves the line untouched.
	                            	// The insert and rewrite helpers later replace the code with
	                            	// the real docEntry.
	                            	dtlsts=detail1.get(i).getDocEntry();
	                            	System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
	                            	if(dtlsts.equals(1)){
	                            		if(insertDetail1(db,detail1.get(i))){
	                            			result=true;
	                            		}
	                            	}
	                            	if(dtlsts.equals(2)){
	                            		if(updateDetail1WithRack(db,detail1.get(i))){
	                            			result=true;
	                            		}
	                            	}
	                            	if(dtlsts.equals(3)){
	                            		if(deleteDetail1(db,detail1.get(i),true)){
	                            			result=true;
	                            		}
	                            	}
                            }
                            if(useparentdb==false) db.CommitTransaction();                          
                    }
        } catch (SQLException ex) {
                        // Any partial writes are undone only when this object began the
                        // transaction. With a parent connection, the caller decides what to do.
                        if(useparentdb==false) if(useparentdb==false)db.RollBackTransaction();
                        result=false;
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		return result;
	}
	/**
	 * Reloads the document by docEntry first, which discards unsaved changes to detail1. It then
	 * reverses and deletes every line before deleting the header. It returns false when the reload
	 * finds nothing or any SQL step fails.
	 */
	public Boolean doDelete()
	{
		Boolean status=false;
		if(this.InitData(this.docEntry.toString(),""))
		{
			try {
                            if(useparentdb==false) db.BeginTransaction();
			Integer i=new Integer(0);
                        for (i=0;i<this.detail1.size();i++){
	                	// Sets the same delete code that doUpdate uses, so the stored line objects
	                	// match a delete action.
	                	this.detail1.get(i).setDocEntry(3);
	                	if(this.deleteDetail1(db, this.detail1.get(i),true))
	                	{
	                	
	                	}
	                	
                        }
			sQuery="delete from `sr_transin`  WHERE DocEntry=" + this.docEntry;
			db.execute(sQuery);
                        if(useparentdb==false) db.CommitTransaction();
			status=true;
			} catch (SQLException ex) {
				if(useparentdb==false) db.RollBackTransaction();
				ex.printStackTrace();
			}
		}
		return status;
	}
	/**
	 * Follows the preference's optional code through the item's option details to its category and
	 * group category. Each row overwrites the line's category, group, path and priority, so the
	 * last row wins. With no rows the line keeps its earlier values.
	 */
	private void setGroupingInfo(DbBean db,sr_transindetail1 od)throws SQLException{
		String result="";
		ResultSet rs=null;
		String squery="select sr_groupcategory.GrpCatgryCode,sr_groupcategorydetail.catgrycode,sr_category.PathNo,sr_category.priority " +
				"from preference " +
				" left join itemoptdetail1 on itemoptdetail1.optionalCode=preference.sr_optionalCode  and itemoptdetail1.ownercode='"+ od.getItemCode() +"'" +
				" inner join sr_categorydetail on sr_categorydetail.OptionalCode=itemoptdetail1.optionalCode and sr_categorydetail.OptDtlCode=itemoptdetail1.optDtlCode " +
				" inner join sr_category on sr_category.DocEntry=sr_categorydetail.DocEntry " +
				"inner join sr_groupcategorydetail on sr_groupcategorydetail.CatgryCode=sr_category.CatgryCode " +
				"inner join sr_groupcategory on sr_groupcategory.docentry=sr_groupcategorydetail.DocEntry";
		rs=db.executeQuery(squery); 
		while(rs.next())
		{
			od.setCatgrycode(rs.getString("catgrycode"));
			od.setGrpCatgryCode(rs.getString("GrpCatgryCode"));
			od.setPathNo(rs.getInt("PathNo"));
			od.setPriority(rs.getInt("Priority"));
		}
	}
	/**
	 * Loads the item's four unit sizes, replacing a zero in Uom1, Uom2 or Uom4 with 1 so that
	 * later divisions stay defined, and then splits the quantities into whole inners (Uom2) and
	 * loose pieces. Example: Uom2 12 with a base total of 30 gives 2 inners and 6 pieces, and a
	 * total of 8 gives 0 inners and 8 pieces. It returns true even when the item is not found.
	 */
	private boolean setbase(DbBean db,sr_transindetail1 od)throws SQLException{
		Boolean result=false;
		ResultSet rs=null;
		//ambil UOM
		sQuery="select Uom1,Uom2,Uom3,Uom4 from item where itemcode='"+ od.getItemCode() +"'";
		rs=db.executeQuery(sQuery);
		if(rs.next()){
			Double Uom1=rs.getDouble("Uom1");
			Double Uom2=rs.getDouble("Uom2");
			Double Uom3=rs.getDouble("Uom3");
			Double Uom4=rs.getDouble("Uom4");
			// Grouping data does not depend on the unit sizes, so it can be loaded before the zero
			// defaults are applied.
			this.setGroupingInfo(db, od);	
			if(Uom1.doubleValue()==0)Uom1=new Double(1);
			if(Uom2.doubleValue()==0)Uom2=new Double(1);
			if(Uom4.doubleValue()==0)Uom4=new Double(1);
			od.setUom1(Uom1);
			od.setUom2(Uom2);
			od.setUom3(Uom3);
			od.setUom4(Uom4);
			
			//set base qty
			Double baseinrqty=new Double(0);
			Double basepcsqty=new Double(0);    
			Double estinnerqty=new Double(0);
			Double estpcsqty=new Double(0);
			
			//basqty
			if(od.getBaseTtlPcsQty()>=Uom2){
				if (Uom2>0){
					baseinrqty=Math.floor(od.getBaseTtlPcsQty() / Uom2);
					baseinrqty.intValue();
					baseinrqty.shortValue();
				}
				else baseinrqty=new Double(0);
				basepcsqty=od.getBaseTtlPcsQty()-  (baseinrqty * Uom2);
			}
			else{
				baseinrqty=new Double(0);
				basepcsqty=od.getBaseTtlPcsQty();
			}
			//end basqty
			
			//est
			if(od.getTtlPcsQty()>=Uom2){
				if (Uom2>0){
					estinnerqty=Math.floor(od.getTtlPcsQty()/ Uom2);
				}
				else estinnerqty=new Double(0);
				estpcsqty= od.getTtlPcsQty() - (estinnerqty * Uom2);
			}
			else{
				estinnerqty=new Double(0);
				estpcsqty=od.getTtlPcsQty();
			}
			
			
			//end est
			od.setBaseInrQty(baseinrqty);
			od.setBasePcsQty(basepcsqty);
			od.setEstInnerQty(estinnerqty);
			od.setEstPcsQty(estpcsqty);
			//end set base qty
			od.setSisapcs(od.getTtlPcsQty());
		}
		
		return true;
	}
	/**
	 * Chooses a rack from sr_locate: the named rack, or when none is named the first empty rack of
	 * type '01' in pathno order. In inner mode, free space counts in inners and up to EstInnerQty
	 * is taken. In piece mode, free space is multiplied by Uom2 and up to EstPcsQty is taken. When
	 * no rack row is found the placed amount stays 0. The result is always true.
	 */
	private Boolean setMax(DbBean db,sr_transindetail1 od,Boolean inInner)throws SQLException{
		Double innermax=new Double(0);
		Double innercount=new Double(0);
		ResultSet rsrack=null;
	  if(inInner){
			  if(od.getRackNo().equals("")){
				  sQuery="select rackno,innermax,innermax-innercount as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + od.getWhsCode() + "' order by pathno";
				  rsrack=db.executeQuery(sQuery);
			  }
			  else{
				  sQuery="select rackno,innermax,innermax-innercount as avsp from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='"+ od.getRackNo() +"'";
				  rsrack=db.executeQuery(sQuery);
			  }
			if(rsrack.next()){
				innermax=rsrack.getDouble("avsp");
				innercount=new Double(0);
				od.setRackNo(rsrack.getString("rackno"));
				// When free space equals the estimate, the else branch takes the same amount, so
				// the strict comparison does not change the result.
				if (innermax>od.getEstInnerQty()){
					innercount=od.getEstInnerQty();
					od.setEstInnerQty(od.getEstInnerQty()-od.getEstInnerQty());
				}else{
					innercount=rsrack.getDouble("avsp");
					od.setEstInnerQty(od.getEstInnerQty()-innercount);
				}
			} 
			Double sisapcs=new Double(0);
	    		// Removes the placed inners and adds back the loose estimate. Example: sisapcs 40,
	    		// Uom2 12, 3 inners and EstPcsQty 4 give 40 - 36 + 4 = 8.
	    		sisapcs=od.getSisapcs()- (innercount * od.getUom2())+od.getEstPcsQty();
				od.setSisapcs(sisapcs);
				od.setInrQty(innercount);
				od.setPcsQty(new Double(0));
	  }  
	  else{
		  if(od.getRackNo().equals("")){
			  sQuery="select rackno,innermax,(innermax-innercount) *"+od.getUom2()+" as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + od.getWhsCode() + "' order by pathno";
			  rsrack=db.executeQuery(sQuery);
		  }
		  else{
			  sQuery="select rackno,innermax,(innermax-innercount) *"+od.getUom2()+" as avsp from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='"+ od.getRackNo() +"'";
			  rsrack=db.executeQuery(sQuery);
		  }
			if(rsrack.next()){
				innermax=rsrack.getDouble("avsp");
				innercount=new Double(0);
				od.setRackNo(rsrack.getString("rackno"));
				if (innermax>od.getEstPcsQty()){
					innercount=od.getEstPcsQty();
					od.setEstPcsQty(od.getEstPcsQty()-innercount);
				}else{
					innercount=rsrack.getDouble("avsp");
					od.setEstPcsQty(od.getEstPcsQty()-innercount);
				}
			} 
			Double sisapcs=new Double(0);
			sisapcs=od.getSisapcs()-innercount;
				od.setSisapcs(sisapcs);
				od.setInrQty(new Double(0)); 
				od.setPcsQty(innercount);
	  }
		return true;
	}    
	/**
	 * Looks for an existing location of the item that has spare inner capacity, on the named rack
	 * if there is one. If found, it fills it through setMax and increases InnerCount or Pieces. If
	 * not, it creates a location row in inner mode. Either way it recomputes piecesamt as
	 * innercount times Uom2 plus pieces, and then the rack's inner count.
	 */
	private Boolean getrackno(DbBean db,sr_transindetail1 od,Boolean inInner)throws SQLException{
		Double ttlpcsqty=new Double(0);
		ResultSet rsitemlocation=null;
		if(od.getRackNo().equals("")){
		sQuery="select  "+
		   "  il.rackno,l.InnerMax, il.InnerCount  "+
		    " from  "+
		      " sr_itemlocate il  "+
		      " inner join sr_locate l on   "+
		      " l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  "+
		      " and il.whscode='" + od.getWhsCode() + "' "+
		      " and il.itemcode='" + od.getItemCode() + "'"+
		      " and l.innermax-il.innercount>0";
		rsitemlocation=db.executeQuery(sQuery);
		}
		else{
			sQuery="select  "+
			   "  il.rackno,l.InnerMax, il.InnerCount  "+
			    " from  "+
			      " sr_itemlocate il  "+
			      " inner join sr_locate l on   "+
			      " l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  "+
			      " and il.whscode='" + od.getWhsCode() + "'  "+
			      " and il.itemcode='" + od.getItemCode() + "'"+
			      " and il.rackno='"+ od.getRackNo() +"'";
			rsitemlocation=db.executeQuery(sQuery);			
		}
		if(rsitemlocation.next())
		{
			od.setRackNo(rsitemlocation.getString("rackno"));
			if(inInner){
				if(this.setMax(db, od,true)){
					sQuery="update sr_itemlocate set InnerCount=InnerCount+" + od.getInrQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+ "' and itemcode='"+ od.getItemCode() +"'";
					db.execute(sQuery);
				}
			}else{
				if(this.setMax(db, od,false)){
					sQuery="update sr_itemlocate set Pieces=Pieces+" + od.getPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+ "' and itemcode='"+ od.getItemCode() +"'";
					db.execute(sQuery);
				}
			}	
			if (od.getUom2()>0){
			sQuery="update sr_itemlocate set piecesamt=innercount*" + od.getUom2() + "+pieces "+ 
			       " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+ "' and itemcode='"+ od.getItemCode() +"'";
			}
			else{
				sQuery="update sr_itemlocate set piecesamt=pieces "+ 
				       " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+ "' and itemcode='"+ od.getItemCode() +"'";				
			}
			db.execute(sQuery);
			// Rack inner count becomes piecesamt divided by the item's uom2, raised to 1 for any
			// positive fraction. Example: 6 pieces with uom2 12 gives 0.5, which is stored as 1.
			sQuery="update sr_locate sl,sr_itemlocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  "+
				   " where  "+ 
				   " sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode "+ 
				   " and sl.whscode='" + od.getWhsCode() + "' and sl.rackno='" + od.getRackNo() + "'" ;
			db.execute(sQuery);
		}else{
			if (od.getRackNo().equals("")){
				od.setRackNo("");
			}
                        if(this.setMax(db, od,true)){
			sQuery="insert into sr_itemlocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) " +
                               "values ('" + od.getRackNo() +"','" + od.getWhsCode() +"','" + od.getItemCode() +"','" + od.getInrQty() +"','" + od.getPcsQty() +"','" + 0 + "','" + auditDate +"','" + auditDate +  "','" + auditUser + "')";
			db.execute(sQuery);
			if (od.getUom2()>0){
			sQuery="update sr_itemlocate set piecesamt=innercount*" + od.getUom2() + "+pieces  where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+ "' and itemcode='"+ od.getItemCode() +"'";
			}
			else{
				sQuery="update sr_itemlocate set piecesamt=pieces  where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+ "' and itemcode='"+ od.getItemCode() +"'";				
			}
			db.execute(sQuery);
			sQuery="update sr_locate sl,sr_itemlocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  "+
					   " where  "+ 
					   " sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode "+ 
					   " and sl.whscode='" + od.getWhsCode() + "' and sl.rackno='" + od.getRackNo() + "'" ;
			db.execute(sQuery);

                        }
		}
		ttlpcsqty=od.getTtlPcsQty();
		return true;
	}
	/**
	 * Returns true and sets the line's rack to the first location in the warehouse that already
	 * holds the item and still has spare inner capacity. Otherwise it returns false and leaves the
	 * line unchanged.
	 */
	private Boolean getiteminrack(DbBean db,sr_transindetail1 od)throws SQLException{
		Boolean result=false;
		ResultSet rs=null;
		sQuery="select il.rackno,innermax,l.innercount from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno  and il.whscode='"+ od.getWhsCode() +"' and itemcode='" +  od.getItemCode() + "' and innermax-l.innercount>0"  ;
		rs=db.executeQuery(sQuery);
		if(rs.next())
		{
			od.setRackNo(rs.getString("rackno"));
			result=true;
		}
		return result;
		
	}
	/**
	 * Acts only when proc_Type is "2". Base type 72 records the rack in sr_transtransferdetail1.
	 * Otherwise 29, 32, 34 and 36 map to return, purchasereceive, goodstransfer and goodsreceipt,
	 * and any other type does nothing. It returns false in every case.
	 */
	private Boolean updaterefftrans(DbBean db,sr_transindetail1 od,String cal,Integer BaseTypeBef,Integer BaseEntryBef,Double BaseTtlPcsQtyBef,Double TtlPcsQtyBef
			,Double InrQtyBef,Double PcsQtyBef,Integer BaseLineBef,String WhsCodeBef,String ItemCodeBef,String RackNoBef)throws SQLException{
		String sQuery="";
		Boolean result=false;
		String table="";
		if("2".equals(this.proc_Type)){
			if (BaseTypeBef.equals(72)){
	    		sQuery="update sr_transtransferdetail1 set rackto='" + RackNoBef + "' where docentry=" + BaseEntryBef +" and linenum="+ BaseLineBef;
                db.execute(sQuery);
	    	}else{
	      
	              switch(BaseTypeBef){
	              case 29:table="return";
	              break;
	              case 32:table="purchasereceive";
	              break;
	              case 34:table="goodstransfer";
	              break;
	              case 36:table="goodsreceipt";
	              break;
	              }
	      // "+" reopens the base line by adding the quantity back to rackopnqty and marks the base
	      // header open. Example: removing a base-type 32 line of 24 pieces raises
	      // purchasereceivedetail1.rackopnqty by 24.
	      if(table!="" && "+".equals(cal)){
	      sQuery="update " + table + "detail1 SET racklinests='O',rackopnqty=rackopnqty+" + TtlPcsQtyBef + " WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef +"";
                  db.execute(sQuery);
	      //Indicate Header Document For Rack Open
	      sQuery="Update `" + table + "` set rackSts='O' where docentry=" + BaseEntryBef;
                  db.execute(sQuery);
	      }else if(table!=""){
	      // Any other cal value closes the base line outright and sets its open quantity to 0
	      // instead of subtracting. The header closes only when none of its lines is still open.
	      sQuery="update " + table + "detail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef +"";
                  db.execute(sQuery);
	      //Indicate Header Document For Rack Closed
	      sQuery="Update `" + table + "` set rackSts='C' where docentry=" + BaseEntryBef + " and not exists (select * from " + table + "detail1 where docentry=" + table + ".docentry and racklinests='O')";
                  db.execute(sQuery);
	            }
	        }
		}
		return result;
			
	}
	/**
	 * Rebuilds one location from its piecesamt: whole units of od's Uom become innercount and the
	 * remainder becomes pieces. Example: 30 pieces with Uom 12 give innercount 2 and pieces 6.
	 * When Uom exceeds piecesamt, innercount is 0 and pieces is left as it was. Only
	 * non-adjustment lines stamp LastInDate.
	 */
	private Boolean recalculaterack(DbBean db,sr_transindetail1 od,String WhsCodeBef,String ItemCodeBef,String RackNoBef)throws SQLException{
	     Boolean result=false;
	     if (od.getForadjustment()==false){
                 sQuery="update sr_itemlocate , item set  LastInDate=now(),innercount=  case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then floor(piecesamt/" + od.getUom() + ") else 0 end else 0 end, " +
		           " pieces=case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then piecesamt-(floor(piecesamt/" + od.getUom() + ")*" + od.getUom() + ") else piecesamt end else pieces end  " + 
	               " where sr_itemlocate.itemcode=item.itemcode and whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemlocate.itemcode='"+ esc(ItemCodeBef) +"'";
	     }else{
	       sQuery="update sr_itemlocate , item set innercount=  case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then floor(piecesamt/" + od.getUom() + ") else 0 end else 0 end, " +
                   " pieces=case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then piecesamt-(floor(piecesamt/" + od.getUom() + ")*" + od.getUom() + ") else piecesamt end else pieces end  " + 
               " where sr_itemlocate.itemcode=item.itemcode and whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "' and sr_itemlocate.itemcode='"+ esc(ItemCodeBef) +"'";
	    }
	    db.execute(sQuery);
	    // Recounts the whole rack using each rack's letdownby unit (1 means uom4, 2 means uom2,
	    // else 1). The count is the sum of whole units, plus one when pieces are left over.
	    // Example: 3 whole units with 5 loose pieces give 4, and 0 units with 5 pieces give 1.
	    sQuery="update sr_locate set innercount= (select case when innercount=0 then "+
		        " case when piecesamt>0 then 1 else 0 end "+ 
		        " else "+
		        " case when piecesamt>0 then innercount+1 else innercount end end as innercount from ( "+
	            " select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, "+
	            " sum(piecesamt- (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt "+
	            " from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno inner join item i on i.itemcode=sil.itemcode "+  
	            " where sil.whscode='" + esc(WhsCodeBef) + "' and sil.rackno='" + esc(RackNoBef) + "' ) as x) "+ 
	            " where whscode='" + esc(WhsCodeBef) + "' and rackno='" + esc(RackNoBef) + "'";
	    db.execute(sQuery);
	    // Rack transfers stamp the line's receive date on every rack of this document. Other
	    // non-adjustment documents take the docdate of each line's base document by base type, and
	    // unknown types get '0000-00-00'.
	    if (this.reffType.equalsIgnoreCase("Rack Transfer")){
            sQuery="Update sr_locate,sr_transindetail1 set sr_locate.receivedate='" + od.getReceivedate() + "'"+
            	   " where sr_transindetail1.WhsCode=sr_locate.WhsCode and sr_transindetail1.RackNo=sr_locate.RackNo and docentry=" + this.docEntry ;
            db.execute(sQuery);
	    }else{
	    	if(!od.getForadjustment()){
	 	 	 sQuery="Update sr_locate,sr_transindetail1 set sr_locate.receivedate= "+
	 	 	 " case when basetype=32 then "+ 
	 	 	 " (select docdate from purchasereceive where docentry=sr_transindetail1.baseEntry) else "+
	 	 	 " case when basetype=29 then "+ 
	 	 	 " (select docdate from `return` where docentry=sr_transindetail1.baseEntry) else "+
	 	 	 " case when basetype=36 then "+ 
	 	 	 " (select docdate from goodsreceipt where docentry=sr_transindetail1.baseEntry) else '0000-00-00' end end end "+ 
	 	 	 " where sr_transindetail1.WhsCode=sr_locate.WhsCode and sr_transindetail1.RackNo=sr_locate.RackNo and docentry=" + this.docEntry ;
	     	 db.execute(sQuery);
	    	}
	    }
	      result=true;
	      return result;
	}
	/**
	 * Decides whether a candidate rack can take part of the remaining quantity and how much,
	 * working in units chosen by letdownby (1 means Uom4, 2 means Uom2, else Uom1). It returns
	 * false to skip the rack. On acceptance it sets the placed total, splits it into pallets,
	 * inners and pieces, lowers sisapcs, adds to realqty and copies the rack's details onto the
	 * line.
	 */
	private Boolean setdetailbyrack(DbBean db,sr_transindetail1 od,racklist rsrack)throws SQLException{
		Boolean result=false;
		String RackTypeCode=rsrack.getRackTypeCode();
		Double InnerMax=rsrack.getInnermax();
		Double InnerCount=rsrack.getPiecesamt();
		String Racked=rsrack.getRacked();
		Double Uom=new Double(0);
		Double ttlpieces=new Double(0);
		Double required=od.getSisapcs();
		Double InnerAv=new Double(0);
		
		if (rsrack.getLetdownby().equals(1))
		{
			Uom=od.getUom4();
		}else if (rsrack.getLetdownby().equals(2))
		{
			Uom=od.getUom2();
		}else{
			Uom=od.getUom1();
		}
		// A real rack of any type other than '01' qualifies only if it already holds the item. A
		// virtual rack is treated as empty, whatever its stored count.
		if(rsrack.getVirtual().equalsIgnoreCase("N"))
		{
		    if(!RackTypeCode.equalsIgnoreCase("01")){
		    	if(Racked.equalsIgnoreCase("N")){
		    		return false;
		    	}
		    }
		}
		else{
		       InnerCount=new Double(0);
		}
		// Racks of type '01' must be empty unless virtual, and their capacity is scaled by Uom4.
		// When the rack allows grouping, the item's group category must match and its priority
		// must not be lower than the rack's.
		if(RackTypeCode.equalsIgnoreCase("01")){
			if (rsrack.getPiecesamt()>0 && rsrack.getVirtual().equalsIgnoreCase("N")){
				return false;
			}
			InnerMax=InnerMax*od.getUom4(); 
			if(rsrack.getAllowgroup()==null){rsrack.setAllowgroup("N");}
				if(rsrack.getAllowgroup().equalsIgnoreCase("Y")){
					if(! od.getGrpCatgryCode().trim().equalsIgnoreCase(rsrack.getGrpCatgryCode().trim())){
						return false;
					}else if(od.getPriority()<rsrack.getPriority()){
						return false;
					}
				}
		}
		od.setUom(Uom);
		// For a real rack, free space is set only when ctrlputaway is positive, so a real rack
		// with ctrlputaway of 0 or less keeps InnerAv 0 and is rejected below. A value of 1 or
		// more requires at least that many whole units to remain. A fractional value switches the
		// work to Uom2 units.
		if (rsrack.getVirtual().equalsIgnoreCase("N"))
		{
			if(rsrack.getCtrlputaway()>0)
			{
				if (rsrack.getCtrlputaway()>=1)
				{
					if (Math.floor(od.getSisapcs()/od.getUom())<rsrack.getCtrlputaway())
					{
						return false;
					}
					// Example: Uom 12, InnerMax 96 and 24 pieces already used give floor(8 - 2) =
					// 6 free units, and 100 remaining pieces give floor(100/12) = 8 required
					// units.
					InnerAv=Math.floor(InnerMax/Uom - Math.floor(InnerCount/Uom));
					required=Math.floor(od.getSisapcs()/Uom);
				}
				else 
				{
					InnerAv=Math.floor(InnerMax/od.getUom2()) - Math.floor(InnerCount/od.getUom2());
					required=Math.floor(od.getSisapcs()/od.getUom2());
					if (Math.floor(od.getSisapcs()/od.getUom2()) < (rsrack.getCtrlputaway()  * od.getUom()/od.getUom2()))
					{
						return false;
					}
					Uom=od.getUom2();
					od.setUom(Uom);
				}
			}
		}
		else
		{
			InnerAv=Math.floor(InnerMax -Math.floor(InnerCount/Uom));
			required=Math.floor(od.getSisapcs()/Uom);
		}
		if (InnerAv<1)
		{   
		      System.out.println("rackno:" + rsrack.getRackno() + "->InnerAv(" + InnerAv + ")<1");
		      return false;
		}    
			// Only whole units are placed. In the example above, min(8, 6) = 6 units place 72
			// pieces, and a remainder smaller than one unit always stays in sisapcs for a later
			// rack or the retry.
			if (required<=InnerAv)
			{
				od.setTtlPcsQty(required*od.getUom());
			}
			else 
			{
				od.setTtlPcsQty(InnerAv*od.getUom());
			}
	
		Double ttlpiecesplt=new Double(0);
		Double ttlpiecesinr=new Double(0);
		Double ttlpiecesamt=new Double(0);
	 
		ttlpieces=od.getTtlPcsQty();
		// With Uom2 of 1 or less, no pallets or inners are counted and the whole amount becomes
		// loose pieces. Example: 72 pieces with Uom4 48 and Uom2 12 give 1 pallet, 2 inners and 0
		// pieces.
		if(od.getUom2()>1)
		{
		if(od.getUom4()>od.getUom2())
		{
			ttlpiecesplt=Math.floor(ttlpieces/od.getUom4());
			ttlpiecesinr=ttlpieces-(ttlpiecesplt*od.getUom4());
			ttlpiecesinr=Math.floor(ttlpiecesinr/od.getUom2());
		}
		else
		{
			ttlpiecesinr=Math.floor(ttlpieces/od.getUom2());
		}
		}
		ttlpiecesamt=ttlpieces-(ttlpiecesplt*od.getUom4())-(ttlpiecesinr*od.getUom2()) ;
		od.setPltQty(ttlpiecesplt);
		od.setInrQty(ttlpiecesinr);
		od.setPcsQty(ttlpiecesamt);
		od.setSisapcs(od.getSisapcs()-od.getTtlPcsQty());
		od.setRealQty(od.getRealQty()+od.getTtlPcsQty());
		od.setRackNo(rsrack.getRackno());
		od.setRacked(rsrack.getRacked());
		od.setLetdownby(rsrack.getLetdownby());
		result=true;
	      return result;
	}
	/**
	 * Builds a candidate-rack query ranked by urutan. The ranks are: 1, the named rack already
	 * holding the item; 2, the named rack holding nothing; 3, the named rack when the warehouse
	 * has no locations; 4, other racks holding the item; 5, other empty racks. A blank rack number
	 * matches every rack. Blank include and exclude rack type codes disable those filters. Rack
	 * 'Z1.1' is left out unless it is named, in which case only it is offered and capacity is not
	 * checked.
	 */
	private String getQueryRack(sr_transindetail1 od){
		String sQuery="";
			if (od.getRackNo().equalsIgnoreCase("Z1.1")==false){   
	       sQuery=" select RackTypeCode,racked,pathno,rackno,innermax,innercount from ( "+ 
	  
		   " select RackTypeCode,1 as urutan, 'Y' as racked,l.pathno,il.rackno, innermax, l.innercount from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno "+ 
		   " and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and il.rackno='" + od.getRackNo() + "' and innermax-l.innercount>0 " +
		   " and l.racktypecode=case when '"+ od.getInRackTypeCode() +"'='' then l.racktypecode else '"+ od.getInRackTypeCode() +"' end "+
		   " and l.racktypecode<>case when '"+ od.getExRackTypeCode() +"'='' then '' else '"+ od.getExRackTypeCode() +"' end "+
		   " union all " +  
		   " select RackTypeCode,2 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate l where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' " +  
		   " and innermax-innercount>0 and not exists (select itemcode from sr_itemlocate where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "')" +
	       " and l.racktypecode=case when '"+ od.getInRackTypeCode() +"'='' then l.racktypecode else '"+ od.getInRackTypeCode() +"' end "+
           " and l.racktypecode<>case when '"+ od.getExRackTypeCode() +"'='' then '' else '"+ od.getExRackTypeCode() +"' end "+
		   " union all " +
	       " select RackTypeCode,3 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate l where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' " +
		   " and innermax-innercount>0 and not exists (select itemcode from sr_itemlocate where whscode='" + od.getWhsCode() + "')" +
	       " and l.racktypecode=case when '"+ od.getInRackTypeCode() +"'='' then l.racktypecode else '"+ od.getInRackTypeCode() +"' end "+
    	   " and l.racktypecode<>case when '"+ od.getExRackTypeCode() +"'='' then '' else '"+ od.getExRackTypeCode() +"' end "+
		   " union all " +
		   " select RackTypeCode,4 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,l.innercount from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno " +
	       " and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and case when '" + od.getRackNo() + "'='' then il.rackno=il.rackno else il.rackno<>'" + od.getRackNo() + "' end and innermax-l.innercount>0 " +
		   " and l.racktypecode=case when '"+ od.getInRackTypeCode() +"'='' then l.racktypecode else '"+ od.getInRackTypeCode() +"' end "+
		   " and l.racktypecode<>case when '"+ od.getExRackTypeCode() +"'='' then '' else '"+ od.getExRackTypeCode() +"' end "+
		   " union all " +  
		   " select RackTypeCode,5 as urutan, 'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate l where whscode='" + od.getWhsCode() + "' and case when '" + od.getRackNo() + "'='' then rackno=rackno else rackno<>'" + od.getRackNo() + "' end and innermax-innercount>0 " +  
		   " and not exists (select itemcode from sr_itemlocate where whscode='" + od.getWhsCode() + "' and rackno=l.rackno)" +
		   " and l.racktypecode=case when '"+ od.getInRackTypeCode() +"'='' then l.racktypecode else '"+ od.getInRackTypeCode() +"' end "+
		   " and l.racktypecode<>case when '"+ od.getExRackTypeCode() +"'='' then '' else '"+ od.getExRackTypeCode() +"' end "+
	       " ) as x where rackno<>'Z1.1' order by urutan,racktypecode,pathno";
			}
			else{
			       sQuery=" select RackTypeCode,racked,pathno,rackno,innermax,innercount from ( "+ 
				   " select RackTypeCode,1 as urutan, 'Y' as racked,l.pathno,il.rackno, innermax, l.innercount from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno "+ 
				   " and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and il.rackno='Z1.1' " +
			       " union all " +
			       " select RackTypeCode,2 as urutan,'N' as racked,pathno,rackno,InnerMax,InnerCount from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='Z1.1' " + 
			       " and not exists (select itemcode from sr_itemlocate where whscode='" + od.getWhsCode() + "' and rackno='Z1.1' and itemcode='" + od.getItemCode() + "')" +
			       " ) as x order by urutan,racktypecode,pathno";
			}
		return sQuery;
	}
	/**
	 * Inserts one detail line and takes one of three routes. A named rack goes to
	 * insertDetail1WithRack. A line with batch rows saves each row and returns true without rack
	 * allocation. Any other line is split across candidate racks, with one stored row per accepted
	 * rack.
	 */
	public Boolean insertDetail1(DbBean db,sr_transindetail1 od)throws SQLException{
		
            if(!od.getRackNo().trim().equalsIgnoreCase(""))
            {
                return insertDetail1WithRack(db, od);
            }            
            

            // When batch checking is on and the line has no batch rows, a single default batch row
            // covering the whole quantity is added, which sends the line down the batch route
            // below.
            if(so.getIsCheckBatchNo().equals("Y") && od.getDetail1().size()==0)
            {
                sr_transindetail2 od2=new sr_transindetail2();      
                od2.setBatchNo(so.getBatchnoDefault());
                od2.setExpireDate(so.getExpireDateDefault());
                od2.setTtlPcsQty(od.getTtlPcsQty());
                od2.setPltQty(od.getPltQty());
                od2.setInrQty(od.getInrQty());
                od2.setPcsQty(od.getPcsQty());
                od.getDetail1().add(od2);
            }
            if(od.getDetail1().size()>0){

                Boolean result=false;
                int i=0;
                for(i=0;i<od.getDetail1().size();i++)
                {
                    // Set before each batch row saves, because the row update reads the parent
                    // line.
                    od.setDocEntry(this.docEntry);
                    result=od.getDetail1().get(i).update(od);			
                }
                od.getDetail1().recalculatttlqty(od);
                return true;
            }            


		Boolean status=false;
		ResultSet rs=null;
		ResultSet rsrack=null;
		Integer iLinenum=new Integer(0);
		// noloop counts calls for this line object: the first call sees 1 and the single retry
		// below sees 2, which stops further recursion.
		od.setNoloop(od.getNoloop()+1); 
		//ambil UOM
		if(this.setbase(db, od)){
		//cek quantity yang akan dimapping sesuai type rack
	  racklistcol orack=new racklistcol();
	  if(orack.InitDataIn(db,od)){
		  Integer irow=new Integer(0);
		  Boolean bcontinue;
		  // Stops when the candidates run out or nothing remains to place. Rejected racks and
		  // racks given zero pieces add no row.
		  for(irow=0;(irow<orack.size() && od.getSisapcs() > 0);irow++ ){
			  bcontinue=this.setdetailbyrack(db, od, orack.get(irow));
			  if(bcontinue && od.getTtlPcsQty()>0){
		          rs=db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail1` where docentry=" + docEntry + "");              
		          if(rs.next())
		          {              
		             iLinenum=rs.getInt("linenum");
		             iLinenum++;
		          }
		          else
		          {              
		             iLinenum=1;
		          }            		  
	 								
                    od.setDocEntry(docEntry);
                    od.setLineNum(iLinenum);
                    
                   sQuery="Insert into sr_transindetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4,letdownby,receivedate)" +
                          "values ('" + od.getDocEntry() + "','" + od.getLineNum() + "','" + od.getRackNo() + "','" + od.getBaseType() + "','"  + od.getBaseEntry() + "','"+ od.getBaseLine() + "','" + od.getLineStatus() + "','" +  od.getItemCode() + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" +
                          od.getWhsCode() + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getUom2() + "','" + od.getUom4() + "','"+ od.getLetdownby() + "','"+ od.getReceivedate() +"')";
		              db.execute(sQuery);
		              status=true;
		              // A missing location is created holding just the placed pieces, and the
		              // in-memory candidate is flagged as now holding the item. An existing
		              // location has the pieces added to piecesamt.
		              sr_itemlocate sil=new sr_itemlocate();
                      if(!sil.initdata(od.getWhsCode(),od.getRackNo(),od.getItemCode())){                          
                        sQuery="insert into sr_itemlocate (RackNo,WhsCode,ItemCode,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + od.getRackNo() +"','" + od.getWhsCode() +"','" + od.getItemCode() +"','"+od.getTtlPcsQty()+"','" + auditDate +"','" + auditDate +  "','" + auditUser + "')";
						db.execute(sQuery);
						orack.get(irow).setRacked("Y");
                       }
				     else{
						sQuery="Update sr_itemlocate,item set piecesamt=piecesamt+" + od.getTtlPcsQty() +" where whscode='" + od.getWhsCode()+ "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='"+ od.getItemCode() + "'";
						db.execute(sQuery);                                            
				     }       
				     // Adds realqty, which setdetailbyrack accumulates across all racks of this
				     // line.
				     ttlqty=ttlqty+od.getRealQty();
				    //recalculate rack
                    this.recalculaterack(db, od,od.getWhsCode(),od.getItemCode(),od.getRackNo());
                    // Passing "-" closes the base document's line once pieces have been placed.
                    this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(),od.getInrQty(), od.getPcsQty(),  od.getBaseLine(),od.getWhsCode(),od.getItemCode(),od.getRackNo());
		        //Insert into ItemBatch
		            od.storebatchinfo();
			  }
		  }
		  // On the first pass only, any remainder is retried once as a virtual placement with the
		  // rack cleared. Rack types are limited to '03' when less than one inner remains.
		  // Example: with 4 pieces left and Uom2 12, the retry searches '03' racks.
		  if (od.getSisapcs()>0 && od.getNoloop().equals(1)){
			  if(od.getSisapcs()<od.getUom2()){
				  od.setInRackTypeCode("03");
			  }
			  od.setRackNo("");
			  od.setVirtual("Y");
			  od.setTtlPcsQty(od.getSisapcs());
			  status=this.insertDetail1(db, od);
		  }
	  }
	  else if (od.getNoloop().equals(1)){
		  if(od.getSisapcs()<od.getUom2()){
			  od.setInRackTypeCode("03");
		  }
		  od.setRackNo("");
		  od.setVirtual("Y");
		  od.setTtlPcsQty(od.getSisapcs());
		  status=this.insertDetail1(db, od);
	  }
	  
		}
	    // Runs after every auto-allocated insert, including the nested retry, so the procedure can
	    // run twice for one line.
	    db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode()+ "','" + od.getItemCode() + "')");                                            
		return status;
	}
	/**
	 * Places a line on its named rack as a single row, if InitDataInWithRack accepts it. The unit
	 * size comes from the letdownby of the first candidate. The stock, base-line and batch steps
	 * match insertDetail1. It returns false when setbase or the rack check fails.
	 */
	private Boolean insertDetail1WithRack(DbBean db,sr_transindetail1 od)throws SQLException{	
		Boolean status=false;
		ResultSet rs=null;
		ResultSet rsrack=null;
		Integer iLinenum=new Integer(0);
		od.setNoloop(od.getNoloop()+1); 
                if(this.setbase(db, od)){
                       racklistcol orack=new racklistcol();
                        if(orack.InitDataInWithRack(db,od)){
                            Integer irow=new Integer(0);

		          rs=db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail1` where docentry=" + docEntry + "");              
		          if(rs.next())
		          {              
		             iLinenum=rs.getInt("linenum");
		             iLinenum++;
		          }
		          else
		          {              
		             iLinenum=1;
		          }            		  
		          
		          // The rack decides the unit: letdownby 1 uses Uom4, 2 uses Uom2, and anything
		          // else uses 1.
		          od.setLetdownby(orack.get(0).getLetdownby());
				if (orack.get(0).getLetdownby().equals(1))
				{
					od.setUom(od.getUom4());
				}else if (orack.get(0).getLetdownby().equals(2))
				{
					od.setUom(od.getUom2());
				}else{
					od.setUom(new Double(1));
				}                                

                    od.setDocEntry(docEntry);
                    od.setLineNum(iLinenum);
                    od.recalculateqty();
                   sQuery="Insert into sr_transindetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4,letdownby,receivedate)" +
                          "values ('" + docEntry + "','" + iLinenum + "','" + esc(od.getRackNo()) + "','" + od.getBaseType() + "','"  + od.getBaseEntry() + "','"+ od.getBaseLine() + "','" + od.getLineStatus() + "','" +  esc(od.getItemCode()) + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" +
                          esc(od.getWhsCode()) + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getUom2() + "','" + od.getUom4() + "','"+ od.getLetdownby() + "','"+ od.getReceivedate() +"')";
		              db.execute(sQuery);
		              status=true;
		              sr_itemlocate sil=new sr_itemlocate();
                      if(!sil.initdata(od.getWhsCode(),od.getRackNo(),od.getItemCode())){                          
						sQuery="insert into sr_itemlocate (RackNo,WhsCode,ItemCode,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + esc(od.getRackNo()) +"','" + esc(od.getWhsCode()) +"','" + esc(od.getItemCode()) +"','"+od.getTtlPcsQty()+"','" + auditDate +"','" + auditDate +  "','" + auditUser + "')";
						db.execute(sQuery);
						orack.get(irow).setRacked("Y");
                       }
				     else{
						sQuery="Update sr_itemlocate,item set piecesamt=piecesamt+" + od.getTtlPcsQty() +" where whscode='" + esc(od.getWhsCode())+ "' and rackno='" + esc(od.getRackNo()) + "' and sr_itemlocate.itemcode='"+ esc(od.getItemCode()) + "'";
						db.execute(sQuery);                                            
				     }       
				     // This path adds the placed total to realqty itself, because setdetailbyrack
				     // does not run here.
				     od.setRealQty(od.getRealQty()+od.getTtlPcsQty());
				     ttlqty=ttlqty+od.getRealQty();
				    //recalculate rack
                    this.recalculaterack(db, od,od.getWhsCode(),od.getItemCode(),od.getRackNo());
                    this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(),od.getInrQty(), od.getPcsQty(),  od.getBaseLine(),od.getWhsCode(),od.getItemCode(),od.getRackNo());
                    //Insert into ItemBatch
                    
		            od.setSo(so);
		            od.storebatchinfo();
                    db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + esc(od.getWhsCode())+ "','" + esc(od.getItemCode()) + "')");                                            
		           
                    status=true;
                }
                    
                }
		return status;
	}
	/**
	 * Reverses a stored line and then places it again. The old base line is reopened, the old
	 * pieces are removed from their location and that rack is recounted. A zero total rewrites the
	 * row in place. Otherwise the line is spread across candidate racks: when iloop is 1 the
	 * existing row is rewritten, and later passes insert new rows.
	 */
	private Boolean updateDetail1(DbBean db,sr_transindetail1 od)throws SQLException{	
		Boolean status=false;
		ResultSet rs=null;
		ResultSet rsrack=null;
		Integer iLinenum=new Integer(0);
		sQuery="Select * from `sr_transindetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum() ;
		rs=db.executeQuery(sQuery);
		if(rs.next())
		{
		
		
		 // Old values come from the database, not from the edited object, so the reversal undoes
		 // exactly what was stored.
		 Integer BaseTypeBef=rs.getInt("basetype");
		 Integer BaseEntryBef=rs.getInt("baseentry");
		 Double BaseTtlPcsQtyBef=rs.getDouble("BaseTtlPcsQty");
		 Double TtlPcsQtyBef=rs.getDouble("TtlPcsQty");
		 Double PltQtyBef=rs.getDouble("PltQty");
		 Double InrQtyBef=rs.getDouble("InrQty");
		 Double PcsQtyBef=rs.getDouble("pcsqty");
		 Integer BaseLineBef=rs.getInt("baseline");
		 String WhsCodeBef=rs.getString("whscode");
		 String ItemCodeBef=rs.getString("itemcode");
		 String RackNoBef=rs.getString("rackno");
		 od.setDocEntry(docEntry);
            //ambil UOM
            if(this.setbase(db, od)){
            //update reff doc
             this.updaterefftrans(db, od, "+", BaseTypeBef, BaseEntryBef, BaseTtlPcsQtyBef, TtlPcsQtyBef, InrQtyBef, PcsQtyBef, BaseLineBef, WhsCodeBef, ItemCodeBef, RackNoBef);
             sQuery="Update sr_itemlocate set piecesamt=piecesamt-" + TtlPcsQtyBef +" where whscode='" + WhsCodeBef+ "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='"+ ItemCodeBef + "'";
             db.execute(sQuery); 
             recalculaterack(db,od,WhsCodeBef,ItemCodeBef,RackNoBef);
                if (od.getTtlPcsQty()==0){
                sQuery="Update sr_transindetail1 set RackNo='" + od.getRackNo() + "',baseType='" + od.getBaseType() + "',baseEntry='" +  od.getBaseEntry() + "',"+
                         "baseLine='"+ od.getBaseLine() + "',lineStatus='" +  od.getLineStatus() + "',itemCode='" +  od.getItemCode() + 
                        "',TtlPcsQty='" +  od.getTtlPcsQty() + "',PltQty='" +  od.getPltQty() + "',InrQty='" +  od.getInrQty() + "',PcsQty='" +  od.getPcsQty() + "',WhsCode='" +  od.getWhsCode() + 
                        "',BaseInrQty='" +  od.getBaseInrQty() + "',BasePcsQty='" +  od.getBasePcsQty() + "',BaseTtlPcsQty='" +  od.getBaseTtlPcsQty() + "',Uom2='" +  od.getUom2() + 
                        "',Uom4='" +  od.getUom4() + "',letdownby='" +  od.getLetdownby() + "' Where docEntry=" + docEntry + " and lineNum=" + od.getLineNum() + "";
                db.execute(sQuery);
                }else{

                Integer iloop=new Integer(0);  
                   racklistcol orack=new racklistcol();
                    if(orack.InitDataIn(db,od)){
                        Integer irow=new Integer(0);
                         
                          for(irow=0;(irow<orack.size() && od.getSisapcs() > 0);irow++  ){
                              Boolean bcontinue=this.setdetailbyrack(db, od, orack.get(irow));
                              iloop++; 
                              // A rejected rack is skipped only when the line has no rack number.
                              // With a rack number set, the pass continues using the line's
                              // current values.
                              if(!bcontinue && od.getRackNo().trim().equalsIgnoreCase("")){
                                continue;  
                            }
                              rs=db.executeQuery("SELECT max(linenum) as linenum From `sr_transindetail1` where docentry=" + docEntry + "");              
                              if(rs.next())
                              {              
                                  iLinenum=rs.getInt("linenum");
                                  iLinenum++;
                              }
                              else
                              {              
                                  iLinenum=1;
                              }
                              if(iloop.equals(1)){
                                sQuery="Update sr_transindetail1 set RackNo='" + od.getRackNo() + "',baseType='" + od.getBaseType() + "',baseEntry='" +  od.getBaseEntry() + "',"+
                                     "baseLine='"+ od.getBaseLine() + "',lineStatus='" +  od.getLineStatus() + "',itemCode='" +  od.getItemCode() + 
                                    "',TtlPcsQty='" +  od.getTtlPcsQty() + "',PltQty='" +  od.getPltQty() + "',InrQty='" +  od.getInrQty() + "',PcsQty='" +  od.getPcsQty() + "',WhsCode='" +  od.getWhsCode() + 
                                    "',BaseInrQty='" +  od.getBaseInrQty() + "',BasePcsQty='" +  od.getBasePcsQty() + "',BaseTtlPcsQty='" +  od.getBaseTtlPcsQty() + "',Uom2='" +  od.getUom2() + 
                                    "',Uom4='" +  od.getUom4() + "',letdownby='" +  od.getLetdownby() + "' Where docEntry=" + docEntry + " and lineNum=" + od.getLineNum() + "";
                                db.execute(sQuery);
                              }else{
                                sQuery="Insert into sr_transindetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,Uom2,Uom4,letdownby,receivedate)" +
                                  "values ('" + docEntry + "','" + iLinenum + "','" + od.getRackNo() + "','" + od.getBaseType() + "','"  + od.getBaseEntry() + "','"+ od.getBaseLine() + "','" + od.getLineStatus() + "','" +  od.getItemCode() + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" +
                                  od.getWhsCode() + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getUom2() + "','" + od.getUom4() + "','"+ od.getLetdownby() + "','"+ od.getReceivedate() +"')";
                              db.execute(sQuery);
                              }
                              sr_itemlocate sil=new sr_itemlocate();
                              if(!sil.initdata(od.getWhsCode(),od.getRackNo(),od.getItemCode())){                          
                                    sQuery="insert into sr_itemlocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + od.getRackNo() +"','" + od.getWhsCode() +"','" + od.getItemCode() +"','"+ od.getInrQty()  +"','"+ od.getPcsQty() +"' ,'"+od.getTtlPcsQty()+"','" + auditDate +"','" + auditDate +  "','" + auditUser + "')";
                                     
                                    db.execute(sQuery);
                               }
                              else{
                                    sQuery="Update sr_itemlocate,item set piecesamt=piecesamt+" + od.getTtlPcsQty() +" where whscode='" + od.getWhsCode()+ "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='"+ od.getItemCode() + "'";
                                    db.execute(sQuery);                                            
                              }       
                              ttlqty=ttlqty+od.getRealQty();
                             //recalculate rack
                             this.recalculaterack(db, od,od.getWhsCode(),od.getItemCode(),od.getRackNo());
                             this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(),od.getInrQty(), od.getPcsQty(),  od.getBaseLine(),od.getWhsCode(),od.getItemCode(),od.getRackNo());
                             //Insert into ItemBatch
                                 od.storebatchinfo();
                       
        
                          }
                          // The first-pass remainder is retried through insertDetail1 with the
                          // rack cleared, multiprod 'Y' and permanent 'N'.
                          if (od.getSisapcs()>0 && od.getNoloop().equals(1)){
                                if(od.getSisapcs()<od.getUom2()){
                                          od.setInRackTypeCode("03");
                                }
                                  od.setRackNo("");
                                  od.setMultiprod("Y");
                                  od.setPermanent("N");
                                  od.setTtlPcsQty(od.getSisapcs());
                                  this.insertDetail1(db, od); 
                         }                       
                    }	
                }       
                }
            }	
        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode()+ "','" + od.getItemCode() + "')");                                            
        // Returns true whenever no SQLException occurs, including when the stored line was not
        // found.
        status=true;
		return status;
	}	
	/**
	 * Rewrites a stored line at its rack without searching. It undoes the old placement from
	 * database values, takes the unit from the line's own letdownby, recalculates the quantities
	 * and writes the line back with its new stock, base-line and batch effects. When the stored
	 * line is missing only the closing procedure runs, and the result is still true.
	 */
	private Boolean updateDetail1WithRack(DbBean db,sr_transindetail1 od)throws SQLException{	
		Boolean status=false;
		ResultSet rs=null;
		ResultSet rsrack=null;
		Integer iLinenum=new Integer(0);
		sQuery="Select * from `sr_transindetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum() ;
		rs=db.executeQuery(sQuery);
		if(rs.next())
		{
		 Integer BaseTypeBef=rs.getInt("basetype");
		 Integer BaseEntryBef=rs.getInt("baseentry");
		 Double BaseTtlPcsQtyBef=rs.getDouble("BaseTtlPcsQty");
		 Double TtlPcsQtyBef=rs.getDouble("TtlPcsQty");
		 Double PltQtyBef=rs.getDouble("PltQty");
		 Double InrQtyBef=rs.getDouble("InrQty");
		 Double PcsQtyBef=rs.getDouble("pcsqty");
		 Integer BaseLineBef=rs.getInt("baseline");
		 String WhsCodeBef=rs.getString("whscode");
		 String ItemCodeBef=rs.getString("itemcode");
		 String RackNoBef=rs.getString("rackno");
		 od.setDocEntry(docEntry);
            //ambil UOM
            if(this.setbase(db, od)){
            			if (od.getLetdownby().equals(1))
            			{
            				od.setUom(od.getUom4());
            			}else if (od.getLetdownby().equals(2))
            			{
            				od.setUom(od.getUom2());
            			}else{
            				od.setUom(new Double(1));
            				
            			}
    
            od.recalculateqty();
            //update reff doc
             this.updaterefftrans(db, od, "+", BaseTypeBef, BaseEntryBef, BaseTtlPcsQtyBef, TtlPcsQtyBef, InrQtyBef, PcsQtyBef, BaseLineBef, WhsCodeBef, ItemCodeBef, RackNoBef);
             //recalculate stock on rack
             sQuery="Update sr_itemlocate set piecesamt=piecesamt-" + TtlPcsQtyBef +" where whscode='" + WhsCodeBef+ "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='"+ ItemCodeBef + "'";
             db.execute(sQuery); 
             recalculaterack(db,od,WhsCodeBef,ItemCodeBef,RackNoBef);
              
                   Integer iloop=new Integer(0);  
                   racklistcol orack=new racklistcol();
                    if(orack.InitDataInWithRack(db,od)){
                                sQuery="Update sr_transindetail1 set RackNo='" + od.getRackNo() + "',baseType='" + od.getBaseType() + "',baseEntry='" +  od.getBaseEntry() + "',"+
                                     "baseLine='"+ od.getBaseLine() + "',lineStatus='" +  od.getLineStatus() + "',itemCode='" +  od.getItemCode() + 
                                    "',TtlPcsQty='" +  od.getTtlPcsQty() + "',PltQty='" +  od.getPltQty() + "',InrQty='" +  od.getInrQty() + "',PcsQty='" +  od.getPcsQty() + "',WhsCode='" +  od.getWhsCode() + 
                                    "',BaseInrQty='" +  od.getBaseInrQty() + "',BasePcsQty='" +  od.getBasePcsQty() + "',BaseTtlPcsQty='" +  od.getBaseTtlPcsQty() + "',Uom2='" +  od.getUom2() + 
                                    "',Uom4='" +  od.getUom4() + "',letdownby='" +  od.getLetdownby() + "' Where docEntry=" + docEntry + " and lineNum=" + od.getLineNum() + "";
                                db.execute(sQuery);                      
                              sr_itemlocate sil=new sr_itemlocate();
                              if(!sil.initdata(od.getWhsCode(),od.getRackNo(),od.getItemCode())){                          
                                    sQuery="insert into sr_itemlocate (RackNo,WhsCode,ItemCode,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + od.getRackNo() +"','" + od.getWhsCode() +"','" + od.getItemCode() +"' ,'"+od.getTtlPcsQty()+"','" + auditDate +"','" + auditDate +  "','" + auditUser + "')";
                                     
                                    db.execute(sQuery);
                               }
                              else{
                                    sQuery="Update sr_itemlocate set piecesamt=piecesamt+" + od.getTtlPcsQty() +" where whscode='" + od.getWhsCode()+ "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='"+ od.getItemCode() + "'";
                                    db.execute(sQuery);                                            
                              }       
                              ttlqty=ttlqty+od.getRealQty();
                             //recalculate rack
                             this.recalculaterack(db, od,od.getWhsCode(),od.getItemCode(),od.getRackNo());
                             this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(),od.getInrQty(), od.getPcsQty(),  od.getBaseLine(),od.getWhsCode(),od.getItemCode(),od.getRackNo());
                             //Insert into ItemBatch
                                 od.storebatchinfo();
                    }	
                     
            }	
	}
        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode()+ "','" + od.getItemCode() + "')");                                            
                status=true;
		return status;
	}	
	
	/**
	 * Reverses a line using its in-memory values as the old state. It reopens the base line,
	 * removes the pieces from the location, recounts the rack and clears batch data. The row is
	 * then deleted when delpermanent is true, or marked LineStatus 'B'. It returns true unless SQL
	 * fails.
	 */
	private Boolean deleteDetail1(DbBean db,sr_transindetail1 od,Boolean delpermanent)throws SQLException{	
		Boolean status=false;
		ResultSet rs=null;
	
		
		Integer BaseTypeBef=od.getBaseType();
		 Integer BaseEntryBef=od.getBaseEntry();
		 Double BaseTtlPcsQtyBef=od.getBaseTtlPcsQty();
		 Double TtlPcsQtyBef=od.getTtlPcsQty();
		 Double InrQtyBef=od.getInrQty();
		 Double PcsQtyBef=od.getPcsQty();
		 Integer BaseLineBef=od.getBaseLine();
		 String WhsCodeBef=od.getWhsCode();
		 String ItemCodeBef=od.getItemCode();
		 String RackNoBef=od.getRackNo();
		 //ambil UOM
           if(this.setbase(db, od)){
           od.setDocEntry(docEntry);
  	       if (od.getLetdownby().equals(1))
  		   {
  				od.setUom(od.getUom4());
  			}else if (od.getLetdownby().equals(2))
  			{
  					od.setUom(od.getUom2());
  			}else{
  					od.setUom(new Double(1));	
  			}
 	           
           //update reff doc
            this.updaterefftrans(db, od, "+", BaseTypeBef, BaseEntryBef, BaseTtlPcsQtyBef, TtlPcsQtyBef, InrQtyBef, PcsQtyBef, BaseLineBef, WhsCodeBef, ItemCodeBef, RackNoBef);
       	    sQuery="Update sr_itemlocate,item set piecesamt=piecesamt-" + TtlPcsQtyBef +" where whscode='" + WhsCodeBef+ "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='"+ ItemCodeBef + "'";
       	    db.execute(sQuery); 
            this.recalculaterack(db, od,WhsCodeBef,ItemCodeBef,RackNoBef);
            if (delpermanent){
            sQuery="DELETE FROM `sr_transindetail1`  Where `docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
            db.execute(sQuery);
            }
            else{
                    sQuery="UPDATE `sr_transindetail1` SET LineStatus='B' WHERE DocEntry=+" + docEntry + " and LineNum=" + od.getLineNum() ;
                    db.execute(sQuery);
            }
        		od.clearbatchinfo();
        }
        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode()+ "','" + od.getItemCode() + "')");                                            
		return true;
	}	
	public Boolean OpenDocument(){
		try {
			// Only reopens the header. Rack incommit flags that closestatus computed stay as they
			// are.
			this.db.execute("Update sr_transin set docstatus='O' where docentry=" + this.docEntry);
			return true;
		} catch (SQLException ex) {
			Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
	}
        public Integer getBaseEntryProcess()
        {
            return baseEntryProcess;
        }
        public void setBaseEntryProcess(Integer baseEntryProcess)
        {
            this.baseEntryProcess=baseEntryProcess;
        }
	/**
	 * @return the ttlqty
	 */
	public Double getTtlqty() {
		return ttlqty;
	}
	/**
	 * @param ttlqty the ttlqty to set
	 */
	public void setTtlqty(Double ttlqty) {
		this.ttlqty = ttlqty;
	}
	/**
	 * @return the objtype
	 */
	public Integer getObjtype() {
		return objtype;
	}
	/**
	 * @param objtype the objtype to set
	 */
	public void setObjtype(Integer objtype) {
		this.objtype = objtype;
	}
	/**
	 * Finds the document by docnum and deletes it. When no document has that number, nothing
	 * happens.
	 */
	public void doDeletebyno(String docnum){
		if(this.InitData("",docnum)){
			this.doDelete();
		}
	}
        	/**
        	 * Loads the document with the lowest docnum, together with its lines. It returns false
        	 * when the table is empty or a query fails. The loop body returns on its first pass in
        	 * every branch.
        	 */
        	public boolean movefirst(){
	for(;;)
	{
		try {
			sQuery="select * from sr_transin order by docnum limit 0,1 ";
			ResultSet rs=this.db.executeQuery(sQuery);
			if(rs.next())
			{
				if(!this.fillme(rs))return false;
			}
			else{
				return false;
			}
			return true;
		} catch (SQLException ex) {
			Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
	}
}
 /**
  * Loads the nearest document with a lower docnum. At the first document it returns false and
  * leaves this object unchanged.
  */
 public boolean movePrevious(){for(;;){
	 try {
		sQuery="select * from sr_transin where docnum<" + this.docNum + " order by docnum desc limit 0,1";
                ResultSet rs=this.db.executeQuery(sQuery);
                if(rs.next())
		{
                    if(!this.fillme(rs))return false;
		}
		else{
		    return false;
		}
		return true;
	} catch (SQLException ex) {
			Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
	}
}
/**
 * Loads the nearest document with a higher docnum. At the last document it returns false and
 * leaves this object unchanged.
 */
public boolean moveNext(){for(;;){
	 try {
           sQuery="select * from sr_transin where docnum>" + this.docNum + " order by docnum limit 0,1"; 
            ResultSet rs=this.db.executeQuery(sQuery);
			if(rs.next())
			{
				if(!this.fillme(rs))return false;
			}
			else{
				return false;
			}
			return true;
		} catch (SQLException ex) {
			Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
	}
}
/**
 * Loads the document with the highest docnum, together with its lines.
 */
public boolean moveLast(){for(;;){
	 try {
           sQuery="select * from sr_transin order by docnum desc limit 0,1"; 
            ResultSet rs=this.db.executeQuery(sQuery);
			if(rs.next())
			{
				if(!this.fillme(rs))return false;
			}
			else{
				return false;
			}
			return true;
		} catch (SQLException ex) {
			Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
	}
}          
    /**
     * For base type 36 it reopens cfmsts on the goodsreceipt named by the first line's base entry,
     * and other types change nothing. It returns false only when there are no lines; SQL errors
     * are logged and it still returns true.
     */
    private Boolean close_cfmsts_ref(){
        if (this.detail1.size()==0)return false;
         Integer baseentry=detail1.get(0).getBaseEntry();
         try{
                        switch (detail1.get(0).getBaseType()){
        		case 36:
                            db.execute("update goodsreceipt set cfmsts='O' where docentry="+ baseentry);
                            break;
        		default:
        			break;
        		}	
        		
        }
        catch (SQLException ex) {
                Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
        }
        return true;
    }
}
