/*
 * Edits one optional attribute at a time, with its code and description in two fields and its
 * values in a table; the main toolbar drives it through NavigatorFormInt methods that forward to
 * the capitalised ones. ShowData fills the fields and the grid from ocs, tagging each row with its
 * position in ocs.getDetail1(). New rows carry -1, and stored rows taken out of the grid go to
 * removed. SaveData checks the grid, rebuilds the detail list with an action for each line, calls
 * Update and reloads. istatus is 1 while a new record is being typed, and 0 otherwise.
 */
package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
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
import torvirio.objectclasses.items.itemoptionalinfo;
import torvirio.objectclasses.items.itemoptionalinfocol;
import torvirio.objectclasses.items.itemoptionalsett;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Master > Item Optional Setting: the optional attributes of items (itemoptsett, e.g. brand) and
 * the values each may take with their priority (itemoptionalinfo). itemoptionalsett.Update reads a
 * stored value line's action (1 insert, 2 update, 3 delete, 0 none) from that line's optionalCode,
 * so the form writes the action there before saving. The old capitalised record methods are kept;
 * MainFrame has no title branch for this form, so its toolbar works through NavigatorFormInt.
 */
public class ItemOptSett extends JInternalFrame implements NavigatorFormInt {

    /**
     * Main window handle, used only to set the toolbar.
     */
    Main m = new Main();
    /**
     * The record on screen; navigation replaces its contents, and SaveData swaps in a new object
     * in new mode.
     */
    itemoptionalsett ocs = new itemoptionalsett();
    /**
     * iformtype stays 0 throughout; istatus is the only one of the two the form changes.
     */
    Integer istatus = 0, iformtype = 0;
    /** Grid: value code, description, priority, hidden index into ocs.getDetail1() (-1 for a new line). */
    DefaultTableModel model = new DefaultTableModel(new String[]{"Code", "Description", "Priority", "Idx"}, 0) {
        @Override
        public boolean isCellEditable(int row, int col) {
            // Description and priority are always editable, but a code only on a line not yet
            // saved (Idx -1), because SaveData takes a stored line's code from the stored object
            // and ignores the grid's code for it.
            return col == 1 || col == 2 || (col == 0 && Integer.valueOf(-1).equals(getValueAt(row, 3)));
        }
    };
    /** Stored values removed from the grid since the last save. */
    List<itemoptionalinfo> removed = new ArrayList<>();

    public ItemOptSett() {
        initComponents();
        // Zero width hides the Idx column while keeping it in the model, where removeLine and
        // SaveData read it.
        jTable1.getColumnModel().getColumn(3).setMinWidth(0);
        jTable1.getColumnModel().getColumn(3).setMaxWidth(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        optionalCode = new JTextField();
        description = new JTextField();
        btnAddLine = new JButton();
        btnRemoveLine = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Item Optional Setting");
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                // Reapplies this form's toolbar each time the frame becomes active.
                setToolBar(iformtype, istatus);
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
                // Shows the first record once, when the frame first opens.
                MoveFirst();
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Item Optional Setting");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Optional Code");
        jLabel2.setText("Description");
        btnAddLine.setText("Add Line");
        // The new line has a blank code and priority 0; the code must be typed before SaveData
        // accepts it.
        btnAddLine.addActionListener((ActionEvent e) -> addLine("", "", 0));
        btnRemoveLine.setText("Remove Line");
        // With no row selected the index is -1, which removeLine ignores.
        btnRemoveLine.addActionListener((ActionEvent e) -> removeLine(jTable1.getSelectedRow()));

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
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(optionalCode, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(description, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btnAddLine)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnRemoveLine))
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
                    .addComponent(jLabel1).addComponent(optionalCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2).addComponent(description, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnAddLine).addComponent(btnRemoveLine))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addContainerGap())
        );
        pack();
    }// </editor-fold>

    /** Appends a value line (a new value until saved). */
    void addLine(String code, String dscription, Integer priority) {
        model.addRow(new Object[]{code, dscription, priority, -1});
    }

    /** Drops a line; a stored value is deleted on the next save. */
    void removeLine(int row) {
        // Ignores -1 and any row number beyond the grid.
        if (row < 0 || row >= model.getRowCount()) return;
        // Idx points into ocs.getDetail1(), not at the grid row, so it stays valid after rows
        // above it are removed.
        int idx = (Integer) model.getValueAt(row, 3);
        if (idx >= 0) {
            // A new line (-1) is simply dropped, since nothing is stored for it.
            removed.add(ocs.getDetail1().get(idx));
        }
        model.removeRow(row);
    }

    private void ShowData() {
        // Also empties removed, so loading a record discards any pending deletions.
        clearFields();
        optionalCode.setText(GlobalUtils.churuf(ocs.getOptionalCode()));
        description.setText(GlobalUtils.churuf(ocs.getDscription()));
        if (ocs.getDetail1() != null) {
            for (int i = 0; i < ocs.getDetail1().size(); i++) {
                itemoptionalinfo o = ocs.getDetail1().get(i);
                // The last cell records i, the row's position in getDetail1, so SaveData can match
                // the row back to its stored object.
                model.addRow(new Object[]{o.getOptDtlCode(), o.getDscription(), o.getPriority(), i});
            }
        }
        // The code of a loaded record is fixed; only NewData makes it editable again.
        optionalCode.setEditable(false);
        istatus = 0;
        setToolBar(iformtype, istatus);
    }

    private void clearFields() {
        optionalCode.setText("");
        description.setText("");
        model.setRowCount(0);
        removed.clear();
    }

    public void NewData() {
        // ocs is left as it was, so Undo in new mode returns to the record shown before.
        istatus = 1;
        clearFields();
        optionalCode.setEditable(true);
        setToolBar(iformtype, istatus);
        optionalCode.requestFocus();
    }

    /**
     * Refuses an empty code, a line without a code, a value code used twice, and in new mode an
     * optional code that already exists.
     */
    public void SaveData() {
        // Commits a cell that is still being edited, so its value is in the model before the
        // checks read it.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        String code = optionalCode.getText().trim();
        if (code.equals("")) {
            JOptionPane.showMessageDialog(this, "Optional code is empty");
            return;
        }
        for (int r = 0; r < model.getRowCount(); r++) {
            String c = GlobalUtils.churuf(model.getValueAt(r, 0)).trim();
            if (c.equals("")) {
                JOptionPane.showMessageDialog(this, "Line " + (r + 1) + " has no code");
                return;
            }
            for (int s = 0; s < r; s++) {
                if (GlobalUtils.churuf(model.getValueAt(s, 0)).trim().equalsIgnoreCase(c)) {
                    JOptionPane.showMessageDialog(this, "Code " + c + " is used twice");
                    return;
                }
            }
        }
        for (int r = 0; r < model.getRowCount(); r++) {
            // Only an optional minus sign followed by digits passes, so "-2" and "10" are accepted
            // while "1.5" and an empty cell are refused.
            if (!GlobalUtils.churuf(model.getValueAt(r, 2)).trim().matches("-?\\d+")) {
                JOptionPane.showMessageDialog(this, "Priority of line " + (r + 1) + " must be a whole number");
                return;
            }
        }
        itemoptionalinfocol stored = ocs.getDetail1();
        if (istatus == 1) {
            // The check uses a separate object, so a refusal leaves ocs untouched.
            if (new itemoptionalsett().InitData(code)) {
                JOptionPane.showMessageDialog(this, "Optional code " + code + " already exists");
                return;
            }
            ocs = new itemoptionalsett();
            // Insert is called on the fresh object before the code is set; stored is then nulled
            // so that every grid line is written as an insert.
            ocs.Insert();
            ocs.setOptionalCode(code);
            stored = null;
        }
        itemoptionalinfocol detail = new itemoptionalinfocol();
        for (int r = 0; r < model.getRowCount(); r++) {
            int idx = (Integer) model.getValueAt(r, 3);
            String dsc = GlobalUtils.churuf(model.getValueAt(r, 1)).trim();
            Integer prio = Integer.valueOf(GlobalUtils.churuf(model.getValueAt(r, 2)).trim());
            itemoptionalinfo o;
            String action;
            // Example: a stored row with unchanged description and priority gets 0, a stored row
            // whose priority changed from 2 to 5 gets 2, and a new row gets 1.
            if (idx < 0 || stored == null) {
                o = new itemoptionalinfo();
                o.setOptDtlCode(GlobalUtils.churuf(model.getValueAt(r, 0)).trim());
                action = "1";
            } else {
                // The stored object is reused and modified in place, so its value code stays as
                // stored.
                o = stored.get(idx);
                action = dsc.equals(GlobalUtils.churuf(o.getDscription())) && prio.equals(o.getPriority()) ? "0" : "2";
            }
            o.setDscription(dsc);
            o.setPriority(prio);
            o.setOptionalCode(action);
            detail.add(o);
        }
        // In new mode removed is not sent, because nothing of the new record is stored yet.
        if (stored != null) {
            for (itemoptionalinfo o : removed) {
                o.setOptionalCode("3");
                detail.add(o);
            }
        }
        ocs.setDscription(description.getText().trim());
        ocs.setDetail1(detail);
        // The grid is redrawn only if both the update and the reload succeed; otherwise the screen
        // keeps the edited values.
        if (ocs.Update() && ocs.InitData(code)) {
            ShowData();
        }
    }

    public void Undo() {
        // Nothing is loaded, for example a new record typed over an empty list: the form clears
        // and leaves new mode.
        if (GlobalUtils.churuf(ocs.getOptionalCode()).equals("")) {
            istatus = 0;
            clearFields();
            setToolBar(iformtype, istatus);
        } else if (ocs.InitData(ocs.getOptionalCode())) {
            ShowData();
        }
    }

    /** Deletes the optional code with its values and every item's setting of it. */
    public void Delete() {
        // There is nothing stored to delete while a new record is being typed or when none is
        // loaded.
        if (istatus == 1 || GlobalUtils.churuf(ocs.getOptionalCode()).equals("")) {
            JOptionPane.showMessageDialog(this, "No optional code to delete");
            return;
        }
        ocs.Delete();
        // A fresh object goes in before MoveFirst, which then shows whatever record comes first.
        ocs = new itemoptionalsett();
        clearFields();
        MoveFirst();
    }

    public void MoveFirst() {
        // When the move fails, the screen stays as it was.
        if (ocs.MoveFirst()) ShowData();
    }

    public void MovePrevious() {
        if (ocs.MovePrevious()) ShowData();
    }

    public void MoveNext() {
        if (ocs.MoveNext()) ShowData();
    }

    public void MoveLast() {
        if (ocs.MoveLast()) ShowData();
    }

    /**
     * The toolbar's entry points start here; each one forwards to its capitalised counterpart.
     */
    @Override
    public void newData() throws CodeException {
        NewData();
    }

    @Override
    public void saveData() throws CodeException {
        SaveData();
    }

    @Override
    public void undo() throws CodeException {
        Undo();
    }

    @Override
    public void delete() throws CodeException {
        Delete();
    }

    @Override
    public void moveFirst() throws CodeException {
        MoveFirst();
    }

    @Override
    public void movePrevious() throws CodeException {
        MovePrevious();
    }

    @Override
    public void moveNext() throws CodeException {
        MoveNext();
    }

    @Override
    public void moveLast() throws CodeException {
        MoveLast();
    }

    @Override
    public void showData() throws CodeException {
        ShowData();
    }

    @Override
    public void setData() throws CodeException {
    }

    @Override
    public void printData() throws CodeException {
    }

    @Override
    public void setToolBar(int iFormType, int istatus) {
        // Every toolbar change for this form goes through here, passing this class's last-accessed
        // entry.
        m.dosettoolbar(iFormType, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    JTable jTable1;
    JTextField optionalCode;
    JTextField description;
    JButton btnAddLine;
    JButton btnRemoveLine;
}
