/*
 * Lets a user browse one staging table at a time and open a chosen row in that table's own editing
 * form. The combo box index picks a name from TABLES; refresh() selects from that table in the
 * staging database, rebuilds the grid's columns from the result's metadata and fills at most 500
 * rows into the shared model. openSelected() takes the id from the first column of the selected
 * row, builds the matching form with the main window, loads that id into the form's object and
 * shows the form on this frame's desktop. execute(), called from the toolbar, runs four importers
 * in a fixed order and then reloads the grid.
 */
package interfacing.component;

import classinterface.NavigatorFormReportInt;

import interfacing.objectclasses.businesspartnertblextcol;
import interfacing.objectclasses.inboundtblextcol;
import interfacing.objectclasses.outboundtblextcol;
import interfacing.objectclasses.producttblextcol;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.MainFrame;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * System > Interfacing Monitor: shows the rows of one staging table (staging database, newest
 * first, optionally one item code) and opens the chosen row in that table's own form
 * (Frminboundtbl ... Frmstockopnametbl, built with the main window), where it is edited and saved.
 * The toolbar's Confirm runs the importers (staging products, business partners, inbound and
 * outbound rows with interface_sts 1 become items, customers and documents) and refreshes the list.
 */
public class interfacing_processfrm extends JInternalFrame implements NavigatorFormReportInt {

    Main m = new Main();
    DbBean db = appsettinghandler.getDb();
    /**
     * Handed to the main window's toolbar setter each time this frame is activated; nothing in
     * this class changes them.
     */
    Integer istatus = 0, iformtype = 2;
    /**
     * The order must match the combo box items, which the constructor adds from this array,
     * because both refresh() and openSelected() turn the selected index back into a table name
     * here.
     */
    static final String[] TABLES = {"inboundtbl", "outboundtbl", "producttbl", "inventorytbl", "replanishmentbl", "stockopnametbl"};
    /**
     * Cells are read-only, so a double click on a row reaches the mouse listener and opens the row
     * instead of starting a cell edit.
     */
    DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    };

    public interfacing_processfrm() {
        initComponents();
        // The first addItem selects "inboundtbl", which fires an action event; the listener is
        // attached only after the loop, so no query runs during construction and the first load
        // waits for the frame to open.
        for (String t : TABLES) {
            cboTable.addItem(t);
        }
        cboTable.addActionListener(e -> refresh());
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A single click only selects; two clicks open the row like the Open button.
                if (e.getClickCount() == 2) {
                    openSelected();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        cboTable = new JComboBox<>();
        txtItemCode = new JTextField();
        btnRefresh = new JButton();
        btnOpen = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Interfacing Monitor");
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                // Re-applied on every activation, so switching back to this frame from another
                // form restores its toolbar state.
                m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
                // The grid is empty until the frame opens; this is its first load.
                refresh();
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Interfacing Monitor");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Staging Table");
        jLabel2.setText("Item Code");
        btnRefresh.setText("Refresh");
        btnRefresh.addActionListener((ActionEvent e) -> refresh());
        btnOpen.setText("Open");
        btnOpen.addActionListener((ActionEvent e) -> openSelected());

        jTable1.setModel(model);
        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cboTable, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtItemCode, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(btnRefresh)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnOpen))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(cboTable, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(txtItemCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnRefresh)
                    .addComponent(btnOpen))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );
        pack();
    }// </editor-fold>

    /** Reloads the grid with the chosen staging table's rows (at most 500). */
    void refresh() {
        // Guards against an index of -1 when nothing is selected, falling back to the first table.
        String table = TABLES[Math.max(0, cboTable.getSelectedIndex())];
        String item = txtItemCode.getText().trim();
        // With table "outboundtbl" and item "AB", the query reads "select * from <staging
        // db>.outboundtbl where itemCode like ? order by id desc limit 500" with ? bound to "AB%",
        // a prefix match; this needs itemCode and id columns in whichever table is chosen.
        String sql = "select * from " + appsettinghandler.getstaging_db() + "." + table
                + (item.equals("") ? "" : " where itemCode like ?") + " order by id desc limit 500";
        // Columns are cleared too because each staging table has its own column set; they are
        // rebuilt from the result below.
        model.setRowCount(0);
        model.setColumnCount(0);
        try {
            // The shared DbBean is connected lazily on first use.
            if (!db.getOnconnect()) {
                db.connect();
            }
            try (PreparedStatement ps = db.getConnection().prepareStatement(sql)) {
                if (!item.equals("")) {
                    ps.setString(1, item + "%");
                }
                ResultSet rs = ps.executeQuery();
                ResultSetMetaData md = rs.getMetaData();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    // Column labels come straight from the result, so the grid shows the table's
                    // own column names.
                    model.addColumn(md.getColumnLabel(c));
                }
                while (rs.next()) {
                    Object[] row = new Object[md.getColumnCount()];
                    for (int c = 1; c <= row.length; c++) {
                        // Every value is read as text; a SQL NULL stays null in the cell.
                        row[c - 1] = rs.getString(c);
                    }
                    model.addRow(row);
                }
            }
        } catch (SQLException | ClassNotFoundException ex) {
            // On failure the grid stays cleared and the user sees the driver's message.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Cannot read " + table + ": " + ex.getMessage());
        }
    }

    @Override
    public void execute() {
        // Runs products, business partners, inbound and outbound in this fixed order, each
        // importer created fresh, then reloads the grid so it reflects whatever the importers
        // changed.
        new producttblextcol().importdata();
        new businesspartnertblextcol().importdata();
        new inboundtblextcol().importdata();
        new outboundtblextcol().importdata();
        refresh();
    }

    /** Opens the selected row in its table's form; refuses when no row is selected. */
    JInternalFrame openSelected() {
        // A view index, -1 when no row is selected.
        int r = jTable1.getSelectedRow();
        if (r < 0) {
            JOptionPane.showMessageDialog(this, "Choose a row first");
            return null;
        }
        // The view index is mapped to the model before reading, so the right row is used even if
        // the view's order differs; column 0 is read as the id, which holds while id is the first
        // column that select * returns.
        Integer id = GlobalUtils.toInt(GlobalUtils.churuf(model.getValueAt(jTable1.convertRowIndexToModel(r), 0)));
        MainFrame mf = m.getMainFrame();
        JInternalFrame f = null;
        try {
            // Each case builds its form with the main window and loads the id into the form's obj;
            // "stockopnametbl", the last name in TABLES, falls to default.
            switch (TABLES[cboTable.getSelectedIndex()]) {
                case "inboundtbl": {
                    Frminboundtbl o = new Frminboundtbl(mf);
                    o.obj.initdata(id);
                    f = o;
                    break;
                }
                case "outboundtbl": {
                    Frmoutboundtbl o = new Frmoutboundtbl(mf);
                    o.obj.initdata(id);
                    f = o;
                    break;
                }
                case "producttbl": {
                    Frmproducttbl o = new Frmproducttbl(mf);
                    o.obj.initdata(id);
                    f = o;
                    break;
                }
                case "inventorytbl": {
                    Frminventorytbl o = new Frminventorytbl(mf);
                    o.obj.initdata(id);
                    f = o;
                    break;
                }
                case "replanishmentbl": {
                    Frmreplanishmentbl o = new Frmreplanishmentbl(mf);
                    o.obj.initdata(id);
                    f = o;
                    break;
                }
                default: {
                    Frmstockopnametbl o = new Frmstockopnametbl(mf);
                    o.obj.initdata(id);
                    f = o;
                }
            }
            // The form is added to the same desktop as this monitor only when the monitor sits on
            // one.
            JDesktopPane desk = getDesktopPane();
            if (desk != null) {
                desk.add(f);
            }
            f.setVisible(true);
            ((classinterface.NavigatorFormInt) f).showData();
            try {
                f.setMaximum(true);
                f.setSelected(true);
            } catch (PropertyVetoException ex) {
                // the desktop keeps the frame's size
            }
        } catch (CodeException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        // Null when no row is chosen or when loading failed before the form was assigned.
        return f;
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    /**
     * These components are package-private, unlike the header, separator, labels and scroll pane.
     */
    JComboBox<String> cboTable;
    JTextField txtItemCode;
    JButton btnRefresh;
    JButton btnOpen;
    private JScrollPane jScrollPane1;
    JTable jTable1;
}
