/*
 * Maintains address-type records through a single addrtype object that holds the current record
 * and does the database work. Public methods such as NewData, SaveData, Delete, Undo and the Move
 * methods are called from outside, and each one delegates to that object before redisplaying via
 * ShowData. The istatus field marks new-record mode (1) versus browsing (0) and is passed with
 * iformtype to the shared toolbar. The form reapplies that toolbar state whenever it is activated
 * or the mode changes.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import torvirio.Main;
import torvirio.objectclasses.customers.addrtype;
import torvirio.utils.GlobalUtils;

public class AddrType extends JInternalFrame {

    Main m = new Main();
    /**
     * Shared record cursor: navigation, lookup, insert, update and delete all act on this one
     * instance, and ShowData reads its fields back into the form.
     */
    addrtype atype = new addrtype();
    /**
     * 0 while browsing or after a successful save or redisplay, 1 after NewData; setData checks it
     * to decide whether to call Insert first.
     */
    Integer istatus = 0;
    /**
     * Form type passed to every dosettoolbar call; it never changes in this class.
     */
    Integer iformtype = 0;

    public AddrType() {
        initComponents();
    }

    /**
     * Discards unsaved edits by copying the addrtype object's current values back into the fields;
     * through ShowData it also resets istatus to 0.
     */
    public void Undo() {
        ShowData();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jSeparator3 = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        description = new JTextField();
        addrtypecode = new JTextField();
        jButton3 = new JButton();

        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setTitle("Address Type");
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Address Type");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jLabel1.setText("Address Type Code");

        jLabel2.setText("Description");

        jButton3.setText("...");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(description, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(addrtypecode, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 526, GroupLayout.PREFERRED_SIZE)))
                .addGap(48, 48, 48))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 317, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel1)
                                .addComponent(addrtypecode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(description, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameActivated(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Reapplies this form's mode to the shared toolbar each time the frame gains focus, so
        // switching between frames keeps the toolbar matched to the active one.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Modal lookup over "addrtype"; setModal before setVisible makes setVisible block until a
        // choice is made.
        BrowseData bd = new BrowseData("addrtype", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            // The fields are filled straight from the lookup first; if InitData loads the record,
            // ShowData replaces them with the record's own values and resets the mode to browsing.
            addrtypecode.setText(bd.getValue());
            description.setText(bd.getSecondValue());
            bd.dispose();
            if (atype.InitData(bd.getValue())) {
                ShowData();
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    //User Defined Functions
    private void ShowData() {
        // Clearing first means any field the record lacks shows empty rather than a stale value.
        clearFields();
        addrtypecode.setText(atype.getAddrTypeCode());
        description.setText(atype.getDscription());
        // Any redisplay ends new-record mode, so a following save goes through Update only.
        istatus = 0;
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    private void clearFields() {
        addrtypecode.setText("");
        description.setText("");
    }

    /**
     * Copies the text fields into the addrtype object. In new mode, Insert is called on it before
     * the values are copied, and SaveData then calls Update on the same object. As written, it
     * returns true in every case.
     */
    private Boolean setData() {
        Boolean status = false;
        if (istatus == 1) {
            atype.Insert();
        }
        atype.setAddrTypeCode(addrtypecode.getText());
        atype.setDscription(description.getText());

        status = true;

        return status;
    }

    /**
     * Enters new-record mode: the toolbar is updated for istatus 1 before the fields are cleared
     * for entry.
     */
    public void NewData() {
        istatus = 1;
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        clearFields();
    }

    /**
     * After deleting, the form moves to the first record; it redisplays only if MoveFirst reports
     * one, otherwise the fields keep their current text.
     */
    public void Delete() {
        atype.Delete();
        MoveFirst();
    }

    /**
     * The form is refreshed, which also resets the mode, only when Update returns true; on false
     * the user's typed values stay on screen and istatus is unchanged.
     */
    public void SaveData() {
        if (setData()) {
            if (atype.Update()) {
                ShowData();
            }
        }
    }

    /**
     * Each Move method delegates to the addrtype object and redisplays only on a true result, so
     * at either end of the list the fields stay as they were.
     */
    public void MoveFirst() {
        if (atype.MoveFirst()) {
            ShowData();
        }
    }

    public void MoveNext() {
        if (atype.MoveNext()) {
            ShowData();
        }
    }

    public void MovePrevious() {
        if (atype.MovePrevious()) {
            ShowData();
        }
    }

    public void MoveLast() {
        if (atype.MoveLast()) {
            ShowData();
        }
    }

    /**
     * Standalone entry point; it creates the frame on the Swing event thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AddrType().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSeparator HorizontalLine;
    private JTextField addrtypecode;
    private JTextField description;
    private JButton jButton3;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JSeparator jSeparator3;
    // End of variables declaration//GEN-END:variables
}
