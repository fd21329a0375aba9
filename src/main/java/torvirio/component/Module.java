/*
 * Keeps one module record, mm, on screen and lets the main toolbar drive it through the
 * NavigatorFormInt callbacks. The move methods load a neighbouring record into mm and showData
 * copies it into the fields; newData clears the fields for entry; saveData checks the code, lets
 * setData copy the fields back into mm, writes it and reloads it. istatus is the shared mode flag,
 * and each mode change ends in setToolBar so the toolbar buttons match it. After each write
 * reopenCommon runs before the next read, and opening the frame loads the first stored module.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbInsysCommon;
import torvirio.objectclasses.module;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * System > Module: the module (menu item / form) codes of the common database. A module code is
 * the name access rights are granted on, so the code can only be typed for a new record.
 */
public class Module extends JInternalFrame implements NavigatorFormInt {

    /**
     * m is used here only to reach dosettoolbar, which sets the shared toolbar for this form's
     * type and mode.
     */
    Main m = new Main();
    /**
     * The record on screen. The move methods and initData load into it, and delete and setData (in
     * entry mode) replace it with a fresh object.
     */
    module mm = new module();
    /** 0 browsing a stored module, 1 entering a new one. */
    Integer istatus = 0, iformtype = 0;

    public Module() {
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
        txtModuleCode = new JTextField();
        txtDscription = new JTextField();
        txtReadPath = new JTextField();
        txtWritePath = new JTextField();
        txtReadFmt = new JTextField();
        txtWriteFmt = new JTextField();

        setClosable(true);
        // Closing disposes the frame instead of hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Module");
        // Activation reapplies this form's mode to the shared toolbar when the user switches
        // between internal frames; opening loads the first record.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Module");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Module Code");
        jLabel2.setText("Description");
        jLabel3.setText("Read Path");
        jLabel4.setText("Write Path");
        jLabel5.setText("Read Format");
        jLabel6.setText("Write Format");
        txtModuleCode.setName("txtModuleCode");
        txtDscription.setName("txtDscription");

        // Labels sit in one column and fields in the next, with one baseline-aligned row per
        // field; the code field is 200 wide, the description and paths 324, and the formats 120.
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
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 420, GroupLayout.PREFERRED_SIZE))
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
                            .addComponent(txtModuleCode, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtDscription, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtReadPath, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtWritePath, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtReadFmt, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtWriteFmt, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(48, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGap(25, 25, 25)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1).addComponent(txtModuleCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2).addComponent(txtDscription, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3).addComponent(txtReadPath, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4).addComponent(txtWritePath, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5).addComponent(txtReadFmt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6).addComponent(txtWriteFmt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        pack();
    }// </editor-fold>

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private void formInternalFrameOpened(InternalFrameEvent evt) {
        try {
            // A CodeException from the first load is only printed, and the frame then stays open
            // with empty fields.
            moveFirst();
        } catch (CodeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A commit on the common connection closes it (DbInsysCommon), so it is opened again before the
     * next read.
     */
    static void reopenCommon() {
        // When the handler returns no common connection object, the reconnect is skipped.
        DbInsysCommon dbc = appsettinghandler.getDbInsysCommon();
        try {
            // The reconnect happens only when there is no connection or it is closed, so an open
            // connection is left alone; a failed reconnect is printed, not rethrown.
            if (dbc != null && (dbc.getConnection() == null || dbc.getConnection().isClosed())) {
                dbc.connect();
            }
        } catch (SQLException | ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    private void clearFields() {
        txtModuleCode.setText("");
        txtDscription.setText("");
        txtReadPath.setText("");
        txtWritePath.setText("");
        txtReadFmt.setText("");
        txtWriteFmt.setText("");
    }

    @Override
    public void showData() throws CodeException {
        clearFields();
        txtModuleCode.setText(mm.getModuleCode());
        txtDscription.setText(mm.getDscription());
        txtReadPath.setText(mm.getReadPath());
        txtWritePath.setText(mm.getWritePath());
        txtReadFmt.setText(mm.getReadFmt());
        txtWriteFmt.setText(mm.getWriteFmt());
        // Showing a stored record always returns the form to browse mode and locks the code,
        // because the code identifies the stored record and is only typed for a new one.
        istatus = 0;
        txtModuleCode.setEditable(false);
        setToolBar(iformtype, istatus);
    }

    @Override
    public void setData() throws CodeException {
        // In entry mode a fresh module object is prepared with Insert and given the trimmed code;
        // in browse mode mm keeps its stored code, so only the other five fields change.
        if (istatus == 1) {
            mm = new module();
            mm.Insert();
            mm.setModuleCode(txtModuleCode.getText().trim());
        }
        // Description, paths and formats are copied untrimmed, unlike the code.
        mm.setDscription(txtDscription.getText());
        mm.setReadPath(txtReadPath.getText());
        mm.setWritePath(txtWritePath.getText());
        mm.setReadFmt(txtReadFmt.getText());
        mm.setWriteFmt(txtWriteFmt.getText());
    }

    @Override
    public void newData() throws CodeException {
        // Only the fields are cleared; mm still holds the last shown record, which undo falls back
        // to.
        istatus = 1;
        clearFields();
        txtModuleCode.setEditable(true);
        setToolBar(iformtype, istatus);
        txtModuleCode.requestFocus();
    }

    /** Refuses an empty code, and in new mode a code that already exists. */
    @Override
    public void saveData() throws CodeException {
        // Validation runs before setData, so a refused save leaves mm and the mode untouched and
        // the typed values stay on screen.
        String code = txtModuleCode.getText().trim();
        if (code.equals("")) {
            JOptionPane.showMessageDialog(this, "Module code is empty");
            return;
        }
        // The duplicate check loads into a throwaway module object so mm is not overwritten; in
        // browse mode the code field is locked, so the check is skipped.
        if (istatus == 1 && new module().initData("", code)) {
            JOptionPane.showMessageDialog(this, "Module code " + code + " already exists");
            return;
        }
        setData();
        // reopenCommon runs whether or not Update succeeded, and always before initData reads
        // through the same connection.
        boolean ok = mm.Update();
        reopenCommon();
        // Reloading by code puts the stored values back into mm, and showData then switches to
        // browse mode; if the write or the reload fails, no message appears and the form stays as
        // it was.
        if (ok && mm.initData("", mm.getModuleCode())) {
            showData();
            JOptionPane.showMessageDialog(this, "Data saved");
        }
    }

    @Override
    public void undo() throws CodeException {
        // An empty code in mm means no stored record was shown, for example when the table is
        // empty, so cancelling leaves a blank form in browse mode; otherwise the last shown record
        // is redisplayed and typed changes are discarded.
        if (mm.getModuleCode().equals("")) {
            istatus = 0;
            clearFields();
            setToolBar(iformtype, istatus);
        } else {
            showData();
        }
    }

    /** Removes the module and every access row granted on it. */
    @Override
    public void delete() throws CodeException {
        // In entry mode mm still holds the previously shown record, so deleting is refused there
        // rather than removing the record behind the blank form.
        if (istatus == 1 || mm.getModuleCode().equals("")) {
            JOptionPane.showMessageDialog(this, "No module to delete");
            return;
        }
        mm.Delete();
        // The connection is reopened before moveFirst reads again through a fresh object.
        reopenCommon();
        mm = new module();
        // After a delete the form shows the first remaining module, or blanks when none remain;
        // istatus stays 0 either way.
        if (mm.moveFirst()) {
            showData();
        } else {
            clearFields();
        }
    }

    @Override
    public void moveFirst() throws CodeException {
        // Each move redraws only when the object reports that it moved, so at either end the form
        // keeps showing the current record.
        if (mm.moveFirst()) showData();
    }

    @Override
    public void movePrevious() throws CodeException {
        if (mm.MovePrevious()) showData();
    }

    @Override
    public void moveNext() throws CodeException {
        if (mm.MoveNext()) showData();
    }

    @Override
    public void moveLast() throws CodeException {
        if (mm.MoveLast()) showData();
    }

    @Override
    public void printData() throws CodeException {
    }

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
    JTextField txtModuleCode;
    JTextField txtDscription;
    private JTextField txtReadPath;
    private JTextField txtWritePath;
    private JTextField txtReadFmt;
    private JTextField txtWriteFmt;
}
