/*
 * Shows, in a read-only four-column table, the detail rows of one buffer return log row passed in
 * by the caller. The constructor titles the dialog with the log id and loads the table through
 * refreshdata. refreshdata empties the model and refills it from a fresh
 * sr_bufferreturnlogdetailclscol built on that log. Refresh reloads the log row itself before
 * reloading its details, and Close only hides the dialog.
 */
package torvirio.component.sistemracking.buffermb;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlogdetailcls;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlogdetailclscol;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlogtabelcls;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnsettingtabelcls;

/**
 * The documents one purchase-return buffer process wrote (module, document number, lines,
 * quantity), as popbufferprocesslog shows them for the incoming buffer. Refresh reloads the log
 * row and its documents. The return log has no repair step, so the dialog only shows.
 */
public class popretunprocesslog extends JDialog {

    /**
     * Taken from jTable1 once initComponents has installed the table model, so it is null until
     * the constructor assigns it.
     */
    DefaultTableModel model = null;
    sr_bufferreturnlogtabelcls olog;
    /**
     * Rebuilt on every refresh, so the table always shows the rows of the latest instance.
     */
    sr_bufferreturnlogdetailclscol obj;

    public popretunprocesslog(sr_bufferreturnsettingtabelcls oset, sr_bufferreturnlogtabelcls olog) {
        this.olog = olog;
        initComponents();
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
        jLabel4.setText(" : : Buffer Return Process Log (ID:" + olog.getId() + ")");
        // The cast holds because initComponents installs an anonymous DefaultTableModel subclass;
        // it must come after initComponents and before refreshdata.
        model = (DefaultTableModel) jTable1.getModel();
        refreshdata();
    }

    private void refreshdata() {
        // Removing from the last row keeps the remaining indices valid while the model shrinks to
        // zero rows.
        while (model.getRowCount() > 0) {
            model.removeRow(model.getRowCount() - 1);
        }
        obj = new sr_bufferreturnlogdetailclscol(olog);
        // When initdata returns false, the table stays empty and the counter below shows 0.
        if (obj.initdata()) {
            for (sr_bufferreturnlogdetailcls o : obj) {
                // The column order here must match the four headers set in initComponents.
                model.addRow(new Object[]{o.getModulname(), o.getDocnum(), o.getTtlitem(), o.getTtlqty()});
            }
        }
        // Counts the rows actually added; for example, three detail rows give "Documents : 3".
        jLabel1.setText("Documents : " + model.getRowCount());
    }

    private void initComponents() {
        jLabel4 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel4.setText(" : : Buffer Return Process Log");
        jTable1.setFont(new Font("Dialog", Font.BOLD, 10));
        jTable1.setModel(new DefaultTableModel(new Object[]{"Module", "Doc. No", "Total Items", "Total Quantity"}, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        jScrollPane1.setViewportView(jTable1);
        jButton1.setText("Refresh");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The log row is refreshed first, so the detail collection is then built from its
                // current state.
                olog.refresh();
                refreshdata();
            }
        });
        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Hides rather than disposes, so the dialog stays usable by whoever holds it; the
                // window's own close button disposes it, as set by the close operation.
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
                    .addComponent(jLabel4)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addGap(12)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2).addComponent(jButton1).addComponent(jLabel1))
                .addContainerGap())
        );
        pack();
    }

    JButton jButton1;
    JButton jButton2;
    JLabel jLabel1;
    JLabel jLabel4;
    JScrollPane jScrollPane1;
    JTable jTable1;
}
