/*
 * Loads, saves, cancels and exports one document held in the delivery table and its
 * deliverydetail1 lines, keeping linked order, return, inventory and customer balance rows in
 * step. Callers load with InitData or InitDataRealisasi, or call Insert, edit header fields and
 * detail1 lines, then call doUpdate, which inserts or updates in one transaction and ends by
 * recomputing totals via GrandTotal. With the preference racking flag Y, saving also requests rack
 * transfers for short items and, on insert, an sr_transout whose realised quantities replace line
 * quantities. doDelete reverses a document; exportToText writes it as tab-separated text.
 */
package torvirio.objectclasses.delivery;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.autorefill.autorefillcol;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transtransfermdl.replanishmentdatacol;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.utils.GlobalUtils;

/**
 * Besides the header columns, an instance carries state between calls: status picks insert or
 * update for the next doUpdate, out holds the export file writer, and sQuery is scratch text
 * reassigned by many methods. Interleaved calls on one instance therefore see each other's values.
 */
public class delivery
{
    private Integer docEntry;
    private Integer docNum;
    private String printed = "N";
    /**
     * The insert statement in doUpdate writes the literal 'O' for docStatus, so this value only
     * reaches the database through the update path or fillme.
     */
    private String docStatus = "O";
    private String docDate;
    private String docDueDate;
    private String whsCode;
    private String priceCode;
    private String custmrCode;
    private String shipToCode;
    private String billToCode;
    private String slPrsnCode;
    private String clctrCode;
    /**
     * Starts at zero so GrandTotal can unbox it with getTaxPercent() > 0 even on a new document;
     * at zero GrandTotal takes its fallback tax formula instead of the percentage.
     */
    private Double taxPercent = new Double(0.00);
    private Double totalAmount = new Double(0.00);
    private Double discAmount = new Double(0.00);
    private Double bfrTaxAmount = new Double(0.00);
    private Double taxAmount = new Double(0.00);
    private Double aftTaxAmount = new Double(0.00);
    /**
     * Filled by GrandTotal in both tax branches, whereas taxAmount stays zero whenever taxPercent
     * is not positive.
     */
    private Double taxReport = new Double(0.00);
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    private String receiptNo = "N";
    private Double discSumP1 = new Double(0.00);
    private Double discSumP2 = new Double(0.00);;
    private Double discSumP3 = new Double(0.00);;
    private Double paidToDate = new Double(0.00);
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * Has a getter but no setter, so it changes only when fillme copies the stored column;
     * createTransOut passes it as the base type of each rack line and the insert writes it to the
     * header.
     */
    private Integer objType = 28;
    private String termCode;
    private Double payment = new Double(0);
    private String auditDate;
    private String auditUser;
    private String backupSts = "N";
    /**
     * docnumout and docentryout are set by createTransOut from the saved sr_transout and then
     * written onto the delivery row, linking the two documents.
     */
    private Integer docnumout = new Integer(0);
    private Integer docentryout = new Integer(0);
    /**
     * Filled by fillme from the customer's notes column; exportToText uses it as the folder when
     * no path is given.
     */
    private String exportPath;
    /**
     * Filled by fillme from the customer's bpcustmrcode column and written as the first column of
     * every export row.
     */
    private String CmpnyID;
    /**
     * fillme never sets CustmrName, Address or ShipToAddr, so they export as the text null unless
     * a caller sets them through their setters.
     */
    private String CustmrName;
    private String Address;
    private String ShipToAddr;
    /**
     * Built with a null DbBean; InitData, InitDataRealisasi and Insert replace it with a
     * collection bound to db before lines are loaded or added.
     */
    private deliverydetail1col detail1 = new deliverydetail1col(null);
    /**
     * Opened by CreateFile, written by SetData and flushed by exportToText; it only points at a
     * file after CreateFile succeeds.
     */
    BufferedWriter out = null;
    /**
     * Reloaded from the database at the start of every doUpdate, so the racking flag is read fresh
     * on each save.
     */
    preference p = new preference();
    /**
     * Shared by every query here and handed to the detail collection, sr_transout and the insert,
     * update and delete helpers, so all their statements run on the transaction doUpdate begins.
     */
    public DbBean db = appsettinghandler.getDb();
    /**
     * Supplies the date conversion, the current user, m.CNomor for totals and m.checkonhand for
     * pick quantities.
     */
    public Main m = new Main();
    /**
     * 1 makes the next doUpdate insert a new document; any other value makes it update the
     * existing row. Insert sets 1 and a committed save resets it to 0.
     */
    public Integer status = 0;
    /**
     * Scratch statement text shared across methods; bypassracking, insertDetail1 and the others
     * overwrite it, so each caller assigns it again right before executing.
     */
    private String sQuery = "";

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

    public String getprinted()
    {
        return printed;
    }

    public void setprinted(String printed)
    {
        this.printed = printed;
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

    public String getDocDueDate()
    {
        return docDueDate;
    }

    public void setDocDueDate(String docDueDate)
    {
        this.docDueDate = docDueDate;
    }

    public String getWhsCode()
    {
        return whsCode;
    }

    public void setWhsCode(String whsCode)
    {
        this.whsCode = whsCode;
    }

    public String getPriceCode()
    {
        return priceCode;
    }

    public void setPriceCode(String priceCode)
    {
        this.priceCode = priceCode;
    }

    public String getCustmrCode()
    {
        return custmrCode;
    }

    public void setCustmrCode(String custmrCode)
    {
        this.custmrCode = custmrCode;
    }

    public String getShipToCode()
    {
        return shipToCode;
    }

    public void setShipToCode(String shipToCode)
    {
        this.shipToCode = shipToCode;
    }

    public String getBillToCode()
    {
        return billToCode;
    }

    public void setBillToCode(String billToCode)
    {
        this.billToCode = billToCode;
    }

    public String getSlPrsnCode()
    {
        return slPrsnCode;
    }

    public void setSlPrsnCode(String slPrsnCode)
    {
        this.slPrsnCode = slPrsnCode;
    }

    public String getClctrCode()
    {
        return clctrCode;
    }

    public void setClctrCode(String clctrCode)
    {
        this.clctrCode = clctrCode;
    }

    public Double getTaxPercent()
    {
        return taxPercent;
    }

    public void setTaxPercent(Double taxPercent)
    {
        this.taxPercent = taxPercent;
    }

    public Double getTotalAmount()
    {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    public Double getDiscAmount()
    {
        return discAmount;
    }

    public void setDiscAmount(Double discAmount)
    {
        this.discAmount = discAmount;
    }

    public Double getBfrTaxAmount()
    {
        return bfrTaxAmount;
    }

    public void setBfrTaxAmount(Double bfrTaxAmount)
    {
        this.bfrTaxAmount = bfrTaxAmount;
    }

    public Double getTaxAmount()
    {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount)
    {
        this.taxAmount = taxAmount;
    }

    public Double getAftTaxAmount()
    {
        return aftTaxAmount;
    }

    public void setAftTaxAmount(Double aftTaxAmount)
    {
        this.aftTaxAmount = aftTaxAmount;
    }

    public String getPkpSts()
    {
        return pkpSts;
    }

    public void setPkpSts(String pkpSts)
    {
        this.pkpSts = pkpSts;
    }

    public String getNpwpNo()
    {
        return npwpNo;
    }

    public void setNpwpNo(String npwpNo)
    {
        this.npwpNo = npwpNo;
    }

    public String getNpwpDate()
    {
        return npwpDate;
    }

    public void setNpwpDate(String npwpDate)
    {
        this.npwpDate = npwpDate;
    }

    public String getReceiptNo()
    {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo)
    {
        this.receiptNo = receiptNo;
    }

    public Double getDiscSumP1()
    {
        return discSumP1;
    }

    public void setDiscSumP1(Double discSumP1)
    {
        this.discSumP1 = discSumP1;
    }

    public Double getDiscSumP2()
    {
        return discSumP2;
    }

    public void setDiscSumP2(Double discSumP2)
    {
        this.discSumP2 = discSumP2;
    }

    public Double getDiscSumP3()
    {
        return discSumP3;
    }

    public void setDiscSumP3(Double discSumP3)
    {
        this.discSumP3 = discSumP3;
    }

    public Double getPaidToDate()
    {
        return paidToDate;
    }

    public void setPaidToDate(Double paidToDate)
    {
        this.paidToDate = paidToDate;
    }

    public String getRef1()
    {
        return ref1;
    }

    public void setRef1(String ref1)
    {
        this.ref1 = ref1;
    }

    public String getRef2()
    {
        return ref2;
    }

    public void setRef2(String ref2)
    {
        this.ref2 = ref2;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    /**
     * No matching setter exists; see the field note on objType.
     */
    public Integer getObjType()
    {
        return objType;
    }

    public String getTermCode()
    {
        return termCode;
    }

    public void setTermCode(String termCode)
    {
        this.termCode = termCode;
    }

    public Double getPayment()
    {
        return payment;
    }

    public void setPayment(Double payment)
    {
        this.payment = payment;
    }

    public String getAuditDate()
    {
        return auditDate;
    }

    public void setAuditDate(String auditDate)
    {
        this.auditDate = auditDate;
    }

    public String getAuditUser()
    {
        return auditUser;
    }

    public void setAuditUser(String auditUser)
    {
        this.auditUser = auditUser;
    }

    public String getBackupSts()
    {
        return backupSts;
    }

    public void setBackupSts(String backupSts)
    {
        this.backupSts = backupSts;
    }

    public deliverydetail1col getDetail1()
    {
        return detail1;
    }

    public void setDetail1(deliverydetail1col detail1)
    {
        this.detail1 = detail1;
    }

    /**
     * Copies one joined delivery/customer row into the fields by column name and returns true, or
     * prints the error and returns false on SQLException. By JDBC rules getInt and getDouble give
     * 0 for SQL NULL and getString gives null, so a row with no matching customer leaves
     * exportPath and CmpnyID null. Fields read before a failing column keep their new values.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;
        try
        {
            this.docEntry = rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.printed = rs.getString("printed");
            this.docStatus = rs.getString("docStatus");
            this.docDate = rs.getString("docDate");
            this.docDueDate = rs.getString("docDueDate");
            this.whsCode = rs.getString("whsCode");
            this.priceCode = rs.getString("priceCode");
            this.custmrCode = rs.getString("custmrCode");
            this.shipToCode = rs.getString("shipToCode");
            this.billToCode = rs.getString("billToCode");
            this.slPrsnCode = rs.getString("slPrsnCode");
            this.clctrCode = rs.getString("clctrCode");
            this.taxPercent = rs.getDouble("taxPercent");
            this.totalAmount = rs.getDouble("totalAmount");
            this.discAmount = rs.getDouble("discAmount");
            this.bfrTaxAmount = rs.getDouble("bfrTaxAmount");
            this.taxAmount = rs.getDouble("taxAmount");
            this.aftTaxAmount = rs.getDouble("aftTaxAmount");
            this.taxReport = rs.getDouble("taxReport");
            this.pkpSts = rs.getString("pkpSts");
            this.npwpNo = rs.getString("npwpNo");
            this.npwpDate = rs.getString("npwpDate");
            this.receiptNo = rs.getString("receiptNo");
            this.discSumP1 = rs.getDouble("discSumP1");
            this.discSumP2 = rs.getDouble("discSumP2");
            this.discSumP3 = rs.getDouble("discSumP3");
            this.paidToDate = rs.getDouble("paidToDate");
            this.ref1 = rs.getString("ref1");
            this.ref2 = rs.getString("ref2");
            this.comments = rs.getString("comments");
            this.objType = rs.getInt("objType");
            this.termCode = rs.getString("termCode");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");
            this.docnumout = rs.getInt("docnumout");
            this.docentryout = rs.getInt("docentryout");
            // The notes column comes from the joined customer row, not from delivery, and becomes
            // the default export folder.
            this.exportPath = rs.getString("notes");
            this.CmpnyID = rs.getString("bpcustmrcode");
            result = true;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the header and then its lines, returning true only when a row was found and fillme
     * succeeded. Keys are appended unquoted into the WHERE clause, so they must be numeric text.
     */
    public Boolean InitData(String Key1, String Key2)
    {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try
        {
            // A non-empty Key2 wins and filters by docnum; otherwise a non-empty Key1 filters by
            // docentry. For example ("5","") reads docentry 5, while ("5","100") reads docnum 100
            // and ignores Key1.
            if ("".equals(Key2))
            {
                if ("".equals(Key1))
                {
                    // With both keys empty there is no filter, so the document loaded is whichever
                    // row the database returns first.
                    sQuery = "Select c.notes,c.bpcustmrcode,d.* from delivery d left outer join customer c on c.custmrcode=d.custmrcode";
                }
                else
                {
                    sQuery = "Select c.notes,c.bpcustmrcode,d.* from delivery d left outer join customer c on c.custmrcode=d.custmrcode where docentry=" + Key1 + "";
                }
            }
            else
            {
                sQuery = "Select c.notes,c.bpcustmrcode,d.* from delivery d left outer join customer c on c.custmrcode=d.custmrcode where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            // Only the first row is read; if docnum matches several rows the rest are ignored.
            if (rs.next())
            {
                if (fillme(rs))
                {
                    // A fresh collection replaces any lines from an earlier load, so reloading
                    // never mixes old and new lines; the lines are then read by the docEntry
                    // fillme just set.
                    this.setDetail1(new deliverydetail1col(db));
                    this.getDetail1().InitData(this.getDocEntry());
                    status = true;
                }
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Same header lookup and key precedence as InitData; only the line loader differs, using the
     * collection's InitDataRealisasi.
     */
    public Boolean InitDataRealisasi(String Key1, String Key2)
    {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try
        {
            if ("".equals(Key2))
            {
                if ("".equals(Key1))
                {
                    sQuery = "Select c.notes,c.bpcustmrcode,d.* from delivery d left outer join customer c on c.custmrcode=d.custmrcode";
                }
                else
                {
                    sQuery = "Select c.notes,c.bpcustmrcode,d.* from delivery d left outer join customer c on c.custmrcode=d.custmrcode where docentry=" + Key1 + "";
                }
            }
            else
            {
                sQuery = "Select c.notes,c.bpcustmrcode,d.* from delivery d left outer join customer c on c.custmrcode=d.custmrcode where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next())
            {
                if (fillme(rs))
                {
                    this.setDetail1(new deliverydetail1col(db));
                    this.getDetail1().InitDataRealisasi(this.getDocEntry());
                    status = true;
                }
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Prepares an insert: status 1 routes the next doUpdate to the insert branch and the line list
     * is emptied. Header fields keep whatever values they held, so a reused instance carries old
     * values into the new document unless the caller resets them.
     */
    public Boolean Insert()
    {
        status = 1;
        setDetail1(new deliverydetail1col(db));
        return true;
    }

    /**
     * Returns true, after showing a message dialog, when any invoicedetail1 row has this document
     * as its baseentry. On SQLException it prints the error and returns false, so doUpdate and
     * doDelete go ahead.
     */
    private Boolean isNextDocExist()
    {
        Boolean status = false;
        ResultSet rs = null;
        try
        {
            String sQuery = "select * from `invoicedetail1` where baseentry=" + this.getDocEntry();
            rs = db.executeQuery(sQuery);
            if (rs.next())
            {
                JOptionPane.showMessageDialog(null, "Cannot Update Sales Confirmation if Invoice exist");
                status = true;
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Rebuilds the header totals from the in-memory lines. Example: one line with quantity 10,
     * price 100, discounts 10% and 5%, taxPercent 10 gives totalAmount 1000, discSumP1 100,
     * discSumP2 50, discAmount 150, bfrTaxAmount 850, taxAmount 85 and aftTaxAmount 935.
     */
    private void GrandTotal()
    {
        double ttlbdisc = 0;
        double ttladisc = 0;
        double ttldiscp1 = 0;
        double ttldiscp2 = 0;
        double ttldiscp3 = 0;
        double ttlvatsum = 0;
        double linetotal = 0;
        double discp1 = 0;
        double discp2 = 0;
        double discp3 = 0;
        double ttldisc = 0;
        int row = 0;
        // The size is read once, so lines added during the loop are not counted.
        int rowCount = detail1.size();
        for (row = 0; row < rowCount; row++)
        {
            // rows marked for deletion (state 3) are not counted
            if (!detail1.get(row).getDocEntry().equals(3))
            {
                // The line value is recomputed as quantity times price; the stored lineTotal is
                // not used here.
                linetotal = detail1.get(row).getQuantity() * detail1.get(row).getPrice();
                ttlbdisc = ttlbdisc + linetotal;

                // Each percentage is divided by 100 and applied to the full line total, so 10% and
                // 5% of 1000 give 100 and 50 rather than compounding to 100 and 45.
                discp1 = linetotal * (detail1.get(row).getDiscPrcnt1() / 100);
                ttldiscp1 = ttldiscp1 + discp1;

                discp2 = linetotal * (detail1.get(row).getDiscPrcnt2() / 100);
                ttldiscp2 = ttldiscp2 + discp2;

                if (detail1.get(row).getDiscPrcnt3() > 0)
                {
                    discp3 = linetotal * 1;
                    ttldiscp3 = ttldiscp3 + discp3;
                }
            }
        }
        // The discount total sums the three kinds, and the amount before tax is gross minus that
        // total.
        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;
        // With a positive percentage the tax is the after-discount amount times taxPercent / 100,
        // rounded to a whole number; 850 at 10 gives 85.
        if (this.getTaxPercent() > 0)
        {
            ttlvatsum = ttladisc * this.getTaxPercent() / 100;
            ttlvatsum = Math.round(ttlvatsum);
            this.setTaxReport(ttlvatsum);
        }
        else
        {
            // Without a percentage only taxReport is set: 1100 / 1.1 / 10 = 100. ttlvatsum stays
            // 0, so taxAmount is 0 and aftTaxAmount equals bfrTaxAmount.
            double vat = (ttladisc / 1.1) / 10;
            vat = Math.round(vat);
            this.setTaxReport(vat);
        }
        // totalAmount is the unrounded gross before discounts; only the discount, net and tax
        // figures below are rounded.
        this.setTotalAmount(ttlbdisc);
        // Math.round rounds halves upward, so a discount of 84.5 becomes 85 and 84.4 becomes 84.
        Long a = Math.round(ttldiscp1);
        Long b = Math.round(ttldiscp2);
        Long c = Math.round(ttldiscp3);
        Long d = Math.round(ttldisc);
        Long e = Math.round(ttladisc);
        Long f = Math.round(ttlvatsum);
        // The after-tax figure rounds the unrounded sum, so it can differ by one from adding the
        // separately rounded e and f.
        Long g = Math.round(ttladisc + ttlvatsum);
        // Each rounded figure is passed to m.CNomor as text and its result stored in the matching
        // field.
        this.setDiscSumP1(m.CNomor(a.toString()));
        this.setDiscSumP2(m.CNomor(b.toString()));
        this.setDiscSumP3(m.CNomor(c.toString()));
        this.setDiscAmount(m.CNomor(d.toString()));
        this.setBfrTaxAmount(m.CNomor(e.toString()));
        this.setTaxAmount(m.CNomor(f.toString()));
        this.setAftTaxAmount(m.CNomor(g.toString()));
    }

    /**
     * Collects items whose available rack quantity is below the quantity requested and, if any,
     * asks setdataforreplanishment for a transfer with type Let Down Process. Example: lines of
     * item A for 5 and 8 with 6 available; the 5 line is not short so A is not collected, then the
     * 8 line is checked separately and A is added. Returns true only when the transfer was saved.
     */
    private Boolean checkforreplanishment() throws SQLException 
    {
        Boolean bresult = false;
        Integer i = new Integer(0);
        //lakukan pengecekan qty avaijable yang
        //apabila didapatkan qty available 0 atau < dari qty req
        //maka lakukan insert ke transferreplanishment dg parameter
        //itemcode,reftype = Let Down Process,docno = docnum delivery,
        autorefillcol oauto = new autorefillcol();
        for (i = 0; i < detail1.size(); i++)
        {
            // Insert prepares the collection's current record returned by getCa; it is filled
            // below and only added to the list when the item proves short.
            oauto.Insert();
            oauto.getCa().setItemcode(detail1.get(i).getItemCode());
            oauto.getCa().setWhscode(detail1.get(i).getWhsCode());
            oauto.getCa().setQtyreq(detail1.get(i).getQuantity());
            // Find searches items already collected; -1 means the item is not yet listed, so each
            // item is added at most once.
            Integer ifind = oauto.Find(oauto.getCa().getItemcode());
            if (ifind == -1)
            {
                // Available quantity is looked up per line in that line's warehouse via
                // AvailableQty.
                oauto.getCa().setQtyav(AvailableQty(oauto.getCa().getWhscode(), oauto.getCa().getItemcode()));
                if (oauto.getCa().getQtyav() < oauto.getCa().getQtyreq())
                {
                    oauto.add(oauto.getCa());
                }
            }
        }
        // The warehouse of the first collected item is used for every item in the transfer
        // request.
        if (oauto.size()>0)
        {
            String itemcodeforprocess = "";
            for (i = 0; i < oauto.size(); i++)
            {
                // Builds a quoted, comma-separated list for an SQL IN clause: items A and B give
                // 'A','B', after the trailing comma is cut below.
                itemcodeforprocess = itemcodeforprocess + "'" + escapeSql(oauto.get(i).getItemcode()) + "',";
            }
            // Safe to cut one character because this runs only when at least one item was
            // collected, so the text ends with a comma.
            itemcodeforprocess = itemcodeforprocess.substring(0, itemcodeforprocess.length() - 1);
            //proses pengecekan dan insert transferreplanishment
            if (this.setdataforreplanishment(oauto.get(0).getWhscode(), itemcodeforprocess, "Let Down Process"))
            {
                bresult = true;
            }
        }
        return bresult;
    }

    /**
     * Builds and saves an sr_transtransfer whose lines move inner quantities into the racks
     * returned by replanishmentdatacol for the given items. The reference type selects the rack
     * type code: Let Down Process gives 02 and Spliting Process gives 03. Returns true only when
     * the transfer was saved.
     */
    private Boolean setdataforreplanishment(String whscode, String itemcodeforprocess, String refftype)
    {
        String racktypecode = "";
        Boolean result = false;
        //masukan data kedalam sr_transtransfer
        if (refftype.equalsIgnoreCase("Let Down Process"))
        {
            // Comparison ignores case, so let down process also maps to 02.
            racktypecode = "02";
        }
        if (refftype.equalsIgnoreCase("Spliting Process"))
        {
            racktypecode = "03";
        }
        if (racktypecode != "")
        {
            replanishmentdatacol orep = new replanishmentdatacol();
            // Loads candidate rack rows for the warehouse, rack type and quoted item list; a false
            // result or no rows means no transfer and false is returned.
            if (orep.InitData(whscode, racktypecode, itemcodeforprocess))
            {
                if (orep.size() > 0)
                {
                    // The header takes docNum 0, the delivery date converted by
                    // getConvertMySQLDate, the delivery docNum as reference number and the
                    // delivery comments as description.
                    sr_transtransfer otransfer = new sr_transtransfer(null);
                    otransfer.Insert();
                    otransfer.setDocNum(0);
                    otransfer.setDocDate(m.getConvertMySQLDate(this.getDocDate()));
                    otransfer.setreffNo(this.getDocNum().toString());
                    otransfer.setreffType("Let Down Process");
                    otransfer.setproc_Type("1");
                    otransfer.setdscription(this.getComments());
                    Integer irow = new Integer(0);
                    Integer ilinenum = new Integer(0);
                    for (irow = 0; irow < orep.size(); irow++)
                    {
                        // Line numbers count up from 1 in the order of the candidate rows: 1, 2,
                        // 3.
                        ilinenum++;
                        otransfer.getDetail1().Insert();
                        // Each new line gets docEntry 1 before being added, as createTransOut does
                        // for its sr_transout lines.
                        otransfer.getDetail1().getCa().setDocEntry(1);
                        otransfer.getDetail1().getCa().setLineNum(ilinenum);
                        otransfer.getDetail1().getCa().setItemCode(orep.get(irow).getItemcode());
                        // Lines have an empty source rack, the candidate rack as target, the
                        // candidate's inner quantity as both total and inner quantity, zero
                        // pieces, and the same warehouse on both sides.
                        otransfer.getDetail1().getCa().setRackNo("");
                        otransfer.getDetail1().getCa().setRackto(orep.get(irow).getRackno());
                        otransfer.getDetail1().getCa().setTtlPcsQty(orep.get(irow).getInnerqty());
                        otransfer.getDetail1().getCa().setInrQty(orep.get(irow).getInnerqty());
                        otransfer.getDetail1().getCa().setPcsQty(new Double(0.00));
                        otransfer.getDetail1().getCa().setWhsCode(whscode);
                        otransfer.getDetail1().getCa().setWhsCodeTo(whscode);
                        if (otransfer.getreffType().equalsIgnoreCase("Let Down Process"))
                        {
                            otransfer.getDetail1().getCa().setInRackTypeCode("01");
                        }
                        else if (otransfer.getreffType().equalsIgnoreCase("Spliting Process"))
                        {
                            otransfer.getDetail1().getCa().setInRackTypeCode("02");
                        }
                        // The filled current record is appended; the next Insert call prepares a
                        // new one.
                        otransfer.getDetail1().add(otransfer.getDetail1().getCa());
                    }
                    if (otransfer.getDetail1().size() > 0)
                    {
                        // Saved only when at least one line was built; result becomes true only
                        // when the save reports success.
                        if (otransfer.doUpdate())
                        {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sums piecesamt for the item across racks of type 02 or 03 in the warehouse. A SUM over no
     * rows yields NULL, which getDouble returns as 0.0, so an item with no rack stock counts as
     * zero available.
     */
    private Double AvailableQty(String whscode, String itemcode) throws SQLException
    {
        Double result = new Double(0.00);
        String sQuery = "";
        ResultSet rs = null;
        sQuery = "select sum(piecesamt) as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode " +
                "and sil.rackno=sl.rackno and sl.racktypecode in ('02','03') and sil.whscode='" + escapeSql(whscode) + "' " +
                "and itemcode in ('" + escapeSql(itemcode) + "')";
        rs = db.executeQuery(sQuery);
        if (rs.next())
        {
            result = rs.getDouble("avqty");
        }
        return result;
    }
    /**
     * Saves the document. With status 1 it numbers and inserts a new header, optionally creates
     * the sr_transout, inserts every line and adds the total to the customer's DNotesBal.
     * Otherwise, unless an invoice line references it, it backs the stored total out of DNotesBal,
     * rewrites the header, applies each line's row state, and adds the new total back. Both paths
     * recompute totals with GrandTotal before committing, and an SQLException rolls back.
     */
    public Boolean doUpdate()
    {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Dates are normalised to yyyy-MM-dd before any statement is built, so the SQL always
            // receives that format.
            this.docDate = GlobalUtils.formatDate(this.docDate,"yyyy-MM-dd");
            this.docDueDate = GlobalUtils.formatDate(this.docDueDate,"yyyy-MM-dd");
            // npwpDate is overwritten with the zero date on every save, whatever a caller set.
            this.npwpDate = "0000-00-00";
            // Audit fields are stamped with today's date and the logged-on employee; the update
            // statement below writes now() for auditDate instead of this value.
            this.auditDate = GlobalUtils.formatDate(m.getCurrentDate(),"yyyy-MM-dd");
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            p.InitData(db);
            if (p.getUseracking().equalsIgnoreCase("Y"))
            {
                // Runs before the transaction starts and its result does not change the save.
                this.checkforreplanishment();
            }
            if (status.equals(1))
            {
                db.BeginTransaction();
                // New docEntry is the current maximum plus one: 41 gives 42, and on an empty table
                // MAX is NULL, getInt returns 0 and the first entry is 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `delivery`");
                if (rs != null)
                {
                    rs.next();
                    docEntry = rs.getInt("docentry") + 1;
                    // Reads the delivery number counter from the single preference row.
                    rs = db.executeQuery("SELECT dlvrDocNum as Docnum from `preference`");
                    if (rs != null)
                    {
                        rs.next();
                        // docNum is unboxed here, so it must be non-null; a value of 0 or less
                        // takes the next counter value and writes it back, so a counter of 1204
                        // gives docNum 1205.
                        if (docNum > 0)
                        {
                            docNum = docNum;
                        }
                        else
                        {
                            docNum = rs.getInt("Docnum");
                            docNum++;
                            sQuery = "Update `preference` set `dlvrDocNum`=" + docNum + ",`backupSts`='N'";
                            db.execute(sQuery);
                        }
                        // The header is first written with the amounts held before GrandTotal
                        // runs, docStatus 'O' and expsts and tolsts 'Y'; the totals are corrected
                        // by the update after the lines are saved.
                        sQuery = "INSERT INTO `delivery` ( `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , "
                                + "`whsCode` , `priceCode` , `custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` , "
                                + "`taxPercent` , `totalAmount` , `discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` ,`taxReport`, `pkpSts` , "
                                + "`npwpNo` , `npwpDate` , `receiptNo` , `discSumP1` , `discSumP2` , `discSumP3` , `paidToDate` , `ref1` , `ref2` , "
                                + "`comments` , `objType` , `termCode` , `auditDate` , `auditUser` , `backupSts` , expsts, tolsts)VALUES ("
                                + "'" + docEntry + "','" + docNum + "', '" + escapeSql(printed) + "', 'O', '" + escapeSql(docDate) + "', '" + escapeSql(docDueDate) + "', "
                                + "'" + escapeSql(whsCode) + "', '" + escapeSql(priceCode) + "', '" + escapeSql(custmrCode) + "', '" + escapeSql(shipToCode) + "', '" + escapeSql(billToCode) + "', "
                                + "'" + escapeSql(slPrsnCode) + "', '" + escapeSql(clctrCode) + "', '" + taxPercent + "', '" + totalAmount + "', '" + discAmount + "', "
                                + "'" + bfrTaxAmount + "', '" + taxAmount + "', '" + aftTaxAmount + "','" + taxReport + "' ,'" + escapeSql(pkpSts) + "', '" + escapeSql(npwpNo) + "', "
                                + "'" + escapeSql(npwpDate) + "', '" + escapeSql(receiptNo) + "', '" + discSumP1 + "', '" + discSumP2 + "', '" + discSumP3 + "', '" + paidToDate + "', "
                                + "'" + escapeSql(ref1) + "', '" + escapeSql(ref2) + "', '" + escapeSql(comments) + "', '" + objType + "', '" + escapeSql(termCode) + "', '" + escapeSql(auditDate) + "' , "
                                + "'" + escapeSql(auditUser) + "', '" + escapeSql(backupSts) + "','Y','Y')";
                        db.execute(sQuery);
                        // With racking on, createTransOut runs before the lines are inserted
                        // because it replaces each racked line's quantity with the quantity the
                        // sr_transout realised, and those quantities are what insertDetail1 then
                        // stores.
                        if (p.getUseracking().equalsIgnoreCase("Y"))
                        {
                            if (this.createTransOut(db))
                            {
                                // Records the sr_transout number and entry on the header just
                                // inserted.
                                sQuery = "Update delivery set docnumout=" + this.docnumout + ", docentryout=" + this.docentryout + " where docentry=" + this.docEntry;
                                db.execute(sQuery);
                                result = true;
                            }
                            else
                            {
                                result = false;
                            }
                        }
                        else
                        {
                            result = true;
                        }
                        Integer i = 0;
                        // Each line goes through insertDetail1, which also updates the source
                        // order or return and moves inventory; the header docEntry set above is
                        // the key for every line.
                        for (i = 0; i < detail1.size(); i++)
                        {
                            if (insertDetail1(db, detail1.get(i)))
                            {
                                result = true;
                            }
                            else
                            {
                                return false;
                            }
                        }
                        // Totals are computed only after the lines are saved, because
                        // insertDetail1 may cut a line's quantity to its pick quantity and
                        // rewrites its lineTotal.
                        this.GrandTotal();
                        // Overwrites the provisional totals from the insert and sets cfmsts to
                        // 'O'.
                        sQuery = "UPDATE `delivery` set `cfmsts`='O',"
                                + "`totalAmount`='" + totalAmount + "',"
                                + "`discAmount`='" + discAmount + "',"
                                + "`bfrTaxAmount`='" + bfrTaxAmount + "',"
                                + "`taxAmount`='" + taxAmount + "',"
                                + "`aftTaxAmount`='" + aftTaxAmount + "',"
                                + "`taxReport`='" + taxReport + "',"
                                + "`discSumP1`='" + discSumP1 + "',"
                                + "`discSumP2`='" + discSumP2 + "',"
                                + "`discSumP3`='" + discSumP3 + "'  "
                                + "where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);
                        // Adds the final aftTaxAmount to the customer's DNotesBal, so it must
                        // follow GrandTotal.
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + escapeSql(custmrCode) + "'";
                        db.execute(sQuery);
                    }
                }
                // After commit, status 0 makes any further doUpdate on this instance an update of
                // the row just inserted.
                db.CommitTransaction();
                status = 0;
                return result;
            }
            else
            {
                // Updates are refused when an invoice line already references this document.
                if (!isNextDocExist())
                {
                    db.BeginTransaction();
                    // The stored row supplies the old total and customer so the earlier balance
                    // effect can be backed out.
                    rs = db.executeQuery("SELECT * From `delivery` where docentry='" + docEntry + "'");
                    if (rs != null)
                    {
                        rs.next();
                        // Removes the old total from the stored customer; the new total is added
                        // back after GrandTotal. Old 935 and new 1100 give -935 + 1100 = +165 on
                        // DNotesBal.
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `custmrCode`='" + escapeSql(rs.getString("custmrCode")) + "'";
                        db.execute(sQuery);
                        // Rewrites every editable header column from the fields; objType and
                        // docNum are not included, and auditDate uses the database clock.
                        sQuery = "UPDATE `delivery` set `printed`='" + escapeSql(printed) + "',"
                                + "`docStatus`='" + escapeSql(docStatus) + "',"
                                + "`docDate`='" + escapeSql(docDate) + "',"
                                + "`docDueDate`='" + escapeSql(docDueDate) + "',"
                                + "`whsCode`='" + escapeSql(whsCode) + "',"
                                + "`priceCode`='" + escapeSql(priceCode) + "',"
                                + "`custmrCode`='" + escapeSql(custmrCode) + "',"
                                + "`shipToCode`='" + escapeSql(shipToCode) + "',"
                                + "`billToCode`='" + escapeSql(billToCode) + "',"
                                + "`slPrsnCode`='" + escapeSql(slPrsnCode) + "',"
                                + "`clctrCode`='" + escapeSql(clctrCode) + "',"
                                + "`taxPercent`='" + taxPercent + "',"
                                + "`totalAmount`='" + totalAmount + "',"
                                + "`discAmount`='" + discAmount + "',"
                                + "`bfrTaxAmount`='" + bfrTaxAmount + "',"
                                + "`taxAmount`='" + taxAmount + "',"
                                + "`aftTaxAmount`='" + aftTaxAmount + "',"
                                + "`taxReport`='" + taxReport + "',"
                                + "`pkpSts`='" + escapeSql(pkpSts) + "',"
                                + "`npwpNo`='" + escapeSql(npwpNo) + "',"
                                + "`npwpDate`='" + escapeSql(npwpDate) + "',"
                                + "`receiptNo`='" + escapeSql(receiptNo) + "',"
                                + "`discSumP1`='" + discSumP1 + "',"
                                + "`discSumP2`='" + discSumP2 + "',"
                                + "`discSumP3`='" + discSumP3 + "',"
                                + "`paidToDate`='" + paidToDate + "',"
                                + "`ref1`='" + escapeSql(ref1) + "',"
                                + "`ref2`='" + escapeSql(ref2) + "',"
                                + "`comments`='" + escapeSql(comments) + "',"
                                + "`termCode`='" + escapeSql(termCode) + "',"
                                + "`auditDate`=now(),"
                                + "`auditUser`='" + escapeSql(auditUser) + "',"
                                + "`backupSts`='" + escapeSql(backupSts) + "' "
                                + "where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);
                        Integer i = 0;
                        Integer dtlsts = 0;
                        // a detail's docEntry holds its row state: 1 insert, 2 update, 3 delete
                        for (i = 0; i <= detail1.size() - 1; i++)
                        {
                            // The line's docEntry holds its row state; values other than 1, 2 or 3
                            // leave the line untouched.
                            dtlsts = detail1.get(i).getDocEntry();
                            // Prints the state and list index to standard output on each line.
                            System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                            switch (dtlsts)
                            {
                                case 1:
                                    if (this.insertDetail1(db, detail1.get(i)))
                                    {
                                        result = true;
                                    }
                                    else
                                    {
                                        return false;
                                    }
                                    break;
                                case 2:
                                    if (this.updateDetail1(db, detail1.get(i)))
                                    {
                                        result = true;
                                    }
                                    else
                                    {
                                        return false;
                                    }
                                    break;
                                case 3:
                                    if (this.deleteDetail1(db, detail1.get(i)))
                                    {
                                        result = true;
                                    }
                                    else
                                    {
                                        return false;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Totals are recomputed after all line operations, since insert and update
                    // helpers rewrite quantities and line totals.
                    this.GrandTotal();
                    sQuery = "UPDATE `delivery` set `cfmsts`='O',"
                            + "`totalAmount`='" + totalAmount + "',"
                            + "`discAmount`='" + discAmount + "',"
                            + "`bfrTaxAmount`='" + bfrTaxAmount + "',"
                            + "`taxAmount`='" + taxAmount + "',"
                            + "`aftTaxAmount`='" + aftTaxAmount + "',"
                            + "`taxReport`='" + taxReport + "',"
                            + "`discSumP1`='" + discSumP1 + "',"
                            + "`discSumP2`='" + discSumP2 + "',"
                            + "`discSumP3`='" + discSumP3 + "'  "
                            + "where `docEntry`=" + docEntry + "";
                    db.execute(sQuery);
                    // Adds the recomputed total to the customer now held in custmrCode, which may
                    // differ from the customer the old total was removed from.
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + escapeSql(custmrCode) + "'";
                    db.execute(sQuery);
                    // Commit and reset mirror the insert path, leaving status 0.
                    db.CommitTransaction();
                    status = 0;
                    return result;
                }
                else
                {
                    // Nothing is written and no transaction is started when an invoice references
                    // the document.
                    return false;
                }
            }
        }
        catch (SQLException ex)
        {
            // Any SQLException in either path rolls back everything since BeginTransaction and
            // prints the error.
            db.RollBackTransaction();
            ex.printStackTrace();
            return result;
        }
    }

    /**
     * Looks up the item's active supplier with priority 1 and returns true only when that
     * supplier's reqpo is Y; no matching row or an SQLException gives false, so the line goes
     * through racking.
     */
    private Boolean bypassracking(DbBean db, String itemcode)
    {
        Boolean result = false;
        ResultSet rs = null;
        sQuery = "select its.suppcode,reqpo from itemsupplier its inner join supplier s on its.suppcode=s.suppcode and active='Y' " +
                "and priority=1 and itemcode='" + escapeSql(itemcode) + "'";
        try
        {
            rs = db.executeQuery(sQuery);
            if (rs.next())
            {
                if (rs.getString("reqpo").equalsIgnoreCase("Y"))
                {
                    result = true;
                }
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Builds an sr_transout that takes each racked line out of rack type 01, saves it, and copies
     * each out line's realised quantity back onto the matching delivery line. Returns true only
     * when at least one line needed racking and the save succeeded.
     */
    private Boolean createTransOut(DbBean db)
    {
        //simpan data ke header transout
        Boolean bstatus = false;
        // The header references the delivery by docNum in reffNo and description and by docEntry
        // through setBaseEntryProcess, so the header docEntry must already be assigned.
        sr_transout trout = new sr_transout(db);
        trout.Insert();
        trout.setDocNum(0);
        //parsing ke format yyyy-MM-dd
        trout.setDocDate(m.getConvertMySQLDate(this.docDate));
        trout.setDocStatus(this.getDocStatus());
        trout.setdscription("Base on Sales Confirmation no:" + this.getDocNum().toString());
        trout.setreffNo(this.getDocNum().toString());
        trout.setreffType("Sales Confirmation");
        trout.setproc_Type("1");
        trout.setBaseEntryProcess(this.getDocEntry());
        trout.setAuditDate(this.getAuditDate());
        trout.setAuditUser(this.getAuditUser());
        //simpan data ke detail transout
        Integer i = 0;
        // Lines for items where bypassracking is true are left out of the sr_transout.
        for (i = 0; i <= detail1.size() - 1; i++)
        {
            if (!this.bypassracking(db, detail1.get(i).getItemCode()))
            {
                trout.getDetail1().Insert();
                // Each out line carries the delivery's objType, docEntry and the line's lineNum as
                // base type, entry and line; the base line is how results are matched back below.
                trout.getDetail1().getCa().setDocEntry(1);
                trout.getDetail1().getCa().setBaseType(this.getObjType());
                trout.getDetail1().getCa().setBaseEntry(this.getDocEntry());
                trout.getDetail1().getCa().setBaseLine(this.getDetail1().get(i).getLineNum());
                trout.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
                trout.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
                trout.getDetail1().getCa().setRackNo("");
                trout.getDetail1().getCa().setInrQty(new Double(0));
                trout.getDetail1().getCa().setPcsQty(new Double(0));
                // Only the total piece quantity is requested; inner and piece quantities and their
                // base counterparts start at zero.
                trout.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getQuantity());
                trout.getDetail1().getCa().setBaseInrQty(new Double(0));
                trout.getDetail1().getCa().setBasePcsQty(new Double(0));
                trout.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getQuantity());
                trout.getDetail1().getCa().setExRackTypeCode("01");
                trout.getDetail1().add(trout.getDetail1().getCa());
            }
        }
        //reset quantity dan linetotal (lines that bypass racking keep theirs: no rack line gives them back)
        for (i = 0; i <= detail1.size() - 1; i++)
        {
            // bypassracking is queried again for each line, so every line costs two supplier
            // lookups.
            if (!this.bypassracking(db, detail1.get(i).getItemCode()))
            {
            // Racked lines drop to zero so that only the quantity the sr_transout realises is
            // stored; a line with no matching out line stays at zero.
            detail1.get(i).setQuantity(new Double(0.00));
            detail1.get(i).setLineTotal(new Double(0.00));
            }
        }
        //update header&detail transout
        if (trout.getDetail1().size() > 0)
        {
            // doUpdate is called with false; if it fails, the racked lines keep their zero
            // quantity and false is returned.
            if (trout.doUpdate(false))
            {
                // The saved out document's number and entry are kept for doUpdate to write onto
                // the header.
                this.setDocnumout(trout.getDocNum());
                this.setDocentryout(trout.getDocEntry());
                for (i = 0; i <= trout.getDetail1().size() - 1; i++)
                {
                    // Find matches on the base line number; a negative result means no delivery
                    // line has that number and the realised quantity is not copied.
                    Integer ifind = this.getDetail1().Find(trout.getDetail1().get(i).getBaseLine());
                    if (ifind >= 0)
                    {
                        detail1.get(ifind).setQuantity(trout.getDetail1().get(i).getRealQty());
                    }
                }
                bstatus = true;
            }
        }
        return bstatus;
    }

    /**
     * Cancels the document instead of deleting rows: for each in-memory line it reverses effects
     * on the source order or return and on inventory, marks the line 'B', then lowers the
     * customer's DNotesBal and marks the header 'B'. Refused when an invoice references the
     * document; an SQLException rolls back and returns false.
     */
    public Boolean doDelete()
    {
        Boolean status = false;
        // The invoice check runs before the transaction begins, so a refusal writes nothing.
        if (isNextDocExist())
        {
            return false;
        }
        try
        {
            db.BeginTransaction();
            int i = 0;
            deliverydetail1 dd;
            // Values come from the in-memory lines, so the lines must be loaded (for example by
            // InitData) before calling; updateDetail1 and deleteDetail1 re-read the stored row
            // instead.
            for (i = 0; i < detail1.size(); i++)
            {
                dd = detail1.get(i);
                Integer BaseTypeBef = dd.getBaseType();
                String IsItemBnsBef = dd.getIsItemBns();
                Double LineTotalBef = dd.getLineTotal();
                Integer BaseEntryBef = dd.getBaseEntry();
                Double BaseOpnQtyBef = dd.getBaseOpnQty();
                Double QuantityBef = dd.getQuantity();
                Integer BaseLineBef = dd.getBaseLine();
                String WhsCodeBef = dd.getWhsCode();
                String ItemCodeBef = dd.getItemCode();
                Boolean isFromConsignment = false;
                // Reads basetype from the first returned line of the source order; 44 there sets
                // isFromConsignment, which leaves inventory untouched below.
                if (BaseTypeBef.equals(27))
                {
                    sQuery = "Select basetype from `orderdetail1` where docentry=" + BaseEntryBef;
                    ResultSet rs = db.executeQuery(sQuery);
                    if (rs.next())
                    {
                        if (rs.getInt("basetype") == 44)
                        {
                            isFromConsignment = true;
                        }
                    }
                }
                // Order-based lines take back lineTotal * 1.1 from the order's PaidToDate and
                // return it to the customer's OrdersBal: a line total of 1000 moves 1100. The
                // order line is reopened with its quantity added back to OpenQty and the order
                // header set to 'O'.
                if (BaseTypeBef.equals(27))
                {
                    //backup PaidToDate
                    sQuery = "UPDATE `order` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                    db.execute(sQuery);
                    sQuery = "UPDATE `customer` SET OrdersBal=OrdersBal+(" + LineTotalBef + "*1.1) WHERE custmrcode='" + escapeSql(this.getCustmrCode()) + "'";
                    db.execute(sQuery);
                    //set order detail1 kembali ke sebelum di process
                    sQuery = "UPDATE `orderdetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                    sQuery = "Update `order` set docstatus='O' where docentry=" + BaseEntryBef;
                    db.execute(sQuery);

                }
                // Return-based lines reopen the return line, adding the quantity to OpenQty and
                // the line total to OpenSum; only non-bonus lines take lineTotal * 1.1 back from
                // the return's PaidToDate.
                if (BaseTypeBef.equals(29))
                {
                    //backup PaidToDate
                    if (IsItemBnsBef.equalsIgnoreCase("N"))
                    {
                        sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1),BackupSts='N'WHERE DocEntry=" + BaseEntryBef;
                        db.execute(sQuery);
                    }
                    //set return detail
                    sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                    db.execute(sQuery);
                }
                // Unless the line came from a consignment order, its quantity moves from Consig
                // back to OnHand in its warehouse.
                if (!isFromConsignment)
                {
                    //back inventory
                    sQuery = "UPDATE `inventory` SET  Consig=Consig-" + QuantityBef + ",OnHand=OnHand+" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + escapeSql(WhsCodeBef) + "' AND ItemCode='" + escapeSql(ItemCodeBef) + "'";
                    db.execute(sQuery);
                }
                //backup deliver detail
                sQuery = "UPDATE deliverydetail1 SET LineStatus='B',OpenQty=0,BackupSts='N' WHERE DocEntry=+" + docEntry + " and LineNum=" + dd.getLineNum();
                // The line is kept, marked 'B' with OpenQty 0; the statement text is printed to
                // standard output before running.
                System.out.println(sQuery);
                db.execute(sQuery);
            }
            //backup DNotes Balance Customer
            sQuery = "UPDATE customer SET DNotesBal=DNotesBal-" + aftTaxAmount + ",BackupSts='N' WHERE custmrcode='" + escapeSql(custmrCode) + "'";
            // Subtracts the header's aftTaxAmount, undoing what the saves added to DNotesBal.
            db.execute(sQuery);
            //backup delivery
            sQuery = "UPDATE delivery SET DocStatus='B',PaidToDate=aftTaxAmount,BackupSts='N' WHERE DocEntry=" + docEntry;
            // The header stays in the table with DocStatus 'B' and PaidToDate set to its own
            // aftTaxAmount.
            db.execute(sQuery);
            db.CommitTransaction();
            status = true;
        }
        catch (SQLException ex)
        {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Inserts one line under the current docEntry with the next free line number, settles its pick
     * quantity, and applies its effects to the source order or return and to inventory. Returns
     * true on completion, including when a lookup returns no result set; on SQLException it rolls
     * back and returns false.
     */
    public Boolean insertDetail1(DbBean db, deliverydetail1 od)
    {
        Boolean status = false;
        ResultSet rs = null;
        try
        {
            // Next line number is the stored maximum plus one; a document with no lines yet gets
            // MAX NULL, read as 0, so the first line is 1.
            rs = db.executeQuery("SELECT max(linenum) as linenum From `deliverydetail1` where docentry=" + docEntry + "");
            if (rs != null)
            {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;
                // The warehouse's checkOnHand flag decides below whether the line's quantity is
                // cut to what is on hand.
                sQuery = "Select  checkOnHand from warehouse where whsCode='" + escapeSql(od.getWhsCode()) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null)
                {
                    rs.next();
                    String CheckOnhand = rs.getString("CheckOnhand");
                    Boolean isFromConsignment = false;
                    // As in doDelete, the source order's first returned line having basetype 44
                    // marks the line as consignment.
                    if (od.getBaseType().equals(27))
                    {
                        sQuery = "Select basetype from `orderdetail1` where docentry=" + od.getBaseEntry();
                        rs = db.executeQuery(sQuery);
                        if (rs.next())
                        {
                            if (rs.getInt("basetype") == 44)
                            {
                                isFromConsignment = true;
                            }
                        }
                    }
                    Integer ibaseline = new Integer(0);
                    // Consignment lines record the pick quantity but keep their requested quantity
                    // as both quantity and open quantity.
                    if (isFromConsignment)
                    {
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setQuantity(od.getQuantity());
                        od.setOpenQty(od.getQuantity());
                    }
                    else if (CheckOnhand.equalsIgnoreCase("Y"))
                    {
                        // With checkOnHand Y the quantity and open quantity become the pick
                        // quantity: 10 requested with 7 returned by m.checkonhand stores 7.
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setQuantity(od.getPickQty());
                        od.setOpenQty(od.getPickQty());
                    }
                    else
                    {
                        // Without the flag the pick quantity is recorded but the requested
                        // quantity is kept.
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setOpenQty(od.getQuantity());
                    }
                    // lineTotal is rebuilt from the settled quantity, so a cut quantity also cuts
                    // the amount: 7 at price 100 gives 700.
                    od.setLineTotal(od.getQuantity() * od.getPrice());
                    // Uses the header docEntry field, so the header must be numbered before lines
                    // are inserted.
                    sQuery = "INSERT INTO `deliverydetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,`lineStatus`,"
                            + "`itemCode`,`quantity`,`openQty`,`cost`,`priceCode`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,`isItemBns`,"
                            + "`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)"
                            + "VALUES ('" + docEntry + "','" + iLinenum + "','" + escapeSql(od.getBaseRef()) + "','" + od.getBaseType() + "','"
                            + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + escapeSql(od.getLineStatus()) + "','"
                            + escapeSql(od.getItemCode()) + "','" + od.getQuantity() + "','" + od.getOpenQty() + "','"
                            + od.getCost() + "','" + escapeSql(od.getPriceCode()) + "','" + od.getPrice() + "','"
                            + od.getDiscPrcnt1() + "','" + od.getDiscPrcnt2() + "','" + od.getDiscPrcnt3() + "','"
                            + escapeSql(od.getIsItemBns()) + "','" + od.getLineTotal() + "','" + escapeSql(od.getWhsCode()) + "','"
                            + escapeSql(od.getBaseDocNum()) + "','" + od.getVisOrder() + "','" + od.getBaseQty() + "','"
                            + od.getBaseOpnQty() + "','" + od.getObjType() + "','" + od.getPickQty() + "','"
                            + escapeSql(od.getBackupSts()) + "')";
                    db.execute(sQuery);
                    if (od.getBaseType().equals(27))
                    {
                        // Non-bonus order lines add lineTotal * 1.1 to the order's PaidToDate and
                        // subtract it, rounded to a whole number, from the customer's OrdersBal:
                        // 700 moves 770.
                        if (od.getIsItemBns().equalsIgnoreCase("N"))
                        {
                            sQuery = "UPDATE `order` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                            sQuery = "UPDATE `customer` SET  OrdersBal=Round(OrdersBal-(" + od.getLineTotal() + "*1.1),0),BackupSts='N' WHERE custmrcode='" + escapeSql(this.getCustmrCode()) + "'";
                            db.execute(sQuery);
                        }
                        System.out.println("Isi BaseOpnQty=" + od.getBaseOpnQty() + ", Isi Quantity=" + od.getQuantity());
                        // Equal open and delivered quantities close the order line with OpenQty 0;
                        // otherwise OpenQty drops by the delivered quantity, so 10 open and 4
                        // delivered leaves 6. Double.equals compares exact values.
                        if (od.getBaseOpnQty().equals(od.getQuantity()))
                        {
                            sQuery = "UPDATE `orderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rscon = null;
                        // The order header is set to 'O' while any of its lines is still open,
                        // otherwise to 'C'.
                        sQuery = "Select linestatus from `orderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rscon = db.executeQuery(sQuery);
                        if (rscon.next())
                        {
                            sQuery = "Update `order` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "Update `order` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }
                    // Return-based lines follow the same pattern against the return tables, also
                    // reducing OpenSum by the line total when the line stays open.
                    if (od.getBaseType() == 29)
                    {
                        if (od.getIsItemBns().equalsIgnoreCase("N"))
                        {
                            sQuery = "UPDATE `return` SET  paidToDate=paidToDate+(" + od.getLineTotal() + "*1.1),backupSts='N' WHERE docEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        if (od.getBaseOpnQty().equals(od.getQuantity()))
                        {
                            sQuery = "UPDATE `returndetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "UPDATE `returndetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rsrtr = null;
                        sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next())
                        {
                            sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }
                    // Unless consignment, the quantity moves from onHand to consig in the line's
                    // warehouse.
                    if (!isFromConsignment)
                    {
                        sQuery = "UPDATE `inventory` SET consig=consig+" + od.getQuantity() + ", onHand=onHand-" + od.getQuantity() + ", "
                                + "BackupSts='N' WHERE WhsCode='" + escapeSql(od.getWhsCode()) + "' AND ItemCode='" + escapeSql(od.getItemCode()) + "'";
                        db.execute(sQuery);
                    }
                }
            }
        }
        catch (SQLException ex)
        {
            // Rolls back the whole transaction begun by doUpdate before returning false.
            db.RollBackTransaction();
            ex.printStackTrace();
            return status;
        }
        status = true;
        return status;
    }

    /**
     * Replaces a stored line: reads its stored values, backs out their effects on source documents
     * and inventory, recomputes pick quantity and totals, rewrites the row, then applies the new
     * effects as insertDetail1 does. When the warehouse row is missing nothing is written, yet
     * true is returned.
     */
    public Boolean updateDetail1(DbBean db, deliverydetail1 od)
    {
        Boolean status = false;
        ResultSet rs = null;
        // Looks the stored row up by the header docEntry and the line's lineNum, so lineNum must
        // match the stored line.
        sQuery = "Select * from `deliverydetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try
        {
            rs = db.executeQuery(sQuery);
            if (rs != null)
            {
                rs.next();
                // Snapshot of the stored line; these values, not the edited ones, are what get
                // reversed.
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                String CheckOnhand = "";
                sQuery = "Select  checkOnhand from warehouse where whscode='" + escapeSql(WhsCodeBef) + "'";
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    CheckOnhand = rs.getString("checkOnhand");
                    Boolean isFromConsignment = false;
                    // The consignment check uses the edited line's base type but the stored base
                    // entry.
                    if (od.getBaseType().equals(27))
                    {
                        sQuery = "Select basetype from `orderdetail1` where docentry=" + BaseEntryBef;
                        rs = db.executeQuery(sQuery);
                        if (rs.next())
                        {
                            if (rs.getInt("basetype") == 44)
                            {
                                isFromConsignment = true;
                            }
                        }
                    }
                    if ((od.getQuantity() != QuantityBef) || (od.getWhsCode() != WhsCodeBef))
                    {
                        // Reversal of the stored line: order-based non-bonus lines return
                        // lineTotal * 1.1 from the order to the customer's OrdersBal, the order
                        // line and header reopen, return lines reopen with quantity and sum added
                        // back, and non-consignment stock moves from Consig back to OnHand.
                        if (BaseTypeBef.equals(27))
                        {
                            //backup PaidToDate
                            if (IsItemBnsBef.equalsIgnoreCase("N"))
                            {
                                sQuery = "UPDATE `order` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                                db.execute(sQuery);
                                sQuery = "UPDATE `customer` SET OrdersBal=OrdersBal+(" + LineTotalBef + "*1.1) WHERE custmrcode='" + escapeSql(this.getCustmrCode()) + "'";
                                db.execute(sQuery);
                            }
                            //set order detail1 kembali ke sebelum di process
                            sQuery = "UPDATE `orderdetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                            sQuery = "Update `order` set docstatus='O' where docentry=" + BaseEntryBef;
                            db.execute(sQuery);

                        }
                        if (BaseTypeBef.equals(29))
                        {
                            //backup PaidToDate
                            if (IsItemBnsBef.equalsIgnoreCase("N"))
                            {
                                sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1),BackupSts='N'WHERE DocEntry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                            //set return detail
                            sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                        }
                        if (!isFromConsignment)
                        {
                            //back inventory
                            sQuery = "UPDATE `inventory` SET  Consig=Consig-" + QuantityBef + ",OnHand=OnHand+" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + escapeSql(WhsCodeBef) + "' AND ItemCode='" + escapeSql(ItemCodeBef) + "'";
                            db.execute(sQuery);
                        }
                    }
                    Integer ibaseline = new Integer(0);
                    // Unlike insertDetail1, the quantity is never cut to the pick quantity here;
                    // the pick quantity is only recorded and openQty set to the full quantity.
                    od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                    od.setOpenQty(od.getQuantity());
                    od.setLineTotal(od.getQuantity() * od.getPrice());
                    // Every column except docEntry and lineNum is rewritten from the edited line.
                    sQuery = "UPDATE `deliverydetail1` set"
                            + "`baseRef`='" + escapeSql(od.getBaseRef()) + "',"
                            + "`baseType`='" + od.getBaseType() + "',"
                            + "`baseEntry`='" + od.getBaseEntry() + "',"
                            + "`baseLine`='" + od.getBaseLine() + "',"
                            + "`lineStatus`='" + escapeSql(od.getLineStatus()) + "',"
                            + "`itemCode`='" + escapeSql(od.getItemCode()) + "',"
                            + "`quantity`='" + od.getQuantity() + "',"
                            + "`openQty`='" + od.getOpenQty() + "',"
                            + "`cost`='" + od.getCost() + "',"
                            + "`priceCode`='" + escapeSql(od.getPriceCode()) + "',"
                            + "`price`='" + od.getPrice() + "',"
                            + "`discPrcnt1`='" + od.getDiscPrcnt1() + "',"
                            + "`discPrcnt2`='" + od.getDiscPrcnt2() + "',"
                            + "`discPrcnt3`='" + od.getDiscPrcnt3() + "',"
                            + "`isItemBns`='" + escapeSql(od.getIsItemBns()) + "',"
                            + "`lineTotal`='" + od.getLineTotal() + "',"
                            + "`whsCode`='" + escapeSql(od.getWhsCode()) + "',"
                            + "`baseDocNum`='" + escapeSql(od.getBaseDocNum()) + "',"
                            + "`visOrder`='" + od.getVisOrder() + "',"
                            + "`baseQty`='" + od.getBaseQty() + "',"
                            + "`baseOpnQty`='" + od.getBaseOpnQty() + "',"
                            + "`objType`='" + od.getObjType() + "',"
                            + "`pickQty`='" + od.getPickQty() + "',"
                            + "`backupSts`='" + escapeSql(od.getBackupSts()) + "' Where "
                            + "`docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                    db.execute(sQuery);
                    // New effects are applied exactly as for an inserted line, so reversal plus
                    // reapplication nets to the change: 4 delivered before and 6 now reopens 4
                    // then takes 6.
                    if (od.getBaseType().equals(27))
                    {
                        if (od.getIsItemBns().equalsIgnoreCase("N"))
                        {
                            sQuery = "UPDATE `order` SET PaidToDate=PaidToDate+(" + od.getLineTotal() + "*1.1),BackupSts='N' WHERE DocEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                            sQuery = "UPDATE `customer` SET  OrdersBal=Round(OrdersBal-(" + od.getLineTotal() + "*1.1),0),BackupSts='N' WHERE custmrcode='" + escapeSql(this.getCustmrCode()) + "'";
                            db.execute(sQuery);
                        }
                        System.out.println("Isi BaseOpnQty=" + od.getBaseOpnQty() + ", Isi Quantity=" + od.getQuantity());
                        if (od.getBaseOpnQty().equals(od.getQuantity()))
                        {
                            sQuery = "UPDATE `orderdetail1` SET LineStatus='C',OpenQty=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "UPDATE `orderdetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rscon = null;
                        sQuery = "Select linestatus from `orderdetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rscon = db.executeQuery(sQuery);
                        if (rscon.next())
                        {
                            sQuery = "Update `order` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "Update `order` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }
                    if (od.getBaseType() == 29)
                    {
                        if (od.getIsItemBns().equalsIgnoreCase("N"))
                        {
                            sQuery = "UPDATE `return` SET  paidToDate=paidToDate+(" + od.getLineTotal() + "*1.1),backupSts='N' WHERE docEntry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        if (od.getBaseOpnQty().equals(od.getQuantity()))
                        {
                            sQuery = "UPDATE `returndetail1` SET LineStatus='C',OpenQty=0,OpenSum=0,BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "UPDATE `returndetail1` SET LineStatus='O',OpenQty=OpenQty-" + od.getQuantity() + ",OpenSum=OpenSum-" + od.getLineTotal() + ",BackupSts='N' WHERE DocEntry=" + od.getBaseEntry() + " AND LineNum=" + od.getBaseLine();
                            db.execute(sQuery);
                        }
                        ResultSet rsrtr = null;
                        sQuery = "Select linestatus from `returndetail1` where linestatus='O' and docentry=" + od.getBaseEntry();
                        rsrtr = db.executeQuery(sQuery);
                        if (rsrtr.next())
                        {
                            sQuery = "Update `return` set docstatus='O' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                        else
                        {
                            sQuery = "Update `return` set docstatus='C' where docentry=" + od.getBaseEntry();
                            db.execute(sQuery);
                        }
                    }
                    // Stock moves to consig in the edited warehouse, after the stored warehouse
                    // was credited above.
                    if (!isFromConsignment)
                    {
                        sQuery = "UPDATE `inventory` SET consig=consig+" + od.getQuantity() + ", onHand=onHand-" + od.getQuantity() + ", "
                                + "BackupSts='N' WHERE WhsCode='" + escapeSql(od.getWhsCode()) + "' AND ItemCode='" + escapeSql(od.getItemCode()) + "'";
                        db.execute(sQuery);
                    }
                }
            }
        }
        catch (SQLException ex)
        {
            // Rolls back the whole save transaction before returning false.
            db.RollBackTransaction();
            ex.printStackTrace();
            return status;
        }
        status = true;
        return status;
    }

    /**
     * Removes a stored line after backing out its effects on the source order or return and on
     * inventory, reading the stored row first so reversal uses saved values.
     */
    private Boolean deleteDetail1(DbBean db, deliverydetail1 od)
    {
        Boolean status = false;
        ResultSet rs = null;
        // Lookup by header docEntry and the line's lineNum.
        sQuery = "Select * from `deliverydetail1` where docentry=" + docEntry + " and linenum=" + od.getLineNum();
        try
        {
            rs = db.executeQuery(sQuery);
            if (rs != null)
            {
                rs.next();
                Integer BaseTypeBef = rs.getInt("basetype");
                String IsItemBnsBef = rs.getString("isitembns");
                Double LineTotalBef = rs.getDouble("linetotal");
                Integer BaseEntryBef = rs.getInt("baseentry");
                Double BaseOpnQtyBef = rs.getDouble("baseopnqty");
                Double QuantityBef = rs.getDouble("quantity");
                Integer BaseLineBef = rs.getInt("baseline");
                String WhsCodeBef = rs.getString("whscode");
                String ItemCodeBef = rs.getString("itemcode");
                String CheckOnhand = "";
                sQuery = "Select  checkOnhand from warehouse where whscode='" + escapeSql(WhsCodeBef) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null)
                {
                    rs.next();
                    Boolean isFromConsignment = false;
                    // Same consignment test as updateDetail1, with the line's base type and the
                    // stored base entry.
                    if (od.getBaseType().equals(27))
                    {
                        sQuery = "Select basetype from `orderdetail1` where docentry=" + BaseEntryBef;
                        rs = db.executeQuery(sQuery);
                        if (rs.next())
                        {
                            if (rs.getInt("basetype") == 44)
                            {
                                isFromConsignment = true;
                            }
                        }
                    }
                    if ((od.getQuantity() != QuantityBef) || (od.getWhsCode() != WhsCodeBef))
                    {
                        // Order-based lines here return lineTotal * 1.1 from the order's
                        // PaidToDate to OrdersBal without a bonus check; the return branch checks
                        // bonus as elsewhere.
                        if (BaseTypeBef.equals(27))
                        {
                            //backup PaidToDate
                            sQuery = "UPDATE `order` SET PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1) WHERE DocEntry=" + BaseEntryBef;
                            db.execute(sQuery);
                            sQuery = "UPDATE `customer` SET OrdersBal=OrdersBal+(" + LineTotalBef + "*1.1) WHERE custmrcode='" + escapeSql(this.getCustmrCode()) + "'";
                            db.execute(sQuery);
                            //set order detail1 kembali ke sebelum di process
                            sQuery = "UPDATE `orderdetail1` SET  Linestatus='O', OpenQty=OpenQty+" + QuantityBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                            sQuery = "Update `order` set docstatus='O' where docentry=" + BaseEntryBef;
                            db.execute(sQuery);

                        }
                        if (BaseTypeBef.equals(29))
                        {
                            //backup PaidToDate
                            if (IsItemBnsBef.equalsIgnoreCase("N"))
                            {
                                sQuery = "UPDATE `return` SET  PaidToDate=PaidToDate-(" + LineTotalBef + "*1.1),BackupSts='N'WHERE DocEntry=" + BaseEntryBef;
                                db.execute(sQuery);
                            }
                            //set return detail
                            sQuery = "UPDATE returndetail1 SET LineStatus='O',OpenQty=OpenQty+" + QuantityBef + ",OpenSum=OpenSum+" + LineTotalBef + ",BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
                            db.execute(sQuery);
                        }
                        if (!isFromConsignment)
                        {
                            //back inventory
                            sQuery = "UPDATE `inventory` SET  Consig=Consig-" + QuantityBef + ",OnHand=OnHand+" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + escapeSql(WhsCodeBef) + "' AND ItemCode='" + escapeSql(ItemCodeBef) + "'";
                            db.execute(sQuery);
                        }
                    }
                    // The DELETE runs after the reversal block, whenever a result set came back
                    // from the warehouse query.
                    sQuery = "DELETE FROM `deliverydetail1` "
                            + " Where "
                            + "`docEntry`=" + docEntry + " and `lineNum`=" + od.getLineNum() + "";
                    db.execute(sQuery);
                }
            }
        }
        catch (SQLException ex)
        {
            db.RollBackTransaction();
            ex.printStackTrace();
            return status;
        }
        status = true;
        return status;
    }

    /**
     * Sets expsts to 'Y' for this docEntry outside any transaction; exportToText calls it after
     * flushing the file.
     */
    public Boolean updatestatusexport()
    {
        Boolean result = false;
        try
        {
            sQuery = "Update delivery set expsts='Y' where docentry=" + this.getDocEntry();
            db.execute(sQuery);
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the document to a file named by its docNum with a tab-separated header row and one
     * row per line, then marks it exported. A blank path falls back to exportPath: folder out and
     * docNum 1205 give out\1205.txt, joined with a backslash.
     */
    public Boolean exportToText(String sFilePath)
    {
        Boolean status = false;
        // trim means a path of only spaces also takes the default folder.
        if (sFilePath.trim().equalsIgnoreCase(""))
        {
            sFilePath = this.getExportPath();
        }
        // The header row must be written before SetData, since SetData appends to the writer
        // CreateFile opens.
        if (this.CreateFile(sFilePath + "\\" + this.getDocNum() + ".txt"))
        {
            if (this.SetData())
            {
                try
                {
                    // Flushing pushes the buffered rows to the file before the export flag is set;
                    // an IOException here is printed but status still becomes true.
                    out.flush();
                    this.updatestatusexport();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
                status = true;
            }
        }
        return status;
    }

    /**
     * Opens the writer on the path, replacing any existing file, and writes the 39 column names,
     * each followed by a tab so the line ends with one. Returns false and prints the error on
     * IOException.
     */
    private Boolean CreateFile(String sFilePath)
    {
        Boolean status = false;
        try
        {
            out = new BufferedWriter(new FileWriter(sFilePath));
            // Column order must match the value order in SetData, since rows are matched by
            // position only.
            String sFields = "CmpnyID" + "\t"
                    + "Docnum" + "\t"
                    + "Docdate" + "\t"
                    + "DocDueDate" + "\t"
                    + "whscode" + "\t"
                    + "PriceCode" + "\t"
                    + "CustmrCode" + "\t"
                    + "CustmrName" + "\t"
                    + "Address" + "\t"
                    + "AddrCode" + "\t"
                    + "ShipToAddr" + "\t"
                    + "SlPrsnCode" + "\t"
                    + "ClctrCode" + "\t"
                    + "VatPercent" + "\t"
                    + "VatSum" + "\t"
                    + "DiscSumP1" + "\t"
                    + "DiscSumP2" + "\t"
                    + "DiscSumP3" + "\t"
                    + "DocTotal" + "\t"
                    + "TermCode" + "\t"
                    + "Ref1" + "\t"
                    + "Ref2" + "\t"
                    + "ObjType" + "\t"
                    + "Docentry" + "\t"
                    + "LineNum" + "\t"
                    + "Quantity" + "\t"
                    + "ItemCode" + "\t"
                    + "Dscription" + "\t"
                    + "OpenQty" + "\t"
                    + "Cost" + "\t"
                    + "Price" + "\t"
                    + "DiscPrcnt1" + "\t"
                    + "DiscPrcnt2" + "\t"
                    + "DiscPrcnt3" + "\t"
                    + "IsItemBns" + "\t"
                    + "LineTotal" + "\t"
                    + "PickQty" + "\t"
                    + "WhsCode" + "\t"
                    + "Shipdate" + "\t";
            out.write(sFields); //print the field name to file in one line separated by tab
            out.newLine();
            status = true;
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Appends one tab-separated row per line, repeating the header values on every row; null
     * values print as the text null. Returns true even with no lines, leaving a file with just the
     * names row.
     */
    private Boolean SetData()
    {
        Boolean status = false;
        try
        {
            String sValue;
            Integer iarr = new Integer(0);
            if (detail1.size() > 0)
            {
                for (iarr = 0; iarr < detail1.size(); iarr++)
                {
                    // By position, AddrCode holds shipToCode, VatSum taxAmount, DocTotal
                    // aftTaxAmount, Ref2 the line's baseRef, Docentry the line's docEntry and
                    // Shipdate the header docDate.
                    sValue = this.getCmpnyID() + "\t"
                            + this.getDocNum() + "\t"
                            + this.getDocDate() + "\t"
                            + this.getDocDueDate() + "\t"
                            + this.getWhsCode() + "\t"
                            + this.getPriceCode() + "\t"
                            + this.getCustmrCode() + "\t"
                            + this.getCustmrName() + "\t"
                            + this.getAddress() + "\t"
                            + this.getShipToCode() + "\t"
                            + this.getShipToAddr() + "\t"
                            + this.getSlPrsnCode() + "\t"
                            + this.getClctrCode() + "\t"
                            + this.getTaxPercent() + "\t"
                            + this.getTaxAmount() + "\t"
                            + this.getDiscSumP1() + "\t"
                            + this.getDiscSumP2() + "\t"
                            + this.getDiscSumP3() + "\t"
                            + this.getAftTaxAmount() + "\t"
                            + this.getTermCode() + "\t"
                            + this.getRef1() + "\t"
                            + detail1.get(iarr).getBaseRef() + "\t"
                            + detail1.get(iarr).getObjType() + "\t"
                            + detail1.get(iarr).getDocEntry() + "\t"
                            + detail1.get(iarr).getLineNum() + "\t"
                            + detail1.get(iarr).getQuantity() + "\t"
                            + detail1.get(iarr).getItemCode() + "\t"
                            + detail1.get(iarr).getDscription() + "\t"
                            + detail1.get(iarr).getOpenQty() + "\t"
                            + detail1.get(iarr).getCost() + "\t"
                            + detail1.get(iarr).getPrice() + "\t"
                            + detail1.get(iarr).getDiscPrcnt1() + "\t"
                            + detail1.get(iarr).getDiscPrcnt2() + "\t"
                            + detail1.get(iarr).getDiscPrcnt3() + "\t"
                            + detail1.get(iarr).getIsItemBns() + "\t"
                            + detail1.get(iarr).getLineTotal() + "\t"
                            + detail1.get(iarr).getPickQty() + "\t"
                            + detail1.get(iarr).getWhsCode() + "\t"
                            + this.getDocDate() + "\t";

                    out.write(sValue); //print the field value to file in one line separated by tab
                    out.newLine();
                }
            }
            status = true;
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Prepares any value for embedding between single quotes in the statements built here; null
     * becomes the text null through String.valueOf.
     */
    private static String escapeSql(Object value)
    {
        // Backslashes are doubled before quotes are escaped, so a\b'c becomes a\\b\'c; escaping
        // quotes first would let the backslash added before the quote be doubled again, leaving
        // the quote unescaped.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    public Double getTaxReport()
    {
        return taxReport;
    }

    public void setTaxReport(Double taxReport)
    {
        this.taxReport = taxReport;
    }

    public Integer getDocnumout()
    {
        return docnumout;
    }

    /**
     * Called by createTransOut after the sr_transout is saved; doUpdate then writes the value to
     * docnumout.
     */
    public void setDocnumout(Integer docnumout)
    {
        this.docnumout = docnumout;
    }

    public Integer getDocentryout()
    {
        return docentryout;
    }

    public void setDocentryout(Integer docentryout)
    {
        this.docentryout = docentryout;
    }

    public String getExportPath()
    {
        return exportPath;
    }

    /**
     * Overrides the folder fillme copied from the customer's notes, used when exportToText gets a
     * blank path.
     */
    public void setExportPath(String exportPath)
    {
        this.exportPath = exportPath;
    }

    public String getCmpnyID()
    {
        return CmpnyID;
    }

    public void setCmpnyID(String CmpnyID)
    {
        this.CmpnyID = CmpnyID;
    }

    public String getCustmrName()
    {
        return CustmrName;
    }

    /**
     * The only way to give CustmrName a value, as fillme does not read it; the same holds for
     * setAddress and setShipToAddr.
     */
    public void setCustmrName(String CustmrName)
    {
        this.CustmrName = CustmrName;
    }

    public String getAddress()
    {
        return Address;
    }

    public void setAddress(String Address)
    {
        this.Address = Address;
    }

    public String getShipToAddr()
    {
        return ShipToAddr;
    }

    public void setShipToAddr(String ShipToAddr)
    {
        this.ShipToAddr = ShipToAddr;
    }
}
