/*
 * Confirms a stock-count ("Stock Opname") document in a Swing internal frame. It loads the
 * document through the sr_soentry object o, shows its detail lines in a 13-column grid, and lets
 * the user correct inner and piece counts or tick a confirm box. Data moves from o into the grid
 * in showData, and key and property-change handlers keep each row's total, balance and the footer
 * totals in step. saveData calls setData to copy the grid back into o before o.doUpdate(). Every
 * row carries a hidden line number and a hidden status flag (0 loaded, 1 new, 2 changed, 3 set by
 * Delete) that decides how setData treats it, and the form-wide istatus value drives the shared
 * toolbar and decides whether edits mark rows as changed.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.MaskFormatter;

import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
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
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.stockopnameconfirmmodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Implements the navigator callbacks that a shared toolbar invokes (first, previous, next, last,
 * new, save, delete, undo), each working on the single document held in o.
 */
public class SR_SOEntryFrmCfm extends JInternalFrame implements NavigatorFormInt {

    /**
     * Filter dialog behind the List Data button; the same instance is reopened modally by each
     * listmasterrack call.
     */
    popsoentry pop =  new popsoentry();
    /**
     * Default-locale number formatter; grid quantities are stored as its formatted strings, and
     * every reader strips "," before parsing, so the formatter's grouping character and those
     * replace calls have to agree.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Table model behind jTable1; its columns come from SetTableModelColumn, and new rows are
     * added either through it directly or through jTable1.
     */
    DefaultTableModel model = (new stockopnameconfirmmodel());
    /**
     * Helper object used for toolbar updates, the current date, date conversion and number parsing
     * through CNomor and CNomorInt.
     */
    Main m = new Main();
    itemoptdetail1 idetail = new itemoptdetail1();
    itemoptdiscount idisc = new itemoptdiscount();
    customer c = new customer();
    item i = new item(false);
    paymentterm p = new paymentterm();
    salesman sl = new salesman();
    /**
     * Document currently on screen: navigation moves it, showData reads it, and setData and the
     * confirm checkbox write into its detail lines.
     */
    sr_soentry o = new sr_soentry(null);
    String sObjectName;
    /**
     * Form mode handed to m.dosettoolbar. It is 2 from the constructor until the first load, 1
     * after newData, 0 for an open document and -1 for a document with status "C". Grid edits flag
     * rows as changed only while it is 0.
     */
    Integer istatus;
    /**
     * Held at 0 and passed, together with istatus, to every dosettoolbar call.
     */
    Integer iformtype = 0;
    npwp np = new npwp();
    
    private Integer qty;
    
    private Double taxReport = new Double(0);
    /**
     * Set back to false by newData and after a successful save.
     */
    Boolean bMultipleDocument = false;
    /**
     * Creates new form SR_SOEntryFrmCfm
     */
    public SR_SOEntryFrmCfm() {
        istatus = 2;
        // Columns have to be in the model before initComponents builds jTable1 on it. The width
        // and renderer calls below must come after initComponents, because jTable1 is null until
        // that method runs.
        SetTableModelColumn();
        initComponents();
        setEnableMe(false);
        setColumnWidth(0, 100);
        setColumnWidth(1, 150);
        setColumnWidth(2, 300);
        // A width of 0 hides the last two columns, the line number and the row status, while they
        // stay in the model where setData and the key handlers read them.
        setColumnWidth(model.getColumnCount() - 1, 0);
        setColumnWidth(model.getColumnCount() - 2, 0);
        // Columns 3 to 9 hold formatted numbers and are right-aligned. Because each of them gets
        // its own renderer, the SelectAll default renderer of selectallJTable does not apply to
        // them.
        renderColumn(3, true, false);//uom2
        renderColumn(4, true, false);//uom4
        renderColumn(5, true, false);//qty
        renderColumn(6,true,false); //inner
        renderColumn(7, true, false); //pieces
        renderColumn(8, true, false); //totalqty
        renderColumn(9, true, false);//balance

          // Column 10 holds the confirm flag. The checkbox editor returns a Boolean when editing
          // stops, and jTable1PropertyChange reads it with Boolean.parseBoolean.
          TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(10);
         JCheckBox checkBox = new JCheckBox();
                              checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                              bonuscolumn.setCellRenderer(new CheckBoxRenderer());
                              bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));
    }

    public void execute() {
    }

    /**
     * Appends 13 columns in the order the rest of the form uses by index: 0 rack, 1 item, 2
     * description, 3 Uom2, 4 Uom4, 5 administrative total, 6 inner, 7 pieces, 8 total pieces, 9
     * balance, 10 confirm. The hidden line number and status follow, and other methods reach them
     * as getColumnCount()-2 and getColumnCount()-1.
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
          model.addColumn("cofirm");
          model.addColumn("LineNum");
          model.addColumn("Status");

    }

    /**
     * Selects a single cell by setting both the row and the column interval. If either index is
     * -1, as getSelectedRow returns when nothing is selected, the current selection is left as it
     * is.
     */
    private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    /**
     * Clears and disables the header only when o.doDelete() reports success. The grid rows stay
     * until the next load or newData.
     */
    public void delete() throws CodeException {
        if (o.doDelete()) {
            ClearField();
            setEnableMe(false);
        }
    }

    /**
     * Each navigation call moves o and redraws only when the move returns true. A false result
     * leaves the screen showing the previous document.
     */
    public void moveFirst() throws CodeException {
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

    /**
     * Switches to new-document mode (istatus 1) with an empty grid and today's posting date. Rows
     * added afterwards get status 1, so setData inserts each of them as a new detail line.
     */
    public void newData() throws CodeException {
        istatus = 1;
        setEnableMe(true);
        ClearField();
        ClearGrid();
        ClearEmptyGrid();
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        try {
            // A date conversion failure is only printed; the form stays in new mode with whatever
            // date the picker already held.
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        bMultipleDocument = false;
    }

    /**
     * Asks for confirmation, then runs setData before o.doUpdate() so that o holds the grid's
     * current rows and flags when it is stored. Answering no only shows a cancel message and
     * leaves both the grid and o untouched.
     */
    public void saveData() throws CodeException {
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            setData();
            // After a successful update the document is reloaded by its number and redrawn, so the
            // grid shows what was stored and every row's status is back to 0. If either call
            // returns false, nothing further happens and no message appears.
            if (o.doUpdate() && o.InitData("", o.getDocNum().toString())) {
                showData();
                int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                if (e == JOptionPane.YES_OPTION) {
                    newData();
                } else {
                    JOptionPane.showMessageDialog(this, "Data saved");

                    // Declining to start a new document leaves the form in view mode (istatus 0),
                    // so later edits flag rows as changed.
                    istatus = 0;
                    m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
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
    
    /**
     * Rebuilds the whole form from o in a fixed order: toolbar mode, then header fields, then one
     * grid row per detail line, then the footer totals. A document whose status is "C", in any
     * case, sets istatus to -1 and ends with the grid disabled.
     */
    public void showData() throws CodeException {
        setEnableMe(true);
        istatus = 0;
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            istatus = -1;
        } else {
            istatus = 0;
        }
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        ClearField();
        ClearGrid();
        Number.setText(o.getDocNum().toString());
        VendorRef.setText(o.getComments());
        // Seeds the warehouse field from the detail collection's getCa() line. The loop below
        // overwrites it with each line's own code, so the last line's code is the one that
        // remains.
        txtwhscode.setText(o.getDetail1().getCa().getWhsCode()) ;
        txtwhscode1.setText(o.getEmployee());
        txtwhscode2.setText(o.getdscription());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
            postdate1.setDate(m.getConvertMySQLDate(o.getClosingdate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }

        Integer irow = 0;
        warehouse whs = new warehouse();
        // Each pass appends a row and then writes into it by index. addRow pads the 9-value array
        // with nulls up to the model's column count, so the hidden columns exist before they are
        // set.
        for (irow = 0; irow <= o.getDetail1().size() - 1; irow++) {
            model.addRow(new Object[9]);
            // This status is overwritten with 0 at the end of the same pass, so every loaded row
            // ends up unchanged (status 0).
            jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount() - 2);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBaseTtlPcsQty()), irow, 5);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getInrQty()), irow, 6);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getPcsQty()), irow, 7);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getTtlPcsQty()), irow, 8);
            // Balance is the administrative total minus the counted total; for example, 40 and 30
            // give 10.
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getBaseTtlPcsQty() - o.getDetail1().get(irow).getTtlPcsQty()), irow, 9);

            jTable1.setValueAt(o.getDetail1().get(irow).getRackNo(), irow, 0);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 1);
            
            jTable1.setValueAt(o.getDetail1().get(irow).getDscription(), irow, 2);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getUom2()), irow, 3);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getUom4()), irow, 4);
            
            Boolean cfmsts = false;
            // Only an InCommit value of "Y", in any case, ticks the confirm box; any other value
            // leaves it unticked.
            if (o.getDetail1().get(irow).getInCommit().equalsIgnoreCase("Y")) {
                    cfmsts = true;
            }
            jTable1.setValueAt(cfmsts, irow, 10);
            txtwhscode.setText(o.getDetail1().get(irow).getWhsCode()) ;
             jTable1.setValueAt(0, irow, model.getColumnCount() - 1);
        }

        if (o.getDocStatus().equalsIgnoreCase("C")) {
            jTable1.setEnabled(false);
            System.out.println("This document is closed...");
        }
        // Totals are computed once, after all rows exist, so the footer matches the loaded lines.
        grandtotal();
    }

    public void setToolBar(int iFormType, int istatus) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Copies grid rows back into o's detail lines according to each row's hidden status, which
     * also becomes the line's DocEntry. Status 0 and 3 only tag the matching line, status 2
     * rewrites its quantities, codes and warehouse, and status 1 appends a new line. Rows are
     * matched through getDetail1().Find on the hidden line number, and rows whose number is not
     * found are skipped.
     */
    public void setData() throws CodeException {
    Boolean status = false;
    Integer irow = 0;
    Integer ists = 0;
    Integer ilinenum = 0;
    Integer iline = -1;
  
    System.out.println("banyak baris:"+jTable1.getRowCount());
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            ists = 0;
            iline = -1;
            // The status is parsed from the cell's text, so every row needs one. The Insert and
            // Enter handlers, focus gain, showData and listmasterrack all set it on the rows they
            // create.
            ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
            
            // Empty numeric cells become 0 so that the Double.parseDouble calls in the status 1
            // and 2 branches never see null.
            if (jTable1.getValueAt(irow, 3) == null)
                {
                jTable1.setValueAt(0, irow, 3);
                }
            if (jTable1.getValueAt(irow, 4)==null)
                    {
                        jTable1.setValueAt(0, irow, 4);
                    }
            if (jTable1.getValueAt(irow, 5)==null)
                    {
                        jTable1.setValueAt(0, irow, 5);
                    }
            if (jTable1.getValueAt(irow, 6) ==null)
                    {
                        jTable1.setValueAt(0, irow, 6);
                    }
            if (jTable1.getValueAt(irow, 7)==null ) 
                    {
                        jTable1.setValueAt(0, irow, 7);
                    }
            if (jTable1.getValueAt(irow, 8)==null)
                    {
                        jTable1.setValueAt(0, irow, 8);
                    }
            if (jTable1.getValueAt(irow, 9)==null)
                    {
                        jTable1.setValueAt(0, irow, 9);
                    }
            System.out.println("Isi ists:"+ists);
            switch (ists) {
                case 0:
                    
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isish linenum"+ilinenum);
                    iline = o.getDetail1().Find(ilinenum);
                      if (iline > -1) {
                            
                          o.getDetail1().get(iline).setDocEntry(0);
                            
                    }
                    
                    break;
                case 1:

               {
                        // New lines are numbered from the last line number read in this pass, plus
                        // one. After a status 2 row with line number 5, a new row gets 6; new rows
                        // before any loaded row count up from 1.
                        ilinenum ++;
                        
                        
                        // The line returned by getCa() after Insert is filled from the grid,
                        // stamped with DocEntry 1 and then added to the collection.
                        o.getDetail1().Insert();
                        
                        o.getDetail1().getCa().setDocEntry(1);
                        o.getDetail1().getCa().setLineNum(ilinenum);
                        
                        o.getDetail1().getCa().setInrQty(Double.parseDouble(jTable1.getValueAt(irow, 6).toString().replace(",", ""))); 
                        o.getDetail1().getCa().setPcsQty(Double.parseDouble(jTable1.getValueAt(irow, 7).toString().replace(",", ""))); 
                        o.getDetail1().getCa().setTtlPcsQty(Double.parseDouble(jTable1.getValueAt(irow, 8).toString().replace(",", ""))); 
                        o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 1).toString());
                        o.getDetail1().getCa().setRackNo(jTable1.getValueAt(irow, 0).toString());
                        // Each new line takes its warehouse from the header field, not from the
                        // grid.
                        o.getDetail1().getCa().setWhsCode(txtwhscode.getText());
                        o.getDetail1().getCa().setUom2(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().getCa().setUom4(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        o.getDetail1().add(o.getDetail1().getCa());
               }
                    break;
                case 2:
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum"+ilinenum);
                    // Find maps the hidden line number to a position in o's collection. The row's
                    // values are written into that line only when it is found.
                    iline = o.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().get(iline).setDocEntry(2);
                        o.getDetail1().get(iline).setLineNum(ilinenum);
                        
                        o.getDetail1().get(iline).setInrQty(Double.parseDouble(jTable1.getValueAt(irow, 6).toString().replace(",", "")));
                        o.getDetail1().get(iline).setPcsQty(Double.parseDouble(jTable1.getValueAt(irow, 7).toString().replace(",", "")));
                        o.getDetail1().get(iline).setTtlPcsQty(Double.parseDouble(jTable1.getValueAt(irow, 8).toString().replace(",", "")));
                        o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 1).toString());
                        o.getDetail1().get(iline).setRackNo(jTable1.getValueAt(irow, 0).toString());
                        o.getDetail1().get(iline).setUom2(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().get(iline).setUom4(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        o.getDetail1().get(iline).setWhsCode(txtwhscode.getText());
                    }
                    break;
                case 3:
                    // Status 3 is set by the Delete key. The line stays in o's collection and is
                    // only tagged with DocEntry 3.
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum"+ilinenum);
                    iline = o.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().get(iline).setDocEntry(3);
                    }
                    break;
            }
        }
        status = true;

    
    }

    /**
     * Rebuilds the screen from o. Edits that exist only in the grid are lost, while changes
     * already written into o's lines, such as confirm ticks or detail-screen totals, stay in
     * place.
     */
    public void undo() throws CodeException {
        showData();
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
     * JTable that selects the whole text of a cell editor when editing starts, so typing replaces
     * the old value instead of adding to it. It also installs a highlighting default renderer.
     */
    class selectallJTable extends JTable {
        public selectallJTable(AbstractTableModel dataModel){
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }
        /**
         * Editable combo boxes are checked first so the text inside their editor field is
         * selected. For plain text editors, the editor component itself is selected.
         */
        public boolean editCellAt(int row, int column, java.util.EventObject e) {
            boolean result = super.editCellAt(row, column, e);
            final Component editor = getEditorComponent();
            if (editor != null) {
                if (editor instanceof JComboBox) {
                    final JComboBox jComboBox = (JComboBox) editor;
                    final Object value = jComboBox.getEditor().getEditorComponent();
                    if (value instanceof javax.swing.text.JTextComponent) {
                        ((javax.swing.text.JTextComponent) value).selectAll();
                        return result;
                    }
                }
                if (editor instanceof javax.swing.text.JTextComponent) {
                    ((javax.swing.text.JTextComponent) editor).selectAll();
                }
            }
            return result;
        }

        /**
         * Default renderer for columns that have no renderer of their own. It remembers whether
         * the cell being prepared has focus and uses that flag when painting.
         */
        class SelectAll extends DefaultTableCellRenderer {
            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                // One renderer instance serves all cells, so this flag always describes the cell
                // prepared last; JTable paints each cell right after preparing its renderer.
                cellHasFocus = hasFocus;
                return this;
            }   

            protected void paintComponent(Graphics g){
                // Only a focused cell with non-empty text gets the black border and the
                // selection-colour fill, and the fill is drawn before super.paintComponent runs.
                if (cellHasFocus && !getText().equals(""))
                {
                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }

                super.paintComponent(g);
            }
        }
    }
 
    /**
     * Caps a column at the given width and makes that its preferred width. Because the minimum is
     * 0, a width of 0 hides the column while keeping its data.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
            TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
            column.setMinWidth(0);
            column.setMaxWidth(Width);
            column.setPreferredWidth(Width);
        }

        /**
         * Installs an alignment renderer on one column. When both flags are true, centre alignment
         * wins because it is applied second. The flags are final so the anonymous renderer can
         * capture them.
         */
        private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment) {
            jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                    if (RightAlignment) {
                        setHorizontalAlignment(SwingConstants.RIGHT);
                    }
                    if (CenterAlignment) {
                        setHorizontalAlignment(SwingConstants.CENTER);
                    }
                    return (super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column));
                }
            });
        }

    /**
     * Beeps and calls setCursor(null), which makes the frame use its parent's cursor again.
     */
    public void done() {
        Toolkit.getDefaultToolkit().beep();
        setCursor(null);
    }
    
    /**
     * Loads an item by code into the given row. On success it fills the code, description, Uom2
     * and Uom4 and writes 0 into count columns 5 to 9; on failure it blanks only the item-code
     * cell. Returns whether the item was found.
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
            jTable1.setValueAt(formater.format(0), Row, 8);
            jTable1.setValueAt(formater.format(0), Row, 9);
            
            status = true;
        } else {
            jTable1.setValueAt("", Row, 1);
        }
        return status;
    }
    
    /**
     * Multiplies the numbers in columns 2 and 3 after removing commas, and gives 0 if either cell
     * is null; for example, "1,500" and "4" give 6000.
     */
    private Double CalLineTotal(int row, int col) {
        double lineTotal = 0;
        double price = 0;
        double qty = 0;

        Object d = jTable1.getValueAt(row, 2);     //Harga
        Object e = jTable1.getValueAt(row, 3);     //Qty
        if (d != null && e != null) {
            price = Double.parseDouble(d.toString().toString().replace(",", ""));
            qty = Double.parseDouble(e.toString().toString().replace(",", ""));
            lineTotal = price * qty;
        }
        return lineTotal;
    }


    /**
     * Scrolls so that the given row's first cell is visible. Despite the name it works for any
     * row, and dosearch and the F5 handler pass rows other than the last.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    // escapes a value for use inside a quoted SQL filter
    private static String escapeSql(Object value) {
        // Backslashes are doubled first and single quotes second, so a'b\c becomes a''b\\c.
        // String.valueOf turns a null value into the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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
        // jTable1 is built as selectallJTable on the shared model, so the columns already added by
        // SetTableModelColumn exist when the table creates its column model.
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
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SR Stock Opname Confirmation");
        // Opening the frame loads the first document, and activating it refreshes the shared
        // toolbar with this frame's mode.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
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

        jTable1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jTable1.setModel(model);
        // A keystroke on a selected cell starts editing with focus inside the editor, so the text
        // that selectallJTable selected receives the typed characters.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // JTable fires property changes when editing starts and stops, and these events drive the
        // per-column recalculation in jTable1PropertyChange.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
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
            .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 908, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Detail Order", jPanel1);

        postdate.setFont(new java.awt.Font("Dialog", 0, 10));
        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Quick Search");

        Vendor1.setFont(new java.awt.Font("Dialog", 1, 10));
        Vendor1.setName("Vendor"); // NOI18N
        Vendor1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                Vendor1PropertyChange(evt);
            }
        });
        // Every key release in the quick-search field reruns dosearch on the rack column.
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
        // The List Data button starts disabled; when clicked it opens the filter dialog through
        // listmasterrack.
        jButton8.setEnabled(false);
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

        jLabel22.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel22.setText("Total Balance");

        jLabel23.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel23.setText("0");

        // Header fields sit above the tabbed grid, and a single row of footer total labels sits
        // below it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTabbedPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 916, Short.MAX_VALUE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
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
                                                    .addComponent(postdate, javax.swing.GroupLayout.PREFERRED_SIZE, 225, Short.MAX_VALUE)
                                                    .addComponent(Number, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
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
                                                .addComponent(jButton8, javax.swing.GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jLabel13, javax.swing.GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED))
                                                    .addGroup(layout.createSequentialGroup()
                                                        .addComponent(jLabel20)
                                                        .addGap(77, 77, 77)))
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                        .addComponent(txtwhscode, javax.swing.GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bwhscode, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                    .addComponent(txtwhscode1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)))
                                            .addComponent(txtwhscode2, javax.swing.GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)))
                                    .addComponent(VendorRef, javax.swing.GroupLayout.DEFAULT_SIZE, 768, Short.MAX_VALUE))))
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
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
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel22, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel23, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(57, 57, 57))))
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
                .addComponent(jTabbedPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 399, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(jLabel11)
                    .addComponent(jLabel12)
                    .addComponent(jLabel14)
                    .addComponent(jLabel16)
                    .addComponent(jLabel17)
                    .addComponent(jLabel18)
                    .addComponent(jLabel19)
                    .addComponent(jLabel23)
                    .addComponent(jLabel22))
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes given in the layout groups above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTabbedPane2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTabbedPane2KeyPressed
                
    }//GEN-LAST:event_jTabbedPane2KeyPressed

    private void NumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_NumberKeyPressed
        
    }//GEN-LAST:event_NumberKeyPressed
     
    
    /**
     * Maps F1, F2, F3 and F5 to new, save, delete and the browse dialog named by objName. Each key
     * is checked on its own, and exceptions from the document calls go to the caller.
     */
    private void doactionbykeycode(KeyEvent evt,String objName) throws CodeException {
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
     * Only F1 is handled at frame level, and a failure from newData is logged rather than shown to
     * the user.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            try {
                newData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_SOEntryFrmCfm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_formKeyPressed

    /**
     * Picks a document number from a modal browse dialog, loads it into o by number and redraws.
     * If InitData fails, the number field shows the picked value while the grid still shows the
     * previous document.
     */
    private void bNumberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bNumberActionPerformed
         BrowseData bd = new BrowseData("sr_soentry", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            Number.setText(bd.getValue());
            if (o.InitData("", Number.getText())) {
                try {
                    showData();
                } catch (CodeException ex) {
                    Logger.getLogger(SR_SOEntryFrmCfm.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // The dialog is disposed only in the branch that received a value.
            bd.dispose();
        }
    }//GEN-LAST:event_bNumberActionPerformed
  
    
    /**
     * Splits the total pieces in column 8 into whole inners and leftover pieces using the Uom2 in
     * column 3, then refreshes the balance against column 5. PltQty and Uom4 are fixed at 0 here,
     * so the PltQty*Uom4 term drops out. Example: Uom2 12, total 30 and administrative total 40
     * give inner floor(30/12)=2, pieces 30-24=6 and balance 10. Always returns true.
     */
    public Boolean recalculateqty(Integer row) {
        Double Uom4 = new Double(0);
        Double Uom2 = m.CNomor(jTable1.getValueAt(row, 3).toString().replace(",", ""));
        Double TtlPcsQty = m.CNomor(jTable1.getValueAt(row, 8).toString().replace(",", ""));
        Double admTtlPcsQty = m.CNomor(jTable1.getValueAt(row, 5).toString().replace(",", ""));
        Double PltQty = new Double(0);
        Double sisapcs = TtlPcsQty - PltQty * Uom4;
        Double InrQty = Math.floor(sisapcs / Uom2);
        sisapcs = TtlPcsQty - PltQty * Uom4 - InrQty * Uom2;
        Double PcsQty = sisapcs;
        Double Balance = admTtlPcsQty - TtlPcsQty;
        jTable1.setValueAt(formater.format(TtlPcsQty), row, 8);
        jTable1.setValueAt(formater.format(InrQty), row, 6);
        jTable1.setValueAt(formater.format(PcsQty), row, 7);
        jTable1.setValueAt(formater.format(Balance), row, 9);
        return true;
    }
    
    
    /**
     * Recomputes the footer labels by summing columns 6, 7, 8 and 9 and counting rows; each summed
     * cell must hold text that m.CNomor accepts. Example: two rows with totals 30 and 12 show 42
     * under Total Quantity and 2 under Total Item.
     */
    private void grandtotal(){
    int i = 0;
    Double ttlinner = new Double(0);
    Double ttlpieces = new Double(0);
    Double ttlqty = new Double(0);
    Double ttlitem = new Double(0);
    Double balance = new Double(0);
    for (i = 0; i < jTable1.getRowCount(); i++) {
        ttlinner += m.CNomor(jTable1.getValueAt(i, 6).toString().replace(",", ""));
        ttlpieces += m.CNomor(jTable1.getValueAt(i, 7).toString().replace(",", ""));
        ttlqty += m.CNomor(jTable1.getValueAt(i, 8).toString().replace(",", ""));
        balance += m.CNomor(jTable1.getValueAt(i, 9).toString().replace(",", ""));
        ttlitem++;
    }
        jLabel10.setText(formater.format(ttlqty));
        jLabel12.setText(formater.format(ttlpieces));
        jLabel16.setText(formater.format(ttlinner));
        jLabel18.setText(formater.format(ttlitem));
        jLabel23.setText(formater.format(balance));
}
    
    /**
     * Inverse of recalculateqty. Column 8 becomes inner times Uom2 plus pieces, and column 9
     * becomes column 5 minus that, while columns 6 and 7 stay as typed. Example: inner 2, pieces 6
     * and Uom2 12 give 30, and an administrative total of 40 gives a balance of 10.
     */
    public void reverse(Integer row) {
        Double Uom4 = new Double(0);
        Double Uom2 = m.CNomor(jTable1.getValueAt(row, 3).toString().replace(",", ""));
        Double PltQty = new Double(0);
        Double InrQty = m.CNomor(jTable1.getValueAt(row, 6).toString().replace(",", ""));
        Double PcsQty = m.CNomor(jTable1.getValueAt(row, 7).toString().replace(",", ""));
        Double TtlPcsQty = (PltQty * Uom4) + (InrQty * Uom2) + PcsQty;
        Double admTtlPcsQty = m.CNomor(jTable1.getValueAt(row, 5).toString().replace(",", ""));
        Double Balance = admTtlPcsQty-TtlPcsQty;
        jTable1.setValueAt(formater.format(TtlPcsQty), row, 8);
        jTable1.setValueAt(formater.format(Balance), row, 9);
        
    }
    
    
    
    /**
     * Runs the column-specific follow-up for the selected cell whenever the table fires a property
     * change. Nothing happens unless a row is selected and its rack cell, column 0, is filled.
     * Column 1 loads the item, columns 6 and 7 go through reverse and column 8 through
     * recalculateqty before the totals refresh, and column 10 pushes the tick into o's matching
     * line.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
          Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            Object itemcode = jTable1.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    case 1:
                        if (jTable1.getValueAt(row, 1) != null && ShowItem(jTable1.getValueAt(row, 1).toString(), row)) {
                        }
                        break;
                        
                        
                    case 6:
                        if (jTable1.getValueAt(row, 6) != null) {
                           reverse(row);
                                grandtotal();
                            
                            
                            // In view mode an unchanged row (status 0) becomes status 2 so that
                            // setData rewrites it. Rows at status 1 or 3 keep their flag. The cast
                            // needs the status cell to hold an Integer, which every writer in this
                            // form stores.
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                                    {
                                        jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                    }
                                }
                            }

                           
                        }
                        break;
                    case 7:
                        if (jTable1.getValueAt(row, 7) != null) {
                            reverse(row);
                            grandtotal();

                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                                    {
                                        jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                    }
                                }
                            }
          

                        }
                        break;
                    case 8:
                        if (jTable1.getValueAt(row, 8) != null) {
                             recalculateqty(row);
                        grandtotal();
                if (istatus == 0) {
                    if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                        {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                    }
                }

             
                        
                        }
                        break;
                        // The tick reaches o right away through confirmme rather than waiting for
                        // setData. Rows whose line number is not found in o are ignored.
                        case 10:
                if (jTable1.getValueAt(row, 10) != null) {
                    if (Boolean.parseBoolean(jTable1.getValueAt(row, 10).toString())) {
                        Integer iline = Integer.parseInt(jTable1.getValueAt(row, jTable1.getColumnCount() - 2).toString());
                        Integer ifind = o.getDetail1().Find(iline);
                        if (ifind > -1) {
                                    o.getDetail1().get(ifind).confirmme(true);
                                }
                    } else {
                        Integer iline = Integer.parseInt(jTable1.getValueAt(row, jTable1.getColumnCount() - 2).toString());
                        Integer ifind = o.getDetail1().Find(iline);
                        if (ifind > -1) {
                                    o.getDetail1().get(ifind).confirmme(false);
                                }
                    }
                }
                
                break;
                }
            }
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
     * Keyboard handler for the grid: Insert adds a row, Delete removes or flags one, Enter moves
     * across the count columns and opens a new row at the end, F2 saves, F5 looks up a rack or
     * item, and F6 opens the per-line detail screen. row and col are read before any change and
     * reused by Delete, F5 and F6.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {

            int pos = jTable1.getSelectedRow();
            // There are three cases. An empty table gets its first row at index 0; with no
            // selection, a row is appended; otherwise the row goes just below the selection and is
            // selected. Each new row has status 1 and line number 0.
            if (jTable1.getRowCount() <= 0) {
                model.insertRow(0, new Object[]{""});
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            } else if (jTable1.getSelectedRow() < 0) {
                model.insertRow(jTable1.getRowCount(), new Object[]{});
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                scrollToLast(model.getRowCount() - 1);

            } else {
                model.insertRow(pos + 1, new Object[]{});
                model.setValueAt(1, pos + 1, model.getColumnCount() - 1);
                model.setValueAt(0, pos + 1, model.getColumnCount() - 2);
                selectCell(pos + 1, 0);
            }

            pos = jTable1.getSelectedRow();
            if (pos == jTable1.getRowCount() - 1) {
                scrollToLast(model.getRowCount() - 1);
            }
            

        }

        // Rows never saved (status 1) are removed from the model at once. Any other row stays
        // visible and is set to status 3, which setData passes to o as DocEntry 3.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
              if (m.CNomorInt(jTable1.getValueAt(row, jTable1.getColumnCount() - 1).toString()) == 1) {
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
            } else {
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1);
                System.out.println(myVal);
                if (myVal.equals(3)) {
                    int r = jTable1.getSelectedRow();
                }
            }

        }

        // The branches below consume Enter so that JTable's own Enter binding does not also move
        // the selection down; instead the handler moves from column 5 to 6, from 6 to 7, and from
        // 7 to the next row's rack cell.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            row = jTable1.getSelectedRow();
            col = jTable1.getSelectedColumn();
            // From the rack cell, Enter moves to the item cell only when the row already has an
            // item code.
            if (col.equals(0)) {
                if (jTable1.getValueAt(row, 1) != null) {
                    selectCell(row, 1);
                }
            }
            
            if (col.equals(7)) {
                
                    if (jTable1.getValueAt(row, 7) != null) {
                        Integer Ttlpcsqty = Integer.parseInt(jTable1.getValueAt(row, 7).toString().replace(",",""));
                        if (Ttlpcsqty != 0) {
                            evt.consume();
                        }
                    }
                }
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
            // With a non-zero piece count, Enter on the last row appends a row (status 1, line
            // number 0) and moves to its rack cell; on any other row it moves to the next row's
            // rack cell. A zero count keeps the selection where it is. The count must be a whole
            // number once commas are removed, because it goes through Integer.parseInt.
            if (col.equals(7)) {
                if (jTable1.getValueAt(row, 7) != null) {
                    evt.consume();
                    Integer Ttlpcsqty = Integer.parseInt(jTable1.getValueAt(row, 7).toString().replace(",",""));
                        if (Ttlpcsqty != 0) {
                    if (row.equals(model.getRowCount() - 1)) {
                        model.addRow(new Object[8]);
                        model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                        model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                        selectCell(model.getRowCount() - 1, 0);
                    } else {
                        selectCell(jTable1.getSelectedRow() + 1, 0);
                    }
                    scrollToLast(model.getRowCount() - 1);
                    }

                    
                }
              }
            }
        
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_SOEntryFrmCfm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Lookups run only when no cell is being edited, so an open editor cannot overwrite the
        // chosen value. Column 0 lists rack locations in the header warehouse for the row's item,
        // and column 1 lists items stocked in that warehouse. A choice made on an unchanged loaded
        // row marks it status 2.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    evt.consume();
                    if (!jTable1.isEditing()) {
                        if (row >= 0) {
                            evt.setKeyCode(KeyEvent.VK_ENTER);
                            col = jTable1.getSelectedColumn();
                            BrowseData bd = null;
                            switch (col) {
                                
                                case 0:
                                    
                                    // Both filter values go through escapeSql because they sit
                                    // inside quotes in the filter text; the other conditions are
                                    // fixed.
                                    bd = new BrowseData("sr_locate", "sr_locate.whscode='"+escapeSql(txtwhscode.getText())+"' and itemcode='"+escapeSql(model.getValueAt(row, 1))+"' and RackTypeCode in ('02','03') and piecesamt>0");
                                    bd.setModal(true);
                                    bd.setVisible(true);
                                    if (bd.getValue() != "") {
                                        jTable1.setValueAt(bd.getValue(), row, col);
                                        warehouse w = new warehouse();
                                        if (w.getDetail1().InitData(txtwhscode.getText(), bd.getValue())) {
                                            jTable1.setValueAt(w.getDetail1().getCa().getRackTypeCode(), row, 7);
                                        }
                                        bd.dispose();
                                        if (jTable1.getValueAt(row, model.getColumnCount() - 1).equals(0)) {
                                            model.setValueAt(2,  jTable1.getSelectedRow(), model.getColumnCount() - 1);
                                        }
                                        
                                    }
                                    break;
                                case 1:
                                    bd = new BrowseData("Item", "inventory.whscode='"+escapeSql(txtwhscode.getText())+"'");
                                    bd.setModal(true);
                                    bd.setVisible(true);
                                    if (bd.getValue() != "") {
                                        if (ShowItem(bd.getValue(), row)) {
                                            selectCell(row, 2);
                                        }
                                        bd.dispose();
                                        if (jTable1.getValueAt(row, model.getColumnCount() - 1).equals(0)) {
                                            model.setValueAt(2,  jTable1.getSelectedRow(), model.getColumnCount() - 1);
                                        }
                                    }
                                    break;
                                
                            }
                        }


                        scrollToLast(row);

                    }
                }
        
          // Opens the modal detail screen on o's detail line at the same index as the selected
          // grid row, so grid rows must stay in the same order as o's lines. Afterwards the
          // recomputed totals are copied back into columns 8, 6 and 7, and reverse refreshes the
          // total and the balance.
          if (evt.getKeyCode() == KeyEvent.VK_F6){
              sr_soentrydetail1 od = o.getDetail1().get(row);
              System.out.println(od.getDetail1().size());
              sr_soentryfrmdetail1Scr frmdetail = new sr_soentryfrmdetail1Scr(od);
              frmdetail.setModal(true);
              frmdetail.setVisible(true);
              o.getDetail1().get(row).gettotalfromdetail();
              model.setValueAt(o.getDetail1().get(row).getTtlPcsQty(),row,8);
              model.setValueAt(o.getDetail1().get(row).getInrQty(),row,6);
              model.setValueAt(o.getDetail1().get(row).getPcsQty(),row,7);
              reverse(row);
      }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Focusing an empty grid gives it one blank row with status 1 and selects its rack cell, so
     * there is always a row to type into.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        if (model.getRowCount() == 0) {
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(jTable1.getRowCount() - 1);
        }
    }//GEN-LAST:event_jTable1FocusGained

    /**
     * Every activation pushes this frame's form type and mode to the shared toolbar, so switching
     * between frames shows the right buttons.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Flags every row whose status is not 1 as status 2, so the next setData rewrites each
     * existing line, including the warehouse code it takes from the header field.
     */
    private void setUpdateAllDetail() {
        Integer irow = new Integer(0);
       
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            
                if (!jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).equals(1)) {
                    jTable1.setValueAt(2, irow, jTable1.getColumnCount() - 1);
                }
            
        }
    }
    
    /**
     * Opens the modal browse dialog matching objName, ignoring case. A warehouse pick updates the
     * header and flags all rows as changed, and a salesman pick is stored in sl. A name that
     * matches none of the checks opens nothing.
     */
    private void showBrowseData(String objName) {
        if (objName.equalsIgnoreCase("whscode")) {
        BrowseData bd = new BrowseData("warehouse",  "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            txtwhscode.setText(bd.getValue());
            setUpdateAllDetail();
        }
        bd.dispose();
    }
        if (objName.equalsIgnoreCase("PurchMngr")) {
            BrowseData bd = new BrowseData("salesman",  "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                sl.setSlPrsnCode(bd.getValue());
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("PaymentTerm")) {
        BrowseData bd = new BrowseData("paymentterm",  "");
        bd.setModal(true);
        bd.setVisible(true);
        bd.dispose();

    }
}
    private void Vendor1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_Vendor1PropertyChange

    }//GEN-LAST:event_Vendor1PropertyChange

    private void Vendor1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_Vendor1KeyPressed
    }//GEN-LAST:event_Vendor1KeyPressed

    /**
     * Selects and scrolls to the first row whose rack number starts with the quick-search text,
     * ignoring case; for example, "a1" matches "A1-03". If no row matches, the selection is left
     * unchanged.
     */
    private void dosearch(){
        String search = Vendor1.getText();
        int i = 0;
        for (i = 0; i < jTable1.getRowCount(); i++) {
            if (jTable1.getValueAt(i, 0).toString().length() >= search.length()) {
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
     * Sets the header warehouse from a browse dialog without changing row flags, so in setData
     * only rows already at status 1 or 2 receive the new code. The whscode branch of
     * showBrowseData also flags the rows.
     */
    private void bwhscodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bwhscodeActionPerformed
       BrowseData bd = new BrowseData("warehouse",  "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            txtwhscode.setText(bd.getValue()); 
        }
        bd.dispose();
    }//GEN-LAST:event_bwhscodeActionPerformed

    private void txtwhscode1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtwhscode1KeyPressed
        
    }//GEN-LAST:event_txtwhscode1KeyPressed

    private void txtwhscode2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtwhscode2KeyPressed
       
    }//GEN-LAST:event_txtwhscode2KeyPressed

    /**
     * Loads the first document as soon as the frame opens; a failure is logged and the form stays
     * empty.
     */
    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
        try {
            moveFirst();
        } catch (CodeException ex) {
            Logger.getLogger(SR_SOEntryFrmCfm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formInternalFrameOpened

    /**
     * Fills the grid from rack-location data chosen through the pop filter dialog, but only when
     * the dialog returns a non-empty warehouse code. The grid is cleared only if
     * InitDataForSOEntry succeeds. Each location then becomes a new row with line number 0 and
     * status 1, so setData will insert it. The footer totals are recomputed in every case.
     */
    private void listmasterrack(){
      sr_itemlocatecol oitemcol = new sr_itemlocatecol();
      pop.setModal(true);
      pop.setVisible(true);
      if(!pop.getWhscode().equalsIgnoreCase("")){
      txtwhscode.setText(pop.getWhscode()) ;
      // Every filter from the dialog is passed through, and the sort order from getSortby decides
      // the row order in the grid.
      if (oitemcol.InitDataForSOEntry(pop.getWhscode(),pop.getCategoryfr(), pop.getCategoryto(),
                                    pop.getRacktypefr(), pop.getRacktypeto(),pop.getRowfr(),pop.getRowto(),
                                    pop.getLevelfr(),pop.getLevelto(),pop.getRacknofr(),pop.getRacknoto(),
                                    pop.getItemcode(),pop.getSortby()))
      {
                int i = 0;
                ClearGrid();
                for (i=0;i<oitemcol.size();i++){
                    model.addRow(new Object[20]);
                    model.setValueAt(oitemcol.get(i).getRackNo(), model.getRowCount() - 1, 0);
                    
                    model.setValueAt(oitemcol.get(i).getItemCode(), model.getRowCount() - 1, 1);
                    model.setValueAt(oitemcol.get(i).getDscription(), model.getRowCount() - 1, 2);
                    model.setValueAt(formater.format(oitemcol.get(i).getUom2()), model.getRowCount() - 1, 3);
                    model.setValueAt(formater.format(oitemcol.get(i).getUom4()), model.getRowCount() - 1, 4);
                    model.setValueAt(formater.format(oitemcol.get(i).getInnerCount()), model.getRowCount() - 1, 5);
                    model.setValueAt(formater.format(oitemcol.get(i).getPieces()), model.getRowCount() - 1, 6);
                    model.setValueAt(formater.format(oitemcol.get(i).getPiecesAmt()), model.getRowCount() - 1, 7);
                    // Columns 5 to 7 have just been filled from the location; reverse then derives
                    // the total in column 8 and the balance in column 9.
                    reverse(model.getRowCount() - 1);
                    model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                    model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                          
                }
      }
      }
     grandtotal();
        
        
        }
    /**
     * Removes rows from the bottom up so that each removal leaves the indices of the remaining
     * rows valid.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }
    
    /**
     * Removes only the rows whose rack cell is null, again working bottom up so that indices still
     * to be visited do not shift.
     */
    private void ClearEmptyGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0) == null) {
                model.removeRow(row);
            }
        }
    }
    

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {

            }
        });
    }

    /**
     * Enables or disables the header inputs and the grid together. The document-number browse
     * button stays enabled either way, so a document can be picked while the form is locked.
     */
    private void setEnableMe(Boolean b) {

        VendorRef.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
        txtwhscode.setEnabled(b);
        Manual.setEnabled(b);
        bNumber.setEnabled(true);
        bwhscode.setEnabled(b);
        jTable1.setEnabled(b);
        
        
    }

    /**
     * Blanks the number, comments and warehouse fields and unticks Manual. The employee, reference
     * and date fields keep their values until showData sets them.
     */
    private void ClearField() {
        Manual.setSelected(false);
        VendorRef.setText("");
        Number.setText("");
        postdate.getDate();
        txtwhscode.setText("");
    }
        
    /**
     * Returns null when the mask is invalid, after printing the ParseException, so callers have to
     * handle null.
     */
    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (ParseException ex) {
            ex.printStackTrace();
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
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField Number;
    /**
     * Quick-search text matched against the rack column by dosearch.
     */
    private javax.swing.JTextField Vendor1;
    /**
     * Shows the document's comments, filled by showData from o.getComments().
     */
    private javax.swing.JTextField VendorRef;
    private javax.swing.JCheckBox Manual;
    private javax.swing.JButton bNumber;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton bwhscode;
    private org.kazao.calendar.KazaoCalendarDialog calDialog;
    private javax.swing.JButton jButton8;
    /**
     * Footer total of column 8, labelled Total Quantity; it sits beside jLabel12 (pieces),
     * jLabel16 (inner), jLabel18 (row count) and jLabel23 (balance).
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
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTabbedPane jTabbedPane2;
    /**
     * Declared as JTable but created as selectallJTable in initComponents.
     */
    private javax.swing.JTable jTable1;
    /**
     * Posting date, set to today by newData and from o.getDocDate() by showData.
     */
    private org.kazao.calendar.KazaoCalendarDate postdate;
    /**
     * Closing date, filled from o.getClosingdate() by showData.
     */
    private org.kazao.calendar.KazaoCalendarDate postdate1;
    /**
     * Header warehouse code; setData copies it into every new line and every line at status 2.
     */
    private javax.swing.JTextField txtwhscode;
    /**
     * Shows o.getEmployee(), filled by showData.
     */
    private javax.swing.JTextField txtwhscode1;
    /**
     * Shows o.getdscription() beside the Reference label, filled by showData.
     */
    private javax.swing.JTextField txtwhscode2;
    // End of variables declaration//GEN-END:variables
}
