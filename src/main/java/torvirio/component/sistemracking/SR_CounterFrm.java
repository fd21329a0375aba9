/*
 * Edits one counter record in a Swing internal frame: a header with counter code, description,
 * path number and priority, and a grid of detail rows that each pair an optional code with a
 * detail code and an allow-group flag. The navigation methods move o, and ShowData then copies o's
 * header and o.getDetail1() entries into the fields and grid. Each grid row keeps a hidden LineNum
 * and a Status cell (0 unchanged, 1 new, 2 changed, 3 deleted), which the key and property-change
 * handlers update. setData turns those statuses into DocEntry flags on the detail entries.
 * saveData then calls o.update() and reloads the record by its DocEntry.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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

import org.kazao.calendar.KazaoCalendarDialog;

import torvirio.Main;
import torvirio.component.BrowseData;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemoptdetail1;
import torvirio.objectclasses.items.itemoptdiscount;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.racking.sr_counter.sr_counter;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.sr_counterdetailmodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Implements the NavigatorFormInt operations: navigation, new, save and delete work, while
 * printData, showData and setToolBar only throw.
 */
public class SR_CounterFrm extends JInternalFrame implements NavigatorFormInt{
    /**
     * Number formatter for the default locale; nothing shown reads it.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Grid model shared by jTable1 and every handler; its columns are added by
     * SetTableModelColumn, and that must happen before initComponents wraps it in the table.
     */
    DefaultTableModel model = new sr_counterdetailmodel();
    Main m =new Main();
    itemoptdetail1 idetail = new itemoptdetail1();
    itemoptdiscount idisc = new itemoptdiscount();
    customer c = new customer();
    item i = new item(Boolean.TRUE);
    paymentterm p= new paymentterm();
    salesman sl = new salesman();
    /**
     * Every navigation, save and delete acts on this object, and ShowData reads the form's
     * contents from it.
     */
    sr_counter o = new sr_counter();
    String sObjectName;
    /*  istatus=0 berarti mode view,
        istatus=1 berarti mode add
    */
    Integer istatus=0,iformtype = 0;
    /**
     * Constructed with the form; nothing shown reads it.
     */
    npwp np = new npwp();

    private Integer qty;
    private Double taxReport =new Double(0);    
    /**
     * Set back to false by newData and after a successful save.
     */
    Boolean bMultipleDocument=false; 
    /**
     * Creates new form SR_CounterFrm
     */
    public SR_CounterFrm() {
        // Columns must exist before initComponents builds jTable1 on the model, and before
        // setColumnWidth looks columns up by index 0 to 6 in the table's column model.
        SetTableModelColumn();
        initComponents();
        setEnableMe(false);
        setColumnWidth(0,100);
        setColumnWidth(1,400);
        setColumnWidth(2,100);
        setColumnWidth(3,400);
        setColumnWidth(4,100);
        // Width 0 hides LineNum and Status (columns 5 and 6) from view, but they stay in the model
        // where setData and the handlers read them.
        setColumnWidth(5,0);
        setColumnWidth(6,0);
        // Column 4 (Allow Group) gets a centred check box as editor and CheckBoxRenderer as
        // renderer, so the Boolean values stored by the Insert handler and ShowData appear as
        // check boxes.
        TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(4);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        bonuscolumn.setCellRenderer(new CheckBoxRenderer());
        bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));    
    }

    /**
     * The order fixes the indices used everywhere: 0 OptionalCode, 1 its description, 2 Code, 3
     * its description, 4 Allow Group. The code reaches the last two (LineNum, Status) as
     * getColumnCount()-2 and getColumnCount()-1, so they must stay last.
     */
    private void SetTableModelColumn(){
        model.addColumn("OptionalCode");    
        model.addColumn("Description");    
        model.addColumn("Code");   
        model.addColumn("Code Desc.");    
        model.addColumn("Allow Group");    
        model.addColumn("LineNum");    
        model.addColumn("Status");    
    }
    
    /**
     * A row or column of -1, which JTable returns when nothing is selected, makes this a no-op
     * instead of an out-of-range selection.
     */
    private void selectCell(int row,int col){
        if (row !=-1 && col !=-1){
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }
    @Override
    public void delete() throws CodeException {
        // Only when o.delete() returns true are the fields and grid emptied and the inputs
        // disabled; otherwise the form keeps showing the record.
        if (o.delete()){
            ClearField();
            ClearGrid();
            setEnableMe(false);
        } 
    }

    @Override
    public void moveFirst() throws CodeException {
        // Each move method refreshes the form only when the move reports success, so at either end
        // of the data the current record stays on screen.
        if (o.movefirst()){
           ShowData();
        }
    }

    @Override
    public void movePrevious() throws CodeException {
        if (o.moveprevius()){
            ShowData();
        }
    }

    @Override
    public void moveNext() throws CodeException {
        if (o.movenext()){
            ShowData();
        }
    }

    @Override
    public void moveLast() throws CodeException {
        if (o.movelast()){
            ShowData();
        }
    }

    @Override
    public void newData() throws CodeException {
        // istatus must be 1 before dosettoolbar is called, so the toolbar receives add mode. In
        // this mode the Delete key removes grid rows outright, and setData calls o.insert().
        istatus = 1 ;
        setEnableMe(true);
        ClearField();
        ClearGrid();
        ClearEmptyGrid();
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));      
        Vendor.requestFocus();
        bMultipleDocument=false;
    }

    @Override
    public void saveData() throws CodeException {
        // Any answer other than Yes, including closing the dialog, cancels the save with a
        // message.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n==JOptionPane.YES_OPTION){
            final sr_counter osrc=new sr_counter();
            Boolean isexist=false;
            if (istatus.equals(1)){
                // Only in add mode: a fresh sr_counter is asked for the typed code, and a true
                // result blocks the save. For example, typing a code that InitData finds shows
                // "counter Code already exists" and nothing is written.
                if (osrc.InitData("", Vendor.getText())) {
                    JOptionPane.showMessageDialog(this, "counter Code already exists");
                    isexist=true ;
                }
            }
            // setData runs before the duplicate check, so o holds the form's values whether or not
            // the save goes ahead.
            setData();
            if (!isexist){
                // A record needs at least one detail entry after setData. Blank rows that
                // ClearEmptyGrid removed do not count.
                if (o.getDetail1().size()>0){
                    if (o.update()){
                        // Reloading by the DocEntry that update left on o refills the grid through
                        // ShowData, which turns every row back to status 0.
                        if (o.InitData(o.getDocEntry().toString(),"")){
                            ShowData();
                            int e=JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                            if (e==JOptionPane.YES_OPTION) newData();
                            else {
                                JOptionPane.showMessageDialog(this, "Data saved");
                                // Declining to start a new record returns the form to view mode
                                // (istatus 0) and sends that mode to the toolbar.
                                istatus=0;
                                m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));      
                            }                            
                            bMultipleDocument=false;
                        }
                    }
                }else{
                    JOptionPane.showMessageDialog(this, "Save data canceled,please entry some detail");
                }                
            }
        }else{
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }    
    }

    @Override
    public void printData() throws CodeException {
        // Callers through NavigatorFormInt get an unchecked UnsupportedOperationException here,
        // not a CodeException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void showData() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setData() throws CodeException {
        Boolean status = false;
        // Rows with a null OptionalCode are dropped first, so the status loop below never reads an
        // empty row.
        ClearEmptyGrid();
        try{
            // In add mode o.insert() runs before the header setters, so the values below land on
            // whatever state insert prepares.
            if (istatus == 1) {    
                System.out.println("insert");
                o.insert();
            }
            o.setCatgryCode(Vendor.getText());
            o.setDscription(Name.getText());
            // Path number and priority text pass through m.CNomorInt before they are stored on o.
            o.setPathNo(m.CNomorInt(Address.getText()));
            o.setPriority(m.CNomorInt(txtPriority.getText()));
            /*
             * Data Detail
             */
            Integer irow=0;
            Integer ists=0;
            Integer ilinenum=0;
            Integer iline=-1;
            System.out.println("banyak baris:"+jTable1.getRowCount());
            // Labelled loop. Each branch ends with continue row, so exactly one status branch acts
            // per grid row.
            row:
            for(irow=0;irow<jTable1.getRowCount();irow++){
                /* 
                 * status 0 adalah data tetap,untuk mereset data
                 * status 1 adalah data baru
                 * status 2 adalah data diubah
                 * status 3 adalah data dihapus
                */
                ists=0;
                ilinenum=0;
                iline=-1;
                // The Status cell's text is parsed as an integer; a non-numeric value throws
                // NumberFormatException, which the catch below prints, leaving o with the rows
                // handled so far.
                ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount()-1).toString());
                System.out.println("Isi ists:"+ists);                    
                switch (ists){
                    // Unchanged row: the detail entry with the same LineNum is flagged DocEntry 0.
                    // If Find returns -1, no entry matches and the row is skipped.
                    case 0:
                        ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline=this.o.getDetail1().Find(ilinenum);
                        if (iline>-1){
                            o.getDetail1().get(iline).setDocEntry(0);
                        }
                        continue row;
                    // New row: getDetail1().Insert() prepares the working entry returned by
                    // getCa(). The entry is filled from grid columns 0, 2 and 4, flagged DocEntry
                    // 1, and appended with add.
                    case 1:
                        ilinenum++;                        
                        o.getDetail1().Insert();
                        o.getDetail1().getCa().setDocEntry(1);
                        o.getDetail1().getCa().setOptionalCode(model.getValueAt(irow, 0).toString());
                        o.getDetail1().getCa().setOptDtlCode(model.getValueAt(irow, 2).toString());

                        // parseBoolean is true only for the text "true" (any case), so a checked
                        // box stores "Y" and false or any other text stores "N".
                        if (Boolean.parseBoolean(model.getValueAt(irow, 4).toString()))
                            o.getDetail1().getCa().setAllowgroup("Y");
                        else
                            o.getDetail1().getCa().setAllowgroup("N");                        
                        o.getDetail1().getCa().setLineNum(ilinenum);
                        o.getDetail1().add(o.getDetail1().getCa());
                        continue row;
                    // Changed row: the entry found by LineNum gets DocEntry 2 and the row's
                    // current codes and flag. For example, a row with LineNum 3 and Status 2
                    // updates the entry at index Find(3).
                    case 2:
                        ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline=this.o.getDetail1().Find(ilinenum);
                        if (iline>-1){
                            o.getDetail1().get(iline).setDocEntry(2);
                            o.getDetail1().get(iline).setOptionalCode(model.getValueAt(irow, 0).toString());
                            o.getDetail1().get(iline).setOptDtlCode(model.getValueAt(irow, 2).toString());
                            if (Boolean.parseBoolean(model.getValueAt(irow, 4).toString()))
                                o.getDetail1().get(iline).setAllowgroup("Y");
                            else
                                o.getDetail1().get(iline).setAllowgroup("N");                            
                            o.getDetail1().get(iline).setLineNum(ilinenum);
                        }
                        continue row;
                    // Deleted row: the entry found by LineNum is only flagged DocEntry 3; it stays
                    // in the list.
                    case 3:
                        ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline=this.o.getDetail1().Find(ilinenum);
                        if (iline>-1){
                            o.getDetail1().get(iline).setDocEntry(3);
                        }
                        continue row;
                    default:
                        continue row;
                }                
            }          
            status=true;
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        } 
            
    }
    /**
     * Returns null when the mask is rejected, after printing the ParseException.
     */
    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (ParseException exc) {
            exc.printStackTrace();
        }
        return formatter;
    }
    /**
     * Table whose cell editors start with all their text selected, so typing replaces a cell's
     * value instead of appending to it.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
          super(dataModel);
          TableCellRenderer highlightRenderer = new SelectAll();
          setDefaultRenderer(Object.class, highlightRenderer);
        }

        public boolean editCellAt(int row, int column, EventObject e) {
          boolean result = super.editCellAt(row, column, e);
          Component editor = getEditorComponent();
          if (editor != null) {
            // For a combo box editor the selection goes to its inner editor component, the part
            // that holds the text.
            if (editor instanceof JComboBox) {
              editor = ((JComboBox)editor).getEditor().getEditorComponent();
            }
            if (editor instanceof JTextComponent) {
              ((JTextComponent)editor).selectAll();
            }
          }
          return result;
        }



        /**
         * Renderer that outlines the focused non-empty cell in black and fills it with the
         * text-field selection colour.
         */
        class SelectAll extends DefaultTableCellRenderer {
          private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
          private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
          private boolean cellHasFocus;

          public Component getTableCellRendererComponent(final JTable table, Object value,
              final boolean isSelected, final boolean hasFocus, final int row, final int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // One renderer instance serves every cell, and paintComponent runs right after this
            // call. The stored flag therefore describes the cell now being painted.
            cellHasFocus = hasFocus;

            return this;
          }

          protected void paintComponent(Graphics g) {
            // Empty cells are never highlighted, even when focused.
            if (cellHasFocus && !getText().equals("")) {
              this.setBorder(editBorder);
              g.setColor(selectionBackground);
              g.fillRect(0, 0, getPreferredSize().width, getSize().height);
            }
            super.paintComponent(g);
          }
        }
    }
    /**
     * Min 0 with max and preferred equal to Width pins the column at Width. A Width of 0 makes the
     * column invisible.
     */
    private void setColumnWidth(Integer ColumnIdx,Integer Width){
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);        
    }
    /**
     * Both flags set results in centred text, because the centre alignment is applied after the
     * right alignment.
     */
    private void renderColumn(Integer ColumnIdx,Boolean RightAlignment,Boolean CenterAlignment){
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(
        new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, 
                boolean isSelected, boolean hasFocus,int row, int column){
                  if (RightAlignment) setHorizontalAlignment(SwingConstants.RIGHT);
                  if (CenterAlignment) setHorizontalAlignment(SwingConstants.CENTER);
                return super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
            }
        });
    }
    public void done() {
        Toolkit.getDefaultToolkit().beep();
        // A null cursor makes the frame use its parent's cursor again.
        setCursor(null);   
    }
    private void scrollToLast(int lastRow){
        // includeSpacing true scrolls to the full cell area, grid lines included.
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }    

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        calDialog = new KazaoCalendarDialog();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        Vendor = new JTextField();
        Name = new JTextField();
        Address = new JTextField();
        bCustomer = new JButton();
        jTabbedPane2 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane3 = new JScrollPane();
        // The table is built on the model filled by SetTableModelColumn. A DefaultTableModel is an
        // AbstractTableModel, so the selectallJTable constructor accepts it.
        jTable1 = new selectallJTable(model);
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel4 = new JLabel();
        txtPriority = new JTextField();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SR Counter Setting");
        // Only opening and activation are handled: opening loads the first record, and activation
        // re-sends the current mode to the toolbar.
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
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Counter Code");

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Description");

        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("Path No.");

        Vendor.setFont(new Font("Dialog", 1, 10));
        Vendor.setName("Vendor");
        Vendor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                VendorKeyPressed(evt);
            }
        });

        Name.setFont(new Font("Dialog", 1, 10));

        Address.setFont(new Font("Dialog", 1, 10));
        Address.setName("Address");
        Address.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                AddressKeyPressed(evt);
            }
        });

        bCustomer.setText("...");
        bCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        jTabbedPane2.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTabbedPane2KeyPressed(evt);
            }
        });

        jTable1.setModel(model);
        // Typing in a selected cell moves keyboard focus into the cell editor, so keystrokes reach
        // the editor component.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Property changes on the table itself, such as a cell editor starting or stopping, mark
        // loaded rows as changed.
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        // Insert, Delete, F2 and F5 in the grid are handled on key press; Enter is handled on key
        // release.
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
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 756, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Detail Info", jPanel1);

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Counter Setting");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("Priority");

        txtPriority.setFont(new Font("Dialog", 1, 10));
        // This field shares the name "Address", but its own key handler is empty, so the name
        // never reaches doactionbykeycode.
        txtPriority.setName("Address");
        txtPriority.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPriorityKeyPressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 764, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addGap(98, 98, 98)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(Address, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtPriority, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addComponent(Name, GroupLayout.DEFAULT_SIZE, 617, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(61, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addContainerGap(728, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addContainerGap(712, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addContainerGap(700, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 526, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(Address, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(txtPriority, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane2.getAccessibleContext().setAccessibleName("Category Detail Information");

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void AddressKeyPressed(KeyEvent evt) {//GEN-FIRST:event_AddressKeyPressed
        // The field's component name decides the F5 lookup: "Address" opens the contact browse in
        // showBrowseData.
        doactionbykeycode(evt,Address.getName());
    }//GEN-LAST:event_AddressKeyPressed

    private void jTabbedPane2KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTabbedPane2KeyPressed
        // Passing Vendor's name makes F5 on the tab strip open the counter browse.
        doactionbykeycode(evt,Vendor.getName());
    }//GEN-LAST:event_jTabbedPane2KeyPressed

    private void VendorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_VendorKeyPressed
        System.out.println("Nama object:"+Vendor.getName());
        doactionbykeycode(evt,Vendor.getName());
        // Enter in the code field calls c.InitData with the typed text. On true, Name is filled
        // from c and every row that is not new is marked changed; on false the text is selected
        // for retyping.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            if (this.c.InitData(Vendor.getText())){
                Name.setText(c.getCustmrName());
                setUpdateAllDetail();
            }else{
                Vendor.selectAll();
            }
        }
        
    }//GEN-LAST:event_VendorKeyPressed
    /**
     * Shared shortcut map: F1 new, F2 save, F3 delete, F5 browse for the named field. Any
     * CodeException is logged, not rethrown.
     */
    private void doactionbykeycode(KeyEvent evt,String objName){
        try{                        
            if (evt.getKeyCode()==KeyEvent.VK_F1) this.newData();
            if (evt.getKeyCode()==KeyEvent.VK_F2) this.saveData();
            if (evt.getKeyCode()==KeyEvent.VK_F3) this.delete();
            if (evt.getKeyCode()==KeyEvent.VK_F5) showBrowseData(objName);
        } catch (CodeException ex) {
            Logger.getLogger(SR_CounterFrm.class.getName()).log(Level.SEVERE, null, ex);
        }        
    }
    private void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        // The frame itself answers only F1; the other shortcuts work only from the fields and grid
        // that forward them.
        if (evt.getKeyCode()==KeyEvent.VK_F1) {
            try {
                newData();               
            } catch (CodeException ex) {
                Logger.getLogger(SR_CounterFrm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_formKeyPressed

    /**
     * Any table property change on a row whose column 0 holds a value moves Status from 0 to 2.
     * The switch has only a default branch, so the column makes no difference. New (1) and deleted
     * (3) rows are left alone.
     */
    private void jTable1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer
            row=jTable1.getSelectedRow(),
            col=jTable1.getSelectedColumn();
        if (row>=0){
            Object itemcode = jTable1.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    default:
                            // The cast needs an Integer in the Status cell, which is what
                            // ShowData, the Insert handler and the focus handler store.
                            if ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                jTable1.setValueAt(2, row, model.getColumnCount() - 1);
                            }
                    }
            }
        }
    }//GEN-LAST:event_jTable1PropertyChange

    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        Integer  row=new Integer(0);
        Integer col=new Integer(0);
        row=jTable1.getSelectedRow();
        col=jTable1.getSelectedColumn();
        // Enter on column 0 of a row whose description is filled moves the selection to column 2
        // and stores 0 there.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            if (col.equals(0)){
                if (jTable1.getValueAt(row,1)!=null){
                    selectCell(row, 2);
                    jTable1.setValueAt(0, row, 2);
                }
            }                
        }
    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1KeyTyped(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyTyped
        
    }//GEN-LAST:event_jTable1KeyTyped

    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        Integer col=jTable1.getSelectedColumn();
        Integer  row=jTable1.getSelectedRow();
        // Insert adds a row in one of three places: at index 0 in an empty table, at the end when
        // nothing is selected, or just below the selected row. Each new row gets Allow Group
        // false, Status 1 and LineNum 0.
        if (evt.getKeyCode()==KeyEvent.VK_INSERT) {
            int pos=jTable1.getSelectedRow();
            if (jTable1.getRowCount()<=0){
                
                // For an empty table the new row is built from a one-element array, so only column
                // 0 gets a value ("") and the rest start null.
                model.insertRow(0, new Object[]{""});
                model.setValueAt(false, model.getRowCount() - 1, 4);
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            }else if (jTable1.getSelectedRow()<0){
                model.insertRow(jTable1.getRowCount(),new Object[]{});
                model.setValueAt(false, model.getRowCount() - 1, 4);
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                scrollToLast(model.getRowCount() - 1);
            }else{
                model.insertRow(pos + 1, new Object[]{});
                model.setValueAt(false, pos + 1, 4);
                model.setValueAt(1, pos + 1, model.getColumnCount() - 1);
                model.setValueAt(0, pos + 1, model.getColumnCount() - 2);
                selectCell(pos + 1, 0);
            }
            pos=jTable1.getSelectedRow();
            // When the selected row is now the last one, the view scrolls so it stays visible.
            if (pos==jTable1.getRowCount()-1){
                scrollToLast(model.getRowCount() - 1);
            }
        }
        //status 0 aktif,1 baru,2 modify,3 hapus
        if (evt.getKeyCode()==KeyEvent.VK_DELETE) {
            // In add mode nothing is stored yet, so the row is removed outright. In view mode the
            // row stays visible with Status 3, and setData flags the matching entry for deletion.
            if (istatus.equals(1)){
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);                                            
            }else{
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount()-1);
                Integer myVal= (Integer)model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount()-1);
                System.out.println(myVal);
                if (myVal.equals(3)){
                    Integer col1=jTable1.getSelectedRow();                    
                }
            }
        }
        if (evt.getKeyCode()==KeyEvent.VK_F2) {

            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(SR_CounterFrm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        BrowseData bd=null;
        // F5 is consumed and only acts when no cell is being edited, so the browse result is not
        // overwritten by an open editor.
        if (evt.getKeyCode()==KeyEvent.VK_F5){
            evt.consume();
            if (!jTable1.isEditing()){
                if (row>=0){
                    switch(col){
                        // Column 0 browses the source keyed "custoptsett" with no filter. The
                        // chosen value and second value fill columns 0 and 1, and a loaded row
                        // (status 0) becomes changed (2).
                        case 0:
                            evt.setKeyCode(KeyEvent.VK_ENTER);
                            bd=new BrowseData("custoptsett","");
                            bd.setModal(true);
                            bd.setVisible(true);
                            if (!(bd.getValue()=="")){
                                model.setValueAt(bd.getValue(), row, col);
                                model.setValueAt(bd.getSecondValue(), row, 1);
                                bd.dispose();
                            }
                            if ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                jTable1.setValueAt(2, row, model.getColumnCount() - 1);
                            }
                            break;
                        // Column 2 browses "custoptdetail1" filtered by the row's OptionalCode,
                        // quoted by quoteLiteral. The chosen values fill columns 2 and 3, so pick
                        // column 0 first.
                        case 2:
                            evt.setKeyCode(KeyEvent.VK_ENTER);
                            bd=new BrowseData("custoptdetail1","optionalcode='"+quoteLiteral(String.valueOf(model.getValueAt(row, 0)))+"'");
                            bd.setModal(true);
                            bd.setVisible(true);
                            if (!(bd.getValue()=="")){
                                model.setValueAt(bd.getValue(), row, col);
                                model.setValueAt(bd.getSecondValue(), row, 3);
                                bd.dispose();
                            }                            
                            if ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                jTable1.setValueAt(2, row, model.getColumnCount() - 1);
                            }
                            break;
                    }                
                }
                scrollToLast(row);               
            }
        }            

    }//GEN-LAST:event_jTable1KeyPressed

    private void jTable1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        // Giving focus to an empty grid adds one row ready for input. The nine-element array holds
        // more values than the grid has columns. Only Status is set (1), so LineNum stays null;
        // setData's new-row branch never reads LineNum.
        if (model.getRowCount()==0){
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(jTable1.getRowCount()-1);
        }
    }//GEN-LAST:event_jTable1FocusGained

    private void VendorPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_VendorPropertyChange
       
    }//GEN-LAST:event_VendorPropertyChange

    private void formInternalFrameActivated(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Runs on every activation, so switching between frames gives the toolbar this frame's
        // current mode.
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated
    /**
     * Every row whose Status is not exactly the Integer 1 becomes 2, so after a lookup on the code
     * field every existing row is sent again as changed.
     */
    private void setUpdateAllDetail() {
        Integer irow=new Integer(0);
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            if (!jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).equals(1)) {
                jTable1.setValueAt(2, irow, jTable1.getColumnCount() - 1);
            }
        }
    }
    private void showBrowseData(String objName){
        // "Vendor" browses counters. A chosen entry fills code and name, and when o.InitData finds
        // that code the whole record is loaded through ShowData.
        if (objName.equalsIgnoreCase("Vendor")) {
            BrowseData bd=new BrowseData("Sr_counter","");
            bd.setModal(true);
            bd.setVisible(true);
            if (!(bd.getValue()=="")){
                Vendor.setText(bd.getValue());
                Name.setText(bd.getSecondValue());
                if (o.InitData("",bd.getValue())) ShowData();
                bd.dispose();
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("Address")) {
            // "Address" browses contact persons whose owner code matches the counter code, quoted
            // by quoteLiteral, with objType=13. The chosen value goes into the path number field.
            BrowseData bd=new BrowseData("ContactPerson","ownerCode='"+quoteLiteral(Vendor.getText())+"' and objType=13");
            bd.setModal(true);
            bd.setVisible(true);
            if (!(bd.getValue()=="")){
                Address.setText(bd.getValue());
            }
            bd.dispose();
        }
    
    }
    /**
     * Doubles each single quote so the value stays one quoted literal inside the browse filter;
     * for example A'B becomes A''B. Null becomes the empty string.
     */
    private static String quoteLiteral(String value){
        return value == null ? "" : value.replace("'", "''");
    }
    private void bCustomerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bCustomerActionPerformed
        showBrowseData("Vendor");
    }//GEN-LAST:event_bCustomerActionPerformed

    private void txtPriorityKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtPriorityKeyPressed
        
    }//GEN-LAST:event_txtPriorityKeyPressed

    private void formInternalFrameOpened(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
        try {
            // Opening the frame shows the first record, when there is one, in view mode.
            moveFirst();
        } catch (CodeException ex) {
            Logger.getLogger(SR_CounterFrm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formInternalFrameOpened
    private void ClearGrid(){
        int row = model.getRowCount();
        // Removes from the last row down until the model is empty.
        while (row > 0){
            row--;
            model.removeRow(row);
        }        
    }
    /**
     * Walks backward so a removal never shifts a row that is still to be checked. For example,
     * with 4 rows where rows 1 and 3 have a null OptionalCode, row 3 is removed, then row 1,
     * leaving rows 0 and 2.
     */
    private void ClearEmptyGrid(){
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0) == null){
                model.removeRow(row);
            }
        }
    }
    private void ShowData(){
        setEnableMe(true);
        // Loading a record always ends in view mode (istatus 0), so later Delete keys mark rows
        // instead of removing them.
        istatus=0;
        m.dosettoolbar(iformtype, istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));      
        ClearField();
        ClearGrid();
        Vendor.setText(o.getCatgryCode());
        Name.setText(o.getDscription());
        // Path number and priority are shown through toString, so both must be non-null on o.
        Address.setText(o.getPathNo().toString());
        txtPriority.setText(o.getPriority().toString());
        // Data detail
        Integer irow=0;
        Integer linenum=0,status=0;
        // One grid row per detail entry, in list order, carrying the entry's LineNum so setData
        // can find it again with Find.
        for(irow=0;irow<=o.getDetail1().size()-1;irow++){
            model.addRow(new Object[9]);
            // Status is 1 while the row is filled and is set to 0 as the last step, so every
            // loaded row ends as unchanged.
            jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount()-2);
            jTable1.setValueAt(o.getDetail1().get(irow).getOptionalCode(), irow,0);
            jTable1.setValueAt(o.getDetail1().get(irow).getOptionalDesc(), irow,1);
            jTable1.setValueAt(o.getDetail1().get(irow).getOptDtlCode(), irow,2);
            jTable1.setValueAt(o.getDetail1().get(irow).getOptDtlDesc(), irow,3);
            // An Allow Group value of "Y" in any case shows as checked; anything else shows
            // unchecked.
            if (o.getDetail1().get(irow).getAllowgroup().equalsIgnoreCase("Y"))
                jTable1.setValueAt(true, irow,4);
            else
                jTable1.setValueAt(false,irow,4);
            jTable1.setValueAt(0,irow,model.getColumnCount()-1);        
        }        
    }
     
    public static void main(String[] args) {
        // Only queues an empty task on the event thread; no frame is created.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField Address;
    private JSeparator HorizontalLine;
    private JTextField Name;
    /**
     * Holds the counter code: setData writes it with setCatgryCode, and its name "Vendor" selects
     * the counter browse.
     */
    private JTextField Vendor;
    private JButton bCustomer;
    private KazaoCalendarDialog calDialog;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane2;
    private JTable jTable1;
    private JTextField txtPriority;
    // End of variables declaration//GEN-END:variables

    private void setEnableMe(Boolean b){
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        Address.setEnabled(b);
        bCustomer.setEnabled(b);
        jTable1.setEnabled(b);
    }
    /**
     * Empties only the four header fields; ClearGrid empties the grid separately.
     */
    private void ClearField(){
        Vendor.setText("");
        Name.setText("");
        Address.setText("");
        txtPriority.setText("");
    }
}
