/*
 * Builds a rack picking document (sr_transout) from one posted outbound source document, then
 * flags that source as processed. The source can be a consignment entry, a sales confirmation, a
 * purchase return, an outgoing transaction or an interwarehouse transfer. A caller sets module,
 * docnum and docdate and then calls createpicking, which routes on module to one of five nearly
 * identical builders. Each builder loads the source with InitData, copies its detail lines into
 * the picking document with the full quantity and no rack, saves it, and updates racksts on the
 * matching source table. On success the numbers the save produced can be read back through
 * getDocnumout, getDocnumsplit and getDocnumlet.
 */
package torvirio.objectclasses.racking.autopickingprocessmdl;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;

/**
 * Of the input fields, the builders read only module, docnum and docdate. They write only
 * docnumout, docnumsplit and docnumlet; customer, area, quantity and reference values are just
 * carried for callers.
 */
public class outtransactioncls {

    /**
     * Must match one of the five names tested in createpicking, ignoring case. Any other value
     * makes createpicking return false without reading or writing anything.
     */
    private String module = "";
    /**
     * Source document number. It is passed as a string to InitData, stored as the picking
     * reference number and description, and used in the WHERE clause of the racksts update.
     */
    private Integer docnum = new Integer(0);
    /**
     * Copied unchanged into the picking header date; no format is checked here.
     */
    private String docdate = "";
    private String custmrcode = "";
    private String custmrname = "";
    private String areaname = "";
    private Integer totalqty= new Integer(0);
    private String reference="";
    /**
     * These stay 0 until a picking document is saved and the source is flagged. The delivery
     * builder also fills them when the save fails.
     */
    private Integer docnumout=new Integer(0);
    private Integer docnumsplit=new Integer(0);
    private Integer docnumlet=new Integer(0);
    /**
     * Taken from appsettinghandler when the instance is created. It is used only by the two
     * racksts updates.
     */
    DbBean db=  appsettinghandler.getDb();
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Integer getDocnum() {
        return docnum;
    }

    public void setDocnum(Integer docnum) {
        this.docnum = docnum;
    }

    public String getDocdate() {
        return docdate;
    }

    public void setDocdate(String docdate) {
        this.docdate = docdate;
    }

    public String getCustmrname() {
        return custmrname;
    }

    public void setCustmrname(String custmrname) {
        this.custmrname = custmrname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Integer getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(Integer totalqty) {
        this.totalqty = totalqty;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
    /**
     * The checks are separate ifs rather than else-ifs, but the five names differ, so at most one
     * builder runs. The result is that builder's result, or false when nothing matches.
     */
    public Boolean createpicking(){
      Boolean result=false;
      if (module.equalsIgnoreCase("Consignment Entry")){
       result=createpickingfromconsignmententry();
      }
      if (module.equalsIgnoreCase("Sales Confirmation")){
       result=createpickingfromdelivery();
      }
      if (module.equalsIgnoreCase("Purchase Return")){
       result=createpickingfrompurchasereturn();
      }
      if (module.equalsIgnoreCase("Outgoing Transaction")){
       result=createpickingfromoutgoingtransaction();
      }
      if (module.equalsIgnoreCase("Interwarehouse Transaction")){
       result=createpickingfrominterwarehousetransaction();
      }
      return result;
    }
 /**
  * Interwarehouse builder. It differs from the others only in taking each line's warehouse from
  * FrWhsCode.
  */
 public Boolean createpickingfrominterwarehousetransaction(){
       torvirio.objectclasses.interwhstransaction.goodstransfer d=new torvirio.objectclasses.interwhstransaction.goodstransfer();
       // If the source cannot be loaded, the method returns false and nothing is created or
       // updated.
       if(d.InitData("", docnum.toString())){
       sr_transout o=new sr_transout(null);
       Boolean status=false;
       // Insert is called on the new picking document before any header field is set, and the
       // setters that follow fill that new header.
       o.Insert();
       o.setDocNum(0);
       o.setDocDate(docdate);
       // The source number is written both as the reference number and as the description. The
       // reference type is the module name as the caller spelled it.
       o.setreffNo(getDocnum().toString());
       o.setreffType(module);
       // All five builders use the same process type.
       o.setproc_Type("2");
       o.setdscription(getDocnum().toString());
       int irow=0;
       Integer iwh=0,ilinenum=0,itype=-1;
               for (irow=0;irow < d.getDetail1().size();irow++){
                ilinenum++;
                // Insert readies the row exposed by getCa. That row is filled by the setters below
                // and then appended by add, so the three calls must stay in this order.
                o.getDetail1().Insert();

                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(0.00);
                o.getDetail1().getCa().setBasePcsQty(0.00);
                // The whole source quantity goes into both the base and the current total piece
                // quantity. Pallet, inner and piece splits are left at zero, and the rack number
                // is left empty.
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(0.00);
                o.getDetail1().getCa().setInrQty(0.00);
                o.getDetail1().getCa().setPcsQty(0.00);
                // For a transfer, the picking line uses the warehouse the goods leave from.
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getFrWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
                }
               // A source with no detail lines produces no save and returns false.
               if (o.getDetail1().size()>0){
                // The source is flagged only after the save succeeds. If the flag update then
                // fails, the method returns false even though the picking document was saved, and
                // the output numbers stay unchanged.
                if(o.doUpdate(false)){
                if(closestatusracking()){
                // The numbers are read from the saved document, so they reflect what doUpdate
                // assigned, not the 0 set on the header.
                docnumout=o.getDocNum();
                docnumsplit=o.getDocnumsplit();
                docnumlet=o.getDocnumletdown();
                return true;
                }
                }
               }
        }
       return false;
    }
      /**
       * Outgoing transaction builder. It copies lines from a goodsissue using each line's WhsCode.
       */
      public Boolean createpickingfromoutgoingtransaction(){
       goodsissue d=new goodsissue();
       // A failed load returns false with no side effects.
       if(d.InitData("", docnum.toString())){
       sr_transout o=new sr_transout(null);
       Boolean status=false;
       o.Insert();
       o.setDocNum(0);
       o.setDocDate(docdate);
       o.setreffNo(getDocnum().toString());
       o.setreffType(module);
       o.setproc_Type("2");
       o.setdscription(getDocnum().toString());
       int irow=0;
       Integer iwh=0,ilinenum=0,itype=-1;
               // Same renumbering as the other builders: picking line numbers run 1..n while
               // BaseLine keeps the source LineNum.
               for (irow=0;irow < d.getDetail1().size();irow++){
                ilinenum++;
                o.getDetail1().Insert();

                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(0.00);
                o.getDetail1().getCa().setBasePcsQty(0.00);
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(0.00);
                o.getDetail1().getCa().setInrQty(0.00);
                o.getDetail1().getCa().setPcsQty(0.00);
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
                }
               // An empty source returns false. Otherwise the save must succeed before racksts is
               // set to 'C' and the numbers are recorded.
               if (o.getDetail1().size()>0){
                if(o.doUpdate(false)){
                if(closestatusracking()){
                docnumout=o.getDocNum();
                docnumsplit=o.getDocnumsplit();
                docnumlet=o.getDocnumletdown();
                return true;
                }
                }
               }
        }
       return false;
    }
     /**
      * Purchase return builder. It follows the same steps as the outgoing transaction builder,
      * with purchasereturn as the source.
      */
     public Boolean createpickingfrompurchasereturn(){
       purchasereturn d=new purchasereturn();
       // A failed load returns false with no side effects.
       if(d.InitData("", docnum.toString())){
       sr_transout o=new sr_transout(null);
       Boolean status=false;
       o.Insert();
       o.setDocNum(0);
       o.setDocDate(docdate);
       o.setreffNo(getDocnum().toString());
       o.setreffType(module);
       o.setproc_Type("2");
       o.setdscription(getDocnum().toString());
       int irow=0;
       Integer iwh=0,ilinenum=0,itype=-1;
               // Each purchase return line becomes one picking line with its full quantity and its
               // own warehouse.
               for (irow=0;irow < d.getDetail1().size();irow++){
                ilinenum++;
                o.getDetail1().Insert();

                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(0.00);
                o.getDetail1().getCa().setBasePcsQty(0.00);
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(0.00);
                o.getDetail1().getCa().setInrQty(0.00);
                o.getDetail1().getCa().setPcsQty(0.00);
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
                }
               // No lines, a failed save or a failed flag update each end in false.
               if (o.getDetail1().size()>0){
                if(o.doUpdate(false)){
                if(closestatusracking()){
                docnumout=o.getDocNum();
                docnumsplit=o.getDocnumsplit();
                docnumlet=o.getDocnumletdown();
                return true;
                }
                }
               }
        }
       return false;
    }

    /**
     * Consignment entry builder. It follows the same steps, with consignment as the source.
     */
    public Boolean createpickingfromconsignmententry(){
       torvirio.objectclasses.Consignment.consignment d=new torvirio.objectclasses.Consignment.consignment();
       // A failed load returns false with no side effects.
       if(d.InitData("", docnum.toString())){
       sr_transout o=new sr_transout(null);
       Boolean status=false;
       o.Insert();
       o.setDocNum(0);
       o.setDocDate(docdate);
       o.setreffNo(getDocnum().toString());
       o.setreffType(module);
       o.setproc_Type("2");
       o.setdscription(getDocnum().toString());
       int irow=0;
       Integer iwh=0,ilinenum=0,itype=-1;
               // Each consignment line becomes one picking line with its full quantity and its own
               // warehouse.
               for (irow=0;irow < d.getDetail1().size();irow++){
                ilinenum++;
                o.getDetail1().Insert();

                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(0.00);
                o.getDetail1().getCa().setBasePcsQty(0.00);
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(0.00);
                o.getDetail1().getCa().setInrQty(0.00);
                o.getDetail1().getCa().setPcsQty(0.00);
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
                }
               // No lines, a failed save or a failed flag update each end in false.
               if (o.getDetail1().size()>0){
                if(o.doUpdate(false)){
                if(closestatusracking()){
                docnumout=o.getDocNum();
                docnumsplit=o.getDocnumsplit();
                docnumlet=o.getDocnumletdown();
                return true;
                }
                }
               }
        }
       return false;
    }
      /**
       * Sales confirmation builder. Unlike the other four, it also handles a failed save by
       * recording the numbers and setting racksts to 'F'.
       */
      public Boolean createpickingfromdelivery(){
       delivery d=new delivery();
       // A failed load returns false with no side effects.
       if(d.InitData("", docnum.toString())){
       sr_transout o=new sr_transout(null);
       Boolean status=false;
       o.Insert();
       o.setDocNum(0);
       o.setDocDate(docdate);
       o.setreffNo(getDocnum().toString());
       o.setreffType(module);
       o.setproc_Type("2");
       o.setdscription(getDocnum().toString());
       int irow=0;
       Integer iwh=0,ilinenum=0,itype=-1;
               // Each delivery line becomes one picking line with its full quantity and its own
               // warehouse.
               for (irow=0;irow < d.getDetail1().size();irow++){
                ilinenum++;
                o.getDetail1().Insert();

                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(0.00);
                o.getDetail1().getCa().setBasePcsQty(0.00);
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(0.00);
                o.getDetail1().getCa().setInrQty(0.00);
                o.getDetail1().getCa().setPcsQty(0.00);
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
                }
               // If the save succeeds but the 'C' update fails, control skips the else and reaches
               // the final return false.
               if (o.getDetail1().size()>0){
                if(o.doUpdate(false)){
                if(closestatusracking()){
                docnumout=o.getDocNum();
                docnumsplit=o.getDocnumsplit();
                docnumlet=o.getDocnumletdown();
                return true;
                 }
               }
              else{
                docnumout=o.getDocNum();
                docnumsplit=o.getDocnumsplit();
                docnumlet=o.getDocnumletdown();
                // The result of the 'F' update is ignored; false is returned either way.
                closestatusrackingGagal();
                return false;
               }
              }
        }
       return false;
    }
      /**
       * Maps module to its source table and marks the source row with racksts 'C'. It runs only
       * after a successful save, so module has already matched one of the five names.
       */
      private Boolean closestatusracking(){
          String table="",squery="";
       try {
           if (module.equalsIgnoreCase("Consignment Entry")){
            table="consignment";
           }
           if (module.equalsIgnoreCase("Sales Confirmation")){
            table="delivery";
           }
           if (module.equalsIgnoreCase("Purchase Return")){
            table="purchasereturn";
           }
           if (module.equalsIgnoreCase("Outgoing Transaction")){
            table="goodsissue";
           }
           if (module.equalsIgnoreCase("Interwarehouse Transaction")){
            table="goodstransfer";
           }
           // For example, module "Purchase Return" with docnum 57 gives: update purchasereturn set
           // racksts='C' where docnum=57.
           squery="update "+table+" set racksts='C' where docnum="+docnum;
           db.execute(squery);
           return true;
       } catch (SQLException ex) {
           Logger.getLogger(outtransactioncls.class.getName()).log(Level.SEVERE, null, ex);
           return false;
       }
      }
      /**
       * Uses the same module-to-table mapping but writes racksts 'F'. Only the delivery builder
       * calls it, after a failed save.
       */
      private Boolean closestatusrackingGagal(){
          String table="",squery="";
       try {
           if (module.equalsIgnoreCase("Consignment Entry")){
            table="consignment";
           }
           if (module.equalsIgnoreCase("Sales Confirmation")){
            table="delivery";
           }
           if (module.equalsIgnoreCase("Purchase Return")){
            table="purchasereturn";
           }
           if (module.equalsIgnoreCase("Outgoing Transaction")){
            table="goodsissue";
           }
           if (module.equalsIgnoreCase("Interwarehouse Transaction")){
            table="goodstransfer";
           }
           // For example, module "Sales Confirmation" with docnum 12 gives: update delivery set
           // racksts='F' where docnum=12.
           squery="update "+table+" set racksts='F' where docnum="+docnum;
           db.execute(squery);
           return true;
       } catch (SQLException ex) {
           Logger.getLogger(outtransactioncls.class.getName()).log(Level.SEVERE, null, ex);
           return false;
       }
      }
    public String getCustmrcode() {
        return custmrcode;
    }

    public void setCustmrcode(String custmrcode) {
        this.custmrcode = custmrcode;
    }

    /**
     * Number of the saved picking document. It is 0 until a builder sets it.
     */
    public Integer getDocnumout() {
        return docnumout;
    }

    public void setDocnumout(Integer docnumout) {
        this.docnumout = docnumout;
    }

    /**
     * Split document number read from the picking document after its save.
     */
    public Integer getDocnumsplit() {
        return docnumsplit;
    }

    public void setDocnumsplit(Integer docnumsplit) {
        this.docnumsplit = docnumsplit;
    }

    /**
     * Filled from getDocnumletdown on the picking document after its save.
     */
    public Integer getDocnumlet() {
        return docnumlet;
    }

    public void setDocnumlet(Integer docnumlet) {
        this.docnumlet = docnumlet;
    }

}
