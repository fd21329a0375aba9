/*
 * Turns an incoming transaction into a put-away document. The transaction is found by the document
 * number the parent class holds. For customers in the MB intercompany setting whose lines exceed
 * what the buffer can take, it also builds a chain of documents spread over the local, MB and SAI
 * databases. createpickingfromincomingtransaction must run first: it loads the settings, opens
 * both remote connections, inserts the process log row and builds the put-away in o.
 * splitdatabybuffer then divides each line into an MB share and an SAI share and starts the
 * transfer and sale chains, whose documents record their numbers in the shared log olog.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.common_function.common_functioncls;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.racking.autoputawayprocessmdl.intransactioncls;
import torvirio.objectclasses.racking.bufferingmb.extended.deliverybypass;
import torvirio.objectclasses.racking.bufferingmb.extended.sr_transoutbypass;
import torvirio.objectclasses.racking.preferencedetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.utils.GlobalUtils;

/**
 * The private create methods mostly follow one pattern: look up a partner, fill a document from
 * the previous one, save it, log its number, close its statuses, then call the next step. The
 * transfer to MB follows splitdatabybuffer → createtransoutbybuffer → createtransinbybuffer. The
 * sale to SAI follows createpurchaseordersai → createordermb → createconfirmationmb, which then
 * calls createorderwms → createconfirmatiowms and createpurchasereceivesai →
 * createintransactionsai → createtransin.
 */
public class intransactionextcls extends intransactioncls {
    /**
     * Starts false and is only ever set to true inside createpickingfromincomingtransaction.
     */
    Boolean splitbuffer=false;
    /**
     * Receives the SAI put-away number instead of the outgoing document number when an MB put-away
     * was already made in the same run (see bprintmb). It stays 0 otherwise.
     */
    private Integer docnuminsai = new Integer(0);
    common_functioncls cf = new common_functioncls();
    /**
     * Put-away built by createpickingfromincomingtransaction. It is later passed to
     * splitdatabybuffer, and SetDataTransout(deliveryext, …) reads rack numbers from its rows by
     * position.
     */
    sr_transinext      o = new sr_transinext(null);
    /**
     * Incoming transaction loaded from the local database. splitdatabybuffer maps put-away rows
     * back to its lines through their base line, to read each line's universal code.
     */
    intransactionext ointran = new intransactionext(appsettinghandler.getDb());
    /**
     * Used when the caller already holds open MB and SAI connections and a log row. Java runs all
     * field initializers, including the null defaults declared below, before this body, so the
     * values passed here are the ones kept.
     */
    intransactionextcls(sr_buffermbintransactionprocesslogcls olog,dbbeanext dbmb,dbbeanext dbsai){
         dbextmb=dbmb;
         dbextpst=dbsai;
         this.olog = olog;
    }
    dbbeanext dbextmb = null;
    dbbeanext dbextpst = null;
     /**
      * Settings row; movefirst loads it and supplies the connection targets, warehouse codes and
      * customer or supplier ids used throughout.
      */
     sr_bufferintransactionsettingtabelcls osetting = new sr_bufferintransactionsettingtabelcls();
    sr_buffermbintransactionprocesslogcls olog = new sr_buffermbintransactionprocesslogcls();
    /**
     * Leaves both remote connections null; createpickingfromincomingtransaction opens them once
     * the settings load.
     */
    public intransactionextcls(){
        
    }
    /**
     * Exposes the process log so callers can read the document numbers stored during a run.
     */
    public sr_buffermbintransactionprocesslogcls getlog(){
        return olog;
    }
     @Override
     public Boolean rubahgudang(intransaction d, String towhscode){
        d.setDocDate(GlobalUtils.formatDate(d.getDocDate(),"MM/dd/yyyy"));
        d.setDocDueDate(GlobalUtils.formatDate(d.getDocDueDate(),"MM/dd/yyyy"));
        int i=0;
        for(i=0;i<d.getDetail1().size();i++){
            intransactiondetail1 od = d.getDetail1().get(i);
            // 2 is the same marker repairgoodsreceiptmb gives to lines that already exist; new
            // lines get 1 there.
            od.setDocEntry(2);
            od.setWhsCode(towhscode);
            inventoryext iex = new inventoryext();
            // The line's warehouse is changed first, so this on-hand lookup reads the target
            // warehouse. The value goes into PickQty, which the put-away later uses as current
            // on-hand.
            if ( iex.initdata(osetting.getMBWHSCODEBUFFER(), od.getWhsCode(),  od.getUniversalcode())){
                od.setPickQty(iex.getOnHand());
            }
        }
        if(d.doUpdate())
            return true;
        return false;
     }
    @Override
    public Boolean createpickingfromincomingtransaction(){
        
        // With no settings row nothing is opened or logged and the method returns false.
        if(osetting.movefirst()){
           dbextmb = new dbbeanext(osetting.getMBIP(),osetting.getMBDB(),"sa","<db-password>");
           dbextpst = new dbbeanext(osetting.getSAIIP(),osetting.getSAIDB(),"sa","<db-password>");
           // Connection URLs are rebuilt from the IP and database names before connecting.
           dbextmb.reconstructurl();
           dbextpst.reconstructurl();
        try {
            dbextmb.connect();
            dbextpst.connect();
            // The log row is inserted before any document is made so every later set… and update()
            // call writes to this one row.
            olog.insert();
                if(ointran.InitData("",getDocnum().toString())){
                    olog.setWMSMBINTRANDOCNUM(ointran.getDocNum());
                    olog.update();
                        preferencedetail1 pd = new preferencedetail1();
                        Boolean brubahgudang=false;
                        // brubahgudang decides whether a put-away is built at all. Customers
                        // outside the MB list always go ahead. MB customers go ahead only when the
                        // autoputaway preference is found, and are moved to WMSWHSCODETO when that
                        // preference's customer code is empty.
                        if ( osetting.getMBINTCID().contains(getCustmrcode().trim()) ){
                            // When the preference is missing, brubahgudang stays false and the
                            // method falls through to closing the connections and returning false.
                            if (pd.initdata("autoputaway")==true){
                                String whscode = pd.getCustmrcode();
                                if ( whscode.equalsIgnoreCase("")){
                                    brubahgudang=rubahgudang(ointran,osetting.getWMSWHSCODETO());
                                }else{
                                    brubahgudang = true;
                                }
                            }
                        }else
                        {
                            brubahgudang=true;
                        }
                    if(brubahgudang){
                        Boolean bfind  =false;
                        // Header of the new put-away. DocNum 0 is passed to the document; the
                        // number read back after doUpdate is the one logged and reused.
                        o.Insert();
                        o.setDocNum(new Integer(0));
                        o.setDocDate(GlobalUtils.formatDate(GlobalUtils.getCurrentDate(),"MM/dd/yyyy"));
                        // Today's date is also written back to the incoming transaction and saved,
                        // so the transaction and the put-away carry the same date.
                        ointran.setDocDate(GlobalUtils.formatDate(GlobalUtils.getCurrentDate(), "MM/dd/yyyy"));
                        this.setDocdate(GlobalUtils.formatDate(GlobalUtils.getCurrentDate(), "MM/dd/yyyy"));
                        ointran.doUpdate();
                        o.setreffNo(this.getDocnum().toString());
                        o.setreffType(this.getModule());
                        o.setproc_Type("1");
                        o.setdscription(this.getDocnum().toString());
                        int irow=0;
                        int ists=0;
                        int ilinenum  =0;
                        int iline =-1;
                        //from wms..
                        for(irow=0;irow<ointran.getDetail1().size();irow++){
                            ists=0;iline=-1;
                            ilinenum++;
                            Boolean rowsplit=false;
                            o.getDetail1().Insert();
                            intransactiondetail1 oind = ointran.getDetail1().get(irow);
                                sr_transindetail1 od= new sr_transindetail1();
                                od.setDocEntry(1);
                                od.setLineNum(ilinenum);
                                od.setBaseType(ointran.getObjType());
                                od.setBaseEntry(ointran.getDocEntry());
                                od.setBaseLine(oind.getLineNum());
                                od.setBaseInrQty(new Double(0));
                                od.setBasePcsQty(new Double(0));
                                od.setBaseTtlPcsQty(oind.getQuantity());
                                od.setItemCode(oind.getItemCode());
                                od.setRackNo("");
                                if ( osetting.getMBINTCID().contains(getCustmrcode().trim()) ){
                                    o.getDetail1().getCa().setVirtual("Y");
                                }
                                od.setTtlPcsQty(oind.getQuantity());
                                od.setPltQty(new Double(0));
                                od.setInrQty(new Double(0));
                                od.setPcsQty(new Double(0));
                                od.setWhsCode(oind.getWhsCode());
                                // PickQty was filled by rubahgudang with the on-hand stock, so
                                // this is the stock present before this receipt.
                                od.setCurrentonhand(oind.getPickQty());
                                o.getDetail1().add(od);
                            if ( osetting.getMBINTCID().contains(getCustmrcode().trim()) ){
                                o.getDetail1().getCa().setVirtual("Y");
                                inventoryext iex = new inventoryext();
                                // The item is read from the local database for its Uom4, which the
                                // split logic below treats as the unit quantities are rounded to.
                                itemext oitem = new itemext(db);
                                oitem.composed=false;
                                if ( oitem.InitData(od.getItemCode())){
                                    od.setUom4(oitem.getUom4());
                                }
                                // The split decision runs only when a buffer record exists;
                                // otherwise rowsplit stays false. Example with buffer 100 and
                                // on-hand 40, so 60 free buffer, and Uom4 12. A quantity of 50
                                // leaves 2 outside whole multiples of 12 (48), so the row splits.
                                // A quantity of 48 fits within 60, so no split. A quantity of 72
                                // exceeds 60, so the row splits. On-hand at or above the buffer
                                // always splits.
                                if (  iex.initdata(osetting.getMBWHSCODEBUFFER(), od.getWhsCode(), oind.getUniversalcode())){
                                    sr_transout oout = new sr_transout(null);
                                    Double currentonhad = od.getCurrentonhand();
                                    if ( currentonhad < iex.getBuffer()){
                                        Double buffermb = iex.getBuffer() - od.getCurrentonhand();
                                        Double ttlpcsqty = od.getTtlPcsQty();
                                        Double ttlpcsqtyinpalet = Math.floor( ttlpcsqty/od.getUom4());
                                        ttlpcsqtyinpalet = ttlpcsqtyinpalet * od.getUom4();
                                        if ( (ttlpcsqty - ttlpcsqtyinpalet)>0){
                                            o.setusevirtualonly("Y");
                                            // rowsplit holds this row's need only. Any row that
                                            // still needs a split after the SAI check sets
                                            // splitbuffer, which decides the path after saving.
                                            rowsplit=true;
                                        }
                                       else
                                        if ( buffermb >= ttlpcsqty){
                                            rowsplit=false;
                                        }
                                        else{
                                            o.setusevirtualonly("Y");
                                            rowsplit=true;
                                        }
                                    }else
                                    {
                                        o.setusevirtualonly("Y");
                                        rowsplit=true;
                                    }
                                    
                                }
                                 itemext oitemsai = new itemext(dbextpst);
                                 supplierext ocustsai = new supplierext(dbextpst);
                                if (ocustsai.InitData(osetting.getSAIPOCID())){
                                    // If the item has no entry under the SAI supplier's price
                                    // code, it cannot be sold on to SAI. The document is then kept
                                    // as a normal put-away and this row's split flag is cleared.
                                    if (oitemsai.InitData(oind.getUniversalcode(),ocustsai.getPriceCode(),"0")==false){
                                        o.setusevirtualonly("N");
                                        rowsplit=false;
                                    }
                                    
                                }
                                if (rowsplit)
                                    splitbuffer=true;
                            }
                        }
                        // A put-away with no rows is not saved and the method returns false.
                        if(o.getDetail1().size()>0){
                            if (o.doUpdate()){
                                olog.setWMSMBPUTVTDOCNUM(o.getDocNum());
                                olog.update();
                                // The put-away number becomes the outgoing document number.
                                // splitdatabybuffer may later replace it with the MB put-away
                                // number.
                                setDocnumout(o.getDocNum());
                                super.closestatusracking();
                                // When no row needs splitting the run ends here, with the put-away
                                // saved and the racking status closed.
                                if ( splitbuffer==false){
                                    olog.update();
                                    dbextmb.close();
                                    dbextpst.close();
                                    return true;
                                }
                                else{
                                    // The transaction is reloaded from the local database with its
                                    // batch information so createintransactionmb can copy batches
                                    // into the MB document.
                                    intransactionext objin = new intransactionext(db);
                                    if (objin.InitData("",this.getDocnum()+"")){
                                        objin.getbatchinfo();
                                        if ( createintransactionmb(objin) == true){
                                            // The first put-away is closed before
                                            // splitdatabybuffer builds the buffer documents from
                                            // its rows.
                                            o.closestatus();
                                            if (splitdatabybuffer(o))
                                            {
                                                olog.update();
                                                dbextmb.close();
                                                dbextpst.close();
                                                return true;
                                            }                                          
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any step above did not succeed; the connections are closed and
                // false is returned.
                dbextmb.close();
                dbextpst.close();
            } catch (SQLException ex) {
                // Connection or driver errors are logged and the method returns false.
                Logger.getLogger(intransactionextcls.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(intransactionextcls.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }
    /**
     * Finds or creates the MB copy of the local incoming transaction and closes its statuses.
     * Returns true only when closeexpsts succeeds.
     */
    private Boolean createintransactionmb(intransaction objin) {
        customerext objsup = new customerext(dbextmb);
        // The MB customer code is the local code without its first three characters, e.g. "01.ABC"
        // gives "ABC".
        if(objsup.InitData(objin.getCustmrCode().substring(3, objin.getCustmrCode().trim().length()))){
            intransactionext obj = new intransactionext(dbextmb);
            // If an MB document already refers to this transaction, it is reused and closed
            // instead of creating a second one.
            if(obj.InitDataByReff(objin.getCustmrCode().replace("01.", ""),objin.getDocNum())){
                olog.setMBINTRANDOCNUM(obj.getDocNum());
                olog.update();
                if(obj.closeexpsts()){
                    obj.closetolsts();
                    return true;
                }
            }else if(obj.SetDataintransaction(new Integer(0), objsup, obj, objin))
                if(obj.doUpdate()){
                    olog.setMBINTRANDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        obj.closetolsts();
                        return true;
                    }
            }
        }
        return false;
    }
    /**
     * Works out each put-away row's MB and SAI quantities, storing them on the row with
     * setbuffermb and setbuffersai. It then makes the MB transfer documents and, when any SAI
     * share exists, starts the sale chain.
     */
    private Boolean splitdatabybuffer(sr_transin oin){
        int i  =0;
        sr_transout ooutmb = new sr_transout(null);
        sr_transout ooutsai = new sr_transout(null);
        Boolean bcreateout=false;
        inventoryext iex = new inventoryext();
        Boolean createmb = false;
        Boolean createsai = false;
        itemext objitempst =new itemext(dbextpst);
        itemext objitemmb= new itemext(dbextmb);
        for(i=0;i<oin.getDetail1().size();i++){
            sr_transindetail1 oind = oin.getDetail1().get(i);
            // Relies on each row's base line equalling the transaction line's LineNum, as set when
            // the put-away was built.
            String universalcode = ointran.getDetail1().get(ointran.getDetail1().Find(oind.getBaseLine())).getUniversalcode();
            if(iex.initdata(osetting.getMBWHSCODEBUFFER(), oind.getWhsCode(), universalcode)){
                Double currentonhad = oind.getCurrentonhand();
                if ( currentonhad < iex.getBuffer()){
                    // The MB share is the free buffer, capped at the row quantity and rounded down
                    // to whole Uom4 multiples. Example: buffer 100, on-hand 40, quantity 50, Uom4
                    // 12 gives 60, capped to 50, rounded to 48. The SAI share is then 2. A free
                    // buffer below one Uom4 gives 0.
                    Double buffermb = iex.getBuffer() - oind.getCurrentonhand();
                    Double ttlpcsqty = oind.getTtlPcsQty();
                    if ( ttlpcsqty < buffermb){
                        buffermb = ttlpcsqty;
                    }
                    // When Uom4 is 0 or less, no rounding is applied and the capped value is kept.
                    if ( oind.getUom4()>0){
                        if ( buffermb >= oind.getUom4() ){
                            buffermb = Math.floor( buffermb / oind.getUom4());
                            buffermb = buffermb * oind.getUom4();
                            if ( Math.floor( buffermb / oind.getUom4()) < 1){
                                buffermb = new Double(0);
                            }
                        }else{
                            buffermb = new Double(0);
                        }
                        
                    }
                    oind.setbuffermb(buffermb);
                    if ( buffermb>0){
                        createmb = true;
                    }
                    // An SAI share is recorded only when the item is found in the SAI database.
                    if ( objitempst.InitData(universalcode,"","")){
                         Double sisauntuksai = ttlpcsqty - buffermb ;
                         if ( sisauntuksai >0 ){
                            oind.setbuffersai(sisauntuksai);
                            createsai = true;
                         }
                    }
                }
                    else{
                        if ( objitempst.InitData(universalcode,"","") ){
                              Double sisauntuksai = oind.getTtlPcsQty();
                              oind.setbuffersai(sisauntuksai);
                              createsai = true;
                        }
                }
                oin.getDetail1().set(i, oind);
            }
            
        }
        // MB path: a transfer-out carrying each row's MB share, then a put-away built from that
        // transfer-out.
        if ( createmb){
            if ( createtransoutbybuffer(oin, ooutmb,"Out Buffer MB P/A"+oin.getDocNum())){
                olog.setWMSMBPICKDOCNUM(ooutmb.getDocNum());
                olog.update();
                 sr_transin oinmb = new sr_transin();
                if (!createtransinbybuffer( oinmb, ooutmb))
                    return false;
                // Marks that an MB put-away exists, so createtransin later stores the SAI put-away
                // number in docnuminsai instead of the outgoing number.
                bprintmb=true;
                olog.setWMSMBPUTDOCNUM(oinmb.getDocNum());
                olog.update();
                setDocnumout(oinmb.getDocNum());
                // With no SAI share the run is complete.
                if ( createsai==false)
                    return true;
            }else
                return false;
        }
        if ( createsai ){
            if ( mbjualkesai(oin))
                return true;
        }                    
        
        // Reached when the SAI chain failed, or when no line had an MB or SAI share.
        return createsai==false;
    }
    private boolean bprintmb=false;
    /**
     * Only wraps createpurchaseordersai.
     */
    private Boolean mbjualkesai(sr_transin oin){
        if( this.createpurchaseordersai(oin))
            return true;
        return false;
    }
    /**
     * Creates and closes the MB delivery for the MB order. It then runs the local order chain and
     * the SAI receipt. Returns true once the MB delivery is closed, whatever those two later steps
     * return.
     */
    private Boolean createconfirmationmb(orderext objord,purchaseextcls objpo) {
        customerext objsup = new customerext(dbextmb);
        if(objsup.InitData(objord.getCustmrCode())){
            deliverybypass obj = new deliverybypass(dbextmb);
            if(obj.SetDataConfirmation( objsup, obj, objord))
                if(obj.doUpdate()){
                    olog.setMBDLVDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        obj.closetolsts();
                        if(createorderwms(obj)){
                        }
                        if(createpurchasereceivesai(obj,objpo)){
                            obj.closetolsts();
                        }
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * Builds the local delivery for the local order and a bypass transfer-out from it.
     * WMSMBPICKDOCNUM is the same log field splitdatabybuffer fills, so this later write replaces
     * that number.
     */
    private Boolean createconfirmatiowms(orderext objord) {
        customerext objsup = new customerext(appsettinghandler.getDb());
        if(objsup.InitData(objord.getCustmrCode())){
            deliverybypass obj = new deliverybypass(appsettinghandler.getDb());
            if(obj.SetDataConfirmation( objsup, obj, objord))
                if(obj.doUpdate()){
                    olog.setWMSDLVDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                          sr_transoutbypass oout = new sr_transoutbypass();
                          if(createtransoutbybuffer(obj,oout)){
                              olog.setWMSMBPICKDOCNUM(oout.getDocNum());
                              olog.update();
                              return true;
                          }
                    }
            }
        }
        return false;
    }
    /**
     * Places an order in the MB database for the MBORDCID customer, built from the SAI purchase,
     * then continues to the MB delivery.
     */
    private Boolean createordermb(purchaseextcls objpo) {
        customerext objsup = new customerext(dbextmb);
        if(objsup.InitData(osetting.getMBORDCID())){
            orderext obj = new orderext(dbextmb);
            if(obj.SetDataOrder(true, objsup, obj, objpo))
                if(obj.doUpdate()){
                    olog.setMBORDDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        if(createconfirmationmb(obj,objpo)){
                            return true;
                        }
                    }
            }
        }
        return false;
    }
     /**
      * The local customer is the delivery's customer code with "01." in front, e.g. "ABC" gives
      * "01.ABC", the reverse of the stripping in createintransactionmb.
      */
     private Boolean createorderwms(deliveryext objdlv) {
        customerext objsup = new customerext(appsettinghandler.getDb());
        if(objsup.InitData("01."+objdlv.getCustmrCode())){
            orderext obj = new orderext(appsettinghandler.getDb());
            if(obj.SetDataOrderWMS( objsup, obj, objdlv))
                if(obj.doUpdate()){
                    olog.setWMSORDDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        if(createconfirmatiowms(obj)){
                            return true;
                        }
                    }
            }
        }
        return false;
    }
    
    /**
     * First step of the SAI sale. It builds a purchase in the SAI database from the put-away rows
     * and the incoming transaction, for the SAIPOCID supplier, then continues to the MB order.
     */
    private Boolean createpurchaseordersai(sr_transin oin) {
        supplierext objsup = new supplierext(dbextpst);
        if(objsup.InitData(osetting.getSAIPOCID())){
            purchaseextcls obj = new purchaseextcls(dbextpst);
            if(obj.setdatapurchase(0, objsup, obj, oin,ointran))
                if(obj.doUpdate()){
                    olog.setSAIPODOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        obj.closetolsts();
                        if(createordermb(obj)){
                            return true;
                        }
                    }
            }
        }
        return false;
    }

    /**
     * Creates the local incoming transaction for the SAI receipt, under the customer code "02."
     * plus the receipt's trimmed customer code. It then saves its put-away through createtransin
     * and closes the confirmation status.
     */
    private Boolean createintransactionsai(receivingentryextcls objrcv) {
        customerext objsup = new customerext(appsettinghandler.getDb());
        if(objsup.InitData("02."+objrcv.getCustmrCode().trim())){
                intransactionext obj = new intransactionext(appsettinghandler.getDb());
                if ( obj.SetDataintransaction(objsup, obj, objrcv)){
                    if ( obj.doUpdate()){
                        olog.setWMSSAIINTRANDOCNUM(obj.getDocNum());
                        olog.update();
                        if ( obj.closeexpsts()){
                            if ( createtransin(obj)){
                                obj.closecfmsts();
                                return true;
                            }
                        }
                    }
                }
        }
        return false;
    }
    /**
     * Same steps as the receipt variant, but the customer is always "02." plus the SAIPOCID
     * setting.
     */
    private Boolean createintransactionsai(deliveryext objdlv) {
        customerext objsup = new customerext(appsettinghandler.getDb());
        if(objsup.InitData("02."+osetting.getSAIPOCID())){
                intransactionext obj = new intransactionext(appsettinghandler.getDb());
                if ( obj.SetDataintransaction(objsup, obj, objdlv)){
                    if ( obj.doUpdate()){
                        olog.setWMSSAIINTRANDOCNUM(obj.getDocNum());
                        olog.update();
                        if ( obj.closeexpsts()){
                            if ( createtransin(obj)){
                                obj.closecfmsts();
                                return true;
                            }
                        }
                    }
                }
        }
        return false;
    }
    
    /**
     * Records in the SAI database the receipt of the MB delivery against the SAI purchase, then
     * creates the matching local incoming transaction.
     */
    private Boolean createpurchasereceivesai(deliveryext objdlv,purchaseextcls objpo) {
        supplierext objsup = new supplierext(dbextpst);
        if(objsup.InitData(objpo.getCustmrCode())){
            receivingentryextcls obj = new receivingentryextcls(dbextpst);
            if(obj.setdatapurchasereceive(true,0, obj, objdlv,objpo))
                if(obj.doUpdate()){
                    olog.setSAIPRECDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        obj.closetolsts();
                        if(createintransactionsai(obj)){
                            return true;
                        }
                    }
            }
        }
        return false;
    }
    /**
     * Fills, saves and confirms a transfer-out; any failed step returns false.
     */
    private Boolean createtransoutbybuffer(sr_transin oin,sr_transout oout,String dscription) {
        if(SetDataTransout(oin,oout,dscription)){
            if(oout.doUpdate(true)){
                if(oout.confirmMe()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Delivery-based variant used by the local confirmation steps.
     */
    public Boolean createtransoutbybuffer(deliveryext odelivery,sr_transout oout){
        if ( SetDataTransout(odelivery, oout) ){
            if ( oout.doUpdate(true) ){
                if (oout.confirmMe()){
                    return true;
                }
            }
        }    
        return false;
    }       
    /**
     * Builds one transfer-out row per delivery line, referencing the delivery by number. Rack
     * numbers come from the put-away in o at the same position, so the delivery's lines must
     * follow the put-away's order and number no more than its rows.
     */
    private Boolean SetDataTransout(deliveryext odelivery,sr_transout otransout){
        Boolean btosaved=false;
        otransout.Insert();
        otransout.setDocDate(GlobalUtils.formatDate(odelivery.getDocDate(),"MM/dd/yyyy"));
        otransout.setreffNo(GlobalUtils.churuf(odelivery.getDocNum()));
        otransout.setreffType("Sales Confirmation");
        otransout.setproc_Type("1");
        otransout.setdscription("");
        int irow=0;
        int ists=0;
        int ilinenum  =0;
        int iline =-1;
        for(irow=0;irow<odelivery.getDetail1().size();irow++){
            ists=0;iline=-1;
            ilinenum++;
            deliverydetail1 odeliverydetail = odelivery.getDetail1().get(irow);
            sr_transoutdetail1 dout= new sr_transoutdetail1(otransout);
            dout.Insert();
            dout.setDocEntry(1);
            dout.setLineNum(ilinenum);
            dout.setBaseType(odelivery.getObjType());
            dout.setBaseEntry(odelivery.getDocEntry());
            dout.setBaseLine(odeliverydetail.getLineNum());
            dout.setBaseInrQty(new Double(0));
            dout.setBasePcsQty(new Double(0));
            dout.setBaseTtlPcsQty(odeliverydetail.getQuantity());
            dout.setItemCode(odeliverydetail.getItemCode());
            dout.setRackNo(o.getDetail1().get(irow).getRackNo());
            dout.setTtlPcsQty(odeliverydetail.getQuantity());
            dout.setPltQty(new Double(0));
            dout.setInrQty(new Double(0));
            dout.setPcsQty(new Double(0));
            dout.setWhsCode(odeliverydetail.getWhsCode());
            int i=0;
            // Every batch row carries the whole line quantity, not a per-batch share.
            for(i=0;i<odeliverydetail.getBatchInfo().size();i++){
                sr_transindetail2 obatch = odeliverydetail.getBatchInfo().get(i);
                sr_transoutdetail2 dout2= new sr_transoutdetail2();
                dout2.setBatchNo(obatch.getBatchNo());
                dout2.setExpireDate(obatch.getExpireDate());
                dout2.setTtlPcsQty(dout.getTtlPcsQty());
                dout.getDetail1().add(dout2);
            }
            otransout.getDetail1().add(dout);
        }
        if(otransout.getDetail1().size()==odelivery.getDetail1().size())
            return true;
        return false;
    }
    /**
     * Builds one transfer-out row per put-away row. The moved quantity is the row's MB share from
     * getbuffermb, while the base quantities keep the put-away's full totals.
     */
    private Boolean SetDataTransout(sr_transin oin,sr_transout otransout,String dscription){
        Boolean btosaved=false;
        otransout.Insert();
        otransout.setDocDate(GlobalUtils.formatDate(oin.getDocDate(),"MM/dd/yyyy"));
        otransout.setreffNo("");
        otransout.setreffType("NONE");
        otransout.setproc_Type("1");
        otransout.setdscription(dscription);
        int irow=0;
        int ists=0;
        int ilinenum  =0;
        int iline =-1;
        for(irow=0;irow<oin.getDetail1().size();irow++){
            ists=0;iline=-1;
            ilinenum++;
            sr_transindetail1 din = oin.getDetail1().get(irow);
            sr_transoutdetail1 dout= new sr_transoutdetail1(otransout);
            dout.Insert();
            dout.setDocEntry(1);
            dout.setLineNum(ilinenum);
            dout.setBaseType(oin.getTranType());
            dout.setBaseEntry(oin.getDocEntry());
            dout.setBaseLine(din.getLineNum());
            dout.setBaseInrQty(din.getInrQty());
            dout.setBasePcsQty(din.getPcsQty());
            dout.setBaseTtlPcsQty(din.getTtlPcsQty());
            dout.setItemCode(din.getItemCode());
            dout.setRackNo(din.getRackNo());
            dout.setTtlPcsQty(din.getbuffermb());
            dout.setPltQty(din.getPltQty());
            dout.setInrQty(din.getInrQty());
            dout.setPcsQty(din.getPcsQty());
            dout.setWhsCode(din.getWhsCode());
            int i=0;
            for(i=0;i<din.getDetail1().size();i++){
                sr_transoutdetail2 dout2= new sr_transoutdetail2();
                sr_transindetail2 din2 = din.getDetail1().get(i);
                dout2.setBatchNo(din2.getBatchNo());
                dout2.setExpireDate(din2.getExpireDate());
                dout2.setTtlPcsQty(dout.getTtlPcsQty());
                dout.getDetail1().add(dout2);
            }
            otransout.getDetail1().add(dout);
        }
        if(otransout.getDetail1().size()==oin.getDetail1().size())
            return true;
        return false;
    }
    
    /**
     * Fills and saves a put-away from a saved transfer-out.
     */
    private Boolean createtransinbybuffer(sr_transin oin,sr_transout oout) {
        if(SetDataTransin(oin,oout)){
            if(oin.doUpdate()){
                return true;
            }
        }
       return false;
    }

 
    /**
     * Called after the transfer-out is saved, so its document number in the description and its
     * DocEntry in the base fields are the stored values. Rack numbers are left empty.
     */
    private Boolean SetDataTransin(sr_transin objin,sr_transout objout){
        Boolean btosaved=false;
        objin.Insert();
        objin.setDocNum(0);
        objin.setDocDate(GlobalUtils.formatDate(objout.getDocDate(),"MM/dd/yyyy"));
        objin.setreffNo("");
        objin.setreffType("NONE");
        objin.setproc_Type("1");
        objin.setdscription("In Buffer MB P/A"+objout.getDocNum());
        int irow=0;
        int ists=0;
        int ilinenum  =0;
        int iline =-1;
        for(irow=0;irow<objout.getDetail1().size();irow++){
            ists=0;iline=-1;
            ilinenum++;
            sr_transoutdetail1 objoutd = objout.getDetail1().get(irow);
            sr_transindetail1 objind = new sr_transindetail1();
            objind.Insert();
            objind.setDocEntry(1);
            objind.setLineNum(ilinenum);
            objind.setBaseType(objout.getTranType());
            objind.setBaseEntry(objout.getDocEntry());
            objind.setBaseLine(objoutd.getLineNum());
            objind.setBaseInrQty(objoutd.getInrQty());
            objind.setBasePcsQty(objoutd.getPcsQty());
            objind.setBaseTtlPcsQty(objoutd.getTtlPcsQty());
            objind.setItemCode(objoutd.getItemCode());
            objind.setRackNo("");
            objind.setTtlPcsQty(objoutd.getTtlPcsQty());
            objind.setPltQty(objoutd.getPltQty());
            objind.setInrQty(objoutd.getInrQty());
            objind.setPcsQty(objoutd.getPcsQty());
            objind.setWhsCode(objoutd.getWhsCode());
            int i=0;
            for(i=0;i<objoutd.getDetail1().size();i++){
                sr_transoutdetail2 objoutd2 = objoutd.getDetail1().get(i);
                sr_transindetail2 objind2= new sr_transindetail2();
                objind2.setBatchNo(objoutd2.getBatchNo());
                objind2.setExpireDate(objoutd2.getExpireDate());
                objind2.setTtlPcsQty(objind.getTtlPcsQty());
                objind.getDetail1().add(objind2);
            }
            objin.getDetail1().add(objind);        
        }
        if(objin.getDetail1().size()==objout.getDetail1().size())
            return true;
        return false;
    }

    /**
     * Saves the local put-away for an SAI incoming transaction and logs its number. bprintmb
     * decides whether that number also becomes the outgoing document number.
     */
    private Boolean createtransin(intransaction objin) {
          sr_transin obj = new sr_transin();
          if(SetDataTransin(obj,objin)){
              if(obj.doUpdate()){
                  olog.setWMSSAIPUTDOCNUM(obj.getDocNum());
                  olog.update();
                  if ( bprintmb == false ){
                    setDocnumout(obj.getDocNum());
                  }else{
                      docnuminsai = obj.getDocNum();
                  }
                  return true;
              }
          }
        return false;
    }
    /**
     * Builds one put-away row per transaction line with the line quantity. Batch info entries are
     * cast to sr_transindetail2, and each carries the full line quantity.
     */
    private Boolean SetDataTransin(sr_transin obj,intransaction objin){
        Boolean btosaved=false;
        obj.Insert();
        obj.setDocNum(0);
        obj.setDocDate(GlobalUtils.formatDate(objin.getDocDate(),"MM/dd/yyyy"));
        obj.setreffNo(GlobalUtils.churuf(objin.getDocNum()));
        obj.setreffType("Incoming Transaction");
        obj.setproc_Type("1");
        obj.setdscription("");
        int irow=0;
        int ists=0;
        int ilinenum  =0;
        int iline =-1;
        for(irow=0;irow<objin.getDetail1().size();irow++){
            ists=0;iline=-1;
            ilinenum++;
            intransactiondetail1 objind = objin.getDetail1().get(irow);
            sr_transindetail1 objd = new sr_transindetail1();
            objd.Insert();
            objd.setDocEntry(1);
            objd.setLineNum(ilinenum);
            objd.setBaseType(objin.getObjType());
            objd.setBaseEntry(objin.getDocEntry());
            objd.setBaseLine(objind.getLineNum());
            objd.setBaseInrQty(new Double(0));
            objd.setBasePcsQty(new Double(0));
            objd.setBaseTtlPcsQty(objind.getQuantity());
            objd.setItemCode(objind.getItemCode());
            objd.setRackNo("");
            objd.setTtlPcsQty(objind.getQuantity());
            objd.setPltQty(new Double(0));
            objd.setInrQty(new Double(0));
            objd.setPcsQty(new Double(0));
            objd.setWhsCode(objind.getWhsCode());
            int i=0;
            for(i=0;i<objind.getBatchInfo().size();i++){
                sr_transindetail2 objind2 = (sr_transindetail2)objind.getBatchInfo().get(i);
                sr_transindetail2 objd2 = new sr_transindetail2();
                objd2.setBatchNo(objind2.getBatchNo());
                objd2.setExpireDate(objind2.getExpireDate());
                objd2.setTtlPcsQty(objd.getTtlPcsQty());
                objd.getDetail1().add(objd2);
            }
            obj.getDetail1().add(objd);
        }
        if(obj.getDetail1().size()==objin.getDetail1().size())
            return true;
        return false;
    }

    /**
     * @return the docnuminsai
     */
    public Integer getDocnuminsai() {
        // 0 unless createtransin ran while bprintmb was set.
        return docnuminsai;
    }

    /**
     * @param docnuminsai the docnuminsai to set
     */
    public void setDocnuminsai(Integer docnuminsai) {
        this.docnuminsai = docnuminsai;
    }

    /**
     * Public form of the MB delivery step. With bnext false it stops once the MB delivery is
     * closed. With true it also runs createorderwms(obj, true), whose result is not checked, and
     * the SAI receipt. It returns true in both cases once the delivery is closed.
     */
    public Boolean createconfirmationmb(orderext objord,purchaseextcls objpo,Boolean bnext) {
        customerext objsup = new customerext(dbextmb);
        if(objsup.InitData(objord.getCustmrCode())){
            deliverybypass obj = new deliverybypass(dbextmb);
            if(obj.SetDataConfirmation( objsup, obj, objord))
                if(obj.doUpdate()){
                    olog.setMBDLVDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        obj.closetolsts();
                        if ( bnext == true ){
                            if(createorderwms(obj,true)){
                            }
                            if(createpurchasereceivesai(obj,objpo))
                                obj.closetolsts();
                            return true;
                        }
                        return true;
                    }
            }
        }
        return false; }

   /**
    * With bnext false it stops after the local order is closed; with true it continues to the
    * local delivery and bypass transfer-out.
    */
   public Boolean createorderwms(deliveryext objdlv,Boolean bnext)
    {
        customerext objsup = new customerext(appsettinghandler.getDb());
        if(objsup.InitData("01."+objdlv.getCustmrCode())){
            orderext obj = new orderext(appsettinghandler.getDb());
            if(obj.SetDataOrderWMS( objsup, obj, objdlv))
                if(obj.doUpdate()){
                    olog.setWMSORDDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                      if ( bnext == false)
                          return true;
                        if(createconfirmatiowms(obj,true)){
                            return true;
                        }
                    }
            }
        }
        return false;    
    }

    /**
     * With bnext false it stops after the local delivery is closed; with true it also makes and
     * logs the bypass transfer-out.
     */
    public Boolean createconfirmatiowms(orderext objord,Boolean bnext) {
        customerext objsup = new customerext(appsettinghandler.getDb());
        if(objsup.InitData(objord.getCustmrCode())){
            deliverybypass obj = new deliverybypass(appsettinghandler.getDb());
            if(obj.SetDataConfirmation( objsup, obj, objord))
                if(obj.doUpdate()){
                    olog.setWMSDLVDOCNUM(obj.getDocNum());
                    olog.update();
                    if(obj.closeexpsts()){
                        if ( bnext == false){
                            return true;
                        }
                          sr_transoutbypass oout = new sr_transoutbypass();
                          if(createtransoutbybuffer(obj,oout)){
                              olog.setWMSMBPICKDOCNUM(oout.getDocNum());
                              olog.update();
                              return true;
                          }
                    }
            }
        }
        return false;
    }

    /**
     * Reloads the MB delivery whose number is stored in olog, so the log must already hold it. An
     * empty delivery is refilled from the order; the result of that fill is not checked. Existing
     * lines take the order's quantity for the line with the same base line. The delivery is saved
     * in either case.
     */
    public Boolean repairconfirmationmb(orderext objord, purchaseextcls objpo,Boolean bnext) {
        deliverybypass obj = new deliverybypass(dbextmb);
        if ( obj.InitData("",GlobalUtils.churuf(olog.getMBDLVDOCNUM()))){
            if ( obj.getDetail1().size()==0){
                customerext objcust = new customerext(dbextmb);
                if ( objcust.InitData(objord.getCustmrCode())){
                    if ( obj.SetDataConfirmation(false,objcust, obj, objord, ointran)){
                        
                    }
                }
            }else
            {
                int i=0;
                for(i=0;i<obj.getDetail1().size();i++){
                    deliverydetail1 objd = obj.getDetail1().get(i);
                    int ifind =objord.getDetail1().Find(objd.getBaseLine());
                    if ( ifind > -1){
                        objd.setDocEntry(2);
                        objd.setQuantity(objord.getDetail1().get(ifind).getQuantity());
                    }else{
                        // When a delivery line has no matching order line, the line's entry is
                        // set to 0.
                        objd.setDocEntry(0);
                    }
                }
            }
            if ( obj.doUpdate()){
                
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the MB document o in line with the local document owms. Lines are matched on base
     * line; matches are updated with DocEntry 2 and the rest appended with DocEntry 1. Lines whose
     * item is missing under o's price code are skipped.
     */
    boolean repairgoodsreceiptmb(intransactionext o, intransactionext owms) {
        int i=0;
        customerext ocust =new customerext(o.db);
        if ( ocust.InitData(o.getCustmrCode())){
            for(i=0;i<owms.getDetail1().size();i++){
                intransactiondetail1 objd = new intransactiondetail1();
                intransactiondetail1 objind =  owms.getDetail1().get(i);
                itemext oitem = new itemext(o.db);
                // The item is looked up in o's database by universal code under o's price code,
                // which also supplies the price used below.
                if ( oitem.InitData(objind.getUniversalcode(),o.getPriceCode(),"0")){
                    int ifind = o.getDetail1().findbybaseline(objind.getLineNum());
                    if ( ifind > -1){
                        objd=o.getDetail1().get(ifind);
                        objd.setDocEntry(2);
                    }else
                    {
                        o.getDetail1().Insert();
                        objd.setDocEntry(1);
                    }
                    // LineNum and VisOrder start at 0 here, unlike the put-away builders, which
                    // number from 1.
                    objd.setLineNum(i);
                    objd.setBaseRef(owms.getRef2());
                    objd.setBaseType(owms.getObjType());
                    objd.setBaseEntry(owms.getDocEntry());
                    objd.setBaseLine(objind.getLineNum());
                    objd.setBaseQty(objind.getQuantity());
                    objd.setBaseOpnQty(objind.getQuantity());
                    objd.setItemCode(oitem.getItemCode());
                    objd.setQuantity(objind.getQuantity());
                    objd.setPrice(oitem.getPrice());
                    // Line total is quantity times price, e.g. 4 × 2.5 = 10.
                    objd.setLineTotal(objd.getQuantity() * objd.getPrice());
                    objd.setWhsCode(ocust.getWhsCode());
                    objd.setVisOrder(i);
                    objd.setBatchInfo(objind.getBatchInfo());
                    if ( ifind >-1 ){
                        o.getDetail1().set(ifind, objd);
                    }else{
                        o.getDetail1().add(objd);
                    }
                }
            }
        }
        // Saved only when o ends with exactly as many lines as owms, so one skipped item means no
        // save and false. The check also runs when the customer lookup fails.
        if ( o.getDetail1().size() == owms.getDetail1().size()){
            if ( o.doUpdate ()){
                return true;
            }
        }
        return false;
    }
   private String cfmsts;
    public void setcfmsts(String cfmsts){
        this.cfmsts=cfmsts;
    }
    public Object getcfmsts(){
        return this.cfmsts;
    }
    /**
     * Writes this object's customer code onto the goodsreceipt row with its document number.
     * String.valueOf turns a null code into the text null. A failed statement is logged and
     * returns false.
     */
    public Boolean update(){
        // quotes in the customer code are doubled so the value stays a SQL string literal
        String squery = "update goodsreceipt set custmrcode='"+String.valueOf(this.getCustmrcode()).replace("'", "''")+"' where docnum="+this.getDocnum();
        try {
            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactionextcls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
