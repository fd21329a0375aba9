/*
 * Lets the user pick a range of item codes, lists the matching items in a table with a tick box
 * per row, and prints bar codes for the ticked rows. btnLoadActionPerformed refills the shared
 * table model from itemcol. execute is the interface method, and F5 on the frame also calls it. It
 * reads that same model, builds one SQL values list from the ticked rows, and calls
 * itemcol.emptyitemprint and then itemcol.addtoitemprint with the logged-on employee code. It then
 * fills the compiled report with that code as audituser and opens it in a viewer. Nothing is
 * staged or printed until at least one row in the table is ticked.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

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
 * Barcode Print: Load lists the items of a code range (itemcol, sp_barcode_print_mp_get); the
 * ticked ones go to the item_print staging table under the user's code and
 * Reports/barcode_print.jrxml prints them with their bar codes.
 */
public class frmbarcode_print extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    /**
     * Main instance the form goes through for dosettoolbar, the logged-on user, setGlobal and the
     * application directory that the report path starts from.
     */
    Main m = new Main();
    /**
     * Passed unchanged to m.dosettoolbar each time the frame is activated, together with istatus;
     * nothing in this form changes either value.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Last filled report, still held in the field after execute hands it to the viewer; each
     * successful fill replaces it, and a failed one leaves the old value.
     */
    JasperPrint jasperPrint;
    /**
     * Shared by the table, the Load handler and execute: Load writes rows of tick, item code and
     * description, and execute reads columns 0 and 1 back from it.
     */
    DefaultTableModel model = new DefaultTableModel(new Object[][] {}, new String[] {"Print", "Item Code", "Description"}) {
        // Reporting Boolean.class for column 0 lets JTable draw and edit it as a check box, so
        // getValueAt returns a Boolean there, which is the type execute tests for.
        public Class<?> getColumnClass(int column) {
            return column == 0 ? Boolean.class : String.class;
        }

        // Only the tick column can be edited from the table, so the user cannot change the item
        // codes that execute stages, only choose which of them are printed.
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }
    };

    public frmbarcode_print() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        itemCodeFr = new javax.swing.JTextField();
        btnItemCodeFr = new javax.swing.JButton();
        itemCodeFrDesc = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        btnLoad = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tblItems = new javax.swing.JTable();
        itemCodeTo = new javax.swing.JTextField();
        btnItemCodeTo = new javax.swing.JButton();
        itemCodeToDesc = new javax.swing.JTextField();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Barcode Print");
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
        });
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
        jHeader.setText(" : : Barcode Print");
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("From Item Code");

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

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("To Item Code");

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

        btnLoad.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnLoad.setText("Load Items");
        btnLoad.setName("btnLoad"); // NOI18N
        btnLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLoadActionPerformed(evt);
            }
        });

        tblItems.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Attach the shared model, so ticks changed in the table are exactly the values execute
        // later reads.
        tblItems.setModel(model);
        tblItems.setName("tblItems"); // NOI18N
        jScrollPane1.setViewportView(tblItems);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Fixed preferred widths: labels 139 px, code fields 123, browse buttons 19, descriptions
        // 300 and the table 450; only the trailing container gaps can stretch, up to
        // Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 511, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(39, 39, 39)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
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
                    .addComponent(btnLoad)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 450, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        // The field rows start 30 px under the header and sit 8 px apart, and the table is 250 px
        // high beside a 380 px vertical separator.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel1)
                            .addComponent(itemCodeFr, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnItemCodeFr, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemCodeFrDesc, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel2)
                            .addComponent(itemCodeTo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnItemCodeTo, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemCodeToDesc, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addComponent(btnLoad)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        pack();
    }

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        // Runs on every activation, passing this form's type and status and the name that
        // GlobalUtils.getlast_class_accessed returns for this class's canonical name.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        // F5 starts the same print as execute; the key listener sits on the frame, so it only
        // fires while the frame itself has keyboard focus.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            execute();
        }
    }

    private void btnLoadActionPerformed(java.awt.event.ActionEvent evt) {
        // Cleared first, so a failed or empty lookup leaves no rows from the previous range that
        // execute could still stage and print.
        model.setRowCount(0);
        itemcol items = new itemcol();
        // Both bounds are trimmed; when initdata returns false the table stays empty after the
        // message, and a later execute finds nothing ticked.
        if (!items.initdata(itemCodeFr.getText().trim(), itemCodeTo.getText().trim())) {
            JOptionPane.showMessageDialog(this, "No item found");
            return;
        }
        for (torvirio.objectclasses.items.item it : items) {
            // Every loaded row starts ticked, so printing straight after Load prints the whole
            // range unless rows are unticked first.
            model.addRow(new Object[] {Boolean.TRUE, it.getItemCode(), it.getDscription()});
        }
    }

    /** Stages the ticked items in item_print for the user, then prints them. */
    @Override
    public void execute() {
        // The same employee code goes to emptyitemprint and addtoitemprint's rows and, as
        // audituser, to the report.
        String user = m.getUsrLogOnInfo().getEmplCode();
        StringBuilder values = new StringBuilder();
        // One tuple per ticked row; e.g. A1 ticked, B2 unticked and C3 ticked for user E7 give
        // ('A1','E7',now()),('C3','E7',now()).
        for (int i = 0; i < model.getRowCount(); i++) {
            // Boolean.TRUE.equals is false for both false and null, so only a cell holding
            // Boolean.TRUE adds its row.
            if (Boolean.TRUE.equals(model.getValueAt(i, 0))) {
                // The comma goes before every tuple but the first, which is detected by the
                // builder still being empty; both texts pass through quote first.
                values.append(values.length() == 0 ? "" : ",").append("(").append(quote(model.getValueAt(i, 1).toString()))
                        .append(",").append(quote(user)).append(",now())");
            }
        }
        // Returns before any database call when nothing is ticked, so in that case the staging
        // rows are left as they were.
        if (values.length() == 0) {
            JOptionPane.showMessageDialog(this, "No item is ticked to print");
            return;
        }
        m.setGlobal();
        DbBean db = appsettinghandler.getDb();
        try {
            itemcol items = new itemcol();
            // Called before the insert with the same user code; if either call throws, the report
            // is neither compiled nor shown.
            items.emptyitemprint(user);
            items.addtoitemprint(values.toString());
            // Compiled from the jrxml under the application directory on every run, so edits to
            // that file show on the next print without restarting.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/barcode_print.jrxml");
            Map<String, Object> parameter = new HashMap<String, Object>();
            parameter.put("audituser", user);
            // Filled over the connection from appsettinghandler.getDb, with audituser as the only
            // parameter passed.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // The false argument keeps the application running when the viewer window is closed.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (SQLException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Report failed: " + e.getMessage());
        } catch (JRException e) {
            // A report compile or fill failure is handled the same way, and jasperPrint keeps its
            // previous value.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Report failed: " + e.getMessage());
        }
    }

    /** A text as an SQL string literal for the values list itemcol.addtoitemprint takes. */
    private static String quote(String text) {
        // Backslashes and single quotes are each doubled before the text is wrapped in quotes;
        // e.g. O'K becomes 'O''K' and a\b becomes 'a\\b'.
        return "'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
    }

    private void btnItemCodeFrActionPerformed(java.awt.event.ActionEvent evt) {
        // The item browser is set modal before it is shown, and its value is read only after
        // setVisible returns.
        BrowseData bd = new BrowseData("item", "");
        bd.setModal(true);
        bd.setVisible(true);
        // A null or empty value leaves the From fields as they were.
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            itemCodeFr.setText(bd.getValue());
            itemCodeFrDesc.setText(bd.getSecondValue());
            // A blank To field gets the same item, so one pick gives a one-item range; a To that
            // is already set is kept.
            if (itemCodeTo.getText().trim().equals("")) {
                itemCodeTo.setText(bd.getValue());
                itemCodeToDesc.setText(bd.getSecondValue());
            }
        }
        // Disposed whether or not a value was picked.
        bd.dispose();
    }

    private void btnItemCodeToActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("item", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            // Only the To fields change here; From is left as it is.
            itemCodeTo.setText(bd.getValue());
            itemCodeToDesc.setText(bd.getSecondValue());
        }
        bd.dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnItemCodeFr;
    private javax.swing.JButton btnLoad;
    private javax.swing.JButton btnItemCodeTo;
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JTextField itemCodeFr;
    private javax.swing.JTextField itemCodeFrDesc;
    private javax.swing.JTextField itemCodeTo;
    private javax.swing.JTextField itemCodeToDesc;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JTable tblItems;
    // End of variables declaration
}
