package torvirio.component;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import torvirio.component.sistemracking.AutoPickingProcess;
import torvirio.component.sistemracking.AutoPutAwayProcess;
import torvirio.component.sistemracking.Auto_IncomingFromPurchaseReturn;
import torvirio.component.sistemracking.ConfirmPrintedTransOut;
import torvirio.component.sistemracking.ConfirmTransTransfer;
import torvirio.component.sistemracking.FrmOpenDocumenStatus;
import torvirio.component.sistemracking.FrmShowProcessList;
import torvirio.component.sistemracking.RptDeliveryNoteWMS;
import torvirio.component.sistemracking.RptReceiptReportWMS;
import torvirio.component.sistemracking.SR_BatchListFrm;
import torvirio.component.sistemracking.SR_CounterFrm;
import torvirio.component.sistemracking.SR_OptionFrm;
import torvirio.component.sistemracking.SR_RptAdjustmentForm;
import torvirio.component.sistemracking.SR_RptCycleCount;
import torvirio.component.sistemracking.SR_RptItemByLocation;
import torvirio.component.sistemracking.SR_RptPickOrderServiceLevelByDocument;
import torvirio.component.sistemracking.SR_RptPickOrderStatistic;
import torvirio.component.sistemracking.SR_RptPickingMonitoring;
import torvirio.component.sistemracking.SR_RptServiceLevelByDoc;
import torvirio.component.sistemracking.SR_RptStockOpnameEntry;
import torvirio.component.sistemracking.SR_RptTransferMonitoring;
import torvirio.component.sistemracking.SR_SOAdjustmentPro;
import torvirio.component.sistemracking.SR_SOEntryFrm;
import torvirio.component.sistemracking.SR_SOEntryFrmCfm;
import torvirio.component.sistemracking.SR_SOEntryFrmScr;
import torvirio.component.sistemracking.SR_TransInFromTransOutFrm;
import torvirio.component.sistemracking.StokRpt;
import torvirio.component.sistemracking.buffermb.sr_incomingbphpprocesssettingfrm;
import torvirio.component.sistemracking.buffermb.sr_returnprocesssettingfrm;
import torvirio.component.sistemracking.frmAgingBatchDetailReport;
import torvirio.component.sistemracking.frmAgingBatchReport;
import torvirio.component.sistemracking.frmDeathStockReport;
import torvirio.component.sistemracking.frmInvStsByProductRpt;
import torvirio.component.sistemracking.frmServiceLevelDCReport;
import torvirio.component.sistemracking.frmStockAnalisisReport;
import torvirio.component.sistemracking.frmVarSIVsWms;
import torvirio.component.sistemracking.sr_batchinforpt;
import torvirio.component.sistemracking.sr_locationfrm;
import torvirio.component.sistemracking.sr_transadjustbatchlistfrm;

/**
 * Main window. Its menu handlers open stock, sales, picking and report forms;
 * most forms are created on first use and then shown.
 */
public class MainFrame extends JFrame {
    /**
     * One field per form. A field stays null until its menu item is first chosen; after that, the
     * same instance is reused, so a form keeps its state between openings.
     */
    SR_CounterFrm ofrmSR_CounterFrm = null;
    AutoPickingProcess ofrmAutoPickingProcess = null;
    AutoPutAwayProcess ofrmAutoPutAwayProcess = null;
    SR_RptItemByLocation ofrmSR_RptItemByLocation = null;
    ConfirmTransTransfer ofrmConfirmTransTransfer = null;
    /**
     * Holds an SR_SOEntryFrmScr despite its name. The SR_SOEntryFrm instance is kept in
     * ofrmSR_SOWorksheet.
     */
    SR_SOEntryFrmScr ofrmSR_SOEntryFrm = null;
    StokRpt ofrmStokRpt = null;
    RptDeliveryNoteWMS ofrmRptDeliveryNoteWMS = null;
    RptReceiptReportWMS ofrmRptReceiptReportWMS = null;
    sr_locationfrm ofrmsr_locationfrm = null;
    /**
     * Holds the SR_SOEntryFrm instance, opened from mnu_sr_soentryActionPerformed.
     */
    SR_SOEntryFrm ofrmSR_SOWorksheet = null;
    SR_SOAdjustmentPro ofrmSR_SOAdjustmentPro = null;
    SR_RptServiceLevelByDoc ofrmSR_RptServiceLevelByDoc = null;
    SR_SOEntryFrmCfm ofrmSR_SOEntryFrmCfm = null;
    SR_RptTransferMonitoring ofrmSR_RptTransferMonitoring = null;
    SR_RptStockOpnameEntry ofrmSR_RptStockOpnameEntry = null;
    SR_RptCycleCount ofrmSR_RptCycleCount = null;
    SR_RptPickOrderStatistic ofrmSR_RptPickOrderStatistic = null;
    SR_RptPickOrderServiceLevelByDocument ofrmSR_RptPickOrderServiceLevelByDocument = null;
    SR_RptPickingMonitoring ofrmSR_RptPickingMonitoring = null;
    ConfirmPrintedTransOut ofrmConfirmPrintedTransOut = null;
    Auto_IncomingFromPurchaseReturn ofrmAuto_IncomingFromPurchaseReturn = null;
    frmStockAnalisisReport ofrmStockAnalisisReport = null;
    frmDeathStockReport ofrmDeathStockReport = null;
    FrmShowProcessList oFrmShowProcessList = null;
    FrmOpenDocumenStatus oFrmOpenDocumenStatus = null;
    frmServiceLevelDCReport ofrmServiceLevelDCReport = null;
    SR_TransInFromTransOutFrm ofrmSr_TransInFromTransout = null;
    SR_BatchListFrm ofrmSR_BatchListFrm = null;
    sr_transadjustbatchlistfrm ofrmsr_transadjustbatchlist = null;
    SR_OptionFrm ofrmSR_OptionFrm = null;
    sr_batchinforpt ofrmsr_batchinforpt =null;
    frmVarSIVsWms ofrmVarSIVsWms = null;
    SR_RptAdjustmentForm oSR_RptAdjustmentForm = null;
    frmInvStsByProductRpt ofrmInvStsByProductRpt = null;
    frmAgingBatchReport ofrmAgingBatchReport = null;
    frmAgingBatchDetailReport ofrmAgingBatchDetailReport = null;
    sr_returnprocesssettingfrm osr_returnprocesssettingfrm = null;
    sr_incomingbphpprocesssettingfrm osr_incomingbphpprocesssettingfrm = null;
    /**
     * Forms opened by the handlers without showForm are added to this pane before they are shown.
     */
    protected JDesktopPane jDesktopPane1;

 private void mnu_sr_counterActionPerformed(ActionEvent evt) {
        try {
            // Lazy creation. If the constructor throws, the field stays null, and the next
            // selection tries to create the form again.
            if (ofrmSR_CounterFrm == null){
                ofrmSR_CounterFrm = new SR_CounterFrm();
            }
         showForm(ofrmSR_CounterFrm);
        } catch(Exception e) {
            e.printStackTrace(); 
        }
    }

    private void mnu_sr_autopickingprocessActionPerformed(ActionEvent evt) {
        try {
            if (ofrmAutoPickingProcess == null){
                ofrmAutoPickingProcess = new AutoPickingProcess();
            }
         showForm(ofrmAutoPickingProcess);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_sr_autoputawayprocessActionPerformed(ActionEvent evt) {
        try {
            if (ofrmAutoPutAwayProcess == null){
                ofrmAutoPutAwayProcess = new AutoPutAwayProcess();
            }
         showForm(ofrmAutoPutAwayProcess);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnuSR_itembylocationActionPerformed(ActionEvent evt) {
        try {
            if (ofrmSR_RptItemByLocation == null){
                ofrmSR_RptItemByLocation = new SR_RptItemByLocation();
            }
         showForm(ofrmSR_RptItemByLocation);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnu_sr_transtransfer_confirmationActionPerformed(ActionEvent evt){
        try {
            if (ofrmConfirmTransTransfer == null){
                ofrmConfirmTransTransfer = new ConfirmTransTransfer();
            }
            showForm(ofrmConfirmTransTransfer);
            // Runs after showForm on every selection, not only when the form is first created.
            ofrmConfirmTransTransfer.setVisible(true);
            // starttimer is called every time the menu is chosen, including when the form is
            // already open.
            ofrmConfirmTransTransfer.starttimer();
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnu_sr_soentryActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_SOWorksheet == null){
                ofrmSR_SOWorksheet = new SR_SOEntryFrm();
            }
            showForm(ofrmSR_SOWorksheet);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnuINV_StockCardFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmStokRpt == null){
                ofrmStokRpt = new StokRpt();
            }
            showForm(ofrmStokRpt);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnuDeliveryNotesFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmRptDeliveryNoteWMS == null){
                ofrmRptDeliveryNoteWMS = new RptDeliveryNoteWMS();
            }
            showForm(ofrmRptDeliveryNoteWMS);
        } catch(Exception e) {
            e.printStackTrace(); 
        }
    }

    private void mnuReceipReportFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmRptReceiptReportWMS == null){
                ofrmRptReceiptReportWMS = new RptReceiptReportWMS();
            }
            showForm(ofrmRptReceiptReportWMS);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnu_sr_locatenewActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmsr_locationfrm == null){
                ofrmsr_locationfrm = new sr_locationfrm();
            }
            showForm(ofrmsr_locationfrm);
        } catch(Exception e) {
            e.printStackTrace();  
        }

    }

    private void mnu_sr_soentryscrActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_SOEntryFrm == null){
                ofrmSR_SOEntryFrm = new SR_SOEntryFrmScr();
            }
            showForm(ofrmSR_SOEntryFrm);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnu_sr_soadjustActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmSR_SOAdjustmentPro == null){
                ofrmSR_SOAdjustmentPro = new SR_SOAdjustmentPro();
            }
            showForm(ofrmSR_SOAdjustmentPro);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_stockopnamemoduleActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void mnuServiceLevelPickOrderActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_RptServiceLevelByDoc == null){
                ofrmSR_RptServiceLevelByDoc = new SR_RptServiceLevelByDoc();
            }
            showForm(ofrmSR_RptServiceLevelByDoc);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnu_sr_soentrycfmActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_SOEntryFrmCfm == null){
                ofrmSR_SOEntryFrmCfm = new SR_SOEntryFrmCfm();
            }
            showForm(ofrmSR_SOEntryFrmCfm);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnuSR_TransferMonitoringReportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_RptTransferMonitoring == null){
                ofrmSR_RptTransferMonitoring = new SR_RptTransferMonitoring();
            }
            showForm(ofrmSR_RptTransferMonitoring);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnuSR_SOReportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_RptStockOpnameEntry == null){
                ofrmSR_RptStockOpnameEntry = new SR_RptStockOpnameEntry();
            }
            showForm(ofrmSR_RptStockOpnameEntry);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnuSR_CycleCountReportActionPerformed(java.awt.event.ActionEvent evt) {
      try {
            if (ofrmSR_RptCycleCount == null){
                ofrmSR_RptCycleCount = new SR_RptCycleCount();
            }
            showForm(ofrmSR_RptCycleCount);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnuSR_RPTPickOrderStatisticActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmSR_RptPickOrderStatistic == null){
                ofrmSR_RptPickOrderStatistic = new SR_RptPickOrderStatistic();
            }
            showForm(ofrmSR_RptPickOrderStatistic);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnuSR_RptPickOrderServiceLevelByDocumentActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmSR_RptPickOrderServiceLevelByDocument == null){
                ofrmSR_RptPickOrderServiceLevelByDocument = new SR_RptPickOrderServiceLevelByDocument();
            }
            showForm(ofrmSR_RptPickOrderServiceLevelByDocument);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnuSR_PickingMonitoringReportActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmSR_RptPickingMonitoring == null){
                ofrmSR_RptPickingMonitoring = new SR_RptPickingMonitoring();
            }
            showForm(ofrmSR_RptPickingMonitoring);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnu_sr_transoutprintedconfirmationActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmConfirmPrintedTransOut == null){
                ofrmConfirmPrintedTransOut = new ConfirmPrintedTransOut();
            }
            showForm(ofrmConfirmPrintedTransOut);
            // Both calls run after showForm on every selection, so they repeat even when the form
            // was already showing.
            ofrmConfirmPrintedTransOut.starttimer();
            ofrmConfirmPrintedTransOut.requestfocusondocnum();

        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnu_IntranFromPRetActionPerformed(java.awt.event.ActionEvent evt) {
      // Unlike the lazily created forms, this handler never creates the form, so
      // ofrmAuto_IncomingFromPurchaseReturn must already hold an instance when the menu fires. A
      // form that is already visible is only shown again. A hidden one is added to the desktop
      // first; Container.add detaches a component from any earlier parent, so re-adding a closed
      // form does not duplicate it.
      if (ofrmAuto_IncomingFromPurchaseReturn.isVisible()) {
            ofrmAuto_IncomingFromPurchaseReturn.setVisible(true);
      } else {
            jDesktopPane1.add(ofrmAuto_IncomingFromPurchaseReturn);
            ofrmAuto_IncomingFromPurchaseReturn.setVisible(true);
      }
      try {
            // Runs on every selection, so the form is maximized even when it was already open. A
            // veto leaves it at its current size and is ignored.
            ofrmAuto_IncomingFromPurchaseReturn.setMaximum(true);
      } catch (PropertyVetoException e) {}
    }

    /**
     * Despite the handler name, this opens frmStockAnalisisReport. frmDeathStockReport is opened
     * by jmnuDeathStockReportActionPerformed.
     */
    private void mnuDeathStockReportActionPerformed(java.awt.event.ActionEvent evt) {
    try {
            if (ofrmStockAnalisisReport == null){
                ofrmStockAnalisisReport = new frmStockAnalisisReport();
            }
            showForm(ofrmStockAnalisisReport);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void jmnuDeathStockReportActionPerformed(java.awt.event.ActionEvent evt) {
     try {
            if (ofrmDeathStockReport == null){
                ofrmDeathStockReport = new frmDeathStockReport();
            }
            showForm(ofrmDeathStockReport);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnushowprocesslistActionPerformed(java.awt.event.ActionEvent evt) {
       // oFrmShowProcessList must be assigned before this menu fires; this handler does not create
       // it.
       if (oFrmShowProcessList.isVisible()) {
            oFrmShowProcessList.setVisible(true);
      } else {
            jDesktopPane1.add(oFrmShowProcessList);
            oFrmShowProcessList.setVisible(true);
            // The list is reloaded only when the form was not visible, so choosing the menu again
            // while it is open keeps what is on screen.
            oFrmShowProcessList.showprocesslist();
      }
      try {
          //to set the newly added form maximmized
            oFrmShowProcessList.setMaximum(true);
      } catch (PropertyVetoException e) {}
    }

    private void mnuOpenDocStatusActionPerformed(java.awt.event.ActionEvent evt) {
         // oFrmOpenDocumenStatus must be assigned before this menu fires. Unlike the process list,
         // no data call follows opening it here.
         if (oFrmOpenDocumenStatus.isVisible()) {
            oFrmOpenDocumenStatus.setVisible(true);
      } else {
            jDesktopPane1.add(oFrmOpenDocumenStatus);
            oFrmOpenDocumenStatus.setVisible(true);
      }
      try {
          //to set the newly added form maximmized
            oFrmOpenDocumenStatus.setMaximum(true);
      } catch (PropertyVetoException e) {}
    }

    private void jmnuServiceLevelDcActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmServiceLevelDCReport == null){
                ofrmServiceLevelDCReport = new frmServiceLevelDCReport();
            }
            showForm(ofrmServiceLevelDCReport);
        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    private void mnu_sr_transinfromtransoutActionPerformed(java.awt.event.ActionEvent evt) {
        // ofrmSr_TransInFromTransout must be assigned before this menu fires; this handler does
        // not create it.
        if (ofrmSr_TransInFromTransout.isVisible()) {
            ofrmSr_TransInFromTransout.setVisible(true);
      } else {
            jDesktopPane1.add(ofrmSr_TransInFromTransout);
            ofrmSr_TransInFromTransout.setVisible(true);
            // NewData runs only when the form is being reopened, so an entry in progress on a
            // visible form is kept.
            ofrmSr_TransInFromTransout.NewData();
      }
      try {
          //to set the newly added form maximmized
            ofrmSr_TransInFromTransout.setMaximum(true);
            // Shares the try with setMaximum, so if maximizing is vetoed the form is not selected
            // either.
            ofrmSr_TransInFromTransout.setSelected(true);
      } catch (PropertyVetoException e) {}
    }

    private void mnu_sr_batchlistActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmSR_BatchListFrm == null){
                ofrmSR_BatchListFrm = new SR_BatchListFrm();
            }
            showForm(ofrmSR_BatchListFrm);
        } catch(Exception e) {
            e.printStackTrace(); 
        }
    }

    private void mnu_sr_transadjustbatchlistActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmsr_transadjustbatchlist == null){
                ofrmsr_transadjustbatchlist = new sr_transadjustbatchlistfrm();
            }
            showForm(ofrmsr_transadjustbatchlist);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnu_sr_optionActionPerformed(java.awt.event.ActionEvent evt) {
      try {
            if (ofrmSR_OptionFrm == null){
                ofrmSR_OptionFrm = new SR_OptionFrm();
            }
            showForm(ofrmSR_OptionFrm);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void mnuSR_BatchInfoRptActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmsr_batchinforpt == null){
                ofrmsr_batchinforpt = new sr_batchinforpt();
            }
            showForm(ofrmsr_batchinforpt);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jmnuVarSIVsWMSActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmVarSIVsWms == null){
                ofrmVarSIVsWms = new frmVarSIVsWms();
            }
            showForm(ofrmVarSIVsWms);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void mnuAdjustmentFormActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (oSR_RptAdjustmentForm == null){
                oSR_RptAdjustmentForm = new SR_RptAdjustmentForm();
            }
            showForm(oSR_RptAdjustmentForm);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void mnuInvStsByProductRptActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmInvStsByProductRpt == null){
                ofrmInvStsByProductRpt = new frmInvStsByProductRpt();
            }
            showForm(ofrmInvStsByProductRpt);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void mnuAgingBatchReportActionPerformed(java.awt.event.ActionEvent evt) {
      try {
            if (ofrmAgingBatchReport == null){
                ofrmAgingBatchReport = new frmAgingBatchReport();
            }
            showForm(ofrmAgingBatchReport);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void mnuAgingBatchDetailReportActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmAgingBatchDetailReport == null){
                ofrmAgingBatchDetailReport = new frmAgingBatchDetailReport();
            }
            showForm(ofrmAgingBatchDetailReport);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    private void jmniOrderManagementReturnActionPerformed(java.awt.event.ActionEvent evt) {
        // osr_returnprocesssettingfrm must be assigned before this menu fires; this handler does
        // not create it.
        if (osr_returnprocesssettingfrm.isVisible()) {
            osr_returnprocesssettingfrm.setVisible(true);
      } else {
            jDesktopPane1.add(osr_returnprocesssettingfrm);
            osr_returnprocesssettingfrm.setVisible(true);
            // MoveFirst runs only when the form was hidden, so a visible form stays on its current
            // record.
            osr_returnprocesssettingfrm.MoveFirst();
      }
      try {
          //to set the newly added form maximmized
            osr_returnprocesssettingfrm.setMaximum(true);
            // Skipped when setMaximum is vetoed, because both calls share one try.
            osr_returnprocesssettingfrm.setSelected(true);
      } catch (PropertyVetoException e) {}
    }

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
     // osr_incomingbphpprocesssettingfrm must be assigned before this menu fires; this handler
     // does not create it.
     if (osr_incomingbphpprocesssettingfrm.isVisible()) {
            osr_incomingbphpprocesssettingfrm.setVisible(true);
      } else {
            jDesktopPane1.add(osr_incomingbphpprocesssettingfrm);
            osr_incomingbphpprocesssettingfrm.setVisible(true);
            // As with the return settings form, MoveFirst runs only when the form is being
            // reopened.
            osr_incomingbphpprocesssettingfrm.MoveFirst();
      }
      try {
          //to set the newly added form maximmized
            osr_incomingbphpprocesssettingfrm.setMaximum(true);
            // Skipped when setMaximum is vetoed, because both calls share one try.
            osr_incomingbphpprocesssettingfrm.setSelected(true);
      } catch (PropertyVetoException e) {}
    }

}
