/*
 * Lists the companies of the common database in an editable grid and writes the user's edits back
 * in one save. Each row carries a hidden DBId and a hidden row state. A model listener turns a
 * stored row into a changed one when a visible cell is edited, and newData adds rows already
 * marked new. saveData checks every row first. It then inserts each new row under the next free
 * DBId, with a closed companyaccess row for each employee, and updates each changed row. Finally
 * it reloads through refresh and sends the current database name to the main window.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.objectclasses.company;
import torvirio.objectclasses.companycol;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * System > Master Company: the companies of the common database, one grid row each (id, name and
 * the company database the login opens). It is built with the main window, which receives its
 * toolbar states and, after a save, the refreshed header. A new company gets a companyaccess row
 * 'N' for every user, so User &amp; Access can grant it.
 */
public class FrmCompany extends JInternalFrame implements NavigatorFormInt {

    /**
     * Supplies the logged-on user's code, which is written as AuditUser on the access rows a new
     * company gets.
     */
    Main m = new Main();
    /**
     * May be null; setToolBar and saveData check it before calling the main window.
     */
    MainFrame mf;
    /**
     * istatus is 1 after newData and back to 0 after each refresh; iformtype stays 0. Both are
     * passed to the toolbar.
     */
    Integer istatus = 0, iformtype = 0;
    /** Hidden columns: 3 = DBId (0 for a new row), 4 = row state (0 stored, 1 new, 2 changed). */
    DefaultTableModel model = new DefaultTableModel(new String[]{"Company Id", "Company Name", "Database", "DBId", "State"}, 0) {
        // Only id, name and database can be typed into, so DBId and row state change only through
        // code.
        @Override
        public boolean isCellEditable(int row, int col) {
            return col < 3;
        }
    };
    /**
     * True while refresh refills the grid, so the listener leaves the reloaded rows in state 0.
     */
    private boolean loading = false;

    public FrmCompany(MainFrame mf) {
        this.mf = mf;
        initComponents();
        // Columns 3 and 4 are hidden by zero width but stay in the model, where getValueAt still
        // reads them.
        for (int c = 3; c <= 4; c++) {
            jTable1.getColumnModel().getColumn(c).setMinWidth(0);
            jTable1.getColumnModel().getColumn(c).setMaxWidth(0);
        }
        model.addTableModelListener(e -> {
            int r = e.getFirstRow();
            // Only a stored row (state 0) becomes changed (2). A new row keeps state 1, so it is
            // inserted rather than updated. Row insert and delete events report column -1 and are
            // skipped. The listener's own write to column 4 fires again but fails the col < 3
            // test, so it does not loop.
            if (!loading && r >= 0 && r < model.getRowCount() && e.getColumn() >= 0 && e.getColumn() < 3
                    && Integer.valueOf(0).equals(model.getValueAt(r, 4))) {
                model.setValueAt(2, r, 4);
            }
        });
        refresh();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Master Company");
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                // Sends this frame's toolbar state each time the frame comes to the front.
                setToolBar(iformtype, istatus);
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Master Company");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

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
                        .addComponent(HorizontalLine, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE))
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
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );
        pack();
    }// </editor-fold>

    /** Reloads the grid from the company table. */
    private void refresh() {
        // Called before each read or write of the common database in this frame.
        Module.reopenCommon();
        companycol cc = new companycol();
        cc.InitData();
        // Each reloaded row starts in state 0, so a reload throws away every unsaved edit and new
        // row.
        loading = true;
        model.setRowCount(0);
        for (company c : cc) {
            model.addRow(new Object[]{c.getCmpnyId(), c.getCmpnyName(), c.getDatabase_name(), c.getDBId(), 0});
        }
        loading = false;
        istatus = 0;
        setToolBar(iformtype, istatus);
    }

    /**
     * Gives a cell as trimmed text, so checks and writes ignore leading and trailing spaces.
     */
    private static String cell(DefaultTableModel t, int r, int c) {
        return GlobalUtils.churuf(t.getValueAt(r, c)).trim();
    }

    private void select(int row) {
        // Out-of-range rows are ignored. For example, moveLast on an empty grid calls select(-1),
        // which does nothing.
        if (row >= 0 && row < jTable1.getRowCount()) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.scrollRectToVisible(jTable1.getCellRect(row, 0, true));
        }
    }

    @Override
    public void newData() throws CodeException {
        istatus = 1;
        // A new row has empty texts, DBId 0 and state 1; its DBId is assigned when it is saved.
        model.addRow(new Object[]{"", "", "", 0, 1});
        select(model.getRowCount() - 1);
        setToolBar(iformtype, istatus);
    }

    /**
     * Writes the new and changed rows. Refuses the whole save when a row has an empty id or name,
     * or two rows have the same id.
     */
    @Override
    public void saveData() throws CodeException {
        // Commits the value still being typed into the model; otherwise the last edit would be
        // missing from the checks and the writes.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // All rows are checked before anything is written, so one bad row stops the whole save.
        // Each id is compared with the ids of earlier rows, ignoring case: "abc" in row 0 and
        // "ABC" in row 3 selects row 3 and reports it.
        for (int r = 0; r < model.getRowCount(); r++) {
            if (cell(model, r, 0).equals("") || cell(model, r, 1).equals("")) {
                select(r);
                JOptionPane.showMessageDialog(this, "Company id and name must be filled in");
                return;
            }
            for (int s = 0; s < r; s++) {
                if (cell(model, s, 0).equalsIgnoreCase(cell(model, r, 0))) {
                    select(r);
                    JOptionPane.showMessageDialog(this, "Company id " + cell(model, r, 0) + " is used twice");
                    return;
                }
            }
        }
        Module.reopenCommon();
        Connection con = appsettinghandler.getDbInsysCommon().getConnection();
        try {
            for (int r = 0; r < model.getRowCount(); r++) {
                // Rows in state 0 are skipped, so only new and edited rows reach the database.
                int state = (Integer) model.getValueAt(r, 4);
                if (state == 1) {
                    // The next DBId is the largest stored DBId plus one, or 1 on an empty table
                    // through coalesce. For example, a largest DBId of 7 gives 8.
                    int dbid = 1;
                    try (PreparedStatement ps = con.prepareStatement("select coalesce(max(DBId),0)+1 from company")) {
                        ResultSet rs = ps.executeQuery();
                        if (rs.next()) dbid = rs.getInt(1);
                    }
                    try (PreparedStatement ps = con.prepareStatement(
                            "insert into company (DBId, CmpnyId, CmpnyName, database_name, CrtdDate) values (?,?,?,?,now())")) {
                        ps.setInt(1, dbid);
                        ps.setString(2, cell(model, r, 0));
                        ps.setString(3, cell(model, r, 1));
                        ps.setString(4, cell(model, r, 2));
                        ps.executeUpdate();
                    }
                    // Copies one row per employee into companyaccess with AccessCtrl 'N', so every
                    // user starts without access to the new company.
                    try (PreparedStatement ps = con.prepareStatement(
                            "insert into companyaccess (EmplCode, DBId, AccessCtrl, AuditDate, AuditUser) "
                            + "select EmplCode, ?, 'N', now(), ? from employee")) {
                        ps.setInt(1, dbid);
                        ps.setString(2, m.getUsrLogOnInfo().getEmplCode());
                        ps.executeUpdate();
                    }
                    // Marks the row stored with its real DBId. If a later row fails, a retry will
                    // not insert this one again.
                    model.setValueAt(dbid, r, 3);
                    model.setValueAt(0, r, 4);
                } else if (state == 2) {
                    // Matched by the hidden DBId, so the company id itself can be changed.
                    try (PreparedStatement ps = con.prepareStatement(
                            "update company set CmpnyId=?, CmpnyName=?, database_name=? where DBId=?")) {
                        ps.setString(1, cell(model, r, 0));
                        ps.setString(2, cell(model, r, 1));
                        ps.setString(3, cell(model, r, 2));
                        ps.setInt(4, (Integer) model.getValueAt(r, 3));
                        ps.executeUpdate();
                    }
                    // When the edited company is the one whose database is open, the cached
                    // company name follows the new name. The header set below then shows it.
                    if (cell(model, r, 2).equalsIgnoreCase(appsettinghandler.getDatabaseName())) {
                        appsettinghandler.setCmpnyname(cell(model, r, 1));
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Data not saved: " + ex.getMessage());
            return;
        }
        refresh();
        if (mf != null) {
            // Refreshes the main window's header with the company now in use.
            mf.setDatabase(appsettinghandler.getDatabaseName());
        }
        JOptionPane.showMessageDialog(this, "Data saved");
    }

    /**
     * Deletes the selected company and its access rows. Refuses the company whose database is in
     * use; an unsaved row is only dropped from the grid.
     */
    @Override
    public void delete() throws CodeException {
        int r = jTable1.getSelectedRow();
        if (r < 0) {
            JOptionPane.showMessageDialog(this, "Choose a company first");
            return;
        }
        // A row never saved exists only in the grid, so it is removed without touching the
        // database.
        if (Integer.valueOf(1).equals(model.getValueAt(r, 4))) {
            model.removeRow(r);
            return;
        }
        // Refuses the row whose database name matches the open database, ignoring case.
        if (cell(model, r, 2).equalsIgnoreCase(appsettinghandler.getDatabaseName())) {
            JOptionPane.showMessageDialog(this, "The company in use cannot be deleted");
            return;
        }
        Module.reopenCommon();
        Connection con = appsettinghandler.getDbInsysCommon().getConnection();
        try {
            // The access rows are deleted before the company row they refer to.
            for (String sql : new String[]{"delete from companyaccess where DBId=?", "delete from company where DBId=?"}) {
                try (PreparedStatement ps = con.prepareStatement(sql)) {
                    ps.setInt(1, (Integer) model.getValueAt(r, 3));
                    ps.executeUpdate();
                }
            }
        } catch (SQLException ex) {
            // The error is only printed; the grid below is reloaded either way and shows what the
            // database now holds.
            ex.printStackTrace();
        }
        refresh();
    }

    @Override
    public void undo() throws CodeException {
        // Undo is a full reload: all unsaved edits and new rows are dropped.
        refresh();
    }

    @Override
    public void moveFirst() throws CodeException {
        select(0);
    }

    @Override
    public void movePrevious() throws CodeException {
        // With no selection, getSelectedRow gives -1, and max(0, -2) selects the first row.
        select(Math.max(0, jTable1.getSelectedRow() - 1));
    }

    @Override
    public void moveNext() throws CodeException {
        // With no selection this also gives row 0. On the last row, min keeps the selection where
        // it is.
        select(Math.min(jTable1.getRowCount() - 1, jTable1.getSelectedRow() + 1));
    }

    @Override
    public void moveLast() throws CodeException {
        select(jTable1.getRowCount() - 1);
    }

    @Override
    public void showData() throws CodeException {
        refresh();
    }

    @Override
    public void setData() throws CodeException {
    }

    @Override
    public void printData() throws CodeException {
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        if (mf != null) {
            // Forwards the state to the main window, together with the value
            // getlast_class_accessed gives for this class's name.
            mf.SetToolBar(iFormType, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        }
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JScrollPane jScrollPane1;
    JTable jTable1;
}
