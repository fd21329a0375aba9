package torvirio.component;

import classinterface.NavigatorFormInt;
import classinterface.NavigatorFormReportInt;
import java.awt.event.ActionEvent;
import javax.swing.JFrame;

import utils.CodeException;
import utils.GlobalUtils;

/**
 * Main desktop window. Its Confirm, Close and Previous buttons act on whichever internal frame of
 * jDesktopPane1 is selected.
 */
public class MainFrame extends JFrame {

    /**
     * Title of the frame selected at the last Confirm. Kept as a field but only read inside
     * btnConfirmActionPerformed.
     */
    String strtittle;

  

    /**
     * Every form field starts as null. A title branch below calls its field directly, so the field
     * must hold the open form whenever a window with that title can be selected.
     */
    ReportSelector frmrs=null; 
    PurchaseOrderForm frmporpt=null;
    PurchaseReturnForm frmprrpt=null;
    PurchaseReceiveForm frmocrpt=null;
    ExpTransactionForExternal frmexptr=null;
    InventoryReport frmir = null;
    ConsignmentRpt frmconsrpt=null;
    RecapRptSelector frmrcprpt=null;
    ReplenismentReport frmrepl=null;
    UpdatePriceHist frmuph = null;
    ClearanceTransaction frmpdc = null;
    ClearanceTransactionCancelation frmpdccancel = null;
    ReplenismentReportPro frmrpro=null;
    StockPosition frmsp=null;
    StockOpname frmsow=null;
    DailySalesRpt frmdsr=null;
    MonthlySalesRpt frmmsr  = null;
    ExpPurchaseOrder frmexpo=null;
    ExpPurchaseReturnToDbf frmexpret=null;

    ImportTransactionFromExternal frmimptr=null;

    DelCanceledDoc ofrmdelcanceldoc = null;
    RecalculateAR ofrmrecalculatear=null;

    AdjTransactionPro ofrmAdjTransactionPro=null;

    ARRptPerCustomer ofrmARRptPerCustomer = null;
    ARRptSummary ofrmARRptSummary = null;
    TimeSeries ofrmTimeSeries = null;
    PaymentRegistration ofrmPaymentRegistration = null;
    ReceiptReport ofrmReceiptReport = null;

    AutoOrder ofrmAutoOrder = null;
    ExportForDataCenter ofrmExportForDataCenter = null;
    AutoDelivery ofrmAutoDelivery = null;
    AutoInvoice ofrmAutoInvoice = null;
    AutoCreditMemo ofrmAutoCreditMemo = null;
    ExpSalesConfirmationForSemblog ofrmExpSalesConfirmationForSemblog = null;
    ExpInterWarehouseTranForSemblog ofrmExpInterWarehouseTranForSemblog = null;
    ExpSalesOrderForSemblog ofrmExpSalesOrderForSemblog = null;
    ExpPurchaseOrderForSemblog ofrmExpPurchaseOrderForSemblog = null;
    
    AutoOrderSO ofrmAutoOrderSO=null;
    AutoPOFromSO frmAutoPOFromSO=null;
    AutoPRTOSC frmAutoPRTOSC=null;
    FrmAutoDeliveryPSTSemblog oFrmAutoDeliveryPSTSemblog=null;


    protected FrmLogin ofrmlogin = null;

    ServLevelRpt ofrmServLevelRpt=null;

    RkpDailySelling ofrmRkpDailySelling=null;

    DailySalesRptDI ofrmDailySalesRptDI=null;

    RecapSalesRtr ofrmRecapSalesRtr = null;

    TimeSeriesPenet ofrmTimeSeriesPenet = null;

    TradePromoRpt ofrmTradePromoRpt = null;
    TradePromoRptPenet orfmTradePromoRptPenet = null;

    TrackInvoiceRpt ofrmTrackInvoiceRpt = null;

    DailySaleByChnOtl ofrmDailySaleByChnOtl=null;

    ProdSellRpt ofrmProdSellRpt=null;
    
    RkpOfSalesBySlsmn ofrmRkpOfSalesBySlsmn=null;

    RkpDailySellingSlsmnUnit ofrmRkpDailySellingSlsmnUnit=null;

    RkpDailySellingSlsmn ofrmRkpDailySellingSlsmn=null;

    RkpOfSales ofrmRkpOfSales=null;

    RkpOfSalesByslsman ofrmRkpOfSalesByslsman=null;

    RkpOfSalesbyOutlet ofrmRkpOfSalesbyOutlet=null;

    SalesRkpByOutletType ofrmSalesRkpByOutletType=null;

    SalesReturnRpt ofrmSalesReturnRpt=null;

    OutstandingInvoiceRpt ofrmOutstandingInvoiceRpt=null;

    BankTransferRpt ofrmBankTransferRpt=null;

    ARRptAgingSchedule ofrmARRptAgingSchedule=null;

    CreditNoteRpt ofrmCreditNoteRpt=null;

    OutstandingPDCRpt ofrmOutstandingPDCRpt=null;

    CreditAdjusmentRpt ofrmCreditAdjusmentRpt=null;

    StockConfirmation ofrmStockConfirmation=null;

    StmVsRetur ofrmStmVsRetur=null;

    P3Report ofrmP3Report=null;

    PurchaseRcvForm ofrmPurchaseRcvForm=null;


    InventoryRptByLocation ofrmInventoryRptByLocation=null;
    ARRptStandard ofrmARRptStandard=null;

    XtrDscRpt ofrmXtrDscRpt=null;

    ValueAddTaxRpt ofrmValueAddTaxRpt=null;
    ExportForReplication ofrmExportForReplication=null;

    PreInvList ofrmPreInvList=null;

    DayEndProcessing ofrmDayEndProcessing=null;
    

   
    
    /**
     * Runs the selected form in two ways. First by the navigator interface it implements, then by
     * matching its window title to one of the fields above.
     */
    private void btnConfirmActionPerformed(ActionEvent evt)
    {
        try
        {
            this.setCursor(GlobalUtils.HOURGLASSCURSOR);
            // instanceof is false for null, so with no selected frame neither branch runs and only
            // the cursor changes.
            if(jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt)
            {
                nfi=(NavigatorFormInt)jDesktopPane1.getSelectedFrame();
                nfi.execute();
            }
            else if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormReportInt)
            {
                nrfi=(NavigatorFormReportInt)jDesktopPane1.getSelectedFrame();
                nrfi.execute();
            }
            this.setCursor(GlobalUtils.NORMALCURSOR);
        }
        catch(CodeException ex)
        {
            // Put the cursor back on CodeException as well, so a failed execute does not leave the
            // hourglass showing.
            this.setCursor(GlobalUtils.NORMALCURSOR);
        }

        // This title lookup runs after the interface step in every case, even when that step threw
        // CodeException. A form reached both ways is executed by both. The cursor is already back
        // to normal here, so title-matched work runs without the hourglass.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();

       // Each title is a separate if, not else-if, and equalsIgnoreCase compares whole strings. So
       // "Recapitulation of Sales" never matches "Recapitulation of Sales by Outlet". The text
       // must equal the window title apart from case, or the form is silently skipped.
       if(strtittle.equalsIgnoreCase("Pre Invoice List"))
       {
          ofrmPreInvList.execute();
       }

       if(strtittle.equalsIgnoreCase("Export For Replication"))
       {
          ofrmExportForReplication.execute();
       }

       if(strtittle.equalsIgnoreCase("Value Added Tax"))
       {
          ofrmValueAddTaxRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("AR Report - Standard"))
       {
          ofrmARRptStandard.execute();
       }

       if(strtittle.equalsIgnoreCase("Inventory Report (Consolidated)"))
       {
          ofrmInventoryRptByLocation.execute();
       }

       if(strtittle.equalsIgnoreCase("Outstanding Invoice Report"))
       {
          ofrmOutstandingInvoiceRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Purchase Receive Form"))
       {
          ofrmPurchaseRcvForm.execute();
       }

       if(strtittle.equalsIgnoreCase("P3 Report"))
       {
          ofrmP3Report.execute();
       }

       if(strtittle.equalsIgnoreCase("Trade Promo Report"))
       {
          ofrmTradePromoRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("STM Vs Return per Outlet"))
       {
          ofrmStmVsRetur.execute();
       }

       if(strtittle.equalsIgnoreCase("Service Level Report"))
       {
          ofrmServLevelRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Consignment Report"))
       {
        frmconsrpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Stock Confirmation"))
       {
          ofrmStockConfirmation.execute();
       }
       
       if(strtittle.equalsIgnoreCase("Credit Adjusment Report"))
       {
          ofrmCreditAdjusmentRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Outstanding PDC Report"))
       {
          ofrmOutstandingPDCRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Credit Note Report"))
       {
          ofrmCreditNoteRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("AR Report - Aging Schedule"))
       {
          ofrmARRptAgingSchedule.execute();
       }

       if(strtittle.equalsIgnoreCase("Bank Transfer Report"))
       {
          ofrmBankTransferRpt.execute();
       }

       // This title ends in "by Salesman Unit" and runs ofrmRkpDailySelling. The one ending in
       // "(Unit)" runs ofrmRkpDailySellingSlsmnUnit. Only the wording tells them apart.
       if(strtittle.equalsIgnoreCase("Recapitulation of Daily Selling by Salesman Unit"))
       {
          ofrmRkpDailySelling.execute();
       }

       if(strtittle.equalsIgnoreCase("Sales Return Report"))
       {
          ofrmSalesReturnRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Sales Recapitulation By Outlet Type"))
       {
          ofrmSalesRkpByOutletType.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation of Sales by Outlet"))
       {
          ofrmRkpOfSalesbyOutlet.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation of Sales by Salesman"))
       {
          ofrmRkpOfSalesByslsman.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation of Sales"))
       {
          ofrmRkpOfSales.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation of Daily Selling by Salesman (Value)"))
       {
          ofrmRkpDailySellingSlsmn.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation of Daily Selling by Salesman (Unit)"))
       {
          ofrmRkpDailySellingSlsmnUnit.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation Retail of Salesman"))
       {
          ofrmRkpOfSalesBySlsmn.execute();
       }

       if(strtittle.equalsIgnoreCase("Product Selling Report"))
       {
          ofrmProdSellRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Daily Sales by Channel Outlet"))
       {
          ofrmDailySaleByChnOtl.execute();
       }

       if(strtittle.equalsIgnoreCase("Tracking Invoice Report"))
       {
          ofrmTrackInvoiceRpt.execute();
       }

       if(strtittle.equalsIgnoreCase("Trade Promo Penetration Report"))
       {
          orfmTradePromoRptPenet.execute();
       }

       if(strtittle.equalsIgnoreCase("Time Series Penetration"))
       {
          ofrmTimeSeriesPenet.execute();
       }

       if(strtittle.equalsIgnoreCase("Recapitulation of Sales and Return"))
       {
          ofrmRecapSalesRtr.execute();
       }

       if(strtittle.equalsIgnoreCase("Daily Sales Report DI"))
       {
          ofrmDailySalesRptDI.execute();
       }

       if(strtittle.equalsIgnoreCase("Log In"))
       {
          ofrmlogin.execute();
       }

       if(strtittle.equalsIgnoreCase("Auto Compile Sales Confirmation H/O For Semblog"))
       {
          oFrmAutoDeliveryPSTSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Purchase Return To Dbf"))
       {
          frmexpret.execute();
       }

       if(strtittle.equalsIgnoreCase("Auto Compile Receiving Entry to Sales Confirmation"))
       {
          frmAutoPRTOSC.execute();
       }

       if(strtittle.equalsIgnoreCase("Auto Compile Purchase Order From Sales Order"))
       {
          frmAutoPOFromSO.execute();
       }

       if(strtittle.equalsIgnoreCase("Auto Order (From Sales Order Stock Out)"))
       {
          ofrmAutoOrderSO.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Purchase Order For Semblog"))
       {
          ofrmExpPurchaseOrderForSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Sales Order For Semblog"))
       {
          ofrmExpSalesOrderForSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Interwarehouse Transaction For Semblog"))
       {
          ofrmExpInterWarehouseTranForSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Sales Confirmation For Semblog"))
       {
          ofrmExpSalesConfirmationForSemblog.execute();
       }

       // Titles do not follow field names. "Sales Return" runs ofrmAutoCreditMemo, "Sales
       // Deliveries" runs ofrmAutoInvoice and "Sales Order" runs ofrmAutoDelivery. Change the
       // pairs together.
       if(strtittle.equalsIgnoreCase("Auto Compile Sales Return"))
       {
          ofrmAutoCreditMemo.execute();
       }

       if(strtittle.equalsIgnoreCase("Auto Compile Sales Deliveries"))
       {
          ofrmAutoInvoice.execute();
       }

       if(strtittle.equalsIgnoreCase("Auto Compile Sales Order"))
       {
          ofrmAutoDelivery.execute();
       }

       if(strtittle.equalsIgnoreCase("Export For Data Center"))
       {
          ofrmExportForDataCenter.execute();
       }

        if(strtittle.equalsIgnoreCase("Auto Order (For Consignment)"))
       {
          ofrmAutoOrder.execute();
       }

       if(strtittle.equalsIgnoreCase("Automatically Adjustment Process"))
       {
          ofrmAdjTransactionPro.execute();
       }

       if(strtittle.equalsIgnoreCase("Recalculate AR Balance"))
       {
          ofrmrecalculatear.execute();
       }

       if(strtittle.equalsIgnoreCase("Delete Canceled Document"))
       {
          ofrmdelcanceldoc.execute();
       }

       if(strtittle.equalsIgnoreCase("PDC Clearance Cancelation"))
       {
          frmpdccancel.execute();
       }

       if(strtittle.equalsIgnoreCase("PDC Clearance Transaction"))
       {
          frmpdc.execute();
       }

       if(strtittle.equalsIgnoreCase("report selector"))
       {
          frmrs.execute();
       }

       if(strtittle.equalsIgnoreCase("purchase order report"))
       {
          frmporpt.execute();
       }

       if(strtittle.equalsIgnoreCase("purchase return report"))
       {
          frmprrpt.execute();
       }

       if(strtittle.equalsIgnoreCase("purchase receive report"))
       {
          frmocrpt.execute();
       }

       if(strtittle.equalsIgnoreCase("inventory report"))
       {
          frmir.execute();
       }

       if(strtittle.equalsIgnoreCase("update price history"))
       {
          // This form is run through SaveData, not execute.
          frmuph.SaveData();
       }

       if(strtittle.equalsIgnoreCase("stock position"))
       {
          frmsp.execute();
       }

       if(strtittle.equalsIgnoreCase("stock opname worksheet"))
       {
          frmsow.execute();
       }

       if(strtittle.equalsIgnoreCase("daily sales report"))
       {
          frmdsr.execute();
       }

       if(strtittle.equalsIgnoreCase("monthly sales report"))
       {
          frmmsr.execute();
       }

       if(strtittle.equalsIgnoreCase("recapitulation report selector"))
       {
          frmrcprpt.execute();
       }

       if(strtittle.equalsIgnoreCase("import transaction from external"))
       {
          frmimptr.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Transaction for external"))
       {
          // This form's method is Execute, with a capital E.
          frmexptr.Execute();
       }

       if(strtittle.equalsIgnoreCase("export purchase order"))
       {
          frmexpo.execute();
       }

       // "Replenisment" and "Replenisment Process" are separate whole titles. Each must keep the
       // spelling its window uses.
       if(strtittle.equalsIgnoreCase("Replenisment"))
       {
          frmrepl.execute();
       }

       if(strtittle.equalsIgnoreCase("Replenisment Process"))
       {
          frmrpro.execute();
       }

       if(strtittle.equalsIgnoreCase("AR Report - Summary"))
       {
          ofrmARRptSummary.execute();
       }

       if(strtittle.equalsIgnoreCase("AR Report - Per Customer"))
       {
          ofrmARRptPerCustomer.execute();
       }

       if(strtittle.equalsIgnoreCase("time series"))
       {
           ofrmTimeSeries.execute();
       }
        
       if(strtittle.equalsIgnoreCase("Payment Registration"))
       {
            ofrmPaymentRegistration.execute();
       }

       if(strtittle.equalsIgnoreCase("receipt report"))
       {
            ofrmReceiptReport.execute();
       }
       // From here the branches have no braces, so only the single following statement depends on
       // the title.
       if(strtittle.equalsIgnoreCase("Extra Discount Report"))
         ofrmXtrDscRpt.execute();

       if (strtittle.equalsIgnoreCase("Day End Process"))
           ofrmDayEndProcessing.execute();

       // TARIKAN SEMBLOG
       if (strtittle.equalsIgnoreCase("Import Transaction From External HO"))
           ofrmImportTransactionFromExternalHO.execute();
        
        if (strtittle.equalsIgnoreCase("Import Transaction From External HO (dbf files)"))
           ofrmImportTransactionFromExternalHOdbf.execute();
        
        if (strtittle.equalsIgnoreCase("Link Tarikan Report (SAI PST)"))
           ofrmLinkTarikan.execute();
        
         if (strtittle.equalsIgnoreCase("Auto Compile Picking Process"))
           ofrmAutoPickingProcess.execute();
         if (strtittle.equalsIgnoreCase("SR Stock Opname Confirmation"))
           ofrmSR_SOEntryFrmCfm.execute();
         if (strtittle.equalsIgnoreCase("Auto Incoming Transaction From Purhchase Return"))
           ofrmAuto_IncomingFromPurchaseReturn.execute();
        
          
         // Log Document
          if (strtittle.equalsIgnoreCase("Show Process List"))
           oFrmShowProcessList.execute();
         if (strtittle.equalsIgnoreCase("Open Document Status"))
           oFrmOpenDocumenStatus.execute();
        
        
        if (strtittle.equalsIgnoreCase("Auto Compile Sales Order (Request SAI Purchase Return)"))
           ofrmautodeliverywithreturn.execute();
         if (strtittle.equalsIgnoreCase("Buffer MB Monitoring Report"))
           rptBufferingMBMonitoring.execute();
         if (strtittle.equalsIgnoreCase("Sales MB Non SAI Report"))
           rptSalesMBNonSAI.execute();
         if (strtittle.equalsIgnoreCase("Purchase Receipt SAI Monitoring Report"))
           rptPurchaseReceiptSAI.execute();
         if (strtittle.equalsIgnoreCase("Goods Receipt MB Monitoring Report"))
           rptGoodsReceiptMB.execute();
         if (strtittle.equalsIgnoreCase("Purchase Order JKT Monitoring Report"))
           rptPurchaseOrderJKTMonitoring.execute();
        
         if (strtittle.equalsIgnoreCase("Kirim Saldo Awal"))
           frmSO_Kirim_Saldo_Awal.execute();
        
    }

    private void btnCloseActionPerformed(ActionEvent evt)
    {
        // The guard checks only that some internal frame exists, not that one is selected.
        if (jDesktopPane1.getAllFrames().length > 0)
        {
            // Applies the frame's own default close operation, whatever that frame has set.
            jDesktopPane1.getSelectedFrame().doDefaultCloseAction();
            // Moves selection forward in the desktop's frame order. If that selects nothing, the
            // next step tries backward so that a remaining frame gets focus.
            jDesktopPane1.selectFrame(true);
            if(jDesktopPane1.getSelectedFrame()==null)
                jDesktopPane1.selectFrame(false);
        }
    }

    private void btnPrevScreenActionPerformed(ActionEvent evt) {
        // Cycles selection backward through the open internal frames. With none open, nothing is
        // selected.
        jDesktopPane1.selectFrame(false);
    }
 

}
