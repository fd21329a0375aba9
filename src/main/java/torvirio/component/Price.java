/*
 * Edits price codes one record at a time: a single price object holds the record on screen, and
 * the toolbar's commands call NewData, SaveData, Undo, Delete and the four Move methods. ShowData
 * copies that record into the three fields and puts the form in browse mode, while NewData
 * switches it to entry mode with blank fields. istatus records which mode is on, and every change
 * of it is followed by setToolbar so the toolbar matches. SaveData writes the fields back with the
 * logged-on user and the audit date, then rereads the record by its code before showing it.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.Font;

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
import torvirio.objectclasses.items.price;
import torvirio.utils.GlobalUtils;

/**
 * Master > Price Setting: price codes (code, description, factor). Like AddrType it has the old
 * capitalised record methods, which MainFrame's toolbar reaches through the "price" title branches.
 */
public class Price extends JInternalFrame {

    /**
     * Each form has its own Main instance, used for the toolbar call and for the audit user and
     * date stored on save.
     */
    Main m = new Main();
    /**
     * The record being shown or edited; SaveData replaces it with a new object in entry mode and
     * Delete replaces it with an empty one.
     */
    price oprice = new price();
    /** 0 browsing a stored price code, 1 entering a new one. */
    Integer istatus = 0;
    /**
     * Form type passed with istatus to Main.dosettoolbar; nothing here changes it from 0.
     */
    Integer iformtype = 0;

    public Price() {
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
        priceCode = new JTextField();
        description = new JTextField();
        factor = new JTextField();

        setClosable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Price");
        // Whenever this frame becomes the active one the shared toolbar is set again from this
        // form's state, so moving between open forms keeps the buttons in step.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                setToolbar();
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Price Setting");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Price Code");
        jLabel2.setText("Description");
        jLabel3.setText("Factor");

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
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(priceCode, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(description, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addComponent(factor, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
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
                    .addComponent(jLabel1).addComponent(priceCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2).addComponent(description, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3).addComponent(factor, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        pack();
    }// </editor-fold>

    /**
     * Passes the form type, the current status and what GlobalUtils.getlast_class_accessed returns
     * for this class's canonical name to Main.dosettoolbar.
     */
    private void setToolbar() {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * Fills the fields from oprice through GlobalUtils.churuf and locks the code field, so the key
     * of a stored record cannot be edited and SaveData in browse mode works on the code that was
     * loaded.
     */
    private void ShowData() {
        priceCode.setText(GlobalUtils.churuf(oprice.getPriceCode()));
        description.setText(GlobalUtils.churuf(oprice.getDscription()));
        factor.setText(GlobalUtils.churuf(oprice.getFactor()));
        priceCode.setEditable(false);
        istatus = 0;
        setToolbar();
    }

    private void clearFields() {
        priceCode.setText("");
        description.setText("");
        factor.setText("");
    }

    /**
     * Entry mode is set before the toolbar refresh; the fields are emptied, the factor is set to 1
     * and the code field is unlocked for the new key.
     */
    public void NewData() {
        istatus = 1;
        setToolbar();
        clearFields();
        factor.setText("1");
        priceCode.setEditable(true);
        priceCode.requestFocus();
    }

    /**
     * Refuses an empty code, a factor that is not a number, and in new mode a code that already
     * exists.
     */
    public void SaveData() {
        // The trimmed code is also the key for the duplicate check and for the reread after
        // saving.
        String code = priceCode.getText().trim();
        if (code.equals("")) {
            JOptionPane.showMessageDialog(this, "Price code is empty");
            return;
        }
        Double f;
        try {
            // Thousands separators are removed before parsing, so "1,250.5" becomes 1250.5; an
            // empty field or text such as "abc" throws NumberFormatException and stops the save.
            f = Double.valueOf(factor.getText().trim().replace(",", ""));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Factor must be a number");
            return;
        }
        if (istatus == 1) {
            // A separate object checks whether the code exists, so the record held in oprice is
            // not replaced when the code is already taken.
            if (new price().InitData(code)) {
                JOptionPane.showMessageDialog(this, "Price code " + code + " already exists");
                return;
            }
            // On a new object Insert is called before the key is set; in browse mode the loaded
            // object is updated in place.
            oprice = new price();
            oprice.Insert();
            oprice.setPriceCode(code);
        }
        oprice.setDscription(description.getText().trim());
        oprice.setFactor(f);
        oprice.setAuditUser(m.getUsrLogOnInfo().getEmplCode());
        oprice.setAuditDate(m.getAuditDate());
        // The record is reread by code and shown only when both the write and the reread return
        // true; otherwise the form keeps its mode and the typed values.
        if (oprice.Update() && oprice.InitData(code)) {
            ShowData();
        }
    }

    /** Drops unsaved edits: shows the stored record again, or empty fields when there is none. */
    public void Undo() {
        // An empty code from churuf means no record is loaded, for example after NewData on an
        // empty table, so there is nothing to restore.
        if (GlobalUtils.churuf(oprice.getPriceCode()).equals("")) {
            istatus = 0;
            clearFields();
            setToolbar();
        } else {
            ShowData();
        }
    }

    public void Delete() {
        // Entry mode is refused as well, since oprice then still holds the record shown before
        // NewData, or nothing.
        if (istatus == 1 || GlobalUtils.churuf(oprice.getPriceCode()).equals("")) {
            JOptionPane.showMessageDialog(this, "No price code to delete");
            return;
        }
        oprice.Delete();
        // After deletion the form moves to the first record; when MoveFirst returns false the
        // fields stay empty.
        oprice = new price();
        clearFields();
        MoveFirst();
    }

    /**
     * Each Move method asks the price object to move and redraws only when it returns true, so a
     * failed move leaves the form as it was.
     */
    public void MoveFirst() {
        if (oprice.MoveFirst()) ShowData();
    }

    public void MovePrevious() {
        if (oprice.MovePrevious()) ShowData();
    }

    public void MoveNext() {
        if (oprice.MoveNext()) ShowData();
    }

    public void MoveLast() {
        if (oprice.MoveLast()) ShowData();
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    JTextField priceCode;
    JTextField description;
    JTextField factor;
}
