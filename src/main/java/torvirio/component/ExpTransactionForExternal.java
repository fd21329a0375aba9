/*
 * Lists sales confirmation, purchase return or purchase order documents for a chosen brand, date
 * range and partner code, lets the user tick them, and exports the ticked ones to tab-separated
 * text. The module combo index (0, 1 or 2) picks both the collection that listdata loads into the
 * nine-column grid and the branch that doexecute takes. Column 0 of the grid holds the tick box,
 * and column 8 receives "completed" once a document exports. For sales confirmations, this frame
 * opens a writer on the path field, writes a 39-column header, appends one line per returned
 * record through the shared out field, and then calls CloseFile. Purchase returns and orders are
 * handed to their own exportToText methods. The Run Automatically box drives a java.util.Timer
 * that reschedules itself; each run lists the documents, ticks them all, updates the totals and
 * executes, with no confirmation dialogs.
 */
package torvirio.component;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import torvirio.Main;
import torvirio.objectclasses.exportdata.exportDeliveryCol;
import torvirio.objectclasses.exportdata.exportPOCol;
import torvirio.objectclasses.exportdata.exportPOReturnCol;
import torvirio.objectclasses.exportdata.exportdeliveryprocol;
import torvirio.objectclasses.exportdata.exportpoprocol;
import torvirio.objectclasses.exportdata.exportporeturnprocol;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.purchase.purchase;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;

/**
 * Several steps share this frame's state: listdata fills the grid model, CalculateTotal and
 * doexecute read the tick column, and the writer field carries one open file through a sales
 * confirmation export.
 */
public class ExpTransactionForExternal extends javax.swing.JInternalFrame {

    /**
     * Formats quantities and totals both for the grid and for the three total fields, using the
     * default locale's number format. CalculateTotal removes commas before parsing the grid text
     * back, so "1,250.5" is read as 1250.5.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Model behind jTable1. Every row added to it, here or in listdata, is created with nine cells
     * so that it matches the nine columns from setTableCol.
     */
    listdocumentmodel model = new listdocumentmodel();

    /**
     * Opened by CreateFile and written by SetData, SetDataPO and SetDataPOReturn. It stays null
     * until a sales confirmation text export opens it, and CloseFile closes it after the last
     * ticked row.
     */
    BufferedWriter out = null;
    /**
     * Used only to set the toolbar state when the frame is activated.
     */
    Main mainApp = new Main();

    /**
     * Preference holder that InitData reloads at the start of each doexecute. Its company ID
     * becomes the first tab field of every exported line.
     */
    preference mpreference = new preference();

    /**
     * Timer for the auto-run loop. chkautoActionPerformed replaces it with a new instance before
     * each start, because a java.util.Timer cannot schedule tasks once it has been cancelled.
     */
    Timer timer = new Timer();
    

    public ExpTransactionForExternal() {
        // The columns are added to the model before initComponents binds it to jTable1. Every
        // column lookup below (renderColumn, setColumnWidth and the tick editor) has to come after
        // initComponents, because jTable1 is created there.
        setTableCol();
        initComponents();
        // Report/process form (type 2): the toolbar's Execute runs it, so enable it on activation.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                mainApp.dosettoolbar(2, 0, torvirio.utils.GlobalUtils.getlast_class_accessed(ExpTransactionForExternal.class.getCanonicalName()));
            }
        });

        // Right-aligns the document number, quantity, gross total and total columns (indexes 1 to
        // 4).
        renderColumn(1, true, false);

        renderColumn(2, true, false);
        renderColumn(3, true, false);
        renderColumn(4, true, false);

        // Caps the tick column at 20 pixels, with a minimum of 0 so that it can shrink.
        setColumnWidth(0, 20);

        // Column 0 is drawn by CheckBoxRenderer and edited through a DefaultCellEditor that wraps
        // a centred check box. Clicks therefore store Boolean values, which CalculateTotal and
        // doexecute compare with true.
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0);

        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
        // Starts the grid with one row of nine null cells. listdata removes it through ClearGrid
        // once a query succeeds.
        model.addRow(new Object[9]);

    }

    // Runs every three seconds; when auto run is checked, lists, selects and exports all documents
    public void starttimer() {

        
        // Schedules a single run three seconds ahead. The task calls starttimer again as its last
        // step, so runs follow one another without overlapping. Each gap is measured from the end
        // of the previous run, not from its start.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Performs one auto-run check per scheduled tick.
                playSound();
            }

            private void playSound() {
                // When the box is unticked, the task only reschedules itself, so the chain keeps
                // going until chkautoActionPerformed cancels the timer.
                if (chkauto.isSelected()) {
                  System.out.println("Refreshing Files");
                    listdata();
                    // Exports only when the refreshed list has rows. Ticking every row first means
                    // doexecute exports all listed documents, and because chkauto is set it skips
                    // the confirmation dialogs.
                    if (model.getRowCount() > 0) {
                        selectall(true);
                        CalculateTotal();
                        doexecute();
                    }
                }
                // Chains the next run on the current timer field.
                starttimer();
            }
        }, 3000);

        

    }

    /**
     * Installs a renderer on one column and sets the alignment on every paint. When both flags are
     * true, the centre check runs last, so centring wins. When both are false, the label keeps the
     * default alignment of DefaultTableCellRenderer.
     */
    private void renderColumn(Integer ColumnIdx, Boolean RightAlignment, Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                if (RightAlignment) {
                    setHorizontalAlignment(JLabel.RIGHT);
                }

                if (CenterAlignment) {
                    setHorizontalAlignment(JLabel.CENTER);
                }

                // The superclass fills in the text, colours and focus border from the value and
                // the selection state.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

    /**
     * Public entry point that runs the same export as the auto-run loop, including the path check
     * and the confirmation dialogs.
     */
    public void Execute() {

        doexecute();
    }

    /**
     * Validates the path, then dispatches on the file-format radio button and the module combo
     * index. The Excel branch builds one comma-joined list of document numbers and exports it in a
     * single Process call; the text branch exports ticked rows one at a time. Every branch asks
     * for confirmation unless auto-run is ticked. A row is marked "completed" in column 8 only
     * after its export reports success.
     */
    private void doexecute() {
        Integer iRecordCompleted = new Integer(0);
        String sDocnum = "";
        Integer irow = new Integer(0);

        String sFilePath = "";

        sFilePath = dirPath.getText();
        // Reloads the preferences so that the company ID written into each line reflects the
        // current settings.
        mpreference.InitData();

        Boolean bcontinue = false;
        // A typed path is required only when the business-partner path box is unticked. In that
        // case an empty field shows a message and nothing runs. When the box is ticked, the check
        // is skipped even if the path field is empty.
        if (!chckpathsetting.isSelected()) {
            if (sFilePath.equalsIgnoreCase("")) {

                JOptionPane.showMessageDialog(this, "invalid path or file name");
            } else {
                bcontinue = true;
            }
        } else {
            bcontinue = true;
        }

        if (bcontinue) {

            sDocnum = "";
            irow = new Integer(0);
            //&&&&&&&&&&& Excel &&&&&&&&&&&&&&&&&&&&&&&
            if (jRadioButton1.isSelected()) {
                irow = 1;
                // Joins the document numbers of ticked rows whose status cell is empty into one
                // comma-separated string, starting from row 1. For example, ticked rows 1, 2 and 4
                // holding D1, D2 and D4 give "D1,D2,D4". If row 1 does not qualify, the first
                // matching row starts the list with no leading comma, through the
                // sDocnum.equals("") case.
                while (irow < jTable1.getRowCount()) {
                    if (jTable1.getValueAt(irow, 0).equals(true) && jTable1.getValueAt(irow, 8).equals("")) {
                        if (irow.equals(1)) {
                            sDocnum = jTable1.getValueAt(irow, 1).toString();
                        } else if (sDocnum.equals("")) {
                            sDocnum = jTable1.getValueAt(irow, 1).toString();
                        } else {
                            sDocnum = sDocnum + "," + jTable1.getValueAt(irow, 1);
                        }

                    }

                    irow++;
                }

                // Combo index 0 is Sales Confirmation, 1 is Purchase Return and 2 is Purchase
                // Order, in the order the items are set in initComponents.
                if (jComboBox1.getSelectedIndex() == 0) {
                    // n starts at 0, which equals JOptionPane.YES_OPTION, so in auto mode the
                    // export goes ahead without a dialog. Answering No (1) or closing the dialog
                    // (-1) skips the export.
                    int n = 0 ;
                    if(!chkauto.isSelected())
                        n = JOptionPane.showConfirmDialog(this, "System will start to run Export Sales Confirmation Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
                    if (n == 0) {

                        // Sends the whole list and the brand code from jTextField1 in one call. On
                        // success, every ticked row from row 1 onward is marked completed.
                        if (ProcessDelivery(sDocnum, jTextField1.getText())) {
                            irow = 1;
                            while (irow < jTable1.getRowCount()) {
                                if (jTable1.getValueAt(irow, 0).equals(true)) {
                                    jTable1.setValueAt("completed", irow, 8);
                                }
                                irow++;

                            }

                        }
                    }
                }
                // Same flow as the sales confirmation block, through ProcessPurchaseReturn.
                if (jComboBox1.getSelectedIndex() == 1) {
                    int n = 0 ;
                    if(!chkauto.isSelected())
                        n = JOptionPane.showConfirmDialog(this, "System will start to run Export Purchase Return Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
                    if (n == 0) {

                        if (ProcessPurchaseReturn(sDocnum, jTextField1.getText())) {
                            irow = 1;
                            while (irow < jTable1.getRowCount()) {
                                if (jTable1.getValueAt(irow, 0).equals(true)) {
                                    jTable1.setValueAt("completed", irow, 8);
                                }
                                irow++;

                            }

                        }
                    }
                }
                // Same flow again for purchase orders, through ProcessPurchaseOrder.
                if (jComboBox1.getSelectedIndex() == 2) {
                    int n = 0 ;
                    if(!chkauto.isSelected())
                        n = JOptionPane.showConfirmDialog(this, "System will start to run Export Purchase Order Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
                    if (n == 0) {

                        if (ProcessPurchaseOrder(sDocnum, jTextField1.getText())) {
                            irow = 1;
                            while (irow < jTable1.getRowCount()) {
                                if (jTable1.getValueAt(irow, 0).equals(true)) {
                                    jTable1.setValueAt("completed", irow, 8);
                                }
                                irow++;

                            }

                        }
                    }
                }
                //&&&&&&&&&&&&& Tex File &&&&&&&&&&&&&&&&&&
            } else {
                // Text branch for sales confirmations. One file is opened with its header, each
                // ticked row is exported by its own ProcessDelivery call that appends to that
                // file, and the file is closed after the loop, so a run writes all ticked
                // documents into one file.
                if (jComboBox1.getSelectedIndex() == 0) {
                    int n = 0 ;
                    if(!chkauto.isSelected())
                        n = JOptionPane.showConfirmDialog(this, "System will start to run Export Sales Confirmation Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
                    if (n == 0) {

                        if (DeleteFile(sFilePath)) {

                            // CreateFile opens sFilePath with a FileWriter, which replaces any
                            // existing file there, and writes the header. If it fails, nothing is
                            // exported and no row is marked.
                            if (CreateFile(sFilePath)) {
                                irow = 0;
                                while (irow < jTable1.getRowCount()) {
                                    if (jTable1.getValueAt(irow, 0).equals(true)) {

                                        // Here sDocnum holds a single document number rather than
                                        // a list.
                                        sDocnum = jTable1.getValueAt(irow, 1).toString();

                                        // A row is marked completed only when both InitData and
                                        // SetData succeed for its document. A failure leaves that
                                        // row unmarked, and the loop moves on to the next row.
                                        if (ProcessDelivery(sDocnum, jTextField1.getText())) {
                                            jTable1.setValueAt("completed", irow, 8);

                                        }
                                    }

                                    irow++;

                                }
                                // Closes the writer once, after all rows, so that the buffered
                                // lines are flushed to the file.
                                CloseFile();
                            }
                        }
                    }
                }
                // Purchase returns do not use the shared writer. Each ticked document is loaded
                // into its own purchasereturn object, which exports itself.
                if (jComboBox1.getSelectedIndex() == 1) {
                    int n = 0 ;
                   
                    if(!chkauto.isSelected())
                         n = JOptionPane.showConfirmDialog(this, "System will start to run Export PurchaseReturn Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
                    if (n == 0) {

                        irow = 0;
                        while (irow < jTable1.getRowCount()) {
                            if (jTable1.getValueAt(irow, 0).equals(true)) {

                                sDocnum = jTable1.getValueAt(irow, 1).toString();
                                purchasereturn opo = new purchasereturn();
                                // InitData receives an empty first argument and the document
                                // number. If it returns false, the row is skipped without any
                                // message.
                                if (opo.InitData("", sDocnum)) {
                                    String spath = "";
                                    // The path field is passed on only when the business-partner
                                    // path box is ticked; otherwise exportToText receives an empty
                                    // string.
                                    if (chckpathsetting.isSelected()) {
                                        spath = dirPath.getText();
                                    }
                                    Boolean usedUCode = false;
                                    // usedUCode mirrors the Use Bisnis Partner Code box, which
                                    // initComponents ticks by default.
                                    if (chkUseBpItem.isSelected()) {
                                        usedUCode = true;
                                    }
                                    // A true result from exportToText is the only thing that marks
                                    // the row.
                                    if (opo.exportToText(spath, usedUCode)) {
                                        jTable1.setValueAt("completed", irow, 8);

                                    }
                                }
                            }

                            irow++;

                        }

                    }
                }
                // Same per-document flow as purchase returns, using purchase objects and their
                // exportToText.
                if (jComboBox1.getSelectedIndex() == 2) {
                   
                    int n = 0 ;
                    if(!chkauto.isSelected())
                         n = JOptionPane.showConfirmDialog(this, "System will start to run Export PurchaseOrder Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
                    if (n == 0) {
                       

                        irow = 0;
                        while (irow < jTable1.getRowCount()) {
                            if (jTable1.getValueAt(irow, 0).equals(true)) {

                                sDocnum = jTable1.getValueAt(irow, 1).toString();
                                purchase opo = new purchase();
                                if (opo.InitData("", sDocnum)) {
                                    String spath = "";
                                    if (chckpathsetting.isSelected()) {
                                        spath = dirPath.getText();
                                    }
                                    Boolean usedUCode = false;
                                    if (chkUseBpItem.isSelected()) {
                                        usedUCode = true;
                                    }
                                    if (opo.exportToText(spath, usedUCode)) {
                                        jTable1.setValueAt("completed", irow, 8);

                                    }
                                }
                            }

                            irow++;

                        }

                    }
                }

            }

        }

    }

    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        status = true;
        return status;
    }

    /**
     * Closes the writer opened by CreateFile; BufferedWriter.close flushes any buffered lines
     * first. An IOException is printed and not rethrown.
     */
    private void CloseFile() {
        try {
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a new writer on the given path, replacing the previous out reference, and writes one
     * header line of 39 column names, each ending in a tab. Returns true only when both opening
     * and writing succeed. On IOException the stack trace is printed and false is returned.
     */
    private Boolean CreateFile(String sFilePath) {

        Boolean status = false;

        try {
            out = new BufferedWriter(new FileWriter(sFilePath));
            // Every name is followed by a tab, the last one included, so the header ends with a
            // trailing tab. The three SetData methods build their lines in this same order with
            // the same trailing tab, so a column added here must be added to all three at the same
            // position.
            String sFields = "CmpnyID" + "\t"
                    + "Docnum" + "\t"
                    + "Docdate" + "\t"
                    + "DocDueDate" + "\t"
                    + "whscode" + "\t"
                    + "PriceCode" + "\t"
                    + "CustmrCode" + "\t"
                    + "CustmrName" + "\t"
                    + "Address" + "\t"
                    + "AddrCode" + "\t"
                    + "ShipToAddr" + "\t"
                    + "SlPrsnCode" + "\t"
                    + "ClctrCode" + "\t"
                    + "VatPercent" + "\t"
                    + "VatSum" + "\t"
                    + "DiscSumP1" + "\t"
                    + "DiscSumP2" + "\t"
                    + "DiscSumP3" + "\t"
                    + "DocTotal" + "\t"
                    + "TermCode" + "\t"
                    + "Ref1" + "\t"
                    + "Ref2" + "\t"
                    + "ObjType" + "\t"
                    + "Docentry" + "\t"
                    + "LineNum" + "\t"
                    + "Quantity" + "\t"
                    + "ItemCode" + "\t"
                    + "Dscription" + "\t"
                    + "OpenQty" + "\t"
                    + "Cost" + "\t"
                    + "Price" + "\t"
                    + "DiscPrcnt1" + "\t"
                    + "DiscPrcnt2" + "\t"
                    + "DiscPrcnt3" + "\t"
                    + "IsItemBns" + "\t"
                    + "LineTotal" + "\t"
                    + "PickQty" + "\t"
                    + "WhsCode" + "\t"
                    + "Shipdate" + "\t";
            out.write(sFields);
            // newLine writes the platform line separator after the header.
            out.newLine();

            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the purchase return export records for the comma-separated document numbers and the
     * brand code, then writes them through SetDataPOReturn. Returns true only when both steps
     * succeed; if InitData fails, nothing is written.
     */
    private Boolean ProcessPurchaseReturn(String sDocnum, String brandcode) {
        System.out.println("ProcessPurchaseReturn");
        Boolean status = false;
        exportporeturnprocol oexportporeturnprocol = new exportporeturnprocol();
        Integer showall = new Integer(0);
        // A ticked Split By Customer box becomes the integer flag 1 passed to InitData; unticked,
        // the flag stays 0.
        if (jCheckBox1.isSelected()) {
            showall = 1;
        }

        if (oexportporeturnprocol.InitData(showall, sDocnum, brandcode)) {
            if (SetDataPOReturn(oexportporeturnprocol)) {

                status = true;
            }
            // Prints the record count to the console, whether or not the writing succeeded.
            System.out.println(oexportporeturnprocol.size());
        }
        return status;
    }

    /**
     * Same steps as ProcessPurchaseReturn, but for delivery records and SetData. The text branch
     * calls it once per ticked row with a single document number; the Excel branch calls it once
     * with the comma-joined list.
     */
    private Boolean ProcessDelivery(String sDocnum, String brandcode) {
        Boolean status = false;
        exportdeliveryprocol oexportdeliveryprocol = new exportdeliveryprocol();
        Integer showall = new Integer(0);
        if (jCheckBox1.isSelected()) {
            showall = 1;
        }

        if (oexportdeliveryprocol.InitData(showall, sDocnum, brandcode)) {
            if (SetData(oexportdeliveryprocol)) {

                status = true;
            }
            System.out.println(oexportdeliveryprocol.size());
        }
        return status;
    }

    /**
     * Purchase order counterpart of the two methods above, writing through SetDataPO and taking
     * its flag from the same Split By Customer box.
     */
    private Boolean ProcessPurchaseOrder(String sDocnum, String brandcode) {
        Boolean status = false;
        exportpoprocol oexportpoprocol = new exportpoprocol();
        Integer showall = new Integer(0);
        if (jCheckBox1.isSelected()) {
            showall = 1;
        }

        if (oexportpoprocol.InitData(showall, sDocnum, brandcode)) {
            if (SetDataPO(oexportpoprocol)) {

                status = true;
            }
            System.out.println(oexportpoprocol.size());
        }
        return status;
    }

    /**
     * Writes one tab-separated line per record, in index order, starting with the company ID and
     * following the header's 39-column order. The VatPercent column is filled from getTaxPercent.
     * Values are concatenated as they are, so a null getter result appears as the text null.
     * Returns true once all lines are written. An IOException stops the loop, prints the trace and
     * returns false, leaving the earlier lines in the writer.
     */
    private Boolean SetDataPOReturn(exportporeturnprocol opo) {
        Boolean status = false;
        try {
            Integer iarr = new Integer(0);
            iarr = 0;
            // An empty collection writes nothing and still returns true.
            while (iarr < opo.size()) {
                String sValue = mpreference.getCmpnyID() + "\t"
                        + opo.get(iarr).getDocnum() + "\t"
                        + opo.get(iarr).getDocdate() + "\t"
                        + opo.get(iarr).getDocDueDate() + "\t"
                        + opo.get(iarr).getWhscode() + "\t"
                        + opo.get(iarr).getPriceCode() + "\t"
                        + opo.get(iarr).getCustmrcode() + "\t"
                        + opo.get(iarr).getCustmrName() + "\t"
                        + opo.get(iarr).getAddress() + "\t"
                        + opo.get(iarr).getAddrCode() + "\t"
                        + opo.get(iarr).getShipToAddr() + "\t"
                        + opo.get(iarr).getSlPrsnCode() + "\t"
                        + opo.get(iarr).getClctrCode() + "\t"
                        + opo.get(iarr).getTaxPercent() + "\t"
                        + opo.get(iarr).getVatSum() + "\t"
                        + opo.get(iarr).getDiscSumP1() + "\t"
                        + opo.get(iarr).getDiscSumP2() + "\t"
                        + opo.get(iarr).getDiscSumP3() + "\t"
                        + opo.get(iarr).getDocTotal() + "\t"
                        + opo.get(iarr).getTermCode() + "\t"
                        + opo.get(iarr).getRef1() + "\t"
                        + opo.get(iarr).getRef2() + "\t"
                        + opo.get(iarr).getObjType() + "\t"
                        + opo.get(iarr).getDocentry() + "\t"
                        + opo.get(iarr).getLineNum() + "\t"
                        + opo.get(iarr).getQuantity() + "\t"
                        + opo.get(iarr).getItemCode() + "\t"
                        + opo.get(iarr).getDscription() + "\t"
                        + opo.get(iarr).getOpenQty() + "\t"
                        + opo.get(iarr).getCost() + "\t"
                        + opo.get(iarr).getPrice() + "\t"
                        + opo.get(iarr).getDiscPrcnt1() + "\t"
                        + opo.get(iarr).getDiscPrcnt2() + "\t"
                        + opo.get(iarr).getDiscPrcnt3() + "\t"
                        + opo.get(iarr).getIsItemBns() + "\t"
                        + opo.get(iarr).getLineTotal() + "\t"
                        + opo.get(iarr).getPickQty() + "\t"
                        + opo.get(iarr).getWhsCode() + "\t"
                        + opo.get(iarr).getShipdate() + "\t";

                // Writes to the shared out field, so CreateFile must have opened it beforehand.
                out.write(sValue);
                out.newLine();

                iarr++;
            }

            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Delivery version of the same line layout. Its field order has to stay in step with
     * CreateFile's header and with the other two writers.
     */
    private Boolean SetData(exportdeliveryprocol opo) {
        Boolean status = false;
        try {
            Integer iarr = new Integer(0);
            iarr = 0;
            // For example, a collection with two records adds two lines to the file, each holding
            // 39 values and ending in a tab.
            while (iarr < opo.size()) {
                String sValue = mpreference.getCmpnyID() + "\t"
                        + opo.get(iarr).getDocnum() + "\t"
                        + opo.get(iarr).getDocdate() + "\t"
                        + opo.get(iarr).getDocDueDate() + "\t"
                        + opo.get(iarr).getWhscode() + "\t"
                        + opo.get(iarr).getPriceCode() + "\t"
                        + opo.get(iarr).getCustmrcode() + "\t"
                        + opo.get(iarr).getCustmrName() + "\t"
                        + opo.get(iarr).getAddress() + "\t"
                        + opo.get(iarr).getAddrCode() + "\t"
                        + opo.get(iarr).getShipToAddr() + "\t"
                        + opo.get(iarr).getSlPrsnCode() + "\t"
                        + opo.get(iarr).getClctrCode() + "\t"
                        + opo.get(iarr).getTaxPercent() + "\t"
                        + opo.get(iarr).getVatSum() + "\t"
                        + opo.get(iarr).getDiscSumP1() + "\t"
                        + opo.get(iarr).getDiscSumP2() + "\t"
                        + opo.get(iarr).getDiscSumP3() + "\t"
                        + opo.get(iarr).getDocTotal() + "\t"
                        + opo.get(iarr).getTermCode() + "\t"
                        + opo.get(iarr).getRef1() + "\t"
                        + opo.get(iarr).getRef2() + "\t"
                        + opo.get(iarr).getObjType() + "\t"
                        + opo.get(iarr).getDocentry() + "\t"
                        + opo.get(iarr).getLineNum() + "\t"
                        + opo.get(iarr).getQuantity() + "\t"
                        + opo.get(iarr).getItemCode() + "\t"
                        + opo.get(iarr).getDscription() + "\t"
                        + opo.get(iarr).getOpenQty() + "\t"
                        + opo.get(iarr).getCost() + "\t"
                        + opo.get(iarr).getPrice() + "\t"
                        + opo.get(iarr).getDiscPrcnt1() + "\t"
                        + opo.get(iarr).getDiscPrcnt2() + "\t"
                        + opo.get(iarr).getDiscPrcnt3() + "\t"
                        + opo.get(iarr).getIsItemBns() + "\t"
                        + opo.get(iarr).getLineTotal() + "\t"
                        + opo.get(iarr).getPickQty() + "\t"
                        + opo.get(iarr).getWhsCode() + "\t"
                        + opo.get(iarr).getShipdate() + "\t";

                out.write(sValue);
                out.newLine();

                iarr++;
            }

            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Purchase order version of the same 39-field line, also writing through the shared writer.
     */
    private Boolean SetDataPO(exportpoprocol opo) {
        Boolean status = false;
        try {
            Integer iarr = new Integer(0);
            iarr = 0;
            while (iarr < opo.size()) {
                String sValue = mpreference.getCmpnyID() + "\t"
                        + opo.get(iarr).getDocnum() + "\t"
                        + opo.get(iarr).getDocdate() + "\t"
                        + opo.get(iarr).getDocDueDate() + "\t"
                        + opo.get(iarr).getWhscode() + "\t"
                        + opo.get(iarr).getPriceCode() + "\t"
                        + opo.get(iarr).getCustmrcode() + "\t"
                        + opo.get(iarr).getCustmrName() + "\t"
                        + opo.get(iarr).getAddress() + "\t"
                        + opo.get(iarr).getAddrCode() + "\t"
                        + opo.get(iarr).getShipToAddr() + "\t"
                        + opo.get(iarr).getSlPrsnCode() + "\t"
                        + opo.get(iarr).getClctrCode() + "\t"
                        + opo.get(iarr).getTaxPercent() + "\t"
                        + opo.get(iarr).getVatSum() + "\t"
                        + opo.get(iarr).getDiscSumP1() + "\t"
                        + opo.get(iarr).getDiscSumP2() + "\t"
                        + opo.get(iarr).getDiscSumP3() + "\t"
                        + opo.get(iarr).getDocTotal() + "\t"
                        + opo.get(iarr).getTermCode() + "\t"
                        + opo.get(iarr).getRef1() + "\t"
                        + opo.get(iarr).getRef2() + "\t"
                        + opo.get(iarr).getObjType() + "\t"
                        + opo.get(iarr).getDocentry() + "\t"
                        + opo.get(iarr).getLineNum() + "\t"
                        + opo.get(iarr).getQuantity() + "\t"
                        + opo.get(iarr).getItemCode() + "\t"
                        + opo.get(iarr).getDscription() + "\t"
                        + opo.get(iarr).getOpenQty() + "\t"
                        + opo.get(iarr).getCost() + "\t"
                        + opo.get(iarr).getPrice() + "\t"
                        + opo.get(iarr).getDiscPrcnt1() + "\t"
                        + opo.get(iarr).getDiscPrcnt2() + "\t"
                        + opo.get(iarr).getDiscPrcnt3() + "\t"
                        + opo.get(iarr).getIsItemBns() + "\t"
                        + opo.get(iarr).getLineTotal() + "\t"
                        + opo.get(iarr).getPickQty() + "\t"
                        + opo.get(iarr).getWhsCode() + "\t"
                        + opo.get(iarr).getShipdate() + "\t";

                out.write(sValue);
                out.newLine();

                iarr++;
            }

            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Sets the minimum width to 0 and both the maximum and preferred widths to the given value, so
     * the user cannot widen the column beyond it; for column 0 that limit is 20 pixels.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);

        column.setPreferredWidth(Width);
    }

    /**
     * Adds the nine headers in the index order the rest of the code relies on: 0 tick, 1 doc
     * number, 2 quantity, 3 gross, 4 total, 5 reference, 6 date, 7 due date and 8 status.
     */
    private void setTableCol() {
        model.addColumn("#");
        model.addColumn("Doc. No");
        model.addColumn("Quantity");
        model.addColumn("Doc Total Gross");
        model.addColumn("Doc Total");
        model.addColumn("Reference");
        model.addColumn("Doc Date");
        model.addColumn("Doc Due Date");
        model.addColumn("Status");

    }

    private void initComponents() {

        // Process groups the two format radio buttons so that only one can be selected. Numbering
        // is created, but no button is added to it.
        Process = new javax.swing.ButtonGroup();
        Numbering = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jTextField1 = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jTextField4 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jTextField5 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jTextField12 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextField13 = new javax.swing.JTextField();
        kazaoCalendarDate1 = new org.kazao.calendar.KazaoCalendarDate();
        kazaoCalendarDate2 = new org.kazao.calendar.KazaoCalendarDate();
        dirPath = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        chckpathsetting = new javax.swing.JCheckBox();
        chckincludeprocessed = new javax.swing.JCheckBox();
        chkauto = new javax.swing.JCheckBox();
        chkUseBpItem = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export Transaction For External");

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("File Format");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("File Path");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("Brand");

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("From Date");

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel5.setText("To Date");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("From Customer");

        Process.add(jRadioButton1);
        jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton1.setText("Excel");
        jRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The Excel button is disabled, so users can choose only Text File. Neither button starts
        // out selected.
        jRadioButton1.setEnabled(false);
        jRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Process.add(jRadioButton2);
        jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jRadioButton2.setText("Text File");
        jRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jTextField1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jTextField4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jTextField5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jButton1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(153, 153, 153));

        // Binds the shared model, whose columns setTableCol has already added.
        jTable1.setModel(model);
        jScrollPane1.setViewportView(jTable1);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 753, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
        );

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton5.setText("Select All Document");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel12.setText("Total Quantity");

        jTextField11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel13.setText("Doc. Total Gross");

        jTextField12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel14.setText("Total Doc. Total");

        jTextField13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        dirPath.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("Please Select Module");

        jComboBox1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // The order of these items defines the combo indexes that doexecute, listdata and
        // jButton3ActionPerformed switch on.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Sales Confirmation", "Purchase Return", "Purchase Order" }));

        jCheckBox1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jCheckBox1.setText("Split By Customer");
        jCheckBox1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("File can be set in Master Module. Please find module code: Delivery and Purchase Return, and set");

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel9.setText("folder path in write path and file format in write format. ex write format: TRA|cmpny|dd|mm|yy|.txt");

        chckpathsetting.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Ticked by default, so doexecute requires a typed path only after the user unticks it.
        chckpathsetting.setSelected(true);
        chckpathsetting.setText("Use Bisnis Partner path");
        chckpathsetting.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chckpathsetting.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chckincludeprocessed.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        chckincludeprocessed.setText("include processed");
        chckincludeprocessed.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chckincludeprocessed.setMargin(new java.awt.Insets(0, 0, 0, 0));

        chkauto.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        chkauto.setText("Run Automatically");
        chkauto.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkauto.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Toggling this box starts or cancels the auto-run timer.
        chkauto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkautoActionPerformed(evt);
            }
        });

        chkUseBpItem.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        chkUseBpItem.setSelected(true);
        chkUseBpItem.setText("Use Bisnis Partner Code");
        chkUseBpItem.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkUseBpItem.setMargin(new java.awt.Insets(0, 0, 0, 0));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jRadioButton1)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jRadioButton2)
                                .addGap(32, 32, 32)
                                .addComponent(jLabel7)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chckincludeprocessed)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chkauto))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(jTextField4, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jTextField1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField5, javax.swing.GroupLayout.PREFERRED_SIZE, 286, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton1))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jCheckBox1))))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(dirPath, javax.swing.GroupLayout.PREFERRED_SIZE, 515, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(kazaoCalendarDate1, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(kazaoCalendarDate2, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 487, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 47, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 113, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton6)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel12)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField11, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(chckpathsetting, javax.swing.GroupLayout.PREFERRED_SIZE, 166, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chkUseBpItem, javax.swing.GroupLayout.PREFERRED_SIZE, 166, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel14))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTextField13, javax.swing.GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE)
                            .addComponent(jTextField12, javax.swing.GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE))))
                .addGap(38, 38, 38))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jRadioButton1)
                    .addComponent(jRadioButton2)
                    .addComponent(jLabel7)
                    .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chckincludeprocessed)
                    .addComponent(chkauto))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(dirPath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCheckBox1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel4)
                            .addComponent(kazaoCalendarDate1, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel5)
                            .addComponent(kazaoCalendarDate2, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel9)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jTextField4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextField5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton6)
                    .addComponent(jLabel12)
                    .addComponent(jTextField11, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13)
                    .addComponent(jTextField12, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(jTextField13, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chckpathsetting)
                    .addComponent(chkUseBpItem))
                .addContainerGap(31, Short.MAX_VALUE))
        );

        // pack sizes the frame to the preferred sizes of its layout.
        pack();
    }

    /**
     * Ticking the box creates a new Timer and starts the loop. Unticking it cancels the current
     * timer, which discards any run that is scheduled but has not yet started.
     */
    private void chkautoActionPerformed(java.awt.event.ActionEvent evt) {                                        

        if (chkauto.isSelected()) {
            timer = new Timer();
            starttimer();
        } else {
            timer.cancel();
        }
    }                                       

    /**
     * Sums quantity (column 2), total (column 4) and gross (column 3) over the ticked rows by
     * stripping commas from the formatted grid text and parsing it. For example, ticked quantities
     * shown as "1,200" and "300" give 1500, displayed as "1,500". The results go to jTextField11,
     * jTextField13 and jTextField12, matching the Total Quantity, Total Doc. Total and Doc. Total
     * Gross labels. With nothing ticked, all three show 0.
     */
    private void CalculateTotal() {

        Integer irow = new Integer(0);
        Double dQuantity = new Double(0);
        Double dDocTotal = new Double(0);
        Double dDocTotalGross = new Double(0);
        irow = 0;
        while (irow < model.getRowCount()) {
            // Only cells holding Boolean true count; rows holding false are skipped.
            if (jTable1.getValueAt(irow, 0).equals(true)) {
                dQuantity = dQuantity + Double.parseDouble(jTable1.getValueAt(irow, 2).toString().replace(",", ""));
                dDocTotal = dDocTotal + Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", ""));
                dDocTotalGross = dDocTotalGross + Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", ""));
            }

            irow++;
        }

        jTextField11.setText(formater.format(dQuantity));
        jTextField13.setText(formater.format(dDocTotal));
        jTextField12.setText(formater.format(dDocTotalGross));

    }

    /**
     * Unselect All clears every tick and brings the totals back to zero.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {

        selectall(false);
        CalculateTotal();

    }

    /**
     * Writes the given Boolean into column 0 of every row. That column is what the tick renderer
     * and the equals(true) checks read.
     */
    private void selectall(Boolean bselect) {
        Integer i = new Integer(0);
        for (i = 0; i < jTable1.getRowCount(); i++) {
            jTable1.setValueAt(bselect, i, 0);

        }
    }

    /**
     * Select All ticks every row and recomputes the totals.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {

        selectall(true);
        CalculateTotal();

    }

    /**
     * Removes rows from the last index down, so each removeRow index stays valid as the model
     * shrinks.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    /**
     * The Filter Document button reloads the grid from the current criteria.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        listdata();

    }

    /**
     * Queries the collection that matches the combo index, using the brand, date range and partner
     * code from the form. It then rebuilds the grid with one unticked row per document. The grid
     * is cleared only after InitData succeeds, so a failed query leaves the previous rows in
     * place. Column 8 (status) is not set on new rows. All three collections are constructed here,
     * but only the one for the selected module is queried.
     */
    private void listdata() {
        exportDeliveryCol oexportDeliveryCol = new exportDeliveryCol();
        exportPOReturnCol oexportPOReturnCol = new exportPOReturnCol();
        exportPOCol oexportPOCol = new exportPOCol();

        Integer showall = new Integer(0);
        if (jCheckBox1.isSelected()) {
            showall = 1;
        }

        String brandcode = jTextField1.getText();
        // The dates come from the two calendar widgets as strings and are passed on unchanged.
        String fromdocdate = kazaoCalendarDate1.getDate();
        String todocdate = kazaoCalendarDate2.getDate();
        String custmrcode = jTextField4.getText();
        // Built as a parenthesised literal list: ('N') by default, or ('N','Y') when include
        // processed is ticked. It is passed to the purchase return and purchase order queries, but
        // not to the delivery query.
        String includeprocessed = "('N')";
        if (chckincludeprocessed.isSelected()) {

            includeprocessed = "('N','Y')";
        }

        if (jComboBox1.getSelectedIndex() == 0) {
            // The Split By Customer flag is passed to this listing query as well as to the export.
            if (oexportDeliveryCol.InitData(showall, brandcode, fromdocdate, todocdate, custmrcode)) {
                ClearGrid();
                Integer i = new Integer(0);
                for (i = 0; i < oexportDeliveryCol.size(); i++) {

                    model.addRow(new Object[9]);
                    // Each new row starts unticked. Its quantity and totals are formatted with
                    // formater, so CalculateTotal later parses this same text.
                    model.setValueAt(false, model.getRowCount() - 1, 0);
                    model.setValueAt(oexportDeliveryCol.get(i).getDocNum(), model.getRowCount() - 1, 1);

                    model.setValueAt(formater.format(oexportDeliveryCol.get(i).getQuantity()), model.getRowCount() - 1, 2);
                    model.setValueAt(formater.format(oexportDeliveryCol.get(i).getDocGross()), model.getRowCount() - 1, 3);
                    model.setValueAt(formater.format(oexportDeliveryCol.get(i).getDocTotal()), model.getRowCount() - 1, 4);
                    model.setValueAt(oexportDeliveryCol.get(i).getRef2(), model.getRowCount() - 1, 5);
                    model.setValueAt(oexportDeliveryCol.get(i).getDocDate(), model.getRowCount() - 1, 6);
                    model.setValueAt(oexportDeliveryCol.get(i).getDocDueDate(), model.getRowCount() - 1, 7);

                }
                System.out.println(oexportDeliveryCol.size());
            }
        }
        if (jComboBox1.getSelectedIndex() == 1) {
            if (oexportPOReturnCol.InitData(showall, brandcode, fromdocdate, todocdate, custmrcode, includeprocessed)) {
                ClearGrid();
                Integer i = new Integer(0);
                for (i = 0; i < oexportPOReturnCol.size(); i++) {

                    model.addRow(new Object[9]);
                    model.setValueAt(false, model.getRowCount() - 1, 0);
                    model.setValueAt(oexportPOReturnCol.get(i).getDocNum(), model.getRowCount() - 1, 1);

                    model.setValueAt(formater.format(oexportPOReturnCol.get(i).getQuantity()), model.getRowCount() - 1, 2);
                    model.setValueAt(formater.format(oexportPOReturnCol.get(i).getDocGross()), model.getRowCount() - 1, 3);
                    model.setValueAt(formater.format(oexportPOReturnCol.get(i).getDocTotal()), model.getRowCount() - 1, 4);
                    model.setValueAt(oexportPOReturnCol.get(i).getRef2(), model.getRowCount() - 1, 5);
                    model.setValueAt(oexportPOReturnCol.get(i).getDocDate(), model.getRowCount() - 1, 6);
                    model.setValueAt(oexportPOReturnCol.get(i).getDocDueDate(), model.getRowCount() - 1, 7);
                }
                System.out.println(oexportPOReturnCol.size());
            }
        }
        if (jComboBox1.getSelectedIndex() == 2) {
            if (oexportPOCol.InitData(showall, brandcode, fromdocdate, todocdate, custmrcode, includeprocessed)) {
                ClearGrid();
                Integer i = new Integer(0);
                for (i = 0; i < oexportPOCol.size(); i++) {

                    model.addRow(new Object[9]);
                    model.setValueAt(false, model.getRowCount() - 1, 0);
                    model.setValueAt(oexportPOCol.get(i).getDocNum(), model.getRowCount() - 1, 1);

                    model.setValueAt(formater.format(oexportPOCol.get(i).getQuantity()), model.getRowCount() - 1, 2);
                    model.setValueAt(formater.format(oexportPOCol.get(i).getDocGross()), model.getRowCount() - 1, 3);
                    model.setValueAt(formater.format(oexportPOCol.get(i).getDocTotal()), model.getRowCount() - 1, 4);
                    model.setValueAt(oexportPOCol.get(i).getRef2(), model.getRowCount() - 1, 5);
                    model.setValueAt(oexportPOCol.get(i).getDocDate(), model.getRowCount() - 1, 6);
                    model.setValueAt(oexportPOCol.get(i).getDocDueDate(), model.getRowCount() - 1, 7);
                }
                System.out.println(oexportPOCol.size());
            }
        }

    }

    /**
     * Opens a modal lookup for the partner field, over customers for Sales Confirmation and over
     * suppliers for the two purchase modules. A non-empty result puts the first value in
     * jTextField4, which listdata sends as the partner code, and the second value in jTextField5.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {

        BrowseData bd = null;
        switch (jComboBox1.getSelectedIndex()) {
            case 0:
                bd = new BrowseData("customer", "");
                break;
            case 1:
                bd = new BrowseData("supplier", "");
                break;
            case 2:
                bd = new BrowseData("supplier", "");
                break;
        }

        // setModal is applied before setVisible, so setVisible blocks until the lookup closes and
        // its values can be read right after.
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jTextField4.setText(bd.getValue());
            jTextField5.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Opens a modal lookup over optdetail1 with the condition optionalcode='01'. The chosen value
     * goes into the brand field, which listdata and the Process methods pass on as the brand code.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {

        BrowseData bd = new BrowseData("optdetail1", "optionalcode='01'");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jTextField1.setText(bd.getValue());

            bd.dispose();
        }
    }

    /**
     * Directory picker for the path field, starting at the file system root. The chosen folder is
     * stored with backslashes turned into forward slashes, so D:\out\tx becomes D:/out/tx.
     * Cancelling clears the field; with the business-partner path box unticked, doexecute then
     * refuses to run.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        JFileChooser c = new javax.swing.JFileChooser();
        c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        c.setCurrentDirectory(new File("/"));
        
        int rVal = c.showOpenDialog(this);
        if (rVal == JFileChooser.APPROVE_OPTION) {

            dirPath.setText(c.getSelectedFile().toString().replace("\\", "/"));

           
            String filelist = c.getSelectedFiles().toString();

            System.out.println(filelist);

        }
        if (rVal == JFileChooser.CANCEL_OPTION) {
            dirPath.setText("");

        }
    }

    /**
     * Launches this frame on its own.
     */
    public static void main(String args[]) {

        // Opens this window on the Swing event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ExpTransactionForExternal().setVisible(true);
            }
        });
    }

    /**
     * Form components created in initComponents. The logic reads jComboBox1 (module),
     * jRadioButton1 (Excel format), jTextField1 (brand), jTextField4 (partner code), dirPath
     * (path), jCheckBox1 (split flag), chckincludeprocessed, chckpathsetting, chkUseBpItem and
     * chkauto. It also uses the two calendars, jTable1, and the three total fields that
     * CalculateTotal fills.
     */
    private javax.swing.ButtonGroup Numbering;
    private javax.swing.ButtonGroup Process;
    private javax.swing.JCheckBox chckincludeprocessed;
    private javax.swing.JCheckBox chckpathsetting;
    private javax.swing.JCheckBox chkUseBpItem;
    private javax.swing.JCheckBox chkauto;
    private javax.swing.JTextField dirPath;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private org.kazao.calendar.KazaoCalendarDate kazaoCalendarDate1;
    private org.kazao.calendar.KazaoCalendarDate kazaoCalendarDate2;
    
}
