/*
 * Collects a discount percentage and an optional list of item codes, then hides itself so the
 * caller can read both. Value holds the result: it starts as null, Cancel sets it back to null,
 * and OK sets it only after the discount passes the range check. Rows are added with keys or by
 * browsing, and addItem fills the code and description from the item record. OK removes rows whose
 * code is blank before getDetail is read.
 */
package torvirio.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import torvirio.objectclasses.items.item;

/**
 * Extra discount (Disc P2, in percent) for the lines of a point-of-sales document. The item list
 * is optional: empty means every line, otherwise only the lines of the listed items (F5 browses
 * items, Insert adds a row, Delete removes one). getValue() is the discount text ("0" for none),
 * or null when the dialog was cancelled; getDetail() holds the item codes in column 0.
 */
public class SetExtraDiscount extends JDialog {

    /**
     * Closing the window with the title-bar button changes neither this field nor the table, so
     * Value keeps its previous state, which is null before the first OK.
     */
    private String Value = null;
    /**
     * Only the item code column is editable; addItem writes the description.
     */
    DefaultTableModel tmodel = new DefaultTableModel(new Object[]{"Itemcode", "Description"}, 0) {
        @Override
        public boolean isCellEditable(int row, int col) {
            return col == 0;
        }
    };

    /**
     * Centres the dialog on the screen and locks column order so that column 0 stays the item
     * code.
     */
    public SetExtraDiscount() {
        initComponents();
        setLocationRelativeTo(null);
        jTable1.getTableHeader().setReorderingAllowed(false);
        setTitle("Set Extra Discount");
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        txtdiscount = new JTextField();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setText("Extra Discount (%)");
        txtdiscount.setHorizontalAlignment(JTextField.RIGHT);
        txtdiscount.setText("0");
        jLabel2.setText("Only for these items (empty = all lines; F5 browse, Insert add, Delete remove)");

        jTable1.setModel(tmodel);
        // Typing into a selected cell moves focus into the cell editor.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The dialog is hidden, not disposed, so the caller can still read getValue
                // afterwards.
                Value = null;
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
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtdiscount, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel2)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtdiscount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap())
        );
        pack();
    }

    private void jTable1KeyPressed(KeyEvent evt) {
        int row = jTable1.getSelectedRow();
        // Insert, or Down on the last row, adds a blank row and selects its code cell. On an empty
        // table row is -1 and the row count minus one is also -1, so Down adds the first row.
        // Consuming the event stops the table's own handling of Down.
        if (evt.getKeyCode() == KeyEvent.VK_INSERT || (evt.getKeyCode() == KeyEvent.VK_DOWN && row == tmodel.getRowCount() - 1)) {
            evt.consume();
            tmodel.addRow(new Object[]{"", ""});
            jTable1.changeSelection(tmodel.getRowCount() - 1, 0, false, false);
        }
        // Delete acts only outside cell editing, so inside an editor the key still edits the text.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && row > -1 && !jTable1.isEditing()) {
            evt.consume();
            tmodel.removeRow(row);
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5 && !jTable1.isEditing()) {
            evt.consume();
            BrowseData bd = new BrowseData("Item", "");
            // Modal is set before setVisible, so setVisible blocks until the browser closes and
            // its value can be read right after.
            bd.setModal(true);
            bd.setVisible(true);
            // An empty value means nothing was picked. With a row selected, the pick replaces that
            // row's item; with none selected (row -1) a new row is added.
            if (!bd.getValue().equals("")) {
                addItem(bd.getValue(), row);
            }
            bd.dispose();
        }
    }

    /** Puts the item in the given row, or in a new row when row is -1. */
    void addItem(String itemcode, int row) {
        // An item code that InitData cannot load adds nothing, because the row is created only
        // after the lookup succeeds.
        item i = new item(false);
        if (!i.InitData(itemcode)) {
            return;
        }
        if (row < 0) {
            tmodel.addRow(new Object[]{"", ""});
            row = tmodel.getRowCount() - 1;
        }
        tmodel.setValueAt(i.getItemCode(), row, 0);
        tmodel.setValueAt(i.getDscription(), row, 1);
    }

    /** Checks the discount (0 to 100) and drops the empty item rows before closing. */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Commits a code still being typed in its cell; otherwise the row would look empty to the
        // loop below and be removed.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        Double d;
        try {
            d = Double.valueOf(txtdiscount.getText().replace(",", "").trim());
        } catch (NumberFormatException ex) {
            // Text that does not parse, an empty field included, becomes -1 so the range check
            // rejects it. Commas are removed first, so "1,5" reads as 15.
            d = -1d;
        }
        if (d < 0 || d > 100) {
            JOptionPane.showMessageDialog(this, "Discount must be a number from 0 to 100");
            return;
        }
        // Walks from the last row down so that removeRow does not shift rows that are still to be
        // checked.
        for (int row = tmodel.getRowCount() - 1; row >= 0; row--) {
            if (String.valueOf(tmodel.getValueAt(row, 0)).trim().isEmpty() || tmodel.getValueAt(row, 0) == null) {
                tmodel.removeRow(row);
            }
        }
        // callers test the value against the literal "0"
        Value = d == 0 ? "0" : txtdiscount.getText().replace(",", "").trim();
        setVisible(false);
    }

    public String getValue() {
        return Value;
    }

    /**
     * Returns the dialog's own model, not a copy, with item codes in column 0 and descriptions in
     * column 1.
     */
    public DefaultTableModel getDetail() {
        return tmodel;
    }

    JButton jButton1;
    JButton jButton2;
    JLabel jLabel1;
    JLabel jLabel2;
    JScrollPane jScrollPane1;
    JTable jTable1;
    JTextField txtdiscount;
}
