package torvirio.component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import torvirio.common_function.appsettinghandler;

public class MainFrame extends javax.swing.JFrame {
    
    /**
     * A java.util.Timer made with the no-argument constructor runs its tasks one at a time on a
     * single non-daemon thread. That thread keeps the JVM alive while tasks are still scheduled.
     */
    Timer timer = new Timer();
    private javax.swing.JButton btnNextScreen;
    private javax.swing.JButton btnPrev;
    private javax.swing.JButton btnPrevScreen;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnUndo;
    protected javax.swing.JDesktopPane jDesktopPane1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuBar jMenuMain;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
  
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;

    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JMenuItem jmniBufferMBMonitoringReport;
    private javax.swing.JMenuItem jmniOrderManagementReturn;
    private javax.swing.JMenuItem jmniRptGoodsReceiptMBMonitoring;
    private javax.swing.JMenuItem jmniRptPurchaseOrderJKTMonitoring;
    private javax.swing.JMenuItem jmniRptPurchaseReceiptSAI;
    private javax.swing.JMenuItem jmniRptSalesMBNonSAI;
    private javax.swing.JMenuItem jmniThroughputReport;
    private javax.swing.JMenuItem jmnifrmMntr_staging;
    private javax.swing.JMenuItem jmnifrmMntr_staging_inbound;
    private javax.swing.JMenuItem jmnifrmMntr_staging_outbound;
    private javax.swing.JMenu jmnuAnaliticalReports;
    private javax.swing.JMenuItem jmnuDeathStockReport;
    private javax.swing.JMenuItem jmnuFrmEmployee;
    private javax.swing.JMenu jmnuInTransactionReports;
    private javax.swing.JMenu jmnuInventoryReports;
    private javax.swing.JMenuItem jmnuItemPriceListReport;
    private javax.swing.JMenuItem jmnuModule;
    private javax.swing.JMenu jmnuOutTransactionReports;
    private javax.swing.JMenuItem jmnuQuantityStockReport;
    private javax.swing.JMenuItem jmnuServiceLevelDc;
    private javax.swing.JMenu jmnuStaging_reports;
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
    private javax.swing.JMenuItem mnuAlwaysOnTop;
    private javax.swing.JMenuItem mnuDeathStockReport;
    private javax.swing.JMenuItem mnuDeliveryNotesForm;
    private javax.swing.JMenuItem mnuINV_StockCardForm;
    private javax.swing.JMenuItem mnuInvStsByProductRpt;
    private javax.swing.JMenuItem mnuOpenDocStatus;
    private javax.swing.JMenuItem mnuPackingListForm;
    private javax.swing.JMenuItem mnuPickingListForm;
    private javax.swing.JMenuItem mnuPutAwayForm;
    private javax.swing.JMenuItem mnuReceipReportForm;
    private javax.swing.JMenuItem mnuSR_BatchInfoRpt;
    private javax.swing.JMenuItem mnuSR_CycleCountReport;
    private javax.swing.JMenuItem mnuSR_PickingMonitoringReport;
    private javax.swing.JMenuItem mnuSR_RPTPickOrderStatistic;
    private javax.swing.JMenuItem mnuSR_RptPickOrderServiceLevelByDocument;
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
    private javax.swing.JMenuItem mnu_autodeliverymb;
    private javax.swing.JMenuItem mnu_interfacing_processfrm;
    private javax.swing.JMenuItem mnu_preference;
    private javax.swing.JMenuItem mnu_price;
    private javax.swing.JMenuItem mnu_ser_category;
    private javax.swing.JMenuItem mnu_sr_area;
    private javax.swing.JMenuItem mnu_sr_autopickingprocess;
    private javax.swing.JMenuItem mnu_sr_autoputawayprocess;
    private javax.swing.JMenuItem mnu_sr_batchlist;
    private javax.swing.JMenuItem mnu_sr_counter;
    private javax.swing.JMenuItem mnu_sr_dashboard;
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
    private javax.swing.JMenuItem mnu_sr_transinfromtransout;
    private javax.swing.JMenuItem mnu_sr_transout;
    private javax.swing.JMenuItem mnu_sr_transout_confirmation;
    private javax.swing.JMenuItem mnu_sr_transoutprintedconfirmation;
    private javax.swing.JMenuItem mnu_sr_transtransfer;
    private javax.swing.JMenuItem mnu_sr_transtransfer_confirmation;
    private javax.swing.JMenuItem mnu_sr_updaterackbalance;
    private javax.swing.JMenu mnu_stockopnamemodule;
    private javax.swing.JMenuItem mnu_whsLocation;

    private javax.swing.JMenuItem mnushowprocesslist;

    /**
     * Creates new form MainFrame
     */
    public MainFrame() {
        // The menu calls below dereference the menu fields, so they must already be assigned when
        // they run. initComponents is called first for that reason.
        initComponents();
        // The first tick comes one second after construction. jLabel3 must be assigned by then, or
        // the tick fails.
        starttimer();
         // This hides the staging menu but leaves it in the menu bar. Calling setVisible(true)
         // shows it again.
         jmnuStaging_reports.setVisible(false);
         // Each remove below detaches the item from its menu for this frame's lifetime. Removing a
         // component that is not a child of that menu leaves the menu unchanged.
         jmnuInventoryReports.remove(jmnuDeathStockReport);
         jmnuInventoryReports.remove(jmnuInventoryReports);
         jmnuInventoryReports.remove(mnuDeathStockReport);
         jmnuOutTransactionReports.remove(mnuPackingListForm);
         jmnuOutTransactionReports.remove(mnuDeliveryNotesForm);
         jmnuOutTransactionReports.remove(mnuSR_RptPickOrderServiceLevelByDocument);
         jmnuOutTransactionReports.remove(mnuSR_PickingMonitoringReport);
         jmnuOutTransactionReports.remove(jmnuServiceLevelDc);
         jmnuAnaliticalReports.remove(jmniThroughputReport);
    }
    
    
    // Updates the clock label after one second and reschedules itself.
    public void starttimer(){
        // Each call schedules a single run one second ahead, and the run schedules the next one.
        // Ticks therefore drift by the task's own run time instead of keeping a fixed rate. The
        // stack never grows, because schedule only queues the task.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
               playSound();
                
            }
            
            private void playSound(){
                // "hh" is the 12-hour field and the pattern has no AM/PM marker, so 14:05:09 and
                // 02:05:09 both show as "02:05:09". A new SimpleDateFormat is built on each tick,
                // so no formatter instance is shared across ticks.
                DateFormat dateformate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                Date date = new Date();
                jLabel3.setText(dateformate.format(date));
                 // The clock keeps going only while this call succeeds. If run throws,
                 // java.util.Timer ends its thread, later schedule calls fail with
                 // IllegalStateException, and the label stops updating.
                 starttimer();
            }
        },1000);
    }
    
    /**
     * The label reads from appsettinghandler alone, e.g. "Server Ip :<ip>/ Company Name:
     * <name>-(<db>)", with each getter's result concatenated as returned.
     */
    public void setDatabase(String database){
        jLabel2.setText("Server Ip :" + appsettinghandler.getServerIP() + "/ Company Name: " + appsettinghandler.getCmpnyname() + "-(" + appsettinghandler.getDatabaseName() +")");
    }
    
}
