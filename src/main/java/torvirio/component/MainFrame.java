/*
 * Builds the main window of the warehouse application: a menu bar of modules, a toolbar of record
 * commands, a status strip with user, server and clock, and a JDesktopPane that holds every
 * working form as an internal frame. Each menu handler creates its form on the first click, keeps
 * it in a field and shows it through showForm, so later clicks bring back the same instance with
 * its state. Toolbar buttons act on the selected internal frame: frames that implement
 * NavigatorFormInt (or NavigatorFormReportInt for Confirm) get interface calls, and other frames
 * are matched by window title to one of the form fields. When the window opens and on log off, a
 * blank employee is set and setMenuAll hides each named menu item whose module code has no read
 * access entry, before the login frame is shown; SetToolBar then enables buttons by form type,
 * state and the employee's access.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;
import classinterface.NavigatorFormReportInt;
import interfacing.component.interfacing_processfrm;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import rotary.frmgissue_wms_form;
import rotary.frmgreceipt_wms_form;
import torvirio.Main;
import torvirio.common_function.appsettinghandler;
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
import torvirio.component.sistemracking.SR_TransOutFrm;
import torvirio.component.sistemracking.SR_TransTranferFrm;
import torvirio.component.sistemracking.SR_UpdateRackBalance;
import torvirio.component.sistemracking.StokRpt;
import torvirio.component.sistemracking.buffermb.sr_incomingbphpprocesssettingfrm;
import torvirio.component.sistemracking.buffermb.sr_returnprocesssettingfrm;
import torvirio.component.sistemracking.frmAgingBatchDetailReport;
import torvirio.component.sistemracking.frmAgingBatchReport;
import torvirio.component.sistemracking.frmDeathStockReport;
import torvirio.component.sistemracking.frmInvStsByProductRpt;
import torvirio.component.sistemracking.frmRptItemPriceList;
import torvirio.component.sistemracking.frmRptquantitystockreport;
import torvirio.component.sistemracking.frmVarSIVsWms;
import torvirio.component.sistemracking.frmbarcode_print;
import torvirio.component.sistemracking.frmgissue_wms;
import torvirio.component.sistemracking.frmgreceipt_wms;
import torvirio.component.sistemracking.frmgtransfer_wms;
import torvirio.component.sistemracking.frmincoming_putaway_sts;
import torvirio.component.sistemracking.frmmutasi_stock_wms;
import torvirio.component.sistemracking.frmoutgoing_picking_sts;
import torvirio.component.sistemracking.frmstock_card_wms;
import torvirio.component.sistemracking.sr_batchno;
import torvirio.component.sistemracking.sr_locationfrm;
import torvirio.component.sistemracking.sr_transadjustbatchlistfrm;
import torvirio.objectclasses.employeemdl.accesscontrol;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.objectclasses.module;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import utils.CodeException;
import utils.GlobalUtils;

/**
 * Main application window. Holds references to the opened forms, the
 * navigator interfaces, a timer and the menu and button controls.
 */
public class MainFrame extends javax.swing.JFrame {

    /**
     * The current employee, null until formWindowOpened sets a blank one. cekMenu reads its access
     * list through getDetail2 to decide menu visibility, SetToolBar looks up per-form rights in
     * the same list, and setEmployee writes its name into jLabel1. SetToolBar does nothing while
     * this is null.
     */
    private employee employee = null;
    /**
     * Protected, so subclasses and any class in torvirio.component can read or replace it,
     * not only MainFrame.
     */
    protected FrmLogin ofrmlogin = null;
    Main m = null;

    /**
     * Forms for the older toolbar dispatch. Each is filled by its own menu handler on the first
     * click and later read by the Undo, Save, New, Delete and navigation handlers when the
     * selected frame's title matches the string tied to it there.
     */
    InvoicingProcess frminv = null;
    SalesReturn rtr = null;
    MasterProduct frmmp = null ;

    /**
     * Holds the selected frame's title for one toolbar click; every handler sets it just before
     * its title checks and reads it only in those checks, so no value carries from one click to
     * the next.
     */
    String strtittle;
    MasterCustomer frmcust = null;
    PurchaseOrder frmpo = null ;
    PurchaseReturn frmpr = null;
    /**
     * Opened by the menu item whose text is Sales Confirmation, the same string the Undo, Delete,
     * Save and New handlers match to reach this form.
     */
    Delivery dlv = null;
    InTransaction frmintr = null;
    OutTransaction frmouttr = null;
    InterWhsTransaction frmintwhstr = null;
    ItemOptSett frmioptset = null;
    AddrType frmatype = null ;

    /**
     * Opened from Warehouse Information. The toolbar reaches it through the title "warehouse
     * location" for every command, and its menu handler calls MoveFirst each time it is clicked.
     */
    WhsLocation frmwhsloc = null;

  

    /**
     * Opened from Report Selector; Confirm calls its execute when the selected frame's title is
     * "report selector".
     */
    ReportSelector frmrs=null; 
    CustOptSett frmcos = null;
    /**
     * The one Confirm target whose method is Execute with a capital E; its branch matches the
     * title "Export Transaction for external" ignoring case.
     */
    ExpTransactionForExternal frmexptr = null;
    RecapRptSelector frmrcprpt = null;
    /**
     * Receives Undo, Delete, Save and New through the title "stock opname entry", but none of the
     * four navigation buttons has a branch for it.
     */
    StockOpnameEntry frmsoe = null ;
    /**
     * Receives Undo, Delete, Save and New through the title "Payment registration entry" matched
     * ignoring case.
     */
    PaymentRegEntry frmpre = null ;
    /**
     * Opened by the item whose text is Payment Entry (mnu_PaymentRegAdv); the title branches match
     * "payment entry" for Undo, Delete, Save and New.
     */
    PaymentRegAdv frmpe = null ;
    /**
     * Opened from Replenisment Report; Confirm calls its execute only when the whole title equals
     * "Replenisment" apart from case.
     */
    ReplenismentReport frmrepl = null;
    Preference frmpref = null;
    /**
     * Opened by Import Order MB From Csv in Utility Modules; Confirm calls execute on it for the
     * title "import transaction from external".
     */
    ImportTransactionFromExternal frmimptr = null;
    UpdateOnHand frmuoh = null;
    /**
     * The Tax Number Registration form has a title branch in all eight title-matched handlers:
     * Undo, Delete, Save, New, First, Previous, Next and Last.
     */
    TaxNumReg ofrmtaxnoreg = null ;
    /**
     * Like the tax number form, the Adjustment Transaction form is reached by all eight
     * title-matched toolbar handlers.
     */
    AdjTransaction ofrmAdjTransaction = null ;
    /**
     * Separate from ofrmRptReceiptReportWMS; this one is opened from Receipt Report and run by
     * Confirm for the title "receipt report".
     */
    ReceiptReport ofrmReceiptReport = null;
    /**
     * Receives Undo, Delete, Save and New by its title, but no navigation branch names it.
     */
    ItemPenetrationEntry ofrmitempenetrationentry = null ;
    /**
     * The three export forms here are run only by Confirm, each through its own title string.
     */
    ExpSalesConfirmationForSemblog ofrmExpSalesConfirmationForSemblog = null;
    ExpInterWarehouseTranForSemblog ofrmExpInterWarehouseTranForSemblog = null;
    ExpPurchaseOrderForSemblog ofrmExpPurchaseOrderForSemblog = null;
    /**
     * Opened from the Auto Compile Receiving Entry to Sales Confirmation item; Confirm matches
     * that full text as the title.
     */
    AutoPRTOSC frmAutoPRTOSC = null;
    /**
     * Not the field the Module menu item uses; that handler fills frmmodule, a separate Module
     * reference.
     */
    Module ofrmModule =  null;
    /**
     * Run by Confirm for the title "AR Report - Standard", the same text as its menu item.
     */
    ARRptStandard ofrmARRptStandard = null;
    //sistem racking
    SR_AreaFrm ofrmSr_Area = null ;
    SR_CategoryFrm ofrmSr_Category = null ;
    SR_LocateFrm ofrmSr_Locate = null ;
    SR_RackTypeFrm ofrmSr_racktype = null ;
    /**
     * Shared by the SR In Transaction menu item and generatereceive, so a receipt generated from
     * an out transaction opens in the same instance the user may already have open.
     */
    SR_TransInFrm ofrmSr_TransIn = null;
    SR_TransOutFrm ofrmSr_TransOut = null ;
    SR_TransTranferFrm ofrmSr_TransTransfer = null ;
    /**
     * A title-matched form: Undo, Delete, Save and New reach it through "Point Of Sales Entry",
     * with no navigation branch.
     */
    PointOfSalesEntry ofrmPointOfSalesEntry = null ;
    SR_ReplanishmentProcess ofrmSR_ReplanishmentProcess = null ;
    /**
     * Its menu handler calls starttimer and requestfocusondocnum on every click, not only when the
     * form is first created.
     */
    ConfirmTransOut ofrmConfirmTransOut = null ;
    ConfirmTransIn ofrmConfirmTransIn = null ;
    SR_ProductFrm ofrmSR_ProductFrm = null ;
    SR_RptPutAwayForm ofrmSR_RptPutAwayForm = null ;
    SR_RptPickingListForm ofrmSR_RptPickingListForm = null ;
    SR_RptTransferForm ofrmSR_RptTransferForm = null ;
    ImportTransactionFromExternalHO ofrmImportTransactionFromExternalHO = null;
    ImportTransactionFromExternalHOdbf ofrmImportTransactionFromExternalHOdbf = null;
    /**
     * Receives Undo, Delete, Save and New through the title "POS Discount Setting".
     */
    PointOfSalesDiscountSetting ofrmPointOfSalesDiscountSetting = null ;
    SR_StockCard ofrmSR_StockCard = null ;
    SR_UpdateRackBalance ofrmSR_UpdateRackBalance = null;
    SR_GroupCategoryFrm ofrmSR_GroupCategoryFrm = null;
    SR_CounterFrm ofrmSR_CounterFrm = null;
    AutoPickingProcess ofrmAutoPickingProcess = null;
    AutoPutAwayProcess ofrmAutoPutAwayProcess = null;
    SR_RptItemByLocation ofrmSR_RptItemByLocation = null;
    ConfirmTransTransfer ofrmConfirmTransTransfer = null;
    /**
     * Holds the SR_SOEntryFrmScr type opened by SO Entry, while the SR_SOEntryFrm type lives in
     * ofrmSR_SOWorksheet, opened by Create Worksheet.
     */
    SR_SOEntryFrmScr ofrmSR_SOEntryFrm = null;
    StokRpt ofrmStokRpt = null;
    ReceiptReportWMS ofrmRptReceiptReportWMS = null;
    /**
     * Shared by Location Information and open_sr_location, so both paths show and search in the
     * same frame.
     */
    sr_locationfrm ofrmsr_locationfrm = null ;
    SR_SOEntryFrm ofrmSR_SOWorksheet = null;
    SR_SOAdjustmentPro ofrmSR_SOAdjustmentPro = null;


    SR_RptServiceLevelByDoc ofrmSR_RptServiceLevelByDoc = null;
    /**
     * Run by Confirm when the selected frame's title is "SR Stock Opname Confirmation".
     */
    SR_SOEntryFrmCfm ofrmSR_SOEntryFrmCfm = null;
    SR_RptTransferMonitoring ofrmSR_RptTransferMonitoring = null;
    SR_RptStockOpnameEntry ofrmSR_RptStockOpnameEntry = null;
    SR_RptCycleCount ofrmSR_RptCycleCount = null;
    SR_RptPickOrderStatistic ofrmSR_RptPickOrderStatistic = null;
    SR_RptPickingMonitoring ofrmSR_RptPickingMonitoring = null;
    ConfirmPrintedTransOut ofrmConfirmPrintedTransOut = null;
    Auto_IncomingFromPurchaseReturn ofrmAuto_IncomingFromPurchaseReturn = null;
    frmDeathStockReport ofrmDeathStockReport = null;
    FrmOpenDocumenStatus oFrmOpenDocumenStatus = null;
    /**
     * Shared by the Master Batch menu item and open_sr_batchlist.
     */
    SR_BatchListFrm ofrmSR_BatchListFrm = null ;
    sr_transadjustbatchlistfrm ofrmsr_transadjustbatchlist = null;

    SR_OptionFrm ofrmSR_OptionFrm = null;
    sr_batchno ofrmsr_batchno = null;

    frmVarSIVsWms ofrmVarSIVsWms = null;
    SR_RptAdjustmentForm oSR_RptAdjustmentForm = null;
    frmInvStsByProductRpt ofrmInvStsByProductRpt = null;
    frmAgingBatchReport ofrmAgingBatchReport = null;
     frmAgingBatchDetailReport ofrmAgingBatchDetailReport = null;
    /**
     * Both buffer-setting forms have branches in all eight title-matched toolbar handlers; the
     * titles matched there are the strings in those branches, not the menu labels.
     */
    sr_returnprocesssettingfrm osr_returnprocesssettingfrm = null ;
    sr_incomingbphpprocesssettingfrm osr_incomingbphpprocesssettingfrm = null ;
    /**
     * A separate reference from frmimptr; the Csv import item and the Confirm branch use frmimptr.
     */
    ImportTransactionFromExternal oImportTransactionFromExternal = null;

    /**
     * This field repeats the type of frmintr, but it is a separate reference. Assigning,
     * disposing or null-checking one leaves the other untouched, so code that reuses an
     * open form has to go through the same field each time. With no initializer they still start
     * as null.
     */
    InTransaction frmInTransaction;
    /**
     * One java.util.Timer, and so one background thread, created with the frame; every clock
     * update runs on it. The thread is not a daemon, so the JVM keeps running until System.exit,
     * which both the Exit item and EXIT_ON_CLOSE reach.
     */
    Timer timer = new Timer();
    /**
     * The User & Access form; the "Employee" title branches act on it too.
     */
    private FrmEmployee frmEmployee;

    /**
     * cekMenu sets this to the module object it creates for each named item in development mode,
     * so it ends up holding the last one; setMenuAll then calls creategroupdetail on it.
     */
    private module mm;

    /**
     * Holds the selected frame cast to NavigatorFormInt for the command in progress; each handler
     * reassigns it before the call.
     */
    private NavigatorFormInt nfi;
    /**
     * Used only by the Confirm handler, for frames that implement NavigatorFormReportInt but not
     * NavigatorFormInt.
     */
    private NavigatorFormReportInt nrfi;
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private Module frmmodule;
    /**
     * The same rule holds for frmOutTransaction, frmInterWhsTransaction, frmUpdateOnHand,
     * frmMasterCustomer, frmCustOptSett, frmItemOptSett and frmInventoryReport. Each shares its
     * type with an earlier field (frmouttr, frmintwhstr, frmuoh, frmcust, frmcos, frmioptset)
     * and is tracked separately from it; the "inventory report" Confirm branch uses
     * frmInventoryReport.
     */
    private OutTransaction frmOutTransaction;
    private InterWhsTransaction frmInterWhsTransaction;
    private UpdateOnHand frmUpdateOnHand;
    private MasterCustomer frmMasterCustomer;
    private CustOptSett frmCustOptSett;
    private ItemOptSett frmItemOptSett;
    private InventoryReport frmInventoryReport;
    /**
     * Opened from Interfacing Monitor in the System menu.
     */
    private interfacing_processfrm frminterfacing_processfrm;
    /**
     * Built with this MainFrame passed in, unlike the other forms, whose constructors take no
     * arguments.
     */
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
    private frmbarcode_print ofrmbarcode_print;
    /**
     * ofrmPreference is likewise independent of frmpref, which has the same type. ofrmPrice is
     * also the form the "price" title branches act on.
     */
    private Preference ofrmPreference;
    private Price ofrmPrice;
    private frmRptItemPriceList ofrmRptItemPriceList;
    private frmRptquantitystockreport ofrmRptquantitystockreport;
    /**
     * Has no component name, so cekMenu finds no access entry for it and leaves it hidden after
     * each setMenuAll; its handler has an empty body.
     */
    private JMenuItem ChangePass;
    /**
     * Named Exit, one of the four names cekMenu always leaves visible.
     */
    private JMenuItem Exit;
    /**
     * Named LogOut, so cekMenu always shows it. Its text switches between Log Off and Log In:
     * dologoff sets Log In, setMenuByAcceess sets Log Off.
     */
    private JMenuItem LogOff;
    /**
     * A field named System hides java.lang.System everywhere in this class, so code here must
     * write java.lang.System to reach the JDK class, as ExitActionPerformed does.
     */
    private JMenu System;
    /**
     * Toolbar buttons whose enabled state SetToolBar sets. btnHelp, btnImpTxt and btnExTxt get no
     * ActionListener in initComponents, so clicking them does nothing.
     */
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
    private javax.swing.JButton btnNextScreen;
    private javax.swing.JButton btnPrev;
    private javax.swing.JButton btnPrevScreen;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnUndo;
    /**
     * The desktop that holds every internal frame; all toolbar handlers act on its
     * getSelectedFrame, and showForm adds frames to it.
     */
    protected JDesktopPane jDesktopPane1;
    /**
     * jLabel1 shows the employee name, jLabel2 the server and database, jLabel3 the clock that
     * starttimer updates.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuBar jMenuMain;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
  
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;

    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JMenuItem jmniOrderManagementReturn;
    private javax.swing.JMenu jmnuAnaliticalReports;
    private javax.swing.JMenuItem jmnuDeathStockReport;
    private javax.swing.JMenuItem jmnuFrmEmployee;
    private javax.swing.JMenu jmnuInTransactionReports;
    private javax.swing.JMenu jmnuInventoryReports;
    private javax.swing.JMenuItem jmnuItemPriceListReport;
    private javax.swing.JMenuItem jmnuModule;
    private javax.swing.JMenu jmnuOutTransactionReports;
    private javax.swing.JMenuItem jmnuQuantityStockReport;
    private javax.swing.JMenu jmnuTransferTransactionReports;
    private javax.swing.JMenuItem jmnuVarSIVsWMS;
    private javax.swing.JMenuItem jmnufrmbarcode_print;
    private javax.swing.JMenuItem jmnufrmgissue_wms;
    private javax.swing.JMenuItem jmnufrmgissue_wms_form;
    private javax.swing.JMenuItem jmnufrmgreceipt_wms;
    private javax.swing.JMenuItem jmnufrmgreceipt_wms_form;
    private javax.swing.JMenuItem jmnufrmgtransfer_wms;
    private javax.swing.JMenuItem jmnufrmmutasi_stock_wms;
    private javax.swing.JMenuItem jmnufrmstock_card_wms;
    private javax.swing.JMenuItem jmnuincoming_putaway_sts;
    private javax.swing.JMenuItem jmnuoutgoing_picking_sts;

    private javax.swing.JMenuItem mnuAdjustmentForm;
    private javax.swing.JMenuItem mnuAgingBatchDetailReport;
    private javax.swing.JMenuItem mnuAgingBatchReport;
    /**
     * The item's own text records the toggle state for mnuAlwaysOnTopActionPerformed.
     */
    private javax.swing.JMenuItem mnuAlwaysOnTop;
    private javax.swing.JMenuItem mnuINV_StockCardForm;
    private javax.swing.JMenuItem mnuInvStsByProductRpt;
    private javax.swing.JMenuItem mnuOpenDocStatus;
    private javax.swing.JMenuItem mnuPickingListForm;
    private javax.swing.JMenuItem mnuPutAwayForm;
    private javax.swing.JMenuItem mnuReceipReportForm;
    private javax.swing.JMenuItem mnuSR_BatchInfoRpt;
    private javax.swing.JMenuItem mnuSR_CycleCountReport;
    private javax.swing.JMenuItem mnuSR_PickingMonitoringReport;
    private javax.swing.JMenuItem mnuSR_RPTPickOrderStatistic;
    private javax.swing.JMenuItem mnuSR_SOReport;
    private javax.swing.JMenuItem mnuSR_StockCardForm;
    private javax.swing.JMenuItem mnuSR_TransferMonitoringReport;
    private javax.swing.JMenuItem mnuSR_itembylocation;
    private javax.swing.JMenuItem mnuServiceLevelPickOrder;
    private javax.swing.JMenuItem mnuTransferForm;
    private javax.swing.JMenuItem mnu_AutoPutAwayProcess_normal;
    private javax.swing.JMenuItem mnu_CustOptSett;
    private javax.swing.JMenuItem mnu_FrmCompany;
    private javax.swing.JMenuItem mnu_InTransaction;
    private javax.swing.JMenuItem mnu_InterWhsTransaction;
    private javax.swing.JMenuItem mnu_IntranFromPRet;
    private javax.swing.JMenu mnu_IntransactionModules;
    private javax.swing.JMenuItem mnu_InventoryReport;
    private javax.swing.JMenuItem mnu_ItemOptSett;
    private javax.swing.JMenuItem mnu_MasterCustomer;
    private javax.swing.JMenu mnu_MasterSetting;
    private javax.swing.JMenuItem mnu_OutTransaction;
    private javax.swing.JMenu mnu_OutTransactionModules;
    private javax.swing.JMenu mnu_SR_ReportForm;
    private javax.swing.JMenu mnu_TransferTransactionModules;
    private javax.swing.JMenuItem mnu_UpdateOnHand;
    private javax.swing.JMenu mnu_Utility;
    private javax.swing.JMenuItem mnu_interfacing_processfrm;
    private javax.swing.JMenuItem mnu_preference;
    private javax.swing.JMenuItem mnu_price;
    private javax.swing.JMenuItem mnu_ser_category;
    private javax.swing.JMenuItem mnu_sr_area;
    private javax.swing.JMenuItem mnu_sr_autopickingprocess;
    private javax.swing.JMenuItem mnu_sr_autoputawayprocess;
    private javax.swing.JMenuItem mnu_sr_batchlist;
    private javax.swing.JMenuItem mnu_sr_counter;
    private javax.swing.JMenuItem mnu_sr_groupcategory;
    private javax.swing.JMenuItem mnu_sr_locate;
    private javax.swing.JMenuItem mnu_sr_locatenew;
    private javax.swing.JMenuItem mnu_sr_option;
    private javax.swing.JMenuItem mnu_sr_product;
    private javax.swing.JMenuItem mnu_sr_racktype;
    private javax.swing.JMenuItem mnu_sr_replanishmentprocess;
    private javax.swing.JMenuItem mnu_sr_soadjust;
    private javax.swing.JMenuItem mnu_sr_soentry;
    private javax.swing.JMenuItem mnu_sr_soentrycfm;
    private javax.swing.JMenuItem mnu_sr_soentryscr;
    private javax.swing.JMenuItem mnu_sr_transadjustbatchlist;
    private javax.swing.JMenuItem mnu_sr_transin;
    private javax.swing.JMenuItem mnu_sr_transin_confirmation;
    private javax.swing.JMenuItem mnu_sr_transout;
    private javax.swing.JMenuItem mnu_sr_transout_confirmation;
    private javax.swing.JMenuItem mnu_sr_transoutprintedconfirmation;
    private javax.swing.JMenuItem mnu_sr_transtransfer;
    private javax.swing.JMenuItem mnu_sr_transtransfer_confirmation;
    private javax.swing.JMenuItem mnu_sr_updaterackbalance;
    private javax.swing.JMenu mnu_stockopnamemodule;
    private javax.swing.JMenuItem mnu_whsLocation;

    /**
     * Creates new form MainFrame
     */
    public MainFrame() {
        // Must run first: the menu removals below and the clock updates all use controls that
        // initComponents creates.
        initComponents();
        // The first tick comes one second after construction; until then jLabel3 shows its initial
        // "System Date Time" text.
        starttimer();
         // Takes Death Stock Report back out of the Inventory Report submenu after initComponents
         // added it. Its field and handler remain, but no menu path reaches them, and cekMenu
         // never sees the item.
         jmnuInventoryReports.remove(jmnuDeathStockReport);
         jmnuInventoryReports.remove(jmnuInventoryReports);
         // Likewise drops Picking Monitoring Report from Out Transaction Reports, so its form
         // cannot be opened from the menu.
         jmnuOutTransactionReports.remove(mnuSR_PickingMonitoringReport);
    }
    
    
    // Updates the clock label after one second and reschedules itself.
    public void starttimer(){
        // Schedules a single run 1000 ms ahead, not a repeating task. Each run calls starttimer
        // again, so the clock advances as a chain of one-shot tasks on the same Timer thread, and
        // each gap is 1000 ms plus the run's own time.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
               playSound();
                
            }
            
            private void playSound(){
                // hh is the 12-hour field and the pattern has no AM/PM marker, so 13:05:09 on 3
                // July shows as "07/03/yyyy 01:05:09" with the year filled in. A new formatter is
                // built each tick, so none is shared.
                DateFormat dateformate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                Date date = new Date();
                jLabel3.setText(dateformate.format(date));
                 // Rescheduling is the last step, so anything that throws earlier ends the chain;
                 // a java.util.Timer also stops its thread when a task throws.
                 starttimer();
            }
        },1000);
    }
    
    /**
     * Builds the status text from appsettinghandler alone: for server host1, company C1 and
     * database wms it reads "Server Ip :host1/ Company Name: C1-(wms)". It replaces the shorter
     * host/database text set in formWindowOpened.
     */
    public void setDatabase(String database){
        jLabel2.setText("Server Ip :" + appsettinghandler.getServerIP() + "/ Company Name: " + appsettinghandler.getCmpnyname() + "-(" + appsettinghandler.getDatabaseName() +")");
    }


    /**
     * Creates every control first, then configures and wires each one, then lays out the content
     * pane and calls pack. Each menu item's setName value is the module code that cekMenu matches
     * against the employee's access entries, so renaming a component changes who can see it. Items
     * are added to menus in the order of the add calls below, and that order is the order on
     * screen.
     */
    private void initComponents() {
        jToolBar1 = new JToolBar();
        btnNew = new JButton();
        btnSave = new JButton();
        btnUndo = new JButton();
        btnDel = new JButton();
        btnFirst = new JButton();
        btnPrev = new JButton();
        btnNext = new JButton();
        btnLast = new JButton();
        btnImpXls = new JButton();
        btnImpTxt = new JButton();
        btnExXls = new JButton();
        btnExTxt = new JButton();
        btnConfirm = new JButton();
        btnClose = new JButton();
        btnPrevScreen = new JButton();
        btnNextScreen = new JButton();
        btnHelp = new JButton();
        jPanel1 = new JPanel();
        jDesktopPane1 = new JDesktopPane();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jMenuMain = new JMenuBar();
        System = new JMenu();
        LogOff = new JMenuItem();
        ChangePass = new JMenuItem();
        mnuAlwaysOnTop = new JMenuItem();
        mnuOpenDocStatus = new JMenuItem();
        jmnuFrmEmployee = new JMenuItem();
        jmnuModule = new JMenuItem();
        mnu_FrmCompany = new JMenuItem();
        mnu_UpdateOnHand = new JMenuItem();
        mnu_sr_updaterackbalance = new JMenuItem();
        mnu_interfacing_processfrm = new JMenuItem();
        mnu_preference = new JMenuItem();
        jSeparator3 = new JSeparator();
        Exit = new JMenuItem();
        mnu_MasterSetting = new JMenu();
        mnu_MasterCustomer = new JMenuItem();
        mnu_CustOptSett = new JMenuItem();
        mnu_sr_counter = new JMenuItem();
        mnu_sr_area = new JMenuItem();
        mnu_ser_category = new JMenuItem();
        mnu_sr_groupcategory = new JMenuItem();
        mnu_sr_racktype = new JMenuItem();
        mnu_price = new JMenuItem();
        mnu_sr_product = new JMenuItem();
        mnu_ItemOptSett = new JMenuItem();
        mnu_whsLocation = new JMenuItem();
        jSeparator1 = new JSeparator();
        mnu_sr_locate = new JMenuItem();
        mnu_sr_locatenew = new JMenuItem();
        mnu_sr_batchlist = new JMenuItem();
        mnu_sr_option = new JMenuItem();
        mnu_IntransactionModules = new JMenu();
        mnu_InTransaction = new JMenuItem();
        mnu_sr_transin = new JMenuItem();
        mnu_sr_autoputawayprocess = new JMenuItem();
        mnu_AutoPutAwayProcess_normal = new JMenuItem();
        mnu_sr_transin_confirmation = new JMenuItem();
        mnu_IntranFromPRet = new JMenuItem();
        mnu_OutTransactionModules = new JMenu();
        mnu_OutTransaction = new JMenuItem();
        mnu_sr_transout = new JMenuItem();
        mnu_sr_autopickingprocess = new JMenuItem();
        mnu_sr_transout_confirmation = new JMenuItem();
        jSeparator4 = new JSeparator();
        mnu_sr_transoutprintedconfirmation = new JMenuItem();
        mnu_TransferTransactionModules = new JMenu();
        mnu_InterWhsTransaction = new JMenuItem();
        mnu_sr_transtransfer = new JMenuItem();
        mnu_sr_replanishmentprocess = new JMenuItem();
        mnu_sr_transtransfer_confirmation = new JMenuItem();
        mnu_stockopnamemodule = new JMenu();
        mnu_sr_soentry = new JMenuItem();
        mnu_sr_soentryscr = new JMenuItem();
        mnu_sr_soentrycfm = new JMenuItem();
        jSeparator2 = new JSeparator();
        mnu_sr_soadjust = new JMenuItem();
        mnu_sr_transadjustbatchlist = new JMenuItem();
        mnu_Utility = new JMenu();
        jMenu1 = new JMenu();
        jmniOrderManagementReturn = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenu3 = new JMenu();
        jMenuItem3 = new JMenuItem();
        mnu_SR_ReportForm = new JMenu();
        jmnuInventoryReports = new JMenu();
        jmnufrmstock_card_wms = new JMenuItem();
        mnuSR_StockCardForm = new JMenuItem();
        mnuSR_itembylocation = new JMenuItem();
        mnuINV_StockCardForm = new JMenuItem();
        mnuAgingBatchDetailReport = new JMenuItem();
        mnuAgingBatchReport = new JMenuItem();
        jmnuDeathStockReport = new JMenuItem();
        mnu_InventoryReport = new JMenuItem();
        jmnufrmmutasi_stock_wms = new JMenuItem();
        jmnufrmbarcode_print = new JMenuItem();
        jmnuItemPriceListReport = new JMenuItem();
        jmnuQuantityStockReport = new JMenuItem();
        jmnuInTransactionReports = new JMenu();
        mnuPutAwayForm = new JMenuItem();
        mnuReceipReportForm = new JMenuItem();
        jmnufrmgreceipt_wms = new JMenuItem();
        jmnuincoming_putaway_sts = new JMenuItem();
        jmnufrmgreceipt_wms_form = new JMenuItem();
        jmnuOutTransactionReports = new JMenu();
        mnuPickingListForm = new JMenuItem();
        mnuServiceLevelPickOrder = new JMenuItem();
        mnuSR_SOReport = new JMenuItem();
        mnuSR_RPTPickOrderStatistic = new JMenuItem();
        mnuSR_PickingMonitoringReport = new JMenuItem();
        jmnufrmgissue_wms = new JMenuItem();
        jmnuoutgoing_picking_sts = new JMenuItem();
        jmnufrmgissue_wms_form = new JMenuItem();
        jmnuTransferTransactionReports = new JMenu();
        mnuTransferForm = new JMenuItem();
        mnuSR_TransferMonitoringReport = new JMenuItem();
        jmnufrmgtransfer_wms = new JMenuItem();
        jmnuAnaliticalReports = new JMenu();
        mnuSR_CycleCountReport = new JMenuItem();
        mnuSR_BatchInfoRpt = new JMenuItem();
        jmnuVarSIVsWMS = new JMenuItem();
        mnuAdjustmentForm = new JMenuItem();
        mnuInvStsByProductRpt = new JMenuItem();
        mnu_AddrType = new JMenuItem();
        mnu_MasterProduct = new JMenuItem();
        mnu_PointOfSalesDiscountSetting = new JMenuItem();
        mnu_PurchaseOrder = new JMenuItem();
        mnu_SalesReturn = new JMenuItem();
        mnu_Delivery = new JMenuItem();
        mnu_AutoPRTOSC = new JMenuItem();
        mnu_InvoicingProcess = new JMenuItem();
        mnu_TaxNumReg = new JMenuItem();
        mnu_PurchaseReturn = new JMenuItem();
        mnu_ItemPenetrationEntry = new JMenuItem();
        mnu_PointOfSalesEntry = new JMenuItem();
        mnu_PaymentRegEntry = new JMenuItem();
        mnu_PaymentRegAdv = new JMenuItem();
        mnu_StockOpnameEntry = new JMenuItem();
        mnu_AdjTransaction = new JMenuItem();
        mnu_ExpTransactionForExternal = new JMenuItem();
        mnu_ImportTransactionFromExternalHO = new JMenuItem();
        mnu_ImportTransactionFromExternalHOdbf = new JMenuItem();
        mnu_ExpPurchaseOrderForSemblog = new JMenuItem();
        mnu_ExpSalesConfirmationForSemblog = new JMenuItem();
        mnu_ExpInterWarehouseTranForSemblog = new JMenuItem();
        mnu_RecapRptSelector = new JMenuItem();
        mnu_ReceiptReport = new JMenuItem();
        mnu_ARRptStandard = new JMenuItem();
        mnu_ReplenismentReport = new JMenuItem();
        mnu_ReportSelector = new JMenuItem();

        // Closing the frame ends the JVM through System.exit with no prompt and no log off.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Warehouse Management System 5.9.1");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setFont(new Font("Dialog", 1, 10));
        // Only windowOpened is overridden. Swing fires it once, the first time the frame is shown,
        // and formWindowOpened starts the login sequence from it.
        addWindowListener(new WindowAdapter() {
        	
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
            
        });

        // Not floatable, so the toolbar cannot be dragged off the frame.
        jToolBar1.setFloatable(false);
        jToolBar1.setFont(new Font("Dialog", 1, 10));

        // getResource returns null when an image is missing, and ImageIcon's URL constructor then
        // throws, so one missing icon stops initComponents and with it the MainFrame constructor.
        btnNew.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_newfile.gif")));
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        // Buttons appear on the toolbar in the order they are added, from New on the left to Help
        // on the right.
        jToolBar1.add(btnNew);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_save.gif")));
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(btnSave);

        btnUndo.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_undo.gif")));
        // This is the only button whose tooltip is set here; SetToolTip sets all the others, and
        // sets Undo's again, when the window opens.
        btnUndo.setToolTipText("Undo");
        btnUndo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnUndoActionPerformed(evt);
            }
        });
        jToolBar1.add(btnUndo);

        btnDel.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_del.gif")));
        btnDel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDelActionPerformed(evt);
            }
        });
        jToolBar1.add(btnDel);

        btnFirst.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_move_first.gif")));
        btnFirst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFirstActionPerformed(evt);
            }
        });
        jToolBar1.add(btnFirst);
        
        
        btnPrev.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_move_prev.gif")));
        btnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrevActionPerformed(evt);
            }
        });
        jToolBar1.add(btnPrev);

        btnNext.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_move_next.gif")));
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNextActionPerformed(evt);
            }
        });
        jToolBar1.add(btnNext);

        btnLast.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_move_last.gif")));
        btnLast.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLastActionPerformed(evt);
            }
        });
        jToolBar1.add(btnLast);

        // btnImpXls calls importCsv through btnImpXlsActionPerformed, whatever the icon file name
        // says.
        btnImpXls.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_export_toexcel.gif")));
        btnImpXls.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpXlsActionPerformed(evt);
            }
        });
        jToolBar1.add(btnImpXls);

        btnImpTxt.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_export_to_txt.gif")));
        // btnImpTxt gets an icon but no listener.
        jToolBar1.add(btnImpTxt);

        // btnExXls calls exportCsv through btnExXlsActionPerformed.
        btnExXls.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_import_fr_excel.gif")));
        btnExXls.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExXlsActionPerformed(evt);
            }
        });
        jToolBar1.add(btnExXls);

        btnExTxt.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_import_fr_txt.gif")));
        // btnExTxt is added with no listener.
        jToolBar1.add(btnExTxt);

        // btnConfirm drives the Confirm handler, which runs execute on interface forms and on the
        // title-matched report, export and process forms.
        btnConfirm.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_execute.gif")));
        btnConfirm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnConfirmActionPerformed(evt);
            }
        });
        jToolBar1.add(btnConfirm);

        // btnClose closes the selected frame through its default close action, then moves the
        // selection on.
        btnClose.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_close.gif")));
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });
        jToolBar1.add(btnClose);

        btnPrevScreen.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_prev_screen.gif")));
        btnPrevScreen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrevScreenActionPerformed(evt);
            }
        });
        jToolBar1.add(btnPrevScreen);

        btnNextScreen.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_next_screen.gif")));
        btnNextScreen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNextScreenActionPerformed(evt);
            }
        });
        jToolBar1.add(btnNextScreen);

        btnHelp.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_help.gif")));
        // Fixed to 30 by 32 pixels; it has no listener, so the button only occupies space.
        btnHelp.setPreferredSize(new Dimension(30, 32));
        jToolBar1.add(btnHelp);

        // jPanel1 holds no components; its layout gives it a preferred width of 728 and a height
        // of 0, so it is an empty spacer in the main layout.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 728, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Loged User Name");

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Server Ip / Database Name");

        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("System Date Time ");

        // In the status strip, jLabel1 is 213 wide, jLabel2 381 and jLabel3 179, with a flexible
        // gap of preferred width 128 before the clock; extra width goes into that gap, so the
        // clock stays at the right edge.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 381, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 128, Short.MAX_VALUE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // jLabel2 and the clock share a baseline, with the clock fixed at 16 pixels high; jLabel1
        // sits in the same parallel group.
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2))
            .addComponent(jLabel1)
        );

        jMenuMain.setFont(new Font("Dialog", 1, 10));

        // Mnemonic t opens the System menu from the keyboard.
        System.setMnemonic('t');
        System.setText("System");
        System.setFont(new Font("Dialog", 1, 10));

        LogOff.setFont(new Font("Dialog", 1, 10));
        LogOff.setText("Log Off");
        // The name LogOut, not the visible text, is what cekMenu checks to keep this item visible
        // for everyone.
        LogOff.setName("LogOut");
        LogOff.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LogOffActionPerformed(evt);
            }
        });
        System.add(LogOff);

        ChangePass.setFont(new Font("Dialog", 1, 10));
        ChangePass.setText("Change Password");
        ChangePass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ChangePassActionPerformed(evt);
            }
        });
        System.add(ChangePass);

        // No setName call, so after setMenuAll the item is hidden like any other unnamed item.
        mnuAlwaysOnTop.setFont(new Font("Dialog", 1, 10));
        mnuAlwaysOnTop.setText("Always on top");
        mnuAlwaysOnTop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAlwaysOnTopActionPerformed(evt);
            }
        });
        System.add(mnuAlwaysOnTop);

        mnuOpenDocStatus.setFont(new Font("Dialog", 1, 10));
        mnuOpenDocStatus.setText("Open Document Status");
        // Each setName value in these menus doubles as the module code checked against the
        // employee's access list and, in development mode, stored as a module row.
        mnuOpenDocStatus.setName("FrmOpenDocumenStatus");
        mnuOpenDocStatus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuOpenDocStatusActionPerformed(evt);
            }
        });
        System.add(mnuOpenDocStatus);

        jmnuFrmEmployee.setFont(new Font("Dialog", 1, 10));
        jmnuFrmEmployee.setText("User & Access");
        jmnuFrmEmployee.setName("FrmEmployee");
        jmnuFrmEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuFrmEmployeeActionPerformed(evt);
            }
        });
        System.add(jmnuFrmEmployee);

        jmnuModule.setFont(new Font("Dialog", 1, 10));
        jmnuModule.setText("Module");
        jmnuModule.setName("Module");
        jmnuModule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuModuleActionPerformed(evt);
            }
        });
        System.add(jmnuModule);

        mnu_FrmCompany.setFont(new Font("Dialog", 1, 10));
        mnu_FrmCompany.setText("Master Company");
        mnu_FrmCompany.setName("FrmCompany");
        mnu_FrmCompany.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_FrmCompanyActionPerformed(evt);
            }
        });
        System.add(mnu_FrmCompany);

        mnu_UpdateOnHand.setFont(new Font("Dialog", 1, 10));
        mnu_UpdateOnHand.setText("Update Inventory Balance");
        mnu_UpdateOnHand.setName("UpdateOnHand");
        mnu_UpdateOnHand.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_UpdateOnHandActionPerformed(evt);
            }
        });
        System.add(mnu_UpdateOnHand);

        mnu_sr_updaterackbalance.setFont(new Font("Dialog", 1, 10));
        mnu_sr_updaterackbalance.setText("Update Rack Balance");
        mnu_sr_updaterackbalance.setName("SR_UpdateRackBalance");
        mnu_sr_updaterackbalance.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_updaterackbalanceActionPerformed(evt);
            }
        });
        System.add(mnu_sr_updaterackbalance);

        mnu_interfacing_processfrm.setFont(new Font("Dialog", 1, 10));
        mnu_interfacing_processfrm.setText("Interfacing Monitor");
        mnu_interfacing_processfrm.setName("interfacing_processfrm");
        mnu_interfacing_processfrm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_interfacing_processfrmActionPerformed(evt);
            }
        });
        System.add(mnu_interfacing_processfrm);

        mnu_preference.setFont(new Font("Dialog", 1, 10));
        mnu_preference.setText("Preference");
        mnu_preference.setName("Preference");
        mnu_preference.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_preferenceActionPerformed(evt);
            }
        });
        System.add(mnu_preference);
        // The export and import items are also part of the System menu, placed after Preference
        // and before the separator and Exit.
        mnu_ExpTransactionForExternal.setFont(new Font("Dialog", 1, 10));
        mnu_ExpTransactionForExternal.setText("Export Transaction For External");
        mnu_ExpTransactionForExternal.setName("ExpTransactionForExternal");
        mnu_ExpTransactionForExternal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ExpTransactionForExternalActionPerformed(evt);
            }
        });
        System.add(mnu_ExpTransactionForExternal);

        mnu_ImportTransactionFromExternalHO.setFont(new Font("Dialog", 1, 10));
        mnu_ImportTransactionFromExternalHO.setText("Import Transaction From External HO");
        mnu_ImportTransactionFromExternalHO.setName("ImportTransactionFromExternalHO");
        mnu_ImportTransactionFromExternalHO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ImportTransactionFromExternalHOActionPerformed(evt);
            }
        });
        System.add(mnu_ImportTransactionFromExternalHO);

        mnu_ImportTransactionFromExternalHOdbf.setFont(new Font("Dialog", 1, 10));
        mnu_ImportTransactionFromExternalHOdbf.setText("Import Transaction From External HO (dbf files)");
        mnu_ImportTransactionFromExternalHOdbf.setName("ImportTransactionFromExternalHOdbf");
        mnu_ImportTransactionFromExternalHOdbf.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ImportTransactionFromExternalHOdbfActionPerformed(evt);
            }
        });
        System.add(mnu_ImportTransactionFromExternalHOdbf);

        mnu_ExpPurchaseOrderForSemblog.setFont(new Font("Dialog", 1, 10));
        mnu_ExpPurchaseOrderForSemblog.setText("Export Purchase Order For Semblog");
        mnu_ExpPurchaseOrderForSemblog.setName("ExpPurchaseOrderForSemblog");
        mnu_ExpPurchaseOrderForSemblog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ExpPurchaseOrderForSemblogActionPerformed(evt);
            }
        });
        System.add(mnu_ExpPurchaseOrderForSemblog);

        mnu_ExpSalesConfirmationForSemblog.setFont(new Font("Dialog", 1, 10));
        mnu_ExpSalesConfirmationForSemblog.setText("Export Sales Confirmation For Semblog");
        mnu_ExpSalesConfirmationForSemblog.setName("ExpSalesConfirmationForSemblog");
        mnu_ExpSalesConfirmationForSemblog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ExpSalesConfirmationForSemblogActionPerformed(evt);
            }
        });
        System.add(mnu_ExpSalesConfirmationForSemblog);

        mnu_ExpInterWarehouseTranForSemblog.setFont(new Font("Dialog", 1, 10));
        mnu_ExpInterWarehouseTranForSemblog.setText("Export Interwarehouse Transaction For Semblog");
        mnu_ExpInterWarehouseTranForSemblog.setName("ExpInterWarehouseTranForSemblog");
        mnu_ExpInterWarehouseTranForSemblog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ExpInterWarehouseTranForSemblogActionPerformed(evt);
            }
        });
        System.add(mnu_ExpInterWarehouseTranForSemblog);

        // cekMenu neither hides nor shows separators, since a JSeparator is not a JMenuItem.
        System.add(jSeparator3);

        Exit.setFont(new Font("Dialog", 1, 10));
        Exit.setText("Exit");
        // Exit keeps its name so cekMenu always leaves it visible.
        Exit.setName("Exit");
        Exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ExitActionPerformed(evt);
            }
        });
        System.add(Exit);

        jMenuMain.add(System);

        mnu_MasterSetting.setMnemonic('m');
        mnu_MasterSetting.setText("Master");
        mnu_MasterSetting.setFont(new Font("Dialog", 1, 10));
        // This name only affects visibility when the menu holds a submenu, and Master holds only
        // items; setMenuByAcceess enables it through the key mnu_MasterSetting.
        mnu_MasterSetting.setName("mnu_MasterSetting");

        mnu_MasterCustomer.setFont(new Font("Dialog", 1, 10));
        mnu_MasterCustomer.setText("Business Partners");
        mnu_MasterCustomer.setName("MasterCustomer");
        mnu_MasterCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_MasterCustomerActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_MasterCustomer);

        mnu_CustOptSett.setFont(new Font("Dialog", 1, 10));
        mnu_CustOptSett.setText("BP. Optional Setting");
        mnu_CustOptSett.setName("CustOptSett");
        mnu_CustOptSett.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_CustOptSettActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_CustOptSett);

        mnu_sr_counter.setFont(new Font("Dialog", 1, 10));
        mnu_sr_counter.setText("Counter Setting");
        mnu_sr_counter.setName("SR_CounterFrm");
        mnu_sr_counter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_counterActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_counter);

        mnu_sr_area.setFont(new Font("Dialog", 1, 10));
        mnu_sr_area.setText("Area Setting");
        mnu_sr_area.setName("SR_AreaFrm");
        mnu_sr_area.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_areaActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_area);

        mnu_ser_category.setFont(new Font("Dialog", 1, 10));
        mnu_ser_category.setText("Category Setting");
        mnu_ser_category.setName("SR_CategoryFrm");
        mnu_ser_category.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ser_categoryActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_ser_category);

        mnu_sr_groupcategory.setFont(new Font("Dialog", 1, 10));
        mnu_sr_groupcategory.setText("Group Category Setting");
        mnu_sr_groupcategory.setName("SR_GroupCategoryFrm");
        mnu_sr_groupcategory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_groupcategoryActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_groupcategory);

        mnu_sr_racktype.setFont(new Font("Dialog", 1, 10));
        mnu_sr_racktype.setText("Rack Type Setting");
        mnu_sr_racktype.setName("SR_RackTypeFrm");
        mnu_sr_racktype.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_racktypeActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_racktype);

        // Price Setting opens ofrmPrice, which the toolbar reaches through the title "price".
        mnu_price.setFont(new Font("Dialog", 1, 10));
        mnu_price.setText("Price Setting");
        mnu_price.setName("Price");
        mnu_price.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_priceActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_price);

        mnu_sr_product.setFont(new Font("Dialog", 1, 10));
        mnu_sr_product.setText("Product Information");
        mnu_sr_product.setName("SR_ProductFrm");
        mnu_sr_product.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_productActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_product);

        mnu_ItemOptSett.setFont(new Font("Dialog", 1, 10));
        mnu_ItemOptSett.setText("Item Optional Setting");
        mnu_ItemOptSett.setName("ItemOptSett");
        mnu_ItemOptSett.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ItemOptSettActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_ItemOptSett);

        mnu_whsLocation.setFont(new Font("Dialog", 1, 10));
        mnu_whsLocation.setText("Warehouse Information");
        mnu_whsLocation.setName("WhsLocation");
        mnu_whsLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_whsLocationActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_whsLocation);
        // A separator between the warehouse items and the location items below it.
        mnu_MasterSetting.add(jSeparator1);

        mnu_sr_locate.setFont(new Font("Dialog", 1, 10));
        mnu_sr_locate.setText("Location Setting By Warehouse");
        mnu_sr_locate.setName("SR_LocateFrm");
        mnu_sr_locate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_locateActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_locate);

        mnu_sr_locatenew.setFont(new Font("Dialog", 1, 10));
        // The name sr_locationfrm is the access code for Location Information, which shares its
        // form with open_sr_location.
        mnu_sr_locatenew.setText("Location Information");
        mnu_sr_locatenew.setName("sr_locationfrm");
        mnu_sr_locatenew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_locatenewActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_locatenew);

        mnu_sr_batchlist.setFont(new Font("Dialog", 1, 10));
        mnu_sr_batchlist.setText("Master Batch");
        mnu_sr_batchlist.setName("SR_BatchListFrm");
        mnu_sr_batchlist.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_batchlistActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_batchlist);

        mnu_sr_option.setFont(new Font("Dialog", 1, 10));
        mnu_sr_option.setText("Option");
        mnu_sr_option.setName("SR_OptionFrm");
        mnu_sr_option.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_optionActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_sr_option);

        mnu_AddrType.setFont(new Font("Dialog", 1, 10));
        mnu_AddrType.setText("Address Type");
        mnu_AddrType.setName("AddrType");
        mnu_AddrType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_AddrTypeActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_AddrType);

        mnu_MasterProduct.setFont(new Font("Dialog", 1, 10));
        mnu_MasterProduct.setText("Master Product");
        mnu_MasterProduct.setName("MasterProduct");
        mnu_MasterProduct.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_MasterProductActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_MasterProduct);

        mnu_PointOfSalesDiscountSetting.setFont(new Font("Dialog", 1, 10));
        mnu_PointOfSalesDiscountSetting.setText("POS Discount Setting");
        mnu_PointOfSalesDiscountSetting.setName("PointOfSalesDiscountSetting");
        mnu_PointOfSalesDiscountSetting.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_PointOfSalesDiscountSettingActionPerformed(evt);
            }
        });
        mnu_MasterSetting.add(mnu_PointOfSalesDiscountSetting);

        jMenuMain.add(mnu_MasterSetting);

        mnu_IntransactionModules.setMnemonic('i');
        mnu_IntransactionModules.setText("In Transaction Modules");
        mnu_IntransactionModules.setFont(new Font("Dialog", 1, 10));

        mnu_InTransaction.setFont(new Font("Dialog", 1, 10));
        mnu_InTransaction.setText("Incoming Transaction");
        mnu_InTransaction.setName("InTransaction");
        mnu_InTransaction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_InTransactionActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_InTransaction);

        mnu_sr_transin.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transin.setText("SR In Transaction");
        mnu_sr_transin.setName("SR_TransInFrm");
        mnu_sr_transin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transinActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_sr_transin);

        mnu_sr_autoputawayprocess.setFont(new Font("Dialog", 1, 10));
        mnu_sr_autoputawayprocess.setText("Auto Compile PutAway Process");
        mnu_sr_autoputawayprocess.setName("AutoPutAwayProcess");
        mnu_sr_autoputawayprocess.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_autoputawayprocessActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_sr_autoputawayprocess);

        mnu_AutoPutAwayProcess_normal.setFont(new Font("Dialog", 1, 10));
        mnu_AutoPutAwayProcess_normal.setText("Auto PutAway");
        mnu_AutoPutAwayProcess_normal.setName("AutoPutAwayProcess_normal");
        mnu_AutoPutAwayProcess_normal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_AutoPutAwayProcess_normalActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_AutoPutAwayProcess_normal);

        mnu_sr_transin_confirmation.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transin_confirmation.setText("In Transaction Confirmation Process");
        mnu_sr_transin_confirmation.setName("ConfirmTransIn");
        mnu_sr_transin_confirmation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transin_confirmationActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_sr_transin_confirmation);

        // This item gets no setName, so cekMenu can neither register it nor match it to an access
        // entry; after setMenuAll it stays hidden.
        mnu_IntranFromPRet.setFont(new Font("Dialog", 1, 10));
        mnu_IntranFromPRet.setText("Auto Incoming From Purch. Return");
        mnu_IntranFromPRet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_IntranFromPRetActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_IntranFromPRet);

        mnu_PurchaseOrder.setFont(new Font("Dialog", 1, 10));
        mnu_PurchaseOrder.setText("Purchase Order");
        mnu_PurchaseOrder.setName("PurchaseOrder");
        mnu_PurchaseOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_PurchaseOrderActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_PurchaseOrder);

        mnu_SalesReturn.setFont(new Font("Dialog", 1, 10));
        mnu_SalesReturn.setText("Sales Return");
        mnu_SalesReturn.setName("SalesReturn");
        mnu_SalesReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_SalesReturnActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_SalesReturn);

        jMenuMain.add(mnu_IntransactionModules);

        mnu_OutTransactionModules.setMnemonic('o');
        mnu_OutTransactionModules.setText("Out Transaction Modules");
        mnu_OutTransactionModules.setFont(new Font("Dialog", 1, 10));

        mnu_OutTransaction.setFont(new Font("Dialog", 1, 10));
        mnu_OutTransaction.setText("Outgoing Transaction");
        mnu_OutTransaction.setName("OutTransaction");
        mnu_OutTransaction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_OutTransactionActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_OutTransaction);

        mnu_sr_transout.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transout.setText("SR Out Transaction");
        mnu_sr_transout.setName("SR_TransOutFrm");
        mnu_sr_transout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transoutActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_sr_transout);

        mnu_sr_autopickingprocess.setFont(new Font("Dialog", 1, 10));
        mnu_sr_autopickingprocess.setText("Auto Compile Picking Process");
        mnu_sr_autopickingprocess.setName("AutoPickingProcess");
        mnu_sr_autopickingprocess.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_autopickingprocessActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_sr_autopickingprocess);

        mnu_sr_transout_confirmation.setFont(new Font("Dialog", 1, 10));
        // The item text has Cofirmation spelled this way; cekMenu matches only the name
        // ConfirmTransOut.
        mnu_sr_transout_confirmation.setText("Out Transaction Cofirmation Process");
        mnu_sr_transout_confirmation.setName("ConfirmTransOut");
        mnu_sr_transout_confirmation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transout_confirmationActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_sr_transout_confirmation);
        mnu_OutTransactionModules.add(jSeparator4);

        mnu_sr_transoutprintedconfirmation.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transoutprintedconfirmation.setText("Out Transaction Printed Confirmation");
        mnu_sr_transoutprintedconfirmation.setName("ConfirmPrintedTransOut");
        mnu_sr_transoutprintedconfirmation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transoutprintedconfirmationActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_sr_transoutprintedconfirmation);

        mnu_Delivery.setFont(new Font("Dialog", 1, 10));
        mnu_Delivery.setText("Sales Confirmation");
        mnu_Delivery.setName("Delivery");
        mnu_Delivery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_DeliveryActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_Delivery);

        mnu_AutoPRTOSC.setFont(new Font("Dialog", 1, 10));
        mnu_AutoPRTOSC.setText("Auto Compile Receiving Entry to Sales Confirmation");
        mnu_AutoPRTOSC.setName("AutoPRTOSC");
        mnu_AutoPRTOSC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_AutoPRTOSCActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_AutoPRTOSC);

        mnu_InvoicingProcess.setFont(new Font("Dialog", 1, 10));
        mnu_InvoicingProcess.setText("Invoicing Process");
        mnu_InvoicingProcess.setName("InvoicingProcess");
        mnu_InvoicingProcess.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_InvoicingProcessActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_InvoicingProcess);

        mnu_TaxNumReg.setFont(new Font("Dialog", 1, 10));
        mnu_TaxNumReg.setText("Tax Number Registration");
        mnu_TaxNumReg.setName("TaxNumReg");
        mnu_TaxNumReg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_TaxNumRegActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_TaxNumReg);

        mnu_PurchaseReturn.setFont(new Font("Dialog", 1, 10));
        mnu_PurchaseReturn.setText("Purchase Return");
        mnu_PurchaseReturn.setName("PurchaseReturn");
        mnu_PurchaseReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_PurchaseReturnActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_PurchaseReturn);

        mnu_ItemPenetrationEntry.setFont(new Font("Dialog", 1, 10));
        mnu_ItemPenetrationEntry.setText("Item Penetration Entry");
        mnu_ItemPenetrationEntry.setName("ItemPenetrationEntry");
        mnu_ItemPenetrationEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ItemPenetrationEntryActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_ItemPenetrationEntry);

        mnu_PointOfSalesEntry.setFont(new Font("Dialog", 1, 10));
        mnu_PointOfSalesEntry.setText("Point Of Sales Entry");
        mnu_PointOfSalesEntry.setName("PointOfSalesEntry");
        mnu_PointOfSalesEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_PointOfSalesEntryActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_PointOfSalesEntry);

        mnu_PaymentRegEntry.setFont(new Font("Dialog", 1, 10));
        mnu_PaymentRegEntry.setText("Payment Registration Entry");
        mnu_PaymentRegEntry.setName("PaymentRegEntry");
        mnu_PaymentRegEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_PaymentRegEntryActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_PaymentRegEntry);

        mnu_PaymentRegAdv.setFont(new Font("Dialog", 1, 10));
        mnu_PaymentRegAdv.setText("Payment Entry");
        mnu_PaymentRegAdv.setName("PaymentRegAdv");
        mnu_PaymentRegAdv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_PaymentRegAdvActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_PaymentRegAdv);

        jMenuMain.add(mnu_OutTransactionModules);

        mnu_TransferTransactionModules.setMnemonic('f');
        mnu_TransferTransactionModules.setText("Transfer Transaction Modules");
        mnu_TransferTransactionModules.setFont(new Font("Dialog", 1, 10));

        mnu_InterWhsTransaction.setFont(new Font("Dialog", 1, 10));
        mnu_InterWhsTransaction.setText("Inter Warehouse Transaction");
        mnu_InterWhsTransaction.setName("InterWhsTransaction");
        mnu_InterWhsTransaction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_InterWhsTransactionActionPerformed(evt);
            }
        });
        mnu_TransferTransactionModules.add(mnu_InterWhsTransaction);

        mnu_sr_transtransfer.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transtransfer.setText("SR Transfer Transaction");
        mnu_sr_transtransfer.setName("SR_TransTranferFrm");
        mnu_sr_transtransfer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transtransferActionPerformed(evt);
            }
        });
        mnu_TransferTransactionModules.add(mnu_sr_transtransfer);

        mnu_sr_replanishmentprocess.setFont(new Font("Dialog", 1, 10));
        mnu_sr_replanishmentprocess.setText("Replanishment Process");
        mnu_sr_replanishmentprocess.setName("SR_ReplanishmentProcess");
        mnu_sr_replanishmentprocess.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_replanishmentprocessActionPerformed(evt);
            }
        });
        mnu_TransferTransactionModules.add(mnu_sr_replanishmentprocess);

        mnu_sr_transtransfer_confirmation.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transtransfer_confirmation.setText("Transfer Transaction Confirmation Process");
        mnu_sr_transtransfer_confirmation.setName("ConfirmTransTransfer");
        mnu_sr_transtransfer_confirmation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transtransfer_confirmationActionPerformed(evt);
            }
        });
        mnu_TransferTransactionModules.add(mnu_sr_transtransfer_confirmation);

        jMenuMain.add(mnu_TransferTransactionModules);

        mnu_stockopnamemodule.setText("Stock Opname Modules");
        mnu_stockopnamemodule.setFont(new Font("Dialog", 1, 10));
        // The name is a module code as it stands; it only matters for visibility if this menu
        // holds a submenu, and it holds only items.
        mnu_stockopnamemodule.setName("mnustockopnaemmodules");
        // The handler wired to this menu has an empty body.
        mnu_stockopnamemodule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_stockopnamemoduleActionPerformed(evt);
            }
        });

        mnu_sr_soentry.setFont(new Font("Dialog", 1, 10));
        mnu_sr_soentry.setText("Create Worksheet");
        mnu_sr_soentry.setName("SR_SOEntryFrm");
        mnu_sr_soentry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_soentryActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_sr_soentry);

        mnu_sr_soentryscr.setFont(new Font("Dialog", 1, 10));
        mnu_sr_soentryscr.setText("SO Entry");
        mnu_sr_soentryscr.setName("SR_SOEntryFrmScr");
        mnu_sr_soentryscr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_soentryscrActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_sr_soentryscr);

        mnu_sr_soentrycfm.setFont(new Font("Dialog", 1, 10));
        mnu_sr_soentrycfm.setText("SO Entry Confirmation");
        mnu_sr_soentrycfm.setName("SR_SOEntryFrmCfm");
        mnu_sr_soentrycfm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_soentrycfmActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_sr_soentrycfm);
        mnu_stockopnamemodule.add(jSeparator2);

        mnu_sr_soadjust.setFont(new Font("Dialog", 1, 10));
        // Adjustment Nol Process opens SR_SOAdjustmentPro.
        mnu_sr_soadjust.setText("Adjustment Nol Process");
        mnu_sr_soadjust.setName("SR_SOAdjustmentPro");
        mnu_sr_soadjust.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_soadjustActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_sr_soadjust);

        mnu_sr_transadjustbatchlist.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transadjustbatchlist.setText("Batch Adjustmentr Entry");
        mnu_sr_transadjustbatchlist.setName("sr_transadjustbatchlistfrm");
        mnu_sr_transadjustbatchlist.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transadjustbatchlistActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_sr_transadjustbatchlist);

        mnu_StockOpnameEntry.setFont(new Font("Dialog", 1, 10));
        mnu_StockOpnameEntry.setText("Stock Opname Entry");
        mnu_StockOpnameEntry.setName("StockOpnameEntry");
        mnu_StockOpnameEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_StockOpnameEntryActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_StockOpnameEntry);

        mnu_AdjTransaction.setFont(new Font("Dialog", 1, 10));
        mnu_AdjTransaction.setText("Adjustment Transaction");
        mnu_AdjTransaction.setName("AdjTransaction");
        mnu_AdjTransaction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_AdjTransactionActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(mnu_AdjTransaction);

        jMenuMain.add(mnu_stockopnamemodule);

        mnu_Utility.setMnemonic('u');
        mnu_Utility.setText("Utility Modules");
        mnu_Utility.setFont(new Font("Dialog", 1, 10));

        // Submenus are filled first and then added to their parent. A submenu's position in the
        // parent comes from when it is added, so Buffer MB Setting Process appears before Import
        // Order MB From Csv.
        jMenu1.setText("Buffer MB Setting Process");
        jMenu1.setFont(new Font("Dialog", 1, 10));

        // Like the other three Utility items, this one has no name, so setMenuAll hides it and no
        // access entry can show it.
        jmniOrderManagementReturn.setFont(new Font("Dialog", 1, 10));
        jmniOrderManagementReturn.setText("Order Management (SAI PO Return Setting)");
        jmniOrderManagementReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniOrderManagementReturnActionPerformed(evt);
            }
        });
        // Adding the item to jMenu1 before jMenu1 joins the Utility menu still works, because a
        // submenu keeps its items wherever it is later attached.
        jMenu1.add(jmniOrderManagementReturn);

        jMenuItem1.setFont(new Font("Dialog", 1, 10));
        jMenuItem1.setText("Buffering MB (Spliting Process Setting)");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        // Adding jMenu1 here places it first in Utility Modules. Moving this line moves the
        // submenu.
        mnu_Utility.add(jMenu1);

        jMenuItem2.setFont(new Font("Dialog", 1, 10));
        jMenuItem2.setText("Import Order MB From Csv");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        // Import Order MB From Csv opens frmimptr, the same field the Confirm branch for "import
        // transaction from external" runs.
        mnu_Utility.add(jMenuItem2);

        jMenu3.setText("Sales Inventory Transaction");
        jMenu3.setFont(new Font("Dialog", 1, 10));

        jMenuItem3.setFont(new Font("Dialog", 1, 10));
        jMenuItem3.setText("Incoming Transaction");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem3);

        // jMenu3 goes in last, so Sales Inventory Transaction is the third entry of Utility
        // Modules.
        mnu_Utility.add(jMenu3);

        jMenuMain.add(mnu_Utility);

        mnu_SR_ReportForm.setMnemonic('r');
        mnu_SR_ReportForm.setText("Report/Form");
        mnu_SR_ReportForm.setFont(new Font("Dialog", 1, 10));
        // Report/Form has a name and holds submenus, so cekMenu decides its visibility from an
        // access entry coded mnu_SR_ReportForm.
        mnu_SR_ReportForm.setName("mnu_SR_ReportForm");
        mnu_SR_ReportForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_SR_ReportFormActionPerformed(evt);
            }
        });

        // The Inventory Report submenu has no name and holds only items, so cekMenu never hides
        // the submenu itself but judges each item in it.
        jmnuInventoryReports.setText("Inventory Report");
        jmnuInventoryReports.setFont(new Font("Dialog", 1, 10));

        jmnufrmstock_card_wms.setFont(new Font("Dialog", 1, 10));
        jmnufrmstock_card_wms.setText("Stock Card");
        jmnufrmstock_card_wms.setName("frmstock_card_wms");
        jmnufrmstock_card_wms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmstock_card_wmsActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(jmnufrmstock_card_wms);

        mnuSR_StockCardForm.setFont(new Font("Dialog", 1, 10));
        mnuSR_StockCardForm.setText("SKU Report By Rack");
        mnuSR_StockCardForm.setName("SR_StockCard");
        mnuSR_StockCardForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_StockCardFormActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnuSR_StockCardForm);

        mnuSR_itembylocation.setFont(new Font("Dialog", 1, 10));
        mnuSR_itembylocation.setText("Item By Location Report");
        mnuSR_itembylocation.setName("SR_RptItemByLocation");
        mnuSR_itembylocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_itembylocationActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnuSR_itembylocation);

        mnuINV_StockCardForm.setFont(new Font("Dialog", 1, 10));
        // A second item with the text Stock Card; the two differ by name (frmstock_card_wms and
        // StokRpt) and open different forms.
        mnuINV_StockCardForm.setText("Stock Card");
        mnuINV_StockCardForm.setName("StokRpt");
        mnuINV_StockCardForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuINV_StockCardFormActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnuINV_StockCardForm);

        mnuAgingBatchDetailReport.setFont(new Font("Dialog", 1, 10));
        mnuAgingBatchDetailReport.setText("Aging Batch Detail Report");
        mnuAgingBatchDetailReport.setName("frmAgingBatchDetailReport");
        mnuAgingBatchDetailReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAgingBatchDetailReportActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnuAgingBatchDetailReport);

        mnuAgingBatchReport.setFont(new Font("Dialog", 1, 10));
        mnuAgingBatchReport.setText("Aging Batch Report");
        mnuAgingBatchReport.setName("frmAgingBatchReport");
        mnuAgingBatchReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAgingBatchReportActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnuAgingBatchReport);

        jmnuDeathStockReport.setFont(new Font("Dialog", 1, 10));
        jmnuDeathStockReport.setText("Death Stock Report");
        jmnuDeathStockReport.setName("frmDeathStockReport");
        jmnuDeathStockReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuDeathStockReportActionPerformed(evt);
            }
        });
        // Added here but removed again by the constructor after initComponents returns.
        jmnuInventoryReports.add(jmnuDeathStockReport);

        mnu_InventoryReport.setFont(new Font("Dialog", 1, 10));
        // The item text matches the submenu text; it opens frmInventoryReport, which the Confirm
        // branch for "inventory report" runs.
        mnu_InventoryReport.setText("Inventory Report");
        mnu_InventoryReport.setName("InventoryReport");
        mnu_InventoryReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_InventoryReportActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnu_InventoryReport);

        jmnufrmmutasi_stock_wms.setFont(new Font("Dialog", 1, 10));
        jmnufrmmutasi_stock_wms.setText("Stock Mutation report");
        jmnufrmmutasi_stock_wms.setName("frmmutasi_stock_wms");
        jmnufrmmutasi_stock_wms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmmutasi_stock_wmsActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(jmnufrmmutasi_stock_wms);

        jmnufrmbarcode_print.setFont(new Font("Dialog", 1, 10));
        jmnufrmbarcode_print.setText("Barcode Print");
        jmnufrmbarcode_print.setName("frmbarcode_print");
        jmnufrmbarcode_print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmbarcode_printActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(jmnufrmbarcode_print);

        jmnuItemPriceListReport.setFont(new Font("Dialog", 1, 10));
        jmnuItemPriceListReport.setText("Item Price List Report");
        jmnuItemPriceListReport.setName("frmRptItemPriceList");
        jmnuItemPriceListReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuItemPriceListReportActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(jmnuItemPriceListReport);

        jmnuQuantityStockReport.setFont(new Font("Dialog", 1, 10));
        jmnuQuantityStockReport.setText("Quantity Stock Report");
        jmnuQuantityStockReport.setName("frmRptquantitystockreport");
        jmnuQuantityStockReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuQuantityStockReportActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(jmnuQuantityStockReport);

        mnu_RecapRptSelector.setFont(new Font("Dialog", 1, 10));
        mnu_RecapRptSelector.setText("Recapitulation Report Selector");
        mnu_RecapRptSelector.setName("RecapRptSelector");
        mnu_RecapRptSelector.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_RecapRptSelectorActionPerformed(evt);
            }
        });
        // The recapitulation selector is the last Inventory item; Confirm runs it for the title
        // "recapitulation report selector".
        jmnuInventoryReports.add(mnu_RecapRptSelector);

        // The Inventory submenu is attached only after all of its items are added. Items
        // added after this line still appear, since the submenu holds a live reference.
        mnu_SR_ReportForm.add(jmnuInventoryReports);

        jmnuInTransactionReports.setText("In Transaction Reports");
        jmnuInTransactionReports.setFont(new Font("Dialog", 1, 10));

        mnuPutAwayForm.setFont(new Font("Dialog", 1, 10));
        mnuPutAwayForm.setText("Put Away Form");
        mnuPutAwayForm.setName("SR_RptPutAwayForm");
        mnuPutAwayForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPutAwayFormActionPerformed(evt);
            }
        });
        jmnuInTransactionReports.add(mnuPutAwayForm);

        mnuReceipReportForm.setFont(new Font("Dialog", 1, 10));
        mnuReceipReportForm.setText("Receipt Report Form");
        mnuReceipReportForm.setName("ReceiptReportWMS");
        mnuReceipReportForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReceipReportFormActionPerformed(evt);
            }
        });
        jmnuInTransactionReports.add(mnuReceipReportForm);

        jmnufrmgreceipt_wms.setFont(new Font("Dialog", 1, 10));
        jmnufrmgreceipt_wms.setText("Incoming Report");
        jmnufrmgreceipt_wms.setName("frmgreceipt_wms");
        jmnufrmgreceipt_wms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmgreceipt_wmsActionPerformed(evt);
            }
        });
        jmnuInTransactionReports.add(jmnufrmgreceipt_wms);

        jmnuincoming_putaway_sts.setFont(new Font("Dialog", 1, 10));
        jmnuincoming_putaway_sts.setText("Incoming Put Away Status Report");
        jmnuincoming_putaway_sts.setName("frmincoming_putaway_sts");
        jmnuincoming_putaway_sts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuincoming_putaway_stsActionPerformed(evt);
            }
        });
        jmnuInTransactionReports.add(jmnuincoming_putaway_sts);

        jmnufrmgreceipt_wms_form.setFont(new Font("Dialog", 1, 10));
        jmnufrmgreceipt_wms_form.setText("Incoming Form");
        jmnufrmgreceipt_wms_form.setName("frmgreceipt_wms_form");
        jmnufrmgreceipt_wms_form.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmgreceipt_wms_formActionPerformed(evt);
            }
        });
        jmnuInTransactionReports.add(jmnufrmgreceipt_wms_form);

        mnu_SR_ReportForm.add(jmnuInTransactionReports);

        jmnuOutTransactionReports.setText("Out Transaction Reports");
        jmnuOutTransactionReports.setFont(new Font("Dialog", 1, 10));

        mnuPickingListForm.setFont(new Font("Dialog", 1, 10));
        mnuPickingListForm.setText("Picking List Form");
        mnuPickingListForm.setName("SR_RptPickingListForm");
        mnuPickingListForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPickingListFormActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuPickingListForm);

        mnuServiceLevelPickOrder.setFont(new Font("Dialog", 1, 10));
        mnuServiceLevelPickOrder.setText("Service Level Pick Order");
        mnuServiceLevelPickOrder.setName("SR_RptServiceLevelByDoc");
        mnuServiceLevelPickOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuServiceLevelPickOrderActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuServiceLevelPickOrder);

        mnuSR_SOReport.setFont(new Font("Dialog", 1, 10));
        mnuSR_SOReport.setText("Stock Opname Report");
        mnuSR_SOReport.setName("SR_RptStockOpnameEntry");
        mnuSR_SOReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_SOReportActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuSR_SOReport);

        mnuSR_RPTPickOrderStatistic.setFont(new Font("Dialog", 1, 10));
        mnuSR_RPTPickOrderStatistic.setText("Pick Order Statistic Report");
        mnuSR_RPTPickOrderStatistic.setName("SR_RptPickOrderStatistic");
        mnuSR_RPTPickOrderStatistic.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_RPTPickOrderStatisticActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuSR_RPTPickOrderStatistic);

        mnuSR_PickingMonitoringReport.setFont(new Font("Dialog", 1, 10));
        mnuSR_PickingMonitoringReport.setText("Picking Monitoring Report");
        mnuSR_PickingMonitoringReport.setName("SR_RptPickingMonitoring");
        mnuSR_PickingMonitoringReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_PickingMonitoringReportActionPerformed(evt);
            }
        });
        // Removed from this submenu by the constructor, like Death Stock Report.
        jmnuOutTransactionReports.add(mnuSR_PickingMonitoringReport);

        jmnufrmgissue_wms.setFont(new Font("Dialog", 1, 10));
        jmnufrmgissue_wms.setText("Outgoing Report");
        jmnufrmgissue_wms.setName("frmgissue_wms");
        jmnufrmgissue_wms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmgissue_wmsActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(jmnufrmgissue_wms);

        jmnuoutgoing_picking_sts.setFont(new Font("Dialog", 1, 10));
        jmnuoutgoing_picking_sts.setText("Outgoing Picking Status Report");
        jmnuoutgoing_picking_sts.setName("frmoutgoing_picking_sts");
        jmnuoutgoing_picking_sts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuoutgoing_picking_stsActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(jmnuoutgoing_picking_sts);

        jmnufrmgissue_wms_form.setFont(new Font("Dialog", 1, 10));
        jmnufrmgissue_wms_form.setText("Outgoing Form");
        jmnufrmgissue_wms_form.setName("frmgissue_wms_form");
        jmnufrmgissue_wms_form.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmgissue_wms_formActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(jmnufrmgissue_wms_form);

        mnu_ReceiptReport.setFont(new Font("Dialog", 1, 10));
        mnu_ReceiptReport.setText("Receipt Report");
        mnu_ReceiptReport.setName("ReceiptReport");
        mnu_ReceiptReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ReceiptReportActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnu_ReceiptReport);

        mnu_ARRptStandard.setFont(new Font("Dialog", 1, 10));
        mnu_ARRptStandard.setText("AR Report - Standard");
        mnu_ARRptStandard.setName("ARRptStandard");
        mnu_ARRptStandard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ARRptStandardActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnu_ARRptStandard);

        // Out Transaction Reports includes the stock opname report. Its
        // position under Report/Form follows the In reports.
        mnu_SR_ReportForm.add(jmnuOutTransactionReports);

        jmnuTransferTransactionReports.setText("Transfer Transaction Reports");
        jmnuTransferTransactionReports.setFont(new Font("Dialog", 1, 10));

        mnuTransferForm.setFont(new Font("Dialog", 1, 10));
        mnuTransferForm.setText("Rack Transfer Form");
        mnuTransferForm.setName("SR_RptTransferForm");
        mnuTransferForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuTransferFormActionPerformed(evt);
            }
        });
        jmnuTransferTransactionReports.add(mnuTransferForm);

        mnuSR_TransferMonitoringReport.setFont(new Font("Dialog", 1, 10));
        mnuSR_TransferMonitoringReport.setText("Transfer Monitoring Report");
        mnuSR_TransferMonitoringReport.setName("SR_RptTransferMonitoring");
        mnuSR_TransferMonitoringReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_TransferMonitoringReportActionPerformed(evt);
            }
        });
        jmnuTransferTransactionReports.add(mnuSR_TransferMonitoringReport);

        jmnufrmgtransfer_wms.setFont(new Font("Dialog", 1, 10));
        jmnufrmgtransfer_wms.setText("Interwarehouse Report");
        jmnufrmgtransfer_wms.setName("frmgtransfer_wms");
        jmnufrmgtransfer_wms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmgtransfer_wmsActionPerformed(evt);
            }
        });
        jmnuTransferTransactionReports.add(jmnufrmgtransfer_wms);

        mnu_ReplenismentReport.setFont(new Font("Dialog", 1, 10));
        mnu_ReplenismentReport.setText("Replenisment Report");
        mnu_ReplenismentReport.setName("ReplenismentReport");
        mnu_ReplenismentReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ReplenismentReportActionPerformed(evt);
            }
        });
        jmnuTransferTransactionReports.add(mnu_ReplenismentReport);

        // The Transfer reports submenu is attached after its items and sits between the Out
        // and Analitical submenus.
        mnu_SR_ReportForm.add(jmnuTransferTransactionReports);

        jmnuAnaliticalReports.setText("Analitical Reports");
        jmnuAnaliticalReports.setFont(new Font("Dialog", 1, 10));

        mnuSR_CycleCountReport.setFont(new Font("Dialog", 1, 10));
        mnuSR_CycleCountReport.setText("Cycle Count Report");
        mnuSR_CycleCountReport.setName("SR_RptCycleCount");
        mnuSR_CycleCountReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_CycleCountReportActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(mnuSR_CycleCountReport);

        mnuSR_BatchInfoRpt.setFont(new Font("Dialog", 1, 10));
        mnuSR_BatchInfoRpt.setText("Batch Info Report");
        // The Batch Info Report item is named sr_batchno, the type of the form it opens.
        mnuSR_BatchInfoRpt.setName("sr_batchno");
        mnuSR_BatchInfoRpt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_BatchInfoRptActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(mnuSR_BatchInfoRpt);

        jmnuVarSIVsWMS.setFont(new Font("Dialog", 1, 10));
        jmnuVarSIVsWMS.setText("Variance Stock Inventory vs WMS Report");
        jmnuVarSIVsWMS.setName("frmVarSIVsWms");
        jmnuVarSIVsWMS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuVarSIVsWMSActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(jmnuVarSIVsWMS);

        mnuAdjustmentForm.setFont(new Font("Dialog", 1, 10));
        mnuAdjustmentForm.setText("Adjustment Form Report");
        mnuAdjustmentForm.setName("SR_RptAdjustmentForm");
        mnuAdjustmentForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAdjustmentFormActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(mnuAdjustmentForm);

        mnuInvStsByProductRpt.setFont(new Font("Dialog", 1, 10));
        mnuInvStsByProductRpt.setText("Inventory Status By Product Report");
        mnuInvStsByProductRpt.setName("frmInvStsByProductRpt");
        mnuInvStsByProductRpt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuInvStsByProductRptActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(mnuInvStsByProductRpt);

        mnu_ReportSelector.setFont(new Font("Dialog", 1, 10));
        mnu_ReportSelector.setText("Report Selector");
        mnu_ReportSelector.setName("ReportSelector");
        mnu_ReportSelector.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_ReportSelectorActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(mnu_ReportSelector);

        // The Analitical submenu is attached after its items, as the last submenu of Report/Form.
        mnu_SR_ReportForm.add(jmnuAnaliticalReports);

        jMenuMain.add(mnu_SR_ReportForm);

        // The menu bar is installed only after all menus are built.
        setJMenuBar(jMenuMain);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the toolbar and the desktop both prefer 931 pixels and stretch with the
        // frame; jPanel1 is followed by a fixed 203-pixel gap, and jPanel2 by the container gap.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 931, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(203, 203, 203))
            .addComponent(jDesktopPane1, GroupLayout.DEFAULT_SIZE, 931, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, the toolbar is fixed at 28 pixels, the desktop prefers 536 and takes all
        // extra height, and the two panels keep their preferred heights above an 18-pixel bottom
        // gap.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDesktopPane1, GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18))
        );

        // pack sizes the frame to the preferred sizes above, so the first window is about 931
        // pixels wide before formWindowOpened centers it.
        pack();
    }
     
     /**
      * The pattern for every menu handler below: create the form on the first click, keep it in
      * its field and show it with showForm. If the constructor throws, the field stays null and
      * the next click tries again; the stack trace goes to standard error and the rest of the
      * window keeps working.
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
     
     
     /**
      * Rack Transfer Form; the instance stays in ofrmSR_RptTransferForm, so the report keeps its
      * last inputs between openings.
      */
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
     
     /**
      * Picking List Form, created once and reused; setMenuByAcceess enables this item through the
      * key mnuPickingListForm.
      */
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
     
     /**
      * Put Away Form; its item's enabled state comes from setMenu and setMenuByAcceess under the
      * key mnuPutAwayForm.
      */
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
    
     /**
      * Product Information; the access key in setMenuByAcceess is mnu_sr_product, while cekMenu
      * matches the component name SR_ProductFrm.
      */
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
       * starttimer and requestfocusondocnum run on every click, not just after creation, and only
       * after showForm has added, shown and selected the frame, so the focus request goes to a
       * frame that is already on the desktop.
       */
      private void mnu_sr_transin_confirmationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnu_sr_transin_confirmationActionPerformed
        try {            
            if (ofrmConfirmTransIn == null){
                ofrmConfirmTransIn = new ConfirmTransIn();
            }
            showForm(ofrmConfirmTransIn);
            ofrmConfirmTransIn.starttimer();
            ofrmConfirmTransIn.requestfocusondocnum();
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }//GEN-LAST:event_mnu_sr_transin_confirmationActionPerformed

    /**
     * Same sequence as the in-transaction confirmation: show the frame, start its timer, then ask
     * for focus on the document number.
     */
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
    
    /**
     * Replanishment Process in the Transfer menu; no toolbar title branch names this form.
     */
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
    
     /**
      * SR Transfer Transaction; the field name keeps the Tranfer spelling of its type.
      */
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
      /**
       * SR Out Transaction; the instance is kept for the life of the window, and Log Off only
       * removes it from the desktop.
       */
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
    
     /**
      * Shares ofrmSr_TransIn with generatereceive, so whichever path runs first creates the one
      * instance.
      */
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
    
    /**
     * Rack Type Setting, enabled by setMenuByAcceess through the key mnu_sr_racktype.
     */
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
      * Opens Master Batch and, when itemcode is not empty, runs quicksearch for that item and
      * batch. A null itemcode makes equalsIgnoreCase throw, which the outer catch prints after the
      * form is already shown. Maximizing and selecting repeat what showForm did; a veto is ignored
      * here.
      */
     public void open_sr_batchlist(String itemcode,String batchno){
        try {            
            if (ofrmSR_BatchListFrm == null){
                ofrmSR_BatchListFrm =  new SR_BatchListFrm();
            }
            showForm(ofrmSR_BatchListFrm);
            // equalsIgnoreCase("") is true only for the empty string, so any non-empty item code,
            // even spaces only, triggers the search.
            if (!itemcode.equalsIgnoreCase("")){
                ofrmSR_BatchListFrm.quicksearch(itemcode,batchno);
            }
            try{
                ofrmSR_BatchListFrm.setMaximum(true);
                ofrmSR_BatchListFrm.setSelected(true);
            }catch(java.beans.PropertyVetoException y){}
        }catch (Exception e) { 
           e.printStackTrace();
        }
    }
    
    /**
     * Opens Location Information and searches for the warehouse and rack when whscode is not
     * empty; unlike open_sr_batchlist it does not maximize and select again after the search.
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
    
    /**
     * Location Setting By Warehouse, a different form from the Location Information form that
     * open_sr_location uses.
     */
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

    /**
     * Category Setting; the field is ofrmSr_Category while the menu item field keeps the
     * mnu_ser_category spelling.
     */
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
    
    /**
     * Area Setting, created once and kept in ofrmSr_Area.
     */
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
    
    private void mnuAlwaysOnTopActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuAlwaysOnTopActionPerformed
       // The check compares exact text, so this string and the two set below must stay in step
       // with the initial text set in initComponents; any other text would always take the first
       // branch's else path.
       if (mnuAlwaysOnTop.getText().equals("Always on top")){
           setAlwaysOnTop(true);
           mnuAlwaysOnTop.setText("Release Always on top");
       }else{
           setAlwaysOnTop(false);
           mnuAlwaysOnTop.setText("Always on top");
       }
    }

    private void btnNextScreenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextScreenActionPerformed
        // selectFrame(true) moves the selection to the next internal frame in the desktop's order;
        // with no frames open it selects nothing and returns null.
        jDesktopPane1.selectFrame(true);
    }
         
    /**
     * Login sequence on first show: a fresh FrmLogin, tooltips, a short host/database label, a
     * blank employee, menus filtered for it, the frame centered, every toolbar button disabled,
     * then the login frame. ofrmlogin has to exist before showLogin, which calls loadCompanies on
     * it.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        ofrmlogin = new FrmLogin();
        SetToolTip();
        // Writes "server/database", a shorter form than the text setDatabase builds.
        jLabel2.setText(appsettinghandler.getServerIP() + "/" + appsettinghandler.getDatabaseName());
        employee =  new employee();
        // Until somebody logs in, the blank employee has no access entry, so only the items every
        // user sees (Log Off / Log In, Exit) stay in the menus.
        setMenuAll();
        // A null argument centers the frame on the screen.
        this.setLocationRelativeTo(null);
        // FORM_TYPE -1 disables all seventeen toolbar buttons; employee was set just above, so the
        // null check in SetToolBar passes.
        SetToolBar(-1, 0, "");
        showLogin();
    }

    public void WindowOpened(){
    }
    
    private void mnu_SR_ReportFormActionPerformed(java.awt.event.ActionEvent evt){
    
    }

    private void ExitActionPerformed(java.awt.event.ActionEvent evt) {
        // Status 0 ends the JVM at once; no log off, database disconnect or form close runs first.
        java.lang.System.exit(0);
    }

        /**
         * Undo for the active internal frame. A frame that implements NavigatorFormInt gets
         * undo() (a CodeException is only logged); any other frame is matched by its title below.
         * With no frame selected nothing happens.
         */
        private void btnUndoActionPerformed(java.awt.event.ActionEvent evt) {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi = (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
            try {
                nfi.undo();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
        if (jDesktopPane1.getSelectedFrame() == null) {
            return;
        }
        // Each branch calls the form held in its field, not the selected frame itself; the two are
        // the same object only when that field's form is the one on the desktop.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if(strtittle.equalsIgnoreCase("Item Penetration Entry")){
           ofrmitempenetrationentry.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Adjustment Transaction")){
           ofrmAdjTransaction.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Tax Number Registration")){
           ofrmtaxnoreg.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Master Product")){
           frmmp.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("price")){
           ofrmPrice.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("address type")){
           frmatype.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("warehouse location")){
           frmwhsloc.Undo(); 
        }
        if(strtittle.equalsIgnoreCase("Sales Return")){
           rtr.Undo(); 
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
        if(strtittle.equalsIgnoreCase("stock opname entry")){
           frmsoe.Undo(); 
        } 
        if(strtittle.equalsIgnoreCase("Payment registration entry")){
           frmpre.Undo(); 
        }     
        if(strtittle.equalsIgnoreCase("payment entry")){
           frmpe.Undo(); 
        }  
        // The Employee branch calls the lowercase undo, which declares CodeException, unlike the
        // other forms' Undo methods.
        if(strtittle.equalsIgnoreCase("Employee")){
           try {               
               frmEmployee.undo();
           } catch (CodeException ex) {
               Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
           }
        }
        if(strtittle.equalsIgnoreCase("Point Of Sales Entry")){
           ofrmPointOfSalesEntry.Undo();
        }   
        if(strtittle.equalsIgnoreCase("POS Discount Setting")){
           ofrmPointOfSalesDiscountSetting.Undo();
        }   
        // The buffer-setting branches match these title strings, which differ from the text of the
        // menu items that open the forms.
        if(strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)")){
           osr_returnprocesssettingfrm.Undo();
        }
        if(strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)")){
           osr_incomingbphpprocesssettingfrm.Undo();
        }
    }    
    

   
    
    /**
     * Runs the selected form: by the navigator interface it implements, or, for a form that
     * implements neither interface, by matching its window title to one of the fields above.
     */
    private void btnConfirmActionPerformed(ActionEvent evt)
    {
        // NavigatorFormInt is tested first, so a frame that implements both interfaces gets
        // execute() through NavigatorFormInt.
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt
                || jDesktopPane1.getSelectedFrame() instanceof NavigatorFormReportInt)
        {
            try
            {
                // The hourglass is shown only around interface calls; it is reset after a normal
                // return and in the CodeException catch.
                this.setCursor(GlobalUtils.HOURGLASSCURSOR);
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
                // A CodeException is dropped here after the cursor reset, with nothing logged,
                // while the other toolbar handlers log theirs.
                this.setCursor(GlobalUtils.NORMALCURSOR);
            }
            return;
        }
        if (jDesktopPane1.getSelectedFrame() == null) {
            return;
        }

        // Forms that implement neither interface are found by title. The cursor stays normal, so
        // title-matched work runs without the hourglass.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();

       // Each title is a separate if, not else-if, and equalsIgnoreCase compares whole strings. The
       // text must equal the window title apart from case, or the form is silently skipped.
       if(strtittle.equalsIgnoreCase("AR Report - Standard"))
       {
          ofrmARRptStandard.execute();
       }

       // The login frame has its own branch: with Log In selected, Confirm calls
       // ofrmlogin.execute().
       if(strtittle.equalsIgnoreCase("Log In"))
       {
          ofrmlogin.execute();
       }

       // The whole menu text is the title here, so a shortened title would not reach
       // frmAutoPRTOSC.
       if(strtittle.equalsIgnoreCase("Auto Compile Receiving Entry to Sales Confirmation"))
       {
          frmAutoPRTOSC.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Purchase Order For Semblog"))
       {
          ofrmExpPurchaseOrderForSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Interwarehouse Transaction For Semblog"))
       {
          ofrmExpInterWarehouseTranForSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("Export Sales Confirmation For Semblog"))
       {
          ofrmExpSalesConfirmationForSemblog.execute();
       }

       if(strtittle.equalsIgnoreCase("report selector"))
       {
          frmrs.execute();
       }

       // Runs frmInventoryReport, the field the Inventory Report menu item fills; frmioptset and
       // the other duplicate-type fields play no part here.
       if(strtittle.equalsIgnoreCase("inventory report"))
       {
          frmInventoryReport.execute();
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
          // This form's method is Execute with a capital E.
          frmexptr.Execute();
       }

       // equalsIgnoreCase needs the whole title, so a frame titled "Replenisment Report" would not
       // match this branch.
       if(strtittle.equalsIgnoreCase("Replenisment"))
       {
          frmrepl.execute();
       }

       if(strtittle.equalsIgnoreCase("receipt report"))
       {
            ofrmReceiptReport.execute();
       }

       // TARIKAN SEMBLOG
       if (strtittle.equalsIgnoreCase("Import Transaction From External HO"))
           ofrmImportTransactionFromExternalHO.execute();
        
        if (strtittle.equalsIgnoreCase("Import Transaction From External HO (dbf files)"))
           ofrmImportTransactionFromExternalHOdbf.execute();
        
         // Auto Compile Picking Process is the only rack-system process run by title; its put-away
         // counterpart has no branch.
         if (strtittle.equalsIgnoreCase("Auto Compile Picking Process"))
           ofrmAutoPickingProcess.execute();
         // The title string here is "SR Stock Opname Confirmation", while the menu item reads SO
         // Entry Confirmation.
         if (strtittle.equalsIgnoreCase("SR Stock Opname Confirmation"))
           ofrmSR_SOEntryFrmCfm.execute();
         if (strtittle.equalsIgnoreCase("Auto Incoming Transaction From Purhchase Return"))
           ofrmAuto_IncomingFromPurchaseReturn.execute();
         // Open Document Status, from the System menu, is run here by its title.
         if (strtittle.equalsIgnoreCase("Open Document Status"))
           oFrmOpenDocumenStatus.execute();
        
    }

    private void btnCloseActionPerformed(ActionEvent evt)
    {
        // The guard checks that some internal frame exists and that one is selected.
        if (jDesktopPane1.getAllFrames().length > 0 && jDesktopPane1.getSelectedFrame() != null)
        {
            // doDefaultCloseAction follows the frame's own defaultCloseOperation, so it may hide,
            // dispose or keep the frame; a hidden frame stays in its field and showForm adds and
            // shows it again later.
            jDesktopPane1.getSelectedFrame().doDefaultCloseAction();
            // After closing, the next frame is selected; if selecting forward finds none,
            // selecting backward is tried once.
            jDesktopPane1.selectFrame(true);
            if(jDesktopPane1.getSelectedFrame()==null)
                jDesktopPane1.selectFrame(false);
        }
    }

    private void btnPrevScreenActionPerformed(ActionEvent evt) {
        jDesktopPane1.selectFrame(false);
    }

    private void btnDelActionPerformed(java.awt.event.ActionEvent evt)
    {
        /**
         * menampilkan dialog untuk konfirmasi penghapusan data
         */
        int n = JOptionPane.showConfirmDialog(this,
                "Delete this data?",
                "Delete data",
                JOptionPane.YES_NO_OPTION);
        // OK_OPTION and YES_OPTION are both 0, so Yes passes this test; No (1) and closing the
        // dialog (-1) both lead to the cancelled message.
        if (n == JOptionPane.OK_OPTION)
        {
            
            /**
             * untuk menghapus data
             */
            if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
                nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();

                try
                {
                    nfi.delete();
                }
                catch (CodeException ex)
                {
                    // A CodeException is only logged.
                    Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
                // A form that implements NavigatorFormInt is served by the interface alone; the title
                // branches below are for the older forms that do not implement it.
                return;
            }
            // The title is kept in the shared field strtittle, which every handler overwrites.
            if (jDesktopPane1.getSelectedFrame() == null) {
                return;
            }
            // A frame titled Employee gets no delete branch here, unlike Undo and three of the
            // navigation handlers.
            strtittle = jDesktopPane1.getSelectedFrame().getTitle();
            if (strtittle.equalsIgnoreCase("Item Penetration Entry"))
            {
                ofrmitempenetrationentry.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
            {
                ofrmAdjTransaction.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Tax Number Registration"))
            {
                ofrmtaxnoreg.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Sales Return"))
            {
                rtr.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Sales Confirmation"))
            {
                dlv.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Invoicing Process"))
            {
                frminv.DeleteData();
            }
            // The price form is the one title form whose delete method is Delete rather than
            // DeleteData, together with address type, warehouse location and the two buffer
            // settings.
            if (strtittle.equalsIgnoreCase("price"))
            {
                ofrmPrice.Delete();
            }
            if (strtittle.equalsIgnoreCase("address type"))
            {
                frmatype.Delete();
            }
            if (strtittle.equalsIgnoreCase("warehouse location"))
            {
                frmwhsloc.Delete();
            }
            if (strtittle.equalsIgnoreCase("master product"))
            {
                frmmp.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("purchase order"))
            {
                frmpo.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("purchase return"))
            {
                frmpr.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("stock opname entry"))
            {
                frmsoe.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("payment registration Entry"))
            {
                frmpre.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Payment entry"))
            {
                frmpe.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Point Of Sales Entry"))
            {
                ofrmPointOfSalesEntry.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("POS Discount Setting"))
            {
                ofrmPointOfSalesDiscountSetting.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
            {
                osr_returnprocesssettingfrm.Delete();
            }
            if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
            {
                osr_incomingbphpprocesssettingfrm.Delete();
            }
        }
        else
        {
            JOptionPane.showMessageDialog(this, "Delete data cancelled");
        }
    }

    /**
     * Moves the selected frame to its last record: the interface moveLast() for a
     * NavigatorFormInt frame, else the MoveLast of the form matched by title.
     */
    private void btnLastActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
            try
            {
                nfi.moveLast();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
        if (jDesktopPane1.getSelectedFrame() == null) {
            return;
        }
        // Title branches for moving last: the adjustment, tax number, product, price, address type
        // and warehouse forms, the Employee form and the two buffer settings.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
        {
            ofrmAdjTransaction.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Tax Number Registration"))
        {
            ofrmtaxnoreg.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Master Product"))
        {
            frmmp.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("price"))
        {
            ofrmPrice.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("address type"))
        {
            frmatype.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("warehouse location"))
        {
            frmwhsloc.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Employee"))
        {
            try
            {
                frmEmployee.moveLast();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
            osr_incomingbphpprocesssettingfrm.MoveLast();
        }
    }

    /**
     * Moves the selected frame to its first record: the interface moveFirst() for a
     * NavigatorFormInt frame, else the MoveFirst of the form matched by title.
     */
    private void btnFirstActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
            try
            {
                nfi.moveFirst();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
        if (jDesktopPane1.getSelectedFrame() == null) {
            return;
        }
        // Unlike Last, Previous and Next, First has no Employee branch, so an Employee frame that
        // does not implement NavigatorFormInt cannot jump to its first record from here.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
        {
            ofrmAdjTransaction.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Tax Number Registration"))
        {
            ofrmtaxnoreg.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Master Product"))
        {
            frmmp.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("price"))
        {
            ofrmPrice.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("address type"))
        {
            frmatype.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("warehouse location"))
        {
            frmwhsloc.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
            osr_incomingbphpprocesssettingfrm.MoveFirst();
        }
    }

    /**
     * Moves the selected frame to its previous record: the interface movePrevious() for a
     * NavigatorFormInt frame (a CodeException is logged), else the form matched by title.
     */
    private void btnPrevActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
            try
            {
                nfi.movePrevious();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
        if (jDesktopPane1.getSelectedFrame() == null) {
            return;
        }
        // The same title list as Last, Employee included, calling each form's MovePrevious.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
        {
            ofrmAdjTransaction.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Tax Number Registration"))
        {
            ofrmtaxnoreg.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Master Product"))
        {
            frmmp.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("price"))
        {
            ofrmPrice.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("address type"))
        {
            frmatype.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("warehouse location"))
        {
            frmwhsloc.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Employee"))
        {
            try
            {
                frmEmployee.movePrevious();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
            osr_incomingbphpprocesssettingfrm.MovePrevious();
        }
    }
    
    
    /**
     * Moves the selected form to its next record: the NavigatorFormInt call for a frame that
     * implements it, else the own MoveNext of every form whose title matches.
     */
    private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi= (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
            try {
                nfi.moveNext();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
        if (jDesktopPane1.getSelectedFrame() == null) {
            return;
        }
        // Next covers the same titles as Previous and Last.
        strtittle= jDesktopPane1.getSelectedFrame().getTitle();
        if(strtittle.equalsIgnoreCase("Adjustment Transaction")){
            ofrmAdjTransaction.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("Tax Number Registration")){
            ofrmtaxnoreg.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("Master Product")){
            frmmp.MoveNext();
        }
        if (strtittle.equalsIgnoreCase("price")){
            ofrmPrice.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("address type")){
            frmatype.MoveNext();
        }
         if(strtittle.equalsIgnoreCase("warehouse location")){
            frmwhsloc.MoveNext();
        }
        if(strtittle.equalsIgnoreCase("Employee"))
        {
            try {
                frmEmployee.moveNext();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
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
     * Saves the selected form. Dispatch matches the Next handler: the NavigatorFormInt call, or
     * for other frames a title-matched SaveData.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi= (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
            try {
                nfi.saveData();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }        
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
       if (jDesktopPane1.getSelectedFrame() == null) {
           return;
       }
       // Save reaches more forms than navigation does, including the sales, purchase, payment and
       // point of sales forms, but has no Employee branch.
       strtittle= jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Item Penetration Entry")){
            ofrmitempenetrationentry.SaveData();
        }
        if  (strtittle.equalsIgnoreCase("Adjustment Transaction")){
            ofrmAdjTransaction.SaveData();
        }
        if  (strtittle.equalsIgnoreCase("Tax Number Registration")){
            ofrmtaxnoreg.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Sales Return")){
            rtr.SaveData();
        }
        if(strtittle.equalsIgnoreCase("Sales Confirmation")){
            dlv.SaveData();
        }
        if(strtittle.equalsIgnoreCase("invoicing process")){
            frminv.SaveData();
        }
        if(strtittle.equalsIgnoreCase("price")){
            ofrmPrice.SaveData();
        }
        if(strtittle.equalsIgnoreCase("address type")){
            frmatype.SaveData();
        }
         if(strtittle.equalsIgnoreCase("warehouse location")){
            frmwhsloc.SaveData();
        }
        if(strtittle.equalsIgnoreCase("master product")){
            frmmp.SaveData();
        }
         if (strtittle.equalsIgnoreCase("purchase order")){
             frmpo.SaveData();
         }
         if (strtittle.equalsIgnoreCase("purchase return")){
             frmpr.SaveData();
         }
         if(strtittle.equalsIgnoreCase("stock opname entry")){
            frmsoe.SaveData();
        }
           if(strtittle.equalsIgnoreCase("Payment registration entry")){
            frmpre.SaveData();
        }
            if(strtittle.equalsIgnoreCase("payment entry")){
            frmpe.SaveData();
        }
         if(strtittle.equalsIgnoreCase("Point Of Sales Entry")){
            ofrmPointOfSalesEntry.SaveData();
        }
         if(strtittle.equalsIgnoreCase("POS Discount Setting")){
            ofrmPointOfSalesDiscountSetting.SaveData();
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
     * interface call, or for other frames the title-matched NewData.
     */
    private void btnNewActionPerformed(java.awt.event.ActionEvent evt) {
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi= (NavigatorFormInt)jDesktopPane1.getSelectedFrame();
            try {
                nfi.newData();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // A form that implements NavigatorFormInt is served by the interface alone; the title
            // branches below are for the older forms that do not implement it.
            return;
        }
       // Only titles listed here receive NewData.
       if (jDesktopPane1.getSelectedFrame() == null) {
           return;
       }
       // The New title list matches Save's list form for form.
       strtittle= jDesktopPane1.getSelectedFrame().getTitle();
        if(strtittle.equalsIgnoreCase("Item Penetration Entry")){
            ofrmitempenetrationentry.NewData();
        }
        if(strtittle.equalsIgnoreCase("Adjustment Transaction")){
            ofrmAdjTransaction.NewData();
        }
        if(strtittle.equalsIgnoreCase("Tax Number Registration")){
            ofrmtaxnoreg.NewData();
        }
        if(strtittle.equalsIgnoreCase("Sales Return")){
            rtr.NewData();
        }
        if(strtittle.equalsIgnoreCase("Sales Confirmation")){
            dlv.NewData();
        }
        if(strtittle.equalsIgnoreCase("invoicing process")){
            frminv.NewData();
        }
          if(strtittle.equalsIgnoreCase("price")){
            ofrmPrice.NewData();
        }
          if(strtittle.equalsIgnoreCase("address type")){
            frmatype.NewData();
        }
          if(strtittle.equalsIgnoreCase("warehouse location")){
            frmwhsloc.NewData();
        }
        if(strtittle.equalsIgnoreCase("master product")){
            frmmp.NewData();
        }
         if (strtittle.equalsIgnoreCase("purchase order")){
             frmpo.NewData();
         }
         if (strtittle.equalsIgnoreCase("purchase return")){
             frmpr.NewData();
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
              if(strtittle.equalsIgnoreCase("Point Of Sales Entry")){
            ofrmPointOfSalesEntry.NewData();
        }
              if(strtittle.equalsIgnoreCase("POS Discount Setting")){
            ofrmPointOfSalesDiscountSetting.NewData();
        }
              if(strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)")){
            osr_returnprocesssettingfrm.NewData();
        } 
               if(strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)")){
            osr_incomingbphpprocesssettingfrm.NewData();
        } 
        
        
        
    }

    private void LogOffActionPerformed(java.awt.event.ActionEvent evt) {                                       
        // The menu item only delegates; dologoff is public so other code can end a session the
        // same way.
        dologoff();
    }  
    
    /**
     * Ends the session in this order: close the database connection, forget the employee and
     * reset the menus, clear the desktop, then show the login frame. Clearing the desktop before showing login means no data
     * form stays open after logging off.
     */
    public void dologoff(){
        // The connection closes before anything on screen changes.
        appsettinghandler.disconnectDB();      
        // The menus are reset for a blank employee, so nothing of the previous user's access stays
        // usable while the login frame is showing.
        setEmployee(new employee());
        setMenuAll();
        // removeAll takes every internal frame off the desktop, the login frame included, but the
        // form fields keep their objects; opening a menu item later re-adds the same instance with
        // its old state.
        jDesktopPane1.removeAll();
        // validate lays the emptied desktop out again so the removed frames stop showing.
        jDesktopPane1.validate();
        showLogin();
        // Only flips Log Off to Log In; setMenuByAcceess sets the text back to Log Off.
        if(LogOff.getText().equals("Log Off")){
        LogOff.setText("Log In");
        }
    }
    /**
     * Shows the login frame maximized and selected. The frame is added to the desktop only when it
     * is not already showing on it, so it is not added a second time; after dologoff's removeAll
     * it is added again even though it was visible.
     */
    protected void showLogin(){
        // The company list is reloaded every time the login frame is shown, so a connection made
        // in between is reflected.
        ofrmlogin.loadCompanies();
        // The frame counts as already present only when it is both visible and a child of this
        // desktop; any other state leads to add.
        if (ofrmlogin.isVisible() && ofrmlogin.getParent() == jDesktopPane1)
        ofrmlogin.setVisible(true);
        else{
        jDesktopPane1.add(ofrmlogin);
        ofrmlogin.setVisible(true);
        }
        try{
                // A veto from either call is ignored, leaving the login frame shown but perhaps
                // not maximized or selected.
                ofrmlogin.setMaximum(true);
                ofrmlogin.setSelected(true);
            }
            catch(PropertyVetoException e){
            }
    }                                    

    
    private void ChangePassActionPerformed(java.awt.event.ActionEvent evt) {                                           
       
    }                                          

    /**
     * Update Rack Balance; setMenuByAcceess enables it under the key mnu_sr_updaterackbalance.
     */
    private void mnu_sr_updaterackbalanceActionPerformed(java.awt.event.ActionEvent evt) {
        try
         {    
           if (ofrmSR_UpdateRackBalance == null) 
                   ofrmSR_UpdateRackBalance= new SR_UpdateRackBalance();
                    
                showForm(ofrmSR_UpdateRackBalance);
         }
         catch (Exception e) { 
           e.printStackTrace();
         }      
    }

    /**
     * Group Category Setting, enabled under the key mnu_sr_groupcategory.
     */
    private void mnu_sr_groupcategoryActionPerformed(java.awt.event.ActionEvent evt) {
        try
         {    
           if (ofrmSR_GroupCategoryFrm == null) 
                   ofrmSR_GroupCategoryFrm= new SR_GroupCategoryFrm();
                    
                showForm(ofrmSR_GroupCategoryFrm);
         }
         catch (Exception e) { 
           e.printStackTrace();
         }      
    }

 /**
  * Counter Setting, created once and kept in ofrmSR_CounterFrm.
  */
 private void mnu_sr_counterActionPerformed(ActionEvent evt) {
        try {
            if (ofrmSR_CounterFrm == null){
                ofrmSR_CounterFrm = new SR_CounterFrm();
            }
         showForm(ofrmSR_CounterFrm);
        } catch(Exception e) {
            e.printStackTrace(); 
        }
    }

    /**
     * Auto Compile Picking Process; because this field is the one the Confirm branch calls,
     * Confirm works on it only after this menu item has been used once.
     */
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

    /**
     * Auto Compile PutAway Process has no Confirm title branch, so the toolbar runs it only
     * through an interface it implements.
     */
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

    /**
     * Item By Location Report, enabled under the key mnuSR_itembylocation.
     */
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

    /**
     * Unlike the in and out confirmations, this one starts the timer but asks for no focus, and
     * sets visible again after showForm already did.
     */
    private void mnu_sr_transtransfer_confirmationActionPerformed(ActionEvent evt){
        try {
            if (ofrmConfirmTransTransfer == null){
                ofrmConfirmTransTransfer = new ConfirmTransTransfer();
            }
            showForm(ofrmConfirmTransTransfer);
            ofrmConfirmTransTransfer.setVisible(true);
            ofrmConfirmTransTransfer.starttimer();
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    /**
     * Create Worksheet opens the SR_SOEntryFrm type, kept in ofrmSR_SOWorksheet.
     */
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

    /**
     * The Stock Card item named StokRpt opens this form, not the frmstock_card_wms Stock Card.
     */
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

    /**
     * Receipt Report Form keeps its WMS receipt report in ofrmRptReceiptReportWMS, apart from
     * ofrmReceiptReport.
     */
    private void mnuReceipReportFormActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmRptReceiptReportWMS == null){
                ofrmRptReceiptReportWMS = new ReceiptReportWMS();
            }
            showForm(ofrmRptReceiptReportWMS);
        } catch(Exception e) {
            e.printStackTrace();  
        }
    }

    /**
     * Shares ofrmsr_locationfrm with open_sr_location, so a search started there appears in the
     * same frame this item shows.
     */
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

    /**
     * SO Entry opens the SR_SOEntryFrmScr type, kept in ofrmSR_SOEntryFrm.
     */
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

    /**
     * Adjustment Nol Process, enabled under the key mnu_sr_soadjust.
     */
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

    /**
     * Wired to the Stock Opname Modules menu itself; the body is empty.
     */
    private void mnu_stockopnamemoduleActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Service Level Pick Order report, created once and reused.
     */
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

    /**
     * SO Entry Confirmation fills ofrmSR_SOEntryFrmCfm, the field the Confirm branch for "SR Stock
     * Opname Confirmation" runs.
     */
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

    /**
     * Transfer Monitoring Report, kept in ofrmSR_RptTransferMonitoring.
     */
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

    /**
     * Stock Opname Report, listed under the Out Transaction Reports submenu.
     */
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

    /**
     * Cycle Count Report from the Analitical submenu.
     */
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

    /**
     * Pick Order Statistic Report, created on first use.
     */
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

    /**
     * No menu path leads here once the constructor has removed the Picking Monitoring item.
     */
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

    /**
     * Calls starttimer and requestfocusondocnum after showing, in the same order as the
     * out-transaction confirmation handler.
     */
    private void mnu_sr_transoutprintedconfirmationActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmConfirmPrintedTransOut == null){
                ofrmConfirmPrintedTransOut = new ConfirmPrintedTransOut();
            }
            showForm(ofrmConfirmPrintedTransOut);
            ofrmConfirmPrintedTransOut.starttimer();
            ofrmConfirmPrintedTransOut.requestfocusondocnum();

        } catch(Exception e) {
            e.printStackTrace();   
        }
    }

    /**
     * Opens the form the Confirm branch runs under the title "Auto Incoming Transaction From
     * Purhchase Return"; its menu item has no name.
     */
    private void mnu_IntranFromPRetActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmAuto_IncomingFromPurchaseReturn == null) {
                ofrmAuto_IncomingFromPurchaseReturn = new Auto_IncomingFromPurchaseReturn();
            }
            showForm(ofrmAuto_IncomingFromPurchaseReturn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No menu path leads here once the constructor has removed the Death Stock item.
     */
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

    /**
     * Open Document Status in the System menu; Confirm runs it by the same title.
     */
    private void mnuOpenDocStatusActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (oFrmOpenDocumenStatus == null) {
                oFrmOpenDocumenStatus = new FrmOpenDocumenStatus();
            }
            showForm(oFrmOpenDocumenStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Master Batch; open_sr_batchlist uses the same field, so whichever runs first creates the
     * frame.
     */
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

    /**
     * Batch Adjustmentr Entry, named sr_transadjustbatchlistfrm for access matching.
     */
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

    /**
     * The Option item in the Master menu.
     */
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

    /**
     * Batch Info Report, created once and kept in ofrmsr_batchno.
     */
    private void mnuSR_BatchInfoRptActionPerformed(java.awt.event.ActionEvent evt) {
       try {
            if (ofrmsr_batchno == null){
                ofrmsr_batchno = new sr_batchno();
            }
            showForm(ofrmsr_batchno);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variance Stock Inventory vs WMS Report from the Analitical submenu.
     */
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

    /**
     * Adjustment Form Report, kept in oSR_RptAdjustmentForm.
     */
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

    /**
     * Inventory Status By Product Report, created on first use.
     */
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

    /**
     * Aging Batch Report, separate from the detail report below.
     */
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

    /**
     * Aging Batch Detail Report, created once and reused.
     */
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
        try {
            if (osr_returnprocesssettingfrm == null) {
                osr_returnprocesssettingfrm = new sr_returnprocesssettingfrm();
            }
            // Read before showForm, which would make isShowing true; isShowing also needs a
            // showing parent, so a form removed by Log Off counts as not shown and moves to its
            // first record again.
            boolean shown = osr_returnprocesssettingfrm.isShowing();
            showForm(osr_returnprocesssettingfrm);
            // MoveFirst runs only when the form was not showing, so a visible form stays on its
            // current record.
            if (!shown) {
                osr_returnprocesssettingfrm.MoveFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (osr_incomingbphpprocesssettingfrm == null) {
                osr_incomingbphpprocesssettingfrm = new sr_incomingbphpprocesssettingfrm();
            }
            // The same capture-before-show order as the return-process setting handler.
            boolean shown = osr_incomingbphpprocesssettingfrm.isShowing();
            showForm(osr_incomingbphpprocesssettingfrm);
            // MoveFirst runs only when the form was not showing, so a visible form stays on its
            // current record.
            if (!shown) {
                osr_incomingbphpprocesssettingfrm.MoveFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Menu items for the older forms, declared after the handlers; Java allows fields anywhere in
     * the class body, and initComponents creates all of them before wiring any.
     */
    private javax.swing.JMenuItem mnu_AddrType;
    private javax.swing.JMenuItem mnu_MasterProduct;
    private javax.swing.JMenuItem mnu_PointOfSalesDiscountSetting;
    private javax.swing.JMenuItem mnu_PurchaseOrder;
    private javax.swing.JMenuItem mnu_SalesReturn;
    private javax.swing.JMenuItem mnu_Delivery;
    private javax.swing.JMenuItem mnu_AutoPRTOSC;
    private javax.swing.JMenuItem mnu_InvoicingProcess;
    private javax.swing.JMenuItem mnu_TaxNumReg;
    private javax.swing.JMenuItem mnu_PurchaseReturn;
    private javax.swing.JMenuItem mnu_ItemPenetrationEntry;
    private javax.swing.JMenuItem mnu_PointOfSalesEntry;
    private javax.swing.JMenuItem mnu_PaymentRegEntry;
    private javax.swing.JMenuItem mnu_PaymentRegAdv;
    private javax.swing.JMenuItem mnu_StockOpnameEntry;
    private javax.swing.JMenuItem mnu_AdjTransaction;
    private javax.swing.JMenuItem mnu_ExpTransactionForExternal;
    private javax.swing.JMenuItem mnu_ImportTransactionFromExternalHO;
    private javax.swing.JMenuItem mnu_ImportTransactionFromExternalHOdbf;
    private javax.swing.JMenuItem mnu_ExpPurchaseOrderForSemblog;
    private javax.swing.JMenuItem mnu_ExpSalesConfirmationForSemblog;
    private javax.swing.JMenuItem mnu_ExpInterWarehouseTranForSemblog;
    private javax.swing.JMenuItem mnu_RecapRptSelector;
    private javax.swing.JMenuItem mnu_ReceiptReport;
    private javax.swing.JMenuItem mnu_ARRptStandard;
    private javax.swing.JMenuItem mnu_ReplenismentReport;
    private javax.swing.JMenuItem mnu_ReportSelector;
    // End of variables declaration//GEN-END:variables

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmimptr == null) {
                frmimptr = new ImportTransactionFromExternal();
            }
            showForm(frmimptr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Shares frmInTransaction with mnu_InTransaction.
        try {
            if (frmInTransaction == null) {
                frmInTransaction = new InTransaction();
            }
            showForm(frmInTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * User & Access; the Employee title branches in Undo and navigation call this same
     * frmEmployee.
     */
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

    /**
     * Fills frmmodule, not ofrmModule.
     */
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

    /**
     * Because the field is shared, this item and the Incoming Transaction item under Utility bring
     * forward the one InTransaction frame.
     */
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

    /**
     * Fills frmOutTransaction; frmouttr is never touched by this handler.
     */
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

    /**
     * Fills frmInterWhsTransaction, apart from frmintwhstr.
     */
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

    /**
     * Fills frmUpdateOnHand, apart from frmuoh.
     */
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

    /**
     * Business Partners fills frmMasterCustomer, apart from frmcust.
     */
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

    /**
     * BP. Optional Setting fills frmCustOptSett, apart from frmcos.
     */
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

    /**
     * Item Optional Setting fills frmItemOptSett, apart from frmioptset.
     */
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

    /**
     * Fills frmInventoryReport, which the Confirm branch for "inventory report" executes.
     */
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

    /**
     * Interfacing Monitor, created once and kept in frminterfacing_processfrm.
     */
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

    /**
     * FrmCompany gets this MainFrame as its constructor argument.
     */
    private void mnu_FrmCompanyActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmCompany == null) {
                frmCompany = new FrmCompany(this);
            }
            showForm(frmCompany);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto PutAway, separate from the Auto Compile PutAway Process form.
     */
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

    /**
     * The Stock Card item named frmstock_card_wms.
     */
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

    /**
     * Stock Mutation report, created on first use.
     */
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

    /**
     * Incoming Report in the In Transaction Reports submenu.
     */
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

    /**
     * Outgoing Report in the Out Transaction Reports submenu.
     */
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

    /**
     * Interwarehouse Report in the Transfer Transaction Reports submenu.
     */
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

    /**
     * Incoming Put Away Status Report, created once and reused.
     */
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

    /**
     * Outgoing Picking Status Report, created once and reused.
     */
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

    /**
     * Outgoing Form, whose type comes from the rotary package.
     */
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

    /**
     * Incoming Form, also a rotary-package type.
     */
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

    private void btnExXlsActionPerformed(java.awt.event.ActionEvent evt) {
        // Export works on the selected internal frame when it implements NavigatorFormInt;
        // otherwise nothing happens. Only CodeException is caught and logged.
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
            try {
                nfi.exportCsv();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Barcode Print from the Inventory Report submenu.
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
            showForm(frmwhsloc);
            // MoveFirst runs on every click, even when the form was already open, so reopening
            // returns it to its first record; the buffer-setting handlers skip this when their
            // form is showing.
            frmwhsloc.MoveFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mnu_preferenceActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_mnu_preferenceActionPerformed
        try {
            if (ofrmPreference == null) {
                ofrmPreference = new Preference();
            }
            showForm(ofrmPreference);
            // ShowMe runs after showForm on each click, including when the form was already on the
            // desktop.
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
            // Like the warehouse handler, every click moves the price form back to its first
            // record.
            ofrmPrice.MoveFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnImpXlsActionPerformed(java.awt.event.ActionEvent evt) {
        // Import has the same rule as export: only a selected frame that implements
        // NavigatorFormInt is served. Only CodeException from importCsv is logged.
        if (jDesktopPane1.getSelectedFrame() instanceof NavigatorFormInt) {
            nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
            try {
                nfi.importCsv();
            } catch (CodeException ex) {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Item Price List Report, created once and reused.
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

    /**
     * Quantity Stock Report, created once and reused.
     */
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
     * Accepts any Object and quietly ignores anything that is not a JInternalFrame. Every menu
     * handler and the public openers pass their forms through here, so this is the one place
     * frames join the desktop and get maximized and selected.
     */
    private void showForm(Object obj) {
        JInternalFrame jf = null;
        if (obj instanceof JInternalFrame) {
            jf = (JInternalFrame) obj;
            // A frame that is still visible on the desktop is not added again. A frame that was
            // hidden, or taken off the desktop by Log Off's removeAll, is added again.
            // Container.add first detaches a component from its current parent, so re-adding a
            // frame does not put two copies on the desktop.
            if (!jf.isVisible() || jf.getParent() != jDesktopPane1) {
                jDesktopPane1.add(jf);
            }
            jf.setVisible(true);
            try {
                // Maximize runs before select; a veto from either is printed and leaves the frame
                // shown but perhaps not maximized or selected.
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
        // invokeLater builds and shows the frame on the event dispatch thread rather than the main
        // thread.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new MainFrame().setVisible(true);
            }
        });
    }

    /**
     * Called from formWindowOpened, so the tooltips appear only after the window first opens;
     * Undo's text repeats the one initComponents set.
     */
    private void SetToolTip() {
        this.btnClose.createToolTip();
        this.btnClose.setToolTipText("Close");
        this.btnConfirm.setToolTipText("Execute");
        this.btnDel.setToolTipText("Delete");
        this.btnExTxt.setToolTipText("Export To Text Files");
        // btnExXls runs exportCsv and btnImpXls runs importCsv; the tooltip texts here are the
        // only labels those buttons carry.
        this.btnExXls.setToolTipText("Export To Csv Files");
        this.btnFirst.setToolTipText("Move First");
        this.btnHelp.setToolTipText("Help");
        this.btnImpTxt.setToolTipText("Import From Text Files");
        this.btnImpXls.setToolTipText("Import From Excels Files");
        this.btnLast.setToolTipText("Move Last");
        this.btnNew.setToolTipText("New");
        this.btnNext.setToolTipText("Move Next");
        this.btnNextScreen.setToolTipText("Next Screen");
        this.btnPrev.setToolTipText("Move Previous");
        this.btnPrevScreen.setToolTipText("Previous Screen");
        this.btnSave.setToolTipText("Save");
        this.btnUndo.setToolTipText("Undo");

    }

    /**
     * Returns an ImageIcon, or null if the path was invalid.
     */
    private ImageIcon createImageIcon(String path) {
        URL imgURL = MainFrame.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            return null;
        }
    }

    /**
     * Disables the Master, transaction, stock opname, utility and report menus and the listed
     * items, for setMenuByAcceess to enable again by access. A disabled JMenu cannot be opened, so
     * its items are unreachable whatever their own state.
     */
    public void setMenu(Boolean blogin) {
        blogin = false;
        mnu_MasterSetting.setEnabled(blogin);
        
        ChangePass.setEnabled(blogin);        
        mnu_sr_counter.setEnabled(blogin);
        mnu_sr_area.setEnabled(blogin);
        mnu_ser_category.setEnabled(blogin);
        mnu_sr_groupcategory.setEnabled(blogin);
        mnu_sr_racktype.setEnabled(blogin);
        mnu_sr_locate.setEnabled(blogin);
        mnu_sr_product.setEnabled(blogin);
        
        mnu_IntransactionModules.setEnabled(blogin);
        mnu_sr_transin.setEnabled(blogin);
        mnu_sr_autoputawayprocess.setEnabled(blogin);
        mnu_sr_transin_confirmation.setEnabled(blogin);
        
        mnu_OutTransactionModules.setEnabled(blogin);
        mnu_sr_transout.setEnabled(blogin);
        mnu_sr_autopickingprocess.setEnabled(blogin);
        mnu_sr_transout_confirmation.setEnabled(blogin);
        
        mnu_TransferTransactionModules.setEnabled(blogin);
        mnu_sr_transtransfer.setEnabled(blogin);
        mnu_sr_replanishmentprocess.setEnabled(blogin);
        mnu_sr_transtransfer_confirmation.setEnabled(blogin);
        
        mnu_Utility.setEnabled(blogin);
        mnu_sr_soentry.setEnabled(blogin);
        mnu_sr_updaterackbalance.setEnabled(blogin);
        
        
        mnu_SR_ReportForm.setEnabled(blogin);
        mnuSR_StockCardForm.setEnabled(blogin);
        mnuTransferForm.setEnabled(blogin);
        mnuPickingListForm.setEnabled(blogin);
        mnuPutAwayForm.setEnabled(blogin);

        mnuSR_itembylocation.setEnabled(blogin);

        mnu_stockopnamemodule.setEnabled(blogin);

        mnu_sr_soentryscr.setEnabled(blogin);
        mnu_sr_soentrycfm.setEnabled(blogin);
        mnu_sr_soadjust.setEnabled(blogin);
        mnuOpenDocStatus.setEnabled(blogin);
        
    }

    /**
     * Runs cekMenu on each top-level menu of the bar in order, so visibility everywhere follows
     * the current employee's access list.
     */
    public void setMenuAll() {
        int menucount = jMenuMain.getMenuCount();

        for (int i = 0; i < menucount; i++) {
            JMenu jmenu = jMenuMain.getMenu(i);
            cekMenu(jmenu);
        }
        // In development mode cekMenu has set mm for each named item, and creategroupdetail runs
        // on the last one; with no named item visited mm would still be null.
        if (appsettinghandler.isUderdevelopment()) {
            mm.creategroupdetail();
        }
    }

    /**
     * Sets each named item's visibility from the employee's access entries, recursing into
     * submenus, and in development mode registers each named item as a module row. A menu's own
     * visibility is decided only when it holds a submenu: it is hidden, then shown if an entry
     * with its name grants read. Report/Form holds five submenus, so it is hidden and rechecked
     * five times; an unnamed menu such as Utility Modules, which holds two, stays hidden.
     */
    private Component[] cekMenu(JMenu jmenu) {
        Component[] me = jmenu.getMenuComponents();

        for (int i = 0; i < me.length; i++) {
            

            // JMenu extends JMenuItem, so the JMenu test must come first; checked the other way
            // round, submenus would fall into the item branch and never be recursed.
            if (me[i] instanceof JMenu) {
                jmenu.setVisible(false);
                int j = 0;

                // These four names are visible to everyone; LogOut and Exit are the names of the
                // Log Off and Exit items.
                if (("LogOut".equalsIgnoreCase(jmenu.getName())) || ("Exit".equalsIgnoreCase(jmenu.getName())) || ("Reset Password".equalsIgnoreCase(jmenu.getName())) || ("calculator".equalsIgnoreCase(jmenu.getName()))) {
                    jmenu.setVisible(true);
                } else {
                    
                   // An empty access list, as for the blank employee set before login, leaves
                   // everything except the four always-visible names hidden.
                   for (j = 0; j < employee.getDetail2().size(); j++) {
                        accesscontrol mgd = employee.getDetail2().get(j);

                        if (jmenu.getName() != null) {
                            String modul = mgd.getModuleCode();
                            String name = jmenu.getName();
                            
                            // The !isVisible() guard makes the first matching entry that grants
                            // read decide; after that, later entries with the same code cannot
                            // hide it again.
                            if (name.equalsIgnoreCase(modul) && !jmenu.isVisible()) {
                                jmenu.setVisible(mgd.getReadAccess());
                                
                            }                            
                        }

                    }
                }
                // Recursion follows the submenu chain, so items at any depth are judged the same
                // way.
                cekMenu((JMenu) me[i]);

            } else if (me[i] instanceof JMenuItem) {
                JMenuItem jmi = (JMenuItem) me[i];
                
                if (jmi.getName() != null) {
                    // In development mode, each named item becomes a module row if initData cannot
                    // find one: Insert, then set code and description from the item's name and
                    // text, then Update.
                    if (appsettinghandler.isUderdevelopment()) {
                        mm = new module();
                        if (!mm.initData("", jmi.getName())) {
                            mm.Insert();
                            mm.setModuleCode(jmi.getName());
                            mm.setDscription(jmi.getText());
                            mm.Update();
                        }

                    }
                }
                // Every item starts hidden on each pass, so access removed since the last pass
                // takes effect.
                jmi.setVisible(false);
                int j = 0;
                if (("LogOut".equalsIgnoreCase(jmi.getName())) || ("Exit".equalsIgnoreCase(jmi.getName())) || ("Reset Password".equalsIgnoreCase(jmi.getName())) || ("calculator".equalsIgnoreCase(jmi.getName()))) {
                    jmi.setVisible(true);
                } else {
                   
                    for (j = 0; j < employee.getDetail2().size(); j++) {
                        accesscontrol mgd = employee.getDetail2().get(j);

                        if (jmi.getName() != null) {
                            String modul = mgd.getModuleCode();
                            String name = jmi.getName();
                         
                            
                            // Example: item Price with entries price (read false) then PRICE (read
                            // true). The first match sets visible false, so the item is still
                            // hidden; the second match sets it visible true.
                            if (name.equalsIgnoreCase(modul) && !jmi.isVisible()) {                                
                                
                                jmi.setVisible(mgd.getReadAccess());
                                
                            }
                           
                           
                        }

                    }
                }

            }

        }
        return me;
    }

    /**
     * Enables each menu the employee may enter and sets the Log Off text. The keys are the field
     * names, such as mnu_sr_counter, not the component names cekMenu matches, such as
     * SR_CounterFrm. It only enables; setMenu is what disables.
     */
    public void setMenuByAcceess() {
        LogOff.setText("Log Off");
        if (employee.EnterModule("mnu_MasterSetting")) {
            mnu_MasterSetting.setEnabled(true);
        }
        
        if (employee.EnterModule("mnu_sr_counter")) {
            mnu_sr_counter.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_area")) {
            mnu_sr_area.setEnabled(true);
        }
        if (employee.EnterModule("mnu_ser_category")){
            mnu_ser_category.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_groupcategory")) {
            mnu_sr_groupcategory.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_racktype")) {
            mnu_sr_racktype.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_locate")){
            mnu_sr_locate.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_product")){
            mnu_sr_product.setEnabled(true);
        }
        
        if (employee.EnterModule("mnu_IntransactionModules")) {
            mnu_IntransactionModules.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transin")) {
            mnu_sr_transin.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_autoputawayprocess")) {
            mnu_sr_autoputawayprocess.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transin_confirmation")) {
            mnu_sr_transin_confirmation.setEnabled(true);
        }
        
        
        if (employee.EnterModule("mnu_OutTransactionModules")) {
            mnu_OutTransactionModules.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transout")) {
            mnu_sr_transout.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_autopickingprocess")) {
            mnu_sr_autopickingprocess.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transout_confirmation")) {
            mnu_sr_transout_confirmation.setEnabled(true);
        }
        
        if (employee.EnterModule("mnu_TransferTransactionModules")) {
            mnu_TransferTransactionModules.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transtransfer")) {
            mnu_sr_transtransfer.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_replanishmentprocess")) {
            mnu_sr_replanishmentprocess.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transtransfer_confirmation")) {
            mnu_sr_transtransfer_confirmation.setEnabled(true);
        }

        if (employee.EnterModule("mnu_Utility")) {
            mnu_Utility.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_soentry")) {
            mnu_sr_soentry.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_updaterackbalance")) {
            mnu_sr_updaterackbalance.setEnabled(true);
        }
        
        
        if (employee.EnterModule("mnu_SR_ReportForm")) {
            mnu_SR_ReportForm.setEnabled(true);
        }
        if (employee.EnterModule("mnuSR_StockCardForm")) {
            mnuSR_StockCardForm.setEnabled(true);
        }
        if (employee.EnterModule("mnuTransferForm")) {
            mnuTransferForm.setEnabled(true);
        }
        if (employee.EnterModule("mnuPickingListForm")) {
            mnuPickingListForm.setEnabled(true);
        }
        if (employee.EnterModule("mnuPutAwayForm")) {
            mnuPutAwayForm.setEnabled(true);
        }
        if (employee.EnterModule("mnuSR_itembylocation")) {
            mnuSR_itembylocation.setEnabled(true);
        }
        
        
        if (employee.EnterModule("mnu_stockopnamemodule")) {
            mnu_stockopnamemodule.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_soentryscr")) {
            mnu_sr_soentryscr.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_soentrycfm")) {
            mnu_sr_soentrycfm.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_soadjust")) {
            mnu_sr_soadjust.setEnabled(true);
        }
        if (employee.EnterModule("mnuOpenDocStatus")) {
            mnuOpenDocStatus.setEnabled(true);
        }
        // Master Batch is enabled here but is not among the items setMenu disables.
        if (employee.EnterModule("mnu_sr_batchlist")) {
            mnu_sr_batchlist.setEnabled(true);
        }
        
    }



    /**
     * Sets which toolbar buttons are enabled from the form type, its state and the employee's
     * rights on classname. Example: SetToolBar(0, 0, X) where X grants delete false, insert true,
     * update true leaves Delete off and New and Save on, with the rest on. Type 1 and type 2 leave
     * Close, Confirm and the two screen buttons on; type 3 leaves only Close and Confirm.
     */
    public void SetToolBar(Integer FORM_TYPE, Integer FORM_STATE, String classname) {
        if (employee != null) {
            // The lookup runs for every form type, though only type 0 with state 0 reads the
            // result.
            accesscontrol o = employee.getDetail2().Find(classname);

            ImageIcon icon = null;

            // FORM_TYPE is unboxed for the switch, so a null argument throws; a value other than
            // -1, 0, 1, 2 or 3 leaves every button as it was.
            switch (FORM_TYPE) {
                case -1:
                    btnClose.setEnabled(false);
                    btnConfirm.setEnabled(false);
                    btnDel.setEnabled(false);
                    btnExTxt.setEnabled(false);
                    btnExXls.setEnabled(false);
                    btnFirst.setEnabled(false);
                    btnHelp.setEnabled(false);
                    btnImpTxt.setEnabled(false);
                    btnImpXls.setEnabled(false);
                    btnLast.setEnabled(false);
                    btnNew.setEnabled(false);
                    btnNext.setEnabled(false);
                    btnNextScreen.setEnabled(false);
                    btnPrev.setEnabled(false);
                    btnPrevScreen.setEnabled(false);
                    btnSave.setEnabled(false);
                    btnUndo.setEnabled(false);

                    break;

                case 0:
                    switch (FORM_STATE) {
                        // State -1 turns on everything except Delete and Save.
                        case -1:
                            btnClose.setEnabled(true);
                            btnConfirm.setEnabled(true);
                            btnDel.setEnabled(false);
                            btnExTxt.setEnabled(true);
                            btnExXls.setEnabled(true);
                            btnFirst.setEnabled(true);
                            btnHelp.setEnabled(true);
                            btnImpTxt.setEnabled(true);
                            btnImpXls.setEnabled(true);
                            btnLast.setEnabled(true);
                            btnNew.setEnabled(true);
                            btnNext.setEnabled(true);
                            btnNextScreen.setEnabled(true);
                            btnPrev.setEnabled(true);
                            btnPrevScreen.setEnabled(true);
                            btnSave.setEnabled(false);
                            btnUndo.setEnabled(true);

                            break;

                        // Only this state reads the access entry: Delete, New and Save follow its
                        // delete, insert and update rights.
                        case 0:
                            btnClose.setEnabled(true);

                            btnConfirm.setEnabled(true);
                            btnDel.setEnabled(o.getDeleteAccess());
                            btnExTxt.setEnabled(true);
                            btnExXls.setEnabled(true);
                            btnFirst.setEnabled(true);
                            btnHelp.setEnabled(true);
                            btnImpTxt.setEnabled(true);
                            btnImpXls.setEnabled(true);
                            btnLast.setEnabled(true);
                            btnNew.setEnabled(o.getInsertAccess());
                            btnNext.setEnabled(true);
                            btnNextScreen.setEnabled(true);
                            btnPrev.setEnabled(true);
                            btnPrevScreen.setEnabled(true);
                            btnSave.setEnabled(o.getUpdateAccess());
                            btnUndo.setEnabled(true);

                            break;

                        // State 1 leaves Close, Save, Undo and the two screen buttons on and turns
                        // the rest off.
                        case 1:
                            btnClose.setEnabled(true);

                            btnConfirm.setEnabled(false);
                            btnDel.setEnabled(false);

                            btnExTxt.setEnabled(false);
                            btnExXls.setEnabled(false);

                            btnFirst.setEnabled(false);
                            btnHelp.setEnabled(false);
                            btnImpTxt.setEnabled(false);
                            btnImpXls.setEnabled(false);
                            btnLast.setEnabled(false);
                            btnNew.setEnabled(false);
                            btnNext.setEnabled(false);
                            btnNextScreen.setEnabled(true);
                            btnPrev.setEnabled(false);
                            btnPrevScreen.setEnabled(true);
                            btnSave.setEnabled(true);
                            btnUndo.setEnabled(true);

                            break;
                    }
                    // Needed so type 0 does not fall through into the type 1 settings.
                    break;
                case 1:
                    btnClose.setEnabled(true);

                    btnConfirm.setEnabled(true);
                    btnDel.setEnabled(false);
                    btnExTxt.setEnabled(false);
                    btnExXls.setEnabled(false);
                    btnFirst.setEnabled(false);
                    btnHelp.setEnabled(false);
                    btnImpTxt.setEnabled(false);
                    btnImpXls.setEnabled(false);
                    btnLast.setEnabled(false);
                    btnNew.setEnabled(false);
                    btnNext.setEnabled(false);
                    btnNextScreen.setEnabled(true);
                    btnPrev.setEnabled(false);
                    btnPrevScreen.setEnabled(true);
                    btnSave.setEnabled(false);
                    btnUndo.setEnabled(false);

                    break;

                case 2:
                    btnClose.setEnabled(true);

                    btnConfirm.setEnabled(true);

                    btnDel.setEnabled(false);

                    btnExTxt.setEnabled(false);
                    btnExXls.setEnabled(false);

                    btnFirst.setEnabled(false);
                    btnHelp.setEnabled(false);
                    btnImpTxt.setEnabled(false);
                    btnImpXls.setEnabled(false);
                    btnLast.setEnabled(false);
                    btnNew.setEnabled(false);
                    btnNext.setEnabled(false);
                    btnNextScreen.setEnabled(true);
                    btnPrev.setEnabled(false);
                    btnPrevScreen.setEnabled(true);
                    btnSave.setEnabled(false);
                    btnUndo.setEnabled(false);

                    break;

                case 3:
                    btnClose.setEnabled(true);

                    btnConfirm.setEnabled(true);
                    btnDel.setEnabled(false);
                    btnExTxt.setEnabled(false);
                    btnExXls.setEnabled(false);
                    btnFirst.setEnabled(false);
                    btnHelp.setEnabled(false);
                    btnImpTxt.setEnabled(false);
                    btnImpXls.setEnabled(false);
                    btnLast.setEnabled(false);
                    btnNew.setEnabled(false);
                    btnNext.setEnabled(false);
                    btnNextScreen.setEnabled(false);
                    btnPrev.setEnabled(false);
                    btnPrevScreen.setEnabled(false);
                    btnSave.setEnabled(false);
                    btnUndo.setEnabled(false);

                    break;

            }

        }

    }

    /**
     * Returns the live employee object, not a copy, so callers see later access changes.
     */
    public employee getEmployee() {
        return employee;
    }

    /**
     * Updates both the field and the user name label; a null argument throws at getEmplName after
     * the field is already null.
     */
    public void setEmployee(employee oemployee) {
        this.employee = oemployee;
        jLabel1.setText(oemployee.getEmplName());
    }


    /**
     * Opens SR In Transaction through the shared field and hands it the out transaction to build a
     * receipt from; if creation or generatereceive throws, the trace is printed and nothing else
     * happens.
     */
    public void generatereceive(sr_transout o) {
        try {
            if (ofrmSr_TransIn == null) {
                ofrmSr_TransIn = new SR_TransInFrm();

            }

            showForm(ofrmSr_TransIn);

            // Runs after showForm, so the generated receipt fills a frame that is already on the
            // desktop and selected.
            ofrmSr_TransIn.generatereceive(o);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Address Type; the toolbar reaches it through the title "address type" for every
     * title-matched command.
     */
    private void mnu_AddrTypeActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmatype == null) {
                frmatype = new AddrType();
            }
            showForm(frmatype);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Master Product receives every title-matched command through "Master Product", matched
     * ignoring case.
     */
    private void mnu_MasterProductActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmmp == null) {
                frmmp = new MasterProduct();
            }
            showForm(frmmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POS Discount Setting, in the Master menu.
     */
    private void mnu_PointOfSalesDiscountSettingActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmPointOfSalesDiscountSetting == null) {
                ofrmPointOfSalesDiscountSetting = new PointOfSalesDiscountSetting();
            }
            showForm(ofrmPointOfSalesDiscountSetting);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Purchase Order; Undo, Delete, Save and New match "purchase order".
     */
    private void mnu_PurchaseOrderActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmpo == null) {
                frmpo = new PurchaseOrder();
            }
            showForm(frmpo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sales Return is kept in the field rtr, which the Sales Return title branches call.
     */
    private void mnu_SalesReturnActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (rtr == null) {
                rtr = new SalesReturn();
            }
            showForm(rtr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Sales Confirmation item fills dlv.
     */
    private void mnu_DeliveryActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (dlv == null) {
                dlv = new Delivery();
            }
            showForm(dlv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills frmAutoPRTOSC, which Confirm runs by its full title.
     */
    private void mnu_AutoPRTOSCActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmAutoPRTOSC == null) {
                frmAutoPRTOSC = new AutoPRTOSC();
            }
            showForm(frmAutoPRTOSC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoicing Process, reached by the title branches as "invoicing process".
     */
    private void mnu_InvoicingProcessActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frminv == null) {
                frminv = new InvoicingProcess();
            }
            showForm(frminv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tax Number Registration, reached by all eight title-matched handlers.
     */
    private void mnu_TaxNumRegActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmtaxnoreg == null) {
                ofrmtaxnoreg = new TaxNumReg();
            }
            showForm(ofrmtaxnoreg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Purchase Return, matched as "purchase return" for Undo, Delete, Save and New.
     */
    private void mnu_PurchaseReturnActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmpr == null) {
                frmpr = new PurchaseReturn();
            }
            showForm(frmpr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item Penetration Entry, matched by its title for Undo, Delete, Save and New.
     */
    private void mnu_ItemPenetrationEntryActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmitempenetrationentry == null) {
                ofrmitempenetrationentry = new ItemPenetrationEntry();
            }
            showForm(ofrmitempenetrationentry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Point Of Sales Entry, matched by its title for Undo, Delete, Save and New.
     */
    private void mnu_PointOfSalesEntryActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmPointOfSalesEntry == null) {
                ofrmPointOfSalesEntry = new PointOfSalesEntry();
            }
            showForm(ofrmPointOfSalesEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment Registration Entry, kept in frmpre.
     */
    private void mnu_PaymentRegEntryActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmpre == null) {
                frmpre = new PaymentRegEntry();
            }
            showForm(frmpre);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Payment Entry item fills frmpe.
     */
    private void mnu_PaymentRegAdvActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmpe == null) {
                frmpe = new PaymentRegAdv();
            }
            showForm(frmpe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stock Opname Entry in the Stock Opname Modules menu, kept in frmsoe.
     */
    private void mnu_StockOpnameEntryActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmsoe == null) {
                frmsoe = new StockOpnameEntry();
            }
            showForm(frmsoe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adjustment Transaction, reached by all eight title-matched handlers.
     */
    private void mnu_AdjTransactionActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmAdjTransaction == null) {
                ofrmAdjTransaction = new AdjTransaction();
            }
            showForm(ofrmAdjTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills frmexptr, which Confirm runs through Execute.
     */
    private void mnu_ExpTransactionForExternalActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmexptr == null) {
                frmexptr = new ExpTransactionForExternal();
            }
            showForm(frmexptr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Import Transaction From External HO, run by Confirm through the same title text.
     */
    private void mnu_ImportTransactionFromExternalHOActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmImportTransactionFromExternalHO == null) {
                ofrmImportTransactionFromExternalHO = new ImportTransactionFromExternalHO();
            }
            showForm(ofrmImportTransactionFromExternalHO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dbf variant of the HO import, with its own field and Confirm branch.
     */
    private void mnu_ImportTransactionFromExternalHOdbfActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmImportTransactionFromExternalHOdbf == null) {
                ofrmImportTransactionFromExternalHOdbf = new ImportTransactionFromExternalHOdbf();
            }
            showForm(ofrmImportTransactionFromExternalHOdbf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The purchase order export form, run by Confirm through its title.
     */
    private void mnu_ExpPurchaseOrderForSemblogActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmExpPurchaseOrderForSemblog == null) {
                ofrmExpPurchaseOrderForSemblog = new ExpPurchaseOrderForSemblog();
            }
            showForm(ofrmExpPurchaseOrderForSemblog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sales confirmation export form, run by Confirm through its title.
     */
    private void mnu_ExpSalesConfirmationForSemblogActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmExpSalesConfirmationForSemblog == null) {
                ofrmExpSalesConfirmationForSemblog = new ExpSalesConfirmationForSemblog();
            }
            showForm(ofrmExpSalesConfirmationForSemblog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The interwarehouse export form, run by Confirm through its title.
     */
    private void mnu_ExpInterWarehouseTranForSemblogActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmExpInterWarehouseTranForSemblog == null) {
                ofrmExpInterWarehouseTranForSemblog = new ExpInterWarehouseTranForSemblog();
            }
            showForm(ofrmExpInterWarehouseTranForSemblog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recapitulation Report Selector, run by Confirm for "recapitulation report selector".
     */
    private void mnu_RecapRptSelectorActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmrcprpt == null) {
                frmrcprpt = new RecapRptSelector();
            }
            showForm(frmrcprpt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receipt Report from Out Transaction Reports, run by Confirm for "receipt report".
     */
    private void mnu_ReceiptReportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmReceiptReport == null) {
                ofrmReceiptReport = new ReceiptReport();
            }
            showForm(ofrmReceiptReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AR Report - Standard, run by Confirm through its title.
     */
    private void mnu_ARRptStandardActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (ofrmARRptStandard == null) {
                ofrmARRptStandard = new ARRptStandard();
            }
            showForm(ofrmARRptStandard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replenisment Report; Confirm reaches this form only for the exact title "Replenisment".
     */
    private void mnu_ReplenismentReportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmrepl == null) {
                frmrepl = new ReplenismentReport();
            }
            showForm(frmrepl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report Selector from the Analitical submenu, run by Confirm for "report selector".
     */
    private void mnu_ReportSelectorActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (frmrs == null) {
                frmrs = new ReportSelector();
            }
            showForm(frmrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
