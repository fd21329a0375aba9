/*
 * Edits one user at a time, held in emp, which also steps through the users for the navigator
 * buttons. showData copies emp's fields and its two detail lists into the text fields and the two
 * check grids. saveData goes the other way: setData copies the fields, and applyGrids copies the
 * ticks onto the matching detail rows and tags each changed one. A new user is first inserted and
 * reloaded so that its access rows exist. Only then are the ticks applied and written in a second
 * Update. istatus is 1 while a new user is being entered and 0 otherwise; it steers saveData and
 * delete.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.objectclasses.company;
import torvirio.objectclasses.companycol;
import torvirio.objectclasses.employeemdl.accesscontrol;
import torvirio.objectclasses.employeemdl.companyaccess;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.tablemodels.checkgridmodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * System > User &amp; Access: users of the common database, the companies each may log in to
 * (companyaccess) and the rights on each module (accesscontrol). employee.Update saves only the
 * access rows whose EmplCode carries the change marker "2", so the grids mark the rows they
 * change. A new user gets its access rows from employee.Update first; the ticks are then applied
 * in a second save.
 */
public class FrmEmployee extends JInternalFrame implements NavigatorFormInt {

    /**
     * Used to read the password field, to find the logged-on user and to set the toolbar.
     */
    Main m = new Main();
    /**
     * The loaded user. Its move methods also serve as the cursor for the navigator buttons.
     */
    employee emp = new employee();
    Integer istatus = 0, iformtype = 0;
    /** Marker employee.Update looks for on a changed access row. */
    private static final String CHANGED = "2";

    /**
     * Company grid: column 2 is the access tick. Hidden column 3 holds the DBId that applyGrids
     * uses to find the matching companyaccess row.
     */
    checkgridmodel cmodel = new checkgridmodel(new String[]{"Company Id", "Company Name", "Access", "DBId"}, 2, 2);
    /**
     * Module grid: columns 2 to 5 are the read, insert, update and delete ticks. Hidden column 6
     * holds the ModuleId that applyGrids matches on.
     */
    checkgridmodel amodel = new checkgridmodel(
            new String[]{"Module Code", "Description", "Read", "Insert", "Update", "Delete", "ModuleId"}, 2, 5);

    public FrmEmployee() {
        initComponents();
        // The key columns are hidden by zero width but stay in the models, where applyGrids reads
        // them.
        jTable1.getColumnModel().getColumn(3).setMinWidth(0);
        jTable1.getColumnModel().getColumn(3).setMaxWidth(0);
        jTable2.getColumnModel().getColumn(6).setMinWidth(0);
        jTable2.getColumnModel().getColumn(6).setMaxWidth(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtEmplCode = new JTextField();
        txtEmplName = new JTextField();
        txtPass = new JPasswordField();
        chkLocked = new JCheckBox();
        chkAdmin = new JCheckBox();
        jTabbedPane1 = new JTabbedPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("User & Access");
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            // Opening the frame shows the first user through moveFirst.
            public void internalFrameOpened(InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : User & Access");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("User Code");
        jLabel2.setText("User Name");
        jLabel3.setText("Password");
        chkLocked.setText("Locked");
        chkAdmin.setText("Administrator");

        jTable1.setModel(cmodel);
        jScrollPane1.setViewportView(jTable1);
        jTabbedPane1.addTab("Company Access", jScrollPane1);
        jTable2.setModel(amodel);
        jScrollPane2.setViewportView(jTable2);
        jTabbedPane1.addTab("Module Access", jScrollPane2);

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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(txtEmplCode, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(chkLocked)
                                .addGap(18, 18, 18)
                                .addComponent(chkAdmin))
                            .addComponent(txtEmplName, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtPass, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE))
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
                    .addComponent(txtEmplCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkLocked)
                    .addComponent(chkAdmin))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtEmplName, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtPass, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );
        pack();
    }// </editor-fold>

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // Sends this frame's toolbar state each time the frame comes to the front.
        setToolBar(iformtype, istatus);
    }

    private void formInternalFrameOpened(InternalFrameEvent evt) {
        try {
            // A failure here is only printed; the frame then opens with empty fields.
            moveFirst();
        } catch (CodeException ex) {
            ex.printStackTrace();
        }
    }

    private void clearFields() {
        txtEmplCode.setText("");
        txtEmplName.setText("");
        txtPass.setText("");
        chkLocked.setSelected(false);
        chkAdmin.setSelected(false);
        // Both grids are emptied too, so showData and newData fill them from nothing.
        cmodel.clear();
        amodel.clear();
    }

    @Override
    public void showData() throws CodeException {
        clearFields();
        txtEmplCode.setText(emp.getEmplCode());
        txtEmplName.setText(emp.getEmplName());
        txtPass.setText(emp.getPass());
        // Only "Y", in any case, ticks a box; any other stored value leaves it clear.
        chkLocked.setSelected("Y".equalsIgnoreCase(emp.getLocked()));
        chkAdmin.setSelected("Y".equalsIgnoreCase(emp.getAdmin()));
        for (companyaccess ca : emp.getDetail1()) {
            // The access column holds a Boolean, true only for "Y", so the grid shows it as a
            // tick.
            cmodel.addRow(new Object[]{ca.getCmpnyId(), ca.getCmpnyName(), "Y".equalsIgnoreCase(ca.getAccessCtrl()), ca.getDBId()});
        }
        for (accesscontrol ac : emp.getDetail2()) {
            amodel.addRow(new Object[]{ac.getModuleCode(), ac.getDscription(), ac.getReadAccess(), ac.getInsertAccess(),
                ac.getUpdateAccess(), ac.getDeleteAccess(), ac.getModuleId()});
        }
        istatus = 0;
        // The code is locked for a loaded user. setData never copies it, so an existing user keeps
        // the code it was loaded with.
        txtEmplCode.setEditable(false);
        setToolBar(iformtype, istatus);
    }

    /** A new user starts with every company and module listed and nothing granted. */
    @Override
    public void newData() throws CodeException {
        istatus = 1;
        clearFields();
        txtEmplCode.setEditable(true);
        // The company grid lists every company with the tick clear, plus its DBId for matching
        // after the first save.
        companycol cc = new companycol();
        cc.InitData();
        for (company c : cc) {
            cmodel.addRow(new Object[]{c.getCmpnyId(), c.getCmpnyName(), false, c.getDBId()});
        }
        // Modules come from the module table in code order with all four rights false. On an SQL
        // error it is only printed, and the grid keeps the rows read so far.
        try (PreparedStatement ps = appsettinghandler.getDbInsysCommon().getConnection()
                .prepareStatement("select ModuleID, ModuleCode, Dscription from module order by ModuleCode")) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                amodel.addRow(new Object[]{rs.getString("ModuleCode"), rs.getString("Dscription"), false, false, false, false,
                    rs.getInt("ModuleID")});
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        setToolBar(iformtype, istatus);
        txtEmplCode.requestFocus();
    }

    @Override
    public void setData() throws CodeException {
        // The code is not copied here; the new-user path in saveData sets it before calling
        // setData.
        emp.setEmplName(txtEmplName.getText());
        // The password is read from the field's character array through Main.extractPassword.
        emp.setPass(m.extractPassword(txtPass.getPassword()));
        emp.setLocked(chkLocked.isSelected() ? "Y" : "N");
        emp.setAdmin(chkAdmin.isSelected() ? "Y" : "N");
    }

    /** Copies the grid ticks onto the loaded access rows and marks the rows that changed. */
    private boolean applyGrids() {
        boolean changed = false;
        for (int r = 0; r < cmodel.getRowCount(); r++) {
            // Find looks up the grid row's DBId in the loaded access rows. A negative result skips
            // the row, so its tick is not saved.
            int i = emp.getDetail1().Find((Integer) cmodel.getValueAt(r, 3));
            if (i < 0) continue;
            companyaccess ca = emp.getDetail1().get(i);
            String flag = cmodel.isChecked(r, 2) ? "Y" : "N";
            // Compared ignoring case, so only rows whose flag really changes are marked. For
            // example, a stored "N" with the box ticked becomes "Y", gets the marker, and changed
            // becomes true.
            if (!flag.equalsIgnoreCase(ca.getAccessCtrl())) {
                ca.setAccessCtrl(flag);
                // The row's EmplCode is overwritten with the marker; the reload after the save
                // reads it again from the database.
                ca.setEmplCode(CHANGED);
                changed = true;
            }
        }
        for (int r = 0; r < amodel.getRowCount(); r++) {
            int i = emp.getDetail2().Find((Integer) amodel.getValueAt(r, 6));
            if (i < 0) continue;
            accesscontrol ac = emp.getDetail2().get(i);
            boolean rd = amodel.isChecked(r, 2), ins = amodel.isChecked(r, 3), upd = amodel.isChecked(r, 4), del = amodel.isChecked(r, 5);
            // A difference in any of the four rights rewrites all four and marks the row once.
            if (rd != ac.getReadAccess() || ins != ac.getInsertAccess() || upd != ac.getUpdateAccess() || del != ac.getDeleteAccess()) {
                ac.setReadAccess(rd);
                ac.setInsertAccess(ins);
                ac.setUpdateAccess(upd);
                ac.setDeleteAccess(del);
                ac.setEmplCode(CHANGED);
                changed = true;
            }
        }
        // Tells the new-user path whether a second Update is needed.
        return changed;
    }

    /** Refuses an empty user code or name, and in new mode a code that already exists. */
    @Override
    public void saveData() throws CodeException {
        String code = txtEmplCode.getText().trim();
        if (code.equals("")) {
            JOptionPane.showMessageDialog(this, "User code is empty");
            return;
        }
        if (txtEmplName.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "User name is empty");
            return;
        }
        if (istatus == 1) {
            // A separate employee object checks whether the code exists, so emp is not disturbed
            // when the code is refused.
            if (new employee().initData(code)) {
                JOptionPane.showMessageDialog(this, "User code " + code + " already exists");
                return;
            }
            // A fresh record gets Insert first, then its code, then the remaining fields from
            // setData.
            emp = new employee();
            emp.Insert();
            emp.setEmplCode(code);
            setData();
            boolean ok = emp.Update();
            Module.reopenCommon();
            // The reload by code fills emp's detail lists with the access rows the first Update
            // created. applyGrids needs them to match the ticks.
            if (!ok || !emp.initData(code)) {
                JOptionPane.showMessageDialog(this, "User not saved");
                return;
            }
            // The grids still hold the ticks entered in new mode, because nothing has cleared
            // them. They are matched against the reloaded rows, and a second Update runs only if
            // something was ticked.
            if (applyGrids()) {
                emp.Update();
                Module.reopenCommon();
            }
        } else {
            // For an existing user, the field and tick changes go out together in a single Update.
            setData();
            applyGrids();
            boolean ok = emp.Update();
            Module.reopenCommon();
            if (!ok) {
                JOptionPane.showMessageDialog(this, "User not saved");
                return;
            }
        }
        // The reload and showData set istatus to 0 and lock the code field again.
        if (emp.initData(code)) {
            showData();
            JOptionPane.showMessageDialog(this, "Data saved");
        }
    }

    @Override
    public void undo() throws CodeException {
        // With no user loaded, the form is only emptied. Otherwise the user is reread, which drops
        // unsaved edits and leaves new mode.
        if (emp.getEmplCode().equals("")) {
            istatus = 0;
            clearFields();
            setToolBar(iformtype, istatus);
        } else if (emp.initData(emp.getEmplCode())) {
            showData();
        }
    }

    /** Refuses to delete the user who is logged on. */
    @Override
    public void delete() throws CodeException {
        // Nothing is deleted in new mode, or when no user is loaded.
        if (istatus == 1 || emp.getEmplCode().equals("")) {
            JOptionPane.showMessageDialog(this, "No user to delete");
            return;
        }
        // The code is compared with the logged-on user's code, ignoring case.
        if (emp.getEmplCode().equalsIgnoreCase(m.getUsrLogOnInfo().getEmplCode())) {
            JOptionPane.showMessageDialog(this, "The user logged on cannot be deleted");
            return;
        }
        emp.Delete();
        Module.reopenCommon();
        // After a delete the form moves to the first remaining user. If none is left, the form is
        // emptied.
        emp = new employee();
        if (emp.moveFirst()) {
            showData();
        } else {
            clearFields();
        }
    }

    @Override
    public void moveFirst() throws CodeException {
        // Each move redisplays only when emp actually moved; otherwise the form stays as it is,
        // for example moveNext on the last user.
        if (emp.moveFirst()) showData();
    }

    @Override
    public void movePrevious() throws CodeException {
        if (emp.MovePrevious()) showData();
    }

    @Override
    public void moveNext() throws CodeException {
        if (emp.MoveNext()) showData();
    }

    @Override
    public void moveLast() throws CodeException {
        if (emp.MoveLast()) showData();
    }

    @Override
    public void printData() throws CodeException {
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        // The toolbar is set through Main rather than through a main-window reference, together
        // with the value getlast_class_accessed gives for this class's name.
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    JTable jTable1;
    JTable jTable2;
    JTextField txtEmplCode;
    JTextField txtEmplName;
    JPasswordField txtPass;
    JCheckBox chkLocked;
    JCheckBox chkAdmin;
}
