package torvirio.component;

import classinterface.NavigatorFormInt;

import interfacing.component.interfacing_processfrm;
import java.beans.PropertyVetoException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

import rotary.frmgissue_wms_form;
import rotary.frmgreceipt_wms_form;
import torvirio.component.sistemracking.AutoPutAwayProcess_normal;
import torvirio.component.sistemracking.buffermb.AutoDeliveryWithReturn;
import torvirio.component.sistemracking.buffermb.RptBufferingMBMonitoring;
import torvirio.component.sistemracking.buffermb.RptGoodsReceiptMB;
import torvirio.component.sistemracking.buffermb.RptPurchaseOrderJKTMonitoring;
import torvirio.component.sistemracking.buffermb.RptPurchaseReceiptSAI;
import torvirio.component.sistemracking.buffermb.RptSalesMBNonSAI;
import torvirio.component.sistemracking.buffermb.Rptthroughtput;
import torvirio.component.sistemracking.frmMntr_staging;
import torvirio.component.sistemracking.frmMntr_staging_inbound;
import torvirio.component.sistemracking.frmMntr_staging_outbound;
import torvirio.component.sistemracking.frmRptItemPriceList;
import torvirio.component.sistemracking.frmRptquantitystockreport;
import torvirio.component.sistemracking.frmbarcode_print;
import torvirio.component.sistemracking.frmgissue_wms;
import torvirio.component.sistemracking.frmgreceipt_wms;
import torvirio.component.sistemracking.frmgtransfer_wms;
import torvirio.component.sistemracking.frmincoming_putaway_sts;
import torvirio.component.sistemracking.frmmutasi_stock_wms;
import torvirio.component.sistemracking.frmoutgoing_picking_sts;
import torvirio.component.sistemracking.frmstock_card_wms;

import utils.CodeException;

/**
 * Main application window. Every form opens as an internal frame inside jDesktopPane1. Each form
 * has its own field and at most one live instance. Reopening a form brings back that same object
 * with whatever state it was left in.
 */
public class MainFrame extends javax.swing.JFrame {

    /**
     * Each form field starts null and is filled the first time its menu item is used, then kept
     * for reuse, except where a handler expects it to be set already.
     */
    WhsLocation frmwhsloc = null;
    ImportTransactionFromExternal frmimptr = null;
    AutoDeliveryWithReturn ofrmautodeliverywithreturn = null;
    RptBufferingMBMonitoring rptBufferingMBMonitoring = null;
    RptSalesMBNonSAI rptSalesMBNonSAI = null;
    RptPurchaseReceiptSAI rptPurchaseReceiptSAI = null;
    RptGoodsReceiptMB rptGoodsReceiptMB = null;
    RptPurchaseOrderJKTMonitoring rptPurchaseOrderJKTMonitoring = null;
    Rptthroughtput rptthroughtput = null;
    FrmSyncronizeDocument frmSyncronizeDocument = null;
    /**
     * This field is shared by two handlers. The frame created by mnu_InTransaction is the same one
     * that jMenuItem3 shows. jMenuItem3 never creates it, so it relies on the field being set.
     */
    InTransaction frmInTransaction;
    FrmSO_Kirim_Saldo_Awal frmSO_Kirim_Saldo_Awal = null;
    private FrmEmployee frmEmployee;

    /**
     * Holds the frame the last import or export acted on. It is reassigned on each button press,
     * and nothing else in the code reads it.
     */
    private NavigatorFormInt nfi;
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private Module frmmodule;
    private OutTransaction frmOutTransaction;
    private InterWhsTransaction frmInterWhsTransaction;
    private UpdateOnHand frmUpdateOnHand;
    private MasterCustomer frmMasterCustomer;
    private CustOptSett frmCustOptSett;
    private ItemOptSett frmItemOptSett;
    private InventoryReport frmInventoryReport;
    private interfacing_processfrm frminterfacing_processfrm;
    private FrmCompany frmCompany;
    private AutoPutAwayProcess_normal ofrmAutoPutAwayProcess_normal;
    private frmstock_card_wms ofrmstock_card_wms;
    private frmmutasi_stock_wms ofrmmutasi_stock_wms;
    private frmgreceipt_wms ofrmgreceipt_wms;
    private frmgissue_wms ofrmgissue_wms;
    private frmgtransfer_wms ofrmgtransfer_wms;
    private frmincoming_putaway_sts ofrmincoming_putaway_sts;
    private frmoutgoing_picking_sts ofrmoutgoing_picking_sts;
    private frmgissue_wms_form ofrmgissue_wms_form;
    private frmgreceipt_wms_form ofrmgreceipt_wms_form;
    private frmMntr_staging_inbound ofrmMntr_staging_inbound;
    private frmMntr_staging_outbound ofrmMntr_staging_outbound;
    private frmMntr_staging ofrmMntr_staging;
    private frmbarcode_print ofrmbarcode_print;
    protected javax.swing.JDesktopPane jDesktopPane1;
    // End of variables declaration//GEN-END:variables

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        // This older handler does not create its form. frmimptr must already hold a frame when
        // this runs, because it is used without a null check. The visible branch only shows the
        // frame again. Only a hidden frame is added to the desktop.
        if (frmimptr.isVisible()) {
            frmimptr.setVisible(true);
        } else {
            jDesktopPane1.add(frmimptr);
            frmimptr.setVisible(true);
        }

        // A vetoed maximize or select is ignored with no log here, unlike showForm, which prints
        // the stack trace.
        try {
            frmimptr.setMaximum(true);
            frmimptr.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void mnu_autodeliverymbActionPerformed(java.awt.event.ActionEvent evt) {
        if (ofrmautodeliverywithreturn.isVisible()) {
            ofrmautodeliverywithreturn.setVisible(true);
        } else {
            jDesktopPane1.add(ofrmautodeliverywithreturn);
            ofrmautodeliverywithreturn.setVisible(true);
        }

        try {
            ofrmautodeliverywithreturn.setMaximum(true);
            ofrmautodeliverywithreturn.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmniBufferMBMonitoringReportActionPerformed(java.awt.event.ActionEvent evt) {
        if (rptBufferingMBMonitoring.isVisible()) {
            rptBufferingMBMonitoring.setVisible(true);
        } else {
            jDesktopPane1.add(rptBufferingMBMonitoring);
            rptBufferingMBMonitoring.setVisible(true);
        }

        try {
            rptBufferingMBMonitoring.setMaximum(true);
            rptBufferingMBMonitoring.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmniRptSalesMBNonSAIActionPerformed(java.awt.event.ActionEvent evt) {
        if (rptSalesMBNonSAI.isVisible()) {
            rptSalesMBNonSAI.setVisible(true);
        } else {
            jDesktopPane1.add(rptSalesMBNonSAI);
            rptSalesMBNonSAI.setVisible(true);
        }

        try {
            rptSalesMBNonSAI.setMaximum(true);
            rptSalesMBNonSAI.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmniRptPurchaseReceiptSAIActionPerformed(java.awt.event.ActionEvent evt) {
        if (rptPurchaseReceiptSAI.isVisible()) {
            rptPurchaseReceiptSAI.setVisible(true);
        } else {
            jDesktopPane1.add(rptPurchaseReceiptSAI);
            rptPurchaseReceiptSAI.setVisible(true);
        }

        try {
            rptPurchaseReceiptSAI.setMaximum(true);
            rptPurchaseReceiptSAI.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmniRptGoodsReceiptMBMonitoringActionPerformed(java.awt.event.ActionEvent evt) {
        if (rptGoodsReceiptMB.isVisible()) {
            rptGoodsReceiptMB.setVisible(true);
        } else {
            jDesktopPane1.add(rptGoodsReceiptMB);
            rptGoodsReceiptMB.setVisible(true);
        }

        try {
            rptGoodsReceiptMB.setMaximum(true);
            rptGoodsReceiptMB.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmniRptPurchaseOrderJKTMonitoringActionPerformed(java.awt.event.ActionEvent evt) {
        if (rptPurchaseOrderJKTMonitoring.isVisible()) {
            rptPurchaseOrderJKTMonitoring.setVisible(true);
        } else {
            jDesktopPane1.add(rptPurchaseOrderJKTMonitoring);
            rptPurchaseOrderJKTMonitoring.setVisible(true);
        }

        try {
            rptPurchaseOrderJKTMonitoring.setMaximum(true);
            rptPurchaseOrderJKTMonitoring.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmniThroughputReportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Lazy creation. If the constructor throws, the field stays null, so the next menu
            // click tries to build the form again instead of reusing a broken instance.
            if (rptthroughtput == null) {
                rptthroughtput = new Rptthroughtput();
            }
            showForm(rptthroughtput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Same precondition as the other older handlers: frmInTransaction must already hold a
        // frame, normally one created through mnu_InTransaction.
        if (frmInTransaction.isVisible()) {
            frmInTransaction.setVisible(true);
        } else {
            jDesktopPane1.add(frmInTransaction);
            frmInTransaction.setVisible(true);
        }

        try {
            frmInTransaction.setMaximum(true);
            frmInTransaction.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {
        if (frmSyncronizeDocument.isVisible()) {
            frmSyncronizeDocument.setVisible(true);
        } else {
            jDesktopPane1.add(frmSyncronizeDocument);
            frmSyncronizeDocument.setVisible(true);
        }

        try {
            frmSyncronizeDocument.setMaximum(true);
            frmSyncronizeDocument.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (frmSO_Kirim_Saldo_Awal.isVisible()) {
            frmSO_Kirim_Saldo_Awal.setVisible(true);
        } else {
            jDesktopPane1.add(frmSO_Kirim_Saldo_Awal);
            frmSO_Kirim_Saldo_Awal.setVisible(true);
        }

        try {
            frmSO_Kirim_Saldo_Awal.setMaximum(true);
            frmSO_Kirim_Saldo_Awal.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    private void jmnuFrmEmployeeActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmEmployee == null) {
                frmEmployee = new FrmEmployee();
            }
            showForm(frmEmployee);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnuModuleActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmmodule == null) {
                frmmodule = new Module();
            }
            showForm(frmmodule);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_InTransactionActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmInTransaction == null) {
                frmInTransaction = new InTransaction();
            }
            showForm(frmInTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_OutTransactionActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmOutTransaction == null) {
                frmOutTransaction = new OutTransaction();
            }
            showForm(frmOutTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_InterWhsTransactionActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmInterWhsTransaction == null) {
                frmInterWhsTransaction = new InterWhsTransaction();
            }
            showForm(frmInterWhsTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_UpdateOnHandActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmUpdateOnHand == null) {
                frmUpdateOnHand = new UpdateOnHand();
            }
            showForm(frmUpdateOnHand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_MasterCustomerActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmMasterCustomer == null) {
                frmMasterCustomer = new MasterCustomer();
            }
            showForm(frmMasterCustomer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_CustOptSettActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmCustOptSett == null) {
                frmCustOptSett = new CustOptSett();
            }
            showForm(frmCustOptSett);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_ItemOptSettActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmItemOptSett == null) {
                frmItemOptSett = new ItemOptSett();
            }
            showForm(frmItemOptSett);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_InventoryReportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmInventoryReport == null) {
                frmInventoryReport = new InventoryReport();
            }
            showForm(frmInventoryReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_interfacing_processfrmActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frminterfacing_processfrm == null) {
                frminterfacing_processfrm = new interfacing_processfrm();
            }
            showForm(frminterfacing_processfrm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_FrmCompanyActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmCompany == null) {
                // This is the only form built with a reference to the main window, so FrmCompany
                // can reach MainFrame after it opens.
                frmCompany = new FrmCompany(this);
            }
            showForm(frmCompany);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_AutoPutAwayProcess_normalActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmAutoPutAwayProcess_normal == null) {
                ofrmAutoPutAwayProcess_normal = new AutoPutAwayProcess_normal();
            }
            showForm(ofrmAutoPutAwayProcess_normal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmstock_card_wmsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmstock_card_wms == null) {
                ofrmstock_card_wms = new frmstock_card_wms();
            }
            showForm(ofrmstock_card_wms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmmutasi_stock_wmsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmmutasi_stock_wms == null) {
                ofrmmutasi_stock_wms = new frmmutasi_stock_wms();
            }
            showForm(ofrmmutasi_stock_wms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmgreceipt_wmsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmgreceipt_wms == null) {
                ofrmgreceipt_wms = new frmgreceipt_wms();
            }
            showForm(ofrmgreceipt_wms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmgissue_wmsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmgissue_wms == null) {
                ofrmgissue_wms = new frmgissue_wms();
            }
            showForm(ofrmgissue_wms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmgtransfer_wmsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmgtransfer_wms == null) {
                ofrmgtransfer_wms = new frmgtransfer_wms();
            }
            showForm(ofrmgtransfer_wms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnuincoming_putaway_stsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmincoming_putaway_sts == null) {
                ofrmincoming_putaway_sts = new frmincoming_putaway_sts();
            }
            showForm(ofrmincoming_putaway_sts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnuoutgoing_picking_stsActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmoutgoing_picking_sts == null) {
                ofrmoutgoing_picking_sts = new frmoutgoing_picking_sts();
            }
            showForm(ofrmoutgoing_picking_sts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmgissue_wms_formActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmgissue_wms_form == null) {
                ofrmgissue_wms_form = new frmgissue_wms_form();
            }
            showForm(ofrmgissue_wms_form);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnufrmgreceipt_wms_formActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmgreceipt_wms_form == null) {
                ofrmgreceipt_wms_form = new frmgreceipt_wms_form();
            }
            showForm(ofrmgreceipt_wms_form);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnifrmMntr_staging_inboundActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmMntr_staging_inbound == null) {
                ofrmMntr_staging_inbound = new frmMntr_staging_inbound();
            }
            showForm(ofrmMntr_staging_inbound);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each staging monitor (inbound, outbound and general) has its own field, so all three can be
     * open on the desktop at the same time.
     */
    private void jmnifrmMntr_staging_outboundActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmMntr_staging_outbound == null) {
                ofrmMntr_staging_outbound = new frmMntr_staging_outbound();
            }
            showForm(ofrmMntr_staging_outbound);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnifrmMntr_stagingActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmMntr_staging == null) {
                ofrmMntr_staging = new frmMntr_staging();
            }
            showForm(ofrmMntr_staging);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnExXlsActionPerformed(java.awt.event.ActionEvent evt) {
        // Export works on whichever internal frame is selected, and that frame must implement
        // NavigatorFormInt. With no frame selected, getSelectedFrame returns null and nfi is null.
        // Only CodeException is caught and logged. A failed cast or a null reference goes uncaught
        // to the event dispatch thread.
        nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
        try {
            nfi.exportCsv();
        } catch (CodeException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Barcode printing uses the same lazy single-instance rule as the other forms. Closing the
     * frame without disposing it keeps the instance for the next open.
     */
    private void jmnufrmbarcode_printActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmbarcode_print == null) {
                ofrmbarcode_print = new frmbarcode_print();
            }
            showForm(ofrmbarcode_print);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_whsLocationActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmwhsloc == null) {
                frmwhsloc = new WhsLocation();
            }
            // showForm runs first so the frame is on the desktop before MoveFirst. MoveFirst runs
            // on every open, including reopening an existing instance, so the form always comes
            // back at its first record rather than where the user left it.
            showForm(frmwhsloc);
            frmwhsloc.MoveFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Preference ofrmPreference;
    private Price ofrmPrice;

    private void mnu_preferenceActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_mnu_preferenceActionPerformed
        try {
            if (ofrmPreference == null) {
                ofrmPreference = new Preference();
            }
            showForm(ofrmPreference);
            // ShowMe runs after showForm on every open, not only the first time, so whatever it
            // does is repeated each time the menu item is chosen.
            ofrmPreference.ShowMe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_priceActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmPrice == null) {
                ofrmPrice = new Price();
            }
            showForm(ofrmPrice);
            // As with the warehouse location form, every open moves this form back to its first
            // record.
            ofrmPrice.MoveFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnImpXlsActionPerformed(java.awt.event.ActionEvent evt) {
        // Import has the same rule as export: the selected internal frame must implement
        // NavigatorFormInt. Only CodeException from importCsv is logged. Anything else propagates.
        nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
        try {
            nfi.importCsv();
        } catch (CodeException ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    private frmRptItemPriceList ofrmRptItemPriceList;
    private frmRptquantitystockreport ofrmRptquantitystockreport;

    /**
     * The price list and quantity stock reports are created on first use and reused afterwards, so
     * any filters they hold are still there when reopened.
     */
    private void jmnuItemPriceListReportActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_jmnuItemPriceListReportActionPerformed
        try {
            if (ofrmRptItemPriceList == null) {
                ofrmRptItemPriceList = new frmRptItemPriceList();
            }
            showForm(ofrmRptItemPriceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_jmnuItemPriceListReportActionPerformed

    private void jmnuQuantityStockReportActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_jmnuQuantityStockReportActionPerformed
        try {
            if (ofrmRptquantitystockreport == null) {
                ofrmRptquantitystockreport = new frmRptquantitystockreport();
            }
            showForm(ofrmRptquantitystockreport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_jmnuQuantityStockReportActionPerformed

    /**
     * Shared way to open a form. It adds the frame to the desktop if needed, shows it, maximizes
     * it and selects it. Any object that is not a JInternalFrame is ignored without a message, so
     * a non-frame form passed here never appears.
     */
    private void showForm(Object obj) {
        JInternalFrame jf = null;
        if (obj instanceof JInternalFrame) {
            jf = (JInternalFrame) obj;
            // A frame that is still visible is already on the desktop, so it is not added again. A
            // frame that was hidden is added again. Container.add first detaches a component from
            // its current parent, so re-adding a frame does not put two copies on the desktop.
            if (!jf.isVisible()) {
                jDesktopPane1.add(jf);
            }
            jf.setVisible(true);
            // Maximize comes before select, so the frame is already filling the desktop when it
            // takes focus. A frame's VetoableChangeListener can veto either call. If setMaximum is
            // vetoed, setSelected never runs, and the frame stays visible at normal size and
            // unselected.
            try {
                jf.setMaximum(true);
                jf.setSelected(true);
            } catch (PropertyVetoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The window is built and shown on the event dispatch thread, as Swing requires. Every
        // menu handler above therefore also runs on that thread, and a slow form constructor
        // blocks the whole UI while it runs.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new MainFrame().setVisible(true);
            }
        });
    }
}
