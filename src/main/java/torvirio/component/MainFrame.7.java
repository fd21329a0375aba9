package torvirio.component;

import classinterface.NavigatorFormInt;
import java.beans.PropertyVetoException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JDesktopPane;
import javax.swing.JMenuItem;
import torvirio.common_function.appsettinghandler;
import torvirio.component.pointofsales.PointOfSalesDiscountSetting;
import torvirio.component.pointofsales.PointOfSalesEntry;
import torvirio.component.sistemracking.SR_GroupCategoryFrm;
import torvirio.component.sistemracking.SR_TransInFromTransOutFrm;
import torvirio.component.sistemracking.SR_UpdateRackBalance;
import torvirio.component.sistemracking.SysDashboard;
import torvirio.component.sistemracking.buffermb.sr_incomingbphpprocesssettingfrm;
import torvirio.component.sistemracking.buffermb.sr_returnprocesssettingfrm;

import utils.CodeException;

/**
 * Main window of the application. Child forms open as internal frames in jDesktopPane1, and the
 * toolbar actions reach whichever frame is selected. Each field below holds at most one instance
 * of a form type, so the title checks in the button handlers always reach that single instance.
 */
public class MainFrame extends javax.swing.JFrame {
   
    InvoicingProcess frminv= null;
    CreditMemo crm=null;
    SalesReturn rtr= null;
    SalesOrder so = null;
    ConsignmentEntry co = null;
    MasterProduct frmmp= null;
    Bank frmbank= null;
    Supplier frmsupp= null;
    String strtittle;
    PaymentTerm frmpayterm=null;
    PurchaseOrder frmpo= null;
    PurchaseReturn frmpr= null;
    ReceivingEntry frmre= null;
    Delivery dlv= null;
    Area frmarea= null;
    Manufacturer frmmnfctr= null;
    Salesman frmslmn=null;
    Collector frmclctr= null;
    Price frmprice= null;
    Discount frmdisc= null;
    ItemOptionalInfo frmioptinfo= null;
    WhsType frmwhstype = null;
    AddrType frmatype=null;
    WhsLocation frmwhsloc=null;
    OrderCode frmocode= null;
    ReturnCode frmrcode = null;
    ModernOutlet frmoutlet= null;
    GroupOutletType frmgot= null;
    OutletType frmot=null;
    CustOptionalInfo frmcoi= null;
    ItemOptDisc frmiod= null;
    StockOpnamePro frmstockopn= null;
    StockOpnameEntry frmsoe= null;
    PaymentRegEntry frmpre= null;
    PaymentRegAdv frmpe= null;
    CheckRegistration frmcekreg= null;
    InvStockOpnamePro frmiso= null;
    InvStockOpnameEntry frmise= null;
    TaxNumReg ofrmtaxnoreg= null;
    ClosingAR ofrmclosingar= null;
    AdjTransaction ofrmAdjTransaction=null;
    ItemPenetrationEntry ofrmitempenetrationentry= null;
    protected FrmLogin ofrmlogin= null;
    FrmEmployee ofrmFrmEmployee=null;
    GiroStockOpnameEntry ofrmGiroStockOpnameEntry= null;
    GiroStockOpnamePro ofrmGiroStockOpnamePro=null;
    PhoneType ofrmPhoneType= null;
    PointOfSalesEntry ofrmPointOfSalesEntry= null;
    PointOfSalesDiscountSetting ofrmPointOfSalesDiscountSetting= null;
    SR_UpdateRackBalance ofrmSR_UpdateRackBalance= null ;
    SysDashboard ofrmSysDashboard= null;
    SR_GroupCategoryFrm ofrmSR_GroupCategoryFrm= null;
    SR_TransInFromTransOutFrm ofrmSr_TransInFromTransout=null;
    sr_returnprocesssettingfrm osr_returnprocesssettingfrm= null;
    sr_incomingbphpprocesssettingfrm osr_incomingbphpprocesssettingfrm = null;
    /**
     * Reassigned on every toolbar action to the frame selected at that moment. Its value is not
     * carried over between clicks.
     */
    private NavigatorFormInt nfi;
    private JMenuItem LogOff;
    protected JDesktopPane jDesktopPane1;
    
    
    /**
     * Moves the selected form to its next record. The selected frame first gets the
     * NavigatorFormInt call, then every form whose title matches gets its own MoveNext as well.
     */
    private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {
        // An internal frame must be selected and must implement NavigatorFormInt. If none is
        // selected, nfi is null and the call below throws before any title check runs.
        nfi= (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
        try {
            nfi.moveNext();
        } catch (CodeException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Matching is by window title, ignoring case. A form whose title changes without this
        // string changing stops receiving the action. These are independent ifs rather than
        // else-ifs, so every branch whose title matches runs.
        strtittle= jDesktopPane1.getSelectedFrame().getTitle();
        // Each branch expects its field to be non-null whenever a frame with that title is
        // selected. The code that opens the form must store the instance in the field.
        if(strtittle.equalsIgnoreCase("Adjustment Transaction")){
            ofrmAdjTransaction.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("Closing A/R Entry")){
            ofrmclosingar.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("Bank")){
            frmbank.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("Master Product")){
            frmmp.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("supplier")){
            frmsupp.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("term of payment")){
            frmpayterm.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("area")){
            frmarea.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("manufacturer")){
            frmmnfctr.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("salesman")){
            frmslmn.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("collector")){
            frmclctr.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("price")){
            frmprice.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("discount")){
            frmdisc.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("item optional info")){
            frmioptinfo.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("warehouse type")){
            frmwhstype.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("address type")){
            frmatype.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("warehouse location")){
            frmwhsloc.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("order code")){
            frmocode.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("return code")){
            frmrcode.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("modern outlet")){
            frmoutlet.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("group outlet type")){
            frmgot.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("outlet type")){
            frmot.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("master product")){
            frmmp.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("supplier")){
            frmsupp.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("Customer Optional Info")){
            frmcoi.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("item optional discount")){
            frmiod.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("check registration")){
            frmcekreg.MoveNext();
        }
        // Employee is reached through its own moveNext, which can throw CodeException. That
        // exception is logged here so the remaining title checks still run.
        if(strtittle.equalsIgnoreCase("Employee"))
        {
            try {
                ofrmFrmEmployee.moveNext();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if(strtittle.equalsIgnoreCase("Phone Type"))
        {
            ofrmPhoneType.MoveNext(); 
        }
        // These two settings titles must match the frames' titles exactly apart from case,
        // including the parentheses and spelling.
        if(strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MoveNext(); 
        }
        if(strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
          osr_incomingbphpprocesssettingfrm.MoveNext();
        }

        
    }

    /**
     * Saves the selected form. The order matches the Next handler: first the NavigatorFormInt
     * call, then a title-matched SaveData for each form that matches.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        nfi= (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
        try {
            nfi.saveData();
        } catch (CodeException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }        
       // The title is read again from the selected frame. With no frame selected this fails in the
       // same way as the cast above.
       strtittle= jDesktopPane1.getSelectedFrame().getTitle();
        if(strtittle.equalsIgnoreCase("Giro Stock Opname Entry")){
            ofrmGiroStockOpnameEntry.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Giro Stock Opname Process")){
            ofrmGiroStockOpnamePro.SaveData();
        }
        if (strtittle.equalsIgnoreCase("Item Penetration Entry")){
            ofrmitempenetrationentry.SaveData();
        }
        if  (strtittle.equalsIgnoreCase("Adjustment Transaction")){
            ofrmAdjTransaction.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Closing A/R Entry")){
            ofrmclosingar.SaveData();
        }
        if  (strtittle.equalsIgnoreCase("Tax Number Registration")){
            ofrmtaxnoreg.SaveData();
        }
         if(strtittle.equalsIgnoreCase("Credit Memo")){
            crm.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Sales Return")){
            rtr.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Consignment Entry")){
            co.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Sales order Entry")){
            so.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Sales Confirmation")){
            dlv.SaveData();
        }
        if(strtittle.equalsIgnoreCase("invoicing process")){
            frminv.SaveData();
        }
        if (strtittle.equalsIgnoreCase("term of payment")){
            frmpayterm.SaveData();
        }
        if(strtittle.equalsIgnoreCase("bank")){
            frmbank.SaveData();
        }
        if(strtittle.equalsIgnoreCase("area")){
            frmarea.SaveData();
        }
        if(strtittle.equalsIgnoreCase("manufacturer")){
            frmmnfctr.SaveData();
        }
         if(strtittle.equalsIgnoreCase("salesman")){
            frmslmn.SaveData();
        }
        if(strtittle.equalsIgnoreCase("collector")){
            frmclctr.SaveData();
        }
        if(strtittle.equalsIgnoreCase("price")){
            frmprice.SaveData();
        }
        if(strtittle.equalsIgnoreCase("discount")){
            frmdisc.SaveData();
        }
        if(strtittle.equalsIgnoreCase("item optional info")){
            frmioptinfo.SaveData();
        }
        if(strtittle.equalsIgnoreCase("warehouse type")){
            frmwhstype.SaveData();
        }
        if(strtittle.equalsIgnoreCase("address type")){
            frmatype.SaveData();
        }
         if(strtittle.equalsIgnoreCase("warehouse location")){
            frmwhsloc.SaveData();
        }
         if(strtittle.equalsIgnoreCase("order code")){
            frmocode.SaveData();
        }
         if(strtittle.equalsIgnoreCase("return code")){
            frmrcode.SaveData();
        }
         if(strtittle.equalsIgnoreCase("modern outlet")){
            frmoutlet.SaveData();
        }
        if(strtittle.equalsIgnoreCase("group outlet type")){
            frmgot.SaveData();
        }
        if(strtittle.equalsIgnoreCase("outlet type")){
            frmot.SaveData();
        }
        if(strtittle.equalsIgnoreCase("master product")){
            frmmp.SaveData();
        }
         if(strtittle.equalsIgnoreCase("supplier")){
            frmsupp.SaveData();
        }
         if (strtittle.equalsIgnoreCase("purchase order")){
             frmpo.SaveData();
         }
         if (strtittle.equalsIgnoreCase("purchase return")){
             frmpr.SaveData();
         }
         if(strtittle.equalsIgnoreCase("Receiving Entry")){
             frmre.SaveData();
         }
        if(strtittle.equalsIgnoreCase("Customer Optional Info")){
            frmcoi.SaveData();
        }
         if(strtittle.equalsIgnoreCase("item optional discount")){
            frmiod.SaveData();
        }
         if(strtittle.equalsIgnoreCase("stock opname process")){
            frmstockopn.SaveData();
        }
         if(strtittle.equalsIgnoreCase("stock opname entry")){
            frmsoe.SaveData();
        }
          if(strtittle.equalsIgnoreCase("check registration")){
            frmcekreg.SaveData();
        }
           if(strtittle.equalsIgnoreCase("Payment registration entry")){
            frmpre.SaveData();
        }
            if(strtittle.equalsIgnoreCase("payment entry")){
            frmpe.SaveData();
        }
            if(strtittle.equalsIgnoreCase("invoice stock opname process")){
            frmiso.SaveData();
        }
            if(strtittle.equalsIgnoreCase("invoice stock opname entry")){
            frmise.SaveData();
        }
         if(strtittle.equalsIgnoreCase("Phone Type")){
            ofrmPhoneType.SaveData();
        }
         if(strtittle.equalsIgnoreCase("Point Of Sales Entry")){
            ofrmPointOfSalesEntry.SaveData();
        }
         if(strtittle.equalsIgnoreCase("POS Discount Setting")){
            ofrmPointOfSalesDiscountSetting.SaveData();
        }
        if(strtittle.equalsIgnoreCase("In Transaction From Out Transaction")){
            ofrmSr_TransInFromTransout.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)")){
            osr_returnprocesssettingfrm.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)")){
            osr_incomingbphpprocesssettingfrm.SaveData();
        }
        
    }

    /**
     * Starts a new record in the selected form. Dispatch works as in the Save handler: the
     * interface call comes first, then the title-matched NewData.
     */
    private void btnNewActionPerformed(java.awt.event.ActionEvent evt) {
        nfi= (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
        try {
            nfi.newData();
        } catch (CodeException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
       // Only titles listed here receive NewData. A form missing from this list gets only the
       // NavigatorFormInt call.
       strtittle= jDesktopPane1.getSelectedFrame().getTitle();
       if(strtittle.equalsIgnoreCase("Giro Stock Opname Entry")){
            ofrmGiroStockOpnameEntry.NewData();
        }
       if(strtittle.equalsIgnoreCase("Giro Stock Opname Process")){
            ofrmGiroStockOpnamePro.NewData();
        }
        if(strtittle.equalsIgnoreCase("Item Penetration Entry")){
            ofrmitempenetrationentry.NewData();
        }
        if(strtittle.equalsIgnoreCase("Adjustment Transaction")){
            ofrmAdjTransaction.NewData();
        }
        if(strtittle.equalsIgnoreCase("Closing A/R Entry")){
            ofrmclosingar.NewData();
        }
        if(strtittle.equalsIgnoreCase("Tax Number Registration")){
            ofrmtaxnoreg.NewData();
        }
        if(strtittle.equalsIgnoreCase("Credit Memo")){
            crm.NewData();
        }
        if(strtittle.equalsIgnoreCase("Sales Return")){
            rtr.NewData();
        }
        if(strtittle.equalsIgnoreCase("Consignment Entry")){
            co.NewData();
        }
        if(strtittle.equalsIgnoreCase("Sales order Entry")){
            so.NewData();
        }
        if(strtittle.equalsIgnoreCase("Sales Confirmation")){
            dlv.NewData();
        }
        if(strtittle.equalsIgnoreCase("invoicing process")){
            frminv.NewData();
        }
        if (strtittle.equalsIgnoreCase("term of payment")){
            frmpayterm.NewData();
        }
         if(strtittle.equalsIgnoreCase("bank")){
            frmbank.NewData();
        }
         if(strtittle.equalsIgnoreCase("area")){
            frmarea.NewData();
        }
         if(strtittle.equalsIgnoreCase("manufacturer")){
            frmmnfctr.NewData();
        }
          if(strtittle.equalsIgnoreCase("salesman")){
            frmslmn.NewData();
        }
          if(strtittle.equalsIgnoreCase("collector")){
            frmclctr.NewData();
        }
          if(strtittle.equalsIgnoreCase("price")){
            frmprice.NewData();
        }
          if(strtittle.equalsIgnoreCase("discount")){
            frmdisc.NewData();
        }
          if(strtittle.equalsIgnoreCase("item optional info")){
            frmioptinfo.NewData();
        }
          if(strtittle.equalsIgnoreCase("warehouse type")){
            frmwhstype.NewData();
        }
          if(strtittle.equalsIgnoreCase("address type")){
            frmatype.NewData();
        }
          if(strtittle.equalsIgnoreCase("warehouse location")){
            frmwhsloc.NewData();
        }
          if(strtittle.equalsIgnoreCase("order code")){
            frmocode.NewData();
        }
          if(strtittle.equalsIgnoreCase("return code")){
            frmrcode.NewData();
        }
        if(strtittle.equalsIgnoreCase("modern outlet")){
            frmoutlet.NewData();
        }
        if(strtittle.equalsIgnoreCase("group outlet type")){
            frmgot.NewData();
        }
        if(strtittle.equalsIgnoreCase("outlet type")){
            frmot.NewData();
        }
        if(strtittle.equalsIgnoreCase("master product")){
            frmmp.NewData();
        }
         if(strtittle.equalsIgnoreCase("supplier")){
            frmsupp.NewData();
        }
         if (strtittle.equalsIgnoreCase("purchase order")){
             frmpo.NewData();
         }
         if (strtittle.equalsIgnoreCase("purchase return")){
             frmpr.NewData();
         }
         if(strtittle.equalsIgnoreCase("Receiving Entry")){
             frmre.NewData();
         }
         if(strtittle.equalsIgnoreCase("Customer Optional Info")){
             frmcoi.NewData();
         }
         if(strtittle.equalsIgnoreCase("item optional discount")){
             frmiod.NewData();
         }
         if(strtittle.equalsIgnoreCase("stock opname process")){
             frmstockopn.NewData();
         }
         if(strtittle.equalsIgnoreCase("stock opname entry")){
             frmsoe.NewData();
         }
          if(strtittle.equalsIgnoreCase("Payment registration entry")){       
            frmpre.NewData();
        }
            if(strtittle.equalsIgnoreCase("payment entry")){       
            frmpe.NewData();
        }
            if(strtittle.equalsIgnoreCase("check registration")){       
            frmcekreg.NewData();
        }
             if(strtittle.equalsIgnoreCase("invoice stock opname process")){       
            frmiso.NewData();
        }
              if(strtittle.equalsIgnoreCase("Phone Type")){
            ofrmPhoneType.NewData();
        }
              if(strtittle.equalsIgnoreCase("Point Of Sales Entry")){
            ofrmPointOfSalesEntry.NewData();
        }
              if(strtittle.equalsIgnoreCase("POS Discount Setting")){
            ofrmPointOfSalesDiscountSetting.NewData();
        }
              if(strtittle.equalsIgnoreCase("In Transaction From Out Transaction")){
            ofrmSr_TransInFromTransout.NewData();
        }    
              if(strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)")){
            osr_returnprocesssettingfrm.NewData();
        } 
               if(strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)")){
            osr_incomingbphpprocesssettingfrm.NewData();
        } 
        
        
        
    }

    private void LogOffActionPerformed(java.awt.event.ActionEvent evt) {                                       
        dologoff();
    }  
    
    /**
     * Ends the session in this order: close the database connection, reset the menus, clear the
     * desktop, then show the login frame. Clearing the desktop before showing login means no data
     * form stays open after logging off.
     */
    public void dologoff(){
        // The connection is closed before any frame is removed, so later work in the removed
        // frames has no open connection to use.
        appsettinghandler.disconnectDB();      
        setMenuAll();
        // removeAll detaches every internal frame, but the form fields keep their references. A
        // later title dispatch can still reach those instances.
        jDesktopPane1.removeAll();
        jDesktopPane1.validate();
        showLogin();
        // The label changes only when it reads exactly "Log Off" (case-sensitive), so calling this
        // twice leaves it as "Log In".
        if(LogOff.getText().equals("Log Off")){
        LogOff.setText("Log In");
        }
    }
    /**
     * Shows the login frame maximized and selected. The frame is added to the desktop only when it
     * is not visible, so a frame that is already showing is not added a second time.
     */
    protected void showLogin(){
        // ofrmlogin must already be created. This method never creates it.
        if (ofrmlogin.isVisible())
        ofrmlogin.setVisible(true);
        else{
        jDesktopPane1.add(ofrmlogin);
        ofrmlogin.setVisible(true);
        }
        try{
                // Either call may be vetoed. A PropertyVetoException is ignored, and the frame
                // then stays at its current size or selection state.
                ofrmlogin.setMaximum(true);
                ofrmlogin.setSelected(true);
            }
            catch(PropertyVetoException e){
            }
    }                                    

    
    private void ChangePassActionPerformed(java.awt.event.ActionEvent evt) {                                           
       
    }                                          

    /**
     * Opens the rack balance update form. It is created on the first click and reused afterwards,
     * so its state is kept between openings.
     */
    private void mnu_sr_updaterackbalanceActionPerformed(java.awt.event.ActionEvent evt) {
        try
         {    
           // Creating the form only when the field is null keeps one instance per session, which
           // is what title dispatch expects.
           if (ofrmSR_UpdateRackBalance == null) 
                   ofrmSR_UpdateRackBalance= new SR_UpdateRackBalance();
                    
                showForm(ofrmSR_UpdateRackBalance);
         }
         catch (Exception e) { 
           e.printStackTrace();
         }      
    }

    /**
     * Opens the dashboard. Unlike the lazily created forms, ofrmSysDashboard must already be
     * non-null here; this method never creates it.
     */
    private void mnu_sr_dashboardActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the branch where the frame is not yet visible adds it to the desktop and calls
        // showmessage. Reopening a dashboard that is already visible does not call showmessage
        // again.
        if (ofrmSysDashboard.isVisible())
            ofrmSysDashboard.setVisible(true);
        else{
            jDesktopPane1.add(ofrmSysDashboard);
            ofrmSysDashboard.setVisible(true);
            ofrmSysDashboard.showmessage();
        }
        // A vetoed maximize or select is ignored, as in showLogin.
        try{
               ofrmSysDashboard.setMaximum(true);
               ofrmSysDashboard.setSelected(true);
            }                
            catch(PropertyVetoException e){
            }
    }

    private void mnu_sr_groupcategoryActionPerformed(java.awt.event.ActionEvent evt) {
        try
         {    
           // Created once and reused, like the rack balance form. Any exception during creation or
           // showing is printed and the click otherwise does nothing.
           if (ofrmSR_GroupCategoryFrm == null) 
                   ofrmSR_GroupCategoryFrm= new SR_GroupCategoryFrm();
                    
                showForm(ofrmSR_GroupCategoryFrm);
         }
         catch (Exception e) { 
           e.printStackTrace();
         }      
    }

    
}
