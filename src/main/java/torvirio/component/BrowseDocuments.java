/*
 * Runs a searchable picker over one document table. The constructor maps the module name to a
 * table, builds the five grid columns and runs the first query. Each key release in the search box
 * runs RetrieveData again, which empties the grid and refills it from the table, narrowed by the
 * caller's filter and the typed key. A double click, Enter in the table or the Select button all
 * go through doSelect, which stores the first column of the selected row in Value and hides the
 * dialog. Cancel only hides it.
 */
package torvirio.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.tablemodels.bdmodel;

/**
 * Document picker: lists the open documents (docstatus 'O') of one module that pass the caller's
 * filter, a SQL condition such as "custmrcode='C001'". getValue() gives the picked document number,
 * which the callers hand to BrowseDocumentDetails, or the literal "" when nothing was picked
 * (callers compare with != "").
 */
public class BrowseDocuments extends JDialog {

    /**
     * Changed only by doSelect, so Cancel and closing the window leave whatever it held before.
     */
    private String Value = "";
    /**
     * The caller's condition, trimmed, or "" for null. RetrieveData puts it in parentheses, so an
     * OR inside it cannot reach past the docstatus='O' test.
     */
    String FilterField;
    /**
     * One of tableOf's fixed names, or null for an unknown module; on null RetrieveData runs no
     * query and the grid stays empty.
     */
    String Tbl;
    /**
     * Shared connection holder; RetrieveData connects it on demand before each query.
     */
    DbBean db = appsettinghandler.getDb();
    DefaultTableModel tmodel = new bdmodel();
    /**
     * Formats the Total column with the default locale, e.g. 1234.5 shows as 1,234.5 in an English
     * locale.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();

    public BrowseDocuments(String data, String Filter) {
        FilterField = Filter == null ? "" : Filter.trim();
        Tbl = tableOf(data);
        // initComponents must come first: SetColHeader fills the model the table uses, and
        // RetrieveData reads the combo boxes, the search field and the count label.
        initComponents();
        SetColHeader();
        RetrieveData();
        setLocationRelativeTo(null);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getTableHeader().setReorderingAllowed(false);
        // The title shows the module name as passed, not the mapped table.
        setTitle("Browse Document " + data);
    }

    /** Module name of the callers to document table; unknown names list nothing. */
    private static String tableOf(String data) {
        // Each name doubles as its table name, so a match returns the listed lower-case spelling
        // whatever case the caller used.
        String[] tables = {"order", "delivery", "return", "consignment", "purchasereceive", "purchaseorder",
            "purchasereturn", "goodsreceipt", "goodsissue", "goodstransfer", "invoice"};
        // "purchase" is accepted as a second name for the purchaseorder table.
        if ("purchase".equalsIgnoreCase(data)) {
            return "purchaseorder";
        }
        for (String t : tables) {
            if (t.equalsIgnoreCase(data)) {
                return t;
            }
        }
        return null;
    }

    private void SetColHeader() {
        tmodel.addColumn("Doc. No");
        tmodel.addColumn("Doc. Date");
        tmodel.addColumn("Customer/Supplier");
        tmodel.addColumn("Reference");
        tmodel.addColumn("Total");
    }

    /**
     * Removes from the last row down so the indices of the remaining rows never shift; with 3 rows
     * it removes 2, then 1, then 0.
     */
    private void ClearGrid() {
        int row = tmodel.getRowCount();
        while (row > 0) {
            row--;
            tmodel.removeRow(row);
        }
    }

    private void RetrieveData() {
        ClearGrid();
        if (Tbl != null) {
            // Index 1 of the first combo box is "Reference", which searches ref2; index 0 searches
            // docnum.
            String fld = cbosearchin.getSelectedIndex() == 1 ? "ref2" : "docnum";
            String sKey = txtsearch.getText().trim();
            // The table name is wrapped in backticks because names such as order are SQL keywords.
            // The cast makes LIKE compare text whatever the column type. The search key is bound
            // as the single parameter.
            String sQuery = "select docnum, docdate, custmrcode, ref2, totalamount from `" + Tbl + "` where docstatus='O'"
                    + (FilterField.isEmpty() ? "" : " and (" + FilterField + ")")
                    + (sKey.isEmpty() ? "" : " and cast(" + fld + " as char) like ?")
                    + " order by docnum";
            try {
                // Connects only when not already connected; a failure is only printed, and the
                // query below is still attempted.
                if (!db.getOnconnect()) {
                    db.connect();
                }
            } catch (SQLException | ClassNotFoundException ex) {
                ex.printStackTrace();
            }
            try (PreparedStatement ps = db.getConnection().prepareStatement(sQuery)) {
                if (!sKey.isEmpty()) {
                    // "Start With" (index 0) gives key%, "Contains" (index 1) gives %key%; typing
                    // 12 searches "12%" or "%12%".
                    ps.setString(1, (cbosearchmth.getSelectedIndex() == 1 ? "%" : "") + sKey + "%");
                }
                // The result set is closed with the statement when the try block ends, as JDBC
                // requires.
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    tmodel.addRow(new Object[]{rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
                        formater.format(rs.getDouble(5))});
                }
            } catch (SQLException ex) {
                // An SQL error is only printed; rows already added stay in the grid.
                ex.printStackTrace();
            }
        }
        // Runs even when no query ran, so an unknown module shows a count of 0.
        jLabel4.setText("Number of Records Found : " + tmodel.getRowCount());
        if (tmodel.getRowCount() > 0) {
            // Preselects the first row so Enter or Select works at once, and Down from the search
            // box lands on a selected row.
            jTable1.setRowSelectionInterval(0, 0);
        }
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        cbosearchin = new JComboBox<>();
        jLabel2 = new JLabel();
        cbosearchmth = new JComboBox<>();
        jLabel3 = new JLabel();
        txtsearch = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel4 = new JLabel();

        // Closing the window disposes the dialog, but Value keeps its content, so callers can
        // still read it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setText("Search In Field");
        cbosearchin.setModel(new DefaultComboBoxModel<>(new String[]{"Doc. No", "Reference"}));
        jLabel2.setText("Search Methode");
        cbosearchmth.setModel(new DefaultComboBoxModel<>(new String[]{"Start With", "Contains"}));
        jLabel3.setText("Search Key");
        // Every released key re-queries, except Down, which txtsearchKeyReleased turns into a move
        // to the table.
        txtsearch.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtsearchKeyReleased(evt);
            }
        });

        jTable1.setModel(tmodel);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    doSelect();
                }
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consumed so the table's own Enter binding does not also move the selection
                    // to the next row.
                    evt.consume();
                    doSelect();
                }
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setText("Select");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                doSelect();
            }
        });
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only hides the dialog; Value keeps what it had, normally "".
                setVisible(false);
            }
        });
        jLabel4.setText("Number of Records Found : ");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(cbosearchin, 0, 180, Short.MAX_VALUE)
                            .addComponent(cbosearchmth, 0, 180, Short.MAX_VALUE)
                            .addComponent(txtsearch, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel4)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(cbosearchin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(cbosearchmth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtsearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2)
                    .addComponent(jLabel4))
                .addContainerGap())
        );
        pack();
    }

    private void txtsearchKeyReleased(KeyEvent evt) {
        // Down moves focus to the table without querying again, so the user can pick a row from
        // the keyboard.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jTable1.requestFocusInWindow();
        } else {
            RetrieveData();
        }
    }

    /** Takes the selected document; with no row selected nothing is picked and the dialog stays. */
    private void doSelect() {
        int irow = jTable1.getSelectedRow();
        if (irow < 0) {
            return;
        }
        // Turns the view row into a model row, so the right document is read even if the table is
        // sorted.
        irow = jTable1.convertRowIndexToModel(irow);
        // Column 0 holds docnum; a null cell would give the text "null".
        Value = String.valueOf(tmodel.getValueAt(irow, 0));
        setVisible(false);
    }

    /**
     * Meant to be read after the dialog has been hidden.
     */
    public String getValue() {
        return Value;
    }

    JComboBox<String> cbosearchin;
    JComboBox<String> cbosearchmth;
    JButton jButton1;
    JButton jButton2;
    JLabel jLabel1;
    JLabel jLabel2;
    JLabel jLabel3;
    JLabel jLabel4;
    JScrollPane jScrollPane1;
    JTable jTable1;
    JTextField txtsearch;
}
