/*
 * Shows and edits one sales document, held in the consignment object o, as a Swing internal frame
 * with header fields (customer, price code, salesman, payment term, remarks), a line grid and tax
 * and discount totals. Customer data arrives through ShowCustomer and item data through ShowItem,
 * either from typed codes or from modal BrowseData dialogs, and a committed grid edit fires
 * jTable1PropertyChange, which recomputes the line total, marks the row's Status column and calls
 * GrandTotal to refresh all totals. Each row carries hidden tracking columns, of which LineNum and
 * Status (1 new, 0 unchanged since load, 2 modified, 3 deleted) tell SetData whether to insert,
 * update, flag or keep the stored line. SaveData copies the form into o through SetData, persists
 * it with doUpdate, then reloads it with InitData and ShowData. The form starts disabled, and only
 * NewData (istatus 1) or ShowData, reached through Undo and SaveData, enables it for editing.
 */
package torvirio.component.pointofsales;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import torvirio.Main;
import torvirio.component.BrowseData;
import torvirio.component.SetExtraDiscount;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemoptdetail1;
import torvirio.objectclasses.items.itemoptdiscount;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.salesordermodel;
import torvirio.utils.GlobalUtils;

public class PointOfSalesEntryOld extends javax.swing.JInternalFrame {
    Boolean bUnUpdateAble = false;
    /**
     * Every amount in the grid and in the total fields is written with this default-locale format
     * and read back by stripping commas before Double.parseDouble, so the read-back works only
     * where the locale groups digits with commas and uses a dot for decimals; for example 12,500.5
     * becomes 12500.5.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * The one model behind jTable1; code mixes jTable1 and model indices freely, which holds
     * because column reordering is turned off in the constructor and no row sorter is set, so view
     * and model indices are the same. Rows are added with 9 values and DefaultTableModel pads the
     * rest of the 18 columns with null.
     */
    DefaultTableModel model = new salesordermodel();
    /**
     * Main instance used here only to refresh the toolbar through dosettoolbar with the form type
     * and istatus.
     */
    Main m = new Main();
    itemoptdetail1 idetail = new itemoptdetail1();
    itemoptdiscount idisc = new itemoptdiscount();
    /**
     * Customer record loaded from the Vendor field; its discount code, warehouse code, price code,
     * collector code and other fields are read by ShowItem, the item browser and SetData, so the
     * customer in c decides discounts and header values for the whole document.
     */
    customer c = new customer();
    /**
     * Item record reused for every lookup in ShowItem and bPriceActionPerformed; each InitData
     * call replaces its contents, so values read from it belong to the item looked up last.
     */
    item i = new item(true);
    paymentterm p = new paymentterm();
    /**
     * Salesman record filled by ShowCustomer, ShowData and the salesman browser; SetData stores
     * its code on the document.
     */
    salesman sl = new salesman();
    /**
     * Document the form shows and saves: ShowData reads it, SetData fills it, and doUpdate,
     * doDelete and InitData persist, delete and reload it.
     */
    consignment o = new consignment();

    String sObjectName;
    /**
     * Form state shared by the handlers and sent to the toolbar: 1 while entering a new document
     * (NewData), 0 for a loaded or just-saved document, -1 for a loaded document whose status is
     * C. Row deletion, the marking of rows as modified and the Insert call in SetData all branch
     * on it.
     */
    Integer istatus = 0;
    /**
     * Form type passed with istatus to dosettoolbar; it stays 0 in this class.
     */
    Integer iformtype = 0;
    /**
     * Looked up by the customer code in SetData to copy NPWP number and date onto the document.
     */
    npwp np = new npwp();
    /**
     * Holds a row's quantity while ShowItem reloads the row in the bonus-unchecked path of
     * jTable1PropertyChange.
     */
    private Integer qty;

    /**
     * Throws away unsaved edits by redrawing the whole form from the document currently held in o;
     * o itself is not reloaded, while customer, salesman and item data are looked up again.
     */
    public void Undo() {
        ShowData();
    }

    /**
     * VAT figure worked out by the latest GrandTotal run and handed to o by SetData; it is set in
     * both tax branches, including when the tax box is clear and the displayed tax is 0.
     */
    private Double taxReport = new Double(0);

    /** 
     * Creates new form PointOfSales 
     */
    public PointOfSalesEntryOld() {
        istatus = 0;
        // Columns are added to model before initComponents builds jTable1 on it, so the table's
        // column model already holds all 18 columns; the width and renderer calls below need
        // jTable1 and so must follow initComponents.
        SetTableModelColumn();


        initComponents();
        // The form opens disabled; NewData or ShowData enables it.
        setEnableMe(false);

        // setColumnWidth also caps the maximum width, so Itemcode can never be dragged wider than
        // 100 pixels or Description wider than 400.
        setColumnWidth(0, 100);
        setColumnWidth(1, 400);
        // Width 0 hides columns baseRef to baseOpnQty (8-14), LineNum (16) and Status (17) while
        // their values stay in the model; column 15, the row's price code, stays visible.
        setColumnWidth(8, 0);
        setColumnWidth(9, 0);
        setColumnWidth(10, 0);
        setColumnWidth(11, 0);
        setColumnWidth(12, 0);
        setColumnWidth(13, 0);
        setColumnWidth(14, 0);
        setColumnWidth(16, 0);
        setColumnWidth(17, 0);

        // Quantity, Price, Total LC and the two discount columns are right aligned; column 7 gets
        // a centered renderer here.
        renderColumn(2, true, false);
        renderColumn(3, true, false);
        renderColumn(4, true, false);
        renderColumn(5, true, false);
        renderColumn(6, true, false);
        renderColumn(7, false, true);

        // Code throughout addresses columns by fixed index (2 quantity, 7 bonus, last column
        // status), so users must not be able to move them.
        jTable1.getTableHeader().setReorderingAllowed(false);


        // Column 7, headed Disc P3, holds a Boolean bonus flag edited with a centered check box.
        TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(7);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        // setCellRenderer replaces the renderer that renderColumn set for this column above, so
        // the check box renderer is the one that draws column 7.
        bonuscolumn.setCellRenderer(new CheckBoxRenderer());
        bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));



        TableColumn Qtycolumn = jTable1.getColumnModel().getColumn(2);


        // Quantity edits go through numeditor, whose key filter lets only digits through.
        Qtycolumn.setCellEditor(new DefaultCellEditor(numeditor));
        jTable1.getColumnModel().getColumn(0);

        // numeditor also sits in the form layout; it is hidden until jTable1KeyPressed shows it on
        // a digit key in column 2.
        numeditor.setVisible(false);


    }

    /**
     * Defines the 18 columns whose indices the rest of the class hard-codes: 0-7 are the visible
     * line fields, 8-14 the base reference fields, 15 Price Code, 16 LineNum and 17 Status; code
     * reaches 15, 16 and 17 as column count minus 3, 2 and 1, so adding a column at the end would
     * shift those three.
     */
    private void SetTableModelColumn() {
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
     * Moves the selection to one cell; -1 for either index, as returned when nothing is selected
     * or the model is empty, leaves the selection unchanged.
     */
    private void selectCell(int row, int col) {
        if ((row != -1) && (col != -1)) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    /**
     * Table class used for jTable1: starting an edit selects the editor's whole text so typing
     * replaces the old value, and columns without their own renderer are drawn with the SelectAll
     * renderer.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();

            setDefaultRenderer(Object.class, highlightRenderer);
        }

        /**
         * After the normal edit start, unwraps a combo box to its text editor and selects all its
         * text; the result is whatever JTable.editCellAt returned, and nothing is selected when no
         * editor was installed.
         */
        public boolean editCellAt(int row, int column, EventObject e) {
            boolean result = super.editCellAt(row, column, e);
            Component editor = getEditorComponent();
            if (editor != null) {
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
         * Renderer that remembers whether the cell being drawn has focus and, in paintComponent,
         * fills a focused non-empty cell with the text-field selection color and gives it a black
         * line border.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground =
                    UIManager.getColor("TextField.selectionBackground");
            private Border editBorder =
                    BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            @Override
            public Component getTableCellRendererComponent(
                    JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(
                        table, value, isSelected, hasFocus, row, column);
                // The focus flag is stored because paintComponent runs later without the hasFocus
                // argument; one renderer instance serves all cells, so the flag belongs to the
                // cell prepared most recently.
                cellHasFocus = hasFocus;
                return this;
            }

            @Override
            protected void paintComponent(Graphics g) {
                // The fill covers the text's preferred width only, not the whole cell, and happens
                // before the superclass paints the text on top.
                if (cellHasFocus && !(getText().equals(""))) {
                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }
                super.paintComponent(g);
            }
        }
    }

    /**
     * Fixes a column to at most Width pixels and prefers that width; the minimum is lowered to 0
     * first because TableColumn clamps the preferred width between minimum and maximum, and its
     * default minimum would stop a width of 0.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);

    }

    /**
     * Installs a per-column renderer that sets the alignment on every call before delegating to
     * DefaultTableCellRenderer; if both flags were true, center would win since it is applied
     * last.
     */
    private void renderColumn(final Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            public Component getTableCellRendererComponent(
                    JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                if (RightAlignment) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (CenterAlignment) {
                    setHorizontalAlignment(SwingConstants.CENTER);
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            }
        });

    }

    /**
     * Fills the header from a customer record: success needs c.InitData on the Vendor field's text
     * to return true, after which name, salesman name, payment term and price code are copied and
     * the tax box set. Returns true and moves focus to the grid only when the customer was found;
     * otherwise nothing on the form changes.
     */
    public Boolean ShowCustomer(String Custmrcode) {
        Boolean status = false;
        if (Custmrcode.trim() != "" && c.InitData(Vendor.getText())) {
            Name.setText(c.getCustmrName());
            sl.InitData(c.getSlPrsnCode());
            PurchMngr.setText(sl.getSlPrsnName());
            PaymentTerm.setText(c.getTermCode());
            Price.setText(c.getPriceCode());
            // A customer whose inc-tax flag is Y gets the tax box checked and the rate forced to
            // 10; any other value clears the box and sets 0, overwriting whatever rate was shown.
            if (c.getIncTax().equalsIgnoreCase("Y")) {
                tax.setSelected(true);
                taxprcnt.setText("10");
            } else {
                tax.setSelected(false);
                taxprcnt.setText("0");
            }

            jTable1.requestFocusInWindow();
            status = true;
        }
        return status;
    }

    /**
     * Writes item data into grid row Row and returns whether Itemcode was found; when it is not,
     * the row is untouched. Quantity and price are reset only on a row whose Status is 1, so a
     * stored or edited row keeps them while its description and price code are rewritten, its P1
     * discount refreshed when a customer discount exists, and its P2 discount and bonus flag reset
     * to 0 and false.
     */
    public Boolean ShowItem(String Itemcode, Integer Row) {
        Boolean status = false;

        if (i.InitData(Itemcode)) {
            jTable1.setValueAt(i.getItemCode(), Row, 0);
            jTable1.setValueAt(i.getDscription(), Row, 1);
            // The Status cell must already hold an Integer for this cast; every row-adding path in
            // this class sets it before ShowItem can run.
            if (((Integer) jTable1.getValueAt(Row, jTable1.getColumnCount() - 1)) == 1) {
                jTable1.setValueAt(formater.format(0), Row, 2);
                // The price is looked up for the item in the price list named in the Price field;
                // a new row gets quantity 0 and, when a price is found, that price and a line
                // total of 0 until a quantity is entered.
                if (i.detail1.InitData(i.getItemCode(), Price.getText())) {

                    jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);
                    jTable1.setValueAt(0, Row, 4);
                }
            }
            // P1 discount comes from a lookup reached through the item's getDetail2().getCa(),
            // given the item code and the customer's discount code; without a match column 5 keeps
            // its value, which may be null and then keeps the row out of GrandTotal.
            if (i.getDetail2().getCa().InitData(i.getItemCode(), c.getDiscCode())) {
                jTable1.setValueAt(formater.format(i.getDetail2().getCa().getDiscount()), Row, 5);
            }
            // Column count minus 3 is Price Code: the row remembers which price list it was priced
            // from, and SetData stores that code per line.
            jTable1.setValueAt(Price.getText(), Row, jTable1.getColumnCount() - 3);
            jTable1.setValueAt(formater.format(0), Row, 6);
            jTable1.setValueAt(false,Row,7);
            // Totals are recomputed on every successful load so the total panels follow the new
            // row at once.
            GrandTotal();
            status = true;

        }

        return status;

    }

    /**
     * Returns the product of the Quantity (column 2) and Price (column 3) cells after stripping
     * commas, e.g. quantity 3 and price 12,500 give 37500.0; returns 0 when either cell is null,
     * and non-numeric text throws NumberFormatException.
     */
    private Double CalLineTotal(int row, int col) {
        double lineTotal = 0;
        double price = 0;
        double qty = 0;
        Object d = jTable1.getValueAt(row, 2);
        Object e = jTable1.getValueAt(row, 3);

        if (d != null && e != null) {
            price = Double.parseDouble(d.toString().toString().replace(",", ""));
            qty = Double.parseDouble(e.toString().toString().replace(",", ""));

            lineTotal = price * qty;
        }
        return lineTotal;
    }

    /**
     * Scrolls the grid so the first cell of lastRow is visible; used after rows are added or
     * removed.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }
    

    /**
     * Recomputes every total field from the grid. Each line's P1 and P2 are percentages of the
     * undiscounted line total, not applied one after the other, and a bonus line loses its whole
     * total as P3. Example: lines of 100,000 (P1 10, P2 5) and 20,000 (bonus) give 120,000 before
     * discount, discounts 10,000 + 5,000 + 20,000 = 35,000, 85,000 after discount, 8,500 tax at 10
     * % and a total of 93,500.
     */
    private void GrandTotal() {
        double ttlbdisc = 0;
        double ttladisc = 0;
        double ttldiscp1 = 0;
        double ttldiscp2 = 0;
        double ttldiscp3=0;
        
        double ttlvatsum = 0;
        double linetotal = 0;
        double discp1 = 0;
        double discp2 = 0;
        double discp3=0;
        double ttldisc = 0;
        int row = 0;


        int rowCount = jTable1.getRowCount();
        for (row = 0; row < rowCount; row++) {
            // A row with any of Total LC, Disc P1 or Disc P2 empty is left out of every sum, bonus
            // included; this covers the blank row waiting for a new item code.
            if (jTable1.getValueAt(row, 4) != null && jTable1.getValueAt(row, 5) != null && jTable1.getValueAt(row, 6) != null) {
                Object d = jTable1.getValueAt(row, 4);
                linetotal = Double.parseDouble(d.toString().replace(",", ""));

                ttlbdisc += linetotal;

                d = jTable1.getValueAt(row, 5);
                discp1 = linetotal * (Double.parseDouble(d.toString().replace(",", ""))/100);
                ttldiscp1 += discp1;

                d = jTable1.getValueAt(row, 6);
                discp2 = linetotal * (Double.parseDouble(d.toString().replace(",", ""))/100);
                ttldiscp2 += discp2;

                // a bonus line is discounted in full
                d= jTable1.getValueAt(row, 7);
                if(d !=null&& Boolean.parseBoolean(d.toString())==true){
                    discp3=linetotal *1;
                    ttldiscp3+=discp3;
                }

            }
        }
        // The after-discount amount and tax are worked from unrounded sums; only the displayed
        // fields are rounded, each on its own, so the shown parts need not add up exactly to the
        // shown totals.
        ttldisc=ttldiscp1+ttldiscp2+ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;

        // With the tax box checked, tax is the after-discount total times the rate in taxprcnt
        // divided by 100, rounded to a whole amount; taxprcnt must then hold a number, or parsing
        // throws.
        if (tax.isSelected() == true) {
            ttlvatsum = ((ttladisc * Double.parseDouble(taxprcnt.getText().replace(",", ""))) / 100);
            ttlvatsum = Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);
        } else {
            // With the box clear no tax is added to the total, since ttlvatsum stays 0; only the
            // value sent to setTaxReport is worked out, as the after-discount total divided by 1.1
            // and then by 10, rounded: 110,000 gives 10,000.
            double vat = 0;

            vat = (ttladisc / 1.1) / 10;
            vat = (double) Math.round(vat);
            setTaxReport(vat);
            System.out.println("total afdisc: "+TotalAfDiscount.getText()+"|| pajak : "+vat);
            

        }
        // The before-discount total is shown unrounded; every other figure is rounded to whole
        // units before formatting.
        TotalBfDiscount.setText(formater.format(ttlbdisc));
        ttldiscprcnt1.setText(formater.format((double) Math.round(ttldiscp1)));
        ttldiscprcnt2.setText(formater.format((double) Math.round(ttldiscp2)));
        ttldiscprcnt3.setText(formater.format((double)Math.round(ttldiscp3)));
        ttldiscprcnt.setText(formater.format((double) Math.round(ttldisc)));

        TotalAfDiscount.setText(formater.format((double) Math.round(ttladisc)));
        taxval.setText(formater.format((double) Math.round(ttlvatsum)));
        total.setText(formater.format((double) Math.round((ttladisc + ttlvatsum))));

    }

  

    /** 
     * This method is called from within the constructor to 
     * initialize the form. 
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        calDialog = new org.kazao.calendar.KazaoCalendarDialog();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        Vendor = new javax.swing.JTextField();
        Name = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        PurchMngr = new javax.swing.JTextField();
        PaymentTerm = new javax.swing.JTextField();
        bCustomer = new javax.swing.JButton();
        bSalesman = new javax.swing.JButton();
        bPayment = new javax.swing.JButton();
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
        // jTable1 is built as the select-all table on model; the later setModel call passes the
        // same model again.
        jTable1 = new selectallJTable(model);
        jPanel4 = new javax.swing.JPanel();
        jLabel22 = new javax.swing.JLabel();
        txtBilltoAddress = new javax.swing.JTextArea();
        jLabel23 = new javax.swing.JLabel();
        txtShipToAddress = new javax.swing.JTextArea();
        jLabel24 = new javax.swing.JLabel();
        Price = new javax.swing.JTextField();
        bPrice = new javax.swing.JButton();
        Remarks = new javax.swing.JTextField();
        numeditor = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Point Of Sales Entry");
        // Only activation is handled: it refreshes the toolbar through formInternalFrameActivated.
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
        // Frame-level F1 starts a new document; this listener receives keys only while the frame
        // itself holds keyboard focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Customer");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Name");

        Vendor.setFont(new java.awt.Font("Dialog", 1, 10));
        // The component names set here for Vendor, PurchMngr and PaymentTerm are the keys
        // showBrowseData matches to pick which lookup dialog F5 opens.
        Vendor.setName("Vendor"); // NOI18N
        Vendor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                VendorActionPerformed(evt);
            }
        });
        Vendor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                VendorKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                VendorKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                VendorKeyTyped(evt);
            }
        });

        Name.setFont(new java.awt.Font("Dialog", 1, 10));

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

        bCustomer.setText("...");
        bCustomer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomerActionPerformed(evt);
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

        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Total Before Discount");

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel15.setText("Total After Discount");

        TotalBfDiscount.setEditable(false);
        TotalBfDiscount.setFont(new java.awt.Font("Dialog", 1, 10));
        TotalBfDiscount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        TotalAfDiscount.setEditable(false);
        TotalAfDiscount.setFont(new java.awt.Font("Dialog", 1, 10));
        TotalAfDiscount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        tax.setFont(new java.awt.Font("Dialog", 1, 10));
        // The form starts with tax checked at 10 %; ClearField later clears both when a new
        // document is started.
        tax.setSelected(true);
        tax.setText("Tax");
        tax.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tax.setMargin(new java.awt.Insets(0, 0, 0, 0));
        tax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                taxActionPerformed(evt);
            }
        });
        // propertyChange fires for any bound property of the check box, for example enabled
        // changes from setEnableMe, so the rate reset and GrandTotal also run when the form is
        // enabled or disabled, not only on clicks.
        tax.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                taxPropertyChange(evt);
            }
        });

        taxprcnt.setFont(new java.awt.Font("Dialog", 1, 10));
        taxprcnt.setText("10");
        // Only digits can be typed, so the tax rate is always entered as a whole number.
        taxprcnt.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                taxprcntKeyTyped(evt);
            }
        });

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
                    .addComponent(total, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(taxval, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(TotalBfDiscount, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(TotalAfDiscount, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)))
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

        // Unlike the totals on the General tab, the four discount total fields stay editable, but
        // GrandTotal overwrites them whenever it runs and SetData reads them back as text.
        ttldiscprcnt.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt3.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt2.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt1.setFont(new java.awt.Font("Dialog", 1, 10));
        ttldiscprcnt1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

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
                    .addComponent(ttldiscprcnt2, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt3, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt1, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)))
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
        // F1, F2, F3 and F5 on the tab pane act as on the customer field, so F5 here opens the
        // customer browser.
        jTabbedPane2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTabbedPane2KeyPressed(evt);
            }
        });

        jTable1.setModel(model);
        // With this set, a key that starts an edit moves focus into the cell editor, so
        // numeditor's digit filter sees the typed characters.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // JTable fires a tableCellEditor property change when an edit starts and again after an
        // edited value is stored and the editor removed; that second event is how
        // jTable1PropertyChange reacts to committed cell values.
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
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 735, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
        );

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
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 55, Short.MAX_VALUE)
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
                .addContainerGap(21, Short.MAX_VALUE))
        );

        jTabbedPane2.addTab("Customer Detail", jPanel4);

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

        numeditor.setFont(new java.awt.Font("Dialog", 1, 10));
        // The placeholder text is replaced by the cell value each time DefaultCellEditor opens the
        // editor on a cell.
        numeditor.setText("texteditor");
        numeditor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                numeditorKeyTyped(evt);
            }
        });

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton7.setText("Set Extra Discount");
        // Opens the extra-discount dialog, whose value is written into the Disc P2 column.
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 52));
        jLabel4.setText("Rp. 10.000.000");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                .addContainerGap())
        );

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Customer");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 740, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel24)
                            .addComponent(jLabel10)
                            .addComponent(jLabel11)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton7)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(numeditor))
                                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addComponent(jLabel12)
                                        .addGap(53, 53, 53)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(Remarks)
                                            .addComponent(PaymentTerm)
                                            .addGroup(layout.createSequentialGroup()
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(Price))
                                            .addComponent(PurchMngr, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(bPrice, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bSalesman, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bPayment, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 159, Short.MAX_VALUE)
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 307, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(Vendor, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                                    .addComponent(Name, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel1))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3))
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(numeditor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton7)))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(21, 21, 21))
        );

        pack();
    }

    /**
     * Shows the modal SetExtraDiscount dialog and, once it closes, writes its value into the Disc
     * P2 column. With an empty item list in the dialog, every row whose bonus flag is not true
     * gets the value; otherwise only non-bonus rows whose item code matches a listed code,
     * ignoring case. GrandTotal runs after each written cell.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        SetExtraDiscount oset = new SetExtraDiscount();
        oset.setModal(true);
        oset.setVisible(true);

        Integer i = new Integer(0);


        if (oset.getValue() != "0" && oset.getValue() != null) {
            if (oset.getDetail().getRowCount() == 0) {
                Integer j = new Integer(0);
                j = 0;
                while (j < jTable1.getRowCount()) {
                    // String.valueOf turns an empty bonus cell into the text null, which
                    // parseBoolean reads as false, so rows without a flag are included.
                    if(Boolean.parseBoolean(String.valueOf(jTable1.getValueAt(j, 7)))==false){
                    jTable1.setValueAt(oset.getValue(), j, 6);
                    GrandTotal();
                    }
                    j++;
                }
            } else {
                i = 0;
                while (i < oset.getDetail().getRowCount()) {
                    String Itemcode1 = oset.getDetail().getValueAt(i, 0).toString();
                    Integer j = new Integer(0);
                    j = 0;
                    while (j < jTable1.getRowCount()) {
                        if (jTable1.getValueAt(j, 0) == null) {
                        } else {

                            String Itemcode = jTable1.getValueAt(j, 0).toString();
                            if (Itemcode.equalsIgnoreCase(Itemcode1)&&Boolean.parseBoolean(jTable1.getValueAt(j,7).toString())==false) {
                                jTable1.setValueAt(oset.getValue(), j, 6);
                                GrandTotal();
                            }
                        }
                        j++;
                    }
                    i++;
                }
            }
        }

    }

    /**
     * Digit-only filter for the quantity editor: any typed character that is not a digit is
     * consumed before it reaches the text field, so signs, separators and decimal points cannot be
     * entered.
     */
    private void numeditorKeyTyped(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) || c == '\b') {
            evt.consume();
        }
    }

    /**
     * Same digit-only filter for the tax rate field.
     */
    private void taxprcntKeyTyped(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) || c == '\b') {
            evt.consume();
        }
    }

    private void VendorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void VendorKeyTyped(java.awt.event.KeyEvent evt) {


    }

    private void VendorKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Passes F1, F2, F3 and F5 from the price code field to doactionbykeycode with the field's
     * component name.
     */
    private void PriceKeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, Price.getName());
    }

    /**
     * Lets the user pick a price list, puts it in the Price field and re-prices the selected row:
     * the price is looked up for the row's item in the new list, the line total recomputed and the
     * row's price code updated, and a Status 0 row becomes 2 so SetData writes it back. Other rows
     * keep their old prices and price codes.
     */
    private void bPriceActionPerformed(java.awt.event.ActionEvent evt) {
        Integer Row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();


        BrowseData bd = new BrowseData("price", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            Price.setText(bd.getValue());
            if (jTable1.getValueAt(Row, col) != null) {
                String itemCd = jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString();

                if (i.detail1.InitData(itemCd, Price.getText())) {
                    jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);
                    jTable1.setValueAt(formater.format(CalLineTotal(Row, col)), Row, 4);
                    jTable1.setValueAt(Price.getText(), Row, jTable1.getColumnCount() - 3);
                    if (((Integer) jTable1.getValueAt(Row, jTable1.getColumnCount() - 1)) == 0) {
                        jTable1.setValueAt(2, Row, model.getColumnCount() - 1);
                    }
                }
            }

        }

    }

    private void jTabbedPane2KeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, Vendor.getName());
    }

    private void PaymentTermKeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, PaymentTerm.getName());
    }

    private void PurchMngrKeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, PurchMngr.getName());
    }

    /**
     * Besides the shared function keys, Enter loads the typed customer: when found, the header is
     * refilled through ShowCustomer and every unchanged row is marked modified so SetData writes
     * all lines back; when not found, the text is selected for retyping.
     */
    private void VendorKeyPressed(java.awt.event.KeyEvent evt) {
        System.out.println("Nama object:"+Vendor.getName());
        doactionbykeycode(evt, Vendor.getName());

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (c.InitData(Vendor.getText())) {

                Name.setText(c.getCustmrName());
                ShowCustomer(Vendor.getText());
                setUpdateAllDetail();
            } else {
                Vendor.selectAll();
            }
        }
    }

    /**
     * Shared function keys: F1 starts a new document, F2 saves, F3 deletes the document in o and
     * F5 opens the browse dialog chosen by objName; each key is checked separately, so only the
     * pressed key acts.
     */
    private void doactionbykeycode(java.awt.event.KeyEvent evt, String objName) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            DeleteData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseData(objName);
        }
    }

    /**
     * Only F1 is handled at frame level.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
        }

    }

    /**
     * Clicking Tax sets the rate to 10 when checked and 0 when cleared, discarding any typed rate,
     * then recomputes totals.
     */
    private void taxActionPerformed(java.awt.event.ActionEvent evt) {
        Integer taxp = 0;
        if (tax.isSelected() == true) {
            taxp = 10;
            taxprcnt.setText(taxp.toString());
        } else {

            taxprcnt.setText(taxp.toString());
        }

        GrandTotal();

    }

    /**
     * Same rate reset and recompute as taxActionPerformed, run for every property change of the
     * check box.
     */
    private void taxPropertyChange(java.beans.PropertyChangeEvent evt) {
        Integer taxp = 0;
        if (tax.isSelected() == true) {
            taxp = 10;
            taxprcnt.setText(taxp.toString());
        } else {

            taxprcnt.setText(taxp.toString());
        }

        GrandTotal();
    }

    /**
     * Reacts to committed edits of the selected cell, dispatching on its column; rows with no item
     * code are ignored. Column 0 resolves and loads the item, columns 2, 5 and 6 refresh totals,
     * column 7 switches the bonus state, and for a loaded document (istatus 0) a row still at
     * Status 0 is marked 2 so SetData updates it.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {

        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();

        // No selected row (-1) means nothing to update.
        if (row >= 0) {
            Object itemcode = jTable1.getValueAt(row, 0);

            if (itemcode != null) {
                switch (col) {
                    case 0:
                        // The code is first passed, with the customer code, to a lookup reached
                        // through c.getDetail2().getBp(); when it succeeds, the item code it
                        // returns replaces the typed one in column 0 before the item is loaded,
                        // otherwise the typed code is loaded as entered.
                        if (c.getDetail2().getBp().InitData(c.getCustmrCode().toString(), itemcode.toString(), "")) {
                            itemcode = c.getDetail2().getBp().getItemCode();


                            jTable1.setValueAt(itemcode, row, 0);
                            if (ShowItem(itemcode.toString(), row)) {
                            }
                        } else {
                            if (ShowItem(itemcode.toString(), row)) {
                            }

                        }

                        break;
                    // A quantity change recomputes the line total as quantity times price and
                    // refreshes the totals.
                    case 2:
                        if (jTable1.getValueAt(row, 2) != null) {
                            jTable1.setValueAt(formater.format(CalLineTotal(row, col)), row, 4);
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                            GrandTotal();
                        }
                        break;
                    // Discount edits need no line total change, since GrandTotal applies the
                    // percentages itself.
                    case 5:
                        if (jTable1.getValueAt(row, 5) != null) {
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                            GrandTotal();
                        }
                        break;

                    case 6:
                        if (jTable1.getValueAt(row, 6) != null) {
                            if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                            GrandTotal();
                        }
                        break;

                    case 7:
                        if(jTable1.getValueAt(row,7)!= null){
                            // Checking bonus zeroes both discount columns, so GrandTotal counts
                            // the line only through P3; e.g. a 20,000 line with P1 10 contributes
                            // 20,000 of discount instead of 22,000.
                            if((Boolean)jTable1.getValueAt(row, 7)){
                                jTable1.setValueAt(0,row,5);
                                jTable1.setValueAt(0,row,6);
                                GrandTotal();
                            }
                            else{
                                // Unchecking reloads the item to restore its customer discount
                                // and, for a new row, its list price; the quantity is saved first
                                // and put back afterwards because ShowItem resets quantity to 0 on
                                // Status 1 rows.
                                setQty(Integer.parseInt(jTable1.getValueAt(row, 2).toString()));
                                ShowItem(jTable1.getValueAt(row, 0).toString(),row);
                                jTable1.setValueAt(getQty(),row,2);
                                jTable1.setValueAt(formater.format(CalLineTotal(row, col)), row, 4);
                                GrandTotal();
                            }


                        // Marking is skipped for a new document, where every row is already Status
                        // 1.
                        if (istatus == 0) {
                                if (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                        GrandTotal();



                        }
                    default:
                        break;
                }




            }
        }
    }

    /**
     * Enter handling after the key is released: in column 0 with a loaded description, selection
     * moves to Quantity, which is set to 0; in column 2 the quantity is stored back as an Integer
     * and, if non-zero, selection goes to column 0 of the last row, appending a fresh row first
     * when the current row is the last one.
     */
    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {
        Integer row = new Integer(0);
        Integer col = new Integer(0);
        row = jTable1.getSelectedRow();
        col = jTable1.getSelectedColumn();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (col.equals(0)) {
                if (jTable1.getValueAt(row, 1) != null) {
                    selectCell(row, 2);
                    jTable1.setValueAt(0, row, 2);
                }
            }
            if (col.equals(2)) {
                jTable1.setValueAt(Integer.parseInt(jTable1.getValueAt(row, 2).toString()), row, 2);
                if ((Integer.parseInt(jTable1.getValueAt(row, 2).toString())) != 0) {
                    if (row.equals(model.getRowCount() - 1)) {
                        model.addRow(new Object[9]);
                        // A new row gets Status 1 and LineNum 0.
                        model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                        model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                        selectCell(model.getRowCount() - 1, 0);
                    }
                    else {
                        selectCell(model.getRowCount() - 1, 0);
                    }
                    scrollToLast(model.getRowCount() - 1);
                }
            }
        }

    }

    private void jTable1KeyTyped(java.awt.event.KeyEvent evt) {

    }

    /**
     * Key handling for the grid: in Quantity, digits show numeditor and any other key is consumed;
     * Insert appends a new row; Delete removes or marks the selected row; F5 outside editing opens
     * the item browser for the customer's warehouse.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {


        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();

        // Consuming here also keeps JTable's own key bindings from acting on the key, because
        // JComponent skips bindings for consumed events; for non-character keys getKeyChar returns
        // CHAR_UNDEFINED, which is not a digit.
        if (row > -1 && col == 2) {
            char c = evt.getKeyChar();
            if (Character.isDigit(c) == true && c != '\b') {
                numeditor.setVisible(true);
            } else {
                evt.consume();
            }
        }

        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            // Same new-row setup as in jTable1KeyReleased: Status 1, LineNum 0, then selection of
            // and scroll to the new row.
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(model.getRowCount() - 1);
        }
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // In a new document no row is stored yet, so the row is simply removed and totals
            // recomputed; afterwards the last row is selected.
            if (istatus == 1) {
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
                GrandTotal();
            } else {
                // saved rows are only marked as deleted
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1);
                System.out.println(myVal);

                if (myVal.equals(3)) {
                    int irow = jTable1.getSelectedRow();
                }
            }

        }
        // F5 acts only on a selected row while no cell is being edited; the dialog lists items
        // filtered to the warehouse code of the customer in c.
        if (evt.getKeyCode() == KeyEvent.VK_F5 && !jTable1.isEditing() && row >= 0) {
            evt.setKeyCode(KeyEvent.VK_ENTER);
            BrowseData bd = new BrowseData("Item", "inventory.whscode='" + c.getWhsCode() + "'");
            bd.setModal(true);
            bd.setVisible(true);
            // The chosen code is loaded into the selected row; on success selection moves to
            // Description.
            if (ShowItem(bd.getValue(), row)) {
                selectCell(row, 1);
            }
            bd.dispose();

            scrollToLast(row);
        }
    }

    /**
     * Entering an empty grid creates the first row with Status 1, so there is always a row to type
     * into; its LineNum stays null, which SetData does not read for new rows.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {
        if (model.getRowCount() == 0) {
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);

            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(jTable1.getRowCount() - 1);

        }
    }

    private void VendorPropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    private void bPaymentActionPerformed(java.awt.event.ActionEvent evt) {
        showBrowseData(PaymentTerm.getName());
    }

    private void PurchMngrActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void bSalesmanActionPerformed(java.awt.event.ActionEvent evt) {
        showBrowseData(PurchMngr.getName());
    }

    /**
     * Re-sends this form's type and istatus to the toolbar each time the frame is activated.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * Changes every row with Status 0 to 2, leaving new (1) and deleted (3) rows alone; callers
     * use it after the customer changes so SetData rewrites all stored lines.
     */
    private void setUpdateAllDetail() {
        Integer irow = new Integer(0);
        irow = 0;

        // mark unchanged rows as modified
        while (irow < jTable1.getRowCount()) {
            if (jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).equals(0))
            {
                jTable1.setValueAt(2, irow, jTable1.getColumnCount() - 1);
            }
            irow++;
        }
    }

    /**
     * Opens the modal BrowseData list that matches the component name and applies the choice: the
     * customer list refills the header and marks stored rows modified, the salesman and payment
     * term lists fill their fields, and the price list sets the Price field. Names are compared
     * ignoring case, and an unknown name opens nothing.
     */
    private void showBrowseData(String objName) {
        if (objName.equalsIgnoreCase("Vendor")) {
            BrowseData bd = new BrowseData("Customer", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Vendor.setText(bd.getValue());
                Name.setText(bd.getSecondValue());
                bd.dispose();
                ShowCustomer(Vendor.getText());
                setUpdateAllDetail();
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("Address")) {
            // Single quotes in the customer code are doubled so the code stays one quoted literal
            // inside the filter text.
            BrowseData bd = new BrowseData("ContactPerson", "ownerCode='" + Vendor.getText().replace("'", "''") + "' and objType=13 AND addrTypeCode='02'");
            bd.setModal(true);
            bd.setVisible(true);
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("shiptocode")) {
            BrowseData bd = new BrowseData("CustomerAddress", "ownerCode='" + Vendor.getText().replace("'", "''") + "' and objType=13 AND addrTypeCode='02'");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
            }
            bd.dispose();
        }


        // Choosing a warehouse only marks stored rows as modified.
        if (objName.equalsIgnoreCase("whscode")) {
            BrowseData bd = new BrowseData("warehouse", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {

                setUpdateAllDetail();
            }

            bd.dispose();
        }
        if (objName.equalsIgnoreCase("PurchMngr")) {
            BrowseData bd = new BrowseData("salesman", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                PurchMngr.setText(bd.getSecondValue());
                // The salesman code goes into sl, which SetData reads, while the field shows the
                // name.
                sl.setSlPrsnCode(bd.getValue());
            }
            bd.dispose();
        }

        if (objName.equalsIgnoreCase("PaymentTerm")) {
            BrowseData bd = new BrowseData("paymentterm", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                PaymentTerm.setText(bd.getValue());
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("price")) {
            BrowseData bd = new BrowseData("price", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Price.setText(bd.getValue());
            }
            bd.dispose();
        }



    }

    private void bCustomerActionPerformed(java.awt.event.ActionEvent evt) {
        showBrowseData("Vendor");
    }

    /**
     * Deletes the document in o through doDelete and, when that succeeds, empties and disables the
     * form; otherwise the form is left as it was.
     */
    public void DeleteData() {
        if (o.doDelete()) {
            ClearField();
            setEnableMe(false);

        }

    }

    /**
     * Starts a new document: istatus 1 makes SetData call Insert on o, and the emptied grid gets
     * its first row when it gains focus.
     */
    public void NewData() {
        istatus = 1;
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        Vendor.requestFocus();
    }

    /**
     * After a successful save the document is reloaded so rows get their stored LineNums and state
     * 0; the user may then start a new document, otherwise the form stays in edit mode (istatus 0).
     */
    public void SaveData() {
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            // SetData returns false after a number parsing failure; then nothing is saved and no
            // message is shown.
            if (SetData()) {
                // When doUpdate or the reload fails, nothing further happens and the form keeps
                // the entered data.
                if (o.doUpdate()) {
                    if (o.InitData("", o.getDocNum().toString())) {
                        ShowData();
                        int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                        if (e == JOptionPane.YES_OPTION) {
                            NewData();
                        } else {
                            JOptionPane.showMessageDialog(this, "Data saved");
                            istatus = 0;
                            m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                        }
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    /**
     * Removes all rows, last first.
     */
    private void ClearGrid() {
        int row;
        row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }

    }

    /**
     * Drops rows with no item code, walking from the last row up so removals do not shift rows not
     * yet checked; SetData calls it so blank rows are never saved.
     */
    private void ClearEmptyGrid() {
        int row;
        //Clear Matrix Grid
        row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0) == null) {
                model.removeRow(row);
            }
        }

    }

    /**
     * Redraws the form from the document in o and sets istatus from its status (C gives -1 and a
     * read-only grid). Each stored line is added as a row, loaded through ShowItem, then
     * overwritten with the stored quantity, price code, price, discounts and bonus flag, its line
     * total recomputed and its Status set to 0.
     */
    private void ShowData() {
        setEnableMe(true);
        istatus = 0;
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            istatus = -1;
        } else {
            istatus = 0;
        }
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        ClearField();
        Vendor.setText(o.getCustmrCode());
        // ShowCustomer sets the price code and tax from the customer; the lines below then
        // overwrite them with the document's own values, so this order must be kept.
        if (ShowCustomer(Vendor.getText())) {

        }
        Price.setText(o.getPriceCode());
        sl.InitData(o.getSlPrsnCode());
        PurchMngr.setText(sl.getSlPrsnName());
        // The tax box follows the stored rate: any rate above 0 checks it.
        taxprcnt.setText(o.getTaxPercent().toString());
        if (o.getTaxPercent() > 0) {
            tax.setSelected(true);
        } else {
            tax.setSelected(false);
        }

        Remarks.setText(o.getComments());
        PaymentTerm.setText(o.getTermCode());
        Integer irow = 0;
        Integer ilinenum = 0;
        Integer iline = 0;
        irow = 0;
        // ClearField has emptied the grid, so irow is both the stored line's index and the new
        // row's index.
        while (irow <= o.getDetail1().size() - 1) {
            model.addRow(new Object[9]);
            // Status 1 first so ShowItem treats the row as new and fills quantity and list price;
            // the stored values below replace them.
            jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount() - 2);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 0);
                ShowItem(o.getDetail1().get(irow).getItemCode(), irow);
            jTable1.setValueAt(o.getDetail1().get(irow).getQuantity(), irow, 2);
            jTable1.setValueAt(o.getDetail1().get(irow).getPriceCode().toString(), irow, model.getColumnCount() - 3);

            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getPrice()), irow, 3);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getDiscPrcnt1()), irow, 5);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getDiscPrcnt2()), irow, 6);
            System.out.println(o.getDetail1().get(irow).getIsItemBns().toString());
            if((o.getDetail1().get(irow).getIsItemBns().equalsIgnoreCase("Y"))){
                jTable1.setValueAt(true,irow,7);
                System.out.println("true");
            }
            else{
                jTable1.setValueAt(false,irow,7);
                System.out.println("false");
            }
            jTable1.setValueAt(formater.format(CalLineTotal(irow, 4)), irow, 4);
            // Only now is the row marked unchanged, after all its cells are written.
            jTable1.setValueAt(0, irow, model.getColumnCount() - 1);
            irow++;
        }
        // A closed document's grid is disabled again after setEnableMe(true) enabled it at the
        // start.
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            jTable1.setEnabled(false);
        }
        TotalBfDiscount.setText(formater.format(o.getTotalAmount()));
        ttldiscprcnt.setText(formater.format(o.getDiscAmount()));
        TotalAfDiscount.setText(formater.format(o.getBfrTaxAmount()));
        taxval.setText(formater.format(o.getTaxAmount()));
        total.setText(formater.format(o.getAftTaxAmount()));
        ttldiscprcnt1.setText(formater.format(o.getDiscSumP1()));
        ttldiscprcnt2.setText(formater.format(o.getDiscSumP2()));
        ttldiscprcnt3.setText(formater.format(o.getDiscSumP3()));
        // The totals on screen end up recomputed from the grid with the stored tax rate, replacing
        // the stored figures just shown.
        GrandTotal();

    }

    /**
     * Copies the form into o ready for doUpdate and returns true when every number parsed. Header
     * fields come from the form, the customer in c, sl and the npwp lookup; each grid row's Status
     * chooses what happens to its stored line, and the status is carried on that line as DocEntry
     * (0 unchanged, 1 new, 2 modified, 3 deleted).
     */
    public Boolean SetData() {
        Boolean status = false;
        ClearEmptyGrid();
        try {
            // For a new document o.Insert() is called and DocNum set to 0 before any field is set.
            if (istatus == 1) {
                System.out.println("insert");
                o.Insert();
                o.setDocNum(0);
            }
            // The header price code is taken from the customer in c, while each line carries its
            // own from column 15.
            o.setPriceCode(c.getPriceCode());
            o.setCustmrCode(Vendor.getText());
            o.setBillToCode ( "000");
            o.setSlPrsnCode(sl.getSlPrsnCode());
            o.setClctrCode(c.getClctrCode());
            
            // taxprcnt is empty after ClearField until ShowCustomer or the tax box fills it; an
            // empty or non-numeric rate throws NumberFormatException and SetData returns false.
            o.setTaxPercent(Double.parseDouble(taxprcnt.getText()));
            o.setTaxReport(getTaxReport());
            // Totals are read back from the formatted fields with commas removed, so they are the
            // rounded figures GrandTotal displayed.
            o.setTotalAmount(Double.parseDouble(TotalBfDiscount.getText().replace(",", "")));

            o.setDiscAmount(Double.parseDouble(ttldiscprcnt.getText().replace(",", "")));
            o.setBfrTaxAmount(Double.parseDouble(TotalAfDiscount.getText().replace(",", "")));
            o.setTaxAmount(Double.parseDouble(taxval.getText().replace(",", "")));
            o.setAftTaxAmount(Double.parseDouble(total.getText().replace(",", "")));
            
            o.setPkpSts (c.getPkpSts());
            // NPWP data is looked up by the customer code; when none exists both fields are stored
            // as empty strings.
            if (np.InitData(Vendor.getText())) {
                o.setNpwpNo(np.getNpwpNumber());
                o.setNpwpDate(np.getNpwpDate());
            } else {
                o.setNpwpNo("");
                o.setNpwpDate("");
            }
            o.setReceiptNo("N");
            o.setDiscSumP1(Double.parseDouble(ttldiscprcnt1.getText().replace(",", "")));
            o.setDiscSumP2(Double.parseDouble(ttldiscprcnt2.getText().replace(",", "")));
            o.setDiscSumP3(Double.parseDouble(ttldiscprcnt3.getText().replace(",","")));
            o.setComments(Remarks.getText());
            o.setTermCode(PaymentTerm.getText());
            Integer irow = 0;
            Integer ists = 0;
            Integer ilinenum = 0;
            Integer iline = -1;
            System.out.println("banyak baris:" + jTable1.getRowCount());
            irow = 0;
            while (irow < jTable1.getRowCount()) {
                ists = 0;
                ilinenum = 0;
                iline = -1;
                // The hidden Status column decides the action for this row.
                ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
                System.out.println("Isi ists:" + ists);
                switch (ists) {
                    case 0: //line unchanged
                        // Unchanged rows find their stored line by the hidden LineNum; Find
                        // returns -1 when none has that number, and the row is then skipped.
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                        System.out.println("isi linenum" + ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(0);
                        }
                        break;
                    case 1: //baris baru
                        ilinenum++;

                        // A new line is prepared through Insert() and the object returned by
                        // getCa(), filled from the row, and appended to the detail list with
                        // add().
                        o.getDetail1().Insert();
                        o.getDetail1().getCa().setDocEntry(1);
                        o.getDetail1().getCa().setLineNum(ilinenum);
                        
                        // Columns 8-14 are copied only when present; rows entered by hand leave
                        // them null.
                        if (jTable1.getValueAt(irow, 8 ) != null) {
                            o.getDetail1().getCa().setBaseRef(jTable1.getValueAt(irow, 8).toString());
                        }
                        if (jTable1.getValueAt(irow, 9 ) != null) {
                            o.getDetail1().getCa().setBaseType(Integer.parseInt(jTable1.getValueAt(irow, 9).toString()));
                        }
                        if (jTable1.getValueAt(irow, 10) != null) {
                            o.getDetail1().getCa().setBaseEntry(Integer.parseInt(jTable1.getValueAt(irow, 10).toString()));
                        }
                        if (jTable1.getValueAt(irow, 11) != null) {
                            o.getDetail1().getCa().setBaseLine(Integer.parseInt(jTable1.getValueAt(irow, 11).toString()));
                        }
                        if (jTable1.getValueAt(irow, 12) != null) {
                            o.getDetail1().getCa().setBaseDocNum(Integer.parseInt(jTable1.getValueAt(irow, 12).toString()));
                        }
                        if (jTable1.getValueAt(irow, 13) != null) {
                            o.getDetail1().getCa().setBaseQty(Double.parseDouble(jTable1.getValueAt(irow, 13).toString()));
                        }
                        if (jTable1.getValueAt(irow, 14) != null) {
                            o.getDetail1().getCa().setBaseOpnQty(Double.parseDouble(jTable1.getValueAt(irow, 14).toString()));
                        }
                        o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 0).toString());
                        o.getDetail1().getCa().setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                        o.getDetail1().getCa().setPriceCode(jTable1.getValueAt(irow, jTable1.getColumnCount() - 3).toString());
                        o.getDetail1().getCa().setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().getCa().setDiscPrcnt1(Double.parseDouble(jTable1.getValueAt(irow, 5).toString()));
                        o.getDetail1().getCa().setDiscPrcnt2(Double.parseDouble(jTable1.getValueAt(irow, 6).toString()));
                        System.out.println(jTable1.getValueAt(irow, 7));
                        // A bonus row is stored with flag Y and a P3 discount of 100, matching
                        // GrandTotal's full discount of bonus lines; otherwise N and 0.
                        if(Boolean.parseBoolean(String.valueOf(jTable1.getValueAt(irow, 7)))==true){
                             o.getDetail1().getCa().setIsItemBns("Y");
                             o.getDetail1().getCa().setDiscPrcnt3(new Double(100));
                             
                        }
                        else{
                            o.getDetail1().getCa().setIsItemBns("N");
                            o.getDetail1().getCa().setDiscPrcnt3(new Double(0));
                        }
                        // LineTotal is the row's Total LC text with commas removed, that is
                        // quantity times price before discounts.
                        o.getDetail1().getCa().setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        // VisOrder records the row's position in the grid.
                        o.getDetail1().getCa().setVisOrder(irow);
                        
                        o.getDetail1().add(o.getDetail1().getCa());
                        break;
                    case 2: //modified line
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                        System.out.println("isi linenum" + ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        // A modified row updates its stored line in place, found by LineNum; if
                        // Find returns -1 nothing is written for this row.
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(2);
                            o.getDetail1().get(iline).setLineNum(ilinenum);
                            
                            if (jTable1.getValueAt(irow, 9) != null) {
                                o.getDetail1().getCa().setBaseRef(jTable1.getValueAt(irow, 7).toString());
                                o.getDetail1().getCa().setBaseType(Integer.parseInt(jTable1.getValueAt(irow, 8).toString()));
                                o.getDetail1().getCa().setBaseEntry(Integer.parseInt(jTable1.getValueAt(irow, 9).toString()));
                                o.getDetail1().getCa().setBaseLine(Integer.parseInt(jTable1.getValueAt(irow, 10).toString()));
                                o.getDetail1().getCa().setBaseDocNum(Integer.parseInt(jTable1.getValueAt(irow, 11).toString()));
                                o.getDetail1().getCa().setBaseQty(Double.parseDouble(jTable1.getValueAt(irow, 12).toString()));
                                o.getDetail1().getCa().setBaseOpnQty(Double.parseDouble(jTable1.getValueAt(irow, 13).toString()));
                            }
                            o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 0).toString());
                            // Quantity and open quantity are replaced together only while the
                            // stored quantity equals the stored open quantity; otherwise the
                            // stored quantity is kept and the grid's quantity is not saved.
                            if (o.getDetail1().get(iline).getQuantity().equals(o.getDetail1().get(iline).getOpenQty())) {
                                o.getDetail1().get(iline).setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                                o.getDetail1().get(iline).setOpenQty(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                            }

                            //GetPrice
                            o.getDetail1().get(iline).setPriceCode(jTable1.getValueAt(irow, model.getColumnCount() - 3).toString());
                            o.getDetail1().get(iline).setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                            o.getDetail1().get(iline).setDiscPrcnt1(Double.parseDouble(jTable1.getValueAt(irow, 5).toString()));
                            o.getDetail1().get(iline).setDiscPrcnt2(Double.parseDouble(jTable1.getValueAt(irow, 6).toString()));
                            if(Boolean.parseBoolean(jTable1.getValueAt(irow,7).toString())==true){
                             o.getDetail1().get(iline).setIsItemBns("Y");
                             o.getDetail1().get(iline).setDiscPrcnt3(new Double(100));
                            }
                            else{
                            o.getDetail1().get(iline).setIsItemBns("N");
                            o.getDetail1().get(iline).setDiscPrcnt3(new Double(0));
                            }
                            o.getDetail1().get(iline).setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                            o.getDetail1().get(iline).setVisOrder(irow);

                        }
                        break;
                    case 3: //Deleted row                        

                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                        System.out.println("isi linenum" + ilinenum);

                        // A deleted row only flags its stored line with 3; the line stays in the
                        // detail list.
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
     * Queues an empty task on the event dispatch thread; running the class directly shows no
     * window.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }

    /**
     * Enables or disables the header fields, totals, tax controls, browse buttons and grid
     * together; numeditor and the extra discount button are not included.
     */
    private void setEnableMe(Boolean b) {
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        Price.setEnabled(b);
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
        tax.setEnabled(b);
        bPrice.setEnabled(b);
        bCustomer.setEnabled(b);
        bSalesman.setEnabled(b);
        bPayment.setEnabled(b);
        jTable1.setEnabled(b);
    }

    /**
     * Blanks the header and total fields, clears the tax box, blanks the browse buttons' captions
     * and removes every grid row; with the tax box clear, GrandTotal does not parse the emptied
     * rate.
     */
    private void ClearField() {
        Vendor.setText("");
        Name.setText("");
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
        bCustomer.setText("");
        bSalesman.setText("");
        bPayment.setText("");
        ClearGrid();
    }

    private javax.swing.JTextField Name;
    private javax.swing.JTextField PaymentTerm;
    private javax.swing.JTextField Price;
    private javax.swing.JTextField PurchMngr;
    private javax.swing.JTextField Remarks;
    private javax.swing.JTextField TotalAfDiscount;
    private javax.swing.JTextField TotalBfDiscount;
    private javax.swing.JTextField Vendor;
    private javax.swing.JButton bCustomer;
    private javax.swing.JButton bPayment;
    private javax.swing.JButton bPrice;
    private javax.swing.JButton bSalesman;
    private org.kazao.calendar.KazaoCalendarDialog calDialog;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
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
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    /**
     * Declared as JTable but created in initComponents as a selectallJTable.
     */
    private javax.swing.JTable jTable1;
    /**
     * Text field used as the Quantity cell editor.
     */
    private javax.swing.JTextField numeditor;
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

    /**
     * Builds a MaskFormatter for mask s; an invalid mask prints the stack trace and returns null.
     */
    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (java.text.ParseException exc) {
            exc.printStackTrace();
        }
        return formatter;
    }

    /**
     * VAT value from the latest GrandTotal, read by SetData.
     */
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
