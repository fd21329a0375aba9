/*
 * Runs a monthly inventory recalculation for one warehouse chosen by the user. The constructor
 * loads all warehouses into whs and fills the combo from them behind a blank first entry, so combo
 * index i stands for whs element i-1, and whsCode relies on that alignment. execute, the
 * NavigatorFormReportInt method, reads the warehouse, year and month and calls doUpdate. Only when
 * that succeeds and the checkbox is ticked does it call UpdateOnHandInv with the same arguments,
 * and then it reports the outcome in one message.
 */
package torvirio.component;

import classinterface.NavigatorFormReportInt;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import torvirio.Main;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.items.warehousecol;
import torvirio.objectclasses.updateonhand.updateonhand;
import torvirio.utils.GlobalUtils;

/**
 * System > Update Inventory Balance: recomputes one warehouse's monthly item balance (itemstockbalance)
 * from the opening balance and the month's documents through updateonhand.doUpdate; when ticked, the
 * inventory on-hand of that warehouse is then set from the new balance (UpdateOnHandInv).
 * The toolbar's Confirm runs it (execute).
 */
public class UpdateOnHand extends JInternalFrame implements NavigatorFormReportInt {

    /**
     * This form's own Main instance, used only for the toolbar.
     */
    Main m = new Main();
    /**
     * The warehouse list is loaded once, in the constructor, and not read again, so warehouses
     * added later appear only in a newly opened form.
     */
    warehousecol whs = new warehousecol();
    /**
     * Nothing in this form changes the status; form type 2 is what it passes to the toolbar.
     */
    Integer istatus = 0, iformtype = 2;

    public UpdateOnHand() {
        initComponents();
        whs.InitData();
        // The blank entry at index 0 means no warehouse is chosen.
        cboWhsCode.addItem("");
        for (warehouse w : whs) {
            cboWhsCode.addItem(w.getWhsCode() + " - " + GlobalUtils.churuf(w.getDescription()));
        }
        // The year starts at the current year and is limited to 2000 to 2100, in steps of 1.
        spnYear.setModel(new SpinnerNumberModel(java.time.LocalDate.now().getYear(), 2000, 2100, 1));
        // The "#" pattern shows the year without a grouping separator.
        spnYear.setEditor(new JSpinner.NumberEditor(spnYear, "#"));
        // The month starts at the current month and is limited to 1 to 12.
        spnMonth.setModel(new SpinnerNumberModel(java.time.LocalDate.now().getMonthValue(), 1, 12, 1));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        cboWhsCode = new JComboBox<>();
        spnYear = new JSpinner();
        spnMonth = new JSpinner();
        chkOnHand = new JCheckBox();

        setClosable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Update Inventory Balance");
        // Whenever the frame is activated, the shared toolbar is set again from this form's type
        // and status.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Update Inventory Balance");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Warehouse");
        jLabel2.setText("Year");
        jLabel3.setText("Month");
        chkOnHand.setText("Set inventory on-hand from this balance");
        // Ticked by default, so on-hand is updated unless the user clears it.
        chkOnHand.setSelected(true);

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
                            .addComponent(cboWhsCode, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                            .addComponent(spnYear, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(spnMonth, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chkOnHand))))
                .addContainerGap(40, Short.MAX_VALUE))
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
                    .addComponent(jLabel1).addComponent(cboWhsCode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2).addComponent(spnYear, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3).addComponent(spnMonth, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(chkOnHand)
                .addContainerGap(40, Short.MAX_VALUE))
        );
        pack();
    }// </editor-fold>

    /** The warehouse code of the chosen combo entry, "" when none is chosen. */
    private String whsCode() {
        // Index 0 (the blank entry) and -1 (nothing selected) both give ""; index 3 maps to whs
        // element 2.
        int i = cboWhsCode.getSelectedIndex();
        return i > 0 ? whs.get(i - 1).getWhsCode() : "";
    }

    /** Refuses to run without a warehouse. */
    @Override
    public void execute() {
        String whscode = whsCode();
        if (whscode.equals("")) {
            JOptionPane.showMessageDialog(this, "Choose a warehouse");
            return;
        }
        // The spinners hold Integer values because their models were built from int values.
        Integer year = (Integer) spnYear.getValue();
        Integer month = (Integer) spnMonth.getValue();
        updateonhand ouh = new updateonhand();
        // The hourglass stays on for the whole run, both steps included, and is restored before
        // the message box.
        setCursor(GlobalUtils.HOURGLASSCURSOR);
        boolean ok = ouh.doUpdate(year, month, whscode);
        // The second step runs only after the first one succeeds, so a failed recalculation never
        // leads to an on-hand update; ok then reflects whichever step ran last.
        if (ok && chkOnHand.isSelected()) {
            ok = ouh.UpdateOnHandInv(year, month, whscode);
        }
        setCursor(GlobalUtils.NORMALCURSOR);
        // The month is printed before the year with no padding, so month 3 gives "3/" followed by
        // the year.
        JOptionPane.showMessageDialog(this, ok ? "Balance of " + whscode + " for " + month + "/" + year + " updated"
                : "Update failed");
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    JComboBox<String> cboWhsCode;
    JSpinner spnYear;
    JSpinner spnMonth;
    JCheckBox chkOnHand;
}
