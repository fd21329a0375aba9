/*
 * Represents one consignment document: header fields in this class, item lines in detail1 and
 * payment lines in detail2, all read and written through the DbBean taken from application
 * settings. fillme maps a result row onto the header, and InitData or InitDataRealisasi select the
 * row by docnum or docentry, then reload both line collections by docEntry. Insert arms insert
 * mode by setting status to 1; doUpdate then inserts, or otherwise updates, the header and lines,
 * recomputes totals with GrandTotal and moves the customer's DNotesBal. With racking enabled in
 * preference, a save also plans rack replenishment and, on insert, first creates a stock-out
 * document.
 */
package torvirio.objectclasses.Consignment;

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

public class consignment {

    /**
     * Internal key shared by the header and both line tables; insert mode assigns MAX(docentry) +
     * 1, and every detail statement filters on it.
     */
    private Integer docEntry;
    /**
     * Visible document number. When it is not above zero at insert time, the next value comes from
     * the preference counter; a positive number already set is kept as given.
     */
    private Integer docNum;
    private String printed = "N";
    /**
     * 'O' marks an open document; the insert statement always writes 'O', and doDelete switches
     * the stored row to 'B'.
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
     * Tax rate in percent used by GrandTotal; above zero it is applied to the net total, while
     * zero or below switches to the tax-inclusive split that only fills taxReport.
     */
    private Double taxPercent = new Double(0);
    private Double totalAmount = new Double(0);
    private Double discAmount = new Double(0);
    private Double bfrTaxAmount = new Double(0);
    private Double taxAmount = new Double(0);
    private Double aftTaxAmount = new Double(0);
    /**
     * Rounded tax figure written by GrandTotal in both tax cases; unlike taxAmount it is filled
     * even when taxPercent is zero.
     */
    private Double taxReport = new Double(0);
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    private String receiptNo = "N";
    private Double discSumP1  = new Double(0);
    private Double discSumP2  = new Double(0);
    private Double discSumP3  = new Double(0);
    private Double paidToDate  = new Double(0);
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * Document type code 44; there is no setter, so only fillme replaces it, and createTransOut
     * passes it as the base type of each stock-out line.
     */
    private Integer objType  = new Integer(44);
    private String termCode;
    private Double payment  = new Double(0);
    private String auditDate;
    private String auditUser;
    private String backupSts  ="N";
    /**
     * Number and entry of the stock-out document made by createTransOut; doUpdate writes both onto
     * the stored header once that document saves, and they stay 0 when racking is off.
     */
    private Integer docnumout  = new Integer(0);
    private Integer docentryout = new Integer(0);
    /**
     * Item lines. In update mode each line's docEntry field serves as a row-state flag: 1 inserts,
     * 2 updates, 3 deletes, and GrandTotal leaves out lines flagged 3.
     */
    private consignmentdetail1col detail1 = new consignmentdetail1col();
    /**
     * Payment lines, routed by the same 1/2/3 row-state flag as the item lines when the document
     * is updated.
     */
    private consignmentdetail2col detail2 = new consignmentdetail2col();
    /**
     * Preference settings; doUpdate reloads them on every save to read the racking flag.
     */
    preference p = new preference();
    public DbBean db = appsettinghandler.getDb();
    /**
     * Helper instance used for date formats, number parsing through CNomor, on-hand checks and the
     * logged-on user.
     */
    public Main m = new Main();
    /**
     * Save mode: 1 makes the next doUpdate insert a new document, any other value makes it update;
     * doUpdate sets it back to 0 after committing.
     */
    public Integer status = 0;
    /**
     * Statement buffer shared by doUpdate and the line helpers; each statement overwrites it just
     * before it runs, so it only holds the most recent one.
     */
    private String sQuery = "";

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

    public String getWhsCode() {
        return whsCode;
    }

    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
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

    public String getBillToCode() {
        return billToCode;
    }

    public void setBillToCode(String billToCode) {
        this.billToCode = billToCode;
    }

    public String getSlPrsnCode() {
        return slPrsnCode;
    }

    public void setSlPrsnCode(String slPrsnCode) {
        this.slPrsnCode = slPrsnCode;
    }

    public String getClctrCode() {
        return clctrCode;
    }

    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(Double discAmount) {
        this.discAmount = discAmount;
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

    public String getPkpSts() {
        return pkpSts;
    }

    public void setPkpSts(String pkpSts) {
        this.pkpSts = pkpSts;
    }

    public String getNpwpNo() {
        return npwpNo;
    }

    public void setNpwpNo(String npwpNo) {
        this.npwpNo = npwpNo;
    }

    public String getNpwpDate() {
        return npwpDate;
    }

    public void setNpwpDate(String npwpDate) {
        this.npwpDate = npwpDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public Double getDiscSumP1() {
        return discSumP1;
    }

    public void setDiscSumP1(Double discSumP1) {
        this.discSumP1 = discSumP1;
    }

    public Double getDiscSumP2() {
        return discSumP2;
    }

    public void setDiscSumP2(Double discSumP2) {
        this.discSumP2 = discSumP2;
    }

    public Double getDiscSumP3() {
        return discSumP3;
    }

    public void setDiscSumP3(Double discSumP3) {
        this.discSumP3 = discSumP3;
    }

    public Double getPaidToDate() {
        return paidToDate;
    }

    public void setPaidToDate(Double paidToDate) {
        this.paidToDate = paidToDate;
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

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public Double getPayment() {
        return payment;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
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

    public consignmentdetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(consignmentdetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Turns any value into text that can sit between single quotes in SQL: backslashes are
     * doubled, then single quotes are doubled, so a'b\c becomes a''b\\c. String.valueOf turns null
     * into the text null, so a null field is stored as that word rather than as SQL NULL.
     */
    private static String sqlText(Object value) {
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies the row the cursor already stands on into the header fields by column name, so the
     * caller must have called next() first. JDBC returns 0 for NULL numeric columns, so missing
     * amounts read as 0 rather than null. On any SQLException it prints the trace and returns
     * false, keeping whatever fields were already set.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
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
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads one document and its lines. Key2 takes precedence and selects by docnum; otherwise
     * Key1 selects by docentry, and when both are empty the whole table is queried and only its
     * first row is used. Once a row fills, detail1 and detail2 are replaced with new collections
     * loaded by the header's docEntry, so no lines from an earlier load remain. Returns false when
     * no row matches or fillme fails.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from `consignment`";
                } else {
                    sQuery = "Select * from `consignment` where docentry='" + sqlText(Key1) + "'";
                }
            } else {
                sQuery = "Select * from `consignment` where docnum='" + sqlText(Key2) + "'";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new consignmentdetail1col());
                    getDetail1().InitData(getDocEntry());
                    setDetail2(new consignmentdetail2col());
                    getDetail2().InitData(getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Same selection and header load as InitData; the only difference is that item lines are
     * loaded through consignmentdetail1col.InitDataRealisasi, while payment lines load as usual.
     */
    public Boolean InitDataRealisasi(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from `consignment`";
                } else {
                    sQuery = "Select * from `consignment` where docentry='" + sqlText(Key1) + "'";
                }
            } else {
                sQuery = "Select * from `consignment` where docnum='" + sqlText(Key2) + "'";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    setDetail1(new consignmentdetail1col());
                    getDetail1().InitDataRealisasi(getDocEntry());
                    setDetail2(new consignmentdetail2col());
                    getDetail2().InitData(getDocEntry());
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Arms insert mode for the next doUpdate and starts both line collections empty; header fields
     * keep whatever values they already hold, so a reused object carries them into the new
     * document.
     */
    public Boolean Insert() {
        status = 1;
        setDetail1(new consignmentdetail1col());
        setDetail2(new consignmentdetail2col());
        return true;
    }

    /**
     * Recomputes the header totals from the item lines held in memory. Gross is the sum of
     * quantity times price, discounts 1 and 2 are percentages of each line's gross, and net is
     * gross minus all discounts. Example with taxPercent 10 and one line of 10 at 5000 with
     * discount 1 of 10%: gross 50000, discount 5000, net 45000, tax 4500, after-tax 49500. The
     * totals are rounded to whole units and then passed through m.CNomor as text.
     */
    private void GrandTotal() {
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
        int rowCount = detail1.size();


        for (row = 0; row < rowCount; row++) {

            // lines marked as deleted (3) are skipped
            if (!detail1.get(row).getDocEntry().equals(3)) {

                linetotal = detail1.get(row).getQuantity() * detail1.get(row).getPrice();
                ttlbdisc = ttlbdisc + linetotal;

                // Both percentage discounts are taken from the same gross, not one after the
                // other: 10% and 5% on 1000 give 100 + 50 = 150.
                discp1 = linetotal * (detail1.get(row).getDiscPrcnt1() / 100);
                ttldiscp1 = ttldiscp1 + discp1;
                discp2 = linetotal * (detail1.get(row).getDiscPrcnt2() / 100);
                ttldiscp2 = ttldiscp2 + discp2;
                if (detail1.get(row).getDiscPrcnt3() > 0) {
                    discp3 = linetotal * 1;
                    ttldiscp3 = ttldiscp3 + discp3;
                }

            }
        }

        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc ;

        // A positive rate is applied to the net and rounded, and the same value goes to both
        // taxReport and taxAmount.
        if (getTaxPercent() > 0) {
            ttlvatsum = (ttladisc * getTaxPercent()) / 100;
            ttlvatsum = Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);

        } else {
            // With no rate the net is treated as including 10% tax: 45000 / 1.1 / 10 ≈ 4090.9,
            // rounded to 4091. Only taxReport receives this; ttlvatsum stays 0, so taxAmount is 0
            // and the after-tax amount equals the net.
            double vat = (ttladisc / 1.1) / 10;
            vat = Math.round(vat);
            setTaxReport(vat);

        }
        // totalAmount is the gross before discounts and, unlike the other totals, is stored
        // without rounding.
        setTotalAmount(ttlbdisc);
        // Math.round rounds halves up, so 4090.5 becomes 4091, before each total is converted to
        // text.
        Long a = Math.round(ttldiscp1);
        Long b = Math.round(ttldiscp2);
        Long c = Math.round(ttldiscp3);
        Long d = Math.round(ttldisc);
        Long e = Math.round(ttladisc);
        Long f = Math.round(ttlvatsum);
        Long g = Math.round(ttladisc + ttlvatsum);

        setDiscSumP1(m.CNomor(a.toString()));
        setDiscSumP2(m.CNomor(b.toString()));
        setDiscSumP3(m.CNomor(c.toString()));

        setDiscAmount(m.CNomor(d.toString()));
        setBfrTaxAmount(m.CNomor(e.toString()));
        setTaxAmount(m.CNomor(f.toString()));
        setAftTaxAmount(m.CNomor(g.toString()));
    }

    /**
     * Finds items whose requested quantity exceeds what sits on rack types 02 and 03 and requests
     * a let-down transfer for them. Each line is checked on its own: once an item is queued, later
     * lines for the same item are skipped by Find, and quantities of repeated items are not
     * summed. The whole batch uses the warehouse of the first queued line. Returns true only when
     * setdataforreplanishment saved a transfer.
     */
    private Boolean checkforreplanishment() throws SQLException {
        Boolean bresult = false;
        Integer i = new Integer(0);
        autorefillcol oauto = new autorefillcol();

        for (i = 0; i < detail1.size(); i++) {

            oauto.Insert();
            oauto.getCa().setItemcode(detail1.get(i).getItemCode());
            oauto.getCa().setWhscode(detail1.get(i).getWhsCode());
            oauto.getCa().setQtyreq(detail1.get(i).getQuantity());
            Integer ifind = oauto.Find(oauto.getCa().getItemcode());
            if (ifind == -1) {
                oauto.getCa().setQtyav(AvailableQty(oauto.getCa().getWhscode(), oauto.getCa().getItemcode()));
                if (oauto.getCa().getQtyav() < oauto.getCa().getQtyreq()) {
                    oauto.add(oauto.getCa());
                }
            }
        }

        if (oauto.size() > 0) {
            String itemcodeforprocess = "";
            for (i = 0; i < oauto.size(); i++) {
                // Item codes are joined as a quoted list such as 'A1','B2', and the trailing comma
                // is cut off below; the list cannot be empty here because at least one item was
                // queued.
                itemcodeforprocess = itemcodeforprocess + "'" + sqlText(oauto.get(i.intValue()).getItemcode()) + "',";
            }
            itemcodeforprocess = itemcodeforprocess.substring(0, itemcodeforprocess.length() - 1);

            if (setdataforreplanishment(oauto.get(0).getWhscode(), itemcodeforprocess, "Let Down Process")) {
                bresult = true;
            }
        }
        return bresult;

    }

    /**
     * Builds and saves a transfer document that refills racks for the given item list. The
     * reference type picks the source rack type: Let Down Process gives 02 and Spliting Process
     * gives 03, while any other value leaves it empty, so nothing is done and false is returned.
     * Returns true only when the transfer has lines and its doUpdate succeeds.
     */
    private Boolean setdataforreplanishment(String whscode, String itemcodeforprocess, String refftype) {
        String racktypecode = "";
        Boolean result = false;

        if (refftype.equalsIgnoreCase("Let Down Process")) {
            racktypecode = "02";
        }

        if (refftype.equalsIgnoreCase("Spliting Process")) {
            racktypecode = "03";
        }
        if (racktypecode != "") {
            replanishmentdatacol orep = new replanishmentdatacol();
            // Replenishment rows are loaded for the warehouse, rack type and quoted item list;
            // when there are no rows, no transfer is made.
            if (orep.InitData(whscode, racktypecode, itemcodeforprocess)) {
                if (orep.size() > 0) {
                    sr_transtransfer otransfer = new sr_transtransfer(null);
                    otransfer.Insert();

                    otransfer.setDocNum(0);
                    // The transfer takes this document's date, and its comments become the
                    // description.
                    otransfer.setDocDate(m.getConvertMySQLDate(getDocDate()));
                    otransfer.setreffNo(getDocNum().toString());
                    otransfer.setreffType("Let Down Process");
                    otransfer.setproc_Type("1");
                    otransfer.setdscription(this.getComments());

                    Integer irow = new Integer(0);
                    Integer ilinenum = new Integer(0);
                    // Each replenishment row becomes one transfer line, numbered from 1. The line
                    // moves the row's inner quantity into that row's rack number within the same
                    // warehouse; the source rack is left empty and the piece quantity is 0.
                    for (irow = 0; irow < orep.size(); irow++) {
                        ilinenum++;

                        otransfer.getDetail1().Insert();
                        otransfer.getDetail1().getCa().setDocEntry(1);
                        otransfer.getDetail1().getCa().setLineNum(ilinenum);
                        otransfer.getDetail1().getCa().setItemCode(orep.get(irow).getItemcode());
                        otransfer.getDetail1().getCa().setRackNo("");
                        otransfer.getDetail1().getCa().setRackto(orep.get(irow).getRackno());
                        otransfer.getDetail1().getCa().setTtlPcsQty(orep.get(irow).getInnerqty());
                        otransfer.getDetail1().getCa().setInrQty(orep.get(irow).getInnerqty());
                        otransfer.getDetail1().getCa().setPcsQty(new Double(0));
                        otransfer.getDetail1().getCa().setWhsCode(whscode);
                        otransfer.getDetail1().getCa().setWhsCodeTo(whscode);
                        if (otransfer.getreffType().equalsIgnoreCase("Let Down Process")) {
                            otransfer.getDetail1().getCa().setInRackTypeCode("01");
                        } else if (otransfer.getreffType().equalsIgnoreCase("Spliting Process")) {
                            otransfer.getDetail1().getCa().setInRackTypeCode("02");
                        }

                        otransfer.getDetail1().add(otransfer.getDetail1().getCa());
                    }
                    if (otransfer.getDetail1().size() > 0) {
                        if (otransfer.doUpdate()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sums piecesamt over the item's placements on racks of type 02 or 03 in the warehouse,
     * joining placements to racks on warehouse and rack number. With no such placements SUM yields
     * NULL, which getDouble reads as 0, so the caller sees 0 available.
     */
    private Double AvailableQty(String whscode, String itemcode) throws SQLException {
        Double result = new Double(0);
        String sQuery = "";
        ResultSet rs = null;

        sQuery = "select sum(piecesamt) as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('02','03') and sil.whscode='" + sqlText(whscode) + "' and itemcode in ('" + sqlText(itemcode) + "')";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            result = rs.getDouble("avqty");
        }
        return result;
    }

    /**
     * Saves the document in one of two modes chosen by status. Both modes first convert docDate
     * and docDueDate to yyyy-MM-dd, stamp the audit date and user, and, when racking is on, plan
     * replenishment before any transaction begins. Update mode is refused, returning false, when
     * an order already references this docEntry. On SQLException the open transaction is rolled
     * back.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            this.docDate = GlobalUtils.formatDate(this.docDate, "yyyy-MM-dd");
            this.docDueDate = GlobalUtils.formatDate(this.docDueDate, "yyyy-MM-dd");
            this.npwpDate = m.getMySQLDateFormate("");
            this.auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();

            p.InitData();
            if (p.getUseracking().equalsIgnoreCase("Y")) {
                // Its result is discarded, so the save goes on whether or not a transfer was made.
                checkforreplanishment();
            }
            ////////////// Insert Mode
            if (status.equals(1)) {
                db.BeginTransaction();
                // The new key is the highest existing docentry plus one, read after the
                // transaction begins; on an empty table MAX yields NULL, getInt gives 0 and the
                // first document gets 1.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `consignment`");
                if (rs != null) {
                    rs.next();
                    this.docEntry = rs.getInt("docentry") + 1;

                    rs = db.executeQuery("SELECT ConsignDocNum as docnum from `preference`");
                    if (rs != null) {
                        rs.next();
                        // A positive docNum set by the caller is kept. Otherwise the preference
                        // counter is read, increased and written back in this transaction, also
                        // setting its backupSts to 'N': a stored 120 gives this document 121 and
                        // leaves 121 in preference.
                        if (this.docNum > 0) {
                            this.docNum = this.docNum;
                        } else {
                            this.docNum = rs.getInt("Docnum");
                            this.docNum++;
                            sQuery = "Update `preference` set `consignDocNum`=" + this.docNum + ",`backupSts`='N'";
                            db.execute(sQuery);
                        }
                        this.docStatus = "O";


                        // The header is stored with the totals the object holds now; they are
                        // replaced after the lines are saved and GrandTotal has run.
                        sQuery = "INSERT INTO `consignment` ( `docentry`,`docNum` , `printed` , `docStatus` , `docDate` , `docDueDate` , `whsCode` , `priceCode` , `custmrCode` , `shipToCode` , `billToCode` , `slPrsnCode` , `clctrCode` , `taxPercent` , `totalAmount` , `discAmount` , `bfrTaxAmount` , `taxAmount` , `aftTaxAmount` ,`taxReport`, `pkpSts` , `npwpNo` , `npwpDate` , `receiptNo` , `discSumP1` , `discSumP2` , `discSumP3` , `paidToDate` , `ref1` , `ref2` , `comments` , `objType` , `termCode` ,  `auditDate` , `auditUser` , `backupSts` )"
                                + "VALUES ('" + this.docEntry + "','" + this.docNum + "', '" + sqlText(this.printed) + "', 'O', '" + sqlText(this.docDate) + "', '" + sqlText(this.docDueDate) + "', '" + sqlText(this.whsCode) + "', '" + sqlText(this.priceCode) + "', '" + sqlText(this.custmrCode) + "', '" + sqlText(this.shipToCode) + "', '" + sqlText(this.billToCode) + "', '" + sqlText(this.slPrsnCode) + "', '" + sqlText(this.clctrCode) + "', '" + this.taxPercent + "', '" + this.totalAmount + "', '" + this.discAmount + "', '" + this.bfrTaxAmount + "', '" + this.taxAmount + "', '" + this.aftTaxAmount + "', '" + this.taxReport + "', '" + sqlText(this.pkpSts) + "', '" + sqlText(this.npwpNo) + "', '" + sqlText(this.npwpDate) + "', '" + sqlText(this.receiptNo) + "', '" + this.discSumP1 + "', '" + this.discSumP2 + "', '" + this.discSumP3 + "', '" + this.paidToDate + "', '" + sqlText(this.ref1) + "', '" + sqlText(this.ref2) + "', '" + sqlText(this.comments) + "', '" + this.objType + "', '" + sqlText(this.termCode) + "','" + sqlText(this.auditDate) + "' , '" + sqlText(this.auditUser) + "', '" + sqlText(this.backupSts) + "')";
                        db.execute(sQuery);
                        // The stock-out is made before the item lines are inserted because
                        // createTransOut resets each line's quantity to what was actually picked,
                        // and those quantities are what the stored lines and totals then use.
                        if (p.getUseracking().equalsIgnoreCase("Y")) {
                            if (createTransOut(db)) {
                                sQuery = "Update consignment set docnumout=" + this.docnumout + ", docentryout=" + this.docentryout + " where docentry=" + this.docEntry;
                                db.execute(sQuery);
                                result = true;
                            } else {
                                result = false;
                                // a stock-out that fails to save cancels the whole sale
                                db.RollBackTransaction();
                                return result;
                            }
                        } else {
                            result = true;
                        }

                        //insert detail1
                        for (Integer i = 0; i < detail1.size(); i++) {
                            if (insertDetail1(db, detail1.get(i))) {
                                result = true;
                            }
                        }
                        for (Integer i = 0; i < detail2.size(); i++) {
                            if (insertDetail2(db, detail2.get(i))) {
                                result = true;
                            }
                        }

                        //update consignment amounts
                        GrandTotal();
                        sQuery = "UPDATE `consignment` set `totalAmount`='" + totalAmount + "',`discAmount`='" + discAmount + "',`bfrTaxAmount`='" + bfrTaxAmount + "',`taxAmount`='" + taxAmount + "',`aftTaxAmount`='" + aftTaxAmount + "',`taxReport`='" + taxReport + "',`discSumP1`='" + discSumP1 + "',`discSumP2`='" + discSumP2 + "',`discSumP3`='" + discSumP3  + "'  where `docEntry`=" + docEntry + "";
                        db.execute(sQuery);
                        // The customer's DNotesBal grows by the final after-tax amount; the update
                        // branch and doDelete take the stored amount off again.
                        sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(this.custmrCode) + "'";
                        db.execute(sQuery);
                    }
                }


                db.CommitTransaction();

                // Back to 0 so the next doUpdate on this object updates this document instead of
                // inserting a second one.
                status = 0;
                return result;
            }

            ////////////// Update Mode
            if (!isNextDocExist()) {
                db.BeginTransaction();
                // The stored header is read before it is overwritten so its old amount can come
                // off the old customer. Example: stored 49500 for customer A, edited to 55000 for
                // customer B: A loses 49500 and B later gains 55000.
                rs = db.executeQuery("SELECT * From `consignment` where docentry='" + this.docEntry + "'");

                if (rs != null) {
                    rs.next();
                    // The stored after-tax amount comes off the stored customer's balance; the
                    // recomputed amount is added back below.
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + rs.getDouble("aftTaxAmount") + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(rs.getString("custmrCode")) + "'";
                    db.execute(sQuery);

                    // All editable header fields are rewritten from the object; auditDate is set
                    // by the database's now(), and docNum, docStatus and objType are left as
                    // stored.
                    sQuery = "UPDATE `consignment` set `printed`='" + sqlText(this.printed) + "',`docDate`='" + sqlText(this.docDate) + "',`docDueDate`='" + sqlText(this.docDueDate) + "',`whsCode`='" + sqlText(this.whsCode) + "',`priceCode`='" + sqlText(this.priceCode) + "',`custmrCode`='" + sqlText(this.custmrCode) + "',`shipToCode`='" + sqlText(this.shipToCode) + "',`billToCode`='" + sqlText(this.billToCode) + "',`slPrsnCode`='" + sqlText(this.slPrsnCode) + "',`clctrCode`='" + sqlText(this.clctrCode) + "',`taxPercent`='" + this.taxPercent + "',`totalAmount`='" + this.totalAmount + "',`discAmount`='" + this.discAmount + "',`bfrTaxAmount`='" + this.bfrTaxAmount + "',`taxAmount`='" + this.taxAmount + "',`aftTaxAmount`='" + this.aftTaxAmount + "',`taxReport`='" + this.taxReport + "',`pkpSts`='" + sqlText(this.pkpSts) + "',`npwpNo`='" + sqlText(this.npwpNo) + "',`npwpDate`='" + sqlText(this.npwpDate) + "',`receiptNo`='" + sqlText(this.receiptNo) + "',`discSumP1`='" + this.discSumP1 + "',`discSumP2`='" + this.discSumP2 + "',`discSumP3`='" + this.discSumP3 + "',`paidToDate`='" + this.paidToDate + "',`ref1`='" + sqlText(this.ref1) + "',`ref2`='" + sqlText(this.ref2) + "',`comments`='" + sqlText(this.comments) + "',`termCode`='" + sqlText(this.termCode) + "',`auditDate`=now(),`auditUser`='"+sqlText(this.auditUser)+"',`backupSts`='" + sqlText(this.backupSts) + "' where `docEntry`=" + this.docEntry + "";
                    db.execute(sQuery);
                    //Detail
                    Integer dtlsts = 0;

                    // Each item line is routed by its row-state flag: 1 is inserted, 2 rewritten,
                    // 3 deleted with its stock returned; any other value leaves the stored line
                    // untouched.
                    for (Integer i = 0; i <= detail1.size() - 1; i++) {
                        dtlsts = detail1.get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                                break;
                        }

                    }
                    //Detail2
                    dtlsts = 0;

                    // Payment lines follow the same flag routing, with no stock movement.
                    for (Integer i = 0; i <= detail2.size() - 1; i++) {
                        dtlsts = detail2.get(i).getDocEntry();
                        System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                        switch (dtlsts) {
                            case 1:
                                if (insertDetail2(db, detail2.get(i))) {
                                    result = true;
                                }
                                break;
                            case 2:
                                if (updateDetail2(db, detail2.get(i))) {
                                    result = true;
                                }
                                break;
                            case 3:
                                if (deleteDetail2(db, detail2.get(i))) {
                                    result = true;
                                }
                                break;
                        }

                    }

                    //update consignment amounts
                    GrandTotal();
                    // Totals are recomputed from the lines in memory, and cfmsts is set back to
                    // 'O' on every edit.
                    sQuery = "UPDATE `consignment` set `cfmsts`='O',`totalAmount`='" + this.totalAmount + "',`discAmount`='" + this.discAmount + "',`bfrTaxAmount`='" + this.bfrTaxAmount + "',`taxAmount`='" + this.taxAmount + "',`aftTaxAmount`='" + this.aftTaxAmount + "',`taxReport`='" + this.taxReport + "',`discSumP1`='" + this.discSumP1 + "',`discSumP2`='" + this.discSumP2 + "',`discSumP3`='" + this.discSumP3 + "'  where `docEntry`=" + this.docEntry + "";
                    db.execute(sQuery);
                    // The customer's balance grows by the recomputed after-tax amount.
                    sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`+" + aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(this.custmrCode) + "'";
                    db.execute(sQuery);

                }
                db.CommitTransaction();
                status = 0;
                return result;
            }


        } catch (SQLException ex) {
            // Any SQLException in either branch rolls back the open transaction.
            db.RollBackTransaction();
            ex.printStackTrace();
            return result;
        }
        // Reached only when update mode is refused because an order references this document.
        return false;
    }

    private Boolean runReplanishment() {

        Boolean status = false;
        Integer i = 0;

        for (i = 0; i <= detail1.size() - 1; i++) {
            if (detail1.get(i).getQtyRequest() != detail1.get(i).getQuantity()) {
                status = true;
                break;
            }
        }
        return status;

    }

    /**
     * Builds a stock-out document from the detail lines, taking from rack type 01. On success it
     * copies the out document's numbers back and sets each line's quantity to the real quantity
     * picked, and its line total to match.
     */
    private Boolean createTransOut(DbBean db) {
        Boolean bstatus = false;
        // The stock-out uses this save's DbBean, the one on which doUpdate began the transaction.
        sr_transout trout = new sr_transout(db);
        trout.Insert();
        trout.setDocNum(0);
        // It is linked back through reffNo and BaseEntryProcess; doUpdate assigns docEntry and
        // docNum before calling this.
        trout.setDocDate(m.getConvertMySQLDate(this.docDate));
        trout.setDocStatus(this.getDocStatus());
        trout.setdscription("Base on Consignment Entry no:" + this.getDocNum().toString());
        trout.setreffNo(this.getDocNum().toString());
        trout.setreffType("Consignment Entry");
        trout.setproc_Type("1");
        trout.setBaseEntryProcess(this.getDocEntry());
        trout.setAuditDate(this.getAuditDate());
        trout.setAuditUser(this.getAuditUser());
        Integer i = 0;
        // Each item line produces one out line, linked by base type, entry and line number, that
        // asks for the full quantity as total pieces; inner and piece quantities stay 0 and no
        // rack number is given.
        for (i = 0; i <= detail1.size() - 1; i++) {
            trout.getDetail1().Insert();
            trout.getDetail1().getCa().setDocEntry(1);
            trout.getDetail1().getCa().setBaseType(this.getObjType());
            trout.getDetail1().getCa().setBaseEntry(this.getDocEntry());
            trout.getDetail1().getCa().setBaseLine(this.getDetail1().get(i).getLineNum());
            trout.getDetail1().getCa().setItemCode(this.getDetail1().get(i).getItemCode());
            trout.getDetail1().getCa().setWhsCode(this.getDetail1().get(i).getWhsCode());
            trout.getDetail1().getCa().setRackNo("");
            trout.getDetail1().getCa().setInrQty(new Double(0));
            trout.getDetail1().getCa().setPcsQty(new Double(0));
            trout.getDetail1().getCa().setTtlPcsQty(this.getDetail1().get(i).getQuantity());

            trout.getDetail1().getCa().setBaseInrQty(new Double(0));
            trout.getDetail1().getCa().setBasePcsQty(new Double(0));
            trout.getDetail1().getCa().setBaseTtlPcsQty(this.getDetail1().get(i).getQuantity());
            trout.getDetail1().getCa().setExRackTypeCode("01");
            trout.getDetail1().add(trout.getDetail1().getCa());
        }

        // Every line is zeroed first, so a line whose line number has no picked out line ends with
        // quantity and total 0.
        for (i = 0; i <= detail1.size() - 1; i++) {
            detail1.get(i).setQuantity(new Double(0));
            detail1.get(i).setLineTotal(new Double(0));
        }
        if (trout.doUpdate(false)) {
            this.setDocnumout(trout.getDocNum());
            this.setDocentryout(trout.getDocEntry());
            for (i = 0; i <= trout.getDetail1().size() - 1; i++) {
                Integer ifind = this.getDetail1().Find(trout.getDetail1().get(i).getBaseLine());
                if (ifind >= 0) {
                    detail1.get(ifind).setQuantity(trout.getDetail1().get(i).getRealQty());
                    detail1.get(ifind).setLineTotal(detail1.get(ifind).getQuantity() * detail1.get(ifind).getPrice());
                }
            }
            bstatus = true;
        }

        return bstatus;
    }

    /**
     * Cancels the document instead of deleting it. Stock goes back to inventory, the after-tax
     * amount comes off the customer's balance, lines and header are set to status 'B', and open
     * quantity becomes 0. Refused when an order references the document.
     */
    public Boolean doDelete() {
        // isNextDocExist also shows the refusal message before this returns false.
        if (isNextDocExist()) {
            return false;
        }
        Boolean status = false;
        ResultSet rsl = null;
        ResultSet rs = null;
        System.out.println("Delete consignment entry");
        try {
            // Work happens only if a row with this docNum is still open; limit 0,1 keeps it to at
            // most one row.
            sQuery = "select * from `consignment` where docnum=" + this.docNum + " and docstatus='O' limit 0,1";
            rsl = db.executeQuery(sQuery);
            while (rsl.next()) {
                sQuery = "Select * from `consignmentdetail1` where docentry=" + this.docEntry;
                rsl = db.executeQuery(sQuery);
                // The transaction starts once the lines are read, so the inventory, line, customer
                // and header changes commit together.
                db.BeginTransaction();

                while (rsl.next()) {
                    Integer BaseEntryBef, BaseLineBef, BaseTypeBef;
                    Double LineTotalBef, QuantityBef, Baseoopnqty;
                    String ItemCodeBef, WhsCodeBef, IsItemBnsBef;
                    // Each line is read again by linenum so that the stored quantity, warehouse
                    // and item, not the in-memory values, drive the stock return.
                    sQuery = "Select * from `consignmentdetail1` where docentry=" + this.docEntry + " and linenum=" + rsl.getInt("linenum");
                    rs = db.executeQuery(sQuery);
                    if (rs != null) {
                        rs.next();
                        BaseTypeBef = rs.getInt("basetype");
                        IsItemBnsBef = rs.getString("isitembns");
                        LineTotalBef = rs.getDouble("linetotal");
                        BaseEntryBef = rs.getInt("baseentry");
                        Baseoopnqty = rs.getDouble("baseopnqty");
                        QuantityBef = rs.getDouble("quantity");
                        BaseLineBef = rs.getInt("baseline");
                        WhsCodeBef = rs.getString("whscode");
                        ItemCodeBef = rs.getString("itemcode");

                        //Update Inventory
                        sQuery = "UPDATE `inventory` SET OnHand=OnHand+" + QuantityBef + ",BackupSts='N' WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                        db.execute(sQuery);

                        //Update OpenQty
                        sQuery = "UPDATE `consignmentdetail1` SET LineStatus='B',OpenQty=0,BackupSts='N' where docentry=" + this.docEntry + " and linenum=" + rsl.getInt("linenum");
                        db.execute(sQuery);

                    }
                }

                // The after-tax amount the save added comes off the customer's balance.
                sQuery = "UPDATE `customer` SET `DNotesBal`=`DNotesBal`-" + this.aftTaxAmount + ",`backupSts`='N' WHERE `custmrCode`='" + sqlText(this.custmrCode) + "'";
                db.execute(sQuery);

                //Update DocStatus
                sQuery = "UPDATE `consignment` SET DocStatus='B',BackupSts='N' WHERE DocEntry=" + this.docEntry;
                db.execute(sQuery);

                sQuery = "INSERT INTO SistemLog (Tanggal,Keterangan, Modul, RecordID, RecordValue, AuditUser) Select GetDate(), 'Delete','Consignment'," + this.docNum + "," + this.aftTaxAmount + ",'" + m.getUserId() + "'";


                db.CommitTransaction();
                status = true;
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    private Boolean insertDetail2(DbBean db, consignmentdetail2 od) throws SQLException {

        ResultSet rs = null;
        Integer iLinenum = 0;
        rs = db.executeQuery("SELECT max(linenum) as linenum From `consignmentdetail2` where docentry=" + this.docEntry + "");
        if (rs.next()) {
            iLinenum = rs.getInt("linenum");
        }
        iLinenum++;

        sQuery = "Insert into consignmentdetail2 (docEntry,lineNum,entryTypeCode,payTotal,cardno,bankcode,cardholder)"
                + " values (" + this.docEntry + "," + iLinenum + ",'" + sqlText(od.getEntryTypeCode()) + "','" + od.getPayTotal() + "','" + sqlText(od.getCardno()) + "','" + sqlText(od.getBankcode()) + "','" + sqlText(od.getCardholder()) + "')";
        db.execute(sQuery);
        return true;
    }

    /**
     * Inserts one item line and takes its quantity out of stock. Line numbers follow the same MAX
     * + 1 rule as payment lines. The warehouse's CheckOnhand flag decides whether m.checkonhand's
     * pick quantity replaces the line's quantity. A SQLException rolls back the transaction that
     * doUpdate began.
     */
    private Boolean insertDetail1(DbBean db, consignmentdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        try {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `consignmentdetail1` where docentry=" + this.docEntry + "");
            if (rs != null) {
                rs.next();
                Integer iLinenum = 0;
                iLinenum = rs.getInt("linenum");
                iLinenum++;

                // CheckOnhand is read from the line's own warehouse, not the header's.
                sQuery = "Select  CheckOnhand from  warehouse where whscode='" + sqlText(od.getWhsCode()) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    rs.next();
                    String CheckOnhand = rs.getString("CheckOnhand");
                    Integer avlqty = new Integer(0);
                    if (CheckOnhand.equalsIgnoreCase("Y")) {
                        // With the flag Y, if checkonhand yields 6 for a request of 10, then
                        // quantity, openQty and pickQty all become 6 and OnHand later drops by 6.
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setQuantity(od.getPickQty());
                        od.setOpenQty(od.getPickQty());


                    } else {
                        // Without the flag the pick quantity is only recorded: in the same example
                        // quantity stays 10 and OnHand drops by 10.
                        od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                        od.setOpenQty(od.getQuantity());

                    }
                    System.out.println("Isi OpenQty=" + od.getOpenQty());

                    // CheckOnhand=Y: openQty follows pickQty, otherwise the requested quantity


                    //Update Inventory
                    sQuery = "UPDATE `inventory` SET OnHand=OnHand-" + od.getQuantity() + ",BackupSts='N'"
                            + "WHERE WhsCode='" + sqlText(od.getWhsCode()) + "' AND ItemCode='" + sqlText(od.getItemCode()) + "'";
                    db.execute(sQuery);

                    // The row is stored under the computed line number, together with the adjusted
                    // quantity, openQty and pickQty.
                    sQuery = "INSERT INTO `consignmentdetail1` (`docEntry`,`lineNum`,`baseRef`,`baseType`,`baseEntry`,`baseLine`,"
                            + "`lineStatus`,`itemCode`,`quantity`,`openQty`,`cost`,`priceCode`,`price`,`discPrcnt1`,`discPrcnt2`,`discPrcnt3`,"
                            + "`isItemBns`,`lineTotal`,`whsCode`,`baseDocNum`,`visOrder`,`baseQty`,`baseOpnQty`,`objType`,`pickQty`,`backupSts`)"
                            + "VALUES ('"
                            + this.docEntry + "','"
                            + iLinenum + "','"
                            + sqlText(od.getBaseRef()) + "','"
                            + od.getBaseType() + "','"
                            + od.getBaseEntry() + "','"
                            + od.getBaseLine() + "','"
                            + sqlText(od.getLineStatus()) + "','"
                            + sqlText(od.getItemCode()) + "','"
                            + od.getQuantity() + "','"
                            + od.getOpenQty() + "','"
                            + od.getCost() + "','"
                            + sqlText(od.getPriceCode()) + "','"
                            + od.getPrice() + "','"
                            + od.getDiscPrcnt1() + "','"
                            + od.getDiscPrcnt2() + "','"
                            + od.getDiscPrcnt3() + "','"
                            + sqlText(od.getIsItemBns()) + "','"
                            + od.getLineTotal() + "','"
                            + sqlText(od.getWhsCode()) + "','"
                            + od.getBaseDocNum() + "','"
                            + od.getVisOrder() + "','"
                            + od.getBaseQty() + "','"
                            + od.getBaseOpnQty() + "','"
                            + od.getObjType() + "','"
                            + od.getPickQty() + "','"
                            + sqlText(od.getBackupSts()) + "')";
                    db.execute(sQuery);


                }

            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Rewrites a payment line in place, matched by docEntry and the line's own lineNum.
     */
    private Boolean updateDetail2(DbBean db, consignmentdetail2 od) throws SQLException {
        ResultSet rs = null;
        Integer QuantityBef = 0;
        sQuery = "Update consignmentdetail2 set entryTypeCode='" + sqlText(od.getEntryTypeCode()) + "',payTotal='" + od.getPayTotal() + "',cardno='" + sqlText(od.getCardno()) + "',bankcode='" + sqlText(od.getBankcode()) + "',cardholder='" + sqlText(od.getCardholder()) + "'"
                + " where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        db.execute(sQuery);
        return true;
    }

    /**
     * Rewrites one stored item line and moves stock for it. The stored row is read first so its
     * old quantity, warehouse and item are known; the new quantity is then taken off OnHand in the
     * line's current warehouse. Unlike insertDetail1, the CheckOnhand flag is read but the
     * quantity is never replaced: pickQty records checkonhand's answer and openQty becomes the
     * full quantity. A SQLException rolls back doUpdate's transaction.
     */
    private Boolean updateDetail1(DbBean db, consignmentdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        Integer BaseTypeBef;
        String IsItemBnsBef;
        Double LineTotalBef;
        Integer BaseEntryBef;
        Double Baseoopnqty;
        Double QuantityBef;
        Integer BaseLineBef;
        String WhsCodeBef;
        String ItemCodeBef;


        sQuery = "Select * from `consignmentdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();

                BaseTypeBef = rs.getInt("basetype");
                IsItemBnsBef = rs.getString("isitembns");
                LineTotalBef = rs.getDouble("linetotal");
                BaseEntryBef = rs.getInt("baseentry");
                Baseoopnqty = rs.getDouble("baseopnqty");
                QuantityBef = rs.getDouble("quantity");
                BaseLineBef = rs.getInt("baseline");
                WhsCodeBef = rs.getString("whscode");
                ItemCodeBef = rs.getString("itemcode");


                //Update Inventory

                if (od.getQuantity() != QuantityBef && od.getWhsCode() != WhsCodeBef) {
                    sQuery = "UPDATE `inventory` SET OnHand=OnHand+" + QuantityBef + ",BackupSts='N'"
                            + " WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                    db.execute(sQuery);
                }


                // As on insert, CheckOnhand is looked up for the line's own warehouse.
                sQuery = "Select CheckOnhand from  warehouse where whscode='" + sqlText(od.getWhsCode()) + "'";
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    rs.next();
                    String CheckOnhand = rs.getString("CheckOnhand");
                    Integer avlqty = new Integer(0);
                    od.setPickQty(m.checkonhand(db, od.getWhsCode(), od.getItemCode(), od.getQuantity()));
                    od.setOpenQty(od.getQuantity());

                    sQuery = "UPDATE `inventory` SET OnHand=OnHand-" + od.getQuantity() + ",BackupSts='N'"
                            + "WHERE WhsCode='" + sqlText(od.getWhsCode()) + "' AND ItemCode='" + sqlText(od.getItemCode()) + "'";
                    db.execute(sQuery);


                    // Every column except docEntry and lineNum is overwritten from the in-memory
                    // line.
                    sQuery = "UPDATE `consignmentdetail1` set"
                            + "`baseRef`='" + sqlText(od.getBaseRef()) + "',"
                            + "`baseType`='" + od.getBaseType() + "',"
                            + "`baseEntry`='" + od.getBaseEntry() + "',"
                            + "`baseLine`='" + od.getBaseLine() + "',"
                            + "`lineStatus`='" + sqlText(od.getLineStatus()) + "',"
                            + "`itemCode`='" + sqlText(od.getItemCode()) + "',"
                            + "`quantity`='" + od.getQuantity() + "',"
                            + "`openQty`='" + od.getOpenQty() + "',"
                            + "`cost`='" + od.getCost() + "',"
                            + "`priceCode`='" + sqlText(od.getPriceCode()) + "',"
                            + "`price`='" + od.getPrice() + "',"
                            + "`discPrcnt1`='" + od.getDiscPrcnt1() + "',"
                            + "`discPrcnt2`='" + od.getDiscPrcnt2() + "',"
                            + "`discPrcnt3`='" + od.getDiscPrcnt3() + "',"
                            + "`isItemBns`='" + sqlText(od.getIsItemBns()) + "',"
                            + "`lineTotal`='" + od.getLineTotal() + "',"
                            + "`whsCode`='" + sqlText(od.getWhsCode()) + "',"
                            + "`baseDocNum`='" + od.getBaseDocNum() + "',"
                            + "`visOrder`='" + od.getVisOrder() + "',"
                            + "`baseQty`='" + od.getBaseQty() + "',"
                            + "`baseOpnQty`='" + od.getBaseOpnQty() + "',"
                            + "`objType`='" + od.getObjType() + "',"
                            + "`pickQty`='" + od.getPickQty() + "',"
                            + "`backupSts`='" + sqlText(od.getBackupSts()) + "'"
                            + " Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";

                    db.execute(sQuery);


                }
            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Returns true when any orderdetail1 row has this docEntry as its baseentry, after showing a
     * modal message; both the update branch and doDelete rely on this message. A query error is
     * printed and counts as no order.
     */
    private Boolean isNextDocExist() {

        Boolean status = false;
        ResultSet rs = null;

        try {
            String sQuery = "select * from `orderdetail1` where baseentry=" + this.getDocEntry();
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                JOptionPane.showMessageDialog(null, "Cannot Update Consignment if Order exist");
                status = true;
            }
        } catch (SQLException ex) {

            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Removes a payment line by docEntry and lineNum; no stock is involved.
     */
    private Boolean deleteDetail2(DbBean db, consignmentdetail2 od) throws SQLException {
        ResultSet rs = null;
        Integer QuantityBef = 0;
        sQuery = "Delete from consignmentdetail2 where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        db.execute(sQuery);
        return true;
    }

    /**
     * Deletes one item line after returning its stored quantity to OnHand in its stored warehouse.
     * Both values come from the database rather than from the in-memory line, so changes made to a
     * line before it is flagged for deletion do not change what goes back to stock.
     */
    private Boolean deleteDetail1(DbBean db, consignmentdetail1 od) {
        Boolean status = false;
        ResultSet rs = null;
        Integer BaseTypeBef;
        String IsItemBnsBef;
        Double LineTotalBef;
        Integer BaseEntryBef;
        Double Baseoopnqty;
        Double QuantityBef;
        Integer BaseLineBef;
        String WhsCodeBef;
        String ItemCodeBef;


        sQuery = "Select * from `consignmentdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
        try {
            rs = db.executeQuery(sQuery);
            if (rs != null) {
                rs.next();

                BaseTypeBef = rs.getInt("basetype");
                IsItemBnsBef = rs.getString("isitembns");
                LineTotalBef = rs.getDouble("linetotal");
                BaseEntryBef = rs.getInt("baseentry");
                Baseoopnqty = rs.getDouble("baseopnqty");
                QuantityBef = rs.getDouble("quantity");
                BaseLineBef = rs.getInt("baseline");
                WhsCodeBef = rs.getString("whscode");
                ItemCodeBef = rs.getString("itemcode");


                //Update Inventory
                sQuery = "UPDATE `inventory` SET OnHand=OnHand+" + QuantityBef + ",BackupSts='N'"
                        + " WHERE WhsCode='" + sqlText(WhsCodeBef) + "' AND ItemCode='" + sqlText(ItemCodeBef) + "'";
                db.execute(sQuery);


                sQuery = "DELETE FROM `consignmentdetail1`  Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(sQuery);

            }
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;
        return status;
    }

    /**
     * Marks the document as closed for day end by setting dayendsts to 'Y'; it runs outside any
     * transaction and returns true unless execute throws.
     */
    public Boolean closedayend() throws SQLException, ClassNotFoundException {
        sQuery = "Update consignment set dayendsts='Y' where docentry=" + this.docEntry;
        db.execute(sQuery);
        return true;
    }

    public Double getTaxReport() {
        return taxReport;
    }

    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }

    public consignmentdetail2col getDetail2() {
        return detail2;
    }

    public void setDetail2(consignmentdetail2col detail2) {
        this.detail2 = detail2;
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
}
