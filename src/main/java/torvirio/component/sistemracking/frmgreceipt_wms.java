/*
 * Shows a Swing internal frame that collects range filters and a report-type choice, then
 * compiles, fills and displays a JasperReports goods-receipt report. The filters are customer
 * code, warehouse code, document date and document number, each as a from/to pair. Each "..."
 * button opens a modal BrowseData lookup of one kind ("customer", "warehouse" or "goodsreceipt")
 * and copies the chosen code and its second value into a code field and a description field beside
 * it. Activating the frame resets the shared Main toolbar for this form. Pressing F5 on the frame,
 * or calling the public execute method, builds a parameter map from the code fields and date
 * pickers and hands it to the compiled template together with a database connection.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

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
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.racking.sr_option;
import torvirio.utils.GlobalUtils;

public class frmgreceipt_wms extends javax.swing.JInternalFrame
        implements NavigatorFormReportInt {

    customer cust = new customer();
    /**
     * A fresh Main instance per frame; execute calls its setGlobal before reading the current
     * directory and the logged-on user from it, so those reads depend on that call coming first.
     */
    Main m = new Main();
    Connection con;
    /**
     * The report object actually used is a local of the same name declared in execute, which
     * shadows this field.
     */
    JasperReport jasperReport;
    /**
     * Holds the print from the most recent execute call; each run overwrites it.
     */
    JasperPrint jasperPrint;
    String auditUser = "Admin";
    /**
     * Form type and status passed to Main.dosettoolbar every time the frame is activated, so the
     * toolbar is reconfigured whenever the user switches back to this frame.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Its initdatahidex is called with an empty string on every frame activation.
     */
    sr_option so = new sr_option();

    public frmgreceipt_wms() {
        initComponents();
    }

    /**
     * Builds the form with absolute positioning. Rows run top to bottom: customer from/to at y 70
     * and 100, warehouse from/to at 130 and 160, date from/to at about 190 and 220, document
     * number from/to at 260 and 290, and the report type at 320. Moving a widget means editing its
     * setBounds call.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jtxtwhsCodeFr = new javax.swing.JTextField();
        jtxtcustmrcodeFr = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jtxtwhsCodeFr_desc = new javax.swing.JTextField();
        jtxtcustmrcodeFr_desc = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jtxtdocnumTo = new javax.swing.JTextField();
        jtxtdocnumFr = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jtxtdocnumFr_desc = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jtxtdocnumTo_desc = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jtxtwhsCodeTo = new javax.swing.JTextField();
        jtxtwhsCodeTo_desc = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jtxtcustmrcodeTo = new javax.swing.JTextField();
        jtxtcustmrcodeTo_desc = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        kdocdateFr = new org.kazao.calendar.KazaoCalendarDate();
        jLabel9 = new javax.swing.JLabel();
        kdocdateTo = new org.kazao.calendar.KazaoCalendarDate();
        jLabel10 = new javax.swing.JLabel();
        joptReport_type_Detail = new javax.swing.JRadioButton();
        joptReport_type_Summary = new javax.swing.JRadioButton();
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Incoming Report");
        // Only the activated callback does any work; the other six frame events are deliberately
        // left empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });
        // Maps F5 to execute. A KeyListener on the frame only gets keys while the frame itself
        // holds keyboard focus, not while one of its text fields has focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        // With a null layout, no layout manager places the children, so each component must be
        // added and then given explicit bounds.
        getContentPane().setLayout(null);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(20, 29, 2, 567);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Incoming Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 176, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 23, 511, 2);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        // Both warehouse rows carry the label "Warehouse Code"; this first row feeds the whsCodeFr
        // parameter and the row at y 160 feeds whsCodeTo.
        jLabel2.setText("Warehouse Code");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(40, 130, 143, 14);

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Customer From");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(40, 70, 134, 14);

        jtxtwhsCodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr);
        jtxtwhsCodeFr.setBounds(190, 130, 172, 20);

        jtxtcustmrcodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeFr);
        jtxtcustmrcodeFr.setBounds(190, 70, 172, 20);

        // Each "..." button sits at x 370 on its row. jButton2 fills warehouse from, jButton3
        // customer from, jButton7 customer to, jButton6 warehouse to, jButton5 document number
        // from and jButton4 document number to.
        jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(370, 130, 19, 17);

        jButton3.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(370, 70, 19, 17);

        // Description fields only show the lookup's second value; execute never reads them, so
        // editing them by hand does not change the report.
        jtxtwhsCodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr_desc);
        jtxtwhsCodeFr_desc.setBounds(400, 130, 343, 20);

        jtxtcustmrcodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeFr_desc);
        jtxtcustmrcodeFr_desc.setBounds(400, 70, 343, 20);

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("Report Type");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(40, 320, 143, 14);

        jtxtdocnumTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumTo);
        jtxtdocnumTo.setBounds(190, 290, 172, 20);

        jtxtdocnumFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumFr);
        jtxtdocnumFr.setBounds(190, 260, 172, 20);

        jButton4.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(370, 290, 19, 17);

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton5.setText("...");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(370, 260, 19, 17);

        // The document-number description fields sit at x 403 with width 330, slightly offset from
        // the 400/343 used by the customer and warehouse rows.
        jtxtdocnumFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumFr_desc);
        jtxtdocnumFr_desc.setBounds(403, 260, 330, 20);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Document No. From");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(40, 260, 143, 14);

        jtxtdocnumTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumTo_desc);
        jtxtdocnumTo_desc.setBounds(403, 290, 330, 20);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Warehouse Code");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(40, 160, 143, 14);

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(370, 160, 19, 17);

        jtxtwhsCodeTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeTo);
        jtxtwhsCodeTo.setBounds(190, 160, 172, 20);

        jtxtwhsCodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeTo_desc);
        jtxtwhsCodeTo_desc.setBounds(400, 160, 343, 20);

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Customer To");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(40, 100, 143, 14);

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton7.setText("...");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(370, 100, 19, 17);

        jtxtcustmrcodeTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeTo);
        jtxtcustmrcodeTo.setBounds(190, 100, 172, 20);

        jtxtcustmrcodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeTo_desc);
        jtxtcustmrcodeTo_desc.setBounds(400, 100, 343, 20);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Doc. Date From");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(40, 200, 140, 14);

        // Date pickers are read in execute through getDate and turned into text strings, so the
        // report receives dates as text, not as date objects.
        kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateFr);
        kdocdateFr.setBounds(190, 190, 102, 28);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Doc. Date To");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(40, 230, 140, 14);

        kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateTo);
        kdocdateTo.setBounds(190, 220, 102, 28);

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Document No. To");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(40, 290, 143, 14);

        // Both radio buttons share buttonGroup1, so exactly one can be selected. execute only
        // tests whether Summary is selected, and anything else counts as Detail.
        buttonGroup1.add(joptReport_type_Detail);
        joptReport_type_Detail.setFont(new java.awt.Font("Dialog", 0, 10));
        joptReport_type_Detail.setText("Detail");
        getContentPane().add(joptReport_type_Detail);
        joptReport_type_Detail.setBounds(330, 320, 107, 25);

        buttonGroup1.add(joptReport_type_Summary);
        joptReport_type_Summary.setFont(new java.awt.Font("Dialog", 0, 10));
        // Summary starts selected, so a run without touching the radio buttons uses the summary
        // template.
        joptReport_type_Summary.setSelected(true);
        joptReport_type_Summary.setText("Summary");
        joptReport_type_Summary.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joptReport_type_SummaryActionPerformed(evt);
            }
        });
        getContentPane().add(joptReport_type_Summary);
        joptReport_type_Summary.setBounds(190, 320, 73, 25);

       
       
    
        // Sizes the frame from its content pane after all children have been placed.
        pack();
    }
    
    
    /**
     * Runs on every activation, not only the first one. It passes the form type, status and the
     * result of GlobalUtils.getlast_class_accessed for this class's canonical name to the shared
     * toolbar.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {


        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        so.initdatahidex("");


    }

    /**
     * Public entry point for producing the report; the F5 handler calls it. It selects a template,
     * compiles it from the .jrxml source on every call, fills it using the form values and opens
     * the viewer.
     */
    public void execute() {
        m.setGlobal();
        // The connection comes from the DbBean returned by appsettinghandler, not from the con
        // field of this class.
        DbBean db = appsettinghandler.getDb();

        try {
            String reportname = "";
            // Summary gives grcp_summry_wms.jrxml; Detail gives grcp_summry_by_product.jrxml.
            if (joptReport_type_Summary.isSelected()) {
                reportname = "/Reports/grcp_summry_wms.jrxml";
            } else {
                reportname = "/Reports/grcp_summry_by_product.jrxml";

            }
            // The path is the current directory string plus a leading-slash relative path. For
            // example, a current directory of /opt/app gives
            // /opt/app/Reports/grcp_summry_wms.jrxml. Compilation reads the source file from disk
            // each time, so template edits take effect on the next run without a restart.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + reportname);

            // The keys must match parameter names declared in the templates. Text fields are
            // passed exactly as typed, so an empty field arrives as an empty string, not as null.
            Map parameter = new HashMap();

            parameter.put("custmrcodeFr", jtxtcustmrcodeFr.getText());
            parameter.put("custmrcodeTo", jtxtcustmrcodeTo.getText());
            parameter.put("whsCodeFr", jtxtwhsCodeFr.getText());
            parameter.put("whsCodeTo", jtxtwhsCodeTo.getText());
            // The format pattern yields a four-digit year, two-digit month and two-digit day
            // joined by hyphens, which lets a template compare the date as text or cast it in SQL.
            parameter.put("docdateFr", GlobalUtils.formatDate(kdocdateFr.getDate(), "yyyy-MM-dd"));
            parameter.put("docdateTo", GlobalUtils.formatDate(kdocdateTo.getDate(), "yyyy-MM-dd"));
            parameter.put("docnumFr", jtxtdocnumFr.getText());
            parameter.put("docnumTo", jtxtdocnumTo.getText());

            // The audit user shown on the report is the logged-on employee's name from Main, not
            // the auditUser field.
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplName());
            // Prints the full parameter map to standard output on each run, which is handy for
            // checking what the template received.
            System.out.println("parameter: " + parameter);
            // Fills the compiled report against a live connection, so the template's own query
            // runs with the parameters above.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // Passing false means that closing the viewer window does not exit the application.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException e) {
            e.printStackTrace();
        }

    }

    /**
     * Any key other than F5 is ignored.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
            execute();
        }
    }

    /**
     * Fills customer from. setVisible on the modal dialog blocks until the user closes it, so
     * getValue is read only after a choice is made. The code field and the description field are
     * overwritten, and the dialog is disposed, only when the check against "" lets the branch run.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("customer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            this.jtxtcustmrcodeFr.setText(bd.getValue());
            this.jtxtcustmrcodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Fills warehouse from, using the same modal lookup pattern with the "warehouse" kind.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            this.jtxtwhsCodeFr.setText(bd.getValue());
            this.jtxtwhsCodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Fills document number to from a "goodsreceipt" lookup. This handler copies the value without
     * calling dispose.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
         BrowseData bd = new BrowseData("goodsreceipt", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            this.jtxtdocnumTo.setText(bd.getValue());
            this.jtxtdocnumTo_desc.setText(bd.getSecondValue());
        }
    }

    /**
     * Fills document number from, using the same "goodsreceipt" lookup as the to field.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
         BrowseData bd = new BrowseData("goodsreceipt", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            this.jtxtdocnumFr.setText(bd.getValue());
            this.jtxtdocnumFr_desc.setText(bd.getSecondValue());
        }
    }

    /**
     * Fills warehouse to; it mirrors the warehouse-from handler but targets the to fields.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
         BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            this.jtxtwhsCodeTo.setText(bd.getValue());
            this.jtxtwhsCodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Fills customer to; it mirrors the customer-from handler but targets the to fields.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
         BrowseData bd = new BrowseData("customer", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            this.jtxtcustmrcodeTo.setText(bd.getValue());
            this.jtxtcustmrcodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Selecting Summary has no immediate effect; the choice is read only when execute runs.
     */
    private void joptReport_type_SummaryActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Schedules an empty task on the event thread; it creates no frame, so this form is shown only
     * when other code opens it.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
             
            }
        });
    }
    // Variables declaration - do not modify

    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JRadioButton joptReport_type_Detail;
    private javax.swing.JRadioButton joptReport_type_Summary;
    /**
     * The code fields (customer, document number and warehouse from/to) are the ones whose text
     * execute passes to the report; each pairs with a _desc field that only displays the lookup's
     * second value.
     */
    private javax.swing.JTextField jtxtcustmrcodeFr;
    private javax.swing.JTextField jtxtcustmrcodeFr_desc;
    private javax.swing.JTextField jtxtcustmrcodeTo;
    private javax.swing.JTextField jtxtcustmrcodeTo_desc;
    private javax.swing.JTextField jtxtdocnumFr;
    private javax.swing.JTextField jtxtdocnumFr_desc;
    private javax.swing.JTextField jtxtdocnumTo;
    private javax.swing.JTextField jtxtdocnumTo_desc;
    private javax.swing.JTextField jtxtwhsCodeFr;
    private javax.swing.JTextField jtxtwhsCodeFr_desc;
    private javax.swing.JTextField jtxtwhsCodeTo;
    private javax.swing.JTextField jtxtwhsCodeTo_desc;
    /**
     * Supply docdateFr and docdateTo; execute formats whatever date each picker holds at the
     * moment it runs.
     */
    private org.kazao.calendar.KazaoCalendarDate kdocdateFr;
    private org.kazao.calendar.KazaoCalendarDate kdocdateTo;
    // End of variables declaration
}
