/*
 * Turns one open source document into a new sr_transin record with one detail line per source
 * line, then marks the source as closed for racking. A caller sets module, docnum and docdate,
 * then calls createpicking, which picks a builder by the module text. Each builder loads the
 * source through InitData, copies its lines, saves with doUpdate and only then calls
 * closestatusracking. docnumout is set only when both of those succeed. For incoming transactions
 * the builder may first rewrite each source line's WhsCode through rubahgudang, unless
 * setrubahgudang(false) was called beforehand.
 */
package torvirio.objectclasses.racking.autoputawayprocessmdl;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.SalesReturn.salesreturn;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.racking.preferencedetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.receivingentry.receivingentry;

public class intransactioncls {

    /**
     * Chooses the builder in createpicking and the table in closestatusracking, compared ignoring
     * case; the same text is stored as the new record's reffType.
     */
    private String module;
    /**
     * Source document number: passed as text to InitData, written as reffNo and dscription, and
     * matched against the docnum column when closing.
     */
    private Integer docnum;
    private String docdate;
    private String custmrcode;
    private String custmrname;
    private String areaname;
    private Integer totalqty;
    private String reference;
    /**
     * Stays 0 from the constructor until a builder finishes both doUpdate and closestatusracking;
     * read it through getDocnumout after createpicking returns true.
     */
    private Integer docnumout;
    /**
     * Taken from appsettinghandler when the object is built; closestatusracking runs its update
     * through it.
     */
    public DbBean db = appsettinghandler.getDb();
    public Main m = new Main();
    /**
     * When true, which is the default, the incoming-transaction builder reads the autoputaway
     * preference before building; false skips that step.
     */
    private boolean run_rubahgudang=true;
    /**
     * Starts every field at an empty string or 0, so the string comparisons and toString calls in
     * the builders do not meet null on a fresh object.
     */
    public intransactioncls(){
        module="";
        docnum=new Integer(0);
        docdate="";
        custmrcode="";
        custmrname="";
        areaname="";
        totalqty=new Integer(0);
        reference="";
        docnumout=new Integer(0);
    }
    /**
     * @return the module
     */
    public String getModule() {
        return module;
    }

    /**
     * @param module the module to set
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * @return the docnum
     */
    public Integer getDocnum() {
        return docnum;
    }

    /**
     * @param docnum the docnum to set
     */
    public void setDocnum(Integer docnum) {
        this.docnum = docnum;
    }

    /**
     * @return the docdate
     */
    public String getDocdate() {
        return docdate;
    }

    /**
     * @param docdate the docdate to set
     */
    public void setDocdate(String docdate) {
        this.docdate = docdate;
    }

    /**
     * @return the custmrname
     */
    public String getCustmrname() {
        return custmrname;
    }

    /**
     * @param custmrname the custmrname to set
     */
    public void setCustmrname(String custmrname) {
        this.custmrname = custmrname;
    }

    /**
     * @return the areaname
     */
    public String getAreaname() {
        return areaname;
    }

    /**
     * @param areaname the areaname to set
     */
    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    /**
     * @return the totalqty
     */
    public Integer getTotalqty() {
        return totalqty;
    }

    /**
     * @param totalqty the totalqty to set
     */
    public void setTotalqty(Integer totalqty) {
        this.totalqty = totalqty;
    }

    /**
     * @return the reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * @param reference the reference to set
     */
    public void setReference(String reference) {
        this.reference = reference;
    }
    /**
     * Tests module against four fixed texts in turn; at most one can match, so the result comes
     * from a single builder. An empty or unknown module matches none and returns false without
     * touching the database. Example: module "sales return" matches case-insensitively and runs
     * createpickingfromsalesreturn.
     */
    public Boolean createpicking(){
        Boolean result=false;
        if (module.equalsIgnoreCase("Purchase Receive")){
            result=createpickingfromreceiveingentry();
        }
        if (module.equalsIgnoreCase("Sales Return")){
            result = createpickingfromsalesreturn();
        }
        if (module.equalsIgnoreCase("Incoming Transaction")){
            result=createpickingfromincomingtransaction();
        }
        if (module.equalsIgnoreCase("Interwarehouse Transaction")){
            result=createpickingfrominterwarehousetransaction();
        }
        return result;
    }

    /**
     * Builds the record from an interwarehouse transfer; unlike the other builders, each new line
     * takes its warehouse from the source line's FrWhsCode.
     */
    public Boolean createpickingfrominterwarehousetransaction() {
        goodstransfer d = new goodstransfer();
        if (d.InitData("", docnum.toString())) {
            sr_transin o = new sr_transin(null);

            o.Insert();
            // Header: DocNum starts at 0, reffNo and dscription both carry the source docnum as
            // text, reffType carries the module text, and proc_Type is fixed at "1".
            o.setDocNum(new Integer(0));
            o.setDocDate(docdate);
            o.setreffNo(getDocnum().toString());
            o.setreffType(module);
            o.setproc_Type("1");
            o.setdscription(getDocnum().toString());
            //loop detail1
            Integer irow = 0, ilinenum = 0; 
            for (irow=0; irow < d.getDetail1().size(); irow++){
                ilinenum++;
                // Each line is filled through getDetail1().getCa() after Insert() and appended
                // with add; BaseType and BaseEntry tie it to the source document.
                o.getDetail1().Insert();
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                // Only the total piece quantity is carried over, into both BaseTtlPcsQty and
                // TtlPcsQty; pallet, inner and piece quantities start at 0 and RackNo is empty.
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
        o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getFrWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
            }
            // A source with no detail lines leaves the list empty, so nothing is saved, the source
            // stays open and the method returns false.
            if (o.getDetail1().size()>0){
                if (o.doUpdate()){
                    // The source is closed only after a successful save; if closing fails the
                    // method returns false although doUpdate has already run, and docnumout keeps
                    // its old value.
                    if (closestatusracking()){
                        // Read after doUpdate, so docnumout holds whatever DocNum the record has
                        // after saving, not the 0 set in the header.
                        docnumout=o.getDocNum();
                        return true;
                    }
                    
                }
            }
        }
        return false;
    }
    /**
     * Rewrites the loaded document in place and saves it. Both dates go through
     * getConvertMySQLDate, and each detail line gets DocEntry 2 and WhsCode towhscode. The result
     * is that of doUpdate; an empty detail list skips the loop and still calls doUpdate.
     */
    public Boolean rubahgudang(intransaction d, String towhscode){
        d.setDocDate(m.getConvertMySQLDate(d.getDocDate()));
        d.setDocDueDate(m.getConvertMySQLDate(d.getDocDueDate()));
        int i=0;
        for (i=0;i<d.getDetail1().size();i++){
            d.getDetail1().get(i).setDocEntry(2);
            d.getDetail1().get(i).setWhsCode(towhscode);
        }
        if (d.doUpdate()){
            return true;
            
        }
        return false;
    }

    /**
     * Builds from an incoming transaction. With run_rubahgudang true, three cases follow. If the
     * autoputaway preference loads with an empty custmrcode, rubahgudang sets every line to "001"
     * and its result decides whether building goes on. If that custmrcode is set, building goes on
     * with the lines unchanged. If the preference does not load, brubahgudang stays false and the
     * method returns false.
     */
    public Boolean createpickingfromincomingtransaction() {
        intransaction d = new intransaction();
        if (d.InitData("", docnum.toString())) {
            preferencedetail1 pd=new preferencedetail1();
            Boolean brubahgudang = false;
            if(run_rubahgudang){
            if (pd.initdata("autoputaway")){
                String whscode=pd.getCustmrcode();
                if (whscode.equalsIgnoreCase("")){
                    // Runs before the copy loop, so the WhsCode copied onto each new line is read
                    // after this change.
                    brubahgudang = rubahgudang( d, "001");
                }else{
                    
                    brubahgudang =  true;
                }
            }}else{
                // With setrubahgudang(false) the preference is not read at all.
                brubahgudang =  true;
            }
        if (brubahgudang){

            sr_transin o = new sr_transin(null);
            o.Insert();
            o.setDocNum(new Integer(0));
            o.setDocDate(docdate);
            o.setreffNo(getDocnum().toString());
            o.setreffType(module);
            o.setproc_Type("1");
            o.setdscription(getDocnum().toString());
            //loop detail1
            Integer irow = 0, ilinenum = 0; 
            for (irow=0; irow < d.getDetail1().size(); irow++){
                ilinenum++;
                o.getDetail1().Insert();
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
        o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
            }
            if (o.getDetail1().size()>0){
                if (o.doUpdate()){
                    if (closestatusracking()){
                        docnumout=o.getDocNum();
                        return true;
                    }
                    
                }
            }
        }
        }
        return false;
    }

    /**
     * Builds the record from a purchase return with the same header and line mapping as the other
     * builders, copying each line's WhsCode.
     */
    public Boolean createpickingfrompurchasereturn() {
        purchasereturn d = new purchasereturn();
        if (d.InitData("", docnum.toString())) {
            sr_transin o = new sr_transin(null);

            o.Insert();
            o.setDocNum(new Integer(0));
            o.setDocDate(docdate);
            o.setreffNo(getDocnum().toString());
            o.setreffType(module);
            o.setproc_Type("1");
            o.setdscription(getDocnum().toString());
            //loop detail1
            Integer irow = 0, ilinenum = 0; 
            for (irow=0; irow < d.getDetail1().size(); irow++){
                ilinenum++;
                o.getDetail1().Insert();
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
        o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
            }
            if (o.getDetail1().size()>0){
                if (o.doUpdate()){
                    if (closestatusracking()){
                        docnumout=o.getDocNum();
                        return true;
                    }
                    
                }
            }
        }
        return false;
    }

    /**
     * Reached for module "Purchase Receive"; the new lines keep each receiving entry line's
     * WhsCode.
     */
    public Boolean createpickingfromreceiveingentry() {
        receivingentry d = new receivingentry();
        if (d.InitData("", docnum.toString())) {
            sr_transin o = new sr_transin(null);

            o.Insert();
            o.setDocNum(new Integer(0));
            o.setDocDate(docdate);
            o.setreffNo(getDocnum().toString());
            o.setreffType(module);
            o.setproc_Type("1");
            o.setdscription(getDocnum().toString());
            //loop detail1
            Integer irow = 0, ilinenum = 0; 
            for (irow=0; irow < d.getDetail1().size(); irow++){
                ilinenum++;
                o.getDetail1().Insert();
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
        o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
            }
            if (o.getDetail1().size()>0){
                if (o.doUpdate()){
                    if (closestatusracking()){
                        docnumout=o.getDocNum();
                        return true;
                    }
                    
                }
            }
        }
        return false;
    }

    /**
     * Reached for module "Sales Return", with the same header, line, save and close sequence as
     * the other builders.
     */
    public Boolean createpickingfromsalesreturn() {
        salesreturn d = new salesreturn();
        if (d.InitData("", docnum.toString())) {
            sr_transin o = new sr_transin(null);

            o.Insert();
            o.setDocNum(new Integer(0));
            o.setDocDate(docdate);
            o.setreffNo(getDocnum().toString());
            o.setreffType(module);
            o.setproc_Type("1");
            o.setdscription(getDocnum().toString());
            //loop detail1
            Integer irow = 0, ilinenum = 0; 
            for (irow=0; irow < d.getDetail1().size(); irow++){
                ilinenum++;
                o.getDetail1().Insert();
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setBaseType(d.getObjType());
                o.getDetail1().getCa().setBaseEntry(d.getDocEntry());
                o.getDetail1().getCa().setBaseLine(d.getDetail1().get(irow).getLineNum());
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
        o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setItemCode(d.getDetail1().get(irow).getItemCode());
                o.getDetail1().getCa().setRackNo("");
                o.getDetail1().getCa().setTtlPcsQty(d.getDetail1().get(irow).getQuantity());
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(d.getDetail1().get(irow).getWhsCode());
                o.getDetail1().add(o.getDetail1().getCa());
            }
            if (o.getDetail1().size()>0){
                if (o.doUpdate()){
                    if (closestatusracking()){
                        docnumout=o.getDocNum();
                        return true;
                    }
                    
                }
            }
        }
        return false;
    }
    /**
     * Maps module to a table and sets racksts to 'C' on the row with this docnum. The listing
     * query in intransactionclscol returns only rows with racksts='O', so a closed document drops
     * out of it. Example: module "Sales Return" with docnum 15 runs update `return` set
     * racksts='C' where docnum=15.
     */
    public Boolean closestatusracking(){
        try {
            String table="";
            if (module.equalsIgnoreCase("Purchase Receive")){
                table="purchasereceive";
            }
            if (module.equalsIgnoreCase("Sales Return")){
                // Backticks are needed because return is a reserved word in MySQL.
                table = "`return`";
            }
            if (module.equalsIgnoreCase("Incoming Transaction")){
                table="goodsreceipt";
            }
            if (module.equalsIgnoreCase("Interwarehouse Transaction")){
                table="goodstransfer";
           }
            // docnum is an Integer, so concatenating it adds digits only; a SQLException is logged
            // and turns into false.
            String squery="update "+table+" set racksts='C' where docnum="+docnum;
            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(intransactioncls.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * @return the custmrcode
     */
    public String getCustmrcode() {
        return custmrcode;
    }

    /**
     * @param custmrcode the custmrcode to set
     */
    public void setCustmrcode(String custmrcode) {
        this.custmrcode = custmrcode;
    }

    /**
     * @return the docnumout
     */
    public Integer getDocnumout() {
        return docnumout;
    }

    /**
     * @param docnumout the docnumout to set
     */
    public void setDocnumout(Integer docnumout) {
        this.docnumout = docnumout;
    }

    /**
     * Call before createpicking; it affects only the incoming-transaction builder.
     */
    public void setrubahgudang(boolean b) {
        run_rubahgudang=b;
    }
}
