/*
 * Drives an internal-frame form for entering rack stock count documents: a grid of rack, item,
 * unit and quantity columns on a DefaultTableModel, plus header fields for number, dates,
 * warehouse, employee, reference and comments. Navigation calls load a record through showData,
 * which rebuilds the grid and mirrors each row into the detail list with checkdetail. Cell editing
 * fires jTable1PropertyChange, which recomputes the row with reverse or recalculateqty, refreshes
 * the footer through grandtotal and mirrors the row again. The last model column is a hidden row
 * flag (1 for rows added in the grid, 0 for loaded rows, 2 for loaded rows edited afterwards, 3
 * for rows marked by Delete), and the column before it is a hidden line number. Saving copies the
 * header in setData, calls doUpdate and then reloads the record by its document number.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;
import org.kazao.calendar.KazaoCalendarDialog;

import torvirio.Main;
import torvirio.common_function.RenderWarnaWarni;
import torvirio.common_function.common_functioncls;
import torvirio.component.BrowseData;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemoptdetail1;
import torvirio.objectclasses.items.itemoptdiscount;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentry;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail1;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.stockopnameentrymodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Row positions in the grid and in the detail list returned by getDetail1 are kept in step by
 * Insert, Delete, ClearEmptyGrid and checkdetail, so grid row n and detail line n describe the
 * same line.
 */
public class SR_SOEntryFrmScr extends JInternalFrame implements NavigatorFormInt {

    /**
     * One dialog instance, created here and reused every time List Data runs listmasterrack.
     */
    popsoentry pop = new popsoentry();
    /**
     * Every quantity cell holds this formatter's text rather than a number, which is why every
     * reader strips commas before converting a cell back to a number.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Starts with no columns; SetTableModelColumn adds all twelve before the table is built on it.
     */
    DefaultTableModel model = new stockopnameentrymodel();
    Main m = new Main();
    itemoptdetail1 idetail = new itemoptdetail1();
    itemoptdiscount idisc = new itemoptdiscount();
    customer c = new customer();
    item i = new item(false);
    paymentterm p = new paymentterm();
    salesman sl = new salesman();
    sr_soentry o = new sr_soentry(null);
    sr_soentrydetail1 od;
    common_functioncls cf = new common_functioncls();
    String sObjectName;
    /**
     * 1 while a new document is being entered, 0 for a loaded open document, -1 for a loaded
     * document with status "C"; it is passed to dosettoolbar, picks the insert path in setData and
     * decides whether edits flag a row as 2.
     */
    Integer istatus;
    /**
     * Passed unchanged as the form type to every dosettoolbar call.
     */
    Integer iformtype = 0;
    npwp np = new npwp();
    private Integer qty;
    private Double taxReport = new Double(0);
    Boolean bMultipleDocument = false;

    public SR_SOEntryFrmScr() {
        istatus = 0;
        // Columns must exist before initComponents builds jTable1 on the model, so that the
        // table's column model already holds all twelve columns when setColumnWidth and
        // renderColumn look them up by index.
        SetTableModelColumn();
        initComponents();
        // Replaces the SelectAll renderer that selectallJTable installed for Object cells; columns
        // 3 to 9 get their own renderers below, so this one ends up drawing the rack, item code
        // and description columns.
        jTable1.setDefaultRenderer(Object.class, new RenderWarnaWarni(Color.BLUE, Color.RED));
        // Header fields and grid stay disabled until a record is shown or a new one is started.
        setEnableMe(false);
        setColumnWidth(0, 100);
        setColumnWidth(1, 150);
        setColumnWidth(2, 300);
        // A maximum and preferred width of 0 hides the status flag (last column) and the line
        // number (the one before it) while keeping their values in the model.
        setColumnWidth(model.getColumnCount() - 1, 0);
        setColumnWidth(model.getColumnCount() - 2, 0);
        // Right-aligns the unit and quantity columns, from Uom2 through Balance.
        renderColumn(3, true, false);
        renderColumn(4, true, false);
        renderColumn(5, true, false);
        renderColumn(6, true, false);
        renderColumn(7, true, false);
        renderColumn(8, true, false);
        renderColumn(9, true, false);
    }

    /**
     * The order of these calls fixes the indexes used everywhere: 0 RackNo, 1 Itemcode, 2
     * Description, 3 Uom2, 4 Uom4, 5 Adm. Qty, 6 Qty. Inner, 7 Qty. Pcs, 8 Total Pcs, 9 Balance,
     * 10 LineNum, 11 Status. Adding a column at the end would shift the two hidden columns, which
     * are addressed as getColumnCount() - 2 and - 1.
     */
    private void SetTableModelColumn() {
        model.addColumn("RackNo");
        model.addColumn("Itemcode");
        model.addColumn("Description");
        model.addColumn("Uom2");
        model.addColumn("Uom4");
        model.addColumn("Adm. Qty");
        model.addColumn("Qty. Inner");
        model.addColumn("Qty. Pcs");
        model.addColumn("Total Pcs");
        model.addColumn("Balance");
        model.addColumn("LineNum");
        model.addColumn("Status");
    }

    private void selectCell(int row, int col) {
        //Cells are selected only if these values are valid.
        //otherwise they're ignored.
        if ((row != -1) && (col != -1)) {
            // Setting both the row and the column interval to one index selects exactly one cell.
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    public void delete() throws CodeException {
        // The form is cleared and locked only when doDelete reports success; on failure it is left
        // as it was.
        if (o.doDelete()) {
            ClearField();
            setEnableMe(false);
        }
    }

    public void moveFirst() throws CodeException {
        // Each move redraws the form only when the move succeeds, so at either end of the records
        // the current record stays on screen.
        if (o.movefirst()) {
            showData();
        }
    }

    public void movePrevious() throws CodeException {
        if (o.movePrevious()) {
            showData();
        }
    }

    public void moveNext() throws CodeException {
        if (o.moveNext()) {
            showData();
        }
    }

    public void moveLast() throws CodeException {
        if (o.moveLast()) {
            showData();
        }
    }

    public void newData() throws CodeException {
        // Set before dosettoolbar below, so the toolbar is switched to its new-document state.
        istatus = 1;
        // A fresh instance gives an empty detail list, which lines up with the grid that is
        // cleared next.
        o = new sr_soentry(null);

        setEnableMe(true);
        ClearField();
        ClearGrid();
        ClearEmptyGrid();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            // On a date error the trace is printed and the posting date keeps its previous value.
            postdate.setDate(m.getCurrentDate());

        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        bMultipleDocument = false;
    }

    public void saveData() throws CodeException {
        Boolean bValid;
        bValid = false;
        // Nothing is written unless the user confirms; a No answer only shows a cancel message.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            // setData copies only header fields and drops blank rows; detail lines are already up
            // to date because checkdetail mirrors each grid edit as it happens.
            setData();
            bValid = o.doUpdate();
            // Short-circuit order means the record is reloaded by number only after a successful
            // doUpdate, and showData then redraws the grid from the reloaded values.
            if (bValid && o.InitData("", o.getDocNum().toString())) {
                showData();
                int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                if (e == JOptionPane.YES_OPTION) {
                    newData();
                } else {
                    JOptionPane.showMessageDialog(this, "Data saved");
                    // Answering No to a new document leaves the saved record on screen with the
                    // toolbar back in the open-document state.
                    istatus = 0;
                    m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                }
                bMultipleDocument = false;
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    public void printData() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void showData() throws CodeException {
        // The table is re-enabled first; for a closed document it is disabled again after loading.
        setEnableMe(true);
        istatus = 0;

        // Status "C" gives istatus -1, which goes to the toolbar and later locks the grid.
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            istatus = -1;
        } else {
            istatus = 0;
        }
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // Header fields and all grid rows are cleared before the stored values are written back.
        ClearField();
        ClearGrid();
        Number.setText(o.getDocNum().toString());
        VendorRef.setText(o.getComments());
        // Overwritten inside the loop by each line's warehouse, so when lines exist the last
        // line's WhsCode is what remains.
        txtwhscode.setText(o.getDetail1().getCa().getWhsCode());
        txtwhscode1.setText(o.getEmployee());
        txtwhscode2.setText(o.getdscription());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
            postdate1.setDate(m.getConvertMySQLDate(o.getClosingdate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        Integer irow = 0;
        Integer irowcol = 0;
        Integer j = 0;
        warehouse locate = new warehouse();
        // One grid row per stored line, filled column by column; a line with 120 administrative
        // pieces and 115 counted pieces shows a balance of 5.
        for (irow = 0; irow <= o.getDetail1().size() - 1; irow++) {

            // DefaultTableModel pads the nine-element array with nulls up to the twelve model
            // columns.
            model.addRow(new Object[9]);

            jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
            // The stored line number goes into the hidden column, from which checkdetail copies it
            // back to the line.
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount() - 2);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBaseTtlPcsQty()), irow, 5);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getInrQty()), irow, 6);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getPcsQty()), irow, 7);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getTtlPcsQty()), irow, 8);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBaseTtlPcsQty().doubleValue()
                    - o.getDetail1().get(irow).getTtlPcsQty().doubleValue()), irow, 9);

            jTable1.setValueAt(o.getDetail1().get(irow).getRackNo(), irow, 0);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getDscription(), irow, 2);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getUom2()), irow, 3);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getUom4()), irow, 4);
            txtwhscode.setText(o.getDetail1().get(irow).getWhsCode());
            // Loaded rows end up flagged 0, so a later edit of a cell can raise them to 2.
            jTable1.setValueAt(0, irow, model.getColumnCount() - 1);
            // the loaded line takes the row's status 0 (its DocEntry is the row action on save)
            checkdetail(irow);
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            // Locks the grid after filling it, since setEnableMe(true) at the start had enabled
            // it.
            jTable1.setEnabled(false);
            System.out.println("This document is closed...");
        }
        // Footer totals are computed from the grid text just written.
        grandtotal();
    }

    public void setToolBar(int iFormType, int istatus) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setData() throws CodeException {
        Integer irow = 0;
        Boolean bLogReturn = false;
        // Rows with no rack number are removed from both the grid and the detail list before
        // anything is copied, so they are never saved.
        ClearEmptyGrid();
        // Only a new document goes through Insert; a loaded one keeps its number and is updated in
        // place.
        if (istatus == 1) {
            System.out.println("insert");
            o.Insert();
            if (Manual.isSelected()) {
                // With Manual ticked the typed number is used, and text that is not an integer
                // throws NumberFormatException out of setData; otherwise the number is set to 0.
                o.setDocNum(Integer.parseInt(Number.getText()));
            } else {
                o.setDocNum(0);
            }
        }
        // Header fields are copied for both new and loaded documents.
        o.setDocDate(postdate.getDate());
        o.setClosingdate(postdate1.getDate());
        o.setComments(VendorRef.getText());
        o.setdscription(txtwhscode2.getText());
        o.setEmployee(txtwhscode1.getText());
        irow = 0;
        Integer iSelectedrow = -1;
        System.out.println("banyak baris:" + jTable1.getRowCount());
    }

    public void undo() throws CodeException {
        // Rebuilds the form from the current record; because checkdetail writes grid edits into
        // the detail list as they occur, the grid shows that list's present content.
        showData();
    }

    public void execute() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void searchData() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void importCsv() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void exportCsv() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void importText() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void exportText() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /** Table that selects the text of a cell when editing starts. */
    class selectallJTable extends JTable {

        //Construct a basic table based on a classes table model.
        public selectallJTable(AbstractTableModel dataModel) {
            // Editing behavior comes from editCellAt below; the constructor only installs the
            // highlight renderer.
            super(dataModel);

            //You'll need to provide a renderer to highlight the text when
            //a cell is being edited.
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }

        //Must override this methods in order to select the cells text.
        public boolean editCellAt(int row, int column, EventObject e) {

            // Editing is started first so that the editor component exists before its text is
            // selected.
            boolean result = super.editCellAt(row, column, e);

            Component editor = getEditorComponent();
            if (editor != null) {
                // For a combo box editor the text lives in the combo's inner editor component, so
                // that is what gets selected.
                if (editor instanceof JComboBox) {
                    editor = ((JComboBox) editor).getEditor().getEditorComponent();
                }

                // Selecting all text means the first keystroke replaces the cell value instead of
                // appending to it.
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                }
            }

            // Reports whether editing actually started, as the base JTable does.
            return result;
        }

        //  Implement a renderer to highlight the table cell when the
        //  editor is displayed on a one-click or tab key selection.

        class SelectAll extends DefaultTableCellRenderer {

            /**
             * Highlight color taken from the look and feel's text field selection color.
             */
            private Color selectionBackground =
                    UIManager.getColor("TextField.selectionBackground");
            private Border editBorder =
                    BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            //Override to remember when the cell should obtain focus.
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                // The focus flag is kept for paintComponent, which runs after this method has
                // returned the same component.
                cellHasFocus = hasFocus;
                return this;
            }

            //Override to draw a highlight around the cell when needed.
            protected void paintComponent(Graphics g) {
                // Only a focused cell with text is highlighted; the fill spans the text's
                // preferred width, not the whole cell.
                if (cellHasFocus && !(getText().equals(""))) {
                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }

                // The text is painted after the fill so it stays visible on top of the highlight.
                super.paintComponent(g);
            }
        }
    }

    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        // A minimum of 0 and a maximum equal to the width mean the user can narrow the column but
        // not widen it past Width; a width of 0 hides it.
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment) {
        // Each call installs a new renderer for that column only, replacing any default renderer
        // for it.
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                // The center check runs second, so passing true for both gives centered text.
                if (RightAlignment) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (CenterAlignment) {
                    setHorizontalAlignment(SwingConstants.CENTER);
                }

                // The base renderer does the value formatting and selection colors after the
                // alignment is set.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

    public void done() {
        // Beeps and clears the frame's cursor.
        java.awt.Toolkit.getDefaultToolkit().beep();
        this.setCursor(null); //turnoff the wait cursor
    }

    public Boolean ShowItem(String Itemcode, Integer Row) {
        Boolean status = false;
        // On success the item code, description and both unit sizes are written and the five
        // quantity columns reset to 0; on failure only the item code cell is blanked, leaving the
        // other cells as they were.
        if (i.InitData(Itemcode)) {
            jTable1.setValueAt(i.getItemCode(), Row, 1);
            jTable1.setValueAt(i.getDscription(), Row, 2);
            jTable1.setValueAt(formater.format(i.getUom2()), Row, 3);
            jTable1.setValueAt(formater.format(i.getUom4()), Row, 4);
            jTable1.setValueAt(formater.format(0), Row, 5);
            jTable1.setValueAt(formater.format(0), Row, 6);
            jTable1.setValueAt(formater.format(0), Row, 7);
            jTable1.setValueAt(formater.format(0), Row, 8);
            jTable1.setValueAt(formater.format(0), Row, 9);
            status = true;
        } else {
            jTable1.setValueAt("", Row, 1);
        }
        // True only when the lookup succeeded, which lets callers move on to the next cell.
        return status;
    }

    private Double CalLineTotal(int row, int col) {
        Double lineTotal = 0.0;
        double price = 0.0;
        double qty = 0.0;
        Object d = jTable1.getValueAt(row, 2);
        Object e = jTable1.getValueAt(row, 3);
        if (d != null && e != null) {
            price = Double.parseDouble(d.toString().toString().replace(",", ""));
            qty = Double.parseDouble(e.toString().toString().replace(",", ""));
            lineTotal = price * qty;
        }

        return lineTotal;
    }

    //Scrolls the given row into view,
    //if necessary changing the scrollbar positions.
    private void scrollToLast(int lastRow) {
        // Including the spacing in the rectangle brings the whole row, not just the cell's inner
        // area, into view.
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        // scrollRectToVisible asks the enclosing scroll pane to move its viewport so that the
        // rectangle is shown.
        jTable1.scrollRectToVisible(rec);
    }

    private void initComponents() {

        calDialog = new KazaoCalendarDialog();
        buttonGroup1 = new ButtonGroup();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        VendorRef = new JTextField();
        Manual = new JCheckBox();
        Number = new JTextField();
        bNumber = new JButton();
        jTabbedPane2 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane3 = new JScrollPane();
        // Built on model, so SetTableModelColumn must already have run for the table to create its
        // columns.
        jTable1 = new selectallJTable(model);
        postdate = new KazaoCalendarDate();
        jLabel8 = new JLabel();
        Vendor1 = new JTextField();
        jLabel9 = new JLabel();
        jLabel15 = new JLabel();
        postdate1 = new KazaoCalendarDate();
        jButton8 = new JButton();
        jLabel13 = new JLabel();
        txtwhscode = new JTextField();
        bwhscode = new JButton();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel14 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        txtwhscode1 = new JTextField();
        jLabel21 = new JLabel();
        txtwhscode2 = new JTextField();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SR Stock Opname Entry");
        // Opening the frame loads the first record, and each activation resets the toolbar for
        // this form.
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
        // Only F1 is handled at frame level; most keys are handled by the table's listener.
        addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("Comments");

        jLabel6.setFont(new Font("Dialog", 1, 10));
        jLabel6.setText("No.");

        jLabel7.setFont(new Font("Dialog", 1, 10));
        jLabel7.setText("Posting Date");

        VendorRef.setFont(new Font("Dialog", 1, 10));

        Manual.setFont(new Font("Dialog", 1, 10));
        Manual.setText("Manual");
        Manual.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Number.setFont(new Font("Dialog", 1, 10));
        Number.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                NumberKeyPressed(evt);
            }
        });

        bNumber.setText("...");
        bNumber.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bNumberActionPerformed(evt);
            }
        });
        bNumber.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                bNumberKeyPressed(evt);
            }
        });

        jTabbedPane2.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane2.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jTabbedPane2KeyPressed(evt);
            }
        });

        jTable1.setFont(new java.awt.Font("Dialog", 1, 10));
        jTable1.setModel(model);
        // Typing into a selected cell moves keyboard focus into the cell editor, which is what
        // lets editCellAt's selectAll take effect.
        jTable1.setSurrendersFocusOnKeystroke(true);
        // Focusing an empty table creates its first row.
        jTable1.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // JTable fires a "tableCellEditor" property change when editing starts and again when it
        // stops, so jTable1PropertyChange runs around each cell edit as well as on other property
        // changes.
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        // Insert, Delete, Enter, F2, F5 and F6 inside the grid are all handled in
        // jTable1KeyPressed.
        jTable1.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                jTable1KeyTyped(evt);
            }
        });
        jScrollPane3.setViewportView(jTable1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // In these GroupLayout sizes -1 is the default size, -2 the preferred size and 32767 lets
        // the component stretch.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jScrollPane3, -1, 908, 32767));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addComponent(jScrollPane3, Alignment.TRAILING, -1, 349, 32767));
        jTabbedPane2.addTab("Detail Order", jPanel1);

        postdate.setFont(new java.awt.Font("Dialog", 0, 10));
        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jLabel8.setFont(new Font("Dialog", 1, 10));
        jLabel8.setText("Quick Search");

        Vendor1.setFont(new java.awt.Font("Dialog", 1, 10));
        Vendor1.setName("Vendor");
        // Quick search runs on key release through dosearch; the property change and key press
        // handlers do nothing.
        Vendor1.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                Vendor1PropertyChange(evt);
            }
        });
        Vendor1.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                Vendor1KeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                Vendor1KeyReleased(evt);
            }
        });

        jLabel9.setFont(new Font("Dialog", 3, 10));
        // The quick search matches the start of the rack number in column 0.
        jLabel9.setText("Type a rack number to quick search rack information");

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel15.setText("Closing Date");

        postdate1.setFont(new java.awt.Font("Dialog", 0, 10));
        postdate1.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jButton8.setFont(new Font("Dialog", 1, 10));
        jButton8.setText("List Data");
        // Starts disabled; its click runs listmasterrack.
        jButton8.setEnabled(false);
        jButton8.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Warehouse");

        txtwhscode.setFont(new java.awt.Font("Dialog", 1, 10));
        txtwhscode.setName("txtwhscode");
        txtwhscode.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtwhscodeKeyPressed(evt);
            }
        });

        bwhscode.setText("...");
        bwhscode.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bwhscodeActionPerformed(evt);
            }
        });

        // Footer value labels filled by grandtotal: jLabel10 total pieces counted, jLabel12
        // pieces, jLabel16 inner, jLabel18 row count, jLabel23 balance.
        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("0");

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel11.setText("Total Quantity");

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("0");

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Total Pieces");

        jLabel16.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText("0");

        jLabel17.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel17.setText("Total Inner");

        jLabel18.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText("0");

        jLabel19.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel19.setText("Total Item");

        jLabel20.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel20.setText("Employee");

        // This field holds the employee and txtwhscode2 holds the reference, as showData and
        // setData read and write them.
        txtwhscode1.setFont(new java.awt.Font("Dialog", 1, 10));
        txtwhscode1.setName("txtwhscode");
        txtwhscode1.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtwhscode1KeyPressed(evt);
            }
        });

        jLabel21.setFont(new Font("Dialog", 1, 10));
        jLabel21.setText("Reference");

        txtwhscode2.setFont(new java.awt.Font("Dialog", 1, 10));
        txtwhscode2.setName("txtwhscode");
        txtwhscode2.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtwhscode2KeyPressed(evt);
            }
        });

        jLabel22.setFont(new Font("Dialog", 1, 10));
        jLabel22.setText("Total Balance");

        jLabel23.setFont(new Font("Dialog", 1, 10));
        jLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel23.setText("0");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Header rows across the top, the tabbed grid in the middle and the footer totals in a
        // single trailing row.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jTabbedPane2, -1, 916, 32767).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel7).addGroup(layout.createSequentialGroup().addComponent(jLabel6).addPreferredGap(ComponentPlacement.RELATED).addComponent(Manual))).addGap(20, 20, 20).addComponent(bNumber, -2, 19, -2)).addComponent(jLabel15).addComponent(jLabel5).addComponent(jLabel8, -2, 81, -2)).addGap(14, 14, 14).addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(postdate, -2, 225, 32767).addComponent(Number, -1, 225, 32767).addComponent(postdate1, -2, -1, -2)).addGap(214, 214, 214).addComponent(jLabel21).addGap(4, 4, 4)).addGroup(layout.createSequentialGroup().addComponent(Vendor1, -2, 186, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel9))).addGroup(layout.createParallelGroup(Alignment.TRAILING).addGroup(layout.createSequentialGroup().addGap(150, 150, 150).addComponent(jButton8, -1, 117, 32767)).addGroup(Alignment.LEADING, layout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jLabel13, -1, 123, 32767).addPreferredGap(ComponentPlacement.RELATED)).addGroup(layout.createSequentialGroup().addComponent(jLabel20).addGap(77, 77, 77))).addGroup(layout.createParallelGroup(Alignment.TRAILING).addGroup(Alignment.LEADING, layout.createSequentialGroup().addComponent(txtwhscode, -1, 107, 32767).addPreferredGap(ComponentPlacement.RELATED).addComponent(bwhscode, -2, 19, -2)).addComponent(txtwhscode1, Alignment.LEADING, -1, 132, 32767))).addComponent(txtwhscode2, -1, 267, 32767))).addComponent(VendorRef, -1, 768, 32767)))).addContainerGap()).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addComponent(jLabel19, -2, 81, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel18, -2, 51, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel17, -2, 81, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel16, -2, 51, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel14, -2, 81, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel12, -2, 51, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel11, -2, 81, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel10, -2, 51, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel22, -2, 81, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(jLabel23, -2, 51, -2).addGap(57, 57, 57)))));
        // The grid's tab pane takes all spare height, so the header and footer keep their
        // preferred heights.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jLabel6).addComponent(Manual).addComponent(bNumber, -2, 17, -2).addComponent(Number, -2, -1, -2).addComponent(jLabel13).addComponent(bwhscode, -2, 17, -2).addComponent(txtwhscode, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jLabel7).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(jLabel15)).addGroup(layout.createSequentialGroup().addComponent(postdate, -2, 19, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(postdate1, -2, 19, -2)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jLabel20).addComponent(txtwhscode1, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(txtwhscode2, -2, -1, -2).addComponent(jLabel21)))).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jLabel5).addGroup(layout.createSequentialGroup().addComponent(VendorRef, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(Vendor1, -2, -1, -2).addComponent(jLabel9).addComponent(jLabel8).addComponent(jButton8, -2, 19, -2)))).addPreferredGap(ComponentPlacement.RELATED).addComponent(jTabbedPane2, -1, 387, 32767).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jLabel10).addComponent(jLabel11).addComponent(jLabel12).addComponent(jLabel14).addComponent(jLabel16).addComponent(jLabel17).addComponent(jLabel18).addComponent(jLabel19).addComponent(jLabel23).addComponent(jLabel22)).addContainerGap()));

        // Sizes the frame to the preferred sizes of the layout.
        pack();
    }

    private void jTabbedPane2KeyPressed(KeyEvent evt) {
    }

    private void NumberKeyPressed(KeyEvent evt) {
    }

    private void doactionbykeycode(KeyEvent evt, String objName) throws CodeException {
        // F1 starts a new document, F2 saves, F3 deletes, and F5 opens the browse list for objName.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            newData();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            saveData();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            delete();

        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseData(objName);
        }

    }

    private void bNumberKeyPressed(KeyEvent evt) {
    }

    private void formKeyPressed(KeyEvent evt) {
        // F1 pressed while the frame has focus starts a new document; a CodeException is logged
        // instead of being thrown.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            try {
                newData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_SOEntryFrmScr.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    private void bNumberActionPerformed(ActionEvent evt) {
        // The modal dialog blocks until closed; the chosen document number is then shown and
        // loaded.
        BrowseData bd = new BrowseData("sr_soentry", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            Number.setText(bd.getValue());
            // The form is redrawn only if the record for the chosen number loads.
            if (o.InitData("", Number.getText())) {
                try {
                    showData();
                } catch (CodeException ex) {
                    Logger.getLogger(SR_SOEntryFrmScr.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            bd.dispose();
        }
    }

    /**
     * Splits the counted total in column 8 into inner packs and loose pieces. With a total of 25
     * and Uom2 of 12: InrQty is floor(25 / 12) = 2, pieces are 25 - 2 * 12 = 1, and with 30
     * administrative pieces the balance is 30 - 25 = 5.
     */
    public Boolean recalculateqty(Integer row) {

        Double Uom4 = new Double(0);


        Double Uom2 = new Double(0);
        // Columns 3, 5 and 8 must hold non-null text, since toString is called on them directly.
        Uom2 = m.CNomor(jTable1.getValueAt(row, 3).toString().replace(",", ""));

        Double TtlPcsQty = new Double(0);
        TtlPcsQty = m.CNomor(jTable1.getValueAt(row, 8).toString().replace(",", ""));

        Double admTtlPcsQty = new Double(0);
        admTtlPcsQty = m.CNomor(jTable1.getValueAt(row, 5).toString().replace(",", ""));

        Double PltQty = new Double(0);



        Double sisapcs = new Double(0);
        // PltQty and Uom4 are both 0 here, so the remaining pieces start out as the whole total.
        sisapcs = (TtlPcsQty - (PltQty * Uom4));

        Double InrQty = new Double(0);
        InrQty = Math.floor(sisapcs / Uom2);

        // Pieces left after whole inner packs are taken out; floor keeps InrQty whole, so the
        // remainder lies between 0 and just under Uom2 for positive values.
        sisapcs = (TtlPcsQty - (PltQty * Uom4)) - (InrQty * Uom2);

        Double PcsQty = new Double(0);
        PcsQty = sisapcs;

        Double Balance = new Double(0);
        Balance = admTtlPcsQty - TtlPcsQty;


        // The total is rewritten in formatted form so the cell text matches the other quantity
        // columns.
        jTable1.setValueAt(formater.format(TtlPcsQty), row, 8);

        jTable1.setValueAt(formater.format(InrQty), row, 6);
        jTable1.setValueAt(formater.format(PcsQty), row, 7);
        jTable1.setValueAt(formater.format(Balance), row, 9);

        // Always returns true.
        return true;
    }

    private void grandtotal() {
        int i = 0;
        Double ttlinner = new Double(0);
        Double ttlpieces = new Double(0);
        Double ttlqty = new Double(0);
        Double ttlitem = new Double(0);
        Double balance = new Double(0);

        // Sums every grid row, blank ones included.
        for (i = 0; i < jTable1.getRowCount(); i++) {
            // A null cell in columns 6 to 9 counts as 0. Commas are stripped because the cells
            // hold grouped strings from formater.
            ttlinner = ttlinner + m.CNomor(cf.tostring(jTable1.getValueAt(i, 6)).replace(",", ""));
            ttlpieces = ttlpieces + m.CNomor(cf.tostring(jTable1.getValueAt(i, 7)).replace(",", ""));
            ttlqty = ttlqty + m.CNomor(cf.tostring(jTable1.getValueAt(i, 8)).replace(",", ""));
            balance = balance + m.CNomor(cf.tostring(jTable1.getValueAt(i, 9)).replace(",", ""));
            // Counts rows rather than distinct items, so a blank row still adds 1 to Total Item.
            ttlitem++;
        }
        jLabel10.setText(formater.format(ttlqty));
        jLabel12.setText(formater.format(ttlpieces));
        jLabel16.setText(formater.format(ttlinner));
        jLabel18.setText(formater.format(ttlitem));
        jLabel23.setText(formater.format(balance));
    }

    /**
     * Inverse of recalculateqty: the total is rebuilt from inner packs and pieces. With Uom2 12, 2
     * inner packs and 1 piece the total is 2 * 12 + 1 = 25, and with 30 administrative pieces the
     * balance is 5.
     */
    public void reverse(Integer row) {

        Double Uom4 = new Double(0);

        Double Uom2 = new Double(0);
        // Columns 3, 5, 6 and 7 must be non-null, since toString is called on each directly.
        Uom2 = m.CNomor(jTable1.getValueAt(row, 3).toString().replace(",", ""));

        Double PltQty = new Double(0);

        Double InrQty = new Double(0);
        InrQty = m.CNomor(jTable1.getValueAt(row, 6).toString().replace(",", ""));

        Double PcsQty = new Double(0);
        PcsQty = m.CNomor(jTable1.getValueAt(row, 7).toString().replace(",", ""));

        Double TtlPcsQty = new Double(0);
        // PltQty and Uom4 stay 0, so only the inner and piece terms count.
        TtlPcsQty = (PltQty * Uom4) + (InrQty * Uom2) + PcsQty;


        Double admTtlPcsQty = new Double(0);
        admTtlPcsQty = m.CNomor(jTable1.getValueAt(row, 5).toString().replace(",", ""));

        Double Balance = new Double(0);
        Balance = (admTtlPcsQty - TtlPcsQty);

        // Only the total and balance are rewritten; the inner and piece cells keep what the user
        // typed.
        jTable1.setValueAt(formater.format(TtlPcsQty), row, 8);
        jTable1.setValueAt(formater.format(Balance), row, 9);
    }


    /**
     * Copies grid row irow into the detail line at the same index. irow may exceed the list by at
     * most one, because a single line is appended before set(irow, od) runs.
     */
    private void checkdetail(int irow) {
        od = new sr_soentrydetail1();
        if (irow > this.o.getDetail1().size() - 1) {
            this.o.getDetail1().add(od);
        } else {
            od = this.o.getDetail1().get(irow);
        }
        // A line whose DocEntry is 3 keeps its identity and only has its quantities zeroed; every
        // other line gets every field from the grid.
        if (od.getDocEntry() != 3) {
            // The hidden status flag becomes the line's DocEntry, so the 1, 0, 2 or 3 marking
            // travels with the line.
            od.setDocEntry(cf.toInt(cf.tostring(jTable1.getValueAt(irow, model.getColumnCount() - 1))));
            od.setLineNum(cf.toInt(cf.tostring(jTable1.getValueAt(irow, model.getColumnCount() - 2))));
            od.setRackNo(cf.tostring(jTable1.getValueAt(irow, 0)));
            od.setItemCode(cf.tostring(jTable1.getValueAt(irow, 1)));
            od.setUom2(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 3))));
            od.setUom4(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 4))));
            // Quantity columns are stripped of grouping commas before conversion because they hold
            // formatter text.
            od.setTtlPcsQty(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 8)).replace(",", "")));
            od.setInrQty(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 6)).replace(",", "")));
            od.setPcsQty(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 7)).replace(",", "")));
            // Each line takes the header warehouse, so changing the header field changes every
            // line mirrored afterwards.
            od.setWhsCode(txtwhscode.getText());
        } else {
            od.setTtlPcsQty(new Double(0));
            od.setPltQty(new Double(0));
            od.setInrQty(new Double(0));
            od.setPcsQty(new Double(0));
        }
        this.o.getDetail1().set(irow, od);
    }

    private void jTable1PropertyChange(PropertyChangeEvent evt) {
        // The edited cell is taken from the current selection, since the event carries no row or
        // column.
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();


        if (row >= 0) {
            // Mirrored before recalculation and again afterwards, so the second copy carries both
            // the new quantities and any status change to 2.
            checkdetail(row);
            Object itemcode = jTable1.getValueAt(row, 0);
            // The switch runs only when the row has a rack number in column 0.
            if (itemcode != null) {

                switch (col) {
                    case 1: //itemcode
                        // A typed item code fills the item columns through ShowItem; nothing else
                        // happens for column 1.
                        if (jTable1.getValueAt(row, 1) != null && ShowItem(jTable1.getValueAt(row, 1).toString(), row)) {
                        }
                        break;
                    // Editing inner packs or pieces rebuilds the total and balance through reverse
                    // and then refreshes the footer.
                    case 6:
                        if (jTable1.getValueAt(row, 6) != null) {
                            reverse(row);
                            grandtotal();
                            // On a loaded document a row still flagged 0 becomes 2; rows flagged 1
                            // or 3 keep their flag. The cast requires the flag cell to hold an
                            // Integer.
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row.intValue(), jTable1.getColumnCount() - 1)).intValue() == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }

                        }
                        break;
                    case 7:
                        if (jTable1.getValueAt(row, 7) != null) {
                            reverse(row);
                            grandtotal();
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row.intValue(), jTable1.getColumnCount() - 1)).intValue() == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                        }
                        break;

                    // Editing the total splits it back into inner packs and pieces through
                    // recalculateqty.
                    case 8:
                        if (jTable1.getValueAt(row, 8) != null) {
                            recalculateqty(row);
                            grandtotal();
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row.intValue(), jTable1.getColumnCount() - 1)).intValue() == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                        }
                        break;
                }

            }

            checkdetail(row);
        }
    }

    private void jTable1KeyReleased(KeyEvent evt) {
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
        }
    }

    private void jTable1KeyTyped(KeyEvent evt) {
    }

    private void jTable1KeyPressed(KeyEvent evt) {
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();

        if (evt.getKeyCode() == KeyEvent.VK_INSERT)
        {
            // With no selection pos is -1, which routes Insert to the append branch below.
            int pos = jTable1.getSelectedRow();
            if (jTable1.getRowCount() <= 0) {

                // An empty table gets its first row at index 0, flagged 1 with line number 0.
                model.insertRow(0, new Object[]{""});
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            } else {
                if (jTable1.getSelectedRow() < 0) {
                    // With rows but no selection the new row goes at the end and is scrolled into
                    // view.
                    model.insertRow(jTable1.getRowCount(), new Object[]{});
                    model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                    model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                    scrollToLast(model.getRowCount() - 1);
                } else {
                    // Otherwise the row goes just below the selected one.
                    model.insertRow(pos + 1, new Object[]{});
                    // A blank detail line is inserted at the same index so later grid rows and
                    // detail lines stay aligned; when the new row is past the end of the list,
                    // checkdetail appends its line later.
                    if (pos + 1 < o.getDetail1().size()) {
                        o.getDetail1().add(pos + 1, new sr_soentrydetail1());
                    }
                    model.setValueAt(1, pos + 1, model.getColumnCount() - 1);
                    model.setValueAt(0, pos + 1, model.getColumnCount() - 2);
                    // Selection moves to the new row's rack cell so entry can start there.
                    selectCell(pos + 1, 0);
                }
            }
            pos = jTable1.getSelectedRow();
            // Scrolls only when the selection ends up on the last row.
            if (pos == jTable1.getRowCount() - 1) {
                scrollToLast(model.getRowCount() - 1);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_DELETE)
        {
            // A row still flagged 1 was never saved, so it is dropped from the grid and details. Any
            // other row is kept and flagged 3, with its detail's DocEntry also set to 3, so that
            // checkdetail zeroes its quantities instead of losing the line.
            if (m.CNomorInt(jTable1.getValueAt(row, jTable1.getColumnCount() - 1).toString()) == 1) {
                // A row must be selected, since the flag is read from the selected row; removing
                // the detail line first keeps the list aligned with the grid.
                if (row < o.getDetail1().size()) {
                    o.getDetail1().remove(row.intValue());
                }
                model.removeRow(jTable1.getSelectedRow());
                // After removal the selection moves to the last row; in an empty grid both indexes
                // are -1 and selectCell ignores them.
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
            } else {
                o.getDetail1().get(row).setDocEntry(3);
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1);
                System.out.println(myVal);
                if (myVal == 3) {
                    jTable1.getSelectedRow();
                }

                // The quantity cells are zeroed and reverse then gives a total of 0 and a balance
                // equal to the administrative count, for example 30 when 30 were recorded.
                jTable1.setValueAt(0, row, 6);
                jTable1.setValueAt(0, row, 7);
                jTable1.setValueAt(0, row, 8);
                reverse(row);
                grandtotal();
            }

        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves across the row in a fixed order: rack to item, Adm. Qty to Qty. Inner,
            // Qty. Inner to Qty. Pcs, and from Qty. Pcs to the next row.
            row = jTable1.getSelectedRow();
            col = jTable1.getSelectedColumn();
            if (col.equals(0)) {
                if (jTable1.getValueAt(row, 1) != null) {
                    selectCell(row, 1);
                }
            }

            if (col.equals(7)) {
                if (jTable1.getValueAt(row, 7) != null) {
                    // The pieces cell must hold integer text; something like "1.5" throws
                    // NumberFormatException here.
                    Integer Ttlpcsqty = Integer.parseInt(jTable1.getValueAt(row, 7).toString().replace(",", ""));
                    if (Ttlpcsqty != 0) {
                        evt.consume();
                    }
                }
            }

            if (col.equals(5)) {
                if (jTable1.getValueAt(row, 5) != null) {
                    // Consuming Enter stops JTable's default move-down binding, which runs after
                    // key listeners, so selectCell can move right instead.
                    evt.consume();
                    selectCell(row, 6);
                }
            }


            if (col.equals(6)) {
                if (jTable1.getValueAt(row, 6) != null) {
                    evt.consume();
                    selectCell(row, 7);
                }
            }

            if (col.equals(7)) {
                if (jTable1.getValueAt(row, 7) != null) {
                    // Enter is always consumed in the pieces column; with 0 pieces the selection
                    // does not move.
                    evt.consume();
                    Integer Ttlpcsqty = Integer.parseInt(jTable1.getValueAt(row, 7).toString().replace(",", ""));
                    if (Ttlpcsqty != 0) {
                        // Non-zero pieces on the last row append a new row flagged 1 with line
                        // number 0; on any other row the selection drops to the next row's rack
                        // cell.
                        if (row == model.getRowCount() - 1) {
                            // The eight-element array is padded with nulls up to the twelve model
                            // columns.
                            model.addRow(new Object[8]);
                            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                            model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                            selectCell(model.getRowCount() - 1, 0);
                        } else {
                            selectCell(jTable1.getSelectedRow() + 1, 0);
                        }
                        // Scrolls to the last row even when the move went to a middle row.
                        scrollToLast(model.getRowCount() - 1);
                    }
                }
            }

        }
        // F2 saves from inside the table as well. F6 opens the detail dialog for
        // the selected row.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_SOEntryFrmScr.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {

            // The row must already have a detail line at its index, or get throws
            // IndexOutOfBoundsException.
            od = o.getDetail1().get(row);
            System.out.println(od.getDetail1().size());
            // The modal dialog works on the detail line itself; once it closes, gettotalfromdetail
            // recomputes that line's totals.
            sr_soentryfrmdetail1Scr frmdetail = new sr_soentryfrmdetail1Scr(od);
            frmdetail.setModal(true);
            frmdetail.setVisible(true);
            o.getDetail1().get(row).gettotalfromdetail();

            // The recomputed totals are copied into the grid, and reverse rebuilds total and
            // balance from the inner and piece cells.
            model.setValueAt(formater.format(o.getDetail1().get(row).getTtlPcsQty()), row, 8);
            model.setValueAt(formater.format(o.getDetail1().get(row).getInrQty()), row, 6);
            model.setValueAt(formater.format(o.getDetail1().get(row).getPcsQty()), row, 7);
            reverse(row);


        }





        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            evt.consume();
            // F5 does nothing while a cell is being edited; the browse opens only for a selected
            // row.
            if (!jTable1.isEditing()) {
                if (row >= 0) {
                    evt.setKeyCode(KeyEvent.VK_ENTER);
                    BrowseData bd = null;
                    warehouse w;

                    col = jTable1.getSelectedColumn();
                    switch (col) {
                        case 0: //rackno

                            // This lists only racks of type 02 or 03 in the current warehouse that
                            // hold the item in column 1 and have a positive piece amount.
                            bd = new BrowseData("sr_locate", "sr_locate.whscode='" + escapeLiteral(txtwhscode.getText()) + "' and itemcode='" + escapeLiteral(String.valueOf(model.getValueAt(row, 1))) + "' and RackTypeCode in ('02','03') and piecesamt>0");
                            // The chosen rack number goes into column 0, and a row flagged 0 is
                            // raised to 2.
                            bd.setModal(true);
                            bd.setVisible(true);
                            if (bd.getValue() != "") {
                                jTable1.setValueAt(bd.getValue(), row, col);

                                w = new warehouse();
                                if (w.getDetail1().InitData(txtwhscode.getText(), bd.getValue())) {
                                    jTable1.setValueAt(w.getDetail1().getCa().getRackTypeCode(), row, 7);
                                }
                                bd.dispose();
                                // Loaded rows changed through a browse dialog are flagged 2, as
                                // with typed edits.
                                if (jTable1.getValueAt(row, model.getColumnCount() - 1).equals(0)) {
                                    model.setValueAt(2, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                                }

                            }
                            break;
                        case 1: //items
                            // Items are listed only for the warehouse in the header field, escaped
                            // like the rack filter.
                            bd = new BrowseData("Item", "inventory.whscode='" + escapeLiteral(txtwhscode.getText()) + "'");
                            bd.setModal(true);
                            bd.setVisible(true);
                            if (bd.getValue() != "") {
                                // When the item loads, the selection moves to the description
                                // cell.
                                if (ShowItem(bd.getValue(), row)) {
                                    selectCell(row, 2);
                                }
                                bd.dispose();
                                if (jTable1.getValueAt(row, model.getColumnCount() - 1).equals(0)) {
                                    model.setValueAt(2, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                                }

                            }
                            break;

                    }
                }
                scrollToLast(row);
                // The browse result is mirrored into the detail line.
                checkdetail(row);
            }
        }
    }

    /**
     * Makes a value usable inside a single-quoted SQL literal by doubling each backslash and each
     * single quote: A'B becomes A''B and x\y becomes x\\y; null becomes an empty string.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    private void jTable1FocusGained(FocusEvent evt) {
        // Focusing an empty table adds one row flagged 1 and selects its rack cell.
        if (model.getRowCount() == 0) {

            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(jTable1.getRowCount() - 1);
        }
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // Each activation resets the shared toolbar for this form's current istatus.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void setUpdateAllDetail() {
        Integer irow = new Integer(0);
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            // Every row whose flag is not 1 is set to 2, so changing the warehouse marks every
            // loaded row as changed.
            if (!jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).equals(1)) {
                jTable1.setValueAt(2, irow, jTable1.getColumnCount() - 1);
            }
        }
    }

    private void showBrowseData(String objName) {
        // Only three names are handled; any other name opens nothing.
        if (objName.equalsIgnoreCase("whscode")) {
            BrowseData bd = new BrowseData("warehouse", "");
            bd.setModal(true);
            bd.setVisible(true);
            // A chosen warehouse replaces the header value and flags the rows through
            // setUpdateAllDetail.
            if (bd.getValue() != "") {
                txtwhscode.setText(bd.getValue());
                setUpdateAllDetail();
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("PurchMngr")) {
            BrowseData bd = new BrowseData("salesman", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                // The chosen salesman code goes only into the sl field.
                sl.setSlPrsnCode(bd.getValue());
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("PaymentTerm")) {
            BrowseData bd = new BrowseData("paymentterm", "");
            bd.setModal(true);
            bd.setVisible(true);
            // The payment term dialog is shown and closed; its result is not read.
            bd.dispose();
        }
    }

    private void Vendor1PropertyChange(PropertyChangeEvent evt) {
    }

    private void Vendor1KeyPressed(KeyEvent evt) {
    }

    private void dosearch() {
        String search = Vendor1.getText();
        int i = 0;
        for (i = 0; i < jTable1.getRowCount(); i++) {
            // Matches the search text, case-insensitively, against the start of each rack number
            // and selects the first match: "a1" matches "A1-03". Empty text matches the first row,
            // and a row with a null rack number throws NullPointerException.
            if (jTable1.getValueAt(i, 0).toString().length() >= search.length()) {
                if (jTable1.getValueAt(i, 0).toString().toLowerCase().substring(0, search.length()).equalsIgnoreCase(search.toLowerCase())) {
                    selectCell(i, 0);
                    scrollToLast(i);
                    break;
                }
            }
        }
    }

    private void Vendor1KeyReleased(KeyEvent evt) {
        // Runs on every key release, so the selection follows the typing.
        dosearch();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        listmasterrack();
    }

    private void txtwhscodeKeyPressed(KeyEvent evt) {
    }

    private void bwhscodeActionPerformed(ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        // Sets only the header field; unlike the whscode path in showBrowseData, grid rows are not
        // flagged 2.
        if (bd.getValue() != "") {
            txtwhscode.setText(bd.getValue());
        }
        bd.dispose();
    }

    private void txtwhscode1KeyPressed(KeyEvent evt) {
    }

    private void txtwhscode2KeyPressed(KeyEvent evt) {
    }

    private void formInternalFrameOpened(InternalFrameEvent evt) {
        try {
            // Opening the frame shows the first record; a CodeException is logged.
            moveFirst();
        } catch (CodeException ex) {
            Logger.getLogger(SR_SOEntryFrmScr.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void listmasterrack() {
        sr_itemlocatecol oitemcol = new sr_itemlocatecol();

        // The modal filter dialog blocks until closed; an empty warehouse in its result leaves the
        // grid unchanged apart from the totals recomputed at the end.
        pop.setModal(true);
        pop.setVisible(true);
        if (pop.getWhscode().equalsIgnoreCase("")) {
        } else {
            txtwhscode.setText(pop.getWhscode());
            // Range filters from the dialog: category, rack type, row, level and rack number, plus
            // one item code and a sort choice.
            if (oitemcol.InitDataForSOEntry(pop.getWhscode(),
                    pop.getCategoryfr(),
                    pop.getCategoryto(),
                    pop.getRacktypefr(),
                    pop.getRacktypeto(),
                    pop.getRowfr(),
                    pop.getRowto(),
                    pop.getLevelfr(),
                    pop.getLevelto(),
                    pop.getRacknofr(),
                    pop.getRacknoto(),
                    pop.getItemcode(),
                    pop.getSortby())) {
                int i = 0;
                // The grid is cleared only after the query succeeds, so a failed query keeps the
                // current rows.
                ClearGrid();


                for (i = 0; i < oitemcol.size(); i++) {

                    // Extra array elements are discarded, because DefaultTableModel trims each row
                    // to the twelve columns.
                    model.addRow(new Object[20]);
                    model.setValueAt(oitemcol.get(i).getRackNo(), model.getRowCount() - 1, 0);
                    model.setValueAt(oitemcol.get(i).getItemCode(), model.getRowCount() - 1, 1);
                    model.setValueAt(oitemcol.get(i).getDscription(), model.getRowCount() - 1, 2);
                    model.setValueAt(formater.format(oitemcol.get(i).getUom2()), model.getRowCount() - 1, 3);
                    model.setValueAt(formater.format(oitemcol.get(i).getUom4()), model.getRowCount() - 1, 4);
                    // Stock figures fill columns 5 to 7, while Total Pcs and Balance stay null;
                    // grandtotal counts those nulls as 0.
                    model.setValueAt(formater.format(oitemcol.get(i).getInnerCount()), model.getRowCount() - 1, 5);
                    model.setValueAt(formater.format(oitemcol.get(i).getPieces()), model.getRowCount() - 1, 6);
                    model.setValueAt(formater.format(oitemcol.get(i).getPiecesAmt()), model.getRowCount() - 1, 7);
                    model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                    // Listed rows are flagged 1 with line number 0, like rows added by hand.
                    model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                }
            }


        }
        // Totals are recomputed even when the dialog was cancelled.
        grandtotal();
    }

    private void ClearGrid() {
        int row = model.getRowCount();
        // Rows are removed from the last one down; the detail list is not touched here.
        while (row > 0) {
            row = row - 1;
            model.removeRow(row);
        }
    }

    private void ClearEmptyGrid() {
        int row = model.getRowCount();
        // Working from the bottom up means a removal never shifts the rows still to be checked:
        // with blank rows 1 and 3 out of four, row 3 goes first and row 2 is still at index 2 when
        // checked.
        while (row > 0) {
            row = row - 1;
            if (jTable1.getValueAt(row, 0) == null) {
                // The matching detail line is removed too, when the list is that long, so indexes
                // stay aligned.
                if (row < o.getDetail1().size()) {
                    o.getDetail1().remove(row);
                }
                model.removeRow(row);
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Queues an empty task on the event thread; no form is created.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
    // Variables declaration - do not modify
    private JCheckBox Manual;
    private JTextField Number;

    private JTextField Vendor1;

    private JTextField VendorRef;
    private JButton bNumber;
    private ButtonGroup buttonGroup1;
    private JButton bwhscode;
    private KazaoCalendarDialog calDialog;    
    private JButton jButton8;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;

    private JPanel jPanel1;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane2;
    private javax.swing.JTable jTable1;
    private org.kazao.calendar.KazaoCalendarDate postdate;
    private org.kazao.calendar.KazaoCalendarDate postdate1;
    private javax.swing.JTextField txtwhscode;
    private javax.swing.JTextField txtwhscode1;
    private javax.swing.JTextField txtwhscode2;
    // End of variables declaration

    private void setEnableMe(Boolean b) {
        VendorRef.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
        txtwhscode.setEnabled(b);
        Manual.setEnabled(b);
        // The number browse button stays enabled in every state, so an existing document can be
        // opened from a locked form.
        bNumber.setEnabled(true);
        bwhscode.setEnabled(b);
        jTable1.setEnabled(b);
    }

    private void ClearField() {
        // Resets the manual flag, comments, number and warehouse.
        Manual.setSelected(false);
        VendorRef.setText("");
        Number.setText("");
        postdate.getDate();
        txtwhscode.setText("");
    }

    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            // An invalid mask pattern prints the ParseException and makes the method return null.
            formatter = new MaskFormatter(s);
        } catch (java.text.ParseException exc) {
            exc.printStackTrace();
        }
        return formatter;
    }

    public Double getTaxReport() {
        return taxReport;
    }

    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
