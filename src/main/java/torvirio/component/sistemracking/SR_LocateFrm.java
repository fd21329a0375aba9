package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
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
import javax.swing.table.TableColumn;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.racking.sr_area;
import torvirio.objectclasses.racking.sr_category.sr_category;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocate;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;
import torvirio.objectclasses.racking.sr_locatemdl.sr_locateabs;
import torvirio.objectclasses.racking.sr_racktype;
import torvirio.tablemodels.sr_locatemodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Location setting by warehouse: the racks (sr_locate) of one warehouse in one grid. The lines
 * are saved through warehouse.Update, which reads each rack's state from its docEntry (1 new,
 * 2 changed, 3 deleted).
 */
public class SR_LocateFrm extends JInternalFrame implements NavigatorFormInt {
    DefaultTableModel model = new sr_locatemodel();
    Main m = new Main();
    DbBean db = appsettinghandler.getDb();
    warehouse w = new warehouse();
    /*  istatus=0 view mode, istatus=1 new lines not saved yet */
    Integer istatus = 0, iformtype = 0;
    /**
     * This hidden last column holds each line's state, using the same codes as docEntry: 0 stored
     * and unchanged, 1 new, 2 changed, 3 marked deleted.
     */
    static final int COL_STATUS = 15;

    public SR_LocateFrm() {
        // The columns must exist before initComponents builds jTable1 on this model. The widths
        // can only be set afterwards, once jTable1 exists.
        SetTableModelColumn();
        initComponents();
        setEnableMe(false);
        // The final width 0 hides the Status column, because setColumnWidth also caps the maximum
        // width at 0. This array needs one entry per column added in SetTableModelColumn.
        int[] widths = {90, 200, 60, 70, 70, 60, 60, 70, 70, 70, 70, 70, 70, 70, 60, 0};
        for (int i = 0; i < widths.length; i++) {
            setColumnWidth(i, widths[i]);
        }
    }

    private void SetTableModelColumn() {
        model.addColumn("Rack No");
        model.addColumn("Description");
        model.addColumn("Area");
        model.addColumn("Category");
        model.addColumn("Rack Type");
        model.addColumn("Put No");
        model.addColumn("Path No");
        model.addColumn("Inner Max");
        model.addColumn("Inner Min");
        model.addColumn("Let Down By");
        model.addColumn("Permanent");
        model.addColumn("Multi Prod");
        model.addColumn("Allow Pick");
        model.addColumn("Allow Put");
        model.addColumn("Virtual");
        model.addColumn("Status");
    }

    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        // The minimum is lowered first so that a preferred width below the default minimum still
        // applies. Without it, width 0 would not hide a column.
        column.setMinWidth(0);
        if (Width == 0) {
            column.setMaxWidth(0);
        }
        column.setPreferredWidth(Width);
    }

    /**
     * After a new log on the shared connection is another one: the record this form holds is
     * read again through it (the object classes keep the connection they were made with).
     */
    private void checkDb() {
        if (db != appsettinghandler.getDb()) {
            db = appsettinghandler.getDb();
            // If the held warehouse cannot be read through the new connection, the form falls back
            // to an empty record.
            if (w.getWhsCode() == null || !loadWarehouse(w.getWhsCode())) {
                w = new warehouse();
            }
        }
    }

    /**
     * Deletes the rack on the selected line at once; a rack that still holds stock is kept.
     */
    @Override
    public void delete() throws CodeException {
        checkDb();
        int row = jTable1.getSelectedRow();
        if (w.getWhsCode() == null || row < 0) {
            JOptionPane.showMessageDialog(this, "Select a rack to delete");
            return;
        }
        String srack = m.churuf(model.getValueAt(row, 0));
        int ipos = w.getDetail1().Find(srack);
        // A line that is new or has no stored rack of that number exists only in the grid, so it
        // is just removed.
        if (statusOf(row) == 1 || ipos < 0) {
            model.removeRow(row);
            return;
        }
        if (hasStock(srack)) {
            JOptionPane.showMessageDialog(this, "Rack " + srack + " still holds stock, it can not be deleted");
            return;
        }
        // Every docEntry is reset first so that only the chosen rack is sent as 3. Flags left by
        // an earlier setData would otherwise be written again by this Update.
        for (int i = 0; i < w.getDetail1().size(); i++) {
            w.getDetail1().get(i).setDocEntry(i == ipos ? 3 : 0);
        }
        // The warehouse is reloaded after Update so that the rack list matches the database and no
        // docEntry flags remain. ShowData then rebuilds the grid, which replaces any other unsaved
        // lines.
        if (w.Update() && loadWarehouse(w.getWhsCode())) {
            ShowData();
            JOptionPane.showMessageDialog(this, "Data deleted");
        }
    }

    private Boolean hasStock(String srack) {
        sr_itemlocatecol oil = new sr_itemlocatecol();
        oil.InitData(w.getWhsCode(), srack, "");
        for (sr_itemlocate il : oil) {
            // A null piece amount counts as no stock; any positive amount blocks the delete.
            if (il.getPiecesAmt() != null && il.getPiecesAmt() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void moveFirst() throws CodeException {
        checkDb();
        if (w.MoveFirst()) {
            ShowData();
        }
    }

    @Override
    public void movePrevious() throws CodeException {
        checkDb();
        // Previous and Next need a current warehouse to move from, while First and Last also work
        // from an empty record.
        if (w.getWhsCode() != null && w.MovePrevious()) {
            ShowData();
        }
    }

    @Override
    public void moveNext() throws CodeException {
        checkDb();
        if (w.getWhsCode() != null && w.MoveNext()) {
            ShowData();
        }
    }

    @Override
    public void moveLast() throws CodeException {
        checkDb();
        if (w.MoveLast()) {
            ShowData();
        }
    }

    /**
     * Adds a new rack line to the warehouse shown.
     */
    @Override
    public void newData() throws CodeException {
        checkDb();
        // The code in the text field must still match the loaded warehouse. This stops a typed
        // code that was never confirmed with Enter from getting lines meant for another warehouse.
        if (w.getWhsCode() == null || !txtWhsCode.getText().trim().equalsIgnoreCase(w.getWhsCode())) {
            JOptionPane.showMessageDialog(this, "Choose a warehouse first");
            txtWhsCode.requestFocus();
            return;
        }
        istatus = 1;
        addDetailRow();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        jTable1.requestFocus();
    }

    @Override
    public void saveData() throws CodeException {
        checkDb();
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(this, "Save data canceled");
            return;
        }
        if (w.getWhsCode() == null) {
            JOptionPane.showMessageDialog(this, "Choose a warehouse first");
            return;
        }
        // The value still in an open cell editor is pushed into the model before checking.
        // Otherwise the last typed cell would not be validated or saved.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        if (!checkDetail()) {
            return;
        }
        setData();
        if (w.Update() && loadWarehouse(w.getWhsCode())) {
            ShowData();
            JOptionPane.showMessageDialog(this, "Data saved");
        } else {
            JOptionPane.showMessageDialog(this, "Save data failed");
        }
    }

    /**
     * Every kept line needs a rack number, a new one must not exist yet (in the grid or the
     * warehouse), the area, category and rack type given must exist, and the warehouse keeps at
     * most one virtual rack.
     */
    private Boolean checkDetail() {
        int ivirtual = 0;
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            int ists = statusOf(irow);
            // Lines marked deleted skip every check and do not count toward the virtual rack
            // limit.
            if (ists == 3) {
                continue;
            }
            String srack = m.churuf(model.getValueAt(irow, 0)).trim();
            if (srack.equals("")) {
                JOptionPane.showMessageDialog(this, "Rack No is empty on line " + (irow + 1));
                return false;
            }
            // Only new lines are checked for duplicates. The check runs against the stored
            // warehouse and against every other line that is not marked deleted, ignoring case.
            // For example, "r1" and "R1" clash.
            if (ists == 1) {
                if (new sr_locateabs().initdata(w.getWhsCode(), srack)) {
                    JOptionPane.showMessageDialog(this, "Rack No " + srack + " already exists in warehouse " + w.getWhsCode());
                    return false;
                }
                for (int jrow = 0; jrow < model.getRowCount(); jrow++) {
                    if (jrow != irow && statusOf(jrow) != 3 && srack.equalsIgnoreCase(m.churuf(model.getValueAt(jrow, 0)).trim())) {
                        JOptionPane.showMessageDialog(this, "Rack No " + srack + " is entered twice");
                        return false;
                    }
                }
            }
            // An empty area, category or rack type is allowed; only a value that has been entered
            // must exist.
            String sarea = m.churuf(model.getValueAt(irow, 2)).trim();
            if (!sarea.equals("") && !new sr_area().initdata(sarea)) {
                JOptionPane.showMessageDialog(this, "Area " + sarea + " not found");
                return false;
            }
            String scat = m.churuf(model.getValueAt(irow, 3)).trim();
            if (!scat.equals("") && !new sr_category().InitData("", scat)) {
                JOptionPane.showMessageDialog(this, "Category " + scat + " not found");
                return false;
            }
            String stype = m.churuf(model.getValueAt(irow, 4)).trim();
            if (!stype.equals("") && !new sr_racktype().initdata(stype)) {
                JOptionPane.showMessageDialog(this, "Rack type " + stype + " not found");
                return false;
            }
            // Stored and new lines both count. For example, one stored virtual rack plus a new
            // virtual line gives 2, and the save is refused.
            if (Boolean.TRUE.equals(model.getValueAt(irow, 14))) {
                ivirtual++;
            }
        }
        if (ivirtual > 1) {
            JOptionPane.showMessageDialog(this, "Warehouse " + w.getWhsCode() + " keeps a single virtual rack");
            return false;
        }
        return true;
    }

    @Override
    public void printData() throws CodeException {
    }

    @Override
    public void showData() throws CodeException {
        ShowData();
    }

    /**
     * Copies the grid into the warehouse's rack list: each rack's docEntry carries its state.
     */
    @Override
    public void setData() throws CodeException {
        // States are rebuilt from the grid on every save. Stored lines with no new state stay 0,
        // so Update leaves them as they are.
        for (int i = 0; i < w.getDetail1().size(); i++) {
            w.getDetail1().get(i).setDocEntry(0);
        }
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            int ists = statusOf(irow);
            String srack = m.churuf(model.getValueAt(irow, 0)).trim();
            if (ists == 1) {
                sr_locateabs ol = new sr_locateabs();
                ol.setWhsCode(w.getWhsCode());
                ol.setRackNo(srack);
                // Each new rack gets state 1 and is appended to the rack list, so Update inserts
                // it.
                ol.setReceivedate(null);
                setRack(ol, irow);
                ol.setDocEntry(1);
                w.getDetail1().add(ol);
            } else if (ists == 2 || ists == 3) {
                // A changed or marked line is matched to its stored rack by the rack number in the
                // grid. If nothing matches, the line is not written.
                int ipos = w.getDetail1().Find(srack);
                if (ipos > -1) {
                    // A marked-deleted line only gets state 3; its grid values are not copied onto
                    // the rack.
                    if (ists == 2) {
                        setRack(w.getDetail1().get(ipos), irow);
                    }
                    w.getDetail1().get(ipos).setDocEntry(ists);
                }
            }
        }
    }

    private void setRack(sr_locateabs ol, int irow) {
        ol.setDscription(m.churuf(model.getValueAt(irow, 1)));
        ol.setSR_AreaCode(m.churuf(model.getValueAt(irow, 2)).trim());
        ol.setCatgryCode(m.churuf(model.getValueAt(irow, 3)).trim());
        ol.setRackTypeCode(m.churuf(model.getValueAt(irow, 4)).trim());
        ol.setPutNo(m.CNomorInt(m.churuf(model.getValueAt(irow, 5)).trim()));
        ol.setPathNo(m.CNomorInt(m.churuf(model.getValueAt(irow, 6)).trim()));
        ol.setInnerMax(m.CNomor(m.churuf(model.getValueAt(irow, 7)).trim()));
        ol.setInnerMin(m.CNomor(m.churuf(model.getValueAt(irow, 8)).trim()));
        ol.setLetDownBy(m.CNomorInt(m.churuf(model.getValueAt(irow, 9)).trim()));
        ol.setPermanent(yn(model.getValueAt(irow, 10)));
        ol.setMultiprod(yn(model.getValueAt(irow, 11)));
        ol.setAllowpick(yn(model.getValueAt(irow, 12)));
        ol.setAllowput(yn(model.getValueAt(irow, 13)));
        ol.setVirtual(yn(model.getValueAt(irow, 14)));
    }

    private String yn(Object value) {
        // A cell becomes Y only when its text parses as true, ignoring case. Anything else,
        // including empty, becomes N.
        return Boolean.parseBoolean(m.churuf(value)) ? "Y" : "N";
    }

    private int statusOf(int irow) {
        return m.CNomorInt(m.churuf(model.getValueAt(irow, COL_STATUS)));
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    @Override
    public void searchData() throws CodeException {
        showBrowseWarehouse();
    }

    /**
     * Drops the unsaved lines and shows the warehouse's racks as stored.
     */
    @Override
    public void undo() throws CodeException {
        checkDb();
        // Reloading drops every unsaved line, including new lines and lines marked deleted.
        istatus = 0;
        if (w.getWhsCode() != null && loadWarehouse(w.getWhsCode())) {
            ShowData();
        }
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private Boolean loadWarehouse(String swhs) {
        warehouse ow = new warehouse();
        // An empty code returns false without a lookup. On failure w is left as it was, so the
        // form keeps its current record.
        if (!swhs.equals("") && ow.InitData(swhs)) {
            // The rack list is loaded for the whole warehouse (empty second filter) before the new
            // record replaces w.
            ow.getDetail1().InitData(swhs, "");
            w = ow;
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        txtWhsCode = new JTextField();
        txtWhsName = new JTextField();
        bWhs = new JButton();
        bCopy = new JButton();
        jTabbedPane2 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTable1 = new JTable(model);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Location Setting By Warehouse");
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
        jHeader.setText(" : : Location Setting By Warehouse");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Warehouse");

        txtWhsCode.setFont(new Font("Dialog", 1, 10));
        txtWhsCode.setName("txtWhsCode");
        txtWhsCode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtWhsCodeKeyPressed(evt);
            }
        });

        txtWhsName.setFont(new Font("Dialog", 1, 10));
        txtWhsName.setName("txtWhsName");
        txtWhsName.setEditable(false);

        bWhs.setText("...");
        bWhs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bWhsActionPerformed(evt);
            }
        });

        bCopy.setFont(new Font("Dialog", 1, 10));
        bCopy.setText("Copy Rack...");
        bCopy.setName("bCopy");
        bCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCopyActionPerformed(evt);
            }
        });

        jTabbedPane2.setTabPlacement(JTabbedPane.BOTTOM);

        jTable1.setName("jTable1");
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(jTable1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 856, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Rack List", jPanel1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 864, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 526, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(txtWhsCode, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bWhs, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtWhsName, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bCopy)))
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
                    .addComponent(txtWhsCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bWhs, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtWhsName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopy))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameOpened(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
        try {
            // The first warehouse is shown when the frame opens.
            moveFirst();
        } catch (CodeException ex) {
            Logger.getLogger(SR_LocateFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formInternalFrameOpened

    private void formInternalFrameActivated(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // The shared toolbar follows this form's state whenever it becomes active.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Enter opens the racks of the warehouse typed in; F5 browses the warehouses.
     */
    private void txtWhsCodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtWhsCodeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (loadWarehouse(txtWhsCode.getText().trim())) {
                ShowData();
            } else {
                // On a failed lookup the text is selected, so the next typing replaces it.
                txtWhsCode.selectAll();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseWarehouse();
        }
        // F1, F2 and F3 typed in the warehouse field act as New, Save and Delete.
        doactionbykeycode(evt);
    }//GEN-LAST:event_txtWhsCodeKeyPressed

    private void bWhsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bWhsActionPerformed
        showBrowseWarehouse();
    }//GEN-LAST:event_bWhsActionPerformed

    /**
     * Copies the rack on the selected line, with its item assignments, to a new rack number
     * (sr_locateabs.copyme).
     */
    private void bCopyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bCopyActionPerformed
        int row = jTable1.getSelectedRow();
        // Only a stored rack can be copied. copyme writes directly, and the warehouse is reloaded
        // to show the new rack.
        if (row < 0 || statusOf(row) == 1 || w.getWhsCode() == null) {
            JOptionPane.showMessageDialog(this, "Select a saved rack to copy");
            return;
        }
        String srack = m.churuf(model.getValueAt(row, 0));
        String sto = JOptionPane.showInputDialog(this, "Copy rack " + srack + " to rack no.");
        if (sto == null || sto.trim().equals("")) {
            return;
        }
        sto = sto.trim();
        // The target rack number must not exist yet in this warehouse.
        if (new sr_locateabs().initdata(w.getWhsCode(), sto)) {
            JOptionPane.showMessageDialog(this, "Rack No " + sto + " already exists in warehouse " + w.getWhsCode());
            return;
        }
        int ipos = w.getDetail1().Find(srack);
        if (ipos > -1 && w.getDetail1().get(ipos).copyme(sto) && loadWarehouse(w.getWhsCode())) {
            ShowData();
            JOptionPane.showMessageDialog(this, "Rack " + srack + " copied to " + sto);
        }
    }//GEN-LAST:event_bCopyActionPerformed

    private void doactionbykeycode(KeyEvent evt) {
        try {
            if (evt.getKeyCode() == KeyEvent.VK_F1) this.newData();
            if (evt.getKeyCode() == KeyEvent.VK_F2) this.saveData();
            if (evt.getKeyCode() == KeyEvent.VK_F3) this.delete();
        } catch (CodeException ex) {
            Logger.getLogger(SR_LocateFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * A stored line that gets edited moves from state 0 to 2.
     */
    private void jTable1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        int row = jTable1.getSelectedRow();
        // This listener fires on any table property change, including the editor starting and
        // stopping, and acts on the selected row. Only state 0 moves to 2, so new lines stay 1 and
        // marked lines stay 3.
        if (row >= 0 && row < model.getRowCount() && model.getValueAt(row, COL_STATUS) != null && statusOf(row) == 0) {
            model.setValueAt(2, row, COL_STATUS);
        }
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Insert adds a rack line, Delete removes a new line or marks a stored one deleted (saved with
     * the next Save), F5 browses the area, category or rack type of the column.
     */
    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        int col = jTable1.getSelectedColumn();
        int row = jTable1.getSelectedRow();
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            try {
                newData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_LocateFrm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Delete does nothing while a cell is being edited, so the key still works inside the
        // editor. A stored line is only marked 3 and stays visible until the next save.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && row >= 0 && !jTable1.isEditing()) {
            if (statusOf(row) == 1) {
                model.removeRow(row);
            } else {
                model.setValueAt(3, row, COL_STATUS);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_LocateFrm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Columns 2 to 4 map to the browse sources in order. For example, column 3 is 3 - 2 = 1,
        // which gives "sr_category". The event is consumed so the table does not also handle F5.
        if (evt.getKeyCode() == KeyEvent.VK_F5 && row >= 0 && col >= 2 && col <= 4 && !jTable1.isEditing()) {
            evt.consume();
            String[] sdata = {"sr_area", "sr_category", "sr_racktype"};
            BrowseData bd = new BrowseData(sdata[col - 2], "");
            bd.setModal(true);
            bd.setVisible(true);
            if (!(bd.getValue() == null || bd.getValue().equals(""))) {
                model.setValueAt(bd.getValue(), row, col);
                // Picking a value counts as an edit, but only a line in state 0 moves to 2.
                if (statusOf(row) == 0) {
                    model.setValueAt(2, row, COL_STATUS);
                }
            }
            bd.dispose();
        }
    }//GEN-LAST:event_jTable1KeyPressed

    private void addDetailRow() {
        // The trailing 1 marks the line as new. The checkbox columns start false and the numeric
        // ones start at 0.
        model.addRow(new Object[]{"", "", "", "", "", 0, 0, 0, 0, 0, false, false, false, false, false, 1});
        int irow = model.getRowCount() - 1;
        jTable1.setRowSelectionInterval(irow, irow);
        jTable1.setColumnSelectionInterval(0, 0);
        Rectangle rec = jTable1.getCellRect(irow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    private void showBrowseWarehouse() {
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (!(bd.getValue() == null || bd.getValue().equals("")) && loadWarehouse(bd.getValue())) {
            ShowData();
        }
        bd.dispose();
    }

    private void ClearGrid() {
        int row = model.getRowCount();
        // Rows are removed from the end so the remaining indexes stay valid while the loop runs.
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    private void ShowData() {
        // Every line loaded from the rack list starts in state 0, and the form returns to view
        // mode.
        istatus = 0;
        setEnableMe(true);
        ClearGrid();
        txtWhsCode.setText(w.getWhsCode());
        txtWhsName.setText(w.getDescription());
        for (int i = 0; i < w.getDetail1().size(); i++) {
            sr_locateabs ol = w.getDetail1().get(i);
            model.addRow(new Object[]{ol.getRackNo(), ol.getDscription(), ol.getSR_AreaCode(), ol.getCatgryCode(), ol.getRackTypeCode(),
                ol.getPutNo(), ol.getPathNo(), ol.getInnerMax(), ol.getInnerMin(), ol.getLetDownBy(),
                "Y".equalsIgnoreCase(ol.getPermanent()), "Y".equalsIgnoreCase(ol.getMultiprod()), "Y".equalsIgnoreCase(ol.getAllowpick()),
                "Y".equalsIgnoreCase(ol.getAllowput()), "Y".equalsIgnoreCase(ol.getVirtual()), 0});
        }
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private void setEnableMe(Boolean b) {
        // The grid and the copy button stay disabled until a warehouse is shown.
        jTable1.setEnabled(b);
        bCopy.setEnabled(b);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSeparator HorizontalLine;
    private JButton bCopy;
    private JButton bWhs;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane2;
    private JTable jTable1;
    private JTextField txtWhsCode;
    private JTextField txtWhsName;
    // End of variables declaration//GEN-END:variables
}
