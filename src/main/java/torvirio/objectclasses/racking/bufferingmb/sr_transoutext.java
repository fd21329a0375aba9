/*
 * Builds picking documents from goods issues or deliveries, and replays a chain of linked
 * documents across the application database and two more databases named in a settings row. Each
 * createpicking overload fills this document's header and detail rows through a private
 * SetDataTransout and saves only when the mapping succeeded. confirmMe confirms through the
 * parent, and when the log row olog is found by this document's number it runs repairbuffer.
 * repairbuffer works through ten numbered steps (pickings, goods issue, purchase return, goods
 * receipts, putaway, deliveries and orders), and each step reads and records document numbers in
 * olog. The public fields repair and repairtype pick the steps and decide whether missing
 * documents are created or existing ones resynchronised, while brepair limits repairbuffer to one
 * pass per instance.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.objectclasses.delivery.deliverydetail1;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.objectclasses.racking.bufferingmb.extended.deliverybypass;
import torvirio.objectclasses.racking.bufferingmb.extended.sr_transoutbypass;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2col;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.utils.GlobalUtils;

public class sr_transoutext extends sr_transout{
    /**
     * Selects the repair steps: 0 switches on steps 3 to 10 but not 1 and 2, each value 1 to 10
     * switches on only the step of that number, and any other value switches on none.
     */
    public int repair =0;
    /**
     * Log row that ties the chain together: its getters supply the document numbers each step
     * loads, and after a document is created its number is set here and saved with olog.update().
     * confirmMe loads it by this document's number.
     */
    public sr_bufferreturnlogtabelcls olog = new sr_bufferreturnlogtabelcls();
    /**
     * Set on the first repairbuffer call; any later call on the same instance returns true at
     * once, so the chain never runs twice, even when the first pass stopped part way.
     */
    private boolean brepair = false;
    /**
     * Chooses between creating and syncing. Steps 1, 3, 4, 5 and 7 create only when this is 1,
     * while steps 8, 9 and 10 sync only when it is 0 and take the creation path for every other
     * value.
     */
    public int repairtype=0;
   
    /**
     * The nested if means a false mapping skips the save entirely; the result is true only when
     * the rows were mapped and doUpdate(true) succeeded.
     */
    public boolean createpicking(goodsissueext objgi,orderext objord){
        if(SetDataTransout(objgi,objord))
        if(doUpdate(true)){
            return true;
        }
        return false;
    }

    /**
     * Fills this document from a goods issue: the header takes the issue date as MM/dd/yyyy, the
     * issue number as text, type "Outgoing Transaction" and process type "2", and each issue line
     * becomes one detail row. Succeeds when the row count matches the issue's line count, so 3
     * issue lines giving 3 rows returns true.
     */
    private Boolean SetDataTransout(goodsissueext objgi,orderext ord) {
        Boolean bhasil = false;
                        
        this.Insert();
        this.setDocDate(GlobalUtils.formatDate(objgi.getDocDate(),"MM/dd/yyyy"));
        this.setreffNo(GlobalUtils.churuf(objgi.getDocNum()));
        this.setreffType("Outgoing Transaction");
        this.setproc_Type("2");
        // This description is replaced inside the loop by each line's BaseRef, so with any lines
        // present the last line's BaseRef is what remains.
        this.setdscription(ord.getRef2());
        Integer ists=0;
        // ilinenum is not changed in the loop, so every row gets LineNum 0.
        Integer ilinenum= 0;
        Integer iline = -1;
        for (Integer irow = 0; irow < objgi.getDetail1().size(); irow++) {
            ists = 0;
            iline = -1;
            goodsissuedetail1 din = objgi.getDetail1().get(irow);
            sr_transoutdetail1 dout = new sr_transoutdetail1(this);
            this.setdscription(din.getBaseRef());
            dout.Insert();
            // New rows get code 1 here, as do the new batch rows in the delivery variant; rows
            // edited in place elsewhere in this class get 2, and rows cleared get 3.
            dout.setDocEntry(1);
            dout.setLineNum(ilinenum);
//mapping data
            dout.setBaseType(objgi.getObjType());
            // The base fields link the row back to its source line; only the total pieces carry
            // the source quantity, and the inner and piece base quantities stay zero.
            dout.setBaseEntry(objgi.getDocEntry());
            dout.setBaseLine(din.getLineNum());
            dout.setBaseInrQty(new Double(0.0));
            dout.setBasePcsQty(new Double(0.0));
            dout.setBaseTtlPcsQty(din.getQuantity());
//mapping data
            dout.setItemCode(din.getItemCode());
            // Goods-issue pickings carry no rack; the delivery variant looks the rack up in the
            // transfer-in document instead.
            dout.setRackNo("");
            dout.setTtlPcsQty(din.getQuantity());
            dout.setPltQty(new Double(0.0));
            dout.setInrQty(new Double(0.0));
            dout.setPcsQty(new Double(0.0));
            dout.setWhsCode(din.getWhsCode());
            this.getDetail1().add(dout);
        }
        if(getDetail1().size() == objgi.getDetail1().size())
            bhasil = true;
        return bhasil;
    }


    /**
     * Same pattern as the goods-issue overload, with this object passed in as the document to
     * fill.
     */
    public boolean createpicking(deliveryext objdlvwms, sr_transinext otransin) {
       if(SetDataTransout(objdlvwms,this,otransin))
        if(doUpdate(true)){
            return true;
        }
        return false;
    }

    /**
     * Fills otransout from a delivery with type "Sales Confirmation" and process type "1", taking
     * each line's rack from otransin by item code and copying the line's batches. Lines without a
     * rack are dropped, and the result is true when at least one row is kept. For example, 4 lines
     * with one empty rack give 3 rows and true; if every rack is empty the result is false and
     * createpicking does not save.
     */
    private Boolean SetDataTransout(deliveryext odelivery,sr_transout otransout,sr_transinext otransin) {
        Boolean bhasil = false;

        otransout.Insert();
        otransout.setDocDate(GlobalUtils.formatDate(odelivery.getDocDate(),"MM/dd/yyyy"));
        otransout.setreffNo(GlobalUtils.churuf(odelivery.getDocNum()));
        otransout.setreffType("Sales Confirmation");
        otransout.setproc_Type("1");
        otransout.setdscription("");
        Integer ists=0;
        Integer ilinenum= 0;
        Integer iline = -1;
        for (Integer irow = 0; irow < odelivery.getDetail1().size(); irow++) {
            ists = 0;
            iline = -1;
            deliverydetail1 odeliverydetail = odelivery.getDetail1().get(irow);
            sr_transoutdetail1 dout = new sr_transoutdetail1(otransout);
            dout.Insert();
            dout.setDocEntry(1);
            dout.setLineNum(ilinenum);
            //set base document
            dout.setBaseType(odelivery.getObjType());
            dout.setBaseEntry(odelivery.getDocEntry());
            dout.setBaseLine(odeliverydetail.getLineNum());
            dout.setBaseInrQty(new Double(0.0));
            dout.setBasePcsQty(new Double(0.0));
            dout.setBaseTtlPcsQty(odeliverydetail.getQuantity());
            //mapping data
            dout.setItemCode(odeliverydetail.getItemCode());
            dout.setTtlPcsQty(odeliverydetail.getQuantity());
            // The rack returned here is later compared with equalsIgnoreCase, so getrackno must
            // return a non-null string.
            dout.setRackNo(otransin.getrackno(odeliverydetail.getItemCode()));
            dout.setPltQty(new Double(0.0));
            dout.setInrQty(new Double(0.0));
            dout.setPcsQty(new Double(0.0));
            dout.setWhsCode(odeliverydetail.getWhsCode());
//batch            
            sr_transindetail2col batchinfo = odeliverydetail.getBatchInfo();
            int i=0;
            for(i=0;i<batchinfo.size();i++){
                sr_transoutdetail2 objd2 = new sr_transoutdetail2();
                sr_transindetail2 obatch = batchinfo.get(i);
                objd2.setDocEntry(1);
                objd2.setBatchNo(obatch.getBatchNo());
                objd2.setExpireDate(obatch.getExpireDate());
                objd2.setTtlPcsQty(obatch.getTtlPcsQty());
                dout.getDetail1().add(objd2);
            }
            //assign only rows that have a rack
            if(!dout.getRackNo().equalsIgnoreCase(""))
                otransout.getDetail1().add(dout);
        }

        // Unlike the goods-issue variant, this needs only one kept row rather than a match with
        // the source line count.
        if(otransout.getDetail1().size() >0)
            bhasil = true;
        return bhasil;
    }

    /**
     * The parent's confirm result is returned whatever the repair does, and the repair is
     * attempted even when that confirm failed, as long as the log row is found under wmssaipickno
     * with this document's number.
     */
    @Override
    public Boolean confirmMe(){
        Boolean result = super.confirmMe();
        
        if(olog.initdataby("wmssaipickno", getDocNum())){
            repairbuffer();
        }
        return result;
    }
    
    /**
     * Turns repair into one flag per step, reads the settings row for the two extra databases,
     * connects to both, and runs the enabled steps in order 1 to 10. Each step loads its source
     * documents and then either creates the missing document and records its number in olog, or
     * syncs the existing one. The return value is true on every path and does not report whether
     * any step succeeded.
     */
    public Boolean repairbuffer(){
        if(brepair)
            return true;
        
        brepair = true;
            Boolean repairpickingwmssai= false;
            Boolean repairgoodsissuewmssai= false;
            Boolean repairpurchasereturnsai=false;
            Boolean repairgoodsreceiptwmsmb = false;
            Boolean repairputawaywmsmb = false;
            Boolean repairdeliverymb = false;
            Boolean repairpickingwmsmb = false;
            Boolean repairdeliverywmsmb = false;
            Boolean repairorderwmsmb = false;
            Boolean repairgoodsreceiptmb = false;
            // For example, repair 0 runs steps 3 to 10, and repair 4 runs only the goods receipt
            // step.
            if(repair ==0){
                repairpurchasereturnsai=true;
                repairgoodsreceiptwmsmb = true;
                repairputawaywmsmb = true;
                repairdeliverymb = true;
                repairpickingwmsmb = true;
                repairdeliverywmsmb = true;
                repairorderwmsmb = true;
                repairgoodsreceiptmb = true;
            }
            if(repair == 1)
                repairpickingwmssai= true;
            if(repair == 2)
                repairgoodsissuewmssai= true;
            if(repair == 3)
                repairpurchasereturnsai=true;
            if(repair == 4)
                repairgoodsreceiptwmsmb = true;
            if(repair == 5)
                repairputawaywmsmb = true;
            if(repair == 6)
                repairgoodsreceiptmb = true;
            if(repair == 7)
                repairdeliverymb = true;
            if(repair == 8)
                repairorderwmsmb = true;
            if(repair == 9)
                repairdeliverywmsmb = true; 
            if(repair == 10)
                repairpickingwmsmb = true;
            //untuk setiap yang gagal ulang satu satu
            
            sr_bufferreturnsettingtabelcls oset =new sr_bufferreturnsettingtabelcls();
            // Without a settings row nothing is done and the method still returns true.
            if(oset.movefirst()){
                // dbmb uses the MB server and database from the settings row, and dbsai uses the
                // SAI ones.
                dbbeanext dbmb = new dbbeanext(oset.getMBIP(), oset.getMBDB(), "sa", "<password>");
                dbbeanext dbsai = new dbbeanext(oset.getSAIIP(), oset.getSAIDB(), "sa", "<password>");
                dbmb.reconstructurl();
                dbsai.reconstructurl();

                // Both connections are opened before any step runs; a SQLException or
                // ClassNotFoundException from any step skips every step after it and the close
                // calls at the end.
                try {
                    dbmb.connect();
                    dbsai.connect();
                    // Step 1 needs the MB order (MBORDNO) and the goods issue named by this
                    // document's reffNo. A picking missing from WMSSAIPICKNO is created only when
                    // repairtype is 1; an existing one is checked by row count and then has the
                    // order's Ref2 appended to its description.
                    if(repairpickingwmssai){
                        //1.pickingwmssai
                        orderext objorder = new orderext(dbmb);
                        if(objorder.InitData("", GlobalUtils.churuf(olog.getMBORDNO()))){
                            //connect to wmssai
                            goodsissueext ogiwmssai = new goodsissueext(appsettinghandler.getDb());
                            if(ogiwmssai.InitData("", GlobalUtils.churuf(getreffNo()))){
                                // sto is a separate instance with its own repair and brepair, and
                                // createpicking only saves without confirming, so this does not
                                // re-enter repairbuffer.
                                sr_transoutext sto = new sr_transoutext();
                                if( !sto.InitData("", GlobalUtils.churuf(olog.getWMSSAIPICKNO()))){
                                    //tidak ada, create picking wmssai jika tipenya 1
                                    if(repairtype == 1){
                                        if(sto.createpicking(ogiwmssai,objorder)){
                                            sto.replacedscription(objorder.getRef2());
                                            olog.setWMSSAIPICKNO(sto.getDocNum());
                                            olog.update();
                                        }
                                    }
                                }else{
                                    if(sto.syncronize(ogiwmssai, objorder)){
                                        sto.replacedscription(objorder.getRef2());
                                    }
                                }
                            }
                        }
                    }
                            
                    // Step 2 needs the goods issue (WMSSAIOUTNO), the customer from WMSSAIOUTCID
                    // loaded through the inherited db, and the SAI purchase return (SAIPRETNO).
                    // The sync result is not used.
                    if(repairgoodsissuewmssai){
                        //2.goodsissuewmssai
                        purchasereturnextcls opretsai = new purchasereturnextcls(dbsai);
                        goodsissueext ogiwmssai = new goodsissueext(appsettinghandler.getDb());
                        if(ogiwmssai.InitData("", GlobalUtils.churuf(olog.getWMSSAIOUTNO()))){
                            customerext ocust = new customerext(db);
                            if(ocust.InitData(oset.getWMSSAIOUTCID())){
                                if(opretsai.InitData("", GlobalUtils.churuf(olog.getSAIPRETNO()))){
                                    if(ogiwmssai.syncronize(ocust, opretsai)){
                                         
                                     }
                                }
                            }
                        }
                    }
                    // Step 3 needs both the MB order and the goods issue to load, even on the
                    // creation path. Creation uses the supplier from SAIPORETCID and records the
                    // new return number, while any other repairtype syncs the existing return
                    // against the goods issue.
                    if(repairpurchasereturnsai){
                        //3 purchase return sai
                        orderext ordermb = new orderext(dbmb);
                        if(ordermb.InitData("", GlobalUtils.churuf(olog.getMBORDNO()))){
                            purchasereturnextcls opretsai = new purchasereturnextcls(dbsai);
                            goodsissueext ogiwmssai = new goodsissueext(appsettinghandler.getDb());
                             if(ogiwmssai.InitData("", GlobalUtils.churuf(getreffNo()))){
                                if(repairtype == 1){
                                    //createpurchase return
                                    supplierext osup = new supplierext(dbsai);
                                    if(osup.InitData(oset.getSAIPORETCID())){
                                        if(opretsai.createpurchasereturnsai(osup, opretsai, ordermb)){
                                            olog.setSAIPRETNO(opretsai.getDocNum());
                                            olog.update();
                                       }
                                   }
                                } else if(opretsai.InitData("", GlobalUtils.churuf(olog.getSAIPRETNO()))){
                                    opretsai.syncronize(ogiwmssai);
                                }
                            }
                        }
                    }
                    // Step 4 builds the goods receipt in the application database from the SAI
                    // purchase return. Creation uses the customer from WMSMBINTCID loaded through
                    // db. The sync path loads that customer through the application database,
                    // syncs and saves, and then checks the putaway named by WMSPUTNO against the
                    // receipt.
                    if(repairgoodsreceiptwmsmb){
                        //4 goodreceiptwmsmb  => isi dengan data barang di purchase return di sai.
                        purchasereturnextcls opretsai = new purchasereturnextcls(dbsai);
                        opretsai.closetolsts();
                        if(opretsai.InitData("", GlobalUtils.churuf(olog.getSAIPRETNO()))){
                            intransactionext ogrwmsmb = new intransactionext(appsettinghandler.getDb());
                            if(repairtype == 1){
                                customerext ocust = new customerext(db);
                                if(ocust.InitData(oset.getWMSMBINTCID())){
                                    if(ogrwmsmb.createintransaction(ocust, opretsai)){
                                        olog.setWMSMBINTNO(ogrwmsmb.getDocNum());
                                        olog.update();
                                   }
                                }
                            }else if(ogrwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSMBINTNO()))){
                                customerext ocustwms = new customerext(appsettinghandler.getDb());
                                if(ocustwms.InitData(oset.getWMSMBINTCID())){
                                    if(ogrwmsmb.syncronize(ocustwms, opretsai)){
                                        ogrwmsmb.doUpdate();
                                    }
                                }
                                //sinckronize transfer 
                                sr_transinext owmsputmb = new sr_transinext(null);
                                if(owmsputmb.InitData("", GlobalUtils.churuf(olog.getWMSPUTNO()))){
                                    // The two totals are compared with equals; any difference,
                                    // such as 120 against 100, clears the putaway and rebuilds it
                                    // from the receipt, while equal totals leave it as it is.
                                    if(!ogrwmsmb.getttlpcs().equals(owmsputmb.getttlpcs())){
                                        owmsputmb.removeall();
                                        // The rebuild proceeds only when removeall left the
                                        // putaway with no rows.
                                        if(owmsputmb.getDetail1().size()==0)
                                            if(owmsputmb.SetDataTransinnoheader(owmsputmb, ogrwmsmb)){
                                                // The rebuilt putaway is marked virtual-only, saved,
                                                // reloaded and only then confirmed.
                                                owmsputmb.setusevirtualonly("Y");
                                                if (owmsputmb.doUpdate()){
                                                    owmsputmb.refresh();
                                                    owmsputmb.confirmMe();
                                                }   
                                            }
                                    }
                                }
                            }
                        }
                    }
                    // Step 5 makes the putaway follow the goods receipt (WMSMBINTNO). A missing
                    // putaway is created only when repairtype is 1, marked virtual-only before
                    // createTransin, recorded in olog, and then the receipt's confirm status is
                    // closed. An existing putaway is also marked virtual-only before syncing.
                    if(repairputawaywmsmb){
                        //5 putaway => goodreceiptwmsmb
                        intransactionext ogrwmsmb = new intransactionext(appsettinghandler.getDb());
                        sr_transinext objsrin = new sr_transinext(appsettinghandler.getDb());
                        if(ogrwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSMBINTNO()))){
                            if(!objsrin.InitData("", GlobalUtils.churuf(olog.getWMSPUTNO()))){
                                if(repairtype == 1){
                                    objsrin.setusevirtualonly("Y");
                                    if(objsrin.createTransin(true, 0, objsrin, ogrwmsmb)){
                                        olog.setWMSPUTNO(objsrin.getDocNum());
                                        olog.update();
                                        ogrwmsmb.closecfmsts();
                                        objsrin.refresh();
                                    }
                                }
                            }else{
                                
                                objsrin.setusevirtualonly("Y");
                                if(objsrin.syncronize(ogrwmsmb)){
                                }
                            }
                        }
                    }
                    // Step 6 mirrors the application goods receipt into MB. If MBINTNO loads, the
                    // MB receipt is synced and the application receipt closed. Otherwise the MB
                    // customer is found from the receipt's customer code without its first three
                    // characters, the code builds the reverse form "01."+code in step 8, and a
                    // receipt already referencing the document number is reused before a new one
                    // is created.
                    if(repairgoodsreceiptmb){
                        //6.goodreceiptmb
                         intransactionext ogrwmsmb = new intransactionext(appsettinghandler.getDb());
                        if(ogrwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSMBINTNO()))){
                            intransactionext ogrmb = new intransactionext(dbmb);
                            if(ogrmb.InitData("", GlobalUtils.churuf(olog.getMBINTNO()))){
                                if(ogrmb.syncronize(ogrwmsmb)){
                                    ogrwmsmb.closecfmsts();
                                }
                            }else{
                                customerext ocust = new customerext(dbmb);     
                                // For example, "01.C100" becomes "C100"; a code shorter than three
                                // characters makes substring throw.
                                if(ocust.InitData(ogrwmsmb.getCustmrCode().substring(3, ogrwmsmb.getCustmrCode().length()))){
                                    if(ogrmb.InitDataByReff(ocust.getCustmrCode(),ogrwmsmb.getDocNum())){
                                        olog.setMBINTNO(ogrmb.getDocNum());
                                        olog.update();
                                    }else{
                                        if(ogrmb.createDataintransaction(olog.getMBINTNO(),ocust,ogrmb,ogrwmsmb)){
                                            olog.setMBINTNO(ogrmb.getDocNum());
                                            olog.update();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Step 7 builds the MB delivery from the MB order and the MB goods receipt.
                    // The creation path runs only when no delivery number is recorded (MBDLVNO
                    // equals 0) and repairtype is 1. It first looks for a delivery already made
                    // for the order and records that one, so repeated runs reuse it instead of
                    // creating another.
                    if(repairdeliverymb){
                        //7.deliverymb=> gr.mb
                        orderext objord = new orderext(dbmb);
                        if(objord.InitData("", GlobalUtils.churuf(olog.getMBORDNO()))){
                            intransactionext ogrmb = new intransactionext(dbmb);
                            if(ogrmb.InitData("", GlobalUtils.churuf(olog.getMBINTNO()))){
                                deliverybypass odlvmb = new deliverybypass(dbmb);
                                if(olog.getMBDLVNO().equals(0) && repairtype ==1){
                                    if(!odlvmb.initdatabyorder(objord)){
                                        if(odlvmb.createdelivery(objord, ogrmb)){
                                            olog.setMBDLVNO(odlvmb.getDocNum());
                                            olog.update();
                                            odlvmb.closetolsts();
                                            odlvmb.closeexpsts();
                                        }
                                    }else{
                                        olog.setMBDLVNO(odlvmb.getDocNum());
                                        olog.update();
                                    }
                                }else{
                                
                                    // Every other case syncs the recorded MB delivery, which does
                                    // nothing if MBDLVNO does not load.
                                    if(odlvmb.InitData("", GlobalUtils.churuf(olog.getMBDLVNO()))){
                                        if(odlvmb.syncronize(objord, ogrmb)){
                                            odlvmb.closetolsts();
                                            odlvmb.closeexpsts();
                                        }
                                    }
                                }
                                
                            }
                        }
                    }
                    // Step 8 builds the application order from the MB delivery. repairtype 0 syncs
                    // the order in WMSORDNO. Any other value creates a new order for customer
                    // "01." plus the delivery's customer code, so "C100" becomes "01.C100", and
                    // records its number.
                    if(repairorderwmsmb){
                        //8 order wms mb => dlv mb
                        deliveryext odlvmb = new deliveryext(dbmb);
                        if(odlvmb.InitData("", GlobalUtils.churuf(olog.getMBDLVNO()))){
                            orderext oordwmsmb = new orderext(appsettinghandler.getDb());
                            if(repairtype == 0){
                                if(oordwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSORDNO()))){
                                    if(oordwmsmb.syncronize(odlvmb))
                                        oordwmsmb.closeexpsts(); 
                                }
                            }else{
                                customerext ocust = new customerext(db);
                                if(ocust.InitData("01."+odlvmb.getCustmrCode())){
                                    if(oordwmsmb.createorder(ocust, odlvmb)){
                                        oordwmsmb.closeexpsts();
                                        olog.setWMSORDNO(oordwmsmb.getDocNum());
                                        olog.update();
                                    }
                                }
                            }
                        }
                    }
                    // Step 9 builds the application delivery from the application order and the
                    // goods receipt. repairtype 0 syncs the delivery in WMSDLVNO. Other values act
                    // only when no number is recorded, reusing the order's delivery if one exists
                    // and otherwise creating one; with a number already recorded nothing happens.
                    if(repairdeliverywmsmb){
                        //9 deliverywmsmb  deliverymb || GR WMSMB
                        orderext objord = new orderext(db);
                        if(objord.InitData("", GlobalUtils.churuf(olog.getWMSORDNO()))){
                            intransactionext ogrwmsmb = new intransactionext(appsettinghandler.getDb());                            
                            if(ogrwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSMBINTNO()))){
                                deliverybypass odlvwmsmb = new deliverybypass(appsettinghandler.getDb());
                                
                                if(repairtype == 0){
                                    if(odlvwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSDLVNO()))){
                                        if(odlvwmsmb.syncronize(objord, ogrwmsmb)){
                                            odlvwmsmb.closetolsts();
                                            odlvwmsmb.closeexpsts();
                                        }
                                    }
                                }else if(olog.getWMSDLVNO().equals(0)){
                                    if(!odlvwmsmb.initdatabyorder(objord)){
                                        if(odlvwmsmb.createdelivery(objord)){
                                            odlvwmsmb.closeexpsts();
                                            olog.setWMSDLVNO(odlvwmsmb.getDocNum());
                                            olog.update();
                                            
                                        }
                                    }else{
                                        olog.setWMSDLVNO(odlvwmsmb.getDocNum());
                                        olog.update();
                                    }
                                }
                            }
                        }
                    }
                    // Step 10 makes the application picking follow the application delivery.
                    // repairtype 0 clears the picking in WMSMBPICKNO, reloads it, refills it from
                    // the delivery and the putaway, saves it and then closes the delivery. Other
                    // values create a new picking and record its number.
                    if(repairpickingwmsmb){
                        //10 pickingwmsmb = odlvwmsmb
                        deliveryext odlvwmsmb = new deliveryext(appsettinghandler.getDb());             
                        if(odlvwmsmb.InitData("", GlobalUtils.churuf(olog.getWMSDLVNO()))){
                            if(repairtype == 0){
                                //ambil pickingwmsmb
                                sr_transoutbypass opickmb = new sr_transoutbypass();
                                if(opickmb.InitData("",GlobalUtils.churuf(olog.getWMSMBPICKNO()))){
                                    // The rows are cleared and reloaded first so that syncronize
                                    // adds the new rows to an emptied picking.
                                    opickmb.removeallrow();
                                    opickmb.refresh();
                                    sr_transinext objsrin = new sr_transinext(null);
                                    if(objsrin.InitData("", GlobalUtils.churuf(olog.getWMSPUTNO()))){
                                        if(opickmb.syncronize(odlvwmsmb, objsrin)){
                                            if(opickmb.doUpdate(true)){
                                                //set frozen untuk wmsdlv.
                                                odlvwmsmb.closecfmsts();

                                            }
                                        }
                                    }
                                }
                            }else{
                                sr_transinext objsrin = new sr_transinext(null);
                                if(objsrin.InitData("", GlobalUtils.churuf(olog.getWMSPUTNO()))){
                                    deliveryext objdlvwms = new deliveryext(appsettinghandler.getDb());                
                                    if(objdlvwms.InitData("", GlobalUtils.churuf(olog.getWMSDLVNO()))){
                                        sr_transoutbypass sto = new sr_transoutbypass();
                                        if(sto.createpicking(objdlvwms, objsrin)){
                                            olog.setWMSMBPICKNO(sto.getDocNum());
                                            olog.update();
                                            //close.
                                            odlvwmsmb.closecfmsts();
                                        }
                                        // The delivery loaded a second time here is closed whether
                                        // or not the picking was created.
                                        objdlvwms.closecfmsts();
                                    }
                                }
                            }
                        }
                    }
                    
                    dbmb.close();
                    dbsai.close();
                } catch (SQLException ex) {
                    
                } catch (ClassNotFoundException ex) {
                    
                }
            }
        return true;
    }

    private void updatetransoutmb(sr_bufferreturnlogtabelcls olog) {
        //untuk mencocokan dengan transout
        sr_transoutext objout = new sr_transoutext();
        if(objout.InitData("", GlobalUtils.churuf(olog.getWMSMBPICKNO()))){
            int i = 0; 
            // Reads the first row to seed the base-line tracking, so this document must hold at
            // least one row.
            sr_transoutdetail1 objoutd = getDetail1().get(0);
            int baseline1 = objoutd.getBaseLine();
            int baseline2 = objoutd.getBaseLine();
            for (i=0;i<objout.getDetail1().size();i++){
                sr_transoutdetail1 objind = objout.getDetail1().get(i);                
                objind.setTtlPcsQty(new Double(0.0));
                objind.setDocEntry(2);
                objout.getDetail1().set(i, objind);
            }
            Double jmlreal = new Double(0);
            for (i=0;i<getDetail1().size();i++){
                objoutd = getDetail1().get(i);
                baseline2 = objoutd.getBaseLine();
                // Only consecutive rows are summed together: a base line that comes back after a
                // different one starts again from 0 and overwrites the earlier total.
                if(baseline1 != baseline2){
                    //baseline baru, jumlah mulai dari 0
                    baseline1 = objoutd.getBaseLine();
                    jmlreal = new Double(0);
                }
                jmlreal = jmlreal + objoutd.getTtlPcsQty();
                // Base lines with no matching target row are skipped, and target rows never
                // matched keep the zero set above.
                int ifind = objout.findidx(objoutd.getBaseLine());
                if(ifind > -1){
                    sr_transoutdetail1 objind = objout.getDetail1().get(ifind);
                    objind.setTtlPcsQty(jmlreal);
                    objind.setDocEntry(2);
                    objout.getDetail1().set(ifind, objind);
                }
            }
            objout.doUpdate(true);
            objout.confirmMe();
        }
    }

    /**
     * Linear scan that returns the index of the first row whose base line equals the argument by
     * value, or -1 when none does, including when the document has no rows.
     */
    public Integer findidx(Integer baseline) {
        int i =0;
        for(i=0;i<getDetail1().size();i++){
            if(getDetail1().get(i).getBaseLine().equals(baseline))
                return i;
        }
        return -1;
    }
    
    /**
     * Applies the same consecutive base-line totals as updatetransoutmb to the putaway in
     * WMSPUTNO. The result is the putaway's confirmMe result, or false when the putaway does not
     * load.
     */
    private Boolean updatetransinmb(sr_bufferreturnlogtabelcls olog) {
        sr_transinext objin = new sr_transinext(appsettinghandler.getDb());
        if(objin.InitData("", GlobalUtils.churuf(olog.getWMSPUTNO()))){
            int i = 0; 
            sr_transoutdetail1 objoutd = getDetail1().get(0);
            int baseline1 = objoutd.getBaseLine();
            int baseline2 = objoutd.getBaseLine();
            Double jmlreal= new Double(0);
            for (i=0;i<objin.getDetail1().size();i++){
                sr_transindetail1 objind = objin.getDetail1().get(i);                
                objind.setTtlPcsQty(new Double(0.0));
                objind.setDocEntry(2);
                objin.getDetail1().set(i, objind);
            }
            for (i=0;i<getDetail1().size();i++){
                objoutd = getDetail1().get(i);
                baseline2 = objoutd.getBaseLine();
                if(baseline1 != baseline2){
                    //baseline baru, jumlah mulai dari 0
                    baseline1 = objoutd.getBaseLine();
                    jmlreal = new Double(0);
                }
                jmlreal = jmlreal + objoutd.getTtlPcsQty();
                int ifind = objin.findidx(objoutd.getBaseLine());
                if(ifind > -1){
                    sr_transindetail1 objind = objin.getDetail1().get(ifind);
                    objind.setTtlPcsQty(jmlreal);
                    objind.setDocEntry(2);
                    objin.getDetail1().set(ifind, objind);
                }
            }
            objin.doUpdate();
            return objin.confirmMe();
        }
        return false;
    }

    /**
     * Deletes only when the number loads a document; otherwise nothing is done.
     */
    public void doDeletebyno(String docnum) {
        if(this.InitData("", docnum))
            this.doDelete();
    }

    /**
     * Loads the first sr_transout whose refftype is 'sales confirmation' and whose reffno equals
     * the delivery's number. The result is false when no row matches, or when a SQL error occurs,
     * which is logged.
     */
    public boolean initdatabydelivery(deliveryext objdlvwms) {
        String squery = "select * from sr_transout where refftype='sales confirmation' "
                + "and reffno="+objdlvwms.getDocNum();
        try {
            
            ResultSet rs = appsettinghandler.getDb().executeQuery(squery);
            if(!rs.next()){
                return false;
            }
            return InitData(rs.getString("docentry"), "");
        } catch (SQLException ex) {
            Logger.getLogger(sr_transoutext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Clears the current rows with code 3, saves, reloads, and then adds one unsaved row per
     * delivery line, so the caller must save afterwards, as step 10 does. The rack and batches
     * come from the first transfer-in row with the same item. Unlike SetDataTransout, rows without
     * a rack are kept. The result is true when the row count equals the delivery's line count,
     * such as 3 rows for 3 lines after the reload left none.
     */
    public Boolean syncronize(deliveryext objdlvwms, sr_transinext otransin) {
//setrow to readycanceledit
       int i =0;
       for(i=0;i<getDetail1().size();i++){
           getDetail1().get(i).setDocEntry(3);
       }
       doUpdate(true);
       //refresh
       if(this.refresh()){
           for(i=0;i<objdlvwms.getDetail1().size();i++){
               
               // Starts empty so that a line with no matching transfer-in row gets an empty rack
               // and no batches.
               sr_transindetail2col obatch = new sr_transindetail2col();
               deliverydetail1 dd = objdlvwms.getDetail1().get(i);
               sr_transoutdetail1 dout = new sr_transoutdetail1(this);
               String rackno = "";
               int ifind = otransin.findbyitemcode(dd.getItemCode());
               if(ifind >-1){
                   rackno = otransin.getDetail1().get(ifind).getRackNo();
                   obatch = otransin.getDetail1().get(ifind).getDetail1();
               }
               dout.Insert();
               dout.setDocEntry(1);
//mapping data
               dout.setBaseType(objdlvwms.getObjType());
               dout.setBaseEntry(objdlvwms.getDocEntry());
               dout.setBaseLine(dd.getLineNum());
               dout.setBaseInrQty(new Double(0.0));
               dout.setBasePcsQty(new Double(0.0));
               dout.setBaseTtlPcsQty(dd.getQuantity());
//mapping data
               dout.setItemCode(dd.getItemCode());
               dout.setRackNo(rackno);
               dout.setTtlPcsQty(dd.getQuantity());
               dout.setPltQty(new Double(0.0));
               dout.setInrQty(new Double(0.0));
               dout.setPcsQty(new Double(0.0));
               dout.setWhsCode(dd.getWhsCode());
               int j=0;
               for(j=0;j<obatch.size();j++){
                   sr_transindetail2 batchin = obatch.get(j);
                   sr_transoutdetail2 batchout = new sr_transoutdetail2();
                   // Only the batch number and total pieces are copied from the transfer-in batch.
                   batchout.Insert();
                   batchout.setBatchNo(batchin.getBatchNo());
                   batchout.setTtlPcsQty(batchin.getTtlPcsQty());
                   dout.getDetail1().add(batchout);
               }
               this.getDetail1().add(dout);
           }
       }
        if(getDetail1().size()== objdlvwms.getDetail1().size()){
            return true;
        }
        return false;
    }

    /**
     * Gives every row code 3 and returns the result of doUpdate(false); step 10 reloads the
     * document afterwards.
     */
    public Boolean removeallrow() {
        int i=0;
        for(i=0;i<getDetail1().size();i++)
            getDetail1().get(i).setDocEntry(3);
        return doUpdate(false);
    }

    /**
     * Reloads this document by its own entry number and returns whether the load succeeded.
     */
    public Boolean refresh() {
        return this.InitData(GlobalUtils.churuf(this.getDocEntry()), "");
    }

    /**
     * Adds a sr_itemlocate row for the warehouse, rack and item only when none exists. The
     * quantity goes into PiecesAmt and onhand, inner count and pieces are set to zero, every date
     * is set to now() and incommit to 'Y'. Single quotes in text values are doubled, and errors
     * are logged.
     */
    private void additemlocateifnotexists(String itemCode, String whsCode,String rackno,Double quantity) {
        try {
            String squery = "";
            ResultSet rs = db.executeQuery("select * from sr_itemlocate where whscode='"+whsCode.replace("'", "''")+"' "
                    + "and rackno='"+rackno.replace("'", "''")+"' "
                    + "and itemcode='"+itemCode.replace("'", "''")+"'");
            //jika tidak ada buat
            if(!rs.next()){
                squery = 
                        "INSERT INTO sr_itemlocate (RackNo,  WhsCode,  ItemCode,  InnerCount,  Pieces,  "
                        + "PiecesAmt,  LastInDate,  LastOutDate,  LastAdjDate,  AuditDate,  "
                        + "AuditUser,  onhand,  incommit ) VALUES "
                        + "('"+rackno.replace("'", "''")+"',  '"+whsCode.replace("'", "''")+"',  '"+itemCode.replace("'", "''")+"',  '0',  '0',  '"+quantity+"',"
                        + "  now(),  now(),  now(),  now(),  '"+String.valueOf(this.getAuditUser()).replace("'", "''")+"',  '"+quantity+"',  "
                        + "'Y' );";
                //createnew
                db.execute(squery);
            }
            //quantity tidak diupdate di sini
        } catch (SQLException ex) {
            Logger.getLogger(sr_transoutext.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets repair before confirming. When the log row was found, the chain already ran inside
     * confirmMe and this call returns at once because brepair is set; otherwise this call is the
     * first run. The result is false only when the parent confirm failed.
     */
    public boolean confirmMe(int selectedIndex) {
        repair = selectedIndex;
        if(confirmMe())
            return repairbuffer();
        return false;
    }

    /**
     * Zeroes every row with code 2, then sets each row matched by item and quantity against a
     * receipt line to that line's quantity, leaving unmatched rows at zero. The result is true
     * when the save succeeds, even if the reload or the confirm that follows fails.
     */
    public Boolean sincronize(intransactionext owmsinsai) {
        int i=0;
        //update eksisting(yang masih ada)
        //untuk setiap kuantitynya.
        for(i=0;i<getDetail1().size();i++){
            sr_transoutdetail1 odout = getDetail1().get(i);
            odout.setDocEntry(2);
            odout.setTtlPcsQty(new Double(0.0));
            getDetail1().set(i, odout);
        }
        for(i=0;i<owmsinsai.getDetail1().size();i++){
            intransactiondetail1 odin = owmsinsai.getDetail1().get(i);
            int ifind = getDetail1().Find(odin.getItemCode(),odin.getQuantity());
            {
                if(ifind >-1){
                    sr_transoutdetail1 odout = getDetail1().get(ifind);                    
                    odout.setDocEntry(2);
                    odout.setTtlPcsQty(odin.getQuantity());
                    getDetail1().set(ifind, odout);
                }
            }
        }
        if(doUpdate(true)){//untuk update..
            if(refresh()){
                confirmMe();
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the description straight to sr_transout by entry number, so the document must already
     * be saved. An empty description is written back unchanged; otherwise "/"+ref2 is appended,
     * turning "SO-1" with "A" into "SO-1/A". The in-memory description is left as it was.
     */
    public void replacedscription(String ref2) {
        String dscription="";
        if(getdscription().equalsIgnoreCase(""))
            dscription = getdscription();
        else dscription= getdscription()+"/"+ref2;
        //savekedalam
        String squery = "update sr_transout set dscription='"+dscription.replace("'", "''")+"' "
                + "where docentry="+this.getDocEntry();
        try {
            db.execute(squery);
        } catch (SQLException ex) {
            Logger.getLogger(sr_transoutext.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Changes nothing; the result is true only when this document has as many rows as the goods
     * issue has lines.
     */
    private boolean syncronize(goodsissueext ogiwmssai, orderext objorder) {
        int i=0;
        if(getDetail1().size() > 0){
            
        }
        if(getDetail1().size()==ogiwmssai.getDetail1().size())
            return true;
        return false;
    }

    /**
     * Returns the inherited generaterecive field.
     */
    public boolean getgeneratereceive() {
       return generaterecive;
    }
    
}
