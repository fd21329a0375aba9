/*
 * Loads, builds, synchronises and deletes sales orders and their detail lines in the `order` and
 * `orderdetail1` tables. Order lines are built from purchase, delivery or goods-issue documents:
 * each source line's universal code is resolved through the shared objitem lookup to get the item
 * code, price and discount. The paired lookups objpayterm and objnpwp fill header terms and tax
 * data. New detail rows get docEntry 1, matched rows 2, and rows being cleared 3, before doUpdate
 * writes the order. Most builders report success only when the order ends with as many lines as
 * its source document.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.purchase.purchasedetail1;
import torvirio.objectclasses.salesorder.order;
import torvirio.objectclasses.salesorder.orderdetail1;
import torvirio.utils.GlobalUtils;

public class orderext extends order {

    /**
     * Helper lookups that share this order's connection; objcust is also reloaded by
     * syncronize(deliveryext) from the order's own customer code.
     */
    public customerext objcust;
    public paymenttermext objpayterm;
    public npwpext objnpwp;
    /**
     * Reused for every line lookup: each InitData call overwrites its item code, price and
     * discount, so those values must be read right after the lookup they belong to.
     */
    public itemext objitem = null;

    public orderext(DbBean db) {

        this.db = db;
        // The inherited detail collection gets the connection before anything else; InitData later
        // replaces it with a freshly loaded collection.
        this.getDetail1().db = this.db;
        this.objcust = new customerext(db);
        this.objpayterm = new paymenttermext(db);
        this.objnpwp = new npwpext(db);
        this.objitem = new itemext(db);
    }

    @Override
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;

        ResultSet rs = null;
        String sQuery = "";

        try {
            if ("".equals(Key2)) {
                if ("".equals(Key1)) {
                    sQuery = "Select * from `order`";
                } else {
                    sQuery = "Select * from `order` where docentry=" + Long.parseLong(Key1.trim());
                }
            } else {
                sQuery = "Select * from `order` where docnum=" + Long.parseLong(Key2.trim());
            }

            rs = db.executeQuery(sQuery);

            if (rs.next()) {
                if (fillme(rs) == true) {
                    this.setDetail1(new orderdetail1colext(db));
                    this.getDetail1().InitData(getDocEntry());
                    status = true;
                }
            }

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;

    }

    /**
     * Doubles backslashes and single quotes, then wraps the value in quotes: O'Neil becomes
     * 'O''Neil'. A null value becomes the text null inside quotes.
     */
    private static String quoteText(String value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
    }

    public void remove() {
        try {
            // Detail rows are deleted before the header that owns them.
            db.execute("delete from orderdetail1 where docentry=" + getDocEntry());
            db.execute("delete from `order` where docentry=" + getDocEntry());


        } catch (SQLException ex) {
            Logger.getLogger(deliveryext.class.getName()).log(Level.SEVERE, null, ex);
        }


    }

    /**
     * Flags each line whose bpitem resolves with the customer's price and discount codes; lines
     * that fail keep their existing MBOK value. The outcome is read from those flags, which
     * returnprocessready counts.
     */
    public Boolean isproductmbok(itemext oitem, customerext ocust) {
        int i = 0;
        for (i = 0; i < this.getDetail1().size(); i++) {

            orderdetail1 od = this.getDetail1().get(i);
            if (oitem.InitData(od.getBpitem(), ocust.getPriceCode(), ocust.getDiscCode()) == true) {
                od.setMBOK(true);
            }


        }

        return false;
    }

    /**
     * Same per-line check against the supplier's price code, with discount code "0", setting the
     * SAIOK flag instead.
     */
    public Boolean isproductsaiok(itemext oitem, supplierext ocust) {
        int i = 0;
        for (i = 0; i < this.getDetail1().size(); i++) {

            orderdetail1 od = this.getDetail1().get(i);
            if (oitem.InitData(od.getBpitem(), ocust.getPriceCode(), "0") == true) {
                od.setSAIOK(true);
            }


        }

        return false;
    }

    public Boolean closeexpsts() {
        try {
            db.execute("update `order` set expsts='Y' where docentry=" + getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(purchaseextcls.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

    }

    /**
     * Fills objorder, not necessarily this instance, from a purchase order. Nothing happens unless
     * the customer's payment term loads. With wheader false only lines are appended. Each PO line
     * whose universal code resolves becomes an order line; unresolved lines are skipped but
     * resolved ones stay added. Example: a 3-line PO with one unknown item leaves 2 lines and
     * returns false. Any lines objorder already held also count toward the size check at the end.
     */
    public Boolean SetDataOrder(Boolean wheader, customerext objcust, orderext objorder, purchaseextcls objpo) {
        Boolean status = false;





        if (objorder.objpayterm.InitData(objcust.getTermCode())) {

            if (wheader) {
                objorder.Insert();

                objorder.setDocNum((Integer) 0);
                objorder.setDocDate(GlobalUtils.formatDate(objpo.getDocDate(), "MM/dd/yyyy"));
                // Due date is the PO date plus the payment term's due days, computed after DocDate
                // is set.
                objorder.setDocDueDate(GlobalUtils.getDocDueDate(objorder.getDocDate(), objorder.objpayterm.getDueDay()));
                objorder.setWhsCode(objcust.getWhsCode());
                objorder.setPriceCode(objcust.getPriceCode());
                objorder.setCustmrCode(objcust.getCustmrCode());
                objorder.setShipToCode(objcust.getShiptocode());
                objorder.setBillToCode(objcust.getBilltocode());
                objorder.setSlPrsnCode(objcust.getSlPrsnCode());
                objorder.setClctrCode(objcust.getClctrCode());
                objorder.setPkpSts(objcust.getPkpSts());


                if (objorder.objnpwp.InitData(objcust.getCustmrCode())) {
                    objorder.setNpwpNo(objorder.objnpwp.getNpwpNumber());
                    objorder.setNpwpDate(objorder.objnpwp.getNpwpDate());
                } else {
                    objorder.setNpwpNo("");
                    objorder.setNpwpDate("");
                }

                objorder.setReceiptNo("N");
                objorder.setRef1("");
                objorder.setRef2(GlobalUtils.churuf(objpo.getDocNum()));
                objorder.setComments("Purchase Order " + objcust.getCustmrCode() + " No:" + objpo.getDocNum());
                objorder.setTermCode(objcust.getTermCode());
                objorder.setTaxPercent(10d);
            }



            Integer irow = 0;
            for (irow = 0; irow < objpo.getDetail1().size(); ++irow) {

                orderdetail1 objorderd = new orderdetail1();

                purchasedetail1 objpod = objpo.getDetail1().get(irow);
                if (objorder.objitem.InitData(objpod.getUniversalCode(), objcust.getPriceCode(), objcust.getDiscCode())) {


                    objorder.getDetail1().Insert();

                    objorderd.setDocEntry(1);
                    // Line numbers are 1-based while VisOrder stays 0-based, both taken from the
                    // source position even when earlier lines were skipped.
                    objorderd.setLineNum(irow + 1);
                    objorderd.setBaseRef(objpo.getRef2());
                    objorderd.setBaseType(objpo.getObjType());
                    objorderd.setBaseEntry(objpo.getDocEntry());
                    objorderd.setBaseLine(objpod.getLineNum());
                    objorderd.setBaseDocNum(objpo.getDocNum());

                    objorderd.setBaseQty(objpod.getQuantity());
                    objorderd.setBaseOpnQty(objpod.getQuantity());
                    objorderd.setItemCode(objorder.objitem.getItemCode());
                    objorderd.setQuantity(objpod.getQuantity());
                    objorderd.setPriceCode(objorder.getPriceCode());
                    objorderd.setPrice(objorder.objitem.getPrice());
                    objorderd.setDiscPrcnt1(objorder.objitem.getDiscount());
                    objorderd.setDiscPrcnt2(0d);
                    objorderd.setIsItemBns("N");
                    objorderd.setDiscPrcnt3(0d);
                    // The line total is quantity times price only, with no discount applied: 4 at
                    // 2500 gives 10000.
                    objorderd.setLineTotal((objorderd.getQuantity() * objorderd.getPrice()));
                    objorderd.setWhsCode(objorder.getWhsCode());
                    objorderd.setVisOrder(irow);
                    objorderd.setVisOrder(irow);
                    objorderd.setBpitem(objorder.objitem.getUniversalcode());


                    objorderd.setBatchInfo(objpod.getBatchInfo());


                    objorder.getDetail1().add(objorderd);
                }

            }
            if (objorder.getDetail1().size() == objpo.getDetail1().size()) {
                return true;
            }

        }

        return status;
    }

    /**
     * Delivery-based counterpart of SetDataOrder that always writes the header, reformats the due
     * date to MM/dd/yyyy, and converts each delivery line's batch info into its detailbatchout
     * before copying it to the order line.
     */
    public Boolean SetDataOrderWMS(customerext objcust, orderext objorder, deliveryext objdlv) {

        Boolean status = false;





        if (objorder.objpayterm.InitData(objcust.getTermCode())) {



            objorder.Insert();

            objorder.setDocNum((Integer) 0);
            objorder.setDocDate(GlobalUtils.formatDate(objdlv.getDocDate(), "MM/dd/yyyy"));

            objorder.setDocDueDate(GlobalUtils.formatDate(GlobalUtils.getDocDueDate(objorder.getDocDate(), objorder.objpayterm.getDueDay()), "MM/dd/yyyy"));



            objorder.setWhsCode(objcust.getWhsCode());
            objorder.setPriceCode(objcust.getPriceCode());
            objorder.setCustmrCode(objcust.getCustmrCode());
            objorder.setShipToCode(objcust.getShiptocode());
            objorder.setBillToCode(objcust.getBilltocode());
            objorder.setSlPrsnCode(objcust.getSlPrsnCode());
            objorder.setClctrCode(objcust.getClctrCode());
            objorder.setPkpSts(objcust.getPkpSts());


            if (objorder.objnpwp.InitData(objcust.getCustmrCode())) {
                objorder.setNpwpNo(objorder.objnpwp.getNpwpNumber());
                objorder.setNpwpDate(objorder.objnpwp.getNpwpDate());
            } else {
                objorder.setNpwpNo("");
                objorder.setNpwpDate("");
            }

            objorder.setReceiptNo("N");
            objorder.setRef1("");
            objorder.setRef2(GlobalUtils.churuf(objdlv.getDocNum()));
            objorder.setComments("Sales Order " + objcust.getCustmrCode() + " No:" + objdlv.getDocNum());
            objorder.setTermCode(objcust.getTermCode());
            objorder.setTaxPercent(10d);






            Integer irow = 0;
            for (irow = 0; irow < objdlv.getDetail1().size(); ++irow) {

                orderdetail1 objorderd = new orderdetail1();

                deliverydetail1 objpod = objdlv.getDetail1().get(irow);
                if (objorder.objitem.InitData(objpod.getUniversalcode(), objcust.getPriceCode(), objcust.getDiscCode())) {


                    objorder.getDetail1().Insert();

                    objorderd.setDocEntry(1);
                    objorderd.setLineNum(irow + 1);
                    objorderd.setBaseRef(objdlv.getRef2());
                    objorderd.setBaseType(objdlv.getObjType());
                    objorderd.setBaseEntry(objdlv.getDocEntry());
                    objorderd.setBaseLine(objpod.getLineNum());
                    objorderd.setBaseDocNum(objdlv.getDocNum());

                    objorderd.setBaseQty(objpod.getQuantity());
                    objorderd.setBaseOpnQty(objpod.getQuantity());
                    objorderd.setItemCode(objorder.objitem.getItemCode());
                    objorderd.setQuantity(objpod.getQuantity());
                    objorderd.setPriceCode(objorder.getPriceCode());
                    objorderd.setPrice(objorder.objitem.getPrice());
                    objorderd.setDiscPrcnt1(objorder.objitem.getDiscount());
                    objorderd.setDiscPrcnt2(0d);
                    objorderd.setIsItemBns("N");
                    objorderd.setDiscPrcnt3(0d);
                    objorderd.setLineTotal((objorderd.getQuantity() * objorderd.getPrice()));
                    objorderd.setWhsCode(objorder.getWhsCode());
                    objorderd.setVisOrder(irow);
                    objorderd.setVisOrder(irow);

                    // fillfrom must run before setBatchInfo so the order line receives the
                    // populated batch collection.
                    objpod.getDetailbatchout().fillfrom(objpod.getBatchInfo());
                    objorderd.setBatchInfo(objpod.getDetailbatchout());


                    objorder.getDetail1().add(objorderd);
                }

            }
            if (objorder.getDetail1().size() == objdlv.getDetail1().size()) {
                return true;
            }

        }

        return status;


    }

    public boolean createorder(customerext objcust, deliveryext objdlvmb) {

        // The && short-circuits, so doUpdate is only called when the data was built with every
        // delivery line resolved.
        if (SetDataOrderWMS(objcust, this, objdlvmb) && this.doUpdate()) {
            return true;
        }
        return false;

    }
    /**
     * Collects missing-item messages from returnprocessready.
     */
    public String msg = "";

    /**
     * True only when every line has both the MBOK and SAIOK flags; an order with no lines passes,
     * because 0 equals 0. Each missing flag appends a line naming the bpitem to msg, which is
     * never cleared here, so repeated calls accumulate messages.
     */
    public boolean returnprocessready() {
        int i = 0;
        int mbok = 0;
        int saiok = 0;
        for (i = 0; i < this.getDetail1().size(); i++) {

            orderdetail1 od = this.getDetail1().get(i);
            if (od.getMBOK()) {
                mbok++;
            } else {
                msg = msg + "\n " + od.getBpitem() + " not found in mb";
            }
            if (od.getSAIOK()) {
                saiok++;
            } else {
                msg = msg + "\n " + od.getBpitem() + " not found in sai";
            }


        }

        if (mbok == getDetail1().size() && saiok == getDetail1().size()) {
            return true;
        }

        return false;
    }

    /**
     * Loads the first order whose ref2 equals the quoted docNum text, then reloads its detail
     * lines.
     */
    public Boolean InitdataByRef2(String docNum) {

        Integer docentry = 0;
        ResultSet rs = null;

        try {
            String sQuery = "";

            sQuery = "Select * from `order` where ref2=" + quoteText(docNum);


            rs = db.executeQuery(sQuery);

            if (rs.next()) {
                if (fillme(rs) == true) {
                    this.setDetail1(new orderdetail1colext(db));
                    this.getDetail1().InitData(getDocEntry());
                    return true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Looks the order up by docnum and deletes it only when it was found.
     */
    public void doDeletebyno(String docnum) {
        if (InitData("", docnum)) {
            doDelete();
        }
    }

    /**
     * Resolves the docentry by customer plus ref2, then reloads through InitData so header and
     * lines load the usual way.
     */
    boolean InitdataByRef2(String custmrcode, String dlvdocnum) {
        String squery = "select * from `order` where custmrcode=" + quoteText(custmrcode) + " and ref2=" + quoteText(dlvdocnum);
        try {
            ResultSet rs = db.executeQuery(squery);
            if (rs.next()) {
                return InitData(rs.getString("docentry"), "");
            }

        } catch (SQLException ex) {
            Logger.getLogger(orderext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Matches delivery lines to order lines by baseline. Every existing line is first set to
     * docEntry 0. Matches are refreshed with docEntry 2 and unmatched resolvable delivery lines
     * are appended with docEntry 1, so order lines with no delivery counterpart stay at 0. Nothing
     * is saved here. New lines take their price code from the delivery line and carry no line
     * number or batch info.
     */
    public Boolean syncronize(customerext objcust, deliveryext objdlvmb) {
        int i = 0;

        for (i = 0; i < getDetail1().size(); i++) {
            getDetail1().get(i).setDocEntry(0);
        }

        for (i = 0; i < objdlvmb.getDetail1().size(); i++) {
            deliverydetail1 dd = objdlvmb.getDetail1().get(i);
            int ifind = getDetail1().findbybaseline(dd.getLineNum());
            if (ifind == -1) {
                if (this.objitem.InitData(dd.getUniversalcode(), objcust.getPriceCode(), objcust.getDiscCode())) {
                    orderdetail1 od = new orderdetail1();

                    od.Insert();
                    od.setDocEntry(1);
                    od.setBaseRef(objdlvmb.getRef2());
                    od.setBaseType(objdlvmb.getObjType());
                    od.setBaseEntry(objdlvmb.getDocEntry());
                    od.setBaseLine(dd.getLineNum());
                    od.setBaseDocNum(objdlvmb.getDocNum());

                    od.setBaseQty(dd.getQuantity());
                    od.setBaseOpnQty(dd.getQuantity());
                    od.setItemCode(objitem.getItemCode());
                    od.setQuantity(dd.getQuantity());
                    od.setPriceCode(dd.getPriceCode());
                    od.setPrice(objitem.getPrice());
                    od.setDiscPrcnt1(objitem.getDiscount());
                    od.setDiscPrcnt2(0d);
                    od.setIsItemBns("N");
                    od.setDiscPrcnt3(0d);
                    od.setLineTotal((od.getQuantity() * od.getPrice()));
                    od.setWhsCode(this.getWhsCode());
                    od.setVisOrder(dd.getVisOrder());

                    getDetail1().add(od);

                }
            } else if (this.objitem.InitData(dd.getUniversalcode(), objcust.getPriceCode(), objcust.getDiscCode())) {

                    // This branch updates the matched line at ifind with a fresh item lookup.
                    orderdetail1 od = getDetail1().get(ifind);
                    od.setDocEntry(2);
                    od.setBaseRef(objdlvmb.getRef2());
                    od.setBaseType(objdlvmb.getObjType());
                    od.setBaseEntry(objdlvmb.getDocEntry());
                    od.setBaseLine(dd.getLineNum());
                    od.setBaseDocNum(objdlvmb.getDocNum());

                    od.setBaseQty(dd.getQuantity());
                    od.setBaseOpnQty(dd.getQuantity());
                    od.setItemCode(objitem.getItemCode());
                    od.setQuantity(dd.getQuantity());
                    od.setPriceCode(dd.getPriceCode());
                    od.setPrice(objitem.getPrice());
                    od.setDiscPrcnt1(objitem.getDiscount());
                    od.setDiscPrcnt2(0d);
                    od.setIsItemBns("N");
                    od.setDiscPrcnt3(0d);
                    od.setLineTotal((od.getQuantity() * od.getPrice()));
                    od.setWhsCode(this.getWhsCode());
                    od.setVisOrder(dd.getVisOrder());

                    getDetail1().set(ifind, od);




            }
        }






        // Unresolved items or leftover order lines make the counts differ, and the method returns
        // false.
        if (getDetail1().size() == objdlvmb.getDetail1().size()) {
            return true;
        }

        return false;
    }

    /**
     * Reads the saved total from the database, not the in-memory lines. When no rows match, SUM
     * gives SQL NULL, which getInt returns as 0.
     */
    public Integer getttlqty() {

        String squery = "SELECT sum(quantity) as qty from orderdetail1 where docentry=" + this.getDocEntry();

        try {
            ResultSet rs = db.executeQuery(squery);
            if (rs.next()) {
                return rs.getInt("qty");
            }
        } catch (SQLException ex) {
            Logger.getLogger(orderext.class.getName()).log(Level.SEVERE, null, ex);
        }




        return 0;
    }

    /**
     * Sets docEntry 3 on every line, then saves the order.
     */
    public Boolean removeallrow() {

        int i = 0;
        for (i = 0; i < this.getDetail1().size(); i++) {
            getDetail1().get(i).setDocEntry(3);
        }
        return this.doUpdate();
    }

    /**
     * Reloads header and lines by docentry, discarding unsaved in-memory changes.
     */
    public Boolean refresh() {
        return this.InitData(GlobalUtils.churuf(getDocEntry()), "");
    }

    public Boolean syncronize(goodsissueext ogrwmsmb) {
          int i = 0;

        for (i = 0; i < getDetail1().size(); i++) {
            getDetail1().get(i).setDocEntry(2);
            getDetail1().get(i).setQuantity(0d);
        }

        for (i = 0; i < getDetail1().size(); i++) {
            orderdetail1 dd = getDetail1().get(i);
            int ifind = ogrwmsmb.getDetail1().findbybaseline(dd.getLineNum());
            if (ifind > -1) {
                dd.setDocEntry(2);
                dd.setQuantity(ogrwmsmb.getDetail1().get(ifind).getQuantity());
                getDetail1().set(i, dd);
            }
        }
        



       
        if (getDetail1().size() == ogrwmsmb.getDetail1().size()) {
            this.doUpdate();
            return refresh();
        }

        return false;
    
    }

    /**
     * Needs the order's customer to load into objcust. If line counts differ, delivery lines not
     * yet present by baseline are appended, then the order is saved and reloaded. Next, existing
     * lines are reset to docEntry 3 with quantity 0 and revived to docEntry 2 with the delivery
     * quantity when Find locates their baseLine. With no lines at all, lines are built fresh from
     * the delivery. The final save happens only when the counts match.
     */
    public Boolean syncronize(deliveryext odlv) {
        
        int i = 0;
         if (objcust.InitData(getCustmrCode())) {


        // Top-up step: only runs when the counts differ, so the reconciliation below works on a
        // saved, reloaded line set.
        if (getDetail1().size()!=odlv.getDetail1().size()){
        
           for (i = 0; i < odlv.getDetail1().size(); ++i) {
                orderdetail1 objorderd = new orderdetail1();
                deliverydetail1 objpod = odlv.getDetail1().get(i);
                 int ifind = getDetail1().findbybaseline(objpod.getLineNum());
                if (ifind== -1){
                if (objitem.InitData(objpod.getUniversalcode(), objcust.getPriceCode(), objcust.getDiscCode())) {
                   getDetail1().Insert();
                    objorderd.setDocEntry(1);
                    objorderd.setLineNum(i + 1);
                    objorderd.setBaseRef(odlv.getRef2());
                    objorderd.setBaseType(odlv.getObjType());
                    objorderd.setBaseEntry(odlv.getDocEntry());
                    objorderd.setBaseLine(objpod.getLineNum());
                    objorderd.setBaseDocNum(odlv.getDocNum());
                    objorderd.setBaseQty(objpod.getQuantity());
                    objorderd.setBaseOpnQty(objpod.getQuantity());
                    objorderd.setItemCode(objitem.getItemCode());
                    objorderd.setQuantity(objpod.getQuantity());
                    objorderd.setPriceCode(this.getPriceCode());
                    objorderd.setPrice(objitem.getPrice());
                    objorderd.setDiscPrcnt1(objitem.getDiscount());
                    objorderd.setDiscPrcnt2(0d);
                    objorderd.setIsItemBns("N");
                    objorderd.setDiscPrcnt3(0d);
                    objorderd.setLineTotal(objorderd.getQuantity() * objorderd.getPrice());
                    objorderd.setWhsCode(this.getWhsCode());
                    objorderd.setVisOrder(i);
                    objpod.getDetailbatchout().fillfrom(objpod.getBatchInfo());
                    objorderd.setBatchInfo(objpod.getDetailbatchout());
                    getDetail1().add(objorderd);
                }
            }
            }

               if (this.doUpdate()){
               this.refresh();
               
               }
        
        
        }
        
        
        
         // Unlike the top-up above, which uses findbybaseline, matching here uses Find on the
         // delivery detail with the order line's baseLine. A line without a match keeps docEntry 3
         // and quantity 0.
         if (getDetail1().size()>0){
        for (i = 0; i < getDetail1().size(); ++i) {
            getDetail1().get(i).setDocEntry(3);
            getDetail1().get(i).setQuantity(0d);
            
        }     
        for (i = 0; i < getDetail1().size(); ++i) {
            orderdetail1 dd = getDetail1().get(i);
            int ifind = odlv.getDetail1().Find(dd.getBaseLine());
            if (ifind > -1) {
                dd.setDocEntry(2);
                dd.setQuantity(odlv.getDetail1().get(ifind).getQuantity());
                 
             }
            getDetail1().set(i, dd);
        }
         }
         else {
         
            int  irow;
            for (irow = 0; irow < odlv.getDetail1().size(); ++irow) {

                orderdetail1 objorderd = new orderdetail1();

                deliverydetail1 objpod = odlv.getDetail1().get(irow);
                if (objitem.InitData(objpod.getUniversalcode(), objcust.getPriceCode(), objcust.getDiscCode())) {
                    getDetail1().Insert();

                    objorderd.setDocEntry(1);
                    objorderd.setLineNum(irow + 1);
                    objorderd.setBaseRef(odlv.getRef2());
                    objorderd.setBaseType(odlv.getObjType());
                    objorderd.setBaseEntry(odlv.getDocEntry());
                    objorderd.setBaseLine(objpod.getLineNum());
                    objorderd.setBaseDocNum(odlv.getDocNum());
                    objorderd.setBaseQty(objpod.getQuantity());
                    objorderd.setBaseOpnQty(objpod.getQuantity());
                    objorderd.setItemCode(objitem.getItemCode());
                    objorderd.setQuantity(objpod.getQuantity());
                    objorderd.setPriceCode(this.getPriceCode());
                    objorderd.setPrice(objitem.getPrice());
                    objorderd.setDiscPrcnt1(objitem.getDiscount());
                    objorderd.setDiscPrcnt2(0d);
                    objorderd.setIsItemBns("N");
                    objorderd.setDiscPrcnt3(0d);
                    objorderd.setLineTotal((objorderd.getQuantity() * objorderd.getPrice()));
                    objorderd.setWhsCode(this.getWhsCode());
                    objorderd.setVisOrder(irow);
                    objpod.getDetailbatchout().fillfrom(objpod.getBatchInfo());
                    objorderd.setBatchInfo(objpod.getDetailbatchout());
                    getDetail1().add(objorderd);
                }
            }
        
        }
         
         
         // Example: 3 order lines against 3 delivery lines with one baseLine unmatched still gives
         // 3 equal to 3 and saves, with that line left at docEntry 3.
         if (getDetail1().size() == odlv.getDetail1().size()) {
            return doUpdate();
        }
         
         }
        return false;
  
    
    }

    /**
     * Sums quantities of the in-memory lines, so unsaved changes count, unlike getttlqty.
     */
    Double getttlpcs() {
        int i = 0;
        Double ttlpcs = 0d;
        for (i = 0; i < getDetail1().size(); i++) {
            ttlpcs = ttlpcs + getDetail1().get(i).getQuantity();

        }
        return ttlpcs;

    }

    /**
     * Same zero-then-copy matching as the goods-issue variant, but it saves and reloads whatever
     * the line counts are. The result comes from refresh, and the doUpdate result is not checked.
     */
    boolean syncronize(purchaseextcls opo) {
         int i = 0;

        for (i = 0; i < getDetail1().size(); i++) {
            getDetail1().get(i).setDocEntry(2);
            getDetail1().get(i).setQuantity(0d);
        }

        for (i = 0; i < getDetail1().size(); i++) {
            orderdetail1 dd = getDetail1().get(i);
            int ifind = opo.getDetail1().findbybaseline(dd.getLineNum());
            if (ifind > -1) {
                dd.setDocEntry(2);
                dd.setQuantity(opo.getDetail1().get(ifind).getQuantity());
                getDetail1().set(i, dd);
            }
        }

        this.doUpdate();
        return this.refresh();
    }
    
}
