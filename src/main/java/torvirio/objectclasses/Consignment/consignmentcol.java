/*
 * Loads every consignment whose dayendsts is 'N' into this list, and runs day end on each one. Day
 * end builds a chain of documents: a sales order copied from the consignment, a delivery copied
 * from that order, an invoice copied from that delivery, and an AR payment batch that settles the
 * invoice from the consignment's payment lines. After all four, the consignment is closed. Each
 * step stores its new document in ord, dlv or inv, and the next step reads it from there, so the
 * steps must run in that order for one consignment at a time. ca is the working element shared by
 * InitData, FillMe and Insert.
 */
package torvirio.objectclasses.Consignment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.armodule.ar_paymententry.ar_paymententry;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.invoice.invoice;
import torvirio.objectclasses.salesorder.order;

public class consignmentcol extends ArrayList<consignment> {

    /**
     * Uses the default-locale number format; docreatepayment formats the invoice's after-tax
     * amount with it and then strips commas.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Working element: InitData replaces it before each row, FillMe fills or swaps it, and the
     * caller then adds it to the list.
     */
    private consignment ca = new consignment();

    /**
     * ord, dlv, inv and ape each hold the last document built by their docreate method, which
     * replaces the field on every call; dayendme hands ord, dlv and inv on to the next step.
     */
    order ord = new order();
    delivery dlv = new delivery();
    invoice inv = new invoice();
    ar_paymententry ape = new ar_paymententry();

    /**
     * Own DbBean instance, which InitData connects and closes itself.
     */
    DbBean db = new DbBean();
    Main m = new Main();

    /**
     * Reads only docEntry from the row, then loads the full consignment by that key through
     * consignment.InitData with an empty second argument. If that load returns false, ca stays the
     * bare object holding only docEntry, and status is still true. Status is false only when
     * reading docEntry throws.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setDocEntry(rs.getInt("docEntry"));
            consignment c = new consignment();
            // The key is read back from getCa(), so the caller must have set a fresh ca before
            // calling.
            if (c.InitData(getCa().getDocEntry().toString(), "")) {
                setCa(c);
            }
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Appends to the list without clearing it first. Returns true when the list is non-empty
     * afterwards, so a list that already held elements gives true even if the query finds no rows.
     */
    public Boolean InitData() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {            db.connect();
            sQuery = "Select * from `consignment` where dayendsts='N'";
            rs = db.executeQuery(sQuery);
            while (rs.next()) {
                // A new consignment for each row keeps the list from holding the same object
                // several times.
                setCa(new consignment());
                FillMe(rs);
                add(getCa());
            }
            if (this.size() > 0) {
                status = true;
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
     * Matches on docEntry, not line number, and returns the index of the first match or -1. For
     * example, with docEntries [5, 9], Find(9) returns 1 and Find(7) returns -1.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (get(i).getDocEntry().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos.toString());
        return ipos;
    }

    public consignment getCa() {
        return ca;
    }

    public void setCa(consignment ca) {
        this.ca = ca;
    }

    /**
     * Only replaces the working element; nothing is added to the list.
     */
    public void Insert() {
        ca = new consignment();
    }

    /**
     * Runs dayendme for every element and does not stop when one fails. Returns true if at least
     * one consignment completed. For example, with three consignments where only the second fails,
     * the result is true.
     */
    public Boolean doDayEnd() {
        Boolean result = false;
        Integer i = new Integer(0);
        for (i = 0; i < this.size(); i++) {
            if (dayendme(this.get(i))) {
                result = true;            }
        }
        return result;    }

    /**
     * Each step runs only if the previous one returned true, and later steps read the ord, dlv and
     * inv fields set by earlier ones. closedayend is called only after all four steps succeed, and
     * any exception from it leaves the result false.
     */
    public Boolean dayendme(consignment o) {
        Boolean result = false;
        if (docreateorder(o)) {
            if (docreatedelivery(ord)) {
                if (docreateinvoice(dlv)) {
                    if (docreatepayment(inv, o)) {
                        try {                            
                            if (o.closedayend()) {
                                result = true;                            
                            }
                        } catch (ClassNotFoundException ex) {
                            ex.printStackTrace();                        
                        } catch (SQLException ex) {
                            ex.printStackTrace();                        
                        }
                    }
                }
            }
        }
        return result;    
    }

    /**
     * Copies the consignment header into a new order with DocNum 0, converting the dates through
     * Main.getConvertMySQLDate. Ref2 holds the consignment's DocNum. The result is exactly what
     * doUpdate returns.
     */
    private Boolean docreateorder(consignment o) {
        Boolean result = false;
        ord = new order();
        ord.Insert();
        ord.setDocNum(0);
        ord.setDocDate(m.getConvertMySQLDate(o.getDocDate()));
        ord.setDocDueDate(m.getConvertMySQLDate(o.getDocDueDate()));
        ord.setWhsCode(o.getWhsCode());
        ord.setPriceCode(o.getPriceCode());
        ord.setCustmrCode(o.getCustmrCode());
        ord.setShipToCode(o.getShipToCode());
        ord.setBillToCode(o.getBillToCode());
        ord.setSlPrsnCode(o.getSlPrsnCode());
        ord.setClctrCode(o.getClctrCode());
        ord.setTaxPercent(o.getTaxPercent());
        ord.setTaxReport(o.getTaxReport());
        ord.setTotalAmount(o.getTotalAmount());
        ord.setDiscAmount(o.getDiscAmount());
        ord.setBfrTaxAmount(o.getBfrTaxAmount());
        ord.setTaxAmount(o.getTaxAmount());
        ord.setAftTaxAmount(o.getAftTaxAmount());
        ord.setPkpSts(o.getPkpSts());
        ord.setNpwpNo(o.getNpwpNo());
        ord.setNpwpDate(o.getNpwpDate());
        ord.setReceiptNo(o.getReceiptNo());
        ord.setDiscSumP1(o.getDiscSumP1());
        ord.setDiscSumP2(o.getDiscSumP2());
        ord.setDiscSumP3(o.getDiscSumP3());
        ord.setRef1(o.getRef1());
        ord.setRef2(o.getDocNum().toString());
        ord.setComments("Base on Order POS No" + o.getDocNum().toString());
        ord.setTermCode(o.getTermCode());
        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;
        // Each consignment line becomes one order line with LineNum irow+1 and VisOrder irow. For
        // example, three lines give LineNums 1, 2, 3 and VisOrders 0, 1, 2. The Base fields point
        // back to the consignment's docEntry, objType and line number.
        for (irow = 0; irow < o.getDetail1().size(); irow++) {
            ists = 0;
            ilinenum = irow;
            iline = -1;
            // ilinenum is set from irow just above, so the lines get LineNum 1 to n.
            ilinenum++;
            ord.getDetail1().Insert();
            ord.getDetail1().getCa().setDocEntry(1);
            ord.getDetail1().getCa().setLineNum(ilinenum);
            ord.getDetail1().getCa().setBaseRef(o.getRef2());
            ord.getDetail1().getCa().setBaseType(o.getObjType());
            ord.getDetail1().getCa().setBaseEntry(o.getDocEntry());
            ord.getDetail1().getCa().setBaseLine(o.getDetail1().get(irow).getLineNum());
            ord.getDetail1().getCa().setBaseDocNum(o.getDocNum());
            ord.getDetail1().getCa().setBaseQty(o.getDetail1().get(irow).getQuantity());
            ord.getDetail1().getCa().setBaseOpnQty(o.getDetail1().get(irow).getOpenQty());
            ord.getDetail1().getCa().setItemCode(o.getDetail1().get(irow).getItemCode());
            ord.getDetail1().getCa().setQuantity(o.getDetail1().get(irow).getQuantity());
            ord.getDetail1().getCa().setPriceCode(o.getDetail1().get(irow).getPriceCode());
            ord.getDetail1().getCa().setPrice(o.getDetail1().get(irow).getPrice());
            ord.getDetail1().getCa().setDiscPrcnt1(o.getDetail1().get(irow).getDiscPrcnt1());
            ord.getDetail1().getCa().setDiscPrcnt2(o.getDetail1().get(irow).getDiscPrcnt2());
            ord.getDetail1().getCa().setIsItemBns(o.getDetail1().get(irow).getIsItemBns());
            ord.getDetail1().getCa().setDiscPrcnt3(o.getDetail1().get(irow).getDiscPrcnt3());
            ord.getDetail1().getCa().setLineTotal(o.getDetail1().get(irow).getLineTotal());
            ord.getDetail1().getCa().setWhsCode(o.getDetail1().get(irow).getWhsCode());
            ord.getDetail1().getCa().setVisOrder(irow);
            // The working line must be added before the next Insert replaces it; the setVisOrder
            // after add writes the same value to the object already in the list.
            ord.getDetail1().add(ord.getDetail1().getCa());
            ord.getDetail1().getCa().setVisOrder(irow);
        }
        if (ord.doUpdate()) {
            result = true;
        }
        return result;    
    }

    /**
     * Mirrors docreateorder with the saved order as the source, so each delivery line's Base
     * fields refer to the order and its line numbers, and BaseOpnQty takes the order line's open
     * quantity.
     */
    private Boolean docreatedelivery(order o) {
        Boolean result = false;
        dlv = new delivery();
        dlv.Insert();
        dlv.setDocNum(0);
        dlv.setDocDate(m.getConvertMySQLDate(o.getDocDate()));
        dlv.setDocDueDate(m.getConvertMySQLDate(o.getDocDueDate()));
        dlv.setWhsCode(o.getWhsCode());
        dlv.setPriceCode(o.getPriceCode());
        dlv.setCustmrCode(o.getCustmrCode());
        dlv.setShipToCode(o.getShipToCode());
        dlv.setBillToCode(o.getBillToCode());
        dlv.setSlPrsnCode(o.getSlPrsnCode());
        dlv.setClctrCode(o.getClctrCode());
        dlv.setTaxPercent(o.getTaxPercent());
        dlv.setTaxReport(o.getTaxReport());
        dlv.setTotalAmount(o.getTotalAmount());
        dlv.setDiscAmount(o.getDiscAmount());
        dlv.setBfrTaxAmount(o.getBfrTaxAmount());
        dlv.setTaxAmount(o.getTaxAmount());
        dlv.setAftTaxAmount(o.getAftTaxAmount());
        dlv.setPkpSts(o.getPkpSts());
        dlv.setNpwpNo(o.getNpwpNo());
        dlv.setNpwpDate(o.getNpwpDate());
        dlv.setReceiptNo(o.getReceiptNo());
        dlv.setDiscSumP1(o.getDiscSumP1());
        dlv.setDiscSumP2(o.getDiscSumP2());
        dlv.setDiscSumP3(o.getDiscSumP3());
        dlv.setRef1(o.getRef1());
        dlv.setRef2(o.getDocNum().toString());
        dlv.setComments("Base on Order POS No" + o.getDocNum().toString());
        dlv.setTermCode(o.getTermCode());
        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;
        for (irow = 0; irow < o.getDetail1().size(); irow++) {
            ists = 0;
            ilinenum = irow;
            iline = -1;
            // As in docreateorder, the lines get LineNum 1 to n.
            ilinenum++;
            dlv.getDetail1().Insert();
            dlv.getDetail1().getCa().setDocEntry(1);
            dlv.getDetail1().getCa().setLineNum(ilinenum);
            dlv.getDetail1().getCa().setBaseRef(o.getRef2());
            dlv.getDetail1().getCa().setBaseType(o.getObjType());
            dlv.getDetail1().getCa().setBaseEntry(o.getDocEntry());
            dlv.getDetail1().getCa().setBaseLine(o.getDetail1().get(irow).getLineNum());
            dlv.getDetail1().getCa().setBaseDocNum(o.getDocNum());
            dlv.getDetail1().getCa().setBaseQty(o.getDetail1().get(irow).getQuantity());
            dlv.getDetail1().getCa().setBaseOpnQty(o.getDetail1().get(irow).getOpenQty());
            dlv.getDetail1().getCa().setItemCode(o.getDetail1().get(irow).getItemCode());
            dlv.getDetail1().getCa().setQuantity(o.getDetail1().get(irow).getQuantity());
            dlv.getDetail1().getCa().setPriceCode(o.getDetail1().get(irow).getPriceCode());
            dlv.getDetail1().getCa().setPrice(o.getDetail1().get(irow).getPrice());
            dlv.getDetail1().getCa().setDiscPrcnt1(o.getDetail1().get(irow).getDiscPrcnt1());
            dlv.getDetail1().getCa().setDiscPrcnt2(o.getDetail1().get(irow).getDiscPrcnt2());
            dlv.getDetail1().getCa().setIsItemBns(o.getDetail1().get(irow).getIsItemBns());
            dlv.getDetail1().getCa().setDiscPrcnt3(o.getDetail1().get(irow).getDiscPrcnt3());
            dlv.getDetail1().getCa().setLineTotal(o.getDetail1().get(irow).getLineTotal());
            dlv.getDetail1().getCa().setWhsCode(o.getDetail1().get(irow).getWhsCode());
            dlv.getDetail1().getCa().setVisOrder(irow);
            dlv.getDetail1().add(dlv.getDetail1().getCa());
            dlv.getDetail1().getCa().setVisOrder(irow);
        }
        if (dlv.doUpdate()) {
            result = true;
        }
        return result;    
    }

    /**
     * Same mapping as the earlier copies, now from the delivery. Unlike the order and the
     * delivery, the invoice takes DocNum from the delivery instead of 0.
     */
    private Boolean docreateinvoice(delivery o) {
        Boolean result = false;
        inv = new invoice();
        inv.Insert();
        inv.setDocNum(o.getDocNum());
        inv.setDocDate(m.getConvertMySQLDate(o.getDocDate()));
        inv.setDocDueDate(m.getConvertMySQLDate(o.getDocDueDate()));
        inv.setWhsCode(o.getWhsCode());
        inv.setPriceCode(o.getPriceCode());
        inv.setCustmrCode(o.getCustmrCode());
        inv.setShipToCode(o.getShipToCode());
        inv.setBillToCode(o.getBillToCode());
        inv.setSlPrsnCode(o.getSlPrsnCode());
        inv.setClctrCode(o.getClctrCode());
        inv.setTaxPercent(o.getTaxPercent());
        inv.setTaxReport(o.getTaxReport());
        inv.setTotalAmount(o.getTotalAmount());
        inv.setDiscAmount(o.getDiscAmount());
        inv.setBfrTaxAmount(o.getBfrTaxAmount());
        inv.setTaxAmount(o.getTaxAmount());
        inv.setAftTaxAmount(o.getAftTaxAmount());
        inv.setPkpSts(o.getPkpSts());
        inv.setNpwpNo(o.getNpwpNo());
        inv.setNpwpDate(o.getNpwpDate());
        inv.setReceiptNo(o.getReceiptNo());
        inv.setDiscSumP1(o.getDiscSumP1());
        inv.setDiscSumP2(o.getDiscSumP2());
        inv.setDiscSumP3(o.getDiscSumP3());
        inv.setRef1(o.getRef1());
        inv.setRef2(o.getDocNum().toString());
        inv.setComments("Base on Order POS No" + o.getDocNum().toString());
        inv.setTermCode(o.getTermCode());
        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;
        for (irow = 0; irow < o.getDetail1().size(); irow++) {
            ists = 0;
            ilinenum = irow;
            iline = -1;
            // As in the other copies, the lines get LineNum 1 to n.
            ilinenum++;
            inv.getDetail1().Insert();
            inv.getDetail1().getCa().setDocEntry(1);
            inv.getDetail1().getCa().setLineNum(ilinenum);
            inv.getDetail1().getCa().setBaseRef(o.getRef2());
            inv.getDetail1().getCa().setBaseType(o.getObjType());
            inv.getDetail1().getCa().setBaseEntry(o.getDocEntry());
            inv.getDetail1().getCa().setBaseLine(o.getDetail1().get(irow).getLineNum());
            inv.getDetail1().getCa().setBaseDocNum(o.getDocNum());
            inv.getDetail1().getCa().setBaseQty(o.getDetail1().get(irow).getQuantity());
            inv.getDetail1().getCa().setBaseOpnQty(o.getDetail1().get(irow).getOpenQty());
            inv.getDetail1().getCa().setItemCode(o.getDetail1().get(irow).getItemCode());
            inv.getDetail1().getCa().setQuantity(o.getDetail1().get(irow).getQuantity());
            inv.getDetail1().getCa().setPriceCode(o.getDetail1().get(irow).getPriceCode());
            inv.getDetail1().getCa().setPrice(o.getDetail1().get(irow).getPrice());
            inv.getDetail1().getCa().setDiscPrcnt1(o.getDetail1().get(irow).getDiscPrcnt1());
            inv.getDetail1().getCa().setDiscPrcnt2(o.getDetail1().get(irow).getDiscPrcnt2());
            inv.getDetail1().getCa().setIsItemBns(o.getDetail1().get(irow).getIsItemBns());
            inv.getDetail1().getCa().setDiscPrcnt3(o.getDetail1().get(irow).getDiscPrcnt3());
            inv.getDetail1().getCa().setLineTotal(o.getDetail1().get(irow).getLineTotal());
            inv.getDetail1().getCa().setWhsCode(o.getDetail1().get(irow).getWhsCode());
            inv.getDetail1().getCa().setVisOrder(irow);
            inv.getDetail1().add(inv.getDetail1().getCa());
            inv.getDetail1().getCa().setVisOrder(irow);
        }
        if (inv.doUpdate()) {
            result = true;
        }
        return result;    
    }

    /**
     * Builds the payment in stages, saving and reloading at each level. First the batch header is
     * saved and reloaded by its batch entry. Then one customer detail is saved and reloaded. Then
     * the one invoice line receives one payment line per consignment detail2 row. Only the final
     * Update decides the result; any earlier failure returns false.
     */
    private Boolean docreatepayment(invoice o, consignment c) {
        Boolean result = false;
        ape = new ar_paymententry();
        ape.Insert();
        ape.setRegisterDate(m.getConvertMySQLDate(o.getDocDate()));
        ape.setClctrCode(o.getClctrCode());
        ape.setRef("Day end prosess");
        ape.setComments("Day end prosess");
        // The amount goes through toString and comma removal before Main.CNomorInt; the same
        // conversion is used for the detail's DocTotal.
        ape.setRegisterAmount(m.CNomorInt(o.getAftTaxAmount().toString().replace(",", "")));
        if (ape.Update()) {
            // Reloads the batch using the batch entry read back from ape after Update.
            if (ape.InitData(ape.getBatchEntry().toString())) {
                ape.getDetail1().Insert();
                ape.getDetail1().setBacthEntry(ape.getBatchEntry());
                ape.getDetail1().setCustmrCode(o.getCustmrCode());
                ape.getDetail1().setDocTotal(m.CNomorInt(o.getAftTaxAmount().toString().replace(",", "")));
                ape.getDetail1().getDetail1().Insert();
                ape.getDetail1().getDetail1().getCa().setDocEntry(1);
                ape.getDetail1().getDetail1().getCa().setDocNum(o.getDocNum());
                ape.getDetail1().getDetail1().getCa().setDocDate(m.getConvertMySQLDate(o.getDocDate()));
                ape.getDetail1().getDetail1().getCa().setDocDueDate(m.getConvertMySQLDate(o.getDocDueDate()));
                // formater may group thousands with commas, which the replace removes. For
                // example, in an English locale 1234567.5 formats as "1,234,567.5" and becomes
                // "1234567.5" before CNomorInt.
                ape.getDetail1().getDetail1().getCa().setOrigDocTotal(m.CNomorInt(formater.format(o.getAftTaxAmount()).replace(",", "")));
                ape.getDetail1().getDetail1().getCa().setDocTotal(m.CNomorInt(formater.format(o.getAftTaxAmount()).replace(",", "")));
                ape.getDetail1().getDetail1().getCa().setNote("Day end pro");
                ape.getDetail1().getDetail1().add(ape.getDetail1().getDetail1().getCa());
                if (ape.getDetail1().Update()) {
                    if (ape.getDetail1().InitData(ape.getDetail1().getDocEntry().toString())) {
                        //create payment 
                        Integer irow = new Integer(0);
                        // Payment lines go under element 0 of the reloaded detail's document
                        // lines. Each gets DocEntry 1, LineNum 0 and BaseLine 1, with the entry
                        // type and pay total taken from the consignment's detail2 row. If detail2
                        // is empty, no lines are added, but Update still runs.
                        for (irow = 0; irow < c.getDetail2().size(); irow++) {
                            ape.getDetail1().getDetail1().get(0).getDetail1().Insert();
                            ape.getDetail1().getDetail1().get(0).getDetail1().getCa().setDocEntry(1);
                            ape.getDetail1().getDetail1().get(0).getDetail1().getCa().setLineNum(0);
                            ape.getDetail1().getDetail1().get(0).getDetail1().getCa().setBaseLine(1);
                            ape.getDetail1().getDetail1().get(0).getDetail1().getCa().setEntryTypeCode(c.getDetail2().get(irow).getEntryTypeCode());
                            ape.getDetail1().getDetail1().get(0).getDetail1().getCa().setPayTotal(c.getDetail2().get(irow).getPayTotal());
                            ape.getDetail1().getDetail1().get(0).getDetail1().getCa().setDocNum(o.getDocNum());
                            ape.getDetail1().getDetail1().get(0).getDetail1().add(ape.getDetail1().getDetail1().get(0).getDetail1().getCa());
                        }
                        if (ape.getDetail1().getDetail1().get(0).Update()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;    
    }
}
