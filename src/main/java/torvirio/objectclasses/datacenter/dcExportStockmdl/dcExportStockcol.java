/*
 * Loads one period's per-item stock summary from the database into this list, then writes it as a
 * comma-separated text file. InitData turns Key1 into a year and month through Main, builds one of
 * two SQL queries depending on the preference depot flag, and turns each result row into a new
 * dcExportStock through FillMe. Export then opens STOK.txt in the given directory with a header
 * line, and SetData writes one line per list element before the file is closed. The writer field
 * links CreateFile, SetData and CloseFile, so they must run in that order. InitData should run
 * before Export, or the file holds only the header.
 */
package torvirio.objectclasses.datacenter.dcExportStockmdl;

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

public class dcExportStockcol extends ArrayList<dcExportStock> {
    /**
     * Scratch row that FillMe writes into. InitData swaps in a fresh instance before each result
     * row, so every list element is a separate object; after loading, it refers to the last row
     * added.
     */
    private dcExportStock ca = new dcExportStock();
    /**
     * Connected and queried inside InitData; the result set it returns is read row by row there.
     */
    DbBean db = new DbBean();
    /**
     * Null until CreateFile opens it. SetData and CloseFile dereference it, so both need a
     * successful CreateFile first.
     */
    BufferedWriter out = null ;
    /**
     * Supplies setGlobal and the year, month and date text that InitData derives from Key1 and
     * splices into the SQL.
     */
    Main m = new Main();
    /**
     * Loaded at the start of InitData; its HaveDepo value picks between the single-database and
     * the two-database query.
     */
    preference p  =new preference();
    
    /**
     * Copies the cursor's current row into ca by column label, so the labels must match the
     * aliases in InitData's SELECT lists. Returns true when every read succeeds. On SQLException
     * it returns false, and ca may be left partly filled.
     */
    private Boolean FillMe (ResultSet rs)
    {
        Boolean status = false;
        try {
            this.getCa().setCmpnyID(rs.getString("cmpnyID"));
            // The query aliases the year column as iYear, and it is stored as the Year property.
            this.getCa().setYear(rs.getInt("iYear"));
            this.getCa().setPeriode(rs.getInt("Periode"));
            this.getCa().setBrandcode(rs.getString("brandcode"));
            this.getCa().setItemcode(rs.getString("itemcode"));
            this.getCa().setItemName(rs.getString("itemName"));
            // getInt reads SQL NULL as 0, so a summed quantity that came out NULL is stored as
            // zero.
            this.getCa().setBMSQty(rs.getInt("BMSQty"));
            this.getCa().setMainQty(rs.getInt("MainQty"));
            this.getCa().setCanvasQty(rs.getInt("CanvasQty"));
            this.getCa().setConsQty(rs.getInt("ConsQty"));
            this.getCa().setFPQty(rs.getInt("FPQty"));
            this.getCa().setDepoQty(rs.getInt("DepoQty"));
            this.getCa().setTransiteQty(rs.getInt("TransiteQty"));
            this.getCa().setOthersQty(rs.getInt("OthersQty"));
            this.getCa().setBRSQty(rs.getInt("BRSQty"));
            this.getCa().setReturnQty(rs.getInt("ReturnQty"));
            // HJP and HPD come from left outer joins to the price history for the same year and
            // month; when no price row exists they are NULL, and getDouble returns 0.0.
            this.getCa().setHJP(rs.getDouble("HJP"));
            this.getCa().setHPD(rs.getDouble("HPD"));
            // ProcessDate is a string literal built by Main from Key1, so it is read as text with
            // no date conversion.
            this.getCa().setProcessDate(rs.getString("ProcessDate"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Closing the BufferedWriter flushes the buffered header and rows to disk; until then the
     * lines may exist only in memory. It needs out to be non-null.
     */
    private void CloseFile ()
    {
        try
        {
                out.close();
        }
        catch  (IOException ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Runs the file steps in sequence and returns true only after the header and every row were
     * written. sFilePath is treated as a directory, since CreateFile appends the file name to it.
     */
    public Boolean Export (String sFilePath)
    {
        Boolean bresult = false;
        // The && short-circuits, so CreateFile runs only when DeleteFile returns true, and SetData
        // runs only when the file and header were written.
        if (DeleteFile(sFilePath) && CreateFile(sFilePath))
        {
            if (SetData())
            {
                bresult = true;
                // Closing follows the status update, and a failure inside CloseFile is only
                // printed, so it does not turn the result back to false.
                CloseFile();
            }
        }
        
        return bresult;
    }

    private Boolean DeleteFile (String sFilePath)
    {
        Boolean status = false;
        status = true;
        return status;
    }
    
    /**
     * FileWriter creates STOK.txt or truncates an existing one. An IOException, such as a missing
     * directory, leaves out unset and returns false.
     */
    private Boolean CreateFile (String sFilePath)
    {
        Boolean status = false;
        try
        {
            out = new BufferedWriter(new FileWriter(sFilePath + "/STOK.txt"));
            // The 19 quoted names match, in order, the 19 values SetData writes on each line, with
            // Year where the query column is iYear.
            String sFields = "\"cmpnyID\",\"Year\",\"Periode\",\"brandcode\",\"itemcode\",\"itemName\",\"BMSQty\",\"MainQty\",\"CanvasQty\",\"ConsQty\",\"FPQty\",\"DepoQty\",\"TransiteQty\",\"OthersQty\",\"BRSQty\",\"ReturnQty\",\"HJP\",\"HPD\",\"ProcessDate\"";
            out.write(sFields);
            // Lines end with CR LF, the same ending SetData uses for each row.
            out.write("\r\n");
            status = true;
        }
        catch (IOException ex)
        {
            status = false;
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Walks the list by index and writes one line per element in header order. cmpnyID, Periode,
     * brandcode, itemcode and itemName are wrapped in double quotes, and the rest are written
     * bare. An empty list writes nothing and still returns true.
     */
    private Boolean SetData()
    {
        Boolean status = false;
        try
        {
            String sValue = ""; 
            Integer iarr = new Integer(0);
            iarr = 0;
            while(iarr <  this.size())
            {
                // Example: an element with cmpnyID A, Year 7, Periode 3, brand B, item I, name N,
                // all quantities 0, HJP 1.5, HPD 2.0 and ProcessDate D gives
                // "A",7,"3","B","I","N",0,0,0,0,0,0,0,0,0,0,1.5,2.0,D. A null String field is
                // written as the text null by string concatenation.
                sValue = "\"" + this.get(iarr).getCmpnyID() + "\"," +
                        this.get(iarr).getYear() + "," +
                        "\"" + this.get(iarr).getPeriode() + "\"," +
                        "\"" + this.get(iarr).getBrandcode() + "\"," +
                        "\"" + this.get(iarr).getItemcode() + "\"," +
                        "\"" + this.get(iarr).getItemName() + "\"," +
                        this.get(iarr).getBMSQty() + "," +
                        this.get(iarr).getMainQty() + "," +
                        this.get(iarr).getCanvasQty() + "," +
                        this.get(iarr).getConsQty() + "," +
                        this.get(iarr).getFPQty() + "," +
                        this.get(iarr).getDepoQty() + "," +
                        this.get(iarr).getTransiteQty() + "," +
                        this.get(iarr).getOthersQty() + "," +
                        this.get(iarr).getBRSQty() + "," +
                        this.get(iarr).getReturnQty() + "," +
                        this.get(iarr).getHJP() + "," +
                        this.get(iarr).getHPD() + "," +
                        this.get(iarr).getProcessDate() + "";
                out.write(sValue);
                out.write("\r\n");
                iarr++;
            }
            // Reached only when every write succeeded. An IOException partway returns false, with
            // the earlier lines possibly still buffered in out.
            status = true;
        }
        catch (IOException ex)
        {
            status = false;
            ex.printStackTrace();
        }
        return status;
    }


    /**
     * Appends the rows for the period given by Key1 to this list and does not clear it first, so a
     * second call adds the rows again. Returns true when the query produced a result set, even one
     * with no rows. It returns false when loading fails with ClassNotFoundException or
     * SQLException, which are printed.
     */
    public Boolean InitData(String Key1) 
    {
        Boolean status = false;
        String sQuery = "";
        String sQuery2 = "";
        ResultSet rs = null;
        // The preference must be loaded here, before getHaveDepo is read below.
        p.InitData();
        // Main's global setup runs before the Key1 helpers getYear, getMonth and
        // getMySQLDateFormate are called.
        m.setGlobal();
        try {
            // Connection failures raise one of the two caught exceptions, which skip the query and
            // leave status false.
            db.connect();
            // iYop and iMop are spliced into both queries as literals. The previous period is
            // matched by yop*12+mop = iYop*12+iMop-1. For example, iMop 5 gives iYop*12+4, which
            // is month 4 of the same year, and iMop 1 gives iYop*12, which is month 12 of iYop-1.
            // Prices are always taken for iYop and iMop themselves.
            Integer iYop = m.getYear(Key1);
            // In both queries BMSQty takes onhand from every previous-period balance row whatever
            // its warehouse type, while the CASE columns test wt.whstype. When the warehouse type
            // join finds no row, that type is NULL, no CASE matches, and NOT IN yields unknown, so
            // that stock falls into no current column. HJP and HPD are GROUP BY keys, so each
            // item's rows sum together only when their prices match.
            Integer iMop = m.getMonth(Key1);
            // Single-database query. It has three UNION ALL branches that are summed per item by
            // the outer GROUP BY. The first and third branches read itemstockbalance for the
            // previous month (January reads December of the year before); the first fills BMSQty,
            // the third adds only to ReturnQty, so the opening stock is counted once. The
            // middle branch reads current inventory and spreads onhand by warehouse type: 0 Main,
            // 2 Canvas, 3 Cons, 4 FP, 5 Depo, 6 Transite, and anything outside 0 to 6 goes to
            // Others. ReturnQty takes onhand only from warehouse type 2 rows, 0 from any other. Item
            // Z999999 is excluded.
            sQuery = "Select cmpnyID, iYear, Periode, brandcode, itemcode, itemName, sum(BMSQty) as BMSQty, sum(MainQty) as MainQty, sum(CanvasQty) as CanvasQty, sum(ConsQty) as ConsQty, sum(FPQty) as FPQty, sum(DepoQty) as DepoQty, sum(TransiteQty) as TransiteQty, sum(OthersQty) as OthersQty, sum(BRSQty) as BRSQty, sum(ReturnQty) as ReturnQty, HJP, HPD, ProcessDate from ( select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, od.onhand as  BMSQty, 0 as MainQty, 0 as CanvasQty, 0 as ConsQty, 0 as FPQty, 0 as DepoQty, 0 as TransiteQty, 0 as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1)+ "' as ProcessDate from itemstockbalance od left outer join  warehouse w on  w.whscode=od.whscode left outer join warehousetype wt on  wt.whstype=w.whstype and w.whstype<>'1' left outer join item i on od.itemcode=i.itemcode left outer join itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join preference where od.yop*12+od.mop=" + String.valueOf(iYop) + "*12+" + String.valueOf(iMop) + "-1 union all select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, 0 as  BMSQty, case when wt.whstype='0' then od.onhand else 0 end as MainQty, case when wt.whstype='2' then od.onhand else 0 end as CanvasQty, case when wt.whstype='3' then od.onhand else 0 end as ConsQty, case when wt.whstype='4' then od.onhand else 0 end as FPQty, case when wt.whstype='5' then od.onhand else 0 end as DepoQty, case when wt.whstype='6' then od.onhand else 0 end as TransiteQty, case when wt.whstype not in ('0','1','2','3','4','5','6') then od.onhand else 0 end as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1)+ "' as ProcessDate from inventory od left outer join  warehouse w on  w.whscode=od.whscode left outer join warehousetype wt on  wt.whstype=w.whstype left outer join item i on od.itemcode=i.itemcode left outer join itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join preference union all select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, 0 as  BMSQty, 0 as MainQty, 0 as CanvasQty, 0 as ConsQty, 0 as FPQty, 0 as DepoQty, 0 as TransiteQty, 0 as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1)+ "' as ProcessDate from itemstockbalance od left outer join  warehouse w on  w.whscode=od.whscode left outer join warehousetype wt on  wt.whstype=w.whstype and w.whstype<>'0' left outer join item i on od.itemcode=i.itemcode left outer join itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join preference where od.yop*12+od.mop=" + String.valueOf(iYop) + "*12+" + String.valueOf(iMop) + "-1) as x  where itemcode not in ('Z999999') group by cmpnyID, iYear, Periode, brandcode, itemcode, itemName, HJP, HPD, ProcessDate ";
            // Depot variant. It runs the same three-branch aggregate against torvirio and
            // torvirio2, and only warehouses with locked = 'N' join. The two results are
            // merged with UNION and summed again per item. Item, warehouse type, option detail and
            // preference always come from torvirio, even for torvirio2 stock.
            sQuery2 = "Select c.cmpnyID, c.iYear, c.Periode, c.brandcode, c.itemcode, c.itemName, sum(c.BMSQty) as BMSQty, sum(c.MainQty) as MainQty, sum(c.CanvasQty) as CanvasQty, sum(c.ConsQty) as ConsQty, sum(c.FPQty) as FPQty, sum(c.DepoQty) as DepoQty, sum(c.TransiteQty) as TransiteQty, sum(c.OthersQty) as OthersQty, sum(c.BRSQty) as BRSQty, sum(c.ReturnQty) as ReturnQty, c.HJP, c.HPD, c.ProcessDate from"
                    +"(Select a.cmpnyID, a.iYear, a.Periode, a.brandcode, a.itemcode, a.itemName, a.BMSQty, a.MainQty, a.CanvasQty, a.ConsQty, a.FPQty, a.DepoQty, a.TransiteQty, a.OthersQty, a.BRSQty, a.ReturnQty, a.HJP, a.HPD, a.ProcessDate from"
                    +"("
                    +"Select cmpnyID, iYear, Periode, brandcode, itemcode, itemName, sum(BMSQty) as BMSQty, sum(MainQty) as MainQty, sum(CanvasQty) as CanvasQty, sum(ConsQty) as ConsQty, sum(FPQty) as FPQty, sum(DepoQty) as DepoQty, sum(TransiteQty) as TransiteQty, sum(OthersQty) as OthersQty, sum(BRSQty) as BRSQty, sum(ReturnQty) as ReturnQty, HJP, HPD, ProcessDate from ( select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) 
                    + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, od.onhand as  BMSQty, 0 as MainQty, 0 as CanvasQty, 0 as ConsQty, 0 as FPQty, 0 as DepoQty, 0 as TransiteQty, 0 as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1) 
                    + "' as ProcessDate from torvirio.itemstockbalance od left outer join  torvirio.warehouse w on  w.whscode=od.whscode" 
                    + " and w.locked='N' left outer join torvirio.warehousetype wt on  wt.whstype=w.whstype and w.whstype<>'1' left outer join torvirio.item i on od.itemcode=i.itemcode left outer join torvirio.itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join torvirio.itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " 
                    + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join torvirio.itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " + String.valueOf(iMop) 
                    + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join torvirio.preference where od.yop*12+od.mop=" + String.valueOf(iYop) + "*12+" + String.valueOf(iMop) + "-1 union all select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) 
                    + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, 0 as  BMSQty, case when wt.whstype='0' then od.onhand else 0 end as MainQty, case when wt.whstype='2' then od.onhand else 0 end as CanvasQty, case when wt.whstype='3' then od.onhand else 0 end as ConsQty, case when wt.whstype='4' then od.onhand else 0 end as FPQty, case when wt.whstype='5' then od.onhand else 0 end as DepoQty, case when wt.whstype='6' then od.onhand else 0 end as TransiteQty, case when wt.whstype not in ('0','1','2','3','4','5','6') then od.onhand else 0 end as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1) 
                    + "' as ProcessDate from torvirio.inventory od left outer join  torvirio.warehouse w on  w.whscode=od.whscode and w.locked='N' left outer join torvirio.warehousetype wt on  wt.whstype=w.whstype left outer join torvirio.item i on od.itemcode=i.itemcode left outer join torvirio.itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join torvirio.itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " 
                    + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join torvirio.itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " 
                    + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join torvirio.preference union all select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) 
                    + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, 0 as  BMSQty, 0 as MainQty, 0 as CanvasQty, 0 as ConsQty, 0 as FPQty, 0 as DepoQty, 0 as TransiteQty, 0 as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1) 
                    + "' as ProcessDate from torvirio.itemstockbalance od left outer join  torvirio.warehouse w on  w.whscode=od.whscode" 
                    + " and w.locked='N' left outer join torvirio.warehousetype wt on  wt.whstype=w.whstype and w.whstype<>'0' left outer join torvirio.item i on od.itemcode=i.itemcode left outer join torvirio.itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join torvirio.itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " 
                    + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join torvirio.itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " 
                    + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join torvirio.preference where od.yop*12+od.mop=" + String.valueOf(iYop) + "*12+" + String.valueOf(iMop) + "-1) as x  where itemcode not in ('Z999999') group by cmpnyID, iYear, Periode, brandcode, itemcode, itemName, HJP, HPD, ProcessDate "
                    + ") as a "
                    +"union "
                    +"Select b.cmpnyID, b.iYear, b.Periode, b.brandcode, b.itemcode, b.itemName, b.BMSQty, b.MainQty, b.CanvasQty, b.ConsQty, b.FPQty, b.DepoQty, b.TransiteQty, b.OthersQty, b.BRSQty, b.ReturnQty, b.HJP, b.HPD, b.ProcessDate from"
                    + "("
                    +"Select cmpnyID, iYear, Periode, brandcode, itemcode, itemName, sum(BMSQty) as BMSQty, sum(MainQty) as MainQty, sum(CanvasQty) as CanvasQty, sum(ConsQty) as ConsQty, sum(FPQty) as FPQty, sum(DepoQty) as DepoQty, sum(TransiteQty) as TransiteQty, sum(OthersQty) as OthersQty, sum(BRSQty) as BRSQty, sum(ReturnQty) as ReturnQty, HJP, HPD, ProcessDate from ( select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) 
                    + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, od.onhand as  BMSQty, 0 as MainQty, 0 as CanvasQty, 0 as ConsQty, 0 as FPQty, 0 as DepoQty, 0 as TransiteQty, 0 as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1) 
                    + "' as ProcessDate from torvirio2.itemstockbalance od left outer join  torvirio2.warehouse w on  w.whscode=od.whscode" 
                    + " and w.locked='N' left outer join torvirio.warehousetype wt on  wt.whstype=w.whstype and w.whstype<>'1' left outer join torvirio.item i on od.itemcode=i.itemcode left outer join torvirio.itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join torvirio2.itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " 
                    + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join torvirio2.itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " + String.valueOf(iMop) 
                    + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join torvirio.preference where od.yop*12+od.mop=" + String.valueOf(iYop) + "*12+" + String.valueOf(iMop) + "-1 union all select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) 
                    + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, 0 as  BMSQty, case when wt.whstype='0' then od.onhand else 0 end as MainQty, case when wt.whstype='2' then od.onhand else 0 end as CanvasQty, case when wt.whstype='3' then od.onhand else 0 end as ConsQty, case when wt.whstype='4' then od.onhand else 0 end as FPQty, case when wt.whstype='5' then od.onhand else 0 end as DepoQty, case when wt.whstype='6' then od.onhand else 0 end as TransiteQty, case when wt.whstype not in ('0','1','2','3','4','5','6') then od.onhand else 0 end as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1) 
                    + "' as ProcessDate from torvirio2.inventory od left outer join  torvirio2.warehouse w on  w.whscode=od.whscode and w.locked='N' left outer join torvirio.warehousetype wt on  wt.whstype=w.whstype left outer join torvirio.item i on od.itemcode=i.itemcode left outer join torvirio.itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join torvirio2.itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " 
                    + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join torvirio2.itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " 
                    + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join torvirio.preference union all select  cmpnyID, " + String.valueOf(iYop) + " as iYear, " + String.valueOf(iMop) 
                    + " as Periode, iod.optdtlcode as brandcode, od.itemcode, i.dscription as itemName, 0 as  BMSQty, 0 as MainQty, 0 as CanvasQty, 0 as ConsQty, 0 as FPQty, 0 as DepoQty, 0 as TransiteQty, 0 as OthersQty, 0 as BRSQty, case when wt.whstype='2' then od.onhand else 0 end as ReturnQty, ph.price as HJP, ph1.price as HPD, '" + m.getMySQLDateFormate(Key1) 
                    + "' as ProcessDate from torvirio2.itemstockbalance od left outer join  torvirio2.warehouse w on  w.whscode=od.whscode" 
                    + " and w.locked='N' left outer join torvirio.warehousetype wt on  wt.whstype=w.whstype and w.whstype<>'0' left outer join torvirio.item i on od.itemcode=i.itemcode left outer join torvirio.itemoptdetail1 iod on   iod.optionalcode='01' and iod.ownercode=od.itemcode left outer join torvirio2.itempricehistory ph on  " + String.valueOf(iYop) + "=ph.Yop and " 
                    + String.valueOf(iMop) + "=ph.Mop and ph.pricecode='HJP' and ph.itemcode=od.itemcode left outer join torvirio2.itempricehistory ph1 on  " + String.valueOf(iYop) + "=ph1.Yop and " 
                    + String.valueOf(iMop) + "=ph1.Mop and ph1.pricecode='HPD' and ph1.itemcode=od.itemcode  cross join torvirio.preference where od.yop*12+od.mop=" + String.valueOf(iYop) + "*12+" + String.valueOf(iMop) + "-1) as x  where itemcode not in ('Z999999') group by cmpnyID, iYear, Periode, brandcode, itemcode, itemName, HJP, HPD, ProcessDate "
                    + ") as b "
                    +") as c group by c.cmpnyID, c.iYear, c.Periode, c.brandcode, c.itemcode, c.itemName, c.HJP, c.HPD, c.ProcessDate";
            if(sQuery.trim() != "")
            {
                // With depots, stock from both databases is combined
                if(p.getHaveDepo().equalsIgnoreCase("N"))
                {
                    rs = db.executeQuery(sQuery);
                }
                else
                {
                    rs = db.executeQuery(sQuery2);
                }

                if (rs != null) {
                    int i = 0;
                    // Each row gets a fresh dcExportStock set into ca before FillMe writes into
                    // it. Reusing one object would make every list element the same row.
                    while (rs.next()) {
                        this.setCa(new dcExportStock());
                        FillMe(rs);
                        // The row is added even when FillMe returned false, so a failed read still
                        // adds a possibly incomplete element.
                        this.add(this.getCa());
                    }
                    // Set once the cursor is exhausted, whether or not any row was read.
                    status = true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Scans from index 0 and returns the index of the first element whose cmpnyID equals the
     * argument. Objects.equals treats two nulls as equal. Returns -1 when nothing matches or the
     * list is empty.
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        i = 0;
        while(i <= (this.size() - 1)) 
        {
            if(Objects.equals(this.get(i).getCmpnyID(), Linenum)) 
            {
                ipos = i;
                break;
                    }
            i++;
                }

        // The found index, or -1, is printed to standard output on every call.
        System.out.println("ketemu at:" + ipos);

        return ipos;
    }
    
    public dcExportStock getCa() {
        return ca;
            }

    /**
     * InitData uses this to install a new row object before each FillMe.
     */
    public void setCa(dcExportStock ca) {
        this.ca = ca;
        }

    /**
     * Replaces ca with a new, empty dcExportStock; it does not add that object to the list.
     */
    public void Insert() {
        this.ca = new dcExportStock();
    }
}
