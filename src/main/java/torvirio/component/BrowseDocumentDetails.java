/*
 * Shows the open lines of one stored document in a checkbox table, and builds a documents object
 * from the lines the user ticks. The constructor turns the kind string into a table name, builds
 * the widgets, sets up the columns and loads the document with the helper object for that kind.
 * Done or Enter runs doSelect. doSelect reads the header and each ticked line again from that
 * table and its "detail1" table, then hides the dialog. The caller reads the result through
 * getValue. doSelect relies on RetrieveData having loaded the helper object that matches
 * datatoshow, and on column 7 holding each row's line number.
 */
package torvirio.component;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.Documents.documents;
import torvirio.objectclasses.SalesReturn.salesreturn;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.purchase.purchase;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.receivingentry.receivingentry;
import torvirio.objectclasses.salesorder.order;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.bdmodel;
import torvirio.tablemodels.browcolumnmodelcol;
import torvirio.tablemodels.browdocdetailmodel;

public class BrowseDocumentDetails extends javax.swing.JDialog {
    
    /**
     * Result handed out by getValue. It starts as an empty documents object and is replaced only
     * when doSelect finds the header row.
     */
    documents odoc = new documents();
    private DefaultTableModel tmodel = new bdmodel();
    
    /**
     * Number format for the default locale. Price, line total and line number are stored in the
     * table as formatted text.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    
    private String Value = "";
    private String SecondValue = "";
    browcolumnmodelcol colModel = new browcolumnmodelcol();
    /**
     * Document kind passed to the constructor. Every branch compares it case-insensitively against
     * the same ten names.
     */
    String datatoshow;
    String FilterField;
    /**
     * Header table name chosen by setTableDb. doSelect also appends "detail1" to it to name the
     * line table, so "delivery" reads from `deliverydetail1`.
     */
    String Tbl;
    String Field1;
    String Field2;
    /**
     * Database access taken from the shared application settings. doSelect sends both of its
     * queries through it.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Model behind jTable1. RetrieveData appends rows to it, and the select-all buttons and
     * doSelect read its row count.
     */
    private DefaultTableModel model = new browdocdetailmodel();
    /**
     * One helper object per document kind. RetrieveData replaces only the one that matches
     * datatoshow, and doSelect takes getDocEntry from that same one.
     */
    order o = new order();
    consignment c = new consignment();
    delivery d = new delivery();
    salesreturn r = new salesreturn();
    purchase p = new purchase();
    purchasereturn pr = new purchasereturn();
    receivingentry re = new receivingentry();
    intransaction gr = new intransaction();
    goodsissue go = new goodsissue();
    goodstransfer gt = new goodstransfer();
    /**
     * Document number used to load the document. RetrieveData passes it as text to InitData.
     */
    Integer docNum = 0;
    
    item it = new item(false);
    
    public BrowseDocumentDetails(
            String data,
            Integer docnum) {
            
            // The order of these steps matters. Tbl must be set before any query is built. jTable1
            // exists only after initComponents, so setTable and RetrieveData must run after it.
            datatoshow = data;
            docNum = docnum;
            setTableDb();
            this.initComponents();
            // Columns are set up before rows are added. The checkbox renderer and editor and the
            // hidden line-number column are therefore in place for the first row.
            setTable();
            RetrieveData();
            
            this.setLocationRelativeTo(null);
            // Column dragging is turned off, so the fixed column numbers used by RetrieveData,
            // setTable and doSelect keep matching what the user sees.
            jTable1.getTableHeader().setReorderingAllowed(false);
            
            this.setTitle("Document " + data);
            
        }
        
        
    /**
     * Copies the kind into Tbl when it equals one of the ten known names in any letter case;
     * "Delivery" gives "delivery". Any other value leaves Tbl null. The checks are independent
     * ifs, and at most one can match.
     */
    private void setTableDb(){
            if (datatoshow.equalsIgnoreCase("order")){
                Tbl = "order";
            }
            
            if (datatoshow.equalsIgnoreCase("consignment")){
                Tbl = "consignment";
            }
            
            if (datatoshow.equalsIgnoreCase("delivery")){
                Tbl = "delivery";
            }
            
            if (datatoshow.equalsIgnoreCase("return")){
                Tbl = "return";
            }
            
            if (datatoshow.equalsIgnoreCase("purchaseorder")){
                Tbl = "purchaseorder";
            }
            
            if (datatoshow.equalsIgnoreCase("purchasereturn")){
                Tbl = "purchasereturn";
            }
            
            if (datatoshow.equalsIgnoreCase("purchasereceive")){
                Tbl = "purchasereceive";
            }
            
            if (datatoshow.equalsIgnoreCase("goodsreceipt")){
                Tbl = "goodsreceipt";
            }
            
            if (datatoshow.equalsIgnoreCase("goodsissue")){
                Tbl = "goodsissue";
            }
            
            if (datatoshow.equalsIgnoreCase("goodstransfer")){
                Tbl = "goodstransfer";
            }
        }
        
        /**
         * Setting the minimum width to 0 lets a Width of 0 collapse a column completely. Max and
         * preferred are both set to Width, so the user cannot drag the column wider.
         */
        private void setColumnWidth(Integer ColumnIdx, Integer Width){
            
            TableColumn column;
            
            column = jTable1.getColumnModel().getColumn(ColumnIdx);
            column.setMinWidth(0);
            column.setMaxWidth(Width);
            column.setPreferredWidth(Width);
        }
        
        /**
         * Installs a new renderer on one column. Both flags are checked on every paint. If both
         * are true, center wins because it is applied second. If neither is true, the default left
         * alignment of DefaultTableCellRenderer remains.
         */
        private void renderColumn(Integer ColumnIdx, Boolean RightAlignment, Boolean CenterAlignment){
            
            jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {
                
                public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row, int column) {
                        
                        
                        if (RightAlignment){
                            setHorizontalAlignment(SwingConstants.RIGHT);
                        }
                        
                        if (CenterAlignment){
                            setHorizontalAlignment(SwingConstants.CENTER);
                        }
                        
                        return super.getTableCellRendererComponent(table, value,
                                isSelected, hasFocus, row, column);
                        
                    }
                    
                });
            }
            
            /**
             * Column layout: 0 is the tick box, 1 the document number, 2 the item code, 3 the
             * description, 4 the open quantity, 5 the price, 6 the line total and 7 the line
             * number.
             */
            private void setTable(){
                
                
                setColumnWidth(0,25);
                // Width 0 hides column 7. Its value stays in the model because doSelect reads it
                // to pick the detail row by linenum.
                setColumnWidth(7,0);
                
                
                // The numeric columns (document number, open quantity, price, total) are
                // right-aligned.
                renderColumn(1, true, false);
                renderColumn(4, true, false);
                renderColumn(5, true, false);
                renderColumn(6, true, false);
                
                
                // Column 0 shows a checkbox and edits through a centered JCheckBox, so a click
                // stores a Boolean. doSelect later tests that Boolean.
                TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(0);
                JCheckBox checkBox = new JCheckBox();
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                
                bonuscolumn.setCellRenderer(new CheckBoxRenderer());
                bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));
                
                
            }
            
            /**
             * Runs the one branch whose name matches datatoshow. Each branch loads the document
             * through InitData and adds a row only for lines whose status is "O". If InitData
             * returns false, no rows are added and the record-count label keeps its initial text.
             * Example: three lines with statuses O, C and O give table rows 0 and 1, and the label
             * reads 2.
             */
            private void RetrieveData() {
                
                Integer i = 0;
                // Starts at -1 because each added row uses ++iRow. The first open line lands in
                // row 0 and stays in step with the model's newest row.
                Integer iRow = -1;
                
                
                if (datatoshow.equalsIgnoreCase("order")){
                    o = new order();
                    if (o.InitData("", docNum.toString())){
                        for(i=0;i<o.getDetail1().size();i=i+1){
                            if (o.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                // Appends a blank row to the model. The setValueAt calls through
                                // jTable1 then fill that row one column at a time. Column 0 starts
                                // as true, so every open line begins ticked.
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(o.getDocNum(), iRow, 1);
                                jTable1.setValueAt(o.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt(o.getDetail1().get(i).getDscription(), iRow, 3);
                                jTable1.setValueAt(o.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(o.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(o.getDetail1().get(i).getLineTotal()), iRow, 6);
                                // The line number is stored as formatted text. doSelect puts it
                                // directly into the linenum condition of its SQL.
                                jTable1.setValueAt(formater.format(o.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                if (datatoshow.equalsIgnoreCase("consignment")){
                    c = new consignment();
                    if (c.InitData("", docNum.toString())){
                        for(i=0;i<c.getDetail1().size();i=i+1){
                            // Consignment lines set column 3 to an empty string instead of a
                            // description. Sales returns and the three warehouse kinds below do
                            // the same.
                            if (c.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(c.getDocNum(), iRow, 1);
                                jTable1.setValueAt(c.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt("", iRow, 3);
                                jTable1.setValueAt(c.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(c.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(c.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(c.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                if (datatoshow.equalsIgnoreCase("delivery")){
                    d=new delivery();
                    if (d.InitData("", docNum.toString())){
                        for(i=0;i<d.getDetail1().size();i=i+1){
                            if (d.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(d.getDocNum(), iRow, 1);
                                jTable1.setValueAt(d.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt(d.getDetail1().get(i).getDscription(), iRow, 3);
                                jTable1.setValueAt(d.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(d.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(d.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(d.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                if (datatoshow.equalsIgnoreCase("return")){
                    r = new salesreturn();
                    if (r.InitData("", docNum.toString())){
                        for(i=0;i<r.getDetail1().size();i=i+1){
                            if (r.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(r.getDocNum(), iRow, 1);
                                jTable1.setValueAt(r.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt("", iRow, 3);
                                jTable1.setValueAt(r.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(r.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(r.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(r.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                if (datatoshow.equalsIgnoreCase("purchaseorder")){
                    p = new purchase();
                    if (p.InitData("", docNum.toString())){
                        for(i=0;i<p.getDetail1().size();i=i+1){
                            if (p.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(p.getDocNum(), iRow, 1);
                                jTable1.setValueAt(p.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt(p.getDetail1().get(i).getDscription(), iRow, 3);
                                jTable1.setValueAt(p.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(p.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(p.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(p.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                if (datatoshow.equalsIgnoreCase("purchasereturn")){
                    pr = new purchasereturn();
                    // Same steps as the other kinds, but this branch does not write the document
                    // number into column 1.
                    if (pr.InitData("", docNum.toString())){
                        for(i=0;i<pr.getDetail1().size();i=i+1){
                            if (pr.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(pr.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt(pr.getDetail1().get(i).getDscription(), iRow, 3);
                                jTable1.setValueAt(pr.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(pr.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(pr.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(pr.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                
                if (datatoshow.equalsIgnoreCase("purchasereceive")){
                    re = new receivingentry();
                    if (re.InitData("", docNum.toString())){
                        for(i=0;i<re.getDetail1().size();i=i+1){
                            if (re.getDetail1().get(i).getLineStatus().equalsIgnoreCase("O")){
                                
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(re.getDocNum(), iRow, 1);
                                jTable1.setValueAt(re.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt(re.getDetail1().get(i).getDscription(), iRow, 3);
                                jTable1.setValueAt(re.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(re.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(re.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(re.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                
                if (datatoshow.equalsIgnoreCase("goodsreceipt")){
                    gr = new intransaction();
                    if (gr.InitData("", docNum.toString())){
                        for(i=0;i<gr.getDetail1().size();i=i+1){
                            // The goods receipt, goods issue and goods transfer kinds test
                            // getRacklinests instead of getLineStatus. doSelect uses the same
                            // split when it checks the status column again.
                            if (gr.getDetail1().get(i).getRacklinests().equalsIgnoreCase("O")){
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(gr.getDocNum(), iRow, 1);
                                jTable1.setValueAt(gr.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt("", iRow, 3);
                                jTable1.setValueAt(gr.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(gr.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(gr.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(gr.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                
                if (datatoshow.equalsIgnoreCase("goodsissue")){
                    go = new goodsissue();
                    if (go.InitData("", docNum.toString())){
                        for(i=0;i<go.getDetail1().size();i=i+1){
                            if (go.getDetail1().get(i).getRacklinests().equalsIgnoreCase("O")){
                                
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(go.getDocNum(), iRow, 1);
                                jTable1.setValueAt(go.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt("", iRow, 3);
                                jTable1.setValueAt(go.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(go.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(go.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(go.getDetail1().get(i).getLineNum()), iRow, 7);
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                        
                    }
                    
                }
                
                if (datatoshow.equalsIgnoreCase("goodstransfer")){
                    gt = new goodstransfer();
                    if (gt.InitData("", docNum.toString())){
                        for(i=0;i<gt.getDetail1().size();i=i+1){
                            if (gt.getDetail1().get(i).getRacklinests().equalsIgnoreCase("O")){
                                model.addRow(new Object[6]);
                                jTable1.setValueAt(true, ++iRow, 0);
                                jTable1.setValueAt(gt.getDocNum(), iRow, 1);
                                jTable1.setValueAt(gt.getDetail1().get(i).getItemCode(), iRow, 2);
                                jTable1.setValueAt("", iRow, 3);
                                jTable1.setValueAt(gt.getDetail1().get(i).getOpenQty(), iRow,4);
                                jTable1.setValueAt(formater.format(gt.getDetail1().get(i).getPrice()), iRow, 5);
                                jTable1.setValueAt(formater.format(gt.getDetail1().get(i).getLineTotal()), iRow, 6);
                                jTable1.setValueAt(formater.format(gt.getDetail1().get(i).getLineNum()), iRow, 7);
                                
                            }
                        }
                        
                        jLabel4.setText("Number of Records Found : " + model.getRowCount());
                    }
                }
                
                
            }
            
            
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();

        // Closing the window with the frame button disposes it. Cancel and doSelect only hide it,
        // so getValue can still be read after them.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jScrollPane1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jScrollPane1KeyPressed(evt);
            }
        });

        jTable1.setFont(new java.awt.Font("Dialog", 1, 10));
        // The table uses model, the field RetrieveData fills. The separate tmodel is not attached
        // here.
        jTable1.setModel(model);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        // The Enter key inside the table runs the same selection as the Done button.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton1.setText("Done");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Number of Records Found : ");

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Browse Document Details");

        jButton3.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton3.setText("Select All");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton4.setText("Un Select All");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Layout built with GroupLayout from org.jdesktop.layout. The scroll pane takes the extra
        // space in both directions, and the buttons and count label share one baseline row.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
                            .add(jLabel1))
                        .addContainerGap())
                    .add(layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton2)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton3)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton4)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 240, Short.MAX_VALUE)
                        .add(jLabel4)
                        .add(169, 169, 169))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 362, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(jButton2)
                    .add(jLabel4)
                    .add(jButton3)
                    .add(jButton4))
                .addContainerGap())
        );

        // Sizes the dialog from the preferred sizes, starting at about 808 by 362 for the table
        // area.
        pack();
    }

private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Un Select All writes false into column 0 of every row. doSelect then adds no lines, but it
     * still reads the header.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        Integer i = 0;
        for(i=0;i<model.getRowCount();i=i+1){
            jTable1.setValueAt(false, i, 0);
        }
    }

    /**
     * Select All writes true into column 0 of every row, and each of those rows is read in
     * doSelect.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        Integer i = 0;
        for(i=0;i<model.getRowCount();i=i+1){
            jTable1.setValueAt(true, i, 0);
        }

    }

    /**
     * Cancel only hides the dialog. odoc keeps whatever it held before, which is the empty object
     * created with the dialog unless doSelect already ran.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
      setVisible(false);
    }

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doSelect();
        }
    }

    private void jScrollPane1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        doSelect();
    }

    /**
     * Two phases. First it reads the header row by the docentry of the loaded helper object and
     * copies it into a new documents object. Then, for each ticked table row, it reads that line
     * from the detail table and appends it when its status is still "O". The dialog is hidden at
     * the end whether or not anything was found.
     */
    private void doSelect(){
        ResultSet rs = null;
        try {
            String sQuery ="";
            // All ten branches build the same query and differ only in which helper object
            // supplies docentry. Tbl and datatoshow were set from the same kind, so the table and
            // the entry agree.
            if (datatoshow.equalsIgnoreCase("order")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + o.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("consignment")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + c.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("delivery")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + d.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("return")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + r.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("purchaseorder")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + p.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("purchasereturn")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + pr.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("purchasereceive")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + re.getDocEntry();
            }

            if (datatoshow.equalsIgnoreCase("goodsreceipt")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + gr.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("goodsissue")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + go.getDocEntry();
            }
            if (datatoshow.equalsIgnoreCase("goodstransfer")){
                sQuery = "select * from `" + Tbl + "` where docentry=" + gt.getDocEntry();
            }
            rs = db.executeQuery(sQuery);

            // Only the first header row is used. If no row matches, odoc stays as it was and the
            // dialog still closes.
            if (rs.next()) {
                odoc = new documents();

                /*** Header ***/
                odoc.setDocEntry(rs.getInt("docentry"));
                // Header dates are copied as strings, so no date conversion happens here.
                odoc.setDocNum(rs.getInt("docnum"));
                odoc.setDocDate(rs.getString("docdate"));
                odoc.setDocDueDate(rs.getString("docduedate"));
                // Customer-side fields are read only for the seven sales and purchase kinds. The
                // three warehouse kinds skip them, so their header rows are never asked for
                // columns such as whscode, billtocode or discsump1.
                if (!Tbl.equalsIgnoreCase("goodsreceipt") &&
                    !Tbl.equalsIgnoreCase("goodsissue") &&
                    !Tbl.equalsIgnoreCase("goodstransfer")) {
                    odoc.setWhsCode(rs.getString("whscode"));
                    odoc.setBillToCode(rs.getString("billtocode"));
                    odoc.setSlPrsnCode(rs.getString("slprsncode"));
                    odoc.setClctrCode(rs.getString("clctrcode"));
                    odoc.setPkpSts(rs.getString("pkpsts"));
                    // NpwpNo is set to an empty string and ReceiptNo to "N" instead of being read
                    // from the row. The related npwpdate is still read.
                    odoc.setNpwpNo("");
                    odoc.setNpwpDate(rs.getString("npwpdate"));
                    odoc.setTaxReport(rs.getDouble("taxReport"));
                    odoc.setReceiptNo("N");
                    odoc.setDiscSumP1(rs.getDouble("discsump1"));
                    odoc.setDiscSumP2(rs.getDouble("discsump2"));
                    odoc.setDiscSumP3(rs.getDouble("discsump3"));
                    odoc.setTermCode(rs.getString("termcode"));
                    odoc.setTotalAmount(rs.getDouble("totalamount"));
                    odoc.setDiscAmount(rs.getDouble("discamount"));
                }
                // These fields are read for all ten kinds, so every header table needs these
                // columns. A missing one throws SQLException, which ends in the catch below.
                odoc.setPriceCode(rs.getString("pricecode"));
                odoc.setCustmrCode(rs.getString("custmrcode"));
                odoc.setShipToCode(rs.getString("shiptocode"));
                odoc.setTaxPercent(rs.getDouble("taxpercent"));
                odoc.setBfrTaxAmount(rs.getDouble("bfrtaxamount"));
                odoc.setTaxAmount(rs.getDouble("taxamount"));

                odoc.setAftTaxAmount(rs.getDouble("AftTaxAmount"));
                odoc.setRef1(rs.getString("ref1"));
                odoc.setRef2(rs.getString("ref2"));
                odoc.setComments(rs.getString("comments"));
                odoc.setObjType(rs.getInt("objtype"));


                Integer i = 0;
                // Walks the table rows in order, so the lines are appended in the order they were
                // listed, which is the document's order restricted to open lines.
                for(i=0;i<jTable1.getRowCount();i=i+1){
                    System.out.print("ROw"+jTable1.getRowCount() + ",i=" + i);
                    // Only rows whose column-0 value equals Boolean true are fetched. The value
                    // comes from RetrieveData, the select-all buttons or the checkbox editor.
                    if (jTable1.getValueAt(i, 0).equals(true)){
                        // Joins the item master for its unit fields. The select list names
                        // i.dscription before d.*. JDBC returns the first column with a matching
                        // label, so a later getString("dscription") gets the item's description
                        // rather than the line's. Example: Tbl "order" with docentry 12 and row
                        // line number 3 reads `orderdetail1` where docentry=12 and linenum=3.
                        sQuery = "select i.uom2,i.uom4,i.dscription,d.* from `" + Tbl + "detail1` as d left outer join item i on i.itemcode=d.itemcode where docentry=" + odoc.getDocEntry() + " and linenum=" + jTable1.getValueAt(i, 7);
                        // The header result set is no longer needed at this point, so rs is reused
                        // for each line query.
                        rs = db.executeQuery(sQuery);
                        if (rs.next()){
                            String statusfieldname = "";
                            // Picks the status column by kind, mirroring RetrieveData: linestatus
                            // for sales and purchase kinds, racklinests for the three warehouse
                            // kinds.
                            if (!Tbl.equalsIgnoreCase("goodsreceipt") &&
                                !Tbl.equalsIgnoreCase("goodsissue") &&
                                !Tbl.equalsIgnoreCase("goodstransfer")) {
                                statusfieldname = "linestatus";
                            }else
                                statusfieldname = "racklinests";

                            // The status is checked again against the current row. A line closed
                            // after the list was built is skipped even if it is ticked.
                            if (rs.getString(statusfieldname).equalsIgnoreCase("O")){
                                // Insert is called first, and the setters below fill the record
                                // returned by getCa. The add call at the end appends that same
                                // record to the detail list.
                                odoc.getDetail1().Insert();
                                odoc.getDetail1().getCa().setDocEntry(rs.getInt("docEntry"));
                                odoc.getDetail1().getCa().setLineNum(rs.getInt("lineNum"));
                                odoc.getDetail1().getCa().setBaseRef(rs.getString("baseRef"));
                                odoc.getDetail1().getCa().setBaseType(rs.getInt("baseType"));
                                odoc.getDetail1().getCa().setBaseEntry(rs.getInt("baseEntry"));
                                odoc.getDetail1().getCa().setBaseLine(rs.getInt("baseLine"));


                                if (!Tbl.equalsIgnoreCase("goodsreceipt") &&
                                    !Tbl.equalsIgnoreCase("goodsissue") &&
                                    !Tbl.equalsIgnoreCase("goodstransfer")){

                                    // Sales and purchase lines take their price code, status,
                                    // three discount percents, bonus flag, base document number
                                    // and warehouse from the row.
                                    odoc.getDetail1().getCa().setPriceCode(rs.getString("priceCode"));
                                    odoc.getDetail1().getCa().setLineStatus(rs.getString("lineStatus"));
                                    odoc.getDetail1().getCa().setDiscPrcnt1(rs.getDouble("discPrcnt1"));
                                    odoc.getDetail1().getCa().setDiscPrcnt2(rs.getDouble("discPrcnt2"));
                                    odoc.getDetail1().getCa().setDiscPrcnt3(rs.getDouble("discPrcnt3"));
                                    odoc.getDetail1().getCa().setIsItemBns(rs.getString("isItemBns"));
                                    odoc.getDetail1().getCa().setBaseDocNum(rs.getInt("baseDocNum"));
                                    odoc.getDetail1().getCa().setWhsCode(rs.getString("whsCode"));
                            }
                            else {
                                // Warehouse lines have none of these columns, so fixed defaults
                                // are used: empty price code, status "O", zero discounts, bonus
                                // "N" and base document 0.
                                odoc.getDetail1().getCa().setPriceCode("");
                                odoc.getDetail1().getCa().setLineStatus("O");
                                odoc.getDetail1().getCa().setDiscPrcnt1(0.00);
                                odoc.getDetail1().getCa().setDiscPrcnt2(0.00);
                                odoc.getDetail1().getCa().setDiscPrcnt3(0.00);
                                odoc.getDetail1().getCa().setIsItemBns("N");
                                odoc.getDetail1().getCa().setBaseDocNum(0);

                                // for a goods transfer the header takes the source warehouse
                                if (Tbl.equalsIgnoreCase("goodstransfer")){
                                    // For a goods transfer, each selected line writes its source
                                    // warehouse into the header. The header therefore ends up with
                                    // the last selected line's frwhscode, while the line itself
                                    // keeps the destination warehouse.
                                    odoc.setWhsCode(rs.getString("frwhscode"));
                                    odoc.getDetail1().getCa().setWhsCode(rs.getString("TowhsCode"));
                                }
                                else
                                    odoc.getDetail1().getCa().setWhsCode(rs.getString("whsCode"));
                            }

                            odoc.getDetail1().getCa().setItemCode(rs.getString("itemCode"));
                            odoc.getDetail1().getCa().setDscription(rs.getString("dscription"));
                                // The selected quantity is the line's open quantity, not its
                                // original quantity. A line ordered at 10 with 4 still open is
                                // picked up as 4.
                                odoc.getDetail1().getCa().setQuantity(rs.getDouble("openQty"));

                            odoc.getDetail1().getCa().setOpenQty(rs.getDouble("openQty"));
                            odoc.getDetail1().getCa().setCost(rs.getDouble("cost"));
                            odoc.getDetail1().getCa().setPrice(rs.getDouble("price"));
                            odoc.getDetail1().getCa().setLineTotal(rs.getDouble("lineTotal"));
                            odoc.getDetail1().getCa().setVisOrder(rs.getInt("visOrder"));
                            odoc.getDetail1().getCa().setBaseQty(rs.getDouble("baseQty"));
                            odoc.getDetail1().getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
                            odoc.getDetail1().getCa().setObjType(rs.getInt("objType"));
                            odoc.getDetail1().getCa().setPickQty(rs.getDouble("pickQty"));

                            odoc.getDetail1().getCa().setBackupSts(rs.getString("backupSts"));

                            // uom2 and uom4 come from the joined item row. If no item matches the
                            // item code, the left join yields nulls, and getDouble reads them as
                            // 0.
                            odoc.getDetail1().getCa().setUom2(rs.getDouble("uom2"));
                            odoc.getDetail1().getCa().setUom4(rs.getDouble("uom4"));


                // The filled current record is added to odoc's detail list once per ticked open
                // line.
                odoc.getDetail1().add(odoc.getDetail1().getCa());
                            }
                        }


                    }
                }
            }
        } catch (SQLException ex) {
            // A database error prints its stack trace and skips the remaining lines. odoc keeps
            // whatever was filled before the failure, and the dialog still hides below.
            ex.printStackTrace();
        }
       // Hides the dialog on every path out of doSelect, including when no header row or no ticked
       // line was found.
       setVisible(false);
    }


    /**
     * Opens the dialog on the Swing event thread for the order kind with document number 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new BrowseDocumentDetails("order", 0).setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;


    /**
     * Returns the documents object built by doSelect. Before any selection it is the empty object
     * created with the dialog.
     */
    public documents getValue() {
        return odoc;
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

}
