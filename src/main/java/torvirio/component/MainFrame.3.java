package torvirio.component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Main application frame. It stacks a fixed toolbar of record actions, a JDesktopPane that holds
 * the working windows, an empty spacer panel and a status strip of three labels, with a menu bar
 * above them. Every button and menu item forwards its ActionEvent to a handler method of this
 * frame named after the component, so renaming a component means renaming its handler too.
 */
public class MainFrame extends javax.swing.JFrame {
    private JMenuItem ChangePass;
    private JMenuItem Exit;
    private JMenuItem LogOff;
    /**
     * This field named System hides java.lang.System everywhere inside this class. A call such as
     * System.exit or System.out written here refers to this JMenu and will not compile, so write
     * java.lang.System in full when the JDK class is meant.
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
    private JButton btnNextScreen;
    private JButton btnPrev;
    private JButton btnPrevScreen;
    private JButton btnSave;
    private JButton btnUndo;
    /**
     * Protected, so subclasses and classes in this package can reach the desktop pane directly,
     * for example to add internal frames. Changing its visibility or type affects those callers.
     */
    protected JDesktopPane jDesktopPane1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuBar jMenuMain;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JToolBar jToolBar1;
    private JMenuItem jmniBufferMBMonitoringReport;
    private JMenuItem jmniOrderManagementReturn;
    private JMenuItem jmniRptGoodsReceiptMBMonitoring;
    private JMenuItem jmniRptPurchaseOrderJKTMonitoring;
    private JMenuItem jmniRptPurchaseReceiptSAI;
    private JMenuItem jmniRptSalesMBNonSAI;
    private JMenuItem jmniThroughputReport;
    private JMenuItem jmnifrmMntr_staging;
    private JMenuItem jmnifrmMntr_staging_inbound;
    private JMenuItem jmnifrmMntr_staging_outbound;
    private JMenu jmnuAnaliticalReports;
    private JMenuItem jmnuDeathStockReport;
    private JMenuItem jmnuFrmEmployee;
    private JMenu jmnuInTransactionReports;
    private JMenu jmnuInventoryReports;
    private JMenuItem jmnuItemPriceListReport;
    private JMenuItem jmnuModule;
    private JMenu jmnuOutTransactionReports;
    private JMenuItem jmnuQuantityStockReport;
    private JMenuItem jmnuServiceLevelDc;
    private JMenu jmnuStaging_reports;
    private JMenu jmnuTransferTransactionReports;
    private JMenuItem jmnuVarSIVsWMS;
    private JMenuItem jmnufrmbarcode_print;
    private JMenuItem jmnufrmgissue_wms;
    private JMenuItem jmnufrmgissue_wms_form;
    private JMenuItem jmnufrmgreceipt_wms;
    private JMenuItem jmnufrmgreceipt_wms_form;
    private JMenuItem jmnufrmgtransfer_wms;
    private JMenuItem jmnufrmmutasi_stock_wms;
    private JMenuItem jmnufrmstock_card_wms;
    private JMenuItem jmnuincoming_putaway_sts;
    private JMenuItem jmnuoutgoing_picking_sts;
    private JMenuItem mnuAdjustmentForm;
    private JMenuItem mnuAgingBatchDetailReport;
    private JMenuItem mnuAgingBatchReport;
    private JMenuItem mnuAlwaysOnTop;
    private JMenuItem mnuDeathStockReport;
    private JMenuItem mnuDeliveryNotesForm;
    private JMenuItem mnuINV_StockCardForm;
    private JMenuItem mnuInvStsByProductRpt;
    private JMenuItem mnuOpenDocStatus;
    private JMenuItem mnuPackingListForm;
    private JMenuItem mnuPickingListForm;
    private JMenuItem mnuPutAwayForm;
    private JMenuItem mnuReceipReportForm;
    private JMenuItem mnuSR_BatchInfoRpt;
    private JMenuItem mnuSR_CycleCountReport;
    private JMenuItem mnuSR_PickingMonitoringReport;
    private JMenuItem mnuSR_RPTPickOrderStatistic;
    private JMenuItem mnuSR_RptPickOrderServiceLevelByDocument;
    private JMenuItem mnuSR_SOReport;
    private JMenuItem mnuSR_StockCardForm;
    private JMenuItem mnuSR_TransferMonitoringReport;
    private JMenuItem mnuSR_itembylocation;
    private JMenuItem mnuServiceLevelPickOrder;
    private JMenuItem mnuTransferForm;
    private JMenuItem mnu_AutoPutAwayProcess_normal;
    private JMenuItem mnu_CustOptSett;
    private JMenuItem mnu_FrmCompany;
    private JMenuItem mnu_InTransaction;
    private JMenuItem mnu_InterWhsTransaction;
    private JMenuItem mnu_IntranFromPRet;


    /**
     * Builds and wires every component, then packs the frame. Call it once per frame: each call
     * creates fresh components and also adds another window listener, so a second call would make
     * formWindowOpened run twice on open. Like all Swing construction, it belongs on the event
     * dispatch thread.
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
        mnushowprocesslist = new JMenuItem();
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
        mnu_sr_transinfromtransout = new JMenuItem();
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
        jMenuItem5 = new JMenuItem();
        mnu_Utility = new JMenu();
        mnu_sr_dashboard = new JMenuItem();
        jMenu1 = new JMenu();
        jmniOrderManagementReturn = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        mnu_autodeliverymb = new JMenuItem();
        jMenu3 = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        mnu_SR_ReportForm = new JMenu();
        jMenu2 = new JMenu();
        jmniBufferMBMonitoringReport = new JMenuItem();
        jmniRptSalesMBNonSAI = new JMenuItem();
        jmniRptPurchaseReceiptSAI = new JMenuItem();
        jmniRptGoodsReceiptMBMonitoring = new JMenuItem();
        jmniRptPurchaseOrderJKTMonitoring = new JMenuItem();
        jmnuInventoryReports = new JMenu();
        jmnufrmstock_card_wms = new JMenuItem();
        mnuSR_StockCardForm = new JMenuItem();
        mnuSR_itembylocation = new JMenuItem();
        mnuINV_StockCardForm = new JMenuItem();
        mnuAgingBatchDetailReport = new JMenuItem();
        mnuAgingBatchReport = new JMenuItem();
        jmnuDeathStockReport = new JMenuItem();
        mnuDeathStockReport = new JMenuItem();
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
        mnuPackingListForm = new JMenuItem();
        mnuPickingListForm = new JMenuItem();
        mnuDeliveryNotesForm = new JMenuItem();
        mnuServiceLevelPickOrder = new JMenuItem();
        mnuSR_SOReport = new JMenuItem();
        mnuSR_RPTPickOrderStatistic = new JMenuItem();
        mnuSR_RptPickOrderServiceLevelByDocument = new JMenuItem();
        mnuSR_PickingMonitoringReport = new JMenuItem();
        jmnuServiceLevelDc = new JMenuItem();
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
        jmniThroughputReport = new JMenuItem();
        jmnuStaging_reports = new JMenu();
        jmnifrmMntr_staging_inbound = new JMenuItem();
        jmnifrmMntr_staging_outbound = new JMenuItem();
        jmnifrmMntr_staging = new JMenuItem();

        // Closing this window ends the whole application, not just the frame. Any work that must
        // finish on exit has to be done before the close completes.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // The title is fixed text set once here. Nothing shown changes it afterwards.
        setTitle("Warehouse Management System 5.9.1");
        // The frame starts with the default arrow cursor. Code that shows a busy cursor elsewhere
        // has to restore it to this value.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Style 1 is Font.BOLD and 10 is the point size. This same bold 10-point Dialog font is
        // set on every menu, item and label below. A new item needs the same call to match,
        // because the menu bar's font is not inherited by menu items.
        setFont(new Font("Dialog", 1, 10));
        // windowOpened fires once, the first time the frame becomes visible, not on later restores
        // or re-activations. Startup work that needs the frame on screen belongs in
        // formWindowOpened.
        addWindowListener(new WindowAdapter() {
        	
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
            
        });

        // Floating is turned off so the toolbar stays docked in the row the layout reserves for
        // it. That row is fixed at 28 px further down.
        jToolBar1.setFloatable(false);
        jToolBar1.setFont(new Font("Dialog", 1, 10));

        // Icon paths start with a slash, so they resolve from the classpath root, not from this
        // class's package. If any image is missing, getResource returns null and the ImageIcon
        // constructor throws, so the frame fails to build. Every icon file referenced below must
        // therefore ship with the application.
        btnNew.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_newfile.gif")));
        // Each toolbar button forwards to a handler named after it, btnXxxActionPerformed. The
        // buttons carry icons and no text, so the icon is their only visible label.
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        // add order fixes the button's position in the toolbar. Inserting a button between two add
        // calls shifts every later button right.
        jToolBar1.add(btnNew);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_save.gif")));
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(btnSave);

        btnUndo.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_undo.gif")));
        // Undo is the only toolbar button given a tooltip here. The others show nothing on hover.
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

        btnImpXls.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_export_toexcel.gif")));
        btnImpXls.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpXlsActionPerformed(evt);
            }
        });
        jToolBar1.add(btnImpXls);

        btnImpTxt.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_export_to_txt.gif")));
        // No action listener is added to this button before it joins the toolbar.
        jToolBar1.add(btnImpTxt);

        btnExXls.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_import_fr_excel.gif")));
        btnExXls.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExXlsActionPerformed(evt);
            }
        });
        jToolBar1.add(btnExXls);

        btnExTxt.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_import_fr_txt.gif")));
        // Like the button added before btnExXls, this one joins the toolbar with no action
        // listener.
        jToolBar1.add(btnExTxt);

        btnConfirm.setIcon(new ImageIcon(getClass().getResource("/torvirio/Images/icon_execute.gif")));
        btnConfirm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnConfirmActionPerformed(evt);
            }
        });
        jToolBar1.add(btnConfirm);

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
        // Only the help button gets an explicit preferred size, 30 × 32 px. The others size
        // themselves from their icons.
        btnHelp.setPreferredSize(new Dimension(30, 32));
        // Buttons appear left to right in the order added: record editing, navigation, import and
        // export, confirm, close, screen navigation, help.
        jToolBar1.add(btnHelp);

        // jPanel1 is an empty spacer. It prefers 728 px wide and 0 px high and may stretch up to
        // Short.MAX_VALUE, the GroupLayout limit used here to mean "unbounded". The content layout
        // keeps it at its preferred height, so it takes no vertical space of its own. Only the
        // related gaps above and below it remain.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 728, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // The three status labels carry fixed text here. Their widths come from the jPanel2
        // layout, not from the text, so longer text is clipped to 213, 381 and 179 px.
        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Loged User Name");

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Server Ip / Database Name");

        jLabel3.setFont(new Font("Dialog", 1, 10));
        // Right alignment keeps the text flush with the strip's right edge, because the label is
        // pinned there by the stretchable gap to its left.
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("System Date Time ");

        // The status strip is laid out left to right: user label 213 px, a related gap, server
        // label 381 px, then a stretchable gap and the date-time label at 179 px. The stretchable
        // gap prefers 128 px. Preferred width is 213 + 381 + 128 + 179 = 901 px plus the
        // look-and-feel's related and container gaps. Only the middle gap grows or shrinks, so
        // extra width pushes the date-time label against the right edge.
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
        // The date-time and server labels share a baseline group, so their text lines up even
        // though the date-time label is forced to 16 px high. The user label sits in the outer
        // leading group on its own and is top-aligned rather than baseline-aligned. The strip's
        // preferred height is that of its tallest label.
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2))
            .addComponent(jLabel1)
        );

        // The font set on the bar does not flow down to its menus. Each menu and item below sets
        // the same font itself.
        jMenuMain.setFont(new Font("Dialog", 1, 10));

        // The top-level menus use the mnemonics t, m, i, o, f, u and r. A new top-level menu
        // should pick a different letter: with a duplicate, repeated Alt presses cycle between the
        // menus sharing it. Stock Opname Modules has none, so it is reached only by mouse or by
        // arrow keys from another open menu.
        System.setMnemonic('t');
        System.setText("System");
        System.setFont(new Font("Dialog", 1, 10));

        LogOff.setFont(new Font("Dialog", 1, 10));
        LogOff.setText("Log Off");
        // setName sets the component name, which getName returns. It is independent of the visible
        // text and may differ from it, as here, where "Log Off" is named "LogOut".
        LogOff.setName("LogOut");
        LogOff.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LogOffActionPerformed(evt);
            }
        });
        // Items appear in the order they are added. Within System the order is log off, password,
        // window and process tools, administration screens, maintenance jobs, preference,
        // separator, Exit.
        System.add(LogOff);

        ChangePass.setFont(new Font("Dialog", 1, 10));
        ChangePass.setText("Change Password");
        ChangePass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ChangePassActionPerformed(evt);
            }
        });
        System.add(ChangePass);

        mnuAlwaysOnTop.setFont(new Font("Dialog", 1, 10));
        mnuAlwaysOnTop.setText("Always on top");
        mnuAlwaysOnTop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAlwaysOnTopActionPerformed(evt);
            }
        });
        System.add(mnuAlwaysOnTop);

        mnushowprocesslist.setFont(new Font("Dialog", 1, 10));
        mnushowprocesslist.setText("Kill Process List");
        mnushowprocesslist.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnushowprocesslistActionPerformed(evt);
            }
        });
        System.add(mnushowprocesslist);

        mnuOpenDocStatus.setFont(new Font("Dialog", 1, 10));
        mnuOpenDocStatus.setText("Open Document Status");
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
        mnu_preference.setName("interfacing_processfrm");
        mnu_preference.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_preferenceActionPerformed(evt);
            }
        });
        System.add(mnu_preference);
        // The separator is added just before Exit, so Exit always sits alone at the bottom of the
        // System menu. Keep new items above this line.
        System.add(jSeparator3);

        Exit.setFont(new Font("Dialog", 1, 10));
        Exit.setText("Exit");
        Exit.setName("Exit");
        Exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ExitActionPerformed(evt);
            }
        });
        System.add(Exit);

        // Top-level menus appear left to right in the order they are added to the bar: System,
        // Master, In, Out, Transfer, Stock Opname, Utility, Report/Form.
        jMenuMain.add(System);

        // Master uses mnemonic m. Like the other top-level menus, it also gets an explicit
        // component name, here "mnu_MasterSetting".
        mnu_MasterSetting.setMnemonic('m');
        mnu_MasterSetting.setText("Master");
        mnu_MasterSetting.setFont(new Font("Dialog", 1, 10));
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
        // The separator divides the master-data screens above from the location, batch and option
        // settings below. Items added after it land in the lower group.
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

        jMenuMain.add(mnu_MasterSetting);

        // In Transaction Modules opens with Alt+I. It gets no component name, unlike Master and
        // Report/Form.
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

        // This item and a few others below get no setName call, so they carry no explicit
        // component name, unlike their neighbours.
        mnu_sr_transinfromtransout.setFont(new Font("Dialog", 1, 10));
        mnu_sr_transinfromtransout.setText("SR In Transaction From SR Out");
        mnu_sr_transinfromtransout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transinfromtransoutActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_sr_transinfromtransout);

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

        mnu_IntranFromPRet.setFont(new Font("Dialog", 1, 10));
        mnu_IntranFromPRet.setText("Auto Incoming From Purch. Return");
        mnu_IntranFromPRet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_IntranFromPRetActionPerformed(evt);
            }
        });
        mnu_IntransactionModules.add(mnu_IntranFromPRet);

        jMenuMain.add(mnu_IntransactionModules);

        // Out Transaction Modules opens with Alt+O.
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
        mnu_sr_transout_confirmation.setText("Out Transaction Cofirmation Process");
        mnu_sr_transout_confirmation.setName("ConfirmTransOut");
        mnu_sr_transout_confirmation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_transout_confirmationActionPerformed(evt);
            }
        });
        mnu_OutTransactionModules.add(mnu_sr_transout_confirmation);
        // Placed after the confirmation process, this separator sets the printed confirmation
        // apart as the last entry of the Out menu.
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

        jMenuMain.add(mnu_OutTransactionModules);

        // f is used because t and r are already taken by System and Report/Form.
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
        mnu_stockopnamemodule.setName("mnustockopnaemmodules");
        // An action listener is attached to the menu itself, in addition to the items inside it.
        // Selecting an item still goes to that item's own listener.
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
        // The separator splits worksheet entry and confirmation above from the adjustment and
        // batch entries below.
        mnu_stockopnamemodule.add(jSeparator2);

        mnu_sr_soadjust.setFont(new Font("Dialog", 1, 10));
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

        // This item has no component name and is added last in the Stock Opname menu, below the
        // separator group.
        jMenuItem5.setFont(new Font("Dialog", 1, 10));
        jMenuItem5.setText("Kirim Saldo Awal");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        mnu_stockopnamemodule.add(jMenuItem5);

        // The Stock Opname menu is added after Transfer, so it sits sixth on the bar.
        jMenuMain.add(mnu_stockopnamemodule);

        // Utility Modules opens with Alt+U.
        mnu_Utility.setMnemonic('u');
        mnu_Utility.setText("Utility Modules");
        mnu_Utility.setFont(new Font("Dialog", 1, 10));

        // Dashboard is added first, so it heads the Utility menu.
        mnu_sr_dashboard.setFont(new Font("Dialog", 1, 10));
        mnu_sr_dashboard.setText("Dashboard");
        mnu_sr_dashboard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_sr_dashboardActionPerformed(evt);
            }
        });
        mnu_Utility.add(mnu_sr_dashboard);

        // Submenus are filled first and then added to their parent. A submenu's position in the
        // parent comes from when it is added, so Buffer MB Setting Process appears after Dashboard
        // and before Import Order MB From Csv.
        jMenu1.setText("Buffer MB Setting Process");
        jMenu1.setFont(new Font("Dialog", 1, 10));

        jmniOrderManagementReturn.setFont(new Font("Dialog", 1, 10));
        jmniOrderManagementReturn.setText("Order Management (SAI PO Return Setting)");
        jmniOrderManagementReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniOrderManagementReturnActionPerformed(evt);
            }
        });
        jMenu1.add(jmniOrderManagementReturn);

        jMenuItem1.setFont(new Font("Dialog", 1, 10));
        jMenuItem1.setText("Buffering MB (Spliting Process Setting)");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        // Adding jMenu1 here places it second in Utility Modules. Moving this line moves the
        // submenu.
        mnu_Utility.add(jMenu1);

        jMenuItem2.setFont(new Font("Dialog", 1, 10));
        jMenuItem2.setText("Import Order MB From Csv");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        mnu_Utility.add(jMenuItem2);

        mnu_autodeliverymb.setFont(new Font("Dialog", 1, 10));
        mnu_autodeliverymb.setText("Auto Delivery MB");
        mnu_autodeliverymb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_autodeliverymbActionPerformed(evt);
            }
        });
        mnu_Utility.add(mnu_autodeliverymb);

        // This submenu holds a single item. It is added to Utility between Auto Delivery MB and
        // Syncronize Document.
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

        mnu_Utility.add(jMenu3);

        jMenuItem4.setFont(new Font("Dialog", 1, 10));
        jMenuItem4.setText("Syncronize Document");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        mnu_Utility.add(jMenuItem4);

        // Utility is added before Report/Form, keeping reports as the rightmost menu.
        jMenuMain.add(mnu_Utility);

        // Report/Form opens with Alt+R. It also carries the explicit component name
        // "mnu_SR_ReportForm".
        mnu_SR_ReportForm.setMnemonic('r');
        mnu_SR_ReportForm.setText("Report/Form");
        mnu_SR_ReportForm.setFont(new Font("Dialog", 1, 10));
        mnu_SR_ReportForm.setName("mnu_SR_ReportForm");
        // As with the Stock Opname menu, this listener sits on the Report/Form menu itself,
        // separate from the report items it contains.
        mnu_SR_ReportForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnu_SR_ReportFormActionPerformed(evt);
            }
        });

        // The Buffer Report submenu gets its five items before it is attached as the first entry
        // of Report/Form.
        jMenu2.setText("Buffer Report");
        jMenu2.setFont(new Font("Dialog", 1, 10));

        jmniBufferMBMonitoringReport.setFont(new Font("Dialog", 1, 10));
        jmniBufferMBMonitoringReport.setText("Buffer MB Monitoring Report");
        jmniBufferMBMonitoringReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniBufferMBMonitoringReportActionPerformed(evt);
            }
        });
        jMenu2.add(jmniBufferMBMonitoringReport);

        jmniRptSalesMBNonSAI.setFont(new Font("Dialog", 1, 10));
        jmniRptSalesMBNonSAI.setText("Sales MB Non SAI");
        jmniRptSalesMBNonSAI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniRptSalesMBNonSAIActionPerformed(evt);
            }
        });
        jMenu2.add(jmniRptSalesMBNonSAI);

        jmniRptPurchaseReceiptSAI.setFont(new Font("Dialog", 1, 10));
        jmniRptPurchaseReceiptSAI.setText("Purchase Receipt SAI");
        jmniRptPurchaseReceiptSAI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniRptPurchaseReceiptSAIActionPerformed(evt);
            }
        });
        jMenu2.add(jmniRptPurchaseReceiptSAI);

        jmniRptGoodsReceiptMBMonitoring.setFont(new Font("Dialog", 1, 10));
        jmniRptGoodsReceiptMBMonitoring.setText("Goods Receipt MB");
        jmniRptGoodsReceiptMBMonitoring.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniRptGoodsReceiptMBMonitoringActionPerformed(evt);
            }
        });
        jMenu2.add(jmniRptGoodsReceiptMBMonitoring);

        jmniRptPurchaseOrderJKTMonitoring.setFont(new Font("Dialog", 1, 10));
        jmniRptPurchaseOrderJKTMonitoring.setText("Purchase Order JKT Monitoring");
        jmniRptPurchaseOrderJKTMonitoring.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniRptPurchaseOrderJKTMonitoringActionPerformed(evt);
            }
        });
        jMenu2.add(jmniRptPurchaseOrderJKTMonitoring);

        // Report/Form holds only submenus, added in this order: Buffer, Inventory, In, Out,
        // Transfer, Analitical, Staging. New reports go into one of these submenus, not directly
        // onto Report/Form.
        mnu_SR_ReportForm.add(jMenu2);

        // This submenu and the item mnu_InventoryReport both show the text "Inventory Report".
        // They are different components, a container and a leaf item.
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
        jmnuInventoryReports.add(jmnuDeathStockReport);

        mnuDeathStockReport.setFont(new Font("Dialog", 1, 10));
        mnuDeathStockReport.setText("Stock Analisis Report");
        mnuDeathStockReport.setName("frmStockAnalisisReport");
        mnuDeathStockReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDeathStockReportActionPerformed(evt);
            }
        });
        jmnuInventoryReports.add(mnuDeathStockReport);

        mnu_InventoryReport.setFont(new Font("Dialog", 1, 10));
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

        // The Inventory submenu is attached only after all eleven of its items are added. Items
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
        mnuReceipReportForm.setName("RptReceiptReportWMS");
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

        // In Transaction Reports is attached after its five items, so it appears second under
        // Report/Form, after Inventory.
        mnu_SR_ReportForm.add(jmnuInTransactionReports);

        jmnuOutTransactionReports.setText("Out Transaction Reports");
        jmnuOutTransactionReports.setFont(new Font("Dialog", 1, 10));

        mnuPackingListForm.setFont(new Font("Dialog", 1, 10));
        mnuPackingListForm.setText("Packing List Form");
        mnuPackingListForm.setName("SR_RptPackingListForm");
        mnuPackingListForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPackingListFormActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuPackingListForm);

        mnuPickingListForm.setFont(new Font("Dialog", 1, 10));
        mnuPickingListForm.setText("Picking List Form");
        mnuPickingListForm.setName("SR_RptPickingListForm");
        mnuPickingListForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPickingListFormActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuPickingListForm);

        mnuDeliveryNotesForm.setFont(new Font("Dialog", 1, 10));
        mnuDeliveryNotesForm.setText("Delivery Notes form");
        mnuDeliveryNotesForm.setName("RptDeliveryNoteWMS");
        mnuDeliveryNotesForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDeliveryNotesFormActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuDeliveryNotesForm);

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

        mnuSR_RptPickOrderServiceLevelByDocument.setFont(new Font("Dialog", 1, 10));
        mnuSR_RptPickOrderServiceLevelByDocument.setText("SR Pick Order Service Level By Document Report ");
        mnuSR_RptPickOrderServiceLevelByDocument.setName("SR_RptPickOrderServiceLevelByDocument");
        mnuSR_RptPickOrderServiceLevelByDocument.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_RptPickOrderServiceLevelByDocumentActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuSR_RptPickOrderServiceLevelByDocument);

        mnuSR_PickingMonitoringReport.setFont(new Font("Dialog", 1, 10));
        mnuSR_PickingMonitoringReport.setText("Picking Monitoring Report");
        mnuSR_PickingMonitoringReport.setName("SR_RptPickingMonitoring");
        mnuSR_PickingMonitoringReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSR_PickingMonitoringReportActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(mnuSR_PickingMonitoringReport);

        jmnuServiceLevelDc.setFont(new Font("Dialog", 1, 10));
        jmnuServiceLevelDc.setText("Service Level DC Report");
        jmnuServiceLevelDc.setName("frmServiceLevelDCReport");
        jmnuServiceLevelDc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnuServiceLevelDcActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(jmnuServiceLevelDc);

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
        jmnufrmgissue_wms_form.setName("frmgreceipt_wms_form");
        jmnufrmgissue_wms_form.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnufrmgissue_wms_formActionPerformed(evt);
            }
        });
        jmnuOutTransactionReports.add(jmnufrmgissue_wms_form);

        // Out Transaction Reports holds eleven items, including the stock opname report. Its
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

        // The Transfer reports submenu is attached after its three items and sits between the Out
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
        mnuSR_BatchInfoRpt.setName("sr_batchinforpt");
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

        jmniThroughputReport.setFont(new Font("Dialog", 1, 10));
        jmniThroughputReport.setText("Throughput Report");
        jmniThroughputReport.setName("Rptthroughtput");
        jmniThroughputReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmniThroughputReportActionPerformed(evt);
            }
        });
        jmnuAnaliticalReports.add(jmniThroughputReport);

        // The Analitical submenu is attached after its six items, placing it before Staging.
        mnu_SR_ReportForm.add(jmnuAnaliticalReports);

        jmnuStaging_reports.setText("Staging Report");
        jmnuStaging_reports.setFont(new Font("Dialog", 1, 10));

        jmnifrmMntr_staging_inbound.setFont(new Font("Dialog", 1, 10));
        jmnifrmMntr_staging_inbound.setText("Inbound Report");
        jmnifrmMntr_staging_inbound.setName("frmMntr_staging_inbound");
        jmnifrmMntr_staging_inbound.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnifrmMntr_staging_inboundActionPerformed(evt);
            }
        });
        jmnuStaging_reports.add(jmnifrmMntr_staging_inbound);

        jmnifrmMntr_staging_outbound.setFont(new Font("Dialog", 1, 10));
        jmnifrmMntr_staging_outbound.setText("Outbound Report");
        jmnifrmMntr_staging_outbound.setName("frmMntr_staging_outbound");
        jmnifrmMntr_staging_outbound.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnifrmMntr_staging_outboundActionPerformed(evt);
            }
        });
        jmnuStaging_reports.add(jmnifrmMntr_staging_outbound);

        jmnifrmMntr_staging.setFont(new Font("Dialog", 1, 10));
        jmnifrmMntr_staging.setText("Monitoring Staging");
        jmnifrmMntr_staging.setName("frmMntr_staging");
        jmnifrmMntr_staging.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmnifrmMntr_stagingActionPerformed(evt);
            }
        });
        jmnuStaging_reports.add(jmnifrmMntr_staging);

        // Staging Report is the last submenu added, so it is the bottom entry of Report/Form.
        mnu_SR_ReportForm.add(jmnuStaging_reports);

        // Report/Form is the last menu added to the bar, so it stays rightmost.
        jMenuMain.add(mnu_SR_ReportForm);

        // The menu bar is installed only after every top-level menu has been filled and added.
        // pack below then measures its final height.
        setJMenuBar(jMenuMain);

        // The content pane uses one GroupLayout for all four stacked parts. Each part appears in
        // both the horizontal and the vertical group. Dropping a component from either group
        // throws at layout time, so an added or removed part must be edited in both.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the toolbar and desktop pane prefer 931 px and may grow without limit. The
        // spacer row is jPanel1 plus a fixed 203 px trailing gap, giving 728 + 203 = 931 px, the
        // same preferred width as the toolbar. At any frame width the spacer is exactly 203 px
        // narrower than the content pane. The status strip fills the width minus a container gap.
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
        // Vertically, the parts run top to bottom: toolbar, desktop pane, spacer, status strip,
        // then a fixed 18 px bottom margin. Toolbar, spacer and strip are held at preferred size,
        // so the desktop pane is the only part that absorbs resizing. Preferred height is 28 + 536
        // + 0 + about 16 + 18 = 598 px plus three related gaps.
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

        // pack must come last. It sizes the frame from the layouts' preferred sizes and the
        // installed menu bar, so layouts or items added after it would not be counted in the
        // frame's initial size.
        pack();
    }

}
