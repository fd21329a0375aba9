/*
 * Loads, steps through, saves and deletes one ar_paymententrydetail1 header row for the batch
 * given at construction, together with its ar_paymententrydetail2 lines, which are held in
 * detail1. InitData and the four Move methods query a row, copy it into the fields through fillme,
 * then rebuild detail1 from that row's docEntry. Update inserts a new header when Insert was
 * called first and rewrites the existing one otherwise, then applies each detail line on the
 * shared db connection inside one transaction. Each line's docTotal is added to the header and to
 * the batch's registeramount by increaseDocTotal, and taken off again by decreaseDocTotal. Delete
 * unwinds every line and its ar_paymententrydetail3 payment rows, reversing invoice and giro
 * amounts, and stops if a giro is cleared or the AR period is closed.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.armodule.ar_giroregistration;
import torvirio.objectclasses.closingarentry.closingar;
import torvirio.objectclasses.customers.customer;

public class ar_paymententrydetail1{
    /**
     * Filled by fillme or the setter; Update writes it as a quoted value in both its insert and
     * its update statement.
     */
    private Integer baseBatch;
    private Integer baseEntry;
    /**
     * Batch key used in the where clause of every query in this class; the spelling matches the
     * table's column name.
     */
    private Integer bacthEntry;
    private Integer docEntry;
    private String custmrCode;
    /**
     * A new header is inserted with 0 here in the database, and the stored total then grows or
     * shrinks only through increaseDocTotal and decreaseDocTotal.
     */
    private Integer docTotal;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    
    /**
     * Detail lines of the current header; replaced by a fresh collection whenever a row is loaded
     * or Insert is called.
     */
    private ar_paymententrydetail2col detail1 = new ar_paymententrydetail2col();
    /**
     * Used only for its date helpers: current date, conversion to and from MySQL format, and year
     * and month extraction.
     */
    private Main m = new Main();
    /**
     * Chooses the insert branch in Update; set by Insert and cleared at the end of either Update
     * branch.
     */
    private Boolean insertSts = false;
    /**
     * Shared connection passed to the private helpers, so that every write made during one Update
     * or Delete runs in the same transaction.
     */
    DbBean db = new DbBean();
    
    //Mandatory Key, to create the class, it is mandatory to define the batchEntry parameter
    public ar_paymententrydetail1(Integer iEntry) {
        // Every other field stays null until fillme or a setter fills it.
        this.bacthEntry = iEntry;
    }
    
    public Integer getBacthEntry() {
        return bacthEntry;
    }
    public void setBacthEntry(Integer bacthEntry) {
        this.bacthEntry = bacthEntry;
    }

    public Integer getDocEntry() {
        return docEntry;
    }
    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public String getCustmrCode() {
        return custmrCode;
    }
    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    public Integer getDocTotal() {
        return docTotal;
    }
    public void setDocTotal(Integer docTotal) {
        this.docTotal = docTotal;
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
    
    /**
     * Copies the row that rs currently points at, so the caller must already have called next()
     * and found a row. Returns true only when all nine columns were read; on an SQLException the
     * fields read before the failure keep their new values and false is returned. Per JDBC, getInt
     * gives 0 for an SQL NULL column.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try{
            this.baseBatch = rs.getInt("baseBatch");
            this.baseEntry = rs.getInt("baseEntry");
            this.bacthEntry = rs.getInt("bacthEntry");
            this.docEntry = rs.getInt("docEntry");
            this.custmrCode = rs.getString("custmrCode");
            this.docTotal = rs.getInt("docTotal");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");
            result = true;
        }catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * With an empty Key1 the first row that the database returns for the batch is loaded, with no
     * ordering. Otherwise Key1 is matched as a quoted docEntry: for example, batch 5 with Key1
     * "12" queries bacthEntry=5 and docEntry='12'. Returns true when a row was found and copied,
     * whatever detail1.InitData returns.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try{
            db.connect();
            try {
                if("".equals(Key1)){
                    sQuery = "Select * from ar_paymententrydetail1 where bacthEntry=" + getBacthEntry();
                }
                else{
                    sQuery = "Select * from ar_paymententrydetail1 where bacthEntry=" + getBacthEntry() + " and docEntry='" + Key1 + "'";
                }
                
                rs = db.executeQuery(sQuery);
                if(rs.next()) {
                    if(fillme(rs)) {
                        detail1 = new ar_paymententrydetail2col();
                        if(detail1.InitData(this.docEntry)) { }
                        status = true;
                    }
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
            }
            // Reached only when connect succeeded; a failing connect jumps straight to the outer
            // catch blocks.
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
        
    }
    
    /**
     * Touches no database; it only marks the next Update as an insert and empties the detail lines
     * so that they can be added before saving.
     */
    public void Insert() {
        this.insertSts = true;
        detail1 = new ar_paymententrydetail2col();
    }
    
    /**
     * Three connections are used: dbb walks the detail2 lines, dbbb walks each line's detail3
     * rows, and db carries every write inside one transaction. This keeps the two open result sets
     * apart from the statements that run on db.
     */
    public Boolean Delete(){
        Boolean status = false;
        DbBean dbb =new DbBean();
        DbBean dbbb = new DbBean();
        ResultSet rs = null;
        ResultSet rss = null;
        String sQuery = "";
        try{
            dbb.connect();
            db.connect();
            dbbb.connect();
            db.BeginTransaction();
            // For each detail2 line, its stored doctotal is first subtracted from the header and
            // the batch registeramount.
            sQuery="Select * from ar_paymententrydetail2 where docentry="+this.docEntry;
            rs = dbb.executeQuery(sQuery);
            while(rs.next()){
                Integer idoctotal=rs.getInt("doctotal");
                if(decreaseDocTotal(db, idoctotal)){
                    status=false;
                }
                Integer ilineNum=rs.getInt("linenum");
                sQuery="select * from ar_paymententrydetail3 where docentry="+this.docEntry+" and linenum="+ilineNum;
                rss = dbbb.executeQuery(sQuery);
                // Each detail3 row is one payment against a document, identified by docnum, with
                // an entry type and a payTotal.
                while(rss.next()){
                    Integer ilinenum =rss.getInt("linenum");
                    Integer docNum = rss.getInt("docnum");
                    String EntryTypeCode =rss.getString("EntryTypeCode");
                    Integer payTotal = rss.getInt("payTotal");
                    Integer baseentry =rss.getInt("baseentry");
                    // Type "03" rows refer to a giro registration through baseentry. If that
                    // giro's status is "C", the user is shown a dialog, the whole transaction is
                    // rolled back and Delete returns false.
                    if(EntryTypeCode.equalsIgnoreCase("03"))
                    {
                        ar_giroregistration argiro =new ar_giroregistration();
                        if(argiro.InitData(baseentry.toString(),"") && argiro.getChckStatus().equalsIgnoreCase("C"))
                        {
                            JOptionPane.showMessageDialog(null,"This payment use giro that already cleared, delete canceled"); 
                            db.RollBackTransaction();
                            return false;
                        }
                    }//if
                    
                    ResultSet rsss = null;
                    // The batch header's registerDate, reached through detail1 to ar_paymententry,
                    // gives the year and month of the payment period.
                    sQuery="Select registerDate from ar_paymententrydetail2 d2 "
                            + "inner join ar_paymententrydetail1 d1 on d2.docentry=d1.docentry "
                            + " inner join ar_paymententry d on d.batchEntry=d1.bacthEntry "
                            + " where d2.docentry="+this.docEntry+" and d2.linenum="+ilinenum;
                    rsss = db.executeQuery(sQuery);
                    
                    if(rsss.next()){
                        String paydate= m.getConvertMySQLDate(rsss.getString("registerDate"));
                        Integer iYop = m.getYear(paydate);
                        Integer iMop =m.getMonth(paydate);
                        
                        closingar oclosing = new closingar();
                        // A period that closingar marks as closed ("Y") blocks the delete in the
                        // same way as a cleared giro: a dialog, a rollback and false.
                        if(oclosing.InitData(iYop.toString(),iMop.toString())&& oclosing.getClosed().equalsIgnoreCase("Y"))
                        {
                            JOptionPane.showMessageDialog(null,"Cannot Update data on Closed AR Periode,Save data Canceled"); 
                            db.RollBackTransaction();
                            return false;
                        }
                        // Removes the ar_invoicehdetail1 entry for that period, document number
                        // and entry type.
                        sQuery="delete from ar_invoicehdetail1 where Yop="+iYop+" and Mop="+iMop+" "
                                + "and docnum="+docNum+" and EntryTypeCode='"+EntryTypeCode+"'";
                        db.execute(sQuery);
                    }
                    
                    // Payments other than giro always reduce the invoice's paidtodate by payTotal.
                    // Giro payments reduce it only when the giro found through basedocnum has
                    // status "C".
                    if(!EntryTypeCode.equals("03")){
                        sQuery="Update invoice set paidtodate=paidtodate-"+payTotal+" where docnum="+docNum;
                        db.execute(sQuery);
                    }
                    else{
                        ResultSet rssss =null;
                        sQuery="select chckstatus,checkdate,cleardate from ar_paymententrydetail3 d3, ar_giroregistration g "
                                + "where d3.basedocnum=g.checknum and EntryTypeCode='03' and d3.docnum="+ docNum;
                        rssss=db.executeQuery(sQuery);
                        if(rssss.next())
                        {
                            String chckstatus=rssss.getString("chckstatus");
                            rssss.getString("checkdate");
                            rssss.getString("cleardate");
                            if(chckstatus.equals("C"))
                            {
                                sQuery="Update invoice set paidtodate=paidtodate-"+payTotal+" where docnum="+docNum;
                                db.execute(sQuery);
                            }
                        }
                    }
                    // Giro payments also give their amount back to the giro's used amount, so that
                    // the amount can be used again.
                    if(EntryTypeCode.equalsIgnoreCase("03")){
                        sQuery="Update ar_giroregistration set chckUsedAmnt=chckUsedAmnt-"+payTotal+" "
                                + "where docentry="+baseentry;
                        db.execute(sQuery);
                    }
                    // The payment row is removed last, after every amount that depends on it has
                    // been reversed.
                    sQuery="Delete from ar_paymententrydetail3 where docentry="+this.docEntry+" and baseline="+ilineNum;
                    db.execute(sQuery);
                }
                
                // Once all its payment rows are processed, the detail2 line itself is deleted.
                sQuery="Delete from ar_paymententrydetail2 where docentry="+this.docEntry+" and linenum="+rs.getString("linenum");
                db.execute(sQuery);
                status=true;
            }
            
            // After every line is handled, the header goes. Commit and the three closes follow,
            // and status ends true even when the header had no lines.
            sQuery = "Delete from ar_paymententrydetail1 where docEntry='" + docEntry + "'";
            db.execute(sQuery);
            db.CommitTransaction();
            db.close();
            dbb.close();
            dbbb.close();
            status = true;
            
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            // Undoes every write made on db so far.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Returns false with a dialog before connecting when the customer code is not found. Otherwise
     * the result is the status of the detail-line processing described below.
     */
    public Boolean Update(){
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        customer ocust = new customer();
        if(!ocust.InitData(getCustmrCode())){
            JOptionPane.showMessageDialog(null,"Selected Customer cannot be found,Save data Cancel");
            return false;
        }
        try{
            db.connect();
            System.out.println("status=" + status);
            // Audit date is today in MySQL format and backupSts is reset to "N"; insertDetail1 and
            // updateDetail1 copy both onto each line.
            setAuditDate(m.getMySQLDateFormate(m.getCurrentDate()));
            setAuditUser(getAuditUser());
            setBackupSts("N");
            
            //Insert a new PaymentDetail1-Line
            if(this.insertSts) {
                db.BeginTransaction();
                rs = db.executeQuery("SELECT max(docentry) as linenum From `ar_paymententrydetail1`");
                if (rs != null){
                    rs.next();
                    Integer iLinenum = 0;
                    iLinenum = rs.getInt("linenum");
                    iLinenum=iLinenum + 1;
                    this.setDocEntry(iLinenum);
                    // The docTotal column is written as 0 because each inserted line adds its own
                    // total afterwards through increaseDocTotal.
                    sQuery="Insert into ar_paymententrydetail1 (baseBatch,baseEntry,bacthEntry,docEntry,custmrCode,docTotal,auditDate,auditUser,backupSts)"
                            + " values ("
                            + "'" + getbaseBatch() + "',"
                            + "'" + getBaseEntry() + "',"
                            + "'" + bacthEntry + "',"
                            + "'" + getDocEntry() + "',"
                            + "'" + esc(getCustmrCode()) + "',"
                            + "'" + 0 + "',"
                            + "'" + getAuditDate() + "',"
                            + "'" + getAuditUser() + "',"
                            + "'" + getBackupSts() + "')";
                    db.execute(sQuery);
                    Integer i = new Integer(0);
                    // Lines are inserted in collection order, and the first failure rolls back and
                    // stops the loop. When there are no lines, status stays false even though the
                    // header row was written.
                    for(i = 0; i <= detail1.size() - 1; i++){
                        if(insertDetail1(db, detail1.get(i))) {
                            status = true;
                        }
                        else {
                            db.RollBackTransaction();
                            status = false;
                            break;
                        }
                    }//for
                    db.CommitTransaction();
                    this.insertSts = false;
                }
            }
            else{
                db.BeginTransaction();
                // The update branch rewrites every header column except the keys, matched by
                // bacthEntry and docEntry.
                sQuery="Select * from `ar_paymententrydetail1` where bacthentry="+getBacthEntry()+" and docentry="+ getDocEntry();
                rs = db.executeQuery(sQuery);
                if(rs != null){
                    rs.next();
                    sQuery="update ar_paymententrydetail1 "
                            + "set basebatch='"+getbaseBatch()+"',"
                            +"baseentry='"+getBaseEntry()+"',"
                            +"custmrCode='"+ esc(getCustmrCode()) + "',"
                            +"docTotal='" + getDocTotal() + "',"
                            +"auditDate='" + getAuditDate() + "',"
                            +"auditUser='" + getAuditUser() + "',"
                            +"backupSts='" + getBackupSts() + "' "
                            + "where  bacthentry=" + getBacthEntry() +" and docEntry="+ getDocEntry();
                    db.execute(sQuery);
                    
                    Integer i = new Integer(0);
                    Integer dtlsts = new Integer(0);
                    status = true;
                    
                    System.out.println("banyak array;"+detail1.size());
                    // Each line's getDocEntry value serves here as an action code: 1 inserts, 2
                    // updates and 3 deletes, and any other value leaves the line untouched.
                    // Putting status in the loop condition stops processing after the first failed
                    // line, which has already rolled back.
                    for(i = 0; i <= detail1.size() - 1 && status; i++){
                        dtlsts = detail1.get(i).getDocEntry();
                        switch(dtlsts){
                            case 1: // insert
                                if(insertDetail1(db, detail1.get(i))) {
                                    status = true;
                                }
                                else {
                                    db.RollBackTransaction();
                                    status = false;
                                }
                                break;
                            case 2: // update
                                if(updateDetail1(db, detail1.get(i))) {
                                    status = true;
                                }
                                else {
                                    db.RollBackTransaction();
                                    status = false;
                                }
                                break;
                            case 3: // delete
                                if(deleteDetail1(db, detail1.get(i))) {
                                    status = true;
                                }
                                else {
                                    db.RollBackTransaction();
                                    status = false;
                                }
                                break;
                        }//switch
                    }
                }
                // Commits only when every line succeeded; in the failing case the rollback has
                // already happened inside the switch.
                if (status.equals(true))
                {
                    db.CommitTransaction();
                }
                this.insertSts = false;
            }
            db.close();
        }catch (SQLException ex)
        {
            db.RollBackTransaction();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Makes a value usable inside a single-quoted SQL literal by doubling backslashes and single
     * quotes: a\b becomes a\\b and it's becomes it''s. A null stays null, which string
     * concatenation then writes as the text null.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Numbers the line as max(linenum) plus 1 within this docEntry, so the first line of a header
     * gets 1 from a NULL max. The line object itself is changed: its dates are converted to MySQL
     * format and its audit fields are copied from the header. Success requires both the insert and
     * the total increase.
     */
    private Boolean insertDetail1(DbBean db, ar_paymententrydetail2 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try{
            rs = db.executeQuery("SELECT max(linenum) as linenum From `ar_paymententrydetail2` where docentry=" + docEntry);
            if(rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum=iLinenum + 1;
                od.setLineNum(iLinenum);
                od.setDocDate(m.getMySQLDateFormate(od.getDocDate()));
                od.setDocDueDate(m.getMySQLDateFormate(od.getDocDueDate()));
                od.setBackupSts("N");
                od.setAuditDate(this.getAuditDate());
                od.setAuditUser(this.getAuditUser());
                
                System.out.println("docentry="+docEntry+",linenum="+od.getLineNum());
                sQuery="Insert into ar_paymententrydetail2 (baseEntry,baseLineNum,docEntry,lineNum,docNum,docDate,docDueDate,origDocTotal,docTotal,note,auditDate,auditUser,backupSts)"
                        + "values ('" + od.getBaseEntry() + "',"
                        + "'" + od.getBaseLineNum() + "',"
                        + "'" + docEntry + "',"
                        + "'" + od.getLineNum() + "',"
                        + "'" + od.getDocNum() + "',"
                        + "'" + od.getDocDate() + "',"
                        + "'" + od.getDocDueDate() + "',"
                        + "'" + od.getOrigDocTotal() + "',"
                        + "'" + od.getDocTotal() + "',"
                        + "'" + esc(od.getNote()) + "',"
                        + "'" + od.getAuditDate() + "',"
                        + "'" + od.getAuditUser() + "',"
                        + "'" + od.getBackupSts()+ "')";
                // For example, a line with docTotal 500 then raises the header doctotal and the
                // batch registeramount by 500 each.
                db.execute(sQuery);
                if(increaseDocTotal(db,od.getDocTotal())){
                    status=true;
                }
            }
        }catch(SQLException ex){
            // Rolls back the caller's shared transaction, not only this insert.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Adds the amount to this header's doctotal and to the batch's registeramount on the caller's
     * connection, so both changes commit or roll back with the caller. On an SQLException it
     * returns false, and the first update stays applied until the caller rolls back.
     */
    private Boolean increaseDocTotal(DbBean db, Integer idoctotal) {
        String sQuery = "";
        Boolean status= false;
        try {
            sQuery="update ar_paymententrydetail1 set doctotal=doctotal+"+idoctotal+" where bacthentry="+getBacthEntry()+" and docentry="+getDocEntry();
            db.execute(sQuery);
            sQuery="update ar_paymententry set registeramount=registeramount+"+idoctotal+" where batchentry="+this.getBacthEntry();
            db.execute(sQuery);
            status=true;
            
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Mirror of increaseDocTotal: it subtracts the amount from the same two columns, with the same
     * transaction and failure behaviour.
     */
    private Boolean decreaseDocTotal(DbBean db, Integer idoctotal) {
        String sQuery = "";
        Boolean status= false;
        try {
            sQuery="update ar_paymententrydetail1 set doctotal=doctotal-"+idoctotal+" where bacthentry="+getBacthEntry()+" and docentry="+getDocEntry();
            db.execute(sQuery);
            sQuery="update ar_paymententry set registeramount=registeramount-"+idoctotal+" where batchentry="+this.getBacthEntry();
            db.execute(sQuery);
            status=true;
            
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * The stored doctotal is read first and subtracted, then the new docTotal is added, so the net
     * change is the difference. For example, a stored 300 replaced by 450 raises the header and
     * the batch by 150. A failed subtraction returns false at once, and the caller performs the
     * rollback.
     */
    private Boolean updateDetail1(DbBean db, ar_paymententrydetail2 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        sQuery = "Select * from `ar_paymententrydetail2` where docentry=" + getDocEntry() + " and linenum=" + od.getLineNum();
        try{
            rs = db.executeQuery(sQuery);
            if(rs != null) {
                rs.next();
                
                Integer idoctotal=rs.getInt("doctotal");
                if(!decreaseDocTotal(db, idoctotal))
                {
                    return false;
                }
                
                // Same date conversion and audit stamping as insertDetail1, applied to the
                // collection's line object.
                od.setDocDate(m.getMySQLDateFormate(od.getDocDate()));
                od.setDocDueDate(m.getMySQLDateFormate(od.getDocDueDate()));
                od.setBackupSts("N");
                od.setAuditDate(this.getAuditDate());
                od.setAuditUser(this.getAuditUser());
                
                                
                sQuery="update ar_paymententrydetail2 set baseentry='"+od.getBaseEntry()+"',"
                        +"baseLineNum='"+od.getBaseLineNum()+"',"
                        +"docNum='"+od.getDocNum()+"',"
                        +"docDate='"+od.getDocDate()+"',"
                        +"docDueDate='"+od.getDocDueDate()+"',"
                        +"origDocTotal='"+od.getOrigDocTotal()+"',"
                        +"docTotal='"+od.getDocTotal()+"',"
                        +"note='"+esc(od.getNote())+"',"
                        +"auditDate='"+od.getAuditDate()+"',"
                        +"auditUser='"+od.getAuditUser()+"',"
                        +"backupSts='"+od.getBackupSts()+"' "
                        +"where docEntry="+getDocEntry()+" and linenum="+od.getLineNum();
                db.execute(sQuery);
                if( increaseDocTotal(db, od.getDocTotal())){
                    status=true;
                }
            }
        } catch(SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Subtracts the stored doctotal of the matching line, then deletes the row; it returns true
     * once the delete has run.
     */
    private Boolean deleteDetail1(DbBean db, ar_paymententrydetail2 od) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        sQuery = "Select * from `ar_paymententrydetail2` where docEntry=" + getDocEntry() + " and linenum=" + od.getLineNum();
        try{
            rs = db.executeQuery(sQuery);
            if(rs != null) {
                rs.next();
                Integer idoctotal=rs.getInt("doctotal");
                if(decreaseDocTotal(db, idoctotal)){
                    status=false;
                }
                
                sQuery = "delete from `ar_paymententrydetail2` where docEntry=" + getDocEntry() + " and linenum=" + od.getLineNum();
                db.execute(sQuery);
                status=true;
            }
        } catch(SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Loads the lowest docEntry in the batch. Like the other Move methods, it rebuilds detail1 for
     * the loaded row and, when no row matches, leaves the fields unchanged and returns false.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail1 where bacthentry=" + getBacthEntry() + " order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if(rs.next()) {
                    if(fillme(rs)) {
                        detail1 = new ar_paymententrydetail2col();
                        detail1.InitData(getDocEntry());
                        status = true;
                    }
                }
            }
            catch (SQLException ex) {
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
     * Loads the nearest lower docEntry in the same batch, so the current docEntry must already be
     * set, for example by an earlier load.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail1 where bacthentry ='" + getBacthEntry() + "' and docentry<" + getDocEntry() + " order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if(rs.next()) {
                    if(fillme(rs)) {
                        detail1 = new ar_paymententrydetail2col();
                        detail1.InitData(getDocEntry());
                        status = true;
                    }
                }
            }
            catch (SQLException ex) {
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
     * Loads the nearest higher docEntry in the same batch, relative to the current docEntry.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail1 where bacthentry='" + getBacthEntry() + "' and docentry >" + getDocEntry() + " order by docEntry asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if(rs.next()) {
                    if(fillme(rs)) {
                        detail1 = new ar_paymententrydetail2col();
                        detail1.InitData(getDocEntry());
                        status = true;
                    }
                }
            }
            catch (SQLException ex) {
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
     * Loads the highest docEntry in the batch, the same row that MoveNext reaches last.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try{
            db.connect();
            try {
                sQuery = "Select * from ar_paymententrydetail1 where bacthentry=" + getBacthEntry() + " order by docEntry desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if(rs.next()) {
                    if(fillme(rs)) {
                        detail1 = new ar_paymententrydetail2col();
                        detail1.InitData(getDocEntry());
                        status = true;
                    }
                }
            }
            catch (SQLException ex) {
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
     * Returns the held collection itself, so lines added or changed through it are the ones Update
     * applies.
     */
    public ar_paymententrydetail2col getDetail1() {
        return detail1;
    }
    
    public void setDetail1(ar_paymententrydetail2col detail1) {
        this.detail1 = detail1;
    }

    public Integer getbaseBatch() {
        return this.baseBatch;
    }

    public void setbaseBatch(Integer baseBatch) {
        this.baseBatch = baseBatch;
    }

    public Integer getBaseEntry() {
        return this.baseEntry;
    }

    public void setBaseEntry(Integer baseEntry) {
        this.baseEntry = baseEntry;
    }
}
