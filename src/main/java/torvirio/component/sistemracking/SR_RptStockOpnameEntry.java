/*
 * Shows a Swing internal frame that takes one stock opname document number and prints that
 * document through a JasperReports template over the shared database connection. The number can be
 * typed, or picked through a modal BrowseData lookup that also fills the read-only field beside
 * it. execute, reached by F5 or through NavigatorFormReportInt, checks that the number is present
 * and made of digits before it compiles, fills and shows the report. Activating the frame hands
 * its toolbar settings to Main.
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
 * Stock Opname Report: the lines of one stock opname document (sr_soentry): rack, item, the
 * pieces the system held, the pieces counted and the variance. Reports/SR_RptStockOpnameEntry.jrxml.
 */
public class SR_RptStockOpnameEntry extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    /**
     * Main supplies the toolbar setup, the report directory and the logged-on user's code.
     */
    Main m = new Main();
    /**
     * iformtype and istatus are passed unchanged to m.dosettoolbar and are never reassigned in
     * this class.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Replaced by each successful fill; a failed fill leaves the previous print in place.
     */
    JasperPrint jasperPrint;

    /**
     * The constructor only builds the widgets; nothing is read from the database until the user
     * browses or runs the report.
     */
    public SR_RptStockOpnameEntry() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        docNum = new javax.swing.JTextField();
        btnDocNum = new javax.swing.JButton();
        docDate = new javax.swing.JTextField();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Stock Opname Report");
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
        jHeader.setText(" : : Stock Opname Report");
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("Document No");

        docNum.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        btnDocNum.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnDocNum.setText("...");
        btnDocNum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDocNumActionPerformed(evt);
            }
        });

        // Only the browse button writes this field, and execute never reads it, so it serves only
        // as a display of the picked document.
        docDate.setEditable(false);
        docDate.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        // A single row holds the label, the number field, the browse button and the 150-pixel
        // read-only field. The separator is 80 pixels high to match that one row.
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
                            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docNum, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btnDocNum, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docDate, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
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
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel1)
                            .addComponent(docNum, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnDocNum, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDate, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        pack();
    }

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        // The value GlobalUtils.getlast_class_accessed returns for this class's canonical name
        // goes to dosettoolbar on every activation.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        // The listener sits on the frame, so F5 runs execute only while the frame itself holds
        // keyboard focus.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            execute();
        }
    }

    @Override
    public void execute() {
        // setGlobal runs before the number is read.
        m.setGlobal();
        String docnum = docNum.getText().trim();
        // The empty check comes first so that a blank field gets its own message rather than the
        // digits message.
        if (docnum.equals("")) {
            JOptionPane.showMessageDialog(this, "Please choose the document number");
            return;
        }
        // The whole trimmed text must be one to nine digits. For example, "12a" and "1234567890"
        // stop here, while "000123" passes and is sent as the string "000123", not parsed to a
        // number.
        if (!docnum.matches("\\d{1,9}")) {
            JOptionPane.showMessageDialog(this, "Document number must be a number");
            return;
        }
        DbBean db = appsettinghandler.getDb();
        try {
            // The template is compiled from the jrxml on every run, so edits to the file show on
            // the next run. A missing or invalid file ends in the JRException branch.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/SR_RptStockOpnameEntry.jrxml");
            Map<String, Object> parameter = new HashMap<String, Object>();
            // docnum and audituser must match parameter names declared in the template.
            parameter.put("docnum", docnum);
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
            // fillReport runs the template's own query on the DbBean connection, which is left
            // open.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // false keeps the application running when the viewer window is closed.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Report failed: " + e.getMessage());
        }
    }

    private void btnDocNumActionPerformed(java.awt.event.ActionEvent evt) {
        // The lookup is opened on the "sr_soentry" source. getValue fills the number field and
        // getSecondValue the read-only field.
        BrowseData bd = new BrowseData("sr_soentry", "");
        // Making the dialog modal before showing it makes setVisible wait, so the value below is
        // read after the user has chosen.
        bd.setModal(true);
        bd.setVisible(true);
        // A null or empty choice keeps the fields as they were.
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            docNum.setText(bd.getValue());
            docDate.setText(bd.getSecondValue());
        }
        // dispose runs on both paths.
        bd.dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JButton btnDocNum;
    private javax.swing.JTextField docDate;
    /**
     * docNum has package access, unlike the other widgets.
     */
    javax.swing.JTextField docNum;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JSeparator jSeparator3;
    // End of variables declaration
}
