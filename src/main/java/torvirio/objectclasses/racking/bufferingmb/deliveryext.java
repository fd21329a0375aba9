/*
 * Extends a delivery document with routines that build its header and lines from a sales order,
 * keep its lines in step with an order or an inbound transaction, and change or delete its rows
 * through SQL on the shared DbBean. A typical flow is that createdelivery loads the customer, a
 * SetDataConfirmation overload fills the document, and doUpdate saves it; the syncronize overloads
 * later rewrite line quantities and save again. The DbBean constructor must be used before these
 * paths, because it sets db and builds the customer, payment-term, npwp and item helpers that they
 * read. ttlpcs is rebuilt from the in-memory lines on each getttlpcs call.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.salesorder.orderdetail1;
import torvirio.utils.GlobalUtils;

public class deliveryext extends delivery {
    /**
     * Helpers built on the same DbBean as this document; SetDataConfirmation reads customer,
     * payment-term and npwp data through them.
     */
    public customerext objcust;
    public paymenttermext objpayterm;
    public npwpext objnpwp;
    public itemext objitem=null;
    /**
     * Holds only the last result of getttlpcs; it is not kept current when lines change.
     */
    public Double ttlpcs=new Double(0.0);
    
    /**
     * Creates none of the helper objects, so objcust, objpayterm and objnpwp stay null and
     * createdelivery or SetDataConfirmation would fail on them.
     */
    public deliveryext() {
        super();
    }

    

    public deliveryext(DbBean db)
    {
        this.db=db;
        this.objcust=new customerext(db);
        this.objpayterm=new paymenttermext(db);
        this.objnpwp = new npwpext(db);
        this.objitem = new itemext(db);
    }
    /**
     * Writes the flag in the database only; the loaded fields are unchanged until refresh. Returns
     * true unless execute throws, in which case the error is logged and false is returned.
     */
    public Boolean closeexpsts()
    {
        try
        {
            this.db.execute("update `delivery` set expsts='Y' where docentry="+this.getDocEntry());
            return true;
        }
        catch(SQLException ex)
        {
            Logger.getLogger(purchaseextcls.class.getName()).log(Level.SEVERE,null,ex);
        }
        return false;
    }
    /**
     * Fills obj only after the customer's term code loads into obj.objpayterm; otherwise it
     * returns false and obj is left as it was. Header values come partly from the customer
     * (warehouse, price code, salesperson, collector, term) and partly from the order (dates,
     * ship/bill addresses, comments), and each order line then becomes one delivery line.
     */
    public Boolean SetDataConfirmation(
            customerext objcust, deliveryext obj,orderext objorder)
    {
        Boolean status=false;
        if(obj.objpayterm.InitData(objcust.getTermCode())==true)
        {
            // Insert runs before any of the setters below, so the header values are written after
            // it.
            obj.Insert();
            
            obj.setDocNum(0);//not automatic number for this
            
            
            // Both order dates are passed through GlobalUtils.formatDate with the pattern
            // MM/dd/yyyy before being stored.
            obj.setDocDate(GlobalUtils.formatDate(objorder.getDocDate(), "MM/dd/yyyy"));
            obj.setDocDueDate(GlobalUtils.formatDate(objorder.getDocDueDate(), "MM/dd/yyyy"));
            obj.setWhsCode(objcust.getWhsCode());
            obj.setPriceCode(objcust.getPriceCode());
            obj.setCustmrCode(objcust.getCustmrCode());
            obj.setShipToCode(objorder.getShipToCode());
            obj.setBillToCode(objorder.getBillToCode());
            obj.setSlPrsnCode(objcust.getSlPrsnCode());
            obj.setClctrCode(objcust.getClctrCode());
            obj.setPkpSts(objcust.getPkpSts());
            // With no npwp record for the customer, number and date are set to empty strings
            // instead of keeping earlier values.
            if(obj.objnpwp.InitData(objcust.getCustmrCode()))
            {
                obj.setNpwpNo(obj.objnpwp.getNpwpNumber());
                obj.setNpwpDate(obj.objnpwp.getNpwpDate());
            }
            else
            {
                obj.setNpwpNo("");
                obj.setNpwpDate("");
            }
            
            obj.setReceiptNo("N");
            
            
            obj.setRef1("");
            obj.setRef2(GlobalUtils.churuf(objorder.getDocNum()));
            obj.setComments(objorder.getComments());
            obj.setTermCode(objcust.getTermCode());
            // The tax percent is fixed at 10.00 whatever the customer or order holds.
            obj.setTaxPercent(new Double(10.00));
            Integer irow=0;
            // LineNum counts from 1 while VisOrder counts from 0, so order line index 0 becomes
            // LineNum 1 with VisOrder 0.
            for(irow=0;irow<objorder.getDetail1().size();irow++)
            {
                deliverydetail1 objd=new deliverydetail1();
                orderdetail1 objpod=objorder.getDetail1().get(irow);
                obj.getDetail1().Insert();
                // The line's DocEntry is given the literal 1 here; removeallrow uses 3 and the
                // syncronize overloads use 2 on the same field.
                objd.setDocEntry(1);
                objd.setLineNum(irow+1);
                objd.setBaseRef(objorder.getRef2());
                objd.setBaseType(objorder.getObjType());
                objd.setBaseEntry(objorder.getDocEntry());
                // BaseLine keeps the order line's LineNum; the syncronize overloads match delivery
                // lines to source lines by this value.
                objd.setBaseLine(objpod.getLineNum());
                objd.setBaseDocNum(objorder.getDocNum());
                // Both the base quantity and the open base quantity start at the ordered quantity.
                objd.setBaseQty(objpod.getQuantity());
                objd.setBaseOpnQty(objpod.getQuantity());
                objd.setItemCode(objpod.getItemCode());

                objd.setQuantity(objpod.getQuantity());
                objd.setPriceCode(obj.getPriceCode());
                objd.setPrice(objpod.getPrice());
                objd.setDiscPrcnt1(objpod.getDiscPrcnt1());
                objd.setDiscPrcnt2(objpod.getDiscPrcnt2());
                objd.setIsItemBns(objpod.getIsItemBns());
                objd.setDiscPrcnt3(objpod.getDiscPrcnt3());
                // LineTotal is quantity times price with no discount applied, e.g. 4 × 2500.0 =
                // 10000.0 even when DiscPrcnt1 is set.
                objd.setLineTotal(objd.getQuantity()*objd.getPrice());
                objd.setWhsCode(obj.getWhsCode());
                objd.setVisOrder(irow);
                objd.setVisOrder(irow);
                objd.setUniversalcode(objpod.getBpitem());
                objd.setBatchInfo(objpod.getBatchInfo());
                obj.getDetail1().add(objd);
                
            }
            // True only when the delivery has exactly as many lines as the order; lines already in
            // the list before the loop make the counts differ and give false.
            if(obj.getDetail1().size()==objorder.getDetail1().size())
                status=true;
        }
        return status;
    }
    /**
     * Each step runs only if the one before returned true; on any false the method returns false
     * without saving, though fields already set in memory remain.
     */
    public boolean createdelivery(orderext objorder)
    {
        if(this.objcust.InitData(objorder.getCustmrCode())==true)
        {
            if(SetDataConfirmation(this.objcust,this,objorder)==true)
            {
                if(this.doUpdate()==true)
                {
                   
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same chain as the order-only version, but line quantities come from objin and the header is
     * always filled.
     */
    public boolean createdelivery(orderext objorder,intransactionext objin)
    {
        if(this.objcust.InitData(objorder.getCustmrCode())==true)
        {
            if(SetDataConfirmation(true,this.objcust,this,objorder,objin)==true)
            {
                if(this.doUpdate()==true)
                {

                    return true;
                }
            }
        }
        return false;
    }
    /**
     * With wheader false the header is left as it is and only lines are appended; quantities come
     * from objin.applyquantityto rather than from the order line.
     */
    public Boolean SetDataConfirmation(Boolean wheader,
            customerext objcust, deliveryext obj,orderext objorder,intransactionext objin)
    {
        
        Boolean status=false;
        if(obj.objpayterm.InitData(objcust.getTermCode())==true)
        {
            if(wheader==true)
            {
                obj.Insert();

                obj.setDocNum(0);//not automatic number for this


                obj.setDocDate(GlobalUtils.formatDate(objorder.getDocDate(), "MM/dd/yyyy"));
                obj.setDocDueDate(GlobalUtils.formatDate(objorder.getDocDueDate(), "MM/dd/yyyy"));
                obj.setWhsCode(objcust.getWhsCode());
                obj.setPriceCode(objcust.getPriceCode());
                obj.setCustmrCode(objcust.getCustmrCode());
                obj.setShipToCode(objorder.getShipToCode());
                obj.setBillToCode(objorder.getBillToCode());
                obj.setSlPrsnCode(objcust.getSlPrsnCode());
                obj.setClctrCode(objcust.getClctrCode());
                obj.setPkpSts(objcust.getPkpSts());
                if(obj.objnpwp.InitData(objcust.getCustmrCode()))
                {
                    obj.setNpwpNo(obj.objnpwp.getNpwpNumber());
                    obj.setNpwpDate(obj.objnpwp.getNpwpDate());
                }
                else
                {
                    obj.setNpwpNo("");
                    obj.setNpwpDate("");
                }

                obj.setReceiptNo("N");


                obj.setRef1("");
                obj.setRef2(GlobalUtils.churuf(objorder.getDocNum()));
                obj.setComments(objorder.getComments());
                obj.setTermCode(objcust.getTermCode());
                obj.setTaxPercent(new Double(10.00));
            }
            
            Integer irow=0;
            for(irow=0;irow<objorder.getDetail1().size();irow++)
            {
                deliverydetail1 objd=new deliverydetail1();
                orderdetail1 objpod=objorder.getDetail1().get(irow);
                obj.getDetail1().Insert();
                objd.setDocEntry(1);
                objd.setLineNum(irow+1);
                objd.setBaseRef(objorder.getRef2());
                objd.setBaseType(objorder.getObjType());
                objd.setBaseEntry(objorder.getDocEntry());
                objd.setBaseLine(objpod.getLineNum());
                objd.setBaseDocNum(objorder.getDocNum());
                objd.setBaseQty(objpod.getQuantity());
                objd.setBaseOpnQty(objpod.getQuantity());
                objd.setItemCode(objpod.getItemCode());
                // Quantity is taken from objin here, so the LineTotal computed below uses that
                // quantity, not the ordered one.
                objin.applyquantityto(objd);    
                
                objd.setPriceCode(obj.getPriceCode());
                objd.setPrice(objpod.getPrice());
                objd.setDiscPrcnt1(objpod.getDiscPrcnt1());
                objd.setDiscPrcnt2(objpod.getDiscPrcnt2());
                objd.setIsItemBns(objpod.getIsItemBns());
                objd.setDiscPrcnt3(objpod.getDiscPrcnt3());
                objd.setLineTotal(objd.getQuantity()*objd.getPrice());
                objd.setWhsCode(obj.getWhsCode());
                objd.setVisOrder(irow);
                objd.setVisOrder(irow);
                objd.setUniversalcode(objpod.getBpitem());
                objd.setBatchInfo(objpod.getBatchInfo());
                obj.getDetail1().add(objd);
                
            }
            if(obj.getDetail1().size()==objorder.getDetail1().size())
                status=true;
        }
        return status;
    }
    /**
     * Same pattern as closeexpsts, for tolsts.
     */
    public Boolean closetolsts()
    {
        try
        {
            this.db.execute("update `delivery` set tolsts='Y' where docentry="+this.getDocEntry());
            return true;
        }
        catch(SQLException ex)
        {
            Logger.getLogger(purchaseextcls.class.getName()).log(Level.SEVERE,null,ex);
        }
        return false;
    }

    /**
     * Lines are deleted before the header. A failure is only logged, so callers cannot tell it
     * happened, and if the line delete throws, the header delete is not attempted.
     */
    public void remove()
    {
        try
        {
            this.db.execute("delete from deliverydetail1 where docentry="+this.getDocEntry());
            this.db.execute("delete from delivery where docentry="+this.getDocEntry());
        } catch (SQLException ex)
        {
            Logger.getLogger(deliveryext.class.getName()).log(Level.SEVERE, null, ex);
            
        }
    }
    /**
     * Loads by document number with an empty entry argument; the rows are deleted only when the
     * record is found and doDelete returns true, otherwise nothing happens.
     */
    public void doDeletebyno(String docnum)
    {
        if(InitData("",docnum)==true)
        {
            if(doDelete()==true)
            {
                this.remove();
            }
        }
    }
    /**
     * Takes the first deliverydetail1 row whose baseentry equals the order's DocEntry and loads
     * that delivery; with several deliveries for one order the query sets no order, so which one
     * loads is up to the database. Returns false when no row matches or on SQL error.
     */
    public boolean initdatabyorder(orderext objord)
    {
        String squery="select * from deliverydetail1 where baseentry="+objord.getDocEntry();
        ResultSet rs;
        try {
            rs = this.db.executeQuery(squery);
            if(rs.next()==true)
            {
                return this.InitData(GlobalUtils.churuf(rs.getInt("docentry")),"");
            }
            else
                return false;
        } catch (SQLException ex) {
            Logger.getLogger(deliveryext.class.getName()).log(Level.SEVERE, null, ex);
            return false;
            
        }
        
    }

    /**
     * Sets the marker 3 on every loaded line and saves; with no lines it just calls doUpdate.
     */
    public Boolean removeallrow()
    {
        int i=0;
        for(i=0;i<this.getDetail1().size();i++)
            this.getDetail1().get(i).setDocEntry(3);
        return this.doUpdate();
    }
    /**
     * Every existing line is first given marker 2 and quantity 0; each mobile order line then
     * updates the delivery line with the same BaseLine, or is added as a new line with marker 1.
     * Existing lines that no order line matches keep quantity 0.
     */
    public Boolean syncronize(orderext objdlvmb,intransactionext objin)//sinkronise dengan delivery mobile
    {
        int i=0;
        for(i=0;i<this.getDetail1().size();i++)
        {
            this.getDetail1().get(i).setDocEntry(2);
            this.getDetail1().get(i).setQuantity(new Double(0.0));
        }
        for(i=0;i<objdlvmb.getDetail1().size();i++)
        {
            orderdetail1 dd=objdlvmb.getDetail1().get(i);
            int ifind=this.getDetail1().findbybaseline(dd.getLineNum());
            if(ifind==-1)
            {
                deliverydetail1 od=new deliverydetail1();
                od.Insert();
                od.setDocEntry(1);
                od.setBaseRef(objdlvmb.getRef2());
                od.setBaseType(objdlvmb.getObjType());
                od.setBaseEntry(objdlvmb.getDocEntry());
                od.setBaseLine(dd.getLineNum());
                od.setBaseDocNum(objdlvmb.getDocNum());
                od.setBaseQty(dd.getQuantity());
                od.setBaseOpnQty(dd.getQuantity());
                od.setItemCode(dd.getItemCode());
                // Quantity comes from objin, while price and price code come from the order line
                // rather than from the header price code used in SetDataConfirmation.
                objin.applyquantityto(od);
                od.setPriceCode(dd.getPriceCode());
                od.setPrice(dd.getPrice());
                od.setDiscPrcnt1(dd.getDiscPrcnt1());
                od.setDiscPrcnt2(dd.getDiscPrcnt2());
                od.setIsItemBns(dd.getIsItemBns());
                od.setDiscPrcnt3(dd.getDiscPrcnt3());
                od.setLineTotal(od.getQuantity()*od.getPrice());
                od.setWhsCode(this.getWhsCode());
                od.setVisOrder(dd.getVisOrder());
                this.getDetail1().add(od);
            }
            else
            {
                deliverydetail1 od=this.getDetail1().get(ifind);
                od.setDocEntry(2);
                od.setBaseRef(objdlvmb.getRef2());
                od.setBaseType(objdlvmb.getObjType());
                od.setBaseEntry(objdlvmb.getDocEntry());
                od.setBaseLine(dd.getLineNum());
                od.setBaseDocNum(objdlvmb.getDocNum());
                od.setBaseQty(dd.getQuantity());
                od.setBaseOpnQty(dd.getQuantity());
                od.setItemCode(dd.getItemCode());
                objin.applyquantityto(od);
                od.setPriceCode(dd.getPriceCode());
                od.setPrice(dd.getPrice());
                od.setDiscPrcnt1(dd.getDiscPrcnt1());
                od.setDiscPrcnt2(dd.getDiscPrcnt2());
                od.setIsItemBns(dd.getIsItemBns());
                od.setDiscPrcnt3(dd.getDiscPrcnt3());
                od.setLineTotal(od.getQuantity()*od.getPrice());
                od.setWhsCode(this.getWhsCode());
                od.setVisOrder(dd.getVisOrder());
                this.getDetail1().set(ifind,od);
            }
        }
        // The && short-circuits, so when the line counts differ, doUpdate is never called and
        // false is returned; a leftover unmatched line is enough to prevent the save.
        if(this.getDetail1().size()==objdlvmb.getDetail1().size() && this.doUpdate()==true)//data sama
            return true;
        return false;
    }
    public Boolean syncronize(intransactionext oord)
    {
        int i=0;
        for(i=0;i<this.getDetail1().size();i++)
        {
            this.getDetail1().get(i).setDocEntry(2);
            this.getDetail1().get(i).setQuantity(new Double(0.0));
        }
        for(i=0;i<this.getDetail1().size();i++)
        {
            deliverydetail1 dd=this.getDetail1().get(i);
            int ifind=oord.getDetail1().Find(dd.getBaseLine());
            if(ifind>-1)
            {
                dd.setDocEntry(2);
                dd.setQuantity(oord.getDetail1().get(ifind).getQuantity());
            }
            this.getDetail1().set(i, dd);
        }
        if(this.getttlpcs().equals(oord.getttlpcs()))
        {
            // The warehouse's checkOnHand is switched off just for this doUpdate and switched back
            // on afterwards, even when doUpdate returns false.
            this.disablecheckonhand(true);
            boolean bupdated=this.doUpdate()==true;
            this.disablecheckonhand(false);
            return bupdated;
        }
        return false;
    }
    /**
     * Sums the quantities stored in the database, so unsaved changes are not counted. With no
     * lines, SUM gives NULL and getInt returns 0; an SQL error is logged and also gives 0.
     */
    public Integer getttlqty()
    {
        String squery="SELECT sum(quantity) as qty from deliverydetail1 where docentry="+this.getDocEntry();
        try {
            ResultSet rs=this.db.executeQuery(squery);
            if(rs.next())
               return rs.getInt("qty");
        } catch (SQLException ex) {
            Logger.getLogger(orderext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0;
    }

    /**
     * Reloads every field from the database by the current DocEntry, discarding unsaved changes.
     */
    public Boolean refresh()
    {
        return this.InitData(GlobalUtils.churuf(this.getDocEntry()),"");
    }
    /**
     * Changes the warehouse row for this document's WhsCode, so while it is set to 'N' it applies
     * to every other document that uses that warehouse too.
     */
    public Boolean disablecheckonhand(Boolean bdis)
    {
        try {
            if(bdis==true)
                 db.execute("update warehouse set checkOnHand='N' where whsCode='"+this.getWhsCode()+"'");
            else//mengaktifkan kembali check on hand
                 db.execute("update warehouse set checkOnHand='Y' where whsCode='"+this.getWhsCode()+"'");
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(deliveryext.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    /**
     * Same pattern as closeexpsts, for cfmsts.
     */
    public Boolean closecfmsts()
    {
        try
        {
            this.db.execute("update `delivery` set cfmsts='Y' where docentry="+this.getDocEntry());
            return true;
        }
        catch(SQLException ex)
        {
            Logger.getLogger(purchaseextcls.class.getName()).log(Level.SEVERE,null,ex);
        }
        return false;
    }
    /**
     * Adds up the in-memory line quantities, e.g. 2.0 and 3.5 give 5.5; an empty line list gives
     * 0.0.
     */
    public Double getttlpcs()
    {
        int i=0;
        this.ttlpcs=new Double(0.0);
        for(i=0;i<this.getDetail1().size();i++)
            this.ttlpcs=new Double(this.ttlpcs+this.getDetail1().get(i).getQuantity());
        return this.ttlpcs;
    }

    /**
     * Gives every line marker 2 and the quantity of the order line with the same BaseLine, or 0
     * when none matches; unlike the other overloads it always saves, with no count or total check.
     */
    boolean syncronize(orderext objord) {
        int i=0;
        for(i=0;i<this.getDetail1().size();i++)
        {
            deliverydetail1 o=this.getDetail1().get(i);
            int ifind=objord.getDetail1().Find(o.getBaseLine());
            o.setDocEntry(2);
            if(ifind>-1)
            {
                o.setQuantity(objord.getDetail1().get(ifind).getQuantity());
            }
            else
              o.setQuantity(new Double(0.0));
        }
        if(this.doUpdate()==true)
            return true;
        return false;
    }
}
