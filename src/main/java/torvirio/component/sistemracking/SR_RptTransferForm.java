/*
 * Shows a Swing internal frame that takes a range of rack transfer document numbers and a choice
 * between two JasperReports templates, then prints those documents. The run works in two steps
 * that must stay in this order. First, CollectDataForReport replaces the logged-on user's rows in
 * sr_transtransfer_print with the numbers of the range. Second, the chosen template is filled with
 * that user's code, so it reads the rows just written. If the first step finds no document, no
 * report is compiled. Both numbers can be typed or picked through modal BrowseData lookups, which
 * also fill the read-only fields beside them. Activating the frame hands its toolbar settings to
 * Main.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.SQLException;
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
 * Rack Transfer Form: reprints the rack transfer documents (sr_transtransfer) of a document number range. The
 * numbers go under the user's code into sr_transtransfer_print and the report reads them, as
 * AutoPickingProcess.printformtransfer does: Reports/sr_03.jrxml for the rack transfer form,
 * sr_03_a.jrxml for the let down / splitting form. An empty "to" number prints the "from" document
 * alone.
 */
public class SR_RptTransferForm extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    /**
     * Main supplies the toolbar setup, the report directory and the logged-on user's code.
     */
    Main m = new Main();
    /**
     * iformtype and istatus go unchanged to m.dosettoolbar and are never reassigned here.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Replaced by each successful fill; if the fill throws, the previous print remains.
     */
    JasperPrint jasperPrint;

    public SR_RptTransferForm() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        docNumFr = new javax.swing.JTextField();
        btnDocNumFr = new javax.swing.JButton();
        docDateFr = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        docNumTo = new javax.swing.JTextField();
        btnDocNumTo = new javax.swing.JButton();
        docDateTo = new javax.swing.JTextField();
        // The button group makes the two radio buttons exclusive, so exactly one template is
        // selected at any time.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel3 = new javax.swing.JLabel();
        rbTransfer = new javax.swing.JRadioButton();
        rbLetDown = new javax.swing.JRadioButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rack Transfer Form");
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
        jHeader.setText(" : : Rack Transfer Form");
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("From Document No");

        docNumFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        btnDocNumFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnDocNumFr.setText("...");
        btnDocNumFr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDocNumFrActionPerformed(evt);
            }
        });

        docDateFr.setEditable(false);
        docDateFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("To Document No");

        docNumTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        btnDocNumTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnDocNumTo.setText("...");
        btnDocNumTo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDocNumToActionPerformed(evt);
            }
        });

        docDateTo.setEditable(false);
        docDateTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("Form");

        buttonGroup1.add(rbTransfer);
        rbTransfer.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Rack Transfer starts selected, so the group is never empty and execute always finds one
        // choice.
        rbTransfer.setSelected(true);
        rbTransfer.setText("Rack Transfer");

        buttonGroup1.add(rbLetDown);
        rbLetDown.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        rbLetDown.setText("Let Down / Splitting");

        // The labels share one column and the number fields and the Rack Transfer button a second.
        // The browse buttons and the read-only fields come next, with Let Down / Splitting below
        // the read-only fields.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 420, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docNumFr, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docNumTo, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rbTransfer))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btnDocNumFr, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnDocNumTo, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docDateFr, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateTo, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rbLetDown))))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel1)
                            .addComponent(docNumFr, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnDocNumFr, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateFr, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel2)
                            .addComponent(docNumTo, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnDocNumTo, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateTo, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel3)
                            .addComponent(rbTransfer)
                            .addComponent(rbLetDown))))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        pack();
    }

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        // The value GlobalUtils.getlast_class_accessed returns for this class's canonical name
        // goes to dosettoolbar on each activation.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        // The listener is on the frame, so F5 reaches execute only while the frame itself has
        // keyboard focus.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            execute();
        }
    }

    @Override
    public void execute() {
        // setGlobal runs before any field is read.
        m.setGlobal();
        String fr = docNumFr.getText().trim();
        // An empty To field takes the From value. For example, From "1050" with To blank gives the
        // range 1050 to 1050, a single document.
        String to = docNumTo.getText().trim().equals("") ? fr : docNumTo.getText().trim();
        // This check follows the defaulting above, so a blank From stops here even if To was
        // filled.
        if (fr.equals("")) {
            JOptionPane.showMessageDialog(this, "Please choose the document number");
            return;
        }
        // One to nine digits keeps Integer.parseInt below in range: the largest accepted value,
        // 999,999,999, is under the int maximum of 2,147,483,647. Leading zeros pass, and "007"
        // parses to 7.
        if (!fr.matches("\\d{1,9}") || !to.matches("\\d{1,9}")) {
            JOptionPane.showMessageDialog(this, "Document number must be a number");
            return;
        }
        // Equal numbers pass. For example, 1200 to 1100 stops here, while 1100 to 1100 prints one
        // document.
        if (Integer.parseInt(fr) > Integer.parseInt(to)) {
            JOptionPane.showMessageDialog(this, "From document number must not be greater than To document number");
            return;
        }
        DbBean db = appsettinghandler.getDb();
        // The same user code marks the rows written by CollectDataForReport and is passed to the
        // report, so the report reads only the rows of this run and this user.
        String audituser = m.getUsrLogOnInfo().getEmplCode();
        try {
            // The print table is filled before the template is compiled. A result of 0 means no
            // sr_transtransfer row lies in the range, so the user gets a message and no report is
            // built.
            if (CollectDataForReport(db, audituser, Integer.parseInt(fr), Integer.parseInt(to)) == 0) {
                JOptionPane.showMessageDialog(this, "No transfer document from " + fr + " to " + to);
                return;
            }
            // The radio choice selects the template. Because the group always has exactly one
            // button selected, the else branch means Let Down / Splitting.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + (rbTransfer.isSelected() ? "/Reports/sr_03.jrxml" : "/Reports/sr_03_a.jrxml"));
            Map<String, Object> parameter = new HashMap<String, Object>();
            // univcode is always the fixed string "0", not taken from any field.
            parameter.put("univcode", "0");
            parameter.put("audituser", audituser);
            // fillReport runs the template's query on the same DbBean connection that received the
            // rows from CollectDataForReport. That connection is not closed here.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // false keeps the application running when the viewer window closes.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException | SQLException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Report failed: " + e.getMessage());
        }
    }

    /** Replaces this user's rows in sr_transtransfer_print by the documents of the range; returns how many. */
    private int CollectDataForReport(DbBean db, String audituser, int fr, int to) throws SQLException {
        // Clearing first means rows from this user's earlier run never mix with the new range.
        // Rows stored under other user codes are left untouched.
        try (PreparedStatement ps = db.getConnection().prepareStatement("delete from sr_transtransfer_print where audituser=?")) {
            ps.setString(1, audituser);
            ps.executeUpdate();
        }
        // between is inclusive at both ends. For example, 120 to 125 with only documents 121 and
        // 124 present copies those two numbers, each paired with the user's code.
        try (PreparedStatement ps = db.getConnection().prepareStatement(
                "insert into sr_transtransfer_print (docnum,audituser) select docnum,? from sr_transtransfer where docnum between ? and ?")) {
            ps.setString(1, audituser);
            ps.setInt(2, fr);
            ps.setInt(3, to);
            // executeUpdate returns the number of rows inserted, in the example above 2, and this
            // count is what execute tests against zero.
            return ps.executeUpdate();
        }
    }

    private void btnDocNumFrActionPerformed(java.awt.event.ActionEvent evt) {
        // The From lookup is opened on the "sr_transtransfer" source. getValue fills the number
        // and getSecondValue the read-only field beside it.
        BrowseData bd = new BrowseData("sr_transtransfer", "");
        bd.setModal(true);
        // The dialog is modal, so setVisible returns only after the user closes it, and the value
        // below is the final choice.
        bd.setVisible(true);
        // A null or empty choice leaves the From fields unchanged.
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            docNumFr.setText(bd.getValue());
            docDateFr.setText(bd.getSecondValue());
        }
        // dispose runs whether or not a number was picked.
        bd.dispose();
    }

    private void btnDocNumToActionPerformed(java.awt.event.ActionEvent evt) {
        // The To lookup uses the same source as the From lookup, so any sr_transtransfer document
        // can end the range. execute then rejects a pair whose To number is lower.
        BrowseData bd = new BrowseData("sr_transtransfer", "");
        bd.setModal(true);
        bd.setVisible(true);
        // A null or empty choice leaves the To fields unchanged, and a To field left blank makes
        // execute reuse the From number.
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            docNumTo.setText(bd.getValue());
            docDateTo.setText(bd.getSecondValue());
        }
        // dispose runs on both paths.
        bd.dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JButton btnDocNumFr;
    private javax.swing.JButton btnDocNumTo;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JTextField docDateFr;
    private javax.swing.JTextField docDateTo;
    /**
     * The number fields and radio buttons have package access, unlike the private labels, buttons
     * and read-only fields.
     */
    javax.swing.JTextField docNumFr;
    javax.swing.JTextField docNumTo;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    javax.swing.JRadioButton rbLetDown;
    javax.swing.JRadioButton rbTransfer;
    private javax.swing.JSeparator jSeparator3;
    // End of variables declaration
}
