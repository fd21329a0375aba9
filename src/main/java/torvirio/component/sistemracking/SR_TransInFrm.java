/*
 * Maintains put-away documents in an internal frame driven by the NavigatorFormInt toolbar.
 * Navigation loads a document into o and showData copies its header and lines into the form;
 * newData starts a new document, setData copies the form back into o, saveData validates and
 * stores it, execute confirms it and delete removes it. The grid model and the lines list move in
 * step, with row i backed by lines.get(i), while removed and edited record what happened to stored
 * lines so that setData can tag each line. istatus is 1 for a new unsaved document, 0 for an open
 * one and -1 for a closed one; it drives the toolbar and which inputs are enabled.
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
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * SR In Transaction: put-away documents (sr_transin). Each grid row is one sr_transindetail1;
 * an empty rack lets the object class choose the racks. Saving writes the lines and adds their
 * pieces to sr_itemlocate; Confirm (toolbar) closes the document; Print shows sr_01.
 */
public class SR_TransInFrm extends JInternalFrame implements NavigatorFormInt {

    /**
     * Model column indexes of the grid. The model has eight columns, and the last three (Plt, Inr
     * and Pcs Qty) are display-only. View indexes match these because column reordering is off and
     * no sorter is set.
     */
    static final int COL_WHS = 0, COL_ITEM = 1, COL_DESC = 2, COL_RACK = 3, COL_QTY = 4;
    /**
     * Converts cell values to text and to numbers.
     */
    common_functioncls cf = new common_functioncls();
    Main m = new Main();
    /**
     * The document shown. It is replaced by newData, delete and setData for a new document, and
     * reloaded in place after a save or confirm.
     */
    sr_transin o = new sr_transin();
    /**
     * The document shown before newData, kept so that undo can return to it; it is not cleared
     * afterwards.
     */
    sr_transin otmp;
    /**
     * 1 means new and unsaved, 0 an open stored document, -1 a closed one. newData and showData
     * set it; saveData, setData, execute, undo and setEnableMe read it.
     */
    Integer istatus = 0;
    /**
     * Form type sent to the toolbar together with istatus.
     */
    Integer iformtype = 0;
    /** The line object behind each grid row, in row order. */
    ArrayList<sr_transindetail1> lines = new ArrayList<sr_transindetail1>();
    /** Saved lines removed from the grid; saved with DocEntry 3. */
    ArrayList<sr_transindetail1> removed = new ArrayList<sr_transindetail1>();
    /** Lines found changed (or opened in the batch dialog) since the document was loaded. */
    ArrayList<sr_transindetail1> edited = new ArrayList<sr_transindetail1>();
    /** The last report Print filled. */
    JasperPrint jasperPrint;
    /**
     * Created in initComponents, with an isCellEditable override and a listener that fills
     * descriptions.
     */
    DefaultTableModel model;

    public SR_TransInFrm() {
        initComponents();
        // No document is loaded yet, so every input and Print start disabled.
        setEnableMe(false);
    }

    /** A new put-away for what the picking list could not find on the racks (its detail3). */
    public void generatereceive(sr_transout o_out) {
        try {
            // newData switches the form to new mode: it keeps the current document for undo and
            // clears the grid.
            newData();
            // Selects the matching list entry; the reference fields tie the new document to the
            // picking list.
            reffType.setSelectedItem("Picking Shortage");
            reffNo.setText(GlobalUtils.churuf(o_out.getDocNum()));
            dscription.setText("Base on SR out no:" + GlobalUtils.churuf(o_out.getDocNum()));
            // When there are no shortage lines, only the header is filled.
            if (o_out.getDetail3() != null) {
                for (int i = 0; i < o_out.getDetail3().size(); i++) {
                    sr_transoutdetail1 od = o_out.getDetail3().get(i);
                    // Each shortage keeps its warehouse and item, gets an empty rack and takes
                    // getEstInnerQty as its quantity. Nothing is stored until the user saves.
                    addLine(od.getWhsCode(), od.getItemCode(), "", od.getEstInnerQty());
                }
            }
        } catch (CodeException ex) {
            // A CodeException stops the prefill where it occurred and is only logged.
            Logger.getLogger(SR_TransInFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Adds a new grid row (status new) and its line object. */
    void addLine(String whs, String itemcode, String rackno, Double qty) {
        sr_transindetail1 od = new sr_transindetail1();
        // DocEntry 1 marks a new line; setData sets DocEntry again for every row when saving.
        od.setDocEntry(1);
        // Added to lines before the row is added, so the list is never shorter than the model.
        lines.add(od);
        item it = new item(false);
        // The description is looked up only for a non-blank code that the item master finds;
        // otherwise it is blank.
        String desc = !GlobalUtils.churuf(itemcode).isEmpty() && it.InitData(GlobalUtils.churuf(itemcode)) ? it.getDscription() : "";
        // Eight values in column order. The insert event carries no single column, so tableChanged
        // ignores it, which is why the description is set here.
        model.addRow(new Object[]{whs, itemcode, desc, rackno, qty, 0d, 0d, 0d});
    }

    @Override
    public void delete() throws CodeException {
        // Without a DocEntry there is nothing stored to delete.
        if (o.getDocEntry() == null) {
            return;
        }
        // Closed documents cannot be deleted.
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            JOptionPane.showMessageDialog(this, "Document is closed, it cannot be deleted");
            return;
        }
        // The form is reset to an empty, disabled state only when the delete succeeds; on failure
        // it stays as it was.
        if (o.doDelete()) {
            o = new sr_transin();
            ClearField();
            setEnableMe(false);
        }
    }

    @Override
    public void moveFirst() throws CodeException {
        // Each move returns true when another document was loaded into o; otherwise the form is
        // left as it is.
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
        // Set before setEnableMe so that even a form showing a closed document (-1) becomes
        // editable, and before the toolbar update.
        istatus = 1;
        // Kept so that undo can return to it.
        otmp = o;
        o = new sr_transin();
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            // The date defaults to today; a failure only prints a trace.
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        // Focus goes to the warehouse field that new lines take their warehouse from.
        whscode.requestFocus();
    }

    /**
     * Checks the lines the object class would otherwise write half (unknown item, warehouse or
     * rack, no quantity), then saves and reloads the document by its number.
     */
    @Override
    public void saveData() throws CodeException {
        // Commits a cell still being edited into the model; otherwise validation and setData would
        // miss the value being typed.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // Only a stored document can be closed; istatus 1 skips the status read for a new one.
        if (istatus != 1 && o.getDocStatus().equalsIgnoreCase("C")) {
            JOptionPane.showMessageDialog(this, "Document is closed, save data canceled");
            return;
        }
        // If the user declines, a message is shown and nothing changes.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(this, "Save data canceled");
            return;
        }
        // Validation runs after the confirmation and before setData, so a rejected save leaves o
        // and the line objects untouched.
        String error = validateLines();
        if (error != null) {
            JOptionPane.showMessageDialog(this, error + ", save data canceled");
            return;
        }
        setData();
        // setData tags each line, doUpdate stores the document, and InitData reloads it by number;
        // only if both succeed does showData rebuild the grid and reset istatus and the change
        // lists. If either call fails, the message is shown and the form keeps the user's rows.
        if (o.doUpdate() && o.InitData("", o.getDocNum().toString())) {
            showData();
            JOptionPane.showMessageDialog(this, "Data saved");
        } else {
            JOptionPane.showMessageDialog(this, "Data not saved");
        }
    }

    /**
     * Returns the first problem as a message, or null when every row passes. It stops at the first
     * failing row and test.
     */
    String validateLines() {
        if (model.getRowCount() == 0) {
            return "Please enter the detail lines";
        }
        String ref = reffNo.getText().trim();
        // Digits only: "1205" passes and "SO-12" fails; an empty reference is allowed.
        if (!ref.equals("") && !ref.matches("\\d+")) {
            return "Reference number must be a document number";
        }
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            String whs = cf.tostring(model.getValueAt(irow, COL_WHS)).trim();
            String itemcode = cf.tostring(model.getValueAt(irow, COL_ITEM)).trim();
            String rack = cf.tostring(model.getValueAt(irow, COL_RACK)).trim();
            // Each row is checked for item, warehouse, rack (only when given) and quantity, in
            // that order. A blank item fails before any lookup.
            if (itemcode.isEmpty() || !new item(false).InitData(itemcode)) {
                return "Item " + itemcode + " cannot be found";
            }
            // Checked per row, since rows may name different warehouses.
            if (!sr_transformsupport.warehouseExists(whs)) {
                return "Warehouse " + whs + " cannot be found";
            }
            // An empty rack is allowed.
            if (!rack.equals("") && !sr_transformsupport.rackExists(whs, rack)) {
                return "Rack " + rack + " cannot be found in warehouse " + whs;
            }
            // Commas are stripped first, so "1,250" counts as 1250. The 0 that Add Line puts in a
            // new row fails here until a quantity is typed.
            if (cf.toDbl(cf.tostring(model.getValueAt(irow, COL_QTY)).replace(",", "")) <= 0) {
                return "Quantity of item " + itemcode + " must be more than 0";
            }
        }
        return null;
    }

    @Override
    public void printData() throws CodeException {
        // An unsaved document has no number, or number 0 once setData has run.
        if (o.getDocNum() == null || o.getDocNum() == 0) {
            JOptionPane.showMessageDialog(this, "Save the document before printing");
            return;
        }
        // The filled report is kept in jasperPrint.
        jasperPrint = sr_transformsupport.printStaged("sr_transin_print", o.getDocNum(), "sr_01");
    }

    @Override
    public void showData() throws CodeException {
        // Set before setEnableMe so that a closed document comes up read-only.
        istatus = o.getDocStatus().equalsIgnoreCase("C") ? -1 : 0;
        setEnableMe(true);
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // Empties the grid and all three line lists before rebuilding, so no rows or change marks
        // carry over from the previous document.
        ClearField();
        Number.setText(o.getDocNum().toString());
        try {
            // Main converts the stored date; a failure only prints a trace and leaves the date
            // field as it was.
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        // reffType is editable, so a stored value missing from the list still shows.
        reffType.setSelectedItem(GlobalUtils.churuf(o.getreffType()));
        reffNo.setText(GlobalUtils.churuf(o.getreffNo()));
        dscription.setText(GlobalUtils.churuf(o.getdscription()));
        docstatus.setText(o.getDocStatus().equalsIgnoreCase("C") ? "Closed" : "Open");
        // Each stored line goes into lines and into the grid in the same order, keeping row i
        // backed by lines.get(i). The insert events do not trigger description lookups.
        for (int irow = 0; irow < o.getDetail1().size(); irow++) {
            sr_transindetail1 od = o.getDetail1().get(irow);
            lines.add(od);
            model.addRow(new Object[]{od.getWhsCode(), od.getItemCode(), od.getDscription(), od.getRackNo(),
                od.getTtlPcsQty(), od.getPltQty(), od.getInrQty(), od.getPcsQty()});
            // whscode ends up with the last line's warehouse. With no lines it keeps its previous
            // text, since ClearField does not clear it.
            whscode.setText(od.getWhsCode());
        }
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        // Also called by the frame listener on every activation.
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * Copies header and grid into o. The line state goes in each line's DocEntry, as the object
     * class reads it: 1 new, 2 changed, 3 removed, 0 unchanged.
     */
    @Override
    public void setData() throws CodeException {
        // For a new document, o is rebuilt from scratch here: Insert is called on it and its
        // number is set to 0.
        if (istatus == 1) {
            o = new sr_transin();
            o.Insert();
            o.setDocNum(0);
            o.setproc_Type("1");
        }
        o.setDocDate(postdate.getDate());
        o.setreffType(GlobalUtils.churuf(reffType.getSelectedItem()));
        o.setreffNo(reffNo.getText().trim());
        o.setdscription(dscription.getText());
        // Detail1 is rebuilt in full on each call, with the grid rows in order followed by the
        // removed lines.
        o.getDetail1().clear();
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            sr_transindetail1 od = lines.get(irow);
            String whs = cf.tostring(model.getValueAt(irow, COL_WHS)).trim();
            String itemcode = cf.tostring(model.getValueAt(irow, COL_ITEM)).trim();
            String rack = cf.tostring(model.getValueAt(irow, COL_RACK)).trim();
            Double qty = cf.toDbl(cf.tostring(model.getValueAt(irow, COL_QTY)).replace(",", ""));
            // In a new document, or for a line without a LineNum, the line is always sent as new.
            if (istatus == 1 || od.getLineNum() == 0) {
                od.setDocEntry(1);
            } else {
                // Worked case: a stored line whose quantity is edited from 10 to 12 gives
                // qty.equals false, so it is tagged 2 and added to edited. If the save is then
                // refused and the user types 10 again, edited still tags it 2 on the next attempt.
                boolean changed = edited.contains(od) || !whs.equals(od.getWhsCode()) || !itemcode.equals(od.getItemCode())
                        || !rack.equals(od.getRackNo()) || !qty.equals(od.getTtlPcsQty());
                if (changed) {
                    edited.add(od);
                }
                od.setDocEntry(changed ? 2 : 0);
            }
            // Unchanged lines keep their stored values. New and changed lines are refilled from
            // the grid, take their description, uom2 and uom4 from the item master, and get
            // BaseTtlPcsQty equal to the quantity.
            if (od.getDocEntry() != 0) {
                item it = new item(false);
                it.InitData(itemcode);
                od.setWhsCode(whs);
                od.setItemCode(itemcode);
                od.setDscription(it.getDscription());
                od.setRackNo(rack);
                od.setTtlPcsQty(qty);
                od.setBaseTtlPcsQty(qty);
                od.setUom2(it.getUom2());
                od.setUom4(it.getUom4());
            }
            // Every row goes in, unchanged ones included, each tagged through its DocEntry.
            o.getDetail1().add(od);
        }
        // Removed lines are appended after the grid rows, tagged 3.
        for (sr_transindetail1 od : removed) {
            od.setDocEntry(3);
            o.getDetail1().add(od);
        }
    }

    @Override
    public void undo() throws CodeException {
        // Only a new document goes back to the one shown before newData.
        if (otmp != null && istatus == 1) {
            o = otmp;
        }
        // Redisplaying from o drops unsaved grid edits; with no stored document the form is
        // cleared and disabled.
        if (o.getDocEntry() != null) {
            showData();
        } else {
            ClearField();
            setEnableMe(false);
        }
    }

    /** Confirm: closes the document (sr_transin.confirmMe). */
    @Override
    public void execute() throws CodeException {
        // A form in new mode, or one with no stored document, cannot be confirmed.
        if (o.getDocEntry() == null || istatus == 1) {
            JOptionPane.showMessageDialog(this, "Save the document before confirming");
            return;
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            JOptionPane.showMessageDialog(this, "Document is already closed");
            return;
        }
        // After confirmMe, the document is reloaded by DocEntry and shown; once its status reads
        // closed, istatus becomes -1 and the form read-only. The reload drops any grid edits that
        // were not saved first.
        if (o.confirmMe() && o.InitData(o.getDocEntry().toString(), "")) {
            showData();
            JOptionPane.showMessageDialog(this, "Document confirmed");
        }
    }

    /**
     * Leaves whscode and postdate as they are. The lists and the grid rows are cleared together so
     * they stay aligned; the delete event from setRowCount(0) is ignored by tableChanged.
     */
    private void ClearField() {
        Number.setText("");
        reffNo.setText("");
        dscription.setText("");
        docstatus.setText("");
        // Index 0 is the empty reference type.
        reffType.setSelectedIndex(0);
        lines.clear();
        removed.clear();
        edited.clear();
        model.setRowCount(0);
    }

    private void setEnableMe(Boolean b) {
        // b means a document is present, and editing also needs it not to be closed. Worked case:
        // a closed document gives b true and istatus -1, so open is false and only Print is
        // enabled.
        boolean open = b && istatus != -1;
        reffType.setEnabled(open);
        reffNo.setEnabled(open);
        dscription.setEnabled(open);
        whscode.setEnabled(open);
        postdate.setEnabled(open);
        jTable1.setEnabled(open);
        bAddLine.setEnabled(open);
        bDelLine.setEnabled(open);
        bBatch.setEnabled(open);
        bPrint.setEnabled(b);
    }

    private void bAddLineActionPerformed(ActionEvent evt) {
        // The new row takes the warehouse field's text, an empty item and rack, and quantity 0.
        addLine(whscode.getText().trim(), "", "", 0d);
        int row = model.getRowCount() - 1;
        // Selects the new last row and opens its item cell; editCellAt uses view indexes, which
        // match the model indexes here.
        jTable1.setRowSelectionInterval(row, row);
        jTable1.editCellAt(row, COL_ITEM);
        jTable1.requestFocusInWindow();
    }

    private void bDelLineActionPerformed(ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        // With no row selected, nothing happens.
        if (row < 0) {
            return;
        }
        if (jTable1.isEditing()) {
            // Drops any pending cell edit, so it is not committed after the row is gone.
            jTable1.getCellEditor().cancelCellEditing();
        }
        // Removed from lines at the same index as the grid row so the two stay aligned;
        // getSelectedRow equals the model row because no sorter is set.
        sr_transindetail1 od = lines.remove(row);
        // Only a stored line needs a delete; a row that was never saved just disappears.
        if (od.getLineNum() > 0) {
            removed.add(od);
        }
        model.removeRow(row);
    }

    /** Opens the batch dialog of the selected line; its batches are saved with the line. */
    private void bBatchActionPerformed(ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return;
        }
        if (jTable1.isEditing()) {
            // Commits a pending edit so that the copy below sees it.
            jTable1.getCellEditor().stopCellEditing();
        }
        sr_transindetail1 od = lines.get(row);
        // Marks the line changed for setData, whatever happens in the dialog.
        edited.add(od);
        // The dialog gets the grid's current item, description, rack and quantity; the warehouse
        // is copied later, by setData.
        od.setItemCode(cf.tostring(model.getValueAt(row, COL_ITEM)));
        od.setDscription(cf.tostring(model.getValueAt(row, COL_DESC)));
        od.setRackNo(cf.tostring(model.getValueAt(row, COL_RACK)));
        od.setTtlPcsQty(cf.toDbl(cf.tostring(model.getValueAt(row, COL_QTY)).replace(",", "")));
        sr_transinfrmdetail frmdetail = new sr_transinfrmdetail(od);
        // Modal: setVisible returns only after the dialog closes.
        frmdetail.setModal(true);
        frmdetail.setVisible(true);
    }

    private void bPrintActionPerformed(ActionEvent evt) {
        try {
            printData();
        } catch (CodeException ex) {
            // A CodeException from printing is only logged.
            Logger.getLogger(SR_TransInFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Fills the description when an item code is typed. */
    private void tableChanged(int row, int col) {
        // Acts only on edits to the item column of an existing row; insert and delete events
        // report no single column and are skipped.
        if (col == COL_ITEM && row >= 0 && row < model.getRowCount()) {
            item it = new item(false);
            // A blank or unknown code gives a blank description.
            String desc = !cf.tostring(model.getValueAt(row, COL_ITEM)).trim().isEmpty() && it.InitData(cf.tostring(model.getValueAt(row, COL_ITEM)).trim()) ? it.getDscription() : "";
            // Setting the same text again is skipped. The event this set fires is for COL_DESC, so
            // it does not come back here.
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
        bBatch = new JButton();
        bPrint = new JButton();

        setClosable(true);
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                // Re-sends the current form type and status whenever this frame becomes active.
                setToolBar(iformtype, istatus);
            }
        });
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SR In Transaction");

        Font label = new Font("Dialog", 1, 10);
        jLabel1.setFont(label);
        jLabel1.setText("Number");
        Number.setEditable(false);
        jLabel2.setFont(label);
        jLabel2.setText("Date");
        jLabel3.setFont(label);
        jLabel3.setText("Reference Type");
        // Editable, so free text can be entered besides the listed reference types.
        reffType.setEditable(true);
        reffType.setModel(new DefaultComboBoxModel(new String[]{"", "Incoming Transaction", "Purchase Receive", "Sales Return", "Interwarehouse Transaction", "Picking Shortage"}));
        jLabel4.setFont(label);
        jLabel4.setText("Reference No");
        jLabel5.setFont(label);
        jLabel5.setText("Description");
        jLabel6.setFont(label);
        jLabel6.setText("Warehouse (new lines)");
        jLabel7.setFont(label);
        jLabel7.setText("Status");

        model = new DefaultTableModel(new Object[][]{}, new String[]{"Whs Code", "Item Code", "Description", "Rack No", "Ttl Pcs Qty", "Plt Qty", "Inr Qty", "Pcs Qty"}) {
            @Override
            public boolean isCellEditable(int row, int col) {
                // Description and the three breakdown quantities cannot be edited in the grid.
                return col == COL_WHS || col == COL_ITEM || col == COL_RACK || col == COL_QTY;
            }
        };
        // Passes the event's first row and column; for a single-cell edit those identify that
        // cell.
        model.addTableModelListener(e -> tableChanged(e.getFirstRow(), e.getColumn()));
        jTable1.setModel(model);
        jTable1.setFont(new Font("Dialog", 1, 10));
        // A fixed column order keeps view column indexes equal to the COL_ model indexes used by
        // editCellAt and getValueAt.
        jTable1.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jTable1);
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
        bBatch.setText("Batch...");
        bBatch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bBatchActionPerformed(evt);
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
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bBatch)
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
                    .addComponent(bBatch)
                    .addComponent(bPrint))
                .addContainerGap())
        );
        // Sizes the frame to the preferred sizes set in the layout above.
        pack();
    }

    private JTextField Number;
    private JButton bAddLine;
    private JButton bBatch;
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
    /**
     * Gives the warehouse for rows added with Add Line; showData sets it from the last stored
     * line.
     */
    JTextField whscode;
}
