/*
 * Loads one month of return and credit-memo lines from the database into this list and writes them
 * to a comma-separated RETURN.txt file. InitData works out the year and month from its key, runs
 * one of two queries depending on the preference depot flag, and turns each result row into a
 * dcExportReturn through the shared ca field and FillMe. Export then opens the file, writes a
 * quoted header row and one line per list element, and closes the writer. InitData must run before
 * Export for the file to hold data lines. CreateFile, SetData and CloseFile share the writer in
 * out and only work in that order.
 */
package torvirio.objectclasses.datacenter.dcExportReturnmdl;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;

/**
 * Each element is one exported line: a return detail line paired with its credit-memo line, or a
 * credit-memo line with no return behind it.
 */
public class dcExportReturncol extends ArrayList<dcExportReturn>{

    /**
     * The row currently being filled. InitData gives it a fresh object before each FillMe, so
     * every element added to the list is a distinct object.
     */
    private dcExportReturn ca = new dcExportReturn();  
    DbBean db = new DbBean();
    /**
     * Supplies the year, month and formatted process date derived from the key passed to InitData.
     */
    Main m = new Main();
    
    /**
     * Null until CreateFile succeeds, then written by SetData and closed by CloseFile.
     */
    BufferedWriter out = null;
    /**
     * Set to true when the target path contains a backslash; both branches that read it write
     * "\r\n", so every line ends with CRLF either way.
     */
    Boolean isWindows = false ;
    
    /**
     * Loaded in InitData; its HaveDepo value decides which query runs.
     */
    preference p = new preference();
    
    /**
     * Copies one result-set row into ca and returns true. If any column read throws SQLException,
     * it prints the trace and returns false, leaving ca partly filled.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
 
            getCa().setCmpnyid(rs.getString("cmpnyid"));
            getCa().setYOP(rs.getInt("YOP"));
            getCa().setMOP(rs.getInt("MOP"));
            getCa().setRtrNo(rs.getInt("RtrNo"));
            getCa().setCrmNo(rs.getInt("CrmNo"));
            // A null date becomes 1900-01-01, so the date column is never written as the text
            // null; for example, a credit-memo-only row from the second union branch has a null
            // rtrDocDate and gets 1900-01-01.
            if(rs.getString("rtrDocDate") == null){
                getCa().setRtrDocDate("1900-01-01");
            }
            else{
                getCa().setRtrDocDate(rs.getString("rtrDocDate"));
            }

            if(rs.getString("crmDocDate") == null){
                getCa().setCrmDocDate("1900-01-01");
            }
            else{
                getCa().setCrmDocDate(rs.getString("crmDocDate"));
            }            
            
            getCa().setRtrStatus(rs.getString("RtrStatus"));
            getCa().setCrmStatus(rs.getString("CrmStatus"));
            // The column must hold at least 7 characters, or substring throws
            // StringIndexOutOfBoundsException, and a null value throws NullPointerException;
            // neither is caught here. Example: "C001234 A01 " gives custmrcode "C001234" and
            // addrcode "A01" after the trim.
            getCa().setCustmrcode(rs.getString("custmrcode").substring(0, 7)); //ambil 7 digit dari kiri
            getCa().setAddrcode(rs.getString("custmrcode").substring(7).trim());  //sisanya adalah addrcode
            getCa().setSlprsncode(rs.getString("slprsncode"));
            getCa().setPricecode(rs.getString("pricecode"));
            getCa().setVatPercent(rs.getDouble("VatPercent"));
            getCa().setVatsum(rs.getDouble("Vatsum"));
            getCa().setDiscSumP1(rs.getDouble("DiscSumP1"));
            getCa().setDiscSumP2(rs.getDouble("DiscSumP2"));
            getCa().setDiscSumP3(rs.getDouble("DiscSumP3"));
            getCa().setDoctotal(rs.getDouble("doctotal"));
            getCa().setItemcode(rs.getString("Itemcode"));
            getCa().setPriceTrans(rs.getDouble("PriceTrans"));
            getCa().setPriceHJP(rs.getDouble("PriceHJP"));
            getCa().setPriceHPD(rs.getDouble("PriceHPD"));
            // JDBC getInt and getDouble return 0 for SQL NULL, so a credit-memo-only row, whose
            // return quantity and discount columns are null, is exported with 0 and 0.0 there.
            getCa().setRtrQty(rs.getInt("RtrQty"));
            getCa().setCrmQty(rs.getInt("CrmQty"));
            getCa().setRtrP1(rs.getDouble("rtrP1"));
            getCa().setRtrP2(rs.getDouble("rtrP2"));
            getCa().setRtrP3(rs.getDouble("rtrP3"));
            getCa().setRtrLineTotal(rs.getDouble("rtrLineTotal"));
            getCa().setCrmP1(rs.getDouble("crmP1"));
            getCa().setCrmP2(rs.getDouble("crmP2"));
            getCa().setCrmP3(rs.getDouble("crmP3"));
            getCa().setCrmLineTotal(rs.getDouble("crmLineTotal"));
            // The query sets this to the same literal for every row, taken from the key passed to
            // InitData.
            getCa().setProcessDate(rs.getString("ProcessDate"));
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }    
    /**
     * Closing the BufferedWriter flushes any buffered text to disk; an IOException is printed and
     * not passed on.
     */
    private void CloseFile(){
        try {
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }   
    }
    /**
     * The three steps short-circuit in order, so SetData runs only if the file was created, and
     * CloseFile runs only when all three return true. Returns true only in that case.
     */
    public Boolean Export(String sFilePath){
        Boolean bresult = false;
        if (DeleteFile(sFilePath) && CreateFile(sFilePath)&& SetData() ){
            bresult=true;
            CloseFile();
        }
        return bresult;
    }
    /**
     * Returns true without touching the file system; the FileWriter in CreateFile already
     * truncates an existing RETURN.txt.
     */
    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        status = true;
        return status;
    }
    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try{
                        
            if(sFilePath.contains("\\")){
                isWindows = true;
            }
            
            // FileWriter without the append flag creates the file or empties an existing one,
            // using the platform default charset. The name is appended with a forward slash, which
            // Windows also accepts.
            out = new BufferedWriter(new FileWriter(sFilePath+"/RETURN.txt"));
            // 34 quoted column names in exactly the order SetData writes values; adding or moving
            // a column means changing both places.
            String sFields="\"cmpnyid\",\"YOP\",\"MOP\",\"RtrNo\",\"CrmNo\",\"rtrDocDate\",\"crmDocDate\",\"RtrStatus\","
                    + "\"CrmStatus\",\"custmrcode\",\"addrcode\",\"slprsncode\",\"pricecode\",\"VatPercent\",\"Vatsum\","
                    + "\"DiscSumP1\",\"DiscSumP2\",\"DiscSumP3\",\"doctotal\",\"Itemcode\",\"PriceTrans\",\"PriceHJP\","
                    + "\"PriceHPD\",\"RtrQty\",\"CrmQty\",\"rtrP1\",\"rtrP2\",\"rtrP3\",\"rtrLineTotal\",\"crmP1\",\"crmP2\","
                    + "\"crmP3\",\"crmLineTotal\",\"ProcessDate\"";
            
            out.write(sFields);
            if(isWindows){
                out.write("\r\n");
            }
            else{
                out.write("\r\n");
            }         
            status=true;
        }catch(IOException ex){
            ex.printStackTrace();
        }
        
        return status;
    } 
    /**
     * Writes the elements in list order. An empty list leaves only the header and still returns
     * true. Null strings become the text null through concatenation, so a credit-memo-only row
     * writes its RtrStatus as "null" in quotes.
     */
    private Boolean SetData(){
        Boolean status = false;
        try{
         for (Integer iarr = 0;  iarr < this.size(); iarr ++){
            // Text fields are wrapped in double quotes, while numbers and dates are not. Doubles
            // use Double.toString, so 2500.5 prints as 2500.5 but 15000000.0 prints as 1.5E7.
            String sValue = "\""+this.get(iarr).getCmpnyid()+"\""+","
                    + this.get(iarr).getYOP()+","
                    + this.get(iarr).getMOP()+","
                    + this.get(iarr).getRtrNo()+","
                    + this.get(iarr).getCrmNo()+","
                    + this.get(iarr).getRtrDocDate()+","
                    + this.get(iarr).getCrmDocDate()+","
                    + "\""+this.get(iarr).getRtrStatus()+"\""+","
                    + "\""+this.get(iarr).getCrmStatus()+"\""+","
                    + "\""+this.get(iarr).getCustmrcode()+"\""+","
                    + "\""+this.get(iarr).getAddrcode()+"\""+","
                    + "\""+this.get(iarr).getSlprsncode()+"\""+","
                    + "\""+this.get(iarr).getPricecode()+"\""+","
                    + this.get(iarr).getVatPercent()+","
                    + this.get(iarr).getVatsum()+","
                    + this.get(iarr).getDiscSumP1()+","
                    + this.get(iarr).getDiscSumP2()+","
                    + this.get(iarr).getDiscSumP3()+","
                    + this.get(iarr).getDoctotal()+","
                    + "\""+this.get(iarr).getItemcode()+"\""+","
                    + this.get(iarr).getPriceTrans()+","
                    + this.get(iarr).getPriceHJP()+","
                    + this.get(iarr).getPriceHPD()+","
                    + this.get(iarr).getRtrQty()+","
                    + this.get(iarr).getCrmQty()+","
                    + this.get(iarr).getRtrP1()+","
                    + this.get(iarr).getRtrP2()+","
                    + this.get(iarr).getRtrP3()+","
                    + this.get(iarr).getRtrLineTotal()+","
                    + this.get(iarr).getCrmP1()+","
                    + this.get(iarr).getCrmP2()+","
                    + this.get(iarr).getCrmP3()+","
                    + this.get(iarr).getCrmLineTotal()+","
                    + this.get(iarr).getProcessDate()+"";
            out.write(sValue);
            if(isWindows){
                out.write("\r\n");
            }
            else{
                out.write("\r\n");
            }          
         }
         status=true;
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Appends to the list without clearing it, so calling it twice with the same key duplicates
     * every row. Returns true when a result set came back, even with zero rows, and false on
     * ClassNotFoundException or SQLException. Rows added before an exception stay in the list.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        String sQuery2 = ""; //kalau depo
        ResultSet rs = null;
        m.setGlobal();
        p.InitData();
        try{
            db.connect();   
            Integer Yop = m.getYear(Key1);
            Integer Mop = m.getMonth(Key1);
            // The first union branch takes every return detail line dated in the month,
            // left-joined to the credit-memo lines whose baseentry and baseline point at it. A
            // return line with no memo gets null memo columns, and a return line with two memo
            // lines appears twice. The second branch adds memo lines of the month whose baseentry
            // is null or names no existing return, with the return columns null. HJP and HPD
            // prices come from itempricehistory for the document's year and month. The cross join
            // repeats every row once per preference row.
            sQuery="select  p.cmpnyid,year(r.docdate) as YOP,month(r.docdate) as MOP,r.docnum as RtrNo,cm.docnum as CrmNo,r.docdate as rtrDocDate,cm.docdate as crmDocDate,r.docstatus as RtrStatus ,cm.docstatus as CrmStatus ,r.custmrcode,r.shiptocode as addrcode,r.slprsncode, r.pricecode,r.taxpercent as VatPercent,r.taxamount as Vatsum,r.DiscSumP1,r.DiscSumP2,r.DiscSumP3,r.afttaxamount as doctotal, r1.Itemcode,r1.Price as PriceTrans ,  ( select ph.Price from itempricehistory ph Where ph.yop=year(r.docdate) and ph.mop=month(r.docdate) and ph.itemcode=r1.itemcode and ph.pricecode='HJP') as PriceHJP , ( select ph.Price from itempricehistory ph Where ph.yop=year(r.docdate) and ph.mop=month(r.docdate) and ph.itemcode=r1.itemcode and ph.pricecode='HPD') as PriceHPD , r1.Quantity as RtrQty , cm1.Quantity as CrmQty , r1.DiscPrcnt1 as rtrP1 ,r1.DiscPrcnt2 as rtrP2 ,r1.DiscPrcnt3 as rtrP3 ,r1.LineTotal as rtrLineTotal, cm1.DiscPrcnt1 as crmP1 ,cm1.DiscPrcnt2 as crmP2 ,cm1.DiscPrcnt3 as crmP3 ,cm1.LineTotal as crmLineTotal,'"+m.getMySQLDateFormate(Key1)+"' as ProcessDate from `return` r inner join returndetail1 r1 on r.docentry=r1.docentry left join creditmemo cm inner join creditmemodetail1 cm1 on cm.docentry=cm1.docentry  on r1.docentry=cm1.baseentry and r1.linenum=cm1.baseline cross join preference p where year(r.docdate) ="+Yop+" and month(r.docdate)="+Mop+" union all select  p.cmpnyid,year(cm.docdate) as YOP,month(cm.docdate) as MOP,null as RtrNo,cm.docnum as CrmNo,null as rtrDocDate,cm.docdate as crmDocDate,null as RtrStatus ,cm.docstatus as CrmStatus ,cm.custmrcode,cm.shiptocode as addrcode,cm.slprsncode, cm.pricecode,cm.TaxPercent as VatPercent,cm.Taxamount as Vatsum,cm.DiscSumP1,cm.DiscSumP2,cm.DiscSumP3,cm.afttaxamount as doctotal, cm1.Itemcode,cm1.Price as PriceTrans ,  ( select ph.Price from itempricehistory ph Where ph.yop=year(cm.docdate) and ph.mop=month(cm.docdate) and ph.itemcode=cm1.itemcode and ph.pricecode='HJP') as PriceHJP , ( select ph.Price from itempricehistory ph Where ph.yop=year(cm.docdate) and ph.mop=month(cm.docdate) and ph.itemcode=cm1.itemcode and ph.pricecode='HPD') as PriceHPD , null as RtrQty , null as CrmQty , null as rtrP1 ,null as rtrP2 ,null as rtrP3 ,null as rtrLineTotal, cm1.DiscPrcnt1 as crmP1 ,cm1.DiscPrcnt2 as crmP2 ,cm1.DiscPrcnt3 as crmP3 ,cm1.LineTotal as crmLineTotal,'"+m.getMySQLDateFormate(Key1)+"' as ProcessDate from creditmemo cm inner join creditmemodetail1 cm1 on cm.docentry=cm1.docentry  cross join preference p where (cm1.baseentry is null or not exists ( select * from `return` r where r.docentry=cm1.baseentry)) and  year(cm.docdate) ="+Yop+" and month(cm.docdate)="+Mop+" ";

            // Used when the preference says the site has a depot: the same two-part query is run
            // against both the torvirio and torvirio2 schemas and the results are
            // stacked with union all. The preference row always comes from torvirio in both
            // halves, so every row carries the same cmpnyid.
            sQuery2="select  a.cmpnyid,a.YOP,a.MOP,a.RtrNo, a.CrmNo,a.rtrDocDate,a.crmDocDate,a.RtrStatus , a.CrmStatus ,a.custmrcode,a.addrcode,a.slprsncode, a.pricecode, a.VatPercent,a.Vatsum,a.DiscSumP1,a.DiscSumP2,a.DiscSumP3, a.doctotal, a.Itemcode,a.PriceTrans ,  a.PriceHJP , a.PriceHPD , a.RtrQty , a.CrmQty , a.rtrP1 ,a.rtrP2 ,a.rtrP3 , a.rtrLineTotal, a.crmP1 ,a.crmP2 ,a.crmP3 , a.crmLineTotal,a.ProcessDate from (select  p.cmpnyid,year(r.docdate) as YOP,month(r.docdate) as MOP,r.docnum as RtrNo, cm.docnum as CrmNo,r.docdate as rtrDocDate,cm.docdate as crmDocDate,r.docstatus as RtrStatus , cm.docstatus as CrmStatus ,r.custmrcode,r.shiptocode as addrcode,r.slprsncode, r.pricecode, r.taxpercent as VatPercent,r.taxamount as Vatsum,r.DiscSumP1,r.DiscSumP2,r.DiscSumP3, r.afttaxamount as doctotal, r1.Itemcode,r1.Price as PriceTrans ,  ( select ph.Price from torvirio.itempricehistory ph Where ph.yop=year(r.docdate) and ph.mop=month(r.docdate) and ph.itemcode=r1.itemcode and ph.pricecode='HJP') as PriceHJP , ( select ph.Price from torvirio.itempricehistory ph Where ph.yop=year(r.docdate) and ph.mop=month(r.docdate) and ph.itemcode=r1.itemcode and ph.pricecode='HPD') as PriceHPD , r1.Quantity as RtrQty , cm1.Quantity as CrmQty , r1.DiscPrcnt1 as rtrP1 ,r1.DiscPrcnt2 as rtrP2 ,r1.DiscPrcnt3 as rtrP3 , r1.LineTotal as rtrLineTotal, cm1.DiscPrcnt1 as crmP1 ,cm1.DiscPrcnt2 as crmP2 ,cm1.DiscPrcnt3 as crmP3 , cm1.LineTotal as crmLineTotal,'"+m.getMySQLDateFormate(Key1)+"' as ProcessDate from torvirio.`return` r inner join torvirio.returndetail1 r1 on r.docentry=r1.docentry left join torvirio.creditmemo cm inner join torvirio.creditmemodetail1 cm1 on cm.docentry=cm1.docentry  on r1.docentry=cm1.baseentry and r1.linenum=cm1.baseline cross join torvirio.preference p where year(r.docdate) ="+Yop+" and month(r.docdate)="+Mop+" union all select  p.cmpnyid,year(cm.docdate) as YOP,month(cm.docdate) as MOP,null as RtrNo,cm.docnum as CrmNo, null as rtrDocDate,cm.docdate as crmDocDate,null as RtrStatus ,cm.docstatus as CrmStatus , cm.custmrcode,cm.shiptocode as addrcode,cm.slprsncode, cm.pricecode,cm.TaxPercent as VatPercent, cm.Taxamount as Vatsum,cm.DiscSumP1,cm.DiscSumP2,cm.DiscSumP3,cm.afttaxamount as doctotal, cm1.Itemcode,cm1.Price as PriceTrans ,  ( select ph.Price from torvirio.itempricehistory ph Where ph.yop=year(cm.docdate) and ph.mop=month(cm.docdate) and ph.itemcode=cm1.itemcode and ph.pricecode='HJP') as PriceHJP , (select ph.Price from torvirio.itempricehistory ph Where ph.yop=year(cm.docdate) and ph.mop=month(cm.docdate) and ph.itemcode=cm1.itemcode and ph.pricecode='HPD') as PriceHPD , null as RtrQty , null as CrmQty , null as rtrP1 , null as rtrP2 ,null as rtrP3 ,null as rtrLineTotal, cm1.DiscPrcnt1 as crmP1 , cm1.DiscPrcnt2 as crmP2 ,cm1.DiscPrcnt3 as crmP3 ,cm1.LineTotal as crmLineTotal, '"+m.getMySQLDateFormate(Key1)+"' as ProcessDate from torvirio.creditmemo cm inner join torvirio.creditmemodetail1 cm1 on cm.docentry=cm1.docentry  cross join torvirio.preference p where (cm1.baseentry is null or not exists (select * from torvirio.`return` r where r.docentry=cm1.baseentry)) and  year(cm.docdate) ="+Yop+" and month(cm.docdate)="+Mop+" ) as a union all select  b.cmpnyid,b.YOP,b.MOP,b.RtrNo,b.CrmNo,b.rtrDocDate,b.crmDocDate,b.RtrStatus ,b.CrmStatus ,b.custmrcode,b.addrcode,b.slprsncode, b.pricecode,b.VatPercent,b.Vatsum,b.DiscSumP1,b.DiscSumP2,b.DiscSumP3,b.doctotal, b.Itemcode,b.PriceTrans ,  b.PriceHJP , b.PriceHPD , b.RtrQty , b.CrmQty , b.rtrP1 ,b.rtrP2 ,b.rtrP3 ,b.rtrLineTotal, b.crmP1 ,b.crmP2 ,b.crmP3 ,b.crmLineTotal,b.ProcessDate from (select  p.cmpnyid,year(r.docdate) as YOP,month(r.docdate) as MOP,r.docnum as RtrNo,cm.docnum as CrmNo,r.docdate as rtrDocDate,cm.docdate as crmDocDate,r.docstatus as RtrStatus ,cm.docstatus as CrmStatus ,r.custmrcode,r.shiptocode as addrcode,r.slprsncode, r.pricecode,r.taxpercent as VatPercent,r.taxamount as Vatsum,r.DiscSumP1,r.DiscSumP2,r.DiscSumP3,r.afttaxamount as doctotal, r1.Itemcode,r1.Price as PriceTrans ,  ( select ph.Price from torvirio2.itempricehistory ph Where ph.yop=year(r.docdate) and ph.mop=month(r.docdate) and ph.itemcode=r1.itemcode and ph.pricecode='HJP') as PriceHJP , ( select ph.Price from torvirio2.itempricehistory ph Where ph.yop=year(r.docdate) and ph.mop=month(r.docdate) and ph.itemcode=r1.itemcode and ph.pricecode='HPD') as PriceHPD , r1.Quantity as RtrQty , cm1.Quantity as CrmQty , r1.DiscPrcnt1 as rtrP1 ,r1.DiscPrcnt2 as rtrP2 ,r1.DiscPrcnt3 as rtrP3 ,r1.LineTotal as rtrLineTotal, cm1.DiscPrcnt1 as crmP1 ,cm1.DiscPrcnt2 as crmP2 ,cm1.DiscPrcnt3 as crmP3 ,cm1.LineTotal as crmLineTotal,'"+m.getMySQLDateFormate(Key1)+"' as ProcessDate from torvirio2.`return` r inner join torvirio2.returndetail1 r1 on r.docentry=r1.docentry left join torvirio2.creditmemo cm inner join torvirio2.creditmemodetail1 cm1 on cm.docentry=cm1.docentry  on r1.docentry=cm1.baseentry and r1.linenum=cm1.baseline cross join torvirio.preference p where year(r.docdate) ="+Yop+" and month(r.docdate)="+Mop+" union all select  p.cmpnyid,year(cm.docdate) as YOP,month(cm.docdate) as MOP,null as RtrNo,cm.docnum as CrmNo,null as rtrDocDate,cm.docdate as crmDocDate,null as RtrStatus ,cm.docstatus as CrmStatus ,cm.custmrcode,cm.shiptocode as addrcode,cm.slprsncode, cm.pricecode,cm.TaxPercent as VatPercent,cm.Taxamount as Vatsum,cm.DiscSumP1,cm.DiscSumP2,cm.DiscSumP3,cm.afttaxamount as doctotal, cm1.Itemcode,cm1.Price as PriceTrans ,  ( select ph.Price from torvirio2.itempricehistory ph Where ph.yop=year(cm.docdate) and ph.mop=month(cm.docdate) and ph.itemcode=cm1.itemcode and ph.pricecode='HJP') as PriceHJP , (select ph.Price from torvirio2.itempricehistory ph Where ph.yop=year(cm.docdate) and ph.mop=month(cm.docdate) and ph.itemcode=cm1.itemcode and ph.pricecode='HPD') as PriceHPD , null as RtrQty , null as CrmQty , null as rtrP1 ,null as rtrP2 ,null as rtrP3 ,null as rtrLineTotal, cm1.DiscPrcnt1 as crmP1 ,cm1.DiscPrcnt2 as crmP2 ,cm1.DiscPrcnt3 as crmP3 ,cm1.LineTotal as crmLineTotal,'"+m.getMySQLDateFormate(Key1)+"' as ProcessDate from torvirio2.creditmemo cm inner join torvirio2.creditmemodetail1 cm1 on cm.docentry=cm1.docentry  cross join torvirio.preference p where (cm1.baseentry is null or not exists (select * from torvirio2.`return` r where r.docentry=cm1.baseentry)) and  year(cm.docdate) ="+Yop+" and month(cm.docdate)="+Mop+" ) as b";
            
            if(sQuery.trim() !=""){

                    // equalsIgnoreCase makes "n" count as well as "N"; any other value selects the
                    // two-schema query. A null HaveDepo throws NullPointerException, which is not
                    // caught here.
                    if(p.getHaveDepo().equalsIgnoreCase("N")){
                        rs = db.executeQuery(sQuery);
                    }
                    else
                    {
                        rs = db.executeQuery(sQuery2);
                    }
                if (rs!=null){
                    // A new dcExportReturn per row matters because add stores the reference;
                    // reusing one object would leave every element showing the last row.
                    for(int i=0;rs.next();i++){
                        setCa(new dcExportReturn());
                        FillMe(rs);
                        // The row is added whether or not FillMe returned true.
                        add(ca);
                    }
                    status= true;    
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Linear search that compares each element's cmpnyid, not a line number, with the argument and
     * returns the first matching index, or -1 when nothing matches or the list is empty.
     * Objects.equals lets a null argument match a null cmpnyid. The result is also printed to
     * standard output.
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (Objects.equals(this.get(i).getCmpnyid(), Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }
        /**
     * @return the ca
     */
    public dcExportReturn getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(dcExportReturn ca) {
        // InitData calls this before each FillMe so that FillMe writes into a fresh object.
        this.ca = ca;
    }
    
    /**
     * Only replaces ca with an empty object; it does not add anything to the list.
     */
    public void Insert(){
        ca = new dcExportReturn();        
        
    }
}
