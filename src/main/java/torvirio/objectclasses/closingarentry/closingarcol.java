/*
 * Holds accounting-period records read from the `closingar` table and rebuilds accounts-receivable
 * balances for one year/month period. InitData fills the list newest period first, and Find
 * returns a period's index in it. RecalculateAR and RecalculateAROld each refuse a period marked
 * closed, then build that period's rows in the staging tables `ar_invoicehtmp` and
 * `ar_invoicehtmpdetail1`, compute payments and end balances there, and swap them into
 * `ar_invoiceh` and `ar_invoicehdetail1`. FillMe writes into whatever object `ca` currently
 * references, so a fresh closingar must be set before each call.
 */
package torvirio.objectclasses.closingarentry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import torvirio.jdbc.DbBean;

public class closingarcol extends ArrayList<closingar> {
    /**
     * Working record that FillMe fills; InitData swaps in a new object before each row so list
     * elements are distinct objects.
     */
    private closingar ca;
    /**
     * Progress messages; only RecalculateAROld appends to it.
     */
    ArrayList oArr;
    /**
     * Connection used by InitData; both recalculation methods create their own local DbBean
     * instead.
     */
    DbBean db;
    
    public closingarcol(){
        super();
        ca = new closingar();
        oArr = new ArrayList();
        db = new DbBean();
    }
    
    /**
     * Copies the current row's columns into `ca` rather than a new object, so the caller must
     * already have advanced `rs` onto a row. Returns true when every read succeeds; on
     * SQLException it returns false and `ca` keeps whatever setters ran before the failing column.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status = false;
        try {
            ca.setYop(rs.getInt("yop"));
            ca.setMop(rs.getInt("mop"));
            ca.setLastClosingDate(rs.getString("lastclosingdate"));
            ca.setClosingDate(rs.getString("closingdate"));
            ca.setNextPeriodDate(rs.getString("nextPeriodDate"));
            ca.setClosed(rs.getString("closed"));
            ca.setAuditDate(rs.getString("auditDate"));
            ca.setAuditUser(rs.getString("auditUser"));
            ca.setBackupSts(rs.getString("backupSts"));
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Loads every closingar row, ordered by the key yop*100+mop descending. For example, 2024/1
     * gives 202401, which sorts above 2023/12 at 202312, so element 0 is the latest period.
     * Returns true once the result set has been read, even with zero rows, and false when
     * connecting or querying throws. Rows are appended without clearing the list, so a second call
     * adds duplicates.
     */
    public Boolean InitData(){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        
        try{
            db.connect();
            sQuery = "Select * from `closingar` order by yop*100+mop desc";
            if (sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                if (rs != null){
                    int i = 0;
                    while (rs.next()){
                        // A new closingar per row is needed because FillMe writes into `ca`;
                        // reusing one object would make every list entry the same record.
                        this.setCa(new closingar());
                        // FillMe's result is not checked, so a row with a failed column read is
                        // still added.
                        FillMe(rs);
                        add(getCa());
                    }
                    status = true;
                }
            }
        }catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (SQLException e) {
            e.printStackTrace();
        }
        return status;
    }

    
    /**
     * Rebuilds AR balances for period iYop/iMop. Returns true only when the `closingar` row for
     * the period exists and every statement runs. Returns false when the period is closed, when
     * the row is missing, or when a SQLException occurs.
     */
    public Boolean RecalculateAR(Integer iYop,Integer iMop){
        Boolean bstatus = false;
        DbBean db = new DbBean();
        ResultSet rs = null;
        String sQuery,LastClosingDate,ClosingDate,NextPeriodeDate,Closed;;
        closingar oclosing = new closingar();
        
            // The closed check runs only when closingar.InitData finds the period. A period with
            // no record skips it here, then returns false at the rs.next() test below.
            if(oclosing.InitData(iYop.toString(), iMop.toString()))
                if(oclosing.getClosed().equalsIgnoreCase("Y")){
                    JOptionPane.showMessageDialog (null,"Cannot Update data on Closed AR Periode,Save data Canceled"); 
                    // Exits before any table has been changed.
                    db.RollBackTransaction();
                    return false;
                }
           
        try {
            db.connect();
            Integer iMopB = new Integer(0);
            Integer iYopB = new Integer(0);
            
            // Works out the previous period, whose end balances become this period's begin
            // balances. January wraps to December of the prior year (2024/1 gives 2023/12); any
            // other month just steps back one (2024/5 gives 2024/4).
            if (iMop.equals(1)){
                iMopB = 12;
                iYopB = iYop-1;
            }
            else {
                iMopB = iMop - 1;
                iYopB = iYop;
            }
            
            // The recalculation continues only when this period has a row in `closingar`.
            sQuery = "Select lastClosingDate, closingDate, nextPeriodDate, closed from `closingar` Where YoP=" + iYop + " and MoP=" + iMop;
            rs  = db.executeQuery(sQuery);
            if (rs.next()) {
                LastClosingDate = "";
                ClosingDate = "";
                NextPeriodeDate ="";
                Closed = "";
                LastClosingDate = rs.getString("lastClosingDate");
                ClosingDate = rs.getString("closingDate");
                NextPeriodeDate = rs.getString("nextPeriodDate");
                Closed = rs.getString("Closed");
                
                // Both staging tables are emptied completely, not just for this period. That is
                // why the later plain copies into `ar_invoiceh` move only this run's rows.
                sQuery = "truncate table `ar_invoicehtmp`";
                db.execute(sQuery);
                sQuery = "truncate table `ar_invoicehtmpdetail1`";
                db.execute(sQuery);
                // Adjustment detail lines dated in the period are deleted before their headers,
                // because the join to `adjusmentar` is needed to find them.
                sQuery = "Delete `adjusmentardetail1` " +
                    "from `adjusmentardetail1`,`adjusmentar` " +
                    "where `adjusmentar`.docentry=`adjusmentardetail1`.docentry " +
                    "and year(`adjusmentar`.docdate)=" + iYop + " and month(`adjusmentar`.docdate)=" + iMop;
                db.execute(sQuery);
                sQuery = "Delete from `adjusmentar` where year(docdate)=" + iYop + " and month(docdate)=" + iMop;
                db.execute(sQuery);
                
                //------------------------- update clear giro ------------------------------------
                sQuery = "delete from ar_giroregistrationh where yop="+iYop+" and mop="+iMop; 
                // The period's giro snapshot is dropped first so a rerun does not duplicate it.
                db.execute(sQuery);
                 // The snapshot holds giros cleared in this period with their real status, plus
                 // giros dated on or before the period that are still open or cleared later,
                 // forced to 'O'. With period key 202403, a giro dated 202402 and cleared 202405
                 // appears as open, while one cleared in 202403 appears as cleared.
                 sQuery = "insert into ar_giroregistrationh " +
                    "( " +
                    "yop, mop, docEntry, docNum, docDate, docStatus, bankCode, checkNum, checkDate, " +
                    " clearDate, chckStatus, chckAmount, chckUsedAmnt, auditDate, " +
                    " auditUser, objType, backupSts " +
                    ") " +
                    "select " +
                    iYop+" as yop, "+iMop+" as mop, g.docEntry, g.docNum, g.docDate, docStatus, g.bankCode, g.checkNum, g.checkDate, " +
                    " g.clearDate, chckStatus, g.chckAmount, g.chckUsedAmnt, g.auditDate, " +
                    " g.auditUser, g.objType, g.backupSts " +
                    " from ar_giroregistration g where chckStatus='C' and ClearARYop*100+ClearARMop=  ("+iYop+"*100+"+iMop+")" +
                    "union all " +
                    "select " +
                    " "+iYop+" as yop, "+iMop+" as mop, a.docEntry, a.docNum, a.docDate, 'O' as docStatus, a.bankCode, a.checkNum, a.checkDate, " +
                    " a.clearDate, 'O' as chckStatus, a.chckAmount, a.chckUsedAmnt, a.auditDate, " +
                    " a.auditUser, a.objType, a.backupSts  from ar_giroregistration a " +
                    "where (year(docdate)*100+month(docdate)<=  ("+iYop+"*100+"+iMop+") and chckStatus='O') or (year(docdate)*100+month(docdate)<=  ("+iYop+"*100+"+iMop+") and chckStatus='C' and ClearARYop*100+ClearARMop>  ("+iYop+"*100+"+iMop+"))";

                db.execute(sQuery);
                //------------------------- end update clear giro --------------------------------
                sQuery = "insert into ar_invoicehtmp select "+iYop+" as Yop, "+iMop+" as Mop, Docnum, OrderNo, CustmrCode, DocDate, DocDueDate, SlPrsnCode, " +
                    " ClctrCode, EndBalance as BgnBalance, 0 as DocTotal, 0 as Payment, EndBalance, BackUpSts " +
                    "from  `ar_invoiceh` where yop=" + iYopB + " and mop=" + iMopB + " and endbalance<>0";
                // Carries forward each invoice with a nonzero end balance in the previous period:
                // its EndBalance becomes BgnBalance, with DocTotal and Payment at 0. The insert
                // lists no columns, so the select order must match the staging table's column
                // order.
                db.execute(sQuery);
                
                sQuery = "insert into ar_invoicehtmp select "+iYop+" as Yop, "+iMop+" as Mop, Docnum, " +
                    " (select distinct deliverydetail1.basedocnum from deliverydetail1" +
                    " inner join invoicedetail1 on  deliverydetail1.docEntry=invoicedetail1.baseEntry" +
                    " and deliverydetail1.lineNum=invoicedetail1.baseLine  " +
                    " where invoicedetail1.docEntry=invoice.docEntry limit 1) as OrderNo," +
                    " CustmrCode, DocDate, DocDueDate, SlPrsnCode,  ClctrCode, 0 as BgnBalance," +
                    " AftTaxAmount as DocTotal, 0 as Payment, AftTaxAmount as EndBalance, BackUpSts " +
                    "from  invoice where year(docdate)="+iYop+" and month(docdate)="+iMop+"";
                // Adds invoices dated in the period with BgnBalance 0 and DocTotal and EndBalance
                // equal to the after-tax amount. OrderNo is taken from the first delivery line
                // that one of the invoice's lines points back to.
                db.execute(sQuery);
                //add new invoicehtmp with differrent yop mop with same invoicehtmp in oncreditnote or payment entry --------------------------------
                sQuery = "insert into ar_invoicehtmp " +
                        "(Yop, Mop, Docnum, OrderNo, CustmrCode, DocDate, DocDueDate, SlPrsnCode, " +
                        " ClctrCode, BgnBalance, DocTotal, Payment, EndBalance, BackUpSts) " +
                    "select "+iYop+" as Yop, "+iMop+" as Mop, d3.Docnum, " +
                    " (select distinct deliverydetail1.basedocnum from deliverydetail1" +
                    " inner join invoicedetail1 on deliverydetail1.docEntry=invoicedetail1.baseEntry" +
                    " and deliverydetail1.lineNum=invoicedetail1.baseLine  where invoicedetail1.docEntry=i.docentry limit 1) as OrderNo," +
                    " i.CustmrCode, i.DocDate, i.DocDueDate, i.SlPrsnCode, " +
                    " max(d.ClctrCode) as ClctrCode, 0 as BgnBalance, 0 as DocTotal, 0 as Payment, 0 as EndBalance, 'N' as BackUpSts" +
                    " from ar_paymententrydetail3 d3" +
                    " inner join ar_paymententrydetail2 d2 on  " +
                    " d3.docentry=d2.docentry and d3.baseline=d2.linenum" +
                    " inner join ar_paymententrydetail1 d1 on  " +
                    " d1.docentry=d2.docentry" +
                    " inner join ar_paymententry d on  " +
                    " d1.bacthentry=d.batchentry " +
                    " inner join invoice i on " +
                    " i.docnum=d3.docnum" +
                    " where entrytypecode<>'03' and year(registerdate)="+iYop+" and month(registerdate)="+iMop+"" +
                    " and not exists (select * from ar_invoicehtmp where yop="+iYop+" and mop="+iMop+" and docnum=d3.docnum)"+
                    " group by d3.Docnum,i.docentry, i.CustmrCode, i.DocDate, i.DocDueDate, i.SlPrsnCode";
                // Adds zero-balance rows for invoices paid in this period that are not yet staged,
                // such as invoices already fully paid in an earlier period. ClctrCode is the
                // maximum across their payment entries. After the payment update and EndBalance
                // formula below, such a row ends at 0 + 0 - Payment, which is minus the amount
                // paid.
                db.execute(sQuery);
                //----------------------- end New ar_invoicehtmp with differrent yop mop with same invoicehtmp in oncreditnote or payment entry ---------------------------------
                sQuery = "Insert into ar_invoicehtmpdetail1 (Yop, Mop, Docnum," +
                    " checkNum, EntryTypeCode, PayTotal, checkDate) " +
                    "select "+iYop+" as Yop, "+iMop+" as Mop, d3.Docnum, null as checkNum," +
                    " EntryTypeCode, PayTotal, null as checkDate " +
                    " from ar_paymententrydetail3 d3 inner join ar_paymententrydetail2 d2 on" +
                    " d3.docentry=d2.docentry and d3.baseline=d2.linenum inner join" +
                    " ar_paymententrydetail1 d1 on d1.docentry=d2.docentry inner join" +
                    " ar_paymententry d on d1.bacthentry=d.batchentry" +
                    " where entrytypecode<>'03' and year(registerdate)="+iYop+" and month(registerdate)="+iMop;
                // Non-giro payment lines (entry type not '03') registered in the period become one
                // detail row each, with no check number or date.
                db.execute(sQuery);
                sQuery = "Insert into ar_invoicehtmpdetail1 (Yop, Mop, Docnum," +
                    " checkNum, EntryTypeCode, PayTotal, checkDate) " +
                    "select "+iYop+" as Yop, "+iMop+" as Mop, d3.Docnum,"+
                    " basedocnum as checkNum, EntryTypeCode, PayTotal, g.checkdate as checkDate " +
                    " from ar_paymententrydetail3 d3 inner join ar_paymententrydetail2 d2 on" +
                    " d3.docentry=d2.docentry and d3.baseline=d2.linenum inner join" +
                    " ar_paymententrydetail1 d1 on d1.docentry=d2.docentry inner join" +
                    " ar_paymententry d on d1.bacthentry=d.batchentry inner join" +
                    " ar_giroregistrationh g on  g.yop="+iYop+" and g.mop="+iMop+" and g.docentry=d3.baseentry and g.chckstatus='C'" +
                    " where entrytypecode='03'"; 
                // Giro payment lines count only when their giro appears as cleared in this
                // period's `ar_giroregistrationh` snapshot, so the snapshot must be rebuilt before
                // this statement. No register-date filter applies, so a giro payment is counted in
                // the period its giro clears.
                db.execute(sQuery);
                
                
                //--- update paytotal per payment entry type (01-12)
                sQuery = "update ar_invoicehtmp, " +
                    "(select  docnum,(cash+transfer+giro+retur+creditnote+kredit) -(debet+debitnote) as paytotal from " +
                    "(" +
                    " select docnum,sum(cash) as cash , sum(transfer) as transfer, sum(giro) as giro, sum(retur) as retur, sum(creditnote) as creditnote, sum(debitnote) as debitnote," +
                    "sum(kredit) as kredit, sum(debet) as debet" +
                    "   from (" +
                    " select docnum, " +
                    " case when entrytypecode='01' then PayTotal else 0 end as cash," +
                    " case when entrytypecode='02' then PayTotal else 0 end as transfer," +
                    " case when entrytypecode='03' then PayTotal else 0 end as giro," +
                    " case when entrytypecode='04' then PayTotal else 0 end as retur," +
                    " case when entrytypecode='05' then PayTotal else 0 end as creditnote," +
                    " case when entrytypecode='06' then PayTotal else 0 end as debitnote," +
                    " case when entrytypecode in ('07','09','11') then abs(PayTotal) else 0 end as kredit," +
                    " case when entrytypecode in ('08','10','12') then abs(PayTotal) else 0 end as debet " +
                    "from ar_invoicehtmpdetail1 where yop="+iYop+" and mop="+iMop+") as w group by docnum" +
                    ") as y group by docnum " +
                    ") as x set ar_invoicehtmp.payment=x.paytotal where ar_invoicehtmp.docnum=x.docnum and  ar_invoicehtmp.yop="+iYop+" and ar_invoicehtmp.mop="+iMop;
                // Nets each invoice's detail rows by entry type: codes 01–05 add, 06 subtracts,
                // 07/09/11 add the absolute value, and 08/10/12 subtract the absolute value. For
                // example, cash 100, a debit note of 20 and a code 08 line of -5 give 100 - 20 - 5
                // = 75. Invoices with no detail rows keep their existing Payment.
                db.execute(sQuery);
                
                // Turns a NULL Payment into 0 so the EndBalance arithmetic below does not yield
                // NULL.
                sQuery = "Update ar_invoicehtmp set payment=case when payment is null then 0 else payment end where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // For example, BgnBalance 500 + DocTotal 0 - Payment 75 gives an EndBalance of
                // 425.
                sQuery = "update ar_invoicehtmp set EndBalance=(BgnBalance+DocTotal)-Payment where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // Existing rows for the period are removed first so the copy below replaces them
                // rather than duplicating them.
                sQuery = "delete from  `ar_invoiceh` where yop=" + iYop + " and mop=" + iMop;
                db.execute(sQuery);
                sQuery = "delete from `ar_invoicehdetail1` where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                 
                
                sQuery = "insert into `ar_invoiceh` (Yop, Mop, Docnum, OrderNo, CustmrCode, DocDate, DocDueDate, SlPrsnCode, " +
                    " ClctrCode, BgnBalance, DocTotal, Payment, EndBalance, BackUpSts) " +
                    "select Yop, Mop, Docnum, OrderNo, CustmrCode, DocDate, DocDueDate, SlPrsnCode, " +
                    " ClctrCode, BgnBalance, DocTotal, Payment, EndBalance, BackUpSts " +
                    "from  `ar_invoicehtmp`";
                // Copies the whole staging table, which holds only this period because it was
                // truncated at the start.
                db.execute(sQuery);
                sQuery = "insert into `ar_invoicehdetail1`  (Yop, Mop, Docnum, checkNum, EntryTypeCode, PayTotal, checkDate ) " +
                    "select Yop, Mop, Docnum, checkNum, EntryTypeCode, PayTotal, checkDate " +
                    " from  `ar_invoicehtmpdetail1`" ;
                // Detail rows follow the same replace-by-period pattern as the headers.
                db.execute(sQuery);
                
                // Sets each invoice's paidToDate to the sum of its Payment over every period in
                // `ar_invoiceh`. Only invoices that have a row in the recalculated period are
                // updated.
                sQuery = "Update invoice, (select docnum,sum(payment) as payment from ar_invoiceh group by docnum) as x, " +
                "ar_invoiceh y set paidToDate=x.payment " +
                "where invoice.docnum=x.docnum and invoice.docnum=y.docnum and y.Yop="+iYop+" and y.Mop="+iMop;
                db.execute(sQuery);
                
                bstatus = true;
            }
            // Reached only on the normal path; when an exception is caught, this call is skipped.
            db.close();    
        }catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (SQLException e) {
            e.printStackTrace();
        }
        return bstatus;
    }
    
    /**
     * Alternate rebuild of the same period tables. It stages every invoice rather than only open
     * or new ones, writes its giro snapshot to `ar_giroregistrationh_sakho`, and sums raw PayTotal
     * per invoice with no sign per entry type. Unlike RecalculateAR, it returns true even when the
     * period has no `closingar` row, because the status is set after the if block.
     */
    public Boolean RecalculateAROld(Integer iYop,Integer iMop){
        Boolean bstatus = false;
        DbBean db = new DbBean();
        ResultSet rs = null;
        String sQuery,LastClosingDate,ClosingDate,NextPeriodeDate,Closed;
        closingar oclosing = new closingar();
        
            if(oclosing.InitData(iYop.toString(), iMop.toString()))
                if(oclosing.getClosed().equalsIgnoreCase("Y")){
                    JOptionPane.showMessageDialog (null,"Cannot Update data on Closed AR Periode,Save data Canceled"); 
                    db.RollBackTransaction();
                    return false;
                }
           
        // Records a progress message in oArr before any database work.
        oArr.add("Getting Open Invoice");
        
        try {
            db.connect();
            // Same previous-period calculation as in RecalculateAR; it feeds the begin-balance
            // update below.
            Integer iMopB = new Integer(0);
            Integer iYopB = new Integer(0);
            if (iMop.equals(1)){
                iMopB = 12;
                iYopB = iYop-1;
            }
            else {
                iMopB = iMop - 1;
                iYopB = iYop;
            }
            
            sQuery = "Select lastClosingDate, closingDate, nextPeriodDate, closed from `closingar` Where YoP=" + iYop + " and MoP=" + iMop;
            rs  = db.executeQuery(sQuery);
            if (rs.next()) {
                LastClosingDate = "";
                ClosingDate = "";
                NextPeriodeDate ="";
                Closed = "";
                LastClosingDate = rs.getString("lastClosingDate");
                ClosingDate = rs.getString("closingDate");
                NextPeriodeDate = rs.getString("nextPeriodDate");
                Closed = rs.getString("Closed");
                
                // Emptying both staging tables completely lets the final `select *` copies move
                // only this run's rows.
                sQuery = "truncate table `ar_invoicehtmp`";
                db.execute(sQuery);
                sQuery = "truncate table `ar_invoicehtmpdetail1`";
                db.execute(sQuery);
                
                //------------------------- update clear giro ------------------------------------
                sQuery = "delete from ar_giroregistrationh_sakho where yop="+iYop+" and mop="+iMop; 
                db.execute(sQuery);
                // The snapshot holds giros cleared in this period, plus every giro dated on or
                // before the period that was not cleared in it, with its own stored status. The
                // period key is computed in Java, e.g. 2024*100+3 = 202403.
                sQuery = "insert into ar_giroregistrationh_sakho " +
                    "( " +
                    "yop, mop, docEntry, docNum, docDate, docStatus, bankCode, checkNum, checkDate, " +
                    " clearDate, chckStatus, chckAmount, chckUsedAmnt, auditDate, " +
                    " auditUser, objType, backupSts " +
                    ") " +
                    "select " +
                    iYop+" as yop, "+iMop+" as mop, docEntry, docNum, docDate, docStatus, bankCode, checkNum, checkDate, " +
                    " clearDate, chckStatus, chckAmount, chckUsedAmnt, auditDate, " +
                    " auditUser, objType, backupSts " +
                    " from ar_giroregistration where chckstatus='C' and cleararyop*100+cleararmop="+(iYop*100+iMop)+" " +
                    "union all " +
                    "select " +
                    " "+iYop+" as yop, "+iMop+" as mop, docEntry, docNum, docDate, docStatus, bankCode, checkNum, checkDate, " +
                    " clearDate, chckStatus, chckAmount, chckUsedAmnt, auditDate, " +
                    " auditUser, objType, backupSts  from ar_giroregistration a " +
                    "where year(docdate)*100+month(docdate)<="+(iYop*100+iMop)+" and not exists (select * from ar_giroregistration where chckstatus='C' and cleararyop*100+cleararmop="+(iYop*100+iMop)+" and docentry=a.docentry) order by docdate ";

                 

                db.execute(sQuery);
                //------------------------- end update clear giro --------------------------------
                sQuery = "Delete `adjusmentardetail1` " +
                    "from `adjusmentardetail1`,`adjusmentar` " +
                    "where `adjusmentar`.docentry=`adjusmentardetail1`.docentry " +
                    "and year(`adjusmentar`.docdate)=" + iYop + " and month(`adjusmentar`.docdate)=" + iMop;
                // Removes adjustment detail lines dated in the period before their headers, as in
                // RecalculateAR.
                db.execute(sQuery);
                sQuery = "Delete from `adjusmentar` where year(docdate)=" + iYop + " and month(docdate)=" + iMop;
                db.execute(sQuery);
                // Stages every invoice in `invoice`, whatever its date or balance. DocTotal is the
                // after-tax amount only for invoices dated in this period and 0 otherwise;
                // balances start at 0 and are filled in by the statements below.
                sQuery = "Insert into `ar_invoicehtmp` (Yop, Mop, Docnum, OrderNo," +
                    "DocDate, DocDueDate, SlPrsnCode, ClctrCode, BgnBalance," +
                    "DocTotal, Payment, EndBalance, BackUpSts) " +
                    "select "+iYop+","+iMop+", Docnum, (select distinct basedocnum from delivery d, deliverydetail1 dd where d.docentry=dd.docentry and d.docnum=`invoice`.docnum) as OrderNo," +
                    "DocDate, DocDueDate, SlPrsnCode, " +
                    "ClctrCode, " +
                    "0 as BgnBalance," +
                    "case when year(docdate)="+iYop+" and month(docdate)="+iMop+" then aftTaxAmount else 0 end as DocTotal, 0 as Payment, 0 as EndBalance, 'N' as BackUpSts " +
                    "from `invoice`";
                db.execute(sQuery);
               
                // Takes each staged invoice's collector code from the payment entry that
                // references its docnum. When several entries match, which one wins is left to the
                // database.
                sQuery = "update ar_invoicehtmp,ar_paymententrydetail2,ar_paymententrydetail1,ar_paymententry " +
                    "set ar_invoicehtmp.clctrcode=ar_paymententry.clctrcode " +
                    "where ar_invoicehtmp.docnum=ar_paymententrydetail2.docNum and ar_paymententrydetail1.docEntry=ar_paymententrydetail2.docEntry and " +
                    "ar_paymententrydetail1.bacthEntry=ar_paymententry.batchEntry and yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // Begin balances are copied from the previous period's rows in ar_invoiceh,
                // matched by docnum.
                sQuery = "update ar_invoicehtmp,ar_invoiceh a set ar_invoicehtmp.BgnBalance=a.EndBalance " +
                    "where ar_invoicehtmp.yop="+iYop+" and ar_invoicehtmp.mop="+iMop+" and a.yop="+iYopB+" and a.mop="+iMopB+" and a.docnum=ar_invoicehtmp.docnum";
                db.execute(sQuery);
                
                // Sums non-giro PayTotal registered in the period per invoice and entry type.
                sQuery = "insert into ar_invoicehtmpdetail1 (Yop, Mop, Docnum, EntryTypeCode, PayTotal) " +
                    "select "+iYop+","+iMop+", " +
                    "ar_paymententrydetail3.Docnum, EntryTypeCode, sum(PayTotal) as paytotal " +
                    "from  ar_paymententrydetail3,ar_paymententrydetail2,ar_paymententrydetail1,ar_paymententry " +
                    "where  ar_paymententrydetail3.docEntry=ar_paymententrydetail2.docEntry and " +
                    "ar_paymententrydetail3.baseline=ar_paymententrydetail2.lineNum and ar_paymententrydetail3.entrytypecode<>'03' " +
                    "and ar_paymententrydetail2.docEntry=ar_paymententrydetail1.docEntry and ar_paymententrydetail1.bacthEntry=ar_paymententry.batchEntry and " +
                    "year(ar_paymententry.registerDate)="+iYop+" and month(ar_paymententry.registerDate)="+iMop+" "+
                    "group by ar_paymententrydetail3.Docnum, EntryTypeCode";
                db.execute(sQuery);
                
                // Payment becomes the plain total of those detail sums, with no sign per entry
                // type. Invoices without detail rows keep the 0 they were staged with.
                sQuery = "update ar_invoicehtmp , " +
                                "( select docnum, " +
                                    "sum(paytotal)  as paytotal " +
                                    "from ar_invoicehtmpdetail1 " +
                                    "where  ar_invoicehtmpdetail1.Yop="+iYop+" and ar_invoicehtmpdetail1.Mop="+iMop+"  group by docnum) as x " +
                                "set payment=paytotal " +
                                "where x.docnum=ar_invoicehtmp.Docnum and ar_invoicehtmp.Yop="+iYop+" and ar_invoicehtmp.Mop="+iMop+"  ";
                db.execute(sQuery);
                
                // The cleared-giro amount for this period is added per invoice. The first subquery
                // only decides whether any cleared giro exists at all; if it does, an invoice with
                // no matching giro adds 0.
                sQuery = "update ar_invoicehtmp set Payment=Payment+case when (select sum(d.paytotal) from ar_giroregistration a,ar_paymententrydetail3 d where a.checknum=d.basedocnum and clearARYop="+iYop+" and clearARMop="+iMop+" and chckstatus='C') is null then 0 " +
                    "else ifnull((select sum(d.paytotal) from ar_giroregistration a,ar_paymententrydetail3 d where a.checknum=d.basedocnum and clearARYop="+iYop+" and clearARMop="+iMop+" and chckstatus='C' and d.docnum=ar_invoicehtmp.docnum),0) end " +
                    "where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                
                // Same null-guarded pattern as the payment update above, applied to the detail
                // rows' checkNum using giros cleared in this period.
                sQuery = "update ar_invoicehtmpdetail1 set checkNum=checkNum+case when (select max(checkNum) from ar_giroregistration a,ar_paymententrydetail3 d where a.checknum=d.basedocnum and clearARYop="+iYop+" and clearARMop="+iMop+" and chckstatus='C') is null then 0 " +
                    "else (select checkNum from ar_giroregistration a,ar_paymententrydetail3 d where a.checknum=d.basedocnum and clearARYop="+iYop+" and clearARMop="+iMop+" and chckstatus='C' and d.docnum=ar_invoicehtmpdetail1.docnum) end " +
                    "where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // Same pattern again for the detail rows' checkdate.
                sQuery = "update ar_invoicehtmpdetail1 set checkdate=checkdate+case when (select max(checkdate) from ar_giroregistration a,ar_paymententrydetail3 d where a.checknum=d.basedocnum and clearARYop="+iYop+" and clearARMop="+iMop+" and chckstatus='C') is null then 0 " +
                    "else (select checkdate from ar_giroregistration a,ar_paymententrydetail3 d where a.checknum=d.basedocnum and clearARYop="+iYop+" and clearARMop="+iMop+" and chckstatus='C' and d.docnum=ar_invoicehtmpdetail1.docnum) end " +
                    "where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                
                // Guards against the cleared-giro subquery result leaving Payment NULL before the
                // balance arithmetic.
                sQuery = "update ar_invoicehtmp set Payment=0 where Payment is null and yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // End balance is begin balance plus this period's invoice total minus payments.
                // For example, 0 + 1000 - 400 gives 600.
                sQuery = "update ar_invoicehtmp set EndBalance=(BgnBalance+DocTotal)-Payment where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // Old period rows are cleared before the copy below so a rerun replaces them.
                sQuery = "delete from ar_invoiceh where yop=" + iYop + " and mop=" + iMop;
                db.execute(sQuery);
                sQuery = "delete from ar_invoicehdetail1 where yop="+iYop+" and mop="+iMop;
                db.execute(sQuery);
                // A positional `select *` copy, which only works while the staging and target
                // tables have identical column layouts.
                sQuery = "insert into ar_invoiceh select * from ar_invoicehtmp";
                db.execute(sQuery);
                sQuery = "insert into ar_invoicehdetail1 select * from ar_invoicehtmpdetail1";
                db.execute(sQuery);
            }
            db.close();
            // Set after the if block, so it is true whether or not the period row was found.
            bstatus = true;
        }catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (SQLException e) {
            e.printStackTrace();
            // Rollback is attempted only for SQL failures, not when the driver class is missing.
            db.RollBackTransaction();
        }
        return bstatus;
    }

    
    /**
     * Linear scan that returns the index of the first element whose yop and mop both equal the
     * arguments, or -1 when none does. For example, after InitData, the newest period gives 0. It
     * also prints the found index to standard output.
     */
    public Integer Find(Integer yop,Integer mop){
        Integer i = 0;
        Integer ipos = -1;
        for(i=0;i<=this.size()-1;i++)
        {
            if (this.get(i).getYop().equals(yop) && this.get(i).getMop().equals(mop)) 
            {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

    /**
     * @return the current closingar
     */
    public closingar getCa() {
        return ca;
    }

    /**
     * @param ca the closingar to set
     */
    public void setCa(closingar ca) {
        this.ca = ca;
    }

    /**
     * Replaces the working record with an empty closingar without adding it to the list.
     */
    public void Insert() {
        ca = new closingar();
    }

}
