/*
 * Builds a monthly export of order lines. InitData runs a SQL join of orders, order lines,
 * deliveries, customer and item option codes and price history for the year and month taken from a
 * key. It turns each result row into a dcExportSTM held in this list. Export then writes those
 * items to STM.txt in the given folder as comma-separated lines under a quoted header. FillMe maps
 * one row into the shared ca scratch object, and InitData replaces that object before each row so
 * every list element is a separate instance. InitData must run before Export; otherwise only the
 * header is written.
 */
package torvirio.objectclasses.datacenter.dcExportSTMmdl;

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

public class dcExportSTMcol extends ArrayList<dcExportSTM> {

    /**
     * Scratch item that FillMe writes into. InitData swaps in a new instance for each row before
     * filling it, and that same reference is then added to the list.
     */
    private dcExportSTM ca = new dcExportSTM();
    DbBean db = new DbBean();
    /**
     * Writer for the export file. It is null until CreateFile opens it, and CloseFile dereferences
     * it, so CloseFile depends on a successful CreateFile having run first.
     */
    BufferedWriter out = null;
    Main m = new Main();
    /**
     * Set to true by CreateFile when the folder path contains a backslash. Nothing resets it to
     * false, so it stays true for later exports on this object.
     */
    Boolean isWindows = false;
    /**
     * Preference settings loaded in InitData. Its HaveDepo value chooses between the single-schema
     * query and the two-schema union query.
     */
    preference p = new preference();
    
    /**
     *Assign item data to the current dcExportSTM object
     */
    private Boolean FillMe(ResultSet rs) {
        // Stays false if any column read throws SQLException. Fields set before the failing column
        // keep the values already assigned.
        Boolean status = false;
        try {
            // JDBC getInt and getDouble return 0 for SQL NULL. So order lines with no matched
            // delivery come through with InvoiceNo, NetInvoice, RealQty and the invoice price and
            // discount values as zero.
            this.getCa().setTahun(rs.getInt("Tahun"));
            this.getCa().setPeriode(rs.getInt("Periode"));
            this.getCa().setOrderNo(rs.getInt("OrderNo"));
            this.getCa().setOrderSts(rs.getString("OrderSts"));
            this.getCa().setInvoiceNo(rs.getInt("InvoiceNo"));
            this.getCa().setInvoiceSts(rs.getString("InvoiceSts"));
            this.getCa().setDocDate(rs.getString("DocDate"));
            this.getCa().setTermCode(rs.getString("TermCode"));
            this.getCa().setDocDueDate(rs.getString("DocDueDate"));
            this.getCa().setNetOrder(rs.getDouble("NetOrder"));
            this.getCa().setNetInvoice(rs.getDouble("NetInvoice"));
            this.getCa().setWhscode(rs.getString("whscode"));
            // The returned custmrcode is split: its first seven characters become the customer
            // code and the trimmed remainder the address code, so the query's own addrcode column
            // is never read. For example, "C000123 A01" gives "C000123" and "A01". A value shorter
            // than seven characters throws StringIndexOutOfBoundsException, and a null value
            // throws NullPointerException; neither is caught here.
            this.getCa().setCustmrcode(rs.getString("custmrcode").substring(0, 7)); 
            this.getCa().setAddrcode(rs.getString("custmrcode").substring(7).trim());
            this.getCa().setSlsOrderCode(rs.getString("SlsOrderCode"));
            this.getCa().setSlsInvCode(rs.getString("SlsInvCode"));
            this.getCa().setDstrbnType(rs.getString("DstrbnType"));
            this.getCa().setTradeType(rs.getString("TradeType"));
            this.getCa().setOutletType(rs.getString("OutletType"));
            this.getCa().setGrpOltCode(rs.getString("GrpOltCode"));
            this.getCa().setAreaCode(rs.getString("AreaCode"));
            this.getCa().setBrandcode(rs.getString("brandcode"));
            this.getCa().setCatgryCode(rs.getString("CatgryCode"));
            this.getCa().setSubCatCode(rs.getString("SubCatCode"));
            this.getCa().setItemcode(rs.getString("itemcode"));
            this.getCa().setOrderQty(rs.getInt("OrderQty"));
            this.getCa().setRealQty(rs.getInt("RealQty"));
            this.getCa().setInvQty(rs.getInt("InvQty"));
            this.getCa().setIsItemBns(rs.getString("isItemBns"));
            this.getCa().setPricecode(rs.getString("pricecode"));
            this.getCa().setPriceOrdTrans(rs.getString("PriceOrdTrans"));
            this.getCa().setP1Ord(rs.getDouble("p1Ord"));
            this.getCa().setP2Ord(rs.getDouble("p2Ord"));
            this.getCa().setP3Ord(rs.getDouble("p3Ord"));
            this.getCa().setPriceInvTrans(rs.getDouble("PriceInvTrans"));
            this.getCa().setP1Inv(rs.getDouble("p1Inv"));
            this.getCa().setP2Inv(rs.getDouble("p2Inv"));
            this.getCa().setP3Inv(rs.getDouble("p3Inv"));
            this.getCa().setPriceHPD(rs.getDouble("PriceHPD"));
            this.getCa().setPriceHJP(rs.getDouble("PriceHJP"));
            this.getCa().setCmpnyid(rs.getString("cmpnyid"));
            // ProcessDate is the literal date string InitData built from its key, so it is the
            // same on every row.
            this.getCa().setProcessDate(rs.getString("ProcessDate"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }        

    /**
     * Close File
     */
    private void CloseFile(){                
        try {
            // Closing the BufferedWriter flushes its buffer to the file; until this runs, written
            // lines may not have reached disk.
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    

    /**
     * Export
     * Create file, write header and data, then close it
     */
    public Boolean Export(String sFilePath) {
        Boolean bresult = false;
        // The three steps run in order and stop at the first that returns false. The file is
        // closed and true returned only when the delete step, creating the file with its header,
        // and writing every item all succeed.
        if (DeleteFile(sFilePath) && CreateFile(sFilePath) && SetData()) {
            bresult = true;
            CloseFile();
        }
        return bresult;
    }
    
    /**
     * Does not delete anything; always returns true
     */
    private Boolean DeleteFile(String sFilePath){
        // Keeps the Export chain going unconditionally; replacing an older STM.txt happens in
        // CreateFile, because FileWriter opens the file from the start.
        Boolean status = false;
        status = true;
        return status;
    }
    
    
    
    /**
     * Create File
     */
    private Boolean CreateFile(String sFilePath){
        Boolean status = false;
        try {                        	
            // Only the presence of a backslash is checked here; the flag is read again before each
            // line break in this method and in SetData.
            if (sFilePath.contains("\\")) isWindows = true;
            // The file is always named STM.txt inside sFilePath and is joined with a forward slash
            // whatever separator the path uses. new FileWriter(String) truncates any existing file
            // of that name.
            out = new BufferedWriter(new FileWriter(sFilePath + "/STM.txt"));

            // Column names are quoted and listed in the same order in which SetData writes each
            // item's values, so the header lines up with every data row.
            String sFields = "\"Tahun\",\"Periode\",\"OrderNo\",\"OrderSts\",\"InvoiceNo\",\"InvoiceSts\",\"DocDate\",\"TermCode\",\"DocDueDate\",\"NetOrder\",\"NetInvoice\",\"whscode\",\"custmrcode\",\"addrcode\",\"SlsOrderCode\",\"SlsInvCode\",\"DstrbnType\",\"TradeType\",\"OutletType\",\"GrpOltCode\",\"AreaCode\",\"brandcode\",\"CatgryCode\",\"SubCatCode\",\"itemcode\",\"OrderQty\",\"RealQty\",\"InvQty\",\"isItemBns\",\"pricecode\",\"PriceOrdTrans\",\"p1Ord\",\"p2Ord\",\"p3Ord\",\"PriceInvTrans\",\"p1Inv\",\"p2Inv\",\"p3Inv\",\"PriceHPD\",\"PriceHJP\",\"cmpnyid\",\"ProcessDate\"";
            //save header file
            out.write(sFields);
            // Both branches write a carriage return plus line feed, so every line ends with \r\n
            // whatever the path style.
            if (isWindows == true) out.write("\r\n");
            else out.write("\r\n");
   
            // True means the file is open and the header written. The writer stays open for
            // SetData to append to.
            status = true;
            
        } catch (IOException ex) { ex.printStackTrace();}
                
        return status;
    }

    /**
     * Set Data
     */
    private Boolean SetData(){
        Boolean status = false;
        try {
            //looping through records
            Integer iarr = new Integer(0);
            String sValue = "";
			// Items are written in list order, which is the order InitData read the rows. An empty
			// list writes no data lines and still returns true.
			for (iarr = 0; iarr < size(); iarr++) {

                // Text codes, statuses and cmpnyid are wrapped in double quotes. Numbers, both
                // document dates, pricecode, PriceOrdTrans and ProcessDate are written bare,
                // exactly as their getters return them.
                sValue = "" + this.get(iarr).getTahun() + "," + this.get(iarr).getPeriode() + "," + this.get(iarr).getOrderNo() + ",\""
                        + this.get(iarr).getOrderSts() + "\"," + this.get(iarr).getInvoiceNo() + ",\"" + this.get(iarr).getInvoiceSts() + "\","
                        + this.get(iarr).getDocDate() + ",\"" + this.get(iarr).getTermCode() + "\"," + this.get(iarr).getDocDueDate() + "," + this.get(iarr).getNetOrder()
                        + "," + this.get(iarr).getNetInvoice() + ",\"" + this.get(iarr).getWhscode() + "\",\"" + this.get(iarr).getCustmrcode() + "\",\""
                        + this.get(iarr).getAddrcode() + "\",\"" + this.get(iarr).getSlsOrderCode() + "\",\"" + this.get(iarr).getSlsInvCode() + "\",\"" 
                        + this.get(iarr).getDstrbnType() + "\",\"" + this.get(iarr).getTradeType() + "\",\"" + this.get(iarr).getOutletType() + "\",\"" 
                        + this.get(iarr).getGrpOltCode() + "\",\"" + this.get(iarr).getAreaCode() + "\",\"" + this.get(iarr).getBrandcode() + "\",\"" 
                        + this.get(iarr).getCatgryCode() + "\",\"" + this.get(iarr).getSubCatCode() + "\",\"" + this.get(iarr).getItemcode() + "\"," 
                        + this.get(iarr).getOrderQty() + "," + this.get(iarr).getRealQty() + "," + this.get(iarr).getInvQty() + ",\"" 
                        + this.get(iarr).getIsItemBns() + "\"," + this.get(iarr).getPricecode() + "," + this.get(iarr).getPriceOrdTrans() + "," 
                        + this.get(iarr).getP1Ord() + "," + this.get(iarr).getP2Ord() + "," + this.get(iarr).getP3Ord() + "," 
                        + this.get(iarr).getPriceInvTrans() + "," + this.get(iarr).getP1Inv() + "," + this.get(iarr).getP2Inv() + "," + this.get(iarr).getP3Inv() 
                        + "," + this.get(iarr).getPriceHPD() + "," + this.get(iarr).getPriceHJP() + ",\"" + this.get(iarr).getCmpnyid() + "\"," 
                        + this.get(iarr).getProcessDate() + "";
                // An IOException on any row stops the loop and leaves status false, so Export then
                // skips CloseFile.
                out.write(sValue);
                if (isWindows == true) out.write("\r\n");
                else out.write("\r\n");
            }
            
            status = true;
        } catch (IOException ex) { ex.printStackTrace();}

        return status;
    }
  
    /**
     * Initialize data
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
		String sQuery2 = "";
        ResultSet rs = null;
        // Both loads run before the try block, so any unchecked exception from them goes straight
        // to the caller instead of being printed by the handlers below.
        m.setGlobal();
		p.InitData();
        try {
			// Year and month are derived from Key1 and spliced into the SQL text as numbers. They
			// filter orders through year(docdate) and month(docdate) in the inner join, and they
			// pick the matching HJP and HPD price-history rows.
			Integer iYop = m.getYear(Key1);
			// The query yields one row per order line of that month, joined to its delivery lines.
			// Outer joins keep lines with no delivery, option code or price history, and InvQty is
			// the constant 0. The cross join with preference copies cmpnyid onto every row and
			// repeats each line once per preference row.
			Integer iMop = m.getMonth(Key1);
            //opening connection to database
            db.connect();
			
            //build the query for a single database and the union query for the depo setup
			sQuery = "select  " + iYop + " as Tahun , " + iMop + " as Periode," +
				"o.docnum as OrderNo ,o.docstatus as OrderSts,dl.docnum as InvoiceNo ,dl.docstatus as InvoiceSts  ," +
				"o.DocDate,o.TermCode,o.DocDueDate  ," +
				"o.afttaxamount as NetOrder , dl.afttaxamount as NetInvoice," +
				"od.whscode  ,o.custmrcode,o.shiptocode as addrcode,o.slprsncode as SlsOrderCode,dl.slprsncode as SlsInvCode  ," +
				"d.optdtlcode as DstrbnType ,d1.optdtlcode as TradeType  ,d2.optdtlcode as OutletType  ," +
				"d3.optdtlcode as GrpOltCode  ,d4.optdtlcode as AreaCode  ,iod.optdtlcode as brandcode  ," +
				"iod1.optdtlcode as CatgryCode  ,iod2.optdtlcode SubCatCode  ,od.itemcode," +
				"od.quantity as OrderQty ,dd.quantity as RealQty, 0 as InvQty, dd.isitembns as isItemBns ," +
				"o.pricecode,od.Price as PriceOrdTrans,od.DiscPrcnt1 as p1Ord,od.DiscPrcnt2 as p2Ord,od.DiscPrcnt3 as p3Ord  ," +
				"dd.price as PriceInvTrans,dd.discprcnt1 as p1Inv,dd.discprcnt2 as p2Inv,dd.discprcnt3 as p3Inv  ," +
				"ph1.price as PriceHPD  ,ph.price as PriceHJP  ,pref.cmpnyid,'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate  from `order` o " +
				"inner join `orderdetail1` od on  o.docentry=od.docentry and " +
				"year(o.docdate)=" + iYop + " and month(o.docdate)=" + iMop + " left outer join `deliverydetail1` dd on dd.baseentry=od.docentry and dd.baseline=od.linenum " +
				"left outer join `delivery` dl on dl.docentry=dd.docentry " +
				"left outer join `invoicedetail1` id1 on id1.baseentry=dd.docentry and id1.baseline=dd.linenum " +
				"left outer join custoptsettdetail1 d on  o.custmrcode=d.ownercode and d.optionalcode='01' " +
				"left outer join custoptsettdetail1 d1 on  o.custmrcode=d1.ownercode and d1.optionalcode='02' " +
				"left outer join custoptsettdetail1 d2 on  o.custmrcode=d2.ownercode and d2.optionalcode='04'" +
				"left outer join custoptsettdetail1 d3 on  o.custmrcode=d3.ownercode and d3.optionalcode='00'" +
				"left outer join custoptsettdetail1 d4 on  o.custmrcode=d4.ownercode and d4.optionalcode='03'" +
				"left outer join itemoptdetail1 iod on iod.optionalcode='01' and iod.ownercode=od.itemcode " +
				"left outer join itemoptdetail1 iod1 on iod1.optionalcode='02' and iod1.ownercode=od.itemcode " +
				"left outer join itemoptdetail1 iod2 on iod2.optionalcode='03' and iod2.ownercode=od.itemcode " +
				"left outer join itempricehistory ph on  " + iYop + "=ph.Yop and " + iMop + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode " +
				"left outer join itempricehistory ph1 on  " + iYop + "=ph1.Yop and " + iMop + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode " +
				"cross join preference pref ";
			// Used when the preference says there are depots: the same query runs against both the
			// torvirio and torvirio2 schemas and the results are joined with UNION
			// ALL, so rows from both appear and duplicates are kept. Both halves take cmpnyid from
			// the torvirio preference table.
			sQuery2 = "select  a.Tahun , a.Periode,a.OrderNo ,a.OrderSts,a.InvoiceNo , a.InvoiceSts  ," +
				"a.DocDate,a.TermCode,a.DocDueDate  ," +
				"a.NetOrder , a.NetInvoice,a.whscode  ,a.custmrcode,a.addrcode,a.SlsOrderCode,a.SlsInvCode  ," +
				"a.DstrbnType ,a.TradeType  ,a.OutletType  ,a.GrpOltCode  ,a.AreaCode  ,a.brandcode  ,a.CatgryCode  ," +
				"a.SubCatCode  ,a.itemcode,a.OrderQty ,a.RealQty,a.InvQty, a.isItemBns ,a.pricecode,a.PriceOrdTrans," +
				"a.p1Ord,a.p2Ord,a.p3Ord  ,a.PriceInvTrans,a.p1Inv,a.p2Inv,a.p3Inv  ,a.PriceHPD  ,a.PriceHJP  ," +
				"a.cmpnyid,a.ProcessDate  from (select  " + iYop + " as Tahun , " + iMop + " as Periode," +
				"o.docnum as OrderNo ,o.docstatus as OrderSts,dl.docnum as InvoiceNo ,dl.docstatus as InvoiceSts  ," +
				"o.DocDate,o.TermCode,o.DocDueDate  ," +
				"o.afttaxamount as NetOrder , dl.afttaxamount as NetInvoice," +
				"od.whscode  ,o.custmrcode,o.shiptocode as addrcode,o.slprsncode as SlsOrderCode,dl.slprsncode as SlsInvCode  ," +
				"d.optdtlcode as DstrbnType ,d1.optdtlcode as TradeType  ,d2.optdtlcode as OutletType  ," +
				"d3.optdtlcode as GrpOltCode  ,d4.optdtlcode as AreaCode  ,iod.optdtlcode as brandcode  ," +
				"iod1.optdtlcode as CatgryCode  ,iod2.optdtlcode SubCatCode  ,od.itemcode," +
				"od.quantity as OrderQty ,dd.quantity as RealQty, 0 as InvQty, dd.isitembns as isItemBns ," +
				"o.pricecode,od.Price as PriceOrdTrans,od.DiscPrcnt1 as p1Ord,od.DiscPrcnt2 as p2Ord,od.DiscPrcnt3 as p3Ord  ," +
				"dd.price as PriceInvTrans,dd.discprcnt1 as p1Inv,dd.discprcnt2 as p2Inv,dd.discprcnt3 as p3Inv  ," +
				"ph1.price as PriceHPD  ,ph.price as PriceHJP  ,pref.cmpnyid,'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate  from torvirio.`order` o " +
				"inner join torvirio.`orderdetail1` od on  o.docentry=od.docentry and " +
				"year(o.docdate)=" + iYop + " and month(o.docdate)=" + iMop + " left outer join torvirio.`deliverydetail1` dd on dd.baseentry=od.docentry and dd.baseline=od.linenum " +
				"left outer join torvirio.`delivery` dl on dl.docentry=dd.docentry " +
				"left outer join torvirio.`invoicedetail1` id1 on id1.baseentry=dd.docentry and id1.baseline=dd.linenum " +
				"left outer join torvirio.custoptsettdetail1 d on  o.custmrcode=d.ownercode and d.optionalcode='01' " +
				"left outer join torvirio.custoptsettdetail1 d1 on  o.custmrcode=d1.ownercode and d1.optionalcode='02' " +
				"left outer join torvirio.custoptsettdetail1 d2 on  o.custmrcode=d2.ownercode and d2.optionalcode='04'" +
				"left outer join torvirio.custoptsettdetail1 d3 on  o.custmrcode=d3.ownercode and d3.optionalcode='00'" +
				"left outer join torvirio.custoptsettdetail1 d4 on  o.custmrcode=d4.ownercode and d4.optionalcode='03'" +
				"left outer join torvirio.itemoptdetail1 iod on iod.optionalcode='01' and iod.ownercode=od.itemcode " +
				"left outer join torvirio.itemoptdetail1 iod1 on iod1.optionalcode='02' and iod1.ownercode=od.itemcode " +
				"left outer join torvirio.itemoptdetail1 iod2 on iod2.optionalcode='03' and iod2.ownercode=od.itemcode " +
				"left outer join torvirio.itempricehistory ph on  " + iYop + "=ph.Yop and " + iMop + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode " +
				"left outer join torvirio.itempricehistory ph1 on  " + iYop + "=ph1.Yop and " + iMop + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode " +
				"cross join torvirio.preference pref ) as a " +
				"union all " +
				"select  b.Tahun , b.Periode,b.OrderNo ,b.OrderSts,b.InvoiceNo ,b.InvoiceSts  ," +
				"b.DocDate,b.TermCode,b.DocDueDate  ," +
				"b.NetOrder , b.NetInvoice,b.whscode  ,b.custmrcode,b.addrcode,b.SlsOrderCode,b.SlsInvCode  ," +
				"b.DstrbnType ,b.TradeType  ,b.OutletType  ,b.GrpOltCode  ,b.AreaCode  ,b.brandcode  ,b.CatgryCode  ," +
				"b.SubCatCode  ,b.itemcode,b.OrderQty ,b.RealQty,b.InvQty, b.isItemBns ,b.pricecode,b.PriceOrdTrans," +
				"b.p1Ord,b.p2Ord,b.p3Ord  ,b.PriceInvTrans,b.p1Inv,b.p2Inv,b.p3Inv  ,b.PriceHPD  ,b.PriceHJP  ," +
				"b.cmpnyid,b.ProcessDate  from (select  " + iYop + " as Tahun , " + iMop + " as Periode," +
				"o.docnum as OrderNo ,o.docstatus as OrderSts,dl.docnum as InvoiceNo ,dl.docstatus as InvoiceSts  ," +
				"o.DocDate,o.TermCode,o.DocDueDate  ," +
				"o.afttaxamount as NetOrder , dl.afttaxamount as NetInvoice," +
				"od.whscode  ,o.custmrcode,o.shiptocode as addrcode,o.slprsncode as SlsOrderCode,dl.slprsncode as SlsInvCode  ," +
				"d.optdtlcode as DstrbnType ,d1.optdtlcode as TradeType  ,d2.optdtlcode as OutletType  ," +
				"d3.optdtlcode as GrpOltCode  ,d4.optdtlcode as AreaCode  ,iod.optdtlcode as brandcode  ," +
				"iod1.optdtlcode as CatgryCode  ,iod2.optdtlcode SubCatCode  ,od.itemcode," +
				"od.quantity as OrderQty ,dd.quantity as RealQty, 0 as InvQty, dd.isitembns as isItemBns ," +
				"o.pricecode,od.Price as PriceOrdTrans,od.DiscPrcnt1 as p1Ord,od.DiscPrcnt2 as p2Ord,od.DiscPrcnt3 as p3Ord  ," +
				"dd.price as PriceInvTrans,dd.discprcnt1 as p1Inv,dd.discprcnt2 as p2Inv,dd.discprcnt3 as p3Inv  ," +
				"ph1.price as PriceHPD  ,ph.price as PriceHJP  ,pref.cmpnyid,'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate  from torvirio2.`order` o " +
				"inner join torvirio2.`orderdetail1` od on  o.docentry=od.docentry and " +
				"year(o.docdate)=" + iYop + " and month(o.docdate)=" + iMop + " left outer join torvirio2.`deliverydetail1` dd on dd.baseentry=od.docentry and dd.baseline=od.linenum " +
				"left outer join torvirio2.`delivery` dl on dl.docentry=dd.docentry " +
				"left outer join torvirio2.`invoicedetail1` id1 on id1.baseentry=dd.docentry and id1.baseline=dd.linenum " +
				"left outer join torvirio2.custoptsettdetail1 d on  o.custmrcode=d.ownercode and d.optionalcode='01' " +
				"left outer join torvirio2.custoptsettdetail1 d1 on  o.custmrcode=d1.ownercode and d1.optionalcode='02' " +
				"left outer join torvirio2.custoptsettdetail1 d2 on  o.custmrcode=d2.ownercode and d2.optionalcode='04'" +
				"left outer join torvirio2.custoptsettdetail1 d3 on  o.custmrcode=d3.ownercode and d3.optionalcode='00'" +
				"left outer join torvirio2.custoptsettdetail1 d4 on  o.custmrcode=d4.ownercode and d4.optionalcode='03'" +
				"left outer join torvirio2.itemoptdetail1 iod on iod.optionalcode='01' and iod.ownercode=od.itemcode " +
				"left outer join torvirio2.itemoptdetail1 iod1 on iod1.optionalcode='02' and iod1.ownercode=od.itemcode " +
				"left outer join torvirio2.itemoptdetail1 iod2 on iod2.optionalcode='03' and iod2.ownercode=od.itemcode " +
				"left outer join torvirio2.itempricehistory ph on  " + iYop + "=ph.Yop and " + iMop + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode " +
				"left outer join torvirio2.itempricehistory ph1 on  " + iYop + "=ph1.Yop and " + iMop + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode " +
				"cross join torvirio.preference pref ) as b";
            //verifies if the query is not empty/null
            if (sQuery.trim() != "") {
				//verifies if it is part of depo or not
				if (p.getHaveDepo().equalsIgnoreCase("N")) {
					//executes the query and store the data in rs all ready for retrieval
					rs = db.executeQuery(sQuery);
				} else {
					//executes the query and store the data in rs all ready for retrieval
					rs = db.executeQuery(sQuery2);
				}
                // rs stays null if db.executeQuery returns null, in which case status stays false.
                // A query that returns zero rows still sets status to true.
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A fresh object per row is needed because add stores the reference.
                        // Reusing one instance would leave every element holding the last row's
                        // values.
                        this.setCa(new dcExportSTM());
                        // The boolean from FillMe is not checked, so a row whose read stopped part
                        // way is still added with the fields that were set.
                        FillMe(rs);
                        // Items are appended to whatever the list already holds. InitData does not
                        // clear it, so a second call adds new rows after the earlier ones.
                        this.add(this.getCa());
                    }
                    status = true;
                }
            }
		} catch (ClassNotFoundException ex) {
        	// ClassNotFoundException can come from db.connect. It and SQLException are printed and
        	// leave status false, even when some rows were already added to the list.
        	ex.printStackTrace();
		} catch (SQLException ex) {
            ex.printStackTrace();
		}
		return status;		
    }

    /**
     * return position of item by company id
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        // -1 is the not-found result, returned unchanged when the list is empty.
        Integer ipos = -1;
        // The scan starts at index 0 and stops at the first item whose cmpnyid equals the
        // argument, so later duplicates are never reported. Objects.equals treats two nulls as
        // equal and never throws on a null cmpnyid.
        for (i = 0; i <= this.size() - 1; i++) {
            if (Objects.equals(this.get(i).getCmpnyid(), Linenum)) {
                ipos = i;
                break;
            }
        }
        // The found position, or -1, is printed to standard output on every call.
        System.out.println("ketemu at: " + ipos);
        return ipos;
    }

    /**
     * Get current dcExportSTM object
     */
    public dcExportSTM getCa() {
        return ca;
    }

    /**
     * Replaces the scratch object that FillMe fills; the list itself is left unchanged.
     */
    public void setCa(dcExportSTM ca) {
        this.ca = ca;
    }

    /**
     * Resets the scratch object to a new empty dcExportSTM without adding it to the list. Its
     * contents only reach the list if a caller adds getCa() afterwards.
     */
    public void Insert() {
        this.ca = new dcExportSTM();
    }
 
}
