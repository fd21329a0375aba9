/*
 * Edits one goods issue document, o, as a header plus a grid whose rows run parallel to the line
 * objects in lines. The toolbar callbacks drive it: the move methods load o and showData rebuilds
 * header and grid from it, newData starts a fresh document and keeps the old one in otmp for undo,
 * and saveData validates, lets setData turn the grid into o's detail list with a state code per
 * line, then writes and reloads. Grid edits reach tableChanged through the model listener, which
 * fills description and price and keeps each line total and the grand total current. removed and
 * edited carry line state between setData calls until the next reload clears them.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import net.sf.jasperreports.engine.JasperPrint;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.common_function.common_functioncls;
import torvirio.component.sistemracking.sr_transformsupport;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.tablemodels.goodsissuemodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Outgoing Transaction: goods issue documents (goodsissue), the mirror of InTransaction. Each
 * grid row is one goodsissuedetail1. When racking is on (preference.useracking 'Y') the object
 * class makes the SR out (picking list) on the first save and issues what it picked; Print shows
 * that picking list (sr_02).
 */
public class OutTransaction extends JInternalFrame implements NavigatorFormInt {

    /**
     * Grid column indices, in the order of the column identifiers set in initComponents; every
     * model read and write goes through these.
     */
    static final int COL_ITEM = 0, COL_DESC = 1, COL_QTY = 2, COL_PRICE = 3, COL_TOTAL = 4;
    /**
     * Default-locale number format, used only by GrandTotal, so grouping in the total follows the
     * locale.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    common_functioncls cf = new common_functioncls();
    Main m = new Main();
    /**
     * The document being shown or built; otmp keeps the previous one while a new document is
     * entered.
     */
    goodsissue o = new goodsissue();
    goodsissue otmp;
    /**
     * 0 while browsing a stored document, 1 while entering a new one; it is passed to the toolbar
     * on every mode change, while iformtype stays 0.
     */
    Integer istatus = 0;
    Integer iformtype = 0;
    goodsissuemodel model = new goodsissuemodel();
    /** The line object behind each grid row, in row order. */
    ArrayList<goodsissuedetail1> lines = new ArrayList<goodsissuedetail1>();
    /** Saved lines removed from the grid; saved with DocEntry 3. */
    ArrayList<goodsissuedetail1> removed = new ArrayList<goodsissuedetail1>();
    /** Saved lines marked changed by setData and not yet reloaded from a successful save. */
    ArrayList<goodsissuedetail1> edited = new ArrayList<goodsissuedetail1>();
    /** The last report Print filled. */
    JasperPrint jasperPrint;

    public OutTransaction() {
        initComponents();
        // All inputs start disabled until a document is shown or newData runs, so nothing can be
        // typed against an empty document.
        setEnableMe(false);
    }

    /** Adds a new grid row and its line object; the price comes from the customer's price code. */
    void addLine(String itemcode, Double qty) {
        goodsissuedetail1 od = new goodsissuedetail1();
        // The line object goes into lines before its row goes into the model, so both stay the
        // same length at every index; DocEntry 1 marks it new until setData decides again.
        od.setDocEntry(1);
        lines.add(od);
        model.addRow(new Object[]{itemcode, "", qty, 0d, 0d});
        // For an empty item code this only clears the description, and the price stays 0 unless
        // the customer in the header is found.
        fillItem(model.getRowCount() - 1);
    }

    @Override
    public void delete() throws CodeException {
        // An unsaved or empty document has no DocEntry, so there is nothing to delete and no
        // message is shown.
        if (o.getDocEntry() == null) {
            return;
        }
        // Only a successful doDelete resets the form; otherwise the document stays on screen.
        if (o.doDelete()) {
            o = new goodsissue();
            ClearField();
            setEnableMe(false);
        }
    }

    @Override
    public void moveFirst() throws CodeException {
        // A move that reports false leaves the form as it is, so the first and last documents act
        // as stops.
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
        istatus = 1;
        // The current document is kept so undo can bring it back if this entry is cancelled.
        otmp = o;
        o = new goodsissue();
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            // Both dates start at today's date from Main; a calendar error is printed and the
            // dates then stay as they were.
            postdate.setDate(m.getCurrentDate());
            valdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        Vendor.requestFocus();
    }

    @Override
    public void saveData() throws CodeException {
        // A cell still being edited has not reached the model yet; stopping the editor first puts
        // the typed value into the rows validated below.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // Any answer but Yes, including closing the dialog, cancels the save.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(this, "Save data canceled");
            return;
        }
        // The checks run in this order, and the first failure stops the save before setData
        // touches o: customer, warehouse, at least one row, then an existing item and a positive
        // quantity for each row.
        if (!new customer().InitData(Vendor.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
            return;
        }
        if (!sr_transformsupport.warehouseExists(whscode.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Warehouse cannot be found,Save data canceled");
            return;
        }
        if (model.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Harap Masukan Detail transaksi,Save data canceled");
            return;
        }
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            String itemcode = cf.tostring(model.getValueAt(irow, COL_ITEM)).trim();
            if (itemcode.isEmpty() || !new item(false).InitData(itemcode)) {
                JOptionPane.showMessageDialog(this, "Item " + itemcode + " cannot be found,Save data canceled");
                return;
            }
            // Commas are removed before conversion, so a value shown with grouping such as "1,250"
            // reads as 1250.
            if (cf.toDbl(cf.tostring(model.getValueAt(irow, COL_QTY)).replace(",", "")) <= 0) {
                JOptionPane.showMessageDialog(this, "Quantity of item " + itemcode + " must be more than 0,Save data canceled");
                return;
            }
        }
        setData();
        // The reload by DocEntry runs only after a successful write, and showData then rebuilds
        // the grid from the stored lines, which clears removed and edited and returns to browse
        // mode; on failure the grid and the state lists stay as they are, so the user can correct
        // the input and save again.
        if (o.doUpdate() && o.InitData(o.getDocEntry().toString(), "")) {
            showData();
            JOptionPane.showMessageDialog(this, "Data saved");
        } else {
            JOptionPane.showMessageDialog(this, "Data not saved");
        }
    }

    /** Prints the picking list (sr_02) the first save made for this goods issue. */
    @Override
    public void printData() throws CodeException {
        // Printing needs a stored document shown in browse mode and a picking list number above 0.
        if (o.getDocEntry() == null || istatus == 1) {
            JOptionPane.showMessageDialog(this, "Save the document before printing");
            return;
        }
        if (o.getDocnumout() == null || o.getDocnumout() == 0) {
            JOptionPane.showMessageDialog(this, "This document has no picking list");
            return;
        }
        // The result is kept in jasperPrint, replacing any earlier one.
        jasperPrint = sr_transformsupport.printStaged("sr_transout_print", o.getDocnumout(), "sr_02");
    }

    @Override
    public void showData() throws CodeException {
        // showData always ends in browse mode with inputs enabled; ClearField empties lines,
        // removed and edited before the stored lines are added, so model rows and lines line up
        // from index 0 again.
        istatus = 0;
        setEnableMe(true);
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        ClearField();
        Number.setText(o.getDocNum().toString());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
            valdate.setDate(m.getConvertMySQLDate(o.getDocDueDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        // A stored type "3" selects index 2 and "2" index 1; anything else, empty included,
        // selects index 0. setData writes index + 1, so "Issue to Outlet" round-trips as "2".
        String t = GlobalUtils.churuf(o.getTranType());
        tranCombo.setSelectedIndex(t.equals("3") ? 2 : t.equals("2") ? 1 : 0);
        Vendor.setText(o.getCustmrCode());
        Name.setText(GlobalUtils.churuf(o.getCustmrName()));
        whscode.setText(o.getWhsCode());
        Address.setText(GlobalUtils.churuf(o.getRef1()));
        VendorRef.setText(GlobalUtils.churuf(o.getRef2()));
        Remarks.setText(GlobalUtils.churuf(o.getComments()));
        // The picking list field stays blank when the number is missing or 0.
        picking.setText(o.getDocnumout() != null && o.getDocnumout() > 0 ? o.getDocnumout().toString() : "");
        for (int irow = 0; irow < o.getDetail1().size(); irow++) {
            goodsissuedetail1 od = o.getDetail1().get(irow);
            // Stored line objects go into lines as they are, so setData later compares grid values
            // against their saved item, quantity and price.
            lines.add(od);
            item it = new item(false);
            // The row takes the stored price and total; the description is looked up from the item
            // and left blank when the item cannot be found.
            model.addRow(new Object[]{od.getItemCode(), it.InitData(od.getItemCode()) ? it.getDscription() : "",
                od.getQuantity(), od.getPrice(), od.getLineTotal()});
            // When the header has no warehouse, the first line that carries one fills it in.
            if (whscode.getText().trim().equals("")) {
                whscode.setText(od.getWhsCode());
            }
        }
        GrandTotal();
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * Copies header and grid into o; each line's DocEntry carries its state (1 new, 2 changed,
     * 3 removed, 0 unchanged), and new lines get the line numbers after the highest saved one.
     */
    @Override
    public void setData() throws CodeException {
        // Insert is called only for a new document, which also gets DocNum 0; a stored document
        // keeps its own number.
        if (istatus == 1) {
            o.Insert();
            o.setDocNum(0);
        }
        // Header fields are copied on every call, with customer and warehouse trimmed; ship-to is
        // cleared and the printed flag set to "N" for stored documents too.
        o.setDocDate(postdate.getDate());
        o.setDocDueDate(valdate.getDate());
        o.setCustmrCode(Vendor.getText().trim());
        o.setWhsCode(whscode.getText().trim());
        o.setShipToCode("");
        o.setprinted("N");
        o.setTranType(String.valueOf(tranCombo.getSelectedIndex() + 1));
        o.setRef1(Address.getText());
        o.setRef2(VendorRef.getText());
        o.setComments(Remarks.getText());
        // The detail list is rebuilt from scratch on every call, so calling setData twice does not
        // duplicate lines.
        o.getDetail1().clear();
        int ilinenum = 0;
        for (goodsissuedetail1 od : lines) {
            ilinenum = Math.max(ilinenum, od.getLineNum() == null ? 0 : od.getLineNum());
        }
        // Row irow of the model and element irow of lines are the same line, and the grid is the
        // source of item, quantity and price.
        for (int irow = 0; irow < model.getRowCount(); irow++) {
            goodsissuedetail1 od = lines.get(irow);
            String itemcode = cf.tostring(model.getValueAt(irow, COL_ITEM)).trim();
            Double qty = cf.toDbl(cf.tostring(model.getValueAt(irow, COL_QTY)).replace(",", ""));
            Double price = cf.toDbl(cf.tostring(model.getValueAt(irow, COL_PRICE)).replace(",", ""));
            // In entry mode every row is new, whatever line number it carries; otherwise a line
            // without a saved number (null or 0) is new.
            boolean isnew = istatus == 1 || od.getLineNum() == null || od.getLineNum() == 0;
            if (isnew) {
                od.setDocEntry(1);
                od.setLineNum(++ilinenum);
            } else {
                // A stored line counts as changed when it is already in edited or when item,
                // quantity or price differ from its object. The edited check matters because the
                // values are copied into the object below, so after a failed save a second setData
                // would see no difference and send the line as unchanged.
                boolean changed = edited.contains(od) || !itemcode.equals(od.getItemCode()) || !qty.equals(od.getQuantity()) || !price.equals(od.getPrice());
                od.setDocEntry(changed ? 2 : 0);
                if (changed && !edited.contains(od)) {
                    edited.add(od);
                }
            }
            od.setItemCode(itemcode);
            od.setQuantity(qty);
            od.setPrice(price);
            // The line total is recomputed from the converted values rather than read from the
            // total column; for example, 3 × 12500 gives 37500.
            od.setLineTotal(qty * price);
            // Each line takes the header warehouse, so a line loaded with a different one is
            // overwritten, even when it is otherwise unchanged.
            od.setWhsCode(whscode.getText().trim());
            // Display order follows the line number.
            od.setVisOrder(od.getLineNum());
            o.getDetail1().add(od);
        }
        // Removed lines are appended after the grid lines, so they take no part in the line-number
        // count above.
        for (goodsissuedetail1 od : removed) {
            od.setDocEntry(3);
            o.getDetail1().add(od);
        }
    }

    @Override
    public void undo() throws CodeException {
        // Only cancelling a new entry restores the document kept by newData; in browse mode o
        // itself is shown again, which discards grid and header edits.
        if (otmp != null && istatus == 1) {
            o = otmp;
        }
        // Without a DocEntry there is nothing stored to return to, so the form is cleared and
        // disabled.
        if (o.getDocEntry() != null) {
            showData();
        } else {
            ClearField();
            setEnableMe(false);
        }
    }

    private void GrandTotal() {
        double ttl = 0d;
        for (int row = 0; row < model.getRowCount(); row++) {
            // Sums the total column with commas removed, then rounds to a whole number before
            // formatting; for example, 1250.6 and 300 give 1550.6, shown as 1,551 where the locale
            // groups with commas.
            ttl = ttl + cf.toDbl(cf.tostring(model.getValueAt(row, COL_TOTAL)).replace(",", ""));
        }
        total.setText(formater.format(Math.round(ttl)));
    }

    /**
     * Clears the header, the grid and all three line lists together, which keeps lines parallel to
     * the model rows; the two dates are left as they are.
     */
    private void ClearField() {
        Vendor.setText("");
        Name.setText("");
        Address.setText("");
        VendorRef.setText("");
        Number.setText("");
        whscode.setText("");
        Remarks.setText("");
        total.setText("");
        picking.setText("");
        tranCombo.setSelectedIndex(0);
        lines.clear();
        removed.clear();
        edited.clear();
        model.setRowCount(0);
    }

    /**
     * Name, Number, picking and total are not toggled; they are read-only in any case.
     */
    private void setEnableMe(Boolean b) {
        Vendor.setEnabled(b);
        Address.setEnabled(b);
        VendorRef.setEnabled(b);
        whscode.setEnabled(b);
        Remarks.setEnabled(b);
        postdate.setEnabled(b);
        valdate.setEnabled(b);
        tranCombo.setEnabled(b);
        jTable1.setEnabled(b);
        bAddLine.setEnabled(b);
        bDelLine.setEnabled(b);
        bPrint.setEnabled(b);
    }

    /** Description and price of the row's item; the total follows quantity and price. */
    private void fillItem(int row) {
        String itemcode = cf.tostring(model.getValueAt(row, COL_ITEM)).trim();
        item it = new item(false);
        // A blank or unknown item code clears the description.
        model.setValueAt(!itemcode.isEmpty() && it.InitData(itemcode) ? it.getDscription() : "", row, COL_DESC);
        customer c = new customer();
        // The price is looked up only when the header customer is found, using that customer's
        // price code; otherwise the row keeps whatever price it has.
        if (c.InitData(Vendor.getText().trim())) {
            model.setValueAt(m.getProductPrice(itemcode, c.getPriceCode()), row, COL_PRICE);
        }
    }

    private void tableChanged(int row, int col) {
        // Row numbers outside the model are ignored.
        if (row < 0 || row >= model.getRowCount()) {
            return;
        }
        // Only a change in the item column refetches description and price, so a typed price is
        // kept until the item changes.
        if (col == COL_ITEM) {
            fillItem(row);
        }
        // Changes in the description or total column do nothing here, so writing the total back
        // does not trigger another recompute.
        if (col == COL_ITEM || col == COL_QTY || col == COL_PRICE) {
            double qty = cf.toDbl(cf.tostring(model.getValueAt(row, COL_QTY)).replace(",", ""));
            double price = cf.toDbl(cf.tostring(model.getValueAt(row, COL_PRICE)).replace(",", ""));
            model.setValueAt(qty * price, row, COL_TOTAL);
            GrandTotal();
        }
    }

    private void VendorActionPerformed(ActionEvent evt) {
        customer c = new customer();
        // Pressing Enter in the customer field looks up the name, blank when the code is unknown;
        // prices already in the grid are not refetched.
        Name.setText(c.InitData(Vendor.getText().trim()) ? c.getCustmrName() : "");
    }

    private void bAddLineActionPerformed(ActionEvent evt) {
        // The new row is selected and its item cell opened for typing straight away.
        addLine("", 0d);
        int row = model.getRowCount() - 1;
        jTable1.setRowSelectionInterval(row, row);
        jTable1.editCellAt(row, COL_ITEM);
        jTable1.requestFocusInWindow();
    }

    private void bDelLineActionPerformed(ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        // Nothing happens without a selected row.
        if (row < 0) {
            return;
        }
        // An open editor is cancelled before its row goes, so its pending value is not written
        // into the wrong row.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().cancelCellEditing();
        }
        // lines and the model lose the same index, keeping them parallel; only a line that already
        // has a saved number is kept in removed for deletion on save, and an unsaved row is simply
        // dropped.
        goodsissuedetail1 od = lines.remove(row);
        if (od.getLineNum() != null && od.getLineNum() > 0) {
            removed.add(od);
        }
        model.removeRow(row);
        GrandTotal();
    }

    private void bPrintActionPerformed(ActionEvent evt) {
        try {
            // Print can be reached from this button as well as the toolbar; a CodeException here
            // is logged, not shown.
            printData();
        } catch (CodeException ex) {
            Logger.getLogger(OutTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new JLabel();
        Vendor = new JTextField();
        jLabel2 = new JLabel();
        Name = new JTextField();
        jLabel3 = new JLabel();
        Address = new JTextField();
        jLabel5 = new JLabel();
        VendorRef = new JTextField();
        jLabel6 = new JLabel();
        Number = new JTextField();
        jLabel7 = new JLabel();
        postdate = new KazaoCalendarDate();
        jLabel8 = new JLabel();
        valdate = new KazaoCalendarDate();
        jLabel10 = new JLabel();
        tranCombo = new JComboBox();
        jLabel13 = new JLabel();
        whscode = new JTextField();
        jLabel12 = new JLabel();
        Remarks = new JTextArea();
        jLabel9 = new JLabel();
        picking = new JTextField();
        jLabel17 = new JLabel();
        total = new JTextField();
        jScrollPane1 = new JScrollPane();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        bAddLine = new JButton();
        bDelLine = new JButton();
        bPrint = new JButton();

        setClosable(true);
        // Activating the frame reapplies this form's mode to the shared toolbar.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                setToolBar(iformtype, istatus);
            }
        });
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Outgoing Transaction");

        Font label = new Font("Dialog", 1, 10);
        jLabel1.setFont(label);
        jLabel1.setText("Business Partner");
        Vendor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                VendorActionPerformed(evt);
            }
        });
        jLabel2.setFont(label);
        jLabel2.setText("Name");
        Name.setEditable(false);
        jLabel3.setFont(label);
        jLabel3.setText("Contact Person");
        jLabel5.setFont(label);
        jLabel5.setText("Reference");
        jLabel6.setFont(label);
        jLabel6.setText("No.");
        Number.setEditable(false);
        jLabel7.setFont(label);
        jLabel7.setText("Posting Date");
        jLabel8.setFont(label);
        jLabel8.setText("Delivery Date");
        jLabel10.setFont(label);
        jLabel10.setText("Transaction Type");
        // The three entries are stored as transaction type 1, 2 and 3, in that order.
        tranCombo.setModel(new DefaultComboBoxModel(new String[]{"Issue to Other", "Issue to Outlet", "Adjusment Stock"}));
        jLabel13.setFont(label);
        jLabel13.setText("Warehouse Code");
        jLabel12.setFont(label);
        jLabel12.setText("Remarks");
        Remarks.setRows(3);
        jScrollPane2.setViewportView(Remarks);
        jLabel9.setFont(label);
        jLabel9.setText("Picking List No.");
        picking.setEditable(false);
        jLabel17.setFont(label);
        jLabel17.setText("Total");
        total.setEditable(false);
        total.setHorizontalAlignment(JTextField.RIGHT);

        // These identifiers fix the column order that the COL_ constants index.
        model.setColumnIdentifiers(new String[]{"Itemcode", "Description", "Quantity", "Price", "Total LC"});
        // Every model change goes to tableChanged with its first row and column.
        model.addTableModelListener(e -> tableChanged(e.getFirstRow(), e.getColumn()));
        jTable1.setModel(model);
        jTable1.setFont(new Font("Dialog", 1, 10));
        jTable1.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jTable1);
        sr_transformsupport.setColumnWidth(jTable1, COL_DESC, 400);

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
        bPrint.setText("Print Picking List");
        bPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bPrintActionPerformed(evt);
            }
        });

        // Two label-and-field column pairs sit above the grid, then the remarks, then the button
        // row, with the total pushed right by a stretching gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel5)
                            .addComponent(jLabel13))
                        .addGap(18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(Vendor, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                            .addComponent(Name, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                            .addComponent(Address)
                            .addComponent(VendorRef)
                            .addComponent(whscode))
                        .addGap(30)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6)
                            .addComponent(jLabel7)
                            .addComponent(jLabel8)
                            .addComponent(jLabel10)
                            .addComponent(jLabel9))
                        .addGap(18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(Number, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                            .addComponent(postdate, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                            .addComponent(valdate, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                            .addComponent(tranCombo, 0, 160, Short.MAX_VALUE)
                            .addComponent(picking)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bAddLine)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDelLine)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bPrint)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel17)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(total, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel12)
                        .addGap(18)
                        .addComponent(jScrollPane2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(Number, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(Address, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8)
                    .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(VendorRef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel10)
                    .addComponent(tranCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel13)
                    .addComponent(whscode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9)
                    .addComponent(picking, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(12)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel12)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bAddLine)
                    .addComponent(bDelLine)
                    .addComponent(bPrint)
                    .addComponent(jLabel17)
                    .addComponent(total, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        pack();
    }

    private JTextField Address;
    private JTextField Name;
    private JTextField Number;
    private JTextArea Remarks;
    JTextField Vendor;
    private JTextField VendorRef;
    private JButton bAddLine;
    private JButton bDelLine;
    private JButton bPrint;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    JTable jTable1;
    private JTextField picking;
    private KazaoCalendarDate postdate;
    private JTextField total;
    private JComboBox tranCombo;
    private KazaoCalendarDate valdate;
    JTextField whscode;
}
