/*
 * Lets the user edit the batch lines of one stock opname line in a grid, working directly on the
 * line's own detail list. The constructor first snapshots that list and each line's field values,
 * then fills the grid from it. Each finished cell edit reaches checkdetail through the table's
 * cell-editor property listener. checkdetail copies the row back into the batch line at the same
 * index and refreshes the totals label. The shared onload flag makes that listener stand aside
 * while the code fills cells itself. Save checks the rows and takes a new snapshot. Cancel or
 * Escape puts the snapshot back before the dialog hides.
 */
package torvirio.component.sistemracking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import torvirio.component.BrowseData;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail1;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail2;
import torvirio.tablemodels.DateCellEditor;
import torvirio.utils.GlobalUtils;

/**
 * Batch lines (batch number, expiry date, pallet/inner/piece quantities) of one stock opname
 * line, as sr_transinfrmdetail does for a stock-in line. Rows map to od.getDetail1() by index.
 * Insert adds a row, Delete removes one (a saved batch line is kept, zeroed and flagged 3 so
 * storebatchinfo deletes it), F5 picks a batch of the item. Save writes the grid back into the
 * batch lines; this dialog (used by SR_SOEntryFrm, whose grid holds the counted total) refuses a
 * batch total that differs from the line total. Nothing is written to the database here: the
 * form's save stores the batch lines.
 */
public class sr_soentryfrmdetail extends JDialog {

    /**
     * The line being edited; its detail list is changed in place, so edits are visible to the
     * caller even before Save.
     */
    sr_soentrydetail1 o;
    DefaultTableModel model;
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * While true, the cell-editor listener ignores events, so grid changes made by the code are
     * not copied back as user edits.
     */
    Boolean onload = false;
    /**
     * True through the public constructor; false only when a subclass passes it, which lets Save
     * accept any batch total.
     */
    private final boolean totalmustequal;
    /**
     * Set only by a successful Save; the caller reads it through getIsconfirm after the dialog
     * hides.
     */
    private Boolean isconfirm = false;
    /**
     * Same line objects as the detail list at snapshot time, kept in their order.
     */
    private List<sr_soentrydetail2> origdetail;
    /**
     * One array per entry of origdetail, at the same index, holding that line's field values when
     * the snapshot was taken.
     */
    private List<Object[]> origvalues;

    public sr_soentryfrmdetail(sr_soentrydetail1 od) {
        this(od, true);
    }

    /**
     * Protected so a subclass can choose whether Save enforces the total.
     */
    protected sr_soentryfrmdetail(sr_soentrydetail1 od, boolean totalmustequal) {
        this.o = od;
        this.totalmustequal = totalmustequal;
        // Taken before any edit, so Cancel can return to the state the dialog opened with.
        keepdetail();
        initComponents();
        // Fetched after initComponents, which is where the table and its model are created.
        model = (DefaultTableModel) jTable1.getModel();
        jTable1.getColumnModel().getColumn(1).setCellEditor(new DateCellEditor());
        // Column 6 holds the line number: it stays in the model for reference but has zero width
        // and is never editable.
        jTable1.getColumnModel().getColumn(6).setMinWidth(0);
        jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
        jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
        jLabel2.setText(GlobalUtils.churuf(o.getItemCode()) + " - " + GlobalUtils.churuf(o.getDscription()));
        jLabel4.setText(GlobalUtils.churuf(o.getRackNo()));
        jLabel6.setText(formater.format(nz(o.getTtlPcsQty())));
        showdata();
        setLocationRelativeTo(null);
        setTitle("Stock Opname Batch Detail");
    }

    private static double nz(Double d) {
        return d == null ? 0 : d;
    }

    /**
     * Copying the list keeps the membership, and copying the fields keeps the values, because
     * setters change the very objects the caller holds.
     */
    private void keepdetail() {
        origdetail = new ArrayList<sr_soentrydetail2>(o.getDetail1());
        origvalues = new ArrayList<Object[]>();
        for (sr_soentrydetail2 d : origdetail) {
            origvalues.add(new Object[]{d.getBatchNo(), d.getExpireDate(), d.getPltQty(), d.getInrQty(),
                d.getPcsQty(), d.getTtlPcsQty(), d.getDocEntry(), d.getUom2(), d.getUom4()});
        }
    }

    /**
     * A pending edit is discarded first so its text is not committed into a row that is about to
     * be rebuilt.
     */
    private void restoredetail() {
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().cancelCellEditing();
        }
        // Refilling the list drops any lines added since the snapshot. The loop then writes the
        // saved values back into each kept object, which undoes zeroing and flag changes as well.
        o.getDetail1().clear();
        o.getDetail1().addAll(origdetail);
        for (int i = 0; i < origdetail.size(); i++) {
            sr_soentrydetail2 d = origdetail.get(i);
            Object[] v = origvalues.get(i);
            d.setBatchNo((String) v[0]);
            d.setExpireDate((String) v[1]);
            d.setPltQty((Double) v[2]);
            d.setInrQty((Double) v[3]);
            d.setPcsQty((Double) v[4]);
            d.setTtlPcsQty((Double) v[5]);
            d.setDocEntry((Integer) v[6]);
            d.setUom2((Double) v[7]);
            d.setUom4((Double) v[8]);
        }
        showdata();
    }

    /**
     * Rebuilds every row from the detail list in list order, which keeps grid row i matched to
     * list entry i.
     */
    private void showdata() {
        onload = true;
        while (model.getRowCount() > 0) {
            model.removeRow(model.getRowCount() - 1);
        }
        for (sr_soentrydetail2 d : o.getDetail1()) {
            model.addRow(new Object[]{d.getBatchNo(), GlobalUtils.formatDate(d.getExpireDate(), "MM/dd/yyyy"),
                nz(d.getPltQty()), nz(d.getInrQty()), nz(d.getPcsQty()), nz(d.getTtlPcsQty()), d.getLineNum()});
        }
        calculatetotal();
        onload = false;
    }

    /**
     * Lines flagged for deletion were zeroed, so they add nothing to these sums.
     */
    void calculatetotal() {
        double plt = 0, inr = 0, pcs = 0, ttl = 0;
        for (sr_soentrydetail2 d : o.getDetail1()) {
            plt += nz(d.getPltQty());
            inr += nz(d.getInrQty());
            pcs += nz(d.getPcsQty());
            ttl += nz(d.getTtlPcsQty());
        }
        jLabel7.setText("Total Plt: " + formater.format(plt) + "   Inr: " + formater.format(inr) + "   Pcs: "
                + formater.format(pcs) + "   Qty: " + formater.format(ttl));
    }

    /**
     * Thousands separators are stripped, so "1,250.5" gives 1250.5; text that still fails to parse
     * counts as 0.
     */
    private static Double dbl(Object v) {
        try {
            return Double.valueOf(GlobalUtils.churuf(v).replace(",", "").trim());
        } catch (NumberFormatException ex) {
            return 0d;
        }
    }

    /** Copies grid row `row` into its batch line (appending one for a new row) and recomputes the quantities from the edited column. */
    void checkdetail(int row, int col) {
        sr_soentrydetail2 d;
        // A row index one past the end of the list, for example row 2 when the list has 2 entries,
        // means a new row, so a new line is appended at that index.
        if (row > o.getDetail1().size() - 1) {
            d = new sr_soentrydetail2();
            o.getDetail1().add(d);
        } else {
            d = o.getDetail1().get(row);
        }
        // A line flagged 3 is kept only so it can be deleted on store, so its zeroed values are
        // left alone.
        if (Integer.valueOf(3).equals(d.getDocEntry())) {
            return;
        }
        d.setUom2(o.getUom2());
        d.setUom4(o.getUom4());
        d.setItemCode(o.getItemCode());
        d.setBatchNo(GlobalUtils.churuf(model.getValueAt(row, 0)).trim());
        // The grid shows dates as MM/dd/yyyy, while the line stores yyyy-MM-dd; an empty result is
        // stored as 0000-00-00.
        String exp = GlobalUtils.formatDate(GlobalUtils.churuf(model.getValueAt(row, 1)), "yyyy-MM-dd");
        d.setExpireDate(exp.isEmpty() ? "0000-00-00" : exp);
        d.setPltQty(dbl(model.getValueAt(row, 2)));
        d.setInrQty(dbl(model.getValueAt(row, 3)));
        d.setPcsQty(dbl(model.getValueAt(row, 4)));
        d.setTtlPcsQty(dbl(model.getValueAt(row, 5)));
        // Editing the total (column 5) calls recalculateqty only when both unit factors are
        // positive; otherwise the values as typed stay. Editing column 2, 3 or 4 calls reverse
        // instead.
        if (col == 5) {
            if (nz(d.getUom2()) > 0 && nz(d.getUom4()) > 0) {
                d.recalculateqty();
            }
        } else if (col >= 2 && col <= 4) {
            d.reverse();
        }
        // Only a line that already has a line number is flagged 2; a new line keeps whatever flag
        // it had.
        if (d.getLineNum() != null && d.getLineNum() > 0) {
            d.setDocEntry(2);
        }
        // The results are written back into the grid under onload, so the grid shows what was
        // stored.
        onload = true;
        model.setValueAt(d.getPltQty(), row, 2);
        model.setValueAt(d.getInrQty(), row, 3);
        model.setValueAt(d.getPcsQty(), row, 4);
        model.setValueAt(d.getTtlPcsQty(), row, 5);
        onload = false;
        calculatetotal();
    }

    void addrow() {
        // Line number 0 marks a new row, which deleterow will later remove outright.
        model.addRow(new Object[]{"", GlobalUtils.getCurrentDate(), 0d, 0d, 0d, 0d, 0});
        // Column -1 matches neither recompute branch, so this only creates the backing line at
        // once, keeping list and grid the same length.
        checkdetail(model.getRowCount() - 1, -1);
        jTable1.changeSelection(model.getRowCount() - 1, 0, false, false);
    }

    void deleterow(int row) {
        sr_soentrydetail2 d = o.getDetail1().get(row);
        // A saved line is kept and zeroed rather than removed, so row indices still match list
        // indices and the totals leave it out.
        if (d.getLineNum() != null && d.getLineNum() > 0) {
            d.setDocEntry(3);
            d.setPltQty(0d);
            d.setInrQty(0d);
            d.setPcsQty(0d);
            d.setTtlPcsQty(0d);
            onload = true;
            for (int c = 2; c <= 5; c++) {
                model.setValueAt(0d, row, c);
            }
            onload = false;
        } else {
            // A new line is removed from the list and the grid at the same index, so the two stay
            // aligned.
            o.getDetail1().remove(row);
            model.removeRow(row);
        }
        calculatetotal();
    }

    private void initComponents() {
        jLabel1 = new JLabel("Item");
        jLabel2 = new JLabel();
        jLabel3 = new JLabel("Rack No");
        jLabel4 = new JLabel();
        jLabel5 = new JLabel("Total Pcs");
        jLabel6 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel7 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jTable1.setModel(new DefaultTableModel(new Object[]{"Batch No", "Expired Date", "Palet Qty", "Inner Qty", "Pcs Qty", "Ttl Pcs Qty", "Linenum"}, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                // Columns 0 to 5 are editable; column 6, the line number, is not.
                return col < 6;
            }
        });
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // The editor property changes when editing starts and when it ends; with isEditing
                // false the edit has just ended, and the selected row and column are taken to be
                // the edited cell.
                if (!onload && "tableCellEditor".equals(evt.getPropertyName()) && !jTable1.isEditing()) {
                    int row = jTable1.getSelectedRow();
                    if (row > -1) {
                        checkdetail(row, jTable1.getSelectedColumn());
                    }
                }
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setText("Save");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            // Same as Escape: revert to the snapshot, then hide.
            public void actionPerformed(ActionEvent evt) {
                restoredetail();
                setVisible(false);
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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1).addComponent(jLabel3).addComponent(jLabel5))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                            .addComponent(jLabel4)
                            .addComponent(jLabel6)))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(jLabel2))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3).addComponent(jLabel4))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel5).addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1).addComponent(jButton2).addComponent(jLabel7))
                .addContainerGap())
        );
        pack();
    }

    private void jTable1KeyPressed(KeyEvent evt) {
        int row = jTable1.getSelectedRow();
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            evt.consume();
            addrow();
        }
        // Delete and F5 do nothing while a cell is being edited, so keystrokes meant for the
        // editor are not taken as commands.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && row > -1 && !jTable1.isEditing()) {
            evt.consume();
            deleterow(row);
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5 && row > -1 && !jTable1.isEditing()) {
            evt.consume();
            // Apostrophes in the item code are doubled before the code is placed inside the quoted
            // filter text.
            BrowseData bd = new BrowseData("sr_batchlist", "itemcode='" + GlobalUtils.churuf(o.getItemCode()).replace("'", "''") + "'");
            bd.setModal(true);
            bd.setVisible(true);
            // An empty value from the browser means nothing was picked, and the row is left as it
            // was.
            if (!bd.getValue().equals("")) {
                onload = true;
                model.setValueAt(bd.getValue(), row, 0);
                model.setValueAt(GlobalUtils.formatDate(bd.getSecondValue(), "MM/dd/yyyy"), row, 1);
                onload = false;
                // Column 0 matches neither recompute branch, so only the batch number and expiry
                // are copied into the line.
                checkdetail(row, 0);
            }
            bd.dispose();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            restoredetail();
            setVisible(false);
        }
    }

    /** Takes the grid into the batch lines; in this dialog their total must equal the line total. */
    void jButton1ActionPerformed(ActionEvent evt) {
        // Stopping the editor commits the pending value, and the editor listener then copies that
        // row into its line before the checks below.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        for (int row = 0; row < model.getRowCount(); row++) {
            // Rows flagged 3 may have an empty batch number, since they are only waiting to be
            // deleted.
            if (GlobalUtils.churuf(model.getValueAt(row, 0)).trim().isEmpty()
                    && !Integer.valueOf(3).equals(o.getDetail1().get(row).getDocEntry())) {
                JOptionPane.showMessageDialog(this, "Batch No must be filled");
                return;
            }
        }
        double ttl = 0;
        for (sr_soentrydetail2 d : o.getDetail1()) {
            ttl += nz(d.getTtlPcsQty());
        }
        // The tolerance absorbs floating-point drift; for example 99.99995 against 100 passes, and
        // 99.9 fails.
        if (totalmustequal && Math.abs(ttl - nz(o.getTtlPcsQty())) > 0.0001) {
            JOptionPane.showMessageDialog(this, "Total Batch Entry (" + formater.format(ttl) + ") is not equal to Total Pcs ("
                    + formater.format(nz(o.getTtlPcsQty())) + ")");
            return;
        }
        // Only a line that already has a line number is marked as having changed details.
        if (o.getLineNum() != null && o.getLineNum() > 0) {
            o.setdetailupdated(true);
        }
        isconfirm = true;
        // A new snapshot makes a later Cancel on this same dialog revert only to what was just
        // saved.
        keepdetail();
        // The dialog is hidden, not disposed, so the caller can still read getIsconfirm.
        setVisible(false);
    }

    public Boolean getIsconfirm() {
        return isconfirm;
    }

    JButton jButton1;
    JButton jButton2;
    JLabel jLabel1;
    JLabel jLabel2;
    JLabel jLabel3;
    JLabel jLabel4;
    JLabel jLabel5;
    JLabel jLabel6;
    JLabel jLabel7;
    JScrollPane jScrollPane1;
    JTable jTable1;
}
