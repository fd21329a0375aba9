/*
 * Shows and edits one batch record at a time: the batch number of an item, its description, expire
 * date and active flag, its read-only stock totals, and a grid with one row per rack entry that
 * holds it. The navigator toolbar drives the form through the interface methods, and each of them
 * calls checkDb first so the held record belongs to the current shared connection. The field o is
 * the record on screen, and istatus switches setData between changing o in place and building a
 * new record. ShowData is the one path that paints o into the fields and grid; it also returns the
 * form to view mode and refreshes the toolbar. On the item and batch fields, F1, F2 and F3 run
 * new, save and delete, and F5 opens a browse dialog.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.racking.sr_batchlist.sr_batchlist;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.tablemodels.sr_itemlocatemodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Master form of the batches (table sr_batchlist): one batch number of one item with its expire
 * date, and the racks that hold it (sr_itembatchlist through sr_batchlistdetail1col).
 */
public class SR_BatchListFrm extends JInternalFrame implements NavigatorFormInt {
    /**
     * Rack grid model. SetTableModelColumn adds its columns before initComponents builds jTable1
     * on it, and ShowData adds rows whose values follow the same eleven-column order.
     */
    DefaultTableModel model = new sr_itemlocatemodel();
    /**
     * Helper used here only for dosettoolbar, getConvertMySQLDate and churuf calls.
     */
    Main m = new Main();
    /**
     * Connection seen when the form was last synced; checkDb compares it by reference with
     * appsettinghandler.getDb() to detect that it was replaced.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Record on screen. Lookups by key load into a new object and assign it to o only when
     * InitData succeeds, so a failed lookup keeps the record already shown.
     */
    sr_batchlist o = new sr_batchlist();
    /*  istatus=0 view mode, istatus=1 add mode */
    Integer istatus = 0, iformtype = 0;

    /**
     * The order matters: the columns must exist before initComponents creates jTable1 on the
     * model. setEnableMe(false) leaves the inputs disabled until a record is shown or newData
     * runs.
     */
    public SR_BatchListFrm() {
        SetTableModelColumn();
        initComponents();
        setEnableMe(false);
    }

    /**
     * Changing, adding or removing a column here needs the same change in the row array built in
     * ShowData.
     */
    private void SetTableModelColumn() {
        model.addColumn("Whs Code");
        model.addColumn("Rack No");
        model.addColumn("Rack Type");
        model.addColumn("Expire Date");
        model.addColumn("Active");
        model.addColumn("Inner");
        model.addColumn("Pieces");
        model.addColumn("Pieces Amt");
        model.addColumn("Last In");
        model.addColumn("Last Out");
        model.addColumn("Last Adj");
    }

    /**
     * Opens the batch asked for (from SR_ProductFrm through MainFrame.open_sr_batchlist).
     */
    public void quicksearch(String itemcode, String batchno) {
        // Runs before the lookup so that the batch is read through the current connection.
        checkDb();
        sr_batchlist ob = new sr_batchlist();
        // A null item code, or a null or empty batch number, skips the lookup and gives the
        // not-found message, and the current record stays on screen.
        if (itemcode != null && batchno != null && !batchno.equals("") && ob.InitData(itemcode, batchno)) {
            o = ob;
            ShowData();
        } else {
            JOptionPane.showMessageDialog(this, "Batch " + batchno + " of item " + itemcode + " not found");
        }
    }

    /**
     * After a new log on the shared connection is another one: the record this form holds is
     * read again through it (the object classes keep the connection they were made with).
     */
    private void checkDb() {
        // Reference comparison: only a different connection object triggers the reload, not an
        // equal one.
        if (db != appsettinghandler.getDb()) {
            db = appsettinghandler.getDb();
            sr_batchlist on = new sr_batchlist();
            // With no loaded record (getid null) the form simply gets an empty record. Otherwise
            // the record is read again by item code and batch number, and o is replaced even when
            // that read finds nothing.
            if (o.getid() != null) {
                on.InitData(o.getItemCode(), o.getBatchNo());
            }
            o = on;
        }
    }

    @Override
    public void delete() throws CodeException {
        checkDb();
        // Nothing happens in add mode or when no record is loaded, so an unsaved new batch is
        // never sent to delete.
        if (istatus.equals(1) || o.getid() == null) {
            return;
        }
        // Any positive total from stockInRacks blocks the delete. For example, racks holding 12
        // and 0 pieces give 12, so the batch stays.
        if (stockInRacks() > 0) {
            JOptionPane.showMessageDialog(this, "Batch " + o.getBatchNo() + " still has stock in racks, it can not be deleted");
            return;
        }
        // When o.delete() returns false, the form keeps its record and fields and shows no
        // message.
        if (o.delete()) {
            o = new sr_batchlist();
            ClearField();
            ClearGrid();
            setEnableMe(false);
            JOptionPane.showMessageDialog(this, "Data deleted");
        }
    }

    /**
     * Walks the two-level detail: each element of getDetail1 carries its own getDetail1 list of
     * sr_itembatchlist rows, and their PiecesAmt values are added, with a null amount counted as
     * 0. Rows of 5, null and 7 give 12.0. A record with no detail gives 0.
     */
    private double stockInRacks() {
        double dstock = 0;
        if (o.getDetail1() != null) {
            for (int i = 0; i < o.getDetail1().size(); i++) {
                for (sr_itembatchlist ib : o.getDetail1().get(i).getDetail1()) {
                    dstock += ib.getPiecesAmt() == null ? 0 : ib.getPiecesAmt();
                }
            }
        }
        return dstock;
    }

    @Override
    public void moveFirst() throws CodeException {
        checkDb();
        // First and last need no loaded record, so they also work on an empty form. The record is
        // shown only when the move reports success.
        if (o.movefirst()) {
            ShowData();
        }
    }

    @Override
    public void movePrevious() throws CodeException {
        checkDb();
        // Previous and next step from the loaded record, so on an empty form (getid null) they do
        // nothing.
        if (o.getid() != null && o.moveprevius()) {
            ShowData();
        }
    }

    @Override
    public void moveNext() throws CodeException {
        checkDb();
        if (o.getid() != null && o.movenext()) {
            ShowData();
        }
    }

    @Override
    public void moveLast() throws CodeException {
        checkDb();
        if (o.movelast()) {
            ShowData();
        }
    }

    @Override
    public void newData() throws CodeException {
        checkDb();
        // Add mode: from here setData builds a new record instead of changing o.
        istatus = 1;
        setEnableMe(true);
        ClearField();
        ClearGrid();
        // These three are enabled again because ShowData leaves the item code and the item browse
        // button disabled in view mode.
        txtItemCode.setEnabled(true);
        txtBatchNo.setEnabled(true);
        bItem.setEnabled(true);
        // A new batch starts as active, after ClearField has unchecked the box.
        chkActive.setSelected(true);
        // The toolbar is refreshed with istatus 1 so that it reflects add mode.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        txtItemCode.requestFocus();
    }

    @Override
    public void saveData() throws CodeException {
        checkDb();
        // Any answer other than Yes, including closing the dialog, cancels with a message before
        // anything is read or checked.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(this, "Save data canceled");
            return;
        }
        String sitem = txtItemCode.getText().trim();
        String sbatch = txtBatchNo.getText().trim();
        // The checks run in this order: item code present, item exists, batch number present, key
        // not taken. The item-exists and key-taken checks run only in add mode because the key
        // fields of a loaded record are never written back.
        if (sitem.equals("")) {
            JOptionPane.showMessageDialog(this, "Item Code is empty");
            return;
        }
        if (istatus.equals(1) && !new item().InitData(sitem)) {
            JOptionPane.showMessageDialog(this, "Item " + sitem + " not found");
            return;
        }
        if (sbatch.equals("")) {
            JOptionPane.showMessageDialog(this, "Batch No is empty");
            return;
        }
        // The same item code and batch number pair may exist only once, so a lookup that succeeds
        // here means the pair is taken.
        if (istatus.equals(1) && new sr_batchlist().InitData(sitem, sbatch)) {
            JOptionPane.showMessageDialog(this, "Batch No " + sbatch + " already exists for item " + sitem);
            return;
        }
        // In add mode setData replaces o with the new record. After update, the record is read
        // back by key so the totals and rack grid show what was stored, and ShowData then returns
        // to view mode.
        setData();
        sr_batchlist osaved = new sr_batchlist();
        if (o.update() && osaved.InitData(o.getItemCode(), o.getBatchNo())) {
            o = osaved;
            ShowData();
            JOptionPane.showMessageDialog(this, "Data saved");
        } else {
            JOptionPane.showMessageDialog(this, "Save data failed");
        }
    }

    @Override
    public void printData() throws CodeException {
    }

    @Override
    public void showData() throws CodeException {
        // Delegates to ShowData, which repaints o and forces view mode.
        ShowData();
    }

    @Override
    public void setData() throws CodeException {
        // In add mode a new record is prepared with insert() before the key fields are set, and
        // its inner, pieces and amount counters start at 0. In view mode the loaded o is changed
        // in place and its item code and batch number are left alone.
        if (istatus.equals(1)) {
            o = new sr_batchlist();
            o.insert();
            o.setItemCode(txtItemCode.getText().trim());
            o.setBatchNo(txtBatchNo.getText().trim());
            o.setInnerCount(0);
            o.setPieces(0);
            o.setPiecesAmt(0);
        }
        // These three fields are copied in both modes, so they are the only values a save of an
        // existing batch can change.
        o.setDscription(txtDscription.getText());
        o.setActive(chkActive.isSelected() ? "Y" : "N");
        // update() turns MM/dd/yyyy into the database form itself
        o.setExpireDate(dtExpireDate.getDate());
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        // Uses the arguments it receives, not the form's own iformtype and istatus fields.
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    @Override
    public void searchData() throws CodeException {
        showBrowseBatch();
    }

    @Override
    public void undo() throws CodeException {
        checkDb();
        // Returns to view mode first. Reading the stored record again discards any unsaved edits
        // to o.
        istatus = 0;
        sr_batchlist ostored = new sr_batchlist();
        if (o.getid() != null && ostored.InitData(o.getItemCode(), o.getBatchNo())) {
            o = ostored;
            ShowData();
        } else {
            // With no record to reload, for example after cancelling a new batch on an empty form,
            // the screen is emptied and the first batch is loaded.
            o = new sr_batchlist();
            ClearField();
            ClearGrid();
            setEnableMe(false);
            // If moveFirst finds nothing, the form stays empty and disabled.
            moveFirst();
        }
        // Sets the toolbar explicitly because the else branch may not reach ShowData.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        txtItemCode = new JTextField();
        txtItemName = new JTextField();
        txtBatchNo = new JTextField();
        txtDscription = new JTextField();
        dtExpireDate = new KazaoCalendarDate();
        chkActive = new JCheckBox();
        txtInnerCount = new JTextField();
        txtPieces = new JTextField();
        txtPiecesAmt = new JTextField();
        bItem = new JButton();
        bBatch = new JButton();
        jTabbedPane2 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane3 = new JScrollPane();
        // The grid is built on the shared model, so ClearGrid and ShowData change what it shows
        // directly.
        jTable1 = new JTable(model);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Master Batch");
        // Opening the frame loads the first batch only if no record is held yet, so a batch opened
        // through quicksearch before the frame shows is kept. Activating the frame refreshes the
        // toolbar for this form's mode.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Master Batch");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Item Code");

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Batch No.");

        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("Description");

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("Expire Date");

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("Inner");

        jLabel6.setFont(new Font("Dialog", 1, 10));
        jLabel6.setText("Pieces");

        jLabel7.setFont(new Font("Dialog", 1, 10));
        jLabel7.setText("Pieces Amt");

        txtItemCode.setFont(new Font("Dialog", 1, 10));
        txtItemCode.setName("txtItemCode");
        txtItemCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtItemCodeKeyPressed(evt);
            }
        });

        txtItemName.setFont(new Font("Dialog", 1, 10));
        txtItemName.setName("txtItemName");
        // The item name is filled by showItem, the item browse dialog or ShowData, never typed.
        txtItemName.setEditable(false);

        txtBatchNo.setFont(new Font("Dialog", 1, 10));
        txtBatchNo.setName("txtBatchNo");
        txtBatchNo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtBatchNoKeyPressed(evt);
            }
        });

        txtDscription.setFont(new Font("Dialog", 1, 10));
        txtDscription.setName("txtDscription");

        dtExpireDate.setFontDate(new Font("Dialog", 1, 10));
        dtExpireDate.setName("dtExpireDate");

        chkActive.setFont(new Font("Dialog", 1, 10));
        chkActive.setText("Active");
        chkActive.setName("chkActive");

        txtInnerCount.setFont(new Font("Dialog", 1, 10));
        txtInnerCount.setName("txtInnerCount");
        // The inner, pieces and amount boxes are display-only; setData never reads them back.
        txtInnerCount.setEditable(false);

        txtPieces.setFont(new Font("Dialog", 1, 10));
        txtPieces.setName("txtPieces");
        txtPieces.setEditable(false);

        txtPiecesAmt.setFont(new Font("Dialog", 1, 10));
        txtPiecesAmt.setName("txtPiecesAmt");
        txtPiecesAmt.setEditable(false);

        bItem.setText("...");
        bItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bItemActionPerformed(evt);
            }
        });

        bBatch.setText("...");
        bBatch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bBatchActionPerformed(evt);
            }
        });

        jTabbedPane2.setTabPlacement(JTabbedPane.BOTTOM);

        jTable1.setName("jTable1");
        jScrollPane3.setViewportView(jTable1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 756, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Rack Info", jPanel1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 764, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 526, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(txtItemCode, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bItem, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtItemName, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(txtBatchNo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bBatch, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(chkActive))
                            .addComponent(txtDscription, GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
                            .addComponent(dtExpireDate, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(txtInnerCount, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel6)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtPieces, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel7)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtPiecesAmt, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtItemCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bItem, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtItemName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtBatchNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bBatch, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkActive))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtDscription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(dtExpireDate, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txtInnerCount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(txtPieces, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(txtPiecesAmt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameOpened(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
        try {
            // Loads the first record only when the form holds none, which leaves a batch that is
            // already shown in place.
            if (o.getid() == null) {
                moveFirst();
            }
        } catch (CodeException ex) {
            Logger.getLogger(SR_BatchListFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formInternalFrameOpened

    private void formInternalFrameActivated(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Refreshes the toolbar with this form's mode whenever the frame becomes active.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Enter on the item code shows its name; F5 browses the items.
     */
    private void txtItemCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtItemCodeKeyPressed
        // Enter here only shows the item name; it does not load a batch.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            showItem(txtItemCode.getText().trim());
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseItem();
        }
        // Every key is also passed on, so F1 to F3 work from this field as well.
        doactionbykeycode(evt);
    }//GEN-LAST:event_txtItemCodeKeyPressed

    /**
     * Enter on the batch number in view mode opens that batch of the item; F5 browses them.
     */
    private void txtBatchNoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtBatchNoKeyPressed
        // Enter looks up a batch only in view mode, so in add mode the new number being typed is
        // not replaced. The lookup pairs it with the item code already in the field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && istatus.equals(0)) {
            sr_batchlist ob = new sr_batchlist();
            if (!txtBatchNo.getText().trim().equals("") && ob.InitData(txtItemCode.getText().trim(), txtBatchNo.getText().trim())) {
                o = ob;
                ShowData();
            } else {
                // When the lookup fails the text is selected so the user can retype it, and the
                // current record stays.
                txtBatchNo.selectAll();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseBatch();
        }
        doactionbykeycode(evt);
    }//GEN-LAST:event_txtBatchNoKeyPressed

    private void bItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bItemActionPerformed
        showBrowseItem();
    }//GEN-LAST:event_bItemActionPerformed

    private void bBatchActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bBatchActionPerformed
        showBrowseBatch();
    }//GEN-LAST:event_bBatchActionPerformed

    /**
     * The key listeners cannot throw CodeException, so failures from new, save or delete are
     * logged here instead of thrown.
     */
    private void doactionbykeycode(KeyEvent evt) {
        try {
            if (evt.getKeyCode() == KeyEvent.VK_F1) this.newData();
            if (evt.getKeyCode() == KeyEvent.VK_F2) this.saveData();
            if (evt.getKeyCode() == KeyEvent.VK_F3) this.delete();
        } catch (CodeException ex) {
            Logger.getLogger(SR_BatchListFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void showItem(String sitem) {
        item oitem = new item();
        // An empty code skips the lookup. An unknown code clears the name and selects the code for
        // retyping.
        if (!sitem.equals("") && oitem.InitData(sitem)) {
            txtItemName.setText(oitem.getDscription());
        } else {
            txtItemName.setText("");
            txtItemCode.selectAll();
        }
    }

    private void showBrowseItem() {
        // The item can be browsed only while the item code is enabled, which after ShowData means
        // add mode.
        if (!txtItemCode.isEnabled()) {
            return;
        }
        BrowseData bd = new BrowseData("item", "");
        bd.setModal(true);
        bd.setVisible(true);
        // A null or empty value means nothing was chosen. The second value fills the item name
        // without a separate lookup.
        if (!(bd.getValue() == null || bd.getValue().equals(""))) {
            txtItemCode.setText(bd.getValue());
            txtItemName.setText(bd.getSecondValue());
        }
        bd.dispose();
    }

    private void showBrowseBatch() {
        String sfilter = "";
        if (!txtItemCode.getText().trim().equals("")) {
            // Single quotes are doubled before the code is placed inside the quoted filter, so A'B
            // becomes itemcode='A''B'.
            sfilter = "itemcode='" + txtItemCode.getText().trim().replace("'", "''") + "'";
        }
        BrowseData bd = new BrowseData("sr_batchlist", sfilter);
        bd.setModal(true);
        bd.setVisible(true);
        if (!(bd.getValue() == null || bd.getValue().equals(""))) {
            // without an item code, InitData(batchno, "") finds the batch number alone
            String sitem = txtItemCode.getText().trim();
            sr_batchlist ob = new sr_batchlist();
            if (sitem.equals("") ? ob.InitData(bd.getValue(), "") : ob.InitData(sitem, bd.getValue())) {
                o = ob;
                ShowData();
            }
        }
        bd.dispose();
    }

    private void ClearGrid() {
        // Rows are removed from the last index down, so the remaining indices stay valid. With
        // three rows it removes 2, then 1, then 0.
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    private void ShowData() {
        // Showing a record always means view mode, so saveData, setData and delete that follow
        // treat o as an existing batch.
        istatus = 0;
        setEnableMe(true);
        ClearField();
        ClearGrid();
        txtItemCode.setText(o.getItemCode());
        txtItemName.setText(o.getItemname());
        txtBatchNo.setText(o.getBatchNo());
        txtDscription.setText(o.getDscription());
        // The active flag is compared with Y ignoring case, and a null flag leaves the box
        // unchecked.
        chkActive.setSelected("Y".equalsIgnoreCase(o.getActive()));
        try {
            // If the date conversion throws, the failure is logged at INFO and the rest of the
            // record is still shown.
            dtExpireDate.setDate(m.getConvertMySQLDate(o.getExpireDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            Logger.getLogger(SR_BatchListFrm.class.getName()).log(Level.INFO, "no expire date", ex);
        }
        // The three totals are formatted through m.churuf before they are shown.
        txtInnerCount.setText(m.churuf(o.getInnerCount()));
        txtPieces.setText(m.churuf(o.getPieces()));
        txtPiecesAmt.setText(m.churuf(o.getPiecesAmt()));
        // The item code is locked in view mode. The batch number stays enabled so that Enter can
        // open another batch of the same item.
        txtItemCode.setEnabled(false);
        txtBatchNo.setEnabled(true);
        bItem.setEnabled(false);
        // Flattens the same two-level detail that stockInRacks walks, adding one grid row for each
        // sr_itembatchlist entry.
        if (o.getDetail1() != null) {
            for (int i = 0; i < o.getDetail1().size(); i++) {
                for (sr_itembatchlist ib : o.getDetail1().get(i).getDetail1()) {
                    model.addRow(new Object[]{ib.getWhsCode(), ib.getRackNo(), ib.getRacktypecode(),
                        m.getConvertMySQLDate(ib.getExpireDate()), ib.getActive(), ib.getInnerCount(), ib.getPieces(),
                        ib.getPiecesAmt(), ib.getLastInDate(), ib.getLastOutDate(), ib.getLastAdjDate()});
                }
            }
        }
        // The toolbar is refreshed because istatus was just set to 0.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * The batch browse button and the display-only boxes are not affected, so browsing batches
     * stays available even on a disabled form.
     */
    private void setEnableMe(Boolean b) {
        txtItemCode.setEnabled(b);
        txtBatchNo.setEnabled(b);
        bItem.setEnabled(b);
        txtDscription.setEnabled(b);
        dtExpireDate.setEnabled(b);
        chkActive.setEnabled(b);
        jTable1.setEnabled(b);
    }

    /**
     * The expire date widget is not reset here; only ShowData and the date picker set it.
     */
    private void ClearField() {
        txtItemCode.setText("");
        txtItemName.setText("");
        txtBatchNo.setText("");
        txtDscription.setText("");
        txtInnerCount.setText("");
        txtPieces.setText("");
        txtPiecesAmt.setText("");
        chkActive.setSelected(false);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSeparator HorizontalLine;
    private JButton bBatch;
    private JButton bItem;
    private JCheckBox chkActive;
    private KazaoCalendarDate dtExpireDate;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane2;
    private JTable jTable1;
    private JTextField txtBatchNo;
    private JTextField txtDscription;
    private JTextField txtInnerCount;
    private JTextField txtItemCode;
    private JTextField txtItemName;
    private JTextField txtPieces;
    private JTextField txtPiecesAmt;
    // End of variables declaration//GEN-END:variables
}
