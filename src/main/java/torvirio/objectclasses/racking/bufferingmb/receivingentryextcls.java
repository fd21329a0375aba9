/*
 * Extends the receiving entry, backed by the purchasereceive tables, for the buffer flow. It
 * builds a receipt from a purchase and a delivery, sets flags, deletes the receipt, matches
 * quantities to the delivery and loads a receipt by supplier and delivery number.
 * setdatapurchasereceive copies lines from the purchase object, and syncronize later overwrites
 * their quantities from the delivery and saves.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.purchase.purchasedetail1;
import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.objectclasses.receivingentry.receivingentrydetail1;
import torvirio.utils.GlobalUtils;

public class receivingentryextcls extends receivingentry {

    public paymenttermext objpayterm = null;
    public itemext objitem = null;

    public receivingentryextcls(DbBean db) {
        this.db = db;
        objpayterm = new paymenttermext(db);
        objitem = new itemext(db);
    }

    /**
     * Sets expsts to 'Y' on this docentry's purchasereceive row. Returns true on success, or false
     * after logging; closetolsts does the same for tolsts.
     */
    public Boolean closeexpsts() {
        try {
            db.execute("update purchasereceive set expsts='Y' where docentry=" + this.getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(receivingentryextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public Boolean closetolsts() {
        try {
            db.execute("update purchasereceive set tolsts='Y' where docentry=" + this.getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(receivingentryextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Replaces this instance's objitem with the purchase's, so both share one helper afterwards.
     * With bheader false the header is left as it is and only lines are appended. Every purchase
     * line is copied with no filter, and price, discounts, line total, universal code and batch
     * info come from the purchase line. Returns true when the receipt's line count equals the
     * purchase's line count.
     */
    public Boolean setdatapurchasereceive(Boolean bheader, Integer docnum, receivingentryextcls objrcp, deliveryext objdlv, purchaseextcls objpo) {
        objitem = objpo.objitem;
        if (bheader) {
            objrcp.Insert();
            objrcp.setDocNum(docnum);
            objrcp.setDocDate(GlobalUtils.formatDate(objpo.getDocDate(), "MM/dd/yyyy"));
            objrcp.setDocDueDate(GlobalUtils.formatDate(objpo.getDocDueDate(), "MM/dd/yyyy"));
            objrcp.setWhsCode(objpo.getWhsCode());
            objrcp.setPriceCode(objpo.getPriceCode());
            objrcp.setCustmrCode(objpo.getCustmrCode());
            objrcp.setSlPrsnCode(objpo.getSlPrsnCode());
            objrcp.setTaxPercent(objpo.getTaxPercent());
            objrcp.setClctrCode("");
            objrcp.setPkpSts("");
            objrcp.setNpwpNo("");
            objrcp.setNpwpDate(GlobalUtils.formatDate(objpo.getNpwpDate(), "MM/dd/yyyy"));
            objrcp.setReceiptNo("N");
            objrcp.setRef1(objpo.getRef1());
            // Ref1 is carried over from the purchase, while ref2 and the comment record the
            // delivery number.
            objrcp.setRef2(GlobalUtils.churuf(objdlv.getDocNum()));
            objrcp.setComments("Sales Confirmation HO No: " + objdlv.getDocNum() + " Base On PO NO: " + objpo.getDocNum());
            objrcp.setTermCode(objpo.getTermCode());
        }

        Integer irow = 0;
        for (irow = 0; irow < objpo.getDetail1().size(); irow++) {
            receivingentrydetail1 objrcpd = new receivingentrydetail1();
            purchasedetail1 objpod = objpo.getDetail1().get(irow);
            objrcp.getDetail1().Insert();
            objrcpd.setDocEntry(1);
            // LineNum is the 0-based purchase-line index, the same as VisOrder.
            objrcpd.setLineNum(irow);
            objrcpd.setBaseRef(objpo.getRef2());
            objrcpd.setBaseType(objpo.getObjType());
            objrcpd.setBaseEntry(objpo.getDocEntry());
            objrcpd.setBaseLine(objpod.getLineNum());
            objrcpd.setBaseDocNum(objpo.getDocNum());
            objrcpd.setBaseQty(objpod.getQuantity());
            objrcpd.setBaseOpnQty(objpod.getOpenQty());
            objrcpd.setItemCode(objpod.getItemCode());
            objrcpd.setQuantity(objpod.getQuantity());
            objrcpd.setPrice(objpod.getPrice());
            objrcpd.setDiscPrcnt1(objpod.getDiscPrcnt1());
            objrcpd.setDiscPrcnt2(objpod.getDiscPrcnt2());
            objrcpd.setIsItemBns("N");
            objrcpd.setDiscPrcnt3(new Double(0));
            objrcpd.setLineTotal(objpod.getLineTotal());
            objrcpd.setWhsCode(objrcp.getWhsCode());
            objrcpd.setVisOrder(irow);
            objrcpd.setUniversalCode(objpod.getUniversalCode());
            objrcpd.setBatchInfo(objpod.getBatchInfo());
            objrcp.getDetail1().add(objrcpd);
        }

        if (objrcp.getDetail1().size() == objpo.getDetail1().size()) {
            return true;
        }
        return false;
    }

    /**
     * Lines are deleted before their header row. If the first delete throws, the second does not
     * run; either error is logged and not passed to the caller.
     */
    public void remove() {
        try {
            db.execute("delete from purchasereceivedetail1 where docentry=" + this.getDocEntry());
            db.execute("delete from purchasereceive where docentry=" + this.getDocEntry());
        } catch (SQLException ex) {

            Logger.getLogger(deliveryext.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Each line is located in the delivery with Find on its base line and takes that delivery
     * line's quantity, or 0 when none is found. For example, a line whose delivery line shows 8
     * becomes 8, and an unmatched line becomes 0. With no lines the loop is skipped but doUpdate
     * still runs, and its result is returned.
     */
    boolean syncronize(deliveryext objdlv) {
        int i = 0;
        if (this.getDetail1().size() != 0) {
            for (i = 0; i < this.getDetail1().size(); i++) {
                receivingentrydetail1 o = this.getDetail1().get(i);
                int ifind = objdlv.getDetail1().Find(o.getBaseLine());
                o.setDocEntry(2);
                if (ifind > -1) {
                    deliverydetail1 d = objdlv.getDetail1().get(ifind);
                    o.setQuantity(d.getQuantity());
                } else {
                    o.setQuantity(new Double(0));
                }
                this.getDetail1().set(i, o);
            }
        }
        if (this.doUpdate()) {
            return true;
        }
        return false;
    }

    /**
     * Finds a receipt by supplier code and ref2 equal to the decimal text of docNum, so 1045
     * matches "1045" and a null docNum becomes "null". Only the first returned row is used, loaded
     * by its docentry. Returns false when there is no row or a SQLException occurs. Closing the
     * statement in finally also closes its result set under JDBC.
     */
    boolean InitDataByRef2(String custmrcode, Integer docNum) {
        PreparedStatement ps = null;
        try {
            ps = db.getConnection().prepareStatement("select docentry from purchasereceive where custmrcode=? and ref2=?");
            ps.setString(1, custmrcode);
            ps.setString(2, String.valueOf(docNum));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return InitData(rs.getString("docentry"), "");
            }
        } catch (SQLException ex) {
            Logger.getLogger(receivingentryextcls.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException ex) {
                    Logger.getLogger(receivingentryextcls.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return false;
    }
}
