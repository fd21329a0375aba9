package torvirio.component.sistemracking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

import torvirio.component.BrowseData;

/**
 * Filter of the stock opname worksheet: warehouse (required), category, rack type, row (first
 * three characters of the rack number), level (characters 6-7), rack number ranges, item and the
 * sort order, as sr_itemlocatecol.InitDataForSOEntry takes them. An empty bound means "no limit".
 * The getters give "" (getSortby 1) until OK is pressed, so a cancelled dialog leaves the
 * worksheet alone; the forms keep one instance, so the last filter is shown again next time.
 */
public class popsoentry extends JDialog {

    private boolean confirmed = false;

    public popsoentry() {
        initComponents();
        setLocationRelativeTo(null);
        setTitle("Stock Opname Filter");
    }

    private JButton browseButton(final String data, final JTextField target, final boolean needwhs) {
        JButton b = new JButton("...");
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                String filter = needwhs ? "whscode='" + txtwhscode.getText().replace("'", "''") + "'" : "";
                BrowseData bd = new BrowseData(data, filter);
                bd.setModal(true);
                bd.setVisible(true);
                if (!bd.getValue().equals("")) {
                    target.setText(bd.getValue());
                }
                bd.dispose();
            }
        });
        return b;
    }

    private void initComponents() {
        txtwhscode = new JTextField();
        txtcategoryfr = new JTextField();
        txtcategoryto = new JTextField();
        txtracktypefr = new JTextField();
        txtracktypeto = new JTextField();
        txtrowfr = new JTextField();
        txtrowto = new JTextField();
        txtlevelfr = new JTextField();
        txtlevelto = new JTextField();
        txtracknofr = new JTextField();
        txtracknoto = new JTextField();
        txtitemcode = new JTextField();
        cbosortby = new JComboBox<>();
        jButton1 = new JButton();
        jButton2 = new JButton();
        JLabel lwhs = new JLabel("Warehouse"), lcat = new JLabel("Category"), lrt = new JLabel("Rack Type"),
                lrow = new JLabel("Row"), llvl = new JLabel("Level"), lrack = new JLabel("Rack No"),
                litem = new JLabel("Item Code"), lsort = new JLabel("Sort By"), lfr = new JLabel("From"), lto = new JLabel("To");
        JButton bwhs = browseButton("warehouse", txtwhscode, false);
        JButton bcatfr = browseButton("sr_category", txtcategoryfr, false);
        JButton bcatto = browseButton("sr_category", txtcategoryto, false);
        JButton brtfr = browseButton("sr_racktype", txtracktypefr, false);
        JButton brtto = browseButton("sr_racktype", txtracktypeto, false);
        JButton brackfr = browseButton("sr_locate", txtracknofr, true);
        JButton brackto = browseButton("sr_locate", txtracknoto, true);
        JButton bitem = browseButton("item", txtitemcode, false);

        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        cbosortby.setModel(new DefaultComboBoxModel<>(new String[]{"Rack No", "Put Away No", "Path No"}));
        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmed = false;
                setVisible(false);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        JLabel[] labels = {lwhs, lcat, lrt, lrow, llvl, lrack, litem, lsort};
        GroupLayout.ParallelGroup lcol = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        for (JLabel l : labels) {
            lcol.addComponent(l);
        }
        lcol.addComponent(jButton1);
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .addGroup(lcol)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtwhscode, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(bwhs))
                .addComponent(lfr)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtcategoryfr, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(bcatfr))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtracktypefr, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(brtfr))
                .addComponent(txtrowfr, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(txtlevelfr, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtracknofr, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(brackfr))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtitemcode, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(bitem))
                .addComponent(cbosortby, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButton2))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lto)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtcategoryto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(bcatto))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtracktypeto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(brtto))
                .addComponent(txtrowto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(txtlevelto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(txtracknoto, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(brackto)))
        );
        GroupLayout.Alignment baseline = GroupLayout.Alignment.BASELINE;
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(baseline).addComponent(lwhs).addComponent(txtwhscode).addComponent(bwhs))
            .addGroup(layout.createParallelGroup(baseline).addComponent(lfr).addComponent(lto))
            .addGroup(layout.createParallelGroup(baseline).addComponent(lcat).addComponent(txtcategoryfr).addComponent(bcatfr).addComponent(txtcategoryto).addComponent(bcatto))
            .addGroup(layout.createParallelGroup(baseline).addComponent(lrt).addComponent(txtracktypefr).addComponent(brtfr).addComponent(txtracktypeto).addComponent(brtto))
            .addGroup(layout.createParallelGroup(baseline).addComponent(lrow).addComponent(txtrowfr).addComponent(txtrowto))
            .addGroup(layout.createParallelGroup(baseline).addComponent(llvl).addComponent(txtlevelfr).addComponent(txtlevelto))
            .addGroup(layout.createParallelGroup(baseline).addComponent(lrack).addComponent(txtracknofr).addComponent(brackfr).addComponent(txtracknoto).addComponent(brackto))
            .addGroup(layout.createParallelGroup(baseline).addComponent(litem).addComponent(txtitemcode).addComponent(bitem))
            .addGroup(layout.createParallelGroup(baseline).addComponent(lsort).addComponent(cbosortby))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(baseline).addComponent(jButton1).addComponent(jButton2))
        );
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        if (txtwhscode.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Warehouse must be filled");
            return;
        }
        confirmed = true;
        setVisible(false);
    }

    /** Shows the dialog again for a new choice; the previous answer no longer counts. */
    @Override
    public void setVisible(boolean b) {
        if (b) {
            confirmed = false;
        }
        super.setVisible(b);
    }

    private String val(JTextField t) {
        return confirmed ? t.getText().trim() : "";
    }

    public String getWhscode() { return val(txtwhscode); }
    public String getCategoryfr() { return val(txtcategoryfr); }
    public String getCategoryto() { return val(txtcategoryto); }
    public String getRacktypefr() { return val(txtracktypefr); }
    public String getRacktypeto() { return val(txtracktypeto); }
    public String getRowfr() { return val(txtrowfr); }
    public String getRowto() { return val(txtrowto); }
    public String getLevelfr() { return val(txtlevelfr); }
    public String getLevelto() { return val(txtlevelto); }
    public String getRacknofr() { return val(txtracknofr); }
    public String getRacknoto() { return val(txtracknoto); }
    public String getItemcode() { return val(txtitemcode); }

    /** 1 rack number, 2 put-away number, 3 path number (the order InitDataForSOEntry knows). */
    public Integer getSortby() {
        return cbosortby.getSelectedIndex() + 1;
    }

    JComboBox<String> cbosortby;
    JButton jButton1;
    JButton jButton2;
    JTextField txtcategoryfr;
    JTextField txtcategoryto;
    JTextField txtitemcode;
    JTextField txtlevelfr;
    JTextField txtlevelto;
    JTextField txtracknofr;
    JTextField txtracknoto;
    JTextField txtracktypefr;
    JTextField txtracktypeto;
    JTextField txtrowfr;
    JTextField txtrowto;
    JTextField txtwhscode;
}
