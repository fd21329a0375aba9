package torvirio.component;

import classinterface.NavigatorFormInt;
import classinterface.NavigatorFormReportInt;

import interfacing.component.interfacing_processfrm;
import java.util.Timer;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import rotary.frmgissue_wms_form;
import rotary.frmgreceipt_wms_form;

import torvirio.Main;
import torvirio.component.pointofsales.PointOfSalesDiscountSetting;
import torvirio.component.pointofsales.PointOfSalesEntry;
import torvirio.component.sistemracking.AutoPickingProcess;
import torvirio.component.sistemracking.AutoPutAwayProcess;
import torvirio.component.sistemracking.AutoPutAwayProcess_normal;
import torvirio.component.sistemracking.Auto_IncomingFromPurchaseReturn;
import torvirio.component.sistemracking.ConfirmPrintedTransOut;
import torvirio.component.sistemracking.ConfirmTransIn;
import torvirio.component.sistemracking.ConfirmTransOut;
import torvirio.component.sistemracking.ConfirmTransTransfer;
import torvirio.component.sistemracking.FrmOpenDocumenStatus;
import torvirio.component.sistemracking.FrmShowProcessList;
import torvirio.component.sistemracking.LinkTarikan;
import torvirio.component.sistemracking.RptDeliveryNoteWMS;
import torvirio.component.sistemracking.RptReceiptReportWMS;
import torvirio.component.sistemracking.SR_AreaFrm;
import torvirio.component.sistemracking.SR_BatchListFrm;
import torvirio.component.sistemracking.SR_CategoryFrm;
import torvirio.component.sistemracking.SR_CounterFrm;
import torvirio.component.sistemracking.SR_GroupCategoryFrm;
import torvirio.component.sistemracking.SR_LocateFrm;
import torvirio.component.sistemracking.SR_OptionFrm;
import torvirio.component.sistemracking.SR_ProductFrm;
import torvirio.component.sistemracking.SR_RackTypeFrm;
import torvirio.component.sistemracking.SR_ReplanishmentProcess;
import torvirio.component.sistemracking.SR_RptAdjustmentForm;
import torvirio.component.sistemracking.SR_RptCycleCount;
import torvirio.component.sistemracking.SR_RptItemByLocation;
import torvirio.component.sistemracking.SR_RptPackingListForm;
import torvirio.component.sistemracking.SR_RptPickOrderServiceLevelByDocument;
import torvirio.component.sistemracking.SR_RptPickOrderStatistic;
import torvirio.component.sistemracking.SR_RptPickingListForm;
import torvirio.component.sistemracking.SR_RptPickingMonitoring;
import torvirio.component.sistemracking.SR_RptPutAwayForm;
import torvirio.component.sistemracking.SR_RptServiceLevelByDoc;
import torvirio.component.sistemracking.SR_RptStockOpnameEntry;
import torvirio.component.sistemracking.SR_RptTransferForm;
import torvirio.component.sistemracking.SR_RptTransferMonitoring;
import torvirio.component.sistemracking.SR_SOAdjustmentPro;
import torvirio.component.sistemracking.SR_SOEntryFrm;
import torvirio.component.sistemracking.SR_SOEntryFrmCfm;
import torvirio.component.sistemracking.SR_SOEntryFrmScr;
import torvirio.component.sistemracking.SR_StockCard;
import torvirio.component.sistemracking.SR_TransInFrm;
import torvirio.component.sistemracking.SR_TransInFromTransOutFrm;
import torvirio.component.sistemracking.SR_TransOutFrm;
import torvirio.component.sistemracking.SR_TransTranferFrm;
import torvirio.component.sistemracking.SR_UpdateRackBalance;
import torvirio.component.sistemracking.StokRpt;
import torvirio.component.sistemracking.SysDashboard;
import torvirio.component.sistemracking.buffermb.AutoDeliveryWithReturn;
import torvirio.component.sistemracking.buffermb.RptBufferingMBMonitoring;
import torvirio.component.sistemracking.buffermb.RptGoodsReceiptMB;
import torvirio.component.sistemracking.buffermb.RptPurchaseOrderJKTMonitoring;
import torvirio.component.sistemracking.buffermb.RptPurchaseReceiptSAI;
import torvirio.component.sistemracking.buffermb.RptSalesMBNonSAI;
import torvirio.component.sistemracking.buffermb.Rptthroughtput;
import torvirio.component.sistemracking.buffermb.sr_incomingbphpprocesssettingfrm;
import torvirio.component.sistemracking.buffermb.sr_returnprocesssettingfrm;
import torvirio.component.sistemracking.frmAgingBatchDetailReport;
import torvirio.component.sistemracking.frmAgingBatchReport;
import torvirio.component.sistemracking.frmDeathStockReport;
import torvirio.component.sistemracking.frmInvStsByProductRpt;
import torvirio.component.sistemracking.frmMntr_staging;
import torvirio.component.sistemracking.frmMntr_staging_inbound;
import torvirio.component.sistemracking.frmMntr_staging_outbound;
import torvirio.component.sistemracking.frmRptItemPriceList;
import torvirio.component.sistemracking.frmRptquantitystockreport;
import torvirio.component.sistemracking.frmServiceLevelDCReport;
import torvirio.component.sistemracking.frmStockAnalisisReport;
import torvirio.component.sistemracking.frmVarSIVsWms;
import torvirio.component.sistemracking.frmbarcode_print;
import torvirio.component.sistemracking.frmgissue_wms;
import torvirio.component.sistemracking.frmgreceipt_wms;
import torvirio.component.sistemracking.frmgtransfer_wms;
import torvirio.component.sistemracking.frmincoming_putaway_sts;
import torvirio.component.sistemracking.frmmutasi_stock_wms;
import torvirio.component.sistemracking.frmoutgoing_picking_sts;
import torvirio.component.sistemracking.frmstock_card_wms;
import torvirio.component.sistemracking.sr_batchinforpt;
import torvirio.component.sistemracking.sr_locationfrm;
import torvirio.component.sistemracking.sr_transadjustbatchlistfrm;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.objectclasses.module;

/**
 * Main application window. Holds references to the opened forms, the
 * navigator interfaces, a timer and the menu and button controls.
 */
public class MainFrame extends javax.swing.JFrame {
    /**
     * The field has the same name as its type. Where a simple name could mean either, Java picks
     * the variable. Inside this class, employee.x therefore always reads a member of this field,
     * and static members of the employee class need the fully qualified name.
     */
    private employee employee = null;
    /**
     * Protected, so subclasses and any class in torvirio.component can read or replace it,
     * not only MainFrame.
     */
    protected FrmLogin ofrmlogin = null;
    Main m = null;

    /**
     * Explicit null initializers like these run only after the JFrame constructor has returned. If
     * an overridden method called during that superclass construction stored something in one of
     * these fields, the initializer would reset it to null. Fields declared without an
     * initializer, such as frmInTransaction or the private ones below, would keep such a value.
     */
    InvoicingProcess frminv = null;
    CreditMemo crm = null;
    SalesReturn rtr = null;
    SalesOrder so = null;
    ConsignmentEntry co = null;
    MasterProduct frmmp = null;
    Bank frmbank = null;
    Supplier frmsupp = null;
    String strtittle;
    MasterCustomer frmcust = null;
    PaymentTerm frmpayterm = null;
    PurchaseOrder frmpo = null;
    PurchaseReturn frmpr = null;
    ReceivingEntry frmre = null;
    BankTransfer frmbktrans = null;
    CreditMemoTran frmcrdmm = null;
    Delivery dlv = null;
    InTransaction frmintr = null;
    OutTransaction frmouttr = null;
    InterWhsTransaction frmintwhstr = null;
    Area frmarea = null;
    Manufacturer frmmnfctr = null;
    Salesman frmslmn = null;
    Collector frmclctr = null;
    Price frmprice = null;
    Discount frmdisc = null;
    ItemOptSett frmioptset = null;
    ItemOptionalInfo frmioptinfo = null;
    WhsType frmwhstype = null;
    AddrType frmatype = null;
    WhsLocation frmwhsloc = null;
    OrderCode frmocode = null;
    ReturnCode frmrcode = null;
    ModernOutlet frmoutlet = null;
    GroupOutletType frmgot = null;
    OutletType frmot = null;
    ReportSelector frmrs = null;
    CustOptSett frmcos = null;
    CustOptionalInfo frmcoi = null;
    PurchaseOrderForm frmporpt = null;
    PurchaseReturnForm frmprrpt = null;
    PurchaseReceiveForm frmocrpt = null;
    ExpTransactionForExternal frmexptr = null;
    ItemOptDisc frmiod = null;
    InventoryReport frmir = null;
    ConsignmentRpt frmconsrpt = null;
    RecapRptSelector frmrcprpt = null;
    StockOpnamePro frmstockopn = null;
    StockOpnameEntry frmsoe = null;
    StockCard frmsc = null;
    PaymentRegEntry frmpre = null;
    PaymentRegAdv frmpe = null;
    ReplenismentReport frmrepl = null;
    UpdatePriceHist frmuph = null;
    CheckRegistration frmcekreg = null;
    InvStockOpnamePro frmiso = null;
    InvStockOpnameEntry frmise = null;
    ClearanceTransaction frmpdc = null;
    ClearanceTransactionCancelation frmpdccancel = null;
    ReplenismentReportPro frmrpro = null;
    StockPosition frmsp = null;
    StockOpname frmsow = null;
    DailySalesRpt frmdsr = null;
    MonthlySalesRpt frmmsr = null;
    Preference frmpref = null;
    ExpPurchaseOrder frmexpo = null;
    ExpPurchaseReturnToDbf frmexpret = null;
    ImportTransactionFromExternal frmimptr = null;
    UpdateOnHand frmuoh = null;
    DelCanceledDoc ofrmdelcanceldoc = null;
    TaxNumReg ofrmtaxnoreg = null;
    ClosingAR ofrmclosingar = null;
    RecalculateAR ofrmrecalculatear = null;
    AdjTransaction ofrmAdjTransaction = null;
    AdjTransactionPro ofrmAdjTransactionPro = null;
    ARRptPerCustomer ofrmARRptPerCustomer = null;
    ARRptSummary ofrmARRptSummary = null;
    TimeSeries ofrmTimeSeries = null;
    PaymentRegistration ofrmPaymentRegistration = null;
    ReceiptReport ofrmReceiptReport = null;
    AutoOrder ofrmAutoOrder = null;
    ItemPenetrationEntry ofrmitempenetrationentry = null;
    ExportForDataCenter ofrmExportForDataCenter = null;
    AutoDelivery ofrmAutoDelivery = null;
    AutoInvoice ofrmAutoInvoice = null;
    AutoCreditMemo ofrmAutoCreditMemo = null;
    ExpSalesConfirmationForSemblog ofrmExpSalesConfirmationForSemblog = null;
    ExpInterWarehouseTranForSemblog ofrmExpInterWarehouseTranForSemblog = null;
    ExpSalesOrderForSemblog ofrmExpSalesOrderForSemblog = null;
    ExpPurchaseOrderForSemblog ofrmExpPurchaseOrderForSemblog = null;

    AutoOrderSO ofrmAutoOrderSO = null;
    AutoPOFromSO frmAutoPOFromSO = null;
    AutoPRTOSC frmAutoPRTOSC = null;
    FrmAutoDeliveryPSTSemblog oFrmAutoDeliveryPSTSemblog = null;
    FrmEmployee ofrmFrmEmployee = null;
    ServLevelRpt ofrmServLevelRpt = null;
    RkpDailySelling ofrmRkpDailySelling = null;
    DailySalesRptDI ofrmDailySalesRptDI = null;
    RecapSalesRtr ofrmRecapSalesRtr = null;
    TimeSeriesPenet ofrmTimeSeriesPenet = null;
    TradePromoRpt ofrmTradePromoRpt = null;
    TradePromoRptPenet orfmTradePromoRptPenet = null;
    TrackInvoiceRpt ofrmTrackInvoiceRpt = null;
    DailySaleByChnOtl ofrmDailySaleByChnOtl = null;
    ProdSellRpt ofrmProdSellRpt = null;
    RkpOfSalesBySlsmn ofrmRkpOfSalesBySlsmn = null;
    RkpDailySellingSlsmnUnit ofrmRkpDailySellingSlsmnUnit = null;
    RkpDailySellingSlsmn ofrmRkpDailySellingSlsmn = null;
    RkpOfSales ofrmRkpOfSales = null;
    RkpOfSalesByslsman ofrmRkpOfSalesByslsman = null;
    RkpOfSalesbyOutlet ofrmRkpOfSalesbyOutlet = null;
    SalesRkpByOutletType ofrmSalesRkpByOutletType = null;
    /**
     * Module is written unqualified and not imported, so a type of that name in this package takes
     * precedence over java.lang.Module. It is a different type from the imported lowercase module
     * used for mm. frmmodule holds a second reference of the same type, and the two are set and
     * tested independently.
     */
    Module ofrmModule =  null;
    SalesReturnRpt ofrmSalesReturnRpt = null;
    OutstandingInvoiceRpt ofrmOutstandingInvoiceRpt = null;
    BankTransferRpt ofrmBankTransferRpt = null;
    ARRptAgingSchedule ofrmARRptAgingSchedule = null;
    CreditNoteRpt ofrmCreditNoteRpt = null;
    OutstandingPDCRpt ofrmOutstandingPDCRpt = null;
    CreditAdjusmentRpt ofrmCreditAdjusmentRpt = null;
    StockConfirmation ofrmStockConfirmation = null;
    StmVsRetur ofrmStmVsRetur = null;
    P3Report ofrmP3Report = null;
    PurchaseRcvForm ofrmPurchaseRcvForm = null;
    InventoryRptByLocation ofrmInventoryRptByLocation = null;
    ARRptStandard ofrmARRptStandard = null;
    XtrDscRpt ofrmXtrDscRpt = null;
    ValueAddTaxRpt ofrmValueAddTaxRpt = null;
    GiroStockOpnameEntry ofrmGiroStockOpnameEntry = null;
    GiroStockOpnamePro ofrmGiroStockOpnamePro = null;
    ExportForReplication ofrmExportForReplication = null;
    PreInvList ofrmPreInvList = null;
    PhoneType ofrmPhoneType = null;
    SR_AreaFrm ofrmSr_Area = null;
    SR_CategoryFrm ofrmSr_Category = null;
    SR_LocateFrm ofrmSr_Locate = null;
    SR_RackTypeFrm ofrmSr_racktype = null;
    SR_TransInFrm ofrmSr_TransIn = null;
    SR_TransOutFrm ofrmSr_TransOut = null;
    SR_TransTranferFrm ofrmSr_TransTransfer = null;
    DayEndProcessing ofrmDayEndProcessing= null;
    PointOfSalesEntry ofrmPointOfSalesEntry = null;
    SR_ReplanishmentProcess ofrmSR_ReplanishmentProcess = null;
    ConfirmTransOut ofrmConfirmTransOut = null;
    ConfirmTransIn ofrmConfirmTransIn = null;
    SR_ProductFrm ofrmSR_ProductFrm = null;
    SR_RptPutAwayForm ofrmSR_RptPutAwayForm = null;
    SR_RptPickingListForm ofrmSR_RptPickingListForm = null;
    SR_RptTransferForm ofrmSR_RptTransferForm = null;
    ImportTransactionFromExternalHO ofrmImportTransactionFromExternalHO = null;
    ImportTransactionFromExternalHOdbf ofrmImportTransactionFromExternalHOdbf = null;
    PointOfSalesDiscountSetting ofrmPointOfSalesDiscountSetting = null;
    SR_RptPackingListForm ofrmSR_RptPackingListForm = null;
    SR_StockCard ofrmSR_StockCard = null;
    LinkTarikan ofrmLinkTarikan = null;
    SR_UpdateRackBalance ofrmSR_UpdateRackBalance = null;
    SysDashboard ofrmSysDashboard = null;
    SR_GroupCategoryFrm ofrmSR_GroupCategoryFrm = null;
    SR_CounterFrm ofrmSR_CounterFrm = null;
    AutoPickingProcess ofrmAutoPickingProcess = null;
    AutoPutAwayProcess ofrmAutoPutAwayProcess = null;
    SR_RptItemByLocation ofrmSR_RptItemByLocation = null;
    ConfirmTransTransfer ofrmConfirmTransTransfer = null;
    /**
     * Despite its name, this field holds an SR_SOEntryFrmScr. The SR_SOEntryFrm instance is kept
     * in ofrmSR_SOWorksheet, so go by the declared type when wiring actions to these fields.
     */
    SR_SOEntryFrmScr ofrmSR_SOEntryFrm = null;
    StokRpt ofrmStokRpt = null;
    RptDeliveryNoteWMS ofrmRptDeliveryNoteWMS = null;
    RptReceiptReportWMS ofrmRptReceiptReportWMS = null;
    sr_locationfrm ofrmsr_locationfrm = null;
    /**
     * Holds the SR_SOEntryFrm form; ofrmSR_SOEntryFrm does not.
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
    sr_batchinforpt ofrmsr_batchinforpt = null;

    frmVarSIVsWms ofrmVarSIVsWms = null;
    SR_RptAdjustmentForm oSR_RptAdjustmentForm = null;
    frmInvStsByProductRpt ofrmInvStsByProductRpt = null;
    frmAgingBatchReport ofrmAgingBatchReport = null;
     frmAgingBatchDetailReport ofrmAgingBatchDetailReport = null;
    AutoDeliveryWithReturn ofrmautodeliverywithreturn=null;
    sr_returnprocesssettingfrm osr_returnprocesssettingfrm = null;
    sr_incomingbphpprocesssettingfrm osr_incomingbphpprocesssettingfrm = null;
    RptBufferingMBMonitoring rptBufferingMBMonitoring = null;
    RptSalesMBNonSAI rptSalesMBNonSAI = null;
    RptPurchaseReceiptSAI rptPurchaseReceiptSAI = null;
    RptGoodsReceiptMB rptGoodsReceiptMB = null;
    RptPurchaseOrderJKTMonitoring rptPurchaseOrderJKTMonitoring = null;
    Rptthroughtput rptthroughtput = null;
    /**
     * Independent of frmimptr, even though both hold an ImportTransactionFromExternal.
     */
    ImportTransactionFromExternal oImportTransactionFromExternal = null;
    FrmSyncronizeDocument frmSyncronizeDocument = null;

    /**
     * These two fields repeat the types of frmintr and so, but they are separate references.
     * Assigning, disposing or null-checking one leaves the other untouched, so code that reuses an
     * open form has to go through the same field each time. With no initializer they still start
     * as null.
     */
    InTransaction frmInTransaction;
    SalesOrder frmSalesOrder;
    /**
     * This is java.util.Timer, not the Swing timer. Creating it starts a background thread as the
     * field initializer runs, before the constructor body. That thread is not a daemon, so it
     * keeps the JVM alive until cancel() is called. Scheduled tasks run on that thread, so any
     * change they make to Swing components must be handed to the event dispatch thread.
     */
    Timer timer = new Timer();

    FrmSO_Kirim_Saldo_Awal frmSO_Kirim_Saldo_Awal = null;
    /**
     * Independent of ofrmFrmEmployee, which has the same type.
     */
    private FrmEmployee frmEmployee;
    private module mm;
    private NavigatorFormInt nfi;
    private NavigatorFormReportInt nrfi;
    private Module frmmodule;
    /**
     * The same rule holds for frmOutTransaction, frmInterWhsTransaction, frmUpdateOnHand,
     * frmMasterCustomer, frmCustOptSett, frmItemOptSett and frmInventoryReport. Each shares its
     * type with an earlier field (frmouttr, frmintwhstr, frmuoh, frmcust, frmcos, frmioptset,
     * frmir) and is tracked separately from it.
     */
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
    /**
     * ofrmPreference and ofrmPrice are likewise independent of frmpref and frmprice, which have
     * the same types.
     */
    private Preference ofrmPreference;
    private Price ofrmPrice;
    private RptReceiptReportWMSRekap ofrmrekappenerimaanbarang;
    private frmRptItemPriceList ofrmRptItemPriceList;
    private frmRptquantitystockreport ofrmRptquantitystockreport;
    /**
     * None of these controls is created by a field initializer, so each stays null until assigned.
     * Touching one earlier throws NullPointerException.
     */
    private JMenuItem ChangePass;
    private JMenuItem Exit;
    private JMenuItem LogOff;
    /**
     * Because this field is named System, every plain System reference inside MainFrame, such as
     * System.exit or System.out, resolves to this JMenu instead of java.lang.System. Code in this
     * class has to write java.lang.System to reach the platform class.
     */
    private JMenu System;
    private JButton btnClose;
    private JButton btnConfirm;
    private JButton btnDel;
    private JButton btnExTxt;
    private JButton btnExXls;
    private JButton btnFirst;
    private JButton btnHelp;
    private JButton btnImpTxt;
    private JButton btnImpXls;
    private JButton btnLast;
    private JButton btnNew;
    private JButton btnNext;

}
