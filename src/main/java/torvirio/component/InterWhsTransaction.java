/*
 * Runs a Swing internal frame for entering and browsing inter-warehouse goods transfers: a header
 * of customer, dates, price code and from/to warehouse codes above a grid of item lines. The move
 * methods and the document picker call lookups on o and, when one returns true, showData copies
 * o's getters onto the screen. saveData checks the customer and destination warehouse, lets
 * setData push header and grid through o's setters, then calls o.doUpdate and redraws. Each grid
 * row keeps a status code in its last column that setData turns into a per-line action, and the
 * edit handlers raise saved rows to changed. The shared istatus field separates browsing a saved
 * document from entering a new one, and GrandTotal refreshes the total after grid changes.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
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
import java.text.ParseException;
import java.util.EventObject;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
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
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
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
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.items.inventory;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.salesordermodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class InterWhsTransaction extends JInternalFrame implements NavigatorFormInt{

    /**
     * Default-locale number format used to write prices and totals into the grid as text; every
     * place that reads them back strips commas before parsing, so "1,250.5" comes back as 1250.5.
     */
    final NumberFormat formater=NumberFormat.getNumberInstance();
    /**
     * Grid data shared with jTable1. The code indexes cells through both model and jTable1 with
     * the same column numbers. That holds because columns are hidden by zero width rather than
     * removed, and header reordering is turned off, so view and model columns stay at the same
     * positions.
     */
    DefaultTableModel model=new salesordermodel();
    Main m=new Main();
    customer c=new customer();
    inventory inv=new inventory();
    warehouse whs=new warehouse();
    item i=new item(true);
    paymentterm p=new paymentterm();
    salesman sl=new salesman();
    goodstransfer o=new goodstransfer();
    String sObjectName;
    Integer istatus=0; //0 browse, 1 insert
    /**
     * Passed with istatus to m.dosettoolbar on every mode change; nothing in this class gives it a
     * value other than 0.
     */
    Integer iformtype=0;
    npwp np=new npwp();

    /**
     * Sets up the grid. Columns must exist in the model before initComponents wraps it in jTable1,
     * because the table builds its column objects from the model, and the width and renderer calls
     * below look those columns up by index. An index past the last column would throw.
     */
    public InterWhsTransaction() {
        istatus=0;
        
        SetTableModelColumn();
        initComponents();
        // Header fields, buttons and grid start disabled until a record is shown or newData runs;
        // bNumber is the exception and stays usable.
        setEnableMe(false);
        // Description gets 400 pixels. Columns 5 to 17 get a maximum width of 0, so the discount
        // and check columns and the base, price-code, line-number and status columns hold data but
        // are not visible.
        setColumnWidth(1, 400);
        setColumnWidth(5, 0);
        setColumnWidth(6, 0);
        setColumnWidth(7, 0);
        setColumnWidth(8, 0);
        setColumnWidth(9, 0);
        setColumnWidth(10, 0);
        setColumnWidth(11, 0);
        setColumnWidth(12, 0);
        setColumnWidth(13, 0);
        setColumnWidth(14, 0);
        setColumnWidth(15, 0);
        setColumnWidth(16, 0);
        setColumnWidth(17, 0);
        // Quantity, price, total and the two discount columns are right-aligned. Column 7 is
        // centered here, though the checkbox renderer set a few lines below replaces this
        // renderer.
        renderColumn(2,true,false);
        renderColumn(3,true,false);
        renderColumn(4,true,false);
        renderColumn(5,true,false);
        renderColumn(6,true,false);
        renderColumn(7,false,true);
        TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(7);
        
        // Column 7 shows and edits a Boolean through a checkbox; jTable1PropertyChange zeroes
        // discount columns 5 and 6 when it is ticked and reloads the item when it is cleared.
        final JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        bonuscolumn.setCellRenderer(new CheckBoxRenderer());
        bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));
        // Handlers call jTable1.getValueAt with view indices and model.setValueAt with model
        // indices for the same columns; locking the header order keeps those two numberings equal.
        jTable1.getTableHeader().setReorderingAllowed(false);
    }
    
    /**
     * Defines the 18 grid columns. The code addresses them by position, not name: 0 item code, 1
     * description, 2 quantity, 3 price, 4 line total, 5 to 7 discounts and the bonus check, 15
     * price code (column count minus 3), 16 LineNum (minus 2) and 17 row status (minus 1). Adding
     * or moving a column shifts all of those offsets.
     */
    private void SetTableModelColumn(){
        model.addColumn("Itemcode");
        model.addColumn("Description");
        model.addColumn("Quantity");
        model.addColumn("Price");
        model.addColumn("Total LC");
        model.addColumn("Disc P1");
        model.addColumn("Disc P2");
        model.addColumn("Disc P3");
        model.addColumn("baseRef");
        model.addColumn("baseType");
        model.addColumn("baseEntry");
        model.addColumn("baseLine");
        model.addColumn("baseDocNum");
        model.addColumn("baseQty");
        model.addColumn("baseOpnQty");
        model.addColumn("Price Code");
        model.addColumn("LineNum");
        model.addColumn("Status");
       
    }
    /**
     * JTable reports -1 when nothing is selected, and a selection interval of -1 would throw.
     * Callers pass model.getRowCount()-1, which is -1 once the last row of the grid is removed, so
     * such calls are simply ignored.
     */
    private void selectCell(int row, int col) {
        if (row!=-1 && col!=-1){
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }
    
    /**
     * The form clears and locks its fields only when o.doDelete returns true; on false the record
     * stays on screen.
     */
    public void delete() throws CodeException{
        if (o.doDelete()){
            ClearField();
            setEnableMe(false);
        }        
    }

    /**
     * Each move method redraws only when o's move call returns true, so at either end of the list
     * the current record stays on screen.
     */
    public void moveFirst() throws CodeException{
        if (o.movefirst()){
            showData();
        }        
    }

    public void movePrevious() throws CodeException{
        if (o.movePrevious()){
            showData();
        }
        
    }

    public void moveNext() throws CodeException{
        if (o.moveNext()){
            showData();
        }
        
    }

    public void moveLast() throws CodeException{
        if (o.moveLast()){
            showData();
        }
        
    }

    /**
     * Puts the form into insert mode. istatus is set before the toolbar call so the toolbar
     * receives status 1. The posting date is set after ClearField, which leaves the date pickers
     * alone, so a new document starts with the date from m.getCurrentDate while the due date keeps
     * whatever was shown before.
     */
    public void newData() throws CodeException{
        istatus=1;
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            // A date conversion error is printed and the posting date keeps its previous value;
            // the rest of newData still runs.
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        // Focus goes to the customer code, where Enter or F5 fills the rest of the header.
        Vendor.requestFocus();
    }

    /**
     * Save sequence: confirm, check that the customer code and the destination warehouse code both
     * resolve, copy the screen into o with setData, then o.doUpdate. Only the destination code is
     * checked here; the source warehouse text is saved as typed. Answering No, or a failed check,
     * shows a message and never reaches setData.
     */
    public void saveData() throws CodeException{
        int n = JOptionPane.showConfirmDialog(this, "save this data","Save data",JOptionPane.YES_NO_OPTION);
        if (n==JOptionPane.YES_OPTION){
            // Fresh customer and warehouse objects are used for the checks, so the form's c and
            // whs keep the state they were loaded with.
            customer objcust=new customer();
            if(objcust.InitData(Vendor.getText())){
                warehouse objWhs=new warehouse();
                if (objWhs.InitData(whscode.getText())){
                    try {
                        // setData rethrows NumberFormatException for bad quantity, price or total
                        // text or a non-numeric manual number; it is caught here, a message is
                        // shown, and doUpdate is not called.
                        setData();
                    } catch (NumberFormatException ex) {
                        JOptionPane.showMessageDialog(this, "Invalid number,Save data canceled");
                        return;
                    }
                    // After a successful update the record is looked up again by o.getDocNum and
                    // redrawn, so the screen shows what o.InitData returns rather than the typed
                    // values. If either call returns false no message is shown and the form stays
                    // as it is.
                    if(o.doUpdate() && o.InitData("",o.getDocNum().toString())){
                        showData();
                        int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?","Data Saved",JOptionPane.YES_NO_OPTION);
                        if (e==JOptionPane.YES_OPTION){
                            // Choosing Yes goes straight into newData, which clears the record
                            // just redrawn and switches back to insert mode.
                            newData();
                        }
                        else{
                            JOptionPane.showMessageDialog(this, "Data saved");
                            GrandTotal();
                            istatus=0;
                            m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                        }
                    }                    
                }
                else{
                    JOptionPane.showMessageDialog(this, "Warehouse cannot be found,Save data canceled");
                }
            } 
            else{
                JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
            }
        }
        else{
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }        
    }

    public void printData() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Redraws o on the form in browse mode. The grid is emptied by ClearField first and then
     * refilled with one row per detail line, so calling this repeatedly does not stack rows. Every
     * loaded row ends with status 0, which setData treats as unchanged.
     */
    public void showData() throws CodeException{
        setEnableMe(true);
        istatus=0;
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
         ClearField();         
         Number.setText(o.getDocNum().toString());
         try {
             // Both dates are converted through m.getConvertMySQLDate; on a conversion exception
             // the stack trace is printed and the picker keeps its earlier date.
             postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
             valdate.setDate(m.getConvertMySQLDate(o.getDocDueDate()));
         } catch (KazaoCalendarDateTimeException ex) {
             ex.printStackTrace();
         }
         Vendor.setText(o.getCustmrCode());
         // Looks the customer up again, which also overwrites the destination warehouse, price
         // code, ship-to text and due date. The stored price code, due date, to-warehouse and
         // remarks are set after this so they take priority.
         if (ShowCustomer(Vendor.getText())){
         }
         // Price code, due date, contact, remarks and both warehouse codes are taken from o after
         // ShowCustomer, so the stored values win over the customer defaults.
         Price.setText(o.getPriceCode());
         try {
             valdate.setDate(m.getConvertMySQLDate(o.getDocDueDate()));
         } catch (KazaoCalendarDateTimeException ex) {
             ex.printStackTrace();
         }
         // The field labelled Contact Person is stored as Ref1. The ship-to box is filled from the
         // customer but setData does not write it back.
         Address.setText(o.getRef1());
         Remarks.setText(o.getComments());
         fromwhs.setText(o.getFrWhsCode());
         whscode.setText(o.getToWhsCode());
         Integer irow=0;
         // The loop bound is size minus 1 inclusive, so an empty detail list adds no rows.
         // DefaultTableModel pads the nine-element array with nulls out to all 18 columns.
         for(irow=0;irow<=o.getDetail1().size()-1;irow++){
             model.addRow(new Object[9]);
             // The status cell is written as 1 here and reset to 0 at the end of the row. LineNum
             // goes into column 16 so that setData can find the matching detail line again with
             // Find.
             jTable1.setValueAt(1, irow,model.getColumnCount()-1);
             jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(),irow, model.getColumnCount()-2);
             jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(),irow, 0);
             jTable1.setValueAt(o.getDetail1().get(irow).getItemName(),irow, 1);             
             jTable1.setValueAt(o.getDetail1().get(irow).getQuantity(),irow, 2);
             jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getPrice()),irow, 3);
             // The line total is recomputed from the two cells just written, not read from o: a
             // quantity of 4 with price "1,250" gives 5000, shown as "5,000".
             jTable1.setValueAt(formater.format(CalLineTotal(irow, 4)),irow, 4);
             jTable1.setValueAt(0,irow, model.getColumnCount()-1);
         }
         // Discount columns are not loaded, so the total reflects line totals only.
         GrandTotal();
    }

    public void setToolBar(int iFormType, int istatus) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Copies the header and grid into o. In insert mode o.Insert runs first, and the document
     * number comes from the Number field only when Manual is ticked, otherwise 0. Each grid row is
     * then matched to o's detail lines by LineNum and passed to setDocEntry as an action code
     * equal to its row status.
     */
    public void setData() throws CodeException{
        Boolean status=false;
        // Blank rows left by Insert, Enter or gaining focus have no item code. Removing them first
        // keeps them out of the line list and keeps VisOrder numbers contiguous.
        ClearEmptyGrid();
        try {
            if(istatus==1){
                System.out.println("insert");
                o.Insert();
                if (Manual.isSelected()){
                    // With Manual ticked, the typed number is parsed as an integer. Non-numeric
                    // text throws NumberFormatException, which the catch below logs and passes
                    // on, so saveData writes nothing.
                    o.setDocNum(Integer.parseInt(Number.getText()));
                }
                else{
                    o.setDocNum(0);
                }
            }
            // Header values are copied on every save, also in browse mode, so edits to any header
            // field reach o.
            o.setDocDate(postdate.getDate());
            o.setDocDueDate(valdate.getDate());
            o.setPriceCode(Price.getText());
            o.setCustmrCode(Vendor.getText());
            o.setFrWhsCode(fromwhs.getText());
            o.setToWhsCode(whscode.getText());
            // The printed flag is reset to "N" on every save.
            o.setprinted("N");
            // TranType comes from the destination warehouse's type; when that lookup fails,
            // TranType on o keeps its previous value.
            if (whs.InitData(whscode.getText())){
                o.setTranType(whs.getWhsType());
            }
            o.setRef1(Address.getText());
            o.setComments(Remarks.getText());
            
            Integer irow=0;
            Integer ists=0;
            Integer ilinenum=0;
            Integer iline=-1;
            System.out.println("banyak baris:"+jTable1.getRowCount());
            for(irow=0;irow<jTable1.getRowCount();irow++){
                ists=0;
                iline=-1;
                
                // last column holds the row status: 0 unchanged, 1 new, 2 changed, 3 deleted
                ists=Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount()-1).toString());
                System.out.println("Isi ists:"+ists);
                switch(ists){
                    case 0:
                        // Unchanged rows are found by LineNum and tagged 0; when Find returns -1
                        // the row is passed over without a message.
                        ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum:"+ilinenum);
                        iline=o.getDetail1().Find(ilinenum);
                        if (iline>-1){
                            o.getDetail1().get(iline).setDocEntry(0);
                        }
                        break;
                    // New rows become fresh detail lines built on getCa and appended with add.
                    // Price and total strip commas before parsing; quantity is parsed as it
                    // stands.
                    case 1:
                        ilinenum++;
                        o.getDetail1().Insert();
                        // PickQty takes the item's on-hand figure from inv when that lookup
                        // succeeds; otherwise it keeps whatever getCa held.
                        if(inv.InitData(jTable1.getValueAt(irow, 0).toString())){
                            o.getDetail1().getCa().setPickQty(inv.getOnHand());
                        }                        
                        o.getDetail1().getCa().setDocEntry(1);
                        o.getDetail1().getCa().setLineNum(ilinenum);
                        System.out.println("item: "+jTable1.getValueAt(irow, 0));
                        o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 0).toString());
                        o.getDetail1().getCa().setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                        o.getDetail1().getCa().setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",","")));
                        o.getDetail1().getCa().setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",","")));
                        o.getDetail1().getCa().setFrWhsCode(fromwhs.getText());
                        o.getDetail1().getCa().setToWhsCode(whscode.getText());
                                              
                        // VisOrder is the row's position after blank rows were removed, so saved
                        // lines keep the on-screen order.
                        o.getDetail1().getCa().setVisOrder(irow);
                        o.getDetail1().add(o.getDetail1().getCa());                        
                        break;
                    // Changed rows overwrite every copied field on the matching line, including
                    // both warehouse codes from the header. This is how a warehouse or customer
                    // change, flagged through setUpdateAllDetail, reaches lines that were already
                    // saved.
                    case 2:
                        ilinenum=m.CNomorInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline=o.getDetail1().Find(ilinenum);
                        if (iline>-1){
                            o.getDetail1().get(iline).setDocEntry(2);
                            o.getDetail1().get(iline).setLineNum(ilinenum);
                            o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 0).toString());
                            o.getDetail1().get(iline).setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                            o.getDetail1().get(iline).setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",","")));
                            o.getDetail1().get(iline).setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",","")));
                            o.getDetail1().get(iline).setFrWhsCode(fromwhs.getText());
                            o.getDetail1().get(iline).setToWhsCode(whscode.getText());
                            // The on-hand figure is refreshed for changed lines as well, again
                            // only when the inventory lookup succeeds.
                            if(inv.InitData(jTable1.getValueAt(irow, 0).toString())){
                                o.getDetail1().get(iline).setPickQty(inv.getOnHand());
                            }
                            o.getDetail1().get(iline).setVisOrder(irow);
                        }
                        
                        break;
                    // Deleted rows are only tagged 3 on their detail line; the grid row stays on
                    // screen until the next redraw.
                    case 3:
                        ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline=o.getDetail1().Find(ilinenum);
                        if (iline>-1){
                            o.getDetail1().get(iline).setDocEntry(3);
                        }
                        break;
                }                
                
            }
           
            status=true;
            
        } catch (NumberFormatException ex) {
           ex.printStackTrace();
           throw ex;
        }
    }

    /**
     * Throws away unsaved screen edits by redrawing from o; it does not call o.InitData, so o
     * keeps whatever state it currently has.
     */
    public void undo() throws CodeException{
        showData();
    }

    public void execute() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void searchData() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void importCsv() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void exportCsv() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void importText() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void exportText() throws CodeException{
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * JTable variant that selects the whole text when a cell editor opens, so typing replaces the
     * value rather than appending to it, and that paints a highlight on the focused cell.
     */
    class selectallJTable extends JTable {
  
        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }
        
 
        public boolean editCellAt(int row, int column, EventObject e) {
            // The editor must be installed by the superclass before it can be fetched; when
            // editing does not start, getEditorComponent is null and nothing is selected.
            boolean result = super.editCellAt(row, column, e);
            Component editor = getEditorComponent();
            if (editor != null) {
                // A combo box editor is unwrapped to its inner text editor first, so select-all
                // also works for editable combos.
                if (editor instanceof JComboBox) {
                    editor = ((JComboBox) editor).getEditor().getEditorComponent();
                    
                }
                
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                }
            }
            return result;
        }
        
        /**
         * Renderer for cells that fall back to the Object.class default. It stores the focus flag
         * from the last render call so that paintComponent, which runs afterwards, can decide
         * whether to draw the highlight.
         */
        class SelectAll extends DefaultTableCellRenderer {
            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;
            
            
 
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                cellHasFocus = hasFocus;
                
                
                return this;
            }
            
            /**
             * The highlight fills only the text's preferred width, not the full cell, and empty
             * cells get none. DefaultTableCellRenderer sets the border again on each render call,
             * so the black border applied here does not carry over to other cells.
             */
            protected void paintComponent(Graphics g) {
                if (cellHasFocus) {
                    if (!getText().equals("")){
                        setBorder(editBorder);
                        g.setColor(selectionBackground);
                        g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                    }
                    
                }
                super.paintComponent(g);
                
            }
            
            
        }
    }
    
    /**
     * Minimum 0 and maximum equal to the width, so passing 0 collapses a column to nothing while
     * its data stays in the model.
     */
    private void setColumnWidth(Integer ColumnIdx,Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
    
    /**
     * Installs a renderer that right-aligns, centers or both; when both flags are true, centering
     * wins because it is set last. Alignment is set on every render call because one renderer
     * instance draws every cell of the column.
     */
    private void renderColumn(Integer ColumnIdx,final Boolean RightAlignment,final Boolean CenterAlignment){
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer(){
            public Component getTableCellRendererComponent(JTable jTable1, Object value, 
                boolean isSelected, boolean hasFocus, int row, int column) {   
                if (RightAlignment){
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (CenterAlignment){
                    setHorizontalAlignment(SwingConstants.CENTER);
                }
                return super.getTableCellRendererComponent(jTable1, value, isSelected, hasFocus, row, column);  
            }
        });
    }
    
    /**
     * Fills the header from customer c. The argument is only tested for blank; the lookup itself
     * reads Vendor's text, and every caller here passes that same text. Returns false, changing
     * nothing, for a blank or unknown code.
     */
    public Boolean ShowCustomer(String Custmrcode){
        Boolean status=false;
        if (!Custmrcode.trim().isEmpty()){
            if(c.InitData(Vendor.getText())){
                Name.setText(c.getCustmrName());
                // The customer's warehouse becomes the destination warehouse, overwriting what was
                // typed there.
                whscode.setText(c.getWhsCode());
                sl.InitData(c.getSlPrsnCode());
                Price.setText(c.getPriceCode());
                // Only the first ship-to entry is used, as address, city, state and zip code on
                // four lines; with no entries the ship-to box keeps its earlier text.
                if (c.getDetail1().size()>0){
                    txtShipToAddress.setText(c.getDetail1().get(0).getAddress()+"\n"+
                                             c.getDetail1().get(0).getCity()+"\n"+
                                             c.getDetail1().get(0).getState()+"\n"+
                                             c.getDetail1().get(0).getZipCode());
                }
                try {
                    // The due date is derived by m.Getduedate from the customer's term code and
                    // the current posting date; changing the posting date later does not move it.
                    valdate.setDate(m.Getduedate(c.getTermCode(),postdate.getDate()));
                } catch (KazaoCalendarDateTimeException ex) {
                    ex.printStackTrace();
                }
                // After the header is filled, focus moves to the grid for item entry.
                jTable1.requestFocusInWindow();
                status=true;
            }
            
        }
        return status;
    }
    
    /**
     * Writes the item found by code into the given row. Quantity, price and total are reset only
     * for rows with status 1, so changing the item code on a saved row keeps its quantity and
     * price. The discount, price code and second discount columns are set for every row. Returns
     * false, changing nothing, when the item is not found.
     */
    public Boolean ShowItem(String Itemcode,Integer Row){
        Boolean status=false;
        if(i.InitData(Itemcode)){
            jTable1.setValueAt(i.getItemCode(), Row, 0);
            jTable1.setValueAt(i.getDscription(), Row, 1);
            System.out.println("jTable1.getValueAt(Row,jTable1.getColumnCount()-1):"+jTable1.getValueAt(Row, jTable1.getColumnCount()-1));
            // Precondition: the status cell holds an Integer, since it is cast and unboxed for the
            // comparison.
            if((Integer)jTable1.getValueAt(Row, jTable1.getColumnCount()-1)==1){
                jTable1.setValueAt(formater.format(0), Row, 2);
                // Price comes from the item's price list for the code in the Price field; total is
                // set to 0 because quantity was just reset to "0".
                if(i.detail1.InitData(i.getItemCode(), Price.getText())){
                    jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);                    
                    jTable1.setValueAt(0, Row, 4);
                }
            }
            // Column 5 takes the item discount for c's discount code, so it depends on the
            // customer loaded earlier by ShowCustomer.
            if(i.getDetail2().getCa().InitData(i.getItemCode(), c.getDiscCode())){
                jTable1.setValueAt(formater.format(i.getDetail2().getCa().getDiscount()), Row, 5);
            }
            // Column 15 records which price code priced this row, so later changes to the Price
            // field do not alter it.
            jTable1.setValueAt(Price.getText(), Row, jTable1.getColumnCount()-3);
            jTable1.setValueAt(formater.format(0), Row, 6);
            GrandTotal();
            status=true;
            
        }
        return status;
    }    

        
    
    /**
     * Returns the product of columns 2 and 3 after removing commas, or 0 when either cell is null.
     * Quantity "3" with price "1,500.25" gives 4500.75. Text that is not a number throws
     * NumberFormatException.
     */
    private Double CalLineTotal(int row,int col){
        double lineTotal=0;
        double price=0;
        double qty=0;
        Object d = jTable1.getValueAt(row, 2);
        Object e = jTable1.getValueAt(row, 3);
        if (d!=null && e!=null){
                price=Double.parseDouble(d.toString().toString().replace(",",""));
                qty=Double.parseDouble(e.toString().toString().replace(",",""));
                lineTotal=price*qty;
                        
        }
        return lineTotal;
    }
    
    /**
     * Scrolls the viewport until the first cell of the given row is visible; used after rows are
     * appended at the bottom.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);

    }
    
    /**
     * Sums column 4 over every row not flagged 3 and shows the rounded sum in total. Totals
     * "5,000" and "1,250.6" give 6250.6, shown as "6,251"; a row whose total is still null adds
     * nothing.
     */
    private void GrandTotal(){
        double ttlbdisc=0;
        double ttladisc=0;
        double ttldiscp1=0;
        double ttldiscp2=0;
        double ttldiscp3=0;
        double ttlvatsum=0;
        double linetotal=0;
         
        double discp1=0;
        double discp2=0;
        double discp3=0;
        double ttldisc=0;
        int row = 0;        
        int rowCount = jTable1.getRowCount();        
        for (row = 0; row < rowCount; row++) {  
            // Status is compared as text, so it matches whether the cell holds the Integer 3 or
            // the string "3".
            if (!jTable1.getValueAt(row, jTable1.getColumnCount()-1).toString().equalsIgnoreCase("3")){
                // A row counts when its total is set. An empty discount column counts as 0.
                if (jTable1.getValueAt(row, 4)!=null){
                        Object d = jTable1.getValueAt(row, 4);
                        linetotal=Double.parseDouble(d.toString().replace(",","")); 
                        ttlbdisc=ttlbdisc+linetotal;
                        
                        d = jTable1.getValueAt(row, 5);
                        discp1=d==null?0:linetotal*(Double.parseDouble(d.toString().replace(",",""))/100);
                        ttldiscp1=ttldiscp1+discp1;
                        
                        d = jTable1.getValueAt(row, 6);
                        discp2=d==null?0:linetotal*(Double.parseDouble(d.toString().replace(",",""))/100);
                        ttldiscp2=ttldiscp2+discp2;   
                        
                        d = jTable1.getValueAt(row, 7);
                        if(d!=null && Boolean.parseBoolean(d.toString())){
                            discp3=linetotal*1;
                            ttldiscp3=ttldiscp3+discp3;
                        }
                        
                        
                        
                        
                }
            }
            else{
                // Rows flagged 3 are left out of the totals.
            }
        }
        ttldisc=ttldiscp1+ttldiscp2+ttldiscp3;
        ttladisc=ttlbdisc-ttldisc;
        total.setText(formater.format(Math.round(ttlbdisc)));

    }
    
    /**
     * Builds and lays out the widgets and wires every listener to the handler methods below. It
     * must run after SetTableModelColumn, since jTable1 is created over model here.
     */
    private void initComponents() {

        calDialog = new KazaoCalendarDialog();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        Vendor = new JTextField();
        Name = new JTextField();
        Address = new JTextField();
        Manual = new JCheckBox();
        Number = new JTextField();
        fromwhs = new JTextField();
        jLabel12 = new JLabel();
        bShiptocode = new JButton();
        bCustomer = new JButton();
        jScrollPane1 = new JScrollPane();
        Remarks = new JTextArea();
        bNumber = new JButton();
        jLabel13 = new JLabel();
        whscode = new JTextField();
        bwhscode = new JButton();
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        // Created over the already populated model; the later setModel call passes that same model
        // again.
        jTable1 = new selectallJTable(model);
        bContactPerson = new JButton();
        postdate = new KazaoCalendarDate();
        valdate = new KazaoCalendarDate();
        jLabel4 = new JLabel();
        jScrollPane3 = new JScrollPane();
        txtShipToAddress = new JTextArea();
        jPanel2 = new JPanel();
        jLabel17 = new JLabel();
        total = new JTextField();
        jLabel24 = new JLabel();
        Price = new JTextField();
        bPrice = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Inter Warehouse Transaction");
        // Opening the frame loads the first record through moveFirst, and each activation resends
        // the current mode to m.dosettoolbar.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameClosed(InternalFrameEvent e) {}

            public void internalFrameActivated(InternalFrameEvent e) {
                formInternalFrameActivated(e);
            }

            public void internalFrameOpened(InternalFrameEvent e) {
                formInternalFrameOpened(e);
            }

            public void internalFrameClosing(InternalFrameEvent e) {}

            public void internalFrameDeactivated(InternalFrameEvent e) {}

            public void internalFrameDeiconified(InternalFrameEvent e) {}

            public void internalFrameIconified(InternalFrameEvent e) {}
        });
        // The frame-level key listener handles only F1; the other keys are handled by the field
        // and grid listeners.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                formKeyPressed(e);
            }
        });

        jLabel1.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("Customer");

        jLabel2.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("Name");

        jLabel3.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("Contact Person");

        jLabel6.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel6.setText("No.");

        jLabel7.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel7.setText("Posting Date");

        jLabel8.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel8.setText("Tax Date");

        jLabel9.setFont(new Font("Dialog", Font.BOLD, 10));
        jLabel9.setText("From Warehouse");

        Vendor.setFont(new Font("Dialog", 1, 10)); // NOI18N
        // Component names are the keys that doactionbykeycode and showBrowseData match on, so
        // renaming one changes which picker F5 opens.
        Vendor.setName("Vendor"); // NOI18N
        Vendor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                VendorPropertyChange(e);
            }
        });
        Vendor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                VendorKeyPressed(e);
            }
        });

        Name.setFont(new Font("Dialog", 1, 10)); // NOI18N

        Address.setFont(new Font("Dialog", 1, 10)); // NOI18N
        Address.setName("Address"); // NOI18N
        Address.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                AddressKeyPressed(e);
            }
        });

        Manual.setFont(new Font("Dialog", Font.BOLD, 10));
        Manual.setText("Manual");
        Manual.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Number.setFont(new Font("Dialog", Font.BOLD, 10));
        Number.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                NumberKeyPressed(e);
            }
        });

        fromwhs.setFont(new Font("Dialog", 1, 10)); // NOI18N
        // Named "shiptocode", which matches no branch in showBrowseData, so F5 here opens no
        // picker; the source warehouse is chosen with the bShiptocode button beside it.
        fromwhs.setName("shiptocode"); // NOI18N
        fromwhs.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                fromwhsKeyPressed(e);
            }
        });

        jLabel12.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel12.setText("Remarks");

        bShiptocode.setText("...");
        bShiptocode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bShiptocodeActionPerformed(e);
            }
        });

        bCustomer.setText("...");
        bCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bCustomerActionPerformed(e);
            }
        });

        Remarks.setColumns(20);
        Remarks.setFont(new Font("Dialog", 1, 10)); // NOI18N
        Remarks.setLineWrap(true);
        Remarks.setRows(5);
        Remarks.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                RemarksKeyPressed(e);
            }
        });
        jScrollPane1.setViewportView(Remarks);

        bNumber.setText("...");
        bNumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bNumberActionPerformed(e);
            }
        });
        bNumber.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                bNumberKeyPressed(e);
            }
        });

        jLabel13.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel13.setText("To Warehouse");

        whscode.setFont(new Font("Dialog", 1, 10)); // NOI18N
        whscode.setName("whscode"); // NOI18N
        whscode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                whscodeKeyPressed(e);
            }
        });

        bwhscode.setText("...");
        bwhscode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bwhscodeActionPerformed(e);
            }
        });

        jTable1.setModel(model);
        // Typing into a selected cell moves keyboard focus into the cell editor, so keystrokes
        // reach the editor's text field.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                jTable1FocusGained(e);
            }
        });
        // JTable fires property changes when a cell editor is installed or removed, among others,
        // so this handler runs as editing of a cell starts and ends and acts on whatever cell is
        // selected at that moment.
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                jTable1PropertyChange(e);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                jTable1KeyPressed(e);
            }

            public void keyReleased(KeyEvent e) {
                jTable1KeyReleased(e);
            }

            public void keyTyped(KeyEvent e) {
                jTable1KeyTyped(e);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        // The grid's scroll pane fills its panel, starting at 705 by 168 pixels and growing with
        // the frame.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 705, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
        );

        bContactPerson.setText("...");
        bContactPerson.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bContactPersonActionPerformed(e);
            }
        });

        postdate.setFont(new Font("Dialog", Font.PLAIN, 10));
        postdate.setFontDate(new Font("Dialog", Font.PLAIN, 10));

        valdate.setFont(new Font("Dialog", Font.PLAIN, 10));
        valdate.setFontDate(new Font("Dialog", Font.PLAIN, 10));

        jLabel4.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("Ship to");

        txtShipToAddress.setColumns(20);
        txtShipToAddress.setLineWrap(true);
        txtShipToAddress.setRows(5);
        jScrollPane3.setViewportView(txtShipToAddress);

        jLabel17.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel17.setText("Total");

        // Display only; GrandTotal is what writes it.
        total.setEditable(false);
        total.setFont(new Font("Dialog", 1, 10)); // NOI18N
        total.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel24.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jLabel24.setText("Price Code");

        Price.setFont(new Font("Dialog", 1, 10)); // NOI18N
        // Price has no component name, so PriceKeyPressed passes the literal "price" that
        // showBrowseData matches.
        Price.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                PriceKeyPressed(e);
            }
        });

        bPrice.setText("...");
        bPrice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bPriceActionPerformed(e);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel24)
                        .addGap(29, 29, 29)
                        .addComponent(Price, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bPrice, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(83, 83, 83)
                                .addComponent(total, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
                            .addComponent(jLabel17))
                        .addGap(35, 35, 35))))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel24)
                    .addComponent(bPrice, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(Price, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(total, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(37, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(jLabel1)
                                            .addComponent(jLabel2))
                                        .addGap(49, 49, 49)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                            .addComponent(Name)
                                            .addComponent(Vendor, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                            .addComponent(Address)
                                            .addComponent(jScrollPane3, 0, 0, Short.MAX_VALUE)))
                                    .addComponent(jLabel3))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(bContactPerson, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                        .addGap(178, 178, 178)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel6)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(Manual))
                                    .addComponent(jLabel7)
                                    .addComponent(jLabel8)
                                    .addComponent(jLabel9))
                                .addGap(21, 21, 21)
                                .addComponent(bNumber, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel13))
                        .addGap(13, 13, 13)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(Number, Alignment.LEADING)
                                .addComponent(postdate, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(whscode)
                                    .addComponent(fromwhs, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bShiptocode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel12)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jPanel1, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(Address, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bContactPerson, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel6)
                            .addComponent(Manual)
                            .addComponent(bNumber, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(Number, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel7)
                            .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel8)
                            .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(fromwhs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bShiptocode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel13)
                            .addComponent(whscode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12))
                .addGap(15, 15, 15))
        );

        pack();
    }                  

    private void PriceKeyPressed(KeyEvent evt) {                                 
        try {
            doactionbykeycode(evt, "price");
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                

    /**
     * Picks a price list code. Only the selected row is repriced; other rows keep prices taken
     * under the previous code until their items are entered again.
     */
    private void bPriceActionPerformed(ActionEvent evt) {                                       
        Integer Row=jTable1.getSelectedRow();
        Integer col=jTable1.getSelectedColumn();
        BrowseData bd=new BrowseData("price","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue()!=""){
            Price.setText(bd.getValue());
            // Nothing is repriced when no cell is selected or the selected cell is empty.
            if (Row>=0 && col>=0 && jTable1.getValueAt(Row, col)!=null){
                // The item code is read from column 0 of the selected row; the price lookup uses
                // the code just picked.
                String itemCd=jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString();  
                if(i.detail1.InitData(itemCd, Price.getText())){
                    jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);                    
                    jTable1.setValueAt(formater.format(CalLineTotal(Row,col)),Row,4);                    
                    jTable1.setValueAt(Price.getText(), Row, jTable1.getColumnCount()-3);
                    // An unchanged saved row is raised to 2 so setData writes the new price; new
                    // rows stay at 1.
                    if((Integer)jTable1.getValueAt(Row, jTable1.getColumnCount()-1)==0){
                        jTable1.setValueAt(2, Row, model.getColumnCount()-1);
                    }
                }
            }
            
        }
    }                                      

    /**
     * Address's name routes F5 here to the contact person picker for the current customer.
     */
    private void AddressKeyPressed(KeyEvent evt) {                                   
        try {
            doactionbykeycode(evt, Address.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                  

    /**
     * Number, Remarks and bNumber pass Vendor's name, so F5 in any of those fields opens the
     * customer picker.
     */
    private void NumberKeyPressed(KeyEvent evt) {                                  
        try {
            doactionbykeycode(evt, Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                 

    private void whscodeKeyPressed(KeyEvent evt) {                                   
        try {
            doactionbykeycode(evt, whscode.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                  

    private void fromwhsKeyPressed(KeyEvent evt) {                                   
        try {
            doactionbykeycode(evt, fromwhs.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                  

    private void RemarksKeyPressed(KeyEvent evt) {                                   
        try {
            doactionbykeycode(evt, Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                  

    /**
     * F-keys go through doactionbykeycode first; Enter additionally looks the typed code up.
     */
    private void VendorKeyPressed(KeyEvent evt) {                                  
        System.out.println("Nama object:"+Vendor.getName());
        try {
            doactionbykeycode(evt, Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){            
            // On a hit the name is filled, ShowCustomer copies the rest of the header, and every
            // saved row is flagged changed so the new header values reach its line on save. On a
            // miss the text is selected, so the next keystroke replaces it.
            if(c.InitData(Vendor.getText())){
                Name.setText(c.getCustmrName());
                ShowCustomer(Vendor.getText());
                setUpdateAllDetail();
            }
            else{
                
                Vendor.selectAll();
            }
        }        
    }                                 

    /**
     * Shared F-key map: F1 new, F2 save, F3 delete, F5 the picker for the named field. The tests
     * are separate ifs, but a key code matches at most one of them.
     */
    private void doactionbykeycode(KeyEvent evt,String objName) throws CodeException {                                   
        if (evt.getKeyCode()==KeyEvent.VK_F1){
            newData();
        }
        if (evt.getKeyCode()==KeyEvent.VK_F2){
            saveData();
        }
        if (evt.getKeyCode()==KeyEvent.VK_F3){
            delete();
        }
        if (evt.getKeyCode()==KeyEvent.VK_F5){
            showBrowseData(objName);
        }
    }                                  

    private void bNumberKeyPressed(KeyEvent evt) {                                   
        try {
            doactionbykeycode(evt, Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                  

    private void formKeyPressed(KeyEvent evt) {                                
        if (evt.getKeyCode()==KeyEvent.VK_F1){            
            try {
                newData();
            } catch (CodeException ex) {
                Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }                               

    /**
     * Document picker. A chosen number is looked up through o.InitData and shown; the number stays
     * in the field even when the lookup fails.
     */
    private void bNumberActionPerformed(ActionEvent evt) {                                        
        BrowseData bd=new BrowseData("goodstransfer","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue()!=""){
            Number.setText(bd.getValue());
            if (o.InitData("",Number.getText())){
                try {
                    showData();
                } catch (CodeException ex) {
                    Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            bd.dispose();
        }
    }                                       

    /**
     * Reacts by the selected column: 0 reloads the item, 2 recomputes the line total, 5 and 6 only
     * refresh the total, 7 toggles the bonus discounts. Rows with no item code are ignored. In
     * browse mode an unchanged row is raised to status 2 so setData saves the edit.
     */
    private void jTable1PropertyChange(PropertyChangeEvent evt) {                                       
        Integer row=0;
        Integer col=0;
        row=jTable1.getSelectedRow();
        col=jTable1.getSelectedColumn();
        if (row.intValue()>=0){
            Object itemcode = jTable1.getValueAt(row, 0);
            if(itemcode!=null){
                switch (col){
                    case 0:                             
                        // A lookup on c for the customer code and typed code is tried first; when
                        // it succeeds, the item code it returns replaces the typed one before
                        // ShowItem, otherwise the typed code goes to ShowItem directly.
                        if(c.getDetail2().getBp().InitData(c.getCustmrCode().toString(), itemcode.toString(), "")){
                            itemcode=c.getDetail2().getBp().getItemCode();
                            jTable1.setValueAt(itemcode,row, 0);
                            if(ShowItem(itemcode.toString(), row)){
                            }
                        }
                        else if(ShowItem(itemcode.toString(), row)){

                        }
                        break;
                    case 2:
                        if (jTable1.getValueAt(row, 2)!=null){
                            // A saved row edited from quantity 2 to 5 at price "100" gets total
                            // "500" and status 2, and the footer total changes by 300.
                            jTable1.setValueAt(formater.format(CalLineTotal(row,col)),row,4);
                            if (istatus==0 && ((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue()==0){
                                jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                            }
                            GrandTotal();
                        }
                        break;
                    case 5:
                        if (jTable1.getValueAt(row, 5)!=null){
                            if (istatus==0 && ((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue()==0){
                                jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                            }
                            GrandTotal();
                        }
                        break;
                    case 6:
                        if (jTable1.getValueAt(row, 6)!=null){
                            if (istatus==0 && ((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue()==0){
                                jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                            }
                            GrandTotal();
                        }
                        break;
                    case 7:
                        if (jTable1.getValueAt(row, 7)!=null){
                            // Ticking the check zeroes both discount columns; clearing it calls
                            // ShowItem, which restores column 5 from the item discount and resets
                            // column 6 to "0".
                            if((Boolean)jTable1.getValueAt(row, 7)){
                                jTable1.setValueAt(0, row, 5);
                                jTable1.setValueAt(0, row, 6);    
                            }
                            else{
                                ShowItem(jTable1.getValueAt(row, 0).toString(),row);
                            }
                            if (istatus==0 && ((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue()==0){
                                jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                            }
                            
                            GrandTotal();
                        }
                        break;
                }
                
            }
            
        }
        
    }                                      

    /**
     * Enter moves entry along the row: from an item code that resolved (description present) to
     * the quantity, and from a non-zero quantity to the first cell of the last row, appending a
     * fresh row when the current row is the last one. F2 saves.
     */
    private void jTable1KeyReleased(KeyEvent evt) {                                    
        Integer row=new Integer(0);
        Integer col=new Integer(0);
        row=jTable1.getSelectedRow();
        col=jTable1.getSelectedColumn();
        if (evt.getKeyCode()==KeyEvent.VK_ENTER && row.intValue() >=0){
            // Quantity starts at 0 for the item just entered.
            if (col.equals(0) && jTable1.getValueAt(row,1)!=null){ 
                selectCell(row,2);
                jTable1.setValueAt(0, row, 2);  
            }
            if (col.equals(2)){
                // The quantity text is parsed as an int and stored back as an Integer, so text
                // such as "2.5" or "1,000" throws NumberFormatException from this handler.
                jTable1.setValueAt(Integer.parseInt(jTable1.getValueAt(row, 2).toString()), row, 2);
                if (Integer.parseInt(jTable1.getValueAt(row, 2).toString())!=0){
                    // A new row is appended only from the bottom row; from any other row the
                    // selection jumps to the existing last row. New rows get status 1 and LineNum
                    // 0.
                    if (row.equals(model.getRowCount()-1)) {
                        model.addRow(new Object[9]);
                        model.setValueAt(1, model.getRowCount()-1,  model.getColumnCount()-1);
                        model.setValueAt(0, model.getRowCount()-1,  model.getColumnCount()-2);
                        selectCell(model.getRowCount()-1,0);
                    }
                    else{
                        selectCell(model.getRowCount()-1,0);
                    }
                    scrollToLast(model.getRowCount()-1);
                }
                
            }
        }
        if (evt.getKeyCode()==KeyEvent.VK_F2){
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }                                   

    private void jTable1KeyTyped(KeyEvent evt) {                                 
        
    }                                

    /**
     * Insert appends an empty new row, Delete removes or flags the selected row, F5 opens the item
     * picker for the selected row and F2 saves.
     */
    private void jTable1KeyPressed(KeyEvent evt) {                                   
        Integer row= jTable1.getSelectedRow();
        if (evt.getKeyCode()==KeyEvent.VK_INSERT) { 
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount()-1,  model.getColumnCount()-1);
            model.setValueAt(0, model.getRowCount()-1,  model.getColumnCount()-2);
            selectCell(model.getRowCount()-1,0);
            scrollToLast(model.getRowCount()-1);
        }        
        if (evt.getKeyCode()==KeyEvent.VK_DELETE){
            // In insert mode every row is new and has no detail line in o yet, so the row is
            // simply removed.
            if (istatus==1){
                model.removeRow(jTable1.getSelectedRow());
                
                selectCell(model.getRowCount()-1,0);
                scrollToLast(model.getRowCount()-1);
                GrandTotal();
            }
            else{
                // saved rows are only flagged as deleted
                model.setValueAt(3,jTable1.getSelectedRow(), model.getColumnCount()-1);
                Integer myVal=(Integer)model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount()-1);
                System.out.println(myVal);
                if (myVal.equals(3)){
                    jTable1.getSelectedRow();
                }
                GrandTotal();
            }          
            
        }
        // Runs only when no cell is being edited and a row is selected.
        if (evt.getKeyCode()==KeyEvent.VK_F5 && !jTable1.isEditing() && row.intValue()>=0) { 
            evt.setKeyCode(KeyEvent.VK_ENTER);
            // Items are filtered to the source warehouse. Backslashes and single quotes in the
            // code are doubled to keep it inside the quoted literal, so A'1 becomes 'A''1'.
            BrowseData bd=new BrowseData("Item","inventory.whscode='"+fromwhs.getText().replace("\\","\\\\").replace("'","''")+"'");
            
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue()!=""){  
                // On a found item the selection moves to the description cell of the same row.
                if (ShowItem(bd.getValue(),row)){
                    selectCell(row,1);
                }
                bd.dispose(); 
            }
            scrollToLast(row);
        }
        if (evt.getKeyCode()==KeyEvent.VK_F2){
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
    }                                  

    /**
     * An empty grid gets one starter row (status 1, LineNum 0) when the table takes focus, giving
     * a cell to type the first item code into.
     */
    private void jTable1FocusGained(FocusEvent evt) {                                    
        if (model.getRowCount()==0){
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount()-1,  model.getColumnCount()-1);
            model.setValueAt(0, model.getRowCount()-1,  model.getColumnCount()-2);
            selectCell(model.getRowCount()-1,0);
            scrollToLast(jTable1.getRowCount()-1);
        }
    }                                   

    private void VendorPropertyChange(PropertyChangeEvent evt) {                                      
        
    }                                     

    private void bwhscodeActionPerformed(ActionEvent evt) {                                         
        showBrowseData(whscode.getName());
    }                                        

    /**
     * The picked warehouse becomes the source warehouse. It is written as returned, without the
     * empty check the other pickers make, and all saved rows are flagged changed so setData copies
     * it into their lines.
     */
    private void bShiptocodeActionPerformed(ActionEvent evt) {                                            
        BrowseData bd=new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        fromwhs.setText(bd.getValue());
        setUpdateAllDetail();
        bd.dispose();
   
    }                                           

    private void bContactPersonActionPerformed(ActionEvent evt) {                                               
        showBrowseData(Address.getName());
    }                                              

    /**
     * Each time the frame becomes active, the toolbar is reset to this form's current mode.
     */
    private void formInternalFrameActivated(InternalFrameEvent evt) {                                            
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));  
    }                                           

    /**
     * Raises each row with status 0 to 2 and leaves 1 and 3 alone, so statuses 0, 1, 3 become 2,
     * 1, 3. Called after a customer or warehouse change because setData case 2 copies both header
     * warehouse codes into each line.
     */
    private void setUpdateAllDetail(){
        Integer irow=new Integer(0);
        for(irow=0;irow<jTable1.getRowCount();irow++){
            if(jTable1.getValueAt(irow, jTable1.getColumnCount()-1).equals(0)){
                jTable1.setValueAt(2, irow, jTable1.getColumnCount()-1);
            }
        }

    }
    
    /**
     * Opens the picker that matches the field name; any other name does nothing.
     */
    private void showBrowseData(String objName){
        if (objName.equalsIgnoreCase(Vendor.getName())){
            BrowseData bd=new BrowseData("Customer","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue()!=""){
                Vendor.setText(bd.getValue());
                // The picker's second value fills the name before ShowCustomer looks the code up
                // again and fills the rest of the header.
                Name.setText(bd.getSecondValue());
                bd.dispose();
                ShowCustomer(Vendor.getText());
                setUpdateAllDetail();
            }   
            bd.dispose();
        }
        if (objName.equalsIgnoreCase(Address.getName())){
            // Contact persons are filtered by the customer code, escaped the same way as item
            // codes, and by objType=13.
            BrowseData bd=new BrowseData("ContactPerson","ownerCode='"+Vendor.getText().replace("\\","\\\\").replace("'","''")+"' and objType=13");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue()!=""){
                Address.setText(bd.getValue());
                bd.dispose();
            }         
        }
        // The picked code becomes the destination warehouse, and saved rows are flagged changed so
        // it reaches their lines.
        if(objName.equalsIgnoreCase(whscode.getName())){
            BrowseData bd=new BrowseData("warehouse","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue()!=""){
                whscode.setText(bd.getValue());
                setUpdateAllDetail();
                bd.dispose();
            }            
        }
        if(objName.equalsIgnoreCase("price")){
            BrowseData bd=new BrowseData("price","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue()!=""){
                Price.setText(bd.getValue());
            }   
            bd.dispose();
        }  
    }
    
    private void bCustomerActionPerformed(ActionEvent evt) {                                          
        showBrowseData(Vendor.getName());
    }                                         

    /**
     * Opening the frame shows the first record when moveFirst finds one; the form otherwise stays
     * empty and disabled.
     */
    private void formInternalFrameOpened(InternalFrameEvent evt) {                                         
        try {
            moveFirst();
        } catch (CodeException ex) {
            Logger.getLogger(InterWhsTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                        

    /**
     * Removes rows from the last index down to 0, emptying the grid.
     */
    private void ClearGrid(){
        int row=model.getRowCount();
        while (row>0){
            row--;
            model.removeRow(row);
        }
    }
    
    /**
     * Walks backwards so removing a row does not shift rows still to be checked: with rows 0, 1, 2
     * and row 1 blank, removing it leaves row 0 at its index.
     */
    private void ClearEmptyGrid(){
        int row=model.getRowCount();
        while (row>0){
            row--;
            if(jTable1.getValueAt(row,0)==null){
                model.removeRow(row);
            }
            
        }
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch; the frame is built and shown on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new InterWhsTransaction().setVisible(true);
            }
        });
    }
    
    /**
     * Enables or disables the header fields, buttons and grid together. Manual and the ship-to box
     * are not touched.
     */
    private void setEnableMe(Boolean b){
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        Address.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
        valdate.setEnabled(b);
        Price.setEnabled(b);
        fromwhs.setEnabled(b);
        whscode.setEnabled(b);        
        Remarks.setEnabled(b);        
        total.setEnabled(b);
        bPrice.setEnabled(b);
        
        bCustomer.setEnabled(b);
        bContactPerson.setEnabled(b);
        // Stays enabled in both cases, so a saved document can be picked while the form is locked.
        bNumber.setEnabled(true);
        bShiptocode.setEnabled(b);
        bwhscode.setEnabled(b);
        jTable1.setEnabled(b);
        
    }
    /**
     * Clears the header text and empties the grid; the date pickers and the Manual check keep
     * their values.
     */
    private void ClearField(){
        Vendor.setText("");
        Name.setText("");
        Address.setText("");
        Number.setText("");        
        fromwhs.setText("");
        whscode.setText("");
        Price.setText("");
        Remarks.setText("");
        total.setText("");
        bCustomer.setText("");
        bContactPerson.setText("");
        bNumber.setEnabled(true);
        bShiptocode.setText("");
        bwhscode.setText("");
        ClearGrid();
    }
    
    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return formatter;
    }

    /**
     * @return the taxReport
     */
    public Double getTaxReport() {
        return taxReport;
    }

    /**
     * @param taxReport the taxReport to set
     */
    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }
    // Variables declaration - do not modify                     
    private JTextField Address;
    private JCheckBox Manual;
    private JTextField Name;
    private JTextField Number;
    private JTextField Price;
    private JTextArea Remarks;
    private JTextField Vendor;
    private JButton bContactPerson;
    private JButton bCustomer;
    private JButton bNumber;
    private JButton bPrice;
    private JButton bShiptocode;
    private JButton bwhscode;
    private KazaoCalendarDialog calDialog;
    private JTextField fromwhs;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel24;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    /**
     * Declared as JTable but holds a selectallJTable, so its select-all editing and focus painting
     * apply to the grid.
     */
    private JTable jTable1;
    private KazaoCalendarDate postdate;
    private JTextField total;
    private JTextArea txtShipToAddress;
    private KazaoCalendarDate valdate;
    private JTextField whscode;
    private Double taxReport=0.0;
    // End of variables declaration                   

    
}
