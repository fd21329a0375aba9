package torvirio.component;

import classinterface.NavigatorFormInt;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import torvirio.common_function.appsettinghandler;
import torvirio.component.pointofsales.PointOfSalesDiscountSetting;
import torvirio.component.pointofsales.PointOfSalesEntry;
import torvirio.component.sistemracking.ConfirmTransIn;
import torvirio.component.sistemracking.ConfirmTransOut;
import torvirio.component.sistemracking.SR_AreaFrm;
import torvirio.component.sistemracking.SR_BatchListFrm;
import torvirio.component.sistemracking.SR_CategoryFrm;
import torvirio.component.sistemracking.SR_LocateFrm;
import torvirio.component.sistemracking.SR_ProductFrm;
import torvirio.component.sistemracking.SR_RackTypeFrm;
import torvirio.component.sistemracking.SR_ReplanishmentProcess;
import torvirio.component.sistemracking.SR_RptPackingListForm;
import torvirio.component.sistemracking.SR_RptPickingListForm;
import torvirio.component.sistemracking.SR_RptPutAwayForm;
import torvirio.component.sistemracking.SR_RptTransferForm;
import torvirio.component.sistemracking.SR_StockCard;
import torvirio.component.sistemracking.SR_TransInFrm;
import torvirio.component.sistemracking.SR_TransInFromTransOutFrm;
import torvirio.component.sistemracking.SR_TransOutFrm;
import torvirio.component.sistemracking.SR_TransTranferFrm;
import torvirio.component.sistemracking.buffermb.sr_incomingbphpprocesssettingfrm;
import torvirio.component.sistemracking.buffermb.sr_returnprocesssettingfrm;
import torvirio.component.sistemracking.sr_locationfrm;
import torvirio.objectclasses.employeemdl.employee;

import utils.CodeException;

/**
 * Main application window. Each form opens as an internal frame on jDesktopPane1, and this class
 * keeps one reference per form type so toolbar actions such as undo can reach the form that is
 * active.
 */
public class MainFrame extends javax.swing.JFrame {
    
    private employee employee = null;
    /**
     * One field per form, null until its menu handler first creates it. After that the same
     * instance is reused, so reopening a form shows it with the state it had when it was last
     * left.
     */
    InvoicingProcess frminv = null;
    CreditMemo crm = null;
    SalesReturn rtr = null;
    SalesOrder so = null;
    ConsignmentEntry co = null;
    MasterProduct frmmp = null ;
    Bank frmbank = null;
    Supplier frmsupp = null;
    String strtittle ;
    PaymentTerm frmpayterm = null;
    PurchaseOrder frmpo = null ;
    PurchaseReturn frmpr = null;
    ReceivingEntry frmre = null;
    Delivery dlv = null;
    Area frmarea = null;
    Manufacturer frmmnfctr = null;
    Salesman frmslmn = null;
    Collector frmclctr = null ;
    Price frmprice = null ;
    Discount frmdisc = null ;
    ItemOptionalInfo frmioptinfo = null ;
    WhsType frmwhstype = null ;
    AddrType frmatype = null ;
    WhsLocation frmwhsloc = null ;
    OrderCode frmocode = null ;
    ReturnCode frmrcode = null ;
    ModernOutlet frmoutlet = null ;
    GroupOutletType frmgot = null ; 
    OutletType frmot = null ; 
    CustOptionalInfo frmcoi = null;
    ItemOptDisc frmiod = null ;
    StockOpnamePro frmstockopn = null ;
    StockOpnameEntry frmsoe = null ;
    PaymentRegEntry frmpre = null ;
    PaymentRegAdv frmpe = null ;
    CheckRegistration frmcekreg = null ;
    InvStockOpnamePro frmiso = null ;
    TaxNumReg ofrmtaxnoreg = null ;
    AdjTransaction ofrmAdjTransaction = null ;
    ItemPenetrationEntry ofrmitempenetrationentry = null ;
    protected FrmLogin ofrmlogin = null ;
    FrmEmployee ofrmFrmEmployee = null ;
    GiroStockOpnamePro ofrmGiroStockOpnamePro = null ;
    //Phone Type
    PhoneType ofrmPhoneType = null ;
    //sistem racking
    SR_AreaFrm ofrmSr_Area = null ;
    SR_CategoryFrm ofrmSr_Category = null ;
    SR_LocateFrm ofrmSr_Locate = null ;
    SR_RackTypeFrm ofrmSr_racktype = null ;
    SR_TransInFrm ofrmSr_TransIn = null ;
    SR_TransOutFrm ofrmSr_TransOut = null ;
    SR_TransTranferFrm ofrmSr_TransTransfer = null ;
    PointOfSalesEntry ofrmPointOfSalesEntry = null ;
    SR_ReplanishmentProcess ofrmSR_ReplanishmentProcess = null ;
    ConfirmTransOut ofrmConfirmTransOut = null ;
    ConfirmTransIn ofrmConfirmTransIn = null ;
    SR_ProductFrm ofrmSR_ProductFrm = null ;
    SR_RptPutAwayForm ofrmSR_RptPutAwayForm = null ;
    SR_RptPickingListForm ofrmSR_RptPickingListForm = null ;
    SR_RptTransferForm ofrmSR_RptTransferForm = null ;
    PointOfSalesDiscountSetting ofrmPointOfSalesDiscountSetting = null ;
    SR_RptPackingListForm ofrmSR_RptPackingListForm = null ;
    SR_StockCard ofrmSR_StockCard = null ;
    sr_locationfrm ofrmsr_locationfrm = null ;
    SR_TransInFromTransOutFrm ofrmSr_TransInFromTransout = null ;
    SR_BatchListFrm ofrmSR_BatchListFrm = null ;
    sr_returnprocesssettingfrm osr_returnprocesssettingfrm = null ;
    sr_incomingbphpprocesssettingfrm osr_incomingbphpprocesssettingfrm = null ;
    /**
     * Holds the last frame cast for undo; it is set on every undo click.
     */
    private NavigatorFormInt nfi ;
    protected JDesktopPane jDesktopPane1;
    private JLabel jLabel2;
    private JMenuItem mnuAlwaysOnTop;
     
     /**
      * Pattern used by the menu handlers below: create the form on first use, then pass the single
      * instance to showForm. Any exception is only printed, so a failing form leaves the menu
      * click with no visible effect. If the constructor throws, the field stays null and the next
      * click tries again.
      */
     private void mnuSR_StockCardFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {            
            if (ofrmSR_StockCard == null){
                ofrmSR_StockCard = new SR_StockCard();
            }
            showForm(ofrmSR_StockCard);
            
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
     
     private void mnuPackingListFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {            
            if (ofrmSR_RptPackingListForm == null){
                ofrmSR_RptPackingListForm = new SR_RptPackingListForm();
            }
            showForm(ofrmSR_RptPackingListForm);
            
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
     
     
     private void mnuTransferFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {            
            if (ofrmSR_RptTransferForm == null){
                ofrmSR_RptTransferForm = new SR_RptTransferForm();
            }
            showForm(ofrmSR_RptTransferForm);
            
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
     
     private void mnuPickingListFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {            
            if (ofrmSR_RptPickingListForm == null){
                ofrmSR_RptPickingListForm = new SR_RptPickingListForm();
            }
            showForm(ofrmSR_RptPickingListForm);
            
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
     
     private void mnuPutAwayFormActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuPutAwayFormActionPerformed
        try {            
            if (ofrmSR_RptPutAwayForm == null){
                ofrmSR_RptPutAwayForm = new SR_RptPutAwayForm();
            }
            showForm(ofrmSR_RptPutAwayForm);
            
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
     private void mnu_sr_productActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_productActionPerformed
        try {            
            if (ofrmSR_ProductFrm == null){
                ofrmSR_ProductFrm = new SR_ProductFrm();
            }
            showForm(ofrmSR_ProductFrm);
            
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
     
      /**
       * Unlike the other menu handlers, the confirmation forms restart their timer and move focus
       * to the document number on every open, including when the existing instance is reused.
       */
      private void mnu_sr_transin_confirmationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_transin_confirmationActionPerformed
        try {            
            if (ofrmConfirmTransIn == null){
                ofrmConfirmTransIn = new ConfirmTransIn();
            }
            showForm(ofrmConfirmTransIn);
            // Called after showForm so the form is already on the desktop before its timer starts
            // and focus is asked for.
            ofrmConfirmTransIn.starttimer();
            ofrmConfirmTransIn.requestfocusondocnum();
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }//GEN-LAST:event_mnu_sr_transin_confirmationActionPerformed

    private void mnu_sr_transout_confirmationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_transout_confirmationActionPerformed
        try {            
            if (ofrmConfirmTransOut == null){
                ofrmConfirmTransOut = new ConfirmTransOut();
            }
            showForm(ofrmConfirmTransOut);
            ofrmConfirmTransOut.starttimer();
            ofrmConfirmTransOut.requestfocusondocnum();
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    private void mnu_sr_replanishmentprocessActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_replanishmentprocessActionPerformed
        try {            
            if (ofrmSR_ReplanishmentProcess == null){
                ofrmSR_ReplanishmentProcess = new SR_ReplanishmentProcess();
            }
            showForm(ofrmSR_ReplanishmentProcess);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
     private void mnu_sr_transtransferActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_transtransferActionPerformed
        try {            
            if (ofrmSr_TransTransfer == null){
                ofrmSr_TransTransfer = new SR_TransTranferFrm();
            }
            showForm(ofrmSr_TransTransfer);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
      private void mnu_sr_transoutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_transoutActionPerformed
        try {            
            if (ofrmSr_TransOut == null){
                ofrmSr_TransOut = new SR_TransOutFrm();
            }
            showForm(ofrmSr_TransOut);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
     private void mnu_sr_transinActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_transinActionPerformed
        try {            
            if (ofrmSr_TransIn == null){
                ofrmSr_TransIn = new SR_TransInFrm();
            }
            showForm(ofrmSr_TransIn);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    private void mnu_sr_racktypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_racktypeActionPerformed
        try {            
            if (ofrmSr_racktype == null){
                ofrmSr_racktype = new SR_RackTypeFrm();
            }
            showForm(ofrmSr_racktype);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }//GEN-LAST:event_mnu_sr_racktypeActionPerformed
    
     /**
      * Opens the shared batch list form and, when itemcode is non-empty, searches it for itemcode
      * and batchno. An empty itemcode only shows the form. A null itemcode throws after showForm,
      * so the form is shown but neither searched nor maximized, and the trace is printed by the
      * outer catch.
      */
     public void open_sr_batchlist(String itemcode,String batchno){
        try {            
            if (ofrmSR_BatchListFrm == null){
                ofrmSR_BatchListFrm =  new SR_BatchListFrm();
            }
            showForm(ofrmSR_BatchListFrm);
            if (!itemcode.equalsIgnoreCase("")){
                ofrmSR_BatchListFrm.quicksearch(itemcode,batchno);
            }
            // A PropertyVetoException here is ignored, so the form stays at its current size or
            // selection when a listener refuses the change.
            try{
                ofrmSR_BatchListFrm.setMaximum(true);
                ofrmSR_BatchListFrm.setSelected(true);
            }catch(java.beans.PropertyVetoException y){}
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    /**
     * Same as open_sr_batchlist for the location form: an empty whscode opens it without a search.
     * The location form is not maximized.
     */
    public void open_sr_location(String whscode,String rackno){
        try {            
            if (ofrmsr_locationfrm == null){
                ofrmsr_locationfrm = new sr_locationfrm();
            }
            showForm(ofrmsr_locationfrm);
            if (!whscode.equalsIgnoreCase("")){
                ofrmsr_locationfrm.quicksearch(whscode,rackno);
            }
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    private void mnu_sr_locateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_locateActionPerformed
        try {            
            if (ofrmSr_Locate == null){
                ofrmSr_Locate = new SR_LocateFrm();
            }
            showForm(ofrmSr_Locate);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }

    private void mnu_ser_categoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_ser_categoryActionPerformed
        try {            
            if (ofrmSr_Category == null){
                ofrmSr_Category = new SR_CategoryFrm();
            }
            showForm(ofrmSr_Category);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    private void mnu_sr_areaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_areaActionPerformed
        try {            
            if (ofrmSr_Area == null){
                ofrmSr_Area = new SR_AreaFrm();
            }
            showForm(ofrmSr_Area);
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    /**
     * The menu item's text is the only record of the always-on-top state. Changing either label
     * string without changing the other breaks the toggle.
     */
    private void mnuAlwaysOnTopActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuAlwaysOnTopActionPerformed
       if (mnuAlwaysOnTop.getText().equals("Always on top")){
           setAlwaysOnTop(true);
           mnuAlwaysOnTop.setText("Release Always on top");
       }else{
           setAlwaysOnTop(false);
           mnuAlwaysOnTop.setText("Always on top");
       }
    }

    /**
     * Moves to the next internal frame on the desktop.
     */
    private void btnNextScreenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextScreenActionPerformed
        jDesktopPane1.selectFrame(true);
    }
         
    /**
     * Startup order: the login form is created before anything else so showLogin() at the end has
     * an instance to show. The header label shows server IP and database name as "ip/name".
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        ofrmlogin = new FrmLogin();
        SetToolTip();
        jLabel2.setText(appsettinghandler.getServerIP() + "/" + appsettinghandler.getDatabaseName());
        employee =  new employee();
        // Passing null centers the main window on the screen before the login appears over it.
        this.setLocationRelativeTo(null);
        SetToolBar(-1, 0, "");
        // Kept last so the login opens over a fully set up and placed main window.
        showLogin();
    }

    public void WindowOpened(){
    }
    
    private void mnu_SR_ReportFormActionPerformed(java.awt.event.ActionEvent evt){
    
    }

    /**
     * Ends the JVM at once; open internal forms are not asked to close or save.
     */
    private void ExitActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

        /**
         * Undo for the active internal frame. It needs a selected frame that implements
         * NavigatorFormInt; with no selection or another frame type, the cast or the undo() call
         * throws before any title check is reached. A CodeException from undo() is only logged,
         * and the title-based dispatch below still runs.
         */
        private void btnUndoActionPerformed(java.awt.event.ActionEvent evt) {
        nfi = (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
        try {
            nfi.undo();
        } catch (CodeException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The title picks the form field whose own Undo() is called next. Titles are compared
        // case-insensitively, and every if is tested, so a title that equals more than one of the
        // strings below triggers each of those branches in turn. Each branch relies on its field
        // already holding the form that shows that title.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if(strtittle.equalsIgnoreCase("Giro Stock Opname Entry")){
        }
        if(strtittle.equalsIgnoreCase("Giro Stock Opname Process")){
            ofrmGiroStockOpnamePro.Undo();
        }
        if(strtittle.equalsIgnoreCase("Item Penetration Entry")){
           ofrmitempenetrationentry.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Adjustment Transaction")){
           ofrmAdjTransaction.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Tax Number Registration")){
           ofrmtaxnoreg.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Bank")){
           frmbank.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Master Product")){
           frmmp.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("supplier")){
           frmsupp.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("term of payment")){
           frmpayterm.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("area")){
           frmarea.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("manufacturer")){
           frmmnfctr.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("salesman")){
           frmslmn.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("collector")){
           frmclctr.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("price")){
           frmprice.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("discount")){
           frmdisc.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("item optional info")){
           frmioptinfo.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("warehouse type")){
           frmwhstype.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("address type")){
           frmatype.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("warehouse location")){
           frmwhsloc.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("order code")){
           frmocode.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("return code")){
           frmrcode.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("moder outlet")){
           frmoutlet.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("group outlet type")){
           frmgot.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("outlet type")){
           frmot.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("master product")){
           frmmp.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("supplier")){
           frmsupp.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Customer Optional Info")){
           frmcoi.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("item optional discount")){
           frmiod.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("check registration")){
           frmcekreg.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Credit Memo")){
           crm.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Sales Return")){
           rtr.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Consignment Entry")){
           co.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Sales order Entry")){
           so.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Sales Confirmation")){
           dlv.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("invoicing process")){
           frminv.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("purchase order")){
           frmpo.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("purchase return")){
           frmpr.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Receiving Entry")){
           frmre.Undo(); 
        } 
        if(strtittle.equalsIgnoreCase("stock opname process")){
           frmstockopn.Undo(); 
        } 
        if(strtittle.equalsIgnoreCase("stock opname entry")){
           frmsoe.Undo(); 
        } 
        if(strtittle.equalsIgnoreCase("Payment registration entry")){
           frmpre.Undo(); 
        }     
        if(strtittle.equalsIgnoreCase("payment entry")){
           frmpe.Undo(); 
        }  
        if(strtittle.equalsIgnoreCase("check registration")){
           frmcekreg.Undo(); 
        }      
        if(strtittle.equalsIgnoreCase("invoice stock opname process")){
           frmiso.Undo(); 
        }
        // Employee form is reached through undo() (lower case), which throws CodeException; it is
        // logged and not passed on.
        if(strtittle.equalsIgnoreCase("Employee")){
           try {               
               ofrmFrmEmployee.undo();
           } catch (CodeException ex) {
               Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
           }
        }
        if(strtittle.equalsIgnoreCase("Phone Type")){
           ofrmPhoneType.Undo();
        }
        if(strtittle.equalsIgnoreCase("Point Of Sales Entry")){
           ofrmPointOfSalesEntry.Undo();
        }   
        if(strtittle.equalsIgnoreCase("POS Discount Setting")){
           ofrmPointOfSalesDiscountSetting.Undo();
        }   
        if(strtittle.equalsIgnoreCase("In Transaction From Out Transaction")){
           ofrmSr_TransInFromTransout.Undo();
        }
        if(strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)")){
           osr_returnprocesssettingfrm.Undo();
        }
        if(strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)")){
           osr_incomingbphpprocesssettingfrm.Undo();
        }
    }    
}
