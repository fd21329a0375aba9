/*
 * Builds a form for a warehouse, an item-code range and a three-way "Show" choice, and turns them
 * into a filled Jasper report in a viewer. initComponents creates the fields and routes the browse
 * buttons, the F5 key and frame activation to handlers. Pickers fill code and description pairs,
 * and execute reads the codes and the combo index back as parameters. Unlike an unchecked run,
 * execute refuses to fill until the warehouse field is non-blank and
 * sr_transformsupport.warehouseExists accepts it; only then is the template compiled and filled
 * over the connection from appsettinghandler.getDb().
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

/**
 * Inventory Status By Product Report: for each item of a warehouse, the stock the inventory table
 * holds (on hand, committed, on order, available) against the pieces on its racks
 * (sr_itemlocate) and the difference; all items, only those with a difference, or only those
 * without, as frmVarSIVsWms chooses ("A", "B", "S"). Empty item bounds are open.
 * Reports/InvStsByProductRpt.jrxml.
 */
public class frmInvStsByProductRpt extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    /**
     * Main supplies the toolbar, the working directory and the logged-on user for this form.
     */
    Main m = new Main();
    /**
     * Both numbers go unchanged to dosettoolbar whenever the frame is activated.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Replaced by each successful execute with the newest filled report.
     */
    JasperPrint jasperPrint;

    public frmInvStsByProductRpt() {
        // All fields used by the handlers and by execute are created inside this call.
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        whsCode = new javax.swing.JTextField();
        btnWhsCode = new javax.swing.JButton();
        whsDesc = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        itemCodeFr = new javax.swing.JTextField();
        btnItemCodeFr = new javax.swing.JButton();
        itemCodeFrDesc = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        itemCodeTo = new javax.swing.JTextField();
        btnItemCodeTo = new javax.swing.JButton();
        itemCodeToDesc = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        // Combo whose selected index execute maps to the status parameter.
        cboStatus = new javax.swing.JComboBox<>();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Closing disposes the frame; a fresh instance is needed to show it again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Inventory Status By Product Report");
        // Fires on every activation, not just the first, so the toolbar follows whichever internal
        // frame is in front.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
        });
        // Attached to the frame, so F5 reaches it only while the frame itself, not a child field,
        // owns the keyboard focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Inventory Status By Product Report");
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("Warehouse Code");

        whsCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        whsCode.setName("whsCode"); // NOI18N

        btnWhsCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnWhsCode.setText("...");
        btnWhsCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnWhsCodeActionPerformed(evt);
            }
        });

        // Description boxes cannot be edited; only the browse handlers write them.
        whsDesc.setEditable(false);
        whsDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("From Item Code");

        itemCodeFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        itemCodeFr.setName("itemCodeFr"); // NOI18N

        btnItemCodeFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnItemCodeFr.setText("...");
        btnItemCodeFr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnItemCodeFrActionPerformed(evt);
            }
        });

        itemCodeFrDesc.setEditable(false);
        itemCodeFrDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("To Item Code");

        itemCodeTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        itemCodeTo.setName("itemCodeTo"); // NOI18N

        btnItemCodeTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnItemCodeTo.setText("...");
        btnItemCodeTo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnItemCodeToActionPerformed(evt);
            }
        });

        itemCodeToDesc.setEditable(false);
        itemCodeToDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("Show");

        cboStatus.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // The item order fixes the indices execute translates: 0 "All", 1 "Variance", 2 "No
        // Variance"; reordering these strings changes which code is sent.
        cboStatus.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "Variance", "No Variance" }));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 230, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 457, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(39, 39, 39)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(whsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnWhsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(whsDesc, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(itemCodeFr, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnItemCodeFr, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemCodeFrDesc, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(itemCodeTo, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnItemCodeTo, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemCodeToDesc, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(cboStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        // The header row is trailing-aligned at 21 px high; beside the 158 px separator, four
        // center-aligned rows start after a 30 px gap and are spaced 8 px apart, the last holding
        // the combo.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel1)
                            .addComponent(whsCode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnWhsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(whsDesc, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel2)
                            .addComponent(itemCodeFr, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnItemCodeFr, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemCodeFrDesc, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel3)
                            .addComponent(itemCodeTo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnItemCodeTo, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemCodeToDesc, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel4)
                            .addComponent(cboStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        // Packs to the preferred sizes above, with trailing gaps of at least 20 px.
        pack();
    }

    /**
     * Updates the shared toolbar for this form, identified through
     * GlobalUtils.getlast_class_accessed and the canonical class name.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * Only F5 triggers the report.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            execute();
        }
    }

    @Override
    public void execute() {
        // Called before getCurrentdir and getUsrLogOnInfo are used further down.
        m.setGlobal();
        String whs = whsCode.getText().trim();
        // A blank warehouse stops the run with a prompt, before any database or Jasper work.
        if (whs.equals("")) {
            JOptionPane.showMessageDialog(this, "Please choose the warehouse");
            return;
        }
        // An unknown code also stops the run; for example, "W9" shows "Warehouse W9 cannot be
        // found" and nothing is filled.
        if (!sr_transformsupport.warehouseExists(whs)) {
            JOptionPane.showMessageDialog(this, "Warehouse " + whs + " cannot be found");
            return;
        }
        // The connection is obtained only after both warehouse checks have passed.
        DbBean db = appsettinghandler.getDb();
        try {
            // Compiled from source on every run, relative to m.getCurrentdir(); a missing or
            // broken template ends in the JRException handler.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/InvStsByProductRpt.jrxml");
            Map<String, Object> parameter = new HashMap<String, Object>();
            // The already trimmed and checked code goes in, not a fresh read of the field.
            parameter.put("whscode", whs);
            // Item bounds are trimmed and may be "", which leaves the filtering to the report's
            // query.
            parameter.put("itemcodefr", itemCodeFr.getText().trim());
            parameter.put("itemcodeto", itemCodeTo.getText().trim());
            // Index 1 sends "B" and index 2 sends "S"; every other index, including 0 and -1 when
            // nothing is selected, sends "A".
            parameter.put("status", cboStatus.getSelectedIndex() == 1 ? "B" : cboStatus.getSelectedIndex() == 2 ? "S" : "A");
            // audituser carries the logged-on employee's code here.
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
            // Fills over db's connection; map keys have to match the .jrxml parameter names for
            // their values to be used.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // false keeps the application open when the viewer window is closed.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Report failed: " + e.getMessage());
        }
    }

    /**
     * Warehouse picker: the chooser's value fills the code and its second value the description.
     */
    private void btnWhsCodeActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        // The modal chooser blocks here until it is closed, so the values read below are final.
        bd.setVisible(true);
        // Null or empty means nothing was chosen, and the current texts stay.
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            whsCode.setText(bd.getValue());
            whsDesc.setText(bd.getSecondValue());
        }
        bd.dispose();
    }

    /**
     * Sets the lower item bound and copies it to the upper bound while that one is blank.
     */
    private void btnItemCodeFrActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("item", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            itemCodeFr.setText(bd.getValue());
            itemCodeFrDesc.setText(bd.getSecondValue());
            // Example: with To empty, picking "A100" gives the range A100 to A100; a To already
            // holding "B200" is left as it is.
            if (itemCodeTo.getText().trim().equals("")) {
                itemCodeTo.setText(bd.getValue());
                itemCodeToDesc.setText(bd.getSecondValue());
            }
        }
        bd.dispose();
    }

    /**
     * Replaces only the upper bound and its description.
     */
    private void btnItemCodeToActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("item", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            itemCodeTo.setText(bd.getValue());
            itemCodeToDesc.setText(bd.getSecondValue());
        }
        // The chooser is disposed only after its values have been copied.
        bd.dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnItemCodeFr;
    private javax.swing.JButton btnItemCodeTo;
    private javax.swing.JButton btnWhsCode;
    private javax.swing.JSeparator HorizontalLine;
    /**
     * Package-private, like itemCodeTo, cboStatus and whsCode, so other classes in this package
     * can read or set these fields directly.
     */
    javax.swing.JTextField itemCodeFr;
    private javax.swing.JTextField itemCodeFrDesc;
    javax.swing.JTextField itemCodeTo;
    private javax.swing.JTextField itemCodeToDesc;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    /**
     * Its selected index, not its text, decides the status code sent to the report.
     */
    javax.swing.JComboBox<String> cboStatus;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Its trimmed text must be non-blank and a known warehouse before execute fills the report.
     */
    javax.swing.JTextField whsCode;
    private javax.swing.JTextField whsDesc;
    // End of variables declaration
}
