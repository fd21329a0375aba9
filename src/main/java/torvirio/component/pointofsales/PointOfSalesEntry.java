/*
 * Point-of-sale entry window: a grid of sale lines for one customer, with running totals, tax and
 * payment, stored in a consignment document object. Grid edits pass through the table's
 * property-change and key handlers into ShowItem, CalLineTotal and GrandTotal, which keep line
 * cells and total fields in step. A hidden status column on each row (1 new, 0 loaded, 2 changed,
 * 3 deleted) and the istatus field (1 new document, 0 open, -1 closed) together decide how SetData
 * copies the grid into o before o.doUpdate runs. ShowData goes the other way, rebuilding grid and
 * fields from a loaded document, while function keys F1 to F7 drive new, save, delete, browse, pay
 * and unit conversion.
 */
package torvirio.component.pointofsales;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;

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
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.component.BrowseData;
import torvirio.component.ConvertToPcs;
import torvirio.component.POSEntryPayment;
import torvirio.component.SetExtraDiscount;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.discountsettingmdl.discountsetting;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemoptdetail1;
import torvirio.objectclasses.items.itemoptdiscount;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.salesordermodel;
import torvirio.utils.GlobalUtils;

public class PointOfSalesEntry extends JInternalFrame {

    Boolean bUnUpdateAble = false;
    /**
     * Default-locale number format used to display grid and total values; the same text is later
     * parsed back with Double.parseDouble after commas are stripped.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Backing model of jTable1. Its 18 columns come from SetTableModelColumn, and every row added
     * in this file is given a status value in the last column straight away.
     */
    DefaultTableModel model = new salesordermodel();
    /**
     * Source of the CNomor and CNomorInt conversions, the date helpers and dosettoolbar used by
     * this form.
     */
    Main m = new Main();
    itemoptdetail1 idetail = new itemoptdetail1();
    itemoptdiscount idisc = new itemoptdiscount();
    /**
     * Customer on the form; its price, discount, warehouse, term and collector codes feed the item
     * lookups and SetData.
     */
    customer c = new customer();
    /**
     * Item last loaded by ShowItem; the F7 conversion dialog is handed this object, so it reflects
     * whichever row was looked up most recently.
     */
    item i = new item(true);
    paymentterm p = new paymentterm();
    /**
     * Salesman loaded from the customer or the document; SaveData checks it exists and SetData
     * writes its code.
     */
    salesman sl = new salesman();
    /**
     * Document being edited or shown; SetData writes header and lines into it and ShowData reads
     * them back.
     */
    consignment o = new consignment();
    /**
     * Payment dialog from the last showpayment call.
     */
    POSEntryPayment oset = null;
    String sObjectName;
    /**
     * Form mode: 1 while entering a new document, 0 for a loaded open one, -1 for a closed one
     * (DocStatus C). Handlers mark rows as changed only in mode 0, and Delete removes rows
     * outright only in mode 1.
     */
    Integer istatus = 0;
    /**
     * Form type passed with istatus to the shared toolbar on every refresh; nothing in this class
     * changes it from 0.
     */
    Integer iformtype = 0;
    npwp np = new npwp();
    /**
     * Preferences read by NewData for the default POS customer code.
     */
    preference pref = new preference();
    /**
     * Discount lookup object; replaced by a fresh instance before each quantity-based lookup.
     */
    discountsetting ds = new discountsetting();
    /**
     * Temporary holder for a row quantity across the ShowItem call in the bonus-off branch of
     * jTable1PropertyChange, since ShowItem resets a new row's quantity to 0.
     */
    private Integer qty;
    /**
     * Tax figure from the last GrandTotal run, copied into the document by SetData; both the taxed
     * and untaxed branches of GrandTotal set it.
     */
    private Double taxReport = new Double(0);

    /**
     * Discards unsaved edits by rebuilding the whole form from o, which still holds the last
     * loaded or saved state.
     */
    public void Undo() {
        ShowData();
    }

    /**
     * Creates new form PointOfSalesEntry
     */
    public PointOfSalesEntry() {
        istatus = 0;
        // Columns are added before initComponents builds jTable1 on this model, so the table
        // starts with all 18 columns. initComponents in turn must precede every call below, since
        // they reach jTable1 through its column model.
        SetTableModelColumn();
        initComponents();
        setEnableMe(false);
        // Width 0 on columns 8 to 14, 16 and 17 collapses the base-reference, line-number and
        // status columns (min, max and preferred all 0). Column 15, the price code, keeps the
        // default width.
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
        // Quantity, price, total and the two discount columns are right-aligned; the centred
        // renderer set for column 7 is replaced at once by the checkbox renderer installed below.
        renderColumn(2, true, false);
        renderColumn(3, true, false);
        renderColumn(4, true, false);
        renderColumn(5, true, false);
        renderColumn(6, true, false);
        renderColumn(7, false, true);
        // With reordering off, view column indices always equal model indices; the handlers mix
        // jTable1.getValueAt and model.getValueAt with the same index numbers and depend on this.
        jTable1.getTableHeader().setReorderingAllowed(false);
        TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(7);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        bonuscolumn.setCellRenderer(new CheckBoxRenderer());
        bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));
        TableColumn Qtycolumn = jTable1.getColumnModel().getColumn(2);
        // Quantity cells edit through numeditor, whose key filter lets only digits in.
        Qtycolumn.setCellEditor(new DefaultCellEditor(numeditor));
        jTable1.getColumnModel().getColumn(0);
        // numeditor also sits in the form layout; it starts hidden, and jTable1KeyPressed shows it
        // when a digit is pressed in the quantity column.
        numeditor.setVisible(false);
    }

    /**
     * Column order is load-bearing: code reads the status as the last column, LineNum as
     * second-to-last and the price code as third-to-last, so a column added at the end would shift
     * all three.
     */
    private void SetTableModelColumn() {
        model.addColumn("Itemcode");   //0
        model.addColumn("Description"); //1
        model.addColumn("Quantity"); //2
        model.addColumn("Price"); //3
        model.addColumn("Total LC"); //4
        model.addColumn("Disc P1"); //5
        model.addColumn("Disc P2"); //6
        model.addColumn("Disc P3"); //7
        model.addColumn("baseRef");
        model.addColumn("baseType");
        model.addColumn("baseEntry");
        model.addColumn("baseLine");
        model.addColumn("baseDocNum");
        model.addColumn("baseQty");
        model.addColumn("baseOpnQty");
        model.addColumn("Price Code"); //15
        model.addColumn("LineNum");  //16
        model.addColumn("Status"); //17
    }

    /**
     * Selects a single cell. A row or column of -1, which happens when the grid is empty and
     * getRowCount() - 1 is passed, is ignored instead of throwing.
     */
    private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }

    }

    /**
     * Table that selects all text when a cell editor opens, so typing replaces the old value, and
     * highlights a focused non-empty cell in the text-selection colour.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }

        @Override
        public boolean editCellAt(int row, int column, EventObject e) {
            // The editor component exists only after super.editCellAt has started editing, so the
            // selection must come after that call; a combo box is unwrapped to its text editor
            // first.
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
         * Default renderer for Object columns. Columns 2 to 7 have their own renderers from the
         * constructor, so among the visible columns this one draws the item code, description and
         * price code.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            /**
             * Remembers the focus flag for paintComponent, because the focus state is only handed
             * to this method.
             */
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                cellHasFocus = hasFocus;
                return this;
            }

            /**
             * Paint the background in a color indicating editing.
             */
            protected void paintComponent(Graphics g) {
                // An empty cell is drawn normally even when focused. The highlight fills the
                // preferred width over the full height before the superclass paints the text on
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
     * Setting min to 0 and max to the width before the preferred width lets a width of 0 hide a
     * column completely; with 100 the column cannot be dragged wider than 100.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * Installs a fresh renderer on the column. When both flags are true, centre alignment wins
     * because it is applied last.
     */
    private void renderColumn(Integer ColumnIdx, Boolean RightAlignment, Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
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
     * Loads the customer into c, fills the name and salesman, and sets tax on at 10 percent when
     * the customer's IncTax is Y, else off at 0. The lookup reads the Vendor field rather than the
     * parameter; every caller in this file passes Vendor.getText(). Returns true only when the
     * customer is found.
     */
    public Boolean ShowCustomer(String Custmrcode) {
        Boolean status = false;
        if (Custmrcode.trim() != "") {
            if (c.InitData(Vendor.getText())) {
                Name.setText(c.getCustmrName());
                sl.InitData(c.getSlPrsnCode());
                if (c.getDetail1().size() > 0) {
                }
                if (c.getIncTax().equalsIgnoreCase("Y")) {
                    tax.setSelected(true);
                    taxprcnt.setText("10");
                } else {
                    tax.setSelected(false);
                    taxprcnt.setText("0");
                }
                // Focus moves to the grid so item entry can follow; if the grid is empty, its
                // focus handler adds the first row.
                jTable1.requestFocusInWindow();
                status = true;
            }
        }
        return status;
    }

    /**
     * Fills a row from the item master and returns false, leaving the row untouched, when the code
     * is unknown. The row's status must already be set because it is cast to int; rows created in
     * this file always get one first.
     */
    public Boolean ShowItem(String Itemcode, Integer Row) {
        Boolean status = false;
        if (i.InitData(Itemcode)) {
            jTable1.setValueAt(i.getItemCode(), Row, 0);
            jTable1.setValueAt(i.getDscription(), Row, 1);
            // Only new rows (status 1) get quantity 0, the list price for the customer's price
            // code, and total 0; loaded rows keep their quantity and price here.
            if ((int) jTable1.getValueAt(Row, jTable1.getColumnCount() - 1) == 1) {
                jTable1.setValueAt(formater.format(0), Row, 2);
                if (i.detail1.InitData(i.getItemCode(), c.getPriceCode())) {
                    jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);
                    jTable1.setValueAt(0, Row, 4);
                }
            }
            // Disc P1 comes from the item's discount for the customer's discount code. Failing
            // that, an existing value is kept and an empty cell becomes 0.
            if (i.getDetail2().getCa().InitData(i.getItemCode(), c.getDiscCode())) {
                jTable1.setValueAt(formater.format(i.getDetail2().getCa().getDiscount()), Row, 5);
            } else if (jTable1.getValueAt(Row, 5) == null) {
                jTable1.setValueAt(formater.format(0), Row, 5);
            }
            // Price code, Disc P2 reset to 0 and bonus cleared apply to every row, new or loaded;
            // callers that need stored values, such as ShowData, overwrite them afterwards.
            jTable1.setValueAt(c.getPriceCode(), Row, jTable1.getColumnCount() - 3);
            jTable1.setValueAt(formater.format(0), Row, 6);
            jTable1.setValueAt(false, Row, 7);
            GrandTotal();
            status = true;
        }
        return status;
    }

    /**
     * Quantity times price with commas stripped. Returns 0 when either cell is null, and an empty
     * quantity counts as 0. Example: price "12,500" and quantity "4" give 50000.0. Non-numeric
     * text throws NumberFormatException.
     */
    private Double CalLineTotal(int row, int col) {
        double lineTotal = 0;
        double price = 0;
        double qty = 0;
        Object d = jTable1.getValueAt(row, 2);
        Object e = jTable1.getValueAt(row, 3);
        if ((d != null) & (e != null)) {
            if (d == null) {
                d = 0;
            }
            if (d.equals("")) {
                d = 0;
            }
            price = Double.parseDouble(e.toString().toString().replace(",", ""));
            qty = Double.parseDouble(d.toString().toString().replace(",", ""));
            lineTotal = price * qty;
        }
        return lineTotal;
    }

    /**
     * Scrolls the grid so the first cell of the given row is visible.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    /**
     * Recomputes every total field from the grid; it runs after each change to a quantity,
     * discount, bonus flag or tax setting.
     */
    private void GrandTotal() {
        double ttlbdisc = 0;
        double ttladisc = 0;
        double ttldiscp1 = 0;
        double ttldiscp2 = 0;
        double ttldiscp3 = 0;
        double ttlvatsum = 0;
        double linetotal = 0;
        double discp1 = 0;
        double discp2 = 0;
        double discp3 = 0;
        double ttldisc = 0;
        Object d = null;
        int row = 0;
        int rowCount = jTable1.getRowCount();
        for (row = 0; row < rowCount; row++) {
            // A row counts only when its total and both discount cells are filled and it is not
            // flagged 3 (delete), so a half-entered or deleted row adds nothing.
            if ((jTable1.getValueAt(row, 4) != null) & (jTable1.getValueAt(row, 5) != null) & (jTable1.getValueAt(row, 6) != null)
                    & !Integer.valueOf(3).equals(jTable1.getValueAt(row, jTable1.getColumnCount() - 1))) {
                d = jTable1.getValueAt(row, 4);
                // Line totals may be formatted text or plain numbers, so the string form is
                // stripped of commas before parsing.
                linetotal = Double.parseDouble(d.toString().replace(",", ""));
                ttlbdisc += linetotal;
                d = jTable1.getValueAt(row, 5);
                // P1 and P2 are both percentages of the undiscounted line total and do not
                // compound: 100000 with P1 10 and P2 5 gives discounts of 10000 and 5000.
                discp1 = (linetotal) * (Double.parseDouble(d.toString().replace(",", "")) / 100);
                ttldiscp1 += discp1;
                d = jTable1.getValueAt(row, 6);
                if (d == null) {
                    d = 0;
                }
                if (d.equals("")) {
                    d = 0;
                }
                discp2 = (linetotal) * (Double.parseDouble(d.toString().replace(",", "")) / 100);
                ttldiscp2 += discp2;
                // A ticked bonus box takes the whole line total as the P3 discount, so a bonus
                // line nets to zero whatever its P1 and P2.
                d = jTable1.getValueAt(row, 7);
                if (d != null) {
                    if (Boolean.parseBoolean(d.toString())) {
                        discp3 = (linetotal) * (100.00 / 100);
                        ttldiscp3 += discp3;
                    }
                }
            }
        }
        ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
        ttladisc = ttlbdisc - ttldisc;
        // Tax on: VAT is the after-discount total times the rate, rounded. For example, 85000 at
        // 10 gives 8500 and a grand total of 93500.
        if (tax.isSelected()) {
            ttlvatsum = (ttladisc) * Double.parseDouble(taxprcnt.getText().replace(",", "")) / 100;
            ttlvatsum = Math.round(ttlvatsum);
            setTaxReport(ttlvatsum);
        } else {
            // Tax off: nothing is added and taxval shows 0, but a report figure is taken out of
            // the total as if it held 10 percent VAT: 85000 / 1.1 / 10 = 7727.27, rounded to 7727.
            double vat = ((ttladisc / 1.1) / 10);
            vat = Math.round(vat);
            setTaxReport(vat);
            System.out.println("total afdisc: " + TotalAfDiscount.getText() + "|| pajak : " + vat);
        }
        // Every total is rounded to whole units for display except the before-discount total,
        // which is formatted as it is.
        TotalBfDiscount.setText(formater.format(ttlbdisc));
        ttldiscprcnt1.setText(formater.format(Math.round(ttldiscp1)));
        ttldiscprcnt2.setText(formater.format(Math.round(ttldiscp2)));
        ttldiscprcnt3.setText(formater.format(Math.round(ttldiscp3)));
        ttldiscprcnt.setText(formater.format(Math.round(ttldisc)));
        TotalAfDiscount.setText(formater.format(Math.round(ttladisc)));
        taxval.setText(formater.format(Math.round(ttlvatsum)));
        total.setText(formater.format(Math.round(ttladisc + ttlvatsum)));

        // The large banner label repeats the grand total with the currency prefix.
        jLabel2.setText("Rp. " + total.getText());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component. jTable1 is built as a selectallJTable on the shared model, so
        // the model's columns exist before the constructor adjusts widths and renderers.
        calDialog = new org.kazao.calendar.KazaoCalendarDialog();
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
        jPanel5 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        Vendor = new javax.swing.JTextField();
        bCustomer = new javax.swing.JButton();
        Name = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        Manual = new javax.swing.JCheckBox();
        bNumber = new javax.swing.JButton();
        Number = new javax.swing.JTextField();
        postdate = new org.kazao.calendar.KazaoCalendarDate();
        jLabel7 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        numeditor = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new selectallJTable(model);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Point Of Sales Entry");
        // Only activation is handled; it refreshes the shared toolbar for the form's current mode.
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
        // The frame-level key listener handles F1 only; the other function keys are handled by the
        // field and grid listeners.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel14.setText("Total Before Discount");

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel15.setText("Total After Discount");

        TotalBfDiscount.setEditable(false);
        TotalBfDiscount.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        TotalBfDiscount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        TotalAfDiscount.setEditable(false);
        TotalAfDiscount.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        TotalAfDiscount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        tax.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Tax starts ticked at 10 percent until a customer or document supplies its own setting.
        tax.setSelected(true);
        tax.setText("Tax");
        tax.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tax.setMargin(new java.awt.Insets(0, 0, 0, 0));
        tax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                taxActionPerformed(evt);
            }
        });
        // Fires on any property change of the checkbox, not only selection; each time it resets
        // the rate to 10 or 0 and recomputes the totals.
        tax.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                taxPropertyChange(evt);
            }
        });

        taxprcnt.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        taxprcnt.setText("10");
        // Key filter that consumes every typed character that is not a digit.
        taxprcnt.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                taxprcntKeyTyped(evt);
            }
        });

        jLabel16.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel16.setText("%");

        taxval.setEditable(false);
        taxval.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        taxval.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel17.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel17.setText("Total");

        total.setEditable(false);
        total.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        total.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        total.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                totalPropertyChange(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(taxprcnt, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(4, 4, 4)
                            .addComponent(jLabel16))
                        .addComponent(jLabel15))
                    .addComponent(tax)
                    .addComponent(jLabel17))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(total, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(taxval, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(TotalBfDiscount, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(TotalAfDiscount, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(TotalBfDiscount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel15)
                    .addComponent(TotalAfDiscount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tax)
                    .addComponent(jLabel16)
                    .addComponent(taxval, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxprcnt, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(total, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("General", jPanel2);

        jLabel18.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel18.setText("Total Discount P1");

        jLabel19.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel19.setText("Total Discount P2");

        jLabel20.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel20.setText("Total Discount P3");

        jLabel21.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel21.setText("Grand Total Discount");

        ttldiscprcnt.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        ttldiscprcnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        ttldiscprcnt3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        ttldiscprcnt2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        ttldiscprcnt1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        ttldiscprcnt1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel21)
                    .addComponent(jLabel20)
                    .addComponent(jLabel19)
                    .addComponent(jLabel18))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(ttldiscprcnt2, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt3, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addComponent(ttldiscprcnt1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(ttldiscprcnt1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(ttldiscprcnt2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel20)
                    .addComponent(ttldiscprcnt3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel21)
                    .addComponent(ttldiscprcnt, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Discount", jPanel3);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 48)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Placeholder text until GrandTotal writes the real total.
        jLabel2.setText("Rp. 99,999,999");

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 862, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel2))
        );

        jLabel25.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Key legend matching doactionbykeycode; F7 in the grid, which opens unit conversion, is
        // not listed.
        jLabel25.setText("F1 : New           F2: Save           F3: Delete           F5: Find Data           F6: Pay Transaction");

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("Customer");

        Vendor.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // The component name Vendor is the key showBrowseData uses to pick the customer browser;
        // the Number and bNumber key handlers pass it too.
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
        // Key presses in the customer code field run the function keys and, on Enter, load the
        // customer.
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

        bCustomer.setText("...");
        bCustomer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        Name.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("Transaction No.");

        Manual.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        Manual.setText("Manual");
        Manual.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        Manual.setMargin(new java.awt.Insets(0, 0, 0, 0));

        bNumber.setText("...");
        bNumber.setFocusable(false);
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

        Number.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        Number.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                NumberKeyPressed(evt);
            }
        });

        postdate.setFocusable(false);
        postdate.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10)); // NOI18N

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("Posting Date");

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton7.setText("Set Extra Discount");
        jButton7.setFocusable(false);
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton8.setText("Pay This Transaction");
        jButton8.setFocusable(false);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        numeditor.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Placeholder text; the constructor hides this field, which serves as the quantity cell
        // editor.
        numeditor.setText("texteditor");
        numeditor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                numeditorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                numeditorKeyTyped(evt);
            }
        });

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jButton7)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton8)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(numeditor, javax.swing.GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel6Layout.createSequentialGroup()
                                    .addComponent(jLabel7)
                                    .addGap(35, 35, 35))
                                .addGroup(jPanel6Layout.createSequentialGroup()
                                    .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(Vendor, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bCustomer, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(Name, javax.swing.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(postdate, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(Manual)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(Number, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 270, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(Vendor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCustomer, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(Name, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(Manual)
                    .addComponent(bNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(Number, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel7)
                    .addComponent(postdate, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton7)
                    .addComponent(jButton8)
                    .addComponent(numeditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(8, Short.MAX_VALUE))
        );

        jTable1.setModel(model);
        // Typing on a selected cell starts the editor and gives it focus, so keystrokes land in
        // the editor instead of the table.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Table property changes include the cell editor being installed and removed, so this
        // listener acts as the after-edit hook that recalculates the edited row.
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

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 886, Short.MAX_VALUE)
                        .addContainerGap())
                    .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel25, javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 307, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel25)
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes of the layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void totalPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_totalPropertyChange
    }//GEN-LAST:event_totalPropertyChange

    private void numeditorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_numeditorKeyPressed
    }//GEN-LAST:event_numeditorKeyPressed

    /**
     * The pay button and F6 both lead to showpayment.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        showpayment();
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Copies the form into o, then opens the modal payment dialog with o, the grand total as a
     * number and the form mode. Saving happens only after the dialog closes, and only when o has
     * entries in its second detail list and the dialog's grid has rows; otherwise nothing is
     * saved.
     */
    private void showpayment() {
        if (SetData()) {
            // The total text is passed with commas stripped before conversion.
            oset = new POSEntryPayment(o, m.CNomor(total.getText().toString().replace(",", "")), istatus);
            oset.setModal(true);
            oset.setVisible(true);
            Integer e = new Integer(0);
            if (o.getDetail2().size() > 0 && oset.getDetail().getRowCount() > 0) {
                if (o.doUpdate()) {
                    // After saving, the document is reloaded by entry number in the first
                    // argument; the other loads in this file pass a document number in the second.
                    if (o.InitData(o.getDocEntry().toString(), "")) {
                        e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                        // Only an explicit No keeps the saved document on screen in mode 0; Yes,
                        // or closing the dialog, starts a new document.
                        if (e != JOptionPane.NO_OPTION) {
                            NewData();
                        } else {
                            JOptionPane.showMessageDialog(this, "Data saved");
                            ShowData();
                            istatus = 0;
                            m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies an extra discount percentage from a modal dialog as Disc P2, skipping bonus rows. An
     * empty item list in the dialog applies it to every row; otherwise only rows whose item code
     * matches a listed code, ignoring case.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        SetExtraDiscount oset = new SetExtraDiscount();
        oset.setModal(true);
        oset.setVisible(true);
        Integer i = new Integer(0);
        if (oset.getValue() != "0" && oset.getValue() != null) {
            if (oset.getDetail().getRowCount() == 0) {
                for (Integer j = 0; j < jTable1.getRowCount(); j++) {
                    if (!Boolean.parseBoolean(String.valueOf(jTable1.getValueAt(j, 7)))) {
                        jTable1.setValueAt(oset.getValue(), j, 6);
                        // On a loaded open document an unchanged row (status 0) becomes 2 so
                        // SetData writes the new discount; new rows stay at 1.
                        if (istatus == 0 && Integer.valueOf(0).equals(jTable1.getValueAt(j, jTable1.getColumnCount() - 1))) {
                            jTable1.setValueAt(2, j, jTable1.getColumnCount() - 1);
                        }
                        GrandTotal();
                    }
                }
            } else {
                for (i = 0; i < oset.getDetail().getRowCount(); i++) {
                    String Itemcode1 = oset.getDetail().getValueAt(i, 0).toString();
                    String Itemcode = "";
                    // Each listed code scans the whole grid, so a code that appears on several
                    // rows discounts them all; rows with no item code are skipped.
                    for (Integer j = 0; j < jTable1.getRowCount(); j++) {
                        if (jTable1.getValueAt(j, 0) != null) {
                            Itemcode = jTable1.getValueAt(j, 0).toString();
                            if (Itemcode.equalsIgnoreCase(Itemcode1)) {
                                if (!Boolean.parseBoolean(String.valueOf(jTable1.getValueAt(j, 7)))) {
                                    jTable1.setValueAt(oset.getValue(), j, 6);
                                    if (istatus == 0 && Integer.valueOf(0).equals(jTable1.getValueAt(j, jTable1.getColumnCount() - 1))) {
                                        jTable1.setValueAt(2, j, jTable1.getColumnCount() - 1);
                                    }
                                    GrandTotal();
                                }
                            }
                        }
                    }
                }
            }
        }
}//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Consumes every typed character that is not a digit, backspace included, so the quantity
     * editor only ever receives digits.
     */
    private void numeditorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_numeditorKeyTyped
        char c = evt.getKeyChar();
        if (!Character.isDigit(c)
                || (c == KeyEvent.VK_BACK_SPACE)) {
            evt.consume();
        }
}//GEN-LAST:event_numeditorKeyTyped

    /**
     * Same digit-only filter for the tax rate, so no decimal point can be typed; SetData parses
     * this text with Double.parseDouble.
     */
    private void taxprcntKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_taxprcntKeyTyped
        char c = evt.getKeyChar();
        if (!Character.isDigit(c)
                || (c == KeyEvent.VK_BACK_SPACE)) {
            evt.consume();
        }
    }//GEN-LAST:event_taxprcntKeyTyped

    private void VendorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_VendorActionPerformed
    }//GEN-LAST:event_VendorActionPerformed

    private void VendorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_VendorKeyTyped
    }//GEN-LAST:event_VendorKeyTyped

    private void VendorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_VendorKeyReleased
    }//GEN-LAST:event_VendorKeyReleased

    /**
     * Passes the customer field's name, so F5 pressed here opens the customer browser.
     */
    private void NumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_NumberKeyPressed
        doactionbykeycode(evt, Vendor.getName());
    }//GEN-LAST:event_NumberKeyPressed

    /**
     * Function keys are handled first. Enter then looks the code up and, if it is found, fills the
     * form and marks every loaded row as changed, because the lines must be rewritten for the new
     * customer. An unknown code is selected so it can be retyped.
     */
    private void VendorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_VendorKeyPressed
        System.out.println("Nama object:" + Vendor.getName());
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

    }//GEN-LAST:event_VendorKeyPressed

    /**
     * Maps F1 to new, F2 to save, F3 to delete, F5 to a browse chosen by field name and F6 to
     * payment; each key matches one branch only, so one event runs at most one action.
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
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            showpayment();

        }
    }

    private void bNumberKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_bNumberKeyPressed
        doactionbykeycode(evt, Vendor.getName());
    }//GEN-LAST:event_bNumberKeyPressed

    /**
     * Only F1 is handled at frame level.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
        }
    }//GEN-LAST:event_formKeyPressed

    /**
     * Browses documents of type consignment and, if one is chosen, loads it by document number and
     * shows it.
     */
    private void bNumberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bNumberActionPerformed
        BrowseData bd = new BrowseData("consignment", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            Number.setText(bd.getValue());

            if (o.InitData("", Number.getText())) {
                ShowData();
            }
            bd.dispose();
        }

    }//GEN-LAST:event_bNumberActionPerformed

    /**
     * Ticking sets the rate to 10 and unticking sets it to 0, then the totals follow the new rate.
     */
    private void taxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_taxActionPerformed
        Integer taxp = 0;
        if (tax.isSelected()) {
            taxp = 10;
            taxprcnt.setText(taxp.toString());
        } else {
            taxprcnt.setText(taxp.toString());
        }
        GrandTotal();
    }//GEN-LAST:event_taxActionPerformed

    /**
     * Same effect as taxActionPerformed, but triggered by every property change of the checkbox.
     */
    private void taxPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_taxPropertyChange
        Integer taxp = 0;
        if (tax.isSelected()) {
            taxp = 10;
            taxprcnt.setText(taxp.toString());
        } else {
            taxprcnt.setText(taxp.toString());
        }
        GrandTotal();
    }//GEN-LAST:event_taxPropertyChange

    /**
     * Acts on the selected cell after each table property change, dispatching on the edited
     * column. Rows with no item code are ignored.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            Object itemcode = jTable1.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    case 0:
                        // Column 0: if the lookup reached through c.getDetail2().getBp() finds an
                        // entry for this customer and the typed code, that entry's item code
                        // replaces the typed one before the item loads; otherwise the typed code
                        // is loaded as is.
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
                    // Column 2: the line total is recomputed, an unchanged row of an open document
                    // is marked 2, and a positive discount setting for the posting date, item,
                    // customer discount code, price code and quantity overwrites Disc P1. A result
                    // of zero or less keeps the current P1.
                    case 2:
                        if (jTable1.getValueAt(row, 2) != null) {
                            jTable1.setValueAt(formater.format(CalLineTotal(row, col)), row, 4);
                            if (istatus == 0) {
                                if ((int) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }
                            ds = new discountsetting();
                            String sitemcode = jTable1.getValueAt(row, 0).toString();
                            Integer quantity = m.CNomorInt(jTable1.getValueAt(row, 2).toString());
                            Double dset = ds.getDiscountSetting(postdate.getDate(), sitemcode, c.getDiscCode(), c.getPriceCode(), quantity);
                            if (dset > 0) {
                                jTable1.setValueAt(dset, row, 5);
                            }

                            GrandTotal();
                        }
                        break;
                    // Columns 5 and 6 keep the typed percentage and only mark the row and refresh
                    // the totals.
                    case 5:
                        if (jTable1.getValueAt(row, 5) != null) {

                            if (istatus == 0) {
                                if ((int) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }

                            GrandTotal();
                        }
                        break;
                    case 6:
                        if (jTable1.getValueAt(row, 6) != null) {

                            if (istatus == 0) {
                                if ((int) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }

                            GrandTotal();
                        }
                        break;
                    // Column 7: ticking bonus clears both discounts. Unticking reloads the row
                    // from the item master to restore its discount, carrying the quantity through
                    // setQty and getQty because ShowItem resets a new row's quantity to 0; the
                    // line total is then recomputed.
                    case 7:
                        if (jTable1.getValueAt(row, 7) != null) {
                            if ((Boolean) jTable1.getValueAt(row, 7)) {
                                jTable1.setValueAt(0, row, 5);
                                jTable1.setValueAt(0, row, 6);
                                GrandTotal();
                            } else {
                                // The quantity is truncated to a whole number before it is stored
                                // back, so 3.7 becomes 3.
                                setQty((int) Double.parseDouble(jTable1.getValueAt(row, 2).toString().replace(",", "")));
                                ShowItem(jTable1.getValueAt(row, 0).toString(), row);
                                jTable1.setValueAt(getQty(), row, 2);
                                jTable1.setValueAt(formater.format(CalLineTotal(row, col)), row, 4);
                                GrandTotal();
                            }

                            if (istatus == 0) {
                                if ((int) jTable1.getValueAt(row, jTable1.getColumnCount() - 1) == 0) {
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                                }
                            }

                            GrandTotal();
                        }
                        break;
                }
            }
        }
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Enter in the item column moves to quantity and seeds it with 0 once the description is
     * filled in. Enter in the quantity column truncates it to an integer and, if it is not 0, adds
     * and selects a new row when on the last row, or else selects the item column of the last row.
     */
    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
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
                jTable1.setValueAt((int) Double.parseDouble(jTable1.getValueAt(row, 2).toString().replace(",", "")), row, 2);
                if (!(Integer.parseInt(jTable1.getValueAt(row, 2).toString()) == 0)) {
                    if (row.equals(model.getRowCount() - 1)) {
                        // A new row gets status 1 and line number 0; all its other columns start
                        // as null.
                        model.addRow(new Object[9]);
                        model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                        model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
                        selectCell(model.getRowCount() - 1, 0);
                    } else {
                        selectCell(model.getRowCount() - 1, 0);
                    }
                    scrollToLast(model.getRowCount() - 1);
                }
            }
        }
    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyTyped
    }//GEN-LAST:event_jTable1KeyTyped

    /**
     * In the quantity column only digit key presses go through and show numeditor; every other key
     * pressed there is consumed, though the key-code checks below still see it.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();

        if ((row > -1) & (col == 2)) {
            char c = evt.getKeyChar();
            if (Character.isDigit(c)
                    && c != KeyEvent.VK_BACK_SPACE) {
                numeditor.setVisible(true);
            } else {
                evt.consume();
            }
        }
        // Insert appends a new row with status 1 and line number 0 and moves the selection to it.
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(model.getRowCount() - 1);
        }
        // Delete removes the row outright only on a new document. On a loaded one the row stays
        // with status 3, so GrandTotal skips it and SetData gives the stored line status 3.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            if (istatus == 1) {
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
                GrandTotal();
            } else {
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1);
                System.out.println(myVal);
                if (myVal.equals(3)) {
                    myVal = jTable1.getSelectedRow();
                }
                GrandTotal();
            }
        }
        // F5 outside editing opens an item browser limited to the customer's warehouse and loads
        // the chosen item into the selected row; the warehouse code is escaped before it goes into
        // the filter text.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            if (!jTable1.isEditing() && row > -1) {
                evt.setKeyCode(KeyEvent.VK_ENTER);
                BrowseData bd = new BrowseData("Item", "inventory.whscode='" + escapeLiteral(c.getWhsCode()) + "'");
                bd.setModal(true);
                bd.setVisible(true);

                if (ShowItem(bd.getValue(), row)) {
                    selectCell(row, 1);
                }
                bd.dispose();
            }
        }
        // F6 outside editing goes to payment, like the pay button.
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            if (!jTable1.isEditing() && row > -1) {
                showpayment();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            if (!jTable1.isEditing() && row > -1) {
                // Converts a unit quantity to pieces for the current item. The result is written
                // into the quantity column, and the line total, discount setting and totals are
                // then refreshed.
                ConvertToPcs cpcs = new ConvertToPcs(i);
                cpcs.setModal(true);
                cpcs.setVisible(true);
                // If the dialog returns no value, nothing in the row changes.
                if (cpcs.getValue() != null) {
                    model.setValueAt(formater.format(m.CNomor(cpcs.getValue())), row, 2);
                    model.setValueAt(CalLineTotal(row, 2), row, 4);

                    ds = new discountsetting();
                    String sitemcode = jTable1.getValueAt(row, 0).toString();
                    Integer quantity = m.CNomorInt(jTable1.getValueAt(row, 2).toString());
                    Double dset = ds.getDiscountSetting(postdate.getDate(), sitemcode, c.getDiscCode(), c.getPriceCode(), quantity);
                    if (dset > 0) {
                        jTable1.setValueAt(dset, row, 5);
                    }
                    GrandTotal();

                }
                cpcs.dispose();
            }
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Seeds an empty grid with one new row when it gains focus, so there is always a row to type
     * into. This row gets status 1 but no line number, which SetData does not read for new rows.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        if (model.getRowCount() == 0) {
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(jTable1.getRowCount() - 1);

        }
    }//GEN-LAST:event_jTable1FocusGained

    private void VendorPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_VendorPropertyChange
    }//GEN-LAST:event_VendorPropertyChange

    /**
     * Refreshes the shared toolbar with the form's mode each time the frame is activated.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated
    /**
     * Marks each unchanged loaded row (status 0) as changed (2); new and deleted rows keep their
     * status.
     */
    private void setUpdateAllDetail() {
        for (Integer irow = 0; irow < jTable1.getRowCount(); irow++) {
            if (jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).equals(0)) {
                jTable1.setValueAt(2, irow, jTable1.getColumnCount() - 1);
            }
        }
    }

    /**
     * Opens a modal browser chosen by field name. For the customer field, a chosen code and name
     * are written into the form, the customer is loaded and all loaded rows are marked changed.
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
            // The owner code is escaped before it is placed inside the quoted filter.
            BrowseData bd = new BrowseData("ContactPerson", "ownerCode='" + escapeLiteral(Vendor.getText()) + "' and objType=13 AND addrTypeCode='02'");
            bd.setModal(true);
            bd.setVisible(true);
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("shiptocode")) {
            BrowseData bd = new BrowseData("CustomerAddress", "ownerCode='" + escapeLiteral(Vendor.getText()) + "' and objType=13 AND addrTypeCode='02'");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
            }
            bd.dispose();
        }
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
                sl.setSlPrsnCode(bd.getValue());
            }
            bd.dispose();
        }

        if (objName.equalsIgnoreCase("PaymentTerm")) {
            BrowseData bd = new BrowseData("paymentterm", "");
            bd.setModal(true);
            bd.setVisible(true);
            bd.dispose();

        }
        if (objName.equalsIgnoreCase("price")) {
            BrowseData bd = new BrowseData("price", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
            }
            bd.dispose();

        }

    }
    /**
     * Prepares a value for use between single quotes in a filter: backslashes are doubled, then
     * single quotes, so a'b becomes a''b. A null value becomes the text null through
     * String.valueOf.
     */
    private static String escapeLiteral(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * The ... button opens the customer browser.
     */
    private void bCustomerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCustomerActionPerformed
        showBrowseData("Vendor");
    }//GEN-LAST:event_bCustomerActionPerformed

    /**
     * Deletes the loaded document; on success the form is cleared and locked, and on failure it is
     * left as it was.
     */
    public void DeleteData() {
        if (o.doDelete()) {
            ClearField();
            setEnableMe(false);
        }

    }

    /**
     * Starts a new document: mode 1, fields enabled and cleared, toolbar refreshed, posting date
     * set to today, and the customer preset to the POS customer code from preferences.
     */
    public void NewData() {
        istatus = 1;
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        jTable1.requestFocus();
        // The grid is empty right after ClearField, so this selects row -1 and is ignored; a row
        // appears once the grid's focus handler runs.
        selectCell(model.getRowCount() - 1, 0);
        // Runs with tax unticked after ClearField, so the fields show zeros without parsing the
        // emptied rate.
        GrandTotal();
        pref.InitData();
        Vendor.setText(pref.getPoscustmrcode());
        ShowCustomer(Vendor.getText());
    }

    /**
     * Saves after confirmation, refusing with a message when the customer, its address 000, the
     * warehouse, salesman or payment term cannot be found. A credit limit of 0 or less asks
     * whether to continue; a positive limit continues without asking.
     */
    public void SaveData() {
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            customer objcust = new customer();
            if (objcust.InitData(Vendor.getText())) {
                // Address code 000 matches the ship-to and bill-to codes that SetData writes.
                if (objcust.getDetail1().InitData(objcust.getCustmrCode(), "000")) {
                    warehouse objWhs = new warehouse();
                    // The warehouse and payment term are checked from the customer held in c, not
                    // from objcust, and the salesman from sl.
                    if (objWhs.InitData(c.getWhsCode())) {
                        salesman objSls = new salesman();
                        if (objSls.InitData(sl.getSlPrsnCode())) {
                            paymentterm objPay = new paymentterm();
                            if (objPay.InitData(c.getTermCode())) {
                                int credlimitres = 0;
                                if (objcust.getCredLimit() <= 0) {
                                    credlimitres = JOptionPane.showConfirmDialog(this, "This customer only have Rp." + objcust.getCredLimit() + ", continue transaction?", "Credit Limit Not Available", JOptionPane.YES_NO_OPTION);
                                }
                                // 0 is YES_OPTION, so this passes on a Yes answer or when no
                                // question was asked; No or closing the dialog cancels.
                                if (credlimitres == 0) {
                                    if (SetData()) {
                                        if (o.doUpdate()) {
                                            // The saved document is reloaded by number and shown;
                                            // the user then chooses between a new document and
                                            // staying on this one in mode 0.
                                            if (o.InitData("", o.getDocNum().toString())) {
                                                ShowData();
                                                int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_NO_OPTION);
                                                if (e == JOptionPane.YES_OPTION) {
                                                    NewData();
                                                } else {
                                                    JOptionPane.showMessageDialog(this, "Data saved");
                                                    istatus = 0;
                                                    m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(this, "Credit Limit Not Available,Save data canceled");

                                }
                            } else {
                                JOptionPane.showMessageDialog(this, "Payment Term cannot be found,Save data canceled");
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, "Salesman cannot be found,Save data canceled");
                        }
                    } else {
                        JOptionPane.showMessageDialog(this, "Warehouse cannot be found,Save data canceled");
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Customer Address cannot be found,Save data canceled");
                }
            } else {
                JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    /**
     * Removes every row, from the last to the first.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            model.removeRow(--row);
        }
    }

    /**
     * Drops rows with no item code, walking from the bottom so that removing one does not shift
     * the rows still to be checked.
     */
    private void ClearEmptyGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            if (jTable1.getValueAt(row - 1, 0) == null) {
                model.removeRow(row - 1);
            }
            row--;
        }
    }

    /**
     * Rebuilds the form from o. A closed document (DocStatus C) sets mode -1 and disables the
     * grid; otherwise the mode is 0.
     */
    private void ShowData() {
        setEnableMe(true);
        istatus = 0;
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            istatus = -1;
        } else {
            istatus = 0;
        }
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        // ClearField also empties the grid, so the rows added below start at index 0 and line up
        // with the detail indices.
        ClearField();
        Number.setText(o.getDocNum().toString());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));

        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        Vendor.setText(o.getCustmrCode());
        // Loading the customer also sets the tax box and rate; the document's own rate, set next,
        // takes precedence.
        if (ShowCustomer(Vendor.getText())) {
        }
        sl.InitData(o.getSlPrsnCode());
        taxprcnt.setText(o.getTaxPercent().toString());
        if (o.getTaxPercent() > 0) {
            tax.setSelected(true);
        } else {
            tax.setSelected(false);
        }
        Integer irow = 0;
        for (irow = 0; irow <= o.getDetail1().size() - 1; irow++) {
            model.addRow(new Object[9]);
            // Each row is first marked new so ShowItem fills it as a new line. The stored
            // quantity, price, discounts and bonus then overwrite those defaults, and the status
            // drops to 0 at the end so the row counts as unchanged.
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
            if (o.getDetail1().get(irow).getIsItemBns().equalsIgnoreCase("Y")) {
                jTable1.setValueAt(true, irow, 7);
                System.out.println("true");
            } else {
                jTable1.setValueAt(false, irow, 7);
                System.out.println("false");
            }
            // The line total is recomputed from the stored quantity and price rather than read
            // from the stored line.
            jTable1.setValueAt(formater.format(CalLineTotal(irow, 4)), irow, 4);
            jTable1.setValueAt(0, irow, model.getColumnCount() - 1);
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            jTable1.setEnabled(false);
        }

        // The stored totals are shown first, but GrandTotal below recomputes them from the rows
        // and overwrites every one.
        TotalBfDiscount.setText(formater.format(o.getTotalAmount()));
        ttldiscprcnt.setText(formater.format(o.getDiscAmount()));
        TotalAfDiscount.setText(formater.format(o.getBfrTaxAmount()));
        taxval.setText(formater.format(o.getTaxAmount()));
        total.setText(formater.format(o.getAftTaxAmount()));

        ttldiscprcnt1.setText(formater.format(o.getDiscSumP1()));
        ttldiscprcnt2.setText(formater.format(o.getDiscSumP2()));
        ttldiscprcnt3.setText(formater.format(o.getDiscSumP3()));
        GrandTotal();
    }

    /**
     * Copies the form into o and returns true. A NumberFormatException from any parse stops the
     * copy partway, prints the trace and returns false, leaving o partly updated.
     */
    public Boolean SetData() {
        Boolean status = false;
        // Rows with no item code are removed first, because every remaining row's cells are parsed
        // below.
        ClearEmptyGrid();
        try {
            // In mode 1, o is first put into insert state. The number comes from the field when
            // Manual is ticked and is 0 otherwise; a non-numeric manual number ends the copy with
            // false.
            if (istatus == 1) {
                System.out.println("insert");
                o.Insert();
                if (Manual.isSelected()) {
                    o.setDocNum(Integer.parseInt(Number.getText()));
                } else {
                    o.setDocNum(0);
                }
            }
            o.setDocDate(postdate.getDate());
            // The due date is derived from the customer's payment term and the posting date.
            o.setDocDueDate(m.Getduedate(c.getTermCode(), postdate.getDate()));
            o.setWhsCode(c.getWhsCode());
            o.setPriceCode(c.getPriceCode());
            o.setCustmrCode(Vendor.getText());
            o.setShipToCode("000");
            o.setBillToCode("000");
            o.setSlPrsnCode(sl.getSlPrsnCode());
            o.setClctrCode(c.getClctrCode());
            // The rate is parsed as typed, while the total fields are parsed with commas removed
            // because they hold formatted text.
            o.setTaxPercent(Double.parseDouble(taxprcnt.getText()));
            o.setTaxReport(this.getTaxReport());
            o.setTotalAmount(Double.parseDouble(TotalBfDiscount.getText().replace(",", "")));
            o.setDiscAmount(Double.parseDouble(ttldiscprcnt.getText().replace(",", "")));
            o.setBfrTaxAmount(Double.parseDouble(TotalAfDiscount.getText().replace(",", "")));
            o.setTaxAmount(Double.parseDouble(taxval.getText().replace(",", "")));
            o.setAftTaxAmount(Double.parseDouble(total.getText().replace(",", "")));
            o.setPkpSts(c.getPkpSts());
            // Number and date come from the np lookup for this customer code, or are empty when
            // nothing is found.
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
            o.setDiscSumP3(Double.parseDouble(ttldiscprcnt3.getText().replace(",", "")));
            o.setRef1("POS");
            o.setRef2("POS Entry");
            o.setComments("POS Entry");
            o.setTermCode(c.getTermCode());
            Integer irow = 0;
            Integer ists = 0;
            Integer ilinenum = 0;
            Integer iline = -1;
            System.out.println("banyak baris:" + jTable1.getRowCount());
            // Each row's status in the last column decides how it reaches o's line list, and that
            // status value is written into the matching line's DocEntry field.
            for (irow = 0; irow < jTable1.getRowCount(); irow++) {
                ists = 0;
                iline = -1;
                ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
                System.out.println("Isi ists:" + ists);
                switch (ists) {
                    case 0:
                        // Status 0: the stored line with this line number is given 0; a line
                        // number not found in o is skipped.
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                        System.out.println("isi linenum" + ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(0);
                        }
                        break;
                    case 1://insert

                        ilinenum+=1;
                        o.getDetail1().Insert();
                        o.getDetail1().getCa().setDocEntry(1);
                        o.getDetail1().getCa().setLineNum(ilinenum);
                        // Base reference columns 8 to 14 are copied only when filled; rows created
                        // in this form leave them null.
                        if (jTable1.getValueAt(irow, 8)!=null) {
                            o.getDetail1().getCa().setBaseRef(jTable1.getValueAt(irow, 8).toString());
                        }
                        if (jTable1.getValueAt(irow, 9)!=null) {
                        o.getDetail1().getCa().setBaseType(Integer.parseInt(jTable1.getValueAt(irow, 9).toString()));
                        }
                        if (jTable1.getValueAt(irow, 10)!=null) {
                        o.getDetail1().getCa().setBaseEntry(Integer.parseInt(jTable1.getValueAt(irow, 10).toString()));
                        }
                        if (jTable1.getValueAt(irow, 11)!=null) {
                        o.getDetail1().getCa().setBaseLine(Integer.parseInt(jTable1.getValueAt(irow, 11).toString()));
                        }
                        if (jTable1.getValueAt(irow, 12)!=null) {
                        o.getDetail1().getCa().setBaseDocNum(Integer.parseInt(jTable1.getValueAt(irow, 12).toString()));
                        }
                        if (jTable1.getValueAt(irow, 13)!=null) {
                        o.getDetail1().getCa().setBaseQty(Double.parseDouble(jTable1.getValueAt(irow, 13).toString()));
                        }
                        if (jTable1.getValueAt(irow, 14)!=null) {
                        o.getDetail1().getCa().setBaseOpnQty(Double.parseDouble(jTable1.getValueAt(irow, 14).toString()));
                        }
                        o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 0).toString());
                        // Quantity, Disc P1 and Disc P2 are parsed as plain text here, whereas
                        // price and line total are stripped of commas first.
                        o.getDetail1().getCa().setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                        o.getDetail1().getCa().setPriceCode(jTable1.getValueAt(irow, jTable1.getColumnCount() - 3).toString());
                        o.getDetail1().getCa().setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().getCa().setDiscPrcnt1(Double.parseDouble(jTable1.getValueAt(irow, 5).toString()));
                        o.getDetail1().getCa().setDiscPrcnt2(Double.parseDouble(jTable1.getValueAt(irow, 6).toString()));
                        System.out.println(jTable1.getValueAt(irow, 7));
                        // Bonus is stored as Y with a P3 of 100 percent, matching the full-line
                        // discount GrandTotal applies; otherwise N and 0.
                        if (Boolean.parseBoolean(String.valueOf(jTable1.getValueAt(irow, 7)))) {
                            o.getDetail1().getCa().setIsItemBns("Y");
                            o.getDetail1().getCa().setDiscPrcnt3(new Double (100));
                        } else {
                            o.getDetail1().getCa().setIsItemBns("N");
                            o.getDetail1().getCa().setDiscPrcnt3(new Double (0));
                        }
                        o.getDetail1().getCa().setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        o.getDetail1().getCa().setWhsCode(c.getWhsCode());
                        o.getDetail1().getCa().setVisOrder(irow);
                        o.getDetail1().add(o.getDetail1().getCa());
                        break;
                    // Status 2: the stored line with this number is rewritten from the row; a
                    // number not found in o is skipped.
                    case 2://update
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                        System.out.println("isi linenum" + ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(2);
                            o.getDetail1().get(iline).setLineNum(ilinenum);
                            if (jTable1.getValueAt(irow, 9)!=null) {
                            o.getDetail1().getCa().setBaseRef(jTable1.getValueAt(irow, 7).toString());
                            o.getDetail1().getCa().setBaseType(Integer.parseInt(jTable1.getValueAt(irow, 8).toString()));
                            o.getDetail1().getCa().setBaseEntry(Integer.parseInt(jTable1.getValueAt(irow, 9).toString()));
                            o.getDetail1().getCa().setBaseLine(Integer.parseInt(jTable1.getValueAt(irow, 10).toString()));
                            o.getDetail1().getCa().setBaseDocNum(Integer.parseInt(jTable1.getValueAt(irow, 11).toString()));
                            o.getDetail1().getCa().setBaseQty(Double.parseDouble(jTable1.getValueAt(irow, 12).toString()));
                            o.getDetail1().getCa().setBaseOpnQty(Double.parseDouble(jTable1.getValueAt(irow, 13).toString()));
                            }
                            o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 0).toString());
                            // Quantity and open quantity are replaced only while they are still
                            // equal on the stored line; otherwise the edited quantity is not
                            // written.
                            if (o.getDetail1().get(iline).getQuantity().equals(o.getDetail1().get(iline).getOpenQty())) {
                                o.getDetail1().get(iline).setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                                o.getDetail1().get(iline).setOpenQty(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                            }
                            o.getDetail1().get(iline).setPriceCode(jTable1.getValueAt(irow, model.getColumnCount() - 3).toString());
                            o.getDetail1().get(iline).setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                            o.getDetail1().get(iline).setDiscPrcnt1(Double.parseDouble(jTable1.getValueAt(irow, 5).toString()));
                            o.getDetail1().get(iline).setDiscPrcnt2(Double.parseDouble(jTable1.getValueAt(irow, 6).toString()));
                            if (Boolean.parseBoolean(jTable1.getValueAt(irow, 7).toString())) {
                                o.getDetail1().get(iline).setIsItemBns("Y");
                                o.getDetail1().get(iline).setDiscPrcnt3(new Double (100));
                            } else {
                                o.getDetail1().get(iline).setIsItemBns("N");
                                o.getDetail1().get(iline).setDiscPrcnt3(new Double (0));
                            } 
                            o.getDetail1().get(iline).setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                            o.getDetail1().get(iline).setWhsCode(c.getWhsCode());
                            o.getDetail1().get(iline).setVisOrder(irow);
                        }
                        break;
                    // Status 3: the stored line stays in the list and is given 3, so a deleted row
                    // is not removed from o here.
                    case 3:  //delete
                        ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                        System.out.println("isi linenum" + ilinenum);
                        iline = o.getDetail1().Find(ilinenum);
                        if (iline > -1) {
                            o.getDetail1().get(iline).setDocEntry(3);
                        }
                        break;
                }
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
        // Schedules an empty task on the event thread; it opens no window.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }

    /**
     * Enables or disables the header fields, totals and grid together; bNumber stays enabled
     * either way, so a document can still be browsed and loaded.
     */
    private void setEnableMe(Boolean b) {
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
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
        tax.setEnabled(b);
        bCustomer.setEnabled(b);
        bNumber.setEnabled(true);
        jTable1.setEnabled(b);
    }

    /**
     * Resets the header, totals and grid. Tax is unticked and its rate emptied, so callers that
     * need a rate set one afterwards.
     */
    private void ClearField() {
        Manual.setSelected(false);
        Vendor.setText("");
        Name.setText("");
        Number.setText("");

        postdate.getDate();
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

        // The customer button's ... label is cleared as well.
        bCustomer.setText("");
        bNumber.setEnabled(true);

        ClearGrid();
    }

    /**
     * Builds a mask formatter from the given pattern, returning null after printing the trace if
     * the pattern is invalid.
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
     * Tax figure written by the last GrandTotal run.
     */
    public Double getTaxReport() {
        return taxReport;
    }

    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }

    /**
     * Quantity held across ShowItem in the bonus-off branch of jTable1PropertyChange.
     */
    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox Manual;
    private javax.swing.JTextField Name;
    private javax.swing.JTextField Number;
    private javax.swing.JTextField TotalAfDiscount;
    private javax.swing.JTextField TotalBfDiscount;
    private javax.swing.JTextField Vendor;
    private javax.swing.JButton bCustomer;
    private javax.swing.JButton bNumber;
    private org.kazao.calendar.KazaoCalendarDialog calDialog;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Declared as JTable but created as a selectallJTable in initComponents.
     */
    private javax.swing.JTable jTable1;
    /**
     * Quantity cell editor, also placed in the layout and kept hidden until a digit is pressed in
     * the quantity column.
     */
    private javax.swing.JTextField numeditor;
    private org.kazao.calendar.KazaoCalendarDate postdate;
    private javax.swing.JCheckBox tax;
    private javax.swing.JTextField taxprcnt;
    private javax.swing.JTextField taxval;
    private javax.swing.JTextField total;
    /**
     * Grand total discount, the sum of the P1, P2 and P3 discounts as written by GrandTotal.
     */
    private javax.swing.JTextField ttldiscprcnt;
    private javax.swing.JTextField ttldiscprcnt1;
    private javax.swing.JTextField ttldiscprcnt2;
    private javax.swing.JTextField ttldiscprcnt3;
    // End of variables declaration//GEN-END:variables
}
