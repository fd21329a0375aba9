/*
 * Maintains an inter-warehouse goods transfer document, made of a header row in goodstransfer and
 * line rows in goodstransferdetail1, and keeps inventory OnHand and smsorderh status in step with
 * those lines. Records are loaded by InitData, InitDataRealisasi or the move methods, which all go
 * through fillme and reload the line collection. Saving goes through doUpdate. After Insert() sets
 * insert mode, doUpdate numbers the document and, when the preference enables racking, first posts
 * a rack transfer. It then writes the header and lines in one transaction and recomputes the
 * totals with GrandTotal. Otherwise it updates the header and applies each line by its state flag.
 * Each line write moves stock out of the from-warehouse and into the to-warehouse, and line
 * deletes reverse that movement.
 */
package torvirio.objectclasses.interwhstransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.utils.GlobalUtils;

/**
 * Instances are stateful. The record loaded by one call stays in the fields and is what the next
 * save, delete or navigation call works from.
 */
public class goodstransfer {
	private Integer docEntry;
	private Integer docNum;
	private String  printed="N";
	/**
	 * New documents start open. The insert path writes 'O' no matter what this field holds, while
	 * the update path writes the field as it is.
	 */
	private String  docStatus="O";
	private String  docDate;
	private String  docDueDate;
	private String  frWhsCode;
	private String  toWhsCode;
	private String  priceCode;
	private String  custmrCode;
	private String  shipToCode;
	private Double  taxPercent = new Double(0);                   //dianggap sebagai rate tax
	private Double  bfrTaxAmount= new Double(0);      //total sebelum tax
	private Double  taxAmount = new Double(0);
	private Double  aftTaxAmount = new Double(0);     //total setelah tax
	private String  ref1;
	private String  ref2;
	private String  comments;
	/**
	 * Written into the header row and used as the base type on the stock-out and stock-in lines
	 * built from this document.
	 */
	private Integer objType = 34;
	private String  auditDate;
	private String  auditUser;
	private String  tranType;
	private String  backupSts="N";
	/**
	 * docnumin and docentryin are filled only by createTransIn. docnumout and docentryout are
	 * filled by createTransfer or createTransOut, once that document has saved.
	 */
	private Integer docnumin = new Integer(0);
	private Integer docentryin= new Integer(0);
	private Integer docnumout= new Integer(0);;
	private Integer docentryout= new Integer(0);
	/**
	 * fillme, Insert and InitDataRealisasi replace this collection with a new one, so a reference
	 * taken earlier through getDetail1 keeps pointing at the old collection.
	 */
	private goodstransferdetail1col detail1 = new goodstransferdetail1col();  //detail1 ==> arraylist utk isi detailnya

	//////////////////// koneksi database
	public DbBean db = appsettinghandler.getDb();
	/**
	 * Supplies the date conversion, logged-on user, CNomor and checkonhand calls used below.
	 */
	public Main m=new Main();
	/**
	 * Reloaded on doUpdate's insert path to read the racking flag.
	 */
	preference p=new preference();
	/**
	 * doUpdate resets this to 0 after a successful commit, so a second doUpdate on the same object
	 * takes the update path.
	 */
	public Integer status=0;//0=nothing 1=insert mode
	/**
	 * Shared buffer for SQL text in doUpdate, doDelete, the detail helpers and navigation.
	 * InitData and InitDataRealisasi use a local variable of the same name instead.
	 */
	private String sQuery="";

	/**
	 * Doubles backslashes and single quotes so free text can sit inside a single-quoted SQL
	 * literal; for example, it's becomes it''s. String.valueOf turns a null into the text null.
	 */
	private static String sqlText(Object v){
		return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
	}
/////////////////////////////////////////
	
	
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
	public String getprinted() {
		return printed;
	}
	public void setprinted(String printed) {
		this.printed = printed;
	}
	public String getDocStatus() {
		return docStatus;
	}
	public void setDocStatus(String docStatus) {
		this.docStatus = docStatus;
	}
	public String getDocDate() {
		return docDate;
	}
	public void setDocDate(String docDate) {
		this.docDate = docDate;
	}
	public String getDocDueDate() {
		return docDueDate;
	}
	public void setDocDueDate(String docDueDate) {
		this.docDueDate = docDueDate;
	}
	public String getPriceCode() {
		return priceCode;
	}
	public void setPriceCode(String priceCode) {
		this.priceCode = priceCode;
	}
	public String getCustmrCode() {
		return custmrCode;
	}
	public void setCustmrCode(String custmrCode) {
		this.custmrCode = custmrCode;
	}
	public String getShipToCode() {
		return shipToCode;
	}
	public void setShipToCode(String shipToCode) {
		this.shipToCode = shipToCode;
	}
	public Double getTaxPercent() {
		return taxPercent;
	}
	public void setTaxPercent(Double taxPercent) {
		this.taxPercent = taxPercent;
	}
	public Double getBfrTaxAmount() {
		return bfrTaxAmount;
	}
	public void setBfrTaxAmount(Double bfrTaxAmount) {
		this.bfrTaxAmount = bfrTaxAmount;
	}
	public Double getTaxAmount() {
		return taxAmount;
	}
	public void setTaxAmount(Double taxAmount) {
		this.taxAmount = taxAmount;
	}
	public Double getAftTaxAmount() {
		return aftTaxAmount;
	}
	public void setAftTaxAmount(Double aftTaxAmount) {
		this.aftTaxAmount = aftTaxAmount;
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
	public goodstransferdetail1col getDetail1() {
		return detail1;
	}
	public void setDetail1(goodstransferdetail1col detail1) {
		this.detail1 = detail1;
	}
	
	/**
	 * Copies every header column of the current row into the fields and then reloads the lines, so
	 * all loaders and navigation methods share one mapping. It returns true only if every read
	 * succeeds.
	 */
	public Boolean fillme(ResultSet rs)
	{
		Boolean result=false;
		try{
		    docEntry=rs.getInt("docEntry");
			docNum=rs.getInt("docNum");
			printed=rs.getString("printed");
			docStatus=rs.getString("docStatus");
			docDate=rs.getString("docDate");
			docDueDate=rs.getString("docDueDate");
			frWhsCode=rs.getString("frWhsCode");
			toWhsCode=rs.getString("toWhsCode");
			priceCode=rs.getString("priceCode");
			custmrCode=rs.getString("custmrCode");
			shipToCode=rs.getString("shipToCode");
			taxPercent=rs.getDouble("taxPercent");
			bfrTaxAmount=rs.getDouble("bfrTaxAmount");
			taxAmount=rs.getDouble("taxAmount");
			aftTaxAmount=rs.getDouble("aftTaxAmount");
			ref1=rs.getString("ref1");
			ref2=rs.getString("ref2");
			comments=rs.getString("comments");
			objType=rs.getInt("objType");
			tranType=rs.getString("tranType");
			auditDate=rs.getString("auditDate");
			auditUser=rs.getString("auditUser");
			backupSts=rs.getString("backupSts");
			// The lines are loaded after the header because the collection's InitData is keyed by
			// the docEntry that was just read.
			setDetail1(new goodstransferdetail1col());
			getDetail1().InitData(getDocEntry());
			result=true;
		}catch(SQLException ex){
			// On a failed column read, the fields read so far keep their new values and the method
			// returns false.
			ex.printStackTrace();
		}
		return result;
	}
/////
    public Boolean InitData(String Key1,String Key2) 
	{
		// Builds one SELECT from the keys, hands the first row to fillme, and returns fillme's
		// outcome. It returns false when no row matches.
		Boolean status=false;
		ResultSet rs=null;
		String sQuery="";
		try {
			// A non-empty Key2 wins and selects by docnum; otherwise a non-empty Key1 selects by
			// docentry. For example, ("7","15") queries docnum=15. Keys are concatenated without
			// quotes, so they must be numeric text.
			if("".equals(Key2))
			{
				if ("".equals(Key1))
				{
					sQuery="Select * from goodstransfer";
				}
				else
				{
					sQuery="Select * from `goodstransfer` where docentry="+Key1+"";
				}
			}
			else
			{
				sQuery="Select * from `goodstransfer` where docnum="+Key2+"";
			}
			rs=db.executeQuery(sQuery);

			// Only the first row is used. With both keys empty, that is whichever row the
			// unordered query returns first.
			if(rs.next())
			{
				if(fillme(rs)){
					status=true;
				}
			}
			
	   }catch(SQLException ex){
    	   ex.printStackTrace();
       }
		return status;
	}
/////    
	public Boolean InitDataRealisasi(String Key1,String Key2) {
		// Selects the header the same way as InitData, but ends with the lines loaded through the
		// collection's InitDataRealisasi.
		Boolean status=false;
		ResultSet rs=null;
		String sQuery="";

		try {

			if("".equals(Key2))
			{
				if ("".equals(Key1))
				{
					sQuery="Select * from goodstransfer";
				}
				else
				{
					sQuery="Select * from `goodstransfer` where docentry="+Key1+"";
				}
			}
			else
			{
				sQuery="Select * from `goodstransfer` where docnum="+Key2+"";
			}

			rs=db.executeQuery(sQuery);
			if(rs.next())
			{
				if(fillme(rs)){
					// fillme has already loaded the lines through the plain InitData. This step
					// replaces them with the collection's InitDataRealisasi load.
					setDetail1(new goodstransferdetail1col());
					getDetail1().InitDataRealisasi(getDocEntry());
					status=true;
				}
			}


		}catch(SQLException ex){
			ex.printStackTrace();
		}
		return status;
	}
////
	public Boolean Insert() {
		// Switches to insert mode and empties the lines. The caller then fills the header and
		// detail1 before calling doUpdate.
		status=1;
		setDetail1(new goodstransferdetail1col());
		return true;
	}
/////
    private void GrandTotal() {
    	// Sums quantity times price over the lines and derives the before-tax, tax and after-tax
    	// totals, which doUpdate then writes to the header.
    	double ttlbdisc=0;
    	double ttladisc=0;
    	double ttldiscp1=0;
    	double ttldiscp2=0;
    	double ttldiscp3=0;
    	double ttlvatsum=0;
    	
    	
    	
    	double linetotal=0;
    	double discp1=0;
    	double discp2=0;
    	double discp3=0;
    	double ttldisc=0;
    	
    	
    	int row=0;
    	int rowCount=detail1.size();
    	for(row=0;row<rowCount;row++)
		{
			
				// Rows flagged 3 are pending deletions on the update path, so they are left out of
				// the total.
				if(!detail1.get(row).getDocEntry().equals(3))
				{
					// For example, lines of 2 × 1,000 and 1 × 500 give a sum of 2,500.
					linetotal=detail1.get(row).getQuantity()*detail1.get(row).getPrice();
					ttlbdisc+=linetotal;
					
				}
		}//for row
    	ttldisc=ttldiscp1+ttldiscp2+ttldiscp3;
    	ttladisc=ttlbdisc-ttldisc;
    	double vat;
    	// With taxPercent 10 and a net of 2,500, the tax is round(250.0) = 250 and the after-tax
    	// total is 2,750. Without a positive rate, ttlvatsum stays 0, so the before-tax and
    	// after-tax totals are equal.
    	if(getTaxPercent()>0)
    	{
    		ttlvatsum=ttladisc*getTaxPercent()/100;
    		ttlvatsum=Math.round(ttlvatsum);
    	}
    	else
    	{
    			vat=(ttladisc/1.1)/10;
    			vat=Math.round(vat);
    		
    	}
    	
    	Long a=Math.round(ttldiscp1);
    	Long b=Math.round(ttldiscp2);
    	Long c=Math.round(ttldiscp3);
    	Long d=Math.round(ttldisc);
    	Long e=Math.round(ttladisc);
    	Long f=Math.round(ttlvatsum);
    	Long g=Math.round(ttladisc+ttlvatsum);
    	// Each total is rounded to a whole number, turned into a string and passed through
    	// m.CNomor before it is stored.
    	setBfrTaxAmount(m.CNomor(e.toString()));
    	setTaxAmount(m.CNomor(f.toString()));
    	setAftTaxAmount(m.CNomor(g.toString()));
	}
/////
	public Boolean doUpdate() {
		// Saves the document. Insert mode creates the header and lines; otherwise the header is
		// rewritten and each line is applied by its flag. Both paths end by recomputing and
		// storing the totals.
		Boolean result=false;
		ResultSet rs=null;
		try
		{
			// Dates are normalized to yyyy-MM-dd before they are concatenated into SQL, and the
			// audit fields are refreshed for this save.
			docDate=GlobalUtils.formatDate(docDate, "yyyy-MM-dd");
			docDueDate=GlobalUtils.formatDate(docDueDate,"yyyy-MM-dd");
			auditDate=m.getMySQLDateFormate(m.getCurrentDate());
			auditUser=m.getUsrLogOnInfo().getEmplCode();
			
			// Insert mode is set by Insert().
			if(status==1)
			{
				// When the preference loads and racking is 'Y', the rack transfer must succeed
				// first. If it fails, nothing is written here. If it succeeds, detail quantities
				// may already be changed to the transferred amounts.
				if ((p.InitData()) && (p.getUseracking().equalsIgnoreCase("Y"))) {
					if(!createTransfer()){
						return false;
					}
				}
				// The rack transfer above runs before this transaction begins.
				db.BeginTransaction();

				// The new docEntry is the current maximum plus one. On an empty table, MAX is
				// NULL, getInt yields 0, and the first entry becomes 1.
				rs=db.executeQuery("SELECT MAX(docentry) as docentry from `goodstransfer`");
				if (rs!=null){	
					rs.next();
				 	docEntry=rs.getInt("docentry")+1;
					rs=db.executeQuery("SELECT trnfDocNum as Docnum from `preference`");
					if (rs!=null){
						rs.next();
						// docNum must be non-null here. A positive docNum supplied by the caller
						// is kept. Otherwise the preference counter is used: if trnfDocNum is 120,
						// the document gets 121.
						if(docNum > 0)
						{
							docNum = docNum;
						}
						else
						{
							docNum = rs.getInt("Docnum");
							docNum++;
						    // Writes the consumed number back, so the next document continues from
						    // it.
						    sQuery="Update `preference` set `trnfDocNum`="+docNum+",`backupSts`='N'";
						    db.execute(sQuery);  
						}
					    
						// The header is inserted with its current totals; they are overwritten
						// below once the lines are in.
						sQuery="INSERT INTO `goodstransfer` ( docEntry,docNum,printed,docStatus,docDate,docDueDate,frWhsCode,toWhsCode,priceCode,custmrCode,ShipToCode,TaxPercent,BfrTaxAmount,TaxAmount,AftTaxAmount,ref1,ref2,comments,objType,auditDate,auditUser,TranType,backupSts)"+
								"VALUES ('"+docEntry+"','"+docNum+"', '"+printed+"', 'O', '"+docDate+"', '"+docDueDate+"', '"+frWhsCode+"', '"+toWhsCode+"', '"+priceCode+"', '"+custmrCode+"', '"+shipToCode+"', '"+taxPercent+"', '"+bfrTaxAmount+"', '"+taxAmount+"', '"+aftTaxAmount+"', '"+sqlText(ref1)+"', '"+sqlText(ref2)+"', '"+sqlText(comments)+"', '"+objType+"', '"+auditDate+"' , '"+auditUser+"', '"+tranType+"', '"+backupSts+"')";
						
						
						db.execute(sQuery);  
						Integer i=0;
						// result becomes true only inside this loop, so a document with no lines
						// returns false.
						for(i=0;i<detail1.size();i++)
						{
							if (insertDetail1(db, detail1.get(i))) {result=true;}
						}
						// Totals are computed after the lines are inserted because insertDetail1
						// may lower a line's quantity to its pick quantity.
						GrandTotal();
						sQuery="UPDATE `goodstransfer` set `cfmsts`='O',`bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"'  where `docEntry`="+docEntry+"";
						db.execute(sQuery);
					}

				}
				// Leaving insert mode after commit keeps a repeated save from creating a second
				// document.
				db.CommitTransaction();
				status=0;
			}
			else
			{
				// On the update path, each line's getDocEntry value acts as a state flag rather
				// than a key.
				db.BeginTransaction();
				rs=db.executeQuery("SELECT * From `goodstransfer` where docentry='"+docEntry+"'");
				if (rs!=null){
					rs.next();
					// auditDate is set by the database's now() here, not from the field computed
					// above.
					sQuery="UPDATE `goodstransfer` set `printed`='"+printed+"',`docStatus`='"+docStatus+"',`docDate`='"+docDate+"',`docDueDate`='"+docDueDate+"',`frWhsCode`='"+frWhsCode+"',`toWhsCode`='"+toWhsCode+"',`priceCode`='"+priceCode+"',`custmrCode`='"+custmrCode+"',`shipToCode`='"+shipToCode+"',`taxPercent`='"+taxPercent+"',`bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"',`ref1`='"+sqlText(ref1)+"',`ref2`='"+sqlText(ref2)+"',`comments`='"+sqlText(comments)+"',`auditDate`=now(),`auditUser`='"+auditUser+"',`TranType`='"+tranType+"',`backupSts`='"+backupSts+"' where `docEntry`="+docEntry+"";
					db.execute(sQuery);    					
					result=true;
					Integer i=0;
					Integer dtlsts=0;
						
					// Flag 1 inserts a new line, 2 rewrites an existing line, and 3 deletes it.
					// Any other value leaves the line untouched.
					for(i=0;i<=detail1.size()-1;i++)
					{
						dtlsts=detail1.get(i).getDocEntry();
						System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
						switch (dtlsts)
						{
						case 1: if (insertDetail1(db, detail1.get(i))) {result=true;}
								break;
						case 2: if (updateDetail1(db, detail1.get(i))) {result=true;}
									break;
						case 3: if (deleteDetail1(db, detail1.get(i))) {result=true;}
									break;
						}								
							
					}
					// Totals are recomputed from the whole in-memory list after the line writes,
					// again skipping rows flagged 3.
					GrandTotal();
					sQuery="UPDATE `goodstransfer` set `bfrTaxAmount`='"+bfrTaxAmount+"',`taxAmount`='"+taxAmount+"',`aftTaxAmount`='"+aftTaxAmount+"'  where `docEntry`="+docEntry+"";
					db.execute(sQuery);
				}
				db.CommitTransaction();
				status=0;
			}
		}
		catch(SQLException ex){
		// On an SQL error the transaction is rolled back and status keeps its value, so a retry
		// takes the same path.
		db.RollBackTransaction();
		ex.printStackTrace();
		}	    	
	return (result);
}
/////	
	private Boolean createTransfer() {
		// Builds a rack transfer with one line per detail row, saves it, and on success resets
		// each detail quantity to the quantity the transfer reports for that row. It returns false
		// if there are no lines or the save fails.
		sr_transtransfer otransfer=new sr_transtransfer(null);
		otransfer.Insert();
		
		otransfer.setDocNum(0);
		otransfer.setDocDate(m.getConvertMySQLDate(getDocDate()));
		// getDocNum must be non-null because toString is called on it.
		otransfer.setreffNo(getDocNum().toString());
		otransfer.setreffType("Interwarehouse Transaction");
		otransfer.setproc_Type("1");
		otransfer.setdscription(getComments());	
		Integer irow=new Integer(0);
		Integer ilinenum=new Integer(0);
		for(irow=0;irow<detail1.size();irow++){
			ilinenum++;
			otransfer.getDetail1().Insert();
			otransfer.getDetail1().getCa().setDocEntry(1);
			otransfer.getDetail1().getCa().setLineNum(ilinenum);
			// baseLine carries the detail lineNum so that the result can be matched back to its
			// row after the save.
			otransfer.getDetail1().getCa().setBaseLine(detail1.get(irow).getLineNum());
			otransfer.getDetail1().getCa().setItemCode(detail1.get(irow).getItemCode());
			otransfer.getDetail1().getCa().setRackNo("");
			otransfer.getDetail1().getCa().setRackto("");
			otransfer.getDetail1().getCa().setTtlPcsQty((detail1.get(irow).getQuantity()));
			otransfer.getDetail1().getCa().setInrQty(new Double(0));
			otransfer.getDetail1().getCa().setPcsQty(new Double(0));
			otransfer.getDetail1().getCa().setWhsCode(getFrWhsCode());
			otransfer.getDetail1().getCa().setWhsCodeTo(getToWhsCode());
			if (otransfer.getreffType().equalsIgnoreCase("Let Down Process")) {
				otransfer.getDetail1().getCa().setInRackTypeCode("01");
			}else if (otransfer.getreffType().equalsIgnoreCase("Spliting Process")) {
				otransfer.getDetail1().getCa().setInRackTypeCode("02");
			}

			otransfer.getDetail1().add(otransfer.getDetail1().getCa());
		}
		// An empty detail list returns false, which makes doUpdate stop before writing anything.
		if(otransfer.getDetail1().size()>0)
		{
			if (otransfer.doUpdate()) {
				int i=0;  
				for(i=0;i<=detail1.size()-1;i++)
				{
					// All rows are zeroed first, so any row that the transfer does not report ends
					// with quantity 0 and lineTotal 0.
					detail1.get(i).setQuantity(new Double(0));
					detail1.get(i).setLineTotal(new Double(0));
				}
				setDocnumout(otransfer.getDocNum());
				setDocentryout(otransfer.getDocEntry());
				for(i=0;i<=otransfer.getDetail1().size()-1;i++)
				{	
					// Find locates the detail row by baseLine, and negative results are skipped.
					// For example, a row priced 500 whose transfer line reports 8 pieces gets
					// quantity 8 and lineTotal 4,000.
					Integer ifind=getDetail1().Find(otransfer.getDetail1().get(i).getBaseLine());
					if (ifind>=0) {
						detail1.get(ifind).setQuantity(otransfer.getDetail1().get(i).getTtlPcsQty());
						detail1.get(ifind).setLineTotal(detail1.get(ifind).getQuantity()*detail1.get(ifind).getPrice());
					}	
				}
				return true;
			}
			else {
				return false;
			}
		}	
		else
		{
			return false;
		}
	}
/////
	private Boolean createTransOut(DbBean db) {
		// Builds a stock-out document taking every line's quantity out of its from-warehouse,
		// saves it with doUpdate(false), then keeps on each row only the real quantity reported
		// back.
		Boolean bstatus=false;
		sr_transout trout=new sr_transout(db);
		trout.Insert();
		trout.setDocNum(0);
		trout.setDocDate(m.getConvertMySQLDate(docDate));
		trout.setDocStatus(getDocStatus());
		trout.setdscription("Base on (SR) Interwarehouse Transaction no:"+getDocNum().toString());
		trout.setreffNo(getDocNum().toString());
		trout.setreffType("Interwarehouse Transaction");
		trout.setproc_Type("1");
		trout.setBaseEntryProcess(getDocEntry());
		trout.setAuditDate(getAuditDate());
		trout.setAuditUser(getAuditUser());
		Integer i=0;
		for(i=0;i<=detail1.size()-1;i++)
		{
			trout.getDetail1().Insert();
			trout.getDetail1().getCa().setDocEntry(1);
			trout.getDetail1().getCa().setBaseType(getObjType());
			trout.getDetail1().getCa().setBaseEntry(getDocEntry());
			// The base line here is the row index, which is why the loop below renumbers lineNum
			// to the same index before matching.
			trout.getDetail1().getCa().setBaseLine(i);
			trout.getDetail1().getCa().setItemCode(getDetail1().get(i).getItemCode());
			trout.getDetail1().getCa().setWhsCode(getDetail1().get(i).getFrWhsCode());
			trout.getDetail1().getCa().setRackNo("");
			trout.getDetail1().getCa().setInrQty(new Double(0));
			trout.getDetail1().getCa().setPcsQty(new Double(0));
			trout.getDetail1().getCa().setTtlPcsQty(getDetail1().get(i).getQuantity());
			trout.getDetail1().getCa().setBaseInrQty(new Double(0));
			trout.getDetail1().getCa().setBasePcsQty(new Double(0));
			trout.getDetail1().getCa().setBaseTtlPcsQty((getDetail1().get(i).getQuantity()));
			trout.getDetail1().getCa().setExRackNo("");
			trout.getDetail1().getCa().setInRackNo("");
			trout.getDetail1().getCa().setExRackTypeCode("01");
			trout.getDetail1().getCa().setInRackTypeCode("");
			
			trout.getDetail1().add(trout.getDetail1().getCa());			
		}
		// Quantities are zeroed and lineNum set to the row index. After the save, a row with no
		// line reporting a positive real quantity stays at 0, and lineTotal is not recalculated.
		for(i=0;i<=detail1.size()-1;i++)
		{
			detail1.get(i).setQuantity(new Double(0));
			detail1.get(i).setLineNum(i);
		}
		// Only lines with realQty above 0 restore a quantity. For example, if the out line for
		// index 2 reports 6, row 2 gets quantity 6.
		if (trout.doUpdate(false)) {
			i=0;
			setDocnumout(trout.getDocNum());
			setDocentryout(trout.getDocEntry());
			for(i=0;i<=trout.getDetail1().size()-1;i++)
			{
				if(trout.getDetail1().get(i).getRealQty()>0)
				{
					Integer ifind=getDetail1().Find(trout.getDetail1().get(i).getBaseLine());
					if (ifind>=0) {
						detail1.get(ifind).setQuantity(trout.getDetail1().get(i).getRealQty());
					}
				}
			}
			bstatus=true;
		}
		return bstatus;
	}	
/////
	private Boolean createTransIn(DbBean db) {
		// Builds a stock-in document putting each line's quantity into its own to-warehouse, and
		// records the saved document's number and entry. Detail quantities are not changed.
		Boolean bstatus=false;
		sr_transin trin=new sr_transin(db);
		trin.Insert();
		trin.setDocNum(0);
		trin.setDocDate(m.getConvertMySQLDate(docDate));
		trin.setDocStatus(getDocStatus());
		trin.setdscription("Base on Interwarehouse Transaction no:"+getDocNum().toString());
		trin.setreffNo(getDocNum().toString());
		trin.setreffType("Interwarehouse Transaction");
		trin.setproc_Type("1");
		trin.setBaseEntryProcess(getDocEntry());
		trin.setAuditDate(getAuditDate());
		trin.setAuditUser(getAuditUser());
		
		Integer i=0;
		for(i=0;i<=detail1.size()-1;i++)
		{
			trin.getDetail1().Insert();
			trin.getDetail1().getCa().setDocEntry(1);
			trin.getDetail1().getCa().setBaseType(getObjType());
			trin.getDetail1().getCa().setBaseEntry(getDocEntry());
			// The base line links to the detail lineNum, unlike createTransOut, which links to the
			// row index.
			trin.getDetail1().getCa().setBaseLine((getDetail1().get(i).getLineNum()));
			trin.getDetail1().getCa().setItemCode(getDetail1().get(i).getItemCode());
			trin.getDetail1().getCa().setWhsCode(getDetail1().get(i).getToWhsCode());
			trin.getDetail1().getCa().setRackNo("");
			trin.getDetail1().getCa().setInrQty(new Double(0));
			trin.getDetail1().getCa().setPcsQty(new Double(0));
			trin.getDetail1().getCa().setTtlPcsQty((getDetail1().get(i).getQuantity()));
			trin.getDetail1().getCa().setBaseInrQty(new Double(0));
			trin.getDetail1().getCa().setBasePcsQty(new Double(0));
			trin.getDetail1().getCa().setBaseTtlPcsQty((getDetail1().get(i).getQuantity()));
			trin.getDetail1().getCa().setExRackTypeCode("02");
			
			trin.getDetail1().add(trin.getDetail1().getCa());	
		}	
		// docnumin and docentryin are set only when the save succeeds; on failure they keep their
		// earlier values.
		if (trin.doUpdate()) {
			docnumin=trin.getDocNum();
			docentryin=trin.getDocEntry();
			bstatus=true;
		}
		return bstatus;
		
	}			
/////
	public Boolean doDelete() {
		// Deletes the current document. For each stored line it reverses the stock movement,
		// reopens the base order and removes the line, then deletes the header and commits.
		Boolean status=false;
		ResultSet rsl=null;
		ResultSet rs=null;
		try{	
			sQuery="Select * from `goodstransferdetail1` where docentry="+docEntry;
			// The line list is read before the transaction starts. Each line is then read again by
			// docEntry and lineNum inside the loop.
			rsl=db.executeQuery(sQuery);
			db.BeginTransaction();
			while(rsl.next())
			{
				sQuery="Select * from `goodstransferdetail1` where docentry="+docEntry+" and linenum="+rsl.getInt("linenum");
				rs=db.executeQuery(sQuery);
				if (rs!=null) {
					rs.next();
					Integer BaseTypeBef=rs.getInt("basetype");
					Integer BaseDocNumBef=rs.getInt("basedocnum");
					Double LineTotalBef=rs.getDouble("linetotal");
					Integer BaseEntryBef=rs.getInt("baseentry");
					Double BaseOpnQtyBef=rs.getDouble("baseopnqty");
					Double QuantityBef=rs.getDouble("quantity");
					Integer BaseLineBef=rs.getInt("baseline");
					String FrWhsCodeBef=rs.getString("frwhscode");
					String ToWhsCodeBef=rs.getString("towhscode");
					String ItemCodeBef=rs.getString("itemcode");
					
					// This reverses insertDetail1's movement. For example, 5 units of an item
					// moved from warehouse A to warehouse B gives B −5 and A +5.
					sQuery="UPDATE `inventory` SET OnHand=OnHand-"+QuantityBef+",BackupSts='N' WHERE ItemCode='"+ItemCodeBef+"' AND WhsCode='"+ToWhsCodeBef+"'";
					db.execute(sQuery);

					sQuery="UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE ItemCode='"+ItemCodeBef+"' AND WhsCode='"+FrWhsCodeBef+"'";
					db.execute(sQuery);
					
					// The base order is set back to 'O' because removing the line undoes the 'C'
					// that insertDetail1 gave it.
					sQuery="UPDATE smsorderh SET status='O' ,backupsts='N' WHERE noorder="+BaseDocNumBef;
                	db.execute(sQuery);

					sQuery="Delete from `goodstransferdetail1` where docentry="+docEntry+" and linenum="+rsl.getInt("linenum");
					db.execute(sQuery);
				}
			}
			
		// The header is deleted after its lines, so every line removal happens before the header
		// disappears.
		sQuery="Delete from `goodstransfer` where docentry="+this.docEntry;
		db.execute(sQuery);
		db.CommitTransaction();
		status=true;
		}catch(SQLException ex){
	    db.RollBackTransaction();
	    ex.printStackTrace();
	    }
	return status;
	}
/////////////////
	private Boolean insertDetail1(DbBean db, goodstransferdetail1 od) {
		// Inserts one line with the next free lineNum, moves its quantity between the two
		// warehouses in inventory, and marks its base order 'C'. If the from-warehouse has no
		// warehouse row, nothing is written.
		Boolean status=false;
		ResultSet rs=null;
		try{	

			// The next lineNum is the current maximum plus one. When the document has no lines
			// yet, MAX is NULL, getInt yields 0, and the line becomes 1.
			rs=db.executeQuery("SELECT max(linenum) as linenum From `goodstransferdetail1` where docentry="+docEntry+"");
			if (rs.next()){
				 Integer iLinenum=0;
				 iLinenum=rs.getInt("linenum");
				 iLinenum++;
				sQuery="Select  checkOnHand from warehouse where whsCode='"+od.getFrWhsCode()+"'";
				rs=db.executeQuery(sQuery);
				if(rs.next())
				{
					String CheckOnhand=rs.getString("CheckOnhand");
					Integer ppn=new Integer(0);
					// With checkOnHand 'Y', quantity and openQty become whatever m.checkonhand
					// returns; if it returns 7 for a request of 10, the line stores and moves 7.
					// Otherwise the requested quantity is kept and only pickQty takes the returned
					// value.
					if (CheckOnhand.equalsIgnoreCase("Y")) {
						od.setPickQty(m.checkonhand(db,od.getFrWhsCode(),od.getItemCode(),od.getQuantity()));
						od.setQuantity(od.getPickQty());
						od.setOpenQty(od.getPickQty());
					}
					else
					{
						od.setPickQty(m.checkonhand(db,od.getFrWhsCode(),od.getItemCode(),od.getQuantity()));
						od.setOpenQty(od.getQuantity());
					}
					sQuery="INSERT INTO `goodstransferdetail1` (docEntry,lineNum,baseRef,baseType,baseEntry,baseLine,lineStatus,itemCode,quantity,openQty,cost,price,isItemBns,lineTotal,frWhsCode,toWhsCode,baseDocNum,visOrder,backOrdr,pickStatus,pickIdNo,baseQty,baseOpnQty,objType,pickQty,backupSts)"+
							"VALUES ('"+docEntry+"','"+iLinenum+"','"+od.getBaseRef()+"','"+od.getBaseType()+"','"+od.getBaseEntry()+"','"+od.getBaseLine()+"','"+od.getLineStatus()+"','"+od.getItemCode()+"','"+od.getQuantity()+"','"+od.getOpenQty()+"','"+od.getCost()+"','"+od.getPrice()+"','"+od.getIsItemBns()+"','"+od.getLineTotal()+"','"+od.getFrWhsCode()+"','"+od.getToWhsCode()+"','"+od.getBaseDocNum()+"','"+od.getVisOrder()+"','"+od.getBackOrdr()+"','"+od.getPickStatus()+"','"+od.getPickIdNo()+"','"+od.getBaseQty()+"','"+od.getBaseOpnQty()+"','"+od.getObjType()+"','"+od.getPickQty()+"','"+od.getBackupSts()+"')";
					db.execute(sQuery);
					
					// This adds the quantity to the to-warehouse and subtracts it from the
					// from-warehouse. For example, 7 units of one item give B +7 and A −7.
					sQuery="UPDATE `inventory` SET OnHand=OnHand+"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='"+od.getItemCode()+"' AND WhsCode='"+od.getToWhsCode()+"'";
					db.execute(sQuery);

					sQuery="UPDATE `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='"+od.getItemCode()+"' AND WhsCode='"+od.getFrWhsCode()+"'";
					db.execute(sQuery);
					
					// The base order is closed once it is taken up by a transfer line.
					sQuery="UPDATE smsorderh SET status='C' ,backupsts='N' WHERE noorder="+od.getBaseDocNum();
                	db.execute(sQuery);
				}
			}
			
		}catch(SQLException ex){
	    db.RollBackTransaction();
	    ex.printStackTrace();
	    }
		status=true;
		return status;
	}
///////////////////////////	
	private Boolean updateDetail1(DbBean db, goodstransferdetail1 od) {
		// Rewrites one stored line. It first undoes the stored line's stock movement and order
		// status using its old values, then writes the new values and applies their movement.
		Boolean status=false;
		ResultSet rs=null;
		sQuery="Select * from `goodstransferdetail1` where docentry="+docEntry+" and linenum="+od.getLineNum();
		try{
			rs=db.executeQuery(sQuery);
			if (rs!=null) {
				rs.next();
				Double LineTotalBef=rs.getDouble("linetotal");
				Integer BaseEntryBef=rs.getInt("baseentry");
				Double BaseOpnQtyBef=rs.getDouble("baseopnqty");
				Double QuantityBef=rs.getDouble("quantity");
				Integer BaseLineBef=rs.getInt("baseline");
				String FrWhsCodeBef=rs.getString("frwhscode");
				String ToWhsCodeBef=rs.getString("towhscode");
				String ItemCodeBef=rs.getString("itemcode");
				
				// The reversal uses the item, warehouses and quantity read from the database, not
				// the edited object, so a changed item or warehouse is reversed where the stock
				// was actually moved.
				sQuery="UPDATE `inventory` SET OnHand=OnHand-"+QuantityBef+",BackupSts='N' WHERE ItemCode='"+ItemCodeBef+"' AND WhsCode='"+ToWhsCodeBef+"'";
				db.execute(sQuery);

				sQuery="UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE ItemCode='"+ItemCodeBef+"' AND WhsCode='"+FrWhsCodeBef+"'";
				db.execute(sQuery);
				
				sQuery="UPDATE smsorderh SET status='O' ,backupsts='N' WHERE noorder="+od.getBaseDocNum();
            	db.execute(sQuery);
				
				sQuery="Select  checkOnHand from warehouse where whsCode='"+od.getFrWhsCode()+"'";
				rs=db.executeQuery(sQuery);
				if(rs.next())
				{
					String CheckOnhand=rs.getString("CheckOnhand");
					Integer ppn=new Integer(0);
					
					// On this path the requested quantity is kept whatever the warehouse flag
					// says, and only pickQty is recomputed.
					od.setPickQty(m.checkonhand(db,od.getFrWhsCode(),od.getItemCode(),od.getQuantity()));
						od.setOpenQty(od.getQuantity());

						sQuery="UPDATE `goodstransferdetail1` set"+
								 "`baseRef`='"+od.getBaseRef()+"',`baseType`='"+od.getBaseType()+"',`baseEntry`='"+od.getBaseEntry()+"',`baseLine`='"+od.getBaseLine()+"',`lineStatus`='"+od.getLineStatus()+"',`itemCode`='"+od.getItemCode()+"',`quantity`='"+od.getQuantity()+"',`openQty`='"+od.getOpenQty()+"',`cost`='"+od.getCost()+"',`price`='"+od.getPrice()+"',`isItemBns`='"+od.getIsItemBns()+"',`lineTotal`='"+od.getLineTotal()+"',`frWhsCode`='"+od.getFrWhsCode()+"',`toWhsCode`='"+od.getToWhsCode()+"',`baseDocNum`='"+od.getBaseDocNum()+"',`visOrder`='"+od.getVisOrder()+"',`baseQty`='"+od.getBaseQty()+"',`baseOpnQty`='"+od.getBaseOpnQty()+"',`backOrdr`='"+od.getBackOrdr()+"',`pickStatus`='"+od.getPickStatus()+"',`pickIdNo`='"+od.getPickIdNo()+"',`objType`='"+od.getObjType()+"',`pickQty`='"+od.getPickQty()+"',`backupSts`='"+od.getBackupSts()+"' Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+"";
						db.execute(sQuery);
						
						// The net effect is the difference. For example, an old quantity of 5 and
						// a new quantity of 8 between the same warehouses leave the to-warehouse
						// up 3 and the from-warehouse down 3.
						sQuery="UPDATE `inventory` SET OnHand=OnHand+"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='"+od.getItemCode()+"' AND WhsCode='"+od.getToWhsCode()+"'";
						db.execute(sQuery);

						sQuery="UPDATE `inventory` SET OnHand=OnHand-"+od.getQuantity()+",BackupSts='N' WHERE ItemCode='"+od.getItemCode()+"' AND WhsCode='"+od.getFrWhsCode()+"'";
						db.execute(sQuery);
						
						sQuery="UPDATE smsorderh SET status='C' ,backupsts='N' WHERE noorder="+od.getBaseDocNum();
                    	db.execute(sQuery);
				}
			}
		}catch(SQLException ex){
		    db.RollBackTransaction();
		    ex.printStackTrace();
		}
		status=true;
		return status;
	}
/////////////////////////
	private Boolean deleteDetail1(DbBean db, goodstransferdetail1 od) {
		// Undoes one stored line's stock movement, reopens the base order given by the edited
		// object, and removes the line row.
		Boolean status=false;
		ResultSet rs=null;
		sQuery="Select * from `goodstransferdetail1` where docentry="+docEntry+" and linenum="+od.getLineNum();
		try{
			rs=db.executeQuery(sQuery);
			if (rs!=null) {
				rs.next();
				Integer BaseTypeBef=rs.getInt("basetype");
				Double LineTotalBef=rs.getDouble("linetotal");
				Integer BaseEntryBef=rs.getInt("baseentry");
				Double BaseOpnQtyBef=rs.getDouble("baseopnqty");
				Double QuantityBef=rs.getDouble("quantity");
				Integer BaseLineBef=rs.getInt("baseline");
				String FrWhsCodeBef=rs.getString("frwhscode");
				String ToWhsCodeBef=rs.getString("towhscode");
				String ItemCodeBef=rs.getString("itemcode");
				
				// The quantity and warehouses come from the stored row, so the reversal matches
				// what was last written.
				sQuery="UPDATE `inventory` SET OnHand=OnHand-"+QuantityBef+",BackupSts='N' WHERE ItemCode='"+ItemCodeBef+"' AND WhsCode='"+ToWhsCodeBef+"'";
				db.execute(sQuery);

				sQuery="UPDATE `inventory` SET OnHand=OnHand+"+QuantityBef+",BackupSts='N' WHERE ItemCode='"+ItemCodeBef+"' AND WhsCode='"+FrWhsCodeBef+"'";
				db.execute(sQuery);
				
				sQuery="UPDATE smsorderh SET status='O' ,backupsts='N' WHERE noorder="+od.getBaseDocNum();
            	db.execute(sQuery);

				// The line row is removed only after the stock is restored; doUpdate's totals
				// already leave out rows flagged 3.
				sQuery="DELETE FROM `goodstransferdetail1`  Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+"";
						db.execute(sQuery);
			}
		}catch(SQLException ex){
		    db.RollBackTransaction();
		    ex.printStackTrace();
		}
		status=true;
		return status;
	}
/////////////////////////
	public String getTranType() {
		return tranType;
	}
	public void setTranType(String tranType) {
		this.tranType = tranType;
	}
	public String getFrWhsCode() {
		return frWhsCode;
	}
	public void setFrWhsCode(String frWhsCode) {
		this.frWhsCode = frWhsCode;
	}
	public String getToWhsCode() {
		return toWhsCode;
	}
	public void setToWhsCode(String toWhsCode) {
		this.toWhsCode = toWhsCode;
	}
	public Integer getDocnumin() {
		return docnumin;
	}
	public void setDocnumin(Integer docnumin) {
		this.docnumin = docnumin;
	}
	public Integer getDocentryin() {
		return docentryin;
	}
	public void setDocentryin(Integer docentryin) {
		this.docentryin = docentryin;
	}
	public Integer getDocnumout() {
		return docnumout;
	}
	public void setDocnumout(Integer docnumout) {
		this.docnumout = docnumout;
	}
	public Integer getDocentryout() {
		return docentryout;
	}
	public void setDocentryout(Integer docentryout) {
		this.docentryout = docentryout;
	}
	
	/**
	 * Loads the document with the lowest docnum through fillme and returns true when there is one.
	 */
	public boolean movefirst() {
        try {
            this.sQuery = "select * from goodstransfer order by docnum limit 0,1 ";
            ResultSet rs = this.db.executeQuery(this.sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
				}
			}
		} catch (SQLException ex) {
            // Navigation errors are logged through java.util.logging, while the other methods
            // print the stack trace.
            Logger.getLogger(goodstransfer.class.getName()).log(Level.SEVERE, null, ex);
			}
        return false;
			}
	
	  public boolean movePrevious() {
        // Steps to the nearest lower docnum than the current one. On the first record no row
        // matches, false is returned, and the fields stay as they were.
        try { this.sQuery = ("select * from goodstransfer where docnum<" + getDocNum() + " order by docnum desc limit 0,1");
            ResultSet rs = this.db.executeQuery(this.sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
					}
				}
			}
			catch (SQLException ex) {
            Logger.getLogger(goodstransfer.class.getName()).log(Level.SEVERE, null, ex);
			}
        return false;
			}
	
	  public boolean moveNext() {
        // Steps to the nearest higher docnum. On the last record it returns false without changing
        // the loaded document.
        try { this.sQuery = ("select * from goodstransfer where docnum>" + getDocNum() + " order by docnum limit 0,1");
            ResultSet rs = this.db.executeQuery(this.sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
					}
				}
			}
			catch (SQLException ex) {
            Logger.getLogger(goodstransfer.class.getName()).log(Level.SEVERE, null, ex);
			}
        return false;
			}
	
	  public boolean moveLast() {
        // Loads the highest docnum, the mirror of movefirst.
        try { this.sQuery = "select * from goodstransfer order by docnum desc limit 0,1";
            ResultSet rs = this.db.executeQuery(this.sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    return true;
					}
				}
			}
			catch (SQLException ex) {
            Logger.getLogger(goodstransfer.class.getName()).log(Level.SEVERE, null, ex);
			}
        return false;
	}

}
