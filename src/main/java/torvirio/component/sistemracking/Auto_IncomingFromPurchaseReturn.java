/*
 * A Swing internal frame that copies purchase returns held in another database into local incoming
 * transactions. The filter button loads the chosen customer, reads a "database@server" location
 * from its notes, connects there once, and fills the grid with purchase returns for the date
 * range, the Show ALL flag and a supplier code taken from the customer code. The user ticks rows
 * in the checkbox column, and execute walks the ticked rows. For each one it reloads the return,
 * saves an incoming transaction for the filtered customer, closes the return and writes the new
 * document number into the Status column. Grid row i and collection element i must stay aligned;
 * the filter keeps them aligned by clearing the grid and adding rows in collection order.
 */
package torvirio.component.sistemracking;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperPrint;

import org.kazao.calendar.KazaoCalendarDate;

import torvirio.Main;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.purchasereturn.purchasereturncol;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutcol;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;
import torvirio.utils.GlobalUtils;

public class Auto_IncomingFromPurchaseReturn extends javax.swing.JInternalFrame {

    delivery odelivery = new delivery();
    /**
     * Replaced on every filter run. It supplies the customer code, price code and warehouse
     * written into each transaction that execute creates, so transactions follow the customer of
     * the latest filter, not whatever is typed in the field now.
     */
    customer ocustomer = new customer();
    paymentterm opaymentterm = new paymentterm();
    salesman osalesman = new salesman();
    NumberFormat formater = NumberFormat.getNumberInstance();
    listdocumentmodel model = new listdocumentmodel();
    sr_transoutcol osr_transincol = new sr_transoutcol();
    /**
     * Form type and status sent to the main toolbar each time this frame is activated.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    Calendar c = Calendar.getInstance();
    int y = c.get(Calendar.YEAR);
    int mm = c.get(Calendar.MONTH);
    /**
     * Shared helper used for the MySQL date conversions and the toolbar update.
     */
    Main m = new Main();
    JasperPrint jasperPrint;
    String summery = "1";
    String sort = "1";
    String salesman = "1";
    /**
     * Remote connection, opened lazily on the first filter whose customer notes name a location.
     * Later filters reuse it as it stands.
     */
    DbBean ocon = null;
    /**
     * Purchase returns from the latest successful query. Execute indexes it with the same row
     * numbers as the grid, so execute needs a filter to have run first.
     */
    purchasereturncol opret = null;
    /**
     * The transaction most recently built by createintransaction. Execute reads its document
     * number back after closing the source return.
     */
    intransaction oin = null;

    /**
     * The order of these calls matters. The model columns must exist before initComponents hands
     * the model to the table, and the width and renderer calls need jTable1, which initComponents
     * creates.
     */
    public Auto_IncomingFromPurchaseReturn() {
        setTableCol();
        initComponents();
        setColumnWidth(0, 20);
        setColumnWidth(2, 300);
        setColumnWidth(3, 300);
        setColumnWidth(4, 100);
        // Set the first column as a checkbox column
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0);
        // The editor uses a centered checkbox, so the cell keeps its centered look while it is
        // edited. Edits store Boolean values in column 0.
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
    }

    /**
     * Minimum 0 and maximum Width let the column shrink but never grow past Width. For example,
     * width 20 holds the checkbox column at 20 pixels at most.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * Installs a per-column renderer whose alignment comes from the two flags. Alignment is set
     * again on every paint, before the default rendering.
     */
    private void renderColumn(Integer ColumnIdx, Boolean RightAlignment, Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {

                if (RightAlignment) {
                    this.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                // Checked after the right-alignment flag, so when both flags are true the cell
                // ends up centered.
                if (CenterAlignment) {
                    this.setHorizontalAlignment(SwingConstants.CENTER);
                }

                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

    /**
     * These indexes are used elsewhere: 0 holds the tick, 1 to 5 are filled by the filter, and 6
     * receives the created document number from execute.
     */
    private void setTableCol() {
        model.addColumn("#");
        model.addColumn("Doc. No");
        model.addColumn("Description");
        model.addColumn("Reference");
        model.addColumn("Doc Date");
        model.addColumn("Qty");
        model.addColumn("Status");
    }

    /**
     * Builds one incoming transaction from a fully loaded purchase return and saves it. It returns
     * true when the save succeeds or when a transaction with the same reference already exists for
     * this customer, so rerunning over an imported return still lets execute close it. It returns
     * false when an item is unknown, when the line counts differ, or when the save fails.
     */
    private Boolean createintransaction(purchasereturn o) {

        oin = new intransaction();
        oin.Insert();
        oin.setDocNum(0);
        oin.setTranType("1");
        // The return's date is converted to MySQL form. The due date then copies this converted
        // value.
        oin.setDocDate(m.getConvertMySQLDate(o.getDocDate()));
        oin.setDocDueDate(oin.getDocDate());
        oin.setCustmrCode(ocustomer.getCustmrCode());
        // The return's document number, as text, is the reference used by the duplicate check that
        // follows.
        oin.setRef2(o.getDocNum().toString());

        // Returning here skips adding lines and saving, so an existing transaction is never
        // duplicated.
        if (oin.isrefexists(oin.getCustmrCode(), oin.getRef2())) {
            return true;
        }

        oin.setComments(o.getRef2());
        oin.setPriceCode(ocustomer.getPriceCode());
        oin.setShipToCode("000");

        int i = 0;
        // One item object is reused to check that each line's universal code exists locally before
        // the line is copied.
        item objitem = new item(false);
        for (i = 0; i < o.getDetail1().size(); i++) {

            // Lines are copied in source order. A single unknown code stops the whole document: a
            // dialog names the universal and item codes, and nothing is saved.
            if (objitem.InitData(o.getDetail1().get(i).getUniversalCode())) {
                // Add line
                oin.getDetail1().Insert();
                oin.getDetail1().getCa().setDocEntry(1);
                // Each line keeps links back to the source return: its entry, line number, open
                // and ordered quantity, reference and object type.
                oin.getDetail1().getCa().setBaseEntry(o.getDocEntry());
                oin.getDetail1().getCa().setBaseLine(o.getDetail1().get(i).getLineNum());
                oin.getDetail1().getCa().setBaseOpnQty(o.getDetail1().get(i).getOpenQty());
                oin.getDetail1().getCa().setBaseQty(o.getDetail1().get(i).getQuantity());
                oin.getDetail1().getCa().setBaseRef(o.getRef2());
                oin.getDetail1().getCa().setBaseType(o.getObjType());
                oin.getDetail1().getCa().setLineNum(i);
                oin.getDetail1().getCa().setItemCode(o.getDetail1().get(i).getUniversalCode());
                // Stock goes to the warehouse of the customer chosen in the filter.
                oin.getDetail1().getCa().setWhsCode(ocustomer.getWhsCode());
                oin.getDetail1().getCa().setQuantity(o.getDetail1().get(i).getQuantity());
                // Price and cost are fixed at 1, so the line total equals the quantity. For
                // example, a quantity of 5 gives a total of 5.
                oin.getDetail1().getCa().setPrice(1d);
                oin.getDetail1().getCa().setCost(1d);
                oin.getDetail1().getCa().setLineTotal(o.getDetail1().get(i).getQuantity());
                oin.getDetail1().add(oin.getDetail1().getCa());
            } else {

                JOptionPane.showMessageDialog(this, "Product " + o.getDetail1().get(i).getUniversalCode() + "/" + o.getDetail1().get(i).getItemCode() + " doesnt exists");
                return false;
            }
        }
        // Every source line must have produced a transaction line before the save is attempted.
        if (oin.getDetail1().size() == o.getDetail1().size()) {
            if (oin.doUpdate()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs after a YES confirmation. Each ticked row is handled in turn, and a failure on one row
     * does not stop the rows after it.
     */
    public void execute() {

        int n = JOptionPane.showConfirmDialog(
                this,
                "System will start to run Auto Picking Process, Continue?",
                "Execute",
                JOptionPane.YES_NO_OPTION); // Prompt the user to select YES or NO
        if (n == JOptionPane.YES_OPTION) {

            int i = 0;
            // Loops over the collection count and reads grid row i. This relies on the filter
            // having added exactly one grid row per element, in the same order.
            for (i = 0; i < opret.size(); i++) {
                // Column 0 holds Boolean values, which the filter sets to false for each new row.
                // Their text form parses back to true only for ticked rows.
                if (Boolean.parseBoolean(jTable1.getValueAt(i, 0).toString())) {

                    //Initdata
                    if (opret.get(i).InitDataRedirect(opret.get(i).getDocEntry().toString(), "")) {

                        // Create the incoming transaction, then close the purchase return
                        if (createintransaction(opret.get(i))) {

                            // The return is closed only after createintransaction reports success,
                            // so a failed copy leaves it open for another run.
                            if (opret.get(i).closeme("tolsts", "Y")) {
                                // Column 6 is the Status column, which stays empty for rows that
                                // were skipped or failed.
                                jTable1.setValueAt(oin.getDocNum(), i, 6);
                            }

                        }

                    }

                }
            }

        } else {
            // Handle the case where the user clicks "NO"
            JOptionPane.showMessageDialog(this, "Auto Picking Process Canceled");
        }

    }

    private void initComponents() {

        Process = new ButtonGroup();
        Numbering = new ButtonGroup();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton5 = new JButton();
        jButton6 = new JButton();
        kazaoCalendarDate1 = new KazaoCalendarDate();
        kazaoCalendarDate2 = new KazaoCalendarDate();
        chkuniversal = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jTextField5 = new javax.swing.JTextField();

        // Disposing on close releases this frame's components. The lazily opened connection field
        // goes with the frame.
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setTitle("Auto Incoming Transaction From Purhchase Return");
        // Only activation does any work here. It refreshes the shared toolbar for this form.
        addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }

            public void internalFrameClosed(InternalFrameEvent evt) {

            }

            public void internalFrameClosing(InternalFrameEvent evt) {

            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        jLabel4.setFont(new Font("Dialog", 1, 10));
        jLabel4.setText("From Date");

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("To Date");

        jButton1.setFont(new Font("Dialog", 1, 10));
        jButton1.setText("Filter Document");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new Color(153, 153, 153));

        jTable1.setFont(new Font("Dialog", 1, 10));
        // The table works on the model filled by setTableCol, so later model changes show in the
        // grid directly.
        jTable1.setModel(model);
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(
                jPanel2);
        jPanel2.setLayout(
                jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING
                ).addComponent(
                        jScrollPane1, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING
                ).addComponent(
                        jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE));
        jButton5.setFont(
                new Font("Dialog", 1, 10));
        jButton5.setText(
                "Select All Document");
        jButton5.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(
                new Font("Dialog", 1, 10));
        jButton6.setText(
                "Unselect All Document");
        jButton6.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        kazaoCalendarDate1.setFont(
                new Font("Tahoma", 1, 11));

        kazaoCalendarDate2.setFont(
                new Font("Tahoma", 1, 11));

        chkuniversal.setFont(
                new Font("Dialog", 1, 10));
        chkuniversal.setText(
                "Show ALL");
        chkuniversal.setBorder(
                BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkuniversal.setMargin(
                new Insets(0, 0, 0, 0));
        chkuniversal.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                chkuniversalItemStateChanged(evt);
            }
        });

        jLabel6.setFont(
                new Font("Dialog", 1, 10));
        jLabel6.setText(
                "From Customer");

        jTextField4.setFont(
                new Font("Dialog", 1, 10));

        jButton3.setText(
                "...");
        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jTextField5.setFont(
                new Font("Dialog", 1, 10));

        GroupLayout layout = new GroupLayout(
                getContentPane());
        getContentPane().setLayout(
                layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()
                ).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jButton5).addPreferredGap(
                                LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton6)
                        ).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel4).addComponent(jLabel5)).addGap(
                                32, 32, 32).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(kazaoCalendarDate2,
                                                GroupLayout.PREFERRED_SIZE, 96, Short.MAX_VALUE).addComponent(kazaoCalendarDate1,
                                                GroupLayout.PREFERRED_SIZE, 96, Short.MAX_VALUE)).addPreferredGap(
                                LayoutStyle.ComponentPlacement.RELATED).addComponent(chkuniversal)
                        )
                ).addContainerGap(510, Short.MAX_VALUE)
        ).addGroup(layout.createSequentialGroup().addComponent(jLabel6).addPreferredGap(
                LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jTextField4,
                        GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE).addPreferredGap(
                LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton3,
                        GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addPreferredGap(
                LayoutStyle.ComponentPlacement.RELATED).addComponent(jTextField5,
                        GroupLayout.PREFERRED_SIZE, 376, GroupLayout.PREFERRED_SIZE).addPreferredGap(
                LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton1).addGap(
                        90, 90, 90))))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel4).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(chkuniversal).addComponent(kazaoCalendarDate1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE
                        ))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel5).addComponent(kazaoCalendarDate2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE
                        )).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6).addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                        ).addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE
                        ).addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
                        ).addComponent(jButton1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton5
                        ).addComponent(jButton6)).addContainerGap()));

        // Sizes the frame to the preferred sizes of the group layouts above.
        pack();
    }

    private void chkuniversalItemStateChanged(ItemEvent evt) {
    }

    private void jTable1PropertyChange(PropertyChangeEvent evt) {
    }

    private void CalculateTotal() {

        Integer irow = new Integer(0);
        Double dQuantity = new Double(0);
        Double dDocTotal = new Double(0);
        Double dDocTotalGross = new Double(0);

        for (irow = 0; irow < model.getRowCount(); irow++) {
            if (jTable1.getValueAt(irow, 0).equals(true)) {
                //row fields
                dQuantity = dQuantity + Double.parseDouble(jTable1.getValueAt(irow, 2).toString().replace(",", ""));
                dDocTotal = dDocTotal + Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", ""));
                dDocTotalGross = dDocTotalGross + Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",", ""));
            }
        }

    }

    /**
     * Writes the same Boolean into column 0 of every grid row. Execute treats that value as the
     * row's tick.
     */
    private void selectall(Boolean bselect) {

        Integer i = new Integer(0);
        for (i = 0; i < jTable1.getRowCount(); i++) {
            jTable1.setValueAt(bselect, i, 0);
        }

    }

    private void jButton6ActionPerformed(ActionEvent evt) {

        selectall(false);
        CalculateTotal();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        selectall(true);
    }

    /**
     * Removes rows from the last to the first, so each index removed is still valid. For example,
     * with 3 rows it removes 2, then 1, then 0.
     */
    private void ClearGrid() {
        int row = model.getRowCount();

        while (row > 0) {
            row -= 1;
            model.removeRow(row);
        }
    }

    /**
     * Loads the chosen customer and queries its purchase returns from the database named in the
     * customer's notes. When the customer is not found, the notes hold no "@", or the query fails,
     * the grid keeps its previous rows.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        String custmrcode = "";
        String areacode = "";
        Integer showall = new Integer(0);
        // The checkbox maps to 1 and leaving it clear maps to 0 for the query's show-all argument.
        if (chkuniversal.isSelected()) {
            showall = 1;
        }
        // Both picker dates are formatted for MySQL before they reach the query.
        String fromdocdate = m.getMySQLDateFormate(kazaoCalendarDate1.getDate());
        String todocdate = m.getMySQLDateFormate(kazaoCalendarDate2.getDate());
        custmrcode = jTextField4.getText();

        ocustomer = new customer();
        if (ocustomer.InitData(custmrcode)) {

            // Customer notes hold the remote source as "database@serverip"
            String[] osplit = ocustomer.getNotes().split("@");
            // Notes such as "stock@hostA" give database "stock" and server "hostA". Notes without
            // an "@" split into one part, so nothing more happens.
            if (osplit.length > 1) {

                try {
                    String serverip = osplit[1];
                    String database = osplit[0];

                    // The connection is built only when none exists yet. A later filter for
                    // another customer reuses the first connection.
                    if (ocon == null) {

                        ocon = new DbBean();
                        ocon.setRedirect(serverip, database);
                        ocon.connect();
                    }

                    // A new collection replaces the previous one before the query runs, and it is
                    // bound to the redirected connection.
                    opret = new purchasereturncol(ocon);

                    String suppcode = "";

                    // The first two characters of the customer code choose the supplier code, and
                    // any other prefix leaves it empty. The customer code needs at least two
                    // characters for this substring.
                    if (ocustomer.getCustmrCode().substring(0, 2).equalsIgnoreCase("01")) {
                        suppcode = "00MBO00";
                    }

                    if (ocustomer.getCustmrCode().substring(0, 2).equalsIgnoreCase("02")) {
                        suppcode = "00SAI00";
                    }


                    if (opret.initdata(showall, fromdocdate, todocdate, suppcode)) {

                        // The grid is cleared only after a successful query. It is then rebuilt in
                        // collection order, which keeps the row-to-element alignment that execute
                        // relies on.
                        ClearGrid();
                        Integer i = new Integer(0);
                        for (i = 0; i < opret.size(); i++) {
                            model.addRow(new Object[9]);
                            // Every new row starts unticked, so execute always finds a non-null
                            // value in column 0.
                            model.setValueAt(false, model.getRowCount() - 1, 0);
                            model.setValueAt(opret.get(i).getDocNum(), model.getRowCount() - 1, 1);
                            model.setValueAt(opret.get(i).getRef2(), model.getRowCount() - 1, 2);
                            model.setValueAt(opret.get(i).getCustmrCode() + "-" + opret.get(i).getCustmrName(), model.getRowCount() - 1, 3);
                            model.setValueAt(opret.get(i).getDocDate(), model.getRowCount() - 1, 4);
                            model.setValueAt(opret.get(i).getBfrTaxAmount(), model.getRowCount() - 1, 5);
                        }

                        // Prints the number of loaded returns to standard output.
                        System.out.println(opret.size());

                    }


                } catch (SQLException ex) {
                    // SQL and driver-loading failures are logged at SEVERE level and nothing is
                    // shown to the user.
                    Logger.getLogger(Auto_IncomingFromPurchaseReturn.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassNotFoundException ex) {
                    Logger.getLogger(Auto_IncomingFromPurchaseReturn.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // Passes this form's type and status, plus the last class accessed for this class name, to
        // the main toolbar.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // The customer browse dialog is modal, so setVisible blocks until the user closes it, and
        // its values are read afterwards.
        BrowseData bd = new BrowseData("customer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jTextField4.setText(bd.getValue());
            // The second value from the browse dialog fills the wide text field next to the
            // customer code.
            jTextField5.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new ConfirmTransOut().setVisible(true);
            }
        });
    }
    private JCheckBox chkuniversal;
    private JButton jButton1;
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton6;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    /**
     * Grid of purchase returns. Its column 0 holds the Boolean tick that execute reads.
     */
    private JTable jTable1;
    private JTextField jTextField4;
    private JTextField jTextField5;
    /**
     * From-date and to-date pickers whose dates bound the filter query.
     */
    private KazaoCalendarDate kazaoCalendarDate1;
    private KazaoCalendarDate kazaoCalendarDate2;
    private ButtonGroup Numbering;
    private ButtonGroup Process;
}
