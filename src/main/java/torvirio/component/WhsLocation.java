/*
 * Maintains warehouse records one at a time and lists the racks of the warehouse on screen. owhs
 * holds the current warehouse, and ShowData copies it into the fields, the type combo and the rack
 * table before returning to browse mode; NewData opens entry mode. loadTypes fills the type combo
 * and the types list together, with a blank entry at index 0 in both, so a combo index is also an
 * index into types. SaveData writes the fields through owhs.Update and then calls reload, which
 * rereads the warehouse and its racks by code, before showing it.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.racking.sr_locatemdl.sr_locateabs;
import torvirio.tablemodels.noneditablecellmodel;
import torvirio.utils.GlobalUtils;

/**
 * Master > Warehouse Information: warehouses (code, description, warehouse type, locked, check
 * on-hand) with their rack locations listed read-only (racks are kept in Location Setting By
 * Warehouse). Old capitalised API as AddrType; MainFrame's toolbar reaches it through the
 * "warehouse location" title branches, so the title is "Warehouse Location".
 */
public class WhsLocation extends JInternalFrame {

    /**
     * This form's own Main instance, used for the toolbar.
     */
    Main m = new Main();
    /**
     * Database bean used only by loadTypes, which connects it when needed.
     */
    DbBean db = appsettinghandler.getDb();
    warehouse owhs = new warehouse();
    /** 0 browsing a stored warehouse, 1 entering a new one. */
    Integer istatus = 0;
    /**
     * Form type passed to the toolbar; nothing here changes it from 0.
     */
    Integer iformtype = 0;
    /** Warehouse type codes in combo order (index 0 is "no type"). */
    List<String> types = new ArrayList<>();
    /**
     * Rack rows of the warehouse on screen; clearFields empties it and ShowData fills it again.
     */
    DefaultTableModel model = new noneditablecellmodel();

    public WhsLocation() {
        // Column names are set before initComponents so the table has its headers from the start;
        // loadTypes runs afterwards because it fills the whsType combo that initComponents
        // creates.
        model.setColumnIdentifiers(new String[]{"Rack No", "Description", "Area", "Category", "Rack Type", "Inner Count"});
        initComponents();
        loadTypes();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        whsCode = new JTextField();
        description = new JTextField();
        whsType = new JComboBox<>();
        locked = new JCheckBox();
        checkOnHand = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setClosable(true);
        // Resizable and maximizable; the layout lets the rack table grow with the frame.
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Warehouse Location");
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                setToolbar();
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Warehouse Information");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Warehouse Code");
        jLabel2.setText("Description");
        jLabel3.setText("Warehouse Type");
        locked.setText("Locked");
        checkOnHand.setText("Check on hand");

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
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(whsCode, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(locked)
                                .addGap(18, 18, 18)
                                .addComponent(checkOnHand))
                            .addComponent(description, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(whsType, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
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
                    .addComponent(jLabel1)
                    .addComponent(whsCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locked)
                    .addComponent(checkOnHand))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2).addComponent(description, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3).addComponent(whsType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addContainerGap())
        );
        pack();
    }// </editor-fold>

    /**
     * Rebuilds types and the combo from the warehousetype table, ordered by code. Both start with
     * the same blank entry so their indexes stay aligned.
     */
    private void loadTypes() {
        types.clear();
        whsType.removeAllItems();
        types.add("");
        whsType.addItem("");
        try {
            // Connects only when the bean reports no open connection.
            if (!db.getOnconnect()) {
                db.connect();
            }
            // The result set is closed together with the statement at the end of the try block, as
            // JDBC specifies.
            try (PreparedStatement ps = db.getConnection().prepareStatement("select whstype, dscription from warehousetype order by whstype")) {
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    types.add(rs.getString(1));
                    whsType.addItem(rs.getString(1) + " - " + GlobalUtils.churuf(rs.getString(2)));
                }
            }
        } catch (SQLException | ClassNotFoundException ex) {
            // On a database error the stack trace is printed, and the combo keeps the blank entry
            // plus any types read before the failure.
            ex.printStackTrace();
        }
    }

    private void setToolbar() {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * Clears first so that rack rows of the previously shown warehouse are removed before the new
     * ones are added.
     */
    private void ShowData() {
        clearFields();
        whsCode.setText(GlobalUtils.churuf(owhs.getWhsCode()));
        description.setText(GlobalUtils.churuf(owhs.getDescription()));
        // A type code not in the list gives indexOf -1, which Math.max turns into the blank entry.
        whsType.setSelectedIndex(Math.max(0, types.indexOf(GlobalUtils.churuf(owhs.getWhsType()))));
        // Only "Y" or "y" ticks the box; any other value, null included, leaves it clear.
        locked.setSelected("Y".equalsIgnoreCase(owhs.getLocked()));
        checkOnHand.setSelected("Y".equalsIgnoreCase(owhs.getCheckOnHand()));
        // The rows come from the warehouse's rack list as it stands; in this class only reload
        // fills that list.
        for (sr_locateabs r : owhs.getDetail1()) {
            model.addRow(new Object[]{r.getRackNo(), r.getDscription(), r.getSR_AreaCode(), r.getCatgryCode(), r.getRackTypeCode(), r.getInnerCount()});
        }
        // Locks the key of a stored warehouse so that SaveData updates the code it loaded.
        whsCode.setEditable(false);
        istatus = 0;
        setToolbar();
    }

    private void clearFields() {
        whsCode.setText("");
        description.setText("");
        // Selecting index 0 on an empty combo throws IllegalArgumentException, so -1 is used until
        // loadTypes has added entries.
        whsType.setSelectedIndex(whsType.getItemCount() > 0 ? 0 : -1);
        locked.setSelected(false);
        checkOnHand.setSelected(false);
        model.setRowCount(0);
    }

    /** Reloads the warehouse with its racks (InitData leaves the rack list empty). */
    private boolean reload(String code) {
        // A warehouse that cannot be loaded returns false and its rack list is not read.
        if (!owhs.InitData(code)) {
            return false;
        }
        owhs.getDetail1().InitData(code, "");
        return true;
    }

    /**
     * Entry mode is set before the toolbar refresh; clearFields also empties the rack table.
     */
    public void NewData() {
        istatus = 1;
        setToolbar();
        clearFields();
        whsCode.setEditable(true);
        whsCode.requestFocus();
    }

    /**
     * Refuses an empty code or description, and in new mode a code that already exists. A new
     * warehouse gets an inventory row for every item already stocked (warehouse.Update).
     */
    public void SaveData() {
        // The trimmed code is used for the duplicate check and for reload after the write.
        String code = whsCode.getText().trim();
        if (code.equals("")) {
            JOptionPane.showMessageDialog(this, "Warehouse code is empty");
            return;
        }
        if (description.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Warehouse description is empty");
            return;
        }
        if (istatus == 1) {
            // A separate warehouse object checks whether the code exists, so owhs is not replaced
            // when the code is already taken.
            if (new warehouse().InitData(code)) {
                JOptionPane.showMessageDialog(this, "Warehouse " + code + " already exists");
                return;
            }
            // On a new object Insert is called before the key is set; in browse mode owhs is
            // updated in place.
            owhs = new warehouse();
            owhs.Insert();
            owhs.setWhsCode(code);
        }
        owhs.setDescription(description.getText().trim());
        // Nothing selected gives index -1, which Math.max maps to the blank type ""; index 2
        // stores the second code read from warehousetype.
        owhs.setWhsType(types.get(Math.max(0, whsType.getSelectedIndex())));
        // The flags are stored as "Y" or "N", matching what ShowData tests.
        owhs.setLocked(locked.isSelected() ? "Y" : "N");
        owhs.setCheckOnHand(checkOnHand.isSelected() ? "Y" : "N");
        // Shown only when both the write and the reread succeed; otherwise the form keeps the
        // typed values and its mode.
        if (owhs.Update() && reload(code)) {
            ShowData();
        }
    }

    /**
     * With no stored code there is nothing to restore, so the form returns to browse mode with
     * empty fields; otherwise the stored warehouse is shown again.
     */
    public void Undo() {
        if (GlobalUtils.churuf(owhs.getWhsCode()).equals("")) {
            istatus = 0;
            clearFields();
            setToolbar();
        } else {
            ShowData();
        }
    }

    /** Refuses a warehouse that still has rack locations; they are removed in Location Setting first. */
    public void Delete() {
        // Entry mode is refused, since owhs then holds the previous warehouse or nothing.
        if (istatus == 1 || GlobalUtils.churuf(owhs.getWhsCode()).equals("")) {
            JOptionPane.showMessageDialog(this, "No warehouse to delete");
            return;
        }
        // Counts the rack rows held in owhs for the warehouse on screen.
        if (owhs.getDetail1().size() > 0) {
            JOptionPane.showMessageDialog(this, "Warehouse " + owhs.getWhsCode() + " still has rack locations");
            return;
        }
        owhs.Delete();
        // After deletion the form moves to the first warehouse; if MoveFirst returns false, the
        // fields and the rack table stay empty.
        owhs = new warehouse();
        clearFields();
        MoveFirst();
    }

    /**
     * Each Move method asks owhs to move and redraws only when it returns true, so a failed move
     * leaves the form as it was.
     */
    public void MoveFirst() {
        if (owhs.MoveFirst()) ShowData();
    }

    public void MovePrevious() {
        if (owhs.MovePrevious()) ShowData();
    }

    public void MoveNext() {
        if (owhs.MoveNext()) ShowData();
    }

    public void MoveLast() {
        if (owhs.MoveLast()) ShowData();
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    JTable jTable1;
    JTextField whsCode;
    JTextField description;
    JComboBox<String> whsType;
    JCheckBox locked;
    JCheckBox checkOnHand;
}
