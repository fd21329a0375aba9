/*
 * Extends the purchase document for the buffer flow with a payment-term helper and an item helper
 * bound to the same DbBean. It also sets flags on the purchaseorder row, builds an unsaved
 * purchase from a transfer-in and its base incoming transaction, and resets line quantities from a
 * goods receipt. setdatapurchase fills only the object passed in and uses that object's own
 * helpers. repairdatapurchase works on this instance's lines and saves them with doUpdate.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.purchase.purchase;
import torvirio.objectclasses.purchase.purchasedetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.utils.GlobalUtils;

public class purchaseextcls extends purchase {

    /**
     * Both helpers are created in the constructor on the same connection; setdatapurchase loads
     * them for the supplier's term and for each line's item.
     */
    public paymenttermext objpayterm = null;
    public itemext objitem = null;

    public purchaseextcls(DbBean db) {
        this.db = db;
        objpayterm = new paymenttermext(db);
        objitem = new itemext(db);
    }

    /**
     * Sets expsts to 'Y' on the row with this document's docentry. Returns true on success, or
     * false after logging a SQLException; closetolsts does the same for tolsts.
     */
    public Boolean closeexpsts() {
        try {
            db.execute("update purchaseorder set expsts='Y' where docentry=" + this.getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(purchaseextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public Boolean closetolsts() {
        try {
            db.execute("update purchaseorder set tolsts='Y' where docentry=" + this.getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(purchaseextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Nothing is filled unless the payment term for the supplier's term code loads; the due date
     * then comes from the document date and that term's due days. A line is built only when the
     * transfer-in line's base line is found in ointran and its item loads with the supplier price
     * code. Returns true only when every transfer-in line produced a purchase line. On false, obj
     * keeps the header and any lines already added.
     */
    public Boolean setdatapurchase(Integer docnum, supplierext objsup, purchaseextcls obj, sr_transin oin, intransaction ointran) {
        if (obj.objpayterm.InitData(objsup.getTermCode())) {
            obj.Insert();
            obj.setDocNum(docnum);
            obj.setDocDate(GlobalUtils.formatDate(oin.getDocDate(), "MM/dd/yyyy"));
            obj.setDocDueDate(GlobalUtils.getDocDueDate(obj.getDocDate(), obj.objpayterm.getDueDay()));
            obj.setWhsCode(objsup.getWhscode());
            obj.setPriceCode(objsup.getPriceCode());
            obj.setCustmrCode(objsup.getSuppCode());
            obj.setSlPrsnCode("");
            obj.setClctrCode("");
            obj.setNpwpNo("");
            obj.setPkpSts("");
            obj.setNpwpDate(GlobalUtils.getCurrentDate());
            obj.setReceiptNo("N");
            obj.setRef1(GlobalUtils.churuf(ointran.getDocNum()));
            obj.setRef2("Empty Buffer MB GRNo:" + ointran.getDocNum());
            obj.setComments("");
            obj.setTermCode(objsup.getTermCode());
            int i = 0;
            for (i = 0; i < oin.getDetail1().size(); i++) {
                purchasedetail1 objpodetail = new purchasedetail1();
                sr_transindetail1 objoutdetail = oin.getDetail1().get(i);
                // Index of the matching base line among the incoming transaction's lines, or -1
                // when there is none.
                int ibase = ointran.getDetail1().Find(objoutdetail.getBaseLine());
                if (ibase > -1 && obj.objitem.InitData(ointran.getDetail1().get(ibase).getUniversalcode(), obj.getPriceCode(), "0")) {
                    objpodetail.Insert();
                    objpodetail.setDocEntry(1);
                    // LineNum is 1-based while VisOrder below is the 0-based index, so the third
                    // transfer-in line gets LineNum 3 and VisOrder 2.
                    objpodetail.setLineNum((i) + 1);
                    objpodetail.setBaseRef(oin.getdscription());
                    objpodetail.setBaseType(0);
                    objpodetail.setBaseEntry(oin.getDocEntry());
                    objpodetail.setBaseLine(objoutdetail.getLineNum());
                    objpodetail.setBaseDocNum(oin.getDocNum());
                    objpodetail.setBaseQty(objoutdetail.getTtlPcsQty());
                    objpodetail.setBaseOpnQty(objoutdetail.getTtlPcsQty());
                    objpodetail.setItemCode(obj.objitem.getItemCode());
                    // The quantity comes from the transfer-in line's buffer figure, while the base
                    // quantities above come from its total pieces.
                    objpodetail.setQuantity(objoutdetail.getbuffersai());
                    objpodetail.setPrice(obj.objitem.getPrice());
                    objpodetail.setDiscPrcnt1(obj.objitem.getDiscount());
                    objpodetail.setDiscPrcnt2(obj.objitem.getDiscount());
                    objpodetail.setIsItemBns("N");
                    objpodetail.setDiscPrcnt3(new Double(0));
                    // The line total is quantity times item price, for example 12 × 2500.0 =
                    // 30000.0; the discount percentages set above are not applied in it.
                    objpodetail.setLineTotal(objpodetail.getQuantity() * objpodetail.getPrice());
                    objpodetail.setWhsCode(obj.getWhsCode());
                    objpodetail.setVisOrder(i);
                    objpodetail.setUniversalCode(obj.objitem.getUniversalcode());
                    objpodetail.setBatchInfo(objoutdetail.getDetail1());
                    obj.getDetail1().add(objpodetail);
                }
            }

            if (obj.getDetail1().size() == oin.getDetail1().size()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two passes. The first sets every line's quantity to 0; the second gives each line
     * whose universal code is found on the goods receipt that receipt line's quantity. For lines A
     * and B with A at 7 on the receipt, A becomes 7 and B stays 0. Returns the result of doUpdate.
     */
    public boolean repairdatapurchase(intransactionext ogr) {
        int i = 0;
        int ifind;
        for (i = 0; i < getDetail1().size(); i++) {
            getDetail1().get(i).setDocEntry(2);
            getDetail1().get(i).setQuantity(new Double(0));

        }
        for (i = 0; i < this.getDetail1().size(); i++) {
            purchasedetail1 dd = this.getDetail1().get(i);
            ifind = ogr.getDetail1().findbyUniversalCode(dd.getUniversalCode());
            if (ifind > -1) {
                dd.setDocEntry(2);
                dd.setQuantity(ogr.getDetail1().get(ifind).getQuantity());
            }
            // Writes the line back at the same index before the save.
            this.getDetail1().set(i, dd);
        }
        if (this.doUpdate()) {
            return true;
        }
        return false;
    }
}
