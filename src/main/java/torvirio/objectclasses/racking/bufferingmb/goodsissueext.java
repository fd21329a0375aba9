/*
 * Extends a goods issue with helpers that build it from a purchase return, bring its lines back
 * into step with that return, set status flag columns, attach batch data and total the quantities.
 * Both helper objects are created on the same database connection. The item helper acts as a
 * lookup whose state is overwritten each time a return line is matched. To create a goods issue,
 * SetDataoutransaction fills it and doUpdate then saves it. syncronize merges return lines into
 * the existing detail lines and then saves.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.objectclasses.purchasereturn.returndetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2col;
import torvirio.utils.GlobalUtils;

public class goodsissueext 
        extends goodsissue {
    
    public paymenttermext objpayterm = null;
    /**
     * Each InitData call loads one item, and getItemCode and getPrice then read back the values
     * from the most recent successful load.
     */
    public itemext objitem = null;
    
    public goodsissueext(DbBean db)
    {
        this.db = db;
        objpayterm = new paymenttermext(db);
        objitem = new itemext(db);
    }
    
    /**
     * Sets expsts to 'Y' on the row whose docentry equals getDocEntry(), so the entry must already
     * be loaded. It returns false, after logging, if the SQL fails.
     */
    public Boolean closeexpsts()
    {
        try {
            db.execute("update goodsissue set expsts='Y' where docentry=" + getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(goodsissueext.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    
    /**
     * Fills obj, not this, from the customer and the purchase return. Both dates come from the
     * return's date in MM/dd/yyyy form, and both references come from the return's number. Tax
     * amounts start at zero.
     */
    public Boolean SetDataoutransaction(customerext objcust,goodsissueext obj,purchasereturnextcls objporet ) {
        Boolean Status = false;

        obj.Insert();
        obj.setDocNum(0);
        obj.setDocDate(GlobalUtils.formatDate(objporet.getDocDate(), "MM/dd/yyyy"));
        obj.setDocDueDate(GlobalUtils.formatDate(objporet.getDocDate(), "MM/dd/yyyy"));
        obj.setPriceCode(objcust.getPriceCode());
        obj.setCustmrCode(objcust.getCustmrCode());
        obj.setShipToCode(objcust.getShiptocode());
        obj.setprinted("N");
        obj.setTranType("");
        obj.setRef1(GlobalUtils.churuf(objporet.getDocNum()));//po return
        obj.setRef2(GlobalUtils.churuf(objporet.getDocNum()));//po return
        obj.setComments("Base on PO Return " + objcust.getCustmrCode() + " SKB No:" + objporet.getDocNum());
        obj.setAftTaxAmount(new Double(0));
        obj.setBfrTaxAmount(new Double(0));
    
        Integer irow = 0;
        
       
        // LineNum and VisOrder take the loop index, so a return line whose item lookup fails
        // leaves a gap in the numbering.
        for (irow = 0; irow < objporet.getDetail1().size(); irow++) {
            goodsissuedetail1 objd = new goodsissuedetail1();
            returndetail1 objind = objporet.getDetail1().get(irow);
            
            // The lookup uses the customer price code set a few lines above, so the price each
            // line receives depends on that customer.
            if(obj.objitem.InitData(objind.getUniversalCode(), obj.getPriceCode(), "0"))
            {
                obj.getDetail1().Insert();
                objd.setDocEntry(1);
                objd.setLineNum(irow);
                objd.setBaseRef(objind.getBaseRef());
                objd.setBaseType(objporet.getObjType());
                objd.setBaseEntry(objporet.getDocEntry());
                objd.setBaseLine(objind.getLineNum());
                objd.setBaseDocNum(objporet.getDocNum());
                objd.setBaseQty(objind.getQuantity());
                objd.setBaseOpnQty(objind.getQuantity());//pending qty
                objd.setItemCode(obj.objitem.getItemCode());
                objd.setQuantity(objind.getQuantity());
                objd.setPrice(obj.objitem.getPrice());
                // The line total is quantity times the looked-up price, so 3 at 12.5 gives 37.5.
                objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                objd.setWhsCode(objcust.getWhsCode());
                objd.setVisOrder(irow);
                obj.getDetail1().add(objd);
            }
            
        }

        // Succeeds only if the detail count equals the return's line count, so one failed item
        // lookup makes the whole result false.
        if (obj.getDetail1().size() == objporet.getDetail1().size()) {
            Status = true;
        }

        
        return Status;
    }

    public boolean createDataoutransaction(customerext objcustwms,goodsissueext objgi,purchasereturnextcls objporet) {
        // doUpdate runs only when SetDataoutransaction returned true, because && short-circuits.
        if (SetDataoutransaction(objcustwms,objgi,objporet) && doUpdate()) {
            return true;
        }
        else
        return false;
    }

    public void doDeletebyno(String docnum)
    {
       
        // The document is looked up by number with an empty first argument, and it is deleted only
        // if that lookup succeeds.
        if(InitData("", docnum))
        {
            doDelete();
        }
    }
    
    public Boolean closetolsts()
    {
        try {
            // Same as closeexpsts, but for the tolsts column.
            db.execute("update goodsissue set tolsts='Y' where docentry=" + getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(goodsissueext.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    
    /**
     * Every existing line is first stamped with DocEntry 0. A return line that has no detail line
     * with the same base line is appended with DocEntry 1, as long as its item is found. A matched
     * line gets DocEntry 2 and the return's quantity. Lines still at 0 afterwards had no matching
     * return line.
     */
    boolean syncronize(customerext ocust,purchasereturnextcls objpretsai)
    {
         int  i = 0;
         for(i = 0;i<getDetail1().size();i++)
                {
                    getDetail1().get(i).setDocEntry(0);
                }
                
		for(i=0;i<objpretsai.getDetail1().size();i++)
		{
                    returndetail1 dd = objpretsai.getDetail1().get(i);
			//untuk mark yg sudah disync
                        int ifind = getDetail1().findbybaseline(dd.getLineNum());
			if(ifind == -1)
			{
                            if(objitem.InitData(dd.getUniversalCode(), ocust.getPriceCode(), "0"))
                            {
                                //insert bru di targetDetail1nya
                                    goodsissuedetail1 od = new goodsissuedetail1();
                                    od.Insert();
                                    od.setDocEntry(1);
                                    od.setBaseRef(objpretsai.getRef2());
                                    od.setBaseType(objpretsai.getObjType());
                                    od.setBaseEntry(objpretsai.getDocEntry());
                                    od.setBaseLine(dd.getLineNum());
                                    od.setBaseQty(dd.getQuantity());
                                    od.setBaseOpnQty(dd.getQuantity());
                                    od.setItemCode(objitem.getItemCode());
                                    od.setQuantity(dd.getQuantity());
                                    od.setPrice(objitem.getPrice());
                                    od.setLineTotal(od.getQuantity() * od.getPrice());
                                    od.setWhsCode(ocust.getWhsCode());
                                    od.setVisOrder(dd.getVisOrder());
                                    getDetail1().add(od);
                            }
			}
			else
			{
                                //update
				getDetail1().get(ifind).setDocEntry(2);
                                getDetail1().get(ifind).setQuantity(dd.getQuantity());
			}
			
		}

        // doUpdate is skipped when the counts differ, because the && evaluates left to right.
        if(getDetail1().size() == objpretsai.getDetail1().size() && doUpdate()) 
                        return true;
        else
        return false;
    }

    public Boolean getdetail1batchinfo() {
         int i = 0;
        for(i=0;i<getDetail1().size();i++)
        {
            goodsissuedetail1 detail1 = getDetail1().get(i);
            sr_transoutdetail2col obatch = new sr_transoutdetail2col(null,null);
            // A line keeps its previous batch info when InitData fails, and the method returns
            // true whatever happens per line.
            if(obatch.InitData(this, detail1))
                detail1.setBatchInfo(obatch);
            getDetail1().set(i, detail1);
        }
         
         return true;        
    }
    
    public Double getttlpcs() {
        int i = 0;
        Double ttlpcs = new Double(0);
        for(i=0;i<getDetail1().size();i++)
        {
            // Adds up the line quantities. No lines gives 0, and quantities 2 and 3 give 5.0.
            ttlpcs += getDetail1().get(i).getQuantity();
        }
        return ttlpcs;
    }
}
