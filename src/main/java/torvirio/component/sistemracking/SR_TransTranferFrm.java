/*
 * Edits, saves, navigates, confirms and prints rack-to-rack transfer documents in an internal
 * frame driven by the shared navigator toolbar. Every load goes through showData, which refills
 * the grid and the parallel lines list row by row; setData walks both back into o before a save.
 * Grid rows and lines stay index-aligned, and removed collects stored lines the user deleted.
 * istatus (1 new, 0 open, -1 closed) decides which controls are enabled and which toolbar state
 * Main shows.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JasperPrint;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.common_function.common_functioncls;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransferdetail1;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * SR Transfer Transaction: rack-to-rack transfers (sr_transtransfer). Each grid row is one
 * sr_transtransferdetail1. Saving a new document makes the object class pick the pieces off the
 * source racks (an SR out) and put them on the target racks (an SR in), in one transaction; the
 * lines of a saved transfer are not changed again. Confirm (toolbar) closes the transfer and
 * both documents; Print shows sr_03 (sr_03_a for let-down and splitting documents).
 */
public class SR_TransTranferFrm extends JInternalFrame implements NavigatorFormInt {

    /**
     * Column indexes into model; they must match the header order given in initComponents.
     */
    static final int COL_WHS = 0, COL_ITEM = 1, COL_DESC = 2, COL_RACK = 3, COL_WHSTO = 4, COL_RACKTO = 5, COL_QTY = 6;
    common_functioncls cf = new common_functioncls();
    Main m = new Main();
    /**
     * The current document; a fresh one has a null DocEntry, which delete, undo and execute treat
     * as nothing loaded.
     */
    sr_transtransfer o = new sr_transtransfer(null);
    /**
     * The document shown before newData, kept so undo can return to it.
     */
    sr_transtransfer otmp;
    /**
     * 1 while a new document is entered, 0 for an open saved one, -1 for a closed one (set in
     * showData).
     */
    Integer istatus = 0;
    /**
     * Passed to the toolbar with istatus; no shown code changes it from 0.
     */
    Integer iformtype = 0;
    /** The line object behind each grid row, in row order. */
    ArrayList<sr_transtransferdetail1> lines = new ArrayList<sr_transtransferdetail1>();
    /** Saved lines removed from the grid; saved with DocEntry 3. */
    ArrayList<sr_transtransferdetail1> removed = new ArrayList<sr_transtransferdetail1>();
    /** The last report Print filled. */
    JasperPrint jasperPrint;
    /**
     * Built in initComponents; row i always belongs to lines.get(i).
     */
    DefaultTableModel model;

    /**
     * initComponents must run first because setEnableMe touches the components; the form starts
     * disabled until a document is loaded or started.
     */
    public SR_TransTranferFrm() {
        initComponents();
        setEnableMe(false);
    }

    /** Adds a new grid row (status new) and its line object. */
    void addLine(String whs, String itemcode, String rackno, String rackto, Double qty) {
        // DocEntry 1 marks the line as new for setData and the object class.
        sr_transtransferdetail1 od = new sr_transtransferdetail1();
        od.setDocEntry(1);
        // Added to lines before the row, so the list is already aligned when the model fires its
        // insert event.
        lines.add(od);
        item it = new item(false);
        // The item lookup runs only for a non-empty code; Add Line passes "" and gets an empty
        // description.
        String desc = !GlobalUtils.churuf(itemcode).isEmpty() && it.InitData(GlobalUtils.churuf(itemcode)) ? it.getDscription() : "";
        // The source warehouse fills both warehouse columns, so a new line defaults to a transfer
        // inside one warehouse.
        model.addRow(new Object[]{whs, itemcode, desc, rackno, whs, rackto, qty});
    }

    @Override
    public void delete() throws CodeException {
        // Nothing loaded, so nothing to delete.
        if (o.getDocEntry() == null) {
            return;
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            JOptionPane.showMessageDialog(this, "Document is closed, it cannot be deleted");
            return;
        }
        // On success the form drops back to an empty, disabled document.
        if (o.doDelete()) {
            o = new sr_transtransfer(null);
            ClearField();
            setEnableMe(false);
        }
    }

    @Override
    public void moveFirst() throws CodeException {
        // The grid is redrawn only when the navigation found a record; otherwise the current
        // display stays.
        if (o.movefirst()) {
            showData();
        }
    }

    @Override
    public void movePrevious() throws CodeException {
        if (o.movePrevious()) {
            showData();
        }
    }

    @Override
    public void moveNext() throws CodeException {
        if (o.moveNext()) {
            showData();
        }
    }

    @Override
    public void moveLast() throws CodeException {
        if (o.moveLast()) {
            showData();
        }
    }

    @Override
    public void newData() throws CodeException {
        // istatus is set to 1 before setEnableMe so the grid and line buttons become editable.
        istatus = 1;
        // Kept for undo, which restores it while istatus is still 1.
        otmp = o;
        o = new sr_transtransfer(null);
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            // A calendar error is only printed; the date field then keeps whatever it held.
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        whscode.requestFocus();
    }

    /**
     * Checks the lines the object class would otherwise write half (unknown item, warehouse or
     * rack, no quantity), then saves and reloads the document by its number.
     */
    @Override
    public void saveData() throws CodeException {
        // Ends a cell edit in progress so the value being typed reaches the model before the
        // checks and setData read it.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // For a saved document only header fields may change; a closed document, removed rows, a
        // changed row count or an unsaved row stops the save.
        if (istatus != 1 && (o.getDocStatus().equalsIgnoreCase("C") || linesChanged())) {
            JOptionPane.showMessageDialog(this, o.getDocStatus().equalsIgnoreCase("C")
                    ? "Document is closed, save data canceled"
                    : "Lines of a saved transfer cannot be changed, save data canceled");
            return;
        }
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(this, "Save data canceled");
            return;
        }
        // Validation runs after the user confirms; the first failing rule is shown with the cancel
        // message.
        String error = validateLines();
        if (error != null) {
            JOptionPane.showMessageDialog(this, error + ", save data canceled");
            return;
        }
        setData();
        // The document is reloaded by its number so the grid shows the stored lines with their
        // LineNums; a failed update or reload both end in the else branch.
        if (o.doUpdate() && o.InitData("", o.getDocNum().toString())) {
            showData();
            JOptionPane.showMessageDialog(this, "Data saved");
        } else {
            JOptionPane.showMessageDialog(this, "Nothing could be moved from the source racks, data not saved");
        }
    }

    /** True when the grid of a saved transfer differs from its lines. */
    private boolean linesChanged() {
        // Any removed stored line or a row count different from the loaded detail list counts as a
        // change.
        if (!removed.isEmpty() || model.getRowCount() != o.getDetail1().size()) {
            return true;
        }
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            // A row whose line has LineNum 0 has not been stored, so it is a new line on a saved
            // document.
            if (lines.get(irow).getLineNum() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first error message, or null when every row passes, checking rows top to bottom.
     */
    String validateLines() {
        if (model.getRowCount() == 0) {
            return "Please enter the detail lines";
        }
        String ref = reffNo.getText().trim();
        // The reference may be empty or all digits: "1024" passes, "12A" or "12-4" is rejected.
        if (!ref.equals("") && !ref.matches("\\d+")) {
            return "Reference number must be a document number";
        }
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            String whs = cf.tostring(model.getValueAt(irow, COL_WHS)).trim();
            String itemcode = cf.tostring(model.getValueAt(irow, COL_ITEM)).trim();
            String rack = cf.tostring(model.getValueAt(irow, COL_RACK)).trim();
            String whsto = cf.tostring(model.getValueAt(irow, COL_WHSTO)).trim();
            String rackto = cf.tostring(model.getValueAt(irow, COL_RACKTO)).trim();
            // Per row the order is item, source warehouse, target warehouse, both racks filled,
            // source rack holding the item, target rack existing, then quantity.
            if (itemcode.isEmpty() || !new item(false).InitData(itemcode)) {
                return "Item " + itemcode + " cannot be found";
            }
            if (!sr_transformsupport.warehouseExists(whs)) {
                return "Warehouse " + whs + " cannot be found";
            }
            if (!sr_transformsupport.warehouseExists(whsto)) {
                return "Warehouse " + whsto + " cannot be found";
            }
            if (rack.equals("") || rackto.equals("")) {
                return "Enter the source and the target rack of item " + itemcode;
            }
            if (sr_transformsupport.rackStock(whs, rack, itemcode) <= 0) {
                return "Rack " + rack + " does not hold item " + itemcode;
            }
            if (!sr_transformsupport.rackExists(whsto, rackto)) {
                return "Rack " + rackto + " cannot be found in warehouse " + whsto;
            }
            // Thousands separators are stripped first, so "1,250" reads as 1250; zero or negative
            // stops the save.
            if (cf.toDbl(cf.tostring(model.getValueAt(irow, COL_QTY)).replace(",", "")) <= 0) {
                return "Quantity of item " + itemcode + " must be more than 0";
            }
        }
        return null;
    }

    @Override
    public void printData() throws CodeException {
        // An unsaved new document carries DocNum 0 from setData, so both null and 0 mean nothing
        // to print.
        if (o.getDocNum() == null || o.getDocNum() == 0) {
            JOptionPane.showMessageDialog(this, "Save the document before printing");
            return;
        }
        // The filled report is kept in jasperPrint; the report name depends on letdown().
        jasperPrint = sr_transformsupport.printStaged("sr_transtransfer_print", o.getDocNum(), letdown() ? "sr_03_a" : "sr_03");
    }

    /** Let-down and splitting documents print with sr_03_a, as AutoPickingProcess prints them. */
    private boolean letdown() {
        // Compared case-insensitively against the two non-empty entries of the reference type
        // combo; a typed value with other wording prints with sr_03.
        String t = GlobalUtils.churuf(o.getreffType());
        return t.equalsIgnoreCase("Let Down Process") || t.equalsIgnoreCase("Spliting Process");
    }

    @Override
    public void showData() throws CodeException {
        // istatus is derived before setEnableMe so a closed document comes up read-only.
        istatus = o.getDocStatus().equalsIgnoreCase("C") ? -1 : 0;
        setEnableMe(true);
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // Clearing also empties lines and removed, so the refill below starts from index 0 for
        // both.
        ClearField();
        Number.setText(o.getDocNum().toString());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        reffType.setSelectedItem(GlobalUtils.churuf(o.getreffType()));
        reffNo.setText(GlobalUtils.churuf(o.getreffNo()));
        dscription.setText(GlobalUtils.churuf(o.getdscription()));
        docstatus.setText(o.getDocStatus().equalsIgnoreCase("C") ? "Closed" : "Open");
        // Lines are added in the same order as rows, keeping row i tied to its stored line; the
        // quantity column shows BaseTtlPcsQty.
        for (int irow = 0; irow < o.getDetail1().size(); irow++) {
            sr_transtransferdetail1 od = o.getDetail1().get(irow);
            lines.add(od);
            model.addRow(new Object[]{od.getWhsCode(), od.getItemCode(), od.getDscription(), od.getRackNo(),
                od.getWhsCodeTo(), od.getRackto(), od.getBaseTtlPcsQty()});
            // whscode ends up holding the last line's source warehouse, which then becomes the
            // default for new lines.
            whscode.setText(od.getWhsCode());
        }
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        // Also run each time the frame is activated, so the shared toolbar reflects this form's
        // state.
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * Copies header and grid into o. The line state goes in each line's DocEntry, as the object
     * class reads it: 1 new, 2 changed, 3 removed, 0 unchanged.
     */
    @Override
    public void setData() throws CodeException {
        // A new document gets a fresh object with DocNum 0, BaseEntryProcess 0 and proc_Type "1"
        // before the header is copied.
        if (istatus == 1) {
            o = new sr_transtransfer(null);
            o.Insert();
            o.setBaseEntryProcess(0);
            o.setDocNum(0);
            o.setproc_Type("1");
        }
        o.setDocDate(postdate.getDate());
        o.setreffType(GlobalUtils.churuf(reffType.getSelectedItem()));
        o.setreffNo(reffNo.getText().trim());
        o.setdscription(dscription.getText());
        // The detail list is rebuilt from lines on every save, so its order follows the grid.
        o.getDetail1().clear();
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            sr_transtransferdetail1 od = lines.get(irow);
            String whs = cf.tostring(model.getValueAt(irow, COL_WHS)).trim();
            String itemcode = cf.tostring(model.getValueAt(irow, COL_ITEM)).trim();
            String rack = cf.tostring(model.getValueAt(irow, COL_RACK)).trim();
            Double qty = cf.toDbl(cf.tostring(model.getValueAt(irow, COL_QTY)).replace(",", ""));
            // Only new or unsaved lines take values from the grid; both TtlPcsQty and
            // BaseTtlPcsQty get the entered quantity.
            if (istatus == 1 || od.getLineNum() == 0) {
                od.setDocEntry(1);
                od.setWhsCode(whs);
                od.setItemCode(itemcode);
                od.setRackNo(rack);
                od.setWhsCodeTo(cf.tostring(model.getValueAt(irow, COL_WHSTO)).trim());
                od.setRackto(cf.tostring(model.getValueAt(irow, COL_RACKTO)).trim());
                od.setTtlPcsQty(qty);
                od.setBaseTtlPcsQty(qty);
            } else {
                // Stored lines keep their stored values and go back as unchanged.
                od.setDocEntry(0);
            }
            o.getDetail1().add(od);
        }
        // Deleted stored lines are appended after the grid lines, marked 3.
        for (sr_transtransferdetail1 od : removed) {
            od.setDocEntry(3);
            o.getDetail1().add(od);
        }
    }

    @Override
    public void undo() throws CodeException {
        // Only a cancelled new document goes back to the previous one; otherwise the current o is
        // redisplayed.
        if (otmp != null && istatus == 1) {
            o = otmp;
        }
        // With nothing loaded the form is emptied and disabled.
        if (o.getDocEntry() != null) {
            showData();
        } else {
            ClearField();
            setEnableMe(false);
        }
    }

    /** Confirm: closes the document (sr_transtransfer.confirmMe). */
    @Override
    public void execute() throws CodeException {
        // A new document still being entered has istatus 1 and no stored entry yet, so it cannot
        // be confirmed.
        if (o.getDocEntry() == null || istatus == 1) {
            JOptionPane.showMessageDialog(this, "Save the document before confirming");
            return;
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            JOptionPane.showMessageDialog(this, "Document is already closed");
            return;
        }
        // After confirming, the document is reloaded by DocEntry so the status shows Closed and
        // the form locks.
        if (o.confirmMe() && o.InitData(o.getDocEntry().toString(), "")) {
            showData();
            JOptionPane.showMessageDialog(this, "Document confirmed");
        }
    }

    private void ClearField() {
        Number.setText("");
        reffNo.setText("");
        dscription.setText("");
        docstatus.setText("");
        // Index 0 is the empty entry of the reference type list.
        reffType.setSelectedIndex(0);
        // Lines, removed lines and rows are cleared together so they stay aligned.
        lines.clear();
        removed.clear();
        model.setRowCount(0);
    }

    private void setEnableMe(Boolean b) {
        // Editing needs the form enabled and the document not closed; for an open saved document
        // only the header fields stay editable.
        boolean open = b && istatus != -1;
        reffType.setEnabled(open);
        reffNo.setEnabled(open);
        dscription.setEnabled(open);
        whscode.setEnabled(open);
        postdate.setEnabled(open);
        // The grid and line buttons work only for a new document, matching the save rule that
        // stored lines are not changed.
        jTable1.setEnabled(open && istatus == 1);
        bAddLine.setEnabled(open && istatus == 1);
        bDelLine.setEnabled(open && istatus == 1);
        // Print follows b alone, so a closed document can still be printed.
        bPrint.setEnabled(b);
    }

    private void bAddLineActionPerformed(ActionEvent evt) {
        // The line starts with the warehouse from whscode, no item, no racks and quantity 0.
        addLine(whscode.getText().trim(), "", "", "", 0d);
        int row = model.getRowCount() - 1;
        jTable1.setRowSelectionInterval(row, row);
        // Editing starts on the item code cell so the description fills as soon as a code is
        // entered.
        jTable1.editCellAt(row, COL_ITEM);
        jTable1.requestFocusInWindow();
    }

    private void bDelLineActionPerformed(ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return;
        }
        // The edit is cancelled before the row goes, so the editor does not write its value into
        // the row that moves up.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().cancelCellEditing();
        }
        sr_transtransferdetail1 od = lines.remove(row);
        // Only stored lines (LineNum above 0) are kept for deletion on save; unsaved lines are
        // simply dropped.
        if (od.getLineNum() > 0) {
            removed.add(od);
        }
        model.removeRow(row);
    }

    private void bPrintActionPerformed(ActionEvent evt) {
        try {
            printData();
        } catch (CodeException ex) {
            // A printing error is logged, not shown to the user.
            Logger.getLogger(SR_TransTranferFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Fills the description when an item code is typed. */
    private void tableChanged(int row, int col) {
        // Events with column -1 (row inserts, removals, whole-table changes) and rows out of range
        // are ignored.
        if (col == COL_ITEM && row >= 0 && row < model.getRowCount()) {
            item it = new item(false);
            String desc = !cf.tostring(model.getValueAt(row, COL_ITEM)).trim().isEmpty() && it.InitData(cf.tostring(model.getValueAt(row, COL_ITEM)).trim()) ? it.getDscription() : "";
            // Writing only a changed description avoids an extra model event; that event is for
            // the description column and is ignored anyway.
            if (!desc.equals(cf.tostring(model.getValueAt(row, COL_DESC)))) {
                model.setValueAt(desc, row, COL_DESC);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new JLabel();
        Number = new JTextField();
        jLabel2 = new JLabel();
        postdate = new KazaoCalendarDate();
        jLabel3 = new JLabel();
        reffType = new JComboBox();
        jLabel4 = new JLabel();
        reffNo = new JTextField();
        jLabel5 = new JLabel();
        dscription = new JTextField();
        jLabel6 = new JLabel();
        whscode = new JTextField();
        jLabel7 = new JLabel();
        docstatus = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        bAddLine = new JButton();
        bDelLine = new JButton();
        bPrint = new JButton();

        setClosable(true);
        // The toolbar is shared, so it is reset from this form's iformtype and istatus on every
        // activation.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                setToolBar(iformtype, istatus);
            }
        });
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SR Transfer Transaction");

        Font label = new Font("Dialog", 1, 10);
        jLabel1.setFont(label);
        jLabel1.setText("Number");
        Number.setEditable(false);
        jLabel2.setFont(label);
        jLabel2.setText("Date");
        jLabel3.setFont(label);
        jLabel3.setText("Reference Type");
        // Editable, so other reference types can be typed; only the two listed names select
        // sr_03_a when printing.
        reffType.setEditable(true);
        // The empty first entry is what ClearField selects.
        reffType.setModel(new DefaultComboBoxModel(new String[]{"", "Let Down Process", "Spliting Process"}));
        jLabel4.setFont(label);
        jLabel4.setText("Reference No");
        jLabel5.setFont(label);
        jLabel5.setText("Description");
        jLabel6.setFont(label);
        jLabel6.setText("Warehouse (new lines)");
        jLabel7.setFont(label);
        jLabel7.setText("Status");

        // Header order must match the COL_ constants.
        model = new DefaultTableModel(new Object[][]{}, new String[]{"From Whs", "Item Code", "Description", "From Rack", "To Whs", "To Rack", "Ttl Pcs Qty"}) {
            @Override
            public boolean isCellEditable(int row, int col) {
                // The description is filled by tableChanged from the item code, so users cannot
                // edit it.
                return col != COL_DESC;
            }
        };
        // Every model change, including the form's own setValueAt and addRow, passes through
        // tableChanged.
        model.addTableModelListener(e -> tableChanged(e.getFirstRow(), e.getColumn()));
        jTable1.setModel(model);
        jTable1.setFont(new Font("Dialog", 1, 10));
        jTable1.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jTable1);
        // Widens the description column to 300.
        sr_transformsupport.setColumnWidth(jTable1, COL_DESC, 300);

        bAddLine.setText("Add Line");
        bAddLine.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bAddLineActionPerformed(evt);
            }
        });
        bDelLine.setText("Delete Line");
        bDelLine.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDelLineActionPerformed(evt);
            }
        });
        bPrint.setText("Print");
        bPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bPrintActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4))
                        .addGap(18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(Number, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                            .addComponent(postdate, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                            .addComponent(reffType, 0, 200, Short.MAX_VALUE)
                            .addComponent(reffNo))
                        .addGap(30)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6)
                            .addComponent(jLabel7))
                        .addGap(18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dscription, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                            .addComponent(whscode, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docstatus)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bAddLine)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDelLine)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bPrint)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(Number, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(dscription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(whscode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(reffType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(docstatus))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(reffNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(12)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bAddLine)
                    .addComponent(bDelLine)
                    .addComponent(bPrint))
                .addContainerGap())
        );
        pack();
    }

    private JTextField Number;
    private JButton bAddLine;
    private JButton bDelLine;
    private JButton bPrint;
    private JLabel docstatus;
    private JTextField dscription;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    JTable jTable1;
    private KazaoCalendarDate postdate;
    private JComboBox reffType;
    private JTextField reffNo;
    JTextField whscode;
}
