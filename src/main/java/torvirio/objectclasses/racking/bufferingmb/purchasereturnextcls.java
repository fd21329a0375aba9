/*
 * Extends the purchase return for the buffer flow: flag updates, building an unsaved return from
 * an order, saving it, deleting by number, matching quantities to a goods issue, totalling pieces
 * and copying batch info. setdatapurchasereturn fills the object passed in but looks up items
 * through this instance's objitem. createpurchasereturnsai chains that build with doUpdate.
 * syncronize uses up goods-issue quantities as it assigns them, changing the goods-issue object in
 * memory.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.purchasereturn.returndetail1;
import torvirio.objectclasses.salesorder.orderdetail1;
import torvirio.utils.GlobalUtils;

public class purchasereturnextcls extends purchasereturn {

    public paymenttermext objpayterm = null;
    public itemext objitem = null;
    supplierext objsupp = null;

    public purchasereturnextcls(DbBean db) {
        this.db = db;
        objpayterm = new paymenttermext(db);
        objitem = new itemext(db);
        objsupp = new supplierext(db);
    }

    /**
     * Sets expsts to 'Y' on the purchasereturn row for this docentry. Returns true on success, or
     * false after logging; closetolsts does the same for tolsts.
     */
    public Boolean closeexpsts() {
        try {
            db.execute("update purchasereturn set expsts='Y' where docentry=" + this.getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(purchasereturnextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public Boolean closetolsts() {
        try {
            db.execute("update purchasereturn set tolsts='Y' where docentry=" + this.getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(purchasereturnextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * The header comes from the supplier and the order, with dates reformatted, tax fixed at 10
     * and document number 0. A line is built only when the order line's item (getBpitem) loads
     * with the supplier's price code. The price comes from that lookup, but quantity, discounts
     * and line total are copied from the order line, so the total is not recomputed from the new
     * price. Returns true only when every order line produced a return line.
     */
    public Boolean setdatapurchasereturn(supplierext objsupp, purchasereturnextcls objrcp, orderext ca) {
        objrcp.Insert();
        objrcp.setDocNum(0);
        objrcp.setDocDate(GlobalUtils.formatDate(ca.getDocDate(), "MM/dd/yyyy"));
        objrcp.setDocDueDate(GlobalUtils.formatDate(ca.getDocDueDate(), "MM/dd/yyyy"));
        objrcp.setWhsCode(objsupp.getWhscode());
        objrcp.setPriceCode(objsupp.getPriceCode());
        objrcp.setCustmrCode(objsupp.getSuppCode());
        objrcp.setSlPrsnCode("");
        objrcp.setTaxPercent(new Double(10));
        objrcp.setNpwpNo("");
        objrcp.setNpwpDate("0000-00-00");
        objrcp.setReceiptNo("N");
        objrcp.setRef1(GlobalUtils.churuf(ca.getDocNum()));
        objrcp.setRef2(GlobalUtils.churuf(ca.getDocNum()));
        objrcp.setComments("Sales Order " + objsupp.getSuppCode() + " No: " + ca.getDocNum());
        objrcp.setTermCode(objsupp.getTermCode());
        Integer irow = 0;
        for (irow = 0; irow < ca.getDetail1().size(); irow++) {
            returndetail1 objrcpd = new returndetail1();
            orderdetail1 objpod = ca.getDetail1().get(irow);
            if (this.objitem.InitData(objpod.getBpitem(), objsupp.getPriceCode(), "0")) {
                objrcp.getDetail1().Insert();
                objrcpd.setDocEntry(1);
                // LineNum here is the 0-based order-line index, the same as VisOrder.
                objrcpd.setLineNum(irow);
                objrcpd.setBaseRef(ca.getRef2());
                objrcpd.setBaseType(ca.getObjType());
                objrcpd.setBaseEntry(ca.getDocEntry());
                objrcpd.setBaseLine(objpod.getLineNum());
                objrcpd.setBaseDocNum(ca.getDocNum());
                objrcpd.setBaseQty(objpod.getQuantity());
                objrcpd.setBaseOpnQty(objpod.getOpenQty());
                objrcpd.setItemCode(this.objitem.getItemCode());
                objrcpd.setQuantity(objpod.getQuantity());
                objrcpd.setPrice(this.objitem.getPrice());
                objrcpd.setDiscPrcnt1(objpod.getDiscPrcnt1());
                objrcpd.setDiscPrcnt2(objpod.getDiscPrcnt2());
                objrcpd.setIsItemBns("N");
                objrcpd.setDiscPrcnt3(new Double(0));
                objrcpd.setLineTotal(objpod.getLineTotal());
                objrcpd.setWhsCode(objrcp.getWhsCode());
                objrcpd.setVisOrder(irow);
                objrcpd.setUniversalCode(this.objitem.getUniversalcode());
                objrcp.getDetail1().add(objrcpd);
            }
        }
        if (objrcp.getDetail1().size() == ca.getDetail1().size()) {
            return true;
        }
        return false;
    }

    /**
     * Saves only when every line was built. Returns false if the build falls short or doUpdate
     * fails.
     */
    public boolean createpurchasereturnsai(supplierext objsupp, purchasereturnextcls oporet, orderext ca) {
        if (setdatapurchasereturn(objsupp, oporet, ca)) {
            if (oporet.doUpdate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up by document number with an empty docentry and does nothing when no document is
     * found.
     */
    public void doDeletebyno(String docnum) {
        if (InitData("", docnum)) {
            doDelete();
        }
    }

    /**
     * Zeroes every line first. Each return line then takes the quantity of the goods-issue line
     * found by its universal code, but only when that quantity is positive, and the issue line is
     * set to 0 so the same quantity is not given twice. With two return lines for one issue line
     * of 5, the first gets 5; the second, landing on the same issue line, stays 0. Returns
     * doUpdate's result.
     */
    public Boolean syncronize(goodsissueext ogiwmssai) {
        int i = 0;
        for (i = 0; i < getDetail1().size(); i++) {
            getDetail1().get(i).setDocEntry(2);
            getDetail1().get(i).setQuantity(new Double(0));

        }
        for (i = 0; i < this.getDetail1().size(); i++) {
            returndetail1 dd = this.getDetail1().get(i);
            if (i == 14) {
                System.out.println(dd.getUniversalCode());
            }
            int ifind = ogiwmssai.getDetail1().findbyitem(dd.getUniversalCode());
            if (ifind > -1) {
                goodsissuedetail1 o = ogiwmssai.getDetail1().get(ifind);
                if (o.getQuantity() > 0) {
                    dd.setDocEntry(2);
                    dd.setQuantity(o.getQuantity());
                    o.setQuantity(new Double(0));
                    ogiwmssai.getDetail1().set(ifind, o);
                }
            }

            this.getDetail1().set(i, dd);
        }
        return this.doUpdate();
    }

    /**
     * Adds up the line quantities and returns 0.0 when there are no lines.
     */
    public Double getttlpcs() {
        int i = 0;
        Double ttlpcs = new Double(0);
        for (i = 0; i < getDetail1().size(); i++) {
            ttlpcs += getDetail1().get(i).getQuantity();

        }
        return ttlpcs;
    }

    /**
     * For each goods-issue line, finds the return line with Find on the issue line's base line and
     * copies its batch info across. Issue lines with no match are skipped.
     */
    public void setbatchinfo(goodsissueext objgi) {
        int ifind;
        int i = 0;
        for (i = 0; i < objgi.getDetail1().size(); i++) {
            goodsissuedetail1 gd = objgi.getDetail1().get(i);
            ifind = this.getDetail1().Find(gd.getBaseLine());
            if (ifind > -1) {
                returndetail1 pd = this.getDetail1().get(ifind);
                pd.setBatchInfo(gd.getBatchInfo());
                this.getDetail1().set(ifind, pd);
            }
        }
    }
}
