package torvirio.component;

import java.awt.Component;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import torvirio.common_function.appsettinghandler;
import torvirio.component.sistemracking.SR_TransInFrm;
import torvirio.objectclasses.employeemdl.accesscontrol;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.objectclasses.module;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;

public class MainFrame extends JFrame {

    /**
     * Stays null until setEmployee is called. SetToolBar checks for that; the menu methods do not.
     */
    private employee employee = null;
    /**
     * Created lazily by generatereceive and kept for the life of the frame.
     */
    SR_TransInFrm ofrmSr_TransIn = null;

    /**
     * Only assigned in development mode, by cekMenu.
     */
    private module mm;

    private void SetToolTip() {
        this.btnClose.createToolTip();
        this.btnClose.setToolTipText("Close");
        this.btnConfirm.setToolTipText("Execute");
        this.btnDel.setToolTipText("Delete");
        this.btnExTxt.setToolTipText("Export To Text Files");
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
        // Resolved through Class.getResource. A path without a leading slash is looked up relative
        // to this class's package, and a missing resource yields null rather than an exception.
        URL imgURL = MainFrame.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            return null;
        }
    }

    /**
     * Enables or disables a fixed list of menus and items in one call.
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
        mnu_sr_dashboard.setEnabled(blogin);
        mnu_sr_updaterackbalance.setEnabled(blogin);
        
        
        mnu_SR_ReportForm.setEnabled(blogin);
        mnuSR_StockCardForm.setEnabled(blogin);
        mnuTransferForm.setEnabled(blogin);

        mnuPackingListForm.setEnabled(blogin);
        mnuPickingListForm.setEnabled(blogin);
        mnuPutAwayForm.setEnabled(blogin);

        mnuSR_itembylocation.setEnabled(blogin);

        mnu_stockopnamemodule.setEnabled(blogin);

        mnu_sr_soentryscr.setEnabled(blogin);
        mnu_sr_soentrycfm.setEnabled(blogin);
        mnu_sr_soadjust.setEnabled(blogin);

        mnu_sr_transinfromtransout.setEnabled(blogin);

        mnushowprocesslist.setEnabled(blogin);
        mnuOpenDocStatus.setEnabled(blogin);
        
    }

    /**
     * Applies read access to the whole menu bar, one top-level menu at a time. Requires
     * setEmployee to have been called first, because cekMenu reads employee.getDetail2() for every
     * non-exempt component.
     */
    public void setMenuAll() {
        int menucount = jMenuMain.getMenuCount();

        for (int i = 0; i < menucount; i++) {
            JMenu jmenu = jMenuMain.getMenu(i);
            cekMenu(jmenu);
        }
        // Runs only after the full walk, so mm refers to the last module cekMenu built. If no
        // named item was visited in development mode, mm is whatever it held before.
        if (appsettinghandler.isUderdevelopment()) {
            mm.creategroupdetail();
        }
    }

    /**
     * Walks one menu level and recurses into submenus. The visibility decided in the JMenu branch
     * is that of the enclosing jmenu, not of the submenu child. It is reset and re-evaluated once
     * for each submenu child, so a menu whose children are all plain items keeps its current
     * visibility here.
     */
    private Component[] cekMenu(JMenu jmenu) {
        Component[] me = jmenu.getMenuComponents();

        for (int i = 0; i < me.length; i++) {
            

            if (me[i] instanceof JMenu) {
                jmenu.setVisible(false);
                int j = 0;

                // These four names are always shown, whatever the access list holds. Names are
                // compared ignoring case, and a null name matches none of them.
                if (("LogOut".equalsIgnoreCase(jmenu.getName())) || ("Exit".equalsIgnoreCase(jmenu.getName())) || ("Reset Password".equalsIgnoreCase(jmenu.getName())) || ("calculator".equalsIgnoreCase(jmenu.getName()))) {
                    jmenu.setVisible(true);
                } else {
                    
                   for (j = 0; j < employee.getDetail2().size(); j++) {
                        accesscontrol mgd = employee.getDetail2().get(j);

                        if (jmenu.getName() != null) {
                            String modul = mgd.getModuleCode();
                            String name = jmenu.getName();
                            
                            // The !isVisible() check stops at the first matching entry that grants
                            // read access. A matching entry without read access leaves the menu
                            // hidden, but a later entry for the same code can still show it. The
                            // net effect is that the menu is visible if any matching entry grants
                            // read.
                            if (modul.equalsIgnoreCase(name) && !jmenu.isVisible()) {
                                jmenu.setVisible(mgd.getReadAccess());
                                
                            }                            
                        }

                    }
                }
                cekMenu((JMenu) me[i]);

            } else if (me[i] instanceof JMenuItem) {
                JMenuItem jmi = (JMenuItem) me[i];
                
                if (jmi.getName() != null) {
                    // In development mode each named item is registered as a module when initData
                    // does not find it. The code is set and Update is called only after Insert.
                    // The field mm ends up holding the module of the last named item visited,
                    // which setMenuAll relies on afterwards.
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
                // Every item starts hidden and is shown only through the exemption list or a
                // matching access entry. An item with a null name therefore always stays hidden.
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
                         
                            
                            if (modul.equalsIgnoreCase(name) && !jmi.isVisible()) {                                
                                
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
     * Only ever enables menus, never disables them. An entry the employee cannot enter keeps its
     * current state, so a disabled state must already be in place before this runs. Each key
     * passed to EnterModule is the same text as the field it enables.
     */
    public void setMenuByAcceess() {
        // Relabels the log-off item on every call, independent of any access check.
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
        if (employee.EnterModule("mnu_sr_dashboard")) {
            mnu_sr_dashboard.setEnabled(true);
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
        if (employee.EnterModule("mnuPackingListForm")) {
            mnuPackingListForm.setEnabled(true);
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
        
        
        if (employee.EnterModule("mnushowprocesslist")) {
            mnushowprocesslist.setEnabled(true);
        }
        if (employee.EnterModule("mnuOpenDocStatus")) {
            mnuOpenDocStatus.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_transinfromtransout")) {
            mnu_sr_transinfromtransout.setEnabled(true);
        }
        if (employee.EnterModule("mnu_sr_batchlist")) {
            mnu_sr_batchlist.setEnabled(true);
        }
        
    }



    /**
     * Sets the shared toolbar for the active form. Does nothing until an employee is set.
     * FORM_TYPE is unboxed by the switch, so a null value throws NullPointerException. A FORM_TYPE
     * or FORM_STATE outside the listed cases leaves every button as it was.
     */
    public void SetToolBar(Integer FORM_TYPE, Integer FORM_STATE, String classname) {
        if (employee != null) {
            // Access entry for the calling form, looked up by class name. Only the FORM_TYPE 0,
            // FORM_STATE 0 branch reads it.
            accesscontrol o = employee.getDetail2().Find(classname);

            ImageIcon icon = null;

            switch (FORM_TYPE) {
                // Every toolbar button is disabled, including Close.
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
                        // Everything except Save and Delete is enabled, with no access check.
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

                        // New, Save and Delete follow the form's insert, update and delete rights.
                        // Every other button is enabled unconditionally.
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

                        // Only Close, Save, Undo and the screen buttons stay enabled. Record
                        // navigation, import and export are off.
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
                    break;
                // FORM_TYPE 1 and 2 enable the same set: Close, Confirm and the two screen
                // buttons.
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

                // Like types 1 and 2 but with the screen buttons also off, so only Close and
                // Confirm remain.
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

    public employee getEmployee() {
        return employee;
    }

    /**
     * oemployee must not be null, because its name is read straight into the header label. This
     * must run before setMenuAll or setMenuByAcceess, which dereference employee.
     */
    public void setEmployee(employee oemployee) {
        this.employee = oemployee;
        jLabel1.setText(oemployee.getEmplName());
    }

    
    private JMenu mnu_MasterSetting;
    private JMenuItem ChangePass;
    private JMenuItem LogOff;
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
    private JLabel jLabel1;
    private JMenuBar jMenuMain;
    private JMenu mnu_IntransactionModules;
    private JMenu mnu_Utility;
    private JMenu mnu_OutTransactionModules;
    private JMenuItem mnu_sr_area;
    private JMenuItem mnu_sr_counter;
    private JMenuItem mnu_sr_locate;
    private JMenuItem mnu_sr_groupcategory;
    private JMenuItem mnu_ser_category;
    private JMenuItem mnu_sr_racktype;
    private JMenuItem mnu_sr_product;
    private JMenuItem mnu_sr_transin;
    private JMenuItem mnu_sr_autoputawayprocess;
    private JMenuItem mnu_sr_transin_confirmation;
    private JMenuItem mnu_sr_autopickingprocess;
    private JMenuItem mnu_sr_transout;
    private JMenuItem mnu_sr_transout_confirmation;
    private JMenuItem mnu_sr_transtransfer_confirmation;
    private JMenuItem mnu_sr_soentry;
    private JMenuItem mnu_sr_transtransfer;
    private JMenuItem mnu_sr_replanishmentprocess;
    private JMenu mnu_TransferTransactionModules;
    private JMenuItem mnu_sr_batchlist;
    private JMenuItem mnu_sr_dashboard;
    private JMenu mnu_SR_ReportForm;
    private JMenuItem mnuSR_StockCardForm;
    private JMenuItem mnuTransferForm;
    private JMenuItem mnuPackingListForm;
    private JMenuItem mnuPickingListForm;
    private JMenuItem mnuPutAwayForm;
    private JMenuItem mnuSR_itembylocation;
    private JMenu mnu_stockopnamemodule;
    private JMenuItem mnu_sr_soentryscr;
    private JMenuItem mnu_sr_soentrycfm;
    private JMenuItem mnu_sr_soadjust;

    private JMenuItem mnu_sr_transinfromtransout;


    /**
     * A single transaction-in form is created on first use and reused on later calls, so it keeps
     * the state from earlier calls. The form is shown before the record is passed to it. Any
     * exception is printed and swallowed, so the caller gets no sign of failure.
     */
    public void generatereceive(sr_transout o) {
        try {
            if (ofrmSr_TransIn == null) {
                ofrmSr_TransIn = new SR_TransInFrm();

            }

            showForm(ofrmSr_TransIn);

            ofrmSr_TransIn.generatereceive(o);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }
     private JMenuItem mnushowprocesslist;
    private JMenuItem mnuOpenDocStatus;


    private JMenuItem mnu_sr_updaterackbalance;

}
