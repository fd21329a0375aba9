/*
 * Edits the company-wide preference record and its per-module rows (document counter and customer
 * code) in one internal frame. showData fills the text fields and check boxes from a preference
 * object, then lists module names from preferencedetail1 and loads each one into the table model.
 * saveData checks the table, writes the header fields with one update and each table row with an
 * update keyed by module, then calls showData again. The fields istatus and iformtype are passed
 * to setToolBar on every reload and every activation of the frame. Undo reloads from the database,
 * new and delete only show a message, and navigation does nothing.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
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
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.racking.preferencedetail1;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * System > Preference: the one preference row of the company database and its per-module rows
 * (preferencedetail1: document counter and customer). ShowMe reloads both on every open.
 */
public class Preference extends JInternalFrame implements NavigatorFormInt {

    Main m = new Main();
    DbBean db = appsettinghandler.getDb();
    /**
     * Replaced by a fresh object on each showData, so it holds the values last loaded, not what is
     * currently typed in the fields.
     */
    preference pref = new preference();
    /**
     * Toolbar state passed to setToolBar; both start at 0, showData sets istatus back to 0, and
     * nothing in this class changes iformtype.
     */
    Integer istatus = 0, iformtype = 0;
    /**
     * Columns: module, document number, customer code, status, last access; only the document
     * number and customer code can be edited.
     */
    DefaultTableModel model = new DefaultTableModel(new String[]{"Module", "Last Doc. Number", "Customer Code", "Status", "Last Access"}, 0) {
        // Column indices follow the header array, so 1 is the document number and 2 the customer
        // code; for example, a click on column 3 (status) or 0 (module) opens no editor.
        @Override
        public boolean isCellEditable(int row, int col) {
            return col == 1 || col == 2;
        }
    };

    /**
     * Only builds the components; nothing is read from the database until ShowMe or showData runs.
     */
    public Preference() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        txtCmpnyID = new JTextField();
        txtCmpnyName = new JTextField();
        txtAddress = new JTextField();
        txtCustmrcode = new JTextField();
        txtPoscustmrcode = new JTextField();
        txtSeri1 = new JTextField();
        chkUseracking = new JCheckBox();
        chkHaveDepo = new JCheckBox();
        chkTaxDt1Month = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Preference");
        // Each time the frame gains focus the toolbar is set again from the current iformtype and
        // istatus, so switching between open frames keeps it matched to this one.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                setToolBar(iformtype, istatus);
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        // Style 1 is Font.BOLD.
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Preference");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Company Id");
        jLabel2.setText("Company Name");
        jLabel3.setText("Address");
        jLabel4.setText("Customer Code");
        jLabel5.setText("POS Customer Code");
        jLabel6.setText("Tax Serial");
        chkUseracking.setText("Use racking (WMS)");
        chkHaveDepo.setText("Have depot");
        chkTaxDt1Month.setText("Tax date in one month");

        // The table displays the model field directly, so showData and saveData read and write
        // rows through model rather than through the JTable.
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
                    .addGroup(layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtCmpnyID, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCmpnyName, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtAddress, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCustmrcode, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtPoscustmrcode, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtSeri1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkUseracking)
                            .addComponent(chkHaveDepo)
                            .addComponent(chkTaxDt1Month)))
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
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1).addComponent(txtCmpnyID, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkUseracking))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2).addComponent(txtCmpnyName, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkHaveDepo))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3).addComponent(txtAddress, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkTaxDt1Month))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4).addComponent(txtCustmrcode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5).addComponent(txtPoscustmrcode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6).addComponent(txtSeri1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Sizes the frame to the preferred sizes worked out by the layout above.
        pack();
    }// </editor-fold>

    /** Called by the menu on every open: shows the stored preference again. */
    public void ShowMe() {
        try {
            showData();
        } catch (CodeException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showData() throws CodeException {
        pref = new preference();
        // When InitData reports no row, a message is shown but the method carries on and copies
        // whatever the getters return into the fields.
        if (!pref.InitData()) {
            JOptionPane.showMessageDialog(this, "The preference row is missing");
        }
        txtCmpnyID.setText(pref.getCmpnyID());
        txtCmpnyName.setText(pref.getCmpnyName());
        txtAddress.setText(pref.getAddress());
        txtCustmrcode.setText(pref.getCustmrcode());
        txtPoscustmrcode.setText(pref.getPoscustmrcode());
        txtSeri1.setText(pref.getSeri1());
        // A stored flag of "Y" or "y" ticks the box; "N" or any other value leaves it cleared.
        chkUseracking.setSelected(pref.getUseracking().equalsIgnoreCase("Y"));
        chkHaveDepo.setSelected(pref.getHaveDepo().equalsIgnoreCase("Y"));
        chkTaxDt1Month.setSelected(pref.getTaxDt1Month().equalsIgnoreCase("Y"));
        // Emptying the model first keeps repeated opens and reloads from adding duplicate rows.
        model.setRowCount(0);
        // Module names are collected into a list first, so every per-module load below runs after
        // the listing statement has been closed by the try block.
        List<String> moduls = new ArrayList<>();
        try (PreparedStatement ps = db.getConnection().prepareStatement("select modul from preferencedetail1 order by modul")) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                moduls.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        for (String modul : moduls) {
            preferencedetail1 pd = new preferencedetail1();
            // A module whose initdata returns false is left out, so the table can hold fewer rows
            // than preferencedetail1.
            if (pd.initdata(modul)) {
                model.addRow(new Object[]{pd.getModul(), pd.getDocnum(), GlobalUtils.churuf(pd.getCustmrcode()), pd.getStatus(),
                    GlobalUtils.churuf(pd.getLastaccess())});
            }
        }
        // A reload discards any pending edit state, so the toolbar goes back to status 0.
        istatus = 0;
        setToolBar(iformtype, istatus);
    }

    @Override
    public void setData() throws CodeException {
    }

    /** Writes the preference row and every module row; refuses a document number that is not a whole number. */
    @Override
    public void saveData() throws CodeException {
        // An edit still open in a cell has not reached the model yet; stopping it first makes the
        // check and the save below use the value just typed.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        // Every row is checked before anything is written, so one bad row blocks the whole save,
        // header fields included. For example, "0042" passes and is stored as 42, while "", "12a"
        // and "-5" fail because the pattern needs one or more digits only.
        for (int r = 0; r < model.getRowCount(); r++) {
            if (!GlobalUtils.churuf(model.getValueAt(r, 1)).trim().matches("\\d+")) {
                JOptionPane.showMessageDialog(this, "Document number of " + model.getValueAt(r, 0) + " must be a whole number");
                return;
            }
        }
        Connection con = db.getConnection();
        try {
            // The statement has no where clause, so it is applied to every row of preference; the
            // form relies on there being one. Text is trimmed and each check box is stored as "Y"
            // or "N", the same form showData reads back.
            try (PreparedStatement ps = con.prepareStatement("update preference set CmpnyID=?, cmpnyName=?, address=?, custmrcode=?, "
                    + "Poscustmrcode=?, Seri1=?, Useracking=?, HaveDepo=?, TaxDt1Month=?")) {
                ps.setString(1, txtCmpnyID.getText().trim());
                ps.setString(2, txtCmpnyName.getText().trim());
                ps.setString(3, txtAddress.getText().trim());
                ps.setString(4, txtCustmrcode.getText().trim());
                ps.setString(5, txtPoscustmrcode.getText().trim());
                ps.setString(6, txtSeri1.getText().trim());
                ps.setString(7, chkUseracking.isSelected() ? "Y" : "N");
                ps.setString(8, chkHaveDepo.isSelected() ? "Y" : "N");
                ps.setString(9, chkTaxDt1Month.isSelected() ? "Y" : "N");
                ps.executeUpdate();
            }
            // One prepared statement is reused for all rows, and rows are matched on the module
            // name from column 0, which cannot be edited, so each table row updates only the
            // module it was loaded from.
            try (PreparedStatement ps = con.prepareStatement("update preferencedetail1 set docnum=?, custmrcode=? where modul=?")) {
                for (int r = 0; r < model.getRowCount(); r++) {
                    // The value is trimmed here as well, matching the check above, so " 15 " is
                    // saved as 15.
                    ps.setInt(1, Integer.parseInt(GlobalUtils.churuf(model.getValueAt(r, 1)).trim()));
                    ps.setString(2, GlobalUtils.churuf(model.getValueAt(r, 2)).trim());
                    ps.setString(3, GlobalUtils.churuf(model.getValueAt(r, 0)));
                    ps.executeUpdate();
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Data not saved: " + ex.getMessage());
            return;
        }
        // Reloading after a successful write shows what the database now holds and resets the
        // toolbar status.
        showData();
        JOptionPane.showMessageDialog(this, "Data saved");
    }

    @Override
    public void undo() throws CodeException {
        // Throws away unsaved edits by reading the stored values again.
        showData();
    }

    @Override
    public void newData() throws CodeException {
        // Adds no row; the user is told to edit the existing record instead.
        JOptionPane.showMessageDialog(this, "The preference is a single record: edit it and save");
    }

    @Override
    public void delete() throws CodeException {
        // Nothing is removed from the database; only the message is shown.
        JOptionPane.showMessageDialog(this, "The preference cannot be deleted");
    }

    /**
     * The form holds one record, so the four move methods have no work to do.
     */
    @Override
    public void moveFirst() throws CodeException {
    }

    @Override
    public void movePrevious() throws CodeException {
    }

    @Override
    public void moveNext() throws CodeException {
    }

    @Override
    public void moveLast() throws CodeException {
    }

    @Override
    public void printData() throws CodeException {
    }

    /**
     * The istatus parameter hides the field of the same name, so the value passed in is the one
     * used, together with the result of getlast_class_accessed for this class's canonical name.
     */
    @Override
    public void setToolBar(int iFormType, int istatus) {
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JScrollPane jScrollPane1;
    JTable jTable1;
    JTextField txtCmpnyID;
    JTextField txtCmpnyName;
    JTextField txtAddress;
    JTextField txtCustmrcode;
    JTextField txtPoscustmrcode;
    JTextField txtSeri1;
    JCheckBox chkUseracking;
    JCheckBox chkHaveDepo;
    JCheckBox chkTaxDt1Month;
}
