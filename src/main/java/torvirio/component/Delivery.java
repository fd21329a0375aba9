/*
 * Runs a Swing internal-frame form for a sales delivery: header fields plus an 18-column line grid
 * whose hidden columns hold base-document links, a line number and a per-row status. Lines arrive
 * from typed item codes, from copying a chosen sales order or sales return, or from ShowData
 * displaying a saved delivery held in o. Cell edits mark changed rows, and GrandTotal rebuilds
 * every discount, tax and total field from the grid. SetData turns row statuses into per-line
 * action flags on o before o.doUpdate, while istatus (1 new, 0 loaded, -1 for status C) decides
 * insert versus update and how deleted rows are handled.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.salesman;
import torvirio.objectclasses.salesorder.order;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.salesordermodel;
import torvirio.utils.GlobalUtils;

public class Delivery extends javax.swing.JInternalFrame {
    
    /**
     * Set only when the user answers Yes to the combine prompt in either copy button. While it is
     * true, later copies append rows to the grid instead of clearing it, and Remarks reads as a
     * multiple order. NewData resets it, and so does a save that reloads the stored document.
     */
    Boolean bMultipleDocument=false;
    /**
     * Locale-default number format used for every amount written to the grid and the total fields.
     * It inserts grouping separators, so the parsing code strips commas before Double.parseDouble.
     * For example, 18000 is shown as 18,000 and parses back as 18000 once the comma is removed.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Shared grid model. SetTableModelColumn adds its columns before initComponents builds jTable1
     * around it, so the indexes 0-17 used throughout this class are fixed by the order there.
     */
    DefaultTableModel model = new salesordermodel();
    /**
     * Lookup holders reused for the life of the form. InitData loads a record into each one and
     * later reads go through its getters, so each holds whatever was looked up last. ShowCustomer,
     * for instance, leaves c loaded for the discount and address lookups that follow.
     */
    Main m=new Main();
    customer c=new customer();
    item i=new item(true);
    paymentterm p=new paymentterm();
    salesman sl=new salesman();
    /**
     * o holds the delivery being shown or edited. ShowData reads from it, SetData writes the form
     * into it, and doUpdate, doDelete, InitData and exportToText are called on it.
     */
    delivery o=new delivery();
    /**
     * order is used only on the payment path, where SetDataOrder and order.doUpdate must both
     * succeed before o.doUpdate runs.
     */
    order  order=new order();
    String sObjectName;
    /**
     * Form mode. NewData sets 1, so a save inserts and the Delete key removes rows outright.
     * ShowData sets 0 for a loaded document, so a save updates and Delete only flags rows with
     * status 3. ShowData sets -1 when the loaded document's status is C. The value is also passed
     * to m.dosettoolbar and POSEntryPayment.
     */
    Integer istatus=0;
    /**
     * Passed unchanged to every m.dosettoolbar call; nothing in this class assigns it a value
     * other than 0.
     */
    Integer iformtype=0;
    /**
     * Looked up by the customer code in SetData to fill the NPWP number and date on o; when no
     * record is found both are stored as empty strings.
     */
    npwp np=new npwp();
    /**
     * Last tax figure GrandTotal computed. It is kept apart from the displayed tax, so SetData can
     * store it even when the Tax box is off and the displayed tax is 0.
     */
    private Double taxReport = new Double(0);
    
    /**
     * Redraws the form from o as it currently stands in memory, which drops unsaved grid and
     * header edits. No new InitData call is made, so changes stored elsewhere since the last load
     * are not picked up.
     */
    public void Undo(){
        ShowData();
    }
    
    /** Creates new form Delivery */
    public Delivery() {
        istatus=0;
        // The columns must exist before initComponents, because jTable1 is constructed from model
        // there. The widths and renderers below need jTable1, so they must come after it.
        SetTableModelColumn();
        initComponents();
        // The form starts disabled until NewData or a loaded document enables it. Disabling the
        // tax box fires its property listener, which sets the percent to 10 (the box starts
        // checked) and runs GrandTotal over the still-empty grid.
        setEnableMe(false);
        // Item code gets width 100 and description 400. Columns 8-14, 16 and 17 get a maximum
        // width of 0. This hides the base links, line number and status while they stay in the
        // model at the same view indexes; column 15, the price code, remains visible.
        setColumnWidth(0, 100);
        setColumnWidth(1, 400);
        setColumnWidth(8, 0);
        setColumnWidth(9, 0);
        setColumnWidth(10, 0);
        setColumnWidth(11, 0);
        setColumnWidth(12, 0);
        setColumnWidth(13, 0);
        setColumnWidth(14, 0);
        setColumnWidth(16, 0);
        setColumnWidth(17, 0);
        // Quantity, price, line total and both discount percentages are right-aligned. Column 7 is
        // centred here and then given its own checkbox renderer and editor just below.
        renderColumn(2, true, false);
        renderColumn(3, true, false);
        renderColumn(4, true, false);
        renderColumn(5, true, false);
        renderColumn(6, true, false);
        renderColumn(7, false, true);
        // Column dragging stays off because the code addresses columns by fixed view index,
        // including getColumnCount()-1, -2 and -3 for status, line number and price code. Moving a
        // column would shift every one of those lookups.
        jTable1.getTableHeader().setReorderingAllowed(false);  
        TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(7);  
        JCheckBox checkBox = new JCheckBox();  
        checkBox.setHorizontalAlignment(JLabel.CENTER);  
        // The bonus column displays and edits a checkbox, so its cells hold Booleans.
        // jTable1PropertyChange casts them to Boolean, and SetData compares them with true.
        bonuscolumn.setCellRenderer(new CheckBoxRenderer());   
        bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox)); 
    }
    
    /**
     * Adds the 18 columns in the order every index in this class relies on: 0 item code, 1
     * description, 2 quantity, 3 price, 4 line total, 5-6 discount percentages, 7 bonus flag, 8-14
     * base-document fields, 15 price code, 16 line number, 17 row status.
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
        // These last three columns are reached as getColumnCount()-3, -2 and -1 elsewhere. Any
        // column added after them would change which cell is read as the status, line number or
        // price code.
        model.addColumn("Price Code");
        model.addColumn("LineNum");
        model.addColumn("Status");
    
        
    }
    
    /**
     * A table that selects the whole text of an editor when editing starts and highlights the
     * focused non-empty cell. Together with surrendersFocusOnKeystroke, typing into a cell
     * replaces its value instead of appending to it.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            // Installed as the default renderer for Object, so it is used only where no column
            // renderer is set. The constructor gives columns 2-7 their own renderers, which leaves
            // it for item code, description, price code and the hidden columns.
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }

        public boolean editCellAt(int row, int column, EventObject e) {
            // The editor component exists only after super.editCellAt has started editing, so the
            // select-all must follow that call. Its result is returned unchanged and is false when
            // editing did not start.
            boolean result = super.editCellAt(row, column, e);
            Component editor = getEditorComponent();
            if (editor != null) {
                // An editable combo box keeps its text field behind getEditor, so that inner
                // component is the one whose text gets selected.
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
         * One instance renders every cell it covers. getTableCellRendererComponent records the
         * focus flag for the cell about to be painted, and paintComponent reads it back during
         * that paint.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // Stored in a field because paintComponent receives no focus information of its
                // own.
                cellHasFocus = hasFocus;
                return this;
            }

            protected void paintComponent(Graphics g) {
                // A focused cell with text gets a black border, and the selection colour is filled
                // across the text's preferred width before normal painting draws the text over it.
                // An empty focused cell is painted plainly.
                if (cellHasFocus && !this.getText().equals("")) {
                    // DefaultTableCellRenderer sets a fresh border on every
                    // getTableCellRendererComponent call, so this border does not carry over to
                    // the next cell rendered.
                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }
                super.paintComponent(g);
            }
        }
    }

    
    /**
     * Selects exactly one cell. A -1 in either index, as getSelectedRow returns when nothing is
     * selected, is ignored instead of being passed to the selection models.
     */
    private void selectCell(int row, int col){
        if(row!=-1 && col!=-1){
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }
    
    /**
     * A minimum of 0 lets the column shrink to nothing, and setting the maximum equal to the
     * preferred width pins it. Passing 0 therefore hides the column while its data and index stay
     * in place.
     */
    private void setColumnWidth(Integer ColumnIdx,Integer Width){
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
    
    /**
     * Each call installs a separate renderer instance, so alignment is fixed per column. When both
     * flags are true, centre wins because it is applied second.
     */
    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment){
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer( new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) {
                // Alignment is set before super prepares the value. The same instance renders
                // every row of the column, so the alignment holds for all of them.
                if(RightAlignment){setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);}
                if(CenterAlignment){setHorizontalAlignment(javax.swing.SwingConstants.CENTER);}
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }
    
    // escapes a value for use inside a quoted SQL string literal
    private String escapeSql(String value){
        // Backslashes are doubled first and single quotes second, so O'Neil becomes O''Neil and a
        // single backslash becomes two. The result is placed between single quotes in the browse
        // filters built below.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Loads the customer into c and spreads its defaults over the header: name, warehouse,
     * salesman name through sl, payment term, price code, first ship-to address and the tax
     * setting. It then sets the due date. The lookup reads the Vendor field, so callers set Vendor
     * first. It returns true only when that lookup succeeds; otherwise no field is touched.
     */
    public Boolean ShowCustomer(String Custmrcode){
        Boolean status=false;
        if(Custmrcode.trim()!="" && c.InitData(Vendor.getText())){
            Name.setText(c.getCustmrName());
            whscode.setText(c.getWhsCode());
            sl.InitData(c.getSlPrsnCode());
            PurchMngr.setText(sl.getSlPrsnName());
            PaymentTerm.setText(c.getTermCode());
            Price.setText(c.getPriceCode());
            // Only the first address record fills ship-to code, contact person and the multi-line
            // ship-to text. With no address records, those fields keep their previous contents.
            if(c.getDetail1().size()>0){
                
                shiptocode.setText(c.getDetail1().get(0).getAddrCode());
                Address.setText(c.getDetail1().get(0).getCntctPrsn());
                txtShipToAddress.setText(c.getDetail1().get(0).getAddress()+"\n"+c.getDetail1().get(0).getCity()+"\n"+c.getDetail1().get(0).getState()+"\n"+c.getDetail1().get(0).getZipCode());
                
            }
            // IncTax Y turns tax on at 10 percent, and any other value turns it off at 0.
            // GrandTotal reads both the box and this percent.
            if(c.getIncTax().equalsIgnoreCase("Y")){
                tax.setSelected(true);taxprcnt.setText("10");
            }else{
                tax.setSelected(false);taxprcnt.setText("0");
            }
            // The due date is taken from m.Getduedate with the customer's term and the posting
            // date. A calendar exception is printed, the due date is left as it was, and the load
            // still counts as a success.
            try {
                valdate.setDate(m.Getduedate(c.getTermCode(),postdate.getDate()));
            } catch (KazaoCalendarDateTimeException ex) {
                ex.printStackTrace();
            }
            // Focus moves to the grid, where jTable1FocusGained adds a first row if the grid is
            // still empty.
            jTable1.requestFocusInWindow();
            status=true;
        }
        return status;
    }
    
    /**
     * Fills a grid row from the item lookup. Code and description are always set. For a new row
     * (status 1) it also sets quantity 0, the price for the header price code and line total 0.
     * Discount 1, discount 2 (0), bonus (false) and the price-code cell are reset on any row, then
     * GrandTotal runs. It returns false and changes nothing for an unknown code.
     */
    public Boolean ShowItem(String Itemcode,Integer Row){
        Boolean status=false;
        if(i.InitData(Itemcode)){
            jTable1.setValueAt(i.getItemCode(), Row, 0);
            jTable1.setValueAt(i.getDscription(),Row,1);

                // The status cell is cast to Integer, so the row must already carry a status.
                // Callers write 1 before calling when they want quantity and price reset; a loaded
                // row with status 0 keeps both.
                if( ((Integer) jTable1.getValueAt(Row,jTable1.getColumnCount()-1))==1){
                    jTable1.setValueAt(formater.format(0), Row, 2);

                    // The price comes from the item's price entry for the code in the header Price
                    // field. When no entry matches, column 3 keeps its old value and column 4 is
                    // not reset.
                    if(i.detail1.InitData(i.getItemCode(),Price.getText())){
                        jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);
                        jTable1.setValueAt(0, Row, 4);

                    }
                }
                // Discount 1 comes from the customer's discount code for this item; with no
                // match (the lookup finds no row) it is 0.
                if(i.getDetail2().getCa().InitData(i.getItemCode(), c.getDiscCode())){
                    jTable1.setValueAt(formater.format(i.getDetail2().getCa().getDiscount()), Row,5);
                }else{
                    jTable1.setValueAt(formater.format(0), Row,5);
                }

            // Column 15 records which price code the row was priced with; SetData saves it on each
            // line.
            jTable1.setValueAt(Price.getText(), Row, jTable1.getColumnCount()-3);

            // Discount 2 and the bonus flag are reset even on loaded rows, so filling an item code
            // again clears them.
            jTable1.setValueAt(formater.format(0), Row, 6);
            jTable1.setValueAt(false, Row, 7);

            // Totals are recomputed after each fill. Callers that overwrite cells afterwards, such
            // as the copy buttons, still run their own GrandTotal at the end.
            GrandTotal();
            status=true;
        }
        return status;
    }
    
    /**
     * Multiplies column 2 by column 3 after stripping commas; for example, quantity 12 and price
     * 1,500 give 18000. The local named price holds column 2 and qty holds column 3, which does
     * not change the product. It returns 0 when either cell is null. col is not read, and
     * non-numeric text throws NumberFormatException.
     */
    private Double CalLineTotal(int row,int col){
        double lineTotal=0;
        double price=0;
        double qty=0;
        
        Object d=jTable1.getValueAt(row, 2);
        Object e=jTable1.getValueAt(row, 3);
        if(d!=null && e!=null){
            price=Double.parseDouble(d.toString().toString().replace(",", ""));
            qty=Double.parseDouble(e.toString().toString().replace(",", ""));
            lineTotal=(price*qty);
        }
        return lineTotal;
    }
    
    /**
     * Scrolls so the given row's first cell is visible. Callers pass the last row after appending,
     * or the row just filled by F5.
     */
    private void scrollToLast(int lastRow){
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }
    
    /**
     * Rebuilds every total field from the grid alone. Each row not flagged deleted and with
     * columns 4-6 filled adds its line total, and each discount is taken on that full line total
     * rather than on what the previous discount left. For example, 100,000 with P1 10 and P2 5
     * gives 10,000 and 5,000, leaving 85,000. Totals a caller placed in the fields are
     * overwritten.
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
        double ttldisc =0;
        int row=0;
        int rowCount=jTable1.getRowCount();
        for (row=0;row<rowCount;row++){
            // On loaded documents, deleted rows stay visible with status 3, so they must be
            // skipped here to drop out of the totals. toString is called on the status cell, so
            // every row needs a status.
            if(! jTable1.getValueAt(row,jTable1.getColumnCount()-1).toString().equalsIgnoreCase("3")){
                    // A row missing its line total or either discount, such as a blank new row,
                    // adds nothing to any total.
                    if(jTable1.getValueAt(row,4)!=null && jTable1.getValueAt(row,5)!=null && jTable1.getValueAt(row,6)!=null){

                        Object d=jTable1.getValueAt(row,4);
                        // Column 4 is parsed, not recomputed, so it must already equal quantity
                        // times price. The handlers that change quantity or price rewrite it
                        // through CalLineTotal first.
                        linetotal=Double.parseDouble(d.toString().replace(",",""));
                        ttlbdisc +=linetotal;

                        //disc 1
                        d=jTable1.getValueAt(row,5);
                        discp1=linetotal * (Double.parseDouble(d.toString().replace(",",""))/100);

                        ttldiscp1 += discp1;
                        //disc2
                        d=jTable1.getValueAt(row,6);
                        discp2=linetotal * (Double.parseDouble(d.toString().replace(",",""))/100);
                        ttldiscp2 += discp2;

                        //disc3
                        d=jTable1.getValueAt(row,7);
                        // A bonus row discounts its whole line total as P3. For example, a 50,000
                        // bonus line adds 50,000 both to the before-discount total and to P3, so
                        // it contributes nothing after discount.
                        if (d != null && Boolean.parseBoolean(d.toString())) {
                           discp3=linetotal * 1; ttldiscp3 += discp3;
                        }
                    }
            }else{
                linetotal=0;
                discp1=0;
                discp2=0;
                discp3=0;
            }
        }
         // The combined discount and the after-discount amount use the unrounded sums. Rounding
         // happens only when the fields are written below.
         ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
         ttladisc=ttlbdisc-(ttldisc);

        // With Tax on, tax is added on top of the after-discount amount. For example, 85,000 at 10
        // percent gives 8,500, and the total becomes 93,500. The rounded figure also becomes
        // taxReport. An empty or non-numeric percent throws NumberFormatException here.
        if (tax.isSelected()) {
            ttlvatsum =ttladisc * Double.parseDouble(taxprcnt.getText().replace(",","")) /100;
            ttlvatsum=Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);
        } else {
            // With Tax off, the amount is treated as already including 10 percent: 110,000 / 1.1 =
            // 100,000, and / 10 = 10,000, which goes to taxReport only. ttlvatsum stays 0, so the
            // tax field shows 0 and the total equals the after-discount amount.
            double vat= ttladisc/1.1;
                   vat= vat/10;
                   vat =Math.round(vat);
                   setTaxReport(vat);
                   // TotalAfDiscount has not been updated yet at this point, so the printed figure
                   // is the one from the previous pass.
                   System.out.println("total afdisc: "+TotalAfDiscount.getText()+ "|| pajak : "+vat);
        }

        // The fields are written only after the loop, so a parse failure above leaves every total
        // field as it was.
        TotalBfDiscount.setText(formater.format(ttlbdisc));

        // Each discount part and the combined discount are rounded separately from unrounded sums,
        // so the parts shown need not add up. For example, P1 0.4 and P2 0.4 both display 0, while
        // the combined discount of 0.8 displays 1.
        ttldiscprcnt1.setText(formater.format(Math.round(ttldiscp1)));
        ttldiscprcnt2.setText(formater.format(Math.round(ttldiscp2)));
        ttldiscprcnt3.setText(formater.format(Math.round(ttldiscp3)));
        ttldiscprcnt.setText(formater.format(Math.round(ttldisc)));
            TotalAfDiscount.setText(formater.format(Math.round(ttladisc)));
                taxval.setText(formater.format(Math.round(ttlvatsum)));
                    total.setText(formater.format(Math.round(ttladisc+ttlvatsum)));
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds every widget and wires each listener to a handler method further down. jTable1 is
        // created around model, so SetTableModelColumn must already have run.
        calDialog = new org.kazao.calendar.KazaoCalendarDialog();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        Vendor = new javax.swing.JTextField();
        Name = new javax.swing.JTextField();
        Address = new javax.swing.JTextField();
        Phone = new javax.swing.JTextField();
        VendorRef = new javax.swing.JTextField();
        Manual = new javax.swing.JCheckBox();
        Number = new javax.swing.JTextField();
        shiptocode = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        PurchMngr = new javax.swing.JTextField();
        PaymentTerm = new javax.swing.JTextField();
        bShiptocode = new javax.swing.JButton();
        bCustomer = new javax.swing.JButton();
        bNumber = new javax.swing.JButton();
        bSalesman = new javax.swing.JButton();
        bPayment = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        whscode = new javax.swing.JTextField();
        bwhscode = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        TotalBfDiscount = new javax.swing.JTextField();
        TotalAfDiscount = new javax.swing.JTextField();
        tax = new javax.swing.JCheckBox();
        taxprcnt = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        taxval = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        total = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        ttldiscprcnt = new javax.swing.JTextField();
        ttldiscprcnt3 = new javax.swing.JTextField();
        ttldiscprcnt2 = new javax.swing.JTextField();
        ttldiscprcnt1 = new javax.swing.JTextField();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        // Created as selectallJTable over the shared model, which already holds its 18 columns
        // when the table is built.
        jTable1 = new selectallJTable(model);
        jPanel4 = new javax.swing.JPanel();
        jLabel22 = new javax.swing.JLabel();
        txtBilltoAddress = new javax.swing.JTextArea();
        jLabel23 = new javax.swing.JLabel();
        txtShipToAddress = new javax.swing.JTextArea();
        bContactPerson = new javax.swing.JButton();
        postdate = new org.kazao.calendar.KazaoCalendarDate();
        valdate = new org.kazao.calendar.KazaoCalendarDate();
        jLabel24 = new javax.swing.JLabel();
        Price = new javax.swing.JTextField();
        bPrice = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        Remarks = new javax.swing.JTextField();
        jButton8 = new javax.swing.JButton();

        // Closing disposes the frame. The closing and closed callbacks registered below do
        // nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Sales Confirmation");
        // Only activation is handled: each time the frame comes forward, this form's istatus is
        // pushed to the shared toolbar.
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
        // The frame itself reacts only to F1. Other function keys are handled by the listener of
        // the focused field or the grid.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Customer");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Name");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Contact Person");

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Phone");

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Reference");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("No.");

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Posting Date");

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Delivery Date");

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Ship to Code");

        Vendor.setFont(new java.awt.Font("Dialog", 1, 10));
        // The names set with setName are the keys doactionbykeycode and showBrowseData match on.
        // Renaming a field therefore changes which browse F5 or its button opens.
        Vendor.setName("Vendor"); // NOI18N
        Vendor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                VendorKeyPressed(evt);
            }
        });

        Name.setFont(new java.awt.Font("Dialog", 1, 10));

        Address.setFont(new java.awt.Font("Dialog", 1, 10));
        Address.setName("Address"); // NOI18N
        Address.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                AddressKeyPressed(evt);
            }
        });

        Phone.setFont(new java.awt.Font("Dialog", 1, 10));

        VendorRef.setFont(new java.awt.Font("Dialog", 1, 10));

        // Manual, when checked on a new document, makes SetData take the typed Number as the
        // document number instead of 0.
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

        shiptocode.setFont(new java.awt.Font("Dialog", 1, 10));
        shiptocode.setName("shiptocode"); // NOI18N
        shiptocode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                shiptocodeKeyPressed(evt);
            }
        });

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Sales Employee");

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel11.setText("Payment Term");

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setText("Remarks");

        PurchMngr.setFont(new java.awt.Font("Dialog", 1, 10));
        PurchMngr.setName("PurchMngr"); // NOI18N
        PurchMngr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PurchMngrActionPerformed(evt);
            }
        });
        PurchMngr.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                PurchMngrKeyPressed(evt);
            }
        });

        PaymentTerm.setFont(new java.awt.Font("Dialog", 1, 10));
        PaymentTerm.setName("PaymentTerm"); // NOI18N
        PaymentTerm.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                PaymentTermKeyPressed(evt);
            }
        });

        // Each "..." button opens the browse dialog for the field beside it by passing that
        // field's name to showBrowseData, except bNumber and bPrice, which have their own
        // handlers.
        bShiptocode.setText("...");
        bShiptocode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bShiptocodeActionPerformed(evt);
            }
        });

        bCustomer.setText("...");
        bCustomer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomerActionPerformed(evt);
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

        bSalesman.setText("...");
        bSalesman.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSalesmanActionPerformed(evt);
            }
        });

        bPayment.setText("...");
        bPayment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPaymentActionPerformed(evt);
            }
        });

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Warehouse Code");

        whscode.setFont(new java.awt.Font("Dialog", 1, 10));
        whscode.setName("whscode"); // NOI18N
        whscode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                whscodeKeyPressed(evt);
            }
        });

        bwhscode.setText("...");
        bwhscode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bwhscodeActionPerformed(evt);
            }
        });

        // Both tab panes put their tabs at the bottom. This pane holds the General and Discount
        // total panels that GrandTotal fills.
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Total Before Discount");

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel15.setText("Total After Discount");

        // The total fields are read-only. They are written by GrandTotal, ClearField and the
        // document loaders, and SetData parses them back.
        TotalBfDiscount.setEditable(false);
        TotalBfDiscount.setFont(new java.awt.Font("Dialog", 1, 10));
        TotalBfDiscount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        TotalAfDiscount.setEditable(false);
        TotalAfDiscount.setFont(new java.awt.Font("Dialog", 1, 10));
        TotalAfDiscount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        tax.setFont(new java.awt.Font("Dialog", 1, 10));
        // Tax starts checked at 10 percent. The property listener is attached after these setters,
        // so they do not trigger it.
        tax.setSelected(true);
        tax.setText("Tax");
        tax.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tax.setMargin(new java.awt.Insets(0, 0, 0, 0));
        tax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                taxActionPerformed(evt);
            }
        });
        // Fires on any bound property change of the box, not only on clicks, such as the enabled
        // change setEnableMe makes. Each firing resets the percent from the box and recomputes
        // totals.
        tax.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                taxPropertyChange(evt);
            }
        });

        // The percent cannot be typed. It is written by the tax handlers, ShowCustomer, ShowData,
        // the copy buttons and ClearField.
        taxprcnt.setEditable(false);
        taxprcnt.setFont(new java.awt.Font("Dialog", 1, 10));
        taxprcnt.setText("10");

        jLabel16.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel16.setText("%");

        taxval.setEditable(false);
        taxval.setFont(new java.awt.Font("Dialog", 1, 10));
        taxval.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel17.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel17.setText("Total");

        total.setEditable(false);
        total.setFont(new java.awt.Font("Dialog", 1, 10));
        total.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        // General tab: labels for before discount, after discount, tax and total on the left, with
        // the tax percent beside the tax label, and the four amount fields stretching on the
        // right.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(taxprcnt, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                            .addGap(4, 4, 4)
                            .addComponent(jLabel16))
                        .addComponent(jLabel15))
                    .addComponent(tax)
                    .addComponent(jLabel17))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(total, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(taxval, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(TotalBfDiscount, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                    .addComponent(TotalAfDiscount, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(TotalBfDiscount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel15)
                    .addComponent(TotalAfDiscount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tax)
                    .addComponent(jLabel16)
                    .addComponent(taxval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxprcnt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(total, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("General", jPanel2);

        jLabel18.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel18.setText("Total Discount P1");

        jLabel19.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel19.setText("Total Discount P2");

        jLabel20.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel20.setText("Total Discount P3");

        jLabel21.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel21.setText("Grand Total Discount");

        ttldiscprcnt.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt3.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt2.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt1.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        // Discount tab: the P1, P2 and P3 totals and the combined discount, all filled by
        // GrandTotal or copied from a loaded document.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel21)
                    .addComponent(jLabel20)
                    .addComponent(jLabel19)
                    .addComponent(jLabel18))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(ttldiscprcnt2, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt3, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt1, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(ttldiscprcnt1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(ttldiscprcnt2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel20)
                    .addComponent(ttldiscprcnt3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel21)
                    .addComponent(ttldiscprcnt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Discount", jPanel3);

        jTabbedPane2.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        // Function keys pressed while the tab strip has focus act as if in the customer field, so
        // F5 opens the customer browse.
        jTabbedPane2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTabbedPane2KeyPressed(evt);
            }
        });

        jTable1.setModel(model);
        // Typing into a selected cell moves focus into the editor, whose text selectallJTable has
        // already selected in full.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Table property changes include the cell editor being installed and removed as editing
        // starts and stops. That is how a finished cell edit reaches jTable1PropertyChange.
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
        jScrollPane2.setViewportView(jTable1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 745, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
        );

        // Detail Order holds the line grid; Customer Detail holds the bill-to and ship-to address
        // text areas.
        jTabbedPane2.addTab("Detail Order", jPanel1);

        jLabel22.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel22.setText("Bill Address");

        txtBilltoAddress.setColumns(20);
        txtBilltoAddress.setFont(new java.awt.Font("Dialog", 1, 10));
        txtBilltoAddress.setLineWrap(true);
        txtBilltoAddress.setRows(5);

        jLabel23.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel23.setText("Ship to Address");

        txtShipToAddress.setColumns(20);
        txtShipToAddress.setFont(new java.awt.Font("Dialog", 1, 10));
        txtShipToAddress.setLineWrap(true);
        txtShipToAddress.setRows(5);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtBilltoAddress, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 85, Short.MAX_VALUE)
                .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtShipToAddress, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel22)
                    .addComponent(txtBilltoAddress, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtShipToAddress, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel23))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane2.addTab("Customer Detail", jPanel4);

        bContactPerson.setText("...");
        bContactPerson.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bContactPersonActionPerformed(evt);
            }
        });

        postdate.setFont(new java.awt.Font("Dialog", 0, 10));
        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        valdate.setFont(new java.awt.Font("Dialog", 0, 10));
        valdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jLabel24.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel24.setText("Price Code");

        Price.setFont(new java.awt.Font("Dialog", 1, 10));
        Price.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                PriceKeyPressed(evt);
            }
        });

        bPrice.setText("...");
        bPrice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPriceActionPerformed(evt);
            }
        });

        // Sales Order and Sales Return copy lines from a chosen source document into the grid, and
        // export to text hands the delivery in o to exportToText.
        jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton6.setText("Sales Order");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton7.setText("Sales Return");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton8.setText("export to text");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        // Content layout: header fields in two columns at the top, the grid tabs below them, then
        // price code, salesman, term, remarks and the action buttons on the left with the totals
        // tabs on the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(VendorRef)
                            .addComponent(Phone)
                            .addComponent(Address)
                            .addComponent(Name)
                            .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bContactPerson, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addGap(175, 175, 175)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel6)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(Manual))
                                    .addComponent(jLabel7)
                                    .addComponent(jLabel8)
                                    .addComponent(jLabel9))
                                .addGap(21, 21, 21)
                                .addComponent(bNumber, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel13))
                        .addGap(13, 13, 13)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(whscode, GroupLayout.Alignment.LEADING)
                                    .addComponent(shiptocode, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(bShiptocode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(Number, GroupLayout.Alignment.LEADING)
                                .addComponent(postdate, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel24)
                                .addComponent(jLabel10)
                                .addComponent(jLabel11)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jLabel12)
                                    .addGap(53, 53, 53)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(Remarks)
                                        .addComponent(PaymentTerm)
                                        .addGroup(layout.createSequentialGroup()
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(Price))
                                        .addComponent(PurchMngr, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(bPrice, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(bSalesman, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(bPayment, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jButton6)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jButton7)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jButton8)))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 150, Short.MAX_VALUE)
                            .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 307, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jTabbedPane2, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(25, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel6)
                            .addComponent(Manual)
                            .addComponent(bNumber, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(Number, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel7)
                            .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel8)
                            .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(shiptocode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bShiptocode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel13)
                            .addComponent(whscode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(Address, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bContactPerson, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel4)
                            .addComponent(Phone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel5)
                            .addComponent(VendorRef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel24)
                            .addComponent(Price, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bPrice, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel10)
                            .addComponent(PurchMngr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bSalesman, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel11)
                            .addComponent(PaymentTerm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bPayment, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel12)
                            .addComponent(Remarks, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jButton7)
                            .addComponent(jButton6)
                            .addComponent(jButton8)))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(60, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes of the layout above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Exports the delivery currently held in o. o changes only through InitData and SetData, so
     * unsaved grid edits are not part of the export.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        o.exportToText("");
    }//GEN-LAST:event_jButton8ActionPerformed

    
    /**
     * Opens the payment dialog with the displayed total (commas stripped and passed through
     * m.CNomor) and the form mode. A returned value with no detail rows is written into Disc P2 of
     * each filled non-bonus row. With detail rows, the document is saved instead: SetData,
     * SetDataOrder, order.doUpdate, o.doUpdate and a reload must each succeed in that order.
     */
    private void showpayment(){
                   POSEntryPayment oset = new POSEntryPayment(new consignment(),m.CNomor(total.getText().toString().replace(",", "")),istatus);
                   // The dialog is modal, so the code after setVisible runs only once it closes.
                   oset.setModal(true);
                   oset.setVisible(true);
                   Integer i=0;
                   if(oset.getValue()!="0" && oset.getValue()!=null){
                       if(oset.getDetail().getRowCount()==0){
                           Integer j=0; j=0;
                           while(j<jTable1.getRowCount()){
                           // Blank rows and bonus rows are skipped. The bonus cell is read through
                           // String.valueOf, so a null counts as not bonus.
                           if(jTable1.getValueAt(j, 0)!=null && !Boolean.parseBoolean(String.valueOf(jTable1.getValueAt(j, 7)))){
                           jTable1.setValueAt(oset.getValue(),j,6);
                           // Totals are refreshed after each row, so the last pass reflects every
                           // row that was changed.
                           GrandTotal();
                           }
                           j++;
                           }
                       }
                       else if(SetData() && SetDataOrder() && order.doUpdate() && o.doUpdate() && o.InitData("",o.getDocNum().toString())){
                           i=0;
                           while(i<oset.getDetail().getRowCount()){
                           oset.getDetail().getValueAt(i, 0).toString();i++;
                           }
                            // ShowData redraws from the reloaded o, so every row comes back with
                            // status 0.
                            ShowData();
                           // Yes starts a new document. Otherwise the form
                           // stays on the saved document in view mode (status 0).
                           int e=JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?","Data Saved",JOptionPane.YES_NO_OPTION);
                                    if(e==JOptionPane.YES_OPTION){
                                        NewData();
                                    }else{
                                        JOptionPane.showMessageDialog(this, "Data saved");
                                        istatus=0;
                                        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                                    }
                           // Multiple mode ends with the save, so the next copy into a new
                           // document asks again.
                           bMultipleDocument =false;
                       }
                   }
    }
    
    /**
     * Copies a sales return into the grid. The user picks a return for the current customer, then
     * its details, and on a new delivery may first choose to combine several documents. Header
     * fields are replaced from the return, and each of its lines is appended as a new row linked
     * back through columns 8-14.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
               BrowseDocuments bd=new BrowseDocuments("return","custmrcode='"+escapeSql(Vendor.getText())+"'");
               bd.setModal(true);
                bd.setVisible(true);
                // A non-empty choice is parsed as an integer document key for the details dialog;
                // with no choice, nothing else happens.
                if(bd.getValue()!=""){
                BrowseDocumentDetails bdd=new BrowseDocumentDetails("return",Integer.parseInt(bd.getValue().toString()));
                bdd.setModal(true);
                bdd.setVisible(true);
                // The combine prompt appears only on a new delivery and only until multiple mode
                // is on. Yes clears the rows but keeps the header; No clears the header fields and
                // the rows. On a loaded delivery there is no prompt and rows are appended.
                if (istatus.equals(1)) {
                    System.out.println("bMultipleDocument:"+bMultipleDocument);
                    if (bMultipleDocument.equals(false)) {
                    int n = JOptionPane.showConfirmDialog(this, "Set this document to be multiple document?", "Sales Inventory", JOptionPane.YES_NO_OPTION);
                    if (n == JOptionPane.YES_OPTION) {
                        bMultipleDocument = true;
                        ClearGrid();
                    } else {
                       ClearField();
                       ClearGrid();
                    }
                }
                }
                // The header then follows the chosen return even in multiple mode, so the last
                // document copied sets customer, dates, term and warehouse.
                Vendor.setText(bdd.getValue().getCustmrCode());
                // The return's ship-to code replaces the customer default. Its contact person is
                // filled when the address lookup on c finds that code; later lines overwrite
                // ship-to and contact again from the return's own fields.
                if(ShowCustomer(Vendor.getText())){
                    shiptocode.setText(bdd.getValue().getShipToCode());
                    if(c.getDetail1().getCa().InitData(c.getCustmrCode(),shiptocode.getText() )){
                    System.out.println(c.getDetail1().getCa().getAddrCode());
                    shiptocode.setText(c.getDetail1().getCa().getAddrCode());
                    Address.setText(c.getDetail1().getCa().getCntctPrsn());
                    }
                }
                sl.InitData(bdd.getValue().getSlPrsnCode());
                PurchMngr.setText(sl.getSlPrsnName());

                // The return's tax percent is copied as text, and the box is checked when that
                // percent is above zero. GrandTotal then uses both.
                taxprcnt.setText(bdd.getValue().getTaxPercent().toString());
                if(bdd.getValue().getTaxPercent()>0){tax.setSelected(true);}else{tax.setSelected(false);}
                shiptocode.setText(bdd.getValue().getShipToCode());
                Address.setText(bdd.getValue().getRef1());
                VendorRef.setText(bdd.getValue().getRef2());
                Remarks.setText(bdd.getValue().getComments());
                PaymentTerm.setText(bdd.getValue().getTermCode());
                whscode.setText(bdd.getValue().getWhsCode());
                try {
                   // Both dates pass through m.getConvertMySQLDate before the calendar widgets
                   // take them. A calendar exception is printed and the copy continues.
                   postdate.setDate(m.getConvertMySQLDate(bdd.getValue().getDocDate()));
                   valdate.setDate(m.getConvertMySQLDate(bdd.getValue().getDocDueDate()));
                } catch (KazaoCalendarDateTimeException ex) {
                    ex.printStackTrace();
                }

                Integer iarr=0;
                Integer irow=0;
                Integer irowcount=0;
                Integer ilinenum=0;
                iarr=0;irow=0;irowcount=0;
                System.out.println("test");
                iarr=0;
                // iarr runs from 0 to size-1. Each pass appends one row and fills the last row, so
                // rows already in the grid, in multiple mode or on a loaded delivery, are kept.
                while(iarr<=bdd.getValue().getDetail1().size()-1){

                    // addRow pads the 9-element array with nulls up to all 18 columns, so every
                    // cell not written below starts as null.
                    model.addRow(new Object[9]);
                    irow=jTable1.getRowCount()-1;

                    // Status 1 is written before ShowItem because ShowItem casts this cell, and
                    // status 1 makes it treat the row as new. The LineNum column takes the source
                    // line's number.
                    jTable1.setValueAt(1,irow,model.getColumnCount()-1);//statusrec
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getLineNum(), irow, jTable1.getColumnCount()-2);
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getItemCode(), irow, 0);
                    // ShowItem supplies the description and default discounts. The source values
                    // written after it then replace quantity, price code, price, discounts and
                    // bonus, so this order matters.
                    ShowItem(bdd.getValue().getDetail1().get(iarr).getItemCode(),irow);
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getQuantity(), irow, 2);
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getPriceCode(), irow, jTable1.getColumnCount()-3);
                    jTable1.setValueAt(formater.format(bdd.getValue().getDetail1().get(iarr).getPrice()), irow, 3);
                    jTable1.setValueAt(formater.format(bdd.getValue().getDetail1().get(iarr).getDiscPrcnt1()), irow, 5);
                    jTable1.setValueAt(formater.format(bdd.getValue().getDetail1().get(iarr).getDiscPrcnt2()), irow, 6);
                    System.out.println(bdd.getValue().getDetail1().get(iarr).getIsItemBns().toString());

                    // A source bonus flag of Y becomes a checked bonus cell, which GrandTotal
                    // turns into a full-line P3 discount.
                    if (bdd.getValue().getDetail1().get(iarr).getIsItemBns()
                            .equalsIgnoreCase("Y")) {
                        jTable1.setValueAt(true, irow, 7);
                        System.out.println("true");
                    } else {
                        jTable1.setValueAt(false, irow, 7);
                        System.out.println("false");
                    }
                    // The line total is recomputed from the copied quantity and price instead of
                    // being taken from the source line.
                    jTable1.setValueAt(formater.format(CalLineTotal(irow, 4)), irow, 4);

                    // The hidden base columns tie the row to its source: Ref2, object type, entry,
                    // line, number, quantity and open quantity. SetData copies them onto the new
                    // delivery line.
                    jTable1.setValueAt(bdd.getValue().getRef2(), irow, 8);//baseRef
                    jTable1.setValueAt( bdd.getValue().getObjType(), irow, 9);//basetype
                    jTable1.setValueAt( bdd.getValue().getDocEntry(), irow, 10);//baseentry
                    jTable1.setValueAt( bdd.getValue().getDetail1().get(iarr).getLineNum(),irow, 11);//baseline
                    jTable1.setValueAt( bdd.getValue().getDocNum(), irow, 12);//basedocnum
                    jTable1.setValueAt( bdd.getValue().getDetail1().get(iarr).getQuantity(), irow, 13);//baseqty/totalqty
                    jTable1.setValueAt( bdd.getValue().getDetail1().get(iarr).getOpenQty(), irow, 14);//baseopnqty
                    jTable1.setValueAt(1,irow,model.getColumnCount()-1);//statusrec
                    iarr++;
                }
                // These stored totals last only until the GrandTotal call at the end, which
                // rebuilds every total from the grid.
                TotalBfDiscount.setText(formater.format(bdd.getValue().getTotalAmount())) ;
                ttldiscprcnt.setText(formater.format(bdd.getValue().getDiscAmount()));
                TotalAfDiscount.setText(formater.format(bdd.getValue().getBfrTaxAmount()));
                taxval.setText(formater.format(bdd.getValue().getTaxAmount()));
                total.setText(formater.format(bdd.getValue().getAftTaxAmount()));
                ttldiscprcnt1.setText(formater.format(bdd.getValue().getDiscSumP1()));
                ttldiscprcnt2.setText(formater.format(bdd.getValue().getDiscSumP2()));
                ttldiscprcnt3.setText(formater.format(bdd.getValue().getDiscSumP3()));
                // Remarks names the single return by number, or reads as a multiple order once
                // combining is on.
                if (bMultipleDocument.equals(false)) {
                    Remarks.setText("Base on Return No " + bdd.getValue().getDocNum());
                } else {
                    Remarks.setText("Base on Multiple Order");
                }
                // Both browse dialogs are disposed only after their values have been read.
                bdd.dispose();
                bd.dispose();
                GrandTotal();
                }

    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * The same copy flow as Sales Return, but from a sales order and only when the chosen order
     * has at least one line. Here, answering No to the combine prompt clears the rows but keeps
     * the header fields.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
               BrowseDocuments bd = new BrowseDocuments("order", "custmrcode='" + escapeSql(Vendor.getText()) + "'");
                bd.setModal(true);
                bd.setVisible(true);
                if(bd.getValue()!=""){
                BrowseDocumentDetails bdd=new BrowseDocumentDetails("order",Integer.parseInt(bd.getValue().toString()));
                bdd.setModal(true);
                bdd.setVisible(true);
                // An order without lines leaves the form untouched and the two dialogs undisposed.
                if(bdd.getValue().getDetail1().size()>0){
                if (istatus.equals(1)) {
                    System.out.println("bMultipleDocument:"+bMultipleDocument);
                    if (bMultipleDocument.equals(false)) {
                    int n = JOptionPane.showConfirmDialog(this, "Set this document to be multiple document?", "Sales Inventory", JOptionPane.YES_NO_OPTION);
                    if (n == JOptionPane.YES_OPTION) {
                        bMultipleDocument = true;
                        ClearGrid();
                    } else {
                        ClearGrid();
                    }
                }
                }
                Vendor.setText(bdd.getValue().getCustmrCode());
                if(ShowCustomer(Vendor.getText())){
                    shiptocode.setText(bdd.getValue().getShipToCode());
                    if(c.getDetail1().getCa().InitData(c.getCustmrCode(),shiptocode.getText() )){
                    System.out.println(c.getDetail1().getCa().getAddrCode());
                    shiptocode.setText(c.getDetail1().getCa().getAddrCode());
                    Address.setText(c.getDetail1().getCa().getCntctPrsn());
                    }
                }
                sl.InitData(bdd.getValue().getSlPrsnCode());
                PurchMngr.setText(sl.getSlPrsnName());
                // The salesman code is taken from the order even if the name lookup above found
                // nothing, so SaveData validates and SetData stores that code.
                sl.setSlPrsnCode(bdd.getValue().getSlPrsnCode());
                taxprcnt.setText(bdd.getValue().getTaxPercent().toString());
                if(bdd.getValue().getTaxPercent()>0){tax.setSelected(true);}else{tax.setSelected(false);}
                shiptocode.setText(bdd.getValue().getShipToCode());
                Address.setText(bdd.getValue().getRef1());
                VendorRef.setText(bdd.getValue().getRef2());
                Remarks.setText(bdd.getValue().getComments());
                PaymentTerm.setText(bdd.getValue().getTermCode());
                whscode.setText(bdd.getValue().getWhsCode());
                try {
                   postdate.setDate(m.getConvertMySQLDate(bdd.getValue().getDocDate()));
                   valdate.setDate(m.getConvertMySQLDate(bdd.getValue().getDocDueDate()));
                } catch (KazaoCalendarDateTimeException ex) {
                    ex.printStackTrace();
                }

                Integer iarr=0;
                Integer irow=0;
                Integer irowcount=0;
                Integer ilinenum=0;
                iarr=0;irow=0;irowcount=0;
                System.out.println("test");
                iarr=0;
                while(iarr<=bdd.getValue().getDetail1().size()-1){

                    model.addRow(new Object[9]);

                    irow=jTable1.getRowCount()-1;
                    jTable1.setValueAt(1,irow,model.getColumnCount()-1);//statusrec
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getLineNum(), irow, jTable1.getColumnCount()-2);
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getItemCode(), irow, 0);
                    ShowItem(bdd.getValue().getDetail1().get(iarr).getItemCode(),irow);
                    // Lines whose base type equals 44 copy the ordered quantity. Any other line
                    // takes the value m.getonhand returns for its warehouse, item and ordered
                    // quantity.
                    if(bdd.getValue().getDetail1().get(iarr).getBaseType().equals(44)){
                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getQuantity(), irow, 2);
                    }else{
                    jTable1.setValueAt(m.getonhand(bdd.getValue().getDetail1().get(iarr).getWhsCode(),bdd.getValue().getDetail1().get(iarr).getItemCode(),bdd.getValue().getDetail1().get(iarr).getQuantity()), irow, 2);}

                    jTable1.setValueAt(bdd.getValue().getDetail1().get(iarr).getPriceCode(), irow, jTable1.getColumnCount()-3);
                    jTable1.setValueAt(formater.format(bdd.getValue().getDetail1().get(iarr).getPrice()), irow, 3);
                    jTable1.setValueAt(formater.format(bdd.getValue().getDetail1().get(iarr).getDiscPrcnt1()), irow, 5);
                    jTable1.setValueAt(formater.format(bdd.getValue().getDetail1().get(iarr).getDiscPrcnt2()), irow, 6);
                    System.out.println(bdd.getValue().getDetail1().get(iarr).getIsItemBns().toString());

                    if (bdd.getValue().getDetail1().get(iarr).getIsItemBns()
                            .equalsIgnoreCase("Y")) {
                        jTable1.setValueAt(true, irow, 7);
                        System.out.println("true");
                    } else {
                        jTable1.setValueAt(false, irow, 7);
                        System.out.println("false");
                    }
                    jTable1.setValueAt(formater.format(CalLineTotal(irow, 4)), irow, 4);

                    jTable1.setValueAt(bdd.getValue().getRef2(), irow, 8);//baseRef
                    jTable1.setValueAt( bdd.getValue().getObjType(), irow, 9);//basetype
                    jTable1.setValueAt( bdd.getValue().getDocEntry(), irow, 10);//baseentry
                    jTable1.setValueAt( bdd.getValue().getDetail1().get(iarr).getLineNum(),irow, 11);//baseline
                    jTable1.setValueAt( bdd.getValue().getDocNum(), irow, 12);//basedocnum
                    jTable1.setValueAt( bdd.getValue().getDetail1().get(iarr).getQuantity(), irow, 13);//baseqty/totalqty
                    jTable1.setValueAt( bdd.getValue().getDetail1().get(iarr).getOpenQty(), irow, 14);//baseopnqty
                    jTable1.setValueAt(1,irow,model.getColumnCount()-1);//statusrec
                    iarr++;
                }
                TotalBfDiscount.setText(formater.format(bdd.getValue().getTotalAmount())) ;
                ttldiscprcnt.setText(formater.format(bdd.getValue().getDiscAmount()));
                TotalAfDiscount.setText(formater.format(bdd.getValue().getBfrTaxAmount()));
                taxval.setText(formater.format(bdd.getValue().getTaxAmount()));
                total.setText(formater.format(bdd.getValue().getAftTaxAmount()));
                ttldiscprcnt1.setText(formater.format(bdd.getValue().getDiscSumP1()));
                ttldiscprcnt2.setText(formater.format(bdd.getValue().getDiscSumP2()));
                ttldiscprcnt3.setText(formater.format(bdd.getValue().getDiscSumP3()));


                ttldiscprcnt3.setText(formater.format(bdd.getValue().getDiscSumP3()));
                // Remarks names the single order by number, or reads as a multiple order once
                // combining is on.
                if (bMultipleDocument.equals(false)) {
                    Remarks.setText("Base on Order No " + bdd.getValue().getDocNum());
                } else {
                    Remarks.setText("Base on Multiple Order");
                }
                bdd.dispose();
                bd.dispose();
                GrandTotal();
            }
            }
    }//GEN-LAST:event_jButton6ActionPerformed

    private void PriceKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_PriceKeyPressed
        doactionbykeycode(evt,Price.getName());
    }//GEN-LAST:event_PriceKeyPressed

    /**
     * Picks a price code into the header and reprices the selected row. If the item has a price
     * for that code, the price, line total and price-code cells are rewritten, and a loaded row
     * with status 0 is marked 2 so that it saves. Other rows keep their prices, a cell must be
     * selected, and GrandTotal is not called here.
     */
    private void bPriceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bPriceActionPerformed
         Integer Row = jTable1.getSelectedRow();
         Integer col = jTable1.getSelectedColumn();

            BrowseData bd = new BrowseData("price", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Price.setText(bd.getValue());
            if(jTable1.getValueAt(Row, col)!=null){

               // The item code is read from column 0 of the selected row, while the check above
               // only requires the selected cell to be non-null.
               String itemCd= jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString();
              
                     if (i.detail1.InitData(itemCd, Price.getText())) {
                      jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);
                      jTable1.setValueAt(formater.format(CalLineTotal(Row, col)), Row, 4);
                      jTable1.setValueAt(Price.getText(), Row, jTable1.getColumnCount()-3);

                      if (((Integer) jTable1.getValueAt(Row,jTable1.getColumnCount()-1))==0){
                          jTable1.setValueAt(2, Row, model.getColumnCount()-1);//statusrec
                      }
                   }
                }
            }
    }//GEN-LAST:event_bPriceActionPerformed

    private void AddressKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_AddressKeyPressed
        doactionbykeycode(evt,Address.getName());
    }//GEN-LAST:event_AddressKeyPressed

    /**
     * Function keys on the tab strip use the customer field's name, so F5 here opens the customer
     * browse.
     */
    private void jTabbedPane2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTabbedPane2KeyPressed
        doactionbykeycode(evt,Vendor.getName());
    }//GEN-LAST:event_jTabbedPane2KeyPressed

    /**
     * The document number field also passes the customer field's name, so F5 here opens the
     * customer browse, not the delivery browse.
     */
    private void NumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_NumberKeyPressed
        doactionbykeycode(evt, Vendor.getName());
    }//GEN-LAST:event_NumberKeyPressed

    /**
     * F5 in the warehouse field opens the warehouse browse; choosing one marks every loaded row
     * for update.
     */
    private void whscodeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_whscodeKeyPressed
        doactionbykeycode(evt, whscode.getName());
    }//GEN-LAST:event_whscodeKeyPressed

    private void shiptocodeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_shiptocodeKeyPressed
        doactionbykeycode(evt, shiptocode.getName());
    }//GEN-LAST:event_shiptocodeKeyPressed

    private void PaymentTermKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_PaymentTermKeyPressed
        doactionbykeycode(evt, PaymentTerm.getName());
    }//GEN-LAST:event_PaymentTermKeyPressed

    private void PurchMngrKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_PurchMngrKeyPressed
        doactionbykeycode(evt, PurchMngr.getName());
    }//GEN-LAST:event_PurchMngrKeyPressed

    /**
     * Function keys go through doactionbykeycode first. Enter looks up the typed code, fills the
     * header through ShowCustomer and marks every loaded row for update, so the save rewrites them
     * with the new header. An unknown code is selected for retyping.
     */
    private void VendorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_VendorKeyPressed
            System.out.println("Nama object:"+Vendor.getName());
             doactionbykeycode(evt,Vendor.getName());
            if(evt.getKeyCode()==evt.VK_ENTER){
              // Both this lookup and ShowCustomer's load c; Name is set here and set again by
              // ShowCustomer along with the other defaults.
              if(c.InitData(Vendor.getText())){
                   Name.setText(c.getCustmrName());

                   
                ShowCustomer(Vendor.getText());
                    setUpdateAllDetail();
                }else{Vendor.selectAll();}
        }
    }//GEN-LAST:event_VendorKeyPressed

    /**
     * Shared function-key map for the header fields: F1 new, F2 save, F3 delete, F5 browse for the
     * field named objName, F6 payment. F4 has no action.
     */
    private void doactionbykeycode(java.awt.event.KeyEvent evt,String objName){
        // Each key is tested in turn, so only one branch matches per event. F2 goes through
        // SaveData's confirmation, while F3 calls DeleteData, which asks nothing.
        if(evt.getKeyCode()==evt.VK_F1){
                NewData();
        }
        if(evt.getKeyCode()==evt.VK_F2){
                SaveData();
        }
        if(evt.getKeyCode()==evt.VK_F3){
                DeleteData();
        }

        // Which browse F5 opens depends on objName; a name with no branch in showBrowseData opens
        // nothing.
        if(evt.getKeyCode()==evt.VK_F5){
                showBrowseData(objName);
        }
        if(evt.getKeyCode()==evt.VK_F6){
             showpayment();
        }
    }
    
    private void bNumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_bNumberKeyPressed
        doactionbykeycode(evt,Vendor.getName());
    }//GEN-LAST:event_bNumberKeyPressed
    
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        if(evt.getKeyCode()==evt.VK_F1){
            NewData();
        }
    }//GEN-LAST:event_formKeyPressed
    
    /**
     * Browses saved deliveries, loads the chosen one into o by number and shows it. If the load
     * fails, the number stays in the field and the rest of the form keeps its previous content.
     */
    private void bNumberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bNumberActionPerformed
        BrowseData bd=new BrowseData("delivery","");
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue()!=""){
            Number.setText(bd.getValue());
            if(o.InitData("", Number.getText())){
                ShowData();
            }
            bd.dispose();
        }
    }//GEN-LAST:event_bNumberActionPerformed
    
    /**
     * Checking the box gives 10 percent and unchecking gives 0, then totals are rebuilt. This
     * replaces any percent a loaded or copied document carried.
     */
    private void taxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_taxActionPerformed
        Integer taxp=0;
        if(tax.isSelected()){
            taxp=10;
            taxprcnt.setText(taxp.toString());
        }else{taxprcnt.setText(taxp.toString());}
        
        GrandTotal();
        
    }//GEN-LAST:event_taxActionPerformed
    
    /**
     * Same logic as the click handler but for any property change of the box, so enabling or
     * disabling it also resets the percent from the box and recomputes totals.
     */
    private void taxPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_taxPropertyChange
        Integer taxp=0;
        if(tax.isSelected()){
            taxp=10;
            taxprcnt.setText(taxp.toString());
        }else{taxprcnt.setText(taxp.toString());}
        
        GrandTotal();
    }//GEN-LAST:event_taxPropertyChange
    
    /**
     * Runs on table property changes, including the editor being installed and removed, using
     * whichever cell is selected at that moment. Column 0 resolves the item, 2 refreshes the line
     * total, and 5, 6 and 7 adjust discounts; each marks a status 0 row as 2 while istatus is 0
     * and rebuilds totals. It fires both when editing starts and when it stops.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer row=jTable1.getSelectedRow();
        Integer col=jTable1.getSelectedColumn();
        
        if(row>=0){
            Object itemcode=jTable1.getValueAt(row,0);
            // Rows without an item code are ignored entirely.
            if (itemcode!=null){
                switch (col) {
                    case 0: //item
                        // If c.getDetail2().getBp() finds an entry for this customer and the typed
                        // code, that entry's item code replaces the typed one before the row is
                        // filled. c must hold a loaded customer, because its code is read here.
                        if(c.getDetail2().getBp().InitData(c.getCustmrCode().toString(),
                                itemcode.toString(),"")){
                            itemcode = c.getDetail2().getBp().getItemCode();
                            jTable1.setValueAt(itemcode, row, 0);//itemcode
                            if (ShowItem(itemcode.toString(), row)) {
                            }
                            break;}
                        if (ShowItem(itemcode.toString(), row)) {
                        }
                           
                        break;
                        
                    case 2: //quantity
                        if(jTable1.getValueAt(row,2)!=null){
                            
                            jTable1.setValueAt(formater.format(CalLineTotal(row, col)), row, 4);
                            // Only loaded documents mark changes. On a new document every row
                            // already has status 1 and is saved as an insert regardless.
                            if(istatus==0 && ((Integer) jTable1.getValueAt(row,jTable1.getColumnCount()-1))==0){
                            jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);//statusrec
                            }
                            GrandTotal();
                        }
                        break;
                       
                    case 5:
                        if(jTable1.getValueAt(row,5)!=null){
                            if(istatus==0 && ((Integer) jTable1.getValueAt(row,jTable1.getColumnCount()-1))==0){
                            jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);//statusrec
                            
                            }
                            GrandTotal();
                        }
                        break;
                    case 6:
                        if(jTable1.getValueAt(row,6)!=null){
                            if(istatus==0 && ((Integer) jTable1.getValueAt(row,jTable1.getColumnCount()-1))==0){
                            jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);//statusrec
                            
                            }
                            GrandTotal();
                        }
                        break;
                        
                        
                    case 7://bonus
                        if (jTable1.getValueAt(row, 7) != null) {
                            // A checked bonus zeroes discounts 1 and 2 as plain Integers, which
                            // GrandTotal and SetData parse without trouble. GrandTotal then
                            // discounts the whole line as P3.
                            if ((Boolean) jTable1.getValueAt(row, 7)) {
                                jTable1.setValueAt(new Integer(0), row, 5); //disc 1
                                jTable1.setValueAt(new Integer(0), row, 6); //disc 2
                                   } else {
                              
                              // Unchecking the bonus refills the row through ShowItem, which
                              // restores discount 1 from the customer's discount code and sets
                              // discount 2 back to 0.
                              ShowItem(jTable1.getValueAt(row,0).toString(),row);

                            }
                            if(istatus==0 && ((Integer) jTable1.getValueAt(row,jTable1.getColumnCount()-1))==0){
                            jTable1.setValueAt(2,row,jTable1.getColumnCount()-1);//statusrec
                            }

                            GrandTotal();
                        }
                }
            }
        }
    }//GEN-LAST:event_jTable1PropertyChange
    
    /**
     * Enter navigation on key release. From a found item in column 0, it moves to quantity and
     * sets it to 0. From a non-zero quantity, it moves to the next row, or appends a row with
     * status 1 and line number 0 when on the last one.
     */
    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        Integer row=new Integer(0);
        Integer col=new Integer(0);
        row=jTable1.getSelectedRow();
        col=jTable1.getSelectedColumn();
        if(row>=0){
            if(evt.getKeyCode()==evt.VK_ENTER){
                
                if(col.equals(0)){
                    if(jTable1.getValueAt(row, 1)!=null){
                        selectCell(row, 2);
                        jTable1.setValueAt(0, row, 2);
                    }
                }
                
                if(col.equals(2)){
                    // The quantity is rewritten as an Integer, so a decimal or grouped text such
                    // as 1,000 throws NumberFormatException here.
                    jTable1.setValueAt(Integer.parseInt(jTable1.getValueAt(row, 2).toString()),row,2);
                    if(Integer.parseInt(jTable1.getValueAt(row, 2).toString())!=0){
                        // row is an Integer, so equals compares it with the last row index by
                        // value.
                        if(row.equals(model.getRowCount()-1)){
                            model.addRow(new Object[9]);
                            model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);//status
                            model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()-2);//linenum
                            selectCell(model.getRowCount()-1, 0);
                        }else{
                            selectCell(jTable1.getSelectedRow()+1, 0);
                            
                        }
                    
                    scrollToLast(model.getRowCount()-1);}
                    }
            }
        }
    }//GEN-LAST:event_jTable1KeyReleased
    
    

    private void jTable1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyTyped
    }//GEN-LAST:event_jTable1KeyTyped
    
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        Integer row=jTable1.getSelectedRow();
        // Insert appends a blank row with status 1 and line number 0, then selects its item cell
        // and scrolls to it.
        if(evt.getKeyCode()==evt.VK_INSERT){
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);//statusrec
            model.setValueAt(0, model.getRowCount()-1,model.getColumnCount()-2);//linenum
            selectCell(model.getRowCount()-1, 0);
            scrollToLast(model.getRowCount()-1);
        }
        // Delete removes the selected row outright on a new document. On a loaded one it only sets
        // status 3, so the row stays visible, drops out of GrandTotal and is flagged for deletion
        // by SetData.
        if(evt.getKeyCode()==evt.VK_DELETE){
            if(istatus==1){
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount()-1, 0);
                scrollToLast(model.getRowCount()-1);
                GrandTotal();
            }else{
                model.setValueAt(3,jTable1.getSelectedRow(),model.getColumnCount()-1);//status
                Integer myVal=(Integer)model.getValueAt(jTable1.getSelectedRow(),model.getColumnCount()-1);
                System.out.println(myVal);
                if(myVal.equals(3)){
                    jTable1.getSelectedRow();
                }
                GrandTotal();
            }
        }
        if(evt.getKeyCode()== evt.VK_F2){
            SaveData();
        }
        // F5 opens the item browse limited to the header warehouse, fills the selected row and
        // moves to its description. It is ignored while a cell is being edited or when no row is
        // selected.
        if(evt.getKeyCode() == evt.VK_F5 && (! jTable1.isEditing()) && row>=0){
           evt.setKeyCode(evt.VK_ENTER);
            BrowseData bd = new BrowseData("Item", "inventory.whscode='"+escapeSql(whscode.getText())+"'");
            bd.setModal(true);
            bd.setVisible(true);
            if (ShowItem(bd.getValue(), row)) {
                selectCell(row, 1);
            }
            bd.dispose();
            scrollToLast(row);
        }
         // F6 opens the payment dialog under the same conditions as F5: no edit in progress and a
         // row selected.
         if(evt.getKeyCode() == evt.VK_F6 && (! jTable1.isEditing()) && row>=0){
            showpayment();
        }
    }//GEN-LAST:event_jTable1KeyPressed
    
    /**
     * An empty grid that gains focus gets one blank row with status 1, so there is always a row to
     * type into. Its line number cell stays null, which SetData never reads for new rows.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt){//GEN-FIRST:event_jTable1FocusGained
        if(model.getRowCount()==0){
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);//statusrec
            selectCell(model.getRowCount()-1, 0);
            scrollToLast(jTable1.getRowCount()-1);
        }
    }//GEN-LAST:event_jTable1FocusGained
    
    private void VendorPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_VendorPropertyChange
    }//GEN-LAST:event_VendorPropertyChange
    
    private void bPaymentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bPaymentActionPerformed
        showBrowseData(PaymentTerm.getName());
    }//GEN-LAST:event_bPaymentActionPerformed
    
    private void PurchMngrActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_PurchMngrActionPerformed
    }//GEN-LAST:event_PurchMngrActionPerformed
    
    private void bSalesmanActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bSalesmanActionPerformed
        showBrowseData(PurchMngr.getName());
    }//GEN-LAST:event_bSalesmanActionPerformed
    
    private void bwhscodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bwhscodeActionPerformed
        showBrowseData(whscode.getName());
        
    }//GEN-LAST:event_bwhscodeActionPerformed
    
    private void bShiptocodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bShiptocodeActionPerformed
        showBrowseData(shiptocode.getName());
        
    }//GEN-LAST:event_bShiptocodeActionPerformed
    
    private void bContactPersonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bContactPersonActionPerformed
        showBrowseData(Address.getName());
    }//GEN-LAST:event_bContactPersonActionPerformed
    
    /**
     * Each activation reapplies this form's istatus to the shared toolbar, so the toolbar matches
     * this frame whenever it comes forward.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Marks every loaded row (status 0) as changed (2) after a header change such as customer or
     * warehouse, so SetData rewrites each line with the new header values. Rows with status 1 or 3
     * keep their status, and every row must have a status cell or equals throws.
     */
    private void setUpdateAllDetail(){
       Integer irow=new Integer(0);
        irow=0;
        while (irow<jTable1.getRowCount()){
            if(jTable1.getValueAt(irow, jTable1.getColumnCount()-1).equals(0)){
                jTable1.setValueAt(2,irow,jTable1.getColumnCount()-1);
            }
            irow++;
        }
    }
    
    /**
     * Opens the browse dialog that matches a field name and writes the choice back. Matching
     * ignores case and each branch runs only for its own name, so an unknown name does nothing. An
     * empty choice leaves the fields as they were.
     */
    private void showBrowseData(String objName){
        if(objName.equalsIgnoreCase("Vendor")){
            BrowseData bd = new BrowseData("Customer", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Vendor.setText(bd.getValue());
                // The browse's second value is written into Name, then ShowCustomer reloads the
                // full header defaults and setUpdateAllDetail marks loaded rows.
                Name.setText(bd.getSecondValue());
                bd.dispose();
                ShowCustomer(Vendor.getText());
                   setUpdateAllDetail();
            }
            bd.dispose();
        }
        
        if(objName.equalsIgnoreCase("Address")){
            // Contact persons and customer addresses are filtered by the current customer code,
            // escaped, together with the fixed objType and addrTypeCode values in the filter text.
            BrowseData bd = new BrowseData("ContactPerson", "ownerCode='"+escapeSql(Vendor.getText())+"' and objType=13  AND addrTypeCode='02'");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Address.setText(bd.getValue());
            }
            bd.dispose();
        }
        
        if(objName.equalsIgnoreCase("shiptocode")){
            BrowseData bd = new BrowseData("CustomerAddress", "ownerCode='"+escapeSql(Vendor.getText())+"' and objType=13  AND addrTypeCode='02'");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                shiptocode.setText(bd.getValue());
                // The contact person follows the chosen address when the address lookup on c finds
                // it; otherwise the contact field keeps its value.
                if(c.getDetail1().getCa().InitData(c.getCustmrCode(),shiptocode.getText() )){
                    Address.setText(c.getDetail1().getCa().getCntctPrsn());
                }
            }
            bd.dispose();
        }
        
        if(objName.equalsIgnoreCase("whscode")){
            BrowseData bd = new BrowseData("warehouse", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                // A new warehouse marks loaded rows for update, because SetData writes the header
                // warehouse onto every inserted or updated line.
                whscode.setText(bd.getValue());
                setUpdateAllDetail();
            }
            bd.dispose();
        }
        
        if(objName.equalsIgnoreCase("PurchMngr")){
            BrowseData bd = new BrowseData("salesman", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                // The field shows the salesman's name while the code goes into sl; SaveData
                // validates that code and SetData stores it.
                PurchMngr.setText(bd.getSecondValue());
                sl.setSlPrsnCode(bd.getValue());
            }
            bd.dispose();
        }
        
        if(objName.equalsIgnoreCase("PaymentTerm")){
            BrowseData bd = new BrowseData("paymentterm", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                PaymentTerm.setText(bd.getValue());
                try {
                    // The due date is recomputed from the chosen term and the current posting
                    // date; a calendar exception is printed and the old date is kept.
                    valdate.setDate(m.Getduedate(PaymentTerm.getText(),postdate.getDate()));
                } catch (KazaoCalendarDateTimeException ex) {
                    ex.printStackTrace();
                }
            }
            bd.dispose();
        }
        
        if(objName.equalsIgnoreCase("price")){
            BrowseData bd = new BrowseData("price", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                // Unlike the Price button, this branch changes only the header code; existing rows
                // keep their prices until their item is filled again.
                Price.setText(bd.getValue());
                 
            }
            bd.dispose();
        }
    }
    
    private void bCustomerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCustomerActionPerformed
     
        showBrowseData("Vendor");
        
        
    }//GEN-LAST:event_bCustomerActionPerformed
    
    /**
     * Deletes the delivery held in o without asking and, on success, clears and disables the form.
     * istatus and the toolbar are left as they were.
     */
    public void DeleteData(){
        if(o.doDelete()){
            ClearField();
            setEnableMe(false);
        }
    }
    
    /**
     * Switches to a new document: mode 1, fields enabled and cleared, toolbar updated, posting
     * date today, multiple mode off. o itself is not reset here; because istatus is now 1, SetData
     * calls o.Insert when saving.
     */
    public void NewData(){
        istatus=1;
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        try {
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        Vendor.requestFocus();
        bMultipleDocument=false;
    }
    
    /**
     * Asks first, then checks that the customer, its ship-to address, the warehouse, the salesman
     * code in sl and the payment term all exist. It uses fresh objects so the form's own lookups
     * are untouched, and the first missing one cancels with a message. SetData then fills o and
     * o.doUpdate stores it; this path does not touch order.
     */
    public void SaveData(){
        int n=JOptionPane.showConfirmDialog(this, "save this data", "Save data",JOptionPane.YES_NO_OPTION);
        if(n==JOptionPane.YES_OPTION){
            customer objcust=new customer();
            if(objcust.InitData(Vendor.getText()))
            {
                if(objcust.getDetail1().InitData(objcust.getCustmrCode(), shiptocode.getText().toString())){
                    warehouse objWhs=new warehouse();
                    if(objWhs.InitData(whscode.getText())){
                        salesman objSls=new salesman();
                        if(objSls.InitData(sl.getSlPrsnCode())){
                            paymentterm objPay=new paymentterm();
                            if(objPay.InitData(PaymentTerm.getText())){
                                int credlimitres=0;
                                {
                                    
                                    // After o.doUpdate succeeds, the document is loaded again by
                                    // its number and redrawn, so the form shows what was stored,
                                    // with every row at status 0.
                                    if (SetData() && o.doUpdate()) {
                                        if(o.InitData("",o.getDocNum().toString())){
                                            ShowData();
                                            // Yes starts a new document, while No keeps the saved
                                            // one in view with mode 0 and a refreshed toolbar.
                                            int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                                            if (e == JOptionPane.YES_OPTION) {
                                                NewData();
                                            } else {
                                                JOptionPane.showMessageDialog(this, "Data saved");
                                                istatus = 0;
                                                m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                                            }
                                             bMultipleDocument=false;
                                        }
                                    }
                                }
                                
                            }else{
                                JOptionPane.showMessageDialog(this, "Payment Term cannot be found,Save data canceled");
                            }
                        }else{
                            JOptionPane.showMessageDialog(this, "Salesman cannot be found,Save data canceled");
                        }
                    }else{
                        JOptionPane.showMessageDialog(this, "Warehouse cannot be found,Save data canceled");
                    }
                }else{
                    JOptionPane.showMessageDialog(this, "Customer Address cannot be found,Save data canceled");
                }
            }else{
                JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
            }
        }else{
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
        
    }
    
    /**
     * Removes rows from the last one down, so each removal leaves the indexes still to be visited
     * unchanged.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    /**
     * Drops rows without an item code, also from the bottom up; for example, rows A, blank, B,
     * blank become A, B. SetData runs this first so blank rows never reach its parsing.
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
    
    /**
     * Redraws the whole form from o in mode 0, or -1 for status C with the grid disabled. It fills
     * header fields and customer defaults, adds one row per stored line with status 0, and finally
     * recomputes totals from the grid. ClearField runs before the rows are added, so row indexes
     * match line indexes in o.
     */
    private void ShowData() {
        setEnableMe(true);
        Integer irow=0;
        istatus=0;
        if(o.getDocStatus().equalsIgnoreCase("C")){
            istatus=-1;
        }else{istatus=0;}
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        ClearField();
        Number.setText(o.getDocNum().toString());
        Vendor.setText(o.getCustmrCode());
        // ShowCustomer fills customer defaults first; the stored term, dates, price code,
        // warehouse, salesman, tax and references written after it override them.
        if(ShowCustomer(Vendor.getText())){
        shiptocode.setText(o.getShipToCode());
            if(c.getDetail1().getCa().InitData(c.getCustmrCode(),shiptocode.getText() )){
                System.out.println(c.getDetail1().getCa().getAddrCode());
                shiptocode.setText(c.getDetail1().getCa().getAddrCode());
                Address.setText(c.getDetail1().getCa().getCntctPrsn());
            }
        }
        PaymentTerm.setText(o.getTermCode());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
            String sdate=m.getConvertMySQLDate(o.getDocDueDate());
            valdate.setDate(sdate);
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        Price.setText(o.getPriceCode());
        whscode.setText(o.getWhsCode());
        sl.InitData(o.getSlPrsnCode());
        PurchMngr.setText(sl.getSlPrsnName());
        // The stored tax percent and the box are set together, so GrandTotal at the end uses the
        // document's own tax setting.
        taxprcnt.setText(o.getTaxPercent().toString());
        if(o.getTaxPercent()>0){tax.setSelected(true);}else{tax.setSelected(false);}
     
        shiptocode.setText(o.getShipToCode());
        Address.setText(o.getRef1());
        VendorRef.setText(o.getRef2());
        Remarks.setText(o.getComments());
        
        irow=0;Integer irowcount=0;
        Integer ilinenum=0;
        irow=0;irowcount=0;
        irow=0;
        // Each stored line becomes row irow. Its status ends as 0, so an untouched line saves as
        // unchanged, and the LineNum column keeps the stored number that SetData uses to find the
        // line.
        while (irow<=o.getDetail1().size()-1) {
            model.addRow(new Object[9]);
            jTable1.setValueAt(1,irow,model.getColumnCount()-1);//statusrec
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount()-2);//linenum
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 0);
            jTable1.setValueAt(o.getDetail1().get(irow).getDscription(), irow, 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getQuantity(), irow, 2);
            jTable1.setValueAt( o.getDetail1().get(irow).getPriceCode().toString(), irow,model.getColumnCount()-3);//pricecode
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getPrice()), irow, 3);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getDiscPrcnt1()), irow, 5);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getDiscPrcnt2()), irow, 6);
            System.out.println(o.getDetail1().get(irow).getIsItemBns().toString());
            if (o.getDetail1().get(irow).getIsItemBns()
                    .equalsIgnoreCase("Y")) {
                jTable1.setValueAt(true, irow, 7);
                System.out.println("true");
            } else {
                jTable1.setValueAt(false, irow, 7);
                System.out.println("false");

            }

            // The line total is recomputed from quantity and price instead of being read from the
            // stored line.
            jTable1.setValueAt(formater.format(CalLineTotal(irow, 4)), irow, 4);
            jTable1.setValueAt(0, irow, model.getColumnCount()-1);//statusrec
            irow++;
        }
        // Closed documents keep their header fields enabled, but the grid is disabled after
        // setEnableMe enabled it.
        if(o.getDocStatus().equalsIgnoreCase("C")){
            jTable1.setEnabled(false);
        }
        TotalBfDiscount.setText(formater.format(o.getTotalAmount())) ;
        ttldiscprcnt.setText(formater.format(o.getDiscAmount()));
        TotalAfDiscount.setText(formater.format(o.getBfrTaxAmount()));
        taxval.setText(formater.format(o.getTaxAmount()));
        total.setText(formater.format(o.getAftTaxAmount()));
        ttldiscprcnt1.setText(formater.format(o.getDiscSumP1()));
        ttldiscprcnt2.setText(formater.format(o.getDiscSumP2()));
        ttldiscprcnt3.setText(formater.format(o.getDiscSumP3()));   
        // The stored totals above are replaced right away by GrandTotal, so the display follows
        // the grid and the tax box, not the saved amounts.
        GrandTotal();
    }
    
    /**
     * Copies the form into o and returns true, or false if a number fails to parse; fields set
     * before the failure stay set on o. Blank rows are removed first. Each row's status becomes
     * the action flag stored in its detail record's DocEntry: 0 unchanged, 1 insert, 2 update, 3
     * delete.
     */
    public Boolean SetData() {
        Boolean status = false;
        
        try {
            Integer irow = 0;
            Integer ists=0;
            Integer ilinenum=0;
            ClearEmptyGrid();
            if(istatus==1){
                    System.out.println("insert");
                       
                    o.Insert();
                    
                    
                    // With Manual checked, the typed Number must parse as an integer, or the whole
                    // SetData call returns false.
                    if (Manual.isSelected()) {
                        o.setDocNum(Integer.parseInt(Number.getText()));
                    } else {
                        o.setDocNum(0);
                    }
            }
            
            o.setDocDate(postdate.getDate());
            o.setDocDueDate(valdate.getDate());
            o.setWhsCode(whscode.getText());
            // The price code saved on the header comes from the loaded customer in c, not from the
            // Price field.
            o.setPriceCode(c.getPriceCode());
            o.setCustmrCode(Vendor.getText());
            o.setShipToCode(shiptocode.getText());
            o.setBillToCode("000");
            o.setSlPrsnCode(sl.getSlPrsnCode());
            o.setClctrCode(c.getClctrCode());
            // The tax percent and every amount are parsed back from display text, with commas
            // removed from the amounts. Empty fields, as ClearField leaves them, make the parse
            // fail and SetData return false.
            o.setTaxPercent(Double.parseDouble(taxprcnt.getText()));
             // Stores the figure GrandTotal last computed, which is nonzero even when the
             // displayed tax is 0 because the Tax box is off.
             o.setTaxReport(getTaxReport());
            o.setTotalAmount(Double.parseDouble(TotalBfDiscount.getText().replace(",", "")));
            o.setDiscAmount(Double.parseDouble(ttldiscprcnt.getText().replace(",", "")));
            o.setBfrTaxAmount(Double.parseDouble(TotalAfDiscount.getText().replace(",", "")));
            o.setTaxAmount(Double.parseDouble(taxval.getText().replace(",", "")));
            o.setAftTaxAmount(Double.parseDouble(total.getText().replace(",", "")));
            o.setPkpSts(c.getPkpSts());

                if (np.InitData(Vendor.getText())) {
                    o.setNpwpNo(np.getNpwpNumber());
                    o.setNpwpDate(np.getNpwpDate());
                }else{
                        o.setNpwpNo("");
                        o.setNpwpDate("");
                }
            
            // The receipt number is set to N on every save, whether the document is new or loaded.
            o.setReceiptNo("N");
            o.setDiscSumP1(Double.parseDouble(ttldiscprcnt1.getText().replace(",", "")));
            o.setDiscSumP2(Double.parseDouble(ttldiscprcnt2.getText().replace(",", "")));
            o.setDiscSumP3(Double.parseDouble(ttldiscprcnt3.getText().replace(",", "")));
            
            
            o.setRef1(Address.getText());
            o.setRef2(VendorRef.getText());
            o.setComments(Remarks.getText());
            o.setTermCode(PaymentTerm.getText());
            
            irow=0;ists=0;ilinenum=0;ilinenum=0;Integer iline=-1;
            System.out.println("banyak baris:"+jTable1.getRowCount());
            irow=0;
            while (irow < jTable1.getRowCount()) {
                ists = 0;
                iline=-1;
                ists = Integer.parseInt(jTable1.getValueAt(irow,jTable1.getColumnCount()-1).toString());
                System.out.println("Isi ists:"+ists);
                switch (ists) {
                    // An unchanged row only reasserts flag 0 on the stored line with the same line
                    // number; a number not found in o is skipped.
                    case 0:  ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(0);
                        }
                        break;
                        
                    case 1://insert
                        ilinenum++;o.getDetail1().Insert();
                        // getCa is the detail's working record after Insert. It is filled below
                        // and then appended with add, with DocEntry 1 as its insert flag.
                        o.getDetail1().getCa().setDocEntry(1);
                        o.getDetail1().getCa().setLineNum(ilinenum);
                        // Base-document links are copied only when present, so lines typed by hand
                        // keep the defaults of a fresh detail record; their base quantity is their
                        // own quantity.
                        if(jTable1.getValueAt(irow,8)!=null){
                        o.getDetail1().getCa().setBaseRef(jTable1.getValueAt(irow, 8).toString());
                        }
                        if(jTable1.getValueAt(irow,9)!=null){
                        o.getDetail1().getCa()
                               .setBaseType(Integer.parseInt(jTable1.getValueAt(irow,9).toString()));
                        }
                        if(jTable1.getValueAt(irow,10)!=null){
                        o.getDetail1().getCa()
                               .setBaseEntry(Integer.parseInt(jTable1.getValueAt(irow, 10).toString()));//baseorderentry
                        }
                        if(jTable1.getValueAt(irow,11)!=null){
                        o.getDetail1().getCa()
                                .setBaseLine(Integer.parseInt(jTable1.getValueAt(irow, 11).toString()));
                        }
                        if(jTable1.getValueAt(irow,12)!=null){
                        o.getDetail1().getCa()
                                .setBaseDocNum(Integer.parseInt(jTable1.getValueAt(irow, 12).toString()));
                        }
                        if(jTable1.getValueAt(irow,13)!=null){
                        o.getDetail1().getCa()
                                .setBaseQty(Double.parseDouble((jTable1.getValueAt(irow,  13).toString())));//baseorderqty
                        }else{
                        o.getDetail1().getCa().setBaseQty(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                        }
                        if(jTable1.getValueAt(irow,14)!=null){
                        o.getDetail1().getCa()
                                .setBaseOpnQty(Double.parseDouble(jTable1.getValueAt(irow, 14).toString()));
                        }
                        // Price and line total are stripped of commas before parsing, while
                        // quantity and discounts are parsed as they stand.
                        o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 0).toString());
                        o.getDetail1().getCa().setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                        o.getDetail1().getCa()
                                   .setPriceCode(jTable1.getValueAt(irow,jTable1.getColumnCount()-3).toString());
                        o.getDetail1().getCa()
                                   .setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().getCa()
                                   .setDiscPrcnt1(Double.parseDouble(jTable1.getValueAt(irow, 5).toString()));
                        o.getDetail1().getCa()
                                   .setDiscPrcnt2(Double.parseDouble(jTable1.getValueAt(irow, 6).toString()));
                        System.out.println(jTable1.getValueAt(irow,7));
                        // A bonus line is saved as Y with discount 3 at 100 percent, and any other
                        // line as N with 0, matching GrandTotal's full-line P3 discount.
                        if (jTable1.getValueAt(irow, 7).equals(true)) {
                            o.getDetail1().getCa().setIsItemBns("Y");
                            o.getDetail1().getCa().setDiscPrcnt3(new Double(100));
                        } else {
                            o.getDetail1().getCa().setIsItemBns("N");
                            o.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                        }
                        o.getDetail1().getCa()
                                   .setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        o.getDetail1().getCa().setWhsCode(whscode.getText());
                        // VisOrder records the row's position in the grid after blank rows were
                        // removed.
                        o.getDetail1().getCa().setVisOrder(irow);
                        o.getDetail1().add(o.getDetail1().getCa());
                        
                        break;
                        
                    case 2://update
                        // An updated row is matched to its stored line by the LineNum column. When
                        // no line matches, nothing on o changes for that row.
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {            //update    
                        o.getDetail1().get(iline).setDocEntry(2);
                        o.getDetail1().get(iline).setLineNum(ilinenum);
                            if(jTable1.getValueAt(irow,9)!=null){
                                o.getDetail1().getCa().setBaseRef(jTable1.getValueAt(irow, 7).toString());
                                o.getDetail1().getCa()
                                        .setBaseType(Integer.parseInt(jTable1.getValueAt(irow,8).toString()));
                                o.getDetail1().getCa()
                                        .setBaseEntry(Integer.parseInt(jTable1.getValueAt(irow,9).toString()));
                                o.getDetail1().getCa()
                                        .setBaseLine(Integer.parseInt(jTable1.getValueAt(irow, 10).toString()));
                                o.getDetail1().getCa()
                                        .setBaseDocNum(Integer.parseInt(jTable1.getValueAt(irow, 11).toString()));
                                o.getDetail1().getCa()
                                        .setBaseQty(Double.parseDouble(jTable1.getValueAt(irow, 12).toString()));
                                o.getDetail1().getCa()
                                        .setBaseOpnQty(Double.parseDouble(jTable1.getValueAt(irow, 13).toString()));
                            }
                        o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 0).toString());                            
                           // Quantity and open quantity change only while they are equal. For
                           // example, 10 and 10 edited to 8 become 8 and 8, while 10 with 6 open
                           // keeps both values and ignores the new quantity.
                           if (o.getDetail1().get(iline).getQuantity()
                                   .equals(o.getDetail1().get(iline).getOpenQty())) {                              
                                o.getDetail1().get(iline).setOpenQty(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                                o.getDetail1().get(iline).setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));                              
                            }
                            o.getDetail1().get(iline).setPriceCode(jTable1.getValueAt(irow,jTable1.getColumnCount()-3).toString());
                            o.getDetail1().get(iline).setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                            o.getDetail1().get(iline).setDiscPrcnt1(Double.parseDouble(jTable1.getValueAt(irow, 5).toString()));
                            o.getDetail1().get(iline).setDiscPrcnt2(Double.parseDouble(jTable1.getValueAt(irow, 6).toString()));

                            if (jTable1.getValueAt(irow, 7).equals(true)) {
                                o.getDetail1().get(iline).setIsItemBns("Y");
                                o.getDetail1().get(iline).setDiscPrcnt3(new Double(100));
                               
                            } else {
                                o.getDetail1().get(iline).setIsItemBns("N");
                                 o.getDetail1().get(iline).setDiscPrcnt3(new Double(0));
                                
                            }
                            o.getDetail1().get(iline).setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                            o.getDetail1().get(iline).setWhsCode(whscode.getText());
                            o.getDetail1().get(iline).setVisOrder(irow);
                        }
                        
                        break;
                    case 3://delete
                        // A row flagged 3 marks its stored line with delete flag 3, found by line
                        // number; nothing is removed from the list here.
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(3);
                        }
                        break;
                }
                irow++;
            }
            
           status = true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Prepares order for saving on the payment path. order.Insert runs and its number becomes 0,
     * while every other header setter receives the getter's own value, so those fields keep what
     * order already held. Its lines are walked by the DocEntry flag with the same 0-3 codes
     * SetData uses, and it returns false only on a NumberFormatException.
     */
    public Boolean SetDataOrder() {
        Boolean status = false;
        
        try {
            Integer irow = 0;
            Integer ists=0;
            Integer ilinenum=0;
            
            
            // Insert is called on order before any header field is set, just as SetData calls
            // o.Insert for a new delivery.
            order.Insert();
            
            order.setDocNum(0);
            order.setDocDate(order.getDocDate());
            order.setDocDueDate(order.getDocDueDate());
            order.setWhsCode(order.getWhsCode());
            order.setPriceCode(order.getPriceCode());
            order.setCustmrCode(order.getCustmrCode());
            order.setShipToCode(order.getShipToCode());
            order.setBillToCode(order.getBillToCode());
            order.setSlPrsnCode(order.getSlPrsnCode());
            order.setClctrCode(order.getClctrCode());
            order.setTaxPercent(order.getTaxPercent());
            order.setTaxReport(order.getTaxReport());
            order.setTotalAmount(order.getTotalAmount());
            order.setDiscAmount(order.getDiscAmount());
            order.setBfrTaxAmount(order.getBfrTaxAmount());
            order.setTaxAmount(order.getTaxAmount());
            order.setAftTaxAmount(order.getAftTaxAmount());
            order.setPkpSts(order.getPkpSts());
            order.setNpwpNo(order.getNpwpNo());
            order.setNpwpDate(order.getNpwpDate());

                
            order.setReceiptNo(order.getReceiptNo());
            order.setDiscSumP1(order.getDiscSumP1());
            order.setDiscSumP2(order.getDiscSumP2());
            order.setDiscSumP3(order.getDiscSumP3());
            order.setRef1(order.getRef1());
            order.setRef2(order.getRef2());
            order.setComments(order.getComments());
            order.setTermCode(order.getTermCode());
            
            irow=0;ists=0;ilinenum=0;Integer iline=-1;
            irow=0;
            // The bound is read on every pass, so records appended by the insert branch are also
            // visited by this loop.
            while (irow < order.getDetail1().size()) {
                ists = 0;ilinenum=0;iline=-1;
                ists = order.getDetail1().get(irow).getDocEntry();
                switch (ists) {
                    case 0:  ilinenum =order.getDetail1().get(irow).getLineNum();
                        iline = order.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            order.getDetail1().get(iline).setDocEntry(0);
                        }
                        break;
                        
                    case 1://insert
                        // ilinenum is reset to 0 at the top of each pass, so every inserted copy
                        // is given line number 1.
                        ilinenum++;order.getDetail1().Insert();
                        order.getDetail1().getCa().setDocEntry(1);
                        order.getDetail1().getCa().setLineNum(ilinenum);
                        order.getDetail1().getCa().setItemCode(order.getDetail1().get(irow).getItemCode());
                        order.getDetail1().getCa().setQuantity(order.getDetail1().get(irow).getQuantity());
                        order.getDetail1().getCa()
                                   .setPriceCode(order.getDetail1().get(irow).getPriceCode());
                        order.getDetail1().getCa()
                                   .setPrice(order.getDetail1().get(irow).getPrice());
                        order.getDetail1().getCa()
                                   .setDiscPrcnt1(order.getDetail1().get(irow).getDiscPrcnt1());
                        order.getDetail1().getCa()
                                   .setDiscPrcnt2(order.getDetail1().get(irow).getDiscPrcnt2());                                                              
                        order.getDetail1().getCa().setIsItemBns(order.getDetail1().get(irow).getIsItemBns());
                        order.getDetail1().getCa().setDiscPrcnt3(order.getDetail1().get(irow).getDiscPrcnt3());
                        order.getDetail1().getCa()
                                   .setLineTotal(order.getDetail1().get(irow).getLineTotal());                       
                        order.getDetail1().getCa().setWhsCode(order.getDetail1().get(irow).getWhsCode());
                        order.getDetail1().getCa().setVisOrder(irow);
                        order.getDetail1().add(order.getDetail1().getCa());
                        
                        break;
                        
                    case 2://update
                        // The line number used for updates and deletes comes from the grid's
                        // LineNum column at the same index as this order line.
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        iline = order.getDetail1().Find(ilinenum);
                        if (iline > -1) {            //update    
                        order.getDetail1().get(iline).setDocEntry(2);
                        order.getDetail1().get(iline).setLineNum(ilinenum);
                        order.getDetail1().get(iline).setItemCode(order.getDetail1().get(irow).getItemCode());                            
                        order.getDetail1().get(iline).setOpenQty(order.getDetail1().get(irow).getOpenQty());                     
                        order.getDetail1().get(iline).setQuantity(order.getDetail1().get(irow).getQuantity());
                        order.getDetail1().get(iline).setPriceCode(order.getDetail1().get(irow).getPriceCode());
                        order.getDetail1().get(iline).setPrice(order.getDetail1().get(irow).getPrice());
                        order.getDetail1().get(iline).setDiscPrcnt1(order.getDetail1().get(irow).getDiscPrcnt1());
                        order.getDetail1().get(iline).setDiscPrcnt2(order.getDetail1().get(irow).getDiscPrcnt2());                                      
                        order.getDetail1().get(iline).setIsItemBns(order.getDetail1().get(irow).getIsItemBns());
                        order.getDetail1().get(iline).setDiscPrcnt3(order.getDetail1().get(irow).getDiscPrcnt3());
                        order.getDetail1().get(iline).setLineTotal(order.getDetail1().get(irow).getLineTotal());
                        order.getDetail1().get(iline).setWhsCode(order.getDetail1().get(irow).getWhsCode());
                        order.getDetail1().get(iline).setVisOrder(irow);
                        }
                        
                        break;
                    case 3://delete
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                        System.out.println("isi linenum"+ilinenum);
                        iline = order.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            order.getDetail1().get(iline).setDocEntry(3);
                        }
                        break;
                }
                irow++;
            }
            
           status = true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Shows the form standalone on the event dispatch thread, where the constructor builds and
        // wires every widget.
        java.awt.EventQueue.invokeLater(new Runnable() {
            
            public void run() {
                new Delivery().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField Address;
    /**
     * Checked only while it matters to SetData on a new document, where it decides whether Number
     * becomes the document number.
     */
    private javax.swing.JCheckBox Manual;
    private javax.swing.JTextField Name;
    /**
     * Shows the document number of the loaded delivery; SetData reads it only when Manual is
     * checked on a new document.
     */
    private javax.swing.JTextField Number;
    private javax.swing.JTextField PaymentTerm;
    private javax.swing.JTextField Phone;
    /**
     * Header price code; ShowItem prices new rows with it and copies it into each row's price-code
     * column.
     */
    private javax.swing.JTextField Price;
    private javax.swing.JTextField PurchMngr;
    private javax.swing.JTextField Remarks;
    private javax.swing.JTextField TotalAfDiscount;
    private javax.swing.JTextField TotalBfDiscount;
    /**
     * Customer code field. Its text drives ShowCustomer's lookup, SaveData's customer check, the
     * NPWP lookup and every customer-filtered browse.
     */
    private javax.swing.JTextField Vendor;
    private javax.swing.JTextField VendorRef;
    private javax.swing.JButton bContactPerson;
    private javax.swing.JButton bCustomer;
    private javax.swing.JButton bNumber;
    private javax.swing.JButton bPayment;
    private javax.swing.JButton bPrice;
    private javax.swing.JButton bSalesman;
    private javax.swing.JButton bShiptocode;
    private javax.swing.JButton bwhscode;
    private org.kazao.calendar.KazaoCalendarDialog calDialog;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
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
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    /**
     * Declared as JTable but always constructed as selectallJTable over model in initComponents.
     */
    private javax.swing.JTable jTable1;
    private org.kazao.calendar.KazaoCalendarDate postdate;
    private javax.swing.JTextField shiptocode;
    /**
     * Its selection decides whether GrandTotal adds tax on top or extracts an included 10 percent
     * for taxReport only.
     */
    private javax.swing.JCheckBox tax;
    private javax.swing.JTextField taxprcnt;
    private javax.swing.JTextField taxval;
    private javax.swing.JTextField total;
    private javax.swing.JTextField ttldiscprcnt;
    private javax.swing.JTextField ttldiscprcnt1;
    private javax.swing.JTextField ttldiscprcnt2;
    private javax.swing.JTextField ttldiscprcnt3;
    private javax.swing.JTextArea txtBilltoAddress;
    private javax.swing.JTextArea txtShipToAddress;
    private org.kazao.calendar.KazaoCalendarDate valdate;
    private javax.swing.JTextField whscode;
    // End of variables declaration//GEN-END:variables
    
    private void setEnableMe(Boolean b){
        
        
        // Enables or disables every header, total and grid control together. bNumber is always
        // enabled, so a saved delivery can be browsed even while the form is disabled.
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        Address.setEnabled(b);
        Phone.setEnabled(b);
        VendorRef.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
        valdate.setEnabled(b);
        Price.setEnabled(b);
        shiptocode.setEnabled(b);
        whscode.setEnabled(b);
        PurchMngr.setEnabled(b);
        PaymentTerm.setEnabled(b);
        Remarks.setEnabled(b);
        TotalBfDiscount.setEnabled(b);
        TotalAfDiscount.setEnabled(b);
        taxprcnt.setEnabled(b);
        taxval.setEnabled(b);
        total.setEnabled(b);
        ttldiscprcnt1.setEnabled(b);
        ttldiscprcnt2.setEnabled(b);
        ttldiscprcnt3.setEnabled(b);
        ttldiscprcnt.setEnabled(b);
        Manual.setEnabled(b);
        // Changing the tax box's enabled state fires taxPropertyChange, which resets the percent
        // from the box and recomputes totals.
        tax.setEnabled(b);
        bPrice.setEnabled(b);
        bCustomer.setEnabled(b);
        bContactPerson.setEnabled(b);
        // Stays enabled whatever b is, so browsing for an existing delivery is possible from a
        // disabled form.
        bNumber.setEnabled(true);
        bShiptocode.setEnabled(b);
        bwhscode.setEnabled(b);
        bSalesman.setEnabled(b);
        bPayment.setEnabled(b);
        jTable1.setEnabled(b);
        
    }
    
     private void ClearField() {
        
        // Empties every header and total field, turns tax off and clears the grid. The posting
        // date keeps its value, and istatus, the multiple flag and o are not touched.
        Manual.setSelected(false);
        Vendor.setText("");
        Name.setText("");
        Address.setText("");
        Phone.setText("");
        VendorRef.setText("");
        Number.setText("");
        postdate.getDate();
        shiptocode.setText("");
        whscode.setText("");
        Price.setText("");
        PurchMngr.setText("");
        PaymentTerm.setText("");
        Remarks.setText("");
        TotalBfDiscount.setText("");
        TotalAfDiscount.setText("");
        taxprcnt.setText("");
        taxval.setText("");
        total.setText("");
        ttldiscprcnt1.setText("");
        ttldiscprcnt2.setText("");
        ttldiscprcnt3.setText("");
        ttldiscprcnt.setText("");
        tax.setSelected(false);
        ClearGrid();
        
         
    }
     
    /**
     * Returns a MaskFormatter for the pattern, or null after printing the trace when the pattern
     * is invalid, so callers must handle null.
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

    /**
     * @return the taxReport
     */
    public Double getTaxReport() {
        // GrandTotal overwrites this on every pass with a rounded figure, and SetData copies it
        // into o; it starts at 0 until the first recompute.
        return taxReport;
    }

    /**
     * @param taxReport the taxReport to set
     */
    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }
    
    

}
