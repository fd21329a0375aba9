/*
 * Turns pallet, inner and piece counts for one item into a total in pieces. The constructor fills
 * the item label and the two per-unit factors, then calculate shows the starting total, which is
 * 0. Each key release in any of the three count fields recomputes the total through total() and
 * refreshes the total label, and Enter also presses OK. OK checks the total, stores it in Value as
 * text and hides the dialog, while Cancel resets Value to null first.
 */
package torvirio.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import torvirio.objectclasses.items.item;

/**
 * Converts a quantity given in pallets (uom4 pieces each), inners (uom2 pieces each) and loose
 * pieces of one item into pieces. getValue() is the total in pieces as plain text, or null when
 * the dialog was cancelled.
 */
public class ConvertToPcs extends JDialog {

    /**
     * Set only when OK accepts a total. Cancel sets it back to null, and closing the window leaves
     * it unchanged.
     */
    private String Value = null;
    /**
     * Supplies the uom4 and uom2 factors; total() reads them again on every calculation.
     */
    item i;
    NumberFormat formater = NumberFormat.getNumberInstance();

    public ConvertToPcs(item i) {
        this.i = i;
        initComponents();
        jLabel2.setText(i.getItemCode() + " - " + i.getDscription());
        // The label beside the pallet field shows uom4 pieces per pallet, and a missing factor
        // shows as 0.
        jLabel6.setText("x " + formater.format(uom(i.getUom4())) + " pcs");
        jLabel7.setText("x " + formater.format(uom(i.getUom2())) + " pcs");
        calculate();
        setLocationRelativeTo(null);
        setTitle("Convert To Pieces");
    }

    /**
     * A null factor counts as 0, so pallets of an item without uom4 add nothing to the total.
     */
    private static double uom(Double d) {
        return d == null ? 0 : d;
    }

    /**
     * Strips grouping commas, so "1,200" reads as 1200, and blank text counts as 0. Any other
     * non-number throws NumberFormatException, which total() catches.
     */
    private static double num(JTextField t) {
        String s = t.getText().replace(",", "").trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Total pieces = pallets x uom4 + inners x uom2 + pieces; null when a field is not a number. */
    Double total() {
        try {
            // Example: 2 pallets with uom4 48, 3 inners with uom2 6, and 5 pieces give 96 + 18 + 5
            // = 119.
            return num(txtpallet) * uom(i.getUom4()) + num(txtinner) * uom(i.getUom2()) + num(txtpcs);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private void calculate() {
        Double t = total();
        // "-" marks input that is not a number, while the fields are still being typed.
        jLabel8.setText(t == null ? "-" : formater.format(t));
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        // The fields start at "0", so the constructor's first calculate shows 0.
        txtpallet = new JTextField("0");
        jLabel6 = new JLabel();
        jLabel4 = new JLabel();
        txtinner = new JTextField("0");
        jLabel7 = new JLabel();
        jLabel5 = new JLabel();
        txtpcs = new JTextField("0");
        jLabel9 = new JLabel();
        jLabel8 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jLabel1.setText("Item");
        jLabel3.setText("Pallet");
        jLabel4.setText("Inner");
        jLabel5.setText("Pieces");
        jLabel9.setText("Total Pieces");
        // One listener is shared by all three fields. It uses keyReleased so the text already
        // contains the key just typed.
        KeyAdapter recalc = new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                calculate();
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter goes through doClick, so it runs the same checks as clicking OK.
                    jButton1.doClick();
                }
            }
        };
        for (JTextField t : new JTextField[]{txtpallet, txtinner, txtpcs}) {
            t.setHorizontalAlignment(JTextField.RIGHT);
            t.addKeyListener(recalc);
        }
        jLabel8.setHorizontalAlignment(JLabel.RIGHT);
        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Clears any earlier accepted total so a cancelled dialog returns null.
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
                    .addComponent(jLabel1)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5)
                    .addComponent(jLabel9)
                    .addComponent(jButton1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(txtpallet, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                            .addComponent(txtinner)
                            .addComponent(txtpcs)
                            .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6)
                            .addComponent(jLabel7)))
                    .addComponent(jButton2))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1).addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtpallet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txtinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txtpcs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9).addComponent(jLabel8))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1).addComponent(jButton2))
                .addContainerGap())
        );
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        Double t = total();
        // Only the sum is checked, so 1 pallet of 10 and -3 pieces gives 7 and is accepted, while
        // a negative sum or unreadable input shows a message and keeps the dialog open.
        if (t == null || t < 0) {
            JOptionPane.showMessageDialog(this, "Quantities must be numbers of zero or more");
            return;
        }
        // A whole total is stored without a decimal part: 119.0 becomes "119", while 2.5 stays
        // "2.5".
        Value = t == Math.floor(t) ? String.valueOf(t.longValue()) : String.valueOf(t);
        setVisible(false);
    }

    public String getValue() {
        return Value;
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
    JLabel jLabel8;
    JLabel jLabel9;
    JTextField txtinner;
    JTextField txtpallet;
    JTextField txtpcs;
}
