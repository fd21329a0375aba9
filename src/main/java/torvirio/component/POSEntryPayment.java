/*
 * Lets the user enter the payments for a consignment against an amount due, in a grid of payment
 * type, amount, card and bank columns with the totals and the difference shown below. Rows are
 * loaded from the consignment's detail2 list, or started as one new type 01 row. Each row carries
 * a hidden line number and a status: 0 loaded and unchanged, 1 new, 2 edited, 3 marked deleted.
 * Cell edits, key commands and lookups update that status and call GrandTotal to refresh the
 * totals. Saving through F2, the Save button or a double click runs SetDataDetail2, which puts a
 * non-zero difference on a type 08 row, copies the rows into detail2 with a matching DocEntry
 * flag, and then hides the dialog.
 */
package torvirio.component;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.armodule.ar_entrytypestatus;
import torvirio.objectclasses.bank;
import torvirio.tablemodels.POSEntryPaymentModel;
import torvirio.tablemodels.browcolumnmodelcol;

/**
 * Holds the payment grid and its totals. The consignment o is read when the dialog opens, and its
 * detail2 list is written only by SetDataDetail2, so Cancel leaves it untouched.
 */
public class POSEntryPayment extends javax.swing.JDialog {
    /**
     * Supplies CNomor and CNomorInt, which turn the grid's comma-stripped amount text into numbers
     * for the totals and for saving.
     */
    Main m = new Main();
    /**
     * Set by doSelect to the text of the due field, such as "Rp. 150,000", for the caller to read
     * through getValue after the dialog hides.
     */
    private String Value = "";
    private String SecondValue = "";
    /**
     * Default-locale number format used to display amounts and, once commas are stripped, to parse
     * them back. The stripping assumes that the comma is the grouping mark.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    browcolumnmodelcol colModel = new browcolumnmodelcol();
    String datatoshow;
    String FilterField;
    String Tbl;
    String Field1;
    String Field2;
    DbBean db = new DbBean();
    

/**
 * Backs jTable1 with nine columns: 0 type, 1 description, 2 amount, 3 card no, 4 bank code, 5 bank
 * name, 6 card holder, 7 line number, 8 status. Code reaches the last two as getColumnCount()-2
 * and getColumnCount()-1.
 */
POSEntryPaymentModel tmodel = new POSEntryPaymentModel();
/**
 * Amount due passed in by the caller; it is shown in the due fields and compared with the payment
 * sum in GrandTotal.
 */
Double paymentdue = new Double(0);
/**
 * Mode passed in by the caller. When it equals 1, the Delete key removes a row outright; any other
 * value only sets the row's status to 3, so that SetDataDetail2 flags the stored line.
 */
Integer istatus = new Integer(0);
/**
 * Consignment whose detail2 payment lines are loaded into the grid and updated on save.
 */
consignment o = null;
/**
 * True only while showdetail2 fills the grid; SetDataDetail2 adds no change row while it is set.
 */
Boolean bloading = false;


    /**
     * Creates new form POSEntryPayment
     */

    public POSEntryPayment(consignment o,
                           Double PaymentDue,Integer 
                           istatus) {
        
        // initComponents must run first, because it creates jTable1 and binds tmodel to it, and
        // the column setup below relies on both.
        initComponents();
        paymentdue = PaymentDue;

        this.istatus = istatus;
        this.o = o;
                // The large due field shows the amount with an "Rp. " prefix; a due of 150000 with
                // comma grouping reads "Rp. 150,000".
                jTextField1.setText("Rp. " + formater.format(PaymentDue));
            // Columns are added to the model only now and the table builds its own columns from
            // them, so SetColWidth and renderColumn must come after this call.
            SetColHeader();
            SetColWidth();
            // Right-aligns the amount column; the two flags mean right and center.
            renderColumn(2, true, false);
            jTextField1.requestFocusInWindow();

        


        // A null parent centers the dialog on the screen.
        setLocationRelativeTo(null);
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Column order stays fixed because the handlers switch on the selected view column index
        // as if it were the model index.
        jTable1.getTableHeader().setReorderingAllowed(false);

        // With no rows yet, this shows a payment total of 0 and the due amount in the lower field.
        GrandTotal();
        // A consignment with no stored payment lines starts with one new row (status 1, line
        // number 0) of type 01, with the cursor on its amount cell. Otherwise the stored lines are
        // loaded.
        if (o.getDetail2().size()==0){
         tmodel.addRow(new Object[2]);
         tmodel.setValueAt(0,tmodel.getRowCount()-1,tmodel.getColumnCount()-2);
        tmodel.setValueAt(1, tmodel.getRowCount()-1, tmodel.getColumnCount()-1);
        // Fills the type and description only if InitData finds code 01; otherwise both cells stay
        // empty.
        ShowPaymentType("01",tmodel.getRowCount()-1);   
        jTable1.requestFocus();
        selectCell(tmodel.getRowCount() - 1, 2);    
        }
        else {
        showdetail2(); 
        }
                
    }
    /**
     * Rebuilds the grid from o's detail2 list, one row per stored line in list order. Each row
     * gets status 0 and its stored line number, so SetDataDetail2 can find the line again with
     * Find. The bank name is looked up from the bank code, and the total is recalculated once at
     * the end.
     */
    private void showdetail2(){
        
    bloading = true;
     ClearGrid();
     Integer i = new Integer(0);
             for ( i = 0; i < o.getDetail2().size(); i++) {
                 tmodel.addRow(new Object[2]);
                 tmodel.setValueAt(0, tmodel.getRowCount()-1, tmodel.getColumnCount()-1);
                 tmodel.setValueAt(o.getDetail2().get(i).getLineNum(), tmodel.getRowCount()-1, tmodel.getColumnCount()-2);
                 tmodel.setValueAt(o.getDetail2().get(i).getEntryTypeCode(), tmodel.getRowCount()-1, 0);
                 ShowPaymentType(o.getDetail2().get(i).getEntryTypeCode(),tmodel.getRowCount()-1);   
                 // Amounts are stored as formatted text, so 25000 becomes "25,000", the same form
                 // the amount editor writes back.
                 tmodel.setValueAt(formater.format(o.getDetail2().get(i).getPayTotal()), tmodel.getRowCount()-1, 2);
                 tmodel.setValueAt(o.getDetail2().get(i).getCardno(), tmodel.getRowCount()-1, 3);
                 tmodel.setValueAt(o.getDetail2().get(i).getBankcode(), tmodel.getRowCount()-1, 4);                 
                 // If the bank code is not found, the code from the line stays in column 4 and the
                 // name cell stays empty.
                 ShowBank(o.getDetail2().get(i).getBankcode(),tmodel.getRowCount()-1);
                 tmodel.setValueAt(o.getDetail2().get(i).getCardholder(), tmodel.getRowCount()-1, 6); 
             }            
    bloading = false; 
GrandTotal();
    }
    

    /**
     * Installs a renderer on one column that sets its alignment each time a cell is painted. If
     * both flags are true, the later CENTER call wins; if both are false, the renderer keeps its
     * default alignment.
     */
    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (RightAlignment) {
                    setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                }
                if (CenterAlignment) {
                    setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

    /**
     * The order here defines every hard-coded index used elsewhere (2 amount, 3 card no, 4 bank
     * code, 6 card holder), so inserting a column means renumbering them.
     */
    private void SetColHeader() {

        tmodel.addColumn("Type");
        tmodel.addColumn("Description");
         tmodel.addColumn("Ammount");
tmodel.addColumn("Card No");
tmodel.addColumn("Code");
tmodel.addColumn("Name");
tmodel.addColumn("Card Holder");
tmodel.addColumn("linenum");
tmodel.addColumn("status");



    }

    /**
     * Widths of 0 hide the line number and status columns while their values stay in the model.
     */
    private void SetColWidth() {
        setColumnWidth(0, 75);
        setColumnWidth(1, 200);
        setColumnWidth(2, 200);
        setColumnWidth(3, 200);
        setColumnWidth(4, 75);
        setColumnWidth(5, 200);
        setColumnWidth(6, 300);
            setColumnWidth(7, 0);
        setColumnWidth(8, 0);
    }

    /**
     * The maximum width is capped at the given width, so the column cannot be dragged wider; with
     * a width of 0 the column cannot be seen.
     */
    private void setColumnWidth(Integer ColumnIdx,Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();

        // Closing the window disposes the dialog rather than only hiding it, unlike the Save and
        // Cancel paths, which call setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // A key listener on the dialog itself handles F2 while the dialog holds focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jScrollPane1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jScrollPane1KeyPressed(evt);
            }
        });

        // Clicking a header sorts the rows, so view and model row indices can differ; the Delete
        // handler converts them for that reason.
        jTable1.setAutoCreateRowSorter(true);
        jTable1.setModel(tmodel);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Property changes of the table, such as a cell editor starting or stopping, drive the
        // amount reformatting and status updates in jTable1PropertyChange.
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
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setText("Save Payment");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel1.setText("Total Ammount Due");

        // The due field is read-only but still takes focus, and its key listener handles F2.
        jTextField1.setEditable(false);
        jTextField1.setFont(new java.awt.Font("Dialog", 0, 48)); // NOI18N
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField1.setText("0");
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel2.setText("Total Ammount Due");

        jTextField2.setEditable(false);
        jTextField2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField2.setText("0");

        jLabel3.setText("Total Payment");

        // The total payment field can be typed into, but GrandTotal overwrites it from the grid on
        // each recalculation.
        jTextField3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField3.setText("0");
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField3KeyPressed(evt);
            }
        });

        // The change field is read-only and only GrandTotal fills it.
        jTextField4.setEditable(false);
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField4.setText("0");

        jLabel4.setText("Changes");

        jLabel25.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel25.setText("F2: Save Payment");

        // GroupLayout from the swing-layout library arranges the due field on top, the grid, the
        // buttons, and the three totals at the bottom right.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jLabel1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jTextField1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton2))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jLabel25)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 357, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(jLabel4)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jTextField4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 172, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel3)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jTextField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 172, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel2)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jTextField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 172, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jTextField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 247, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jTextField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2)
                    .add(jLabel25))
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 61, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jButton1)
                            .add(jButton2))
                        .addContainerGap())
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel3)
                            .add(jTextField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jTextField4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jLabel4))
                        .add(48, 48, 48))))
        );

        pack();
    }// </editor-fold>                        

    /**
     * F2 saves from this field only when the grid has at least one row; with an empty grid the key
     * does nothing.
     */
    private void jTextField3KeyPressed(java.awt.event.KeyEvent evt) {                                       
  if (evt.getKeyCode() == KeyEvent.VK_F2  && tmodel.getRowCount()>0) {
       doSelect();
  }    
          
    }                                      

    /**
     * F2 in the due field saves the same way, again only when the grid has rows.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {                                       
  if (evt.getKeyCode() == KeyEvent.VK_F2  && tmodel.getRowCount()>0) {
       doSelect();
  }    
    }                                      

    /**
     * Dialog-level F2, with the same row-count guard as the field handlers.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
    if (evt.getKeyCode() == KeyEvent.VK_F2 && tmodel.getRowCount()>0) {
         doSelect();
    }    
    }                               

    /**
     * Runs on every property change of the table, not only on edits, and acts on the currently
     * selected cell. In the amount column it replaces null with 0, reformats the text and
     * recalculates the totals. In the amount, card no, bank code and card holder columns, a loaded
     * unchanged row (status 0) becomes edited (status 2), while new and marked rows keep their
     * status.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {                                       
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        

        // With no selection the row is -1, so nothing is touched.
        if (row >= 0) {
            switch (col) {
                
                case 2:
				if ( jTable1.getValueAt(row,col) == null) { 
                                    jTable1.setValueAt(0, row, col);
                                    }
                                    // Commas are stripped before parsing so that formatted text
                                    // round-trips: "1,500" is parsed from "1500" and written back
                                    // as "1,500".
                                    jTable1.setValueAt(formater.format(m.CNomor(jTable1.getValueAt(row, col).toString().replace(",", ""))), row, col);
                                     
					 GrandTotal();
                                         if (jTable1.getValueAt(row,tmodel.getColumnCount()-1).equals(0)){
                                         tmodel.setValueAt(2, row,tmodel.getColumnCount()-1);
                                         }
                    break;
                case 3:
                    if (jTable1.getValueAt(row,tmodel.getColumnCount()-1).equals(0)){
                    tmodel.setValueAt(2, row,tmodel.getColumnCount()-1);
                    }          
                      
                    break;
                case 4:
                    if (jTable1.getValueAt(row,tmodel.getColumnCount()-1).equals(0)){
                    tmodel.setValueAt(2, row,tmodel.getColumnCount()-1);
                    }          
                      
                    break;
                case 6:
                    if (jTable1.getValueAt(row,tmodel.getColumnCount()-1).equals(0)){
                    tmodel.setValueAt(2, row,tmodel.getColumnCount()-1);
                    }          
                      
                    break;
            }   
                    
        }
                    
    }                                      

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {                                    
    }                                   

    /**
     * Exposes the live table so the caller can read the rows after the dialog hides; after Cancel
     * it is empty because ClearGrid ran.
     */
    public JTable getDetail() {
        return this.jTable1;
    }
    
    /**
     * Keeps the grid from being left without a row: when an empty table gains focus, a new row
     * with status 1 and line number 0 is added, with no type set.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {                                    
        
        if (jTable1.getRowCount() == 0) {
           
            
tmodel.addRow(new Object[2]);
tmodel.setValueAt(0,tmodel.getRowCount()-1,tmodel.getColumnCount()-2);
                tmodel.setValueAt(1, tmodel.getRowCount()-1, tmodel.getColumnCount()-1);
            
        } 
        
    }                                   

    /**
     * A double click anywhere in the table saves and hides the dialog, just like F2 or the Save
     * button.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {                                     
 if (evt.getClickCount() == 2) {            
     doSelect();
            
        }
    }                                    

    /**
     * Removes rows from the last one down, so each removal leaves the lower indices valid.
     */
    private void ClearGrid() {
     int row = tmodel.getRowCount();              
        
        while (row > 0) {                       
        row = row - 1;
        tmodel.removeRow(row);
        }   
    }
    
    /**
     * Cancel empties the grid and hides the dialog without calling SetDataDetail2, so o's detail2
     * list is not changed.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        ClearGrid();
        setVisible(false);
    }                                        

    /**
     * Keyboard commands for the grid: Insert, Delete, F5 lookups and F2 save. Here row and col are
     * the view indices of the current selection.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {                                   
       
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        
       
        // Insert appends a new row with line number 0 and status 1 and moves to its type cell.
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            
                
tmodel.addRow(new Object[2]);
tmodel.setValueAt(0,tmodel.getRowCount()-1,tmodel.getColumnCount()-2);
                tmodel.setValueAt(1, tmodel.getRowCount()-1, tmodel.getColumnCount()-1);
            
             
selectCell(tmodel.getRowCount() -1,  0);
            scrollToLast(tmodel.getRowCount() -1);
                  
            
        }

        // Delete either removes the row from the model (mode 1) or sets its status to 3. A row set
        // to 3 stays visible, and SetDataDetail2 later gives the stored line DocEntry 3.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                if (istatus == 1){
                    // The selected view row is converted, because the auto row sorter may show the
                    // rows in a different order from the model.
                    tmodel.removeRow(jTable1.convertRowIndexToModel(jTable1.getSelectedRow()));
                    selectCell(tmodel.getRowCount() - 1, 0);
                    scrollToLast(tmodel.getRowCount() - 1);
                    GrandTotal();                
                }
                else{
                  // Marked rows stay in the grid, and GrandTotal sums column 2 of every row
                  // whatever its status.
                  tmodel.setValueAt(3, jTable1.convertRowIndexToModel(jTable1.getSelectedRow()), tmodel.getColumnCount()-1);
            Integer myVal=(Integer) tmodel.getValueAt(jTable1.convertRowIndexToModel(jTable1.getSelectedRow()), tmodel.getColumnCount()-1);
            System.out.println(myVal);
            if(myVal.equals(3)){ 
                Integer irow = jTable1.getSelectedRow();
            
            }
              GrandTotal();}

        }
        // F5 opens a lookup only when no cell is being edited and a row is selected; which lookup
        // opens depends on the selected column.
        if (evt.getKeyCode() == KeyEvent.VK_F5  && !jTable1.isEditing()  &&  row >=0) {
        evt.setKeyCode(KeyEvent.VK_ENTER);
            
                if (col.equals(0)){
                // setModal(true) makes setVisible block until the lookup closes; its getValue
                // result is then looked up as a payment type code.
                BrowseData bd = new BrowseData("ar_entrytypestatus", "");
                bd.setModal(true);
                bd.setVisible(true);
                // Only a code that InitData finds updates the row, marks a loaded row as edited
                // and moves to column 1; otherwise the row is left as it was.
                if (ShowPaymentType(bd.getValue(), row)){
                if (jTable1.getValueAt(row, tmodel.getColumnCount()-1).equals(0)) jTable1.setValueAt(2, row, tmodel.getColumnCount()-1);
                selectCell(row, 1);    
                }
                bd.dispose(); 
                Rectangle rec = jTable1.getCellRect(row, 2, true);
            jTable1.scrollRectToVisible(rec);
        }
            if (col.equals(4)){         
            // The same flow for banks: a code that is found fills columns 4 and 5, marks a loaded
            // row as edited and moves to the card holder column.
            BrowseData bd = new BrowseData("bank", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (ShowBank(bd.getValue(), row)){
            if (jTable1.getValueAt(row, tmodel.getColumnCount()-1).equals(0)) jTable1.setValueAt(2, row, tmodel.getColumnCount()-1);
            selectCell(row, 6);   
            }
            
            bd.dispose();
            Rectangle rec = jTable1.getCellRect(row, 7, true);
            jTable1.scrollRectToVisible(rec);
            }
   
        }
             
        // F2 in the grid saves, with the same guard as the other F2 handlers.
        if (evt.getKeyCode() == KeyEvent.VK_F2  && tmodel.getRowCount()>0) {
             doSelect();   
        }         
    }                                  

    /**
     * Sums the amount column over all rows, writing 0 into empty amount cells first, and shows the
     * sum, the due amount and their difference. The difference is due minus payment and is
     * computed only when the payment is positive. It is 0 for an empty grid and negative on
     * overpayment: a due of 150,000 with rows of 100,000 and 70,000 gives a payment of 170,000 and
     * a difference of -20,000.
     */
    private void GrandTotal (){
        Double ttlpayment = new Double(0);
        Double linetotal = new Double(0);
        Double changes = new Double(0);
   int row = 0;
 int rowCount = jTable1.getRowCount();
    for (row = 0 ; row < rowCount;row++)
   {
			 if ( jTable1.getValueAt(row,2) == null) 
			   { jTable1.setValueAt(0, row, 2);}
                    Object d = jTable1.getValueAt(row,2);
                    // Cells hold either formatted text such as "25,000" or raw numbers such as 0
                    // or an integer change amount; toString and comma stripping handle both forms
                    // before CNomor parses.
                    linetotal = m.CNomor(d.toString().replace(",", ""));
                    ttlpayment = ttlpayment + linetotal; 

        }
        jTextField3.setText(formater.format(ttlpayment));
        jTextField2.setText(formater.format(paymentdue));
        if ( ttlpayment > 0){
          changes = paymentdue - ttlpayment;   
        }
        jTextField4.setText(formater.format(changes));
    }
    
    /**
     * Returns the model index of the first row whose type cell equals code, ignoring case, or -1
     * when no row does. With duplicate codes only the first is found.
     */
    private Integer findentry(String code){
        Integer i = new Integer(0);

        Integer ipos = new Integer(-1);
        for (i = 0; i<=tmodel.getRowCount()-1;i++){
            if (tmodel.getValueAt(i,0).toString().equalsIgnoreCase(code)){
                ipos = i;
                break;
            }
        }
        return ipos;
    }
/**
 * Looks the code up through bank.InitData and, only on success, writes the bank code and name into
 * columns 4 and 5 of the given row. It returns whether the code was found and leaves the row
 * untouched otherwise.
 */
private Boolean ShowBank(String Kode,Integer row){
    Boolean bstatus = false;
    bank b = new bank();
    if (b.InitData(Kode)) {
        jTable1.setValueAt(b.getBankCode(), row, 4);
        jTable1.setValueAt(b.getBankName(), row, 5);  
        bstatus = true;
       
    }  
    return bstatus;
}

    /**
     * Looks the code up through ar_entrytypestatus.InitData and, only on success, writes the type
     * code and description into columns 0 and 1. It returns whether the code was found.
     */
    private Boolean ShowPaymentType(String Kode,Integer row){
    Boolean bstatus=false;
    ar_entrytypestatus arenttype = new ar_entrytypestatus();
    if (arenttype.InitData(Kode)) {
        jTable1.setValueAt(arenttype.getEntryTypeCode(), row, 0);
        jTable1.setValueAt(arenttype.getDscription(), row, 1);
        bstatus=true;
        }
    return bstatus;
    
    }
/**
 * Scrolls so that the first cell of the given row is in view.
 */
private void scrollToLast(int lastRow) {
        
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
       
    }
    /**
     * Selects a single cell. An index of -1, such as the last row of an empty grid, is ignored.
     */
    private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }   
    private void jScrollPane1KeyPressed(java.awt.event.KeyEvent evt) {                                        
    }                                       

    /**
     * The Save Payment button uses the same save path as F2.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
      doSelect();
    }                                        

    /**
     * Common save path for F2, the Save button and double clicks. It stores the due text, writes
     * the grid into o's detail2 list and hides the dialog. The dialog is hidden rather than
     * disposed, so the caller can still read getValue and getDetail.
     */
    private void doSelect(){
        this.Value = jTextField1.getText();
            SetDataDetail2();
                
setVisible(false);
    }
    
        /**
         * Writes the grid rows back into o's detail2 list, using each row's hidden status to set
         * the line's DocEntry: 0 unchanged, 1 new line appended, 2 fields copied over, 3 marked.
         * Rows are matched to stored lines by the hidden line number through Find, and a status 0,
         * 2 or 3 row whose number is not found is skipped. The method always returns true.
         */
        public Boolean SetDataDetail2() {
        Boolean bstatus = false;
        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;
        Integer i = new Integer(-1);
        // The difference last shown by GrandTotal is parsed back as an integer after its commas
        // are removed.
        Integer changes = m.CNomorInt(jTextField4.getText().replace(",", ""));
        // A non-zero difference is stored on the type 08 row. If no such row exists, a new row
        // with status 1 is added; otherwise the first one gets the new amount and, if it was
        // loaded unchanged, status 2. For example, a due of 150,000 and a payment of 170,000 put
        // -20,000 on the 08 row.
        if (changes != 0 && !bloading){           
        i = findentry("08");
 if (i < 0) {

tmodel.addRow(new Object[2]);
tmodel.setValueAt(0,tmodel.getRowCount()-1,tmodel.getColumnCount()-2);
                tmodel.setValueAt(1, tmodel.getRowCount()-1, tmodel.getColumnCount()-1);
                ShowPaymentType("08",tmodel.getRowCount()-1);
              // The amount is stored as a raw Integer, not as formatted text; the save loop below
              // parses either form.
              tmodel.setValueAt(changes, tmodel.getRowCount()-1, 2);}
 else{
     if (tmodel.getValueAt(i,tmodel.getColumnCount()-1).equals(0)){
                         tmodel.setValueAt(2, i,tmodel.getColumnCount()-1);
        }
     tmodel.setValueAt(changes,i, 2);
     
 }
        }
			try {           
                            
			// jTable1 has no filter, so its row count equals the model's and the loop visits every
			// model row by index.
			for (irow = 0; irow < jTable1.getRowCount(); irow++ ){
				ists = 0;
				ilinenum = 0;
				iline = -1;
				// The status cell is parsed from its text. Every row this dialog adds sets it to
				// 0, 1, 2 or 3.
				ists =Integer.parseInt(tmodel.getValueAt(irow , tmodel.getColumnCount() - 1).toString());
                                // Empty card no, bank code and holder cells become "" so that the
                                // toString calls below never see null.
                                if  ( tmodel.getValueAt(irow, 3) == null)
                                    tmodel.setValueAt("", irow, 3);
                                if  ( tmodel.getValueAt(irow, 4) == null)
                                    tmodel.setValueAt("", irow, 4);
                                if  ( tmodel.getValueAt(irow, 6) == null)
                                    tmodel.setValueAt("", irow, 6);
                                
                                System.out.println("Isi ists:" + ists);
				switch (ists){								
					case 0:   //belum di edit/update apapun
                                                ilinenum =Integer.parseInt(tmodel.getValueAt(irow , tmodel.getColumnCount() - 2).toString());
                                                System.out.println("isi linenum" + ilinenum);
						iline = o.getDetail2().Find(ilinenum);
						if (iline > -1){
                                                    //baris lama tanpa perubahan
						   o.getDetail2().get(iline).setDocEntry(0);		
                                                }
						break;
					case 1:   //insert baris baru 
						// ilinenum was reset to 0 at the top of this iteration, so each line
						// inserted here gets line number 1.
						ilinenum+=1;
						// The line obtained from getCa after Insert is filled field by field and
						// then appended with add.
						o.getDetail2().Insert();
						o.getDetail2().getCa().setDocEntry(1);
						o.getDetail2().getCa().setLineNum(ilinenum);
						o.getDetail2().getCa().setEntryTypeCode(tmodel.getValueAt(irow, 0).toString());
						// The amount goes from text to number to formatted text to integer:
						// "25,000" is stripped to "25000", parsed, formatted back to "25,000",
						// stripped again and converted by CNomorInt.
						o.getDetail2().getCa().setPayTotal(m.CNomorInt(formater.format(m.CNomor(tmodel.getValueAt(irow, 2).toString().replace(",", ""))).toString().replace(",", ""))); 
                                                o.getDetail2().getCa().setCardno(tmodel.getValueAt(irow, 3).toString());
                                                o.getDetail2().getCa().setBankcode(tmodel.getValueAt(irow, 4).toString());
						o.getDetail2().getCa().setCardholder(tmodel.getValueAt(irow, 6).toString());
						o.getDetail2().add(o.getDetail2().getCa());
						break;
                                                     
					case 2:
						//update perubahan nilai
                                                ilinenum =Integer.parseInt(tmodel.getValueAt(irow , tmodel.getColumnCount() - 2).toString());
                                                System.out.println("isi linenum" + ilinenum);
                                                iline = o.getDetail2().Find(ilinenum);
						if (iline > -1){
							o.getDetail2().get(iline).setDocEntry(2);
                                                        o.getDetail2().get(iline).setLineNum(ilinenum);
							o.getDetail2().get(iline).setEntryTypeCode(tmodel.getValueAt(irow, 0).toString());
							// The update path converts the amount text directly to an integer once
							// its commas are removed.
							o.getDetail2().get(iline).setPayTotal(m.CNomorInt(tmodel.getValueAt(irow, 2).toString().replace(",", ""))); 
                                                        o.getDetail2().get(iline).setCardno(tmodel.getValueAt(irow, 3).toString());
                                                        o.getDetail2().get(iline).setBankcode(tmodel.getValueAt(irow, 4).toString());
                                                        o.getDetail2().get(iline).setCardholder(tmodel.getValueAt(irow, 6).toString());
						}
						break;
					// Status 3 comes from the Delete key when the mode is not 1; the stored line
					// stays in the list and is only flagged with DocEntry 3.
					case 3:   
                                                ilinenum =Integer.parseInt(tmodel.getValueAt(irow , tmodel.getColumnCount() - 2).toString());
                                                System.out.println("isi linenum" + ilinenum);
						iline = o.getDetail2().Find(ilinenum);
						if (iline > -1){
							o.getDetail2().get(iline).setDocEntry(3);		
                                                }
						break;
                                }

				}       
                        }                        
			finally{
			}
        return true;
    }          
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens the dialog on the event thread with an empty consignment, a due of 0 and mode 1,
        // so Delete removes rows.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new POSEntryPayment(new consignment(), 0d, 1).setVisible(true);
            }
        });
    }

  

    /**
     * Holds the due text saved by doSelect; it stays "" if the dialog closed any other way and
     * setValue was not called.
     */
    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getSecondValue() {
        return SecondValue;
    }

    public void setSecondValue(String SecondValue) {
        this.SecondValue = SecondValue;
    }
    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    // End of variables declaration                   
}
