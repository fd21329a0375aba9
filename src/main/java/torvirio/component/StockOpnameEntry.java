/*
 * A Swing internal frame for entering a stock count: a header with references, employee, grouping
 * range, warehouse and dates sits above a grid where each item's counted boxes, inners and pieces
 * become a counted total and a variance against the system on-hand quantity. Data moves from the
 * stockopname object o into the fields and grid through ShowData and ShowItem, and back through
 * SetData before o.doUpdate stores it. Every grid row carries a hidden status column (0 unchanged,
 * 1 new, 2 edited, 3 deleted) that the table handlers set and SetData turns into per-line actions
 * on o's detail list. The istatus field separates a new document (1, set by NewData) from a loaded
 * one (0, set by ShowData), and it changes how counts are filled, how Delete works and what the
 * Show button does. Function keys and browse buttons drive the flow, and the toolbar is refreshed
 * on activation and after new, load and save.
 */
package torvirio.component;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemoptionalinfo;
import torvirio.objectclasses.items.itemoptionalsett;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.salesman;
import torvirio.objectclasses.stockopname.stockopname;
import torvirio.objectclasses.stockopname.stockopnamedetail1colList;
import torvirio.tablemodels.stockopnamemodel;
import torvirio.utils.GlobalUtils;

/**
 * The frame stays open across documents: NewData, ShowData and DeleteData all reuse the same
 * fields, the same grid model and the single document object o.
 */
public class StockOpnameEntry extends javax.swing.JInternalFrame {

    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Holds the grid's data and is bound to jTable1; with column reordering off and no sorter set,
     * view and model indices coincide, which is why the code mixes jTable1.getValueAt and model
     * calls with the same row and column numbers.
     */
    DefaultTableModel model = new stockopnamemodel();
    Main m = new Main();
    customer c = new customer();
    /**
     * Item master record reused for every lookup: each InitData in ShowItem replaces its contents,
     * so its values describe only the row just filled.
     */
    item i = new item(true);
    paymentterm p = new paymentterm();
    /**
     * Grouping setting that ShowData loads to show the grouping description for the code stored on
     * o.
     */
    itemoptionalsett iopt = new itemoptionalsett();
    itemoptionalinfo io = new itemoptionalinfo();
    salesman sl = new salesman();
    /**
     * The count document being edited or created; its header is copied to and from the fields, and
     * its detail list (getDetail1) backs the grid rows, matched by index in ShowItem and by
     * LineNum in SetData.
     */
    stockopname o = new stockopname();
    String sObjectName;
    /**
     * 0 while a stored document is shown, 1 after NewData; it decides whether ShowItem takes
     * counts from o, whether Delete removes or marks a row, whether Show loads the grouping range,
     * and whether SetData starts a fresh document.
     */
    Integer istatus = 0;
    /**
     * Not changed anywhere in this class; it is passed together with istatus to m.dosettoolbar on
     * each toolbar refresh.
     */
    Integer iformtype = 0;
    npwp np = new npwp();
    /**
     * True while the F5 item browser is open from the grid; jTable1KeyReleased ignores key
     * releases while it is set.
     */
    Boolean bShowData = false;
    /**
     * True while showitemgrouping fills rows; jTable1PropertyChange then skips its column-0
     * ShowItem lookup so the values taken from the grouping list are not replaced.
     */
    Boolean bShowFilter = false;

    /**
     * Discards field and grid edits by rebuilding everything from o, which holds the last loaded
     * or saved state as long as SetData has not copied edits into it since.
     */
    public void Undo() {
        ShowData();
    }

    /** Creates new form StockOpnameEntry */
    public StockOpnameEntry() {
        // Starts in the stored-document state; NewData switches it to 1.
        this.istatus = 0;
        // Columns must exist before initComponents binds model to jTable1, so the table builds its
        // column model with all twelve columns that setColumnWidth indexes below.
        this.SetTableModelColumn();
        initComponents();
        // All inputs stay disabled until NewData or ShowData enables them.
        setEnableMe(false);
        setColumnWidth(1, 400);
        setColumnWidth(0, 80);
        // A width of 0 (minimum and maximum both 0) hides setBox, setInner, LineNum and Status
        // from view while their values stay in the model for CalLineTotal and SetData.
        setColumnWidth(8, 0);
        setColumnWidth(9, 0);
        setColumnWidth(10, 0);
        setColumnWidth(11, 0);
        // Reordering is off because every handler reads cells by fixed view column index; a
        // dragged column would make index 3 stop meaning Box.
        jTable1.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * The order here fixes every index the class uses: 0 Itemcode through 9 setInner, then LineNum
     * at getColumnCount()-2 (10) and Status at getColumnCount()-1 (11), the form the row handlers
     * and SetData use.
     */
    private void SetTableModelColumn() {
        model.addColumn("Itemcode");
        model.addColumn("Description");
        model.addColumn("On Hand");
        model.addColumn("Box");
        model.addColumn("Inner");
        model.addColumn("Pieces");
        model.addColumn("Counted");
        model.addColumn("Variances");
        model.addColumn("setBox");
        model.addColumn("setInner");
        model.addColumn("LineNum");
        model.addColumn("Status");
    }

    /**
     * Selected rows are removed from the highest index down, so each removal leaves the lower,
     * still-pending indices on the same rows; for selected rows 1 and 3, row 3 goes first and row
     * 1 is still row 1.
     */
    private void removeSelRows(JTable table) {
        int[] sels = table.getSelectedRows();
        for (int i = sels.length - 1; i > -1; i--) {
            model.removeRow(sels[i]);
        }
        model.fireTableDataChanged();
    }

    /**
     * Selecting a one-row, one-column interval makes a single cell the selection that the key and
     * property handlers later read through getSelectedRow and getSelectedColumn; -1 in either
     * argument leaves the selection as it was.
     */
    private void selectCell(int row, int col) {
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    /**
     * Rows are visited from the bottom up so removing one does not shift the indices still to be
     * checked; a row is removed only when its On Hand cell holds an Integer equal to 0.
     */
    private void hideZero() {
        int row = jTable1.getRowCount(), getrow = 0, x = 0;
        System.out.println("jumlah row: " + row);

        for (x = 0; x < row; x++) {
            while (row > 0) {
                row--;
                if (jTable1.getValueAt(row, 2).equals(0)) {
                    model.removeRow(row);
                }
            }
        }

    }

    /**
     * Linear search of column 0 for the code typed in the Go To field, ignoring case; the first
     * match ends the loop with x on its row, and with no match x ends equal to the row count.
     */
    private void selectItem() {
        Integer row = jTable1.getRowCount(), getrow = 0, x = 0;
        for (x = 0; x < row; x++) {

            if (jTable1.getValueAt(x, 0).toString().equalsIgnoreCase(jTextField1.getText())) {
                System.out.println("Eurika!, found it at: " + x);
                break;
            } else {
                System.out.println("Doesn't Match!");
                System.out.println(x);
            }
        }
        // x below the row count means a match: that row's code cell is selected and scrolled into
        // view, otherwise nothing changes.
        if (x < row) {
            selectCell(x, 0);
            scrollToLast(x);
        }

    }

    /**
     * A minimum of 0 lets a Width of 0 collapse a column completely, and setting maximum and
     * preferred to the same value pins its size: with Width 400 the column never grows past 400
     * when the frame widens.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        javax.swing.table.TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * Installs a renderer on one column that aligns its text; the alignment is set again on every
     * cell render before the default renderer draws the value.
     */
    private void renderColumn(final Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new javax.swing.table.DefaultTableCellRenderer() {

            @Override
            public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (RightAlignment) {
                    setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                }
                // Applied after the right alignment, so when both flags are true the column is
                // centered.
                if (CenterAlignment) {
                    setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });

    }

    /**
     * Fills one row from the item master plus the loaded document's detail line at the same index.
     * A row beyond the loaded lines (added by Insert or on focus) or of a new document starts its
     * counts at 0. It returns false, changing nothing, when the item code is not found.
     */
    public Boolean ShowItem(String Itemcode, Integer Row) {

        Boolean status = false;
        Integer iindex = new Integer(0);
        // InitData loads the item master into the shared field i; when it fails nothing in the row
        // is written.
        if (i.InitData(Itemcode)) {

            jTable1.setValueAt(i.getItemCode(), Row, 0);
            jTable1.setValueAt(i.getDscription(), Row, 1);
            // The index match between row and detail line holds because ShowData adds rows in
            // detail list order.
            boolean stored = istatus == 0 && Row < this.o.getDetail1().size();
            jTable1.setValueAt(stored ? this.o.getDetail1().get(Row).getBoxAmount() : 0, Row, 3);
            jTable1.setValueAt(stored ? this.o.getDetail1().get(Row).getInnerAmount() : 0, Row, 4);
            jTable1.setValueAt(stored ? this.o.getDetail1().get(Row).getPiecesAmount() : 0, Row, 5);
            jTable1.setValueAt(stored ? this.o.getDetail1().get(Row).getCounted() : 0, Row, 6);
            // Variance is reset here and recomputed by CalLineTotal below, once On Hand is known.
            jTable1.setValueAt(0, Row, 7);
            // uom3 and uom2 go into the hidden columns 8 and 9 as the multipliers CalLineTotal
            // applies to the Box and Inner counts.
            jTable1.setValueAt(i.getUom3().intValue(), Row, 8);
            jTable1.setValueAt(i.getUom2().intValue(), Row, 9);
            iindex = 0;
            // On Hand comes from the item's per-warehouse entries whose code matches the header
            // warehouse, trimmed and ignoring case; the loop does not stop at a match, so the last
            // matching entry wins, and with no match column 2 keeps whatever it held before.
            while (iindex <= i.getDetail4().size() - 1) {
                if (this.i.getDetail4().get(iindex).getWhsCode().equalsIgnoreCase(this.whscode.getText().trim())) {
                    jTable1.setValueAt(this.i.getDetail4().get(iindex).getOnHand().intValue(), Row, 2);

                }
                iindex++;
            }
            // Refreshes Variance from the values just written; the returned total is not stored
            // here, so Counted keeps the stored or zero value set above.
            this.CalLineTotal(Row, 0);
            status = true;
        }
        return status;
    }

    /**
     * Turns a row's Box, Inner and Pieces counts into a piece total with the hidden multipliers,
     * writes On Hand minus that total into Variance, and returns the total for callers to put into
     * Counted. Example: setBox 24, setInner 6 and counts 2, 3 and 5 give 48 + 18 + 5 = 71; with On
     * Hand 80 the variance is 9.
     */
    private Integer CalLineTotal(int row, int col) {
        int lineTotal = 0;
        int variance = 0;

        int onhand = 0;
        int boxammount = 0;
        int innerammount = 0;
        int piecesammount = 0;
        int setboxammount = 0;
        int setinnerammount = 0;

        Object c = this.jTable1.getValueAt(row, 2);
        Object d = this.jTable1.getValueAt(row, 3);
        Object e = this.jTable1.getValueAt(row, 4);
        Object f = this.jTable1.getValueAt(row, 5);

        Object g = this.jTable1.getValueAt(row, 8);
        Object h = this.jTable1.getValueAt(row, 9);

        // Only Box and Inner are checked for null; when either is empty the row gets variance 0
        // and the method returns 0. Cells are parsed through toString, so both Integer values and
        // edited text are accepted, and non-numeric text throws NumberFormatException.
        if (d != null && e != null) {

            onhand = Integer.parseInt(c.toString().toString());
            boxammount = Integer.parseInt(d.toString().toString());
            innerammount = Integer.parseInt(e.toString().toString());
            piecesammount = Integer.parseInt(f.toString().toString());

            setboxammount = Integer.parseInt(g.toString().toString());
            setinnerammount = Integer.parseInt(h.toString().toString());

            lineTotal = (boxammount * setboxammount) + (innerammount * setinnerammount) + piecesammount;
            variance = onhand - lineTotal;
        }

        // Variance is written even when the counts are incomplete, so a half-filled row shows 0
        // rather than an earlier value.
        this.jTable1.setValueAt(variance, row, 7);
        return lineTotal;
    }

    /**
     * Scrolls the grid so the first cell of the given row is visible, the rectangle including the
     * intercell spacing; any row can be passed, as selectItem and the Enter and F5 handlers do.
     */
    private void scrollToLast(Integer lastRow) {
        System.out.println("Scroll to last");
        Rectangle rec = this.jTable1.getCellRect(lastRow, 0, true);
        this.jTable1.scrollRectToVisible(rec);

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
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        Vendor = new javax.swing.JTextField();
        Name = new javax.swing.JTextField();
        PurchMngr = new javax.swing.JTextField();
        GroupingBy = new javax.swing.JTextField();
        VendorRef = new javax.swing.JTextField();
        Manual = new javax.swing.JCheckBox();
        Number = new javax.swing.JTextField();
        bCustomer = new javax.swing.JButton();
        bNumber = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        whscode = new javax.swing.JTextField();
        bwhscode = new javax.swing.JButton();
        postdate = new org.kazao.calendar.KazaoCalendarDate();
        valdate = new org.kazao.calendar.KazaoCalendarDate();
        jLabel5 = new javax.swing.JLabel();
        VendorRef1 = new javax.swing.JTextField();
        bCustomer1 = new javax.swing.JButton();
        bCustomer2 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        bCustomer3 = new javax.swing.JButton();
        jCheckBox1 = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Stock Opname Entry");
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
        // Key presses that reach the frame itself go to formKeyPressed, which handles only F1.
        addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        // model already has its twelve columns, so binding it here lets the table create a
        // matching column model.
        jTable1.setModel(model);
        // A keystroke that starts editing a cell hands keyboard focus to the cell editor
        // component.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // JTable fires a tableCellEditor property change when editing starts and again when it
        // stops, so this listener is what recalculates a row around a cell edit.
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

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Description");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Reference");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Employee");

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Grouping By");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("No.");

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Posting Date");

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Cut of Date");

        Vendor.setFont(new java.awt.Font("Dialog", 1, 10));
        // Component names double as keys: doactionbykeycode passes them to showBrowseData, which
        // picks a browser by name.
        Vendor.setName("Vendor");
        Vendor.setNextFocusableComponent(Name);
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
        Name.setNextFocusableComponent(PurchMngr);

        PurchMngr.setFont(new java.awt.Font("Dialog", 1, 10));
        PurchMngr.setName("PurchMngr");
        PurchMngr.setNextFocusableComponent(GroupingBy);
        PurchMngr.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                PurchMngrKeyPressed(evt);
            }
        });

        GroupingBy.setFont(new java.awt.Font("Dialog", 1, 10));
        GroupingBy.setName("GroupingBy");
        GroupingBy.setNextFocusableComponent(VendorRef);
        GroupingBy.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                GroupingByKeyPressed(evt);
            }
        });

        VendorRef.setFont(new java.awt.Font("Dialog", 1, 10));
        VendorRef.setNextFocusableComponent(VendorRef1);
        VendorRef.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                VendorRefKeyPressed(evt);
            }
        });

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

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton6.setText("Show");
        jButton6.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jButton6.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton6FocusGained(evt);
            }
        });

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Warehouse Code");

        whscode.setFont(new java.awt.Font("Dialog", 1, 10));
        // The name whscode matches the warehouse branch of showBrowseData, so F5 in this field
        // opens the warehouse browser.
        whscode.setName("whscode");
        whscode.setNextFocusableComponent(jButton6);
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

        postdate.setFont(new java.awt.Font("Dialog", 0, 10));
        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        valdate.setFont(new java.awt.Font("Dialog", 0, 10));
        valdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText(" To ");

        VendorRef1.setFont(new java.awt.Font("Dialog", 1, 10));

        bCustomer1.setText("...");
        bCustomer1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomer1ActionPerformed(evt);
            }
        });

        bCustomer2.setText("...");
        bCustomer2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomer2ActionPerformed(evt);
            }
        });

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Go To Item No");

        jTextField1.setFont(new java.awt.Font("Dialog", 0, 10));

        bCustomer3.setText("Go");
        bCustomer3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomer3ActionPerformed(evt);
            }
        });

        jCheckBox1.setFont(new java.awt.Font("Dialog", 1, 10));
        jCheckBox1.setText("Hide Zero OnHand");
        jCheckBox1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBox1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jCheckBox1.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox1.setIconTextGap(40);
        jCheckBox1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jCheckBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jCheckBox1PropertyChange(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The grid's scroll pane and several header fields have Short.MAX_VALUE as their maximum
        // width, so they absorb extra frame width while the range fields and browse buttons keep
        // fixed sizes.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 737, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel1)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel3)
                                    .addComponent(jLabel4)))
                            .addComponent(jLabel10))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(VendorRef, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                                        .addComponent(bCustomer1, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(VendorRef1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(GroupingBy, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                    .addComponent(PurchMngr, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                    .addComponent(Name, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                    .addComponent(Vendor, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(bCustomer, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bCustomer2, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 189, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bCustomer3)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel6)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(Manual))
                                            .addComponent(jLabel7)
                                            .addComponent(jLabel8))
                                        .addGap(21, 21, 21)
                                        .addComponent(bNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(13, 13, 13)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(valdate, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(whscode, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(bwhscode, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(Number, javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(postdate, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                    .addComponent(jButton6, javax.swing.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE))
                                .addComponent(jLabel13))
                            .addComponent(jCheckBox1))))
                .addGap(55, 55, 55))
        );
        // Vertically the header rows stack above the Show button row, and the grid keeps a fixed
        // height of 246 while the closing gap takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(Vendor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(Name, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(PurchMngr, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel4)
                                    .addComponent(GroupingBy, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(VendorRef, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(VendorRef1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bCustomer1, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel5)
                                    .addComponent(bCustomer2, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(bCustomer, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel6)
                            .addComponent(Manual)
                            .addComponent(bNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(Number, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel7)
                            .addComponent(postdate, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel8)
                            .addComponent(valdate, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel13)
                            .addComponent(whscode, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(bwhscode, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCheckBox1)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton6)
                    .addComponent(jLabel10)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCustomer3, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 246, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // pack sizes the frame to the preferred sizes the layout computes.
        pack();
    }// </editor-fold>

    private void jCheckBox1PropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    /**
     * Only relabels the Show button; jButton6ActionPerformed reads the check box itself, so while
     * it is ticked the button filters the current grid instead of loading rows.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jCheckBox1.isSelected()) {
            jButton6.setText("Hide");
        } else {
            jButton6.setText("Show");
        }
    }

    /**
     * Go button: jumps to the row whose item code equals the Go To field.
     */
    private void bCustomer3ActionPerformed(java.awt.event.ActionEvent evt) {
        selectItem();
    }

    private void VendorRefKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton6FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void GroupingByKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Browses the detail codes of the grouping held in o, chosen earlier through bCustomer, and
     * puts the pick into the upper range bound; the browser is filtered by that grouping code, so
     * the grouping must be set first for the list to match it.
     */
    private void bCustomer2ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("optdetail1", "optionalCode='" + o.getOptCode() + "'");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            VendorRef1.setText(bd.getValue());
        }
        bd.dispose();
        whscode.requestFocus();
    }

    /**
     * Same browse as the upper bound, but it fills the lower range bound and then moves focus to
     * the upper bound field.
     */
    private void bCustomer1ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("optdetail1", "optionalCode='" + o.getOptCode() + "'");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            VendorRef.setText(bd.getValue());
        }
        bd.dispose();
        VendorRef1.requestFocus();
    }

    private void PurchMngrKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Function keys from the document number field pass Vendor's name, which has no branch in
     * showBrowseData, so only F1 to F3 do anything here.
     */
    private void NumberKeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, Vendor.getName());
    }

    /**
     * F5 here opens the warehouse browser because the field's name is whscode.
     */
    private void whscodeKeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, whscode.getName());
    }

    private void VendorKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Function keys F1 new, F2 save, F3 delete and F5 browse.
     */
    private void doactionbykeycode(java.awt.event.KeyEvent evt, String objName) {
        // The checks are separate ifs, but a key event carries one key code, so at most one action
        // runs per press.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
            System.out.println("New Data!");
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
     * Same keys as the number field, with the same name passed for F5.
     */
    private void bNumberKeyPressed(java.awt.event.KeyEvent evt) {
        doactionbykeycode(evt, Vendor.getName());
    }

    /**
     * Keys reaching the frame itself only start a new document; the other function keys are
     * handled by the fields that listen for them.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
            System.out.println("New Data!");
        }
    }

    /**
     * The Hide Zero check box takes priority over the document state: while it is ticked, the
     * button only filters the rows already shown.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.jCheckBox1.isSelected()){
            hideZero();
        }else if (istatus == 1) {
            // a new count lists the items of the chosen grouping range in the warehouse
            showitemgrouping(o.getOptCode(), VendorRef.getText(), VendorRef1.getText(), whscode.getText());
        }else{
            // For a loaded document, Show rebuilds fields and grid from o, dropping unsaved grid
            // edits.
            ShowData();
        }

    }

    /**
     * Fills the grid with the items of a grouping code range in one warehouse, read through
     * stockopnamedetail1colList; every row is new (status 1) with zero counts and a LineNum equal
     * to its row index.
     */
    private void showitemgrouping(String optcode, String from, String to, String whscode) {
        stockopnamedetail1colList sol = new stockopnamedetail1colList();
        item it = new item(false);
        // The grid is cleared before the load, so a range that loads nothing leaves it empty.
        ClearGrid();
        if (sol.InitData(optcode, from, to, whscode)) {
            Integer irow = new Integer(0);
            // Set around the fill so jTable1PropertyChange does not run ShowItem for column 0 and
            // replace the On Hand and multipliers taken from the list.
            bShowFilter = true;
            irow = 0;
            while (irow <= sol.size() - 1) {
                // DefaultTableModel pads the nine-element array to the full column count, so
                // columns 9 to 11 start as null and are set in this loop.
                model.addRow(new Object[9]);
                jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
                jTable1.setValueAt(irow, irow, model.getColumnCount() - 2);
                jTable1.setValueAt(sol.get(irow).getItemCode(), irow, 0);
                if (it.InitData(sol.get(irow).getItemCode())) {
                    jTable1.setValueAt(it.getDscription(), irow, 1);
                }
                jTable1.setValueAt(sol.get(irow).getOnHand(), irow, 2);
                jTable1.setValueAt(0, irow, 3);
                jTable1.setValueAt(0, irow, 4);
                jTable1.setValueAt(0, irow, 5);
                jTable1.setValueAt(0, irow, 6);
                jTable1.setValueAt(0, irow, 7);
                // The list's box and inner amounts go into the hidden multiplier columns, the role
                // uom3 and uom2 play in ShowItem.
                jTable1.setValueAt(sol.get(irow).getBoxAmount(), irow, 8);
                jTable1.setValueAt(sol.get(irow).getInnerAmount(), irow, 9);
                irow++;

            }
            bShowFilter = false;
        }

    }

    /**
     * Browses stored counts; on a pick the number is shown, o is loaded by that document number,
     * and ShowData rebuilds the form only if the load succeeded.
     */
    private void bNumberActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("stockopname", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            Number.setText(bd.getValue());
            if (o.InitData("", Number.getText())) {
                ShowData();
            }
            bd.dispose();
        }
    }

    /**
     * Works on the selected cell rather than the event's source: a new item code in column 0 is
     * looked up, and a Box, Inner or Pieces change recomputes Counted and Variance.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            Object itemcode = this.jTable1.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    case 0:
                        // Skipped while showitemgrouping fills rows, so the list values stay.
                        if (bShowFilter.equals(false)) {
                            if (ShowItem(itemcode.toString(), row)) {
                            }
                        }
                        break;

                    case 3:
                        if (jTable1.getValueAt(row, 3) != null) {
                            // In a loaded document, a row still at 0 becomes 2 so SetData writes
                            // its new counts; rows at 1, 2 or 3 keep their status. The status cell
                            // must hold an Integer for this cast.
                            if (istatus == 0 && ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {

                                jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                            }
                            // CalLineTotal writes Variance itself, and its return value becomes
                            // Counted.
                            jTable1.setValueAt(CalLineTotal(row, 3), row, 6);
                        }
                        break;
                    case 4:
                        if (jTable1.getValueAt(row, 4) != null) {
                            if (istatus == 0 && ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {

                                jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                            }
                            jTable1.setValueAt(CalLineTotal(row, 4), row, 6);
                        }
                        break;
                    case 5:
                        if (jTable1.getValueAt(row, 6) != null) {
                            if (istatus == 0 && ((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0) {

                                jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                            }
                            jTable1.setValueAt(CalLineTotal(row, 5), row, 6);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * On Enter, moves the cursor to the next count column and stores edited counts as Integers.
     */
    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {

        System.out.println("isi bshowdata:" + this.bShowData);
        // Skipped while the F5 item browser is open, as flagged in jTable1KeyPressed.
        if (this.bShowData.equals(false)) {
            System.out.println("test jTable1KeyReleased " + evt.getKeyCode());
            Integer row = new Integer(0);
            Integer col = new Integer(0);
            row = jTable1.getSelectedRow();
            col = jTable1.getSelectedColumn();

            // On Enter, values typed into columns 3 to 5 are turned from edited text
            // into Integers, as CalLineTotal and SetData expect. Non-numeric text throws
            // NumberFormatException.
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                // A filled Description means the item code was found, so the cursor jumps from the
                // code to On Hand.
                if ((col.equals(0)) && jTable1.getValueAt(row, 1) != null) {
                    selectCell(row, 2);
                    scrollToLast(row);

                }
                if (col.equals(3)) {
                    jTable1.setValueAt(Integer.parseInt(jTable1.getValueAt(row, 3).toString()), row, 3);
                    // Enter walks Box to Inner to Pieces; Pieces is the last stop and keeps the
                    // selection.
                    selectCell(row, 4);

                }
                if (col.equals(4)) {
                    jTable1.setValueAt(Integer.parseInt(jTable1.getValueAt(row, 4).toString()), row, 4);
                    selectCell(row, 5);

                }
                if (col.equals(5)) {
                    jTable1.setValueAt(Integer.parseInt(jTable1.getValueAt(row, 5).toString()), row, 5);

                }

            }

        }
    }

    private void jTable1KeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
        // Keys used here: Insert adds a blank row, Delete removes or marks a row, and
        // F5 opens the item browser for the selected row.
        System.out.println("test jTable1KeyPressed");

        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            // New rows get status 1 so SetData inserts them, and LineNum 0 because no stored line
            // exists for them yet.
            this.model.addRow(new Object[9]);
            this.model.setValueAt(1, this.model.getRowCount() - 1, this.model.getColumnCount() - 1);
            this.model.setValueAt(0, this.model.getRowCount() - 1, this.model.getColumnCount() - 2);
            selectCell(this.model.getRowCount() - 1, 0);
            int lastRow = this.jTable1.getRowCount() - 1;
            scrollToLast(lastRow);
        }
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // In a new document nothing is stored yet, so the row is removed outright.
            if (istatus == 1) {
                this.model.removeRow(this.jTable1.getSelectedRow());
            } else {

                // In a loaded document the row stays visible but is marked 3, which SetData turns
                // into a delete flag on the matching detail line.
                this.model.setValueAt(3, this.jTable1.getSelectedRow(), this.model.getColumnCount() - 1);
                Integer myVal = (Integer) this.model.getValueAt(this.jTable1.getSelectedRow(), this.model.getColumnCount() - 1);
                System.out.println(myVal);

                if (myVal.equals(3)) {
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {

            Integer row = jTable1.getSelectedRow();
            // The browser opens only when no cell is being edited and a row is selected.
            if (!this.jTable1.isEditing()) {
                if (row >= 0) {
                    evt.setKeyCode(KeyEvent.VK_ENTER);
                    // Held true for the whole modal browse so jTable1KeyReleased ignores keys
                    // until the browser closes.
                    this.bShowData = true;
                    BrowseData bd = new BrowseData("Item", "");
                    bd.setModal(true);
                    bd.setVisible(true);
                    // The browser's result is looked up as an item code; if it is not found or
                    // nothing was picked, the row stays as it was.
                    if (ShowItem(bd.getValue(), row)) {
                        selectCell(row, 0);
                        scrollToLast(row);
                    }
                    bd.dispose();
                    this.bShowData = false;
                }
            }

        }
    }

    /**
     * Gives an empty grid one row to type into; it gets status 1 so it is inserted on save.
     */
    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {
        System.out.println("test jTable1FocusGained");
        if (this.model.getRowCount() == 0) {
            this.model.addRow(new Object[9]);
            this.model.setValueAt(1, this.model.getRowCount() - 1, this.model.getColumnCount() - 1);
            selectCell(this.model.getRowCount() - 1, 0);
            int lastRow = this.jTable1.getRowCount() - 1;
            scrollToLast(lastRow);
        }
    }

    private void VendorPropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    /**
     * Warehouse browse button; focus then moves to Show so the grid can be loaded for the new
     * warehouse.
     */
    private void bwhscodeActionPerformed(java.awt.event.ActionEvent evt) {
        showBrowseData(whscode.getName());
        this.jButton6.requestFocus();
    }

    /**
     * Pushes iformtype and istatus to the toolbar through m each time this frame is activated.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * Compares each row's status cell with the Integer 1 and writes 2 into every other row, so on
     * save SetData copies all of those rows back into their detail lines.
     */
    private void setUpdateAllDetail() {
        Integer irow = new Integer(0);
        irow = 0;
        while (irow < jTable1.getRowCount()) {
            if (!jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).equals(1)) {
                jTable1.setValueAt(2, irow, jTable1.getColumnCount() - 1);
            }
            irow++;
        }
    }

    /**
     * Picks a browser by the component name passed in; a name with no branch does nothing.
     */
    private void showBrowseData(String objName) {
        if (objName.equalsIgnoreCase("whscode")) {
            BrowseData bd = new BrowseData("warehouse", "");
            bd.setModal(true);
            bd.setVisible(true);
            // The warehouse text is replaced by whatever the browser returns.
            whscode.setText(bd.getValue());
            // Changing the warehouse marks every row that is not new as edited (2); new rows stay
            // 1 and are inserted.
            setUpdateAllDetail();
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("PurchMngr")) {
            BrowseData bd = new BrowseData("salesman", "");
            bd.setModal(true);
            bd.setVisible(true);
            // The employee field shows the browser's second value.
            PurchMngr.setText(bd.getSecondValue());
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("GroupingBy")) {
            BrowseData bd = new BrowseData("itemoptsett", "");
            bd.setModal(true);
            bd.setVisible(true);

            // The grouping's code is kept only on o while the field shows the browser's second
            // value; SetData therefore copies the code from o, not from the field, and the range
            // browsers filter on it.
            this.o.setOptCode(bd.getValue());
            GroupingBy.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    private void bCustomerActionPerformed(java.awt.event.ActionEvent evt) {
        // Grouping browse button; focus then moves to the lower range bound.
        showBrowseData(GroupingBy.getName());
        VendorRef.requestFocus();
    }

    /**
     * Deletes through o; only on success are the fields and grid cleared and the form disabled,
     * and istatus is left as it was.
     */
    public void DeleteData() {
        if (o.doDelete()) {
            ClearField();
            setEnableMe(false);
        }
    }

    public void NewData() {
        // Marks the form as a new document, which changes how Show, Delete and save behave, before
        // the inputs are enabled and cleared.
        istatus = 1;
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        postdate.getDate();
        Vendor.requestFocus();
    }

    /**
     * A Yes answer goes ahead. The form reloads from the stored document only when the update and
     * the reload both work. On an update failure there is no message and the status stays the same.
     */
    public void SaveData() {
        // Only a Yes answer proceeds; No, or closing the dialog, shows the cancel message.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            if (SetData()) {
                if (o.doUpdate()) {
                    // Reloads o from storage by its document number before redrawing, so the form
                    // shows what was stored rather than the grid as edited.
                    if (o.InitData("", o.getDocNum().toString())) {
                        ShowData();
                        JOptionPane.showMessageDialog(this, "Data saved");
                    }
                    // After a successful update the form is in the stored state even when the
                    // reload failed, in which case no Data saved message appears.
                    istatus = 0;
                    m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                }
            } else {
                JOptionPane.showMessageDialog(this, "Error acurred, Save data canceled");
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }

    }

    /**
     * Removes rows from the last one up until the model is empty.
     */
    private void ClearGrid() {
        int row = this.model.getRowCount();
        while (row > 0) {
            row--;
            this.model.removeRow(row);

        }
    }

    /**
     * Same bottom-up removal as hideZero, limited to rows whose On Hand cell holds an Integer
     * equal to 0.
     */
    private void ClearZeroOnHand() {
        int row = this.model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 2).equals(0)) {
                this.model.removeRow(row);
            }
        }
    }

    /**
     * Removes rows whose On Hand is null, such as a blank inserted row or an item with no entry
     * for the warehouse; SetData runs this first because it parses On Hand for new rows.
     */
    private void ClearEmptyGrid() {
        int row = this.model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 2) == null) {
                this.model.removeRow(row);
            }
        }
    }

    /**
     * Rebuilds the form from o: header fields first, then one grid row per detail line in list
     * order.
     */
    private void ShowData() {
        setEnableMe(true);
        // istatus must be 0 before the rows are built, since ShowItem only copies stored counts in
        // that state.
        istatus = 0;
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        // Clearing also empties the grid, so the rows below are built from scratch.
        ClearField();
        Number.setText(o.getDocNum().toString());
        try {
            // The stored date is converted through m before the calendar control takes it; a
            // KazaoCalendarDateTimeException is printed and loading continues.
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        whscode.setText(o.getWhsCode());
        Vendor.setText(o.getRef1());
        Name.setText(o.getRef2());
        PurchMngr.setText(o.getComments());
        // The grouping code is stored on o, so its description is looked up to fill the text
        // field.
        iopt.InitData(o.getOptCode());
        GroupingBy.setText(iopt.getDscription());
        VendorRef.setText(o.getOptDtlCodeFr());
        VendorRef1.setText(o.getOptDtlCodeTo());


        Integer irow = 0;
        Integer ipaid = 0;
        Integer irefpaid = 0;
        irow = 0;
        while (irow <= o.getDetail1().size() - 1) {
            model.addRow(new Object[9]);
            // LineNum ties the row to its detail line for SetData; ShowItem fills the rest, and
            // the status then becomes 0 so an untouched row is neither inserted nor updated.
            jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount() - 2);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 0);
            ShowItem(o.getDetail1().get(irow).getItemCode(), irow);
            jTable1.setValueAt(0, irow, model.getColumnCount() - 1);

            irow++;

        }

    }

    /**
     * Copies the header fields and grid rows into o before doUpdate. Each row acts by its status:
     * 0 and 3 only flag the matching detail line, 2 copies the row's values into it, and 1 appends
     * a new line; the flag is written into the detail line's DocEntry as 0, 1, 2 or 3 to match the
     * row's status.
     */
    public Boolean SetData() {

        Boolean status = false;
        // Rows without On Hand are dropped first, since a new row's On Hand is parsed below.
        ClearEmptyGrid();
        if (istatus == 1) {
            System.out.println("insert");
            // For a new document, o starts a fresh record with document number 0.
            o.Insert();
            o.setDocNum(0);
        }

        o.setDocDate(postdate.getDate());
        o.setWhsCode(whscode.getText());
        o.setComments(PurchMngr.getText());
        o.setRef1(Vendor.getText());
        o.setRef2(Name.getText());
        // The grouping code is already on o from the grouping browser; this keeps it.
        o.setOptCode(o.getOptCode());
        // The range bounds are stored in upper case.
        o.setOptDtlCodeFr(VendorRef.getText().toUpperCase());
        o.setOptDtlCodeTo(VendorRef1.getText().toUpperCase());
        o.setDocDate(postdate.getDate());
        // The Cut of Date control supplies the transaction date.
        o.setTransDate(valdate.getDate());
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
            // The status cell is parsed through toString; a value other than 0 to 3 matches no
            // case and the row is skipped.
            ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
            System.out.println("Isi ists:" + ists);
            switch (ists) {
                case 0:
                    //unchanged
                    ilinenum = Integer.parseInt(this.jTable1.getValueAt(irow, this.model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    // Find maps a LineNum to its index in the detail list; -1 means no such line,
                    // and the row is then ignored.
                    iline = o.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().get(iline).setDocEntry(0);
                    }
                    break;
                case 1:
                    //insert
                    ilinenum++;
                    // Insert prepares the list's current record, reached through getCa; it is
                    // filled from the row and then added to the list.
                    o.getDetail1().Insert();
                    o.getDetail1().getCa().setDocEntry(1);
                    o.getDetail1().getCa().setLineNum(ilinenum);
                    o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 0).toString());
                    o.getDetail1().getCa().setOnHand(Integer.parseInt(jTable1.getValueAt(irow, 2).toString()));

                    o.getDetail1().getCa().setBoxAmount(Integer.parseInt(jTable1.getValueAt(irow, 3).toString()));
                    o.getDetail1().getCa().setInnerAmount(Integer.parseInt(jTable1.getValueAt(irow, 4).toString()));
                    o.getDetail1().getCa().setPiecesAmount(Integer.parseInt(jTable1.getValueAt(irow, 5).toString()));
                    o.getDetail1().getCa().setCounted(Integer.parseInt(jTable1.getValueAt(irow, 6).toString()));
                    o.getDetail1().add(o.getDetail1().getCa());
                    break;
                case 2:
                    //update
                    ilinenum = Integer.parseInt(this.jTable1.getValueAt(irow, this.model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    // An edited row overwrites every stored field of its line, On Hand included.
                    iline = o.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().get(iline).setDocEntry(2);
                        o.getDetail1().get(iline).setLineNum(ilinenum);
                        o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 0).toString());
                        o.getDetail1().get(iline).setOnHand((Integer) jTable1.getValueAt(irow, 2));
                        o.getDetail1().get(iline).setBoxAmount(Integer.parseInt(jTable1.getValueAt(irow, 3).toString()));
                        o.getDetail1().get(iline).setInnerAmount(Integer.parseInt(jTable1.getValueAt(irow, 4).toString()));
                        o.getDetail1().get(iline).setPiecesAmount(Integer.parseInt(jTable1.getValueAt(irow, 5).toString()));
                        o.getDetail1().get(iline).setCounted(Integer.parseInt(jTable1.getValueAt(irow, 6).toString()));

                    }
                    break;
                case 3:
                    //update when row deleted from table
                    ilinenum = Integer.parseInt(this.jTable1.getValueAt(irow, this.model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    // A row deleted in the grid only flags its detail line here; the grid row
                    // itself stays until the form is reloaded.
                    iline = o.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().get(iline).setDocEntry(3);

                    }
                    break;
            }
            irow++;
        }
        status = true;
        return status;
    }

    /**
     * Runs the form as a standalone window on the event dispatch thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new StockOpnameEntry().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private javax.swing.JTextField GroupingBy;
    private javax.swing.JCheckBox Manual;
    private javax.swing.JTextField Name;
    private javax.swing.JTextField Number;
    private javax.swing.JTextField PurchMngr;
    private javax.swing.JTextField Vendor;
    private javax.swing.JTextField VendorRef;
    private javax.swing.JTextField VendorRef1;
    private javax.swing.JButton bCustomer;
    private javax.swing.JButton bCustomer1;
    private javax.swing.JButton bCustomer2;
    private javax.swing.JButton bCustomer3;
    private javax.swing.JButton bNumber;
    private javax.swing.JButton bwhscode;
    private org.kazao.calendar.KazaoCalendarDialog calDialog;
    private javax.swing.JButton jButton6;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private org.kazao.calendar.KazaoCalendarDate postdate;
    private org.kazao.calendar.KazaoCalendarDate valdate;
    private javax.swing.JTextField whscode;
    // End of variables declaration
    private void setEnableMe(Boolean b) {
        // Header fields, browse buttons, the Show button, the zero filter and the grid are enabled
        // or disabled together; the form starts disabled, and NewData and ShowData enable it.
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        jTextField1.setEnabled(b);
        bCustomer3.setEnabled(b);
        VendorRef1.setEnabled(b);
        GroupingBy.setEnabled(b);
        VendorRef.setEnabled(b);


        Number.setEnabled(b);
        postdate.setEnabled(b);
        valdate.setEnabled(b);
        whscode.setEnabled(b);
        PurchMngr.setEnabled(b);
        Manual.setEnabled(b);
        bCustomer.setEnabled(b);

        bCustomer1.setEnabled(b);
        bCustomer2.setEnabled(b);
        jButton6.setEnabled(b);
        jCheckBox1.setEnabled(b);
        bwhscode.setEnabled(b);
        jTable1.setEnabled(b);

    }

    /**
     * Empties the header text fields and the grid before a new document or a reload.
     */
    private void ClearField() {
        Vendor.setText("");
        Name.setText("");
        VendorRef.setText("");
        Number.setText("");
        postdate.getDate();
        whscode.setText("");
        PurchMngr.setText("");
        ClearGrid();
    }
}
