/*
 * Edits one stock opname worksheet ("SR Stock Opname Worksheet") in an internal frame. The frame
 * has header fields and a grid of rack and item lines, each with inner, pieces and total-piece
 * quantities. Grid rows are mirrored, index for index, in o's detail list. Lines enter the grid by
 * typing, by F5 lookups, or in bulk through the List Data filter dialog. Each committed cell edit
 * recalculates that row's quantity split and the footer totals, and checkdetail copies the row
 * into o. The NavigatorFormInt methods load, save and delete through o, and istatus drives both
 * the toolbar state and which controls are enabled.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import org.kazao.calendar.KazaoCalendarDateTimeException;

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
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlistcol;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentry;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail1;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail2;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.sr_soentrymodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * The navigation methods, newData, saveData, delete and undo each end in showData or in a cleared
 * form. Because the grid and o's detail list are two views of the same lines, any code that
 * inserts, removes or reorders grid rows must do the same at the same index in o.getDetail1().
 * Otherwise checkdetail writes a row's values into the wrong detail entry.
 */
public class SR_SOEntryFrm extends javax.swing.JInternalFrame implements NavigatorFormInt {

    /**
     * Filter dialog opened by List Data. One instance is reused for the frame's whole life, so the
     * previous choices are still there when it reopens. setData also reads its sort choice after
     * the dialog has closed.
     */
    popsoentry pop = new popsoentry();
    /**
     * Formats every quantity written into the grid, so cells hold grouped text rather than
     * numbers. checkdetail strips commas from the quantity cells before converting them back.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Backs jTable1. Its columns come only from SetTableModelColumn, and the last two are the
     * hidden LineNum and status columns that the handlers find by counting back from
     * getColumnCount().
     */
    DefaultTableModel model = new sr_soentrymodel(false);
    Main m = new Main();
    itemoptdetail1 idetail = new itemoptdetail1();
    itemoptdiscount idisc = new itemoptdiscount();
    customer c = new customer();
    item i = new item(false);
    paymentterm p = new paymentterm();
    salesman sl = new salesman();
    /**
     * The form fills the grid from o's header and detail list and writes the header back in
     * setData. Detail entries are updated row by row through checkdetail, not in bulk at save
     * time.
     */
    sr_soentry o = new sr_soentry(null);
    /**
     * Working detail line. checkdetail, the F6 handler and the batch branch of listmasterrack each
     * assign it before use, so nothing carries over from one of them to the next.
     */
    sr_soentrydetail1 od ;
    sr_option so= new sr_option();
    common_functioncls cf = new common_functioncls();
    String sObjectName;
    /**
     * istatus is 1 while a new document is being entered, 0 while an open document is browsed, and
     * -1 after showData loads a document whose status is "C". jTable1PropertyChange only marks
     * rows as changed when istatus is 0.
     */
    Integer istatus, iformtype = 0;
    npwp np = new npwp();
    private Integer qty;
    private Double TaxReport = new Double(0.00);
    Boolean bMultipleDocument = false;

    /** Creates new form SR_SOEntryFrm */
    public SR_SOEntryFrm() {
        // Must be set before setEnableMe runs, because setEnableMe reads it to decide whether List
        // Data is enabled; 0 leaves that button off.
        this.istatus = 0;
        // The columns are added to model before initComponents builds jTable1 over it. This way
        // the column model already holds all ten columns when the width and renderer calls below
        // look them up by index.
        this.SetTableModelColumn();
        initComponents();
        // This replaces the Object renderer that selectallJTable installed in its constructor.
        // Columns 3 to 7 get their own renderers below, and JTable uses a column's renderer ahead
        // of this default.
        this.jTable1.setDefaultRenderer(Object.class, new RenderWarnaWarni(Color.BLUE, Color.RED));   //warna
        this.setEnableMe(false);
        this.setColumnWidth(0, 150);
        this.setColumnWidth(1, 150);
        this.setColumnWidth(2, 400);
        // The LineNum and status columns are shrunk to width 0 rather than removed.
        // jTable1.getColumnCount() therefore still equals model.getColumnCount(), and the handlers
        // use either one to reach these columns.
        this.setColumnWidth(model.getColumnCount() - 1, 0); //disable this for hidden DocEntry
        this.setColumnWidth(model.getColumnCount() - 2, 0); //disable this for hidden LineNum
        // Right-aligns the two unit columns and the three quantity columns.
        this.renderColumn(3, true, false);
        this.renderColumn(4, true, false);
        this.renderColumn(5, true, false);
        this.renderColumn(6, true, false);
        this.renderColumn(7, true, false);
        
    }

    /**
     * This column order is the index contract for the whole form: 0 rack, 1 item code, 2
     * description, 3 Uom2 (pieces per inner in the quantity math), 4 Uom4, 5 inner, 6 pieces, 7
     * total pieces, then LineNum and a status code. The status code is 1 for a row entered this
     * session, 0 for a loaded row, 2 for a loaded row that was changed and 3 for a deleted row.
     */
    private void SetTableModelColumn() {
        model.addColumn("RackNo");
        model.addColumn("Itemcode");
        model.addColumn("Description");
        model.addColumn("Uom2");
        model.addColumn("Uom4");
        model.addColumn("Qty. Inner");
        model.addColumn("Qty. Pcs");
        model.addColumn("Total Pcs");        
        model.addColumn("LineNum");
        model.addColumn("Status"); //status
        
    }

    /**
     * -1 is what getSelectedRow and getSelectedColumn return when nothing is selected, so callers
     * can pass those results directly and an empty selection becomes a no-op.
     */
    private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            this.jTable1.setRowSelectionInterval(row, row);
            this.jTable1.setColumnSelectionInterval(col, col);
        }
    }

    /**
     * The form is cleared and disabled only when o.doDelete() returns true; otherwise the current
     * document stays on screen unchanged.
     */
    public void delete() throws CodeException {
        if (o.doDelete())
        {
            ClearField();
            setEnableMe(false);
        } 
        
    }

    /**
     * Each move redraws only when o reports a successful move. At either end of the record set the
     * form keeps showing the current document.
     */
    public void moveFirst() throws CodeException {
        if (o.movefirst())
        {
        showData();
        }    
        
    }

    public void movePrevious() throws CodeException {
        if (o.movePrevious())
        {
            showData();
        }
    }

    public void moveNext() throws CodeException {
        if (o.moveNext())
        {
            showData();
        }
    }

    public void moveLast() throws CodeException {
        if (o.moveLast())
        {
           showData(); 
        }
    }

    /**
     * Enters insert mode before setEnableMe so that List Data is enabled. It then empties the
     * header and grid and pushes the new mode to the toolbar. A calendar exception is only
     * printed, leaving whatever date postdate held.
     */
    public void newData() throws CodeException {
        this.istatus = 1;
        this.setEnableMe(true);
        this.ClearField();
        ClearGrid();
        ClearEmptyGrid();
        m.dosettoolbar(this.iformtype, this.istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        bMultipleDocument = false;
    }

    /**
     * setData runs only after the user confirms. It copies the header into o and, for a new
     * document, switches o to insert.
     */
    public void saveData() throws CodeException {
        int n = JOptionPane.showConfirmDialog(
                    this,
                    "save this data",
                    "Save data",
            JOptionPane.YES_NO_OPTION);
                if (n == JOptionPane.YES_OPTION){
                    setData();
                    // The && means InitData only reloads the document, by its number, after
                    // doUpdate succeeds. If either call returns false, the form keeps its edited
                    // state and shows no message.
                    if (o.doUpdate() && o.InitData("",o.getDocNum().toString())){
                        showData();
                        int e = JOptionPane.showConfirmDialog(this,"Data saved\nCreate new data?","Data Saved", JOptionPane.YES_NO_OPTION);
                        if (e == JOptionPane.YES_OPTION) {
                            newData();
                        } else {
                            JOptionPane.showMessageDialog(this,"Data saved");
                            // Declining to start a new document leaves the form in browse mode on
                            // the reloaded record.
                            this.istatus = 0;
                            m.dosettoolbar(this.iformtype, this.istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                        }
                    bMultipleDocument = false;
                    }
                }else {
                    JOptionPane.showMessageDialog(this,"Save data canceled");
                }
        
    }

    public void printData() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Rebuilds the whole form from o. The mode is -1 for a closed document and 0 otherwise, and it
     * goes to the toolbar before the fields are cleared and refilled.
     */
    public void showData() throws CodeException {
        this.setEnableMe(true);
        this.istatus = 0;
        if (o.getDocStatus().equalsIgnoreCase("C"))
        {
            istatus=-1;
        }
        else
        {
            istatus=0;
        }
        m.dosettoolbar(this.iformtype, this.istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // Clearing happens before refilling, so rows from the previously shown document never mix
        // with these.
        this.ClearField();
        this.ClearGrid();
        Number.setText(o.getDocNum().toString());
        VendorRef.setText(o.getComments());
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
        warehouse w = new warehouse();
        // Row irow in the grid is filled from entry irow of o's detail list, which keeps the two
        // aligned from the start.
        for (irow = 0; irow <= o.getDetail1().size() - 1; irow++) {
            model.addRow(new Object[9]);
            // The row is marked 1 first and set to 0 only after all its cells are filled, so every
            // loaded row ends with status 0.
            jTable1.setValueAt(1, irow, model.getColumnCount() - 1); //update status data jd tdk berubah pdhal bkn fresh insert
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount() - 2);
            // Quantities come from the Base values and are formatted with formater, so they match
            // the text format that checkdetail and grandtotal read back.
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBaseInrQty()), irow, 5);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBasePcsQty()), irow, 6);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBaseTtlPcsQty()), irow, 7);
            jTable1.setValueAt(o.getDetail1().get(irow).getRackNo(), irow, 0);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getDscription(), irow, 2);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getUom2()), irow, 3);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getUom4()), irow, 4);
            // This overwrites the field for each line, so after the loop it shows the warehouse of
            // the last line. With no lines it keeps the value set from the detail list before the
            // loop.
            txtwhscode.setText(o.getDetail1().get(irow).getWhsCode());
            jTable1.setValueAt(0, irow, model.getColumnCount() - 1); //update status data jd tdk berubah pdhal bkn fresh insert

        }
        if (o.getDocStatus().equalsIgnoreCase("C"))
        {
            System.out.println("This document is closed...");
        }
    // Footer totals are recomputed from the refilled grid.
    grandtotal();
    }

    public void setToolBar(int iFormType, int istatus) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Copies only header fields into o. Detail lines are already in o because checkdetail updates
     * them as cells change.
     */
    public void setData() throws CodeException {
        Boolean status = false;
        // Blank rows (rack cell null) are dropped from the grid and from o first, so they are not
        // saved as empty lines.
        ClearEmptyGrid();
        // In insert mode o is switched to insert before its fields are set.
        if (this.istatus == 1) {
             System.out.println("insert");
             o.Insert();
             // With Manual checked, the typed number becomes DocNum, and Integer.parseInt throws
             // NumberFormatException if the text is not an integer. Otherwise DocNum is 0.
             if (Manual.isSelected())
             {
                o.setDocNum(Integer.parseInt(Number.getText()));
             }
             else
             {
                o.setDocNum(0);
             }
        }
        o.setDocDate(postdate.getDate());
        o.setClosingdate(postdate1.getDate());
        o.setComments(VendorRef.getText());
        o.setdscription(txtwhscode2.getText());
        o.setEmployee(txtwhscode1.getText());
        // The sort choice from the last List Data dialog is stored on the document. pop must
        // therefore return a non-null sort value even if the dialog was never opened.
        o.setproc_Type(pop.getSortby().toString());
        
        System.out.println("banyak baris:"+jTable1.getRowCount());

        status = true;
    }

    public void undo() throws CodeException {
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

    /**
     * JTable that selects all of an editor's text when an edit starts, so typing replaces the old
     * cell value instead of appending to it.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }

        @Override
        public boolean editCellAt(int row, int column, EventObject e) {
            // The edit is started first. Only then does getEditorComponent return the live editor
            // whose text can be selected.
            boolean result = super.editCellAt(row, column, e);
            final Component editor = getEditorComponent();
            if (editor != null) {
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                } else if (editor instanceof JComboBox) {

                    // For an editable combo box, the text field inside its editor is what the user
                    // types into, so that is what gets selected.
                    Component c = ((JComboBox) editor).getEditor().getEditorComponent();
                    if (c != null) {
                        if (c instanceof JTextComponent) {
                            ((JTextComponent) c).selectAll();
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Renderer that highlights the focused cell. It remembers hasFocus from the latest render
         * call so that paintComponent can use it.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            @Override
            public Component getTableCellRendererComponent(
                    JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(
                        table, value, isSelected, hasFocus, row, column);
                cellHasFocus = hasFocus;
                return this;
            }

            @Override
            protected void paintComponent(Graphics g) {
                // Only a focused cell with text gets the black border and the selection-coloured
                // fill. The fill is painted before the normal label paint, so the text stays on
                // top.
                if (cellHasFocus && !getText().equals("")) {
                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }

                super.paintComponent(g);
            }
        }
    }

    /**
     * The minimum is set to 0 so that a width of 0 is allowed. Setting the maximum to the same
     * value as the preferred width stops the user from dragging the column wider than that. With a
     * width of 0 the column is hidden but keeps its model data.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * Installs a per-column renderer. If both flags are true, centring wins because it is applied
     * second. If both are false, the renderer keeps its default alignment.
     */
    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment,
            final Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(
                new DefaultTableCellRenderer() {

                    @Override
                    public Component getTableCellRendererComponent(
                            JTable table, Object value, boolean isSelected,
                            boolean hasFocus, int row, int column) {

                        if (RightAlignment == true) {
                            setHorizontalAlignment(RIGHT);
                        }
                        if (CenterAlignment == true) {
                            setHorizontalAlignment(CENTER);
                        }

                        return super.getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                    }
                });
    }

    /**
     * setCursor(null) makes the frame inherit its parent's cursor again.
     */
    public void done() {
        Toolkit.getDefaultToolkit().beep();
        this.setCursor(null);
    }

    /**
     * Fills columns 1 to 4 from the item that i.InitData finds, and resets the three quantity
     * columns to a formatted 0 so the row starts empty. If the lookup fails, only the item code
     * cell is blanked and false is returned.
     */
    public Boolean ShowItem(String Itemcode, Integer Row) {
        Boolean status = false;
        if (i.InitData(Itemcode)) {
            jTable1.setValueAt(i.getItemCode(), Row, 1);
            jTable1.setValueAt(i.getDscription(), Row, 2);
            jTable1.setValueAt(formater.format(i.getUom2()), Row, 3);
            jTable1.setValueAt(formater.format(i.getUom4()), Row, 4);
            jTable1.setValueAt(formater.format(0), Row, 5);
            jTable1.setValueAt(formater.format(0), Row, 6);
            jTable1.setValueAt(formater.format(0), Row, 7);
            status = true;
        } else {
            jTable1.setValueAt("", Row, 1);
        }
        return status;
    }

    private Double CalLineTotal(int row, int col) {
        double lineTotal = 0.00;
        double price = 0;
        double qty = 0;
        Object d = jTable1.getValueAt(row, 2);

        Object e = jTable1.getValueAt(row, 3);

        if (d != null && e != null) {
            {
                price = Double.parseDouble(d.toString().toString().replace(",", ""));
                qty = Double.parseDouble(e.toString().toString().replace(",", ""));
                lineTotal = price * qty;
            }
        }
        return lineTotal;
    }

    /**
     * getCellRect with spacing included, passed to scrollRectToVisible, scrolls jScrollPane3 until
     * that row is in view. Using column 0 also brings the left edge into view.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        calDialog = new org.kazao.calendar.KazaoCalendarDialog();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        VendorRef = new javax.swing.JTextField();
        Manual = new javax.swing.JCheckBox();
        Number = new javax.swing.JTextField();
        bNumber = new javax.swing.JButton();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        // jTable1 is built as selectallJTable over model, so every cell edit starts with its text
        // selected.
        jTable1 = new selectallJTable(model);
        postdate = new org.kazao.calendar.KazaoCalendarDate();
        jLabel8 = new javax.swing.JLabel();
        Vendor1 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        postdate1 = new org.kazao.calendar.KazaoCalendarDate();
        jButton8 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        txtwhscode = new javax.swing.JTextField();
        bwhscode = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        txtwhscode1 = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        txtwhscode2 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SR Stock Opname Worksheet");
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Comments");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("No.");

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Posting Date");

        VendorRef.setFont(new java.awt.Font("Dialog", 1, 10));

        Manual.setFont(new java.awt.Font("Dialog", 1, 10));
        Manual.setText("Manual");
        Manual.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        Manual.setMargin(new java.awt.Insets(0, 0, 0, 0));

        Number.setFont(new java.awt.Font("Dialog", 1, 10));
        Number.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                NumberKeyPressed(evt);
            }
        });

        bNumber.setText("...");
        bNumber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bNumberActionPerformed(evt);
            }
        });
        bNumber.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                bNumberKeyPressed(evt);
            }
        });

        jTabbedPane2.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTabbedPane2KeyPressed(evt);
            }
        });

        jTable1.setFont(new java.awt.Font("Dialog", 1, 10));
        jTable1.setModel(model);
        // Typing into an unedited cell hands keyboard focus to the cell editor, so the first
        // keystroke goes into the edit.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // This listener is how committed edits reach the recalculation code. JTable fires property
        // changes when its cell editor is set and cleared at the start and end of an edit.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        // Key handling for Insert, Delete, Enter and the function keys lives in jTable1KeyPressed.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTable1KeyTyped(evt);
            }
        });
        jScrollPane3.setViewportView(jTable1);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 824, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Detail Order", jPanel1);

        postdate.setFont(new java.awt.Font("Dialog", 0, 10));

        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Quick Search");

        Vendor1.setFont(new java.awt.Font("Dialog", 1, 10));
        Vendor1.setName("Vendor"); // NOI18N
        // Quick search runs on key release, after the field's text already includes the typed
        // character.
        Vendor1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                Vendor1PropertyChange(evt);
            }
        });
        Vendor1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                Vendor1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Vendor1KeyReleased(evt);
            }
        });

        jLabel9.setFont(new java.awt.Font("Dialog", 3, 10));
        jLabel9.setText("Type a rack number to quick search rack information");

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel15.setText("Closing Date");

        postdate1.setFont(new java.awt.Font("Dialog", 0, 10));

        postdate1.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jButton8.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton8.setText("List Data");
        // List Data replaces the grid with rack lines chosen through pop.
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Warehouse");

        txtwhscode.setFont(new java.awt.Font("Dialog", 1, 10));
        txtwhscode.setName("txtwhscode"); // NOI18N
        txtwhscode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtwhscodeKeyPressed(evt);
            }
        });

        bwhscode.setText("...");
        bwhscode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bwhscodeActionPerformed(evt);
            }
        });

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel10.setText("0");

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel11.setText("Total Quantity");

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel12.setText("0");

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Total Pieces");

        jLabel16.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel16.setText("0");

        jLabel17.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel17.setText("Total Inner");

        jLabel18.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel18.setText("0");

        jLabel19.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel19.setText("Total Item");

        jLabel20.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel20.setText("Employee");

        txtwhscode1.setFont(new java.awt.Font("Dialog", 1, 10));
        txtwhscode1.setName("txtwhscode"); // NOI18N
        txtwhscode1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtwhscode1KeyPressed(evt);
            }
        });

        jLabel21.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel21.setText("Reference");

        txtwhscode2.setFont(new java.awt.Font("Dialog", 1, 10));
        txtwhscode2.setName("txtwhscode"); // NOI18N
        txtwhscode2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtwhscode2KeyPressed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jTabbedPane2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 829, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel7)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel6)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(Manual)))
                                .addGap(20, 20, 20)
                                .addComponent(bNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel15)
                            .addComponent(jLabel5)
                            .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(14, 14, 14)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(postdate, javax.swing.GroupLayout.PREFERRED_SIZE, 182, Short.MAX_VALUE)
                                            .addComponent(Number, javax.swing.GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE)
                                            .addComponent(postdate1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(214, 214, 214)
                                        .addComponent(jLabel21)
                                        .addGap(4, 4, 4))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(Vendor1, javax.swing.GroupLayout.PREFERRED_SIZE, 186, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel9)))
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(150, 150, 150)
                                        .addComponent(jButton8, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel13, javax.swing.GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel20)
                                                .addGap(77, 77, 77)))
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(txtwhscode, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(bwhscode, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                                            .addComponent(txtwhscode1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)))
                                    .addComponent(txtwhscode2, javax.swing.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)))
                            .addComponent(VendorRef, javax.swing.GroupLayout.DEFAULT_SIZE, 703, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(Manual)
                    .addComponent(bNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(Number, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13)
                    .addComponent(bwhscode, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtwhscode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel15))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(postdate, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(postdate1, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel20)
                            .addComponent(txtwhscode1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(txtwhscode2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel21))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(VendorRef, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(Vendor1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel9)
                            .addComponent(jLabel8)
                            .addComponent(jButton8, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(jLabel11)
                    .addComponent(jLabel12)
                    .addComponent(jLabel14)
                    .addComponent(jLabel16)
                    .addComponent(jLabel17)
                    .addComponent(jLabel18)
                    .addComponent(jLabel19))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void NumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_NumberKeyPressed
    }//GEN-LAST:event_NumberKeyPressed

    private void doactionbykeycode(KeyEvent evt, String objName) throws CodeException { //*** ini function utk tiap object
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

    private void bNumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_bNumberKeyPressed
    }//GEN-LAST:event_bNumberKeyPressed

    /**
     * The frame-level handler only maps F1 to a new document. A CodeException is logged and does
     * not propagate into the event thread.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
            if (evt.getKeyCode() == KeyEvent.VK_F1) {
            try {
                newData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_SOEntryFrm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
    }//GEN-LAST:event_formKeyPressed

    /**
     * Opens the document browser. When a number is chosen, o is loaded by that number and the form
     * is redrawn. If InitData returns false, the number field shows the chosen number while the
     * rest of the form keeps its previous content.
     */
    private void bNumberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bNumberActionPerformed
        BrowseData bd = new BrowseData("sr_soentry","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue()!="") {
            Number.setText(bd.getValue());
            if (o.InitData("",Number.getText())) {
                try {
                    showData();
                } catch (CodeException ex) {
                    Logger.getLogger(SR_SOEntryFrm.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
        bd.dispose();
        }
    }//GEN-LAST:event_bNumberActionPerformed

    /**
     * Splits the total pieces in column 7 into whole inners and leftover pieces, using Uom2 from
     * column 3 as the inner size. Column 7 is rewritten in the formatter's format.
     */
    public Boolean recalculateqty(Integer row) {
        Double Uom4 = new Double(0);
        Double Uom2 = m.CNomor(jTable1.getValueAt(row, 3).toString());
        
        Double TtlPcsQty = m.CNomor(jTable1.getValueAt(row, 7).toString());
        Double PltQty = new Double(0);
        // The pallet term is always zero here because PltQty and Uom4 are both fixed at 0, so only
        // Uom2 affects the split.
        Double sisapcs = TtlPcsQty - PltQty * Uom4;
        // Example: if column 3 reads 12 and column 7 reads 30, InrQty is floor(30 / 12) = 2 and
        // the leftover is 30 - 2 * 12 = 6 pieces. With a Uom2 of 0, the double division gives
        // Infinity and the leftover becomes NaN.
        Double InrQty = Math.floor(sisapcs / Uom2);
        sisapcs = TtlPcsQty - PltQty * Uom4 - InrQty * Uom2;
        Double PcsQty = sisapcs;
        jTable1.setValueAt(formater.format(TtlPcsQty), row, 7);
        jTable1.setValueAt(formater.format(InrQty), row, 5);
        jTable1.setValueAt(formater.format(PcsQty), row, 6);
        return true;
    }

    /**
     * Sums columns 5, 6 and 7 over all rows and counts the rows, then writes the results to the
     * footer labels: total quantity, total pieces, total inner and total item.
     */
    private void grandtotal() {
        int i=0;
        Double ttlinner=new Double(0);
        Double ttlpieces=new Double(0);
        Double ttlqty=new Double(0);
        Double ttlitem=new Double(0);
        for (i=0;i<jTable1.getRowCount();i++)
        {
            ttlinner=ttlinner+ m.CNomor(cf.tostring(jTable1.getValueAt(i, 5)));
            ttlpieces=ttlpieces+m.CNomor(cf.tostring(jTable1.getValueAt(i, 6)));
            ttlqty=ttlqty+m.CNomor(cf.tostring(jTable1.getValueAt(i, 7)));
            // Every row counts as an item, including rows marked deleted, whose quantities Delete
            // has set to 0.
            ttlitem++;
        }
        jLabel10.setText(formater.format(ttlqty));
        jLabel12.setText(formater.format(ttlpieces));
        jLabel16.setText(formater.format(ttlinner));
        jLabel18.setText(formater.format(ttlitem));
        
    }

    /**
     * The inverse of recalculateqty. It rebuilds the total pieces in column 7 from the inner and
     * piece cells, so editing either of those keeps the total consistent.
     */
    public void reverse(Integer row) {
        Double Uom4 = new Double(0);
        Double Uom2 = m.CNomor(jTable1.getValueAt(row, 3).toString());
        Double PltQty = new Double(0);
        Double InrQty = m.CNomor(jTable1.getValueAt(row, 5).toString());
        Double PcsQty = m.CNomor(jTable1.getValueAt(row, 6).toString());       
        // Example: with Uom2 12, inner 2 and pieces 6, the total is 0 + 2 * 12 + 6 = 30.
        Double TtlPcsQty = ((PltQty * Uom4) + (InrQty * Uom2)) + PcsQty;
        jTable1.setValueAt(formater.format(TtlPcsQty), row, 7);        
    }

    /**
     * Makes o's detail entry at irow match grid row irow. An entry is appended when the list is
     * shorter; otherwise the existing entry is reused and updated in place.
     */
    private void checkdetail(int irow) {
        od = new sr_soentrydetail1();

        // The append lands at irow only when irow equals the list's current size, so callers work
        // through rows in order or on rows that already have an entry.
        if (irow > (this.o.getDetail1().size() - 1)) {
            this.o.getDetail1().add(od);
        } else {
            od = this.o.getDetail1().get(irow);
        }

        // An entry marked 3 (deleted) is not overwritten from the grid. Only its quantities are
        // zeroed, so the deletion mark survives later edits to that row.
        if (od.getDocEntry() != 3) {
            // The grid's status code is copied into DocEntry. A row's 0, 1, 2 or 3 therefore
            // travels with its detail entry to o.
            od.setDocEntry(cf.toInt(cf.tostring(jTable1.getValueAt(irow, model.getColumnCount()-1))));
            od.setLineNum(cf.toInt(cf.tostring(jTable1.getValueAt(irow, model.getColumnCount()-2))));
            od.setRackNo(cf.tostring(jTable1.getValueAt(irow, 0)));
            od.setItemCode(cf.tostring(jTable1.getValueAt(irow, 1)));
            od.setUom2(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 3))));
            od.setUom4(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 4))));
            od.setTtlPcsQty(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 7)).replace(",", "")));
            od.setInrQty(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 5)).replace(",", "")));
            od.setPcsQty(cf.toDbl(cf.tostring(jTable1.getValueAt(irow, 6)).replace(",", "")));    
            // showData and the SO Entry forms read the listed quantities back as the Base ones
            od.setBaseTtlPcsQty(od.getTtlPcsQty());
            od.setBaseInrQty(od.getInrQty());
            od.setBasePcsQty(od.getPcsQty());
            // Every line takes the warehouse currently in the header field, not a per-row value.
            od.setWhsCode(txtwhscode.getText());
        } else {
            od.setTtlPcsQty(0.00);
            od.setPltQty(0.00);
            od.setInrQty(0.00);
            od.setPcsQty(0.00);
        }
        // Writes the entry back at irow. This makes the append or the reuse above explicit in the
        // list.
        this.o.getDetail1().set(irow, od);


    }

    /**
     * Runs when the table's editing state changes. It recalculates the selected row according to
     * the column that was edited.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            // The row is synchronised into o both before and after the recalculation, so o
            // reflects the row even when none of the cases applies.
            checkdetail(row);
            Object itemcode = jTable1.getValueAt(row, 0);
            // Nothing is recalculated until the rack cell in column 0 has a value.
            if (itemcode != null) {
                
                switch (col) {
                    case 1:
                        // An edited item code is looked up and the row is refilled. An unknown
                        // code blanks the item cell.
                        if (jTable1.getValueAt(row, 1) != null && ShowItem(jTable1.getValueAt(row, 1).toString(), row)) {
                        }
                        break;
                    // An edited inner count rebuilds the total, then the footers are refreshed.
                    case 5:
                        if (jTable1.getValueAt(row, 5) != null) {
                            reverse(row);
                            grandtotal();

                            // In browse mode a loaded row (0) becomes changed (2). Rows already at
                            // 1, 2 or 3 keep their status.
                            if (istatus == 0) {
                                if ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) //update status data jd tdk berubah pdhal bkn fresh insert
                                {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1); //update status data jd tdk berubah pdhal bkn fresh insert
                                }
                            }
                        }
                        break;
                        // Edited pieces are handled the same way as an edited inner count.
                        case 6:
                        if (jTable1.getValueAt(row, 6) != null) {
                            reverse(row);
                            grandtotal();

                            if (istatus == 0) {
                                if ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) //update status data jd tdk berubah pdhal bkn fresh insert
                                {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1); //update status data jd tdk berubah pdhal bkn fresh insert
                                }
                            }
                        }
                        break;
                        case 7:
                        // An edited total is split into inner and pieces, the reverse direction of
                        // cases 5 and 6.
                        if (jTable1.getValueAt(row, 7) != null) {
                            recalculateqty(row); //converterke inner dll
                            grandtotal();

                            if (istatus == 0) {
                                if ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) //update status data jd tdk berubah pdhal bkn fresh insert
                                {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1); //update status data jd tdk berubah pdhal bkn fresh insert
                                }
                            }
                        }
                        break;
                }
            }
            checkdetail(row);
        }
    }//GEN-LAST:event_jTable1PropertyChange

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            
        }

    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyTyped
    }//GEN-LAST:event_jTable1KeyTyped

    /**
     * All grid keyboard commands go through here. row and col are the selection at the moment the
     * key is pressed, and may be -1.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        // Insert adds a blank row and marks it 1 (entered this session) with LineNum 0.
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            int pos = jTable1.getSelectedRow();
            // In an empty grid the first row goes at index 0.
            if (jTable1.getRowCount() <= 0) {
                model.insertRow(0, new Object[]{""});
                model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()- 1);
                model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()- 2);
            } else {
                // With no row selected, the new row is appended and scrolled into view.
                if (jTable1.getSelectedRow() < 0) {
                    model.insertRow(jTable1.getRowCount(), new Object[]{});
                    model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()- 1);
                    model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()- 2);
                    scrollToLast(model.getRowCount()-1);
                } else {
                    // With a row selected, the new row goes directly below it, and the selection
                    // moves to its rack cell.
                    model.insertRow(pos + 1, new Object[]{});
                    // A matching empty detail entry is inserted into o only when later entries
                    // exist, so entries after the new row keep the same index as their grid rows.
                    // Otherwise checkdetail appends one when the row is first synchronised.
                    if (pos + 1 < o.getDetail1().size()) {
                        o.getDetail1().add(pos + 1, new sr_soentrydetail1());
                    }
                    model.setValueAt(1, pos + 1, model.getColumnCount()- 1);
                    model.setValueAt(0, pos + 1, model.getColumnCount()- 2);
                    selectCell(pos + 1, 0);
                    
                }
            }
            // The view is scrolled only if the selection ends on the last row.
            pos = jTable1.getSelectedRow();
            if (pos == jTable1.getRowCount() - 1) {
                scrollToLast(model.getRowCount()-1);
            }
           
        }

        // Delete removes a row entered in this session outright. A loaded row stays in place,
        // marked 3 in both o and the grid, and its inner, pcs and total cells are set to 0.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // jikalau row nya baru di entry..(MYSQL)
            if ((m.CNomorInt(jTable1.getValueAt(row, jTable1.getColumnCount()-1).toString())) == 1) {
                // The detail entry is removed only if one exists at that index, since a fresh row
                // may not have been synchronised into o yet.
                if (row < o.getDetail1().size()) {
                    o.getDetail1().remove(row.intValue());
                }
                // After removal, the last row is selected and scrolled into view.
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount()-1, 0);
                scrollToLast(model.getRowCount()-1);
            } else {

				// A loaded row is not removed, so its index keeps lining up with its detail entry.
				o.getDetail1().get(row).setDocEntry(3);
			   model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount()- 1);

                                Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(),model.getColumnCount()- 1);
                                System.out.println(myVal);
			    if (myVal.equals(3))
				{
					jTable1.getSelectedRow();
				}

                                    // Zeroing the quantities and recomputing the footers makes the
                                    // deleted row stop contributing to the totals, though it still
                                    // counts as an item.
                                    jTable1.setValueAt(0, row, 5);
                                    jTable1.setValueAt(0, row, 6);
                                    jTable1.setValueAt(0, row, 7);
                                    grandtotal();

                
                
            }			
        }
        // Enter walks the cursor across the row: rack to item, inner to pieces, pieces to total,
        // then on to the next row.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            row = jTable1.getSelectedRow();
            col = jTable1.getSelectedColumn();
            // The cursor moves to the item cell only when the row already has an item code.
            if (col.equals(0)) {
                if (jTable1.getValueAt(row, 1) != null) {

                    selectCell(row, 1);
                }
            }
            if (col.equals(7)) {  //cek di inner, pcs qty, total qty
                if (jTable1.getValueAt(row, 7) != null) {
                    Integer Ttlpcsqty=Integer.parseInt(jTable1.getValueAt(row, 7).toString().replace(",", ""));
                    if (Ttlpcsqty!=0) {
                        evt.consume();  //stop otomatis close dialog
                    }
                }
            }
            // Consuming the event stops JTable's own Enter action, which would otherwise move down
            // a row instead of to the pieces cell.
            if (col.equals(5)) {
                if (jTable1.getValueAt(row, 5) != null) {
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
            // A total of 0 leaves the cursor in place. A non-zero total moves on to the rack cell
            // of the next row.
            if (col.equals(7)) {
                if (jTable1.getValueAt(row, 7) != null) {
                    evt.consume();
                    Integer Ttlpcsqty=Integer.parseInt(jTable1.getValueAt(row, 7).toString().replace(",", ""));
                    if (Ttlpcsqty!=0) {
                        // On the last row, a new row marked 1 with LineNum 0 is appended first, so
                        // Enter keeps extending the worksheet.
                        if (row.equals(model.getRowCount()-1)) {
                            model.addRow(new Object[8]);
                            model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()- 1);
                            model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()- 2);
                            selectCell(model.getRowCount()-1, 0);
                        } else {
                            selectCell(jTable1.getSelectedRow() + 1, 0);
                        }
                        scrollToLast(model.getRowCount()-1);
                    }
                }
            }
        }

        // F2 saves from inside the grid. A CodeException is logged instead of reaching the event
        // thread.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_SOEntryFrm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // F6 opens the selected row's detail entry in a modal dialog, so that row must already
        // have an entry in o.
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            od =o.getDetail1().get(row);
            System.out.println(od.getDetail1().size());
            sr_soentryfrmdetail frmdetail = new sr_soentryfrmdetail(od);
            frmdetail.setModal(true);
            frmdetail.setVisible(true);
            
        }
        
        // F5 opens a lookup for the rack or item cell. It runs only when no cell is being edited,
        // and the row is synchronised into o afterwards.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            evt.consume();
           if (jTable1.isEditing()==false) {
                        if (row >= 0) {
                            evt.setKeyCode(KeyEvent.VK_ENTER);
                            col = jTable1.getSelectedColumn(); //lookup column
                            BrowseData bd=null;
                            switch (col) {
                                case 0:
                                    // Racks are limited to the header warehouse, the row's item
                                    // code, rack types '02' and '03', and a positive piece amount.
                                    // Values are escaped before they go into the quoted filter.
                                    bd = new BrowseData("sr_locate","sr_locate.whscode='"+escapeLiteral(txtwhscode.getText())+"' and itemcode='"+escapeLiteral(model.getValueAt(row, 1))+"' and RackTypeCode in ('02','03') and piecesamt>0");
                                    bd.setModal(true);
                                    bd.setVisible(true);
                                    if (bd.getValue()!="") {
                                        jTable1.setValueAt(bd.getValue(), row, col);
                                        warehouse w = new warehouse();
                                        if (w.getDetail1().InitData(txtwhscode.getText(),bd.getValue())) {
                                            jTable1.setValueAt(w.getDetail1().getCa().getRackTypeCode(),row,7);
                                        }                                        
                                        bd.dispose();
                                        // A rack chosen for a loaded row marks that row as
                                        // changed.
                                        if (jTable1.getValueAt(row, model.getColumnCount()-1).equals(0))
                                        {
                                            model.setValueAt(2,jTable1.getSelectedRow(), model.getColumnCount()-1);
                                        }
                                    }
                                    break;
                                case 1:
                                    // Items are limited to those with inventory in the header
                                    // warehouse. On success the cursor moves to the description
                                    // cell.
                                    bd = new BrowseData("Item","inventory.whscode='"+escapeLiteral(txtwhscode.getText())+"'");
                                    bd.setModal(true);
                                    bd.setVisible(true);
                                    if (bd.getValue()!="") {
                                        if (ShowItem(bd.getValue(),row))
                                        {
                                            selectCell(row, 2);
                                        }
                                        bd.dispose();
                                        if (jTable1.getValueAt(row,model.getColumnCount()-1).equals(0))
                                        {
                                            model.setValueAt(2,jTable1.getSelectedRow(), model.getColumnCount()-1);
                                        }
                                    }
                            }
                            
                        }
                        // The row is synchronised even if the lookup was cancelled, so o always
                        // holds the row's current cells.
                        scrollToLast(row);
                        checkdetail(row);
           }
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Doubles each backslash, then doubles each single quote, so the value can sit inside a
     * single-quoted literal of a lookup filter. Example: it's becomes it''s. A null value becomes
     * the text "null".
     */
    private String escapeLiteral(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Focusing an empty grid adds one row marked 1 and selects its rack cell, so the user can
     * start typing immediately.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        if (model.getRowCount() == 0) {
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()- 1);
            selectCell(model.getRowCount()-1, 0);
            scrollToLast(jTable1.getRowCount() - 1);
        }
    }//GEN-LAST:event_jTable1FocusGained

    /**
     * Each time this frame becomes active, the toolbar is reset to this frame's form type and
     * mode.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Marks every row whose status is not 1 as changed (2). This includes rows marked 3, which
     * lose their deletion mark in the grid.
     */
    private void setUpdateAllDetail(){
        Integer irow = new Integer(0);
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            if (!jTable1.getValueAt(irow, jTable1.getColumnCount()-1).equals(1))
            {
                jTable1.setValueAt(2, irow, jTable1.getColumnCount()-1);
            }
        }               

    }
    
    /**
     * Dispatches an F5 lookup by field name. Choosing a warehouse also marks all rows as changed,
     * because checkdetail copies the header warehouse into every line.
     */
    private void showBrowseData(String objName) {

        if (objName.equalsIgnoreCase("whscode")) {
            BrowseData bd = new BrowseData("warehouse","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                txtwhscode.setText(bd.getValue());
                setUpdateAllDetail();
            }
            bd.dispose();
        }

        if (objName.equalsIgnoreCase("PurchMngr")) {
            BrowseData bd = new BrowseData("salesman","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                sl.setSlPrsnCode(bd.getValue());
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("PaymentTerm")) {
            BrowseData bd = new BrowseData("paymentterm","");
            bd.setModal(true);
            bd.setVisible(true);
            bd.dispose();
        }

    }

    private void Vendor1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_Vendor1PropertyChange

    }//GEN-LAST:event_Vendor1PropertyChange

    private void Vendor1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Selects and scrolls to the first row whose rack text starts with the search text, ignoring
     * case. Example: "ab" matches a rack "AB12". An empty search matches the first row.
     */
    private void dosearch(){
        String search = Vendor1.getText();
        int i = 0;
        for (i = 0; i < jTable1.getRowCount(); i++) {
            // Racks shorter than the search text are skipped, which keeps substring inside the
            // rack's length.
            if (jTable1.getValueAt(i, 0).toString().length()>=search.length()) 
            {
                if (jTable1.getValueAt(i, 0).toString().toLowerCase().substring(0, search.length()).equalsIgnoreCase(search.toLowerCase())) {
                    selectCell(i, 0);
                    scrollToLast(i);
                    break;
                }
            }
        }
    }
    
    private void Vendor1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_Vendor1KeyReleased
        dosearch();

    }//GEN-LAST:event_Vendor1KeyReleased

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        listmasterrack();

    }//GEN-LAST:event_jButton8ActionPerformed

    private void txtwhscodeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtwhscodeKeyPressed
    }//GEN-LAST:event_txtwhscodeKeyPressed

    /**
     * Unlike the F5 warehouse lookup, this button only changes the text field. Row statuses are
     * left as they are.
     */
    private void bwhscodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bwhscodeActionPerformed
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue()!="") {
            txtwhscode.setText(bd.getValue());
        }
        bd.dispose();
    }//GEN-LAST:event_bwhscodeActionPerformed

    private void txtwhscode1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtwhscode1KeyPressed
    }//GEN-LAST:event_txtwhscode1KeyPressed

    private void txtwhscode2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtwhscode2KeyPressed
    }//GEN-LAST:event_txtwhscode2KeyPressed

    private void jTabbedPane2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTabbedPane2KeyPressed
    }//GEN-LAST:event_jTabbedPane2KeyPressed

    /**
     * Replaces the grid and o's detail list with the rack lines matching pop's filters. Every
     * loaded row starts as status 1 (entered this session).
     */
    private void listmasterrack()
    {
        sr_itemlocatecol oitemcol = new sr_itemlocatecol();
        pop.setModal(true);
        pop.setVisible(true);
        // An empty warehouse in pop is treated as a cancelled dialog, and the grid is left
        // unchanged.
        if (!pop.getWhscode().equalsIgnoreCase("")) {
            int i=0;
            txtwhscode.setText(pop.getWhscode());
            if (oitemcol.InitDataForSOEntry(pop.getWhscode(), pop.getCategoryfr(), pop.getCategoryto(), pop.getRacktypefr(), pop.getRacktypeto(), pop.getRowfr(), pop.getRowto(), pop.getLevelfr(), pop.getLevelto(), pop.getRacknofr(), pop.getRacknoto(), pop.getItemcode(), pop.getSortby())) 
            {   
                // The grid and o's detail list are both emptied before the loop. Row i in the grid
                // and entry i in o therefore start aligned.
                ClearGrid();
                o.getDetail1().clear();
                so.initdatahidex("");
                for (i=0;i<oitemcol.size();i++)
                {
                    model.addRow(new Object[20]);
                    model.setValueAt(oitemcol.get(i).getRackNo(),model.getRowCount()-1,0);
                    model.setValueAt(oitemcol.get(i).getItemCode(),model.getRowCount()-1,1);                 
                    model.setValueAt(oitemcol.get(i).getDscription(), model.getRowCount()-1, 2);
                    model.setValueAt(formater.format(oitemcol.get(i).getUom2()), model.getRowCount()-1, 3);
                    model.setValueAt(formater.format(oitemcol.get(i).getUom4()), model.getRowCount()-1, 4);
                    model.setValueAt(formater.format(oitemcol.get(i).getInnerCount()), model.getRowCount()-1, 5);
                    model.setValueAt(formater.format(oitemcol.get(i).getPieces()), model.getRowCount()-1, 6);
                    // Total pieces start from the rack's stored piece amount, and inner and pieces
                    // from its stored counts.
                    model.setValueAt(formater.format(oitemcol.get(i).getPiecesAmt()), model.getRowCount()-1, 7);
                    model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()- 2);
                    model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()- 1);
                    // When IsCheckBatchNo is "N", each line's detail entry is built from the grid
                    // row. Otherwise the entry is built directly, with one sub-line per batch.
                    if (so.getIsCheckBatchNo().equals("N")) {  //check apakah kalau isbatchno diaktifkan di sr_option
                        // Because the grid was cleared, i is both the grid row just added and the
                        // next free index in o, so checkdetail appends at the right place.
                        checkdetail(i);
                    } else {
                        //batch no dipaksakan utk baris masing-masing...
                        od = new sr_soentrydetail1();
                        // The entry is marked 1, matching the status just written into the grid
                        // row.
                        od.setDocEntry(1);
                        od.setRackNo(oitemcol.get(i).getRackNo());
                        od.setItemCode(oitemcol.get(i).getItemCode());
                        od.setUom2(oitemcol.get(i).getUom2());
                        od.setUom4(oitemcol.get(i).getUom4());
                        od.setBaseTtlPcsQty(cf.toDbl(cf.tostring(oitemcol.get(i).getPiecesAmt())));
                        od.setBaseInrQty(cf.toDbl(cf.tostring(oitemcol.get(i).getInnerCount())));
                        od.setBasePcsQty(cf.toDbl(cf.tostring(oitemcol.get(i).getPieces())));                            
                        od.setWhsCode(txtwhscode.getText());                        
                        sr_itembatchlistcol sib = new sr_itembatchlistcol();
                        // Each batch of this warehouse, rack and item becomes a sub-line carrying
                        // its own base quantities and expiry, plus the line's unit factors.
                        if (sib.initdata(od.getWhsCode(), od.getRackNo(), od.getItemCode())) {
                            int j = 0; 
                            for (j = 0; j < sib.size(); j++) {                                
                                sr_soentrydetail2 od2 = new sr_soentrydetail2();
                                od2.setWhsCode(od.getWhsCode());
                                od2.setItemCode(od.getItemCode());
                                od2.setBatchNo(sib.get(j).getBatchNo()); 
                                od2.setExpireDate(sib.get(j).getExpireDate());
                                od2.setBaseTtlPcsQty(cf.toDbl(cf.tostring(sib.get(j).getPiecesAmt())));
                                od2.setBaseInrQty(cf.toDbl(cf.tostring(sib.get(j).getInnerCount())));
                                od2.setBasePcsQty(cf.toDbl(cf.tostring(sib.get(j).getPieces())));
                                od2.setUom2(od.getUom2());
                                od2.setUom4(od.getUom4());
                                od.getDetail1().add(od2);
                            }
                        }                            
                        o.getDetail1().add(od);
                    }

                }
            }
        }
        // Footers are recomputed even when the dialog was cancelled or nothing matched.
        grandtotal();
        
    }
    
    /**
     * Removes rows from the end, so the count of rows left always matches row.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    /**
     * Walks from the bottom up so that removing a row never shifts a row that is still to be
     * checked. The same index is removed from o to keep both lists aligned.
     */
    private void ClearEmptyGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0) == null) {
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
        java.awt.EventQueue.invokeLater(new Runnable() {
        	public void run() {
            }
        }
        );
    }

     /**
      * Enables or disables the header editors together. List Data is available only in insert
      * mode.
      */
     private void setEnableMe(Boolean b) {

        VendorRef.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
        txtwhscode.setEnabled(b);
        Manual.setEnabled(b);
        // The document browser button stays enabled even when the form is disabled, so a document
        // can always be opened.
        bNumber.setEnabled(true);
        bwhscode.setEnabled(b);
        if (istatus == 1) {
            jButton8.setEnabled(true);
        } else {jButton8.setEnabled(false);}
    }

    /**
     * Resets the header inputs; the grid is cleared separately by ClearGrid.
     */
    private void ClearField() {
        Manual.setSelected(false);
        VendorRef.setText("");
        Number.setText("");
        postdate.getDate();
        txtwhscode.setText("");
    }

    /**
     * Returns null when the mask string is rejected, after printing the parse error.
     */
    protected javax.swing.text.MaskFormatter createFormatter(String s) {
        javax.swing.text.MaskFormatter formatter = null;
        try {
            formatter = new javax.swing.text.MaskFormatter(s);
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        return formatter;
    }

    public Double getTaxReport() {
        return TaxReport;
    }

    public void setTaxReport(Double TaxReport) {
        this.TaxReport = TaxReport;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox Manual;
    /**
     * Document number. setData reads it as DocNum only for a new document with Manual checked.
     */
    private javax.swing.JTextField Number;
    /**
     * Quick-search box; each key release reruns dosearch over column 0.
     */
    private javax.swing.JTextField Vendor1;
    private javax.swing.JTextField VendorRef;
    private javax.swing.JButton bNumber;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton bwhscode;
    private org.kazao.calendar.KazaoCalendarDialog calDialog;
    private javax.swing.JButton jButton8;
    /**
     * Footer labels: jLabel10 shows total quantity, jLabel12 total pieces, jLabel16 total inner
     * and jLabel18 the row count, all set by grandtotal.
     */
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTabbedPane jTabbedPane2;
    /**
     * Declared as JTable but constructed as selectallJTable.
     */
    private javax.swing.JTable jTable1;
    private org.kazao.calendar.KazaoCalendarDate postdate;
    private org.kazao.calendar.KazaoCalendarDate postdate1;
    /**
     * Header warehouse. checkdetail copies it into every detail line, and it filters both F5
     * lookups.
     */
    private javax.swing.JTextField txtwhscode;
    /**
     * Employee value, copied to and from o in setData and showData.
     */
    private javax.swing.JTextField txtwhscode1;
    /**
     * Reference text, stored through o.setdscription.
     */
    private javax.swing.JTextField txtwhscode2;
    // End of variables declaration//GEN-END:variables
 
}
