/*
 * Holds one rack transfer document, a header row in sr_transtransfer plus detail lines in
 * sr_transtransferdetail1, and saves it through SQL strings run on a DbBean. Insert only flags the
 * object as new; doUpdate then either inserts the header under MAX(docentry)+1 with the next
 * number from preferencedetail1, or updates an existing header and applies each line's edit state.
 * On the insert path, createTransOut builds and saves a linked sr_transout document and calls
 * createTransIn to build the matching sr_transin, before the detail lines are written and the
 * linked numbers stored on the header. processreplanishment fills detail1 from replenishment data
 * and saves it, CollectDataForReplanishment only fills detail1, and InitData, fillme and the move
 * methods load a saved document together with its own, outgoing and incoming lines. A DbBean
 * passed to the constructor makes doUpdate and confirmMe leave begin, commit and rollback to the
 * caller.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1col;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1col;
import torvirio.utils.GlobalUtils;

public class sr_transtransfer {
    /**
     * Primary key of the header row; for a new document doUpdate sets it to the table's
     * MAX(docentry)+1, so an empty table yields 1.
     */
    private Integer docEntry; 
    /**
     * Zero asks doUpdate to take the next number from the preferencedetail1 counter; a positive
     * value is kept as it is.
     */
    private Integer docNum = 0; 
    /**
     * New documents are written with "O"; confirmMe later sets the stored status to 'C' directly
     * in the table.
     */
    private String docStatus = "O"; 
    private String docDate; 
    private String proc_Type = "1"; 
    private String reffNo = ""; 
    private String reffType;
    private String dscription; 
    /**
     * Copied as the base type into every line of the linked out and in documents, and forced back
     * to 72 whenever a new header is inserted.
     */
    private Integer TranType = 72;
    /**
     * Written into the header on insert and passed to the out and in documents;
     * createInterwarehouse later stores a goodstransfer docEntry in this column.
     */
    private Integer baseEntryProcess = new Integer(0);
    private String auditDate; 
    private String auditUser; 
    /**
     * Number and key of the linked sr_transout and sr_transin documents; they stay 0 until the
     * linked saves succeed, and doUpdate commits a new document only when docNumOut is positive.
     */
    private Integer docNumOut = new Integer(0);
    private Integer docNumIn = new Integer(0);
    private Integer docEntryNumOut = new Integer(0);
    private Integer docEntryNumIn = new Integer(0);
    
    /**
     * Lines of this document; before a save each line's docEntry carries its edit state rather
     * than a key.
     */
    private sr_transtransferdetail1col detail1=new sr_transtransferdetail1col();
    /**
     * The outgoing and incoming lines reloaded by fillme from the linked documents; they are
     * read-only views and are not saved from here.
     */
    private sr_transoutdetail1col detail2=new sr_transoutdetail1col(null);
    private sr_transindetail1col detail3=new sr_transindetail1col();
    /**
     * Defaults to the application-wide connection; the constructor swaps in the caller's DbBean
     * when one is given.
     */
    DbBean db=appsettinghandler.getDb();
    Main m=new Main();
	/**
	 * 1 after Insert marks a new document, 0 means an existing one; doUpdate branches on it and
	 * resets it to 0 after the insert path.
	 */
	private Integer status=0;
    /**
     * Shared query buffer used by several methods; methods that declare their own local sQuery
     * shadow it.
     */
    private String sQuery = "";
    /**
     * True when the DbBean came from the caller, meaning that this object joins the caller's
     * transaction instead of opening its own.
     */
    Boolean useparentdb=false;
    /**
     * A null argument keeps the default connection and lets this object manage its own
     * transactions.
     */
    public sr_transtransfer(DbBean db){
    	if (db!=null){
    		this.db=db;
    		useparentdb=true;
    	}
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    /**
     * @return the docNum
     */
    public Integer getDocNum() {
        return docNum;
    }

    /**
     * @param docNum the docNum to set
     */
    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    /**
     * @return the docStatus
     */
    public String getDocStatus() {
        return docStatus;
    }

    /**
     * @param docStatus the docStatus to set
     */
    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    /**
     * @return the docDate
     */
    public String getDocDate() {
        return docDate;
    }

    /**
     * @param docDate the docDate to set
     */
    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    /**
     * @return the proc_Type
     */
    public String getproc_Type() {
        return proc_Type;
    }

    /**
     * @param proc_Type the proc_Type to set
     */
    public void setproc_Type(String proc_Type) {
        this.proc_Type = proc_Type;
    }

    /**
     * @return the reffNo
     */
    public String getreffNo() {
        return reffNo;
    }

    /**
     * @param reffNo the reffNo to set
     */
    public void setreffNo(String reffNo) {
        this.reffNo = reffNo;
    }

    /**
     * @return the reffType
     */
    public String getreffType() {
        return reffType;
    }

    /**
     * @param reffType the reffType to set
     */
    public void setreffType(String reffType) {
        this.reffType = reffType;
    }

    /**
     * @return the dscription
     */
    public String getdscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setdscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * @return the TranType
     */
    public Integer getTranType() {
        return TranType;
    }

    /**
     * @return the auditDate
     */
    public String getAuditDate() {
        return auditDate;
    }

    /**
     * @param auditDate the auditDate to set
     */
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * @return the auditUser
     */
    public String getAuditUser() {
        return auditUser;
    }

    /**
     * @param auditUser the auditUser to set
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * @return the detail1
     */
    public sr_transtransferdetail1col getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(sr_transtransferdetail1col detail1) {
        this.detail1 = detail1;
    }
    
    /**
     * Doubles backslashes and single quotes so a value can sit between quotes in a MySQL string,
     * e.g. O'Neil becomes O''Neil. A null input returns null, which string concatenation then
     * writes as the text null inside the quotes.
     */
    private static String escapeSql(Object value) {
        if (value == null)
            return null;
        return value.toString().replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies one header row into the fields, then rebuilds the three detail collections: own lines
     * by docEntry, outgoing lines by docEntryNumOut and incoming lines by docEntryNumIn. The keys
     * must be set first because each InitData reads them. Returns false only when a column read
     * throws SQLException; a SQL NULL in an integer column reads as 0 by JDBC rule.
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
            this.docNumOut=rs.getInt("docnumout");
            this.docNumIn=rs.getInt("docnumin");
            this.setDocEntryNumOut(rs.getInt("docentryout"));
            this.setDocEntryNumIn(rs.getInt("docentryin"));
            this.setDetail1(new sr_transtransferdetail1col());
            this.getDetail1().InitData(this.getDocEntry());
            // The out collection is given an sr_transout bound to this object's connection before
            // its lines are loaded.
            this.setDetail2(new sr_transoutdetail1col(new sr_transout(db)));
            this.getDetail2().InitData(this.getDocEntryNumOut());
            this.setDetail3(new sr_transindetail1col());
            this.getDetail3().InitData(this.getDocEntryNumIn());
            
            result=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;        
    }
    /**
     * Finds racks of the given type in the warehouse whose innercount is below innermax and adds
     * one new line per rack, asking for (innermax - innercount) * uom2 pieces; e.g. innermax 10,
     * innercount 4, uom2 12 gives 72. Nothing is saved here. Returns true when detail1 holds any
     * lines, including lines that were there before the call.
     */
    public Boolean CollectDataForReplanishment(String whscode,String racktypecode){
        Boolean status=false;
        ResultSet rs=null;
        String sQuery="";
        try {
            sQuery="select RackTypeCode,sr_areacode,srl.whscode,sril.itemcode,srl.rackno,srl.dscription,innermax,srl.innercount,(innermax-srl.innercount) * uom2 as innerqty from sr_locate srl inner join sr_itemlocate sril on srl.whscode=sril.whscode and srl.rackno=sril.rackno inner join item i on i.itemcode=sril.itemcode and srl.whscode='"+escapeSql(whscode)+"' and RackTypeCode='"+escapeSql(racktypecode)+"' and srl.innercount<innermax";
            rs=db.executeQuery(sQuery);
            if (rs!=null){
                Integer ists=0;
                Integer ilinenum=0,iline=-1;
                while (rs.next()){
                    // The header is reset only on the first row, so a query with no rows leaves
                    // the header and flags untouched.
                    if (ilinenum==0){
                        this.Insert();
                        this.setDocNum(0);
                        this.setDocDate(m.getCurrentDate());
                        this.setDocStatus("O");
                        this.setdscription("Replanishment Process");
                        this.setreffNo("");
                        this.setproc_Type("1");
                        this.setBaseEntryProcess(0);
                        this.setAuditDate(this.getAuditDate());
                        this.setAuditUser(this.getAuditUser());
                    } 
                    ists=0;
                    iline=-1;
                    ilinenum++;
                    getDetail1().Insert(); 
                    // A docEntry of 1 marks the line as new, which makes doUpdate's update path
                    // insert it.
                    getDetail1().getCa().setDocEntry(1);
                    getDetail1().getCa().setLineNum(ilinenum);
                    getDetail1().getCa().setItemCode(rs.getString("itemcode"));
                    // The source rack is left empty here; after the out document is saved,
                    // createTransOut copies the chosen rack back into RackNo.
                    getDetail1().getCa().setRackNo("");
                    getDetail1().getCa().setRackto(rs.getString("rackno"));
                    getDetail1().getCa().setTtlPcsQty(rs.getDouble("innerqty"));
                    getDetail1().getCa().setInrQty(new Double(0));
                    getDetail1().getCa().setPcsQty(new Double(0));
                    getDetail1().getCa().setWhsCode(rs.getString("whscode"));
                    getDetail1().getCa().setWhsCodeTo(rs.getString("whscode"));
                    // Rack type "02" is refilled from type "01" and labelled a let down, "03" from
                    // "02" and labelled a split; any other code leaves InRackTypeCode unset and
                    // reffType unchanged.
                    if (racktypecode.equals("02")){
                        getDetail1().getCa().setInRackTypeCode("01");
                        this.setreffType("Let Down Process");
                    }else if (racktypecode.equals("03")){
                        getDetail1().getCa().setInRackTypeCode("02");
                        this.setreffType("Spliting Process");
                    }

                    // Both the outgoing rack type and the destination rack type are the rack type
                    // being replenished.
                    getDetail1().getCa().setExRackTypeCode(racktypecode);
					getDetail1().getCa().setInRackTypeCodeTo(racktypecode);
                    getDetail1().add(getDetail1().getCa());
                }
                if (getDetail1().size()>0){
                    status=true;
                }
            }
        } catch (SQLException ex) {
           ex.printStackTrace();
        }

        return status;
    }
    /**
     * Returns 1 when lines were built, doUpdate succeeded and an out document number was assigned,
     * otherwise -1. withmin chooses InitDataWithMin over InitData on the replenishment collection;
     * an empty racktypecode loads nothing, so unless detail1 already has lines the result is -1.
     */
    public Integer processreplanishment(String whscode,String racktypecode, String itemcodeforprocess,Boolean withmin){
        Integer status=-1;
        this.Insert();
        this.setDocNum(0);
        this.setDocDate(m.getCurrentDate());
        // Unlike CollectDataForReplanishment, every code other than "02" is labelled a split here.
        if (racktypecode.equalsIgnoreCase("02")) {
            reffType="Let Down Process";
        }
        else{
            reffType="Spliting Process";
        }
        this.setdscription("Replanishment Process");
        this.setreffNo("");
        this.setproc_Type("1");
        this.setBaseEntryProcess(0);
        // A null racktypecode passes this test and then throws at equals inside the loop.
        if (!"".equals(racktypecode)){
            replanishmentdatacol orep=new replanishmentdatacol();
            Boolean binit=false;
            if(withmin==false)
                    binit=orep.InitData(whscode, racktypecode,itemcodeforprocess);
            else
                binit=orep.InitDataWithMin(whscode, racktypecode,itemcodeforprocess);
            if (binit){
                Integer irow=new Integer(0);
                for (irow=0;irow<orep.size();irow++){
                    getDetail1().Insert(); 
                    getDetail1().getCa().setDocEntry(1);
                    // Line numbers start at 1 so they can serve as BaseLine links from the out and
                    // in documents.
                    getDetail1().getCa().setLineNum(irow+1);
                    getDetail1().getCa().setWhsCode(whscode);
                    getDetail1().getCa().setWhsCodeTo(whscode);
                    getDetail1().getCa().setItemCode(orep.get(irow).getItemcode());
                    getDetail1().getCa().setRackNo("");
                    getDetail1().getCa().setRackto(orep.get(irow).getRackno());
                    getDetail1().getCa().setTtlPcsQty(orep.get(irow).getInnerqty());
                    getDetail1().getCa().setInrQty(new Double(0));
                    getDetail1().getCa().setPcsQty(new Double(0));
                    // For "02" the source type is fixed at "01"; for "03" it comes from each
                    // replenishment row, so one document can draw from several rack types.
                    if (racktypecode.equals("02")){
                        getDetail1().getCa().setInRackTypeCode("01");
                        getDetail1().getCa().setInRackTypeCodeTo("02");
                    }else if (racktypecode.equals("03")){
                        getDetail1().getCa().setInRackTypeCode(orep.get(irow).getFromracktypecode());
                        getDetail1().getCa().setInRackTypeCodeTo("03");
                    }                    
                    getDetail1().add(getDetail1().getCa());
                } 
            }      
                
        }  
        if(getDetail1().size()>0){
            // doUpdate's result can stay true on the path that rolls back when no out number was
            // obtained, so docNumOut is checked as well.
            if (this.doUpdate() && docNumOut>0){   
                status= 1;
            }
        }
        return status;
    }
    /**
     * Key2 (document number) takes priority over Key1 (entry key); when both are empty the whole
     * table is queried and only its first row is loaded. Returns true only when a row was found
     * and fillme succeeded.
     */
    public Boolean InitData(String Key1, String Key2){
        Boolean status=false;
        ResultSet rs=null;
        String sQuery="";
        try {
           if ("".equals(Key2)) {
                if ("".equals(Key1)){
                    sQuery="Select * from `sr_transtransfer`";
                }else{     
                    sQuery="Select * from `sr_transtransfer` where docentry='"+escapeSql(Key1)+"'";
                } 
            } else {
                sQuery="Select * from `sr_transtransfer` where docnum='"+escapeSql(Key2)+"'";
            }             
            rs= db.executeQuery(sQuery);
            if (rs.next()){
                if (this.fillme(rs)){
                    status=true;
                }
            }   
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Only flags the object as new; no SQL runs until doUpdate.
     */
    public Boolean Insert(){

        this.status=1;
    	return true;
    }
    /**
     * Normalises docDate to the MySQL format and stamps audit date and user before either path, so
     * values set by callers for these audit fields are overwritten. Returns true on success, but
     * see the per-path comments for when true is reported.
     */
    public Boolean doUpdate() {
        Boolean result=false;
        ResultSet rs=null;
        try {
            docDate=m.getMySQLDateFormate(docDate);
            auditDate=m.getAuditDate();
            auditUser=m.getUsrLogOnInfo().getEmplCode();  
            if (this.status.equals(1)){
                // The new key is read before the transaction begins; a table with no rows gives
                // NULL, read as 0, so docEntry becomes 1.
                rs=db.executeQuery("SELECT MAX(docentry) as docentry from `sr_transtransfer`");
                if (rs.next()){
                    if (useparentdb==false)	
                        db.BeginTransaction();
                    docEntry=rs.getInt("docentry")+1;
                    rs=db.executeQuery("SELECT docnum as Docnum from `preferencedetail1` where modul='sr_transtransfer'");
                    if (rs!=null){                    
                        rs.next();
                        // Example: a counter of 41 with docNum 0 gives document number 42, and 42
                        // is written back as the new counter value.
                        if (docNum>0){
                            docNum=docNum;
                        }else{
                            docNum=rs.getInt("Docnum");
                            docNum++;
                            sQuery = "Update `preferencedetail1` set `docnum`="+docNum+" where modul='sr_transtransfer'";
                            db.execute(sQuery);
                        }
                        this.docStatus="O";
                        this.TranType=72;
                        sQuery = "INSERT INTO `sr_transtransfer` (docEntry,docNum,docDate,docStatus,dscription,reffNo,reffType,proc_Type,baseEntryProcess,TranType,auditDate,auditUser) VALUES ('"
                                +docEntry+"','"
                                +docNum+"','"
                                +escapeSql(docDate)+"','"
                                +escapeSql(docStatus)+"','"
                                +escapeSql(dscription)+"','"
                                +escapeSql(reffNo)+"','"
                                +escapeSql(reffType)+"','"
                                +escapeSql(proc_Type)+"','"
                                +baseEntryProcess+"','"
                                +TranType+"','"
                                +escapeSql(auditDate)+"','"
                                +escapeSql(auditUser)+"')";
                        // The header row must exist before createTransOut runs, because
                        // createTransIn's caller updates this row with the incoming document's
                        // numbers.
                        db.execute(sQuery);
                        // createTransOut runs before any detail line is inserted: it fills LineNum
                        // 0 with the line's position and rewrites TtlPcsQty, RackNo and Rackto
                        // from the saved out and in documents, so the inserted rows carry those
                        // values.
                        if (this.createTransOut(db)){
                            result=true;
                        }else
                            result=false;
                        if (result){
							// insertDetail1 assigns each line the next lineNum from the database;
							// with no lines stored yet MAX returns NULL, read as 0, so the first
							// line gets 1.
							for (Integer i=0;i<detail1.size();i++){
								if (insertDetail1(db,detail1.get(i)))
									result=true;
							}
		                }
                        if (result){
                            // Only a positive out number ties the header to its out document and
                            // commits; otherwise the own transaction is rolled back.
                            if (docNumOut>0){
                                sQuery="update `sr_transtransfer` set `docnumout`="+docNumOut+",`docEntryOut`="+docEntryNumOut+" where docentry="+docEntry;
                                db.execute(sQuery);
                                if (useparentdb==false)
                                    db.CommitTransaction();
                                result=true;
                            }else{
                                if(db.getOnconnect() && useparentdb==false)
                                    db.RollBackTransaction(); 
                            }  
                        }else{
                            if(db.getOnconnect() && useparentdb==false)
                                db.RollBackTransaction();    
                        }                                             
                    }       
                }
                // Reset even when saving failed, so the next call takes the update path unless
                // Insert is called again.
                this.status=0;
            }else{
                // The update path only runs when a header with this docEntry exists; otherwise
                // nothing is written and the result is false.
                rs=db.executeQuery("SELECT * From `sr_transtransfer` where docentry='"+docEntry+"'");
                if (rs.next()){
                    if (useparentdb==false)	
                        db.BeginTransaction();
                    // docNum, TranType, baseEntryProcess and the linked out/in columns are not
                    // changed by an update.
                    sQuery="UPDATE `sr_transtransfer` set `docStatus`='"+escapeSql(docStatus)+"',`docDate`='"+escapeSql(docDate)+"',`proc_Type`='"+escapeSql(proc_Type)+"',`reffNo`='"+escapeSql(reffNo)+"',`reffType`='"+escapeSql(reffType)+"',`dscription`='"+escapeSql(dscription)+"',`auditDate`='"+escapeSql(auditDate)+"',`auditUser`='"+escapeSql(auditUser)+"' where `docEntry`="+docEntry+"";
                    db.execute(sQuery);
                    Integer dtlsts=0;
                    for (Integer i=0;i<=detail1.size()-1;i++){
                        // a detail line's docEntry holds its edit state: 1 new, 2 changed, 3 deleted
                        dtlsts=detail1.get(i).getDocEntry();
                        System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                        // Any other state leaves the line untouched. The result becomes true only
                        // if at least one line handler succeeds, so an edit that touches only the
                        // header is committed but reported as false.
                        switch (dtlsts){
                            case 1:
                                if (this.insertDetail1(db, detail1.get(i)))
                                    result=true;
                                break;
                            case 2:
                                if (this.updateDetail1(db, detail1.get(i)))
                                    result=true;
                                break;
                            case 3:
                                if (this.deleteDetail1(db, detail1.get(i),true))
                                    result=true;
                                break;
                        }
                    }   
					if (useparentdb==false)	
						db.CommitTransaction();
                }
            }
        } catch (SQLException ex) {
            // Rolls back only when the connection is open and the transaction is this object's
            // own.
            if(db.getOnconnect() && useparentdb==false)
                db.RollBackTransaction();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {

            ex.printStackTrace();        }
        return result;
    }  
    /**
     * Builds a goodstransfer document for the customer loaded with the fixed code below, one line
     * per transfer line, taking both warehouses of the header from the first line, so detail1 must
     * not be empty when that customer exists. After it is saved and reloaded, the header and each
     * transfer line are stamped with its numbers. Returns false when the customer is missing, the
     * save fails or the reload fails.
     */
    public Boolean createInterwarehouse(DbBean db) throws SQLException{
        Boolean status=false;
        goodstransfer o=new goodstransfer();
        customer c=new customer();
        item it=new item(true);
        if (c.InitData("9999999")){ //untuk punya customer (Inter Warehouse Transaction)
            o.Insert();
            o.setDocNum(0);
            o.setDocDate(m.getConvertMySQLDate(this.getDocDate()));
            o.setDocDueDate(m.getConvertMySQLDate(this.getDocDate()));
            o.setPriceCode(c.getPriceCode());
            o.setCustmrCode(c.getCustmrCode());
            o.setFrWhsCode(detail1.get(0).getWhsCode());
            o.setToWhsCode(detail1.get(0).getWhsCodeTo());
            o.setprinted("N");
            o.setTranType("0");
            o.setRef1(this.getDocNum().toString());
            o.setComments("Base On SR Transafer No"+this.getDocNum().toString());
            
            Integer irow=0,ists=0,ilinenum=0,iline=-1;
            for (irow=0;irow<detail1.size();irow++){
                
                ists=0;
                iline=-1;
                
                ilinenum++;
                o.getDetail1().Insert(); 
                o.getDetail1().getCa().setBaseDocNum(this.getDocNum());
                o.getDetail1().getCa().setBaseEntry(this.getDocEntry());
                o.getDetail1().getCa().setBaseLine(detail1.get(irow).getLineNum());
                // The transfer total is used as base open quantity, base quantity and line
                // quantity alike.
                o.getDetail1().getCa().setBaseOpnQty(detail1.get(irow).getTtlPcsQty());
                o.getDetail1().getCa().setBaseQty(detail1.get(irow).getTtlPcsQty());
                o.getDetail1().getCa().setBaseRef("");
                o.getDetail1().getCa().setBaseType(72); //72 (Rack Transfer)
                o.getDetail1().getCa().setPickQty(new Double(0));
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setItemCode(detail1.get(irow).getItemCode());
                o.getDetail1().getCa().setQuantity(detail1.get(irow).getTtlPcsQty());
                // Price comes from the customer's price code, and LineTotal is quantity times
                // price, e.g. 5 pieces at 2.5 give 12.5.
                o.getDetail1().getCa().setPrice(m.getProductPrice(detail1.get(irow).getItemCode(), c.getPriceCode()));
                o.getDetail1().getCa().setLineTotal(o.getDetail1().getCa().getQuantity() * o.getDetail1().getCa().getPrice());
                o.getDetail1().getCa().setFrWhsCode(detail1.get(irow).getWhsCode());
                o.getDetail1().getCa().setToWhsCode(detail1.get(irow).getWhsCodeTo());
                // VisOrder counts from 0 while LineNum counts from 1.
                o.getDetail1().getCa().setVisOrder(irow);
                o.getDetail1().add(o.getDetail1().getCa());
            } 
        }
        if (o.getDetail1().size()>0){
            if (o.doUpdate()){              
                // Reloaded so that the generated docEntry, docNum and line numbers are available
                // for the updates below.
                if(o.InitData(o.getDocEntry().toString(),"")){
                    Integer irow=new Integer(0);
                    this.sQuery="Update sr_transtransfer set reffType='Interwarehouse Transaction',reffNo='"+o.getDocNum()+"',baseEntryProcess="+o.getDocEntry()+",dscription='Base on Interwarehouse Transaction No "+o.getDocNum()+"' where docentry="+this.docEntry;                    
                    db.execute(this.sQuery);
                    for (irow=0;irow<o.getDetail1().size();irow++){                                                             
                        // Each goodstransfer line's BaseLine holds the transfer line number set
                        // above, which picks the transfer row to stamp with its entry and line.
                        this.sQuery="Update sr_transtransferdetail1 set baseType=72,baseentry="+o.getDetail1().get(irow).getDocEntry()+",baseline="+o.getDetail1().get(irow).getLineNum()+" where docentry="+this.docEntry+" and linenum="+o.getDetail1().get(irow).getBaseLine();
                        db.execute(this.sQuery);     
                    }
                    status=true;
                }
            }
            
        }
    return status;
    }
    /**
     * For lines in the new state (docEntry 1), sets TtlPcsQty to the free capacity of the
     * destination rack in the unit chosen by the item's letdownby: 1 uses uom4, 2 uom2, 3 uom1,
     * with a zero factor treated as 1. E.g. letdownby 2, innermax 10, innercount 7, uom2 6 gives
     * 18 pieces.
     */
    private void setQuantityRequired() throws SQLException, ClassNotFoundException {
        ResultSet rs =null;
        String sQuery="";
        for (Integer i=0;i<detail1.size();i++){
        	Integer linestatus=detail1.get(i).getDocEntry();
        	if(linestatus==1){
	            Double maxqty=new Double(0);
	            sQuery="select * from sr_itemlocate where whscode='"+escapeSql(detail1.get(i).getWhsCodeTo())+"' and rackno='"+escapeSql(detail1.get(i).getRackto())+"'";
				rs=db.executeQuery(sQuery);
				// The first query is used when the destination rack has an item assignment in
				// sr_itemlocate, the second when it does not.
				if (rs.next()){
					sQuery="select RackTypeCode,sr_areacode,srl.whscode,sril.itemcode,srl.rackno,srl.dscription,innermax,srl.innercount,case when letdownby=1 then (srl.innermax-srl.innercount) * case when uom4=0 then 1 else uom4 end else case when letdownby=2 then (srl.innermax-srl.innercount) * case when uom2=0 then 1 else uom2 end else case when letdownby=3 then (srl.innermax-srl.innercount) * case when uom1=0 then 1 else uom1 end end end end as innerqty from sr_locate srl inner join sr_itemlocate sril on srl.whscode=sril.whscode and srl.rackno=sril.rackno inner join item i on i.itemcode=sril.itemcode and srl.whscode='"+escapeSql(detail1.get(i).getWhsCode())+"' and srl.rackno='"+escapeSql(detail1.get(i).getRackto())+"' and srl.innercount<innermax";	
				}else{
					sQuery="select case when letdownby=1 then (l.innermax-l.innercount) * case when uom4=0 then 1 else uom4 end else case when letdownby=2 then (l.innermax-l.innercount) * case when uom2=0 then 1 else uom2 end else case when letdownby=3 then (l.innermax-l.innercount) * case when uom1=0 then 1 else uom1 end end end end as innerqty from sr_locate l where whscode='"+escapeSql(detail1.get(i).getWhsCodeTo())+"' and rackno='"+escapeSql(detail1.get(i).getRackto())+"'  inner join item on itemcode='"+escapeSql(detail1.get(i).getItemCode())+"'";
				}
	            rs=db.executeQuery(sQuery);
	            if (rs.next()){
	                maxqty=rs.getDouble("innerqty");
	            }
	            // When no row is found the line's total becomes 0.
	            detail1.get(i).setTtlPcsQty(maxqty);
	        }
    	}
    }
    
    /**
     * Builds an sr_transout with one line per transfer line, copying quantities as both current
     * and base quantities and copying each line's batch sub-lines, then saves it. After a reload
     * it builds the incoming document, records the out numbers and copies real quantity and rack
     * back into detail1. Returns false if the save, the reload or createTransIn fails; in the last
     * case docNumOut stays 0.
     */
    private Boolean createTransOut(DbBean db) throws SQLException{
        Boolean bstatus=false;
    	sr_transout trout=new sr_transout(db);
        trout.Insert();
        trout.setDocNum(0);
        trout.setDocDate(m.getConvertMySQLDate(this.docDate));
        trout.setDocStatus(this.getDocStatus());
        trout.setdscription("Base on (SR) transfer transaction no:"+this.getDocNum().toString());
        trout.setreffNo(this.getDocNum().toString());
        trout.setreffType("Rack Transfer");
        trout.setproc_Type("1");
        trout.setBaseEntryProcess(this.getBaseEntryProcess());
        trout.setAuditDate(this.getAuditDate());
        trout.setAuditUser(this.getAuditUser());
        Integer i=0;
        for (i=0;i<=detail1.size()-1;i++){
            // Lines without a number get their position plus one, e.g. the third line gets 3, so
            // BaseLine can later find them with Find.
            if (detail1.get(i).getLineNum()==0)
                detail1.get(i).setLineNum(i+1);            
            trout.getDetail1().Insert();
            trout.getDetail1().getCa().setDocEntry(1);
            trout.getDetail1().getCa().setBaseType(this.getTranType());
            trout.getDetail1().getCa().setBaseEntry(this.getDocEntry());
            trout.getDetail1().getCa().setBaseLine(detail1.get(i).getLineNum());
            trout.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
            trout.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
            trout.getDetail1().getCa().setRackNo(this.getDetail1().get(i).getRackNo());
            trout.getDetail1().getCa().setInrQty(this.getDetail1().get(i).getInrQty());
            trout.getDetail1().getCa().setPcsQty(this.getDetail1().get(i).getPcsQty());
            trout.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getTtlPcsQty());
            trout.getDetail1().getCa().setBaseInrQty(this.getDetail1().get(i).getInrQty());
            trout.getDetail1().getCa().setBasePcsQty(this.getDetail1().get(i).getPcsQty());
            trout.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getTtlPcsQty());
            trout.getDetail1().getCa().setExRackNo(this.getDetail1().get(i).getExRackNo());
            trout.getDetail1().getCa().setInRackNo(this.getDetail1().get(i).getInRackNo());
            trout.getDetail1().getCa().setExRackTypeCode(this.getDetail1().get(i).getExRackTypeCode());
            trout.getDetail1().getCa().setInRackTypeCode(this.getDetail1().get(i).getInRackTypeCode());
            
            sr_transtransferdetail1 td=this.getDetail1().get(i);
            sr_transoutdetail1 od1=trout.getDetail1().getCa();
            if(td.getDetail1().size()>0){
		            int j=0;
		            for(j=0;j<td.getDetail1().size();j++){
		            	od1.getDetail1().Insert();
						od1.getDetail1().getCa().setBatchNo(td.getDetail1().get(j).getBatchNo());
						od1.getDetail1().getCa().setTtlPcsQty(td.getDetail1().get(j).getTtlPcsQty());
						od1.getDetail1().getCa().setPltQty(td.getDetail1().get(j).getPltQty());
						od1.getDetail1().getCa().setInrQty(td.getDetail1().get(j).getInrQty());
						od1.getDetail1().getCa().setPcsQty(td.getDetail1().get(j).getPcsQty());
						od1.getDetail1().add(od1.getDetail1().getCa());
		            }
            
             }
            
            trout.getDetail1().add(trout.getDetail1().getCa());
            
        }
        if (trout.doUpdate(false)==true){
            // Reloaded so that trout's lines hold what its save stored, which createTransIn and
            // the loop below read.
            if (trout.InitData(GlobalUtils.churuf(trout.getDocEntry()),"")){
                // Totals are cleared first so that only quantities reported back by the saved
                // documents remain on the lines.
                for (i=0;i<=detail1.size()-1;i++){
                    detail1.get(i).setTtlPcsQty(new Double(0));
                }                
                if (this.createTransIn(db,trout)){
                    // The in numbers are written here; the out numbers are written later by
                    // doUpdate once docNumOut is set.
                    this.sQuery="update `sr_transtransfer` set docnumin="+docNumIn+",docEntryin="+docEntryNumIn+" where docentry="+docEntry;
                    db.execute(this.sQuery);
                }else{
                    return false;
                }
                
                setDocNumOut(trout.getDocNum());
                setDocEntryNumOut(trout.getDocEntry());
                
                for (i=0;i<=trout.getDetail1().size()-1;i++){
                    // Only lines with positive real quantity are copied back; Find locates the
                    // transfer line by its line number and a negative index means no match.
                    if (trout.getDetail1().get(i).getRealQty()>0){
                        Integer ifind=this.getDetail1().Find(trout.getDetail1().get(i).getBaseLine());
                        if (ifind>=0){
                            detail1.get(ifind).setTtlPcsQty(detail1.get(ifind).getTtlPcsQty()+trout.getDetail1().get(i).getRealQty());
                            detail1.get(ifind).setRackNo(trout.getDetail1().get(i).getRackNo());
                        }
                    }                   
                }
                bstatus=true;
            }else{
               bstatus=false; 
            }
        }
        
        return bstatus;
        
    }
    /**
     * Builds an sr_transin from the saved out document: each out line is matched to its transfer
     * line by BaseLine, which supplies destination warehouse, destination rack and rack type,
     * while item, quantities, receive date and batch sub-lines come from the out line. Out lines
     * without a match are skipped. On a successful save it records the in numbers and copies real
     * quantity and rack back into detail1.
     */
    private Boolean createTransIn(DbBean db, sr_transout trout) {
        Boolean bstatus=false;
        sr_transin trin=new sr_transin(db);
        trin.Insert();
        trin.setDocNum(0);
        trin.setDocDate(m.getConvertMySQLDate(this.docDate));
        trin.setDocStatus(this.getDocStatus());
        trin.setdscription("Base on (SR) transfer transaction no:"+this.getDocNum().toString());
        trin.setreffNo(this.getDocNum().toString());
        trin.setreffType("Rack Transfer");
        trin.setproc_Type("1");
        trin.setBaseEntryProcess(this.getBaseEntryProcess());
        trin.setAuditDate(this.getAuditDate());
        trin.setAuditUser(this.getAuditUser());
        Integer i=0,isize=trout.getDetail2().size()-1;
        for (i=0;i<=isize;i++){
            int ifind=detail1.Find(trout.getDetail1().get(i).getBaseLine());
            if (ifind>-1){
                trin.getDetail1().Insert();
                trin.getDetail1().getCa().setDocEntry(1);
                trin.getDetail1().getCa().setBaseType(this.getTranType());
                trin.getDetail1().getCa().setBaseEntry(this.getDocEntry());
                trin.getDetail1().getCa().setBaseLine(this.getDetail1().get(ifind).getLineNum());
                trin.getDetail1().getCa().setItemCode(trout.getDetail1().get(i).getItemCode());
                trin.getDetail1().getCa().setWhsCode(this.getDetail1().get(ifind).getWhsCodeTo());
                trin.getDetail1().getCa().setRackNo(this.getDetail1().get(ifind).getRackto());
                // Only the total piece count is carried to the incoming line; the inner and piece
                // split starts at zero, while base quantities come from the out line.
                trin.getDetail1().getCa().setInrQty(new Double(0));
                trin.getDetail1().getCa().setPcsQty(new Double(0));  
                trin.getDetail1().getCa().setTtlPcsQty(trout.getDetail1().get(i).getTtlPcsQty());
                trin.getDetail1().getCa().setBaseInrQty(trout.getDetail1().get(i).getBaseInrQty());
                trin.getDetail1().getCa().setBasePcsQty(trout.getDetail1().get(i).getBasePcsQty());
                trin.getDetail1().getCa().setBaseTtlPcsQty(trout.getDetail1().get(i).getBaseTtlPcsQty());
                trin.getDetail1().getCa().setInRackTypeCode(this.getDetail1().get(ifind).getInRackTypeCodeTo());
                trin.getDetail1().getCa().setReceivedate(trout.getDetail1().get(i).getReceivedate());
                sr_transindetail1 id=trin.getDetail1().getCa();
                sr_transoutdetail1 od=trout.getDetail1().get(i);
                int j=0;
                // Batch sub-lines keep their own rack, batch, expiry date and quantities from the
                // out line.
                for (j=0;j<od.getDetail1().size();j++){
                	id.getDetail1().Insert();
                	id.getDetail1().getCa().setRackNo(od.getDetail1().get(j).getRackNo());
                	id.getDetail1().getCa().setBatchNo(od.getDetail1().get(j).getBatchNo());
                	id.getDetail1().getCa().setExpireDate(od.getDetail1().get(j).getExpireDate());
                	id.getDetail1().getCa().setTtlPcsQty(od.getDetail1().get(j).getTtlPcsQty());
                	id.getDetail1().getCa().setPltQty(od.getDetail1().get(j).getPltQty());
                	id.getDetail1().getCa().setInrQty(od.getDetail1().get(j).getInrQty());
                	id.getDetail1().getCa().setPcsQty(od.getDetail1().get(j).getPcsQty());
                	id.getDetail1().add(id.getDetail1().getCa());
                }
                
                trin.getDetail1().add(trin.getDetail1().getCa());
            }            
        }
        if (trin.doUpdate()){           
            setDocNumIn(trin.getDocNum());
            setDocEntryNumIn(trin.getDocEntry());
            for (i=0;i<=trin.getDetail1().size()-1;i++){
                if (trin.getDetail1().get(i).getRealQty()>0){
                    Integer ifind=this.getDetail1().Find(trin.getDetail1().get(i).getBaseLine());
                    if (ifind>=0){
                            detail1.get(ifind).setTtlPcsQty(trin.getDetail1().get(i).getRealQty());               
                            detail1.get(ifind).setRackto(trin.getDetail1().get(i).getRackNo());
                    }
                }                   
            }   
            bstatus=true;
        }
            
      
        return bstatus;
        
    }
    /**
     * Deletes the linked out and in documents, every transfer line and the header in one
     * transaction on this object's connection. Unlike doUpdate it begins and commits even when the
     * connection came from the caller. The results of the linked deletes are not checked, so the
     * method returns true unless an SQLException is thrown.
     */
    public Boolean doDelete(){
        Boolean status=false;
        ResultSet rsl=null,rs=null;
        try {
            db.BeginTransaction();
            // The linked documents are constructed with null rather than this object's db and
            // found by the stored entry keys, so a key of 0 finds nothing and that delete is
            // skipped.
            sr_transout so=new sr_transout(null);
            if (so.InitData(this.getDocEntryNumOut().toString(),"")){
                if (so.doDelete()){}
            }
            sr_transin si=new sr_transin(null);
            if (si.InitData(this.getDocEntryNumIn().toString(),"")){
                if (si.doDelete()){}
            }            
            int i=0;
            for (i=0;i<this.detail1.size();i++){
                deleteDetail1(db,this.detail1.get(i),true);
            }
            sQuery="Delete from `sr_transtransfer`  WHERE DocEntry="+docEntry;
            db.execute(sQuery); 
            db.CommitTransaction(); 
            status=true;
            status=true;
        } catch (SQLException ex) {           
            db.RollBackTransaction();
            ex.printStackTrace();
        }       
        return status;
    } 
    /**
     * Reads the item's four unit factors into the line and splits both the base total and the
     * current total into whole inners of Uom2 pieces plus leftover pieces. Example: 30 pieces with
     * Uom2 12 give 2 inners and 6 pieces; 8 pieces give 0 inners and 8 pieces. Returns true even
     * when the item is not found, in which case the line is left unchanged.
     */
    private boolean setbase(DbBean db, sr_transtransferdetail1 od) throws SQLException{
        Boolean result=false;
        ResultSet rs=null;
         sQuery="select Uom1,Uom2,Uom3,Uom4 from item where itemcode='"+escapeSql(od.getItemCode())+"'";
        rs=db.executeQuery(sQuery);
        if (rs.next()){
            Double Uom1=rs.getDouble("Uom1");
            Double Uom2= rs.getDouble("Uom2");
            Double Uom3=rs.getDouble("Uom3");
            Double Uom4=rs.getDouble("Uom4");
            od.setUom1(Uom1);
            od.setUom2(Uom2);
            od.setUom3(Uom3);
            od.setUom4(Uom4);
            Double baseinrqty=new Double(0),basepcsqty=new Double(0),estinnerqty=new Double(0),estpcsqty=new Double(0);
            if (od.getBaseTtlPcsQty()>=Uom2){                                                                   
                baseinrqty=Math.floor(od.getBaseTtlPcsQty()/Uom2);
                baseinrqty.intValue();
                baseinrqty.shortValue();
                basepcsqty=od.getBaseTtlPcsQty()-(baseinrqty*Uom2);

            }else{
                baseinrqty=new Double(0);
                basepcsqty=od.getBaseTtlPcsQty();
            }
            
            if (od.getTtlPcsQty()>=Uom2){
                estinnerqty=Math.floor(od.getTtlPcsQty()/Uom2);
                estpcsqty=od.getTtlPcsQty()-(estinnerqty * Uom2);
            }else{
                estinnerqty=new Double(0);
                estpcsqty=od.getTtlPcsQty();
            }
            od.setBaseInrQty(baseinrqty);
            od.setBasePcsQty(basepcsqty);
            od.setEstInnerQty(estinnerqty);
            od.setEstPcsQty(estpcsqty);
            // Sisapcs is set to the full piece total, not to the leftover pieces.
            od.setSisapcs(od.getTtlPcsQty());
        }  
        return true;
    }
    
    /**
     * Inserts one line under this header with the next free line number, then stores its batch
     * information. Setting the line's docEntry to the header key replaces the edit-state marker,
     * so a later update pass no longer sees it as new. Returns true whenever no exception is
     * thrown.
     */
    private Boolean insertDetail1(DbBean db, sr_transtransferdetail1 od) throws SQLException, ClassNotFoundException {
        Boolean result=false;
		ResultSet rs =null,rsrack=null;
		DbBean db2=new DbBean();
        Integer iLinenum=0;
        if (setbase(db,od)==true){
            rs=db.executeQuery("SELECT max(linenum) as linenum From `sr_transtransferdetail1` where docentry="+docEntry+"");
            if(rs.next()){
                iLinenum=rs.getInt("linenum");
                iLinenum++;                    
            }else{
                iLinenum=1;
            } 
            od.setLineNum(iLinenum);
            Double ttlpieces=od.getTtlPcsQty();
            Double ttlpiecesplt=Math.floor(ttlpieces/od.getUom4());
            Double ttlpiecesinr=ttlpieces-(ttlpiecesplt*od.getUom4());
            ttlpiecesinr=Math.floor(ttlpiecesinr/od.getUom2());
            Double ttlpiecespcs=ttlpieces-(ttlpiecesplt*od.getUom4())-(ttlpiecesinr*od.getUom2());
            od.setDocEntry(docEntry);
            od.setLineNum(iLinenum);
            sQuery = "Insert into sr_transtransferdetail1 (docEntry,lineNum,RackNo,RackTo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,WhsCodeTo,BaseInrQty,BasePcsQty,BaseTtlPcsQty)"
                    + "values ('"
                    + (od.getDocEntry())+"','"
                    + (od.getLineNum())+"','"
                    + escapeSql(od.getRackNo())+"','"
                    + escapeSql(od.getRackto())+"','"
                    + (od.getBaseType())+"','"
                    + (od.getBaseEntry())+"','"
                    + (od.getBaseLine())+"','"
                    + escapeSql(od.getLineStatus())+"','"
                    + escapeSql(od.getItemCode())+"','"
                    + (od.getTtlPcsQty())+"','"
                    + (od.getPltQty())+"','"
                    + (od.getInrQty())+"','"
                    + (od.getPcsQty())+"','"
                    + escapeSql(od.getWhsCode())+"','"
                    + escapeSql(od.getWhsCodeTo())+"','"
                    + (od.getBaseInrQty())+"','"
                    + (od.getBasePcsQty())+"','"
                    + (od.getBaseTtlPcsQty()) +"')";
            db.execute(sQuery);
            od.storebatchinfo();
        }
        result=true;
        return result;
    }

    /**
     * Updates a stored line only when a row with this docEntry and line number exists; InrQty and
     * PcsQty are replaced by setbase's estimates, e.g. 30 pieces with Uom2 12 store 2 inners and 6
     * pieces. Returns true whether or not the row was found.
     */
    private Boolean updateDetail1(DbBean db, sr_transtransferdetail1 od) throws SQLException, ClassNotFoundException {
        Boolean status=false;
        ResultSet rs=null,rsrack=null;        
        Integer itoMovind = 0;        
        sQuery="Select * from `sr_transtransferdetail1` where docentry="+this.docEntry+" and linenum="+od.getLineNum();
        rs=db.executeQuery(sQuery);  
        if (rs.next()){
            Integer ihbasetype=rs.getInt("basetype"),ihbase=rs.getInt("baseentry");
            Double ihTtlPcsQty=rs.getDouble("BaseTtlPcsQty"),iHotTtlPcsQty=rs.getDouble("TtlPcsQty"),ihInrQty=rs.getDouble("InrQty"),ihPcsQty=rs.getDouble("pcsqty");
            int ihBaseLine=rs.getInt("baseline");
            String histwhscode=rs.getString("whscode"),hitemcode=rs.getString("itemcode"),hRackNo=rs.getString("rackno");
            if (setbase(db,od)==true){
                od.setDocEntry(this.docEntry);
                od.setInrQty(od.getEstInnerQty());
                od.setPcsQty(od.getEstPcsQty());
                Double ttlpieces=od.getTtlPcsQty();                
                Double ttlpiecesplt=Math.floor(ttlpieces/od.getUom4());
                Double ttlpiecesinr=ttlpieces-(ttlpiecesplt*od.getUom4());
                ttlpiecesinr=Math.floor(ttlpiecesinr/od.getUom2());
                Double ttlpiecespcs=ttlpieces-(ttlpiecesplt*od.getUom4())-(ttlpiecesinr*od.getUom2());
                sQuery="Update sr_transtransferdetail1 set RackNo='"+escapeSql(od.getRackNo())+"',RackTo='"+escapeSql(od.getRackto())+"',baseType='"+od.getBaseType()+"',baseEntry='"+od.getBaseEntry()+"',baseLine='"+od.getBaseLine()+"',lineStatus='"+escapeSql(od.getLineStatus())+"',itemCode='"+escapeSql(od.getItemCode())+"',TtlPcsQty='"+od.getTtlPcsQty()+"',PltQty='"+od.getPltQty()+"',InrQty='"+od.getInrQty()+"',PcsQty='"+od.getPcsQty()+"',WhsCode='"+escapeSql(od.getWhsCode())+"',WhsCodeTo='"+escapeSql(od.getWhsCodeTo())+"',BaseInrQty='"+od.getBaseInrQty()+"',BasePcsQty='"+od.getBasePcsQty()+"',BaseTtlPcsQty='"+od.getBaseTtlPcsQty()+"' Where docEntry="+docEntry+" and lineNum="+od.getLineNum()+"";
                db.execute(sQuery);
                od.storebatchinfo();
            } 
  
        }  
        status = true;        
        return status;    
    
    }
    /**
     * With delpermanent true the row is removed; otherwise its LineStatus is set to 'B'. Batch
     * information is cleared in both cases, and every caller in this class passes true.
     */
    private Boolean deleteDetail1(DbBean db, sr_transtransferdetail1 od,Boolean delpermanent) throws SQLException {
        Boolean result=false;
		ResultSet rs =null;
		if (delpermanent==true){
            sQuery = "DELETE FROM `sr_transtransferdetail1`  Where `docEntry`="+docEntry+" and `lineNum`="+od.getLineNum()+"";
            db.execute(sQuery);
        }else{
            sQuery="UPDATE `sr_transtransferdetail1` SET LineStatus='B' WHERE DocEntry=+"+docEntry+" and LineNum="+od.getLineNum();
            db.execute(sQuery);
        }
        od.clearbatchinfo();
		result=true;
		return result;        
    }
    /**
     * Sets status 'C' with the current audit time and user on the header and on the linked in and
     * out documents, then recomputes incommit on sr_itemlocate for every warehouse and rack found
     * in any sr_transin line. Returns false and rolls back its own transaction on SQLException.
     */
    public Boolean confirmMe(){
        Boolean status=false;
        String sQuery="";
        try {
        	if (useparentdb==false)	
        		db.BeginTransaction();
            sQuery="update sr_transtransfer set docstatus='C',auditdate=now(),audituser='"+escapeSql(m.getUsrLogOnInfo().getEmplCode())+"' where docentry="+this.docEntry;
            db.execute(sQuery);
            sQuery="update sr_transin set docstatus='C',auditdate=now(),audituser='"+escapeSql(m.getUsrLogOnInfo().getEmplCode())+"' where docentry="+this.docEntryNumIn;
            db.execute(sQuery);
            sQuery="update sr_transout set docstatus='C',auditdate=now(),audituser='"+escapeSql(m.getUsrLogOnInfo().getEmplCode())+"' where docentry="+this.docEntryNumOut;
            db.execute(sQuery);
            
            // Per warehouse and rack, counts incoming lines in closed and open documents; incommit
            // becomes 'Y' only when none are open. E.g. 3 lines of which 2 are closed gives
            // notcommit 1 and 'N'. Racks with no incoming lines are not matched and keep their
            // value.
            sQuery="update sr_itemlocate, "
                        +"(select whscode,rackno,sum(incommit) as commit,sum(notcommit) as notcommit from "
                            +"( select whscode,rackno, " 
                                +"case when docstatus='C' then 1 else 0 end as incommit, " 
                                +"case when docstatus='C' then 0 else 1 end as notcommit "
                                +"from  sr_transin sr inner join sr_transindetail1 srd on sr.docentry=srd.docentry "
                            +") as x "
                            +"group by whscode,rackno) as y "
                            +"set incommit=case when notcommit=0 then 'Y' else 'N' end  "
                            +"where y.whscode=sr_itemlocate.WhsCode and y.rackno=sr_itemlocate.RackNo";
            db.execute(sQuery);
            status=true;
            if (useparentdb==false)	
            	db.CommitTransaction();
        } catch (SQLException ex) {
            if (useparentdb==false)	
            	db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * @return the baseEntryProcess
     */
    public Integer getBaseEntryProcess() {
        return baseEntryProcess;
    }

    /**
     * @param baseEntryProcess the baseEntryProcess to set
     */
    public void setBaseEntryProcess(Integer baseEntryProcess) {
        this.baseEntryProcess = baseEntryProcess;
    }

    public Integer getDocNumOut() {
        return docNumOut;
    }

    public void setDocNumOut(Integer docNumOut) {
        this.docNumOut = docNumOut;
    }

    public Integer getDocNumIn() {
        return docNumIn;
    }

    public void setDocNumIn(Integer docNumIn) {
        this.docNumIn = docNumIn;
    }

    public Integer getDocEntryNumOut() {
        return docEntryNumOut;
    }

    public void setDocEntryNumOut(Integer docEntryNumOut) {
        this.docEntryNumOut = docEntryNumOut;
    }

    public Integer getDocEntryNumIn() {
        return docEntryNumIn;
    }

    public void setDocEntryNumIn(Integer docEntryNumIn) {
        this.docEntryNumIn = docEntryNumIn;
    }

    /**
     * Outgoing lines loaded by fillme from the linked sr_transout.
     */
    public sr_transoutdetail1col getDetail2() {
        return detail2;
    }

    public void setDetail2(sr_transoutdetail1col detail2) {
        this.detail2 = detail2;
    }

    /**
     * Incoming lines loaded by fillme from the linked sr_transin.
     */
    public sr_transindetail1col getDetail3() {
        return detail3;
    }

    public void setDetail3(sr_transindetail1col detail3) {
        this.detail3 = detail3;
    }

	/**
	 * Loads the document with the lowest number; returns false when the table is empty, and logs
	 * and returns false on SQLException.
	 */
	public boolean movefirst() {
		try {
			sQuery="select * from sr_transtransfer order by docnum limit 0,1 ";
			ResultSet rs =db.executeQuery(sQuery);
			if (rs.next()){
				if (fillme(rs)==true)
					return true;
				else
					return false;
			}
			
		} catch (SQLException ex) {
			  Logger.getLogger(sr_transtransfer.class.getName()).log(Level.SEVERE, null, ex);
			  return false;
		}
		return false;

	}

	/**
	 * Loads the nearest document numbered below the current docNum; at the first document no row
	 * is found, false is returned and the current fields stay as they are.
	 */
	public boolean movePrevious() {
		try {
			sQuery="select * from sr_transtransfer where docnum<"+this.docNum+" order by docnum desc limit 0,1";
			ResultSet rs =db.executeQuery(sQuery);
			if (rs.next()){
				if (fillme(rs)==true)
					return true;
				else
					return false;
			}
			
		} catch (SQLException ex) {
			  Logger.getLogger(sr_transtransfer.class.getName()).log(Level.SEVERE, null, ex);
			  return false;
		}
		return false;

	}

	/**
	 * Loads the nearest document numbered above the current docNum; at the last document it
	 * returns false and leaves the fields unchanged.
	 */
	public boolean moveNext() {
		try {
			sQuery="select * from sr_transtransfer where docnum>"+this.docNum+" order by docnum limit 0,1";
			ResultSet rs =db.executeQuery(sQuery);
			if (rs.next()){
				if (fillme(rs)==true)
					return true;
				else
					return false;
			}
			
		} catch (SQLException ex) {
			  Logger.getLogger(sr_transtransfer.class.getName()).log(Level.SEVERE, null, ex);
			  return false;
		}
		return false;
	}

	/**
	 * Loads the document with the highest number, or returns false when the table is empty.
	 */
	public boolean moveLast() {
		try {
			sQuery="select * from sr_transtransfer order by docnum desc limit 0,1";
			ResultSet rs =db.executeQuery(sQuery);
			if (rs.next()){
				if (fillme(rs)==true)
					return true;
				else
					return false;
			}
			
		} catch (SQLException ex) {
			  Logger.getLogger(sr_transtransfer.class.getName()).log(Level.SEVERE, null, ex);
			  return false;
		}
		return false;
	}
    
}
