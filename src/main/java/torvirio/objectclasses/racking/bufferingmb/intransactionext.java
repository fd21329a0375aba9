/*
 * Builds and maintains inventory transaction documents stored in goodsreceipt and
 * goodsreceiptdetail1, copying lines from a source document: another transaction, a receiving
 * entry, a delivery or a purchase return. Each copied line is priced through the shared objitem
 * lookup. The SetData/setdata methods fill the header and lines in memory, and the create methods
 * then persist them with doUpdate. The syncronize overloads reconcile an already loaded document's
 * lines against a source by base line number. The status methods run direct SQL keyed by the
 * current DocEntry, so the document must be loaded first; bypass and bpwhscode, fixed at
 * construction, affect only the first SetDataintransaction overload.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.purchasereturn.returndetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2col;
import torvirio.objectclasses.receivingentry.receivingentrydetail1;
import torvirio.utils.GlobalUtils;

public class intransactionext extends intransaction{
   
    /**
     * Built on the same DbBean by each constructor.
     */
    public paymenttermext objpayterm=null;  
    /**
     * Shared item lookup: each successful InitData replaces the item code and price it holds, so
     * callers read getItemCode and getPrice right after the lookup and before the next one.
     */
    public itemext objitem=null;  
    /**
     * When true, the first SetDataintransaction reports success even if some source lines were
     * skipped because their item lookup failed.
     */
    private boolean bypass=false;
    /**
     * Warehouse override for lines built by the first SetDataintransaction; the empty string means
     * the customer's warehouse is used instead.
     */
    private String bpwhscode="";
    
    public intransactionext(DbBean db) {
        this.db=db;
        objpayterm=new paymenttermext(db);  
        objitem=new itemext(db);
    } 

    public intransactionext(DbBean db,boolean b,String bpwhscode) {
        this.db=db;
        bypass=b;
        this.bpwhscode=bpwhscode;
        objpayterm=new paymenttermext(db);  
        objitem=new itemext(db);
    } 
    
    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null value into the text "null", so null ends up as the literal
        // 'null' in the query rather than SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }
        
    public Boolean openracksts() {
        try {
            // The two statements run separately; if the second throws, the header keeps its new
            // status, the lines are untouched and false is returned. The detail update resets
            // rackopnqty to the full line quantity.
            db.execute("update goodsreceipt set racksts='O' where docentry="+getDocEntry());
            db.execute("update goodsreceiptdetail1 set racklinests='O',rackopnqty=quantity where docentry="+getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactionext.class.getName()).log(Level.SEVERE, null, ex);
            return false; 
        }
    }
    
    public Boolean closeexpsts() {
        try {
            db.execute("update goodsreceipt set expsts='Y' where docentry="+getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactionext.class.getName()).log(Level.SEVERE, null, ex);
            return false; 
        }
    }
    
    public Boolean closetolsts() {
        try {
            db.execute("update goodsreceipt set tolsts='Y' where docentry="+getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactionext.class.getName()).log(Level.SEVERE, null, ex);
            return false; 
        }
    }
    
    public Boolean closecfmsts() {
        try {
            db.execute("update goodsreceipt set cfmsts='C' where docentry="+getDocEntry());
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactionext.class.getName()).log(Level.SEVERE, null, ex);
            return false; 
        }
    }
    
    /**
     * Fills obj, not this instance, from objin after calling obj.Insert(). Dates are reformatted
     * to MM/dd/yyyy, Ref1 takes the source's Ref2 and Ref2 takes the source DocNum as text.
     * Example: a source with 5 lines, one of whose universal codes is unknown, yields 4 lines and
     * returns false unless bypass is set.
     */
    public Boolean SetDataintransaction(Integer docnum,customerext objcust,intransactionext obj,intransaction objin){
       Boolean ok=false;
       Integer irow=0;
       intransactiondetail1 objd;
       obj.Insert();
       obj.setDocNum(docnum);
       obj.setDocDate(GlobalUtils.formatDate(objin.getDocDate(), "MM/dd/yyyy"));
       obj.setDocDueDate(GlobalUtils.formatDate(objin.getDocDueDate(), "MM/dd/yyyy"));
       obj.setPriceCode(objcust.getPriceCode());
       obj.setCustmrCode(objcust.getCustmrCode());
       obj.setShipToCode(objcust.getShiptocode());
       obj.setprinted("N");
       obj.setTranType("1");
       obj.setRef1(GlobalUtils.churuf(objin.getRef2()));
       obj.setRef2(GlobalUtils.churuf(objin.getDocNum()));
       obj.setComments("Base on STB No:" + objin.getDocNum());
       obj.setAftTaxAmount(new Double(0));
       obj.setBfrTaxAmount(new Double(0));
       for (irow = 0; irow < objin.getDetail1().size(); irow++) {
            objd = new intransactiondetail1();
            intransactiondetail1 objind=objin.getDetail1().get(irow);
            // The lookup uses the PriceCode set on obj just above, so the header must be filled
            // before this loop.
            if (obj.objitem.InitData(objind.getUniversalcode(), obj.getPriceCode(), "0")) {
                 obj.getDetail1().Insert();
                 objd.setDocEntry(1);
                 objd.setLineNum(irow);
                 objd.setBaseRef(objin.getRef2());
                 objd.setBaseType(objin.getObjType());
                 objd.setBaseEntry(objin.getDocEntry());
                 objd.setBaseLine(objind.getLineNum());
                 objd.setBaseQty(objind.getQuantity());
                 objd.setBaseOpnQty(objind.getQuantity());
                 objd.setItemCode(obj.objitem.getItemCode());
                 objd.setQuantity(objind.getQuantity());
                 objd.setPrice(obj.objitem.getPrice());
                 // Example: quantity 3 at price 12.5 gives a LineTotal of 37.5.
                 objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                 if (bpwhscode.equalsIgnoreCase("")) {
                    objd.setWhsCode(objcust.getWhsCode());
                 } else {
                     objd.setWhsCode(bpwhscode);
                 }
                 objd.setVisOrder(irow);
                 objd.setBatchInfo(objind.getBatchInfo());
                 obj.getDetail1().add(objd);
               }
           }
        // Success means that every source line produced a detail line, since skipped lines make
        // obj's detail list shorter than the source's.
        if (!bypass) {
            if (obj.getDetail1().size() == objin.getDetail1().size()) {
                 ok = true;
             }
        } else {
            ok=true;
        }
       return ok;
    }
    
    /**
     * Same mapping from a receiving entry, but DocNum is 0, the due date equals the document date
     * and the warehouse is always the customer's. There is no bypass, so one unknown item makes
     * the result false.
     */
    public Boolean SetDataintransaction(customerext objcust,intransactionext obj,receivingentryextcls objrcv){
       Boolean ok=false;
       Integer irow=0;
       intransactiondetail1 objd;
       obj.Insert();
       obj.setDocNum(0);
       obj.setDocDate(GlobalUtils.formatDate(objrcv.getDocDate(), "MM/dd/yyyy"));
       obj.setDocDueDate(GlobalUtils.formatDate(objrcv.getDocDate(), "MM/dd/yyyy"));
       obj.setPriceCode(objcust.getPriceCode());
       obj.setCustmrCode(objcust.getCustmrCode());
       obj.setShipToCode(objcust.getShiptocode());
       obj.setprinted("N");
       obj.setTranType("1");
       obj.setRef1(GlobalUtils.churuf(objrcv.getRef2()));
       obj.setRef2(GlobalUtils.churuf(objrcv.getDocNum()));
       obj.setComments("Base on PR SAI No:" + objrcv.getDocNum());
       obj.setAftTaxAmount(new Double(0));
       obj.setBfrTaxAmount(new Double(0));
       for (irow = 0; irow < objrcv.getDetail1().size(); irow++) {
            objd = new intransactiondetail1();
            receivingentrydetail1 objind=objrcv.getDetail1().get(irow);
            if (obj.objitem.InitData(objind.getUniversalCode(), obj.getPriceCode(), "0")) {
                 obj.getDetail1().Insert();
                 objd.setDocEntry(1);
                 objd.setLineNum(irow);
                 objd.setBaseRef(objrcv.getRef2());
                 objd.setBaseType(objrcv.getObjType());
                 objd.setBaseEntry(objrcv.getDocEntry());
                 objd.setBaseLine(objind.getLineNum());
                 objd.setBaseQty(objind.getQuantity());
                 objd.setBaseOpnQty(objind.getQuantity());
                 objd.setItemCode(obj.objitem.getItemCode());
                 objd.setQuantity(objind.getQuantity());
                 objd.setPrice(obj.objitem.getPrice());
                 objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                 objd.setWhsCode(objcust.getWhsCode());
                 objd.setVisOrder(irow);
                 objd.setBatchInfo(objind.getBatchInfo());
                 obj.getDetail1().add(objd);
               }
           }
       if (obj.getDetail1().size() == objrcv.getDetail1().size()) {
           ok = true;
       }
       return ok;
    }
    
    /**
     * Same mapping from a delivery. Ref1 is copied without churuf, the comment includes the
     * customer code and no batch info is carried over.
     */
    public Boolean SetDataintransaction(customerext objcust,intransactionext obj,deliveryext objrcv){
       Boolean ok=false;
       Integer irow=0;
       intransactiondetail1 objd;
       obj.Insert();
       obj.setDocNum(0);
       obj.setDocDate(GlobalUtils.formatDate(objrcv.getDocDate(), "MM/dd/yyyy"));
       obj.setDocDueDate(GlobalUtils.formatDate(objrcv.getDocDate(), "MM/dd/yyyy"));
       obj.setPriceCode(objcust.getPriceCode());
       obj.setCustmrCode(objcust.getCustmrCode());
       obj.setShipToCode(objcust.getShiptocode());
       obj.setprinted("N");
       obj.setTranType("1");
       obj.setRef1(objrcv.getRef2());
       obj.setRef2(GlobalUtils.churuf(objrcv.getDocNum()));
       obj.setComments("Base on SC "+objcust.getCustmrCode()+" No:" + objrcv.getDocNum());
       obj.setAftTaxAmount(new Double(0));
       obj.setBfrTaxAmount(new Double(0));
       for (irow = 0; irow < objrcv.getDetail1().size(); irow++) {
            objd = new intransactiondetail1();
            deliverydetail1 objind=objrcv.getDetail1().get(irow);
            if (obj.objitem.InitData(objind.getUniversalcode(), obj.getPriceCode(), "0")) {
                 obj.getDetail1().Insert();
                 objd.setDocEntry(1);
                 objd.setLineNum(irow);
                 objd.setBaseRef(objrcv.getRef2());
                 objd.setBaseType(objrcv.getObjType());
                 objd.setBaseEntry(objrcv.getDocEntry());
                 objd.setBaseLine(objind.getLineNum());
                 objd.setBaseQty(objind.getQuantity());
                 objd.setBaseOpnQty(objind.getQuantity());
                 objd.setItemCode(obj.objitem.getItemCode());
                 objd.setQuantity(objind.getQuantity());
                 objd.setPrice(obj.objitem.getPrice());
                 objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                 objd.setWhsCode(objcust.getWhsCode());
                 objd.setVisOrder(irow);
                 obj.getDetail1().add(objd);
               }
           }
       if (obj.getDetail1().size() == objrcv.getDetail1().size()) {
           ok = true;
       }
       return ok;
    }
    
    /**
     * doUpdate runs only when every return line was mapped, so a partial document is never saved
     * by this path.
     */
    public Boolean createintransaction(customerext objcust,purchasereturnextcls objporet){
        if (setdataintransaction(objcust, objporet)) {
            if (doUpdate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same mapping as the public overloads but applied to this instance. It also copies the
     * universal code, and it gives each line a batch collection keyed by its DocEntry and LineNum
     * when the return line had none.
     */
    private boolean setdataintransaction(customerext objcust,purchasereturnextcls objporet){
       Boolean ok=false;
       Integer irow=0;
       intransactiondetail1 objd;
       Insert();
       setDocNum(0);
       setDocDate(GlobalUtils.formatDate(objporet.getDocDate(), "MM/dd/yyyy"));
       setDocDueDate(GlobalUtils.formatDate(objporet.getDocDate(), "MM/dd/yyyy"));
       setPriceCode(objcust.getPriceCode());
       setCustmrCode(objcust.getCustmrCode());
       setShipToCode(objcust.getShiptocode());
       setprinted("N");
       setTranType("1");
       setRef1(objporet.getRef2());
       setRef2(GlobalUtils.churuf(objporet.getDocNum()));
       setComments("Base on PRet SAI No:" + objporet.getDocNum());
       setAftTaxAmount(new Double(0));
       setBfrTaxAmount(new Double(0));
       for (irow = 0; irow < objporet.getDetail1().size(); irow++) {
            objd = new intransactiondetail1();
            returndetail1 objind=objporet.getDetail1().get(irow);
            if (objitem.InitData(objind.getUniversalCode(), getPriceCode(), "0")) {
                 getDetail1().Insert();
                 objd.setDocEntry(1);
                 objd.setLineNum(irow);
                 objd.setBaseRef(objporet.getRef2());
                 objd.setBaseType(objporet.getObjType());
                 objd.setBaseEntry(objporet.getDocEntry());
                 objd.setBaseLine(objind.getLineNum());
                 objd.setBaseQty(objind.getQuantity());
                 objd.setBaseOpnQty(objind.getQuantity());
                 objd.setItemCode(objitem.getItemCode());
                 objd.setQuantity(objind.getQuantity());
                 objd.setPrice(objitem.getPrice());
                 objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                 objd.setWhsCode(objcust.getWhsCode());
                 objd.setVisOrder(irow);
                 objd.setUniversalcode(objind.getUniversalCode());
                 objd.setBatchInfo(objind.getBatchInfo());
                 // The collection keeps getBatchInfo from returning null for these lines, which
                 // applyquantityto passes on to deliveries.
                 if (objd.getBatchInfo()==null) objd.setBatchInfo(new sr_transoutdetail2col(objd.getDocEntry(), objd.getLineNum()));
                 getDetail1().add(objd);
               }
           }
       if (getDetail1().size() == objporet.getDetail1().size()) {
           ok = true;
       }
       return ok;
    }
    
    /**
     * Saves this instance with doUpdate while the data is filled into objgrwms, so the filled
     * document is persisted here only when the caller passes this object as objgrwms.
     */
    public boolean createDataintransaction(Integer docnum,customerext objcustmb,intransactionext objgrwms,intransactionext objgr){
        if (SetDataintransaction(docnum, objcustmb, objgrwms, objgr)) {
            if (doUpdate()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Loads through the second InitData argument, the counterpart of refresh, which passes the
     * DocEntry first. Nothing is deleted when no document loads.
     */
    public void doDeletebyno(String docnum) {
        if (InitData("", docnum)) {
            doDelete();
        }
    }
    
    /**
     * First marks every existing line for update with quantity 0, then restores the quantity of
     * lines whose base line is found on the return; lines not found stay at 0. Result is true only
     * when line counts match.
     */
    boolean syncronize(customerext ocust,purchasereturnextcls objpretsai){
       Boolean ok=false;
       int i=0;
       for (i=0;i<getDetail1().size();i++){
            getDetail1().get(i).setDocEntry(2);
            getDetail1().get(i).setQuantity(new Double(0));
       }
       for (i=0;i<objpretsai.getDetail1().size();i++){
           returndetail1 dd=objpretsai.getDetail1().get(i);
           // Matches the return line to an existing line of this document by its base line.
           intransactiondetail1 od;
           int ifind=getDetail1().findbybaseline(dd.getLineNum());
           // A return line without a matching base line becomes a new line only if its item is
           // found. Otherwise it is dropped and the line count no longer matches.
           if (ifind==-1) {
                if (objitem.InitData(dd.getUniversalCode(), ocust.getPriceCode(), "0")) {
                    od=new intransactiondetail1();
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
                    // The return line's quantity is zeroed once consumed, so the caller's return
                    // object is changed as well.
                    dd.setQuantity(new Double(0));
                    getDetail1().add(od);
                 }
           } else {
               od=getDetail1().get(ifind);
               od.setDocEntry(2);
               od.setQuantity(dd.getQuantity());
               dd.setQuantity(new Double(0));
               getDetail1().set(ifind,od);
               
           }
       }
       // Example: 3 existing lines and a return of 2 lines that both match leave 3 lines against
       // 2, so the result is false even though the quantities were applied. Nothing is saved here.
       if (getDetail1().size() == objpretsai.getDetail1().size()) {
           ok = true;
       }
       return ok;
    }
    
    /**
     * Sets every existing line's DocEntry to 0 without touching quantities, then appends lines for
     * source lines whose line number is not yet a base line here. Item code and price come
     * straight from the source line, with no item lookup. Matched lines are left unchanged and
     * nothing is saved.
     */
    boolean syncronize(customerext ocust,intransactionext objinwms){
       Boolean ok=false;
       int i=0;
       for (i=0;i<getDetail1().size();i++){
            getDetail1().get(i).setDocEntry(0);
       }
       for (i=0;i<objinwms.getDetail1().size();i++){
           intransactiondetail1 dd=objinwms.getDetail1().get(i);           
           int ifind=getDetail1().findbybaseline(dd.getLineNum());
           if (ifind==-1) {
                intransactiondetail1 od=new intransactiondetail1();
                od.Insert();
                od.setDocEntry(1);
                od.setBaseRef(objinwms.getRef2());
                od.setBaseType(objinwms.getObjType());
                od.setBaseEntry(objinwms.getDocEntry());
                od.setBaseLine(dd.getLineNum());
                od.setBaseQty(dd.getQuantity());
                od.setBaseOpnQty(dd.getQuantity());
                od.setItemCode(dd.getItemCode());
                od.setQuantity(dd.getQuantity());
                od.setPrice(dd.getPrice());
                od.setLineTotal(od.getQuantity() * od.getPrice());
                od.setWhsCode(ocust.getWhsCode());
                od.setVisOrder(dd.getVisOrder());
                getDetail1().add(od);
           }
       }
       if (getDetail1().size() == objinwms.getDetail1().size()) {
           ok = true;
       }
       return ok;
    }     
    
    /**
     * Sets every line's DocEntry to 3, the value removeall also uses, saves and reloads. It then
     * rebuilds lines from the source, using a fresh itemext per line and the reloaded customer's
     * warehouse. The result of the first doUpdate is ignored.
     */
    public Boolean syncronize(intransactionext ogrwmsmb){
        int i=0;
        for (i=0;i<getDetail1().size();i++) {
              getDetail1().get(i).setDocEntry(3);
         }
        doUpdate();
        if (refresh()) {
            customerext ocust=new customerext(db);
            if (ocust.InitData(getCustmrCode())) {
               // When refresh or the customer load fails, no lines are added, and the totals check
               // below still runs on whatever is loaded.
               for (i=0;i<ogrwmsmb.getDetail1().size();i++){
                   intransactiondetail1 objd=new intransactiondetail1();
                   intransactiondetail1 objind=ogrwmsmb.getDetail1().get(i);
                   itemext oitem=new itemext(db);
                   if (oitem.InitData(objind.getUniversalcode(), getPriceCode(), "0")) {       
                       getDetail1().Insert();
                       objd.setDocEntry(1);
                       objd.setLineNum(i);
                       objd.setBaseRef(ogrwmsmb.getRef2());
                       objd.setBaseType(ogrwmsmb.getObjType());
                       objd.setBaseEntry(ogrwmsmb.getDocEntry());
                       objd.setBaseLine(objind.getLineNum());
                       objd.setBaseQty(objind.getQuantity());
                       objd.setBaseOpnQty(objind.getQuantity());
                       objd.setItemCode(oitem.getItemCode());
                       objd.setQuantity(objind.getQuantity());
                       objd.setPrice(oitem.getPrice());
                       objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                       objd.setWhsCode(ocust.getWhsCode());
                       objd.setVisOrder(i);
                       objd.setBatchInfo(objind.getBatchInfo());
                       getDetail1().add(objd);
                   }
               }
            }
        }
        // Saves again only when the piece totals match exactly. Example: source lines of 10 and 5
        // with the 5-piece item unknown give 10 against 15, so false is returned after the first
        // save already ran.
        if (getttlpcs().equals(ogrwmsmb.getttlpcs())) return doUpdate();
        return false;
    }
    
    /**
     * Loads the first goodsreceipt row whose customer matches and whose ref2 equals docNum as
     * text, by its DocEntry. It returns false when no row matches or the query throws; with
     * several matches, the row the database returns first wins.
     */
    public boolean InitDataByReff(String custmrcode, Integer docNum) {
        ResultSet rs;
        try {
            rs=db.executeQuery("select docentry from goodsreceipt where custmrcode='"+escapeSql(custmrcode)+"' and ref2='"+docNum+"'");
            if (rs.next()) {
                return InitData(rs.getString("docentry"),"");
            }
        } catch (SQLException ex) {
            Logger.getLogger(intransactionext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * Reloads by the current DocEntry, converted to text with churuf.
     */
    public Boolean refresh(){
        return InitData(GlobalUtils.churuf(getDocEntry()), "");
    }

    /**
     * Every line gets DocEntry 3 before the save; the reload happens only when doUpdate succeeds,
     * so a failed save leaves the in-memory lines as they were.
     */
    public void removeall() {
        intransactiondetail1 od;
        int i = 0;
        for (i = 0; i < getDetail1().size(); i++) {
            od = getDetail1().get(i);
            od.setDocEntry(3);
        }
        if (doUpdate()) {
            refresh();
        }
    }

    /**
     * Gives the delivery line the batch collection and quantity of the first line with the same
     * item code (case-insensitive) and a positive quantity, then zeroes that line. Example: lines
     * of item A with 4 and 6 give 4 on the first call, 6 on the second and false on the third.
     */
    public Boolean applyquantityto(deliverydetail1 objd) {
        int i=0;
        intransactiondetail1 o;
        for (i = 0; i < getDetail1().size(); i++) {
            o=getDetail1().get(i);
            if (o.getItemCode().equalsIgnoreCase(objd.getItemCode())) {
                if (o.getQuantity()>0) {
                    // The cast requires the line's batch info to be an sr_transoutdetail2col.
                    objd.setDetailbatchout((sr_transoutdetail2col) o.getBatchInfo());
                    objd.setQuantity(o.getQuantity());
                    o.setQuantity(new Double(0));
                    getDetail1().set(i, o);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each line loads its own batch data through InitDataBatch, given this document.
     */
    public void getbatchinfo() {
        int i=0;
        intransactiondetail1 d;
        for (i = 0; i < getDetail1().size(); i++) {
            d=getDetail1().get(i);
            d.InitDataBatch(this);
        }       
    }

    /**
     * Sums the quantities of all lines; with no lines the total is 0.
     */
    public Double getttlpcs() {
        int i = 0;
        Double ttlpcs=new Double(0);
        for (i = 0; i < getDetail1().size(); i++) {
            ttlpcs+=getDetail1().get(i).getQuantity();
        }
        return ttlpcs;
    }

    /**
     * Replaces each line's batch info with a one-entry collection, created with null keys, that
     * holds the line's batch number, expiry date and full quantity as TtlPcsQty. PltQty, InrQty
     * and PcsQty are set to 0.
     */
    void refillbatch() {
        int i=0;
        sr_transoutdetail2col od2col;
        sr_transoutdetail2 od2;
        intransactiondetail1 o;
        for (i = 0; i < getDetail1().size(); i++) {
            o=getDetail1().get(i);  
            od2col = new sr_transoutdetail2col(null, null);
            od2=new sr_transoutdetail2();
            od2.setBatchNo(o.getBatchNo());
            od2.setExpireDate(o.getExpiredDate());
            od2.setPltQty(new Double(0));
            od2.setInrQty(new Double(0));
            od2.setPcsQty(new Double(0));
            od2.setTtlPcsQty(o.getQuantity());
            od2col.add(od2);
            o.setBatchInfo(od2col);
        }
    }

    /**
     * Each existing line is looked up in the receiving entry by its base line; matched lines get
     * DocEntry 2 and the entry's quantity, and unmatched lines stay as they are. Receiving lines
     * with no counterpart are not added, and the result is that of doUpdate.
     */
    boolean syncronize(receivingentryextcls oprc) {
        int i=0,ifind=0;
        intransactiondetail1 o;
        for (i = 0; i < getDetail1().size(); i++) {
            o=getDetail1().get(i);
            ifind=oprc.getDetail1().Find(o.getBaseLine());
            if (ifind>-1) {
                o.setDocEntry(2);
                o.setQuantity(oprc.getDetail1().get(ifind).getQuantity());
                getDetail1().set(i, o);
            }
        }
        if (doUpdate()) {
            return true;
        } 
        return false;
    }

}
