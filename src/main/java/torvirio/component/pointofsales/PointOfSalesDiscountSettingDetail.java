/*
 * Dialog that takes a quantity, a unit and a discount percent for one item and checks them before
 * handing them back. It also shows the item's code and description, its price under the given
 * price code, and its inner and pallet piece counts. The constructor fills the labels once. OK
 * parses and validates both fields, turns the quantity into pieces through factor() and stores
 * three strings. Cancel clears only the discount string. Both buttons only hide the dialog, so the
 * caller reads the getters after it is hidden.
 */
package torvirio.component.pointofsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemprice;

/**
 * Quantity, unit and discount of one discount-setting line. The quantity is entered in the chosen
 * unit (PCS, INNER = uom2 pieces, PALLET = uom4 pieces) and handed back in pieces. Results:
 * getValue() the discount in percent, getThirdValue() the unit, getFourthValue() the quantity in
 * pieces; getValue() stays the literal "" when the dialog was cancelled.
 */
public class PointOfSalesDiscountSettingDetail extends JDialog {

    /**
     * Discount string returned by getValue(). It starts empty and only OK sets it, so closing
     * through the window button before any OK also reads as cancelled.
     */
    private String Value = "";
    /**
     * Unit name and piece count. Unlike Value, these two are not cleared by Cancel.
     */
    private String ThirdValue = "";
    private String FourthValue = "";
    item i;
    /**
     * Default-locale formatter, used here only for display. The OK handler parses by stripping
     * commas instead of using this formatter.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();

    public PointOfSalesDiscountSettingDetail(item i, String pricecode) {
        this.i = i;
        initComponents();
        jLabel2.setText(i.getItemCode() + " - " + i.getDscription());
        itemprice ip = new itemprice();
        // InitData looks up the price for this item and price code and reports whether one was
        // found. Without a price the label shows the price code followed by " : -" instead of a
        // number.
        jLabel4.setText(pricecode + " : " + (ip.InitData(i.getItemCode(), pricecode) ? formater.format(ip.getPrice()) : "-"));
        // Null piece counts show as 0, the same value factor() uses, so a unit shown with 0 pcs
        // will be refused by OK.
        jLabel10.setText("Inner " + formater.format(nz(i.getUom2())) + " pcs, Pallet " + formater.format(nz(i.getUom4())) + " pcs");
        setLocationRelativeTo(null);
        setTitle("Discount Setting Detail");
    }

    /**
     * Unboxes a possibly null Double, turning null into 0 so that arithmetic and formatting never
     * meet a null.
     */
    private static double nz(Double d) {
        return d == null ? 0 : d;
    }

    /** Pieces per unit of the chosen unit. */
    double factor() {
        // The default branch covers index 0 (PCS) and also -1 (nothing selected); both give 1
        // piece per unit. Example: INNER with uom2 = 12 returns 12, and INNER with uom2 null
        // returns 0.
        switch (cbouom.getSelectedIndex()) {
            case 1: return nz(i.getUom2());
            case 2: return nz(i.getUom4());
            default: return 1;
        }
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        // Quantity starts at 1 and discount at 0, so pressing OK at once returns one unit of the
        // chosen kind with no discount.
        txtquantity = new JTextField("1");
        cbouom = new JComboBox<>();
        jLabel10 = new JLabel();
        jLabel6 = new JLabel();
        txtdiscount = new JTextField("0");
        jButton1 = new JButton();
        jButton2 = new JButton();

        // DISPOSE_ON_CLOSE applies only to the window button. OK and Cancel hide the dialog
        // instead, so the caller can still read the results.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jLabel1.setText("Item");
        jLabel3.setText("Price");
        jLabel5.setText("Quantity");
        txtquantity.setHorizontalAlignment(JTextField.RIGHT);
        // The item order must match the indexes in factor(): 0 PCS, 1 INNER, 2 PALLET. The
        // selected text itself is what getThirdValue() returns.
        cbouom.setModel(new DefaultComboBoxModel<>(new String[]{"PCS", "INNER", "PALLET"}));
        jLabel6.setText("Discount (%)");
        txtdiscount.setHorizontalAlignment(JTextField.RIGHT);
        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only Value is cleared, because an empty discount is the cancel signal. The unit
                // and pieces from an earlier OK stay as they were.
                Value = "";
                setVisible(false);
            }
        });

        // Two columns: captions and OK on the left, and values, inputs and Cancel on the right,
        // with quantity and unit side by side.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1).addComponent(jLabel3).addComponent(jLabel5).addComponent(jLabel6)
                    .addComponent(jButton1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(txtquantity, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbouom, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel10)
                    .addComponent(txtdiscount, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton2))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3).addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txtquantity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbouom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(txtdiscount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1).addComponent(jButton2))
                .addContainerGap())
        );
        pack();
    }

    /** Refuses a quantity that is not a positive number, a unit without pieces, or a discount outside 0..100. */
    private void jButton1ActionPerformed(ActionEvent evt) {
        double qty, disc;
        try {
            // Commas are removed first, so grouped input such as "1,200" parses as 1200. Both
            // fields are parsed before any range check, so one bad field gives the single combined
            // message.
            qty = Double.parseDouble(txtquantity.getText().replace(",", "").trim());
            disc = Double.parseDouble(txtdiscount.getText().replace(",", "").trim());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Quantity and discount must be numbers");
            return;
        }
        // factor() <= 0 catches an INNER or PALLET whose piece count is null or 0, which would
        // otherwise yield zero pieces.
        if (qty <= 0 || factor() <= 0) {
            JOptionPane.showMessageDialog(this, "Quantity must be more than zero and the unit must have pieces");
            return;
        }
        if (disc < 0 || disc > 100) {
            JOptionPane.showMessageDialog(this, "Discount must be from 0 to 100");
            return;
        }
        // Example: 2 INNER with uom2 = 12 gives 24.0, stored as "24"; 1.5 INNER with uom2 = 5
        // gives 7.5, stored as "7.5". Whole numbers are cast to long to drop the trailing ".0".
        double pcs = qty * factor();
        FourthValue = pcs == Math.floor(pcs) ? String.valueOf((long) pcs) : String.valueOf(pcs);
        ThirdValue = String.valueOf(cbouom.getSelectedItem());
        // Same whole-number rule: a discount of 10 becomes "10" and 12.5 stays "12.5". Results are
        // written only after every check has passed, so a refused OK leaves earlier results and
        // the open dialog untouched.
        Value = disc == Math.floor(disc) ? String.valueOf((long) disc) : String.valueOf(disc);
        setVisible(false);
    }

    public String getValue() {
        return Value;
    }

    public String getThirdValue() {
        return ThirdValue;
    }

    public String getFourthValue() {
        return FourthValue;
    }

    JComboBox<String> cbouom;
    JButton jButton1;
    JButton jButton2;
    JLabel jLabel1;
    JLabel jLabel10;
    JLabel jLabel2;
    JLabel jLabel3;
    JLabel jLabel4;
    JLabel jLabel5;
    JLabel jLabel6;
    JTextField txtdiscount;
    JTextField txtquantity;
}
